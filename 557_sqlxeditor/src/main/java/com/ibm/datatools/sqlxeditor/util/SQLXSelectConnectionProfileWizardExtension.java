/*
 * Picks the wizard used to select a connection profile. Contributions to the
 * sqlxSelectConnectionProfileWizard extension point may supply one; without a usable contribution,
 * a default SelectConnectionProfileWizard is built. No state is kept, so each call searches the
 * registry again.
 */
package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.ISQLXSelectConnectionWizard;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class SQLXSelectConnectionProfileWizardExtension {

	private static final String SE_SQLX_SELECTCONNECTIONPROFILEWIZARD = "sqlxSelectConnectionProfileWizard"; //$NON-NLS-1$
	private static final String SE_SELECTCONNECTIONWIZARD = "selectConnectionWizard"; //$NON-NLS-1$
	
	/**
	 * The first selectConnectionWizard element whose class can be created decides the result.
	 * Extensions and their elements are scanned in registry order.
	 */
	public static Object getSQLXSelectConnectionProfileWizard() {
		IExtensionRegistry er = Platform.getExtensionRegistry();
		IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.sqlxeditor", SE_SQLX_SELECTCONNECTIONPROFILEWIZARD); //$NON-NLS-1$
		ISQLXSelectConnectionWizard extendedWiard;
		if (ep != null) {
			IExtension[] extensions = ep.getExtensions();
			for (int i = 0; (extensions != null) && (i < extensions.length); i++) {
				IConfigurationElement[] ces = extensions[i].getConfigurationElements();
				for (int j = 0; j < ces.length; j++) {
					IConfigurationElement ce = ces[j];
					if (ce.getName().equals(SE_SELECTCONNECTIONWIZARD)) {
						try {
							// A CoreException raised while creating the class lands in the empty
							// catch, so that element is skipped and the scan moves on.
							extendedWiard = (ISQLXSelectConnectionWizard) ce.createExecutableExtension("class"); //$NON-NLS-1$
							if (extendedWiard != null) { 
								return extendedWiard.getSQLSelectConnectionWizard();
							}
						} catch (CoreException e) {
						}
					}
				}
			}
		}
		// Reached when the extension point is absent, when no element matches, or when no match
		// could be created.
		return new SelectConnectionProfileWizard();
	}
}
