/*
 * Table section listing the related words of a Word, built on ReferencedWordsSection with its own
 * content provider, tooltips and button actions. createTable installs a provider that reads
 * getRelatedWords. The Add button runs AddRelatedWordsAction on the current input. The Remove
 * button collects the selected Word rows, runs RemoveRelatedWordsAction on them and then moves the
 * table selection. updateAddButton returns true only when the input is a Word and a shell exists,
 * since the add action is built with that shell.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.AddRelatedWordsAction;
import com.ibm.datatools.naming.ui.actions.RemoveRelatedWordsAction;
import com.ibm.datatools.naming.ui.properties.glossary.ReferencedWordsSection;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class RelatedWordsSection extends ReferencedWordsSection {

	private static final String ADD_TOOLTIP = NamingUIResources.TOOLTIP_ADD_RELATED_WORDS;
	private static final String REMOVE_TOOLTIP = NamingUIResources.TOOLTIP_REMOVE_RELATED_WORDS;
		
	public RelatedWordsSection(Composite parentComposite,
			TabbedPropertySheetPage page) {
		super(parentComposite, page);
	}


	protected void createTable(Composite parentComposite) {
		super.createTable(parentComposite);
		// The provider is replaced after the superclass builds the table, so rows come from the
		// input word's related words.
		table.setContentProvider(new RelatedWordsContentProvider());
	}

	protected void onAddButtonSelected(SelectionEvent event) {
		AbstractAction action = new AddRelatedWordsAction(getShell(), getInputObject());
			
		// The action runs only when it reports itself enabled; otherwise the click does nothing.
		if (action.isEnabled()) {
			action.run();
		}
	}

	protected void onRemoveButtonSelected(SelectionEvent event) {
		// With an empty or null selection there is nothing to remove, and the early return also
		// skips the selection refresh at the end.
		if ((table.getTableViewer().getSelection() == null) || table.getTableViewer().getSelection().isEmpty()) {
			return;
		} else {
			List selectedItems = ((StructuredSelection) table.getTableViewer().getSelection()).toList();
			// The selected row's index is read before removal, while the rows are still in place,
			// and is passed to the table afterwards to choose the next selection.
			int selectionIndex = table.getTable().getSelectionIndex();

			// Only Word elements are kept; any other selected element is dropped. For example, a
			// selection of two words and one other object yields an array of length 2.
			ArrayList words = new ArrayList();
			for (int i = 0; i < selectedItems.size(); i++) {
				if (selectedItems.get(i) instanceof Word) {
					words.add(selectedItems.get(i));
				}
			}

			Word[] selectedWords = new Word[words.size()];
			for (int i = 0; i < words.size(); i++) {
				selectedWords[i] = (Word) words.get(i);
			}

			AbstractAction action = new RemoveRelatedWordsAction(getInputObject(), selectedWords);

			if (action.isEnabled()) {
				action.run();
			}

			// This refresh runs even when the action was disabled and removed nothing.
			table.refreshSelectionAfterRemovalAtIndex(selectionIndex);
		}

	}

	public boolean updateAddButton(SQLObject object) {
		// A null input already fails the instanceof test. A missing shell also returns false,
		// because the add action is built with getShell.
		if ((object == null) || !(object instanceof Word) || getShell() == null) {
			return false;
		}

		return true;
	}
	
	protected String getAddTooltip() {
		return ADD_TOOLTIP;
	}

	protected String getRemoveTooltip() {
		return REMOVE_TOOLTIP;
	}

	/**
	 * Returns an empty array for any input that is not a Word, including null, so the table is
	 * then empty. dispose and inputChanged do nothing because the provider keeps no state.
	 */
	class RelatedWordsContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			if (!(inputElement instanceof Word)) {
				return new Object[0];
			}

			return ((Word) inputElement).getRelatedWords().toArray();
		}


		public void dispose() {
		}


		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
