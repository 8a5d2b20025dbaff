package com.ibm.datatools.db2.internal.ui.explorer.providers.decorators;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.impl.AbstractDecorationService;
import com.ibm.db.models.db2.DB2Package;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * This class decorates the Database Package's with the version number in the
 * data development project explorer
 * 
 */
public class DatabasePackageVersionDecorator extends
		AbstractDecorationService implements ILightweightLabelDecorator {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ILightweightLabelDecorator#decorate(java.lang
	 * .Object, org.eclipse.jface.viewers.IDecoration)
	 */
	public void decorate(Object element, IDecoration decoration) {

		// Elements of any other type are left undecorated.
		if (element instanceof DB2Package) {
			DB2Package dbpackage = (DB2Package) element;
			// A null, empty or all-blank version adds nothing; otherwise the trimmed version
			// follows a colon, so " 2.0 " becomes ":2.0".
			if (dbpackage.getVersion() != null
					&& dbpackage.getVersion().trim().length() > 0) {
				decoration.addSuffix(":" + dbpackage.getVersion().trim());
			}
		}
	}

}
