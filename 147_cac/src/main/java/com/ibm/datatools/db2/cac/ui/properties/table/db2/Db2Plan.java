/*
 * Shows a DB2 table's plan name as an editable text field with a label to its left, inside a
 * tabbed property section. As the user types, dialogChanged removes dashes and spaces. When the
 * field loses focus or Enter is pressed, onLeaveText runs a set command that stores the trimmed
 * text in the model. update copies the model value back into the field and enables or disables it
 * according to the owner's read-only flag. db2Table is shared state set by update and read by
 * onLeaveText, so update must see a CACDB2Table before a change can be committed.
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
 * Displays the plan of a DB2
 */
public class Db2Plan extends AbstractClassicGUIElement
{
	/**
	 * Holds at most 8 characters. Its text is what onLeaveText writes to the model.
	 */
	private Text planText = null;
	/**
	 * Assigned only in update, when the selection is a CACDB2Table. onLeaveText uses it as the
	 * target of the set command.
	 */
	private CACDB2Table db2Table = null;
	private Listener planTextListener = null;
	private CLabel planLabel = null;
	
	/**
	 * Creates the GUI
	 * 
	 * @param composite
	 *            parent composite
	 * @param widgetFactory
	 *            factory used to generate widgets
	 * @param topControl
	 *            previous widget
	 */
    public Db2Plan(Composite composite, 
    		TabbedPropertySheetWidgetFactory widgetFactory, Control topControl) {
    	planText = widgetFactory.createText(composite, "");//$NON-NLS-1$
		FormData planFormData = new FormData();
		// The field starts 95 pixels from the left edge, stretches to the right edge and sits 4
		// pixels below topControl. The label fills the space to its left and is centred on it
		// vertically.
		planFormData.left = new FormAttachment(0, 95);
		planFormData.right = new FormAttachment(100, 0);
		planFormData.top = new FormAttachment(topControl, 4,SWT.BOTTOM);
		planText.setLayoutData(planFormData);
		planText.setTextLimit(8);
		// Runs dialogChanged on every edit. A rewrite there fires this listener once more.
		planText.addModifyListener(
				new ModifyListener()
				{  			
					public void modifyText(ModifyEvent e)
					{
						dialogChanged();
					}
				});
		
		planLabel = widgetFactory.createCLabel(composite, Messages.Db2Plan_0);
		FormData planFormData_1 = new FormData();
		planFormData_1.left = new FormAttachment(0, 0);
		planFormData_1.right = new FormAttachment(planText, -5);
		planFormData_1.top = new FormAttachment(planText, 0, SWT.CENTER);
		planLabel.setLayoutData(planFormData_1);
		
		
		planTextListener = 
			new Listener()
			{   		
				public void handleEvent( Event event )
				{
					onLeaveText(event);	
				}
			};					
		// Both losing focus and default selection (Enter) commit the value through the same
		// handler.
		planText.addListener(SWT.FocusOut, planTextListener);
		planText.addListener(SWT.DefaultSelection, planTextListener);
	}

	/**
	 * OnLeave event handler .
	 * 
	 * @param event
	 *            FocusOut or DefaultSelection event.
	 *  
	 */
	private void onLeaveText(Event event) 
	{
		// The untrimmed text is compared, but the trimmed text is stored. A null model value
		// always produces a command, even when the field is empty.
		if ( db2Table.getDb2Plan() == null 
				|| !db2Table.getDb2Plan().equals(planText.getText() ) )
		{
            EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACDB2Table_Db2Plan();
        
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					Messages.Db2Plan_1, db2Table, feature, 
					planText.getText().trim());
			
			// Executing the command through the command manager changes the command stack, and
			// that calls update, which refreshes the field from the model.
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
			db2Table = (CACDB2Table)sqlObject;
			if (db2Table.getDb2Plan() == null) 
			{ 
				planText.setText(new String());
			} 
			else 
			{
				planText.setText(db2Table.getDb2Plan());
			}
		}		
		// setEnabled is called only when the current state differs from what the read-only flag
		// requires. This runs even when the object is not a CACDB2Table.
		if (isOwnerReadOnly)
		{
			if (planText.getEnabled())
				planText.setEnabled(false);
		}
		else
		{
			if (!planText.getEnabled())
				planText.setEnabled(true);
		}	
	}
	
	/**
     * Returns the last attached control
     * @return the last attached control
     */
	public Control getAttachedControl()
	{
		return this.planText;
	}
	
	/**
	 * Removes dashes and spaces from the plan name as it is typed.
	 */
	private void dialogChanged()
	{	
		String planName = planText.getText();			
		StringBuffer sb = new StringBuffer();
				
		if (planName.length() > 0)
		{
			for (int cntr = 0; cntr < planName.length(); cntr++)
			{
				if (planName.charAt(cntr) != '-' && planName.charAt(cntr) != ' ')
					sb.append(planName.charAt(cntr));
			}
			// Example: "AB-C" becomes "ABC", which differs, so the text is replaced. The setText
			// fires modifyText again, finds nothing to remove and stops there.
			if (!planName.equals(sb.toString().trim()))
			{
				// The caret index taken before the text is replaced is set again as the selection
				// afterwards.
				int position = planText.getCaretPosition();
				planText.setText(sb.toString().trim());
	            planText.setSelection(position);	           
			}		
		}
		
		
	}
  
}
