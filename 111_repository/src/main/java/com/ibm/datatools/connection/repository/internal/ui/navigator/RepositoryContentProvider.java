/*
 * Supplies the tree children for repository content. A JDBC Connection is resolved to its root
 * group; a Group is expanded directly. For either, the result lists the child groups first and
 * then one DataSourceNode per referenced data source that RepositoryUIUtils.isDataSourceSupported
 * accepts. Each data source is read by name through a DataSourceReader on the owning connection.
 * Parents and top-level elements are not supplied. hasChildren works by calling getChildren. A
 * private method writes a fixed set of data sources and a group tree through DataSourceWriter and
 * the group API.
 */
package com.ibm.datatools.connection.repository.internal.ui.navigator;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceReader;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content Provider for repository connections.
 */
public class RepositoryContentProvider implements ITreeContentProvider{

	// called to get children
	public Object[] getChildren(
		Object parentElement
	) {
		// Starts empty, so elements of any other type, and any exception in the Connection branch,
		// yield zero children rather than null.
		Object[] children = new Object[0];
		
		if(parentElement instanceof Connection) {
			try {
				RootGroup root = RootGroup.getRootGroup(
					(Connection) parentElement
				);
				
				List<Group> groups = root.getChildren();
				
				Iterator dataSourceReferences = null;
				
				// If listing references fails, the iterator stays null and the loop below is
				// skipped, so only subgroups are returned.
				try {
					dataSourceReferences = root.getDataSourceReferences().iterator();
				} catch(Exception e) {
					e.printStackTrace();
				}
				
				Vector dataSources = new Vector();
				
				while((dataSourceReferences != null) && dataSourceReferences.hasNext()) {
					DataSourceReference reference 
						= (DataSourceReference) dataSourceReferences.next();

					// A fresh reader is built for every reference, bound to the root group's
					// connection.
					DataSourceReader dataSourceReader = new DataSourceReader(root.getConnection());

					DataSource dataSource = null;
					
					// A failed read leaves dataSource null, and the entry is added only if
					// isDataSourceSupported accepts that value.
					try {
						dataSource = dataSourceReader.read(reference.getName());
					} catch(Exception e) {
						e.printStackTrace();
					}
					
					if(RepositoryUIUtils.isDataSourceSupported(dataSource)) {
						dataSources.add(new DataSourceNode(reference, dataSource));
					}
				}

				// Groups precede data sources: two subgroups and three supported data sources give
				// groups at indexes 0 and 1 and nodes at 2 to 4.
				Vector<Object> allObjects = new Vector<Object>();
				
				allObjects.addAll(groups);
				allObjects.addAll(dataSources);
				
				// Assigned only after every step succeeds; an exception before this point is
				// caught below and leaves the empty array.
				children = allObjects.toArray();
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(parentElement instanceof Group) {
			// This branch has no outer try, so exceptions from the group's getChildren,
			// getConnection or the reader constructor reach the caller; only listing references
			// and reading single data sources are caught.
			List<Group> groups 
				= ((Group) parentElement).getChildren();

			Iterator dataSourceReferences = null;

			try {
				dataSourceReferences = ((Group) parentElement).getDataSourceReferences().iterator();
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			Vector dataSources = new Vector();

			while((dataSourceReferences != null) && dataSourceReferences.hasNext()) {
				DataSourceReference reference 
					= (DataSourceReference) dataSourceReferences.next();

				// As in the Connection branch, one reader per reference, here on the group's own
				// connection.
				DataSourceReader dataSourceReader = new DataSourceReader(((Group) parentElement).getConnection());

				DataSource dataSource = null;
				
				try {
					dataSource = dataSourceReader.read(reference.getName());
				} catch(Exception e) {
					e.printStackTrace();
				}
				
				if(RepositoryUIUtils.isDataSourceSupported(dataSource)) {
					dataSources.add(new DataSourceNode(reference, dataSource));
				}
			}
			
			Vector<Object> allObjects = new Vector<Object>();
			
			allObjects.addAll(groups);
			allObjects.addAll(dataSources);
			
			children = allObjects.toArray();
		}
		
		return children;
	}

	// called to get parent
	public Object getParent(
		Object element
	) {
		// Always null, so the viewer cannot walk from an element up to its parent through this
		// provider.
		return null;
	}
	
	// called to check if element has children
	public boolean hasChildren(
		Object element
	) {
		boolean hasChildren = false;
		
		// Builds the full child array, so every check reads each referenced data source of the
		// element.
		if(getChildren(element).length > 0) {
			hasChildren = true;
		}
				
		return hasChildren;
	}

	// top-level elements are not provided here
	public Object[] getElements(
		Object inputElement
	) {
		return new Object[0];
	}

	public void dispose(
	) {
		return;
	}

	public void inputChanged(
		Viewer viewer, 
		Object oldInput, 
		Object newInput
	) {
		return;
	}
	
	/**
	 * Creates fourteen data sources, each with a JDBC profile holding port and server properties,
	 * commits them, then builds groups under the connection's root group and files each data
	 * source name under a group.
	 */
	private void populateDatabase(
		Connection connection
	) {
		try {
			DataSourceWriter dataSourceWriter = new DataSourceWriter(connection);
			
			DataSource dataSource1 = new DataSource("SAMPLE_LUW");
			dataSource1.setDatabase("SAMPLE");
			dataSource1.setVendor("DB2 UDB");
			
			Profile profile = new Profile("JDBC");
			profile.setProperty("port", "50000", true);
			profile.setProperty("server", "host01.example", true);
			
			dataSource1.setProfile(profile);
			
			DataSource dataSource2 = new DataSource("SAMPLE_TEST_zOS");
			dataSource2.setDatabase("SAMPLE_TEST");
			dataSource2.setVendor("DB2 UDB zSeries");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host02.example", true);
			
			dataSource2.setProfile(profile);

			DataSource dataSource3 = new DataSource("SAMPLE_TEST_i5OS");
			dataSource3.setDatabase("SAMPLE_TEST");
			dataSource3.setVendor("DB2 UDB iSeries");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host03.example", true);
			
			dataSource3.setProfile(profile);
			
			DataSource dataSource4 = new DataSource("SAMPLE_TEST_Informix");
			dataSource4.setDatabase("SAMPLE_TEST");
			dataSource4.setVendor("Informix");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host04.example", true);
			profile.setProperty("informixserver", "InformixServer", true);
			
			dataSource4.setProfile(profile);
			
			DataSource dataSource5 = new DataSource("SAMPLE_TEST_HSQLD");
			dataSource5.setDatabase("SAMPLE_TEST");
			dataSource5.setVendor("HSQLDB");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host05.example", true);
			
			dataSource5.setProfile(profile);
			
			DataSource dataSource6 = new DataSource("SAMPLE_TEST_SQL_Server");
			dataSource6.setDatabase("SAMPLE_TEST");
			dataSource6.setVendor("SQL Server");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host06.example", true);
			
			dataSource6.setProfile(profile);
			
			DataSource dataSource7 = new DataSource("SAMPLE_TEST_MySql");
			dataSource7.setDatabase("SAMPLE_TEST");
			dataSource7.setVendor("MySql");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host07.example", true);
			
			dataSource7.setProfile(profile);
			
			DataSource dataSource8 = new DataSource("SAMPLE_TEST_Oracle");
			dataSource8.setDatabase("SAMPLE_TEST");
			dataSource8.setVendor("Oracle");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host08.example", true);
			
			dataSource8.setProfile(profile);
			
			DataSource dataSource9 = new DataSource("SAMPLE_TEST_postgres");
			dataSource9.setDatabase("SAMPLE_TEST");
			dataSource9.setVendor("postgres");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host09.example", true);
			
			dataSource9.setProfile(profile);
			
			DataSource dataSource10 = new DataSource("SAMPLE_TEST_MaxDB");
			dataSource10.setDatabase("SAMPLE_TEST");
			dataSource10.setVendor("MaxDB");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host10.example", true);
			
			dataSource10.setProfile(profile);
			
			DataSource dataSource11 = new DataSource("SAMPLE_TEST_Derby");
			dataSource11.setDatabase("SAMPLE_TEST");
			dataSource11.setVendor("Derby");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host11.example", true);
			
			dataSource11.setProfile(profile);
			
			DataSource dataSource12 = new DataSource("SAMPLE_TEST_Generic_JDBC");
			dataSource12.setDatabase("SAMPLE_TEST");
			dataSource12.setVendor("Generic JDBC");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host12.example", true);
			
			dataSource12.setProfile(profile);
			
			DataSource dataSource13 = new DataSource("SAMPLE_TEST_Sybase");
			dataSource13.setDatabase("SAMPLE_TEST");
			dataSource13.setVendor("Sybase");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host13.example", true);
			
			dataSource13.setProfile(profile);
			
			DataSource dataSource14 = new DataSource("SAMPLE_TEST_Cloudscape");
			dataSource14.setDatabase("SAMPLE_TEST");
			dataSource14.setVendor("Cloudscape");
			
			profile = new Profile("JDBC");
			profile.setProperty("port", "20000", true);
			profile.setProperty("server", "host14.example", true);
			
			dataSource14.setProfile(profile);

			// All creations go through one writer and are committed together before any group is
			// built.
			dataSourceWriter.create(dataSource1);
			dataSourceWriter.create(dataSource2);
			dataSourceWriter.create(dataSource3);
			dataSourceWriter.create(dataSource4);
			dataSourceWriter.create(dataSource5);
			dataSourceWriter.create(dataSource6);
			dataSourceWriter.create(dataSource7);
			dataSourceWriter.create(dataSource8);
			dataSourceWriter.create(dataSource9);
			dataSourceWriter.create(dataSource10);
			dataSourceWriter.create(dataSource11);
			dataSourceWriter.create(dataSource12);
			dataSourceWriter.create(dataSource13);
			dataSourceWriter.create(dataSource14);

			dataSourceWriter.commit();
			
			// Test and Production are added to the root group; Shared and Private are added under
			// Test only after Test itself is attached.
			RootGroup groupDirectory = RootGroup.getRootGroup(connection);
			
			Group group1 = new Group("Test");
			Group group2 = new Group("Production");
			
			groupDirectory.createGroup(group1);
			groupDirectory.createGroup(group2);

			Group group3 = new Group("Shared");
			
			group1.createGroup(group3);
			group1.createGroup(new Group("Private"));
			
			// References rotate over Test, Production and Shared in turn, so the fourteen names
			// give Test five, Production five, Shared four and Private none; each name matches a
			// DataSource created above.
			group1.createDataSourceReference(new DataSourceReference("SAMPLE_LUW"));
			group2.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_zOS"));
			group3.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_i5OS"));
			group1.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_Informix"));
			group2.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_HSQLD"));
			group3.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_SQL_Server"));
			group1.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_MySql"));
			group2.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_Oracle"));
			group3.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_postgres"));
			group1.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_MaxDB"));
			group2.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_Derby"));
			group3.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_Generic_JDBC"));
			group1.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_Sybase"));
			group2.createDataSourceReference(new DataSourceReference("SAMPLE_TEST_Cloudscape"));
		} catch(Exception e) {
			// Any failure skips all remaining steps and is only printed.
			e.printStackTrace();
		}
	}
}
