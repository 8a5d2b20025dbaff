/*
 * Builds an SWT group that lists the data-sharing members found for the subsystem's alias in a
 * checkbox table, with buttons to check every row, clear every row, or open a group configuration
 * dialog. The constructor stores its arguments and then calls createConent, which lays out the
 * group, creates the viewer, calls reload and adds the buttons last. reload fetches members from
 * GroupManager, makes them the viewer's input and checks every row. getMembers later reads the
 * check state of each row and turns each checked member into a DataSharingMember. The type must be
 * set before createConent runs, because the description field is created only for the monitor
 * type.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.dbconfig.ConfigureGroupDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DataMemberPart {

	private Composite parent;

	private CheckboxTableViewer viewer;

	private Table table;

	private Button selectAll;
	private Button clearAll;
	private Button config;
	private Group group;

	private Text desc;

	private WorkloadSubsystem sub;

	/**
	 * Holds NORMAL_PART or MONITOR_PART; createConent and reload compare it with the literal 1,
	 * which equals MONITOR_PART.
	 */
	private int type;

	public static final int NORMAL_PART = 0;
	public static final int MONITOR_PART = 1;

	/**
	 * default constructor
	 * 
	 * @param parent
	 * @param sub
	 */
	public DataMemberPart(Composite parent, WorkloadSubsystem sub) {
		this(parent, sub, NORMAL_PART);
	}

	/**
	 * constructor with type indicate
	 * 
	 * @param parent
	 * @param sub
	 * @param type
	 */
	public DataMemberPart(Composite parent, WorkloadSubsystem sub, int type) {
		this.parent = parent;
		this.sub = sub;
		this.type = type;
		createConent();

	}

	/**
	 * set visible of the group
	 * 
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		// Besides hiding the group, this sets its size to 0 by 0 when hidden and back to its
		// computed preferred size when shown.
		group.setVisible(visible);
		if (visible) {
			group.setSize(group.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		} else {
			group.setSize(0, 0);
		}

	}

	/**
	 * The constructor already calls this, so another call would build a second group and repoint
	 * every widget field at it.
	 */
	public void createConent() {
		group = new Group(parent, SWT.NONE);

		group.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		group.setLayout(layout);

		group.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NAME);

		GridData data = null;

		Label groupDesplabel = new Label(group, SWT.WRAP);
		groupDesplabel.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_DESCRIPTION);
		GridDataFactory.fillDefaults().span(2, 1).applyTo(groupDesplabel);

		//if this part is invoked by monitor part, need add text field
		if (type == 1) {
			desc = new Text(group, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.WRAP);
			desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC);
			data = new GridData();
			data.horizontalSpan = 2;
			data.verticalSpan = 2;
			data.heightHint = 45;
			data.widthHint = 480;
			desc.setLayoutData(data);

		}

		viewer = CheckboxTableViewer.newCheckList(group, SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER
				| SWT.FULL_SELECTION | SWT.TOP);
		table = viewer.getTable();
		table.setToolTipText("");

		data = new GridData();
		data = new GridData(GridData.FILL_BOTH);
		// Sizes the table to show about five rows.
		data.heightHint = table.getItemHeight() * 5;
		data.widthHint = 300;
		table.setLayoutData(data);

		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Rows show the GroupMember alias; any other element gets an empty label.
				if (element instanceof GroupMember)
					return ((GroupMember) element).getAlias();
				return "";//$NON-NLS-1$

			}

		});

		viewer.setContentProvider(new ArrayContentProvider());

		// reload runs before the buttons are created, so the rows are already filled and checked
		// when the part first appears.
		reload();

		createButtons(group);
	}

	/**
	 * reload list of members
	 */
	public void reload() {
		List members = GroupManager.listMembersByMemberAlias(sub.getAlias());
		viewer.setInput(members);
		viewer.refresh();

		// desc is null unless the part was built as the monitor type, so both conditions guard
		// this update.
		if (type == 1 && desc != null) {// if this part is invoked by monitor part, need modify the description if no member found
			if (!members.isEmpty()) {
				desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_EXIST_MEMBER_DESC);
			} else {
				desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC);
			}
		}

		// Every reload checks all rows again, so any check marks the user cleared are lost,
		// including after the Configure Group dialog.
		select();
	}

	/**
	 * select all members listed
	 */
	private void select() {
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++)
			items[i].setChecked(true);
	}

	private void createButtons(Composite top) {
		Composite buttons = new Composite(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();
		buttons.setLayout(layout);

		Dialog.applyDialogFont(parent);

		selectAll = GUIUtil.createButton(buttons, OSCUIMessages.GROUP_MEMBER_PART_SELECT_ALL);
		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				select();
			}
		});

		clearAll = GUIUtil.createButton(buttons, OSCUIMessages.GROUP_MEMBER_PART_CLEAR_ALL);
		clearAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableItem[] items = table.getItems();
				for (int i = 0; i < items.length; i++)
					items[i].setChecked(false);
			}
		});

		config = GUIUtil.createButton(buttons, OSCUIMessages.GROUP_MEMBER_PART_CONFIGURE_GROUP,
				OSCUIMessages.GROUP_MEMBER_PART_CONFIGURE_GROUP_TOOLTIP);
		config.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The member list is reloaded only when the dialog closes with OK; cancelling
				// leaves the table and its check marks as they are.
				ConfigureGroupDialog dialog = new ConfigureGroupDialog(parent);
				if (dialog.open() == IDialogConstants.OK_ID) {
					reload();
				}
			}
		});
	}

	/** 
	 * return the list of data-member 
	 * */
	public List getMembers() {
		// Returns checked members in table order; the list is empty when no row is checked.
		List result = new ArrayList();
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++)
			if (items[i].getChecked()) {
				// getData holds the GroupMember element the viewer bound to the row; this local
				// sub hides the WorkloadSubsystem field of the same name.
				GroupMember sub = (GroupMember) items[i].getData();
				// The port stays -1 when the port string is null or not a whole number, for
				// example "50x", because Integer.parseInt throws NumberFormatException in both
				// cases.
				int port = -1;
				try {
					port = Integer.parseInt(sub.getPort());
				} catch (java.lang.NumberFormatException e) {
				}
				DataSharingMember dsm = new DataSharingMember(sub.getGroup().getName(), sub.getMemberName(),
						sub.getHostName(), sub.getLocation(), port);

				result.add(dsm);
			}

		return result;
	}

	/**
	 * @return the group 
	 * */
	public Composite getReceiver() {
		// Callers get the group that holds the whole part.
		return group;
	}

	/**
	 * @return the type 
	 * */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		// Only changes the field; the description widget is created or skipped once, in
		// createConent, so it is not added or removed here.
		this.type = type;
	}
}
