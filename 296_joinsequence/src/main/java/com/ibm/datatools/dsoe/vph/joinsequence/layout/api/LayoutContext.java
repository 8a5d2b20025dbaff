package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;

import java.util.Hashtable;
import java.util.Map;

/**
 * Carries font metrics in, and node and graph results out, across all query blocks of one layout
 * run.
 */
public class LayoutContext {
	private int labelAFontHeight = 0;
	private int idFontHeight = 0;
	private int labelBFontHeight = 0;
	private Map<IJoinSequenceNode,INode> nodeBoundingMap = null;
	private Map<IQueryBlock, IGraph> qbBoundingMap = null;
	
	public LayoutContext(){
		// A Hashtable rejects null keys and values, so neither a null model node nor a null layout
		// result can be stored.
		nodeBoundingMap = new Hashtable<IJoinSequenceNode,INode>();
		qbBoundingMap = new Hashtable<IQueryBlock, IGraph>();		
	}
	
	public Map<IJoinSequenceNode,INode> getNodeBoundingMap()
	{
		return this.nodeBoundingMap;
	}
	
	public Map<IQueryBlock, IGraph> getQbBoundingMap()
	{
		return this.qbBoundingMap;
	}
	
	public int getLabelAFontHeight(){
		return labelAFontHeight;
	}
	
	public void setLabelAFontHeight(int fontHeight){
		labelAFontHeight = fontHeight;
	}
	
	public int getIdFontHeight(){
		return idFontHeight;
	}
	
	public void setIdFontHeight(int fontHeight){
		idFontHeight = fontHeight;
	}
	

	public int getLabelBFontHeight(){
		return labelBFontHeight;
	}
	
	public void setLabelBFontHeight(int fontHeight){
		labelBFontHeight = fontHeight;
	}
}
