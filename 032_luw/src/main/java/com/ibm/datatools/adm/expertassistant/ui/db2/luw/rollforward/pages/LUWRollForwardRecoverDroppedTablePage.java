/*
 * Builds the recover dropped table page: a check box, then the table id and export directory
 * fields, each laid out to the right of its label, and binds all three to the roll forward
 * command. The fields start from the command's values and are enabled only while the check box is
 * ticked. Each edit writes the field's trimmed text straight into the model.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Recovering a dropped table during the roll forward (RECOVER DROPPED TABLE): the table's id in
 * the recovery history (the dropped table's backup ID) and the directory its rows are exported to.
 */
public class LUWRollForwardRecoverDroppedTablePage extends ExpertAssistantPage {

	/**
	 * May be null; the constructor then builds the controls but binds nothing.
	 */
	private final LUWRollForwardCommand command;
	private Text tableIdText;
	private Text directoryText;

	public LUWRollForwardRecoverDroppedTablePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			LUWRollForwardCommand command) {
		super(parent, widgetFactory, IAManager.ROLL_FORWARD_RECOVER_DROPPED_TABLE_TITLE);
		this.command = command;
		FormText details = createFormText(outerMostComposite, IAManager.ROLL_FORWARD_RECOVER_DROPPED_TABLE_DETAILS);
		attachControlBelowPreviousControl(details, null, AttachmentType.CONTAINER, AttachmentType.CONTAINER);
		final Button recover = createCheckBoxBelowPreviousControl(outerMostComposite, IAManager.ROLL_FORWARD_RECOVER_DROPPED_TABLE_BUTTON, details);
		Label idLabel = createLabelBelowPreviousControl(outerMostComposite, IAManager.ROLL_FORWARD_RECOVER_DROPPED_TABLE_ID, recover);
		// Each field sits beside its label, and the next label is attached below the field rather
		// than the label, so the rows stack.
		tableIdText = text(idLabel);
		Label directoryLabel = createLabelBelowPreviousControl(outerMostComposite, IAManager.ROLL_FORWARD_RECOVER_DROPPED_TABLE_EXPORT_DIRECTORY, tableIdText);
		directoryText = text(directoryLabel);
		if (command == null) {
			// Stopping here leaves both fields enabled and empty, with no listeners.
			return;
		}
		recover.setSelection(command.isRecoverDroppedTable());
		// A null id or directory is shown as empty text, since SWT's setText does not accept null.
		tableIdText.setText(command.getDroppedTableId() == null ? "" : command.getDroppedTableId()); //$NON-NLS-1$
		directoryText.setText(command.getExportDirectoryLocation() == null ? "" : command.getExportDirectoryLocation()); //$NON-NLS-1$
		// Runs after the texts are filled and before any listener is added, so filling them writes
		// nothing back to the model.
		enable(recover.getSelection());
		recover.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(LUWRollForwardRecoverDroppedTablePage.this.command,
						LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RecoverDroppedTable(), recover.getSelection());
				// Unticking only disables the fields; the id and directory already in the model
				// are kept.
				enable(recover.getSelection());
			}
		});
		// One listener serves both fields and tells them apart by the event's widget, so any
		// widget other than the id field is taken as the directory field.
		ModifyListener values = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				LUWRollForwardCommandPackage rollForward = LUWRollForwardCommandPackage.eINSTANCE;
				if (e.widget == tableIdText) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(LUWRollForwardRecoverDroppedTablePage.this.command,
							rollForward.getLUWRollForwardCommand_DroppedTableId(), tableIdText.getText().trim());
				} else {
					AbstractCommandModelHelper.setModelSingleFeatureValue(LUWRollForwardRecoverDroppedTablePage.this.command,
							rollForward.getLUWRollForwardCommand_ExportDirectoryLocation(), directoryText.getText().trim());
				}
			}
		};
		tableIdText.addModifyListener(values);
		directoryText.addModifyListener(values);
	}

	private Text text(Label label) {
		Text text = widgetFactory.createText(outerMostComposite, "", SWT.BORDER); //$NON-NLS-1$
		FormData data = new FormData();
		// SWT.CENTER on the label lines up the field's vertical center with the label's; the field
		// starts 10 pixels right of the label and is 300 pixels wide.
		data.top = new FormAttachment(label, 0, SWT.CENTER);
		data.left = new FormAttachment(label, 10, SWT.RIGHT);
		data.width = 300;
		text.setLayoutData(data);
		return text;
	}

	private void enable(boolean recover) {
		tableIdText.setEnabled(recover);
		directoryText.setEnabled(recover);
	}
}
