package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;

/**
 * A DDL parser of one database type: reads a DDL script into the data model of its interaction.
 */
public interface IDdlParser {

	void setDdlParserInteraction(IDdlParserInteraction interaction);

	IDdlParserInteraction getDdlParserInteraction();

	/** Reads the script file; the database its objects were read into. */
	IDatabase parseDdlScriptFile(String scriptFile);
}
