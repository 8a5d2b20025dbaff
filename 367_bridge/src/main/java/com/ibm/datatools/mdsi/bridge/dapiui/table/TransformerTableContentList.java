/*
 * Ordered list of TransformerPatternElement rows that the table displays; list positions match
 * table row indices. moveUp, moveDown and remove do nothing for -1 or for indexes past the end,
 * while update replaces the entry at a given index.
 */
package com.ibm.datatools.mdsi.bridge.dapiui.table;

import java.util.LinkedList;
import java.util.List;

/**
* This class describes the data model contained in the package table.
 */
public class TransformerTableContentList  {
    
	/**
	 * Raw LinkedList; getTransformerPatternElements returns this list itself, so callers' changes
	 * go straight into the model.
	 */
	private LinkedList m_list; //moving elements up/down
	
	public TransformerTableContentList(){
		m_list = new LinkedList();
	}
	
	
    
	/**
	 * Returns a list of all the TransformerPatternElement.
	 * 
	 * @return List 
	 */
	public List getTransformerPatternElements() {
		return m_list;
	}
	
	/**
	 * Swaps the entry with the one before it; for example, moveUp(2) on [A,B,C] gives [A,C,B].
	 * Index 0 is a no-op.
	 */
	public void moveUp(int selection ){
		if(selection == -1)return;
		if(selection >= m_list.size()) return;
		if(selection == 0)return;		
		Object obj = m_list.get(selection);	
		m_list.remove(selection);				
		m_list.add(selection-1, obj);		
	}
	
	public void moveDown(int selection){
		if(selection == -1)return;
		// The last index is a no-op, since nothing follows it.
		if(selection >= m_list.size() - 1) return;
		Object obj = m_list.get(selection);	
		m_list.remove(selection);				
		m_list.add(selection+1, obj);		
	}
	public void remove(int selection){
		if(selection == -1)return;
		if(selection >= m_list.size()) return;
		m_list.remove( selection );
	}	
	public void add(String sPattern, String sDataType, String sLength, String sPrecision, String sScale) {
		m_list.add(new TransformerPatternElement(sPattern, sDataType, sLength, sPrecision, sScale));
	}
	public void add(TransformerPatternElement newElement){
		m_list.add(newElement);	
	}
	/**
	 * No bounds check here; the index must lie between 0 and size-1, or LinkedList throws
	 * IndexOutOfBoundsException.
	 */
	public void update(TransformerPatternElement updateElement, int index){
		m_list.remove(index);
		m_list.add(index, updateElement);
	}
}
