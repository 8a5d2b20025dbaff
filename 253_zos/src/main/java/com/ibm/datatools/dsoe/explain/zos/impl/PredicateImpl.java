/*
 * Holds one predicate row of explain data, filled by loadData from a result set whose P-prefixed
 * columns describe the predicate and whose F-prefixed columns give its stage, plan number and
 * evaluation order. Package-level setters later link the predicate to its query block and compound
 * parent, and getPlan looks the plan up in that query block, so setQblock must run before getPlan
 * is called with a positive plan number. When the clause code cannot be mapped, one shared warning
 * is recorded on the ExplainInfoImpl. dispose drops the held references and lists.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class PredicateImpl extends ExplainTableElement implements
		Predicate {

	private static final String className = PredicateImpl.class.getName();

	private int predno;

	private PredicateType type;

	private String typeString;

	private double filter_factor;

	private boolean boolean_term;

	private String text;

	private QueryBlockImpl qblock;

	/**
	 * Compound predicate that contains this one; set through setParent, while parentPredNo keeps
	 * the number read from PPARENT_PNO.
	 */
	protected CompoundPredicateImpl parent;

	protected int parentPredNo;

	protected PredicateClause clause;

	/**
	 * Stages collected for this predicate; loadData appends one per call and addStage appends only
	 * new values.
	 */
	private ArrayList stageArray = new ArrayList();

	/**
	 * Plan number from FPLANNO; zero or less makes getPlan return null without a lookup.
	 */
	protected int planNo;

	protected int orderNo;

	private boolean join;

	private boolean afterJoin;

	private boolean duringJoin;

	private boolean added_pred;

	private boolean isLocalized;

	private boolean redundant_pred;

	private boolean direct_access;

	private boolean key_field;

	private boolean marker;

	private boolean negation;

	private boolean isSargable;

	private String[] literals;

	private boolean isJoin; // join predicate

	protected boolean loadData(ResultSet data, ExplainInfoImpl epInfo)
			throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		// Only "Y" counts as true; any other trimmed value gives false, and the same rule holds
		// for the other Y/N columns below.
		this.boolean_term = data.getString("PBOOLEAN_TERM").trim().equals("Y");
		// A null filter factor column is read as 0.0 rather than failing the parse.
		this.filter_factor = Double.parseDouble(data
				.getString("PFILTER_FACTOR") != null ? data
				.getString("PFILTER_FACTOR") : "0.0");

		this.predno = data.getInt("PPREDNO");

		try {
			this.text = XMLUtil.translateBlank(data.getString("PTEXT"));
		} catch (SQLException e) {
			// When the driver reports that the predicate text cannot be read, a placeholder text
			// is stored so the load goes on; any other SQL error is rethrown.
			if (e.getErrorCode() == -4220) {// predicate text could not be read
				this.text = ExplainUtil.unAvailablePredText;
			} else
				throw e;
		}

		this.type = PredicateType.getType(data.getString("PTYPE"));
		// Keeps the trimmed raw code next to the mapped enum, so callers still see a type code
		// that PredicateType may not map.
		this.typeString = data.getString("PTYPE").trim();
		this.parentPredNo = data.getInt("PPARENT_PNO");

		try {
			this.clause = PredicateClause.getType(data.getString("PCLAUSE"));
			// An unmapped clause falls back to WHERE, and the warning is added only if no message
			// with the same resource ID and both tokens is already present, so many such
			// predicates yield a single warning.
			if (this.clause == null) {
				List warnings = epInfo.getWarnings();
				boolean contained = false;
				if (null != warnings) {
					for (int i = 0; i < warnings.size(); i++) {
						Object warning = warnings.get(i);
						if (warning instanceof OSCMessage) {
							if ((((OSCMessage) warning).getResourceID()
									.equals("03010203"))
									&& (((OSCMessage) warning).getToken()[0]
											.equals("CLAUSE"))
									&& (((OSCMessage) warning).getToken()[1]
											.equals("DSN_PREDICAT_TABLE"))) {
								contained = true;
								break;
							}
						}
					}
				}
				if (!contained) {
					String[] tokens = { "CLAUSE", "DSN_PREDICAT_TABLE" };
					OSCMessage msg = new OSCMessage(
							"03010203", tokens);
					epInfo.addWarnings(msg);
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								msg.toString());
					}
				}
				this.clause = PredicateClause.WHERE; // use where clause instead
			}
		} catch (SQLException e) {
			// A failure reading the clause column also falls back to WHERE, but adds no warning.
			this.clause = PredicateClause.WHERE;
		}

		PredicateStage stage = PredicateStage.getType(data
				.getString("FSTAGE"));
		if (stageArray == null) {
			stageArray = new ArrayList();
		}
		// Added without a duplicate check, so repeated loads can add the same stage again.
		stageArray.add(stage);

		this.planNo = data.getInt("FPLANNO");
		this.orderNo = data.getInt("FORDERNO");

		// "Y" marks an added predicate and "R" a localized one; a single value sets at most one of
		// the two flags.
		String tStr = data.getString("PADDED_PRED").trim();
		this.added_pred = tStr.equals("Y");
		this.isLocalized = tStr.equals("R");

		// "A" sets afterJoin and "D" sets duringJoin, both read from the same column.
		this.afterJoin = data.getString("PAFTER_JOIN").trim().equals("A");
		this.direct_access = data.getString("PDIRECT_ACCESS").trim().equals(
				"Y");
		this.duringJoin = data.getString("PAFTER_JOIN").trim().equals("D");

		this.join = data.getString("PJOIN").trim().equals("Y");
		this.key_field = data.getString("PKEYFIELD").trim().equals("Y");

		tStr = data.getString("PLITERALS");
		// A null or blank value keeps the current array; otherwise the text is split on commas, so
		// "5,'X'" gives two literals.
		this.literals = (tStr != null && tStr.trim().length() > 0) ? tStr
				.split(",") : literals;
		this.marker = data.getString("PMARKER").trim().equals("Y");
		this.negation = data.getString("PNEGATION").trim().equals("Y");
		this.redundant_pred = data.getString("PREDUNDANT_PRED").trim().equals(
				"Y");
		this.isSargable = data.getString("PSEARCHARG").trim().equals("Y");

		return true;

	}

	public int getNo() {

		return predno;
	}

	public PredicateType getType() {

		return this.type;
	}

	public String getTypeString() {

		return this.typeString;
	}

	public double getFilterFactor() {

		return this.filter_factor;
	}

	public boolean getBooleanTerm() {

		return this.boolean_term;
	}

	public Predicate getParent() {

		return this.parent;
	}

	public String getText() {

		return this.text;
	}

	public QueryBlock getQblock() {

		return this.qblock;
	}

	/**
	 * Returns a fresh array, which is empty after dispose.
	 */
	public PredicateStage[] getStage() {
		if (stageArray != null) {
			return (PredicateStage[]) stageArray
					.toArray(new PredicateStage[stageArray.size()]);
		}
		return new PredicateStage[0];
	}

	public Plan getPlan() {
		Plan retValue = null;
		if (planNo <= 0)
			return null;
		// Linear scan over the query block's plans; returns null if no plan number matches.
		PlanIterator iter = qblock.getPlans().iterator();

		while (iter.hasNext()) {
			Plan plan = (Plan) iter.next();
			if (plan.getNo() == this.planNo) {
				retValue = plan;
				break;
			}
		}

		return retValue;
	}

	public int getEvalOrder() {

		return this.orderNo;
	}

	public PredicateClause getClause() {

		return this.clause;
	}

	public boolean getJoin() {

		return this.join;
	}

	public boolean isJoin() {
		return isJoin;
	}

	public boolean getAfterJoin() {

		return this.afterJoin;
	}

	public boolean getDuringJoin() {

		return this.duringJoin;
	}

	public boolean getAdded() {

		return this.added_pred;
	}

	public boolean getRedundant() {

		return this.redundant_pred;
	}

	public boolean getDirectAccess() {

		return this.direct_access;
	}

	public boolean getIndexed() {

		return this.key_field;
	}

	public boolean getMarker() {

		return this.marker;
	}

	public boolean getNegation() {

		return this.negation;
	}

	public String[] getLiterals() {

		return this.literals;
	}

	public boolean isLocalized() {
		return isLocalized;
	}

	public boolean isSargable() {

		return this.isSargable;
	}

	void setParent(CompoundPredicateImpl parent) {
		this.parent = parent;
	}

	void setQblock(QueryBlockImpl qblock) {
		this.qblock = qblock;
	}

	int getPredno() {
		return predno;
	}

	int getParentPredNo() {
		return parentPredNo;
	}

	int getPlanNo() {
		return planNo;
	}

	/**
	 * Only drops references; addStage recreates the stage list if it is called afterwards.
	 */
	void dispose() {

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.traceOnly(className, "dispose()", "Disposing current object");

		if (literals != null) {
			for (int i = 0; i < literals.length; i++)
				this.literals[i] = null;

			this.literals = null;
		}

		this.parent = null;
		this.qblock = null;
		this.type = null;
		if (this.stageArray != null) {
			stageArray.clear();
			stageArray = null;
		}
		this.text = null;
		this.clause = null;

	}

	void setType(PredicateType type) {
		this.type = type;
	}

	/**
	 * A null clause becomes WHERE, the same default loadData uses.
	 */
	void setClause(PredicateClause clause) {

		if (clause == null) {
			this.clause = PredicateClause.WHERE;
		} else
			this.clause = clause;
	}

	void addStage(PredicateStage pStage) {
		if (stageArray == null) {
			stageArray = new ArrayList();
		}
		// Skips stages already present, keeping each stage once.
		if (!stageArray.contains(pStage))
			stageArray.add(pStage);
	}

}
