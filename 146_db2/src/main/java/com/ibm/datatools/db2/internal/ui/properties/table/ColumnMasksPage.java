package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.properties.FGAC.DB2MaskColumnPickerDialog;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * ColumnMasksPage is the tab page showing the fine grained access control: existing masks and syntax help
 *
 */
public class ColumnMasksPage 
		extends AbstractFGACPage {
	
	public ColumnMasksPage(Composite parent, TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl) {
		super(parent, factory, attachedControl);
	}
	
	/**
	 * Refreshes the activation checkbox from the model; only plain DB2 tables and materialized
	 * query tables are handled.
	 */
	public void update(SQLObject sd, boolean components) {
		super.update(sd, components);
		
		if (sd == null || !(sd instanceof DB2Table || sd instanceof DB2MaterializedQueryTable)) {
			return;
		}
		
		// The checkbox may not exist yet, so the method stops rather than dereferencing it.
		if (m_activateCheckBox == null) {
			return;
		}
		
		boolean activatedColumnAccessControl = false;
		if (sd instanceof DB2Table) {
			activatedColumnAccessControl = ((DB2Table) sd).isActivateColumnAccessControl();
		} else {
			activatedColumnAccessControl = ((DB2MaterializedQueryTable) sd).isActivateColumnAccessControl();
		}
		
		m_activateCheckBox.setSelection(activatedColumnAccessControl);		
	}
	
	/*
	 * See the function in the base class.
	 */
	protected AbstractFGACTable createTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {       
		ColumnMasksTable columnMaskTable = new ColumnMasksTable(parent, factory, attachedControl, resourceLoader);

		// Place the table below the attached control, filling the left half.
		FormData tableFormData = new FormData();
		tableFormData.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		tableFormData.top = new FormAttachment(attachedControl, 0, SWT.BOTTOM);
		// Right edge at 50% of the parent keeps the table in the left half, leaving the right half
		// for the tab folder.
		tableFormData.right = new FormAttachment(50, 0);
		tableFormData.bottom = new FormAttachment(100, 0);		
		tableFormData.height = 200;
		columnMaskTable.setLayoutData(tableFormData);

		// Add this object as a listener to the column masks table so we can process events on it.
		columnMaskTable.addSelectionListener(this);

		return columnMaskTable;
	}

	
	/*
	 * See the function in the base class
	 */
	protected AbstractFGACTabFolder createTabFolder(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {     
		// The tab folder receives the syntax validation checkbox, so that field must be created
		// before this call.
		ColumnMasksTabFolder columnMaskTabFolder = new ColumnMasksTabFolder(parent, factory, attachedControl, m_syntaxValidationCheckBox);

		return columnMaskTabFolder;
	}
	
	/********************************************************************************
	 * Functions that customize the UI in various ways
	 ********************************************************************************/
	/*
	 * See the function in the base class
	 */
	protected String getActivateCheckBoxLabel() {
		return ResourceLoader.FGAC_COLUMN_MASK_ACTIVATE_CHECKBOX_LABEL;
	}
			
	/*
	 * See the function in the base class.
	 */
	protected boolean getActivateStatus(SQLObject sqlObject) {
		boolean isActivated = false;

		if (sqlObject != null) {				
			if (sqlObject instanceof DB2Table) {
				DB2Table table = (DB2Table) sqlObject;					
				isActivated = table.isActivateColumnAccessControl();					
			} else if (sqlObject instanceof DB2MaterializedQueryTable) {
				DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) sqlObject;					
				isActivated = mqt.isActivateColumnAccessControl();					
			} 
		}
		
		return isActivated;
	}
			
	/*
	 * Return a column that will be used by default when creating new DB2 column masks.
	 */
	protected Column getAvailableColumn() {
		// The default column is the first one still eligible for a mask; null if every column is
		// already used.
		ArrayList<DB2Column> availableCols = DB2UIUtility.getAllColumnsGoodForCreatingMask((Table) m_sqlObject, false);		
		
		Column column = null;
		
		if (!availableCols.isEmpty()) {
			column = availableCols.get(0);
		} 
			
		return column;		
	}	
	
	/*
	 * Display a DB2MaskColumnPickerDialog dialog, which lets the user select the column for which to create a DB2 column mask.
	 */
	protected Column getColumnFromDialog(DB2Mask mask) {
		Column column = null;
		
		((ColumnMasksTable) m_table).setCurrentMask(mask);
		
		DB2MaskColumnPickerDialog dialog = ((ColumnMasksTable) m_table).createDialogInstance();

		dialog.setInput(m_sqlObject);

		int returnValue = dialog.open();

		if (returnValue == Window.OK) {
			List<Object> results = new ArrayList<Object>();
			results.addAll(Arrays.asList(dialog.getResult()));

			// Only a single selection yields a column; an empty or multiple result returns null,
			// which cancels mask creation.
			if (!results.isEmpty() && results.size() == 1) {
				column = (DB2Column) results.get(0);					    	
			}							
		}
		
		return column;
	}	
	
	/********************************************************************************
	 * Functions that address creation/deletion of objects
	 ********************************************************************************/    
	/*
	 * See the function in the base class
	 */
	protected AbstractFGACNewElementListener createFGACNewElementListener() {
		return new ColumnMaskNewElementListener(getMasksFeature());
	}	
	
    /*
     * processDeleteObjectEvent is called in response to the user pressing a delete artifact button.
     */
    protected void processDeleteObjectEvent(List elements) {
        // Retrieve this attribute so all objects are removed with the same attribute.
        EStructuralFeature feature = getMasksFeature();
        
        Iterator elementsIter = elements.iterator();

        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.FGAC_DROP_MASK);

        while (elementsIter.hasNext()) {
        	Object element = elementsIter.next();

        	cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_MASK, m_sqlObject, feature, (EObject) element));

        	// DB2Masks are also referenced by the Schema. This reference must be removed too.

        	Schema schema = ((Table) m_sqlObject).getSchema();

        	if (schema != null) {
        		EStructuralFeature schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Schema_Masks();

        		cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_MASK, schema, schemaFeature, (EObject) element));
        	}
        }
        
        // An empty selection builds an empty command, which is not executed, so nothing lands on
        // the undo stack.
        if (!cmd.isEmpty()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		                          
        }	
    }	
	
	    
	/********************************************************************************
	 * Functions that implement behavior desired when the state of the activation checkbox changes
	 ********************************************************************************/	
	/*
	 * Sets the column access control activation of the table, after checking that it is allowed.
	 */
	protected void processActivateCheckBoxEvent(final boolean isActivated) {
		// If the user has manually checked the checkbox, we should allow them to do so only if the input table
		// can be activated with column access control.
		if (isActivated) {
			String error = DB2UIUtility.canTableBeActivatedWithColumnAccessControl((Table) m_sqlObject);
			
			if (error != null) {
				MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, error);
				
				// On refusal the checkbox is reset so the UI does not show an activation the model
				// never received.
				m_activateCheckBox.setSelection(false);
				return;
			} 	
		}
		
		String label = ResourceLoader.FGAC_MODIFY_TABLE_ACTIVATE_COLUMN_ACCESS;				

		if (!isActivated) {
			label = ResourceLoader.FGAC_MODIFY_TABLE_DEACTIVATE_COLUMN_ACCESS;
		} 
						
		handleSetEvent(label, m_sqlObject, getActivateColumnAccessFeature(), isActivated);
	}	
	
	/********************************************************************************
	 * Functions that implement behavior desired when elements are selected
	 ********************************************************************************/	
	/*
	 * Enable the new button only when the table (or MQT) has a column that a mask can still be created for.
	 */
	protected void updateNewButtonEnablement() {
		// Recomputed on each selection change, since creating or deleting masks changes which
		// columns remain eligible.
		ArrayList<DB2Column> availableCols = DB2UIUtility.getAllColumnsGoodForCreatingMask((Table) m_sqlObject, false);		

		m_newButton.setEnabled(availableCols.size() > 0);
	}	
	
	/********************************************************************************
	 * Helper functions
	 ********************************************************************************/
	/*
	 * Returns the masks feature of a table or of an MQT, depending on the current object.
	 */
	protected EStructuralFeature getMasksFeature() {
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_Masks();
		
		if (m_sqlObject != null) {
			// If the selected current table is an MQT, then select the DB2MaterializedQueryTable_Masks feature.					
			if (m_sqlObject instanceof DB2MaterializedQueryTable) {						
				feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Masks();
			} 
		}
		
		return feature;
	}	
	
	/*
	 * Returns the activate column access control feature of a table or of an MQT, depending on the current object.
	 */
	protected EStructuralFeature getActivateColumnAccessFeature() {
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_ActivateColumnAccessControl();
		
		if (m_sqlObject != null) {
			// If the selected current table is an MQT, then select the DB2MaterializedQueryTable_ActivateColumnAccessControl feature.				
			if (m_sqlObject instanceof DB2MaterializedQueryTable) {						
				feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_ActivateColumnAccessControl();
			} 
		}
		
		return feature;
	}
		
	/*
	 * See the parent function. 
	 */
	protected String getAddButtonToolTipString() {
		return ResourceLoader.FGAC_ADD_MASK_BUTTON_TOOLTIP;
	}
	
	/*
	 * See the parent function. 
	 */
	protected String getDeleteButtonToolTipString() {
		return ResourceLoader.FGAC_DELETE_MASK_BUTTON_TOOLTIP;
	}
	
	/********************************************************************************
	 * Specialized listeners for processing events
	 ********************************************************************************/
	/*
	 * Listener for when the new column mask button is pressed. The user picks the column for the mask,
	 * and the mask is then set up with default values and added to the table.
	 */
	public class ColumnMaskNewElementListener extends AbstractFGACNewElementListener {
		public ColumnMaskNewElementListener(EStructuralFeature attribute) {
			super(attribute);
		}
		
		/**
		 * Creates the mask, asks for its subject column and adds it to the table; returns null
		 * when the user picks no column.
		 */
		public Object createNewFGACElement(EObject parent) {
			Object sqlObject = super.createNewElement(parent);
			
			if (m_sqlObject != null && m_sqlObject instanceof Table) {						
				if (sqlObject != null && sqlObject instanceof DB2Mask) {
										
					Table table = (Table) m_sqlObject;
					DB2Mask mask = (DB2Mask) sqlObject;
					Column column = null;															
					QueryExpression queryExpression = null;	
										
					column = getColumnFromDialog(mask);
					
					// Cancelling the column picker abandons the new mask before it is named or
					// added to the model.
					if (column == null) {
						return null;
					}

					// Default name is based on the table name.
					String baseName = getColumnMaskBaseName(table);			
					
					// The base name, such as "EMP_MASK_" for table EMP, is made unique among the
					// parent's masks by the base class formatter.
					mask.setName(formatFGACElementName(baseName, parent));
					
		    		// Set the default expression for the mask
		    		queryExpression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		    		queryExpression.setSQL(ResourceLoader.FGAC_MASK_EXPRESSION_COMMENTS);
		    		mask.setCaseExpression(queryExpression);

		    		// Default correlation name should always be "".
		    		mask.setCorrelationName(""); 
	
		    		// Default description is an empty string.			    		
		    		mask.setDescription("");	
	
		    		EStructuralFeature feature = null;	
					
					String label = ResourceLoader.FGAC_CREATE_MASK;
			    	
			    	// Subject column, schema and table membership are set in one command so the
			    	// mask is never half attached, and undo removes it whole.
			    	DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
	
			    	feature = DB2ModelPackage.eINSTANCE.getDB2Mask_SubjectColumn();
					cmd.add(CommandFactory.INSTANCE.createSetCommand(label, mask, feature, column));
	
					feature = DB2ModelPackage.eINSTANCE.getDB2Mask_Schema();
					cmd.add(CommandFactory.INSTANCE.createSetCommand(label, mask, feature, table.getSchema()));
	
					feature = getMasksFeature();
					cmd.add(CommandFactory.INSTANCE.createAddCommand(label, table, feature, mask));
	
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);										
				} 
			}
			
			return sqlObject;
		}
		
	    /*
		 * Returns the base name for new column masks of the given table.
	     */
		protected String getColumnMaskBaseName(Table table) {
			String baseName = "";

			if (table != null && DB2UIUtility.isFGACSupported(table)) {
				// Tables without fine grained access control support get an empty base name.
				baseName = table.getName() + "_MASK_";
			} 			
			
			return baseName;
		}		
	}
	
	/********************************************************************************
	 * Error-checking functions
	 ********************************************************************************/
	/*
	 * Only allow the creation of a new mask if a column mask can be created on the selected table.
	 */
	protected boolean canCreateNewFGACElement() {			
		// The true argument is passed through to the utility; a non-null return is the error
		// message shown to the user.
		String error = DB2UIUtility.canColumnMaskBeCreatedOnTable((Table) m_sqlObject, true);
		
		if (error != null) {
			MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, error);
		}																
		
		return error == null;
	}
	
	/*
	 * Processes the activation checkbox only when its state differs from the table's activation.
	 */	
	protected void activateCheckBoxSelected() {
		boolean isChecked = m_activateCheckBox.getSelection();
		boolean isActivated = false;
					
		if (m_sqlObject != null && m_sqlObject instanceof DB2Table) {
			isActivated = ((DB2Table) m_sqlObject).isActivateColumnAccessControl();
		} else if (m_sqlObject != null && m_sqlObject instanceof DB2MaterializedQueryTable) {
			isActivated = ((DB2MaterializedQueryTable) m_sqlObject).isActivateColumnAccessControl();
		}
		
		if (isChecked != isActivated) {
			processActivateCheckBoxEvent(isChecked);
		}
	}		
}
