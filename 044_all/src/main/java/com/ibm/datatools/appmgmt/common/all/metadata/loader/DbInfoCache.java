package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoReader;
import com.ibm.datatools.appmgmt.common.all.util.BidirectionalHashMap;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** 
 * This class is designed to act as a local cache for data that was read from the envrironment.
 * This is not a thread safe class.
 * @see com.ibm.datatools.appmgmt.common.all.util.BidirectionalHashMap
 * 
 */
public class DbInfoCache {
	
	private BidirectionalHashMap<String,Integer> cache = new BidirectionalHashMap<String,Integer>();
	
	/**
	 * Searches the cache for the key (identifier) of the arguments. If not found, returns null. May
	 * be mapped to a new key.
	 * @param packageName
	 * @param collectionId
	 * @param consistencyToken
	 * @param pkgVersion
	 * @param dbPkgIsBindable
	 * @return null if db pkg cannot be found.
	 */
	public Integer searchFor(String packageName, String collectionId, String consistencyToken, String pkgVersion, boolean dbPkgIsBindable) {
		String strKey = generatePackageTextKey(packageName, collectionId, consistencyToken, pkgVersion, dbPkgIsBindable);
		return cache.get(strKey);
	}
	
	/**
	 * Searches the cache for the package key based on the key identifier. Returns null if not found.
	 * @param packageTextKey
	 * @return the package key, or null
	 */
	public Integer searchFor(String packageTextKey) {
		Integer key = null; 
		if (packageTextKey != null) {
			key =  cache.get(packageTextKey);
		}
		return key;
	}
	
	/**
	 * Searches the cache for the key identifier based on package key. Returns null if not found.
	 * @param dbInfoKey
	 * @return the key identifier, or null
	 */
	public String searchFor(Integer dbInfoKey) {
		String key = null; 
		if (dbInfoKey != null) {
			key =  cache.getKeyForValue(dbInfoKey);
		}
		return key;
	}
	
	public void add(Integer key, String packageName, String collectionId, String consistencyToken, String pkgVersion, boolean dbPkgIsBindable) {
		String strKey = generatePackageTextKey(packageName, collectionId, consistencyToken, pkgVersion, dbPkgIsBindable);
		cache.put(strKey, key);
	}
	
	public void add(Integer key, String packageTextKey) {
		cache.put(packageTextKey, key);
	}

	public void load(Connection c, String metadataSchema) throws SQLException {
		StringBuilder srcQuery = new StringBuilder("select DBINFO.DBPKG_KEY, DBINFO.DBPKGROOT, DBINFO.COLLECTIONID, DBINFO.CONTOKEN, DBINFO.VERSION, DBINFO.IS_BINDABLE ");
		
		srcQuery.append(
					new StringBuilder(" from ")
							.append(metadataSchema)
							.append(".DBINFO DBINFO "));
	
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			statement = c.createStatement();
			resultSet = statement.executeQuery(srcQuery.toString());
			while(resultSet.next()) {
				int key = resultSet.getInt(1);
				String dbPkgRoot = resultSet.getString(2);
				String collectionId = resultSet.getString(3);
				String conToken = resultSet.getString(4);
				String version = resultSet.getString(5);
				String strIsBindable = resultSet.getString(6);
				// Check to see if val indicates that the db pkg is bindable.
				boolean isBindable = DBInfoReader.convertIsBindableFromResultSetObject(strIsBindable);
				add(Integer.valueOf(key), dbPkgRoot, collectionId, conToken, version, isBindable);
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
	 * Example: package "PKG", no collection, token "T", version "V1", bindable gives
	 * "PKG<null_collectionId>TV1Y". Parts are joined with no separator and trimmed, so
	 * neighbouring values can run together into the same key.
	 */
	public static String generatePackageTextKey(String packageName, String collectionId, String consistencyToken, String pkgVersion, boolean dbPkgIsBindable) {
		StringBuilder sb = new StringBuilder();
		
		addString(packageName, sb, "<null_pkg>"); //$NON-NLS-1$
		
		addString(collectionId, sb, "<null_collectionId>"); //$NON-NLS-1$
		
		addString(consistencyToken, sb, "<null_conToken>"); //$NON-NLS-1$
	
		addString(pkgVersion, sb, "<null_version>"); //$NON-NLS-1$
		
		if (dbPkgIsBindable) {
			sb.append('Y');
		} else {
			sb.append('N');
		}
			
		return sb.toString();
	}

	private static void addString(String s, StringBuilder sb, String valueIfNull) {
		if (s != null) {
			// Trimmed so values read from fixed-width database columns match values from the
			// parsed metadata.
			sb.append(s.trim()); 
		} else {		
			sb.append(valueIfNull);
		}
	}

}
