/*
 * Wraps one schema element locator with a changeable name, a WordRecord, a data flag and parent
 * and child id lists, all kept as plain fields behind get and set pairs.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;

import java.util.ArrayList;

/**
 * Semantic name construct for schema elements
 */
public class SemanticElement {

	private String _attr;
	private XSDElementLocator _hostElem; 
	private WordRecord _data;
	/**
	 * Changed only by setDataExists; it is never worked out from whether _data is null.
	 */
	private boolean _dataexists;
	/**
	 * parent and child node ids
	 */
	ArrayList _parentIDs;
	ArrayList _childIDs;
	
	public SemanticElement(XSDElementLocator elem){
		_hostElem = elem;
		// The name starts as the element's short name and setAttr can replace it, while the
		// locator itself is kept.
		_attr     = elem.getShortName();
	}
	
	/**
	 * Both id lists stay null until their setters run, and the stored list itself is handed out.
	 */
	public ArrayList getParentIDs() {
		return _parentIDs;
	}
	public ArrayList getChildIDs() {
		return _childIDs;
	}
	
	public void setParentIDs(ArrayList x) {
		_parentIDs = x;
	}
	public void setChildIDs(ArrayList x) {
		_childIDs = x;
	}
	
	public XSDElementLocator getOriginalElem() {
		return _hostElem;
	}

	public String getAttr() {
		return _attr;
	}
	
	public void setAttr(String attribute) {
		_attr = attribute;
	}
	
	public WordRecord getData() {
		return _data;
	}
	
	public void setData(WordRecord wd) {
		_data = wd;
	}
	
	public void setDataExists(boolean state) {
		_dataexists = state;
	}

	public boolean getDataExists() {
		return _dataexists;
	}
}
