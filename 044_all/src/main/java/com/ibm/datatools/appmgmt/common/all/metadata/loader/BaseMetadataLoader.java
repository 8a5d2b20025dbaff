package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants.SourceOpType;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.AppWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadatasourceStmtWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.ProjectWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceStatementWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StackWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataListener;
import com.ibm.datatools.appmgmt.common.all.metadata.parser.MetadataParser;
import com.ibm.datatools.appmgmt.common.all.util.DataBufferOutputStream;
import com.ibm.datatools.appmgmt.common.all.util.Filter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.input.TeeInputStream;

import org.xml.sax.SAXException;

/** 
 * Base class that listens for the database metadata generated from the parser.
 */
public abstract class BaseMetadataLoader implements MetadataListener {
	/**
	 * Placeholder used when no explain values are cached for a statement; every cost and count
	 * getter returns null on it, so statements are written with null explain columns.
	 */
	private static ExplainSQLInfo NullExplainValues = new ExplainSQLInfo(0, "dummyNullValues", null); //$NON-NLS-1$
	
	private String appName;
	private String appVersion;
	protected String projectName;
	/**
	 * Static, so the filter is shared by every loader instance in the process.
	 */
	private static Filter StackTracePackageNameFilter = null;
	
	protected Connection connection;	
	
	private MetadataCache cache;
	
	private String currentSourceFile;
	private boolean skipParseOfQueryText = false;
	
	protected String metadataSchema;
	
	/**
	 * Read from the repository on the first load only, and only when a connection and schema are
	 * present; it then decides which statement writer format notifySQL uses.
	 */
	protected int[] metadataVersion = null;
	
	/*
	 * The default schema that should be used for qualifying the SQL statements 
	 */
	private String defaultSchemaForSQLStatements = null;
	
	/*
	 *In case the data being loaded comes from a trace file, it specifies the call path info that existed in the trace file
	 *as an individual single call path.
	 */
	private String callPath = null;
	
    /**
     * The metadata cache starts empty; per-load counters and errors collect in loaderInfo for the
     * life of this loader.
     */
    public BaseMetadataLoader(Connection connection, String metadataSchema, String appName, String appVersion, String projectName) {
        loaderInfo = new LoaderInfo();
        cache = new MetadataCache();
        this.metadataSchema = metadataSchema;
        this.connection = connection;
        this.appName = appName;
        this.appVersion = appVersion;
        this.projectName = projectName;
        currentSourceFile = null;
    }
    
    protected abstract Object parseQuery(String sql);
    protected abstract String getStatementType(Object o);
    
    /**
     * Writes dependencies to the repository.
     * @param connection
     * @param stmtKey
     * @param parseValue
     * @throws MetadataException
     */
    protected abstract void writeDependencies(Connection connection, int stmtKey, Object parseValue)
            throws MetadataException;
    
    
	/**
	 * Parses the stream while copying the raw bytes into a zip buffer, then stores that zip as the
	 * content of the metadata source row created during parsing. The default schema and call path
	 * apply to every statement of this load.
	 */
	public void load(InputStream stream, 
					String currentSourceName, 
					String defaultSchemaForSQLStatements,
					String callPath)
	throws MetadataException {
		this.defaultSchemaForSQLStatements = defaultSchemaForSQLStatements;
		this.callPath = callPath;
		
		DataBufferOutputStream os = new DataBufferOutputStream();
		
		String zipEntryName = "data"; //$NON-NLS-1$ 
		currentSourceFile = currentSourceName;
        
		// A null or empty source name falls back to the entry name "data".
		if (currentSourceFile != null && currentSourceFile.length() > 0) {
			zipEntryName = currentSourceFile;
		}
		
		try {
			if (metadataVersion == null) {
				if (connection != null && metadataSchema != null) {
					//We are loading databases, get the metadata version
					metadataVersion = RepositoryUtility.getPQRepositoryVersion(connection, metadataSchema);
				}
			}
			// Clear out the MetadataSrcKey key for a new zip file.
			cache.clearMetadataSourceKey();
			MetadataParser parser = new MetadataParser();
			ZipOutputStream zos = new ZipOutputStream(os);
			ZipEntry ze = new ZipEntry(zipEntryName);
			zos.putNextEntry(ze);
			// The tee copies every byte the parser reads into the zip entry, so the stored content
			// is exactly what was parsed.
			TeeInputStream teeStream = new TeeInputStream(stream,zos);
			parser.parse(teeStream,this, false);
			// The zip must be closed before writeSourceData so its central directory is in the
			// buffer.
			zos.close();
			writeSourceData(os);
		} catch (IOException e) {
			throw new MetadataException(ResourceLoader.CANNOT_PARSE_PUREQUERY_METADATA,e);
		} catch (SAXException e) {
			throw new MetadataException(ResourceLoader.CANNOT_PARSE_PUREQUERY_METADATA,e);
		} catch (Throwable t) {
			t.printStackTrace();
			throw new MetadataException(ResourceLoader.CANNOT_PARSE_PUREQUERY_METADATA,t);
        } finally {
			os.dispose();	
		}
	}

    private LoaderInfo loaderInfo = null; // per-load info
    
    public LoaderInfo getLoaderInfo() {
		return loaderInfo;
	}

	public String getProjectName() {
		return projectName;
	}
	
	/**
	 * A non-null name loads that project's cached values before the field changes; null clears the
	 * cached project key instead.
	 */
	public void setProjectName(String newName) throws MetadataException {
		if (newName != null) {
			try {
				MetadataCacheLoader.loadProjectValues(cache,newName,connection, metadataSchema);
			} catch (SQLException e) {
				throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,e);
			}
		} else { 
			cache.clearProjectKey(); //Clear the old value
		}
		this.projectName = newName;
	}
    
	
    /**
     * Writes the source data into the repository.
     * @param os
     * @throws MetadataException
     * @throws IOException
     */
    private void writeSourceData(DataBufferOutputStream os) throws MetadataException, IOException{
    	// Look up metadata key.
    	Integer objMetadataSrcKey = cache.getMetadataSrcKey();
    	// No key means parsing reported no statements, so no source row exists and nothing is
    	// stored.
    	if (objMetadataSrcKey != null) {
    		int metadataSrcKey = objMetadataSrcKey.intValue();
 
    		InputStream sourceStream = null;
    		try {
    			sourceStream = os.getInputStream();
    			MetadataSourceWriter.getInstance(metadataSchema).setContent(connection, metadataSrcKey, sourceStream);
    		} finally {
    			if (sourceStream != null) {
    				sourceStream.close();
    			}
    		}
    	}
    }

    private void addProjectNameToSourceEntries(SourceLocation sourceLocation) {
        for(SourceInfo sourceInfo:sourceLocation) {
            sourceInfo.setProjectName(this.projectName);
        }
    }
    
    /**
     * Errors for one statement are recorded in loaderInfo and do not stop the load; the statement
     * is then not counted as added.
     */
    @Override
    public void updateSQL(String metadataSource,
    					  HashMap<SourceOpType, List<List<SourceInfo>>> basicSourceInfoMap, 
                          String expression, 
                          String queryText, 
                          String processedSql, 
                          String pkgNameRoot, 
                          String collectionId, 
                          String conToken, 
                          int sectionNumber, 
                          String dbPkgVersion,
                          boolean pkgIsBindable, 
                          char expressionType,
                          boolean insertOnly,
                          char queryTextType,
                          String id,
                          boolean stmtIsBindable        
                          ) throws MetadataException {
        
        try {
            char charDbPkgIsBindable = convertIsBindable(pkgIsBindable);
            char charStmtIsBindable = convertIsBindable(stmtIsBindable);
            
            // The basicSourceInfoMap includes source info in the format of List<SourceLocation>. The
            // source info is converted to HashMap<SourceOpType, List<SourceLocation>> for use in further 
            // processing.
            HashMap<SourceOpType, List<SourceLocation>> sourceInfoMap = MetadataLoaderUtils.convertSourceInfoMap(basicSourceInfoMap);
            
            // The text key includes the default schema and call path, so the same SQL loaded under
            // a different schema or path is a different statement.
            String queryTextKey = MetadataCache.generateStmtTextKey(pkgNameRoot, 
                                            collectionId, 
                                            conToken, 
                                            dbPkgVersion, 
                                            pkgIsBindable, 
                                            queryText != null ? queryText.trim() : null, 
                                            expression != null ? expression.trim() : null,
                                            stmtIsBindable,
                                            this.defaultSchemaForSQLStatements, 
                                            this.callPath);

            String packageKey = null;
            
            // With no package fields at all the statement has no package key and no db info row is
            // looked up.
            if (pkgNameRoot == null && collectionId == null && conToken == null && dbPkgVersion == null) {
                packageKey = null;
            } else {
                packageKey = MetadataCache.generatePackageTextKey(pkgNameRoot, collectionId, conToken, dbPkgVersion, pkgIsBindable);
            }
            
            // The query text sent to the listener may not be "clean". It may
            // contain extra characters before or after the statement (i.e., newlines).
            // Those characters confuse the metadata cache and will make the upload
            // much more inefficient then necessary. We'll trim the strings before putting
            // them into the cache.
            if (expression != null) {
                expression = expression.trim();
            }
            
            if (queryText != null) {
                queryText = queryText.trim();
            }
            
            if (processedSql != null) {
                processedSql = processedSql.trim();
            }
            
            // Create the app entry once if an app name or version was given.
            if (cache.getAppKey() == null && (this.appName != null|| this.appVersion != null)) {
                Integer appKey = AppWriter.getInstance(metadataSchema).createEntry(connection, this.appName, this.appVersion);
                cache.setAppKey(appKey);
            }
                
            // Filter out stack trace entries matching the package name filter and
            // drop source lists that end up empty.
            filterStackTrace(sourceInfoMap);
            
            // One write per remaining stack location and operation type; when filtering leaves
            // none, a single write with no location follows below.
            boolean hadLocation = false; // flag that we saw a location 
            Iterator<SourceOpType> iterator = sourceInfoMap.keySet().iterator();
            while(iterator.hasNext()) {
                SourceOpType opType = (SourceOpType)iterator.next();
                List<SourceLocation>  locations = (List<SourceLocation> )sourceInfoMap.get(opType); //List of trace stacks.
                  for(SourceLocation sourceLocation:locations) {
                    hadLocation = true;
                    addProjectNameToSourceEntries(sourceLocation);
                    MetadataCacheResults results = cache.searchCache(sourceLocation, opType, queryTextKey, packageKey);
                    // Now actually notify with the actual calls to write the data out.
                    notifySQL(metadataSource, results, expression, queryText, processedSql, pkgNameRoot, collectionId, conToken, sectionNumber, dbPkgVersion, charDbPkgIsBindable, expressionType, opType, queryTextType, id,charStmtIsBindable);
                    
                }
            }
            
            // We must still write an entry out to the database, even though there was no
            // stack trace. 
            if (!hadLocation) {
                MetadataCacheResults results = cache.searchCache(null, null, queryTextKey, packageKey);
                // Call the update to write an entry to the database. Pass in null as
                // optype. The call will know what to do.
                notifySQL(metadataSource, results, expression, queryText, processedSql, pkgNameRoot, collectionId, conToken, sectionNumber, dbPkgVersion, charDbPkgIsBindable, expressionType, null, queryTextType, id, charStmtIsBindable);
            }

          loaderInfo.incrementStatementsAdded();
        } catch (Exception e) {
            LoaderError error = new LoaderError(currentSourceFile,id,sectionNumber,queryText,expression,e);
            loaderInfo.getErrors().add(error);
            
        }
    }
    
    /*
     * Converts boolean packageIsBindable into the value that is stored in database.
     */
    private char convertIsBindable(boolean isBindable) {
        if(isBindable) {
            return 'Y';
        } else {
            return 'N';
        }
    }
    
    /**
     * Op types whose locations all filter away are removed from the map, so the loop in updateSQL
     * never sees empty lists.
     */
    private void filterStackTrace(HashMap<SourceOpType, List<SourceLocation>> sourceInfoMap) {
        SourceOpType[] allOpTypes = SourceOpType.values();
        for(SourceOpType opType:allOpTypes) {
            List<SourceLocation> sourceInfoLists = sourceInfoMap.get(opType);
            if(sourceInfoLists != null) {
                List<SourceLocation> newList = filterSourceEntries(sourceInfoLists);
                if(newList.size() > 0) {
                    sourceInfoMap.put(opType, newList);
                } else {
                    sourceInfoMap.remove(opType);
                }
            }
        }
    }
    
	/**
	 * Order matters: project, metadata source, db info and statement keys must exist before the
	 * rows that refer to them are written, and the cache is told of new keys only at the end.
	 */
	private void notifySQL(String metadataSource, MetadataCacheResults results, 
			String expression, 
			String queryText, 
			String processedSql, 
			String pkgNameRoot, String collectionId, String conToken, int sectionNumber, String dbPkgVersion, char dbPkgIsBindable, char expressionType, SourceOpType opType, char queryTextType, String stmtId, char stmtIsBindable) throws MetadataException {
		
		Object parseResults = null; 
		String statementTypeString = null;
		// Only new statements whose text type is 'S' are parsed; otherwise statement type stays
		// null and no parse result reaches writeDependencies.
		if (queryText != null && results.statementNew && queryTextType == 'S') {
			if (!skipParseOfQueryText) {
				parseResults = parseQuery(queryText);
				statementTypeString = getStatementType(parseResults);
			} else {
				statementTypeString = "OTHER"; //$NON-NLS-1$
			}
		}
		

		if (results.projectNew) {
			if (this.projectName != null) {
				results.projectKey = ProjectWriter.getInstance(metadataSchema).createEntry(connection, projectName);
			} else {
				results.projectKey = null;
			}
		}
		 		
		// If no metadata key was returned then create the metadata source key in the database.
		if (results.metadataSrcKey == null) {
			results.metadataSrcKey = MetadataSourceWriter.getInstance(metadataSchema).createEntry(connection, metadataSource, currentSourceFile);
		}
		
		// Check to see if the new cache has a new db info entry to write. If so write it to the database.
		if (results.dbInfoNew) {
			results.dbInfoKey = DBInfoWriter.getInstance(metadataSchema).createDBInfo(connection, pkgNameRoot, collectionId, conToken, dbPkgVersion, dbPkgIsBindable);
		}
							
		// Is it a new statement?
		if (results.statementNew) {
			Integer dbInfoKey = null;
			// A statement is linked to db info only when it has a package name root.
			if (pkgNameRoot != null) {
				dbInfoKey = results.dbInfoKey;
			}
			
			ExplainSQLInfo explainValues = getExplainValuesFor(queryText);

			//Depending on the static metadata version write v2.2.1 or later data
			if (RepositoryUtility.compareRepositoryVersion(metadataVersion, 2, 2, 1) <= 0) {
				results.stmtKey = StmtWriter.getInstance(metadataSchema).createStmtV221(connection, expression, queryText, processedSql, statementTypeString, expressionType, queryTextType, sectionNumber, stmtId, dbInfoKey, stmtIsBindable, explainValues.getTotalCost(), explainValues.getCardinality(), explainValues.getJoinCount(), explainValues.getTbScanCount(), explainValues.getIxScanCount());
			} else {
				//This is a later version write the default schema to the database as well
				results.stmtKey = StmtWriter.getInstance(metadataSchema).createStmt(connection, expression, queryText, processedSql, statementTypeString, expressionType, queryTextType, sectionNumber, stmtId, dbInfoKey, stmtIsBindable, explainValues.getTotalCost(), explainValues.getCardinality(), explainValues.getJoinCount(), explainValues.getTbScanCount(), explainValues.getIxScanCount(),this.defaultSchemaForSQLStatements,this.callPath);
				
			}
		}
		
		// Write metadatasource statement
		// If metadata source does not exist (new cache for example) or we have a new
		// statement then write an entry for this combination.
		if (results.mdSrcStmtNew) {
			MetadatasourceStmtWriter.getInstance(metadataSchema).createEntry(connection, results.metadataSrcKey, results.stmtKey, cache.getAppKey(), results.projectKey);
		}
		
		// Write new location if there is one associated with this stack id.
		if (results.newStack != null) {
			Iterator<SourceInfo> iterator = results.newStack.iterator();
			// Frames are stored in stack order starting at 0.
			int stackTraceOrder = 0;
			//Create a new entry in the database to associate all of the source entries
			results.stackKey = StackWriter.getInstance(metadataSchema).createStackId(connection, results.metadataSrcKey);
			while(iterator.hasNext()) {
				SourceInfo sourceInfo = (SourceInfo)iterator.next();
				SourceWriter.getInstance(metadataSchema).createSource(connection, 
						results.projectKey, 
						sourceInfo.getPath(), 
						0,
						sourceInfo.getLineNumber(), 
						sourceInfo.getPackageName(), 
						sourceInfo.getClassName(), 
						sourceInfo.getMethodName(),
						sourceInfo.getMethodSignature(),
						sourceInfo.getNativeMethod(),
						sourceInfo.getFileExtension(), 
						stackTraceOrder++,
						results.stackKey
						);
			}
		}
		
		// Write statement source relationship if this is a new source to statement relationship.
		// Do not write if there was no new location
		if (results.relationshipNew && (opType != null) && results.stackKey != null) {
			SourceStatementWriter.getInstance(metadataSchema).createEntry(connection, results.stackKey.intValue(), results.stmtKey, cache.getAppKey(),opType);
		}
		
		// Save the dependency information for new statements.
		if (queryText != null && results.statementNew) {
			writeDependencies(connection, results.stmtKey, parseResults);
		}
		// Records the keys just created so later statements with the same values find them and
		// write nothing again.
		cache.notifyKeysCreated(results);
	}

	private ExplainSQLInfo getExplainValuesFor(String queryText) {
		ExplainSQLInfo values = cache.getExplainValuesFor(queryText);
		if (values == null) {
			//No explain values, return the placeholder values
			values = NullExplainValues;
		}
		return values;
	}

	public static void setStackTraceFilter(Filter packageNameFilter) {
		StackTracePackageNameFilter = packageNameFilter;
	}
	
	public static Filter getStackTraceFilter() {
		return StackTracePackageNameFilter;
	}
	
	/**
	 * If "filter" has been added to be applied to stack trace entries, then the
	 * provided stack trace entries are filtered so that any matching entries
	 * filtered out.
	 */
	private List<SourceLocation> filterSourceEntries(List<SourceLocation> sourceLists) {
	    List<SourceLocation> newSourceInfoLists = new ArrayList<SourceLocation>();
	    Iterator<SourceLocation> sourceListsIterator = sourceLists.iterator();
	    while(sourceListsIterator.hasNext()) {
	        List<SourceInfo> sourceList = (List<SourceInfo>)sourceListsIterator.next();
	        SourceLocation newStackList = new SourceLocation();
	        Iterator<SourceInfo> iterator = sourceList.iterator();
	        while (iterator.hasNext()) {
	            SourceInfo sourceInfo = (SourceInfo)(iterator.next());
	            String pkgName = sourceInfo.getPackageName();
	            if (StackTracePackageNameFilter != null && 
	                    StackTracePackageNameFilter.contains(pkgName)) {
	                //Don't add element
	            } else {
	                //Element does not match
	                newStackList.add(sourceInfo);
	            }
	        }
	        if(newStackList.size() > 0) {
	            newSourceInfoLists.add(newStackList);
	        }
	    }
		return newSourceInfoLists;
	}
	
	public MetadataCache getMetadataCache() {
		return this.cache;
	}
	
	public void setSkipParseOfQueryText(boolean skipParseOfQueryText) {
		this.skipParseOfQueryText = skipParseOfQueryText;
	}
	
	protected void setConnection(Connection c) {
		this.connection = c;
	}
	
	protected Connection getConnection() {
		return this.connection;
	}
}
