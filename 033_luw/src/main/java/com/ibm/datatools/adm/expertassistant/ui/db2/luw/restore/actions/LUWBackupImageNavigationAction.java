/*
 * A JFace action that, when run, passes the navigation code it was built with to the backup-image
 * check-box list widget, which decides what that code means.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.actions;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget.LUWBackupImageCheckBoxListWidget;

import org.eclipse.jface.action.Action;

public class LUWBackupImageNavigationAction extends Action{
	
	private LUWBackupImageCheckBoxListWidget genericCheckBoxListWidget = null;
	/**
	 * Set once by the constructor; -1 is only the initial field value.
	 */
	private int actionType = -1;

	
	public LUWBackupImageNavigationAction(LUWBackupImageCheckBoxListWidget widget,int actionType){
		this.genericCheckBoxListWidget = widget;
		this.actionType = actionType;
	}
	
	public void run(){
		genericCheckBoxListWidget.handleGenericNavigationAction(actionType);
	}
	
	

}
