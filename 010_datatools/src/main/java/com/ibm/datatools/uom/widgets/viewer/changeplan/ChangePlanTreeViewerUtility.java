/*
 * Turns a change plan into the UserChangeTreeModel shown by the change detail tree, and maps tree
 * rows back to their risk, changed object or schema. Only an LUWChangePlan yields changes; any
 * other plan, or null, gives an empty list and so a null model. While building, the static
 * hasReviewRisk flag records whether any impacted risk is a warning. The flag is shared by all
 * callers and reset by each build, so it describes only the most recent build.
 */
package com.ibm.datatools.uom.widgets.viewer.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.util.Services;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ChangePlanTreeViewerUtility {

	public static String EMPTY_STRING = "";
	public static boolean hasReviewRisk = false;

	public static UserChangeTreeModel buildUserChangeTreeModel(
			ChangePlan changePlan) {

		List<UserChange> changes = new ArrayList<UserChange>();
		// Reset before the plan type is checked, so a null or non-LUW plan leaves the flag false
		// instead of keeping the last result.
		hasReviewRisk = false;
		if (changePlan != null) {
			if (changePlan instanceof LUWChangePlan) {
				LUWChangePlan changeplan = (LUWChangePlan) changePlan;
				changes = ((LUWChangePlan) changeplan).getAllChangeRisks();
				return buildUserChangeTreeModel(changes);
			}
		}
		return buildUserChangeTreeModel(changes);
	}

	private static UserChangeTreeModel buildUserChangeTreeModel(
			List<UserChange> changes) {
		UserChangeTreeModel userChangeTreeModel = null;
		// Null or empty input returns null rather than an empty model, so callers must cope with a
		// null tree input.
		if (changes != null && changes.size() > 0) {
			userChangeTreeModel = new UserChangeTreeModel();
			for (UserChange change : changes) {
				TargetUserChange targetChangeRisk = new TargetUserChange(change);
				List<ChangeRisk> list = change.getImpactChangeRisks();
				if (list != null && list.size() > 0) {
					// Only a non-empty list replaces the row's own empty list, so a change without
					// risks still has a non-null, empty list of children.
					targetChangeRisk.setImpactedChangeRisks(list);
					for (ChangeRisk risk : list) {
						if (risk.isWarn()) {
							hasReviewRisk = true;
							// This leaves only the inner loop, after the first warning is found.
							// The flag only goes from false to true here, so warnings under change
							// 1 and none under change 2 still leave it true.
							break;
						}

					}
				}
				userChangeTreeModel.addTargetUserChange(targetChangeRisk);
			}
		}
		return userChangeTreeModel;
	}
	
	/**
	 * if sqlObject is SQLObject, get schema of the SQLObject else return null
	 * 
	 * @param sqlObject
	 * @return
	 */
	public static SQLObject getSchemaBySQLObject(Object sqlObject) {
		if (sqlObject instanceof SQLObject) {
			// Both arguments are the empty string; the schema is then looked up through the
			// returned change-management services.
			Services services = Services.getChangeManagementServices(
					EMPTY_STRING, EMPTY_STRING);
			SQLObject objSschema = services
					.getSchemaFromObject((SQLObject) sqlObject);
			return objSschema;
		}

		return null;
	}

	/**
	 * Returns the own risk of a TargetUserChange's user change, or the element
	 * itself when it is a ChangeRisk
	 * 
	 * @param element
	 * @return ChangeRisk or null
	 */
	public static ChangeRisk getChangeRiskByObject(Object element) {
		ChangeRisk changeRisk = null;
		if (element instanceof TargetUserChange) {
			TargetUserChange change = (TargetUserChange) element;
			UserChange userChange = change.getUserChange();
			changeRisk = userChange.getOwnRisk();
		}

		// Tested after the TargetUserChange case, so when the element is a risk, the risk itself
		// is the result.
		if (element instanceof ChangeRisk) {
			changeRisk = (ChangeRisk) element;
		}
		return changeRisk;
	}

	/**
	 * Returns the changed object of a TargetUserChange or the object of a
	 * ChangeRisk
	 * 
	 * @param element
	 * @return SQLObject or null
	 */
	public static SQLObject getSQLObjectByObject(Object element) {
		SQLObject sqlObject = null;
		if (element instanceof TargetUserChange) {
			UserChange change = ((TargetUserChange) element).getUserChange();
			// Without a user change the result stays null.
			if (change != null)
				sqlObject = change.getChangedObject();
		}
		if (element instanceof ChangeRisk) {
			sqlObject = ((ChangeRisk) element).getObject();
		}
		return sqlObject;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of Acme Inc. 5724-X85 \ufffd Copyright Acme Inc. 2005, 2014. " +  //$NON-NLS-1$
	            "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or " +  //$NON-NLS-1$
	            "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";   //$NON-NLS-1$
	  } 
}
