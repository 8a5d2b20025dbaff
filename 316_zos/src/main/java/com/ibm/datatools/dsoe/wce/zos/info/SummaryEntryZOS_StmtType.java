package com.ibm.datatools.dsoe.wce.zos.info;

/**
 * A statement type's summary row, which also counts the statements of that type with host
 * variables.
 */
public class SummaryEntryZOS_StmtType extends SummaryEntryZOS {

	private int count_withVars;

	public SummaryEntryZOS_StmtType(int entryID, String summaryType) {
		super(entryID, summaryType);
	}

	void addWithVars() {
		count_withVars++;
	}

	public int getCount_withVars() {
		return count_withVars;
	}
}
