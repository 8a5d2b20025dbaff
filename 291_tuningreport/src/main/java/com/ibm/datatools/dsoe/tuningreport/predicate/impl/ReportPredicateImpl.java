/*
 * Builds one report predicate from either a z/OS explain Predicate, with its query block, plan and
 * table reference, or an LUW ExplainPredicate paired with the operator it is applied to. Each
 * generatePredicateInfo overload fills the shared fields: ID, filter factor, text, applied
 * operator, the JOIN/TBSCAN/IXSCAN flags and the evaluation stages. Stages are appended to the
 * existing list rather than replacing it, so calling a generate method twice on one instance
 * accumulates entries. printPredicate and tracePredicate render the same fields and dereference
 * appliedOperatorID, so they need a generate call or setAppliedOperatorID first.
 */
package com.ibm.datatools.dsoe.tuningreport.predicate.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.OperatorID;
import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;
import com.ibm.datatools.dsoe.tuningreport.predicate.ReportPredicate;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Class is the implementation of {@link ReportPredicate}.
 * 
 * 
 * @see ReportPredicate
 */
public class ReportPredicateImpl implements ReportPredicate {
	private static final String className = ReportPredicateImpl.class.getName();

	/**
	 * Starts with -5 in every part, so concatPredicateID prints only the bare predicate number
	 * until a query block is set.
	 */
	private PredicateID predicateID = new PredicateID();

	private String predicateText;

	private String filterFactor;

	private OperatorID appliedOperatorID;

	private String appliedOpertorType;

	/**
	 * Returned directly by getEvaluationStages, and both generate methods append through that
	 * getter, so a list passed to setEvaluationStages receives later stages.
	 */
	private List<String> howApplied = new ArrayList<String>();// predicate evaluation stage

	private boolean appliedAtJOIN;

	private boolean appliedAtIXSCAN = false;

	private boolean appliedAtTBSCAN;

	public ReportPredicateImpl() {
		appliedAtJOIN = false;
		appliedAtTBSCAN = false;
	}

	public void generatePredicateInfo(Predicate expPrd) {
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "generatPredicateInfo", "zOS");
		}
		//predicate id
		this.getPredicateID().setID(expPrd.getNo());
		// On z/OS the ID is composite: predicate 4 in query block 2 of plan 1 renders as "2:1:4".
		this.getPredicateID().setQueryBlockID(expPrd.getQblock().getNo());
		this.getPredicateID().setQueryPlanID(expPrd.getPlan().getNo());

		//filter factor
		this.setFilterFactor(Double.toString(expPrd.getFilterFactor()));

		//predicate text
		this.setPredicateText(expPrd.getText());

		//appliedOperatorID
		OperatorID opID = new OperatorID(-5, expPrd.getQblock().getNo(), expPrd.getPlan()
		        .getNo());
		// The operator number is the -5 placeholder, so the z/OS predicate is tied only to its
		// query block and plan, and its type is fixed to INAPPL.
		this.setAppliedOperatorID(opID);

		//APPL OPERATOR TYPE
		this.setAppliedOpertorType("INAPPL");

		Plan appliedAtPlan = expPrd.getPlan();
		// With no table reference, neither the JOIN nor the TBSCAN flag is set here.
		TableRef tableReferenced = appliedAtPlan.getTableRef();

		//Applied at JOIN
		if (tableReferenced != null) {
			AccessType accessType = appliedAtPlan.getTableRef().getAccessType();
			// Join takes precedence: a join or after-join predicate is never also flagged TBSCAN,
			// even under a table space scan.
			if (expPrd.getJoin() || expPrd.getAfterJoin())
				this.appliedAtJOIN = true;
			else if (accessType.equals(AccessType.TABLE_SPACE_SCAN))
				appliedAtTBSCAN = true;
		}

		//	Applied at IXSCAN 
		boolean indexOnly = false;
		// indexOnly stays false when there is no table reference or no index access.
		if (appliedAtPlan.getTableRef() != null && appliedAtPlan.getTableRef().getIndexAccess() != null) {
			indexOnly = appliedAtPlan.getTableRef().getIndexAccess().getIndexOnly();
		}

		//Predicate evaluation stage(Matching, Screening, stage1, stage2)
		List<String> evalStageList = this.getEvaluationStages();
		PredicateStage[] appliedStages = expPrd.getStage();
		for (int i = 0; i < appliedStages.length; i++) {
			PredicateStage howApplied = appliedStages[i];
			evalStageList.add(howApplied.toString());
			//if predicate is not applied at index scan, but the predicate stage says it is an index prediate, 
			//then we mark the predicate as an index predicate.
			if (!appliedAtIXSCAN) {
				// A matching or screening stage marks the predicate as an index predicate whatever
				// the access path.
				if (howApplied.equals(PredicateStage.MATCHING) || howApplied.equals(PredicateStage.SCREENING))
					appliedAtIXSCAN = true;
			}
			//For index-only scan, stage2 preds are index predicates.
			if (indexOnly) {
				// Stage 2 counts as index evaluation only when the access is index-only; otherwise
				// it adds a stage without setting the flag.
				if (howApplied.equals(PredicateStage.STAGE2)) {
					appliedAtIXSCAN = true;
				}
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "generatPredicateInfo", "zOS");
		}
	}

	public void generatePredicateInfo(ExplainPredicate expPrd, ExplainOperator expOpr) {
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "generatPredicateInfo", "LUW");
		}

		//1.predicate id
		this.getPredicateID().setID(expPrd.getID());
		// LUW has no query block or plan here, so the -5 block makes concatPredicateID print just
		// the number, for example "7".
		this.getPredicateID().setQueryBlockID(-5);
		this.getPredicateID().setQueryPlanID(-5);

		//2.filter factor, accept 6 digits after decimal point.
		double ffactor = expPrd.getFilterFactor();
		// The double is turned into a string and then limited to six decimal places by
		// ReportUtils; the z/OS path keeps the raw Double.toString text.
		String ff = ReportUtils.decValueOf(new Double(ffactor).toString(), 6);
		this.setFilterFactor(ff);

		//3.predicate text
		this.setPredicateText(expPrd.getText());

		//4.applied operator
		OperatorID opID = new OperatorID(expOpr.getID(), -5, -5);
		// Carries the LUW operator number with -5 for block and plan, the reverse of the z/OS
		// layout.
		this.setAppliedOperatorID(opID);

		//5.appl operator type
		this.setAppliedOpertorType(expOpr.getType().toString());

		//6.applied at TBSCAN
		if (expOpr.getType().equals(OperatorType.TBSCAN)) {
			// The chain is exclusive: at most one flag is set, TBSCAN is tested first, and an
			// operator that is no scan or join sets none.
			this.appliedAtTBSCAN = true;
		}
		//7.applied at IXSCAN 
		else if (expOpr.getType().equals(OperatorType.IXSCAN) || expOpr.getType().equals(OperatorType.XISCAN)) {
			this.appliedAtIXSCAN = true;
		} else if (ExplainHelper.isJoin(expOpr)) {
			this.appliedAtJOIN = true;
		}

		//8.predicate evaluation stage(index search, index filter, table filter)
		List<String> evalStageList = this.getEvaluationStages();
		// Only the applied types recorded for this operator are read, so the same predicate can
		// give different stages under different operators.
		AppliedType[] applTypes = expPrd.getHowApplieds(expOpr.getID());
		for (int i = 0; i < applTypes.length; i++) {
			evalStageList.add(applTypes[i].toString());
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "generatPredicateInfo", "LUW");
		}
	}

	public void printPredicate(String inden) {
		System.out.println(inden + "Predicate ID : " + predicateID.concatPredicateID());
		System.out.println(inden + "Text : " + predicateText);
		System.out.println(inden + "Filter Factor : " + filterFactor);
		System.out.println(inden + "Applied at JOIN : " + appliedAtJOIN);
		System.out.println(inden + "Applied at TABLE SCAN : " + appliedAtTBSCAN);
		System.out.println(inden + "Applied at INDEX SCAN : " + appliedAtIXSCAN);
		System.out.println(inden + "Applied to operator : " + appliedOperatorID.concatOperatorID());
		System.out.println(inden + "Applied to operator type : " + appliedOpertorType);
		System.out.print(inden + "Predicate applied as : ");
		String appliedStages = "";
		// Stages are joined with ", ", so [A, B] prints "A, B"; an empty list leaves the line
		// blank after the label.
		for (int i = 0; i < howApplied.size(); i++) {
			if (i > 0)
				appliedStages += ", ";
			appliedStages += howApplied.get(i);
		}
		System.out.println(appliedStages);
	}

	public String tracePredicate(String inden) {
		StringBuffer buf = new StringBuffer();
		// Each field begins with CRLF, so the text starts with a line break and has none at the
		// end.
		buf.append("\r\n" + inden + "Predicate ID : " + predicateID.concatPredicateID());
		buf.append("\r\n" + inden + "Text : " + predicateText);
		buf.append("\r\n" + inden + "Filter Factor : " + filterFactor);
		buf.append("\r\n" + inden + "Applied at JOIN : " + appliedAtJOIN);
		buf.append("\r\n" + inden + "Applied at TABLE SCAN : " + appliedAtTBSCAN);
		buf.append("\r\n" + inden + "Applied at INDEX SCAN : " + appliedAtIXSCAN);
		buf.append("\r\n" + inden + "Applied to operator : " + appliedOperatorID.concatOperatorID());
		buf.append("\r\n" + inden + "Applied to operator type : " + appliedOpertorType);
		buf.append("\r\n" + inden + "Predicate applied as : ");
		String appliedStages = "";
		for (int i = 0; i < howApplied.size(); i++) {
			if (i > 0)
				appliedStages += ", ";
			appliedStages += howApplied.get(i);
		}
		buf.append(appliedStages);
		return buf.toString();
	}

	public OperatorID getAppliedOperatorID() {
		return appliedOperatorID;
	}

	/**
	 * Returns the live list, not a copy; changes by callers show up in printing and tracing.
	 */
	public List<String> getEvaluationStages() {
		return howApplied;
	}

	public String getFilterFactor() {
		return filterFactor;
	}

	public PredicateID getPredicateID() {
		return predicateID;
	}

	public String getPredicateText() {
		return predicateText;
	}

	public String getAppliedOperatorType() {
		return appliedOpertorType;
	}

	public void setPredicateID(PredicateID predicateID) {
		this.predicateID = predicateID;
	}

	public void setPredicateText(String predicateText) {
		this.predicateText = predicateText;
	}

	public void setFilterFactor(String filterFactor) {
		this.filterFactor = filterFactor;
	}

	public void setAppliedOperatorID(OperatorID opID) {
		this.appliedOperatorID = opID;
	}

	public void setEvaluationStages(List<String> evaluationStages) {
		this.howApplied = evaluationStages;
	}

	public void setAppliedOpertorType(String appliedOpertorType) {
		this.appliedOpertorType = appliedOpertorType;
	}

	/**
	 * The primitive flag is auto-boxed, so this never returns null.
	 */
	public Boolean isAppliedAtIndexScan() {
		return appliedAtIXSCAN;
	}

	public Boolean isAppliedAtJOIN() {
		return appliedAtJOIN;
	}

	public Boolean isAppliedAtTableScan() {
		return appliedAtTBSCAN;
	}

}
