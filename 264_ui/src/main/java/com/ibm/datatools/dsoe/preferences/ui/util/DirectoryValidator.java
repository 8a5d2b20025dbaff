package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefResource;

import java.io.File;

/**
 * Accepts the path of an existing directory, or one that can be made under an existing parent.
 */
public class DirectoryValidator implements Validator {

	public ValidationEvent validate(String text) {
		ValidationEvent e = new ValidationEvent();
		e.valid = false;
		if (text != null && text.trim().length() > 0) {
			File dir = new File(text.trim());
			if (dir.isDirectory()) {
				e.valid = true;
			} else if (!dir.exists()) {
				File parent = dir.getAbsoluteFile().getParentFile();
				while (parent != null && !parent.exists())
					parent = parent.getParentFile();
				e.valid = parent != null && parent.isDirectory() && parent.canWrite();
			}
		}
		if (!e.valid)
			e.data = getRange();
		return e;
	}

	public String getRange() {
		return PrefResource.getText("DIRECTORY_VALIDATOR"); //$NON-NLS-1$
	}
}
