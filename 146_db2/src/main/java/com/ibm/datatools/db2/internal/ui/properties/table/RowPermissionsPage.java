package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Page for all Row Permissions information as well as the Activate check box
 * on a table. It has a table of permissions and a sub-tab folder for editing 
 * the currently selected permission.
 * 
 */
public class RowPermissionsPage extends AbstractFGACPage {


	/**
	 * Class constructor
	 * 
	 * @param parent the parent composite where this page will be created.
	 * @param factory the tabbed property tab factory used to create this page.
	 * @param attachedControl the control to which this page is attached.
	 */
    public RowPermissionsPage(Composite parent, 
    							TabbedPropertySheetWidgetFactory factory, 
    							Control attachedControl) {

    	super (parent,factory,attachedControl);
    } 

    /**
     * This method updates the table with the row permissions from the input sqlObject.
     * If the sqlObject is a DB2Table or DB2MQT, the activate checkbox
     * will be set based on whether or not row access control is activated.
     * 
     * @param sqlObject the SQLObject on which the permissions will be displayed
     * @param readOnly indicates if this object is read-only 
     */
    public void update(SQLObject sqlObject, boolean readOnly) {
    	 
    	super.update(sqlObject,readOnly);
    	
    	// Set activate checkbox here based upon model
        if (sqlObject != null && (sqlObject instanceof DB2Table || sqlObject instanceof DB2MaterializedQueryTable) && m_activateCheckBox != null) {
        	boolean activatedRowAccessControl = false;
            if ( sqlObject instanceof DB2Table ) {
                activatedRowAccessControl = ((DB2Table)sqlObject).isActivateRowAccessControl();
            } else
            {
                activatedRowAccessControl = ((DB2MaterializedQueryTable)sqlObject).isActivateRowAccessControl();
            }
        	// The box mirrors the model value on every update, so a stale selection from the
        	// previous object cannot survive a change of input.
        	m_activateCheckBox.setSelection(activatedRowAccessControl);
        	return;
        }
     }
    
	/**
	 * This method creates the FGAC table that this page will use.
	 * 
	 * @param parent the parent composite where this table will be created.
	 * @param factory the tabbed property tab factory used to create this table.
	 * @param attachedControl the the control to which this table is attached.
	 * 
	 * @return the new added table.
	 */
	protected AbstractFGACTable createTable(Composite parent, 
											TabbedPropertySheetWidgetFactory factory,
										    Control attachedControl) {
		
		// create and intialize the table
		RowPermissionsTable rowPermissionsTable = new RowPermissionsTable(parent,factory,attachedControl,resourceLoader);
	    // The table sits just below the attached control, spans from its left edge to the middle
	    // of the parent (50%), and stretches to the parent's bottom; the tab folder is expected to
	    // use the right half.
	    FormData tableFormData = new FormData();
	    tableFormData.left = new FormAttachment (attachedControl, 0, SWT.LEFT);
	    tableFormData.top = new FormAttachment (attachedControl, 0, SWT.BOTTOM);  
	    tableFormData.right = new FormAttachment (50, 0);
	    tableFormData.bottom = new FormAttachment(100,0);
	    tableFormData.height = 200;
	    rowPermissionsTable.setLayoutData(tableFormData);
		// The page listens to the table's selection so it can refresh the tab folder and the
		// delete button state.
		rowPermissionsTable.addSelectionListener(this); 
		return rowPermissionsTable;
	}

	/**
	 * This metyhod creates the tab folder that this page will use.
	 * 
	 * @param parent the parent composite where this tab folder will be created.
	 * @param factory the tabbed property tab factory used to create this tab folder.
	 * @param attachedControl the the control to which this tab folder is attached.
	 * 
	 * @return the new added tab folder.
	 */
	protected AbstractFGACTabFolder createTabFolder(Composite parent, 
													TabbedPropertySheetWidgetFactory factory,
													Control attachedControl) {
		
		// create and initialize the tab folder
		RowPermissionsTabFolder rowPermissionsTabFolder = new RowPermissionsTabFolder(parent,
																					  factory,
																					  attachedControl, 
																					  m_syntaxValidationCheckBox);
		return rowPermissionsTabFolder;
	}

	// Return string used for activate checkbox
	protected String getActivateCheckBoxLabel(){
		return ResourceLoader.FGAC_ROW_PERMISSION_ACTIVATE_CHECKBOX_LABEL;
	}
	
	// Get the proper feature from the sqlObject to determine if FGAC is activated.
	protected boolean getActivateStatus(SQLObject sqlObject){
		boolean isActivated = false;
		if(sqlObject != null){
			if( sqlObject instanceof DB2Table ){
				DB2Table table = (DB2Table)sqlObject;
				isActivated = table.isActivateRowAccessControl();
			}
			else if( sqlObject instanceof DB2MaterializedQueryTable ){
				DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable)sqlObject;
				isActivated = mqt.isActivateRowAccessControl();
			}
		}
		return isActivated;
	}

	/** 
	 * This method creates the specific listener needed on this page to detect
	 * when a new FGAC element is created in the model.
	 * 
	 */
	protected AbstractFGACNewElementListener createFGACNewElementListener(){
		return new RowPermissionNewElementListener(getPermissionsFeature());
	}

	/**
	 * Handles the delete event by creating the proper commands.
	 * 
	 * @param elements the elements to be deleted.
	 */ 
	protected void processDeleteObjectEvent(List  elements){
		
		// The feature is chosen by the current object's type, so a table and an MQT each remove
		// permissions from their own list.
		EStructuralFeature feature = getPermissionsFeature();
		
        Iterator elementsIter = elements.iterator();

		// All removals go into one composite command so a multi-selection delete is a single
		// undoable step under one label.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.FGAC_DROP_PERMISSION);
        while(elementsIter.hasNext()){
        	Object element = elementsIter.next();
        	// removes the permission from the table
			cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_PERMISSION,
					m_sqlObject, 
					feature, 
					(EObject) element));
			
        	// also removes the permission from the Schema
			Schema schema = ((Table)m_sqlObject).getSchema();
			if(schema!=null){
				EStructuralFeature schemaFeature = null;
			    schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Schema_Permissions();
				cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_PERMISSION,
						schema, 
						schemaFeature, 
						(EObject) element));
			}
        }
        // An empty selection yields an empty command, which is not run so no empty step lands on
        // the undo stack.
        if (!cmd.isEmpty()){
       		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      	}
	
	}
	
	/**
	 * Handles the activateStatus change by setting the status in the model.
	 * 
	 * @param isActivated indicates the state of the activate check box
	 */
	protected void processActivateCheckBoxEvent(boolean isActivated){
		if (isActivated) {
			// Activation is checked before the model changes. On an error the box is reset and
			// nothing is written. Deactivation is never checked.
			String error = DB2UIUtility.canTableBeActivatedWithRowAccessControl((Table)m_sqlObject);
			if (error != null) {
				MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
						com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, error );
				// The box was already checked by the user, so it must be cleared by hand to match
				// the unchanged model.
				m_activateCheckBox.setSelection(false);
				return;
			}
		}
			
		// Pick the command label matching the new activation state
		String label = ResourceLoader.FGAC_MODIFY_TABLE_ACTIVATE_ROW_ACCESS;
		if(!isActivated){
			label = ResourceLoader.FGAC_MODIFY_TABLE_DEACTIVATE_ROW_ACCESS;
		}
		
		// The set command uses the activation feature that matches the object type, so an MQT's
		// own flag is changed rather than the table one.
		handleSetEvent(label, m_sqlObject,getActivateRowAccessFeature(), isActivated);	
	}
	
	/**
	 * Returns the feature of Permissions based on the type of object.
	 */
	protected EStructuralFeature getPermissionsFeature(){
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_Permissions();
		// DB2Table is the default. Only an MQT switches the feature, and a null object falls back
		// to the table feature.
		if((m_sqlObject != null) && (m_sqlObject instanceof DB2MaterializedQueryTable)){
			feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Permissions();
		}
		return feature;
		
	}
	
	/**
	 * Returns the feature of ActivateRowAccessControl based on the type of object.
	 */
	protected EStructuralFeature getActivateRowAccessFeature(){
		EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_ActivateRowAccessControl();
		if((m_sqlObject != null) && (m_sqlObject instanceof DB2MaterializedQueryTable)){
			feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_ActivateRowAccessControl();
		}
		return feature;	
	}

	// return the Add Button Tool tip
	protected String getAddButtonToolTipString(){
		return ResourceLoader.FGAC_ADD_PERMISSION_BUTTON_TOOLTIP;
	}

	// return the Delete Button Tool tip
	protected String getDeleteButtonToolTipString(){
		return ResourceLoader.FGAC_DELETE_PERMISSION_BUTTON_TOOLTIP;
	}
	
	/**
	 * Listener for new Row Permission created in model
	 */
	public class RowPermissionNewElementListener extends AbstractFGACNewElementListener{
		/**
		 * Constructor
		 * @param attribute the feature to set on the table listening for changes.
		 */
	    public RowPermissionNewElementListener(EStructuralFeature attribute) {
			super(attribute);
		}
	    
		/**
		 * This builds the command chain for adding a new Row Permission in the
		 * model and syncing up the Schema level.
		 *
		 * @param parent the parent SQLObject that will contain the new Row Permission
		 * @return the new Row Permission 
		 */
		public Object createNewFGACElement( EObject parent ){
			// The superclass creates the bare element. The naming, default condition and model
			// commands below run only when both the parent object and the new element have the
			// expected types.
			Object sqlObject = super.createNewElement(parent);
			if(m_sqlObject != null && m_sqlObject instanceof Table){
				if(sqlObject != null && sqlObject instanceof DB2Permission){
					Table table = (Table) m_sqlObject;
					DB2Permission permission = (DB2Permission) sqlObject;
					
					String baseName = getRowPermissionBaseName(m_sqlObject);
					// The name is built from the table name plus a fixed suffix, for example a
					// table ORDERS gives the base ORDERS_PERMISSION_. The formatter then makes it
					// unique within the parent.
					permission.setName( formatFGACElementName(baseName, parent));
					QueryExpression searchCondition = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
					searchCondition.setSQL(ResourceLoader.FGAC_PERMISSION_CONDITION_COMMENTS);
					permission.setSearchCondition(searchCondition);
					// Empty strings rather than null are set so the text fields and the
					// description compare in the tab folder have a value to work with.
					permission.setCorrelationName("");
					permission.setDescription("");
					
					EStructuralFeature feature = null;
					String label = ResourceLoader.FGAC_CREATE_PERMISSION;
					// Setting the schema and adding to the table share one command, so undo
					// removes the permission and its schema link together.
					DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
					
					// set the schema
					feature = DB2ModelPackage.eINSTANCE.getDB2Permission_Schema();
					// The schema reference is set before the add so the permission is complete
					// when listeners see it join the table.
					cmd.add(CommandFactory.INSTANCE.createSetCommand(label, permission, feature, table.getSchema()));
	
					// add the permission to the table
					feature = getPermissionsFeature();
					cmd.add(CommandFactory.INSTANCE.createAddCommand(label, table, feature, permission));
					
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
			return sqlObject;
		}
		
		/**
		 * Returns the Row Permission base name for the given parent object
		 */
	    
	    protected String getRowPermissionBaseName(SQLObject table) {
	    	// When FGAC is not supported the base name is empty, and the name comes from the
	    	// formatter alone.
	    	if (table != null && DB2UIUtility.isFGACSupported(table)) {
	    		return table.getName() + "_"+"PERMISSION_";
	    	} else
	    		return "";
	    }
	}  
	
	/**
	 * Return if okay to create particular FGAC element
	 * - for row permissions we need to validate that it can be created on the table
	 * @return true if new element should be allowed, false otherwise
	 */
	protected boolean canCreateNewFGACElement()
	{
		// A refusal shows the error in a dialog and returns false, so no element is created.
		String error = DB2UIUtility.canRowPermissionBeCreatedOnTable((Table)m_sqlObject);
		if (error != null)
		{
			MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, error );
			return false;
		}
		return true;
	}
	
	/**
	 * This method is called when the activate check box is selected.
	 */
	protected void activateCheckBoxSelected(){
		boolean isChecked =  m_activateCheckBox.getSelection();
		boolean isActivated = false;
	    if ( m_sqlObject != null && m_sqlObject instanceof DB2Table ) {
	        isActivated = ((DB2Table)m_sqlObject).isActivateRowAccessControl();
	    } else if ( m_sqlObject != null && m_sqlObject instanceof DB2MaterializedQueryTable ) {
	        isActivated = ((DB2MaterializedQueryTable)m_sqlObject).isActivateRowAccessControl();
	    }
		// A command runs only when the box differs from the model. This avoids a no-op command
		// when update() sets the box to match the model.
		if(isChecked != isActivated){
			processActivateCheckBoxEvent(isChecked);  
		}
	}

	/**
	 * This method enables the delete button based on various things. 
	 * If nothing is selected the button is disabled. If at least one item is selected
	 * a check is made to see if any of the items selected are implicit permissions. If
	 * so the button will be disabled. Only if the deletable item set is > 0 and 
	 * does not contain an implicit permission will the button be enabled.
	 */
	protected void updateDeleteButtonEnablement() {
		boolean hasImplicitPermission = false;
		// A null selection disables the button at once.
		List<DB2Permission> selectedElements = (List<DB2Permission>)(m_table.getSelection());
		if	(selectedElements == null) {
			m_deleteButton.setEnabled(false);
			return;
		}
		for (DB2Permission selectedPermission : selectedElements) {
   		 // A single implicit permission in the selection blocks deletion of the whole selection.
   		 if (DB2UIUtility.isImplicitPermission(selectedPermission)) {
   			hasImplicitPermission = true;
   			break;
   		}
		}
		// An empty, non-null selection also leaves the button disabled.
		if ((m_table.getSelectionCount() > 0) && !hasImplicitPermission)
			m_deleteButton.setEnabled(true);
		else
			m_deleteButton.setEnabled(false);
	}

}
