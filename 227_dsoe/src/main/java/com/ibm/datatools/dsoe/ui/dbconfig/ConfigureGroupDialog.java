/*
 * Shows a dialog for creating a new subsystem group or editing an existing one, with alias, name,
 * description and a table of member subsystems. On opening, it loads every group from GroupManager
 * and drops members whose alias no longer resolves to a subsystem; if any were dropped, it saves
 * straight away. It then fills the alias combo and the alias-keyed maps. Two radio buttons switch
 * between typing a new alias and picking an existing one, and changeType, groupAliasModified and
 * groupSelectionChanged keep the current group, error message and buttons in step. Member edits go
 * straight into the current group's member map, and OK writes every group in groupsMap back
 * through save.
 */
package com.ibm.datatools.dsoe.ui.dbconfig;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Group;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigureGroupDialog extends TitleAreaDialog {
	/**
	 * The composite whose shell owns the dialog; configureShell positions the new shell relative
	 * to it.
	 */
	private Composite parent;
	private Button newGroup;
	private Button existGroup;
	/**
	 * Uses a StackLayout whose top control is either groupAliasText (new group) or groupAliasCombo
	 * (existing group).
	 */
	private Composite groupAliasComposite;
	private Text groupAliasText;
	private Combo groupAliasCombo;
	private Text groupNameText;
	private Text description;
	
	private Table table;
	private Button addMemberButton;
	private Button removeMemberButton;
	private Button removeGroupButton;	
	private Composite top;	
	private TableViewer viewer;
	
	/**
	 * Keyed by group alias. groupAliasModified looks up the text as typed and upper-cased, so the
	 * duplicate check matches aliases stored either way.
	 */
	private HashMap<String, Group> groupsMap = new HashMap<String, Group>();
	/**
	 * Keyed by member alias and filled from every loaded group's members plus each member added
	 * through the dialog.
	 */
	private HashMap<String, GroupMember> membersMap = new HashMap<String, GroupMember>();
	/**
	 * Null stands for "no group chosen yet"; getCurrentGroup replaces null with a fresh Group, so
	 * code that reads through the getter never sees null.
	 */
	private Group currentGroup;
	
	/**
	 * Set by updateDeletedSubsystem when stale members were pruned; createDialogArea saves once
	 * and clears it.
	 */
	private boolean saveGroups;

	/**
	 * Header order must match the column indices in GroupMemberLabelProvider (0 alias through 4
	 * member name) and the five pixel widths given in createDialogArea.
	 */
	private static final String[] columns = {
		OSCUIMessages.SUBSYSTEM_VIEW_NAME_COLUMN,
		OSCUIMessages.SUBSYSTEM_VIEW_INFO_LOCATION,
		OSCUIMessages.SUBSYSTEM_VIEW_INFO_HOST,
		OSCUIMessages.SUBSYSTEM_VIEW_INFO_PORT,
		OSCUIMessages.CONFIGURE_GROUP_DIALOG_TABLE_MEMBER_NAME};	
	
	public ConfigureGroupDialog(Composite parent) {
		super(parent.getShell());
		this.parent = parent;
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(OSCUIMessages.CONFIGURE_GROUP_DIALOG_TITLE);
		setMessage(OSCUIMessages.CONFIGURE_GROUP_DIALOG_DESC);

		ScrolledComposite scrolledComposite = null;
		// In high-contrast mode the content sits inside a scrolled composite whose minimum size is
		// set after layout below, so oversized content can scroll rather than be clipped.
		if ( Display.getCurrent().getHighContrast() ) {
			scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
			scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
			scrolledComposite.setLayout( new GridLayout());

			top = new Composite(scrolledComposite, SWT.NONE);

			scrolledComposite.setContent(top);
		}
		else
		{		
			top = new Composite(parent, SWT.NONE);
		}
		
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		applyDialogFont(top);
		
		this.newGroup = GUIUtil.createButton(top, OSCUIMessages.CONFIGURE_GROUP_DIALOG_NEW_GROUP, SWT.RADIO);				
		this.existGroup = GUIUtil.createButton(top, OSCUIMessages.CONFIGURE_GROUP_DIALOG_EXIST_GROUP, SWT.RADIO);
		
		Label label = new Label(top, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gdata = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        label.setLayoutData(gdata);
        		
		Composite line = GUIUtil.createLineComposite(top, 2);
		
		label = new Label(line, SWT.NULL);
		label.setText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_ALIAS);
		
		
		createGroupAlias(line);
		
		label = new Label(line, SWT.NULL);
		label.setText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_NAME);	
		this.groupNameText = new Text(line, SWT.BORDER);
		groupNameText.setToolTipText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_NAME_TOOLTIP);
		gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.widthHint = 520;
        groupNameText.setLayoutData(gdata);				
		
		label = new Label(top, SWT.NULL);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION);	

		description = new Text(top, SWT.BORDER | SWT.MULTI);
		description.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION_TOOLTIP);
		gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.heightHint = 100;
		gdata.widthHint = 300;
		description.setLayoutData(gdata);
		
		line = GUIUtil.createLineComposite(top, 2);	
		
		viewer = new TableViewer(line, SWT.FULL_SELECTION
				| SWT.BORDER | SWT.SINGLE);
		
		viewer.setLabelProvider(new GroupMemberLabelProvider());
		viewer.setContentProvider(new GroupMemberContentProvider());

		table = viewer.getTable();
		// An empty tooltip keeps the table from showing a tooltip of its own.
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);		
		gdata = new GridData(GridData.FILL_BOTH);
		// Sizes the table to show about twelve rows before scrolling.
		gdata.heightHint =table.getItemHeight() * 12;
		table.setLayoutData(gdata);
		
		ColumnLayoutData[] columnLayouts = new ColumnLayoutData[]{
				new ColumnPixelData(100),
				new ColumnPixelData(100),
				new ColumnPixelData( 160),
				new ColumnPixelData( 100),
				new ColumnPixelData( 100)
		};		
		TableLayout tablelayout = new TableLayout();
		table.setLayout(tablelayout);
		
		// The widths are registered before the columns exist; TableLayout applies them by position
		// when the table is laid out, so the counts must stay equal.
		for (int i=0; i<columnLayouts.length;i++)
		{					
			tablelayout.addColumnData(columnLayouts[i]);
		}
		
		
		for (int i = 0; i < columns.length; i++)
		{		
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
		}
		
		Composite buttons = new Composite(line, SWT.NONE);
		layout = new GridLayout();
		layout.marginHeight = 0;
		buttons.setLayout(layout);
				
        applyDialogFont(top);
				
		addMemberButton = GUIUtil.createButton(buttons, OSCUIMessages.CONFIGURE_GROUP_DIALOG_ADD_MEMBER, OSCUIMessages.CONFIGURE_GROUP_DIALOG_ADD_MEMBER_TOOLTIP);
		removeMemberButton = GUIUtil.createButton(buttons, OSCUIMessages.CONFIGURE_GROUP_DIALOG_REMOVE_MEMBER, OSCUIMessages.CONFIGURE_GROUP_DIALOG_REMOVE_MEMBER_TOOLTIP);
		removeGroupButton = GUIUtil.createButton(buttons, OSCUIMessages.CONFIGURE_GROUP_DIALOG_REMOVE_GROUP, OSCUIMessages.CONFIGURE_GROUP_DIALOG_REMOVE_GROUP_TOOLTIP);
		// Stays disabled until groupSelectionChanged loads an existing group.
		removeGroupButton.setEnabled(false);
		
		applyDialogFont(top);
		
		// The dialog always opens in new-group mode.
		newGroup.setSelection(true);
		existGroup.setSelection(false);
		
		groupsMap.clear();
		//build member and groups map
		List<Group> groups = GroupManager.listGroups();
		
		// Stale members are pruned before updateGroups, so the combo and both maps are built only
		// from members whose subsystem still exists.
		updateDeletedSubsystem(groups);
		updateGroups(groups);
		
		if ( this.saveGroups )
		{
			//if deleted subsystems were removed from groups, save the groups even if the user changed nothing
	        save();
	        saveGroups = false;			
		}
		
		// computeSize(-1, -1) uses SWT.DEFAULT for both hints, giving the content its preferred
		// size.
		top.setSize(top.computeSize(-1, -1));
		top.layout();
		
		if ( scrolledComposite != null )
		{
			scrolledComposite.setMinSize(top.computeSize(-1, -1));
			scrolledComposite.setExpandVertical(true);
		}
		
		// The initial mode and button states are set before listeners are attached, so these calls
		// don't fire the handlers.
		changeType();
		memberSelectionChanged();
		
		createListeners();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.ui.config_group");
		return top;
	}

	/**
	 * Sorts the list in place by alias, ignoring case, so "beta" and "Alpha" come out as "Alpha",
	 * "beta"; when the first group has a null alias, the comparator ranks it lower.
	 */
	private Collection<Group> sort(List<Group> result) {
		Collections.sort(result, new Comparator<Group>() {
			public int compare(Group g1, Group g2) {
				if (g1.getAlias() == null) {
					return -1;
				}
				return g1.getAlias().compareToIgnoreCase(g2.getAlias());
			}
		});
		
		return result;
	}

	/**
	 * Removes, from their groups, members whose alias SubsystemAdaptor no longer resolves. Stale
	 * members are collected first and removed in a second pass, because removing from a member map
	 * while iterating its values would throw ConcurrentModificationException.
	 */
	private void updateDeletedSubsystem( Collection<Group> groupList)
	{    	
		List<GroupMember> deletedMembers = new ArrayList<GroupMember>();
    	Iterator iterator = groupList.iterator();
        while(iterator.hasNext())
        {        	
        	Group group = (Group)iterator.next();        	
            Iterator memberIter = group.getMemberMap().values().iterator();

            while (memberIter.hasNext() ) {
            	GroupMember member = (GroupMember)memberIter.next();

            	Subsystem subsystem = SubsystemAdaptor.getSubsystem(member.getAlias());
            	if ( subsystem == null )
            	{
            		deletedMembers.add( member);
            	}	            	
            }        	
        }
        
        iterator = deletedMembers.iterator();
        while( iterator.hasNext() )
        {
        	GroupMember member =(GroupMember)iterator.next();
        	Group group = member.getGroup();
        	group.getMemberMap().remove( member.getAlias() );
        	// Clearing the back link keeps the member from still pointing at a group that no
        	// longer lists it.
        	member.setGroup( null );
        }
        
        if ( !deletedMembers.isEmpty() )
        {
        	this.saveGroups = true;
        }
           
    }	
	
	/**
	 * Copies into a list because the argument may be a map's values view, which Collections.sort
	 * cannot reorder. It then refills the combo in sorted order, selects the first entry when
	 * there is one, and adds the groups to the maps.
	 */
	private void updateGroups(Collection<Group> groupList) {

		List<Group> groups = new ArrayList<Group>(groupList);
		sort(groups);

		groupAliasCombo.removeAll();
		Iterator iterator = groups.iterator();
		while (iterator.hasNext()) {
			Group group = (Group) iterator.next();
			groupAliasCombo.add(group.getAlias());
		}

		if (!groups.isEmpty()) {
			groupAliasCombo.select(0);
		}
		this.initGroupMap(groups);
	}
	
	/**
	 * Adds to the maps without clearing them, so a group or member whose alias is already present
	 * replaces the earlier entry.
	 */
	private void initGroupMap( Collection<Group> groups)
	{
		Iterator iterator = groups.iterator();
        while(iterator.hasNext())
        {              	
        	Group group = (Group)iterator.next();
        	this.groupsMap.put( group.getAlias(), group);
            Iterator iter = group.getMemberMap().values().iterator();
            while(iter.hasNext())
            {
            	GroupMember member = (GroupMember)iter.next();
            	this.membersMap.put( member.getAlias(), member);
            }
        }
	}

	private void createListeners() {
		newGroup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				changeType();
			}
		});
		existGroup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				changeType();
			}
		});
		addMemberButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A member that SubsystemGroupConfigView reports as already in another group is
				// rejected with an error naming that group, and nothing changes. Otherwise the
				// member is registered with GroupManager, added to the current group's map with
				// its back link set, and the table is reloaded.
				ConfigureMemberDialog4View dialog = new ConfigureMemberDialog4View(
						top, null);
				if (dialog.open() == Dialog.OK) {

					GroupMember member = dialog.getMember();

					String groupName = SubsystemGroupConfigView.isMemberInOtherGroup( member );
					if( groupName != null )
					{
						String message = GUIUtil.getOSCMessage(
								"99010510", new String[] {member.getAlias(), groupName} );

				        MessageDialog.openError(top.getShell(), 
				        		OSCUIMessages.SUBSYSTEM_CONFIG_MEMBER_CREATE_ERROR,
				        		message);				
						
						return;

					}
					
					GroupManager.addMember( currentGroup.getAlias(), member);
					membersMap.put( member.getAlias(), member);
					getCurrentGroup().getMemberMap().put(member.getAlias(), member);
					member.setGroup(getCurrentGroup());
					viewer.setInput(getCurrentGroup().getMemberMap()
							.values());					
				}
				// Runs whether the member dialog was confirmed or cancelled, keeping the remove
				// button in step with the table.
				memberSelectionChanged();
			}
		});
		removeMemberButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (table.getSelectionIndex() == -1) {
					return;
				}
				// Each row's data is the GroupMember the content provider supplied.
				GroupMember gm = (GroupMember) table.getItem(
						table.getSelectionIndex()).getData();
				getCurrentGroup().getMemberMap().remove(gm.getAlias());
				gm.setGroup(null);
				viewer.setInput(getCurrentGroup().getMemberMap()
						.values());
				memberSelectionChanged();
			}
		});
		removeGroupButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Clears the group's members and their back links, then drops the group from
				// groupsMap and rebuilds the combo. The removal reaches storage only when save
				// writes groupsMap on OK.
				String groupAlias = groupAliasCombo.getItem(groupAliasCombo
						.getSelectionIndex());
				Group group = (Group) groupsMap.get(groupAlias);				
				
				Iterator iterator = group.getMemberMap().values().iterator();
				while( iterator.hasNext() )
				{
					GroupMember member = (GroupMember)iterator.next();  
					member.setGroup(null);					
				}
				group.getMemberMap().clear();
				groupsMap.remove(group.getAlias());
				updateGroups(groupsMap.values());
				// Loads whichever group the rebuilt combo now selects, or clears the fields if
				// none is left.
				groupSelectionChanged();				
			}
		});
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				memberSelectionChanged();
			}
		});
		groupAliasCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				groupSelectionChanged();
			}
		});
		// Alias edits recheck for duplicates; name edits only need the buttons re-evaluated.
		groupAliasText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				groupAliasModified();
			}
		});
		groupNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateButton();
			}
		});
	}

	/**
	 * Copies the name and description into the current group. A complete new group takes its alias
	 * from the text field and is added to groupsMap; otherwise the alias comes from the combo.
	 * Each member of every group then pushes its group alias, group name and member name onto its
	 * resolved subsystem. Finally all groups in groupsMap are written through GroupManager.
	 */
	private void save() {		
		String alias = groupAliasCombo.getText().trim();
		if( newGroup.getSelection() )
		{
			alias = groupAliasText.getText().trim();	
		}		
		
		Group currentGroup = getCurrentGroup();		
		currentGroup.setName( groupNameText.getText() );
		currentGroup.setDesc( description.getText() );
		
		if ( newGroup.getSelection() && canSave() )
		{
			currentGroup.setAlias( groupAliasText.getText() );		
			this.groupsMap.put( currentGroup.getAlias(), currentGroup );
		}
		else
		{
			currentGroup.setAlias( groupAliasCombo.getText() );	
		}
		
		if ( !this.groupsMap.isEmpty() )
		{
			Iterator iterator = this.groupsMap.values().iterator();
			
			while( iterator.hasNext() )
			{
				Group group = (Group)iterator.next();
				Iterator iter = group.getMemberMap().values().iterator();		
				while( iter.hasNext() )
				{
					GroupMember gm = (GroupMember)iter.next();
					
					Subsystem sub = SubsystemAdaptor.getSubsystem( gm.getAlias() );
					// A member whose subsystem no longer resolves is skipped, but its group is
					// still saved.
					if ( sub != null )
					{
						sub.setGroupAlias( gm.getGroup().getAlias() );
						sub.setGroupName( gm.getGroup().getName() );
						sub.setMemberName( gm.getMemberName() );
					}
				}							
			}
		}

		GroupManager.save( this.groupsMap.values() );
	}
	
	private boolean isGroupMemberInOtherGroup(GroupMember member) {

		boolean inDifferentGroup = member != null && member.getGroup() != null
				&& !getCurrentGroup().isNew() && !member.getGroup().isNew()
				&& !getCurrentGroup().getName().equals(
						member.getGroup().getName());
		boolean inOtherGroup = member != null && getCurrentGroup().isNew()
				&& member.getGroup() != null && !member.getGroup().isNew();

		if (inDifferentGroup || inOtherGroup) {			
			return true;
		}

		return false;
	}	

	/**
	 * The duplicate check applies only in new-group mode, because an alias picked from the combo
	 * always exists; the result appears as the title area's error message.
	 */
	protected void groupAliasModified() {
		String text = groupAliasText.getText().trim();
		if ( newGroup.getSelection() )
		{		
			if ( isDuplicateAlias(text) ) {
				setErrorMessage( OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_EXIST_WARNING);
			} 
			else {
				setErrorMessage(null);
			}			
		}
		else
		{
			setErrorMessage(null);
		}
		updateButton();
	}

	/**
	 * In new-group mode, or when nothing is selected, this blanks every field and resets
	 * currentGroup. Otherwise it loads the group stored under the combo's selected text. The
	 * setText calls fire the name field's listener, which re-evaluates the buttons.
	 */
	protected void groupSelectionChanged() {
		int index = groupAliasCombo.getSelectionIndex();
		if (index == -1 || newGroup.getSelection()) {
			groupAliasText.setText("");
			groupNameText.setText("");
			description.setText("");
			viewer.setInput(new ArrayList<GroupMember>());
			currentGroup = null;
			removeGroupButton.setEnabled(false);
		} else {
			String groupAlias = groupAliasCombo.getItem(index);
			currentGroup = (Group) groupsMap.get(groupAlias);			
			groupNameText.setText(currentGroup.getName());
			description.setText(currentGroup.getDesc());
			viewer.setInput(currentGroup.getMemberMap().values());
			removeGroupButton.setEnabled(true);
			viewer.refresh();			
		}
		memberSelectionChanged();
	}

	protected void memberSelectionChanged() {
		removeMemberButton.setEnabled(table.getSelectionCount() > 0);
	}

	/**
	 * layout() is needed after changing topControl, or the StackLayout keeps showing the previous
	 * control. The two follow-up calls re-run validation and reload the fields for the new mode.
	 */
	private void changeType() {
		StackLayout sl = (StackLayout) groupAliasComposite.getLayout();
		if (existGroup.getSelection()) {
			sl.topControl = groupAliasCombo;
			if (groupAliasCombo.getItemCount() > 0) {
				groupAliasCombo.select(0);
			}
		} else {
			sl.topControl = groupAliasText;
			currentGroup = null;
		}
		groupAliasComposite.layout();
		groupAliasModified();
		groupSelectionChanged();
	}

	private void createGroupAlias(Composite parent) {
		groupAliasComposite = new Composite(parent, SWT.NONE);
		StackLayout layout = new StackLayout();
		groupAliasComposite.setLayout(layout);
		groupAliasComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		groupAliasText = new Text(groupAliasComposite, SWT.BORDER);
		groupAliasCombo = new Combo(groupAliasComposite, SWT.BORDER
				| SWT.READ_ONLY);
		groupAliasCombo
				.setToolTipText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_ALIAS_TOOLTIP);
	}

	/**
	 * The OK button only exists once the button bar is built, after createDialogArea; this is why
	 * updateButton checks for null and is called again here.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		updateButton();
	}

	/**
	 * In new-group mode, a valid entry is copied into the current group while the user types, so a
	 * member added before OK joins a group that already carries this alias and name.
	 */
	private void updateButton() {
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null && newGroup != null) {
			okButton.setEnabled(canFinished());
			if (canFinished() && newGroup.getSelection()) {
				getCurrentGroup().setName( groupNameText.getText() );
				getCurrentGroup().setAlias( groupAliasText.getText() );
			}
		}

		addMemberButton.setEnabled(canSave());
	}

	/**
	 * OK is allowed when alias and name are both empty (nothing to create) or both filled, but
	 * never for a duplicate new alias. For example, alias "G1" with name "" gives canSave false
	 * and noGroup false, so it returns false, while "" and "" returns true.
	 */
	private boolean canFinished() {
		String alias = "";
		if (newGroup.getSelection()) {
			alias = groupAliasText.getText().trim();
		} else {
			alias = groupAliasCombo.getText().trim();
		}
		String name = groupNameText.getText().trim();

		boolean noGroup = "".equals(alias) && "".equals(name);
		boolean canSave = canSave();

		if (newGroup.getSelection() && isDuplicateAlias(alias)) {
			return false;
		}

		if (!canSave && !noGroup) {
			return false;
		}

		return true;
	}

	/**
	 * Matches both the alias as typed and its upper-case form, so "g1" is reported as a duplicate
	 * when "G1" is stored.
	 */
	private boolean isDuplicateAlias(String alias) {
		return groupsMap.containsKey(alias) || groupsMap.containsKey(alias.toUpperCase());
	}

	/**
	 * True only when the alias of the active mode and the name are both non-blank after trimming.
	 */
	private boolean canSave() {
		String alias = "";
		if (newGroup.getSelection()) {
			alias = groupAliasText.getText().trim();
		} else {
			alias = groupAliasCombo.getText().trim();
		}
		String name = groupNameText.getText().trim();

		if (alias != null && !"".equals(alias) && !"".equals(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Saves before the superclass closes the dialog and disposes the widgets that save reads.
	 */
	protected void okPressed() {
		save();
		super.okPressed();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_TITLE);
		GUIUtil.positionShell(shell, parent);
	}

	/**
	 * Creates a fresh Group on first use after a reset and keeps it, so later calls return the
	 * same instance until currentGroup is cleared again.
	 */
	public Group getCurrentGroup() {
		if ( currentGroup == null )
		{
			currentGroup =  new Group();
		}

		return currentGroup;
	}
}
