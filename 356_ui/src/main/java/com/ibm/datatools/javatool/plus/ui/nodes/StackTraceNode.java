/*
 * Turns one SourceLocation, an iterable stack trace of SourceInfo frames, into SourceNodes. It
 * builds one node per frame in iteration order, and all of them share this node's SQLInfo,
 * operation type and SourceLocation. The metadata source is copied from the SQLInfo once, at
 * construction.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StackTraceNode {

	private SourceLocation sourceLocation;
	private Constants.SourceOpType optType;
	private List<SourceNode> sourceNodes;
	private String metadataSource;
	private SQLInfo sqlInfo;
	
	public StackTraceNode(SourceLocation stackTrace, SQLInfo sqlInfo, Constants.SourceOpType optType) {
		
		this.optType = optType;
		this.sqlInfo = sqlInfo;
		this.sourceLocation = stackTrace;
		this.metadataSource = sqlInfo.getMetadataSource();
		sourceNodes = new ArrayList<SourceNode>();
		
		Iterator<SourceInfo> itStackTrace = stackTrace.iterator();

		// A single-frame trace marks its one SourceNode as stack-trace-only. With two or more
		// frames every node gets false, and an empty trace yields no nodes.
		boolean isStackTraceOnlyNode = (stackTrace.size() == 1); 
		while (itStackTrace.hasNext()) {
			SourceInfo srcInfo = itStackTrace.next();
			sourceNodes.add(new SourceNode(srcInfo, this.sqlInfo,optType,isStackTraceOnlyNode,this.sourceLocation));
		}

	}
	
	public String getMetadataSource() {
		return metadataSource;
	}

	/**
	 * Returns the internal list itself, so changes made by a caller change this node.
	 */
	public List<SourceNode> getSourceNodes(){
		return sourceNodes;
	}
	
	public Constants.SourceOpType getSourceOpType(){
		return optType;
	}

	public SQLInfo getSQLInfo() {
		return this.sqlInfo;
	}

}
