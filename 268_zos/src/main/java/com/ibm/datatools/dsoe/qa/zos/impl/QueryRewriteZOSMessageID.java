/*
 * Holds the fixed set of message ids that the query rewrite code reports, as a typesafe
 * enumeration. Each public constant wraps one id string, and the private constructor stops any
 * other instance from being made. toString hands back the string for building an OSCMessage. The
 * constants fall into error ids, warning ids and per-rule ids, and most rule ids come in HIGH,
 * MEDIUM and LOW triples that are picked by severity.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

/**
 * 
 * QueryRewrite defined Message ID
 * <p>
 * 
 */
public class QueryRewriteZOSMessageID {
	
	/**
	 * These are error ids. validateConfig in QueryRewriteZOSConfiguration wraps INVALID_CONFIG in
	 * an OSCMessage whose two tokens are the rejected value and the rule ID, then throws it inside
	 * an InvalidConfigurationException.
	 */
	public static final QueryRewriteZOSMessageID FILE_CANNOT_READ = new QueryRewriteZOSMessageID("09010101");
	public static final QueryRewriteZOSMessageID FILE_CANNOT_SAVE = new QueryRewriteZOSMessageID("09010103");
	public static final QueryRewriteZOSMessageID CONFIG_NOT_FOUND = new QueryRewriteZOSMessageID("09010201");
	public static final QueryRewriteZOSMessageID INVALID_CONFIG = new QueryRewriteZOSMessageID("09010204");
	public static final QueryRewriteZOSMessageID PARSE_TREE_NOT_FOUND = new QueryRewriteZOSMessageID("09010301");
	public static final QueryRewriteZOSMessageID EXPLAIN_INFO_NOT_FOUND = new QueryRewriteZOSMessageID("09010401");
	public static final QueryRewriteZOSMessageID DATABASE_ACCESS_ERROR = new QueryRewriteZOSMessageID("09010501");
	public static final QueryRewriteZOSMessageID INVALID_ATTR_IN_OFFLINE_FILE = new QueryRewriteZOSMessageID("09010601");
	public static final QueryRewriteZOSMessageID INVALID_OFFLINE_XML = new QueryRewriteZOSMessageID("09010602");
	
	/**
	 * Warning-level ids, listed apart from the error ids above.
	 */
	public static final QueryRewriteZOSMessageID UNSUPPORTED_DB2_VER_WARN = new QueryRewriteZOSMessageID("09020801");
	public static final QueryRewriteZOSMessageID RULE_ID_NOT_FOUND_WARN = new QueryRewriteZOSMessageID("09020101");
	public static final QueryRewriteZOSMessageID INVALID_CONFIG_WARN = new QueryRewriteZOSMessageID("09020102");
	public static final QueryRewriteZOSMessageID RULE_IMPL_CANNOT_INSTAN_WARN = new QueryRewriteZOSMessageID("09020201");
	public static final QueryRewriteZOSMessageID PARSE_TREE_MISSING_ATTR_WARN = new QueryRewriteZOSMessageID("09020301");
	public static final QueryRewriteZOSMessageID EXPLAIN_INFO_MISSING_ATTR_WARN = new QueryRewriteZOSMessageID("09020401");
	
	/**
	 * Rule ids come in HIGH, MEDIUM and LOW triples to fit
	 * QueryRewriteZOSRule.getMessageID(severity), which returns one id for a given severity. When
	 * a triple shares one string, the rule shows the same message at every severity.
	 */
	public static final QueryRewriteZOSMessageID RESIDUAL_PRED_REWRITE_HIGH = new QueryRewriteZOSMessageID("09030101");
	public static final QueryRewriteZOSMessageID RESIDUAL_PRED_REWRITE_MEDIUM = new QueryRewriteZOSMessageID("09030102");
	public static final QueryRewriteZOSMessageID RESIDUAL_PRED_REWRITE_LOW = new QueryRewriteZOSMessageID("09030103");
	
	public static final QueryRewriteZOSMessageID SARGABLE_PRED_REWRITE_HIGH = new QueryRewriteZOSMessageID("09030203");
	public static final QueryRewriteZOSMessageID SARGABLE_PRED_REWRITE_MEDIUM = new QueryRewriteZOSMessageID("09030202");
	public static final QueryRewriteZOSMessageID SARGABLE_PRED_REWRITE_LOW = new QueryRewriteZOSMessageID("09030203");
	
	public static final QueryRewriteZOSMessageID PRED_TRANSITIVE_CLOSURE_HIGH = new QueryRewriteZOSMessageID("09030301");
	public static final QueryRewriteZOSMessageID PRED_TRANSITIVE_CLOSURE_MEDIUM = new QueryRewriteZOSMessageID("09030302");
	public static final QueryRewriteZOSMessageID PRED_TRANSITIVE_CLOSURE_LOW = new QueryRewriteZOSMessageID("09030303");
	
	public static final QueryRewriteZOSMessageID PRED_PUSH_DOWN_HIGH = new QueryRewriteZOSMessageID("09030401");
	public static final QueryRewriteZOSMessageID PRED_PUSH_DOWN_MEDIUM = new QueryRewriteZOSMessageID("09030402");
	public static final QueryRewriteZOSMessageID PRED_PUSH_DOWN_LOW = new QueryRewriteZOSMessageID("09030403");
	
	public static final QueryRewriteZOSMessageID PRED_LOCALIZE_SINGLE_TAB_HIGH = new QueryRewriteZOSMessageID("09030502");
	public static final QueryRewriteZOSMessageID PRED_LOCALIZE_SINGLE_TAB_MEDIUM = new QueryRewriteZOSMessageID("09030502");
	public static final QueryRewriteZOSMessageID PRED_LOCALIZE_SINGLE_TAB_LOW = new QueryRewriteZOSMessageID("09030503");
	
	public static final QueryRewriteZOSMessageID PRED_LOCALIZE_JOIN_HIGH = new QueryRewriteZOSMessageID("09030602");
	public static final QueryRewriteZOSMessageID PRED_LOCALIZE_JOIN_MEDIUM = new QueryRewriteZOSMessageID("09030602");
	public static final QueryRewriteZOSMessageID PRED_LOCALIZE_JOIN_LOW = new QueryRewriteZOSMessageID("09030603");
	
	/**
	 * All three severities here carry one string, so this warning reads the same whatever severity
	 * the rule is set to.
	 */
	public static final QueryRewriteZOSMessageID MISSING_RI_JOIN_PRED_HIGH = new QueryRewriteZOSMessageID("09030702");
	public static final QueryRewriteZOSMessageID MISSING_RI_JOIN_PRED_MEDIUM = new QueryRewriteZOSMessageID("09030702");
	public static final QueryRewriteZOSMessageID MISSING_RI_JOIN_PRED_LOW = new QueryRewriteZOSMessageID("09030702");

	public static final QueryRewriteZOSMessageID REORG_GROUP_BY_COL_HIGH = new QueryRewriteZOSMessageID("09030803");
	public static final QueryRewriteZOSMessageID REORG_GROUP_BY_COL_MEDIUM = new QueryRewriteZOSMessageID("09030803");
	public static final QueryRewriteZOSMessageID REORG_GROUP_BY_COL_LOW = new QueryRewriteZOSMessageID("09030803");
	
	/**
	 * This follows the same single-string pattern as the triples just above: the severity changes
	 * which constant is picked, but not which message id is looked up.
	 */
	public static final QueryRewriteZOSMessageID DISTINCT_REPLACE_BY_GB_HIGH = new QueryRewriteZOSMessageID("09030903");
	public static final QueryRewriteZOSMessageID DISTINCT_REPLACE_BY_GB_MEDIUM = new QueryRewriteZOSMessageID("09030903");
	public static final QueryRewriteZOSMessageID DISTINCT_REPLACE_BY_GB_LOW = new QueryRewriteZOSMessageID("09030903");
	
	public static final QueryRewriteZOSMessageID STAR_IN_SELECT_LIST_HIGH = new QueryRewriteZOSMessageID("09031003");
	public static final QueryRewriteZOSMessageID STAR_IN_SELECT_LIST_MEDIUM = new QueryRewriteZOSMessageID("09031003");
	public static final QueryRewriteZOSMessageID STAR_IN_SELECT_LIST_LOW = new QueryRewriteZOSMessageID("09031003");
	
	/**
	 * These are named by join case rather than by severity, so the three do not form a HIGH,
	 * MEDIUM and LOW triple.
	 */
	public static final QueryRewriteZOSMessageID CARTESIAN_JOIN_TWO_TABLES = new QueryRewriteZOSMessageID("09031101");
	public static final QueryRewriteZOSMessageID CARTESIAN_JOIN_ONE_ISOLATED_TABLE = new QueryRewriteZOSMessageID("09031102");
	public static final QueryRewriteZOSMessageID CARTESIAN_JOIN_MULTI_ISOLATED_TABLES = new QueryRewriteZOSMessageID("09031103");
	
	/**
	 * JOIN_KEY and the two triples after it list LOW first. Declaration order does not matter,
	 * since each constant is reached by name.
	 */
	public static final QueryRewriteZOSMessageID JOIN_KEY_LOW = new QueryRewriteZOSMessageID("09031203");
	public static final QueryRewriteZOSMessageID JOIN_KEY_MEDIUM = new QueryRewriteZOSMessageID("09031203");
	public static final QueryRewriteZOSMessageID JOIN_KEY_HIGH = new QueryRewriteZOSMessageID("09031203");

	public static final QueryRewriteZOSMessageID AMBIGUOUS_CURSOR_LOW = new QueryRewriteZOSMessageID("09031303");
	public static final QueryRewriteZOSMessageID AMBIGUOUS_CURSOR_MEDIUM = new QueryRewriteZOSMessageID("09031303");
	public static final QueryRewriteZOSMessageID AMBIGUOUS_CURSOR_HIGH = new QueryRewriteZOSMessageID("09031303");

	public static final QueryRewriteZOSMessageID OUTJ_2_PARENT_TABLE_LOW = new QueryRewriteZOSMessageID("09031403");
	public static final QueryRewriteZOSMessageID OUTJ_2_PARENT_TABLE_MEDIUM = new QueryRewriteZOSMessageID("09031403");
	public static final QueryRewriteZOSMessageID OUTJ_2_PARENT_TABLE_HIGH = new QueryRewriteZOSMessageID("09031403");
	
	/**
	 * Two ids for the NOT IN case, one per named rewrite, again not tied to severity.
	 */
	public static final QueryRewriteZOSMessageID NOT_IN_TO_NOT_EXISTS = new QueryRewriteZOSMessageID("09031502");
	public static final QueryRewriteZOSMessageID NOT_IN_TO_LOJ = new QueryRewriteZOSMessageID("09031501");
	
	/**
	 * Numbered variants with no severity suffix; the names alone mark which message is meant.
	 */
	public static final QueryRewriteZOSMessageID NO_OP_PREDICATE_1 = new QueryRewriteZOSMessageID("09031601");
	public static final QueryRewriteZOSMessageID NO_OP_PREDICATE_2 = new QueryRewriteZOSMessageID("09031602");

	/**
	 * A single id with no severity variants.
	 */
	public static final QueryRewriteZOSMessageID DISTINCT_AGG_FUNCTION = new QueryRewriteZOSMessageID("09031701");

	/**
	 * The wrapped id string. It is set once in the constructor and never changed, since no method
	 * writes it.
	 */
	private String messageID;
	
	/**
	 * Private, so the constants above are the only instances: code can hold and pass them but
	 * cannot create a new id at run time.
	 */
	private QueryRewriteZOSMessageID(String id) {
		this.messageID = id;
	}
	
	/**
	 * Returns the raw id, as OSCMessage's constructor needs. The class keeps Object's equals, so
	 * two constants holding the same string, for example the three REORG_GROUP_BY_COL ones, are
	 * still different objects; compare by toString when the id string is what matters.
	 */
	public String toString() {
		return this.messageID;
	}
}
