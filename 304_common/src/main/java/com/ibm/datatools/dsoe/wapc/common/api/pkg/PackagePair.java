package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;

import java.util.List;
import java.util.Set;

/**
 * <p>PackagePair represents a pair of 2 comparable packages.
 *
 *
 */
public interface PackagePair{

	/**
	 * get the statement no. of the package pair.
	 * @return the statement no. of the package pair
	 */
	public int getStmtCount();
	
	/**
	 * get the name of the package pair.
	 * @return the name of the package pair
	 */
	public String getPackageName();

	/**
	 * tell whether the access plan of the package pair is changed.
	 * @return true if the access plan of the package pair is changed, or false.
	 */
	public boolean isAccessPlanChanged();

	/**
	 * tell whether the cost of the package pair is increased in target.
	 * @return true if the cost of the package pair is increased in target, or false.
	 */
	public boolean isCostIncreased();
	
	/**
	 * get the no. of the SQL statements whose costs are regressed in the package pair.
	 * @return the no. of the SQL statements whose costs are regressed in the package pair.
	 */
	public int getRegressedNo();

	/**
	 * get the no. of the SQL statements whose costs are improved in the package pair.
	 * @return the no. of the SQL statements whose costs are improved in the package pair.
	 */
	public int getImprovedNo();

	/**
	 * get the no. of the added SQL statements of the package pair.
	 * @return  the no. of the added SQL statements of the package pair.
	 */
	public int getAddSQLNo();

	/**
	 * get no. of removed SQL statements of the package pair.
	 * @return no. of removed SQL statements of the package pair.
	 */
	public int getRemovedSQLNO();

	/**
	 * get no. of the changed Access Plans of the package pair.
	 * @return no. of the changed Access Plans of the package pair.
	 */
	public int getAccessPlanChangedNo();

	/**
	 * get the source package of the package pair.
	 * @return the source package of the package pair.
	 */
	public Package getSourcePackage();

	/**
	 * get the target package of the package pair.
	 * @return the target package of the package pair.
	 */
	public Package getTargetPackage();

	
	/**
	 * get the list of the statement entries of the package pair.
	 * @return the list of the statement entries of the package pair.
	 */
	public List<StatementEntry> getStatementList();
	
	/**
	 * release result
	 */
	public void release();
	
	/**
	 * Re-calculate number data
	 */
	public void reCalculateNumber();
	
	/**
	 * set matched statement count
	 * @param stmtCount
	 */
	public void setStmtCount(int stmtCount);
	
	/**
	 * set valid statem hash code list
	 * @param hidden
	 */
	public void setValidStmt(Set<Integer> hidden);
	
	/**
	 * add hash code of statement into set
	 * @param hashCode
	 */
	public void addValidStmt(int hashCode);
	
	/**
	 * get all hash code of filtered statements
	 * @return
	 */
	public Set<Integer> getValidStmt();
	
	
	/**
	 * Merges the post-filter counts of another package pair into this one. The shown code fixes
	 * neither the merge rule nor whether the other pair is changed, so check the implementation
	 * before relying on either.
	 */
	public void mergePostFilterData(PackagePair pair);
	
	/**
	 * Merges raw post-filter counts with the hash codes of hidden statements. The parameter is
	 * named hiddenHashCode, yet setValidStmt also takes a set named hidden while calling it the
	 * valid statement list. Confirm which meaning the implementation uses before passing either
	 * set.
	 */
	public void mergePostFilterData(int regressedNum, int improvedNum, int addSQLNum,int removeSQLNum,
			int accessPathChangedNum, Set<Integer> hiddenHashCode);

	
	
}
