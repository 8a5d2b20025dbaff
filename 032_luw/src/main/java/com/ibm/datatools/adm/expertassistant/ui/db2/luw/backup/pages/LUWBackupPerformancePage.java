/*
 * Builds a page of three spinners, for parallelism, buffer count and buffer size, stacked one
 * below another. Each spinner starts from the command's current value and writes its value into
 * its own feature of the backup command as it changes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The performance of the backup: its parallelism (table spaces read at once), the number of
 * buffers and their size in pages. Zero leaves each to the database to choose.
 */
public class LUWBackupPerformancePage extends ExpertAssistantPage {

	public LUWBackupPerformancePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Composite attachedControl,
			LUWBackupCommand command) {
		super(parent, widgetFactory, IAManager.DB_BACKUP_PERFORMANCE_TITLE);
		FormText details = createFormText(outerMostComposite, IAManager.DB_BACKUP_PERFORMANCE_DETAILS);
		attachControlBelowPreviousControl(details, null, AttachmentType.CONTAINER, AttachmentType.CONTAINER);
		LUWBackupCommandPackage model = LUWBackupCommandPackage.eINSTANCE;
		// Upper limits are 1024 for parallelism, 4096 buffers and 524288 pages of buffer size; the
		// lower limit of each is 0.
		Control previous = spinner(IAManager.DB_BACKUP_PERFORMANCE_PARALLELISM, command, model.getLUWBackupCommand_Parallelism(), command.getParallelism(), 1024, details);
		previous = spinner(IAManager.DB_BACKUP_PERFORMANCE_BUFFERS, command, model.getLUWBackupCommand_Buffer(), command.getBuffer(), 4096, previous);
		spinner(IAManager.DB_BACKUP_PERFORMANCE_BUFFER_SIZE, command, model.getLUWBackupCommand_BufferSize(), command.getBufferSize(), 524288, previous);
	}

	/** A value of the command, 0 (automatic) to max, set on the model as it changes. */
	private Control spinner(String label, final LUWBackupCommand command, final EAttribute feature, int value, int max, Control previous) {
		Label name = createLabelBelowPreviousControl(outerMostComposite, label, previous);
		final Spinner spinner = new Spinner(outerMostComposite, SWT.BORDER);
		// Spinner.setSelection adjusts a value below 0 or above max into this range before showing
		// it.
		spinner.setMinimum(0);
		spinner.setMaximum(max);
		spinner.setSelection(value);
		FormData data = new FormData();
		// The spinner is centered vertically on its label and placed 10 pixels to its right.
		data.top = new FormAttachment(name, 0, SWT.CENTER);
		data.left = new FormAttachment(name, 10, SWT.RIGHT);
		spinner.setLayoutData(data);
		// The listener is added after setSelection, so filling in the starting value does not
		// write back into the model; every later change, typed or stepped, is stored at once.
		spinner.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(command, feature, spinner.getSelection());
			}
		});
		// Adapting gives the spinner the colors and look of the factory's other controls.
		widgetFactory.adapt(spinner);
		// The label, not the spinner, is returned as the anchor for the next row.
		return name;
	}
}
