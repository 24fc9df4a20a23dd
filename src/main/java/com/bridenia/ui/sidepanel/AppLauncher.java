/*
 * Maps three desktop applications to executables under the directory named by the ProgramFiles
 * environment variable. For each one it can check whether that file exists and, if it does, hand a
 * window-title fragment and the full path to the shared AppLauncherUtility, which brings a running
 * copy forward or starts a new one.
 */
package com.bridenia.ui.sidepanel;

import java.io.File;

public class AppLauncher {
	private static final String C2VIEW_PATH = "/Harris RF Communications/C2View/VMA.exe";
	private static final String SOFT_KDU_PATH = "/Harris RF Communications/SoftKDU/SoftKDU.exe";
	private static final String TAC_CHAT_PATH = "/Harris RF Communications/Tactical Chat IP/ChatClient/RF-6705.exe";

	private AppLauncherUtility utility = null;

	public AppLauncher() {
		utility = AppLauncherUtility.getInstance();
	}
	
	public boolean c2ViewInstalled() {
		// The path is the ProgramFiles value followed by the relative constant, so C2VIEW_PATH
		// must keep its leading slash.
		File f = new File(String.format("%s%s", System.getenv("ProgramFiles"), C2VIEW_PATH));
		return f.exists();
	}

	public void openC2View() {
		// When the executable is absent, nothing happens and no error is raised.
		if (c2ViewInstalled()) {
			// The title is matched as a substring of window titles, and the path also supplies the
			// process image name, here VMA.exe.
			utility.showApp("Harris C2View", String.format("%s%s", System.getenv("ProgramFiles"), C2VIEW_PATH));
		}
	}

	public boolean softKDUInstalled() {
		File f = new File(String.format("%s%s", System.getenv("ProgramFiles"), SOFT_KDU_PATH));
		return f.exists();
	}

	public void openSoftKDU() {
		if (softKDUInstalled()) {
			utility.showApp("Harris Soft KDU", String.format("%s%s", System.getenv("ProgramFiles"), SOFT_KDU_PATH));
		}
	}

	public boolean tacChatInstalled() {
		File f = new File(String.format("%s%s", System.getenv("ProgramFiles"), TAC_CHAT_PATH));
		return f.exists();
	}

	public void openTacChat() {
		if (tacChatInstalled()) {
			utility.showApp("Harris Tactical Chat IP", String.format("%s%s", System.getenv("ProgramFiles"), TAC_CHAT_PATH));
		}
	}
}
