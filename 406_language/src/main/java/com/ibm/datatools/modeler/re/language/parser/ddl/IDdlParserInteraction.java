package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModel;
import com.ibm.datatools.modeler.re.language.interaction.IDdlReverseInteraction;
import com.ibm.datatools.modeler.re.language.parser.ParseException;

/**
 * What a DDL parser reads into (the data model), and where it reports its progress and errors.
 */
public interface IDdlParserInteraction {

	IDdlReverseInteraction getReverseEngineeringInteraction();

	byte getDatabaseType();

	IDataModel getDataModel();

	void updateStatus(int percentComplete);

	/** Reports a syntax error; whether to go on. */
	boolean parseError(ParseException exception);

	boolean parseError(String errorMessage);

	void logMessage(String messageID, String[] params);

	void close();
}
