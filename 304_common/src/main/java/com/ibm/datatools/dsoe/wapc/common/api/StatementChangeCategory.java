package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * How a statement changed between the two compared sides: added, removed, its text changed, or
 * unchanged.
 */
public enum StatementChangeCategory {
	NO_CHANGE, ADD, REMOVE, TEXT_CHANGE
}
