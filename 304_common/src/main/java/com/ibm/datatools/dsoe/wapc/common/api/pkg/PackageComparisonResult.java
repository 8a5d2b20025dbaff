package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;

import java.util.List;

/**
 * <p>PackageComparisonResult represents comparison results between source and target packages
 *
 *
 */
public interface PackageComparisonResult extends ComparisonResult{
	/**
	 * get the prefilter and filtered packages which satisfy the conditions of the prefilter
	 * 
	 * @return prefilter and filtered packages which satisfy the conditions of the prefilter
	 */
	public PreFilterDescription getPreFilter();

	/**
	 * get all owners of packages which is finished the comparison
	 * 
	 * @return all owners of packages which is finished the comparison
	 */
	public List<String> getFinishedPackageOwners();

	/**
	 * get comparison result details
	 * 
	 * @return comparison result details
	 */
	@Override
	public List<OwnerSet> getDetail();

	/**
	 * get specified package pair comparison result
	 * 
	 * @param owner onwer of package
	 * @param pkgName packagename
	 * @return package pair comparison result
	 */
	public PackagePair getPackagePair(String owner, String pkgName);

}
