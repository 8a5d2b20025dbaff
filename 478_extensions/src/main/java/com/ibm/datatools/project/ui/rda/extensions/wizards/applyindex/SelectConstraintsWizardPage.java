package com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.ui.rda.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This wizard page presents a table/constraint hierarchy in a tree from which
 * the constraints for which to create indexes that best support the processes
 * they are defined for are selected.
 */
public class SelectConstraintsWizardPage extends WizardPage {

	private static final String PAGE_NAME = "com.ibm.datatools.core.internal.ui.wizards.applyindex.SelectConstraintsWizardPage";
	/**
	 * These images are created with the current Display when the page is constructed, so the page
	 * must be built on the UI thread; they are released in dispose.
	 */
	private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData());
	private Image SCHEMA_IMAGE = new Image(Display.getCurrent(), ImageDescription.getSchemaDescriptor().getImageData());
	private Image TABLE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getTableDescriptor().getImageData());
	private Image UNIQUE_CONSTRAINT_IMAGE = new Image(Display.getCurrent(), ImageDescription.getUniqueConstraintDescriptor().getImageData());
	private Image FOREIGN_KEY_CONSTRAINT_IMAGE = new Image(Display.getCurrent(), ImageDescription.getForeignKeyConstraintDescriptor().getImageData());
	
	private Button includeUniqueConstraintsButton;
	private Label includeUniqueConstraintsLabel;
	private Button includeForeignKeyConstraintsButton;
	private Label includeForeignKeyConstraintsLabel;
	private Tree availableConstraintsTree;
	private Button namingButton;
	private Label namingLabel;
	private Label prefixLabel;
	private Text prefixText;
	private Button selectAllUnassignedButton;
	private Button deselectAllButton;

	private Listener availableConstraintsTreeSelectionListener;

	private static final boolean NAME_USING_CONVENTIONS_DEFAULT = true;
	private boolean nameUsingConventions = NAME_USING_CONVENTIONS_DEFAULT;

	private static final boolean SHOW_UNIQUE_CONSTRAINTS_DEFAULT = true;
	private boolean showUniqueConstraints = SHOW_UNIQUE_CONSTRAINTS_DEFAULT;

	private static final boolean SHOW_FOREIGN_KEY_CONSTRAINTS_DEFAULT = false;
	private boolean showForeignKeyConstraints = SHOW_FOREIGN_KEY_CONSTRAINTS_DEFAULT;
	protected IStructuredSelection selection;
	
	/**
	 * Class constructor. Sets the page title and description.
	 * 
	 * @param selection        The selection that was filtered to allow access
	 *                          to the {@link Database} containing the tables
	 *                          for which indexes will be created and from 
	 *                          which the rest of the Database instance can
	 *                          be obtained.
	 */
	
	public SelectConstraintsWizardPage(IStructuredSelection selection) {
		super(PAGE_NAME);
		this.selection = selection;
		this.setTitle(ResourceLoader.SelectConstraintsWizardPage_TITLE);
		this.setDescription(ResourceLoader.SelectConstraintsWizardPage_DESCRIPTION);

	}

	/**
	 * This method is responsible for handling the layout of the page.
	 */
	
	public void createControl(Composite parent) {
		// Add the top level composite and add the layout manager.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);

		// Add the group to the container.
		Group group = new Group(container, SWT.NONE);
		group.setText(ResourceLoader.SelectConstraintsWizardPage_GROUP);

		layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(gd);

		// Add the constraint inclusion filtering composite.
		Composite constraintFilterComposite = new Composite(group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		constraintFilterComposite.setLayout(layout);
		gd = new GridData();
		constraintFilterComposite.setLayoutData(gd);

		includeUniqueConstraintsButton = new Button(
				constraintFilterComposite, SWT.CHECK);
		gd = new GridData();
		includeUniqueConstraintsButton.setLayoutData(gd);
		// Kept in step with SHOW_UNIQUE_CONSTRAINTS_DEFAULT, which sets the field the tree filter
		// reads.
		includeUniqueConstraintsButton.setSelection(true);
		includeUniqueConstraintsButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				showUniqueConstraints = includeUniqueConstraintsButton
						.getSelection();
				populateTree(availableConstraintsTree);
				setPageComplete(validatePage());
			}

		});

		includeUniqueConstraintsLabel = new Label(constraintFilterComposite,
				SWT.NONE);
		gd = new GridData();
		includeUniqueConstraintsLabel.setLayoutData(gd);
		includeUniqueConstraintsLabel
				.setText(ResourceLoader.SelectConstraintsWizardPage_INCLUDE_UNIQUE_CONSTRAINTS);

		includeForeignKeyConstraintsButton = new Button(
				constraintFilterComposite, SWT.CHECK);
		gd = new GridData();
		includeForeignKeyConstraintsButton.setLayoutData(gd);
		// Kept in step with SHOW_FOREIGN_KEY_CONSTRAINTS_DEFAULT.
		includeForeignKeyConstraintsButton.setSelection(false);
		includeForeignKeyConstraintsButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				showForeignKeyConstraints = includeForeignKeyConstraintsButton
						.getSelection();
				populateTree(availableConstraintsTree);
				setPageComplete(validatePage());
			}

		});

		includeForeignKeyConstraintsLabel = new Label(
				constraintFilterComposite, SWT.NONE);
		gd = new GridData();
		includeForeignKeyConstraintsLabel.setLayoutData(gd);
		includeForeignKeyConstraintsLabel
				.setText(ResourceLoader.SelectConstraintsWizardPage_INCLUDE_FOREIGN_KEY_CONSTRAINTS);

		// Add the constraint selection composite.
		Composite constraintTreeComposite = new Composite(group, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		constraintTreeComposite.setLayout(layout);
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 300;
		gd.widthHint = 350;
		constraintTreeComposite.setLayoutData(gd);

		availableConstraintsTree = new Tree(constraintTreeComposite,
				SWT.BORDER | SWT.CHECK | SWT.SINGLE);
		gd = new GridData(GridData.FILL_BOTH);
		availableConstraintsTree.setLayoutData(gd);
		availableConstraintsTreeSelectionListener = new Listener() {
			public void handleEvent(Event event) {
				// Checking or unchecking an item changes its children and parents, so the
				// selection listener is detached while that happens and attached again afterwards;
				// only the user's click is meant to trigger this handler.
				if (event.detail != SWT.CHECK) {
					return;
				}
				availableConstraintsTree.removeListener(SWT.Selection,
						availableConstraintsTreeSelectionListener);
				// A click checks or unchecks every descendant of the clicked item to match the
				// clicked item's own state.
				checkAllTreeItems(((TreeItem) event.item).getItems(),
						((TreeItem) event.item).getChecked());
				updateParentCheckState((TreeItem) event.item);
				availableConstraintsTree.addListener(SWT.Selection,
						availableConstraintsTreeSelectionListener);
				// Re-validation happens only after the whole cascade has run, so the page-complete
				// state reflects the final check states.
				setPageComplete(validatePage());
			}
		};

		availableConstraintsTree.addListener(SWT.Selection,
				availableConstraintsTreeSelectionListener);

		Composite buttonComposite = new Composite(constraintTreeComposite,
				SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 5;
		buttonComposite.setLayout(layout);
		buttonComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.FILL_VERTICAL));

		selectAllUnassignedButton = new Button(buttonComposite, SWT.NONE);
		selectAllUnassignedButton
				.setText(ResourceLoader.SelectConstraintsWizardPage_SELECT_ALL_UNASSIGNED_BUTTON);

		selectAllUnassignedButton.setLayoutData(new GridData(
				GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL));
		selectAllUnassignedButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				checkAllUnassignedTreeItems(availableConstraintsTree
						.getItems());
				setPageComplete(validatePage());
			}
		});

		deselectAllButton = new Button(buttonComposite, SWT.NONE);
		deselectAllButton
				.setText(ResourceLoader.SelectConstraintsWizardPage_DESELECT_ALL_BUTTON);
		deselectAllButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.FILL_HORIZONTAL));
		deselectAllButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				checkAllTreeItems(availableConstraintsTree.getItems(), false);
				setPageComplete(validatePage());
			}
		});

		// Add the index naming composite.
		Composite namingComposite = new Composite(container, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		namingComposite.setLayout(layout);
		gd = new GridData();
		namingComposite.setLayoutData(gd);

		namingButton = new Button(namingComposite, SWT.CHECK);
		gd = new GridData();
		gd.horizontalIndent=20;
		namingButton.setLayoutData(gd);
		// These initial states agree with NAME_USING_CONVENTIONS_DEFAULT and the disabled prefix
		// text box; change them together.
		namingButton.setSelection(true);
		namingButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// The prefix widgets are enabled only when convention naming is turned off.
				if (namingButton.getSelection()) {
					enablePrefixWidgets(false);
					nameUsingConventions = true;
				} else {
					enablePrefixWidgets(true);
					nameUsingConventions = false;
				}
			}

		});

		namingLabel = new Label(namingComposite, SWT.NONE);
		gd = new GridData();
		namingLabel.setLayoutData(gd);
		namingLabel
				.setText(ResourceLoader.SelectConstraintsWizardPage_INDEX_NAMING_LABEL);

		// Add the index naming prefix composite.
		Composite prefixComposite = new Composite(container, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		prefixComposite.setLayout(layout);
		gd = new GridData();
		prefixComposite.setLayoutData(gd);

		prefixLabel = new Label(prefixComposite, SWT.NONE);
		gd = new GridData();
		gd.horizontalIndent=20;
		prefixLabel.setLayoutData(gd);
		prefixLabel
				.setText(ResourceLoader.SelectConstraintsWizardPage_INDEX_PREFIX_LABEL);

		prefixText = new Text(prefixComposite, SWT.BORDER);
		// The text limit leaves room for the suffix that is appended to the
		// user entered prefix to keep index names unique.
		prefixText.setTextLimit(ApplyIndexUtil.maxIndexNameLength
				- ApplyIndexUtil.desiredSuffixLength);
		// The prefix text box starts disabled because naming by convention is selected by default;
		// getIndexPrefix still returns this text in that case.
		prefixText.setText("APPLYIDX");
		gd = new GridData(GridData.FILL_HORIZONTAL);
		prefixText.setLayoutData(gd);
		prefixText.setEnabled(false);

		this.setControl(container);
		// The tree has to be filled before validation, because validation counts the checked items
		// in it.
		populateTree(availableConstraintsTree);
		setPageComplete(validatePage());
	}

	/*
	 * This refreshes the checked state of the composite checkbox widgets.
	 */
	
	private void updateParentCheckState(TreeItem item) {
		// A root item has no parent, which ends the recursion.
		if (item.getParentItem() != null) {
			boolean allChildrenChecked = true;
			TreeItem parent = item.getParentItem();
			TreeItem[] children = parent.getItems();
			for (int index = 0; index < children.length; index++) {
				if (!children[index].getChecked()) {
					allChildrenChecked = false;
					break;
				}
			}
			// A parent is checked only when every child is checked; a single unchecked child
			// unchecks the parent and every ancestor above it.
			parent.setChecked(allChildrenChecked);
			updateParentCheckState(parent);
		}
	}

	/*
	 * This refreshes the check state for all of the children items. The method
	 * is recursively called so that children of all types can be traversed.
	 */
	
	private void checkAllTreeItems(TreeItem[] treeItems, boolean checked) {
		int tableItemCount = treeItems.length;
		for (int index = 0; index < tableItemCount; index++) {

			treeItems[index].setChecked(checked);
			// Call the method recursively so the children of
			// each table item are processed.
			checkAllTreeItems(treeItems[index].getItems(), checked);

		}
	}

	/*
	 * This refreshes the check state for all of the unassigned visible items.
	 * The method is recursively called so that children of all types can be
	 * traversed.
	 */
	
	private void checkAllUnassignedTreeItems(TreeItem[] treeItems) {
		try {
			int constraintItemCount = treeItems.length;
			for (int index = 0; index < constraintItemCount; index++) {

				// Only constraint items are checked by this action; database, schema and table
				// items change only through updateParentCheckState.
				if (treeItems[index].getData() instanceof ReferenceConstraint) {
					// The parent item of a constraint item is always its table item, as built by
					// populateTree, so the parent's data is the Table to search for matching
					// indexes.
					if (!isConstraintMatchedWithIndex(treeItems[index]
							.getData(), treeItems[index].getParentItem()
							.getData())) {
						treeItems[index].setChecked(true);
					}
				}
				// Call the method recursively so the children of
				// each of the table items are processed.
				checkAllUnassignedTreeItems(treeItems[index].getItems());
				// Runs after the children are handled, so a table whose constraints all became
				// checked shows as checked, and that state is passed up to the schema and the
				// database.
				updateParentCheckState(treeItems[index]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * This method validates the page to ensure that at least one item has
	 * been checked in the tree.
	 */
	
	private boolean validatePage() {
		return isSelectionValid();
	}

	private boolean isSelectionValid() {
		boolean isValid = true;

		// The page is complete as soon as any constraint item is checked.
		if (getSelectedConstraints().length < 1) {
			isValid = false;
		}
		return isValid;
	}

	/*
	 * Gets all of the selected items from the tree. The method is recursively
	 * called to make it easier to get selected items from all of the children.
	 */
		private Vector getAllCheckedItems(TreeItem[] treeItems) {
		Vector checkedItems = new Vector();
		int constraintItemCount = treeItems.length;
		for (int index = 0; index < constraintItemCount; index++) {
			if (treeItems[index].getChecked()) {
				checkedItems.add(treeItems[index]);
			}
			// Children are collected even when their parent is unchecked, because a parent can be
			// unchecked while only some of its children are checked.
			checkedItems.addAll(getAllCheckedItems(treeItems[index].getItems()));
		}
		return checkedItems;
	}

	/**
	 * Gets an array of the constraints that will have indexes applied to
	 * them.
	 * 
	 */
	
	public ReferenceConstraint[] getSelectedConstraints() {
		ReferenceConstraint[] selectedConstraints = (ReferenceConstraint[]) null;

		Vector selectedConstraintsCollection = new Vector();
		Iterator checkedItems = getAllCheckedItems(availableConstraintsTree.getItems()).iterator();
		while(checkedItems.hasNext()) {
			TreeItem checkedItem = (TreeItem)checkedItems.next();
			// Checked database, schema and table items are skipped; only constraint items carry
			// ReferenceConstraint data.
			if (checkedItem.getData() instanceof ReferenceConstraint) {
				selectedConstraintsCollection.add(checkedItem.getData());
			}
		}
		// Get the constraints for which indexes will be created.
		selectedConstraints = new ReferenceConstraint[selectedConstraintsCollection.size()];
		selectedConstraintsCollection.copyInto(selectedConstraints);

		return selectedConstraints;
	}

	/**
	 * Gets the index name prefix from the prefix text box.
	 * 
	 * @return      The current content of the index prefix text box.
	 */
		
	public String getIndexPrefix() {
		return prefixText.getText();
	}

	/*
	 * Enables or disables the index prefix widgets depending on the state of
	 * the selected checkbox. If the prefix text box is enabled, then the user
	 * can enter a custom prefix. If not, then the prefix text box has been
	 * disabled and the user will instead rely on the default user-defined index
	 * naming convention.
	 */
	
	private void enablePrefixWidgets(boolean enabled) {
		prefixLabel.setEnabled(enabled);
		prefixText.setEnabled(enabled);
	}

	/*
	 * Populates the tree with the subtrees for each schema/table/unique
	 * constraint/foreign key constraint.
	 */
		protected void populateTree(Tree tree) {
		try {
			// Clear all items from the tree.
			tree.removeAll();

			TreeItem schemaItem;
			TreeItem tableItem;
			TreeItem constraintItem;
			Constraint constraint;
			boolean hasDisplayableConstraln;
			if (selection != null) {
				// The first element of the selection is assumed to be an Index; it is used only to
				// find the Database that contains it.
				Index selectedIndex = (Index) selection.getFirstElement();
				Database db = SQLObjectUtilities.getDatabase(selectedIndex);
				
				TreeItem dbItem = new TreeItem(tree, SWT.NONE);
				dbItem.setText(db.getName());
				dbItem.setImage(DATABASE_IMAGE);
				dbItem.setData(db);

				
				Iterator schemas = db.getSchemas().iterator();
				while (schemas.hasNext()) {
					Schema schema = (Schema) schemas.next();
					// Schemas are only displayed when they contain at least
					// one table.
					if (schema.getTables().size() > 0) {
						schemaItem = new TreeItem(dbItem, SWT.NONE);
						schemaItem.setText(schema.getName());
						schemaItem.setImage(SCHEMA_IMAGE);
						schemaItem.setData(schema);
						Iterator tables = schema.getTables().iterator();
						while (tables.hasNext()) {
							Table table = (Table) tables.next();
							// Only base tables are listed; other kinds of Table carry no
							// constraints in this tree.
							if (table instanceof BaseTable) {
								Iterator constraints = ((BaseTable) table)
										.getConstraints().iterator();
								hasDisplayableConstraln = false;
								// This first pass only decides whether the table gets a node, so
								// that tables without a displayable constraint are left out of the
								// tree.
								while (constraints.hasNext()) {
									constraint = (Constraint) constraints
											.next();
									if ((showUniqueConstraints && constraint instanceof UniqueConstraint)
											|| (showForeignKeyConstraints && constraint instanceof ForeignKey)) {
										hasDisplayableConstraln = true;
										break;
									}
								}
								if (hasDisplayableConstraln) {
									// If the table has constraints that can
									// have indexes created on them and the user
									// wants to see those constraints, then add
									// the table name. Tables are not displayed
									// unless at least one constraint is available.
									tableItem = new TreeItem(schemaItem,
											SWT.NONE);
									tableItem.setText(table.getName());
									tableItem.setImage(TABLE_IMAGE);
									tableItem.setData(table);

									// Unique constraints are added in a separate pass before
									// foreign keys, so within each table all unique constraints
									// appear first regardless of their order in the model.
									constraints = ((BaseTable) table)
											.getConstraints().iterator();
									while (constraints.hasNext()) {
										constraint = (Constraint) constraints
												.next();
										if (showUniqueConstraints
												&& constraint instanceof UniqueConstraint) {
											constraintItem = new TreeItem(
													tableItem, SWT.NONE);
											constraintItem.setText(constraint
													.getName());
											constraintItem
													.setImage(UNIQUE_CONSTRAINT_IMAGE);
											constraintItem
													.setData((UniqueConstraint) constraint);
										}
									}
									constraints = ((BaseTable) table)
											.getConstraints().iterator();
									while (constraints.hasNext()) {
										constraint = (Constraint) constraints
												.next();
										if (showForeignKeyConstraints
												&& constraint instanceof ForeignKey) {
											constraintItem = new TreeItem(
													tableItem, SWT.NONE);
											constraintItem.setText(constraint
													.getName());
											constraintItem
													.setImage(FOREIGN_KEY_CONSTRAINT_IMAGE);
											constraintItem
													.setData((ForeignKey) constraint);
										}
									}
									tableItem.setExpanded(true);
								}
							}
						}
						schemaItem.setExpanded(true);
					}
				}
				dbItem.setExpanded(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Determines if there is an index that matches the current constraint.
	 *   
	 */
		
	protected boolean isConstraintMatchedWithIndex(Object constraint,
			Object table) {
		boolean unique;
		// Any object that is not a ReferenceConstraint is reported as unmatched.
		if (constraint instanceof ReferenceConstraint) {
			unique = constraint instanceof UniqueConstraint;
			// Get the columns contained in the constraint.
			List constraintColumns = ((ReferenceConstraint) constraint)
					.getMembers();

			// Get all of the index definitions that exist for the table
			// containing the current constraint.
			List indices = ((Table) table).getIndex();
			Iterator indexIterator = indices.iterator();
			while (indexIterator.hasNext()) {
				Index index = (Index) indexIterator.next();
				// A unique constraint can only be matched by a unique index.
				if (unique && !index.isUnique()) {
					continue;
				}
				// Get the column members of the index.
				List indexMembers = index.getMembers();
				Iterator indexMemberIterator = indexMembers.iterator();
				Iterator constraintColumnIterator = constraintColumns.iterator();
				// For each constraint/index pair, ensure that all
				// columns in the constraint match all columns of the
				// index.
				while (indexMemberIterator.hasNext()
						&& constraintColumnIterator.hasNext()) {
					Column indexColumn = ((IndexMember) indexMemberIterator
							.next()).getColumn();
					Column constraintColumn = (Column) constraintColumnIterator
							.next();
					// When the column names do not match then the constraint and
					// index cannot be a match.
					if (!indexColumn.getName().equals(
							constraintColumn.getName())) {
						break;
					}
					// Both collections are at the end of iteration.
					if (!indexMemberIterator.hasNext()
							&& !constraintColumnIterator.hasNext()) {
						// The constraint matches the index—therefore the
						// constraint has an index so it should not be
						// selected by default.
						return true;
					} else if (indexMemberIterator.hasNext()
							&& constraintColumnIterator.hasNext()) {
						continue;
					} else {
						// One collection is at the end and the other is not, so
						// the index does not match the constraint.
						break;
					}
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * Determines if the index will be created using default user-defined index
	 * naming conventions or if a custom index prefix name will be used.
	 * 
	 * @return      <code>true</code> if index names are to be construed using
	 *              the default user-defined index naming convention or 
	 *              <code>false</code> if the user has provided a custom 
	 *              prefix for all index names.
	 */
	
	public boolean isIndexNamingByConvention() {
		return nameUsingConventions;
	}

	/*
	 * Dispose of any custom widgets and images.
	 */
	
	public void dispose() {
		// Each widget is checked for null because createControl may never have run before dispose
		// is called.
		if (availableConstraintsTree != null) {
			availableConstraintsTree.dispose();
		}
		if (selectAllUnassignedButton != null) {
			selectAllUnassignedButton.dispose();
		}
		if (deselectAllButton != null) {
			deselectAllButton.dispose();
		}
		if (prefixLabel != null) {
			prefixLabel.dispose();
		}
		if (prefixText != null) {
			prefixText.dispose();
		}
		if (DATABASE_IMAGE != null) {
			DATABASE_IMAGE.dispose();
		}
		if (SCHEMA_IMAGE != null) {
			SCHEMA_IMAGE.dispose();
		}
		if (TABLE_IMAGE != null) {
			TABLE_IMAGE.dispose();
		}
		if (UNIQUE_CONSTRAINT_IMAGE != null) {
			UNIQUE_CONSTRAINT_IMAGE.dispose();
		}
		if (FOREIGN_KEY_CONSTRAINT_IMAGE != null) {
			FOREIGN_KEY_CONSTRAINT_IMAGE.dispose();
		}
	}
}
