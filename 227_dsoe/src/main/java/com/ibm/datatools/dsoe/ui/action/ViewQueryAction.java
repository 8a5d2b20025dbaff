/*
 * Enables this action only when exactly one project tree node is selected, and remembers that
 * node. On run, it shows a statement node's SQL, with comments removed, in a dialog headed by
 * comment lines naming the project, query group and statement. The node comes from either select
 * or selectionChanged and is read by run. Any Throwable during run is traced when tracing is
 * enabled and reported in an error dialog.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

/**
 * The action to show SQL statement in a dialog.
 *
 */
public class ViewQueryAction extends RefreshAction implements IActionDelegate
{
    /**
     * Class name passed to the tracer to identify where a traced exception came from.
     */
    private static final String className = ViewQueryAction.class.getName();

    /**
     * Null until select or selectionChanged sets it. When it is null, run shows nothing.
     */
    protected INode node;

    public void select(INode node)
    {
        this.node = node;
    }

    public void selectionChanged(IAction action, ISelection selection)
    {
        if (selection instanceof IStructuredSelection)
        {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            // An empty or multi-element selection disables the action without changing the
            // remembered node.
            if (structuredSelection.size() != 1)
            {
                action.setEnabled(false);
                return;
            }
            if (structuredSelection.getFirstElement() != null)
            {
                if (structuredSelection.getFirstElement() instanceof INode)
                {
                    node = (INode) structuredSelection.getFirstElement();
                    action.setEnabled(true);
                    return;
                }
            }
        }
        // Reached for a non-structured selection, a null first element, or an element that is not
        // an INode.
        action.setEnabled(false);
    }

    @Override
    public boolean run()
    {
        IStatementGroup group = null;
        IStatement statement = null;
        IVersion version = null;
        IWorkload workload = null;
        IWorkloadGroup workloadGrp = null;

        try
        {
            if (node != null)
            {
                // The first matching type wins. Only the IStatement case sets a variable that the
                // dialog step reads, so for any other node type run shows no dialog.
                if (node instanceof IStatementGroup)
                {
                    group = (IStatementGroup) node;
                    group.getParent();

                }
                else if (node instanceof IStatement)
                {
                    statement = (IStatement) node;
                    statement.getProjectModel();
                }
                else if (node instanceof IVersion)
                {
                    version = (IVersion) node;
                    version.getProjectModel();
                }
                else if (node instanceof IWorkloadGroup)
                {
                    workloadGrp = (IWorkloadGroup) node;
                    workloadGrp.getParent();
                }
                else if (node instanceof IWorkload)
                {
                    workload = (IWorkload) node;
                    workload.getProjectModel();
                }

                if (statement != null && statement.getSQL() != null)
                {
                    String sqlWithoutComment = SQLUtil.cleanupComments(statement.getSQL().getText());

                    // Builds three header lines, for example "-- <project label> P1", then "--
                    // <group label> G1", then "-- <query label> Q1", joined by CRLF with no line
                    // break after the last line.
                    String comment = "-- " + OSCUIMessages.PROJ_SAVE_DIALOG_LABEL_PROJECT_NAME + " " + statement.getProjectModel().getName() + "\r\n"
                                   + "-- " + OSCUIMessages.PROJ_SAVE_DIALOG_LABEL_QUERY_GROUP_NAME + " " + statement.getParent().getName() + "\r\n"
                                   + "-- " + OSCUIMessages.PROJ_QUERY_NODE_NAME + " " + statement.getName();

                    ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sqlWithoutComment, comment);
                    dialog.open();
                }
            }
        }
        catch (Throwable t)
        {
            if (Tracer.isEnabled())
                Tracer.exception(0, className, "run()", t);

            // The message is the base text plus, on new lines, the exception message and its cause
            // when each is non-null. For example, a message "x" with no cause gives the base text,
            // then CRLF, then "x".
            MessageDialog.openError(GUIUtil.getShell(),
                OSCUIMessages.CAPTURE_SQL_SHOW_FORMATTED_SQL_DIALOG_TITLE,
                OSCUIMessages.DIALOG_VIEW_SQL_ERROR + (t == null || t.getMessage() == null ? "" : "\r\n" + t.getMessage())
                                                    + (t == null || t.getCause() == null ? "" : "\r\n" + t.getCause()));
        }

        // Returns false on every path, including after the dialog has been shown.
        return false;
    }
}
