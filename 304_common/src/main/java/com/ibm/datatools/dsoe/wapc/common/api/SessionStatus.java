package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * The state of a comparison session. The session tables keep it by ordinal, so the order stands.
 */
public enum SessionStatus {
	NOT_STARTED, ON_GOING, SUSPENDED, CANCELLED, FINISHED
}
