package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;

/**
 * Handler for a workload group, stored as a folder named after the group directly under the
 * project.
 */
public class WorkloadGroupHandler extends CommonHandler implements INodeHandler
{
    public String CLASS_NAME = WorkloadGroupHandler.class.getName();
    /**
     * Construction method
     */
    public WorkloadGroupHandler()
    {
    }

    /**
     * Construction method
     * 
     * @param project
     * @param group
     */
    public WorkloadGroupHandler(final IProjectModel project, IWorkloadGroup group)
    {
        // The parent's resource must be an IProject, because getCurrentFolder casts it. Fresh only
        // records that the folder does not exist yet.
        this.parent = project;
        this.self = group;
        // mark as fresh when the folder does not exist yet
        if (!getCurrentFolder().exists())
        {
            setFresh(true);
        }
    }

    public IFolder getCurrentFolder()
    {
        return ((IProject) parent.getResource()).getFolder(self.getName());
    }

    /**
     * Returns the tag name for current Node.
     */
    protected String getTag()
    {
        return "workloadgroup";
    }

    /**
     * Returns the template name for current Node.
     */
    protected String getTemplate()
    {
        return "WorkloadGroupConfigTemplate.xml";
    }
}
