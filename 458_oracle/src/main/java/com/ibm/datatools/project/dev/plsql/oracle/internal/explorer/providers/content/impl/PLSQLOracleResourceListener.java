package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.content.impl;

import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.FileResourceListener;

import org.eclipse.core.resources.IResource;

/**
 * This class listens for Resource changes (e.g. External modifications to the 
 * spxmi and udfxmi files holding PL/SQL routines).
 *
 */

public class PLSQLOracleResourceListener extends FileResourceListener {

	/**
	 * File extensions for 'PL/SQL' routines.
	 */
	public boolean isExtensionSupported(IResource res) {
		// The match is exact and case-sensitive, so "SPXMI" is not supported; a resource with no
		// extension gives null and is rejected.
		String fileExt = res.getFileExtension();
		if (fileExt != null && (fileExt.equals("spxmi") || fileExt.equals("udfxmi"))) {
			return true;
		}
		return false;
	}
}
