package com.ibm.datatools.appmgmt.explain;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.ExplainSQLInfo;

import java.util.List;

/**
 * Told when the background explain of statements has completed, with the explain data of each.
 */
public interface BackgroundExplainWorkerListener {
	public void completed(List<ExplainSQLInfo> list);
}
