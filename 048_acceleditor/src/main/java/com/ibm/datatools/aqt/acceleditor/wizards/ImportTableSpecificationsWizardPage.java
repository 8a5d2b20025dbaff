/*
 * Loads an XML file of table specifications, checks each table against the database catalog and
 * against the accelerator's existing tables, and shows the result as a checked tree of schemas and
 * tables so the user can pick which tables to import. Each change to the file field runs
 * handleEvent, which checks the encoding and parses the XML. It may rename tables through a
 * catalog query, loads the accelerator's tables if none are loaded yet, and then calls
 * setTableTreeInputFromSpec. That method gives each table a status, groups the tables by schema,
 * fills the viewer and pre-checks importable tables. updateSelectedTables then recomputes the
 * selection and each schema's worst status, and validatePage sets the error message and page
 * completion from the shared fields selectedTables, fileIsValid and fileFieldHadFocus.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.acceleditor.editor.AcceleratedTablesLabelProvider;
import com.ibm.datatools.aqt.acceleditor.wizards.ImportTableSpecificationsWizard.ImportTableColumnWarningStatus;
import com.ibm.datatools.aqt.acceleditor.wizards.ImportTableSpecificationsWizard.ImportTableStatus;
import com.ibm.datatools.aqt.acceleditor.wizards.ImportTableSpecificationsWizard.SchemaToImport;
import com.ibm.datatools.aqt.acceleditor.wizards.ImportTableSpecificationsWizard.TableToImport;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTree;
import com.ibm.datatools.aqt.ui.widgets.FilteredCheckedTreePatternFilter;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.AQTUtilities;
import com.ibm.datatools.aqt.utilities.AccessibilityUtility;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;
import com.ibm.datatools.aqt.utilities.StringUtilities;
import com.ibm.datatools.aqt.utilities.TableAndStatisticsProvider;
import com.ibm.icu.text.NumberFormat;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class ImportTableSpecificationsWizardPage extends WizardPage implements Listener {

	/**
	 * One static formatter shared by every instance; it formats the selected, filtered and total
	 * counts shown in the labels.
	 */
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	protected Composite parentComposite;
	protected FilteredCheckedTree tableTree;
	/**
	 * Starts as an empty array so that validatePage and the synchronized block in
	 * updateSelectedTables never meet null before the first file is loaded; updateSelectedTables
	 * replaces it with a fresh array each time.
	 */
	protected TableToImport[] selectedTables;
	protected Text tablesSelectedText;
	protected Text tablesFilteredText;
	/**
	 * May be null; validatePage then always reports that no accelerator is selected and keeps the
	 * page incomplete.
	 */
	protected AbstractAccelerator accelerator;
	protected TablesCellLabelProvider tablesCellLabelProvider;
	protected DistributionKeyCellLabelProvider distKeyCellLabelProvider;
	protected OrganizingKeyCellLabelProvider orgKeyCellLabelProvider;

	/**
	 * Returns the raw text of the file field; handleEvent builds the File from it without trimming
	 * or resolving it.
	 */
	public String getFileName() {
		return mFileField.getText();
	}


	protected Text mFileField;


	/**
	 * Reset to false at the start of every modify event and set to true only once the XML has been
	 * parsed into a model, so any early return leaves it false.
	 */
	protected boolean fileIsValid = false;
	/**
	 * Becomes true once the user has typed with the field focused or picked a file through Browse;
	 * until then validatePage suppresses the invalid-file and no-table messages so a fresh page
	 * shows no error.
	 */
	protected boolean fileFieldHadFocus = false;

	/**
	 * Number of table specifications in the last parsed file, used as the total in the "showing x
	 * of y" filter label.
	 */
	protected int totalNumberOfTables = 0;

	/**
	 * Shared between the viewer and the column header listeners, which change its sort column
	 * before refreshing the tree.
	 */
	protected ImportTableSpecificationsComparator importTabComparator = new ImportTableSpecificationsComparator();

	protected Button mBrowseButton;
	protected Label fromXMLFileLabel;
	


	/**
	 * The message names the accelerator when one is given; the same choice is repeated for the
	 * accessible name in createControl.
	 */
	protected ImportTableSpecificationsWizardPage(String pageName, AbstractAccelerator accelerator) {
		super(pageName);

		setTitle(Messages.ImportTableSpecificationsWizardPage_Title);
		if(accelerator!=null) {
			setMessage(NLS.bind(Messages.ImportTableSpecificationsWizardPage_DefaultMsgWithAccel, accelerator.getName()));
		} else {
			setMessage(Messages.ImportTableSpecificationsWizardPage_DefaultMsgNoAccel);
		}
		setImageDescriptor(ImageProvider.getImageDescriptor("Import_table_spec")); //$NON-NLS-1$
		this.accelerator = accelerator;
		this.selectedTables = new TableToImport[0];
	}

	/**
	 * The order of calls matters: attachLoadFrom uses the widgets made by createLoadFrom, and
	 * attachBorderCompositeToFileSelection must give the border composite its FormData before
	 * attachBorderCompositeToTopOfTablesSelectedText reads that FormData and adds a bottom edge
	 * tied to the selected-count text, which must already exist.
	 */
	public void createControl(Composite parent) {

		ScrolledComposite scrolledComposite =
				new ScrolledComposite(parent, SWT.H_SCROLL);
		parentComposite = new Composite(scrolledComposite, SWT.FLAT);
		parentComposite.setLayout(new FormLayout());

		parentComposite.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
			public void getName(AccessibleEvent event) {
				if(accelerator!=null) {
					event.result = NLS.bind(Messages.ImportTableSpecificationsWizardPage_DefaultMsgWithAccel, accelerator.getName());
				} else {
					event.result = Messages.ImportTableSpecificationsWizardPage_DefaultMsgNoAccel;
				}
			}
		});
		// With a screen reader active, focus goes to the composite so that its accessible name,
		// the page message above, is announced.
		if(AccessibilityUtility.IS_SCREEN_READER_USED) {
			parentComposite.forceFocus();
		}

		createCustomControls();
		createLoadFrom();
		attachLoadFrom();

		Composite borderComposite = new Composite(parentComposite, SWT.FLAT | SWT.BORDER);

		setLayoutInBorderCompositeAsGridLayoutWithNoMargins(borderComposite);
		attachBorderCompositeToFileSelection(borderComposite);
		createTableTreeOfSchemasAndTables(borderComposite);
		createTablesSelectedText();
		attachBorderCompositeToTopOfTablesSelectedText(borderComposite);

		scrolledComposite.setContent(parentComposite);
		// the scrolled composite needs a minimum size so that scroll-bars will appear
		Point minSize = new Point(parentComposite.computeSize(-1, -1).x, -1);
		// Only the width is fixed as a minimum; the height is left at -1, so a horizontal scroll
		// bar appears when the page is narrower than its preferred width.
		scrolledComposite.setMinSize(minSize);

		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

	    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_import_table_spec"); //$NON-NLS-1$

		setControl(scrolledComposite);

		// Each Modify event from the filtered tree refreshes the "showing x of y" label.
		tableTree.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				updateNumberOfFilteredItems();
			}
		});
		// The page stays incomplete until a file has been read and at least one table is checked.
		setPageComplete(false);
	}

	/**
	 * Shows the filtered and total counts only while a filter is active, and clears the text
	 * otherwise; the layout call resizes the label because the text length changes.
	 */
	public void updateNumberOfFilteredItems() {
		if(tableTree.isFiltered()) {
			tablesFilteredText.setText(NLS.bind(Messages.ShowingNumberOfFilteredItems, numberFormat.format(tableTree.getNumberOfFilteredElements()), numberFormat.format(totalNumberOfTables) ));
		} else {
			tablesFilteredText.setText(""); //$NON-NLS-1$
		}
		parentComposite.layout();
	}

	/**
	 * Builds a tree with three columns (name, distribution key, organizing key), each with its own
	 * cell label provider; only the name column reacts to header clicks.
	 */
	private void createTableTreeOfSchemasAndTables(Composite parent) {

		tableTree = new FilteredCheckedTree(parent, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION, new FilteredCheckedTreePatternFilter(), true);
		tableTree.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

        Tree t = tableTree.getViewer().getTree();
        t.setHeaderVisible( true );
        t.setLinesVisible( true );

        // Column widths come from the ColumnPixelData entries that addTableColumn adds to this
        // layout, one per column in index order.
        TableLayout tableLayout = new TableLayout();
        t.setLayout( tableLayout );
		tableTree.getViewer().setContentProvider(new ContentProvider());
		tableTree.getViewer().setLabelProvider(new TableTreeLabelProvider());
		tableTree.getViewer().addCheckStateListener(new TableTreeCheckStateListener());
		tableTree.addUnSelectAllListener(new TableTreeUnSelectAllListener());
        tableTree.getViewer().setComparator(importTabComparator);

		tablesCellLabelProvider = new TablesCellLabelProvider();
		distKeyCellLabelProvider = new DistributionKeyCellLabelProvider();
		orgKeyCellLabelProvider = new OrganizingKeyCellLabelProvider();

		// Needed so that the getToolTipText methods of the cell label providers are actually shown
		// when hovering over cells.
		ColumnViewerToolTipSupport.enableFor(tableTree.getViewer());
		addTableColumn(0, Messages.AddTablesWizardFirstPage_NameColumn, Messages.AddTablesWizardFirstPage_NameTooltip, SWT.LEFT,200,tablesCellLabelProvider,tableLayout,true);
		addTableColumn(1, com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableDistrKey, com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableDistrKeyTooltip, SWT.LEFT, 120, distKeyCellLabelProvider,tableLayout, false);
		addTableColumn(2, com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableOrgKey,com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_TableOrgKeyTooltip, SWT.LEFT, 120, orgKeyCellLabelProvider,tableLayout, false);
	}

	/**
	 * First reads the checked tables, then resets every schema's worst status to OK_NEW_TABLE and
	 * raises it again from the checked tables only, treating a higher ordinal as more severe.
	 * After this, an unchecked table no longer affects its schema's icon, whereas
	 * setTableTreeInputFromSpec computed the schema status from all of its tables.
	 */
	protected void updateSelectedTables() {
		synchronized(selectedTables) {
			this.selectedTables = getSelectedTables();
		}
		Object input = tableTree.getViewer().getInput();
		// After an unreadable file the input is an empty array, so this loop does nothing.
		if(input instanceof SchemaToImport[]) {
			for(SchemaToImport sti : (SchemaToImport[]) input) {
				sti.mostSevereStatusOfAllTablesInSchema = ImportTableStatus.OK_NEW_TABLE;
				tableTree.getViewer().update(sti,null);
			}
		}
		for(TableToImport tti : selectedTables) {
			if(tti.status.ordinal()>tti.schema.mostSevereStatusOfAllTablesInSchema.ordinal()) {
				tti.schema.mostSevereStatusOfAllTablesInSchema = tti.status;
				tableTree.getViewer().update(tti.schema,null);
			}
		}
		// The label shows the number of checked tables, not the number of loaded ones.
		tablesSelectedText.setText(NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel, numberFormat.format(selectedTables.length)));
		if(tablesSelectedText.getParent()!=null) {
			tablesSelectedText.getParent().layout();
		}
		// Runs last so that validation sees the selectedTables just computed.
		validatePage();
	}
	/**
	 * Collects only checked leaf nodes that are TableToImport; schema nodes are skipped even when
	 * checked. Returns a new array on every call.
	 */
	public TableToImport[] getSelectedTables() {
		Object [] elements = tableTree.getCheckedLeafNodes();
		ArrayList<TableToImport> stti = new ArrayList<TableToImport>(elements.length);
		for(Object obj : elements) {
			if(obj instanceof TableToImport) {
				stti.add((TableToImport)obj);
			}
		}
		return stti.toArray(new TableToImport[stti.size()]);
	}

	/**
	 * Checks run in a fixed order and the first failure wins: invalid file (only after the field
	 * was touched), missing accelerator, empty selection (only after the field was touched), then
	 * the first checked table with an error status. Warning statuses never block the page. The
	 * error message is cleared first so that a fixed problem does not leave an old message behind.
	 */
	private void validatePage() {

		this.setErrorMessage(null);

		if(!fileIsValid && fileFieldHadFocus) {
			this.setErrorMessage(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_ValidFile);
			this.setPageComplete(false);
			return;
		}
		if(accelerator==null) {
			this.setErrorMessage(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_NoAccelSelected);
			this.setPageComplete(false);
			return;
		}
		if(selectedTables.length==0 && fileFieldHadFocus) {
			this.setErrorMessage(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_NoTabletoImport);
			this.setPageComplete(false);
			return;
		}
		// Only the two error statuses stop the page; tables that already exist with the same or
		// different keys pass through.
		for (int i = 0; i < selectedTables.length; i++) {
			if(selectedTables[i].status==ImportTableStatus.ERROR_TABLE_MISSING_IN_DB2) {
				this.setErrorMessage(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_TableMissingInDB);
				this.setPageComplete(false);
				return;
			}
			if(selectedTables[i].status==ImportTableStatus.ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS) {
				this.setErrorMessage(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_KeysReferencingInvalidColumns);
				this.setPageComplete(false);
				return;
			}
		}

		// Reached only without errors; the page completes when the file parsed and at least one
		// table is checked.
		this.setPageComplete(fileIsValid && selectedTables.length>0);

	}

	/**
	 * Puts the selected-count label 7 pixels from the bottom left corner and the filtered-count
	 * label 7 pixels from the right edge, vertically centred on the selected-count label.
	 */
	private void createTablesSelectedText() {
		tablesSelectedText = WidgetFactory.createLabelText(parentComposite, SWT.NONE,
				NLS.bind(Messages.AddTablesWizardFirstPage_SelectedTablesLabel, numberFormat.format(0)));
		tablesSelectedText.setVisible(true);
		FormData tablesSelectedTextFormData = new FormData();
		tablesSelectedTextFormData.left = new FormAttachment(0,7);
		tablesSelectedTextFormData.bottom = new FormAttachment(100,-7);
		tablesSelectedText.setLayoutData(tablesSelectedTextFormData);
		tablesFilteredText = WidgetFactory.createLabelText(parentComposite, SWT.NONE, ""); //$NON-NLS-1$
		FormData tablesFilteredTextFormData = new FormData();
		tablesFilteredTextFormData.right = new FormAttachment(100,-7);
		tablesFilteredTextFormData.bottom = new FormAttachment(tablesSelectedText,0,SWT.CENTER);
		tablesFilteredText.setLayoutData(tablesFilteredTextFormData);
	}
	/**
	 * Expects the FormData set by attachBorderCompositeToFileSelection; it adds the bottom edge 4
	 * pixels above the selected-count label so the tree fills the space in between.
	 */
	private void attachBorderCompositeToTopOfTablesSelectedText(Composite borderComposite) {
		FormData formData = (FormData) borderComposite.getLayoutData();
		formData.bottom = new FormAttachment(tablesSelectedText,-4);
	}

	/**
	 * Adds one column with a fixed pixel width. For sortable columns a header click sets the
	 * comparator's sort column to the captured index. Clicking the column that is already sorted
	 * flips UP and DOWN, while clicking a new column starts with UP; the refresh then re-sorts the
	 * tree.
	 */
	private void addTableColumn(int columnIndex, String columnName, String columnTooltip, int align, int width, CellLabelProvider tablesCellLabelProvider, TableLayout tableLayout, boolean sortable) {
		// Arguments: width in pixels, resizable by the user, no trim added to the width.
		tableLayout.addColumnData(new ColumnPixelData(width, true, false));
		TreeViewerColumn sizeColumn = new TreeViewerColumn(tableTree.getViewer(), SWT.NONE);
		sizeColumn.getColumn().setText(columnName);
		sizeColumn.getColumn().setToolTipText(columnTooltip);
		sizeColumn.getColumn().setAlignment(align);
		sizeColumn.setLabelProvider(tablesCellLabelProvider);
		if(sortable) {
			sizeColumn.getColumn().addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					importTabComparator.setSortColumn(columnIndex);
					Tree tree = tableTree.getViewer().getTree();
					int direction = tree.getSortDirection();
					if (tree.getSortColumn() == sizeColumn.getColumn()) {
						direction = direction == SWT.UP ? SWT.DOWN : SWT.UP;
					} else {
						direction = SWT.UP;
					}
					tree.setSortDirection(direction);
					tree.setSortColumn(sizeColumn.getColumn());
					tableTree.getViewer().refresh();
				}
			});
		}
	}

	private void setLayoutInBorderCompositeAsGridLayoutWithNoMargins(Composite borderComposite) {
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		borderComposite.setLayout(gridLayout);
	}

	/**
	 * Empty hook called before the file row is built; a subclass can add its own controls to
	 * parentComposite here and, since attachLoadFrom is protected, lay out the file row relative
	 * to them.
	 */
	protected void createCustomControls() {

	}
	/**
	 * Places the label on the left and the Browse button on the right, both 7 pixels from the top,
	 * and stretches the file field between them with 4-pixel gaps.
	 */
	protected void attachLoadFrom() {
		FormData loadFromLabelData = new FormData();
		loadFromLabelData.top = new FormAttachment(0, 7);
		loadFromLabelData.left = new FormAttachment(0, 7);
		fromXMLFileLabel.setLayoutData(loadFromLabelData);

		FormData loadFromFileBrowserData = new FormData();
		loadFromFileBrowserData.right = new FormAttachment(100, -7);
		loadFromFileBrowserData.top = new FormAttachment(0, 7);
		mBrowseButton.setLayoutData(loadFromFileBrowserData);

		FormData loadFromFileFieldData = new FormData();
		loadFromFileFieldData.left = new FormAttachment(fromXMLFileLabel, 4);
		loadFromFileFieldData.right = new FormAttachment(mBrowseButton, -4);
		loadFromFileFieldData.top = new FormAttachment(0, 7);
		mFileField.setLayoutData(loadFromFileFieldData);

	}

	/**
	 * The page itself is the Modify listener of the file field, so every keystroke and every
	 * setText call re-runs handleEvent and reads the file again.
	 */
	private void createLoadFrom() {
		fromXMLFileLabel = new Label(parentComposite, SWT.NONE);
		fromXMLFileLabel.setText(Messages.ImportTableSpecificationsWizardPage_FromXMLFileLabel);

		//This creates the change listener for validating the file name and
		//enabling the "next" button.
		// either typing or using the file browser should work
		mFileField = new Text(parentComposite, SWT.BORDER);
		mFileField.addListener(SWT.Modify, this);

		mBrowseButton = new Button(parentComposite, SWT.PUSH);
		mBrowseButton.setText(DSEMessages.BROWSE_PPP);
		mBrowseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				FileDialog fileSelector = new FileDialog(getShell(), SWT.OPEN);
				fileSelector.setText(Messages.ImportTableSpecificationsWizardPage_FileDlgText);
				String currentSourceString = mFileField.getText();
				// Opens the dialog on whatever path is already typed in the field.
				if(currentSourceString != null) fileSelector.setFileName(currentSourceString);
				// The filter list offers the table-specification extension first, then any XML
				// file, then every file.
				fileSelector.setFilterExtensions(new String[] { "*.idaa.xml", "*.xml", "*" });  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
				String selectedFileName = fileSelector.open();
				if (selectedFileName != null){
					// Set before setText because setText fires Modify right away, and handleEvent
					// must already see the flag so that validatePage shows its messages for a file
					// picked through the dialog.
					fileFieldHadFocus = true;
					mFileField.setText(selectedFileName);
				}
			}
		});
	}

	/**
	 * The tree area starts 20 pixels below the file label with 7-pixel side margins; its bottom
	 * edge is added later by attachBorderCompositeToTopOfTablesSelectedText.
	 */
	protected void attachBorderCompositeToFileSelection(Composite borderComposite) {
		FormData borderFormData = new FormData();
		borderFormData.top = new FormAttachment(fromXMLFileLabel,20);
		borderFormData.left = new FormAttachment(0,7);
		borderFormData.right = new FormAttachment(100,-7);
		borderComposite.setLayoutData(borderFormData);
	}

	/**
	 * Called on every change of the file field. A missing or unreadable path empties the tree. A
	 * readable file has its encoding checked, is parsed, and may have its tables renamed from the
	 * catalog before the tree is built. Any exception in those steps becomes an invalid-file
	 * message plus a logged status, and the page is made incomplete.
	 */
	public void handleEvent(Event event) {

		fileIsValid = false;
		File sourceFile =  new File(getFileName());

		// Directories, missing paths and unreadable files all take this branch and then fall
		// through to validatePage, which shows the invalid-file message only once the field has
		// been touched.
		if( !sourceFile.canRead() ||
		!sourceFile.isFile()){

			// File or directory does not exist or is unreadable.
			tableTree.getViewer().setInput(new SchemaToImport[0]);
		} else {
			// we have a readable file here
			try {
				{
					// read the table specifications from the selected file
					String errorReason = null;
					// check the encoding of the file
					if(!AQTUtilities.isCompatibleToUtf8(sourceFile)) {
						// A file that is not compatible with UTF-8 is rejected before its byte
						// sequences are examined.
						errorReason = Messages.ImportTableSpecificationsWizardPage_ErrorMsg_WrongEncoding;
					}
					else {
						// Returns a reason string for an invalid UTF-8 byte sequence, or null when
						// the bytes are valid.
						errorReason = AQTUtilities.checkInvalidUTF8ByteSequence(sourceFile);
					}
					// An encoding problem returns at once, without validatePage, so this message
					// stays on the page and the tree keeps whatever input it had.
					if(errorReason != null) {
						this.setErrorMessage(errorReason);
						this.setPageComplete(false);
						return;
					}
					String xmlData = AQTUtilities.readUTF8File(sourceFile);
					
					// A null model leaves fileIsValid false and falls through to validatePage,
					// which then reports the file as invalid.
					DocumentRoot docRoot = StoredProcUtilities.convertXmlToModel2(xmlData);
					if(docRoot != null) {
						TTableSpecifications tableSpecifications = docRoot.getTableSpecifications();
						// tables with a DWA_LOCATION_ schema get their actual schema and name
						// from table SYSACCEL.SYSACCELERATEDTABLES
						List<TTableSpecification> tableSpecList = tableSpecifications.getTable();
						// Only the first specification's schema is tested for the prefix; if it
						// matches, the names of all tables in the list are looked up in the
						// catalog.
						if (tableSpecifications.getTable().size() > 0){
							if(tableSpecList.get(0) != null){
								if(tableSpecList.get(0).getSchema() != null){
									if(tableSpecList.get(0).getSchema().startsWith("DWA_LOCATION_")){ //$NON-NLS-1$
										// Maps the remote name found in the catalog to a pair of
										// {creator, accelerated table name}.
										Map<String, String[]> legacyNames = new HashMap();
										Connection sqlConnection = null;
										Statement sqlStatement = null;
										ResultSet resultSet = null;
										try {
											IConnectionProfile connProfile = this.accelerator.getParent().getProfile();
											ConnectionManager cm = (ConnectionManager)DatabaseLookupService.multiLookup(connProfile).lookup(ConnectionManager.class);
											try {
												sqlConnection = cm.createSQLConnection(connProfile);
												// Builds one query with an IN list of every
												// specification name, doubling apostrophes through
												// dupApos. For names A and B'X the list becomes
												// ('A','B''X'). The list is never empty here, so
												// setLength removes the trailing comma and never the
												// opening parenthesis.
												StringBuilder readTables = new StringBuilder();
												readTables.append("SELECT name, creator, remotename FROM " ); //$NON-NLS-1$
												readTables.append("sysaccel.sysacceleratedtables ");     //$NON-NLS-1$
												readTables.append("WHERE acceleratorname="); //$NON-NLS-1$
												readTables.append("'").append(StringUtilities.dupApos(accelerator.getName())).append("'"); //$NON-NLS-1$ //$NON-NLS-2$
												readTables.append(" AND remotename IN ("); //$NON-NLS-1$
												for(TTableSpecification table : tableSpecList) {
													String tableWithSchema = table.getName();
													readTables.append("'").append(StringUtilities.dupApos(tableWithSchema)).append("',");     //$NON-NLS-1$//$NON-NLS-2$   
												}
												readTables.setLength(readTables.length()-1);
												readTables.append(");");  //$NON-NLS-1$
												sqlStatement = sqlConnection.createStatement();
												resultSet = sqlStatement.executeQuery(readTables.toString());
												// Result columns 1 to 3 are name, creator and
												// remotename, in the order of the SELECT list.
												while (resultSet.next()) {
													int c=0;
													String acceleratedName = resultSet.getString(c+1);
													String creator = resultSet.getString(c+2);
													String remoteName = resultSet.getString(c+3);
													legacyNames.put(remoteName,new String[] {creator,acceleratedName});
												}
											}
											catch(Exception e) {
												String errMsg = e.getLocalizedMessage();
												throw new InvocationTargetException(e);
											}
										}
										finally {
											// Closes the result set, statement and connection
											// whether or not the query succeeded.
											ConnectionManager.close(resultSet, sqlStatement, sqlConnection);										
										}
										// A table whose name was not returned by the catalog keeps
										// its original schema and name; a found one takes the
										// creator as its schema and the accelerated name as its
										// name.
										for(TTableSpecification table : tableSpecList) {
											String[] actualNames = legacyNames.get(table.getName());
											if(actualNames == null) {
												continue;
											}
											String actualSchema = actualNames[0];
											String actualName = actualNames[1];
											table.setSchema(actualSchema);
											table.setName(actualName);
										}
									}
								}
							}
						}
						// Set once the XML has been parsed, even when no accelerator is selected;
						// validatePage still blocks the page in that case.
						fileIsValid = true;
						
						
						// the accelerated tables of the accelerator are needed before the specifications can be checked
	        			if (this.accelerator != null){
		        			// load the accelerated tables only if they were not loaded before
		        			if (this.accelerator.getChildren().length == 0){
		        				// Loads the accelerator's tables in the wizard container with a
		        				// progress dialog; a failure there throws into the catch below, so
		        				// the file is then reported as invalid.
		        				this.refreshAccelTables();
		        			}
		        			// Builds the tree before the total is stored; the filter label is
		        			// refreshed afterwards with the new total.
		        			setTableTreeInputFromSpec(tableSpecifications);
		        			totalNumberOfTables = tableSpecifications.getTable().size();
		        			updateNumberOfFilteredItems();
	        			}
					}
				}

			}
			catch(Exception e) {
				// The logged text uses the cause's message when there is one, while the status
				// keeps the full exception.
				Throwable cause = e.getCause();
				if (cause == null) {
					cause = e;
				}
				setErrorMessage(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_InvalidXMLFile);
				this.setPageComplete(false);
				StatusManager.getManager().handle(
						new DwaStatus(
								IStatus.ERROR,
								"com.ibm.datatools.aqt.acceleditor", //$NON-NLS-1$
								NLS.bind(Messages.ImportTableSpecificationsWizardPage_ErrorMsg_InvalidXMLFileLog, sourceFile.getAbsolutePath(), cause.getLocalizedMessage()),
								e));
				return;
			}
		}

		// Typing with the field focused marks the field as touched; a setText from code without
		// focus does not, unless Browse set the flag already.
		if(mFileField.isFocusControl())
			fileFieldHadFocus = true;
		validatePage();

	}

	/**
	 * Gives each specification a status, in this order: missing in the database, then distribution
	 * key columns absent from the base table, then organizing key columns absent. A table that
	 * passes and is already accelerated gets a same-keys or different-keys warning plus a column
	 * status. The tables are then grouped by schema into the tree, the importable ones may be
	 * pre-checked, and the selection is recomputed.
	 */
	protected void setTableTreeInputFromSpec(final TTableSpecifications tableSpecifications)  {
		Set<TableToImport> set = new HashSet<TableToImport>(tableSpecifications.getTable().size());

		// Without a catalog cache an error is shown and the tree keeps its previous input.
		DatabaseCache cache = DatabaseCache.getInstance(accelerator.getParent().getProfile());
		if (cache==null) {
			StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR , "com.ibm.datatools.aqt.acceleditor", AqtErrorMessages.AQT00001E), StatusManager.SHOW); //$NON-NLS-1$
			return;
		}
		// Table existence and column checks need the catalog cache, read here where no refresh of the
		// database has read it yet. Without it, nothing is shown and the tree keeps its previous input.
		if (!cache.isInitialized(true)){
			StatusManager.getManager().handle(new DwaStatus(IStatus.ERROR , "com.ibm.datatools.aqt.acceleditor", AqtErrorMessages.AQT00001E), StatusManager.SHOW); //$NON-NLS-1$
			return;
		}
		// The provider answers both whether a table exists and whether a column exists (through
		// its column length) for the checks below.
		TableAndStatisticsProvider tblAndStatsProvider = cache.getRowCountProvider(true);
		for(TTableSpecification table : tableSpecifications.getTable()) {
			TableToImport tti = new TableToImport();
			tti.spec = table;
			tti.status = ImportTableStatus.OK_NEW_TABLE;

			// A table missing from the catalog skips every other check and keeps this error
			// status.
			if(tblAndStatsProvider.getTableWithName(table.getSchema(),table.getName())==null) {
				tti.status = ImportTableStatus.ERROR_TABLE_MISSING_IN_DB2;
			} else {
				if(tti.status == ImportTableStatus.OK_NEW_TABLE) {
					// Check that the distribution key columns exist in the base table
					tti.status = checkDistKeyColumnsInBaseTable(table, tblAndStatsProvider);
					
				}
				if(tti.status == ImportTableStatus.OK_NEW_TABLE) {
					// Check that the organizing key columns exist in the base table
					tti.status = checkOrgKeyColumnsInBaseTable(table, tblAndStatsProvider);
				}

				// Looks up an existing accelerated table by schema and then by name; a table not
				// found there stays OK_NEW_TABLE.
				AcceleratedSchema accelSchema = accelerator.getChild(table.getSchema());
				if (accelSchema != null){
					AcceleratedTable  accelTbl = accelSchema.getChild(table.getName()); 
					if (accelTbl != null){
						// Only tables that passed the base-table checks are compared with the
						// accelerated table; an error status is kept even when the table already
						// exists there.
						if (tti.status == ImportTableStatus.OK_NEW_TABLE){
							ImportTableStatus distKeyStatus = checkDistKeyColumnsInAccel(accelTbl, table);
							ImportTableStatus orgKeyStatus = checkOrgKeyColumnsInAccel(accelTbl, table);
							tti.columnStatus = checkTableColumnStatus(distKeyStatus,orgKeyStatus); 
							// A difference in either key yields the different-keys status; only
							// when both keys match is the table marked as existing with the same
							// keys.
							if ((distKeyStatus == ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS) || (orgKeyStatus == ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS)){
								tti.status = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS;	
								// keep the informational unique key of the existing accelerated table
								copyInformationalUniqueConstraint(accelTbl.getTableSpec(), tti.spec);
							} else {
								// Both keys match the existing accelerated table, so the imported
								// specification keeps its own informational unique key.
								tti.status = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_SAME_KEYS;
							}
						}
					}
				}
			}

			set.add(tti);
		}
		// Sorting by schema and then by name makes each schema's tables contiguous, which the
		// grouping loop below relies on.
		TableToImport[] arrTti = set.toArray(new TableToImport[set.size()]);
		Arrays.sort(arrTti, new Comparator<TableToImport>() {
			@Override
			public int compare(TableToImport arg0, TableToImport arg1) {
				int ret = arg0.spec.getSchema().compareTo(arg1.spec.getSchema());
				if(ret==0) {
					ret = arg0.spec.getName().compareTo(arg1.spec.getName());
				}
				return ret;
			}
		});

		// Walks the sorted tables and starts a new SchemaToImport whenever the schema changes.
		// Before moving on it closes the previous schema by storing its tables and its worst
		// status (highest ordinal). Importable tables are collected at the same time for
		// pre-checking.
		Map<String, SchemaToImport> mapSchema = new HashMap<String, SchemaToImport>(arrTti.length);
		String previousSchema = ""; //$NON-NLS-1$
		SchemaToImport sti = null;
		ImportTableStatus status = ImportTableStatus.OK_NEW_TABLE;
		ArrayList<TableToImport> schemaTables = new ArrayList<TableToImport>(tableSpecifications.getTable().size());
		ArrayList<TableToImport> schemaTablesChecked = new ArrayList<TableToImport>(tableSpecifications.getTable().size());
		for(TableToImport tti : arrTti) {
			String name = tti.spec.getSchema();
			if(!name.equals(previousSchema)) {
				if(sti!=null) {
					// toArray copies the list, so clearing schemaTables for the next schema does
					// not affect this array.
					sti.tables = schemaTables.toArray(new TableToImport[schemaTables.size()]);
					sti.mostSevereStatusOfAllTablesInSchema = status;
				}
				sti = new SchemaToImport();
				previousSchema = name;
				mapSchema.put(name,sti);
				sti.name = name;
				status = ImportTableStatus.OK_NEW_TABLE;
				schemaTables.clear();
			}
			schemaTables.add(tti);
			tti.schema = sti;
			// A higher ordinal counts as more severe, so the schema keeps the highest status of
			// its tables.
			if(tti.status.ordinal()>status.ordinal()) {
				status = tti.status;
			}
			// The three non-error statuses count as importable and are candidates for
			// pre-checking.
			if(tti.status.equals(ImportTableStatus.OK_NEW_TABLE)||
					tti.status.equals(ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS)||
					tti.status.equals(ImportTableStatus.WARNING_EXISTING_TABLE_WITH_SAME_KEYS)) {
				schemaTablesChecked.add(tti);
			}
		}
		// The last schema is closed here because the loop closes a schema only when the next one
		// starts.
		if(sti!=null) {
			sti.tables = schemaTables.toArray(new TableToImport[schemaTables.size()]);
			sti.mostSevereStatusOfAllTablesInSchema = status;
		}
		// The HashMap gives no order, but the content provider's getElements sorts the schemas by
		// name.
		tableTree.getViewer().setInput(mapSchema.values().toArray(new SchemaToImport[mapSchema.size()]));
		// Level 2 expands every schema so that its tables are visible at once.
		tableTree.getViewer().expandToLevel(2);
		// Importable tables are pre-checked only when there are at most 100 of them; with 101,
		// nothing is checked and the selected count shows 0.
		if(schemaTablesChecked.size()<=100) {
			tableTree.getViewer().setCheckedElements(schemaTablesChecked.toArray(new TableToImport[schemaTablesChecked.size()]));
		}
		// Recomputes the selection and schema severities from the new check state and validates
		// the page.
		updateSelectedTables();
	}

	/**
	 * Makes the target's informational unique key list the same column names as the source's,
	 * creating the list if needed; a source without a key clears the target's key.
	 */
	private void copyInformationalUniqueConstraint(TTableSpecification source, TTableSpecification target) {
		if (source.getInformationalUniqueKey() == null) {
			target.setInformationalUniqueKey(null);
			return;
		}
		if (target.getInformationalUniqueKey() == null) {
			target.setInformationalUniqueKey(IsaoModelFactory.eINSTANCE.createTColumnReferenceList());
		}
		// Cleared first so the target ends with exactly the source's columns and no leftovers from
		// the file.
		target.getInformationalUniqueKey().getColumn().clear();
		for (TColumnReference column : source.getInformationalUniqueKey().getColumn()) {
			TColumnReference copy = IsaoModelFactory.eINSTANCE.createTColumnReference();
			copy.setName(column.getName());
			target.getInformationalUniqueKey().getColumn().add(copy);
		}
	}

	/**
	 * Turns the two per-key results into one column warning: both keys differ, only the
	 * distribution key, only the organizing key, or none.
	 */
	private ImportTableColumnWarningStatus checkTableColumnStatus(ImportTableStatus distKeyStatus, ImportTableStatus orgKeyStatus) {
		boolean warningDistKey = false;
		boolean warningOrgKey = false;
		if (distKeyStatus == ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS)
			warningDistKey = true;
		if (orgKeyStatus == ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS)
			warningOrgKey = true;
		if (warningDistKey && warningOrgKey)
			return ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL;
		if (warningDistKey)
			return ImportTableColumnWarningStatus.WARNING_IN_DISTKEY_COL;
		if (warningOrgKey)
			return ImportTableColumnWarningStatus.WARNING_IN_ORGKEY_COL;
		return ImportTableColumnWarningStatus.NO_WARNING;
	}

	/**
	 * Runs the refresh forked and cancelable in the wizard container and waits for it. A
	 * cancellation (InterruptedException) is swallowed, so the caller goes on with whatever tables
	 * were loaded. Other failures come back as InvocationTargetException.
	 */
	private void refreshAccelTables() throws InvocationTargetException {
		try {
			this.getContainer().run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor progressMonitor) throws InvocationTargetException, InterruptedException {
					Connection sqlConnection = null;

					try{
						progressMonitor.beginTask(Messages.ImportTableSpecificationWizardPage_RefreshAccelTables, -1);
						ConnectionManager cm = (ConnectionManager)DatabaseLookupService.multiLookup(accelerator.getParent().getProfile()).lookup(ConnectionManager.class);
						try {
							sqlConnection = cm.createSQLConnection(accelerator.getParent().getProfile());
							// -1 means unknown total work, so the progress bar runs indeterminate.
							SubMonitor monitor = SubMonitor.convert(progressMonitor, Messages.ImportTableSpecificationWizardPage_RefreshAccelTables,-1);
							Refresher.refreshAcceleratedTables(accelerator, sqlConnection, accelerator.getParent().getProfile().getName(), monitor.newChild(10), null);
						} catch (Exception e) {
							String errMsg = e.getLocalizedMessage();
							throw new InvocationTargetException(e);
						}
					} finally {
						ConnectionManager.close(null, null, sqlConnection);
						progressMonitor.done();
					}
				}
			});
		} catch (InterruptedException ie) {
			// nothing to do
		}
	}

	/**
	 * Counts every pair of equal column names between the two distribution keys; the keys count as
	 * the same only when that count equals both key sizes. Example: [A,B] against [B,A] gives 2
	 * matches, which is the same (order is ignored), while [A,B] against [A] gives 1 match, which
	 * differs. Two empty keys are the same, and one empty key against a non-empty one differs.
	 */
	private ImportTableStatus checkDistKeyColumnsInAccel (AcceleratedTable  accelTbl, TTableSpecification table){
		ImportTableSpecificationsWizard.ImportTableStatus importTableStatus;
		int nOccurences =0;
		int nColsDistKeyInSpec =0;
		int nColsDistKeyInTab =0;
		if (table.getDistributionKey() != null && !table.getDistributionKey().getColumn().isEmpty())
			nColsDistKeyInSpec = table.getDistributionKey().getColumn().size();
		if (accelTbl.getTableSpec().getDistributionKey() != null && ! accelTbl.getTableSpec().getDistributionKey().getColumn().isEmpty())
			nColsDistKeyInTab = accelTbl.getTableSpec().getDistributionKey().getColumn().size();
		if (nColsDistKeyInSpec >0 && nColsDistKeyInTab >0 ){
			for (TColumnReference keyCol : table.getDistributionKey().getColumn())
				for (TColumnReference colAccel : accelTbl.getTableSpec().getDistributionKey().getColumn())
					if (keyCol.getName().equals(colAccel.getName()))
						nOccurences++;
			if ((nOccurences != nColsDistKeyInTab) || (nOccurences != nColsDistKeyInSpec)){
				importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS;
			}
			else if ((nOccurences == nColsDistKeyInTab) && (nOccurences == nColsDistKeyInSpec))
				importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_SAME_KEYS;
			else
				importTableStatus =	ImportTableStatus.OK_NEW_TABLE;
		}
		else if (nColsDistKeyInSpec != nColsDistKeyInTab){
			importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS;
		}
		else {
			importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_SAME_KEYS;
		}
		return importTableStatus;
	}

	/**
	 * Same comparison as checkDistKeyColumnsInAccel, applied to the organizing keys, which are
	 * held directly as a list of column references.
	 */
	private ImportTableStatus checkOrgKeyColumnsInAccel (AcceleratedTable  accelTbl, TTableSpecification table){
		ImportTableSpecificationsWizard.ImportTableStatus importTableStatus;
		int nOccurences =0;
		int nColsOrgKeyInSpec =0;
		int nColsOrgKeyInTab =0;
		if (table.getOrganizingKey() != null && !table.getOrganizingKey().isEmpty())
			nColsOrgKeyInSpec = table.getOrganizingKey().size();
		if (accelTbl.getTableSpec().getOrganizingKey() != null && ! accelTbl.getTableSpec().getOrganizingKey().isEmpty())
			nColsOrgKeyInTab = accelTbl.getTableSpec().getOrganizingKey().size();
		if (nColsOrgKeyInSpec >0 && nColsOrgKeyInTab >0 ){
			for (TColumnReference keyCol : table.getOrganizingKey())
				for (TColumnReference colAccel : accelTbl.getTableSpec().getOrganizingKey())
					if (keyCol.getName().equals(colAccel.getName()))
						nOccurences++;
			if ((nOccurences != nColsOrgKeyInTab) || (nOccurences != nColsOrgKeyInSpec)){
				importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS;
			}
			else if ((nOccurences == nColsOrgKeyInTab) && (nOccurences == nColsOrgKeyInSpec))
				importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_SAME_KEYS;
			else
				importTableStatus =	ImportTableStatus.OK_NEW_TABLE;
		}
		else if (nColsOrgKeyInSpec != nColsOrgKeyInTab){
			importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS;
		}
		else {
			importTableStatus = ImportTableStatus.WARNING_EXISTING_TABLE_WITH_SAME_KEYS;
		}
		return importTableStatus;
	}

	/**
	 * Counts the organizing key columns whose length the provider knows; -1 is taken as a missing
	 * column. Example: key [A,X] where X is not in the table gives 1 of 2, so the table gets the
	 * invalid-columns error. An absent or empty key passes.
	 */
	private ImportTableStatus checkOrgKeyColumnsInBaseTable(
			TTableSpecification table, TableAndStatisticsProvider tblAndStatsProvider) {
		int nColsOrgKeyInTab =0;
		if (table.getOrganizingKey() != null && !table.getOrganizingKey().isEmpty()){
			for (TColumnReference keyCol : table.getOrganizingKey())
				if (tblAndStatsProvider.getColumnLength(table.getSchema(), table.getName(), keyCol.getName()) != -1)
					nColsOrgKeyInTab++;
			if (nColsOrgKeyInTab != table.getOrganizingKey().size())
				return ImportTableStatus.ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS;
		}
		return ImportTableStatus.OK_NEW_TABLE;
	}



	/**
	 * Same check as checkOrgKeyColumnsInBaseTable, applied to the distribution key columns.
	 */
	private static ImportTableStatus checkDistKeyColumnsInBaseTable(
			TTableSpecification table, TableAndStatisticsProvider tblAndStatsProvider) {
		int nColsDistKeyInTab =0;
		if (table.getDistributionKey() != null && !table.getDistributionKey().getColumn().isEmpty()){
			for (TColumnReference keyCol : table.getDistributionKey().getColumn())
				if (tblAndStatsProvider.getColumnLength(table.getSchema(), table.getName(), keyCol.getName()) != -1)
					nColsDistKeyInTab++;
			if (nColsDistKeyInTab != table.getDistributionKey().getColumn().size())
				return ImportTableStatus.ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS;
		}
		return ImportTableStatus.OK_NEW_TABLE;
	}


	/**
	 * Two-level content: an array of SchemaToImport at the root and each schema's tables beneath
	 * it; tables have no children.
	 */
	class ContentProvider implements ITreeContentProvider {
		public Object[] getChildren(Object parentElement) {
			if(parentElement instanceof SchemaToImport) {
				TableToImport[] children = ((SchemaToImport)parentElement).tables;
				// Sorts the schema's own array in place by plain String order on each call; the
				// viewer's comparator then applies its own order for display.
				Arrays.sort(children, new Comparator<TableToImport>(){
					@Override
					public int compare(TableToImport arg0, TableToImport arg1) {
						return arg0.spec.getName().compareTo(arg1.spec.getName());
					}});
				return children;
			}
			return new Object[0];
		}

		public Object getParent(Object element) {
			if(element instanceof TableToImport) {
				SchemaToImport parent = ((TableToImport)element).schema;
				return parent;
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			if(element instanceof SchemaToImport) {
				SchemaToImport sti = (SchemaToImport)element;
				if (sti.tables != null && sti.tables.length>0)
					return true;
				return false;
			}
			return false;
		}

		/**
		 * Sorts the input array itself in place by schema name before returning it.
		 */
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof SchemaToImport[]) {
				SchemaToImport[] children = (SchemaToImport[])inputElement;
				Arrays.sort(children, new Comparator<SchemaToImport>(){
					@Override
					public int compare(final SchemaToImport arg0, final SchemaToImport arg1) {
						return arg0.name.compareTo(arg1.name);
					}});
				return children;
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}		

	}

	/**
	 * Orders tree nodes by the column chosen by a header click, using the inherited columnIndex,
	 * sortOrder and locale-aware string comparator. Schemas are ordered only on column 0. A schema
	 * compared with a table always yields 0.
	 */
	class ImportTableSpecificationsComparator extends LocaleAwareViewerComparator {

		public ImportTableSpecificationsComparator() {
			super();
		}
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			return compare(e1,e2);
		}

		@Override
		public int compare(Object e1, Object e2) {
			int rc = 0;
			if(e1 instanceof SchemaToImport && e2 instanceof SchemaToImport) {
				SchemaToImport o1 = (SchemaToImport)e1;
				SchemaToImport o2 = (SchemaToImport)e2;
				switch (columnIndex) {
				case 0: // name
					rc = getComparator().compare(o1.name, o2.name);
					break;
				}
			}
			if(e1 instanceof TableToImport && e2 instanceof TableToImport) {
				TableToImport o1 = (TableToImport)e1;
				TableToImport o2 = (TableToImport)e2;
				switch (columnIndex) {
				case 0: // name
					// Tables are compared by schema name first, then by table name.
					rc = getComparator().compare(o1.schema.name,o2.schema.name);
					if(rc==0)
						rc = getComparator().compare(o1.spec.getName(), o2.spec.getName());
					break;
				case 1: // distr key
					// tables with random distribution come first
					boolean dist1 = o1.hasRandomDistribution();
					boolean dist2 = o2.hasRandomDistribution();
					// Random distribution maps to 0 and any other to 1; if o1 is random and o2 is
					// not, 0 - 1 = -1, so o1 sorts first.
					rc = (dist1?0:1) - (dist2?0:1);
					break;
				case 2: // org key
					// tables without organizing key come first
					boolean org1 = o1.hasOrganizingKey();
					boolean org2 = o2.hasOrganizingKey();
					// Having an organizing key maps to 1, so tables without one sort first.
					rc = (org1?1:0) - (org2?1:0);
					break;
				}
			}
			// sortOrder 1 reverses every result, including the name order.
			if (sortOrder == 1) {
				rc = -rc;
			}
			return rc;
		}
	}

	/**
	 * After a check change, recomputes the selection and schema severities and refreshes the
	 * element and, for a table, its parent schema so that the schema icon follows the new worst
	 * status.
	 */
	final class TableTreeCheckStateListener implements ICheckStateListener {
		public void checkStateChanged(CheckStateChangedEvent event) {
			updateSelectedTables();
			tableTree.getViewer().refresh(event.getElement(),true);
			if(event.getElement() instanceof TableToImport) {
				tableTree.getViewer().refresh(((TableToImport)event.getElement()).schema,true);
			}
			parentComposite.layout();
		}

	}


	/**
	 * Draws the name column: a status icon and the name. The overlay icons for warnings and errors
	 * are built lazily, once per kind (table or schema), and cached in the fields below.
	 */
	class TablesCellLabelProvider extends CellLabelProvider {
		Image schemaImage = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLSchemaFactory.eINSTANCE.createSchema());
		Image tableImage = IDataToolsUIServiceManager.INSTANCE.getImageService(SQLTablesFactory.eINSTANCE.createPersistentTable());
		Image schemaWithWarningImage = null;
		Image tableWithWarningImage = null;
		Image schemaWithErrorImage = null;
		Image tableWithErrorImage = null;
		Image warning = null;

		/**
		 * Disposes only the four overlay images built by this provider and nulls them so they
		 * would be rebuilt on the next use.
		 */
		@Override
		public void dispose(ColumnViewer viewer, ViewerColumn column) {
			if(schemaWithWarningImage!=null) {
				schemaWithWarningImage.dispose();
				schemaWithWarningImage = null;
			}
			if(tableWithWarningImage!=null) {
				tableWithWarningImage.dispose();
				tableWithWarningImage = null;
			}
			if(schemaWithErrorImage!=null) {
				schemaWithErrorImage.dispose();
				schemaWithErrorImage = null;
			}
			if(tableWithErrorImage!=null) {
				tableWithErrorImage.dispose();
				tableWithErrorImage = null;
			}
			super.dispose(viewer, column);
		}


		/**
		 * Tooltip per status; for different keys, the message names which key differs and falls
		 * back to the general different-keys message.
		 */
		@Override
		public String getToolTipText(Object element) {
			if(element instanceof TableToImport) {
				TableToImport tti = (TableToImport)element;
				switch(tti.status) {
				case OK_NEW_TABLE:
					return null;
				case WARNING_EXISTING_TABLE_WITH_SAME_KEYS:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithSameKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				case WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS:
					if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_DISTKEY_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentDistKeys, tti.spec.getSchema()+"."+tti.spec.getName());  //$NON-NLS-1$
					} else if (tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORGKEY_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentOrgKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
					} else if (tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
					}
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				case ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithInvalidColumns, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				case ERROR_TABLE_MISSING_IN_DB2:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableMissingInDB2, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				}
			}
			return null;
		}


		private Image getWarningIcon() {
			if(warning==null) {
				warning =  ImageProvider.getImage("Warning"); //$NON-NLS-1$
			}
			return warning;
		}
		
		/**
		 * Builds the warning overlay on the base icon the first time and returns the cached image
		 * afterwards; if the base icon is null, the cached value, possibly null, is returned.
		 */
		public Image getImageWithWarning(Object element) {
			if(element instanceof TableToImport) {
				Image image = getImage(element);
				if(image!=null && tableWithWarningImage==null) {
					ImageDescriptor warning = JFaceResources.getImageRegistry().getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING"); //$NON-NLS-1$
					DecorationOverlayIcon doi = new DecorationOverlayIcon(image, warning, IDecoration.BOTTOM_RIGHT);
					tableWithWarningImage = doi.createImage();
					return tableWithWarningImage;
				}
				return tableWithWarningImage;
			}
			if(element instanceof SchemaToImport) {
				Image image = getImage(element);
				if(image!=null && schemaWithWarningImage==null) {
					FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
					schemaWithWarningImage = new DecorationOverlayIcon(image, JFaceResources.getImageRegistry().getDescriptor("org.eclipse.jface.fieldassist.IMG_DEC_FIELD_WARNING"), IDecoration.BOTTOM_RIGHT).createImage(); //$NON-NLS-1$
					return schemaWithWarningImage;
				}
				return schemaWithWarningImage;
			}
			return null;
		}

		/**
		 * Same lazy caching as getImageWithWarning, but the overlay is the error decoration from
		 * the field decoration registry.
		 */
		public Image getImageWithError(Object element) {
			if(element instanceof TableToImport) {
				Image image = getImage(element);
				if(image!=null && tableWithErrorImage==null) {
					tableWithErrorImage = new DecorationOverlayIcon(
							image,
							ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage()),
							IDecoration.BOTTOM_RIGHT).createImage();
					return tableWithErrorImage;
				}
				return tableWithErrorImage;
			}
			if(element instanceof SchemaToImport) {
				Image image = getImage(element);
				if(image!=null && schemaWithErrorImage==null) {
					schemaWithErrorImage = new DecorationOverlayIcon(
							image,
							ImageDescriptor.createFromImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage()),
							IDecoration.BOTTOM_RIGHT).createImage();
					return schemaWithErrorImage;
				}
				return schemaWithErrorImage;
			}
			return null;
		}

		/**
		 * Error statuses get the error overlay, different keys get the warning overlay, and every
		 * other status gets the plain icon; a schema is judged by its worst status.
		 */
		public Image getImageToStatusOfElement(Object element) {
			if(element instanceof TableToImport) {
				TableToImport tti = (TableToImport)element;
				if(tti.status == ImportTableSpecificationsWizard.ImportTableStatus.ERROR_TABLE_MISSING_IN_DB2 ||
						tti.status == ImportTableSpecificationsWizard.ImportTableStatus.ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS) {
					return getImageWithError(tti);
				}
				else if(tti.status == ImportTableSpecificationsWizard.ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS) {
					return getImageWithWarning(tti);
				} else {
					return getImage(tti);
				}
			}
			if(element instanceof SchemaToImport) {
				SchemaToImport sti = (SchemaToImport)element;
				if(sti.mostSevereStatusOfAllTablesInSchema == ImportTableSpecificationsWizard.ImportTableStatus.ERROR_TABLE_MISSING_IN_DB2 ||
						sti.mostSevereStatusOfAllTablesInSchema == ImportTableSpecificationsWizard.ImportTableStatus.ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS ) {
					return getImageWithError(sti);
				}
				else if(sti.mostSevereStatusOfAllTablesInSchema == ImportTableSpecificationsWizard.ImportTableStatus.WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS) {
					return getImageWithWarning(sti);
				} else {
					return getImage(sti);
				}
			}
			return null;
		}

		public Image getImage(Object element) {
			if(element instanceof SchemaToImport) {
				return schemaImage;
			}
			if(element instanceof TableToImport) {
				return tableImage;
			}
			return null;
		}

		/**
		 * For tables, column 0 shows the status icon and the table name; for schemas, column 0
		 * shows the icon and schema name, and the key columns show "-".
		 */
		@Override
		public void update(ViewerCell cell) {
			if(cell.getElement() instanceof TableToImport) {
				TableToImport tti = (TableToImport) cell.getElement();
				switch (cell.getColumnIndex()) {
				case 0:
					cell.setImage(getImageToStatusOfElement(tti));
					cell.setText(tti.spec.getName());
					break;
				case 1:
					if(tti.columnStatus!=null && (tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_DISTKEY_COL || tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL)) {
						cell.setImage(getWarningIcon());
					}
					AcceleratedTablesLabelProvider.setDistributionKeyText(tti.spec, cell);
					break;
				case 2:
					if(tti.columnStatus!=null && (tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORGKEY_COL || tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL)) {
						cell.setImage(getWarningIcon());
					}
					AcceleratedTablesLabelProvider.setOrganizingKeyText(tti.spec, cell);
					break;
				default:
					cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
					break;
				}
			}
			if(cell.getElement() instanceof SchemaToImport) {
				SchemaToImport tti = (SchemaToImport) cell.getElement();
				switch (cell.getColumnIndex()) {
				case 0:
					cell.setImage(getImageToStatusOfElement(tti));
					cell.setText(tti.name);
					break;
				case 1:
				case 2:
					cell.setText("-"); //$NON-NLS-1$
					break;
				default:
					cell.setText(Messages.AddTablesWizardFirstPage_unknownColumn);
					break;
				}
			}
		}
	};

	/**
	 * Draws the distribution key column and adds a warning icon when that key differs from the
	 * existing accelerated table.
	 */
	class DistributionKeyCellLabelProvider extends CellLabelProvider {
		Image warning = null;

		private Image getWarningIcon() {
			if(warning==null) {
				warning =  ImageProvider.getImage("Warning"); //$NON-NLS-1$
			}
			return warning;
		}

		@Override
		public void update(ViewerCell cell) {
			if(cell.getElement() instanceof TableToImport) {
				TableToImport tti = (TableToImport) cell.getElement();
				if (tti.columnStatus!=null && ( tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_DISTKEY_COL || tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL)) {
					cell.setImage(getWarningIcon());
				} else {
					// Cleared explicitly so that a cell drawn earlier with a warning does not keep
					// the icon after the status changes.
					cell.setImage(null);
				}
				AcceleratedTablesLabelProvider.setDistributionKeyText(tti.spec, cell);
			}
		}

		/**
		 * For the different-keys status, a message is shown only when the distribution key is
		 * involved; an organizing-key-only difference gives no tooltip here.
		 */
		@Override
		public String getToolTipText(Object element) {
			if(element instanceof TableToImport) {
				TableToImport tti = (TableToImport)element;
				switch(tti.status) {
				case OK_NEW_TABLE:
					return null;
				case WARNING_EXISTING_TABLE_WITH_SAME_KEYS:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithSameKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				case WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS:
					if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_DISTKEY_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentDistKeys, tti.spec.getSchema()+"."+tti.spec.getName());  //$NON-NLS-1$
					} else 	if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORGKEY_COL) {
						return null;
					} else 	if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentDistKeys, tti.spec.getSchema()+"."+tti.spec.getName());  //$NON-NLS-1$
					}
					return null;
				case ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithInvalidColumns, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				case ERROR_TABLE_MISSING_IN_DB2:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableMissingInDB2, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				}
			}
			return null;
		}



	};
	
	/**
	 * Draws the organizing key column with the same warning-icon and tooltip logic as the
	 * distribution key column, but for the organizing key.
	 */
	class OrganizingKeyCellLabelProvider extends CellLabelProvider {
		Image warning = null;

		private Image getWarningIcon() {
			if(warning==null) {
				warning =  ImageProvider.getImage("Warning"); //$NON-NLS-1$
			}
			return warning;
		}

		@Override
		public void update(ViewerCell cell) {
			if(cell.getElement() instanceof TableToImport) {
				TableToImport tti = (TableToImport) cell.getElement();
				if (tti.columnStatus!=null && (tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORGKEY_COL || tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL)) {
					cell.setImage(getWarningIcon());
				} else {
					cell.setImage(null);
				}
				AcceleratedTablesLabelProvider.setOrganizingKeyText(tti.spec, cell);
			}
		}

		@Override
		public String getToolTipText(Object element) {
			if(element instanceof TableToImport) {
				TableToImport tti = (TableToImport)element;
				switch(tti.status) {
				case OK_NEW_TABLE:
					return null;
				case WARNING_EXISTING_TABLE_WITH_SAME_KEYS:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithSameKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				// A distribution-key-only difference gives no tooltip in this column; the
				// organizing key message is used when that key differs alone or together with the
				// distribution key.
				case WARNING_EXISTING_TABLE_WITH_DIFFERENT_KEYS:
					if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_DISTKEY_COL) {
						return null;
					} else 	if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORGKEY_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentOrgKeys, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
					} else 	if(tti.columnStatus == ImportTableColumnWarningStatus.WARNING_IN_ORG_AND_DIST_COL) {
						return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithDifferentOrgKeys, tti.spec.getSchema()+"."+tti.spec.getName());  //$NON-NLS-1$
					} else{
						return null;
					}
				case ERROR_TABLE_WITH_KEYS_REFERENCING_INVALID_COLUMNS:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableWithInvalidColumns, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				case ERROR_TABLE_MISSING_IN_DB2:
					return NLS.bind(Messages.ImportTableSpecificationsWizardPage_TableMissingInDB2, tti.spec.getSchema()+"."+tti.spec.getName()); //$NON-NLS-1$
				}
			}
			return null;
		}



	};

	/**
	 * After unselect-all finishes, recomputes the selection and redraws the whole tree, since many
	 * check states changed at once.
	 */
	final class TableTreeUnSelectAllListener implements FilteredCheckedTree.IUnSelectAllListener {

		public void finished(boolean suspendRepaint) {
			updateSelectedTables();
			tableTree.getViewer().refresh();
			parentComposite.layout();
		}
	}

	/**
	 * Plain-text labels for the viewer itself: tables as "schema.name" and schemas by their name;
	 * the visible columns use the cell label providers instead.
	 */
	class TableTreeLabelProvider extends LabelProvider  {

		public String getText(Object element) {
			if(element instanceof TableToImport) {
				TableToImport tti = (TableToImport)element;
				if(tti.spec!=null) {
					return tti.spec.getSchema()+"."+tti.spec.getName(); //$NON-NLS-1$
				}
			}
			if(element instanceof SchemaToImport) {
				String text = ((SchemaToImport)element).name;
				return text;
			}
			return null;
		}

	}
}
