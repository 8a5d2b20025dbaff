/*
 * Builds an SWT panel with a row of image hyperlinks above a three-column tree that lists SQL
 * statement categories and, under each, their statements (name, text, comment). The tree's rows
 * come from a content provider that reads the static category list of CategoryRoot. Each link
 * action works on the first selected row, writes its change through Category or CategoryManager,
 * and then calls updateCategoryContent. That method refreshes the tree and recomputes which links
 * are enabled. Drag and drop moves a statement between categories through single-slot fields
 * shared by the drag source and drop target listeners, and createViewFrame must run before any
 * other method because it creates every widget.
 */
package com.ibm.datatools.dsoe.ui.category;

import com.ibm.datatools.dsoe.common.input.Category;
import com.ibm.datatools.dsoe.common.input.CategoryElement;
import com.ibm.datatools.dsoe.common.input.CategoryManager;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNameDuplicateException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.CategoryRoot;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.wf.capture.CategoryListDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.SelectConnectionDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class CategoryFrame {
	public static final String CategoryFrame_2 = CategoryView.class.getName();
	private Composite parent = null;
	private CaptureSQL page = null;
	private Composite categoryFrame; //main composite
	private FormToolkit toolkit; //toolkit

	private Hyperlink linkAddCategory;
	private Hyperlink linkRenameCategory;
	private Hyperlink linkAddSQL;
	private Hyperlink linkUpdateSQL;
	private Hyperlink linkCopySQL;
	private Hyperlink linkDelete;
	private Hyperlink linkToTune;

	private Composite treeComposite;
	private TreeViewer catTreeViewer;
	private Tree catTableTree;
	private CategoryRoot catTreeRoot;
	/**
	 * When true, updateLinkStatus keeps the tune link disabled whatever row is selected.
	 */
	private boolean isDemo = false;
	public void setDemo(boolean isDemo) {
		this.isDemo = isDemo;
	}

	public CategoryFrame() {

	}

	/**
	 * Lays out a two-column grid with the links composite in the first cell and the tree composite
	 * below, spanning both columns. Links start in the state updateLinkStatus gives an empty
	 * selection: only the two add links are enabled. A tableHeight of zero or less sets no height
	 * hint, so the layout decides the tree's height.
	 */
	public void createViewFrame(Composite parent, FormToolkit toolkit, int tableHeight) {
		//init fields
		this.parent = parent;
		this.toolkit = toolkit;

		categoryFrame = toolkit.createComposite(parent);
		categoryFrame.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		categoryFrame.setLayout(layout);

		// create links
		Composite links = toolkit.createComposite(categoryFrame);
		layout = new GridLayout();
		// Seven columns, one per hyperlink, so all the links sit on a single row.
		layout.numColumns = 7;
		layout.makeColumnsEqualWidth = false;
		links.setLayout(layout);
		GridData gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		links.setLayoutData(gdata);

		linkAddCategory = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CATEGORY_ADD_CATEGORY, ImageEntry
				.createImage("add_category.gif"));
		linkRenameCategory = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CATEGORY_RENAME_CATEGORY, ImageEntry
				.createImage("rename_category.gif"));
		linkAddSQL = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CATEGORY_ADD_SQL, ImageEntry.createImage("addSQLcat.gif"));
		linkUpdateSQL = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CATEGORY_UPDATE_SQL, ImageEntry
				.createImage("updateSQLcat.gif"));
		linkCopySQL = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CATEGORY_COPY_SQL, ImageEntry.createImage("copy_sql.gif"));
		linkToTune = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS, ImageEntry
				.createImage("move_sql.gif"));
		linkDelete = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.CATEGORY_DELETE, ImageEntry.createImage("delete_category.gif"));

		linkAddCategory.setEnabled(true);
		linkAddSQL.setEnabled(true);

		linkRenameCategory.setEnabled(false);
		linkCopySQL.setEnabled(false);
		linkToTune.setEnabled(false);
		linkUpdateSQL.setEnabled(false);
		linkDelete.setEnabled(false);

		//create link end
		// create table
		treeComposite = toolkit.createComposite(categoryFrame);
		treeComposite.setLayout(new GridLayout());
		gdata = new GridData(GridData.FILL_BOTH);
		// Spanning both outer columns puts the tree on its own full-width row beneath the links.
		gdata.horizontalSpan = 2;
		treeComposite.setLayoutData(gdata);
		catTreeViewer = new TreeViewer(treeComposite, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER);
		catTreeViewer.setContentProvider(new CategoryTreeContentProvider());
		catTreeViewer.setLabelProvider(new CategoryTreeLabelProvider());
		catTableTree = catTreeViewer.getTree();
		catTableTree.setToolTipText("");
		gdata = new GridData(GridData.FILL_BOTH);
		if (tableHeight > 0)
			gdata.heightHint = tableHeight;
		catTableTree.setLayoutData(gdata);

		TreeColumn c;
		// Creates columns 0, 1 and 2 for name, statement text and comment; these indices are the
		// columnIndex values CategoryTreeLabelProvider.getColumnText switches on.
		for (int i = 0; i <= 2; i++) {
			c = new TreeColumn(catTableTree, SWT.BORDER);

			if (i == 0) {
				c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_NAME);
				c.setWidth(200);
			} else if (i == 1) {
				c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_SQLSTMT);
				c.setWidth(400);
			} else if (i == 2) {
				c.setText(OSCUIMessages.SQLTAB_CATE_TITLE_COMMENT);
				c.setWidth(300);
			}

		}

		// The root object is the viewer input; its children come from the static
		// CategoryRoot.getCategoryList, not from this instance, which updateCategoryContent later
		// uses for synchronizeUpdateTime.
		catTreeRoot = new CategoryRoot();
		catTreeViewer.setInput(catTreeRoot);
		catTableTree.setHeaderVisible(true);
		catTableTree.setLinesVisible(true);

		// Both calls attach to the links and to catTableTree, so they must come after those
		// widgets exist.
		addListener();
		addDND();

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.sqlcategory");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
	}

	/**
	 * Stores the page, then delegates the widget building to the three-argument overload.
	 */
	public void createViewFrame(Composite parent, CaptureSQL page, FormToolkit toolkit, int tableHeight) {

		this.page = page;
		createViewFrame(parent, toolkit, tableHeight);
	}

	/**
	 * Category the dragged statement comes from, set in dragStart and used by drop and by
	 * dragFinished to remove the statement.
	 */
	private final Category[] source = new Category[1];

	/**
	 * Index of the dragged statement within its source category, or -1 when the current drag has
	 * no valid statement; reset at each dragStart.
	 */
	private final int[] pos = new int[1];

	/**
	 * Category the statement is dropped on; reset to null in dragStart and set only when drop
	 * lands on a category row.
	 */
	private final Category[] target = new Category[1];

	/**
	 * The dragged statement object itself, which drop adds to the target category.
	 */
	private final CategoryElement[] element = new CategoryElement[1];

	private final TreeItem[] dragSourceItem = new TreeItem[1];

	/**
	 * The drag source offers copy or move, while the drop target accepts only move. Only the row
	 * text travels as TextTransfer data; the statement and its position travel through the shared
	 * single-slot fields.
	 */
	private void addDND() {

		DragSource s = new DragSource(catTableTree, DND.DROP_COPY | DND.DROP_MOVE);
		Transfer[] type = new Transfer[] { TextTransfer.getInstance() };
		s.setTransfer(type);
		s.addDragListener(dragSourceAdapter);

		DropTarget t = new DropTarget(catTableTree, DND.DROP_MOVE);
		t.setTransfer(type);
		t.addDropListener(dropTargetAdapter);

	}

	/**
	 * One listener serves all seven links; linkActiveAction tells them apart by the label of the
	 * activated link.
	 */
	private HyperlinkAdapter linkListener = new HyperlinkAdapter() {
		public void linkActivated(HyperlinkEvent e) {
			linkActiveAction(e);
		}
	};

	private DragSourceAdapter dragSourceAdapter = new DragSourceAdapter() {

		public void dragSetData(DragSourceEvent event) {
			// The transferred text is only the row label; drop checks just that data is non-null,
			// and the real payload is element[0].
			event.data = dragSourceItem[0].getText();

		}

		// Runs on the source side after a drop. The condition repeats the one drop checked before
		// adding, so the statement is removed from the source only when it went into a different
		// category, at the index recorded in dragStart.
		public void dragFinished(DragSourceEvent event) {
			if (event.detail == DND.DROP_MOVE) {

				if (target[0] != null && source[0] != null && target[0] instanceof Category && target[0] != source[0] && element[0] != null
						&& pos[0] != -1) {
					source[0].delStatement(pos[0]);
				}

				try {
					// The source is saved even when nothing was removed; a save failure here is
					// only traced, not shown to the user.
					source[0].save();
				} catch (OSCIOException e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, DragSourceAdapter.class.getName(), "dragFinished", "Fail to save category file.");
				}
				updateCategoryContent();
				catTreeViewer.refresh(source[0], true);

			}

		}

		public void dragStart(DragSourceEvent event) {
			// Clearing pos and target first keeps a previous drag's target from being reused if
			// this drop does not land on a category.
			pos[0] = -1;
			target[0] = null;
			TreeItem[] items = catTableTree.getSelection();
			if (items.length < 1) {
				event.doit = false;
				return;
			}
			// Only statement rows can be dragged; category rows and the placeholder text row
			// cancel the drag through doit = false.
			TreeItem item = items[0];
			if (item.getData() instanceof CategoryElement) {
				dragSourceItem[0] = item;
				source[0] = (Category) dragSourceItem[0].getParentItem().getData();
				// The child index of the row equals the index in the category's statement list,
				// because getChildren returns listStatements in list order.
				pos[0] = dragSourceItem[0].getParentItem().indexOf(dragSourceItem[0]);
				element[0] = (CategoryElement) dragSourceItem[0].getData();
				event.doit = true;
			} else {
				event.doit = false;
			}
		}
	};

	private DropTargetAdapter dropTargetAdapter = new DropTargetAdapter() {
		public void dragEnter(DropTargetEvent event) {
			// Expand and scroll feedback lets the user reach collapsed or off-screen categories;
			// select feedback is added only when the pointer is over a row.
			event.feedback = DND.FEEDBACK_EXPAND | DND.FEEDBACK_SCROLL;
			if (event.item != null) {
				event.feedback |= DND.FEEDBACK_SELECT;
			}
		}
	
		// Rejects empty data and drops onto statement rows. A drop on the statement's own category
		// leaves target equal to source, so nothing is added and detail is not set to move here.
		public void drop(DropTargetEvent event) {
			if (event.data == null) {
				event.detail = DND.DROP_NONE;
				return;
			}
			if (event.item instanceof TreeItem && ((TreeItem) event.item).getData() instanceof CategoryElement) {
				event.detail = DND.DROP_NONE;
				return;
			} else if (event.item instanceof TreeItem && ((TreeItem) event.item).getData() instanceof Category) {
				// If the drop lands on no item, target stays null as reset in dragStart, so the
				// check below fails and nothing is moved.
				target[0] = (Category) ((TreeItem) event.item).getData();
			}
	
			if (target[0] != null && source[0] != null && target[0] != source[0] && element[0] != null && pos[0] != -1) {
				target[0].addStatement(element[0]);
				try {
					target[0].save();
				} catch (OSCIOException e) {
					OSCMessageDialog.showErrorDialog(e);
					Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame", "Button change category: SelectionListener",
							e);
				}
				updateCategoryContent();
				catTreeViewer.refresh(target[0], true);
				// Setting DROP_MOVE is the signal dragFinished checks before it deletes the
				// statement from the source category.
				event.detail = DND.DROP_MOVE;
			}
		}
	
	};

	/**
	 * Root yields the categories, or a single placeholder string when the list is null; a category
	 * yields its statements; any other element yields null, so statements are leaves.
	 */
	private class CategoryTreeContentProvider implements ITreeContentProvider {

		public Object[] getChildren(Object parentElement) {

			if (parentElement instanceof CategoryRoot) {

				Category[] obj = CategoryRoot.getCategoryList();
				if (obj == null) {
					// The placeholder shows as one row with text only in column 0; it is neither a
					// Category nor a CategoryElement, so links and dragging ignore it.
					return new String[] { OSCUIMessages.SQLTAB_CATETORY_NO_CATETORY };
				} else {
					return CategoryRoot.getCategoryList();
				}
			}
			if (parentElement instanceof Category) {
				List list = ((Category) parentElement).listStatements();
				int size = list.size();
				// An empty category returns null rather than an empty array, so it shows no
				// children.
				if (size < 1)
					return null;
				Object[] obj = new Object[size];
				// Fills the array from the end, e.g. for size 3 it writes indices 2, 1, 0, which
				// keeps the list order.
				while (size-- > 0) {
					obj[size] = list.get(size);
				}
				return obj;
			}
			return null;
		}

		/**
		 * Only categories report a parent; statements return null, as do other elements.
		 */
		public Object getParent(Object element) {
			if (element instanceof Category)
				return catTreeRoot;

			return null;
		}

		/**
		 * For the root this is true only while the category list is null (the placeholder case); a
		 * category has children when it holds at least one statement; anything else reports none.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof CategoryRoot) {
				CategoryRoot root = (CategoryRoot) element;
				if (CategoryRoot.getCategoryList() == null) {
					return true;
				}
			} else if (element instanceof Category) {
				if (((Category) element).listStatements().size() > 0)
					return true;
			}
			return false;
		}

		/**
		 * Top-level rows are the root's children, so this reuses getChildren.
		 */
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

	private class CategoryTreeLabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * A category fills only the name column, a statement fills all three, and the placeholder
		 * string fills column 0; every other cell gets null and shows empty.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Category) {
				if (columnIndex == 0)
					return ((Category) element).getCategoryName();
			} else if (element instanceof CategoryElement) {

				switch (columnIndex) {
				case 0:
					return ((CategoryElement) element).getStatementName();
				case 1:
					return ((CategoryElement) element).getStatementText();
				case 2:
					return ((CategoryElement) element).getComments();
				}
			} else if (element instanceof String) {
				if (columnIndex == 0)
					return (String) element;
			}

			return null;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}

	}

	/**
	 * Every link shares linkListener; any selection change in the tree recomputes which links are
	 * enabled.
	 */
	private void addListener() {

		linkAddCategory.addHyperlinkListener(linkListener);
		linkRenameCategory.addHyperlinkListener(linkListener);
		linkAddSQL.addHyperlinkListener(linkListener);
		linkCopySQL.addHyperlinkListener(linkListener);
		linkToTune.addHyperlinkListener(linkListener);

		linkUpdateSQL.addHyperlinkListener(linkListener);
		linkDelete.addHyperlinkListener(linkListener);

		catTableTree.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {

				updateLinkStatus();

			}
		});

	}

	protected void dispose() {
	}

	/**
	 * The validator keeps OK disabled for blank or existing names, but CategoryManager can still
	 * throw; each failure is shown and traced, and the tree is refreshed only when creation
	 * succeeds.
	 */
	public void createCategory() {
		InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_CREATECA, OSCUIMessages.SQLTAB_CATE_EMPTY,
				"", new CategoryNameValidator());

		if (dlg.open() == InputDialog.OK) {
			try {
				CategoryManager.createCategory(dlg.getValue());
				updateCategoryContent();
			} catch (CategoryNameDuplicateException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category creat: SelectionListener", e);				
			} catch (CategoryDirectoryMissingException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category creat: SelectionListener", e);
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category creat: SelectionListener", e);
			}

		}

	}

	/**
	 * rename the category
	 */
	public void renameCategory() {
		// Acts only when the first selected row is a category.
		TreeItem[] items = catTableTree.getSelection();
		if (items.length < 1)
			return;
		TreeItem item = items[0];
		if (!(item.getData() instanceof Category))
			return;

		// The dialog starts with an empty field, not the current name, and uses the same validator
		// as creation.
		InputDialog dlg = new InputDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_RENAME, OSCUIMessages.SQLTAB_CATE_RENAME_DESC,
				"", new CategoryNameValidator());
		if (dlg.open() == InputDialog.OK) {
			try {
				// A false result means the rename did not happen; the warning shows the message
				// with the rejected name appended.
				if (((Category) item.getData()).updateCategoryName(dlg.getValue())) {
					updateCategoryContent();
				} else
					OSCMessageDialog.showWarningDialog(OSCUIMessages.WARNING_DIALOG_TITLE, OSCUIMessages.SQLTAB_CATETORY_RENAMEERROR +
							dlg.getValue());
			} catch (CategoryNameDuplicateException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category rename: SelectionListener", e);
				
			} catch (CategoryDirectoryMissingException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category rename: SelectionListener", e);
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category rename: SelectionListener", e);
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category rename: SelectionListener", e);
			}

		}
	}

	/**
	 * Moves the selected statement to the category picked in the dialog. The steps are: add to the
	 * target, delete from the source by index, save the source, then save the target.
	 */
	public void changeCategory() {
		TreeItem[] items = catTableTree.getSelection();
		if (items.length < 1)
			return;
		TreeItem item = items[0];
		if (!(item.getData() instanceof CategoryElement))
			return;
		// The row's index under its parent is the index into that category's statement list, read
		// before the dialog opens.
		int pos = item.getParentItem().indexOf(item);

		CategoryListDialog dialog = new CategoryListDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_CHANGECATEGORY,
				CategoryRoot.getCategoryList());

		if (dialog.open() == CategoryListDialog.OK) {
			try {
				// Categories are compared by name, so choosing the statement's own category does
				// nothing.
				if (!dialog.getCategory().getCategoryName().equals(((Category) item.getParentItem().getData()).getCategoryName())) {
					CategoryElement e = ((Category) item.getParentItem().getData()).getStatement(pos);
					dialog.getCategory().addStatement(e);
					((Category) item.getParentItem().getData()).delStatement(pos);
					((Category) item.getParentItem().getData()).save();
					dialog.getCategory().save();
					updateCategoryContent();
				}
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button change category: SelectionListener", e);
			}
		}
	}

	/**
	 * Adds the selected statement to the chosen category and saves only that category, leaving the
	 * source category unchanged.
	 */
	public void copyCategory() {
		TreeItem[] items = catTableTree.getSelection();
		if (items.length < 1)
			return;
		TreeItem item = items[0];
		if (!(item.getData() instanceof CategoryElement))
			return;
		int pos = item.getParentItem().indexOf(item);

		CategoryListDialog dialog = new CategoryListDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_COPYCATEGORY,
				CategoryRoot.getCategoryList());

		if (dialog.open() == CategoryListDialog.OK) {
			try {
				CategoryElement e = ((Category) item.getParentItem().getData()).getStatement(pos);
				dialog.getCategory().addStatement(e);
				dialog.getCategory().save();

				updateCategoryContent();
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category copy: SelectionListener", e);
			}

		}

	}

	/**
	 * Refreshes the tree and selects the first statement of each category that was expanded before.
	 */
	public void updateCategoryContent() {

		// Guards calls made before createViewFrame has built the tree or after the tree is
		// disposed.
		if (catTableTree == null || catTableTree.isDisposed())
			return;
		// Records the text (category name) of each expanded top-level row before the refresh
		// rebuilds the rows.
		TreeItem[] items = catTableTree.getItems();
		ArrayList<String> nameList = new ArrayList<String>();
		int size;
		if (items != null && items.length > 0) {
			size = items.length;
			while (size-- > 0) {
				boolean b = items[size].getExpanded();
				if (b)
					nameList.add(items[size].getText());
			}
		}
		catTreeViewer.refresh(catTreeRoot, true);
		items = catTableTree.getItems();
		if (items != null && items.length > 0 && nameList.size() > 0) {
			size = items.length;
			while (size-- > 0) {
				// Each match replaces the selection, and the loop runs from the last row to the
				// first, so the first statement of the top-most recorded category wins. With rows
				// A, B, C and A and C expanded, the loop selects C's first statement and then A's,
				// leaving A's selected.
				if (nameList.indexOf(items[size].getText()) > -1 && items[size].getItemCount() > 0) {
					catTableTree.setSelection(items[size].getItem(0));
				}
			}
		}
		catTreeRoot.synchronizeUpdateTime();
		// Programmatic setSelection fires no selection event in SWT, so link states are recomputed
		// here.
		updateLinkStatus();
	}

	/**
	 * Both add links are always enabled. With no selection the rest are off. A category row
	 * enables rename and delete, and a statement row enables copy, update, delete and tune. For
	 * the placeholder row the other links keep their previous states.
	 */
	private void updateLinkStatus() {
		linkAddSQL.setEnabled(true);
		linkAddCategory.setEnabled(true);
		TreeItem[] items = catTableTree.getSelection();
		if (items.length < 1) {
			linkRenameCategory.setEnabled(false);
			linkCopySQL.setEnabled(false);
			linkUpdateSQL.setEnabled(false);
			linkDelete.setEnabled(false);
			linkToTune.setEnabled(false);
			return;
		}
		TreeItem item = items[0];

		if (item.getData() instanceof Category) {
			linkRenameCategory.setEnabled(true);
			linkCopySQL.setEnabled(false);
			linkUpdateSQL.setEnabled(false);
			linkDelete.setEnabled(true);
			linkToTune.setEnabled(false);
		} else if (item.getData() instanceof CategoryElement) {
			linkRenameCategory.setEnabled(false);
			linkCopySQL.setEnabled(true);
			linkUpdateSQL.setEnabled(true);
			linkDelete.setEnabled(true);
			linkToTune.setEnabled(true);
		}
		if(isDemo){
			linkToTune.setEnabled(false);
		}
	}

	/**
	 * Rejects empty names and names of existing categories (case-insensitive).
	 */
	private class CategoryNameValidator implements IInputValidator {

		/**
		 * Any non-null return keeps the dialog's OK button disabled; the empty string does so for
		 * blank input without showing a message text.
		 */
		public String isValid(String newText) {

			if (null == newText || newText.trim().equals("")) {
				return "";
			} else {
				try {

					String[] name = CategoryManager.listCategories();
					int length = name.length;
					while (length-- > 0) {
						// The comparison ignores case but not surrounding spaces, e.g. with
						// "Sales" existing, "sales" is rejected while " Sales" is not.
						if (name[length].equalsIgnoreCase(newText)) {
							return OSCUIMessages.SQLTAB_CATE_EXISTED;
						}
					}

				} catch (CategoryDirectoryMissingException e) {
					Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame.CategoryNameValidator",
							"isValid", e);
					// When the category directory is missing, its messages are returned as the
					// error, so OK stays disabled.
					return e.getMessages();
				}
				return null;
			}
		}

	}

	/**
	 * Dispatch compares the link's label with the same message constants used to create the links;
	 * two links with equal labels would both run the first matching branch.
	 */
	private void linkActiveAction(HyperlinkEvent e) {
		String key = e.getLabel();
		if (key.equals(OSCUIMessages.CATEGORY_ADD_CATEGORY))
		{
			createCategory();
		} else if (key.equals(OSCUIMessages.CATEGORY_RENAME_CATEGORY))
		{
			renameCategory();
		} else if (key.equals(OSCUIMessages.CATEGORY_ADD_SQL))
		{
			addSQL();
		} else if (key.equals(OSCUIMessages.CATEGORY_UPDATE_SQL))
		{
			updateSQL();
		} else if (key.equals(OSCUIMessages.CATEGORY_COPY_SQL))
		{
			copyCategory();
		} else if (key.equals(OSCUIMessages.CATEGORY_DELETE))
		{
			delete();
		} else if (key.equals(OSCUIMessages.CAPTURE_SQL_ACTIONS_INVOKE_ADVISORS_AND_TOOLS))
		{
			toTune();
		}
	}

	/**
	 * Acts only on a statement row; the statement text becomes a new SQL object tagged with the
	 * category view type and is handed, as a one-item list, to the workflow editor.
	 */
	private void toTune() {
		TreeItem[] items = catTableTree.getSelection();
		if (items.length < 1)
			return;

		TreeItem item = items[0];

		if (!(item.getData() instanceof CategoryElement))
			return;

		CategoryElement element = (CategoryElement) item.getData();

		SQL sql = SQLManager.create (element.getStatementText(), null);
		sql.setAttr("VIEW_TYPE", ViewType.CATEGORY.toDisplayedString());

		List<SQL> sqls = new ArrayList<SQL>();
		sqls.add(sql);

		SelectConnectionDialog dialog = null;

		dialog = new SelectConnectionDialog(parent, null, OSCUIMessages.CAPTURE_SQL_SQL_CATEGORY_SELECT_CONN_TITLE_MSG);

		if (dialog.open() == SelectConnectionDialog.OK) {

			// Cancelling the dialog or leaving it without a profile opens nothing.
			if (dialog.getConnectionProfile() != null) {

				ConnectionInfo connInfo = ConnUtil.getConnectionInfo(dialog.getConnectionProfile());

				// open the workflow editor for the selected statement
				WorkflowEditorEntryPoint.openEditor(connInfo, "SQL_CATEGORY", sqls, new Properties());
			}
		}
	}
	
	/**
	 * delete the selected category or statement
	 */
	private void delete() {
		// Asks for confirmation before either kind of deletion; a category is deleted by name
		// through CategoryManager, and a statement is removed by index and its category saved.
		int count = catTableTree.getSelectionCount();
		if (count < 1)
			return;

		TreeItem item = catTableTree.getSelection()[0];

		if (item.getData() instanceof Category) {
			if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_DELCA, OSCUIMessages.SQLTAB_CATE_DELCA_DESC + ((Category) item.getData()).getCategoryName() + " ?"))
				return;

			try {
				CategoryManager.deleteCategory(((Category) item.getData()).getCategoryName());
				updateCategoryContent();
				
			} catch (CategoryNotFoundException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category delete: SelectionListener", e);
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button category delete: SelectionListener", e);
			}
		}
		else if (item.getData() instanceof CategoryElement) {
			// The index is read before the confirm dialog opens and is the statement's position in
			// its parent's list.
			int pos = item.getParentItem().indexOf(item);
			if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_DELETESTMT, OSCUIMessages.SQLTAB_CATE_DELETESTMT_DESC))
				return;

			try {

				((Category) item.getParentItem().getData()).delStatement(pos);
				((Category) item.getParentItem().getData()).save();
				// Refreshes the parent's subtree first, then runs the full update, which also
				// restores selection and link states.
				catTreeViewer.refresh(item.getParentItem().getData(), true);
				updateCategoryContent();
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button statement delete: SelectionListener", e);
			}

		} 
	}
	
	/**
	 * update SQL
	 */
	private void updateSQL() {

		// Acts only on a statement row.
		TreeItem[] items = catTableTree.getSelection();
		if (items.length < 1)
			return;
		TreeItem item = items[0];
		if (!(item.getData() instanceof CategoryElement))
			return;

		// The dialog is given the selected statement; after OK nothing is read back from the
		// dialog here, only the parent category is saved and refreshed.
		UpdateSQLDialog dialog = new UpdateSQLDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_UPGRADE_SQL,
				(CategoryElement) item.getData());

		if (dialog.open() == CategoryListDialog.OK) {
			try {

				((Category) item.getParentItem().getData()).save();
				catTreeViewer.refresh(item.getParentItem().getData(), true);
				updateCategoryContent();
			} catch (OSCIOException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, "com.ibm.datatools.dsoe.category.CategoryFrame",
						"Button update statement: SelectionListener", e);
			}

		}

	}
	
	/**
	 * add the SQL
	 */
	private void addSQL() {

		// The dialog receives the current category list and an empty initial string. On OK,
		// CategoryRoot is told the categories changed, and the chosen category is refreshed, or
		// the whole tree when none was returned; cancel still refreshes the whole tree.
		CategoryDialog dialog = new CategoryDialog(Display.getCurrent().getActiveShell(), OSCUIMessages.SQLTAB_CATE_ADDTOCATE, CategoryRoot
				.getCategoryList(), "");

		if (dialog.open() == CategoryListDialog.OK) {

			CategoryRoot.categoryChanged();
			if (dialog.getCategory() != null)
				catTreeViewer.refresh(dialog.getCategory(), true);
			else
				catTreeViewer.refresh(true);
			updateCategoryContent();            

		}
		else
			catTreeViewer.refresh(true);
	}
	public Composite getParent() {
		return parent;
	}

	/**
	 * Returns null until createViewFrame has run.
	 */
	public Tree getCatTableTree() {
		return catTableTree;
	}

	/**
	 * Lighter than updateCategoryContent: it only refreshes the rows, without restoring selection
	 * or recomputing link states, and does nothing before the tree exists or after it is disposed.
	 */
	public void refresh() {
		if (catTreeViewer == null || catTreeViewer.getTree().isDisposed())
			return;
		catTreeViewer.refresh(catTreeRoot, true);
	}
}
