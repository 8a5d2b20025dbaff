/*
 * Holds the settings a bean-generation wizard collects and later passes to SQLToBeanOperation,
 * which reads the container, package, class name and helper flag to decide where and what to
 * write. The values fall into connection settings (driver, URL, credentials, data source, commit
 * and authentication style), the SQL source (a stored procedure or a statement, plus an optional
 * result-set query), the target location, and database metadata. The class has no logic: every
 * getter returns its field and every setter stores its argument unchecked, so any consistency
 * between related fields is up to the caller.
 */
package com.ibm.datatools.dbbeanstools.wizards.beans;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;

public class SQLToBeanData 
{
	// Connection and runtime settings for the generated bean
	protected String driverName = null;
	/**
	 * Stored as given; nothing here checks it against the driver name.
	 */
	protected String uRL = null;
	protected String userName = null;
	/**
	 * Kept in memory even when savePassword is false; that flag only records the user's choice.
	 */
	protected String password = null;
	protected boolean useDataSource = false;
	/**
	 * These two flags are independent fields: setting one does not clear the other, so the
	 * defaults (data source off, driver manager on) are the only state where exactly one is
	 * guaranteed true.
	 */
	protected boolean useDriverManager = true;
	protected boolean savePassword = true;
	protected String dataSourceName = null;
	/**
	 * False by default, so generated code reads all rows unless a caller turns this on.
	 */
	protected boolean limitRows = false;
	protected boolean autoCommit = true;
	/**
	 * Defaults to AUTHENTICATION_BY_CALLER (1); using the constant declared below is legal because
	 * static finals are compile-time constants.
	 */
	protected int authenticationStyle = AUTHENTICATION_BY_CALLER;
	
	/**
	 * Set when the bean wraps a stored procedure; sqlStatement covers the plain-statement case,
	 * and nothing here keeps the two exclusive.
	 */
	protected Procedure storedProc;
	protected SQLStatement sqlStatement;	
	
	/**
	 * The only two values defined for authenticationStyle, though setAuthenticationStyle accepts
	 * any int.
	 */
	public static final int AUTHENTICATION_IN_METHOD = 0;
	public static final int AUTHENTICATION_BY_CALLER = 1;

	// Target project, container, package and class of the generated code
	protected IProject project;
	protected String javaClassName;
	/**
	 * A workspace path; the operation resolves its project and appends the package folders to it,
	 * so "P/src" with package "a.b" yields P/src/a/b.
	 */
	protected String containerName;
	protected String javaPackageName;
	/**
	 * The query describing a stored procedure's result set, kept apart from sqlStatement.
	 */
	protected QuerySelectStatement spResultSetStatement;

	// Generation options
	protected boolean genHelperClass;
	
	// Database definition, connection and schema settings
	protected DatabaseDefinition dbdef = null; 
	/**
	 * Held as given; the getter returns the same instance, so changes through it are seen by every
	 * reader.
	 */
	protected ConnectionInfo conInfo;
	protected boolean isImplicitSchema = false;
	
	public boolean getLimitRows()
	{
		return limitRows;
	}

	public boolean getAutoCommit()
	{
		return autoCommit;
	}

	public int getAuthenticationStyle()
	{
		return authenticationStyle;
	}

	public String getDataSourceName()
	{
		return dataSourceName;
	}

	public String getDriverName()
	{
		return driverName;
	}

	public String getPassword()
	{
		return password;
	}

	public String getURL()
	{
		return uRL;
	}

	public String getUserName()
	{
		return userName;
	}

	public boolean isSavePassword()
	{
		return savePassword;
	}

	public boolean isUseDataSource()
	{
		return useDataSource;
	}

	public boolean isUseDriverManager()
	{
		return useDriverManager;
	}
	
	public Procedure getStoredProcedure()
	{
		return storedProc;		
	}

	public SQLStatement getSQLStatement()
	{
		return sqlStatement;		
	}

	//////////////////////////////////////////////////////
	// Modify methods
	//////////////////////////////////////////////////////

	public void setDataSourceName(String newDataSourceName)
	{
		dataSourceName = newDataSourceName;
	}

	public void setLimitRows(boolean aLimitRows)
	{
		limitRows = aLimitRows;
	}

	public void setAutoCommit(boolean aAutoCommit)
	{
		autoCommit = aAutoCommit;
	}

	public void setAuthenticationStyle(int aAuthenticationStyle)
	{
		// No range check: values other than 0 and 1 are stored as they are.
		authenticationStyle = aAuthenticationStyle;
	}

	public void setDriverName(String newDriverName)
	{
		driverName = newDriverName;
	}

	public void setPassword(String newPassword)
	{
		password = newPassword;
	}

	public void setSavePassword(boolean newSavePassword)
	{
		savePassword = newSavePassword;
	}

	public void setURL(String newURL)
	{
		uRL = newURL;
	}

	public void setUseDataSource(boolean newUseDataSource)
	{
		useDataSource = newUseDataSource;
	}
	
	public void setUseDriverManager(boolean newUseDriverManager)
	{
		useDriverManager = newUseDriverManager;
	}

	public void setUserName(String newUserName)
	{
		userName = newUserName;
	}
	
	public void setStoredProcedure(Procedure aStoredProc)
	{
		storedProc = aStoredProc;		
	}

	public void setSQLStatement(SQLStatement aSqlStatement)
	{
		sqlStatement = aSqlStatement;		
	}
	
	public IProject getProject()
	{
		return project;
	}
	
	public void setProject(IProject aProject)
	{
		project = aProject;
	}
	
	public String getJavaClassName()
	{
		return javaClassName;
	}
	
	public void setJavaClassName(String aJavaClassName)
	{
		javaClassName = aJavaClassName;
	}
	
	public String getContainerName()
	{
		return containerName;
	}
	
	public void setContainerName(String aContainerName)
	{
		containerName = aContainerName;
	}

	public String getJavaPackageName()
	{
		return javaPackageName;
	}
	
	public void setJavaPackageName(String aJavaPackageName)
	{
		javaPackageName = aJavaPackageName;
	}

	public QuerySelectStatement getSPResultSetStatement()
	{
		return spResultSetStatement;		
	}
	
	public void setSPResultSetStatement(QuerySelectStatement aSpResultSetStatement)
	{
		spResultSetStatement = aSpResultSetStatement;		
	}

	public boolean getGenHelperClass()
	{
		return genHelperClass;
	}
	
	public void setGenHelperClass(boolean aGenHelperClass)
	{
		// When true, the operation also writes the class name plus "Row.java" next to the bean,
		// provided the helper text is not null.
		genHelperClass = aGenHelperClass;
	}

	/**
	 * @return Returns the dbdef.
	 */
	public DatabaseDefinition getDatabaseDefinition() {
		return dbdef;
	}
	public void setDatabaseDefinition(DatabaseDefinition dbdef) {
		this.dbdef = dbdef;
	}
	/**
	 * @return Returns the conInfo.
	 */
	public ConnectionInfo getConnectionInfo() {
		return conInfo;
	}

	/**
	 * @param conInfo The conInfo to set.
	 */
	public void setConnectionInfo(ConnectionInfo conInfo) {
		this.conInfo = conInfo;
	}
	/**
	 * @return Returns the isImplicitSchema.
	 */
	public boolean isImplicitSchema() {
		return isImplicitSchema;
	}

	/**
	 * @param isImplicitSchema The isImplicitSchema to set.
	 */
	public void setImplicitSchema(boolean isImplicitSchema) {
		this.isImplicitSchema = isImplicitSchema;
	}

}
