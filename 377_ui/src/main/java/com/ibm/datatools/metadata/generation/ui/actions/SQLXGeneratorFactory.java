package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.sql.xml.SQLXMLQueryGenerator;
import com.ibm.datatools.metadata.generation.ui.GenerationHelper;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;

/**
 * A factory for creating SQLXGenerator objects.
 *
 */
public class SQLXGeneratorFactory {
	
	/**
	 * Creates a new SQLXGenerator object.
	 * 
	 * @param engine the engine
	 * @param genHelper the gen helper
	 * 
	 * @return the SQLXML query generator
	 */
	public static SQLXMLQueryGenerator createSQLXGenerator(MSLEngine engine,
			GenerationHelper genHelper) {

		SQLXMLQueryGenerator sqlXGenerator = null;

		// The same generator type is built for every vendor; only callbacks and quoting are taken
		// from the helper.
		sqlXGenerator = new SQLXMLQueryGenerator(engine);
		sqlXGenerator.setCallback(SQLGeneratorFactory.callback(genHelper.getCallbacks()));
		sqlXGenerator.setUsesQutotedIdentifiers(genHelper.usesQuotedIdentifiers());

		return sqlXGenerator;
	}

}
