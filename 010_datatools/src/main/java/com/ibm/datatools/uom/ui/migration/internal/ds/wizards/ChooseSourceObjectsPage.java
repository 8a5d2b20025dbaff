/*
 * Wizard page where the user picks the source objects to migrate. The left tree shows flat
 * folders. Picking a leaf folder fills a virtual checkbox table, narrowed by a text pattern. The
 * add button copies the checked objects into the lower table, which backs getSelectedObjects.
 * Filtering runs on short-lived worker threads that wait and then hand applyFilter to the UI
 * thread; the ObjectListModel then reports new content, which resizes the virtual table. The last
 * filter string of each folder is remembered. prepareSourceObjects needs createControl to have run
 * first, and the page is complete only while the lower list holds at least one object.
 */
package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.dialog.filter.OLFilterExpression;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentListener;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.migration.ModelHelper;
import com.ibm.datatools.uom.migration.Services;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.migration.internal.ds.provider.SourceObjectsContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ChooseSourceObjectsPage extends WizardPage {

	/**
	 * Delay after a key press in the filter field before filtering starts; selecting a folder
	 * filters with no delay.
	 */
	private final static int DEFAULT_FILTER_DELAY_MS = 500;

	private static final IDataToolsUIServiceManager uiService = IDataToolsUIServiceManager.INSTANCE;

	private final ObjectListEditor editor;
	private ObjectListModel model;
	private boolean migratingFromPDMorDDL;
	/**
	 * Last filter text per folder, keyed by object identity so folders that compare equal still
	 * keep separate strings; written by applyFilter and read back when a folder is selected.
	 */
	private final Map<FlatFolder, String> filters = new IdentityHashMap<FlatFolder, String>();

	// The objects chosen to be added to this page.
	private Collection<EObject> selectedObjects = new ArrayList<EObject>();
	/**
	 * Leaf folder whose contents the checkbox table shows; null until one is picked, and
	 * applyFilter does nothing while it is null.
	 */
	private FlatFolder selectedFolder = null;

	// These are the objects checked in the filtered table viewer.
	private List<EObject> checkedObjects = new ArrayList<EObject>();

	private TableViewer addedObjectsTableViewer;
	private AddedObjectsContentProvider addedObjectsContentProvider;
	private Composite expTree;
	private FlatFolderTree folderTree;
	private CheckboxTableViewer filteredTableViewer;
	private SourceObjectsContentProvider filteredContentProvider = null;
	private Text qfilterField;
	/**
	 * Most recently started filter worker; starting a new one stops this one first.
	 */
	private FilterWorkerThread filterThread = null;
	private Button addToListButton;
	private ModelHelper modelHelper = null;

	/**
	 * The editor must already carry a migration context, because the model helper is read from it
	 * here.
	 */
	public ChooseSourceObjectsPage(String pageName, ObjectListEditor editor) {
		super(pageName);
		this.editor = editor;
		this.modelHelper = this.editor.getMigrationContext().getModelHelper();
	}

	public Collection<EObject> getSelectedObjects() {
		return selectedObjects;
	}

	public void prepareSourceObjects(boolean migrationFromPDMorDDL) {
		// folderTree is only built in createControl, so this must run after the control exists;
		// the flag is handed to each selected folder later through setNoConnection.
		folderTree.getTreeViewer().setInput(this.modelHelper.getSourceDatabase());
		migratingFromPDMorDDL = migrationFromPDMorDDL;
	}

	@Override
	public void createControl(Composite parent) {

		// Create the main composite in this page.
		Composite outerpanel = new Composite(parent, SWT.NONE);
		outerpanel.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		// Three columns: folder tree, filter with checkbox table, and the button column built by
		// createButtonsForButtonBar.
		layout.numColumns = 3;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		outerpanel.setLayout(layout);

		// Place contents on the left top subpanel of the main panel.
		Composite leftpanel = new Composite(outerpanel, SWT.BORDER | 1);
		leftpanel.setLayoutData(new GridData(SWT.LEFT,
				SWT.TOP, false, false));
		Label leftPanelLabel = new Label(leftpanel, SWT.WRAP);
		leftPanelLabel.setText(IAManager.AlterDropInCMSEDialog_LeftPanelLabel);
		leftPanelLabel
				.setToolTipText(IAManager.AlterDropInCMSEDialog_LeftPanelToolTip);
		leftPanelLabel.setFont(JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT));
		expTree = new Composite(leftpanel, SWT.NONE);
		// expTree must exist before this call, since the folder tree is built inside it.
		createFolderTree(); // Go fetch some folder data.
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		leftpanel.setLayout(layout);
		expTree.setLayout(layout);
		expTree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Place filter field on the right subpanel of the main panel.
		Composite rightpanel = new Composite(outerpanel, SWT.BORDER | 1);
		rightpanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		rightpanel.setLayout(layout);

		// Create label for right top part of the page.
		Label rightPanelLabel = new Label(rightpanel, SWT.WRAP);
		rightPanelLabel
				.setText(IAManager.ChooseSourceObjects_DatabaseObjectSelection);
		rightPanelLabel
				.setToolTipText(IAManager.ChooseSourceObjects_SelectObjectsToCompareAndMigrate);
		rightPanelLabel.setFont(JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT));

		createFilterField(rightpanel); // Fill in the contents of the filter
										// field.

		// Place the name-value table at the right top part of the main panel.
		Composite rphalftop = null;
		rphalftop = new Composite(rightpanel, SWT.NONE);
		rphalftop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		rphalftop.setLayout(layout);
		// Create viewer for the name-value table. The viewer is kept in an
		// instance field so that it can be reused after this method returns.
		createFilteredTableViewer(rphalftop);

		// Place the buttons to the right of the filtered table to form
		// the third column in the main panel.
		createButtonsForButtonBar(outerpanel);

		// Create the lower part of the page.
		Composite lowerpanel = new Composite(outerpanel, SWT.BORDER | 1);
		// Spans all three upper columns so the selected-objects list runs under the whole page.
		lowerpanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		layout = new GridLayout();
		layout.numColumns = 1;
		lowerpanel.setLayout(layout);
		// Create label for lower panel.
		Label label = new Label(lowerpanel, SWT.WRAP);
		label
				.setText(IAManager.MigrateObjectsWizard_ChooseSourceObjects_ObjectListLabel);
		label
				.setToolTipText(IAManager.MigrateObjectsWizard_ChooseSourceObjects_ObjectListLabelTooltip);
		label.setFont(JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT));
		// Create the table inside which the selected objects are listed.
		Composite lowerpanelhalftop = null;
		lowerpanelhalftop = new Composite(lowerpanel, SWT.NONE);
		lowerpanelhalftop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		lowerpanelhalftop.setLayout(layout);
		// Create selected objects list inside the viewer panel.
		createAddedObjectsTableViewer(lowerpanelhalftop);

		// Create buttons at the lower part of the selected objects viewer.
		Composite lowerpanelhalfbottom = null;
		lowerpanelhalfbottom = new Composite(lowerpanel, SWT.NONE);
		lowerpanelhalfbottom
				.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		layout = new GridLayout(5, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		lowerpanelhalfbottom.setLayout(layout);
		Button selectButton = new Button(lowerpanelhalfbottom, SWT.PUSH);
		selectButton.setText(IAManager.AlterDropInCMSEDialog_SelectAllButton);
		selectButton.setFont(parent.getFont());
		setButtonLayoutData(selectButton);
		selectButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doSelectAll();
			}
		});
		Button deselectButton = new Button(lowerpanelhalfbottom, SWT.PUSH);
		deselectButton.setText(IAManager.AlterDropInCMSEDialog_DeSelectAllButton);
		deselectButton.setFont(parent.getFont());
		setButtonLayoutData(deselectButton);
		deselectButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doDeselectAll();
			}
		});
		Button removeButton = new Button(lowerpanelhalfbottom, SWT.PUSH);
		removeButton
				.setText(IAManager.MigrateObjectsWizard_ChooseSourceObjects_DeleteSelected);
		removeButton.setFont(lowerpanelhalfbottom.getFont());
		setButtonLayoutData(removeButton);
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doRemoveSelected();
			}
		});

		setControl(outerpanel);
		// The page starts incomplete; AddedObjectsContentProvider turns completion on once the
		// lower list has entries.
		setPageComplete(false);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(outerpanel,
				"com.ibm.datatools.uom.ui.migrate_objects_wiz_add_source_objects");
	}

	/**
	 * Highlights every row of the lower table; it does not check anything. doRemoveSelected acts
	 * on this selection. If nothing has been added yet, input is null and nothing happens.
	 */
	private void doSelectAll() { // called from "select all" button in the lower
									// panel
		if (addedObjectsContentProvider.input == null)
			return;
		addedObjectsTableViewer.setSelection(new StructuredSelection(
				addedObjectsContentProvider.input));
	}

	private void doDeselectAll() { // called from "deselect all" button in the
									// lower panel
		addedObjectsTableViewer.setSelection(new StructuredSelection());
	}

	/**
	 * Drops the highlighted rows from selectedObjects, then pushes the collection again so the
	 * provider rebuilds its rows. Removing both of two rows leaves an empty array, which marks the
	 * page incomplete.
	 */
	private void doRemoveSelected() { // called from button in the lower
										// panel
		StructuredSelection sel = (StructuredSelection) addedObjectsTableViewer
				.getSelection();
		for (Object selObj : sel.toArray())
			selectedObjects.remove(selObj);
		addedObjectsContentProvider.inputChanged(addedObjectsTableViewer,
				selectedObjects, selectedObjects);
	}

	private void createFolderTree() {
		Services services = editor.getMigrationContext().getServices();
		folderTree = new FlatFolderTree(editor.getMigrationContext()
				.getCatalogDatabase(), expTree, services);
		// Every selection change in the tree drives what the checkbox table shows.
		folderTree.addSelectionListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				doSelectFolders((IStructuredSelection) event.getSelection());
			}
		});
	}

	/**
	 * Only the first selected element counts. Folders that have children are ignored, so only leaf
	 * folders reach the table. Display.getCurrent is non-null only on the UI thread, so calls from
	 * elsewhere stop here.
	 */
	void doSelectFolders(IStructuredSelection sel) {
		if (sel == null || sel.isEmpty() == true)
			return;
		FlatFolder folder = (FlatFolder) sel.getFirstElement();
		FlatFolder[] children = folder.getChildren();
		if (children != null && children.length > 0)
			return;
		selectedFolder = folder;
		selectedFolder.setNoConnection(migratingFromPDMorDDL);
		Display disp = Display.getCurrent();
		if (disp == null || disp.isDisposed())
			return;
		// If this folder was filtered with "EMP%" earlier, the field shows "EMP%" again; a folder
		// never filtered gets the "%" default.
		final String filterstring = filters.get(selectedFolder);
		disp.syncExec(new Runnable() {
			public void run() {
				qfilterField.setText(filterstring != null ? filterstring : "%");
			}
		});
		// No delay here: passing false gives the worker a wait time of 0, so the folder's contents
		// load at once.
		startNewFilteringThread(false);
	}

	// Create the text field from which one can enter filter strings.
	private void createFilterField(Composite parent) {
		Composite filterComposite = new Composite(parent, SWT.NONE);
		filterComposite.setFont(parent.getFont());
		filterComposite.setLayoutData(new GridData(SWT.FILL,
				SWT.TOP, false, false));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		filterComposite.setLayout(layout);

		Label label = new Label(filterComposite, SWT.NONE);
		label.setLayoutData(new GridData(SWT.LEFT));
		label.setText(IAManager.AlterDropInCMSEDialog_filterLabel);
		Display currdisplay = Display.getCurrent();
		// The bold font is made here and freed by the dispose listener, since a Font created with
		// new must be disposed by hand.
		if (currdisplay != null && currdisplay.isDisposed() == false) {
			Font ofont = label.getFont();
			FontData fontdata = ofont.getFontData()[0];
			final Font bfont = new Font(currdisplay, "Ariel", fontdata.getHeight(),
					SWT.BOLD);
			label.setFont(bfont);
			label.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					bfont.dispose();
				}
			});
		}

		qfilterField = new Text(filterComposite, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(SWT.FILL,
				SWT.TOP, true, false);
		qfilterField.setLayoutData(data);
		// "%" is the initial pattern, and the same default is restored for folders with no saved
		// filter.
		qfilterField.setText("%");
		qfilterField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				doFocusOnFilter();
			}

			public void focusLost(FocusEvent e) {
			}
		});
		// Every key press restarts the delayed filter. Keys at 0, 100 and 200 ms stop the first
		// two workers, so only the last one filters, at about 700 ms.
		qfilterField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				doFilterKeyPressed();
				super.keyPressed(e);
			}
		});
	}

	private void doFocusOnFilter() { // select all contents of the text field
										// when user clicks on the field.
		qfilterField.selectAll();
	}

	private void doFilterKeyPressed() {
		startNewFilteringThread(true);
	}

	private void createAddedObjectsTableViewer(Composite upperpanel) {
		// SWT.VIRTUAL creates rows on demand, so the content provider must keep the item count in
		// step through setItemCount.
		Table objectsTable = new Table(upperpanel, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.VIRTUAL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = convertHeightInCharsToPixels(20);
		data.widthHint = convertWidthInCharsToPixels(50);
		objectsTable.setLayoutData(data);
		objectsTable.setFont(upperpanel.getFont());
		makeColumn(objectsTable);
		TableLayout layout = new TableLayout();
		// One column that takes the whole table width.
		layout.addColumnData(new ColumnWeightData(100));
		objectsTable.setLayout(layout);

		addedObjectsTableViewer = new TableViewer(objectsTable);
		addedObjectsContentProvider = new AddedObjectsContentProvider();
		addedObjectsTableViewer
				.setLabelProvider(new AddedObjectsLabelProvider());
		addedObjectsTableViewer.setContentProvider(addedObjectsContentProvider);
	}

	private static TableColumn makeColumn(Table table) {
		return new TableColumn(table, SWT.NONE);
	}

	/**
	 * Creates the table in the middle of the right panel of this page. This
	 * is where the individual items in the selected folder are listed.
	 * 
	 * @param rpmidbot
	 */
	private void createFilteredTableViewer(final Composite rpmidbot) {

		// Create the check list viewer in the table from which one can select
		// the
		// objects that he wants to add to the bottom table viewer.
		filteredTableViewer = CheckboxTableViewer.newCheckList(rpmidbot,
				SWT.MULTI | SWT.BORDER | SWT.VIRTUAL);
		// Check events keep checkedObjects in step with the check boxes the user toggles.
		filteredTableViewer
				.addCheckStateListener(new ICheckStateListener() {
					public void checkStateChanged(CheckStateChangedEvent event) {
						doCheck((EObject) event.getElement(), event.getChecked());
					}
				});
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = convertHeightInCharsToPixels(20);
		data.widthHint = convertWidthInCharsToPixels(50);
		filteredTableViewer.getTable().setLayoutData(data);
		filteredTableViewer.getTable().setFont(rpmidbot.getFont());

		model = new ObjectListModel();
		filteredContentProvider = new SourceObjectsContentProvider(model);
		filteredTableViewer.setLabelProvider(new FilteredTableLabelProvider());
		filteredTableViewer.setContentProvider(filteredContentProvider);
		// After a filter is applied the model reports new content, and the row count of the
		// virtual table is reset; context changes are ignored.
		model.addContentListener(new ObjectListContentListener() {

			public void contextChanged(ObjectListContext context) {
			}

			public void contentChanged(ObjectListContentSource source) {
				doModelContentChanged();
			}
		});
	}

	/**
	 * Adds on check and removes on uncheck. doAddToList and the clear methods read and reset this
	 * list.
	 */
	private void doCheck(EObject element, boolean checked) {
		if (checked)
			checkedObjects.add(element);
		else
			checkedObjects.remove(element);
	}

	private void doModelContentChanged() {
		// The model listener may fire off the UI thread, so the table update is routed onto it.
		ObjectListUtility.runTaskInUIThread(new Runnable() {
			public void run() {
				updateItemCount();
			}
		});
	}

	private void updateItemCount() {
		filteredTableViewer.setItemCount(filteredContentProvider
				.getModelContent().length);
	}

	/**
	 * wait is true for typing, which gives a 500 ms delay, and false for folder selection, which
	 * gives 0.
	 */
	private void startNewFilteringThread(boolean wait) {
		if (filterThread != null)
			filterThread.stopThread();
		filterThread = new FilterWorkerThread(wait ? DEFAULT_FILTER_DELAY_MS
				: 0);
		filterThread.start();
	}

	/**
	 * One-shot worker: it sleeps for waitTime unless stopped meanwhile, then queues applyFilter on
	 * the UI thread.
	 */
	class FilterWorkerThread extends Thread {

		private boolean running = true;
		private int waitTime = DEFAULT_FILTER_DELAY_MS;

		public FilterWorkerThread(int waitTime) {
			this.waitTime = waitTime;
		}

		/**
		 * Synchronized so that the flag write is seen by run, which reads it under the same lock.
		 * wait() releases the lock, so this can run while the worker sleeps. There is no notify,
		 * so a stopped worker still sleeps out its delay before it quits.
		 */
		public synchronized void stopThread() {
			this.running = false;
		}

		@Override
		public void run() {
			try {
				synchronized (this) {
					// The guard matters because Object.wait(0) would block forever instead of
					// returning at once.
					if (waitTime > 0)
						wait(waitTime);
					if (!running)
						return;
					ObjectListUtility.runTaskInUIThread(new Runnable() {
						public void run() {
							applyFilter();
						}
					});
				}
			} catch (InterruptedException ie) {
			}
		}
	}

	/**
	 * The order matters. Checks are cleared first so marks from the previous folder or pattern do
	 * not linger. The model context is set to the folder before the filter is read from it. The
	 * text is saved for the folder before inputChanged reloads the table.
	 */
	private void applyFilter() {
		if (selectedFolder == null)
			return;
		clearCheckedObjects();
		model.setContext(ObjectListContext.contextForContainer(selectedFolder));
		String filterstring = qfilterField.getText();
		filters.put(selectedFolder, filterstring);
		OLFilterExpression filter = model.objectListFilterer.getCurrentFilter();
		filter.setSimpleFilterForNonSystem(filterstring);
		filteredContentProvider.inputChanged(filteredTableViewer, null,
				selectedFolder);
	}

	/**
	 * Builds the middle button column: add to list, check all and uncheck all, all acting on the
	 * checkbox table.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Composite lphalfmid = new Composite(parent, SWT.NONE);
		lphalfmid
				.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		lphalfmid.setLayout(layout);

		addToListButton = new Button(lphalfmid, SWT.PUSH);
		addToListButton
				.setText(IAManager.MigrateObjectsWizard_ChooseSourceObjects_AddButtonText);
		addToListButton
				.setToolTipText(IAManager.MigrateObjectsWizard_ChooseSourceObjects_AddButtonTooltipText);
		addToListButton.setFont(lphalfmid.getFont());
		setButtonLayoutData(addToListButton);
		addToListButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doAddToList();
			}
		});

		GridData lphalfbuttonsData = new GridData(SWT.END, SWT.CENTER,
				false, false);
		lphalfmid.setLayoutData(lphalfbuttonsData);
		Button selectButton = new Button(lphalfmid, SWT.PUSH);
		selectButton.setText(IAManager.AlterDropInCMSEDialog_SelectAllButton);
		selectButton.setFont(parent.getFont());
		setButtonLayoutData(selectButton);
		selectButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doSelectAll2();
			}
		});
		Button deselectButton = new Button(lphalfmid, SWT.PUSH);
		deselectButton.setText(IAManager.AlterDropInCMSEDialog_DeSelectAllButton);
		deselectButton.setFont(parent.getFont());
		setButtonLayoutData(deselectButton);
		deselectButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doDeselectAll2();
			}
		});
		addToListButton.setEnabled(true);
	}

	/**
	 * With nothing checked, an error dialog is shown and the list is left unchanged. Otherwise
	 * nulls and objects already listed are skipped: with A and B listed and B, C checked, only C
	 * is added. The checks are then cleared.
	 */
	private void doAddToList() {
		if (checkedObjects.isEmpty()) {
			MessageDialog
					.openError(
							editor.getEditorSite().getShell(),
							IAManager.MigrateObjectsWizard_ChooseSourceObjects_ErrMsg1,
							IAManager.MigrateObjectsWizard_ChooseSourceObjects_ErrMsg2);
			return;
		}
		for (EObject obj : checkedObjects) {
			if ((obj != null) && !selectedObjects.contains(obj)) {
				selectedObjects.add(obj);
			}
		}
		// The same collection is passed as old and new input. The provider compares it with its
		// stored array, never with the collection, so it always rebuilds.
		addedObjectsContentProvider.inputChanged(addedObjectsTableViewer,
				selectedObjects, selectedObjects);
		clearCheckedObjects2();
	}

	private void clearCheckedObjects() {
		// Runs synchronously, so the checks are gone before applyFilter goes on to reload the
		// table.
		ObjectListUtility.runSyncTaskInUIThread(new Runnable() {
			public void run() {
				filteredTableViewer.setCheckedElements(new Object[0]);
				checkedObjects.clear();
			}
		});
	}

	/**
	 * Same as clearCheckedObjects, but it also refreshes the viewer, because the table content
	 * itself stays the same after an add.
	 */
	private void clearCheckedObjects2() {
		ObjectListUtility.runSyncTaskInUIThread(new Runnable() {
			public void run() {
				filteredTableViewer.setCheckedElements(new Object[0]);
				checkedObjects.clear();
				filteredTableViewer.refresh(true);
			}
		});
	}

	/**
	 * Checks every row, then rebuilds checkedObjects from the viewer instead of appending, so
	 * entries that were already checked are not listed twice.
	 */
	private void doSelectAll2() {
		filteredTableViewer.setAllChecked(true);
		checkedObjects.clear();
		for (Object elem : filteredTableViewer.getCheckedElements())
			checkedObjects.add((EObject) elem);
	}

	private void doDeselectAll2() {
		filteredTableViewer.setAllChecked(false);
		checkedObjects.clear();
	}

	public void setInput(Object anObject) {
	}

	/**
	 * Next is enabled as soon as the lower list holds one or more objects.
	 */
	public boolean canFlipToNextPage() {
		if (getSelectedObjects().size() > 0)
			return true;
		return false;
	}

	@Override
	public boolean isPageComplete() {
		// The base flag must be set and the list must be non-empty; either one alone is not
		// enough.
		return super.isPageComplete() && canFlipToNextPage();
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Icon comes from the label service for an EObject, or for an adaptable that yields one;
	 * otherwise there is no icon. The text is the fully qualified name from the migration
	 * Services.
	 */
	private class FilteredTableLabelProvider extends LabelProvider {

		Services service = null;

		@Override
		public Image getImage(Object obj) {
			EObject eobject = getEObjectAdapter(obj);
			return eobject != null ? uiService.getLabelService()
					.getElementIcon(eobject) : null;
		}

		private EObject getEObjectAdapter(Object obj) {
			if (obj instanceof EObject)
				return (EObject) obj;
			if (obj instanceof IAdaptable)
				return (EObject) ((IAdaptable) obj).getAdapter(EObject.class);
			return null;
		}

		/**
		 * Fetched on first use from the editor's migration context and then reused.
		 */
		private Services getService() {
			if (service == null)
				service = editor.getMigrationContext().getServices();
			return service;
		}

		@Override
		public String getText(Object obj) {
			return getService().getFullyQualifiedName(obj);
		}
	}

	/**
	 * Prefixes the element's display type in angle brackets: display type "Table" and name "S.T"
	 * give "<Table>S.T".
	 */
	private class AddedObjectsLabelProvider extends FilteredTableLabelProvider {

		@Override
		public String getText(Object obj) {
			String displayType = IDataToolsUIServiceManager.INSTANCE
					.getLabelService().getElementDisplayType(obj);
			return "<" + displayType + ">" + super.getService().getFullyQualifiedName(obj);
		}

	}

	/**
	 * Holds the array last built from the input; doSelectAll reads it, and inputChanged swaps it.
	 */
	private class AddedObjectsContentProvider implements
			IStructuredContentProvider {

		private TableViewer viewer;
		Object[] input = null;

		public void dispose() {
		}

		/**
		 * An array is returned as it is, a collection is copied to an array, and anything else
		 * yields no rows.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection<?>)
				return ((Collection) inputElement).toArray();
			return new Object[0];
		}

		/**
		 * On a new non-null input, the old rows are removed, the input is turned into a fresh
		 * array, and its rows are added. The item count is set because the table is virtual.
		 * Adding C to A, B removes [A, B] and adds [A, B, C] with a count of 3.
		 */
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			viewer = (TableViewer) v;
			if (newInput != null && this.input != newInput) {
				if (this.input != null)
					viewer.remove(this.input);
				this.input = getElements(newInput);
				viewer.add(this.input);
				viewer.setItemCount(this.input.length);
			}
			// Completion is recomputed on every call, even when the input did not change, so an
			// empty array turns it off.
			setPageComplete(this.input != null && this.input.length > 0);
			viewer.refresh(true);
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
