package com.ibm.datatools.changeplan.exception;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.i18n.IAManager;

/**
 * Another plan is already open on the same database. It names the open plan and the database's
 * identifier.
 */
public class PlanAlreadyOpenException extends ChangePlanException {
	private static final long serialVersionUID = 1937216380093145921L;
	private final String openPlanName;
	private final String databaseIdentifier;

	public PlanAlreadyOpenException(String openPlanName, String databaseIdentifier) {
		super(IAManager.ChangePlan_PlanAlreadyOpen, openPlanName, databaseIdentifier);
		this.openPlanName = openPlanName;
		this.databaseIdentifier = databaseIdentifier;
	}

	public String getOpenPlanName() {
		return openPlanName;
	}

	public String getDatabaseIdentifier() {
		return databaseIdentifier;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
