/*
 * Shows a copybook's element tree with check boxes so the user can choose which elements become
 * table columns and how repeating (OCCURS) elements are mapped: one column per occurrence, the
 * first occurrence only, or an array. When the page is shown, setVisible reads the mapping usage
 * type and the chosen level from the page before and loads that tree through setCopybookTree.
 * Check events and toolbar actions then change check, gray and per-element mapping flags, and
 * processVarArrayElements keeps each variable array's depending-on element gray-checked while it
 * is needed. Each change ends in dialogChanged, which validates and writes the status line. Later
 * callers use getColumns, which walks the checked tree and builds CACColumn objects with offsets,
 * lengths, arrays and unique names, cached in vNewColumns and rebuilt while selectionChanged is
 * set.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.cobol.parser.Copybook88Element;
import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.IWhereClauseSource;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.pl1.parser.PLIClassicElement;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.cobol.treeview.CopybookTreeContentProvider;
import com.ibm.datatools.db2.cac.cobol.treeview.CopybookTreeLabelProvider;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.cac.ui.dialogs.OccursProcessingSelectionDialog;
import com.ibm.datatools.db2.cac.ui.dialogs.RenameAllElementsDialog;
import com.ibm.datatools.db2.cac.ui.dialogs.RenameElementDialog;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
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

public class TableCopybookColumnPage extends WizardPageWithHelp implements ICheckStateListener, IWhereClauseSource {

	/**
	 * Set by dialogChanged and checkStateChanged; initColumnsInfo and
	 * getSelectedColsWith88Elements rebuild their cached vectors whenever it is true.
	 */
	private boolean selectionChanged = false;
	private CheckboxTreeViewer cbTreeViewer;
	/**
	 * Hidden root given to the viewer as input; setCopybookTree replaces its children with at most
	 * the one level element chosen on the page before.
	 */
	private CopybookElement copybookRoot = new CopybookElement();
	private CopybookTreeContentProvider treeContentProvider = new CopybookTreeContentProvider();
	private Button createArrayButton;
	private Button mapAllButton; // Expand All
	private Button firstOnlyButton;
	private Button searchButton = null;
	private Text searchText = null;
	private ToolItem expandAllToolItem;
	private ToolItem collapseAllToolItem;
	private ToolItem includeGroupToolItem;
	private ToolItem includeAllGroupToolItem;
	private ToolItem occursToolItem;
	private ToolItem renameElementToolItem;
	private ToolItem renameAllToolItem;
	private Tree tree = null;

	/**
	 * Every variable-array element of the loaded tree in depth-first order, filled by
	 * saveVarArrayElements when a new tree is loaded and walked by processVarArrayElements and
	 * anyArrays.
	 */
	private Object varArrayObjects[] = null;
	/**
	 * Becomes true on the first show, so setVisible selects Create Array by default only once and
	 * later shows keep the user's radio choice.
	 */
	private boolean origSet = false;
	/**
	 * True when the page before chose mapping usage 0; when false, the Create Array radio is
	 * disabled and processVarArrayElements clears any per-element as-array choice.
	 */
	private boolean origArraysAllowed;
	/**
	 * The value includeAllGroupElements writes into every group's map-group flag on its next use;
	 * it flips after each use.
	 */
	private boolean bMapAll = true;
	/**
	 * The tree last loaded; setCopybookTree compares by identity to decide between a full reload
	 * and only reprocessing variable arrays.
	 */
	private CopybookElement origCopybookTree = null;
	/**
	 * Whether Create Array was the radio last chosen; the radio listeners update it after
	 * dialogChanged runs, so dialogChanged still sees the old value and reprocesses variable
	 * arrays only when the choice moves into or out of Create Array.
	 */
	private boolean defaultArraySelected = false;
	/**
	 * Columns built by initColumnsInfo; while the build runs, getOccursDependingOnColumn and
	 * processElementName also search it for names already taken.
	 */
	private Vector vNewColumns = null;
	private Vector v88CopybookElements = null;
	/**
	 * During a search, the item the user had selected; tests are skipped until the walk reaches
	 * it, then it is set back to null.
	 */
	private TreeItem selectedItem = null;
	/**
	 * True while a search is still looking; the first match clears it, so the rest of the
	 * recursion and any second pass leave the new selection alone.
	 */
	private boolean bSearch = false;
	/**
	 * True when the search started from a selection and still needs a second pass from the top; a
	 * match clears it.
	 */
	private boolean bFromBeginning;
	/**
	 * databaseDefinition and factory are read from the wizard by initColumnsInfo and used while
	 * building columns; when the wizard is not a TableFromCopybookWizard, the getters return these
	 * fields unchanged.
	 */
	private DatabaseDefinition databaseDefinition = null;
	private DataModelElementFactory factory = null;
	private boolean firstTimeVisible = true;

	/**
	 * The page starts incomplete; only dialogChanged, after validation passes, marks it complete.
	 */
	public TableCopybookColumnPage(String helpId) {
		super(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_0, helpId);
		setTitle(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_11);
		setDescription(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_1);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		// Validation stays off until setVisible turns it on, so building the decorated tree
		// reports no error before the page has a tree to check.
		super.getFieldHandler().suppressValidation(true);
		super.getFieldHandler().setForceFocus(false);
		Composite container = new Composite(parent, SWT.NONE);

		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		gl.makeColumnsEqualWidth = true;

		gl.marginRight += 16; // Check for vertical scrollbar...
		container.setLayout(gl);
		container.setFont(parent.getFont());

		Group group = new Group(container, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gl = new GridLayout();
		gl.numColumns = 3;

		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(Messages.OCCURS_PROCESSING_GROUP_TITLE);
		group.setFont(container.getFont());

		// The three radio buttons set the default OCCURS handling, which processCopybookElement
		// reads for each array element with no per-element setting; Map All starts selected, and
		// setVisible may switch to Create Array.
		createArrayButton = new Button(group, SWT.RADIO | SWT.LEFT);
		createArrayButton.setText(Messages.CREATE_ARRAY);
		createArrayButton.setToolTipText(Messages.TT_CREATE_ARRAY);
		createArrayButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
				defaultArraySelected = true;
			}
		});

		mapAllButton = new Button(group, SWT.RADIO | SWT.LEFT);
		mapAllButton.setText(Messages.EXPAND_OCCURS);
		mapAllButton.setToolTipText(Messages.TT_EXPAND_OCCURS);
		mapAllButton.setSelection(true);
		mapAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
				defaultArraySelected = false;
			}
		});

		firstOnlyButton = new Button(group, SWT.RADIO | SWT.LEFT);
		firstOnlyButton.setFont(container.getFont());
		firstOnlyButton.setText(Messages.FIRST_ONLY);
		firstOnlyButton.setToolTipText(Messages.TT_FIRST_ONLY);
		firstOnlyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogChanged();
				defaultArraySelected = false;
			}
		});

		Composite searchContainer = new Composite(container, SWT.NONE);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gl = new GridLayout();
		gl.numColumns = 3;
		searchContainer.setLayout(gl);
		searchContainer.setLayoutData(gd);

		// Add search text control

		Label label = new Label(searchContainer, SWT.NONE);
		label.setText(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_2);
		label.setLayoutData(new GridData());

		searchText = new Text(searchContainer, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		searchText.setLayoutData(gd);

		searchText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Any non-empty text, even blanks only, enables the search button; the pattern is
				// trimmed only when the search runs.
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

				case SWT.TRAVERSE_RETURN:
					// Setting doit to false keeps the Return key from also doing its normal
					// traversal, for example pressing the wizard's default button.
					e.doit = false;
					findPattern();
					break;
				default:
				}
			}
		});

		searchButton = new Button(searchContainer, SWT.PUSH);
		searchButton.setImage(ResourceLoader.INSTANCE.queryImage("find_obj1.gif")); //$NON-NLS-1$
		searchButton.setEnabled(false);
		searchButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				findPattern();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		searchButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		tree = new Tree(container, SWT.BORDER | SWT.CHECK);
		// Spans all three grid columns and 15 rows, with a 120-pixel height hint.
		gd = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 15);
		gd.heightHint = 120;

		tree.setLayoutData(gd);
		tree.setFont(parent.getFont());

		// The decorator ties ColumnSelectionValidationRule to the tree, and the field handler's
		// validateInput in dialogChanged consults it.
		FieldHandler.createDecorator(super.getFieldHandler(),
				com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_10, tree,	new ColumnSelectionValidationRule());
		// Enables tool items for the selected element: a level-88 element gets none of them;
		// OCCURS processing only for arrays not forced to map one occurrence; include-group only
		// for non-01 groups with children, no level-88 items and not unmappable; rename for every
		// other element.
		tree.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				CopybookElement selElement = getTreeSelection();
				if (selElement != null) {
					// The cast to Object lets the instanceof test compile against a
					// Copybook88Element type.
					if ((Object) selElement instanceof Copybook88Element) {
						occursToolItem.setEnabled(false);
						includeGroupToolItem.setEnabled(false);
						renameElementToolItem.setEnabled(false);
					} else {
						renameElementToolItem.setEnabled(true);
						if (selElement.isArray() && !selElement.isMapOneOnly()) {
							occursToolItem.setEnabled(true);
						} else {
							occursToolItem.setEnabled(false);
						}
						if (selElement.getCopybookObjects().isEmpty() == false && !selElement.getLevel().equals("01") && //$NON-NLS-1$
								!selElement.isContains88Elements() && !selElement.isUnMappable()) {
							includeGroupToolItem.setEnabled(true);
						} else {
							includeGroupToolItem.setEnabled(false);
						}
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

		cbTreeViewer = new CheckboxTreeViewer(tree);
		cbTreeViewer.setContentProvider(treeContentProvider);
		cbTreeViewer.setLabelProvider(new CopybookTreeLabelProvider(cbTreeViewer));
		cbTreeViewer.addCheckStateListener(this);
		// Hash lookup lets the viewer find items by element for the many setChecked, setGrayed and
		// update calls that take an element.
		cbTreeViewer.setUseHashlookup(true);
		cbTreeViewer.setInput(copybookRoot);

		final ToolBar toolbar = new ToolBar(container, SWT.FLAT);
		toolbar.setBackground(container.getBackground());
		// The tool items show only images, so each item's tool tip is given to assistive
		// technology as its name.
		toolbar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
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
		expandAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("expandall.gif")); //$NON-NLS-1$
		expandAllToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				cbTreeViewer.expandAll();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		collapseAllToolItem = new ToolItem(toolbar, SWT.NONE);
		collapseAllToolItem.setToolTipText(Messages.TT_COLLAPSE_ALL);
		collapseAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("collapseall.gif")); //$NON-NLS-1$
		collapseAllToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				cbTreeViewer.collapseAll();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		includeGroupToolItem = new ToolItem(toolbar, SWT.NONE);
		includeGroupToolItem.setToolTipText(Messages.TT_GROUP);
		includeGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("GroupDefinition.gif")); //$NON-NLS-1$
		includeGroupToolItem.setEnabled(false);
		includeGroupToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				CopybookElement selElement = getTreeSelection();
				// Toggles the selected element's map-group flag, then reprocesses variable arrays
				// because resetDependingOn counts map-group arrays as having content;
				// dialogChanged runs even when nothing is selected.
				if (selElement != null && !selElement.getLevel().equals("01")) { //$NON-NLS-1$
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

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		includeAllGroupToolItem = new ToolItem(toolbar, SWT.NONE);
		includeAllGroupToolItem.setToolTipText(Messages.TT_MAP_ALL_GROUP);
		includeAllGroupToolItem.setImage(ResourceLoader.INSTANCE.queryImage("mapall.gif")); //$NON-NLS-1$
		includeAllGroupToolItem.setEnabled(true);
		includeAllGroupToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				includeAllGroupElements();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		occursToolItem = new ToolItem(toolbar, SWT.NONE);
		occursToolItem.setToolTipText(Messages.TT_OCCURS);
		occursToolItem.setImage(ResourceLoader.INSTANCE.queryImage("occ_processing.gif")); //$NON-NLS-1$
		occursToolItem.setEnabled(false);
		occursToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				handleSetOccurs();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		// Add Rename
		renameElementToolItem = new ToolItem(toolbar, SWT.NONE);
		renameElementToolItem.setToolTipText(Messages.TT_RENAME);
		renameElementToolItem.setImage(ResourceLoader.INSTANCE.queryImage("rename_edit.gif"));
		renameElementToolItem.setEnabled(false);
		renameElementToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				handleRenameElement();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});
		renameAllToolItem = new ToolItem(toolbar, SWT.NONE);
		renameAllToolItem.setToolTipText(Messages.TT_RENAME_ALL);
		renameAllToolItem.setImage(ResourceLoader.INSTANCE.queryImage("renameall.gif"));
		renameAllToolItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				handleRenameAllElements();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		setPageComplete(false);

		setControl(container);
	}

	/**
	 * With a selection, the search first skips items up to the selected one and then searches
	 * again from the top, so matching wraps round. Without a selection it searches only once, from
	 * the first item. An empty tree is not searched.
	 */
	protected void findPattern() {

		TreeItem[] items = tree.getItems();
		TreeItem[] selectedItems = tree.getSelection();
		if (items.length == 0) {
			return;
		}

		if (selectedItems.length > 0) {
			selectedItem = selectedItems[0];
			bFromBeginning = true;
		} else {
			bFromBeginning = false;
		}

		// Example: items A, B and C with B selected, where A and C match: the first pass skips A,
		// clears selectedItem on reaching B and then selects C. If only A matches, the first pass
		// finds nothing after B, and the second pass starts at the top with selectedItem null and
		// selects A.
		bSearch = true;
		findCopybookElement(items[0]);
		if (bFromBeginning) {
			// Runs only when the first pass found nothing, because a match sets bFromBeginning to
			// false.
			findCopybookElement(items[0]);
		}
	}

	/**
	 * Depth-first, pre-order walk from item. It returns true only at the matching item; its parent
	 * stops its own loop but returns false, so ancestors keep walking, and the cleared bSearch
	 * stops any further match. The test upper-cases and trims both strings, so it ignores case and
	 * matches substrings; an empty pattern matches the first item tested. Any exception is logged
	 * and the walk goes on returning false.
	 */
	private boolean findCopybookElement(TreeItem item) {
		String sPattern = searchText.getText().toUpperCase().trim();
		String sName = null;
		CopybookElement element = null;
		TreeItem[] items = null;

		try {

			element = (CopybookElement) item.getData();

			if (selectedItem == null) {
				if (bSearch) {
					sName = element.getLongDescription().toUpperCase().trim();

					if (sName.indexOf(sPattern) > -1) {
						items = new TreeItem[1];
						items[0] = item;
						tree.showItem(item);
						tree.setSelection(items);
						tree.update();
						tree.setFocus();
						bSearch = false;
						bFromBeginning = false;
						return true;
					}
				}
			} else {
				// The selected item itself is not tested on this pass; the search starts after it.
				if (selectedItem == item) {
					selectedItem = null;
				}
			}

			items = item.getItems();

			for (int i = 0; i < items.length; i++) {
				if (findCopybookElement(items[i])) {
					break;
				}
			}

		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return false;
	}

	private void handleSetOccurs() {
		CopybookElement selectedElement = getTreeSelection();
		OccursProcessingSelectionDialog dialog = new OccursProcessingSelectionDialog(getShell(), selectedElement, origArraysAllowed,
				com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_9);
		// A result other than NOT_SET, RESTORE_DEFAULT or AS_ARRAY is the number of occurrences to
		// expand, stored in mapNumOccurs and read by processCopybookElement as the occurrence
		// count.
		if (dialog.open() == Window.OK) {
			int result = dialog.getResult();
			if (result != OccursProcessingSelectionDialog.NOT_SET) {
				if (result == OccursProcessingSelectionDialog.RESTORE_DEFAULT) {
					// Clearing map-specified makes processCopybookElement fall back to the radio
					// default for this element.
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
				// Runs before the tree update because the element's new mapping decides whether
				// its depending-on element must stay gray-checked.
				processVarArrayElements();
				cbTreeViewer.update(selectedElement, null);
			}
		}
	}

	private void handleRenameElement() {
		RenameElementDialog renameElement = new RenameElementDialog(getShell(), cbTreeViewer, getTreeSelection(), super.getHelpId());
		renameElement.open();
	}

	private void handleRenameAllElements() {
		RenameAllElementsDialog renameAllElements = new RenameAllElementsDialog(getShell(), cbTreeViewer, super.getHelpId());
		renameAllElements.open();
	}

	private CopybookElement getTreeSelection() {
		TreeItem[] item = tree.getSelection();
		if (item.length == 0) {
			return null;
		} else {
			// Only the first selected item counts; null when nothing is selected.
			return (CopybookElement) item[0].getData();
		}
	}

	private void dialogChanged() {
		selectionChanged = true;
		// Reprocesses variable arrays only when the Create Array radio changed, since
		// isNeededbyArray and resetDependingOn read that radio.
		if (defaultArraySelected != createArrayButton.getSelection()) {
			processVarArrayElements();
		}
		// On success, updateStatus shows the column count and name-length warning and marks the
		// page complete.
		if (super.getFieldHandler().validateInput()) {
			updateStatus(validateElementsLength());
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}
	}

	/**
	 * As long as at least one element is checked that is NOT unmappable, return true to allow finish button to be
	 * enabled, otherwise, false is returned.
	 * 
	 * @return
	 */
	private boolean mappableCheckedElements() {

		// getCheckedElements also returns gray-checked elements, which count here as well. An
		// element counts if it is not level 01, not unmappable, and is either a leaf or a group
		// with map-group set; for example, a checked 05 group without map-group does not count,
		// but one of its checked leaves does.
		Object[] checkedElements = cbTreeViewer.getCheckedElements();
		CopybookElement curElement = null;
		for (int i = 0; i < checkedElements.length; i++) {
			curElement = (CopybookElement) checkedElements[i];
			if (cbTreeViewer.getChecked(curElement)) {
				if (!curElement.getLevel().equals("01")) {
					if (!curElement.isUnMappable()) {
						if (curElement.getCopybookObjects().isEmpty()
								|| (!curElement.getCopybookObjects().isEmpty() && curElement.isMapGroup())) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds the status text: the number of mappable checked elements (by the same test as
	 * mappableCheckedElements), then a warning about checked names longer than 30 characters,
	 * counted over every checked element. Example: 3 mappable and 2 long names give message 18
	 * with 3, message 20 with 2, and message 21 with the first long name found.
	 */
	private String validateElementsLength() {

		Object[] checkedElements = cbTreeViewer.getCheckedElements();
		CopybookElement element = null;
		int count = 0;
		int countMappableElements = 0;

		String firstColumn = null;

		StringBuffer status = new StringBuffer();
		for (int i = 0; i < checkedElements.length; i++) {

			element = (CopybookElement) checkedElements[i];
			if (element != null) {
				if (element.getName().length() > 30) {
					count++;
					if (count == 1) {
						firstColumn = element.getName();
					}

				}
				if (cbTreeViewer.getChecked(element)) {
					if (!element.getLevel().equals("01")) { //$NON-NLS-1$
						if (!element.isUnMappable()) {
							if (element.getCopybookObjects().isEmpty()
									|| (!element.getCopybookObjects().isEmpty() && element.isMapGroup())) {
								countMappableElements++;
							}
						}
					}
				}
			}
		}
		status.append(NLS.bind(Messages.ModifyTableCopybookPage_18, new Object[] { Integer.toString(countMappableElements) }));
		if (count > 0) {
			if (count == 1) {
				status.append(Messages.ModifyTableCopybookPage_19);
			} else {
				status.append(NLS.bind(Messages.ModifyTableCopybookPage_20, new Object[] { Integer.toString(count) }));
			}
			status.append(NLS.bind(Messages.ModifyTableCopybookPage_21, new Object[] { firstColumn }));
		}
		return status.toString();
	}

	/**
	 * Update the message line.
	 * 
	 * @param message
	 *            the message
	 */
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
		// The page is complete only when there is no message to show.
		setPageComplete(message == null);
	}

	/**
	 * Updates the status line.
	 * 
	 * @param message
	 *            message to be displayed
	 */
	private void updateStatus(String message) {
		setMessage(message);
		setErrorMessage(null);
		setPageComplete(true);
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		selectionChanged = true;
		CopybookElement cbElement = (CopybookElement) event.getElement();
		// Clears the gray state first, so a click leaves a plain checked or unchecked box unless
		// the branch below sets gray again.
		cbTreeViewer.setGrayed(cbElement, false);
		// getHasArray lists the array elements linked to this element; unchecking is refused while
		// isNeededbyArray finds one that still needs it, and the element is put back as
		// gray-checked with a warning.
		if (cbElement.getHasArray() != null && // May have array
				!event.getChecked() && // try to unmap
				isNeededbyArray(cbElement)) { // and it's about to break a link.
			cbTreeViewer.setGrayChecked(cbElement, true);
			MessageDialog.openWarning(getShell(), com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_18,
					com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_19);
		} else {
			// Applies the new state to the whole subtree, then reprocesses variable arrays before
			// walking up, so ancestors see up-to-date depending-on states.
			setSubtreeChecked(cbElement, event.getChecked());
			processVarArrayElements();
			grayUpdateParent(cbElement.getParent(), event.getChecked());
			cbTreeViewer.update(cbElement.getParent(), null);
		}
		cbTreeViewer.update(cbElement, null);
		dialogChanged();
	}

	/**
	 * Set the children of a tree.
	 * 
	 * @param element
	 * @param state
	 */
	public void setSubtreeChecked(CopybookElement element, boolean state) {
		// Clears gray on the element and every descendant, so a subtree set here holds only
		// explicit check states.
		cbTreeViewer.setChecked(element, state);
		cbTreeViewer.setGrayed(element, false);
		cbTreeViewer.update(element, null);
		setCheckedChildren(element, state);
	}

	private void setCheckedChildren(CopybookElement parentElement, boolean state) {
		Iterator i = parentElement.getCopybookObjects().iterator();
		while (i.hasNext()) {
			CopybookElement element = (CopybookElement) i.next();
			cbTreeViewer.setChecked(element, state);
			cbTreeViewer.setGrayed(element, false);
			cbTreeViewer.update(element, null);
			setCheckedChildren(element, state);
		}
	}

	/**
	 * A linked array needs this element when it is a checked variable array mapped as an array,
	 * either through the Create Array default with no per-element setting and not forced to one
	 * occurrence, or through an explicit as-array choice. The loop stops at the first such array.
	 */
	private boolean isNeededbyArray(CopybookElement cbElement) {
		boolean isNeeded = false;
		Iterator i = cbElement.getHasArray().iterator();
		while (i.hasNext() && !isNeeded) {
			CopybookElement curArray = (CopybookElement) i.next();
			if (curArray.isVarArray() && cbTreeViewer.getChecked(curArray)) {
				if ((createArrayButton.getSelection() && !curArray.isMapSpecified() && !curArray.isMapOneOnly())
						|| curArray.isMapAsArray()) {
					isNeeded = true;
				}
			}
		}
		return isNeeded;
	}

	/**
	 * Walks up from treeElement; only array ancestors change. Checking makes an unchecked array
	 * ancestor gray-checked and keeps climbing, while an already checked ancestor ends the walk.
	 * Unchecking clears a gray-checked array ancestor with no checked descendants and keeps
	 * climbing; any other array ancestor ends the walk. Non-array ancestors are passed through. A
	 * changed variable array also updates its depending-on element.
	 */
	private void grayUpdateParent(CopybookElement treeElement, boolean checked) {
		boolean finished = false;

		boolean isChecked = cbTreeViewer.getChecked(treeElement);
		boolean isGrayed = cbTreeViewer.getGrayed(treeElement);

		if (treeElement.isArray()) {
			if (checked) {
				if (!isChecked) {
					cbTreeViewer.setGrayChecked(treeElement, true);
					cbTreeViewer.update(treeElement, null);
					if (treeElement.isVarArray()) {
						resetDependingOn(treeElement);
					}
				} else { // Since we are checked, then a parent must be checked.
					finished = true;
				}
			} else {
				if (isChecked && isGrayed && !childrenChecked(treeElement)) {
					cbTreeViewer.setGrayChecked(treeElement, false);
					cbTreeViewer.update(treeElement, null);
					if (treeElement.isVarArray()) {
						resetDependingOn(treeElement);
					}
				} else { // Since a first child is checked, the parent must be checked.
					finished = true;
				}
			}
		}
		// Climbs through the content provider's parent, so the walk stops at the top of the
		// viewer's tree.
		Object parent = treeContentProvider.getParent(treeElement);
		if (parent != null && !finished) {
			grayUpdateParent((CopybookElement) parent, checked);
		}
	}

	/**
	 * True when any descendant is checked, searched depth-first; an element with no children
	 * counts as true, so a checked leaf array keeps its depending-on element gray-checked in
	 * resetDependingOn.
	 */
	private boolean childrenChecked(CopybookElement treeElement) {
		if (treeElement.getCopybookObjects().size() == 0) {
			return true;
		}

		boolean checked = false;
		Iterator i = treeElement.getCopybookObjects().iterator();
		while (i.hasNext() && !checked) {
			CopybookElement curElement = (CopybookElement) i.next();
			checked = cbTreeViewer.getChecked(curElement);
			if (!checked && !curElement.getCopybookObjects().isEmpty()) {
				checked = childrenChecked(curElement);
			}
		}
		return checked;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Mapping usage type 0 allows arrays; the first show with arrays allowed selects
			// Create Array in place of the Map All default.
			boolean newArraysAllowed = getMappingUsageType() == 0;
			if (newArraysAllowed && !origSet) {
				createArrayButton.setSelection(true);
				mapAllButton.setSelection(false);
				firstOnlyButton.setSelection(false);
			}
			origSet = true;

			origArraysAllowed = newArraysAllowed;
			// When arrays are not allowed, a Create Array choice left from an earlier show falls
			// back to Map All.
			if (!origArraysAllowed && createArrayButton.getSelection()) {
				mapAllButton.setSelection(true);
				createArrayButton.setSelection(false);
			}
			createArrayButton.setEnabled(origArraysAllowed);

			setCopybookTree(getLevelObject());
		}
		// Validation turns on here, after the tree is loaded, and also when the page is hidden.
		super.getFieldHandler().suppressValidation(false);
		if (firstTimeVisible) {
			// On the first show the page is left incomplete, whatever the dialogChanged call in
			// setCopybookTree decided.
			setPageComplete(false);
			firstTimeVisible = false;
		}
	}

	private void resetDependingOn(CopybookElement element) {
		if (element.isVarArray()) {
			boolean isDepGray = cbTreeViewer.getGrayed(element.getDependsOn());
			boolean isDepChecked = cbTreeViewer.getChecked(element.getDependsOn());

			// The depending-on element is gray-checked when the array is checked, mapped as an
			// array (by default or explicitly) and has checked content or map-group set. Otherwise
			// an implied gray-checked depending-on element is unchecked; one the user checked
			// plainly is left as it is.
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

	public void setCopybookTree(CopybookElement copybookTree) {
		// A different tree rebuilds the view; the same tree only reprocesses variable arrays,
		// keeping the user's check states.
		if (origCopybookTree != copybookTree) {
			origCopybookTree = copybookTree;
			copybookRoot.getCopybookObjects().clear();
			if (copybookTree.getLevel() != null) // the empty level of a page with no copybook chosen yet shows no row
				copybookRoot.getCopybookObjects().add(copybookTree);
			cbTreeViewer.refresh();
			cbTreeViewer.expandAll(); // this is needed for setting the grayed = true, otherwise, the element underneath
			// the node clearly is checked doesn't get the grayed back to true.
			saveVarArrayElements(); // collects the variable array elements for later processing.
			cbTreeViewer.collapseAll();
			// Collapses the full expansion and then shows only the first two levels to the user.
			cbTreeViewer.expandToLevel(2);
			dialogChanged();
		} else {
			processVarArrayElements();
		}
	}

	/**
	 * Add all of the var array elements together into varArrayObjects;
	 */
	private void saveVarArrayElements() {
		ArrayList aList = new ArrayList();
		collectVarArrayElements(aList, origCopybookTree, 0);
		varArrayObjects = aList.toArray();
	}

	/**
	 * Adds each variable-array element below parentElement to result and returns how deep variable
	 * arrays nest. A variable array that contains another one is marked map-one-only. Example: A
	 * (variable) containing B (variable): A is visited with varLevel 1, B with 2; B returns 2, so
	 * A's newLevel 2 differs from 1 and A is marked, then A returns 0 as a top-level variable
	 * array, so its siblings are not affected.
	 */
	private int collectVarArrayElements(List result, CopybookElement parentElement, int varLevel) {
		Iterator i = parentElement.getCopybookObjects().iterator();
		CopybookElement element = null;
		if (parentElement.isVarArray()) {
			varLevel += 1;
		}

		int newLevel = varLevel;
		while (i.hasNext()) {
			element = (CopybookElement) i.next();
			if (element != null && element.isVarArray()) {
				result.add(element);
			}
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
			// An as-array choice is dropped when the usage type no longer allows arrays; every
			// variable array then re-derives its depending-on state.
			if (element.isMapAsArray() && !origArraysAllowed) {
				element.setMapSpecified(false);
				element.setMapAsArray(false);
				cbTreeViewer.update(element, null);
			}
			resetDependingOn(element);
		}
	}

	public boolean anyArrays() {
		if (varArrayObjects != null) {
			CopybookElement element = null;
			for (int i = 0; i < varArrayObjects.length; i++) {
				element = (CopybookElement) varArrayObjects[i];
				// Only the explicit per-element as-array flag is read, so the Create Array radio
				// default alone never makes this true.
				if (element.isMapAsArray()) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/** The mapping usage the page before chose (0, query only, allows arrays). */
	protected int getMappingUsageType() {
		// The page before must be a TableBaseWizardPage; the cast fails otherwise.
		return ((TableBaseWizardPage) getPreviousPage()).getMappingUsageType();
	}

	/** The copybook level whose elements the page maps (the page before chose it). */
	protected CopybookElement getLevelObject() {
		return ((TableBaseWizardPage) getPreviousPage()).getLevelObject();
	}

	/** The definition of the database the wizard maps into. */
	protected DatabaseDefinition getWizardDatabaseDefinition() {
		return getWizard() instanceof TableFromCopybookWizard ? ((TableFromCopybookWizard) getWizard()).getDatabaseDefinition()
				: databaseDefinition;
	}

	/** The element factory of that database. */
	protected DataModelElementFactory getWizardFactory() {
		return getWizard() instanceof TableFromCopybookWizard ? ((TableFromCopybookWizard) getWizard()).getFactory() : factory;
	}

	/** The table the page maps columns of (named on the page before it), for the where clause page. */
	public String getTableName() {
		IWizardPage page = getPreviousPage();
		return page instanceof TableBaseWizardPage ? ((TableBaseWizardPage) page).getTableName() : null;
	}

	/** The schema the table goes into (null when the wizard makes it), for the where clause page. */
	public CACSchema getSchema() {
		return getWizard() instanceof TableFromCopybookWizard ? ((TableFromCopybookWizard) getWizard()).getFirstPage().getSelectedSchema() : null;
	}

	/** The kind of column the page makes. */
	protected EClass getColumnClass() {
		return CACModelPackage.eINSTANCE.getCACColumn();
	}

	public void initColumnsInfo() {
		// The columns are rebuilt on the first call and then on every call while selectionChanged
		// is set; the same vector instance is cleared and refilled.
		if (vNewColumns == null || selectionChanged == true) {
			if (vNewColumns == null) {
				vNewColumns = new Vector();
			} else {
				vNewColumns.clear();
			}
			CopybookElement copybookElement = (CopybookElement) cbTreeViewer.getInput();
			databaseDefinition = getWizardDatabaseDefinition();
			factory = getWizardFactory();

			// Starts at the viewer's hidden root with column level 1, outside any array, with no
			// parent arrays and no parent column.
			processCopybookElement(copybookElement, 1, false, null, null);
			Hashtable hColumns = new Hashtable();
			// Makes names unique in tree order: the first FOO keeps its name, the next become
			// FOO_1, FOO_2.
			for (int i = 0; i < vNewColumns.size(); i++) {
				validateColumnName((CACColumn) vNewColumns.get(i), hColumns);
			}
		}
	}

	/**
	 * Recursively builds columns for the checked children of copybookElement. iGLevel is the level
	 * given to columns; isParentCreateArray and parentArrayList carry the enclosing arrays being
	 * mapped as CACArray objects; parentColumn's field offset starts the running offset used for
	 * children of array-mapped groups.
	 */
	private void processCopybookElement(CopybookElement copybookElement, int iGLevel, boolean isParentCreateArray, ArrayList parentArrayList,
			CACColumn parentColumn) {
		CopybookElement curElement;
		boolean isCreateArray = false;

		CACColumn column = null;
		CACArray colArray = null;
		ArrayList colArrayList = null;
		int iGroupLength = 0;
		int iLLevel = 0;
		int iLastOffset = 0;

		Iterator selectionElements = copybookElement.getCopybookObjects().iterator();
		if (parentColumn != null) {
			iLastOffset = parentColumn.getFieldOffset();
		} else {
			iLastOffset = 0;
		}
		while (selectionElements.hasNext()) {
			iLLevel = 0;
			colArrayList = null;
			Object element = selectionElements.next();
			if (element instanceof CopybookElement) {
				int curNumOccurs = 1;
				curElement = (CopybookElement) element;

				isCreateArray = false;
				// Chooses how an array element repeats: map-one-only gives 1; a per-element
				// setting gives an array or its stored count; otherwise the radio default gives
				// maxOccurs (Map All), 1 (First Only) or an array (Create Array). A non-array
				// element below an array-mapped parent inherits that mapping and the parent's
				// array list.
				if (curElement.isArray()) {
					if (curElement.isMapOneOnly()) {
						curNumOccurs = 1;
					} else if (curElement.isMapSpecified()) {
						if (curElement.isMapAsArray()) {
							isCreateArray = true;
							// Children of an array-mapped element get a column level one higher.
							iLLevel++;
						} else {
							curNumOccurs = curElement.getMapNumOccurs();
						}
					} else {
						if (mapAllButton.getSelection() == true) {
							curNumOccurs = curElement.getMaxOccurs();
						} else if (firstOnlyButton.getSelection() == true) {
							curNumOccurs = 1;
						} else if (createArrayButton.getSelection() == true) {
							isCreateArray = true;
							iLLevel++;
						}
					}
				} else if (isParentCreateArray) {
					isCreateArray = isParentCreateArray;
					colArrayList = parentArrayList;
				}
				// Runs once per occurrence, and the recursion below also runs once per occurrence,
				// so children are built once for each expanded parent occurrence.
				// setProcessingOccur gives getArraySuffix the index: an array with maxOccurs 3
				// under Map All yields three columns such as X_1, X_2 and X_3.
				for (int i = 0; i < curNumOccurs; i++) {
					curElement.setProcessingOccur(i);
					if (cbTreeViewer.getChecked(curElement)) {
						if (!curElement.getLevel().equals("01")) {
							// An unmappable array still gets a column so its children can use its
							// offset and arrays, but the test further down keeps it out of
							// vNewColumns.
							if (curElement.isUnMappable() == false
									|| (curElement.isUnMappable() == true && curElement.isArray())) {
								column = (CACColumn) factory.create(getColumnClass());
								column.setClassicDatatype(curElement.getClassicDataType());
								column.setOrigClassicDatatype(curElement.getClassicDataType());
								column.setOrigClassicUsage(curElement.getClassicUsage());
								column.setFieldLength(curElement.getLength());
								column.setLevel(iGLevel);
								column.setPictureClause(curElement.getPicture());

								if (curElement instanceof PLIClassicElement) {
									column.setDescription(Messages.TableCopybookColumnPage_25 + " " + curElement.getElementName() + " " + curElement.getPicture());
								} else {
									column.setDescription(Messages.TableCopybookColumnPage_24 + " " + curElement.getElementName() + " " + curElement.getPicture());
								}
								ClassicConstants.setColumnSqlDataType(databaseDefinition, column, curElement);
								if (curElement.isArray()) {
									// Per-occurrence length: the element's total length divided by
									// maxOccurs, for example 30 bytes over 3 occurrences gives 10.
									iGroupLength = curElement.getLength();
									int maxOccurs = curElement.getMaxOccurs();
									iGroupLength /= maxOccurs;

									// The array column gets offset 0 and a CACArray holding
									// maxOccurs, the element offset, the per-occurrence length and
									// the level. Enclosing arrays are added after it, making a
									// multi-dimensional array, and colArrayList passes all of them
									// to the children.
									if (isCreateArray) { // handle array creation.
										column.setName(curElement.getName());
										column.setFieldOffset(0);
										colArray = (CACArray) factory.create(CACModelPackage.eINSTANCE
												.getCACArray());
										colArray.setMaxOccurs(curElement.getMaxOccurs());
										colArray.setOffset(curElement.getOffset());
										colArray.setLength(iGroupLength);
										colArray.setLevel(iGLevel);
										EList colArrays = column.getArrays();
										colArrayList = new ArrayList();
										colArrays.add(colArray);
										colArrayList.add(colArray);
										// Check for multi-dim arrays.
										if (parentArrayList != null && parentArrayList.size() > 0) {
											Iterator itr = parentArrayList.iterator();
											while (itr.hasNext()) {
												CACArray curArray = (CACArray) itr.next();
												colArrays.add(curArray);
												colArrayList.add(curArray);
											}
										}

										// Handle Occurs Depending On.
										if (curElement.getDependsOn() != null) {
											CACColumn depColumn = getOccursDependingOnColumn(curElement.getDependsOn().getName());
											colArray.setOccursDependingOn(depColumn);
										}

										// reset the last offset.
										iLastOffset += curElement.getLength();

									} else {
										// An expanded array with more than one occurrence gets a
										// suffixed name that is unique among the columns built so
										// far.
										if (curNumOccurs > 1) {
											processElementName(column, curElement);
										} else {
											column.setName(curElement.getName());
										}
										column.setFieldOffset(ClassicConstants.getOffset(curElement));
									}
									column.setFieldLength(iGroupLength);
								} else {
									// An element inside an expanded array gets a suffixed name for
									// the current occurrence. Inside an array-mapped parent, the
									// offset is relative to the array when the direct parent is
									// the array (an array at 100 and a child at 104 give 4),
									// otherwise it is the running offset, and the column shares
									// the enclosing CACArrays.
									if (isParentsArray(curElement) && isParentCreateArray == false) {
										processElementName(column, curElement);
										column.setFieldOffset(ClassicConstants.getOffset(curElement));
									} else if (isParentCreateArray) {
										column.setName(curElement.getName());

										if (copybookElement.isArray()) {
											column.setFieldOffset(curElement.getOffset()
													- copybookElement.getOffset());
										} else {
											column.setFieldOffset(iLastOffset);
										}
										iLastOffset += curElement.getLength();

										EList colArrays = column.getArrays();
										if (parentArrayList != null && parentArrayList.size() > 0) {
											Iterator itr = parentArrayList.iterator();
											while (itr.hasNext()) {
												colArrays.add((CACArray) itr.next());
											}
										}
									} else {
										column.setName(curElement.getName());
										column.setFieldOffset(curElement.getOffset());
									}
								}
								// Only mappable elements are kept, and only when not grayed, or
								// grayed but linked to arrays through getHasArray and not an array
								// itself, and when they are leaves or map-group groups.
								if (!curElement.isUnMappable()) {
									if ((cbTreeViewer.getGrayed(curElement) == false || (cbTreeViewer.getGrayed(curElement) == true
											&& curElement.getHasArray() != null && !curElement
											.isArray()))) {
										if (curElement.getCopybookObjects().isEmpty()
												|| (!curElement.getCopybookObjects().isEmpty() && curElement
												.isMapGroup())) {
											vNewColumns.addElement(column);
										}
									}
								}
							}
						}
					}
					processCopybookElement(curElement, iGLevel + iLLevel, isCreateArray, colArrayList, column);
				}
			}
		}
	}

	private boolean isParentsArray(CopybookElement curElement) {
		CopybookElement parent = curElement.getParent();
		// Checks ancestors only, starting from the parent, so the element's own array flag does
		// not count.
		do {
			if (parent.isArray()) {
				return true;
			}

			parent = parent.getParent();
		} while (parent != null);
		return false;
	}

	private CACColumn getOccursDependingOnColumn(String dependingOnColumnName) {
		Iterator i = vNewColumns.iterator();
		CACColumn element;
		while (i.hasNext()) {
			element = (CACColumn) i.next();
			// Exact name match; the first such column is returned, or null when none matches.
			if (element.getName().equals(dependingOnColumnName)) {
				return element;
			}
		}
		return null;
	}

	private void processElementName(CACColumn column, CopybookElement element) {
		boolean columnExist;
		String colName;
		int i = 0;
		String suf = "";
		// Tries the name with no counter first, then counters 1, 2 and so on placed before the
		// array suffix, until no built column has that name; for example AMT_2, then AMT1_2.
		do {
			columnExist = false;
			colName = element.getName() + suf + getArraySuffix(element);
			Iterator selectionElements = vNewColumns.iterator();
			while (selectionElements.hasNext()) {
				Object curElement = selectionElements.next();
				if (curElement instanceof CACColumn) {
					if (((CACColumn) curElement).getName().equals(colName)) {
						columnExist = true;
					}
				}
			}
			i++;
			suf = Integer.toString(i);
		} while (columnExist);

		if (columnExist == false) {
			column.setName(colName);
		}
	}

	/**
	 * Builds one part per array among the element and its ancestors, each placed in front of the
	 * parts already built, so the outermost array comes first. COBOL occurrences count from 1:
	 * outer occurrence 1 and inner occurrence 0 give _2_1. PL/I uses lower bound plus occurrence,
	 * with _N for negative values: bound -2 with occurrence 0 gives _N2.
	 */
	private String getArraySuffix(CopybookElement curElement) {
		String suf = "";
		CopybookElement parent = curElement;
		int lBound = 0;
		do {
			if (parent.isArray()) {
				if (parent instanceof PLIClassicElement) {
					lBound = ((PLIClassicElement) parent).getLowerBound();
					lBound += parent.getProcessingOccur();
					if (lBound < 0) {
						lBound = -lBound;
						suf = "_N" + Integer.toString(lBound) + suf;
					} else {
						suf = "_" + Integer.toString(lBound) + suf;
					}
				} else {
					suf = "_" + Integer.toString((parent.getProcessingOccur() + 1)) + suf;
				}
			}
			parent = parent.getParent();
		} while (parent != null);
		return suf;
	}

	public Vector getColumns() {
		// Returns the shared cached vector after rebuilding it when needed, so callers see later
		// rebuilds in the same object.
		initColumnsInfo();
		return vNewColumns;
	}

	private void validateColumnName(CACColumn column, Hashtable columns) {
		boolean columnExist;
		int i = 0;
		String colName = column.getName();
		// Retries from the original name with an increasing counter, so FOO becomes FOO_1, then
		// FOO_2, until the table of names already placed has no entry for it.
		do {
			if ((Object) columns.get(colName) == null) {
				columnExist = false;
			} else {
				columnExist = true;
				colName = column.getName() + "_" + new Integer(++i).toString();
			}
		} while (columnExist);

		column.setName(colName);
		columns.put(colName, column);
	}

	public Vector getSelectedColsWith88Elements() {
		// Cached like the columns: rebuilt on the first call and while selectionChanged is set.
		if (v88CopybookElements == null || selectionChanged == true) {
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
			// Gray-checked elements are included too, since getCheckedElements returns them.
			if (element.isContains88Elements()) {
				v88CopybookElements.add(element);
			}
		}
	}

	public boolean isCopybookSelectionChanged() {
		return selectionChanged;
	}

	public boolean canFlipToNextPage() {
		// Moving to the next page follows the completion state set by dialogChanged and
		// setVisible.
		return isPageComplete();
	}

	/**
	 * Writes bMapAll into the map-group flag of every element without level-88 items, leaves and
	 * level 01 included, then flips bMapAll and the tool tip, so successive clicks alternate
	 * between mapping and unmapping all groups.
	 */
	protected void includeAllGroupElements() {
		CopybookElement copybookRoot = (CopybookElement) cbTreeViewer.getInput();
		processCopybookElement(copybookRoot);
		processVarArrayElements();
		dialogChanged();

		if (bMapAll) {
			bMapAll = false;
			includeAllGroupToolItem.setToolTipText(Messages.TT_UNMAP_ALL_GROUP);
		} else {
			bMapAll = true;
			includeAllGroupToolItem.setToolTipText(Messages.TT_MAP_ALL_GROUP);
		}
	}

	/**
	 * Recursive walk over the whole subtree that skips setting the flag, but not the descent, for
	 * elements that contain level-88 items.
	 */
	private void processCopybookElement(CopybookElement copybookRoot) {
		CopybookElement curElement;
		Iterator selectionElements = copybookRoot.getCopybookObjects().iterator();
		while (selectionElements.hasNext()) {
			Object element = selectionElements.next();
			if (element instanceof CopybookElement) {
				curElement = (CopybookElement) element;
				if (curElement == null) {
					continue;
				}
				if (!curElement.isContains88Elements()) {
					curElement.setMapGroup(bMapAll);
					cbTreeViewer.update(element, null);
				}
				processCopybookElement(curElement);
			}
		}
	}

	/**
	 * The text argument is ignored; the rule fails, with the same message, when nothing is checked
	 * or when no checked element passes the mappable test.
	 */
	class ColumnSelectionValidationRule implements IValidationRule {
		public ValidationMessage validateText(String text) {
			int numChecked = cbTreeViewer.getCheckedElements().length;
			if (numChecked == 0) {
				return new ValidationMessage(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_10);
			} else {
				if (!mappableCheckedElements()) {
					return new ValidationMessage(com.ibm.datatools.db2.cac.internal.ui.util.Messages.TableCopybookColumnPage_10);
				}
				return null;
			}
		}
	}
}
