package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * The priority of an advisor's recommendation or warning, as the advisor tabs sort and mark it:
 * high, medium, low, or maintenance (statistics upkeep with no warning of its own).
 */
public enum PriorityType {
	HIGH, MEDIUM, LOW, MAINTENANCE;
}
