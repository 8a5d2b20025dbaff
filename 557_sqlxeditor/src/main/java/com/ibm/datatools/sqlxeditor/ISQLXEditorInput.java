package com.ibm.datatools.sqlxeditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.ui.IEditorInput;

/**
 * Interface that encapsulates the attributes needed by clients in the input object passed to the SQLXEditor
 */
public interface ISQLXEditorInput extends IEditorInput
{
	/**
	 * Gets the connection information
	 * @return ConnectionInfo The connection information
	 */
	public ConnectionInfo getConnectionInfo();
	
	/**
	 * Gets the connection profile
	 * @return IConnectionProfile The connection profile
	 */
	public IConnectionProfile getConnectionProfile();
	
	/**
	 * Gets the database
	 * @return Database The database
	 */
	public Database getDatabase();
	
	/**
	 * Gets the default schema name
	 * @return String The default schema name
	 */
	public String getDefaultSchemaName();
	
	/**
	 * Gets the file holding the sql statements
	 * @return File The file
	 */
	public IFile getFile();
	
	/**
	 * Gets the storage object holding the sql statements
	 * @return IStorage The storage object
	 */
	public IStorage getStorage();
	
	/**
	 * Sets the connection information
	 * @param connectionInfo The connection information
	 */
	public void setConnectionInfo(ConnectionInfo connectionInfo);
	
	/**
	 * Sets the connection profile
	 * @param connectionProfile The connection profile
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile);
	
	/**
	 * Sets the database
	 * @param database The database
	 */
	public void setDatabase(Database database);
	
	/**
	 * Sets the default schema name
	 * @param schemaName The default schema name
	 */
	public void setDefaultSchemaName(String schemaName);

	/**
	 * Sets whether the default schema name is omitted
	 * @param omitDefaultSchemaName <code>true</code> if schema name is omitted; <code>false</code> otherwise
	 */
	public void setOmitDefaultSchemaName(boolean omitDefaultSchemaName);
	
	/**
	 * Gets whether the default schema name is omitted
	 * @return <code>true</code> if schema name is omitted; <code>false</code> otherwise
	 */
	public boolean getOmitDefaultSchemaName();
}
