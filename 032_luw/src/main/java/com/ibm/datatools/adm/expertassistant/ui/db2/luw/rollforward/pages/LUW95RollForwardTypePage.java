package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The roll forward type from V9.5 on: besides to the end of the logs and to a point in time
 * (local or UTC), to the end of the backup image (the minimum recovery time, the earliest
 * point at which the database is consistent). Like the end of the logs it takes no point in
 * time.
 * <p>
 * The base page builds its body from its constructor, before this class's fields would be
 * initialized, so the radio field has no initializer and is set while the body is built.
 */
public class LUW95RollForwardTypePage extends LUWRollForwardTypePage {

	private Button rollForwardToEndOfBackupRadio;

	public LUW95RollForwardTypePage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory,
			LUWRollForwardCommand luwRollForwardCommand) {
		super(composite, widgetFactory, luwRollForwardCommand);
	}

	@Override
	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory) {
		super.fillBody(composite, widgetFactory);
		// a radio of the same composite, so choosing it clears the others and the other way round
		rollForwardToEndOfBackupRadio = toolkit.createButton(rollForwardRadioButtonComposite,
				IAManager.ROLL_FORWARD_TYPE_END_OF_BACKUP, SWT.RADIO);
		rollForwardToEndOfBackupRadio.setToolTipText(IAManager.ROLL_FORWARD_TYPE_END_OF_BACKUP_TOOLTIP);
		rollForwardToEndOfBackupRadio.setData("org.eclipse.swtbot.widget.key", "LUW95RollForwardTypePage.rollForwardToEndOfBackupRadio"); //$NON-NLS-1$ //$NON-NLS-2$
		rollForwardToEndOfBackupRadio.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (rollForwardToEndOfBackupRadio.getSelection()) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand,
							LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardType(),
							LUWRollForwardType.END_OF_BACKUP);
					updateEnable();
				}
			}
		});
		rollForwardRadioButtonComposite.layout(true);
	}

	@Override
	protected void initialize() {
		super.initialize();
		rollForwardToEndOfBackupRadio.setSelection(rollForwardType == LUWRollForwardType.END_OF_BACKUP_VALUE);
	}

	@Override
	protected void updateEnable() {
		super.updateEnable();
		if (rollForwardToEndOfBackupRadio != null && rollForwardToEndOfBackupRadio.getSelection()) {
			enableRollForwardTransactionGroup(false);
		}
	}
}
