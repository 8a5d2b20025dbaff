package com.ibm.db.parsers.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The statement types a script's statements are sorted into. A type is named by the leading
 * keywords of its statements, in upper case with single spaces ("CREATE PROCEDURE"), and carries
 * a number whose range gives its kind: DDL 200-399, DML 400-499, transaction control 500-599,
 * commands 600-699, other statements below 200. 0 is the unknown type.
 */
public class StatementTypes {

	private static StatementTypes s_instance;

	public static final int UNKNOWN_ID = 0;

	/** The type of a statement of no known type, by the name the change list manager (096) reads. */
	public final String UNKNOWN = "unknown"; //$NON-NLS-1$

	// other statements
	public final String RETURN = "RETURN"; //$NON-NLS-1$
	public final String DECLARE = "DECLARE"; //$NON-NLS-1$
	public final String BEGIN = "BEGIN"; //$NON-NLS-1$
	public final String EXPLAIN = "EXPLAIN"; //$NON-NLS-1$

	// DDL
	public final String CREATE = "CREATE"; //$NON-NLS-1$
	public final String CREATE_ALIAS = "CREATE ALIAS"; //$NON-NLS-1$
	public final String CREATE_BUFFERPOOL = "CREATE BUFFERPOOL"; //$NON-NLS-1$
	public final String CREATE_DATABASE = "CREATE DATABASE"; //$NON-NLS-1$
	public final String CREATE_FUNCTION = "CREATE FUNCTION"; //$NON-NLS-1$
	public final String CREATE_INDEX = "CREATE INDEX"; //$NON-NLS-1$
	public final String CREATE_UNIQUE_INDEX = "CREATE UNIQUE INDEX"; //$NON-NLS-1$
	public final String CREATE_NICKNAME = "CREATE NICKNAME"; //$NON-NLS-1$
	public final String CREATE_PROCEDURE = "CREATE PROCEDURE"; //$NON-NLS-1$
	public final String CREATE_SCHEMA = "CREATE SCHEMA"; //$NON-NLS-1$
	public final String CREATE_SEQUENCE = "CREATE SEQUENCE"; //$NON-NLS-1$
	public final String CREATE_SYNONYM = "CREATE SYNONYM"; //$NON-NLS-1$
	public final String CREATE_TABLE = "CREATE TABLE"; //$NON-NLS-1$
	public final String CREATE_TABLESPACE = "CREATE TABLESPACE"; //$NON-NLS-1$
	public final String CREATE_TRIGGER = "CREATE TRIGGER"; //$NON-NLS-1$
	public final String CREATE_TYPE = "CREATE TYPE"; //$NON-NLS-1$
	public final String CREATE_ROLE = "CREATE ROLE"; //$NON-NLS-1$
	public final String CREATE_VARIABLE = "CREATE VARIABLE"; //$NON-NLS-1$
	public final String CREATE_MODULE = "CREATE MODULE"; //$NON-NLS-1$
	public final String CREATE_PACKAGE = "CREATE PACKAGE"; //$NON-NLS-1$
	public final String CREATE_PACKAGE_BODY = "CREATE PACKAGE BODY"; //$NON-NLS-1$
	public final String CREATE_GLOBAL_TEMPORARY_TABLE = "CREATE GLOBAL TEMPORARY TABLE"; //$NON-NLS-1$
	public final String CREATE_OR_REPLACE_FUNCTION = "CREATE OR REPLACE FUNCTION"; //$NON-NLS-1$
	public final String CREATE_OR_REPLACE_PACKAGE = "CREATE OR REPLACE PACKAGE"; //$NON-NLS-1$
	public final String CREATE_OR_REPLACE_PACKAGE_BODY = "CREATE OR REPLACE PACKAGE BODY"; //$NON-NLS-1$
	public final String CREATE_OR_REPLACE_TRIGGER = "CREATE OR REPLACE TRIGGER"; //$NON-NLS-1$
	public final String CREATE_OR_REPLACE_VIEW = "CREATE OR REPLACE VIEW"; //$NON-NLS-1$
	public final String CREATE_OR_REPLACE_PROCEDURE = "CREATE OR REPLACE PROCEDURE"; //$NON-NLS-1$
	public final String CREATE_VIEW = "CREATE VIEW"; //$NON-NLS-1$
	public final String ALTER = "ALTER"; //$NON-NLS-1$
	public final String ALTER_TABLE = "ALTER TABLE"; //$NON-NLS-1$
	public final String ALTER_INDEX = "ALTER INDEX"; //$NON-NLS-1$
	public final String ALTER_PROCEDURE = "ALTER PROCEDURE"; //$NON-NLS-1$
	public final String ALTER_FUNCTION = "ALTER FUNCTION"; //$NON-NLS-1$
	public final String ALTER_SEQUENCE = "ALTER SEQUENCE"; //$NON-NLS-1$
	public final String ALTER_TABLESPACE = "ALTER TABLESPACE"; //$NON-NLS-1$
	public final String ALTER_VIEW = "ALTER VIEW"; //$NON-NLS-1$
	public final String ALTER_MODULE = "ALTER MODULE"; //$NON-NLS-1$
	public final String DROP = "DROP"; //$NON-NLS-1$
	public final String DROP_ALIAS = "DROP ALIAS"; //$NON-NLS-1$
	public final String DROP_FUNCTION = "DROP FUNCTION"; //$NON-NLS-1$
	public final String DROP_INDEX = "DROP INDEX"; //$NON-NLS-1$
	public final String DROP_TABLE = "DROP TABLE"; //$NON-NLS-1$
	public final String DROP_TRIGGER = "DROP TRIGGER"; //$NON-NLS-1$
	public final String DROP_TYPE = "DROP TYPE"; //$NON-NLS-1$
	public final String DROP_VIEW = "DROP VIEW"; //$NON-NLS-1$
	public final String COMMENT_ON = "COMMENT ON"; //$NON-NLS-1$
	public final String RENAME = "RENAME"; //$NON-NLS-1$
	public final String RENAME_TABLE = "RENAME TABLE"; //$NON-NLS-1$
	public final String GRANT = "GRANT"; //$NON-NLS-1$
	public final String REVOKE = "REVOKE"; //$NON-NLS-1$
	public final String TRUNCATE = "TRUNCATE"; //$NON-NLS-1$
	public final String DECLARE_GLOBAL_TEMPORARY_TABLE = "DECLARE GLOBAL TEMPORARY TABLE"; //$NON-NLS-1$

	// DML
	public final String CALL = "CALL"; //$NON-NLS-1$
	public final String SELECT = "SELECT"; //$NON-NLS-1$
	public final String INSERT = "INSERT"; //$NON-NLS-1$
	public final String UPDATE = "UPDATE"; //$NON-NLS-1$
	public final String DELETE = "DELETE"; //$NON-NLS-1$
	public final String MERGE = "MERGE"; //$NON-NLS-1$
	public final String VALUES = "VALUES"; //$NON-NLS-1$
	public final String XQUERY = "XQUERY"; //$NON-NLS-1$

	// transaction control
	public final String COMMIT = "COMMIT"; //$NON-NLS-1$
	public final String ROLLBACK = "ROLLBACK"; //$NON-NLS-1$
	public final String SAVEPOINT = "SAVEPOINT"; //$NON-NLS-1$
	public final String RELEASE = "RELEASE"; //$NON-NLS-1$

	// commands
	public final String CONNECT = "CONNECT"; //$NON-NLS-1$
	public final String DISCONNECT = "DISCONNECT"; //$NON-NLS-1$
	public final String SET = "SET"; //$NON-NLS-1$

	/** Type name to number, in the order the types are listed above. */
	private final Map<String, Integer> ids = new LinkedHashMap<String, Integer>();

	/**
	 * Leading keywords that start a statement of a listed type under another name: a query opened
	 * by WITH or by a parenthesis is a SELECT.
	 */
	private final Map<String, String> synonyms = new LinkedHashMap<String, String>();

	protected StatementTypes() {
		ids.put(RETURN, 100);
		ids.put(DECLARE, 101);
		ids.put(BEGIN, 102);
		ids.put(EXPLAIN, 103);
		ids.put(CREATE, 200);
		ids.put(CREATE_ALIAS, 201);
		ids.put(CREATE_BUFFERPOOL, 202);
		ids.put(CREATE_DATABASE, 203);
		ids.put(CREATE_FUNCTION, 204);
		ids.put(CREATE_INDEX, 205);
		ids.put(CREATE_NICKNAME, 206);
		ids.put(CREATE_PROCEDURE, 207);
		ids.put(CREATE_SCHEMA, 208);
		ids.put(CREATE_SEQUENCE, 209);
		ids.put(CREATE_SYNONYM, 210);
		ids.put(CREATE_TABLE, 211);
		ids.put(CREATE_TABLESPACE, 212);
		ids.put(CREATE_TRIGGER, 213);
		ids.put(CREATE_TYPE, 214);
		ids.put(CREATE_ROLE, 215);
		ids.put(CREATE_VARIABLE, 216);
		ids.put(CREATE_MODULE, 217);
		ids.put(CREATE_PACKAGE, 218);
		ids.put(CREATE_PACKAGE_BODY, 219);
		ids.put(CREATE_GLOBAL_TEMPORARY_TABLE, 220);
		ids.put(CREATE_UNIQUE_INDEX, 221);
		ids.put(CREATE_OR_REPLACE_FUNCTION, 229);
		ids.put(CREATE_OR_REPLACE_PACKAGE, 230);
		ids.put(CREATE_OR_REPLACE_PACKAGE_BODY, 231);
		ids.put(CREATE_OR_REPLACE_TRIGGER, 232);
		ids.put(CREATE_OR_REPLACE_VIEW, 233);
		ids.put(CREATE_OR_REPLACE_PROCEDURE, 234);
		ids.put(CREATE_VIEW, 245);
		ids.put(ALTER, 249);
		ids.put(ALTER_TABLE, 250);
		ids.put(ALTER_INDEX, 251);
		ids.put(ALTER_PROCEDURE, 252);
		ids.put(ALTER_FUNCTION, 253);
		ids.put(ALTER_SEQUENCE, 254);
		ids.put(ALTER_TABLESPACE, 255);
		ids.put(ALTER_VIEW, 256);
		ids.put(ALTER_MODULE, 257);
		ids.put(DROP, 270);
		ids.put(DROP_ALIAS, 271);
		ids.put(DROP_FUNCTION, 272);
		ids.put(DROP_INDEX, 273);
		ids.put(DROP_TABLE, 274);
		ids.put(DROP_TRIGGER, 275);
		ids.put(DROP_TYPE, 276);
		ids.put(DROP_VIEW, 277);
		ids.put(COMMENT_ON, 280);
		ids.put(RENAME, 281);
		ids.put(RENAME_TABLE, 286);
		ids.put(GRANT, 282);
		ids.put(REVOKE, 283);
		ids.put(TRUNCATE, 284);
		ids.put(DECLARE_GLOBAL_TEMPORARY_TABLE, 285);
		ids.put(CALL, 400);
		ids.put(SELECT, 401);
		ids.put(INSERT, 402);
		ids.put(UPDATE, 403);
		ids.put(DELETE, 404);
		ids.put(MERGE, 405);
		ids.put(VALUES, 406);
		ids.put(XQUERY, 407);
		ids.put(COMMIT, 500);
		ids.put(ROLLBACK, 501);
		ids.put(SAVEPOINT, 502);
		ids.put(RELEASE, 503);
		ids.put(CONNECT, 600);
		ids.put(DISCONNECT, 601);
		ids.put(SET, 602);
		synonyms.put("WITH", SELECT); //$NON-NLS-1$
		synonyms.put("(", SELECT); //$NON-NLS-1$
	}

	public static StatementTypes getInstance() {
		if (s_instance == null) {
			s_instance = new StatementTypes();
		}
		return s_instance;
	}

	/** Every type name this object knows, a new list on each call. */
	public List<String> getAllStatementTypesList() {
		return new ArrayList<String>(ids.keySet());
	}

	public List<String> getDDLStatementTypesList() {
		return typesInRange(200, 399);
	}

	public List<String> getDMLStatementTypesList() {
		return typesInRange(400, 499);
	}

	public List<String> getTransactionStatementTypesList() {
		return typesInRange(500, 599);
	}

	public List<String> getCommandStatementTypesList() {
		return typesInRange(600, 699);
	}

	private List<String> typesInRange(int low, int high) {
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, Integer> e : ids.entrySet()) {
			if (e.getValue() >= low && e.getValue() <= high) {
				list.add(e.getKey());
			}
		}
		return list;
	}

	/** The number of a type, or UNKNOWN_ID for a name this object does not number. */
	public int getStatementTypeId(String type) {
		Integer id = type == null ? null : ids.get(type);
		return id == null ? UNKNOWN_ID : id;
	}

	/** The type name of a number, or UNKNOWN. */
	public String getStatementType(int typeId) {
		for (Map.Entry<String, Integer> e : ids.entrySet()) {
			if (e.getValue() == typeId) {
				return e.getKey();
			}
		}
		return UNKNOWN;
	}

	public boolean isStatmentTypeDDL(int typeId) {
		return typeId >= 200 && typeId <= 399;
	}

	public boolean isStatmentTypeDML(int typeId) {
		return typeId >= 400 && typeId <= 499;
	}

	public boolean isStatementTypeTCL(int typeId) {
		return typeId >= 500 && typeId <= 599;
	}

	public boolean isStatementTypeCMD(int typeId) {
		return typeId >= 600 && typeId <= 699;
	}

	/**
	 * The type of a statement from its leading keywords: the longest run of leading words that
	 * names a type in getAllStatementTypesList (so a subclass's added types are found too), else a
	 * synonym of the first word, else UNKNOWN. The returned name is the list's own string object.
	 */
	public String getStatementType(List<String> leadingWords) {
		List<String> all = getAllStatementTypesList();
		for (int n = leadingWords.size(); n > 0; n--) {
			StringBuilder key = new StringBuilder();
			for (int i = 0; i < n; i++) {
				if (i > 0) {
					key.append(' ');
				}
				key.append(leadingWords.get(i));
			}
			int index = all.indexOf(key.toString());
			if (index >= 0) {
				return all.get(index);
			}
		}
		if (!leadingWords.isEmpty()) {
			String synonym = synonyms.get(leadingWords.get(0));
			if (synonym != null) {
				return synonym;
			}
		}
		return UNKNOWN;
	}
}
