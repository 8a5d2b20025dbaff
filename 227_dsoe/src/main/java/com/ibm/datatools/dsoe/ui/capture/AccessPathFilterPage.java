package com.ibm.datatools.dsoe.ui.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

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

/**
 * 
 * The filter page for access plan part to filter access plan conditions.
 * 
 */

public class AccessPathFilterPage extends FilterPage {
	/**
	 * the check boxes of access plan conditions
	 */
	List checkboxs = new ArrayList();
	/**
	 * button to use access plan filter or not
	 */
	private Button enableAPF;
	private Group group;

	/**
	 * constructor
	 * 
	 * @param view
	 *            the view to be shown in the page
	 */
	public AccessPathFilterPage(View view) {
		super(view, false);
		setDescription(OSCUIMessages.FILTER_ACCESS_PATH_INSTRUCTION);
	}

	protected void createFilterTable(Composite parent) {
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		GridData gd = new GridData(GridData.FILL_BOTH);
		sc.setLayoutData(gd);

		Composite area = new Composite(sc, SWT.NONE);
		GridLayout layout = new GridLayout();
		area.setLayout(layout);

		sc.setContent(area);
		// the check box to use access plan filter or not
		enableAPF = GUIUtil.createButton(area, OSCUIMessages.CATALOG_FILTER_PAGE_ENABLE_ACCESS_PLAN,
				SWT.CHECK);
		enableAPF.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateGroup();
			}
		});
		//the access plan part group

		group = new Group(area, SWT.NONE);
		group.setText(OSCUIMessages.CATALOG_FILTER_PAGE_ACCESS_PLAN_GROUP);

		GridData data = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(data);

		layout = new GridLayout();
		layout.numColumns = 3;
		group.setLayout(layout);

		for (int i = 0; i < FilterTemplate.ACCESS_PATH_FILTER_COLUMNS.length; i++) {
			Button button = GUIUtil.createButton(group,
					DSOEPlugin.getResourceString(FilterTemplate.ACCESS_PATH_FILTER_COLUMNS[i]),
					SWT.CHECK);
			// update() matches this stored column key against condition left-hand sides, and
			// getConditions() writes it back.
			button.setData(FilterTemplate.ACCESS_PATH_FILTER_COLUMNS[i]);
			checkboxs.add(button);
		}

		GUIUtil.createSpacer(group);
		GUIUtil.createSpacer(group);
		GUIUtil.createSpacer(group, 3);
		//group for the select or cancel all
		Composite buttons = new Composite(group, SWT.NONE);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		// The row spans all three columns of the group.
		data.horizontalSpan = 3;
		buttons.setLayoutData(data);

		layout = new GridLayout();
		layout.numColumns = 3;
		buttons.setLayout(layout);

		GUIUtil.createSpacer(buttons);

		Button selectAll = GUIUtil.createButton(buttons, OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for (int i = 0; i < checkboxs.size(); i++) {
					Button button = (Button) checkboxs.get(i);
					button.setSelection(true);
				}
			}
		});

		Button clearAll = GUIUtil.createButton(buttons, OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
		clearAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for (int i = 0; i < checkboxs.size(); i++) {
					Button button = (Button) checkboxs.get(i);
					button.setSelection(false);
				}
			}
		});

		// This must run after enableAPF and the checkboxes exist, since it reads both.
		update(view.conditions);
		Dialog.applyDialogFont(parent);

		// The size is measured after all children are added and the font is applied. The scrolled
		// area shows scrollbars once the page is smaller than this.
		sc.setMinSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}

	/**
	 * 
	 * Updates the content of the page with old conditions
	 * 
	 * @param conditions
	 */
	public void update(Condition[] conditions) {
		ArrayList columns = new ArrayList();

		//if rhs not blank, the button will be selected
		for (int i = 0; i < conditions.length; i++) {
			// columns holds left-hand sides in the same order as conditions, so an index found in
			// it addresses conditions directly. With duplicate left-hand sides, the first one is
			// used.
			columns.add(conditions[i].getLhs());
		}

		// enable the filter if any button gets selected
		boolean useAPGFilter = false;

		for (int i = 0; i < checkboxs.size(); i++) {
			Button button = (Button) checkboxs.get(i);
			String id = (String) button.getData();
			int index = columns.indexOf(id);

			if (index != -1) {
				// A blank right-hand side leaves the box as it is, and a null one counts as
				// non-blank. Boxes are only ever selected here, never cleared.
				if (!"".equals(conditions[index].getRhs())) {
					button.setSelection(true);
					useAPGFilter = true;
				}
			}
		}

		// The filter is enabled only when at least one box was selected from the conditions.
		enableAPF.setSelection(useAPGFilter);

		updateGroup();

	}

	/**
	 * enables or disables the group's controls according to the enable check box.
	 * 
	 */
	protected void updateGroup() {
		boolean enabled = enableAPF.getSelection();
		Control[] controls = group.getChildren();
		for (int i = 0; i < controls.length; i++) {

			// Children of nested composites, such as the select and clear row, are also set one by
			// one.
			if (controls[i] instanceof Composite) {
				Control[] children = ((Composite) controls[i]).getChildren();
				for (int j = 0; j < children.length; j++) {
					children[j].setEnabled(enabled);
				}
			}
			controls[i].setEnabled(enabled);
		}
		group.setEnabled(enabled);
	}

	/**
	 * 
	 * get the access plan conditions, if not select, return empty list
	 * 
	 * @return the Condition list
	 */
	public List getConditions() {
		List list = new ArrayList();

		// With the filter disabled, checked boxes are ignored and the list is empty.
		if (!enableAPF.getSelection())
			return list;

		for (int i = 0; i < checkboxs.size(); i++) {
			Button button = (Button) checkboxs.get(i);

			if (button.getSelection()) {
				String id = (String) button.getData();

				// Each checked box gives one condition whose right-hand side is "YES". Because
				// that is non-blank, update() selects the box again when the list is reloaded.
				Condition cond = new Condition(id, "", "YES");

				list.add(cond);
			}
		}

		return list;
	}

	public void setEditable(boolean editable) {
		enableAPF.setEnabled(editable);
		group.setEnabled(editable);
	}
}
