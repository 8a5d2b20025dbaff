/*
 * Deletes the words selected in the glossary editor by executing a remove-words command through
 * the DataTools command manager. It then refreshes the table and selects a row near where the
 * selection was. As a selection listener it keeps itself enabled only while something is selected.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import java.util.Iterator;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;

public class DeleteWordAction extends GlossaryEditorAction implements
		ISelectionChangedListener {

	public static final String LABEL = NamingUIResources.TOOLTIP_DELETE_WORD;

	public DeleteWordAction() {
		super();
		setText(LABEL);
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
				.getImageDescriptor("IMG_TOOL_DELETE"));
		setId("#Remove");
		setEnabled(true);
	}

	public void run() {
		IStructuredSelection sel = (IStructuredSelection) editor.getSite()
				.getSelectionProvider().getSelection();
		if (sel.isEmpty())
			return;

		// Read before the command runs, because the rows shift once the words are gone.
		int selIndex = editor.getTableWordsPanel().getTable()
				.getSelectionIndex();
			
		Word[] selectedWords = new Word[sel.size()];
		int j=0;
		for (Iterator i = sel.iterator(); i.hasNext();) {
			Word word = (Word) i.next();
			selectedWords[j] = word;
			j++;
		}

		// The whole selection goes into one command, so all the words are removed in a single
		// execution.
		IDataToolsCommand command = NamingModelCommandFactory.FACTORY_INSTANCE
				.createRemoveWordsCommand(selectedWords);

		// A null command ends the action with no refresh and no change of selection.
		if (command == null)
			return;
			
		
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		editor.getWordsTableViewer().refresh();
		
		//Selection
		editor.getTableWordsPanel().getTable().deselectAll();
		// Example: with five rows and index 4 selected, deleting it leaves four rows; 4 is not
		// below 4, so row 3 is selected. With index 2 selected, row 2 now holds the word that came
		// after.
		if (selIndex == 0) //first word has been removed, select next
			editor.getTableWordsPanel().getTable().select(0);
		else {
			int nItemsCount = editor.getTableWordsPanel().getTable()
					.getItemCount();
			if (selIndex < nItemsCount)
				editor.getTableWordsPanel().getTable().select(selIndex);
			else
				editor.getTableWordsPanel().getTable().select(selIndex - 1);
		}

		// Selecting rows directly on the SWT table raises no selection event, so the editor is
		// told itself.
		editor.onTableWordsItemSelectionChanged();
		editor.getTableWordsPanel().getTableCursor().redraw();
		// Enablement follows the selection as it is after the row was reselected.
		setEnabled(!editor.getWordsTableViewer().getSelection()
				.isEmpty());
	}

	public void selectionChanged(SelectionChangedEvent event) {
		setEnabled(!event.getSelection().isEmpty());
	}
}
