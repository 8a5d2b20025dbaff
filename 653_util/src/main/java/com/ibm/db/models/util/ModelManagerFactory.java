package com.ibm.db.models.util;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.db.parsers.util.ParserManager;

/** Makes the model manager for a parser manager: the served SQL query model for every product. */
public class ModelManagerFactory {

	private static ModelManagerFactory instance;

	public static synchronized ModelManagerFactory getInstance() {
		if (instance == null) {
			instance = new ModelManagerFactory();
		}
		return instance;
	}

	/** A model manager with no database model: tables are not resolved. */
	public ModelManager getModelManager(ParserManager parserManager) {
		return getModelManager(parserManager, null, null);
	}

	public ModelManager getModelManager(ParserManager parserManager, Database database, String defaultSchemaName) {
		return new ModelManagerForSQLQueryModel(parserManager, database, defaultSchemaName);
	}
}
