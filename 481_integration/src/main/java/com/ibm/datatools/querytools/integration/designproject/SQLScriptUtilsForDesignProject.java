package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;

/**
 * The SQL script utilities of the design projects' SQL scripts: those of the data projects, in an
 * instance of their own.
 */
public class SQLScriptUtilsForDesignProject extends SQLScriptUtils {

	private static SQLScriptUtilsForDesignProject instance;

	public static SQLScriptUtils getInstance() {
		if (instance == null) {
			instance = new SQLScriptUtilsForDesignProject();
		}
		return instance;
	}
}
