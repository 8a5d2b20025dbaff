/*
 * Shows and edits a table's next extent size in a tabbed property sheet, as a text box with a
 * label to its left. The owning sheet calls update with the selected object, which fills the box
 * from the model and decides whether it may be edited. When the box loses focus or the user
 * presses Enter, its text is parsed and written back through a set command run by the plugin's
 * command manager. An empty box writes 0, and a stored value of 0 or less is shown as an empty
 * box, so the two map onto each other.
 */
package com.ibm.datatools.informix.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixNextExtentSizeOption extends AbstractGUIElement
{
	/**
	 * Stays disabled until update is given a non-null table and is not in read-only mode.
	 */
	private Text nextSizeText;
	private CLabel nextSizeLabel;
	/**
	 * Table passed to the last update call; while it is null, edits in the box are ignored.
	 */
	private InformixTable informixTable;
	private Listener listener;
	
	public InformixNextExtentSizeOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{		
		nextSizeText = factory.createText(composite, "");
		nextSizeText.setEnabled(false);
		FormData data = new FormData();
		// The box starts 110 pixels from the left edge, leaving room for the label in front of it.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// Places the box directly below the control that the element above returns from
		// getAttachedControl.
		data.top = new FormAttachment(attachedControl, 0);
		nextSizeText.setLayoutData(data);
		listener = new TextChangeListener()
		{
			protected void changeProperty(Event event)
			{
				onTextBoxChanged(nextSizeText, event);
			}
		};
		// The value is committed on focus loss or Enter, not on every keystroke, so half-typed
		// numbers are not written to the model.
		nextSizeText.addListener(SWT.FocusOut, listener);
		nextSizeText.addListener(SWT.DefaultSelection, listener);
		
		nextSizeLabel = factory
       .createCLabel(composite, ResourceLoader.TABLE_MGMT_NEXT_EXTENT_SIZE_LABEL, SWT.NONE);
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      // The label ends 5 pixels before the box and is centred vertically on it.
      data.right = new FormAttachment(nextSizeText, -5);
      data.top = new FormAttachment(nextSizeText, 0, SWT.CENTER);
      nextSizeLabel.setLayoutData(data);
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		informixTable = (InformixTable)obj;
		m_readOnly = readOnly;
		// The text box may already be disposed; nothing to update then.
		if (nextSizeText.isDisposed())
		{
			return;
		}
		if (informixTable != null)
    {
      nextSizeText.setVisible(true);
      nextSizeText.setEnabled(true);
      nextSizeText.setText(getNextSizeOption());
    }
    else
    {
      nextSizeText.setEnabled(false);
      nextSizeText.setText("");
    }
		// Read-only is checked after the table branch so that it overrides the enable done there.
		if (m_readOnly)
		{
			nextSizeText.setEnabled(false);
		}
	}

	public Control getAttachedControl() 
	{
    return nextSizeText;
  }
	private void onTextBoxChanged(Object source, Event event)
	{
		if (informixTable != null)
		{
			String text = nextSizeText.getText().trim();
			try
			{
				// An empty box writes 0, which getNextSizeOption shows again as an empty box.
				if (text.length() == 0)
				{
					setNextSizeOption(0);
				}
				else
				{
					// Text such as "12a" throws here; the box is then emptied and the model keeps
					// its old value.
					int nextSizeValue = Integer.parseInt(text);
					setNextSizeOption(nextSizeValue);
				}
			}
			catch (NumberFormatException e)
			{
				nextSizeText.setText("");
			}
			catch (InvalidOperationException invalidOperation)
			{
				// When the model refuses the value, the reason is shown, the box is reset to the
				// stored size and focus returns to it.
				MessageBox.show(
					Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(), 
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
				nextSizeText.setText(getNextSizeOption());
				nextSizeText.setFocus();
			}
		}
	}

  private String getNextSizeOption()
  {
    // Only positive sizes are shown: a stored 16 gives "16", while 0 or -1 gives an empty string.
    if (informixTable.getNextExtentSize() > 0)
      return new String(new StringBuilder(String.valueOf(informixTable.getNextExtentSize())).toString());
    else
      return "";
  }
  private void setNextSizeOption(int size)
  {
    try 
    {
      EStructuralFeature feature = TablesPackage.eINSTANCE.getInformixTable_NextExtentSize();

      // The label text also serves as the command's name.
      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TABLE_MGMT_NEXT_EXTENT_SIZE_LABEL, informixTable, feature, new Integer(size));
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
    catch (InvalidOperationException e)
    {
      // Passed on so that onTextBoxChanged can show the message and restore the box; any other
      // exception is only printed to standard output.
      throw e;
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
    }
  }
}
