// Stand-in for com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionInternalAccess of the product maker's performance
// monitor libraries: the repository tables a (monitoring type independent) metric definition has values in, and
// whether a cumulative metric is handled as one.
package com.ibm.db2pm.hostconnection.rsapi;

import java.util.Set;

public interface IMetricDefinitionInternalAccess {

	Set<MetricTable> getMetricTables();

	/** false: the values of a cumulative metric are taken as they are (no differences over time). */
	void setTreatAsCumulativeMetric(boolean treatAsCumulativeMetric);
}
