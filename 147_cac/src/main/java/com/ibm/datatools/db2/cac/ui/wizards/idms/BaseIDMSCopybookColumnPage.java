package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.IWhereClauseSource;
import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.cobol.parser.ParseCopybook;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.pl1.parser.PLIClassicElement;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.cobol.treeview.CopybookTreeContentProvider;
import com.ibm.datatools.db2.cac.cobol.treeview.CopybookTreeLabelProvider;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.dialogs.OccursProcessingSelectionDialog;
import com.ibm.datatools.db2.cac.ui.dialogs.RenameAllElementsDialog;
import com.ibm.datatools.db2.cac.ui.dialogs.RenameElementDialog;
import com.ibm.datatools.db2.cac.ui.wizards.ims.VectorTreeProvider;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.VsamDataSetType;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A wizard page for managing the mapping of the copybook within an IDMS record definition and selecting desired columns.
 * 
 */


//Copybook related items

abstract class BaseIDMSCopybookColumnPage extends WizardPageWithHelp implements ICheckStateListener, IWhereClauseSource {

	/**
	 * the current selection
	 */
	protected ISelection selection;
	/**
	 * the CheckboxTreeViewer showing the copybook information with checkboxes
	 * allowing selection of columns
	 */
	protected CheckboxTreeViewer cbTreeViewer;
	/**
	 * the available selection of copybook elements
	 */
	protected CopybookElement copybookRoot = new CopybookElement();
	/**
	 * the content provider for the tree viewer
	 */
	protected CopybookTreeContentProvider treeContentProvider = new CopybookTreeContentProvider();
	/**
	 * the base resource file name for the new CAC Table
	 */
	protected String resourceFileString;
	/**
	 * the name for the new CAC Table
	 */
	protected String tableName;
	/**
	 * the current project path
	 */
	protected String curProjectPath = null;
	/**
	 * selection for creating an array
	 */
	protected Button createArrayButton;
	/**
	 * selection for mapping all occurrences of an element
	 */
	protected Button mapAllButton;
	/**
	 * selection for mapping first occurrence of an element
	 */
	protected Button firstOnlyButton;
	/**
	 * mnemonic for expanding all copybook elements in the tree viewer
	 */
	protected ToolItem expandAllToolItem;
	/**
	 * mnemonic for collapsing all copybook elements in the tree viewer
	 */
	protected ToolItem collapseAllToolItem;
	/**
	 * mnemonic for including group in a query specification
	 */
	protected ToolItem includeGroupToolItem;
	/**
	 * mnemonic for including all groups in a query specification
	 */
	protected ToolItem includeAllGroupToolItem;
	/**
	 * mnemonic for setting occurs options
	 */
	protected ToolItem occursToolItem;
	/**
	 * mnemonic for renameing elements
	 */
	protected ToolItem renameElementToolItem;
	/**
	 * mnemonic for renaming all column names
	 */
	protected ToolItem renameAllToolItem;
	
	protected TreeViewer recordTreeViewer = null;
	protected Tree tree = null;
	// RRNUM column name
	protected Text rrnumNameText = null;
	// DBKEY column name
	protected Text dbkeyNameText = null;
	protected Label rrnumNameLabel = null;
	protected Label dbkeyNameLabel = null;
	/**
	 * cached list of elements in copybook that are flagged as being variable
	 * length arrays
	 */
	protected Object[] varArrayObjects = null;
	/**
	 * flag indicating that array options have fully prepared
	 */
	protected boolean origSet = false;
	/**
	 * flag indicating whether creation of arrays is allowed
	 */
	protected boolean origArraysAllowed;
	/**
	 * flag indicating copybook has been selected and that this is not its first pass used to remove
	 * some error messages until copybook is valid
	 */
	protected boolean copybookIsValid = false;
	/**
	 * flag indicating copybook has been parsed and that this is not its first
	 * pass
	 */
	protected boolean copybookParsed = false;
	/*
	 * flag indicating copybook has been parsed and that is valid
	 */
	protected boolean copybookValid = false;
	/**
	 * flag indicating if data capture changes should be logged
	 */
	protected boolean dataCaptureFlag;
	/**
	 * flag indicating columns are required to be specified
	 */
	protected boolean bColumnsRequired;
	/**
	 * flag indicating if all of the available elements from group are to be mapped
	 */
	protected boolean bMapAll = true;
	protected IFile copybookFile = null;
	protected CopybookElement origCopybookTree = null;
	/**
	 * default for create array selection
	 */
	protected boolean defaultArraySelected = false;
	protected CopybookElement copybookTree;
	protected ParseCopybook parser = new ParseCopybook();
	protected String firstElementName;
	protected CACidmsRecord idmsRecord = null;
	/**
	 * path currently being specified
	 */
	protected CACIDMSPath cacIdmsPath = null;
	/**
	 * new columns to be selected
	 */
	protected Vector vNewColumns = null;
	protected Vector v88CopybookElements = null;

	//Search related items
	/**
	 * button starting a search
	 */
	protected Button searchButton = null;
	/**
	 * search string text input widget
	 */
	protected Text searchText = null;
	/**
	 * item after which the search continues; cleared once the search passes it
	 */
	protected TreeItem selectedItem = null;
	/**
	 * selected TreeItem[]
	 */
	TreeItem[] selItems = new TreeItem[1];
	/**
	 * flag indicating search process in process
	 */
	protected boolean bSearch = false;
	/**
	 * flag indicating the search has to be repeated from the beginning of the tree
	 */
	protected boolean bFromBeginning;
	/**
	 * flag indicating if selection has changed
	 */
	private boolean selectionChanged = false;

	protected Tree recordTree;
	
	protected static final String SPACEHOLDER ="     ";
	
	public static final String HELP_ID = "new_caidms_tbl";

	/**
	 * Constructor for BaseIDMSCopybookColumnPage.
	 * 
	 * @param currentProjectPath
	 */
	public BaseIDMSCopybookColumnPage(String currentProjectPath, CACidmsRecord record, CACIDMSPath idmsPath, boolean bColumnsRequired) {
		super("Generate Columns", HELP_ID); //$NON-NLS-1$
		idmsRecord = record;
		this.bColumnsRequired = bColumnsRequired;
		curProjectPath = currentProjectPath;
		cacIdmsPath = idmsPath;

		// When columns are optional, the page is complete from the start.
		setPageComplete(!bColumnsRequired);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		// The container uses four equal columns. The record tree takes one column and the copybook
		// tree takes three.
		gl.numColumns = 4; // the last column for the toolbar
		gl.makeColumnsEqualWidth = true;
		gl.marginRight += 16;
		container.setLayout(gl);
		container.setFont(parent.getFont());

		Composite container2 = new Composite(container, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container2.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
		container2.setLayoutData(gd);
		dbkeyNameLabel = new Label(container2, SWT.NONE);
		dbkeyNameLabel.setText(Messages.TableIDMSCopybookColumnPage_3);
		dbkeyNameLabel.setLayoutData(new GridData());
		dbkeyNameLabel.setEnabled(true);
		dbkeyNameText = new Text(container2, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		dbkeyNameText.setLayoutData(gd);
		dbkeyNameText.setEnabled(true);
		dbkeyNameText.setTextLimit(30);
		dbkeyNameText.setText(""); //$NON-NLS-1$
		rrnumNameLabel = new Label(container2, SWT.NONE);
		rrnumNameLabel.setText(Messages.TableIDMSCopybookColumnPage_4);
		rrnumNameLabel.setLayoutData(new GridData());
		rrnumNameLabel.setEnabled(false);
		rrnumNameText = new Text(container2, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		rrnumNameText.setLayoutData(gd);
		rrnumNameText.setEnabled(false);
		rrnumNameText.setTextLimit(30);
		rrnumNameText.setText(""); //$NON-NLS-1$

		// add group for occurs processing controls
		Group group = new Group(container, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
		gl = new GridLayout();
		gl.numColumns = 3;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.OCCURS_PROCESSING_GROUP_TITLE);
		group.setFont(container.getFont());
		createArrayButton = new Button(group, SWT.RADIO | SWT.LEFT);
		createArrayButton.setText(Messages.CREATE_ARRAY);
		createArrayButton.setToolTipText(Messages.TT_CREATE_ARRAY);
		createArrayButton.addSelectionListener(new DefaultArrayYesListener(this));
		mapAllButton = new Button(group, SWT.RADIO | SWT.LEFT);
		mapAllButton.setText(Messages.EXPAND_OCCURS);
		mapAllButton.setToolTipText(Messages.TT_EXPAND_OCCURS);
		mapAllButton.setSelection(true);
		mapAllButton.addSelectionListener(new DefaultArrayNoListener(this));
		firstOnlyButton = new Button(group, SWT.RADIO | SWT.LEFT);
		firstOnlyButton.setFont(container.getFont());
		firstOnlyButton.setText(Messages.FIRST_ONLY);
		firstOnlyButton.setToolTipText(Messages.TT_FIRST_ONLY);
		firstOnlyButton.addSelectionListener(new DefaultArrayNoAltListener(this));

		Label placeHolder2 = new Label(container, SWT.NONE);
		placeHolder2.setText(Messages.BaseIDMSCopybookColumnPage_0);
		placeHolder2.setLayoutData(new GridData());

		Composite searchContainer = new Composite(container, SWT.NULL);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gl = new GridLayout();
		gl.numColumns = 3;
		searchContainer.setLayout(gl);
		searchContainer.setLayoutData(gd);

		Label label = new Label(searchContainer, SWT.NONE);
		label.setText(Messages.TableCopybookColumnPage_2);
		label.setLayoutData(new GridData());

		searchText = new Text(searchContainer, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		searchText.setLayoutData(gd);
		searchText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (searchText.getText().length() == 0) {
					searchButton.setEnabled(false);
				} else {
					searchButton.setEnabled(true);
				}
			}

		});
		searchText.addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				switch (e.detail) {
				case SWT.TRAVERSE_RETURN: {
					e.doit = false;
					// Return starts the search from the text field instead of activating the
					// wizard's default button. The pattern is upper-cased to match the upper-cased
					// descriptions.
					String sPattern = searchText.getText().toUpperCase().trim();
					findPattern(sPattern);
					break;
				}
				default:
					break;
				}
			}
		});


		//buton for search
		searchButton = new Button(searchContainer, SWT.PUSH);
		searchButton.setImage(ResourceLoader.INSTANCE.queryImage("find_obj1.gif"));
		searchButton.setEnabled(false);
		searchButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				String sPattern = searchText.getText().toUpperCase().trim();
				findPattern(sPattern);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
				//			do nothing
			}
		});

		searchButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		recordTree = new Tree(container, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.RADIO);

		gd =
			new GridData(
					SWT.FILL,
					SWT.FILL,
					true,
					true,
					1,
					18);
		gd.heightHint = 150;

		recordTree.setLayoutData(gd);
		recordTree.setFont(parent.getFont());

		// keep the selection on the path being mapped
		recordTree.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				// selItems[0] is filled in setVisible. Until then it is null, and this comparison
				// would throw.
				if (!e.item.toString().equals(selItems[0].toString()) ) {    	
					recordTree.showItem(selItems[0]);
					recordTree.setSelection(selItems);
					recordTree.update();
				}

			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		recordTreeViewer = new TreeViewer(recordTree);
		VectorTreeProvider provider = new VectorTreeProvider();
		recordTreeViewer.setContentProvider(provider);
		recordTreeViewer.setLabelProvider(provider);

		tree = new Tree(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.CHECK | SWT.RADIO);
		gd =
			new GridData(
					SWT.FILL,
					SWT.FILL,
					true,
					true,
					3,
					18);
		gd.heightHint = 150;

		tree.setLayoutData(gd);
		tree.setFont(parent.getFont());
		tree.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				CopybookElement selElement = getTreeSelection();
				if (selElement != null) {
					renameElementToolItem.setEnabled(true);
					if (selElement.isArray() && !selElement.isMapOneOnly()) {
						occursToolItem.setEnabled(true);
					} else {
						occursToolItem.setEnabled(false);
					}
					// Group inclusion is offered only for group elements below level 01.
					if (!selElement.getCopybookObjects().isEmpty() && !selElement.getLevel().equals("01")) //$NON-NLS-1$ 
					{
						includeGroupToolItem.setEnabled(true);
					} else {
						includeGroupToolItem.setEnabled(false);
					}
				} else {
					occursToolItem.setEnabled(false);
					includeGroupToolItem.setEnabled(false);
					renameElementToolItem.setEnabled(false);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
		FieldHandler.createDecorator(getFieldHandler(), Messages.TableIDMSCopybookColumnPage_10, tree, new CopyBookTreeValidationRule());

		cbTreeViewer = new CheckboxTreeViewer(tree);
		cbTreeViewer.setContentProvider(treeContentProvider);
		cbTreeViewer.setLabelProvider(new CopybookTreeLabelProvider(cbTreeViewer));
		cbTreeViewer.addCheckStateListener(this);
		cbTreeViewer.setUseHashlookup(true);
		cbTreeViewer.setInput(copybookRoot);

		placeHolder2 = new Label(container, SWT.NONE);
		placeHolder2.setEnabled(false);
		placeHolder2.setLayoutData(new GridData());

		final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
		toolbar.setBackground(container.getBackground());
		toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			@Override
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = toolbar.getItem(e.childID);
					if (item != null) {
						String toolTip = item.getToolTipText();
						if (toolTip != null) {
							e.result = toolTip;
						}
					}
				}

			}

		});

		expandAllToolItem = new ToolItem(toolbar, SWT.NONE);
		expandAllToolItem.setToolTipText(Messages.TT_EXPAND_ALL);
		expandAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("expandall.gif"));
		expandAllToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				cbTreeViewer.expandAll();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				//			do nothing
			}
		});

		collapseAllToolItem = new ToolItem(toolbar, SWT.NONE);
		collapseAllToolItem.setToolTipText(Messages.TT_COLLAPSE_ALL);
		collapseAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("collapseall.gif"));
		collapseAllToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				cbTreeViewer.collapseAll();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
				//			do nothing
			}
		});
		new ToolItem(toolbar, SWT.SEPARATOR);

		includeGroupToolItem = new ToolItem(toolbar, SWT.NONE);
		includeGroupToolItem.setToolTipText(Messages.TT_GROUP);
		includeGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("GroupDefinition.gif"));
		includeGroupToolItem.setEnabled(false);
		includeGroupToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				CopybookElement selElement = getTreeSelection();
				// Group mapping is toggled only for a selected element below level 01.
				if (selElement != null && !selElement.getLevel().equals("01")) 
				{
					if (selElement.isMapGroup()) {
						selElement.setMapGroup(false);
					} else {
						selElement.setMapGroup(true);
					}		
					cbTreeViewer.update(selElement, null);
					processVarArrayElements();
				}
				dialogChanged();
			}

			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		includeAllGroupToolItem = new ToolItem(toolbar, SWT.NONE);
		includeAllGroupToolItem.setToolTipText(Messages.TT_MAP_ALL_GROUP);
		includeAllGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("mapall.gif"));
		includeAllGroupToolItem.setEnabled(true);
		includeAllGroupToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				includeAllGroupElements();
			}

			public void widgetDefaultSelected(SelectionEvent event) {}
		});
		new ToolItem(toolbar, SWT.SEPARATOR);

		occursToolItem = new ToolItem(toolbar, SWT.NONE);
		occursToolItem.setToolTipText(Messages.TT_OCCURS);
		occursToolItem.setImage(ResourceLoader.INSTANCE.queryImage("occ_processing.gif"));
		occursToolItem.setEnabled(false);
		occursToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleSetOccurs();
			}

			public void widgetDefaultSelected(SelectionEvent event) {}
		});
		new ToolItem(toolbar, SWT.SEPARATOR);

		renameElementToolItem = new ToolItem(toolbar, SWT.NONE);
		renameElementToolItem.setToolTipText(Messages.TT_RENAME);
		renameElementToolItem.setImage(ResourceLoader.INSTANCE.queryImage("rename_edit.gif"));
		renameElementToolItem.setEnabled(false);
		renameElementToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleRenameElement();
			}

			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		renameAllToolItem = new ToolItem(toolbar, SWT.NONE);
		renameAllToolItem.setToolTipText(Messages.TT_RENAME_ALL);
		renameAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("renameall.gif"));
		renameAllToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleRenameAllElements();
			}

			public void widgetDefaultSelected(SelectionEvent event) {}
		});

		setPageComplete(!bColumnsRequired);

		if (idmsRecord != null) {
			setCopybookTree(getLevelObject());

		}
		setControl(container);
	}

	/**
	 * Returns the first child of the record's copybook, or null when the record has no copybook or
	 * no child.
	 */
	public CopybookElement getLevelObject() {
		CopybookElement element = null;
		try {
			Iterator i = idmsRecord.getCopybook().getCopybookObjects().iterator();
			element = (CopybookElement) i.next();
		} catch (Exception e) {
			element = null;
		}
		return element;
	}

	private void handleSetOccurs() {
		CopybookElement selectedElement = getTreeSelection();
		OccursProcessingSelectionDialog dialog =
			new OccursProcessingSelectionDialog(
					getShell(),
					selectedElement,
					origArraysAllowed,
					Messages.TableCopybookColumnPage_9);
		if (dialog.open() == Window.OK) {
			int result = dialog.getResult();
			if (result != OccursProcessingSelectionDialog.NOT_SET) {
				if (result == OccursProcessingSelectionDialog.RESTORE_DEFAULT) {
					selectedElement.setMapAsArray(false);
					selectedElement.setMapSpecified(false);
					selectedElement.setMapNumOccurs(0);
				} else {
					selectedElement.setMapSpecified(true);
					if (result == OccursProcessingSelectionDialog.AS_ARRAY) {
						selectedElement.setMapAsArray(true);
						selectedElement.setMapNumOccurs(0);
					} else {
						selectedElement.setMapAsArray(false);
						selectedElement.setMapNumOccurs(result);
					}
				}
				cbTreeViewer.update(selectedElement, null);
				processVarArrayElements();
			}
		}
	}

	private void handleRenameElement() {
		RenameElementDialog renameElement = new RenameElementDialog(getShell(), cbTreeViewer, getTreeSelection(), HELP_ID);
		renameElement.open();
		dialogChanged();
	}

	private void handleRenameAllElements() {
		RenameAllElementsDialog renameAllElements = new RenameAllElementsDialog(getShell(), cbTreeViewer, HELP_ID);
		renameAllElements.open();
		dialogChanged();
	}

	/**
	 * @return CopybookElement
	 */
	private CopybookElement getTreeSelection() {
		TreeItem[] item = tree.getSelection();
		if (item.length == 0) {
			return null;
		}
		return (CopybookElement) item[0].getData();
	}

	/**
	 * Records a change of the page selections and revalidates the page
	 */
	protected void dialogChanged() {
		selectionChanged = true;
		if (!copybookIsValid) {
			copybookIsValid = true;
			copybookParsed = true;
		}
		// The array dependencies are re-evaluated only when the create-array radio state differs
		// from the value recorded by the radio listeners. The listeners run dialogChanged before
		// they update defaultArraySelected, so a radio change is caught here.
		if (defaultArraySelected != createArrayButton.getSelection()) {
			processVarArrayElements();
		}
		setPageComplete(getFieldHandler().validateInput());
	}

	private boolean mappableCheckedElements() {
		Object[] checkedElements = cbTreeViewer.getCheckedElements();
		CopybookElement curElement = null;
		for (int i = 0; i < checkedElements.length; i++) {
			curElement = (CopybookElement) checkedElements[i];
			if (cbTreeViewer.getChecked(curElement)
				&& !curElement.getLevel().equals("01") 
				&& !curElement.isUnMappable() 
				&& ((curElement.getCopybookObjects().isEmpty()) || (!curElement.getCopybookObjects().isEmpty() && curElement.isMapGroup()))) 
			{
				return true;
			}
		}
		return false;
	}

	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		// When columns are optional, an error message does not block completion.
		if (bColumnsRequired) {
			setPageComplete(message == null);
		} else {
			setPageComplete(true);
		}
	}

	private void updateStatus(String status) {
		setMessage(status);
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * Processes tree click
	 * 
	 * @param event -
	 *          the event that occurred from clicking the tree
	 */
	public void checkStateChanged(CheckStateChangedEvent event) {
		selectionChanged = true;
		CopybookElement cbElement = (CopybookElement) event.getElement();
		cbTreeViewer.setGrayed(cbElement, false);
		// Unchecking an element that a created variable array depends on is refused. The element
		// stays gray-checked and a warning is shown.
		if (cbElement.getHasArray() != null && (!event.getChecked() && isNeededbyArray(cbElement))) {
			cbTreeViewer.setGrayChecked(cbElement, true);
			MessageDialog.openWarning(getShell(), Messages.TableIDMSCopybookColumnPage_14, Messages.TableIDMSCopybookColumnPage_15);
		} else {
			setSubtreeChecked(cbElement, event.getChecked());
			processVarArrayElements();
			grayUpdateParent(cbElement.getParent(), event.getChecked());
			cbTreeViewer.update(cbElement.getParent(), null);
		}
		cbTreeViewer.update(cbElement, null);
		dialogChanged();
	}

	/**
	 * @param element -
	 *          element needing procssing
	 * @param state -
	 *          flag indicating whether or not children needed to be checked
	 */
	public void setSubtreeChecked(CopybookElement element, boolean state) {
		cbTreeViewer.setChecked(element, state);
		cbTreeViewer.setGrayed(element, false);
		cbTreeViewer.update(element, null);
		setCheckedChildren(element, state);
	}

	private void setCheckedChildren(CopybookElement parentElement, boolean state) {
		for (Iterator i = parentElement.getCopybookObjects().iterator(); i.hasNext();) {
			CopybookElement element = (CopybookElement) i.next();
			cbTreeViewer.setChecked(element, state);
			cbTreeViewer.setGrayed(element, false);
			cbTreeViewer.update(element, null);
			setCheckedChildren(element, state);
		}
	}

	/**
	 * Checks if the element specified is needed by one of its children that is an
	 * array and therefore creates an array when the parent table is generated
	 * 
	 * @return boolean indicating whether or not the element is needed
	 */
	private boolean isNeededbyArray(CopybookElement cbElement) {
		boolean isNeeded = false;
		// Returns true as soon as one checked variable array that depends on cbElement will become
		// a created array.
		for (Iterator i = cbElement.getHasArray().iterator(); i.hasNext() && !isNeeded;) {
			CopybookElement curArray = (CopybookElement) i.next();
			if (curArray.isVarArray()
				&& cbTreeViewer.getChecked(curArray)
				&& ((createArrayButton.getSelection() && !curArray.isMapSpecified() && !curArray.isMapOneOnly()) || curArray.isMapAsArray())) {
				isNeeded = true;
			}
		}
		return isNeeded;
	}

	/**
	 * Recursive check on parent to see if it has an array parent.
	 * 
	 * @param treeElement -
	 *          element needing procssing
	 * @return boolean indicating if the specified tree element has an parent
	 *         which is an array
	 */
	private boolean hasArrayAncestor(CopybookElement treeElement) {
		CopybookElement parent = (CopybookElement) treeContentProvider.getParent(treeElement);
		if (parent == null) {
			return false;
		}
		if (parent.isArray()) {
			return true;
		}
		return hasArrayAncestor(parent);
	}

	/**
	 * Recursive check for finding subelements that are checked. If no sub
	 * elements are checked, then uncheck current elements
	 * 
	 * @param treeElement -
	 *          element needing procssing
	 * @param checked -
	 *          flag indicating if the element should be checked or not
	 */
	private void grayUpdateParent(CopybookElement treeElement, boolean checked) {
		// Moves up from treeElement, gray-checking array-related ancestors when a child becomes
		// checked. It clears that gray check when no checked child remains. It stops at the first
		// ancestor already in the wanted state. Ancestors that are neither arrays nor inside an
		// array are passed through unchanged.
		boolean finished = false;
		boolean isChecked = cbTreeViewer.getChecked(treeElement);
		boolean isGrayed = cbTreeViewer.getGrayed(treeElement);
		if (treeElement.isArray() || hasArrayAncestor(treeElement)) {
			if (checked) {
				if (!isChecked) {
					cbTreeViewer.setGrayChecked(treeElement, true);
					cbTreeViewer.update(treeElement, null);
					if (treeElement.isVarArray()) {
						resetDependingOn(treeElement);
					}
				} else {
					finished = true;
				}
			} else {
				// User-checked ancestors, which are not grayed, are never unchecked automatically.
				if (!isChecked || !isGrayed || childrenChecked(treeElement)) {
					finished = true;
				} else {
					cbTreeViewer.setGrayChecked(treeElement, false);
					cbTreeViewer.update(treeElement, null);
					if (treeElement.isVarArray()) {
						resetDependingOn(treeElement);
					}
				}
			}
		}
		Object parent = treeContentProvider.getParent(treeElement);
		if (parent != null && !finished) {
			grayUpdateParent((CopybookElement) parent, checked);
		}
	}

	/**
	 * Recursive check for finding subelements that are checked.
	 * 
	 * @param treeElement -
	 *          element needing procssing
	 * @return boolean indicating whether any if the elements below this element
	 *         are checked
	 */
	private boolean childrenChecked(CopybookElement treeElement) {
		if (treeElement.getCopybookObjects().size() == 0) {
			return cbTreeViewer.getChecked(treeElement);
		}
		boolean checked = false;
		for (Iterator i = treeElement.getCopybookObjects().iterator(); i.hasNext() && !checked;) {
			CopybookElement curElement = (CopybookElement) i.next();
			checked = cbTreeViewer.getChecked(curElement);
			if (!checked) {
				checked = childrenChecked(curElement);
			}
		}
		return checked;
	}

	/**
	 * @return all IDMS path.
	 */
	abstract CACIDMSPath getIDMSPath();

	abstract int getMappingUsageType();

	abstract VsamDataSetType getVsamDataSetType();
	
	/**
	 * When showing the page, set the initial options for creating arrays, the remapped
	 * element tree, and the dependent variable array order, as necessary.
	 * 
	 * @param visible
	 *            flag indicating if page should be made visible
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) 
		{			
			CACIDMSPath path =  getIDMSPath();
			
			Vector inputV = new Vector();
			while (path != null) {
				inputV.add(getFullIdmsPath(path));
				path = path.getNextPath();
			}
			recordTreeViewer.setInput(inputV);
			
			Tree tree = recordTreeViewer.getTree();
			TreeItem[] items = tree.getItems();
			// Selects the record being mapped in the path tree. Its listener snaps the selection
			// back to this item whenever the user clicks another one.
			for (int i = 0; i < items.length; i++) {
			      	String sPath  = getFullIdmsPath(cacIdmsPath); 
			    	if (items[i].getData().toString().equals(sPath)) 
			    	{
			    		selItems[0] = items[i]; 
						tree.showItem(items[i]);
						tree.setSelection(selItems);
						tree.update();
			    	}
			}   
			
			// Arrays can be created only for mapping usage type 0. The create-array default is
			// applied only on the first display, and a create-array selection is changed to
			// map-all when arrays are not allowed.
			boolean newArraysAllowed = getMappingUsageType() == 0;
			if (newArraysAllowed && !origSet) {
				createArrayButton.setSelection(true);
				mapAllButton.setSelection(false);
				firstOnlyButton.setSelection(false);
			}
			origSet = true;
			origArraysAllowed = newArraysAllowed;
			if (!origArraysAllowed && createArrayButton.getSelection()) {				
				mapAllButton.setSelection(true);
				createArrayButton.setSelection(false);			
			}
			createArrayButton.setEnabled(origArraysAllowed);
			
			//RRDS
		    if(getVsamDataSetType() != null && getVsamDataSetType() == VsamDataSetType.RRDS_LITERAL) 
				
			{
				rrnumNameText.setEnabled(true);
				rrnumNameLabel.setEnabled(true);
			}
			else
			{
				rrnumNameText.setEnabled(false);
				rrnumNameLabel.setEnabled(false);
			}			
			if (getWizard() instanceof TableFromSchemaWizard) {
        		TableFromSchemaWizard wizard = (TableFromSchemaWizard)getWizard();
        		setTitle(NLS.bind(Messages.TableFromSchemaWizard_4, 
        				new Object[]{idmsRecord.getName(), 
        			                 wizard.getFirstPage().getSelectedSchemaName() + "." + wizard.getThirdPage().getTableName()}));
              }
        		else if (getWizard() instanceof ModifyIDMSTableWizard) {
        			ModifyIDMSTableWizard wizard = (ModifyIDMSTableWizard) getWizard();
        			setTitle(NLS.bind(Messages.ModifyIDMSTableWizard_4, 
        					new Object[]{idmsRecord.getName(), 
        				                 wizard.getFirstPage().getSelectedSchemaName() + "." + wizard.getThirdPage().getTableName()}));
        		}	
		}
	}   

	private String getFullIdmsPath(CACIDMSPath idmsPath) {
		StringBuffer buf = new StringBuffer();
		buf.append(idmsPath.getRecordName()); 
		if (idmsPath.getAlias()!=null && idmsPath.getAlias().trim().length() > 0) {
			buf.append(" ("); //$NON-NLS-1$
			buf.append(idmsPath.getAlias());
			buf.append(")"); //$NON-NLS-1$
		}
		
		return buf.toString().trim();
		
	}


	
	/**
	 * In variable length array scenarios, the checked state of the dependent
	 * variable may need to be updated
	 * 
	 * @param element -
	 *          the element to process
	 */
	private void resetDependingOn(CopybookElement element) {
		// A dependent variable is gray-checked when its variable array will become a created array
		// and something inside it is mapped. It is unchecked again only if it is gray, which means
		// the check was added automatically rather than by the user.
		if (element.isVarArray()) {
			boolean isDepGray = cbTreeViewer.getGrayed(element.getDependsOn());
			boolean isDepChecked = cbTreeViewer.getChecked(element.getDependsOn());
			if (cbTreeViewer.getChecked(element)
				&& ((createArrayButton.getSelection() && !element.isMapSpecified() && !element.isMapOneOnly()) || element.isMapAsArray())
				&& (childrenChecked(element) || element.isMapGroup())) {
				if (!isDepChecked) {
					cbTreeViewer.setGrayChecked(element.getDependsOn(), true);
					cbTreeViewer.update(element.getDependsOn(), null);
				}
			} else {
				if (isDepChecked && isDepGray) {
					cbTreeViewer.setGrayChecked(element.getDependsOn(), false);
					cbTreeViewer.update(element.getDependsOn(), null);
				}
			}
		}
	}

	/**
	 * Shows the given copybook tree; errors are reported as the page message.
	 */
	public void setCopybookTree(CopybookElement copybookTree) {

		try {
			if (copybookTree == null) {
				return;
			}
			// Rebuilds the viewer and the variable-array cache only when a different tree is
			// supplied. Supplying the same tree again only re-evaluates the array dependencies.
			if (origCopybookTree != copybookTree) {
				origCopybookTree = copybookTree;
				copybookRoot.getCopybookObjects().clear();
				copybookRoot.getCopybookObjects().add(copybookTree);
				cbTreeViewer.refresh();
				saveVarArrayElements();
				cbTreeViewer.collapseAll();
				cbTreeViewer.expandToLevel(2);
			} else {
				processVarArrayElements();
			}
		} catch (Exception ex) {
			setMessage(ex.toString());
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	private void saveVarArrayElements() {
		ArrayList aList = new ArrayList();
		collectVarArrayElements(aList, origCopybookTree, 0);
		varArrayObjects = aList.toArray();
	}

	/**
	 * Collects the variable length arrays below the element; a variable array
	 * containing further variable arrays is mapped to its first occurrence only.
	 */
	private int collectVarArrayElements(List result, CopybookElement parentElement, int varLevel) {
		// Counts variable-array nesting depth. A variable array whose subtree returns a different
		// depth contains further variable arrays, so it is marked map-one-only. The top-level
		// variable array (varLevel 1) returns 0 so that its siblings are not affected.
		Iterator i = parentElement.getCopybookObjects().iterator();
		if (parentElement.isVarArray()) {
			varLevel++;
		}
		int newLevel = varLevel;
		while (i.hasNext()) {
			CopybookElement element = (CopybookElement) i.next();
			if (element != null && element.isVarArray()) {
				result.add(element);
			}
			// newLevel keeps the deepest level returned by any child.
			newLevel = Math.max(newLevel, collectVarArrayElements(result, element, varLevel));
		}
		if (parentElement.isVarArray()) {
			if (newLevel != varLevel) {
				parentElement.setMapOneOnly(true);
				cbTreeViewer.update(parentElement, null);
			}
			if (varLevel == 1) {
				return 0;
			}
		}
		return newLevel;
	}

	private void processVarArrayElements() {
		CopybookElement element = null;
		for (int i = 0; i < varArrayObjects.length; i++) {
			element = (CopybookElement) varArrayObjects[i];
			// Array mapping set through the occurs dialog is cleared when the mapping usage type
			// does not allow arrays.
			if (element.isMapAsArray() && !origArraysAllowed) {
				element.setMapSpecified(false);
				element.setMapAsArray(false);
				cbTreeViewer.update(element, null);
			}
			resetDependingOn(element);
		}
	}

	/**
	 * @return boolean indicating if the user selected to create arrays using the
	 *         occurs options
	 */
	protected boolean anyArrays() {
		if (varArrayObjects != null) {
			CopybookElement element = null;
			for (int i = 0; i < varArrayObjects.length; i++) {
				element = (CopybookElement) varArrayObjects[i];
				if (element.isMapAsArray()) return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The code in this routine is used to get the selections from the copybook
	 * and prepare the list of new columns in the current table
	 */
	public void initColumnsInfo() {
		// build a new list of columns using the selected elements of the copybook.
		// Some level-01 elements which would be at the root of the tree are ignored.
		vNewColumns = new Vector();
		// The tree input is copybookRoot, and its child is the record's level object, so level-01
		// elements are skipped during processing.
		CopybookElement copybookElement = (CopybookElement)cbTreeViewer.getInput();
		// The RRNUM and DBKEY columns are created before the copybook columns, so they keep their
		// names in validateColumnName.
		if (rrnumNameText.getText().trim().length() != 0)
			createRrnumColumn();
		if (dbkeyNameText.getText().trim().length() != 0)
			createDbkeyColumn();
		processCopybookElement(copybookElement,
			1,
			false,
			null,
			"",
			null);
		Hashtable hColumns = new Hashtable();
		for (int i = 0; i < vNewColumns.size(); i++) {
			validateColumnName((CACColumn) vNewColumns.get(i), hColumns);
		}
	}

	

	abstract DatabaseDefinition getDatabaseDefinition();

	abstract DataModelElementFactory getFactory();

	private void createRrnumColumn() {
		CACIDMSColumn column = (CACIDMSColumn) getFactory().create(CACModelPackage.eINSTANCE.getCACIDMSColumn());
		if (rrnumNameText.getText().length() > 0)
			column.setName(rrnumNameText.getText());
		else
			column.setName("RRNUM"); //$NON-NLS-1$
		column.setElementName("_RRNUM_"); //$NON-NLS-1$
		column.setLevel(1);
		column.setFieldLength(4);
		IntegerDataType dataTypeI = (IntegerDataType) getDatabaseDefinition().getPredefinedDataType("INTEGER"); //$NON-NLS-1$
		// Both generated key columns are 4-byte INTEGERs at level 1.
		dataTypeI.setPrecision(4);
		dataTypeI.setScale(0);
		column.setContainedType(dataTypeI);
		column.setRecord(cacIdmsPath);
		column.setDescription(Messages.TableIDMSCopybookColumnPage_19);
		vNewColumns.addElement(column);
	}

	private void createDbkeyColumn() {
		CACIDMSColumn column = (CACIDMSColumn) getFactory().create(CACModelPackage.eINSTANCE.getCACIDMSColumn());
		if (dbkeyNameText.getText().length() > 0)
			column.setName(dbkeyNameText.getText());
		else
			column.setName("DBKEY"); //$NON-NLS-1$
		column.setElementName("_DBKEY_"); //$NON-NLS-1$
		column.setLevel(1);
		column.setFieldLength(4);
		IntegerDataType dataTypeI = (IntegerDataType) getDatabaseDefinition().getPredefinedDataType("INTEGER"); //$NON-NLS-1$
		dataTypeI.setPrecision(4);
		dataTypeI.setScale(0);
		column.setContainedType(dataTypeI);
		column.setRecord(cacIdmsPath);
		column.setDescription(Messages.TableIDMSCopybookColumnPage_20);
		vNewColumns.addElement(column);
	}

	/**
	 * Walks the children of copybookElement and appends a column to vNewColumns for every checked,
	 * mappable element and each occurrence it expands to. iGLevel is the array nesting depth given
	 * to new columns, and parentArrayList holds the CACArray objects of enclosing arrays being
	 * created. parentArrayElementName holds the occurrence indexes built so far, and parentColumn
	 * gives the starting offset for children of a created array.
	 */
	private void processCopybookElement(
		CopybookElement copybookElement,
		int iGLevel,
		boolean isParentCreateArray,
		ArrayList parentArrayList,
		String parentArrayElementName,
		CACColumn parentColumn) {
		boolean isCreateArray = false;
		CACIDMSColumn column = null;
		CACArray colArray = null;
		ArrayList colArrayList = null;
		int iGroupLength = 0;
		int iLLevel = 0;
		int iLastOffset = 0;
		String currentArrayElementName = "";
		CopybookElement curElement = null;
		CACArray curArray = null;
		int i = 0;
		int curNumOccurs = 1;
		int maxOccurs = 0;
		Object element;
		Iterator itr = null;

		if (parentColumn != null) {
			iLastOffset = parentColumn.getFieldOffset();
		}

		// Process recursively to build a list of columns for the table
		for (Iterator selectionElements = copybookElement.getCopybookObjects().iterator(); selectionElements.hasNext();) {
			iLLevel = 0;
			colArrayList = null;
			currentArrayElementName = "";
			element = selectionElements.next();
			if (element instanceof CopybookElement) {
				curNumOccurs = 1;
				curElement = (CopybookElement) element;
				isCreateArray = false;
				// Occurs handling is chosen in this order: first occurrence only when the element
				// contains nested variable arrays, then the per-element dialog setting, then the
				// page-wide radio button. When the element becomes an array, iLLevel raises the
				// level passed to its children by one.
				if (curElement.isArray()) {
					if (curElement.isMapOneOnly()) {
						curNumOccurs = 1;
					} else if (curElement.isMapSpecified()) {
						if (curElement.isMapAsArray()) {
							isCreateArray = true;
							iLLevel++;
						} else {
							// An explicit occurrence count from the occurs dialog. A value of 0
							// produces no columns for this element or its children, because the
							// loop below does not run.
							curNumOccurs = curElement.getMapNumOccurs();
						}
					} else if (mapAllButton.getSelection()) {
						curNumOccurs = curElement.getMaxOccurs();
					} else if (firstOnlyButton.getSelection()) {
						curNumOccurs = 1;
					} else if (createArrayButton.getSelection()) {
						isCreateArray = true;
						iLLevel++;
					}
				} else {
					// A plain element inside an array being created stays part of that array and
					// shares the parent's array list.
					if (isParentCreateArray) {
						isCreateArray = isParentCreateArray;
						colArrayList = parentArrayList;
					}
				}

				// Creates one column per occurrence. setProcessingOccur records which occurrence
				// is in progress so that getArraySuffix can build the "_n" name suffix and the
				// recursive call sees the right index. For example, OCCURS 3 in expand-all mode
				// runs this loop three times, with suffixes _1, _2 and _3.
				for (i = 0; i < curNumOccurs; i++) {
					curElement.setProcessingOccur(i);
					if (cbTreeViewer.getChecked(curElement)
						&& !curElement.getLevel().equals("01") //$NON-NLS-1$
						&& (!curElement.isUnMappable() || (curElement.isUnMappable() && curElement.isArray()))) {

						column = (CACIDMSColumn) getFactory().create(CACModelPackage.eINSTANCE.getCACIDMSColumn());
						column.setClassicDatatype(curElement.getClassicDataType());
						column.setOrigClassicDatatype(curElement.getClassicDataType()); //used in classic run time
						column.setOrigClassicUsage(curElement.getClassicUsage()); //used in classic run time
						column.setFieldLength(curElement.getLength());
						column.setLevel(iGLevel);		
						// The element name carries the 1-based occurrence path. Occurrence 2 of an
						// array nested inside occurrence 1 of another gives "(1,2)".
						currentArrayElementName = processArrayElementName(column, curElement, i + 1, parentArrayElementName);
						column.setPictureClause(curElement.getPicture());
						if (curElement instanceof PLIClassicElement) {
							column.setDescription(Messages.TableCopybookColumnPage_25 + " " + (curElement.getElementName() + " " + curElement.getPicture())); //$NON-NLS-1$
						} else {
							column.setDescription(Messages.TableCopybookColumnPage_24 + " " + (curElement.getElementName() + " " + curElement.getPicture())); //$NON-NLS-1$
						}
						if (getWizard() instanceof ModifyIDMSTableWizard) {
							column.setLabel("RRNUM");
						}
						column.setRecord(cacIdmsPath);

						ClassicConstants.setColumnSqlDataType(getDatabaseDefinition(), column, curElement);
						
						
						if (curElement.isArray()) {
							// The element length covers every occurrence, so dividing by maxOccurs
							// gives the length of one entry. For example, a length of 40 with
							// OCCURS 10 gives 4.
							iGroupLength = curElement.getLength();
							maxOccurs = curElement.getMaxOccurs();
							// length of a single occurrence
							iGroupLength = iGroupLength / maxOccurs;
							if (isCreateArray) {
								column.setName(curElement.getName());
								column.setFieldOffset(0);
								colArray = (CACArray) getFactory().create(CACModelPackage.eINSTANCE.getCACArray());
								colArray.setMaxOccurs(curElement.getMaxOccurs());
								colArray.setOffset(curElement.getOffset());
								colArray.setLength(iGroupLength);
								colArray.setLevel(iGLevel);
								EList colArrays = column.getArrays();
								colArrayList = new ArrayList();
								colArrays.add(colArray);
								colArrayList.add(colArray);
								// A nested created array lists its own CACArray first, followed by
								// those of the enclosing arrays, innermost first.
								if (parentArrayList != null && parentArrayList.size() > 0) {
									for (itr = parentArrayList.iterator(); itr.hasNext();) {
										curArray = (CACArray) itr.next();
										colArrays.add(curArray);
										colArrayList.add(curArray);
									}
								}
								if (curElement.getDependsOn() != null) {
									// The depending-on column is looked up among the columns built
									// so far. It is found only when its column was created earlier
									// in this pass with an unchanged name; otherwise the lookup
									// returns null.
									CACColumn depColumn = getOccursDependingOnColumn(curElement.getDependsOn().getName());
									colArray.setOccursDependingOn(depColumn);
								}
								// Advances the running offset past the whole array, so the next
								// sibling inside an enclosing created array starts after it.
								iLastOffset += curElement.getLength();
							} else {
								if (curNumOccurs > 1) {
									processElementName(column, curElement);
								} else {
									column.setName(curElement.getName());
								}
								// Expanded occurrences use the absolute offset that
								// ClassicConstants computes for the current processing occurrence.
								column.setFieldOffset(ClassicConstants.getOffset(curElement));
							}
							column.setFieldLength(iGroupLength);
						} else if (isParentsArray(curElement) && !isParentCreateArray) {
								processElementName(column, curElement);
								column.setFieldOffset(ClassicConstants.getOffset(curElement));
						} else if (isParentCreateArray) {
							column.setName(curElement.getName());
							if (copybookElement.isArray()) {
								column.setFieldOffset(curElement.getOffset() - copybookElement.getOffset());
							} else {
								column.setFieldOffset(iLastOffset);
							}
							iLastOffset += curElement.getLength();
							EList colArrays = column.getArrays();
							if (parentArrayList != null && parentArrayList.size() > 0) {
								for (itr = parentArrayList.iterator(); itr.hasNext();) {
									curArray = (CACArray) itr.next();
									colArrays.add(curArray);
								}
							}
						} else {
							column.setName(curElement.getName());
							column.setFieldOffset(curElement.getOffset());
						}

						// A column is added only for leaf elements, or for groups that have group
						// mapping enabled. A grayed element is accepted only when it is grayed
						// because a child array needs it, and not when it is an array itself.
						if (!curElement.isUnMappable()
							&& ((!cbTreeViewer.getGrayed(curElement))
								|| (cbTreeViewer.getGrayed(curElement) && (curElement.getHasArray() != null && !curElement.isArray())))
							&& ((curElement.getCopybookObjects().isEmpty())
								|| (!curElement.getCopybookObjects().isEmpty() && curElement.isMapGroup()))) {
							addIDMSColumnElement(column);
						}
					}
					// Recursion runs once per occurrence, so children of an expanded array produce
					// columns for every occurrence. column may be null here, or left over from an
					// earlier element, when this element was not checked.
					processCopybookElement(
						curElement,
						iGLevel + iLLevel,
						isCreateArray,
						colArrayList,
						currentArrayElementName,
						column);

				}
			}
		}
	}

	private boolean isParentsArray(CopybookElement curElement) {
		CopybookElement parent = curElement.getParent();
		do {
			if (parent.isArray()) {return true;}
			parent = parent.getParent();
		} while (parent!=null);
		return false;
	}
	private void addIDMSColumnElement(CACIDMSColumn column) {
		vNewColumns.addElement(column);
	}

	/**
	 * This routing is used to process the array specifications and index numbers for each
	 * occurrence of the array
	 * @param column The column for which the name of the array is prepared
	 * @param curElement The column element containing array specifications
	 * @param iNumOccurs The index of the occurrence
	 * @param arrayElement  The base name of the array
	 * @return String containing the new array name for the column
	 */
	private String processArrayElementName(CACIDMSColumn column, CopybookElement curElement, int iNumOccurs, String arrayElement) {
		String sArraySuffix = ""; //$NON-NLS-1$
		if (curElement.isArray()) {
			if (arrayElement.length() == 0) {
				arrayElement = new Integer(iNumOccurs).toString();
			} else {
				arrayElement = arrayElement + "," + new Integer(iNumOccurs).toString(); //$NON-NLS-1$
			}
		}
		if (arrayElement.length() > 0) {
			sArraySuffix = "(" + arrayElement + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		column.setElementName(curElement.getElementName() + sArraySuffix);
		return arrayElement;
	}

	private void processElementName(CACColumn column, CopybookElement element) {
		String colName;
		String suf = ""; //$NON-NLS-1$
		boolean columnExist;
		int i = 0;
		// Adds a numeric suffix before the occurrence suffix until the name is unused among the
		// columns built so far. For example, FLD_2 taken gives FLD1_2.
		do {
			columnExist = false;
			colName = element.getName() + suf + getArraySuffix(element);

			for (Iterator selectionElements = vNewColumns.iterator(); selectionElements.hasNext();) {
				Object curElement = selectionElements.next();
				if (curElement instanceof CACColumn) {
					if (((CACColumn) curElement).getName().equals(colName)) {
						columnExist = true;
					}
				}
			}
			suf = Integer.toString(++i);
		} while (columnExist);
		if (!columnExist)
			column.setName(colName);
	}

	/**
	 * Builds one suffix per enclosing array level, outermost first. COBOL elements use the 1-based
	 * occurrence. PL/I elements use lower bound plus occurrence, with negative values written as
	 * "_N<n>". For example, a lower bound of -2 at occurrence 0 gives "_N2".
	 */
	private String getArraySuffix(CopybookElement curElement) {
		CopybookElement parent = curElement;
		String suf = ""; //$NON-NLS-1$
		int lBound = 0;
		do {
			if (parent.isArray()) {
				if (parent instanceof PLIClassicElement) {
					lBound =  ((PLIClassicElement)parent).getLowerBound();
					lBound += parent.getProcessingOccur();
					if (lBound < 0) {
						lBound = -lBound;
						suf = "_N" + Integer.toString(lBound) + suf; //$NON-NLS-1$
					} else {
						suf = "_" + Integer.toString(lBound) + suf;	 //$NON-NLS-1$		
					}
				} else {
					suf = "_" + Integer.toString(parent.getProcessingOccur() + 1) + suf;	 //$NON-NLS-1$
				}
			} 
			parent = parent.getParent();
		} while(parent!=null);
		return suf;
	}


	
	/**
	 * This is a utitlity function to validate to be sure that the name generated for a column
	 * is unique.
	 * @param column Trhe column whose name is validated
	 * @param columns List of validated columns
	 */
	private void validateColumnName(CACColumn column, Hashtable columns) {
		// Final uniqueness pass, appending "_1", "_2" and so on. Because columns are processed in
		// order, a duplicate name gets a suffix while its first holder keeps the plain name.
		String colName = column.getName();
		boolean columnExist;
		int i = 0;
		do {
			if (columns.get(colName) == null) {
				columnExist = false;
			} else {
				columnExist = true;
				colName = column.getName() + "_" + new Integer(++i).toString(); //$NON-NLS-1$
			}
		} while (columnExist);
		column.setName(colName);
		columns.put(colName, column);
	}
	
	/**
	 * Looks up a new column by name.
	 * @param dependingOnColumnName The name of the column the array depends on
	 * @return the column with that name, or null if there is none
	 */
	private CACColumn getOccursDependingOnColumn(String dependingOnColumnName) {
		CACColumn element;
		Iterator i;
		for (i = vNewColumns.iterator(); i.hasNext();) {
			element = (CACColumn) i.next();
			if (element.getName().equals(dependingOnColumnName)) {
				return element;
			}
		}
		return null;
	}

	private void test(DatabaseDefinition def, CACColumn column) {
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char"); //$NON-NLS-1$
		dataType.setLength(5);
		column.setContainedType(dataType);
	}
	
	abstract String getSelectedSchemaName();

	public abstract String getTableName();

	/** The schema the table goes into (null when the wizard makes it), for the where clause page. */
	public abstract CACSchema getSchema();

	/** 
	 * @param record new idmsRecord to create columns for
	 * @param path new IDMS Path to create columns for
	 */
	public void setCACidmsRecord(CACidmsRecord record, CACIDMSPath path) {
		idmsRecord = record;
		String title = NLS.bind(Messages.TableIDMSCopybookColumnPage_34, 
				new Object[]{idmsRecord.getName(), 
			                 getSelectedSchemaName() + "." + getTableName()});
		setTitle(title);
		cacIdmsPath = path;
		setCopybookTree(getLevelObject());
	}

	/**
	 * @return the copybook tree viewer
	 */
	protected CheckboxTreeViewer getTreeViewer() {
		return cbTreeViewer;
	}

	/**@return CacidmsRecord idmsRecord
	 * 
	 */
	protected CACidmsRecord getCACidmsRecord() {
		return idmsRecord;
	}

	/**
	 * @return CACIDMSPath
	 */
	protected CACIDMSPath getCACIDMSPath() {
		return cacIdmsPath;
	}

	/**
	 * @return String CacidmsRecord idmsRecord
	 */
	protected String getRecordName() {
		return idmsRecord.getName();
	}

	/**
	 * @return Vector vNewColumns
	 */
	public Vector getColumns() {
		return vNewColumns;
	}


	/**
	 * When a tree item is selected, the search starts after it and then runs a second pass from
	 * the top, so matches before the selection are still found. bFromBeginning is cleared when a
	 * match is found, which skips that second pass. Does nothing if the tree is empty.
	 */
	protected void findPattern(String sPattern) {
		// Search for the text
		TreeItem[] items = tree.getItems();
		if (items.length == 0) {
			return;
		}
		
		//Check the last selection in the tree: if it is still checked, begin search
		//from that point.
		TreeItem[] selectedItems = tree.getSelection();
		if (selectedItems.length>0) {
			selectedItem = selectedItems[0];
			bFromBeginning = true;
		} else {
			bFromBeginning = false;
		}

		bSearch = true; 
		findCopybookElement(items[0], sPattern);
		if (bFromBeginning) {
			findCopybookElement(items[0], sPattern);
		}
	}

	private boolean findCopybookElement(TreeItem item, String sPattern) {
		
		String sName = null;
		CopybookElement element = null;

		/* Recurse through the tree and stop at first item that contains text */
		try {
			element = (CopybookElement) item.getData();

			// selectedItem acts as the resume marker: items are compared only after the marker has
			// been passed and set to null.
			if (selectedItem==null) {
				if (bSearch) {
					sName = element.getLongDescription().toUpperCase().trim();
					if (sName.indexOf(sPattern) > -1) {	
						TreeItem[] items = new TreeItem[1];
						items[0]=item;
						// Highlight the node and ensure it is visible
						tree.showItem(item);
						tree.setSelection(items);
						tree.update();
						tree.setFocus();

						bSearch = false;
						bFromBeginning = false;		
						return true;
					}
				} 
			}else if (selectedItem==item) {
				selectedItem = null;
			}

			TreeItem[] items = item.getItems();
			for (int i = 0; i < items.length; i++) {
				// A match deeper in the tree ends the scan of siblings, but the result is reported
				// upward as false.
				if (findCopybookElement(items[i], sPattern)) {
					return false;
				}
			}
			return false;
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return false;
	}

	public Vector getSelectedColsWith88Elements() {
		// The cached list is rebuilt when the selection has changed. selectionChanged is never
		// reset here, so after the first change the list is rebuilt on every call.
		if (v88CopybookElements == null || selectionChanged) {
			if (v88CopybookElements == null) {
				v88CopybookElements = new Vector();
			} else {
				v88CopybookElements.clear();
			}
			collectColsWith88Elements();
		} 
		return v88CopybookElements;
	}

	private void collectColsWith88Elements() {
		Object[] checkedElements = cbTreeViewer.getCheckedElements();
		CopybookElement element = null;
		for (int i = 0; i < checkedElements.length; i++) {
			element = (CopybookElement) checkedElements[i];
			if (element.isContains88Elements()) v88CopybookElements.add(element);
		}
	}

	public boolean isCopybookSelectionChanged() {
		return selectionChanged;
	}

	public boolean isColumnsRequired() {
		return bColumnsRequired;
	}

	public void setColumnsRequired(boolean columnsRequired) {
		bColumnsRequired = columnsRequired;
		setPageComplete(!bColumnsRequired);
	}

	/**
	 * Toggles group mapping for all elements of the copybook
	 */
	protected void includeAllGroupElements() {
		CopybookElement copybookRoot = (CopybookElement) cbTreeViewer.getInput();
		processCopybookElement(copybookRoot);
		processVarArrayElements();
		dialogChanged();
		// bMapAll holds the value applied on the next click, so the tooltip describes the next
		// action.
		if (bMapAll) {
			bMapAll = false;
			includeAllGroupToolItem.setToolTipText(Messages.TT_UNMAP_ALL_GROUP);
		} else{
			bMapAll = true;
			includeAllGroupToolItem.setToolTipText(Messages.TT_MAP_ALL_GROUP);
		}
	}

	/**
	 * Sets the group mapping of all elements below the given one
	 */
	private void processCopybookElement(CopybookElement copybookRoot) {
		for (Iterator selectionElements = copybookRoot.getCopybookObjects().iterator(); selectionElements.hasNext();) {
			Object element = selectionElements.next();
			if (element instanceof CopybookElement) {
				// Elements that contain level-88 entries keep their group mapping setting; their
				// subtrees are still visited.
				if ((CopybookElement)element != null && !((CopybookElement)element).isContains88Elements()){
					((CopybookElement)element).setMapGroup(bMapAll);
					cbTreeViewer.update(element, null);
				} 
				processCopybookElement((CopybookElement)element);
			}
		}
	}
	
	/**
	 * Creates a copybook tree viewer validation rule
	 * 
	 */
	class CopyBookTreeValidationRule implements IValidationRule
	{
		/**
		 * Constructs the copybook tree validation rule 
		 */
		CopyBookTreeValidationRule() {}
		
		/**
		 * With no checked or no mappable elements, columns that are not required produce only a
		 * status message, and checking continues with the length check.
		 */
		public ValidationMessage validateText(String text){
					
	    	int numChecked = cbTreeViewer.getCheckedElements().length;
	    	if (numChecked == 0) {
	    		if(bColumnsRequired){
					return  new ValidationMessage(Messages.TableIDMSCopybookColumnPage_13);  
				}else {
					
					updateStatus(Messages.TableIDMSCopybookColumnPage_13);
				}
			} else if (!mappableCheckedElements()) {
				if (bColumnsRequired){
					return  new ValidationMessage(Messages.TableCopybookColumnPage_10);
				}else {
					updateStatus(Messages.TableIDMSCopybookColumnPage_13); 
				}	
			}       
			  
			return validateElementsLength();}
		
		private ValidationMessage validateElementsLength() {
	    	Object[] checkedElements = cbTreeViewer.getCheckedElements();
			CopybookElement element = null;
			int count = 0;
			int countMappableElements=0;
			String firstColumn = null;

			StringBuffer status = new StringBuffer();
			for (int i = 0; i < checkedElements.length; i++) {
				element = (CopybookElement)checkedElements[i];
				if (element != null) {
					// Names longer than 30 characters are reported as an error, and the first such
					// name is selected in the tree. 30 matches the text limit on the DBKEY and
					// RRNUM name fields.
					if (element.getName().length() > 30) {
						count++;
						if (count == 1) {
							firstColumn = element.getName();
							findPattern(firstColumn);
						}
					}
					if (cbTreeViewer.getChecked(element)
							&& !element.getLevel().equals("01") //$NON-NLS-1$
							&& (!element.isUnMappable())
							&& ((element.getCopybookObjects().isEmpty())
									|| (!element.getCopybookObjects().isEmpty() && element.isMapGroup()))) {
						countMappableElements++;
					}
				}
			}
			status.append(NLS.bind(Messages.ModifyTableCopybookPage_18, new Object[] { 
					new String(Integer.toString(countMappableElements)) }));
			if (count > 0) {

				if (count == 1) {
					status.append(Messages.ModifyTableCopybookPage_19);
				} else {
					status.append(NLS.bind(Messages.ModifyTableCopybookPage_20,
							new Object[] { new String(Integer.toString(count)) }));
				}

				status.append(NLS.bind(Messages.ModifyTableCopybookPage_21,
						new Object[] { firstColumn }));
				return new ValidationMessage(status.toString());
			}
			updateStatus(status.toString());
			return null;
		}	    
	}
}
