package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SourceLocations;
import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileReader;
import com.ibm.datatools.appmgmt.repository.FunctionToLineNumberCache;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.util.FilenameFilterImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * This class selectively loads performance data into the metadata repository.
 * In particular, it will only load data that is a relevant to the SQL operations
 * present in the workspace.
 * <p>
 * 1. A single method is provided to add the data from all of the data
 * sources.<p>
 * 2. The method accepts optional PrintWriter to send debug traces for
 * helping with repository contents analysis.
 * <p>
 * 3. The method accepts a flag requireExactMatch which causes the performance data
 *    dump to exclude performance data that was not an exact match on a SQL source operation. 
 *    In this context, fuzzy-matched data is also excluded.
 *    
 */

public class PerformanceInfoFinder
{
	/**
	 * Adds performance data to the repository.
	 * Data is loaded from all of the supported data sources defined
	 * in the given <code>perfDataInfo</code>.
	 * Information is loaded from the data source only if the source is for one
	 * of the projects on the <code>projectNames</code>
	 * list.  
	 * <p>
	 * Any performance data entry found which is determined to relate to
	 * a SQL call described in the <code>methodCalls</code> is
	 * added as runtime information to the appropriate SQLInfo object.
	 * 
	 * @param metadataSchema is the metadata repository schema
	 * @param projectNames - a list of projects to be imported.  Performance
	 * data for projects not included in this list is ignored.  If this parameter
	 * is not specified, performance data for all projects is added.
	 * @param perfDataInfo - information about where performance data files can
	 * be found.
	 * @param methodCalls - collection of {@link MethodCall}s
	 * @param connection - a {@link Connection} for the metadata repository where your application's resources are stored
	 * @param runId - used to identify the runtime data being added
	 * @param requireExactMatch - if true, method calls defined in the data source not found in the <code>methodCalls</code> parameter are ignored.
	 * <p>
	 * For example, if you have changed a method call in your Java source
	 * since you
	 * ran the application to gather runtime data, that call would appear
	 * as a non-matching call.<p> 
	 * If set to false, then a method call appearing in the data source which does not have
	 * a matching method call in the <code>methodCalls</code> parameter will be added
	 * to the <code>methodCalls</code> collection and the performance data will be linked to it.
	 * You might, for example, set this to <code>false</code> if you are trying to load
	 * performance data associated with a source set into a workspace which
	 * does not contain the Java source.
	 * On the other hand, it might make sense to set this to <code>true</code> if you
	 * are trying to load performance data from multiple runs of your application
	 * into a target workspace even when <B>some calls in your workspace
	 * never appeared in any of your runs.</B>
	 * @param debugInfo - A PrintWriter in which debug information can be printed.
	 * @throws MetadataException
	 */
	public static void addPerformanceInfo(String metadataSchema, List<String> projectNames, DataInfo perfDataInfo, 
											Collection<MethodCall> methodCalls, Connection connection, 
											Object runId, boolean requireExactMatch, PrintWriter debugInfo) throws MetadataException
	{
		// Nothing to match or nowhere to read from, so the call does nothing and does not touch
		// the repository.
		if (methodCalls == null || perfDataInfo == null)
			return;
		
		try
		{
			// With no connection supplied, the default one is used for the function line-number
			// cache.
			if (connection == null)
				connection = Utility.getDefaultConnection("IBMPDQ");
			
			// runId must be non-null whenever debugInfo is given, because toString is called on it
			// here.
			if (debugInfo != null)
				debugInfo.println("Using runId " + runId.toString());
			
			List<String> perfInfoProjectNames = perfDataInfo.getProjects();
			
			for (String projectName : perfInfoProjectNames)
			{
				// A null projectNames list means every project in perfDataInfo is processed.
				if (projectNames != null && ! projectNames.contains(projectName))
					continue;

				String performanceFileDirectory = perfDataInfo.getPathForPerformanceInfo(projectName);
				
				HashMap<String, List<MethodCall>> pathIdToMethodCallMap = null;
				HashMap<String, List<MethodCall>> sqlTextToMethodCallMap = null;
				// Both plain .epd files and gzipped .gz files are collected and processed the same
				// way.
				FilenameFilterImpl epdFileFilter = new FilenameFilterImpl(null, ".epd");
				FilenameFilterImpl gzFileFilter = new FilenameFilterImpl(null, ".gz");
				FunctionToLineNumberCache functionToLineNumberCache = null;
				File fPureQueryExecDir = new File(performanceFileDirectory);
				ArrayList<File> performanceDataFiles = new ArrayList<File>();
		
				// listFiles returns null if the directory is missing or cannot be read, and that
				// project is then skipped.
				File[] epdFiles = fPureQueryExecDir.listFiles(epdFileFilter);
				
				if (epdFiles != null)
				{
					for (File epdProfileFile : epdFiles)
					{
						performanceDataFiles.add(epdProfileFile);
					}
				}
				
				File[] gzFiles = fPureQueryExecDir.listFiles(gzFileFilter);
	
				if (gzFiles != null)
				{
					for (File gzProfileFile : gzFiles)
					{
						performanceDataFiles.add(gzProfileFile);
					}
				}
							
				for (File performanceDataFile : performanceDataFiles)
				{
					FileInputStream is = null;
	
					try
					{
						if (debugInfo != null)
							debugInfo.println("Working on project " + projectName + " file " + performanceDataFile.getAbsolutePath());
	
						// The maps and cache are built lazily per project, so a project with no
						// data files costs no repository access.
						if (pathIdToMethodCallMap == null)
						{
							pathIdToMethodCallMap = new HashMap<String, List<MethodCall>>();
							sqlTextToMethodCallMap = new HashMap<String, List<MethodCall>>();
							
							generateMethodCallMaps(methodCalls, pathIdToMethodCallMap, sqlTextToMethodCallMap);		
						}
		
						if (functionToLineNumberCache == null)
						{
							// The cache is loaded once per project and shared by all of that
							// project's files.
							functionToLineNumberCache = FunctionToLineNumberCache.loadCache(metadataSchema, projectName, connection);
						}
						
						is = new FileInputStream(performanceDataFile);
						String sourceFileInfo = performanceDataFile.getAbsolutePath();
		
						loadPureQueryPerformanceInfo(projectName, is, functionToLineNumberCache, methodCalls, sqlTextToMethodCallMap, sourceFileInfo, runId, requireExactMatch, debugInfo);
					}
					finally
					{
						if (is != null)
							is.close();
					}
				}
			}	
	
	
			// Linking runs once, after every file of every project has been loaded, so it sees all
			// performance info for runId.
			populatePerformanceInfoRelationsips(methodCalls, runId);
		}
		catch (SAXException e)
		{
			if (debugInfo != null)
				e.printStackTrace(debugInfo);

			e.printStackTrace();
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
		}
		catch (ParserConfigurationException e)
		{
			if (debugInfo != null)
				e.printStackTrace(debugInfo);

			e.printStackTrace();			
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
		}
		catch (SQLException e)
		{
			if (debugInfo != null)
				e.printStackTrace(debugInfo);

			e.printStackTrace();			
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
		}
		catch (ConnectionException e)
		{
			if (debugInfo != null)
				e.printStackTrace(debugInfo);

			e.printStackTrace();			
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
		}
		catch (RepositorySetupException e)
		{
			if (debugInfo != null)
				e.printStackTrace(debugInfo);

			e.printStackTrace();			
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);		
		}
		catch (IOException e)
		{
			if (debugInfo != null)
				e.printStackTrace(debugInfo);

			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY, e);
		}
	}
	
	/**
	 * Removes performance data from source operations for the give runId
	 * This method does not remove data for any source locations that contain a
	 * different runId.
	 * 
	 * @param methodCalls - a collection of MethodCall objects
	 * @param runId - the runId for which performance data should be removed
	 */
	public static void removePerformanceInfo(Collection<MethodCall> methodCalls, Object runId)
	{
		// A null runId would match nothing, so the call returns without changes.
		if (methodCalls == null || runId == null)
			return;
		
		for (MethodCall mc : methodCalls)
		{
			// Data is removed from the method call itself, from its analysis expression, and from
			// each of its SQL operations, so no stale entries remain for runId.
			mc.removePerformanceInfoFor(runId);
			
			SQLInfo analysisExpr= mc.getAnalysisExpression();
			
			if (analysisExpr != null)
			{
				analysisExpr.getSourceLocations().removePerformanceInfoFor(runId);
			}
			
			for (SQLInfo sqlInfo : mc.getSql())
			{
				sqlInfo.getSourceLocations().removePerformanceInfoFor(runId);
			}
		}
		
	}
	
	/**
	 * Gets OPM PerformanceInfoDetails from the data dump represented by <code>perfDataInfo</code>
	 * @param perfDataInfo
	 * @return a PerformanceInfoDetails object
	 * @throws MetadataException
	 */
	public static PerformanceInfoDetails getOPMPerformanceInfoDetails(DataInfo perfDataInfo) throws MetadataException
	{
		List<String> perfInfoProjectNames = new ArrayList<String>();
		// OPM data is stored under this fixed pseudo-project name.
		perfInfoProjectNames.add("GLOBAL_OPM_DATA");

		Map<String, List<PerformanceInfoDetails>> map = 
			getPerformanceInfoDetails(perfDataInfo, perfInfoProjectNames);
		
		List<PerformanceInfoDetails> perfDetailsList = map.get("GLOBAL_OPM_DATA");
		// get never returns null here, because every requested project is given an entry, possibly
		// an empty list.
		if (!perfDetailsList.isEmpty())
			return perfDetailsList.get(0);

		return null;
	}

	/** 
	 * Returns a map containing PerformanceInfoDetails records for all 
	 * pure query performance data, keyed by project name.
	 * 
	 * @param perfDataInfo - the path of performance data files
	 * @return an {@link Map} keyed by project name.  Values are
	 * list containing an entry for each pure query performance data file.
	 * @throws MetadataException
	 */
	public static Map<String, List<PerformanceInfoDetails>> getPerformanceInfoDetails(DataInfo perfDataInfo) throws MetadataException
	{		
		List<String> perfInfoProjectNames = perfDataInfo.getProjects();
				
		return getPerformanceInfoDetails(perfDataInfo, perfInfoProjectNames);
	}

	/** 
	 * Returns a map containing PerformanceInfoDetails records for pure query performance
	 * data, keyed by project name, but restricted to the specified list of
	 * projects.
	 * 
	 * @param perfDataInfo - the path of performance data files
	 * @param perfInfoProjectNames - The list of project names to process
	 * @return an {@link Map} keyed by project name for every project on the list.
	 * Values are list containing an entry for each pure query performance data file;
	 * the list is empty if no performance data files were found for the project.
	 * @throws MetadataException
	 */
	public static Map<String, List<PerformanceInfoDetails>> getPerformanceInfoDetails(DataInfo perfDataInfo, List<String> perfInfoProjectNames) throws MetadataException
	{		
		Map<String, List<PerformanceInfoDetails>> perfDetailMap = 
			new HashMap<String, List<PerformanceInfoDetails>>();
		
		try
		{
			for (String projectName : perfInfoProjectNames)
			{
				List<PerformanceInfoDetails> perfInfoDetailsList = 
					new ArrayList<PerformanceInfoDetails>();
				
				// Put an empty entry in case there is no performance info for this project
				perfDetailMap.put(projectName, perfInfoDetailsList);

				String performanceFileDirectory = perfDataInfo.getPathForPerformanceInfo(projectName);
        		FilenameFilterImpl epdFileFilter = new FilenameFilterImpl(null, ".epd");
        		FilenameFilterImpl gzFileFilter = new FilenameFilterImpl(null, ".gz");
        		File fPureQueryExecDir = new File(performanceFileDirectory);
        		// Only .epd files are opened here; reading stops after their first record.
        		File[] epdFiles = fPureQueryExecDir.listFiles(epdFileFilter);
        		
				if (epdFiles != null)
				{
					for (File epdProfileFile : epdFiles)
					{
						FileInputStream is = null;
						
						try
						{
							is = new FileInputStream(epdProfileFile);
							// Only the first record is parsed, so large files remain cheap to
							// describe.
							PerformanceInfoDetails details = PerformanceInfoDetails.getDetailsFor(is);
							details.setFileName(epdProfileFile.getAbsolutePath());
							perfInfoDetailsList.add(details);
						}
						finally
						{
							if (is != null)
								is.close();
						}
					}
				}
        		
        		// .gz files are not opened here; they are recorded as profiling data with no
        		// properties.
        		File[] gzFiles = fPureQueryExecDir.listFiles(gzFileFilter);
        		
				if (gzFiles != null)
				{
					for (File gzProfileFile : gzFiles)
					{															
						PerformanceInfoDetails details = new PerformanceInfoDetails();
						details.setFileName(gzProfileFile.getAbsolutePath());
						details.setSource(PerformanceInfoDetails.PerformanceDataOrigin.PureQueryProfiling);						
						perfInfoDetailsList.add(details);
					}
				}
			}
		}
		catch (IOException e)
		{
			// A read failure on any file aborts the whole scan, and the partly built map is
			// discarded.
			throw new MetadataException(ResourceLoader.CANNOT_READ_SOURCE_FILE, e);
		}
				
		return perfDetailMap;
	}
	
	public static void loadPureQueryPerformanceInfo(String projectName, InputStream is, FunctionToLineNumberCache functionToLineNumberCache,
											   Collection<MethodCall> methodCalls, HashMap<String, List<MethodCall>> sqlTextToMethodCallMap, 
											   String sourceInfo, Object runId, boolean requireExactMatch, PrintWriter debugInfo) 
											   throws IOException, SQLException, ConnectionException, 
											          RepositorySetupException, SAXException, ParserConfigurationException
	{
		// Matching uses the SQL-text map; with requireExactMatch false, unmatched calls may be
		// added to methodCalls.
		PureQueryPopulator pqPopulator = new PureQueryPopulator(functionToLineNumberCache, projectName, 
				                                         methodCalls, sqlTextToMethodCallMap, sourceInfo, runId, requireExactMatch, debugInfo);
		
		ProfileReader reader = new ProfileReader(is);
		
		reader.accept(pqPopulator);
	}
	
	/**
	 * Fills one {@link HashMap} with the given {@link MethodCall}s keyed by location key
	 * and a second one with the same {@link MethodCall}s keyed by query text.
	 * <p>
	 * @param methodCalls - a {@link Collection} of MethodCall objects that are to be searched for locations
	 * @param pathToMethodCallMap - a {@link HashMap} which will be filled with {@link MethodCall}s
	 * defined by the <code>methodCalls</code> collection.  These method calls will be indexed by their location key.
	 * @param sqlTextToMethodCallMap - a {@link HashMap} which will be filled with {@link MethodCall}s
	 * defined by the <code>methodCalls</code> collection.  These method calls will be indexed by their SQL text.
	 */
	public static void generateMethodCallMaps(Collection<MethodCall> methodCalls, HashMap<String, List<MethodCall>> pathToMethodCallMap,
			                                   HashMap<String, List<MethodCall>> sqlTextToMethodCallMap)
	{
		// A MethodCall with several SQL operations appears once under its location key and once
		// under each non-empty query text.
		Iterator<MethodCall> mcIter = methodCalls.iterator();
		
		while (mcIter.hasNext())
		{
			MethodCall mc = mcIter.next();
			
			String locationKey = mc.getLocation().generateKey();
			
			// Method calls that share a location key are kept together in one list.
			List<MethodCall> methodCallsAtThisLocation = pathToMethodCallMap.get(locationKey);
			
			// Add the method call by path
			if (methodCallsAtThisLocation == null)
			{
				methodCallsAtThisLocation = new ArrayList<MethodCall>();
				pathToMethodCallMap.put(locationKey, methodCallsAtThisLocation); 
			}
			
			methodCallsAtThisLocation.add(mc);
			
			// Add the method call by SQL text
			String projectName = mc.getLocation().getProjectName();
			Collection<SQLInfo> sqlInfos = mc.getSql();
			
			for (SQLInfo sqlInfo : sqlInfos)
			{
				String queryText = sqlInfo.getQueryText();
						
				// Operations with null or empty text are indexed only by location.
				if (queryText != null && queryText.length() > 0)
				{
					// The key is scoped by project, so identical SQL in two projects stays
					// separate.
					String queryTextKey = generateKey(projectName, queryText);
					List<MethodCall> methodCallsForThisQuery = sqlTextToMethodCallMap.get(queryTextKey); 
						
					if (methodCallsForThisQuery == null)
					{
							methodCallsForThisQuery = new ArrayList<MethodCall>();
							sqlTextToMethodCallMap.put(queryTextKey, methodCallsForThisQuery);
					}							
						
					methodCallsForThisQuery.add(mc);
				}						
			}
		}
	}
	
	/**
	 * This method connects source locations to the performance information that we have to a MethodCalls.
	 * 
	 * @param methodCalls - the list of method calls which will be linked
	 * @param runId - the runId that this performance data will be neted against 
	 */
	public static void populatePerformanceInfoRelationsips(Collection<MethodCall> methodCalls, Object runId)
	{
		Iterator<MethodCall> methodCallIter = methodCalls.iterator();
		
		while (methodCallIter.hasNext())
		{
			MethodCall methodCall = methodCallIter.next();
			Collection<SQLInfo> sqlInfoList = methodCall.getSql();
			Iterator<SQLInfo> sqlInfoIter = sqlInfoList.iterator();
			
			while (sqlInfoIter.hasNext())
			{
				SQLInfo sqlInfo = sqlInfoIter.next();
				
				addPerformanceInfoTo(sqlInfo, methodCall, runId);
			}
			
			SQLInfo analysisExpr = methodCall.getAnalysisExpression();
			
			if (analysisExpr != null)
			{
				addPerformanceInfoTo(analysisExpr, methodCall, runId);
			}
		}
		
	}
	
	/**
	 * Copies the performance info recorded on the method call for runId onto the matching source
	 * location of sqlInfo, once for each operation type.
	 */
	private static void addPerformanceInfoTo(SQLInfo sqlInfo, MethodCall methodCall, Object runId)
	{
		Set<Constants.SourceOpType> opTypes = methodCall.getSqlUseFor(sqlInfo);
		Iterator<Constants.SourceOpType> opTypeIter = opTypes.iterator();
		
		while (opTypeIter.hasNext())
		{
			Constants.SourceOpType opType = opTypeIter.next();
			List<PerformanceInfo> perfInfoList = methodCall.getPerformanceInfoFor(sqlInfo, opType, runId);
			
			if (perfInfoList != null)
			{
				SourceLocations sourceLocations = sqlInfo.getSourceLocations();
				List<SourceLocation> locationList = sourceLocations.getLocationsFor(opType);
				// Uses SourceLocation equality; if no equal location exists for this op type, the
				// data is not attached.
				int existingIndex = locationList.indexOf(methodCall.getLocation()); 
				
				
				if (existingIndex >= 0)
				{
					SourceLocation location = locationList.get(existingIndex);
					// Performance info is attached to the first SourceInfo entry of the location.
					SourceInfo si = (SourceInfo) location.get(0);
					Iterator<PerformanceInfo> perfInfoIter = perfInfoList.iterator();
					
					while (perfInfoIter.hasNext())
					{
						PerformanceInfo perfInfo = perfInfoIter.next();
						si.addPerformanceInfo(runId, perfInfo);
					}					
				}
			}
		}
		
		// If necessary, connect to AlternateQueries
		Map<Object, List<AlternateQueryText>> aqtMap = methodCall.getAlternateQueryTextFor(sqlInfo);
		
		if (aqtMap != null)
		{
			// Alternate query texts are linked only for the current runId.
			List<AlternateQueryText> aqtList = aqtMap.get(runId);
			
			if (aqtList != null && aqtList.size() > 0)
			{
				SourceLocations sl = sqlInfo.getSourceLocations();
				sl.addAlternateQueryTextFor(methodCall.getLocation(), runId, aqtList);
			}
		}
	}

	/**
	 * Builds keys like "proj:SELECT 1". A project name containing ':' could make two different
	 * pairs produce the same key.
	 */
	protected static String generateKey(String projectName, String queryText)
	{
		StringBuilder sb = new StringBuilder(projectName);
		
		sb.append(':');
		sb.append(queryText);
				
		return sb.toString();		
		
	}
	
}
