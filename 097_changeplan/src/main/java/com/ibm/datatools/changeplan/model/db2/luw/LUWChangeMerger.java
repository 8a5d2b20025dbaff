package com.ibm.datatools.changeplan.model.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.datatools.changeplan.Copyright;

/**
 * The models and the delegator a change plan merges its changes with once it is opened: the
 * source catalog model, the target model the changes are carried out on and the delegator that
 * records them.
 */
public class LUWChangeMerger {
	private final Database sourceDatabase;
	private final Database targetDatabase;
	private final LUWCommandsDelegator delegator;

	public LUWChangeMerger(Database sourceDatabase, Database targetDatabase, LUWCommandsDelegator delegator) {
		this.sourceDatabase = sourceDatabase;
		this.targetDatabase = targetDatabase;
		this.delegator = delegator;
	}

	public Database getSourceDatabase() {
		return sourceDatabase;
	}

	public Database getTargetDatabase() {
		return targetDatabase;
	}

	public LUWCommandsDelegator getDelegator() {
		return delegator;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
