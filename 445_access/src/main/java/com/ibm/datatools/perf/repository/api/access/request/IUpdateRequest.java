package com.ibm.datatools.perf.repository.api.access.request;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;

/**
 * &nbsp;The IUpdateRequest interface defines all parameters for a drill down
 * request passed to the data access function of the Repository Service in
 * {@link IUpdateRequest#addMetricDefinitions(IMetricDefinition[])}.
 * 
 * <p>
 * The following evaluation mechanisms are supported:
 * <ul>
 * <li>Unique values, i.e. for a given metric group all returned data rows do
 * not have a duplicate value in the context of a metric of that metric group.</li>
 * <li>Unequal values, i.e. for a given metric of a metric group all returned
 * data rows have different values.</li>
 * </ul>
 * </p>
 * <p>
 * Furthermore, some service level control parameters can be defined.
 * </p>
 * 
 */
public interface IUpdateRequest {
	/**
	 * Used when setNumberOfBinsInHistogram is not called.
	 */
	public static final int DEFAULT_NUMBER_OF_HISTOGRAM_BINS = 20;

	/**
	 * Default means no practical limit on points per series.
	 */
	public static final int DEFAULT_MAX_NUMBER_OF_POINTS_IN_SERIES = Integer.MAX_VALUE;

		/**
		 * \if UMLDoc Adds metric definitions to be calculated for this drill
		 * down request. A drill down request in its simplest form consists of a list 
		 * of metric definitions that is to be evaluated for a given node in
		 * the topology tree.
		 * <p>
		 * This method is called to add metric definitions to the request on
		 * which this method is called. If metric definitions previously existed
		 * in the request, then they are removed.
		 * </p>
		 * <p>
		 * For any given topology tree node on which a drill down request is
		 * executed, only one metric cross product is supported, specified by the 
		 * metric definitions set for that drill down request, i.e. each individual
		 * metric is part of this metric cross product. 
		 * The data returned is organized in rows, with each row being a 
		 * measurement.
		 * <p>
		 * All metric definitions must apply to the same level of origin and
		 * associated scope, i.e. for any given call the different metric
		 * definitions must apply to the same subset of topology nodes
		 * on which this drill down request is applied.
		 * </p>
		 * <p>
		 * This method can be invoked multiple times for the same root (if the
		 * drill down request is applied to the same node in the parent
		 * hierarchy). Each call replaces the previous one.
		 * </p>
		 * 
		 * @param metricDefinitions
		 *            the metric definitions to be evaluated.
		 *            \endif
		 */
		void addMetricDefinitions(IMetricDefinition[] metricDefinitions);
		
		/**
		 * Returns the definitions last set through addMetricDefinitions, since each call replaces
		 * the previous set.
		 */
		IMetricDefinition[] getMetricDefinitions();
		
		/**
		 * \if UMLDoc Returns the implementing subinterface of this
		 * IUpdateRequest, one of
		 * {@link ISimpleUpdateRequest}
		 * , {@link IPureQueryUpdateRequest}, {@link IE2EUpdateRequest}.
		 * 
		 * @return the concrete type of IUpdateRequest represented by the
		 *         object.
		 *         \endif
		 */
		UpdateRequestType getUpdateRequestType();

		
		/**
		 * \if UMLDoc Defines the maximum number of data points returned in each
		 * data series.
		 *  
		 * @param maximumNumberOfPointsInSeries >= 0,
		 *            the maximumNumberOfPointsInSeries. \endif
		 */
		void setMaximumNumberOfPointsInSeries(
				int maximumNumberOfPointsInSeries);

		/**
		 * \if UMLDoc Defines the number of bins in a histogram returned in the result. 
		 *
		 * @param numberOfBinsInHistogram The number of bins for a histogram requests, the default is {@value #DEFAULT_NUMBER_OF_HISTOGRAM_BINS} .
		 * 
		 * \endif
		 */
		 void setNumberOfBinsInHistogram(int numberOfBinsInHistogram);
}
