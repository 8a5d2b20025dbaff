/*
 * Builds a scrollable filter page of check boxes that turns access-path choices into Condition
 * objects and back, with groups for prefetch, access type, join method, join type, sort and
 * parallelism. Each check box carries a data string made of a report-type key, a colon and a code.
 * getConditions gathers the checked boxes by key into "=" or "IN" conditions, and
 * update(Condition[]) clears every box and re-checks those that match incoming conditions. A
 * master check box gates the whole set: updateGroup enables or disables the other controls under
 * the page area from its state, and getConditions returns nothing while it is unchecked.
 * createFilterTable must run first, since the other methods use the widgets it creates.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterPage;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.wcc.ReportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

public class WorkloadAccessPathFiltePage extends FilterPage {

	private Button enableAPF;

	/**
	 * Every filter check box, in creation order across all six groups; select, reset, update and
	 * getConditions all walk this list, so a box not added here is never read or set.
	 */
	private ArrayList<Button> buttons = new ArrayList<Button>();
	/**
	 * Joins the report-type key and the code in each box's data, and getConditions later splits
	 * them apart again; splitting at the first occurrence works because the key part is an integer
	 * string.
	 */
	private String SEP = ":";

	/**
	 * Labels, tooltips and codes for each group are parallel arrays: each loop indexes the tooltip
	 * and value arrays by the label index, so all three must keep the same length and order.
	 */
	String[] PREFETCH = new String[] { OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LIST_PREFETCH,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SEQ_PREFETCH,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_DYNAMIC_PREFETCH };

	String[] PREFETCH_TOOLTIP = new String[] {
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LIST_PREFETCH_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SEQ_PREFETCH_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_DYNAMIC_PREFETCH_TOOLTIP };

	Group prefetchGroup;
	String[] PREFETCH_VALUE = new String[] { "L", "S", "D" };

	String[] ACCESS_TYPE = new String[] { OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_TSCAN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_MATCHING,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MATCHING,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_INDEX_ONLY,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MULTI_INDEX,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IN_LIST,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_ONE_FETCH };
	String[] ACCESS_TYPE_TOOLTIP = new String[] {
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_TSCAN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_MATCHING_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MATCHING_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_INDEX_ONLY_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MULTI_INDEX_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IN_LIST_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_ONE_FETCH_TOOLTIP };
	/**
	 * Codes repeat, with N and Y each appearing more than once. createFilterTable pairs indexes
	 * 1-2 with the matching-index-scan key, 3-4 with the index-only key and the rest with the
	 * access-type key. The data string therefore tells them apart by its key, e.g. index 3 and
	 * index 6 both carry N, but under different keys.
	 */
	String[] ACCESS_TYPE_VALUE = new String[] { "R", "N", "Y", "N", "Y", "M", "N", "I1" };
	Group accessTypeGroup;

	String[] JOIN_METHOD = new String[] { OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NLJ,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SMJ,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_HYBRID_JOIN };
	String[] JOIN_METHOD_TOOLTIP = new String[] {
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NLJ_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SMJ_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_HYBRID_JOIN_TOOLTIP };
	String[] JOIN_METHOD_VALUE = new String[] { "N", "S", "H" };
	Group joinMethodGroup;

	String[] JOIN_TYPE = new String[] { OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INNER_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LEFT_OUTER_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_FULL_OUTER_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_START_JOIN };
	String[] JOIN_TYPE_TOOLTIP = new String[] {
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INNER_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LEFT_OUTER_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_FULL_OUTER_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_START_JOIN_TOOLTIP };
	String[] JOIN_TYPE_VALUE = new String[] { "I", "L", "F", "S" };
	Group joinTypeGroup;

	String[] SORT = new String[] { OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_UNIQUE,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_ORDERBY,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_GROUPBY };
	String[] SORT_TOOLTIP = new String[] {
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_UNIQUE_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_ORDERBY_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_GROUPBY_TOOLTIP };
	String[] SORT_VALUE = new String[] { "SC_U", "SC_J", "SC_OB", "SC_GB" };
	Group sortGroup;

	String[] PARALLELISM = new String[] { OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IO_PARALLEL,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_CP_PARALLEL,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SYSPLEX_PARALLEL };
	String[] PARALLELISM_TOOLTIP = new String[] {
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IO_PARALLEL_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_CP_PARALLEL_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SYSPLEX_PARALLEL_TOOLTIP };
	String[] PARALLELISM_VALUE = new String[] { "I", "C", "X" };
	Group parallelismGroup;

	private Composite area;

	/**
	 * Sort check boxes in SORT order, filled by createFilterTable alongside the shared buttons
	 * list.
	 */
	private Button[] SORT_BUTTONS;

	public WorkloadAccessPathFiltePage(View inputView) {
		super(inputView, false);
		TrayDialog.setDialogHelpAvailable(true);
		setDescription(OSCUIMessages.FILTER_PAGE_WORKLOAD_REFINE_ACCESS_PATH_DESC);
		// Inherited help id; createFilterTable prefixes it with the plugin namespace to register
		// context help on the page.
		HELP_ID = "refwrkldwiz_accpthfilters";
	}

	/**
	 * Builds every widget inside a ScrolledComposite, then loads the view's current conditions
	 * into the boxes; the scroll minimum size is set last so it measures the fully populated and
	 * font-adjusted area.
	 */
	protected void createFilterTable(Composite parent) {

		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setLayoutData(new GridData(GridData.FILL_BOTH));

		area = new Composite(sc, SWT.NONE);
		GridLayout layout = new GridLayout();

		area.setLayout(layout);

		sc.setContent(area);

		Dialog.applyDialogFont(parent);

		enableAPF = GUIUtil
				.createButton(
						area,
						OSCUIMessages.CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN,
						OSCUIMessages.CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN_TOOLTIP,
						SWT.CHECK);

		// Toggling the master box re-enables or disables all groups at once.
		enableAPF.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				updateGroup();
			}

		});
		prefetchGroup = new Group(area, SWT.NONE);
		prefetchGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_PREFETCH);
		prefetchGroup.setFont(area.getFont());
		// Each group gets a 600-pixel width hint and two equal columns, so its check boxes flow
		// two per row; the same block repeats for every group below.
		GridData data = new GridData();
		data.widthHint = 600;
		prefetchGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		prefetchGroup.setLayout(layout);

		for (int i = 0; i < PREFETCH.length; i++) {
			Button button = GUIUtil.createButton(prefetchGroup, PREFETCH[i], PREFETCH_TOOLTIP[i],
					SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			// Data is the prefetch report-type key, SEP and the code, e.g. the key followed by
			// ":L" for the first box; getConditions and update both rely on this format.
			button.setData(ReportType.STMT_ACCESSPATH_PREFETCH.toInt() + SEP + PREFETCH_VALUE[i]);
			buttons.add(button);
		}

		accessTypeGroup = new Group(area, SWT.NONE);
		accessTypeGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_ACCESS_TYPE);
		accessTypeGroup.setFont(area.getFont());
		data = new GridData();
		data.widthHint = 600;
		accessTypeGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		accessTypeGroup.setLayout(layout);

		for (int i = 0; i < ACCESS_TYPE.length; i++) {
			Button button = GUIUtil.createButton(accessTypeGroup, ACCESS_TYPE[i],
					ACCESS_TYPE_TOOLTIP[i], SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			if (i == 3 || i == 4) {// index only, use ReportType.STMT_ACCESSPATH_INDEXONLY
				button.setData(ReportType.STMT_ACCESSPATH_INDEXONLY.toInt() + SEP
						+ ACCESS_TYPE_VALUE[i]);
			} else if (i == 1 || i == 2)// matching_index_scan, use
			// ReportType.STMT_ACCESSPATH_MATCHING_INDEX_SCAN
			{
				button.setData(ReportType.STMT_ACCESSPATH_MATCHING_INDEX_SCAN.toInt() + SEP
						+ ACCESS_TYPE_VALUE[i]);
			} else {
				button.setData(ReportType.STMT_ACCESSPATH_ACCESSTYPE.toInt() + SEP
						+ ACCESS_TYPE_VALUE[i]);
			}

			buttons.add(button);
		}

		joinMethodGroup = new Group(area, SWT.NONE);
		joinMethodGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_JOIN_METHOD);
		joinMethodGroup.setFont(area.getFont());
		data = new GridData();
		data.widthHint = 600;
		joinMethodGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		joinMethodGroup.setLayout(layout);

		for (int i = 0; i < JOIN_METHOD.length; i++) {
			Button button = GUIUtil.createButton(joinMethodGroup, JOIN_METHOD[i],
					JOIN_METHOD_TOOLTIP[i], SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_JOIN_METHOD.toInt() + SEP
					+ JOIN_METHOD_VALUE[i]);
			buttons.add(button);
		}

		joinTypeGroup = new Group(area, SWT.NONE);
		joinTypeGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_JOIN_TYPE);
		joinTypeGroup.setFont(area.getFont());
		data = new GridData();
		data.widthHint = 600;
		joinTypeGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		joinTypeGroup.setLayout(layout);

		for (int i = 0; i < JOIN_TYPE.length; i++) {
			Button button = GUIUtil.createButton(joinTypeGroup, JOIN_TYPE[i], JOIN_TYPE_TOOLTIP[i],
					SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_JOIN_TYPE.toInt() + SEP
					+ JOIN_TYPE_VALUE[i]);
			buttons.add(button);
		}

		sortGroup = new Group(area, SWT.NONE);
		sortGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORT);
		sortGroup.setFont(area.getFont());
		data = new GridData();
		data.widthHint = 600;
		sortGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		sortGroup.setLayout(layout);

		SORT_BUTTONS = new Button[SORT.length];
		for (int i = 0; i < SORT.length; i++) {
			Button button = GUIUtil
					.createButton(sortGroup, SORT[i], SORT_TOOLTIP[i], SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_SORT.toInt() + SEP + SORT_VALUE[i]);
			buttons.add(button);
			SORT_BUTTONS[i] = button;
		}

		parallelismGroup = new Group(area, SWT.NONE);
		parallelismGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_PARALLELISM);
		parallelismGroup.setFont(area.getFont());
		data = new GridData();
		data.widthHint = 600;
		parallelismGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		parallelismGroup.setLayout(layout);

		for (int i = 0; i < PARALLELISM.length; i++) {
			Button button = GUIUtil.createButton(parallelismGroup, PARALLELISM[i],
					PARALLELISM_TOOLTIP[i], SWT.CHECK);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_PARALLELISM.toInt() + SEP
					+ PARALLELISM_VALUE[i]);
			buttons.add(button);
		}

		GUIUtil.createSpacer(area);

		// This local Composite shadows the buttons field for the rest of the method; the listeners
		// below reach the check-box list only through select, which reads the field.
		Composite buttons = new Composite(area, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.grabExcessHorizontalSpace = true;
		buttons.setLayoutData(gridData);
		layout = new GridLayout();
		layout.numColumns = 3;
		buttons.setLayout(layout);

		GUIUtil.createSpacer(buttons);

		// Select all and Clear all change only the group check boxes, not the master box, and a
		// programmatic setSelection fires no selection event.
		Button selectAll = GUIUtil.createButton(buttons,
				OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
		selectAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				select(true);
			}
		});

		Button clearAll = GUIUtil.createButton(buttons,
				OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
		clearAll.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				select(false);
			}
		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);

		// Loading the conditions needs every check box and enableAPF to exist, so this call must
		// stay after the groups are built.
		update(view.conditions);

		// Applied again so the controls created above pick up the dialog font before their size is
		// measured.
		Dialog.applyDialogFont(parent);

		// Setting the minimum to the area's preferred size makes the scrolled composite show
		// scroll bars when the page is smaller than its content.
		sc.setMinSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	private void select(boolean b) {

		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setSelection(b);
		}
	}

	/**
	 * Checks the first box whose data equals name, SEP and value, ignoring case, and stops there;
	 * a pair that matches no box is silently dropped, e.g. an unknown code leaves every box
	 * unchanged.
	 */
	private void update(String name, String value) {

		for (int i = 0; i < buttons.size(); i++) {
			Button button = buttons.get(i);
			String data = (String) button.getData();
			if ((name + SEP + value).equalsIgnoreCase(data)) {
				button.setSelection(true);
				return;
			}
		}

	}

	/**
	 * Clears all group boxes so selections from earlier conditions don't carry over.
	 */
	private void reset() {

		for (int i = 0; i < buttons.size(); i++) {
			Button button = buttons.get(i);
			button.setSelection(false);
		}
	}

	/**
	 * Rebuilds the selection from conditions: each condition whose lhs parses as one of the eight
	 * access-path report-type keys checks its boxes. The master box is checked only if at least
	 * one such condition appears, so an empty array leaves every box clear and the groups
	 * disabled.
	 */
	public void update(Condition[] conditions) {

		reset();

		boolean useAPGFilter = false;

		for (int i = 0; i < conditions.length; i++) {
			Condition cond = conditions[i];
			String lhs = cond.getLhs();
			int key = 0;
			try {
				// Non-numeric left sides are skipped here; they match none of the access-path
				// keys.
				key = Integer.parseInt(lhs); // try to convert to int value.
			} catch (NumberFormatException nfe) {
				continue; // ignore
			}
			String rhs = cond.getRhs();
			String op = cond.getOp();

			if (ReportType.STMT_ACCESSPATH_ACCESSTYPE.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_SORT.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_INDEXONLY.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_JOIN_METHOD.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_JOIN_TYPE.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_MATCHING_INDEX_SCAN.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_PARALLELISM.toInt().intValue() == key
					|| ReportType.STMT_ACCESSPATH_PREFETCH.toInt().intValue() == key) {

				useAPGFilter = true; // if anyone of pre-defined keys is hit, enable APG filter
				// handling.

				if ("IN".equalsIgnoreCase(op)) {
					// An IN condition holds a comma-separated list, as getConditions writes it,
					// and each trimmed token checks one box, so "S, D" under the prefetch key
					// checks the sequential and dynamic boxes. Any other operator is matched as
					// one whole value.
					StringTokenizer stn = new StringTokenizer(rhs, ",");
					while (stn.hasMoreTokens()) {
						String value = stn.nextToken().trim();
						// Matching uses the lhs text as given, not the parsed integer.
						update(lhs, value);
					}
				} else {
					update(lhs, rhs);
				}
			}
		}

		// The master box is set only after all conditions are applied, then updateGroup syncs
		// every control's enabled state to it.
		enableAPF.setSelection(useAPGFilter);

		updateGroup();
	}

	/**
	 * Enables or disables each child of the page area except the master box. For composites, such
	 * as the groups and the select/clear button row, their direct children follow too; deeper
	 * nesting is not reached.
	 */
	protected void updateGroup() {

		boolean b = enableAPF.getSelection();
		Control[] controls = area.getChildren();
		for (int i = 0; i < controls.length; i++) {
			if (controls[i] == enableAPF)
				continue;
			// composite
			if (controls[i] instanceof Composite) {
				Control[] children = ((Composite) controls[i]).getChildren();
				for (int j = 0; j < children.length; j++)
					children[j].setEnabled(b);
			}
			controls[i].setEnabled(b);
		}
	}

	public void setEditable(boolean isEditable) {

	}

	public ArrayList<Condition> getConditions() {

		ArrayList<Condition> list = new ArrayList<Condition>();
		// With the master box unchecked the result is an empty list, whatever boxes remain
		// checked.
		if (enableAPF.getSelection()) {
			// Groups checked codes by report-type key, each list in button order.
			HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

			for (int i = 0; i < buttons.size(); i++) {
				Button button = buttons.get(i);
				if (button.getSelection()) {
					String data = (String) button.getData();
					// Splits at the first SEP: data made of a key and ":SC_OB" gives lhs as the
					// key text and rhs "SC_OB".
					int pos = data.indexOf(SEP);
					String lhs = data.substring(0, pos);
					String rhs = data.substring(pos + SEP.length());

					ArrayList<String> value = (ArrayList<String>) map.get(lhs);
					if (value == null) {
						value = new ArrayList<String>();
						map.put(lhs, value);
					}

					value.add(rhs);
				}
			}

			// Emits one condition per key: a single code gives "=", and several give "IN" with the
			// codes comma-joined, e.g. checking unique and order-by sort gives the sort key IN
			// "SC_U,SC_OB". Because the keys come from a HashMap, conditions for different keys
			// come out in no fixed order.
			Iterator<String> iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String lhs = iter.next();
				ArrayList<String> rhs = (ArrayList<String>) map.get(lhs);
				if (rhs != null) {
					int size = rhs.size();
					if (size == 1) {
						Condition cond = new Condition(lhs, "=", rhs.get(0));
						list.add(cond);
					} else if (size > 1) {
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < size; i++) {
							if (i > 0) {
								sb.append(",");
							}

							sb.append(rhs.get(i));
						}

						Condition cond = new Condition(lhs, "IN", sb.toString());
						list.add(cond);
					}
				}
			}

			return list;
		}

		return list;
	}
}
