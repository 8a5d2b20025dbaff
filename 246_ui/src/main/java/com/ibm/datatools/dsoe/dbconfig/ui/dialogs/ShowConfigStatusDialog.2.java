package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigDropTableThread;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.FreePackageThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Status dialog for a database subsystem. The z/OS layout shows license, alias, status timestamp
 * and default SQLID, then tabs for package/table status, Explain setup and enabled components.
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {
    private CTabFolder zTabFolder; //z/OS

    private Label pkgStatusLabel;
    private Label pkgImage;
    private Label qtTableStatusLabel;
    private Label qtTableImage;

    private Subsystem database;
    private Label dbaliasText; //z/OS
    private Dialog page;
    /**
     * Static, so it is shared by every instance. It is unboxed in createCompositeForZOS, so it
     * must be set to non-null before that method runs.
     */
    private static Boolean isZOS; //z/OS

    private Text statusTSText; //z/OS
    private Text defaultSqlidText;

    Button pkgButton;
    Button freePkgButton;

    Button createTableButton;
    Button dropTableButton;
    Button reportButton;

    Label licenseLabel;
    ImageHyperlink licenseImage;
    String dbLicense = "";
    /**
     * Evaluated once, when the dialog is constructed. A high-contrast change while the dialog is
     * open does not resize the status widgets.
     */
    boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
    /**
     * Exact match on the os.name property, so only a value of exactly "Linux" widens the status
     * labels.
     */
    boolean isLinux = "Linux".equals(System.getProperty("os.name"));

    /**
     * Builds the whole z/OS body inside content. The order at the end matters: the cache flag is
     * read, then init, listeners, the progress area and finally refreshZOS, so every widget a
     * refresh touches already exists.
     */
    private void createCompositeForZOS(Composite content) {
        GridData gridData = new GridData();
        gridData.widthHint = 550;


        createSubsystemToolBar(content);
        Label label;

        Label sep = new Label(content, SWT.SEPARATOR | SWT.HORIZONTAL);
        sep.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 2, 1));

        Group group1 = new Group(content, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        group1.setLayoutData(gridData);

        GridLayout layout = new GridLayout();
        layout.numColumns = 4;
        layout.marginLeft = 10;
        group1.setLayout(layout);

        Label licLabel = new Label(group1, SWT.LEFT);
        licLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_ACTIVATED_LABEL"));

        Composite licComp = new Composite(group1, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalSpan = 3;
        licComp.setLayoutData(gridData);
        GridLayout gd = new GridLayout();
        gd.numColumns = 2;
        gd.marginLeft = 0;
        licComp.setLayout(gd);

        licenseLabel = new Label(licComp, SWT.LEFT | SWT.WRAP);

        gridData = new GridData();
        gridData.widthHint = 510;
        licenseLabel.setLayoutData(gridData);
        licenseLabel.setText(DBCResource.getText("CONFIG_DIALOG_LICENSE_LABEL_DEF"));
        licenseLabel.setForeground(ColorConstants.blue);

        // The upsell hyperlink goes in the second column of licComp. The spacer in the other
        // branch keeps the two-column grid filled the same way.
        if (!isZOS || (dbLicense.equals(ProductType.QWT.name()) && dbLicense.equals(ProductType.TRIAL.name()))) {
            DBCUIUtil.createSpacer(licComp);
        } else {

            // link image
            licenseImage = new ImageHyperlink(licComp, SWT.NONE);
            licenseImage.setImage(ImageEntry.createImage("upsell_16norm.png"));
            licenseImage.addHyperlinkListener(new HyperlinkAdapter() {
                public void linkActivated(HyperlinkEvent e) {
                    String url = "http://docs.example/topics/featuresbyproduct.html";
                    DialogUtil.viewHTMLWithBrowser(url);
                }
            });
        }
        // Runs after the link is created, so the license text is set once the second column is in
        // place.
        setLicenseText("ZOS");

        // Lays out licComp again, because its label text changed after creation.
        licComp.layout();

        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL"));
        dbaliasText = new Label(group1, SWT.WRAP);
        gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        gridData.horizontalSpan = 3;
        dbaliasText.setLayoutData(gridData);
        dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_LABEL"));
        statusTSText = new Text(group1, SWT.WRAP);
        // The read-only Text takes the group background so it looks like a label, but its value
        // can still be selected and copied.
        statusTSText.setBackground(group1.getBackground());
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = true;
        statusTSText.setLayoutData(gridData);
        statusTSText.setText("");
        statusTSText.setEditable(false);
        statusTSText.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"));

        reportButton = DBCUIUtil.createButton(group1,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_REPORT_BTN"),
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_REPORT_BTN_TIP"), SWT.PUSH, 2);
        // Starts disabled. Code outside this method must enable it once there is a report to show.
        reportButton.setEnabled(false);
        reportButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Disabled while showDetailReport runs, so a second click cannot start another
                // report. It is enabled again only after the call returns normally.
                reportButton.setEnabled(false);
                showDetailReport();
                reportButton.setEnabled(true);

            }
        });

        // Invisible placeholder that fills the first of the four columns. With it, the SQLID label
        // and its two-column field line up under the timestamp row.
        label = new Label(group1, SWT.LEFT);
        label.setText("space");
        label.setVisible(false);
        label = new Label(group1, SWT.LEFT);
        label.setText(DBCResource.getText("CONFIG_DIALOG_DEFAULT_SQLID"));

        defaultSqlidText = new Text(group1, SWT.NONE);
        gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        gridData.widthHint = 150;
        gridData.horizontalSpan = 2;
        defaultSqlidText.setLayoutData(gridData);
        defaultSqlidText.setEditable(false);

        DBCUIUtil.createSpacer(content);

        // 207/227/250 is a light blue used as the background of the selected tab.
        Color titleColor = new Color(null, 207, 227, 250);
        zTabFolder = new CTabFolder(content, SWT.TOP | SWT.BORDER | SWT.FLAT);
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 200;
        zTabFolder.setLayoutData(gridData);
        layout = new GridLayout();
        layout.numColumns = 1;

        zTabFolder.setLayout(layout);
        zTabFolder.setSimple(false);
        zTabFolder.setSelectionBackground(titleColor);

        // The tab body is filled before setControl, so the tab shows a fully built form.
        CTabItem statusItem = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm compForm = new ScrolledForm(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gData = new GridData();
        gData.grabExcessHorizontalSpace = true;
        gData.grabExcessVerticalSpace = true;
        gData.horizontalAlignment = GridData.FILL;
        gData.verticalAlignment = GridData.FILL;
        compForm.setLayoutData(gData);
        statusItem.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_LABEL"));
        statusItem.setToolTipText(DBCResource.getText("STATUS_TAB_TOOLTIP_IN_DIALOG"));
        statusItem.setImage(ImageEntry.createImage("showStatus.gif"));

        createPkgTableControl(compForm);
        statusItem.setControl(compForm);

        CTabItem explain = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm explainForm = new ScrolledForm(zTabFolder);
        explain.setText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_LABEL"));
        explain.setImage(ImageEntry.createImage("ExplainTab.gif"));
        explain.setToolTipText(DBCResource.getText("STATUS_EXPLAIN_TAB_TOOLTIP_IN_DIALOG"));
        createTabExplainControl(explainForm);
        explain.setControl(explainForm);

        CTabItem enabled = new CTabItem(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
        ScrolledForm enabledComponentForm = new ScrolledForm(zTabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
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

        // The package/table status tab is selected first, whatever order the tabs were added in.
        zTabFolder.setSelection(statusItem);

        // refresh

        IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
        // The cache preference is read before init and refreshZOS so that both see the current
        // setting.
        boolean b1 = store.getBoolean("LOCAL_DATABASE_STATUS");
        enablecache = b1;

        init();

        hookListener();

        createProgress(content);

        refreshZOS(ShowConfigStatusDialog.this);

    }

    /**
     * Set from the LOCAL_DATABASE_STATUS preference each time createCompositeForZOS runs. Until
     * then it stays false.
     */
    boolean enablecache = false;

    /**
     * Fills the Explain tab: a toolbar, a separator, then the authid frame. Returns the form body,
     * not the form.
     */
    public Control createTabExplainControl(ScrolledForm form) {

        Composite sub = form.getBody();
        sub.setLayout(new GridLayout());
        sub.setLayoutData(new GridData(GridData.FILL_BOTH));

        createExplainToolBar(sub);

        Label sep = new Label(sub, SWT.SEPARATOR | SWT.HORIZONTAL);
        sep.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false, 1, 1));

        createAuthidFrame(sub);
        return sub;
    }

    /**
     * Builds the five-column status grid. It has a row for packages and a row for tables, and each
     * row has a label, a status image, status text and action buttons. Both images and texts start
     * as unknown until a refresh sets them.
     */
    public Control createPkgTableControl(ScrolledForm form) {

        Composite comp = form.getBody();
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        comp.setLayoutData(data);
        GridLayout layout = new GridLayout();
        layout.numColumns = 5;
        layout.marginLeft = 10;
        comp.setLayout(layout);

        // The spacer spans all five columns, so the first status row starts on a fresh line.
        DBCUIUtil.createSpacer(comp, 5);

        Label pkgLabel = new Label(comp, SWT.WRAP);
        GridData pkgLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // -1 is SWT.DEFAULT, so outside high-contrast mode the label keeps its natural width. In
        // high-contrast mode it is held to 150 and wraps.
        pkgLabelData.widthHint = highContrast ? 150 : -1;
        pkgLabel.setLayoutData(pkgLabelData);
        pkgLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_LABEL"));
        pkgLabel.setBackground(comp.getBackground());

        pkgImage = new Label(comp, SWT.TOP);
        pkgImage.setLayoutData(new GridData(GridData.CENTER));
        pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
        pkgImage.setBackground(comp.getBackground());

        pkgStatusLabel = new Label(comp, SWT.WRAP);
        GridData pkgStatusDt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        // Gives the wrapped status text more room (450x150 instead of 250x70) in high-contrast
        // mode or on Linux.
        pkgStatusDt.widthHint = (highContrast || isLinux) ? 450 : 250;
        pkgStatusDt.heightHint = (highContrast || isLinux) ? 150 : 70;
        pkgStatusLabel.setLayoutData(pkgStatusDt);
        pkgStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
        pkgStatusLabel.setBackground(comp.getBackground());

        pkgButton = DBCUIUtil.createButton(comp, DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON, null,
            SWT.PUSH, 2);
        pkgButton.setBackground(comp.getBackground());

        freePkgButton = DBCUIUtil.createButton(comp, DBCResource.getText("CONFIG_DIALOG_TAB_QT_FREE_BTN"),
            null, SWT.PUSH, 2);
        freePkgButton.setBackground(comp.getBackground());
        freePkgButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (MessageDialog.openConfirm(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM,
                    DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_FREE_DIALOG_MSG"))) {
                    // The component ids are read before the widgets are disabled. The background
                    // thread gets the array and reports back through page.
                    String[] ids = DBCFGUtil.getQTSubComponents(database);
                    // Disables the z/OS widgets before the thread starts, so no other bind, free,
                    // create or drop can be started while this one runs.
                    updateWidget4ZOS(false);

                    // The free is done off the UI thread. Nothing here waits for it; the thread
                    // itself is handed page for any follow-up.
                    FreePackageThread thread = new FreePackageThread(database, ids, page);
                    thread.start();
                }
            }
        });

        Label qtTableLabel = new Label(comp, SWT.WRAP);
        GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        qtTableLabelData.widthHint = highContrast ? 150 : -1;
        qtTableLabel.setLayoutData(qtTableLabelData);
        qtTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_LABEL"));
        qtTableLabel.setBackground(comp.getBackground());

        qtTableImage = new Label(comp, SWT.TOP);
        qtTableImage.setLayoutData(new GridData(GridData.CENTER));
        qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
        qtTableImage.setBackground(comp.getBackground());

        qtTableStatusLabel = new Label(comp, SWT.WRAP);
        GridData qtTableStatusDt = new GridData(GridData.CENTER);
        qtTableStatusDt.widthHint = (highContrast || isLinux) ? 450 : 250;
        // The table status is capped at 100 high in high-contrast mode or on Linux, against 150
        // for the package status above.
        qtTableStatusDt.heightHint = (highContrast || isLinux) ? 100 : 70;
        qtTableStatusLabel.setLayoutData(qtTableStatusDt);
        qtTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
        qtTableStatusLabel.setBackground(comp.getBackground());

        createTableButton = DBCUIUtil.createButton(comp,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"), null, SWT.PUSH, 2);
        createTableButton.setBackground(comp.getBackground());

        dropTableButton = DBCUIUtil.createButton(comp,
            DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
        dropTableButton.setBackground(comp.getBackground());
        dropTableButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (MessageDialog.openConfirm(page.getShell(), DBCConstants.DBSTATUS_MENU_ITEM,
                    DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_DIALOG_MSG"))) {
                    // The table group names depend on the current license as well as the
                    // subsystem.
                    String[] names = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), database);
                    // As with free, the widgets are disabled before the drop thread starts, so a
                    // second request cannot overlap it.
                    updateWidget4ZOS(false);
                    ConfigDropTableThread thread = new ConfigDropTableThread(database, names, page);
                    thread.start();
                }
            }
        });
        return comp;
    }

}
