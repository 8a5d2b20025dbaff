package com.ibm.datatools.dsoe.wtaa;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.util.HashMap;
import java.util.Properties;

/**
 * Read-side view of one accelerator-analysis result; the maps it returns are the implementation
 * objects themselves, so callers see and can change the shared state.
 */
public interface WTAAInfo extends WorkloadInfo {

	/**
	 * list WTAATableImpl, key is the table ID , the value is WTAATableImpl( in the value reference
	 * statement information,such as eligible/ineligible statement )
	 * 
	 */
	public HashMap<String, WTAATableImpl> getWTAATables();

	/**
	 * Map keyed by statement instance ID, the same ID WTAATableImpl uses to keep each statement
	 * once per table.
	 */
	public HashMap<Integer, WTAAStatementImpl> getWTAAStatements();

	/**
	 * list WTAAAcceleratorImpl, key is the Acccelator Name , the value is WTAAAcceleratorImpl(from
	 * input source)
	 * 
	 */
	public HashMap<String, WTAAAcceleratorImpl> getWTAAAccelerator();

	/**
	 * 
	 * Virtual ID AA Name given as inner table, when no ID AAs and not input catalog
	 * 
	 * @return Virtual ID AA Name
	 */
	public String getVirtualIDAAName();

	/** the settings the run was given */
	public Properties getParameters();

	/**
	 * 
	 * Get total optimizer estimated elapse time for all eligible statements
	 * 
	 * @return Total optimizer elapse time for all eligible statements
	 */
	public double getEligibleTotalEstimatedCost();

	/**
	 * 
	 * Get total optimizer estimated CPU time value for all eligible statements
	 * 
	 * @return Total optimizer estimated CPU time value for all eligible statements
	 */
	public double getEligibleTotalEstimatedCPUCost();

	/**
	 * 
	 * Get total STAT CPU value for all eligible statements
	 * 
	 * @return Total STAT CPU value for all eligible statements
	 */
	public double getEligibleSTAT_CPUCost();

	/**
	 * 
	 * Get total STAT Elapsed time value for all eligible statements
	 * 
	 * @return Total STAT Elapsed time value for all eligible statements
	 */
	public double getEligibleSTAT_ELAPCost();

	/**
	 * 
	 * Whether SP support enabled in IDAA catalog
	 * 
	 * @return Whether SP support enabled in IDAA catalog
	 */
	public boolean getIsIdaaSPEnabled();

	/**
	 * IDAA Support Level field value in IDAA catalog.<br>
	 * 
	 * 0 - Unknown, 1 - no IDAA support, >= 2 - IDAA support
	 */
	public int getIDAASupportLevel();

	/**
	 * Count of statements that failed processing; they are apart from the eligible and ineligible
	 * lists kept per table.
	 */
	public int getFailedSQLCount();

	/**
	 * Keyed like getWTAATables, by "schema.name" as built by WTAATableImpl.getTabID.
	 */
	public HashMap<String, WTAATableImpl> getRecommendedTables();

	/**
	 * Capability flags, separate from the IDAA support level and the SP flag above.
	 */
	public boolean getIsVirtualAcceleratorSupported();

	public boolean getIsAcceleratorModelingSupported();

	public String getCLIENT_APPLNAME();

	public String getCLIENT_USERID();

	public String getCLIENT_WRKSTNNAME();

	/**
	 * get profile id .
	 * 
	 * @return int
	 */
	public int getProfileID();

	/**
	 * Whether IDAA catalog exist or not. True value means IDAA catalog exists.
	 * 
	 * @return boolean
	 */
	public boolean getIsIDAACatalogExist();

	/**
	 * 
	 * @return HashMap<String, WTAATableImpl> Tables in ID AA
	 */
	public HashMap<String, WTAATableImpl> getWTAATablesInAccelerator();

}
