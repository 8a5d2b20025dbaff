/*
 * Builds an SWT group with a checkbox table of the subsystems that share sub's group, all checked
 * by default, plus buttons to check all, uncheck all and reconfigure the group. reload() rebuilds
 * the rows from GroupManager, and getMembers() turns the checked rows into DataSharingMember
 * objects for the caller. In MONITOR_PART mode an extra read-only text tells whether the group has
 * members. Everything is created in the constructor, so type must be chosen there for that text to
 * exist.
 */
package com.ibm.datatools.dsoe.ui.wcc;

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
import org.eclipse.jface.window.Window;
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

public class DataMemberPart
{
	/**
	 * Values for type; the two-argument constructor uses NORMAL_PART.
	 */
	public final static int NORMAL_PART = 0;
	public final static int MONITOR_PART = 1;

	private Composite parent;
	private Subsystem sub;
	private CheckboxTableViewer viewer;
	private Table table;
	private Button selectAll, clearAll, config;
	private Group group;
	private Text desc;
	private int type;

	public DataMemberPart(Composite parent, Subsystem sub)
	{
		this(parent, sub, 0);
	}
	
	public DataMemberPart(Composite parent, Subsystem sub, int type)
	{
		this.parent = parent;	
		this.sub = sub;
	    this.type = type;
	    createConent();
	}
	
	/**
	 * Besides hiding the group, shrinks it to 0x0 when hidden and restores its preferred size
	 * (SWT.DEFAULT in both dimensions) when shown.
	 */
	public void setVisible(boolean b)
	{
		group.setVisible(b);
		if (b)
			group.setSize(group.computeSize(-1, -1));
		else
			group.setSize(0, 0);
	}

	/**
	 * reload() runs only after the viewer and, for MONITOR_PART, desc have been created, because
	 * it fills the viewer and writes desc.
	 */
	public void createConent()
	{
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
		// Only MONITOR_PART creates desc; reload() writes it only for that type and only when it
		// has been created.
		if (type == MONITOR_PART)
		{
			desc = new Text(group, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY
					| SWT.MULTI | SWT.WRAP);
			desc
					.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC);
			data = new GridData();
			data.horizontalSpan = 2;
			data.verticalSpan = 2;
			data.heightHint = 45;
			data.widthHint = 480;
			desc.setLayoutData(data);
		}

		viewer = CheckboxTableViewer.newCheckList(group, 68484);
		table = viewer.getTable();
		table.setToolTipText(""); 
		data = new GridData();
		data = new GridData(GridData.FILL_BOTH);
		// Sizes the table for about five rows at 300 pixels wide.
		data.heightHint = table.getItemHeight() * 5;
		data.widthHint = 300;
		table.setLayoutData(data);
		viewer.setLabelProvider(new LabelProvider()
		{
			// Rows show the subsystem alias; any other element gets an empty label.
			public String getText(Object element)
			{
				if (element instanceof Subsystem)
					return ((Subsystem) element).getAlias();
				else
					return ""; 
			}
		});
		viewer.setContentProvider(new IStructuredContentProvider()
		{
			public void dispose()
			{
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
			{
			}

			// Only a Subsystem[] input yields rows; anything else shows an empty table.
			public Object[] getElements(Object inputElement)
			{
				if (inputElement instanceof Subsystem[])
					return (Subsystem[]) inputElement;
				else
					return new Subsystem[0];
			}

		});

		reload();
		createButtons(group);
	}

	/**
	 * Resolves each member alias of sub's group to a Subsystem and skips aliases that resolve to
	 * null, so three members with one unknown alias give two rows. All rows end up checked, so
	 * earlier choices are lost on every reload.
	 */
	public void reload()
	{
		List list = GroupManager.listMembers(sub.getGroupAlias());
		ArrayList input = new ArrayList();
		for (int i = 0; i < list.size(); i++)
		{
			GroupMember gm = (GroupMember) list.get(i);
			// This local shadows the field sub, which still supplies the group alias above.
			Subsystem sub = SubsystemAdaptor.getSubsystem(gm.getAlias());
			if (sub != null)
				input.add(sub);
		}
		viewer.setInput(input.toArray(new Subsystem[input.size()]));
		viewer.refresh();
		if (type == MONITOR_PART && desc != null)
			if (!input.isEmpty())
				desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_EXIST_MEMBER_DESC);
			else
				desc.setText(OSCUIMessages.GROUP_MEMBER_PART_GROUP_NO_EXIST_MEMBER_DESC);
		select();
	}

	/**
	 * Checks every row; the select-all button does the same.
	 */
	private void select()
	{
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++)
			items[i].setChecked(true);
	}

	private void createButtons(Composite top)
	{		
		Composite buttons = new Composite(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		buttons.setLayoutData(data);
		data.grabExcessHorizontalSpace = true;

		GridLayout layout = new GridLayout();
		buttons.setLayout(layout);
		Dialog.applyDialogFont(parent);
		
		selectAll = GUIUtil.createButton(buttons,
				OSCUIMessages.GROUP_MEMBER_PART_SELECT_ALL);
		selectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				select();
			}
		});

		clearAll = GUIUtil.createButton(buttons, OSCUIMessages.GROUP_MEMBER_PART_CLEAR_ALL);
		clearAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				TableItem[] items = table.getItems();
				for (int i = 0; i < items.length; i++)
					items[i].setChecked(false);
			}
		});
		
		config = GUIUtil.createButton(buttons, OSCUIMessages.GROUP_MEMBER_PART_CONFIGURE_GROUP,
				OSCUIMessages.GROUP_MEMBER_PART_CONFIGURE_GROUP_TOOLTIP);
		config.addSelectionListener(new SelectionAdapter()
		{
			// Rebuilds the list only when the dialog closes with OK; Cancel leaves the rows and
			// their check state as they are.
			public void widgetSelected(SelectionEvent e)
			{
				ConfigureGroupDialog dialog = new ConfigureGroupDialog(parent);
				if (dialog.open() == Window.OK)
				{
					reload();
				}
			}
		});


	}

	/**
	 * Only checked rows count; each row's data is the Subsystem the viewer shows in it.
	 */
	public List/* <DataSharingMember> */getMembers()
	{
		List result = new ArrayList();
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].getChecked())
			{
				Subsystem sub = (Subsystem) items[i].getData();
				// Keeps -1 when the port text does not parse, including null: "5000" gives 5000,
				// and "" gives -1.
				int port = -1;
				try {
					port = Integer.parseInt(sub.getPortNumber());
				}
				catch (NumberFormatException e)
				{
					// swallow
				}
				DataSharingMember dsm = new DataSharingMember(sub.getGroupName(), sub.getMemberName(), 
						sub.getHostName(), sub.getName(), port);
				result.add(dsm);
			}
		}
		return result;
	}

	public Composite getReceiver() {

		return this.group;
	}	
	
	public int getType()
	{
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type)
	{
		// Affects only later reload() calls; widgets already built are not added or removed.
		this.type = type;
	}

}
