package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

/**
 * Handler class for versions which isn't the root of the model tree.
 */
public class VersionHandler extends SQLContainerHandler implements INodeHandler,
        ISQLContainerHandler
{
    
    /**
     * Construction method
     */
    public VersionHandler()
    {
    }

    /**
     * Construction method
     * 
     * @param stmt
     * @param version
     */
    public VersionHandler(IStatement stmt, IVersion version)
    {
        // Parent must be set before the folder check, which resolves the folder from parent and
        // self. No folder is created here; fresh only marks it as missing.
        this.parent = stmt;
        this.self = version;
        // mark as fresh when the folder does not exist yet
        if (!getCurrentFolder().exists())
        {
            setFresh(true);
        }
    }

    /**
     * Returns the tag name for current Node.
     */
    protected String getTag()
    {
        return "version";
    }

    /**
     * Returns the template name for current Node.
     */
    protected String getTemplate()
    {
        // No template is defined for children of a version.
        return null;
    }

}
