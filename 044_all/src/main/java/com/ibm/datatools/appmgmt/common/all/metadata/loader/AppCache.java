package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

/** 
 * This class contains a cache that holds data that was read from the envrironment.
 *
 */
public class AppCache {
	
	/**
	 * Keys are built by generateKey, so a null name or version maps to a fixed marker text rather
	 * than failing; the value is the APP_KEY read from or written to the repository.
	 */
	private HashMap<String,Integer> cache = new HashMap<String,Integer>();

	/**
	 * Searches the cache for the key (identifier) of the arguments. If not found, returns null. May
	 * be mapped to a new key.
	 * @param appName
	 * @param version
	 * @return null if app cannot be found.
	 */
	public Integer searchFor(String appName, String version) {
		String strKey = generateKey(appName, version);
		return cache.get(strKey);
	}
	
	public void add(Integer key, String appName, String version) {
		String strKey = generateKey(appName, version);
		cache.put(strKey, key);
	}
	
	/**
	 * Reads every row of the APP table in the given schema into the cache; existing entries with
	 * the same name and version are overwritten by the later row.
	 */
	public void load(Connection c, String metadataSchema) throws SQLException {
		StringBuilder srcQuery = new StringBuilder("select APP_KEY, NAME, VERSION ");
		
		srcQuery.append(
					new StringBuilder(" from ")
							.append(metadataSchema)
							.append(".APP "));
	
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			statement = c.createStatement();
			resultSet = statement.executeQuery(srcQuery.toString());
			while(resultSet.next()) {
				// getInt returns 0 for a SQL NULL, so a null APP_KEY is cached as 0, not null.
				Integer key = resultSet.getInt(1);
				String appName = resultSet.getString(2);
				String version = resultSet.getString(3);
				
				add(key, appName, version);
			}
		} finally {
			if (resultSet != null) {
				resultSet.close();
			}
			
			if (statement != null) {
				statement.close();
			}
		}		
	}	

	/**
	 * Example: name "orders" and version "1.0" give "orders:1.0". Names containing ':' can make
	 * two different pairs produce the same key.
	 */
	private String generateKey(String appName, String version) {
		StringBuilder sb = new StringBuilder();
		if (appName == null) {
			sb.append("<null app name>");
		} else {
			sb.append(appName);
		}
		
		sb.append(':');
		
		if (version == null) {
			sb.append("<null version>");
		} else {			
			sb.append(version);
		}
		
		return sb.toString();
	}	
	
}
