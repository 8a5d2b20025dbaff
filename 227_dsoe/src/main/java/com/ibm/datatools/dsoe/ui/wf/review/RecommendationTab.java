/*
 * Fills the recommendations tab of the single-query review with a tree that holds the
 * recommendations in a shown group and a hidden group. update(context) parses the version's SQL
 * info, applies the suppress rules and then rereads which of the SA, QA, IA and APA advisors the
 * connection's licence covers. Double-clicking an item checks that licence map and runs the
 * advisor's helper analysis. The result goes to the matching panel of the owning
 * ReviewSingleQueryRecommendationsView, shown in a closeable details tab that is kept once per
 * advisor. createPartControl must run before update, because refreshTree drives the viewer it
 * creates.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.helper.AccessPathHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.TreeNodeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The recommendations tab of the single query review: the advisors' recommendations of the
 * version reviewed (as the platform's parsers read them from its statement, the suppressed ones
 * in their own group), and, when one is opened, its details in a tab of the review's folder (the
 * statistics, query rewrite, index or access path details of the review view). An advisor the
 * connection's licence does not cover shows no details (the licence warning is given instead).
 */
public class RecommendationTab {

	/**
	 * The owning view supplies the four advisor tab objects whose panels and inputs the details
	 * tabs use.
	 */
	private final ReviewSingleQueryRecommendationsView view;

	/** The tab of the recommendations list. */
	CTabItem recoTab;

	/**
	 * The folder given to createPartControl also becomes the parent of every details tab.
	 */
	private CTabFolder folder;

	private TreeViewer treeViewer;

	/**
	 * Holds the context from the last update; openDetails takes the process adapter from it.
	 */
	private Context context;

	/**
	 * Null until an update finds a context with both a statement and a process adapter.
	 */
	private RecommendItem[] recommendItems;

	/**
	 * Filled by updateLicenseInfo. An advisor missing from this map counts as not covered.
	 */
	private final Map<COMPONENT, Boolean> authorized = new HashMap<COMPONENT, Boolean>();

	/**
	 * Keeps at most one details tab per advisor; openDetails reuses a tab while it is not
	 * disposed.
	 */
	private final Map<COMPONENT, CTabItem> detailTabs = new HashMap<COMPONENT, CTabItem>();

	public RecommendationTab(ReviewSingleQueryRecommendationsView view) {
		this.view = view;
	}

	public void createPartControl(CTabFolder folder) {
		this.folder = folder;
		recoTab = new CTabItem(folder, SWT.NONE);
		recoTab.setText(OSCUIMessages.REVIEW_SINGLE_QUERY_RECO_TAB_RECO_TAB);
		// SINGLE selection makes a double-click resolve to exactly one node.
		Tree tree = new Tree(folder, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		String[] columns = { OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_ADVISOR,
				OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_PRIORITY, OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_DESC };
		// Widths are in pixels and pair by index with the column titles above.
		int[] widths = { 200, 80, 500 };
		for (int i = 0; i < columns.length; i++) {
			TreeColumn column = new TreeColumn(tree, SWT.NONE);
			column.setText(columns[i]);
			column.setWidth(widths[i]);
		}
		treeViewer = new TreeViewer(tree);
		// The input is an array of TreeNode group roots built in refreshTree, and their children
		// are the items.
		treeViewer.setContentProvider(new TreeNodeContentProvider());
		treeViewer.setLabelProvider(new RecommendLabelProvider());
		treeViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				Object node = ((IStructuredSelection) event.getSelection()).getFirstElement();
				// Group nodes carry a String value, so double-clicking a group opens nothing.
				if (node instanceof TreeNode && ((TreeNode) node).getValue() instanceof RecommendItem)
					openDetails((RecommendItem) ((TreeNode) node).getValue());
			}
		});
		recoTab.setControl(tree);
	}

	/**
	 * Reads the recommendations of the context's version again (the suppress rules applied) and
	 * shows them.
	 */
	public void update(Context context) {
		this.context = context;
		// Cleared first so that a context lacking a statement or a process adapter shows an empty
		// tree instead of the previous items.
		recommendItems = null;
		if (context != null && context.getVSQL() != null && context.getProcessAdapter() != null) {
			ISuppressSQLInfoParser parser = context.getProcessAdapter().getSQLInfoParser(context.getVSQL());
			List<RecommendItem> items = parser.parseSQLInfo();
			for (RecommendItem item : items) {
				// Each parsed item carries the context and version it came from, and this happens
				// before the suppress rule manager receives the array.
				item.setContext(context);
				item.setVersion(context.getVersion());
			}
			recommendItems = items.toArray(new RecommendItem[items.size()]);
			// Runs after the array is built and before refreshTree reads isVisible on each item.
			context.getProcessAdapter().getSuppressRuleManager(recommendItems, context).updateRule();
		}
		// Comes after this.context is assigned, because updateLicenseInfo reads the field.
		updateLicenseInfo();
		refreshTree();
	}

	/**
	 * Which advisors the connection's licence covers, read offline from the connection.
	 */
	public void updateLicenseInfo() {
		authorized.clear();
		// With no context or connection the map stays empty, so every double-click gives the
		// licence warning.
		if (context == null || context.getConnectionWrapper() == null)
			return;
		// Only these four advisors are looked up; an item of any other type finds no entry and is
		// refused.
		for (COMPONENT component : new COMPONENT[] { COMPONENT.SA, COMPONENT.QA, COMPONENT.IA, COMPONENT.APA })
			authorized.put(component, context.getConnectionWrapper().checkAuthorityOffline(component));
	}

	public RecommendItem[] getRecommendItems() {
		return recommendItems;
	}

	/**
	 * Closes the details tabs opened from the list.
	 */
	public void disposeDetailTabs() {
		// A tab the user closed is already disposed but is still in the map, so it is skipped here
		// and then dropped by the clear below.
		for (CTabItem item : detailTabs.values()) {
			if (!item.isDisposed())
				item.dispose();
		}
		detailTabs.clear();
	}

	private void refreshTree() {
		if (recommendItems == null) {
			// An empty array clears the tree.
			treeViewer.setInput(new TreeNode[0]);
			return;
		}
		List<TreeNode> shown = new ArrayList<TreeNode>();
		List<TreeNode> hidden = new ArrayList<TreeNode>();
		for (RecommendItem item : recommendItems)
			(item.isVisible() ? shown : hidden).add(new TreeNode(item));
		List<TreeNode> groups = new ArrayList<TreeNode>();
		TreeNode shownNode = group(OSCUIMessages.VERSION_SUMMERY_RECOMMENDATION, shown);
		// An empty shown group is left out of the input.
		if (!shown.isEmpty())
			groups.add(shownNode);
		if (!hidden.isEmpty())
			groups.add(group(OSCUIMessages.VERSION_SUMMERY_HIDDEN_RECOMMENDATION, hidden));
		treeViewer.setInput(groups.toArray(new TreeNode[groups.size()]));
		// Only the shown group is expanded, one level deep, so hidden recommendations stay
		// collapsed.
		treeViewer.expandToLevel(shownNode, 1);
	}

	private static TreeNode group(String name, List<TreeNode> children) {
		TreeNode node = new TreeNode(name);
		// Setting the parent lets TreeNodeContentProvider answer getParent for each item.
		for (TreeNode child : children)
			child.setParent(node);
		node.setChildren(children.toArray(new TreeNode[children.size()]));
		return node;
	}

	/**
	 * Shows the details of a recommendation in the details tab of its advisor (made when first
	 * opened); an advisor the licence does not cover, or whose licence was not read, gets the licence warning.
	 */
	private void openDetails(RecommendItem item) {
		COMPONENT type = item.getType();
		// Boolean.TRUE.equals treats both a false entry and a missing entry as not covered.
		if (!Boolean.TRUE.equals(authorized.get(type))) {
			LicenseWarningDialog.openWarning(type);
			return;
		}
		IAnalyseHelper helper;
		// The SA and IA helpers come from the process adapter and are handed the item, while the
		// QA and APA helpers are built anew around it.
		if (COMPONENT.SA == type || COMPONENT.IA == type) {
			helper = COMPONENT.SA == type ? context.getProcessAdapter().getSAHelper() : context.getProcessAdapter()
					.getIAHelper();
			helper.setRecommendItem(item);
		} else if (COMPONENT.QA == type)
			helper = new QueryRewriteHelper(item);
		else if (COMPONENT.APA == type)
			helper = new AccessPathHelper(item);
		else
			return;
		// The analysis runs before the tab is looked up, and its input is read afterwards in
		// setInput.
		helper.analysis();

		CTabItem tab = detailTabs.get(type);
		// A missing or already-closed tab is replaced by a new one.
		if (tab == null || tab.isDisposed()) {
			// SWT.CLOSE lets the user close the tab, which the dispose listener below then cleans
			// up.
			tab = new CTabItem(folder, SWT.CLOSE);
			tab.setText(advisorName(type));
			final Composite panel = createPanel(type);
			tab.setControl(panel);
			// The panel is a child of the folder, not of the item, and disposing a CTabItem leaves
			// its control alive, so the listener disposes the panel itself.
			tab.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					if (!panel.isDisposed())
						panel.dispose();
				}
			});
			detailTabs.put(type, tab);
		}
		// The input is set on every open, so reopening a recommendation refreshes an existing tab.
		setInput(type, helper.getInput());
		folder.setSelection(tab);
	}

	private Composite createPanel(COMPONENT type) {
		if (COMPONENT.SA == type)
			return view.statsAdvisorTab.createPanel(folder);
		if (COMPONENT.QA == type)
			return view.qaAdvisorTab.createPanel(folder);
		if (COMPONENT.IA == type)
			return view.iaAdvisorTab.createPanel(folder);
		// Any type other than SA, QA and IA falls through to the APA panel; openDetails reaches
		// here only with one of the four checked types.
		return view.apaAdvisorTab.createPanel(folder);
	}

	private void setInput(COMPONENT type, Object input) {
		if (COMPONENT.SA == type)
			view.statsAdvisorTab.setInput(input);
		else if (COMPONENT.QA == type)
			view.qaAdvisorTab.setInput(input);
		else if (COMPONENT.IA == type)
			view.iaAdvisorTab.setInput(input);
		else
			view.apaAdvisorTab.setInput(input);
	}

	private static String advisorName(COMPONENT type) {
		if (COMPONENT.SA == type)
			return OSCUIMessages.ADVISOR_TAB_SA;
		if (COMPONENT.QA == type)
			return OSCUIMessages.ADVISOR_TAB_QA;
		if (COMPONENT.IA == type)
			return OSCUIMessages.ADVISOR_TAB_IA;
		return OSCUIMessages.ADVISOR_TAB_APA;
	}

	/**
	 * The advisor, priority (as an image) and description of a recommendation; a group shows its
	 * name.
	 */
	private static class RecommendLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			Object value = ((TreeNode) element).getValue();
			// Only the priority column, index 1, has an image, and group rows have none.
			if (columnIndex != 1 || !(value instanceof RecommendItem))
				return null;
			PriorityType priority = ((RecommendItem) value).getPriority();
			if (PriorityType.HIGH == priority)
				return ImageEntry.createImage("overview-high.gif"); //$NON-NLS-1$
			if (PriorityType.MEDIUM == priority)
				return ImageEntry.createImage("overview-med.gif"); //$NON-NLS-1$
			if (PriorityType.LOW == priority)
				return ImageEntry.createImage("overview-low.gif"); //$NON-NLS-1$
			// Any other priority, null included, shows the everything-ok image.
			return ImageEntry.createImage("everything_ok_med.gif"); //$NON-NLS-1$
		}

		public String getColumnText(Object element, int columnIndex) {
			Object value = ((TreeNode) element).getValue();
			// A group row shows its name in the advisor column and leaves the other columns blank.
			if (value instanceof String)
				return columnIndex == 0 ? (String) value : ""; //$NON-NLS-1$
			RecommendItem item = (RecommendItem) value;
			if (columnIndex == 0)
				return advisorName(item.getType());
			if (columnIndex == 2)
				return item.getDescription();
			// The priority column has no text because it is shown as an image.
			return ""; //$NON-NLS-1$
		}
	}
}
