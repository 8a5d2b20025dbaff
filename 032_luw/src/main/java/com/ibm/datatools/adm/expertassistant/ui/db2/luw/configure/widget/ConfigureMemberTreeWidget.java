package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Form;

/**
 * The configuration parameter tree of a database whose instance has cluster members: one apply combo chooses the
 * members a change goes to (all, the current member only, or one member, which is then also the member viewed). The
 * members are kept as the partitions of the parameter lists, by their numbers.
 */
public class ConfigureMemberTreeWidget extends ConfigureTreeWidget {
	/** the apply combo: all members, the current member only, a separator (ConfigureTreeWidgetListener.MEMBER_SEPARATOR_INDEX), then the members */
	public Combo applyMemberCombo;

	public ConfigureMemberTreeWidget(Form _form, LUWConfigureCommand _configureCommand, Composite _parent, LUWConfigurationParameterType _displayType) {
		super(_form, _configureCommand, _parent, _displayType);
	}

	public void setCombo(Combo _apply) {
		applyMemberCombo = _apply;
	}

	@Override
	public void construct() {
		super.construct();
		if (reset != null && applyMemberCombo != null && !getMembers().isEmpty()) {
			applyMemberCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			applyMemberCombo.setItems(getApplyItems());
			applyMemberCombo.select(0);
			applyMemberCombo.setEnabled(true);
			applyMemberCombo.addSelectionListener(listeners);
		}
	}

	private List<String> getMembers() {
		List<String> members = new ArrayList<String>();
		if (helper.configureCommandAttributes instanceof LUW98ConfigureCommandAttributes) {
			for (LUWMember member : ((LUW98ConfigureCommandAttributes) helper.configureCommandAttributes).getMemberList()) {
				members.add(member.getMemberNumber());
			}
		}
		return members;
	}

	@Override
	public String[] getApplyItems() {
		List<String> members = getMembers();
		String[] items = new String[members.size() + 3];
		items[0] = IAManager.CONFIGURE_MEMBER_TREE_WIDGET_ALL_SELECTION;
		items[1] = new StringBuilder(IAManager.CONFIGURE_MEMBER_TREE_WIDGET_CURRENT_MEMBER_ONLY).append(" (").append(IAManager.CONFIGURE_MEMBER_TREE_WIDGET_MEMBER)
				.append(" ").append(helper.getCurrentPartition()).append(")").toString();
		items[2] = "---------------------------"; //$NON-NLS-1$
		int count = 3;
		for (String member : members) {
			items[count++] = IAManager.CONFIGURE_MEMBER_TREE_WIDGET_MEMBER + " " + member; //$NON-NLS-1$
		}
		return items;
	}

	/**
	 * After the member viewed changes: the current member's entry names it, the selection stays.
	 */
	@Override
	public void refreshApplyCombo() {
		if (applyMemberCombo == null || applyMemberCombo.isDisposed()) {
			return;
		}
		int currentSelection = applyMemberCombo.getSelectionIndex();
		applyMemberCombo.setItems(getApplyItems());
		applyMemberCombo.select(currentSelection);
	}

	/**
	 * A change goes to every member.
	 */
	public void selectAllMembers(boolean _selected) {
		updateMembers(new ArrayList<String>(getMembers()));
	}

	/**
	 * A change goes to the member viewed only.
	 */
	public void selectCurrentMember() {
		ArrayList<String> members = new ArrayList<String>();
		members.add(helper.getCurrentPartition());
		updateMembers(members);
	}

	/**
	 * A change goes to the given member only.
	 */
	public void selectMember(String _member) {
		ArrayList<String> members = new ArrayList<String>();
		members.add(_member);
		updateMembers(members);
	}
}
