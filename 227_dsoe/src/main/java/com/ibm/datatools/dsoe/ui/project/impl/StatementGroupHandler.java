package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;

/**
 * Handler for a statement group, stored as a folder named after the group directly under the
 * project.
 */
public class StatementGroupHandler extends CommonHandler implements INodeHandler
{
    public String CLASS_NAME = StatementGroupHandler.class.getName();
    /**
     * Construction method
     */
    public StatementGroupHandler()
    {
    }

    /**
     * Construction method
     * 
     * @param project
     * @param group
     */
    public StatementGroupHandler(final IProjectModel project, IStatementGroup group)
    {
        // The parent's resource must be an IProject, because getCurrentFolder casts it. Nothing is
        // created here; fresh only records that the folder is missing.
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
        return "statementgroup";
    }

    /**
     * Returns the template name for current Node.
     */
    protected String getTemplate()
    {
        return "StatementConfigTemplate.xml";
    }

}
