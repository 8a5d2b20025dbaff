/*
 * Shows the current monitor's settings read-only in one of two alternate frames stacked on the
 * parent composite. The constructor builds an exception frame and a normal frame, then calls
 * update(). The exception frame has CPU-time thresholds, an explain checkbox, granularity radios
 * and two push counts beside a source table; the normal frame has a nested granularity panel and
 * one push count. update() gets the workload and its MonitorSettings from
 * MonitorView.getDefault(), fills the widgets of both frames, and raises the frame chosen by the
 * settings' normal flag; clear() empties the widgets when there is nothing to show. Both source
 * tables share one setup routine that wires providers over Scope rows and a sorter per column
 * header.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;

import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class MonitorDetailPanel {
	/**
	 * Kept from the constructor; update() does not read it and instead asks
	 * MonitorView.getDefault() for the monitor and its settings.
	 */
	protected MonitorView monitorView; // reference to the view

	// the composite this panel belongs to
	private Composite parent;

	// widgets in the panel
	private Text relCpuTimeText;

	/**
	 * Source table of the exception frame; createMonitorTable gives it a five-row vertical span.
	 */
	protected TableViewer sourceTableView;
	/**
	 * Source table of the normal frame, spanning a single row; update() gives both tables the same
	 * scopes list.
	 */
	protected TableViewer normalSourceTableView;

	private Text absCpuTimeText;
	private Button granularyOnlyButton;
	private Button normalGranularyOnlyButton;
	private Button granularyBothButton;
	private Button normalGranularyBothButton;
	private Text normalStNumberLeaveSTMTText;
	private Text stNumberMeetThresholdText;
	private Text allstNumberMeetThresholdText;
	private Button pushOutExplain;
	private Button normalPushOutExplain;

	/**
	 * Stacks normalPanel and exceptionPanel on parent so only topControl is visible; update()
	 * switches it and then relayouts parent so the change appears.
	 */
	private StackLayout stackLayout;

	private Composite normalPanel, exceptionPanel;

	// IDs of controls on the panel
	protected static final String CPUTHRE = "GUI_CPUTHRESHOLD";
	protected static final String CARDTHRE = "GUI_CARDTHRESHOLD";
	protected static final String ASUTIMETHRE = "GUI_ASUTIMETHRESHOLD";
	protected static final String NUMALLSTMTL = "GUI_NUMALLSTMTL";
	protected static final String NUMEACHSTMTE = "GUI_NUMEACHSTMTE";
	protected static final String NUMALLSTMTE = "GUI_NUMALLSTMTE";

	/**
	 * Header order fixes the column indices 0 to 4 that SourceTableLabelProvider and the header
	 * listener in createMonitorTable both switch on: authid, IP address, plan, collection,
	 * package.
	 */
	private static final String[] COLUMN_NAMES = {
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEAUTHID,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEIPADDRESS,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEPLAN,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCECOLLECTION,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEPACK };

	public MonitorDetailPanel(MonitorView monitor, Composite parent) {
		this.monitorView = monitor;
		this.parent = parent;
		stackLayout = new StackLayout();
		parent.setLayout(stackLayout);

		normalPanel = new Composite(parent, SWT.NULL);
		normalPanel.setLayoutData(GUIUtil.createGrabHorizon());

		exceptionPanel = new Composite(parent, SWT.NULL);
		exceptionPanel.setLayoutData(GUIUtil.createGrabHorizon());

		// The normal frame stays on top until update() finds settings whose normal flag is false.
		stackLayout.topControl = normalPanel;

		// Every widget of both frames must exist before the update() call below, because update()
		// and clear() write to all of them.
		createExceptionFrame(exceptionPanel);
		createNormalFrame(normalPanel);

		// update the panel according to existing monitor settings, if any
		update();
	}

	/**
	 * Builds the exception frame on a three-column grid. Blank labels act as cell fillers so
	 * headings, text fields and radios fall into the intended columns; removing one shifts every
	 * later control by a cell. All inputs are read-only or disabled, so the frame only displays
	 * what update() sets.
	 */
	private void createExceptionFrame(Composite parentPanel) {
		// the parent panel layout settings
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.numColumns = 3;
		parentPanel.setLayout(gridLayout);

		// start the real layout
		Label label = new Label(parentPanel, SWT.NULL);
		// The first two blank labels take columns one and two, leaving this third label, the table
		// heading, in column three.
		label = new Label(parentPanel, SWT.NULL);
		label = new Label(parentPanel, SWT.NULL);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_SOURCELIST);
		
		// cpu time attribute threshold
		label = new Label(parentPanel, SWT.NULL);
		label.setText(OSCUIMessages.MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD);
		// Read-only; update() fills it from the settings' absCpu string, or empty text when that
		// is null.
		absCpuTimeText = new Text(parentPanel, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		absCpuTimeText.setLayoutData(data);

		// border for sourceTable
		sourceTableView = new TableViewer(parentPanel, SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.BORDER);

		// The five-row vertical span keeps the table in column three alongside the threshold and
		// granularity rows in columns one and two.
		createMonitorTable(sourceTableView, 5);

		// cpu threshold
		label = new Label(parentPanel, SWT.NULL);
		label
				.setText(OSCUIMessages.MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD);
		relCpuTimeText = new Text(parentPanel, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		relCpuTimeText.setLayoutData(data);

		// getLayoutData() is cast to GridData and changed in place, so the button must carry
		// GridData; spanning two columns gives the checkbox its own row.
		pushOutExplain = GUIUtil.createButton(parentPanel,
				OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO,
				SWT.CHECK);
		data = (GridData) pushOutExplain.getLayoutData();
		data.horizontalSpan = 2;
		// Disabled like every other input here; its check state only mirrors the explain
		// granularity set in update().
		pushOutExplain.setEnabled(false);

		// push option for the stmt and explain info
		label = new Label(parentPanel, SWT.NULL);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_GRANULARITY);
		// These radios display statement runtime granularity: update() selects granularyBothButton
		// for MAXIMUM and granularyOnlyButton for any other value.
		granularyOnlyButton = new Button(parentPanel, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		granularyOnlyButton.setLayoutData(data);
		granularyOnlyButton
				.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO);
		granularyOnlyButton.setEnabled(false);

		// Filler cell so the indented description that follows lines up in the radio button's
		// column.
		label = new Label(parentPanel, SWT.NULL);

		label = new Label(parentPanel, SWT.LEFT);
		label.setText("  "
				+ OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2);
		label.setEnabled(false);

		label = new Label(parentPanel, SWT.NULL);

		granularyBothButton = new Button(parentPanel, SWT.RADIO);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.HORIZONTAL_ALIGN_BEGINNING
				| GridData.GRAB_VERTICAL);
		granularyBothButton.setLayoutData(data);
		granularyBothButton
				.setText(OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO);
		granularyBothButton.setEnabled(false);

		label = new Label(parentPanel, SWT.NULL);

		label = new Label(parentPanel, SWT.NULL);

		label = new Label(parentPanel, SWT.LEFT);
		label.setText("  "
				+ OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2);
		label.setEnabled(false);

		// push threshold
		label = new Label(parentPanel, SWT.NULL);
		// Spans two columns, leaving one cell for the count field that follows.
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_PUSHNO_EACH);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		// Shows the settings' stmt string; empty when it is null.
		stNumberMeetThresholdText = new Text(parentPanel, SWT.READ_ONLY
				| SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		stNumberMeetThresholdText.setLayoutData(data);

		label = new Label(parentPanel, SWT.NULL);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_PUSHNO_ALL);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		// Shows the settings' total string; empty when it is null.
		allstNumberMeetThresholdText = new Text(parentPanel, SWT.READ_ONLY
				| SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		allstNumberMeetThresholdText.setLayoutData(data);
	}

	/**
	 * Builds the normal frame on a two-column grid. Column one holds a nested two-column leftPanel
	 * with the explain checkbox and granularity radios, column two the source table, and one row
	 * for the push count follows. The controls are disabled and only mirror what update() writes.
	 */
	private void createNormalFrame(Composite parentPanel) {
		// the parent panel layout settings
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.numColumns = 2;
		parentPanel.setLayout(gridLayout);

		// A blank label in column one puts the table heading in column two, directly above the
		// table.
		Label label = new Label(parentPanel, SWT.NULL);
		label = new Label(parentPanel, SWT.NULL);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_SOURCELIST);

		// Fills and grabs space both ways so the nested controls take the left column beside the
		// table.
		Composite leftPanel = new Composite(parentPanel, SWT.NULL);
		leftPanel.setLayout(new GridLayout(2, false));
		leftPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		normalPushOutExplain = GUIUtil.createButton(leftPanel,
				OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO,
				SWT.CHECK);
		data = (GridData) normalPushOutExplain.getLayoutData();
		data.horizontalSpan = 2;
		normalPushOutExplain.setEnabled(false);

		// border for sourceTable
		normalSourceTableView = new TableViewer(parentPanel,
				SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER);

		// A single-row span keeps the table beside leftPanel only, so the push-count row follows
		// below both.
		createMonitorTable(normalSourceTableView, 1);

		// push option for stmt and explain info
		label = new Label(leftPanel, SWT.NULL);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_GRANULARITY);
		normalGranularyOnlyButton = new Button(leftPanel, SWT.RADIO);
		normalGranularyOnlyButton
				.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO);
		normalGranularyOnlyButton.setEnabled(false);
		label = new Label(leftPanel, SWT.NULL);

		label = new Label(leftPanel, SWT.LEFT);
		label.setText("  "
				+ OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2);
		label.setEnabled(false);

		label = new Label(leftPanel, SWT.NULL);

		normalGranularyBothButton = new Button(leftPanel, SWT.RADIO);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING
				| GridData.HORIZONTAL_ALIGN_BEGINNING);
		normalGranularyBothButton.setLayoutData(data);
		normalGranularyBothButton
				.setText(OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO);
		normalGranularyBothButton.setEnabled(false);

		label = new Label(leftPanel, SWT.NULL);

		label = new Label(leftPanel, SWT.NULL);
		label
				.setText("  "
						+ OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2);
		label.setEnabled(false);

		// push threshold for normal case
		label = new Label(parentPanel, SWT.NULL);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_PUSHNO_LEAVE);
		data = new GridData();
		label.setLayoutData(data);
		// Filled from normalTotal in update(); grabbing excess vertical space lets this last row
		// absorb leftover height.
		normalStNumberLeaveSTMTText = new Text(parentPanel, SWT.READ_ONLY
				| SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		data.grabExcessVerticalSpace = true;
		normalStNumberLeaveSTMTText.setLayoutData(data);
	}

	/**
	 * Shared setup for both source tables. It installs the Scope label and content providers and
	 * creates one sorter per column, with authid as the initial order. It lays the table out over
	 * vSpan rows and adds five header columns whose click listeners swap the active sorter.
	 */
	private void createMonitorTable(TableViewer tableView, int vSpan) {
		tableView.setLabelProvider(new SourceTableLabelProvider());
		tableView.setContentProvider(new SourceTableContentProvider());

		// Sorter type constants do not follow column order (PLAN is 4 while the plan column is
		// index 2), so each sorter is built by name and matched to its column in the listener
		// switch below.
		final SourceTableSorter st1 = new SourceTableSorter(
				SourceTableSorter.AUTHID);
		final SourceTableSorter st2 = new SourceTableSorter(SourceTableSorter.IP);
		final SourceTableSorter st3 = new SourceTableSorter(
				SourceTableSorter.PLAN);
		final SourceTableSorter st4 = new SourceTableSorter(
				SourceTableSorter.COLLECTION);
		final SourceTableSorter st5 = new SourceTableSorter(
				SourceTableSorter.PACKAGE);

		tableView.setSorter(st1);

		Table sourceTable = tableView.getTable();
		sourceTable.setToolTipText("");
		sourceTable.setLinesVisible(true);
		sourceTable.setHeaderVisible(true);

		GridData data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = vSpan;
		sourceTable.setLayoutData(data);
		TableColumn column = null;
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			column = new TableColumn(sourceTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			// Copied into a final local so each anonymous listener captures its own column index
			// rather than the loop variable.
			final int index = i;
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Example: clicking the third header (index 2, plan) installs st3, built with
					// SourceTableSorter.PLAN, and the viewer re-sorts its rows by plan.
					switch (index) {
					case 0:
						tableView.setSorter(st1);
						break;
					case 1:
						tableView.setSorter(st2);
						break;
					case 2:
						tableView.setSorter(st3);
						break;
					case 3:
						tableView.setSorter(st4);
						break;
					case 4:
						tableView.setSorter(st5);
						break;
					default:
						tableView.setSorter(st1);
						break;
					}
				}
			});
			// Authid column gets 120 pixels, plan 50, the other three 100.
			if (i == 0)
				column.setWidth(120);
			else if (i == 2)
				column.setWidth(50);
			else
				column.setWidth(100);
		}

	}

	/**
	 * Populate the panel with current monitor settings, if any
	 */
	public void update() {
		// Takes the workload from the shared default view, not from monitorView. With no workload,
		// or no settings for it, clear() runs instead, and the stacked frame is left as it was.
		MonitorView mv = MonitorView.getDefault();
		Workload workload = mv.getMonitor();
		if (workload != null) {
			MonitorSettings ms = mv.getMonitorSettings(workload);
			if (ms != null) {
				// The content provider turns this List into a Scope array; any other input shows
				// no rows.
				sourceTableView.setInput(ms.scopes);
				normalSourceTableView.setInput(ms.scopes);

				// Null strings from the settings display as empty text; the three push counts
				// below follow the same rule.
				relCpuTimeText.setText(ms.relCpu == null ? "" : ms.relCpu);
				absCpuTimeText.setText(ms.absCpu == null ? "" : ms.absCpu);

				// Only MAXIMUM selects the complete-info radios; any other value, including null,
				// selects the minimum-info radios, so exactly one radio per frame ends up on.
				boolean isRuntimeGranularityMaximum = ms.stmtRuntimeGranularity == STMTRuntimeInfoGranularityType.MAXIMUM;

				granularyBothButton.setSelection(isRuntimeGranularityMaximum);
				normalGranularyBothButton
						.setSelection(isRuntimeGranularityMaximum);

				granularyOnlyButton.setSelection(!isRuntimeGranularityMaximum);
				normalGranularyOnlyButton
						.setSelection(!isRuntimeGranularityMaximum);

				// The explain checkbox is checked only for ExplainInfoGranularityType.MAXIMUM.
				boolean isExplainGranularityMaximum = ms.explainGranularity == ExplainInfoGranularityType.MAXIMUM;

				pushOutExplain.setSelection(isExplainGranularityMaximum);
				normalPushOutExplain.setSelection(isExplainGranularityMaximum);

				normalStNumberLeaveSTMTText.setText(ms.normalTotal == null ? ""
						: ms.normalTotal);
				stNumberMeetThresholdText.setText(ms.stmt == null ? ""
						: ms.stmt);
				allstNumberMeetThresholdText
						.setText(ms.total == null ? "" : ms.total);

				// show the normal frame for normal settings,
				// or else switch to the exception frame
				if (ms.normal) {
					stackLayout.topControl = normalPanel;
				} else {
					stackLayout.topControl = exceptionPanel;
				}

				// Without this relayout the newly chosen topControl would not be shown.
				parent.layout();
			} else {
				clear();
			}
		} else {
			clear();
		}

	}

	// empty the fields in the panel
	private void clear() {

		// Resets every widget of both frames but leaves topControl unchanged; null input makes the
		// content provider return an empty array, so both tables show no rows.
		sourceTableView.setInput(null);

		normalSourceTableView.setInput(null);

		relCpuTimeText.setText("");

		absCpuTimeText.setText("");

		granularyBothButton.setSelection(false);
		normalGranularyBothButton.setSelection(false);

		granularyOnlyButton.setSelection(false);
		normalGranularyOnlyButton.setSelection(false);

		normalStNumberLeaveSTMTText.setText("");
		stNumberMeetThresholdText.setText("");
		allstNumberMeetThresholdText.setText("");

		pushOutExplain.setSelection(false);
		normalPushOutExplain.setSelection(false);
	}

	/**
	 * Maps a Scope row to the five columns in COLUMN_NAMES order: authid, ip, plan, collid, pkg.
	 * Non-Scope elements and column indices outside 0 to 4 give an empty string, and no column has
	 * an image.
	 */
	private class SourceTableLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Scope) {
				Scope scope = (Scope) element;
				if (columnIndex == 0)
					return scope.authid;

				if (columnIndex == 1)
					return scope.ip;

				if (columnIndex == 2)
					return scope.plan;

				if (columnIndex == 3)
					return scope.collid;

				if (columnIndex == 4)
					return scope.pkg;
			}

			return "";
		}
	}

	private class SourceTableContentProvider implements
			IStructuredContentProvider {

		/**
		 * Every List element must be a Scope, since toArray into a Scope array throws
		 * ArrayStoreException otherwise. Any non-List input, including the null set by clear(),
		 * gives an empty array.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List list = (List) inputElement;
				return list.toArray(new Scope[list.size()]);
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	/**
	 * Orders rows by one field chosen at construction, comparing case-insensitively and treating a
	 * missing value as an empty string, so such rows sort before any non-empty value. It reads
	 * Source elements through their filter's condition map and Scope elements through scopeValue.
	 */
	class SourceTableSorter extends ViewerSorter {
		private int type;

		/**
		 * Field selectors whose values differ from the table column indices; createMonitorTable
		 * maps them explicitly.
		 */
		static final int AUTHID = 0;

		static final int IP = 1;

		static final int COLLECTION = 2;

		static final int PACKAGE = 3;

		static final int PLAN = 4;

		public SourceTableSorter(int type) {
			this.type = type;
		}

		/**
		 * Two Source elements are compared by the matching condition map entry, and each filter
		 * must be a WCCFilterImpl or the cast throws. Example with type AUTHID: "abc" against
		 * "ABD" compares as "abc" to "abd", returning a negative number, so the first row sorts
		 * ahead.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof Source) {
				if (e2 instanceof Source) {
					Source wl1 = (Source) e1;
					Source wl2 = (Source) e2;

					Map map1 = ((WCCFilterImpl) wl1.getFilter())
							.getConditionMap();
					Map map2 = ((WCCFilterImpl) wl2.getFilter())
							.getConditionMap();
					Object value1, value2;
					switch (type) {
					case AUTHID:
						value1 = (String) map1.get("AUTHID");
						value2 = (String) map2.get("AUTHID");
						break;

					case IP:
						value1 = (String) map1.get("IP_ADDRESS");
						value2 = (String) map2.get("IP_ADDRESS");
						break;

					case COLLECTION:
						value1 = (String) map1.get("COLLECTION");
						value2 = (String) map2.get("COLLECTION");
						break;

					case PACKAGE:
						value1 = (String) map1.get("PACKAGE");
						value2 = (String) map2.get("PACKAGE");
						break;

					case PLAN:
						value1 = (String) map1.get("PLAN");
						value2 = (String) map2.get("PLAN");
						break;

					// Any unknown type value falls back to the PLAN key.
					default:
						value1 = (String) map1.get("PLAN");
						value2 = (String) map2.get("PLAN");
					}
					// Empty defaults stand in for absent entries so compareToIgnoreCase never
					// receives null.
					String v1 = "";
					String v2 = "";
					if (value1 != null) {
						v1 = (String) value1;
					}
					if (value2 != null) {
						v2 = (String) value2;
					}

					return v1.compareToIgnoreCase(v2);
				}
			}
			// The content provider supplies Scope rows, so this branch orders both source tables;
			// a Source paired with a non-Source also reaches here and then falls to the default
			// ordering.
			if (e1 instanceof Scope && e2 instanceof Scope) {
				return scopeValue((Scope) e1).compareToIgnoreCase(scopeValue((Scope) e2));
			}
			// Elements other than two Source or two Scope objects fall back to the default
			// ViewerSorter ordering.
			return super.compare(viewer, e1, e2);
		}

		/**
		 * Returns the Scope field for this sorter's type, using plan for PLAN or any unrecognized
		 * type, and an empty string when the field is null.
		 */
		private String scopeValue(Scope scope) {
			String value;
			switch (type) {
			case AUTHID:
				value = scope.authid;
				break;
			case IP:
				value = scope.ip;
				break;
			case COLLECTION:
				value = scope.collid;
				break;
			case PACKAGE:
				value = scope.pkg;
				break;
			default:
				value = scope.plan;
			}
			return (value == null) ? "" : value;
		}

	}

}
