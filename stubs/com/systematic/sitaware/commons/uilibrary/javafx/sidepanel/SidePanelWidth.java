// Stand-in for the host program's side-panel widths, each a part of the window's width.
package com.systematic.sitaware.commons.uilibrary.javafx.sidepanel;

public enum SidePanelWidth {
	THIRD(1.0 / 3);

	public final double fraction;

	SidePanelWidth(double fraction) {
		this.fraction = fraction;
	}
}
