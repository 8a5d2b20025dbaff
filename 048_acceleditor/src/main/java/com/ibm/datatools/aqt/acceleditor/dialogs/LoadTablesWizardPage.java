/*
 * Base wizard page for loading accelerated tables: it builds the shared widgets (lock-mode
 * checkbox and combo, the enable-after-load checkbox, a gray note row and a checked tree), while
 * subclasses supply the tree's columns, content, labels, sorting, status reading and OK handling.
 * TableStatusReader fetches the table status in the wizard container over a database connection,
 * then fills the tree on the UI thread and updates the buttons. Before a load,
 * determineEnableFlagAndLockMode copies the widget state into mEnableAfterLoad and
 * mTableLoadLockMode. checkBigTablesAndUnimpairedTables and shouldAbortBecauseTableSpecTooLong
 * return true when the load must stop. createTreeViewer relies on createColumns filling
 * mTreeColumns with at least one column.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadLockMode;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.icu.text.NumberFormat;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.statushandlers.StatusManager;

public abstract class LoadTablesWizardPage extends WizardPage {

    /**
     * Shared integer formatter used to show the row-count warning threshold in the big-table
     * question.
     */
    protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();

    protected AbstractAccelerator mAccel = null;
    protected Set<AcceleratedTable> mTablesSet = null;
    /**
     * Mirrors the page-complete flag so setOKEnabled calls setPageComplete only when the value
     * actually changes; starts false to match the constructor.
     */
    protected boolean mIsOKEnabled = false;

    /**
     * Filled by subclasses before shouldAbortBecauseTableSpecTooLong, which serializes it to
     * measure the request size.
     */
    protected TTableLoadSpecifications mTableLoadSpecs = null;

    /**
     * Written only by determineEnableFlagAndLockMode; it is null until that method first runs.
     */
    protected TTableLoadLockMode mTableLoadLockMode;
    protected boolean mEnableAfterLoad;
    /**
     * Package-private so code in this package can reach the viewer; it is created in
     * createTreeViewer.
     */
    ContainerCheckedTreeViewer mTreeViewer;
    protected ComboViewer mLockModeCombo;
    protected Button mLockModeCheckbox;
    protected Button mEnableAfterLoadCheckbox;
    /**
     * Filled by the subclass in createColumns; element 0 is the name column.
     */
    protected TreeViewerColumn[] mTreeColumns;

    /**
     * The page starts incomplete, so the wizard cannot finish until a subclass enables it through
     * setOKEnabled.
     */
    protected LoadTablesWizardPage(String title, AbstractAccelerator accelerator, Set<AcceleratedTable> tablesSet) {
        super(title);
        setTitle(getName());
        setMessage(Messages.SELECT_THE_WHOLE_TABLE_OR_USW);

        setPageComplete(false);
        mAccel = accelerator;
        mTablesSet = tablesSet;
    }

    /**
     * Builds a two-column row holding a "Note:" label and a wrapping read-only text, and returns
     * it so the caller can lay it out.
     */
    protected Composite createNoteComposite(Composite container) {
        final Composite lockModeNoteComposite = new Composite(container, SWT.NONE);
        final GridLayout lockModeNoteLayout = new GridLayout(2, false);
        lockModeNoteComposite.setLayout(lockModeNoteLayout);
        // Zero margins keep the note's text aligned with the other controls in the container.
        lockModeNoteLayout.marginWidth = 0;
        lockModeNoteLayout.marginHeight = 0;
        final Label lockModeNoteLabel = new Label(lockModeNoteComposite, SWT.NONE);
        lockModeNoteLabel.setText(Messages.NOTE_COLON);
        final GridData labelGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
        lockModeNoteLabel.setLayoutData(labelGridData);
        labelGridData.horizontalIndent = 2;
        final Text note = WidgetFactory.createLabelText(lockModeNoteComposite, SWT.WRAP, Messages.THIS_ACCELERATOR_CLIENT_MUST_USW);
        final GridData labelTextGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
        note.setLayoutData(labelTextGridData);
        // Grays the text only when high contrast is off and the label still has the standard
        // foreground, so accessibility colors are kept.
        if (!Display.getDefault().getHighContrast() && AccessibilityUtility.IS_STANDARD_FOREGROUND_COLOR(lockModeNoteLabel)) {
            lockModeNoteLabel.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
            note.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
        }
        return lockModeNoteComposite;
    }

    /**
     * Checked by default; determineEnableFlagAndLockMode reads its state into mEnableAfterLoad.
     */
    protected void createEnableAfterLoadCheckbox(Composite container) {
        mEnableAfterLoadCheckbox = new Button(container, SWT.CHECK);
        mEnableAfterLoadCheckbox.setText(Messages.LoadTablesDlg_LoadCheckBoxText);
        mEnableAfterLoadCheckbox.setSelection(true);
    }

    /**
     * The choice depends on how many of the tables have replication enabled. If any do, lock mode
     * is forced on: the checkbox stays checked and the combo offers TABLESET and ROW (ROW
     * preselected, editable) when the accelerator uses spill queues, or only TABLESET (disabled)
     * otherwise. With no replicated tables, the checkbox starts unchecked and the combo offers
     * TABLESET, TABLE and PARTITIONS (TABLESET preselected), enabled only while the box is
     * checked. Example: three tables, one replicated, no spill queues, so the combo is fixed at
     * TABLESET.
     */
    protected void createLockModeCombo(Composite container) {
        int replCount = 0;
        for (final AcceleratedTable table : mTablesSet) {
            if (table.isReplicationEnabled()) {
                replCount++;
            }
        }

        mLockModeCheckbox = new Button(container, SWT.CHECK);
        mLockModeCheckbox.setText(Messages.LOCK_MODE_FOR_USW);
        mLockModeCombo = new ComboViewer(container);
        mLockModeCombo.setContentProvider(new ArrayContentProvider());
        // Shows each mode by its localized text instead of its enum name.
        mLockModeCombo.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(Object element) {
                return ((TTableLoadLockMode) element).toNlsString();
            }
        });

        if (replCount > 0) {
            if (mAccel.isUseSpillQueues()) {
                mLockModeCombo.setInput(new TTableLoadLockMode[] { TTableLoadLockMode.TABLESET, TTableLoadLockMode.ROW });
                mLockModeCombo.setSelection(new StructuredSelection(TTableLoadLockMode.ROW));
                mLockModeCombo.getCombo().setEnabled(true);
            } else {
                mLockModeCombo.setInput(new TTableLoadLockMode[] { TTableLoadLockMode.TABLESET });
                mLockModeCombo.setSelection(new StructuredSelection(TTableLoadLockMode.TABLESET));
                mLockModeCombo.getCombo().setEnabled(false);
            }
            mLockModeCheckbox.setSelection(true);
            // Clearing the box is undone at once after an information dialog, so replicated tables
            // are always loaded with a lock mode.
            mLockModeCheckbox.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    if (!mLockModeCheckbox.getSelection()) {
                        MessageDialog.openInformation(getShell(), Messages.LoadTablesWizardPage_LockModeReplTitle, Messages.LoadTablesWizardPage_LockModeReplication_Message);
                        mLockModeCheckbox.setSelection(true);
                    }
                }
            });
        } else {
            mLockModeCombo.setInput(new TTableLoadLockMode[] { TTableLoadLockMode.TABLESET, TTableLoadLockMode.TABLE, TTableLoadLockMode.PARTITIONS });
            mLockModeCombo.setSelection(new StructuredSelection(TTableLoadLockMode.TABLESET));
            mLockModeCombo.getCombo().setEnabled(false);
            // Keeps the combo's enabled state in step with the checkbox.
            mLockModeCheckbox.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    if (mLockModeCheckbox.getSelection()) {
                        mLockModeCombo.getCombo().setEnabled(true);
                    } else {
                        mLockModeCombo.getCombo().setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * A ContainerCheckedTreeViewer propagates checks from a parent to its children and shows a
     * parent as grayed when only some children are checked.
     */
    protected void createTreeViewer(Composite parent) {
        mTreeViewer = new ContainerCheckedTreeViewer(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL);

        mTreeViewer.setContentProvider(getContentProvider());

        mTreeViewer.setComparator(getTablesComparator());

        // Turns on column tooltips; MyTreeLabelProvider returns false from useNativeToolTip so the
        // viewer draws them itself.
        ColumnViewerToolTipSupport.enableFor(mTreeViewer);

        final Tree tree = mTreeViewer.getTree();
        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);

        // Must run before the next line, which indexes mTreeColumns[0].
        createColumns();

        mTreeColumns[0].setLabelProvider(getNameLabelProvider());
    }

    protected abstract void createColumns();

    protected abstract void setInputAndExpand();

    protected abstract void checkDefaults();

    protected abstract void enableOrDisableButtons();

    protected abstract ITreeContentProvider getContentProvider();

    protected abstract CellLabelProvider getLabelProvider();

    protected abstract CellLabelProvider getNameLabelProvider();

    protected abstract LoadTablesComparator getTablesComparator();

    /**
     * Called on a background thread with an open connection; returning false skips filling the
     * tree.
     */
    protected abstract boolean readTableStatus(IProgressMonitor monitor, Connection dbConn) throws SQLException, IOException;

    protected abstract boolean okPressed();

    /**
     * Lets subclasses react when check states change in the tree.
     */
    protected abstract ICheckStateListener getCheckStateListener();

    /**
     * Must be called while the widgets are still alive. An unchecked lock box yields NONE. A
     * checked box copies the combo's first selected mode; if the combo has no mode selected, the
     * previous value (possibly null) is kept.
     */
    protected void determineEnableFlagAndLockMode() {
        mEnableAfterLoad = mEnableAfterLoadCheckbox.getSelection();
        if (mLockModeCheckbox.getSelection()) {
            final ISelection sel = mLockModeCombo.getSelection();
            if (sel instanceof IStructuredSelection) {
                final Object obj = ((IStructuredSelection) sel).getFirstElement();
                if (obj instanceof TTableLoadLockMode) {
                    mTableLoadLockMode = (TTableLoadLockMode) obj;
                }
            }
        } else {
            mTableLoadLockMode = TTableLoadLockMode.NONE;
        }
    }

    /**
     * Returns true when the load should be cancelled. Tables that are impaired or missing in DB2
     * cause an error dialog and always cancel, and in that case the big-table warning is skipped.
     * Otherwise, tables still pending initial load that are big with random distribution trigger a
     * Yes/No warning, and any answer but Yes cancels. Each list shows at most 40 names; for
     * example, 45 impaired tables give 40 names plus "and 5 more".
     */
    protected boolean checkBigTablesAndUnimpairedTables(Set<AcceleratedTable> tables) {
        int countBigTables = 0;
        List<AcceleratedTable> warningRowThresholdTables = new ArrayList<AcceleratedTable>(tables.size());
        int countImpairedTables = 0;
        List<AcceleratedTable> impairedTables = new ArrayList<AcceleratedTable>(tables.size());
        // only the first 40 tables of each kind are listed in the dialogs
        for (final AcceleratedTable accelTable : tables) {
            // Only tables never loaded yet are checked for the distribution-key warning.
            if ((TTableLoadStatus.INITIAL_LOAD_PENDING == accelTable.getTableInformation().getStatus().getLoadStatus()) && accelTable.isBigTableWithRandomDistribution()) {
                if (countBigTables < 40) {
                    warningRowThresholdTables.add(accelTable);
                }
                // The counter keeps running past 40 so the "and X more" suffix can report the
                // remainder.
                countBigTables++;
            }
            if (accelTable.isImpaired() || !accelTable.existsInDB2()) {
                if (countImpairedTables < 40) {
                    impairedTables.add(accelTable);
                }
                countImpairedTables++;
            }
        }
        if (impairedTables.size() > 0) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < impairedTables.size(); i++) {
                final AcceleratedTable accelTable = impairedTables.get(i);
                if (i != 0) {
                    sb.append("\n");
                }
                sb.append(accelTable.getSchema());
                sb.append('.').append(accelTable.getName());
                // The overflow note goes after the last listed name; 40 is the same cap used while
                // collecting.
                if (i == impairedTables.size() - 1) {
                    if (countImpairedTables > 40) {
                        sb.append("\n" + NLS.bind(Messages.LoadTablesDlg_AndXMore, Integer.valueOf(countImpairedTables - 40)));
                    }
                }
            }
            openErrorMessage(getShell(), Messages.LoadTablesDlg_ErrorTitle, Messages.LoadTablesDlg_TablesNotFoundMsg1, sb.toString(), Messages.LoadTablesDlg_TablesNotFoundMsg2);
            return true;
        } else if (warningRowThresholdTables.size() > 0) {

            final StringBuilder sb = new StringBuilder();
            // Each loop pass overwrites this value, so the message shows the threshold of the last
            // listed table.
            double warningRowThreshold = 0;
            for (int i = 0; i < warningRowThresholdTables.size(); i++) {
                final AcceleratedTable accelTable = warningRowThresholdTables.get(i);
                warningRowThreshold = accelTable.getRowCountWarningThreshold();
                if (i != 0) {
                    sb.append("\n");
                }
                sb.append(accelTable.getSchema());
                sb.append('.').append(accelTable.getName());
                if (i == warningRowThresholdTables.size() - 1) {
                    if (countBigTables > 40) {
                        sb.append("\n" + NLS.bind(Messages.LoadTablesDlg_AndXMore, Integer.valueOf(countBigTables - 40)));
                    }
                }
            }
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(Messages.LoadTablesDlg_RecommendedDistKeyMsg1).append("\n\n").append(Messages.LoadTablesDlg_RecommendedDistKeyMsg2);
            // openWarningQuestion is true only for Yes, so No or closing the dialog cancels the
            // load.
            if (!openWarningQuestion(getShell(), Messages.LoadTablesDlg_WarningQuestionTitle, NLS.bind(Messages.LoadTablesDlg_StringBuilderText, numberFormat.format(warningRowThreshold)), sb.toString(), sb2.toString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only for more than 1000 tables, wraps mTableLoadSpecs in a document root, converts it to XML
     * and cancels with a warning when the string exceeds 4194304 characters. A conversion
     * IOException does not cancel the load. mTableLoadSpecs must already be set.
     */
    protected boolean shouldAbortBecauseTableSpecTooLong(IsaoModelFactory factory, AcceleratedTable[] tablesForLoad) {
        // the XML specification is only built and measured for large table sets
        if (tablesForLoad.length > 1000) {
            final DocumentRoot root = factory.createDocumentRoot();
            root.setTableSetForLoad(mTableLoadSpecs);
            try {
                final String xmlString = StoredProcUtilities.convertModelToXml2(root, "LOAD_TABLES_DIALOG");
                if (xmlString.length() > 4194304) {
                    MessageDialog.openWarning(getShell(), Messages.LoadTablesDlg_TooManyTablesWarningTitle, NLS.bind(Messages.LoadTablesDlg_TooManyTablesWarningMessage, Integer.valueOf(xmlString.length()),
                            Integer.valueOf(4194304)));
                    return true;
                }
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true only when button 0 (Yes) is chosen; every other result counts as No.
     */
    protected boolean openWarningQuestion(Shell shell, String title, String message, String datas, String b_message) {
        final MessageDataDialog diag = new MessageDataDialog(shell, title, null,
                message, datas, b_message, MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);
        final int selection = diag.open();
        return selection == 0;
    }

    /**
     * Shows the error with its scrollable data list; the button pressed is ignored.
     */
    protected void openErrorMessage(Shell shell, String title, String message, String datas, String b_message) {
        final MessageDataDialog dialog = new MessageDataDialog(shell, title, null,
                message, datas, b_message, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 1);
        dialog.open();
    }

    /**
     * MessageDialog that adds a scrollable text box with the data (for example, table names) and a
     * second message below the main one.
     */
    class MessageDataDialog extends MessageDialog {

        private String data;
        private String messageBottom;

        public MessageDataDialog(Shell parentShell, String dialogTitle, Image image, String dialogMessage, String data, String messageBottom, int dialogImageType, String[] dialogButtonLabels,
                int defaultIndex) {

            super(parentShell, dialogTitle, image, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
            this.data = data;
            this.messageBottom = messageBottom;
        }



        @Override
        protected Control createCustomArea(Composite composite) {
            final Text text = WidgetFactory.createLabelText(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER, data);

            final GridData gdtext = new GridData(GridData.FILL_BOTH);
            gdtext.heightHint = 100;
            // Spans both columns of MessageDialog's icon-and-message layout so the box runs the
            // full width.
            gdtext.horizontalSpan = 2;
            text.setLayoutData(gdtext);

            final Text bMessage = WidgetFactory.createLabelText(composite, SWT.MULTI | SWT.WRAP, messageBottom);
            final GridData gdbMessage = new GridData(GridData.FILL_BOTH);
            gdbMessage.horizontalSpan = 2;
            bMessage.setLayoutData(gdbMessage);

            // Returns the passed composite, since both texts were added to it directly.
            return composite;
        }

        @Override
        protected void createButtonsForButtonBar(Composite parent) {
            super.createButtonsForButtonBar(parent);
            // button ids are the label indexes, so 0 is the first button
            Button yesButton = getButton(0);
            // Puts focus on the first button whatever default index was passed to the constructor.
            yesButton.setFocus();
        }
    }

    /**
     * Skips redundant setPageComplete calls by comparing against the cached flag.
     */
    void setOKEnabled(boolean enabled) {
        if (mIsOKEnabled != enabled) {
            setPageComplete(enabled);
            mIsOKEnabled = enabled;
        }
    }

    /**
     * Marks the tables as loading inside one batch; the finally block ends the batch for this
     * accelerator even when a table throws.
     */
    protected void setTableStateToLoadInProgressFor(AcceleratedTable[] accelTables) {
        try {
            AcceleratorRoot.getInstance().startBatching();
            for (final AcceleratedTable accelTable : accelTables) {
                accelTable.setLoadInProgress();
            }
        } finally {
            AcceleratorRoot.getInstance().stopBatching(mAccel);
        }
    }

    /**
     * Bridges the subclass's ITableLabelProvider text and images into cell updates and shows
     * AcceleratedTable rows in bold. Icons and the bold font are created lazily, cached per
     * provider and freed in dispose.
     */
    abstract class MyTreeLabelProvider extends CellLabelProvider implements ITableLabelProvider {
        private Image mTableIcon;
        private Image mTableIconWithWarning;
        private Image mPartitionIconWithWarning;
        private Font mBoldFont = null;

        @Override
        public void update(ViewerCell cell) {
            final Object element = cell.getElement();
            final int columnIndex = cell.getColumnIndex();
            cell.setText(this.getColumnText(element, columnIndex));
            cell.setImage(this.getColumnImage(element, columnIndex));
            // Only table rows get the bold font; other element types keep the cell's default font.
            if (element instanceof AcceleratedTable) {
                Font font = getBoldFont(cell);
                if (font != null) {
                    cell.setFont(font);
                }
            }
        }

        @Override
        public boolean useNativeToolTip(Object object) {
            return false;
        }


        /**
         * The image is fetched once from the data tools image service and cached; dispose does not
         * free it because this provider does not create it.
         */
        protected Image getTableIcon(TTableReference table) {
            if (mTableIcon == null) {
                mTableIcon = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
            }
            return mTableIcon;
        }


        /**
         * Overlays the JFace warning decoration at the bottom right of the table icon. The new
         * image belongs to this provider and is freed in dispose; if the base icon is null, the
         * result stays null and is retried on the next call.
         */
        protected Image getTableIconWithWarning(TTableReference table) {
            if (mTableIconWithWarning == null) {
                final Image tableImage = getTableIcon(table);
                if (tableImage != null) {
                    FieldDecorationRegistry registry = FieldDecorationRegistry.getDefault();
                    // The returned decoration is discarded; the call comes before the warning
                    // descriptor is looked up by key in the JFace image registry.
                    registry.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
                    ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
                    ImageDescriptor warningDesc = imageRegistry.getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING");
                    DecorationOverlayIcon imgIcon = new DecorationOverlayIcon(tableImage, warningDesc, IDecoration.BOTTOM_RIGHT);
                    mTableIconWithWarning = imgIcon.createImage();
                }
            }

            return mTableIconWithWarning;
        }

        protected Image getPartitionIconWithWarning() {
            if (mPartitionIconWithWarning == null) {
                // Same overlay as the table icon, but built on the partition image from
                // ImageProvider.
                final Image image = ImageProvider.getImage("TablePartition-16");

                if (image != null) {
                    FieldDecorationRegistry registry = FieldDecorationRegistry.getDefault();
                    registry.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
                    ImageRegistry imageRegistry = JFaceResources.getImageRegistry();
                    ImageDescriptor warningDesc = imageRegistry.getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING");
                    DecorationOverlayIcon imgIcon = new DecorationOverlayIcon(image, warningDesc, IDecoration.BOTTOM_RIGHT);
                    mPartitionIconWithWarning = imgIcon.createImage();
                }
            }
            return mPartitionIconWithWarning;
        }

        /**
         * Builds the bold font from the first cell whose font is known by adding BOLD to each
         * FontData style. Later cells reuse it, and a null cell font leaves it unset so a later
         * cell retries.
         */
        protected Font getBoldFont(ViewerCell cell) {
            if (mBoldFont == null) {
                final Font baseFont = cell.getFont();
                if (baseFont != null) {
                    final FontData[] baseFontData = baseFont.getFontData();
                    for (int i = 0; i < baseFontData.length; i++) {
                        baseFontData[i].setStyle(SWT.BOLD | baseFontData[i].getStyle());
                    }
                    mBoldFont = new Font(baseFont.getDevice(), baseFontData);
                }
            }
            return mBoldFont;
        }

        /**
         * Frees only the images and font this provider created; the plain table icon is not
         * touched.
         */
        @Override
        public void dispose() {
            if (mTableIconWithWarning != null) {
                mTableIconWithWarning.dispose();
                mTableIconWithWarning = null;
            }
            if (mPartitionIconWithWarning != null) {
                mPartitionIconWithWarning.dispose();
                mPartitionIconWithWarning = null;
            }
            if (mBoldFont != null) {
                mBoldFont.dispose();
                mBoldFont = null;
            }
            super.dispose();
        }

    }

    /**
     * Lets callers sort by name (column 0, order 0) for a while and then return to the user's
     * sort. Save and restore must be paired, because a second save overwrites the backup.
     */
    abstract class LoadTablesComparator extends LocaleAwareViewerComparator {
        private int columnIndexBackup;
        private int sortOrderBackup;

        public void saveSortCriteriaAndSortByNameAscending() {
            columnIndexBackup = columnIndex;
            sortOrderBackup = sortOrder;
            columnIndex = 0;
            sortOrder = 0;
        }

        public void restorePreviousSortCriteria() {
            columnIndex = columnIndexBackup;
            sortOrder = sortOrderBackup;
        }

        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            // The viewer argument is ignored; ordering comes entirely from the two-argument
            // compare.
            return compare(e1, e2);
        }

    }

    /**
     * Runs readTableStatus in the wizard container, forked and cancelable, using a connection from
     * the accelerator's parent profile. On success, the tree input is set on the UI thread and
     * enableOrDisableButtons updates the buttons. Any failure is wrapped, unwrapped to its cause
     * and shown through StatusManager, and the buttons are not updated in that case.
     */
    final class TableStatusReader implements Runnable {
        @Override
        public void run() {
            final IRunnableWithProgress operation = new IRunnableWithProgress() {
                @Override
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    Connection dbConn = null;

                    try {
                        final IConnectionProfile cp = mAccel.getParent().getProfile();
                        final ConnectionManager connectionManager = (ConnectionManager) DatabaseLookupService.multiLookup(cp).lookup(ConnectionManager.class);
                        dbConn = connectionManager.createSQLConnection(cp);

                        boolean continueReading = readTableStatus(monitor, dbConn);

                        if (continueReading) {
                            // The operation runs off the UI thread, so the tree is filled through
                            // syncExec, which waits until it is done.
                            Display.getDefault().syncExec(new Runnable() {
                                @Override
                                public void run() {
                                    setInputAndExpand();
                                }
                            });
                        }
                    } catch (Exception e) {
                        throw new InvocationTargetException(e);
                    } finally {
                        monitor.done();
                        // Runs even when connection creation failed, in which case dbConn is still
                        // null.
                        ConnectionManager.close(null, null, dbConn);
                    }
                }
            };
            try {
                getWizard().getContainer().run(true, true, operation);
                enableOrDisableButtons();
            } catch (Exception e1) {
                // Reports the wrapped cause when there is one, so the user sees the real error
                // instead of the InvocationTargetException.
                final Throwable finalException = (null == e1.getCause() ? e1 : e1.getCause());
                StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", finalException.getLocalizedMessage(), finalException), StatusManager.SHOW);
            }
        }
    }

}
