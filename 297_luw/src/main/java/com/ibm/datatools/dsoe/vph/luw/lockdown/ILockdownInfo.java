package com.ibm.datatools.dsoe.vph.luw.lockdown;

import java.util.List;

/**
 * What plan lockdown on DB2 for LUW gave for a group of statements, as produced by
 * LUWPlanLockdownHandler.generateLockdownInfo(): one hint (optimization profile) keeping the plans
 * of all of them.
 */
public interface ILockdownInfo {

	/** the SET_PLAN_HINT call that deploys the group's hint, or the script error text when it failed */
	public String getHintScript();

	/**
	 * @param index 0 based index of the statement in the SQLIterator
	 * @return the warnings met while turning that statement's plan into hint rules
	 */
	public List<WarningMessage> getWarningMessages(int index);

	/** whether the hint could not be deployed, so that its script is the error text */
	public boolean isErrorHint();
}
