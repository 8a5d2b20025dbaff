package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilter;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;
import java.util.List;

/**
 * PackageComparisonFacade represents Package comparison related functions
 *
 *
 */
public interface PackageComparisonFacade extends ComparisonFacade {

	/**
	 * get a new comparison workload of package comparison
	 * 
	 * @param con DB connection
	 * @param name the name of the created comparison workload
	 * @param descr the description of the created comparison workload
	 * @param filter the comparison filter which defines the Package Preprocess of the created comparison workload
	 * @return the instance of comparison workload which is created
	 */
	public ComparisonWorkload defineWorkload(Connection con, String name, String descr, ComparisonFilter filter)
			throws DataAccessException, DuplicateNameException, InSufficientPrivilegeException;

	/**
	 * get a specific comparison workload by its name
	 * 
	 * @param connection DB connection
	 * @param workloadName the workload to find 
	 * @return the instance of comparison workload with the name specified
	 */
	public ComparisonWorkload getComparisonWorkload(Connection connection, String workloadName) throws DataAccessException, ResourceNotFoundException;

	/**
	 * create a new instance of prefilter
	 * 
	 * @param prefilterName the name of the prefilter to create
	 * @return an instance of prefilter
	 * @throws FilterCreateFailException
	 */
	public PreFilter createPreFilter(String prefilterName) throws FilterCreateFailException;
	
	/**
	 * Get all pre-filters that exist in database
	 * 
	 * @return
	 */
	public List<PreFilter> getAllPreFilters();
}
