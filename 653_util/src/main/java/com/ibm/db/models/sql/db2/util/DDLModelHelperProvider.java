package com.ibm.db.models.sql.db2.util;

import com.ibm.db.parsers.util.ParserManager;

/** The model helpers for the DDL of one DB2 product, on its parser manager. */
public class DDLModelHelperProvider {

	private final ParserManager parserManager;
	private RoutineHelper routineHelper;

	public DDLModelHelperProvider(ParserManager parserManager) {
		this.parserManager = parserManager;
	}

	public ParserManager getParserManager() {
		return parserManager;
	}

	public synchronized RoutineHelper getRoutineHelper() {
		if (routineHelper == null) {
			routineHelper = new RoutineHelper(parserManager);
		}
		return routineHelper;
	}
}
