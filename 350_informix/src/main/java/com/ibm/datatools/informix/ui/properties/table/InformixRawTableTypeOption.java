/*
 * Shows a table's raw-type flag as a check box placed beside another control in a tabbed property
 * sheet. update copies the flag from the selected table into the box and decides whether it may be
 * clicked. Each click writes the new state back through a set command run by the plugin's command
 * manager. If that write throws, the user sees a message and the box is reset to the flag stored
 * in the model.
 */
package com.ibm.datatools.informix.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixRawTableTypeOption extends AbstractGUIElement
{
	private Button rawButton;
	private InformixTable informixTable;
	
	public InformixRawTableTypeOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{		
		// Starts disabled until update is given a non-null table and is not in read-only mode.
		rawButton = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);
		rawButton.setEnabled(false);
		FormData data = new FormData();
    // Sits 20 pixels to the right of the attached control and is centred on it, so it shares that
    // control's row instead of starting a new one.
    data.left = new FormAttachment(attachedControl, 20, SWT.RIGHT);
    data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
    rawButton.setLayoutData(data);
    rawButton.setText(ResourceLoader.TABLE_MGMT_RAW_TABLE_LABEL);
    // Selection fires on each toggle, so every click is committed at once.
    rawButton.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onRawOptionToggled(rawButton, event);
			}
		});
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		informixTable = (InformixTable)obj;
		m_readOnly = readOnly;
		// The button may already be disposed; nothing to update then.
		if (rawButton.isDisposed())
		{
			return;
		}
		if (informixTable != null)
		{
			rawButton.setVisible(true);
			rawButton.setEnabled(true);
			rawButton.setSelection(getRawOption());
		}
		else
		{
			rawButton.setEnabled(false);
			rawButton.setSelection(false);
		}
		// Read-only is checked last so that it overrides the enable done above.
		if (m_readOnly)
		{
			rawButton.setEnabled(false);
		}
	}

	public Control getAttachedControl() 
	{
    return rawButton;
  }
	private void onRawOptionToggled(Object source, Event event)
	{
		if (informixTable != null)
		{
			try
			{
				boolean rawOption = rawButton.getSelection();
				setRawOption(rawOption);
			}
			catch (InvalidOperationException invalidOperation)
			{
				MessageBox.show(
					Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(), 
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
				// Resets the box to the model so that it does not show a state that was not saved.
				rawButton.setSelection(getRawOption());
				rawButton.setFocus();
			}
		}
	}

  private boolean getRawOption()
  {
    return informixTable.isRawType();
  }
  private void setRawOption(boolean flag)
  {
    try 
    {
      EStructuralFeature feature = TablesPackage.eINSTANCE.getInformixTable_RawType();

      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TABLE_MGMT_RAW_TABLE_LABEL, informixTable, feature, new Boolean(flag));
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Uses toString when the exception has no localized message, so the dialog still has text to
      // show.
      String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
      MessageBox.show(
        Display.getCurrent().getActiveShell(),
        message,
        com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
      // As in onRawOptionToggled, the box goes back to the stored flag and takes focus.
      rawButton.setSelection(getRawOption());
      rawButton.setFocus();
    }
  }
}
