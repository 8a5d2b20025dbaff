package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactoryService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.ICommandElementFactories;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.constraints.Assertion;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;

/**
 * Creates a new database object of type newObjectType under the selected parent and opens it in
 * the object editor. The context fields come from the selection and are reset after each run.
 */
public class CreateDBObjectAction extends AbstractAction {

	/* class data defined constants */
	private final static String EDITOR_ID = "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor";
	/**
	 * Used as the label passed to the command factories for every new object.
	 */
	private final static String NO_LABEL = "";
	/**
	 * The tablespace type is matched by EClass name. It is the only type that also receives the
	 * menu position as a parameter.
	 */
	private final static String LUW_TABLESPACE_TYPENAME = "LUWTableSpace";
	
	/*
	 * Data fields associated with the selected table or schema.  These are set up
	 * by running setContextFromSelection();
	 */
	protected Database database;
    protected Schema schema;
    protected Table table;
    /*
     * The selected object - may be a descendent of the
     * table or schema set in the data fields above.
     */
    protected Object selectedObj;
    /**
     * Parent SQL object of the selected object.
     */
    protected SQLObject selectedParent;
    
    // extracted from selected object
    private DatabaseDefinition dbDef;
    private EClass newObjectType;
    private String label;
    /**
     * Filled by processParameters and emptied only by cleanUp. A run that returns before its try
     * block leaves earlier entries in place.
     */
    private List<Object> parameters = new ArrayList<Object>();
    // Position number in the list of create actions in a flat folder provider.
    private int position = 0;
    
    /**
     * Get the database in which the object is being
     * performed (the create or drop), or null if 
     * none.
     * @return The database.
     */
    public Database getDatabase() {
        return this.database;
    }
    
    /**
     * Gets the schema in which the object is being
     * performed (the create or drop), or null if
     * none.
     * @return The schema.
     */
    public Schema getSchema() {
        return this.schema;
    }
    
    /**
     * Gets the table in which the object is being
     * performed (the create or drop), or null if
     * none.
     * @return The table.
     */
    public Table getTable() {
        return this.table;
    }
    
	/**
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// The selection must be stored first, because setContextFromSelection reads it through
		// getSelectedObject.
		super.selectionChanged(selection);
		setContextFromSelection();
	}
	
	/**
	 * @see com.ibm.datatools.dse.ui.internal.actions.AbstractAction#initialize()
	 */
	@Override
	protected void initialize() {
		; // Do nothing - must override.
	}	
	
	/**
	 * Only the derived context and parameters are reset. selectedObj, selectedParent,
	 * newObjectType and position survive for the next run.
	 */
	private void cleanUp() {
		table = null;
		schema = null;
		database = null;
		dbDef = null;
		parameters.clear();
	}

	/**
	  * Set the schema parent.
	  * Used when creating a table.
	  * @param schema The schema.
	  */
	 public void setParentSchema(Schema schema) {
	     this.schema = schema;
	     this.selectedParent = schema;
	 }
	     
	 /**
	  * Set the table parent, deriving the schema.
	  * Used when creating a table constraint.
	  * @param table
	  */
	 public void setParentTable(Table table) {
	     // The schema is derived only for a non-null table. Passing null keeps the previous
	     // schema.
	     this.table = table;
	     this.selectedParent = table;
	     if (this.table != null)
	         schema = this.table.getSchema();
	 }
	 
	 /**
	  * Set the context of the object to be operated on.
	  * Note: It is the caller's responsibility to workout
	  * the hierarchy.
	  * @param selobj selected object (for middle pane)
	  * @param parentobj selected object or parent (for object editor)
	  * @param database The database of the object on which an action is to be performed or null.
	  * @param schema the schema of the object - for actions on objects in the schema (or the table if that is specified).  
	  * @param table the table of the object - for actions on objects in the table.
	 * Usually the schema of the table should also be entered, but this is not mandatory.
	  */
	 public void setContext(Object selobj, Object parentobj, Database database, Schema schema, Table table, boolean loadobjects) {
		 // Only this assignment depends on the instanceof test. The lines below run for any
		 // parentobj. With loadobjects true, parentobj must be an EObject or the cast throws.
		 SQLObject sqlParent = null;
		 if (parentobj instanceof SQLObject)
			 sqlParent = (SQLObject) parentobj;
		     if (loadobjects)
		    	 CatalogHelper.loadCatalogObjects((EObject)parentobj);
		     selectedObj = selobj;
		     selectedParent = sqlParent;
		     this.table = table;
		     // A missing schema comes from the table and a missing database from the schema.
		     // Values passed in explicitly take precedence.
		     if ((table != null) && (schema == null))
		         schema = table.getSchema();
		     this.schema = schema;
		     if ((schema != null) && (database == null))
		         database = schema.getDatabase();
		     this.database = database;
		     // Without a database, dbDef keeps whatever value it had before.
		     if (this.database != null)
		    	 dbDef = CatalogHelper.getDBDef(this.database);    	     
	    }
	 
	/**
	 * Set context based on selection - may be virtualNode, FlatFolder or Catalog
	 * @return 
	 */
	private Object setContextFromSelection() {
		Object selobj = getSelectedObject();
		// With no selection the existing context is left untouched.
		if (selobj == null)
			return null;
		Object parentobj = selobj; // The object of interest - Catalog, schema or table.
		boolean loadobjects = false;
		// Virtual folder nodes are climbed until a model object is reached. A flat folder is then
		// replaced by its nearest non-folder parent.
		while (parentobj instanceof IVirtualNode )
			parentobj = ((IVirtualNode) parentobj).getParent();
		/* If selected Object is a flat folder extract the actual
		   parent object, which will be something like a Table. */
		if (parentobj instanceof FlatFolder)
			parentobj = ((FlatFolder) parentobj).getNonFolderParent();
		Database db = (Database) ObjectListUtility.getAncestorByType(parentobj, Database.class);
	  	Table l_table = null;
    	Schema l_schema = null;
        if( parentobj instanceof Table ){
        	l_table = (Table) parentobj;
        }
        else if( parentobj instanceof Schema ) {
            l_schema = (Schema) parentobj;
        }
        else if( parentobj instanceof Routine ) {
            l_schema = ((Routine) parentobj).getSchema();
        }
        else if( parentobj instanceof DistinctUserDefinedType ) {
            l_schema = ((DistinctUserDefinedType) parentobj).getSchema();
        } else if( parentobj instanceof Sequence ) {
            l_schema = ((Sequence) parentobj).getSchema();
        } else if( parentobj instanceof Trigger ) {
            l_schema = ((Trigger) parentobj).getSchema();
        } else if( parentobj instanceof Index ) {
            l_schema = ((Index) parentobj).getSchema();
        } else if( parentobj instanceof TableConstraint ) {
            // Assumes the constraint's container is a Table. Any other container throws
            // ClassCastException.
            l_schema = ((Table) ((TableConstraint) parentobj).eContainer()).getSchema(); 
        }
        else if( parentobj instanceof Assertion ) {
            l_schema = ((Assertion) parentobj).getSchema();
        } else if (parentobj instanceof ICatalogObject){
        	//special handling of Connection node(database connection)
        	//because schema related to connection cannot be found by ObjectListUtility.getAncestorByType()
            ICatalogObject catalogObject = (ICatalogObject) parentobj;
            db = catalogObject.getCatalogDatabase();
            // Catalog loading is requested only for EObjects, which matches the cast in
            // setContext. The Database itself never triggers it.
            if((parentobj instanceof EObject) && (!(parentobj instanceof Database))){
            	loadobjects = true;
            }
        }
        setContext(selobj, parentobj, db, l_schema, l_table, loadobjects);
        return parentobj;
	}

	/**
	 * position is this action's index among the folder's create actions and is passed on for
	 * tablespaces.
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String label, EClass objectType, int position) {
		setImageDescriptor(imageDescriptor);
		setText(label);
        this.newObjectType = objectType;
		this.position = position;
	}

	/**
	 * The parent always comes first in parameters, followed by any type-specific extras.
	 */
	protected void processParameters() {
        parameters.add(selectedParent);
        label = NO_LABEL;
        if (newObjectType == SQLConstraintsPackage.eINSTANCE.getForeignKey()) {
        	// For a foreign key, selectedParent must be a BaseTable. The user is prompted for the
        	// referenced parent table.
        	BaseTable parentTable = TableUtilities.promptParentTable((BaseTable) selectedParent);
        	parameters.add(parentTable);
        } else if (newObjectType != null && LUW_TABLESPACE_TYPENAME.equals(newObjectType.getName())) {
        	parameters.add(new Integer(position));
        } 
	}

	/**
	 * Performs the action.
	 */
	public void run() {
		// This check runs before the try block, so returning here skips cleanUp.
		if (!(selectedObj instanceof IVirtualNode) && !(selectedObj instanceof FlatFolder))
    		return;
		try {
			// Parameters are built from the context as it stands now. isActionOK then re-derives
			// the context from the current selection.
			processParameters();

            List<SQLObject> relatedOpenObjects = new ArrayList<SQLObject>(4);
            
            // Any related open objects block creation and are listed in the warning.
            if (isActionOK(relatedOpenObjects) == false) {
                // Cannot perform the action - report error.
                Object obj = getSelectedObject();
                String message = ""; //$NON-NLS-1$
                if (obj instanceof IVirtualNode) {
                	message = getMessage(((IVirtualNode)obj).getName(), relatedOpenObjects) ;
                }else if(obj instanceof FlatFolder) {
                	message =  getMessage(((FlatFolder)obj).getName(), relatedOpenObjects);
                }else {
                	// When the selection is neither node kind, the warning carries no list of
                	// objects.
                	message = MessageFormat.format (ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, SchemaManagerMessages.Create_Action);
                }
                MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
                        SchemaManagerMessages.Create_Title, message);
                return;
            }
            
            ICommandElementFactories factories = CommandFactoryService.INSTANCE.getCommandFactories(database);
            SQLObject eObject = (SQLObject)factories.create(newObjectType, label, parameters);
            if (eObject == null) // fall back to the database definition's element factory
            	eObject =(SQLObject)dbDef.getDataModelElementFactory().create(newObjectType);
			startEditor(eObject);
		}
		finally{
			// The context is cleared even if creation or opening the editor throws.
			cleanUp();
		}
	}
	
    /**
     * Get the message to use.
     * @param objname The name of the object.
     * @param relatedOpenObjects Related open objects.
     * @return the message to output
     */
    public String getMessage(String objname, List<SQLObject> relatedOpenObjects) {
        // Each object gets its own tab-indented, newline-terminated line. For example, two objects
        // produce "\tS.A\n\tS.B\n".
        StringBuilder reasons = new StringBuilder(40);
        for(int index = 0; index < relatedOpenObjects.size(); index ++) {
            reasons.append('\t');
            reasons.append(SchemaUtilities.GetFullyQualifiedName(relatedOpenObjects.get(index)));
            reasons.append('\n');
        }

        return MessageFormat.format (ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, SchemaManagerMessages.Create_Action, reasons.toString());
    }     
    
    /**
     * Returns false when there is no type, no selection, no parent, or when related open objects
     * exist. It fills relatedOpenObjects only in that last case.
     */
    private boolean isActionOK(List<SQLObject> relatedOpenObjects) {
    	boolean actionOK;
        if ((newObjectType != null) && (getSelectedObject() != null)){
            // Side effect: this resets database, schema, table, selectedObj and selectedParent
            // from the selection.
            setContextFromSelection();
            if (selectedParent == null)
                actionOK = false;
            else {
	            List<SQLObject> related = EMFUtilities.getRelatedOpenObjects(selectedParent);
	            if (related.size() > 0) {
	                relatedOpenObjects.addAll(related);
	                actionOK = false;
	            }
	            else actionOK = true;
            }
        }
        else 
            actionOK = false;
        return actionOK;
    }
	/**
	 * Opens the editor for a temporary object.
	 * 
	 * @param tempObject
	 *            temporary object created in <code>run()</code>
	 */
	protected void startEditor(SQLObject tempObject) {
		DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
		DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC, tempObject);
		
		// The input is marked new before configuration so that configuration treats the object as
		// not yet existing.
		input.setNew(true);

		// If configuration fails, nothing is opened and no message is shown.
		if(!input.initializeDboPropertyConfiguration(tempObject))
			return;
		
		try {

			Activator.getDefault()
					.getWorkbench()
					.getActiveWorkbenchWindow()
					.getActivePage()
					.openEditor(input, EDITOR_ID);
		} catch (Exception e) {
			// Failures to open the editor are only logged.
			ServerExtensionsPlugin.getDefault().writeLog(Status.ERROR,
					Status.OK, e.getMessage(), e);
		}
	}

	/**
	 * Returns the Copyright.
	 * 
	 * @return String the <code>Copyright</code>
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
