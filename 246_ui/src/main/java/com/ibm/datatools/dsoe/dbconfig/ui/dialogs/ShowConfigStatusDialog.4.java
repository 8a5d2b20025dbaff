package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.admin.StoredProcedure;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.WCCExplainSPException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import java.io.IOException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ShowConfigStatusDialog extends TitleAreaDialog {

    private String                      className                       = ShowConfigStatusDialog.class.getName();

    String                              CLASSNAME                       = ShowConfigStatusDialog.class.getName();

    private Subsystem                   database;

    private String                      timestamp                       = "";

    private Dialog                      page;

    private Label                       dbaliasText;

    private Text                        statusCheckedTime;

    private Label                       aliasText;

    private boolean                     LUWWAPCSupported                = false;

    private static Boolean              isZOS;

    private static Boolean              isLUW;

    boolean                             enablecache                     = false;

    private Text                        statusTSText;

    private Text                        defaultSqlidText;

    private ToolItem                    statusRefresh;

    private Button                      grantLUWTablePriv;

    public Button                       wizardLUWToolItem;

    Label                               licenseLabel;

    ImageHyperlink                      licenseImage;

    String                              dbLicense                       = "";

    boolean                             isDB2V8CM                       = false;

    private CTabFolder                  luwTabFolder;


    /**
     * Fills in the header fields for whichever platform is active. isZOS and isLUW must already be
     * set, and database must be assigned, before this is called.
     */
    public void init() {
        Subsystem subsystem = database;
        isDB2V8CM = DBConUtil.isDBZOSV8CM(database.getConinfo());
        // isZOS and isLUW are Boolean objects that are unboxed here, so they must not be null when
        // init runs.
        if (isZOS) {
            String dbrel_formatted = DBCFGUtil.getDBRelStrings(database.getConinfo())[1];
            dbaliasText.setText(DBConUtil.getDatabaseDisplayText(database.getConinfo()));
            statusTSText.setText(this.timestamp);
            try {
                // A SQLID cached per alias under the suffix key takes priority over the
                // subsystem's own SQLID. If the cache has none, the subsystem value is shown in
                // upper case.
                Properties sqlidvalues = DefaultSqlidCacheManager.readPropertiesFile();
                if (sqlidvalues != null) {
                    String sqlid = (String) sqlidvalues.get(database.getAlias()
                            + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
                    if (sqlid != null && sqlid.length() > 0) {
                        defaultSqlidText.setText(sqlid);
                        // A cached SQLID is also pushed to every place that holds one, so all of
                        // them match the value shown.
                        syncAllSQLIDs(sqlid);
                    } else {
                        defaultSqlidText.setText(subsystem.getSQLID().toUpperCase());
                    }
                    String schema = (String) sqlidvalues.get(database.getAlias()
                            + DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
                    // A cached schema replaces the subsystem qualifier only when it is not empty.
                    if (schema != null && schema.length() > 0) {
                        subsystem.setQualifier(schema);
                    }
                } else {
                    defaultSqlidText.setText(subsystem.getSQLID().toUpperCase());
                }
            } catch (IOException e1) {
                if (Tracer.isEnabled()) {
                    DBCUIUtil.exceptionLogTrace(e1, "ShowConfigStatusDialog", "DefaultSqlidBtn.widgetSelected",
                            e1.getMessage());
                }
            }
        } else if (isLUW) {
            String dbrel_formatted = DBCFGUtil.getDBRelStrings(database.getConinfo())[1];
            // Builds a header such as " ALIAS (DB2 LUW release)". The release is the second string
            // returned by getDBRelStrings.
            aliasText.setText(" " + database.getAlias() + " ("
                    + DBCResource.getText("DB2_LUW") + " " + dbrel_formatted + ")");
            
            statusCheckedTime.setText(this.timestamp);
        }

    }

    /**
     * Builds the LUW body of the dialog in order: the toolbar and action buttons, the license and
     * alias group, the two tabs, and then the status and progress parts. init is called only after
     * aliasText and statusCheckedTime exist, because it writes to both.
     */
    private void createCompositeForLUW(Composite content) {
        GridData data = new GridData();
        // This GridData is replaced below before it is used, so its width hint has no effect.
        data.widthHint = 550;

        Composite toolbarComp = new Composite(content, SWT.NONE);
        GridLayout gd1 = new GridLayout();
        // Three columns: the refresh toolbar, the wizard button, and the optional grant button.
        gd1.numColumns = 3;
        toolbarComp.setLayout(gd1);

        ToolBar tbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
        data.grabExcessHorizontalSpace = true;
        tbar.setLayoutData(data);
        tbar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(tbar));

        statusRefresh = new ToolItem(tbar, SWT.PUSH);
        statusRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
        statusRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif"));
        statusRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE);
        statusRefresh.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
               // Refreshes the dialog held in page. The call at the end of this method passes this
               // dialog instead.
               refreshLUW(page);
            }
        });

        ToolItem separator1 = new ToolItem(tbar, SWT.SEPARATOR);
        separator1.setEnabled(true);

        // The wizard action is a plain Button placed next to the toolbar rather than a ToolItem
        // inside it.
        wizardLUWToolItem = new Button(toolbarComp, SWT.NONE);
        wizardLUWToolItem.setText(DBCResource.getText("CONFIG_DIALOG_OPEN_WIZARD_LUW_LABEL"));
        wizardLUWToolItem.setToolTipText(DBCResource
                .getText("CONFIG_DIALOG_OPEN_WIZARD_TOOLTIP_LUW"));
        wizardLUWToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (Tracer.isEnabled()) {
                    Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar",
                            "creating db configuration wizard");
                }

                // The finally block below runs refreshLUW and stopProgressBar whether setup
                // succeeded or failed, so the dialog status is redrawn and the progress bar is
                // cleared on every path.
                try {

                    showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));
                    // Explain objects are always created first, whatever the license. The license
                    // checks below then add more objects on top of them.
                    enableExplain(null, false);
                    if (isLUW) {
                        // QT, QWT and TRIAL licenses get the objects created by enableIA. Only QWT
                        // and TRIAL go on to get the workload objects below.
                        if (Subsystem.getDblicense().equals(ProductType.QT.name())
                                || Subsystem.getDblicense().equals(ProductType.QWT.name())
                                || Subsystem.getDblicense().equals(ProductType.TRIAL.name())) {
                            showProgressBar(DBCResource.getText("CONFIG_MONITOR_CREATING_QT_OBJECTS"));

                            enableIA();

                        }

                        if (Subsystem.getDblicense().equals(ProductType.QWT.name())
                                || Subsystem.getDblicense().equals(ProductType.TRIAL.name())) {
                            showProgressBar(DBCResource
                                    .getText("CONFIG_MONITOR_CREATING_QWT_OBJECTS"));

                            // The workload tables, the WAPC tables and the explain procedure are
                            // only set up when enabling QT_WCC under the global schema returns
                            // true; a false result skips all three without reporting an error.
                            if (LUWTableManager.enable(database.getConnection(),
                                    DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", null,
                                    false)) {

                                // WAPC tables are enabled only when LUWWAPCSupported is set, and
                                // the result of that enable call is not checked.
                                if (LUWWAPCSupported) {
                                    LUWTableManager
                                            .enable(database.getConnection(),
                                                    DSOEConstants.OQT_LUW_GLOBAL_SCHEMA,
                                                    "QT_WAPC", null, false);
                                }

                                ConnectionInfo conInfo = ConnectionFactory
                                        .getConnectionInfo(database.getConnection());

                                StoredProcedure sp = new StoredProcedure(conInfo);
                                try {
                                    // Privileges on WCC_EXPLAIN_SP are granted only when enableSP
                                    // reports that it succeeded.
                                    if (sp.enableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                            "WCC_EXPLAIN_SP"))
                                        sp.grantPrivOnSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA,
                                                "WCC_EXPLAIN_SP");

                                } catch (Exception e1) {
                                    if (Tracer.isEnabled())
                                        Tracer.trace(
                                                0,
                                                CLASSNAME,
                                                "createExpIAControl()",
                                                "Failed to create workload explain stored procedure WCC_EXPLAIN_SP under "
                                                        + DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                    // Any failure while creating or granting the procedure is
                                    // wrapped in WCCExplainSPException, so the outer
                                    // TableManagerException handler can tell it apart from other
                                    // table errors.
                                    throw new WCCExplainSPException(e1, null);
                                } catch (DSOEException e2) {
                                    if (Tracer.isEnabled())
                                        Tracer.trace(
                                                0,
                                                className,
                                                "createExpIAControl()",
                                                "Failed to create workload explain stored procedure WCC_EXPLAIN_SP under "
                                                        + DSOEConstants.OQT_LUW_EX_SP_SCHEMA);
                                    throw new WCCExplainSPException(e2, null);
                                }
                            }

                        }
                    }
                } catch (TableManagerException e1) {
                    // For an explain procedure failure, the user is shown an error only when the
                    // client-side explain preference is off. When it is on, the failure is only
                    // logged, because the server-side procedure is not needed.
                    if (e1 instanceof WCCExplainSPException) {
                        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
                        Boolean useClient = store
                                .getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
                        if (useClient == false) {
                            if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS",
                                        e1.getMessage());
                            DBCUIPlugin.writeLog(e1);

                            String message = DBCResource.getText("CONFIGURE_FAILED_FILE_NOT_FOUND")
                                    + "\n\n" + e1.getMessage();
                            MessageDialog.openError(DBCUIUtil.getShell(),
                                    DBCConstants.DBC_MENU_ITEM_ERROR, message);
                        } else {
                            if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                                DBCUIUtil
                                        .exceptionLogTrace(
                                                e1,
                                                CLASSNAME,
                                                "refreshZOS",
                                                "The global preference is set to USE CLIENT EXPLAIN: "
                                                        + e1.getMessage());
                            DBCUIPlugin.writeLog(e1);
                        }
                    } else {
                        if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                            DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS",
                                    e1.getMessage());
                        DBCUIPlugin.writeLog(e1);
                        DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);
                    }
                } catch (XMLParserFailException e1) {
                    if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
                        DBCUIUtil.exceptionLogTrace(e1, CLASSNAME, "refreshZOS", e1.getMessage());
                    DBCUIPlugin.writeLog(e1);
                    DBCFGMessageDialog.showErrorDialog(e1, DBCConstants.DBSTATUS_MENU_ITEM);

                } finally {
                    refreshLUW(page);
                    stopProgressBar();
                }
                if (Tracer.isEnabled()) {
                    Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar",
                            "wizard opened");
                }
            }
        });

        if (isLUW && Subsystem.getDblicense().equals(ProductType.QWT.name())
                || Subsystem.getDblicense().equals(ProductType.TRIAL.name())) {

            // The privilege button is created only when the license condition holds. Otherwise
            // grantLUWTablePriv stays null.
            grantLUWTablePriv = new Button(toolbarComp, SWT.NONE);
            grantLUWTablePriv.setText(DBCResource.getText("CONFIG_ADV_CONFIG_DIALOG_LUW_GRANT_LABEL"));
            grantLUWTablePriv.setToolTipText(DBCResource.getText("CONFIG_ADV_CONFIG_DIALOG_LUW_GRANT"));
            grantLUWTablePriv.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // The privilege dialog is parented to page's shell, so page must be set before
                    // this button is clicked.
                    ConfigLUWTablePrivilegePage dialog = new ConfigLUWTablePrivilegePage(page
                            .getShell(), database);

                    dialog.open();
                }
            });
        }

        
        Label separator = new Label(content, SWT.SEPARATOR | SWT.HORIZONTAL);
        // Spans two columns of the layout of content.
        separator.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 2, 1));
        
       

        Group group1 = new Group(content, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        group1.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        layout.marginLeft = 10;
        group1.setLayout(layout);

        Label licLabel = null;

        licLabel = new Label(group1, SWT.LEFT);
        licLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL"));

        final Composite licComp = new Composite(group1, SWT.NONE);
        data = new GridData();
        // The license composite fills the three remaining columns of the four-column group, next
        // to its label.
        data.horizontalSpan = 3;
        licComp.setLayoutData(data);
        GridLayout gd = new GridLayout();
        gd.numColumns = 2;
        gd.marginLeft = 0;
        licComp.setLayout(gd);

        licenseLabel = new Label(licComp, SWT.LEFT | SWT.WRAP);
        GridData gdLabel = new GridData();
        // A fixed width hint lets the wrapping license label break into lines instead of widening
        // the dialog.
        gdLabel.widthHint = 510;
        licenseLabel.setLayoutData(gdLabel);
        licenseLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));
        licenseLabel.setForeground(ColorConstants.blue);

        if (isLUW && (!dbLicense.equals(ProductType.QT.name()) || !dbLicense.equals(ProductType.TRIAL.name()))) {
            licenseImage = new ImageHyperlink(licComp, SWT.NONE);
            licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png"));
            licenseImage.addHyperlinkListener(new HyperlinkAdapter() {
                public void linkActivated(HyperlinkEvent e) {
                    String url = "http://www-01.ibm.com/support/knowledgecenter/SS7LB8_4.1.1/com.ibm.datatools.qrytune.relinfo.doc/topics/featuresbyproduct.html";
                    DialogUtil.viewHTMLWithBrowser(url);

                }
            });
            
        } else {
            DBCUIUtil.createSpacer(licComp);
        }

        // Sets the real license text, replacing the default text set above.
        setLicenseText("LUW");
        // Lays out the composite again so the new license text and the image or spacer are sized
        // correctly.
        licComp.layout();       

        Label label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL"));
        aliasText = new Label(group1, SWT.WRAP);
        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        aliasText.setLayoutData(data);
        aliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);
        
        

        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_LABEL"));
        statusCheckedTime = new Text(group1, SWT.WRAP);
        // The read-only Text takes the group's background so it looks like a label, while its text
        // can still be selected.
        statusCheckedTime.setBackground(group1.getBackground());
         data = new GridData(GridData.FILL_HORIZONTAL);
         data.horizontalSpan = 3;
        data.grabExcessHorizontalSpace = true;        
        statusCheckedTime.setLayoutData(data);
        statusCheckedTime.setText("");
        statusCheckedTime.setEditable(false);
        statusCheckedTime.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));
        
       DBCUIUtil.createSpacer(content);

        // tab item
        Color tabColor = new Color(null, 207, 227, 250);
        luwTabFolder = new CTabFolder(content, SWT.BORDER | SWT.FLAT | SWT.TOP);
        // 1808 is the style value passed straight to GridData, and heightHint gives the tab area a
        // minimum height of 150.
        data = new GridData(1808);
        data.heightHint = 150;
        luwTabFolder.setLayoutData(data);
        layout = new GridLayout();
        layout.numColumns = 1;
        luwTabFolder.setLayout(layout);
        luwTabFolder.setSimple(false);
        luwTabFolder.setSelectionBackground(tabColor);

        CTabItem statusItem = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm compForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        compForm.setLayoutData(gData);
        statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL_LUW"));
        statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG_LUW"));
        statusItem.setImage(ImageEntry.createImage("showStatus.gif"));
        createExpIAControl(compForm);
        statusItem.setControl(compForm);
       
        CTabItem enabled = new CTabItem(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm enabledComponentForm = new ScrolledForm(luwTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        enabledComponentForm.setLayoutData(gData);
        enabled.setText(DBCResource.getText("STATUS_ENABLED_COMPONENTS"));
        enabled.setToolTipText(DBCResource.getText("STATUS_ENABLED_TOOLTIP_DIALOG"));
        enabled.setImage(ImageEntry.createImage("enable.gif"));
        createTabEnabledControl(enabledComponentForm);
        enabled.setControl(enabledComponentForm);
        
        // The status tab is selected first, so it is what the dialog shows when it opens.
        luwTabFolder.setSelection(statusItem);

        IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();

        boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
        // The local database status preference is copied into enablecache before init and the
        // refresh read it.
        enablecache = b1;

        init();

        // Listeners are added only after init, so filling in the fields does not trigger them. The
        // progress area must exist before refreshLUW runs, because the refresh can show progress.
        createListenersforLUW();
        createProgress(content);
        refreshLUW(this);
        
    }

}
