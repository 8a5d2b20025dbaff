package com.ibm.datatools.common.util;

import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Which database products the tools serve, read from a connection profile's vendor, and the product edition
 * that is running.
 */
public class ProductEditionUtility {

	/** The product editions that change what the tools show. */
	public static enum PRODUCT_EDITIONS {
		VIPER_CE
	}

	/**
	 * @return the running product edition; <code>null</code> while no edition is installed with this build, so
	 *         that nothing is held back as for an edition
	 */
	public static PRODUCT_EDITIONS getProductEdition() {
		return null;
	}

	/**
	 * @return the vendor (element 0) and version (element 1) of the database the profile names
	 */
	public static String[] getVendorVersion(IConnectionProfile profile) {
		return ConnectionProfileUtility.getVendorVersion(profile);
	}

	public static boolean isOracleOrSybaseDB(String vendor) {
		return contains(vendor, "oracle") || contains(vendor, "sybase"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static boolean isPostgrersDB(String vendor) {
		return contains(vendor, "postgres"); //$NON-NLS-1$
	}

	public static boolean isDerbyDB(String vendor) {
		return contains(vendor, "derby"); //$NON-NLS-1$
	}

	private static boolean contains(String vendor, String name) {
		return vendor != null && vendor.toLowerCase(Locale.ENGLISH).indexOf(name) >= 0;
	}
}
