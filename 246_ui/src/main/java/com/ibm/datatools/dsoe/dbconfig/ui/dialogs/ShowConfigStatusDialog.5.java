package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.WCCExplainSPException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ShowConfigStatusDialog extends TitleAreaDialog
{
    private String className = ShowConfigStatusDialog.class.getName();

    String CLASSNAME = ShowConfigStatusDialog.class.getName();

    private Subsystem database;

    private Dialog page;

    private Label expLUWStatusLabel;

    private Label expLUWImage;

    private Label iaSpStatusLabel;

    private Label iaSpImage;

    private Label autoStatStatusLabel;

    private Label autoStatImage;

    private Label qtLUWTableStatusLabel;

    private Label qtLUWTableImage;

    Button createLUWTableButton;

    Button dropLUWTableButton;

    /**
     * Status of the workload objects; it is set to MISSING_WCCEXPLAINSP when the tables were
     * created but the explain procedure was not.
     */
    private int LUWWCCExists = LUWTableManager.TOTAL_MISSING;

    Button expLUWBtn, expLUWDropBtn, iaSPDropBtn;

    Button iaSpBtn = null;

    private boolean vphSupported = false;

    private boolean LUWWAPCSupported = false;

    private boolean useBuiltinDB2advis = false;

    /**
     * Static, and so shared by all instances. It is unboxed in the section tests, so it must be
     * set before createExpIAControl runs or those tests throw a NullPointerException.
     */
    private static Boolean isLUW;

    /**
     * Static schema name used in the explain/advise drop confirmation and in the drop call itself.
     */
    private static String userEnabled = "";

    private String iaSPSchema = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;

    Boolean iaEnabled = false;
    
    boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
    
    /**
     * An exact match on the os.name property; any other value, including variants of Linux, uses
     * the smaller status sizes.
     */
    boolean isLinux = "Linux".equals(System.getProperty("os.name"));

    /**
     * Builds the configuration status rows on the form body in a five-column grid: label, status
     * image, status text, create button, drop button. Explain and auto-statistics rows are always
     * added; the advisor and VPH rows appear only on LUW with a QT, QWT or TRIAL license, and the
     * workload rows only on LUW with QWT or TRIAL. Each row must add exactly five cells (or
     * spacers), or every later row shifts into the wrong columns.
     */
    private void createExpIAControl(ScrolledForm form)
    {

        Composite tab = form.getBody();
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.verticalSpacing = 1;
        tab.setLayout(layout);

        GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        tab.setLayoutData(gd);

        Composite comp = new Composite(tab, SWT.NONE);
        GridLayout l1 = new GridLayout();

        l1.numColumns = 5;
        l1.marginLeft = 10;
        comp.setLayout(l1);
        comp.setLayoutData(DBCUIUtil.createGrabHorizon());

        Label expLUWLabel = new Label(comp, SWT.WRAP);

        GridData expLUWLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // A fixed width hint wraps long label text under high contrast, where larger fonts would
        // otherwise widen the column. A value of -1 keeps the default size.
        expLUWLabelData.widthHint = highContrast ? 200 : -1;
        expLUWLabel.setLayoutData(expLUWLabelData);
        expLUWLabel.setText(DBCResource.getText("CONFIG_DIALOG_LUW_EXP_LABEL"));

        expLUWImage = new Label(comp, SWT.TOP);
        expLUWImage.setImage(ImageEntry.createImage("unknown.gif"));
        expLUWImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        expLUWStatusLabel = new Label(comp, SWT.WRAP);
        GridData expdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // Status text gets a larger box under high contrast and on Linux, where fonts render
        // larger and would otherwise be clipped at the fixed height.
        expdt.widthHint = highContrast || isLinux ? 700 : 250;
        expdt.heightHint = highContrast || isLinux ? 90 : 60;
        expLUWStatusLabel.setLayoutData(expdt);

        expLUWBtn = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"),
            DBCConstants.STATUS_PAGE_ENABLE_EXPLAIN_TOOLTIP, SWT.PUSH, 2);
        expLUWBtn.pack();

        expLUWDropBtn = DBCUIUtil.createButton(
            comp,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"),
            null,
            SWT.PUSH, 2);
        expLUWDropBtn.setBackground(comp.getBackground());
        expLUWDropBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                MessageDialog box;
                try
                {
                    String MESSAGE = "DB_CHECK_LUW_FAILED_DROP_EXPLAIN_CONFIRM";
                    box = new MessageDialog(Display.getCurrent().getActiveShell(), DBCConstants.DBSTATUS_MENU_ITEM, null,
                        DBCResource.getMessage(MESSAGE, new String[] {
                            userEnabled + "." + "EXPLAIN" + "*, " + userEnabled + "."
                                + "ADVISE" + "*"}),
                        MessageDialog.WARNING, new String[] {new OSCMessage("07020136").getString(),
                            new OSCMessage("07020137").getString()},
                        1);
                    // Index 0 is the first button, meaning the confirming choice. Default index 1
                    // makes the non-destructive choice the default.
                    if (box.open() == 0)
                    {
                        try
                        {
                            showProgressBar(DBCResource.getText("DROP_QT_TABLES"));

                            // Drops the explain and advise objects under the schema held in
                            // userEnabled. That is the same schema shown to the user in the
                            // confirmation text.
                            LUWTableManager.disable(database.getConnection(), userEnabled, "EXPLAIN AND ADVISE");
                        }
                        catch (TableManagerException e1)
                        {
                            DBCUIPlugin.writeLog(e1);
                            DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                            // A TableManagerException returns early, but the finally block still
                            // refreshes the status and stops the progress bar. Other exceptions
                            // fall through to that same cleanup.
                            return;
                        }
                        catch (Exception e1)
                        {
                            DBCUIPlugin.writeLog(e1);
                            DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        }
                        finally
                        {
                            refreshLUW(page);
                            stopProgressBar();
                        }
                    }
                }
                catch (ResourceReaderException e1)
                {
                }
            }
        });

        /* Section for IA/QT */
        if ((isLUW) &&  (Subsystem.getDblicense().equals(ProductType.QT.name())|| Subsystem.getDblicense().equals(ProductType.QWT.name())
                || Subsystem.getDblicense().equals(ProductType.TRIAL.name()))) {
            iaEnabled = true;
            {
                Label iaSpLabel = new Label(comp, SWT.WRAP);
                GridData iaSpLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
                iaSpLabelData.widthHint = highContrast ? 200 : -1;
                iaSpLabel.setLayoutData(iaSpLabelData);
                iaSpLabel.setText(DBCResource.getText("CONFIG_DIALOG_LUW_IASP_LABEL"));

                iaSpImage = new Label(comp, SWT.TOP);
                iaSpImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
                iaSpImage.setImage(ImageEntry.createImage("unknown.gif"));

                iaSpStatusLabel = new Label(comp, SWT.WRAP);
                GridData iadt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
                iadt.widthHint = highContrast || isLinux ? 700 : 250;
                iadt.heightHint = highContrast || isLinux ? 120 : 60;
                iaSpStatusLabel.setLayoutData(iadt);

                iaSpBtn = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"),
                    DBCConstants.STATUS_PAGE_ENABLE_IASP_TOOLTIP, SWT.PUSH, 2);

                // Starts disabled; a later refresh is expected to enable it once the status is
                // known.
                iaSpBtn.setEnabled(false);
                iaSpBtn.pack();

               // With the built-in advisor there is no procedure to drop, so a spacer takes the
               // drop button's cell and the create button is hidden. This keeps the row at five
               // cells.
               if (!useBuiltinDB2advis)
                {
                    iaSPDropBtn = DBCUIUtil.createButton(comp,
                        DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
                    iaSPDropBtn.setBackground(comp.getBackground());

                    iaSPDropBtn.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent e)
                        {
                            String MESSAGE = "";
                            MESSAGE = "DB_CHECK_LUW_FAILED_DROP_IASP_CONFIRM";
                            MessageDialog box = new MessageDialog(Display.getCurrent().getActiveShell(),
                                DBCConstants.DBSTATUS_MENU_ITEM, null,
                                DBCResource.getMessage(MESSAGE, new String[] {iaSPSchema + "."
                                    + "CALLDB2ADVIS"}),
                                MessageDialog.WARNING, new String[] {DBCResource.getText("STATUS_TYPE_YES"),
                                    DBCResource.getText("STATUS_TYPE_NO")}, 1); // no is
                                                                                // the
                                                                                // default

                            if (box.open() == 0)
                            {
                                try
                                {
                                    showProgressBar(DBCResource.getText("DROP_QT_SP"));
                                    // The stored procedure helper needs a ConnectionInfo rather
                                    // than a raw connection, so one is looked up from the current
                                    // database connection.
                                    ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(database
                                        .getConnection());
                                    StoredProcedure sp = new StoredProcedure(conInfo);
                                    sp.disableSP(iaSPSchema, "CALLDB2ADVIS");
                                }
                                catch (OSCSQLException e2)
                                {
                                    DBCUIPlugin.writeLog(e2);
                                    DBCFGMessageDialog.showErrorDialog(e2, DBCConstants.DBSTATUS_MENU_ITEM);
                                    return;
                                }
                                catch (ConnectionFailException e3)
                                {
                                    DBCUIPlugin.writeLog(e3);
                                    DBCFGMessageDialog.showErrorDialog(e3, DBCConstants.DBSTATUS_MENU_ITEM);
                                    return;
                                }
                                catch (Exception e1)
                                {
                                    DBCUIPlugin.writeLog(e1);
                                    DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                }
                                finally
                                {
                                    refreshLUW(page);
                                    stopProgressBar();
                                }
                            }
                        }
                    });
                }
               else
               {
                   DBCUIUtil.createSpacer(comp);
                   iaSpBtn.setVisible(false);
               }

                // The second clause is always true once the license equals QT, so in practice this
                // row needs only VPH support and a QT license. QWT and TRIAL users get their VPH
                // row from the workload section instead.
                if (vphSupported && Subsystem.getDblicense().equals(ProductType.QT.name()) &&
                		(!Subsystem.getDblicense().equals(ProductType.QWT.name()) || !Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
                {
                    // Label
                    Label qtLUWTableLabel = new Label(comp, SWT.WRAP);

                    GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
                    qtTableLabelData.widthHint = highContrast ? 150 : -1;
                    qtLUWTableLabel.setLayoutData(qtTableLabelData);
                    qtLUWTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_LABEL_LUW"));
                    qtLUWTableLabel.setBackground(comp.getBackground());

                    // Image
                    qtLUWTableImage = new Label(comp, SWT.TOP);
                    qtLUWTableImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
                    qtLUWTableImage.setImage(ImageEntry.createImage("unknown.gif"));
                    qtLUWTableImage.setBackground(comp.getBackground());

                    // qtTableStatsLabel
                    qtLUWTableStatusLabel = new Label(comp, SWT.WRAP);
                    GridData qtTableStatusDt = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
                    qtTableStatusDt.widthHint = highContrast || isLinux ? 700 : 250;
                    qtTableStatusDt.heightHint = highContrast || isLinux ? 100 : 70;
                    qtLUWTableStatusLabel.setLayoutData(qtTableStatusDt);
                    qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
                    qtLUWTableStatusLabel.setBackground(comp.getBackground());

                    // Create button
                    createLUWTableButton = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"), null,
                        SWT.PUSH, 2);
                    createLUWTableButton.setBackground(comp.getBackground());
                    createLUWTableButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent e)
                        {
                            try
                            {

                                // This creates only the VPH table, in the global schema and with
                                // no table space. It is the QT-license counterpart of the workload
                                // create path further down.
                                showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_SINGLE_QT_OBJECTS"));
                                LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                		"VPH", null, false);
                            }
                            catch (TableManagerException e1)
                            {
                                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                                DBCUIPlugin.writeLog(e1);
                                DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                return;
                            }

                            catch (XMLParserFailException e1)
                            {
                                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                                DBCUIPlugin.writeLog(e1);
                                DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                return;
                            }
                            finally
                            {
                                refreshLUW(page);
                                stopProgressBar();
                            }
                        }
                    });

                    // Drop button
                    dropLUWTableButton = DBCUIUtil.createButton(comp,
                        DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
                    dropLUWTableButton.setBackground(comp.getBackground());
                    dropLUWTableButton.addSelectionListener(new SelectionAdapter()
                    {
                        public void widgetSelected(SelectionEvent e)
                        {
                            // This reuses the explain-drop confirmation text, but here it names
                            // the SYSTOOLS.QT_VPH objects.
                            String MESSAGE = "DB_CHECK_LUW_FAILED_DROP_EXPLAIN_CONFIRM";
                            MessageDialog box = new MessageDialog(Display.getCurrent().getActiveShell(),
                                DBCConstants.DBSTATUS_MENU_ITEM, null,
                                DBCResource.getMessage(MESSAGE, new String[] {
                                    "SYSTOOLS.QT_VPH*"}),
                                MessageDialog.WARNING, new String[] {DBCResource.getText("STATUS_TYPE_YES"),
                                    DBCResource.getText("STATUS_TYPE_NO")}, 1);
                            {

                                if (box.open() == 0)
                                {
                                    try
                                    {
                                        showProgressBar(DBCResource.getText("DROP_QT_TABLES"));
                                        LUWTableManager.disable(database.getConnection(),
                                            DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "VPH");
                                    }
                                    catch (TableManagerException e2)
                                    {
                                        DBCUIPlugin.writeLog(e2);
                                        DBCFGMessageDialog.showErrorDialog(e2, DBCConstants.DBSTATUS_MENU_ITEM);
                                        return;
                                    }
                                    catch (Exception e1)
                                    {
                                        DBCUIPlugin.writeLog(e1);
                                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                                    }
                                    finally
                                    {
                                        refreshLUW(page);
                                        stopProgressBar();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }

        /* Section for WCC */
        if ((isLUW) &&  (Subsystem.getDblicense().equals(ProductType.QWT.name())|| Subsystem.getDblicense().equals(ProductType.TRIAL.name())))
        {

            Label qtLUWTableLabel = new Label(comp, SWT.WRAP);

            GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
            qtTableLabelData.widthHint = highContrast ? 150 : -1;
            qtLUWTableLabel.setLayoutData(qtTableLabelData);
            qtLUWTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QWT_TABLES_LABEL_LUW"));
            qtLUWTableLabel.setBackground(comp.getBackground());

            // Image
            qtLUWTableImage = new Label(comp, SWT.TOP);
            qtLUWTableImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
            qtLUWTableImage.setImage(ImageEntry.createImage("unknown.gif"));
            qtLUWTableImage.setBackground(comp.getBackground());

            qtLUWTableStatusLabel = new Label(comp, SWT.WRAP);
            GridData qtTableStatusDt = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
            qtTableStatusDt.widthHint = highContrast || isLinux ? 700 : 250;
            qtTableStatusDt.heightHint = highContrast || isLinux ? 100 : 70;
            qtLUWTableStatusLabel.setLayoutData(qtTableStatusDt);
            qtLUWTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
            qtLUWTableStatusLabel.setBackground(comp.getBackground());

            // Create button
            createLUWTableButton = DBCUIUtil.createButton(comp, DBCResource.getText("CREATE_BUTTON_LABEL"), null,
                SWT.PUSH, 2);
            createLUWTableButton.setBackground(comp.getBackground());
            createLUWTableButton.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    try
                    {
                        SelectTableSpaceDialog tsDialog = new SelectTableSpaceDialog(DBCUIUtil.getShell(),
                            database.getConnection(), "QT_WCC");
                        TS ts = new TS();
                        tsDialog.setTS(ts);
                        // Nothing is created unless the user confirms a table space; cancelling
                        // still runs the finally block, which refreshes the page and stops the
                        // progress bar.
                        if (tsDialog.open() == Window.OK)
                        {
                            showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_QWT_OBJECTS"));
                            // VPH is enabled before QT_WCC, matching the order in the comment
                            // below. Its result is not checked, so a VPH failure surfaces only
                            // through the exception it throws.
                            if (vphSupported)
                            {
                                // create VPH table first
                                LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                		"VPH", ts.tablespace, false);
                            }

                            boolean flag = LUWTableManager.enable(database.getConnection(),
                                DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", ts.tablespace, false);

                            // QT_WAPC is created only when QT_WCC reported success and the
                            // database supports it. When enable returns false without throwing,
                            // the WAPC step and the procedure step still proceed, but WAPC is
                            // skipped.
                            if (flag && LUWWAPCSupported)
                            {
                                LUWTableManager.enable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                    "QT_WAPC", ts.tablespace, false);
                            }

                            ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(database.getConnection());
                            StoredProcedure sp = new StoredProcedure(conInfo);
                            // Every failure while creating the procedure or granting on it is
                            // rethrown as WCCExplainSPException, so the outer handler can tell a
                            // procedure failure apart from a table failure.
                            try
                            {
                                // Privileges are granted only when enableSP returns true; a false
                                // result skips the grant without raising any error.
                                if (sp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                    "WCC_EXPLAIN_SP"))
                                {
                                    sp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                        "WCC_EXPLAIN_SP");
                                }
                            } catch (DSOEException ex) {
                                if( Tracer.isEnabled() ) Tracer.trace(0, className, "createExpIAControl()", "Failed to create workload explain stored procedure " +
                                    "WCC_EXPLAIN_SP" + " under " +  DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                throw new WCCExplainSPException(ex,null);
                            } catch (Exception ex) {
                                if( Tracer.isEnabled() ) Tracer.trace(0, CLASSNAME, "createExpIAControl()", "Failed to create workload explain stored procedure " +
                                        "WCC_EXPLAIN_SP" + " under " +  DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                throw new WCCExplainSPException(ex,null);
                            }
                        }
                    }
                    catch (TableManagerException e1)
                    {
                        // The cast to Object lets the compiler accept an instanceof test that it
                        // might otherwise reject as impossible between the declared exception
                        // types. The branch handles only the failure raised when the workload
                        // explain procedure could not be created.
                        if ((Object) e1 instanceof WCCExplainSPException)
                        {
                            // get global prefs to see if QWT needs client side explain
                        	
                            IPreferenceStore store = PrefUIPlugin.getDefault()
                            .getPreferenceStore();

                            Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
                            // When the global preference asks for client-side explain, a failure
                            // to create the server-side procedure is only logged, and no dialog is
                            // shown.
                            if (useClient){


                                if (DBCUIUtil.isTraceEnabled()
                                        || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS",
                                            "The global preference is set to USE CLIENT EXPLAIN: "+e1.getMessage());
                                DBCUIPlugin.writeLog(e1);

                                return;
                            }

                            // SQLCODE -4302 and -4304 are routed to the guided message below,
                            // which also marks the workload setup as missing its explain
                            // procedure. Any other failure text gets a plain error dialog instead.
                            if(!e1.getMessage().contains("SQLCODE=-4302") && !e1.getMessage().contains("SQLCODE=-4304")){
                                if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                    DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                                DBCUIPlugin.writeLog(e1);
                                // A database-side cause is shown with its own message alone. Other
                                // causes get the file-not-found prefix text placed in front of the
                                // message.
                                if (e1.getCause() != null && e1.getCause() instanceof OSCSQLException)
                                {
                                    MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR,
                                    e1.getMessage());
                                    return;
                                }
                                String message = DBCResource.getText("CONFIGURE_FAILED_FILE_NOT_FOUND") + "\n\n"
                                    + e1.getMessage();
                                MessageDialog.openError(DBCUIUtil.getShell(), DBCConstants.DBC_MENU_ITEM_ERROR,
                                message);
                                return;
                            }
                            else{
                                //workload explain stored procedure was not created:
                                LUWWCCExists = LUWTableManager.MISSING_WCCEXPLAINSP;

                                final String message = DBCResource.getText("DB_CHECK_LUW_WLEXPSP_FAILED_SQL_ERROR_GUIDED");
                                // syncExec blocks until the dialog has been queued and run on the
                                // UI thread, so the trace and return below happen only after the
                                // user has seen the error.
                                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
                                    public void run()
                                    {
                                        MessageDialog.openError(DBCUIUtil.getShell(),
                                                DBCConstants.DBC_MENU_ITEM_ERROR, message);
                                    }
                                });
                                if (Tracer.isEnabled())
                                {
                                    Tracer.trace(0, CLASSNAME, "run()",
                                            "Table Manager exception = " + e1.getMessage() + "\n"
                                                    + message);
                                }

                               return;
                            }
                        }

                        if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                            DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                        DBCUIPlugin.writeLog(e1);
                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        return;
                    }
                    catch (XMLParserFailException e1)
                    {
                        if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                            DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                        DBCUIPlugin.writeLog(e1);
                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        return;
                    }
                    finally
                    {
                        refreshLUW(page);
                        stopProgressBar();
                    }
                }
            });

            // Drop button
            dropLUWTableButton = DBCUIUtil.createButton(comp,
                DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
            dropLUWTableButton.setBackground(comp.getBackground());

            dropLUWTableButton.addSelectionListener(new SelectionAdapter()
            {
                public void widgetSelected(SelectionEvent e)
                {
                    String MESSAGE = "DB_CHECK_LUW_FAILED_DROP_QT_CONFIRM";
                    MessageDialog box = new MessageDialog(Display.getCurrent().getActiveShell(),
                        DBCConstants.DBSTATUS_MENU_ITEM, null,
                        DBCResource.getMessage(MESSAGE, new String[] {
                            "SYSTOOLS.QT_WCC*, SYSTOOLS.QT_WAPC*"}),
                        MessageDialog.WARNING, new String[] {DBCResource.getText("STATUS_TYPE_YES"),
                            DBCResource.getText("STATUS_TYPE_NO")}, 1); // no is the default

                    if (box.open() == 0)
                    {
                        try
                        {
                            showProgressBar(DBCResource.getText("DROP_QT_TABLES"));

                            // The drops run in order; if one throws, the remaining objects are
                            // left in place and the status refresh shows what is still there.
                            LUWTableManager.disable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                "QT_WCC");
                            LUWTableManager.disable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                "QT_WAPC");
                            LUWTableManager.disable(database.getConnection(), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                "VPH");

                        }
                        catch (TableManagerException e2)
                        {
                            DBCUIPlugin.writeLog(e2);
                            DBCFGMessageDialog.showErrorDialog(e2, DBCConstants.DBSTATUS_MENU_ITEM);
                            return;
                        }
                        catch (Exception e1)
                        {
                            DBCUIPlugin.writeLog(e1);
                            DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                        }
                        finally
                        {
                            refreshLUW(page);
                            stopProgressBar();
                        }
                    }
                }
            });

        }

        // autoStatsLabel
        {

            Label autoStatLabel = new Label(comp, SWT.WRAP);

            GridData autoStatLabelData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
            autoStatLabelData.widthHint = highContrast ? 200 : -1;
            autoStatLabel.setLayoutData(autoStatLabelData);
            autoStatLabel.setText(DBCResource.getText("CONFIG_DIALOG_LUW_AUTOSTATS_LABEL"));

            autoStatImage = new Label(comp, SWT.TOP);
            autoStatImage.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
            autoStatImage.setImage(ImageEntry.createImage("unknown.gif"));

            autoStatStatusLabel = new Label(comp, SWT.WRAP);
            GridData asdt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
            asdt.widthHint = highContrast ? 700 : 250;
            autoStatStatusLabel.setLayoutData(asdt);

            // Two spacers fill the create and drop cells, because the auto-statistics row has no
            // buttons.
            DBCUIUtil.createSpacer(comp, 2);
        }

    }

}
