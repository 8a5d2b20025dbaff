/*
 * Builds an SWT group that lists the members of a subsystem's data-sharing group as a check list,
 * and turns the checked rows into DataSharingMember objects. The constructor builds the widgets
 * straight away. createConent then calls reload, which looks up the group's member aliases, maps
 * each one to a Subsystem, feeds them to the viewer and checks every row. In monitor mode an extra
 * read-only text says whether any member exists, and reload keeps that text up to date. The
 * configure button opens a group dialog and reloads the list after OK.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.dbconfig.ConfigureGroupDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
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

	/**
	 * Values for type. Only MONITOR_PART (1) adds the description text, and createConent and
	 * reload test for it as the literal 1.
	 */
	public static final int NORMAL_PART = 0;

	public static final int MONITOR_PART = 1;

	private Composite parent;

	private Subsystem sub;

	private CheckboxTableViewer viewer;

	private Table table;

	private Button selectAll;

	private Button clearAll;

	private Button config;

	private Group group;
	
	private Text desc;
	
	private int type;

	public DataMemberPart(Composite parent, Subsystem sub) {
		this(parent, sub, NORMAL_PART);
	}
	/**
	 * Widgets are built inside the constructor, so parent must be usable and sub must give a group
	 * alias, because reload reads sub.getGroupAlias() at once.
	 */
	public DataMemberPart(Composite parent, Subsystem sub,int type) {
		this.parent = parent;
		this.sub = sub;		
		this.type = type;
		createConent();
	}

	/**
	 * Hiding also shrinks the group to 0 by 0. Showing resets it to its preferred size, since -1
	 * is SWT.DEFAULT for both size hints.
	 */
	public void setVisible(boolean b) {
		group.setVisible(b);
		if (b) {
			group.setSize(group.computeSize(-1, -1));
		} else {
			group.setSize(0, 0);
		}
	}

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
		// desc exists only in monitor mode, and every later use of desc depends on this branch.
		if (type ==1 ) {
			desc = new Text(group, SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
			desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC);
			data = new GridData();
			data.horizontalSpan = 2;
			data.verticalSpan = 2;
			data.heightHint = 45;
			data.widthHint = 480;
			desc.setLayoutData(data);
		}
		
		viewer = CheckboxTableViewer.newCheckList(group, SWT.BORDER
				| SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.TOP);
		table = viewer.getTable();
		table.setToolTipText("");
		data = new GridData();
		data = new GridData(GridData.FILL_BOTH);
		// Sizes the table to show about five rows before it scrolls.
		data.heightHint = table.getItemHeight() * 5;
		data.widthHint = 300;
		table.setLayoutData(data);

		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof Subsystem) {
					return ((Subsystem) element).getAlias();
				}
				return "";
			}
		});

		viewer.setContentProvider(new IStructuredContentProvider() {
			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Subsystem[]) {
					return (Subsystem[]) inputElement;
				}
				return new Subsystem[] {};
			}
		});

		// reload needs viewer and table, so it must run after they are created above.
		reload();

		createButtons(group);
	}

	public void reload() {
		// An alias that SubsystemAdaptor cannot resolve is dropped, so the table can have fewer
		// rows than the group has members.
		List list = GroupManager.listMembers(sub.getGroupAlias());
		ArrayList<Subsystem> input = new ArrayList<Subsystem>();
		for (int i = 0; i < list.size(); i++) {
			GroupMember gm = (GroupMember) list.get(i);
			// This local sub hides the field; the field still holds the subsystem whose group is
			// listed.
			Subsystem sub = SubsystemAdaptor.getSubsystem(gm.getAlias());
			if (sub != null) {
				input.add(sub);
			}
		}
		// Passes an array because the content provider accepts only Subsystem[] and shows nothing
		// for any other input.
		viewer.setInput(input.toArray(new Subsystem[input.size()]));
		viewer.refresh();
		
		// Only a MONITOR_PART creates desc, so this branch must stay tied to the same type check
		// as createConent and skips a desc that was never created.
		if (type ==1 && desc != null) {
			if (!input.isEmpty())
				desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_EXIST_MEMBER_DESC);
			else
				desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC);
		}
		// Every reload checks all rows again, so rows the user unchecked become checked after the
		// configure dialog closes with OK.
		select();
	}

	private void select() {
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			items[i].setChecked(true);
		}
	}

	private void createButtons(Composite top) {
		Composite buttons = new Composite(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();

		buttons.setLayout(layout);

		Dialog.applyDialogFont(parent);
		selectAll = GUIUtil.createButton(buttons,
				OSCUIMessages.GROUP_MEMBER_PART_SELECT_ALL);
		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				select();
			}
		});

		clearAll = GUIUtil.createButton(buttons,
				OSCUIMessages.GROUP_MEMBER_PART_CLEAR_ALL);
		clearAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableItem[] items = table.getItems();
				for (int i = 0; i < items.length; i++) {
					items[i].setChecked(false);
				}
			}
		});

		config = GUIUtil.createButton(buttons,
				OSCUIMessages.GROUP_MEMBER_PART_CONFIGURE_GROUP,
				OSCUIMessages.GROUP_MEMBER_PART_CONFIGURE_GROUP_TOOLTIP);
		config.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Only OK reloads; a cancelled dialog leaves the rows and their checks as they
				// were.
				ConfigureGroupDialog dialog = new ConfigureGroupDialog(parent);
				if (dialog.open() == Dialog.OK) {
					reload();
				}
			}
		});
	}

	/**
	 * Builds one DataSharingMember for each checked row, in table order; if nothing is checked,
	 * the list is empty.
	 */
	public List getMembers() {
		List result = new ArrayList();
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].getChecked()) {
				Subsystem sub = (Subsystem) items[i].getData();
				int port = -1;
				// A port that does not parse stays -1: "5000" gives 5000, but "abc" or an empty
				// string gives -1.
				try {
					port = Integer.parseInt(sub.getPortNumber());
				} catch (NumberFormatException e) {
				}
				DataSharingMember dsm = new DataSharingMember(
						sub.getGroupName(), sub.getMemberName(), sub
								.getHostName(), sub.getName(), port);
				result.add(dsm);
			}
		}
		return result;
	}

	public Composite getReceiver() {
		return group;
	}

	public int getType() {
		return type;
	}
	/**
	 * Changing type does not create or remove desc; it only changes what the next reload does, and
	 * reload skips a desc that is null.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
