package com.ibm.datatools.appmgmt.common.all.metadata.parser;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Callback notified for each discovered SQL text. It receives the source locations grouped by
 * operation type and the schema, project, application and stack context. An implementation may
 * reject an update by throwing MetadataException.
 */
public interface MetadataListener {
	
	/**
	 * Notifies the listener of discovered SQL text
	 * @param sourceName the source for the SQL text
	 * @param sourceInfo
	 * @param sqlText
	 * @param schemaName
	 * @param projectName
	 * @param applicationName
	 * @param applicationVersion
	 * @param stackName
	 * @param lineNumber
	 * @param essuid
	 * @param hasParameters
	 * @param queryLanguageType
         * @param isExport
         * @param exportTagFlag
         * @param elementName
         * @param isValid
	 * @throws MetadataException
	 */
	public void updateSQL(String sourceName,
							HashMap<Constants.SourceOpType, List<List<SourceInfo>>> sourceInfo,
							String sqlText,
							String schemaName,
							String projectName,
							String applicationName,
							String applicationVersion,
							String stackName,
							int lineNumber,
							String essuid,
							boolean hasParameters,
							char queryLanguageType,
                            boolean isExport,
							char exportTagFlag,
							String elementName,
							boolean isValid) throws MetadataException;


}
