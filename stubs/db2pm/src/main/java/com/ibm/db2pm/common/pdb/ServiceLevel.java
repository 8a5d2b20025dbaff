// Stand-in for com.ibm.db2pm.common.pdb.ServiceLevel of the product maker's performance monitor libraries:
// a component's service level as text from its version numbers.
package com.ibm.db2pm.common.pdb;

public final class ServiceLevel {

	private ServiceLevel() {
	}

	/** "version.release.modification.fixpack.level.interimFix", e.g. "5.0.0.0.3041.0". */
	public static String getServiceLevel(int version, int release, int modification, int fixpack, int level, int interimFix) {
		return version + "." + release + "." + modification + "." + fixpack + "." + level + "." + interimFix;
	}
}
