// Stand-in for the host program's installation constants.
package com.systematic.sitaware.framework.utility;

import java.io.File;

public class FrameworkConstants {
	/** The host runs from the bin folder of its base folder, so the base is the working directory's parent. */
	public static File getBaseDir() {
		return new File(System.getProperty("user.dir")).getAbsoluteFile().getParentFile();
	}
}
