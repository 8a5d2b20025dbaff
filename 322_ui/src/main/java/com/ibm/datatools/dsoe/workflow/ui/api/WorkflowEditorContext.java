package com.ibm.datatools.dsoe.workflow.ui.api;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditorInput;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This is the implementation of the IContextExt used by workflow editor. 
 * 
 */

public class WorkflowEditorContext implements 
											IContextExt,
											IPropertySetListener 
											{


	
	//Class name string for tracing purposes.
	private static String CLASSNAME = WorkflowEditorContext.class.getName();
	
	//An reference of the Workflow editor
	private DSOEWorkflowEditor editor = null;
	
	// An reference of the service which provide tuning function methods to tuning function views
	private IWorklfowEditorService service = null;

	// The connection information.
	protected ConnectionInfo connectionInfo = null;

	// The connection from connection info.
	protected Connection connection = null;
	
	// The current project associated with the current editor.
	private IProjectModel project = null;

	/**
	 * This is kept so tuning function views can check the status of other normal menu items.
	 */
	private NavigationModel navigationModel = null;

	//The SQL object which is parsed from the SQL statement inputed by the user.
	private SQL sqlObject = null;
	
	//The previous SQL object.
	private SQL previousSQL = null;
	
	/**
	 * These are the context options paired with previousSQL, stored as given and not copied.
	 */
	private Properties previousQueryContextOptions = null;
	
	// Statement currently resident in this editor.  This will be set to non-null only if,
	// the project associated with this context is not closed (no access to the underlying file.)
	// This SQL statement object is not the same as the "sqlObject"
	private IStatement statement = null;
	
	/**
	 * This is the workload currently resident in this editor. The getter attempts to reopen the
	 * project before returning it.
	 */
	private IWorkload workload = null;
	
	//The session data which contains all the session objects for a project. It will be used
	//during the tuning sessions for a project.
	private ISession session = null;
	
	//The filed to record the last saved time of the WSA
	private Timestamp wsaTimestamp = null;
	//The filed to record the last saved time of the WQA
	private Timestamp wqaTimestamp = null;
	//The filed to record the last saved time of the WIA
	private Timestamp wiaTimestamp = null;
	private PreviousWIASelectedObjects previousWiaSelectedObj = null;
	//The filed to record the last saved time of the WAQT
	private Timestamp waqtTimestamp = null;
	//The field to record the last saved time of the WTAA
	private Timestamp wtaaTimestamp = null;
	//The field to record the last saved time of the WTCI
	private Timestamp wtciTimestamp = null;
	//The field to record the last saved time of the WTCTA
	private Timestamp wtctaTimestamp = null;
	//The field to record the last saved time of the WTCTO
	private Timestamp wtctoTimestamp = null;
	//The field to record the last saved time of the WTSA
	private Timestamp wtsaTimestamp = null;
	//The field to record the last saved time of the WSVA
	private Timestamp wsvaTimestamp = null;
	//The field to record the last saved time of the WDA
	private Timestamp wdaTimestamp = null;
	//The field to record the last saved time of the WCE
	private Timestamp wceTimestamp = null;
	//The names given to a customized query and to its tuning result
	private String customQueryName = null;
	private String customResultName = null;

	// The counter for Statement.  This increments so a default query
	// node name may be created when the query nodes are created.
	// The number will be used in a constant, to create 
	// a string like: "Query 2".
	private int stmtSeqNo = 1;

	// The counter for Workload.  This increments so a default workload
	// node name may be created when the workload nodes are created.
	// The number will be used in a constant, to create 
	// a string like: "Workload 2".
	@SuppressWarnings("unused")
	private static int workloadSeqNo = 1;

	//the name of the current version associated with this context
	private String versionName = null;

	//This field will record whether this statement has been saved before or not.
	private boolean previouslySaved = false;
	
	//This field will record whether this workload has been saved before or not.
	private boolean previouslySavedWorkload = false;
	
	// Workload refresh flag
	private boolean refreshWorkloadReviewTabs = false;
	
	// Single query review refresh flag
	private boolean refreshSingleQueryReviewTabs = false;
	
	// field to indicate that invoke workload view was opened before
	// for this instance.
	private boolean hasOpenedInvokeWorkload = false;
	
	// field to indicate that review single query view was opened before
	// for this instance.
	private boolean hasOpenedReviewSingleQuery = false;
	
	//The tuning options selections.
	private HashMap<String, Boolean> tuningSelections = null;
	
	//The workload tuning options selections.
	private HashMap<String, Boolean> workloadTuningSelections = null;
	
	// DB Config cache object - global for the entire editor.
	private DBConfigCacheManager dbConfigCacheManager = null;
	
	//The tuning status advisor for disable or enable the tuning options according to the conditions.
    private Hashtable advisorStatus = null;

	// The final editor input object - this may be needed when an editor is 
	// re-initialized. This will be used to deregister this editor from the 
	// editor registry
	private DSOEWorkflowEditorInput editorInput = null;
	
	/**
	 * This is stored as the caller's list, without copying.
	 */
	private ArrayList userCreatedIndexes = null;
	
	/**
	 * Setting this through setVersion also updates versionName when it is non-null.
	 */
	private IVersion version;
	
	/**
	 * Map to hold the Query Preferences as key value pairs. 
	 */
	private Map<String, Properties> singleQueryPropsMap = new HashMap<String, Properties>();
	
	
	/**
	 * Map to hold the Workload Preferences as key value pairs. 
	 */
	private Map<String, Properties> workloadPropsMap = new HashMap<String, Properties>();
	
	
	
	/** 
	 * Set the ConnectionInfo, if the connection information has changed,
     * then the current selected tuning function view will be refreshed
	 */
	public void setConnectionInfo(ConnectionInfo connectionInfo)
			throws ConnectionFailException
	{

		// This string is used only as the method label in trace output.
		String methodName = "public void setConnectionInfo(ConnectionInfo connectionInfo)";
		
		if(Utility.isTraceEnabled())
		Utility.infoTrace(CLASSNAME, methodName, "Sets the new connection info");
		
		
		// Detach from the old profile before replacing it. Otherwise the old profile would keep
		// calling propertySetChanged on this context.
		if(this.connectionInfo!=null && this.connectionInfo.getConnectionProfile() != null)
		{
		 	this.connectionInfo.getConnectionProfile().removePropertySetListener(this);
		 	if(Utility.isTraceEnabled())
		 	Utility.infoTrace(CLASSNAME, methodName, "The old property listener was removed from the connection profile.");
		}
		
		this.connectionInfo = connectionInfo;
		
		// The listener is registered only when the new info has a profile, which mirrors the
		// removal above.
		if(this.connectionInfo!=null && this.connectionInfo.getConnectionProfile() != null)
		{
			this.connectionInfo.getConnectionProfile().addPropertySetListener(this);
			if(Utility.isTraceEnabled())
			Utility.infoTrace(CLASSNAME, methodName, "The new property listener was added into the connection profile.");
		}
		
		// A connection is built only for non-null info. With null info, the connection field keeps
		// whatever it held before.
		if (this.connectionInfo != null) 
		{
			
			// buildConnection may throw ConnectionFailException. If it does, the info and listener
			// have already been switched, but the view is not refreshed.
			this.connection = ConnectionFactory
					.buildConnection(this.connectionInfo);
		}

		// The refresh runs after the new connection is stored, so the view reads the new one.
		if (service != null) 
		{
			//Refresh the tuning function view
			service.refreshCurrentSelectedView();
			if(Utility.isTraceEnabled())
			Utility.infoTrace(CLASSNAME, methodName, "The current selected tuning function view was refreshed due to connection information change.");
		}
	}

	/**
	 * One editor will have one workflow editor as its input.
	 * 
	 * @param editor
	 */
	public void setWorkflowEditor(DSOEWorkflowEditor editor)
	{
		this.editor = editor;
	}

	/**
	 * @return the workflow editor
	 */
	public DSOEWorkflowEditor getWorkflowEditor()
	{
		return editor;
	}

	/**
	 * @return the connection info.
	 */
	public ConnectionInfo getConnectionInfo()
	{
		return this.connectionInfo;
	}

	/**
	 * @return the connection profile of the project
	 */
	public IConnectionProfile getConnectionProfile()
	{

		// This assumes project is non-null.
		return this.project.getConnectionProfile();
	}
	 public Properties getContextOptions() {
	    if (versionName == null)
	      return statement.getContextOptions();
	    else {
	      IVersion vs = statement.getVersion(versionName);
	      if (vs != null && vs.getProperties("context_options") != null) {
	        return vs.getProperties("context_options");
	      }
	      else
	        return statement.getContextOptions();
	    }
	  }

	
	/**
	 * Return the currently connected database type.
	 */
	public DatabaseType getDatabaseType()
	{
		// The database type is taken from the project first. The connection definition is
		// consulted only when the project reports UNKNOWN.
		DatabaseType type = project.getDBType();
		if (DatabaseType.UNKNOWN.equals(type))
		{
			// With no connection info, UNKNOWN is kept and written back.
			if (connectionInfo == null)
			{
				type = DatabaseType.UNKNOWN;
			}
			else if (DB2Version.isDB2OS390(connectionInfo.getDatabaseDefinition()))
			{
				type = DatabaseType.DB2ZOS;
			}
			else if (DB2Version.isDB2UDB(connectionInfo.getDatabaseDefinition()))
			{
				type = DatabaseType.DB2LUW;
			}
			// The resolved type is cached in the project, so the definition lookup happens once
			// per project. A definition that is neither z/OS nor LUW stores UNKNOWN, so the lookup
			// repeats on later calls.
			project.setDBType(type);
		}
		return type;
	}

	/**
	 * Set the navigation model to the context , so that the tuning function views can obtain it from the context.
      * It will be used to check the other normal menu tuning status.
	 * @param navigationModel
	 */
	public void setNavigationModel(NavigationModel navigationModel) 
	{
		this.navigationModel = navigationModel;
	}
	
	public NavigationModel getNavigationModel() 
	{
		return this.navigationModel;
	}
	/**
	 * Set the SQL object parsed from the given SQL statement
	 */
	public void setVSQL(SQL sqlObject) {
		this.sqlObject = sqlObject;
	}

	/**
	 * @return the SQL object
	 */
	public SQL getVSQL() {
		return sqlObject;
	}

	/**
	 * One editor will have one workflow as it's input.
	 * 
	 * @param service
	 */
	public void setServiceInstance(IWorklfowEditorService service)
	{
		this.service = service;
	}

	public IWorklfowEditorService getService()
	{
		return this.service;
	}
	/**
	 * One editor will have one session data as it's input for this project.
	 * 
	 * @param session
	 */
	public void setSession(ISession session)
	{
		this.session = session;
	}

	public ISession getSession()
	{
		return session;
	}


	public Connection getConnection() {
		return this.connection;
	}

	/**
	 * Refreshes the current selected view when the connection profile properties change.
	 */
	public void propertySetChanged(IPropertySetChangeEvent event) 
	{

		// This string is used only as the method label in trace output.
		String methodName = "public void propertySetChanged(IPropertySetChangeEvent arg0)";
		
		
		// Any property change on the profile triggers a refresh, but only once a service has been
		// set.
		if (service != null) 
		{
		
			//Refresh the tuning function view
			service.refreshCurrentSelectedView();
			if(Utility.isTraceEnabled())
			Utility.infoTrace(CLASSNAME, methodName, "The current selected tuning function view was refreshed due to connection information state change.");
		}
	}

	/**
    * Get the current project
    * @return the current project.
	 */
	public IProjectModel getProjectModel() 
	{
		// Reading the project reopens it if it is closed and not internal. Callers therefore get a
		// project that openProject has at least tried to open.
		if ((project != null) &&
				project.isOpen() == false &&
				project.isInternal() == false )
		{
			openProject();
		}
		
		return project;
	}
	
	/**
	 * This method swallows every failure and only traces it. Callers must not assume the project
	 * is open afterwards.
	 */
	private void openProject()
	{
		IProject proj = null;
		boolean projDeleted = false;
		boolean projOpened = false;

		// First, make sure the project is const. - the project
		// model may be updated during this method call
		String projPath = null;
		// The path is read once here so that later checks see a single value, even if the model
		// changes during this call.
		try
		{
			if (project != null)
				projPath = project.getAbsolutePath();
		} catch (Exception ex3)
		{
			projDeleted = true;
			if (Tracer.isEnabled()) 
			{
				Tracer.exception(0, CLASSNAME, "openProject",
						ex3);
				ex3.printStackTrace();
			}
		}
		
		// If the user has deleted the project, the absolute path may 
		// be fetchable (so an exception is not thrown) but may be 
		// equal to null. If so, set project deleted to true - as
		// this will be used as evidence that the user has 
		// deleted the project or project root in the wrong way.
		if (projPath == null)
			projDeleted = true;
	
		// Now, get the IProject under the project Node.

		if ((ResourcesPlugin.getWorkspace() != null) &&
			(ResourcesPlugin.getWorkspace().getRoot() != null) &&
			(project != null) &&
			(project.getName() != null))
		{
			proj = ResourcesPlugin.getWorkspace().getRoot()
				.getProject(project.getName());
		}
		// now open the Project.
		if ((proj != null) && (projPath != null))
		{
			try
			{
				proj.open(new NullProgressMonitor());
			} catch (Exception ex)
			{
				projOpened = false;
				if (Tracer.isEnabled()) 
				{
					Tracer.exception(0, CLASSNAME, "openProject",
							ex);
				}
				ex.printStackTrace();
			}
		} else
		{
			// at this point, proj.open() will not work
			if (projDeleted && (projOpened == false)) 
			{
				if ((editor != null) &&
						(editorInput != null) &&
						editor.isProjDeleted())
				{
					try
					{
						// User may have deleted the project and the project root - since project
						// paths are metadata state in the editor input - we may be able to 
						// restore the project.

						IProjectModel restoreProject = ProjectManager.restoreDeletedProject(project);
						// A restored project is accepted only if it has both a path and a
						// resource.
						if ((restoreProject != null) &&
							   (restoreProject.getAbsolutePath() != null) &&
							   (restoreProject.getResource() != null))
							{
								// the project has been restored

								// so, re-register this SQL Editor 

								// Set the project model in the EditorContext object 
								EditorRegister.unregister(editor);
								project = restoreProject;
								EditorRegister.register(project, editor);
								editor.setProjDeleted(false);
							} else
							{
								if (Tracer.isEnabled())
								{
									Tracer.trace(0, CLASSNAME,
											"openProject", "Failed to restore project " + project.getName());
								}
									
							}

						
					} catch (Exception ee)
					{
						if (Tracer.isEnabled()) 
						{
							Tracer.exception(0, CLASSNAME, "openProject",
									ee);
						}
						ee.printStackTrace();

					}
				}
			}
		}
	}
	
	/**
	 * Sets the current project
	 */
	public void setProjectModel(IProjectModel project)
	{
		this.project = project;
	}

	/**
	 * Create the statement.
	 */
	public IStatement createStatement()
	{
		// This assumes project is non-null; unlike getStatement, there is no null guard.
		if ((project.isOpen() == false) &&
				(project.isInternal() == false))
		{
			openProject();
		}
		
		IStatementGroup stmtGroup = null;
		IGroup[] children = project.getGroups();
		// When the project has no groups, or none of them is a statement group, a statement group
		// with suffix "1" at index 0 is added.
		if (children == null || children.length == 0)
		{
			// Both query node and project node have just been created
			// simply create a statement group.			
			stmtGroup = (IStatementGroup)project.addGroup(ProjectMessages.STATEMENT_GROUP_PREFIX + "1", 0);
		} else 
		{
			// Only the first statement group found is used.
			for (IGroup child : children)
			{
				if (child instanceof IStatementGroup)
				{
					stmtGroup = (IStatementGroup) child;
					break;
				}

			}
			if (stmtGroup == null)
			{
				// the project has no statement group yet,
				// so add such a group for this project.
				stmtGroup = (IStatementGroup)project.addGroup(ProjectMessages.STATEMENT_GROUP_PREFIX + "1", 0);
			}
		}

		
		// Now, determine the query name to use for the new query object.		
		// the naming convention uses a numerical seqeunce.  . 
		// So, let's allow for query name "collisions". At this point, we don't know how 
		// many there might be,
		// But fortunately, there can be no more than the number of query children present.

		int maxSeqNoToTry = stmtSeqNo + stmtGroup.getChildren().length;
		// This post-increments the counter, so stmtSeqNo always points one past the last name
		// tried. The counter is kept across calls, so later statements carry on numbering from
		// there.
		String newQueryNodename = ProjectMessages.STATEMENT_PREFIX + stmtSeqNo++;

		// For the new node name chosen, check to see if a node with that name already exists within the group.
		// if so, if a child already exists in the group with that name, increase the stmtSeqNo by 1
		// to get a new node name with a superior sequence number. Since the query name space is not
		// required to be contiguous, and holes may exist, go ahead and perform a search of the 
		// parent offsprint's until either the maxSeqNoToTry is reached or no Query node in the group
	    // can be found that uses the same name.
		while ((stmtSeqNo <= maxSeqNoToTry) && 
				(stmtGroup.containsChild(newQueryNodename)))
		{
			newQueryNodename = ProjectMessages.STATEMENT_PREFIX + stmtSeqNo++;
		}

		// addStatement can return null. The field is still overwritten in that case, and the null
		// is traced below.
		statement = stmtGroup.addStatement(newQueryNodename);
		if (statement == null)
		{
			if (Tracer.isEnabled()) 
			{
				Tracer.trace(0, CLASSNAME, "createStatement()", "Query node is null. Last attempted query name was " + newQueryNodename + ". Current stmtSeqNo = " + stmtSeqNo);
			}
		}
		DSOEWorkflowEditor editor = this.getWorkflowEditor();
		// The editor title is only updated when a statement was actually created.
		if (editor!=null && statement != null)
		   editor.setPartName(statement);
		return statement;
	}
	
	/**
	 * Get the statement. If the project is null, return null, it can
	 * handle the situation when the project is invalid.
	 */
	public IStatement getStatement()
	{
		// A null project returns null without touching the statement field.
		if (project == null)
			return null;
		if ((project.isOpen() == false) &&
				(project.isInternal() == false))
		{
			openProject();
		}
		return statement;
	}
	
	/**
	 * Sets the statement object - which also, displays the name in the title of the editor
	 */
	public void setStatement(IStatement statement)
	{
		this.statement = statement;
		
		DSOEWorkflowEditor editor = this.getWorkflowEditor();
		if (editor!=null && statement != null)
		   editor.setPartName(statement);
	}
	
	/**
	 * Get the previously input SQL statement.
	 */
	public SQL getPreviousQuery()
	{
		return previousSQL;
	}
	
	/**
	 * Set the previous SQL statement.
	 */
	public void setPreviousQuery(SQL sql)
	{
		// A full clone is stored, so later edits to the caller's SQL object do not change the
		// saved previous query.
		if (sql != null)			
			previousSQL = ProjectUtil.fullCloneSQL(sql);
		else
			previousSQL = null;
	}
	
	public Properties getPreviousQueryContextOptions()
	{
		return previousQueryContextOptions;
	}
	
	public void setPreviousQueryContextOptions(Properties pqco)
	{
		previousQueryContextOptions = pqco;
	}
	
	public String getVersionName()
	{
		return versionName;
	}
	
	public void setVersionName(String versionName)
	{
		this.versionName = versionName;
	}

	public void setDBConfigCacheManager (DBConfigCacheManager manager)
	{
		this.dbConfigCacheManager = manager;
	}
	
	/**
	 * @return the DB config cache manager
	 */
	public DBConfigCacheManager getDBConfigCacheManager ()
	{
	  return this.dbConfigCacheManager;
	}

	/**
	 * Gets the workflow editor input. Used to register/de-register
	 * editors from the EditorRegister map.
	 */
	public DSOEWorkflowEditorInput getWorkflowEditorInput()
	{
	  return this.editorInput;
	}

	public String getSubsystemName() 
	{
	  if (this.project.getConnectionProfile() != null)
	    return this.project.getConnectionProfile().getName();	
	
	  // An empty string is returned when the project has no connection profile. This assumes
	  // project is non-null.
	  return "";
	}
	
	public boolean isDemo()
	{
		// This assumes project is non-null.
		return this.project.isDemo();
	}

	public void setWorkflowEditorInput(DSOEWorkflowEditorInput input)
	{
		this.editorInput = input;
	}
	
	/**
	 * Sets the last saved time of WSA.
	 */
	public void setWsaTimestamp(Timestamp ts)
	{
		this.wsaTimestamp = ts;
	}
	
	/**
	 * Sets the last saved time of WQA.
	 */
	public void setWqaTimestamp(Timestamp ts)
	{
		this.wqaTimestamp = ts;
	}
	
	/**
	 * Sets the last saved time of WIA.
	 */
	public void setWiaTimestamp(Timestamp ts)
	{
		this.wiaTimestamp = ts;
	}
	
	/**
	 * Sets the last saved time of WAQT.
	 */
	public void setWaqtTimestamp(Timestamp ts){
		this.waqtTimestamp = ts;
	}
	
	/**
	 * Gets the last saved time of WSA.
	 */
	public Timestamp getWsaTimestamp()
	{
		return this.wsaTimestamp;
	}
	
	/**
	 * Gets the last saved time of WQA.
	 */
	public Timestamp getWqaTimestamp()
	{
		return this.wqaTimestamp;
	}
	
	/**
	 * Gets the last saved time of WIA.
	 */
	public Timestamp getWiaTimestamp()
	{
		return this.wiaTimestamp;
	}

	public PreviousWIASelectedObjects getPreviousWiaSelectedObj()
	{
		return this.previousWiaSelectedObj;
	}

	public void setPreviousWiaSelectedObj(PreviousWIASelectedObjects previous)
	{
		this.previousWiaSelectedObj = previous;
	}
	
	/**
	 * Gets the last saved time of WAQT.
	 */
	public Timestamp getWaqtTimestamp(){
		return this.waqtTimestamp;
	}

	/**
	 * Sets the last saved time of WTAA.
	 */
	public void setWtaaTimestamp(Timestamp ts){
		this.wtaaTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WTAA.
	 */
	public Timestamp getWtaaTimestamp(){
		return this.wtaaTimestamp;
	}

	/**
	 * Sets the last saved time of WTCI.
	 */
	public void setWtciTimestamp(Timestamp ts){
		this.wtciTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WTCI.
	 */
	public Timestamp getWtciTimestamp(){
		return this.wtciTimestamp;
	}

	/**
	 * Sets the last saved time of WTCTA.
	 */
	public void setWtctaTimestamp(Timestamp ts){
		this.wtctaTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WTCTA.
	 */
	public Timestamp getWtctaTimestamp(){
		return this.wtctaTimestamp;
	}

	/**
	 * Sets the last saved time of WTCTO.
	 */
	public void setWtctoTimestamp(Timestamp ts){
		this.wtctoTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WTCTO.
	 */
	public Timestamp getWtctoTimestamp(){
		return this.wtctoTimestamp;
	}

	/**
	 * Sets the last saved time of WTSA.
	 */
	public void setWtsaTimestamp(Timestamp ts){
		this.wtsaTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WTSA.
	 */
	public Timestamp getWtsaTimestamp(){
		return this.wtsaTimestamp;
	}

	/**
	 * Sets the last saved time of WSVA.
	 */
	public void setWsvaTimestamp(Timestamp ts){
		this.wsvaTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WSVA.
	 */
	public Timestamp getWsvaTimestamp(){
		return this.wsvaTimestamp;
	}

	/**
	 * Sets the last saved time of WDA.
	 */
	public void setWdaTimestamp(Timestamp ts){
		this.wdaTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WDA.
	 */
	public Timestamp getWdaTimestamp(){
		return this.wdaTimestamp;
	}

	/**
	 * Sets the last saved time of WCE.
	 */
	public void setWceTimestamp(Timestamp ts){
		this.wceTimestamp = ts;
	}

	/**
	 * Gets the last saved time of WCE.
	 */
	public Timestamp getWceTimestamp(){
		return this.wceTimestamp;
	}

	public String getCustomQueryName(){
		return this.customQueryName;
	}

	public void setCustomQueryName(String name){
		this.customQueryName = name;
	}

	public String getCustomResultName(){
		return this.customResultName;
	}

	public void setCustomResultName(String name){
		this.customResultName = name;
	}

	/**
	 * Get the workload. If the project is null, return null, it can
	 * handle the situation when the project is invalid.
	 */
	public IWorkload getWorkload()
	{
		if (project == null)
			return null;
		if ((project.isOpen() == false) &&
				(project.isInternal() == false))
		{
			openProject();
		}
		return workload;
	}
	
	/**
	 * Sets the workload object - which also, displays the name in the 
	 * title of the editor.
	 */
	public void setWorkload(IWorkload workload)
	{
		this.workload = workload;
		
		DSOEWorkflowEditor editor = this.getWorkflowEditor();
		if (editor!=null && workload != null)
		   editor.setPartName(workload);
	}
	
	/**
	 * 
	 * @return if the current sql statement has been saved.
	 */
	public boolean hasBeenPreviouslySaved(){
		return previouslySaved;
	}
	
	/**
	 * Sets if the current SQL statement has been saved.
	 */
	public void save(){
		// This only ever sets the flag to true. There is no way here to mark the statement as
		// unsaved again.
		this.previouslySaved = true;
	}
	
	/**
	 * 
	 * @return if the current workload has been saved.
	 */
	public boolean hasWorkloadBeenPreviouslySaved(){
		return previouslySavedWorkload;
	}

	/**
	 * Sets if the current workload has been saved.
	 */
	public void saveWorkload(){
		// This only ever sets the flag to true.
		this.previouslySavedWorkload = true;
	}
	
	/**
	 * This method checks if the Workload View was opened before
	 */
	public boolean hasOpenedInvokeWorkloadView()
	{
		return this.hasOpenedInvokeWorkload;
	}
	
	public void setHasOpenedInvokeWorkloadView(boolean hoiwv)
	{
		this.hasOpenedInvokeWorkload = hoiwv;
	}

    /**
	 * This method checks if the Review Single Query was opened before
	 */
	public boolean hasOpenedReviewSingleQuery()
	{
		return this.hasOpenedReviewSingleQuery;
	}
	
	public void setHasOpenedReviewSingleQuery(boolean horsq)
	{
		this.hasOpenedReviewSingleQuery = horsq;
	}

	/**
	 * Gets the version. The version will be keeped
	 * when come to tuning Phase
	 */
	public IVersion getVersion() {
		return this.version;
	}

	/**
	 * Sets the version, and also set the version name. 
	 */
	public void setVersion(IVersion version)
	{
		this.version=version;
		// A null version clears the version but leaves the existing versionName as it was.
		if (version != null)
			setVersionName(version.getName());
	}

	
	/**
	 * Nothing to initialise; the state is filled through the setters.
	 */
	public void init(IContext context) 
	{
	}

	/**
	 * Returns whether the workload review tabs should be refreshed.
	 */
	public boolean refreshWorkloadView(){
		return refreshWorkloadReviewTabs;
	}
	
	
	/**
	 * Sets whether the workload review tabs should be refreshed.
	 */
	public void setRefreshWorkloadView(boolean doRefresh){
		refreshWorkloadReviewTabs = doRefresh;
	}
	
	
	/**
	 * Returns whether the single query review tabs should be refreshed.
	 */
	public boolean refreshSingleQueryReviewView(){
		return refreshSingleQueryReviewTabs;
	}
	
	
	/**
	 * Sets whether the single query review tabs should be refreshed.
	 */
	public void setRefreshSingleQueryReviewView(boolean refreshView){
		 refreshSingleQueryReviewTabs = refreshView;
	}
	
	/**
	 * Gets the tuning status advisor for the statement in this context
	 */
	public Hashtable getAdvisorStatus(){
		return this.advisorStatus;
	}
	
	

	/**
	 * Sets the status advisor
	 */
	public void setAdvisorStatus(Hashtable advisorStatus) {
		this.advisorStatus = advisorStatus;
	}

	/**
	 * Gets the tuning selections
	 */
	public HashMap<String, Boolean> getTuningSelections() 
	{
		return this.tuningSelections;
	}
	
	
	/**
	 * Sets the tuning selections
	 */
	public void setTuningSelections(HashMap<String, Boolean> ts) 
	{
		this.tuningSelections = ts;
	}

	/**
	 * Gets the workload tuning selections
	 */
	public HashMap<String, Boolean> getWorkloadTuningSelections() 
	{
		return this.workloadTuningSelections;
	}
	
	
	/**
	 * Sets the workload tuning selections
	 */
	public void setWorkloadTuningSelections(HashMap<String, Boolean> ts) 
	{
		this.workloadTuningSelections = ts;
	}
	
	public ArrayList getUserCreatedIndexes(){
		return this.userCreatedIndexes;
	}
	
	public void setUserCreatedIndexes(ArrayList uci){
		this.userCreatedIndexes = uci;
	}
	
	/**
	 * Returns the preference properties stored for the key (normal menu alias name),
	 * type 0 for single query and 1 for workload preferences.
	 */
	public Properties getPreferenceByKey(String key, int type){
		// The type values follow the same 0/1 rule as getPreferences.
		Properties anotherProps = null;
		Map<String, Properties> tempMap = null;
		// Type 0 selects single query preferences and type 1 selects workload preferences. Any
		// other type yields null.
		if(type == 0){
			tempMap = singleQueryPropsMap;
		}else if(type == 1){
			tempMap = workloadPropsMap;
		}
		
		if(tempMap == null)
			return null;
		
		// A missing key and a key mapped to null both give null.
		anotherProps = (tempMap.containsKey(key))?tempMap.get(key):null;
		return anotherProps;
	}
	
	
	/**
	 * Get all the preferences key value pairs in a new Map holding copies of the
	 * individual Properties instances, so the context preferences are not changed
	 * through the returned map.
	 */
	public Map<String, Properties> getPreferences(int type){
		Map<String, Properties> map = null;
		Map<String, Properties> tempMap = null;
		if(type == 0){
			tempMap = singleQueryPropsMap;
		}else if(type == 1){
			tempMap = workloadPropsMap;
		}
		
		if(tempMap == null)
			return null;
		
		map = new HashMap<String, Properties>();
		Iterator<String> iter = tempMap.keySet().iterator();
		while(iter.hasNext()){
			String key = (String) iter.next();
			Properties props = tempMap.get(key);
			// Each Properties is cloned, so changes made through the returned map do not reach the
			// stored entries. The outer map is always new.
			map.put(key, (Properties)props.clone());
		}
		return map;
	}
	
	public void setPreferenceByKey(String key, Properties prop, int type){
		if(type == 0){
			// A null prop or an unknown type is ignored silently. The stored Properties is the
			// caller's own instance, not a copy.
			if(singleQueryPropsMap != null && prop != null){
				singleQueryPropsMap.put(key, prop);
			}
		}else if(type == 1){
			if(workloadPropsMap != null && prop != null){
				workloadPropsMap.put(key, prop);
			}
		}
	}
	
	public void setPreference(Map<String, Properties> map, int type){
		if(type == 0){
			// A null map is ignored, so this method cannot clear the preferences to null.
			if(singleQueryPropsMap != null && map != null){
				Collection<Properties> valueSet = singleQueryPropsMap.values();
				// The old Properties objects are emptied before the map is replaced. Any caller
				// still holding one from getPreferenceByKey will see it become empty.
				for(Properties key: valueSet){
					key.clear();
				}
				singleQueryPropsMap.clear();
				singleQueryPropsMap = null;
				// The caller's map itself becomes the stored map; it is not copied.
				singleQueryPropsMap = map;
			}
		}else if(type == 1){
			if(workloadPropsMap != null && map != null){
				Collection<Properties> valueSet = workloadPropsMap.values();
				// Same rule as the single query branch: old workload Properties are emptied before
				// the replacement.
				for(Properties key: valueSet){
					key.clear();
				}
				workloadPropsMap.clear();
				workloadPropsMap = null;
				workloadPropsMap = map;
			}
		}
	}

	/** The statements last listed of each workload of the manage tab, by workload ID. */
	private Map<Integer, java.util.List<SQL>> wlSQLListMap = new HashMap<Integer, java.util.List<SQL>>();

	/** The open statement collection last listed of each workload of the manage tab, by workload ID. */
	private Map<Integer, com.ibm.datatools.dsoe.common.input.SQLCollection> wlSQLCollectionMap = new HashMap<Integer, com.ibm.datatools.dsoe.common.input.SQLCollection>();

	public java.util.List<SQL> getWLSQLListMap(int workloadID) {
		return wlSQLListMap.get(workloadID);
	}

	public void setWLSQLListMap(int workloadID, java.util.List<SQL> sqls) {
		wlSQLListMap.put(workloadID, sqls);
	}

	public com.ibm.datatools.dsoe.common.input.SQLCollection getWLSQLCollectionMap(int workloadID) {
		return wlSQLCollectionMap.get(workloadID);
	}

	public void setWLSQLCollectionMap(int workloadID, com.ibm.datatools.dsoe.common.input.SQLCollection sqls) {
		wlSQLCollectionMap.put(workloadID, sqls);
	}
}
