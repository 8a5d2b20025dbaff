/*
 * Abstract base for the services on one routine: it binds the routine to its connection info,
 * shared JDBC connection and DB2 version, copies option objects into the Builder, Runner, Dropper
 * and Getter that do the work, and relays progress and completion to registered listeners as
 * ActionEvent subclasses. setRoutine (either overload) must run first, because the option setters
 * hand myConnection to each maker and activateVersion reads myRoutine, myConnectionInfo and
 * myConnection. The put* methods are passed to the makers through setServices(this). putMessage
 * calls reach listeners' actionStatusChanged, while putFinalMessage and putFinalBuildMessage calls
 * reach actionCompleted.
 */
package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.makers.GenSP390Runner;
import com.ibm.datatools.routines.dbservices.makers.Getter;
import com.ibm.datatools.routines.dbservices.makers.Runner;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.Connectable;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public abstract class Services implements IRoutineServices
{
	public final static String LANGUAGE_NAME_JAVA = "Java";
	protected Routine myRoutine;
	protected ConnectionInfo myConnectionInfo;
	protected Connection myConnection;
	protected DB2Version myDB2Version;
	/**
	 * The four maker fields stay null until assigned; getParameterListForRun treats a null
	 * runnerUsed as "no run yet".
	 */
	protected Builder builderUsed = null;
	protected Dropper dropperUsed = null;
	protected Getter getterUsed = null;
	protected Runner runnerUsed = null;
	/**
	 * Holds IActionListener objects. add does not check for duplicates, so a listener added twice
	 * is notified twice, and removeListener takes out only its first occurrence.
	 */
	private ArrayList myActionNotifierList = new ArrayList();
	
	protected Services()
	{
	}
	protected Services(final DB2Routine aRoutine)
	{
		// Resolves the connection info, shared connection and DB2 version from the routine itself.
		setRoutine(aRoutine);
	}
	/**
	 * @see com.ibm.datatools.routines.dbservices.IRoutineServices#setConnecter(com.ibm.datatools.routines.dbservices.util.Connectable)
	 */
	public void setConnecter(final Connectable connecter) 
	{
		// The connecter is held by the ConService singleton, so it is shared by every Services
		// instance rather than stored per routine.
		ConService.getInstance().setConnecter(connecter);
	}
	/**
	 * @see com.ibm.datatools.routines.dbservices.IRoutineServices#getConnecter()
	 */
	public Connectable getConnecter()
	{
		return ConService.getInstance().getConnecter();
	}

    /**
     * @see com.ibm.datatools.routines.dbservices.IRoutineServices#getRoutine()
     */
    public Routine getRoutine()
    {
        return myRoutine;
    } 

	/**
	 * @see com.ibm.datatools.routines.dbservices.IRoutineServices#setRoutine(org.eclipse.datatools.modelbase.sql.routines.Routine)
	 */
    public void setRoutine(Routine aRoutine) {
		myRoutine = aRoutine;
		// The resolved connection info is dereferenced on the next line, so the routine's database
		// must resolve to a connection.
		myConnectionInfo = DatabaseResolver.determineConnectionInfo(aRoutine);
		myConnection = myConnectionInfo.getSharedConnection();
		
		myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
	}
    
    /**
     * Works on the routine through the given connection (not the one of the routine's database).
     */
    public void setRoutine(ConnectionInfo aConInfo, Routine aRoutine) {
		myRoutine = aRoutine;
		myConnectionInfo = aConInfo;
		myConnection = myConnectionInfo.getSharedConnection();
		// The DB2 version follows the given connection rather than the routine's own database, so
		// version-dependent behaviour matches the target server.
		myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
	}

    /**
     * Determine whether we are using the universal driver.
     */
    public boolean isUniversalDriver() {
    	
    	boolean result = false;
    	// Called for its side effect: it resolves myConnectionInfo from the routine if it has not
    	// been set.
    	getMyConnectionInfo();
    	if (myConnectionInfo != null) {
	    	String driver = myConnectionInfo.getDriverClassName();
	    	// The match is exact apart from surrounding whitespace; any other driver class, or no
	    	// connection info, gives false.
	    	if (driver.trim().equals("com.ibm.db2.jcc.DB2Driver")) {
	    		result = true;
	    	}
    	}
    	
    	return result;
    }
        
    //notify to listeners method
    private void fireNotifyActionComplete(final Object object, final ActionEvent actionInfo)
	{	
		// Iterates over a copy so listeners may add or remove listeners while being notified
		// without breaking the loop. The contains check then skips a listener removed by an
		// earlier one during the same notification.
		final Iterator listeners = new ArrayList(myActionNotifierList).iterator();
		while (listeners.hasNext()) 
		{
			final IActionListener actionCompleteListener = (IActionListener)listeners.next();
			if(myActionNotifierList.contains(actionCompleteListener)) 
			{
				actionCompleteListener.actionCompleted(object, actionInfo);
			}
		}		
	}
    
	/**
	 * Same copy-and-recheck loop as fireNotifyActionComplete, but it calls actionStatusChanged,
	 * for progress rather than completion.
	 */
	private void fireNotifyActionStatusChanged(final ActionEvent actionInfo)
	{	
		final Iterator listeners = new ArrayList(myActionNotifierList).iterator();
		while (listeners.hasNext()) 
		{
			final IActionListener actionCompleteListener = (IActionListener)listeners.next();
			if(myActionNotifierList.contains(actionCompleteListener)) 
			{
				actionCompleteListener.actionStatusChanged(actionInfo);
			}
		}		
	}
	
	/**
	 * methods to working with notify mechanism
	 */
	public void addListener(final IActionListener listener)
	{
		myActionNotifierList.add(listener);
	}

	public void removeListener(final IActionListener listener)
	{
		myActionNotifierList.remove(listener);
	}
//============================================================================================	
	/**
	 * inform information to the listeners
	 */
	public void putMessage(final int status,final String message)
	{
		// Reports progress only; listeners' actionCompleted is not called.
		final ActionEvent ae = new ActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		fireNotifyActionStatusChanged(ae);
	}

	public void putMessage(final int status, final String message, final Exception eobj)
	{
		final ActionEvent ae = new ActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setException(eobj);
		fireNotifyActionStatusChanged(ae);
	}

	public void putFinalMessage(final int status,final String message)
	{
		final ActionEvent ae = new ActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		// No result object is passed, so listeners receive null as the completed object.
		fireNotifyActionComplete(null,ae);
	}

	public void putFinalBuildMessage(final int status,final String message)
	{
		// A BuildActionEvent with no specific or package name; the five-argument overload fills
		// those in.
		final BuildActionEvent ae = new BuildActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		fireNotifyActionComplete(null,ae);
	}
	// only a drop (isDrop = true) sends a message
	public void putFinalMessage(final int status,final String message,final boolean isDrop)
	{
		if(isDrop)
		{
			final ActionEvent ae = new DropActionEvent();
			ae.setActionEventCode(status);
			ae.setMessage(message);
			fireNotifyActionComplete(null,ae);
		}
		
	}

  public void putFinalMessage(final int status,final String message, final String specific, final String sqlpackage, final Object object)
	{
		// Carries the built routine's specific name and SQL package name, with the result object,
		// to the listeners.
		final BuildActionEvent ae = new BuildActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setSpecificName(specific);
		ae.setSQLPackageName(sqlpackage);
		fireNotifyActionComplete(object,ae);
	}
  
	public void putFinalMessage(final int status,final String message, final boolean isSQLJ, final String db2Package,final Object object)
	{
		// A GetsourceActionEvent telling listeners whether the fetched source is SQLJ and which
		// DB2 package it uses.
		final GetsourceActionEvent ae = new GetsourceActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setSQLJ(isSQLJ);
		ae.setDB2PackageName(db2Package);
		fireNotifyActionComplete(object,ae);
	}

	public void putFinalMessage(final int status,final String message,final Object object)
	{
		// A plain RunActionEvent without parameters or result set metadata.
		final ActionEvent ae = new RunActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);	
		fireNotifyActionComplete(object,ae);
	}

	/** Run completion with the run's parameters and their values as the SQL Results view shows them (and the metadata of its result sets). */
	public void putFinalMessage(final int status,final String message,final Object object,
			final java.util.List<org.eclipse.datatools.sqltools.result.Parameter> resultViewParms)
	{
		final RunActionEvent ae = new RunActionEvent();
		ae.setActionEventCode(status);
		ae.setMessage(message);
		ae.setResultViewParameters(resultViewParms);
		// Only a Select result supplies result set metadata; for any other object, or null, that
		// field of the event is left unset.
		if (object instanceof com.ibm.db.uibeans.Select) {
			ae.setResultSetMetaData(((com.ibm.db.uibeans.Select) object).getResultSetMetaData());
		}
		fireNotifyActionComplete(object,ae);
	}
	

	public void putMessage(final int status, final String message, final boolean isbeforeRun)  
	{    	
		ActionEvent ae ;
		// The flag picks the event type that tells listeners whether the statement ran before or
		// after the run; this overload reports progress.
		if(isbeforeRun)
			ae = new ExcuteBeforeRunStatementActionEvent();
		else
			ae = new ExcuteAfterRunStatementActionEvent();
		
		ae.setActionEventCode(status);
		ae.setMessage(message);	
		fireNotifyActionStatusChanged(ae);
	}

	public void putFinalMessage(final int status, final String message, final Object obj, final boolean isbeforeRun)  
	{    	
		// Same choice of event type as the three-argument putMessage, but reported as completion,
		// with obj as the result.
		ActionEvent ae ;
		if(isbeforeRun)
			ae = new ExcuteBeforeRunStatementActionEvent();
		else
			ae = new ExcuteAfterRunStatementActionEvent();
		
		ae.setActionEventCode(status);
		ae.setMessage(message);	
		fireNotifyActionComplete(obj,ae);
	}
	
/** The parameters the last run bound (its results view shows their values). */
public org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> getParameterListForRun() {
		// Null until a runner has been recorded in runnerUsed.
		return runnerUsed == null ? null : runnerUsed.getCurrentRunParameterList();
	}

/** The routine's parameters as the server's catalog describes them, read on the services' connection. */
public org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> getRoutineParameterListFromServer() throws Exception {
		// Prefers the services' own connection; only when none is set does it hold the shared
		// connection of the connection info, which is resolved lazily.
		Connection con = myConnection != null ? myConnection : ConService.holdSharedConnection(getMyConnectionInfo());
		return ServiceFactory.createDatabaseService(getMyConnectionInfo(), con).getRoutineParametersFromCatalog(myRoutine);
	}

/** None here: only the services of a routine that holds routines (a PL/SQL package) list them. */
public java.util.Collection<Routine> getRoutineListFromServer() throws Exception {
		return null;
	}

/**
 * Replacing the connection with setMyConnection changes what later option setters pass to the
 * makers, but not myConnectionInfo or myDB2Version.
 */
public Connection getMyConnection() {
		return myConnection;
	}
	public void setMyConnection(final Connection myConnection) {
		this.myConnection = myConnection;
	}
	public ConnectionInfo getMyConnectionInfo() {
		// Lazy fallback: after setMyConnectionInfo(null) the next call resolves the info again
		// from myRoutine.
		if (myConnectionInfo == null) {
			myConnectionInfo = DatabaseResolver.determineConnectionInfo(myRoutine);
		}
		return myConnectionInfo;
	}
	public void setMyConnectionInfo(ConnectionInfo myConnectionInfo) {
		this.myConnectionInfo = myConnectionInfo;
	}
//==========================================================================================================================

	protected void setBuilderOptions(final Builder builder,final ServiceOptions aServiceOptions)
	{
		// Options that are not BuildOptions leave the builder untouched, with no error.
		if(aServiceOptions!=null && aServiceOptions instanceof BuildOptions)
		{
			BuildOptions aBuildOptions = (BuildOptions)aServiceOptions;	
			builder.setDropBeforeCreate(aBuildOptions.isDropFlag(),aBuildOptions.isOtherDropFlag());	
			
			String javaHome = aBuildOptions.getJdkHome();
			// Example: a JDK home of null or "" makes the builder use the JAVA_HOME environment
			// variable read through ClientUtil instead.
			if(javaHome == null || javaHome.length()==0 )
			{
				javaHome = ClientUtil.getenvJNI("JAVA_HOME");
			}
			builder.setJavaHome(javaHome);
			
			builder.setWorkDirectoryRoot(aBuildOptions.getWorkDirectory());	
			builder.setRemoveWorkDirectoryFlag(aBuildOptions.isRemoveWorkDirectoryFlag());				
			builder.setBuildForDebug(aBuildOptions.isBuildForDebug());	
			builder.setSourceDeploy(aBuildOptions.isSourceDeploy());
			builder.setDoInThread(aBuildOptions.isDoInSeparateThread());	
			builder.setCommitOnSuccess(aBuildOptions.isCommitOnSuccess());
			builder.setDb2path(aBuildOptions.getDB2Path());
			builder.setSqljTranslatorClass(aBuildOptions.getSQLJTranslatorClass());// for SP build with translator class
			builder.setSqljTranslatorPath(aBuildOptions.getSQLJTranslatorPath());
			// isUniversalDriver may resolve myConnectionInfo as a side effect.
			builder.setUniversalDriver(isUniversalDriver());
			builder.setOptions(aBuildOptions);
			builder.setJarStream(aBuildOptions.getJarStream());
			builder.setServices(this);
			builder.setJDBCConnection(myConnection);
			builder.setSourceConnectionInfo(aBuildOptions.getSourceConnectionInfo());
			builder.setTargetLoadLib(aBuildOptions.getMyTargetLoadLib());
		}	
	}

	/**
	 * for procedure
	 */
	protected void setRunnerOptions(final Runner runner,final ServiceOptions aServiceOptions)
	{
		// Options that are not RunOptions leave the runner untouched.
		if(aServiceOptions!=null && aServiceOptions instanceof RunOptions)
		{
			
			RunOptions aRunOptions = (RunOptions)aServiceOptions;
			runner.setBuildBeforeRun(aRunOptions.isBuildBeforeRun());	
			runner.setDoInThread(aRunOptions.isDoInSeparateThread());	
			runner.setMaxObjRetrieved(aRunOptions.getMaxRowsRetrieval());
			runner.setValLength(aRunOptions.getMaxColumnLength());
			runner.setServerPort(aRunOptions.getServerPort());
			runner.setOptions(aRunOptions);
 
			// The collection ID applies only to a GenSP390Runner; other runners ignore it.
			if(runner instanceof GenSP390Runner){
				((GenSP390Runner)runner).setMyCollid(aRunOptions.getCollid());
			}
			runner.setServices(this);
			runner.setJDBCConnection(myConnection);
			// the parameters the call binds: those of the run options, else the routine's own
			runner.setCurrentRunParameterList(aRunOptions.getParamListForRun());
		}
		
	}
	
	// set the drop options
	protected void setDropperOptions(final Dropper dropper,final ServiceOptions aServiceOptions)
	{
		// Options that are not DropOptions leave the dropper untouched.
		if(aServiceOptions!=null && aServiceOptions instanceof DropOptions)
		{
			DropOptions aDropOptions = (DropOptions)aServiceOptions;
			dropper.setDoInThread(aDropOptions.isDoInSeparateThread());	
			dropper.setOptions(aDropOptions);	
			dropper.setServices(this);
			dropper.setJDBCConnection(myConnection);			
		}
	}

	protected void setGetterOptions(final Getter getter,final ServiceOptions aServiceOptions)
	{	
			// Unlike the other option setters this does no type check and accepts any
			// ServiceOptions, which therefore must not be null.
			getter.setDoInThread(aServiceOptions.isDoInSeparateThread());	
			getter.setOptions(aServiceOptions);	
			getter.setServices(this);
			getter.setJDBCConnection(myConnection);	
	}
//==========================================================================================================================

	/**
	 * Makes the routine's version the active one on the server (ALTER PROCEDURE or FUNCTION ...
	 * ACTIVATE VERSION); a routine without a version has nothing to activate.
	 */
	public void activateVersion() throws Exception {
		// Only a DB2Procedure or a DB2UserDefinedFunction can carry a version; any other routine
		// gets null and returns at once.
		String version = myRoutine instanceof com.ibm.db.models.db2.DB2Procedure ? ((com.ibm.db.models.db2.DB2Procedure) myRoutine).getVersion()
				: myRoutine instanceof com.ibm.db.models.db2.DB2UserDefinedFunction ? ((com.ibm.db.models.db2.DB2UserDefinedFunction) myRoutine).getVersion() : null;
		if (version == null || version.trim().length() == 0)
			return;
		// A routine without a schema gets a name qualified with a null schema.
		String schema = myRoutine.getSchema() != null ? myRoutine.getSchema().getName() : null;
		String name = com.ibm.datatools.common.util.SQLIdentifier.getQualifiedName(schema, myRoutine.getName(), myConnectionInfo);
		String ver = com.ibm.datatools.common.util.SQLIdentifier.toSQLFormat(version, myConnectionInfo);
		// The else branch is reached only by a DB2UserDefinedFunction, since any other routine has
		// a null version and has already returned.
		if (myRoutine instanceof com.ibm.db.models.db2.DB2Procedure)
			com.ibm.datatools.routines.dbservices.util.ZSeriesNativePSMUtil.setProcedureActiveVersion(myConnection, name, ver);
		else
			com.ibm.datatools.routines.dbservices.util.ZSeriesNativePSMUtil.setFunctionActiveVersion(myConnection, name, ver);
	}

	public Builder getBuilderUsed() {
		return this.builderUsed;
	}
	
	public Dropper getDropperUsed() {
		return this.dropperUsed;
	}
	
	public Runner getRunnerUsed() {
		return this.runnerUsed;
	}
	
	public Getter getGetterUsed() {
		return this.getterUsed;
	}
	
}
