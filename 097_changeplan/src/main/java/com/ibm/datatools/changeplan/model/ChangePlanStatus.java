/*
 * Lifecycle state of a change plan: either still pending or already deployed.
 */
package com.ibm.datatools.changeplan.model;

public enum ChangePlanStatus {
	PENDING, DEPLOYED
}
