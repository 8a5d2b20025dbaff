package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;

/**
 * A tutorial database contributed at the tutorialDB extension point: its database type, the
 * name shown for it and the process adapter that tunes its statements.
 */
public class TutorialDatabase {

	private final DatabaseType databaseType;

	private final String displayName;

	private final IProcessAdapter processAdapter;

	public TutorialDatabase(DatabaseType databaseType, String displayName, IProcessAdapter processAdapter) {
		this.databaseType = databaseType;
		this.displayName = displayName;
		this.processAdapter = processAdapter;
	}

	public DatabaseType getType() {
		return databaseType;
	}

	/**
	 * The name the tutorial database is shown under (its connection's name in the tuning views).
	 */
	public String getDisplayName() {
		return displayName;
	}
}
