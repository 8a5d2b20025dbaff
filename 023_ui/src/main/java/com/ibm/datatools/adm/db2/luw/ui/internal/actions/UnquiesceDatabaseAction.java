package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce.UnquiesceDatabaseTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action is a common action that sits on items in the Navigator.
 * Its purpose is to popup unquiesce database task assistant
 *  
 * 
 */
public class UnquiesceDatabaseAction extends Action {

	// Action label.
	private static final String TEXT = IAManager.UnquiesceDatabaseAction_Unquiesce;
	
	// Instance variables
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;


	/**
	 * Action constructor.
	 */
	public UnquiesceDatabaseAction() {
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/unquiesce.gif")); //$NON-NLS-1$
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
		this.event = event;
	}
	
	/**
	 * When this action is run, it starts up the appropriate task assistant.
	 */
	public void run() {
		try {
			// The cast to EObject means a selection that is not an EObject throws, and the catch
			// below reports it to the user.
			UnquiesceDatabaseTAInput input =  new UnquiesceDatabaseTAInput(((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement()),"com.ibm.datatools.database.unquiesce"); //$NON-NLS-1$

			// The input and the helper both get the first selected element, read from the same
			// event.
			new TaskAssistantHelper().startTaskAssistant((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement(),
					"datatools.adm.db2.luw.ui.UnquiesceDatabaseEditor", //$NON-NLS-1$
					"com.ibm.datatools.database.unquiesce",input); //$NON-NLS-1$
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(viewer != null && viewer.getControl() != null ? viewer.getControl().getShell() : null,
					TEXT, e.toString());
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}


	
}
