package com.ibm.datatools.perf.repository.api.access.metrics.definitions;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.profile.InflightMonitoringType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each monitoring-type-aware getter has a deprecated no-argument twin that always returns the
 * default setting, whatever monitoring type is in use.
 */
public interface IMetricDefinition {
	
	
	/**
	 * A placeholder that is allowed in predefined formulas and is substituted with the version string of the monitored DB2.
	 * Necessary for formulas that need to behave differently for different monitored DB2 versions.
	 */
	public static final String FORMULA_DATABASE_VERSION_PLACEHOLDER = "$DBVERSION$"; //$NON-NLS-1$
	
	/**
	 * A placeholder that is allowed in predefined formulas and is substituted with the timezone string of the monitored DB2.
	 * Necessary for formulas that need to deal with the time zone individually.
	 */
	public static final String FORMULA_TIMEZONE_PLACEHOLDER = "$DBTIMEZONE$"; //$NON-NLS-1$
		
	/**
	 * MetricId which uniquely identifies the metric (e.g. METRIC_ID)
	 * 
	 * @return the metric id of the metric definition
	 */
	public String getMetricId();
	
	/**
	 * 
	 * @param monitoringType to differ between multiple aggregation definitions for the same metric
	 * @return the applicable aggregation definition for a given monitoring type
	 */
	public MetricAggregationDefinition getAggregationDefinition(InflightMonitoringType monitoringType);
	
	/**
	 * Always returns the default aggregation definition.
	 * 
	 * @return the default aggregation definition for this metric
	 * @deprecated use {@link #getAggregationDefinition(InflightMonitoringType)} instead
	 */
	@Deprecated
	public MetricAggregationDefinition getAggregationDefinition();
	
	/**
	 * 
	 * @param monitoringType to differ between multiple formulas for the same metric
	 * @return the formula to apply when calculating the metric for a given monitoring type oder <code>null</code>
	 *         if standard formula is assumed
	 */
	public String getFormula(InflightMonitoringType monitoringType);
	
	/**
	 * Always returns the default formula.
	 * 
	 * @return the default formula to apply when calculating the metric 
	 * or <code>null</code> if standard formula is assumed.
	 * @deprecated use {@link #getFormula(InflightMonitoringType)} instead
	 */
	@Deprecated
	public String getFormula();
	
	/**
	 * 
	 * @param monitoringType to differ between multiple formula positions for the same metric
	 * @return the applicable FormulaPosition for the given monitoring type.
	 *         Used hint for aggregation.
	 */
	public MetricAggregationFormulaPosition getFormulaPosition(InflightMonitoringType monitoringType);
	
	/**
	 * Always returns the default formula position.
	 * 
	 * @return the default FormulaPosition. Used hint for aggregation.
	 * @deprecated use {@link #getFormulaPosition(InflightMonitoringType)} instead
	 */
	@Deprecated
	public MetricAggregationFormulaPosition getFormulaPosition();
	
	/**
	 * Always returns the default.
	 * 
	 * @return true if the aggregation has to be applied before the formula calculation takes place, false if the
	 * 		   aggregation is to be applied after the formula calculation.
	 * @deprecated use {@link #getFormula(InflightMonitoringType)} or 
	 *                 {@link #getFormulaPosition(InflightMonitoringType)} instead
	 */
	@Deprecated
	public boolean isApplyAggregationBeforeFormula();
	
	/**
	 * 
	 * @param monitoringType to differ between multiple key metric settings for the same metric
	 * @return <code>true</code> if the metric is a key metric (e.g. "Total CPU Time")
	 */
	public boolean isKeyMetric(InflightMonitoringType monitoringType);
	
	/**
	 * Always returns the default for the key metric setting.
	 * 
	 * @return <code>true</code> if the metric is a key metric (e.g. "Total CPU Time")
	 * @deprecated use {@link #isKeyMetric(InflightMonitoringType)} instead
	 */
	@Deprecated
	public boolean isKeyMetric();
	
	/**
	 * @return the data type of the metric
	 */
	public DataType getDataType();
	
	/**
	 * 
	 * @return the metric definition category of the metric definition
	 */
	public String getMetricDefinitionCategory();
	
	/***
	 * 
	 * @return <code>true</code>, if this metric definition describes a dimension, 
	 * otherwise <code>false</code>
	 */
	public boolean isDimension();
	
	/**
	 * 
	 * @return the name of the WCA dimension table for this dimension metric
	 * or <code>null</code> for non-dimension metrics.
	 * Example: "WCA_TABLE_SQLMINIVIEW"
	 */
	public String getDimensionTableName();
	
	/**
	 * @return <code>true</code>, if the metric to be collected is partition-aware.
	 */
	public boolean isPartitionAware();
	
	/**
	 * @param monitoringType the monitoring type to evaluate against
	 * @return <code>true</code>, if the given monitoring type is relevant for the metric
	 */
	public boolean canBeAppliedToMonitoringType(InflightMonitoringType monitoringType);
	
	/**
	 * 
	 * @return <code>true</code>, if the metric definition represents a user-defined metric
	 */
	public boolean isUserDefined();
	
	/**
	 * writes the metric definition as a dom element
	 * @param doc the document to be used
	 * @return the metric definition as a dom element
	 */
	public Element toDomElement(Document doc);


}
