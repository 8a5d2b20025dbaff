package com.ibm.db.models.sql.db2.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Changes to make to the characteristics of a routine's CREATE statement: for each characteristic,
 * how to change it and the new clause text ("ASUTIME LIMIT 10"; none for a removal).
 */
public class RoutineOptions {

	/** One change: its mode and its clause text. */
	public static class Change {
		private final IRoutineConverter.RoutineConverterMode mode;
		private final String clause;

		Change(IRoutineConverter.RoutineConverterMode mode, String clause) {
			this.mode = mode;
			this.clause = clause;
		}

		public IRoutineConverter.RoutineConverterMode getMode() {
			return mode;
		}

		public String getClause() {
			return clause;
		}
	}

	private final Map<IRoutineConverter.RoutineOptionKey, Change> changes = new LinkedHashMap<IRoutineConverter.RoutineOptionKey, Change>();

	/** Sets the change of a characteristic; a later change of the same one replaces it. */
	public void put(IRoutineConverter.RoutineConverterMode mode, IRoutineConverter.RoutineOptionKey key, String clause) {
		changes.put(key, new Change(mode, clause));
	}

	public Map<IRoutineConverter.RoutineOptionKey, Change> getChanges() {
		return changes;
	}
}
