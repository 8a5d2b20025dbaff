/*
 * Shows index-advisor results as a performance summary, a checkable tree of recommended or custom
 * indexes and a tree of existing indexes, and starts what-if runs from the checked indexes.
 * setInput stores the model and its table lists, then update refreshes every subpanel, records the
 * model timestamp and recomputes which buttons are enabled. Check-state listeners on both trees
 * call updateButtonStatus, so the buttons follow the user's selection. runWhatIf turns the checked
 * indexes into virtual indexes for a RunQIAAction, and createTab adds a numbered tab that shows
 * what-if results.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

public class IndexAdvisorPanel extends IndexAdvisorBasePanel {
	/**
	 * Set only by setInput; while it is null, updateButtonStatus returns without touching any
	 * button.
	 */
	private IIAUIModel iaModel;

	private List<UITable> customTables;

	private PerformanceImprovementPanel perfPanel;

	/**
	 * Model timestamp recorded at the end of the last update; it stays null until the first update
	 * finishes.
	 */
	private Timestamp time;

	public IndexAdvisorPanel(ViewPart view) {
		super(view);
		defaultTabTitle = OSCUIMessages.QIA_TAB_RECOMM_DETAIL;
		defaultTabName = OSCUIMessages.QIA_TAB_TITLE_INDEX_ADVISOR;
		resultTabTitle = OSCUIMessages.QIA_TAB_RECOMM_DETAIL;
		resultTabName = OSCUIMessages.QIA_TAB_WHATIF_TITLE;
	}

	protected void addHelp() {
		this.setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.ia"); //$NON-NLS-1$
	}

	protected void createLeftPanels(Composite leftComp) {

		perfPanel = new PerformanceImprovementPanel(leftComp, toolkit);
		perfPanel.createComposite();

		customizeIndexPanel = new CustomizeIndexPanel(leftComp, toolkit);
		customizeIndexPanel.createComposite();

		// Copies the new check state onto the UIIndex or UITable element, so the model objects
		// keep the selection the tree shows; buttons are recomputed from the trees first.
		customizeIndexPanel.getCustomizeTreeViewer().addCheckStateListener(
				new ICheckStateListener() {
					public void checkStateChanged(CheckStateChangedEvent event) {
						updateButtonStatus();
						if (event.getElement() instanceof UIIndex) {
							UIIndex index = (UIIndex) event.getElement();
							index.setSelect(event.getChecked());
						}
						if (event.getElement() instanceof UITable) {
							UITable table = (UITable) event.getElement();
							table.setSelect(event.getChecked());
						}
					}
				});

		existingIndexPanel = new ExistingIndexPanel(leftComp, toolkit);
		existingIndexPanel.createComposite();

		existingIndexPanel.getViewer().addCheckStateListener(
				new ICheckStateListener() {
					public void checkStateChanged(CheckStateChangedEvent event) {
						updateButtonStatus();
					}
				});
	}

	/**
	 * Collects the checked indexes from the custom tree. If there are none, no dialog opens and
	 * the defaults hold: default options on, access-plan display off, unique check off.
	 */
	protected void runWhatIf() {
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		Set selectIndexSet = new HashSet();
		getIndexSet(customTree.getItems(), selectIndexSet);
		boolean useDefault = true, showAPG = false, checkUnique = false;
		if (!selectIndexSet.isEmpty()) {
			WhatIfDialog wid = new WhatIfDialog(GUIUtil.getShell(),
					selectIndexSet);
			// A dialog return code of 1 ends the run before any virtual index is built.
			if (1 == wid.open())
				return;
			useDefault = wid.isUseDefault();
			showAPG = wid.isShowAPG();
			checkUnique = wid.ischeckUnique();
		}
		List selectIndexs = new ArrayList();
		this.getSelectIndexList(selectIndexs, customTree);
		// Each selected index becomes a virtual index through the model, using the default-options
		// choice from the dialog.
		List virtualIndexList = new ArrayList();
		Iterator iterator = selectIndexs.iterator();
		while (iterator.hasNext()) {
			UIIndex index = (UIIndex) iterator.next();
			virtualIndexList.add(iaModel.getVirtaulIndex(index, useDefault));
		}
		RunQIAAction runQIAAction = new RunQIAAction(this, iaModel
				.getVersion());
		runQIAAction.setShowAPG(showAPG);
		runQIAAction.setcheckUniqueIndex(checkUnique);
		runQIAAction.setVirtualIndexes(virtualIndexList);
		runQIAAction.run();
	}

	public Connection getConnection() {
		return iaModel.getConnectionProvider().getConnection();
	}

	/**
	 * Builds a scrolled form holding the what-if results for the current model and puts it in a
	 * new tab of the container.
	 */
	public void createTab() {
		CTabItem tab = new CTabItem(container, 832);
		ScrolledForm statsDetail = toolkit.createScrolledForm(container);
		statsDetail.setText(OSCUIMessages.QIA_TAB_RECOMM_DETAIL);
		statsDetail.setImage(ImageEntry.createImage("index_advisor.gif"));
		toolkit.decorateFormHeading(statsDetail.getForm());
		Composite top = statsDetail.getBody();
		top.setLayout(new GridLayout(2, false));
		WhatIfResultTabBuilder whatIfResultTabBuilder = new WhatIfResultTabBuilder(
				toolkit, top, getParentView(), iaModel);
		whatIfResultTabBuilder.createPartControl();
		statsDetail.setContent(top);
		tab.setControl(statsDetail);

		// Growing panelRoot by one pixel changes its size, which makes SWT send it a resize event.
		Rectangle rootRect = panelRoot.getBounds();
		panelRoot.setBounds(new Rectangle(rootRect.x, rootRect.y,
				rootRect.width, rootRect.height + 1));

		// The counter is raised before the label is set, so with a count of 0 the first tab reads
		// the what-if title followed by " 1".
		whatIfTabCount += 1;
		tab.setText(OSCUIMessages.QIA_TAB_WHATIF_TITLE + " " + whatIfTabCount);
		container.setSelection(tab);

	}

	/**
	 * Returns one DDL string per index gathered by getIndexSet, in HashSet iteration order, so the
	 * order need not match the tree.
	 */
	private ArrayList getDDLList(TreeItem[] items) {
		if (items.length < 1)
			return new ArrayList();
		Set selectIndexSet = new HashSet();
		getIndexSet(items, selectIndexSet);
		ArrayList ddlList = new ArrayList();
		Iterator iterator = selectIndexSet.iterator();
		while (iterator.hasNext()) {
			UIIndex index = (UIIndex) iterator.next();
			String ddl = "";
			// Indexes that are not recommendations get their DDL from the model. Recommended
			// indexes carry their own DDL.
			if (!index.isRecommend()) {
				try {
					ddl = iaModel.getDDL(index, true);
				} catch (InvalidConfigurationException e) {
					// The failure is only traced, and only when tracing is on; the initial string
					// is still added, so the list keeps one entry per index.
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								IndexAdvisorPanel.class.getName(), "run getDDLList", "exception when getting event list");
				}
			} else
				ddl = index.getDDL();
			ddlList.add(ddl);
		}
		return ddlList;
	}

	/**
	 * Sets the button states from the connection test and from the two trees. For example, if the
	 * connection works, the custom tree has two unchecked tables and the existing tree has one
	 * item, then run and show-DDL are disabled and what-if is enabled.
	 */
	private void updateButtonStatus() {
		if (iaModel == null) {
			return;
		}
		Tree tree = existingIndexPanel.getTree();
		Tree customTree = customizeIndexPanel.getCustomizeTree();
		IProjectModel projModel = iaModel.getContext()
				.getProjectModel();
		IConnectionProvider connProvider = new ProjectConnectionProvider(
				projModel);
		// A new provider tests the project's connection profile; no connection is opened for the
		// check.
		if (connProvider.testConnection()) {
			int i = customTree.getItemCount();
			if (i >= 1) {
				boolean enabled = false;
				TreeItem itms[] = customTree.getItems();
				// Only top-level items are scanned, so run and show-DDL are enabled only when at
				// least one of them is checked.
				for (int j = 0; j < itms.length; j++)
					if (itms[j].getChecked()) {
						enabled = true;
						break;
					}
				runButton.setEnabled(enabled);
				showDDLButton.setEnabled(enabled);
			} else {
				runButton.setEnabled(false);
				showDDLButton.setEnabled(false);
			}
			boolean customHasItems = customTree.getItems() == null
					|| customTree.getItems().length <= 0 ? false : true;
			boolean existHasItems = tree.getItems() == null
					|| tree.getItems().length <= 0 ? false : true;
			// What-if needs at least one item in either tree.
			if (!customHasItems && !existHasItems)
				runWhatIfButton.setEnabled(false);
			else
				runWhatIfButton.setEnabled(true);
		} else {
			// With no connection, run and what-if stay disabled, but show-DDL still follows the
			// checked top-level items.
			runButton.setEnabled(false);
			runWhatIfButton.setEnabled(false);

			int i = customTree.getItemCount();
			if (i >= 1) {
				boolean enabled = false;
				TreeItem itms[] = customTree.getItems();
				for (int j = 0; j < itms.length; j++)
					if (itms[j].getChecked()) {
						enabled = true;
						break;
					}
				showDDLButton.setEnabled(enabled);
			} else
				showDDLButton.setEnabled(false);

		}

		boolean hasRecommend = iaModel.hasRecommend();
		boolean hasExist = (tree.getItems() == null || tree.getItems().length <= 0) ? false
				: true;
		// Select and deselect all are enabled when the model has recommendations or the
		// existing-index tree is not empty.
		boolean enableSelect = hasRecommend || hasExist ? true : false;
		selectAllButton.setEnabled(enableSelect);
		deSelectAllButton.setEnabled(enableSelect);
	}

	public boolean needRefresh() {
		return iaModel.needRefresh(time);
	}

	public boolean needReset() {
		return iaModel.needReset();
	}

	/**
	 * The input must be an IIAUIModel; any other type fails the cast. The base-class lists are
	 * filled before update reads them.
	 */
	public void setInput(Object input) {
		iaModel = (IIAUIModel) input;
		existTableList = iaModel.getExistTableList(true);
		customTableList = iaModel.getRecommendTableList();
		customTables = iaModel.getExistTableList(false);
		context = iaModel.getContext();
		update();
		
	}

	public void update() {
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleEntry(this.getClass().getName(), "update");
		// Reset happens before the subpanels refresh. On the first call it compares against a null
		// timestamp.
		if (needRefresh()) {
			reset();
		}
		runWhatIfButton.setVisible(iaModel.supportWhatIfAnalysis());
		perfPanel.update(iaModel.getPerformanceImprovement(), iaModel
				.getDiskUsageRequired());
		existingIndexPanel.update(iaModel.getExistTableList(true));
		customizeIndexPanel.refreshCustomViewer(iaModel.getRecommendTableList(),
				iaModel.getExistTableList(false));
		customizeIndexPanel.setLinkStatus(iaModel.supportWhatIfAnalysis());
		// The timestamp is recorded after all subpanels have refreshed, and updateButtonStatus
		// runs last so it sees the refreshed trees.
		time = iaModel.getTimeStamp();

		updateButtonStatus();

	}
}
