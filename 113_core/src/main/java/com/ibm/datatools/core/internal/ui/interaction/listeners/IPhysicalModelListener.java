/*
 * Callbacks that EditorService invokes on a registered editor: changed, clean, refresh.
 */
package com.ibm.datatools.core.internal.ui.interaction.listeners;

public interface IPhysicalModelListener {
	public void modelChanged();

	public void forceClean();
	
	public void refreshForm();
	

}
