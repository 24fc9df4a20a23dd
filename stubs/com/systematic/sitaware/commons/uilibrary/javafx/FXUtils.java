// Stand-in for the host program's JavaFX helpers.
package com.systematic.sitaware.commons.uilibrary.javafx;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;

public class FXUtils {
	/**
	 * Loads name.fxml from beside the node's class with the node as root and controller, and adds
	 * name.css to the stylesheets.
	 */
	public static void loadFx(Node node, List<String> stylesheets, String name) {
		Class<?> owner = node.getClass();
		FXMLLoader loader = new FXMLLoader(owner.getResource(name + ".fxml"));
		loader.setRoot(node);
		loader.setController(node);
		try {
			loader.load();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		stylesheets.add(owner.getResource(name + ".css").toExternalForm());
	}
}
