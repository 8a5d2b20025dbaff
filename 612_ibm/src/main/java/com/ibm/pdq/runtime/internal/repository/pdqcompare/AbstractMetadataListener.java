// Written for 612_ibm: the capture file comparator's statement listener (in no part), from its caller PDQComparator, on
// 044_all's metadata parser, which PDQComparator uses.
package com.ibm.pdq.runtime.internal.repository.pdqcompare;

import java.util.HashMap;
import java.util.List;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataListener;

/**
 * Hands each statement of a capture file, with its package, to process. 044's parser reports a statement in the
 * listener's positional parameters as: prepared SQL, processed SQL, package name, collection, consistency token,
 * section number, package version, package bindable, ..., statement bindable; it does not read the capture statistics
 * (last used time, execution count) or the configure status, which are handed on as null.
 */
public abstract class AbstractMetadataListener implements MetadataListener {

	public void updateSQL(String sourceName, HashMap<Constants.SourceOpType, List<List<SourceInfo>>> sourceInfo,
			String expression, String sql, String processedSql, String packageName, String collectionId,
			String consistencyToken, int sectionNumber, String dbPkgVersion, boolean packageIsBindable,
			char queryLanguageType, boolean isExport, char exportTagFlag, String elementName, boolean isBindable)
			throws MetadataException {
		process(sql, processedSql, packageName, collectionId, consistencyToken, dbPkgVersion,
				String.valueOf(packageIsBindable && isBindable), null, null, null, String.valueOf(sectionNumber));
	}

	/** One statement of the capture file and the package it is in. */
	protected abstract void process(String sql, String processedSql, String packageName, String collectionId,
			String consistencyToken, String dbPkgVersion, String bindable, String lastUsedTimestamp,
			String configureStatus, String executionCount, String sectionNumber);
}
