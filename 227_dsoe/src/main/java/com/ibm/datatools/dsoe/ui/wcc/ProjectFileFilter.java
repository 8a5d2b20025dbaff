package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts only project folders: directories that are not reserved names and that hold a .config
 * file.
 */
class ProjectFileFilter implements FileFilter {

	public ProjectFileFilter() {
	}

	public boolean accept(File file) {
		// deal with not folder;
		// deal with reserved folders;
		if (file.isFile())
			return false;

		String name = file.getName();
		// The non-short-circuit | evaluates every comparison; the result is the same as with ||.
		if ((name.equalsIgnoreCase(OSCUIMessages.PROJNAV_WELCOME)) | (name.equalsIgnoreCase(OSCUIMessages.PROJNAV_CONFIG)) | (name.equalsIgnoreCase(OSCUIMessages.PROJNAV_VIEWQUERY)) | (name.equalsIgnoreCase("configure")) | (name.equalsIgnoreCase(".metadata"))) {
			return false;
		}

		// deal with folder containing .config
		return checkValidate(file);
	}

	public boolean checkValidate(File pFolder) {
		if (pFolder.isFile())
			return false;

		File[] subfile = pFolder.listFiles();
		// listFiles returns null on an I/O error or when access is denied; in that case the
		// folder, like an empty one, is not a project.
		if (subfile == null || subfile.length <= 0)
			return false;

		// go through all files
		for (int k = subfile.length; k-- > 0;) {

			// to check if there is a ".config" file in specified folder
			if (subfile[k].isFile() && subfile[k].getName().equalsIgnoreCase(".config"))
				return true;

		}
		// The .config name is matched case-insensitively and only as a file, not a directory.
		return false;
	}

}
