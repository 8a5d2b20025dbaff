/*
 * Describes the state that one workflow editor shares with its views, actions and event handlers.
 * The state covers the connection and database type, the current SQL, statement, workload, version
 * and project, the navigation model, the editor service used to send events, a session, and
 * per-type preference maps. It also holds one timestamp per advisor, the last query and its
 * options, and flags that tell views to refresh or record whether they were opened. Most state
 * comes as getter and setter pairs. The current SQL, statement and workload are read-only here,
 * and their setters are added by IContextExt.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditorInput;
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

public interface IContext
{    

    public ConnectionInfo getConnectionInfo();

    /**
     * Declared to throw ConnectionFailException, so callers must handle a connection that cannot
     * be set up.
     */
    public void setConnectionInfo(ConnectionInfo ci) throws ConnectionFailException;

    public Connection getConnection();

    public IConnectionProfile getConnectionProfile();

    public Properties getContextOptions();

    public DatabaseType getDatabaseType();

    /**
     * Read-only here; setVSQL is declared only on IContextExt.
     */
    public SQL getVSQL();
    
    /**
     * Unlike getStatement, this method's name says it creates a new statement; the interface does
     * not say whether it becomes the current one.
     */
    public IStatement createStatement();

    public IStatement getStatement();
    
    public IWorkload getWorkload();

    public NavigationModel getNavigationModel();
    
    /**
     * OpenEditorAction reaches this service through an open editor and calls sendEvent on it with
     * an Event.
     */
    public IWorklfowEditorService getService();

    public ISession getSession();    
    
    public IProjectModel getProjectModel();
    
    public String getSubsystemName();
    
    public boolean isDemo();
    
    /**
     * The version name and the IVersion object below are set separately; nothing in this interface
     * keeps the two in step.
     */
    public void setVersionName(String versionName);
    
    public String getVersionName();
    
    public DBConfigCacheManager getDBConfigCacheManager();
    
    public DSOEWorkflowEditor getWorkflowEditor();
    
    public DSOEWorkflowEditorInput getWorkflowEditorInput();
    
    /**
     * Each setter below pairs with the getter of the same prefix; the prefixes are used as they
     * stand.
     */
    public void setWsaTimestamp(Timestamp ts);
    
    public void setWqaTimestamp(Timestamp ts);
    
    public void setWiaTimestamp(Timestamp ts);
    
    public void setWaqtTimestamp(Timestamp ts);
    
    public Timestamp getWsaTimestamp();
    
    public Timestamp getWqaTimestamp();
    
    public Timestamp getWiaTimestamp();

    /** The selection the index advisor's review had when it was last closed, or null. */
    public PreviousWIASelectedObjects getPreviousWiaSelectedObj();

    public void setPreviousWiaSelectedObj(PreviousWIASelectedObjects previous);
    
    public Timestamp getWaqtTimestamp();
    
    public void setWtaaTimestamp(Timestamp ts);
    
    public Timestamp getWtaaTimestamp();
    
    public void setWtciTimestamp(Timestamp ts);
    
    public Timestamp getWtciTimestamp();
    
    public void setWtctaTimestamp(Timestamp ts);
    
    public Timestamp getWtctaTimestamp();
    
    public void setWtctoTimestamp(Timestamp ts);
    
    public Timestamp getWtctoTimestamp();
    
    public void setWtsaTimestamp(Timestamp ts);
    
    public Timestamp getWtsaTimestamp();
    
    public void setWsvaTimestamp(Timestamp ts);
    
    public Timestamp getWsvaTimestamp();
    
    public void setWdaTimestamp(Timestamp ts);
    
    public Timestamp getWdaTimestamp();
    
    public void setWceTimestamp(Timestamp ts);
    
    public Timestamp getWceTimestamp();
    
    public String getCustomQueryName();
    
    public void setCustomQueryName(String name);
    
    public String getCustomResultName();
    
    public void setCustomResultName(String name);
    
    /**
     * hasBeenPreviouslySaved pairs with save, and hasWorkloadBeenPreviouslySaved with
     * saveWorkload.
     */
    public boolean hasBeenPreviouslySaved();
    
    public void save();
    
    public boolean hasWorkloadBeenPreviouslySaved();
    
    public void saveWorkload();
    
    /**
     * Each refresh or opened flag is read through a boolean method and changed only through its
     * matching setter.
     */
    public boolean refreshWorkloadView();
    
    public void setRefreshWorkloadView(boolean refresh);
    
    public boolean refreshSingleQueryReviewView();
    
    public void setRefreshSingleQueryReviewView(boolean refresh);

    public boolean hasOpenedInvokeWorkloadView();

    public void setHasOpenedInvokeWorkloadView(boolean modified);
    
    public boolean hasOpenedReviewSingleQuery();
    
    public void setHasOpenedReviewSingleQuery(boolean modified);
    
    /**
     * Holds a previous query together with the options that went with it; the two are set
     * separately.
     */
    public SQL getPreviousQuery();
    
    public void setPreviousQuery(SQL previousQuery);
    
    public Properties getPreviousQueryContextOptions();
    
    public void setPreviousQueryContextOptions(Properties previousQueryContextOptions);
    
    public IVersion getVersion();
    
    public void setVersion(IVersion version);
    
	/**
	 * Preferences are grouped by an int type, and each type maps string keys to Properties; the
	 * get and set methods address the same map by key and type.
	 */
	public Properties getPreferenceByKey(String propertiesKey, int preferenceType);
	
	public Map<String, Properties> getPreferences(int type);

	public void setPreferenceByKey(String propertiesKey, Properties property, int preferenceType);
    
	public void setPreference(Map<String, Properties> preferenceMap, int type);
	
	/**
	 * Takes another context as its argument, for state to be initialized from it.
	 */
	public void init(IContext context);
	
	/**
	 * Keyed by string with Boolean values; a Hashtable rejects null keys and null values.
	 */
	public void setAdvisorStatus(Hashtable<String, Boolean> htAdvisorStatus);
	
	public Hashtable<String, Boolean> getAdvisorStatus();
	
	/**
	 * The single query and workload tuning selections are held in separate maps with the same
	 * shape.
	 */
	public void setTuningSelections (HashMap<String, Boolean> htTuningSelections);
	
	public HashMap<String, Boolean> getTuningSelections();
	
    public void setWorkloadTuningSelections(HashMap<String, Boolean> htWorkloadTuningSelections);
    
    public HashMap<String, Boolean> getWorkloadTuningSelections();    
    
    /**
     * A raw list with no declared element type, so readers must cast each element.
     */
    public ArrayList getUserCreatedIndexes();
    
    public void setUserCreatedIndexes(ArrayList alUserCreatedIndexes);
}
