package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

/**
 * Handler for a statement, stored as a folder inside its statement group's folder; its versions
 * are its sub-folders.
 */
public class StatementHandler extends SQLContainerHandler implements INodeHandler,
        ISQLContainerHandler
{
    public StatementHandler(IStatementGroup group, IStatement stmt)
    {
        this.parent = group;
        this.self = stmt;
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
        return "statement";
    }

    /**
     * Returns the template name for a version of the statement.
     */
    protected String getTemplate()
    {
        return "VersionConfigTemplate.xml";
    }
}
