/*
 * Computes the child elements that the zSeries server explorer shows beneath databases, schemas,
 * stored procedures, XML schemas and the virtual folder nodes built for them. getChildren picks a
 * display method by the parent's runtime type and, in places, its containment group id. Each
 * method either makes virtual folder nodes through the shared factory or filters the parent's
 * model lists by group id. Every result passes through getViewerArrays, so an empty result is the
 * shared empty array. The registry, factory and containment service are static and are fetched
 * once from plugin singletons when the class loads.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.layout;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogXmlSchema;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.impl.ServerExplorerContentProvider;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionNode;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.VersionNode;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.XMLSchemasFolderNode;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IPackageVersionsFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.ISynonymFolder;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVersionsFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.zseries.ui.services.IServiceManager;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class AbstractOnDemandContentProvider implements IOnDemandContentProvider {

	/**
	 * Resource labels for the folder nodes; each is passed as both of the first two arguments to
	 * the factory methods below.
	 */
	static private final String MQT = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_MQT;
	static private final String ALIAS = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_ALIAS;
	static private final String VERSIONS = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_VERSIONS;
	static private final String PACKAGE_VERSIONS = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_PACKAGE_VERSIONS;
	static private final String XMLSCHEMAS = ResourceLoader.DATATOOLS_DB2_ZSERIES_EXPLORER_XML_SCHEMAS;

	/**
	 * Looked up once when the class loads and shared by every instance.
	 */
	static private DatabaseDefinitionRegistry registry =
		  RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
	
	/**
	 * Returned for every empty result, so callers must not store into it, because all of them
	 * share this one array.
	 */
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	protected static final IVirtualNodeServiceFactory virtualNodeFactory =
			IServiceManager.INSTANCE.getVirtualNodeServiceFactory();

	protected static final ContainmentService containmentService =
			RDBCorePlugin.getDefault().getContainmentService();

	protected ServerExplorerContentProvider contentProvider = null;
	
	/**
	 * Protected, so instances come from subclasses or from code in this package.
	 */
	protected AbstractOnDemandContentProvider(ServerExplorerContentProvider provider) {
		contentProvider = provider;
	}

	/**
	 * Resolves the definition from the database that owns a Schema, or that owns a DB2Procedure's
	 * schema; anything else, or a procedure without a schema, gives null.
	 */
	private DatabaseDefinition getDatabaseDefinition(Object anObject) {
		DatabaseDefinition databaseDefinition = null;
		if( anObject instanceof Schema ) {
			databaseDefinition = registry.getDefinition(((Schema)anObject).getDatabase());
		}
		else if( anObject instanceof DB2Procedure ) {
			Schema schema = ((DB2Procedure)anObject).getSchema();
			if( schema != null )
				databaseDefinition = registry.getDefinition((schema.getDatabase()));
		}
		
		return databaseDefinition;
	}

	/**
	 * Copies the collection into a new array sized to it, or returns the shared empty array when
	 * the collection is empty.
	 */
	private Object[] getViewerArrays(Object anObject, Collection aCollection){
		//Create the Array	
		Object[] objects;
		if( aCollection.isEmpty() ){
			objects = EMPTY_ELEMENT_ARRAY;
		}else{
			objects = new Object[ (aCollection).size() ];
			objects = (aCollection).toArray(objects);
		}
		return objects;
	}

	/**
	 * Keeps, in list order, the elements whose containment group id equals aGroupID; every element
	 * must be an EObject or the cast throws ClassCastException. Example: tables with group ids A,
	 * B, A filtered by A give the first and the third.
	 */
	private Collection getChildren(String aGroupID , List aNodeList){
		List selectedObjectsList = new ArrayList(aNodeList.size());
		for	(Iterator iter = aNodeList.iterator(); iter.hasNext();) {
			EObject object = (EObject)iter.next();
			if( aGroupID.equals(containmentService.getGroupId(object) ) ){
				selectedObjectsList.add( object );
			}
		}
		return selectedObjectsList;
	}

	private Object[] displayXMLSchemasFolderNodeChildren(XMLSchemasFolderNode aParent){
		Object[] objects;
		// The folder's parent must be a ZSeriesCatalogDatabase, whose XSR objects are filtered by
		// the folder's own group id.
		ZSeriesDatabase parent = (ZSeriesDatabase)((IVirtualNode)aParent).getParent();
		Collection c = getChildren(aParent.getGroupID(), ((ZSeriesCatalogDatabase)parent).getXsrObjects() );
		objects = getViewerArrays(aParent, c);
		return objects;
	}

	private Object[] displayXMLSchemaNodeChildren(Object aParent){
		Object[] objects;
		// Only schema documents whose group id is the DB2 XML schema document id are listed.
		Collection c = getChildren("core.db2.DB2XMLSchemaDocument", ((ZSeriesCatalogXmlSchema)aParent).getXmlSchemaDocs());
		objects = getViewerArrays(aParent, c);
		return objects;
	}
	
	private Object[] displayMQTFolderNodeChildren (Object aParent){
		Object[] objects;
		DB2Schema parent = (DB2Schema)((IVirtualNode)aParent).getParent();
		// MQT and synonym folders both filter the owning schema's tables; only the folder's group
		// id decides which tables appear.
		Collection c = getChildren(((IVirtualNode)aParent).getGroupID(), parent.getTables());
		objects = getViewerArrays(aParent, c);
		return objects;
	}

	private Object[] displaySynonymFolderChidren(Object aParent){
		Object[] objects;
		DB2Schema parent = (DB2Schema)((IVirtualNode)aParent).getParent();
		Collection c = getChildren(((IVirtualNode)aParent).getGroupID(), parent.getTables());
		objects = getViewerArrays(aParent, c);
		return objects;
	}

	private Object[] displayDatabaseChildren(Object aDatabase){
		Object[] objects;
		List selectedObjectsList = new ArrayList(1);
		
		// get connection info
		ZSeriesDatabase database = (ZSeriesDatabase)aDatabase;
		// The connection is needed only for the XML schema support check below.
		final ConnectionInfo connectionInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase( database );
		
		// The XML schemas folder is the only possible child, added only when the version string
		// equals "V9 (New-Function Mode)" and the connection reports XML schema support; with &
		// both sides are evaluated, so the connection check runs even when the version differs.
		if( database.getVersion().compareTo(	"V9 (New-Function Mode)" ) == 0 & 
				Utility.isZOSXMLSchemaSupported(connectionInfo) ){
				selectedObjectsList.add( virtualNodeFactory.makeXMLSchemasFolderNode(XMLSCHEMAS , XMLSCHEMAS , aDatabase));
		}

		objects = getViewerArrays(aDatabase, selectedObjectsList);
		return objects;
	}

	private Object[] displaySchemaChildren(Object aParent){
		Object[] objects;
		DatabaseDefinition databaseDefinition= getDatabaseDefinition (aParent);
		List selectedObjectsList = new ArrayList(2);

		// Expects a definition for the schema's database, since a null one would throw here.
		// Children are an MQT folder when the definition supports MQTs, then always an alias
		// folder, so the result has one or two entries.
		if (databaseDefinition.supportsMQT()){
			selectedObjectsList.add( virtualNodeFactory.makeMQTFolderNode (MQT , MQT, aParent));
		}

		selectedObjectsList.add( virtualNodeFactory.makeSynonymFolderNode (ALIAS, ALIAS , aParent));
		objects = getViewerArrays(aParent, selectedObjectsList);
		return objects;		
	}

	private Object[] displayVersionSPChildren(Object aParent){
		Object[] objects;
		List selectedObjectsList = new ArrayList(1);

		Object ob = null;
		// A VersionNode whose schema's database reports "V9 (New-Function Mode)" gets one
		// package-versions folder; otherwise any parent that is not a PackageVersionNode gets it,
		// so a PackageVersionNode that fails the first test has no children. The parent must be a
		// ZSeriesCatalogProcedure with a DB2Schema.
		if( ((DB2Schema)((ZSeriesCatalogProcedure)aParent).getSchema()).getDatabase().getVersion().compareTo(	"V9 (New-Function Mode)" ) == 0 
			&& aParent instanceof VersionNode){
			selectedObjectsList.add(
					virtualNodeFactory.makePackageVersionsFolderNode(PACKAGE_VERSIONS,PACKAGE_VERSIONS, aParent));
		
		}else if( ! (aParent instanceof PackageVersionNode)){	
				selectedObjectsList.add ( 
						virtualNodeFactory.makePackageVersionsFolderNode(PACKAGE_VERSIONS,PACKAGE_VERSIONS, aParent));
		}
		objects = getViewerArrays(aParent, selectedObjectsList);
		return objects;
	}

	private Object[] displaySPZOSV9Children(Object aParent){
		Object[] objects;
		List selectedObjectsList = new ArrayList(1);
		// A V9 procedure always shows one versions folder, whose children come from
		// displaySPMultipleVersions.
		selectedObjectsList.add ( 
				virtualNodeFactory.makeVersionsFolderNode(VERSIONS,VERSIONS, aParent));
		objects = getViewerArrays(aParent, selectedObjectsList);
		return objects;
	}

	private Object[] displaySPZOSChildren(Object aParent){
		Object[] objects;
		List selectedObjectsList = new ArrayList(1);
		// Reached only for procedures with a non-empty package name; the single child is a
		// package-versions folder, expanded by displaySPMultiplePackageVersions.
		selectedObjectsList.add ( 
				virtualNodeFactory.makePackageVersionsFolderNode(PACKAGE_VERSIONS,PACKAGE_VERSIONS, aParent));

		objects = getViewerArrays(aParent, selectedObjectsList);
		return objects;
	}

	private Object[] displaySPMultipleVersions(Object aParent){
		Object[] objects;
		// The folder's parent is a V9 procedure; its schema's procedure list is scanned for
		// versions with the same name.
		List dbObjects = ((DB2Schema)((ZSeriesCatalogProcedureV9)((IVirtualNode)aParent).getParent()).getSchema()).getProcedures();
		String spName = ((ZSeriesCatalogProcedureV9)((IVirtualNode)aParent).getParent()).getName();
		Vector objectList = new Vector();

		for (int i = 0; i < dbObjects.size(); i++) {
			if ( dbObjects.get(i) instanceof ZSeriesCatalogProcedureV9){
				ZSeriesCatalogProcedureV9 temp = (ZSeriesCatalogProcedureV9)dbObjects.get(i);
				// Names match ignoring case, and the folder's own procedure matches itself.
				// Example: PROC1, proc1 and PROC2 with spName PROC1 give two VersionNode children.
				if( temp.getName().equalsIgnoreCase(spName) ){
					objectList.add(new VersionNode( temp ));
				}
			}
		}
		
		objects = getViewerArrays (aParent, objectList);
		return objects;
	}

	private Object[] displaySPMultiplePackageVersions(Object aParent){
		Object[] objects;
		List dbObjects = ((DB2Schema)((ZSeriesCatalogProcedure)((IVirtualNode)aParent).getParent()).getSchema()).getProcedures();
		String spName = ((ZSeriesCatalogProcedure )((IVirtualNode)aParent).getParent()).getName();
		Vector objectList = new Vector();

		for (int i = 0; i < dbObjects.size(); i++) {
			if ( dbObjects.get(i) instanceof ZSeriesCatalogProcedure){
				boolean v9  = dbObjects.get(i) instanceof ZSeriesCatalogProcedureV9;
				ZSeriesCatalogProcedure temp = (ZSeriesCatalogProcedure)dbObjects.get(i);
				if( temp.getName().equalsIgnoreCase(spName) ){
					// Each matching procedure must have at least one extended option, since index
					// 0 is read before the loop.
					ZSeriesRoutineExtOptions opt = (ZSeriesRoutineExtOptions)temp.getExtendedOptions().get(0);
					PackageVersionNode p = new PackageVersionNode( temp,	opt);	
					
					// A node is added for each extended option from index 1 on; a procedure with
					// three options adds two nodes.
					for (int j=1; j < temp.getExtendedOptions().size(); j++){
						ZSeriesRoutineExtOptions loc = (ZSeriesRoutineExtOptions)temp.getExtendedOptions().get(j);
						if (j >= 1){
							objectList.add ( new PackageVersionNode( temp,	loc) );
						}
					}					
				}
			}
		}
		
		objects = getViewerArrays (aParent, objectList);
		return objects;
	}

	
	/**
	 * Branches are tried in order and the first match wins, so VersionNode and PackageVersionNode
	 * parents are handled before the general procedure branches; an unmatched parent gets the
	 * shared empty array.
	 */
	public Object[] getChildren(Object aParent) {
		Object[] objects = EMPTY_ELEMENT_ARRAY;

		// The database and schema branches also need the containment group id to be the literal
		// shown, compared with ==.
		if( aParent instanceof ZSeriesDatabase
				&& containmentService.getGroupId((ZSeriesDatabase)aParent) == "core.sql.schema.Database"){
			objects = displayDatabaseChildren(aParent);
		}
				
		else if( aParent instanceof Schema
				&& ((Schema)aParent).getDatabase() instanceof ZSeriesDatabase
				&& containmentService.getGroupId((Schema)aParent) == "core.sql.schema.Schema"){
				objects = displaySchemaChildren(aParent);
		}
				
		else if( aParent instanceof IMQTFolderNode ){
					objects = displayMQTFolderNodeChildren(aParent);
		}
				
		else if( aParent instanceof  ISynonymFolder  ){
					objects = displaySynonymFolderChidren(aParent);
		}
				
		else if( aParent instanceof VersionNode  ){
					objects = displayVersionSPChildren(aParent);
		}
	
		else if( aParent instanceof PackageVersionNode ){
					objects = displayVersionSPChildren(aParent);
		}
				
		else if( aParent instanceof ZSeriesCatalogProcedureV9 
			 && ! (aParent instanceof VersionNode) ){	
					objects = displaySPZOSV9Children(aParent);
		}
					
		else if(  aParent instanceof ZSeriesCatalogProcedure    
				   && ! (aParent instanceof PackageVersionNode)){	
						// A procedure with no package name, or an empty one, still matches this
						// branch but keeps the empty result.
						if ( ((ZSeriesCatalogProcedure)aParent).getDb2Package() != null
							&& ((ZSeriesCatalogProcedure)aParent).getDb2Package().length() > 0 ) {
								objects = displaySPZOSChildren(aParent);
						}
		}

		else if(  aParent instanceof IPackageVersionsFolderNode ){
					// Package-versions folders list every package version of the procedures in the
					// folder's schema that share the parent's name.
					objects = displaySPMultiplePackageVersions(aParent);			

		}else if(  aParent instanceof IVersionsFolderNode ){
					objects = displaySPMultipleVersions(aParent);			

		}else if( aParent instanceof  ZSeriesCatalogXmlSchema
				&& containmentService.getGroupId((ZSeriesCatalogXmlSchema)aParent) == "core.db2.DB2XMLSchema"){
					objects = displayXMLSchemaNodeChildren(aParent);
		}
				

		else if( aParent instanceof  XMLSchemasFolderNode  ){
					objects = displayXMLSchemasFolderNodeChildren((XMLSchemasFolderNode)aParent);
		}

		else{	
					objects = EMPTY_ELEMENT_ARRAY;
		}

		return objects;
	}
}
