/*
 * State is built by setters alone, with no constructor logic and no checks. The counts are
 * independent ints, so nothing keeps the added, removed, improved and regressed counts within
 * totalCount. Each Summary points up to its owner set through parent and across to one Detail per
 * side. Each Detail points back to its summary, and the caller sets the links in each direction
 * separately.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.model;

import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;

import java.util.List;
import java.util.Set;

/**
 * The comparison of one package pair of an owner: the package name ("source/target" where they
 * differ), whether its access plans changed or its cost rose, its statement counts and the compared
 * statements.
 */
public class Summary {

	private OwnerSet parent;

	private String name;

	private boolean accessPlanChanged;

	private boolean costIncreased;

	private int totalCount;

	private int addedSQLCount;

	private int removedSQLCount;

	private int improvedCount;

	private int regressedCount;

	private int accessPlanChangedSQLCount;

	/**
	 * A set, so a statement number given twice is held once; null until setValidStmt is called.
	 */
	private Set<Integer> validStmt;

	/**
	 * Null until set. The getter hands out the stored list itself, so a caller's changes to it
	 * show here.
	 */
	private List<StatementInformation> statementList;

	public OwnerSet getParent() {
		return parent;
	}

	public void setParent(OwnerSet parent) {
		this.parent = parent;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getAddedSQLCount() {
		return addedSQLCount;
	}

	public void setAddedSQLCount(int addedSQLCount) {
		this.addedSQLCount = addedSQLCount;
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

	public void setAccessPlanChangedSQLCount(int accessPlanChangedSQLCount) {
		this.accessPlanChangedSQLCount = accessPlanChangedSQLCount;
	}

	public Set<Integer> getValidStmt() {
		return validStmt;
	}

	public void setValidStmt(Set<Integer> validStmt) {
		this.validStmt = validStmt;
	}

	public List<StatementInformation> getStatementList() {
		return statementList;
	}

	public void setStatementList(List<StatementInformation> statementList) {
		this.statementList = statementList;
	}

	/**
	 * Both are null until set. Setting one leaves the Detail's own back reference as it was fixed
	 * when that Detail was built, so a Detail built for another summary keeps pointing there.
	 */
	private Detail sourcePackageDetail;

	private Detail targetPackageDetail;

	public Detail getSourcePackageDetail() {
		return sourcePackageDetail;
	}

	public void setSourcePackageDetail(Detail sourcePackageDetail) {
		this.sourcePackageDetail = sourcePackageDetail;
	}

	public Detail getTargetPackageDetail() {
		return targetPackageDetail;
	}

	public void setTargetPackageDetail(Detail targetPackageDetail) {
		this.targetPackageDetail = targetPackageDetail;
	}
}
