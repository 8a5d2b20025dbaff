/*
 * Counted label collection, walkable by iterator or looked up by name or index.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Labels {
	public int size();
	public LabelIterator iterator();
	
	public Label getLabelByName(String name);
	public Label getLabelAt(int index);
}
