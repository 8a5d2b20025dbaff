/*
 * Opens the logging-configuration task assistant for the object selected in a navigator. A
 * provider hands the action a viewer and a selection event before the menu shows. run reads the
 * first selected element from that stored event and wraps it in a ConfigureLoggingTAInput under a
 * fixed contributor id. It then passes the same element, an editor id and the input to
 * TaskAssistantHelper.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.ConfigureLoggingTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class ConfigureLoggingAction extends Action {

	/**
	 * The same label serves as menu text, tooltip and the title of the error dialog in run.
	 */
	private static final String TEXT = IAManager.CONFIG_LOGGING_ACTION_NAME;

	/**
	 * Holds the last event given to selectionChanged. run dereferences it, so if run comes first
	 * the resulting exception is caught in run and reported in the error dialog.
	 */
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public ConfigureLoggingAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);

		// The icon is resolved from a platform:/plugin URL inside this plug-in.
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/config-dlogging.gif")); //$NON-NLS-1$
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	/**
	 * The event must have been set through selectionChanged first; the first selected element is
	 * cast to EObject, and any exception from building the input or opening the editor is printed
	 * and shown to the user rather than thrown.
	 */
	public void run() {
		try {
		    ConfigureLoggingTAInput input = new ConfigureLoggingTAInput(
					(EObject) ((IStructuredSelection) event.getSelection()).getFirstElement(),
					"com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging"); //$NON-NLS-1$
			// The contributor id here is the same string given to the input above, so the editor
			// and its input refer to the same contributor.
			new TaskAssistantHelper().startTaskAssistant(
					(EObject) ((IStructuredSelection) event.getSelection()).getFirstElement(), "datatools.adm.ui.ConfigLoggingEditor", //$NON-NLS-1$
					"com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging", input); //$NON-NLS-1$
		}
		catch (Exception e) {
			e.printStackTrace();
			// The dialog opens with no parent shell, and its message is the exception's toString,
			// which is the class name followed by any message.
			MessageDialog.openError(null, TEXT, e.toString());
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
