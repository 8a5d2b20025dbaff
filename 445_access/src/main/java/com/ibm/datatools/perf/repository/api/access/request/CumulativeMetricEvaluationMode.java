package com.ibm.datatools.perf.repository.api.access.request;

	/**
	 * \if UMLDoc Description of the type of evaluation for cumulative metrics.
	 * \endif
	 */
	public enum CumulativeMetricEvaluationMode {
		/**
		 * \if UMLDoc Cumulative are evaluated with the timeframe
		 * delta between each data point. \endif
		 */
		TIMEFRAME_DELTA,
		/**
		 * \if UMLDoc Cumulative metrics are evaluated with the
		 * absolute cumulative values. \endif
		 */
		ABSOLUTE
	}
