package com.ibm.datatools.dsoe.wapc.common.api.pkg;

/**
 * The kind of a package comparison pre filter, kept by name in its filter's description.
 */
public enum PreFilterType {
	PRE_FILTER_TYPE_1, PRE_FILTER_TYPE_2, PRE_FILTER_UNDEFINED
}
