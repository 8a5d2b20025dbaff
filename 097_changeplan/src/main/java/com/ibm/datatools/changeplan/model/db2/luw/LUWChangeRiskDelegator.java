package com.ibm.datatools.changeplan.model.db2.luw;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.changeplan.UserChange;

/**
 * Carries the risks the change factory finds for a plan's changes (data loss, dropped
 * dependents ...) over to the plan's user changes: each user change gets the risk of its own
 * change and the risks of the changes it impacts.
 */
public class LUWChangeRiskDelegator {

	/** The user change whose own before or after object is this very object, or null. */
	public UserChange findUserChangeByObject(SQLObject obj, List<UserChange> changes) {
		for (UserChange change : changes) {
			if (obj == change.getBeforeObject() || obj == change.getAfterObject())
				return change;
		}
		return null;
	}

	/** Risks loaded from a saved plan hold keys only; their objects are found in the source. */
	public void syncRiskCacheWithStorage(List<UserChange> changes, Database sourceDatabase) {
		for (UserChange change : changes) {
			resolve(change.getOwnRisk(), sourceDatabase);
			for (ChangeRisk risk : change.getImpactChangeRisks())
				resolve(risk, sourceDatabase);
		}
	}

	private static void resolve(ChangeRisk risk, Database database) {
		if (risk != null && risk.getObject() == null && risk.getObjKey() != null)
			risk.setObject(database);
	}

	/** Analyzes the changes and sets each user change's own and impact risks. */
	public void getAllChangeRisks(LUWDDLHelper ddlHelper, List<UserChange> userChanges, ChangeFactory changeFactory) {
		if (changeFactory == null)
			return;
		List<ChangeRisk> reviewed = reviewedRisks(userChanges);
		ddlHelper.analyzeUserChanges(userChanges);
		for (UserChange userChange : userChanges) {
			userChange.clearImpactChangeRisks();
			Change change = changeFactory.getChangeForObject(userChange.getEditSQLObject());
			if (change == null) {
				userChange.setOwnRisk(null);
				continue;
			}
			keepReview(change.getRisk(), reviewed);
			userChange.setOwnRisk(change.getRisk());
			for (Change impacted : change.getImpactedObjects()) {
				if (impacted != change && impacted.getRisk() != null) {
					keepReview(impacted.getRisk(), reviewed);
					userChange.addImpactChangeRisks(impacted.getRisk());
				}
			}
		}
	}

	/** The risks the user changes hold that the user has reviewed. */
	private static List<ChangeRisk> reviewedRisks(List<UserChange> userChanges) {
		List<ChangeRisk> reviewed = new ArrayList<ChangeRisk>();
		for (UserChange userChange : userChanges) {
			if (userChange.getOwnRisk() != null && userChange.getOwnRisk().isReviewed())
				reviewed.add(userChange.getOwnRisk());
			for (ChangeRisk risk : userChange.getImpactChangeRisks())
				if (risk.isReviewed())
					reviewed.add(risk);
		}
		return reviewed;
	}

	/** Analysis builds its risks anew: one equal to a reviewed risk stays reviewed. */
	private static void keepReview(ChangeRisk risk, List<ChangeRisk> reviewed) {
		for (ChangeRisk old : reviewed)
			if (risk != null && risk.equals(old))
				risk.setReviewed(true);
	}

	/** The analyzed changes whose risk the user has not yet reviewed. */
	public List<Change> getUnReviewedChangeRisks(LUWDDLHelper ddlHelper, List<UserChange> userChanges, ChangeFactory changeFactory) {
		List<Change> unreviewed = new ArrayList<Change>();
		if (changeFactory == null)
			return unreviewed;
		List<ChangeRisk> reviewed = reviewedRisks(userChanges);
		ddlHelper.analyzeUserChanges(userChanges);
		for (Change change : changeFactory.getChanges()) {
			ChangeRisk risk = change.getRisk();
			keepReview(risk, reviewed);
			if (risk != null && !risk.isReviewed())
				unreviewed.add(change);
		}
		return unreviewed;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
