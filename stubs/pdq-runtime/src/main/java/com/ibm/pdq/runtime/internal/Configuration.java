// Stand-in for the data access runtime's configuration com.ibm.pdq.runtime.internal.Configuration (the database
// maker's, not to be used): this machine's address, the driver present and its version, the licences (none here).
package com.ibm.pdq.runtime.internal;

import java.net.InetAddress;
import java.sql.Driver;

public class Configuration {

	/** This machine's address, as monitors and controllers are told it. */
	public static String localHostAddress_ = localHostAddress();

	/** No licence of the runtime is here: what it unlocks stays locked. */
	public static boolean isLicensed_ = false;
	public static boolean isExtendedInsightLicensed_ = false;

	/** The maker's JDBC driver, where its class is on the class path, and its version. */
	public static boolean isJCCPresent_;
	public static int JCCMajorVersion_;
	public static int JCCMinorVersion_;
	public static String JCCVersionAsString_;
	static {
		try {
			Driver driver = (Driver) Class.forName("com.ibm.db2.jcc.DB2Driver").getDeclaredConstructor().newInstance(); //$NON-NLS-1$
			isJCCPresent_ = true;
			JCCMajorVersion_ = driver.getMajorVersion();
			JCCMinorVersion_ = driver.getMinorVersion();
			JCCVersionAsString_ = JCCMajorVersion_ + "." + JCCMinorVersion_; //$NON-NLS-1$
		} catch (ReflectiveOperationException | LinkageError e) {
			isJCCPresent_ = false;
		}
	}

	private static String localHostAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			return InetAddress.getLoopbackAddress().getHostAddress();
		}
	}

	/** The address the host name stands for, loopback named as this machine; the name itself where it resolves to none. */
	public static String resolveToIPAddress(String hostName) {
		if (hostName == null)
			return null;
		try {
			InetAddress address = InetAddress.getByName(hostName);
			return address.isLoopbackAddress() ? localHostAddress_ : address.getHostAddress();
		} catch (Exception e) {
			return hostName;
		}
	}

	/** Whether the driver present is at the given major and minor version or later. */
	public static boolean checkIfFunctionalityIsAvailableInJCCVersion(int major, int minor) {
		return isJCCPresent_ && (JCCMajorVersion_ > major || JCCMajorVersion_ == major && JCCMinorVersion_ >= minor);
	}

	/**
	 * Whether a gateway's product id (PPPVVRRM: product, version, release, modification, as SQL09070) is of the given
	 * version, release and modification or later.
	 */
	public static boolean isGatewayGreaterThanOrEqualTo(String productId, int version, int release, char modification) {
		if (productId == null || productId.length() < 8)
			return false;
		try {
			int v = Integer.parseInt(productId.substring(3, 5));
			int r = Integer.parseInt(productId.substring(5, 7));
			if (v != version)
				return v > version;
			if (r != release)
				return r > release;
			return productId.charAt(7) >= modification;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
