/*
 * Statistics levels that choose the mode word and menu label for InformixRunStatisticsAction.
 */
package com.ibm.datatools.database.statistics.informix.ui.actions;

public enum InformixStatisticsActionType {
	LOW,
	MEDIUM,
	HIGH;
}
