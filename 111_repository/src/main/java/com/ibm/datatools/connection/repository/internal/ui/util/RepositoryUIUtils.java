/*
 * Turns the data source references stored in a repository connection into workspace connection
 * profiles, and removes repository problem markers that belong to a profile. One shared instance
 * holds a table from vendor name to default driver template id. createDatabaseConnections walks
 * the data source references under a group and loads each data source over the source profile's
 * raw connection. It passes each one to createDatabaseConnection, which picks a driver template,
 * finds or creates a driver instance, fills in the connection properties and registers the
 * profile. Markers are removed either at once by profile name, or later by a listener that fires
 * when the matching profile is deleted.
 */
package com.ibm.datatools.connection.repository.internal.ui.util;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;
import com.ibm.datatools.connection.URLGeneratorRegistry;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.internal.ui.DriverMappingRegistry;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.swt.widgets.TreeItem;

public class RepositoryUIUtils {
	
	/**
	 * Built eagerly when the class loads, so the vendor table below is filled exactly once before
	 * getInstance can return it.
	 */
	private static final RepositoryUIUtils instance = new RepositoryUIUtils();
	
	/**
	 * Keys are vendor strings as returned by DataSource.getVendor; createDatabaseConnection sends
	 * a vendor with no entry here to the generic JDBC template.
	 */
	private Hashtable defaultDriverTemplateTable = new Hashtable();
	/**
	 * Vendor name used for driver naming and the profile id lookup whenever the generic JDBC
	 * template is chosen as a fallback.
	 */
	private static String GENERIC_JDBC_VENDOR = "Generic JDBC";
	private static String GENERIC_JDBC_DEFAULT_DRIVER_TEMPLATE_ID = "org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate";
	
	private RepositoryUIUtils(){
		// Default driver template per data source vendor
		defaultDriverTemplateTable = new Hashtable();
		// Hashtable.get matches keys exactly, case included, so a data source vendor must match
		// one of these strings character for character, for example "postgres" in lower case.
		defaultDriverTemplateTable.put("DB2 UDB","org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate");
		defaultDriverTemplateTable.put("DB2 UDB iSeries","org.eclipse.datatools.enablement.ibm.db2.iseries.driverTemplate");
		defaultDriverTemplateTable.put("DB2 UDB zSeries","org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate");
		defaultDriverTemplateTable.put("Informix","com.ibm.datatools.informix.11_5.ibm.driverTemplate");
		
		defaultDriverTemplateTable.put("HSQLDB","org.eclipse.datatools.enablement.hsqldb.1_8.driver");
		defaultDriverTemplateTable.put("SQL Server","org.eclipse.datatools.enablement.msft.sqlserver.2005.driverTemplate");
		defaultDriverTemplateTable.put("MySql","org.eclipse.datatools.enablement.mysql.5_1.driverTemplate");
		defaultDriverTemplateTable.put("Oracle","org.eclipse.datatools.enablement.oracle.11.driverTemplate");
		defaultDriverTemplateTable.put("postgres","org.eclipse.datatools.enablement.postgresql.postgresqlDriverTemplate");
		defaultDriverTemplateTable.put("MaxDB","org.eclipse.datatools.enablement.sap.maxdb.77.driverTemplate");
		defaultDriverTemplateTable.put("Sybase","com.ibm.datatools.sybase.15_0.driverTemplate");
    	defaultDriverTemplateTable.put("Teradata","com.ibm.datatools.teradata.driverTemplate");
		defaultDriverTemplateTable.put("Derby","org.eclipse.datatools.connectivity.db.derby102.genericDriverTemplate");
		defaultDriverTemplateTable.put("Generic JDBC","org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate");
    	
		defaultDriverTemplateTable.put("DB2 ALIAS","com.ibm.datatools.db2.alias.driverTemplate");
	}
	
	public static RepositoryUIUtils getInstance(){
		return instance;
	}
	
	/**
	 * Each call registers a separate listener, so calling it twice for one marker leaves two
	 * listeners waiting on the same profile name.
	 */
	public void addConnectionProfileDeleteListenerForMarker(IConnectionProfile connectionProfile, IMarker marker){
		ProfileManager.getInstance().addProfileListener(new MarkerProfileDeleteListener(connectionProfile,marker));
	}
	
	/**
	 * Waits for a profile deletion, deletes the captured marker and then unregisters itself, so it
	 * acts at most once.
	 */
	private class MarkerProfileDeleteListener implements IProfileListener{
		
		private IConnectionProfile connectionProfile;
		private IMarker marker;
		
		public MarkerProfileDeleteListener(IConnectionProfile connectionProfile, IMarker marker){
			this.connectionProfile = connectionProfile;
			this.marker = marker;
		}
		
		public void profileAdded(IConnectionProfile profile) { }
		public void profileChanged(IConnectionProfile profile) { }

		
		/**
		 * Matches by name rather than by object, so deleting any profile whose name equals the
		 * captured profile's name triggers the cleanup; the listener is removed even when deleting
		 * the marker throws.
		 */
		public void profileDeleted(IConnectionProfile profile) {
			if(profile.getName()!=null && profile.getName().equals(connectionProfile.getName())){
				try {
					marker.delete();
				} catch (CoreException e) {
					e.printStackTrace();
				}
				ProfileManager.getInstance().removeProfileListener(this);
			}
			
		}
		
		
	}
	
	/**
	 * Searches the whole workspace, to every depth, for markers of the repository problem type and
	 * deletes those whose stored connection profile name equals this profile's name.
	 */
	public void removeRepositoryMarkers(IConnectionProfile connectionProfile){
		IMarker[] markers = null;
		try {
			// The false argument limits the search to this exact marker type and leaves out its
			// subtypes.
			markers = ResourcesPlugin.getWorkspace().getRoot().findMarkers("com.ibm.datatools.connection.repository.ui.repositoryProblem", false, IResource.DEPTH_INFINITE);
	
			if( markers != null ){
				Iterator i = Arrays.asList(markers).iterator();
				while( i.hasNext() ){
					IMarker marker = (IMarker)i.next();
					String connectionProfileName = (String)marker.getAttribute("com.ibm.datatools.connection.repository.ui.connectionProfileName", "");
	     				if(connectionProfile.getName().equals(connectionProfileName)) marker.delete();
				}
			}
		} catch (CoreException e) {
			// Any CoreException, from the search or from one delete, ends the loop, so markers
			// after the failing one stay in place.
			e.printStackTrace();
		}
  }
		
	/*
	 * Creates a connection profile for every data source reference found under the given group.
	 */	
	public void createDatabaseConnections(IConnectionProfile sourceConnectionProfile, Group group){
		// Collects the references under the single given group; each element is later cast to
		// DataSourceReference.
		Vector dataSourceReferencesCollection = RepositoryUtils.getInstance().collectChildren(new Group[]{group});
		DataSourceReference datasourceReference = null;
		Iterator dataSourceReferencesIterator = dataSourceReferencesCollection.iterator();
		DataSource datasource;
		// The raw JDBC connection of the source profile's repository managed connection is fetched
		// once and reused for every data source lookup in the loop.
		Connection connection = (Connection)sourceConnectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection").getConnection().getRawConnection();
		
		while(dataSourceReferencesIterator.hasNext()){
			datasourceReference = (DataSourceReference)dataSourceReferencesIterator.next();
			datasource = RepositoryUtils.getInstance().getDataSource(datasourceReference, connection);
			// The returned profile is discarded; createDatabaseConnection prints its own profile
			// errors and returns, so one failed profile does not stop the remaining references.
			createDatabaseConnection(sourceConnectionProfile, datasourceReference, datasource);
		}
		
	}
		
	/**
	 * Climbs from the given item through its parent items, checking the start item first, and
	 * returns the data of the first item holding an IConnectionProfile; it returns null when no
	 * item up to the root holds one, or when the item is null.
	 */
	public IConnectionProfile findParentConnectionProfile(TreeItem treeItem) {
		IConnectionProfile connectionProfile = null;
		TreeItem parent = treeItem;
		while (parent != null) {
			if (parent.getData() != null
				&& parent.getData() instanceof IConnectionProfile) {
				connectionProfile = (IConnectionProfile) parent.getData();
				break;
			}
			parent = parent.getParentItem();
		}
		return connectionProfile;
	}
	
	public IConnectionProfile createDatabaseConnection(IConnectionProfile sourceConnectionProfile, DataSourceNode dataSourceNode){
				
		// Unpacks the node's reference and data source and delegates to the three-argument
		// overload.
		IConnectionProfile connectionProfile = createDatabaseConnection(sourceConnectionProfile, dataSourceNode.getDataSourceReference(), dataSourceNode.getDataSource());
		return connectionProfile;
	}
	
	/**
	 * Chooses the template in this order: the vendor's table entry or else generic JDBC, and a
	 * "drivertemplateid" data source property overrides either one. It then uses the first
	 * existing driver instance for that template or creates one. For example, vendor "Oracle" with
	 * no override gets the Oracle template; if no instance exists, one is created under a name
	 * generated from "Oracle".
	 */
	public IConnectionProfile createDatabaseConnection(IConnectionProfile sourceConnectionProfile, DataSourceReference datasourceReference, DataSource datasource){
		
		String vendor = datasource.getVendor();
		
		IConnectionProfile newConnectionProfile = null;

		RepositoryUtils utils = RepositoryUtils.getInstance();
		String defaultTemplateID = (String)defaultDriverTemplateTable.get(vendor);
		
		// Both the template and the vendor are switched, so the driver name and the profile id
		// lookup below also use generic JDBC.
		if (defaultTemplateID == null){
			defaultTemplateID = GENERIC_JDBC_DEFAULT_DRIVER_TEMPLATE_ID;
			vendor = GENERIC_JDBC_VENDOR;
		}
		
	    String datasourceTemplateId = utils.getDataSourceProperties(datasource).getProperty("drivertemplateid", null);
	    
	    // The override changes only the template; the vendor keeps its earlier value, so the
	    // profile id lookup still uses the table vendor or generic JDBC.
	    if(datasourceTemplateId != null) defaultTemplateID = datasourceTemplateId;
	    
	    DriverInstance driverInstances[] = DriverManager.getInstance().getDriverInstancesByTemplate(defaultTemplateID);
		DriverInstance driverInstance;
		String uniqueDriverInstanceName;
		
		if ( driverInstances.length==0){
			uniqueDriverInstanceName = utils.generateUniqueDriverDefinitionName(vendor);
			driverInstance = DriverManager.getInstance().createNewDriverInstance(defaultTemplateID,uniqueDriverInstanceName , "");
		}else{
			// When several instances share the template, the first one in the returned array is
			// used.
			driverInstance = driverInstances[0];
		}

		
		// Fall back to the generic JDBC driver template
		if (driverInstance == null) {
			defaultTemplateID = GENERIC_JDBC_DEFAULT_DRIVER_TEMPLATE_ID;
			vendor = GENERIC_JDBC_VENDOR;
			driverInstances = DriverManager.getInstance().getDriverInstancesByTemplate(defaultTemplateID);
			if ( driverInstances.length==0){
				uniqueDriverInstanceName = utils.generateUniqueDriverDefinitionName(vendor);
				driverInstance = DriverManager.getInstance().createNewDriverInstance(defaultTemplateID,uniqueDriverInstanceName , "");
			}else{
				driverInstance = driverInstances[0];
			}
		}

		
		// The profile name is derived from the data source name and made unique, so repeated
		// imports of one data source give distinct profiles.
		String uniqueConnectionProfileName = utils.generateUniqueConnectionProfileName(datasource.getName());	
			
		// The driver instance's base properties form the starting set, and the keys below are
		// written into it.
		Properties connectionProfileProperties = driverInstance.getPropertySet().getBaseProperties();
		
		
		String databaseName = datasource.getDatabase();
		
		
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.driverDefinitionID", driverInstance.getId());
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.databaseName",databaseName);
		
		// user name and password are left empty
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.username","");
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.password","");
		
		URLGeneratorRegistry urlGeneratorRegistry = URLGeneratorRegistry.getInstance();
		// The generator is looked up by the final template id, after any override or fallback;
		// with no generator registered, the URL property is stored empty.
		IDatabaseConnectionURLGenerator urlGenerator = urlGeneratorRegistry.getDatabaseConnectionURLGenerator(defaultTemplateID);
		String url = "";
		if(urlGenerator != null){
			// The generator works from the data source's own properties, not from the profile
			// properties built above.
			url = urlGenerator.generateURL(utils.getDataSourceProperties(datasource));
		}	
		connectionProfileProperties.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		
		// These keys link the new profile back to its configuration path and to the source
		// repository connection's URL, name and database name; source values that are missing are
		// stored as "".
		connectionProfileProperties.setProperty("com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration","true");
		connectionProfileProperties.setProperty("com.ibm.datatools.connection.repository.ConfigurationPath",datasourceReference.getPath());
		connectionProfileProperties.setProperty("com.ibm.datatools.connection.repository.RepositoryURL",sourceConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL",""));
		connectionProfileProperties.setProperty("com.ibm.datatools.connection.repository.RepositoryConnectionName",sourceConnectionProfile.getName());
		connectionProfileProperties.setProperty("com.ibm.datatools.connection.repository.RepositoryDatabaseName",sourceConnectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName",""));

		// the connection profile id is looked up by vendor
		String connectionProfileID = DriverMappingRegistry.getInstance().getConnectionProfileID(vendor);

		try{
			// The new profile is fetched by its unique name after creation. A
			// ConnectionProfileException from creation or from setting properties is printed, and
			// the method returns null or the profile already fetched.
			ProfileManager.getInstance().createProfile(uniqueConnectionProfileName, "", connectionProfileID, connectionProfileProperties, "", false);
			newConnectionProfile = ProfileManager.getInstance().getProfileByName(uniqueConnectionProfileName);
			String pdmUri = (String)utils.getDataSourceProperties(datasource).getProperty("pdmuri", null);
			Properties workspaceReferenceProperties = new Properties();
			// The pdmuri value is attached as a workspace reference property set only when the
			// data source has one and the profile was found.
			if( pdmUri != null && newConnectionProfile != null){
				workspaceReferenceProperties.put("com.ibm.datatools.connectionProfile.PropertyId.pdmUri", pdmUri);
				newConnectionProfile.setProperties("com.ibm.datatools.connectionProfile.PropertySet.workspaceReferences", workspaceReferenceProperties);
			}
		}catch (ConnectionProfileException e) {
			e.printStackTrace();
		}
		
		return newConnectionProfile;
	}
	
   /**
    * Returns true only for a non-null data source whose profile map contains the key "JDBC"; every
    * other data source returns false.
    */
   public static boolean isDataSourceSupported(DataSource dataSource)
   {
     boolean isSupportedProvider = false;
     // only data sources that have a JDBC profile are supported
     if (dataSource != null && dataSource.getProfiles().containsKey("JDBC")) {
    	  Hashtable<String, Profile> profileMap =  dataSource.getProfiles();
	      profileMap.values();
	      isSupportedProvider = true;
     }
     return isSupportedProvider;
   }

}
