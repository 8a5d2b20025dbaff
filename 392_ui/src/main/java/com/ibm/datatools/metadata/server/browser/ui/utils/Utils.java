package com.ibm.datatools.metadata.server.browser.ui.utils;

import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Provides miscellaneous utility functions.
 */
public class Utils {
	/**
	 * Returns the eclipse workspace instance.
	 * 
	 * @return Workspace resource model component.
	 */
	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Get the current workbench object.
	 * 
	 * @return the current workbench
	 * 
	 */
	public static IWorkbench getWorkbench() {
		return ServerBrowserEditorPlugin.getInstance().getWorkbench();
	}

	/**
	 * Returns a reference to a SWT system color.
	 * 
	 * @param display
	 *            The display on which the color will be used.If null, the
	 *            current (active) workbench display will be used.
	 * @param id
	 *            The SWT color id, see <code>SWT.COLOR_*</code> constants for
	 *            list.
	 * @return the color object
	 */
	public static Color getSystemColor(Display display, int id) {
		Color result;

		// A null display falls back to the active workbench window's display.
		if (display == null) {
			// getActiveWorkbenchWindow can be null outside the UI thread or with no window open,
			// and the next call then throws NullPointerException.
			IWorkbenchWindow activeWorkbenchWindow = ServerBrowserEditorPlugin
					.getInstance().getWorkbench()
					.getActiveWorkbenchWindow();
			// SWT system colors belong to the display and must not be disposed by the caller.
			result = activeWorkbenchWindow.getWorkbench().getDisplay()
					.getSystemColor(id);
		} else {
			result = display.getSystemColor(id);
		}

		return result;
	}
}
