package com.ibm.datatools.perf.repository.api.access.filter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Restricts the alerts read from the repository: to the monitored databases named by their IDs (none: all).
 */
public class AlertFilter {

	private final Set<Integer> databaseIds = new LinkedHashSet<Integer>();

	public void addDatabaseFilterTerm(int databaseId) {
		this.databaseIds.add(Integer.valueOf(databaseId));
	}

	public Set<Integer> getDatabaseFilterTerms() {
		return this.databaseIds;
	}
}
