/*
 * Wraps one UserChange as a tree row, together with the ChangeRisk rows it impacts, which the
 * content provider returns as its children. The list starts empty and may be replaced as a whole
 * by the setter.
 */
package com.ibm.datatools.uom.widgets.viewer.changeplan;

import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.changeplan.UserChange;

import java.util.ArrayList;
import java.util.List;

public class TargetUserChange {
	private UserChange userChange;

	/**
	 * The setter stores the caller's list reference, so later calls to addImpactedChangeRisk
	 * append to that same list.
	 */
	List<ChangeRisk> impactedChangeRisks;

	public TargetUserChange(UserChange userChange) {
		this.userChange = userChange;
		this.impactedChangeRisks = new ArrayList<ChangeRisk>();
	}

	public List<ChangeRisk> getImpactedChangeRisks() {
		return impactedChangeRisks;
	}

	public void setImpactedChangeRisks(List<ChangeRisk> impactedChangeRisks) {
		this.impactedChangeRisks = impactedChangeRisks;
	}

	public void addImpactedChangeRisk(ChangeRisk impactedChangeRisk) {
		// Recreates the list if the setter was given null, so adding still works.
		if (impactedChangeRisks == null)
			impactedChangeRisks = new ArrayList<ChangeRisk>();
		impactedChangeRisks.add(impactedChangeRisk);
	}

	public UserChange getUserChange() {
		return userChange;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of Acme Inc. 5724-X85 \ufffd Copyright Acme Inc. 2005, 2014. " +  //$NON-NLS-1$
	            "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or " +  //$NON-NLS-1$
	            "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";   //$NON-NLS-1$
	  } 
}
