// Stand-in for the host program's sidebar button; the host orders its buttons by preferred position.
package com.systematic.sitaware.bm.sidepanel.api.sidebar;

import javafx.scene.control.Button;

public class SidebarElement extends Button {
	private final int preferredPosition;

	public SidebarElement(int preferredPosition) {
		this.preferredPosition = preferredPosition;
	}

	public int getPreferredPosition() {
		return preferredPosition;
	}
}
