// Stand-in for com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.HistoryTOCTimeframe of the product maker's
// performance monitor libraries: the time frame of the repository's data that covers a request, and the aggregation
// level of that data (null: the collected data itself).
package com.ibm.db2pm.hostconnection.backend.udbimpl.end2end;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.db2pm.rsapi.access.Timeframe;

public class HistoryTOCTimeframe {

	private final Timeframe timeframe;
	private final AggregationLevel aggLevel;

	public HistoryTOCTimeframe(Timeframe timeframe, AggregationLevel aggLevel) {
		this.timeframe = timeframe;
		this.aggLevel = aggLevel;
	}

	/** The time frame of the data, or null where the repository has no data in the requested one. */
	public Timeframe getTimeframe() {
		return timeframe;
	}

	public AggregationLevel getAggLevel() {
		return aggLevel;
	}
}
