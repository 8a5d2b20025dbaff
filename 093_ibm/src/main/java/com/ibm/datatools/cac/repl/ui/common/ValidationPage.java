/*
 * Shows one table row per source mapping of a subscription and fills its augmented,
 * exists-on-target and matching columns by asking the source and target servers. The validate
 * buttons call doValidation, which records the rows in selectedItems and sends one request.
 * Results come back through done, which caches them in dbdCompareMap for sub type 2 or in the two
 * attribute maps for sub type 3, then rewrites the row states. The compare button reads those
 * caches and validates first when the selected row has no entry. For sub type 2, a PSB section
 * allows generation once every row exists on the target, and done offers an overwrite retry.
 */
package com.ibm.datatools.cac.repl.ui.common;

import com.ibm.datatools.cac.common.AutoResizeTableLayout;
import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.ExtendedDialogPage;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.views.GenericLabelSorter;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939segments;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1941;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.ui.dialogs.CompareSourceTargetDBDDialog;
import com.ibm.datatools.cac.repl.ui.dialogs.CompareSourceTargetDSNDialog;
import com.ibm.datatools.cac.repl.ui.dialogs.GetDataSetDialog;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GeneratePSB;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_RMOperations;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_ValidateDBDs;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;
import com.ibm.datatools.db2.cac.ftp.DatasetNameValidationRule;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract page that encapsulates common functionality for validating the
 * replication mappings of a subscription.
 * 
 * 
 */
public abstract class ValidationPage extends ExtendedDialogPage implements ICommandListener {

    /**
     * Enabled only while at least one row is selected; it shares one listener with
     * validateAllButton, which tells the two apart by event source.
     */
    protected Button validateSelectedButton;

    /**
     * Enabled whenever the table holds at least one row.
     */
    protected Button validateAllButton;

    /**
     * Enabled only when exactly one row is selected, because the compare listener reads a single
     * selection index.
     */
    protected Button compareSoureTargetButton;

    protected TableViewer tableViewer;

    protected Table table;

    protected TableColumn dbdColumn;

    protected TableColumn augmentedColumn;

    protected TableColumn existsTargetColumn;

    protected TableColumn matchingSoruceTargetColumn;

    protected TableColumn logStreamIdColumn;

    /**
     * Built on the table's label provider; each header click sets its column and the viewer is
     * refreshed.
     */
    protected GenericLabelSorter sorter;

    // PSB Generation controls
    protected Button generatePSBButton;

    protected Label psbNameLabel;

    protected Label psbLocationLabel;

    protected Text psbLocationText;

    protected Button psbBrowseButton;

    protected Button psbOverwriteButton;

    protected Label psbInfoLabel;

    /**
     * Read throughout for its sub type, which picks DBD handling (2) or DSN handling (3), and for
     * its source and target servers.
     */
    protected Subscription subscription;

    /**
     * UNKNOWN marks a cell not yet validated and shows neither text nor icon; QUESTION is produced
     * only for the augmented column of sub type 2 rows and shows the question icon.
     */
    public static enum STATE {
        YES, NO, UNKNOWN, QUESTION
    };

    /**
     * Rows in the order of the source mappings; initContent replaces the list each time the page
     * is shown, and every setInput call hands it to the viewer.
     */
    protected ArrayList<RMColumn> rms = new ArrayList();

    /**
     * Maps a DBD name to a list whose sourceIndex slot holds the source DBD, which may be null,
     * and whose targetIndex slot holds the target DBD when one was returned. The map is never
     * cleared, so results survive re-entering the page and stay available to the compare dialog.
     */
    protected Map<String, List<DBD>> dbdCompareMap = new HashMap<String, List<DBD>>();

    /**
     * Per-name source attributes from sub type 3 validations; entries are only ever merged in with
     * putAll, never removed, so a failing side leaves older results in place.
     */
    protected Map<String, ReplyMsg1941> sourceAttributesMap = new HashMap<String, ReplyMsg1941>();

    protected Map<String, ReplyMsg1941> targetAttributesMap = new HashMap<String, ReplyMsg1941>();

    /**
     * Positions of the source and target DBD inside each dbdCompareMap list.
     */
    protected static final int sourceIndex = 0;

    protected static final int targetIndex = 1;

    /**
     * Splits a reply message down to its first token and strips the group suffix from row names,
     * e.g. row 'ABC [2]' splits to 'ABC'.
     */
    protected static final String REPLY_DELIMITER = " ";

    /**
     * First token that marks a reply as an error; the PSB checks look for it before searching for
     * return codes.
     */
    protected static final String ERROR_CODE = "CECD0784E";

    /**
     * This return code and DATA_FIELD_ID_PSB_BUSY must both occur in an error reply for isPSBInUse
     * to report true.
     */
    protected static final String RETURN_CODE_PSB_BUSY = "00020007";

    protected static final String DATA_FIELD_ID_PSB_BUSY = "0000003d,0000003d";

    /**
     * Searched for anywhere in an error reply by doesPSBExists.
     */
    protected static final String RETURN_CODE_PSB_EXISTS = "01050302";

    /** Blocking progress indicator wrapper for the progress monitor dialog */
    private IProgressIndicator progressIndicator;

    /** Progress monitor dialog used to display the progress indicator */
    private ConfigurableProgressDialog progressDialog;

    /**
     * Records whether the last doValidation covered every row or only the selection.
     */
    private boolean validateAll = false;

    /**
     * Rows captured by doValidation; done reads them when results arrive, so they describe the
     * last request rather than the current selection.
     */
    private TableItem[] selectedItems;

    /**
     * Set from the last failed GeneratePSB reply and used by done to choose between the overwrite
     * prompt and the in-use prompt.
     */
    private boolean isPSBInUse;

    private boolean doesPSBExist;

    // PAA command for generating the PSB
    private PAARequest_GeneratePSB genPSB = null;

    /**
     * Saved by generatePSB, together with psbLocation and genPSB, so done can resend the request
     * with overwrite on after the user agrees.
     */
    private OperServer targetServer;

    private String psbLocation;

    /**
     * Set when compare is clicked before results exist for the row; done opens the dialog and
     * clears the flag only after a successful validation callback.
     */
    private boolean compareDialogRequested = false;

    /**
     * @param pageName
     *            name of the page
     * @param helpId
     *            help context id of the page
     * @param sub
     *            the subscription whose mappings are validated
     */
    protected ValidationPage(String pageName, String helpId, Subscription sub) {
        super(pageName, helpId);
        this.subscription = sub;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets
     * .Composite)
     */
    public void createControl(Composite parent) {

        Composite container = new Composite(parent, SWT.NULL);
        GridLayout gridLayout = new GridLayout();
        // Three columns so the three action buttons share one row while the table and PSB group
        // each span all three.
        gridLayout.numColumns = 3;
        container.setLayout(gridLayout);
        GridData gridData = new GridData();

        // Need to make the page bigger to accomodate the extra columns
        if (subscription.getSourceSub().getSubType() == 3) {
            // Only the width of 1200 lasts; the next statement sets the height to 350 for every
            // sub type, and createPSBSection later raises it to 450 for sub type 2.
            gridData.widthHint = 1200;
            gridData.heightHint = 1200;
        }
        gridData.heightHint = 350;

        container.setLayoutData(gridData);
        setControl(container);

        // Validate selected and validate all buttons
        ValidationSelectionListener validationListener = new ValidationSelectionListener();
        // All buttons start disabled; updateButtons enables them once initContent has filled the
        // table.
        validateSelectedButton = new Button(container, SWT.NONE);
        validateSelectedButton.setEnabled(false);
        // The label reads DBD for sub type 2 and DSN for any other sub type; the compare button
        // and name columns follow the same choice.
        validateSelectedButton
                .setText(subscription.getSourceSub().getSubType() == 2 ? Messages.REPLICATION_MAPPINGS_VALIDATE_VALIDATE_SELECTED_DBD
                        : Messages.REPLICATION_MAPPINGS_VALIDATE_VALIDATE_SELECTED_DSN);
        GridData validateSelectedGridData = new GridData();
        validateSelectedGridData.widthHint = LayoutUtilities
                .getPreferredButtonWidth(validateSelectedButton);
        validateSelectedButton.setLayoutData(validateSelectedGridData);
        validateSelectedButton.addSelectionListener(validationListener);

        validateAllButton = new Button(container, SWT.NONE);
        validateAllButton.setEnabled(false);
        validateAllButton.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_VALIDATE_ALL);
        GridData validateAllGridData = new GridData();
        validateAllGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(validateAllButton);
        validateAllButton.setLayoutData(validateAllGridData);
        validateAllButton.addSelectionListener(validationListener);

        compareSoureTargetButton = new Button(container, SWT.NONE);
        compareSoureTargetButton.setEnabled(false);
        compareSoureTargetButton
                .setText(subscription.getSourceSub().getSubType() == 2 ? Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_DBD
                        : Messages.REPLICATION_MAPPINGS_VALIDATE_COMPARE_DSN);
        GridData compaerSourceTargetGridData = new GridData();
        compaerSourceTargetGridData.widthHint = LayoutUtilities
                .getPreferredButtonWidth(compareSoureTargetButton);
        compareSoureTargetButton.setLayoutData(compaerSourceTargetGridData);
        compareSoureTargetButton.addSelectionListener(new CompareSourceTargetListener());

        // MULTI lets several rows be validated in one request; FULL_SELECTION selects whole rows.
        tableViewer = new TableViewer(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
        TableLabelProvider labelProvider = new TableLabelProvider();
        tableViewer.setLabelProvider(labelProvider);
        tableViewer.setContentProvider(new ContentProvider());

        table = tableViewer.getTable();
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

        sorter = new GenericLabelSorter(labelProvider);
        tableViewer.setSorter(sorter);

        SelectionListener headerListener = new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {

                // Any header click passes that column's index to the sorter and refreshes the
                // viewer so rows are re-sorted.
                int column = table.indexOf((TableColumn) e.widget);
                sorter.setColumnIndex(column, table);
                tableViewer.refresh();
            }
        };

        // Columns are created in the order that TableLabelProvider's indexes 0 to 4 assume.
        dbdColumn = new TableColumn(table, SWT.NONE);
        dbdColumn
                .setText(subscription.getSourceSub().getSubType() == 2 ? Messages.REPLICATION_MAPPINGS_VALIDATE_DBD_NAME
                        : Messages.REPLICATION_MAPPINGS_VALIDATE_DSN_NAME);
        dbdColumn.setAlignment(SWT.LEFT);
        dbdColumn.addSelectionListener(headerListener);

        augmentedColumn = new TableColumn(table, SWT.NONE);
        augmentedColumn.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_AUGMENTED);
        augmentedColumn.addSelectionListener(headerListener);

        existsTargetColumn = new TableColumn(table, SWT.NONE);
        existsTargetColumn.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_EXISTS);
        existsTargetColumn.addSelectionListener(headerListener);

        matchingSoruceTargetColumn = new TableColumn(table, SWT.NONE);
        matchingSoruceTargetColumn
                .setText(subscription.getSourceSub().getSubType() == 2 ? Messages.REPLICATION_MAPPINGS_VALIDATE_MATCHING_DBD
                        : Messages.REPLICATION_MAPPINGS_VALIDATE_MATCHING_DSN);
        matchingSoruceTargetColumn.addSelectionListener(headerListener);

        if (subscription.getSourceSub().getSubType() == 3) {
            // The fifth column exists only for sub type 3, matching case 4 of the label provider.
            logStreamIdColumn = new TableColumn(table, SWT.NONE);
            logStreamIdColumn.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_LOG_STREAM_ID);
            logStreamIdColumn.addSelectionListener(headerListener);
        }
        AutoResizeTableLayout tableLayout = new AutoResizeTableLayout();

        // ColumnWeightData takes weight, minimum width and resizable; sub type 2 splits four
        // columns equally, while sub type 3 gives weights 25, 15, 15, 30 and 20 across five
        // columns. Other sub types add no column data.
        if (subscription.getSourceSub().getSubType() == 2) {
            tableLayout.addColumnData(new ColumnWeightData(25, 25, true));
            tableLayout.addColumnData(new ColumnWeightData(25, 25, true));
            tableLayout.addColumnData(new ColumnWeightData(25, 25, true));
            tableLayout.addColumnData(new ColumnWeightData(25, 25, true));
        } else if (subscription.getSourceSub().getSubType() == 3) {
            tableLayout.addColumnData(new ColumnWeightData(25, 25, true));
            tableLayout.addColumnData(new ColumnWeightData(15, 15, true));
            tableLayout.addColumnData(new ColumnWeightData(15, 15, true));
            tableLayout.addColumnData(new ColumnWeightData(30, 25, true));

            // Size of the Log_Stream_ID column
            tableLayout.addColumnData(new ColumnWeightData(20, 20, true));
        }
        table.setLayout(tableLayout);
        // Every selection change recomputes button enablement.
        table.addSelectionListener(new TableSelectionListener());

        if (subscription.getSourceSub().getSubType() == 2) {
            // The PSB controls exist only for sub type 2, so every method that touches them
            // without a null check must run only on such pages.
            createPSBSection(container, gridData);
        }
    }

    /**
     * Creates the PSB generation controls and enlarges the page to fit them.
     */
    protected void createPSBSection(Composite container, GridData gridData) {
        // Changes the GridData already set on the container, so the page grows from 350 to 450 at
        // the next layout.
        gridData.heightHint = 450;
        // ==========================
        // PSB Generation Group
        // ==========================
        Group psbGenerationGroup = new Group(container, SWT.NONE);
        psbGenerationGroup.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_GROUP);
        GridData psbGenerationGroupGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false, 3, 1);
        psbGenerationGroup.setLayoutData(psbGenerationGroupGridData);
        GridLayout psbLayout = LayoutUtilities.getDefaultTabGridLayout();
        psbLayout.numColumns = 3;
        psbGenerationGroup.setLayout(psbLayout);

        // Generate PSB button
        generatePSBButton = new Button(psbGenerationGroup, SWT.CHECK);
        generatePSBButton.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_GENERATE);
        GridData generatePSBButtonGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1);
        generatePSBButton.setLayoutData(generatePSBButtonGridData);
        generatePSBButton.setEnabled(false); // Disabled by default
        // Toggling the check box turns the location, browse and overwrite controls on or off
        // through updatePSBEnablement.
        generatePSBButton.addSelectionListener(new GeneratePSBSelectionListener());

        // PSB Name label
        psbNameLabel = new Label(psbGenerationGroup, SWT.NONE);
        // The PSB name comes from the target subscription and is only displayed, never edited
        // here.
        String psbName = subscription.getTargetSub().getPsbName();
        psbNameLabel.setText(MessageFormat.format(
                Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_NAME, psbName));
        GridData psbNameLabelGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1);
        psbNameLabel.setLayoutData(psbNameLabelGridData);

        // PSB Location label
        psbLocationLabel = new Label(psbGenerationGroup, SWT.NONE);
        psbLocationLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_LOCATION);
        GridData psbLocationLabelGridData = new GridData(GridData.BEGINNING, GridData.CENTER, false, false);
        psbLocationLabel.setLayoutData(psbLocationLabelGridData);
        psbLocationLabel.setEnabled(false);

        // The psb location text field
        psbLocationText = new Text(psbGenerationGroup, SWT.BORDER);
        GridData psbLocationTextGridData = new GridData(GridData.FILL, GridData.CENTER, true, false);
        psbLocationTextGridData.widthHint = 200;
        psbLocationText.setLayoutData(psbLocationTextGridData);
        psbLocationText.setEnabled(false);
        // Verify fires before text is inserted, so typed or pasted text is stored upper-case, and
        // the modify listener then revalidates it.
        psbLocationText.addListener(SWT.Verify, new UpperCaseListener());
        psbLocationText.addModifyListener(new PSBLocationTextModifyListener());

        // The 'accessible name' will be the 'accessible' field name (same text
        // as the static label text, but without the mnemonics
        psbLocationText.getAccessible().addAccessibleListener(new AccessibleAdapter() {

            public void getName(AccessibleEvent event) {
                event.result = Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_LOCATION;
            }
        });

        // Add field decorators for PSB location Text Box
        FieldHandler.createRequiredDecorator(getFieldHandler(),
                Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_REQUIRED, psbLocationText);
        // The location is both required and checked as a data set name; both rules live in the
        // page's field handler, which canFlipToNextPage and isPageComplete query.
        FieldHandler.createDecorator(getFieldHandler(), null, psbLocationText,
                new DatasetNameValidationRule());

        // The Browse button for the data set location field.
        psbBrowseButton = new Button(psbGenerationGroup, SWT.NONE);
        psbBrowseButton.setEnabled(false);
        psbBrowseButton.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_BROWSE);
        GridData psbBrowseButtonGridData = new GridData();
        psbBrowseButtonGridData.widthHint = LayoutUtilities
                .getPreferredButtonWidth(psbBrowseButton);
        // Indents the button by the widest field decoration so it clears the decoration shown
        // beside the location text.
        psbBrowseButtonGridData.horizontalIndent = FieldDecorationRegistry.getDefault()
                .getMaximumDecorationWidth();
        psbBrowseButton.setLayoutData(psbBrowseButtonGridData);
        psbBrowseButton.addSelectionListener(new PSBBrowseSelectionListener());

        // Overwrite PSB button
        psbOverwriteButton = new Button(psbGenerationGroup, SWT.CHECK);
        psbOverwriteButton.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_OVERWRITE);
        GridData psbOverwriteButtonGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1);
        psbOverwriteButton.setLayoutData(psbOverwriteButtonGridData);
        psbOverwriteButton.setEnabled(false); // Disabled by default

        // PSB Info label
        psbInfoLabel = new Label(container, SWT.NONE);
        // Placed on the container rather than the group, spanning all three columns below the
        // group.
        psbInfoLabel.setText(Messages.REPLICATION_MAPPINGS_VALIDATE_PSB_INFO);
        GridData psbInfoLabelGridData = new GridData(GridData.BEGINNING, GridData.CENTER, false, false, 3, 1);
        psbInfoLabel.setLayoutData(psbInfoLabelGridData);
    }

    public boolean canFlipToNextPage() {
        // Both page checks delegate to the field handler that holds the PSB location rules.
        return getFieldHandler().validateInput(false);
    }

    public boolean isPageComplete() {
        return getFieldHandler().validateInput();
    }

    /**
     * Rebuilds rms from the subscription's source mappings, one row per mapping in list order, so
     * every row restarts at UNKNOWN whenever the page is shown. A mapping whose logical group
     * number is above zero gets a suffix, e.g. DBD ABC in group 3 becomes 'ABC [3]' while group 0
     * stays 'ABC'. addNewMappings runs after the source rows exist and before the viewer receives
     * the list.
     */
    private void initContent() {

        // Clear previous content
        rms = new ArrayList();

        String groupString = null;
        String rmName = null;
        List<SourceRM> sRMList = ((SourceSub) subscription.getSourceSub()).getSRMs();
        for (int i = 0; i < sRMList.size(); i++) {
            groupString = "";
            SourceRM sRORM = sRMList.get(i);
            rmName = ((SourceRO) sRORM.getSRO()).getDbdName();
            Integer logicalGroupNum = (((SourceRO) sRORM.getSRO()).getLogicalGroupNum());
            if (logicalGroupNum.intValue() > 0) {
                groupString = new StringBuilder(" [").append(logicalGroupNum).append("]")
                        .toString();
            }
            // String.valueOf turns a null DBD name into the text 'null' instead of throwing.
            RMColumn tempCol = new RMColumn(new StringBuilder(String.valueOf(rmName)).append(groupString)
                    .toString());
            rms.add(tempCol);
        }

        addNewMappings();
        tableViewer.setInput(rms);
        updateButtons();
    }

    /**
     * Called by initContent after rms holds the source rows and before setInput, so rows added to
     * rms here are displayed.
     */
    protected abstract void addNewMappings();

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Content is rebuilt on every showing, which resets row states while the result caches
        // stay filled.
        if (visible) {
            initContent();
        }
    }

    /**
     * Derives enablement from the table: validate all needs at least one row, validate selected at
     * least one selected row, compare exactly one. The subclass's refreshButtons runs last.
     */
    private void updateButtons() {
        validateAllButton.setEnabled(table.getItemCount() > 0);
        validateSelectedButton.setEnabled(table.getSelectionCount() > 0);
        compareSoureTargetButton.setEnabled(table.getSelectionCount() == 1);
        refreshButtons();
    }

    /**
     * Called at the end of every updateButtons.
     */
    protected abstract void refreshButtons();

    /**
     * Makes the location, browse and overwrite controls follow the generate check box, then
     * recomputes buttons. It needs the controls from createPSBSection, so it applies only to sub
     * type 2 pages.
     */
    protected void updatePSBEnablement() {
        boolean enabled = generatePSBButton.getSelection();
        psbLocationLabel.setEnabled(enabled);
        psbLocationText.setEnabled(enabled);
        psbBrowseButton.setEnabled(enabled);
        psbOverwriteButton.setEnabled(enabled);
        updateButtons();
    }

    /**
     * One table row: the mapping name with any group suffix plus the state of each validation
     * column. All states start UNKNOWN and the log stream id empty, which the label provider shows
     * as blank cells.
     */
    protected class RMColumn {

        private String rmName;

        private STATE augmented;

        private STATE existsTarget;

        private STATE matchingSourceTarget;

        /**
         * Filled only by processDSNAttributes, so it stays empty on sub type 2 pages.
         */
        private String logStreamId;

        public RMColumn(String rmName) {
            this.rmName = rmName;
            augmented = STATE.UNKNOWN;
            existsTarget = STATE.UNKNOWN;
            matchingSourceTarget = STATE.UNKNOWN;
            logStreamId = "";
        }

        public String getRMName() {
            return rmName;
        }

        public STATE isAugmented() {
            return augmented;
        }

        public void setAugmented(STATE augmented) {
            this.augmented = augmented;
        }

        public STATE existsOnTarget() {
            return existsTarget;
        }

        public void setExistsOnTarget(STATE exists) {
            this.existsTarget = exists;
        }

        public STATE matchesSourceTarget() {
            return matchingSourceTarget;
        }

        public void setMatchesSourceTarget(STATE matches) {
            this.matchingSourceTarget = matches;
        }

        public String getLogStreamId() {
            return logStreamId;
        }

        public void setLogStreamId(String streamId) {
            this.logStreamId = streamId;
        }
    }

    /**
     * The TableContentProvider provides the table with the data (replication
     * mappings) it is going to display
     * 
     */
    private class ContentProvider implements IStructuredContentProvider {

        /**
         * Ignores inputElement and returns an array built from rms as it is at this moment.
         */
        public Object[] getElements(Object inputElement) {
            return rms.toArray();
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }
    }

    /**
     * Class that returns the right image and string for a certain column
     */
    private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

        /**
         * Maps a row and a column index 0 to 4 to display text; any index outside those cases
         * yields an empty string.
         */
        public String getColumnText(Object element, int columnIndex) {

            String result = null;
            final String yesText = Messages.REPLICATION_MAPPINGS_VALIDATE_YES;
            final String noText = Messages.REPLICATION_MAPPINGS_VALIDATE_NO;
            final String questionText = Messages.REPLICATION_MAPPINGS_VALIDATE_QUESTION;
            RMColumn dbdColumn = (RMColumn) element;

            switch (columnIndex) {
            case 0: // rm name
                result = dbdColumn.getRMName();
                break;
            case 1: // Augmented
                // UNKNOWN returns null at once, skipping the empty-string fallback at the end, so
                // unvalidated cells get no text.
                if (dbdColumn.isAugmented().equals(STATE.UNKNOWN)) {
                    return result;
                }
                if (dbdColumn.isAugmented().equals(STATE.QUESTION)) {
                    result = questionText;
                    break;
                }
                // Past the two checks above, only YES and NO remain.
                result = (dbdColumn.isAugmented().equals(STATE.YES)) ? yesText : noText;
                break;
            case 2: // Exists on target
                if (dbdColumn.existsOnTarget().equals(STATE.UNKNOWN)) {
                    return result;
                }
                // This column has no question text, so any state other than UNKNOWN and YES shows
                // as no.
                result = (dbdColumn.existsOnTarget().equals(STATE.YES)) ? yesText : noText;
                break;
            case 3: // Matches source and target
                if (dbdColumn.matchesSourceTarget().equals(STATE.UNKNOWN)) {
                    return result;
                }
                // Same rule as the exists column: anything but UNKNOWN and YES reads as no.
                result = (dbdColumn.matchesSourceTarget().equals(STATE.YES)) ? yesText : noText;
                break;
            case 4: // Log_Stream_ID
                // Only sub type 3 rows carry a non-empty id; a null id becomes an empty string
                // below.
                result = (dbdColumn.getLogStreamId());
                break;
            }
            if (result == null) {
                result = "";
            }
            return result;
        }

        /**
         * Follows the same state mapping as getColumnText but returns icons; the name and log
         * stream columns and every UNKNOWN cell get no image.
         */
        public Image getColumnImage(Object element, int columnIndex) {

            Image image = null;
            Image noImage = CDAResources.getImage("icons/event_type_error.gif");
            Image yesImage = CDAResources.getImage("icons/checked.gif");
            Image questionImage = CDAResources.getImage("icons/question.gif");
            RMColumn dbdColumn = (RMColumn) element;

            switch (columnIndex) {
            case 0:
                break;
            case 1: // Augmented
                if (dbdColumn.isAugmented().equals(STATE.UNKNOWN)) {
                    break;
                }
                if (dbdColumn.isAugmented().equals(STATE.QUESTION)) {
                    image = questionImage;
                    break;
                }
                image = (dbdColumn.isAugmented().equals(STATE.YES)) ? yesImage : noImage;
                break;
            case 2: // Exists on target
                if (dbdColumn.existsOnTarget().equals(STATE.UNKNOWN)) {
                    break;
                }
                image = (dbdColumn.existsOnTarget().equals(STATE.YES)) ? yesImage : noImage;
                break;
            case 3: // Matches source and target
                if (dbdColumn.matchesSourceTarget().equals(STATE.UNKNOWN)) {
                    break;
                }
                image = (dbdColumn.matchesSourceTarget().equals(STATE.YES)) ? yesImage : noImage;
                break;
            case 4: // Log_Stream_ID
                break;
            }
            return image;
        }
    }

    /**
     * The SelectionListener for the table
     * 
     */
    private class TableSelectionListener extends SelectionAdapter {

        public void widgetSelected(SelectionEvent e) {
            updateButtons();
        }
    }

    /**
     * SelectionListener for the 'Generate PSB' Check Box.
     */
    private class GeneratePSBSelectionListener extends SelectionAdapter {

        public void widgetSelected(SelectionEvent e) {
            updatePSBEnablement();
        }

    }

    /**
     * SelectionListener for the browse button for the location of the PSB
     */
    protected class PSBBrowseSelectionListener extends SelectionAdapter {

        public PSBBrowseSelectionListener() {
        }

        /**
         * Browses data sets on the target server; only a non-empty result replaces the location,
         * so cancelling or an empty pick leaves it unchanged. Setting the text fires the modify
         * listener, which revalidates.
         */
        public void widgetSelected(SelectionEvent e) {
            GetDataSetDialog dialog = new GetDataSetDialog(getShell(),
                    (OperServer) subscription.getTargetSub().getServer());
            if (dialog.open() == IDialogConstants.OK_ID) {
                String result = dialog.getResult();
                if (result != null && result.length() > 0)
                    psbLocationText.setText(result);
            }
        }
    }

    /**
     * ModifyListener, responsible for keeping the error message managed by the
     * FieldHandler up to date when the user changes the data set location.
     */
    protected class PSBLocationTextModifyListener implements ModifyListener {

        public PSBLocationTextModifyListener() {
        }

        /**
         * Runs on every edit, including text already upper-cased by the verify listener, so errors
         * and buttons track the field as it is typed.
         */
        public void modifyText(ModifyEvent event) {
            // Update possible error message
            canFlipToNextPage();
            // Update buttons
            updateButtons();
        }
    }

    /**
     * Listener that converts text to uppercase. Used for the PSB location Text
     * field.
     */
    protected class UpperCaseListener implements Listener {

        public UpperCaseListener() {
        }

        public void handleEvent(Event e) {
            // e.text holds only the inserted piece, e.g. typing 'a' arrives as 'a' and is stored
            // as 'A'; deletions carry empty text and pass through unchanged.
            e.text = e.text.toUpperCase();
        }
    }

    /**
     * SelectionListener for the validate all and validate selected buttons
     * 
     */
    private class ValidationSelectionListener extends SelectionAdapter {

        public void widgetSelected(SelectionEvent e) {

            // The event source decides between every row and the current selection.
            final boolean validateAll = (e.getSource() == validateAllButton);
            // A busy cursor shows while doValidation runs on the UI thread; the row states are
            // rewritten when done handles the reply.
            BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {

                public void run() {
                    doValidation(validateAll);
                }
            });
        }
    }

    /**
     * SelectionListener for the compare source and target button
     * 
     */
    private class CompareSourceTargetListener extends SelectionAdapter {
        public void widgetSelected(SelectionEvent e) {

            // The button is enabled only with exactly one row selected, so getSelectionIndex names
            // that row.
            TableItem item = table.getItem(table.getSelectionIndex());
            RMColumn col = (RMColumn) item.getData();
            String name = col.getRMName().split(REPLY_DELIMITER)[0];

            if (subscription.getSourceSub().getSubType() == 2) {
                DBD sourceDBD = null;
                DBD targetDBD = null;

                // No cached result for this DBD yet: validate only the selected row and let done
                // open the dialog once results arrive.
                if (!dbdCompareMap.containsKey(name)) {
                    compareDialogRequested = true;
                    doValidation(false);
                    return;
                }

                // The source slot may hold null when only the target reply named the DBD, and a
                // missing target leaves targetDBD null for the dialog.
                if (dbdCompareMap.containsKey(name) && dbdCompareMap.get(name).size() > 0) {
                    sourceDBD = dbdCompareMap.get(name).get(sourceIndex);
                    if (dbdCompareMap.get(name).size() > 1) {
                        targetDBD = dbdCompareMap.get(name).get(targetIndex);
                    }
                }
                CompareSourceTargetDBDDialog dialog = new CompareSourceTargetDBDDialog(getShell(),
                        sourceDBD, targetDBD);
                dialog.open();
            } else if (subscription.getSourceSub().getSubType() == 3) {
                ReplyMsg1941 sourceAttributes = null;
                ReplyMsg1941 targetAttributes = null;

                // Same deferral for DSN rows: without cached source attributes the selected row is
                // validated first.
                if (!sourceAttributesMap.containsKey(name)) {
                    compareDialogRequested = true;
                    doValidation(false);
                    return;
                }

                if (sourceAttributesMap.containsKey(name)) {
                    sourceAttributes = sourceAttributesMap.get(name);
                }
                if (targetAttributesMap.containsKey(name)) {
                    targetAttributes = targetAttributesMap.get(name);
                } else {
                    // A missing target entry is replaced by an empty ReplyMsg1941, so the dialog
                    // always receives a target object.
                    targetAttributes = new ReplyMsg1941();
                }
                CompareSourceTargetDSNDialog dialog = new CompareSourceTargetDSNDialog(getShell(),
                        sourceAttributes, targetAttributes);
                dialog.open();
            }

        }
    }

    // Opens the compare dialog for the selected row using the results already retrieved
    private void openCompareDialog() {
        // Reads the current selection, which is the row compare was clicked on unless the
        // selection changed while validation ran.
        TableItem item = table.getItem(table.getSelectionIndex());
        RMColumn col = (RMColumn) item.getData();
        String name = col.getRMName().split(REPLY_DELIMITER)[0];

        // Unlike the compare listener it never revalidates, so a name still missing from the
        // caches opens the dialog with no source data.
        if (subscription.getSourceSub().getSubType() == 2) {
            DBD sourceDBD = null;
            DBD targetDBD = null;
            if (dbdCompareMap.containsKey(name) && dbdCompareMap.get(name).size() > 0) {
                sourceDBD = dbdCompareMap.get(name).get(sourceIndex);
                if (dbdCompareMap.get(name).size() > 1) {
                    targetDBD = dbdCompareMap.get(name).get(targetIndex);
                }
            }
            CompareSourceTargetDBDDialog dialog = new CompareSourceTargetDBDDialog(getShell(),
                    sourceDBD, targetDBD);
            dialog.open();
        } else if (subscription.getSourceSub().getSubType() == 3) {
            ReplyMsg1941 sourceAttributes = null;
            ReplyMsg1941 targetAttributes = null;

            if (sourceAttributesMap.containsKey(name)) {
                sourceAttributes = sourceAttributesMap.get(name);
            }
            if (targetAttributesMap.containsKey(name)) {
                targetAttributes = targetAttributesMap.get(name);
            } else {
                targetAttributes = new ReplyMsg1941();
            }
            CompareSourceTargetDSNDialog dialog = new CompareSourceTargetDSNDialog(getShell(),
                    sourceAttributes, targetAttributes);
            dialog.open();
        }
    }

    /**
     * Executes the actual generation of the PSB of the subscription.
     */
    public void generatePSB() {

        // Meant to be an empty list
        List<String> replyMessages = new ArrayList<String>();

        // Location and target server are stored in fields because done reuses them when resending
        // with overwrite.
        psbLocation = psbLocationText.getText();
        targetServer = (OperServer) ((TargetSub) subscription.getTargetSub()).getServer();

        // An empty location means no request is sent and no progress dialog opens.
        if (psbLocation == null || psbLocation.length() == 0) {
            return;

        }

        Shell shell = WorkbenchUtilities.getActiveShell();
        String text = Messages.VALIDATION_PAGE_PSB_GENERATING;
        progressDialog = new ConfigurableProgressDialog(shell, text, text);
        progressDialog.setDetailButtonAllowed(true);

        progressIndicator = new ProgressDialogIndicator(progressDialog);
        // Progress starts at 50 of a maximum of 150, with cancel and close turned off until done
        // ends the task.
        progressIndicator.setMaximum(150);
        progressIndicator.taskStart();

        progressDialog.setCancelButtonAllowed(false);
        progressDialog.setCloseButtonEnabled(false);
        progressDialog.updateProgress(50);

        // Kept in a field so done can call executeRequest again on the same request object.
        genPSB = new PAARequest_GeneratePSB(progressIndicator, this);

        // Overwrite follows the check box on this first attempt; any messages returned by the call
        // are reported as errors right away, and the server outcome is handled in done under the
        // command name GeneratePSB.
        replyMessages = genPSB.executeRequest(subscription, psbLocation, targetServer,
                psbOverwriteButton.getSelection());
        if (replyMessages != null && !replyMessages.isEmpty()) {
            String errorMessages = DialogUtilities.formatErrorMessages(replyMessages);
            progressIndicator.reportError(errorMessages);
        }
        return;
    }

    /**
     * Checks whether a PSB exists or not.
     */
    protected boolean doesPSBExists(String replyMessage) {

        // A null or empty reply means no PSB conflict.
        if (replyMessage == null || replyMessage.isEmpty()) {
            return false;
        }
        String replyMsg = replyMessage.split(REPLY_DELIMITER)[0];
        // Only a reply whose first space-separated token equals ERROR_CODE is searched, and the
        // return code may then appear anywhere in it; a reply starting with any other token gives
        // false even if it contains the code.
        if (replyMsg.equals(ERROR_CODE)) {
            // indexOf returns -1 when 'RETURN_CODE_PSB_EXISTS' isn't in the string
            int rcIndex = replyMessage.indexOf(RETURN_CODE_PSB_EXISTS);
            if (rcIndex >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Displays a dialog to ask the user if he wants to overwrite the PSB or not
     * 
     * @return 0 for Yes, 1 for No
     */
    protected static int overwritePSBYesNoDialog() {
        // A fresh Shell serves as the parent and is disposed in finally even if open throws; No,
        // at index 1, is the default button.
        Shell dialogShell = new Shell();
        MessageDialog dialog = new MessageDialog(dialogShell,
                Messages.VALIDATION_PAGE_PSB_OVERWRITE_PSB_DIALOG_TITLE, null,
                Messages.VALIDATION_PAGE_PSB_OVERWRITE_PSB_DIALOG_MESSAGE, MessageDialog.WARNING,
                new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);

        try {
            dialog.open();
        } finally {
            dialogShell.dispose();
        }
        // The return code is the index of the pressed button, 0 for Yes and 1 for No; callers
        // treat anything but 0 as declining.
        return dialog.getReturnCode();
    }

    /**
     * Checks for a single error message.
     */
    protected boolean containsError(List<String> replyMessages) {

        // True only for a list of exactly one message whose first token is ERROR_CODE; an empty
        // list or a list of two error messages both give false, and a null list throws.
        if (replyMessages.size() == 1) {
            String fullReplyMsg = replyMessages.get(0);
            String replyMsg = fullReplyMsg.split(REPLY_DELIMITER)[0];
            if (replyMsg.equals(ERROR_CODE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if strings contains PSB in use information.
     */
    protected boolean isPSBInUse(String replyMessage) {

        if (replyMessage == null || replyMessage.isEmpty()) {
            return false;
        }
        String replyMsg = replyMessage.split(REPLY_DELIMITER)[0];
        if (replyMsg.equals(ERROR_CODE)) {
            // indexOf returns -1 when 'RETURN_CODE_PSB_BUSY' isn't in the string
            int rcIndex = replyMessage.indexOf(RETURN_CODE_PSB_BUSY);
            if (rcIndex >= 0) {
                rcIndex = replyMessage.indexOf(DATA_FIELD_ID_PSB_BUSY);
                if (rcIndex >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Displays a dialog to inform the user that the PSB is used by another
     * application.
     * 
     * @return 0 for Yes, 1 for No
     */
    protected static int psbInUseDialog() {

        // Same pattern as overwritePSBYesNoDialog: a temporary shell disposed afterwards and No
        // preselected.
        Shell dialogShell = new Shell();
        MessageDialog dialog = new MessageDialog(dialogShell,
                Messages.VALIDATION_PAGE_PSB_IN_USE_DIALOG_TITLE, null,
                Messages.VALIDATION_PAGE_PSB_IN_USE_DIALOG_MESSAGE, MessageDialog.WARNING,
                new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);

        try {
            dialog.open();
        } finally {
            dialogShell.dispose();
        }
        return dialog.getReturnCode();
    }

    /**
     * Before committing the changes we need to know if we should execute the
     * PSB generation
     * 
     * @return True when the subscription's PSB should be generated, false
     *         otherwise
     */
    public boolean needToGeneratePSB() {
        // The button is null on pages other than sub type 2, which therefore never ask for PSB
        // generation.
        if (generatePSBButton != null) {
            return generatePSBButton.getSelection();
        }
        return false;
    }

    /**
     * Collects the base names of every row or of the selected rows, opens a progress dialog and
     * sends one request covering all names: ValidateDBDs for sub type 2, DSN validation for sub
     * type 3. validateAll and selectedItems stay in fields because done reads them when results
     * come back, so they must not change before then. Errors returned by the request call are
     * reported through the progress indicator at once. Called by the validate buttons and, for a
     * single row, by the compare button.
     */
    public void doValidation(boolean all) {

        validateAll = all;

        OperServer sourceServer = (OperServer) subscription.getSourceSub().getServer();
        OperServer targetServer = (OperServer) subscription.getTargetSub().getServer();

        if (all) {
            selectedItems = table.getItems();
        } else {
            selectedItems = table.getSelection();
        }
        int count = selectedItems.length;
        List<String> rmNameList = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            RMColumn col = (RMColumn) selectedItems[i].getData();
            // One name per captured row in table order, with the group suffix removed.
            rmNameList.add(col.getRMName().split(REPLY_DELIMITER)[0]);
        }

        String text = Messages.VALIDATION_PAGE_VALIDATION_IN_PROGRESS;
        progressDialog = new ConfigurableProgressDialog(WorkbenchUtilities.getActiveShell(), text,
                text);
        progressDialog.setDetailButtonAllowed(true);

        progressIndicator = new ProgressDialogIndicator(progressDialog);
        progressIndicator.setMaximum(150);
        progressIndicator.taskStart();

        progressDialog.setCancelButtonAllowed(false);
        progressDialog.setCloseButtonEnabled(false);
        progressDialog.updateProgress(50);

        if (subscription.getSourceSub().getSubType() == 2) {
            PAARequest_ValidateDBDs validateDBDs = new PAARequest_ValidateDBDs(progressIndicator,
                    this);
            List<String> returnMsgs = validateDBDs.execute(rmNameList, sourceServer, targetServer);
            if (returnMsgs != null && !returnMsgs.isEmpty()) {
                String errors = DialogUtilities.formatErrorMessages(returnMsgs);
                progressIndicator.reportError(errors);
            }
        } else if (subscription.getSourceSub().getSubType() == 3) {
            PAARequest_RMOperations rmOperations = new PAARequest_RMOperations(progressIndicator,
                    this);
            List<String> returnMsgs = rmOperations.validateDSNs(rmNameList, subscription);
            if (returnMsgs != null && !returnMsgs.isEmpty()) {
                String errors = DialogUtilities.formatErrorMessages(returnMsgs);
                progressIndicator.reportError(errors);
            }
        }

        // Refreshes the viewer from rms with whatever states the rows hold at this point.
        tableViewer.setInput(rms);
    }

    /**
     * Rewrites the three state columns of each captured row from dbdCompareMap. Augmented comes
     * from isAugmented on the source root: 1 gives YES, -1 gives QUESTION, and any other value or
     * a missing source DBD gives NO. Exists needs a target DBD, and match needs both DBDs with CRC
     * values equal under ==. A name with no cache entry ends up NO in every column.
     */
    private void populateValidationResults(boolean all) {
        int count = selectedItems.length;
        String curDBDName = "";
        for (int i = 0; i < count; i++) {
            RMColumn col = (RMColumn) selectedItems[i].getData();
            curDBDName = col.getRMName().split(REPLY_DELIMITER)[0];

            DBD sourceDBD = null;
            DBD targetDBD = null;

            if (dbdCompareMap.containsKey(curDBDName)) {
                // When only a target reply named the DBD, the source slot holds null and augmented
                // becomes NO.
                sourceDBD = dbdCompareMap.get(curDBDName).get(sourceIndex);
                if (dbdCompareMap.get(curDBDName).size() > 1) {
                    targetDBD = dbdCompareMap.get(curDBDName).get(targetIndex);
                }
            }

            // Populate augmented column
            if (sourceDBD != null && isAugmented(sourceDBD.getRoot()) == 1) {
                col.setAugmented(STATE.YES);
            } else if (sourceDBD != null && isAugmented(sourceDBD.getRoot()) == -1) {
                col.setAugmented(STATE.QUESTION);
            } else {
                col.setAugmented(STATE.NO);
            }

            // Populate exists on target column
            if (targetDBD != null) {
                col.setExistsOnTarget(STATE.YES);
            } else {
                col.setExistsOnTarget(STATE.NO);
            }

            // Populate matches source and target column
            if (sourceDBD != null && targetDBD != null && sourceDBD.getCrcValue()
                    == targetDBD.getCrcValue()) {
                col.setMatchesSourceTarget(STATE.YES);
            } else {
                col.setMatchesSourceTarget(STATE.NO);
            }
        }
        tableViewer.setInput(rms);
    }

    // Returns 1 when the segment and all segments below it are augmented,
    // otherwise the first augmented value other than 1 that is found
    // (-1 is shown as a question mark).
    private int isAugmented(Segment curSeg) {
        int segIsAugmented = 1;

        if (curSeg.getAugmented() != 1) {
            segIsAugmented = curSeg.getAugmented();
        } else if (curSeg.getLeaves().size() > 0) {
            Iterator<Segment> itr = curSeg.getLeaves().iterator();
            // The depth-first walk stops at the first child subtree not returning 1, e.g. a root
            // of 1 with children 1 and -1 returns -1, while a root of 0 returns 0 without visiting
            // its children.
            while (itr.hasNext() && segIsAugmented == 1) {
                Segment newSeg = itr.next();
                segIsAugmented = isAugmented(newSeg);
            }
            return segIsAugmented;
        }
        return segIsAugmented;
    }

    /**
     * Builds a DBD model object from one ReplyMsg1939 reply: display name, parallelization true
     * only when the reply's parallel flag is 1, and the CRC that populateValidationResults
     * compares between source and target. Segments are added separately by processSegments.
     */
    private DBD createDBD(ReplyMsg1939 reply) {
        DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
        dbd.setDisplayName(reply.getDbdName());

        if (reply.getParallel() == 1) {
            dbd.setParallelization(true);
        } else {
            dbd.setParallelization(false);
        }
        dbd.setCrcValue(reply.getCRCValue());
        return dbd;
    }

    /**
     * Turns the flat segment list of a reply into a tree under dbd. A segment with a null or empty
     * parent name becomes the root; every other one is attached below the first segment of that
     * name found by addSegToHierarchy from the current root. The list has to give the root first
     * and each parent before its children, because a segment whose parent is not yet in the tree
     * stays unattached. If no segment lacks a parent, the root ends up null.
     */
    private void processSegments(DBD dbd, List segsReplyList) {
        Segment seg;
        ReplyMsg1939segments segsReply;
        Iterator segsReplyItr = segsReplyList.iterator();
        Segment rootSeg = null;

        while (segsReplyItr.hasNext()) {
            segsReply = (ReplyMsg1939segments) segsReplyItr.next();
            seg = ClassicIMSFactory.eINSTANCE.createSegment();
            seg.setDBD(dbd);
            seg.setName(segsReply.getSegmentName());
            seg.setAugmented(segsReply.getAugmented());
            seg.setCompareString(segsReply.getSegmentInfo());
            seg.setReasonNotValid(segsReply.getReasonNotValid());
            if (segsReply.getSegmentParent() == null || segsReply.getSegmentParent().length() == 0) {
                rootSeg = seg;
                dbd.setRoot(rootSeg);
                continue;
            }
            addSegToHierarchy(seg, segsReply.getSegmentParent(), rootSeg);
        }
        dbd.setRoot(rootSeg);
    }

    /**
     * Depth-first search by name from upperSeg through getLeaves; the first segment whose name
     * equals parentName becomes the parent of seg and true is returned. False means no segment in
     * this subtree carries that name.
     */
    private boolean addSegToHierarchy(Segment seg, String parentName, Segment upperSeg) {

        if (upperSeg.getName().equals(parentName)) {
            seg.setParentSegment(upperSeg);
            return true;
        }
        if (upperSeg.getLeaves().size() > 0) {
            boolean parentFound = false;
            Iterator<Segment> itr = upperSeg.getLeaves().iterator();
            while (itr.hasNext() && !parentFound) {
                Segment newSeg = itr.next();
                parentFound = addSegToHierarchy(seg, parentName, newSeg);
            }
            return parentFound;
        }
        return false;
    }

    /**
     * Checks whether the whole subscription is valid for PSB generation by
     * verifying that all of its SRO exist on the target machine. If the
     * subscription is a valid one, enables the PSB generation checkbox.
     */
    protected void doPSBGenCheck() {

        // Starts true and turns false at the first row whose exists state is not YES.
        boolean canGeneratePSB = true;

        TableItem[] items = table.getItems();
        for (TableItem item : items) {
            RMColumn col = (RMColumn) item.getData();
            if (!col.existsOnTarget().equals(STATE.YES)) {
                canGeneratePSB = false;
                break;
            }
        }

        // An empty table also blocks generation; when blocked, the dependent location, browse and
        // overwrite controls are switched off as well.
        if (canGeneratePSB && items.length > 0) {
            generatePSBButton.setEnabled(true);
        } else {
            generatePSBButton.setEnabled(false);
            psbLocationLabel.setEnabled(false);
            psbLocationText.setEnabled(false);
            psbBrowseButton.setEnabled(false);
            psbOverwriteButton.setEnabled(false);
        }
    }

    /**
     * Message callback for any asynchronous event that corresponds to a command
     * which has returned a logical result.
     * 
     * @param status
     *            Indicates whether the logical operation was successful or not.
     * @param properties
     *            Name-value pairs holding additional information related to the
     *            operation (i.e. a reference to a ReplyStatusMessage sent by
     *            the server).
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void done(boolean status, HashMap properties) {

        // Dispatches on the 'command' property; a command name matching none of the three branches
        // is ignored.
        String commandName = (String) properties.get("command");
        if (commandName.equals("ValidateDBDs")) {

            // Source must be processed before target: the source step clears a name's list before
            // storing the source DBD, and the target step then adds the target DBD behind it.
            processSourceDBDResponse((ReplyStatusMsg) properties.get("source_server_response"));
            processTargetDBDResponse((ReplyStatusMsg) properties.get("target_server_response"));
            // Row states, then PSB eligibility, are derived from the refreshed cache; only rows
            // captured in selectedItems change.
            populateValidationResults(validateAll);
            doPSBGenCheck();
            progressIndicator.taskEnd();
            progressDialog.closeOnSuccess(true);
            tableViewer.setInput(rms);
            // The deferred compare dialog opens only after a successful callback; on failure the
            // request flag stays set.
            if (status) {
                if (compareDialogRequested) {
                    compareDialogRequested = false;
                    openCompareDialog();
                }
            }
        } else if (commandName.equals("RMOperations")) {
            // RMOperations has completed
            ReplyStatusMsg sourceReplyStatusMsg = (ReplyStatusMsg) properties
                    .get("source_server_response");
            ReplyStatusMsg targetReplyStatusMsg = (ReplyStatusMsg) properties
                    .get("target_server_response");

            // On failure the source status text is preferred and the target's is used only when
            // the source gives none; the method returns before taskEnd and before touching the
            // caches.
            if (!status) {
                String errorMessage = null;
                if (sourceReplyStatusMsg != null) {
                    errorMessage = sourceReplyStatusMsg.getStatusInfo();
                }
                if ((errorMessage == null || errorMessage.isEmpty()) && targetReplyStatusMsg
                        != null) {
                    errorMessage = targetReplyStatusMsg.getStatusInfo();
                }
                progressIndicator.reportError(errorMessage);
                return;
            }
            // Keep previously retrieved attributes when one side fails
            if (sourceReplyStatusMsg == null || sourceReplyStatusMsg.isSuccessful()) {
                sourceAttributesMap.putAll(
                        (Map<String, ReplyMsg1941>) properties.get("source_server_dns_attributes"));
            }
            if (targetReplyStatusMsg == null || targetReplyStatusMsg.isSuccessful()) {
                targetAttributesMap.putAll(
                        (Map<String, ReplyMsg1941>) properties.get("target_server_dns_attributes"));
            }
            // Applies the cached attributes to the rows captured by doValidation.
            processDSNAttributes();
            progressIndicator.taskEnd();
            progressDialog.closeOnSuccess(true);
            tableViewer.setInput(rms);
            if (status) {
                if (compareDialogRequested) {
                    compareDialogRequested = false;
                    openCompareDialog();
                }
            }
        } else if (commandName.equals("GeneratePSB")) {
            // Success ends the progress task and announces the generated PSB through the model
            // root.
            if (status) {
                progressIndicator.taskEnd();
                progressDialog.closeOnSuccess(true);
                ModelRoot.INSTANCE.fireModelChanged(true, subscription, "psb_generated",
                        null);
            } else {
                ReplyStatusMsg reply = (ReplyStatusMsg) properties.get("reply");
                if (reply != null && !reply.isSuccessful()) {
                    // check if the error was caused by pre-existing PSB or a PSB in use

                    isPSBInUse = isPSBInUse(reply.getStatusInfo());
                    // The flag reflects only the current reply, so the overwrite prompt is offered
                    // only when this failure is caused by an existing PSB.
                    doesPSBExist = doesPSBExists(reply.getStatusInfo());

                    // An existing PSB that is not in use leads to the overwrite prompt, while a
                    // busy PSB leads to the in-use prompt instead.
                    if (doesPSBExist && !isPSBInUse) {
                        // overwritePSBYesNoDialog is synchronous
                        int userInput = overwritePSBYesNoDialog();
                        // Yes resends the same request object with overwrite on, so its server
                        // outcome comes back through this method again; only errors returned by
                        // the call itself are handled here.
                        if (userInput == 0) { // 0 = Yes button
                            // second execution of the PSB generation request but with the overwrite option enabled
                            // this time we set the overwrite option in the command to true
                            List<String> replyMsgs = genPSB.executeRequest(subscription, psbLocation,
                                    targetServer, true); // true = Overwrite
                            if (replyMsgs != null && !replyMsgs.isEmpty()) {
                                String errorMessages = DialogUtilities.formatErrorMessages(replyMsgs);
                                progressIndicator.reportError(errorMessages);
                                ModelRoot.INSTANCE.fireModelChanged(false, subscription, "psb_generated",
                                        null);
                            }
                            return;
                        }
                    } else if (isPSBInUse) {
                        // psbInUseDialog is synchronous
                        int userInput = psbInUseDialog();
                        if (userInput == 0) { // 0 = Yes button
                            // second execution of the PSB generation request but with the overwrite option enabled
                            // this time we set the overwrite option in the command to true

                            List<String> replyMsgs = genPSB.executeRequest(subscription, psbLocation,
                                    targetServer, true); // true = Overwrite
                            if (replyMsgs != null && !replyMsgs.isEmpty()) {
                                String errorMessages = DialogUtilities.formatErrorMessages(replyMsgs);
                                progressIndicator.reportError(errorMessages);
                            }
                            // Cleared after the retry so the next reply starts fresh; doesPSBExist
                            // is recomputed on every failed reply anyway.
                            isPSBInUse = false;
                            return;
                        }
                    }
                    // Reached when the user answers No or neither prompt applies: the status text
                    // is shown and failure is announced through the model root.
                    progressDialog.reportError(reply.getStatusInfo());
                    ModelRoot.INSTANCE.fireModelChanged(false, subscription, "psb_generated",
                            null);// false = error
                }
            }
        }
    }

    /**
     * Stores each source DBD reply in dbdCompareMap under its display name. An existing list is
     * cleared first, so a target DBD from an earlier run is dropped until processTargetDBDResponse
     * adds the new one. A failed or absent response leaves the cache untouched, keeping earlier
     * results.
     */
    private void processSourceDBDResponse(ReplyStatusMsg replyStatusMsg) {
        if (replyStatusMsg == null || !replyStatusMsg.isSuccessful()) {
            return;
        }

        ArrayList<ReplyMsgObject> sourceReplyMsgs = replyStatusMsg.getReplyMsgObjects();
        Iterator<ReplyMsgObject> sourceReplyItr = sourceReplyMsgs.iterator();
        while (sourceReplyItr.hasNext()) {
            // Every reply object is cast to ReplyMsg1939, so any other reply type in the list
            // throws ClassCastException.
            ReplyMsg1939 reply = (ReplyMsg1939) sourceReplyItr.next();
            DBD dbd = createDBD(reply);
            processSegments(dbd, reply.getSegments());
            if (!dbdCompareMap.containsKey(dbd.getDisplayName())) {
                List<DBD> dbdList = new ArrayList<DBD>();
                dbdList.add(sourceIndex, dbd);
                dbdCompareMap.put(dbd.getDisplayName(), dbdList);
            } else {
                dbdCompareMap.get(dbd.getDisplayName()).clear();
                dbdCompareMap.get(dbd.getDisplayName()).add(sourceIndex, dbd);
            }
        }
        return;
    }

    /**
     * Adds each target DBD at targetIndex. A name the source did not return gets a new list with
     * null in the source slot, which populateValidationResults reports as not augmented.
     */
    private void processTargetDBDResponse(ReplyStatusMsg replyStatusMsg) {
        if (replyStatusMsg == null || !replyStatusMsg.isSuccessful()) {
            return;
        }

        DBD dbd;
        ArrayList<ReplyMsgObject> targetReplyMsgs = replyStatusMsg.getReplyMsgObjects();
        Iterator<ReplyMsgObject> targetReplyItr = targetReplyMsgs.iterator();
        while (targetReplyItr.hasNext()) {
            ReplyMsg1939 reply = (ReplyMsg1939) targetReplyItr.next();
            dbd = createDBD(reply);
            processSegments(dbd, reply.getSegments());
            if (!dbdCompareMap.containsKey(dbd.getDisplayName())) {
                List<DBD> dbdList = new ArrayList<DBD>();
                dbdList.add(sourceIndex, null);
                dbdList.add(targetIndex, dbd);
                dbdCompareMap.put(dbd.getDisplayName(), dbdList);
            } else {
                dbdCompareMap.get(dbd.getDisplayName()).add(targetIndex, dbd);
            }
        }
        return;
    }

    /**
     * Updates each captured row from the DSN attribute caches, leaving rows without source
     * attributes unchanged. Otherwise augmented is YES only for value 1, with no QUESTION state
     * here, and the log stream id is copied. With target attributes present, exists becomes YES
     * and match compares the two CRC values with ==; without them, exists and match are both NO.
     */
    private void processDSNAttributes() {
        for (int i = 0; i < selectedItems.length; i++) {
            RMColumn col = (RMColumn) selectedItems[i].getData();
            // The " [n]" group suffix is split off, matching the names used as map keys.
            String dsnName = col.getRMName().split(REPLY_DELIMITER)[0];
            if (sourceAttributesMap.containsKey(dsnName)) {
                ReplyMsg1941 sourceRM1941 = sourceAttributesMap.get(dsnName);
                col.setAugmented((sourceRM1941.getAugmented() == 1) ? STATE.YES : STATE.NO);
                col.setLogStreamId(sourceRM1941.getLogStreamId());

                if (targetAttributesMap.containsKey(dsnName)) {
                    col.setExistsOnTarget(STATE.YES);
                    ReplyMsg1941 targetRM1941 = targetAttributesMap.get(dsnName);
                    col.setMatchesSourceTarget(
                            (targetRM1941.getCRCValue() == sourceRM1941.getCRCValue()) ? STATE.YES
                                    : STATE.NO);
                } else {
                    col.setExistsOnTarget(STATE.NO);
                    col.setMatchesSourceTarget(STATE.NO);
                }
            }
        }
    }
}
