/*
 * Gives each SQL statement a fixed int number that callers pass to select the text to run; the
 * values run from 1 to 83 with no gap and no value used twice. Nothing ties a number to a
 * statement except how callers use it, so the compiler will not catch two constants that share a
 * value or a number that points at the wrong text. A new statement takes the next free value, 84.
 * Existing values must not be renumbered, because any lookup keyed by them would then select a
 * different statement.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIASQLNo {
	
	/**
	 * Numbering starts at 1, not 0, so a lookup into a zero-based array with these values needs a
	 * matching offset or an unused slot 0.
	 */
	public static final int INSERT_NEW_SESSION = 1;
	public static final int INSERT_NEW_STMT = 2;
	public static final int INSERT_NEW_QUERY_BLOCK = 3;
	public static final int INSERT_NEW_TABLE = 4;
	public static final int INSERT_NEW_COLUMN = 5;
	public static final int INSERT_NEW_INDEX = 6;
	public static final int INSERT_NEW_KEY = 7;
	public static final int INSERT_NEW_TABLE_REF = 8;
	public static final int INSERT_NEW_COL_REF = 9;
	public static final int INSERT_NEW_COL_SEQUENCE = 10;
	public static final int INSERT_NEW_COL_SEQ_KEY = 11;
	public static final int INSERT_NEW_PREDICATE = 12;
	public static final int INSERT_NEW_GB_OB_DIST = 13;
	public static final int UPDATE_TABLE_WRC = 14;
	public static final int UPDATE_COLUMN_WRC = 15;
	
	/**
	 * Values continue unbroken from 15; the blank lines in this class group constants visually and
	 * do not restart or skip numbers.
	 */
	public static final int SELECT_COL_SEQ_BY_TABLE_AND_COL_NOS = 16;
	public static final int INSERT_NEW_SESSION_HIST = 17;
	public static final int INSERT_NEW_ERROR_HIST = 18;
	public static final int UPDATE_SESSION_PHASE_AND_STATUS = 19;
	public static final int DELETE_SESSION = 20;
	public static final int SELECT_STATEMENT_BY_SESSION = 21;
	public static final int SELECT_INDEX_BY_TABLE_AND_KEY_COL_NOS = 22;
	public static final int INSERT_NEW_TABREF_IDX = 23;
	public static final int SELECT_BASIC_INDEXES_BY_TABLE_ID = 24;
	public static final int SELECT_COL_REFS_IN_PREDS_BY_STMT_ID = 25;
	public static final int SELECT_COL_REFS_IN_COL_SEQS_BY_STMT_ID = 26;
	public static final int SELECT_INDEX_BY_FULL_NAME_AND_SESSION_ID = 27;
	public static final int SELECT_TABLES_BY_SESSION = 28;
	public static final int SELECT_WINNER_CANDIDATE_INDEXES_BY_TABLE = 29;
	public static final int SELECT_CANDIDATE_INDEXES_BY_STATEMENT = 30;
	public static final int UPDATE_TABREF_INDEX_TO_REPLACE_INDEX = 31;
	public static final int INSERT_NEW_INDEX_BY_EXISTING_INDEX = 32;
	public static final int UPDATE_INDEX_KEY_COLS = 33;
	public static final int SELECT_SESSION_BY_ID = 34;
	public static final int SELECT_CURRENT_SQLID = 35;
	/**
	 * The modifier order (final static rather than static final) makes no difference. Every value
	 * here is a compile-time constant inlined into callers, so changing one requires those callers
	 * to be recompiled.
	 */
	public final static int SET_CURRENT_SQLID_TO_SYSADM = 36;
	public static final int UPDATE_SESSION_HISTORY = 37;
	public static final int SELECT_RECOMMEND_INDEXES_WITH_QUERY_POLICY = 38;
	public static final int SELECT_RECOMMEND_INDEXES_WITH_INDEX_POLICY = 39;
	
	public static final int SELECT_ALL_STATEMENTS_WITH_WINNER_INDEX_BY_SESSION_ID = 40;
	public static final int DELETE_INDEXES_BY_SESSION_ID_AND_TYPE = 41;
	public static final int UPDATE_WINNER_NORMAL_CANDIDATE_INDEX_TO_NULL = 42;
	public static final int UPDATE_WINNER_REPLACE_INDEX_TO_NULL = 43;
	public final static int RESET_CANDIDATE_INDEX_TYPE_FOR_DELETED_INDEXES = 44; 

	public final static int UPDATE_REPLACE_BY_INDEX_TO_NULL = 45;
	public final static int UPDATE_INDEX_TYPE_BY_ID = 46;
	public final static int DELETE_TABREF_IDX_BY_SESSION_ID = 47;
	
	public final static int REPLACE_WINNER_INDEX_ID = 48;
	
	public final static int DELETE_INDEX_BY_ID = 49;
	
	public final static int UPDATE_COLUMN_CARDINALITY = 50;
	
	public final static int SELECT_KEYS_BY_INDEX_ID = 51;
	public final static int SELECT_CURRENT_TIMESTAMP = 52;
	public final static int SELECT_ALL_TABLE_NAMES_BY_SESSION_ID = 53;
	public final static int SELECT_SESSION_HISTORY_BY_ID = 54;
	public final static int SELECT_TABLE_IN_SESSION_BY_CREATOR_AND_NAME = 55;
	public final static int SELECT_COLUMN_IN_SESSION_BY_TABLE_AND_COL_NO = 56;
	public final static int SELECT_RECOMMEND_INDEXES_WITH_BENEFIT_TO_COST_RATIO = 57;
	public final static int DELETE_SESSIONS_BY_WORKLOAD_NAME = 58;
	public final static int SELECT_WEIGHT_SUM_BY_SESSION_ID = 59;
	public final static int SELECT_ALL_QUERY_WEIGHT_BY_SESSION_ID = 60;
	public final static int UPDATE_COST_BENEFIT_THRESHOLD_BY_SESSION_ID_AND_QUERY_WEIGHT = 61;
	public final static int SELECT_EXISTING_INDEXES_BY_TABLE = 62;
	public final static int ADD_EXISTING_INDEX_REPLACED_BY = 63;
	
	public final static int CHANGE_INDEX_SIZE = 64;
	
	public final static int SELECT_QBLOCK_BY_SESSION = 65;
	
	public final static int SELECT_IUD_STMT = 66;
	
	public final static int UPDATE_IUD_COST = 67;
	
	public final static int ADD_LOST_REASON = 68;
	
	public final static int SELECT_STMT_WEIGHT = 69;
	
	/**
	 * Carries its own number (70), separate from UPDATE_TABREF_INDEX_TO_REPLACE_INDEX at 31; the
	 * trailing 2 does not make the two interchangeable.
	 */
	public final static int UPDATE_TABREF_INDEX_TO_REPLACE_INDEX2 = 70;
	
	public static final int SELECT_TABLE_BY_STMT_ID = 71;
	
	public static final int SELECT_COLUMN_BY_TABLE_ID = 72;
	
	public static final int SELECT_RECOMMEND_INDEXES_FOR_TCI = 73;
	
	public static final int GET_TABLE_COL_REF_TYPE = 74;
	public static final int UPDATE_KEY_ORDER_TYPE1 = 75;
	public static final int UPDATE_KEY_ORDER_TYPE2 = 76;
	public static final int SELECT_EXISTING_INDEX_ID = 77;
	/**
	 * Likewise separate from the variant without the 2, which holds 61.
	 */
	public static final int UPDATE_COST_BENEFIT_THRESHOLD_BY_SESSION_ID_AND_QUERY_WEIGHT2 = 78;
	public static final int GET_TAB_REF_ID = 79;
	/**
	 * The _Z names (80 and 81) sit next to CLONE_NEW_TABREF_IDX (82) but carry their own numbers;
	 * each name selects only its own value.
	 */
	public static final int CLONE_NEW_TABREF_IDX_Z = 80;
	public static final int UPDATE_NEW_TABREF_IDX_TRID_Z = 81;
	public static final int CLONE_NEW_TABREF_IDX = 82;
	
	/**
	 * This is the highest value in use, so a new constant takes 84.
	 */
	public static final int SELECT_NEWLY_CREATED_WINNER_INDEXES_BY_ID = 83;
	
}
