package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;

import java.util.List;

/**
 * <p>PackageComparisonAnalysisInfo represents comparison analysis informations of a SQL statement
 * <p>
 *
 *
 */
public interface PackageComparisonAnalysisInfo extends ComparisonAnalysisInfo{
	 
	/**
	 * get the  PreFilter
	 * 
	 * @return
	 */
	public PreFilterDescription getPreFilter();
	
	/**
	 * get the PostFilters
	 * 
	 * @return
	 */
	public List<PostFilterDescription> getPostFilter();
}
