// Stand-in for the host program's side-panel service.
package com.systematic.sitaware.commons.uilibrary.javafx.sidepanel;

public interface SidePanel {
	void openPanel(SidePanelComponent component);
}
