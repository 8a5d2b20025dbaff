package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import org.eclipse.core.resources.IFolder;

/**
 * Handler for a workload, stored as a folder nested inside its workload group's folder.
 */
public class WorkloadHandler extends CommonHandler implements INodeHandler
{
    public String CLASS_NAME = WorkloadHandler.class.getName();
    /**
     * Construction method
     */
    public WorkloadHandler()
    {
    }

    /**
     * Construction method
     * 
     * @param parent
     * @param workload
     */
    public WorkloadHandler(final IWorkloadGroup parent, IWorkload workload)
    {
        // The parent's resource must be an IFolder, because getCurrentFolder casts it. Fresh only
        // records that the folder is missing; nothing is created.
        this.parent = parent;
        this.self = workload;
        // mark as fresh when the folder does not exist yet
        if (!getCurrentFolder().exists())
        {
            setFresh(true);
        }
    }

    public IFolder getCurrentFolder()
    {
        return ((IFolder) parent.getResource()).getFolder(self.getName());
    }

    /**
     * Returns the tag name for current Node.
     */
    protected String getTag()
    {
        return "workload";
    }

    /**
     * Returns the template name for current Node.
     */
    protected String getTemplate()
    {
        return "WorkloadConfigTemplate.xml";
    }
}
