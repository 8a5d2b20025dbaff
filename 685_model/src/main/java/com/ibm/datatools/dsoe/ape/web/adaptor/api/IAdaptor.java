package com.ibm.datatools.dsoe.ape.web.adaptor.api;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;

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
}
