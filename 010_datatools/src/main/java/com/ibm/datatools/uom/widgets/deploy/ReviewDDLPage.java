/*
 * Presents a change plan's generated DDL, or its undo DDL, read-only in an annotated SQL viewer as
 * the last wizard page, with controls for the data-preservation folder, undo generation, column
 * mapping, advanced settings and the action taken on finish. createControl builds the widgets, and
 * the option areas exist only for an LUW connection that is neither an undo run nor has options
 * disabled. setVisible and the option dialogs call setViewerText, which pulls DDL from the change
 * plan, formats it and records the statement terminator. Each document change fires a text
 * listener that reparses the DDL and posts error annotations and page completeness back to the UI
 * thread. The chosen finish action is kept in fininshAction and written to instance preferences at
 * once, so the next page opens with the same radio button selected, while the data-path widgets
 * write through to the LUWChangePlan options.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanStatus;
import com.ibm.datatools.changeplan.model.db2.luw.DB2ChangePlanOptions;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.util.DDLPersistentUtil;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfigurator;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.validation.ImpactedObjectAnalizer;
import com.ibm.datatools.uom.ui.validation.UOMValidateCommand;
import com.ibm.datatools.uom.ui.validation.WarningDetailsDialog;
import com.ibm.datatools.uom.widgets.mapping.ColumnMappingWizard;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.dbtools.cme.core.ui.internal.wizards.annotation.AnnotatedSourceViewer;
import com.ibm.dbtools.cme.core.ui.internal.wizards.annotation.WizardAnnotationModel;
import com.ibm.dbtools.cme.sql.internal.exception.ParserRuntimeException;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * This page provide final DDL review feature to end user.
 * 
 */
public class ReviewDDLPage extends WizardPage {
    /**
     * Marker constant for SQL Editor errors.
     */
    private static final String TEXT_EDITOR_ERROR_ANNOTATION = "org.eclipse.ui.workbench.texteditor.error";

    /**
     * Help context id that performHelp uses when there is no profile, no database is found for the
     * profile, or the database vendor equals the vendor string compared there.
     */
    private static final String CONTEXT_HELP_ID = "com.ibm.datatools.uom.ui.changeplan_review_and_deploy";

    /**
     * Help context id that performHelp uses for any other database vendor.
     */
    private static final String NONLUW_CONTEXT_HELP_ID = "com.ibm.datatools.uom.ui.review_and_deploy_nonLUW";

    /**
     * Backslash separator: handleFolderPath appends it for a Windows server, and
     * setDataPreservationPath accepts a path ending in it.
     */
    private static final String WINDOWS_FILE_SEPARATOR = "\\";

    /**
     * Forward-slash separator: appended for any non-Windows server and accepted on both kinds of
     * server, so "C:/data/" passes validation too.
     */
    private static final String UNIX_FILE_SEPARATOR = "/";

    /**
     * True only after checkConcectionOS has read one of the two NT product names; it stays false
     * until then and when the metadata lookup fails.
     */
    private boolean windowsConnection;

    /**
     * Convenience constant to indicate user select run the DDL now.
     */
    public static final int FINISH_ACTION_RUN_NOW = 0;

    /**
     * Convenience constant to indicate user select run step in schedule task
     * window.
     */
    public static final int FINISH_ACTION_RUN_IN_SCHEDULE = 1;

    /**
     * Convenience constant to indicate user select edit the DDL in SQL Editor.
     */
    public static final int FINISH_ACTION_EDIT_IN_SQLEDITOR = 2;

    /**
     * The finish action selected by the user.
     */
    public int fininshAction;

    // Indicate whether this page is showing.
    public boolean isShowing = false;

    // Indicate whether "Run in schedule" and "Run now" is showing.
    public boolean isRunAndScheduleShowing = true;

    /**
     * Width hint for the wrapping data-path label, so SWT.WRAP has a fixed width to wrap at
     * instead of widening the page to the full text.
     */
    private final int DEFAULT_LABEL_WIDTH = 600;

    /**
     * Supplies the host name, vendor and database name for the header label, and the user id that
     * initDefaultDataPath uses for the Unix default path.
     */
    protected ConnectionInformationSection.ConnectionDetails connectionDetails;

    /**
     * Source of the managed connection for the viewer, of the JDBC metadata for the server OS
     * check, of the remote directory dialog and of the help-context choice.
     */
    protected IConnectionProfile connProfile;

    protected String connectionName;

    /**
     * Current data-preservation folder as typed or browsed; setDataPreservationPath checks it and
     * pushes it into the change plan options.
     */
    protected String dataPath;

    /**
     * Folder that an empty path or an unchecked box falls back to; it stays empty until
     * initDefaultDataPath recognises the server product name.
     */
    protected String defaultDataPath = "";

    /**
     * Product name read from the connection metadata; null means unknown, in which case
     * initDefaultDataPath keeps the current default path.
     */
    protected String databaseProductName;

    // Connection Info
    private Label connectionLabel;

    /**
     * Created only in the option branch of createControl, so it is null for undo runs, non-LUW
     * connections and disabled options.
     */
    private Button undoCheck;

    /**
     * Like urlInput and browserBtn, exists only when createSaveDataPathArea ran; code that touches
     * it runs only under the same undo and disableOptions conditions.
     */
    private Button urlCheck;

    /**
     * Null unless the option toolbar was built, which is why updateColumnMappingButtonState and
     * setVisible check it before use.
     */
    private Button mappingButton;

    private Text urlInput;

    private Button browserBtn;

    // Wrap SQLXEditorViewer
    private AnnotatedSourceViewer ddlViewer;

    /**
     * Bordered container that is always created; the viewer fills it and createControl gives it
     * the grabbing 300-pixel-high layout data.
     */
    private Composite viewerComp;

    /**
     * Like the two buttons after it, one of three radio buttons whose selection is mirrored in
     * fininshAction and persisted under DEPLOY_ACTION_ID.
     */
    private Button runNowButton;

    private Button runScheduleButton;

    private Button openInSQLEditorButton;

    /**
     * Together with undoDDLCase and disableOptions, decides whether the undo, data-path, refresh,
     * mapping and advanced controls are built at all.
     */
    protected boolean isDB2LUWConnection;

    protected boolean undoDDLCase;

    protected boolean disableOptions;

    /**
     * The plan that supplies the DDL, undo DDL, vendor, status and options; option widgets cast it
     * to LUWChangePlan.
     */
    protected ChangePlan changePlan;

    protected ChangePlan changeplan;

    /**
     * Statement terminator returned by DDLPersistentUtil.formatDDL for the last shown DDL;
     * getNewParserManager gives it to the parser so statements split the same way as the formatted
     * text.
     */
    protected char terminatorToken;

    /**
     * Code set by setSelection; ddlForEditor returns formatted DDL only for the two codes it
     * compares against.
     */
    protected int buttonSelection;

    /**
     * Cached DDL statements; null until setDdl or the first setViewerText load, and replaced
     * whenever a refresh is requested.
     */
    private List<String> ddl = null;

    /**
     * ID for persist this execution type id value in the preference store,if
     * user selected the same 'Run now' option next time and then It will auto
     * select that option
     */
    public static final String DEPLOY_ACTION_ID = "REVIEW_AND_DEPLOY_PAGE_ACTION_ID";

    /**
     * Constructor
     * 
     * @param pageName
     * @param conn
     * @param changePlan
     * @param isDB2LUWConnection
     * @param undoDDLCase
     */
    public ReviewDDLPage(String pageName, ConnectionInformationSection.ConnectionDetails conn,
            IConnectionProfile connProfile, ChangePlan changePlan, boolean isDB2LUWConnection,
            boolean disableOptions, boolean undoDDLCase) {
        // setTitleDescription is handed the parameter because the undoDDLCase field is assigned
        // only a few lines later.
        super(pageName);
        setTitleDescription(undoDDLCase);
        this.connectionDetails = conn;
        this.connProfile = connProfile;
        this.changePlan = changePlan;
        this.undoDDLCase = undoDDLCase;
        this.disableOptions = disableOptions;
        this.isDB2LUWConnection = isDB2LUWConnection;
    }

    /**
     * A list given here is shown by setViewerText(false) instead of being fetched from the change
     * plan; any refresh replaces it.
     */
    public void setDdl(List<String> ddl) {
        this.ddl = ddl;
    }

    /**
     * An undo run gets its own title and description; every other run gets the normal review
     * texts.
     */
    private void setTitleDescription(boolean isUNDO) {
        if (isUNDO) {
            setTitle(IAManager.ReviewDDLPage_Undo_Title);
            setDescription(IAManager.ReviewDDLPage_Undo_Description);
        } else {
            setTitle(IAManager.OLEReviewDDLWizard_title);
            setDescription(IAManager.OLEReviewDDLWizard_des);
        }

        // The same banner image is used for both undo and normal runs.
        setImageDescriptor(IconManager.getImageDescriptor(
                "platform:/plugin/com.ibm.datatools.uom.ui/icons/previewDDLImage.gif"));
    }

    /**
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // Create SWT container
        final ScrolledComposite scrolledComposite = new ScrolledComposite(parent,
                SWT.H_SCROLL | SWT.V_SCROLL);
        // All page content goes into this single-column composite, which the ScrolledComposite
        // scrolls as its content.
        Composite comp = new Composite(scrolledComposite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 5;
        layout.marginBottom = 10;
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        comp.setLayout(layout);
        comp.setLayoutData(new GridData(GridData.FILL_BOTH));

        /* Work on Properties Section - Databse Info */
        connectionLabel = new Label(comp, SWT.LEFT);
        // An SWT font holds an operating-system resource that garbage collection does not free, so
        // it is disposed together with the label that uses it.
        final Font connectionFont = new Font(Display.getCurrent(), "Verdana", 8, //$NON-NLS-1$
                SWT.BOLD);
        connectionLabel.setFont(connectionFont);
        connectionLabel.addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event e) {
                connectionFont.dispose();
            }
        });
        // The header reads the connection label, then host, vendor and database joined by " - ",
        // e.g. "label h1 - v1 - d1".
        connectionLabel
                .setText(IAManager.OLECPDialog_label_connection + " " + connectionDetails.hostname //$NON-NLS-1$
                        + " - " + connectionDetails.dbvendor + " - " + connectionDetails.dbname); //$NON-NLS-1$ //$NON-NLS-2$
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        connectionLabel.setLayoutData(gridData);

        // Only this case builds the undo box, data-path row, refresh, mapping and advanced
        // buttons; in every other case those fields stay null.
        if (isDB2LUWConnection && !undoDDLCase && !disableOptions) {
            createUndoArea(comp);

            Label label2 = new Label(comp, SWT.LEFT | SWT.WRAP);
            label2.setText(IAManager.OptionsForDDLGeneratingWizardPage_SaveDataPath_Title); //$NON-NLS-1$
            GridData labelLayout2 = new GridData(GridData.FILL_HORIZONTAL);
            labelLayout2.widthHint = DEFAULT_LABEL_WIDTH;
            label2.setLayoutData(labelLayout2);

            Composite optionsComposite = new Composite(comp, SWT.NONE);
            layout = new GridLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            layout.numColumns = 5;
            layout.makeColumnsEqualWidth = false;
            optionsComposite.setLayout(layout);
            gridData = new GridData(GridData.FILL_HORIZONTAL);
            optionsComposite.setLayoutData(gridData);
            // The data-path check box, text field and browse button go into the first three of
            // this row's five columns.
            createSaveDataPathArea(optionsComposite, gridData);

            // The refresh button shares the data-path row so the path can be applied right where
            // it is typed.
            createRefreshDDLButton(optionsComposite);

            Composite toolbarComposite = new Composite(comp, SWT.NONE);
            layout = new GridLayout();
            layout.marginHeight = 0;
            layout.marginWidth = 0;
            layout.numColumns = 5;
            layout.makeColumnsEqualWidth = false;
            toolbarComposite.setLayout(layout);
            gridData = new GridData(GridData.FILL_HORIZONTAL);
            toolbarComposite.setLayoutData(gridData);

            // Mapping and advanced buttons go in a separate five-column row below the data-path
            // row.
            createColumnMappingButton(toolbarComposite);
            createAdvancedOptionButton(toolbarComposite);
        }

        // Viewer
        createDDLViewer(comp);
        // The viewer grabs spare space in both directions and asks for 300 pixels of height.
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.heightHint = 300;
        viewerComp.setLayoutData(gridData);

        // Finish Action
        createFinishActionButtons(comp);
        // Run now and run-in-schedule are hidden for an undo run of a pending plan and for a
        // forward run of a deployed plan; any other status or combination leaves the flag as it
        // was.
        if (changePlan.getStatus().equals(ChangePlanStatus.PENDING)) {
            if (undoDDLCase) {
                isRunAndScheduleShowing = false;
            }
        } else {
            if (changePlan.getStatus().equals(ChangePlanStatus.DEPLOYED) && !undoDDLCase) {
                isRunAndScheduleShowing = false;
            }
        }

        // Content size is fixed, so scroll bars appear once the page area is smaller than 780 by
        // 480 pixels.
        comp.setSize(780, 480);
        scrolledComposite.setContent(comp);
        setControl(scrolledComposite);
        // The page starts complete; the viewer's text listener later sets it incomplete until the
        // syntax check reports back.
        setPageComplete(true);

        if (changePlan instanceof LUWChangePlan) {
            // Protected-table checks run after all widgets exist, because they switch the
            // data-path and mapping controls off or back on.
            disableForLBACorFGACorRCAC();

            // An undo run whose plan has federated objects needing update hides the run options
            // and shows the four warning messages before the user can proceed.
            if (undoDDLCase
                    && ((LUWChangePlan) changePlan).isFederatedDatabaseObjectsNeedUpdate()) {
                String[] messages = { IAManager.Federated_DatabaseObjects_Undo_Commands_Warning_Messages,
                        IAManager.Federated_DatabaseObjects_Undo_Commands_Warning_Message1,
                        IAManager.Federated_DatabaseObjects_Undo_Commands_Warning_Message2,
                        IAManager.Federated_DatabaseObjects_Undo_Commands_Warning_Message3 };

                isRunAndScheduleShowing = false;
                ErrorDetailsDialog dialog = new WarningDetailsDialog(
                        IAManager.ReviewDDLPage_Warning_Validate_Data_Model,
                        IAManager.ReviewDDLPage_Warning_Validation_Description, messages);
                dialog.open();
            }
            if (!undoDDLCase && !disableOptions) {
                // Recomputes the default path from the server product name and writes it into the
                // text field and the change plan, without refreshing the DDL.
                initDefaultDataPath();
            }
        }

    }

    /**
     * Create Advanced Option Button.
     * 
     * @param toolbarComposite
     */
    private void createAdvancedOptionButton(Composite toolbarComposite) {
        // The button opens a configuration wizard on the same change plan; only an OK result
        // regenerates the viewer text, and cancel leaves it unchanged.
        Button advancedButton = new Button(toolbarComposite, SWT.PUSH);
        advancedButton.setText(IAManager.ReviewDDLPage_Advanced_Button);
        advancedButton.setEnabled(suppoertAdvancedOption());
        advancedButton.setToolTipText(IAManager.ReviewDDLPage_Advanced_Button_Tooltip);
        advancedButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                ConfigDeployDDLWizard wizard = new ConfigDeployDDLWizard(changePlan, undoDDLCase,
                        connectionDetails, connProfile);

                WizardDialog wizardDialog = new WizardDialog(getShell(), wizard);
                int result = wizardDialog.open();

                if (result == Window.OK) {
                    setViewerText(true);
                }
            }
        });
    }

    /**
     * Create Column Mapping Button.
     * 
     * @param toolbarComposite
     */
    private void createColumnMappingButton(Composite toolbarComposite) {
        // The listener casts the plan to LUWChangePlan, which holds because this button is built
        // only in the LUW option branch.
        mappingButton = new Button(toolbarComposite, SWT.PUSH);
        mappingButton.setText(IAManager.ReviewDDLPage_0);
        mappingButton.setToolTipText(IAManager.ReviewDDLPage_Mapping_Button_Tooltip);
        mappingButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                ColumnMappingWizard mappingWizard = new ColumnMappingWizard(
                        (LUWChangePlan) changePlan);

                // The mapping wizard's shell is forced to 825 by 645 pixels rather than the size
                // the dialog would compute.
                WizardDialog wd = new WizardDialog(getShell(), mappingWizard) {
                    protected void configureShell(Shell newShell) {
                        super.configureShell(newShell);
                        newShell.setSize(825, 645);
                    }
                };

                int result = wd.open();
                if (result == Window.OK) {
                    setViewerText(true);
                }
            }
        });
    }

    /**
     * Create Refresh DDL button.
     * 
     * @param toolbarComposite
     */
    private void createRefreshDDLButton(Composite toolbarComposite) {
        // Enabled only for LUW connections; a click re-validates the path and regenerates DDL only
        // when the path is accepted, so an invalid path leaves the old DDL and an error message.
        Button updateDDL = new Button(toolbarComposite, SWT.PUSH);
        updateDDL.setText(IAManager.ReviewDDLPage_Update_DDL_Button);
        updateDDL.setToolTipText(IAManager.ReviewDDLPage_Update_Button_Tooltip);
        updateDDL.setEnabled(isDB2LUWConnection);
        updateDDL.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                if (setDataPreservationPath()) {
                    setViewerText(true);
                }
            }
        });
    }

    /**
     * Create the "Generate Undo Command" check box.
     * 
     * @param toolbarComposite
     */
    private void createUndoArea(Composite toolbarComposite) {
        // The check box starts from the plan's enableUNDO option, and each click writes the new
        // state straight into the DB2ChangePlanOptions; the shown DDL changes only after a
        // refresh.
        if (!undoDDLCase) {
            // Undo Option (including undo lable and undo check button)
            undoCheck = new Button(toolbarComposite, SWT.CHECK);
            undoCheck.setText(com.ibm.datatools.uom.ui.internal.i18n.IAManager.FailSafeOptionPage_Generate_Undo_Command);
            undoCheck.setSelection(supportUndo());

            undoCheck.addSelectionListener(new SelectionListener() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    boolean enableUNDO = undoCheck.getSelection();
                    DB2ChangePlanOptions changePlanOptions = (DB2ChangePlanOptions) ((LUWChangePlan) changePlan)
                            .getOptions();
                    changePlanOptions.setEnableUNDO(enableUNDO);
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });
        }
    }

    private void createSaveDataPathArea(Composite toolbarComposite, GridData gridData) {

        // Repeats the caller's undo and disableOptions guard, so the three data-path widgets are
        // created together or not at all.
        if (!undoDDLCase && !disableOptions) {

            urlCheck = new Button(toolbarComposite, SWT.CHECK);
            urlCheck.setText(IAManager.OLECPDialog_label_url);
            urlCheck.setToolTipText(IAManager.ReviewDDLPage_URL_Checkbox_Tooltip);
            urlCheck.setEnabled(isDB2LUWConnection);
            // Check box, text field and browse button start out matching the plan's
            // data-preservation flag.
            urlCheck.setSelection(supportDataPreservation());

            urlInput = new Text(toolbarComposite, SWT.BORDER);
            urlInput.setLayoutData(gridData);
            // defaultDataPath is usually still empty here; initDefaultDataPath fills the field
            // further down.
            urlInput.setText(defaultDataPath);
            urlInput.setEnabled(supportDataPreservation());
            // Every keystroke copies the text into dataPath and validates it, so an incomplete
            // path shows an error message while it is typed.
            urlInput.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent event) {
                    String urlAddress = ((Text) event.widget).getText();

                    dataPath = urlAddress;
                    setDataPreservationPath();

                }
            });

            browserBtn = new Button(toolbarComposite, SWT.PUSH);
            browserBtn.setText("..."); //$NON-NLS-1$
            browserBtn.setEnabled(supportDataPreservation());
            browserBtn.setToolTipText(IAManager.ReviewDDLPage_Browser_Button_Tooltip);
            // Runs after the modify listener is attached, so writing the default path into the
            // field also validates it through that listener.
            initDefaultDataPath();
            // Adds the check-box, second modify and browse handlers; it returns at once unless the
            // connection is LUW and this is not an undo run.
            addItemListener();
        }
    }

    /**
     * Helper method to disable save data path, browser button and column
     * mapping for LBAC or FGAC or RCAC.
     */
    private void disableForLBACorFGACorRCAC() {
        // When a table is protected by label, fine-grained or row and column access control, all
        // data-path controls and the mapping button are disabled; otherwise the check box is
        // enabled and the field and browse button follow its state.
        if (changePlan instanceof LUWChangePlan) {
            if (!undoDDLCase && !disableOptions) {
                if (((LUWChangePlan) changePlan).getDdlHelper()
                        .isTableProtectedByLBACorFGACorRCAC()) {
                    urlCheck.setEnabled(false);
                    urlInput.setEnabled(false);
                    browserBtn.setEnabled(false);
                    mappingButton.setEnabled(false);
                } else {
                    urlCheck.setEnabled(true);
                    urlInput.setEnabled(urlCheck.getSelection());
                    browserBtn.setEnabled(urlCheck.getSelection());
                    mappingButton.setEnabled(supportsColumnMapping());
                }
            }
        }
    }

    protected boolean suppoertAdvancedOption() {
        // Advanced options are offered only on LUW connections; being protected, this check can be
        // overridden by a subclass.
        return isDB2LUWConnection;
    }

    /**
     * This is to create an SQL Editor-like viewer.
     */
    private void createDDLViewer(Composite parent) {
        viewerComp = new Composite(parent, SWT.BORDER);
        // The background color is an OS resource, so it is disposed when the composite is
        // disposed.
        final Color viewerBackground = new Color(parent.getDisplay(), 239, 227, 239);
        viewerComp.setBackground(viewerBackground);
        viewerComp.addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event e) {
                viewerBackground.dispose();
            }
        });
        FillLayout layout = new FillLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.spacing = 0;
        viewerComp.setLayout(layout);

        int style = 68363;
        SQLXAnnotationSourceViewerConfigurator docConf = DB2UIUtility.getSourceViewerConfigurator();
        // The viewer is built only when the profile has a managed connection with a live
        // connection, whose raw ConnectionInfo the viewer receives.
        IManagedConnection managedConnection = connProfile
                .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
        if (managedConnection != null && managedConnection.getConnection() != null) {
            ConnectionInfo connInfo = (ConnectionInfo) managedConnection.getConnection()
                    .getRawConnection();
            ddlViewer = new AnnotatedSourceViewer(viewerComp, "", connInfo, "",
                    style, docConf);
            // Read-only with no caret: the DDL can be reviewed here but only changed through the
            // option dialogs or the SQL editor finish action.
            ddlViewer.setEditable(false);
            ddlViewer.getTextWidget().setCaret(null);

            // Each document change, including each setDocumentText from setViewerText, marks the
            // page incomplete until validateSyntax's posted result sets it again.
            ddlViewer.addTextListener(new ITextListener() {

                public void textChanged(TextEvent p_event) {
                    setPageComplete(false);
                    validateSyntax();
                }
            });
        }
    }

    /**
     * Create Runtime Options Area.
     * 
     * @param pageComposite
     */
    private void createFinishActionButtons(Composite pageComposite) {
        // Create parent composite.
        Composite partentCP = new Composite(pageComposite, SWT.NONE);
        // Title label plus three radio buttons stacked in one column.
        partentCP.setLayout(new GridLayout(1, false));

        // Create label for radio buttons.
        Label titleLabel = new Label(partentCP, SWT.LEFT | SWT.WRAP);
        titleLabel.setText(IAManager.ReviewDDLPage_FinishAction_Title);

        // Create 'Create and edit in SQL Editor' option
        openInSQLEditorButton = new Button(partentCP, SWT.RADIO | SWT.WRAP);
        openInSQLEditorButton.setText(IAManager.ReviewDDLPage_FinishAction_EditInSQLEditor_Message);
        // Edit in the SQL editor is the starting selection; restorePesistDeployActionId may
        // replace it with the persisted choice.
        openInSQLEditorButton.setSelection(true);
        fininshAction = FINISH_ACTION_EDIT_IN_SQLEDITOR;
        // Each selection updates fininshAction and writes the choice to preferences at once, so it
        // survives even if the wizard is cancelled.
        openInSQLEditorButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                fininshAction = FINISH_ACTION_EDIT_IN_SQLEDITOR;
                setPersistDeployActionID(String.valueOf(FINISH_ACTION_EDIT_IN_SQLEDITOR));

            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Create 'Run in schedule' option
        runScheduleButton = new Button(partentCP, SWT.RADIO);
        runScheduleButton.setText(IAManager.ReviewDDLPage_FinishAction_RunInSchedule_Message);
        runScheduleButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                fininshAction = FINISH_ACTION_RUN_IN_SCHEDULE;
                setPersistDeployActionID(String.valueOf(FINISH_ACTION_RUN_IN_SCHEDULE));

            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        // Create 'Run now' option
        runNowButton = new Button(partentCP, SWT.RADIO | SWT.WRAP);
        runNowButton.setText(IAManager.ReviewDDLPage_FinishAction_RunNow_Message);
        runNowButton.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                fininshAction = FINISH_ACTION_RUN_NOW;
                setPersistDeployActionID(String.valueOf(FINISH_ACTION_RUN_NOW));
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Add relationship between label and radio button for screen reader
        Accessible label_acc = titleLabel.getAccessible();
        // Links the title label and the first radio button both ways so a screen reader announces
        // the title with the option.
        Accessible option_acc = openInSQLEditorButton.getAccessible();
        label_acc.addRelation(ACC.RELATION_LABEL_FOR, option_acc);
        option_acc.addRelation(ACC.RELATION_LABELLED_BY, label_acc);
        option_acc.addRelation(ACC.RELATION_LABELLED_BY, option_acc);

        // Runs after all three buttons exist, because it sets the selection on each of them.
        restorePesistDeployActionId();
    }

    /*
     * Restore the persisted finish action selection.
     */
    private void restorePesistDeployActionId() {
        // The stored id is already limited to the three known actions; the default branch covers
        // edit-in-editor.
        int actionId = getPersistDeployActionID();
        switch (actionId) {
        case FINISH_ACTION_RUN_NOW:
            runNowButton.setSelection(true);
            runScheduleButton.setSelection(false);
            openInSQLEditorButton.setSelection(false);
            fininshAction = FINISH_ACTION_RUN_NOW;
            break;
        case FINISH_ACTION_RUN_IN_SCHEDULE:
            runNowButton.setSelection(false);
            runScheduleButton.setSelection(true);
            openInSQLEditorButton.setSelection(false);
            fininshAction = FINISH_ACTION_RUN_IN_SCHEDULE;
            break;
        default:
            runNowButton.setSelection(false);
            runScheduleButton.setSelection(false);
            openInSQLEditorButton.setSelection(true);
            fininshAction = FINISH_ACTION_EDIT_IN_SQLEDITOR;
            break;
        }
    }

    /**
     * Set up UI with DDL.
     * 
     * @param refreshDDL
     */
    private void setViewerText(boolean refreshDDL) {
        // The cached list is reused unless a refresh is requested, as the option dialogs and a
        // valid path change do.
        if (ddl == null || refreshDDL) {
            ddl = getCurrentDDLFromChangePlan();
        }
        // A null list changes nothing, while an empty list means the plan produced no statements
        // and finishing is turned off.
        if (ddl != null) {
            if (ddl.size() == 0) {
                handleEmptyDDLCase();
            } else {
                StringBuilder sb = new StringBuilder();
                // formatDDL writes the statements into the builder and returns the terminator
                // character that the syntax check later gives to the parser.
                this.terminatorToken = DDLPersistentUtil.formatDDL(ddl, sb);
                ddlViewer.setDocumentText(sb.toString());
                // Showing DDL enables finishing and rechecks the mapping button, since a
                // regenerated plan may now hold mappings.
                updateFinishButtonState(true);
                updateColumnMappingButtonState();
            }
        }
    }

    private void updateColumnMappingButtonState() {
        // The button exists only when the option toolbar was built.
        if (mappingButton != null) {
            mappingButton.setEnabled(supportsColumnMapping());
        }
    }

    /*
     * Handle the case when the DDL is empty due to no changes of data model.
     */
    private void handleEmptyDDLCase() {
        // Shows the no-change error and clears isShowing so the container disables finishing.
        setErrorMessage(IAManager.ReviewDDLPage_No_DDL_Case_Description);
        updateFinishButtonState(false);
    }

    private void updateFinishButtonState(boolean canFinish) {
        // isShowing is a public flag; updateButtons makes the wizard container re-query its
        // buttons after it changes.
        isShowing = canFinish;
        getContainer().updateButtons();
    }

    private boolean supportDataPreservation() {
        // True only for an LUWChangePlan whose data-preservation flag is set; any other plan type
        // returns false.
        if (changePlan instanceof LUWChangePlan) {
            if (((LUWChangePlan) changePlan).isDataPreservationEnabled()) {
                return true;
            }
        }

        return false;
    }

    private boolean supportUndo() {
        // A null plan returns false; otherwise the plan is cast to LUWChangePlan and its options'
        // enableUNDO flag is returned.
        if (changePlan == null) {
            return false;
        }

        DB2ChangePlanOptions changePlanOptions = (DB2ChangePlanOptions) ((LUWChangePlan) changePlan)
                .getOptions();
        return changePlanOptions.isEnableUNDO();
    }

    /**
     * Get new parser manager for the indicated DatabaseTypeAndVersion.
     * 
     * @param dbTypeVer
     *            the target database type and version
     * @return new parser manager
     */
    protected ParserManager getNewParserManager(DatabaseTypeAndVersion dbTypeVer) {
        ParserManagerFactory parserMgrFactory = ParserManagerFactory.getInstance();
        // Without a type and version the factory's default parser is used; before any DDL was
        // formatted, terminatorToken still holds the char default value.
        ParserManager parserMgr = dbTypeVer != null ? parserMgrFactory.getParserManager(dbTypeVer)
                : parserMgrFactory.getDefaultParserManager();
        parserMgr.setStatementTerminator(String.valueOf(terminatorToken));
        return parserMgr;
    }

    /**
     * This is to validate the syntax and put the warning icon and error message
     * if there is something wrong with DDL.
     */
    private void validateSyntax() {
        // Only the two vendor strings compared here are parsed; for any other vendor no parse runs
        // and no annotation changes.
        if (!changePlan.getSourceDatabase().getVendor().equals("DB2 UDB") //$NON-NLS-1$
                && !changePlan.getSourceDatabase().getVendor().equals("DB2 UDB zSeries")) { //$NON-NLS-1$
            return;
        }
        try {

            DatabaseTypeAndVersion dbTypeVersion = new DatabaseTypeAndVersion(
                    changePlan.getSourceDatabase().getVendor(),
                    changePlan.getSourceDatabase().getVersion());
            // Parses the whole text in the viewer, which is the formatted output of setViewerText.
            String ddlString = ddlViewer.getDocument().get();
            ParserManager parserMgr = getNewParserManager(dbTypeVersion);
            parserMgr.setSource(ddlString);
            try {
                // A runtime parse failure shows one error annotation built from the exception
                // instead of the error list.
                parserMgr.parse();
            } catch (final ParserRuntimeException e) {
                // asyncExec queues the update on the UI thread, so it runs after the text listener
                // returns rather than inside it.
                getShell().getDisplay().asyncExec(new Runnable() {
                    public void run() {
                        setErrorMessage(IAManager.ReviewDDLPage_Error_Validate_Data_Model);
                        setPageComplete(false);
                        ddlViewer.displayAnnotation(e);
                    }
                });
                return;
            }

            // The error list is read here, and the queued task then either annotates every error
            // or clears the message and annotations and completes the page.
            final List<ParseError> errorList = parserMgr.getErrorList();
            getShell().getDisplay().asyncExec(new Runnable() {
                public void run() {
                    if (errorList.size() > 0) {
                        setErrorMessage(IAManager.ReviewDDLPage_Error_Validate_Data_Model);
                        setPageComplete(false);
                        displayAnnotation(errorList, parserMgr);
                    } else {
                        setErrorMessage(null);
                        setPageComplete(true);

                        ddlViewer.clearAnnotation();
                    }
                }
            });
        } catch (Throwable e) {
            setPageComplete(true);
            DDLServicePlugin.log(e);
        }
    }

    /**
     * This is to assign a red mark to each error line and why error for each
     * error line.
     * 
     * @param errorList
     */
    @SuppressWarnings("deprecation")
    private void displayAnnotation(List<ParseError> errorList, ParserManager parserMgr) {
        // Each ParseError becomes an error-type annotation over its offset and length; for example
        // offset 10 with length 5 marks characters 10 to 14.
        IAnnotationModel annotModel = ddlViewer.getAnnotationModel();
        for (Iterator<ParseError> iterator = errorList.iterator(); iterator.hasNext();) {
            ParseError errMsg = iterator.next();
            String formattedMsg = parserMgr.getFormattedMessage(errMsg);
            int startOffset = errMsg.getOffset();
            Position pos = new Position(startOffset, errMsg.getLength());
            Annotation annotation = new Annotation(TEXT_EDITOR_ERROR_ANNOTATION, false,
                    formattedMsg);
            annotation.setText(formattedMsg);
            annotModel.addAnnotation(annotation, pos);
        }
        // A WizardAnnotationModel is told explicitly to fire a change so the viewer redraws the
        // new markers.
        if (annotModel instanceof WizardAnnotationModel) {
            ((WizardAnnotationModel) annotModel).fireChanged();
        }
    }

    /**
     * This method perform data model validation using UOMValidateCommand as
     * well as warnings. It is not called at present.
     * 
     * @param cp
     *            ChangePlan object
     */
    private void validateDataModel(ChangePlan cp) {
        // Validates the plan's changed objects through UOMValidateCommand; an execution failure is
        // only logged, and the command result is still read afterwards.
        List<SQLObject> updates = cp.getChangedObjects(true);
        UOMValidateCommand vc = new UOMValidateCommand("Validation Command", updates); //$NON-NLS-1$
        try {
            vc.execute(new NullProgressMonitor() {
                public void done() {
                    return;
                }
            }, null);
        } catch (ExecutionException e) {
            DDLServicePlugin.log(e);
        }

        CommandResult result = vc.getCommandResult();
        Object returnValue = result.getReturnValue();

        if (returnValue instanceof IStatus) {
            final IStatus status1 = (IStatus) returnValue;
            if (!status1.isOK()) {
                final List<String> errorLog = new ArrayList<String>();
                final List<String> warningLog = new ArrayList<String>();
                IStatus[] ssArray = status1.getChildren();
                // A status with children is split child by child into errors and warnings; a
                // status with none is classified by itself.
                if (ssArray.length > 0) {
                    // only 1 level children
                    // therefore it will not be folding
                    handleStatusLogs(ssArray, errorLog, warningLog);
                } else {
                    handleValidateStatus(status1, errorLog, warningLog);
                }
                if (errorLog.size() > 0 || warningLog.size() > 0) {
                    // syncExec blocks until the dialog has been shown on the UI thread.
                    getShell().getDisplay().syncExec(new Runnable() {
                        public void run() {
                            showDataModelValdationErrorDialog(errorLog, warningLog,
                                    status1.getMessage());
                        }
                    });
                }
            } else {
                // With a clean status, impacted-object messages are gathered for the plan, and a
                // warning dialog appears only if there are any.
                final String[] messages = ImpactedObjectAnalizer
                        .getImpactedObjectMessages(cp, 67328000L);
                if (messages.length > 0) {
                    getShell().getDisplay().syncExec(new Runnable() {
                        public void run() {
                            showDataModelValdationWarningDialog(messages,
                                    IAManager.OLEReviewDDLWizard_warning_des);
                        }
                    });
                }
            }
        }
    }

    private static void handleStatusLogs(IStatus[] ssArray, List<String> errorLog,
            List<String> warningLog) {
        // Each child status is filed by its own severity; only one level of children is read.
        for (IStatus curStatus : ssArray) {
            handleValidateStatus(curStatus, errorLog, warningLog);
        }
    }

    private static void handleValidateStatus(IStatus status, List<String> errorLog,
            List<String> warningLog) {
        // Warnings and errors go to their lists, while other severities such as OK, INFO or CANCEL
        // are dropped.
        switch (status.getSeverity()) {
        case IStatus.WARNING: {
            warningLog.add(status.getMessage());
            break;
        }
        case IStatus.ERROR: {
            errorLog.add(status.getMessage());
            break;
        }
        default:
            // no-op
        }
    }

    /**
     * This method displays error and warning strings in a dialog.
     * 
     * @param errorLogs
     * @param warnLogs
     * @param description
     */
    private void showDataModelValdationErrorDialog(List<String> errorLogs, List<String> warnLogs,
            String description) {
        // With any error, the warnings are appended to the error list passed in, all are shown in
        // one error dialog, and the run options are hidden; with none, only the warning dialog
        // appears.
        if (errorLogs != null && errorLogs.size() > 0) {
            errorLogs.addAll(warnLogs);

            ErrorDetailsDialog dialog = new ErrorDetailsDialog(
                    IAManager.ReviewDDLPage_Problem_Occurred,
                    IAManager.ReviewDDLPage_Error_Validation_Description, errorLogs
                            .toArray(new String[0]));
            dialog.open();

            setErrorMessage(description);
            disableRunEnableEditOption();
        } else {
            showDataModelValdationWarningDialog(warnLogs.toArray(new String[0]), description);
        }
    }

    /*
     * Show the warnings in a dialog and set the page message.
     * 
     * @param warningLogs
     */
    private void showDataModelValdationWarningDialog(String[] warningLogs, String description) {
        // Warnings end with a normal page message, not an error message, so the page stays
        // completable.
        ErrorDetailsDialog dialog = new WarningDetailsDialog(
                IAManager.ReviewDDLPage_Warning_Validate_Data_Model,
                IAManager.ReviewDDLPage_Warning_Validation_Description, warningLogs);
        dialog.open();

        setMessage(description);
    }

    /*
     * Disable 'Run now' and 'Run in schedule' options if there is error in the
     * validation
     */
    private void disableRunEnableEditOption() {
        // Hides run now and run-in-schedule, leaving only the edit action available after a failed
        // validation.
        isRunAndScheduleShowing = false;

        // Refresh the wizard buttons
        getContainer().updateButtons();
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Runs on both show and hide and keeps the cached DDL, so only the first call fetches it
        // from the change plan.
        setViewerText(false);

        try {
            // Runs a forked, cancelable task that only advances the container's progress monitor;
            // any exception it raises is logged.
            getContainer().run(true, true, new IRunnableWithProgress() {

                public void run(IProgressMonitor monitor) throws InvocationTargetException,
                        InterruptedException {

                    monitor.beginTask(IAManager.ReviewDDLPage_Validate_Data_Model, 200);
                    monitor.worked(100);
                    monitor.done();
                }
            });

        } catch (InvocationTargetException e) {
            DDLServicePlugin.log(e);
        } catch (InterruptedException e) {
            DDLServicePlugin.log(e);
        }

        // The mapping button is refreshed only when the page becomes visible, since an earlier
        // page may have changed the mappings.
        if (visible) {
            if (mappingButton != null) {
                mappingButton.setEnabled(supportsColumnMapping());
            }
        }
    }

    /**
     * Returns whether the column mapping is enabled.
     * 
     * @return true iff {@link #changePlan} supports column mapping.
     */
    private boolean supportsColumnMapping() {
        // True when any table has a non-empty mapping list; for example {T1: empty, T2: [m]}
        // returns true, while a null or empty map returns false.
        if (!(changePlan instanceof LUWChangePlan)) {
            return false;
        }
        Map<Table, ColumnMappingList> mappingRule = ((LUWChangePlan) changePlan)
                .getColumnMappings();
        if (mappingRule == null || mappingRule.isEmpty()) {
            return false;
        }
        for (Iterator<Map.Entry<Table, ColumnMappingList>> mapIterators = mappingRule.entrySet()
                .iterator(); mapIterators.hasNext();) {
            Map.Entry<Table, ColumnMappingList> entry = mapIterators.next();
            ColumnMappingList mapList = entry.getValue();
            if (mapList != null && mapList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean canFlipToNextPage() {
        // This is the last page, so there is never a Next page.
        return false;
    }

    public List<String> getCurrentDDLFromChangePlan() {
        // An undo run takes the undo DDL; otherwise the plan's forward DDL is used.
        return undoDDLCase ? changePlan.getUndoDDL() : changePlan.getDDL(false);
    }

    private void addItemListener() {
        // Handlers are wired only for LUW connections outside undo runs.
        if (!isDB2LUWConnection || undoDDLCase) {
            return;
        }

        urlCheck.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                boolean checked = urlCheck.getSelection();
                urlCheckHandler(checked);
            }
        });
        urlInput.addListener(SWT.Modify, new Listener() {
            public void handleEvent(Event e) {
                inputChangeHandler();
            }
        });
        browserBtn.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                browserButtonClickHandler();
            }
        });

    }

    public int getSelection() {
        // Returns the code stored by setSelection, 0 until set.
        return buttonSelection;
    }

    public void setSelection(int Id) {
        buttonSelection = Id;
    }

    public String ddlForEditor() {
        // Any code other than the two compared here yields null; otherwise the cached statements
        // are formatted into one string.
        if (buttonSelection != 1025
                && buttonSelection != 1026)
            return null;

        return DDLPersistentUtil.formatDDL(ddl);
    }

    /**
     * Handler the checked event for the data preservation
     * 
     * @param checkSelected
     */
    private void urlCheckHandler(boolean checkSelected) {
        // Unchecking resets the field to the default path; the resulting modify event passes
        // validation at once because the box is already unchecked.
        urlInput.setEnabled(checkSelected);
        browserBtn.setEnabled(checkSelected);

        if (!checkSelected) {
            dataPath = defaultDataPath;
            urlInput.setText(dataPath);
        }
        // The plan's data-preservation flag follows the check box; a checked box gets its path
        // pushed only on the next accepted validation.
        if (changePlan instanceof LUWChangePlan) {
            ((LUWChangePlan) changePlan).setDataPreservationEnabled(checkSelected);
        }
    }

    private void inputChangeHandler() {
        // Nothing to do.
    }

    /**
     * Handler the browser button onclick event
     */
    private void browserButtonClickHandler() {
        try {
            IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE
                    .getConnectionInformation(connProfile);
            DirectoryDialog dirDialog = new DirectoryDialog(getShell(), connProfile);
            // The remote directory dialog opens at the current path; cancelling returns null and
            // changes nothing.
            dirDialog.setPreSelection(dataPath);
            String path = dirDialog.open();
            if (path != null) {
                // A chosen folder gets a trailing separator, is saved and, if valid, triggers a
                // DDL refresh because saveDataPath is called with init false.
                path = handleFolderPath(path);
                dataPath = path;
                saveDataPath(path, false);
            }
        } catch (Exception e) {
            DDLServicePlugin.log(e);
        }
    }

    /*
     * Ensures that a non-empty path ends with the file separator of the
     * connected server.
     */
    private String handleFolderPath(String path) {
        // Null or empty is returned unchanged; on a Windows server "D:\data" becomes "D:\data\"
        // and "D:/data/" is kept, elsewhere "/tmp/x" becomes "/tmp/x/".
        if (path == null || path.length() == 0) {
            return path;
        }

        if (isWindowNTConnection() == true) {
            if (!path.endsWith(WINDOWS_FILE_SEPARATOR) && !path.endsWith(UNIX_FILE_SEPARATOR)) {
                return path + WINDOWS_FILE_SEPARATOR;
            }
        } else {
            if (!path.endsWith(UNIX_FILE_SEPARATOR)) {
                return path + UNIX_FILE_SEPARATOR;
            }
        }

        return path;
    }

    private boolean isWindowNTConnection() {
        // Reflects the last checkConcectionOS result.
        return windowsConnection;
    }

    /*
     * Determine whether current connection is windows based db2 server. This
     * method is only available when this is a db2 db
     */
    private void checkConcectionOS() {
        try {
            // Reads the product name from the shared connection's JDBC metadata; an SQLException
            // is logged and leaves both fields unchanged.
            org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo connInfo = ObjectConverterServices
                    .getConnectionInfo(connProfile);
            this.databaseProductName = connInfo.getSharedConnection().getMetaData()
                    .getDatabaseProductName();

            if (databaseProductName != null) {
                // Only the two NT product names, compared ignoring case, count as a Windows
                // server.
                this.windowsConnection = ("DB2/NT".equalsIgnoreCase(databaseProductName) || "DB2/NT64"
                        .equalsIgnoreCase(databaseProductName));
            }
        } catch (SQLException e) {
            DDLServicePlugin.log(e);
        }
    }

    private void initDefaultDataPath() {
        // The product name must be read first, since the default path depends on it.
        checkConcectionOS();
        if (this.databaseProductName == null) {
            // The database product name is unknown; keep the current default path.
        } else if ("DB2/NT".equalsIgnoreCase(this.databaseProductName)
                || "DB2/NT64".equalsIgnoreCase(this.databaseProductName)) {
            // A Windows server defaults to the root of drive C.
            defaultDataPath = "C:\\";
        } else
            if (this.databaseProductName.startsWith("DB2/LINUX")
                    || "DB2/AIX64".equalsIgnoreCase(this.databaseProductName)) {
            // A Linux or AIX64 server defaults to the user's home folder, e.g. user id "u1" gives
            // "/home/u1/"; any other product keeps the current default.
            defaultDataPath = "/home/" + connectionDetails.userid + "/";
        }

        // init true keeps this from regenerating the DDL while the page is still being built.
        saveDataPath(defaultDataPath, true);
    }

    private void saveDataPath(String path, boolean init) {
        // Null or empty falls back to the default, and setText fires the modify listener, which
        // validates once before the explicit check below.
        dataPath = path != null && path.length() > 0 ? path : defaultDataPath;
        urlInput.setText(dataPath);

        // Only a user-chosen, accepted path regenerates the DDL.
        if (setDataPreservationPath() && !init) {
            // it need to refresh the ddl if the path was updated.
            setViewerText(true);
        }
    }

    /**
     * Set data preservation path.
     */
    private boolean setDataPreservationPath() {
        // With preservation unchecked any path is accepted and nothing is written to the plan.
        if (!urlCheck.getSelection()) {
            return true;
        }

        // if the data preservation folder is not defaultData path
        // then the path must be not empty
        if (dataPath != null && !defaultDataPath.equals(dataPath)) {
            if (dataPath.trim().length() < 1) {
                // display error and return
                setErrorMessage(IAManager.OLECPDialog_errorMessage_enterCorrectPath);
                return false;
            }

            // check if the folder path is valid
            if (!(dataPath.endsWith(UNIX_FILE_SEPARATOR) || dataPath
                    .endsWith(WINDOWS_FILE_SEPARATOR))) {
                setErrorMessage(IAManager.ReviewDDLPage_Directory_Path_Invalidate);
                return false;
            }
        }

        // An accepted path, including the default, is written to the plan options.
        updateChangePlanDataPreservationPath(dataPath);
        return true;
    }

    /*
     * Update the data preservation options for change plan.
     * 
     * @param urlAddress
     */
    private void updateChangePlanDataPreservationPath(String urlAddress) {
        // Non-LUW plans have no preservation options; for LUW plans, setting a path also switches
        // preservation on.
        if (!(changePlan instanceof LUWChangePlan)) {
            return;
        }

        LUWChangePlan luwChangePlan = (LUWChangePlan) changePlan;
        luwChangePlan.setDataPreservationEnabled(true);
        if (luwChangePlan.getOptions() != null) {
            luwChangePlan.getOptions().setDataPreservationPath(urlAddress);
        }
    }

    /**
     * Get the preference from preference store from last user selection
     * 
     * @return persisted deploy action id
     */
    public static int getPersistDeployActionID() {
        // Reads the id from the plug-in's instance-scope node, defaulting to edit-in-editor.
        Preferences prefs = InstanceScope.INSTANCE.getNode("com.ibm.datatools.uom.ui");//$NON-NLS-1$
        int defaultActionId = FINISH_ACTION_EDIT_IN_SQLEDITOR;
        String defaultValue = String.valueOf(defaultActionId);
        String idString = prefs.get(DEPLOY_ACTION_ID, defaultValue);
        if (idString == null || idString.length() < 1) {
            idString = defaultValue;
        }
        int id = FINISH_ACTION_EDIT_IN_SQLEDITOR;

        try {
            // Text that is not a number or not one of the three action ids becomes edit-in-editor,
            // so "7" and "abc" both yield 2.
            id = Integer.valueOf(idString);
        } catch (NumberFormatException e) {
            id = FINISH_ACTION_EDIT_IN_SQLEDITOR;
        }
        if (id != FINISH_ACTION_RUN_NOW && id != FINISH_ACTION_RUN_IN_SCHEDULE
                && id != FINISH_ACTION_EDIT_IN_SQLEDITOR) {
            id = FINISH_ACTION_EDIT_IN_SQLEDITOR;
        }
        return id;
    }

    /**
     * Set the select execution option id to preference for next time usage
     * 
     * @param id
     */
    public static void setPersistDeployActionID(String id) {
        // flush writes the choice to the backing store at once; a failure is only printed and the
        // value may then not persist.
        Preferences prefs = InstanceScope.INSTANCE.getNode("com.ibm.datatools.uom.ui");//$NON-NLS-1$
        prefs.put(DEPLOY_ACTION_ID, id);
        try {
            prefs.flush();
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    public void performHelp() {
        String helpId = CONTEXT_HELP_ID;
        // No profile or no database for it keeps the default help id; a vendor other than the one
        // compared switches to the alternate id.
        if (connProfile != null) {
            String dbid = connProfile.getInstanceID();
            Database db = ObjectConverterServices.getDatabaseByProfileInstanceId(dbid);
            if (db != null) {
                String vendor = db.getVendor();
                if ("DB2 UDB".equals(vendor)) { //$NON-NLS-1$
                    helpId = CONTEXT_HELP_ID;
                } else {
                    helpId = NONLUW_CONTEXT_HELP_ID;
                }
            }
        }
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpId);
    }

    /**
     * Returns a fixed notice text.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014." //$NON-NLS-1$
                + " All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
