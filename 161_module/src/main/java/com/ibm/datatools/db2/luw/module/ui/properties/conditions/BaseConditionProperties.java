/*
 * Builds and drives the property-sheet section that lists a module's conditions in a three-column
 * table: name, SQLSTATE and published flag. The constructor places a toolbar with add and delete
 * items above a single-selection table. It wires the viewer to ConditionContentProvider for rows,
 * ConditionLabelProvider for text and ConditionCellModifier for edits. update() must set the
 * module before the add button is used, since the add handler passes m_module to its command. Each
 * add or delete runs as a command through the DataTools command manager, and
 * onTableItemSelectionChanged then recomputes the enabled tool items and the cursor position.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.command.LUWModuleCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleCondition;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class BaseConditionProperties extends AbstractGUIElement {
    private LUWModule m_module;

    private Image m_newColumnImage;
    private Image m_deleteColumnImage;

    private ToolItem m_newColumnToolItem;
    private ToolItem m_deleteColumnToolItem;

    private Table m_table;
    private TableViewer m_tableViewer;
    /**
     * Replaced by a three-slot array in addColumns, which the constructor calls before handing the
     * editors to the viewer.
     */
    private CellEditor[] m_editors = new CellEditor[2];
    private CommonTableCursor cursor;
    
    private final static String LUW_CONDITION_STR =  Messages.LUW_CONDITION;
    private final static String LUW_SQLSTATE_STR  =  Messages.Condition_SQLSTATE;
    private final static String LUW_MODULE_PUBLISH    = Messages.LUW_OBJECT_PUBLISH;
    
    /**
     * Doubles as the viewer's column properties, so ConditionCellModifier identifies the edited
     * column by comparing against these strings. The order must match column indexes 0 to 2 as set
     * up in addColumns.
     */
    public static String COLUMN_LABELS[] = {LUW_CONDITION_STR, LUW_SQLSTATE_STR, LUW_MODULE_PUBLISH};
    
    public BaseConditionProperties(Composite parent,
            TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        super(); 
        GridLayout compositeLayout = new GridLayout(1, false);
       
        parent.setLayout(compositeLayout);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
                "com.ibm.datatools.db2.luw.module.ui.module_details"); //$NON-NLS-1$

        // Add buttons to the toolbar.
        ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
        toolbar.setBackground(parent.getBackground());

        // New column button
        m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        m_newColumnToolItem.setEnabled(true);
        m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
        // The add image is created here and so belongs to this section; the dispose listener below
        // releases it when the tool item is disposed.
        m_newColumnImage = ImageDescription.getAddDescriptor()
                .createImage();
        m_newColumnToolItem.setImage(m_newColumnImage);
        m_newColumnToolItem.addDisposeListener(new DisposeListener() {
                    public void widgetDisposed(DisposeEvent e) {
                        m_newColumnImage.dispose();
                    }
                });
        m_newColumnToolItem.addSelectionListener(new SelectionListener() {

                    public void widgetSelected(SelectionEvent e) {
                        onNewSelected(e);
                    }

                    public void widgetDefaultSelected(SelectionEvent e) {
                    }
                });

        // Delete column button
        m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
        // Starts disabled because no row is selected yet; onTableItemSelectionChanged enables it
        // once a row is.
        m_deleteColumnToolItem.setEnabled(false);
        m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
        m_deleteColumnImage = resourceLoader
                .queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
        m_deleteColumnToolItem.setImage(m_deleteColumnImage);
        m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {

                    public void widgetSelected(SelectionEvent e) {
                        onDeleteSelected();
                    }

                    public void widgetDefaultSelected(SelectionEvent e) {
                    }
                });

        // Condition table
        m_table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL
                | SWT.H_SCROLL);
        // The table allows only one selected row at a time, which onDeleteSelected relies on when
        // it deletes getSelection()[0].
        m_table.setHeaderVisible(true);
        GridData gd = new GridData(GridData.FILL_BOTH);
        // Sets a preferred size of 50 by 50 pixels; FILL_BOTH lets the table grow into whatever
        // space the parent gives it.
        gd.heightHint = 50;
       gd.widthHint = 50;
		m_table.setLayoutData(gd);

        m_tableViewer = new TableViewer(m_table);
        // Hash lookup lets the viewer map a condition object straight to its row, which
        // editElement and setSelection on model elements use.
        m_tableViewer.setUseHashlookup(true);
        m_table.addSelectionListener(new SelectionListener() {

                    public void widgetSelected(SelectionEvent e) {
                        onTableItemSelectionChanged(e);
                    }

                    public void widgetDefaultSelected(SelectionEvent e) {
                    }
                });
        
        
        
        
        	// Must run before setCellEditors, because addColumns replaces m_editors with the array
        	// the viewer should keep.
        	addColumns();
        m_tableViewer.setCellEditors(m_editors);
        m_tableViewer.setLabelProvider(new ConditionLabelProvider());
        m_tableViewer.setContentProvider(new ConditionContentProvider());
        m_tableViewer.setCellModifier(new ConditionCellModifier(this));
        m_tableViewer.setColumnProperties(COLUMN_LABELS);
        // Create & initialize cursor
        cursor = new CommonTableCursor(m_tableViewer);

    }
    /**
     * Creates the name, SQLSTATE and published columns in that order. Each column's editor goes at
     * the same index in m_editors: text editors for the first two columns and a checkbox editor
     * for the flag.
     */
    private void addColumns(){
        
		m_editors = new CellEditor[3];
    	
        int currentColumnIndex = 0;
	      
        
        // Column 1
        TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT,
                currentColumnIndex++);
        tableColumn.setWidth(120);
        tableColumn.setText(Messages.LUW_CONDITION);
        m_editors[0] = new TextCellEditor(m_table);

        // Column 2
        tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
        tableColumn.setWidth(120);
        tableColumn.setText(Messages.Condition_SQLSTATE);
        m_editors[1] = new TextCellEditor(m_table);

        // Column 3
        tableColumn = new TableColumn(m_table, SWT.LEFT, currentColumnIndex++);
        tableColumn.setWidth(100);
        tableColumn.setText(Messages.LUW_OBJECT_PUBLISH);
        m_editors[2] =  new CheckboxCellEditor(m_table);


    }    
    
    
    
    
    
    
    
    
    /**
     * Receives the module whose conditions are shown, reloads the rows through the content
     * provider and recomputes the toolbar state. If nothing is selected afterwards and at least
     * one row exists, the first row is selected and the cursor is placed on its first cell. For
     * example, a module with two conditions and no selection ends with row 0, column 0 active.
     */
    public void update(SQLObject obj, boolean isReadOnly){
        super.update(obj, isReadOnly);
        m_module = (LUWModule)obj;
        // The module is stored first, so it is kept even when the widgets are already disposed and
        // nothing more is drawn.
        if(m_table.isDisposed()) return;
        m_tableViewer.setInput(m_module);
        // A null event keeps the cursor on its current column instead of forcing column 0.
        onTableItemSelectionChanged(null); // set selection changed
        cursor.redraw();
        if (m_table.getSelectionCount() == 0) {
			if (m_table.getItemCount() > 0) {
				m_table.setSelection(0);
				cursor.setSelection(m_table.getItem(0), 0); // set on first row
				cursor.setVisible(true);
			}
		}

    }

    /**
     * Do anything necessary to commit the editor value. Since this is the act
     * of saving, assumes isEnabled() == true.
     *  
     */
    private void saveEditorValue() {
        // Deactivates each cell editor that is active, so no cell stays in edit mode when a new
        // row is added. When no editor is active, the method returns without doing anything.
        if (m_tableViewer.isCellEditorActive()) {
            CellEditor[] editors = m_tableViewer.getCellEditors();
            int i = 0;
            for (; i < editors.length; i++) {
                CellEditor editor = editors[i];
                if (editor.isActivated()) {
                    editor.deactivate();
                }
            }
        }
        else {
            // Nothing to do
            return;
        }
    }

   

    /**
     * Adds a condition to the current module through a command, then opens the name cell of the
     * new row for typing.
     */
    private void onNewSelected(SelectionEvent e) {
        saveEditorValue();
        
        IDataToolsCommand cmd = LUWModuleCommandFactory.INSTANCE.createAddLUWModuleConditionCommand(Messages.LUW_CREATE_CONDITION,m_module);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Move focus to the new condition so user can type in name
        m_table.setFocus();
        // The first affected object of the add command is taken as the new condition; next()
        // throws NoSuchElementException if the command reports none.
        LUWModuleCondition condition = (LUWModuleCondition) cmd.getAffectedObjects().iterator().next();
        if (condition != null)                   

        {
            m_table.setFocus();
            m_tableViewer.editElement(condition, 0);
           
        }
		// Passing the event lets onTableItemSelectionChanged see that the call came from the add
		// tool item and move the cursor to column 0.
		onTableItemSelectionChanged(e);
    }
    

    /**
     * Deletes the selected condition and selects a neighbouring row.
     */
    private void onDeleteSelected() {
        // Make sure to exit from editing
        m_tableViewer.cancelEditing();

        // cancelEditing above has already closed any open cell editor and discarded its value, so
        // nothing is written to the row being removed. Without a selected row, only the button
        // state is refreshed below.
        if (m_table.getSelectionCount() > 0) {
            int count = m_table.getItemCount();
            int selectedItemIndex = m_table.getSelectionIndex();
            // Picks the row to select after the deletion. Deleting the last row moves the
            // selection to the row above; deleting any other row keeps the index, which then holds
            // the next condition. With three rows, deleting index 2 selects index 1, and deleting
            // index 0 selects the new index 0. With one row the index becomes -1, but no rows
            // remain, so the check below skips the selection.
            if (selectedItemIndex == count - 1) {
            	selectedItemIndex -= 1;
            }
            String label = Messages.LUW_DROP_CONDITION;
            // The delete command is wrapped in a composite labelled with the drop text and
            // executed as one unit through the command manager.
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
            // The viewer stores each condition as the data of its table item.
            LUWModuleCondition cond = (LUWModuleCondition) m_table.getSelection()[0].getData();
            cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label, cond));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            m_table.setFocus();
            if (m_table.getItemCount() > 0) {
                m_tableViewer.setSelection(new StructuredSelection(m_tableViewer.getElementAt(selectedItemIndex)));
            }
        }
        // Enable or disable buttons as necessary
        onTableItemSelectionChanged(null);

    }

    /**
     * Called in response to a change in selection in the table
     *  
     */
    public void onTableItemSelectionChanged(SelectionEvent e) {
        // When the section cannot be modified both the add and delete buttons are disabled;
        // otherwise the add button is enabled again.
        if (!canModify()) {
            // When canModify() is false, both tool items are disabled and the cursor is left where
            // it is.
            EnableControls(false);
            m_deleteColumnToolItem.setEnabled(false);
            return;
        }
        EnableControls(true);

        // The delete item is enabled only while a row is selected. A call caused by the add tool
        // item moves the cursor to column 0 of the selected row. Any other call, including one
        // with a null event, keeps the cursor's current column on the selected row.
        if (m_table.getSelectionCount() > 0) {
            m_deleteColumnToolItem.setEnabled(true);
            // after adding a condition, put the cursor on the first column
            if(e != null && e.getSource().equals(m_newColumnToolItem))
    			cursor.setSelection(m_table.getSelectionIndex(), 0);
			else
			    cursor.setSelection(m_table.getSelectionIndex(), cursor.getColumn());
        }       
        else
        {          
            m_deleteColumnToolItem.setEnabled(false);
        }
    }

    /**
     * Enables or disables the add button
     * 
     * @param enabled Whether to enable or disable the button
     */
    public void EnableControls(boolean enabled) {

        // Only the add tool item changes here; onTableItemSelectionChanged handles the delete item
        // separately.
        m_newColumnToolItem.setEnabled(enabled);

    }

    /**
     * Returns canModify() unchanged, the same check that gates the tool items.
     */
    public boolean getIsReadOnly()
    {
        return canModify();
    }

}
