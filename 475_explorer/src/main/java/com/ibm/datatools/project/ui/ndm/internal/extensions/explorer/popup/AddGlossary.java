/*
 * Popup action that adds a new glossary under a selected glossary or naming standard. Each
 * selection change stores the first selected element and enables the action only for those two
 * types. run then builds the matching create command and executes it through the plugin's command
 * manager. It passes the new glossary, found among the command's affected objects, to the
 * post-action step. run relies on the stored element, so before any selectionChanged call it does
 * nothing.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.project.ui.ndm.extensions.NdmExtensionResources;
import com.ibm.datatools.project.ui.ndm.extensions.util.icons.ImageDescription;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddGlossary extends AbstractAction {
	private static final String TEXT = NdmExtensionResources.datatools_project_ui_ndm_actions_add_glossary;
	/**
	 * Set by selectionChanged and null until then, which makes run a no-op.
	 */
	private Object selectionItem = null;

	/**
	 * Passes the glossary image twice and the label text twice to the inherited setup.
	 */
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getGlossaryDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	public void run() {
		IDataToolsCommand cmd = null;
		if(selectionItem instanceof Glossary) {
			cmd = NamingModelCommandFactory.FACTORY_INSTANCE.createNewGlossaryCommand((Glossary) selectionItem);
		} else if(selectionItem instanceof NamingStandard) {
			cmd = NamingModelCommandFactory.FACTORY_INSTANCE.createNewGlossaryCommand((NamingStandard) selectionItem);
		}
		// Any other selection, or none, leaves cmd null, so no command is executed.
		if(cmd==null) return;
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// The created glossary is looked up only after execution; if none is among the affected
		// objects, getGlossary throws.
		super.executePostAction(getGlossary(cmd.getAffectedObjects()));
	}
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		selectionItem = ((IStructuredSelection) event.getSelection()).getFirstElement();
		if( !(selectionItem instanceof Glossary) && !(selectionItem instanceof NamingStandard) ) 
			setEnabled(false);
		else 
			setEnabled(true);
	}
	/**
	 * Returns the first Glossary in iteration order; an empty collection, or one without a
	 * glossary, ends in a RuntimeException rather than null.
	 */
	private Glossary getGlossary(Collection c) {
		for (Iterator ite = c.iterator(); ite.hasNext();) {
			Object element = ite.next();
			if(element instanceof Glossary)
				return (Glossary) element;
		}
		throw new RuntimeException("Glossary element not created!");
	}
}
