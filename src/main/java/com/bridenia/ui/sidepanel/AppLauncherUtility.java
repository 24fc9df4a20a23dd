/*
 * Finds and raises the windows of a running Windows program through JNA bindings to user32 and
 * kernel32, or starts the program when none is found. showApp first gets the program's process ids
 * from tasklist output. It then enumerates top-level windows, keeping visible, responsive ones
 * whose title matches and whose owning process is in that list. getInstance returns one shared
 * instance, whose constructor reads the OS name and version once.
 */
package com.bridenia.ui.sidepanel;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.platform.win32.WinUser;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.win32.StdCallLibrary;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.LinkedList;
import java.util.List;

public class AppLauncherUtility {
	private interface User32 extends  StdCallLibrary {
		User32 INSTANCE = Native.loadLibrary("user32",User32.class);

		boolean EnumWindows(WNDENUMPROC lpEnumFunc, Pointer lParam);
		int GetWindowTextA(Pointer hWnd, byte[] lpString, int nMaxCount);
		int GetWindowThreadProcessId(Pointer hWnd, IntByReference lpdwProcessId);
		boolean ShowWindow(Pointer hWnd, int nCmdShow);
		boolean SetForegroundWindow(Pointer hWnd);
		boolean IsHungAppWindow(Pointer hWnd);
		boolean IsWindowVisible(WinDef.HWND hWnd);

		static interface WNDENUMPROC extends StdCallCallback {
		boolean callback(Pointer hWnd, Pointer arg);
		}
	}
		
	private interface Kernel32 extends  StdCallLibrary {
		Kernel32 INSTANCE = Native.loadLibrary("kernel32",Kernel32.class);

		Pointer OpenProcess(int dwDesiredAccess, boolean bInheritHandle, int dwProcessId);
		int GetProcessId(WinNT.HANDLE process);
		boolean CloseHandle(WinNT.HANDLE hObject);
	}
	
	private static AppLauncherUtility instance = null;
	
	private boolean isWindows = false;
	/**
	 * Stays true on non-Windows systems and on Windows below version 6, and selects the
	 * OpenProcess access rights.
	 */
	private boolean isXPOrServer2003 = true;
	
	private AppLauncherUtility() {
		isWindows = System.getProperty("os.name").startsWith("Windows");
		if(isWindows) {
			// For example, os.version "10.0" parses to 10.0, which is at least 6, so the
			// limited-information access right is used.
			float version = Float.parseFloat(System.getProperty("os.version"));
			if(version >= 6) {
				isXPOrServer2003 = false;
			}
		}				
	}

	public static AppLauncherUtility getInstance() {
		if(instance == null) {
			instance = new AppLauncherUtility();
		}

		return instance;
	}
	
	public boolean isWindows() {
		return isWindows;
	}
	
	public void launchApp(String application) {
		// Passing the path as a one-element array keeps a path with spaces, such as one under
		// Program Files, as a single command token.
		String[] args = new String[] {
			application
		};

		try {
			Runtime.getRuntime().exec(args);
		} catch(Exception e) {
			// A launch failure is only printed, so callers get no signal that the program did not
			// start.
			e.printStackTrace();
		}	
	}
	
	public void showApp(String windowTitle, String applicationPath) {
		// Get this apps name from it's path
		String applicationName = Paths.get(applicationPath).getFileName().toString();
		// An empty result, including when tasklist fails, leads to a new launch.
		List<Pointer> windows = findApplicationWindows(windowTitle, applicationName);
		if(windows.size() > 0) {
			// Every matching window is raised, so a program with several matching windows has all
			// of them restored.
			for(Pointer window : windows) {
				bringWindowToFront(window);
			}
		} else {
			launchApp(applicationPath);
		}
	}
	
	public void bringWindowToFront(Pointer window) {
        // SW_RESTORE un-minimizes the window before it is focused.
        User32.INSTANCE.ShowWindow(window, WinUser.SW_RESTORE);
        User32.INSTANCE.SetForegroundWindow(window);		
	}
	
	private List<Integer> getProcessIds(String appName) {
		List<Integer> processIds = new LinkedList<>();

		try {
			// CSV format with no header gives one quoted line per process, filtered to the exact
			// image name.
			String line = "tasklist.exe /fo csv /nh /fi \"IMAGENAME eq " + appName + "\"";
			Process p = Runtime.getRuntime().exec(line);
			try (BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				while ((line = input.readLine()) != null) {
					if (!line.trim().equals("")) {
						// keep only the process id
						int start = line.indexOf("\",\"") + 3;
						int stop = line.indexOf("\"", start);
						line = line.substring(start, stop);
						int pId = Integer.parseInt(line);
						processIds.add(pId);
					}
				}
			} finally {
				p.getOutputStream().close();
				p.getErrorStream().close();
				p.destroy();
			}
		} catch (Exception e) {}

		return processIds;
	}	
	
	public List<Pointer> findApplicationWindows(String windowTitle, String appName) {
		List<Pointer> windows = new LinkedList<>();
		// An empty title means only windows with no title text match; otherwise the title must
		// contain windowTitle.
		boolean isEmpty = windowTitle.isEmpty();

		// Get the list of process IDs for this app
		List<Integer> processes = getProcessIds(appName);
		// With no process ids, no window enumeration is done and the list stays empty.
		if(processes.size() > 0) {
			User32.INSTANCE.EnumWindows(new User32.WNDENUMPROC() {
				public boolean callback(Pointer hWnd, Pointer arg) {
					// Skip windows that are not responding
					if(!User32.INSTANCE.IsHungAppWindow(hWnd)) {
						// Titles longer than the 512-byte buffer are cut, which can only affect
						// the contains test near the end.
						byte[] windowText = new byte[512];
						User32.INSTANCE.GetWindowTextA(hWnd, windowText, 512);
						String title = Native.toString(windowText).trim();

						if( (isEmpty && title.isEmpty()) ||
							(!isEmpty && title.contains(windowTitle)) ) {
							WinDef.HWND handle = new WinDef.HWND(hWnd);
							if (User32.INSTANCE.IsWindowVisible(handle)) {
								// Get the owner process id
								int ownerId = getWindowOwnersProcessId(hWnd);
								if(processes.contains(ownerId)) {
									windows.add(hWnd);
								}
							}
						}
					}

					// Returning true keeps EnumWindows going, so all top-level windows are
					// checked.
					return true;
				}
			}, null);
		}

		return windows ;
	}
	
	private int getWindowOwnersProcessId(Pointer hwnd) {
		// Get the id of the process that created the window
		IntByReference ownerProcessId = new IntByReference();
		// ownerProcessId now holds the creating process id; the handle below turns it back into an
		// id through GetProcessId.
		User32.INSTANCE.GetWindowThreadProcessId(hwnd, ownerProcessId);      

		// Open the process to find it's ID and access rights
		// Based on the version of windows, we need to pass a different set of access rights to OpenProcess()
		int fdwAccess = (
			isXPOrServer2003 ? (WinNT.PROCESS_VM_READ | WinNT.PROCESS_QUERY_INFORMATION ) : (WinNT.PROCESS_VM_READ | WinNT.PROCESS_QUERY_LIMITED_INFORMATION)
		);

		// Get a pointer to the process from its process identifier (PID) and return the handle
		Pointer processPointer = Kernel32.INSTANCE.OpenProcess(fdwAccess, false, ownerProcessId.getValue());
		WinNT.HANDLE processHandle = new WinNT.HANDLE(processPointer);

		// Get the id of the opened process
		int processId = Kernel32.INSTANCE.GetProcessId(processHandle);
		// The handle from OpenProcess is closed here, so each enumerated window opens and releases
		// one handle.
		Kernel32.INSTANCE.CloseHandle(processHandle);
		return processId;         
	}		
}
