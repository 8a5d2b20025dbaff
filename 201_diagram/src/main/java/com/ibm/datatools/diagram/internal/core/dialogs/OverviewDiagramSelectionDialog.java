/*
 * Shows a dialog that asks for a diagram name, lets the user tick SQL objects in a checkbox tree,
 * and collects foreign-key options. The tree has one item for the root object, with its children
 * sorted by name below it; under each child are the relationship items from the helper and, for
 * views, dependency items. Tree and button listeners pass check states between parent and child
 * items; okPressed then walks the tree and fills selectionList with the checked objects and their
 * relationship targets. Callers read the results after the dialog closes: the name is made unique
 * against existingNames, and the column text is split on commas.
 */
package com.ibm.datatools.diagram.internal.core.dialogs;

import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * OverviewDiagramSelectionDialog
 * 
 * This class provides a dialog to allow the user to specify:<br>
 * 1) name for the diagram<br>
 * 2) select the objects to add to the diagram from within the tree explorer.<br>
 * 3) check whether certain foreign-key constraints in the diagram can be
 * informational only<br>
 */
public class OverviewDiagramSelectionDialog extends Dialog {
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.infopop.overviewdgmsel";
 	/**
 	 * Orders children by name, ignoring case, before they are added under the root item.
 	 */
 	private class AlphabeticalComparator implements
			Comparator<SQLObject> {
		public final int compare(SQLObject pFirst, SQLObject pSecond) {
			return pFirst.getName().compareToIgnoreCase(pSecond.getName());
		}
	}
	private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;
	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	// Ensures consistency
	private static final String EMPTY = ""; //$NON-NLS-1$
	private static final String TARGET = "{0} -> {1}"; //$NON-NLS-1$
	private static final String UNRESOLVED = "Unresolved"; //$NON-NLS-1$

	// Display the dialog title and label strings
	private static final String HEADER_TITLE = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_TITLE;
	private static final String LABEL_SELECT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_LABEL_SELECT;
	private static final String INFORMATION_CONSTRAINT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_INFORMATIONAL;
	private static final String COLUMN_NAMES_TO_IGNORE = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_COLUMNS_TO_IGNORE_LABEL;
	private static final String DIAGRAM_NAME = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_NAME;

	private static final String RELATIONSHIP_GROUP = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_RELATIONSHIP_GROUP;
	private static final String RELATEDELEMENT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_REFERENCED_ELEMENT;

	/**
	 * Starts as the caller's display name and then holds the last non-blank, trimmed text typed
	 * into the name field.
	 */
	private String diagramName;
	/**
	 * Filled only by okPressed, so it stays empty if the dialog is cancelled.
	 */
	private List selectionList = new LinkedList();

	/**
	 * Names already taken; getDiagramName compares the chosen name against these.
	 */
	private java.util.List existingNames;
	/**
	 * The caller's list of objects to show under the root item; it is copied before sorting, so
	 * its order is not changed.
	 */
	private java.util.List child;

	private SQLObject root;
	/**
	 * The single top-level tree item, whose data is root.
	 */
	private TreeItem rootSchema;

	private Text name;

	private Tree selectionTree;

	private boolean informationalConstraint;
	private String columnsToIgnore;

	private boolean drawClusters = false;

	/**
	 * Kept in a field so that the listener can detach itself while it changes check states and
	 * reattach afterwards.
	 */
	private SelectionListener treeSelectionListener;

	private IRelationshipDiagramHelper relationshipHelper;
	private Button relatedElementButton;
	/**
	 * Objects whose tree items are pre-checked once the tree is built; null when the five-argument
	 * constructor is used.
	 */
	private java.util.List selectedSQLObject;

	/**
	 * Constructor
	 * 
	 * @param root
	 * @param child
	 * @param existingNames
	 * @param displayName
	 * @param relationshipHelper
	 */
	public OverviewDiagramSelectionDialog(SQLObject root, java.util.List child,
			java.util.List existingNames, String displayName,
			IRelationshipDiagramHelper relationshipHelper) {
		// Must run on the UI thread, because Display.getCurrent() returns null on any other
		// thread.
		super(Display.getCurrent().getActiveShell());

		setShellStyle(67696);
		this.root = root;
		this.child = child;
		this.existingNames = existingNames;
		this.diagramName = displayName;
		this.relationshipHelper = relationshipHelper;
	}

	/**
	 * Constructor
	 * 
	 * @param root
	 * @param child
	 * @param existingNames
	 * @param displayName
	 * @param relationshipHelper
	 * @param selectedSQLObject
	 */
	public OverviewDiagramSelectionDialog(SQLObject root, java.util.List child,
			java.util.List existingNames, String displayName,
			IRelationshipDiagramHelper relationshipHelper, java.util.List selectedSQLObject) {
		// Same as the other constructor, except that each tree item whose data is in
		// selectedSQLObject starts checked.
		this(root, child, existingNames, displayName, relationshipHelper);
		this.selectedSQLObject = selectedSQLObject;
	}

	// --- implementation methods

	private String createUniqueName(Collection existing, String baseName) {
		// Finds the first free numeric suffix. For example, with existing ["Diagram", "Diagram1",
		// "Diagram2", "Other"] and base "Diagram", flags[0] and flags[1] are set, and the two
		// names without a numeric suffix shrink size from 4 to 2. seq then counts 2, so the method
		// returns "Diagram3".
		int baseLength = baseName.length();
		int size = existing.size();
		boolean[] flags = new boolean[size]; // initially all false, one for
		// each possible existing name
		for (Iterator it = existing.iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					int value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException e) {
					// ignore
				}
			}
			// Names without a positive numeric suffix in range take no slot, so they shrink the
			// range that is searched.
			size--; // a name not taken!
		}
		int seq = 0;
		// find first non-taken sequence number
		for (int i = 0; i < size; i++) {
			if (flags[i]) {
				seq++;
			} else {
				// found it
				break;
			}
		}
		// return found unique sequence number or maximum "bumped" number
		return seq == 0 ? baseName : baseName + (seq + 1);
	}

	/**
	 * Add dependency relationships among the children.
	 */
	private void addDependenciesRelationships(SQLObject element, TreeItem item) {
		// add dependency relationships
		for (Iterator iterator = element.getDependencies().iterator(); iterator
				.hasNext();) {
			Dependency dependency = (Dependency) iterator.next();
			// One child item for each dependency, labelled "<EClass name> -> <target name>", or
			// "Unresolved" when the target end is not an ENamedElement.
			TreeItem newItem = new TreeItem(item, 0);
			newItem.setImage(uiService.getLabelService().getElementIcon(
					dependency));
			String target = EMPTY;
			if (dependency.getTargetEnd() != null
					&& dependency.getTargetEnd() instanceof ENamedElement) {
				target = MessageFormat.format(
						TARGET,
						new Object[] {
								dependency.eClass().getName(),
								((ENamedElement) dependency.getTargetEnd())
										.getName() });
			} else {
				target = MessageFormat.format(TARGET, new Object[] {
						dependency.eClass().getName(), UNRESOLVED });
			}
			// Storing the Dependency as item data lets addRelationshipTarget add its target end
			// when the item is checked.
			newItem.setData(dependency);
			newItem.setText(target);
		}
	}

	/**
	 * Add relationship between given SQLObjects to the tree that displays all
	 * the foreign key constraints among a list of elements. This includes
	 * relationship between view table and table if used for the view.
	 * 
	 * @param element
	 *            is the CatalogElement for which to calculate FK relationships.
	 * @param item
	 *            is the TreeItem to which the relationships need to be added.
	 */
	private void addRelationships(SQLObject element, TreeItem item) {
		// The helper adds the foreign-key items; with no helper, only views get child items, and
		// those are their dependencies.
		if (relationshipHelper != null)
			relationshipHelper.addRelationship(element, item);

		if (element instanceof ViewTable) {
			addDependenciesRelationships(element, item);
		}
	}

	private void displaySchemaNodeJob() {
		// Builds the tree synchronously on the UI thread and shows a busy cursor while it runs.
		BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
			public void run() {
				displaySchemaNode();
			}
		});
	}

	private void displaySchemaNode() {
		rootSchema = new TreeItem(selectionTree, 0);
		// Uses the EClass name when the root has a null or empty name.
		String rootName = root.getName() != null
				&& !root.getName().equals(EMPTY) ? root.getName() : root
				.eClass().getName();
		rootSchema.setText(rootName);
		rootSchema.setImage(uiService.getLabelService().getElementIcon(root));
		rootSchema.setData(root);

		// need to make a copy of the list in order to sort it,
		// without affecting the list we already have.
		java.util.List displayList = new java.util.ArrayList(child);

		// sort in order
		java.util.Collections.sort(displayList, new AlphabeticalComparator());

		// Each child gets its own item, and its relationship items are added at once, so the tree
		// is complete before any preselection is applied.
		for (int i = 0; i < displayList.size(); i++) {
			SQLObject element = (SQLObject) displayList.get(i);

			TreeItem item = new TreeItem(rootSchema, 0);
			item.setData(element);

			String tempName = element.getName();
			String elementName = tempName == null || tempName.equals(EMPTY) ? element
					.eClass().getName()
					: tempName;
			item.setText(elementName);
			item.setImage(getChildIcon(element));
			// force TreeItem to show elements
			selectionTree.showItem(item);

			addRelationships(element, item);
		}
		// Force TreeItem to show elements
		selectionTree.showItem(rootSchema);

		// Preselection runs only after every item exists, so checkNode can see all of them.
		if (selectedSQLObject != null && selectedSQLObject.size() > 0)
			checkNode(null);
	}

	/**
	 * Walks depth-first from the top-level items when given null. Any item whose data is in
	 * selectedSQLObject is checked, and the check spreads as if the user had clicked it.
	 */
	private void checkNode(TreeItem treeItem) {
		TreeItem[] treeItems;
		if (treeItem == null)
			treeItems = selectionTree.getItems();
		else
			treeItems = treeItem.getItems();

		for (int i = 0; i < treeItems.length; i++) {
			Object rootObject = treeItems[i].getData();
			if (selectedSQLObject.contains(rootObject)) {
				checkTreeItem(treeItems[i]);
			}
			checkNode(treeItems[i]);
		}
	}

	/**
	 * Applies the same propagation as the tree listener: a leaf updates its parent's checked and
	 * grayed state, while an item with children passes its state down.
	 */
	private void checkTreeItem(TreeItem treeItem) {
		treeItem.setChecked(true);
		//The item is a leaf
		if (treeItem.getItems().length == 0) {
			TreeItem[] children = treeItem.getParentItem().getItems();
			int count = 0;
			for (int i = 0, n = children.length; i < n; i++) {
				if (children[i].getChecked()) {
					count = count + 1;
				}
			}

			boolean checkParent = treeItem.getParentItem().getChecked()
					|| (count == children.length) || (count != children.length);
			treeItem.getParentItem().setChecked(checkParent);

			// The parent is grayed only when some, but not all, siblings are checked: 2 of 3 gives
			// grayed, while 3 of 3 or 0 of 3 does not.
			treeItem.getParentItem().setGrayed(
					(count != children.length) && (count != 0));
		} else {
			if (treeItem.getParentItem() == null)
				setAllChecks(treeItem);
			else
				setRecursiveCheck(treeItem);
		}
	}

	/**
	 * Adds the object at the far end of a checked relationship item. A Dependency target is added
	 * unless it is null or already present; every other object is handed to the helper.
	 */
	private void addRelationshipTarget(java.util.List selectionList,
			Object current) {
		if (current instanceof Dependency) {
			Dependency dependency = (Dependency) current;
			Object target = dependency.getTargetEnd();

			if (target != null && !selectionList.contains(target)) {
				selectionList.add(target);
			}
		} else if (relationshipHelper != null) {
			relationshipHelper.addRelationshipTarget(selectionList, current);
		}
	}

	private org.eclipse.swt.graphics.Image getChildIcon(SQLObject element) {
		return uiService.getLabelService().getElementIcon(element);
	}

	/**
	 * Lays out the name label and text field in two columns, then the relationship group spanning
	 * both columns.
	 */
	private void createDiagramNameOptionsArea(Composite composite) {
		Composite parentComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		parentComposite.setLayout(layout);
		parentComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(DIAGRAM_NAME);

		name = new Text(parentComposite, SWT.BORDER);
		// The text is set before the modify listener is added, so no event runs before the OK
		// button exists; JFace creates the button bar after the dialog area.
		name.setText(this.diagramName);
		name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		name.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				Button OKButton = getButton(IDialogConstants.OK_ID);
				String textName = name.getText().trim();

				// OK is enabled only while the trimmed name is non-blank. A blank field disables
				// OK but leaves diagramName at its last non-blank value.
				if (!textName.equals(EMPTY)) {
					if (!OKButton.isDisposed())
						if (OKButton.isEnabled()) {
							// No-op
						} else
							OKButton.setEnabled(true);
					diagramName = textName;
				} else if (!OKButton.isDisposed()) {
					if (OKButton.isEnabled())
						OKButton.setEnabled(false);
					else {
						// No-op
					}
				}
			}
		});

		createInformationalConstraintArea(parentComposite);
	}

	private void createInformationalConstraintArea(Composite composite) {
		Group group = new Group(composite, 8388608);
		group.setText(RELATIONSHIP_GROUP);
		group.setLayout(new GridLayout(1, true));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		group.setLayoutData(data);

		// The checkbox records informationalConstraint through this listener; a second listener
		// below enables or disables the column-name field.
		final Button informationalButton = new Button(group, 8388640);
		informationalButton.setText(INFORMATION_CONSTRAINT);
		informationalButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				informationalConstraint = informationalButton.getSelection();
			}
		});

		// Each time the area is built, the flag resets to false and the column-name controls start
		// disabled.
		informationalButton.setSelection(false);
		informationalConstraint = false;

		final Label columnsToIgnoreLabel = new Label(group, SWT.NONE);
		columnsToIgnoreLabel.setText(COLUMN_NAMES_TO_IGNORE);
		columnsToIgnoreLabel.setLayoutData(new GridData());
		columnsToIgnoreLabel.setEnabled(false);

		final Text columnsToIgnoreTextField = new Text(group, SWT.BORDER);
		columnsToIgnoreTextField.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		columnsToIgnoreTextField.setEnabled(false);
		// Keeps the raw text; getColumnNamesToIgnore parses it on demand.
		columnsToIgnoreTextField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				columnsToIgnore = columnsToIgnoreTextField.getText();
			}
		});

		// Both kinds of selection event toggle the label and field, so they are enabled only while
		// the box is ticked.
		informationalButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				boolean enableColumnsToIgnore = informationalButton
						.getSelection();
				columnsToIgnoreLabel.setEnabled(enableColumnsToIgnore);
				columnsToIgnoreTextField.setEnabled(enableColumnsToIgnore);
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
	}

	/**
	 * method to check all the underlying elements of a root.
	 * 
	 * @param rootItem
	 */
	private void setRecursiveCheck(final TreeItem rootItem) {
		// Just clear the grayed state, accounting for clicking on any item,
		// especially a leaf _twice_.
		rootItem.setGrayed(false);

		// The item's own state, already set by the click, is what gets copied down to its
		// descendants.
		boolean isChecked = rootItem.getChecked();
		if (!automaticallyCheckChildren(rootItem, isChecked))
			return;

		TreeItem[] children = rootItem.getItems();
		for (int i = 0, n = children.length; i < n; i++) {
			children[i].setChecked(isChecked);

			// Recurses so that each level checks automaticallyCheckChildren again before going
			// deeper.
			setRecursiveCheck(children[i]);
		}
	}

	/**
	 * Determine if underlying children should be automatically checked.
	 */
	private boolean automaticallyCheckChildren(final TreeItem rootItem,
			boolean state) {
		// Top-level items always pass their state down. Below that level, unchecking always
		// cascades, but checking cascades only when the related-element box is ticked. For
		// example, checking a table item with that box off leaves its foreign-key children
		// unchecked.
		if (rootItem.getParentItem() == null) {
			return true;
		} else if (!relatedElementButton.getSelection() && state) {
			return false;
		}
		return true;
	}

	/**
	 * Used for the top-level item: its state goes to every child, and from there to deeper levels.
	 */
	private void setAllChecks(final TreeItem root) {
		boolean state = root.getChecked();
		traverseCheckedState(state, root);
	}

	private void traverseCheckedState(final boolean state, final TreeItem root) {
		TreeItem[] children = root.getItems();
		for (int i = 0, n = children.length; i < n; i++) {
			children[i].setChecked(state);
			if (children[i].getItemCount() == 0) {
				continue;
			} else {
				// The rule is tested on the current parent, not on the child. Called from the
				// top-level item this always passes, so grandchildren such as relationship items
				// always get the root's state.
				if (automaticallyCheckChildren(root, state))
					traverseCheckedState(state, children[i]);
			}
		}
	}

	/**
	 * Depth-first walk: the data of each checked item is added once, together with its
	 * relationship targets. The children of unchecked items are visited too.
	 */
	private void getSelectionList(java.util.List selectionList,
			TreeItem treeItem) {
		if (treeItem != null) {
			if (treeItem.getChecked()) {
				Object obj = treeItem.getData();
				if (!selectionList.contains(obj)) {
					selectionList.add(obj);
					addRelationshipTarget(selectionList, obj);
				}
			}

			TreeItem[] treeItems = treeItem.getItems();
			for (int i = 0; i < treeItems.length; i++) {
				getSelectionList(selectionList, treeItems[i]);
			}
		}
	}

	private void createSelectionTreeDialogArea(Composite composite) {
		Composite parentComposite = new Composite(composite, 8388608);
		parentComposite.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 260;
		parentComposite.setLayoutData(data);

		// Initialize the selection tree
		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(LABEL_SELECT);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Check box next to each of the child nodes
		selectionTree = new Tree(parentComposite, 8391458);
		selectionTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		selectionTree
				.addSelectionListener(treeSelectionListener = new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						selectionTree
								.removeSelectionListener(treeSelectionListener);

						// Clicks on items with children push their state down: the top-level item
						// through setAllChecks, and other items through setRecursiveCheck.
						Object source = e.item;
						// The source.getItems() would return 0, only if item
						// is child node and it does not have any child
						// elements
						if (source instanceof TreeItem
								&& ((TreeItem) source).getItems().length != 0) {
							TreeItem treeItem = (TreeItem) source;
							if (treeItem.getParentItem() == null)
								setAllChecks((TreeItem) source);
							else
								setRecursiveCheck((TreeItem) source);
						} else if (source instanceof TreeItem
								&& ((TreeItem) source).getParentItem() != null) {
							// For a leaf below the top level, the parent's gray state is
							// recomputed from how many of its siblings are checked.
							TreeItem[] children = ((TreeItem) source)
									.getParentItem().getItems();
							int count = 0;
							for (int i = 0, n = children.length; i < n; i++) {
								if (children[i].getChecked()) {
									count = count + 1;
								}
							}

							boolean checkParent = ((TreeItem) source)
									.getParentItem().getChecked()
									|| (count == children.length)
									|| (count != children.length);
							((TreeItem) source).getParentItem().setChecked(
									checkParent);
							((TreeItem) source).getParentItem().getData();
							((TreeItem) source).getParentItem().setGrayed(
									(count != children.length) && (count != 0));
						}
						selectionTree
								.addSelectionListener(treeSelectionListener);
					}

					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});

		// Referenced element selection check box
		relatedElementButton = new Button(parentComposite, SWT.CHECK);
		relatedElementButton.setText(RELATEDELEMENT);
		relatedElementButton.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		// Starts unticked, so checking a child does not at first check its foreign-key items.
		relatedElementButton.setSelection(false);
		relatedElementButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			/**
			 * Check the all the related parent FK elements of the selected
			 * children
			 */
			public void widgetSelected(SelectionEvent e) {
				// Ticking the box checks every foreign-key item under each checked first-level
				// child. Unticking it changes no items.
				if (relatedElementButton.getSelection()) {
					selectionTree
							.removeSelectionListener(treeSelectionListener);
					final TreeItem[] parentItems = selectionTree.getItems();
					TreeItem[] childItems = null;

					for (int i = 0; i < parentItems.length; i++) {
						// Root level element: parent == null
						if (parentItems[i].getParentItem() == null) {
							childItems = parentItems[i].getItems();
							// Root element having atleast one child
							// element
							if (childItems.length > 0) {
								for (int j = 0; j < childItems.length; j++) {
									TreeItem[] FKItems = null;

									// First level item and is checked
									if (childItems[j].getChecked()) {
										FKItems = childItems[j].getItems(); // Stores
										// FK
										// items
										// list
										if (FKItems.length > 0) // At least one
										// FK exists per
										// child element
											for (int k = 0; k < FKItems.length; k++) {
												if (!FKItems[k].getChecked()) // Unchecked
													// FK
													FKItems[k].setChecked(true);
											}
									}
								}
							}
						}
					}

					// The tree listener was detached while these items were checked, so it is
					// reattached here.
					selectionTree.addSelectionListener(treeSelectionListener);
				}
			}
		});

		// Populate the selection tree
		displaySchemaNodeJob();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Display the Overview dialog title
		shell.setText(HEADER_TITLE);
		shell
				.setImage(resourceLoader
					.queryAbsolutePathImageFromRegistry("diagram.gif"));
	}

	// org.eclipse.jface.dialogs.Dialog methods

	protected Control createDialogArea(Composite parent) {
		// A single column with margins and spacing in dialog units. The name area must be created
		// before the tree area, so the fields are laid out in that order.
		Composite parentComposite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 1;
		parentComposite.setLayout(gridLayout);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Size hints ask for an area of about 400 by 350 pixels.
		data.widthHint = 400;
		data.heightHint = 350;
		parentComposite.setLayoutData(data);

		createDiagramNameOptionsArea(parentComposite);
		createSelectionTreeDialogArea(parentComposite);
		
		// Attaches the help context to the parent composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				parent, INFOPOP);
		
		return parentComposite;
	}

	// --- interface methods
	/**
	 * @return true if clusters should be drawn.
	 */
	public boolean shouldDrawClusters() {
		// Stays at its initial false, since nothing in this class assigns drawClusters.
		return this.drawClusters;
	}

	/**
	 * Method checks if informational constraint for foreign key is selected
	 * 
	 * @return true if informational constraint is selected for foreign key
	 */
	public boolean isInformationConstraintSelected() {
		// Reflects the checkbox state as last recorded by its selection listener.
		return this.informationalConstraint;
	}

	/**
	 * Method to return all the selected elements
	 * 
	 * @return List
	 */
	public java.util.List getSelectedElements() {
		// Returns the field itself, not a copy; it has content only after OK is pressed.
		return this.selectionList;
	}

	/**
	 * Gets the user provided diagram name, modified if necessary for
	 * uniqueness.
	 */
	public String getDiagramName() {
		// A name already taken gets a numeric suffix from createUniqueName. If that result is
		// still taken, "1" is appended, so existing ["Diagram"] yields "Diagram1".
		if (existingNames.contains(diagramName)) {
			String name = createUniqueName(existingNames, diagramName);
			return existingNames.contains(name) ? name + 1 : name;
		}
		return this.diagramName;
	}

	protected void okPressed() {
		// The checked items are read here, while the tree still exists; super.okPressed closes the
		// dialog and disposes its widgets.
		TreeItem[] items = selectionTree.getItems();

		for (int i = 0; i < items.length; i++) {
			getSelectionList(selectionList, items[i]);
		}

		super.okPressed();
	}

	public java.util.List<String> getColumnNamesToIgnore() {
		java.util.List<String> retVal = new ArrayList<String>();
		// Null or blank input gives an empty list, and each call returns a new list.
		if ((columnsToIgnore == null) || (columnsToIgnore.trim().length() <= 0))
			return retVal;

		// Splits on commas and drops blank entries after trimming, so " A, ,B " gives ["A", "B"].
		String[] columnNames = columnsToIgnore.split(",");
		for (int i = 0; i < columnNames.length; i++) {
			String columnName = columnNames[i].trim();
			if (columnName.length() > 0)
				retVal.add(columnName);
		}
		return retVal;
	}
}
