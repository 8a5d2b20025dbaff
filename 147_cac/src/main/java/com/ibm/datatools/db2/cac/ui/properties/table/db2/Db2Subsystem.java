/*
 * Shows a DB2 table's subsystem id as a text field of up to 4 characters, with a label to its
 * left. While the user types, dialogChanged removes dashes and spaces and upper-cases the text.
 * Losing focus or pressing Enter makes onLeaveText store the trimmed value in the model through a
 * set command on the command manager. update refills the field from the selected CACDB2Table and
 * enables it only when the owner is not read-only. update must have set db2Table before
 * onLeaveText can build its command.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.db2;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Displays the Subsystem of a DB2
 */
public class Db2Subsystem extends AbstractClassicGUIElement {
	/**
	 * Its text, limited to 4 characters, is the value committed to the model.
	 */
	private Text subsystemIdText = null;
	/**
	 * Set in update and used by onLeaveText as the object the set command modifies.
	 */
	private CACDB2Table db2Table = null;
	private Listener subsystemIdTextListener = null;
	private CLabel subsystemIdLabel = null;

	/**
	 * Creates the GUI
	 * 
	 * @param composite
	 *            parent composite
	 * @param widgetFactory
	 *            factory used to generate widgets
	 * @param attachedControl
	 *            previous widget
	 */
	public Db2Subsystem(Composite composite, 
			TabbedPropertySheetWidgetFactory widgetFactory, 
			Control attachedControl) {
		subsystemIdText = widgetFactory.createText(composite, "");//$NON-NLS-1$
		FormData subsystemIdFormData = new FormData();
		// Same layout as the other DB2 fields: a left offset of 95 pixels, right edge at 100%, 4
		// pixels below the previous control.
		subsystemIdFormData.left = new FormAttachment(0, 95);
		subsystemIdFormData.right = new FormAttachment(100, 0);
		subsystemIdFormData.top = new FormAttachment(attachedControl, 4,
				SWT.BOTTOM);
		subsystemIdText.setLayoutData(subsystemIdFormData);
		subsystemIdText.setTextLimit(4);
		// Each edit can trigger a rewrite in dialogChanged, which fires this listener one more
		// time.
		subsystemIdText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		subsystemIdLabel = widgetFactory.createCLabel(composite,
				Messages.Db2Subsystem_0);
		FormData subsystemIdFormData_1 = new FormData();
		subsystemIdFormData_1.left = new FormAttachment(0, 0);
		subsystemIdFormData_1.right = new FormAttachment(subsystemIdText, -5);
		subsystemIdFormData_1.top = new FormAttachment(subsystemIdText, 0,
				SWT.CENTER);
		subsystemIdLabel.setLayoutData(subsystemIdFormData_1);

		// A single listener serves both focus-out and default-selection events, so leaving the
		// field and pressing Enter commit in the same way.
		subsystemIdTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};
		subsystemIdText.addListener(SWT.FocusOut, subsystemIdTextListener);
		subsystemIdText.addListener(SWT.DefaultSelection, subsystemIdTextListener);
	}

	/**
	 * OnLeave event handler .
	 * 
	 * @param event
	 *            FocusOut or DefaultSelection event.
	 */
	private void onLeaveText(Event event) {
		// A command is created when the model has no id or its id differs from the raw field text.
		// The value stored is the trimmed text.
		if (db2Table.getDb2SubsystemId() == null
				|| !db2Table.getDb2SubsystemId().equals(
						subsystemIdText.getText())) {			
			EStructuralFeature feature = 
				CACModelPackage.eINSTANCE.getCACDB2Table_Db2SubsystemId();

			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					Messages.Db2Subsystem_1, db2Table, feature, 
					subsystemIdText.getText().trim() );

			// The command goes through the command manager. The resulting command stack change
			// calls update, which reloads the field.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * This method gets called when the command stack
	 * changes and when the selection changes.
	 * 
	 * @param sqlObject
	 *            SQLObject that was selected, on either a command stack change
	 *            or selection change.
	 */
	@Override
	public void update(SQLObject sqlObject, boolean isOwnerReadOnly) 
	{
		if (sqlObject instanceof CACDB2Table) 
		{
			db2Table = (CACDB2Table) sqlObject;
			if (db2Table.getDb2SubsystemId() == null) 
			{ 
				subsystemIdText.setText(new String());
			} else 
			{
				subsystemIdText.setText(db2Table.getDb2SubsystemId());
			}

		}
		
		
		// The enabled state follows the read-only flag, with setEnabled called only when the state
		// must change. This happens whatever type sqlObject has.
		if (isOwnerReadOnly) 
		{
			if (subsystemIdText.getEnabled()) 
				subsystemIdText.setEnabled(false);
			
		}
		else 
		{
			if (!subsystemIdText.getEnabled())
				subsystemIdText.setEnabled(true);
						
		}
		
	}
	/**
     * Returns the last attached control
     * @return the last attached control
     */
	public Control getAttachedControl()
	{
		return this.subsystemIdText;
	}
	
	/**
	 * Removes dashes and spaces from the subsystem id and upper-cases it as it is typed.
	 */
	private void dialogChanged()
	{	
		String subsystemName = subsystemIdText.getText();			
		StringBuffer sb = new StringBuffer();
				
		if (subsystemName.length() > 0)
		{
			for (int cntr = 0; cntr < subsystemName.length(); cntr++)
			{
				if (subsystemName.charAt(cntr) != '-' 
					&& subsystemName.charAt(cntr) != ' ')
					sb.append(subsystemName.charAt(cntr));
			}
			// The check compares against the cleaned, upper-cased but untrimmed text, while the
			// replacement is also trimmed. Example: "db2-" cleans to "db2", upper-cased "DB2"
			// differs, so the field becomes "DB2". The next modify event finds it unchanged.
			if (!subsystemName.equals(sb.toString().toUpperCase()))
			{
				// The caret index from before the rewrite is applied again as the selection once
				// the new text is set.
				int position = subsystemIdText.getCaretPosition();
				subsystemIdText.setText(sb.toString().trim().toUpperCase());
				subsystemIdText.setSelection(position);	           
			}		
		}
		
		
	}
}
