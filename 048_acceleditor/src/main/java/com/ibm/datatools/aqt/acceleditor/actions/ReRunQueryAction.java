/*
 * Re-executes one query selected in the accelerator editor's query list inside an SQL script
 * editor. run() takes the selected query and gets its SQL either straight from the selection
 * object or, on older stored-procedure interfaces, through retrieveSQLText under a progress
 * dialog. It prefixes the SQL with SET statements and builds editor input for a temporary script
 * bound to the connection profile. Later, on the UI thread, it opens an SQLX editor and finds the
 * SQLXEditor instance, through the reflective getSQLXEditor lookup for multi-page editors. It then
 * puts the text in and starts the editor's run action.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanEnum;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLTextAndPlanRunnable;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.actions.SQLXRunAction;
import com.ibm.datatools.sqlxeditor.extensions.OverrideEditor;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class ReRunQueryAction extends AccelEditorAction
    {
    /**
     * Used to query the stored-procedure interface version and to fetch SQL text when the
     * selection does not carry it.
     */
    private final AbstractAccelerator accelerator;

    /**
     * May be null; then the script editor is opened without connection info.
     */
    private final IConnectionProfile profile;

    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5697-DA7\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2010, 2017.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with IBM Corporation\n" //$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

    /**
     * The run icon is set here so the action shows the same image wherever it is contributed.
     */
    public ReRunQueryAction(String text, AbstractAccelerator accelerator,
            IConnectionProfile profile)
        {
        super(text);

        this.setImageDescriptor(ImageProvider.getImageDescriptor("run_16")); //$NON-NLS-1$

        this.accelerator = accelerator;
        this.profile = profile;
        }

    /**
     * Does nothing unless exactly one query row is selected. When the SQL cannot be obtained it
     * reports an error and stops before any editor is opened.
     */
    public void run()
        {
        IStructuredSelection selection = getStructuredSelection();
        if (selection.size() != 1 || !(selection.getFirstElement() instanceof QQueryShortInformation))
            return;

        final QQueryShortInformation selectedQuery = (QQueryShortInformation) selection.getFirstElement();
        // The plan ID is a string on the query object and must parse as an int; parseInt throws
        // NumberFormatException otherwise. The number is only used when the SQL text has to be
        // fetched.
        final int selectedQueryId = Integer.parseInt(selectedQuery.getPlanID());

        String sql = null;
        // With getQueries2 support the query list already carries the SQL text, so no round trip
        // is needed; otherwise the text is fetched per query.
        if (accelerator.getStoredProcInterfaceVersion().hasGetQueries2())
            {
            sql = selectedQuery.getSql();
            } else
            {
            sql = retrieveSQLText(selectedQueryId);
            }

        // retrieveSQLText returns null when the fetch failed (after showing its own error) or
        // produced nothing; both cases end here with a logged and shown message.
        if (sql == null)
            {
            StatusManager
                    .getManager()
                    .handle(
                        new DwaStatus(
                            DwaStatus.ERROR,
                            "com.ibm.datatools.aqt.acceleditor", //$NON-NLS-1$
                            com.ibm.datatools.aqt.acceleditor.editor.Messages.SQLMonitoring_RetrieveSQLTextErrorDialog_Msg)
                    , StatusManager.LOG | StatusManager.SHOW);
            return;
            }

        // Uses the platform line separator so the script's lines match what the editor writes on
        // this OS.
        String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
        // Builds a script in which line one enables query acceleration, lines two and three are
        // commented-out SET CURRENT SCHEMA and SET CURRENT SQLID templates with a ? placeholder,
        // then a blank line, then the query. Each line carries a localized trailing comment.
        final String sqlText = "SET CURRENT QUERY ACCELERATION = ENABLE;  -- " + Messages.ReRunQueryAction_SetCurrentQueryAccelerationComment + newLine //$NON-NLS-1$
               + "--SET CURRENT SCHEMA = ?;                 " + "-- " + Messages.ReRunQueryAction_SetCurrentSchemaComment + newLine
               + "--SET CURRENT SQLID = ?;                  " + "-- " + Messages.ReRunQueryAction_SetCurrentSqlidComment + newLine
               + newLine
               + sql;

        SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();

        // Stays null without a profile; passing true asks the utility for connection info from
        // that profile.
        ConnectionInfo connectionInfo = null;
        if (profile != null)
            {
            connectionInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(profile, true).connInfo;
            }
        // Input for a new script in the temporary project, with an empty initial text and a
        // default script name taken from that project.
        final IEditorInput editorInput = SQLXUtility
                .getEditorInput(
                    "", //$NON-NLS-1$
                    scriptUtils.getDefaultScriptName(scriptUtils
                            .getProjectByName(SQLXUtility.TEMP_PROJECT_NAME)),
                    connectionInfo);
        // The editor work is queued on the display thread, so run() returns before the editor
        // opens and the query starts. editorInput and sqlText are final so this anonymous Runnable
        // can capture them.
        Display.getDefault().asyncExec(new Runnable()
            {
                public void run()
                    {
                    // Returns a registered override editor ID or null. The editor context string
                    // and the default-editor registration must match the editor that is actually
                    // opened.
                    String sqlxEditor2ID = OverrideEditor.checkOverrideEditorExist("SQLXEditor2"); //$NON-NLS-1$
                    if (sqlxEditor2ID != null)
                        {
                        SQLXUtility.setSQLXEditorContext("Data Source Explorer2");//$NON-NLS-1$
                        sqlScriptUtils_openEditor(editorInput, sqlxEditor2ID);
                        scriptUtils
                                .setDefaultEditorForFileResource(sqlxEditor2ID,
                                    SQLXUtility.getFileFromEditorInput(editorInput));
                        } else
                        {
                        SQLXUtility.setSQLXEditorContext("Data Source Explorer");//$NON-NLS-1$
                        sqlScriptUtils_openEditor(editorInput, "com.ibm.datatools.sqlxeditor.SQLXEditor"); //$NON-NLS-1$
                        scriptUtils.setDefaultEditorForFileResource(scriptUtils.getSQLEditorID(),
                            SQLXUtility.getFileFromEditorInput(editorInput));
                        }
                    // Get an instance of the active SQL editor, then set the
                    // source text with sqlText.
                    IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                            .getActiveEditor();
                    // Stays null if the active editor is neither an SQLXEditor nor a multi-page
                    // editor whose source page can be reached; in that case nothing is run.
                    SQLXEditor sqlXEditor = null;
                    if (editor != null)
                        {
                        if (editor instanceof SQLXEditor)
                            {
                            sqlXEditor = (SQLXEditor) editor;
                            } else
                            {
                            sqlXEditor = getSQLXEditor(editor);
                            }
                        if (sqlXEditor != null)
                            {
                            sqlXEditor.setSourceText(sqlText);
                            // Reuses the editor's own run action when registered, after update()
                            // refreshes its state for the new text. Otherwise it builds a run
                            // action from the editor's resource bundle with the key prefix and
                            // binds it to this editor before running.
                            Object action = sqlXEditor.getAction("SQLEditor.runAction"); //$NON-NLS-1$
                            if (action == null)
                                {
                                action = new SQLXRunAction(sqlXEditor.getResourceBundle(),
                                    "SQLEditor.runAction."); //$NON-NLS-1$
                                ((SQLXRunAction) action).setSQLEditor(sqlXEditor);
                                } else
                                {
                                sqlXEditor.update();
                                }
                            ((IAction) action).run();
                            }
                        }
                    }
            });
        }

    /**
     * Fetches the SQL text for one plan ID under a modal progress dialog. The first argument of
     * run() (fork = true) runs the work outside the UI thread, and the second (cancelable = false)
     * hides the cancel button. On failure the error is logged and shown, and whatever the runnable
     * holds is still returned, which may be null.
     */
    private String retrieveSQLText(final int selectedQueryId)
        {
        // Execute an operation to get the SQL text
        Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

        ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(shell);

        SQLTextAndPlanRunnable runnable = new SQLTextAndPlanRunnable(accelerator, profile,
                selectedQueryId, SQLTextAndPlanEnum.SQL_TEXT);
        try
            {
            progressDialog.run(true, false, runnable);
            } catch (InvocationTargetException e)
            {
            // Unwraps the exception thrown inside the runnable. A CoreException keeps its own
            // status; anything else is wrapped in an error status with its localized message.
            Throwable t = (e.getCause() != null) ? e.getCause() : e;

            IStatus status;
            if (t instanceof CoreException)
                {
                status = ((CoreException) t).getStatus();
                } else
                {
                status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", //$NON-NLS-1$
                        t.getLocalizedMessage(), t);
                }
            StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
            } catch (InterruptedException e)
            {
            // Interruption is reported like any other failure.
            Throwable t = (e.getCause() != null) ? e.getCause() : e;

            IStatus status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", //$NON-NLS-1$
                    t.getLocalizedMessage(), t);
            StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
            }

        return runnable.getSQLText();
        }

    /**
     * Lazily filled cache for getSQLXEditor: null means not yet checked, FALSE means the
     * multi-page editor class or its method is unavailable, TRUE means the two fields below are
     * usable.
     */
    private Boolean iHasSQLXMultiPageEditor2Class = null;

    private Class<?> iSQLXMultiPageEditor2Class = null;

    private Method iGetsqlXSourcePageMethod = null;

    /**
     * Opens the input in the active page with the given editor ID. A null input is ignored, and a
     * PartInitException is only written to the SQL builder log, so the caller then continues with
     * whatever editor is active.
     */
    public void sqlScriptUtils_openEditor(IEditorInput input, String editorID)
        {
        if (null != input)
            {
            IWorkbenchWindow activeWorkbenchWindow = SQLBuilderPlugin.getPlugin().getWorkbench()
                    .getActiveWorkbenchWindow();

            try
                {
                activeWorkbenchWindow.getActivePage().openEditor(input, editorID);
                } catch (PartInitException pie)
                {
                SQLBuilderPlugin
                        .getPlugin()
                        .getLogger()
                        .writeLog(
                            "Exception encountered when attempting to open editor: " + input + "\n\n" //$NON-NLS-1$ //$NON-NLS-2$
                                    + pie);
                }
            }
        }

    // Looks up the SQL source page of a multi-page editor by reflection
    private SQLXEditor getSQLXEditor(IEditorPart editor)
        {
        if (iHasSQLXMultiPageEditor2Class == null)
            {
            // Set to FALSE before the lookup so that a missing class or method is logged only
            // once; later calls skip the lookup and return null.
            iHasSQLXMultiPageEditor2Class = Boolean.FALSE;
            try
                {
                iSQLXMultiPageEditor2Class = Class
                        .forName("com.ibm.datatools.core.sqlxeditor.extensions.multiPageEditor.SQLXMultiPageEditor2"); //$NON-NLS-1$
                if (iSQLXMultiPageEditor2Class != null)
                    {
                    iGetsqlXSourcePageMethod = iSQLXMultiPageEditor2Class.getMethod(
                        "getsqlXSourcePage", new Class[] {}); //$NON-NLS-1$
                    if (iGetsqlXSourcePageMethod != null)
                        iHasSQLXMultiPageEditor2Class = Boolean.TRUE;
                    }
                } catch (ClassNotFoundException e)
                {
                ErrorHandler.logWithStatusManager("Can not open SQL Editor:", e); //$NON-NLS-1$
                } catch (NoSuchMethodException e)
                {
                ErrorHandler.logWithStatusManager("Can not open SQL Editor:", e); //$NON-NLS-1$
                }
            }
        // Unboxing is safe because the cache is never null after the block above. The instance
        // check keeps invoke from being called on an unrelated editor type.
        if (iHasSQLXMultiPageEditor2Class
                && iSQLXMultiPageEditor2Class.isInstance(editor))
            {
            try
                {
                // Calls the no-argument getsqlXSourcePage on the editor and casts the result;
                // failures in the call are logged and fall through to null.
                return (SQLXEditor) iGetsqlXSourcePageMethod.invoke(editor,
                    new Object[] {});
                } catch (InvocationTargetException e)
                {
                ErrorHandler.logWithStatusManager("Can not open SQL Editor:", e); //$NON-NLS-1$
                } catch (IllegalAccessException e)
                {
                ErrorHandler.logWithStatusManager("Can not open SQL Editor:", e); //$NON-NLS-1$
                }
            }
        return null;
        }
    }
