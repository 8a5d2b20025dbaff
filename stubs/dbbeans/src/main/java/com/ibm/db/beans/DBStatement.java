// Stand-in for the database beans runtime (com.ibm.db.beans), which no registry serves: the statement bean
// the select, modify and procedure call beans share. Its connection comes from the data source of the JNDI name,
// else from the driver manager (driver class, URL, user name, password); the command's parameters are the
// ? markers, or the :names it holds, set by name.
package com.ibm.db.beans;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DBStatement {

	private static final Pattern HOST_VARIABLE = Pattern.compile("'[^']*'|\"[^\"]*\"|:(\\w+)"); //$NON-NLS-1$

	private String dataSourceName, driverName, url, username, password, command;

	private final DBParameterMetaData parameterMetaData = new DBParameterMetaData();

	private final Map<String, Object> parameters = new HashMap<String, Object>();

	private Connection connection;

	protected PreparedStatement statement;

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setCommand(String command) throws SQLException {
		this.command = command;
	}

	public DBParameterMetaData getParameterMetaData() throws SQLException {
		return parameterMetaData;
	}

	public void setParameter(String name, Object value) throws SQLException {
		parameters.put(name, value);
	}

	public Object getParameter(String name) throws SQLException {
		return parameters.get(name);
	}

	/** Prepares the command on a new connection with the parameters set; the caller runs it. */
	protected PreparedStatement prepare(boolean call) throws SQLException {
		close();
		if (dataSourceName != null && dataSourceName.length() > 0) {
			try {
				connection = ((javax.sql.DataSource) new javax.naming.InitialContext().lookup(dataSourceName))
						.getConnection(username, password);
			} catch (javax.naming.NamingException e) {
				throw new SQLException(e.getMessage(), e);
			}
		} else {
			try {
				Class.forName(driverName);
			} catch (ClassNotFoundException e) {
				throw new SQLException(e.getMessage(), e);
			}
			connection = DriverManager.getConnection(url, username, password);
		}
		List<String> names = new ArrayList<String>(parameterMetaData.names);
		StringBuffer sql = new StringBuffer();
		Matcher m = HOST_VARIABLE.matcher(command);
		for (int i = 0; m.find();) {
			if (m.group(1) != null) {
				m.appendReplacement(sql, "?"); //$NON-NLS-1$
				if (names.size() <= i) {
					names.add(m.group(1));
				}
				i++;
			}
		}
		m.appendTail(sql);
		statement = call ? connection.prepareCall(sql.toString()) : connection.prepareStatement(sql.toString());
		for (int i = 0; i < names.size(); i++) {
			int mode = i < parameterMetaData.modes.size() ? parameterMetaData.modes.get(i) : java.sql.DatabaseMetaData.procedureColumnIn;
			if (mode != java.sql.DatabaseMetaData.procedureColumnOut) {
				statement.setObject(i + 1, parameters.get(names.get(i)));
			}
			if (call && mode != java.sql.DatabaseMetaData.procedureColumnIn) {
				((CallableStatement) statement).registerOutParameter(i + 1, parameterMetaData.types.get(i));
			}
		}
		return statement;
	}

	/** Keeps the OUT and INOUT values of a call as its parameters. */
	protected void readOutParameters() throws SQLException {
		for (int i = 0; i < parameterMetaData.names.size(); i++) {
			if (parameterMetaData.modes.get(i) != java.sql.DatabaseMetaData.procedureColumnIn) {
				parameters.put(parameterMetaData.names.get(i), ((CallableStatement) statement).getObject(i + 1));
			}
		}
	}

	public abstract void execute() throws SQLException;

	/** Closes the statement and connection of the last run. */
	public void close() throws SQLException {
		if (statement != null) {
			statement.close();
			statement = null;
		}
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}
}
