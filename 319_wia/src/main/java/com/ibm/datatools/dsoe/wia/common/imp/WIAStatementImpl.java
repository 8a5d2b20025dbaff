/*
 * Holds one workload statement as plain fields: its text, source package identifiers, frequency,
 * accumulated run times, and estimated costs before and after the recommendation. Two values are
 * derived on each call rather than stored: average CPU time per execution and the percentage of
 * cost saved. The referenced tables and the indexes that change the plan are kept in
 * insertion-ordered sets. These sets are returned live, so callers add to them directly, and set
 * merges another statement's data into this one.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A statement of the analyzed workload: where it comes from, its costs before and after the
 * recommendation, the tables it references and the indexes that change its plan.
 */
public class WIAStatementImpl implements WIAStatement {
	private int instanceID;

	private String text;

	private String qualifier;

	private int frequency;

	private double accumulatedElapsedTime;

	private double accumulatedCPUTime;

	private double originalEstimatedCost;

	private double finalEstimatedCost;

	private double originalCPUCost;

	private double finalCPUCost;

	private String collid;

	private String packageName;

	private String secNo;

	/**
	 * Kept as Object, so its type is whatever the caller passes in.
	 */
	private Object statementNo;

	private Collection<WIATableImpl> refTables = new LinkedHashSet<WIATableImpl>();

	private Collection<CommonIndex> recommendedIndexes = new LinkedHashSet<CommonIndex>();

	/** Copies what the other statement holds into this one. */
	public void set(WIAStatementImpl stmt) {
		this.instanceID = stmt.instanceID;
		this.text = stmt.text;
		this.qualifier = stmt.qualifier;
		this.frequency = stmt.frequency;
		this.accumulatedElapsedTime = stmt.accumulatedElapsedTime;
		this.accumulatedCPUTime = stmt.accumulatedCPUTime;
		this.originalEstimatedCost = stmt.originalEstimatedCost;
		this.finalEstimatedCost = stmt.finalEstimatedCost;
		this.originalCPUCost = stmt.originalCPUCost;
		this.finalCPUCost = stmt.finalCPUCost;
		this.collid = stmt.collid;
		this.packageName = stmt.packageName;
		this.secNo = stmt.secNo;
		this.statementNo = stmt.statementNo;
		this.refTables.addAll(stmt.refTables);
		this.recommendedIndexes.addAll(stmt.recommendedIndexes);
	}

	public int getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getQualifier() {
		return qualifier;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public double getAccumulatedElapsedTime() {
		return accumulatedElapsedTime;
	}

	public void setAccumulatedElapsedTime(double accumulatedElapsedTime) {
		this.accumulatedElapsedTime = accumulatedElapsedTime;
	}

	public double getAccumulatedCPUTime() {
		return accumulatedCPUTime;
	}

	public void setAccumulatedCPUTime(double accumulatedCPUTime) {
		this.accumulatedCPUTime = accumulatedCPUTime;
	}

	public double getOriginalEstimatedCost() {
		return originalEstimatedCost;
	}

	public void setOriginalEstimatedCost(double originalEstimatedCost) {
		this.originalEstimatedCost = originalEstimatedCost;
	}

	public double getFinalEstimatedCost() {
		return finalEstimatedCost;
	}

	public void setFinalEstimatedCost(double finalEstimatedCost) {
		this.finalEstimatedCost = finalEstimatedCost;
	}

	public double getOriginalCPUCost() {
		return originalCPUCost;
	}

	public void setOriginalCPUCost(double originalCPUCost) {
		this.originalCPUCost = originalCPUCost;
	}

	public double getFinalCPUCost() {
		return finalCPUCost;
	}

	public void setFinalCPUCost(double finalCPUCost) {
		this.finalCPUCost = finalCPUCost;
	}

	public double getAverageCPUTime() {
		// Returns -1.0 as a marker when either value is zero or negative, which also avoids
		// dividing by zero; for example, accumulatedCPUTime 12.0 and frequency 4 give 3.0.
		return accumulatedCPUTime > 0 && frequency > 0 ? accumulatedCPUTime / frequency : -1.0;
	}

	public double getPerformanceImprovement() {
		// The share of the original estimated cost saved: original 200 and final 50 give (1 -
		// 0.25) * 100 = 75.0. A final cost above the original gives a negative number, and an
		// original cost of zero or less gives 0.0 instead of dividing.
		return originalEstimatedCost > 0 ? (1 - finalEstimatedCost / originalEstimatedCost) * 100 : 0.0;
	}

	public String getCOLLID() {
		return collid;
	}

	public void setCOLLID(String collid) {
		this.collid = collid;
	}

	public String getPackage() {
		return packageName;
	}

	public void setPackage(String packageName) {
		this.packageName = packageName;
	}

	public String getSECNo() {
		return secNo;
	}

	public void setSECNo(String secNo) {
		this.secNo = secNo;
	}

	public Object getStatementNo() {
		return statementNo;
	}

	public void setStatementNo(Object statementNo) {
		this.statementNo = statementNo;
	}

	/** The tables the statement references. */
	public Collection<WIATableImpl> getRefTables() {
		return refTables;
	}

	/** The recommendations and disabled indexes that change the statement's plan. */
	public Collection<CommonIndex> getRecommendedIndexes() {
		return recommendedIndexes;
	}
}
