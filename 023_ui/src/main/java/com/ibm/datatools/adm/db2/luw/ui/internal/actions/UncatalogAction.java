package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog.UncatalogTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action is a common action that sits on items in the Navigator.
 * It's purpose is to popup Uncatlog Database task assistant
 *  
 * 
 */
public class UncatalogAction extends Action {

	// Action label.
	private static final String TEXT = IAManager.UncatalogAction_Uncatalog;
	
	// Instance variables
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;


	/**
	 * Action constructor.
	 */
	public UncatalogAction() {
		setText(TEXT);
		setToolTipText(TEXT);
	}

	/**
	 * To be called before the action is linked to any UI elements
	 * 
	 * @param viewer The viewer that contains the selected items
	 */
	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * To be called whenever the selection changes
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// run reads this event, so a null event or empty selection at run time fails there.
		this.event = event;
	}
	
	/**
	 * Returns false when no connection profile can be found for the object, and otherwise true
	 * only for a DB2 UDB connection.
	 */
	public boolean shouldBeEnabled(Object o){
		
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);

		if (cp == null)
			return false;

		ModelHelper mh = new ModelHelper(cp);

		return (mh.isDB2UDB());
	}
	
	/**
	 * When this action is run, it starts up the appropriate task assistant.
	 */
	public void run() {
		// The first selected element is passed as it is, with no cast, so the input receives
		// whatever object the navigator selected.
		UncatalogTAInput input = new UncatalogTAInput(((IStructuredSelection) event.getSelection()).getFirstElement(),"com.ibm.datatools.adm.db2.luw.ui.internal.uncatalogdatabase"); //$NON-NLS-1$

		// The selection is read again rather than reused, so the element given to the helper is
		// the same one only while the event is unchanged.
		new TaskAssistantHelper().startTaskAssistant(((IStructuredSelection) event.getSelection()).getFirstElement(),
		"com.ibm.datatools.adm.db2.luw.ui.internal.uncatalog.UncatalogTA", //$NON-NLS-1$
		"com.ibm.datatools.adm.db2.luw.ui.internal.uncatalogdatabase",input); //$NON-NLS-1$
	}

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}


	
}
