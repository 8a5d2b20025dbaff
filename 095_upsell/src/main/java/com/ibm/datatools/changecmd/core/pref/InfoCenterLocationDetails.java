package com.ibm.datatools.changecmd.core.pref;

import com.ibm.icu.text.MessageFormat;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

import com.ibm.datatools.changecmd.core.Activator;

/**
 * Where a database vendor's information center explains an SQL code: contributed to the extension
 * point {@value #EXTENSION_POINT} as <code>infoCenter</code> elements with the vendor, the way its
 * codes are written (<code>sqlCode</code>, a pattern of the code's digits as {0}) and the page of a
 * code (<code>errorPage</code>, a pattern of the database version as {0} and the written code as
 * {1}). A vendor with none has no pages and keeps its codes as they are.
 */
public class InfoCenterLocationDetails {

	public static final String EXTENSION_POINT = Activator.PLUGIN_ID + ".infoCenterLocation"; //$NON-NLS-1$

	private final String sqlCodePattern;
	private final String errorPagePattern;

	protected InfoCenterLocationDetails(String sqlCodePattern, String errorPagePattern) {
		this.sqlCodePattern = sqlCodePattern;
		this.errorPagePattern = errorPagePattern;
	}

	/** The details contributed for the vendor (the first one), else those of no information center. */
	public static InfoCenterLocationDetails getInfoCenterProvider(String dbVendor) {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry != null && dbVendor != null) {
			for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
				if (dbVendor.equalsIgnoreCase(element.getAttribute("vendor"))) { //$NON-NLS-1$
					return new InfoCenterLocationDetails(element.getAttribute("sqlCode"), element.getAttribute("errorPage")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		return new InfoCenterLocationDetails(null, null);
	}

	/** The SQL code as the vendor writes it, from its digits. */
	public String getSQLCode(String errCode) {
		return sqlCodePattern == null ? errCode : MessageFormat.format(sqlCodePattern, new Object[] { errCode });
	}

	/** The address of the page on the SQL code for the database version; empty when there is none. */
	public String getErrorPageInfoCenter(String dbVersion, String sqlCode) {
		return errorPagePattern == null ? "" : MessageFormat.format(errorPagePattern, new Object[] { dbVersion, sqlCode }); //$NON-NLS-1$
	}
}
