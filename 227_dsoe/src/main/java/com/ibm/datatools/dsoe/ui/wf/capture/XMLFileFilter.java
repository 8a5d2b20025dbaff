/*
 * Accepts file names ending in a dot plus the given extension, ignoring case, so "xml" accepts
 * "View.XML".
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import java.io.File;
import java.io.FilenameFilter;

class XMLFileFilter implements FilenameFilter {
	String ext;

	public XMLFileFilter(String ext) {
		this.ext = "." + ext;
	}

	@Override
	public boolean accept(File dir, String name) {

		return name.toUpperCase().endsWith(ext.toUpperCase());

	}

}
