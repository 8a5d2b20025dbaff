/*
 * Two plain property holders, filled in by whoever builds the comparison and read by the views.
 * Detail carries the workload names, the change flags, the statement counts, the statement list
 * and the version group, plus two ExplainInformationDetail objects for the old and new explain
 * versions. ExplainInformationDetail extends ExplainInformation with cost, processing figures and
 * a statement count, and keeps the Detail given to it. Whether it is the source is worked out only
 * by identity against that Detail's old information, so an instance should be set as old or new
 * information on the same Detail it was built with.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.model;

import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;

import java.util.List;

/**
 * The result of comparing two explain versions of a workload: the workloads, whether access plans
 * changed or the cost rose, the statement counts (matched, added, removed, improved, regressed), the
 * two explain versions with their costs and the compared statements.
 */
public class Detail {

	private String workloadName;

	private String targetWorkloadName;

	private int matchedSQLCount;

	private boolean accessPlanChanged;

	private boolean costIncreased;

	/**
	 * Read through getAddedSQLCount but written through setAddSQLCount; the two names differ.
	 */
	private int addSQLCount;

	private int removedSQLCount;

	private int improvedCount;

	private int regressedCount;

	private boolean hasExpansionReason;

	private ExplainInformationDetail oldExplainInformation;

	private ExplainInformationDetail newExplainInformation;

	/**
	 * Held by the reference passed to the setter, so later changes to the caller's list show here.
	 */
	private List<StatementInformation> statementList;

	/**
	 * An explain version of the comparison with its total cost and processing figures and the number
	 * of statements it explained.
	 */
	public class ExplainInformationDetail extends ExplainInformation {

		/**
		 * Passed in explicitly and used by isSource. It is a separate reference from the enclosing
		 * instance, so the two can differ.
		 */
		private final Detail parent;

		/**
		 * Starts false and is set apart from totalCost, which reads 0.0 whether or not a cost was
		 * ever set.
		 */
		private boolean hasTotalCost;

		private double totalCost;

		private long procms;

		private long procsu;

		private int sqlCount;

		public ExplainInformationDetail(Detail parent) {
			this.parent = parent;
		}

		public Detail getParent() {
			return parent;
		}

		/** whether this is the comparison's earlier (source) explain version */
		public boolean isSource() {
			// This is an identity test: it is false when no old information is set, when this is
			// the new information, and for an equal-looking copy. It is true only for the very
			// object stored through setOldExplainInformation.
			return parent.getOldExplainInformation() == this;
		}

		public boolean isHasTotalCost() {
			return hasTotalCost;
		}

		public void setHasTotalCost(boolean hasTotalCost) {
			this.hasTotalCost = hasTotalCost;
		}

		public double getTotalCost() {
			return totalCost;
		}

		public void setTotalCost(double totalCost) {
			this.totalCost = totalCost;
		}

		public long getProcms() {
			return procms;
		}

		public void setProcms(long procms) {
			this.procms = procms;
		}

		public void setProcsu(long procsu) {
			this.procsu = procsu;
		}

		public int getSqlCount() {
			return sqlCount;
		}

		public void setSqlCount(int sqlCount) {
			this.sqlCount = sqlCount;
		}
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName;
	}

	public String getTargetWorkloadName() {
		return targetWorkloadName;
	}

	public void setTargetWorkloadName(String targetWorkloadName) {
		this.targetWorkloadName = targetWorkloadName;
	}

	public int getMatchedSQLCount() {
		return matchedSQLCount;
	}

	public void setMatchedSQLCount(int matchedSQLCount) {
		this.matchedSQLCount = matchedSQLCount;
	}

	public boolean isAccessPlanChanged() {
		return accessPlanChanged;
	}

	public void setAccessPlanChanged(boolean accessPlanChanged) {
		this.accessPlanChanged = accessPlanChanged;
	}

	public void setCostIncreased(boolean costIncreased) {
		this.costIncreased = costIncreased;
	}

	public int getAddedSQLCount() {
		return addSQLCount;
	}

	public void setAddSQLCount(int addSQLCount) {
		this.addSQLCount = addSQLCount;
	}

	public int getRemovedSQLCount() {
		return removedSQLCount;
	}

	public void setRemovedSQLCount(int removedSQLCount) {
		this.removedSQLCount = removedSQLCount;
	}

	public int getImprovedCount() {
		return improvedCount;
	}

	public void setImprovedCount(int improvedCount) {
		this.improvedCount = improvedCount;
	}

	public int getRegressedCount() {
		return regressedCount;
	}

	public void setRegressedCount(int regressedCount) {
		this.regressedCount = regressedCount;
	}

	public boolean isHasExpansionReason() {
		return hasExpansionReason;
	}

	public void setHasExpansionReason(boolean hasExpansionReason) {
		this.hasExpansionReason = hasExpansionReason;
	}

	public ExplainInformationDetail getOldExplainInformation() {
		return oldExplainInformation;
	}

	public void setOldExplainInformation(ExplainInformationDetail oldExplainInformation) {
		this.oldExplainInformation = oldExplainInformation;
	}

	public ExplainInformationDetail getNewExplainInformation() {
		return newExplainInformation;
	}

	public void setNewExplainInformation(ExplainInformationDetail newExplainInformation) {
		this.newExplainInformation = newExplainInformation;
	}

	public List<StatementInformation> getStatementList() {
		return statementList;
	}

	public void setStatementList(List<StatementInformation> statementList) {
		this.statementList = statementList;
	}

	private com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup versionGroup;

	public com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup getVersionGroup() {
		return versionGroup;
	}

	public void setVersionGroup(com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup versionGroup) {
		this.versionGroup = versionGroup;
	}
}
