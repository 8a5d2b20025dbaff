/*
 * Defines the action that starts the catalog task assistant for the selected object. The selection
 * event kept by selectionChanged provides the first element. That element goes into a
 * CatalogTAInput and is passed to TaskAssistantHelper with the CatalogTA editor id and the catalog
 * task id.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.datatools.adm.db2.luw.ui.internal.catalog.CatalogTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class CatalogAction extends Action{
	public CatalogAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
	}

	private static final String TEXT = IAManager.CatalogAction_Catalog;
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;


	
public void setCommonViewer(CommonViewer v) {
	this.viewer = v;
}

public void selectionChanged(SelectionChangedEvent event) {
	this.event = event;
}

/**
 * Unlike the backup and applications actions, there is no version test. Any object that maps to a
 * DB2 UDB connection profile qualifies, and an object with no profile does not.
 */
public boolean shouldBeEnabled(Object o) {
	IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
	if (cp == null)
		return false;
	
	ModelHelper mh = new ModelHelper(cp);
	return mh.isDB2UDB();
}


	public void run(){

				CatalogTAInput input = new CatalogTAInput(((IStructuredSelection)event.getSelection()).
				                            getFirstElement(), "com.ibm.datatools.adm.db2.luw.ui.internal.catalogdatabase"); //$NON-NLS-1$
		TaskAssistantHelper taHelper = new TaskAssistantHelper( );
		
		// The element is read again from the stored event, and the task id is the same one given
		// to CatalogTAInput above.
		taHelper.startTaskAssistant (((IStructuredSelection)event.getSelection()).getFirstElement(),
				 "com.ibm.datatools.adm.db2.luw.ui.internal.catalog.CatalogTA",
				 "com.ibm.datatools.adm.db2.luw.ui.internal.catalogdatabase",
				 input);


	}
	public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}

}
