/*
 * Writes a ServerProfileConfiguration into the IBMPDQ.CONNECTION and IBMPDQ.CONNECTION_PROPS
 * tables that ServerProfileReader reads, and deletes configurations by name. For each nature it
 * inserts a natureID row flagged N, then a natureName row and one row per property, both flagged
 * with the nature id. Values over 254 characters are split into concat_<n>_<key> rows. commit
 * commits the shared connection; whether rows are held until then depends on the connection's
 * auto-commit setting.
 */
package com.ibm.datatools.server.profile.framework.ui.configrepository;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfileNature;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class ServerProfileWriter {
	private Connection connection;
	
	public ServerProfileWriter(Connection connection) {		
		this.connection = connection;
	}
	
	// writeconfig inserts one record in table IBMPDQ.CONNECTION and multiple records in table
	// IBMPDQ.CONNECTION_PROPS
	
	public void writeConfig(ServerProfileConfiguration config) throws SQLException {
		PreparedStatement statement = null;
		try {			
			statement = connection.prepareStatement("insert into IBMPDQ.CONNECTION(NAME, DATABASE, DB_VENDOR, DB_VERSION, OS, OWNER, VERSION) values (?, ?, ?, ?, ?, ?, ?)"); //$NON-NLS-1$
			statement.setString(1, config.getName());
			// The configuration name also fills the DATABASE column; OS and OWNER get empty
			// strings and VERSION 1.
			statement.setString(2, config.getName());   
			statement.setString(3, config.getDbProduct());
			statement.setString(4, config.getDbVersion());
			statement.setString(5, ""); //$NON-NLS-1$
			statement.setString(6, ""); //$NON-NLS-1$
			statement.setInt(7, 1);
			statement.executeUpdate();
			statement.close();
			// One prepared insert is reused for every property row, with all five parameters set
			// again before each execute.
			statement = connection.prepareStatement("insert into IBMPDQ.CONNECTION_PROPS(NAME, PROFILE_TYPE, PROPERTY_KEY, PROPERTY_VALUE, FLAG) values (?, ?, ?, ?, ?)"); //$NON-NLS-1$
			
			for (IServerProfileNature nature : config.getNatures()) {
				statement.setString(1, config.getName());
				statement.setString(2, ConfigRepositoryConstants.TYPE);
				statement.setString(3, ConfigRepositoryConstants.NATURE_ID_DB_KEY);
				statement.setString(4, nature.getNatureId());
				// Flag N marks a nature id row; the reader finds these rows by the natureID key,
				// not by flag.
				statement.setString(5, "N"); //$NON-NLS-1$			
				
				statement.executeUpdate();
				
				statement.setString(1, config.getName());
				statement.setString(2, ConfigRepositoryConstants.TYPE);
				statement.setString(3, ConfigRepositoryConstants.NATURE_NAME_DB_KEY);
				statement.setString(4, nature.getName());
				// Putting the nature id in FLAG ties this row to the nature, matching the reader's
				// flag filter.
				statement.setString(5, nature.getNatureId());
				
				statement.executeUpdate();
				
				for (Map.Entry<String,String> e : nature.getProperties().map().entrySet()) {
	
					// Values up to 254 characters go in one row; longer ones are cut into chunks
					// of this size.
					final int max_length = 254;
										
					if(e.getValue().length() <= max_length) {
						
						statement.setString(1, config.getName());
						statement.setString(2, ConfigRepositoryConstants.TYPE);
						statement.setString(3, e.getKey());
						statement.setString(4, e.getValue());
						statement.setString(5, nature.getNatureId());
						
						statement.executeUpdate();
					}	
					else {						
						// Going over 1024 characters only logs a warning; the value is still
						// written in full.
						if(e.getValue().length() > ConfigRepositoryConstants.MAX_CONCAT_FIELD_LENGTH)
						{
							Activator.getDefault().writeLog(IStatus.WARNING, 0, 
									NLS.bind(FrameworkResourceLoader.ServerProfileWriter_PROPERTY_VALUE_EXCEEDS_SUPPORTED_LENGTH, e.getKey(),
											Integer.valueOf(ConfigRepositoryConstants.MAX_CONCAT_FIELD_LENGTH)), null);							
						}
										
						// exceeds the maximum supported value for a column -> slice it (prefix concat_n_)
						int sliceCount = 1;
						String longvalue = e.getValue();									
						String slicedKey = null;
						
						// Example: a 600-character value yields concat_1_key and concat_2_key with
						// 254 characters each in this loop, then concat_3_key with the last 92
						// after it.
						while (longvalue.length() > max_length)
						{
							String value = longvalue.substring(0, max_length);
							longvalue = longvalue.substring(max_length);
							
							slicedKey = new StringBuilder(ConfigRepositoryConstants.CONCAT_FLAG).append(ConfigRepositoryConstants.CONCAT_SEPARATOR)
									.append(sliceCount++).append(ConfigRepositoryConstants.CONCAT_SEPARATOR).append(e.getKey()).toString();
							
							statement.setString(1, config.getName());
							statement.setString(2, ConfigRepositoryConstants.TYPE);
							statement.setString(3, slicedKey);
							statement.setString(4, value);
							statement.setString(5, nature.getNatureId());
							
							statement.executeUpdate();
						}
						
						//update with the remaining part of the value
						
						slicedKey = new StringBuilder(ConfigRepositoryConstants.CONCAT_FLAG).append(ConfigRepositoryConstants.CONCAT_SEPARATOR)
								.append(sliceCount++).append(ConfigRepositoryConstants.CONCAT_SEPARATOR).append(e.getKey()).toString();
						
						// The remainder has 1 to 254 characters: the loop stops once the rest
						// fits, and each cut leaves more than 254 behind.
						statement.setString(1, config.getName());
						statement.setString(2, ConfigRepositoryConstants.TYPE);
						statement.setString(3, slicedKey);
						statement.setString(4, longvalue);
						statement.setString(5, nature.getNatureId());
						
						statement.executeUpdate();																						
					}							
				}
			}
		} 
			finally {
				if (statement != null)
				statement.close();		
		}	
	}
	
	//all configurations with the same configuration name are deleted
	public void delete(String name) throws SQLException {
		PreparedStatement statement = null;
		try {
			// Every CONNECTION row with this name is removed; this statement does not touch
			// CONNECTION_PROPS rows.
			statement = connection.prepareStatement("delete from IBMPDQ.CONNECTION where NAME = ?"); //$NON-NLS-1$
			statement.setString(1, name);
			statement.execute();
		} finally {
			if (statement != null)
				statement.close();
		}
	}

	/**
	 * Commits all pending work on the shared connection, including inserts and deletes made
	 * through this writer.
	 */
	public void commit() throws SQLException {
		connection.commit();
	}
}
