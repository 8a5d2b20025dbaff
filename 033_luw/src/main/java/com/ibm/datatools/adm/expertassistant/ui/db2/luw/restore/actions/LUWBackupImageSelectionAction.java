/*
 * A JFace action whose run hands control to the backup-image check-box list widget's
 * resetAllFiltersAndRefresh; it keeps no other state.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.actions;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget.LUWBackupImageCheckBoxListWidget;

import org.eclipse.jface.action.Action;

public class LUWBackupImageSelectionAction extends Action{
	
	/**
	 * Supplied by the constructor and used on every run.
	 */
	private LUWBackupImageCheckBoxListWidget partitionCompositeWidget = null;
	
	public LUWBackupImageSelectionAction(LUWBackupImageCheckBoxListWidget partitionCompoisteWidget){
		this.partitionCompositeWidget = partitionCompoisteWidget;
	}
	
	public void run(){
		partitionCompositeWidget.resetAllFiltersAndRefresh();
	}

}
