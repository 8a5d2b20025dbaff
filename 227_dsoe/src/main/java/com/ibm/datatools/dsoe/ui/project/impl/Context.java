/*
 * Wraps a workflow-editor context and adds the state the tuning screens need beside it. Nearly
 * every member forwards to the wrapped context, so what a caller reads or sets lives there and
 * changes whenever updateContext swaps it in. The class itself keeps only a connection wrapper,
 * the statement editor and the options given to the last updateContext. The wrapper is made lazily
 * from the project model on first request. A context is built either around the runtime context of
 * a function view, or around a statement, in which case a new workflow editor context is filled
 * from the statement, its project and its SQL.
 */
package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.DatabaseRegister;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditorInput;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;
import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The tuning context of a statement or workload as the tuning screens use it: the workflow
 * editor's context (statement, workload, version, project, connection, session, preferences and
 * advisor selections; every one of its members is answered by it) with the connection wrapper
 * of the project's database, the process adapter of its platform, the statement's editor and the
 * options the context was last updated with.
 */
public class Context implements IContext
{
	/**
	 * The context every forwarding member reads and writes; updateContext replaces it, so values
	 * set before the swap are not seen after it unless the new context holds them too.
	 */
	private com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext;

	/**
	 * Cached once getConnectionWrapper makes it and not reset by updateContext, so a later context
	 * with another project still gets the first wrapper unless setConnectionWrapper replaces it.
	 */
	private ConnectionWrapper connectionWrapper;

	/**
	 * Only stored and handed back here; nothing in this class opens, closes or uses it.
	 */
	private DSOEEditor editor;

	/**
	 * Null until updateContext is called; while null, getContextOptions falls back to the wrapped
	 * context's options.
	 */
	private Properties options;

	/**
	 * The context of a tuning function view, from its runtime context.
	 */
	public Context(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{
		// The given context is kept as is, with no copy, so changes made through this object show
		// in the caller's context and the other way round.
		this.workflowContext = context;
	}

	/**
	 * The context of a statement opened in the statement editor: the statement in its project.
	 */
	public Context(IStatement stmt)
	{
		WorkflowEditorContext context = new WorkflowEditorContext();
		// The parent of the statement's parent is taken as its project model; a statement whose
		// parent is null makes this throw NullPointerException.
		context.setProjectModel(stmt.getParent().getParent());
		context.setStatement(stmt);
		// The visible SQL starts as the statement's own SQL, so getVSQL has an answer before any
		// other SQL is set.
		context.setVSQL(stmt.getSQL());
		this.workflowContext = context;
	}

	public com.ibm.datatools.dsoe.workflow.ui.api.IContext getWorkflowContext()
	{
		return workflowContext;
	}

	/**
	 * Takes the runtime context of a tuning function view and the options its run uses.
	 */
	public void updateContext(com.ibm.datatools.dsoe.workflow.ui.api.IContext context, Properties options)
	{
		// Both are replaced together; passing null options makes getContextOptions fall back to
		// the new context's own options.
		this.workflowContext = context;
		this.options = options;
	}

	/**
	 * The connection wrapper set, else one of the project's database (made once).
	 */
	public ConnectionWrapper getConnectionWrapper()
	{
		// A wrapper is made only when a project model is known; with no project this returns null,
		// and a later call tries again, so the first call after a project appears builds and
		// caches it.
		if (connectionWrapper == null && getProjectModel() != null)
			connectionWrapper = new ConnectionWrapper(getProjectModel());
		return connectionWrapper;
	}

	public void setConnectionWrapper(ConnectionWrapper wrapper)
	{
		this.connectionWrapper = wrapper;
	}

	public IConnectionProvider getConnectionProvider()
	{
		ConnectionWrapper wrapper = getConnectionWrapper();
		// Null whenever getConnectionWrapper gives null, as it does with no project model, so
		// callers must handle a missing provider.
		return wrapper == null ? null : wrapper.getConnProvider();
	}

	/**
	 * The process adapter registered for the context's database type.
	 */
	public IProcessAdapter getProcessAdapter()
	{
		DatabaseType type = getDatabaseType();
		// The adapter is looked up by the type's symbolic name in the database register's map;
		// with no database type in the wrapped context the result is null without touching the
		// register.
		return type == null ? null : DatabaseRegister.getDatabaseRegister().getDatabaseMap().get(type.getSymbolic());
	}

	public DSOEEditor getEditor()
	{
		return editor;
	}

	public void setEditor(DSOEEditor editor)
	{
		this.editor = editor;
	}

	/**
	 * The single-query options of one processor (e.g. "report_options").
	 */
	public Properties getProcessorProperties(String processorName)
	{
		// Equivalent to getPreferenceByKey(processorName, 0) on the wrapped context.
		return workflowContext.getPreferenceByKey(processorName, 0);
	}

	/**
	 * The cast needs the wrapped context to implement IContextExt; one that does not makes this
	 * and the next two setters throw ClassCastException, while the other members work with any
	 * context.
	 */
	public void setVSQL(SQL sql)
	{
		((IContextExt) workflowContext).setVSQL(sql);
	}

	public void setStatement(IStatement statement)
	{
		((IContextExt) workflowContext).setStatement(statement);
	}

	public void setWorkload(IWorkload workload)
	{
		((IContextExt) workflowContext).setWorkload(workload);
	}

	public ConnectionInfo getConnectionInfo()
	{
		return workflowContext.getConnectionInfo();
	}

	public void setConnectionInfo(ConnectionInfo ci) throws ConnectionFailException
	{
		workflowContext.setConnectionInfo(ci);
	}

	public Connection getConnection()
	{
		return workflowContext.getConnection();
	}

	public IConnectionProfile getConnectionProfile()
	{
		return workflowContext.getConnectionProfile();
	}

	/**
	 * The options the context was last updated with, else the statement's context options.
	 */
	public Properties getContextOptions()
	{
		// Any non-null options passed to updateContext win, even empty ones; only null falls
		// through to the wrapped context.
		return options != null ? options : workflowContext.getContextOptions();
	}

	public DatabaseType getDatabaseType()
	{
		return workflowContext.getDatabaseType();
	}

	public SQL getVSQL()
	{
		return workflowContext.getVSQL();
	}

	public IStatement createStatement()
	{
		return workflowContext.createStatement();
	}

	public IStatement getStatement()
	{
		return workflowContext.getStatement();
	}

	public IWorkload getWorkload()
	{
		return workflowContext.getWorkload();
	}

	public NavigationModel getNavigationModel()
	{
		return workflowContext.getNavigationModel();
	}

	public IWorklfowEditorService getService()
	{
		return workflowContext.getService();
	}

	public ISession getSession()
	{
		return workflowContext.getSession();
	}

	public IProjectModel getProjectModel()
	{
		// Read afresh on each call, so getConnectionWrapper and the constructor's project both
		// come from whichever context is current.
		return workflowContext.getProjectModel();
	}

	public String getSubsystemName()
	{
		return workflowContext.getSubsystemName();
	}

	public boolean isDemo()
	{
		return workflowContext.isDemo();
	}

	public void setVersionName(String versionName)
	{
		workflowContext.setVersionName(versionName);
	}

	public String getVersionName()
	{
		return workflowContext.getVersionName();
	}

	public DBConfigCacheManager getDBConfigCacheManager()
	{
		return workflowContext.getDBConfigCacheManager();
	}

	public DSOEWorkflowEditor getWorkflowEditor()
	{
		return workflowContext.getWorkflowEditor();
	}

	public DSOEWorkflowEditorInput getWorkflowEditorInput()
	{
		return workflowContext.getWorkflowEditorInput();
	}

	public void setWsaTimestamp(Timestamp ts)
	{
		// Each advisor timestamp is kept in the wrapped context, not here, so swapping contexts
		// with updateContext also swaps the timestamps this object reports.
		workflowContext.setWsaTimestamp(ts);
	}

	public void setWqaTimestamp(Timestamp ts)
	{
		workflowContext.setWqaTimestamp(ts);
	}

	public void setWiaTimestamp(Timestamp ts)
	{
		workflowContext.setWiaTimestamp(ts);
	}

	public void setWaqtTimestamp(Timestamp ts)
	{
		workflowContext.setWaqtTimestamp(ts);
	}

	public Timestamp getWsaTimestamp()
	{
		return workflowContext.getWsaTimestamp();
	}

	public Timestamp getWqaTimestamp()
	{
		return workflowContext.getWqaTimestamp();
	}

	public Timestamp getWiaTimestamp()
	{
		return workflowContext.getWiaTimestamp();
	}

	public com.ibm.datatools.dsoe.workflow.ui.api.PreviousWIASelectedObjects getPreviousWiaSelectedObj()
	{
		return workflowContext.getPreviousWiaSelectedObj();
	}

	public void setPreviousWiaSelectedObj(com.ibm.datatools.dsoe.workflow.ui.api.PreviousWIASelectedObjects previous)
	{
		workflowContext.setPreviousWiaSelectedObj(previous);
	}

	public Timestamp getWaqtTimestamp()
	{
		return workflowContext.getWaqtTimestamp();
	}

	public void setWtaaTimestamp(Timestamp ts)
	{
		workflowContext.setWtaaTimestamp(ts);
	}

	public Timestamp getWtaaTimestamp()
	{
		return workflowContext.getWtaaTimestamp();
	}

	public void setWtciTimestamp(Timestamp ts)
	{
		workflowContext.setWtciTimestamp(ts);
	}

	public Timestamp getWtciTimestamp()
	{
		return workflowContext.getWtciTimestamp();
	}

	public void setWtctaTimestamp(Timestamp ts)
	{
		workflowContext.setWtctaTimestamp(ts);
	}

	public Timestamp getWtctaTimestamp()
	{
		return workflowContext.getWtctaTimestamp();
	}

	public void setWtctoTimestamp(Timestamp ts)
	{
		workflowContext.setWtctoTimestamp(ts);
	}

	public Timestamp getWtctoTimestamp()
	{
		return workflowContext.getWtctoTimestamp();
	}

	public void setWtsaTimestamp(Timestamp ts)
	{
		workflowContext.setWtsaTimestamp(ts);
	}

	public Timestamp getWtsaTimestamp()
	{
		return workflowContext.getWtsaTimestamp();
	}

	public void setWsvaTimestamp(Timestamp ts)
	{
		workflowContext.setWsvaTimestamp(ts);
	}

	public Timestamp getWsvaTimestamp()
	{
		return workflowContext.getWsvaTimestamp();
	}

	public void setWdaTimestamp(Timestamp ts)
	{
		workflowContext.setWdaTimestamp(ts);
	}

	public Timestamp getWdaTimestamp()
	{
		return workflowContext.getWdaTimestamp();
	}

	public void setWceTimestamp(Timestamp ts)
	{
		workflowContext.setWceTimestamp(ts);
	}

	public Timestamp getWceTimestamp()
	{
		return workflowContext.getWceTimestamp();
	}

	public String getCustomQueryName()
	{
		return workflowContext.getCustomQueryName();
	}

	public void setCustomQueryName(String name)
	{
		workflowContext.setCustomQueryName(name);
	}

	public String getCustomResultName()
	{
		return workflowContext.getCustomResultName();
	}

	public void setCustomResultName(String name)
	{
		workflowContext.setCustomResultName(name);
	}

	public boolean hasBeenPreviouslySaved()
	{
		return workflowContext.hasBeenPreviouslySaved();
	}

	/**
	 * Saving is done by the wrapped context alone; the editor, wrapper and options held only in
	 * this class are not passed to it.
	 */
	public void save()
	{
		workflowContext.save();
	}

	public boolean hasWorkloadBeenPreviouslySaved()
	{
		return workflowContext.hasWorkloadBeenPreviouslySaved();
	}

	public void saveWorkload()
	{
		workflowContext.saveWorkload();
	}

	public boolean refreshWorkloadView()
	{
		return workflowContext.refreshWorkloadView();
	}

	public void setRefreshWorkloadView(boolean refresh)
	{
		workflowContext.setRefreshWorkloadView(refresh);
	}

	public boolean refreshSingleQueryReviewView()
	{
		return workflowContext.refreshSingleQueryReviewView();
	}

	public void setRefreshSingleQueryReviewView(boolean refresh)
	{
		workflowContext.setRefreshSingleQueryReviewView(refresh);
	}

	public boolean hasOpenedInvokeWorkloadView()
	{
		return workflowContext.hasOpenedInvokeWorkloadView();
	}

	public void setHasOpenedInvokeWorkloadView(boolean modified)
	{
		workflowContext.setHasOpenedInvokeWorkloadView(modified);
	}

	public boolean hasOpenedReviewSingleQuery()
	{
		return workflowContext.hasOpenedReviewSingleQuery();
	}

	public void setHasOpenedReviewSingleQuery(boolean modified)
	{
		workflowContext.setHasOpenedReviewSingleQuery(modified);
	}

	public SQL getPreviousQuery()
	{
		return workflowContext.getPreviousQuery();
	}

	public void setPreviousQuery(SQL previousQuery)
	{
		workflowContext.setPreviousQuery(previousQuery);
	}

	public Properties getPreviousQueryContextOptions()
	{
		return workflowContext.getPreviousQueryContextOptions();
	}

	public void setPreviousQueryContextOptions(Properties previousQueryContextOptions)
	{
		workflowContext.setPreviousQueryContextOptions(previousQueryContextOptions);
	}

	public IVersion getVersion()
	{
		return workflowContext.getVersion();
	}

	public void setVersion(IVersion version)
	{
		workflowContext.setVersion(version);
	}

	public Properties getPreferenceByKey(String propertiesKey, int preferenceType)
	{
		return workflowContext.getPreferenceByKey(propertiesKey, preferenceType);
	}

	public Map<String, Properties> getPreferences(int type)
	{
		return workflowContext.getPreferences(type);
	}

	public void setPreferenceByKey(String propertiesKey, Properties property, int preferenceType)
	{
		workflowContext.setPreferenceByKey(propertiesKey, property, preferenceType);
	}

	public void setPreference(Map<String, Properties> preferenceMap, int type)
	{
		workflowContext.setPreference(preferenceMap, type);
	}

	/**
	 * Unlike updateContext, this keeps the same wrapped object and asks it to take values from the
	 * given context; the options and wrapper held here stay as they were.
	 */
	public void init(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{
		workflowContext.init(context);
	}

	public void setAdvisorStatus(Hashtable<String, Boolean> htAdvisorStatus)
	{
		workflowContext.setAdvisorStatus(htAdvisorStatus);
	}

	public Hashtable<String, Boolean> getAdvisorStatus()
	{
		return workflowContext.getAdvisorStatus();
	}

	public void setTuningSelections(HashMap<String, Boolean> htTuningSelections)
	{
		workflowContext.setTuningSelections(htTuningSelections);
	}

	public HashMap<String, Boolean> getTuningSelections()
	{
		return workflowContext.getTuningSelections();
	}

	public void setWorkloadTuningSelections(HashMap<String, Boolean> htWorkloadTuningSelections)
	{
		workflowContext.setWorkloadTuningSelections(htWorkloadTuningSelections);
	}

	public HashMap<String, Boolean> getWorkloadTuningSelections()
	{
		return workflowContext.getWorkloadTuningSelections();
	}

	public ArrayList getUserCreatedIndexes()
	{
		return workflowContext.getUserCreatedIndexes();
	}

	/**
	 * The list is handed straight to the wrapped context; this class keeps no reference of its
	 * own.
	 */
	public void setUserCreatedIndexes(ArrayList alUserCreatedIndexes)
	{
		workflowContext.setUserCreatedIndexes(alUserCreatedIndexes);
	}
}
