/*
 * Wizard page for choosing an import directory, listing the exported files found there as a check
 * tree, and recording which of them the user selects. Pressing Enter in the path field, or picking
 * a folder with Browse, runs listFile. listFile clears all earlier state and leaves out names that
 * already exist under the workspace category and view paths. It adds a category root for files in
 * the directory itself and a filters root for view-type archives in its "views" subdirectory, with
 * one child per view. Tree clicks, select all and deselect all keep three name sets in step with
 * the check boxes, and each change recomputes page completion. The wizard reads the results
 * through the getters at the end.
 */
package com.ibm.datatools.dsoe.ui.category.wizard;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ImportCategoryWizardPage extends WizardPage {
	static final String className = ImportCategoryWizardPage.class.getName();
	private Composite top;
	private Button btBrowse;
	private Tree tree;
	private TreeItem root1;
	private TreeItem root2;
	private Text rootText;
	private Button btSelectAll;
	private Button btDeselectAll;

	/**
	 * Category item text, which is the file name without its XML extension, mapped to that file's
	 * absolute path; filled only by listFile.
	 */
	private Map<String, String> sqlCategoryItemsPath;
	/**
	 * View type name mapped to the absolute path of its archive file in the views subdirectory.
	 */
	private Map<String, String> viewTypeItemsPath;
	/**
	 * View name mapped to its VIEW_TYPE_NAME, VIEW_PATH and optional FILTER_LIST; keyed by view
	 * name alone, so a later view type holding the same view name replaces the earlier entry.
	 */
	private Map<String, Properties> viewItems;
	/**
	 * The three selected-name sets start with every listed item, because all items are created
	 * checked; tree clicks may replace them with the sets that WizardUtils.handleTreeEvent
	 * returns.
	 */
	private Set<String> selectedSqlCategoryItemNameSet;
	private Set<String> selectedViewTypeNameSet;
	private Set<String> selectedViewItemNameSet;
	/**
	 * getSelectedFilter appends into this map, and no method in this class clears it.
	 */
	protected HashMap<String, List<String>> selectedFilterItems;
	/**
	 * Names present both in the import directory and in the workspace; filterWorkSpaceExistFiles
	 * appends to it and the end of listFile reports it.
	 */
	private List<String> intersectObjNameList;
	/**
	 * Directory last listed through Enter or Browse; returned by getImportDirName.
	 */
	private String dirName;

	protected ImportCategoryWizardPage() {
		super(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_TITLE);
		this.setTitle(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_TITLE);
		this.setMessage(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_DESC);
		sqlCategoryItemsPath = new HashMap<String, String>();
		viewTypeItemsPath = new HashMap<String, String>();
		selectedSqlCategoryItemNameSet = new HashSet<String>();
		selectedViewTypeNameSet = new HashSet<String>();
		selectedViewItemNameSet = new HashSet<String>(2);
		selectedFilterItems = new HashMap<String, List<String>>(2);
		intersectObjNameList = new ArrayList<String>();
		viewItems = new HashMap<String, Properties>();
		// The page cannot finish until a listing or a click leaves a category or view type
		// selected.
		setPageComplete(false);
		setImageDescriptor(ImageEntry.createImageDescriptor("new_workloadpro.gif"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite )
	 */
	public void createControl(Composite parent) {

		// Three-column grid: label, path field and Browse share the first row, and the tree spans
		// two columns and three rows beside the two selection buttons.
		top = new Composite(parent, SWT.FLAT);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		top.setLayout(gridLayout);

		GridData gridData = null;
		Label label = new Label(top, SWT.FLAT);
		label.setText(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_SELECTROOT);

		rootText = new Text(top, SWT.BORDER);
		rootText.setToolTipText(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_SELECTROOT_TOOLTIP);

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		rootText.setLayoutData(gridData);

		btBrowse = new Button(top, SWT.FLAT);
		btBrowse.setText(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_BROWSE);
		btBrowse.setToolTipText(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_BROWSE_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btBrowse.setLayoutData(gridData);

		Label label1 = new Label(top, SWT.FLAT);
		label1.setText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_LABEL);
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		label1.setLayoutData(gridData);

		// SWT.CHECK puts a check box on each item; checking a box also fires SWT.Selection, which
		// the tree listener handles.
		tree = new Tree(top, SWT.CHECK | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);		
		tree.setToolTipText("");
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.verticalSpan = 3;
		gridData.horizontalSpan = 2;
		tree.setLayoutData(gridData);

		btSelectAll = new Button(top, SWT.FLAT);
		btSelectAll.setText(OSCUIMessages.WIZARD_SELECTALL);
		btSelectAll.setToolTipText(OSCUIMessages.WIZARD_SELECTALL_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btSelectAll.setLayoutData(gridData);

		btDeselectAll = new Button(top, SWT.FLAT);
		btDeselectAll.setText(OSCUIMessages.WIZARD_DESELECTALL);
		btDeselectAll.setToolTipText(OSCUIMessages.WIZARD_DESELECTALL_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btDeselectAll.setLayoutData(gridData);

		// Listeners are attached only after every widget exists, since they all refer to these
		// fields.
		createListener();
		setControl(top);
	}

	private void createListener() {
		rootText.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				// Enter lists the typed path; doit = false stops the key from being processed
				// further, and dirName is updated only after the listing.
				if ('\r' == e.character) {
					listFile(rootText.getText());
					e.doit = false;
					rootText.setFocus();
					dirName = rootText.getText();
				}
			}

			public void keyReleased(KeyEvent e) {

			}

		});

		btBrowse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleBrowseSelected();
			}
		});

		tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(final Event event) {
					// event.item is the item that was clicked or whose check box changed.
					TreeItem treeItem = (TreeItem) event.item;// clicked tree item

					// the event may carry no item, e.g. on the first click of a check box
					if (treeItem == null)
						return;

					// The returned array holds the category, view type and view sets in that
					// order; the fields are reassigned because the method may return different set
					// objects.
					Set[] itemlist = WizardUtils.handleTreeEvent(treeItem,
							selectedSqlCategoryItemNameSet, selectedViewTypeNameSet,
							selectedViewItemNameSet);
					selectedSqlCategoryItemNameSet = itemlist[0];
					selectedViewTypeNameSet = itemlist[1];
					selectedViewItemNameSet = itemlist[2];

					WizardUtils.handleTreeEvent(treeItem, selectedSqlCategoryItemNameSet,
							selectedViewTypeNameSet, selectedViewItemNameSet);

					// Completion is recomputed after every click, because a click can empty or
					// fill the selection sets.
					checkCouldFinish();
			}
		});

		btSelectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Acts only while the button is enabled.
				if (btSelectAll.getEnabled()) {
					for (int i = 0; i < tree.getItems().length; i++) {
						TreeItem ti = tree.getItems()[i];
						ti.setChecked(true);
						// A root whose text is the category title has category children; any other
						// root is treated as the filters root, with view types under it and views
						// under those.
						boolean isSqlCategory = ti.getText().equals(
								OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE);
						TreeItem[] subItems = ti.getItems();
						for (int j = 0; j < subItems.length; j++) {
							// Children copy the root's state, which was just set to true.
							subItems[j].setChecked(ti.getChecked());
							// add into selectedSqlCategoryNames set
							if (isSqlCategory) {
								if (!selectedSqlCategoryItemNameSet
										.contains(subItems[j].getText())) {
									selectedSqlCategoryItemNameSet.add(subItems[j].getText());
								}
							} else {
								if (!selectedViewTypeNameSet.contains(subItems[j].getText())) {
									selectedViewTypeNameSet.add(subItems[j].getText());
								}

								TreeItem[] viewItemNodes = subItems[j].getItems();
								for (int k = 0; k < viewItemNodes.length; k++) {
									viewItemNodes[k].setChecked(subItems[j].getChecked());
									// The null check guards the view set, which tree events may
									// have replaced.
									if (selectedViewItemNameSet != null
											&& !selectedViewItemNameSet
													.contains(viewItemNodes[k].getText())) {
										selectedViewItemNameSet.add(viewItemNodes[k].getText());
									}
								}
							}
						}
					}
					checkCouldFinish();
				}
			}
		});

		btDeselectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Unchecks all three levels and empties every set, so the page becomes incomplete.
				for (int i = 0; i < tree.getItems().length; i++) {
					TreeItem ti = tree.getItems()[i];
					ti.setChecked(false);
					TreeItem[] subItems = ti.getItems();
					for (int j = 0; j < subItems.length; j++) {
						subItems[j].setChecked(ti.getChecked());
						TreeItem[] viewSubItems = subItems[j].getItems();
						for (int k = 0; k < viewSubItems.length; k++) {
							viewSubItems[k].setChecked(subItems[j].getChecked());
						}
					}
				}
				// remove selectedSqlCategoryNames set
				selectedSqlCategoryItemNameSet.clear();
				selectedViewTypeNameSet.clear();
				selectedViewItemNameSet.clear();
				checkCouldFinish();
			}
		});
	}

	private void handleBrowseSelected() {
		// Figure out what the user wants to select for import.
		DirectoryDialog dialog = new DirectoryDialog(btBrowse.getShell());
		// The dialog starts at the typed path only when that path is an existing directory.
		String existingRoot = rootText.getText().trim();
		File f = new File(existingRoot);
		if (f.exists() && f.isDirectory()) {
			dialog.setFilterPath(existingRoot);
		}
		// Cancel returns null. dirName is then kept as it was, and the current
		// tree is left unchanged.
		String chosenDir = dialog.open();
		if (chosenDir == null) {
			return;
		}
		// The trimmed choice is written back to the field so that the field and dirName agree
		// before listing.
		dirName = chosenDir.trim();
		rootText.setText(dirName);
		listFile(dirName);
	}

	private void listFile(String dirName) {

		// Accepts a name only if it has a dot after the first character and the part from its last
		// dot equals EXTEND_EXPORT_FILE_NAME; e.g. ".ext" alone is rejected because indexOf('.')
		// is 0.
		FilenameFilter nameFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				if ((name != null) && (name.indexOf('.') > 0)) {
					if (WizardFileManager.EXTEND_EXPORT_FILE_NAME.equals(name.subSequence(name
							.lastIndexOf('.'), name.length())))
						return true;
				}
				return false;
			}
		};
		// clean up selectedNames sets
		this.selectedSqlCategoryItemNameSet.clear();
		this.selectedViewTypeNameSet.clear();
		this.selectedViewItemNameSet.clear();
		this.viewItems.clear();
		this.sqlCategoryItemsPath.clear();
		this.viewTypeItemsPath.clear();

		// clean up current tree item
		clearTreeItems();
		// Nulled so the roots are created again, and so a null root2 later means no view type was
		// listed.
		root1 = null;
		root2 = null;

		// Cleared before filterWorkSpaceExistFiles appends to it, so the final report covers this
		// directory only.
		intersectObjNameList.clear();
		File f = new File(dirName);
		// If the path is not a directory, the tree stays empty and the "no new view" message is
		// shown below.
		if (f.exists() && f.isDirectory()) {
			File[] sqlCatFiles = f.listFiles(nameFilter);

			// check if already exist in SQL categories
			List importSqlCatFilesList = filterWorkSpaceExistFiles(1, sqlCatFiles);

			if (importSqlCatFilesList != null) {
				sqlCatFiles = (File[]) importSqlCatFilesList.toArray(new File[importSqlCatFilesList
						.size()]);
			}

			int size = sqlCatFiles != null ? sqlCatFiles.length : 0;

			// Walks the array from its last element down to index 0.
			while (size > 0) {
				size -= 1;
				int value = WizardFileManager.checkFile(sqlCatFiles[size].getAbsolutePath());
				// Only regular files for which checkFile returns 1 are listed under the category
				// root.
				if (sqlCatFiles[size].isFile() && value == 1) {

					// The category root is created only while no root has the category title: the
					// tree is empty, or it has one or two roots and none has that title, so the
					// first accepted file creates it.
					if (tree.getItems().length <= 0
							|| (tree.getItems().length == 1 && !tree
									.getItems()[0]
									.getText()
									.equals(OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE))
							|| (tree.getItems().length == 2
									&& !tree.getItems()[1]
											.getText()
											.equals(OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE) && !tree
									.getItems()[0].getText().equals(
											OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE))) {
						root1 = new TreeItem(tree, 0);
						root1.setText(new String[] { OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE });
						root1.setImage(new Image[] { ImageEntry.createImage("categorized.gif") });
						root1.setChecked(true);
						root1.setExpanded(true);
					}

					// The child text serves as the key in both the path map and the selected set,
					// and the child starts checked.
					TreeItem item = new TreeItem(root1, 0);
					item.setText(new String[] { WizardUtils.removeXMLFileExtension(sqlCatFiles[size]
							.getName()) });
					item.setChecked(true);
					sqlCategoryItemsPath.put(item.getText(), sqlCatFiles[size].getAbsolutePath());
					selectedSqlCategoryItemNameSet.add(item.getText());

				}
			}

			/* filter sqlview type */
			File viewFileDir = new File(dirName + File.separator + "views");
			File[] sqlViewTypeFiles = viewFileDir.listFiles(nameFilter);
			// check sqlViewType files with those exist in workspace
			List importSqlViewFilesList = filterWorkSpaceExistFiles(2, sqlViewTypeFiles);

			if (importSqlViewFilesList != null) {
				sqlViewTypeFiles = (File[]) importSqlViewFilesList
						.toArray(new File[importSqlViewFilesList.size()]);
			}

			size = sqlViewTypeFiles != null ? sqlViewTypeFiles.length : 0;
			while (size > 0) {
				size -= 1;
				int value = WizardFileManager.checkFile(sqlViewTypeFiles[size].getAbsolutePath());
				// Only files for which checkFile returns 2 are listed as view types.
				if (sqlViewTypeFiles[size].isFile() && value == 2) {

					// The same single-creation test as for the category root, using the filters
					// title.
					if (tree.getItems().length <= 0
							|| (tree.getItems().length == 1 && !tree.getItems()[0].getText().equals(
									OSCUIMessages.CATEGORY_WIZARD_SQL_FILTERS_TITLE))
							|| (tree.getItems().length == 2
									&& !tree.getItems()[1].getText().equals(
											OSCUIMessages.CATEGORY_WIZARD_SQL_FILTERS_TITLE) && !tree
									.getItems()[0].getText().equals(
											OSCUIMessages.CATEGORY_WIZARD_SQL_FILTERS_TITLE))) {
						root2 = new TreeItem(tree, 0);
						root2.setText(new String[] { OSCUIMessages.CATEGORY_WIZARD_SQL_FILTERS_TITLE });
						root2.setImage(new Image[] { ImageEntry.createImage("capture.gif") });
						root2.setChecked(true);
						root2.setExpanded(true);
					}

					TreeItem viewTypeItem = new TreeItem(root2, 0);
					String viewTypeName = WizardUtils.removeXMLFileExtension(sqlViewTypeFiles[size]
							.getName());
					viewTypeItem.setText(viewTypeName);
					viewTypeItem.setChecked(true);

					// Each key of this map becomes a view item, and its value becomes that view's
					// FILTER_LIST.
					HashMap<String, HashMap<String, List<String>>> viewZipEntries = WizardFileManager
							.listViewFilesInZip(sqlViewTypeFiles[size].getAbsolutePath());
					Set<String> viewKeys = viewZipEntries.keySet();
					for (Iterator iter1 = viewKeys.iterator(); iter1.hasNext();) {
						String aViewKey = (String) iter1.next();
						/* Check view files */
						if (!intersectObjNameList.contains(viewTypeName + File.separator + aViewKey
								+ ".xml")) {
							TreeItem viewitem = new TreeItem(viewTypeItem, 0);
							viewitem.setText(aViewKey);
							viewitem.setChecked(true);

							Properties viewProps = new Properties();
							viewProps.put("VIEW_TYPE_NAME", viewTypeName);
							// VIEW_PATH points to key.xml directly inside the views directory, not
							// inside a per-type folder.
							viewProps.put("VIEW_PATH", new File(viewFileDir, aViewKey
									+ ".xml"));

							HashMap<String, List<String>> filterMap = viewZipEntries.get(aViewKey);
							// FILTER_LIST is stored only for a non-empty map, and
							// getSelectedFilter skips views that have none.
							if (filterMap != null && filterMap.size() > 0) {
								viewProps.put("FILTER_LIST", filterMap);
							}

							viewItems.put(aViewKey, viewProps);
							selectedViewItemNameSet.add(aViewKey);
						}

					}

					// The view type is recorded and selected even when every one of its views was
					// skipped.
					viewTypeItemsPath.put(viewTypeName, sqlViewTypeFiles[size].getAbsolutePath());
					selectedViewTypeNameSet.add(viewTypeName);
				}
			}
			// Expansion is applied again now that the view types have children.
			if (root2 != null) {
				root2.setExpanded(true);
				TreeItem[] viewTypes = root2.getItems();
				for (int i = 0; i < viewTypes.length; i++) {
					viewTypes[i].setExpanded(true);
				}
			} else {
				if (Tracer.isEnabled())
					Tracer.trace(
							0,
							className,
							"listFile(String dirName)",
							"No new view is found in the specified import directory path: "
									+ dirName);
			}
		}
		// Names that already exist take precedence in the report; otherwise, a listing with no
		// view type shows the "no new view" message, even if categories were listed.
		if (!intersectObjNameList.isEmpty()) {
			String sqlCatAndViewName = getIntersectObjName();

			if (Tracer.isEnabled())
				Tracer.trace(
						0,
						className,
						"listFile(String dirName)",
						"Existing views are found in the specified import directory path: "
								+ new String(sqlCatAndViewName.toCharArray()));

			OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION, GUIUtil
					.getOSCMessage("99010424",
							new String[] { sqlCatAndViewName }));
		} else {
			if (root2 == null) {
				OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION, GUIUtil
						.getOSCMessage("99010425",
								new String[] { dirName }));

			}
		}

		// Completion reflects the freshly filled sets, which are empty when nothing was listed.
		checkCouldFinish();
	}

	/**
	 * Joins the names with ", " and cuts the final two characters; e.g. [a, b] gives "a, b, " and
	 * then "a, b". The list must be non-empty, or the end index becomes -2.
	 */
	private String getIntersectObjName() {
		StringBuilder sBuilder = new StringBuilder();
		for (int i = 0; i < this.intersectObjNameList.size(); i++) {
			String name = this.intersectObjNameList.get(i);
			sBuilder.append(name).append(", ");
		}
		String name = sBuilder.toString();
		name = name.substring(0, name.length() - 2);
		return name;
	}

	private void clearTreeItems() {
		// Disposing each root disposes its children too, and then the tree is cleared and laid out
		// again.
		TreeItem[] treeItems = tree.getItems();
		for (int i = 0; i < treeItems.length; i++)
			treeItems[i].dispose();
		tree.clearAll(true);
		tree.layout();
	}

	/**
	 * Type 1 compares base names with the entries of SQL_CATEGORY_PATH. Type 2 compares the
	 * entries of each archive with "folder/file" names from the subfolders of SQL_VIEW_PATH. Every
	 * match is appended to intersectObjNameList, and a null array or a type of 0 or less returns
	 * null.
	 */
	private List<File> filterWorkSpaceExistFiles(int importType, File[] subfiles) {
		if (subfiles == null || importType <= 0) {
			return null;
		}
		File workSpaceDir = null;
		File[] existingFiles = null;
		List<String> existFilesNameList = new ArrayList<String>();
		List<File> importFilesList = new ArrayList<File>();

		if (importType == 1) {

			workSpaceDir = new File(WizardUtils.SQL_CATEGORY_PATH);
			existingFiles = workSpaceDir.listFiles();
			if (existingFiles != null) {
				for (int i = 0; i < existingFiles.length; i++)
					existFilesNameList.add(WizardUtils.removeXMLFileExtension(existingFiles[i]
							.getName()));
			}
			for (int i = 0; i < subfiles.length; i++) {
				File subFile = subfiles[i];
				String fileName = WizardUtils.removeXMLFileExtension(subFile.getName());
				// A file is kept only if no workspace entry has the same base name.
				if (!existFilesNameList.contains(fileName))
					importFilesList.add(subFile);
				else
					intersectObjNameList.add(fileName);
			}
			return importFilesList;
		} else if (importType == 2) {
			workSpaceDir = new File(WizardUtils.SQL_VIEW_PATH);
			existingFiles = workSpaceDir.listFiles();
			if (existingFiles != null) {
				for (int i = 0; i < existingFiles.length; i++) {
					// Only subfolders are read; each file in them is recorded as its folder name
					// plus separator plus file name.
					if (existingFiles[i].isDirectory()) {// get view files from sql path
						File[] existingViewFiles = existingFiles[i].listFiles();
						for (int j = 0; j < existingViewFiles.length; j++) {
							String viewType = existingViewFiles[j].getParentFile().getName();
							existFilesNameList.add(viewType + File.separator
									+ existingViewFiles[j].getName());
						}
					}
				}

			}
			/* begin to compare the viewtype seperately */
			for (int i = 0; i < subfiles.length; i++) {
				File subFile = subfiles[i];
				String viewType = WizardUtils.removeZIPFileExtension(subFile.getName());
				ZipFile zf = null;
				try {
					// read the files
					zf = new ZipFile(subFile);
					int matchCount = 0;
					String viewTypeAndName = null;
					for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements(); /* empty */) {
						ZipEntry zipentry = e.nextElement();
						String viewname = zipentry.getName();
						viewTypeAndName = viewType + File.separator + viewname;
						// Each archive entry is matched by view type plus separator plus entry
						// name.
						if (existFilesNameList.contains(viewTypeAndName)) {
							intersectObjNameList.add(viewTypeAndName);
							matchCount++;
						}
					}
					// An archive is kept if at least one entry is new; e.g. 2 matches among 3
					// entries keeps it, 3 of 3 drops it, and an empty archive (0 < 0) is dropped.
					if (matchCount < zf.size()) {
						importFilesList.add(subfiles[i]);
					}
				} catch (Exception e) {
					// A failure while reading leaves the archive out of the result and is only
					// traced.
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "filterWorkSpaceExistFiles( int importType, File[] subfiles)",
								e);
				} finally {
					// The archive is closed on every path, and a failure to close is ignored.
					if (zf != null) {
						try {
							zf.close();
						} catch (IOException ioe) {
							// ignore close failure
						}
					}
				}
			}
			return importFilesList;
		} else {
			return importFilesList;
		}
	}

	/**
	 * Only the category and view-type sets decide completion; the view set is not consulted.
	 */
	private void checkCouldFinish() {
		if (selectedSqlCategoryItemNameSet.isEmpty() && selectedViewTypeNameSet.isEmpty()) {
			this.setPageComplete(false);
		} else {
			this.setPageComplete(true);
		}
	}

	/**
	 * The getters return the fields themselves, so callers see later listings and clicks.
	 */
	public Map<String, String> getZipSqlCategoryPath() {
		return sqlCategoryItemsPath;
	}

	public Map<String, String> getZipViewTypePath() {
		return viewTypeItemsPath;
	}

	public Set<String> getSelectedSqlCategory() {
		return this.selectedSqlCategoryItemNameSet;
	}

	public Set<String> getSelectedView() {
		return this.selectedViewItemNameSet;
	}
	
	/**
	 * Merges the FILTER_LIST of each selected view into selectedFilterItems by appending lists key
	 * by key; e.g. v1 {A:[x]} and v2 {A:[y]} give A:[x, y]. A second call appends again, giving
	 * A:[x, y, x, y]. Every selected view name is expected to have an entry in viewItems.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, List<String>> getSelectedFilter() {
		for (int i = 0; i < this.selectedViewItemNameSet.size(); i++) {
			// get the filter for each view
			String viewname = (String) this.selectedViewItemNameSet.toArray()[i];
			Properties props = this.viewItems.get(viewname);
			HashMap<String, List<String>> filters = (HashMap<String, List<String>>) props
					.get("FILTER_LIST");
			if (filters != null) {
				Set<String> filterTypes = filters.keySet();
				for (int j = 0; j < filterTypes.size(); j++) {
					String key = (String) filterTypes.toArray()[j];
					List<String> filterFiles = selectedFilterItems.get(key);
					List<String> newFilters = filters.get(key);
					if (filterFiles == null) {
						filterFiles = new ArrayList<String>();
					}
					// Add one by one
					for (int k = 0; k < newFilters.size(); k++) {
						filterFiles.add(newFilters.get(k));
					}
					selectedFilterItems.put(key, filterFiles);
				}
			}
		}

		return this.selectedFilterItems;
	}

	public Map<String, Properties> getViewItems() {
		return this.viewItems;
	}

	/**
	 * Returns the path last listed through Enter or Browse, or null before either has run.
	 */
	public String getImportDirName() {
		return this.dirName;
	}
}
