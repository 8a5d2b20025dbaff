package com.ibm.datatools.dsoe.wcc.luw;

import com.ibm.datatools.dsoe.common.input.Filter;

/**
 * Marker interface for WCC filters, extending
 * com.ibm.datatools.dsoe.common.input.Filter without adding members.
 */
public interface WCCFilter extends Filter
{

}
