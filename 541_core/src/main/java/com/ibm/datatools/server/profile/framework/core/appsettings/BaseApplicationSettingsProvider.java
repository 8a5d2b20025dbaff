package com.ibm.datatools.server.profile.framework.core.appsettings;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Helpers of the application settings providers: a SET statement is queued only for a setting
 * that has a value, free-form SQL is split at its terminator, and the queued statements are sent
 * as one batch.
 */
public abstract class BaseApplicationSettingsProvider implements ApplicationSettingsProvider {

	/** Queues prefix + value when the value is set; returns whether it did. */
	protected boolean addBatchIfSet(List<String> batch, String prefix, String value) {
		if (isSet(value)) {
			batch.add(prefix + value);
			return true;
		}
		return false;
	}

	/** Lists prefix + value when the value is set. */
	protected void addToListIfSet(List<String> list, String prefix, String value) {
		addBatchIfSet(list, prefix, value);
	}

	/**
	 * Queues each statement of the free-form SQL, split at the terminator (the whole text is one
	 * statement without a terminator); returns whether any was queued.
	 */
	protected boolean addSQLStatementToBatch(List<String> batch, String sql, String terminator) {
		boolean added = false;
		if (isSet(sql)) {
			String[] stmts = isSet(terminator) ? sql.split(java.util.regex.Pattern.quote(terminator.trim())) : new String[] { sql };
			for (String stmt : stmts) {
				if (stmt.trim().length() > 0) {
					batch.add(stmt.trim());
					added = true;
				}
			}
		}
		return added;
	}

	/** Lists each statement of the free-form SQL, split at the terminator. */
	protected void addFreeFormSQLToList(List<String> list, String sql, String terminator) {
		addSQLStatementToBatch(list, sql, terminator);
	}

	/** Sends the queued statements as one batch on the statement. */
	protected void executeBatch(Statement stmt, List<String> batch) throws SQLException {
		for (String sql : batch) {
			stmt.addBatch(sql);
		}
		stmt.executeBatch();
	}

	private static boolean isSet(String value) {
		return value != null && value.trim().length() > 0;
	}
}
