package com.ibm.datatools.perf.repository.api.access.request;

/**
 * Plain request type that adds only the choice of how cumulative metrics are evaluated.
 */
public interface ISimpleUpdateRequest extends IUpdateRequest{

		/**
		 * \if UMLDoc Configures the update request's
		 * CumulativeMetricEvaluationMode
		 * 
		 * @param metricEvaluationMode
		 *            the CumulativeMetricEvaluationMode.
		 * 
		 * \endif
		 */
		
			void setCumulativeMetricEvaluationMode(CumulativeMetricEvaluationMode metricEvaluationMode);
}
