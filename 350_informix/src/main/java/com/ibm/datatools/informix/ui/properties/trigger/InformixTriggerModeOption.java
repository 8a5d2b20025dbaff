/*
 * Shows a check box that edits a trigger's disabled flag. update binds the selected trigger, sets
 * the box from isDisabled, and enables the box unless the section is read-only. Checking or
 * clearing the box writes the new state through a set command run by the plugin's command manager.
 * Clicks are ignored until a trigger is bound, and a null selection in update leaves the previous
 * binding and box state unchanged.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixTriggerModeOption extends AbstractGUIElement {
	private Button triggerModeButton;
	private InformixTrigger informixTrigger;

	public InformixTriggerModeOption(Composite parentComposite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		
		
		FormData data = new FormData();
		triggerModeButton = factory.createButton(parentComposite,
				ResourceLoader.TRIGGER_MANAGEMENT_DISABLE_TRIGGER_MENU_ITEM, SWT.CHECK);
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		// The box is inset 5 px from the left and sits directly below the attached control.
		data.top = new FormAttachment(attachedControl, 0);
		triggerModeButton.setLayoutData(data);

		triggerModeButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onSelected();
			}

			// Only widgetSelected commits a change. Default selection is ignored.
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

	}

	/**
	 * A checked box writes true, meaning the trigger is disabled. Exceptions from the command are
	 * not caught here.
	 */
	protected void onSelected() {
		if(informixTrigger == null)
			return;
		boolean isChecked = triggerModeButton.getSelection();
		
        EStructuralFeature feature = TablesPackage.eINSTANCE.getInformixTrigger_Disabled();
        ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_MANAGEMENT_CREATE_TRIGGER_DISABLED, informixTrigger, feature, isChecked);
        DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	public void update(SQLObject selectedObject, boolean isReadOnly) {

        if (selectedObject != null) {
            // Unlike the extent-size option, this returns before binding the trigger when the box
            // is disposed.
            if (triggerModeButton.isDisposed()) {
                return;
            }

            super.update(selectedObject, isReadOnly);
            informixTrigger = (InformixTrigger) selectedObject;
            if (informixTrigger != null) {
            	triggerModeButton.setSelection(informixTrigger.isDisabled());
            }

            // In read-only mode the check box is disabled. Otherwise it is enabled.
            if (isReadOnly) {
            	triggerModeButton.setEnabled(false);
            } else {
            	triggerModeButton.setEnabled(true);
            }
        }
    }


}
