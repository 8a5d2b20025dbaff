/*
 * Loads a named configuration from the IBMPDQ.CONNECTION and IBMPDQ.CONNECTION_PROPS tables. read
 * fetches the header row, readNatures lists the nature ids stored under the natureID key, and
 * readNatureProperties fills each nature's name and properties. A repository nature recording the
 * repository and configuration names is appended last. Values the writer split into
 * concat_<n>_<key> rows are joined back into one property, and the connection passed in is used
 * for every query but never closed here.
 */
package com.ibm.datatools.server.profile.framework.ui.configrepository;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ServerProfileReader {
	private Connection connection;
	private String repositoryName;
	
	public ServerProfileReader(Connection connection, String repositoryName) {
		this.connection = connection;
		this.repositoryName = repositoryName;
	}
	
	public ServerProfileConfiguration read(String name) throws SQLException {
		ServerProfileConfiguration config = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		
		try {
			statement = connection.prepareStatement("select NAME, DATABASE, DB_VENDOR, DB_VERSION, OS, OWNER, VERSION from IBMPDQ.CONNECTION where name = ?");  //$NON-NLS-1$
			statement.setString(1, name);
			rs = statement.executeQuery();
			// An unknown name yields null rather than an exception; only the first matching row is
			// used.
			if (!rs.next()) {
				return null;
			}
			config = new ServerProfileConfiguration();
			config.setName(name);
			// Columns 3 and 4 are DB_VENDOR and DB_VERSION; the other selected columns are not
			// read.
			config.setDbProduct(rs.getString(3));
			config.setDbVersion(rs.getString(4));
			readNatures(config);
			
		} finally {
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
		}
		return config;
	}
	
	private void readNatures(ServerProfileConfiguration config) throws SQLException {
		PreparedStatement statement = null;
		ResultSet rs = null;
		
		try {
			// Each nature is stored as a row whose key is natureID and whose value, column 3, is
			// the nature id.
			statement = connection.prepareStatement("select PROFILE_TYPE, PROPERTY_KEY, PROPERTY_VALUE, FLAG from IBMPDQ.CONNECTION_PROPS where name = ? and property_key = ?"); //$NON-NLS-1$
			statement.setString(1, config.getName());
			statement.setString(2, ConfigRepositoryConstants.NATURE_ID_DB_KEY);
			rs = statement.executeQuery();
			while (rs.next()) {
				IServerProfileNature nature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
				nature.setNatureId(rs.getString(3));
				config.getNatures().add(nature);
			}
		} finally {
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
		}
		
		// Properties are loaded only after the id query's result set is closed, so one query is
		// open at a time.
		for (IServerProfileNature nature : config.getNatures()) {
			readNatureProperties(nature, config.getName());
		}
		
		//add configuration repository nature		
		IServerProfileNature nature = ServerProfileFrameworkFactory.eINSTANCE.createIServerProfileNature();
		// Appended after the property loop, so this nature gets no rows from the database, only
		// the two properties set below.
		nature.setNatureId(ConfigRepositoryConstants.NATURE_ID);
		nature.setName(ConfigRepositoryConstants.NATURE_TITLE);
		nature.getProperties().put(ConfigRepositoryConstants.PROP_REPOSITORY_NAME_KEY, repositoryName);
		nature.getProperties().put(ConfigRepositoryConstants.PROP_PROFILE_NAME_KEY, config.getName());
		
		config.getNatures().add(nature);
	}
	
	private void readNatureProperties(IServerProfileNature nature, String configName) throws SQLException {
		PreparedStatement statement = null;
		ResultSet rs = null;		
		
		try {
			// A nature's rows are found by the FLAG column, which the writer sets to the nature
			// id; the natureName row supplies its display name.
			statement = connection.prepareStatement("select PROFILE_TYPE, PROPERTY_KEY, PROPERTY_VALUE, FLAG from IBMPDQ.CONNECTION_PROPS where name = ? and flag = ? and property_key = ?"); //$NON-NLS-1$
			statement.setString(1, configName);
			statement.setString(2, nature.getNatureId());
			statement.setString(3, ConfigRepositoryConstants.NATURE_NAME_DB_KEY);
				
			rs = statement.executeQuery();
			
			// With no name row, the nature's name stays unset.
			if (rs.next())
				nature.setName(rs.getString(3));
			rs.close();
			statement.close();
			
			// Slices are joined in the numeric order of their slice index, whatever order the
			// rows arrive in.
			statement = connection.prepareStatement("select PROFILE_TYPE, PROPERTY_KEY, PROPERTY_VALUE, FLAG from IBMPDQ.CONNECTION_PROPS where name = ? and flag = ? and property_key <> ? order by PROPERTY_KEY"); //$NON-NLS-1$
			statement.setString(1, configName);
			statement.setString(2, nature.getNatureId());
			statement.setString(3, ConfigRepositoryConstants.NATURE_NAME_DB_KEY);
			
			rs = statement.executeQuery();
			// Maps each real property name to its slices by index; the TreeMap sorts them
			// numerically, whereas ORDER BY on text would put concat_10 before concat_2.
			Map <String, TreeMap<Integer, String>> concatProps = new HashMap <String, TreeMap<Integer, String>>();
			
			while (rs.next()) {
				String key = rs.getString(2);
				String value = rs.getString(3);				
				// A null column value becomes an empty string, so no stored property ends up null.
				if(value == null) value = ""; //$NON-NLS-1$
				
				if(key.startsWith(ConfigRepositoryConstants.CONCAT_FLAG + ConfigRepositoryConstants.CONCAT_SEPARATOR)) {
					// retrieve real key
					int flag_length = ConfigRepositoryConstants.CONCAT_FLAG.length() +  ConfigRepositoryConstants.CONCAT_SEPARATOR.length();					
					// Example: key concat_3_url gives flag_length 7, secondSeparator 8, propName
					// url and sliceIndex 3; for concat_12_my_key only the first later separator
					// counts, giving propName my_key.
					int secondSeparator = key.indexOf(ConfigRepositoryConstants.CONCAT_SEPARATOR, flag_length);					
					String propName = key.substring(secondSeparator + 1);
					
					// A concat_ key without a numeric index between separators makes this throw,
					// and the exception leaves read.
					int sliceIndex = Integer.parseInt(key.substring(flag_length, secondSeparator));
					
					if(!concatProps.containsKey(propName)) {
						concatProps.put(propName, new TreeMap<Integer, String>());
					}
					concatProps.get(propName).put(sliceIndex, value);
				}
				else {
					nature.getProperties().put(key, value);
				}				
			}
			
			// after loading concatenated parts, populate nature properties
			
			for (Map.Entry<String, TreeMap<Integer, String>> e : concatProps.entrySet()) {
				StringBuilder joined = new StringBuilder();
				for (String part : e.getValue().values()) {
					joined.append(part);
				}
				// This runs after all rows are read, so a joined value replaces any plain row with
				// the same key.
				nature.getProperties().put(e.getKey(), joined.toString());
			}
		} finally {
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
		}
	}

}
