// Stand-in for the host program's resource loader.
package com.systematic.sitaware.framework.utilityjse.util;

import javafx.scene.image.Image;

public class ResourceManager {
	private final Class<?> owner;

	public ResourceManager(Class<?> owner) {
		this.owner = owner;
	}

	/** The image of that name beside the owner class. */
	public Image getFXImage(String name) {
		return new Image(owner.getResource(name).toExternalForm());
	}
}
