/*
 * Builds an SWT/JFace panel that shows tables and their customized indexes in a checkbox tree,
 * with Add, Edit and Remove hyperlinks and a popup menu offering the same actions. createComposite
 * must run before anything else: it creates the links through createActions, the viewer, the menu
 * items and the columns, and only then calls hookListeners, which uses all of them.
 * refreshCustomViewer(List, List) stores the custom and existing table lists and rebuilds the
 * tree, copying each row's check state from the model objects. The add, edit and remove handlers
 * change the model held in those lists, rebuild the tree and report the change through the
 * optional callback by calling setStatus(true).
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.preferences.ui.util.CheckboxTreeViewerManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

@SuppressWarnings("restriction")
public class CustomizeIndexPanel extends AbstractPanel {

	/**
	 * Header texts for the five tree columns, in display order; createComposite passes them to
	 * addTreeColumn.
	 */
	protected static final String[] CUSTOM_TREE_COLUMNS = {
			OSCUIMessages.QIA_TAB_TABLE_COLUMN_FEATURE_DETAIL,
			OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_CREATER,
			OSCUIMessages.QIA_TAB_TABLE_COLUMN_OBJECT_NAME,
			OSCUIMessages.QIA_TAB_TABLE_COLUMN_INDEX_COLUMNS,
			OSCUIMessages.QIA_TAB_TABLE_COLUMN_DISK_SPACE };

	private ImageHyperlink addLink;

	private ImageHyperlink editLink;

	private ImageHyperlink removeLink;
	
	protected CheckboxTreeViewer customViewer;

	protected Tree customTree;

	protected MenuItem addMenuItem;

	protected MenuItem editMenuItem;

	protected MenuItem removeMenuItem;

	/**
	 * Input of the viewer. remove() changes this list in place, and the add and edit dialogs
	 * receive the same reference.
	 */
	protected List<UITable> customTableList;

	/**
	 * Tables offered to the add and edit dialogs. addIndex does nothing while this is null or
	 * empty.
	 */
	protected List<UITable> existTableList;

	/**
	 * Optional listener. Every use is guarded by a null check, so the panel works without one.
	 */
	protected ICallBack callback;

	private Composite tableMenuComp;

	public CustomizeIndexPanel(Composite parent, FormToolkit toolkit) {
		super(parent, toolkit);
	}

	/**
	 * Edit and Remove start disabled; the selection listener in hookListeners enables them only
	 * when a removable index is selected.
	 */
	protected void createActions(Group group) {
		tableMenuComp = toolkit.createComposite(group, SWT.NONE);
		tableMenuComp.setLayout(new RowLayout());

		addLink = GUIUtil.createImageHyperlink(toolkit, tableMenuComp,
				OSCUIMessages.QIA_TAB_BUTTON_ADD,
				ImageEntry.createImage("addIndex.gif"));
		editLink = GUIUtil.createImageHyperlink(toolkit, tableMenuComp,
				OSCUIMessages.QIA_TAB_BUTTON_EDIT,
				ImageEntry.createImage("editIndex.gif"));
		editLink.setEnabled(false);
		removeLink = GUIUtil.createImageHyperlink(toolkit, tableMenuComp,
				OSCUIMessages.QIA_TAB_BUTTON_REMOVE,
				ImageEntry.createImage("removeIndex.gif"));
		removeLink.setEnabled(false);
	}

	public void createComposite() {

		Group group = new Group(parent, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.QIA_TAB_GROUP_NAME);
		group.setLayoutData(GUIUtil.createGrabBoth());
		group.setLayout(new GridLayout());
		
		createActions(group);
		
		customViewer = new CheckboxTreeViewer(group, SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		customViewer.setContentProvider(new QIACustomContentProvider());

		customViewer.setLabelProvider(new QIACustomLabelProvider());

		new CheckboxTreeViewerManager( customViewer);

		customTree = customViewer.getTree();
		customTree.setToolTipText("");
		customTree.setHeaderVisible(true);
		customTree.setLinesVisible(true);
		GridData customTreeData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		// Preferred height of 150 pixels; the grab flags still let the tree grow with the group.
		customTreeData.heightHint = 150;
		customTree.setLayoutData(customTreeData);

		Menu menu = new Menu(customTree.getShell(), SWT.POP_UP);

		createMenu(menu);

		customTree.setMenu(menu);

		addTreeColumn(customTree, CUSTOM_TREE_COLUMNS);
		// Must come after createActions and createMenu, because the listeners dereference the
		// links and menu items those methods create.
		hookListeners();
	}

	protected void hookListeners() {
		addLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				addIndex();
			}
		});
		
		editLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				editIndex();
				// editIndex rebuilt the tree, so the actions that need a selection stay disabled
				// until the user selects a row again.
				editMenuItem.setEnabled(false);
				removeMenuItem.setEnabled(false);
				editLink.setEnabled(false);
				removeLink.setEnabled(false);
			}
		});
		
		removeLink.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				remove();
			}
		});
		
		customViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection) event
								.getSelection();
						// Only an index whose isRecommend() is false may be edited or removed;
						// table rows, recommended indexes and an empty selection all disable both
						// actions.
						if (selection.getFirstElement() instanceof UIIndex
								&& !((UIIndex) selection.getFirstElement())
										.isRecommend()) {
							editMenuItem.setEnabled(true);
							removeMenuItem.setEnabled(true);
							editLink.setEnabled(true);
							removeLink.setEnabled(true);
						} else {
							editMenuItem.setEnabled(false);
							removeMenuItem.setEnabled(false);
							editLink.setEnabled(false);
							removeLink.setEnabled(false);
						}
					}
				});

		// Toggling any checkbox counts as a change to be reported.
		customViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				if (callback != null)
					callback.setStatus(true);
			}
		});

	}

	private void createMenu(Menu toolMenu) {
		addMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		addMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_ADD);

		addMenuItem.setImage(ImageEntry.createImage("add_category.gif"));
		addMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addIndex();
			}
		});

		editMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		editMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_EDIT);

		editMenuItem.setImage(ImageEntry
				.createImage("edit_monitor_profile.gif"));
		editMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				editIndex();
				editMenuItem.setEnabled(false);
				removeMenuItem.setEnabled(false);
				editLink.setEnabled(false);
				removeLink.setEnabled(false);
			}
		});
		editMenuItem.setEnabled(false);

		removeMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		removeMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_REMOVE);
		removeMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));

		removeMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				remove();
			}
		});
		removeMenuItem.setEnabled(false);
	}

	public void refreshCustomViewer(List<UITable> customTableList,
			List<UITable> existTableList) {
		this.customTableList = customTableList;
		this.existTableList = existTableList;
		refreshCustomViewer();
	}

	public void refreshCustomViewer() {
		// The tree is cleared and the input set again so that rows match the current lists,
		// including tables that remove() or a dialog added or dropped.
		customViewer.getTree().removeAll();
		customViewer.setInput(customTableList);
		// Expanding first makes the child TreeItems exist, so getItems() below returns the index
		// rows whose check state is restored.
		customViewer.expandAll();

		TreeItem[] items = customTree.getItems();
		int itemlength = items.length;
		// Walks top-level items from last to first; the order does not matter because each item is
		// handled on its own. Top-level data is expected to be UITable and child data UIIndex.
		while (itemlength-- > 0) {
			UITable table = (UITable) items[itemlength].getData();
			if (items[itemlength].getItemCount() > 0) {
				TreeItem[] subitems = items[itemlength].getItems();
				int sublength = subitems.length;
				while (sublength-- > 0) {
					UIIndex index = (UIIndex) subitems[sublength].getData();
					subitems[sublength].setChecked(index.isSelect());
				}
			}
			// isChecked takes precedence over isGrayed. A grayed table goes through
			// setGrayChecked, which shows it both checked and gray.
			if (table.isChecked()) {
				items[itemlength].setChecked(true);
			} else if (table.isGrayed()) {
				customViewer.setGrayChecked(table, true);
			} else {
				items[itemlength].setChecked(false);
			}
		}
		customViewer.refresh();
	}

	protected void addIndex() {
		// When no existing tables are known, the action is silently ignored.
		if (existTableList != null && existTableList.size() > 0) {
			AddIndexDialog addIndexDialog = new AddIndexDialog(GUIUtil
					.getShell(),
					existTableList.toArray(new UITable[existTableList.size()]));
			IStructuredSelection selection = (IStructuredSelection) customViewer
					.getSelection();
			// Preselects a table in the dialog: for a selected index row it uses the index's
			// owning table, for a table row it uses that table. Any other selection leaves the
			// dialog's default.
			if (selection.getFirstElement() instanceof UIIndex)
				addIndexDialog.setSelectTable(((UIIndex) selection
						.getFirstElement()).getTable());

			if (selection.getFirstElement() instanceof UITable)
				addIndexDialog
						.setSelectTable((UITable) selection.getFirstElement());

			addIndexDialog.setCustomTables(customTableList);

			// The tree is rebuilt and the change reported only on OK; cancelling leaves the viewer
			// untouched.
			if (addIndexDialog.open() == Dialog.OK) {
				refreshCustomViewer();
				if (callback != null)
					callback.setStatus(true);
			}
		}
	}

	/**
	 * Unlike addIndex, the refresh and the status notification run whatever the dialog returns.
	 */
	protected void editIndex() {

		IStructuredSelection selection = (IStructuredSelection) customViewer
				.getSelection();
		if (selection.getFirstElement() instanceof UIIndex) {
			EditIndexDialog editIndexDialog = new EditIndexDialog(GUIUtil
					.getShell(), existTableList
					.toArray(new UITable[existTableList.size()]),
					((UIIndex) selection.getFirstElement()));
			editIndexDialog.setCustomTables(customTableList);
			editIndexDialog.open();

			refreshCustomViewer();
			if (callback != null)
				callback.setStatus(true);
		}
	}

	/**
	 * Guarded by the same non-recommended rule as the selection listener, so the popup menu cannot
	 * remove a recommended index.
	 */
	protected void remove() {
		IStructuredSelection selection = (IStructuredSelection) customViewer
				.getSelection();
		if (selection.getFirstElement() instanceof UIIndex
				&& !((UIIndex) selection.getFirstElement()).isRecommend()) {
			UIIndex index = (UIIndex) selection.getFirstElement();

			UITable table = index.getTable();
			table.getIndexes().remove(index);
			// A table left with no indexes is dropped from the custom list, so no empty parent row
			// remains. For example, removing the only index of a table removes that table's row as
			// well.
			if (table.getIndexes().isEmpty()) {
				customTableList.remove(table);
			}
			refreshCustomViewer();

			// The removed row was the selection, so the selection-dependent actions are disabled
			// again.
			editMenuItem.setEnabled(false);
			removeMenuItem.setEnabled(false);
			editLink.setEnabled(false);
			removeLink.setEnabled(false);
			if (callback != null)
				callback.setStatus(true);
		}
	}

	public Tree getCustomizeTree() {
		return customTree;
	}

	public CheckboxTreeViewer getCustomizeTreeViewer() {
		return customViewer;
	}

	/**
	 * Returns the same list reference that refreshCustomViewer stored, including any edits made by
	 * this panel.
	 */
	public List<UITable> getCustomTableList() {
		return customTableList;
	}

	public void setCallback(ICallBack callback) {
		this.callback = callback;
	}

	/**
	 * Changes only the visibility of the three hyperlinks. The popup menu items and the links'
	 * enabled states stay as they are.
	 */
	public void setLinkStatus(boolean enable) {
		addLink.setVisible(enable);
		removeLink.setVisible(enable);
		editLink.setVisible(enable);
	}

}
