// Stand-in for the host program's on-screen keyboard service; nothing on it is called.
package com.systematic.sitaware.commons.osk;

public interface OnScreenKeyboardController {
}
