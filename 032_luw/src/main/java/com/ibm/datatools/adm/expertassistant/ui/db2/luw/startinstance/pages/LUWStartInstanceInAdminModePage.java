/*
 * Binds an admin mode check box, three access radio buttons and two name fields to the
 * start-instance command's admin mode features. For the two command types checked, it also embeds
 * a version page's restricted access box below them. The constructor builds the controls top to
 * bottom, loads them from the command, and only then adds listeners, so setting the initial text
 * fires no model writes. Each listener writes one feature through AbstractCommandModelHelper and
 * then calls updateEnablement. updateEnablement derives every control's enabled state and both
 * error markers from the current choices.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Starting the instance in admin mode (db2start admin mode): no one but the instance's
 * administrators may connect, unless access is given to a user or a group; on the versions that
 * have it, that access can also be restricted.
 */
public class LUWStartInstanceInAdminModePage extends ExpertAssistantPage {

	private final LUWStartInstanceCommand command;
	private final Button adminMode;
	private final Button noAccess;
	private final Button userAccess;
	private final Button groupAccess;
	private final Text userName;
	private final Text groupName;
	private final ControlDecoration userNameError;
	private final ControlDecoration groupNameError;
	/**
	 * Null for command types other than the two checked in the constructor, and each use checks
	 * for null.
	 */
	private LUWAbstractVersionSpecificAdminModePage versionPage;

	public LUWStartInstanceInAdminModePage(Composite parent, ExpertAssistantPropertySheetPage page,
			TabbedPropertySheetWidgetFactory widgetFactory, final LUWStartInstanceCommand command) {
		super(parent, widgetFactory, IAManager.START_IN_ADMIN_MODE_TITLE);
		this.command = command;
		FormText description = createFormText(outerMostComposite, IAManager.START_INSTANCE_IN_ADMIN_MODE_DESC);
		attachControlBelowPreviousControl(description, null, AttachmentType.CONTAINER, AttachmentType.CONTAINER);
		adminMode = createCheckBoxBelowPreviousControl(outerMostComposite, IAManager.START_INSTANCE_IN_ADMIN_MODE, description);
		noAccess = createRadioButtonBelowPreviousControl(outerMostComposite, IAManager.START_INSTANCE_ADMIN_MODE_ALLOW_NO_ACCESS, adminMode);
		userAccess = createRadioButtonBelowPreviousControl(outerMostComposite, IAManager.START_INSTANCE_ADMIN_MODE_ALLOW_USER_ACCESS, noAccess);
		userName = text(userAccess);
		groupAccess = createRadioButtonBelowPreviousControl(outerMostComposite, IAManager.START_INSTANCE_ADMIN_MODE_ALLOW_GROUP_ACCESS, userAccess);
		groupName = text(groupAccess);
		userNameError = error(userName, IAManager.START_INSTANCE_ADMIN_MODE_USER_NAME_ERROR_MARKER);
		groupNameError = error(groupName, IAManager.START_INSTANCE_ADMIN_MODE_GROUP_NAME_ERROR_MARKER);
		// Checked in this order, so a command that is an instance of both types gets the 98FP4
		// page.
		if (command instanceof LUW98FP4StartInstanceCommand) {
			versionPage = new LUW98FP4StartInstanceInAdminModePage(outerMostComposite, widgetFactory, (LUW98FP4StartInstanceCommand) command);
		} else if (command instanceof LUW95FP6StartInstanceCommand) {
			versionPage = new LUW95FP6StartInstanceInAdminModePage(outerMostComposite, widgetFactory, (LUW95FP6StartInstanceCommand) command);
		}
		if (versionPage != null) {
			// The version page's box lives in its own composite, so that composite is attached
			// below the group access radio.
			attachControlBelowPreviousControl(versionPage.restrictedAccessButton.getParent(), groupAccess, AttachmentType.PREVIOUS_CONTROL, AttachmentType.NONE);
		}

		adminMode.setSelection(command.isStartInAdminMode());
		// A null access type counts as NONE, so the no-access radio is selected.
		int access = command.getAdminModeAccessType() == null ? LUWQuiescedInstanceAccessType.NONE_VALUE : command.getAdminModeAccessType().getValue();
		noAccess.setSelection(access == LUWQuiescedInstanceAccessType.NONE_VALUE);
		userAccess.setSelection(access == LUWQuiescedInstanceAccessType.USER_VALUE);
		groupAccess.setSelection(access == LUWQuiescedInstanceAccessType.GROUP_VALUE);
		// Null names are shown as empty text.
		userName.setText(command.getUserNameWithAdminModeAccess() == null ? "" : command.getUserNameWithAdminModeAccess()); //$NON-NLS-1$
		groupName.setText(command.getGroupNameWithAdminModeAccess() == null ? "" : command.getGroupNameWithAdminModeAccess()); //$NON-NLS-1$

		final LUWStartInstanceCommandPackage model = LUWStartInstanceCommandPackage.eINSTANCE;
		adminMode.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(command, model.getLUWStartInstanceCommand_StartInAdminMode(), adminMode.getSelection());
				updateEnablement();
			}
		});
		SelectionAdapter accessChoice = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A radio change sends selection events to both the button turned off and the one
				// turned on. Only the now-selected one writes the model, so each change is written
				// once.
				if (((Button) e.widget).getSelection()) {
					// The user radio maps to USER and the group radio to GROUP; anything else,
					// here the no-access radio, maps to NONE.
					LUWQuiescedInstanceAccessType type = e.widget == userAccess ? LUWQuiescedInstanceAccessType.USER
							: e.widget == groupAccess ? LUWQuiescedInstanceAccessType.GROUP : LUWQuiescedInstanceAccessType.NONE;
					AbstractCommandModelHelper.setModelSingleFeatureValue(command, model.getLUWStartInstanceCommand_AdminModeAccessType(), type);
					updateEnablement();
				}
			}
		};
		noAccess.addSelectionListener(accessChoice);
		userAccess.addSelectionListener(accessChoice);
		groupAccess.addSelectionListener(accessChoice);
		ModifyListener names = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (e.widget == userName) {
					// Names are stored trimmed, so a field holding only spaces stores the empty
					// string.
					AbstractCommandModelHelper.setModelSingleFeatureValue(command, model.getLUWStartInstanceCommand_UserNameWithAdminModeAccess(), userName.getText().trim());
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(command, model.getLUWStartInstanceCommand_GroupNameWithAdminModeAccess(), groupName.getText().trim());
				}
				updateEnablement();
			}
		};
		userName.addModifyListener(names);
		groupName.addModifyListener(names);
		updateEnablement();
	}

	/**
	 * Places a 200-pixel text field 15 pixels to the right of the given radio, vertically centred
	 * on it.
	 */
	private Text text(Control beside) {
		Text text = widgetFactory.createText(outerMostComposite, "", SWT.BORDER); //$NON-NLS-1$
		FormData data = new FormData();
		data.top = new FormAttachment(beside, 0, SWT.CENTER);
		data.left = new FormAttachment(beside, 15, SWT.RIGHT);
		data.width = 200;
		text.setLayoutData(data);
		return text;
	}

	/**
	 * Starts hidden; only updateEnablement shows it.
	 */
	private static ControlDecoration error(Text text, String description) {
		ControlDecoration decoration = new ControlDecoration(text, SWT.LEFT | SWT.TOP);
		decoration.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
		decoration.setDescriptionText(description);
		decoration.hide();
		return decoration;
	}

	/** The access choices apply in admin mode; a user or group access needs its name. */
	private void updateEnablement() {
		boolean on = adminMode.getSelection();
		noAccess.setEnabled(on);
		userAccess.setEnabled(on);
		groupAccess.setEnabled(on);
		// A name field is editable only while admin mode is on and its own radio is chosen.
		userName.setEnabled(on && userAccess.getSelection());
		groupName.setEnabled(on && groupAccess.getSelection());
		if (versionPage != null) {
			// Restricted access is offered only when a user or group is given access.
			versionPage.restrictedAccessButton.setEnabled(on && !noAccess.getSelection());
		}
		// A marker shows only when its field is in use and blank after trimming, e.g. "  " with
		// user access chosen. Turning admin mode off hides both markers.
		show(userNameError, on && userAccess.getSelection() && userName.getText().trim().length() == 0);
		show(groupNameError, on && groupAccess.getSelection() && groupName.getText().trim().length() == 0);
	}

	private static void show(ControlDecoration decoration, boolean show) {
		if (show) {
			decoration.show();
		} else {
			decoration.hide();
		}
	}
}
