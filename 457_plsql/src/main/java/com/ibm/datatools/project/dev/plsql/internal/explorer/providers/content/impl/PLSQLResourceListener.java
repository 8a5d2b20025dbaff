package com.ibm.datatools.project.dev.plsql.internal.explorer.providers.content.impl;

import com.ibm.datatools.project.dev.services.IProjectExplorerResourceListener;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.FileResourceListener;

import org.eclipse.core.resources.IResource;

/**
 * Resource listener for PL/SQL Packages
 */
@SuppressWarnings("restriction")
public class PLSQLResourceListener extends FileResourceListener implements IProjectExplorerResourceListener {

	/**
	 * Accepts any file with the ".pkgxmi" extension as well as ".pkgsql"
	 */
	public boolean isExtensionSupported(IResource resource) {
		// getFileExtension returns null for resources with no extension, so the null check must
		// come first; the comparison is case-sensitive, so "PKGXMI" is not accepted.
		String fileExt = resource.getFileExtension();
		if (fileExt != null && (fileExt.equals("pkgxmi") || fileExt.equals("pkgsql"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}

		return false;
	}
}
