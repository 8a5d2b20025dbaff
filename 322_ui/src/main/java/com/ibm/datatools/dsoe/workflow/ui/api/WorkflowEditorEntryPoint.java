/*
 * Opens the Query Tuner workflow editor, either for a project tree node or for a list of SQL
 * statements on a given connection. Both openEditor variants first bring up the Query Tuner
 * perspective through checkOpenPerspective. Where a connection is involved, they then check the
 * database configuration and license through checkDBConfigStatus, and finally post an
 * OpenEditorAction to the UI thread with asyncExec. The node variant first looks for an editor
 * already registered for the node's project and, if it finds one, redirects that editor instead of
 * opening another. Every failure in either variant is caught, printed and traced, so no exception
 * reaches the caller.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import com.ibm.datatools.dsoe.common.ICallBack;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.ManageConfigureAction;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.detail.ConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;
import com.ibm.datatools.dsoe.workflow.ui.Messages;
import com.ibm.datatools.dsoe.workflow.ui.actions.OpenEditorAction;
import com.ibm.datatools.dsoe.workflow.ui.util.OpenEditorCallBack;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Entry point for opening the workflow editor.
 */
public class WorkflowEditorEntryPoint {

    /**
     * Class name used as the source tag in every trace call of this class.
     */
    private static String CLASSNAME = WorkflowEditorEntryPoint.class.getName();

    /**
     * Perspective id that checkOpenPerspective compares against both the active perspective and
     * each open perspective.
     */
    public static final String PERSPECTIVE_ID = "com.ibm.datatools.querytuner.perspective.id";

    /**
     * Switches to the perspective when it is either not open on the active page or open but not
     * the current one. For example, if it is open but another perspective is in front, opened is
     * true and active is false, so showPerspective still runs. The method assumes an active window
     * and page; a null there throws out to the openEditor caller, whose Throwable handler stops
     * the open.
     */
    private static void checkOpenPerspective() {

        final String methodName = "static private void checkOpenPerspective()"; //$NON-NLS-1$
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        IPerspectiveDescriptor[] ipds = window.getActivePage().getOpenPerspectives();
        boolean opened = false;
        boolean active = false;

        /**
         * Check whether the current perspective is Query tuner
         */
        IPerspectiveDescriptor activePerspective = window.getActivePage().getPerspective();
        if (activePerspective != null) {
            // Unlike the loop below, this does not guard against a null id.
            active = activePerspective.getId().equals(PERSPECTIVE_ID);
        }

        for (IPerspectiveDescriptor ipd : ipds) {
            if (ipd.getId() != null && com.ibm.datatools.dsoe.common.trace.Tracer.isEnabled()) {
                Tracer.trace(0, CLASSNAME,
                        methodName, "Perspective id = " + ipd.getId()); //$NON-NLS-1$
            }
            // Only a non-null id can match, so a descriptor without an id never counts as opened.
            if ((ipd.getId() != null) && (ipd.getId().equals(PERSPECTIVE_ID))) {
                opened = true;
            }
        }
        // A WorkbenchException here is only traced, so the editor still opens in whatever
        // perspective is current.
        if (!opened || !active) {
            try {
                PlatformUI.getWorkbench().showPerspective(PERSPECTIVE_ID, window);
                if (com.ibm.datatools.dsoe.common.trace.Tracer.isEnabled()) {
                    Tracer.trace(0,
                            CLASSNAME, methodName, PERSPECTIVE_ID + " is activated."); //$NON-NLS-1$
                }
            } catch (WorkbenchException e) {

                if (Utility.isTraceEnabled()) {
                    Utility.exceptionTrace(e, CLASSNAME, methodName, "" + e.getMessage());
                }
            }
        }
    }

    /**
     * Opens an editor for the given node, or reactivates the editor already open for its project.
     */
    static public void openEditor(final INode node) {

        final String methodName = "static public void openEditor(INode node)"; //$NON-NLS-1$

        try {
            // A null node ends the call through the catch block below, before the perspective is
            // touched.
            if (node == null)
                throw new IllegalArgumentException();
            //activate Query Tuner perspective
            checkOpenPerspective();
            // A node without a project model also ends the call through the catch block, but the
            // perspective has already been switched by then.
            final IProjectModel project = Utility.getProjectModel(node);
            if (project == null)
                throw new RuntimeException();

            DSOEWorkflowEditor editor = null;
            // The registry maps each project to at most the one editor returned here.
            editor = EditorRegister.getEditorByProject(project);

            // The existing editor is reused only when the workbench, window and page are all
            // non-null. If any of them is null, the method falls through and opens a new editor as
            // if none existed.
            if (editor != null) {
                IWorkbench workbench = PlatformUI.getWorkbench();
                if (workbench != null) {
                    IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
                    if (window != null) {
                        IWorkbenchPage page = window.getActivePage();
                        if (page != null) {
                            page.activate(editor);
                            // The event carries the node under PROJECT_NODE so that the already
                            // open editor can move to it. The part name is then retitled for the
                            // new node.
                            Event workflowEvent = new Event(
                                    "OPEN_EDITOR_FORM_PROJECT_NODE");
                            workflowEvent.getData().put("PROJECT_NODE", node);
                            editor.getContext().getService().sendEvent(workflowEvent);
                            editor.setPartName(Utility.getDisplayName(node));

                            // Statement nodes and version nodes select different menu items; any
                            // other node type leaves the menu as it was.
                            if (node instanceof IStatement)
                                editor.getContext().getService()
                                        .updateMenuItem(3);
                            else if (node instanceof IVersion) {
                                editor.getContext().getService()
                                        .updateMenuItem(4);
                            }
                            return;
                        }
                    }
                }
            }

            // Demo projects skip the connection and configuration checks and open with neither
            // connection info nor a config manager.
            if (!project.isDemo()) {
                ConnectionProvider connectionProvider = new ConnectionProvider(project.getConnectionProfile());
                final ConnectionInfo info = connectionProvider.getConnectionInfo();
                // A version node with no connection info opens read-only, with null info and a
                // null config manager, after the user is told. A statement or other node with null
                // info goes to the else branch. There checkDBConfigStatus, given null info, always
                // shows its error and throws, so that node never opens. connRequired is false only
                // for version nodes.
                if (info == null && node instanceof IVersion) {
                    MessageDialog.openInformation(Display.getCurrent().getShells()[0],
                            Messages.EDITOR_TITLE, Messages.EDITOR_OPEN_FOR_READONLY);
                    //single query advisor results
                    if (Tracer.isEnabled()) {
                        Tracer.trace(
                                0,
                                CLASSNAME,
                                methodName,
                                "open editor to view single query advisor results without db connection."); //$NON-NLS-1$
                    }
                    // asyncExec runs the action later on the display thread, after this method has
                    // returned. The Runnable captures the final node.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            OpenEditorAction action = new OpenEditorAction(null, node, null);
                            action.run();
                        }
                    });

                } else {
                    //check if current configuration meets requirement and open the editor
                    final DBConfigCacheManager cfmgr = checkDBConfigStatus(info, node == null
                            || !(node instanceof IVersion), null);
                    // A statement node is reloaded here, after the configuration check has passed
                    // and before the editor is opened.
                    if (node instanceof IStatement)
                        ((IStatement) node).reload(true);
                    if (com.ibm.datatools.dsoe.common.trace.Tracer.isEnabled()) {
                        Tracer.trace(0,
                                CLASSNAME, methodName,
                                "open editor with required basic configuration."); //$NON-NLS-1$
                    }
                    // info and cfmgr are final so the Runnable can capture them. cfmgr may be null
                    // if the check found a closed shared connection.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            OpenEditorAction action = new OpenEditorAction(info, node, cfmgr);
                            action.run();
                        }
                    });
                }
            } else {
                if (Tracer.isEnabled()) {
                    Tracer.trace(
                            0,
                            CLASSNAME,
                            methodName,
                            "open editor to view sample project."); //$NON-NLS-1$
                }
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        OpenEditorAction action = new OpenEditorAction(null, node, null);
                        action.run();
                    }
                });
            }
        } catch (final Throwable e) {
            // Catches Throwable, including the exceptions checkDBConfigStatus throws after showing
            // its own dialog, so a rejected open needs no further handling by callers.
            e.printStackTrace();

            if (Utility.isTraceEnabled()) {
                Utility.exceptionTrace(e, CLASSNAME, methodName, "" + e.getMessage());
            }
        }
    }

    /**
     * Opens an editor for SQL statements captured from a source, with no lookup of an existing
     * editor. A connection is always required here, so any failed configuration check stops the
     * open.
     */
    static public void openEditor(final ConnectionInfo info, final String source,
            final List<SQL> sqls, final Properties captureProps) {

        final String methodName = "static public void openEditor(...)"; //$NON-NLS-1$
        try {
            //activate Query Tuner perspective
            checkOpenPerspective();

            // The callback, built from the same inputs, is handed to the configuration dialog if
            // the user chooses to configure the database.
            final DBConfigCacheManager cfmgr = checkDBConfigStatus(info, true,
                    new OpenEditorCallBack(info, sqls, source, captureProps));
            // The action receives the same inputs plus the config manager returned by the check.
            // As in the node variant, the open is deferred to the display thread.
            PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                @Override
                public void run() {

                    OpenEditorAction action = new OpenEditorAction(info, source, sqls,
                            captureProps, cfmgr);
                    action.run();
                }
            });
        } catch (final Throwable e) {
            e.printStackTrace();

            if (Utility.isTraceEnabled()) {
                Utility.exceptionTrace(e, CLASSNAME, methodName, "" + e.getMessage());
            }
        }

    }

    /*
     * Check database catalog configuration status
     * if it is not ready, take actions based on the connRequired
     * if the connRequired is false and info is given, will return without displaying any further messages
     * otherwise an error dialog will be displayed and an exception thrown
     */
    private static DBConfigCacheManager checkDBConfigStatus(final ConnectionInfo info,
            boolean connRequired, final ICallBack callback) throws Throwable {
        // Returns the config manager when the editor may open. Returns null only when connRequired
        // is false and the shared connection is closed. In every other failing case it throws,
        // after showing a dialog.
        DBConfigCacheManager cfmgr = new DBConfigCacheManager(info);
        MessageBox box = null;
        String licenseType = "";
        String licenseName = "";
        DBConfigInfo dbcfginfo = null;

        boolean sampleCheck = true;

        boolean progressIndicator = true;
        // The cached configuration is refreshed from the database with the sample check and the
        // progress indicator both on. A failed refresh, or missing info, takes the branch below.
        if (info == null
                || cfmgr == null
                || !cfmgr.refreshConfigInfoFromDB(sampleCheck, progressIndicator)) {
            // Missing info always takes the error path, whatever connRequired says.
            if (info == null || connRequired) {
                box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR
                        | SWT.OK);
                box.setText(Messages.EDITOR_TITLE);
                box.setMessage(DBCResource.getText("DB_QUICK_CHECK_FAILED"));
                box.open();
                if (com.ibm.datatools.dsoe.common.trace.Tracer.isEnabled()) {
                    Tracer.trace(0,
                            CLASSNAME, "checkDBConfigStatus",
                            DBCResource.getText("DB_QUICK_CHECK_FAILED"));
                }
                throw new Exception(DBCResource.getText("DB_QUICK_CHECK_FAILED"));
            } else {
                // Without a required connection, an open shared connection still yields the
                // manager and a closed one yields null. If checking the connection throws, for
                // instance because none exists, the manager is returned anyway.
                try {
                    if (!info.getSharedConnection().isClosed()) {
                        return cfmgr;
                    } else {
                        return null;
                    }
                } catch (Exception e) {
                    if (com.ibm.datatools.dsoe.common.trace.Tracer.isEnabled()) {
                        Tracer.exception(0,
                                CLASSNAME, "checkDBConfigStatus", e);
                    }
                    return cfmgr;
                }
            }

        }
        // From here on the refresh has succeeded, so the cached status is read for the license and
        // configuration checks.
        dbcfginfo = cfmgr.getDbstatus();
        licenseType = cfmgr.getDbstatus().getDB_LICENSE();
        // Maps the stored license type to display text. BASE and NONE both map to the base text.
        // QWT counts only when DB_TYPE is DB2_ZOS; for example, QWT on any other type falls to the
        // invalid text. Any unlisted type is also invalid.
        if (licenseType.equals(ProductType.BASE.name())
                || licenseType.equals(ProductType.NONE.name())) {
            licenseName = DBCResource.getText("LICENSE_BASE");
        } else if (licenseType.equals(ProductType.TRIAL.name())) {
            licenseName = DBCResource.getText("LICENSE_TRIAL");
        } else if (licenseType.equals(ProductType.EXPIRED.name())) {
            licenseName = DBCResource.getText("LICENSE_EXPIRED");
        } else if (licenseType.equals(ProductType.QT.name())) {
            licenseName = DBCResource.getText("LICENSE_QT");
        } else if (licenseType.equals(ProductType.QWT.name())
                && cfmgr.getDbstatus().getDB_TYPE().equals("DB2_ZOS")) {
            licenseName = DBCResource.getText("LICENSE_QWT");
        } else {
            licenseName = DBCResource.getText("LICENSE_INVALID");
        }

        // Invalid is detected by comparing the resolved text, so this relies on LICENSE_INVALID's
        // text differing from the other license texts.
        if (licenseName.equals(DBCResource.getText("LICENSE_INVALID"))) {
            box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_ERROR | SWT.OK);
            box.setText(Messages.EDITOR_TITLE);
            String errmsg = DBCResource.getMessage("INVALID_LICENSE_FOUND", new String[] {
                    licenseType, dbcfginfo.getDB_NAME() });
            box.setMessage(errmsg);
            box.open();
            throw new Exception(errmsg);
        } else {
            // disabled or incorrect: prompt every time and offer to open the configuration dialog
            if (dbcfginfo.getDB_STATUS().equals(DBConfigCacheManager.configStatusType.disabled.name())
                    || dbcfginfo.getDB_STATUS().equals(DBConfigCacheManager.configStatusType.incorrect.name())) {
                // Both answers throw, so a disabled or incorrect configuration never lets the
                // editor open from this call. YES also opens the configuration dialog first,
                // passing the caller's callback, which may be null.
                box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_QUESTION | SWT.YES
                        | SWT.NO);
                box.setText(Messages.EDITOR_TITLE);
                box.setMessage(DBCResource.getMessage(
                        "DB_NOT_CONFIGURED_FOR_QT",
                        new String[] { dbcfginfo.getDB_NAME(), DBConUtil.getDBVerRelMod_str(info),
                                licenseName }));
                // The configuration dialog opens on the active shell, while the question box uses
                // the first shell of the display.
                if (box.open() == SWT.YES) {
                    ManageConfigureAction configureAction = new ManageConfigureAction(info, Display
                            .getCurrent().getActiveShell());
                    configureAction.setCallback(callback);
                    configureAction.openConfigDialog();
                    throw new Exception(DBCResource.getMessage("DB_NOT_CONFIGURED_FOR_QT",
                            new String[] { dbcfginfo.getDB_NAME(),
                                    DBConUtil.getDBVerRelMod_str(info), licenseName }));
                } else {
                    throw new Exception(DBCResource.getMessage("DB_NOT_CONFIGURED_FOR_QT",
                            new String[] { dbcfginfo.getDB_NAME(),
                                    DBConUtil.getDBVerRelMod_str(info), licenseName }));
                }
            }

            //check if need to display prompt information
            IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
            // The preference controls only the informational notice for partial configuration; it
            // never blocks the open.
            boolean displayConfigWarning = store.getBoolean("DBSTATUS_PROMPT_DIALOG");
            // For example, with status partial and the preference true, the notice is shown and
            // the manager is then returned. With the preference false, the manager is returned
            // silently.
            if (displayConfigWarning
                    && DBConfigCacheManager.configStatusType.partial.name().equals(dbcfginfo.getDB_STATUS())) {
                box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION
                        | SWT.OK);
                box.setText(Messages.EDITOR_TITLE);
                box.setMessage(DBCResource.getMessage(
                        "DB_NOT_FULLY_CONFIGURED_FOR_QT",
                        new String[] { dbcfginfo.getDB_NAME(), DBConUtil.getDBVerRelMod_str(info),
                                licenseName }));
                box.open();
            }

            // Reached for any status other than disabled or incorrect, as long as the license
            // resolved to a valid name.
            return cfmgr;
        }
    }

}
