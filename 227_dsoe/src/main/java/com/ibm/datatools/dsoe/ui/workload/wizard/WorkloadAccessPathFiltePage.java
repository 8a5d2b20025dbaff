/*
 * Builds a scrollable wizard page of check boxes that stand for statement access-path filter
 * conditions, and converts between their check states and Condition objects. createFilterTable
 * lays out a master check box, six option groups and Select All / Clear All buttons, and tags each
 * option with "reportTypeNumber:value" data. It then restores state from the view's conditions.
 * update(Condition[]) puts conditions back onto the check boxes, updateGroup enables or disables
 * everything under the master box, and getConditions turns the checked boxes into one condition
 * per report-type number. The shared buttons list ties these steps together, so createFilterTable
 * must run before the others.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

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

/**
 * Filter page whose whole filter area is built in createFilterTable; view and HELP_ID are
 * inherited from FilterPage.
 */
public class WorkloadAccessPathFiltePage extends FilterPage {

	/**
	 * Master check box: when it is cleared, the option controls are disabled and getConditions
	 * returns an empty list.
	 */
	private Button enableAPF;
	/**
	 * Every option check box in creation order, each holding a String "key:value" as its data;
	 * select, update and getConditions all walk this list.
	 */
	private ArrayList<Button> buttons = new ArrayList<Button>();
	/**
	 * Separator between the report-type number and the value; getConditions splits the data at its
	 * first occurrence.
	 */
	private String SEP = ":";

	/**
	 * Label, tooltip and value arrays of each group are parallel: index i of each describes the
	 * same check box. The loops run over the label array's length, so the tooltip and value arrays
	 * need at least as many entries.
	 */
	String[] PREFETCH = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LIST_PREFETCH,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SEQ_PREFETCH,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_DYNAMIC_PREFETCH};
	String[] PREFETCH_TOOLTIP = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LIST_PREFETCH_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SEQ_PREFETCH_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_DYNAMIC_PREFETCH_TOOLTIP};
	Group prefetchGroup;
	String[] PREFETCH_VALUE = {"L", "S", "D"};

	String[] ACCESS_TYPE = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_TSCAN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_MATCHING,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MATCHING,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_INDEX_ONLY,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MULTI_INDEX,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IN_LIST,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_ONE_FETCH};
	String[] ACCESS_TYPE_TOOLTIP = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_TSCAN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_MATCHING_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MATCHING_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NON_INDEX_ONLY_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INDEX_ONLY_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_MULTI_INDEX_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IN_LIST_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_ONE_FETCH_TOOLTIP};
	/**
	 * Values repeat (N three times, Y twice), but createFilterTable puts indexes 1 and 2 under the
	 * matching-index-scan key and 3 and 4 under the index-only key. So index 1 gives
	 * "matchingKey:N" while index 6 gives "accessTypeKey:N", and the data strings stay distinct as
	 * long as the report-type numbers differ.
	 */
	String[] ACCESS_TYPE_VALUE = {"R", "N", "Y", "N", "Y", "M", "N", "I1"};
	Group accessTypeGroup;

	String[] JOIN_METHOD = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NLJ,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SMJ,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_HYBRID_JOIN};
	String[] JOIN_METHOD_TOOLTIP = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_NLJ_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SMJ_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_HYBRID_JOIN_TOOLTIP};
	String[] JOIN_METHOD_VALUE = {"N", "S", "H"};
	Group joinMethodGroup;

	String[] JOIN_TYPE = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INNER_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LEFT_OUTER_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_FULL_OUTER_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_START_JOIN};
	String[] JOIN_TYPE_TOOLTIP = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_INNER_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_LEFT_OUTER_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_FULL_OUTER_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_START_JOIN_TOOLTIP};
	String[] JOIN_TYPE_VALUE = {"I", "L", "F", "S"};
	Group joinTypeGroup;

	String[] SORT = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_UNIQUE,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_JOIN,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_ORDERBY,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_GROUPBY};
	String[] SORT_TOOLTIP = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_UNIQUE_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_JOIN_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_ORDERBY_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORTC_GROUPBY_TOOLTIP};
	String[] SORT_VALUE = {"SC_U", "SC_J", "SC_O", "SC_G"};
	Group sortGroup;

	String[] PARALLELISM = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IO_PARALLEL,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_CP_PARALLEL,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SYSPLEX_PARALLEL};
	String[] PARALLELISM_TOOLTIP = {OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_IO_PARALLEL_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_CP_PARALLEL_TOOLTIP,
			OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SYSPLEX_PARALLEL_TOOLTIP};
	String[] PARALLELISM_VALUE = {"I", "C", "X"};
	Group parallelismGroup;

	/**
	 * Sets the help id suffix that createFilterTable appends to "com.ibm.datatools.dsoe.ui." for
	 * context help.
	 */
	public WorkloadAccessPathFiltePage(View view) {
		super(view, false);
		this.HELP_ID = "refwrkldwiz_accpthfilters";

	}

	/**
	 * Content composite inside the scroller; updateGroup walks its children to enable or disable
	 * them.
	 */
	private Composite area;

	@Override
	protected void createFilterTable(Composite parent) {
		// Scrolls both ways; the minimum size is set at the end, once all controls exist, so
		// scroll bars appear when the page is smaller than its content.
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		GridData gd = new GridData(GridData.FILL_BOTH);
		sc.setLayoutData(gd);

		area = new Composite(sc, SWT.NONE);
		GridLayout layout = new GridLayout();

		area.setLayout(layout);

		sc.setContent(area);

		Dialog.applyDialogFont(parent);

		enableAPF = GUIUtil
				.createButton(area, OSCUIMessages.CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN,
						OSCUIMessages.CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN_TOOLTIP, SWT.CHECK);
		// Toggling the master box immediately enables or disables the option controls.
		enableAPF.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateGroup();
			}
		});

		prefetchGroup = new Group(area, SWT.NONE);
		prefetchGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_PREFETCH);
		prefetchGroup.setFont(area.getFont());
		gd = new GridData(GridData.FILL_BOTH);
		prefetchGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		prefetchGroup.setLayout(layout);
		for (int i = 0; i < PREFETCH.length; i++) {
			Button button =
					GUIUtil.createButton(prefetchGroup, PREFETCH[i], PREFETCH_TOOLTIP[i],
							SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			// For list prefetch the data is the prefetch report-type number, a colon, then "L".
			button.setData(ReportType.STMT_ACCESSPATH_PREFETCH.toInt() + SEP + PREFETCH_VALUE[i]);
			buttons.add(button);
		}

		accessTypeGroup = new Group(area, SWT.NONE);
		accessTypeGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_ACCESS_TYPE);
		accessTypeGroup.setFont(area.getFont());
		gd = new GridData(GridData.FILL_BOTH);
		accessTypeGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		accessTypeGroup.setLayout(layout);
		for (int i = 0; i < ACCESS_TYPE.length; i++) {
			Button button =
					GUIUtil.createButton(accessTypeGroup, ACCESS_TYPE[i], ACCESS_TYPE_TOOLTIP[i],
							SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			// Access types span three keys: indexes 3 and 4 go to index-only, 1 and 2 to matching
			// index scan, and the rest (0, 5, 6, 7) to access type.
			if (i == 3 || i == 4) {
				button.setData(ReportType.STMT_ACCESSPATH_INDEXONLY.toInt() + SEP
						+ ACCESS_TYPE_VALUE[i]);
			} else if (i == 1 || i == 2) {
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
		gd = new GridData(GridData.FILL_BOTH);
		joinMethodGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		joinMethodGroup.setLayout(layout);
		for (int i = 0; i < JOIN_METHOD.length; i++) {
			Button button =
					GUIUtil.createButton(joinMethodGroup, JOIN_METHOD[i], JOIN_METHOD_TOOLTIP[i],
							SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_JOIN_METHOD.toInt() + SEP
					+ JOIN_METHOD_VALUE[i]);
			buttons.add(button);
		}

		joinTypeGroup = new Group(area, SWT.NONE);
		joinTypeGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_JOIN_TYPE);
		joinTypeGroup.setFont(area.getFont());
		gd = new GridData(GridData.FILL_BOTH);
		joinTypeGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		joinTypeGroup.setLayout(layout);
		for (int i = 0; i < JOIN_TYPE.length; i++) {
			Button button =
					GUIUtil.createButton(joinTypeGroup, JOIN_TYPE[i], JOIN_TYPE_TOOLTIP[i],
							SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_JOIN_TYPE.toInt() + SEP + JOIN_TYPE_VALUE[i]);
			buttons.add(button);
		}

		sortGroup = new Group(area, SWT.NONE);
		sortGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_SORT);
		sortGroup.setFont(area.getFont());
		gd = new GridData(GridData.FILL_BOTH);
		sortGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		sortGroup.setLayout(layout);
		// Sized to the sort labels and filled in the same order as SORT and SORT_VALUE.
		SORT_BUTTONS = new Button[SORT.length];
		for (int i = 0; i < SORT.length; i++) {
			Button button =
					GUIUtil.createButton(sortGroup, SORT[i], SORT_TOOLTIP[i], SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_SORT.toInt() + SEP + SORT_VALUE[i]);
			buttons.add(button);
			SORT_BUTTONS[i] = button;
		}

		parallelismGroup = new Group(area, SWT.NONE);
		parallelismGroup.setText(OSCUIMessages.WORKLOAD_ACCESS_PATH_PAGE_PARALLELISM);
		parallelismGroup.setFont(area.getFont());
		gd = new GridData(GridData.FILL_BOTH);
		parallelismGroup.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		parallelismGroup.setLayout(layout);
		for (int i = 0; i < PARALLELISM.length; i++) {
			Button button =
					GUIUtil.createButton(parallelismGroup, PARALLELISM[i], PARALLELISM_TOOLTIP[i],
							SWT.CHECK);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			button.setLayoutData(gd);
			button.setData(ReportType.STMT_ACCESSPATH_PARALLELISM.toInt() + SEP
					+ PARALLELISM_VALUE[i]);
			buttons.add(button);
		}

		GUIUtil.createSpacer(area);

		// This local Composite named buttons hides the buttons list field for the rest of the
		// method. The Select All and Clear All handlers still reach the list, because select is a
		// page method.
		Composite buttons = new Composite(area, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		buttons.setLayoutData(gd);
		layout = new GridLayout();
		layout.numColumns = 3;
		buttons.setLayout(layout);

		GUIUtil.createSpacer(buttons);

		Button selectAll =
				GUIUtil.createButton(buttons, OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				select(true);
			}
		});
		Button clearAll =
				GUIUtil.createButton(buttons, OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
		clearAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				select(false);
			}
		});

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);

		// Restoring runs only after every check box is in the list and area holds its children,
		// since update matches against the list and then calls updateGroup on area.
		update(view.conditions);
		Dialog.applyDialogFont(parent);
		// Re-computed after the dialog font is applied, so the scroll minimum reflects the final
		// control sizes.
		sc.setMinSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}

	/**
	 * Sort check boxes in SORT order, set in createFilterTable.
	 */
	private Button[] SORT_BUTTONS;

	/**
	 * Sets every option check box to b; the master box and the enabled state are left as they are.
	 */
	private void select(boolean b) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = buttons.get(i);
			button.setSelection(b);
		}
	}

	/**
	 * Checks the first option whose data equals lhs + ":" + rhs, ignoring case, and stops there.
	 * When nothing matches, no box changes.
	 */
	private void update(String lhs, String rhs) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = buttons.get(i);
			String data = (String) button.getData();
			if ((lhs + SEP + rhs).equalsIgnoreCase(data)) {
				button.setSelection(true);
				break;
			}
		}
	}

	// intentionally does nothing
	@Override
	public void setEditable(boolean b) {}

	/**
	 * Only turns boxes on, so boxes that are already checked stay checked. The master box becomes
	 * checked when at least one condition carries an access-path key, even if none of its values
	 * matched a box.
	 */
	@Override
	public void update(Condition[] cs) {
		boolean useAPGFilter = false;
		for (int i = 0; i < cs.length; i++) {
			Condition cond = cs[i];
			String lhs = cond.getLhs();

			// when there is no access plan filter, enableAPF ends up false
			int key = 0;
			try {
				// The number only decides whether the key counts; matching still uses the original
				// lhs text. For example, "07" parses to 7 but would not equal data built from
				// toInt().
				key = Integer.parseInt(lhs);
			} catch (NumberFormatException e) {
				// non-numeric keys are not access plan filters
				continue;
			}

			String rhs = cond.getRhs();
			String op = cond.getOp();

			if (ReportType.STMT_ACCESSPATH_ACCESSTYPE.toInt() == key
					|| ReportType.STMT_ACCESSPATH_SORT.toInt() == key
					|| ReportType.STMT_ACCESSPATH_INDEXONLY.toInt() == key
					|| ReportType.STMT_ACCESSPATH_JOIN_METHOD.toInt() == key
					|| ReportType.STMT_ACCESSPATH_JOIN_TYPE.toInt() == key
					|| ReportType.STMT_ACCESSPATH_MATCHING_INDEX_SCAN.toInt() == key
					|| ReportType.STMT_ACCESSPATH_PARALLELISM.toInt() == key
					|| ReportType.STMT_ACCESSPATH_PREFETCH.toInt() == key) {
				useAPGFilter = true;
				// With IN, rhs "L, D" splits on commas into the trimmed values "L" and "D" and
				// checks two boxes. Any other operator treats the whole rhs as one value.
				if ("IN".equalsIgnoreCase(op)) {
					StringTokenizer stn = new StringTokenizer(rhs, ",");
					while (stn.hasMoreTokens()) {
						String value = stn.nextToken().trim();
						update(lhs, value);
					}
				} else {
					update(lhs, rhs);
				}
			}
		}
		// Updating the enabled state here keeps the option controls consistent with the restored
		// master box.
		this.enableAPF.setSelection(useAPGFilter);
		this.updateGroup();
	}

	/**
	 * Applies the master box state to each direct child of area except the master box itself. It
	 * also reaches one level down into each composite child, which covers the check boxes inside
	 * the groups and the Select All and Clear All buttons.
	 */
	protected void updateGroup() {
		boolean b = this.enableAPF.getSelection();

		Control[] controls = area.getChildren();
		for (int i = 0; i < controls.length; i++) {
			if (controls[i] != this.enableAPF) {
				if (controls[i] instanceof Composite) {
					Control[] children = ((Composite) controls[i]).getChildren();
					for (int j = 0; j < children.length; j++) {
						children[j].setEnabled(b);
					}
				}
				controls[i].setEnabled(b);
			}
		}
	}

	/**
	 * Turns the checked boxes into conditions, one per report-type number. For example, checking
	 * list and dynamic prefetch gives a single prefetch condition with "IN" and "L,D". Checking
	 * only nested loop join gives a join-method condition with "=" and "N".
	 */
	@Override
	public ArrayList<Condition> getConditions() {
		ArrayList<Condition> list = new ArrayList<Condition>();
		if (enableAPF.getSelection()) {
			// Groups the checked values by key and keeps button order within a key; because this
			// is a HashMap, the order of conditions across keys is not fixed.
			HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

			for (int i = 0; i < buttons.size(); i++) {
				Button button = buttons.get(i);
				if (button.getSelection()) {
					String data = (String) button.getData();
					int pos = data.indexOf(SEP);
					String lhs = data.substring(0, pos);
					String rhs = data.substring(pos + SEP.length());

					ArrayList<String> value = map.get(lhs);
					if (value == null) {
						value = new ArrayList<String>();
						map.put(lhs, value);
					}
					value.add(rhs);
				}
			}

			for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext();) {
				String lhs = iter.next();
				ArrayList<String> rhs = map.get(lhs);
				if (rhs != null) {
					int size = rhs.size();
					// One value is written with "=" and several are comma-joined under "IN", which
					// is the form update(Condition[]) splits back into separate boxes.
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
		}
		return list;
	}
}
