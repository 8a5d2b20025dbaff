package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.SchemaDoesNotExistException;
import com.ibm.datatools.appmgmt.common.all.metadata.ForeignKeyInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.MetadataColumn;
import com.ibm.datatools.appmgmt.common.all.metadata.MetadataColumnUtilities;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.TableNames;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.AppCache;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.DbInfoCache;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCache;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCacheLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCacheResults;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RemoveDups;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.AppWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.GenericSQLWriter;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Importer {
	private static final String META_INF = "META-INF";
	private static final String ManifestName = "MANIFEST.MF";
	private Connection connection = null;
	private String schema = null;
	private String schemaForSQLStatement = null; // same as schema, but already adjusted for sql statement
	private Integer staticAppKey = null;
	
	private  HashMap<String,KeyMap> keyMaps = null;
	private MetadataCache cache = null;
	private AppCache appCache = null;
	private HashSet<String> addedStmts = null;
	private ImportInfo importInfo = null;
	private Object[] remappedRow = null;
	private Map<String, ForeignKeyInfo> fkInfo = null;
	
	/**** constructor ****/
	public Importer(Connection connection, String metadataSchema) {
		this.connection = connection;
		this.schema = metadataSchema;
	}
	
	/**** API methods ****/
	public ImportInfo loadApplication(ZipInputStream is, String appName, String appVersion) throws IOException, MetadataException {
		return load(is,appName,appVersion,true);
	}
	
	public ImportInfo load(ZipInputStream is) throws IOException, MetadataException {
		return load(is,null,null,false);
	}
	
	/**** private methods ****/
	
	private ImportInfo load(ZipInputStream is, String appName, String appVersion, boolean useStaticAppName) throws IOException, MetadataException {
		try {

			// validate that the schema exists
			validateSchema();
			
			importInfo = new ImportInfo();
			staticAppKey = null;
			fkInfo = new HashMap<String, ForeignKeyInfo>();

			String projectName = null;
			for(ZipEntry zipEntry = is.getNextEntry(); zipEntry != null; zipEntry = is.getNextEntry()) {

				// skip meta folder
				String zeProjName = getProjNameFrom(zipEntry.getName());
				if (META_INF.equalsIgnoreCase(zeProjName)) {

					// grab the app name and version info if we don't know it
					if ((appName == null)  && useStaticAppName && zipEntry.getName().endsWith(ManifestName)) {
						Manifest manifest = new Manifest(is);
						Attributes mainAttrs = manifest.getMainAttributes();
						appName = mainAttrs.getValue("Application-Name");
						appVersion = mainAttrs.getValue("Application-Version");
					}
					continue;
				}

				// skip invalid tables
				String tableName = getTableNameFrom(zipEntry.getName());
				if ((zeProjName == null)|| (tableName == null)) continue;

				// determine the static app if we don't have one
				if (useStaticAppName && staticAppKey == null) {
					if (appName != null) {
						staticAppKey = getAppKeyFor(appName, appVersion);
					} else if (staticAppKey == null) {
						throw new MissingAppNameException(ResourceLoader.NO_APP_NAME_SPECIFIED,null);
					}
				}

				// if we are now on a different project, load cache and reset key maps
				if (!zeProjName.equals(projectName)) {
					projectName = zeProjName;
					loadCacheForProject(projectName);
					initKeyMaps();
				}

				loadTable(is,tableName);
			}	
			
			// remove duplicate statements if we have an app name
			if (appName != null) RemoveDups.removeDupsFor(connection, schema, appName, appVersion);
		
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
		
		return importInfo;
	}
	
	private void validateSchema() throws SQLException, SchemaDoesNotExistException {
		ResultSet rs = null;
		try {
			DatabaseMetaData dbmd = connection.getMetaData();
			rs = dbmd.getTables(null, schema, "STMT_T", null);
			if (!rs.next()) {
				SchemaDoesNotExistException me = new SchemaDoesNotExistException(null);
				throw me;
			}
		} finally {
			if (rs != null) rs.close();
		}
	}

	private void loadCacheForProject(String projectName) throws SQLException {
		if (appCache == null) {
			appCache = new AppCache();
			appCache.load(connection, schema);
		}
		
		addedStmts = new HashSet<String>();
		cache = new MetadataCache();
		MetadataCacheLoader.loadProjectValues(cache,projectName,connection,schema);
		cache.getDbInfoCache().load(connection, schema);
		MetadataCacheLoader.loadStatementValues(cache, projectName, connection, schema, true);
	}

	private void initKeyMaps() {
		keyMaps = new HashMap<String,KeyMap>();
		for (String tableName : TableNames.AllTables) {
			keyMaps.put(tableName, new KeyMap());
		}
	}

	private void loadTable(ZipInputStream is, String tableName) throws MetadataException {

		// get iterator for entry
		TableColumnIterator iter = new TableColumnIterator(is);
		
		// get the column definitions
		String colNames[] = iter.getColumnNames();
		if ((colNames == null) || (colNames.length == 0)) {
			String msg = MessageFormat.format(ResourceLoader.COULD_NOT_READ_COLUMN_NAMES, tableName);
			importInfo.getMsgs().add(msg);
			return;
		}

		boolean hadError = false;
		// process rows...
		PreparedStatement stmt = null;			
		try {
			// get column descriptors
			MetadataColumn colDescriptors[] = MetadataColumnUtilities.getColumnDescriptorsFor(tableName,colNames,connection,schema,fkInfo);
			if (colDescriptors == null) {
				String msg = MessageFormat.format(ResourceLoader.IGNORING_UNKNOWN_TABLE, tableName);
				importInfo.getMsgs().add(msg);
				return;
			}
			
			// get key map for table if we have one
			KeyMap keyMap = keyMaps.get(tableName);

			// find index of key column in row
			int indexOfKeyInRow = -1;
			for (int i=0; (i<colDescriptors.length) && (indexOfKeyInRow < 0); i++) {
				if (colDescriptors[i] == null) continue;
				if (colDescriptors[i].isTableKey) {
					indexOfKeyInRow = i;
				}
			}
			
			// prepare insert
			if (schemaForSQLStatement == null) {
				DatabaseMetaData dbmd = connection.getMetaData();
				schemaForSQLStatement = SQLUtilities.prepareIdentifierForSQLStatement(schema, dbmd.getIdentifierQuoteString());
			}
			stmt = GenericSQLWriter.prepareInsert(connection,schemaForSQLStatement,tableName,colDescriptors);
			
			while(iter.hasNext()) {
				Object row[] = iter.next();
				processRow(tableName,row,colDescriptors,stmt,indexOfKeyInRow,keyMap);
			}
			
			stmt.close();
			
		} catch (SQLException e) {
			hadError = true;
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,e);
		} finally {			
			if (stmt != null) try {stmt.close();} catch (SQLException e) {if (!hadError) {throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,e);}}
		}
		
		
	}
	
	private void processRow(String tableName, Object[] row, MetadataColumn[] colDescriptors,
			PreparedStatement statement, int indexOfKeyInRow,KeyMap keyMap) throws SQLException, MetadataException {
		
		Integer key = null;
		if ("APP_T".equals(tableName)) {
			
			// get app name and version
			String appName = (String)MetadataColumnUtilities.getRowValueFor("NAME", row, colDescriptors);
			String version = (String)MetadataColumnUtilities.getRowValueFor("VERSION", row, colDescriptors);
			
			// check to see if app already exists
			key = appCache.searchFor(appName,version);
			if (key == null) {
				key = insertRow(row,colDescriptors,statement);
				
				appCache.add(key, appName, version);
			}
			
		} else if ("PROJECT_T".equals(tableName)) {
			
			// check to see if the project already exists
			MetadataCacheResults cr = cache.searchCache(null, null, null, null);
			key = cr.projectKey;
			if (key == null) {
				
				key = insertRow(row,colDescriptors,statement);;
				
				// add key to cache
				cache.setProjectKey(key);
			}
			
		} else if ("DBINFO_T".equals(tableName)) {
			
			// get package text values
			String dbPkgRoot = (String)MetadataColumnUtilities.getRowValueFor("DBPKGROOT", row, colDescriptors);
			String collectionId = (String)MetadataColumnUtilities.getRowValueFor("COLLECTIONID", row, colDescriptors);
			String token = (String)MetadataColumnUtilities.getRowValueFor("CONTOKEN", row, colDescriptors);
			String version = (String)MetadataColumnUtilities.getRowValueFor("VERSION", row, colDescriptors);
			String strIsBindable = (String)MetadataColumnUtilities.getRowValueFor("IS_BINDABLE", row, colDescriptors);
			boolean isBindable = ((strIsBindable != null)&&("Y".equalsIgnoreCase(strIsBindable)));
			String pkgKey = MetadataCache.generatePackageTextKey(dbPkgRoot, collectionId, token, version, isBindable);
			
			// search cache
			MetadataCacheResults cr = cache.searchCache(null, null, null, pkgKey);
			key = cr.dbInfoKey;
			if (key == null) {
				key = insertRow(row,colDescriptors,statement);
				
				// update cache
				cache.addToPackageInfoCache(key,pkgKey);
			}
			
		} else if ("STMT_T".equals(tableName)) {
			
			// get and translate the dbinfo key
			String dbPkgKey = (String)MetadataColumnUtilities.getRowValueFor("DBPKG_KEY", row, colDescriptors);
			String strPkgKeyText = null;
			if (dbPkgKey != null) {
				Integer dbPkgKeyInFile = Integer.valueOf(dbPkgKey);
				KeyMap dbInfoKeyMap = keyMaps.get("DBINFO_T");
				Integer dbPkgKeyInDB = dbInfoKeyMap.get(dbPkgKeyInFile);
				if (dbPkgKeyInDB == null) {
					String msg = MessageFormat.format(ResourceLoader.CANNOT_FIND_DBINFO_KEY_IN_KEYMAP, dbPkgKeyInFile, dbInfoKeyMap.toString());
					throw new MetadataException(msg,null);
				}
				
				strPkgKeyText = cache.getDbInfoCache().searchFor(dbPkgKeyInDB);
				if (strPkgKeyText == null) {
					String msg = MessageFormat.format(ResourceLoader.CANNOT_FIND_DBINFO_KEY_IN_CACHE, dbPkgKeyInDB);
					throw new MetadataException(msg,null);
				}
			} else {
				strPkgKeyText = DbInfoCache.generatePackageTextKey(null, null, null, null, true);
			}

			String expression = (String)MetadataColumnUtilities.getRowValueFor("EXPRESSION", row, colDescriptors);
			String queryText = (String)MetadataColumnUtilities.getRowValueFor("QUERYTEXT", row, colDescriptors);
			String strIsBindable = (String)MetadataColumnUtilities.getRowValueFor("IS_BINDABLE", row, colDescriptors);
			String defaultSchema = (String) MetadataColumnUtilities.getRowValueFor("DEFAULTSCHEMA", row, colDescriptors);
			String callPath = (String) MetadataColumnUtilities.getRowValueFor("PATH", row, colDescriptors);
			boolean isBindable = ((strIsBindable != null)&&("Y".equalsIgnoreCase(strIsBindable)));
			String stmtTextKey = MetadataCache.generateStmtTextKey(strPkgKeyText, queryText, expression, isBindable, defaultSchema, callPath);
			MetadataCacheResults cr = cache.searchCache(null, null, stmtTextKey, null);
			if (!cr.statementNew) key = cr.stmtKey;
			if (key == null) {
				key = insertRow(row,colDescriptors,statement);				
				importInfo.incrementStatementsAdded();
				
				// update cache
				cache.addToStmtCache(key,stmtTextKey);
				
				// remember the old stmt key
				String orignalStmtKey = (String)MetadataColumnUtilities.getRowValueFor("STMT_KEY", row, colDescriptors);
				addedStmts.add(orignalStmtKey);
			}
			
		} else if ("DEPTAB_T".equals(tableName)) {
			// only insert dep tab rows for stmts that were actually inserted
			// so we don't insert duplicates
			String originalStmtKey = (String)MetadataColumnUtilities.getRowValueFor("STMT_KEY", row, colDescriptors);
			if (addedStmts.contains(originalStmtKey)) {
				key = insertRow(row,colDescriptors,statement);
			}
		} else {
			key = insertRow(row,colDescriptors,statement);
		}
		
		if (indexOfKeyInRow >= 0) {
			keyMap.put(Integer.valueOf(row[indexOfKeyInRow].toString()), key);
		}
	}

	private Integer insertRow(Object[] row, MetadataColumn[] colDescriptors, PreparedStatement statement) throws SQLException {
		if ((remappedRow == null) || (row.length != remappedRow.length)) {
			remappedRow = new Object[row.length];
		}
		
		// remap any keys and use new app key if present
		for (int i=0; i<row.length; i++) {
			MetadataColumn cd = colDescriptors[i];
			if ((cd != null) && (cd.sqlType == java.sql.Types.INTEGER) && (staticAppKey != null) && ("APP_T".equals(cd.foreignKeyTableName))) {
				remappedRow[i] = staticAppKey;
			} else if ((cd != null) && (cd.sqlType == java.sql.Types.INTEGER) && (row[i] != null) && (cd.foreignKeyTableName != null)) {
				Integer objValue = Integer.valueOf(row[i].toString());
				
				KeyMap keyMap = keyMaps.get(cd.foreignKeyTableName);
				if (keyMap != null) {
					Integer origKey = objValue;
					objValue = keyMap.get(origKey);
					if (objValue == null) {
						String msg = MessageFormat.format(ResourceLoader.NO_MAPPING_FOR_KEY, origKey, cd.foreignKeyTableName);
						importInfo.getMsgs().add(msg);
					}
				} else {
					String msg = MessageFormat.format(ResourceLoader.COULD_NOT_FIND_KEYMAP_FOR_TABLE, cd.foreignKeyTableName);
					importInfo.getMsgs().add(msg);
				}
				
				remappedRow[i] = (objValue == null) ? null : objValue.toString();
				
			} else if ((cd != null) && (cd.sqlType == java.sql.Types.INTEGER) && (staticAppKey != null) && ("APP_T".equals(cd.foreignKeyTableName))) {
				remappedRow[i] = staticAppKey;
			} else {
				remappedRow[i] = row[i];
			}
		}
		
		Integer key = GenericSQLWriter.executeSQL(statement,remappedRow,colDescriptors);
		return key;
	}

	private String getTableNameFrom(String name) {
		String tableName = null;
		int startIndex = name.lastIndexOf('/');
		if ((startIndex > 0)&&(startIndex+1 < name.length())) {
			// if table name starts with a '/' then ignore it
			tableName = name.substring(startIndex+1);
		}
		
		return tableName;
	}

	private String getProjNameFrom(String name) {
		int index = name.lastIndexOf('/');
		if (index < 0) index = name.length();
		return name.substring(0, index);
	}

	private Integer getAppKeyFor(String appName, String appVersion) throws SQLException, MetadataException {
		
		appCache = new AppCache();
		appCache.load(connection, schema);
		Integer appKey = appCache.searchFor(appName, appVersion);
		
		if (appKey == null) {
			appKey = AppWriter.getInstance(schema).createEntry(connection, appName, appVersion);
		}
		
		return appKey;
	}

}
