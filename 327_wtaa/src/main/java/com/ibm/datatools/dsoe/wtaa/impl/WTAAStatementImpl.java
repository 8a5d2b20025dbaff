package com.ibm.datatools.dsoe.wtaa.impl;

import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.wtaa.WTAAStatement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mutable record for one workload statement, filled by setters during analysis and read back
 * through WTAAStatement.
 */
public class WTAAStatementImpl implements WTAAStatement {
	/**
	 * -1 marks an instance ID that was never set; tables use this ID to drop duplicate statements.
	 */
	private int instID = -1;

	private String sqlText = null;

	private int queryNo = -1;

	/**
	 * reasonCode and executionCount also use -1 for "not set", so a real count of zero differs
	 * from a missing one.
	 */
	private int reasonCode = -1;

	private String QI_DATA = null;

	private int executionCount = -1;

	/**
	 * Cost fields start at 0, so a statement with no estimate adds nothing to any sum.
	 */
	private double originalEstimatedCost = 0;

	private double totalEstimatedCost = 0;

	private double estimatedCPUCost = 0;

	private double totalEstimatedCPUCost = 0;

	private double statCPU = 0;

	private double statELAP = 0;

	private double avgStatCPU = 0;

	private double avgStatELAP = 0;

	private String pkgName = null;

	private String collid = null;

	private String qualifier = null;

	/**
	 * Integer.MIN_VALUE marks an unset statement number, because 0 and -1 may be real values here.
	 */
	private int stmtno = Integer.MIN_VALUE;

	private boolean isEligible = false;

	private boolean isRewritable = false;

	private boolean isIUDM = false;

	/**
	 * Names are "schema.name" strings; the HashSet keeps one entry per table, however often it is
	 * added.
	 */
	private Set<String> referencedTableNameSet = new HashSet<String>();

	/**
	 * Unlike the name set, this list keeps duplicates and order of adding; it may hold what-if
	 * dummy tables.
	 */
	private List<WTAATableImpl> referencedTableList = new ArrayList<WTAATableImpl>();

	/**
	 * @return the instID
	 */
	public int getInstID() {
		return instID;
	}

	/**
	 * @param instID
	 *            the instID to set
	 */
	public void setInstID(int instID) {
		this.instID = instID;
	}

	/**
	 * @return the sqlText
	 */
	public String getSqlText() {
		return sqlText;
	}

	/**
	 * @param sqlText
	 *            the sqlText to set
	 */
	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	/**
	 * @return the queryNo
	 */
	public int getQueryNo() {
		return queryNo;
	}

	/**
	 * @param queryNo
	 *            the queryNo to set
	 */
	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}

	/**
	 * @return the reasonCode
	 */
	public int getReasonCode() {
		return reasonCode;
	}

	/**
	 * @param reasonCode
	 *            the reasonCode to set
	 */
	public void setReasonCode(int reasonCode) {
		this.reasonCode = reasonCode;
	}

	/**
	 * @return the qI_DATA
	 */
	public String getQI_DATA() {
		return QI_DATA;
	}

	/**
	 * @param qi_data
	 *            the qI_DATA to set
	 */
	public void setQI_DATA(String qi_data) {
		QI_DATA = qi_data;
	}

	/**
	 * @return the executionCount
	 */
	public int getExecutionCount() {
		return executionCount;
	}

	/**
	 * @param executionCount
	 *            the executionCount to set
	 */
	public void setExecutionCount(int executionCount) {
		this.executionCount = executionCount;
	}

	/**
	 * @return the originalEstimatedCost
	 */
	public double getOriginalEstimatedCost() {
		return originalEstimatedCost;
	}

	/**
	 * @param originalEstimatedCost
	 *            the originalEstimatedCost to set
	 */
	public void setOriginalEstimatedCost(double originalEstimatedCost) {
		this.originalEstimatedCost = originalEstimatedCost;
	}

	/**
	 * @return the totalEstimatedCost
	 */
	public double getTotalEstimatedCost() {
		return totalEstimatedCost;
	}

	/**
	 * @param totalEstimatedCost
	 *            the totalEstimatedCost to set
	 */
	public void setTotalEstimatedCost(double totalEstimatedCost) {
		this.totalEstimatedCost = totalEstimatedCost;
	}

	/**
	 * @return the estimatedCPUCost
	 */
	public double getEstimatedCPUCost() {
		return estimatedCPUCost;
	}

	/**
	 * @param estimatedCPUCost
	 *            the estimatedCPUCost to set
	 */
	public void setEstimatedCPUCost(double estimatedCPUCost) {
		this.estimatedCPUCost = estimatedCPUCost;
	}

	/**
	 * @return the totalEstimatedCPUCost
	 */
	public double getTotalEstimatedCPUCost() {
		return totalEstimatedCPUCost;
	}

	/**
	 * @param totalEstimatedCPUCost
	 *            the totalEstimatedCPUCost to set
	 */
	public void setTotalEstimatedCPUCost(double totalEstimatedCPUCost) {
		this.totalEstimatedCPUCost = totalEstimatedCPUCost;
	}

	/**
	 * @return the statCPU
	 */
	public double getStatCPU() {
		return statCPU;
	}

	/**
	 * @param statCPU
	 *            the statCPU to set
	 */
	public void setStatCPU(double statCPU) {
		this.statCPU = statCPU;
	}

	/**
	 * @return the statELAP
	 */
	public double getStatELAP() {
		return statELAP;
	}

	/**
	 * @param statELAP
	 *            the statELAP to set
	 */
	public void setStatELAP(double statELAP) {
		this.statELAP = statELAP;
	}

	/**
	 * @return the avgStatCPU
	 */
	public double getAvgStatCPU() {
		return avgStatCPU;
	}

	/**
	 * @param avgStatCPU
	 *            the avgStatCPU to set
	 */
	public void setAvgStatCPU(double avgStatCPU) {
		this.avgStatCPU = avgStatCPU;
	}

	/**
	 * @return the avgStatELAP
	 */
	public double getAvgStatELAP() {
		return avgStatELAP;
	}

	/**
	 * @param avgStatELAP
	 *            the avgStatELAP to set
	 */
	public void setAvgStatELAP(double avgStatELAP) {
		this.avgStatELAP = avgStatELAP;
	}

	/**
	 * @return the pkgName
	 */
	public String getPkgName() {
		return pkgName;
	}

	/**
	 * @param pkgName
	 *            the pkgName to set
	 */
	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	/**
	 * @return the collid
	 */
	public String getCollid() {
		return collid;
	}

	/**
	 * @param collid
	 *            the collid to set
	 */
	public void setCollid(String collid) {
		this.collid = collid;
	}

	/**
	 * @return the qualifier
	 */
	public String getQualifier() {
		return qualifier;
	}

	/**
	 * @param qualifier
	 *            the qualifier to set
	 */
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	/**
	 * @return the stmtno
	 */
	public int getStmtno() {
		return stmtno;
	}

	/**
	 * @param stmtno
	 *            the stmtno to set
	 */
	public void setStmtno(int stmtno) {
		this.stmtno = stmtno;
	}

	/**
	 * @return the isEligible
	 */
	public boolean isEligible() {
		return isEligible;
	}

	/**
	 * @param isEligible
	 *            the isEligible to set
	 */
	public void setEligible(boolean isEligible) {
		this.isEligible = isEligible;
	}

	/**
	 * @return the isRewritable
	 */
	public boolean isRewritable() {
		return isRewritable;
	}

	/**
	 * @param isRewritable
	 *            the isRewritable to set
	 */
	public void setRewritable(boolean isRewritable) {
		this.isRewritable = isRewritable;
	}

	/**
	 * @return the referencedTableNameSet
	 */
	public Set<String> getReferencedTableNameSet() {
		return referencedTableNameSet;
	}

	/**
	 * Null or empty input does nothing; a null entry, or one whose getTAMTable() returns null,
	 * throws NullPointerException.
	 */
	public void addReferencedTableNameSet(TAMTableAccess[] tamTabList) {
		if (tamTabList == null || tamTabList.length == 0)
			return;

		for (int i = 0; i < tamTabList.length; i++) {
			TAMTableAccess tamTable = tamTabList[i];
			addReferencedTableName(tamTable.getTAMTable().getSchema(), tamTable.getTAMTable()
					.getName());
		}
	}

	public void addReferencedTableName(String schema, String name) {
		// A null schema or name becomes the text "null", e.g. schema null and name T give
		// "null.T".
		String tabFullName = schema + "." + name;
		referencedTableNameSet.add(tabFullName);
	}

	/**
	 * @return the referencedTableList
	 */
	public List<WTAATableImpl> getReferencedTableList() {
		return referencedTableList;
	}

	/**
	 * @return the referencedTableListExcludeDummies
	 */
	public List<WTAATableImpl> getReferencedTableListExcludeDummies() {
		// Returns a new list each call, so changing it leaves referencedTableList as it was.
		List<WTAATableImpl> tabList = new ArrayList<WTAATableImpl>();

		for (WTAATableImpl tab : referencedTableList) {
			if (!tab.isDummyTabCreatedForUncheckedTabInWhatIf())
				tabList.add(tab);
		}

		return tabList;
	}

	public void addReferencedTable(WTAATableImpl table) {
		this.referencedTableList.add(table);
	}

	/**
	 * @return the isIUDM
	 */
	public boolean isIUDM() {
		return isIUDM;
	}

	/**
	 * @param isIUDM
	 *            the isIUDM to set
	 */
	public void setIsIUDM(boolean isIUDM) {
		this.isIUDM = isIUDM;
	}

}
