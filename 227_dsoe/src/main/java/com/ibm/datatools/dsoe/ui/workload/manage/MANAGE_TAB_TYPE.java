/*
 * Enumerates three manage tab kinds: statement, task and history.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

public enum MANAGE_TAB_TYPE {
	STATEMENT, TASK, HISTORY
}
