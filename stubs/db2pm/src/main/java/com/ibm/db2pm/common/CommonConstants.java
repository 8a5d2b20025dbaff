// Stand-in for com.ibm.db2pm.common.CommonConstants of the product maker's performance monitor libraries: the
// database manager's default monitor switches, named as the configuration parameters.
package com.ibm.db2pm.common;

public final class CommonConstants {

	public enum SnapshotSwitch {
		DFT_MON_BUFPOOL, DFT_MON_LOCK, DFT_MON_SORT, DFT_MON_STMT, DFT_MON_TABLE, DFT_MON_TIMESTAMP, DFT_MON_UOW
	}

	private CommonConstants() {
	}
}
