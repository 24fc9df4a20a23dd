/*
 * Puts a sidebar button at a preferred position whose click opens the Harris side panel. Each
 * click builds a new HarrisSidepanel from the stored service, keyboard controller and bundle
 * context and passes it to openPanel, so panel state is not kept between openings. The button
 * shows the supplied image through a bound ImageView.
 */
package com.bridenia.ui.sidepanel;

import com.systematic.sitaware.bm.sidepanel.api.sidebar.SidebarElement;
import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;

import javafx.beans.binding.Bindings;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.osgi.framework.BundleContext;

public class HarrisSidepanelButton extends SidebarElement {
	public HarrisSidepanelButton(int preferredPosition, 
                                     Image graphic, 
                                     SidePanel sidePanel,
                                     OnScreenKeyboardController osk,
                                     BundleContext bundleContext) {
            super(preferredPosition);
            /* Open the Harris side panel when clicking the action */
            setOnAction(event -> {
                // A new panel is made on every click, which repeats the screen-width check each
                // time.
                HarrisSidepanel jfxComponent = new HarrisSidepanel(sidePanel,osk,bundleContext);
                sidePanel.openPanel(jfxComponent);
            });

            /* Bind the graphic to the button's image view */
            ImageView node = new ImageView();
            // The ImageView is set as the graphic before binding, so the image appears as soon as
            // the binding resolves.
            setGraphic(node);
            // Both branches give the same image, so the view always shows the given graphic
            // whatever the condition.
            node.imageProperty().bind(Bindings.when(new SimpleBooleanProperty(true))
                            .then(graphic)
                            .otherwise(graphic));
	}
}
