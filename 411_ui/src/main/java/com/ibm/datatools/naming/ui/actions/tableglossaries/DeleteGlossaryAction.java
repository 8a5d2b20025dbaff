package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

/**
 * DeleteGlossaryAction
 * 
 * 
 */
public class DeleteGlossaryAction extends GlossaryEditorAction implements ISelectionChangedListener {

	public static final String LABEL = NamingUIResources.TOOLTIP_DELETE_GLOSSARY;

	/**
	 * Constructor for DeleteGlossaryAction.
	 */
	public DeleteGlossaryAction() {
		super();

		setText(LABEL);
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_DELETE"));
		setId("#Remove"); //$NON-NLS-1$
		setEnabled(true);
	}

	/*
	 * @see Action#run()
	 */
	public void run() {
		// The selection is assumed to be structured and to hold only Glossary objects; any other
		// element type makes the cast in the loop throw.
		IStructuredSelection sel = (IStructuredSelection) editor.getSite().getSelectionProvider().getSelection();
		if (sel.isEmpty()) return;
		
		// The table index is captured before the delete, because afterwards the row is gone and
		// the index is needed to choose the next row to select.
		int selIndex = editor.getTableGlossariesPanel().getTable().getSelectionIndex();

		Glossary[] selectedGlossaries = new Glossary[sel.size()];
		int j = 0;
		for (Iterator i = sel.iterator(); i.hasNext(); ) { 
			Glossary glossary = (Glossary) i.next();
			selectedGlossaries[j] = glossary;
			j++;
		}
		
		// A null command means nothing can be removed, so the table is left untouched.
		IDataToolsCommand command = NamingModelCommandFactory.FACTORY_INSTANCE.createRemoveGlossariesCommand(selectedGlossaries);
		if (command == null) return;
		
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		
		editor.getGlossariesTableViewer().refresh();

		// Manage selections for preserving selected elements.
		editor.getTableGlossariesPanel().getTable().deselectAll();

		// Check if selected Glossary was first position
		if (selIndex == 0) {
			// if first element was deleted,
			// it is necessary to selected the first element
			editor.getTableGlossariesPanel().getTable().select(0);
		} else {
			// Check if selected Glossary was last position of table
			int nItemsCount = editor.getTableGlossariesPanel().getTable().getItemCount();
			// If the deleted row was not the last one, the row that moved up into its index is
			// selected; otherwise the new last row is selected. For example, deleting row 4 of 5
			// leaves 4 items, so row 3 is selected.
			if (selIndex < nItemsCount) {
				editor.getTableGlossariesPanel().getTable().select(selIndex);
			} else {
				editor.getTableGlossariesPanel().getTable().select(selIndex - 1);
			}
		}
		// Fires changing selection in the table
		editor.onTableGlossariesItemSelectionChanged();
		
		// Neccessary to redraw table by panel updates
		editor.getTableGlossariesPanel().getTableCursor().redraw();

		// Enablement follows whatever the viewer now holds, so deleting the final glossary
		// disables the action.
		setEnabled(editor.getGlossariesTableViewer().getSelection().isEmpty() ? false : true);
	}

	/**
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// The action is enabled only while something is selected.
		setEnabled(event.getSelection().isEmpty() ? false : true);
	}
}
