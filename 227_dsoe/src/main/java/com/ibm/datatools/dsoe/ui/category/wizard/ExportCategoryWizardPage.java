/*
 * Shows the SQL category files and the view files, grouped by view type, from two fixed folders in
 * a check-box tree, and exports the checked ones into a directory the user picks. Each time the
 * page is shown, fillData rebuilds the tree and fills the name-to-path maps. The listeners keep
 * three selected-name sets and the target path in step with the widgets, then call
 * checkCouldFinish to set page completion. createWorkspaceModifyOperation exports in three stages:
 * categories, then views grouped by type under a views folder, then filters grouped by filter type
 * under a Filter folder. Every stage hands files to WizardFileManager.createZipFile and shares
 * overwriteState, so a to-all answer given in one stage also applies to the stages after it.
 */
package com.ibm.datatools.dsoe.ui.category.wizard;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ExportCategoryWizardPage extends WizardPage
{

	// Used as the class name in the trace calls of fillData and of the export operation.
	public final static String CLASS_NAME = ExportCategoryWizardPage.class.getName();
	private Composite top;
	private Button btBrowse;
	private Tree tree;
	// root1 is the SQL category root and root2 the view root; fillData creates both again on each
	// showing, in that order.
	private TreeItem root1;
	private TreeItem root2;
	// Editable target-directory combo; every edit sets exportTargetDirPath, and Browse adds each
	// chosen directory to its drop-down list once.
	private Combo rootText;
	private Button btSelectAll;
	private Button btDeselectAll;

	// Maps a category name (file name without its last four characters) to the file's absolute
	// path; exportCategoryFile reads the source path from here.
	private Map<String, String> sqlCategoryItemPath; //candiate Item in LeftPane

	// Maps a view-type entry name under the view folder to its path as listed.
	private Map<String, String> viewTypePath; //candidate Item in LeftPane

	// -1 means ask about each existing target file, YES_TO_ALL_ID means overwrite without asking,
	// and NO_TO_ALL_ID makes the export return at the next file of any stage. The checkbox and the
	// dialog answers both write it, and its value is kept after an export run ends.
	private int overwriteState = -1; // Overwrite mode
	private Button overwriteExistingFilesCheckbox;// Overwrite Checkbox

	// Null until Browse is used or the combo text changes; while it is null, checkCouldFinish
	// keeps the page incomplete.
	private String exportTargetDirPath;
	// The tree listener replaces this set and the two below with the sets
	// WizardUtils.handleTreeEvent returns, so hold no other reference to them.
	private Set<String> selectedSqlCategoryItemNameSet; //item selected in right pane
	private Set<String> selectedViewItemNameSet; //item selected in right pane
	protected Set<String> selectedViewTypeNameSet; //item selected in right pane
	// Directories already added to the combo's list; a directory picked twice is listed only once.
	private Set<String> selectedDirSet; // Selected directory list

	// View name to Properties holding VIEW_TYPE_NAME, VIEW_PATH (a File) and FILTER_LIST (a map of
	// filter type to file list). It is keyed by view name alone, so two views with the same name
	// under different types share one entry, and the later one wins.
	private Map<String, Properties> viewItems;

	// The page starts incomplete and stays so until checkCouldFinish finds a valid directory and a
	// selection.
	protected ExportCategoryWizardPage()
	{
		super(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_TITLE);
		this.setTitle(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_TITLE);
		this.setMessage(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_DESC);
		this.setPageComplete(false);
		this.setImageDescriptor(ImageEntry.createImageDescriptor("new_workloadpro.gif"));

		this.sqlCategoryItemPath = new HashMap<String, String>();
		this.viewTypePath = new HashMap<String, String>();
		this.viewItems = new HashMap<String, Properties>();

		this.overwriteState = -1;

		this.selectedSqlCategoryItemNameSet = new HashSet<String>(2);
		this.selectedViewTypeNameSet = new HashSet<String>(2);
		this.selectedViewItemNameSet = new HashSet<String>(2);

		this.selectedDirSet = new HashSet<String>(2);
	}

	// Lays out a three-column grid: the label and tree span all three columns, the Select all and
	// Deselect all buttons share one row, the root label, combo and Browse button fill the next
	// row, and the overwrite group spans the last row.
	public void createControl(Composite parent)
	{
		// outer composite
		top = new Composite(parent, SWT.FLAT);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		top.setLayout(gridLayout);
		GridData gridData = null;

		Label label = new Label(top, SWT.FLAT);
		label.setText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_LABEL);
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gridData);

		// SWT.CHECK gives every item a check box; the checked state is not read at export time,
		// which uses the selected-name sets the listeners keep.
		tree = new Tree(top, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.CHECK);
		tree.setToolTipText("");
		tree.setHeaderVisible(false);
		gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL);
		gridData.verticalSpan = 3;
		gridData.horizontalSpan = 3;
		gridData.widthHint = 300;
		gridData.heightHint = 260;
		tree.setLayoutData(gridData);

		Composite destinationSelectionGroup = new Composite(top, SWT.NONE);
		destinationSelectionGroup.setLayout(new GridLayout(3, false));
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		destinationSelectionGroup.setLayoutData(gridData);

		btSelectAll = new Button(destinationSelectionGroup, SWT.FLAT);
		btSelectAll.setText(OSCUIMessages.WIZARD_EXPORT_SELECTALL);
		btSelectAll.setToolTipText(OSCUIMessages.WIZARD_EXPORT_SELECTALL_TOOLTIP1);
		btSelectAll.setEnabled(true);

		btDeselectAll = new Button(destinationSelectionGroup, SWT.FLAT);
		btDeselectAll.setText(OSCUIMessages.WIZARD_EXPORT_DESELECTALL);
		btDeselectAll.setToolTipText(OSCUIMessages.WIZARD_EXPORT_DESELECTALL_TOOLTIP1);

		Label labelSpace = new Label(destinationSelectionGroup, SWT.FLAT);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		labelSpace.setLayoutData(gridData);

		label = new Label(top, SWT.FLAT);
		label.setText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_SELECTROOT);

		rootText = new Combo(top, SWT.BORDER);
		rootText.setToolTipText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_SELECTROOT_TOOLTIP);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		rootText.setLayoutData(gridData);

		btBrowse = new Button(top, SWT.FLAT);
		btBrowse.setText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_BROWSE);
		btBrowse.setToolTipText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_BROWSE_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btBrowse.setLayoutData(gridData);

		// Replace existing option
		Group optionsGroup = new Group(top, SWT.NONE);
		GridLayout layout = new GridLayout();
		optionsGroup.setLayout(layout);
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		optionsGroup.setText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITEDIALOG_LABEL);
		optionsGroup.setFont(parent.getFont());
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 3;
		optionsGroup.setLayoutData(gridData);
		this.overwriteExistingFilesCheckbox = new Button(optionsGroup, SWT.CHECK | SWT.LEFT);
		this.overwriteExistingFilesCheckbox
				.setText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITECHECK_LABEL);
		this.overwriteExistingFilesCheckbox
				.setToolTipText(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITECHECK_LABEL_TOOLTIP);

		// Must run after every widget above exists, because it registers listeners on the tree,
		// the buttons, the checkbox and the combo.
		createListener();
		setControl(top);
	}

	// Refills the tree on each showing, so files added to the source folders since the last
	// showing appear.
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible)
		{
			fillData();
		}
	}

	// Clears only the tree and the category selection; the other maps and sets keep earlier
	// entries, and same-named items overwrite them as they are added again. Every listed item
	// starts checked and selected.
	private void fillData()
	{
		this.selectedSqlCategoryItemNameSet.clear();
		tree.removeAll();
		// Each direct entry of the category folder becomes a child of root1.
		File f = new File(WizardUtils.SQL_CATEGORY_PATH);
		root1 = new TreeItem(tree, SWT.NONE);
		root1.setText(OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE);
		root1.setImage(new Image[] { ImageEntry.createImage("categorized.gif") });
		root1.setChecked(true);

		if (f.exists() && f.isDirectory())
		{
			File[] subfiles = f.listFiles();
			int size = subfiles.length;
			for (int i = 0; i < size; i++)
			{
				TreeItem item = new TreeItem(root1, SWT.NONE);
				// Drops the last four characters, the length of ".xml"; for example Q1.xml gives
				// the item name Q1.
				String filename = subfiles[i].getName().substring(0,
						subfiles[i].getName().length() - new String(".xml").length());
				item.setText(new String[] { filename });
				item.setChecked(true);

				// maintain key info for candidate items
				sqlCategoryItemPath.put(item.getText(), subfiles[i].getAbsolutePath());
				// add item to selected set
				this.selectedSqlCategoryItemNameSet.add(item.getText());
			}
		}

		// The view folder has two levels: each entry is a view type, and the files inside a type
		// directory are its views.
		File captureFile = new File(WizardUtils.SQL_VIEW_PATH);
		root2 = new TreeItem(tree, SWT.NONE);
		root2.setText(OSCUIMessages.CATEGORY_WIZARD_SQL_FILTERS_TITLE);
		root2.setImage(new Image[] { ImageEntry.createImage("capture.gif") });
		root2.setChecked(true);

		if (captureFile.exists() && captureFile.isDirectory())
		{
			File[] subfiles = captureFile.listFiles();
			int size = subfiles.length;
			for (int i = 0; i < size; i++)
			{
				// Entries named .copyarea.db are skipped at both levels, so they never show up in
				// the tree or the sets.
				if (subfiles[i].getName().equals(".copyarea.db"))
				{
					continue;
				}
				TreeItem viewTypeItem = new TreeItem(root2, SWT.NONE);
				viewTypeItem.setText(new String(subfiles[i].getName()));
				viewTypeItem.setChecked(true);

				File viewTypeFile = subfiles[i].getAbsoluteFile();

				viewTypePath.put(viewTypeItem.getText(), subfiles[i].getPath());
				this.selectedViewTypeNameSet.add(viewTypeItem.getText());

				// A view-type entry that is not a directory still shows up and stays selected, but
				// has no view children.
				if (viewTypeFile.isDirectory())
				{
					File[] viewFiles = viewTypeFile.listFiles();
					for (int j = 0; j < viewFiles.length; j++)
					{
						if (viewFiles[j].getName().equals(".copyarea.db"))
						{
							continue;
						}
						TreeItem viewItem = new TreeItem(viewTypeItem, SWT.NONE);
						String viewItemName = viewFiles[j].getName().substring(0,
								viewFiles[j].getName().length() - new String(".xml").length());
						viewItem.setText(viewItemName);
						viewItem.setChecked(true);

						// Holds a File and a map as values, which the export operation reads back
						// with get and a cast rather than with getProperty.
						Properties viewProps = new Properties();
						viewProps.put("VIEW_TYPE_NAME", viewTypeItem.getText());
						viewProps.put("VIEW_PATH", viewFiles[j].getAbsoluteFile());
						viewProps.put("FILTER_LIST",
								WizardUtils.fetchFilters(viewFiles[j].getAbsoluteFile()));

						viewItems.put(viewItemName, viewProps);
						this.selectedViewItemNameSet.add(viewItemName);
					}
				}

			}
		}

		//expand whole tree for better UI
		try
		{
			// Index 0 is root1 and index 1 is root2, because fillData has just created them in
			// that order; a failure here is only traced.
			tree.getItems()[0].setExpanded(true);
			tree.getItems()[1].setExpanded(true);
			TreeItem[] viewTypes = tree.getItems()[1].getItems();
			for (int i = 0; i < viewTypes.length; i++)
			{
				viewTypes[i].setExpanded(true);
			}
		}
		catch (Exception e)
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "fillData", "Failed to expand tree.");
			}
		}
	}

	private void createListener()
	{
		tree.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				// A selection event that carries no item changes nothing.
				TreeItem treeItem = (TreeItem) event.item;
				if (treeItem == null)
				{
					return;
				}

				// WizardUtils.handleTreeEvent takes the clicked item and the current sets, and
				// returns three sets in this order: category names, view-type names and view
				// names.
				Set[] itemlist = WizardUtils.handleTreeEvent(treeItem,
						ExportCategoryWizardPage.this.selectedSqlCategoryItemNameSet,
						ExportCategoryWizardPage.this.selectedViewTypeNameSet,
						ExportCategoryWizardPage.this.selectedViewItemNameSet);

				ExportCategoryWizardPage.this.selectedSqlCategoryItemNameSet = (Set<String>) itemlist[0];
				ExportCategoryWizardPage.this.selectedViewTypeNameSet = (Set<String>) itemlist[1];
				ExportCategoryWizardPage.this.selectedViewItemNameSet = (Set<String>) itemlist[2];

				checkCouldFinish();
			}
		});

		btBrowse.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				DirectoryDialog dialog = new DirectoryDialog(btBrowse.getShell());
				// DirectoryDialog.open returns null when the dialog is cancelled.
				String dir = dialog.open();
				// dialog was cancelled
				if (dir == null)
				{
					return;
				}
				dir = dir.trim();
				// Setting the combo text fires its modify listener, which already sets the path
				// and checks completion; the lines below repeat that with the trimmed value.
				rootText.setText(dir);
				// Set.add returns false for a directory already seen, so the combo list gets each
				// directory once.
				if (ExportCategoryWizardPage.this.selectedDirSet.add(dir))
				{
					rootText.add(dir);
				}
				ExportCategoryWizardPage.this.exportTargetDirPath = dir;

				checkCouldFinish();
			}
		});

		btSelectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				if (btSelectAll.getEnabled())
				{
					// Walks three levels: the roots, their children and the grandchildren. The
					// category root is recognized by its title text; under the other root,
					// children are view types and grandchildren are views.
					for (int i = 0; i < tree.getItems().length; ++i)
					{
						TreeItem ti = tree.getItems()[i];
						ti.setChecked(true);
						boolean isSqlCategory = ti.getText().equals(
								OSCUIMessages.CATEGORY_WIZARD_SQL_CATEGORY_TITLE);

						TreeItem[] subItems = ti.getItems();
						for (int j = 0; j < subItems.length; j++)
						{
							// Children take their parent's checked state, which the loop has just
							// set to true.
							subItems[j].setChecked(ti.getChecked());

							if (!isSqlCategory)
							{
								if (!ExportCategoryWizardPage.this.selectedViewTypeNameSet
										.contains(subItems[j].getText()))
								{
									ExportCategoryWizardPage.this.selectedViewTypeNameSet
											.add(subItems[j].getText());
								}

								TreeItem[] viewItemNodes = subItems[j].getItems();
								for (int k = 0; k < viewItemNodes.length; k++)
								{
									viewItemNodes[k].setChecked(subItems[j].getChecked());

									if (ExportCategoryWizardPage.this.selectedViewItemNameSet != null
											&& !ExportCategoryWizardPage.this.selectedViewItemNameSet
													.contains(viewItemNodes[k]))
									{
										ExportCategoryWizardPage.this.selectedViewItemNameSet
												.add(viewItemNodes[k].getText());
									}
								}
							}
							else
							{
								if (!ExportCategoryWizardPage.this.selectedSqlCategoryItemNameSet
										.contains(subItems[j].getText()))
								{
									ExportCategoryWizardPage.this.selectedSqlCategoryItemNameSet
											.add(subItems[j].getText());
								}
							}

						}
						if (ExportCategoryWizardPage.this.sqlCategoryItemPath.containsKey(ti.getText()))
						{
							ExportCategoryWizardPage.this.selectedSqlCategoryItemNameSet.add(ti
									.getText());
						}
					}
					checkCouldFinish();
				}
				else
				{
					return;
				}
			}
		});

		// Unchecks all three tree levels and empties all three sets, so checkCouldFinish then
		// marks the page incomplete.
		btDeselectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				for (int i = 0; i < tree.getItems().length; ++i)
				{
					TreeItem ti = tree.getItems()[i];
					ti.setChecked(false);

					TreeItem[] subItems = ti.getItems();
					for (int j = 0; j < subItems.length; j++)
					{
						subItems[j].setChecked(ti.getChecked());

						TreeItem[] viewSubItems = subItems[j].getItems();
						for (int k = 0; k < viewSubItems.length; k++)
						{
							viewSubItems[k].setChecked(subItems[j].getChecked());
						}
					}
				}

				ExportCategoryWizardPage.this.selectedSqlCategoryItemNameSet.clear();
				ExportCategoryWizardPage.this.selectedViewTypeNameSet.clear();
				ExportCategoryWizardPage.this.selectedViewItemNameSet.clear();

				checkCouldFinish();
			}
		});

		overwriteExistingFilesCheckbox.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// Checked means overwrite every existing file without asking; unchecking returns
				// to asking for each file.
				ExportCategoryWizardPage.this.overwriteState = ExportCategoryWizardPage.this.overwriteExistingFilesCheckbox
						.getSelection() ? IDialogConstants.YES_TO_ALL_ID : -1;
			}
		});

		rootText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Typed text is used as it stands and is not trimmed, unlike a directory picked
				// through Browse.
				ExportCategoryWizardPage.this.exportTargetDirPath = rootText.getText();
				checkCouldFinish();
			}
		});
	}

	// The page is complete only when the path is set, names an existing directory, and at least
	// one of the three sets is non-empty. For example, a valid directory with nothing checked
	// gives an incomplete page. A selected view type with no selected view still completes it,
	// although the export reads only the category set and the view set.
	private void checkCouldFinish()
	{
		if (this.exportTargetDirPath == null)
		{
			setPageComplete(false);
			return;
		}

		File fDir = new File(this.exportTargetDirPath);
		if (!fDir.exists() || !fDir.isDirectory())
		{
			setPageComplete(false);
		}
		else if (this.selectedSqlCategoryItemNameSet.isEmpty()
				&& this.selectedViewTypeNameSet.isEmpty() && this.selectedViewItemNameSet.isEmpty())
		{
			setPageComplete(false);
		}

		else
		{
			setPageComplete(true);
		}

	}

	// Runs the export through the wizard container with fork and cancel both on. It returns false
	// only on InterruptedException; an InvocationTargetException is shown to the user and true is
	// still returned.
	public boolean createWorkspaceModifyOperation()
	{
		WorkspaceModifyOperation op = new WorkspaceModifyOperation()
		{
			// Exceptions thrown inside the stages are caught at the end of this method and shown,
			// so they do not reach the container as InvocationTargetException.
			protected void execute(IProgressMonitor monitor) throws InvocationTargetException,
					InterruptedException
			{
				// One counter is shared by the loops of all three stages.
				int i = 0;
				try
				{
					// The task is started again at each stage, with that stage's item count plus
					// two.
					monitor.beginTask("", selectedSqlCategoryItemNameSet.size() + 2); //$NON-NLS-1$

					// Cancellation is checked only once before each stage, not for each file, and
					// the OperationCanceledException lands in the catch at the end, which shows it
					// in an error dialog.
					if (monitor.isCanceled())
					{
						throw new OperationCanceledException();
					}

					//SQL_Category
					for (i = 0; i < selectedSqlCategoryItemNameSet.size(); i++)
					{
						// The target is the export directory, a separator, the category name and
						// WizardFileManager.EXTEND_EXPORT_FILE_NAME, the same name
						// exportCategoryFile builds.
						String fileName = new StringBuilder(String
								.valueOf(exportTargetDirPath))
								.append(File.separator)
								.append(selectedSqlCategoryItemNameSet.toArray()[i])
								.append(WizardFileManager.EXTEND_EXPORT_FILE_NAME)
								.toString();

						// NO_TO_ALL ends the whole operation, so files left in this stage and in
						// the later stages are not written.
						if (overwriteState == IDialogConstants.NO_TO_ALL_ID)
						{
							return;
						}
						else if (overwriteState != IDialogConstants.YES_TO_ALL_ID)
						{
							File file = new File(fileName);
							if (file.exists())
							{
								int overwriteAnswer = transDlgReturnType(queryOverwrite(fileName));

								if (overwriteAnswer == IDialogConstants.CANCEL_ID)
								{
									return;
								}
								else if (overwriteAnswer == IDialogConstants.NO_ID)
								{
									monitor.worked(1);
									continue;
								}
								else if (overwriteAnswer == IDialogConstants.NO_TO_ALL_ID)
								{
									monitor.worked(1);
									ExportCategoryWizardPage.this.overwriteState = IDialogConstants.NO_TO_ALL_ID;
									continue;
								}
								else if (overwriteAnswer == IDialogConstants.YES_TO_ALL_ID)
								{
									ExportCategoryWizardPage.this.overwriteState = IDialogConstants.YES_TO_ALL_ID;
								}
							}
						}
						// Passes the index, not the name. exportCategoryFile calls toArray on the
						// same unchanged set, so the same index gives the same name.
						exportCategoryFile(i);

						monitor.worked(1);
					}

					//View
					// ###### Group Values Of hashMap By View Type #####
					HashMap<String, List<File>> viewMap = new HashMap<String, List<File>>();
					for (i = 0; i < selectedViewItemNameSet.size(); i++) //multiple view selected
					{
						String viewname = (String) selectedViewItemNameSet.toArray()[i];
						// Every selected view name must have an entry in viewItems, which fillData
						// adds for each view it lists.
						Properties props = (Properties) viewItems.get(viewname);
						String viewtype = props.getProperty("VIEW_TYPE_NAME");

						List<File> viewlist = viewMap.get(viewtype);

						if (viewlist == null)
						{
							viewlist = new ArrayList<File>();
						}
						viewlist.add((File) props.get("VIEW_PATH"));
						viewMap.put(viewtype, viewlist);
					}

					monitor.beginTask("", viewMap.size() + 2); //$NON-NLS-1$

					if (monitor.isCanceled())
					{
						throw new OperationCanceledException();
					}

					if (viewMap.size() > 0)
					{
						Set<String> selectedviews = viewMap.keySet();

						try
						{
							// Creates the views folder under the target if it is not there; a
							// SecurityException shows an error and ends the operation.
							File viewTypeDir = new File(new StringBuilder(String
									.valueOf(exportTargetDirPath)).append(File.separator)
									.append("views").toString());

							if (!viewTypeDir.exists())
							{
								viewTypeDir.mkdir();
							}
						}
						catch (SecurityException e)
						{
							if (Tracer.isEnabled())
							{
								Tracer.exception(0, CLASS_NAME,
										"createWorkspaceModifyOperation", e);
							}
							OSCMessageDialog.showErrorDialog(e);
							return;
						}

						for (i = 0; i < selectedviews.size(); i++)
						{
							String viewtype = (String) selectedviews.toArray()[i];
							List<File> viewlist = viewMap.get(viewtype);

							String fileName = new StringBuilder(String
									.valueOf(exportTargetDirPath)).append(File.separator)
									.append("views").append(File.separator).append(viewtype)
									.append(WizardFileManager.EXTEND_EXPORT_FILE_NAME).toString();
							// The same overwrite handling as in the category stage, applied to the
							// per-type view archive.
							if (overwriteState == IDialogConstants.NO_TO_ALL_ID)
							{
								return;
							}
							else if (overwriteState != IDialogConstants.YES_TO_ALL_ID)
							{
								File file = new File(fileName);
								if (file.exists())
								{
									int overwriteAnswer = transDlgReturnType(queryOverwrite(fileName));

									if (overwriteAnswer == IDialogConstants.CANCEL_ID)
									{
										return;
									}
									else if (overwriteAnswer == IDialogConstants.NO_ID)
									{
										monitor.worked(1);
										continue;
									}
									else if (overwriteAnswer == IDialogConstants.NO_TO_ALL_ID)
									{
										monitor.worked(1);
										ExportCategoryWizardPage.this.overwriteState = IDialogConstants.NO_TO_ALL_ID;
										continue;
									}
									else if (overwriteAnswer == IDialogConstants.YES_TO_ALL_ID)
									{
										ExportCategoryWizardPage.this.overwriteState = IDialogConstants.YES_TO_ALL_ID;
									}
								}
							}
							// Writes the export directory, views, then the type name and the
							// export extension.
							exportFilterFile(viewtype, viewlist, "views");

							monitor.worked(1);
						}
					}

					//Filter
					// ##### Group Values Of hashMap By Filter Type #####
					HashMap<String, List<File>> filterMap = new HashMap<String, List<File>>();
					for (i = 0; i < selectedViewItemNameSet.size(); i++)
					{
						String viewname = (String) selectedViewItemNameSet.toArray()[i];
						Properties props = (Properties) viewItems.get(viewname);

						HashMap<String, List<File>> filters = (HashMap<String, List<File>>) props
								.get("FILTER_LIST");

						Set<String> filterTypes = filters.keySet();
						for (int j = 0; j < filterTypes.size(); j++)
						{
							String key = (String) filterTypes.toArray()[j];
							List<File> filterFiles = filterMap.get(key);

							List<File> newFilters = filters.get(key);

							if (filterFiles == null)
							{
								filterFiles = new ArrayList<File>();
							}

							for (int k = 0; k < newFilters.size(); k++)
							{
								if (!filterFiles.contains(newFilters.get(k)))
								{
									filterFiles.add(newFilters.get(k));
								}
							}

							filterMap.put(key, filterFiles);
						}
					}

					monitor.beginTask("", filterMap.size() + 2); //$NON-NLS-1$

					if (monitor.isCanceled())
					{
						throw new OperationCanceledException();
					}

					if (filterMap != null && filterMap.size() > 0)
					{
						try
						{
							// The Filter folder is created under the target when missing, before
							// any filter archive is written.
							File filterDir = new File(new StringBuilder(String
									.valueOf(exportTargetDirPath)).append(File.separator)
									.append("Filter").toString());

							if (!filterDir.exists())
							{
								filterDir.mkdir();
							}
							Set<String> filterTypes = filterMap.keySet();
							for (i = 0; i < filterTypes.size(); i++)
							{
								String aFilterType = (String) filterTypes.toArray()[i];
								List<File> filterFiles = filterMap.get(aFilterType);
								String fileName = new StringBuilder(String
										.valueOf(exportTargetDirPath)).append(File.separator)
										.append("Filter").append(File.separator)
										.append(aFilterType)
										.append(WizardFileManager.EXTEND_EXPORT_FILE_NAME)
										.toString();

								if (overwriteState == IDialogConstants.NO_TO_ALL_ID)
								{
									return;
								}
								else if (overwriteState != IDialogConstants.YES_TO_ALL_ID)
								{
									File file = new File(fileName);
									if (file.exists())
									{
										int overwriteAnswer = transDlgReturnType(queryOverwrite(fileName));

										// Cancel here breaks out of the filter loop; as this is
										// the last stage, the operation then ends.
										if (overwriteAnswer == IDialogConstants.CANCEL_ID)
										{
											break;
										}
										else if (overwriteAnswer == IDialogConstants.NO_ID)
										{
											monitor.worked(1);
											continue;
										}
										else if (overwriteAnswer == IDialogConstants.NO_TO_ALL_ID)
										{
											monitor.worked(1);
											ExportCategoryWizardPage.this.overwriteState = IDialogConstants.NO_TO_ALL_ID;
											continue;
										}
										else if (overwriteAnswer == IDialogConstants.YES_TO_ALL_ID)
										{
											ExportCategoryWizardPage.this.overwriteState = IDialogConstants.YES_TO_ALL_ID;
										}
									}
								}
								// Writes the export directory, Filter, then the filter type name
								// and the export extension.
								exportFilterFile(aFilterType, filterFiles, "Filter");

								monitor.worked(1);
							}
						}
						catch (SecurityException e)
						{
							if (Tracer.isEnabled())
							{
								Tracer.exception(0, CLASS_NAME,
										"createWorkspaceModifyOperation", e);
							}
							OSCMessageDialog.showErrorDialog(e);
							return;
						}
					}
				}
				catch (Exception e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionLogTrace(e, this.getClass().toString(), "export category",
								"error when export categories and fileters ");
					}
					OSCMessageDialog.showErrorDialog(e);
				}
				finally
				{
					monitor.done();
				}
			}
		};
		try
		{
			// Forking runs execute off the UI thread, which is why queryOverwrite opens its dialog
			// through syncExec.
			getContainer().run(true, true, op);
		}
		catch (InterruptedException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, this.getClass().toString(), "export category",
						"error in export workspace modify operation");
			}
			OSCMessageDialog.showErrorDialog(e);

			return false;
		}
		catch (InvocationTargetException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, this.getClass().toString(), "export category",
						"error in export workspace modify operation");
			}
			OSCMessageDialog.showErrorDialog(e);
		}

		return true;
	}

	// Looks up the name at the given index in the selected set, finds its source path through
	// sqlCategoryItemPath, and passes a null file list with the target path built from the same
	// name.
	private void exportCategoryFile(int itemIndex)
	{
		String categoryAbsolutePath = this.sqlCategoryItemPath.get(
				this.selectedSqlCategoryItemNameSet.toArray()[itemIndex]).toString();
		WizardFileManager.createZipFile(
				categoryAbsolutePath,
				null,
				new StringBuilder(String.valueOf(exportTargetDirPath))
						.append(File.separator)
						.append(this.selectedSqlCategoryItemNameSet.toArray()[itemIndex])
						.append(WizardFileManager.EXTEND_EXPORT_FILE_NAME).toString());
	}

	// A null or empty list writes nothing. The source directory is taken from the first file only,
	// by cutting its path at the last separator; for example /a/T/v1.xml gives /a/T.
	private void exportFilterFile(String type, List<File> filelist, String folder)
	{

		if (filelist != null && filelist.size() > 0)
		{
			String filename = ((File) filelist.toArray()[0]).getAbsolutePath();
			String itemAbsolutePath = filename.substring(0, filename.lastIndexOf(File.separator));
			WizardFileManager.createZipFile(itemAbsolutePath, filelist,
					new StringBuilder(String.valueOf(exportTargetDirPath)).append(File.separator)
							.append(folder).append(File.separator).append(type)
							.append(WizardFileManager.EXTEND_EXPORT_FILE_NAME).toString());
		}

	}

	// Pop-Up overwrite question dialog
	private int queryOverwrite(String fileName)
	{

		// Five buttons with Yes as the default; the message is the overwrite label text followed
		// by the file name and " ?".
		final MessageDialog dialog = new MessageDialog(
				getContainer().getShell(),
				OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITE_QUESTION,
				null,
				(new StringBuilder(
						String.valueOf(OSCUIMessages.WIZARD_EXPORT_OECATEGORY_OVERWRITEDIALOG_LABEL)))
						.append(fileName).append(" ?").toString(),
				MessageDialog.QUESTION, new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL,
						IDialogConstants.NO_TO_ALL_LABEL, IDialogConstants.CANCEL_LABEL }, 0);

		// syncExec blocks the worker thread until the dialog closes, so the return code read below
		// is the index of the button that was pressed.
		getControl().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				dialog.open();
			}
		});

		int returnCode = dialog.getReturnCode();
		return returnCode;
	}

	// Maps the button index of the overwrite dialog to the matching dialog id
	private int transDlgReturnType(int msgDlgReturnCode)
	{
		// The cases follow the order of the label array in queryOverwrite; for example index 3,
		// the No to all button, becomes NO_TO_ALL_ID.
		int overwriteAnswer = msgDlgReturnCode;
		switch (overwriteAnswer)
		{
			case 0:
				overwriteAnswer = IDialogConstants.YES_ID;
				break;
			case 1:
				overwriteAnswer = IDialogConstants.YES_TO_ALL_ID;
				break;
			case 2:
				overwriteAnswer = IDialogConstants.NO_ID;
				break;
			case 3:
				overwriteAnswer = IDialogConstants.NO_TO_ALL_ID;
				break;
			case 4:
				overwriteAnswer = IDialogConstants.CANCEL_ID;
				break;
			default:
				// Closing the dialog without choosing is taken as Cancel.
				overwriteAnswer = IDialogConstants.CANCEL_ID;
		}
		return overwriteAnswer;
	}

}
