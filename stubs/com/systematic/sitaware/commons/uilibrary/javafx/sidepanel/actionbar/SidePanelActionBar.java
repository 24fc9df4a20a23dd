// Stand-in for the host program's side-panel frame: a title bar over a contents area.
package com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.actionbar;

import com.systematic.sitaware.commons.osk.OnScreenKeyboardController;
import com.systematic.sitaware.commons.uilibrary.javafx.sidepanel.SidePanel;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;

public class SidePanelActionBar extends BorderPane {
	public SidePanelActionBar(SidePanel sidePanel, String title, OnScreenKeyboardController osk) {
		Label titleBar = new Label(title);
		titleBar.setStyle("-fx-font-weight: bold; -fx-padding: 6");
		setTop(titleBar);
	}

	public void setContents(Node contents) {
		setCenter(contents);
	}
}
