/*
 * Binds the shared analysis-info behaviour to a package comparison result, which the setter
 * installs. The inherited getters, stream and save calls delegate to that result, and so do the
 * two filter queries here, which give null until a result is set.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.result.PreFilterDescription;

import java.util.List;

/**
 * The analysis info of a package comparison: its result's pre-filter and post filters
 */
public class PackageComparisonAnalysisInfoImpl extends AbstractComparisonAnalysisInfo<PackageComparisonResultImpl>
		implements PackageComparisonAnalysisInfo {

	public void setPackageComparisonResult(PackageComparisonResultImpl result) {
		this.result = result;
	}

	public PreFilterDescription getPreFilter() {
		return result == null ? null : result.getPreFilter();
	}

	/**
	 * Hands back the result's unmodifiable view of its post filters, so a caller cannot add
	 * filters through this list.
	 */
	public List<PostFilterDescription> getPostFilter() {
		return result == null ? null : result.getPostFilters();
	}

	/**
	 * Called only by the inherited cancel and suspend after their null check on result, so result
	 * is non-null here.
	 */
	protected void setResultStatus(SessionStatus status) {
		result.setStatus(status);
	}
}
