// Stand-in for the host program's dialog factory, showing JavaFX alerts.
package com.systematic.sitaware.commons.uilibrary.javafx.modals;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;

public class ConfirmDialogFactory {
	public enum ConfirmDialogType {
		warning(Alert.AlertType.WARNING), message(Alert.AlertType.INFORMATION);

		final Alert.AlertType alertType;

		ConfirmDialogType(Alert.AlertType alertType) {
			this.alertType = alertType;
		}
	}

	/** A dialog with an OK button when ok is set and a Cancel button when cancel is set. */
	public static class ConfirmDialog {
		private final String title;
		private final String text;
		private final boolean ok;
		private final boolean cancel;
		private final ConfirmDialogType type;

		ConfirmDialog(String title, String text, boolean ok, boolean cancel, ConfirmDialogType type) {
			this.title = title;
			this.text = text;
			this.ok = ok;
			this.cancel = cancel;
			this.type = type;
		}

		/** Opens the dialog on the JavaFX thread, from any thread, without waiting for it. */
		public void show() {
			Platform.runLater(() -> {
				Alert dialog = new Alert(type.alertType, text);
				dialog.getButtonTypes().clear();
				if (ok) {
					dialog.getButtonTypes().add(ButtonType.OK);
				}
				if (cancel) {
					dialog.getButtonTypes().add(ButtonType.CANCEL);
				}
				dialog.setTitle(title);
				dialog.setHeaderText(title);
				dialog.show();
			});
		}
	}

	private static final ConfirmDialogFactory INSTANCE = new ConfirmDialogFactory();

	public static ConfirmDialogFactory getInstance() {
		return INSTANCE;
	}

	public ConfirmDialog createConfirmDialog(String title, String text, boolean ok, boolean cancel, ConfirmDialogType type) {
		return new ConfirmDialog(title, text, ok, cancel, type);
	}
}
