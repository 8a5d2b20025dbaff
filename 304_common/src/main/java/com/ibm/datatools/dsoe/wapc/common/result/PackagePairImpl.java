/*
 * Compares one package between a source and a target: counts of added, improved, regressed and
 * removed statements, plan-change and cost flags, both packages and the statement entries. The
 * validStmt set of statement IDs works as a filter: when it is empty getStatementList returns
 * every entry, and otherwise both getStatementList and reCalculateNumber only look at entries
 * whose IDs are in it. The counters are either recomputed from the entries by reCalculateNumber or
 * copied in by mergePostFilterData. release drops the entries and packages.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PackagePairImpl implements PackagePair, Cloneable {
	protected int stmtCount;
	protected int addedSQLNo;
	protected int improvedSQLNo;
	protected int regressedSQLNo;
	protected int removedSQLNo;
	protected boolean accessPlanChanged;
	protected boolean costRegressed;
	protected PackageImpl sourcePackage;
	protected PackageImpl targetPackage;
	protected List<StatementEntry> stmtEntryList;
	/**
	 * An empty set means no filter. After setValidStmt or mergePostFilterData this object shares
	 * the set it was given.
	 */
	private Set<Integer> validStmt;//record which statements in this package are valid

	protected String pkgName;

	/**
	 * Both constructors create an empty list and set, so addStatementEntry and addValidStmt work
	 * right away.
	 */
	public PackagePairImpl(String pkgName) {
		this.pkgName = pkgName;
		this.stmtEntryList = new ArrayList<StatementEntry>();
		this.validStmt = new HashSet<Integer>();
	}

	public PackagePairImpl() {
		this.stmtEntryList = new ArrayList<StatementEntry>();
		this.validStmt = new HashSet<Integer>();
	}

	@Override
	public String getPackageName() {
		return pkgName;
	}

	public void setPackageName(String pkgName) {
		this.pkgName = pkgName;
	}

	@Override
	public int getAddSQLNo() {
		return addedSQLNo;
	}

	@Override
	public int getImprovedNo() {
		return improvedSQLNo;
	}

	@Override
	public int getRegressedNo() {
		return regressedSQLNo;
	}

	@Override
	public int getRemovedSQLNO() {
		return removedSQLNo;
	}

	@Override
	public com.ibm.datatools.dsoe.wapc.common.api.pkg.Package getSourcePackage() {
		return sourcePackage;
	}

	@Override
	public int getStmtCount() {
		return stmtCount;
	}

	@Override
	public void setStmtCount(int stmtCount) {
		this.stmtCount = stmtCount;
	}

	@Override
	public List<StatementEntry> getStatementList() {
		// An empty filter returns the live list itself. Otherwise a new list keeps the matching
		// entries in their original order: entries with IDs 1, 2 and 3 and a filter of {2, 5} give
		// just entry 2.
		if (validStmt.size() == 0)//all statements
			return stmtEntryList;
		else {
			// The list is null after release or setStmtEntryList(null); an empty list is returned
			// then.
			if (stmtEntryList != null) {
				ArrayList<StatementEntry> entries = new ArrayList<StatementEntry>();
				for (StatementEntry entry : stmtEntryList) {
					if (validStmt.contains(entry.getStmtID()))
						entries.add(entry);
				}
				return entries;
			} else
				return new ArrayList<StatementEntry>();
		}
	}

	@Override
	public com.ibm.datatools.dsoe.wapc.common.api.pkg.Package getTargetPackage() {
		return targetPackage;
	}

	@Override
	public boolean isAccessPlanChanged() {
		return accessPlanChanged;
	}

	@Override
	public boolean isCostIncreased() {
		return costRegressed;
	}

	public void setAddedSQLNo(int addedSQLNo) {
		this.addedSQLNo = addedSQLNo;
	}

	public void setImprovedSQLNo(int improvedSQLNo) {
		this.improvedSQLNo = improvedSQLNo;
	}

	public void setRegressedSQLNo(int regressedSQLNo) {
		this.regressedSQLNo = regressedSQLNo;
	}

	public void setRemovedSQLNo(int removedSQLNo) {
		this.removedSQLNo = removedSQLNo;
	}

	public void setAccessPlanChanged(boolean accessPlanChanged) {
		this.accessPlanChanged = accessPlanChanged;
	}

	public void setCostRegressed(boolean costRegressed) {
		this.costRegressed = costRegressed;
	}

	public void setSourcePackage(PackageImpl sourcePackage) {
		this.sourcePackage = sourcePackage;
	}

	public void setTargetPackage(PackageImpl targetPackage) {
		this.targetPackage = targetPackage;
	}

	public void setStmtEntryList(List<StatementEntry> stmtEntryList) {
		this.stmtEntryList = stmtEntryList;
	}

	public void addStatementEntry(StatementEntryImpl entry) {
		stmtEntryList.add(entry);
	}

	@Override
	public PackagePairImpl clone() {
		try {
			// super.clone copies the counters, package references and the validStmt reference, so
			// the clone shares the filter set. The new list holds the same StatementEntryImpl
			// objects and leaves out entries of any other class.
			PackagePairImpl ppi = (PackagePairImpl) super.clone();
			ppi.stmtEntryList = new ArrayList<StatementEntry>();
			for (StatementEntry entry : stmtEntryList) {
				if (entry instanceof StatementEntryImpl)
					ppi.stmtEntryList.add(entry);
			}
			return ppi;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/**
	 * clear fields contained in this object so that it can be garbage collected as soon as possible.
	 */
	@Override
	public void release() {
		this.pkgName = null;
		this.sourcePackage = null;
		this.targetPackage = null;
		// After this the list is null, so addStatementEntry can no longer be used.
		if (this.stmtEntryList != null) {
			for (StatementEntry entry : this.stmtEntryList)
				entry.release();
			this.stmtEntryList.clear();
			this.stmtEntryList = null;
		}
	}

	@Override
	public int getAccessPlanChangedNo() {
		return 0;
	}

	@Override
	public void reCalculateNumber() {
		// Counters are zeroed first so repeated calls do not accumulate. Only entries whose IDs
		// are in validStmt are counted, so an empty set leaves every counter at zero.
		addedSQLNo = 0;
		removedSQLNo = 0;
		regressedSQLNo = 0;
		improvedSQLNo = 0;
		stmtCount = 0;
		if (stmtEntryList != null) {
			for (StatementEntry entry : this.stmtEntryList) {
				if (validStmt.contains(entry.getStmtID())) {
					stmtCount++;
					// Each counted entry is either regressed or improved, so the two add up to
					// stmtCount. ADD and REMOVE are counted as well, on top of that split. For
					// example, a regressed ADD entry and a non-regressed entry give stmtCount 2,
					// regressed 1, improved 1 and added 1.
					if (entry.isRegressed())
						regressedSQLNo++;
					else
						improvedSQLNo++;
					if (entry.getChangeCategory() == StatementChangeCategory.ADD)
						addedSQLNo++;
					if (entry.getChangeCategory() == StatementChangeCategory.REMOVE)
						removedSQLNo++;
				}
			}
		}
	}

	@Override
	public Set<Integer> getValidStmt() {
		return validStmt;
	}

	@Override
	public void setValidStmt(Set<Integer> validStmt) {
		this.validStmt = validStmt;
	}

	@Override
	public void addValidStmt(int stmtID) {
		this.validStmt.add(stmtID);
	}

	@Override
	public void mergePostFilterData(PackagePair pp) {
		// Copies the counters and the filter set reference from another pair; entries, packages
		// and flags stay as they are.
		this.stmtCount = pp.getStmtCount();
		this.addedSQLNo = pp.getAddSQLNo();
		this.improvedSQLNo = pp.getImprovedNo();
		this.regressedSQLNo = pp.getRegressedNo();
		this.removedSQLNo = pp.getRemovedSQLNO();
		this.validStmt = pp.getValidStmt();
	}

	@Override
	public void mergePostFilterData(int stmtCount, int addedSQLNo, int removedSQLNo, int improvedSQLNo, int regressedSQLNo, Set<Integer> validStmt) {
		this.stmtCount = stmtCount;
		this.addedSQLNo = addedSQLNo;
		this.improvedSQLNo = improvedSQLNo;
		this.regressedSQLNo = regressedSQLNo;
		this.removedSQLNo = removedSQLNo;
		this.validStmt = validStmt;

	}
}
