package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.api.RuntimeGroupManager;
import com.ibm.datatools.appmgmt.common.all.api.SavedDataContentType;
import com.ibm.datatools.appmgmt.common.all.repository.BaseRepositoryManager;
import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.MetadataExporter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCache;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCacheLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupMemberWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupType;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataGroupWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSource;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadatasourceStmtWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.ProjectReader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;
import com.ibm.datatools.appmgmt.common.all.util.ZippedByteArray;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;

/**
 * The RepositoryManager class is a singleton that
 * manages the information in a repository's database that
 * is related to projects.
 *
 */
public class RepositoryManagerImpl extends BaseRepositoryManager {
	/**
	 * Created lazily on the first call to getDefaultInstance; the constructor is private, so this
	 * is the only instance built here.
	 */
	private static RepositoryManagerImpl defaultInstance = null;
	
	/**
	 * The null check and assignment are not synchronized, so two threads making the first call
	 * together can each create an instance.
	 */
	public static RepositoryManagerImpl getDefaultInstance()
	{
		if (defaultInstance == null)
			defaultInstance = new RepositoryManagerImpl();
		return defaultInstance;
	}
	
	/** No initialization is done when the instance is created.
	 */
	private RepositoryManagerImpl()
	{
		// nothing to do.
	}


	/**
	 * Delete all the metadata for a project from the repository
	 * and commit the change.
	 * 
	 * @param projectName the name of the project to be deleted.
	 * @throws MetadataException
	 */
	public void removeProject(String projectName)
	throws MetadataException
	{
		try
		{
			// Every public entry point here hard-codes the "IBMPDQ" repository schema, apart from
			// the overloads that take a schema argument.
			Connection c = Utility.getDefaultConnection("IBMPDQ");
			removeProject(c, "IBMPDQ", projectName);
			// commit the removal
			c.commit();
			// The commit only happens if removeProject returns normally; a failure leaves the
			// removal uncommitted on the connection.
			return;
		}
		catch (ConnectionException e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY,e);
		}
		catch (RepositorySetupException e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,e);
		}
		catch (SQLException e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY,e);
		}
	}
	
	/**
	 * Delete all the runtime metadata related to explain data for a project from the
	 * repository.
	 * 
	 * @param projectName the name of the project whose metadata will be deleted.
	 * @throws MetadataException
	 */
	public void removeProjectExplainData(String projectName)
	throws MetadataException
	{
		try
		{
			removeProjectExplainData(Utility.getDefaultConnection("IBMPDQ"), projectName);
			return;
		}
		catch (ConnectionException e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
		}
		catch (RepositorySetupException e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}
		catch (SQLException e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
		}
	}

	/**
	 * Delete all the runtime metadata related to explain data for a project from the
	 * repository, using the given connection, and commit.
	 * 
	 * @param projectName the name of the project whose metadata will be deleted.
	 * @throws MetadataException
	 */
	private void removeProjectExplainData(Connection connection, String projectName) throws MetadataException, SQLException {
		// The overload that takes a connection commits by itself, so the public wrapper needs no
		// commit of its own.
		StmtWriter
				.getInstance("IBMPDQ")
				.removeProjectExplainData(connection, projectName);
		
		connection.commit();
	}

	/**
	 * Start incrementally loading a new version of the project into the repository.
	 * @param otherConnection The connection to use; if null, the default repository connection is used.
	 * @param metadataSchema -- The pdq repository (MetadataSchema) to work against
	 * @param projectName The name of the project being loaded
	 * @param connectionInfo An object that describes the information needed by the caller to connect to a database. 
	 * @param defaultSchema The default schema for qualifying unqualified tables.
	 * @return MetadataLoader, the instance that should be passed to the other load steps.
	 * @throws MetadataException
	 */
	public MetadataLoaderImpl startIncrementalLoad(Connection otherConnection, String metadataSchema, String projectName,
			ConnectionInfo connectionInfo, String defaultSchema)
					throws MetadataException {
		// The loader gets the caller's connection as passed, possibly null, even when the default
		// connection is used below for the cache loads.
		MetadataLoaderImpl loader = new MetadataLoaderImpl(otherConnection, connectionInfo, metadataSchema, null, null, projectName);
		Connection connection = null ;

		try {
			connection = otherConnection != null ? otherConnection :Utility.getDefaultConnection(metadataSchema);
			
			MetadataCache cache = loader.getMetadataCache();

			// Project values are loaded only for a named project; the statement values and the
			// environments below are loaded even when projectName is null.
			if (projectName !=null) {
				//load the project
				MetadataCacheLoader.loadProjectValues(cache, projectName, connection, metadataSchema);
			}

			// The project's metadata source entries are removed only after the cache holds the
			// current values, and they are not committed here; finishLoad commits on the same
			// connection.
			MetadataCacheLoader.loadStatementValues(cache, projectName, connection, metadataSchema,false);
			//Now load the environments

			cache.getDbInfoCache().load(connection, metadataSchema);

			// remove the project's existing metadata source entries
			MetadataSourceWriter.getInstance(metadataSchema).removeEntriesForProject(connection, projectName);

		} catch (Exception e) {
			// Any failure, including a checked SQL or connection error, is reported as a setup
			// failure with the cause attached.
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}	

		return loader;
	}


	public void finishLoad()
	throws MetadataException
	{
		String mdSchema = "IBMPDQ";
		finishLoad(null, mdSchema);
	}


	public void finishLoad(Connection connection, String metadataSchema)
	throws MetadataException
	{
		try {
			// A null connection is replaced by the default connection for the given schema, so the
			// commit goes to the same connection that finishIncrementalLoad used.
			connection = connection != null ? connection :Utility.getDefaultConnection(metadataSchema);
			finishIncrementalLoad (connection, metadataSchema);
			connection.commit();

		} catch (Exception e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}
	}


	public void export(String project, java.io.OutputStream os, String bindPropsSourceName, java.io.InputStream bindProps, String genPropsSourceName, java.io.InputStream genProps, String pdqPropertiesSourceName, java.io.InputStream pdqProperties) throws com.ibm.datatools.appmgmt.common.all.MetadataException
	{
		String mdSchema = "IBMPDQ";
		Connection c = null;
		boolean completed = false;
		try
		{
			c = Utility.getDefaultConnection(mdSchema);

			MetadataSourceWriter msw = MetadataSourceWriter.getInstance(mdSchema);
			
			// delete existing entries in METADATAGROUP_T
			String sql = "delete from " + mdSchema + "." + "METADATAGROUP_T";
			SQLUtilities.runUpdateSQL(c, sql);
			c.commit();
			
			// Creates a single runtime group for this project; its key ties together all the
			// members added below.
			int groupKey = MetadataGroupWriter.getInstance(mdSchema).createEntry(c, project, "1", 'N', MetadataGroupType.Runtime.getSqlValue(), null);

			MetadataGroupMemberWriter mgmw = MetadataGroupMemberWriter.getInstance(mdSchema);

			// migrate the sql sources (if any) from THIS project to the new group
			List<MetadataSource> sourceList = getMetadataSourceEntriesFor(c, mdSchema, project);
			List<String> pdqxmlFileNames = new ArrayList<String>();
			for (MetadataSource ms : sourceList) {
				// 'O' is the member type for any source that is neither a properties file nor
				// PDQXML.
				char memberType = 'O';
				if (SavedDataContentType.BindProps.equals(ms.getContentType()) || SavedDataContentType.GenProps.equals(ms.getContentType()) || SavedDataContentType.PdqProps.equals(ms.getContentType()))
				{
					//remove entries of content type (BindProps|GenProps|PdqProps) from the Metadatasource_T table because they are added again below, and we don't want
					//multiple entries, so remove them now
					msw.removeEntry(c, ms.getKey());
					continue;
				}

				if (SavedDataContentType.PDQXML.equals(ms.getContentType())) 
				{
					memberType = RuntimeGroupManager.MemberType.PDQXML.getSqlValue();		
					pdqxmlFileNames.add(ms.getSourceFileName());
				}

				mgmw.createEntry(c, groupKey, memberType, ms.getKey(), null, null);
			}

			// A project may contribute at most one PDQXML source. Two or more roll back the group
			// and member rows written since the last commit, and the message names the first two
			// files.
			if (pdqxmlFileNames.size() > 1)
			{
				// more than one was found -- this is an error
				c.rollback();
				String msg = NLS.bind(ResourceLoader.MORE_THAN_ONE_PDQXML_IN_EXPORT, pdqxmlFileNames.get(0), pdqxmlFileNames.get(1));
				throw new MetadataException(msg, null);
			}

			// Looked up before the properties sources are written, so each new source is linked to
			// this project's key.
			Integer projectKey = ProjectReader.getProjectKeyFor(c, project);

			// add sources and group members for the bind, gen and pdq properties
			addSourceAndGroupMember(c, mdSchema, groupKey, bindPropsSourceName, bindProps, RuntimeGroupManager.MemberType.BindProps, SavedDataContentType.BindProps, projectKey);
			addSourceAndGroupMember(c, mdSchema, groupKey, genPropsSourceName, genProps, RuntimeGroupManager.MemberType.GenProps, SavedDataContentType.GenProps, projectKey);
			addSourceAndGroupMember(c, mdSchema, groupKey, pdqPropertiesSourceName, pdqProperties, RuntimeGroupManager.MemberType.PdqProps, SavedDataContentType.PdqProps, projectKey );

			// Group and members are committed before MetadataExporter reads them through the same
			// connection.
			c.commit();

			MetadataExporter me = new MetadataExporter(c, mdSchema, null, null, os);
			String[] projectNameArray = new String[1];
			projectNameArray[0] = project;
			me.export(projectNameArray);
			completed = true;
		}
		catch (ConnectionException ce)
		{
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,ce);
		}
		catch (RepositorySetupException rse)
		{
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,rse);
		}
		catch (Exception e)
		{
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,e);
		}
		finally
		{
			if (c != null)
			{
				try
				{
					// Commits whatever is still pending after a successful export and rolls it back
					// after an exception; a failure here is ignored, so the original exception is
					// still the one thrown.
					if (completed)
						c.commit();
					else
						c.rollback();
				}
				catch (SQLException cs)
				{
					// does nothing
				}
			}
		}

	}


	/**
	 * A null stream adds nothing. Otherwise the data is zipped and stored with its unzipped
	 * length, then linked both to the group and to the project.
	 */
	private void addSourceAndGroupMember(Connection c, String mdSchema, int groupKey, String sourceName, InputStream data, RuntimeGroupManager.MemberType memberType, SavedDataContentType contentType, Integer projectKey) throws MetadataException {

		if (data != null) {
			ZippedByteArray zba = ZippedByteArray.getZippedByteArray(data);
			MetadataSourceWriter msw = MetadataSourceWriter.getInstance(mdSchema);
			MetadataGroupMemberWriter mgmw = MetadataGroupMemberWriter.getInstance(mdSchema);
			MetadatasourceStmtWriter mssw = MetadatasourceStmtWriter.getInstance(mdSchema);

			int metadataSrcKey = msw.createEntry(c, contentType.getSqlValue(), sourceName, zba.getData(), zba.getOriginalDataLength());
			mgmw.createEntry(c, groupKey, memberType.getSqlValue(), metadataSrcKey, null, null);
			mssw.createEntry(c, metadataSrcKey, null, null, projectKey);
		}
	}


	/**
	 * Returns only the key, content type and file name of each source linked to the named project
	 * through METADATASOURCE_STMT_T. The data and length fields are left empty, and an unknown
	 * project gives an empty list.
	 */
	private List<MetadataSource> getMetadataSourceEntriesFor(Connection c, String mdSchema, String projectName) throws SQLException {
		List<MetadataSource> msList = new ArrayList<MetadataSource>();
		PreparedStatement s = null;	
		ResultSet rs = null;
		try {

			// The schema name is concatenated into the SQL text, while the project name is bound
			// as a parameter.
			StringBuilder sbSql = new StringBuilder("select METADATASRC_KEY, SOURCE, SOURCEFILE from ");
			sbSql.append(mdSchema).append(".METADATASOURCE_T MDS");
			sbSql.append(" where MDS.METADATASRC_KEY");
			sbSql.append("  in (select MDSS.METADATASRC_KEY from ");
			sbSql.append(mdSchema).append(".METADATASOURCE_STMT_T MDSS, ");
			sbSql.append(mdSchema).append(".PROJECT_T PROJ");
			sbSql.append(" where PROJ.NAME = ? and ");
			sbSql.append("PROJ.PROJECT_KEY = ");
			sbSql.append("MDSS.PROJECT_KEY )");

			String sql= sbSql.toString();
			s = c.prepareStatement(sql);
			s.setString(1, projectName);
			rs= s.executeQuery();
			while (rs.next()) {
				int metadataSrcKey = rs.getInt(1);
				String sourceType = rs.getString(2);
				String sourceFile = rs.getString(3);
				msList.add(new MetadataSource(metadataSrcKey, sourceType, null, 0, sourceFile, 0L, null));
			}
		} finally {
			// The result set is closed before the statement, and both are closed even when the
			// query fails.
			if (rs!=null)
				rs.close();
			if (s!=null)
				s.close();
		}

		return msList;
	}
}
