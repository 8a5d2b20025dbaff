package com.ibm.datatools.routines.dbservices.makers;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Defines the interface to the build operations for DB2 routine objects. It
 * extends the {@link com.ibm.datatools.routines.dbservices.makers.Maker} interface.
 * 
 *
 */
public interface Builder extends Maker{

    /**
     * Set the build action to be performed for the current object.
     * 
     * @param action
     *            Build action value.
     */
    public void setBuildAction(String action);
    
    /**
     * Define the keyword used for Builder.buildIt().
     * 
     * @param builderFunction
     *            Requested builder function to be used in the build operation.
     */
    public void setBuilderFunction(String builderFunction);


    /**
     * Define whether a debug version of the build is required.
     * 
     * @param buildForDebug
     *            If true the debugger version of the build is kicked off.
     */
    public void setBuildForDebug(boolean buildForDebug);
    
    /**
     * True if the create code for the object should be saved.
     * 
     * @return 	True indicates that the deployment code and associated binary code (if exists) should be saved
     */
    public boolean isSourceDeploy();
    
    /**
     * Set whether the create code for the object should be saved.
     * 
     * @param sourceDeploy
     *            Set to false if the create code for this object should not be saved.
     */
    public void setSourceDeploy(boolean sourceDeploy);
    
    /**
     * Defines the build connection to be used.
     * 
     * @param c1
     *            A connection to be used by the build operations.
     */
    public void setBuildConnection(Connection c1)  throws SQLException;
    
    /**
     * Defines whether the build operation should perform a commit when the operation
     * completes successfully.
     * 
     * @param success
     *            True indicates the build operation completed successfully and
     *            should perform a commit.
     */
    public void setCommitOnSuccess(boolean success);

    /**
     * Same as the two-argument form, with no choice about skipping duplicates.
     */
    public void setDropBeforeCreate(boolean dropbeforecreate);

    /**
     * skipDuplicateFlag controls how duplicates are handled when the object is dropped before it
     * is created.
     */
    public void setDropBeforeCreate(boolean dropbeforecreate, boolean skipDuplicateFlag);
    

    public void setJavaHome(String javahome);
    

    public String getDb2path();
    

    public void setDb2path(String db2path);
    

    public void setSqljTranslatorClass(String cls);


    public void setSqljTranslatorPath(String path);
 

    public void setUniversalDriver(boolean flag);
    
    public void setWorkDirectoryRoot(String aPath);
    
    public String getWorkDirectoryRoot();
    
    public void setRemoveWorkDirectoryFlag(boolean removeIt);
    
    
    /**
     * The jar contents as raw bytes, used by builds that need a binary package.
     */
    public byte[] getJarStream();

    
    public void setJarStream(byte[] stream);
    
    
    /**
     * The connection the routine was taken from, which may differ from the build target.
     */
    public ConnectionInfo getSourceConnectionInfo();

    
    public void setSourceConnectionInfo(ConnectionInfo coninfo);
    


    public String getTargetLoadLib();
    
    public void setTargetLoadLib(String path);
    
    public void setDriverLocation(String path);
 
    /**
     * Creates the routine. reBuildIt and replaceIt are the other build entry points, and
     * isBuildFailed reports the outcome afterwards.
     */
    public void buildIt();
    
    public void reBuildIt();

    public void replaceIt();
	
    /**
     * Checked after buildIt, reBuildIt or replaceIt to find out whether that build failed.
     */
    public boolean isBuildFailed();
    public void setRefreshWLM(boolean refreshWLM);
    public boolean getRefreshWLM();
    public void setJdkVersion(String jdkVersion);
    public void setJreVersion(String jreVersion);
    
}
