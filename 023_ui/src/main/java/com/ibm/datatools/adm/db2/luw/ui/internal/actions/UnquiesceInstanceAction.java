package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance.UnquiesceInstanceTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action is a common action that sits on items in the Navigator.
 * Its purpose is to popup unquiese instance task assistant
 *  
 * 
 */
public class UnquiesceInstanceAction extends Action {

	// Action label.
	private static final String TEXT = IAManager.UnquiesceInstanceAction_UnquiesceInstance;
	
	// Instance variables
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;


	/**
	 * Action constructor.
	 */
	public UnquiesceInstanceAction() {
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
		// Only the latest event is held, so run acts on the selection from the last menu opening.
		this.event = event;
	}
	
	/**
	 * When this action is run, it starts up the appropriate task assistant.
	 */
	public void run() {
		try {
		// The selection is cast to EObject, so a selection of another type throws and the catch
		// below absorbs it.
		UnquiesceInstanceTAInput input = new UnquiesceInstanceTAInput(((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement()),"com.ibm.datatools.instance.unquiesceinstance"); //$NON-NLS-1$

		// The editor ID and task ID passed here must match those used for the input above.
		new TaskAssistantHelper().startTaskAssistant((EObject) ((IStructuredSelection) event.getSelection()).getFirstElement(),
				"datatools.adm.db2.luw.ui.UnquiesceInstanceEditor", //$NON-NLS-1$
				"com.ibm.datatools.instance.unquiesceinstance",input); //$NON-NLS-1$
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(null, TEXT, e.toString());
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}


	
}
