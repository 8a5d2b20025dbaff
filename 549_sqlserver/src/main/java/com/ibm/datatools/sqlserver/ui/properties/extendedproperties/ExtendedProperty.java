package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.UDProperties.common.TraversingTableCursor;
import com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader;
import com.ibm.datatools.sqlserver.ui.SqlServerUIPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Two-column table of name/value pairs stored in the "SSEP" annotation of a model element, with a
 * toolbar to add and delete entries and a saved history of property names.
 */
public class ExtendedProperty extends AbstractGUIElement implements
      ITraversingTableCursorProvider {
   //Max size of combo box history
   private static final int HISTORY_SIZE = 100;

   //Name of dialog section to store the history within
   private static final String DIALOG_SECTION_NAME = "PROPERTIES.SQLSERVEREXTENDED";

   //History for comboBoxEditor
   private List fHistory;

    // Resource loader containing all of the UI widget lables and text.
    public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    private Table m_table;

    private TableViewer m_tableViewer;

    // The model element whose extended properties are shown.
    private EModelElement m_object;

    // property name
    private ComboBoxCellEditor fComboBoxCellEditor;

    // Column indices.
    public final int NAME_COLUMN_INDEX = 0;

    public final int VALUE_COLUMN_INDEX = 1;

    // The cell editors for each column.
    private CellEditor[] m_editors = new CellEditor[2];

    // The new column icon.
    private Image m_newColumnImage = null;

    // The delete column icon.
    private Image m_deleteColumnImage = null;

    // The new column tool item in the tool bar.
    private ToolItem m_newColumnToolItem = null;

    // The delete column tool item in the tool bar.
    private ToolItem m_deleteColumnToolItem = null;

    // The tool bar, displayed above the table, which contains several buttons to
    // assist the user in managing the columns.
    private ToolBar toolbar = null;


    private TraversingTableCursor cursor = null;

    /**
     * The order must match NAME_COLUMN_INDEX and VALUE_COLUMN_INDEX. These labels are also the
     * viewer's column property ids.
     */
    public static String[] COLUMN_LABELS = new String[] { ResourceLoader.PROPERTY_NAME_TEXT,
          ResourceLoader.VALUE_LABEL_TEXT };

   public ExtendedProperty(Composite parent, TabbedPropertySheetPage page) {

       // Set the layout of the composite to GridLayout with one column.
       GridLayout compositeLayout = new GridLayout();
       compositeLayout.makeColumnsEqualWidth = false;
       compositeLayout.numColumns = 1;
       parent.setLayout(compositeLayout);

       // Create the tool bar. Add the buttons.
       toolbar = new ToolBar(parent, SWT.FLAT);
       toolbar.setBackground(parent.getBackground());
       AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);
       m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
       m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
       m_newColumnImage = resourceLoader
             .queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
       m_newColumnToolItem.setImage(m_newColumnImage);
       m_newColumnToolItem.addSelectionListener(new SelectionListener() {
           public void widgetSelected(SelectionEvent e) {
               onNewSelected();
           }

           public void widgetDefaultSelected(SelectionEvent e) {
           }
       });

       m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
       m_deleteColumnToolItem.setEnabled(false);
       m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
       m_deleteColumnImage = resourceLoader
             .queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
       m_deleteColumnToolItem.setImage(m_deleteColumnImage);
       m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
           public void widgetSelected(SelectionEvent e) {
               onDeleteSelected();
           }

           public void widgetDefaultSelected(SelectionEvent e) {

           }
       });

       // Create the table.
       m_table =
             new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
       m_table.setHeaderVisible(true);
       GridData gd = new GridData(GridData.FILL_BOTH);
       gd.heightHint = 50;
       gd.widthHint = 50;
       m_table.setLayoutData(gd);


       // Create the table viewer.
       m_tableViewer = new TableViewer(m_table);
       m_tableViewer.setUseHashlookup(true); // Enable performance improvement.
       m_tableViewer.setColumnProperties(COLUMN_LABELS);
       
       m_table.addSelectionListener(new SelectionListener() {
           public void widgetSelected(SelectionEvent e) {
               onColumnTableItemSelectionChanged(e);
           }

           public void widgetDefaultSelected(SelectionEvent e) {
           }
       });
       
       // Initialize the table columns and the cell editors.
       addColumns();

       // Assign the cell editors to the viewer.
       m_tableViewer.setCellEditors(m_editors);

       // Attach the content provider, label provider, and cell modifier.
       m_tableViewer.setLabelProvider(new ExtendedPropertyLabelProvider(this));
       m_tableViewer.setCellModifier(new ExtendedPropertyCellModifier(this));
       m_tableViewer.setContentProvider(new ExtendedPropertyContentProvider());
       
	    // The cursor must be created after the cell editors and providers are set, because it
	    // works on the viewer they configure.
	    cursor = TraversingTableCursor.createCursor(m_tableViewer);
	    cursor.addKeyListener(new KeyAdapter() {
	        public void keyPressed(KeyEvent e) {
	            // Key code 127 is Delete, so pressing Delete in the cursor removes the selected
	            // row just like the toolbar button.
	            if (e.keyCode == 127) {
	                onDeleteSelected();
	            }
	        }
	    });	    
	    // Fill the property name combo box with the stored history.
	    loadHistory();
	    // addColumns must run before this, because it creates fComboBoxCellEditor.
	    fComboBoxCellEditor.setItems((String[])fHistory.toArray(new String[fHistory.size()]));
       
}

    // Creates the columns of the SSEP table.
    private void addColumns() {

        // Existing columns are reused, so calling this again does not add duplicate columns.
        TableColumn[] columns = m_table.getColumns();
        for (int i = 0; i < COLUMN_LABELS.length; i++) {
            String str = COLUMN_LABELS[i];
            if (str != null) {

                TableColumn column = null;

                if (i < columns.length) {
                    column = columns[i];
                } else {
                    column = new TableColumn(m_table, SWT.NONE);
                }

                column.setText(str);

                if (i == NAME_COLUMN_INDEX) {
                   // Combo editor that also accepts names not in the history.
                   fComboBoxCellEditor = new ComboBoxCellEditor(m_table, 
                            new String[0]) {
                        // Index -1 means the user typed a name that is not in the history, so the
                        // raw combo text is returned.
                        protected Object doGetValue() {
                            Integer integer = (Integer) super.doGetValue();
                            if (integer.intValue() >= 0)
                                return getItems()[integer.intValue()];

                            return ((CCombo) super.getControl()).getText();
                        }

                        // A value not found in the items is shown as plain text instead of being
                        // selected.
                        protected void doSetValue(Object value) {
                            String[] items = getItems();

                            for (int i = 0; i < items.length; i++) {
                                if (items[i].equals(value)) {
                                    super.doSetValue(new Integer(i));
                                    return;
                                }
                            }

                            // Put the current value in the CCombo
                            ((CCombo) super.getControl()).setText((String) value);
                        }
                    };	
                   
                   m_editors[i] = fComboBoxCellEditor;
           
                } else if (i == VALUE_COLUMN_INDEX) {
                    m_editors[i] = new TextEditCellEditor(m_table, m_tableViewer, SWT.NONE, ""); //$NON-NLS-1$
                }
            }
        }

        // Weights 30/70 split the width, for example 100 px gives name 30 px and value 70 px. Only
        // the value column can be resized.
        ColumnLayoutData c1Layout = new ColumnWeightData(30, false);
        ColumnLayoutData c2Layout = new ColumnWeightData(70, true);

        TableLayout layout = new TableLayout();
        layout.addColumnData(c1Layout);
        layout.addColumnData(c2Layout);

        m_table.setLayout(layout);
     
    }

    public void onColumnTableItemSelectionChanged(SelectionEvent e) {
        if (m_table.getSelectionCount() > 0) {
            m_deleteColumnToolItem.setEnabled(true);
        } else {
            m_deleteColumnToolItem.setEnabled(false);
        }
    }


    /**
     * The table-disposed check comes after m_object is set, so the reference is kept even when
     * there is nothing to draw.
     */
    public void update(SQLObject obj, boolean readonly) {
    	
        //external interface to update extended properties control. 
        //it stores a reference to the input object and reset the inputs
    	
        m_object = obj;

        if (m_table.isDisposed())
            return;

        if (m_object != null) {
            loadColumns();
            
        } else {
            m_tableViewer.setInput(null);
            m_tableViewer.refresh();
        }
        toolbar.setEnabled(!readonly);
        m_table.setEnabled(!readonly);
    
    }

    
    /**
     * Unlike the SQLObject overload, this one does not change the enabled state of the toolbar or
     * table.
     */
    public void update(EObject obj, boolean readonly) {
        //external interface to update extended properties control. 
        //it stores a reference to the input object and reset the inputs
    	
        if (obj instanceof EModelElement) {
			
        	m_object = (EModelElement) obj;
            
            if (m_table.isDisposed())
                return;

            if (m_object != null) {
                loadColumns();
            }
        } else{
            m_object = null;
        	m_tableViewer.setInput(null);
            m_tableViewer.refresh();
        }

    }

    public void update(Object value, String[] properties) {
        m_tableViewer.update(value, properties);
    }

    /**
     * The selection index is read before setInput, because resetting the input can clear it.
     */
    private void loadColumns() {
    	
        int index = m_table.getSelectionIndex();
        m_tableViewer.setInput(m_object);
          
    	// Elements without an "SSEP" annotation show no rows, and Delete is disabled for them.
    	EAnnotation ea = m_object.getEAnnotation("SSEP"); 
 			
    	if (ea == null){
            onColumnTableItemSelectionChanged(null);
    		return;
    	}
    		
    	// to set the selection  indexes without exceeding boundary checks.
    	index = Math.max(0, Math.min(m_object.getEAnnotation("SSEP").getDetails().size() - 1, index));
    	int column = cursor.getColumn();
    	// getColumn can return -1 when no cell is active; that is mapped to the first column.
    	column = Math.max( 0, column);

        //Set the selection back to the item that was selected before.
    	if (m_table.getItemCount() > 0){
    		m_table.setSelection ( index );

            cursor.setSelection (index, column);
            cursor.setVisible(true);
            cursor.redraw ();
    	}
        onColumnTableItemSelectionChanged(null);
        
    }

    // Called to add a new SSEP to the table.
    public void onNewSelected() {
      
        try {
            if (m_object != null) {
            	EModelElement eme = m_object;
            	String baseName = ResourceLoader.PROPERTY_NAME_TEXT;
            	
            	if (fHistory.size() > 0) {
            		baseName = (String) fHistory.get(0);
            	}            	            	
            	
                //Set focus
                toolbar.setFocus();
                
                //Create add command
                IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddUserDefinedPropertyCommand(ResourceLoader.ADD_EXTENDED_PROPERTY, eme, "SSEP", baseName);
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                
                //Set focus on the new one
                Iterator itor = cmd.getAffectedObjects().iterator();
                Object obj = null;
                while(itor.hasNext()){
                	obj = itor.next();
                	if(obj instanceof EStringToStringMapEntryImpl){
                		break;
                	}
                }
                // If no map entry is found, obj is the last affected object, or null when there
                // are none.
                if(obj != null){
                	m_tableViewer.setSelection(new StructuredSelection(obj));
                    if (m_table.getItemCount() != 0)
                        cursor.setSelection (((m_table.getItemCount()==0) ? 0 : (m_table.getItemCount() - 1)), 0);
                    
                    // Opens the name cell of the new entry for editing right away.
                    m_tableViewer.editElement(obj, 0);
                }
            }
            onColumnTableItemSelectionChanged(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Called to delete a SSEP to the table.
    public void onDeleteSelected() {
        try {
            // Any open cell edit is cancelled first so it cannot write into the entry that is
            // being deleted.
            m_tableViewer.cancelEditing();
            
            int newSelectionIndex=0;
            
            int count = m_table.getItemCount();
            if (m_table.getSelectionCount() > 0) {
                //Set focus
                toolbar.setFocus();
                
                //Get the next selection so it can style after the remove takes place.
                int selectedItemIndex = m_table.getSelectionIndex();
                
    			// If the last selection was deleted, select the previous index.
    			if (selectedItemIndex == count-1){
    				// Deleting the only row gives -1 here, which leaves nothing selected.
    				newSelectionIndex= selectedItemIndex - 1;
    			}else{
    				newSelectionIndex=selectedItemIndex;
    			}

    			EStringToStringMapEntryImpl entry = ((EStringToStringMapEntryImpl)m_table.getSelection()[0].getData());
                //Create delete command
                ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.DELETE_EXTENDED_PROPERTY, entry);
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                
                //Set focus back on the table
                m_table.setFocus();
                
     			m_table.setSelection(newSelectionIndex);
            }
            onColumnTableItemSelectionChanged(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List getColumnNames() {
        return Arrays.asList(COLUMN_LABELS);
    }

    /**
     * Compares the key with the first column and the value with the second column. It throws if
     * either the key or the value is null.
     */
    protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest) {
        if ((src.getTypedKey().compareTo(dest.getText()) == 0)
           && (src.getTypedValue().compareTo(dest.getText(1)) == 0)) {
            return true;
        }
        return false;
    }
    
    // Moves the value to the front of the name history and stores it.
    protected void updateHistory(String value) {
		if (value == null || value.trim().length() == 0) {
			return;
		}
		int index = fHistory.indexOf(value);
		if (index >= 0) {
			fHistory.remove(index);
		}
		fHistory.add(0, value);

		// Clip down to the last HISTORY_SIZE
		while (fHistory.size() > HISTORY_SIZE) {
			fHistory.remove(HISTORY_SIZE);
		}

		fComboBoxCellEditor.setItems((String[]) fHistory
				.toArray(new String[fHistory.size()]));
		writeHistory();
	}
    
	private void writeHistory() {
		IDialogSettings s = getSettings(DIALOG_SECTION_NAME);
		String[] names = new String[fHistory.size()];
		fHistory.toArray(names);
		s.put("history", names);
	}
	
	/**
	 * Must run before anything reads fHistory. With no saved history it leaves an empty list.
	 */
	private void loadHistory() {
		IDialogSettings s = getSettings(DIALOG_SECTION_NAME);
		fHistory = new ArrayList();
		String[] array = s.getArray("history");
		if (array == null)
			return;
		for (int i = 0; i < array.length; i++)
			fHistory.add(array[i]);
	}
	
	/**
	 * Creates the settings section the first time it is needed, so callers never get null.
	 */
	private IDialogSettings getSettings(String sectionName) {
		IDialogSettings pluginDialogSettings = 
				SqlServerUIPlugin.getDefault().getDialogSettings();
		IDialogSettings settings = pluginDialogSettings.getSection(sectionName);
		if (settings == null)
			settings = pluginDialogSettings.addNewSection(sectionName);
		return settings;
	}
	
	public TraversingTableCursor getCursor() {
        return cursor;
	}

public EModelElement getModelElement() {
	return m_object;
}

}
