/*
 * Builds a wizard page on which the user collects monitor sources into a table. A source is either
 * a dynamic-statement source keyed by auth ID and IP address, or an embedded-statement source
 * keyed by plan, collection ID and package, and each is tagged with the group members chosen in
 * the data-member part. The radio buttons decide which text fields are enabled. Text edits
 * re-check whether Add is allowed, and table selection drives Remove. Rows are prefilled from the
 * wizard's MonitorSettings scopes when present, and the page counts as complete only while the
 * table holds at least one row.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MonitorSourcePage extends MonitorWizardPage {
	private Text authidText;
	private Text ipText;
	private Text planText;
	private Text collidText;
	private Text packageText;
	private Button addButton;
	private Button removeButton;
	/**
	 * Columns are, in order, auth ID, IP address, plan, collection ID, package and group member;
	 * both find methods read cells by these indices.
	 */
	Table table;
	private Button dynamicButton;
	private Button staticButton;
	private DataMemberPart dataMemberPart;

	protected MonitorSourcePage() {
		super(OSCUIMessages.MONITOR_SOURCE_PAGE_TITLE,
				OSCUIMessages.MONITOR_SOURCE_PAGE_TITLE, ImageEntry
						.createImageDescriptor("monitor_wizard.gif")); //$NON-NLS-1$
		setDescription(OSCUIMessages.MONITOR_SOURCE_PAGE_DESC);
	}

	@Override
	protected void createContentPart(Composite top) {
		final ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.V_SCROLL
				| SWT.H_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		// A minimum height of 150 is given to the scrolled area only when the display is in
		// high-contrast mode.
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			scrolledComposite.setMinHeight(150);
		}
		
		final Composite content = new Composite(scrolledComposite, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = SWT.FILL;
		data.grabExcessVerticalSpace = true;
		content.setLayoutData(data);

		GridLayout layout = new GridLayout();
		// The content grid has two columns: the input group, member part and table sit on the
		// left, with Add and Remove beside them on the right.
		layout.marginLeft = 20;
		layout.numColumns = 2;
		content.setLayout(layout);

		Group group = new Group(content, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 10;
		group.setLayout(layout);
		group.setLayoutData(GUIUtil.createGrabHorizon());

		dynamicButton = GUIUtil.createButton(group,
				OSCUIMessages.MONITOR_SOURCE_PAGE_DYNAMIC_STATEMENTS,
				OSCUIMessages.MONITOR_SOURCE_PAGE_DYNAMIC_STATEMENTS_TOOLTIP, SWT.RADIO); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		GUIUtil.createSpacer(group);

		// The leading spaces indent each field label beneath its radio button.
		new Label(group, SWT.RIGHT)
				.setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_AUTHID_LABEL); //$NON-NLS-1$ //$NON-NLS-2$
		authidText = new Text(group, SWT.BORDER);
		authidText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_AUTHID_LABEL_TOOLTIP); //$NON-NLS-1$
		authidText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL); //$NON-NLS-1$ //$NON-NLS-2$
		ipText = new Text(group, SWT.BORDER);
		ipText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL_TOOLTIP); //$NON-NLS-1$
		ipText.setLayoutData(GUIUtil.createGrabHorizon());

		staticButton = GUIUtil.createButton(group,
				OSCUIMessages.MONITOR_SOURCE_PAGE_EMBEDDED_STATEMENTS,
				OSCUIMessages.MONITOR_SOURCE_PAGE_EMBEDDED_STATEMENTS_TOOLTIP, SWT.RADIO); //$NON-NLS-1$ //$NON-NLS-2$
		// Embedded statements are the default, so the later update() call starts with the plan,
		// collection and package fields enabled.
		staticButton.setSelection(true);

		// The embedded button spans both group columns so its label fields start on a new row; the
		// dynamic button fills its row with a spacer instead.
		data = new GridData();
		data.horizontalSpan = 2;
		staticButton.setLayoutData(data);

		new Label(group, SWT.RIGHT)
				.setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL); //$NON-NLS-1$ //$NON-NLS-2$
		planText = new Text(group, SWT.BORDER);
		planText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL_TOOLTIP); //$NON-NLS-1$
		planText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_COLLID_LABEL); //$NON-NLS-1$ //$NON-NLS-2$
		collidText = new Text(group, SWT.BORDER);
		collidText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_COLLID_LABEL_TOOLTIP); //$NON-NLS-1$
		collidText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(group, SWT.RIGHT)
				.setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL); //$NON-NLS-1$ //$NON-NLS-2$
		packageText = new Text(group, SWT.BORDER);
		packageText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL_TOOLTIP); //$NON-NLS-1$
		packageText.setLayoutData(GUIUtil.createGrabHorizon());

		addButton = new Button(content, SWT.PUSH);
		addButton.setText(OSCUIMessages.MONITOR_SOURCE_PAGE_ADD_BUTTON); //$NON-NLS-1$
		GridData addBtnGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		addBtnGridData.verticalAlignment = GridData.BEGINNING;
		addBtnGridData.widthHint = 80;
		addButton.setLayoutData(addBtnGridData);

		Composite composite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		composite.setLayoutData(GUIUtil.createGrabHorizon());

		dataMemberPart = new DataMemberPart(composite, getSubsystem(), 1);
		((GridData) dataMemberPart.getReceiver().getLayoutData()).horizontalSpan = 2;

		composite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
		data.verticalSpan = 2;
		composite.setLayoutData(data);

		// The empty labels are fillers in the two-column grid, so that the list label and table
		// line up in the left column with Remove beside the table.
		new Label(content, SWT.NONE);
		new Label(content, SWT.LEFT).setText(OSCUIMessages.MONITOR_SOURCE_PAGE_SOURCE_LIST_LABEL);

		new Label(content, SWT.NONE);

		table = new Table(content, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setToolTipText(""); //$NON-NLS-1$
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		String[] columns = {
				OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_AUTHID,
				OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_IP_ADDRESS,
				OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_PLAN_NAME,
				OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_COLLID,
				OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_PACKAGE_NAME,
				OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_GROUP_MEMBER };

		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NULL);
			column.setText(columns[i]);
			column.setWidth(100);
		}

		data = GUIUtil.createGrabBoth();
		// Sized to show about six rows before the table scrolls.
		data.heightHint = table.getItemHeight() * 6;
		table.setLayoutData(data);

		removeButton = new Button(content, SWT.PUSH);
		removeButton.setText(OSCUIMessages.MONITOR_SOURCE_PAGE_REMOVE_BUTTON); //$NON-NLS-1$
		GridData rmBtnGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		rmBtnGridData.verticalAlignment = GridData.BEGINNING;
		removeButton.setLayoutData(rmBtnGridData);

		// Listeners come first, then update() sets field and button states from the default radio
		// choice, then init() loads saved rows and sets page completion; init() needs the page to
		// already belong to its MonitorWizard.
		addListeners();
		update();
		init();
		
		// The scrolled composite shows its content at whatever size is set, so the preferred size
		// is computed only after every widget has been created.
		content.layout();
		content.setSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(content);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.ui.create_monitor_source"); //$NON-NLS-1$
	}

	/**
	 * Copies each saved Scope into a row, filling only the first five columns, so the group-member
	 * column stays empty and no item data is attached. With no settings the table stays empty and
	 * the page incomplete.
	 */
	private void init() {
		MonitorWizard wizard = (MonitorWizard) getWizard();
		MonitorSettings ms = wizard.ms;
		if (ms != null) {
			List scopes = ms.scopes;
			for (int i = 0; i < scopes.size(); i++) {
				Scope scope = (Scope) scopes.get(i);
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(new String[] { scope.authid, scope.ip, scope.plan, scope.collid,
						scope.pkg });
			}
		}
		setPageComplete(table.getItemCount() > 0);
	}

	private void addListeners()
  {
    SelectionListener sl = new SelectionAdapter() {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        update();
      }
    };
    dynamicButton.addSelectionListener(sl);
    staticButton.addSelectionListener(sl);
    // Any edit in the five text fields re-evaluates Add, since both its enablement and its
    // duplicate check depend on the current text.
    ModifyListener ml = new ModifyListener() {
      public void modifyText(ModifyEvent e)
      {
        updateAddButton();
      }
    };
    authidText.addModifyListener(ml);
    ipText.addModifyListener(ml);
    planText.addModifyListener(ml);
    collidText.addModifyListener(ml);
    packageText.addModifyListener(ml);
    table.addSelectionListener(new SelectionAdapter() {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        updateRemoveButton();
      }
    });
    addButton.addSelectionListener(new SelectionAdapter() {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        add();
      }
    });
    removeButton.addSelectionListener(new SelectionAdapter() {
      @Override
	public void widgetSelected(SelectionEvent e)
      {
        remove();
      }
    });
  }

	/**
	 * Members are joined with commas and the trailing comma is dropped, so members A and B give
	 * "A,B", and no members give an empty cell.
	 */
	private void add() {
		boolean b = dynamicButton.getSelection();

		StringBuilder groupMember = new StringBuilder();

		Iterator iterator = dataMemberPart.getMembers().iterator();
		while (iterator.hasNext()) {
			DataSharingMember dataSharingMember = (DataSharingMember) iterator.next();
			groupMember.append(dataSharingMember.getGroupMemberName() + ",");
		}
		if (groupMember.length() > 0)
			groupMember.deleteCharAt(groupMember.length() - 1);

		MonitorSettings.getGroupMemberString(dataMemberPart.getMembers());

		TableItem item = new TableItem(table, SWT.NONE);
		// Dynamic rows fill only columns 0 and 1 and embedded rows only columns 2 to 4, leaving
		// the others blank. Values are trimmed and uppercased, and find compares ignoring case.
		if (b) {
			item.setText(new String[] {
					authidText.getText().trim().toUpperCase(),
					ipText.getText().trim().toUpperCase(), "", "", "", groupMember.toString() }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		} else {
			item.setText(new String[] { "", "", planText.getText().trim().toUpperCase(),
					collidText.getText().trim().toUpperCase(),
					packageText.getText().trim().toUpperCase(), groupMember.toString() }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		}

		// The member collection returned by the part is kept as the row's data, beside its
		// comma-joined text.
		item.setData(dataMemberPart.getMembers());

		// Re-checking Add right after insertion disables it, because find now matches the row just
		// added from the same field values.
		updateAddButton();
		updateRemoveButton();
		setPageComplete(true);
	}

	private void remove() {
		// Remove is enabled only while a row is selected, so the index refers to an existing row;
		// removing the last row marks the page incomplete.
		table.remove(table.getSelectionIndex());

		updateAddButton();
		updateRemoveButton();
		setPageComplete(table.getItemCount() > 0);
	}

	/**
	 * Embedded rows hold blanks in the auth ID and IP columns, so they never match the non-empty
	 * values that updateAddButton passes.
	 */
	private boolean find(String authid, String ip) {
		for (int i = 0; i < table.getItemCount(); i++) {
			TableItem item = table.getItem(i);
			if (item.getText(0).equalsIgnoreCase(authid) && item.getText(1).equalsIgnoreCase(ip))
				return true;
		}
		return false;
	}

	private boolean find(String plan, String collid, String pkg) {
		for (int i = 0; i < table.getItemCount(); i++) {
			TableItem item = table.getItem(i);
			if (item.getText(2).equalsIgnoreCase(plan) && item.getText(3).equalsIgnoreCase(collid)
					&& item.getText(4).equalsIgnoreCase(pkg))
				return true;
		}
		return false;
	}

	/**
	 * Dynamic mode needs both auth ID and IP. Embedded mode accepts either a plan alone, e.g. plan
	 * "P1" with empty collection and package if no row is P1 with blanks, or all three fields
	 * filled; a plan with a collection but no package leaves Add disabled. An existing matching
	 * row also disables it.
	 */
	private void updateAddButton() {
		boolean b = dynamicButton.getSelection();
		boolean enabled;
		if (b) {
			String authid = authidText.getText().trim(), ip = ipText.getText().trim();
			enabled = !"".equals(authid) && !"".equals(ip) && !find(authid, ip); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			String plan = planText.getText().trim(), collid = collidText.getText().trim(), pkg = packageText
					.getText().trim();
			boolean b1 = !"".equals(plan) && "".equals(collid) && "".equals(pkg) && !find(plan, "", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			boolean b2 = !"".equals(plan) && !"".equals(collid) && !"".equals(pkg)
					&& !find(plan, collid, pkg); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			enabled = b1 || b2;
		}
		addButton.setEnabled(enabled);
	}

	private void updateRemoveButton() {
		removeButton.setEnabled(table.getSelectionCount() > 0);
	}

	/**
	 * Both radio buttons report selection changes, and this method reads the current choice rather
	 * than the event, so it settles to the same state whichever button fired.
	 */
	private void update() {
		boolean b = dynamicButton.getSelection();
		authidText.setEnabled(b);
		ipText.setEnabled(b);
		planText.setEnabled(!b);
		collidText.setEnabled(!b);
		packageText.setEnabled(!b);
		updateAddButton();
		updateRemoveButton();
	}
}
