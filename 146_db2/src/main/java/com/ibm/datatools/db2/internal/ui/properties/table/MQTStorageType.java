/*
 * Shows a materialized query table's storage organization in a read-only combo box and turns the
 * user's choice into model edits run through the command manager. update() binds the table,
 * decides whether the combo is enabled and selects the item that matches the table's organize-by
 * value. The combo's listener sends each new choice to onStorageTypeChanged. When the choice
 * switches between row and column storage, that method first runs a live validator and stops if
 * the validator reports errors. modifyStorageType then runs one composite command, and the
 * property sheet is refreshed when the storage kind changed. currentSelection holds the last
 * accepted choice, so repeated choices are ignored and rejected choices are reverted.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.util.validator.DB2ColumnMaterializedQueryTableModelLiveValidator;
import com.ibm.datatools.db2.util.validator.DB2RowMaterializedQueryTableModelLiveValidator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.MaintenanceType;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The UI element to display the MQT's 'Storage type' and allow user to change it.
 */
public class MQTStorageType extends AbstractGUIElement {
	private FormText storageLabel = null;
	
	private CCombo storageTypeComboBox;
	private Listener domainListener = null;
	
	private String[] errorMsgs;
	
	private DB2MaterializedQueryTable table;

    String[] storageTypeNameArray = {
		ResourceLoader.STORAGE_DEFAULT_COMBO_ITEM_TEXT, 
		ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT, 
		ResourceLoader.STORAGE_COLUMN_COMBO_ITEM_TEXT};
    /**
     * Text of the last item set by select() or accepted by onStorageTypeChanged; a choice equal to
     * it is ignored, and a failed validation selects it again.
     */
    private String currentSelection;

    /**
     * The MQTStorageType UI constructor
     */
    public MQTStorageType(
		Composite composite, 
		TabbedPropertySheetWidgetFactory factory, 
		Control attachedControl) {
    	super();
    	
        storageLabel = factory.createFormText(composite, true);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(attachedControl, 5, SWT.BOTTOM);
        storageLabel.setLayoutData(data);
        storageLabel.setText(ResourceLoader.STORAGE_LABEL_TEXT, false, false);
    	int labelWidth = storageLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        
        storageTypeComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
        data = new FormData();
        // A label wider than 105 pixels pushes the combo to 15 pixels past the label, so a
        // 120-pixel label gives an offset of 135; narrower labels get a fixed 110.
        if (labelWidth > 105) {
            data.left = new FormAttachment(0, labelWidth + 15);
        } else {
            data.left = new FormAttachment(0, 110);
        }
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        storageTypeComboBox.setToolTipText(ResourceLoader.STORAGE_COMBO_TOOLTIP_TEXT);
        storageTypeComboBox.setLayoutData(data);

        domainListener  = new Listener() {
            public void handleEvent(Event event) {
                onStorageTypeChanged(storageTypeComboBox, event);
            }
        };
        // Plain and default selection both reach the same handler; its currentSelection check
        // stops a second event for the same choice from editing the model twice.
        storageTypeComboBox.addListener(SWT.Selection, domainListener);
        storageTypeComboBox.addListener(SWT.DefaultSelection, domainListener);

		// Items are added after the listener; select() finds items by their text through indexOf,
		// so this array's order does not affect lookup.
		storageTypeComboBox.setItems(storageTypeNameArray);
    }

    /**
     * @param sqlObject the SQL Object
     * @param readOnly the read-only flag
     */
    public void update(SQLObject sqlObject, boolean readOnly) {
        // Anything that is not a materialized query table leaves the bound table, the read-only
        // state and the combo as they were.
        if (sqlObject != null && sqlObject instanceof DB2MaterializedQueryTable) {
        	this.table = (DB2MaterializedQueryTable)sqlObject;

        	// Catalog objects are always shown read-only, whatever the readOnly argument says.
        	if (sqlObject instanceof ICatalogObject) 
        		m_readOnly = true;
			else {
	            EAnnotation antn = table.getEAnnotation("CreateTableType");
	            if (antn != null) {
	            	String strTableCreateType = table.getEAnnotationDetail(antn, "CreateTableType");
	            	int tableType = -1;
	            	try {
						// A missing or non-numeric detail leaves tableType at -1, so the caller's
						// readOnly flag decides.
						tableType = Integer.valueOf(strTableCreateType).intValue();
					} catch (Exception e) {
					}
	            	
	            	// table types 1 and 2 are always read-only
	            	if (tableType == 1 ||
            			tableType == 2) 	
	            		m_readOnly = true;
	            	else
	            		m_readOnly = readOnly;
	            } else 
	            	m_readOnly = readOnly;
			}
        	
        	// Enum literals are compared by identity; an organize-by value other than these three
        	// leaves the selection and currentSelection unchanged.
        	if (DB2TableOrganization.UNSPECIFIED_LITERAL == table.getOrganizeBy())
        		select(ResourceLoader.STORAGE_DEFAULT_COMBO_ITEM_TEXT);
        	else if (DB2TableOrganization.COLUMN_LITERAL == table.getOrganizeBy())
        		select(ResourceLoader.STORAGE_COLUMN_COMBO_ITEM_TEXT);
        	else if (DB2TableOrganization.ROW_LITERAL == table.getOrganizeBy())
        		select(ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT);
        	        	
        	storageTypeComboBox.setEnabled(!m_readOnly);
        }
    }

	/**
	 * Selects the item with this text and records it as currentSelection; a text that is not in
	 * the combo, where indexOf returns -1, changes nothing.
	 */
	private void select(String name) {
		int index = storageTypeComboBox.indexOf(name);
		if (index >= 0) {
			storageTypeComboBox.select(index) ;
			//latest selection
			currentSelection = name;
		}
	}
   
    private void onStorageTypeChanged(Object source, Event event) {
    	String newType = storageTypeComboBox.getText();
    	
    	// With no table bound, or when the choice matches the last accepted one, nothing is
    	// changed.
    	if (table == null || newType.equals(currentSelection))
    		return;
    	
		// Default storage counts as column storage only when isDBDefaultOrganizeByColumn is true,
		// so validation runs only when the default is of the other kind: for example, a row-stored
		// table whose database default is column is validated against the column rules.
		if (newType.equals(ResourceLoader.STORAGE_DEFAULT_COMBO_ITEM_TEXT)) {
	    	// before change 
	    	boolean isColumnStorageBefore = DB2UIUtility.isColumnStore(table);
    		// call 1st live validator if going from cs to rs or from rs to cs
	    	if (!isColumnStorageBefore)
	    		if (DB2UIUtility.isDBDefaultOrganizeByColumn(table) && !liveValidateBeforeConversion())
		    		return;
	    	if (isColumnStorageBefore)
	    		if (!DB2UIUtility.isDBDefaultOrganizeByColumn(table) && !liveValidateBeforeConversion())
	    			return;

	    	modifyStorageType(DB2TableOrganization.UNSPECIFIED_LITERAL);
	    	
	    	// after change 
	    	boolean isColumnStorageAfter = DB2UIUtility.isColumnStore(table);
	    	// The view is refreshed only when the storage kind actually changed, not for a switch
	    	// such as explicit column to a column default.
	    	if (isColumnStorageBefore != isColumnStorageAfter)
		    	//for cs mqt, change the organize by may affect maintainedBy and sqlType properties 
		    	refreshPropertiesView();
    	}
		else if (newType.equals(ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT)) {
			// Only a switch from column to row storage needs validation and a refresh; row to row
			// just sets the value.
			boolean refresh = false;
	    	boolean isColumnStorage = false;
			
	    	// before change 
	    	isColumnStorage = DB2UIUtility.isColumnStore(table);
			if (isColumnStorage) {
	    		// live validator if going from cs to rs 
		    	if (liveValidateBeforeConversion()) {
			    	refresh = true;
		    	} else {
		    		return;
		    	}
	    	} 
	    	
	    	modifyStorageType(DB2TableOrganization.ROW_LITERAL);
	    	
	    	if (refresh)
	    		//for cs mqt, change the organize by may affect maintainedBy and sqlType properties 
	    		refreshPropertiesView();
		}
		else if (newType.equals(ResourceLoader.STORAGE_COLUMN_COMBO_ITEM_TEXT)) {
			// Mirrors the row branch: only a switch from row to column storage is validated and
			// refreshed.
			boolean refresh = false;
	    	boolean isColumnStorage = false;
			
	    	// before change 
	    	isColumnStorage = DB2UIUtility.isColumnStore(table);
			if (!isColumnStorage) {
	    		// live validator if going from rs to cs 
		    	if (liveValidateBeforeConversion()) {
			    	refresh = true;
		    	} else {
		    		return;
		    	}
	    	}

	    	// modify storage type to cs
	    	modifyStorageType(DB2TableOrganization.COLUMN_LITERAL);

	    	if (refresh)
	    		//for cs mqt, change the organize by may affect maintainedBy and sqlType properties 
	    		refreshPropertiesView();
		}
		// Reached after an accepted change or a text that matches none of the three items; the
		// early returns after a failed validation leave currentSelection unchanged.
		currentSelection = newType;
    }
    
    protected EStructuralFeature getTableOrganizeByFeature() {
        EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_OrganizeBy();
        return feature;
    }
    
    /**
     * Sibling elements lay themselves out below the label returned here.
     */
    public Control getAttachedControl() {
        return storageLabel;
    }
    
    public void clearControls() {
    	storageTypeComboBox.removeAll();
    }  
    
    /**
     * Applies the organize-by change and its side effects as one composite command, so they run as
     * a single unit.
     */
    private void modifyStorageType(DB2TableOrganization type) {
		EStructuralFeature feature = getTableOrganizeByFeature();
		DB2TableOrganization oldValue = (DB2TableOrganization)table.getOrganizeBy();
		
		// No command is built when the value does not change.
		if (oldValue == type)
			return;
        
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_STORAGE_TYPE);

		// compose the restore column store cmd
		if (type == DB2TableOrganization.COLUMN_LITERAL || 
			(type == DB2TableOrganization.UNSPECIFIED_LITERAL && DB2UIUtility.isDBDefaultOrganizeByColumn(table))) {
			// The restore steps are added before the organize-by set whenever the target means
			// column storage, whether it is named explicitly or comes from a column default.
			DB2UIUtility.composeCommandForRestoreLimitedAttrsByColumnStorage(table, cmd);
		}
		
		cmd.add(
			CommandFactory.INSTANCE.createSetCommand(
				ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, table, 
				feature, 
				type, 
				oldValue));

		// should set MaintainedBy to user if oldType and newType are not same storage type (row to col as example)
		MaintenanceType oldMaintenanceType = table.getMaintainedBy();
		// For example, going from ROW to UNSPECIFIED on a database whose default is column gives
		// false against true, so maintained-by is set to USER unless it already is.
		if (isColumnStore(oldValue) != isColumnStore(type)) {
	    	// then change maintainedBy as well
    		if (oldMaintenanceType != MaintenanceType.USER_LITERAL)    			
    			cmd.add(CommandFactory.INSTANCE.createSetCommand(
    					ResourceLoader.MODIFY_TABLE_STORAGE_TYPE,
                        table,
                        DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_MaintainedBy(),
                        MaintenanceType.USER_LITERAL,
                        oldMaintenanceType));
        }

    	if (!cmd.isEmpty()) 
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

    /*
     * whether the given organization means column storage for this table
     */
	private boolean isColumnStore(DB2TableOrganization value) {
		// COLUMN always counts as column storage; UNSPECIFIED counts only when the database
		// default is column; every other value counts as row.
		boolean defaultColumn = DB2UIUtility.isDBDefaultOrganizeByColumn(table);
		
		if ((value != DB2TableOrganization.COLUMN_LITERAL) &&
			!(defaultColumn && DB2TableOrganization.UNSPECIFIED_LITERAL == value))
			return false;
		
		return true;
	}
	
    /**
     * The refresh is needed because a change in storage kind can change the maintained-by and SQL
     * type properties shown by other sections.
     */
    private void refreshPropertiesView() {
    	String propertyViewId = "org.eclipse.ui.views.PropertySheet";
    	IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        PropertySheet pv = (PropertySheet)wp.findView(propertyViewId);
        if (pv != null) {
			// Queued on the UI thread so the current event and command finish first. The run
			// method then feeds the tabbed page a throwaway selection followed by the table, which
			// makes the page rebuild its sections from the updated model.
			Display.getCurrent().asyncExec( new Runnable(){
					public void run() {
						IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				        IWorkbenchPart part = wp.getActivePart();
						PropertySheet pv = (PropertySheet)wp.findView("org.eclipse.ui.views.PropertySheet");
						if (pv != null) {
							IPage page = pv.getCurrentPage();  
							if (page != null && page instanceof TabbedPropertySheetPage) {
								((TabbedPropertySheetPage)page).selectionChanged(part, new StructuredSelection(new Object()));
								((TabbedPropertySheetPage)page).selectionChanged(part, new StructuredSelection(table));
							}
						}
					}
				});
        }
    }
    
    /**
     * Checks the table against the rules of the opposite storage kind: a column-stored table is
     * checked by the row validator and a row-stored table by the column validator. Returns true
     * when no table is bound.
     */
    private boolean liveValidateBeforeConversion() {
    	if (table == null)
    		return true;
    	
    	// warn user about the restrictions on changing the storage organization
    	// validate against the target organization
    	if (DB2UIUtility.isColumnStore(table)) {
    		errorMsgs = DB2RowMaterializedQueryTableModelLiveValidator.validate(table);
    	}
    	else {
    		errorMsgs = DB2ColumnMaterializedQueryTableModelLiveValidator.validate(table);
    	}

    	// On errors, the dialog opens later through asyncExec, while the combo is reverted at
    	// once; returning false makes the caller stop before any model change.
    	if (errorMsgs != null && errorMsgs.length > 0) {
    		Display.getCurrent().asyncExec( new Runnable(){
                public void run() {
    				ErrorDetailsDialog edd = new ErrorDetailsDialog(
    						ResourceLoader.VALIDATION_COLUMN_TABLE_ERROR_DLG_TITLE, 
    						ResourceLoader.VALIDATION_COLUMN_TABLE_ERROR_SUMMARY, 
    						errorMsgs);
    				edd.open();
    			}
    		});

    		// restore pre-selection
    		select(currentSelection);
    		return false;
    	}

    	return true;
    }
}
