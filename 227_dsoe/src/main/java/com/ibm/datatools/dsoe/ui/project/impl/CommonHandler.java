package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Base of the handlers of the workspace tuning projects: a node (self) is a folder named after it
 * in the folder or project of its parent node, with its settings in the ".config" file of that
 * folder, written from the node kind's template at creation. Each child node is a sub-folder
 * holding its own ".config".
 */
public abstract class CommonHandler implements INodeHandler
{
    private static final String CLASS_NAME = CommonHandler.class.getName();

    /**
     * The folder of the config templates, beside this class.
     */
    private static final String TEMPLATE_FOLDER = "/com/ibm/datatools/dsoe/ui/project/templates/";

    protected INode parent;

    protected INode self;

    private boolean fresh = false;

    /**
     * Returns the tag of the node's settings in its ".config" file.
     */
    protected abstract String getTag();

    /**
     * Returns the template of the ".config" of a new child node.
     */
    protected abstract String getTemplate();

    /**
     * The folder of this node in the resource of its parent node.
     */
    public IFolder getCurrentFolder()
    {
        return ((IContainer) parent.getResource()).getFolder(new Path(self.getName()));
    }

    public IResource getResource()
    {
        return getCurrentFolder();
    }

    public String getCurrentPath()
    {
        return getCurrentFolder().getLocation().toOSString();
    }

    public String getFilePath(String filename)
    {
        return getCurrentFolder().getFile(filename).getLocation().toOSString();
    }

    public boolean isFresh()
    {
        return fresh;
    }

    public void setFresh(boolean fresh)
    {
        this.fresh = fresh;
    }

    public Map<String, Properties> getProperties()
    {
        return ConfigFileUtility.loadProcessor(
                ConfigFileUtility.initConfigDocument(getConfigFile(getCurrentFolder())), getTag());
    }

    public void save(Map<String, Properties> props)
    {
        ConfigFileUtility.setProcessor(getConfigFile(getCurrentFolder()), getTag(), props);
    }

    public String getProperty(String expression)
    {
        return ConfigFileUtility.loadProperty(getConfigFile(getCurrentFolder()), expression);
    }

    public boolean setProperty(String expression, String value)
    {
        return ConfigFileUtility.setProperty(getConfigFile(getCurrentFolder()), expression, value);
    }

    /**
     * Renames the folder of this node (oldName, the node's current name) to newName in its
     * parent's folder, as the model nodes call it.
     */
    public boolean rename(String oldName, String newName)
    {
        IContainer container = (IContainer) parent.getResource();
        IFolder folder = container.getFolder(new Path(oldName));
        if (!folder.exists() || container.getFolder(new Path(newName)).exists())
            return false;
        try
        {
            folder.move(folder.getFullPath().removeLastSegments(1).append(newName), true, null);
            return true;
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "rename", "Failed to rename the node.");
        }
        return false;
    }

    /**
     * Creates the folder of a child node with its ".config" from getTemplate(); false when the
     * folder or its config exists already.
     */
    public boolean addChild(String name)
    {
        IFolder childFolder = getCurrentFolder().getFolder(name);
        IFile config = childFolder.getFile(ProjectIdentifier.CONFIG_FILE);
        if (childFolder.exists() || config.exists())
            return false;
        try
        {
            childFolder.create(false, true, null);
            createConfigFile(config, getTemplate());
            return true;
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "addChild", "Failed to addChild.");
        }
        return false;
    }

    public boolean removeChild(String name)
    {
        IFolder childFolder = getCurrentFolder().getFolder(name);
        if (!childFolder.exists())
            return false;
        try
        {
            childFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
            childFolder.delete(IResource.ALWAYS_DELETE_PROJECT_CONTENT, null);
            return true;
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "removeChild", "Failed to remove children.");
        }
        return false;
    }

    /**
     * Names of the child nodes: the sub-folders holding a ".config".
     */
    public String[] getChildrenNames()
    {
        ArrayList<String> result = new ArrayList<String>();
        try
        {
            IFolder folder = getCurrentFolder();
            if (folder.exists())
                for (IResource member : folder.members())
                    if (member instanceof IFolder && hasConfigFile((IFolder) member))
                        result.add(member.getName());
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getChildrenNames", "Failed to load children.");
        }
        return result.toArray(new String[result.size()]);
    }

    public String[] getstmtGroupNames()
    {
        return getChildrenNames();
    }

    public void refresh()
    {
        try
        {
            getResource().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "refresh", "Failed to refresh the node.");
        }
    }

    protected IFile getConfigFile(IFolder folder)
    {
        return folder.getFile(ProjectIdentifier.CONFIG_FILE);
    }

    protected boolean hasConfigFile(IFolder folder)
    {
        return getConfigFile(folder).exists();
    }

    /**
     * Writes a new ".config" from the named template; a missing template or a failure is traced
     * and leaves the file as it was.
     */
    protected void createConfigFile(IFile config, String template)
    {
        if (template == null)
            return;
        InputStream in = CommonHandler.class.getResourceAsStream(TEMPLATE_FOLDER + template);
        if (in == null)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.traceOnly(CLASS_NAME, "createConfigFile", "No config template " + template);
            return;
        }
        try
        {
            if (config.exists())
                config.setContents(in, true, false, null);
            else
                config.create(in, true, null);
        }
        catch (CoreException e)
        {
            if (GUIUtil.isTraceEnabled())
                GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "createConfigFile",
                        "Failed to create the config file.");
        }
    }
}
