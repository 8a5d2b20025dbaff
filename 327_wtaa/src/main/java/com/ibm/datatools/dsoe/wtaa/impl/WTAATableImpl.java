package com.ibm.datatools.dsoe.wtaa.impl;

import com.ibm.datatools.dsoe.wtaa.WTAATable;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/**
 * One table seen by the workload, with its statement links, costs and accelerator placement.
 */
public class WTAATableImpl implements WTAATable {

	/**
	 * Name and schema start empty, so getTabID on a new object gives ".".
	 */
	private String tabName = "";

	private String tabSchema = "";

	private boolean isAcceleratedCurrent = false;

	private boolean isAcceleratedRecommeded = false;

	/**
	 * Dummy tables come only from the what-if catalog and are dropped by
	 * getReferencedTableListExcludeDummies.
	 */
	private boolean isDummyTabCreatedForUncheckedTabInWhatIf = false; // in this case, it is not
																		// a real table; the table
																		// only exist in the input
																		// what if catalog model.

	private boolean isNotReferenced = false;

	private double cardinality = 0;

	/**
	 * TreeSet keeps the related statement IDs in ascending order.
	 */
	private Set<Integer> relatedStmtIDs = new TreeSet<Integer>();

	private int tabReferenceCount = 0;

	private double cumulativeTotalCost = 0;

	private double cumulativeCPUCost = 0;

	private int relatedIUDMStmtCount = 0;

	private double npages = 0;

	private String tabPartition = "";

	/**
	 * These lists and sets stay null until the first add, so getters can return null.
	 */
	private Set<Integer> eligibleStmtIDSet = null;

	private Set<Integer> ineligibleStmtIDSet = null;

	private ArrayList<WTAAStatementImpl> eligibleStmtList = null;

	private ArrayList<WTAAStatementImpl> ineligibleStmtList = null;

	private ArrayList<WTAAAcceleratedTableImpl> existingIDAAsList = null;

	/**
	 * @return the tabName
	 */
	public String getTabName() {
		return tabName;
	}

	/**
	 * @param tabName
	 *            the tabName to set
	 */
	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	/**
	 * @return the tabSchema
	 */
	public String getTabSchema() {
		return tabSchema;
	}

	/**
	 * @param tabSchema
	 *            the tabSchema to set
	 */
	public void setTabSchema(String tabSchema) {
		this.tabSchema = tabSchema;
	}

	/**
	 * @return the isAcceleratedCurrent
	 */
	public boolean isAcceleratedCurrent() {
		return isAcceleratedCurrent;
	}

	/**
	 * @param isAcceleratedCurrent
	 *            the isAcceleratedCurrent to set
	 */
	public void setIsAcceleratedCurrent(boolean isAcceleratedCurrent) {
		this.isAcceleratedCurrent = isAcceleratedCurrent;
	}

	/**
	 * @return the isAcceleratedRecommeded
	 */
	public boolean isAcceleratedRecommeded() {
		return isAcceleratedRecommeded;
	}

	/**
	 * @param isAcceleratedRecommeded
	 *            the isAcceleratedRecommeded to set
	 */
	public void setAcceleratedRecommeded(boolean isAcceleratedRecommeded) {
		this.isAcceleratedRecommeded = isAcceleratedRecommeded;
	}

	/**
	 * @return the isDummyTabCreatedForUncheckedTabInWhatIf
	 */
	public boolean isDummyTabCreatedForUncheckedTabInWhatIf() {
		return isDummyTabCreatedForUncheckedTabInWhatIf;
	}

	/**
	 * @param isDummyTabCreatedForUncheckedTabInWhatIf
	 *            the isDummyTabCreatedForUncheckedTabInWhatIf to set
	 */
	public void setIsDummyTabCreatedForUncheckedTabInWhatIf(
			boolean isDummyTabCreatedForUncheckedTabInWhatIf) {
		this.isDummyTabCreatedForUncheckedTabInWhatIf = isDummyTabCreatedForUncheckedTabInWhatIf;
	}

	/**
	 * @return the isNotReferenced
	 */
	public boolean isNotReferenced() {
		return isNotReferenced;
	}

	/**
	 * @param notRef
	 *            the isNotReferenced to set
	 */
	public void setIsNotReferenced(boolean notRef) {
		this.isNotReferenced = notRef;
	}

	/**
	 * @return the cardinality
	 */
	public double getCardinality() {
		return cardinality;
	}

	/**
	 * @param cardinality
	 *            the cardinality to set
	 */
	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * @return the relatedStmtIDs
	 */
	public Set<Integer> getRelatedStmtIDs() {
		return relatedStmtIDs;
	}

	/**
	 * @param relatedStmtIDs
	 *            the relatedStmtIDs to set
	 */
	public void setRelatedStmtIDs(Set<Integer> relatedStmtIDs) {
		// Replaces the set with the caller's object, which may be of any ordering.
		this.relatedStmtIDs = relatedStmtIDs;
	}

	/**
	 * @return the tabReferenceCount
	 */
	public int getTabReferenceCount() {
		return tabReferenceCount;
	}

	/**
	 * @param tabReferenceCount
	 *            the tabReferenceCount to set
	 */
	public void setTabReferenceCount(int tabReferenceCount) {
		this.tabReferenceCount = tabReferenceCount;
	}

	public void addOneTabReferenceCount() {
		this.tabReferenceCount++;
	}

	/**
	 * @return the cumulativeTotalCost
	 */
	public double getCumulativeTotalCost() {
		return cumulativeTotalCost;
	}

	/**
	 * @param cumulativeTotalCost
	 *            the cumulativeTotalCost to set
	 */
	public void setCumulativeTotalCost(double cumulativeTotalCost) {
		this.cumulativeTotalCost = cumulativeTotalCost;
	}

	/**
	 * @return the cumulativeCPUCost
	 */
	public double getCumulativeCPUCost() {
		return cumulativeCPUCost;
	}

	/**
	 * @param cumulativeCPUCost
	 *            the cumulativeCPUCost to set
	 */
	public void setCumulativeCPUCost(double cumulativeCPUCost) {
		this.cumulativeCPUCost = cumulativeCPUCost;
	}

	/**
	 * @return the relatedIUDMStmtCount
	 */
	public int getRelatedIUDMStmtCount() {
		return relatedIUDMStmtCount;
	}

	/**
	 * @param relatedIUDMStmtCount
	 *            the relatedIUDMStmtCount to set
	 */
	public void setRelatedIUDMStmtCount(int relatedIUDMStmtCount) {
		this.relatedIUDMStmtCount = relatedIUDMStmtCount;
	}

	/**
	 * @return the npages
	 */
	public double getNPAGES() {
		return npages;
	}

	/**
	 * @param npages
	 *            the npages to set
	 */
	public void setNPAGES(double npages) {
		this.npages = npages;
	}

	/**
	 * @return the tabPartition
	 */
	public String getTabPartition() {
		return tabPartition;
	}

	/**
	 * @param tabPartition
	 *            the tabPartition to set
	 */
	public void setTabPartition(String tabPartition) {
		this.tabPartition = tabPartition;
	}

	/**
	 * Null until addEligibleStmt has run once.
	 */
	public Set<Integer> getEligibleStmtIDSet() {
		return eligibleStmtIDSet;
	}

	public Set<Integer> getIneligibleStmtIDSet() {
		return ineligibleStmtIDSet;
	}

	/**
	 * @return the eligibleStmtList
	 */
	public ArrayList<WTAAStatementImpl> getEligibleStmtList() {
		return eligibleStmtList;
	}

	public void addEligibleStmt(WTAAStatementImpl eligibleStmt) {
		if (this.eligibleStmtList == null)
			eligibleStmtList = new ArrayList<WTAAStatementImpl>();

		if (eligibleStmtIDSet == null)
			eligibleStmtIDSet = new TreeSet<Integer>();

		// A statement whose instance ID is already here is skipped, so a second object with the
		// same ID is lost; two unset IDs of -1 clash too.
		if (!this.eligibleStmtIDSet.contains(eligibleStmt.getInstID())) {
			eligibleStmtList.add(eligibleStmt);
			eligibleStmtIDSet.add(new Integer(eligibleStmt.getInstID()));
		}

	}

	/**
	 * @return the ineligibleStmtList
	 */
	public ArrayList<WTAAStatementImpl> getIneligibleStmtList() {
		return ineligibleStmtList;
	}

	public void addIneligibleStmt(WTAAStatementImpl ineligibleStmt) {
		if (this.ineligibleStmtList == null)
			ineligibleStmtList = new ArrayList<WTAAStatementImpl>();

		if (ineligibleStmtIDSet == null)
			ineligibleStmtIDSet = new TreeSet<Integer>();

		// Same duplicate rule as for eligible statements; a statement can still be in both lists.
		if (!this.ineligibleStmtIDSet.contains(ineligibleStmt.getInstID())) {
			ineligibleStmtList.add(ineligibleStmt);
			ineligibleStmtIDSet.add(new Integer(ineligibleStmt.getInstID()));
		}

	}

	/**
	 * Same "schema.name" form as WTAAStatementImpl builds, so the two can be matched.
	 */
	public String getTabID() {
		return tabSchema + "." + tabName;
	}

	/**
	 * @return the existingIDAAsList
	 */
	public ArrayList<WTAAAcceleratedTableImpl> getExistingIDAAsList() {
		return existingIDAAsList;
	}

	/**
	 * The list is created before the null check, so it becomes non-null even when the entry is
	 * rejected.
	 */
	public void addExistingIDAAs(WTAAAcceleratedTableImpl IDAA) {
		if (this.existingIDAAsList == null)
			existingIDAAsList = new ArrayList<WTAAAcceleratedTableImpl>();

		String acceleratorName = IDAA.getAcceleratorName();
		// Entries without an accelerator name are dropped, since names are the duplicate key.
		if (acceleratorName == null)
			return;
		if (!isAcceleratorInExistingIDAAsList(acceleratorName))
			this.existingIDAAsList.add(IDAA);
	}

	/**
	 * Linear scan; with few accelerators per table the cost is small.
	 */
	private boolean isAcceleratorInExistingIDAAsList(String acceleratorName) {
		boolean isAcceleratorInExistingIDAAsList = false;
		if (existingIDAAsList == null)
			return isAcceleratorInExistingIDAAsList;
		for (WTAAAcceleratedTableImpl acceleratedTable : existingIDAAsList) {
			String existingAcceleratorName = acceleratedTable.getAcceleratorName();
			if (existingAcceleratorName != null && existingAcceleratorName.equals(acceleratorName))
				isAcceleratorInExistingIDAAsList = true;
		}
		return isAcceleratorInExistingIDAAsList;
	}

}
