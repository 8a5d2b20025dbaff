/*
 * Shows a workload comparison result as a two-level tree: one row per package summary, with the
 * source and target package details as child rows. createControl builds the widgets, then
 * initialize stores the context and connection service and calls refresh. refresh reads the
 * workload and the selected workflow menu item from the session; when that item carries a new
 * Result, RetrieveComparisonResult loads its summaries in a progress dialog, sorts them on the UI
 * thread and fills the tree and status panel. The three toolbar buttons and double-click act on
 * the current tree selection, and button states follow that selection.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PackagePostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.package0.event.SQLEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary;
import com.ibm.datatools.dsoe.wapc.ui.package0.service.ServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IComparisonJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.result.view.PlanManageDialog;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Hosted through IFunctionViewAdapter: createControl must run before initialize, since refresh and
 * the loader use the panel, section, body and tree that it creates.
 */
public class SummaryViewPart implements IFunctionViewAdapter {

	/**
	 * Joined with the plug-in prefix so the section's help icon and the container's context help
	 * resolve to the same help topic.
	 */
	private static final String HELP_ID = "wapc_db2_zos_rsltpkgsumsec";

	private FormToolkit toolkit;
	private Composite body;

	private ResultStatusPanel resultStatusPanel;

	private Button drillDownToolItem;

	private Button applyPostFilterBtn;
	private Button planManagementToolItem;

	private TreeViewer treeViewer;
	private Tree tree;

	private ServiceManager service;

	private IContext context;
	private Result result;
	/**
	 * Set only after the first refresh, so the first load always runs; later refreshes skip
	 * reloading when the same Result instance is selected again.
	 */
	private boolean initialized;
	private Section section;

	/**
	 * Re-read from the session on each refresh and handed to the post-filter wizard.
	 */
	private Workload workload;

	public Control createControl(Composite parent, int style, DatabaseType dbType) {
		toolkit = new FormToolkit(Display.getCurrent());
		// Final local copy for the dispose listener, so the listener disposes the toolkit made by
		// this call even if the field is reassigned later.
		final FormToolkit createdToolkit = toolkit;

		Composite root = toolkit.createComposite(parent);
		root.setLayout(new FillLayout());
		root.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				createdToolkit.dispose();
			}
		});

		body = toolkit.createComposite(root);
		body.setLayout(new GridLayout());

		// Sits above the section; refresh updates its connection status, and the loader fills in
		// the workload name, start and stop times and post-filter name.
		resultStatusPanel = new ResultStatusPanel(body, toolkit);

		section = toolkit.createSection(body, 1282);
		section.setLayoutData(new GridLayout());
		GridData sectionGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		section.setLayoutData(sectionGridData);
		section.setText(Messages.VIEW_SUMMARY_SECTION);
		section.setExpanded(true);

		Composite container = toolkit.createComposite(section);
		container.setLayout(new GridLayout());
		GridData containerGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		container.setLayoutData(containerGridData);
		section.setClient(container);

		toolkit.createLabel(container, Messages.VIEW_SUMMARY_PACKAGE_DESC, SWT.WRAP);

		// The container's single-column GridLayout stacks the description label, the toolbar and
		// the tree in this order.
		createToolbar(container);

		createTableTree(container);

		toolkit.adapt(container);

		HelpAction.addHelpIcon(section, "com.ibm.datatools.dsoe.wapc.ui." + HELP_ID);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(container, "com.ibm.datatools.dsoe.wapc.ui." + HELP_ID);

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return root;
	}

	private void createToolbar(Composite parent) {
		Composite toolbarComposite = toolkit.createComposite(parent);
		// Three columns, one for each button, so the buttons sit in a single row.
		GridLayout layout = new GridLayout(3, false);
		toolbarComposite.setLayout(layout);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbarComposite.setLayoutData(data);

		drillDownToolItem = new Button(toolbarComposite, SWT.NONE);
		drillDownToolItem.setText(Messages.VIEW_SUMMARY_DETAIL);
		drillDownToolItem.setToolTipText(Messages.VIEW_SUMMARY_ACTION_SQL);
		drillDownToolItem.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				showPackageSQL();
			}

		});

		applyPostFilterBtn = new Button(toolbarComposite, SWT.NONE);
		applyPostFilterBtn.setText(Messages.VIEW_COMMON_ACTION_GOTO_POSTFILTER);
		applyPostFilterBtn.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_POSTFILTER_TOOLTIP);
		applyPostFilterBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				applyPostFilter();
			}

		});

		planManagementToolItem = new Button(toolbarComposite, SWT.NONE);
		planManagementToolItem.setText(Messages.VIEW_COMMON_ACTION_PLAN);
		planManagementToolItem.setToolTipText(Messages.VIEW_COMMON_ACTION_PLAN);
		planManagementToolItem.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				invokePlanManagement();
			}

		});
		// Stays disabled until updateToolbarStatus finds a selection on a connection that passes
		// CompUtil.isV9Up.
		planManagementToolItem.setEnabled(false);

	}

	private void createTableTree(Composite parent) {

		Composite tableTreeComposite = toolkit.createComposite(parent);
		tableTreeComposite.setLayout(new GridLayout());
		tableTreeComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

		// SWT.MULTI allows several rows to be selected, which is why the selection helpers return
		// lists.
		treeViewer = new TreeViewer(tableTreeComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL
				| SWT.MULTI);

		// initialize table tree content and label provider
		treeViewer.setContentProvider(new PackageSummaryTableTreeContentProvider());
		// The content provider expands each Summary into its source and target Detail; the label
		// provider picks cell text by row type and column index.
		treeViewer.setLabelProvider(new PackageSummaryTableTreeLabelProvider());

		tree = treeViewer.getTree();
		GridData treeGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		tree.setLayoutData(treeGridData);

		// The header, tooltip, alignment and width arrays below are indexed by the same column
		// position, and getColumnText uses the same indices 0 to 10. Only the tooltip array is
		// bounds-checked in the loop, so the others must have one entry for each header.
		String[] tableHead = new String[] { Messages.VIEW_SUMMARY_COLUMN_PKGNAME,
				Messages.VIEW_SUMMARY_COLUMN_CID,
				Messages.VIEW_SUMMARY_COLUMN_VERSION,
				Messages.VIEW_SUMMARY_COLUMN_BIND_TIME,
				Messages.VIEW_SUMMARY_COLUMN_COST,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_TOTAL,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_AP_CHANGED,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_REGRESSED,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_IMPROVED,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_ADDED,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_REMOVED,
		};

		String[] tableHeadTooltip = new String[] { Messages.VIEW_SUMMARY_COLUMN_PKGNAME_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_CID_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_VERSION_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_BIND_TIME_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COST_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_TOTAL_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_AP_CHANGED_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_REGREDDED_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_IMPROVED_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_ADDED_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_REMOVED_TOOLTIP,
		};

		// True for columns 4 to 10, the cost and count columns, which are right-aligned.
		boolean[] rightColumns = new boolean[] { false, false, false, false, true, true, true, true,
				true, true, true };

		// Each header's text width is passed with its ratio to LayoutConstant, so the package name
		// and bind time columns (4.0) come out wider than the count columns (1.5).
		double[] columnWidthRatio = new double[] { 4, 2.0, 2.0, 4.0, 1.5, 1.5, 1.5, 1.5, 1.5, 1.5,
				1.5 };

		for (int i = 0; i < tableHead.length; i++) {
			String head = tableHead[i];
			TreeColumn column = new TreeColumn(tree, SWT.BORDER);
			column.setText(head);
			if (i < tableHeadTooltip.length && tableHeadTooltip[i] != null) {
				column.setToolTipText(tableHeadTooltip[i]);
			}

			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
				}
			});

			column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(head, tree,
					columnWidthRatio[i]));
			if (rightColumns[i]) {
				column.setAlignment(SWT.RIGHT);
			}
		}

		// Double-click does the same as the drill-down button; with nothing selected it sends no
		// event.
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				showPackageSQL();
			}
		});

		// Each selection change re-evaluates which toolbar buttons are enabled.
		tree.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateToolbarStatus();
			}

		});

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		toolkit.paintBordersFor(tree);
	}

	private void doSort(TreeColumn column) {
		tree.setSortColumn(column);
		if (tree.getSortDirection() == SWT.UP) {
			tree.setSortDirection(SWT.DOWN);
		} else {
			tree.setSortDirection(SWT.UP);
		}
		treeViewer.refresh();
	}

	/**
	 * The content provider turns the list into root rows. Button states are then recomputed so
	 * that they match the selection that remains after the new input.
	 */
	private void updateTableTree(List<Summary> historyList) {
		treeViewer.setInput(historyList);
		MessageTool.updateAlignment(tree);
		treeViewer.refresh();
		tree.layout();
		updateToolbarStatus();
	}

	/**
	 * Selecting either a Summary or a Detail row enables drill-down, because getSelectedSummary
	 * maps a Detail row to its parent. Plan management also needs the connection check to pass.
	 * context must already be set by initialize.
	 */
	private void updateToolbarStatus() {

		boolean isSummarySelected = getSelectedSummary().size() > 0;
		boolean isV9Above = CompUtil.isV9Up(context.getConnection());
		drillDownToolItem.setEnabled(isSummarySelected);
		planManagementToolItem.setEnabled(isSummarySelected && isV9Above);
	}

	/**
	 * Sends the current Result and the deduplicated selected summaries to the handler for
	 * SHOW_COMPARISON_PACKAGE_SQL; an empty selection sends nothing.
	 */
	private void showPackageSQL() {
		List<Summary> list = getSelectedSummary();
		if (list.size() > 0) {
			Event event = new Event("SHOW_COMPARISON_PACKAGE_SQL");
			SQLEventHandlerAdapter.PackageSQLSessionData sessionData = new SQLEventHandlerAdapter.PackageSQLSessionData();
			sessionData.setResult(result);
			sessionData.setShownPackageSummaryList(list);
			event.getData().put("DATA_FOR_SHOW_COMPARISON_PACKAGE_SQL", sessionData);
			context.getService().sendEvent(event);
		}
	}

	/**
	 * The wizard runs against the stored workload and result. When its job finishes with a
	 * non-null result, that new result is published as SHOW_COMPARISON_PACKAGE_SUMMARY. A null
	 * result publishes nothing. The listener's parameter hides the result field.
	 */
	private void applyPostFilter() {
		PostFilterWizard wizard = new PackagePostFilterWizard(workload, result,
				context.getDatabaseType());
		wizard.setIntegrant(true);
		wizard.setListener(new IComparisonJobHandlerListener() {

			@Override
			public void afterJobFinished(BaseResult result) {
				if (result != null) {
					Event event = new Event("SHOW_COMPARISON_PACKAGE_SUMMARY");
					event.getData().put("DATA_FOR_SHOW_COMPARISON_RESULT", result);
					context.getService().sendEvent(event);
				}
			}

		});
		wizard.registerConnection(context.getConnection());
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
	}

	/**
	 * Only selected Detail rows are passed to the dialog; selected Summary rows add nothing to its
	 * package list.
	 */
	private void invokePlanManagement() {
		PlanManageDialog dialog = new PlanManageDialog(body.getShell(),
				ObjectParser.getUIPackageList(getSelectedDetail()), context.getConnection());
		dialog.open();
	}

	/**
	 * Maps each selected row to a Summary: Summary rows as they are, Detail rows through
	 * getPackageSummary, and a Detail with no parent is dropped. contains() removes duplicates, so
	 * selecting a summary and both of its children gives one entry. The list keeps selection
	 * order.
	 */
	private List<Summary> getSelectedSummary() {
		List<Summary> list = new ArrayList<Summary>();
		TreeItem[] items = tree.getSelection();
		for (int i = 0; i < items.length; i++) {
			TreeItem treeItem = items[i];
			Object o = treeItem.getData();
			if (o instanceof Summary) {
				Summary ps = (Summary) o;
				if (!list.contains(ps)) {
					list.add(ps);
				}
			} else if (o instanceof Detail) {
				Detail pd = (Detail) o;
				Summary ps = pd.getPackageSummary();
				if (ps != null && !list.contains(ps)) {
					list.add(ps);
				}
			}
		}

		return list;
	}

	/**
	 * Collects the selected child rows only; each tree item is distinct, so no duplicate check is
	 * needed.
	 */
	private List<Detail> getSelectedDetail() {
		List<Detail> list = new ArrayList<Detail>();
		TreeItem[] items = tree.getSelection();
		for (int i = 0; i < items.length; i++) {
			TreeItem treeItem = items[i];
			Object o = treeItem.getData();
			if (o instanceof Detail) {
				Detail pd = (Detail) o;
				list.add(pd);
			}
		}

		return list;
	}

	/**
	 * service and context are assigned before refresh because the loader and the toolbar logic
	 * read them. initialized is set afterwards so this first refresh cannot skip the load.
	 */
	public void initialize(IContext context) {
		this.service = ServiceManager.getInstance(context.getConnection());
		this.context = context;
		refresh(context);
		initialized = true;
	}

	/**
	 * Reloads only when the selected menu item now carries a different Result instance.
	 */
	public void update(IContext context) {
		refresh(context);
	}

	/**
	 * Drops references only; the widgets are released when root is disposed, and that also
	 * disposes the toolkit.
	 */
	public void destroy() {
		result = null;
		context = null;
		service = null;
	}

	/**
	 * The status widget is updated on every call. The Result comes from the session data of the
	 * selected workflow menu item, and items with no data or other data are ignored.
	 */
	private void refresh(IContext context) {
		resultStatusPanel.getStatusWidget().update(context.getConnectionInfo());
		workload = (Workload) context.getSession().getAttribute("SOURCE_WORKLOAD_FOR_SHOW_COMPARISON");
		MenuItem menuItem = (MenuItem) context.getSession().getAttribute(
				"WORKFLOW_MENUITEM_SELECTED");
		if (menuItem != null) {
			Object sessionData = menuItem.getSessionData();
			if (sessionData != null && sessionData instanceof Result) {
				Result result = (Result) sessionData;
				// Reference comparison, not equals. The early return also skips the layout calls
				// at the end of this method.
				if (initialized && result == this.result) {
					return;
				}
				this.result = result;
				RetrieveComparisonResult progress = new RetrieveComparisonResult(result);

				try {
					IRunnableContext ct = new org.eclipse.jface.dialogs.ProgressMonitorDialog(
							GUIUtil.getShell());
					// Runs the loader on a forked, non-cancelable thread inside a modal progress
					// dialog; a failure of the run itself is shown in an error dialog.
					ct.run(true, false, progress);
				} catch (Exception e) {
					OSCMessageDialog.showErrorDialog(e);
				}

			}
		}
		// Reached when no new Result was loaded, as well as after a load, so the section is always
		// laid out again and left expanded.
		section.layout();
		section.setExpanded(true);
		body.layout(true);

	}

	/**
	 * Loads the summaries for one Result off the UI thread, then uses syncExec for all sorting and
	 * widget updates, because SWT widgets may only be touched on the display thread.
	 */
	class RetrieveComparisonResult implements IRunnableWithProgress {
		private Result result = null;

		RetrieveComparisonResult(Result result) {
			this.result = result;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException {
			try {
				monitor.beginTask(Messages.VIEW_RESULT_LOADING, IProgressMonitor.UNKNOWN);
				monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_LOADING);

				String workloadName = result.getWorkloadName();
				// A one-element holder lets the anonymous Runnable read a value assigned in this
				// method, since a captured local must be effectively final.
				final Object[] list = new Object[1];
				// A summary list already held by the Result is reused. Only a Result without one
				// triggers a service query.
				if (result.getSummaryList() == null) {
					list[0] = getPackageSummaryList(result, workloadName);
				} else {
					list[0] = result.getSummaryList();
				}
				// The sort runs in place, so a list taken from the Result is reordered there too.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

					public void run() {

						// order by package name, then source and target collection IDs
						Collections.sort((List<Summary>) list[0], new Comparator<Summary>() {

							// Ties on package name fall through to the source collection ID, then
							// the target one. Example: two "PKGA" rows with source IDs "C1" and
							// "C2" order by "C1" before "C2". Objects.equals lets two equal
							// values, including two nulls, fall through without calling compareTo.
							public int compare(Summary arg0, Summary arg1) {
								if (!Objects.equals(arg0.getName(), arg1.getName())) {
									return arg0.getName().compareTo(arg1.getName());
								}

								if (!Objects.equals(arg0.getSourcePackageDetail().getCollectionID(), arg1
										.getSourcePackageDetail().getCollectionID())) {
									return arg0.getSourcePackageDetail().getCollectionID()
											.compareTo(
													arg1.getSourcePackageDetail().getCollectionID());
								}

								if (!Objects.equals(arg0.getTargetPackageDetail().getCollectionID(), arg1
										.getTargetPackageDetail().getCollectionID())) {
									return arg0.getTargetPackageDetail().getCollectionID()
											.compareTo(
													arg1.getTargetPackageDetail().getCollectionID());
								}

								return 0;
							}
						});

						updateTableTree((List<Summary>) list[0]);

						resultStatusPanel.setWorkloadName(workloadName);
						resultStatusPanel.setStartTime(result.getStartTime().toString());
						resultStatusPanel.setStopTime(result.getStopTime().toString());
						resultStatusPanel.setPostFilterNameLabel(result.getPostFilterName());
					}

				});

			} catch (Exception e) {
				// The stack trace is logged only when tracing is on; the error dialog is shown
				// either way, and monitor.done() runs on both paths.
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, RetrieveComparisonResult.class.getName(),
							"public void run(IProgressMonitor monitor)",
							"fail to load comparison histories for workload!");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
			monitor.done();
		}
	}

	/**
	 * The service comes from initialize and is tied to the context's connection. On DSOEException
	 * the error is shown and null is returned.
	 */
	private List<Summary> getPackageSummaryList(Result result, String workloadName) {
		List<Summary> list = null;
		try {
			list = service.getSummaryList(workloadName, result);
		} catch (DSOEException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, SummaryViewPart.class.getName(),
						"private List<Summary> getPackageSummaryList(Result result, String workloadName)",
						"fail to load comparison result for workload!");
			}
			OSCMessageDialog.showErrorDialog(e);
		}
		return list;
	}

	/**
	 * Summary rows fill the name and the summary columns (0 and 5 to 10); Detail rows fill type,
	 * collection, version, bind time and cost (0 to 4). All other cells stay empty strings.
	 */
	private class PackageSummaryTableTreeLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String s = "";

			if (element instanceof Summary) {
				Summary ps = (Summary) element;
				switch (columnIndex) {
					case 0: {
						s = ps.getName();
						break;
					}
					case 1: {
						break;
					}
					case 2: {
						break;
					}
					case 3: {
						break;
					}
					case 4: {
						break;
					}
					case 5: {
						s = String.valueOf(ps.getTotalCount());
						break;
					}
					case 6: {
						// Column 6 shows a yes/no shortcut for whether the access plan changed,
						// not a numeric count.
						s = MessageTool.getBooleanShortcut(ps.isAccessPlanChanged());
						break;
					}
					case 7: {
						s = String.valueOf(ps.getRegressedCount());
						break;
					}
					case 8: {
						s = String.valueOf(ps.getImprovedCount());
						break;
					}
					case 9: {
						s = String.valueOf(ps.getAddedSQLCount());
						break;
					}
					case 10: {
						s = String.valueOf(ps.getRemovedSQLCount());
						break;
					}
				}
			} else if (element instanceof Detail) {
				Detail pd = (Detail) element;
				switch (columnIndex) {
					case 0: {
						Detail.Type type = pd.getType();
						// Only SOURCE and TARGET map to a label; any other type leaves the cell
						// empty.
						switch (type) {
							case SOURCE: {
								s = Messages.VIEW_SUMMARY_COLUMN_TYPE_SOURCE_XX;
								break;
							}
							case TARGET: {
								s = Messages.VIEW_SUMMARY_COLUMN_TYPE_TARGET_XX;
								break;
							}
						}

						break;
					}
					case 1: {
						s = pd.getCollectionID();
						break;
					}
					case 2: {
						s = pd.getVersion();
						break;
					}
					case 3: {
						s = MessageTool.getDateString(pd.getBindTime());
						break;
					}
					case 4: {
						// Shows the total cost when the detail has one, otherwise the CPU cost.
						if (pd.isHasTotalCost()) {
							s = MessageTool.getDoubleString(pd.getTotalCost());
						} else {
							s = MessageTool.getDoubleString(pd.getCpuCost());
						}

						break;
					}
					case 5: {
						break;
					}
					case 6: {
						break;
					}
					case 7: {
						break;
					}
					case 8: {
						break;
					}
					case 9: {
						break;
					}
					case 10: {
						break;
					}
				}
			}

			return s;
		}

	}

	/**
	 * Gives the viewer its two levels: the input list supplies the root Summary rows, and each
	 * Summary supplies its source and target Detail in that order.
	 */
	private class PackageSummaryTableTreeContentProvider implements ITreeContentProvider {

		public Object[] getChildren(Object parent) {
			if (parent instanceof Summary) {
				Detail pd[] = new Detail[2];
				Summary ps = (Summary) parent;
				pd[0] = ps.getSourcePackageDetail();
				pd[1] = ps.getTargetPackageDetail();

				return pd;
			}
			return null;
		}

		/**
		 * A Detail leads back to its Summary through getPackageSummary, the same link
		 * getSelectedSummary uses.
		 */
		public Object getParent(Object element) {
			if (element instanceof Summary) {
				return null;
			} else if (element instanceof Detail) {
				Detail pd = (Detail) element;
				return pd.getPackageSummary();
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			if (element instanceof Summary) {
				Summary ps = (Summary) element;
				// A summary shows an expander only when both its source and target details exist.
				if (ps.getSourcePackageDetail() != null && ps.getTargetPackageDetail() != null) {
					return true;
				}
				return false;
			} else if (element instanceof Detail) {
				return false;
			}
			return false;
		}

		/**
		 * Only a List input produces rows; any other input returns null.
		 */
		public Object[] getElements(Object input) {
			if (input instanceof List<?>) {
				List<?> list = (List<?>) input;
				return list.toArray();
			}
			return null;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

		public void dispose() {

		}

	}

	private class PackageSummaryTableTreeComparator extends ViewerComparator {

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof Summary && e2 instanceof Summary) {
				Summary ps1 = (Summary) e1;
				Summary ps2 = (Summary) e2;
				return ps1.getName().compareTo(ps2.getName());
			} else if (e1 instanceof Detail && e1 instanceof Detail) {
				Detail pd1 = (Detail) e1;
				Detail pd2 = (Detail) e1;
				return pd1.getCollectionID().compareTo(pd2.getCollectionID());
			}
			return super.compare(viewer, e1, e2);
		}
	}

}
