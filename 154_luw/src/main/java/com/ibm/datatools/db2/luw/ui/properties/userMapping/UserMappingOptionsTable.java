/*
 * Shows the options of a DB2 LUW user mapping in a four-column SWT table for a tabbed property
 * sheet, and turns edits into commands run by the data tools command manager. The class is its own
 * content provider. update(SQLObject, boolean) stores the mapping, loads the option list from
 * UserMappingOptions as viewer input and refreshes. The nested label provider renders each
 * LUWOption row, and one TableEditingSupport per column decides whether a cell is editable and
 * applies the change. Ticking column 0 adds the option to the mapping or removes it, while editing
 * column 2 sets the option's value, adding the option first if it is absent.
 */
package com.ibm.datatools.db2.luw.ui.properties.userMapping;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class UserMappingOptionsTable extends AbstractGUIElement implements
		IStructuredContentProvider {

	/**
	 * Set by update and null until the first LUWUserMapping arrives; while it is null,
	 * loadOptionList only clears the table and isOptionInUserMapping answers false.
	 */
	private LUWUserMapping userMapping = null;
	private Table table = null;

	private TableViewer viewer = null;
	private List<String> columnNames = null;

	/**
	 * Holds the last object passed to update; a different object resets m_tablePopulated, so the
	 * list is reloaded once, while repeated updates for the same object only refresh.
	 */
	protected SQLObject sqlObject = null;
	protected boolean m_tablePopulated = false;

	protected CommonTableCursor cursor = null;
	
	/**
	 * Kept so sortColumns can mark it as the table's sort column.
	 */
	private TableColumn nameColumn = null;	
	
	/**
	 * used to determine the sort direction of the property column
	 */
	protected boolean ascSort = true;	

	/**
	 * the static image that represents true
	 */
	public static final Image CHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(
	        "com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");

	/**
	 * the static image that represents false
	 */
	public static final Image UNCHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(
	        "com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");	
	
	/**
	 * Builds the table to fill its FormLayout parent with a 5 pixel top offset, then creates the
	 * viewer, columns, providers and cursor. The column properties are the header strings, which
	 * the label provider also uses to decide what each column shows.
	 */
	public UserMappingOptionsTable(Composite composite, TabbedPropertySheetWidgetFactory factory,
	        Control attachedControl) {

		table = new Table(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		FormData data = new FormData();
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(100,0);
		data.top = new FormAttachment(0,5);
		data.bottom = new FormAttachment(100,0);
		table.setLayoutData(data);
		
		table.setLinesVisible(true);

		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);

		// Order matters: index 0 is the checkbox column with an empty header, followed by option
		// name, value and description, and addColumns and the editing support rely on these
		// indices.
		columnNames = new ArrayList<String>();
		columnNames.add("");
		columnNames.add(com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.WRAPPER_OPTIONS_COLUMN_OPTION);
		columnNames.add(com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.WRAPPER_OPTIONS_COLUMN_VALUE);
		columnNames.add(com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.WRAPPER_OPTIONS_COLUMN_DESC);

		addColumns();

		// userMapping is still null here, so this only empties the table; the real rows come from
		// update.
		loadOptionList();

		viewer.setColumnProperties(columnNames.toArray(new String[columnNames.size()]));

		viewer.setLabelProvider(new OptionsTableLabelProvider(this));
		// The viewer's input must be an ArrayList because getElements casts to it.
		viewer.setContentProvider(this);

		cursor = new CommonTableCursor(viewer);
	}
	
	   /**
     * Adds the columns to the table and sets up the editing support
     */
    private void addColumns()
    {
        // col is incremented after each column, so every TableEditingSupport receives its column's
        // index from 0 to 3; the last column uses col without incrementing it.
        int col = 0;

        TableViewerColumn enableColViewer = new TableViewerColumn(viewer, SWT.CENTER);
        TableColumn tableColumn = enableColViewer.getColumn();
        tableColumn.setAlignment(SWT.CENTER);
        tableColumn.setText(columnNames.get(col));
        tableColumn.setWidth(30);
        enableColViewer.setEditingSupport(new TableEditingSupport(this, viewer, col++));

        TableViewerColumn nameColViewer = new TableViewerColumn(viewer, SWT.LEFT);
        nameColumn = nameColViewer.getColumn();
        nameColumn.setAlignment(SWT.LEFT);
        nameColumn.setText(columnNames.get(col));
        nameColumn.setWidth(220);
        // Only the name column reacts to header clicks.
        nameColumn.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		sortColumns();
        	}
        });
        nameColViewer.setEditingSupport(new TableEditingSupport(this, viewer, col++));

        TableViewerColumn valueColViewer = new TableViewerColumn(viewer, SWT.LEFT);
        tableColumn = valueColViewer.getColumn();
        tableColumn.setAlignment(SWT.LEFT);
        tableColumn.setText(columnNames.get(col));
        tableColumn.setWidth(100);
        valueColViewer.setEditingSupport(new TableEditingSupport(this, viewer, col++));
        
        TableViewerColumn descColViewer = new TableViewerColumn(viewer, SWT.LEFT);
        tableColumn = descColViewer.getColumn();
        tableColumn.setAlignment(SWT.LEFT);
        tableColumn.setText(columnNames.get(col));
        tableColumn.setWidth(300);
        descColViewer.setEditingSupport(new TableEditingSupport(this, viewer, col));
    }
    
	/**
	 * sorts the table by name
	 */
	protected void sortColumns() {
		// The header arrow follows ascSort before the sorter is built, because the OptionsSorter
		// constructor flips ascSort for the next click. Example: the first click with ascSort true
		// gives SWT.UP and ascending names and leaves ascSort false, so the second click sorts
		// descending.
		table.setSortColumn(nameColumn);
		table.setSortDirection(ascSort ? SWT.UP : SWT.DOWN);
		viewer.setSorter(new OptionsSorter(ascSort));
	}

	/**
	 * A class for sorting the option list by name
	 */
	private class OptionsSorter extends ViewerSorter {
		boolean order = true;

		public OptionsSorter(boolean sortOrder) {
			super();
			order = sortOrder;
			// Inverting the outer flag here makes each header click alternate the direction.
			ascSort = !sortOrder;	
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// Names are compared with String.compareTo, so ordering is case-sensitive; descending
			// order simply swaps the operands.
			LUWOption option1 = (LUWOption) e1;
			LUWOption option2 = (LUWOption) e2;		
			
			if (order)
				return option1.getName().compareTo(option2.getName());
			else
				return option2.getName().compareTo(option1.getName());
		}
	}
	
	public List<String> getColumnNames() {
		return columnNames;
	}

	public LUWUserMapping  getUserMapping() {
		return userMapping;
	}

	@Override
	public void EnableControls(boolean enable) {
		table.setEnabled(enable);
	}

	/**
	 * Refreshes every column label of the row whose item was selected.
	 */
	protected void onColumnTableItemSelectionChanged(SelectionEvent event) {

		TableItem item = (TableItem) event.item;

		viewer.update(item.getData(), columnNames.toArray(new String[columnNames.size()]));

	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// Objects that are null or not a LUWUserMapping are ignored, and the previously shown
		// mapping stays.
		if (obj != null && obj instanceof LUWUserMapping) {

			// Table should be repopulated if the sqlObject changes
			if (!obj.equals(sqlObject))
				m_tablePopulated = false;

			super.update(obj, readOnly);

			sqlObject = obj;
			userMapping = (LUWUserMapping) obj;

			// Populate the table if necessary
			if (!m_tablePopulated) {
				loadOptionList();
				m_tablePopulated = true;
			}

			// Refresh and redraw run on every call, so value changes on an already loaded mapping
			// still show up.
			viewer.refresh();
			cursor.redraw();

			// In editable mode with no selection, the first row and its checkbox cell are selected
			// and the cursor is shown so keyboard editing can start; read-only or empty tables are
			// left unselected.
			if (!readOnly && table.getSelectionCount() == 0 && table.getItemCount() > 0) {
				table.setSelection(0);
				cursor.setSelection(table.getItem(0), 0);
				cursor.setVisible(true);
			}

		}
	}
	
	public void update(Object obj, String[] properties) {
		viewer.update(obj, properties);
	}

	/**
	 * Returns true only when not read-only and the element is a LUWUserMapping, using the
	 * m_readOnly flag inherited from AbstractGUIElement.
	 */
	public boolean canModify(Object element, String property) {
		boolean canModify = false;

		if (!m_readOnly && element != null && element instanceof LUWUserMapping) {

			canModify = true;
		}

		return canModify;
	}

	private void loadOptionList() {
		// Rows are cleared first, so no stale list stays visible when there is no mapping.
		table.removeAll();
		if (userMapping == null)
			return;
		
		// The rows come from UserMappingOptions rather than from the mapping's own options list;
		// whether each row is set in the mapping is decided per row by isOptionInUserMapping.
		viewer.setInput(UserMappingOptions.getOptions(userMapping));
		viewer.refresh();
		// relayout the enclosing composite if there is one
		if (table.getParent().getParent() != null)
			table.getParent().getParent().pack(true);
	}

	/**
	 * Scans the mapping's options linearly by name; optionName must be non-null because equals is
	 * called on it.
	 */
	public boolean isOptionInUserMapping(String optionName) {
		if (userMapping != null) {
			for (int i = 0; i < userMapping.getOptions().size(); ++i) {
				String name = ((LUWOption) userMapping.getOptions().get(i)).getName();
				if (optionName.equals(name))
					return true;
			}
			return false;
		}

		return false;
	}

	public void refresh() {
		viewer.refresh();
	}

	public void dispose() {

	}

	public void inputChanged(Viewer arg0, Object arg1, Object arg2) {

	}

	/**
	 * Precondition: the input is the ArrayList set in loadOptionList, and its elements are the
	 * LUWOption rows.
	 */
	public Object[] getElements(Object inputElement) {

		return ((ArrayList<?>) inputElement).toArray();
	}

	public class OptionsTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		private UserMappingOptionsTable table = null;

		public OptionsTableLabelProvider(UserMappingOptionsTable optionTable) {
			table = optionTable;
		}

		/**
		 * The column is identified by comparing its header text with the headers at indices 1 to
		 * 3, so column 0 with its empty header matches none of them and gets an empty label.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String label = "";

			String property = table.getColumnNames().get(columnIndex);

			try {

				LUWOption op = (LUWOption) element;

				if (property.equals(table.getColumnNames().get(1))) {

					label = op.getName();

				} else if (property.equals(table.getColumnNames().get(2))) {
					
					String text = op.getValue();	
					// Password options show a fixed mask only when a value exists; a null or empty
					// value is shown as it is, so unset and set passwords stay distinguishable.
					if (UserMappingOptions.isOptionPassword(op.getName()) && text != null && text.length()>0) {
						label = "*******";
					}
					else 
						label = text;

				} else if (property.equals(table.getColumnNames().get(3))) {
					
					label = UserMappingOptions.getOptionDescription(op.getName());
				}

			} catch (Exception e) {
				// Any failure, such as an element that is not an LUWOption, is printed and the
				// label gathered so far, initially empty, is returned.
				e.printStackTrace();
			}
			return label;

		}

		public Image getColumnImage(Object element, int columnIndex) {
			LUWOption op = (LUWOption) element;			

			// Only column 0 has an image: it is checked when the option is in the mapping by name
			// and has a non-null value, and unchecked otherwise; getValue in the editing support
			// uses the same test.
			switch (columnIndex) {
			case 0:
				if (table.isOptionInUserMapping(op.getName()) && op.getValue() != null)
					return CHECKED_ICON;
				else
					return UNCHECKED_ICON;
			}
			
			return null;
			
		}
	}
	
	/**
	 * One instance is created per column, and each creates its own four cell editors on the table;
	 * index selects the behaviour in every method.
	 */
	class TableEditingSupport extends EditingSupport
    {
        private final int index;
        private final TableViewer viewer;        
        private final CheckboxCellEditor checkBoxEditor;
        private final TextCellEditor textEditor;
        private final ComboBoxCellEditor comboBoxEditor;
        private final TextCellEditor passwordEditor;
        /**
         * These are placeholder items for the combo editor until getCellEditor loads the option's
         * value list.
         */
        String[] comboBoxValues = new String[] {""};
        UserMappingOptionsTable userMappingTable;

        /**
         * Constructor
         *
         * @param userMappingTable The User Mapping Options Table
         * @param viewer The viewer
         * @param columnIndex The column index
         */
        public TableEditingSupport(UserMappingOptionsTable userMappingTable, TableViewer viewer, int columnIndex)
        {
            super(viewer);
            this.userMappingTable = userMappingTable;
            this.viewer = viewer;
            this.index = columnIndex;
            checkBoxEditor = new CheckboxCellEditor(this.viewer.getTable());
            textEditor = new TextCellEditor(this.viewer.getTable());   
            comboBoxEditor = new ComboBoxCellEditor(this.viewer.getTable(), comboBoxValues, SWT.READ_ONLY);
            passwordEditor = new TextCellEditor(this.viewer.getTable(), SWT.PASSWORD);
        }

        @Override
        protected boolean canEdit(Object element)
        {
        	// The checkbox is always editable, while the value column is editable only for options
        	// already in the mapping; name and description are never editable.
        	if(index == 0)
        		return true;
        	
        	
        	if(index == 2)
        	{
        		LUWOption option = (LUWOption)element;
    			if(userMappingTable.isOptionInUserMapping(option.getName()))
    				return true;  
    			
        	}      
        		
            return false;
        }

        @Override
        protected CellEditor getCellEditor(Object element)
        {
        	switch (index) {
			case 0 :
	    		return checkBoxEditor;

			case 1 :
				return null;				

			case 2 : {
				LUWOption option = (LUWOption) element;
				String optionName = option.getName();
					
				// The password check comes first, so password options always get the masked text
				// editor.
				if(UserMappingOptions.isOptionPassword(optionName)) {
					return passwordEditor;
				} else if (UserMappingOptions.isOptionUserSelection(optionName) ||
						UserMappingOptions.isOptionKerberosConnSelection(optionName)) {
					String[] values = UserMappingOptions.getOptionValueList(optionName);
					// When there is no value list, the combo keeps the items it held before.
					if (values != null)
						comboBoxEditor.setItems(values);
					return comboBoxEditor;
				}
				
				return textEditor;
			}
					
			case 3 :
				return null;
        	}	   		
   
        	return null;

        }

        @Override
        protected Object getValue(Object element)
        {
        	LUWOption option = (LUWOption)element;
            switch (index) {
			case 0 :
				if(userMappingTable.isOptionInUserMapping(option.getName()) && option.getValue() != null)
					return true;
	    		else
	    			return false;	    			

			case 1 :
				return option.getName();
				
			case 2 : {
				// Combo editors work with indices, so the stored value is mapped to its position
				// among the current combo items, and an unmatched or null value selects index 0.
				// Example: items {A, B} with value B gives 1.
				if (UserMappingOptions.isOptionUserSelection(option.getName()) ||
						UserMappingOptions.isOptionKerberosConnSelection(option.getName())) {
					String optSet = option.getValue();
					String[] itemsInCombo = comboBoxEditor.getItems();
					for (int i=0; i<itemsInCombo.length; i++) {
						if (itemsInCombo[i].equals(optSet)) {
							return i;
						}
					}
					return 0;
				}
				// Null values are shown as an empty string, so the text editor never receives
				// null.
				return option.getValue() != null ? option.getValue() : "";
			}
					
			case 3 :
				return UserMappingOptions.getOptionDescription(option.getName());
	   		}
        	return null;
        }

        @Override
        protected void setValue(Object element, Object value)
        {
            IDataToolsCommand cmd = null;
            
            try{
	            LUWOption option = (LUWOption)element;
	            EStructuralFeature feature = null;

	            // Columns 1 and 3 have no case here, so edits to them change nothing.
	            switch (index) {
				case 0 : {
					feature = LUWPackage.eINSTANCE.getLUWUserMapping_Options();
					
		    		// The checkbox editor delivers a Boolean: false removes the option from the
		    		// mapping's options list and anything else adds it, each through a command run
		    		// by the command manager.
		    		if(new Boolean("false").equals(value))
		    		{
		    			cmd = CommandFactory.INSTANCE.createRemoveCommand(
		    					com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE,
		    					userMappingTable.getUserMapping(), feature, option);
	
		    		}    		
		    		else
		    		{    			
		    			cmd = CommandFactory.INSTANCE.createAddCommand(
		    					com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE,
		    					userMappingTable.getUserMapping(), feature, option);
	    			}
		    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    		break;
				}
						
				case 2 : {
					feature = LUWPackage.eINSTANCE.getLUWUserMapping_Options();
					// Editing the value of an option not yet in the mapping first adds the option,
					// so the set command changes an option that belongs to the mapping.
					if(!userMappingTable.isOptionInUserMapping(option.getName()))
					{
						UserMappingOptions.addOptionCommand(option.getName(), userMappingTable.getUserMapping());
					}
					// feature id 8 is the option's value
					feature = option.eClass().getEStructuralFeature(8);
					// Free-text values are stored as given, while selection options receive an
					// Integer index from the combo editor that is translated back to the string at
					// that index of the option's value list.
					if (!UserMappingOptions.isOptionUserSelection(option.getName()) &&
							!UserMappingOptions.isOptionKerberosConnSelection(option.getName())) {
						cmd = CommandFactory.INSTANCE.createSetCommand(
								com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE, 
								option, feature, value);				
					} else {
						String[] values = UserMappingOptions.getOptionValueList(option.getName());	
						if (values != null) {
							cmd = CommandFactory.INSTANCE.createSetCommand(
									com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader.OPTIONS_TABLE_OPTION_CHANGE, 
									option, feature, values[((Integer)value).intValue()]);
						}
					}
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					break;
				}
	            }
            }		
            catch(Exception e)
            {
                // Any failure during casting or command creation is printed and swallowed, and the
                // refresh below still runs.
                e.printStackTrace();
            }
            
            // Refreshing after every edit lets checkbox images and masked values follow the model.
            viewer.refresh();
        }
    }
}
