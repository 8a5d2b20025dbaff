package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents an explain status type. An explain status is represented by an integer value, <br>
 * while the <code>toString()</code> method gives a string of the integer value. The dynamic statistics status
 * is represented as:
 * <li><code>0</code> status is unknown <li><code>1</code> no dynamic statistics exist<li><code>2</code>
 * <code>Explain.PLAN_TABLE</code>exists and contains plans for one or more statements with a matching
 * SOURCE_SCHEMA or blank SOURCE_SCHEMA <li><code>3</code><code>Explain.DYNAMIC_STATEMENTCACHE_TABLE</code>exists
 * and contains data with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA<li><code>4</code> <code>Explain.STATEMENT_TABLE</code>
 * exists and contains data with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA <li><code>5</code> Both
 * <code>Explain.PLAN_TABLE</code> and <code>Explain.DYNAMIC_STATEMENTCACHE_TABLE</code>exist and contain
 * data with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA<br>
 * 
 * <p>
 * </p>
 * The <code>getType</code> method must be used to build a explain status object given its
 * integer value.
 * 
 * @see ExplainStatusType#getType(int)
 */
public class ExplainStatusType {
	/**
	 * a int value used to init the constants.
	 */
	private ExplainStatusType(int explainsStatus) {
		this.explainStatus = explainsStatus;

	}

	/**
	 * @return explain status int value
	 */
	public final Integer toInt() {
		// This gives back the raw code; getType(toInt()) round-trips only for codes 0 to 5.
		return new Integer(this.explainStatus);
	}

	/**
	 * @return the explain status type given an int value; unknown values give <code>NONE</code>
	 * @param explainStatusType
	 *            of the task.
	 */
	public static ExplainStatusType getType(int explainStatusType) {
		// Out-of-range values map to NONE, not FRESH, so an unknown status reads as "no dynamic
		// statistics" rather than "unknown".
		switch (explainStatusType) {
		case 0:
			// Code 0 is FRESH, meaning the status is not known yet, which differs from code 1,
			// where none exist.
			return FRESH;
		case 1:
			return NONE;
		case 2:
			return PLAN;
		case 3:
			return EXTERNAL;
		case 4:
			return INTERNAL;
		case 5:
			return FULL;
		default:
			return NONE;
		}
	}

	/**
	 * @return full word of an explain status int value
	 */
	public final String toString() {
		String explainStatus = "";
		// This must agree with getType: the default prints "NONE" to match the NONE that getType
		// returns for unknown values.
		switch (this.explainStatus) {
		case 0:
			explainStatus = "FRESH";
			break;
		case 1:
			explainStatus = "NONE";
			break;
		case 2:
			explainStatus = "PLAN";
			break;
		case 3:
			explainStatus = "EXTERNAL";
			break;
		case 4:
			explainStatus = "INTERNAL";
			break;
		case 5:
			explainStatus = "FULL";
			break;
		default:
			explainStatus = "NONE";
		}
		return explainStatus;
	}

	/**
	 * Dynamic statistics status is fresh.
	 * status is unknown
	 */
	public final static ExplainStatusType FRESH = new ExplainStatusType(0);

	/**
	 * Dynamic statistics status is none.
	 * no dynamic statistics exist
	 */
	public final static ExplainStatusType NONE = new ExplainStatusType(1);

	/**
	 * Dynamic statistics status is PLAN, only <code>Explain.PLAN_TABLE</code> exists and contains plans
	 * for one or more statements with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA.
	 */
	public final static ExplainStatusType PLAN = new ExplainStatusType(2);

	/**
	 * Dynamic statistics status is EXTERNAL, only <code>Explain.DYNAMIC_STATEMENTCACHE_TABLE</code> exists
	 * and contains data with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA.
	 */
	public final static ExplainStatusType EXTERNAL = new ExplainStatusType(3);

	/**
	 * Dynamic statistics status is INTERNAL. <code>Explain.STATEMENT_TABLE</code> exists and contains data
	 * with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA.
	 */
	public final static ExplainStatusType INTERNAL = new ExplainStatusType(4);

	/**
	 * Dynamic statistics status is FULL, both <code>Explain.PLAN_TABLE</code> and <code>Explain.DYNAMIC_STATEMENTCACHE_TABLE</code>exist
	 * and contain data with a matching SOURCE_SCHEMA or blank SOURCE_SCHEMA.
	 */
	public final static ExplainStatusType FULL = new ExplainStatusType(5);

	/**
	 * explain status type of the event.
	 */
	private final int explainStatus;
}
