/*
 * Dialog to enter a new data sharing group or edit a given one. createDialogArea lays out alias,
 * name and description fields in a two-column grid and fills them from the given group. Listeners
 * on the alias and name fields re-check OK, and createButtonsForButtonBar checks it once after the
 * buttons exist. okPressed copies the trimmed fields into a new Group that getCurrentGroup
 * returns, and leaves the given group unchanged.
 */
package com.ibm.datatools.dsoe.ui.dbconfig;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Group;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The data sharing group dialog of the subsystem group view: the alias, name and description of
 * a new group, or of the group given (whose alias, its key, is kept). OK needs an alias and a name.
 */
public class ConfigureGroupDialog4View extends TitleAreaDialog {

	/**
	 * The group being edited, or null for a new one; it is only read to fill the fields.
	 */
	private final Group group;

	private Text aliasText;

	private Text nameText;

	private Text descText;

	private Group currentGroup;

	public ConfigureGroupDialog4View(Composite parent, Group group) {
		super(parent.getShell());
		this.group = group;
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(OSCUIMessages.CONFIGURE_GROUP_DIALOG_TITLE);
		setMessage(OSCUIMessages.CONFIGURE_GROUP_DIALOG_DESC);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite top = new Composite(area, SWT.NONE);
		top.setLayout(new GridLayout(2, false));
		top.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(top, SWT.NONE).setText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_ALIAS);
		aliasText = new Text(top, SWT.BORDER);
		aliasText.setToolTipText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_ALIAS_TOOLTIP);
		aliasText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(top, SWT.NONE).setText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_NAME);
		nameText = new Text(top, SWT.BORDER);
		nameText.setToolTipText(OSCUIMessages.CONFIGURE_GROUP_DIALOG_GROUP_NAME_TOOLTIP);
		nameText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(top, SWT.NONE).setText(OSCUIMessages.WORKLOAD_WIZARD_SOURCE_DESCRIPTION);
		descText = new Text(top, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 80;
		data.widthHint = 300;
		descText.setLayoutData(data);

		if (group != null) {
			aliasText.setText(group.getAlias() == null ? "" : group.getAlias()); //$NON-NLS-1$
			// The alias stays read-only while editing; the name and description can still change.
			aliasText.setEditable(false);
			nameText.setText(group.getName() == null ? "" : group.getName()); //$NON-NLS-1$
			descText.setText(group.getDesc() == null ? "" : group.getDesc()); //$NON-NLS-1$
		}
		// The description has no listener because it does not affect whether OK is enabled.
		ModifyListener listener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateButtons();
			}
		};
		aliasText.addModifyListener(listener);
		nameText.addModifyListener(listener);
		return area;
	}

	/**
	 * Listeners fire only on change, so this first check is needed; a new group starts with OK
	 * disabled.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		updateButtons();
	}

	private void updateButtons() {
		// getButton is null until the button bar is built. OK needs both fields non-blank after
		// trimming, so an alias of "  " disables it.
		if (getButton(IDialogConstants.OK_ID) != null)
			getButton(IDialogConstants.OK_ID).setEnabled(
					aliasText.getText().trim().length() > 0 && nameText.getText().trim().length() > 0);
	}

	protected void okPressed() {
		// A fresh Group is built even when editing. Values are trimmed, so " G1 " becomes "G1",
		// and the description may end up empty.
		currentGroup = new Group();
		currentGroup.setAlias(aliasText.getText().trim());
		currentGroup.setName(nameText.getText().trim());
		currentGroup.setDesc(descText.getText().trim());
		super.okPressed();
	}

	/**
	 * The group as entered; null until OK is pressed.
	 */
	public Group getCurrentGroup() {
		return currentGroup;
	}
}
