/*
 * Shows the monitoring settings of the workload currently selected in MonitorView, as read-only
 * widgets. Two alternative panels are built once, an exception panel and a normal panel, and
 * stacked in the parent with a StackLayout. update() pulls the MonitorSettings for the current
 * workload and writes the same values into both panels' widgets. It then raises one panel
 * according to the settings' normal flag. Both source tables share one label provider, one content
 * provider and a column-click sorter, and they list Scope rows.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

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

/**
 * monitor panel
 */
public class MonitorDetailPanel {

	protected MonitorView monitorView;

	/**
	 * Owner of the StackLayout; update() calls layout() on it so that a change of top panel
	 * becomes visible.
	 */
	private Composite parent;

	/**
	 * Exist only in the exception panel; update() fills them from the relative and absolute CPU
	 * settings, with null shown as empty text.
	 */
	private Text relCpuTimeText, absCpuTimeText;

	/**
	 * Fields without the "normal" prefix live in the exception panel, and their "normal" twins
	 * live in the normal panel. update() gives each pair the same selection, so either panel shows
	 * the same state when raised.
	 */
	private Button granularyOnlyButton, normalGranularyOnlyButton;

	private Button granularyBothButton, normalGranularyBothButton;

	/**
	 * The first field exists only in the normal panel and the other two only in the exception
	 * panel; all three are read-only.
	 */
	private Text normalStNumberLeaveSTMTText, stNumberMeetThresholdText,
			allstNumberMeetThresholdText;

	private Button pushOutExplain, normalPushOutExplain;

    private StackLayout stackLayout;

    private Composite normalPanel, exceptionPanel;

    protected TableViewer sourceTableView, normalSourceTableView;

    protected static final String CPUTHRE = "GUI_CPUTHRESHOLD";
	protected static final String CARDTHRE = "GUI_CARDTHRESHOLD";
	protected static final String ASUTIMETHRE = "GUI_ASUTIMETHRESHOLD";
	protected static final String NUMALLSTMTL = "GUI_NUMALLSTMTL";
	protected static final String NUMEACHSTMTE = "GUI_NUMEACHSTMTE";
	protected static final String NUMALLSTMTE = "GUI_NUMALLSTMTE";

	/**
	 * The order of these headers fixes the column indexes 0 to 4. The label provider and the
	 * column-click switch in createMonitorTable both depend on this order.
	 */
	private static final String[] COLUMN_NAMES = { OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEAUTHID,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEIPADDRESS, OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEPLAN,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCECOLLECTION,
			OSCUIMessages.MONITORVIEW_DETAIL_TABLE_SOURCEPACK };

	/**
	 * Both composites are created before either frame is built, and normalPanel starts on top.
	 * update() runs last because it writes into widgets that the two create methods make.
	 */
	public MonitorDetailPanel(MonitorView monitor, Composite parent)
	{
		this.monitorView = monitor;
		this.parent = parent;
		stackLayout = new StackLayout();
		parent.setLayout(stackLayout);
		normalPanel = new Composite(parent, SWT.NONE);
		normalPanel.setLayoutData(GUIUtil.createGrabHorizon());
		exceptionPanel = new Composite(parent, SWT.NONE);
		exceptionPanel.setLayoutData(GUIUtil.createGrabHorizon());
		stackLayout.topControl = normalPanel;
		createExceptionFrame(exceptionPanel);
		createNormalFrame(normalPanel);
		update();
	}

	private void createExceptionFrame(Composite parentPanel){
		Label label;
		Composite monitorFrame = parentPanel;

		// Three columns with no margins. Each new child fills the next free cell, so the empty
		// Labels below act only as placeholders that keep the grid aligned.
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.numColumns = 3;
		monitorFrame.setLayout(gridLayout);

		//datasource
		//first row
		label = new Label(monitorFrame, SWT.NONE);
		label = new Label(monitorFrame, SWT.NONE);
		label = new Label(monitorFrame, SWT.NONE);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		//second row
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_SOURCELIST);
		label = new Label(monitorFrame, SWT.NONE);

		label.setText(OSCUIMessages.MONITOR_FILTER_PAGE_CPU_TIME_THRESHOLD);
		absCpuTimeText = new Text(monitorFrame, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		absCpuTimeText.setLayoutData(data);

		//third row
		sourceTableView = new TableViewer(monitorFrame, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER);
		createMonitorTable(sourceTableView, 5);

		//fourth row
		label = new Label(monitorFrame, SWT.NONE);
		label.setText(OSCUIMessages.MONITOR_FILTER_PAGE_RELATIVE_CPU_TIME_THRESHOLD);

		relCpuTimeText = new Text(monitorFrame, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		relCpuTimeText.setLayoutData(data);

		//fifth row
		pushOutExplain = GUIUtil.createButton(monitorFrame, OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO, SWT.CHECK);
		// The cast relies on GUIUtil.createButton having given the button GridData layout data.
		// Otherwise it throws ClassCastException.
		data = (GridData) pushOutExplain.getLayoutData();
		data.horizontalSpan = 2;
		// Like every button in both panels, it is disabled because it only displays a setting;
		// update() and clear() change its selection.
		pushOutExplain.setEnabled(false);

		//single row
		label = new Label(monitorFrame, SWT.NONE);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_GRANULARITY);
		granularyOnlyButton = new Button(monitorFrame, SWT.RADIO);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		granularyOnlyButton.setLayoutData(data);
		granularyOnlyButton.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO);
		granularyOnlyButton.setEnabled(false);

		//second row

		label = new Label(monitorFrame, SWT.NONE);	// this is for indent
		label = new Label(monitorFrame, SWT.LEFT);
		// The two leading spaces indent the description under its radio button.
		label.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2);
		label.setEnabled(false);
		label = new Label(monitorFrame, SWT.NONE);
		//third row
		granularyBothButton = new Button(monitorFrame, SWT.RADIO);
		data = new GridData(GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		granularyBothButton.setLayoutData(data);
		granularyBothButton.setText(OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO);
		granularyBothButton.setEnabled(false);
		label = new Label(monitorFrame, SWT.NONE);	// this is for indent
		label = new Label(monitorFrame, SWT.NONE);	// this is for indent

		label = new Label(monitorFrame, SWT.LEFT);
		label.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2);
		label.setEnabled(false);

		//sixth row
		label = new Label(monitorFrame, SWT.NONE);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_PUSHNO_EACH);
		// Spanning two columns places the label beside the read-only count field, which takes the
		// remaining cell.
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		stNumberMeetThresholdText = new Text(monitorFrame, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		stNumberMeetThresholdText.setLayoutData(data);

		//seventh row
		label = new Label(monitorFrame, SWT.NONE);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_PUSHNO_ALL);
		data = new GridData();
		data.horizontalSpan = 2;
		label.setLayoutData(data);

		allstNumberMeetThresholdText = new Text(monitorFrame, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		allstNumberMeetThresholdText.setLayoutData(data);
	}

	private void createNormalFrame(Composite parentPanel){
		Label label;

		Composite monitorFrame = parentPanel;

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		// Two columns: the nested leftPanel holds the checkbox and radio controls, and the source
		// table sits beside it.
		gridLayout.numColumns = 2;
		monitorFrame.setLayout(gridLayout);
		label = new Label(monitorFrame, SWT.NONE);
		label = new Label(monitorFrame, SWT.NONE);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		//second row
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_SOURCELIST);

		// A nested two-column grid keeps the checkbox and radio rows separate from the outer
		// grid's cells.
		Composite leftPanel = new Composite(parentPanel, SWT.NONE);
		leftPanel.setLayout(new GridLayout(2, false));
		leftPanel.setLayoutData(new GridData(GridData.FILL_BOTH));

		normalPushOutExplain = GUIUtil.createButton(leftPanel, OSCUIMessages.MONITOR_FILTER_PAGE_PUSH_OUT_EXPLAIN_INFO, SWT.CHECK);
		data = (GridData)normalPushOutExplain.getLayoutData();
		data.horizontalSpan = 2;
		normalPushOutExplain.setEnabled(false);

		//third row
		normalSourceTableView = new TableViewer(monitorFrame, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER);
		// Span 1 here, against 5 in the exception frame, because the table only sits beside
		// leftPanel in a single row.
		createMonitorTable(normalSourceTableView, 1);

		label = new Label(leftPanel, SWT.NONE);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_GRANULARITY);
		normalGranularyOnlyButton = new Button(leftPanel, SWT.RADIO);
		normalGranularyOnlyButton.setText(OSCUIMessages.MONITOR_FILTER_PAGE_MINIMUM_RUNTIME_INFO);
		normalGranularyOnlyButton.setEnabled(false);

		label = new Label(leftPanel, SWT.NONE);	// this is for indent
		label = new Label(leftPanel, SWT.LEFT);
		label.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_MINIMAL_RUNTIME_INFO_2);
		label.setEnabled(false);
		label = new Label(leftPanel, SWT.NONE);
		//third row
		normalGranularyBothButton = new Button(leftPanel,  SWT.RADIO);
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		normalGranularyBothButton.setLayoutData(data);
		normalGranularyBothButton.setText(OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO);
		normalGranularyBothButton.setEnabled(false);

		label = new Label(leftPanel, SWT.NONE);	// this is for indent
		label = new Label(leftPanel, SWT.NONE);
		label.setText("  " + OSCUIMessages.MONITOR_FILTER_PAGE_COMPLETE_RUNTIME_INFO_2);
		label.setEnabled(false);

		//forth row
		label = new Label(parentPanel, SWT.NONE);
		label.setText(OSCUIMessages.MONITORVIEW_DETAIL_PUSHNO_LEAVE);
		data = new GridData();
		label.setLayoutData(data);

		normalStNumberLeaveSTMTText = new Text(parentPanel, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		// Grabbing the spare vertical space lets this last row absorb extra height, so the rows
		// above keep their natural size.
		data.grabExcessVerticalSpace = true;
		normalStNumberLeaveSTMTText.setLayoutData(data);


	}

	/**
	 * Attaches the shared providers to the viewer, builds the five columns from COLUMN_NAMES and
	 * wires each header click to a sorter. vSpan becomes the table's vertical span in its parent
	 * grid.
	 */
	private void createMonitorTable(TableViewer tableView, int vSpan) {
		tableView.setLabelProvider(new SourceTableLabelProvider());
		tableView.setContentProvider(new SourceTableContentProvider());

		// The SourceTableSorter constants do not follow the column order: COLLECTION is 2, PACKAGE
		// is 3 and PLAN is 4. The click switch below therefore maps column indexes to sorters
		// explicitly rather than passing the index through.
		final SourceTableSorter st1 = new SourceTableSorter(SourceTableSorter.AUTHID);
		final SourceTableSorter st2 = new SourceTableSorter(SourceTableSorter.IP);
		final SourceTableSorter st5 = new SourceTableSorter(SourceTableSorter.PACKAGE);
		final SourceTableSorter st3 = new SourceTableSorter(SourceTableSorter.PLAN);
		final SourceTableSorter st4 = new SourceTableSorter(SourceTableSorter.COLLECTION);


		// Rows start sorted by authid, as if column 0 had been clicked.
		tableView.setSorter(st1);

		Table sourceTable = tableView.getTable();
		sourceTable.setToolTipText("");
		sourceTable.setLinesVisible(true);
    	sourceTable.setHeaderVisible(true);

    	GridData data = new GridData(GridData.FILL_BOTH);
    	data.verticalSpan = vSpan;
    	sourceTable.setLayoutData(data);

		for (int i=0; i < COLUMN_NAMES.length; i++)
		{
			TableColumn column = new TableColumn(sourceTable, SWT.NULL);
			column.setText(COLUMN_NAMES[i]);
			final int index = i;
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					// For example, clicking column 2, headed by the plan message, installs st3,
					// whose type is PLAN (4). Setting a new sorter makes the viewer re-sort.
					switch(index) {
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
			// Column 0 is 120 pixels wide, column 2 is 50, and the others are 100.
			if (i == 0) column.setWidth(120);

			else if (i == 2) column.setWidth(50);

			else column.setWidth(100);
		}
	}

	/**
	 * Reads the current workload from the MonitorView singleton and its MonitorSettings. If either
	 * is null, it calls clear() and leaves the current top panel in place.
	 */
	public void update() {
		MonitorView mv = MonitorView.getDefault();

		Workload workload = mv.getMonitor();

		if (workload != null)
		{
			MonitorSettings ms = mv.getMonitorSettings(workload);

			if (ms != null)
			{
				// Both viewers receive the same scopes list, so the two panels always list the
				// same rows.
				sourceTableView.setInput(ms.scopes);
				normalSourceTableView.setInput(ms.scopes);

				relCpuTimeText.setText((ms.relCpu == null) ? "" : ms.relCpu);
				absCpuTimeText.setText((ms.absCpu == null) ? "" : ms.absCpu);

				// Any runtime granularity other than MAXIMUM, null included, selects the "minimum"
				// radio button. Exactly one radio in each pair is selected.
				boolean isRuntimeGranularityMaximum = ms.stmtRuntimeGranularity == STMTRuntimeInfoGranularityType.MAXIMUM;
				granularyBothButton.setSelection(isRuntimeGranularityMaximum);
				normalGranularyBothButton.setSelection(isRuntimeGranularityMaximum);
				granularyOnlyButton.setSelection(!isRuntimeGranularityMaximum);
				normalGranularyOnlyButton.setSelection(!isRuntimeGranularityMaximum);

				// Any explain granularity other than MAXIMUM, null included, leaves both
				// checkboxes unselected.
				boolean isExplainGranularityMaximum = ms.explainGranularity ==  ExplainInfoGranularityType.MAXIMUM;
				pushOutExplain.setSelection(isExplainGranularityMaximum);
				normalPushOutExplain.setSelection(isExplainGranularityMaximum);

				normalStNumberLeaveSTMTText.setText((ms.normalTotal == null) ? "" : ms.normalTotal);
				stNumberMeetThresholdText.setText((ms.stmt == null) ? "" : ms.stmt);
				allstNumberMeetThresholdText.setText((ms.total == null) ? "" : ms.total);

				// This flag alone decides which panel is visible; the widgets of the hidden panel
				// are still filled in.
				if (ms.normal)
				{
					stackLayout.topControl = normalPanel;
				}
				else
				{
					stackLayout.topControl = exceptionPanel;
				}

				// StackLayout only shows a new topControl after the parent is laid out again.
				parent.layout();
			}
			else
			{
				clear();
			}
		}
		else
		{
			clear();
		}
	}

	/**
	 * Empties both panels without changing which panel is on top.
	 */
	private void clear() {
		// A null input is not a List, so the content provider returns an empty array and the table
		// shows no rows.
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
	 * Maps a Scope to the five column texts in COLUMN_NAMES order: authid, ip, plan, collid, then
	 * pkg. It shows no images.
	 */
	private class SourceTableLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Scope)
			{
				Scope scope = (Scope)element;
				if (columnIndex == 0)
					return scope.authid;
				else if (columnIndex == 1)
					return scope.ip;
				else if (columnIndex == 2)
					return scope.plan;
				else if (columnIndex == 3)
					return scope.collid;
				else if (columnIndex == 4)
					return scope.pkg;
			}
			// This covers non-Scope elements and column indexes outside 0 to 4. A null field of a
			// Scope is returned as null, not as empty text.
			return "";
		}
	}

	/**
	 * Turns the viewer input into rows. Only a List is accepted; any other input, null included,
	 * gives no rows.
	 */
	private class SourceTableContentProvider implements IStructuredContentProvider
	{
		/**
		 * The elements are list of Scope
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List)
			{
				List list = (List)inputElement;
				// The typed array requires every element to be a Scope; any other element makes
				// toArray throw ArrayStoreException.
				return list.toArray(new Scope[list.size()]);
			}
			return new Object[0];
		}

		public void dispose() {}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	}

	/**
	 * Orders rows case-insensitively by the single field chosen by type. Comparisons treat null
	 * fields as empty strings.
	 */
	class SourceTableSorter extends ViewerSorter
	{
		static final int AUTHID = 0;
		static final int IP = 1;
		static final int COLLECTION = 2;
		static final int PACKAGE = 3;
		static final int PLAN = 4;

		private int type;

		public SourceTableSorter(int type)
		{
			this.type = type;
		}

		/**
		 * Source pairs are compared through the filter's condition map, and Scope pairs through
		 * scopeValue().
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (e1 instanceof Source && e2 instanceof Source)
			{
				Source wl1 = (Source)e1;
				Source wl2 = (Source)e2;

				// Casting assumes each Source's filter is a WCCFilterImpl. The map keys AUTHID,
				// IP_ADDRESS, COLLECTION, PACKAGE and PLAN select the compared value.
				Map map1 = ((WCCFilterImpl) wl1.getFilter()).getConditionMap();
				Map map2 = ((WCCFilterImpl) wl2.getFilter()).getConditionMap();
				Object value1, value2;

				switch(type) {
				case AUTHID:
					value1 = (String)map1.get("AUTHID");
					value2 = (String)map2.get("AUTHID");
					break;
				case IP:
					value1 = (String)map1.get("IP_ADDRESS");
					value2 = (String)map2.get("IP_ADDRESS");
					break;
				case COLLECTION:
					value1 = (String)map1.get("COLLECTION");
					value2 = (String)map2.get("COLLECTION");
					break;
				case PACKAGE:
					value1 = (String)map1.get("PACKAGE");
					value2 = (String)map2.get("PACKAGE");
					break;
				case PLAN:
					value1 = (String)map1.get("PLAN");
					value2 = (String)map2.get("PLAN");
					break;
				// An unknown type falls back to comparing by plan, just as scopeValue() does.
				default:
					value1 = (String)map1.get("PLAN");
					value2 = (String)map2.get("PLAN");
				}

				String v1, v2;
				// A missing or null value becomes "", so such rows sort before every non-empty
				// value.
				if (value1 != null)
				{
					v1 = (String)value1;
				}else
				{
					v1 = "";
				}

				if (value2 != null)
				{
					v2 = (String)value2;
				}else
				{
					v2 = "";
				}
				// Case is ignored, so "abc" against "ABD" compares as "abc" against "abd" and
				// gives a negative result, putting "abc" first.
				return v1.compareToIgnoreCase(v2);
			}
			if (e1 instanceof Scope && e2 instanceof Scope)
			{
				return scopeValue((Scope)e1).compareToIgnoreCase(scopeValue((Scope)e2));
			}
			// Elements other than two Source or two Scope objects fall back to the default label-based order.
			return super.compare(viewer, e1,e2);
		}

		/**
		 * Returns the Scope field that matches type, or "" when it is null, so compareToIgnoreCase
		 * never receives null.
		 */
		private String scopeValue(Scope scope)
		{
			String value;
			switch(type) {
			case AUTHID: value = scope.authid; break;
			case IP: value = scope.ip; break;
			case COLLECTION: value = scope.collid; break;
			case PACKAGE: value = scope.pkg; break;
			default: value = scope.plan;
			}
			return (value == null) ? "" : value;
		}
	}
}
