package com.ibm.db.models.sql.db2.util;

/** The names a routine source's characteristics are changed by (see RoutineOptions). */
public interface IRoutineConverter {

	/** How a characteristic is changed. */
	enum RoutineConverterMode {
		/** replace the clause, or add it when the source has none */
		ADD_OR_REPLACE_CHARACTERISTIC,
		/** replace the clause only when the source has one */
		UPDATE_CHARACTERISTIC,
		/** remove the clause */
		DELETE_CHARACTERISTIC
	}

	/** The characteristics of a routine, each with the pattern of its clause in a CREATE statement. */
	enum RoutineOptionKey {
		LANGUAGE("\\bLANGUAGE\\s+[\\w]+"), //$NON-NLS-1$
		COLLID("\\b(?:NO\\s+COLLID|COLLID\\s+[\\w$#@\"]+)"), //$NON-NLS-1$
		ASUTIME_LIMIT("\\bASUTIME\\s+(?:NO\\s+LIMIT|LIMIT\\s+\\d+)"), //$NON-NLS-1$
		WLM_ENVIORNMENT("\\b(?:NO\\s+WLM\\s+ENVIRONMENT|WLM\\s+ENVIRONMENT\\s+(?:\\([^)]*\\)|FOR\\s+DEBUG\\s+MODE\\s+[\\w$#@\"]+|[\\w$#@\"]+))"), //$NON-NLS-1$
		STAY_RESIDENT("\\bSTAY\\s+RESIDENT\\s+(?:YES|NO)\\b"), //$NON-NLS-1$
		RUN_OPTIONS("\\bRUN\\s+OPTIONS\\s+'(?:[^']|'')*'"), //$NON-NLS-1$
		SECURITY("\\b(?:EXTERNAL\\s+)?SECURITY\\s+(?:DB2|USER|DEFINER)\\b"); //$NON-NLS-1$

		private final String clausePattern;

		RoutineOptionKey(String clausePattern) {
			this.clausePattern = clausePattern;
		}

		/** The pattern of the clause (case is ignored when it is matched). */
		public String getClausePattern() {
			return clausePattern;
		}
	}
}
