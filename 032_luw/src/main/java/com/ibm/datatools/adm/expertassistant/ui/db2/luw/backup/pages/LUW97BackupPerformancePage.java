/*
 * Shows one check box for the deduplication device flag of the V9.7 FP3 backup command. The box
 * starts from the command's current flag and writes each change back through the command model
 * helper.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The performance option of backups from V9.7 FP3: the backup image is written for a
 * deduplication device (DEDUP_DEVICE), laid out so the device finds repeated data.
 */
public class LUW97BackupPerformancePage extends AbstractGUIElement {

	public LUW97BackupPerformancePage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Composite attachedControl,
			final LUW97FP3BackupCommand command) {
		Composite composite = widgetFactory.createComposite(parent);
		composite.setLayout(new GridLayout());
		final Button dedup = widgetFactory.createButton(composite, IAManager.DB_BACKUP_PERFORMANCE_DEDUP_DEVICE, SWT.CHECK);
		// The box starts from the flag already on the command, so reopening the page shows the
		// earlier choice.
		dedup.setSelection(command.isDedupDevice());
		dedup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Each click stores the box's new state as the DedupDevice feature; the page keeps
				// no state of its own.
				AbstractCommandModelHelper.setModelSingleFeatureValue(command,
						LUW97FP3BackupCommandPackage.eINSTANCE.getLUW97FP3BackupCommand_DedupDevice(), dedup.getSelection());
			}
		});
	}
}
