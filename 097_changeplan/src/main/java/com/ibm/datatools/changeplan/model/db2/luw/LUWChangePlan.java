/*
 * Keeps a change plan for a DB2 LUW database: each create, alter or drop a user makes is applied
 * to a separate target copy of the source model, and the plan turns these changes into do and undo
 * DDL. Edits find their target-model counterpart by PKey, are carried out through
 * LUWCommandsDelegator, are registered in the table change tracker and are announced to change
 * plan listeners. DDL generation turns user changes into command lists through the DDL helper,
 * adds data preservation or migration commands through the generator, applies maintenance commands
 * and flattens the result to SQL strings. The command lists are cached until the regenerate flag
 * is set or a cache is cleared. For a live catalog source, open() must run before any edit,
 * because it builds the target model, change factory, merger and tracker. Persistence goes through
 * the JSON methods and the persistent helper.
 */
package com.ibm.datatools.changeplan.model.db2.luw;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.i18n.IAManager;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.model.UserChangePKeys;
import com.ibm.datatools.changeplan.service.IChangePlanListener.Event;
import com.ibm.datatools.changeplan.service.impl.ChangePlanLoader;
import com.ibm.datatools.changeplan.util.DDLPersistentUtil;
import com.ibm.datatools.changeplan.util.ModelHelper;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWChangeFactory;
import com.ibm.datatools.ddl.service.changeplan.LUWDBCFGHelper;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.IRemoteUserIdentifierCommand;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwConnectCommand;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwDataCaptureProvider;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.datatools.ddl.service.dp.internal.core.LUWDataPreservationGenerator;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.ddl.service.model.LUWTableChangeTracker;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.cme.util.resource.RelatedAdaptable;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class LUWChangePlan extends PersistentChangePlan {
    /**
     * Plain-text markers searched for in saved undo DDL to decide whether federated server or user
     * mapping objects must be refreshed.
     */
    private static final String CREATE_SERVER = "CREATE SERVER"; //$NON-NLS-1$
    private static final String CREATE_USER_MAPPING = "CREATE USER MAPPING"; //$NON-NLS-1$
    /**
     * Model that every edit is applied to. For a catalog source it stays null until open()
     * connects the cloned profile; for an offline source the constructor builds an empty database.
     */
    private Database targetDatabase = null;
    
    /**
     * Used for the instance calls of the delegator; dropping objects goes through its static
     * dropObject instead.
     */
    private final LUWCommandsDelegator delegator = new LUWCommandsDelegator();    
    
    /**
     * Pairs the current source and target models, so it is rebuilt each time the target is
     * replaced in setTargetDatabase and open().
     */
    private LUWChangeFactory changeFactory;
    /**
     * Once true, loadModel skips reloading a saved plan unless a load is forced.
     */
    private boolean isModelLoad;    
    private final ImpactAnalysis impactAnalysis = new ImpactAnalysis(); 
    /**
     * Records the create, alter and drop actions against target-model objects; clearUserChange
     * empties it, clearUserChangeOnly does not.
     */
    private LUWTableChangeTracker tableTracker;    
    /**
     * Cleared when the plan is opened; isEmpty and size count these keys as well as the live user
     * changes.
     */
    private List<UserChangePKeys> changePKeys = new ArrayList<UserChangePKeys>();
    
    /**
     * Off by default; when on, addConnectStatements leaves command lists unwrapped and the data
     * preservation generator is created in migration mode.
     */
    private boolean enableDataMigration = false;
    
    // data preservation support
    private LUWDataPreservationGenerator dpGenerator = null;
    /**
     * True only while getUndoChangePlanCommandList builds the undo list, so other code can tell
     * that undo commands are being produced.
     */
    private boolean isUndoDDLGeneration = false;
    
    // merge change plan
    private LUWChangeMerger merger;
    /**
     * Registered on the source catalog in open() and removed in close().
     */
    private SourceDBRefreshListener refreshListener = null;

    /**
     * Cleared together with columnMaps whenever generated column mappings are reset.
     */
    private final Map<SQLTablePKey, List<ColumnMappingPKey>> columnMapsPKeys = new HashMap<SQLTablePKey, List<ColumnMappingPKey>>();
    /**
     * Column mappings per table handed to the data preservation generator; filled by
     * addColumnMapping, by filterColumnMaps and by the migration path.
     */
    private Map<Table, ColumnMappingList> columnMaps = new HashMap<Table, ColumnMappingList>();
    /**
     * When true, generateDDL keeps the current column maps instead of clearing them. Any call to
     * setRegenerateDDL resets it to false.
     */
    private boolean isCustomizedColumnMapping = false;
    /**
     * Only cleared inside generateDDL, and only when the mappings are not customized.
     */
    private boolean isFirstTimeGenerating = true;
    /**
     * Computed on the first request for migration changes and reused afterwards.
     */
    private List<UserChange> dataMigrationChanges = null;

    /**
     * Cached results of the last generation, after maintenance commands were applied; a null value
     * forces generateDDL to rebuild both lists.
     */
    private CommandList doCommands = null;
    private CommandList undoCommands = null;
    
    /**
     * Exposed through getters only; this class never adds to these lists.
     */
    private List<IRemoteUserIdentifierCommand> doRemoteIdentifierCommands = new ArrayList<IRemoteUserIdentifierCommand>();
    
    private List<IRemoteUserIdentifierCommand> undoRemoteIdentifierCommands = new ArrayList<IRemoteUserIdentifierCommand>();
    
    /**
     * Set only from the content of a saved undo DDL file in getUndoDDL.
     */
    private boolean isFederatedDatabaseObjectsNeedUpdate =false;
    
    /**
     * Stored by getDDL(boolean) so other code can ask whether the remote identifier commands were
     * authorized.
     */
    private boolean authorized = false;
    
    //DB2 specific ddlHelper
    private LUWDDLHelper ddlHelper;
    /**
     * Reads database configuration through the source connection for a catalog source; for an
     * offline source it is created without a connection.
     */
    private LUWDBCFGHelper dbcfgHelper;
    
    private LUWChangeRiskDelegator changeRiskDelegator = new LUWChangeRiskDelegator();

    /**
     * Converts the plan to and from JSON and loads or reloads the saved model and target database.
     */
    private LUWChangePlanPersistentHelper persistentHelper = new LUWChangePlanPersistentHelper();

    public LUWDDLHelper getDdlHelper() {
  
  return ddlHelper;
 }

    public boolean isAuthorized() {

        return authorized;
    }

 public List<IRemoteUserIdentifierCommand> getDoRemoteIdentifierCommands() {

        return doRemoteIdentifierCommands;
    }

    public List<IRemoteUserIdentifierCommand> getUndoRemoteIdentifierCommands() {
  
        return undoRemoteIdentifierCommands;
    }
    
    /**
     * Only ddlHelper is set for every plan; options, dbcfgHelper and the target side are set only
     * when a source database is given.
     */
    public LUWChangePlan(String name, Database sourceDB, String sourceDBID) {
        super(name, sourceDB, sourceDBID);
        this.ddlHelper= new LUWDDLHelper(this);
        if (getSourceDatabase() != null) {
            Database db = null;
            this.options = new DB2ChangePlanOptions(this);
            
            // A live catalog source: the database configuration is read through its shared
            // connection, and runstats is switched on by default only when automatic runstats is
            // off. The target model, change factory and tracker are left for open() to build.
            if (getSourceDatabase() instanceof LUWCatalogDatabase){
    			
                ConnectionInfo connInfo = (ConnectionInfo)ConnectionUtil.getConnectionForEObject(getSourceDatabase());
                dbcfgHelper = new LUWDBCFGHelper(connInfo.getSharedConnection());     
                ((DB2ChangePlanOptions)options).setEnableRunstats(!dbcfgHelper.isAutoRunstats());
            }else{
 		
                // An offline source: an empty Database of the same vendor and version is created
                // through the registered definition and used as the target, so edits can start
                // without a connection.
                DatabaseDefinition dbDef = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(
                                sourceDB.getVendor(), sourceDB.getVersion());
                db = (Database) dbDef.getDataModelElementFactory().create(
                        SQLSchemaPackage.eINSTANCE.getDatabase());
                db.setVendor(sourceDB.getVendor());
                db.setVersion(sourceDB.getVersion());
                
                dbcfgHelper = new LUWDBCFGHelper();
  		
                this.targetDatabase = db;
                this.changeFactory = new LUWChangeFactory(getSourceDatabase(), getTargetDatabase());
                this.tableTracker = new LUWTableChangeTracker(this.sourceDatabase, this.targetDatabase);
            }
            // Construction only sets up state, so the plan must not look modified afterwards.
            setDirty(false);                        
        }
    }
    

    @Override
    public UserChange getUserChange(SQLObject obj) {
        return getUserChange(obj, false);
    }

    /**
     * Finds the user change that covers obj, or returns null. A null object or a null change list
     * also gives null.
     */
    @Override
    public UserChange getUserChange(SQLObject obj, boolean isLogException) {
        List<UserChange> changes = getUserChanges();
        if (obj != null && changes != null) {
            //first quick look up through registered change risk
            UserChange userChange = changeRiskDelegator.findUserChangeByObject(obj, changes);
            if (userChange != null){
                return userChange;
            }
          
                // The key is built against the source model. A CREATE has no source object, so it
                // matches by equality with its after object; a DROP matches when the key denotes
                // its before object; an ALTER matches either way. The first match in list order
                // wins.
                PKey pKey = ObjectConverterServices.getPKey(obj, this.sourceDatabase);
                for (UserChange change : changes) {
                    switch (change.getAction()) {
                    case CREATE:
                        if (obj.equals(change.getAfterObject())) {
                            return change;
                        }
                        break;
                    case DROP:
                        if (pKey != null && pKey.denotesObject(change.getBeforeObject())) {
                            return change;
                        }
                        break;
                    case ALTER:
                        if (pKey != null && (pKey.denotesObject(change.getBeforeObject()) || obj.equals(change.getAfterObject()))) {
                            return change;
                        }
                        
                        break;
                    default:
                        break;
                    }
                }
                // A miss is logged only on request; alterObject asks for it after it has delegated
                // an alter.
                if (isLogException) {
                    Activator.log(NLS.bind(IAManager.ChangePlan_NoMatchingUserChange, obj.getClass(), obj.getLabel()));
                }
           
        }
        return null;
    }
    

    
    /**
     * Connects the cloned connection profile kept for the source identifier, so the target model
     * is loaded through a connection apart from the source's own one. Returns null when there is
     * no clone, when connect() does not return the OK status instance, or when no connection is
     * available.
     */
    public Database initTargetDatabase(boolean refreshConnection) throws ChangePlanException{

          // Try to connect
          IConnectionProfile clonedProfile =  LUWClonedProfileManager.eInstance.getClonedConnectionProfile(this.sourceDatabaseIdentifier);
          if (clonedProfile == null) {
              return null;
          }
          IManagedConnection managedConnection = clonedProfile.getManagedConnection(ConnectionInfo.class.getName());
          if (clonedProfile.connect() != Status.OK_STATUS) {
              return null;
          }
  
          // connect success
          IConnection iconnection = managedConnection.getConnection(); 
          if (iconnection == null) {
                return null;
          }
          
          ConnectionInfo connectionInfo = (ConnectionInfo) iconnection.getRawConnection();
          // On refresh, the catalog database is reloaded and its bufferpools and tablespaces are
          // read, so that storage objects are loaded the first time the target model is built.
          if(refreshConnection){
              LUWCatalogDatabase targetDB = (LUWCatalogDatabase)(LUWClonedProfileManager.refreshCatalogDatabase((connectionInfo).getSharedDatabase()));                     
                  
              // load storage objects for the first load of the target model
              targetDB.getBufferpools();
              targetDB.getTablespaces();
         }
         return connectionInfo.getSharedDatabase();
    }

    /**
     * The cloned connection is dropped only when closeConnection is true, while the refresh
     * listener is always removed.
     */
    @Override
    public void close(boolean closeConnection) {
        super.close(closeConnection);
        if (closeConnection) {
            LUWClonedProfileManager.eInstance.disconnectClonedProfile(this.sourceDatabaseIdentifier);
        }
        RefreshManager.getInstance().removeListener((ICatalogObject)sourceDatabase, refreshListener);
    }

    public ChangeFactory getChangeFactory() {
        return changeFactory;
    }

    public void setModelLoad(boolean isModelLoad) {
        this.isModelLoad = isModelLoad;
    }

    public boolean isDataPreservationEnabled() {
        return options.isEnableDataPreservation();
    }

    public void setDataPreservationEnabled(boolean enableDP) {
        options.setEnableDataPreservation(enableDP);
    }
    
    public boolean isUndoEnabled() {
        return options.isEnableUNDO();
    }
    
    public void setUndoEnabled(boolean enableUndo) {
        options.setEnableUNDO(enableUndo);
    }

    public boolean isDataMigrationEnabled(){
        return this.enableDataMigration;
    }
   
    public void setDataMigration(boolean enableDataMigration){
        this.enableDataMigration = enableDataMigration;
    }
    
    public Database getTargetDatabase() {
        return this.targetDatabase;
    }
    
    /**
     * The change factory is rebuilt so it compares the source with the new target; the table
     * tracker is kept as it is.
     */
    public void setTargetDatabase(Database newTargetDatabase) {
        this.targetDatabase = newTargetDatabase;
        this.changeFactory = new LUWChangeFactory(this.sourceDatabase, this.targetDatabase);
    }    
    
    /**
     * Always true for this plan type.
     */
    public boolean isMultipleChangesSupported() {
        return true;
    }    
    
    /**
     * After the single drop, the DDL helper analyzes the whole change list again, because one drop
     * can affect other changes.
     */
    @Override
    public UserChange dropObject(SQLObject objectToDrop) throws ChangePlanException {
        setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));

        UserChange change = this.dropSingleObject(objectToDrop);
        ddlHelper.analyzeUserChanges(this.getUserChanges());
        notifyChangePlanListeners(Event.DROPOBJ, change);
        return change;
    }
    
    /**
     * Throws if the object is already dropped or has no counterpart in the target model. The
     * monitor is a NullProgressMonitor, so nothing is shown to the user.
     */
    private UserChange dropSingleObject(SQLObject editObject) throws ChangePlanException {
        UserChange change = getUserChange(editObject);
        if (change != null && change.isDrop()) {
            throw new ChangePlanException(IAManager.ChangePlan_ObjectIsDroppedAlready);
        }
        IProgressMonitor monitor = new NullProgressMonitor();
        monitor.beginTask(IAManager.ChangePlan_DropObject + editObject.getName(), 5);
        SQLObject objectToDrop = getSameObjectInTargetDatabase(editObject);
        if (objectToDrop == null) {
            monitor.done();
            throw new ChangePlanException(IAManager.ChangePlan_MissingDropObject2, editObject.getName());
        }

        // A mask whose subject column is gone is rejected here, before any state changes.
        checkImplicitDropObject(objectToDrop);
        
        // Both the source and the target object are fully loaded before the delegator copies or
        // compares them.
        ModelHelper.ensureObjectFullyLoaded(editObject);
        ModelHelper.ensureObjectFullyLoaded(objectToDrop);
        
        // The drop is registered with the tracker before the delegator runs, while the target
        // object is still in place.
        this.tableTracker.registerUserChange(UserChangeAction.DROP, objectToDrop);
        LUWCommandsDelegator.dropObject(this, editObject, objectToDrop, monitor);
        
        // The delegator records the new change in the plan, so it is looked up again rather than
        // built here.
        change = getUserChange(editObject);
        monitor.done();
        return change;
    }

    /**
     * Maps a target-model object back to the source model by its PKey. If nothing is found and the
     * object has a parent, the parent is checked for an ALTER change and the key is moved under
     * the parent's before object. Example: with table T1 renamed to T2, column key T2.C misses in
     * the source; T2 is found in the target, its before object T1 gives key T1.C, which is then
     * found.
     */
    public SQLObject getSameObjectInSourceDatabase(SQLObject editObject) {
        SQLObject foundObject = null;
        PKey pkey = ObjectConverterServices.getPKey(editObject, this.targetDatabase);
        if (pkey != null) {
            foundObject = (SQLObject) pkey.find(this.sourceDatabase);
            if (foundObject == null && pkey.getParentPKey() != null) {
                // maybe its parent has been renamed...try to reparent
                SQLObject parentObj = (SQLObject) pkey.getParentPKey().find(this.targetDatabase);
                if (parentObj != null) {
                    UserChange parentChange = getUserChange(parentObj);
                    if (parentChange != null && parentChange.isAlter()) {
                        PKey parentPkey = (PKey) DDLServicePlugin.getPKeyProvider().identify(parentChange.getBeforeObject());
                        pkey = pkey.reparent(parentPkey);
                        foundObject = (SQLObject) pkey.find(this.sourceDatabase);
                    }
                }
            }
        }
        return foundObject;        
    }
    
    /**
     * The reverse of getSameObjectInSourceDatabase: the key is built against the source model, and
     * a renamed parent is followed through its after object. Example: source key T1.C misses in
     * the target after T1 became T2, so it is reparented to T2.C.
     */
    public SQLObject getSameObjectInTargetDatabase(SQLObject editObject) {
        SQLObject foundObject = null;
        PKey pkey = ObjectConverterServices.getPKey(editObject, this.sourceDatabase);
        if (pkey != null) {
            foundObject = (SQLObject) pkey.find(this.targetDatabase);
            if (foundObject == null && pkey.getParentPKey()!=null) {
                // maybe its parent has been renamed...try to reparent
                SQLObject parentObj = (SQLObject) pkey.getParentPKey().find(this.sourceDatabase);
                if (parentObj != null) {
                    UserChange parentChange = getUserChange(parentObj);
                    if (parentChange != null && parentChange.isAlter()) {
                        PKey parentPkey = (PKey) DDLServicePlugin.getPKeyProvider().identify(parentChange.getAfterObject());
                        pkey = pkey.reparent(parentPkey);
                        foundObject = (SQLObject) pkey.find(this.targetDatabase);
                    }
                }
            }
        }
        return foundObject;
    }
    
    // get the created objects from the user changes
    public List<EObject> getCreatedObjects() {
        // The list follows the order of the user changes.
        List<EObject> newObjects = new ArrayList<EObject>();
        for (UserChange change : getUserChanges()) {
            if (change.getAction() == UserChangeAction.CREATE) {
                newObjects.add(change.getAfterObject());
            }
        }
        return newObjects;
    }   
    
    /**
     * Adds an object that the caller already built; the delegator places it in the target model
     * and records the change, which is then looked up. The monitor is only started and finished.
     */
    public UserChange addNewObject(SQLObject newObject) {
        setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));

        IProgressMonitor monitor = new NullProgressMonitor();
        monitor.beginTask(IAManager.ChangePlan_CreateObjectAlreadyExists, 2);
        
        this.delegator.addNewObject(this, newObject, newObject.eClass(), getTargetDatabase(), monitor);
        UserChange change = getUserChange(newObject);        
        tableTracker.registerUserChange(UserChangeAction.CREATE, newObject);
        notifyChangePlanListeners(Event.CREATEOBJ, change);
        monitor.done();
        return change;
    }
    
    /**
     * The caller's list is changed in place: element 0 is replaced by the matching target-model
     * parent, or by null when none is found and it is not a table.
     */
    @Override
    public UserChange createNewObject(List<Object> parent, EClass newObjectClass){
        setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));
        EObject targetModelParent = null;
        
        IProgressMonitor monitor = new NullProgressMonitor();
        monitor.beginTask(IAManager.ChangePlan_CreateObjectAlreadyExists, 2);
      
        // obtain the new parent for the target model
        if (parent.get(0) instanceof Database) {    // create an object under DB
            targetModelParent = getTargetDatabase();
        } else if (parent.get(0) instanceof SQLObject) {  // create an object under an SQLObject
            // An SQLObject parent is mapped from the source to the target model by its source key.
            PKey pKey = ObjectConverterServices.getPKey((SQLObject)parent.get(0), this.getSourceDatabase());
            targetModelParent = pKey.find(this.getTargetDatabase());
        }
        // A source table that is not yet in the target model is cloned into it, without its
        // impacted objects, so the new child has a parent.
        if (targetModelParent == null && parent.get(0) instanceof Table) {
        	targetModelParent = loadObjectIntoTargetModel((SQLObject)parent.get(0), false, new HashSet<EObject>());
        }
        parent.set(0, targetModelParent);
        
        //markTemporal for table
        if(newObjectClass.equals(SQLTablesPackage.eINSTANCE.getColumn()) && targetModelParent  instanceof LUWTable){
        	ModelUtility.addTemporalTableAdapter((LUWTable) targetModelParent);
        }

        SQLObject newObject = delegator.createObject(this, parent, newObjectClass, getTargetDatabase(), monitor);
        UserChange change = getUserChange(newObject);
        tableTracker.registerUserChange(UserChangeAction.CREATE, newObject);
        notifyChangePlanListeners(Event.CREATEOBJ, change);
        monitor.done();
        return change;
    }
    
    /**
     * Follows the same steps as createNewObject, but the delegator builds a nickname from the
     * given values and server.
     */
    @Override
    public UserChange createNewNicknameObject(List<Object> parent, EClass newObjectClass,List<String>  NicknameValue, LUWServer svr){
        setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));
        EObject targetModelParent = null;
        
        IProgressMonitor monitor = new NullProgressMonitor();
        monitor.beginTask(IAManager.ChangePlan_CreateObjectAlreadyExists, 2);
      
        // obtain the new parent for the target model
        if (parent.get(0) instanceof Database) {    // create an object under DB
            targetModelParent = getTargetDatabase();
        } else if (parent.get(0) instanceof SQLObject) {  // create an object under an SQLObject
            PKey pKey = ObjectConverterServices.getPKey((SQLObject)parent.get(0), this.getSourceDatabase());
            targetModelParent = pKey.find(this.getTargetDatabase());
        }
        if (targetModelParent == null && parent.get(0) instanceof Table) {
        	targetModelParent = loadObjectIntoTargetModel((SQLObject)parent.get(0), false, new HashSet<EObject>());
        }
        parent.set(0, targetModelParent);
        
        //markTemporal for table
        if(newObjectClass.equals(SQLTablesPackage.eINSTANCE.getColumn()) && targetModelParent  instanceof LUWTable){
        	ModelUtility.addTemporalTableAdapter((LUWTable) targetModelParent);
        }

        SQLObject newObject = delegator.createNicknameObject(this, parent, newObjectClass, getTargetDatabase(), monitor,NicknameValue,svr);
        UserChange change = getUserChange(newObject);
        tableTracker.registerUserChange(UserChangeAction.CREATE, newObject);
        notifyChangePlanListeners(Event.CREATEOBJ, change);
        monitor.done();
        return change;
    }

 
    @Override
    public List<UserChange> getUndoUserChanges() {
        // Each change recorded by the change factory is reversed, in the factory's order, so the
        // undo list has exactly as many entries as the factory holds.
        Collection<Change> changes = changeFactory.getChanges();
        List<UserChange> undoChanges = new ArrayList<UserChange>(changes.size());
        for (Change change : changes) {
            undoChanges.add(UserChange.getReverseChange(change));
        }
        return undoChanges;
    }
    
    /**
     * When there are commands and data migration is off, a connect command with false goes before
     * the first command and one with true after the last. Example: [A, B] becomes [connect(false),
     * A, B, connect(true)]. An empty list is returned as it came in.
     */
    public CommandList addConnectStatements(CommandList commands) {
        if (!commands.isEmpty() && !isDataMigrationEnabled()) {
            List<ChangeCommand> commandList = commands.getCommands();
            commandList.add(0, new LuwConnectCommand(getSourceDatabase(), false));
            commandList.add(new LuwConnectCommand(getSourceDatabase(), true));
            return new CommandList(commandList);
        }
        return commands;
    }
    
    /**
     * Builds the do commands freshly from the current user changes; no cache is used at this
     * level.
     */
    public CommandList getDoChangePlanCommandList() {
        return ddlHelper.getChangePlanCommandList(getUserChanges());
    }
    
    public CommandList getUndoChangePlanCommandList() {
        // The undo flag is held only while the reversed changes are turned into commands, which
        // also puts the change factory into undo mode. With undo off, an empty list is returned.
        if (isUndoEnabled()) {
            setGeneratingUndoCommands(true);
            CommandList undoCmds = ddlHelper.getChangePlanCommandList(getUndoUserChanges());
            setGeneratingUndoCommands(false);
            return undoCmds;
        }
        return new CommandList(); 
    }
    
    /**
     * The three option flags are copied only when the generator is created; later changes reach
     * generation only once a new generator is made.
     */
    public LUWDataPreservationGenerator createDataPreservationCommandGenerator(Database sourceDB, Database targetDB, LUWDBCFGHelper dbcfgHelper) {
        LUWDataPreservationGenerator generator = new LUWDataPreservationGenerator(new LocalRelatedAdaptable(), sourceDB, targetDB, dbcfgHelper);
        generator.setDataMigration(isDataMigrationEnabled());
        generator.setDataPreservationEnabled(isDataPreservationEnabled());
        generator.setUndoEnabled(isUndoEnabled());
        return generator;
    }

    @Override
    public List<String> getDDL() {
        // A deployed plan with a saved do path is read back from its file instead of being
        // regenerated; the file is resolved from the workspace on first use.
        if (getStatus() == ChangePlanStatus.DEPLOYED && getDoDDLPath() != null) {
            List<String> doDDL = null;
            
            if(getDoDDLFile() == null) {
            	IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(getDoDDLPath());
            	if (resource instanceof IFile) { 
                    doDDLFile = (IFile) resource;
            	}
            }
            try {
			    doDDL = DDLPersistentUtil.readDDLFile(this.getDoDDLFile(), new NullProgressMonitor());
				// A read failure is logged and the method falls through to return null.
				return doDDL;
			} catch (CoreException e) {
				Activator.log(e);
			} catch (IOException e) {
        Activator.log(e);
      }
		        
        } else {
            List<String> ddls = generateDDL(false);
            return ddls;
        }
       return null;
    }
    

    /**
     * Stores the flag and lets the DDL helper authorize the remote identifier commands in the do
     * list cached by the previous generation, before the DDL is fetched.
     */
    public List<String> getDDL( boolean authorized) {
      this.authorized=authorized;
      ddlHelper.authorizeRemoteIdentifierCommands(doCommands);
      
      return getDDL();
    }
    
    
    @Override
    public List<String> getUndoDDL() {     
        // Unlike getDDL, the saved undo file is used whenever an undo path exists and the plan is
        // not open, whatever its status.
        if (getUndoDDLPath() != null  && !isOpen()) {
            List<String> undoDDL = null;
            
            if(getUndoDDLFile() == null) {
            	IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(getUndoDDLPath());
            	if (resource instanceof IFile) { 
                    undoDDLFile = (IFile) resource;
            	}
            }
            
            try {
			    undoDDL = DDLPersistentUtil.readDDLFile(this.getUndoDDLFile(), new NullProgressMonitor());
			    // Reading saved undo DDL also decides whether federated objects need an update.
			    setFederatedDatabaseObjectsNeedUpdate(undoDDL);
				return undoDDL;
			} catch (CoreException e) {
				Activator.log(e);
			} catch (IOException e) {
        Activator.log(e);
      }
		        
        } else {   
          List<String> regenerateUndoDDL = regenerateUndoDDL();          
      
          return regenerateUndoDDL;
        }
       return null;
    }
    
	/**
	 * Joins the list through toString and looks for either marker anywhere in the text. Example: a
	 * list holding one CREATE SERVER statement sets the flag; a list with only DROP statements
	 * clears it.
	 */
	private void setFederatedDatabaseObjectsNeedUpdate(List<String> undoDDL) {
	  isFederatedDatabaseObjectsNeedUpdate = false;
	  if (undoDDL.toString().contains(CREATE_SERVER) || undoDDL.toString().contains(CREATE_USER_MAPPING)) {
        isFederatedDatabaseObjectsNeedUpdate = true;
      }
	}
	
	public boolean isFederatedDatabaseObjectsNeedUpdate() {
    return isFederatedDatabaseObjectsNeedUpdate;
	}


	/**
	 * Goes through the same cache as getDDL, so the undo list is rebuilt only when generateDDL
	 * finds it invalid.
	 */
	@Override
    public List<String> regenerateUndoDDL() {
        return generateDDL(true);
    }
    
    /**
     * Switches the change factory together with the local flag, so both agree on whether undo
     * changes are being built.
     */
    public void setGeneratingUndoCommands(boolean flag) {  
        this.isUndoDDLGeneration = flag;
        changeFactory.setUndoEnabled(flag);
    }

    public boolean isGeneratingUndoCommands() {
        return this.isUndoDDLGeneration;
    }
    
    /**
     * Rebuilds both command lists when generating for the first time, when regeneration was
     * requested, or when either cached list is null; otherwise only the cached list is flattened
     * to SQL.
     */
    private List<String> generateDDL(boolean returnUndoCommands) {
        if(this.isFirstTimeGenerating || isRegenerateDDL() || this.doCommands == null || this.undoCommands == null){            
            initDataPreservationCommandGenerator();
      
      // Generated column mappings are thrown away on the first or a requested regeneration, unless
      // the user supplied them through addColumnMapping.
      if((this.isFirstTimeGenerating || isRegenerateDDL()) && !this.isCustomizedColumnMapping){   
        clearColumnMappings();
        this.isFirstTimeGenerating = false;
      }
      
      //ID control
      LuwDataCaptureProvider.clearTableDataCaptureMap();
            
      //to generate DO and UNDO commands.
      this.dpGenerator.setChangeCommands(getDoChangePlanCommandList()); 
      this.dpGenerator.setUndoCommands(getUndoChangePlanCommandList());        
      
      // generate execute commands and undo commands
      this.dpGenerator.setColumnMappings(this.columnMaps);
      // With data preservation on, old entries are dropped, export and restore commands are
      // generated using the dirty flag, rollback commands are added, and non-empty mappings are
      // copied back into columnMaps.
      if(isDataPreservationEnabled()){
        this.dpGenerator.clearEntries();
        this.dpGenerator.generateExecuteCommands(isDirty());
        this.dpGenerator.generateRollbackCommands();
        filterColumnMaps();
      }
            
      // Apply maintenance commands
      this.doCommands = ddlHelper.applyMaintenanceCommands(dpGenerator.getChangeCommands());
      this.undoCommands= ddlHelper.applyMaintenanceCommands(dpGenerator.getUndoCommands());
      setRegenerateDDL(false);
    }  

        // Each call flattens the chosen list again, which also notifies listeners of a DDL event.
        return returnUndoCommands ? generateDDL(this.undoCommands) : generateDDL(this.doCommands);
    }
    
    /**
     * Copies only non-null, non-empty mapping lists from the generator; entries already in
     * columnMaps are never removed. Example: T1 with two mappings and T2 with none puts only T1.
     */
    private void filterColumnMaps() {
        Iterator<Map.Entry<Table, ColumnMappingList>> its = dpGenerator.getColumnMappings().entrySet().iterator();
        
        while (its.hasNext()) {
            Map.Entry<Table, ColumnMappingList> entry = its.next();
            ColumnMappingList colMapList = entry.getValue();
            if (colMapList != null && colMapList.size() > 0) {
                this.columnMaps.put(entry.getKey(), colMapList);
            }
        }
    }
      
    public LUWDataPreservationGenerator getDataPreservationGenerator(){   
    	return this.dpGenerator;
      }
    
    public void setDataPreservationGenerator(LUWDataPreservationGenerator dpGenerator){   
        this.dpGenerator = dpGenerator;
      }


    /**
     * Fills the two given lists with export and load DDL. If either list is null or migration is
     * off, both are left untouched; otherwise they are cleared first.
     */
    public void getUnloadAndReloadDDLForMigrateData(List<String> unloadDDL, List<String> loadDDL){   
      if(unloadDDL == null || loadDDL == null || !isDataMigrationEnabled()){
        return;
      }
      unloadDDL.clear();
      loadDDL.clear();
      
      initDataPreservationCommandGenerator();
      
      this.dpGenerator.setColumnMappings(this.columnMaps);
      this.dpGenerator.clearEntries();
      // The generator receives only the user changes flagged for data migration.
      this.dpGenerator.setDataMigrationChanges(getDataMigrationUserChanges());    
      List<ChangeCommand> exportCommands = new ArrayList<ChangeCommand>();
      List<ChangeCommand> loadCommands = new ArrayList<ChangeCommand>();
      this.dpGenerator.initUnloadAndExportCommandsForMigrateData(exportCommands, loadCommands);
      // columnMaps now refers to the generator's own map, so later changes to either show in both.
      this.columnMaps = this.dpGenerator.getColumnMappings();      
      unloadDDL.addAll(generateDDL(ddlHelper.applyMaintenanceCommands(new CommandList(exportCommands))));
      loadDDL.addAll(generateDDL(ddlHelper.applyMaintenanceCommands(new CommandList(loadCommands))));
    }
    
    /**
     * A new generator is created only when none exists or regeneration was requested; the data
     * file folder is updated on every call when a path is set.
     */
    public LUWDataPreservationGenerator initDataPreservationCommandGenerator(){
      if((this.dpGenerator == null) || isRegenerateDDL()){
        this.dpGenerator = createDataPreservationCommandGenerator(getSourceDatabase(), getTargetDatabase(), this.dbcfgHelper);
      }  

      if(this.dpGenerator != null){
        String path = ((DB2ChangePlanOptions)options).getDataPreservationPath();        
        if(path != null){
          this.dpGenerator.setDataFileFolder(path);
        }
      }

      return this.dpGenerator; 
    }

    /**
     * Builds the options passed to change generation: the alter options and the deferred
     * revalidation setting, which is false when no configuration helper exists.
     */
    public Map<String,Object> prepareChangeOptions(){

        HashMap<String, Object> changeOptions = new HashMap<String, Object>();
        
        changeOptions.put("ALTER_OPTION", ((DB2ChangePlanOptions)options).getAlterOptions());
        if (this.dbcfgHelper != null) {
        changeOptions.put("REVLIDATE_DEFERRED", this.dbcfgHelper.isAutoRevalidateDefered());
        } else {
            changeOptions.put("REVLIDATE_DEFERRED", Boolean.FALSE);
        }
        return changeOptions;
    }
    public LUWDBCFGHelper getDbcfgHelper() {
        return this.dbcfgHelper;
    }
    /**
     * Only LUWSQLChangeCommand instances give DDL, in command order; other command types such as
     * the connect commands add nothing. Listeners get a DDL event on every call, even when the
     * result is empty.
     */
    public List<String> generateDDL(CommandList commandList) {
        List<String> generatedDDL = new ArrayList<String>();
        DDLServicePlugin.getPlugin().TRACE.trace("/debug", commandList.toString());
        for (ChangeCommand cmd : commandList.getCommands()) {
            if (cmd instanceof LUWSQLChangeCommand) {
                List<String> ddls = ((SQLChangeCommand)cmd).getAllDDL();
                for (String ddl : ddls) {
                    generatedDDL.add(ddl);
                }
            } 
        }
        notifyChangePlanListeners(Event.DDL);
        return generatedDDL;
    }

    @Override
    public boolean isEmpty() {
        // A plan with no live user changes still counts as non-empty while change keys remain.
        if (userChanges.isEmpty() && changePKeys.isEmpty()) {
            return true;
        }
        return false;
    }
    
    /**
     * The live user changes are counted first; the change keys are counted only when there are
     * none. Example: 0 user changes and 3 keys give 3.
     */
    public int size(){     
      if(userChanges.size() > 0){
        return userChanges.size();
      }else if(changePKeys.size() > 0){              
        return changePKeys.size();
      }    
      return 0;
    }

    @Override
    public void clearUserChange() {
        // Unlike clearUserChangeOnly, this also empties the table change tracker.
        if (this.tableTracker != null) {
            tableTracker.clearTrackerMap();
        }
        this.clearUserChangeOnly();
    }
    
    /**
     * Drops the cached commands and the generator, and requests regeneration, which also resets
     * the customized mapping flag, so the next generation clears the column maps.
     */
    public void clearUserChangeOnly() {
        super.clearUserChange();
      
        this.doCommands = null;
        this.undoCommands = null;
        this.dpGenerator = null;

        setRegenerateDDL(true);
    }

    private void loadModel(boolean forceLoader) {
        // Loads when forced, or when a saved plan has not been loaded yet. Load errors are only
        // logged; the plan is still marked loaded and clean.
        if (forceLoader || (isSaved() && !this.isModelLoad)) {
            try {
                persistentHelper.loadSmallModel(this);
            } catch (ChangePlanException e) {
              Activator.log(e);
            } catch (CoreException e) {
              Activator.log(e);
            }
            setModelLoad(true);
            setDirty(false);
        }
    }

    private void syncChangeRisks(){
      // Brings the change risk cache in line with the stored state of the current user changes.
      this.changeRiskDelegator.syncRiskCacheWithStorage(this.getUserChanges(),this.sourceDatabase);
    }

    @Override
    public void open() throws ChangePlanException {
        // Display.getCurrent() is null off the UI thread, so open() must be called on the UI
        // thread; the dialog runs the work there without forking and without cancel.
        ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
        @SuppressWarnings("hiding")
        final ChangePlanException[] status = new ChangePlanException[1];
        status[0] = null;
        try {
            progressMonitorDialog.run(false, false, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    monitor.beginTask(IAManager.ChangePlan_LoadDialogMessage, 4);
                    changePKeys.clear();
                    
                    
                    try {
                        // The target model has to exist first, because the change factory, merger
                        // and tracker below are built from it.
                        targetDatabase = initTargetDatabase(true);
                    } catch (ChangePlanException e) {
                      status[0] = e;  
                      monitor.done();   
                      return;                   
                    }
                    monitor.worked(1);  
                    changeFactory = new LUWChangeFactory(getSourceDatabase(), getTargetDatabase());
                    
                    merger = new LUWChangeMerger(sourceDatabase, targetDatabase, delegator);
                    
                    tableTracker = new LUWTableChangeTracker(sourceDatabase, targetDatabase);
                    
                    monitor.worked(1);                 
                    // A saved plan loads its stored changes and then syncs change risks, since
                    // risks refer to those changes.
                    if (isSaved()) {
                        loadModel(true);
                        syncChangeRisks();                         
                    }
                    monitor.worked(1);  
                    // The listener is added last, once the plan is fully set up, so a source
                    // refresh never sees half-built state.
                    refreshListener = new SourceDBRefreshListener(LUWChangePlan.this);
                    RefreshManager.getInstance().AddListener((ICatalogObject)sourceDatabase, refreshListener);
                    monitor.worked(1);  
                    monitor.done(); 
                }
            });
        } catch (InvocationTargetException e) {
            Activator.log(e);
        } catch (InterruptedException e) {
            Activator.log(e);
        }
        if (status[0]!=null) {
        	throw status [0];
        }
    }

    /**
     * @return all the objects which might be impacted by the user changes
     */
    public List<EObject> getImpactedObjects() {
        // Creates carry no before object and add nothing. The results are joined without removing
        // duplicates, and impact is computed against the source model.
        List<EObject> impactObjects = new ArrayList<EObject>();
        List<UserChange> changes = getUserChanges();
        for (UserChange change : changes) {
            if (change.getBeforeObject()!=null) {
                impactObjects.addAll(Arrays.asList(getImpactedObjects(change.getBeforeObject())));            
            }
        }
        return impactObjects;
    }

    @Override
    public void removeUserChange(UserChange change) {
        // A null change is ignored. Only non-create changes have a source object, so only their
        // annotation is cleared before the change is removed and listeners are told.
        if (change != null) {
            // remove annotation for source object
            if (UserChangeAction.CREATE != change.getAction()) {
                SQLObject beforeObject = change.getBeforeObject();
                delegator.clearAnnotation(beforeObject, change.getAction());
            }
            getUserChanges().remove(change);
            notifyChangePlanListeners(Event.DELCHANGE, change);            
        }
    }
    

    @Override
    public UserChange alterObject(SQLObject editObject) throws ChangePlanException {
        setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));

        // An object that is already altered returns its existing change, though the timestamp
        // above is still updated.
        UserChange change = this.getUserChange(editObject);
        if (change != null && change.isAlter()) {
            return change;
        }
        EObject objToAlter = editObject;
        IProgressMonitor monitor = new NullProgressMonitor();
        monitor.beginTask(IAManager.ChangePlan_AlterObject + editObject.getName(), 3); 
        // Catalog objects are mapped by key, user mappings are converted into catalog objects of
        // the target, and other objects are cloned into the target together with their impacted
        // objects.
        if (editObject instanceof ICatalogObject) {
            objToAlter = this.getSameObjectInTargetDatabase(editObject);                       
        } else if (editObject instanceof LUWUserMapping) {            
            objToAlter = Services.convertToCatalogObject(editObject, getTargetDatabase());
        } else {
            objToAlter = loadObjectIntoTargetModel(editObject, true, new HashSet<EObject>());
        }
        if (objToAlter == null ) {
            // did not find similarly named object in target db
            throw new ChangePlanException(IAManager.ChangePlan_MissingChangeObject2, editObject.getName());
        }
        checkImplicitDropObject(objToAlter);
        ModelHelper.ensureObjectFullyLoaded(editObject);
        ModelHelper.ensureObjectFullyLoaded(objToAlter);
        monitor.worked(1);
        // The delegator records the change; it is looked up afterwards with logging on, so a
        // missing change is reported.
        delegator.alterObject(this, editObject, objToAlter, monitor);
               
        change = getUserChange(editObject, true);
        
        // Unlike a drop, an alter is registered with the tracker after the delegator has run.
        tableTracker.registerUserChange(UserChangeAction.ALTER, objToAlter);
        notifyChangePlanListeners(Event.ALTEROBJ, change);
        monitor.done();

        return change;
    }

    /**
     * Check implicit dropping object
     * 
     * @param objToAlter
     * @throws ChangePlanException
     */
    private void checkImplicitDropObject(EObject objToAlter) throws ChangePlanException {
        // Only masks are checked; a mask with no subject column throws, and any other object
        // passes.
        if (objToAlter instanceof DB2Mask) {
            if (((DB2Mask) objToAlter).getSubjectColumn() == null)
                throw new ChangePlanException(IAManager.ImpliciteDropMask);
        }
    }
    
    @Override
    public JSONObject toJSON() throws JSONException {
        // The base class writes the common fields first, and the helper adds the LUW-specific ones
        // to the same object.
        JSONObject jsonObject = super.toJSON();
        return persistentHelper.toJSON(this, jsonObject);
    }

    @Override
    public ChangePlan fromJSON(JSONObject obj) throws JSONException {
        // The result of the base class is cast to LUWChangePlan before the helper reads the
        // LUW-specific fields.
        ChangePlan changePlan = super.fromJSON(obj);
        return persistentHelper.fromJSON((LUWChangePlan)changePlan, obj);
    }
    

    public EObject[] getImpactedObjects(EObject sqlObj) {
        // Impact is always computed against the source model, never the target.
        EObject[] impactObjs = impactAnalysis.getImpactedObjects(sqlObj, getSourceDatabase());
        return impactObjs;
    }
    
    private EObject createParentHierarchy(EObject obj, boolean parentsOnly) {
        // The flag tells the utility whether to build only the parents of obj in the target model.
        return ModelUtility.createHierarchy(obj, this.getTargetDatabase(), parentsOnly);
    }
    
    /**
     * load the obj into the target model
     * 
     * @param obj
     * @return the same object in target model
     */
    public EObject loadObjectIntoTargetModel(SQLObject obj, boolean loadImpactedObjects, Set<EObject> visited) {
        // The object is marked visited before anything else, so cycles in the impact graph end the
        // recursion.
        visited.add(obj);
        
        PKey key = (PKey)DDLServicePlugin.getPKeyProvider().identify(obj);
        // Objects the PKey provider cannot identify give null.
        if (key == null) {
          return null;
        }
        
        EObject targetModelObject = key.find(getTargetDatabase());
        if (targetModelObject == null) {
            // The privileges are read before cloning; the returned value is not used.
            obj.getPrivileges();
            EObject objectToClone = obj;
            // A column is never cloned alone: its table is cloned instead, and if the table is
            // already in the target, that table is returned at once and impacted objects are not
            // loaded. Example: for column T.C with T already present, the result is T, not C.
            if((obj instanceof LUWColumn)) { 
                objectToClone = obj.eContainer();
                PKey tableKey = (PKey)DDLServicePlugin.getPKeyProvider().identify(objectToClone);
                EObject table = tableKey.find(getTargetDatabase());
                if (table != null) {
                    return table;
                }
            }
            // The parent chain is created first so the clone has a place to go, and the object is
            // then found again by its key.
            EObject parent = createParentHierarchy(objectToClone, true);
            CloneUtil.clone(parent, objectToClone);
            targetModelObject = key.find(getTargetDatabase());
        }
        
        if (loadImpactedObjects) {
            /* load all objects for impact */
            EObject[] impactsToAnalyze = impactAnalysis.getImpactedObjects(obj, getSourceDatabase());            
            // Impacted objects are loaded recursively with the same visited set, so each is
            // handled at most once per call.
            for (int i=0;  impactsToAnalyze!=null && i < impactsToAnalyze.length; i++) {
                if (!visited.contains(impactsToAnalyze[i])) {
                    loadObjectIntoTargetModel((SQLObject)impactsToAnalyze[i], true, visited);                
                }               
            }
        }
        return targetModelObject;
    }

    @Override
    public void afterSave() {
        // A successful save marks the plan saved, clean and loaded, so loadModel will not reload
        // it.
        setSaved(true);
        setDirty(false);
        setModelLoad(true);
        notifyChangePlanListeners(Event.SAVE);
    }

    @Override
    public List<UserChange> dropObjects(List<SQLObject> objects) throws ChangePlanException {
        setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));
        List<UserChange> changes = new ArrayList<UserChange>();
        // Objects are dropped one by one; the first failure throws, and drops made before it stay
        // in the plan.
        for (SQLObject object : objects) {
            changes.add(this.dropSingleObject(object));
        }
        // The shared DROPOBJ event gets this plan before listeners receive the whole list of
        // changes.
        Event.DROPOBJ.setChangePlan(this);
        notifyChangePlanListeners(Event.DROPOBJ, changes);
        return changes;
    }
    
    public void refreshSourceDB(Database db) {
        // Replaces the source model and, when a project and target exist, queues a target refresh
        // on the UI thread. Refreshes caused by this plan's own changes are skipped.
        if (skipRefreshAfterChange()) {
            return;
        }
        
        this.sourceDatabase = db;      
        
        // asking Project help to assign object. 
        if (getProject() == null) { 
            IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByInstanceID(sourceDatabaseIdentifier);
            if (connectionProfile != null) {
              setProject(ChangePlanLoader.getProject(connectionProfile));
            }
            
        }
        if (getProject() != null && this.targetDatabase!=null) {            
        	RefreshTargetDBCommand command = new RefreshTargetDBCommand(this);
            Display.getDefault().asyncExec(command);    
        }
    }

    @Override
    public String getDoDDLPath() {
        return this.doDDLPath;
    }

    @Override
    public void setDoDDLPath(String doDDLPath) {
        this.doDDLPath = doDDLPath;
    }

    @Override
    public String getUndoDDLPath() {
        return this.undoDDLPath;
    }

    @Override
    public void setUndoDDLPath(String undoDDLPath) {
        this.undoDDLPath = undoDDLPath;
    }
    
    @Override
    public String getDoModelPath() {
        return this.doModelPath;
    }

    @Override
    public void setDoModelPath(String doModelPath) {
        this.doModelPath = doModelPath;
    }

    @Override
    protected List<String> getDDLToRun(boolean isUndoDDL) {
        // The do path calls getDDL(true), which marks the plan authorized and authorizes the
        // remote identifier commands before running.
        List<String> stList = isUndoDDL ? getUndoDDL() : getDDL(true);      
        
       return filterDDLToRun(stList);    
    }
    
    /**
     * Stores a user-chosen mapping in both this plan and the generator, creating the generator if
     * needed. setRegenerateDDL clears the customized flag, so it must come before
     * setCustomizedColumnMapping(true), or the next generation would throw the mapping away.
     */
    public void addColumnMapping(Table table, ColumnMappingList columnMap) {
      this.columnMaps.put(table, columnMap);

      if(this.dpGenerator == null) {
        initDataPreservationCommandGenerator();
      }
      
      this.dpGenerator.getColumnMappings().put(table, columnMap);    
      setRegenerateDDL(true);
      setCustomizedColumnMapping(true);
    }
    
    @Override
    public void setRegenerateDDL(boolean yesno) {
      // Every regeneration request also drops the customized mapping flag; addColumnMapping sets
      // it again afterwards.
      super.setRegenerateDDL(yesno);
      setCustomizedColumnMapping(false);
    }

    public void setCustomizedColumnMapping(boolean isCustomizedColumnMapping) {
      this.isCustomizedColumnMapping = isCustomizedColumnMapping;
    }
  
    public Map<Table, ColumnMappingList> getColumnMappings(){
      return this.columnMaps;
    }
    
    private void clearColumnMappings(){
        this.columnMaps.clear();
        this.columnMapsPKeys.clear();
    }
    
    public void setFirstTimeGenerating(boolean firstTime){
      this.isFirstTimeGenerating = firstTime;
    }
    
    private List<UserChange> getDataMigrationUserChanges(){
        // Built once from the user changes flagged for data migration, in list order, and reused
        // later.
        if(dataMigrationChanges != null){
            return this.dataMigrationChanges;
        }
        this.dataMigrationChanges = new ArrayList<UserChange>();
        for (Iterator<UserChange> iter = getUserChanges().iterator();  iter.hasNext(); ) {
            UserChange change = iter.next();
            if(change.isMigrateData()){
                dataMigrationChanges.add(change); 
            }
        }  
        return dataMigrationChanges;
    }

    /**
     * First lets the risk delegator compute risks for all changes, then orders them as errors,
     * warnings, informational risks and changes without risk, keeping list order within each
     * group. Example: A with no risk, B with an error risk and C with only impact risks give B, C,
     * A.
     */
    public List<UserChange> getAllChangeRisks() {

      changeRiskDelegator.getAllChangeRisks(this.ddlHelper, this.userChanges, this.changeFactory);
  
  List<UserChange> orderedUserChange = new ArrayList<UserChange>();
  
  List<UserChange> errorChanges = new ArrayList<UserChange>();
  List<UserChange> warnChanges = new ArrayList<UserChange>();
  List<UserChange> informChanges = new ArrayList<UserChange>();
  List<UserChange> noRiskChanges = new ArrayList<UserChange>();
  
  for (UserChange userChange : this.userChanges) {
   ChangeRisk risk = userChange.getOwnRisk();
   if (risk != null) {
    if (risk.isError()) {
      errorChanges.add(userChange);
    } else if (risk.isWarn()) {
     warnChanges.add(userChange);
    } else {
     informChanges.add(userChange);
    }
   } else if (userChange.getImpactChangeRisks().size() > 0) {
     for (ChangeRisk impactRisk : userChange.getImpactChangeRisks()) {
      if (impactRisk.isWarn()) { 
       break;
      } 
     }
     warnChanges.add(userChange);
   } else {
     noRiskChanges.add(userChange);
   }

  }
  
  orderedUserChange.addAll(errorChanges);
  orderedUserChange.addAll(warnChanges);
  orderedUserChange.addAll(informChanges);
  orderedUserChange.addAll(noRiskChanges);
  
  return orderedUserChange;
    }    

    public List<Change> getUnReviewedChangeRisks() {
        // The risk delegator decides which changes still need review, using the helper and the
        // change factory.
        return  changeRiskDelegator.getUnReviewedChangeRisks(this.ddlHelper, this.userChanges, this.changeFactory);
    }

    public LUWTableChangeTracker getTableChangeTracker() {
        return this.tableTracker;
    }

    public void setTableChangeTracker(LUWTableChangeTracker tableTracker) {
        this.tableTracker = tableTracker;
    }

    public Map<SQLTablePKey, List<ColumnMappingPKey>> getColumnMapsPKeys() {
        return columnMapsPKeys;
    }
    
    public List<UserChangePKeys> getChangePKeys() {
        return changePKeys;
    }

    public LUWChangeMerger getMerger() {
        return this.merger;
    }

    public LUWChangePlanPersistentHelper getPersistentHelper() {
        return persistentHelper;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Inc. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
    }
    
    /**
     * Lets the data preservation generator reach the source connection. Asking for ConnectionInfo
     * returns the connection of the source database; asking for any other class returns that class
     * object itself.
     */
    public class LocalRelatedAdaptable implements RelatedAdaptable {

        public Object getRelatedAdapter(Object context, Class klass) {
            return ConnectionInfo.class.equals(klass) ? ConnectionUtil
                            .getConnectionForEObject(getSourceDatabase())
                                : klass;
        }
    }
    
    
    /**
     * Runs on the UI thread through asyncExec after a source refresh.
     */
    class RefreshTargetDBCommand implements Runnable {
        private LUWChangePlan changePlan;
        
        RefreshTargetDBCommand(LUWChangePlan changePlan)
        {
            this.changePlan = changePlan;
        }
        
        @Override
        public void run() {
            // With no user changes, the target model is simply rebuilt from the catalog; otherwise
            // the persistent helper reloads it, so that the existing changes are kept.
            if (changePlan.getUserChanges().size()==0) {
                // only refresh target DB when there is no changes
                try {                                              
                    changePlan.targetDatabase = changePlan.initTargetDatabase(true);
                } catch (ChangePlanException e) {
                  Activator.log(e);
                }
            }
            else {
                changePlan.getPersistentHelper().reloadTargetDB(changePlan);
            }
        }
    }

    
}
