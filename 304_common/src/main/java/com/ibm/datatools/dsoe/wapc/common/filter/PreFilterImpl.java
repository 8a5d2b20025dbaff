package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;

/**
 * A package comparison pre filter over a tuning filter; the pre filter type is kept by name in the
 * filter's description, as the post filter keeps its type.
 */
public class PreFilterImpl extends AbstractComparisonFilter implements PreFilter {

	public PreFilterImpl(String filterName) throws FilterCreateFailException {
		super(FilterType.PRE_FILTER);
		basedFilter.setName(filterName);
		basedFilter.setDescription(PreFilterType.PRE_FILTER_UNDEFINED.toString());
	}

	/**
	 * The given filter is adopted as is and renamed; its description keeps its pre filter type.
	 */
	public PreFilterImpl(String filterName, Filter f) {
		basedFilter = f;
		basedFilter.setName(filterName);
	}

	public PreFilterType getPreFilterType() {
		return PreFilterType.valueOf(basedFilter.getDescription());
	}

	public void setPreFilterType(PreFilterType preFilterType) {
		basedFilter.setDescription(preFilterType.name());
	}
}
