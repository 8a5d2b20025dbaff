package com.ibm.datatools.cac.common;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog helpers.
 */
public class DialogUtilities {

	/** Closes every shell of the display but the workbench windows' (those without a parent). */
	public static void closeAllShells() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		for (Shell s : display.getShells())
			if (!s.isDisposed() && s.getParent() != null)
				s.close();
	}

	/** The messages of a failed request, one a line, for an error dialog. */
	public static String formatErrorMessages(List<String> messages) {
		StringBuilder text = new StringBuilder();
		for (String m : messages) {
			if (text.length() > 0)
				text.append('\n');
			text.append(m);
		}
		return text.toString();
	}
}
