/*
 * Five lock scopes, each holding a Messages text captured once when the enum initializes and
 * returned unchanged by toNlsString.
 */
package com.ibm.datatools.aqt.isaomodel2;

public enum TTableLoadLockMode {
	TABLESET(Messages.TTableLoadLockMode_All_Tables),
	TABLE(Messages.TTableLoadLockMode_Current_Table),
	PARTITIONS(Messages.TTableLoadLockMode_Current_Partitions),
	ROW(Messages.TTableLoadLockMode_Current_Row),
	NONE(Messages.TTableLoadLockMode_None);

	private final String mNlsString;

	private TTableLoadLockMode(final String nlsString) {
		mNlsString = nlsString;
	}

	public String toNlsString() {
		return mNlsString;
	}
}
