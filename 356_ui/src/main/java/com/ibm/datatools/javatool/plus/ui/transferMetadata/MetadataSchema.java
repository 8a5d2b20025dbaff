/*
 * Tree node for one repository schema that lists the applications recorded in that schema's APP_T
 * table. initChildren runs the query over the JDBC connection owned by the parent
 * RepositoryConnection, so the parent must be set and its connection opened before the children
 * are loaded. Any failure is swallowed and leaves the node with no applications. Applications are
 * kept both in order, for getChild, and in a name table, for getApplication.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

public class MetadataSchema extends Model {
  
	private String name;
	private ArrayList<Application> applications;
	/**
	 * Lookup by name; a duplicate name replaces the earlier entry here while the ordered list
	 * keeps both.
	 */
	private Hashtable<String,Application> applicationsHash;
	

	public MetadataSchema(String name) {
		this.name = name;
	}

	public void addApplication(Application app) {
		if (applications==null){
			applications = new ArrayList <Application>();
		}
		if(applicationsHash==null){
			applicationsHash = new Hashtable<String,Application>();
		}
		app.setParent(this);
		applications.add(app);
		applicationsHash.put(app.getName(),app);
	}
	
	public Application getApplication(String name){
		Application app = null;
		if (applicationsHash!=null){
			app = applicationsHash.get(name); 
		}
		return app;
	}

	public int getNumChildren() {		
		return applications==null ? 0 : applications.size();
	}
	
	public void initChildren() {
		try {
			populateApplications();
		} catch (Exception e) {}
	}

	public Model getChild(int index) {
		Model model = null;
		if (applications != null){
			if (index < applications.size()){
				model = applications.get(index);
			}
		}
		return model;
	}

	public String getName() {
		return name;
	}
	
	private void populateApplications() throws SQLException{
        
		// Get the repository connection
		RepositoryConnection reposConnection = (RepositoryConnection) this.getParent();
        Connection conn = reposConnection.getConnection();

        // Run application query

		PreparedStatement pstmt = conn.prepareStatement(
				
				   "SELECT NAME, VERSION FROM " + this.name + ".APP_T "
				+  "ORDER BY NAME ASC, VERSION ASC");
		// Rows come sorted by name, so one application's rows are adjacent. A change of name
		// creates a new Application, and a repeated name reuses the one just added. A null or
		// empty VERSION marks that application as containing unversioned rows.
		try {
			ResultSet rs = pstmt.executeQuery();
			String currentName = "";
			while (rs.next()){
				String name = rs.getString(1);
				Application app = null;
				if (!name.equals(currentName)){
					addUnversioned(currentName);
					currentName = name;
					app = new Application (name);
					this.addApplication(app);
				} else {
					app = getApplication(name);
				}
				String version = rs.getString(2);
				if (version == null || version.equals("")){
					app.setContainsUnversioned(true);
				}
			}
			addUnversioned(currentName);
		} finally {
			// Under JDBC, closing the statement also closes its result set.
			pstmt.close();
		}
	}
	
	private void addUnversioned(String applicationName){
		Application app = getApplication(applicationName);
		if (app!=null){
			if (app.containsUnversioned()){
				app.getNumChildren();
			}
		}
	}
	

}
