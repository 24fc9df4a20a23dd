/*
 * Builds the side panel titled Harris Dashboard, sizing its text from the primary screen width
 * before creating the content. The width sets a JavaFX inline font-size style passed to
 * HarrisSidepanelContent with the panel service, keyboard controller and bundle context. The panel
 * opens at a third of the available width and never offers full screen.
 */
package com.bridenia.ui.sidepanel;

import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelComponent;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelWidth;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.actionbar.SidePanelActionBar;

import java.awt.Dimension;
import java.awt.Toolkit;

import org.osgi.framework.BundleContext;

public class HarrisSidepanel extends SidePanelActionBar implements SidePanelComponent {
	public HarrisSidepanel(SidePanel service, 
                               OnScreenKeyboardController osk,
                               BundleContext bundleContext) {
            super(service, "Harris Dashboard", osk);
            String fontSize = "";
    
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Widths below 1200 get 12, 1200 to 1599 get 16, and wider screens get 20; for example
            // 1920 gives 20.
            if (screenSize.getWidth() < 1200) {
                fontSize = "-fx-font-size: 12";
            } else if (screenSize.getWidth() >= 1200 && screenSize.width < 1600) {
                fontSize = "-fx-font-size: 16";
            } else {
                fontSize = "-fx-font-size: 20";
            }
            
            // The style text, not a number, is what the content receives, so it must stay a valid
            // JavaFX inline style.
            setContents(new HarrisSidepanelContent(service,osk,fontSize,bundleContext));
	}

	@Override
	public SidePanelWidth getInitialWidth() {
		// Starting at a third of the width leaves most of the map area visible when the panel
		// opens.
		return SidePanelWidth.THIRD;
	}

	@Override
	public boolean fullScreenActive() {
		return false;
	}

	@Override
	public boolean canGoFullScreen() {
		return false;
	}
}
