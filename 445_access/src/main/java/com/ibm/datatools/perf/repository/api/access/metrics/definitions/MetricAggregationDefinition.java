package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class describes how a certain metric is aggregated. It comprises the
 * aggregation functions to use and how aggregation results should be structured.
 * 
 */
public class MetricAggregationDefinition {
	@SuppressWarnings("unused")
	private static final String COPYRIGHT =
		"Licensed Materials - Property of ExampleCo\n" + //$NON-NLS-1$
		"5724-Y94\n" + //$NON-NLS-1$
		" Copyright ExampleCo Inc. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
		"ExampleCo Inc."; //$NON-NLS-1$
	
	
	/** The function used to aggregate over time. **/
	private final MetricAggregationFunction timeAggregationFunction;

	/**
	 * Not final, unlike the other fields, though nothing in this class reassigns it.
	 */
	private MetricAggregationFunction databaseHierarchyAggregationFunction;
	
	private MetricAggregationFunction partitionAggregationFunction;
	
	/** How the time is restricted for the aggregation. */
	private final MetricAggregationTimeRestriction aggregationTimeRestriction;
	
	/** How the results for the key within a grouping are aggregated for multiple values. */
	private final MetricAggregationGroupingKey aggregationGroupingKey;
	
	/** The type of result for this metric. */
	private final MetricAggregationResultType aggregationResultType;
	
	/**
	 * Basic class constructor.<br>
	 * 
	 * @deprecated Use the constructor taking all three aggregation functions instead.
	 * 
	 * @param timeAggregationFunction
	 *            The function used to aggregate over time.
	 * @param timeRestriction
	 *            How this aggregation is time-restricted
	 * @param aggregationGroupingKey
	 *            The aggregation function to use for the key within a group.
	 * @param aggregationResultType
	 *            The type of result for this metric
	 */
	@Deprecated
	public MetricAggregationDefinition(MetricAggregationFunction timeAggregationFunction,
										MetricAggregationTimeRestriction timeRestriction,
										MetricAggregationGroupingKey aggregationGroupingKey,
										MetricAggregationResultType aggregationResultType) {
		// Only the time function is supplied; hierarchy and partition both become DEFAULT, so the
		// USER_DEFINED check in the main constructor can never fail here.
		this(timeAggregationFunction, MetricAggregationFunction.DEFAULT, MetricAggregationFunction.DEFAULT,
				timeRestriction, aggregationGroupingKey, aggregationResultType);
	}
	
	/**
	 * Basic class constructor.<br>
	 * 
	 * @deprecated Use the constructor taking all three aggregation functions instead.
	 * 
	 * @param databaseHierarchyAggregationFunction
	 *            Specifies how aggregation is performed over database hierarchy, such as statement -> application -> database.
	 * @param partitionAggregationFunction
	 *            Specifies how aggregation is performed over DB2 nodes/partitions
	 * @throws IllegalArgumentException If USER_DEFINED would be the second aggregation
	 * 			function but a different aggregation function is applied to the first
	 * 			aggregation function.
	 */
	@Deprecated
	public MetricAggregationDefinition(MetricAggregationFunction databaseHierarchyAggregationFunction,
										MetricAggregationFunction partitionAggregationFunction,
										MetricAggregationTimeRestriction timeRestriction,
										MetricAggregationGroupingKey aggregationGroupingKey,
										MetricAggregationResultType aggregationResultType) {
		// The time function becomes DEFAULT here, while the hierarchy and partition functions are
		// validated by the main constructor.
		this(MetricAggregationFunction.DEFAULT, databaseHierarchyAggregationFunction, partitionAggregationFunction, 
				timeRestriction, aggregationGroupingKey, aggregationResultType);
	}
	
	/**
	 * Basic class constructor.
	 * 
	 * @param timeAggregationFunction
	 *            The function used to aggregate over time.
	 * @param databaseHierarchyAggregationFunction
	 *            Specifies how aggregation is performed over database hierarchy, such as statement -> application -> database.
	 * @param partitionAggregationFunction
	 *            Specifies how aggregation is performed over DB2 nodes/partitions
	 * @param timeRestriction
	 *            How this aggregation is time-restricted
	 * @param aggregationGroupingKey
	 *            The aggregation function to use for the key within a group.
	 * @param aggregationResultType
	 *            The type of result for this metric
	 * @throws IllegalArgumentException If USER_DEFINED would be the second aggregation
	 * 			function but a different aggregation function is applied to the first
	 * 			aggregation function.
	 */
	public MetricAggregationDefinition(MetricAggregationFunction timeAggregationFunction,
										MetricAggregationFunction databaseHierarchyAggregationFunction,
										MetricAggregationFunction partitionAggregationFunction,
										MetricAggregationTimeRestriction timeRestriction,
										MetricAggregationGroupingKey aggregationGroupingKey,
										MetricAggregationResultType aggregationResultType) {
		// USER_DEFINED is allowed for the partition step only when the hierarchy step is also
		// USER_DEFINED; hierarchy USER_DEFINED with any partition function is allowed. No argument
		// is checked for null.
		if(databaseHierarchyAggregationFunction != MetricAggregationFunction.USER_DEFINED) {
			if(partitionAggregationFunction == MetricAggregationFunction.USER_DEFINED) {
				throw new IllegalArgumentException("USER_DEFINED cannot be used as 2nd aggregation function in combination with a different 1st one."); //$NON-NLS-1$
			}
		}
		
		this.timeAggregationFunction = timeAggregationFunction;
		this.databaseHierarchyAggregationFunction = databaseHierarchyAggregationFunction;
		this.partitionAggregationFunction = partitionAggregationFunction;
		this.aggregationTimeRestriction = timeRestriction;
		this.aggregationGroupingKey = aggregationGroupingKey;
		this.aggregationResultType = aggregationResultType;
	}
	
	/**
	 * @return A <code>MetricAggregationDefinition</code> which just copies the server values
	 * 		   without time aggregation.
	 */
	public static MetricAggregationDefinition getDefaultAggregationDefinition() {
		// All three functions are DEFAULT, whose SQL string is null, so callers must not pass this
		// through generateColumn.
		return new MetricAggregationDefinition(MetricAggregationFunction.DEFAULT,
				MetricAggregationFunction.DEFAULT,
				MetricAggregationFunction.DEFAULT,
				MetricAggregationTimeRestriction.TIMEFRAME,
				MetricAggregationGroupingKey.KEYS,
				MetricAggregationResultType.SINGLE_METRIC);
	}
	
	/**
	 * @return the {@link MetricAggregationFunction} defining how to aggregate over time
	 */
	public final MetricAggregationFunction getTimeAggregationFunction() {
		return this.timeAggregationFunction;
	}
	
	/**
	 * @return the {@link MetricAggregationFunction} defining how to aggregate over database hierarchy, such as statement -> application -> database.
	 */
	public final MetricAggregationFunction getDatabaseHierarchyAggregationFunction() {
		return this.databaseHierarchyAggregationFunction;
	}
	
	@SuppressWarnings("javadoc")
	public final MetricAggregationFunction getDBPartitionAggregationFunction() {
		return this.partitionAggregationFunction;
	}
	
	/**
	 * @return the {@link MetricAggregationTimeRestriction} defining how to
	 * 			restrict the time frame for aggregation.
	 */
	public final MetricAggregationTimeRestriction getAggregationTimeRestriction() {
		return this.aggregationTimeRestriction;
	}
	
	/**
	 * @return the {@link MetricAggregationGroupingKey} defining how to
	 * 			aggregate the result within a group.
	 */
	public final MetricAggregationGroupingKey getAggregationGroupingKey() {
		return this.aggregationGroupingKey;
	}
	
	/**
	 * @return the {@link MetricAggregationResultType} defining how the result
	 * 			of the aggregation should be transmitted
	 */
	public final MetricAggregationResultType getAggregationResultType() {
		return this.aggregationResultType;
	}

	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		
		// A null time function throws NullPointerException here, so the later null check on its
		// name cannot help; name() never returns null.
		final String timeAggregationFunctionName = timeAggregationFunction.name();
		final String databaseHierarchyAggregationFunctionName = databaseHierarchyAggregationFunction.name();
		final String partitionAggregationFunctionName = partitionAggregationFunction.name();
		
		StringBuffer s = new StringBuffer();
		
		// The output order is partition, then hierarchy, then time, which is the reverse of the
		// constructor argument order.
		s.append(partitionAggregationFunctionName);
		s.append('-');
		s.append(databaseHierarchyAggregationFunctionName);
		if(timeAggregationFunctionName != null) {
			s.append('-');
			s.append(timeAggregationFunctionName);
		}
		s.append(' ');
		s.append(this.aggregationGroupingKey);
		s.append(' ');
		s.append(this.aggregationResultType);
		s.append(' ');
		s.append(this.aggregationTimeRestriction);
		return s.toString();
	}	
	
	/**
	 * returns the metric aggregation definition as a dom element
	 * @param doc the document to be used
	 * @return the metric definition as a dom element
	 */
	public Element toDomElement(Document doc) {
		// Attribute values come from enum name(), so any null field throws here.
		Element aggregation = doc.createElement("aggregation"); //$NON-NLS-1$
		aggregation.setAttribute("timeAggrFunction", this.timeAggregationFunction.name()); //$NON-NLS-1$
		aggregation.setAttribute("databaseHierarchyAggrFunction", this.databaseHierarchyAggregationFunction.name()); //$NON-NLS-1$
		aggregation.setAttribute("dbPartitionAggrFunction", this.partitionAggregationFunction.name()); //$NON-NLS-1$
		aggregation.setAttribute("resulttype", this.aggregationResultType.name()); //$NON-NLS-1$
		aggregation.setAttribute("timerestriction", this.aggregationTimeRestriction.name());		 //$NON-NLS-1$
		aggregation.setAttribute("groupingkey", this.aggregationGroupingKey.name()); //$NON-NLS-1$
		return aggregation; 
	}
}
