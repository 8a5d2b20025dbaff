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
 * Implements the RepositoryManager.
 * 
 */
public class RepositoryManagerImpl extends BaseRepositoryManager
{
    /**
     * Lazily created shared instance; getDefaultInstance has no synchronization, so two threads
     * calling it at the same time for the first time may each create an instance.
     */
    private static RepositoryManagerImpl defaultInstance;
    
    public static RepositoryManagerImpl getDefaultInstance()
    {
        if (defaultInstance == null)
        {
            defaultInstance = new RepositoryManagerImpl();
        }
        
        return defaultInstance;
    }
    
    private RepositoryManagerImpl()
    {
        //no action
    }

    /**
     * Remove the specified project from the repository, using the default connection
     * and the "IBMPDQ" metadata schema.
     * 
     * @param projectName the project to be removed
     * @throws MetadataException 
     */
    public void removeProject(String projectName) throws MetadataException
    {
        try
        {
            // This overload always uses the "IBMPDQ" schema and commits only after the removal
            // succeeds; a failure leaves the removal uncommitted.
            Connection c = Utility.getDefaultConnection("IBMPDQ");
            removeProject(c, "IBMPDQ", projectName);
            c.commit();
        }
        catch(ConnectionException e)
        {
            // A connection failure is reported with the commit message, the same as a failed SQL
            // commit.
            throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
        catch(RepositorySetupException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
        catch(SQLException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
    }
    
    /**
     * Remove the explain data associated with the project.
     * @param projectName
     * @throws MetadataException
     */
    public void removeProjectExplainData(String projectName) throws MetadataException
    {
        try
        {
            removeProjectExplainData(Utility.getDefaultConnection("IBMPDQ"), projectName);
        }
        catch(ConnectionException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
        catch(RepositorySetupException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
        catch(SQLException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
        }
    }
    
    /**
     * Always uses the "IBMPDQ" schema and commits right away, so a caller cannot group this
     * removal with other work.
     */
    private void removeProjectExplainData(Connection connection, String projectName) throws MetadataException, SQLException
    {
        StmtWriter.getInstance("IBMPDQ").removeProjectExplainData(connection, projectName); 
        connection.commit();
    }
    
    /**
     * Start the load of a project into the repository. The MetadataLoader object 
     * that is returned is used to load the metadata for this project.
     * Existing metadata source entries for the project are removed.
     * 
     * @param connection the connection to be used
     * @param metadataSchema the metadata schema to be used
     * @param projectName the name of the project to be loaded
     * @param connectionInfo connection information for the project
     * @param defaultSchema default schema for unqualified object names
     * @return a MetadataLoader object, which must be used to complete the load.
     * @throws MetadataException if the new project cannot be loaded
     */
    public MetadataLoaderImpl startIncrementalLoad(Connection connection, 
                                    String metadataSchema, 
                                    String projectName, 
                                    ConnectionInfo connectionInfo, 
                                    String defaultSchema) throws MetadataException
    {
        MetadataLoaderImpl loader;
        
        // The loader is built before the connection default is applied, so the loader resolves its
        // own default connection from metadataSchema, as does the cache loading below.
        loader = new MetadataLoaderImpl(connection, connectionInfo, metadataSchema, null, null, projectName);
        
        try
        {
            if (connection == null)
            {
                connection = Utility.getDefaultConnection(metadataSchema);
            }
            
            MetadataCache cache = loader.getMetadataCache();
            // Project values are loaded only for a named project; statement values are loaded even
            // when projectName is null.
            if (projectName != null)
            {
                MetadataCacheLoader.loadProjectValues(cache, projectName, connection, metadataSchema);
            }
            
            //load statement values into the cache
            MetadataCacheLoader.loadStatementValues(cache, projectName, connection, metadataSchema, false);
            
            //ensure that the cache has db info information cached
            cache.getDbInfoCache().load(connection, metadataSchema);            
            
            //now remove the existing metadata source rows
            MetadataSourceWriter.getInstance(metadataSchema).removeEntriesForProject(connection, projectName);
        }
        catch(Exception e)
        {
            // Any failure while loading the cache or removing sources, including runtime
            // exceptions, is reported as a repository setup error.
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
        
        return loader;
    }
    
    public void finishLoad() throws MetadataException
    {
        // Always finishes on the default connection for the "IBMPDQ" schema.
        finishLoad(null, "IBMPDQ");
    }
    
    /**
     * Complete the load of static and dynamic metadata. A connection object can be passed in, or if the
     * parameter is null then the default JDBC connection for the metadata schema is used.
     * 
     * @param connection either a valid JDBC connection, or null
     * @param metadataSchema the metadata schema where the data is located
     * @throws MetadataException if the metadata changes cannot be completed
     */
    public void finishLoad(Connection connection, String metadataSchema) throws MetadataException
    {
        try
        {
            if (connection == null)
            {
                connection = Utility.getDefaultConnection(metadataSchema);
            }
            
            finishIncrementalLoad(connection, metadataSchema);
            // Commits the incremental load; a failure in finishIncrementalLoad skips the commit
            // and is wrapped as a setup error.
            connection.commit();
            
        }
        catch (Exception e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
    }
    
    /**
     * Export the metadata associated with the specified project to the given stream.
     * 
     * @param project the project to be included in the exported file
     * @param os the stream the exported data is written to
     * @param bindProps the bind properties to be included in the exported file; can be null. 
     * @param genProps the generation properties to be included in the exported file; can be null.
     * @param pdqProperties the pdq properties to be included in the exported file; can be null.
     * @throws MetadataException
     */
    public void export(String project, OutputStream os, String bindPropsSourceName, InputStream bindProps, String genPropsSourceName, InputStream genProps, String pdqPropertiesSourceName, InputStream pdqProperties) throws MetadataException
    {
        String mdSchema = "IBMPDQ";
        Connection c = null;
        try
        {
            // Export always works against the "IBMPDQ" schema on the default connection.
            c = Utility.getDefaultConnection(mdSchema);
            
            // remove unused metadata source entries
            MetadataSourceWriter.getInstance(mdSchema).removeOrphanedEntries(c);
                                    
            // remove existing metadata group entries
            String sql = new StringBuilder("delete from ").append(mdSchema).append(".").append("METADATAGROUP_T").toString();            
            SQLUtilities.runUpdateSQL(c, sql);
            c.commit();                
            
            // Creates the runtime group that every source of the project, and the property inputs
            // below, are attached as members of.
            int groupKey = MetadataGroupWriter.getInstance(mdSchema).createEntry(c, project, "1", 'N', MetadataGroupType.Runtime.getSqlValue(), null);
            MetadataGroupMemberWriter mgmw = MetadataGroupMemberWriter.getInstance(mdSchema);
            
            List <MetadataSource> sourceList = getMetadataSourceEntriesFor(c, mdSchema, project);                                 
            List <String> pdqxmlFileNames = new ArrayList<String>(); //keeps track of pdqxml file names in this export transaction
            for (MetadataSource ms : sourceList)
            {                
                // Sources that are not PDQXML are added with member type 'O'; only PDQXML sources
                // are recorded for the single-file check.
                char memberType = 'O';
                if (SavedDataContentType.PDQXML.equals(ms.getContentType()))
                {
                    memberType = RuntimeGroupManager.MemberType.PDQXML.getSqlValue();
                    pdqxmlFileNames.add(ms.getSourceFileName());
                }
                mgmw.createEntry(c, groupKey, memberType, ms.getKey(), null, null);
            }
            
            //Fail and rollback if more than 1 pdqxml file is part of this export
            if (pdqxmlFileNames.size() > 1)
            {
                c.rollback();
                String msg = NLS.bind(ResourceLoader.MORE_THAN_ONE_PDQXML_IN_EXPORT, pdqxmlFileNames.get(0), pdqxmlFileNames.get(1));
                throw new MetadataException(msg, null) ;
            }
            
            // Looked up once and shared by all three property sources so each gets linked to this
            // project.
            Integer projectKey = ProjectReader.getProjectKeyFor(c, project);
            
            // Each properties stream is optional; a null stream adds no source row and no group
            // member.
            addSourceAndGroupMember(c, mdSchema, groupKey, bindPropsSourceName, bindProps, RuntimeGroupManager.MemberType.BindProps, SavedDataContentType.BindProps, projectKey);
            addSourceAndGroupMember(c, mdSchema, groupKey, genPropsSourceName, genProps, RuntimeGroupManager.MemberType.GenProps, SavedDataContentType.GenProps, projectKey);
            addSourceAndGroupMember(c, mdSchema, groupKey, pdqPropertiesSourceName, pdqProperties, RuntimeGroupManager.MemberType.PdqProps, SavedDataContentType.PdqProps, projectKey);
            // The group and its members are committed before MetadataExporter runs, so the
            // exporter reads them from the repository.
            c.commit(); //commit the inserts                         
            
            MetadataExporter me = new MetadataExporter(c, mdSchema, null, null, os);
            String [] projectNameArray = new String[1];
            projectNameArray[0] = project;
            me.export(projectNameArray); 
            c.commit();
        }
        catch (ConnectionException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
        catch (RepositorySetupException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
        catch (Exception e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
        }
        finally
        {
            if (c != null)
            {
                try
                {
                    // Runs after every path, including the rollback above, and ignores failures so
                    // the original exception is not hidden.
                    c.rollback();
                }
                catch (SQLException e)
                {
                    // ignored
                }
                
            }
        }
    }
    
    private void addSourceAndGroupMember(Connection c, String mdSchema, int groupKey, String sourceName, InputStream data, RuntimeGroupManager.MemberType memberType, SavedDataContentType contentType, Integer projectKey) throws MetadataException
    {
        // A null stream means that kind of properties was not supplied; nothing is written for it.
        if (data != null)
        {
            ZippedByteArray zba = ZippedByteArray.getZippedByteArray(data);
            MetadataSourceWriter msw = MetadataSourceWriter.getInstance(mdSchema);
            MetadataGroupMemberWriter mgmw = MetadataGroupMemberWriter.getInstance(mdSchema);
            MetadatasourceStmtWriter mssw = MetadatasourceStmtWriter.getInstance(mdSchema);
            
            // Stores the zipped bytes along with the original length, then links the new source
            // both to the export group and to the project through a statement row with null
            // statement fields.
            int metadataSrcKey = msw.createEntry(c, contentType.getSqlValue(), sourceName, zba.getData(), zba.getOriginalDataLength());
            mgmw.createEntry(c, groupKey, memberType.getSqlValue(), metadataSrcKey, null, null);
            mssw.createEntry(c, metadataSrcKey, null, null, projectKey);

        }
        
    }
    
    private List <MetadataSource> getMetadataSourceEntriesFor(Connection c, String mdSchema, String projectName) throws SQLException
    {
        List<MetadataSource> msList = new ArrayList <MetadataSource>();
        PreparedStatement s = null;
        ResultSet rs = null;
        try
        {
            // Selects each source linked to at least one statement row of the named project; IN
            // removes duplicates, so a source shared by many statements is returned once.
            String sql = new StringBuilder("select METADATASRC_KEY, SOURCE, SOURCEFILE from ").append(mdSchema).
                    append(".METADATASOURCE_T MDS where MDS.METADATASRC_KEY  in (select MDSS.METADATASRC_KEY from ").append(mdSchema).
                    append(".METADATASOURCE_STMT_T MDSS, ").append(mdSchema).
                    append(".PROJECT_T PROJ where PROJ.NAME = ? and PROJ.PROJECT_KEY = MDSS.PROJECT_KEY )").toString();
            
            s = c.prepareStatement(sql);
            s.setString(1,  projectName);
            rs = s.executeQuery();
            while (rs.next())
            {
                int metadataSrcKey = rs.getInt(1);
                String sourceType = rs.getString(2);   
                String sourceFile = rs.getString(3);
                // Only the key, content type and file name are filled in; the other fields get
                // nulls and zeros because export reads nothing else.
                msList.add(new MetadataSource(metadataSrcKey, sourceType, null, 0,sourceFile , 0L, null));
                
            }
            return msList;
        }
        finally
        {
            // The result set is closed before its statement; both are closed even when the query
            // fails.
            if (rs != null)
            {
                rs.close();
            }
            if (s != null)
            {
                s.close();
            }
        }                
    }
}
