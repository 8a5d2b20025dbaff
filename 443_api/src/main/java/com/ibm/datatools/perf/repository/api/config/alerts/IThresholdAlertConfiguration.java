package com.ibm.datatools.perf.repository.api.config.alerts;

import java.sql.Timestamp;
import java.util.Collection;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;

/**
 * An alert raised when a metric passes its threshold, with the filters that restrict it.
 */
public interface IThresholdAlertConfiguration {

	enum Operator {
		EQUAL, GREATER_THAN, LESS_THAN
	}

	String getMetricDefinition();

	Threshold getThreshold();

	Operator getOperator();

	ThresholdCriteria getCriteria();

	void setCriteria(ThresholdCriteria criteria);

	boolean isActive();

	void setActive(boolean enabled);

	IThresholdAlertConfigurationFilter createNewFilter(String filterMetric, IThresholdAlertConfigurationFilter.Operator filterOperator, String filterMetricValue);

	void addFilter(IThresholdAlertConfigurationFilter filter);

	void removeFilter(IThresholdAlertConfigurationFilter filter);

	Collection<IThresholdAlertConfigurationFilter> getFilters();

	IPartitionRole getPartitionRole();

	void setPartitionRole(IPartitionRole partitionRole);

	Timestamp getModificationTimestamp();

	/**
	 * @return the repository's ID of the alert configuration; negative (the stored ID negated) once it is to be
	 *         deleted, Integer.MIN_VALUE while it is not stored yet
	 */
	int getID();
}
