/*
 * Represents a named group of workloads inside a project model, keeping the workloads in a list
 * and the group's property sets in a map, while a handler picked by whether the project is
 * internal persists them. Construction either rebuilds the group from the handler, creating a
 * ProjectModelWCC for each stored child name, or, for a fresh handler, starts from the project
 * model's properties. Adding, removing and renaming go through the handler first and change memory
 * only on success. Property lookups fall back to the project model, and release tears down the
 * workloads and clears the references.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.impl.WorkloadGroupHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalWorkloadGroupHandler;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;

public class WorkloadGroup extends Node implements IWorkloadGroup {
    private IProjectModel parent;
    /**
     * Workloads in load or add order; names are matched ignoring case.
     */
    private List<IWorkload> workloadList;
    /**
     * Group-level property sets that take precedence over the project model's; null after release.
     */
    private Map<String, Properties> propsMap = new HashMap<String, Properties>();

    private String workloadGroupName;

    /**
     * create a <code>WorkloadGroup</code> with the specified name and specified
     * parent
     * 
     * @param workloadGroupName specified workload group name
     * @param parent specified parent
     */
    public WorkloadGroup(String workloadGroupName, IProjectModel parent) {
        this.workloadGroupName = workloadGroupName;
        this.parent = parent;
        // The handler needs parent for isInternal, so it is created after parent is set, and the
        // list must exist before loadChildren fills it.
        resetHandler();
        this.workloadList = new ArrayList<IWorkload>();
        // An existing group reads its properties and builds one workload per child name the
        // handler reports, while a fresh one takes its properties from the project model.
        if (!handler.isFresh()) {
            this.loadProperties();
            this.loadChildren();
        } else {
            this.propsMap = parent.getPropertiesMap(1);
        }
    }

    /**
     * The group's handler: an internal project keeps the group outside the workspace.
     */
    public void resetHandler() {
        handler = parent.isInternal() ? new InternalWorkloadGroupHandler(parent, this)
                : new WorkloadGroupHandler(parent, this);
    }

    private void loadChildren() {
        String[] workloadNames = this.handler.getChildrenNames();
        IWorkload workload = null;
        for (String workloadName : workloadNames) {
            workload = new ProjectModelWCC(workloadName, this);
            workloadList.add(workload);
        }
    }

    private void loadProperties() {
        this.propsMap = this.handler.getProperties();
    }

    public String getName() {
        return workloadGroupName;
    }

    public Object[] getChildren() {
        // The result is a new array, so callers cannot change workloadList through it.
        if (workloadList.isEmpty()) {
            return new Object[0];
        } else {
            ArrayList<IWorkload> result = new ArrayList<IWorkload>();
            for (IWorkload node : workloadList) {
                result.add(node);
            }
            return result.toArray();
        }
    }

    public IProjectModel getParent() {
        return parent;
    }

    public INodeHandler getProjectHandler() {
        return handler;
    }

    public IWorkload addWorkload(String name) {
        // A name clashing with an existing workload, ignoring case, is replaced by
        // ProjectUtil.getNextName before anything is created.
        if (this.containsChild(name)) {
            name = ProjectUtil.getNextName(this, name);
        }
        IWorkload workload = new ProjectModelWCC(name, this);

        // The workload joins the list only if the handler adds the child; otherwise null is
        // returned and the object is discarded.
        boolean result = handler.addChild(name);
        if (result) {
            workloadList.add(workload);
        } else {
            workload = null;
        }

        return workload;
    }

    public boolean removeWorkload(String name) {
        if (name == null)
            return false;

        // The list changes only after the handler succeeds, and the handler's result is returned
        // even when no matching workload was in the list.
        boolean result = handler.removeChild(name);
        if (result) {
            INode target = this.findNode(name, workloadList);
            if (target != null) {
                workloadList.remove(target);
            }
        }
        return result;
    }

    public void save() {
        // Group properties are written first, then each workload saves itself in list order.
        this.handler.save(propsMap);
        for (IWorkload node : workloadList) {
            node.save();
        }
    }

    public void rename(String newName) {
        // A name already taken by another group of the project makes this a silent no-op.
        if (this.parent.getGroup(newName) != null) {
            return;
        }

        boolean result = handler.rename(workloadGroupName, newName);
        if (result) {
            workloadGroupName = newName;
        }
    }

    public void setProjectHandler(IProjectHandler handler) {
        // A later resetHandler call replaces whatever handler is set here.
        this.handler = handler;
    }

    public void setParent(IProjectModel parent) {
        this.parent = parent;
    }

    /**
     * @param childName
     * @return whether a workload with this name (ignoring case) exists
     */
    public boolean containsChild(String childName) {
        // This guard fires only when both are null; a null name still yields false through
        // getWorkload.
        if (childName == null && workloadList == null)
            return false;

        if (getWorkload(childName) != null)
            return true;
        else
            return false;
    }

    public IResource getResource() {
        return this.handler.getResource();
    }

    public Properties getProperties(String key) {
        // Keys missing at group level fall back to the project model.
        return propsMap.containsKey(key) ? propsMap.get(key) : this.parent.getProperties(key);
    }

    public Map<String, Properties> getPropertiesMap() {
        // Reloads lazily if the map was dropped and returns a map of cloned Properties, so edits
        // to the result stay local.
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

    public void release() {
        if (this.propsMap != null) {
            Collection<Properties> valueSet = this.propsMap.values();
            for (Properties key : valueSet) {
                key.clear();
            }
            this.propsMap.clear();
            this.propsMap = null;
        }
        // Each workload is released before the list is cleared; afterwards list, handler and
        // parent are null, so the group must not be used again.
        for (IWorkload workload : workloadList) {
            workload.release();
            workload = null;
        }
        this.workloadList.clear();
        this.workloadList = null;
        this.handler = null;
        this.parent = null;
    }

    public boolean setProperty(String expression, String value) {
        return handler.setProperty(expression, value);
    }

    public String getProperty(String expression) {
        return handler.getProperty(expression);
    }

    /**
     * save the given properties under the key
     * 
     * @param key
     * @param prop
     */
    public void saveProperties(String key, Properties prop) {
        if (this.propsMap != null && prop != null) {
            this.propsMap.put(key, prop);
            // The whole map is written; nothing happens after release or with a null prop.
            handler.save(this.propsMap);
        }
    }

    /** replace all properties with the given map and save them
     * 
     * @param map
     */
    public void saveProperties(Map<String, Properties> map) {
        if (this.propsMap != null && map != null) {
            Collection<Properties> valueSet = this.propsMap.values();
            for (Properties key : valueSet) {
                key.clear();
            }
            this.propsMap.clear();
            this.propsMap = null;

            // After the old Properties are emptied, the caller's map is adopted as it is, without
            // a copy.
            this.propsMap = map;
            handler.save(this.propsMap);
        }
    }

    public Properties getDefaultProperties(String key) {
        return this.parent.getProperties(key);
    }

    public IWorkload getWorkload(String name) {
        if (name == null)
            return null;
        for (IWorkload node : this.workloadList) {
            // A linear scan that returns the first case-insensitive match, e.g. "batch" finds a
            // workload named "Batch".
            if (name.equalsIgnoreCase(node.getName())) {
                return node;
            }
        }

        return null;
    }

    public DatabaseType getDBType() {
        // Always returns null, while Version asks its project model.
        return null;
    }

}
