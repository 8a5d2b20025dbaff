package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import java.util.ArrayList;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * WizardPage that will be shown as part of the routine deploy wizard.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements
        FocusListener, SelectionListener, ModifyListener, DiagnosisListener {

    /**
     * Labels whose width sets the shared horizontal indent. They are matched with lGdObjects in
     * the alignment pass.
     */
    protected ArrayList lLabels;

    /**
     * Layout data of the input fields that get indented to line up after the widest label.
     */
    protected ArrayList lGdObjects;

    protected Composite compOptions;

    protected Composite compSourceLocation;

    protected Composite compJarID;

    protected boolean isSP;

    protected Label lblBuildOwner;

    protected Label lblBindOpts;

    protected Label lSqljLocation;

    protected Label lSqljClass;

    protected Label lJarName;

    protected Label lblSourceLocation;

    protected Label lblDB2Package;

    protected Label lblWLMEnvironment;

    protected Label lblASU;

    protected Text txtPreCompOpts;

    protected Text txtSqljLocation;

    protected Text txtSqljClass;

    protected Text txtDB2Package;

    protected Text txtWLM;

    protected Text txtBuildOwner;

    protected SmartText txtJarName;

    protected SmartText txtASU;

    protected Text txtSourceLocation;

    protected Button btnApplyToAll;

    protected Button btnApplyDefaults;

    protected Button btnApplyGlobals;

    protected Button btnEnableDebug;

    protected Button btnBrowseSqlj;

    protected Button btnBrowseJarName;

    protected Button btnBrowseSource;

    protected DialogTextField dtfBindOpts;

    protected boolean hasSQLJ;

    private ConnectionInfo conInfo;

    private DB2Version db2Version;

    /**
     * Creates the DB2Package Bind Options Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createDB2Package(Composite parent) {

        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        // All of these sections span three columns, matching the three-column options grid.
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLblDB2Package = new GridData();
        lblDB2Package = new Label(comp2, SWT.LEFT);
        lblDB2Package.setLayoutData(gdLblDB2Package);
        lblDB2Package
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_DB2PACKAGE_MN);
        lLabels.add(lblDB2Package);

        GridData gdDB2Package = new GridData(
                GridData.FILL_HORIZONTAL);
        txtDB2Package = new Text(comp2, SWT.BORDER);
        txtDB2Package.setLayoutData(gdDB2Package);
        lGdObjects.add(gdDB2Package);

    }

    /**
     * Creates the Bind Options Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createBindOptions(Composite parent) {

        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.grabExcessHorizontalSpace = true;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLblBindOpts = new GridData();
        // This local hides the lblBindOpts field, which is assigned only in the zSeries V9 path.
        Label lblBindOpts = new Label(comp2, SWT.LEFT);
        lblBindOpts.setLayoutData(gdLblBindOpts);
        lblBindOpts.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BIND_MN);
        lLabels.add(lblBindOpts);

        // DialogTextField pairs a text field with a button; its title is the bind options message.
        GridData gdBindOpts = new GridData(
                GridData.FILL_HORIZONTAL);
        dtfBindOpts = new DialogTextField(comp2, SWT.BORDER,
                DeployUIPluginMessages.DEPLOY_OPTIONS_BIND, null);
        dtfBindOpts
                .setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNBINDOPTS);
        dtfBindOpts.setLayoutData(gdBindOpts);
        lGdObjects.add(gdBindOpts);

    }

    /**
     * Creates the Pre-Compilation Options Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createPreCompileOptions(Composite parent) {

        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.grabExcessHorizontalSpace = true;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLblPreCompOpts = new GridData();
        Label lblPreCompOpts = new Label(comp2, SWT.LEFT);
        lblPreCompOpts.setLayoutData(gdLblPreCompOpts);
        lblPreCompOpts
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PRECOMPILE_MN);
        lLabels.add(lblPreCompOpts);

        GridData gdPreCompOpts = new GridData(
                GridData.FILL_HORIZONTAL);
        // The GridData is registered before the text exists; only the object counts for the indent
        // pass that runs later.
        lGdObjects.add(gdPreCompOpts);
        txtPreCompOpts = new Text(comp2, SWT.BORDER);
        txtPreCompOpts.setLayoutData(gdPreCompOpts);

    }

    /**
     * Creates the Enable Debug Checkbox
     * 
     * @param parent
     *            Parent composite
     */
    protected void createEnableDebug(Composite parent) {

        GridData gdEnableDebug = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        gdEnableDebug.horizontalSpan = 3;
        btnEnableDebug = new Button(parent, SWT.CHECK);
        btnEnableDebug
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ENABLE_DEBUG_MN);
        btnEnableDebug.setLayoutData(gdEnableDebug);
        btnEnableDebug.addSelectionListener(this);

    }

    /**
     * Creates the SourceLocation Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createSourceLocation(Composite parent) {

        // The label takes the first cell and the text-plus-Browse composite spans the other two,
        // which assumes a three-column parent.
        lblSourceLocation = new Label(parent, SWT.NONE);
        lblSourceLocation
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_LBL);
        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.grabExcessHorizontalSpace = true;
        gdComp2.horizontalSpan = 2;
        compSourceLocation = new Composite(parent, SWT.NONE);
        compSourceLocation.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        compSourceLocation.setLayout(glComp2);
        txtSourceLocation = new Text(compSourceLocation, SWT.BORDER);
        GridData gdTxtSourceLocation = new GridData();
        gdTxtSourceLocation.grabExcessHorizontalSpace = true;
        gdTxtSourceLocation.horizontalAlignment = GridData.FILL;
        txtSourceLocation.setLayoutData(gdTxtSourceLocation);
        // Edits to the source location reach this page's modifyText handler.
        txtSourceLocation.addModifyListener(this);
        btnBrowseSource = new Button(compSourceLocation, SWT.NONE);
        btnBrowseSource
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_BROWSE );
        btnBrowseSource.addSelectionListener(this);

    }

    /**
     * Dispose of Source Location section controls
     */
    protected void disposeSourceLocation() {

        // Each control is checked for null and for earlier disposal, so this can run before the
        // section exists or more than once. The children go before their composite, which also
        // disposes the text and button.
        if (lblSourceLocation != null && !lblSourceLocation.isDisposed()) {
            lblSourceLocation.dispose();
        }
        if (txtSourceLocation != null && !txtSourceLocation.isDisposed()) {
            txtSourceLocation.dispose();
        }
        if (btnBrowseSource != null && !btnBrowseSource.isDisposed()) {
            btnBrowseSource.dispose();
        }
        if (compSourceLocation != null && !compSourceLocation.isDisposed()) {
            compSourceLocation.dispose();
        }

    }

    /**
     * Creates the Apply Defaults Button.
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createApplyDefaultsButton(Composite parent) {

        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.horizontalSpan = 3;
        // This overrides FILL set just above, so the button pair is right-aligned.
        gdComp2.horizontalAlignment = GridData.END;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdApplyDefaults = new GridData();
        btnApplyDefaults = new Button(comp2, SWT.PUSH);
        btnApplyDefaults
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_DEFAULT_VALUES_MN);
        btnApplyDefaults.setLayoutData(gdApplyDefaults);
        btnApplyDefaults.addSelectionListener(this);

        GridData gdApplyToAll = new GridData();
        btnApplyToAll = new Button(comp2, SWT.PUSH);
        btnApplyToAll
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_FOLDER_VALUES_MN);
        btnApplyToAll.setLayoutData(gdApplyToAll);
        btnApplyToAll.addSelectionListener(this);

        // widen the composites so that both buttons fit
        int oldValueComp2 = ((GridData) comp2.getLayoutData()).widthHint;
        int newValueComp2 = comp2.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        int compOptionsValue = ((GridData) compOptions.getLayoutData()).widthHint;
        // Grow only when the button row needs more room than its current hint and more than
        // compOptions is hinted to have. A row that already fits inside the options area keeps its
        // hint, so the page does not widen for nothing.
        if (oldValueComp2 < newValueComp2 && newValueComp2 > compOptionsValue) {
            ((GridData) comp2.getLayoutData()).widthHint = newValueComp2;
            ((GridData) comp2.getParent().getLayoutData()).widthHint = newValueComp2;
        }
        // Relayout before resizing the dialog so that updateSize measures the new width hints.
        comp2.getParent().layout(true);
        // The dialog is found by walking five parents up from compOptions and reading getData();
        // this depends on how deep the page sits inside the wizard's shell. If the nesting
        // changes, the cast fails or the data is null.
        WizardDialog dialog = (WizardDialog) compOptions.getParent()
                .getParent().getParent().getParent().getParent().getData();
        dialog.updateSize();

    }

    /**
     * Creates the Apply Globals Button.
     * 
     * @param parent
     *            Parent composite.
     */
    protected void createApplyGlobalsButton(Composite parent) {

        GridData gdApplyGlobals = new GridData(
                GridData.HORIZONTAL_ALIGN_END);
        gdApplyGlobals.horizontalSpan = 3;
        btnApplyGlobals = new Button(parent, SWT.PUSH);
        btnApplyGlobals
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_APPLY_GLOBAL_VALUES_MN);
        btnApplyGlobals.setLayoutData(gdApplyGlobals);
        btnApplyGlobals.addSelectionListener(this);

    }

    /**
     * Creates the SQLJ Location Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createSQLJLoc(Composite parent) {

        GridData gdComp2 = new GridData();
        gdComp2.horizontalAlignment = GridData.FILL;
        gdComp2.horizontalSpan = 3;
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);
        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 3;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);

        GridData gdLSqljLocation = new GridData();
        lSqljLocation = new Label(comp2, SWT.LEFT);
        lSqljLocation
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SQLJ_LOCATION);
        lSqljLocation.setLayoutData(gdLSqljLocation);
        lLabels.add(lSqljLocation);

        GridData gdtxtSqljLocation = new GridData(
                GridData.FILL_HORIZONTAL);
        // A small width hint keeps a long location from stretching the page; FILL_HORIZONTAL still
        // lets the field grow with the window.
        gdtxtSqljLocation.widthHint = 100;
        txtSqljLocation = new Text(comp2, SWT.BORDER);
        txtSqljLocation.setLayoutData(gdtxtSqljLocation);
        lGdObjects.add(gdtxtSqljLocation);

        GridData gdbtnBrowseSqlj = new GridData();
        btnBrowseSqlj = new Button(comp2, SWT.PUSH);
        btnBrowseSqlj
                .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE_SQLJ);
        btnBrowseSqlj
                .setToolTipText(DeployUIPluginMessages.TT_DEPLOY_OPTIONS_BTNBROWSESQLJ);
        btnBrowseSqlj.setLayoutData(gdbtnBrowseSqlj);
        btnBrowseSqlj.addSelectionListener(this);

        // Grow only; if the computed width of the label, text and Browse row is no more than the
        // current hint, nothing changes. For example, a computed width of 400 sets hints of 400,
        // 425 on the parent and 450 on compOptions. The 25 and 50 leave room for the enclosing
        // margins.
        int oldValueComp2 = ((GridData) comp2.getLayoutData()).widthHint;
        int newValueComp2 = comp2.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        if (oldValueComp2 < newValueComp2) {
            // widen composites to accommodate button width

            ((GridData) comp2.getLayoutData()).widthHint = newValueComp2;
            ((GridData) comp2.getParent().getLayoutData()).widthHint = newValueComp2 + 25;
            ((GridData) compOptions.getLayoutData()).widthHint = newValueComp2 + 50;
            // updateSize exists only on IWizardContainer2, so other containers keep their size and
            // only the hints change.
            if (getContainer() instanceof IWizardContainer2)
                ((IWizardContainer2) getContainer()).updateSize();

        }

        GridData gdComp3 = new GridData();
        gdComp3.horizontalAlignment = GridData.FILL;
        gdComp3.horizontalSpan = 3;
        Composite comp3 = new Composite(parent, SWT.NONE);
        comp3.setLayoutData(gdComp3);
        GridLayout glComp3 = new GridLayout();
        glComp3.numColumns = 2;
        glComp3.marginHeight = 0;
        glComp3.marginWidth = 0;
        comp3.setLayout(glComp3);

        GridData gdLSqljClass = new GridData();
        lSqljClass = new Label(comp3, SWT.LEFT);
        lSqljClass.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_CLASS_NAME);
        lSqljClass.setLayoutData(gdLSqljClass);
        lLabels.add(lSqljClass);

        GridData gdtxtSqljClass = new GridData(
                GridData.FILL_HORIZONTAL);
        txtSqljClass = new Text(comp3, SWT.BORDER);
        txtSqljClass.setLayoutData(gdtxtSqljClass);
        lGdObjects.add(gdtxtSqljClass);

    }

    /**
     * Creates the Jar Name Section
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createJarName(Composite parent, boolean toCloudscape) {

        GridData gdLJarName = new GridData();
        lJarName = new Label(parent, SWT.LEFT);
        lJarName.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_JAR_NAME_MN);
        lJarName.setLayoutData(gdLJarName);
        lLabels.add(lJarName);

        // With toCloudscape, the jar text and a Browse button share a two-column child composite
        // spanning two cells. Otherwise only the text spans those two cells and there is no browse
        // button, so btnBrowseJarName and compJarID stay as they were.
        if (toCloudscape) {

            GridData gdComp2 = new GridData();
            gdComp2.horizontalAlignment = GridData.FILL;
            gdComp2.grabExcessHorizontalSpace = true;
            gdComp2.horizontalSpan = 2;
            compJarID = new Composite(parent, SWT.NONE);
            compJarID.setLayoutData(gdComp2);
            GridLayout glComp2 = new GridLayout();
            glComp2.numColumns = 2;
            glComp2.marginHeight = 0;
            glComp2.marginWidth = 0;
            compJarID.setLayout(glComp2);
            GridData gdtxtJarName = new GridData(
                    GridData.FILL_HORIZONTAL);
            txtJarName = SmartFactory.createSmartText(
                    compJarID, SWT.SINGLE | SWT.BORDER,
                    SmartConstants.SQL_IDENTIFIER);
            SmartConstraints c = txtJarName
                    .getConstraints();
            c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
            // conInfo is read when the control is built, so it must already be set before this
            // section is created.
            c.setConnectionInfo(conInfo);
            c.setSubtype("Jar");
            // Tag 1 lets the shared diagnosis callback tell jar-name results apart from the ASU
            // field, which uses tag 0.
            txtJarName.addDiagnosisListener(this, new Integer(1));
            txtJarName.addModifyListener(this);
            txtJarName.setLayoutData(gdtxtJarName);
            lGdObjects.add(gdtxtJarName);

            GridData gdbtnBrowseJarName = new GridData();
            btnBrowseJarName = new Button(compJarID, SWT.PUSH);
            btnBrowseJarName
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BROWSE);
            btnBrowseJarName.setLayoutData(gdbtnBrowseJarName);
            btnBrowseJarName.addSelectionListener(this);

        } else {
            GridData gdtxtJarName = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdtxtJarName.horizontalSpan = 2;
            txtJarName = SmartFactory.createSmartText(parent,
                    SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
            SmartConstraints c = txtJarName.getConstraints();
            c.setDescription(SmartUtil.stripMnemonic(lJarName.getText()));
            c.setConnectionInfo(conInfo);
            c.setSubtype("Jar");
            txtJarName.addDiagnosisListener(this, new Integer(1));
            txtJarName.addModifyListener(this);
            txtJarName.setLayoutData(gdtxtJarName);
            lGdObjects.add(gdtxtJarName);
        }

    }

    /**
     * Dispose of Jar Name section controls
     */
    protected void disposeJarName() {

        // The checks allow for either jar layout: btnBrowseJarName and compJarID exist only in the
        // toCloudscape variant.
        if (lJarName != null && !lJarName.isDisposed()) {
            lJarName.dispose();
        }
        if (txtJarName != null && !txtJarName.isDisposed()) {
            txtJarName.dispose();
        }
        if (btnBrowseJarName != null && !btnBrowseJarName.isDisposed()) {
            btnBrowseJarName.dispose();
        }
        if (compJarID != null && !compJarID.isDisposed()) {
            compJarID.dispose();
        }

    }

    /**
     * Creates LUW build options.
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createLUWOptions(Composite parent, String language, boolean isSP) {

        if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$
            if (isSP) {
                createPreCompileOptions(parent);
            }
            // For SQL, compile options appear only on DB2 8.1 and earlier. Precompile options and
            // the debug checkbox appear only for stored procedures.
            if (db2Version.isAtMost(8, 1)) {
                createCompileOptions(parent);
            }
            if (isSP) {
                createEnableDebug(parent);
            }
        } else if (language.equalsIgnoreCase("Java")) {
            createCompileOptions(parent);
            if (hasSQLJ) {
                createBindOptions(parent);
                // The package schema field is added only from DB2 8.2 on, and only when the
                // routine has SQLJ.
                if (db2Version.isAtLeast(8, 2)) {
                    createPackageSchema(parent);
                }
                createSQLJLoc(parent);
                createRootPackage(parent);
            }
            // Java debug needs both a stored procedure and DB2 9 or later, while SQL debug on LUW
            // needs only a stored procedure.
            if (isSP && db2Version.isAtLeast(9)) {
                createEnableDebug(parent);
            }
        }

        // Runs after every section for this platform exists, so the indent is taken from the
        // widest label actually shown. Anything added to lLabels or lGdObjects later is not
        // aligned.
        int iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
        DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);

    }

    /**
     * Creates as400 build options.
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createAS400Options(Composite parent, String language) {
        if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$

            if (isSP) {
                createPreCompileOptions(parent);
            }
            createCompileOptions(parent);
            // On this platform, debug for both SQL and Java needs a stored procedure and version
            // 5.4 or later.
            if (isSP && db2Version.isAtLeast(5, 4)) {
                createEnableDebug(parent);
            }
        } else if (language.equalsIgnoreCase("Java")) {
            createCompileOptions(parent);
            if (hasSQLJ) {
                createDB2Package(parent);
                createSQLJLoc(parent);
            }
            if (isSP && db2Version.isAtLeast(5, 4)) {
                createEnableDebug(parent);
            }
        }

        // Same alignment pass as the LUW options; it must follow all create calls.
        int iHorizontalIdent = DeployUIPlugin.determineMaxStringLength(lLabels);
        DeployUIPlugin.setHorizontalIndentValues(iHorizontalIdent, lLabels, lGdObjects);
    }

    /**
     * Creates zSeries build options - V9
     * 
     * @param parent
     *            Parent Composite
     */
    protected void createZSeriesV9Options(Composite parent, String language) {
        // Every zSeries V9 control is created only for SQL; any other language leaves this section
        // empty.
        if (language.equalsIgnoreCase("SQL")) { //$NON-NLS-1$

            GridData gdLWLM = new GridData();
            lblWLMEnvironment = new Label(parent, SWT.NONE);
            lblWLMEnvironment
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_WLMENVIRONMENT_MN);
            lblWLMEnvironment.setLayoutData(gdLWLM);
            // This check is always true inside the enclosing SQL branch, so the WLM label and
            // field always join the indent lists. The procedure options, build owner and ASU rows
            // are not added to them.
            if (language.equalsIgnoreCase("SQL")) {
                lLabels.add(lblWLMEnvironment);
            }

            GridData gdWLM = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdWLM.horizontalSpan = 2;
            if (language.equalsIgnoreCase("SQL")) {
                lGdObjects.add(gdWLM);
            }
            txtWLM = new Text(parent, SWT.SINGLE | SWT.BORDER);
            // The WLM environment name is capped at 18 characters.
            txtWLM.setTextLimit(18);
            txtWLM.setLayoutData(gdWLM);

            // Procedure Options
            GridData gdLBindOpts = new GridData();
            lblBindOpts = new Label(parent, SWT.NONE);
            lblBindOpts
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS_MN);
            lblBindOpts.setLayoutData(gdLBindOpts);
            GridData gdBindOpts2 = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdBindOpts2.horizontalSpan = 2;
            dtfBindOpts = new DialogTextField(parent, SWT.BORDER,
                    DeployUIPluginMessages.DEPLOY_OPTIONS_PROCEDURE_OPTIONS,
                    null);
            dtfBindOpts
                    .setButtonToolTipText(DeployUIPluginMessages.TT_DEPLOY_ZOPTIONS_BTNPROCOPTS);
            // Procedure options are limited to 1024 characters on the dialog field's inner text
            // widget.
            dtfBindOpts.getTextWidget().setTextLimit(1024);
            dtfBindOpts.setLayoutData(gdBindOpts2);
            dtfBindOpts.getTextWidget().setTextLimit(1024);

            // Build Owner
            GridData gdLBuildOwner = new GridData();
            lblBuildOwner = new Label(parent, SWT.NONE);
            lblBuildOwner
                    .setText(DeployUIPluginMessages.DEPLOY_OPTIONS_BUILDOWNER_MN);
            lblBuildOwner.setLayoutData(gdLBuildOwner);
            GridData gdBuildOwner = new GridData();
            gdBuildOwner.horizontalSpan = 2;
            gdBuildOwner.horizontalAlignment = SWT.FILL;
            txtBuildOwner = new Text(parent, SWT.SINGLE | SWT.BORDER);
            // The build owner is capped at 128 characters.
            txtBuildOwner.setTextLimit(128);
            txtBuildOwner.setLayoutData(gdBuildOwner);

            // ASU
            GridData gdLASU = new GridData();
            lblASU = new Label(parent, SWT.NONE);
            lblASU.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_ASUTIME_LIMIT_MN);
            lblASU.setLayoutData(gdLASU);
            GridData gdASU = new GridData(
                    GridData.FILL_HORIZONTAL);
            gdASU.horizontalSpan = 2;
            txtASU = SmartFactory.createSmartText(parent,
                    SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_WHOLE_NUMBER);
            // Tag 0 marks diagnoses from the ASU time limit field, which accepts whole numbers
            // only.
            txtASU.addDiagnosisListener(this, new Integer(0));
            txtASU.addModifyListener(this);
            txtASU.setLayoutData(gdASU);

            createEnableDebug(parent);

        }
    }

}
