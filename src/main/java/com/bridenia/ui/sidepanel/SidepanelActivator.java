/*
 * Acts as an OSGi bundle activator that adds the side panel button. On start it points
 * jna.library.path at the "repo" folder under the framework base directory. It then registers a
 * MultiServiceListener for SidePanel and OnScreenKeyboardController; once both are available, its
 * callback builds the button with the icon and registers it as a SidebarElement service. stop does
 * nothing.
 */
package com.bridenia.ui.sidepanel;

import com.systematic.sitaware.bm.sidepanel.api.sidebar.SidebarElement;
import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;
import com.systematic.sitaware.framework.utility.BMServiceUtil;
import com.systematic.sitaware.framework.utility.FrameworkConstants;
import com.systematic.sitaware.framework.utility.MultiServiceListener;
import com.systematic.sitaware.framework.utilityjse.util.ResourceManager;

import java.nio.file.Path;
import java.nio.file.Paths;

import javafx.scene.image.Image;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activator registering the side panel button
 */
public class SidepanelActivator implements BundleActivator {

    /**
     * Loads resources relative to this class; used here only for the button icon.
     */
    private static final ResourceManager RM = new ResourceManager(SidepanelActivator.class);
    
    public void start(BundleContext context) throws Exception {
    	String patrolDir = FrameworkConstants.getBaseDir().toString();
        Path filePath = Paths.get(patrolDir, "repo");
    	// Set at the start of start, before the listener is registered, so that JNA native
    	// libraries loaded afterwards are searched for in <base dir>/repo.
    	System.setProperty("jna.library.path", filePath.toString());
    	
        MultiServiceListener serviceListener = new MultiServiceListener() {

            // Called once both services passed to register below are available, as the comment on
            // that call notes; it receives the listener's bundle context.
            @Override
            protected void register(BundleContext bundleContext) {
            	// Get services
            	SidePanel sidePanel = getService(SidePanel.class);
            	OnScreenKeyboardController osk = getService(OnScreenKeyboardController.class);
            	
            	// Take the icon for the side panel button
            	Image harrisGraphic = RM.getFXImage("harris.png");
                
            	// Prepare the HarrisSidepanelButton
                SidebarElement harrisButton = new HarrisSidepanelButton(9999, harrisGraphic, sidePanel, osk, bundleContext);

                // Register the new side panel button
                BMServiceUtil.registerService(bundleContext, SidebarElement.class, harrisButton);
            }
        };

        // Set up the class to listen for specified services, and register class when they become available
        serviceListener.register(context, SidePanel.class, OnScreenKeyboardController.class);
    }

    /**
     * Nothing registered in start is explicitly unregistered here.
     */
    public void stop(BundleContext context) throws Exception {
        // Unused
    }
}
