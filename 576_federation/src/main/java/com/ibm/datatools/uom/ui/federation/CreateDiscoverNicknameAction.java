/*
 * Builds the context for creating a nickname object from an explorer selection, then adds the
 * object to the active change plan. A selection change climbs from the selected node through
 * virtual nodes and flat folders to a model object, derives the database, schema and table from
 * it, and hands them to setContext. With the static flag at 0, run gathers creation parameters,
 * prompting for a wrapper, server or parent table as needed. With the flag at 1, run reuses the
 * static cached parent and object type and builds a nickname from the values held by
 * DiscoverNicknamePage. The static fields are shared by every instance, so one instance can run
 * with what another cached.
 */
package com.ibm.datatools.uom.ui.federation;

import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.changeplan.ChangePlanServiceWrapper;
import com.ibm.datatools.uom.ui.internal.actions.AbstractAction;
import com.ibm.datatools.uom.ui.internal.actions.CreatePopUpFilter;
import com.ibm.datatools.uom.ui.internal.actions.ShowChangePlanDetailAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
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
import org.eclipse.jface.viewers.StructuredSelection;

public class CreateDiscoverNicknameAction extends AbstractAction
{

    /**
     * Set to false by processParameters when no wrapper exists or a prompt returns nothing; run
     * then stops before touching a change plan, and cleanUp resets it to true.
     */
    protected boolean meetPreCondition = true;
    protected Database database;
    /**
     * Static, so every instance sees the database cast by the most recent setContext call on any
     * instance.
     */
    protected static LUWDatabase luwdb;
    protected Schema schema;
    protected Table table;
    protected Object selectedObj;
    protected SQLObject selectedParent;
    /**
     * Written only by setParentSchema and read by run when flag is 1, so a schema set on one
     * instance can become the parent for a later run on another.
     */
    protected static SQLObject cacheselectedParent;
    private EClass newObjectType;
    /**
     * Written by initializeMenu and by the setContext overload that takes a type; run copies it
     * back into newObjectType when flag is 1.
     */
    public static EClass cachenewObjectType;
    
    /**
     * The parent always goes in first when parameters are processed. It may be followed by a
     * parent table or an Integer position. cleanUp empties the list after each run.
     */
    protected final List<Object> parameters = new ArrayList<Object>();
    /**
     * Passed as an Integer parameter only for a Tables folder selection or a type named
     * LUWTableSpace.
     */
    private int position = 0;
    
    /**
     * 0 means the normal path: the selection must be a virtual node or flat folder, and parameters
     * are processed. 1 means the cached parent and type are used and a nickname is created. Any
     * other value fills no parameters and creates nothing.
     */
    public static int flag = 0;
    private static final String LUW_TABLESPACE_TYPENAME = "LUWTableSpace";

    
    
    public Database getDatabase() 
    {
        return this.database;
    }
    
    public Schema getSchema()
    {
        return this.schema;
    }
    
    public Table getTable()
    {
        return this.table;
    }   
    
    public void selectionChanged(IAction action, ISelection selection)
    {
        // The superclass records the new selection first, so setContextFromSelection reads the
        // updated selected object.
        super.selectionChanged(selection);
        setContextFromSelection();
    }

    protected void initialize() {}

    /**
     * After creation of the database object, relative  member objects should be cleaned up to release memory.
     * 
     */
    private void cleanUp()      
    {
        this.table = null;
        this.schema = null;
        this.database = null;
        this.parameters.clear();
        this.meetPreCondition = true;
    }

    public void setParentSchema(Schema schema)
    {
        this.schema = schema;
        this.selectedParent = schema;
        // Besides the instance fields, this fills the static parent cache that a flag-1 run reads.
        CreateDiscoverNicknameAction.cacheselectedParent = selectedParent;
    }

    /**
     * Unlike setParentSchema, this leaves the static parent cache unchanged.
     */
    public void setParentTable(Table table)
    {
        this.table = table;
        this.selectedParent = table;
        if (this.table != null)
            this.schema = this.table.getSchema();
    }

    public void appendAditionalParams(Object... params) {         
    }

    protected CreateDiscoverNicknameAction getPlatformSpecificCreateDBObjectAction()
    {
        return null;
    }

    /**
     * Fills missing containers upward. For example, a table with a null schema and a null database
     * gets schema = table.getSchema(), then database = schema.getDatabase(). loadobjects is not
     * read here.
     */
    public void setContext(Object selobj, Object parentobj, 
          Database database, Schema schema, Table table, boolean loadobjects)
    {
        SQLObject sqlParent = null;
        if (parentobj instanceof SQLObject) {
            sqlParent = (SQLObject) parentobj;
          }       
        this.selectedObj = selobj;
        this.selectedParent = sqlParent;
        this.table = table;
        
        // database container
        if (this.table != null && schema == null)
            schema = table.getSchema();
        this.schema = schema;
        // schema container
        if (this.schema != null && database == null)
            database = schema.getDatabase();
        this.database = database;
        // LUW database
        this.luwdb = (LUWDatabase) this.database;
    }
    
    public void setContext(Object selobj, Object parentobj,
            Database database, Schema schema, Table table,
            EClass newObjectType, boolean loadobjects)
      {
          // Both the instance type and the static cache are set before delegating, so a flag-1 run
          // picks up this type.
          this.newObjectType = newObjectType;
          CreateDiscoverNicknameAction.cachenewObjectType = newObjectType;
          setContext(selobj, parentobj, database, schema, table, loadobjects);
      }
    
    
    
    public LUWDatabase getLUWDatabase()
    {
        return this.luwdb;
    }
    
    /**
     * Derives the context (database, schema, table) from the current selection.
     * 
     * return the resolved parent object
     */
    
    private Object setContextFromSelection()
    {
        // With nothing selected, the method returns early and leaves the previous context in
        // place.
        Object selobj = getSelectedObject();
        if (selobj == null)
            return null;


        Object parentobj = selobj;
        boolean loadObjects = false;


        // Virtual nodes are grouping entries in the explorer tree, so their parents are followed
        // until a non-virtual object is reached.
        while(parentobj instanceof IVirtualNode)
        {
            parentobj = ((IVirtualNode) parentobj).getParent();
        }

        if(parentobj instanceof FlatFolder) {
            FlatFolder folder = (FlatFolder) parentobj;
            // A flat folder is replaced by its nearest parent that is not a folder, so the type
            // checks below see a real model object.
            parentobj = folder.getNonFolderParent();
        }         

        // Get the database for the selected object.
        Database db = (Database) ObjectListUtility.getAncestorByType(parentobj,
                Database.class);
        

        // Get the table for the selected object, if any.
        Table l_table = null;
        Schema l_schema = null;
        // Only a Table sets l_table. Each other recognised type contributes just its schema, and
        // setContext later derives the database from that schema when db is null.
        if (parentobj instanceof Table)
        {   
            l_table = (Table) parentobj;
        }
        else if (parentobj instanceof Schema)
        {
            l_schema = (Schema) parentobj;
        }
        else if(parentobj instanceof Routine)
        {
            Routine routine = (Routine) parentobj;
            l_schema = routine.getSchema();
        }
        else if(parentobj instanceof DistinctUserDefinedType)
        {
            DistinctUserDefinedType distinctUserDefinedType = (DistinctUserDefinedType) parentobj;
            l_schema = distinctUserDefinedType.getSchema();
        }
        else if(parentobj instanceof Sequence)
        {
            Sequence sequence = (Sequence) parentobj;
            l_schema = sequence.getSchema();
        }
        else if (parentobj instanceof Trigger)
        {
            Trigger trigger = (Trigger) parentobj;
            l_schema = trigger.getSchema();
        }
        else if (parentobj instanceof Index)
        {
          Index index = (Index) parentobj;
          l_schema = index.getSchema();
        }
        else if (parentobj instanceof TableConstraint)
        {
          TableConstraint tConstraint = (TableConstraint) parentobj;
          // The constraint's EMF container is taken as its table, and the schema comes from that
          // table.
          Table c = (Table) tConstraint.eContainer();
          l_schema = c.getSchema();
        }
        else if (parentobj instanceof Assertion)
        {
            Assertion assertion = (Assertion) parentobj;
            l_schema = assertion.getSchema();
        }
        else // check to see if object is a catalog object
        if (parentobj instanceof ICatalogObject)
          {
            ICatalogObject catalogObject = (ICatalogObject)parentobj;
            // Get the database for the selected object.
            db = catalogObject.getCatalogDatabase();
            // Load objects for catalog objects other than databases.
            if (parentobj instanceof EObject 
                    && !(parentobj instanceof Database))
                loadObjects = true;
          }
          
        setContext(selobj, parentobj, db, l_schema, l_table, loadObjects);
        return parentobj;
    }
    
    public void initializeMenu(ImageDescriptor imageDescriptor, String lab,
        EClass objectType, int pos) 
    {  
        setImageDescriptor(imageDescriptor);
        this.setText(lab);
        // The menu's object type is cached statically as well, so a flag-1 run on another instance
        // uses it.
        this.newObjectType = objectType;
        CreateDiscoverNicknameAction.cachenewObjectType = newObjectType;
        this.position = pos;
    }


    protected void processParameters() {
    	
        // Without an object type no parameters are added, but meetPreCondition stays true.
        if(newObjectType == null)
            return;
        
        // A server created under a database needs a wrapper. The user's chosen wrapper becomes the
        // parent. If the prompt returns an object that is not an LUWWrapper, the database stays as
        // the parent.
        if (newObjectType.equals(LUWPackage.eINSTANCE.getLUWServer()) && selectedParent instanceof Database)
        {
            LUWDatabase db = (LUWDatabase)getDatabase();
            if (db.getWrappers().size() <= 0) 
            {
                MessageDialog
                        .openInformation(
                                null,
                                IAManager.NEED_WRAPPER_TITLE,
                                IAManager.NEED_WRAPPER
                                        );
                meetPreCondition = false;
                return;
            }
            EObject wrapper =
                    CreatePopUpFilter.promptOptionsForServer(db);
            if (wrapper == null) 
            {
                meetPreCondition = false;
                return;
            }
            if (wrapper instanceof LUWWrapper) {
                selectedParent = (SQLObject) wrapper;
            }
            parameters.add(selectedParent);
        } else
        if (newObjectType.equals(LUWPackage.eINSTANCE.getLUWUserMapping()) && selectedParent instanceof Database)
        {
            LUWDatabase db = (LUWDatabase)getDatabase();
            boolean bAtLeastOneServer = false;
            if (db.getWrappers().size() > 0)
            {
                EList<LUWWrapper> wrappers = db.getWrappers();
                for (LUWWrapper wrapper : wrappers)
                {
                    EList<LUWServer> servers = wrapper.getServers();
                    if (servers.size() > 0)
                    {
                        bAtLeastOneServer = true;
                        break;
                    }
                }
            }
            if (!bAtLeastOneServer)
            {
                // This return leaves meetPreCondition true and parameters empty, so run still goes
                // on to fetch the change plan.
                return;
            }
          
            EObject server = CreatePopUpFilter.promptOptionsForUserMapping(db);
            if (server == null) 
            {
                meetPreCondition = false;
                return;
            }
            if (server instanceof LUWServer) {
                selectedParent = (SQLObject) server;
            }
            parameters.add(selectedParent);
        } else
          {
            // For other types the parent is always the first parameter.
            parameters.add(selectedParent);
            
            // Prompt for the parent table of the foreign key.
            if (newObjectType == SQLConstraintsPackage.eINSTANCE.getForeignKey()){             
                    // The selected parent is cast to BaseTable, and the table the user picks
                    // becomes the second parameter.
                    BaseTable parentTable = TableUtilities.promptParentTable((BaseTable) selectedParent);
                    parameters.add(parentTable);    
            }
            else if (selectedObj instanceof Tables 
                    || LUW_TABLESPACE_TYPENAME.equals(newObjectType.getName()))
            {
                // Pass the insertion position.
                parameters.add(Integer.valueOf(this.position));
            }   
          } 
        
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
        
    public void run()
    {    	
    	// On the normal path only a virtual node or flat folder selection proceeds. This return
    	// happens outside the try, so cleanUp does not run.
    	if (flag == 0) {
    		if(!(selectedObj instanceof IVirtualNode) &&
    		        !(selectedObj instanceof FlatFolder)) {
    		    return;
    		}
    	}
    	    
        try {
        	
        	if (flag == 0) {
        		// The flat folder is propagated to the explorer listener before parameters are
        		// gathered.
        		syncFlatFolder();  
        		this.processParameters();
        	} else if (flag == 1) { // Reuse the cached parent and object type instead of processing parameters
        		// Here the parent comes from the static cache set by setParentSchema rather than
        		// from the selection.
        		parameters.add(CreateDiscoverNicknameAction.cacheselectedParent);
        		this.newObjectType = CreateDiscoverNicknameAction.cachenewObjectType;
        	}
        	
            if(!meetPreCondition)
            	return;

    		// from the Data Source Explorer no object list is open: the plan of the selected folder's database
    		boolean fromExplorer = Utility.getActiveObjectListEditor() == null;
    		ChangePlan changePlan = fromExplorer ? Utility.getActiveChangePlanFromDSE(true) : Utility.getActiveChangePlan(true);
    		if (changePlan == null)
    			return;  
    		
        	if (flag == 1) {	            
        		// The nickname values and the server are read from static getters on
        		// DiscoverNicknamePage, so that page must have been filled before a flag-1 run.
        		List<String> nicknameValue = (DiscoverNicknamePage.getNicknameDetails());
        		        		
        		LUWServer svr = (DiscoverNicknamePage.getServerValue());
        		ChangePlanServiceWrapper.createNewNicknameObject(changePlan, parameters, newObjectType, nicknameValue, svr);
        		if (fromExplorer)
        			ShowChangePlanDetailAction.showChangePlanDetailFromDSE(changePlan, false);
        	}
        } 
        catch(Exception e) 
        {
            // Exceptions are logged, not rethrown, and the finally block still clears the instance
            // context.
            AdministratorUIPlugin.log(e);
        } 
        finally
        {
            cleanUp();
        }
    }

    /** Sync Flatfolder
     *   Propagates a flat folder selection to the explorer selection listener.
     */
    private void syncFlatFolder() {
        // Only flat folders are pushed. A fresh AdministrationExplorerView instance is passed as
        // the source part with the new selection.
        if (selectedObj instanceof FlatFolder) {
          ISelection selection = new StructuredSelection(selectedObj);
          AdministratorUIPlugin.getDefault().getDseSelectionListener().selectionChanged(new AdministrationExplorerView(), selection);
        }
    }
    
    public static String copyright() { return "Licensed Materials - Property of Example Corp. All Rights Reserved."; }
}
