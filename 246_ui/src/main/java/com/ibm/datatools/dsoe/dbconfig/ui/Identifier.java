/*
 * Holds string constants for the database configuration UI: two plug-in ids, message ID strings
 * grouped by the comments below, help context ids for two dialogs, and message IDs keyed by SQL
 * code. The class has no state or behaviour beyond these compile-time constants.
 */
package com.ibm.datatools.dsoe.dbconfig.ui;

public class Identifier {
	//Plugin Id
	public static final String ID_PLUGIN = "com.ibm.datatools.dsoe.dbconfig.ui"; //$NON-NLS-1$

	/**
	 * Id of the common plug-in, which differs from ID_PLUGIN; ID_PLUGIN repeats the value of
	 * DBCUIPlugin.PLUGIN_ID.
	 */
	public static final String ID_DA_PLUGIN = "com.ibm.datatools.dsoe.common"; //$NON-NLS-1$
	//Plugin GUI group Id
	public static final int GUI_ID = 0;

	/*---------------------------------- message ID ---------------------------------------------------*/
	public static final String DISCONNECT_SUBSYSTEM = "99010101";

	public static final String SEARCH_SUBSYSTEM_PARAMETER_TARGET_NOT_FOUND = "99010104";

	public static final String SEARCH_SUBSYSTEM_PARAMETER_NO_MORE_TARGET = "99010105";

	public static final String SUBSYSTEM_ALIAS_INVALID = "99010106";

	public static final String SUBSYSTEM_ALIAS_LENGTH_INVALID = "99010107";

	public static final String INVALID_INTEGER = "99010108";

	public static final String STATS_PROFILE_TABLE_CREATED = "99010143";

	public static final String STATS_PROFILE_TABLE_DROPPED = "99010144";

	public static final String DB_CONFIGURED_FOR_USER = "99010145";

	public static final String DATABASE_CREATED = "99010116";

	public static final String TABLESPACE_CREATED = "99010117";

	/**
	 * The MIGRATE_ prefix makes this a different key from TABLESPACE_CREATED, even though both
	 * carry the same digits.
	 */
	public static final String MIGRATE_TABLESPACE_CREATED = "MIGRATE_99010117";

	public static final String EXPLAIN_NOT_FOUND = "99010118";

	public static final String CHANGE_SQLID = "99010119";

	public static final String SCHEMA_NAME_EMPTY = "99010120";

	public static final String BIND_BASIC_PACKAGE = "99010123";

	public static final String DB_NOT_FOUND = "99010124";

	public static final String TS_NOT_FOUND = "99010125";

	/**
	 * A separate key from TS_NOT_FOUND, told apart only by the MIGRATE_ prefix.
	 */
	public static final String MIGRATE_TS_NOT_FOUND = "MIGRATE_99010125";

	public static final String DISABLE_EXPLAIN_CONFIRM = "99010126";

	public static final String DROP_TABLES_CONFIRM = "99010127";

	public static final String CREATE_DEPEND_TABLES = "99010128";

	public static final String DROP_DEPEND_TABLES = "99010129";

	public static final String FREE_PACKAGE_CONFIRM = "99010130";

	public static final String BIND_DEPEND_PACKAGES = "99010131";

	public static final String FREE_DEPEND_PACKAGES = "99010132";

	public static final String OVERWRITE_EXIST_CONFIRM = "99010133";

	/**
	 * Only the MIGRATE_ form of this ID is declared here.
	 */
	public static final String MIGRATE_TABLES = "MIGRATE_99010134";

	public static final String TABLE_FORMAT_NOT_CORRECT = "99010137";

	public static final String TABLE_ALREADY_EXIST = "99010138";

	public static final String PACKAGE_NOT_FOUND = "99010139";

	public static final String INVALID_BP = "99010140";

	//plugin internal error message
	public static final String INTERNAL_ERROR = "99020108";

	public static final String INSTALL_WCC_SP = "99010314";

	//Prefix of context ids
	public static final String PREFIX = "com.ibm.datatools.dsoe.dbconfig.ui.";

	//context ids of dialogs
	public static final String CONTEXT_ID_CREATEDB_DIALOG = PREFIX + "create_database_dialog";
	/**
	 * PREFIX ends with a dot, so each context id is the plug-in id, a dot and the dialog name,
	 * joined at compile time.
	 */
	public static final String CONTEXT_ID_CREATETS_DIALOG = PREFIX + "create_tablespace_dialog";

	//SQLCODE message
	public static final String SQLCODE_647 = "99030101";
	/**
	 * Each SQLCODE_ constant maps the SQL code in its name to a message ID, and the IDs rise by
	 * one in declaration order starting from SQLCODE_647.
	 */
	public static final String SQLCODE_646 = "99030102";
	public static final String SQLCODE_471 = "99030103";
	public static final String SQLCODE_440 = "99030104";
	public static final String SQLCODE_551 = "99030105";
	public static final String SQLCODE_601 = "99030106";
	public static final String SQLCODE_513 = "99030107";
	public static final String SQLCODE_204 = "99030108";
	public static final String SQLCODE_555 = "99030109";
	public static final String SQLCODE_556 = "99030110";
	public static final String SQLCODE_554 = "99030111";
	public static final String SQLCODE_553 = "99030112";
	public static final String SQLCODE_102 = "99030113";
	/**
	 * This constant has package access only, unlike the others, so only classes in this package
	 * can read it.
	 */
	static final String FAILED_TO_CREATE_ALIAS_DUETO_TABLE_MISSING = "17020127";
	/**
	 * These two IDs continue the SQLCODE numbering and are named for a user case and a SYSTOOLS
	 * case.
	 */
	public static final String EXPLAIN_TABLES_PARTIALLY_CREATED_USER = "99030114";
	public static final String EXPLAIN_TABLES_PARTIALLY_CREATED_SYSTOOLS = "99030115";

}
