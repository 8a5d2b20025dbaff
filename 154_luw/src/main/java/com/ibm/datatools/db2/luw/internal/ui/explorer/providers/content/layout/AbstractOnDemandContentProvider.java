package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl.ServerExplorerContentProviderNav;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.XMLSchemasFolderNode;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IDependencyNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedDatabaseObjectsFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedStoredProceduresFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IGlobalVariableFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.ILUWTemporaryTableFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IMQTConstraintNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.INicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteExistingServerFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteServerFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IUserMappingFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IWrapperFolderNode;
import com.ibm.datatools.db2.luw.ui.services.IServiceManager;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWGenericNickname;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWGenericWrapper;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * Dispatches an element from the explorer tree to the method that builds its children on demand;
 * subclasses inherit the dispatch in getChildren.
 */
public abstract class AbstractOnDemandContentProvider implements
		IOnDemandContentProvider {

	private static final String REMOTE_SERVER = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_REMOTE_SERVERS;


	private static final String EXISTING_SERVER = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_EXISTING_SERVERS;
	private static final String NICKNAMES = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_NICKNAME_FOLDER;
	private static final String MQT = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_MQT;
	private static final String TEMPORARY_TABLE = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_TEMPTABLE;
	private static final String GLOBAL_VARIABLE = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_GLOBAL_VARIABLE;
	private static final String DEPENDENCY = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_DEPENDENCY;
	private static final String CONSTRAINT =
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_CONSTRAINT;

	private static final String INDEX = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_INDEX;
	private static final String XMLSCHEMAS =
	        ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_XML_SCHEMAS;
	private static final String COLUMN = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_COLUMN;
	private static final String FEDERATED_STORED_PROCEDURES =
		ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_FEDERATED_STORED_PROCEDURES;
	private static final String FEDERATED_DATABASE_OBJECTS =
		ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_FEDERATED_DATABASE_OBJECTS;
	private static final String USER_MAPPINGS =
		ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_USER_MAPPINGS;
	private static final String WRAPPERS =
		ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_WRAPPERS;
        private static final String TRIGGERS = 
			ResourceLoader.DATATOOLS_DB2_LUW_EXPLORER_TRIGGER;
	
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	protected static final IVirtualNodeServiceFactory virtualNodeFactory = IServiceManager.INSTANCE
			.getVirtualNodeServiceFactory();
	
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	protected ServerExplorerContentProviderNav contentProvider;

	protected AbstractOnDemandContentProvider(
			ServerExplorerContentProviderNav contentProvider) {
		this.contentProvider = contentProvider;
	}

	/**
	 * The parent argument is not used; an empty collection always yields the shared
	 * EMPTY_ELEMENT_ARRAY instead of a new array.
	 */
	private Object[] getArrays(Object parent, Collection collection) {
		if (collection.isEmpty())
			return EMPTY_ELEMENT_ARRAY;
		else
			return collection.toArray(new Object[collection.size()]);
	}

	private Object[] displayDatabaseChildren(Object parent){
		return new Object[]{virtualNodeFactory.makeFederatedDatabaseObjectsFolderNode(FEDERATED_DATABASE_OBJECTS , FEDERATED_DATABASE_OBJECTS, parent)};
	};
	
   /**
    * Keeps only the children whose containment group ID equals groupID, in their original order;
    * every element of children must be an EObject or the cast fails.
    */
   private Collection getChildren(String groupID, List children) {
      List list = new ArrayList(children.size());      
      for (Iterator iterator = children.iterator(); iterator.hasNext();) {
         EObject child = (EObject) iterator.next();
         String gid = containmentService.getGroupId(child);
         // Calling equals on groupID means a null group ID on the folder node throws, while a null
         // child group ID is simply skipped.
         if (groupID.equals(gid)) {
             list.add(child);
         }
      }
      return list;
   }

	private Object[] displayMQTFolderNodeChildren(Object parent){
		// The folder node's parent must be a DB2Schema; the MQT, temporary table and global
		// variable folders rely on the group ID filter to pick their own kind out of the same
		// schema lists.
		DB2Schema schema = (DB2Schema) ((IVirtualNode)parent).getParent();
      return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), schema.getTables()));
	}
   
	private Object[] displayLUWTemporaryTableFolderNodeChildren(Object parent) {
		DB2Schema schema = (DB2Schema) ((IVirtualNode)parent).getParent();
      return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), schema.getTables()));
	}
	
	private Object[] displayGlobalVariableFolderNodeChildren(Object parent) {
		DB2Schema schema = (DB2Schema) ((IVirtualNode)parent).getParent();
      return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), schema.getGlobalVariables()));
	}
	
	private Object[] displayXMLSchemasFolderNodeChildren(Object parent){
		DB2Schema schema = (DB2Schema) ((IVirtualNode)parent).getParent();
      return getArrays(parent, containmentService.getContainedDisplayableElements(schema, ((IVirtualNode) parent).getGroupID()));
	}
	
	private Object[] displayXMLSchemaNodeChildren(Object parent){
		DB2XMLSchema xmlSchema = (DB2XMLSchema) parent;
      return getArrays(parent, containmentService.getContainedDisplayableElements(xmlSchema, "core.db2.DB2XMLSchema")); //$NON-NLS-1$
	}
        
	private Object[] displayWrapperFolderNodeChildren(Object parent) {
		// The wrapper folder sits two levels below the database (database, Federated Database
		// Objects folder, Wrappers folder), so two getParent calls are needed.
		LUWDatabase database  = (LUWDatabase) ((IVirtualNode)((IVirtualNode)parent).getParent()).getParent();
      return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), database.getWrappers()));
	}
	
	/**
	 * This method gets the federated stored procedures for a remote server
	 * and displays them in the sub-tree hierarchy
	 * @param parent The IVirtualNode
	 * @return Object[] the federated stored procedures
	 */
	protected Object[] displayFederatedStoredProceduresNodeChildren(Object parent){
		LUWGenericServer server = (LUWGenericServer)((IVirtualNode)parent).getParent();
		// Copies the schema list before iterating, so the loop does not walk the live model list
		// directly.
		List hierarchy = Arrays.asList(server.getLUWDatabase().getSchemas().toArray());
		List p_list = new ArrayList();
		//iterate through each schema in the hierarchy array to get the procedures
		for (Object schema : hierarchy){
			//iterate through each procedure and add to list
			for (Object proc : ((DB2Schema)schema).getProcedures()){
			   // A federated procedure belongs to this server only when its remote server name
			   // equals the server's name; a procedure with a null remote server throws here.
			   if ((proc instanceof FederatedProcedure) && (((FederatedProcedure)proc).getRemoteServer().equals(server.getName())))
			       p_list.add((FederatedProcedure)proc);
			}
		}
		String sGroupID = ((IVirtualNode) parent).getGroupID();
      Collection fspChildren = getChildren(sGroupID, p_list);
		return getArrays(parent, fspChildren);
	}
	
	/*
	 * The Schema Node has the following default children:
	 * 	MQT
	 * 	Temporary Table
	 * and, where supported, Global Variables and XML Schemas
	 */
	private Object[] displaySchemaChildren ( Object parent ){
		// The database definition decides whether the Global Variables folder is offered for this
		// schema.
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(((DB2Schema)parent).getDatabase());
		// The initial capacity of 3 is only a size hint; the list can hold up to four folders.
		List list = new ArrayList(3);
		
		// MQT Folder
		list.add ( virtualNodeFactory.makeMQTFolderNode (MQT, MQT, parent ));
		
		// LUW Temporary Table Folder
		list.add ( virtualNodeFactory.makeLUWTemporaryTableFolderNode (TEMPORARY_TABLE, TEMPORARY_TABLE, parent ));
		
		if(ModelHelper.isSupportGlobalVariable(databaseDefinition)){
			// LUW Global Variable Folder
			list.add ( virtualNodeFactory.makeGlobalVariableFolderNode (GLOBAL_VARIABLE, GLOBAL_VARIABLE, parent ));
		}
	
    // XMLSchemas Folder
        String dbVer = ((DB2Schema)parent).getDatabase().getVersion();
        DB2Version dbVersion = new DB2Version(dbVer);
        ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(((DB2Schema)parent).getDatabase());
        // XML Schemas are shown only for schemas whose names do not start with SYS (checked
        // case-insensitively), on version 9.1 or later, and when the connection reports LUW XML
        // support.
        if (! ((DB2Schema)parent).getName().toUpperCase().startsWith("SYS") && dbVersion.isAtLeast(9, 1) && Utility.isLUWXMLSupported(conInfo)){      //$NON-NLS-1$
            list.add ( virtualNodeFactory.makeXMLSchemasFolderNode(XMLSCHEMAS, XMLSCHEMAS, parent));
        }
				
		return getArrays(parent, list);
		
	}
	
	/**
	 * Returns null for anything that is not a Table, so callers must pass a Table.
	 */
	private DatabaseDefinition getDatabaseDefinition(Object element){
		DatabaseDefinition db = null;
		if (element instanceof Table){
			Table table = (Table)element;
			db = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition (table.getSchema().getDatabase());
		}
		return db;
	}
	
	private Object[] displayNicknameFolderNodeChildren(Object parent) {
		LUWGenericServer server = (LUWGenericServer) ((IVirtualNode) parent).getParent();
      return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), server.getNicknames()));
	}
	
	private Object[] displayRemoteServerFolderNodeChildren(Object parent){
		return ( new Object[] { virtualNodeFactory.makeRemoteExistingServerFolderNode (EXISTING_SERVER, EXISTING_SERVER, parent) } );
	}

	private Object[] displayRemoteExistingServerFolderNodeChildren(Object parent){
		// Two levels up from the existing-servers folder is the wrapper: Wrapper, Remote Servers
		// folder, Existing Servers folder.
		LUWGenericWrapper wrapper = (LUWGenericWrapper) ((IVirtualNode)((IVirtualNode)parent).getParent()).getParent(); 
		ArrayList<LUWGenericServer> servers = new ArrayList<LUWGenericServer>();
		LUWDatabase database = wrapper.getLUWDatabase();
		// Walks the database's server list and keeps only those this wrapper also holds, so the
		// result follows the database order.
		for (Object server : database.getServers()){
			if (wrapper.getServers().contains(server))
				servers.add((LUWGenericServer)server);
		}
		return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), servers));
	}
	
	/*
	 * The Nickname node has the following children:
	 * 	Columns
	 *  Indexes and Constraints, where supported
	 *  Dependency Node
	 */
	private Object[] displayNicknameChildren(Object parent) {
		List collection = new ArrayList(4);
		DatabaseDefinition db = getDatabaseDefinition(parent);
		// add Column Folder - see IVirtualNodeServiceFactory
		
		collection.add(IDataToolsUIServiceManager.INSTANCE.getVirtualNodeServiceFactory().makeColumnNode(COLUMN, COLUMN , parent));
		// db is null when the parent is not a Table, and this call would then throw.
		if (db.supportsNicknameIndex()){
			//add Index Folder
			collection.add(IDataToolsUIServiceManager.INSTANCE.getVirtualNodeServiceFactory().makeIndexNode(INDEX, INDEX, parent));
		}
		if (db.supportsNicknameConstraints()){
			//add Constraint Folder
			collection.add(IDataToolsUIServiceManager.INSTANCE.getVirtualNodeServiceFactory().makeConstraintNode(CONSTRAINT, CONSTRAINT, parent));
		}
		//add Dependent Node
		collection.add ( virtualNodeFactory.makeDependencyNode (DEPENDENCY, DEPENDENCY, parent));			
		return getArrays(parent, collection);
	}
	
	/*
	 * The Temporary Table node has the following children:
	 * 	Columns
	 *  Indexes and Triggers, where supported
	 *  Dependency Node
	 */
	private Object[] displayTemporaryTableChildren ( Object parent ){
		List collection = new ArrayList(4);
		DatabaseDefinition db = getDatabaseDefinition(parent);
		// add Column Folder - see IVirtualNodeServiceFactory
		
		collection.add ( virtualNodeFactory.makeTemporaryTableColumnNode (COLUMN, COLUMN , parent));
		// The trigger folder depends on what the database definition supports; Columns, Indexes
		// (the served definition has no general index flag: DB2 LUW temporary tables take indexes)
		// and Dependency are always present.
		//add Index Folder
		collection.add ( virtualNodeFactory.makeTemporaryTableIndexNode (INDEX, INDEX, parent));
		if (db.supportsTriggers()){
			//add Trigger Folder
			collection.add ( virtualNodeFactory.makeTemporaryTableTriggerNode(TRIGGERS, TRIGGERS, parent));
		}
		//add Dependent Node
		collection.add ( IDataToolsUIServiceManager.INSTANCE.getVirtualNodeServiceFactory().makeDependencyNode(DEPENDENCY, DEPENDENCY, parent));
		
		return getArrays(parent, collection);
	}
	
	/*
	 * The MQT node has the following default children:
	 *  Columns
	 *  Dependency Node
	 *  If primary keys are supported in the MQT:
	 *       Constraint (Primary Key) and Index (Backing Index of PK)
	 */
	private Object[] displayMQTChildren ( Object parent ){
		List collection = new ArrayList(3);
		// add Column Folder - see IVirtualNodeServiceFactory
		collection.add ( IDataToolsUIServiceManager.INSTANCE.getVirtualNodeServiceFactory().makeColumnNode (COLUMN, COLUMN , parent));
                
                
        // add Dependent Node
		collection.add (virtualNodeFactory.makeDependencyNode (DEPENDENCY, DEPENDENCY, parent));        
                // Primary Key Constraint
                if (parent instanceof LUWMaterializedQueryTable && DB2UIUtility.isPrimaryKeySupportinMQT((LUWMaterializedQueryTable)parent)){
        	collection.add ( virtualNodeFactory.makeMQTConstraintNode (CONSTRAINT, CONSTRAINT, parent));
		// Backing Index of the Primary Key
        	collection.add ( virtualNodeFactory.makeShadowTableIndexNode (INDEX, INDEX, parent));
		}
		
		return getArrays(parent, collection);
	}
	
	/*
	 * The Dependency node has the dependencies of the selected object as children
	 */
	private Object[] displayDependencyNodeChildren ( Object parent ){
		SQLObject object = (SQLObject) ((IDependencyNode) parent).getParent();
      // Nicknames also get all their own dependencies appended without the group filter, skipping
      // any item already listed.
      Collection list = getChildren(((IVirtualNode) parent).getGroupID(), object.getDependencies());
		if (object instanceof LUWGenericNickname) {
			for (Object dep : ((LUWGenericNickname)object).getDependencies()) {
				if (!list.contains(dep))
					list.add(dep);
			}
      }
		return getArrays(parent, list);
	}
	
	/**
	 * The MQTConstraint node has the Primary Key as child of it
	 */
	private Object[] displayMQTConstraintNodeChildren ( Object parent ){
		SQLObject object = (SQLObject) ((IMQTConstraintNode) parent).getParent();
		Collection list = new ArrayList(2);
		if (object instanceof LUWMaterializedQueryTable) {
			// A null primary key yields an empty child list.
			if (((LUWMaterializedQueryTable) object).getPrimaryKey() != null)
                list.add (((LUWMaterializedQueryTable)object).getPrimaryKey());
		}
		return getArrays(parent, list);		
	}
	
	/*
	 * The Wrapper node has the RemoteServer folder node as its child
	 */
	private Object[] displayWrapperNodeChildren ( Object parent ){
		return ( new Object[]{ virtualNodeFactory.makeRemoteServerFolderNode (REMOTE_SERVER, REMOTE_SERVER , parent) });
	}
	
	/*
	 * This displays the Nicknames, User Mappings and (from v9.1)
	 * Federated Stored Procedures folders of the Remote Server
	 */
	
	private Object[] displayRemoteServerNodeChildren ( Object parent ){
		List<Object> objList = new ArrayList();
		
		// Nicknames Node
		objList.add (virtualNodeFactory.makeNicknameFolderNode (NICKNAMES, NICKNAMES, parent));
		
		// User Mapping Node
		objList.add (virtualNodeFactory.makeUserMappingFolderNode(USER_MAPPINGS, USER_MAPPINGS, parent));
		
		// Federated Stored Procedures Node
		String dbVer = ((LUWGenericServer)parent).getLUWDatabase().getVersion();
		DB2Version dbVersion = new DB2Version(dbVer);
		// Federated Stored Procedures appear only for version 9.1 and later; the Nicknames and
		// User Mappings folders are always present.
		if (dbVersion.isAtLeast(9, 1)){
		   	objList.add (virtualNodeFactory.makeFederatedStoredProceduresNode(FEDERATED_STORED_PROCEDURES, FEDERATED_STORED_PROCEDURES, parent));
		} 
		// Unlike the other methods, this always returns a fresh array, because the list is never
		// empty.
		return objList.toArray();		
	}
	
	private Object[] displayUserMappingFolderNodeChildren(Object parent){
		LUWGenericServer server = (LUWGenericServer) ((IVirtualNode) parent).getParent();
      return getArrays(parent, getChildren(((IVirtualNode) parent).getGroupID(), server.getUserMappings()));		
	}
	
	private Object[] displayFederatedObjectsFolderNodeChildren(Object parent){
		return new Object[]{virtualNodeFactory.makeWrapperFolderNode(WRAPPERS, WRAPPERS, parent)};
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.layout.IOnDemandContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object element) {
		// case 1: Database
		if (element instanceof LUWDatabase && ((LUWDatabase)element).isFederated() && containmentService.getGroupId((EObject)element) == "core.sql.schema.Database")
        	return displayDatabaseChildren(element);
		// case 2: Schema
		Database database;
		// The assignment inside the condition takes the schema's database for the federated check;
		// the Database and Schema branches only apply to federated LUW databases.
		if (element instanceof Schema && (database = ((Schema)element).getDatabase()) instanceof LUWDatabase && ((LUWDatabase) database).isFederated() && containmentService.getGroupId((EObject)element) == "core.sql.schema.Schema") 
			return displaySchemaChildren(element);
		// case 2a: XMLSchema
		if (element instanceof DB2XMLSchema && containmentService.getGroupId((EObject)element) == "core.db2.DB2XMLSchema"  )
			return displayXMLSchemaNodeChildren(element);
		// case 3: Remote Server Folder Node
		if ( element instanceof IRemoteServerFolderNode )
			return displayRemoteServerFolderNodeChildren ( element );
		// case 3a: Remote Existing Server Folder Node
		if ( element instanceof IRemoteExistingServerFolderNode )
			return displayRemoteExistingServerFolderNodeChildren ( element ); 
		// case 4: Nickname Folder
		if ( element instanceof INicknameFolderNode)
			return displayNicknameFolderNodeChildren(element);
		// case 5: MQT Folder Node
		if ( element instanceof IMQTFolderNode )
			return displayMQTFolderNodeChildren ( element );
		// case 6: Temporary Table Folder Node
		if ( element instanceof ILUWTemporaryTableFolderNode )
			return displayLUWTemporaryTableFolderNodeChildren ( element );
		// case 6b: New Hierarchy - Global Variable Folder Node (in the Schema node)
		if ( element instanceof IGlobalVariableFolderNode )
			return displayGlobalVariableFolderNodeChildren(element);
		// case 6d: New Hierarchy - Nickname [OBJECT]
		if (element instanceof LUWNickname && containmentService.getGroupId((EObject)element) == "core.db2.luw.LUWNickname")
			return displayNicknameChildren(element);
		// case 7: MQT of an object
		if ( element instanceof DB2MaterializedQueryTable && containmentService.getGroupId((EObject)element) == "core.db2.DB2MaterializedQueryTable")
			return displayMQTChildren ( element );
		// case 8: Temporary Table of an object
		if ( element instanceof LUWTemporaryTable && containmentService.getGroupId((EObject)element) == "core.db2.TemporaryTable")
			return displayTemporaryTableChildren ( element );
		// Order matters: the model-object checks above also compare group IDs with == on string
		// literals, so they match only when the same interned string instance is returned.
		if ( element instanceof IDependencyNode )
			// case 10: Dependency Node of an object
			return displayDependencyNodeChildren ( element );
		if ( element instanceof IMQTConstraintNode )
			// case 11: MQTConstraint Node of an object
			return displayMQTConstraintNodeChildren (element);
		// case 6c: New Hierarchy - XMLSchemas folder in the Schema node
		if (element instanceof XMLSchemasFolderNode)
			return displayXMLSchemasFolderNodeChildren(element);
		if (element instanceof IFederatedStoredProceduresFolderNode)
			return displayFederatedStoredProceduresNodeChildren(element);
		// case 14: Wrappers folder under Federated Objects Node
		if (element instanceof IWrapperFolderNode)
			return displayWrapperFolderNodeChildren(element);
		// case 15: Remote Server for (Existing) Wrappers
		if (element instanceof LUWGenericWrapper)
			return displayWrapperNodeChildren(element);
		// case 16: LUWGenericServer under the RemoteServer Node
		if (element instanceof LUWGenericServer)
			return displayRemoteServerNodeChildren(element);
		if (element instanceof IUserMappingFolderNode)
			return displayUserMappingFolderNodeChildren(element);
		// case 17: Federated Database Objects folder node under the database
		if (element instanceof IFederatedDatabaseObjectsFolderNode)
			return displayFederatedObjectsFolderNodeChildren(element);
		// Any unrecognised element has no on-demand children.
		return EMPTY_ELEMENT_ARRAY;
	}

}
