/*
 * Tree node for one connection profile in the metadata tree. initChildren first tells listeners
 * that a connection is in progress, then opens a JDBC connection through the profile. It adds a
 * MetadataSchema child for each schema that has a table named SCHEMA_VERSION_T. The connection
 * stays open afterwards because the schema children run their queries through getConnection, and
 * dispose closes it.
 */
package com.ibm.datatools.javatool.plus.ui.transferMetadata;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.db.generic.JDBCConnectionFactory;

public class RepositoryConnection extends Model {

	private Connection conn;
	private IConnectionProfile connProfile;
	private ArrayList<MetadataSchema> metadataSchemas;
	
	public RepositoryConnection(IConnectionProfile connProfile) {
		this.connProfile = connProfile;
	}
	
	public void addSchema(MetadataSchema schema){
		if (metadataSchemas==null){
			metadataSchemas = new ArrayList<MetadataSchema>();
		}
		schema.setParent(this);
		metadataSchemas.add(schema);
	}
	
	public IConnectionProfile getConnectionProfile() {
		return connProfile;
	}
	
	public int getNumChildren() {		
		return (metadataSchemas==null ? 0 : metadataSchemas.size());
	}
	
	public Connection getConnection(){
		return conn;
	}
	
	public void initChildren() {
		try {
			populateSchemas();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Model getChild(int index) {
		Model model = null;
		if (metadataSchemas != null){
			if (index < metadataSchemas.size()){
				model = metadataSchemas.get(index);
			}
		}
		return model;
	}
	
	public void dispose() {
		try {
			if (conn != null)
				conn.close();
		} catch (Exception e) {
		}
	}
	
	private void populateSchemas() throws SQLException{
		JDBCConnectionFactory factory = new JDBCConnectionFactory();
		notifyListeners(new ModelEvent(ModelEvent.connectionInProgressEvent, connProfile));
		conn = (Connection) factory.createConnection(connProfile).getRawConnection();
		if (conn != null) {
			DatabaseMetaData metaData = conn.getMetaData();
			// Column 2 of a DatabaseMetaData.getTables result is TABLE_SCHEM, so each matching row
			// names a schema that holds the version table.
			ResultSet schemas = metaData.getTables(null, null, "SCHEMA_VERSION_T", new String[]{"TABLE"});
			try {
				while (schemas.next()) {	
					String schema = schemas.getString(2); 
					if (schema != null){
						addSchema(new MetadataSchema(schema));
					}
				}
			} finally {
				schemas.close();
			}
		} else {
			// A null raw connection sends the profile with a cantConnect event instead of
			// throwing.
			notifyListeners(new ModelEvent(ModelEvent.cantConnectEvent, connProfile));
		}
	}

}
