package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class provides the function of creating new database objects.
 * It can be used as the abstract base class of create actions for the object list.
 *  
 */
public class CreateDBObjectAction extends AbstractAction {
  
  // shall move this to common place
  private static final String LUW_TABLESPACE_TYPENAME = "LUWTableSpace";
  
  /**
   * Cleared by a failed prompt in processParameters so that run stops before creating anything;
   * cleanUp sets it back to true after every run.
   */
  protected boolean meetPreCondition= true;
	 
  protected Database database;
  protected Schema schema;
  protected Table table;
  /**
   * Set by setContext to the selection itself, before virtual nodes and flat folders are
   * unwrapped; run only proceeds when this is an IVirtualNode or FlatFolder.
   */
  protected Object selectedObj;   // could be SQLObject or ICatalogObject
  protected SQLObject selectedParent; // parent of the new object
  private EClass newObjectType;
  /**
   * Handed to ChangePlanServiceWrapper.createNewObject in the order it was filled: the parent
   * first, then any type-specific extra value.
   */
  protected final List<Object> parameters = new ArrayList<Object>();
  /**
   * Only passed on as a parameter when the new object type is named LUWTableSpace.
   */
  private int position = 0;	//property: position of menu
  
  //Folder: LUW Tables
  public static String CREATE = IAManager.FlatFolder_new;
  /**
   * These labels are matched against the action text in processParameters; their order fixes the
   * index passed on, 0 for TABLEMENU through 5 for BTTMENU.
   */
  public static String TABLEMENU = com.ibm.datatools.uom.ui.internal.i18n.IAManager.CREATE_TABLE;
  public static String MDCTMENU = com.ibm.datatools.uom.ui.internal.i18n.IAManager.CREATE_MDC_TABLE;
  public static String PTMENU = com.ibm.datatools.uom.ui.internal.i18n.IAManager.CREATE_PARTITIONED_TABLE;
  public static String SPTTMENU = com.ibm.datatools.uom.ui.internal.i18n.IAManager.CREATE_SYSTEM_PERIOD_TEMPORAL_TABLE;
  public static String APTTMENU = com.ibm.datatools.uom.ui.internal.i18n.IAManager.CREATE_APPLICATION_PERIOD_TEMPORAL_TABLE;
  public static String BTTMENU = com.ibm.datatools.uom.ui.internal.i18n.IAManager.CREATE_BI_TEMPORAL_TABLE;

  /**
   * @return Returns the database.
   */
  public Database getDatabase() {
    return this.database;
  }
  
  /**
   * @return Returns the schema.
   */
  public Schema getSchema() {
    return this.schema;
  }   
  
  /**
   * @return Returns the table.
   */
  public Table getTable() {
    return this.table;
  }    
  

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(selection);
		// Recomputes database, schema and table on every selection change, so these fields always
		// follow the latest selection.
		this.setContextFromSelection();
	}

  /**
   * @see com.ibm.datatools.uom.ui.internal.actions.AbstractAction#initialize()
   */
  @Override
  protected void initialize() {
    // no additional initialization 
  }
  
  /**
   * Runs in the finally block of run, so the parameter list never carries over into the next
   * creation and the precondition flag starts out true again.
   */
  protected void cleanUp( ) {
    this.table = null;
    this.schema= null;
    this.database=null;
    this.parameters.clear();
    this.meetPreCondition = true;
  }
  
  /**
   * Setters for parent object
   */
  public void setParentSchema(Schema s) {
    this.schema = s;
    this.selectedParent = s;
  }

  /**
   * Passing null still clears selectedParent but keeps the schema that was already set.
   */
  public void setParentTable(Table t) {
    this.table = t;
    this.selectedParent=t;
    if (this.table != null) {
      this.schema = this.table.getSchema();
    }
  }
  
  /**
   * Appends additional parameters, if an action needs additional context information
   * The order and the type of parameters are up to each actual create option
   */
  public void appendAditionalParams(Object ... params) {
    // default no additional  parameters
  }
  
  /**
   * Retrieves an instance of db object create action specific for the underlying platform.
   * Returns null by default.
   */
  protected CreateDBObjectAction getPlatformSpecificCreateDBObjectAction() {
    return null;
  } 
  
  /**
   * Determines select object type, its parent and sets related fields.
   */
  public void setContext(Object selobj, Object parentobj, Database database, Schema schema, Table table, boolean loadobjects) {
    
    // A parent that is not an SQLObject leaves selectedParent null.
    SQLObject sqlParent = null;
    if (parentobj instanceof SQLObject) {
      sqlParent = (SQLObject)parentobj;
    }
    
    // The cast assumes parentobj is an EObject whenever loadobjects is true;
    // setContextFromSelection only sets the flag in that case.
    if (loadobjects){  
      CatalogHelper.loadCatalogObjects((EObject)parentobj);
    }
    this.selectedObj = selobj;
    this.selectedParent = sqlParent;
    this.table = table;
    
    // A schema or database passed in explicitly wins; each is only derived upward from the table
    // or schema when it is missing.
    if (this.table != null) {
      if (schema==null) {
        schema = this.table.getSchema();
      }
    }
    
    this.schema = schema;
    
    if (this.schema != null) {
      if (database == null) {
        database = this.schema.getDatabase();
      }
    }
    
    this.database = database;
    
    
  }
  public void setContext(Object selobj, Object parentobj, Database database, Schema schema, Table table, EClass newObjectType, boolean loadobjects) {
    this.newObjectType = newObjectType;
    this.setContext(selobj, parentobj, database, schema, table, loadobjects);
  }
  
  /**
   * Derives the context from the current selection.
   */
  private Object setContextFromSelection() {    
    Object selobj = this.getSelectedObject();
    if (selobj==null) {
      return null;
    }
    Object parentobj = selobj;
    boolean loadObjects=false;
    
    // Unwrap virtual node's offerings
    while (parentobj instanceof IVirtualNode) {
      parentobj = ((IVirtualNode) parentobj).getParent(); 
    }
    
    // Unwrap flat folder folder's offerings
    if (parentobj instanceof FlatFolder) {
      parentobj = ((FlatFolder) parentobj).getNonFolderParent();
    }     
    
    Schema localSchema=null;
    Table localTable=null;

    // Find database
    Database db = (Database) ObjectListUtility.getAncestorByType(parentobj, Database.class);
    
    if(parentobj instanceof Table) {
      localTable = (Table) parentobj;
    } else if( parentobj instanceof Schema) {
      localSchema = (Schema) parentobj;
    } else if (parentobj instanceof Routine) {
      localSchema = ((Routine)parentobj).getSchema();
    } else if (parentobj instanceof DistinctUserDefinedType) {
      localSchema = ((DistinctUserDefinedType)parentobj).getSchema();
    } else if (parentobj instanceof Sequence) {
      localSchema = ((Sequence)parentobj).getSchema();
    } else if (parentobj instanceof Trigger) {
      localSchema = ((Trigger)parentobj).getSchema();

    } else if (parentobj instanceof Index) {
      localSchema = ((Index)parentobj).getSchema();
    } else if (parentobj instanceof TableConstraint) {
      // Assumes the constraint's container is a Table; any other container throws
      // ClassCastException.
      localSchema = ((Table)((TableConstraint)parentobj).eContainer()).getSchema();
    } else if (parentobj instanceof Assertion) {
      localSchema = ((Assertion)parentobj).getSchema();
    } else if (parentobj instanceof ICatalogObject) {
      ICatalogObject catalogObject = (ICatalogObject)parentobj;
      db = catalogObject.getCatalogDatabase();
      // Catalog objects other than the database itself get their children loaded before the
      // context is set.
      if ((parentobj instanceof EObject) && !(parentobj instanceof Database) ){
        loadObjects = true;
      }
    }
    this.setContext(selobj, parentobj, db, localSchema, localTable, loadObjects);
    return parentobj;    
  } 
 
  public void initializeMenu(ImageDescriptor imageDescriptor, String lab, EClass type, int pos) {
    this.setImageDescriptor(imageDescriptor);
    this.setText(lab);
    this.newObjectType=type;
    this.position = pos;
  }  
  
  /**
   * Appends context information to the list of parameters 
   * for object creation.
   * Called by run(). Override as needed.
   */
  protected void processParameters() {
    // Without a type there is nothing to prompt for and the parameter list stays empty.
    if (this.newObjectType==null) {
      return;
    }
    if( this.newObjectType.equals(LUWPackage.eINSTANCE.getLUWServer()) 
        && selectedParent instanceof Database) {
      // Assumes the database is an LUW database whenever a server is created directly under it.
      LUWDatabase db = (LUWDatabase)this.getDatabase();
      if( db.getWrappers().size() <= 0) {
        MessageDialog.openInformation(null, 
              com.ibm.datatools.uom.ui.internal.i18n.IAManager.NEED_WRAPPER_TITLE,
              com.ibm.datatools.uom.ui.internal.i18n.IAManager.NEED_WRAPPER);
        this.meetPreCondition = false;
        return;
      }
      else {
        // The chosen object only replaces the parent when it is a wrapper; otherwise the database
        // remains the parent.
        EObject wrapper = CreatePopUpFilter.promptOptionsForServer(db);
        // Cancelling the dialog marks the precondition as failed, so run creates nothing.
        if (wrapper == null) {
          this.meetPreCondition = false;
          return;
        }
        
        if( wrapper instanceof LUWWrapper) {
          this.selectedParent = (SQLObject)wrapper;
        }
        this.parameters.add(this.selectedParent);
      }
    }
    else if( this.newObjectType.equals(LUWPackage.eINSTANCE.getLUWUserMapping()) 
        && this.selectedParent instanceof Database) {
      LUWDatabase db = (LUWDatabase)this.getDatabase();
      boolean bAtLeastOneServer = false;
      if( db.getWrappers().size() > 0){
        for (Object w : db.getWrappers()) {
          LUWWrapper wrapper = (LUWWrapper) w;
          EList<LUWServer> servers = wrapper.getServers();
          if(servers.size() > 0){
            bAtLeastOneServer = true;
            break;
          }
        }
      }
      // With no server under any wrapper, this clears the precondition so that run creates nothing.
      if(!bAtLeastOneServer){
        this.meetPreCondition = false;
        return;
      }
      EObject server = CreatePopUpFilter.promptOptionsForUserMapping(db);
      if (server == null) {
        this.meetPreCondition = false;
        return;
      }
      
      if (server instanceof LUWServer) {
        this.selectedParent = (SQLObject)server;
      }
      this.parameters.add(this.selectedParent);
    }
    else {
      this.parameters.add(this.selectedParent);
      if (this.newObjectType == SQLConstraintsPackage.eINSTANCE.getForeignKey()) {
         // A foreign key also needs the referenced table chosen by the user, added after the child
         // table.
         BaseTable parentTable = TableUtilities.promptParentTable((BaseTable)this.selectedParent);
         this.parameters.add(parentTable);
      } else if (this.selectedObj instanceof Tables) {
    	  // Menu text in the table list can lack the "Create" prefix; it is added so the label
    	  // matches the constants below. A label that matches none of them gets index 0.
    	  String actionName = this.getText();
    	  
    	  //need add "Create" for table list objects
    	  if (actionName != null && !"".equals(actionName) && !actionName.startsWith(CREATE)) {
    		  actionName = CREATE + " " + actionName;
    	  }
    	  
    	  int actionIndex = 0;
    	  if (TABLEMENU.equals(actionName)) {
    		  actionIndex = 0;
    	  } else if (MDCTMENU.equals(actionName)) {
    		  actionIndex = 1;
    	  } else if (PTMENU.equals(actionName)) {
    		  actionIndex = 2;
    	  } else if (SPTTMENU.equals(actionName)) {
    		  actionIndex = 3;
    	  } else if (APTTMENU.equals(actionName)) {
    		  actionIndex = 4;
    	  } else if (BTTMENU.equals(actionName)) {
    		  actionIndex = 5;
    	  }
    	  
    	  this.parameters.add(actionIndex);
      } else if (LUW_TABLESPACE_TYPENAME.equals(this.newObjectType.getName())) {
        this.parameters.add(this.position);
      }
      
    }
  }
  
  /**
   * Determines position of menu
   */
  public void setPosition(int pos) {
	this.position = pos;
  }
  
  /**
   * Creates new object. Sends request to ChangePlanServiceWrapper.
   */
  @Override
  public void run() {
    // If selection is not a virtual node or flat folder, ignore. No point continuing.
    if (!(this.selectedObj instanceof IVirtualNode) && 
        !(this.selectedObj instanceof FlatFolder)) {
      return;      
    }
    
    try {
      // Retrieve active change plan. Create if necessary.
      ChangePlan changePlan = Utility.getActiveChangePlan(true);
      if (changePlan == null) {
        return;
      }
      
      // Subclass to do anything before we create the object
      this.handleFlatFolderChild();
      
      // If selection was flat folder, update DSE
      this.syncFlatFolder();
      
      // Subclass to do prompting, etc for an option
      this.processParameters();
      
      // stop if a precondition was not met
      if(!this.meetPreCondition) {
        return;
      }
      
      // Any exception is logged rather than shown, and cleanUp runs in every case.
      ChangePlanServiceWrapper.createNewObject(changePlan, this.parameters, this.newObjectType);
      
    } catch (Exception e) {
      AdministratorUIPlugin.log(e);
    } finally {
      // subclass can do some cleanup
      this.cleanUp();
    }    
   }
  
  /**
   * Notifies the DSE selection listener when a flat folder is selected.
   */
  private void syncFlatFolder() {
    // If selection was flat folder, update DSE
    if (this.selectedObj instanceof FlatFolder) {      
      ISelection selection = new StructuredSelection( this.selectedObj);
      // Passes a newly created view as the source only to satisfy the listener's signature.
      AdministratorUIPlugin.getDefault().getDseSelectionListener().selectionChanged(new AdministrationExplorerView(), selection);
    }    
  }
  
  protected void handleFlatFolderChild() {
  }

  /**
   * Validates selection before passing it to run.
   */
  protected boolean validateSelection(IStructuredSelection selection) {
    return true;
  }
  
  /**
   * Provides access to the type of the item to create.
   *
   */
  protected EClass getNewObjectType() {
    return newObjectType;
  }

  /**
  Returns copyright statement.
  @return copyright statement
  */
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }     
}
