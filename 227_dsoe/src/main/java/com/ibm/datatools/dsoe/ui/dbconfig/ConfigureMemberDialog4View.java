/*
 * Dialog that picks one connection profile as a member of a data sharing group. createDialogArea
 * lists the profiles ConnUtil.filterProfiles keeps in a read-only combo and preselects the one
 * whose name equals the given member's alias. OK is enabled only while a profile is selected.
 * okPressed turns the chosen profile into a GroupMember via GroupManager, which relies on the
 * combo and the profiles array sharing indexes.
 */
package com.ibm.datatools.dsoe.ui.dbconfig;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupManager;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.GroupMember;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Chooses the member of a data sharing group: one of the DB2 connection profiles, whose location,
 * host, port and member name make the member (the member given is chosen first when editing).
 */
public class ConfigureMemberDialog4View extends TitleAreaDialog {

	/**
	 * The member being edited, or null; it is only used to preselect a profile.
	 */
	private final GroupMember initial;

	/**
	 * Profiles in combo order; combo item i is profiles[i].
	 */
	private IConnectionProfile[] profiles;

	private Combo profileCombo;

	private GroupMember member;

	public ConfigureMemberDialog4View(Composite parent, GroupMember member) {
		super(parent.getShell());
		this.initial = member;
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(OSCUIMessages.SUBSYSTEM_CONFIG_ADD_MEMBER);
		setMessage(OSCUIMessages.CONFIGURE_GROUP_DIALOG_ADD_MEMBER_TOOLTIP);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite top = new Composite(area, SWT.NONE);
		top.setLayout(new GridLayout(2, false));
		top.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(top, SWT.NONE).setText(OSCUIMessages.SUBSYSTEM_CONFIG_COLUMN_SUBALIAS);
		profileCombo = new Combo(top, SWT.READ_ONLY | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 300;
		profileCombo.setLayoutData(data);
		profiles = ConnUtil.filterProfiles(ProfileManager.getInstance().getProfiles());
		for (int i = 0; i < profiles.length; i++) {
			profileCombo.add(profiles[i].getName());
			// The match is an exact, case-sensitive name comparison; if several names match, the
			// last select call wins.
			if (initial != null && profiles[i].getName().equals(initial.getAlias()))
				profileCombo.select(i);
		}
		profileCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateButtons();
			}
		});
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// When no profile matches, nothing is selected and OK stays disabled until the user picks
		// one.
		updateButtons();
	}

	private void updateButtons() {
		if (getButton(IDialogConstants.OK_ID) != null)
			getButton(IDialogConstants.OK_ID).setEnabled(profileCombo.getSelectionIndex() >= 0);
	}

	protected void okPressed() {
		// OK is enabled only with a selection, so the index here is at least 0.
		member = GroupManager.makeMemberFromConnProfile(profiles[profileCombo.getSelectionIndex()]);
		super.okPressed();
	}

	/**
	 * The member made from the chosen profile; null until OK is pressed.
	 */
	public GroupMember getMember() {
		return member;
	}
}
