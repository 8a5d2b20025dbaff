/*
 * Callbacks a section fires to have its frame maximized or restored.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

public interface IFrameSizeChangeListener {
	
	public void maximizeSection(AbstractPanelSection section);
	
	public void restoreSection(AbstractPanelSection section);
	
}
