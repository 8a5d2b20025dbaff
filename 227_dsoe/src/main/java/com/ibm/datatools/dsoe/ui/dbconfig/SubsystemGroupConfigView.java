/*
 * An Eclipse view that shows subsystem groups and their members as a two-level tree and lets the
 * user add or edit groups, add members and delete either through four hyperlinks above the tree.
 * createPartControl builds a scrolled form, then the link row, then the tree. All four links share
 * one listener that dispatches on the link's label text. Each action reads the first selected tree
 * item, opens a dialog or confirmation, updates the data through the static GroupManager, then
 * reloads the whole tree from GroupManager.listGroups() and expands it. Tree selection events
 * re-enable the links through updateLinkStatus, and setFocus reloads the tree as well.
 */
package com.ibm.datatools.dsoe.ui.dbconfig;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Group;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

public class SubsystemGroupConfigView extends ViewPart
{
	public final static String ID = "com.ibm.datatools.dsoe.ui.subsystem_group_config";
	public final static String CLASS_NAME = SubsystemGroupConfigView.class.getName();
	private Composite parent;
	private FormToolkit toolkit;
	private ScrolledForm form;
	private Composite top;
	private Hyperlink linkAddGroup;
	private Hyperlink linkEditGroup;
	private Hyperlink linkAddMember;
	private Hyperlink linkDelete;
	private Composite treeComposite;
	private TreeViewer subTreeViewer;
	private Tree subTableTree;

	public void createPartControl(Composite parent)
	{
		this.parent = parent;
		// The toolkit is created on the calling UI thread's display and disposed in dispose().
		this.toolkit = new FormToolkit(Display.getCurrent());
		form = toolkit.createScrolledForm(parent);
		form.setText(OSCUIMessages.SUBSYSTEM_CONFIG_TITLE);
		form.setImage(ImageEntry.createImage("configure.gif"));

		Composite formBody = form.getBody();
		GridLayout gl = new GridLayout();
		formBody.setLayout(gl);

		toolkit.decorateFormHeading(form.getForm());

		top = toolkit.createComposite(formBody);
		top.setLayout(new GridLayout());
		GridData gdata = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(gdata);

		// Links must exist before the tree, because the tree's selection listener calls
		// updateLinkStatus, which touches every link field.
		createLinks();
		createTree();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		this.getSite()
				.getWorkbenchWindow()
				.getWorkbench()
				.getHelpSystem()
				.setHelp(form, "com.ibm.datatools.dsoe.ui.config_group");
	}
	
	/**
	 * One listener serves all four links; linkActiveAction tells them apart only by label text.
	 */
	private HyperlinkAdapter linkListener = new HyperlinkAdapter()
	{
		public void linkActivated(HyperlinkEvent e)
		{
			SubsystemGroupConfigView.this.linkActiveAction(e);
		}
	};

	/**
	 * Dispatch compares the link label with the same message constants passed to createLinks, so
	 * the four labels must stay distinct; a label matching none of them does nothing.
	 */
	protected void linkActiveAction(HyperlinkEvent e)
	{
		String key = (String) e.getLabel();
		if (key.equals(OSCUIMessages.SUBSYSTEM_CONFIG_ADD_GROUP))
		{
			this.createGroup();
		}
		else if (key.equals(OSCUIMessages.SUBSYSTEM_CONFIG_EDIT_GROUP))
		{
			this.editGroup();
		}
		else if (key.equals(OSCUIMessages.SUBSYSTEM_CONFIG_ADD_MEMBER))
		{
			this.createMember();
		}
		else if (key.equals(OSCUIMessages.SUBSYSTEM_CONFIG_DELETE_LINK))
		{
			this.delete();
		}
	}
	private void createGroup()
	{
		// A null group opens the dialog in create mode; a return code of 0 is JFace's OK, and any
		// other code leaves everything unchanged.
		ConfigureGroupDialog4View dialog = new ConfigureGroupDialog4View(top, null);
		if (dialog.open() == 0)
		{
			Group group = dialog.getCurrentGroup();
			GroupManager.addGroup(group.getAlias(), group.getName(), group.getDesc());
			// The tree is rebuilt from GroupManager rather than patched, so it shows whatever
			// GroupManager now holds.
			subTreeViewer.setInput(GroupManager.listGroups());
			subTreeViewer.expandAll();
		}
	}
	/**
	 * Acts only when the first selected item is a Group; a selected member or an empty selection
	 * is ignored.
	 */
	private void editGroup()
	{
		int count = subTableTree.getSelectionCount();
		if (count < 1)
			return;
		TreeItem item = subTableTree.getSelection()[0];
		if (item.getData() instanceof Group)
		{
			Group group = (Group) item.getData();

			ConfigureGroupDialog4View dialog = new ConfigureGroupDialog4View(top, group);
			if (dialog.open() == 0)
			{
				group = dialog.getCurrentGroup();
				// The group is modified by its alias, so the alias identifies which stored group
				// changes.
				GroupManager.modifyGroup(group.getAlias(),
						group.getName(),
						group.getDesc());
				subTreeViewer.setInput(GroupManager.listGroups());
				subTreeViewer.expandAll();
			}
		}
	}
	/**
	 * The target group is the selected group itself, or the owning group when a member is
	 * selected. Only the first selected item counts.
	 */
	private void createMember()
	{
		int count = subTableTree.getSelectionCount();
		if (count < 1)
			return;
		TreeItem item = subTableTree.getSelection()[0];
		Group group = null;
		if (item.getData() instanceof Group)
		{
			group = (Group) item.getData();
		}
		else if (item.getData() instanceof GroupMember)
		{
			group = ((GroupMember) item.getData()).getGroup();
		}
		ConfigureMemberDialog4View dialog = new ConfigureMemberDialog4View(top, null);
		if (dialog.open() == 0)
		{
			GroupMember member = dialog.getMember();
			// The check covers every group, including the target group. For example, if alias DB1
			// already exists in group G2, it returns G2 and the error below names DB1 and G2.
			String groupName = this.isMemberInOtherGroup(member);
			if (groupName == null)
			{
				GroupManager.addMember(group.getAlias(), member);
				subTreeViewer.setInput(GroupManager.listGroups());
				subTreeViewer.expandAll();
			}
			else
			{
				// member alias is already used in another group
				MessageDialog.openError(top.getShell(), OSCUIMessages.SUBSYSTEM_CONFIG_MEMBER_CREATE_ERROR,
						GUIUtil.getOSCMessage("99010510", new String[] { member.getAlias(), groupName }));
			}
		}
	}
	/** Returns the alias of the group that already has a member with the same alias, or null. */
	public static String isMemberInOtherGroup(GroupMember m)
	{
		// Scans GroupManager's stored groups and members, not the tree, and returns on the first
		// alias match. The match uses equals, so it is case-sensitive. An empty group list yields
		// null.
		List<Group> groups = GroupManager.listGroups();
		List<GroupMember> members = null;
		for (Group group : groups)
		{
			members = GroupManager.listMembers(group.getAlias());
			for (GroupMember member : members)
			{
				if (m.getAlias().equals(member.getAlias()))
					return group.getAlias();
			}
		}
		return null;
	}
	/**
	 * Deletes the first selected item after a confirmation; cancelling returns with no change. A
	 * group is removed by its alias, and a member by its group's alias plus its own alias.
	 */
	private void delete()
	{
		int count = subTableTree.getSelectionCount();
		if (count < 1)
			return;
		TreeItem item = subTableTree.getSelection()[0];
		if (item.getData() instanceof Group)
		{
			Group group = (Group) item.getData();
			//delete group
			if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), OSCUIMessages.SUBSYSTEM_CONFIG_DELETE_GROUP,
					GUIUtil.getOSCMessage("99010511", new String[] { group.getAlias() })))
				return;
			else
			{
				GroupManager.removeGroup(group.getAlias());
				subTreeViewer.setInput(GroupManager.listGroups());
				subTreeViewer.expandAll();
			}
		}
		else if (item.getData() instanceof GroupMember)
		{
			GroupMember member = (GroupMember) item.getData();
			//delete member
			if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),OSCUIMessages.SUBSYSTEM_CONFIG_DELETE_MEMBER,
					GUIUtil.getOSCMessage("99010512", new String[] { member.getAlias(), member.getGroup().getAlias() })))
				return;
			else
			{
				GroupManager.removeMember(member.getGroup().getAlias(), member.getAlias());
				subTreeViewer.setInput(GroupManager.listGroups());
				subTreeViewer.expandAll();
			}
		}
	}


	/**
	 * Four columns put all links on one row; the columns are not forced to equal width, so each
	 * fits its label.
	 */
	private void createLinks()
	{
		Composite links = toolkit.createComposite(top);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.makeColumnsEqualWidth = false;
		links.setLayout(layout);
		GridData gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		links.setLayoutData(gdata);

		this.linkAddGroup = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.SUBSYSTEM_CONFIG_ADD_GROUP,
				ImageEntry.createImage("add.gif"));
		this.linkEditGroup = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.SUBSYSTEM_CONFIG_EDIT_GROUP,
				ImageEntry.createImage("editGroupSubsys.gif"));
		this.linkAddMember = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.SUBSYSTEM_CONFIG_ADD_MEMBER,
				ImageEntry.createImage("addMemberSubsys.gif"));
		this.linkDelete = GUIUtil.createImageHyperlink(toolkit, links, OSCUIMessages.SUBSYSTEM_CONFIG_DELETE_LINK,
				ImageEntry.createImage("delete_view.gif"));

		linkAddGroup.addHyperlinkListener(linkListener);
		linkEditGroup.addHyperlinkListener(linkListener);
		linkAddMember.addHyperlinkListener(linkListener);
		linkDelete.addHyperlinkListener(linkListener);

		// Only add-group starts enabled, because nothing is selected yet and the other actions
		// need a selected item.
		linkAddGroup.setEnabled(true);
		linkAddMember.setEnabled(false);
		linkEditGroup.setEnabled(false);
		linkDelete.setEnabled(false);
	}

	/**
	 * Builds a five-column tree whose column order must match the columnIndex cases in
	 * SubsystemGroupTreeLabelProvider.getColumnText: 0 name, 1 host, 2 port, 3 location, 4 member
	 * alias.
	 */
	private void createTree()
	{
		this.treeComposite = toolkit.createComposite(top);
		this.treeComposite.setLayout(new GridLayout());
		GridData gdata = new GridData(GridData.FILL_BOTH);
		this.treeComposite.setLayoutData(gdata);

		subTreeViewer = new TreeViewer(treeComposite, SWT.FULL_SELECTION | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		this.subTableTree = subTreeViewer.getTree();
		this.subTableTree.setToolTipText("");
		gdata = new GridData(GridData.FILL_BOTH);
		this.subTableTree.setLayoutData(gdata);

		// Runs for i = 0 through 4 inclusive, creating five columns; adding a column needs a new
		// branch here and a new case in the label provider.
		for (int i = 0; i <= 4; i++)
		{
			TreeColumn c = new TreeColumn(this.subTableTree, SWT.BORDER);
			if (i == 0)
			{
				c.setText(OSCUIMessages.SUBSYSTEM_CONFIG_COLUMN_NAME);
				c.setWidth(180);
			}
			else if (i == 1)
			{
				c.setText(OSCUIMessages.SUBSYSTEM_CONFIG_COLUMN_HOST);
				c.setWidth(250);
			}
			else if (i == 2)
			{
				c.setText(OSCUIMessages.SUBSYSTEM_CONFIG_COLUMN_PORT);
				c.setWidth(75);
			}
			else if (i == 3)
			{
				c.setText(OSCUIMessages.SUBSYSTEM_CONFIG_COLUMN_LOCATION);
				c.setWidth(100);
			}
			else if (i == 4)
			{
				c.setText(OSCUIMessages.SUBSYSTEM_CONFIG_COLUMN_SUBALIAS);
				c.setWidth(100);
			}
		}

		// The providers are set before setInput below, because the viewer needs them to turn the
		// input list into rows.
		subTreeViewer.setContentProvider(new SubsystemGroupTreeContentProvider());
		subTreeViewer.setLabelProvider(new SubsystemGroupTreeLabelProvider());

		this.subTableTree.setHeaderVisible(true);
		this.subTableTree.setLinesVisible(true);

		subTableTree.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent event)
			{
				updateLinkStatus();
			}
		});

		subTreeViewer.setInput(GroupManager.listGroups());
		subTreeViewer.expandAll();
	}

	/**
	 * Add-group and add-member are enabled on every selection event. Edit is enabled only for a
	 * Group, and delete for a Group or a GroupMember. With no selection, add-member stays enabled,
	 * but createMember then returns early.
	 */
	private void updateLinkStatus()
	{
		this.linkAddGroup.setEnabled(true);
		this.linkAddMember.setEnabled(true);

		TreeItem[] items = this.subTableTree.getSelection();
		if (items.length < 1)
		{
			this.linkEditGroup.setEnabled(false);
			this.linkDelete.setEnabled(false);
			return;
		}

		TreeItem item = items[0];
		if (item.getData() instanceof Group)
		{
			this.linkEditGroup.setEnabled(true);
			this.linkDelete.setEnabled(true);
		}
		else if (item.getData() instanceof GroupMember)
		{
			this.linkEditGroup.setEnabled(false);
			this.linkDelete.setEnabled(true);
		}
	}

	/**
	 * Reloads from GroupManager each time the view gains focus, so changes stored while it was
	 * inactive show up.
	 */
	public void setFocus()
	{
		subTreeViewer.setInput(GroupManager.listGroups());
		subTreeViewer.expandAll();
	}

	public void dispose()
	{
		// Nulling the toolkit makes a second dispose call skip it.
		if (toolkit != null)
		{
			toolkit.dispose();
			toolkit = null;
		}
		super.dispose();
	}

	/**
	 * Groups are the roots and their member-map values are the children, so children appear in the
	 * map's iteration order. getParent lets the viewer walk from a member back to its group.
	 */
	private class SubsystemGroupTreeContentProvider implements ITreeContentProvider
	{
		public Object[] getChildren(Object parentElement)
		{
			if (parentElement instanceof Group)
			{
				Map<String, GroupMember> map = ((Group) parentElement).getMemberMap();
				Collection<GroupMember> members = map.values();
				return members.toArray();
			}

			// Reached only for non-Group elements; hasChildren returns false for them, so the
			// viewer does not expand them.
			return null;
		}

		public Object getParent(Object element)
		{
			if (element instanceof GroupMember)
				return ((GroupMember) element).getGroup();

			return null;
		}

		/**
		 * A group is expandable only when its member map is non-empty; members are always leaves.
		 */
		public boolean hasChildren(Object element)
		{
			if (element instanceof Group)
			{
				if (((Group) element).getMemberMap().size() > 0)
					return true;
				else
					return false;
			}
			else if (element instanceof GroupMember)
			{
				return false;
			}

			return false;
		}

		/**
		 * The input is the List from GroupManager.listGroups(), and each group becomes a root row;
		 * any other input gives no roots.
		 */
		public Object[] getElements(Object input)
		{
			if (input instanceof List<?>)
				return ((List<?>) input).toArray();

			return null;
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			oldInput = null;
		}

	}

	private class SubsystemGroupTreeLabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{

			return null;
		}

		/**
		 * A group fills only column 0, as name, then in brackets the alias label and alias; for
		 * example, name Prod and alias P1 give "Prod [" + label + "P1]". A member fills columns 0
		 * to 4, and other indexes yield null, an empty cell.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof Group)
			{
				if (columnIndex == 0)
				{
					Group group = (Group) element;
					// The alias label constant is placed directly before the alias with no
					// separator added here.
					return group.getName() + " [" + OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_ALIAS + group.getAlias() + "]";
				}

				return null;
			}

			else if (element instanceof GroupMember)
			{
				switch (columnIndex)
				{
				case 0:
					return ((GroupMember) element).getMemberName();
				case 1:
					return ((GroupMember) element).getHostName();
				case 2:
					return ((GroupMember) element).getPort();
				case 3:
					return ((GroupMember) element).getLocation();
				case 4:
					return ((GroupMember) element).getAlias();
				}
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		/**
		 * Returning false tells the viewer that no property change needs a label refresh; the view
		 * refreshes by resetting the input instead.
		 */
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}

	}

}
