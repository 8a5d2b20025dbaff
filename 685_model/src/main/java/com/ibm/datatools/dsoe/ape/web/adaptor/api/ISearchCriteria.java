package com.ibm.datatools.dsoe.ape.web.adaptor.api;

import java.util.List;
import java.util.Map;

/**
 * Written (no part held it): one rule of the explorer's advanced search, given by an adaptor for
 * its kind of plan (IAdaptor.getSearchCriteriaInstance).
 */
public interface ISearchCriteria
{
	/**
	 * The identifiers of the nodes of the plan cached under the session id that the rule finds,
	 * with the rule's parameters by name.
	 */
	public List<String> search(String sessionId, Map<String, String> parameters);
}
