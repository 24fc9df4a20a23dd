/*
 * Builds a side panel of clickable image/label tiles in one GridPane, in three sections: an
 * application launcher, an optional configuration section, and a help section that ends with an
 * About tile. The constructor loads the FXML that supplies the labels and images, applies the font
 * style and text orientation, then calls buildGUI. buildGUI wraps each image and label in its own
 * StackPane, wires click handlers, and adds the sections row by row through the shared rowCount
 * counter. Which tiles appear depends on what AppLauncher reports as installed, whether an
 * ISoftPTTSettings service lookup succeeds, and whether the two help files exist. Clicks either
 * start an application, open another side panel, open a help file on a separate thread, or show a
 * dialog.
 */
package com.bridenia.ui.sidepanel;

import com.bridenia.hc2.harrissoftpttinterface.ISoftPTTSettings;
import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.DisplayUtils;
import com.systematic.sitaware.commons.uilibrary.javafx.FXUtils;
import com.systematic.sitaware.commons.uilibrary.javafx.modals.ConfirmDialogFactory;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanelComponent;
import com.systematic.sitaware.framework.utility.BMServiceUtil;

import java.awt.ComponentOrientation;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

import org.osgi.framework.BundleContext;

public class HarrisSidepanelContent extends VBox {
	/**
	 * Shown, with the vendor support number, in the dialog built by aboutPressed.
	 */
	private static final String CURRENT_VERSION = "2.2";
	private static final String HARRIS_SUPPORT_PHONE = "+1 555 010 0199";
    /**
     * Body text of the warning dialogs shown when a help file cannot be opened.
     */
    private static final String RECREATE = "Please recreate this deployment in the management tool.";
    
	// precheck files for help
    private static final File QUICK_HELP = new File("../docs/hC2 Patrol Quick User Guide.pdf");
    private static final File FULL_HELP = new File("../docs/hC2_PATROL_Master_Help.chm");
    
    /**
     * The host panel, which softPTTPressed uses to open the soft PTT settings panel in place of
     * this one.
     */
    SidePanel sidePanel;
    OnScreenKeyboardController osk;
    /**
     * A CSS declaration string rather than a number: it is passed straight to setStyle and
     * appended to the grid's style.
     */
    String fontSize;
    
    /**
     * Answers the three "installed" checks in populateAppLauncher and starts the matching
     * application when its tile is clicked.
     */
    AppLauncher appLauncher;
    
    /**
     * setFont and initializeStackPanes use these injected nodes directly, so the FXML load in the
     * constructor must have filled them before either method runs.
     */
    @FXML
    VBox box;
    
    @FXML
    Label appLauncherLabel;
	@FXML
	Label c2ViewLabel;
	@FXML
	Label softKDULabel;
	@FXML
	Label tacChatLabel;
    @FXML
    Label configLabel;
	@FXML
	Label softPTTLabel;
    @FXML
    Label helpLabel;
	@FXML
	Label quickHelpLabel;
    @FXML
    Label fullHelpLabel;
    @FXML
    Label aboutLabel;
    
	@FXML
	ImageView c2ViewImage;
	@FXML
	ImageView softKDUImage;
	@FXML
	ImageView tacChatImage;
    @FXML
    ImageView softPTTImage;
	@FXML
	ImageView quickHelpImage;
	@FXML
	ImageView fullHelpImage;
	@FXML
	ImageView aboutImage;
	
	/**
	 * Wrappers created in initializeStackPanes, one per image and per label. These wrappers, not
	 * the raw nodes, go into the grid and carry the padding, background and click handlers.
	 */
	StackPane c2ViewImagePane;
	StackPane c2ViewLabelPane;
	StackPane softKDUImagePane;
	StackPane softKDULabelPane;
	StackPane tacChatImagePane;
	StackPane tacChatLabelPane;
	StackPane softPTTImagePane;
	StackPane softPTTLabelPane;
	StackPane quickHelpImagePane;
	StackPane quickHelpLabelPane;
	StackPane fullHelpImagePane;
	StackPane fullHelpLabelPane;
	StackPane aboutImagePane;
	StackPane aboutLabelPane;
	    
    GridPane masterPane;
    /**
     * Next free grid row. It starts at 0 and is only ever incremented, so each populate step
     * places its rows below the previous section. The call order inside buildGUI therefore fixes
     * the section order.
     */
    int rowCount = 0;
    
    BundleContext bundleContext;
    
    /*
     * Soft PTT
     */
    ISoftPTTSettings softPTTSettings;

    /**
     * Creates a new side panel content
     */
    public HarrisSidepanelContent(SidePanel service, OnScreenKeyboardController osk, String fontSize, BundleContext bundleContext) {
    	// Created first, because populateAppLauncher (reached through buildGUI at the end of the
    	// constructor) queries it.
    	this.appLauncher = new AppLauncher();
    	
        sidePanel = service;
        this.osk = osk;
        this.bundleContext = bundleContext;
        this.fontSize = fontSize;
        
        // Load style sheet and fxml document for this sidebar
        FXUtils.loadFx(this, getStylesheets(), "HarrisSidepanel");
        
        // Set the width if the sidebar, height will always be same as parent. This is standard.
        setMaxWidth(DisplayUtils.getDynamicSidePanelWidthInPx());

        // Set text orientation. This is standard. The default locale defines the orientation
        // of the language used.
        ComponentOrientation orientation = ComponentOrientation.getOrientation(Locale.getDefault());

        // Only the right-to-left case is applied; for any other locale the default node
        // orientation is left unchanged.
        if (orientation.equals(ComponentOrientation.RIGHT_TO_LEFT)) {
            nodeOrientationProperty().set(NodeOrientation.RIGHT_TO_LEFT);
        }
        
        // Must follow the FXML load, because the labels it styles are injected by that load.
        setFont(fontSize);
        
        buildGUI(fontSize);
    }
    
    /**
     * Node.setStyle replaces the whole inline style. For the seven tile labels that
     * styleStackPanes later restyles with the background colour, this value is overwritten; only
     * the appLauncher, config and help header labels keep it.
     */
    void setFont(String fontSize){
    	appLauncherLabel.setStyle(fontSize);
    	c2ViewLabel.setStyle(fontSize);
    	softKDULabel.setStyle(fontSize);
    	tacChatLabel.setStyle(fontSize);
    	configLabel.setStyle(fontSize);
    	softPTTLabel.setStyle(fontSize);
    	helpLabel.setStyle(fontSize);
    	quickHelpLabel.setStyle(fontSize);
    	fullHelpLabel.setStyle(fontSize);
    	aboutLabel.setStyle(fontSize);
    }
    
    void buildGUI(String fontSize){
    	masterPane = new GridPane();
        // The padding and gap declarations end with a semicolon, so appending fontSize still
        // produces a valid declaration list, provided fontSize is itself a declaration.
        masterPane.setStyle("-fx-padding: 2; -fx-hgap: 2; -fx-vgap:2;" + fontSize);
        
        setFillWidth(true);
        
        // initialize all the stack panes
        initializeStackPanes();
        // Must come after initializeStackPanes, which creates the panes styled here. Both must run
        // before any populate step adds those panes to the grid.
        styleStackPanes();
    	
    	// add App Launcher header
    	masterPane.add(appLauncherLabel, 0, rowCount);
        rowCount++;
        // The header occupies column 0 and spans five columns, across both tile pairs (columns
        // 0–3) and one more.
        GridPane.setColumnSpan(appLauncherLabel, 5);
    	
        // populate applications in the App Launcher
        populateAppLauncher();
        
        // Does softPTT exist?
        boolean softPTT = true;
        try {
			// The lookup doubles as the test for whether soft PTT exists. If getService throws,
			// the configuration section is left out and softPTTSettings stays unassigned.
			softPTTSettings = BMServiceUtil.getService(bundleContext, ISoftPTTSettings.class);
        } catch (Exception e) {
			softPTT = false;
			e.printStackTrace();
		}
        
        if(softPTT) {
        	// Configuration
        	masterPane.add(configLabel, 0, rowCount);
            rowCount++;
            // The configuration header spans four columns, followed by a single soft PTT tile in
            // columns 0–1.
            GridPane.setColumnSpan(configLabel, 4);
            
            masterPane.add(softPTTImagePane, 0, rowCount);
            masterPane.add(softPTTLabelPane, 1, rowCount);
            rowCount++;
        }
        
        // Called last, so the help header, help tiles and About tile end up at the bottom of the
        // grid.
        populateHelp();
        
        // Allow nodes to grow
        for (Node node : masterPane.getChildren()) {
            // Lets every tile stretch to fill its grid cell, so the image and label backgrounds of
            // a pair meet without gaps.
            GridPane.setFillHeight(node, true);
            GridPane.setFillWidth(node, true);
        }
        
        // Clearing the children drops whatever the FXML load put directly into this VBox, so the
        // VBox holds only masterPane.
        getChildren().clear();
        getChildren().add(masterPane);
    }
    
    void initializeStackPanes() {
    	// Passing a node to the StackPane constructor makes it that pane's child, which in JavaFX
    	// detaches it from its FXML parent.
    	c2ViewImagePane = new StackPane(c2ViewImage);
    	c2ViewLabelPane = new StackPane(c2ViewLabel);
    	
    	softKDUImagePane = new StackPane(softKDUImage);
    	softKDULabelPane = new StackPane(softKDULabel);
    	
    	tacChatImagePane = new StackPane(tacChatImage);
    	tacChatLabelPane = new StackPane(tacChatLabel);
    	
    	softPTTImagePane = new StackPane(softPTTImage);
    	softPTTLabelPane = new StackPane(softPTTLabel);
    	
    	quickHelpImagePane = new StackPane(quickHelpImage);
    	quickHelpLabelPane = new StackPane(quickHelpLabel);
    	
    	fullHelpImagePane = new StackPane(fullHelpImage);
    	fullHelpLabelPane = new StackPane(fullHelpLabel);
    	
    	aboutImagePane = new StackPane(aboutImage);
    	aboutLabelPane = new StackPane(aboutLabel);
    }
    
    /*
     * populateAppLauncher
     * 
     * Determine which of the three programs are installed and lay out their
     * image / text pairings, two per row. Also add placeholder text if none
     * of the three programs are installed.
     */
    void populateAppLauncher(){      
    	// Each check runs once, at build time. Installed applications are packed left to right,
    	// two per row, in the order c2View, softKDU, tacChat, with each tile using two columns
    	// (0–1, then 2–3). For example, with only softKDU and tacChat installed there is one row:
    	// softKDU in columns 0–1 and tacChat in columns 2–3. With all three installed, tacChat
    	// wraps alone onto a second row.
    	boolean C2VIEW_INSTALLED = appLauncher.c2ViewInstalled();
    	boolean SOFT_KDU_INSTALLED = appLauncher.softKDUInstalled();
    	boolean TAC_CHAT_INSTALLED = appLauncher.tacChatInstalled();
    	
    	// all three apps installed
    	if(C2VIEW_INSTALLED && SOFT_KDU_INSTALLED && TAC_CHAT_INSTALLED) {
    		masterPane.add(c2ViewImagePane, 0, rowCount);
            masterPane.add(c2ViewLabelPane, 1, rowCount);
            
            masterPane.add(softKDUImagePane, 2, rowCount);
            masterPane.add(softKDULabelPane, 3, rowCount);
            rowCount++;
            
            masterPane.add(tacChatImagePane, 0, rowCount);
            masterPane.add(tacChatLabelPane, 1, rowCount);        
            rowCount++;
    	}
    	// c2View and softKDU
    	else if(C2VIEW_INSTALLED && SOFT_KDU_INSTALLED && !TAC_CHAT_INSTALLED) {
    		masterPane.add(c2ViewImagePane, 0, rowCount);
            masterPane.add(c2ViewLabelPane, 1, rowCount);
            
            masterPane.add(softKDUImagePane, 2, rowCount);
            masterPane.add(softKDULabelPane, 3, rowCount);
            rowCount++;
    	}
    	// c2View and tacChat
    	else if(C2VIEW_INSTALLED && !SOFT_KDU_INSTALLED && TAC_CHAT_INSTALLED) {
    		masterPane.add(c2ViewImagePane, 0, rowCount);
            masterPane.add(c2ViewLabelPane, 1, rowCount);
            
            masterPane.add(tacChatImagePane, 2, rowCount);
            masterPane.add(tacChatLabelPane, 3, rowCount);
            rowCount++;
    	}
    	// c2View
    	else if(C2VIEW_INSTALLED && !SOFT_KDU_INSTALLED && !TAC_CHAT_INSTALLED) {
    		masterPane.add(c2ViewImagePane, 0, rowCount);
            masterPane.add(c2ViewLabelPane, 1, rowCount);
    		rowCount++;
    	}
    	// softKDU and tacChat
    	else if(!C2VIEW_INSTALLED && SOFT_KDU_INSTALLED && TAC_CHAT_INSTALLED) {
    		masterPane.add(softKDUImagePane, 0, rowCount);
            masterPane.add(softKDULabelPane, 1, rowCount);
            
            masterPane.add(tacChatImagePane, 2, rowCount);
            masterPane.add(tacChatLabelPane, 3, rowCount);
            rowCount++;
    	}
    	// softKDU
    	else if(!C2VIEW_INSTALLED && SOFT_KDU_INSTALLED && !TAC_CHAT_INSTALLED) {
    		masterPane.add(softKDUImagePane, 0, rowCount);
            masterPane.add(softKDULabelPane, 1, rowCount);
    		rowCount++;
    	}
    	// tacChat
    	else if(!C2VIEW_INSTALLED && !SOFT_KDU_INSTALLED && TAC_CHAT_INSTALLED) {
    		masterPane.add(tacChatImagePane, 0, rowCount);
            masterPane.add(tacChatLabelPane, 1, rowCount);
    		rowCount++;
    	}
    	// no supported apps on machine
    	else if(!C2VIEW_INSTALLED && !SOFT_KDU_INSTALLED && !TAC_CHAT_INSTALLED) {
    		// Placed in column 1 and spanning four columns, so it covers columns 1–4 and leaves
    		// column 0 empty.
    		Label nothingLabel = new Label("No supported applications are installed");
    		nothingLabel.setStyle(fontSize);
    		masterPane.add(nothingLabel, 1, rowCount);
    		GridPane.setColumnSpan(nothingLabel, 4);
    		rowCount++;
    	}
    }
    
    /*
     * populateHelp
     * 
     * Check if the following files exist:
     * 		* Quick Reference
     * 		* Full Reference
     * and add appropriate controls, followed by the About control.
     */
    void populateHelp(){  
        masterPane.add(helpLabel, 0, rowCount);
    	// The help header spans four columns, unlike the five-column launcher header.
    	GridPane.setColumnSpan(helpLabel, 4);
    	rowCount++;
    	
    	// check if files exist
    	boolean quickHelpExists = QUICK_HELP.exists();
    	boolean fullHelpExists = FULL_HELP.exists();
    	
    	// add appropriate help panes
    	if(quickHelpExists && fullHelpExists) {
    		// With both files present, the two help tiles fill one row and About moves to the
    		// next. rowCount is not advanced after the About row, because nothing is added below
    		// it.
    		masterPane.add(quickHelpImagePane, 0, rowCount);
        	masterPane.add(quickHelpLabelPane, 1, rowCount);
        	
        	masterPane.add(fullHelpImagePane, 2, rowCount);
        	masterPane.add(fullHelpLabelPane, 3, rowCount);
        	rowCount++;
        	
        	masterPane.add(aboutImagePane, 0, rowCount);
        	masterPane.add(aboutLabelPane, 1, rowCount);
    	}
    	else if (quickHelpExists || fullHelpExists) {
    		// With exactly one file present, that file's tile and About share a single row, in
    		// columns 0–1 and 2–3.
    		if(quickHelpExists) {
	    		masterPane.add(quickHelpImagePane, 0, rowCount);
	        	masterPane.add(quickHelpLabelPane, 1, rowCount);
	        	
	        	masterPane.add(aboutImagePane, 2, rowCount);
	        	masterPane.add(aboutLabelPane, 3, rowCount);
    		}
    		else {
	    		masterPane.add(fullHelpImagePane, 0, rowCount);
	        	masterPane.add(fullHelpLabelPane, 1, rowCount);
	        	
	        	masterPane.add(aboutImagePane, 2, rowCount);
	        	masterPane.add(aboutLabelPane, 3, rowCount);
    		}
    	}
    	else {
    		// neither files exist so build About panel
    		masterPane.add(aboutImagePane, 0, rowCount);
        	masterPane.add(aboutLabelPane, 1, rowCount);   
    	}
    }
    
    /**
     * Gives every tile pair the same grey background. Insets are (top, right, bottom, left): the
     * image pane has no right padding and the label pane no left padding, so each pair reads as
     * one joined tile. Both panes of a pair call the same handler, so clicking anywhere on the
     * tile has the same effect.
     */
    void styleStackPanes() {
    	String backgroundStyle = "-fx-background-color: #E9E9E9";
    	
    	Insets imageInsets = new Insets(5, 0, 5, 5);
    	Insets labelInsets = new Insets(5, 5, 5, 0);
    	
    	// c2View
    	c2ViewImagePane.setStyle(backgroundStyle);
    	c2ViewImagePane.setPadding(imageInsets);
    	c2ViewImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				c2ViewPressed();
		    }

		});
    	
    	c2ViewLabelPane.setStyle(backgroundStyle);
    	c2ViewLabelPane.setPadding(labelInsets);
    	// The label gets the background colour too, so its own area matches the surrounding pane.
    	// This replaces the font style set earlier by setFont.
    	c2ViewLabel.setStyle(backgroundStyle);
    	c2ViewLabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				c2ViewPressed();
		    }

		});
    	
    	// softKDU
    	softKDUImagePane.setStyle(backgroundStyle);
    	softKDUImagePane.setPadding(imageInsets);
    	softKDUImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				softKDUPressed();
		    }

		});
    	
    	softKDULabelPane.setStyle(backgroundStyle);
    	softKDULabelPane.setPadding(labelInsets);
    	softKDULabel.setStyle(backgroundStyle);
    	softKDULabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				softKDUPressed();
		    }

		});
    	
    	// tacChat
    	tacChatImagePane.setStyle(backgroundStyle);
    	tacChatImagePane.setPadding(imageInsets);
    	tacChatImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				tacChatPressed();
		    }

		});
    	
    	tacChatLabelPane.setStyle(backgroundStyle);
    	tacChatLabelPane.setPadding(labelInsets);
    	tacChatLabel.setStyle(backgroundStyle);
    	tacChatLabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				tacChatPressed();
		    }

		});
    	
    	// softPTT
    	softPTTImagePane.setStyle(backgroundStyle);
    	softPTTImagePane.setPadding(imageInsets);
    	softPTTImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				softPTTPressed();
		    }

		});
    	
    	softPTTLabelPane.setStyle(backgroundStyle);
    	softPTTLabelPane.setPadding(labelInsets);
    	softPTTLabel.setStyle(backgroundStyle);
    	softPTTLabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				softPTTPressed();
		    }

		});
    	
    	// quickHelp
    	quickHelpImagePane.setStyle(backgroundStyle);
    	quickHelpImagePane.setPadding(imageInsets);
    	quickHelpImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				quickHelpPressed();
		    }

		});
    	
		quickHelpLabelPane.setStyle(backgroundStyle);
    	quickHelpLabelPane.setPadding(labelInsets);
    	quickHelpLabel.setStyle(backgroundStyle);
    	quickHelpLabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				quickHelpPressed();
		    }

		});
    	
    	// fullHelp
    	fullHelpImagePane.setStyle(backgroundStyle);
    	fullHelpImagePane.setPadding(imageInsets);
    	fullHelpImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				fullHelpPressed();
		    }

		});
    	
    	fullHelpLabelPane.setStyle(backgroundStyle);
    	fullHelpLabelPane.setPadding(labelInsets);
    	fullHelpLabel.setStyle(backgroundStyle);
    	fullHelpLabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				fullHelpPressed();
		    }
		});
    	
    	// about
    	aboutImagePane.setStyle(backgroundStyle);
    	aboutImagePane.setPadding(imageInsets);
    	aboutImagePane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				aboutPressed();
		    }

		});
    	
    	aboutLabelPane.setStyle(backgroundStyle);
    	aboutLabelPane.setPadding(labelInsets);
    	aboutLabel.setStyle(backgroundStyle);
    	aboutLabelPane.setOnMouseClicked(new EventHandler<MouseEvent>() {
			@Override
		    public void handle(MouseEvent me) {
				aboutPressed();
		    }
		});
    }
    
    /*
     * Icon responses
     */
	
	void c2ViewPressed() {
		appLauncher.openC2View();
	}
	
	void softKDUPressed() {
		appLauncher.openSoftKDU();
	}
	
	void tacChatPressed() {
		appLauncher.openTacChat();
	}
	
	/**
	 * softPTTSettings is only set when the service lookup in buildGUI succeeded, and the soft PTT
	 * tile is only added to the grid in that case.
	 */
	void softPTTPressed() {
		// Open the side panel
        SidePanelComponent softPTTPanel = softPTTSettings.getSidePanelComponent();
        
        sidePanel.openPanel(softPTTPanel);
	}
	
	void quickHelpPressed() {
		// On Linux, Desktop.open waits for the GTK lock that the JavaFX thread holds, so it runs
		// on a thread of its own.
		new Thread(this::openQuickHelp).start();
	}

	/**
	 * Desktop.open throws IllegalArgumentException when the file does not exist, and IOException
	 * when no application is associated with the file or it cannot be launched. The two catches
	 * map these cases to different warnings.
	 */
	void openQuickHelp() {
		Desktop desktop = Desktop.getDesktop();
		
		try {
			desktop.open(QUICK_HELP);
		}
		catch(IllegalArgumentException e) {
			ConfirmDialogFactory.getInstance()
			.createConfirmDialog("Could not find Quick Reference!",
					RECREATE,
					true, false, ConfirmDialogFactory.ConfirmDialogType.warning)
			.show();			
		}
		catch(IOException e) {
			ConfirmDialogFactory.getInstance()
			.createConfirmDialog("Could not open Quick Reference!",
					"Please install or configure a PDF Viewer to view the Patrol Quick User Guide!",
					true, false, ConfirmDialogFactory.ConfirmDialogType.warning)
			.show();
		}
	}
	
	void fullHelpPressed() {
		// On Linux, Desktop.open waits for the GTK lock that the JavaFX thread holds, so it runs
		// on a thread of its own.
		new Thread(this::openFullHelp).start();
	}

	/**
	 * Unlike openQuickHelp, this catches every Exception and shows the same "could not find"
	 * warning, whether the file is missing or no viewer could open it.
	 */
	void openFullHelp() {
		Desktop desktop = Desktop.getDesktop();
		
		try {
			desktop.open(FULL_HELP);
		}
		catch(Exception e) {
			ConfirmDialogFactory.getInstance()
			.createConfirmDialog("Could not find Field Manual!",
					RECREATE,
					true, false, ConfirmDialogFactory.ConfirmDialogType.warning)
			.show();
		}
	}
	
	/**
	 * An information dialog with two lines, version and support number, joined by a newline.
	 */
	void aboutPressed() {
		ConfirmDialogFactory.getInstance()
		.createConfirmDialog("About",
				"Version: " + CURRENT_VERSION + "\n" +
						"Vendor Support: " + HARRIS_SUPPORT_PHONE,
				true, false, ConfirmDialogFactory.ConfirmDialogType.message)
		.show();
	}
}
