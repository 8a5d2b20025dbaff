package com.ibm.datatools.internal.core.util;

/**
 * The rules of privileges and authorization IDs of a database: which privileges an object takes,
 * which grantees, grant options and PUBLIC. The data tools platform's IBM enablement serves it as
 * {@link org.eclipse.datatools.enablement.ibm.util.AccessControlUtilities}; here for a product and
 * version.
 */
public class AccessControlUtilities extends org.eclipse.datatools.enablement.ibm.util.AccessControlUtilities {

	public AccessControlUtilities() {
	}

	public AccessControlUtilities(String product, String version) {
		this.product = product;
		this.version = version;
	}
}
