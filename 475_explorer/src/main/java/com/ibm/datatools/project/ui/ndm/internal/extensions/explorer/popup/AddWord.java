/*
 * An explorer popup action that adds a word to a glossary. selectionChanged keeps the first
 * selected element and enables the action only when that element is a Glossary. run checks the
 * element again, executes the new-word command through the data tools command manager, and passes
 * the first Word among the command's affected objects to the inherited post action. initialize
 * gives the action its icon and text, both texts being the same label.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.project.ui.ndm.extensions.NdmExtensionResources;
import com.ibm.datatools.project.ui.ndm.extensions.util.icons.ImageDescription;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Popup action that adds a word, named uniquely, to a selected Glossary.
 */
public class AddWord extends AbstractAction {
	private static final String TEXT = NdmExtensionResources.datatools_project_ui_ndm_actions_add_word;
	/**
	 * Stays null until the first selection change, so run does nothing before then.
	 */
	private Object selectionItem = null;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getWordDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void run() {
		// Checked again here because run can be called whatever the enabled state.
		if (!(selectionItem instanceof Glossary)) return;
		IDataToolsCommand cmd = NamingModelCommandFactory.FACTORY_INSTANCE.createNewWordCommand((Glossary) selectionItem);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Stops at the first Word found, so any other affected objects get no post action.
		for (Iterator ite = cmd.getAffectedObjects().iterator(); ite.hasNext();) {
			Object element = ite.next();
			if (element instanceof Word) {
				super.executePostAction((Word) element);
				return;
			}
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// From a multiple selection, only the first element is considered.
		selectionItem = ((IStructuredSelection) event.getSelection()).getFirstElement();
		setEnabled(selectionItem instanceof Glossary);
	}
}
