package com.ibm.datatools.dsoe.ape.web.adaptor.api;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;

import java.util.List;
import java.util.Locale;

/**
 * Written (no part held it): an adaptor turning one kind of cached plan model (access plan graph,
 * LUW or z/OS explain) into the web explorer's diagrams; APEAdaptorFinder gives the one for a kind.
 */
public interface IAdaptor
{
	/** The node shapes and colours of this kind of plan, or null to use the explorer's tables. */
	public INodeConfigurationProvider getNodeConfigurationProvider();

	/** The skeleton of the plan cached under the session id, its texts in the locale given. */
	public AccessPlanGraphSkeletonInfo getAccessPlanGraphSkeleton(String sessionId, Locale locale) throws Exception;

	/** The search rule of the type given (the explorer's advanced search), for this kind of plan. */
	public ISearchCriteria getSearchCriteriaInstance(String type);

	/**
	 * The total cost of each node of the cached plan, in the order of the identifiers given, as
	 * text ("1,234.5", "~0.00", or a message key starting with % when it cannot be told).
	 */
	public List<String> getTotalCostByNodeId(String sessionId, List<String> nodeIds) throws Exception;

	/** The pods (tabs of details) of a mini plan's node of the plan cached under the session id. */
	public List<PodInfo> getPodByMiniplanID(String sessionId, String nodeId, Locale locale) throws Exception;
}
