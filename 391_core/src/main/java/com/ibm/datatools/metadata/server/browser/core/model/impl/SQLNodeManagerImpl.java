package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.serverdiscovery.models.DiscoveredServer;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.server.browser.core.ServerBrowserPlugin;
import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteDataSet;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.RemoteDataSet;
import com.ibm.db.models.db2.luw.RemoteServer;
import com.ibm.db.models.oracle.Synonym;

import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Tree;

public class SQLNodeManagerImpl extends NodeManagerImpl {

	// Store object representing the user's preferences for the server browser.
	IPreferenceStore preferencesStore = null;
	
	// Preference page constant field names.
	public static final String P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS = "prefChoiceAlwaysShowPeerRelationships"; //$NON-NLS-1$
	
	public static final String P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS = "prefBooleanHideSchemasStartWith"; //$NON-NLS-1$
	
	public static final String P_BOOLEAN_CHECKBOX_HIDE_TABLES = "prefBooleanHideTablesStartWith";	//$NON-NLS-1$
	
	public static final String P_STRING_HIDE_SCHEMAS_PATTERN_LIST = "prefStringHideSchemasStartWithList"; //$NON-NLS-1$
	
	public static final String P_STRING_HIDE_TABLES_PATTERN_LIST = "prefStringHideTablesStartWithList"; //$NON-NLS-1$
	
	public static final String P_PATTERN_LIST_DELIM = ","; //$NON-NLS-1$
	
	/**
	 * Create an instance of SQLNodeManagerImpl.
	 */
	protected SQLNodeManagerImpl() {
		super();
	}
	
	/**
	 * Create an instance of SQLNodeManagerImpl with the specified object as
	 * the origin of the tree.
	 * @param obj The EObject that will be the root of the tree.
	 */
	protected SQLNodeManagerImpl(EObject obj) {
		super();
		setOriginalObject(obj);
	}
	
	/**
	 * Get the static Ecore model associated with the manager.
	 * @return EClass
	 */
	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE.getNodeManager();
	}


	/**
	 * Initialize the browser tree starting from the input node.  The root
	 * node of the tree may different from the input node.
	 * @param obj The object to create a node for as the starting node for
	 * building the browser tree.
	 * @param d The Diagram being generated.  This may be a new or existing diagram.
	 * @return the root node of the tree.
	 */
	public Node initialize(EObject obj,
			Diagram d) {

		ServerBrowserPlugin.getDefault().trace("Entering");						    //$NON-NLS-1$

		// Set top level object for tree being generated.
		if (diagram == null) {
			diagram = d;
		}
		
		if (diagram.getManager() == null) {
			diagram.setManager(this);
		}

		Node node = getNode(obj, diagram);
		Node root = buildTree(node, diagram);
		
		ServerBrowserPlugin.getDefault().trace("Exiting");						    //$NON-NLS-1$

		return root;
	}

	/**
	 * Retrieve the node corresponding to the input object.
	 * @param obj The object whose node should be retrieved.
	 * @param diagram The Diagram being generated.  This may be a new or existing diagram.
	 * @return The existing or new node that corresponds to the input object.
	 */
	public Node getNode(EObject obj,
			Diagram diagram) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");						    //$NON-NLS-1$

		// If the node already exists, return the node.
		if (diagram.getOriginalToNode().containsKey(obj)) {
			ServerBrowserPlugin.getDefault().trace("Exiting: Node was previously created."); //$NON-NLS-1$
			return (Node)diagram.getOriginalToNode().get(obj);
		}
		
		Node node = super.getNode(obj, diagram);
		SQLObject sqlObj = (SQLObject)obj; 
		
		// Set the icon type based on the input object type.
		if (node != null) {
			setNodeAttributes(node, sqlObj);
		}
		
		diagram.getNodes().add(node);

		ServerBrowserPlugin.getDefault().trace("Exiting");						    //$NON-NLS-1$
				
		return node;
	}
	
	/**
	 * Build the tree by creating the appropriate parent and peer relationships
	 * between nodes in the tree.
	 * @param node The starting node for building the tree.
	 * @param diagram The diagram being generated.
	 * @return The root node for the browser tree.
	 */
	private Node buildTree(Node node,
			Diagram diagram) {

		ServerBrowserPlugin.getDefault().trace("Entering");						    //$NON-NLS-1$
	
		SQLObject sqlObj = (SQLObject)node.getEObject(); 
		ServerBrowserPlugin.getDefault().trace("Build tree starting with node " +   //$NON-NLS-1$
				node.getLabel());
		
		// Add to descendents lists so that if it is in an existing diagram, the diagram
		// can be refreshed.
		diagram.getDecendents().add(sqlObj);
		
		if (sqlObj instanceof ECatRemoteDatabase) {
			ServerBrowserPlugin.getDefault().trace("Starting node is a ECatRemoteDatabase."); //$NON-NLS-1$
			LUWServer luwServer = ((ECatRemoteDatabase)sqlObj).getLUWServer();
			LUWDatabase luwDB = luwServer.getLUWDatabase();
			Node luwDBNode = getNode(luwDB, diagram);
			createParentChildLink(luwDBNode, node);
			root = luwDBNode;
			diagram.getDecendents().add(luwDB);
		}
		else if (sqlObj instanceof LUWServer) {
			ServerBrowserPlugin.getDefault().trace("Starting node is a LUWServer."); //$NON-NLS-1$
			LUWServer luwServer = (LUWServer)sqlObj;
			RemoteServer remoteServer = luwServer.getRemoteServer();
			if (remoteServer instanceof RelationalRemoteServer) {
				// A remote database that is not an ECat remote database is skipped by the check below.
				Database remoteDB = ((RelationalRemoteServer)remoteServer).getDatabase();
				if (remoteDB instanceof ECatRemoteDatabase) {
					// Remove the mapping that was already created for the LUWServer.
					diagram.getOriginalToNode().remove(node.getEObject());
					
					// Let the node represent the remote database instead.
					node.setEObject(remoteDB);
					if (remoteDB.getName()!=null) {
						node.setLabel(remoteDB.getName());
					}
					else {
						node.setLabel(""); //$NON-NLS-1$
					}
					diagram.getOriginalToNode().put(remoteDB, node);
					LUWDatabase luwDB = ((LUWServer)sqlObj).getLUWDatabase();
					Node luwDBNode = getNode(luwDB, diagram);
					createParentChildLink(luwDBNode, node);
					root = luwDBNode;
					
					diagram.getDecendents().add(luwDB);
				}
			}
		}
		else if (sqlObj instanceof Database) {
			ServerBrowserPlugin.getDefault().trace("Starting node is a Database."); //$NON-NLS-1$
			getChildren(node);
			root = node;
		}
		else if (sqlObj instanceof Schema) {
			ServerBrowserPlugin.getDefault().trace("Starting node is a Schema."); //$NON-NLS-1$
			Database db = ((Schema)sqlObj).getDatabase();
			Node dbNode = getNode(db, diagram);
			diagram.getDecendents().add(db);

			if (db instanceof ECatRemoteDatabase) {
				// Get the LUWDatabase for the ECatRemoteDatabase.
				LUWServer luwServer = ((ECatRemoteDatabase)db).getLUWServer();
				LUWDatabase luwDB = luwServer.getLUWDatabase();
				Node luwDBNode = getNode(luwDB, diagram);
				createParentChildLink(luwDBNode, dbNode);
				root = luwDBNode;
				diagram.getDecendents().add(luwDB);
			}
			else {
				root = dbNode;
			}
			
			// A filtered schema still leaves its database node in the tree, marked as having
			// hidden children, but the schema node itself is dropped from the mapping and node
			// lists so it is never drawn.
			if (!filterSchema((Schema)sqlObj)) {
				createParentChildLink(dbNode, node);
			}
			else {
				// Remove any entries in the mapping of EObjects to nodes.
				diagram.getOriginalToNode().remove(sqlObj);
				
				// Remove from the node list.
				diagram.getNodesAtPostion00().remove(node);
				diagram.getNodes().remove(node);
			}
		}
		else if (sqlObj instanceof Table) {
			ServerBrowserPlugin.getDefault().trace("Starting node is a Table."); //$NON-NLS-1$
			Schema schema = ((Table)sqlObj).getSchema();
			Database db = ModelHelper.getDatabase(schema);
			Node dbNode = getNode(db, diagram);
			diagram.getDecendents().add(schema);
			diagram.getDecendents().add(db);

			if (db instanceof ECatRemoteDatabase) {
				// Get the LUWDatabase for the ECatRemoteDatabase.
				LUWServer luwServer = ((ECatRemoteDatabase)db).getLUWServer();
				LUWDatabase luwDB = luwServer.getLUWDatabase();
				Node luwDBNode = getNode(luwDB, diagram);
				createParentChildLink(luwDBNode, dbNode);
				root = luwDBNode;
				diagram.getDecendents().add(luwDB);
			}
			else {
				root = dbNode;
			}
			
			if (!filterSchema(schema)) {
				Node schemaNode = getNode(schema, diagram);
				createParentChildLink(dbNode, schemaNode);
				if (!filterTable((Table)sqlObj)) {
					createParentChildLink(schemaNode, node);
					getPeers(node);
				}
				else {
					// Remove any entries in the mapping of EObjects to nodes.
					diagram.getOriginalToNode().remove(sqlObj);
					
					// Remove from the node list.
					diagram.getNodesAtPostion00().remove(node);
					diagram.getNodes().remove(node);
				}
			}
			else {
				// Remove any entries in the mapping of EObjects to nodes.
				diagram.getOriginalToNode().remove(sqlObj);
				
				// Remove from the node list.
				diagram.getNodesAtPostion00().remove(node);
				diagram.getNodes().remove(node);
			}
		}
		
		// Only expand the root when something actually hangs under it; an empty root stays
		// collapsed.
		EList listCurrDispChildNodes = root.getCurrentDisplayChildNodes();
		if (listCurrDispChildNodes.size() > 0) {
			root.setCollapsed(false);
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");						    //$NON-NLS-1$

		return root;
	}
	
	/**
	 * Creates the appropriate parent/child relationship between two
	 * nodes if the relationship does not already exist.
	 * @param parentNode The parent node.
	 * @param childNode The child node.
	 */
	private void createParentChildLink(Node parentNode,
			Node childNode) {

		ServerBrowserPlugin.getDefault().trace("Entering");						    //$NON-NLS-1$
		
		boolean duplicate = false;
		EList listLinks = parentNode.getChildLinks();
		Iterator iterListLinks = listLinks.iterator();
		
		while (iterListLinks.hasNext()) {
			HierarchyLink hl = (HierarchyLink)iterListLinks.next();
			
			// Check if already exists.
			if (hl.getChildNode()==childNode && hl.getParentNode()==parentNode) {
				duplicate = true;
				break;
			}
		}
		
		if (!duplicate) {
			HierarchyLink link = ModelFactory.eINSTANCE.createHierarchyLink();
			link.setEObject(parentNode.getEObject());
			link.setParentNode(parentNode);
			link.setChildNode(childNode);
			parentNode.setCollapsed(false);
		}
		else {
			ServerBrowserPlugin.getDefault().trace("Exiting: Duplicate do not create link."); //$NON-NLS-1$
			return;
		}

		ServerBrowserPlugin.getDefault().trace("Exiting");						    //$NON-NLS-1$

	}
	
	/**
	 * Creates a peer to peer link between two nodes if the link does
	 * not currently exist.
	 * @param sourceNode The source for the peer to peer link.
	 * @param targetNode The target for the peer to peer link.
	 */
	private void createPeerToPeerLink(Node sourceNode,
			Node targetNode) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("source node: " +                        //$NON-NLS-1$
				sourceNode.getLabel());
		ServerBrowserPlugin.getDefault().trace("target node: " +                        //$NON-NLS-1$
				targetNode.getLabel());

		boolean duplicate = false;

		// Check if link already exists between the two nodes.
		EList listLinks = sourceNode.getRelationshipTargetLinks();
		Iterator iterListLinks = listLinks.iterator();
		while (iterListLinks.hasNext()) {
			RelationshipLink link = (RelationshipLink)iterListLinks.next();
			if (link.getRelationshipSourceNode()==sourceNode && link.getRelationshipTargetNode()==targetNode) {
				duplicate = true;
				break;
			}
	
			if (link.getRelationshipSourceNode()==sourceNode && link.getRelationshipTargetNode()==targetNode) {
				duplicate = true;
				break;
			}
		}
		
		if (!duplicate) {
			// The dependency carries the target object so the link has a model object, even though
			// it is created only for display.
			RelationshipLink link = ModelFactory.eINSTANCE.createRelationshipLink();
			org.eclipse.datatools.modelbase.sql.schema.Dependency dep = SQLSchemaFactory.eINSTANCE.createDependency();
			dep.setTargetEnd(targetNode.getEObject());
			link.setEObject(dep);
			setRelationshipEndTypes(sourceNode.getEObject(), targetNode.getEObject(), link);
			
			link.setRelationshipSourceNode(sourceNode);
			link.setRelationshipTargetNode(targetNode);

			ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
		}
	}
	
	/**
	 * Sets the attributes for a node with the specified EObject.
	 * @param node The node whose attributes are being set.
	 * @param sqlObj The SQLObject associated with the input node.
	 */
	private void setNodeAttributes(Node node,
			SQLObject sqlObj) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("Setting attributes for node " +       	//$NON-NLS-1$
				sqlObj.getLabel());

		if (node.getLabel()==null) {
			// Set the node label.
			node.setLabel(sqlObj.getName());
		}
		
		// Icon codes pair as base and base+20, with the higher value used when some children are
		// hidden by preference filters.
		if (sqlObj instanceof LUWServer || sqlObj instanceof ECatRemoteDatabase) {
			if (node.areChildrenFiltered()) {
				node.setIconType(23);
			} 
			else { 
				node.setIconType(3);
			}
		}
		else if (sqlObj instanceof LUWDatabase) {
			// Federated or non-federated database.
			if (((LUWDatabase)sqlObj).isFederated()) {
				if (node.areChildrenFiltered()) {
					node.setIconType(21);
				} 
				else { 
					node.setIconType(1);
				}					
			}
			else {
				if (node.areChildrenFiltered()) {
					node.setIconType(22);
				} 
				else { 
					node.setIconType(2);
				}					
			}
		}
		else if (sqlObj instanceof Database) {
			if (node.areChildrenFiltered()) {
				node.setIconType(24);
			} 
			else { 
				node.setIconType(4);
			}
		}
		else if (sqlObj instanceof ECatRemoteSchema) {
			if (node.areChildrenFiltered()) {
				node.setIconType(26);
			} 
			else { 
				node.setIconType(6);
			}					
		}
		else if (sqlObj instanceof Schema) {
			if (node.areChildrenFiltered()) {
				node.setIconType(25);
			} 
			else { 
				node.setIconType(5);
			}					
		}
		else if (sqlObj instanceof LUWNickname) {
			node.setIconType(10);
		}
		else if (sqlObj instanceof ViewTable) {
			node.setIconType(9);
		}
		else if (sqlObj instanceof DB2Alias) {
			node.setIconType(11);
		}
		else if (sqlObj instanceof Synonym) {
			node.setIconType(13);
		}
		else if (sqlObj instanceof DB2MaterializedQueryTable) {
			node.setIconType(12);
		}
		else if (sqlObj instanceof ECatRemoteTable) {
			node.setIconType(8);
		}
		else if (sqlObj instanceof Table) {
			node.setIconType(7);
		}
		else {
			node.setIconType(15);
		}
		
		ServerBrowserPlugin.getDefault().trace("Icon type set to " +                    //$NON-NLS-1$
				node.getIconType());
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
	
	/**
	 * Gets the children of the parent node.
	 * @param parentNode The parent node for which to get children.
	 * @return the children of the parent node.
	 */
	@SuppressWarnings("unchecked")
	public EList getChildren(Node parentNode) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("Get children for parent node " +         //$NON-NLS-1$
				parentNode.getLabel());


		// Children are fetched from the model only once; after the first retrieval the existing
		// child links are reused. An empty child list leaves the flag unset, so an empty parent is
		// queried again on every call.
		if (!parentNode.getChildLinks().isEmpty() && parentNode.isAllChildrenRetrieved()) {
			parentNode.setCollapsed(false);
			EList kidList = super.getChildren(parentNode);
			// Only the root node's children are ordered by type; deeper levels keep link order.
			if (parentNode==parentNode.getDiagram().getManager().getRootNode()) {
				ServerBrowserPlugin.getDefault().trace("Exiting: Returning sorted children."); //$NON-NLS-1$
				return getSortedNodeList(kidList);
			}
			else {
				ServerBrowserPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
				return kidList;
			}
		}
		
		EList childrenList = null;
		SQLObject sqlObj = (SQLObject)parentNode.getEObject();
		if (sqlObj instanceof ECatRemoteDatabase) {
			childrenList = ((ECatRemoteDatabase)sqlObj).getSchemas();
			childrenList = filterSchemas(childrenList);
		} 
		else if (sqlObj instanceof LUWDatabase) {
			// A federated database with servers lists its own filtered schemas first, then each
			// resolved remote database. Discovered servers and servers whose remote side is not a
			// relational ECat database are skipped.
			if (((LUWDatabase)sqlObj).isFederated() && !((LUWDatabase)sqlObj).getServers().isEmpty()) {
				// Check server list for Remote databases and if they exist, add them to the children.
				childrenList = new BasicEList();
				// Iterate and add LUW db schemas
				childrenList.addAll(((LUWDatabase)sqlObj).getSchemas());
				// Filter the schemas
				childrenList = filterSchemas(childrenList);
				EList serverList = ((LUWDatabase)sqlObj).getServers();
				Iterator iterServerList = serverList.iterator();
				while (iterServerList.hasNext()) {
					LUWServer luwServer = (LUWServer)iterServerList.next();
					if (!(luwServer instanceof DiscoveredServer)) {
						RemoteServer remoteServer = luwServer.getRemoteServer();
						if (remoteServer instanceof RelationalRemoteServer) {
							Database rdb = ((RelationalRemoteServer)remoteServer).getDatabase();
							// Add the remote database if it is resolved.
							if (rdb!=null && rdb instanceof ECatRemoteDatabase) {
								childrenList.add(rdb);
							}
						}
					}
				}
			}
			else {
				childrenList = ((Database)sqlObj).getSchemas();
				childrenList = filterSchemas(childrenList);
			}
		}
		else if (sqlObj instanceof Database) {
			childrenList = ((Database)sqlObj).getSchemas();
			childrenList = filterSchemas(childrenList);
		}
		else if (sqlObj instanceof Schema) {
			childrenList = ((Schema)sqlObj).getTables();
			childrenList = filterTables(childrenList);
		}

		if (childrenList!=null) {
			if (!childrenList.isEmpty()) {
				parentNode.setAllChildrenRetrieved(true);
			}
			
			Iterator itrChildrenList = childrenList.iterator();
			while (itrChildrenList.hasNext()) {
				SQLObject sqlObjChild = (SQLObject)itrChildrenList.next();
				Node childNode = getNode(sqlObjChild, parentNode.getDiagram());
				createParentChildLink(parentNode, childNode);
			}
		
			// Retrieve and draw peer relationships for children.
			EList peerList = new BasicEList();
			peerList.addAll(childrenList);
			Iterator itrPeerList = peerList.iterator();
			while (itrPeerList.hasNext()) {
				SQLObject sqlObjChild = (SQLObject)itrPeerList.next();
				Node childNode = getNode(sqlObjChild, parentNode.getDiagram());
				if (sqlObj instanceof Schema) {
					childNode.getPeerNodes();
				}
			}
		}
		
		parentNode.setCollapsed(false);
		EList kidList = super.getChildren(parentNode);
		if (parentNode==parentNode.getDiagram().getManager().getRootNode()) {
			ServerBrowserPlugin.getDefault().trace("Exiting: Returning sorted children."); //$NON-NLS-1$
			return getSortedNodeList(kidList);
		}
		else {
			ServerBrowserPlugin.getDefault().trace("Exiting"); //$NON-NLS-1$
			return kidList;
		}
	}
	
	/**
	 * Filters the input list of schemas based on preferences that define
	 * which schema names the browser should hide.  The default behavior of
	 * the browser is to hide the UDB SYS schema.
	 * @param schemaList The list of schemas to filter.
	 * @return the list of schemas not filtered.
	 */
	@SuppressWarnings("unchecked")
	private EList filterSchemas(EList schemaList) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		
		if (schemaList.isEmpty()) {
			ServerBrowserPlugin.getDefault().trace("Exiting: No schemas to filter.");   //$NON-NLS-1$
			return schemaList;
		}
		
		// Filtering is by name prefix, comma separated. With the default "SYS", schemas such as
		// SYSIBM and SYSCAT are hidden, and so is any user schema starting with those letters. An
		// empty or null pattern list hides nothing.
		if (preferencesStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS)) {
			String filterList = preferencesStore.getString(
					P_STRING_HIDE_SCHEMAS_PATTERN_LIST);

			if (filterList==null) {
				ServerBrowserPlugin.getDefault().trace("Exiting: No schema prefereces have been set."); //$NON-NLS-1$
				return schemaList;
			}
			if (filterList.length()==0) {
				ServerBrowserPlugin.getDefault().trace("Exiting: No schema prefereces have been set."); //$NON-NLS-1$
				return schemaList;
			}
			
			// Copy the list; filtered schemas are removed from the copy.
			BasicEList newList = new BasicEList();
			newList.addAll(schemaList);

			// Search the schema list for schemas to filter based on the names in
			// the filter list.
			Iterator iter = schemaList.iterator();
			while (iter.hasNext()) {
				Schema s = (Schema)iter.next();
				StringTokenizer tokenizer = new StringTokenizer(filterList,
						P_PATTERN_LIST_DELIM);
				while (tokenizer.hasMoreTokens()) {
					String schemaFilter = tokenizer.nextToken();		
					if (s.getName().startsWith(schemaFilter)) {
						// Specify that the parent node that is already built should
						// maintain a link to the children that are being filtered and
						// whose nodes will not be created.
						Database db = s.getDatabase();
						// Marking the database node changes its icon to the filtered variant, so
						// the user can see that some children are hidden.
						Node dbNode =  (Node)getDiagram().getOriginalToNode().get(db);
						if (dbNode!=null) {
							if (!dbNode.areChildrenFiltered()) {
								dbNode.setChildrenFiltered(true);
								setNodeAttributes(dbNode, db);
							}
						}
						// Don't add this schema to the new list so that children
						// of this schema will not be added to the tree.
						newList.remove(s);
						break;
					}
				}
			}			

			ServerBrowserPlugin.getDefault().trace("Exiting: Schema list has been filterd."); //$NON-NLS-1$
			return newList;
		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return schemaList;
	}
	
	/**
	 * Filters the input list of tables based on preferences that define
	 * which table names the browser should hide.
	 * @param tableList The list of tables to filter.
	 * @return the list of tables not filtered.
	 */
	@SuppressWarnings("unchecked")
	private EList filterTables(EList tableList) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		
		if (tableList.isEmpty()) {
			ServerBrowserPlugin.getDefault().trace("Exiting: No tables to filter.");    //$NON-NLS-1$
			return tableList;
		}
		
		if (preferencesStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES)) {
			String filterList = preferencesStore.getString(
					P_STRING_HIDE_TABLES_PATTERN_LIST);

			if (filterList==null) {
				ServerBrowserPlugin.getDefault().trace("Exiting: No table filter preference set."); //$NON-NLS-1$
				return tableList;
			}
			if (filterList.length()==0) {
				ServerBrowserPlugin.getDefault().trace("Exiting: No table filter preference set."); //$NON-NLS-1$
				return tableList;
			}
			
			// Copy the list; filtered tables are removed from the copy.
			BasicEList newList = new BasicEList();
			newList.addAll(tableList);

			// Search the table list for tables to filter based on the names in
			// the filter list.
			Iterator iter = tableList.iterator();
			while (iter.hasNext()) {
				Table t = (Table)iter.next();
				StringTokenizer tokenizer = new StringTokenizer(filterList,
						P_PATTERN_LIST_DELIM);
				while (tokenizer.hasMoreTokens()) {
					String tableFilter = tokenizer.nextToken();		
					if (t.getName().startsWith(tableFilter)) {
						// Mark the schema node, if it exists, as having
						// filtered children.
						Schema schema = t.getSchema();
						Node schemaNode =  (Node)getDiagram().getOriginalToNode().get(schema);
						if (schemaNode!=null) {
							if (!schemaNode.areChildrenFiltered()) {
								schemaNode.setChildrenFiltered(true);
								setNodeAttributes(schemaNode, schema);
							}
						}

						// Don't add this table to the new list so that the table
						// will not be shown in the browser.
						newList.remove(t);
						break;
					}
				}
			}			

			ServerBrowserPlugin.getDefault().trace("Exiting: Table list has been filtered."); //$NON-NLS-1$
			return newList;
		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return tableList;
	}
	
	/**
	 * Determines if the input schema should be filtered based on the
	 * user preferences.
	 * @param schema The schema to evaluate for filtering.
	 * @return true if the schema should be filtered; false otherwise.
	 */
	private boolean filterPeerSchema(Schema schema) {
		Database d = ModelHelper.getDatabase(schema);
		// A peer whose schema is not among its database's schemas is treated as filtered, so peers
		// outside the shown model never get nodes.
		EList schemaList = d.getSchemas();
		if (!schemaList.contains(schema)) {
			// Do not show peers that are not already shown in the tree.
			return true;
		}
		else {
			return filterSchema(schema);
		}
	}
	
	/**
	 * Determines if the input schema should be filtered based on the
	 * user preferences.
	 * @param schema The schema to evaluate for filtering.
	 * @return true if the schema should be filtered; false otherwise.
	 */
	private boolean filterSchema(Schema schema) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("Filter schema " +                       //$NON-NLS-1$
				schema.getLabel());

		if (preferencesStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS)) {
			String filterList = preferencesStore.getString(
					P_STRING_HIDE_SCHEMAS_PATTERN_LIST);

			if (filterList==null) {
				ServerBrowserPlugin.getDefault().trace("Exiting");				        //$NON-NLS-1$
				return false;
			}
			if (filterList.length()==0) {
				ServerBrowserPlugin.getDefault().trace("Exiting");				        //$NON-NLS-1$
				return false;
			}

			// Search the schema list for schemas to filter based on the names in
			// the filter list.
			StringTokenizer tokenizer = new StringTokenizer(filterList,
					P_PATTERN_LIST_DELIM);
			while (tokenizer.hasMoreTokens()) {
				String schemaFilter = tokenizer.nextToken();		
				if (schema.getName().startsWith(schemaFilter)) {
					// Specify that the parent node that is already built should
					// maintain a link to the children that are being filtered and
					// whose nodes will not be created.
					Database db = ModelHelper.getDatabase(schema);
					Node dbNode =  (Node)getDiagram().getOriginalToNode().get(db);
					
					// If the database node already exists, set the 
					// filtered indicator.
					if (dbNode!=null) {
						if (!dbNode.areChildrenFiltered()) {
							dbNode.setChildrenFiltered(true);
							setNodeAttributes(dbNode, db);
						}
					}
					else if (db instanceof ECatRemoteDatabase) {
						// Add the database to the tree along with the hierarchical
						// parent for the database.
						dbNode = getNode(db, getDiagram());
						dbNode.setChildrenFiltered(true);
						setNodeAttributes(dbNode, db);
						addRemoteDBToTree((ECatRemoteDatabase)db, dbNode);
					}
					ServerBrowserPlugin.getDefault().trace("Exiting");		    //$NON-NLS-1$
					return true;
				}
			}			
		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return false;
	}
	
	/**
	 * Determines if the input table should be filtered based on the
	 * user preferences.
	 * @param table The table to evaluate for filtering.
	 * @return true if the table should be filtered; false otherwise.
	 */
	private boolean filterPeerTable(Table table) {
		Schema s = table.getSchema();
		EList tableList = s.getTables();
		if (!tableList.contains(table)) {
			// Do not show peers that are not already shown in the tree.
			return true;
		}
		else {
			return filterTable(table);
		}
	}
	
	/**
	 * Determines if the input table should be filtered based on the
	 * user preferences.
	 * @param table The table to evaluate for filtering.
	 * @return true if the table should be filtered; false otherwise.
	 */
	private boolean filterTable(Table table) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("Filter table " +                        //$NON-NLS-1$
				table.getLabel());

		if (preferencesStore.getBoolean(P_BOOLEAN_CHECKBOX_HIDE_TABLES)) {
			String filterList = preferencesStore.getString(
					P_STRING_HIDE_TABLES_PATTERN_LIST);

			if (filterList==null) {
				ServerBrowserPlugin.getDefault().trace("Exiting");				        //$NON-NLS-1$
				return false;
			}
			if (filterList.length()==0) {
				ServerBrowserPlugin.getDefault().trace("Exiting");				        //$NON-NLS-1$
				return false;
			}

			// Search the table list for tables to filter based on the names in
			// the filter list.
			StringTokenizer tokenizer = new StringTokenizer(filterList,
					P_PATTERN_LIST_DELIM);
			while (tokenizer.hasMoreTokens()) {
				String tableFilter = tokenizer.nextToken();		
				if (table.getName().startsWith(tableFilter)) {
					// Specify that the parent node that is already built should
					// maintain a link to the children that are being filtered and
					// whose nodes will not be created.
					Schema s = table.getSchema();
					Node sNode =  (Node)getDiagram().getOriginalToNode().get(s);
					if (sNode!=null) {
						if (!sNode.areChildrenFiltered()) {
							sNode.setChildrenFiltered(true);
							setNodeAttributes(sNode, s);
						}
					}
					ServerBrowserPlugin.getDefault().trace("Exiting");		    //$NON-NLS-1$
					return true;
				}
			}			
		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return false;
	}
	
	/**
	 * Gets the peers of the input node.
	 * @param node The node for which to get peers.
	 * @return the peers of the node.
	 */
	public EList getPeers(Node node) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("Get peers for node " +                  //$NON-NLS-1$
				node.getLabel());

		SQLObject sqlObj = (SQLObject)node.getEObject();
		
		// Get peers if not yet retrieved.
		try {
			// Peers are computed once per node; the flag is set even after an exception so a
			// failing lookup is not retried on every call.
			if (!node.isAllPeersRetrieved()) {
				if (sqlObj instanceof LUWNickname) {
					RemoteDataSet rds = ((LUWNickname)sqlObj).getRemoteDataSet();
					if (rds instanceof RelationalRemoteDataSet) {
						RelationalRemoteDataSet remoteDataSet = (RelationalRemoteDataSet)rds;
						Table remoteTable = remoteDataSet.getTable();
						if (!filterPeerTable(remoteTable)) {
							addPeerTableToTree(remoteTable, node);
						}
						else {
							// The remote table is filtered out of the browser
							// so only put the schema in the diagram and tree
							// as filtered, not the table it contains.
							addSchemaToTree(remoteTable.getSchema(), node);
							Node schemaNode = getNode(remoteTable.getSchema(), node.getDiagram());
							schemaNode.setChildrenFiltered(true);
							setNodeAttributes(schemaNode, remoteTable.getSchema());
						}
					}
				}
				else if (sqlObj instanceof ECatRemoteTable) {
					// Get nicknames that depend on this remote table to draw the peer link.
					ECatRemoteTable rt = (ECatRemoteTable)sqlObj;
					EList depNicknameList = rt.getDependencies();
					Iterator itrDepNicknameList = depNicknameList.iterator();
					while (itrDepNicknameList.hasNext()) {
						org.eclipse.datatools.modelbase.sql.schema.Dependency dep = (org.eclipse.datatools.modelbase.sql.schema.Dependency)itrDepNicknameList.next();
						SQLObject depSQLObject = (SQLObject)dep.getTargetEnd();
						if (depSQLObject instanceof LUWNickname) {
							LUWNickname nickname = (LUWNickname)depSQLObject;
							if (!filterPeerTable(nickname)) {
								addPeerTableToTree(nickname, node);
							}
							else {
								// The nickname is filtered out of the browser
								// so only put its schema in the diagram and tree
								// as filtered, not the nickname it contains.
								addSchemaToTree(nickname.getSchema(), node);
								Node schemaNode = getNode(nickname.getSchema(), node.getDiagram());
								schemaNode.setChildrenFiltered(true);
								setNodeAttributes(schemaNode, nickname.getSchema());
							}
							
						}
						else {
							ServerBrowserPlugin.getDefault().trace("ECatRemoteTable is dependent on a non-nickname object. Peer line cannot be shown in this diagram."); //$NON-NLS-1$
						}
					}
				}
				else if (sqlObj instanceof ViewTable || sqlObj instanceof DB2MaterializedQueryTable) {
					EList depList = ((Table)sqlObj).getDependencies();
					Iterator itrDepList = depList.iterator();
					while (itrDepList.hasNext()) {
						org.eclipse.datatools.modelbase.sql.schema.Dependency dep = (org.eclipse.datatools.modelbase.sql.schema.Dependency)itrDepList.next();
						SQLObject refSQLObject =  (SQLObject)dep.getTargetEnd();
						if (refSQLObject instanceof Table) {
							Table refTable = (Table)refSQLObject;
							if (!filterPeerTable(refTable)) {
								addPeerTableToTree(refTable, node);
							}
							else {
								// The referenced table is filtered out of the browser
								// so only put its schema in the diagram and tree
								// as filtered, not the table it contains.
								addSchemaToTree(refTable.getSchema(), node);
								Node schemaNode = getNode(refTable.getSchema(), node.getDiagram());
								schemaNode.setChildrenFiltered(true);
								setNodeAttributes(schemaNode, refTable.getSchema());
							}
						}
						else {
							ServerBrowserPlugin.getDefault().trace("View is dependent on a non-table object. Peer line cannot be shown in this diagram."); //$NON-NLS-1$
						}
					}
				}
				else if (sqlObj instanceof DB2Alias) {
					Table refTable = ((DB2Alias)sqlObj).getAliasedTable();
					if (refTable!=null && !filterPeerTable(refTable)) {
						addPeerTableToTree(refTable, node);
					}
				}
				else if (sqlObj instanceof Synonym) {
					Table refTable = ((Synonym)sqlObj).getTable();
					if (refTable!=null && !filterPeerTable(refTable)) {
						addPeerTableToTree(refTable, node);
					}
				}
			}
		}
		catch (Exception e) {
			ServerBrowserPlugin.getDefault().trace(
					"ERROR calling LUWNickname.getRemoteDataSet()"); //$NON-NLS-1$
			ServerBrowserPlugin.getDefault()
					.trace(e.getLocalizedMessage(), e);
			
			ServerBrowserPlugin.getDefault().log(
					"SQL2XSDTransformerImpl:createFrom: " +  //$NON-NLS-1$
					"ERROR calling LUWNickname.getRemoteDataSet()",  //$NON-NLS-1$
					e);			
		}
		
		node.setAllPeersRetrieved(true);
		node.setCollapsed(false);
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return super.getPeers(node);
	}
	
	/**
	 * Adds a reference table (peer link target) to the browser tree.
	 * @param refTable The table to add to the tree.
	 * @param node The node for the peer link source.
	 */
	private void addPeerTableToTree(Table refTable,
			Node node) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		ServerBrowserPlugin.getDefault().trace("Adding peer table " +                   //$NON-NLS-1$
				refTable.getLabel());

		if (node.getDiagram().getOriginalToNode().containsKey(refTable)) {
			Node refNode = (Node)node.getDiagram().getOriginalToNode().get(refTable);
			// Links always point from the local object to the remote table, so when the source is
			// the remote table the ends are swapped.
			if (node.getEObject() instanceof ECatRemoteTable) {
				createPeerToPeerLink(refNode, node);			
			}
			else {
				createPeerToPeerLink(node, refNode);
			}
			refNode.setCollapsed(false);
		}
		else {
			Schema s = refTable.getSchema();

			// Check if the schema should be filtered.
			if (!filterPeerSchema(s)) {
				Node refTableNode = getNode(refTable, node.getDiagram());
				if (node.getEObject() instanceof ECatRemoteTable) {
					createPeerToPeerLink(refTableNode, node);			
				}
				else {
					createPeerToPeerLink(node, refTableNode);
				}
				refTableNode.setCollapsed(false);
				if (node.getDiagram().getOriginalToNode().containsKey(s)) {
					Node schemaNode = (Node)node.getDiagram().getOriginalToNode().get(s);
					createParentChildLink(schemaNode, refTableNode);
					schemaNode.setCollapsed(false);
				}
				else {
					Node schemaNode = getNode(s, node.getDiagram());
					createParentChildLink(schemaNode, refTableNode);
					schemaNode.setCollapsed(false);
					Database db = s.getDatabase();
					if (node.getDiagram().getOriginalToNode().containsKey(db)) {
						Node dbNode = (Node)node.getDiagram().getOriginalToNode().get(db);
						createParentChildLink(dbNode, schemaNode);
						dbNode.setCollapsed(false);

						// Under the root database, schema links are moved ahead of other children
						// (remote databases), keeping the relative order within each group.
						if (dbNode==node.getDiagram().getManager().getRootNode()) {
							// Sort database children if parent node is root.
							EList childLinks = dbNode.getChildLinks();
							BasicEList copyChildLinks = new BasicEList();
							copyChildLinks.addAll(childLinks);
							BasicEList sortedList = new BasicEList();
							BasicEList serverList = new BasicEList();
							Iterator itrCopy = copyChildLinks.iterator();
							while (itrCopy.hasNext()) {
								HierarchyLink hl = (HierarchyLink)itrCopy.next();
								childLinks.remove(hl);
								if (hl.getChildNode().getEObject() instanceof Schema) {
									// Add schemas to the front of the list and
									// append server list at end of list.
									sortedList.add(hl);
								}
								else {
									serverList.add(hl);
								}
							}
							sortedList.addAll(serverList);
							childLinks.addAll(sortedList);
						}
					}
					else {
						Node dbNode = getNode(db, node.getDiagram());
						createParentChildLink(dbNode, schemaNode);
						dbNode.setCollapsed(false);
						
						// Add remote parent.
						if (db instanceof ECatRemoteDatabase) {
							ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)db;
							LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
							if (node.getDiagram().getOriginalToNode().containsKey(luwDB)) {
								Node luwDBNode = (Node)node.getDiagram().getOriginalToNode().get(luwDB);
								createParentChildLink(luwDBNode, dbNode);
								luwDBNode.setCollapsed(false);
							}
							else {
								Node luwDBNode = getNode(luwDB, node.getDiagram());
								createParentChildLink(luwDBNode, dbNode);
								luwDBNode.setCollapsed(false);
							}
						}
					}
				}
			}
		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
	
	/**
	 * Adds a reference schema (peer link target) to the browser tree.
	 * @param schema The schema to add to the tree.
	 * @param node The node for the peer link source.
	 */
	private void addSchemaToTree(Schema schema,
			Node node) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		if (!node.getDiagram().getOriginalToNode().containsKey(schema)) {
			Node schemaNode = getNode(schema, node.getDiagram());
			Database db = ModelHelper.getDatabase(schema);
			if (node.getDiagram().getOriginalToNode().containsKey(db)) {
				Node dbNode = (Node)node.getDiagram().getOriginalToNode().get(db);
				createParentChildLink(dbNode, schemaNode);
			}
			else {
				Node dbNode = getNode(db, node.getDiagram());
				createParentChildLink(dbNode, schemaNode);
				
				// Add remote parent.
				if (db instanceof ECatRemoteDatabase) {
					ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)db;
					LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
					if (node.getDiagram().getOriginalToNode().containsKey(luwDB)) {
						Node luwDBNode = (Node)node.getDiagram().getOriginalToNode().get(luwDB);
						createParentChildLink(luwDBNode, dbNode);
					}
					else {
						Node luwDBNode = getNode(luwDB, node.getDiagram());
						createParentChildLink(luwDBNode, dbNode);
					}
				}
			}
		}

		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
	
	/**
	 * Adds a remote database (parent link target) to the browser tree.
	 * @param remoteDB The remote database to add to the tree.
	 * @param node The node for the parent link source.
	 */
	private void addRemoteDBToTree(ECatRemoteDatabase remoteDB,
			Node node) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		if (!node.getDiagram().getOriginalToNode().containsKey(remoteDB)) {
			Node remoteDBNode = getNode(remoteDB, node.getDiagram());
			LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
			if (node.getDiagram().getOriginalToNode().containsKey(luwDB)) {
				Node luwDBNode = (Node)node.getDiagram().getOriginalToNode().get(luwDB);
				createParentChildLink(luwDBNode, remoteDBNode);
			}
			else {
				Node luwDBNode = getNode(luwDB, node.getDiagram());
				createParentChildLink(luwDBNode, remoteDBNode);
			}
		}

		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
	
	/**
	 * Adds the input table to the tree as the child of a schema with
	 * all its parents.
	 * @param table The table to be added to the tree.
	 */
	private void addChildTableToTree(Table table) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$

		if (!root.getDiagram().getOriginalToNode().containsKey(table)) {
			Schema s = table.getSchema();
			
			if (!filterSchema(s)) {
				ServerBrowserPlugin.getDefault().trace("Adding schema " +           //$NON-NLS-1$
						s.getLabel());
				Node tableNode = getNode(table, root.getDiagram());
				if (root.getDiagram().getOriginalToNode().containsKey(s)) {
					Node schemaNode = (Node)root.getDiagram().getOriginalToNode().get(s);
					createParentChildLink(schemaNode, tableNode);
				}
				else {
					Node schemaNode = getNode(s, root.getDiagram());
					createParentChildLink(schemaNode, tableNode);
					Database db = s.getDatabase();
					ServerBrowserPlugin.getDefault().trace("Adding database " +      //$NON-NLS-1$
							db.getLabel());
					if (root.getDiagram().getOriginalToNode().containsKey(db)) {
						Node dbNode = (Node)root.getDiagram().getOriginalToNode().get(db);
						createParentChildLink(dbNode, schemaNode);
					}
					else {
						Node dbNode = getNode(db, root.getDiagram());
						createParentChildLink(dbNode, schemaNode);

						// Add remote parent.
						if (db instanceof ECatRemoteDatabase) {
							ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)db;
							LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
							if (root.getDiagram().getOriginalToNode().containsKey(luwDB)) {
								Node luwDBNode = (Node)root.getDiagram().getOriginalToNode().get(luwDB);
								createParentChildLink(luwDBNode, dbNode);
							}
							else {
								Node luwDBNode = getNode(luwDB, root.getDiagram());
								createParentChildLink(luwDBNode, dbNode);
							}
						}

					}
				}
				getPeers(tableNode);
			}
		}

		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
	
	/**
	 * Adds the input object to the tree below the manager's root node.
	 * @param obj The EObject to add to the tree.
	 */
	public void addToTree(EObject obj) {

		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$

		if (root!=null) {
			SQLObject sqlObj = (SQLObject)obj;
			if (sqlObj instanceof ECatRemoteDatabase) {
				ServerBrowserPlugin.getDefault().trace("Adding ECatRemoteDatabase " + 	//$NON-NLS-1$
						sqlObj.getLabel());
				addRemoteDBToTree((ECatRemoteDatabase)obj, root);
			}
			else if (sqlObj instanceof LUWServer) {
				RemoteServer remoteServer = ((LUWServer)sqlObj).getRemoteServer();
				if (remoteServer instanceof RelationalRemoteServer) {
					Database remoteDB = ((RelationalRemoteServer)remoteServer).getDatabase();
					if (remoteDB instanceof ECatRemoteDatabase) {
						ServerBrowserPlugin.getDefault().trace("Adding ECatRemoteDatabase " + 	//$NON-NLS-1$
								sqlObj.getLabel());
						addRemoteDBToTree((ECatRemoteDatabase)remoteDB, root);
					}
				}
			}
			else if (sqlObj instanceof Schema) {
				if (!filterSchema((Schema)sqlObj)) {
					ServerBrowserPlugin.getDefault().trace("Adding Schema " + 		//$NON-NLS-1$
							sqlObj.getLabel());
					addSchemaToTree((Schema)obj, root);
				}
			}
			else if (sqlObj instanceof Table) {
				if (!filterTable((Table)sqlObj)) {
					ServerBrowserPlugin.getDefault().trace("Adding Table " + 		//$NON-NLS-1$
							sqlObj.getLabel());
					addChildTableToTree((Table)obj);
				}
			}
		}

		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
	
	/**
	 * Determines whether the input object belongs in this browser.
	 * @param obj The object to evaluate.
	 * @return true if the object belongs in the browser.
	 */
	public boolean belongsInBrowser(EObject obj) {
		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		
		SQLObject sqlObj = (SQLObject)obj;
		// Assumes the root node holds an LUWDatabase; any other root type throws
		// ClassCastException. Membership is decided by identity against that root or against the
		// LUW database owning a remote database.
		LUWDatabase luwDBRoot = (LUWDatabase)getRootNode().getEObject();
		if (sqlObj instanceof ECatRemoteDatabase) {
			ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)sqlObj;
			LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
			if (luwDB==luwDBRoot) {
				ServerBrowserPlugin.getDefault().trace("Exiting: Database is a remote database."); //$NON-NLS-1$
				return true;
			}
		}
		else if (sqlObj instanceof Database) {
			Database db = (Database)sqlObj;
			if (db==luwDBRoot) {
				ServerBrowserPlugin.getDefault().trace("Exiting: Database is the federated database."); //$NON-NLS-1$
				return true;
			}
		}
		else if (sqlObj instanceof Schema) {
			Schema schema = (Schema)sqlObj;
			Database db = ModelHelper.getDatabase(schema);
			if (db instanceof ECatRemoteDatabase) {
				ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)db;
				LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
				if (luwDB==luwDBRoot) {
					ServerBrowserPlugin.getDefault().trace("Exiting: Schema is in a remote database."); //$NON-NLS-1$
					return true;
				}
			}
			else if (db==luwDBRoot) {
				ServerBrowserPlugin.getDefault().trace("Exiting: Schema is in the federated database."); //$NON-NLS-1$
				return true;
			}
		}
		else if (sqlObj instanceof Table) {
			Table table = (Table)sqlObj;
			Schema schema = table.getSchema();
			Database db = ModelHelper.getDatabase(schema);
			if (db instanceof ECatRemoteDatabase) {
				ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)db;
				LUWDatabase luwDB = remoteDB.getLUWServer().getLUWDatabase();
				if (luwDB==luwDBRoot) {
					ServerBrowserPlugin.getDefault().trace("Exiting: Table is in a remote database."); //$NON-NLS-1$
					return true;
				}
			}
			else if (db==luwDBRoot) {
				ServerBrowserPlugin.getDefault().trace("Exiting: Table is in the federated database."); //$NON-NLS-1$
				return true;
			}
		}

		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return false;
	}
	
	public Object getAdapter(Class adapter) {
		return null;
	}

	public void setPreferenceStore(IPreferenceStore ps) {
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$
		preferencesStore = ps;
		
		// Set the preference defaults.
		// SYS is the UDB schema for system tables which are filtered out of the
		// browser by default.
		preferencesStore.setDefault(
				P_CHOICE_ALWAYS_SHOW_PEER_RELATIONSHIPS, true);
		preferencesStore.setDefault(
				P_BOOLEAN_CHECKBOX_HIDE_SCHEMAS, true);
		preferencesStore.setDefault(
				P_BOOLEAN_CHECKBOX_HIDE_TABLES, false);
		preferencesStore.setDefault(
				P_STRING_HIDE_SCHEMAS_PATTERN_LIST, "SYS");					//$NON-NLS-1$
		preferencesStore.setDefault(
				P_STRING_HIDE_TABLES_PATTERN_LIST, "");						//$NON-NLS-1$
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$
	}
    
	/**
	 * Orders the input list by node type: remote database nodes first,
	 * then schemas, then all other nodes.
 	 * @param inList The list to order.
 	 * @return the ordered list.
 	 */
 	@SuppressWarnings("unchecked")
	public static EList getSortedNodeList(EList inList) {
 		
		ServerBrowserPlugin.getDefault().trace("Entering");							    //$NON-NLS-1$

 		BasicEList list = new BasicEList();
 		list.addAll(inList);
 		
		BasicEList nodeList = new BasicEList();
		BasicEList nodeListSchemas = new BasicEList();
		BasicEList nodeListTables = new BasicEList();
		Node node;
		for (int i=0; i<list.size(); i++) {
			node = (Node)list.get(i);
			// Groups by icon code as set in setNodeAttributes: 3 and 23 are remote databases, 5,
			// 6, 25 and 26 are schemas. Changing those codes requires changing this too. Order
			// within each group is preserved.
			if (node.getIconType()==3 || node.getIconType()==23) {
				// Remote database nodes.
				nodeList.add(node);
			}
			else if (node.getIconType()==5 ||
					node.getIconType()==25 ||
					node.getIconType()==6 ||
					node.getIconType()==26) {
				// Schemas of any kind.
				nodeListSchemas.add(node);
			}
			else {
				// All other types go at the end of the list.
				nodeListTables.add(node);
			}
		}
		// Append schemas, then everything else.
		nodeList.addAll(nodeListSchemas);
		nodeList.addAll(nodeListTables);
		
		nodeListSchemas.clear();
		nodeListTables.clear();
		
		ServerBrowserPlugin.getDefault().trace("Exiting");							    //$NON-NLS-1$

		return nodeList;
 	}
 	
 	/**
 	 * Orders the input nodes in the order of the parent object's children
 	 * in the model.
 	 * @param nodeList The list to sort.
 	 * @param parentNode The parent node to use for sorting.
 	 * @return the sorted list.
 	 */
	public BasicEList sortChildren(BasicEList nodeList,
			Node parentNode) {
		
		ServerBrowserPlugin.getDefault().trace("Entering"); 						    //$NON-NLS-1$
		
		BasicEList sortedList = new BasicEList();

		// Nodes are keyed by their model object so the output follows the model's child order.
		// Nodes whose object is not a current child are dropped from the result.
		BasicEMap map = new BasicEMap();
		BasicEList childList = new BasicEList();
		Node n;
		 
		Iterator itrNodeList = nodeList.iterator();
		while (itrNodeList.hasNext()) {
			n = (Node)itrNodeList.next();
			map.put(n.getEObject(), n);
		}

		SQLObject parentSQLObj = (SQLObject)parentNode.getEObject();
		if (parentSQLObj instanceof Schema) {
			ServerBrowserPlugin.getDefault().trace("Parent is schema."); 			//$NON-NLS-1$

			childList.addAll(((Schema)parentSQLObj).getTables());
		}
		else if (parentSQLObj instanceof Database) {
			ServerBrowserPlugin.getDefault().trace("Parent is database."); 			//$NON-NLS-1$

			childList.addAll(((Database)parentSQLObj).getSchemas());
			if (parentSQLObj instanceof LUWDatabase) {
				EList serverList = ((LUWDatabase)parentSQLObj).getServers();
				Iterator itrServerList = serverList.iterator();
				while (itrServerList.hasNext()) {
					ServerBrowserPlugin.getDefault().trace("Parent is LUW database with " + 	//$NON-NLS-1$
							serverList.size() + " servers."); 								//$NON-NLS-1$
					
					LUWServer server = (LUWServer)itrServerList.next();
					if (!(server instanceof DiscoveredServer)) {
						RemoteServer remoteServer = server.getRemoteServer();
						if (remoteServer instanceof RelationalRemoteServer) {
							Database remoteDB = ((RelationalRemoteServer)remoteServer).getDatabase();
							if (remoteDB instanceof ECatRemoteDatabase) {
								childList.add(remoteDB);
							}
						}
					}
				}
			}
		}
		
		if (childList!=null) {
			Iterator itrChildList = childList.iterator();
			while (itrChildList.hasNext()) {
				SQLObject childSQLObj = (SQLObject)itrChildList.next();
				if (map.containsKey(childSQLObj)) {
					sortedList.add(map.get(childSQLObj));
				}
			}
			
			ServerBrowserPlugin.getDefault().trace("Exiting: Children sorted."); 	    //$NON-NLS-1$
			return sortedList;
		}
		else {
			ServerBrowserPlugin.getDefault().trace("Exiting:  No Children."); 			//$NON-NLS-1$
			return nodeList;
		}
	}

	public void findAndSelectEObject(EObject eObj) {
		super.findAndSelectEObject(eObj);		
	}
 	
	public void setTree(Tree t) {
		super.setTree(t);
	}

	public Tree getTree() {
		return super.getTree();
	}
	
	public String getName() {
		if (root!=null) {
			return ((SQLObject)root.getEObject()).getName();
		}
		else {
			return null;
		}
	}

	
	public void fixDecendents(ICatalogObject dmElement) {
		
		ServerBrowserPlugin.getDefault().trace("Entering"); 						    //$NON-NLS-1$
		
		// Update the refresh tracking lists if the refresh 
		// was performed on a descendent.
		Table table = null;
		Schema schema = null;
		ECatRemoteDatabase remoteDatabase = null;
		Database database = null;
		Iterator itr;
		
		// The descendents list is ordered from the starting object up to the root database, so the
		// last entry is the root and index 0 is the object the diagram was opened on. Only a
		// refresh of an element above index 0 needs the lower entries re-resolved; when the
		// refreshed element is the starting object itself, nothing is changed.
		if (diagram.getDecendents().contains(dmElement)) {
			BasicEList decendents = diagram.getDecendents();
			int indexElement = decendents.indexOf(dmElement);
			ICatalogObject rootElement =  (ICatalogObject)decendents.get(
					decendents.size()-1);
			database = (Database)rootElement;
			if (indexElement>0) {
				// Walk the descendents from the root down, resolving the ones
				// below the refreshed element against the refreshed model.
				BasicEList newDecendents = new BasicEList();
				// Walks from the root toward index 0 so that each level's parent (database, remote
				// database, schema) is already resolved before its children are looked up by name.
				// Entries at or above the refreshed element are kept as they stand and only record
				// the parent to search in.
				for (int i=decendents.size()-1; i>-1; i--) {
					SQLObject decendentElement = (SQLObject)decendents.get(i);
					if (i<indexElement) {
						if (decendentElement instanceof Table) {
							if (schema!=null) {
								EList tableList =  schema.getTables();
								itr = tableList.iterator();
								while (itr.hasNext()) {
									Table t = (Table)itr.next();
									ServerBrowserPlugin.getDefault().trace("Refreshing table " + //$NON-NLS-1$
											t.getLabel());
									// Names are compared after trimming because the refreshed
									// model and the old entry are different objects; identity
									// cannot be used to match them.
									if (t.getName().trim().equals(
											decendentElement.getName().trim())) {
										table = t;
										if (i==0) {
											// Change Diagram's originalObject to this Table
											setOriginalObject(t);
										}
										break;
									}
								}
							}
						}
						else if (decendentElement instanceof Schema) {
							EList schemaList =  null;
							// Look up schemas in the remote database if one was
							// found, otherwise in the root database.
							if (remoteDatabase==null) {
								schemaList = database.getSchemas();
							}
							else {
								schemaList = remoteDatabase.getSchemas();
							}

							if (schemaList!=null) {
								itr = schemaList.iterator();
								while (itr.hasNext()) {
									Schema s = (Schema)itr.next();
									ServerBrowserPlugin.getDefault().trace("Refreshing schema " + //$NON-NLS-1$
											s.getLabel());
									if (s.getName().trim().equals(
											decendentElement.getName().trim())) {
										schema = s;
										if (i==0) {
											// Change Diagram's originalObject
											setOriginalObject(s);
										}
										break;
									}
								}
							}
						}
						else if (decendentElement instanceof ECatRemoteDatabase) {
							// Check the server list for a matching remote DB.
							if (database instanceof LUWDatabase ) {
								EList serverList = ((LUWDatabase)database).getServers();
								itr = serverList.iterator();
								while (itr.hasNext()) {
									LUWServer server = (LUWServer)itr.next();
									ServerBrowserPlugin.getDefault().trace("Refreshing server " + //$NON-NLS-1$
											server.getLabel());
									if (!(server instanceof DiscoveredServer)) {
										RemoteServer remoteServer = server.getRemoteServer();
										if (remoteServer instanceof RelationalRemoteServer) {
											Database rd = ((RelationalRemoteServer)remoteServer).getDatabase();
											if (rd instanceof ECatRemoteDatabase &&
													rd.getName().equals(decendentElement.getName())) {
												remoteDatabase = (ECatRemoteDatabase)rd;
												if (i==0) {
													// Change Diagram's originalObject
													setOriginalObject(rd);
												}
												break;
											}
										}
									}
								}
							}
						}
					}
					else {
						if (decendentElement instanceof Schema) {
							schema = (Schema)decendentElement;
						}
						else if (decendentElement instanceof ECatRemoteDatabase) {
							remoteDatabase = (ECatRemoteDatabase)decendentElement;
						}
					}
				}
				
				// The resolved objects are collected in newDecendents, which then replaces the
				// old list and is what the diagram tracks for the next refresh.
				if (table!=null) {
					newDecendents.add(table);
				}
				if (schema!=null) {
					newDecendents.add(schema);
				}
				if (remoteDatabase!=null) {
					newDecendents.add(remoteDatabase);
				}
				if (database!=null) {
					newDecendents.add(database);
				}

				// Copy filtered list.
				decendents.clear();
				decendents.addAll(newDecendents);
			}
		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting"); 							    //$NON-NLS-1$
	}


	public static boolean isLeafEObject(EObject object) {
		// For the HierarchyModel, if the object is one of
		// the following, it cannot have children and should
		// become a leaf within the data model tree.
		if (object instanceof Table) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public void setRelationshipEndTypes(EObject source, EObject target, RelationshipLink link) {
		
		ServerBrowserPlugin.getDefault().trace("Entering"); 						    //$NON-NLS-1$
		
		EObject obj = source;
		// Two passes: the first sets the source end type from source, the second the target end
		// type from target. Checks go from most specific subtype to Table, so a view gets 3 rather
		// than 5; anything else gets 0.
		for (int i=0; i<2; i++) {
			// Set the source and target end types.
			int type = 0;
			if (obj instanceof ViewTable) {
				type = 3;
			}
			else if (obj instanceof DB2MaterializedQueryTable) {
				type = 4;
			}
			else if (obj instanceof LUWNickname) {
				type = 1;
			}
			else if (obj instanceof DB2Alias) {
				type = 2;
			}
			else if (obj instanceof Table) {
				type = 5;
			}
			
			if (i==0) {
				link.setSourceType(type);
				obj = target;
			}
			else if (i==1) {
				link.setTargetType(type);
			}

		}
		
		ServerBrowserPlugin.getDefault().trace("Exiting"); 							    //$NON-NLS-1$
	}
	
	public static LUWServer ECatRemoteDBToLUWServer(EObject eobj) {
		LUWServer luwServer = null;
		if (eobj instanceof ECatRemoteDatabase) {
			// Get the LUW server for which this remote database is defined.
			ECatRemoteDatabase remoteDB = (ECatRemoteDatabase)eobj;
			luwServer = remoteDB.getLUWServer();
		}
		
		return luwServer;
	}
}
