/*
 * A resizable modal dialog that lists the given input in a table built from the supplied view
 * model, and grows extra detail widgets below that table when rows are selected, depending on
 * which title it was opened with. Selection listeners pass the first or all selected rows to
 * helper methods. On first use those helpers create a text area, secondary tables, a predicate
 * tree or a distribution-statistics panel; on later selections they only refresh their input. The
 * fields keep those widgets so each is built at most once per dialog, and configureShell stores
 * the shell that the helpers enlarge to make room.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.dialog;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.tam.common.TAMColumnGroup;
import com.ibm.datatools.dsoe.tam.common.TAMFrequency;
import com.ibm.datatools.dsoe.tam.common.TAMHistogram;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SimpleSQLFormatter;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEViewModelFactory;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wce.common.api.InterestingColumnGroups;
import com.ibm.datatools.dsoe.wce.common.api.WCEIndex;
import com.ibm.datatools.dsoe.wce.common.api.WCEPredicate;
import com.ibm.datatools.dsoe.wce.zos.WCEFacade;
import com.ibm.datatools.dsoe.wce.zos.data.ColumnGroupStats;
import com.ibm.datatools.dsoe.wce.zos.data.PredicateColumn;
import com.ibm.datatools.dsoe.wce.zos.data.ReferencedIndex;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class ShowDetailsDialog extends Dialog {

	private TableViewModel viewModel;

	/**
	 * Rows for the main table, set once as its input at the end of createDialogArea.
	 */
	private List input;

	/**
	 * Compared with equals against the message constants and one literal to pick the listeners to
	 * attach; any other title leaves the table with no detail behaviour. Also used as the shell
	 * text.
	 */
	private String title;

	private Workload workload;

	/**
	 * Set in configureShell, which JFace calls before createDialogArea, so it is non-null by the
	 * time any selection listener resizes it.
	 */
	private Shell parentShell;

	/**
	 * Created by the first createDistributionPart call that finds statistics; later calls only
	 * pass it new data through update.
	 */
	private DistributionStatsPanel panel;

	private TableViewer tableViewer_indexCatalog;

	private TableViewer tableViewer_indexPredicate;

	private TableViewer tableViewer;

	private TreeViewer treeViewer_predicateDetail;

	private TableViewer tableViewer_relatedIndex;

	/**
	 * Shared by createTextpart and createTextJoinColPart; whichever runs first creates it, with
	 * its own height for the main table.
	 */
	private Text sqlText;

	private TableViewer joinColsTabelViewer;

	public ShowDetailsDialog(Shell parentShell, TableViewModel viewModel, List input, String title,
			Workload workload) {
		super(parentShell);
		// Adds maximize, resize and application-modal behaviour to the standard trim while keeping
		// the default text orientation.
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.MAX
				| getDefaultOrientation());
		this.viewModel = viewModel;
		this.input = input;
		this.title = title;
		this.workload = workload;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite area = (Composite) super.createDialogArea(parent);
		area.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL));
		GridLayout layout = new GridLayout();
		area.setLayout(layout);

		// The context menu is attached in every mode, but only the column-group mode adds an item
		// to it.
		tableViewer = TableViewerHelper.createTableViewer(area, viewModel, true);
		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		Menu menu = new Menu(tableViewer.getTable().getShell());
		tableViewer.getTable().setMenu(menu);

		// In each branch widgetSelected delegates to widgetDefaultSelected, so a single click and
		// a double click or Enter show the same details.
		if (title.equals(OSCUIMessages.WCE_DIALOG_TITLE_OPEN_STMT)) {
			tableViewer.getTable().addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					// Selection events can arrive with nothing selected; only the first selected
					// row is shown.
					if (tableViewer.getTable().getSelection().length == 0) {
						return;
					}
					Object data = tableViewer.getTable().getSelection()[0].getData();
					createTextpart(area, data);
				}

				public void widgetSelected(SelectionEvent e) {
					widgetDefaultSelected(e);
				}
			});
		} else if (title.equals(OSCUIMessages.WCE_DIALOG_TITLE_OPEN_COLGROUP)) {
			tableViewer.getTable().addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					if (tableViewer.getTable().getSelection().length == 0) {
						return;
					}
					Object data = tableViewer.getTable().getSelection()[0].getData();
					createTextpart(area, data);
				}

				public void widgetSelected(SelectionEvent e) {
					widgetDefaultSelected(e);
				}
			});
			// The whole selection is passed so that statistics for several column groups can be
			// shown together.
			MenuItem openDistributionItem = new MenuItem(menu, SWT.PUSH);
			openDistributionItem.setText("Show Distribution Statistics");
			openDistributionItem.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					createDistributionPart(area, tableViewer.getTable().getSelection());
				}
			});

		} else if (title.equals(OSCUIMessages.WCE_DIALOG_TITLE_OPEN_PREDICATE_COL)) {
			tableViewer.getTable().addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					if (tableViewer.getTable().getSelection().length == 0) {
						return;
					}
					Object data = tableViewer.getTable().getSelection()[0].getData();
					createTextJoinColPart(area, data);
				}

				public void widgetSelected(SelectionEvent e) {
					widgetDefaultSelected(e);
				}
			});

		} else if (title.equals(OSCUIMessages.WCE_DIALOG_TITLE_OPEN_RELATED_INDEX)) {
			tableViewer.getTable().addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					// There is no empty-selection guard here; an empty selection yields empty
					// index tables rather than an early return.
					createIndexCatalogPredicatePart(area, tableViewer.getTable().getSelection());
				}

				public void widgetSelected(SelectionEvent e) {
					widgetDefaultSelected(e);
				}
			});

		} else if (title.equals("Show Predicate on Selected Column Group")) {
			tableViewer.getTable().addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {
					createPredicateDetailPart(area, tableViewer.getTable().getSelection());
				}

				public void widgetSelected(SelectionEvent e) {
					widgetDefaultSelected(e);
				}
			});

		}

		tableViewer.setInput(input);

		return area;
	}

	/**
	 * Casts the row to PredicateColumn without a check and lists its related predicates one per
	 * line; for example, predicates "A=1" and "B=2" give "A=1\nB=2\n".
	 */
	private void createTextJoinColPart(Composite area, Object data) {
		String text = "";
		List<TAMPredicate> preds = ((PredicateColumn) data).getRelatedPredicates();
		for (TAMPredicate pred : preds) {
			text += pred.getText() + "\n";
		}

		boolean isNew = false;
		// On first use the main table is limited to 200 pixels high so that the new text area
		// fills the remaining space.
		if (sqlText == null) {

			isNew = true;
			sqlText = new Text(area, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
			GridData gridData = GUIUtil.createGrabHorizon();
			gridData.heightHint = 200;
			tableViewer.getTable().setLayoutData(gridData);
			sqlText.setLayoutData(GUIUtil.createGrabBoth());
			sqlText.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		}

		// The join-target table sits below the text area at 100 pixels high; on each selection it
		// is refilled from the values of the row's join target.
		if (joinColsTabelViewer == null) {
			TableViewModel viewModel = WCEViewModelFactory.getJoinColumnsViewModel();

			joinColsTabelViewer = TableViewerHelper.createTableViewer(area, viewModel, true);
			GridData gridData = GUIUtil.createGrabHorizon();
			gridData.heightHint = 100;
			joinColsTabelViewer.getTable().setLayoutData(gridData);
		}
		joinColsTabelViewer.setInput(((PredicateColumn) data).getJoinTarget().values().toArray());

		sqlText.setText(text);

		// The shell is enlarged only when the text area is first created, so a size the user sets
		// afterwards is kept.
		if (isNew) {
			parentShell.setSize(900, 600);
		}
	}

	/**
	 * SQL rows show their statement run through the SQL formatter. Column-group rows show each
	 * inner predicate list one per line, with a blank line after each group: [[p1,p2],[p3]]
	 * becomes "p1\np2\n\np3\n\n". Any other row type clears the text.
	 */
	private void createTextpart(Composite area, Object data) {
		String text = "";
		if (data instanceof SQL) {
			text = ((SQL) data).getText();
			text = SimpleSQLFormatter.getFormattedSQL(text);
		} else if (data instanceof InterestingColumnGroups) {
			List<List<WCEPredicate>> preds = ((InterestingColumnGroups) data).getRelatedPredicate();
			for (List<WCEPredicate> predList : preds) {
				for (WCEPredicate pred : predList) {
					text += pred.getPredicateText() + "\n";
				}
				text += "\n";
			}
		}
		boolean isNew = false;
		if (sqlText == null) {
			isNew = true;
			sqlText = new Text(area, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
			GridData gridData = GUIUtil.createGrabHorizon();
			gridData.heightHint = 300;
			tableViewer.getTable().setLayoutData(gridData);
			sqlText.setLayoutData(GUIUtil.createGrabBoth());
			sqlText.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		}

		sqlText.setText(text);

		if (isNew) {
			parentShell.setSize(900, 500);
		}
	}

	/**
	 * Uses only the first selected column group: a tree of its related predicates, plus a table of
	 * indexes that WCEFacade relates to that group through the workload's TAM info.
	 */
	private void createPredicateDetailPart(Composite area, TableItem[] selection) {
		if (selection.length == 0) {
			return;
		}
		InterestingColumnGroups selected_col_group = (InterestingColumnGroups) selection[0]
				.getData();
		GridData gridData = GUIUtil.createGrabHorizon();
		gridData.heightHint = 300;
		tableViewer.getTable().setLayoutData(gridData);

		if (treeViewer_predicateDetail == null) {
			treeViewer_predicateDetail = new TreeViewer(area, 2575);
			Tree tree = treeViewer_predicateDetail.getTree();
			tree.setHeaderVisible(true);
			tree.setLinesVisible(true);
			GridData treeData = new GridData(GridData.FILL_BOTH);
			tree.setLayoutData(treeData);

			// These four headers line up with column indexes 0 to 3 in
			// PredicateTreeLabelProvider.getColumnText.
			String[] columns = { "Predicate Text", "Filter Factor", "Indexable", "How Applied" };
			for (int i = 0; i < columns.length; i++) {
				TreeColumn c = new TreeColumn(tree, SWT.BORDER);
				c.setText(columns[i]);
				c.setWidth(200);
			}

			PredicateTreeLabelProvider labelProvider = new PredicateTreeLabelProvider();
			treeViewer_predicateDetail.setLabelProvider(labelProvider);
			treeViewer_predicateDetail.setContentProvider(labelProvider);
		}
		// The input is a list of predicate lists, so each inner list becomes a parent node with
		// predicates as leaves; expandAll shows every leaf at once.
		treeViewer_predicateDetail.setInput(selected_col_group.getRelatedPredicate());
		treeViewer_predicateDetail.expandAll();

		WCEFacade facade = new WCEFacade();
		List<WCEIndex> input_index = facade.getRelatedIndex(
				(TAMInfo) workload.getTAMInfo(), selected_col_group);
		if (tableViewer_relatedIndex == null) {
			TableViewModel viewModel = WCEViewModelFactory.getPredicateRelatedIndexViewModel();
			tableViewer_relatedIndex = TableViewerHelper.createTableViewer(area, viewModel, true);
			tableViewer_relatedIndex.getTable().setLayoutData(GUIUtil.createGrabBoth());
		}
		tableViewer_relatedIndex.setInput(input_index);

		// Unlike the text parts, this resizes the shell on every selection.
		parentShell.setSize(900, 600);
	}

	/**
	 * One object serves as both content and label provider for the predicate tree. Lists supply
	 * children and any non-predicate counts as expandable, so inner lists become parent rows with
	 * blank cells. Only WCEPredicate leaves return column text.
	 */
	class PredicateTreeLabelProvider extends LabelProvider implements ITreeContentProvider,
			ITableLabelProvider {

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		public Object[] getChildren(Object element) {
			// Non-list elements, which are predicates here, return null; hasChildren reports false
			// for them, so getChildren is not asked.
			if (element instanceof List) {
				List lst = (List) element;
				return lst.toArray(new Object[0]);
			}
			return null;
		}

		public Object[] getElements(Object element) {
			return getChildren(element);
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			if (element instanceof WCEPredicate)
				return false;
			else
				return true;
		}

		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof WCEPredicate) {
				WCEPredicate pred = (WCEPredicate) element;
				if (columnIndex == 0)
					return pred.getPredicateText();
				else if (columnIndex == 1)
					return String.valueOf(pred.getFf());
				else if (columnIndex == 2)
					return String.valueOf(pred.isIndexable());
				else if (columnIndex == 3)
					return Array2String(pred.getHowApplied());
			}
			return null;
		}

		/**
		 * Joins the entries with commas and drops the trailing one: {"A","B"} gives "A,B", and an
		 * empty array gives "".
		 */
		private String Array2String(String[] array) {
			String result = "";
			for (String s : array) {
				result += s + ",";
			}
			if (result.length() > 0)
				result = result.substring(0, result.length() - 1);
			return result;
		}
	}

	/**
	 * Gathers every selected ReferencedIndex row into the catalog table and appends all of their
	 * predicates into the predicate table; a predicate shared by two indexes appears twice. Other
	 * row types are skipped.
	 */
	protected void createIndexCatalogPredicatePart(Composite area, TableItem[] selection) {
		List<ReferencedIndex> input = new ArrayList<ReferencedIndex>();
		List<TAMPredicate> preds = new ArrayList<TAMPredicate>();

		for (TableItem item : selection) {
			Object data = item.getData();
			if (data instanceof ReferencedIndex) {
				ReferencedIndex refIndex = (ReferencedIndex) data;
				input.add(refIndex);
				preds.addAll(refIndex.getPredicates());
			}
		}

		if (tableViewer_indexCatalog == null) {
			TableViewModel viewModel = WCEViewModelFactory.getIndexCatalogViewModel();
			tableViewer_indexCatalog = TableViewerHelper
					.createTableViewer(area, viewModel, true);
			GridData gridData = GUIUtil.createGrabHorizon();
			gridData.heightHint = 200;
			// The main table gets a horizontal-grab layout with no height hint; the 200-pixel hint
			// is applied only to the catalog table.
			tableViewer.getTable().setLayoutData(GUIUtil.createGrabHorizon());
			tableViewer_indexCatalog.getTable().setLayoutData(gridData);
		}
		tableViewer_indexCatalog.setInput(input);

		if (tableViewer_indexPredicate == null) {
			TableViewModel viewModel = WCEViewModelFactory.getIndexPredicateViewModel();
			tableViewer_indexPredicate = TableViewerHelper
					.createTableViewer(area, viewModel, true);
			GridData gridData = GUIUtil.createGrabHorizon();
			gridData.heightHint = 200;
			tableViewer_indexPredicate.getTable().setLayoutData(gridData);
		}
		tableViewer_indexPredicate.setInput(preds);

		parentShell.setSize(900, 600);
	}

	/**
	 * For each selected column group, finds its TAM column group through the workload's TAM info
	 * and attaches that workload's frequencies and histograms. Groups with no TAM column group are
	 * left out.
	 */
	protected void createDistributionPart(Composite area, TableItem[] selections) {

		List<ColumnGroupStats> distribution = new ArrayList<ColumnGroupStats>();

		for (TableItem item : selections) {
			Object data = item.getData();
			if (data instanceof InterestingColumnGroups) {
				String tableSchema = ((InterestingColumnGroups) data).getTableSchema();
				String tableName = ((InterestingColumnGroups) data).getTableName();
				List<String> colGroup = ((InterestingColumnGroups) data).getColGroup();
				TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();
				TAMTable table = tamInfo.getTAMTable(tableSchema, tableName);
				TAMColumnGroup tamColGroup = table.getTAMColumnGroup(colGroup);
				if (tamColGroup != null) {
					ColumnGroupStats colGroupStats = new ColumnGroupStats(tableSchema,
							tableName, ((InterestingColumnGroups) data).getColGroup());
					TAMFrequency[] frequency = tamColGroup.getTAMFrequencies(workload.getId());
					colGroupStats.setFrequency(frequency);
					TAMHistogram[] histogram = tamColGroup.getTAMHistograms(workload.getId());
					colGroupStats.setHistogram(histogram);
					distribution.add(colGroupStats);
				}

			}
		}
		// Records whether any group has a non-empty frequency or histogram array, stopping early
		// once both are found; these flags decide which parts the panel shows.
		boolean hasFrequency = false;
		boolean hasHistogram = false;
		for (ColumnGroupStats colS : distribution) {
			TAMFrequency[] freq = colS.getFrequency();
			if (freq != null && freq.length > 0) {
				hasFrequency = true;
			}

			TAMHistogram[] hist = colS.getHistogram();
			if (hist != null && hist.length > 0) {
				hasHistogram = true;
			}
			if (hasFrequency && hasHistogram) {
				break;
			}
		}

		// If the first attempt finds no statistics, a message is shown and the panel stays null,
		// so the next attempt checks again. Once the panel exists, update is called even when the
		// new selection has no statistics.
		if (this.panel == null) {
			if ((!hasFrequency) && (!hasHistogram)) {
				MessageDialog.openInformation(GUIUtil.getShell(), "Information",
						"No distribution stats for column group(s)");
			} else {
				this.panel = new DistributionStatsPanel(area, distribution, hasFrequency,
						hasHistogram);
				this.panel.createPanelArea();
				parentShell.setSize(900, 600);
			}
		} else {
			this.panel.update(distribution);
		}

	}

	@Override
	protected void configureShell(Shell shell) {
		// Stored before super runs so the helper methods can resize this shell later; they enlarge
		// it from this 900x300 to 900x500 or 900x600.
		this.parentShell = shell;
		super.configureShell(shell);
		shell.setText(title);
		shell.setSize(900, 300);
	}

}
