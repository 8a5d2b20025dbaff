/*
 * Groups source nodes under package names in a table, so adding a name again replaces the node
 * stored for it.
 */
package com.ibm.datatools.javatool.analysis.ui.nodes;

import java.util.Collection;
import java.util.Hashtable;

public class PackageNode {	
	
	private String packageName;
	private SourceNode sourceFile;
	private Hashtable<String, SourceNode> sourceNodes;
	
	public PackageNode (String pkgName, SourceNode source) {
		packageName = pkgName;
		sourceFile = source;
		sourceNodes = new Hashtable<String, SourceNode>();
		sourceNodes.put(packageName, sourceFile);
	}
	
	/**
	 * Also makes this name and source the current ones, so getPackageName reports the name passed
	 * in the latest call.
	 */
	public void addSourceNodes (String pkgName, SourceNode src) {
		packageName = pkgName;
		sourceFile = src;
		sourceNodes.put(packageName, sourceFile);
	}
	
	public Collection<SourceNode> getSourceNodes () {
		return sourceNodes.values();
	}
	
	public String getPackageName() {
		return packageName;
	}
    
}
