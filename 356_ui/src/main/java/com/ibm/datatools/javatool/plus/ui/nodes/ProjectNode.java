/*
 * Groups a project's SQL call sites for a tree view and reports performance data for the node.
 * Stack-trace nodes are kept by each location's generated key, and source nodes are kept in a
 * list. Whether performance figures show depends on the source info and on the expanded flag,
 * which the expansion-listener callback sets.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.util.PerformanceUtils;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

public class ProjectNode implements IAdaptable, PerformanceReportingNode, NodeExpansionListener {
	
	private String projectName;
	/**
	 * Keyed by the location's generated key, so when a stack trace with the same key is added
	 * again the first node stays and the later one is dropped.
	 */
	private Hashtable<String,StackTraceNode> stackTraceNodes;
	private List<SourceNode> sourceNodes;
	private boolean isRoot;
	private SourceInfo srcInfo;
	private boolean expanded = false;

	public ProjectNode (String projName, boolean isRootNode){
		projectName = projName;
		isRoot = isRootNode;
		sourceNodes = new ArrayList<SourceNode>();
		stackTraceNodes = new Hashtable<String,StackTraceNode>();
	}
	
	/**
	 * Builds a non-root node named after the location's own project, then seeds it with that
	 * single stack trace.
	 */
	public ProjectNode(SourceLocation stackTrace, SQLInfo sqlInfo, Constants.SourceOpType optType) {
		this(stackTrace.getProjectName(),false) ;
		addSourceStack(stackTrace, sqlInfo, optType);
	}
	
	public void addSourceStack(SourceLocation stackTrace, SQLInfo sqlInfo, Constants.SourceOpType optType)
	{
		if ( stackTrace != null )
		{
			StackTraceNode node = (StackTraceNode)stackTraceNodes.get(stackTrace.generateKey());
			if (node == null)
			{
				stackTraceNodes.put(stackTrace.generateKey(), new StackTraceNode(stackTrace, sqlInfo, optType));
			}
		}	
	}

	
	public Collection<StackTraceNode> getStackTraceNodes()
	{
		return stackTraceNodes.values();
	}
	
	public List<SourceNode> getSourceNodes() {
		return sourceNodes;
	}
	
	public String getProjectName()
	{
		return projectName;
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}
	
	public boolean isEmpty() {
		return stackTraceNodes.isEmpty();
	}
	
	
	public boolean isRootNode(){
		return isRoot;
	}

	@Override
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
		// Emptiness is judged by stack traces only: with none, the source info's per-run data is
		// returned, or null if there is no source info. Otherwise the per-run lists of each source
		// node are merged.
		if (isEmpty()) {
			if (srcInfo!=null)
			return srcInfo.getPerformanceInfoByRunId();
			else 
				return null;
		}
		Hashtable<Object,List<PerformanceInfo>> totalPerformance = new Hashtable<Object,List<PerformanceInfo>>();
		for (SourceNode sourceNode:sourceNodes) {
			Map<Object, List<PerformanceInfo>> info = sourceNode.getPerformanceInfoByRunId();
			if (info!=null) {
				PerformanceUtils.mergePerformanceInfo(totalPerformance, info);
			}
		}
		// When nothing was merged the result is null rather than an empty map, the same as the
		// no-data answer of the empty branch.
		if (totalPerformance.values().size()==0) {
			totalPerformance = null;
		}
		return totalPerformance;
	}
	
	@Override
	public boolean isPerformanceInformationVisible() {
		// Figures show only when source info exists and the node is collapsed, so
		// setExpanded(true) hides them.
		if (srcInfo!=null && !expanded) {
			return true;
		} else 
			return false;
	}

	@Override
	public void setExpanded(boolean b) {
		this.expanded = b;
	}
}
