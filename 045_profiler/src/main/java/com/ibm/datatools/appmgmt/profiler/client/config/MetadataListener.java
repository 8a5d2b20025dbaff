/*
 * Callback with one method, updateSQL, through which a metadata source reports one statement: its
 * source stacks grouped by operation type, the statement's text forms, package and section
 * details, type codes and bind flags.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

import java.util.HashMap;
import java.util.List;

public interface MetadataListener
{
    public void updateSQL(String metadataSource, HashMap<Constants.SourceOpType, List<List<SourceInfo>>>sourceMap,
    		String expression, String sql, String processedSql, String pkgNameRoot, String collectionId,
    		String conToken, int sectionNumber, String dbPkgVersion, boolean pkgIsBindable, char expressionType, boolean insertOnly,
    		char queryTextType, String id, boolean stmtIsBindable) throws MetadataException;
}
