/*
 * Shows the Words that a selected Glossary references, read from getReferencedWords and not from
 * its contained words, in a read-only two-column table with Add and Remove buttons. A two-column
 * grid places the table, spanning two rows, in the first column and stacks the buttons in the
 * second. The properties view calls update with the current object, which refreshes the table and
 * both button states. Table selection changes enable or disable Remove. Add runs an action given
 * the shell and the input Glossary. Remove builds an action from the selected Words and the
 * workbench page, then selects a row near the removed ones.
 */
package com.ibm.datatools.naming.ui.properties.glossary;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.AddReferencedWordsAction;
import com.ibm.datatools.naming.ui.actions.RemoveReferencedWordsAction;
import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.table.ColumnAbstract;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.table.ModelTable;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * ReferencedWordsSection.java
 * 
 * This section displays the Words referenced by the selected Glossary.
 *
 */
public class ReferencedWordsSection extends AbstractNamingGUIElement {

	protected ModelTable table;
	protected Button addButton, removeButton;
	
	/**
	 * Button labels come from the shared naming resources. Tooltips are read through getAddTooltip
	 * and getRemoveTooltip, which a subclass can override.
	 */
	protected static final String ADD_BUTTON_TEXT = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ADD_DOT;
	protected static final String REMOVE_BUTTON_TEXT = NamingUIResources.COM_IBM_DATATOOLS_NAMING_REMOVE;
	
	private static final String ADD_TOOLTIP = NamingUIResources.TOOLTIP_ADD_REFERENCED_WORDS;
	private static final String REMOVE_TOOLTIP = NamingUIResources.TOOLTIP_REMOVE_REFERENCED_WORDS;
	
	protected IColumn[] tableColumns;
	
	/**
	 * Constructor for {@link ReferencedWordsSection}
	 * 
	 * @param parentComposite
	 * @param page
	 */
	public ReferencedWordsSection(Composite parentComposite, TabbedPropertySheetPage page) {
		super(page);

		// set the layout
		GridLayout layout = new GridLayout(2, false);
		parentComposite.setLayout(layout);
		
		// set up table columns
		IColumn nameColumn = new ColumnName();
		IColumn abstractColumn = new ColumnAbstract();
		// Both columns are read-only, so referenced Words are added or removed but never edited in
		// this table.
		nameColumn.setEditable(false);
		abstractColumn.setEditable(false);
		
		tableColumns = new IColumn[]{nameColumn, abstractColumn};
		
		// create the table
		createTable(parentComposite);		
		
		// create the add & remove buttons
		createButtons(parentComposite);

		// add the listeners
		addTableListeners();
	}
	
	protected void createTable(Composite parentComposite) {
		// create the table
		table = new ModelTable(parentComposite, tableColumns);
		table.setContentProvider(new ReferencedWordsContentProvider());
		table.setLabelProvider(new ModelLabelProvider(tableColumns));
		GridData gdata = new GridData(
				GridData.GRAB_HORIZONTAL
						| GridData.GRAB_VERTICAL | GridData.FILL_HORIZONTAL
						| GridData.FILL_VERTICAL);
		// Spanning two rows lets the table sit beside both stacked buttons in the second grid
		// column.
		gdata.verticalSpan = 2;
		table.getTableComposite().setLayoutData(gdata);
	}
	
	/**
	 * Create the add and remove buttons
	 * 
	 * @param parentComposite
	 */
	public void createButtons(Composite parentComposite) {
		// create the add button
		addButton = new Button(parentComposite, SWT.FLAT | SWT.LEFT);
		addButton.setText(ADD_BUTTON_TEXT);
		addButton.setToolTipText(getAddTooltip());
		addButton.setEnabled(true);
		addButton.setAlignment(SWT.CENTER);
		addButton.setBackground(parentComposite.getBackground());
		addButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				onAddButtonSelected(e);
			}
		});

		// create the remove button
		removeButton = new Button(parentComposite, SWT.FLAT | SWT.LEFT);
		removeButton.setText(REMOVE_BUTTON_TEXT);
		removeButton.setToolTipText(getRemoveTooltip());
		// Remove starts disabled because the new table has no selection.
		removeButton.setEnabled(false);
		removeButton.setAlignment(SWT.CENTER);
		removeButton.setBackground(parentComposite.getBackground());
		removeButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				onRemoveButtonSelected(e);
			}
		});

		// set layout for both buttons
		addButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		// Both buttons fill their cell horizontally and sit at its top. Neither grabs extra space.
		removeButton
				.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void update(SQLObject obj, boolean readonly) {
		super.update(obj, readonly);

		// update the table
		if (!table.getTable().isDisposed()) {
			table.update(obj);
		}

		// update the buttons
		if (!addButton.isDisposed()) {
			// updateAddButton computes the enabled state, which is applied only while the button
			// is still alive.
			addButton.setEnabled(updateAddButton(obj));
		}

		// update the remove buttons
		updateRemoveButton();
	}
	
	/**
	 * Tells whether the add button should be enabled
	 * 
	 * @param object
	 */
	public boolean updateAddButton(SQLObject object) {
		// Returns true only for a Glossary input while a shell exists, since the add action is
		// given that shell. Null or any other object gives false.
		if (object != null && object instanceof Glossary && getShell() != null) {
			return true;
		}

		return false;
	}
	
	/**
	 * Enable/ disable the Remove button
	 */
	public void updateRemoveButton() {
		if (!removeButton.isDisposed()) {
			// Any non-empty selection enables Remove. Unlike the contained-words toolbar, the
			// tooltip stays the same for one row or many.
			removeButton.setEnabled(!(getTable().getTableViewer()
					.getSelection().isEmpty()));
		}
	}
	
	/**
	 * onAddButtonSelected - This method is invoked when the add button is
	 * selected
	 * 
	 * @param event
	 */
	protected void onAddButtonSelected(SelectionEvent event) {
		// The action runs only if it reports itself enabled. No refresh or reselection follows in
		// this method.
		AbstractAction action = new AddReferencedWordsAction(getShell(),
				getInputObject());
		if (action.isEnabled()) {
			action.run();
		}
	}
	
	/**
	 * This method is invoked when the remove button is selected
	 * 
	 * @param event
	 */
	@SuppressWarnings("unchecked")
	protected void onRemoveButtonSelected(SelectionEvent event) {
		if (table.getTableViewer().getSelection() == null
				|| table.getTableViewer().getSelection().isEmpty()) {
			return;
		}

		List selectedItems = ((StructuredSelection) table.getTableViewer()
				.getSelection()).toList();

		// The index is captured before removal, so that refreshSelectionAfterRemovalAtIndex can
		// select a nearby row afterwards.
		int selectionIndex = table.getTable().getSelectionIndex();

		// Elements that are not Words are dropped, and the remaining Words keep their selection
		// order in the array.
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

		// The action also receives the workbench page of the site that hosts this property page.
		AbstractAction action = new RemoveReferencedWordsAction(
				getInputObject(), selectedWords, this.getPage().getSite()
						.getPage());
		if (action.isEnabled()) {
			action.run();
		}

		// Unlike the contained-words section, this refresh does not hide the cursor.
		table.refreshSelectionAfterRemovalAtIndex(selectionIndex);
	}
	
	public void onColumnTableItemSelectionChanged() {
		updateRemoveButton();
	}
	
	protected void addTableListeners() {
		// This method uses getTable instead of the field, so a subclass that overrides getTable
		// supplies the viewer that the listener is attached to.
		if (getTable() == null) {
			return;
		}

		if (getTable().getTableViewer() != null) {
			getTable().getTableViewer().addSelectionChangedListener(
					new ISelectionChangedListener() {

						public void selectionChanged(
								SelectionChangedEvent event) {
							onColumnTableItemSelectionChanged();
						}
					});
		}
	}
	
	/**
	 * Get the TableColumns.
	 * 
	 * @return
	 */
	protected IColumn[] getTableColumns() {
		return tableColumns;
	}

	/**
	 * Get the Table.
	 * 
	 * @return
	 */
	protected ModelTable getTable() {
		return table;
	}
	
	protected String getAddTooltip() {
		return ADD_TOOLTIP;
	}
	
	protected String getRemoveTooltip() {
		return REMOVE_TOOLTIP;
	}
	
	/**
	 * 
	 * ReferencedWordsContentProvider.java
	 * 
	 * This class provides all referenced Words to the Model Table
	 *
	 */
	class ReferencedWordsContentProvider implements IStructuredContentProvider {
		
		public Object[] getElements(Object inputElement) {
			
			// A Glossary input is returned as an array of its referenced Words. Any other input,
			// including null, gives an empty array.
			if (!(inputElement instanceof Glossary)) {
				return new Object[0];
			}

			return ((Glossary)inputElement).getReferencedWords().toArray();
		}
		
		/**
		 * There is nothing to release or track, because each getElements call reads the current
		 * input.
		 */
		public void dispose() {
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}		
	}
}
