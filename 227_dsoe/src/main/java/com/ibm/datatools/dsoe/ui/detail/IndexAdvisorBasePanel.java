/*
 * Builds an index advisor detail view as a tab folder: an uncloseable first tab holds a tree of
 * custom indexes, a tree of existing indexes and five hyperlink actions, and later tabs show
 * what-if results. setInput takes the existing tables and the context from a Properties object,
 * then update rebuilds the form and fills both trees. Check changes, select/deselect all and
 * setStatus callbacks all lead to updateButtonStatus, which enables the actions from the trees'
 * check state and a live connection test. Show DDL, run DDL and run what-if gather checked UIIndex
 * items from the trees, and createTab adds a numbered result tab built from the WhatIfAnalysisInfo
 * stored on the current statement version.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.detail.model.zos.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IADetailDialog;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.part.ViewPart;

/**
 * The panel registers itself as the ICallBack of the custom index panel, so that panel reaches
 * setStatus on this object.
 */
public class IndexAdvisorBasePanel extends DetailPanel implements ICallBack
{

	protected CTabFolder container;
	protected FormToolkit toolkit;
	protected Label recoLabel;
	protected ImageHyperlink showDDLButton;
	protected ImageHyperlink runButton;
	protected ImageHyperlink selectAllButton;;
	protected ImageHyperlink deSelectAllButton;
	protected ImageHyperlink runWhatIfButton;

	/**
	 * Set by setInput from the "existTableList" property; it feeds both trees and every what-if
	 * result tab, so it must be set before update or createTab runs.
	 */
	protected List<UITable> existTableList;

	/**
	 * Replaced by an empty list on each setInput; selectAll and deSelectAll set the select flag of
	 * every table held here.
	 */
	protected List<UITable> customTableList;
	/**
	 * Incremented by createTab to number the result tabs; reset does not clear it, so numbering
	 * continues across rebuilds.
	 */
	protected int whatIfTabCount;

	protected CustomizeIndexPanel customizeIndexPanel;
	protected ExistingIndexPanel existingIndexPanel;

	/**
	 * Null until setInput runs; updateButtonStatus returns early while it is null, and
	 * getConnection, runDDL and createTab need it set.
	 */
	protected IContext context;

	/**
	 * The close listener finds the summary tab by comparing tab text with defaultTabName, so
	 * changing this after the tab exists would let that tab be closed.
	 */
	public String defaultTabTitle = OSCUIMessages.QIA_TAB_DEFAULT_TAB_TITLE;
	public String defaultTabName = OSCUIMessages.QIA_TAB_DEFAULT_TAB_NAME;
	public String resultTabName = OSCUIMessages.QIA_TAB_RESULT_TAB_NAME;
	public String resultTabTitle = OSCUIMessages.QIA_TAB_RESULT_TAB_TITLE;

	/**
	 * constructor
	 * 
	 * @param view
	 */
	public IndexAdvisorBasePanel(ViewPart view) {
		super(view);
	}

	public IndexAdvisorBasePanel()
	{
		super();
	}

	@Override
	public Composite createPanel(Composite root)
	{
		panelRoot = new Composite(root, SWT.NONE);
		// FillLayout lets the single tab folder fill the whole panel.
		panelRoot.setLayout(new FillLayout());
		panelRoot.setLayoutData(GUIUtil.createGrabBoth());

		createBasicForm();

		addHelp();

		return panelRoot;

	}

	/**
	 * Empty hook called once the form is built; subclasses can override it to attach help.
	 */
	protected void addHelp()
	{
	}

	// create default summary tab
	public void createBasicForm()
	{

		// The tab folder owns every tab, so disposing it in reset removes the summary tab and all
		// what-if result tabs together.
		container = new CTabFolder(panelRoot, SWT.FLAT | SWT.BORDER);

		// create tool kit and page view
		toolkit = new FormToolkit(Display.getDefault());

		ScrolledForm statsForm = toolkit.createScrolledForm(container);
		statsForm.setText(defaultTabTitle); // the text of the title bar
		statsForm.setImage(ImageEntry.createImage("index_advisor.gif"));

		toolkit.decorateFormHeading(statsForm.getForm());

		createRecommendationTab(statsForm, toolkit);

		// Inserting at index 0 makes the summary tab the first tab, which setSelection(0) then
		// shows.
		CTabItem item = new CTabItem(container, SWT.NONE, 0);
		item.setControl(statsForm);
		item.setText(defaultTabName);

		container.setSelection(0);
	}

	public void reset()
	{
		// Requires createPanel to have run, otherwise container is null. The folder is disposed
		// before the toolkit, and createBasicForm then makes a new toolkit and a fresh summary
		// tab.
		container.dispose();
		container = null;
		if (toolkit != null)
			toolkit.dispose();
		createBasicForm();
	}

	protected void createRecommendationTab(ScrolledForm form, FormToolkit toolkit)
	{
		Composite base = form.getBody();

		base.setLayout(new GridLayout());
		base.setLayoutData(GUIUtil.createGrabBoth());
		TableWrapLayout tlayout = GUIUtil.getTableWrapLayout(true, 1);

		base.setLayout(tlayout);

		// Empty placeholder label above the trees; its background is copied from the form body so
		// it blends in.
		recoLabel = new Label(base, SWT.NULL);

		recoLabel.setBackground(base.getBackground());
		recoLabel.setText("");

		// create composite to save the table and trees
		Composite composite = toolkit.createComposite(base, SWT.NONE);
		// Two columns: the left holds both index trees, the right holds the action links.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		TableWrapData tdata = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
		composite.setLayoutData(tdata);

		// left composite contains two trees for: existing index and customized index
		Composite leftComp = toolkit.createComposite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		leftComp.setLayout(layout);
		leftComp.setLayoutData(GUIUtil.createGrabBoth());

		// create tree for customize and existing index
		createLeftPanels(leftComp);

		// right composite contains five buttons
		Composite buttonComp = toolkit.createComposite(composite, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		// BEGINNING keeps the links at the top of their column instead of centred beside tall
		// trees.
		data.verticalAlignment = SWT.BEGINNING;

		buttonComp.setLayoutData(data);
		layout = new GridLayout(1, false);
		buttonComp.setLayout(layout);

		// create five ImageHyperlink here
		showDDLButton = GUIUtil.createImageHyperlink(toolkit, buttonComp,
				OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL, ImageEntry.createImage("showDDLindex.gif")); //$NON-NLS-1$
		runButton = GUIUtil.createImageHyperlink(toolkit, buttonComp,
				OSCUIMessages.QIA_TAB_BUTTON_RUN_DDL, ImageEntry.createImage("runDDLindex.gif")); //$NON-NLS-1$
		selectAllButton = GUIUtil.createImageHyperlink(toolkit, buttonComp,
				OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL, ImageEntry.createImage("selectAllindex.gif"));//$NON-NLS-1$
		deSelectAllButton = GUIUtil.createImageHyperlink(toolkit, buttonComp,
				OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL, ImageEntry.createImage("deselectAllindex.gif"));//$NON-NLS-1$
		runWhatIfButton = GUIUtil.createImageHyperlink(toolkit, buttonComp,
				OSCUIMessages.QIA_TAB_BUTTON_RUN_WHATIF, ImageEntry.createImage("runWhatifIndex.gif"));//$NON-NLS-1$

		// Listeners can be hooked only once the buttons exist; on the first build context is still
		// null, so updateButtonStatus does nothing until update calls it again.
		hookListener();
		updateButtonStatus();
	}

	protected void createLeftPanels(Composite leftComp)
	{
		// The custom tree's listener refreshes the buttons, then copies the new check state into
		// the UIIndex or UITable select flag, so the model records what the user ticked.
		customizeIndexPanel = new CustomizeIndexPanel(leftComp, toolkit);
		customizeIndexPanel.createComposite();
		customizeIndexPanel.getCustomizeTreeViewer().addCheckStateListener(
				new ICheckStateListener() {

					public void checkStateChanged(CheckStateChangedEvent event)
					{
						updateButtonStatus();

						if (event.getElement() instanceof UIIndex)
						{
							UIIndex index = (UIIndex) event.getElement();
							index.setSelect(event.getChecked());
						}
						if (event.getElement() instanceof UITable)
						{
							UITable table = (UITable) event.getElement();
							table.setSelect(event.getChecked());

						}
					}
				});
		customizeIndexPanel.setCallback(this);

		existingIndexPanel = new ExistingIndexPanel(leftComp, toolkit);
		existingIndexPanel.createComposite();
		// Checks in the existing index tree change only button state, not any model flag.
		existingIndexPanel.getViewer().addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event)
			{
				updateButtonStatus();
			}
		});
	}

	private void hookListener()
	{
		// the default tab cannot be closed
		container.addCTabFolder2Listener(new CTabFolder2Adapter() {

			// Vetoes closing only for the tab whose text equals defaultTabName; result tabs are
			// titled resultTabName plus a number, so they can still be closed.
			public void close(CTabFolderEvent event)
			{
				if (event.item instanceof CTabItem)
				{
					CTabItem tab = (CTabItem) event.item;
					String tabname = tab.getText();
					if (tabname.equals(defaultTabName))
					{
						event.doit = false;
					}
				}

			}

		});

		// Each link just delegates to the matching action method, so subclasses can change the
		// behaviour by overriding those methods.
		showDDLButton.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e)
			{
				showDDL();
			}
		});

		runButton.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e)
			{
				runDDL();
			}
		});
		selectAllButton.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e)
			{
				selectAll();
			}
		});
		deSelectAllButton.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e)
			{
				deSelectAll();
			}
		});
		runWhatIfButton.addHyperlinkListener(new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e)
			{
				runWhatIf();
			}
		});

	}

	/**
	 * Checks every item at every depth in both trees through setSelected; disposed or null trees
	 * are skipped. For the custom tree it also sets select to true on every table in
	 * customTableList.
	 */
	public void selectAll()
	{
		// implement the functionality of select all
		Tree tree = existingIndexPanel.getTree();
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		if (tree != null && !tree.isDisposed())
		{
			TreeItem[] items = tree.getItems();
			for (int i = 0; i < items.length; i++)
				setSelected(items[i], true);

			updateButtonStatus();
		}
		if (customTree != null && !customTree.isDisposed())
		{
			TreeItem[] items = customTree.getItems();
			for (int i = 0; i < items.length; i++)
				setSelected(items[i], true);

			for (int j = 0; j < customTableList.size(); j++)
			{
				UITable table = customTableList.get(j);
				table.setSelect(true);
			}
			updateButtonStatus();
		}
	}

	/**
	 * Deselect all selected items
	 */
	public void deSelectAll()
	{
		Tree tree = existingIndexPanel.getTree();
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		// Mirrors selectAll with false, clearing checks at every depth and the select flag of
		// every table in customTableList.
		if (tree != null && !tree.isDisposed())
		{
			TreeItem[] items = tree.getItems();
			for (int i = 0; i < items.length; i++)
				setSelected(items[i], false);

			updateButtonStatus();
		}
		if (customTree != null && !customTree.isDisposed())
		{
			TreeItem[] items = customTree.getItems();
			for (int i = 0; i < items.length; i++)
				setSelected(items[i], false);

			for (int j = 0; j < customTableList.size(); j++)
			{
				UITable table = customTableList.get(j);
				table.setSelect(false);
			}
			updateButtonStatus();
		}
	}

	/**
	 * Set a tree item to check or uncheck.
	 * 
	 * @param item the TreeItem to be checked or unchecked
	 * @param b whether to check an item.
	 */
	private void setSelected(TreeItem item, boolean b)
	{
		// Depth-first: the item is set before its children, so a whole subtree ends up with the
		// same check state.
		item.setChecked(b);

		for (int i = 0; i < item.getItemCount(); i++)
			setSelected(item.getItem(i), b);
	}

	/**
	 * Run the ddls
	 */
	protected void runDDL()
	{
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		// Only the custom tree is used, and checked UIIndex items at any depth count.
		List ddlList = getDDLList(customTree.getItems());
		if (ddlList == null)
			return;

		IADetailDialog wiadialog = new IADetailDialog(showDDLButton.getShell(), ddlList, 2);
		// An open() result of 0 is the OK button, so cancelling the dialog runs nothing.
		if (wiadialog.open() == 0)
		{
			List<String> list = wiadialog.getDDLs();
			// If the user removed every statement in the dialog, no job is scheduled.
			if (list.size() > 0)
			{
				OSCUserThread thread = new RunDDLAction(getConnection(), list);
				OSCJobHandler job = new OSCJobHandler(getParentView(),
						OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
				// The DDL job cannot be cancelled and is shown as a user job; the catalog cache
				// refresh job is scheduled afterwards and is given this job.
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
				RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(context
						.getConnectionProvider(), getParentView(), job, context.getDatabaseType());
			}

		}

	}

	public Connection getConnection()
	{
		// Depends on context, so it fails if called before setInput.
		return context.getConnection();
	}

	/**
	 * Run WhatIfAnalysis, open a dialog for the settings of whatif 1,use default cardinality or
	 * recommended cardinality; 2,show access plan summary or compare access plan graphs
	 */
	protected void runWhatIf()
	{
		Tree customTree = customizeIndexPanel.getCustomizeTree();

		// Checked indexes at any depth decide whether the settings dialog appears; with none
		// checked, the defaults below (default cardinality, no graph, no uniqueness check) are
		// used with no prompt.
		Set selectIndexSet = new HashSet();
		getIndexSet(customTree.getItems(), selectIndexSet);
		//for default
		boolean useDefault = true;
		boolean showAPG = false;
		boolean checkUnique = false;
		if (!selectIndexSet.isEmpty())
		{
			WhatIfDialog wid = new WhatIfDialog(GUIUtil.getShell(), selectIndexSet);
			// Cancel aborts the whole what-if run before any virtual index is built.
			if (Dialog.CANCEL == wid.open())
				return;
			useDefault = wid.isUseDefault();
			showAPG = wid.isShowAPG();
			checkUnique = wid.ischeckUnique();
		}
		List selectIndexs = new ArrayList();
		// getSelectIndexList only looks at checked UIIndex items directly under top-level items,
		// so this list can differ from selectIndexSet.
		getSelectIndexList(selectIndexs, customTree);
		List virtualIndexList = new ArrayList();
		for (Iterator iterator = selectIndexs.iterator(); iterator.hasNext();)
		{
			UIIndex index = (UIIndex) iterator.next();
			// useDefault from the dialog decides whether each virtual index uses default or
			// recommended cardinality.
			virtualIndexList.add(ModelAdapter.transToQiaVirtualIndex(index, useDefault));
		}

		RunQIAAction runQIAAction = new RunQIAAction(this, context);
		runQIAAction.setShowAPG(showAPG);
		runQIAAction.setcheckUniqueIndex(checkUnique);
		runQIAAction.setVirtualIndexes(virtualIndexList);// set virtual index here

		runQIAAction.run();
	}

	/**
	 * Create a new whatif analysis tab.
	 */
	public void createTab()
	{
		// create a CTabItem
		CTabItem tab = new CTabItem(container, SWT.H_SCROLL | SWT.V_SCROLL | SWT.CLOSE);

		// Same toolkit and heading style as the summary tab, so the result tab looks like the
		// first one.
		ScrolledForm statsDetail = toolkit.createScrolledForm(container);
		statsDetail.setText(resultTabTitle);
		statsDetail.setImage(ImageEntry.createImage("index_advisor.gif"));

		toolkit.decorateFormHeading(statsDetail.getForm());

		Composite top = statsDetail.getBody();
		top.setLayout(new GridLayout(2, false));

		// create the result trees using WhatIfResultTabBuilder
		WhatIfResultTabBuilder whatIfResultTabBuilder = new WhatIfResultTabBuilder(toolkit, top,
				getParentView(), context.getConnectionProvider());
		whatIfResultTabBuilder.createPartControl();

		// Display the result tables and indexes
		WhatIfAnalysisInfo whatIfAnalysisInfo = (WhatIfAnalysisInfo) context.getStatement()
				.getVersion(context.getVersionName()).getSQL().getInfo(
						WhatIfAnalysisInfo.class.getName());
		// With analysis info, the custom table list comes from the call with false; the call with
		// true is made on existTableList before fillData reads it, so keep that order.
		if (whatIfAnalysisInfo != null)
		{
			List selectCustomTableList = IAUIModel.getTableModel(whatIfAnalysisInfo.getTables(),
					false, existTableList);
			IAUIModel.getTableModel(whatIfAnalysisInfo.getTables(), true, existTableList);

			whatIfResultTabBuilder.fillData(selectCustomTableList, filterNonIndexTable(existTableList));
		}
		else
		{
			// With no analysis info stored, the result tab shows no custom tables and only the
			// existing tables that have indexes.
			whatIfResultTabBuilder.fillData(new ArrayList(), filterNonIndexTable(existTableList));
		}

		statsDetail.setContent(top);
		tab.setControl(statsDetail);

		//force to refresh!!
		Rectangle rootRect = panelRoot.getBounds();
		// Growing the panel height by one pixel forces SWT to lay out the new tab; each call adds
		// another pixel.
		panelRoot.setBounds(new Rectangle(rootRect.x, rootRect.y, rootRect.width, rootRect.height + 1));

		// The counter goes up before the title is set, so the first result tab is titled
		// resultTabName followed by " 1".
		whatIfTabCount++;
		tab.setText(resultTabName + " " + whatIfTabCount); //$NON-NLS-1$

		container.setSelection(tab);
	}

	/**
	 * Get the checked indexes directly under the top-level items of the custom tree.
	 * 
	 * @param selectIndexs the list of selected index
	 * @param tree the custom tree
	 */
	protected void getSelectIndexList(List selectIndexs, Tree tree)
	{
		// Scans exactly two levels: it skips the top-level items themselves and anything below
		// their direct children.
		TreeItem[] treeItems = tree.getItems();
		for (int i = 0; i < treeItems.length; i++)
		{
			TreeItem treeItem = treeItems[i];
			for (int j = 0; j < treeItem.getItems().length; j++)
			{
				TreeItem subTreeItem = treeItem.getItems()[j];
				if (subTreeItem.getChecked() && subTreeItem.getData() instanceof UIIndex)
				{
					selectIndexs.add(subTreeItem.getData());
				}
			}
		}
	}

	/**
	 * When click show ddl button, show all selected index in the dialog
	 */
	protected void showDDL()
	{
		Tree tree = existingIndexPanel.getTree();
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		// DDL from the custom tree comes first, followed by DDL for checked items in the existing
		// tree; the two are collected in separate sets, so the same statement can appear twice.
		List ddlList = getDDLList(customTree.getItems());
		ddlList.addAll(getDDLList(tree.getItems()));
		if (ddlList == null)
			return;
		IADetailDialog wiadialog = new IADetailDialog(showDDLButton.getShell(), ddlList, 3);
		wiadialog.open();
	}

	@SuppressWarnings("unchecked")
	private List getDDLList(TreeItem[] items)
	{
		// An empty item array gives Collections.EMPTY_LIST, which cannot be added to.
		if (items.length < 1)
		{
			return Collections.EMPTY_LIST;
		}
		else
		{
			// The HashSet drops an index object checked at more than one place, but its iteration
			// order is unspecified, so the DDL order need not follow the tree.
			Set selectIndexSet = new HashSet();
			getIndexSet(items, selectIndexSet);
			ArrayList ddlList = new ArrayList();
			for (Iterator iterator = selectIndexSet.iterator(); iterator.hasNext();)
			{
				UIIndex index = (UIIndex) iterator.next();
				String ddl = "";
				// For an index that is not a recommendation, DDL is built from a virtual index
				// with default cardinality; if that throws InvalidConfigurationException, ddl
				// stays "" and that empty string is still added to the list.
				if (!index.isRecommend())
				{
					try
					{
						ddl = ModelAdapter.transToQiaVirtualIndex(index, true).getDDL();
					}
					catch (InvalidConfigurationException e)
					{
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, IndexAdvisorBasePanel.class.getName(),
									"run getDDLList", "exception when getting event list");
					}
				}
				else
				{
					// A recommended index already carries its DDL.
					ddl = index.getDDL();
				}
				ddlList.add(ddl);
			}
			return ddlList;
		}
	}

	@SuppressWarnings("unchecked")
	protected void getIndexSet(TreeItem[] items, Set indexSet)
	{
		// Walks the whole subtree recursively, adding every checked item whose data is a UIIndex,
		// at any depth.
		if (items == null)
			return;
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].getChecked() && items[i].getData() instanceof UIIndex)
			{
				indexSet.add(items[i].getData());
			}
			if (items[i].getItems().length > 0)
			{
				getIndexSet(items[i].getItems(), indexSet);
			}
		}
	}

	private void updateButtonStatus()
	{
		// Before setInput there is no context and the buttons keep their current state.
		if (context == null)
			return;
		Tree tree = existingIndexPanel.getTree();
		Tree customTree = customizeIndexPanel.getCustomizeTree();

		IProjectModel projModel = context.getProjectModel();
		// A new provider is built and the connection tested on every call, so each check click can
		// reach the database.
		IConnectionProvider connProvider = new ProjectConnectionProvider(projModel);
		if (connProvider.testConnection())
		{

			// Run and Show DDL are enabled only if some top-level item is checked; a checked child
			// under an unchecked parent does not count.
			int i = customTree.getItemCount();
			if (i >= 1)
			{
				boolean enabled = false;
				TreeItem[] items = customTree.getItems();
				for (int j = 0; j < items.length; j++)
				{

					if (items[j].getChecked())
					{
						enabled = true;
						break;
					}
				}
				runButton.setEnabled(enabled);
				showDDLButton.setEnabled(enabled);
			}
			else
			{
				runButton.setEnabled(false);
				showDDLButton.setEnabled(false);
			}

			// whether either tree has any items
			boolean bCustom = customTree.getItems() != null && customTree.getItems().length > 0;
			boolean b = tree.getItems() != null && tree.getItems().length > 0;

			// What-if needs at least one item in either tree; it does not require any check.
			if (!bCustom && !b)
				runWhatIfButton.setEnabled(false);
			else
				runWhatIfButton.setEnabled(true);
		}
		else
		{
			// Without a working connection, running DDL and what-if is disabled, but Show DDL
			// still follows the check state because it only builds text.
			runButton.setEnabled(false);
			runWhatIfButton.setEnabled(false);
			int i = customTree.getItemCount();
			if (i >= 1)
			{
				boolean enabled = false;
				TreeItem[] items = customTree.getItems();
				for (int j = 0; j < items.length; j++)
				{

					if (items[j].getChecked())
					{
						enabled = true;
						break;
					}
				}
				showDDLButton.setEnabled(enabled);
			}
			else
			{
				showDDLButton.setEnabled(false);
			}
		}

		// hasRecommend is fixed at false, so select all and deselect all are enabled only when the
		// existing index tree has items.
		boolean hasRecommend = false;
		boolean hasExist = tree.getItems() != null && tree.getItems().length > 0;

		boolean tag = hasRecommend || hasExist;

		selectAllButton.setEnabled(tag);
		deSelectAllButton.setEnabled(tag);

	}

	@Override
	public boolean needRefresh()
	{
		// Always true, so every update rebuilds the whole tab folder and drops open result tabs.
		return true;
	}

	@Override
	public boolean needReset()
	{
		return true;
	}

	@Override
	public void setInput(Object input)
	{
		// The input must be a Properties object holding "existTableList" as a List of UITable and
		// "context" as an IContext; any other type makes these casts throw ClassCastException.
		Properties whatIfProps = (Properties) input;
		existTableList = (List) whatIfProps.get("existTableList");
		customTableList = new ArrayList();

		context = (IContext) whatIfProps.get("context");
		// update runs at once, so the trees reflect the new input straight after setInput.
		update();
	}

	public void update()
	{
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleEntry(this.getClass().getName(), "update");

		// reset runs before the trees are filled, because it replaces both index panels.
		if (needRefresh())
			reset();

		// The existing panel only gets tables that have indexes, while the custom panel gets an
		// empty custom list plus every existing table.
		existingIndexPanel.update(filterNonIndexTable(existTableList));
		customizeIndexPanel.refreshCustomViewer(new ArrayList(), existTableList);
		customizeIndexPanel.setLinkStatus(true);

		updateButtonStatus();

	}

	@Override
	public void setStatus(boolean status)
	{
		// Only a true status refreshes the buttons; false is ignored and leaves them as they are.
		if (status)
		{
			updateButtonStatus();
		}
	}

	/**
	 * Filter out the tables which have no indexes
	 */
	public static List<UITable> filterNonIndexTable(List<UITable> list)
	{
		// Returns a new list and leaves the input untouched; a table counts only if getIndexes is
		// non-null and non-empty. For example, A with two indexes, B with null and C with an empty
		// list give [A]. A null input list throws NullPointerException.
		ArrayList<UITable> tablelist = new ArrayList<UITable>();
		for (UITable table : list)
		{
			if (table.getIndexes() != null && table.getIndexes().size() > 0)
			{
				tablelist.add(table);
			}
		}
		return tablelist;
	}
}
