/*
 * Records one user change as its action, the primary keys before and after the change, a
 * java.sql.Date timestamp and the list of risks the change affects. Every value except the risk
 * list is fixed at construction.
 */
package com.ibm.datatools.changeplan.model;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * A class to hold different aspects of a user change based on PKey
 * 
 *
 */
public class UserChangePKeys {
	private final UserChangeAction action;
	private final Date updatedTimestamp;
	private final PKey beforePKey, afterPKey;
	/**
	 * Starts empty rather than null. getImpactedRisks hands out this same list, so callers can add
	 * to it in place, and setImpactedRisks replaces it outright.
	 */
	private List<ChangeRisk> impactedRisks = new ArrayList<>();
	
	public UserChangePKeys(UserChangeAction action, PKey before, PKey after, Date updateTimestamp) {
		this.action = action;
		this.beforePKey = before;
		this.afterPKey = after;
		this.updatedTimestamp = updateTimestamp;
	}

	public UserChangeAction getAction() {
		return action;
	}
	
	public Date getUpdatedTimestamp() {
		return updatedTimestamp;
	}
	
	public PKey getBeforePKey() {
		return beforePKey;
	}
	
	public PKey getAfterPKey() {
		return afterPKey;
	}
	
	public List<ChangeRisk> getImpactedRisks() {
		return impactedRisks;
	}
	
	public void setImpactedRisks(List<ChangeRisk> impactedRisks) {
		this.impactedRisks = impactedRisks;
	}
	
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

}
