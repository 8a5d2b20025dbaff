package com.ibm.datatools.modeler.re.language.interaction;

/**
 * What a DDL reverse engineering run is told by its caller (the DDL script, the database type, which kinds of objects
 * to read) and tells it back (progress, log messages).
 */
public interface IDdlReverseInteraction extends IDdlEngineeringInteraction {

	boolean hasIndicesIncluded();

	boolean hasTriggersIncluded();

	boolean hasStoredProceduresIncluded();

	boolean hasViewIncluded();

	int getDdlScriptBuilderClientID();

	void setDdlScriptBuilderClientID(int clientID);

	/** The DDL script file read. */
	String getDataSource();

	/** The type code of the database the DDL is for. */
	byte getDatabaseType();

	void updateWithMessage(int percentComplete, String messageID);

	void writeLogMessage(String message);

	String[] getLogMessages();
}
