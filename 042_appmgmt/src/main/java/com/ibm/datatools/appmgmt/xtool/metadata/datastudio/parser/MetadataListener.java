/*
 * Declares one callback, updateSQL, through which a caller passes a single SQL statement with its
 * associated source objects grouped by Constants.SourceOpType, its naming, owner, database and
 * encoding details, start line, first-line text, delimiter and annotation flag.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.parser;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.metadata.finder.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.HashMap;
import java.util.List;

public interface MetadataListener {
	public void updateSQL(String sql,
			  HashMap<Constants.SourceOpType, List<List<SourceInfo>>> associatedObjects,
			  String schemaName,
			  String name,
			  String stmtType,
			  String objectOwner,
			  String defaultDB,
			  String encodingScheme,
			  int startLineNum,
			  String start_stmt_in_1st_line, char delimiter, boolean annotateSQLScript) throws MetadataException;
}
