// Stand-in for the host program's side-panel component: a JavaFX node that the SidePanel shows.
package com.systematic.sitaware.commons.uilibrary.javafx.sidepanel;

public interface SidePanelComponent {
	SidePanelWidth getInitialWidth();

	boolean fullScreenActive();

	boolean canGoFullScreen();
}
