/*
 * Abstract listener that turns a click or the Enter key on a control into one toggle() call. A
 * click counts only if the button is pressed and released without the mouse leaving the control in
 * between. The constructor sets a hand cursor and registers for every type in types. On Dispose
 * the listener removes itself from the same types.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public abstract class ToggleListener implements Listener {

	/**
	 * The same list is used to register and to unregister, so the two stay in step. MouseEnter is
	 * registered, but no case handles it.
	 */
	public static final int[] types = {SWT.Dispose,
			SWT.MouseDown, SWT.MouseUp, SWT.MouseEnter, SWT.MouseExit,
			SWT.KeyDown};

	/**
	 * Set on press and cleared on exit or release, so dragging out and back in before releasing
	 * does not toggle.
	 */
	private boolean mMouseDown = false;

	public ToggleListener(Control control) {
		control.setCursor(control.getDisplay().getSystemCursor(SWT.CURSOR_HAND));
		for (int i : types) {
			control.addListener(i, this);
		}
	}

	protected abstract void toggle();

	public void handleEvent(Event event) {
		switch (event.type) {
		case SWT.KeyDown: {
			// Only a carriage return toggles; other keys are ignored.
			if (event.character == '\r') {
				toggle();
			}
			break;
		}
		case SWT.MouseDown: {
			mMouseDown = true;
			break;
		}
		case SWT.MouseExit: {
			mMouseDown = false;
			break;
		}
		case SWT.MouseUp: {
			if (mMouseDown) {
				mMouseDown = false;
				toggle();
			}
			break;
		}
		case SWT.Dispose: {
			for (int i : types) {
				event.widget.removeListener(i, this);
			}
			break;
		}
		}
	}
}
