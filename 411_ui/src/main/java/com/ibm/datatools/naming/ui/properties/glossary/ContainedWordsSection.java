/*
 * Shows the Words that a selected Glossary contains, in an editable two-column table of name and
 * abstract, with a toolbar for creating and deleting Words. The constructor builds the toolbar
 * before the table, so in the one-column grid the toolbar sits above it. The properties view calls
 * update with the current object, which refreshes the table and both button states. Table
 * selection changes set whether delete is enabled and which tooltip it shows. Each toolbar handler
 * runs an action against the current input object and then reselects rows so the user can keep
 * working in the table.
 */
package com.ibm.datatools.naming.ui.properties.glossary;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.AddContainedWordAction;
import com.ibm.datatools.naming.ui.actions.RemoveContainedWordsAction;
import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnAbstract;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.table.ModelTable;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * ContainedWordsSection.java
 * 
 * This section displays the Words in the Glossary selected by the user in
 * the Properties View.
 * 
 */
public class ContainedWordsSection extends AbstractNamingGUIElement {

	protected ModelTable table;
	protected ToolBar toolbar;
	protected ToolItem newToolItem, deleteToolItem;
	
	// images and tooltips for the toolbar buttons
	private static final String NEW_TOOLTIP = NamingUIResources.TOOLTIP_CREATE_NEW_WORD;
	/**
	 * updateRemoveButton switches the delete tooltip between the single and multi wording
	 * according to how many rows are selected.
	 */
	private static final String DELETE_SINGLE_TOOLTIP = NamingUIResources.TOOLTIP_DELETE_WORD;
	private static final String DELETE_MULTI_TOOLTIP = NamingUIResources.TOOLTIP_DELETE_MULTI_WORDS;
	/**
	 * Both images are loaded once per class through the shared resource loader, and every section
	 * instance reuses them.
	 */
	private static final Image NEW_IMAGE = ResourceLoader.getResourceLoader().queryImage(
			"com/ibm/datatools/naming/ui/util/icons/new.gif");
	private static final Image DELETE_IMAGE = ResourceLoader.getResourceLoader().queryImage(
			"com/ibm/datatools/naming/ui/util/icons/delete.gif");	
	
	/**
	 * The order of this array sets the column order, name then abstract. The same array is given
	 * to both the ModelTable and its label provider.
	 */
	protected IColumn[] tableColumns;
	
	/**
	 * Constructor for {@link ContainedWordsSection}
	 * 
	 * @param parentComposite
	 * @param page
	 */
	public ContainedWordsSection(Composite parentComposite, TabbedPropertySheetPage page) {
		super(page);

		// set the layout
		GridLayout layout = new GridLayout(1, false);
		parentComposite.setLayout(layout);		
				
		// set up table columns
		IColumn nameColumn = new ColumnName();
		IColumn abstractColumn = new ColumnAbstract();
		// Both columns are editable, so a Word's name and abstract can be changed directly in the
		// table.
		nameColumn.setEditable(true);
		abstractColumn.setEditable(true);
				
		tableColumns = new IColumn[]{nameColumn, abstractColumn};
		
		// create the toolbar
		toolbar = new ToolBar(parentComposite, SWT.FLAT);
		// The toolbar copies the parent's background so that it matches the property page.
		toolbar.setBackground(parentComposite.getBackground());
		
		// create the new item button
		newToolItem = new ToolItem(toolbar, SWT.NONE);
		newToolItem.setEnabled(true);
		newToolItem.setToolTipText(NEW_TOOLTIP);
		newToolItem.setImage(NEW_IMAGE);
		newToolItem.addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {}
			
			public void widgetSelected(SelectionEvent e) {
				onAddButtonSelected(e);
			}
		});

		// create the delete item button
		deleteToolItem = new ToolItem(toolbar, SWT.NONE);
		// Delete starts disabled because the new table has no selection yet. updateRemoveButton
		// enables it later.
		deleteToolItem.setEnabled(false);
		deleteToolItem.setToolTipText(DELETE_SINGLE_TOOLTIP);
		deleteToolItem.setImage(DELETE_IMAGE);
		deleteToolItem.addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {}
			
			public void widgetSelected(SelectionEvent e) {
				onRemoveButtonSelected(e);
			}
		});	
		
		// create the table
		createTable(parentComposite);
		// Listeners are added only after createTable has assigned the table field;
		// addTableListeners returns early while it is null.
		addTableListeners();
		table.getTable().forceFocus();		
	}	

	/**
	 * Set the state of the add button
	 * 
	 * @param object
	 */
	private void updateNewButton(SQLObject object) {
		boolean enabled = false;
		// Add is enabled only for a Glossary input while a shell exists. Null or any other object
		// disables it.
		if (object != null && object instanceof Glossary
				&& getShell() != null) {
			enabled = true;
		}

		// The widget may already be disposed, so its state is set only while it is alive.
		if (!newToolItem.isDisposed()) {
			newToolItem.setEnabled(enabled);
		}
	}
	
	/**
	 * Create the Model Table
	 * 
	 * @param parentComposite
	 */
	protected void createTable(Composite parentComposite) {
		// create the table
		table = new ModelTable(parentComposite, tableColumns);
		// The content provider turns the Glossary input into its contained Words. The label
		// provider receives the same column array as the table.
		table.setContentProvider(new ContainedWordsContentProvider());
		table.setLabelProvider(new ModelLabelProvider(tableColumns));

		// The table composite grabs and fills all spare space in both directions.
		GridData gdata = new GridData(
				GridData.GRAB_HORIZONTAL
						| GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL
						| GridData.FILL_VERTICAL);

		table.getTableComposite().setLayoutData(gdata);
	}
	
	/**
	 * Add Listeners
	 */
	protected void addTableListeners() {
		if (table == null) {
			return;
		}

		if (table.getTableViewer() != null) {
			table.getTableViewer().addSelectionChangedListener(
					new ISelectionChangedListener() {

						public void selectionChanged(
								SelectionChangedEvent event) {
							onColumnTableItemSelectionChanged();
						}
					});
		}
	}
	
	/**
	 * Enable/ disable the Remove button
	 */
	public void updateRemoveButton() {
		// For example, selecting 3 rows gives a size of 3, which falls to the default case: delete
		// is enabled and shows the multi-word tooltip.
		int selectionCount = ((StructuredSelection) table.getTableViewer()
				.getSelection()).size();
		
		if (deleteToolItem.isDisposed()) {
			return;
		}
		switch (selectionCount) {
		case 0:
			deleteToolItem.setEnabled(false);
			deleteToolItem.setToolTipText(DELETE_SINGLE_TOOLTIP);
			break;
		case 1:
			deleteToolItem.setEnabled(true);
			deleteToolItem.setToolTipText(DELETE_SINGLE_TOOLTIP);
			break;
		default:
			deleteToolItem.setEnabled(true);
			deleteToolItem.setToolTipText(DELETE_MULTI_TOOLTIP);
			break;
		}
	}

	public void onColumnTableItemSelectionChanged() {
		updateRemoveButton();
	}
	
	/**
	 * This method is invoked when the add button is selected
	 * 
	 * @param event
	 */
	protected void onAddButtonSelected(SelectionEvent event) {
		AddContainedWordAction action = new AddContainedWordAction(
				getInputObject());
		if (action.isEnabled()) {
			action.run();
		}

		Word newWord = action.getNewWord();
		// The refresh must come before setSelection, because a viewer ignores selection of an
		// element it does not yet show.
		table.getTableViewer().refresh();
		table.getTableViewer().setSelection(new StructuredSelection(newWord));
		// When there is a cursor, it is placed on column 0, the name column, of the new Word's
		// row.
		if (table.getCursor() != null) {
			table.getCursor().setSelection(newWord, 0, true);
		}
	}
	
	/**
	 * This method is invoked when the remove button is selected
	 * 
	 * @param event
	 */
	@SuppressWarnings("unchecked")
	protected void onRemoveButtonSelected(SelectionEvent event) {
		// A pending cell edit is cancelled first, so it is discarded instead of being applied
		// while rows are removed.
		table.getTableViewer().cancelEditing();

		if (table.getTableViewer().getSelection() == null
				|| table.getTableViewer().getSelection().isEmpty()) {
			return;
		}

		List selectedItems = ((StructuredSelection) table.getTableViewer()
				.getSelection()).toList();

		// The table's selection index is captured before rows disappear;
		// refreshSelectionAfterRemovalAtIndex uses it afterwards to choose the row to select.
		int selectionIndex = table.getTable().getSelectionIndex();

		// Only Word elements are kept. For example, a selection of two Words gives a two-element
		// array in selection order.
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

		AbstractAction action = new RemoveContainedWordsAction(
				getInputObject(), selectedWords);
		if (action.isEnabled()) {
			action.run();
		}

		// The cursor is hidden while the selection is rebuilt and is shown again afterwards.
		if (table.getCursor() != null) {
			table.getCursor().setVisible(false);
		}
		table.refreshSelectionAfterRemovalAtIndex(selectionIndex);
		if (table.getCursor() != null) {
			table.getCursor().setVisible(true);
		}

	}

	/**
	 * Properties View calls this method to update this section
	 * 
	 * @param obj
	 * @param readonly
	 */
	@Override
	public void update(SQLObject obj, boolean readonly) {
		super.update(obj, readonly);

		// update the table
		if (!table.getTable().isDisposed()) {
			table.update(obj);
		}

		// update the buttons
		updateNewButton(obj);

		// update the remove buttons
		updateRemoveButton();
	}
	
	/**
	 * ContainedWordsContentProvider.java
	 * 
	 * This class provides all contained Words to the Model Table
	 */
	class ContainedWordsContentProvider implements IStructuredContentProvider {
		
		/**
		 * Returns the Glossary's contained Words as an array. Any input that is not a Glossary,
		 * including null, gives an empty array, and so does a null word list.
		 */
		public Object[] getElements(Object inputElement) {
			
			if (!(inputElement instanceof Glossary)) {
				return new Object[0];
			}

			if (((Glossary) inputElement).getWords() != null) {
				return ((Glossary)inputElement).getWords().toArray();
			}
			
			return new Object[0];
		}
		
		/**
		 * There is nothing to release and no input change to track, because getElements reads the
		 * input on each call.
		 */
		public void dispose() {
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}		
	}
}
