package com.ibm.datatools.uom.ui.internal.dialogs;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.util.UOMDBDropValidation;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This dialog displays the objects that will be dropped along with the objects being dropped. The user can control the set of objects being
 * dropped.
 * 
 * A dependency impact provider is used to determine the objects that are dependents of the objects being dropped. A tree is constructed to
 * show these dependents. The drop rules of UOMDBDropValidation determine the default selection of the items.
 * 
 * The objects being dropped are the root tree elements.
 */
public class UOMDBDropConfirmation extends MessageDialog {

	public static String copyright() {
		final String copyright =
			"Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved."
					+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted"
					+ " by GSA ADP Schedule Contract with Example Vendor.";
		return copyright;
	}

	/**
	 * Strings displayed to the user
	 */
	private static final String IMPACTED_OBJECTS = IAManager.UOMDBDropConfirmation_Impacted_Objects;
	private static final String DROP_IMPACT_OBJS_CONTENT = IAManager.UOMDBDropConfirmation_Drop_Title;
	private static final String DROP_IMPACT_OBJS_TITLE = IAManager.UOMDBDropConfirmation_Drop_Hint;

	public static final String INFOPOP = "com.ibm.datatools.core.ui.confirm_drop_dialog"; //$NON-NLS-1$

	// The objects to be dropped
	private final SQLObject[] sqlObjects;
	// control containing the impacted objects
	private Tree tree;

	// lists from the viewer
	private ArrayList<SQLObject> checkedElements;

	// used for filler space in the dialog
	protected Label leftFillerLabel;
	protected Label bottomFillerLabel;

	// listener to verify and fix the selections
	private SelectionListener treeItemSelectionAdapter = null;

	// save for reselction when treeview events happen
	private ArrayList<SQLObject> roots;

	/**
	 * Constructor.
	 * 
	 * @param object
	 *            the object for which to provide impact analysis
	 */
	public UOMDBDropConfirmation(SQLObject object) {
		// Button 0, Yes, is the default; the message and title strings are passed in swapped
		// positions by their names.
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), DROP_IMPACT_OBJS_TITLE, null,
				DROP_IMPACT_OBJS_CONTENT, MessageDialog.NONE,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);

		// This object is stored as given, without the null check the array constructor makes.
		sqlObjects = new SQLObject[] { object };
	}

	/**
	 * Construct with an array. Purge any null SQLObjects from the passed in array.
	 * 
	 * @param objects
	 */
	public UOMDBDropConfirmation(SQLObject[] objects) {
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), DROP_IMPACT_OBJS_TITLE, null,
				DROP_IMPACT_OBJS_CONTENT, MessageDialog.NONE,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0);

		// clean tmp list of null objects
		List<SQLObject> tmp = new ArrayList<SQLObject>();
		for (SQLObject obj : objects) {
			if (obj != null) {
				tmp.add(obj);
			}
		}
		// The configuration is refreshed here before any drop rule is read; the single object
		// constructor does not do this.
		UOMDBDropValidation.refreshDBCFG();

		// Nulls are dropped, so sqlObjects may be empty and the tree then has no roots.
		this.sqlObjects = tmp.toArray(new SQLObject[0]);
	}

	/**
	 * Create the top control for the dialog - the tree populated with the impact objects for the object at hand.
	 */
	@Override
	protected Control createCustomArea(Composite parent) {

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		initializeDialogUnits(comp);

		// create form layout
		FormLayout layout = new FormLayout();
		comp.setLayout(layout);

		Composite workArea = new Composite(comp, SWT.NONE);
		GridLayout childLayout = new GridLayout();
		childLayout.marginHeight = 0;
		childLayout.marginWidth = 0;
		childLayout.verticalSpacing = 0;
		workArea.setLayout(childLayout);

		final Composite viewerComp = new Composite(workArea, 0);
		final GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		viewerComp.setLayout(grid);
		viewerComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));

		FormData childData = new FormData();
		// The work area sits below the message label, so setMessage changes text above the tree
		// without moving it.
		childData.top = new FormAttachment(messageLabel);
		childData.right = new FormAttachment(100, 0);
		childData.left = new FormAttachment(0, 0);
		childData.bottom = new FormAttachment(100, 0);
		workArea.setLayoutData(childData);

		final Group optionsGroup = new Group(viewerComp, SWT.FLAT);
		optionsGroup.setText(IMPACTED_OBJECTS);
		optionsGroup.setLayout(new GridLayout());

		GridData data = new GridData(GridData.FILL_BOTH);
		// Fixed height hint of 500 pixels keeps a long impact tree from growing the dialog past
		// the screen; the tree scrolls instead.
		data.heightHint = 500;
		optionsGroup.setLayoutData(data);

		// create the tree
		tree = new Tree(optionsGroup, SWT.FLAT | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.CHECK | SWT.MULTI);

		final GridData gd = new GridData(GridData.FILL_BOTH);
		tree.setLayoutData(gd);

		// items restricted by the drop rules stay checked
		treeItemSelectionAdapter = new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				UOMDBDropValidation.DropRule rule = UOMDBDropValidation.getDropRule((TreeItem) e.item);
				if (rule != UOMDBDropValidation.DropRule.RESTRICT_DROP) {
					if (e.detail == SWT.CHECK) {
						onSelectionChanged(e.item);
					}
					super.widgetSelected(e);
				} else {
					((TreeItem) e.item).setChecked(true);
				}
			}
		};

		tree.addSelectionListener(treeItemSelectionAdapter);

		final ArrayList<SQLObject> newRoots = new ArrayList<SQLObject>();

		// Objects contained in a table are represented by their table, except
		// indexes, constraints, triggers, masks and permissions.
		for (int i = 0; i < sqlObjects.length; i++) {
			// An object whose container is a table is replaced by that table as a root, so the
			// tree shows the table's impact; indexes, constraints, triggers, masks and permissions
			// stay themselves because they are dropped on their own.
			EObject container = (ContainmentServiceImpl.INSTANCE.getContainer(sqlObjects[i]));

			if ((container instanceof Table) && !(sqlObjects[i] instanceof Index)
					&& !(sqlObjects[i] instanceof Constraint) && !(sqlObjects[i] instanceof Trigger)
					&& !(sqlObjects[i] instanceof DB2Mask)
					&& !(sqlObjects[i] instanceof DB2Permission)) {
				// Two objects of one table both add that table here, so roots can hold the same
				// table twice and the tree then gets two root items for it.
				newRoots.add((Table) container);
			} else {
				newRoots.add(sqlObjects[i]);
			}
		}

		setRoots(newRoots);

		// populate the tree
		populateTree(newRoots.toArray(new SQLObject[newRoots.size()]));
		// apply the default selection
		final TreeItem[] items = tree.getItems();
		// Must run after populateTree and setRoots, since makeSelection reads roots and walks the
		// finished tree.
		makeSelection(items);

		return comp;
	}

	/** return the label, which is the type name and the fully-qualified name of the object */
	private static String getText(Object element) {

		if (element instanceof SQLObject) {
			return new StringBuilder("<").append(getTypeName((SQLObject) element)).append(">") //$NON-NLS-1$ //$NON-NLS-2$
					.append(SchemaUtilities.GetFullyQualifiedName((SQLObject) element)).toString();
		}
		return element.toString();
	}

	/** return the type name for the object */
	private static String getTypeName(SQLObject obj) {

		return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(obj);
	}

	/**
	 * Create the tree structure containing impact objects.
	 */
	private void populateTree(SQLObject[] _roots) {

		final DependencyImpactAnalyst depImpInstance = DependencyImpactAnalyst.getInstance();
		// The top-level items are the objects being dropped.

		for (SQLObject root : _roots) {

			// Populate the first-order items
			final TreeItem rootItem = new TreeItem(tree, SWT.NONE);
			populateTreeItem(rootItem, root);

			if (root instanceof ICatalogObject) {
				// wrappers use the aggregate impact of the dependency analyst
				if (root instanceof LUWWrapper) {
					// The depth -1 is passed straight to getAggregateImpacted; wrappers get their
					// dependents as flat impact descriptions that are nested by source.
					createTreeChildrenItem(rootItem, depImpInstance.getAggregateImpacted(root, -1));
				} else {
					// the impact provider supplies the dependents
					createTreeChildrenItem(rootItem, root);
				}
			} else {
				// Objects that are not catalog objects get no dependents, only their root item.
				createTreeChildrenItem(rootItem, new DependencyImpactDescription[] {});
			}
		}
	}

	/** check and gray the roots, then apply the default selection to all items. */
	private void makeSelection(TreeItem[] items) {

		// This color is created here and handed to every restricted item as foreground.
		final Color backColor = new Color(getShell().getDisplay(), 0x80, 0x80, 0x80);
		tree.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				backColor.dispose();
			}
		});

		// first select and gray all roots to prevent selection by user
		for (TreeItem item : items) {
			// Roots are checked and grayed; setCheckedElements skips grayed items, so the roots
			// themselves never appear in the checked elements.
			if (roots.contains(item.getData())) {
				item.setChecked(true);
				item.setGrayed(true);
			}
		}

		// Now adjust the selection according to the drop rules.
		for (TreeItem item : items) {
			createDefaultSelection(item, backColor);
		}
	}

	/**
	 * Recursive method to create the default selection for the tree according to the drop rules. The item's selection state is
	 * determined by its parent and its drop rule. Must be called after the initial roots have been selected though.
	 */
	private void createDefaultSelection(TreeItem item, Color backColor) {
		// The rule is looked up per item, so every visit recomputes it from the item.
		UOMDBDropValidation.DropRule rule;

		rule = UOMDBDropValidation.getDropRule(item);

		final TreeItem parent = item.getParentItem();
		// A child of a checked item follows its drop rule; a child of an unchecked item is
		// unchecked; an item without a parent is a root and is checked.
		if ((parent != null) && parent.getChecked()) {
			switch (rule) {
			case RESTRICT_DROP:
				// checked and shown in gray, the user cannot uncheck it
				item.setChecked(true);
				item.setForeground(backColor);
				item.setExpanded(true);
				break;

			case SUGGEST_DROP:
				// checked by default
				item.setChecked(true);
				item.setExpanded(true);
				break;

			default:
				// unchecked by default

				item.setChecked(false);
				item.setExpanded(false);
				break;
			}
		} else if ((parent != null) && !parent.getChecked()) {
			item.setChecked(false);
			item.setExpanded(false);
		} else {
			item.setChecked(true);
			item.setExpanded(true);
		}

		// process all children recursively.
		for (TreeItem subItem : item.getItems()) {
			createDefaultSelection(subItem, backColor);
		}
	}

	/**
	 * Create a tree item for the element and recursively create tree items for its dependents.
	 */
	protected void createTreeChildrenItem(TreeItem parentItem, SQLObject sqlObject) {

		if (!(sqlObject instanceof IDatabaseObject)) {
			return;
		}

		final Object[] impactedObjects = getData((IDatabaseObject) sqlObject);

		for (int index = 0; index < impactedObjects.length; index++) {
			final Object dependent = impactedObjects[index];
			// skip objects already on the path to the root, which would recurse endlessly, and packages
			if (!checkObjectExistInParent(parentItem, dependent) && !(dependent instanceof DB2Package)) {
				final TreeItem dependentItem = new TreeItem(parentItem, SWT.NONE);
				dependentItem.setText(UOMDBDropConfirmation.getText(dependent));
				dependentItem.setImage(IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(dependent));
				dependentItem.setData(dependent);
				// Recursion goes as deep as the dependency chain; a dependent that is not an
				// IDatabaseObject ends the branch.
				createTreeChildrenItem(dependentItem, (SQLObject) dependent);
			}
		}
	}

	/** Whether the object is the data of the item or of one of its ancestors */
	private static boolean checkObjectExistInParent(final TreeItem parentItem, Object sqlObject) {

		// Every item reached here must carry data, since equals is called on it without a null
		// check.
		if (parentItem.getData().equals(sqlObject)) {
			return true;
		} else if (parentItem.getParentItem() != null) {
			return checkObjectExistInParent(parentItem.getParentItem(), sqlObject);
		}
		return false;
	}

	/**
	 * Create tree items for the impact descriptions below the items of their sources.
	 */
	private static void createTreeChildrenItem(TreeItem parentItem, DependencyImpactDescription impacts[]) {

		// maps each object to its tree item, so dependents are placed below their source
		final HashMap<SQLObject, TreeItem> treeItems = new HashMap<SQLObject, TreeItem>();
		treeItems.put((SQLObject) parentItem.getData(), parentItem);

		for (DependencyImpactDescription impact : impacts) {
			final SQLObject dependent = (SQLObject) impact.getTarget();
			// Only the first source of each impact is used to place it; a description whose source
			// has no item yet and is not a server leaves newParentItem null.
			SQLObject source = (SQLObject) impact.getSource()[0];
			TreeItem newParentItem = treeItems.get(source);
			// An impact is skipped when its target already lies on the path from its source item
			// to the root, so a cycle in the aggregate impact does not nest again.
			if (newParentItem == null || !checkObjectExistInParent(newParentItem, dependent)) {

				// a server without a tree item yet gets one below the parent item
				if ((newParentItem == null) && source instanceof LUWServer) {
					final TreeItem serverItem = new TreeItem(parentItem, 0);
					populateTreeItem(serverItem, source);
					treeItems.put(source, serverItem);
					newParentItem = serverItem;
				}

				final TreeItem dependentItem = new TreeItem(newParentItem, SWT.NONE);
				populateTreeItem(dependentItem, dependent);
				// Later impacts whose source is this dependent are placed below this item, so the
				// descriptions must list a source before its dependents for the nesting to form.
				treeItems.put(dependent, dependentItem);
			}
		}
	}

	/**
	 * Set the label, icon and data of the tree item for the object.
	 */
	private static void populateTreeItem(TreeItem dependentItem, SQLObject dependent) {

		dependentItem.setText(UOMDBDropConfirmation.getText(dependent));
		dependentItem.setImage(IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(dependent));
		dependentItem.setData(dependent);
	}

	/**
	 * Returns the objects impacted by dropping the object, as given by the database impact provider.
	 */
	private static ICatalogObject[] getData(IDatabaseObject object) {

		final DatabaseImpactProvider impactProvider = DataToolsPlugin.getDefault().getDatabaseImpactProvider();
		final ICatalogObject[] catalogObjects = impactProvider.getImpacted(object);
		return catalogObjects;
	}

	/**
	 * @param roots
	 *            The roots to set.
	 */
	private void setRoots(ArrayList<SQLObject> roots) {
		this.roots = roots;
	}

	/**
	 * Respond to clicks against the tree.
	 */
	protected void onSelectionChanged(Object source) {
		// Roots are checked and grayed again after every click, so a click on a root cannot
		// uncheck it.
		final TreeItem[] items = tree.getItems();
		for (TreeItem item : items) {
			if (roots != null) {
				Iterator<SQLObject> it = roots.iterator();
				while (it.hasNext()) {
					SQLObject root = it.next();
					if (item.getData().equals(root)) {
						item.setChecked(true);
						item.setGrayed(true);
					}
				}
			}
		}
		// potential change the status of checked items
		if (source instanceof TreeItem) {
			checkSameItems((TreeItem) source, items);
		}
	}

	/**
	 * Give other items with the same data as the source item the check state of the source item.
	 */
	private void checkSameItems(TreeItem source, TreeItem[] items) {
		for (TreeItem item : items) {
			Object itemData = item.getData();
			Object sourceData = source.getData();
			// The first item without data ends the whole scan of this level, not only that item.
			if (itemData == null) {
				return;
			}

			if (itemData.equals(sourceData)) {
				item.setChecked(source.getChecked());
			}
			// Recursion covers every level, so copies of the object anywhere in the tree take the
			// source's state.
			checkSameItems(source, item.getItems());
		}
	}

	/**
	 * Collect the checked elements before closing.
	 */
	@Override
	public boolean close() {

		// The list is rebuilt on every close, so getCheckedElements returns null until the dialog
		// has closed once.
		checkedElements = new ArrayList<SQLObject>();

		// Must run before super.close(), while the tree widgets still exist.
		setCheckedElements(tree.getItems());
		setOptionResult();

		return super.close();
	}

	public boolean areThereImpactedObjects() {
		// Only valid after createCustomArea has set roots; before that roots is null and the loop
		// throws.
		for (SQLObject root : roots) {
			if (root instanceof IDatabaseObject) {
				if (getData((IDatabaseObject) root).length > 0) {
					return true;
				}
			}
		}
		return false;
	}

	public void setCheckedElements(TreeItem[] items) {
		for (TreeItem item : items) {

			if (item.getData() != null) {
				// Children are collected before their parent, so deeper dependents come first in
				// the list.
				setCheckedElements(item.getItems());
				// grayed items and servers are not collected
				if (!item.getGrayed() && !(item.getData() instanceof LUWServer)) {
					if (item.getChecked()) {
						// Duplicates from repeated copies of an object in the tree are added only
						// once.
						if (!checkedElements.contains(item.getData())) {
							checkedElements.add((SQLObject) item.getData());
						}
					}
				}
			}
		}

	}

	public List<SQLObject> getCheckedElements() {
		return checkedElements;
	}

	private void setOptionResult() {
	}

	/**
	 * Set the prompt for the dialog - what will be dropped.
	 */
	public void setMessage(String message) {
		this.message = message;
		// messageLabel exists only once the dialog area has been created, so this must not be
		// called before the dialog is opened.
		messageLabel.setText(this.message);
	}

}
