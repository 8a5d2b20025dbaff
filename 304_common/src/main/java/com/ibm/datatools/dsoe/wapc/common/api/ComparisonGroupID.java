package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * The side of a comparison: the source (before) or the target (after).
 */
public enum ComparisonGroupID {
	SOURCE, TARGET
}
