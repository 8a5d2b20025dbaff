package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * The kind of a post filter, kept by name in its filter's description.
 */
public enum PostFilterType {
	UN_DEFINED
}
