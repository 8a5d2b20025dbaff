package com.ibm.datatools.common.ui.profile.support;

/** Tunes a statement of the SQL outline: its project, default schema and source location (source file, line). */
public interface ICommonSQLTuneLauncher {
	void launchSQLTuner(String sql, String projectName, String defaultSchema, String source, String lineNumber);
}
