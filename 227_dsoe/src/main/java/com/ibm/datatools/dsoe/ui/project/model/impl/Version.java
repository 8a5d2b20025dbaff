/*
 * Represents one version of a statement in a project tree: it holds the version's SQL and a map of
 * named property sets, and hands all storage work to a handler picked by whether the project is
 * internal. Construction either reads an existing version back through the handler or, when the
 * handler is fresh, starts from the statement group's properties plus the statement's context
 * options. For workload statements the SQL object itself passes to the version. Property lookups
 * fall back to the statement group. releaseSQL frees only the SQL, while release also drops the
 * properties, handler and parent.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.impl.VersionHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalVersionHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;

public class Version extends Node implements IVersion {

    /**
     * Owning statement; the statement group and project model are both reached through it, so it
     * must be set before the handler is created.
     */
    private IStatement parent;
    /**
     * Persistence delegate set by resetHandler; it reads and writes this version's properties, SQL
     * and name.
     */
    private ISQLContainerHandler handler;
    private String versionName;
    private SQL sql;

    /**
     * Property sets keyed by name, one of them "context_options" for a new version; it becomes
     * null after release and while load or reload replaces it.
     */
    private Map<String, Properties> propsMap = new HashMap<String, Properties>();

    private boolean infoLoaded = false;
    /**
     * Cleared by releaseSQL and set again by reload or the constructor.
     */
    private boolean active;

    /**
     * When true, save skips writing the SQL; versions read from storage start true, new ones
     * false.
     */
    private boolean saved;
    private boolean readonly;

    /**
     * return statement info is load or not
     * @return info is loaded or not
     */
    public boolean isInfoLoaded() {
        return infoLoaded;
    }

    /**
     * set whether statement info is is loaded
     * @param infoLoaded loaded or not
     */
    public void setInfoLoaded(boolean infoLoaded) {
        this.infoLoaded = infoLoaded;
    }

    /**
     * get statement meta data and sub information from command space<p>
     * NOTE: This action is time consuming , so execute it in background
     */
    public void loadSQLInfo() {
        // If the handler throws, infoLoaded stays false because the flag is set only after it
        // returns.
        this.handler.loadSQLInfo(sql);
        this.infoLoaded = true;
    }

    /**
     * create an empty <code>Version</code>
     */
    public Version() {
    }

    /**
     * create a <code>Version</code> with specified name and specified parent
     * 
     * @param versionName
     * @param parent
     */
    public Version(String versionName, IStatement parent) {
        this.versionName = versionName;
        this.parent = parent;
        // The handler is created only after parent is set, because resetHandler walks from parent
        // up to the project model.
        resetHandler();

        // for workload statements the version takes over the parent's SQL
        // and the parent keeps a clone of it
        if (parent.getContextOptions().getProperty(DSOEUIConstants.QUERY_SOURCE, "").equals(ViewType.WORKLOAD.toDisplayedString()))
        {
            this.sql = parent.getSQL();
            parent.setSQL(ProjectUtil.cloneSQL(sql));
            parent.save();
        } else {
            this.sql = ProjectUtil.cloneSQL(parent.getSQL());
        }

        // A handler that is not fresh means the version already exists in storage, so its
        // properties and SQL are read back, replacing the SQL chosen above.
        if (!handler.isFresh()) {
            load();
            this.saved = true;
        } else {
            // A new version starts from the statement group's property map plus a clone of the
            // statement's context options, so edits to the version's copy leave the statement's
            // options unchanged.
            this.propsMap = parent.getParent().getPropertiesMap();
            propsMap.put("context_options", (Properties) parent.getContextOptions().clone());
            // Left false so the first save also writes the SQL.
            this.saved = false;
        }
        this.active = true;

    }

    /**
     * The version's handler: an internal project keeps the version outside the workspace.
     */
    public void resetHandler() {
        handler = getProjectModel().isInternal() ? new InternalVersionHandler(parent, this)
                : new VersionHandler(parent, this);
    }

    /**
     * reload properties from Projects Directory
     */
    public void reload() {
        // Each old Properties object is emptied before the map is dropped, so anything still
        // holding those objects sees them empty.
        if (this.propsMap != null) {
            Iterator<String> iter = this.propsMap.keySet().iterator();
            while (iter.hasNext()) {
                Properties props = this.propsMap.get(iter.next());
                if (props != null) {
                    props.clear();
                }
            }
            this.propsMap.clear();
            this.propsMap = null;
        }
        // Because the flag is reset just above, the check below always passes and reload always
        // asks the handler for the SQL info, which can be slow.
        this.infoLoaded = false;

        this.propsMap = handler.getProperties();
        this.sql = handler.loadSQL();
        if (!this.infoLoaded) {
            this.loadSQLInfo();
        }
        this.active = true;
    }

    /**
     * load properties from Projects Directory
     */
    public void load() {
        // Unlike reload, this neither loads the SQL info nor changes active; the constructor calls
        // it for versions already in storage.
        if (this.propsMap != null) {
            Iterator<String> iter = this.propsMap.keySet().iterator();
            while (iter.hasNext()) {
                Properties props = this.propsMap.get(iter.next());
                if (props != null) {
                    props.clear();
                }
            }
            this.propsMap.clear();
            this.propsMap = null;
        }
        this.infoLoaded = false;

        this.propsMap = handler.getProperties();
        this.sql = handler.loadSQL();
    }

    public String getName() {
        return versionName;
    }

    public void save() {
        // Properties are written on every call, the SQL only when it exists, is not released and
        // saved is false, e.g. a new version writes its SQL while one read from storage does not.
        handler.save(propsMap);
        if (sql != null && !sql.isReleased()) {
            if (!saved)
                handler.saveSQL(sql);
        }
        handler.setFresh(false);
    }

    public IStatement getParent() {
        return parent;
    }

    public IStatementGroup getStatementGroup() {
        return this.getParent().getParent();
    }

    public IProjectModel getProjectModel() {
        return this.getStatementGroup().getParent();
    }

    public void rename(String newName) {
        // A name already used by a sibling version makes this a silent no-op, and the name field
        // changes only if the handler's rename succeeds.
        if (this.parent.getVersion(newName) != null) {
            return;
        }
        boolean result = handler.rename(versionName, newName);
        if (result) {
            versionName = newName;
        }
    }

    public ISQLContainerHandler getHandler() {
        return handler;
    }

    public IResource getResource() {
        return handler.getResource();
    }

    public SQL getSQL() {
        return sql;
    }

    /**
     * set <code>SQL</code> infomation for this version
     * @param sql SQL to be set
     */
    public void setSQL(SQL sql) {
        this.sql = sql;
    }

    public Properties getProperties(String key) {
        // Version-level settings win; a key missing here falls back to the statement group, e.g. a
        // key set only on the group returns the group's Properties.
        return propsMap.containsKey(key) ? propsMap.get(key) : this.parent.getParent().getProperties(key);
    }

    /**
     * release all allocated resources, clear all stored data included in map or other data structures
     */
    public void release() {
        if (this.propsMap != null) {
            Collection<Properties> valueSet = this.propsMap.values();
            for (Properties key : valueSet) {
                key.clear();
            }
            this.propsMap.clear();
            this.propsMap = null;
        }
        // SQL carrying a "source" attribute is left unreleased.
        if (!isSQLFromOtherSource()) {
            this.sql.release();
        }
        // With handler and parent cleared, the object must not be used after release.
        this.handler = null;
        this.parent = null;
    }

    public boolean setProperty(String expression, String value) {
        return handler.setProperty(expression, value);
    }

    private boolean isSQLFromOtherSource() {
        // Any non-null "source" attribute marks the SQL as coming from elsewhere, so this version
        // never releases it.
        if (sql.getAttr("source") != null) {
            return true;
        }

        return false;
    }

    public String getProperty(String expression) {
        return handler.getProperty(expression);
    }

    public void releaseSQL() {
        if (!isSQLFromOtherSource()) {
            this.sql.release();
        }
        // Properties and handler are kept, so reload can bring the SQL back and mark the version
        // active again.
        this.infoLoaded = false;
        this.active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
      * save the given properties under the key
      *
      * @param key
      * @param prop
      */
    public void saveProperties(String key, Properties prop) {
        if (this.propsMap != null && prop != null) {
            // The whole map is written, not just this key; after release, when the map is null, or
            // with a null argument nothing happens.
            this.propsMap.put(key, prop);
            handler.save(this.propsMap);
        }
    }

    /** replace all properties with the given map and save them
     * 
     * @param map
     */
    public void saveProperties(Map<String, Properties> map) {
        if (this.propsMap != null && map != null) {
            // The old Properties objects are emptied, then the caller's map itself becomes the
            // stored map without copying, so later changes the caller makes to it show up here.
            Collection<Properties> valueSet = this.propsMap.values();
            for (Properties key : valueSet) {
                key.clear();
            }
            this.propsMap.clear();
            this.propsMap = null;

            this.propsMap = map;
            handler.save(this.propsMap);
        }
    }

    public Map<String, Properties> getPropertiesMap() {
        // Loads lazily from the handler when the map was dropped, and each entry is cloned so the
        // caller can edit the result without affecting this version.
        if (propsMap == null) {
            propsMap = handler.getProperties();
        }
        Map<String, Properties> map = new HashMap<String, Properties>();

        Iterator<String> iter = this.propsMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Properties props = this.propsMap.get(key);
            map.put(key, (Properties) props.clone());
        }
        return map;
    }

    public Properties getDefaultProperties(String key) {
        return this.parent.getParent().getProperties(key);
    }

    public Object[] getChildren() {
        // A new ReportFolder is built on every call.
        ReportFolder folder = new ReportFolder(this);
        return new Object[] { folder };
    }

    public void refresh() {
        handler.refresh();
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isFresh() {
        return handler.isFresh();
    }

    public DatabaseType getDBType() {
        return this.getProjectModel().getDBType();
    }

}
