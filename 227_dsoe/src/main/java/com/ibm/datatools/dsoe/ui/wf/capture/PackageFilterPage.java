/*
 * Builds the wizard page that filters captured statements by package catalog columns, using a
 * condition table, an editable version combo and a package-dependency sub-table. update sends
 * incoming conditions to these parts. SYSPACKAGE and SYSPACKSTMT conditions go to the table, plan
 * OPERATIVE and VALID conditions are rewritten as package ones, and the whole array goes to the
 * dependency table. getConditions goes the other way: it prefixes bare column names with their
 * catalog table, then appends a version condition and the dependency conditions. createFilterTable
 * must run before update, check or getConditions can reach the widgets.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class PackageFilterPage extends AbstractCatalogFilterPage {
	public static final String SYSIBM_SYSPACKAGE_EXPLAIN = "SYSIBM.SYSPACKAGE.EXPLAIN";
	/**
	 * Right-hand side that stands for the latest-version combo entry; addVersionCondition writes
	 * it and initVersion reads it back as a selection of index 0.
	 */
	private static final String LATEST_VERSION = "-1";
	private static final String OPERATOR_EQUAL = "=";
	public static final String SYSIBM_SYSPACKAGE_VERSION = "SYSIBM.SYSPACKAGE.VERSION";
	private PackDepFilterTable packDep; // the subfilter for package dependency
	private Combo version;

	public PackageFilterPage(final View view) {
		super(view, false);
		setDescription(OSCUIMessages.FILTER_PACKAGE_INSTRUCTION);
		setTitle(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_PACKAGE);
		HELP_ID = "capwrkldwiz_pkgfilter";
	}

	protected void createFilterTable(Composite parent) {

		Group filtertableGroup = new Group(parent, SWT.NONE);
		filtertableGroup.setText(OSCUIMessages.FILTER_PACKAGE_GROUP_TEXT);
		filtertableGroup.setLayout(new GridLayout());
		filtertableGroup.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createLabel(filtertableGroup,
				OSCUIMessages.FILTER_BY_PACKAGE_GROUP_TEXT);

		// add the filter table
		Condition[] packageConditions = FilterTemplate
				.getFilterCondition(FilterType.PACKAGE, view.db2Version);
		HashMap operMap = FilterTemplate.getOperMap(FilterType.PACKAGE,
				view.db2Version);
		HashMap commentMap = FilterTemplate.getCommentMap(FilterType.PACKAGE,
				view.db2Version);
		table = new FilterTable(filtertableGroup, packageConditions, operMap,
				commentMap, packageConditions, this, FilterType.PACKAGE,
				validator);

		// add the listener
		table.setModifyListener(getTableCellModifylistener());
		table.setFocusListener(getTableCellFocusListener());

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Fixes the visible table height at twelve rows of the table's own item height.
		data.heightHint = table.filterTable.getItemHeight() * 12;
		data.widthHint = 600;
		table.filterTable.setLayoutData(data);
		// Add version selector
		Composite comp = new Composite(filtertableGroup, SWT.NONE);
		comp.setLayoutData(GUIUtil.createGrabHorizon());
		comp.setLayout(new GridLayout(2, false));

		Label label1 = new Label(comp, SWT.NONE);
		label1.setText(OSCUIMessages.PACKDEP_FILTER_VERSION_DESC);
		// Created without READ_ONLY, so besides the two fixed entries the user can type a specific
		// version string.
		version = new Combo(comp, SWT.BORDER);
		version.add(OSCUIMessages.PACKDEP_FILTER_VERSION_LAST);
		version.add(OSCUIMessages.PACKDEP_FILTER_VERSION_ALL);
		// Index 0 is the latest-version entry, which is the default.
		version.select(0);
		version.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every edit, typed or selected, revalidates the page.
				check();
			}
		});

		packDep = new PackDepFilterTable(parent, SWT.NONE, this);

		PlatformUI.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						new StringBuilder("com.ibm.datatools.dsoe.ui.")
								.append(HELP_ID).toString());
		// Must come after version and packDep are created, because update writes to both.
		update(view.conditions);
	}

	public void update(Condition[] cs) {
		// put PACKAGE condition to the filter table
		ArrayList list = new ArrayList();
		initVersion(cs);

		for (int i = 0; i < cs.length; i++) {
			String name = cs[i].getLhs();

			// Plan OPERATIVE and VALID conditions are carried over as the package columns with "=
			// Y", whatever operator and value they had; other prefixes are dropped from the table.
			if (name.startsWith("SYSIBM.SYSPACKAGE.")
					|| name.startsWith("SYSIBM.SYSPACKSTMT.")) {
				list.add(cs[i]);
			} else if (name.equals("SYSIBM.SYSPLAN.OPERATIVE"))
				list.add(new Condition("SYSIBM.SYSPACKAGE.OPERATIVE", "=", "Y"));
			else if (name.equals("SYSIBM.SYSPLAN.VALID"))
				list.add(new Condition("SYSIBM.SYSPACKAGE.VALID", "=", "Y"));
		}

		Condition[] conditions = (Condition[]) list.toArray(new Condition[list
				.size()]);
		table.update(conditions);
		// The dependency table gets the unfiltered array and picks out its own conditions.
		packDep.update(cs);
	}

	/**
	 * The last VERSION condition in the array wins: "-1" selects the latest entry, any other value
	 * is shown as typed text (e.g. "V2"), and no VERSION condition resets the combo to latest.
	 */
	private void initVersion(Condition[] cs) {
		boolean hasVersion = false;
		for (int i = 0; i < cs.length; i++) {
			String name = cs[i].getLhs();

			if (SYSIBM_SYSPACKAGE_VERSION.equals(name)) { // SYSIBM.SYSPACKAGE.VERSION
				if (LATEST_VERSION.equals(cs[i].getRhs())) {
					version.select(0);
				} else {
					version.setText(cs[i].getRhs());
				}
				hasVersion = true;
			}
		}

		if (!hasVersion)
			version.select(0);
	}

	@Override
	public void setEditable(boolean b) {
		super.setEditable(b);
		packDep.setEditable(b);
	}

	public List getConditions() {
		List list = new ArrayList();
		// Before createFilterTable has run there are no widgets, so an empty list is returned.
		if (table == null) {
			return list;
		}


		List pkgConditions = table.getConditions();
		for (int i = 0; i < pkgConditions.size(); i++) {
			Condition condition = (Condition) pkgConditions.get(i);
			// QUERYNO and EXPANSION_REASON belong to SYSPACKSTMT and all other columns to
			// SYSPACKAGE, e.g. "COLLID" becomes "SYSIBM.SYSPACKAGE.COLLID".
			if (condition.getLhs().equals("QUERYNO")
					|| condition.getLhs().equals("EXPANSION_REASON")) {
				condition.setLhs(new StringBuilder("SYSIBM.SYSPACKSTMT.")
						.append(condition.getLhs()).toString());
			} else {
				condition.setLhs(new StringBuilder("SYSIBM.SYSPACKAGE.")
						.append(condition.getLhs()).toString());
			}
		}
		list.addAll(pkgConditions);

		addVersionCondition(list);
		// add conditions of package dependency
		list.addAll(packDep.getConditions());

		return list;
	}

	/**
	 * Latest yields VERSION = -1, typed text such as "  V1 " yields VERSION = "V1", and the all
	 * entry or blank text adds nothing.
	 */
	private void addVersionCondition(List list) {
		if (selectLast()) {// the latest version
			Condition condition = new Condition(SYSIBM_SYSPACKAGE_VERSION,
					OPERATOR_EQUAL, LATEST_VERSION);
			list.add(condition);
		} else if ((!selectAllOrEmpty()) && (!selectEmptyVersion())) {
			// a specific version is given
			Condition condition = new Condition(SYSIBM_SYSPACKAGE_VERSION,
					OPERATOR_EQUAL, version.getText().trim());
			list.add(condition);
		} // else :either empty version (no version is selected) or all
			// versions are selected
	}

	private boolean selectAllOrEmpty() {
		return OSCUIMessages.PACKDEP_FILTER_VERSION_ALL.equals(version
				.getText());
	}

	private boolean selectEmptyVersion() {
		return "".equals(version.getText().trim());
	}

	private boolean selectLast() {
		return OSCUIMessages.PACKDEP_FILTER_VERSION_LAST.equals(version
				.getText());
	}

	@Override
	public void check() {
		super.check();
		// The page is left incomplete without an error only when the table, the dependency rows
		// and the version text are all empty; with the default latest entry the version is not
		// blank, so the page counts as complete.
		if (getErrorMessage() == null) {// valid condition now
			if (table.getConditions().isEmpty()
					&& packDep.filterTable.getItemCount() == 0
					&& selectEmptyVersion()) {// no filter and no version given
				setErrorMessage(null);
				setPageComplete(false);
			} else {
				setErrorMessage(null);
				setPageComplete(true);
			}
		}
		if (getErrorMessage() == null) {
			// The shared validator runs only when no error message is set.
			validator.validate();
		}
	}
	
	
	/**
	 * If the capture condition is EXPLAIN = N, the explain filter page is unnecessary to display.
	 */
	public boolean hideExplainFilterPage(){
		// Rebuilds the full condition list on each call, so it reflects the current widget state.
		List conds = getConditions();
		for(Iterator iterator = conds.iterator(); iterator.hasNext();){
			Condition cond = (Condition)iterator.next();
			boolean isExplainNo = SYSIBM_SYSPACKAGE_EXPLAIN.equals(cond.getLhs());
			isExplainNo = isExplainNo && OPERATOR_EQUAL.equals(cond.getOp());
			isExplainNo = isExplainNo && "N".equals(cond.getRhs());
			if(isExplainNo)
				return true;
		}
		return false;
	}
	
	/**
	 * If the capture condition has EXPLAIN, the lhs is SYSIBM.SYSPACKAGE.EXPLAIN.
	 */
	public boolean hasExplainFilter(){
		List conds = getConditions();
		for(Iterator iterator = conds.iterator(); iterator.hasNext();){
			Condition cond = (Condition)iterator.next();
			// Any operator or value on the EXPLAIN column counts.
			boolean hasExplainFilter = SYSIBM_SYSPACKAGE_EXPLAIN.equals(cond.getLhs());
			if(hasExplainFilter)
				return true;
		}
		return false;
	}
	
}
