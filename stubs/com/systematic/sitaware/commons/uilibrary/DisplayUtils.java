// Stand-in for the host program's display helpers.
package com.systematic.sitaware.commons.uilibrary;

import javafx.stage.Screen;

public class DisplayUtils {
	/** The widest a side panel may be: a third of the primary screen. */
	public static double getDynamicSidePanelWidthInPx() {
		return Screen.getPrimary().getVisualBounds().getWidth() / 3;
	}
}
