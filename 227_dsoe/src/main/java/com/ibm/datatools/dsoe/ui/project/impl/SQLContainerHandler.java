package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.WithSQLInfo;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.util.TraceUtil;

import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Handler of the nodes of a workspace tuning project that hold a statement (statements and their
 * versions): the SQL object is saved in and loaded from the node's folder.
 */
public abstract class SQLContainerHandler extends CommonHandler implements INodeHandler,
        ISQLContainerHandler
{
    private static final String CLASS_NAME = SQLContainerHandler.class.getName();

    /**
     * Loads the SQL object of the node's folder; an empty SQL object when it cannot be read.
     */
    public SQL loadSQL()
    {
        try
        {
            return SQLManager.loadSQL(getCurrentPath(), false);
        }
        catch (DSOEException e)
        {
            if (Tracer.isEnabled())
                TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "loadSQL",
                        "Failed to load the SQL object, create an empty SQL object.");
            return SQLManager.create("", new HashMap<String, Object>());
        }
    }

    /**
     * Loads the SQL info saved with the statement into sql; a failure is shown.
     */
    public void loadSQLInfo(SQL sql)
    {
        WithSQLInfo type = WithSQLInfo.INTEGRATE;
        try
        {
            sql.loadSQL(getCurrentPath(), type);
        }
        catch (DSOEException e)
        {
            if (Tracer.isEnabled())
                TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "loadSQLInfo", "Failed to load the SQL info.");
            MessageDialog.openError(null, ProjectMessages.DIALOG_TITLE_ERROR, e.toString());
        }
    }

    /**
     * Saves sql with its SQL info in the node's folder; a failure is traced.
     */
    public void saveSQL(SQL sql)
    {
        try
        {
            SQLManager.saveSQL(sql, getCurrentPath(), 1);
        }
        catch (Exception e)
        {
            if (Tracer.isEnabled())
                TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "saveSQL", "Failed to save the SQL object.");
        }
        refresh();
    }
}
