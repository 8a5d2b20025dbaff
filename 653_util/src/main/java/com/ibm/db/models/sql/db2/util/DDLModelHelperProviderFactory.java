package com.ibm.db.models.sql.db2.util;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

/** Gives the DDL model helpers for a database definition or a parser manager. */
public class DDLModelHelperProviderFactory {

	private static DDLModelHelperProviderFactory instance;

	public static synchronized DDLModelHelperProviderFactory getInstance() {
		if (instance == null) {
			instance = new DDLModelHelperProviderFactory();
		}
		return instance;
	}

	/** The helpers on the parser manager of the definition's product and version. */
	public static DDLModelHelperProvider getModelHelperProvider(DatabaseDefinition definition) {
		ParserManager pm = ParserManagerFactory.getInstance().getParserManager(new DatabaseTypeAndVersion(definition));
		pm.setDatabaseDefinition(definition);
		return new DDLModelHelperProvider(pm);
	}

	/** The helpers for DB2 for Linux, UNIX and Windows on the given parser manager. */
	public static DDLModelHelperProvider getLUWModelHelper(ParserManager parserManager) {
		return new DDLModelHelperProvider(parserManager);
	}

	/** The helpers for DB2 for z/OS on the given parser manager. */
	public static DDLModelHelperProvider getZOSModelHelper(ParserManager parserManager) {
		return new DDLModelHelperProvider(parserManager);
	}
}
