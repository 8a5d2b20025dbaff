/*
 * Lets the user check indexes in a tree built from the given tables, view or execute their DDL,
 * and hand the checked indexes to the next wizard page. createControl builds the index panel and
 * four hyperlinks; select-all and deselect-all toggle every tree item and table, then refresh the
 * run link and call validate. Both showDDL and runDDL collect checked indexes through getIndexSet,
 * turn them into DDL strings in getDDLList and open a dialog; runDDL then runs the statements the
 * dialog returns in a background job. validate rebuilds the checked-index set on each call and,
 * when it is non-empty, passes it to the next page, which it casts to WhatIfConfigPage.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.CustomizeIndexPanel;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.detail.IndexAdvisorPanel;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IADetailDialog;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Registers itself as the panel's callback, so checks made in the panel reach validate through
 * setStatus.
 */
public class CustomizeIndexPage extends WizardPage implements ICallBack {
	private CustomizeIndexPanel customizeIndexPanel;
	private Composite top;
	private FormToolkit toolkit;

	private List<UITable> existingTableList;

	private ImageHyperlink showDDLButton;
	private ImageHyperlink runButton;
	private ImageHyperlink selectAllButton;
	private ImageHyperlink deSelectAllButton;

	private IContext context;

	/**
	 * Holds the set built by the last validate call and is replaced, not cleared, each time.
	 */
	private Set selectIndexSet = new HashSet();

	/**
	 * constructor
	 * 
	 * @param pageName
	 * @param existingTableList
	 * @param context
	 */
	protected CustomizeIndexPage(String pageName, List<UITable> existingTableList, IContext context) {
		super(pageName);

		super.setTitle(OSCUIMessages.TUNESQL_CUSTOMIZE_INDEX_TITLE);
		this.setDescription(OSCUIMessages.TUNESQL_CUSTOMIZE_INDEX_MSG);

		this.existingTableList = existingTableList;
		this.context = context;
	}

	/**
	 * override {@link #createControl(Composite)}
	 */
	public void createControl(Composite parent) {
		// The toolkit made here is released in dispose.
		toolkit = new FormToolkit(Display.getDefault());
		top = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout(2, false);
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		// add custom viewer
		customizeIndexPanel = new CustomizeIndexPanel(top, toolkit);
		customizeIndexPanel.createComposite();
		// The panel starts with an empty first list and the tables passed to the constructor.
		customizeIndexPanel.refreshCustomViewer(new ArrayList(), existingTableList);
		customizeIndexPanel.setCallback(this);

		// add buttons
		Composite links = toolkit.createComposite(top);

		GridLayout gl = new GridLayout();
		links.setLayout(gl);

		links.setLayoutData(GUIUtil.createGrabBoth());

		// create show DDL button
		showDDLButton = GUIUtil
				.createImageHyperlink(toolkit, links, OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL, ImageEntry
						.createImage("view_execution_result.gif"));
		showDDLButton.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				CustomizeIndexPage.this.showDDL();
			}
		});

		// create run button
		runButton = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.QIA_TAB_BUTTON_RUN_DDL, ImageEntry
				.createImage("monitoring_start.gif"));
		runButton.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				CustomizeIndexPage.this.runDDL();
			}
		});

		// create select all button
		selectAllButton = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL, ImageEntry
				.createImage("context.gif"));
		selectAllButton.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				Tree customTree = customizeIndexPanel.getCustomizeTree();
				if (customTree != null && !customTree.isDisposed()) {

					TreeItem[] items = customTree.getItems();
					for (int i = 0; i < items.length; i++) {
						// setSelected recurses, so every nested item is checked, not just the
						// roots.
						setSelected(items[i], true);
					}

					// select all tables too
					for (int j = 0; j < customizeIndexPanel.getCustomTableList().size(); j++) {
						UITable t = (UITable) customizeIndexPanel.getCustomTableList().get(j);
						t.setSelect(true);
					}

					// The run link is refreshed first, then validate recomputes the set and page
					// completeness from the new checks.
					updateButtonStatus();
					validate();
				}
			}
		});

		// create deselect all button
		deSelectAllButton = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL,
				ImageEntry.createImage("unrecollect.gif"));
		deSelectAllButton.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				Tree customTree = customizeIndexPanel.getCustomizeTree();
				if (customTree != null && !customTree.isDisposed()) {

					TreeItem[] items = customTree.getItems();
					for (int i = 0; i < items.length; i++) {
						setSelected(items[i], false);
					}

					// unselect all tables too
					for (int j = 0; j < customizeIndexPanel.getCustomTableList().size(); j++) {
						UITable t = (UITable) customizeIndexPanel.getCustomTableList().get(j);
						t.setSelect(false);
					}

					updateButtonStatus();
					validate();
				}
			}
		});

		// The page stays incomplete until validate finds at least one checked index.
		setPageComplete(false);
		this.setControl(top);

	}

	/*
	 * Set the checked state of the tree item and all its children
	 */
	private void setSelected(TreeItem item, boolean b) {
		// Depth-first: the item is set before each of its children, down to every leaf.
		item.setChecked(b);
		for (int i = 0; i < item.getItemCount(); i++) {
			setSelected(item.getItem(i), b);
		}
	}

	/**
	 * run DDL, called by action listener.
	 */
	protected void runDDL() {
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		// getDDLList returns null only for an empty tree; a tree with nothing checked gives an
		// empty list and the dialog still opens.
		ArrayList ddlList = getDDLList(customTree.getItems());
		if (ddlList == null)
			return;

		// The third argument is 2 here and 3 in showDDL; otherwise both open the same dialog on
		// the same list.
		IADetailDialog wiadialog = new IADetailDialog(showDDLButton.getShell(), ddlList, 2);

		if (wiadialog.open() == 0) // click "OK" button
		{
			List<String> list = wiadialog.getDDLs();
			// Only the statements the dialog returns are run, and only when there is at least one.
			if (list.size() > 0) {
				// The connection comes from the project model held in the context given to the
				// constructor.
				OSCUserThread thread = new RunDDLAction(new ProjectConnectionProvider(context.getProjectModel())
						.getConnection(),
						list);

				OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
				// The job cannot be cancelled and is marked as a user job.
				job.setCancelable(false);
				job.setUser(true);
				job.schedule(); // fire off the job.
			}
		}
	}

	/**
	 * show DDL, called by action listener
	 */
	protected void showDDL() {
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		ArrayList ddlList = getDDLList(customTree.getItems());
		if (ddlList == null)
			return;

		IADetailDialog wiadialog = new IADetailDialog(showDDLButton.getShell(), ddlList, 3);
		wiadialog.open();
	}

	/*
	 * get the DDL list from input, input is root TreeItem[], output is List of
	 * ddl string
	 */
	private ArrayList getDDLList(TreeItem[] items) {
		if (items.length < 1)
			return null;

		// This local set shadows the field, so showing or running DDL leaves the validated set
		// unchanged.
		Set selectIndexSet = new HashSet();
		getIndexSet(items, selectIndexSet);

		ArrayList ddlList = new ArrayList();
		Iterator iterator = selectIndexSet.iterator();
		while (iterator.hasNext()) {
			UIIndex index = (UIIndex) iterator.next();
			String ddl = "";
			// Indexes not marked as recommended get DDL by conversion to a virtual index; if that
			// throws, the empty string stays and is still added. Order follows the HashSet, not
			// the tree.
			if (!index.isRecommend()) {
				try {
					ddl = ModelAdapter.transToQiaVirtualIndex(index, true).getDDL();
				} catch (InvalidConfigurationException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, IndexAdvisorPanel.class.getName(), "run getDDLList",
								"exception when getting event list");
					}
				}
			} else {
				ddl = index.getDDL();
			}

			ddlList.add(ddl);
		}
		return ddlList;
	}

	/*
	 * Get the selected UIIndex, output is selectIndexSet
	 */
	private void getIndexSet(TreeItem[] items, Set indexSet) {
		if (items == null)
			return;

		for (int i = 0; i < items.length; i++) {
			// An item counts only when it is checked and its data is a UIIndex; children are
			// visited even under unchecked parents, so a checked index under an unchecked table is
			// included.
			if (items[i].getChecked()) {
				if (items[i].getData() instanceof UIIndex)
					indexSet.add(items[i].getData());
			}
			if (items[i].getItems().length > 0) {
				getIndexSet(items[i].getItems(), indexSet);
			}
		}
	}

	/*
	 * update button status
	 */
	private void updateButtonStatus() {
		Tree customTree = customizeIndexPanel.getCustomizeTree();

		// Only top-level items are tested: a checked index whose root item is unchecked leaves the
		// run link disabled, even though validate would count it.
		int i = customTree.getItemCount();
		if (i >= 1) {
			boolean enabled = false;
			TreeItem[] items = customTree.getItems();
			for (int j = 0; j < items.length; j++) {
				if (items[j].getChecked()) {
					enabled = true;
					break;
				}
			}
			runButton.setEnabled(enabled);
		}

		else {
			runButton.setEnabled(false);
		}

		if (customTree.getItems() != null) {
			int length = customTree.getItems().length;
		}
	}

	/**
	 * The page is complete when at least one index is selected
	 */
	public boolean validate() {
		// A fresh set each call, so indexes unchecked since the last call drop out.
		selectIndexSet = new HashSet();
		getIndexSet(customizeIndexPanel.getCustomizeTree().getItems(), selectIndexSet);

		// Example: two checked indexes give a set of size 2; the next page receives both and the
		// page becomes complete.
		if (selectIndexSet.size() > 0) {
			((WhatIfConfigPage) this.getNextPage()).setSelectIndexSet(selectIndexSet);

			this.setPageComplete(true);
			return true;
		} else {
			this.setPageComplete(false);
			return false;
		}
	}

	public Set getSelectIndexSet() {
		return selectIndexSet;
	}

	/**
	 * The flag is ignored; any status change from the panel triggers a full revalidation.
	 */
	public void setStatus(boolean isRecommend)
	{
		validate();
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	public void dispose() {
		// toolkit is null when createControl never ran, so the check avoids disposing nothing.
		if (toolkit != null) {
			toolkit.dispose();
		}
		super.dispose();
	}
}
