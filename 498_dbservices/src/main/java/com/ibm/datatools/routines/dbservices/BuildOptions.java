package com.ibm.datatools.routines.dbservices;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Inform about the parameters and options to use in building a Routine. By default, <b>Drop</b> and
 * <b>Remove work directory</b> options are set to true.
 *
 */
public class BuildOptions extends ServiceOptions {

	/**
	 * Indicates whether the corresponding binary object should be built on a SP server (default is false)
	 */
	private boolean	myBinaryBuild					= false;
	
	/**
	 * Plain flag with no logic of its own; only its accessors read or write it.
	 */
	private boolean myBindCopy						= false;
	
	private boolean myBuildForDebug					= false;
	private boolean	mySourceFlag						= true;

	private boolean	myDropFlag						= true;
	/**
	 * Kept separate from myDropFlag so each drop decision can be switched on its own; both default
	 * to true.
	 */
	private boolean	myOtherDropFlag					= true;

	
	/**
	 * Defaults to true, so the work directory is deleted after a build unless the caller turns
	 * this off.
	 */
	private boolean	myRemoveWorkDirectoryFlag		= true;

	/**
	 * Left null until setDB2Path is called; no default path is supplied here.
	 */
	private String	myDB2Path;
	
	/**
	 * Null means no JDK was chosen; callers must handle a null value.
	 */
	private String myJdkHome						= null;
	
	
	/**
	 * Pointer to the directory should we want to use a specific directory.
	 */
	private String	myWorkDirectory					= null;

	
	/**
	 * Commit after Drop/Alter/Replace/Install in OS390, true by default
	 */
	private boolean	commitOnSuccess				= true;	
	
	/**
	 * No default; null until set, unlike the translator class, which has one.
	 */
	private String mySQLJTranslatorPath;
	
    /**
     * Default translator class name; setSQLJTranslatorClass can replace it, including with null.
     */
    private String  mySQLJTranslatorClass   = "sqlj.tools.Sqlj";        //$NON-NLS-1$
    
    /**
     * The array reference is stored and returned as given, so changes made by the caller through
     * it are seen here.
     */
    private byte[] myJarStream;
    
    /**
     * Source and target connection info are held separately and both start as null.
     */
    private ConnectionInfo mySourceConnectionInfo = null;
    private ConnectionInfo myTargetConnectionInfo = null;
        

	/**
	 * Null until set; no default load library is given.
	 */
	private String myTargetLoadLib;

	private String driverLocation; 
	
	
	
	
	/**
	 * @return a pointer to the JDK used for building the routines
	 */
	public String getJdkHome() {
		return myJdkHome;
	}
	
	/**
	 * @return Indicates if routine is built in debug mode.
	 */
	public boolean isBuildForDebug() {
		return myBuildForDebug;
	}
	
	/**
	 * @return drop option flag
	 */
	public boolean isDropFlag() {
		return myDropFlag;
	}

	/**
	 * @return other drop option flag
	 */
	public boolean isOtherDropFlag() {
		return myOtherDropFlag;
	}

	/**
	 * @return remove work directory flag
	 */
	public boolean isRemoveWorkDirectoryFlag() {
		return myRemoveWorkDirectoryFlag;
	}

	/**
	 * @return the working directory
	 */
	public String getWorkDirectory() {
		return myWorkDirectory;
	}
	
	/**
	 * Set the jdkHome.
	 * @param jdkHome
	 */
	public void setJdkHome(String jdkHome) {
		myJdkHome = jdkHome;
	}
	
	/**
	 * Sets the build for debug flag.
	 * @param buildForDebug The the value of this option.
	 */
	public void setBuildForDebug(boolean buildForDebug) {
		myBuildForDebug = buildForDebug;
	}

	/**
	 * Sets the drop flag.
	 * @param dropFlag The new value for this parameter.
	 */
	public void setDropFlag(boolean dropFlag) {
		myDropFlag = dropFlag;
	}

	/**
	 * Sets the flag for dropping other object.
	 * 
	 * @param otherDropFlag The new value for this parameter.
	 */
	public void setOtherDropFlag(boolean otherDropFlag) {
		myOtherDropFlag = otherDropFlag;
	}

	/**
	 * Sets the flag that indicates if the work directory should be deleted after
	 * build is complete.
	 * 
	 * @param removeWorkDirectoryFlag
	 *                The value of this parameter.
	 */
	public void setRemoveWorkDirectoryFlag(boolean removeWorkDirectoryFlag) {
		myRemoveWorkDirectoryFlag = removeWorkDirectoryFlag;
	}

	/**
	 * Sets the path to the working directory
	 * @param workDirectory The directory
	 */
	public void setWorkDirectory(String workDirectory) {
		myWorkDirectory = workDirectory;
	}

	/**
	 * @return true (commit after successful run, drop, replace/alter) for OS390, true by default
	 */
	public boolean isCommitOnSuccess() {
		return commitOnSuccess;
	}

	/**
	 * @param newCommitOnSuccess OS390: commit after successful run, drop, replace/alter
	 */
	public void setCommitOnSuccess(boolean newCommitOnSuccess) {
		commitOnSuccess = newCommitOnSuccess;
	}

	/**
	 * Accessor names keep the "my" prefix of the field, unlike most other accessors in this class.
	 */
	public boolean isMyBindCopy() {
		return myBindCopy;
	}

	public void setMyBindCopy(boolean myBindCopy) {
		this.myBindCopy = myBindCopy;
	}

	public String getSQLJTranslatorClass() {
		return mySQLJTranslatorClass;
	}

	public void setSQLJTranslatorClass(String mySQLJTranslatorClass) {
		this.mySQLJTranslatorClass = mySQLJTranslatorClass;
	}

	public String getSQLJTranslatorPath() {
		return mySQLJTranslatorPath;
	}

	public void setSQLJTranslatorPath(String mySQLJTranslatorPath) {
		this.mySQLJTranslatorPath = mySQLJTranslatorPath;
	}

	public byte[] getJarStream() {
		return myJarStream;
	}

	public void setJarStream(byte[] myJarStream) {
		this.myJarStream = myJarStream;
	}

	public String getDB2Path() {
		return myDB2Path;
	}

	public void setDB2Path(String path) {
		myDB2Path = path;
	}

	/**
	 * @return Returns the {@link #mySourceFlag}.
	 */
	public boolean isSourceDeploy() {
		// Defaults to true, so source deployment is assumed unless the caller turns it off.
		return mySourceFlag;
	}

	/**
	 * Sets the mySourceFlag.
	 * @param sourceFlag The mySourceFlag to set.
	 */
	public void setSourceDeploy(boolean sourceFlag) {
		this.mySourceFlag = sourceFlag;
	}

	/**
	 * @return Returns the {@link #myBinaryBuild}.
	 */
	public boolean isMyBinaryBuild() {
		// Defaults to false; a binary build is done only when the caller asks for it.
		return myBinaryBuild;
	}

	/**
	 * Sets the myBinaryBuild.
	 * @param binaryBuild The myBinaryBuild to set.
	 */
	public void setMyBinaryBuild(boolean binaryBuild) {
		this.myBinaryBuild = binaryBuild;
	}

	/**
	 * Set the connection info to the target database
	 * @param connectionInfo
	 */
	public void setTargetConnectionInfo(ConnectionInfo connectionInfo) {
		myTargetConnectionInfo = connectionInfo;
	}
	/**
	 * @return The ConnectionInfo for the target database
	 */
	public ConnectionInfo getTargetConnectionInfo() {
		return myTargetConnectionInfo;
	}
	/**
	 * @return Returns the {@link #mySourceConnectionInfo} for the source database.
	 */
	public ConnectionInfo getSourceConnectionInfo() {
		return mySourceConnectionInfo;
	}
	/**
	 * Set the connection info to the current database
	 * @param mySourceConnectionInfo
	 */
	public void setSourceConnectionInfo(ConnectionInfo mySourceConnectionInfo) {
		this.mySourceConnectionInfo = mySourceConnectionInfo;
	}

	public String getMyTargetLoadLib() {
		return myTargetLoadLib;
	}

	public void setMyTargetLoadLib(String myTargetLoadLib) {
		this.myTargetLoadLib = myTargetLoadLib;
	}

	public String getDriverLocation() {
		return driverLocation;
	}
	
	public void setDriverLocation(String driverLocation) {
		this.driverLocation = driverLocation;
	}

	// the project of the routine built, its JDK and JRE levels and SQL path; bind the data access
	// interfaces, activate the new version, refresh the WLM environment (set by the deploy)
	private org.eclipse.core.resources.IProject project;
	private String jdkVersion;
	private String jreVersion;
	private String currentPath;
	private boolean bindPQInterfaces;
	private boolean activate;
	private boolean refreshWLM;

	public org.eclipse.core.resources.IProject getProject() {
		return project;
	}

	public void setProject(org.eclipse.core.resources.IProject project) {
		this.project = project;
	}

	public String getJdkVersion() {
		return jdkVersion;
	}

	public void setJdkVersion(String jdkVersion) {
		this.jdkVersion = jdkVersion;
	}

	public String getJreVersion() {
		return jreVersion;
	}

	public void setJreVersion(String jreVersion) {
		this.jreVersion = jreVersion;
	}

	public String getCurrentPath() {
		return currentPath;
	}

	public void setCurrentPath(String currentPath) {
		this.currentPath = currentPath;
	}

	public boolean isBindPQInterfaces() {
		return bindPQInterfaces;
	}

	public void setBindPQInterfaces(boolean bindPQInterfaces) {
		this.bindPQInterfaces = bindPQInterfaces;
	}

	public boolean isActivate() {
		return activate;
	}

	public void setActivate(boolean activate) {
		this.activate = activate;
	}

	public boolean isRefreshWLM() {
		return refreshWLM;
	}

	public void setRefreshWLM(boolean refreshWLM) {
		this.refreshWLM = refreshWLM;
	}
}
