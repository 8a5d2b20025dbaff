package com.ibm.datatools.perf.repository.api.access.filter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;

/**
 * Restricts the alerts read from the repository: to the monitored databases named by their IDs (none: all), to the
 * alerts and alert types named (none: all), to a time frame, a severity and to active or closed alerts (null: any).
 */
public class AlertFilter {

	private final Set<Integer> databaseIds = new LinkedHashSet<Integer>();

	private final List<Long> alertIds = new ArrayList<Long>();

	private final List<String> alertTypeIds = new ArrayList<String>();

	private TimeDefinition timeFrame;

	private AlertSeverity severity;

	private Boolean alertActive;

	public void addDatabaseFilterTerm(int databaseId) {
		this.databaseIds.add(Integer.valueOf(databaseId));
	}

	public Set<Integer> getDatabaseFilterTerms() {
		return this.databaseIds;
	}

	public void addAlertIdFilterTerm(Long alertId) {
		if (!this.alertIds.contains(alertId)) {
			this.alertIds.add(alertId);
		}
	}

	public Long[] getAlertIdFilterTerms() {
		return this.alertIds.toArray(new Long[this.alertIds.size()]);
	}

	public void addAlertTypeIdFilterTerm(String alertTypeId) {
		if (!this.alertTypeIds.contains(alertTypeId)) {
			this.alertTypeIds.add(alertTypeId);
		}
	}

	public String[] getAlertTypeIdFilterTerms() {
		return this.alertTypeIds.toArray(new String[this.alertTypeIds.size()]);
	}

	/** The time frame the alerts are restricted to, or null for any time. */
	public TimeDefinition getTimeFrame() {
		return this.timeFrame;
	}

	public void setTimeFrame(TimeDefinition timeFrame) {
		this.timeFrame = timeFrame;
	}

	/** The severity the alerts are restricted to, or null for any. */
	public AlertSeverity getSeverity() {
		return this.severity;
	}

	public void setSeverity(AlertSeverity severity) {
		this.severity = severity;
	}

	/** TRUE: only active alerts, FALSE: only closed ones, null: both. */
	public Boolean isAlertActive() {
		return this.alertActive;
	}

	public void setAlertActive(Boolean alertActive) {
		this.alertActive = alertActive;
	}
}
