package com.ibm.datatools.metadata.server.browser.ui.editors;

import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

/**
 * Customize the GraphicalViewerKeyHandler implement of eclipse
 * by overwriting the keyPressed method to save the input keycode.
 * Then other classes can query this key code.
 * E.g. if a corresponding key code is detected,
 * it will trigger some corresponding behaviors. 
 *
 */
public class ServerBrowerViewerKeyHandler extends GraphicalViewerKeyHandler {
	private int _keyCode = 0;
	
	/**
     * Constructor.
     * 
     * @param viewer the associated viewer
     */
	public ServerBrowerViewerKeyHandler(GraphicalViewer viewer) {
		super(viewer);
	}
	
	   /**
     * @see org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler#keyPressed(org.eclipse.swt.events.KeyEvent)
     */
    public boolean keyPressed(KeyEvent event) {
		// Only the most recent key is kept, so pressing a second key replaces the first and the
		// modifier checks below see just that one.
		_keyCode = event.keyCode;
		DebugUtils.println(false,"KeyEvent = " + _keyCode);
		
		return super.keyPressed(event);
	}
	
	   /**
     * @see org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler#keyReleased(org.eclipse.swt.events.KeyEvent)
     */
	public boolean keyReleased(KeyEvent event) {
		// Releasing any key clears the stored code, even when another key is still held down.
		_keyCode = 0;
		return super.keyReleased(event);
	}
	
	/**
	 * Query the key code. 
	 * 
	 * @return The key code for the visual editor.
	 */
	public int getKeyCode() {
		return _keyCode;
	}
	
	/**
	 * Check to see whether shift key is currently pressed.
	 * 
	 * @return Returns true if shift key is pressed.  otherwise false.
	 */
   	public boolean isShiftKeyPressed() {
   		// This compares the whole stored code with SWT.SHIFT, so it is true only while Shift was
   		// the last key pressed and no key has been released since.
   		if (_keyCode == SWT.SHIFT)
   			return true;
   		
   		return false;
   	}
   	
   	/**
	 * Check to see whether control key is currently pressed.
	 * 
	 * @return Returns true if control key is pressed.  otherwise false.
	 */
   	public boolean isControlKeyPressed() {
   		// True only when Control was the last key pressed; Control held together with another key
   		// that came later reads false.
   		if (_keyCode == SWT.CONTROL)
   			return true;
   		
   		return false;
   	}
   	
   	/**
	 * Check to see whether alt key is currently pressed.
	 * 
	 * @return Returns true if alt key is pressed.  otherwise false.
	 */
   	public boolean isAltKeyPressed() {
   		// True only when Alt was the last key pressed and no key has been released since.
   		if (_keyCode == SWT.ALT)
   			return true;
   		
   		return false;
   	}

}
