/*
 * Lists the synonyms of the selected Word in a table inherited from the referenced-words section,
 * with add and remove buttons. The rows come from the Word's synonym group, and a filter keeps the
 * Word itself out of its own list. Adding and removing are done by actions built on the current
 * input. After a removal, the table's selection is moved using the row that was selected before
 * the action ran.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.AddSynonymsAction;
import com.ibm.datatools.naming.ui.actions.RemoveSynonymsAction;
import com.ibm.datatools.naming.ui.properties.glossary.ReferencedWordsSection;
import com.ibm.datatools.naming.ui.util.EqualObjectFilter;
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

public class SynonymsSection extends ReferencedWordsSection {

    private static final String ADD_TOOLTIP = NamingUIResources.TOOLTIP_ADD_SYNONYMS;

    private static final String REMOVE_TOOLTIP = NamingUIResources.TOOLTIP_REMOVE_SYNONYMS;

    public SynonymsSection(Composite parentComposite, TabbedPropertySheetPage page) {
        super(parentComposite, page);
    }

    protected void createTable(Composite parentComposite) {
        super.createTable(parentComposite);
        // Installed after the superclass builds the table, so the rows are the input Word's
        // synonyms.
        table.setContentProvider(new SynonymsContentProvider());

        // to prevent a parent from showing up in its own list
        table.addFilter(new EqualObjectFilter());
    }

    protected void onAddButtonSelected(SelectionEvent event) {
        // The add action gets the shell and the current input, and it runs only while it is
        // enabled.
        AbstractAction action = new AddSynonymsAction(getShell(), getInputObject());

        if (action.isEnabled()) {
            action.run();
        }
    }

    protected void onRemoveButtonSelected(SelectionEvent event) {
        if (table.getTableViewer().getSelection() == null) {
            return;
        }

        // A removal needs at least one selected row, so an empty selection ends here before any
        // action is built.
        if (table.getTableViewer().getSelection().isEmpty()) {
            return;
        }

        List selectedItemsList = ((StructuredSelection) table.getTableViewer().getSelection()).toList();

        // Read before the action runs, because the removal changes the rows that this index refers
        // to.
        int indexToDeleteAt = table.getTable().getSelectionIndex();

        // create an array in which to hold only words.
        ArrayList elementsToRemove = new ArrayList();
        // Only Word elements are kept; for example, a selection of three rows of which two are
        // Words yields an array of two.
        for (int i = 0; i < selectedItemsList.size(); i++) {
            // add ONLY words
            if (selectedItemsList.get(i) instanceof Word) {
                elementsToRemove.add(selectedItemsList.get(i));
            }
        }

        Word[] words = new Word[elementsToRemove.size()];
        for (int i = 0; i < elementsToRemove.size(); i++) {
            words[i] = (Word) elementsToRemove.get(i);
        }

        // create a remove synonyms action

        AbstractAction action = new RemoveSynonymsAction(getInputObject(), words);

        // When the action is disabled the removal is skipped, but the selection refresh below
        // still runs.
        if (action.isEnabled()) {
            action.run();
        }

        // now refresh the selection as it needs to be changed
        table.refreshSelectionAfterRemovalAtIndex(indexToDeleteAt);
        return;
    }

    public boolean updateAddButton(SQLObject object) {
        // Adding synonyms needs a Word input and a shell for the action, so the add button is
        // allowed only when both are present.
        if (object == null || !(object instanceof Word) || getShell() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Supplies the synonym-specific tooltip for the add button; the remove tooltip below works the
     * same way.
     */
    protected String getAddTooltip() {
        return ADD_TOOLTIP;
    }

    protected String getRemoveTooltip() {
        return REMOVE_TOOLTIP;
    }

    class SynonymsContentProvider implements IStructuredContentProvider {
        public Object[] getElements(Object inputElement) {

            // A non-Word input, or a Word with no synonym group, gives an empty table.
            if (!(inputElement instanceof Word)) {
                return new Object[0];
            }
            if (((Word) inputElement).getSynonymGroup() != null) {
                // Returns all the words of the group; the EqualObjectFilter added in createTable
                // is what keeps the input Word out of the rows.
                return ((Word) inputElement).getSynonymGroup().getWords().toArray();
            } else {
                return new Object[0];
            }
        }

        /**
         * The provider keeps no state, so there is nothing to release here and nothing to react to
         * when the input changes.
         */
        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }
    }

}
