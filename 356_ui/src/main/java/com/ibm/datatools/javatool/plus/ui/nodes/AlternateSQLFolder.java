/*
 * Groups alternate query texts, keyed by run object, into folders for a tree, either one folder
 * per run or a single consolidated folder. createFolders takes the map from a source or SQL node,
 * and createFoldersHelper appends the new folders to the caller's children list. Later, createSQLs
 * on a folder turns its entries into AlternateSQLNode children. Each child carries the SQL
 * execution performance info for one query text across runs. Every folder made from one map shares
 * that whole map.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class AlternateSQLFolder{
	private Map<Object, List<AlternateQueryText>> sqls;
	private String name;
	private Object runId; 
	
	/**
	 * A DataInfo run gets a localized label bound with its name; any other run object is labelled
	 * by its toString.
	 */
	public AlternateSQLFolder(Object runObject, Map<Object, List<AlternateQueryText>> sqlInfos) {
		if(runObject instanceof DataInfo) {
			name = NLS.bind(PlusResourceLoader.Profile_Unmatched_SQL_From_Dataset, ((DataInfo) runObject).getName());
		}
		else {
			name = runObject.toString();
		}
		runId = runObject;
		sqls = sqlInfos;
	}

	/**
	 * A null runId marks the consolidated folder, and createSQLs uses that to pick its grouping
	 * branch.
	 */
	public AlternateSQLFolder(Map<Object, List<AlternateQueryText>> map) {
		name = PlusResourceLoader.Profile_Unmatched_SQL;
		runId = null;
		sqls = map;
	}

	public static void createFoldersHelper(Map<Object, List<AlternateQueryText>> map,
			ArrayList<Object> children, boolean consolidateFolders) {
		if(!consolidateFolders) {
			for(Iterator<Object> runIterator = map.keySet().iterator(); runIterator.hasNext();) {
				Object runObject = runIterator.next();
				// Each per-run folder is handed the whole map, not just its own list, so
				// createSQLs can look up the same query in other runs.
				children.add(new AlternateSQLFolder(runObject, map));
			}
		}
		else {
			children.add(new AlternateSQLFolder(map));
		}
	}

	public static void createFolders(SourceNode sourceNode, ArrayList<Object> children,
			boolean consolidateFolders) {
		Map<Object, List<AlternateQueryText>> map = sourceNode.getAlternateSQLs();
		createFoldersHelper(map, children, consolidateFolders);
	}

	public static void createFolders(JSQLNode sqlNode, ArrayList<Object> children,
			boolean consolidateFolders) {
		Map<Object, List<AlternateQueryText>> map = sqlNode.getAlternateSQLs();
		createFoldersHelper(map, children, consolidateFolders);
	}

	public String getName() {
		return name;
	}

	public void createSQLs(ArrayList<Object> children) {
		// Consolidated case: entries are grouped by text across all runs. For example, run A with
		// texts X and Y and run B with X give two nodes: X with info for A and B, and Y with info
		// for A only.
		if(this.runId == null) {
			HashMap<String, HashMap<Object, List<PerformanceInfo>>> performanceInfo = new HashMap<String, HashMap<Object, List<PerformanceInfo>>>();
			for(Iterator<Object> runIterator = sqls.keySet().iterator(); runIterator.hasNext();) {
				Object runId = runIterator.next();
				List<AlternateQueryText> alternates = sqls.get(runId);
				for(Iterator<AlternateQueryText> alternateIterator = alternates.iterator(); alternateIterator.hasNext();) {
					AlternateQueryText t = alternateIterator.next();
					// The key is the text string, so equal texts from different runs merge into
					// one node.
					HashMap<Object, List<PerformanceInfo>> performanceMap = performanceInfo.get(t.getText());
					if(performanceMap == null) {
						performanceMap = new HashMap<Object, List<PerformanceInfo>>();
						performanceInfo.put(t.getText(), performanceMap);
					}
					// If one run holds the same text twice, the later entry's info replaces the
					// earlier one for that run.
					performanceMap.put(runId, t.getPerformanceInfoByOpType().get(Constants.SourceOpType.SQLExecution));
				}
			}
			// Node order follows HashMap iteration, not the order of the input lists.
			for(Iterator<String> sqlIterator = performanceInfo.keySet().iterator(); sqlIterator.hasNext();) {
				String s = sqlIterator.next();
				children.add(new AlternateSQLNode(s, performanceInfo.get(s)));
			}
		}
		else {
			// Per-run case: one node for each entry in this run's list, with performance gathered
			// from every run holding an entry that equals it.
			for(Iterator<AlternateQueryText> sqlIterator = sqls.get(this.runId).iterator(); sqlIterator.hasNext();) {
				AlternateQueryText s = sqlIterator.next();
				HashMap<Object, List<PerformanceInfo>> performanceInfo = new HashMap<Object, List<PerformanceInfo>>();
				for(Iterator<Object> allRunIterator = sqls.keySet().iterator(); allRunIterator.hasNext();) {
					Object allRunId = allRunIterator.next();
					List<AlternateQueryText> alternateSQLs = sqls.get(allRunId);
					for(Iterator<AlternateQueryText> alternatesIterator = alternateSQLs.iterator(); alternatesIterator.hasNext();) {
						AlternateQueryText t = alternatesIterator.next();
						// Matching here uses equals on the entries, while the consolidated branch
						// matches on getText.
						if(t.equals(s)) {
							performanceInfo.put(allRunId, t.getPerformanceInfoByOpType().get(Constants.SourceOpType.SQLExecution));
						}
					}
				}
				children.add(new AlternateSQLNode(s.getText(), performanceInfo));
			}
		}
	}
}
