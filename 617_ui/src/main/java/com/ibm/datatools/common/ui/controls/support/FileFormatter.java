package com.ibm.datatools.common.ui.controls.support;

import java.io.File;

/**
 * Shows a chosen file or folder as the absolute path of this system, without a trailing separator.
 */
public class FileFormatter implements IValueFormatter {

	public String format(String value) {
		if (value == null || value.trim().length() == 0) {
			return value;
		}
		String path = new File(value.trim()).getAbsolutePath();
		while (path.length() > 1 && path.endsWith(File.separator) && !path.endsWith(":" + File.separator)) { //$NON-NLS-1$
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}
}
