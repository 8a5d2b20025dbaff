package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * What every recommendation holds besides the index: its DDL, reasons and estimated benefit.
 */
public abstract class AbstractRcommendatation extends AbstractIndex implements CommonRecommendation {
	private String ddl;

	private Collection<WIAIndexRecommendReason> reasons = new LinkedHashSet<WIAIndexRecommendReason>();

	private boolean usedInPlan;

	private Object processInfo;

	private double cpuCostSaving;

	private double performanceImprovement;

	public void set(AbstractIndex ix) {
		super.set(ix);
		if (ix instanceof AbstractRcommendatation) {
			AbstractRcommendatation rix = (AbstractRcommendatation) ix;
			this.ddl = rix.ddl;
			this.reasons = new LinkedHashSet<WIAIndexRecommendReason>(rix.reasons);
			this.usedInPlan = rix.usedInPlan;
			this.processInfo = rix.processInfo;
			this.cpuCostSaving = rix.cpuCostSaving;
			this.performanceImprovement = rix.performanceImprovement;
		}
	}

	public String getDDL() {
		return ddl;
	}

	public void setDDL(String ddl) {
		this.ddl = ddl;
	}

	public Collection<WIAIndexRecommendReason> getReasons() {
		return reasons;
	}

	public boolean isUsedInPlan() {
		return usedInPlan;
	}

	public void setUsedInPlan(boolean usedInPlan) {
		this.usedInPlan = usedInPlan;
	}

	/**
	 * The estimated saving of the statements the index serves: each statement's cost before less
	 * its cost after, times its frequency (at least once).
	 */
	public double getBenefit() {
		double benefit = 0;
		for (WIAStatement stmt : getRelevantQuery()) {
			int weight = stmt.getFrequency() < 1 ? 1 : stmt.getFrequency();
			benefit += weight * (stmt.getOriginalEstimatedCost() - stmt.getFinalEstimatedCost());
		}
		return benefit;
	}

	/** What the step that made the recommendation keeps with it (the candidate's index ID). */
	public Object getProcessInfo() {
		return processInfo;
	}

	public void setProcessInfo(Object processInfo) {
		this.processInfo = processInfo;
	}

	public double getCPUCostSaving() {
		return cpuCostSaving;
	}

	public void setCPUCostSaving(double cpuCostSaving) {
		this.cpuCostSaving = cpuCostSaving;
	}

	public double getPerformanceImprovement() {
		return performanceImprovement;
	}

	public void setPerformanceImprovement(double performanceImprovement) {
		this.performanceImprovement = performanceImprovement;
	}

	/**
	 * Only a recommended index can be (WIARecommendedIndexImpl keeps what its run said); a modified,
	 * dropped or discarded index is not one to create.
	 */
	public boolean isRecommend() {
		return false;
	}
}
