/*
 * Shows an SWT summary table of query analysis results for a workload, counted by warning
 * severity, and opens a details tab listing the statements behind the selected row.
 * createPartControl builds the table with eight fixed rows, a toolbar and a context menu;
 * setWorkloadInfo supplies the analysis info that update reads to fill the count column and that
 * getStmtList filters by severity. Each row selection re-runs selectionChanged, which enables the
 * view-statements actions unless the row's count text is "0". viewStatements reuses the details
 * tab while it is open and otherwise creates it in the parent folder. createPartControl must run
 * before update or viewStatements, because both use the widgets it creates.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wqa.WQAStatementImpl;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementIterator;
import com.ibm.datatools.dsoe.wqa.list.WQAStatements;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementsImpl;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewWQASummaryTab {
	private Workload currentWorkload;
	private IContext context;
	private CTabFolder reviewFolder;
	private FormToolkit toolkit;
	private Composite top;
	private Composite summaryFrame;
	private ToolBar toolbar;
	private ToolItem viewStatementsToolbar;
	private MenuItem viewStatementsItem;
	/**
	 * Each row item is kept so that getFilterCondition and getStmtList can tell which row is
	 * selected by comparing items with equals.
	 */
	Table summaryTable;
	TableItem totalItem;
	TableItem warningItem;
	TableItem hwNumberItem;
	TableItem mwNumberItem;
	TableItem lwNumberItem;
	TableItem stmtHSItem;
	TableItem stmtMSItem;
	TableItem stmtLSItem;
	/**
	 * Stays null until the first viewStatements; once the user closes it (it is created with
	 * SWT.CLOSE) it is disposed and built again on the next request.
	 */
	private CTabItem wqaDetailsTab;
	/**
	 * Created once in createPartControl and reused each time the details tab is recreated.
	 */
	private ReviewWQADetailsTab wqaDetails;
	/**
	 * Column 0 holds each row's label and column 1 its count, which update fills in.
	 */
	private final String[] COLUMN_NAMES = {
			OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY,
			OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_NUMBER };
	/**
	 * Null until setWorkloadInfo; while null, update shows zeros and getStmtList returns an empty
	 * list.
	 */
	private WorkloadQueryAnalysisInfo wlInfo;

	public Composite createPartControl(Composite parent, FormToolkit toolkit,
			boolean failed) {
		this.toolkit = toolkit;
		top = new Composite(parent, SWT.None);
		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		summaryFrame = new Composite(top, SWT.None);
		summaryFrame.setBackground(top.getBackground());
		// When the analysis failed, a wrapping label that fills the width is placed above the
		// description and table.
		if (failed)
			createFailedText(summaryFrame);
		createHistoryFrame(summaryFrame, toolkit);
		// Runs before any count is set, so the total row's count text is still empty rather than
		// "0" and the actions start enabled.
		selectionChanged();
		// The cast requires the parent to be a CTabFolder; any other parent throws
		// ClassCastException after the widgets above already exist.
		reviewFolder = (CTabFolder) parent;
		wqaDetails = new ReviewWQADetailsTab();
		FontPropertyChangeListener.regist(
				JFaceResources.DIALOG_FONT, top);
		return top;
	}

	private void createFailedText(Composite panel) {
		Label failedLabel = toolkit.createLabel(panel, "", SWT.LEFT
				| SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		failedLabel.setLayoutData(gd);
		failedLabel.setBackground(panel.getBackground());
	}

	/**
	 * Builds a single-column grid holding the description label, the toolbar and the summary
	 * table, in that order.
	 */
	private void createHistoryFrame(Composite parent, FormToolkit toolkit) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		GUIUtil.createLabel(parent,
				OSCUIMessages.WORKLOAD_WQASUMMARYTAB_DESC);
		createToolbar(toolkit, parent);
		summaryTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.BORDER);
		summaryTable.setToolTipText("");
		summaryTable.setHeaderVisible(true);
		summaryTable.setLinesVisible(true);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_VERTICAL
				| GridData.GRAB_HORIZONTAL);
		summaryTable.setLayoutData(data);
		// Each selection change re-evaluates whether the view-statements actions may be used for
		// the new row.
		summaryTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectionChanged();
			}
		});

		// A double-click opens the details for the selected row, the same as the toolbar button
		// and menu item; it is not checked against the action enablement.
		summaryTable.addMouseListener(new MouseListener() {
			public void mouseDoubleClick(MouseEvent e) {
				viewStatements();
			}

			public void mouseDown(MouseEvent e) {
			}

			public void mouseUp(MouseEvent e) {
			}
		});

		// Two columns of 300 pixels each, one label column and one count column.
		for (int i = 0; i < this.COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(summaryTable, SWT.None);
			column.setText(this.COLUMN_NAMES[i]);
			column.setWidth(300);
		}

		// The eight rows are created in a fixed order; their column-1 texts stay empty or unset
		// until update writes numbers.
		totalItem = new TableItem(summaryTable, SWT.None);
		totalItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_TOTALLY);
		warningItem = new TableItem(summaryTable, SWT.None);
		warningItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_WARNING);
		warningItem.setText(1, "");
		hwNumberItem = new TableItem(summaryTable, SWT.None);
		hwNumberItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_HWANING);
		hwNumberItem.setText(1, "");

		mwNumberItem = new TableItem(summaryTable, SWT.None);
		mwNumberItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_MWANING);
		mwNumberItem.setText(1, "");

		lwNumberItem = new TableItem(summaryTable, SWT.None);
		lwNumberItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_LWANING);
		lwNumberItem.setText(1, "");

		stmtHSItem = new TableItem(summaryTable, SWT.None);
		stmtHSItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SHWARNING);
		stmtHSItem.setText(1, "");

		stmtMSItem = new TableItem(summaryTable, SWT.None);
		stmtMSItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SMWARNING);
		stmtMSItem.setText(1, "");

		stmtLSItem = new TableItem(summaryTable, SWT.None);
		stmtLSItem
				.setText(0,
						OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SLWARNING);
		stmtLSItem.setText(1, "");

		// The context menu belongs to the table's shell and is then attached to the table, so
		// right-clicking a row offers the same view action.
		Menu menu = new Menu(summaryTable.getShell());
		createTableContextMenu(menu);
		summaryTable.setMenu(menu);
		// Every child of the frame takes the background of the frame's parent, so the label,
		// toolbar composite and table blend with the surrounding panel.
		for (int i = 0; i < parent.getChildren().length; i++) {
			parent.getChildren()[i].setBackground(parent.getParent().getBackground());
		}
	}

	private void createToolbar(FormToolkit toolkit, Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);
		toolbar = new ToolBar(toolbarComp, SWT.RIGHT | SWT.FLAT);
		toolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);

		// Enabled here, but selectionChanged decides the real enablement once rows and counts
		// exist.
		viewStatementsToolbar = new ToolItem(toolbar, SWT.PUSH);
		viewStatementsToolbar
				.setToolTipText(OSCUIMessages.REVIEW_TAB_WQASUMMARY_VIEW_STMT_TOOLTIP);
		viewStatementsToolbar.setImage(ImageEntry
				.createImage("viewQueries.gif"));
		viewStatementsToolbar.setEnabled(true);
		viewStatementsToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewStatements();
			}
		});
		toolbar.setBackground(panel.getBackground());
	}

	private void createTableContextMenu(Menu menu) {
		viewStatementsItem = new MenuItem(menu, SWT.PUSH);
		viewStatementsItem
				.setText(OSCUIMessages.REVIEW_TAB_WQASUMMARY_VIEW_STMT);
		viewStatementsItem.setImage(ImageEntry
				.createImage("viewQueries.gif"));
		viewStatementsItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewStatements();
			}
		});
	}

	/**
	 * The statement list is taken right away from the current selection; only the widget work
	 * waits for asyncExec on the display thread.
	 */
	private void viewStatements() {
		final WQAStatements fstmt = getStmtList();

		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// Reuse branch: only the statements are replaced, and workload and context stay as
				// they were when the tab was built.
				if (wqaDetailsTab != null && !wqaDetailsTab.isDisposed()) {
					wqaDetails.setWQAStmts(fstmt);
					wqaDetails.update();
					reviewFolder.setSelection(wqaDetailsTab);
					setSelectedTabFont(wqaDetailsTab);
					reviewFolder.setFocus();
				} else {
					// Creation branch, taken on the first request or after the tab was closed;
					// setters run before createPartControl so the new tab builds with its data.
					wqaDetailsTab = new CTabItem(reviewFolder, SWT.CLOSE
							| SWT.H_SCROLL | SWT.V_SCROLL);
					wqaDetailsTab
							.setText(OSCUIMessages.WORKLOADVIEW_WQADETAIL);
					wqaDetails.setWQAStmts(fstmt);
					wqaDetails.setWorkload(currentWorkload);
					wqaDetails.setContext(context);
					wqaDetailsTab.setControl(wqaDetails
							.createPartControl(reviewFolder, toolkit));
					wqaDetails.update();
					reviewFolder.setSelection(wqaDetailsTab);
					setSelectedTabFont(wqaDetailsTab);
					reviewFolder.setFocus();
				}
			}
		});
	}

	/**
	 * Get the statement group for WQA summary tab
	 * 
	 * @return the statement group for WQA summary tab. If it is empty, there
	 *         are no statements
	 */
	private WQAStatementsImpl getStmtList() {
		// Result is the statements filtered by the severities of the selected row, plus the
		// statements with no warning when the total row is selected. Example: total row gives
		// HIGH, MEDIUM and LOW, so every statement with a warning is collected and then the
		// non-warning ones are appended, covering the whole workload; the high-warning row gives
		// only statements with HIGH warnings.
		QueryRewriteZOSWarningSeverity[] cond = getFilterCondition();
		WQAStatementsImpl stmts = null;
		WQAStatementsImpl stmts1 = null;
		if (cond != null) {
			if (wlInfo != null)
				stmts1 = (WQAStatementsImpl) wlInfo.getFilteredWQAStatements(
						null, cond);
		}

		TableItem selectedFilter;
		// With no selection the total row is assumed, matching the default used by
		// getFilterCondition.
		if (summaryTable.getSelection() != null
				&& summaryTable.getSelection().length > 0) {
			selectedFilter = summaryTable.getSelection()[0];
		} else
			selectedFilter = totalItem;

		if (selectedFilter.equals(totalItem) && wlInfo != null) {
			stmts = (WQAStatementsImpl) wlInfo.getStatementsWithNonWarning();
		}

		// A non-null empty list is returned when wlInfo is null or no filter was built, so callers
		// never get null.
		if (stmts1 == null) {
			stmts1 = new WQAStatementsImpl();
		}
		if (stmts != null) {
			WQAStatementIterator it = stmts.iterator();

			while (it.hasNext()) {
				WQAStatementImpl stmt = (WQAStatementImpl) it.next();
				stmts1.add(stmt);
			}
			return stmts1;
		}
		return stmts1;
	}

	/**
	 * Get the rewrite severities for WQA summary tab
	 * 
	 * @return the severities matching the selected row, or null if the row
	 *         matches none
	 */
	private QueryRewriteZOSWarningSeverity[] getFilterCondition() {
		// The warning-count row and the statement-count row of the same severity map to the same
		// filter; the warning and total rows map to all three severities. Null comes back only if
		// the selected item is none of the eight rows.
		int count = 0;
		boolean hselect = false;
		boolean mselect = false;
		boolean lselect = false;

		TableItem selectedFilter;
		if (summaryTable.getSelection() != null
				&& summaryTable.getSelection().length > 0) {
			selectedFilter = summaryTable.getSelection()[0];
		} else
			selectedFilter = totalItem;

		if (selectedFilter.equals(hwNumberItem)
				|| selectedFilter.equals(stmtHSItem)) {
			hselect = true;
			count++;
		} else if (selectedFilter.equals(mwNumberItem)
				|| selectedFilter.equals(stmtMSItem)) {
			mselect = true;
			count++;
		} else if (selectedFilter.equals(lwNumberItem)
				|| selectedFilter.equals(stmtLSItem)) {
			lselect = true;
			count++;
		} else if (selectedFilter.equals(warningItem)
				|| selectedFilter.equals(totalItem)) {
			lselect = true;
			mselect = true;
			hselect = true;
			count += 3;
		}

		if (count == 0)
			return null;

		// The array is filled from its end, with count decremented before each write. Example:
		// total row gives count 3, so HIGH goes to index 2, MEDIUM to 1 and LOW to 0; the medium
		// row gives count 1 and MEDIUM goes to index 0.
		QueryRewriteZOSWarningSeverity[] all = new QueryRewriteZOSWarningSeverity[count];
		if (hselect) {
			count--;
			all[count] = QueryRewriteZOSWarningSeverity.HIGH;
		}
		if (mselect) {
			count--;
			all[count] = QueryRewriteZOSWarningSeverity.MEDIUM;
		}
		if (lselect) {
			count--;
			all[count] = QueryRewriteZOSWarningSeverity.LOW;
		}

		return all;
	}

	/**
	 * Focus moves to the tab at once; the table is rewritten later on the display thread.
	 */
	public void update() {
		top.setFocus();
		// The info is captured now, so a later setWorkloadInfo does not change what this pending
		// runnable shows.
		final WorkloadQueryAnalysisInfo wqaInfof = wlInfo;
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (wqaInfof == null) {
					// Without analysis info every count reads "0", which makes selectionChanged
					// disable the view actions for every row.
					totalItem.setText(1, "0");
					warningItem.setText(1, "0");
					hwNumberItem.setText(1, "0");
					mwNumberItem.setText(1, "0");
					lwNumberItem.setText(1, "0");
					stmtHSItem.setText(1, "0");
					stmtMSItem.setText(1, "0");
					stmtLSItem.setText(1, "0");
					summaryTable.update();
				} else {
					// Total excludes statements that ended in an exception, e.g. 10 finished and 2
					// exceptions gives "8".
					int number = wqaInfof
							.getNumberOfFinishedStatements();
					if (wqaInfof.getWQAExceptions() != null)
						number -= wqaInfof.getWQAExceptions().size();
					totalItem.setText(1, String.valueOf(number));

					QueryRewriteZOSWarningSeverity[] all = new QueryRewriteZOSWarningSeverity[3];
					all[0] = QueryRewriteZOSWarningSeverity.HIGH;
					all[1] = QueryRewriteZOSWarningSeverity.MEDIUM;
					all[2] = QueryRewriteZOSWarningSeverity.LOW;
					// The counts come from the implementation class, so wlInfo must be a
					// WorkloadQueryAnalysisInfoImpl or this throws ClassCastException.
					int highWarningNumber = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getNumberofHighWarnings();
					int mediumWarningNumber = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getNumberofMediumWarnings();
					int lowWarningNumber = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getNumberofLowWarnings();
					int totalNumber = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getStmtsWithWarnings();

					warningItem.setText(1, String.valueOf(totalNumber));

					hwNumberItem.setText(1, String.valueOf(highWarningNumber));

					mwNumberItem.setText(1, String.valueOf(mediumWarningNumber));

					lwNumberItem.setText(1, String.valueOf(lowWarningNumber));

					int stmtsWithHighWarning = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getNumberofStmtsWithHighWarning();
					int stmtsWithMediumWarning = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getNumberofStmtsWithMediumWarning();
					int stmtsWithLowWarning = ((WorkloadQueryAnalysisInfoImpl) wqaInfof)
							.getNumberofStmtsWithLowWarning();
					stmtHSItem
							.setText(1, String.valueOf(stmtsWithHighWarning));

					stmtMSItem.setText(1,
							String.valueOf(stmtsWithMediumWarning));

					stmtLSItem.setText(1, String.valueOf(stmtsWithLowWarning));
					summaryTable.update();
				}
				// Runs after the counts are written, so enablement reflects the new numbers and
				// not the earlier empty or zero texts.
				selectionChanged();
			}
		});
	}

	/**
	 * Makes the given tab bold and every other tab in the folder normal, building a new Font from
	 * each tab's current font data.
	 */
	private void setSelectedTabFont(CTabItem thisTabItem) {
		// set the font of selected tab
		Font font = thisTabItem.getFont();
		FontData fd[] = font.getFontData();
		for (int i = 0; i < fd.length; i++) {
			fd[i].setStyle(SWT.BOLD);
		}
		Font oldFont = thisTabItem.getFont();
		font = new Font(reviewFolder.getDisplay(), fd);
		thisTabItem.setFont(font);
		// The previous font is disposed unless it is the folder's own font, which tabs without a
		// font of their own report and which the folder still uses.
		if (oldFont != reviewFolder.getFont()) oldFont.dispose();

		// set font of the other tabs
		for (int i = 0; i < reviewFolder.getItems().length; i++) {
			if (thisTabItem != (CTabItem) reviewFolder.getItems()[i]) {
				CTabItem tabNotInFocus = (CTabItem) reviewFolder.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
				FontData tabfd[] = tabfont.getFontData();
				for (int j = 0; j < tabfd.length; j++) {
					tabfd[j].setStyle(SWT.NORMAL);
				}
				Font oldTabFont = tabfont;
				tabfont = new Font(reviewFolder.getDisplay(), tabfd);
				tabNotInFocus.setFont(tabfont);
				if (oldTabFont != reviewFolder.getFont()) oldTabFont.dispose();
			}
		}
	}

	/**
	 * Enablement follows the selected row's count text, or the total row's when nothing is
	 * selected. The test is an exact string match with "0", so an empty or unset count text leaves
	 * the actions enabled.
	 */
	private void selectionChanged() {
		TableItem[] items = summaryTable.getSelection();
		if (items == null || items.length <= 0) {
			if (totalItem.getText(1).equals("0")) {
				viewStatementsToolbar.setEnabled(false);
				viewStatementsItem.setEnabled(false);
			} else {
				viewStatementsToolbar.setEnabled(true);
				viewStatementsItem.setEnabled(true);
			}
		} else {
			TableItem selectedFilter = summaryTable.getSelection()[0];
			if (selectedFilter.getText(1).equals("0")) {
				viewStatementsToolbar.setEnabled(false);
				viewStatementsItem.setEnabled(false);
			} else {
				viewStatementsToolbar.setEnabled(true);
				viewStatementsItem.setEnabled(true);
			}

		}
	}

	/**
	 * Only disposes when the tab exists and is not yet disposed, so calling it twice or before any
	 * tab was opened does nothing.
	 */
	public void disposeDetailsTab() {
		if (wqaDetailsTab != null && (!wqaDetailsTab.isDisposed()))
			wqaDetailsTab.dispose();
	}

	/**
	 * Info that is not a WorkloadQueryAnalysisInfo fails the cast; null is accepted and makes
	 * update show zeros. Call it before update so the counts use this info.
	 */
	public void setWorkloadInfo(WorkloadInfo info) {
		this.wlInfo = (WorkloadQueryAnalysisInfo) info;
	}

	/**
	 * Reaches the details tab only when that tab is next created; a tab that is already open keeps
	 * its old workload.
	 */
	public void setWorkload(Workload wrkld) {
		this.currentWorkload = wrkld;
	}

	/**
	 * Like the workload, handed to the details tab only when it is created.
	 */
	public void setContext(IContext cntxt) {
		this.context = cntxt;
	}
}
