package com.ibm.datatools.dsoe.ui.wf.common;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.AbstractPanel;
import com.ibm.datatools.dsoe.ui.detail.AddIndexDialog;
import com.ibm.datatools.dsoe.ui.detail.EditIndexDialog;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.RunMode;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class represents the panel for customized indexes. It display the customized indexes in a tree viewer, with
 * actions of add, edit, remove, revert(only in what-if mode), show DDL, and run DDL.
 * 
 *
 */
public class CustomizedIndexPanel extends AbstractPanel
{
	// tracer string
	static final String className = CustomizedIndexPanel.class.getName();

	// TreeViewer for the customized indexes
	protected TreeViewer customViewer;
	protected Tree customTree;

	// menu items
	protected MenuItem addMenuItem;
	protected MenuItem editMenuItem;
	protected MenuItem removeMenuItem;
	protected MenuItem revertMenuItem;
	protected MenuItem showDDLMenuItem;
	protected MenuItem runDDLMenuItem;
	protected MenuItem runWhatIfMenuItem;

	/** the customized table list */
	protected List<UITable> customTableList;
	/** the existing table list */
	protected List<UITable> existTableList;
	/** the callback, may be null */
	protected ICallBack callback;
	/** ToolBar **/
	protected ToolBar toolbar;
	/** Tool item to add an index */
	protected ToolItem addIndex;
	/** Tool item to edit an index */
	protected ToolItem editIndex;
	/** Tool item to remove an index */
	protected ToolItem removeIndex;
	/** Tool item to revert an index */
	protected ToolItem revertIndex;
	/** Tool item to show the DDLs */
	protected ToolItem showDDL;
	/** Tool item to run the DDL actions */
	protected ToolItem runDDL;
	/** help icon on the toolbar */
	protected ToolItem help;

	// Run what-if button
	protected Button runWhatIf;

	/**
	 * When true, restrictTutorialAction shows its restriction message.
	 */
	public boolean isLUWDemo = false;
	
	private IndexAdvisorBasicPanel parentPage;
	
	private FormToolkit toolkit;
	
	private RunMode mode;

	/**
	 * Constructor.
	 * 
	 * @param parent - the parent composite
	 * @param toolkit - the toolkit
	 */
	public CustomizedIndexPanel(Composite parent, FormToolkit toolkit)
	{
		// This constructor leaves parentPage, toolkit and mode unset. createComposite,
		// createActions and createMenu dereference all three, so only the four-argument
		// constructor gives a usable panel.
		super(parent, toolkit, null);
	}
	
	public CustomizedIndexPanel(Composite parent, FormToolkit toolkit, IndexAdvisorBasicPanel iabp, RunMode mode)
	{
		super(parent, toolkit, null);
		this.parentPage = iabp;
		this.toolkit = toolkit;
		this.mode = mode;
	}

	/**
	 * Create the customized index panel.
	 */
	public void createComposite()
	{
		Group group = new Group(parent, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.QIA_TAB_GROUP_NAME);
		group.setLayoutData(com.ibm.datatools.dsoe.ui.util.GUIUtil.createGrabHorizonScreenRatio(0.4));

		GridLayout layout = new GridLayout();
		group.setLayout(layout);
		
		Label tbarDesclabel = new Label(group, SWT.WRAP);
		tbarDesclabel.setBackground(group.getBackground());
		tbarDesclabel.setText(OSCUIMessages.IADETAILSTAB_RECOMMENDATION_DESC);
		GridData d = com.ibm.datatools.dsoe.ui.util.GUIUtil.createGrabHorizonScreenRatio(0.4);
		tbarDesclabel.setLayoutData(d);

		// create action items
		createActions(group);

		runWhatIf = new Button(group, SWT.PUSH);
		runWhatIf.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE);
		runWhatIf.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE_TOOLTIP);
		// Run what-if starts enabled only if the license check passes. updateRunWhatIf applies the
		// same gate later.
		runWhatIf.setEnabled(parentPage.checkLicense());
		runWhatIf.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				if (parentPage != null)
					parentPage.runWhatIf();
			}
		});

		// create customized viewer
		TableViewModel viewModel = ViewModelFactory.getQIARcmdIndexView(mode);
		customViewer = TableViewerHelper.createTreeViewer(group, viewModel);
		customTree = customViewer.getTree();
		toolkit.adapt(customTree);
		customTree.setHeaderVisible(true);
		customTree.setLinesVisible(true);
		GridData customTreeData = com.ibm.datatools.dsoe.ui.util.GUIUtil.createGrabHorizonScreenRatio(0.4, 0.2);
		customTree.setLayoutData(customTreeData);

		// create menus
		Menu menu = new Menu(customTree.getShell(), SWT.POP_UP);
		// Listeners are hooked only after both createActions and createMenu, because the listener
		// toggles items from both.
		createMenu(menu);
		customTree.setMenu(menu);

		// hook listeners
		hookListeners();
	}

	/**
	 * Create action items
	 * 
	 * @param group
	 */
	private void createActions(Group group)
	{
		Composite toolbarComp = toolkit.createComposite(group);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		toolbar.setBackground(toolbarComp.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(gd);
		toolbar.getAccessible().addAccessibleListener(com.ibm.datatools.dsoe.ui.util.GUIUtil.getAccessibleListener(toolbar));

		// What-if mode builds Add, Edit, Remove and, in what-if invoke mode, Revert. Any other
		// mode builds Run DDL and Help instead. Items that are not built stay null, which is why
		// later methods null-check them.
		if (mode.isWhatif()){
			// tool item "Add", always enabled
			addIndex = new ToolItem(toolbar, SWT.PUSH);
			addIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_ADD);
			addIndex.setImage(ImageEntry.createImage("addIndex.gif"));
			addIndex.setEnabled(true);
			addIndex.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					if (parentPage.context.isDemo()){
						// With no existing tables in demo mode, a message appears only when
						// isLUWDemo is set. Otherwise the click does nothing.
						if (existTableList == null || existTableList.size() == 0){//in demo mode, adding needs existing tables
							restrictTutorialAction();
							return;	
						} else {
							addIndex();
						}
					} else
						addIndex();
				}
			});

			// tool item "Edit", enabled when an index is selected
			editIndex = new ToolItem(toolbar, SWT.PUSH);
			editIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_EDIT);
			editIndex.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));
			editIndex.setEnabled(false);
			editIndex.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					// This runs after editIndex() returns. The viewer re-selection inside
					// editIndex fires the selection listener, which re-enables Edit and Remove, so
					// these four items end up disabled even though the index stays selected.
					editIndex();
					editMenuItem.setEnabled(false);
					removeMenuItem.setEnabled(false);
					editIndex.setEnabled(false);
					removeIndex.setEnabled(false);
				}
			});

			// tool item "Remove", enabled when an index is selected
			removeIndex = new ToolItem(toolbar, SWT.PUSH);
			removeIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_REMOVE);
			removeIndex.setImage(ImageEntry.createImage("delete_view.gif"));
			removeIndex.setEnabled(false);
			removeIndex.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					remove();
				}
			});

			// tool item "Revert" in what-if invoke mode, enabled when a recommended index is selected
			if (mode.isWhatifInvoke())
			{
				revertIndex = new ToolItem(toolbar, SWT.PUSH);
				revertIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_REVERT);
				revertIndex.setImage(ImageEntry.createImage("unrecollect.gif")); //$NON-NLS-1$
				revertIndex.setEnabled(false);
				revertIndex.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e)
					{
						revertIndex();
					}
				});
			}

			// separater to distinguish the action group 1 and 2
			new ToolItem(toolbar, SWT.SEPARATOR);
		}

		// tool item "Show DDL"
		showDDL = new ToolItem(toolbar, SWT.PUSH);
		showDDL.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL);
		showDDL.setImage(ImageEntry.createImage("showDDLindex.gif"));
		showDDL.setEnabled(true);
		showDDL.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				if (parentPage != null)
					parentPage.showDDL();
			}
		});

		if(!mode.isWhatif())
		{
			// tool item "Run DDL"
			runDDL = new ToolItem(toolbar, SWT.PUSH);
			runDDL.setImage(ImageEntry.createImage("runDDLindex.gif"));
			runDDL.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_RUN_DDL);
			runDDL.setEnabled(true);
			runDDL.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					if (parentPage != null)
						parentPage.runDDL();
				}
			});
			
			// separator
			new ToolItem(toolbar, SWT.SEPARATOR);

			// tool item "Help"
			help = new ToolItem(toolbar, SWT.PUSH);
			help.setImage(ImageEntry.createImage("help.gif"));
			help.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_HELP_ICON);
			help.setEnabled(true);
			help.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					showHelp();
				}
			});
		}
		toolkit.adapt(toolbar);
	}

	/**
	 * Hook listeners
	 * 
	 */
	private void hookListeners()
	{
		customViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();

				// Only the first selected element decides the state. A selected table node
				// disables Edit and Remove.
				if (selection.getFirstElement() instanceof UIIndex)
				{
					setActionStatus(true);

					UIIndex idx = (UIIndex) selection.getFirstElement();

					// enable the "Revert" action only for a customized index that came from a recommendation
					if (mode.isWhatifInvoke())
					{
						// Revert is offered only for a customized index whose source is a
						// CommonRecommendation still marked as recommended.
						if (idx.getType() == UIIndexType.CUSOTMIZE && idx.getSource() != null
								&& (idx.getSource() instanceof CommonRecommendation)
								&& ((CommonRecommendation) idx.getSource()).isRecommend())
						{
							revertIndex.setEnabled(true);
							revertMenuItem.setEnabled(true);
						}
						else
						{
							revertIndex.setEnabled(false);
							revertMenuItem.setEnabled(false);
						}
					}
				}
				else
				{
					setActionStatus(false);
					// revertIndex and revertMenuItem exist only in what-if invoke mode, so every
					// access is guarded by this check.
					if (mode.isWhatifInvoke())
					{
						revertIndex.setEnabled(false);
						revertMenuItem.setEnabled(false);
					}
				}
			}
		});

	}

	/**
	 * Enable or disable actions according to the <code>enable</code>.
	 * 
	 * @param enable
	 */
	public void setActionStatus(boolean enable)
	{
		// Edit and Remove items exist only in what-if mode. In any other mode these fields are
		// null.
		if (editIndex != null)
			editIndex.setEnabled(enable);
		if (removeIndex != null)
			removeIndex.setEnabled(enable);

		if (editMenuItem != null)
			editMenuItem.setEnabled(enable);
		if (removeMenuItem != null)
			removeMenuItem.setEnabled(enable);
	}

	/**
	 * Update the tool/menu items in the second group, including "Show DDL", "Run DDL", and "Run what-if" according the
	 * specified <code>enable</code> value.
	 * 
	 * @param enable
	 */
	public void updateSecondSetActions(boolean enable)
	{
		// Show DDL and Run what-if exist in every mode. Run DDL exists only outside what-if mode,
		// so only it is null-checked.
		showDDL.setEnabled(enable);
		showDDLMenuItem.setEnabled(enable);

		if (runDDL != null && runDDLMenuItem != null)
		{
			runDDL.setEnabled(enable);
			runDDLMenuItem.setEnabled(enable);
		}

		updateRunWhatIf(enable);
	}
	
	/**
	 * Update the tool/menu items in "Show DDL" function
	 * 
	 * @param enable
	 */
	public void updateShowDDL(boolean enable)
	{
		showDDL.setEnabled(enable);
		showDDLMenuItem.setEnabled(enable);
	}

	/**
	 * Update the "Run what-if" tool/menu item according the
	 * specified <code>enable</code> value.
	 * 
	 * @param enable
	 */
	public void updateRunWhatIf(boolean enable)
	{
		// The license check always wins: a caller passing true cannot enable Run what-if without a
		// license.
		enable = enable && parentPage.checkLicense();
		
		runWhatIf.setEnabled(enable);
		runWhatIfMenuItem.setEnabled(enable);
	}

	/**
	 * Create the context menu
	 * 
	 * @param toolMenu - the menu
	 */
	private void createMenu(Menu toolMenu)
	{
		// menu item "run what-if",
		runWhatIfMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		// Created first and in every mode, so updateRunWhatIf can use it without a null check.
		runWhatIfMenuItem.setImage(ImageEntry.createImage("runWhatifIndex.gif"));
		runWhatIfMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE);
		runWhatIfMenuItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				if (parentPage != null)
					parentPage.runWhatIf();
			}
		});
		
		// Separates Run what-if from the index actions, or from Show DDL outside what-if mode.
		new MenuItem(toolMenu, SWT.SEPARATOR);

		if(mode.isWhatif()){
			// menu item "add"
			addMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			addMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_ADD);
			addMenuItem.setImage(ImageEntry.createImage("addIndex.gif"));
			addMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					if (parentPage.context.isDemo()){
						if (existTableList == null || existTableList.size() == 0){//in demo mode, adding needs existing tables
							restrictTutorialAction();
							return;	
						} else {
							addIndex();
						}
					} else
						addIndex();
				}
			});

			// menu item "edit"
			editMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			editMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_EDIT);
			editMenuItem.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));
			editMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					editIndex();
					editMenuItem.setEnabled(false);
					removeMenuItem.setEnabled(false);
					editIndex.setEnabled(false);
					removeIndex.setEnabled(false);
				}
			});
			// Starts disabled until an index is selected.
			editMenuItem.setEnabled(false);

			// menu item "remove"
			removeMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			removeMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_REMOVE);
			removeMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));
			removeMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					remove();
				}
			});
			// Starts disabled until an index is selected.
			removeMenuItem.setEnabled(false);

			// menu item "revert" in what-if invoke mode
			if (mode.isWhatifInvoke())
			{
				revertMenuItem = new MenuItem(toolMenu, SWT.PUSH);
				revertMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_REVERT);
				revertMenuItem.setImage(ImageEntry.createImage("unrecollect.gif")); //$NON-NLS-1$
				revertMenuItem.setEnabled(false);
				revertMenuItem.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e)
					{
						revertIndex();
					}
				});
			}
			
			new MenuItem(toolMenu, SWT.SEPARATOR);
		}

		// menu item "Show DDL"
		showDDLMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		showDDLMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL);
		showDDLMenuItem.setImage(ImageEntry.createImage("showDDLindex.gif"));
		showDDLMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Unlike the toolbar item, which calls showDDL, the context menu item calls
				// showSelectedIndexDDL.
				if (parentPage != null)
					parentPage.showSelectedIndexDDL();
			}
		});

		if(!mode.isWhatif())
		{
			// menu item "Run DDL"
			runDDLMenuItem = new MenuItem(toolMenu, SWT.PUSH);
			runDDLMenuItem.setImage(ImageEntry.createImage("runDDLindex.gif"));
			runDDLMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_DDL);
			runDDLMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					// Unlike the toolbar item, which calls runDDL, the context menu item calls
					// runSelectedIndexDDL.
					if (parentPage != null)
						parentPage.runSelectedIndexDDL();
				}
			});
		}
	}

	/**
	 * Refresh the customized views
	 * 
	 * @param customTableList
	 * @param existTableList
	 */
	public void refreshCustomViewer(List<UITable> customTableList, List<UITable> existTableList)
	{
		this.customTableList = customTableList;
		this.existTableList = existTableList;
		refreshCustomViewer();
	}

	/**
	 * Refresh the customized viewer.
	 * 
	 * 
	 */
	public void refreshCustomViewer()
	{
		// The tree is cleared and re-fed from customTableList, then expanded so every index under
		// its table is visible.
		customViewer.getTree().removeAll();
		customViewer.setInput(customTableList);
		customViewer.expandAll();
		customViewer.refresh();

		// If there is no existing table, disable the add index button
		if (existTableList != null)
		{
			if (existTableList.size() > 0)
			{
				if (addIndex != null)
					addIndex.setEnabled(true);
				if (addMenuItem != null)
					addMenuItem.setEnabled(true);
			}
			else
			{
				if (addIndex != null)
					addIndex.setEnabled(false);
				if (addMenuItem != null)
					addMenuItem.setEnabled(false);
			}
		}
	}

	/**
	 * Add an index. This method is invoked when a use click "Add" button. An "Add Index" dialog is shown and newly
	 * added index is added/inserted into <code>customTableList</code>.
	 * 
	 */
	protected void addIndex()
	{
		// With a null or empty existTableList, nothing is shown to the user; the attempt is only
		// traced.
		if (existTableList != null && existTableList.size() > 0)
		{
			// Only tables that are not column-organized are offered. If every existing table is
			// column-organized, an information box is shown and no dialog opens.
			LinkedList<UITable> regTabList = findRegTable();
			if(regTabList.isEmpty()){
		    	// This needs the UI thread and at least one open shell, otherwise getCurrent() or
		    	// the array access fails.
		    	MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			      box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			      box.setMessage(OSCUIMessages.QIA_DIALOG_WHATIF_BLU_TABLE_ONLY);
			      box.open();
			      return;
			}
			
			AddIndexDialog addIndexDialog = new AddIndexDialog(GUIUtil.getShell(), 
					regTabList.toArray(new UITable[regTabList.size()]), 
					IABusinessModel.isSupportInclude(parentPage.context), parentPage.getDBType(), false);
						
			IStructuredSelection selection = (IStructuredSelection) customViewer.getSelection();
			if (selection.getFirstElement() instanceof UIIndex)
				addIndexDialog.setSelectTable(((UIIndex) selection.getFirstElement()).getTable());
			if (selection.getFirstElement() instanceof UITable)
				addIndexDialog.setSelectTable((UITable) selection.getFirstElement());
			addIndexDialog.setCustomTables(customTableList);

			if (addIndexDialog.open() == Dialog.OK)
			{
				// get WIA.FREEPAGE, WIA.PCTFREE, WIA.CLUSTERRATIO, WIA.DATAREPEATFACTOR from the preferences
				Properties localProps = parentPage.context.getPreferenceByKey("qia_options", 0);
				if (localProps != null && parentPage.context.getDatabaseType() == DatabaseType.DB2ZOS)
				{
					UIIndex newIndex = addIndexDialog.getNewIndex();
					newIndex.setFreepage(Integer.parseInt(localProps.getProperty(PrefConfiguration
							.getWIAConfiguration("WIA.FREEPAGE"))));
					newIndex.setPctFree(Integer.parseInt(localProps.getProperty(PrefConfiguration
							.getWIAConfiguration("WIA.PCTFREE"))));
					newIndex.setClusterRatio(Integer.parseInt(localProps.getProperty(PrefConfiguration
							.getWIAConfiguration("WIA.CLUSTERRATIO"))));
					newIndex.setDRF(Float.parseFloat(localProps.getProperty(PrefConfiguration
							.getWIAConfiguration("WIA.DATAREPEATFACTOR"))));
				}

				// customTableList was handed to the dialog. After OK, the viewer is rebuilt from
				// it and the same list is passed to the parent page.
				refreshCustomViewer();
				// callback here to update the table list in the IA basic page
				parentPage.updateCustomTableList(customTableList);

				if (callback != null)
					callback.setStatus(true);
			}
		}
		else
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "addIndex()", "User cannot add an index because there is no index found in the existing tables.");
		}
	}
	
	/**
	 * Keeps existing tables that are not column-organized, in their original order. existTableList
	 * must be non-null, so callers check it before calling this.
	 */
	private LinkedList<UITable> findRegTable(){
		LinkedList<UITable> regTabList = new LinkedList<UITable>();		
		for (UITable table : existTableList){
			if (!table.isColumnOrganized())
				regTabList.add(table);
		}
		return regTabList;
	}

	/**
	 * Edit an index. This method is invoked when a user click "Edit" button. An "Edit Index" dialog is shown and the
	 * edited index is replaced the original one in <code>customTableList</code>.
	 * 
	 */
	protected void editIndex()
	{
		IStructuredSelection selection = (IStructuredSelection) customViewer.getSelection();
		if (selection.getFirstElement() instanceof UIIndex)
		{
			UIIndex editIndex = (UIIndex) selection.getFirstElement();
			LinkedList<UITable> regTabList = existTableList == null ? new LinkedList<UITable>() : findRegTable();
			EditIndexDialog editIndexDialog = new EditIndexDialog(GUIUtil.getShell(),regTabList.toArray(new UITable[regTabList.size()]),
					((UIIndex) selection.getFirstElement()), IABusinessModel.isSupportInclude(parentPage.context), parentPage.getDBType());
			editIndexDialog.setCustomTables(customTableList);

			if (editIndexDialog.open() == Dialog.OK)
			{
				// need to change the type to CUSTOM if DDLs are changed
				if (editIndex.getType() == UIIndexType.RECOMMEND && parentPage != null && parentPage.context != null)
				{
					DatabaseType type = parentPage.context.getConnectionWrapper().getType();
					// the what-if virtual index of this version builds its DDL without a
					// configuration check (no InvalidConfigurationException to catch)
					if (type == DatabaseType.DB2ZOS)
						editIndex.setDDL(ModelAdapter.transToQiaVirtualIndex(editIndex, true).getDDL());
					else if (type == DatabaseType.DB2LUW)
						editIndex.setDDL(com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter.transToQiaVirtualIndex(editIndex, true)
								.getDDL());
					editIndex.setType(UIIndexType.CUSOTMIZE);
				}

				// update the display
				refreshCustomViewer();
				// The tree was rebuilt, so the old selection is restored to keep the edited index
				// selected.
				customViewer.setSelection(selection);

				// set the dirty bit to true
				if (callback != null)
					callback.setStatus(true);
			}
		}
	}

	/**
	 * Remove an index. This action is done in the <code>customTableList</code>.
	 * 
	 */
	protected void remove()
	{
		IStructuredSelection selection = (IStructuredSelection) customViewer.getSelection();
		if (selection.getFirstElement() instanceof UIIndex)
		{
			UIIndex index = (UIIndex) selection.getFirstElement();
			UITable table = index.getTable();
			// Removing a table's last index also drops the table from customTableList, so no empty
			// table node remains.
			table.getIndexes().remove(index);
			if (table.getIndexes().isEmpty())
				customTableList.remove(table);
			refreshCustomViewer();
			// These items exist only in what-if mode, the only mode that builds Remove.
			editMenuItem.setEnabled(false);
			removeMenuItem.setEnabled(false);
			editIndex.setEnabled(false);
			removeIndex.setEnabled(false);

			// set the dirty bit to true
			if (callback != null)
				callback.setStatus(true);

			//ungreyed out the existing index if any
			if (index.getSource() != null && index.getSource() instanceof WIAModifiedIndex)
			{
				WIAExistingIndex eix = ((WIAModifiedIndex) index.getSource()).getRelatedExistingIndex();
				parentPage.ungreyedOutExistingIndex(eix);
			}
		}
	}

	/**
	 * Revert a recommended index. This action is called when user selects a recommended index that are modified, type of
	 * index has changed from recommend to customized. This method can be invoked only in what-if invoke mode.
	 * 
	 */
	protected void revertIndex()
	{
		IStructuredSelection selection = (IStructuredSelection) customViewer.getSelection();
		// revert recommended indexes only
		if (selection.getFirstElement() instanceof UIIndex)
		{
			UIIndex index = (UIIndex) selection.getFirstElement();
			if (index.getSource() != null && index.getSource() instanceof CommonRecommendation)
			{
				CommonRecommendation recIdx = (CommonRecommendation) index.getSource();
				// reset the index attributes
				index.setName(recIdx.getName());
				index.setCreator(recIdx.getCreator());
				// The recommendation reports size in MB; for example, 2.5 MB becomes 2560.0 KB.
				index.setSizeInKB(recIdx.getSizeInMB() * 1024.0);
				index.setUnique(recIdx.isUnique());
				index.setIndexType(recIdx.getIndexType());

				// reset index key columsn
				index.getCols().clear();
				List<UIIndexColumn> indexCols = new ArrayList<UIIndexColumn>();
				Iterator<WIAKey> iter = recIdx.getKeys().iterator();
				while (iter.hasNext())
				{
					WIAKey key = iter.next();
					UIIndexColumn indexColumn = new UIIndexColumn(key.getName());
					indexColumn.setOrdering(key.getOrdering());
					indexCols.add(indexColumn);
				}
				index.setCols(indexCols);

				// reset include columns
				index.getIncludeCols().clear();
				List<UIIndexColumn> includeCols = new ArrayList<UIIndexColumn>();
				iter = recIdx.getIncludeKeys().iterator();
				while (iter.hasNext())
				{
					WIAKey key = iter.next();
					UIIndexColumn includeColumn = new UIIndexColumn(key.getName());
					includeColumn.setOrdering(key.getOrdering());
					includeCols.add(includeColumn);
				}
				index.setIncludeCols(includeCols);

				// reset tooltip
				index.setTooltip(IABusinessModel.buildTooltip(recIdx));

				//reset the type to RECOMMEND
				index.setType(UIIndexType.RECOMMEND);

				refreshCustomViewer();
				customViewer.setSelection(selection);
			}
		}
	}

	/**
	 * Select all items.
	 * 
	 */
	private void selectAll()
	{
		// Grey top-level items are un-greyed first. Only top-level items and their direct children
		// are checked.
		TreeItem[] items = customTree.getItems();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].getGrayed())
			{
				items[i].setGrayed(false);
			}
			items[i].setChecked(true);
			TreeItem[] subitems = items[i].getItems();
			for (int j = 0; j < subitems.length; j++)
			{
				subitems[j].setChecked(true);
			}
		}
		// Marks the panel dirty even when the tree has no items.
		if (callback != null)
			callback.setStatus(true);
		customViewer.refresh();
	}

	/**
	 * Deselect all items.
	 * 
	 */
	private void deSelectAll()
	{
		TreeItem[] items = customTree.getItems();
		for (int i = 0; i < items.length; i++)
		{
			items[i].setChecked(false);
			TreeItem[] subitems = items[i].getItems();
			for (int j = 0; j < subitems.length; j++)
			{
				subitems[j].setChecked(false);
			}
		}
		// Marks the panel dirty even when the tree has no items.
		if (callback != null)
			callback.setStatus(true);
		customViewer.refresh();
	}
	
	/**
	 * Show help for this panel
	 * 
	 */
	private void showHelp()
	{		
		// Every database type other than DB2LUW and TUTORIAL_LUW gets the z/OS help topic.
		if (!parentPage.context.getDatabaseType().equals(DatabaseType.DB2LUW)
				&& !parentPage.context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
			PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.rev_db2zos_sng_indxs");
		else
			PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.rev_db2luw_sng_indxs");
	}

	/**
	 * Return the customTree.
	 * 
	 * @return customTree
	 */
	public Tree getCustomizeTree()
	{
		return customTree;
	}

	/**
	 * Set the callback.
	 * 
	 * @param callback
	 */
	public void setCallback(ICallBack callback)
	{
		this.callback = callback;
	}

	/**
	 * Disable menu items
	 */
	public void disableMenuItems()
	{
		if (addMenuItem != null)
			addMenuItem.setEnabled(false);
		if (editMenuItem != null)
			editMenuItem.setEnabled(false);
		if (removeMenuItem != null)
			removeMenuItem.setEnabled(false);

		if (addIndex != null)
			addIndex.setEnabled(false);
		if (editIndex != null)
			editIndex.setEnabled(false);
		if (removeIndex != null)
			removeIndex.setEnabled(false);

		// Also disables Show DDL, Run DDL and Run what-if.
		updateSecondSetActions(false);
	}

	/**
	 * Enable menu items
	 */
	public void enableMenuItems()
	{
		// Only Add is re-enabled. Edit and Remove wait for an index to be selected.
		if (addMenuItem != null)
			addMenuItem.setEnabled(true);
		if (addIndex != null)
			addIndex.setEnabled(true);
	}
	
	/**
	 * This method is to restrict some actions in Tutorial LUW mode.
	 * If the action is restricted, a message is popped up to notify the user.
	 */
	public void restrictTutorialAction()
	{
	    // Does nothing unless isLUWDemo is set.
	    if( isLUWDemo )
	    {
	      MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
	      box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
	      box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
	      box.open();
	      return;
	    }
	}
}
