package com.ibm.datatools.sqlj.template;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

/**
 * What the New SQLJ File wizard generates its SQLJ class from (SourceFromTemplate): the class and its package,
 * the SQL statement and the database it is for, and how the class connects at run time (the driver manager
 * with a driver and URL, or a data source; the user and password given to the class's method or set in it).
 */
public class BeanData {

	/** The user and password are given by the caller of the class's method. */
	public static final int AUTHENTICATION_BY_CALLER = 1;

	private String javaPackageName;
	private String className;
	private DatabaseDefinition databaseDefinition;
	private QueryStatement sqlStatement;
	private boolean useDriverManager;
	private String driverName;
	private String url;
	private String dataSourceName;
	private int authenticationStyle;
	private String userName;
	private String password;

	public String getJavaPackageName() {
		return javaPackageName;
	}

	public void setJavaPackageName(String javaPackageName) {
		this.javaPackageName = javaPackageName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public DatabaseDefinition getDatabaseDefinition() {
		return databaseDefinition;
	}

	public void setDatabaseDefinition(DatabaseDefinition databaseDefinition) {
		this.databaseDefinition = databaseDefinition;
	}

	public QueryStatement getSQLStatement() {
		return sqlStatement;
	}

	public void setSQLStatement(QueryStatement sqlStatement) {
		this.sqlStatement = sqlStatement;
	}

	public boolean isUseDriverManager() {
		return useDriverManager;
	}

	public void setUseDriverManager(boolean useDriverManager) {
		this.useDriverManager = useDriverManager;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public int getAuthenticationStyle() {
		return authenticationStyle;
	}

	public void setAuthenticationStyle(int authenticationStyle) {
		this.authenticationStyle = authenticationStyle;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
