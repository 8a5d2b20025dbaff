package com.ibm.datatools.dsoe.waqt;

import java.util.List;

/**
 * The data marts recommended for a workload.
 */
public interface WAQTMartAdvisor
{
	public List<WAQTMart> getMarts();
}
