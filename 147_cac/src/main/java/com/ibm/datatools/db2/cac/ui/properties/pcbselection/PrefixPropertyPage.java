package com.ibm.datatools.db2.cac.ui.properties.pcbselection;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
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
 * The PropertyPage Controls that accompany the Prefix MethodType:
 * a caption label and a Text control holding the PCB prefix.
 */
public class PrefixPropertyPage extends AbstractClassicGUIElement
{
	// The Text control for the PCB prefix
	private Text pcbPrefixText = null;
	
	// The listener for the TEXT leave action	
	private Listener pcbPrefixTextListener = null;

	// the SQLObject
	private SQLObject sqlObject = null;
	
	
	/**
	 * Creates the PCB prefix controls below the given control
	 */
	public PrefixPropertyPage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, final Control aLabel)
	{
		FormData formData = null;
		
		
		
		//  PCB Prefix (value) control, Text type
		pcbPrefixText = widgetFactory.createText(composite, "");
		formData = new FormData();
		formData.left = new FormAttachment(0,135);
		formData.right = new FormAttachment(100,0);
		formData.top = new FormAttachment(aLabel, 4, SWT.BOTTOM);
		pcbPrefixText.setLayoutData(formData);	
		// Limit for IMS PCB Prefix name is 7
		pcbPrefixText.setTextLimit(7);
		// Every keystroke is normalised as it is typed. The model is written only when the field
		// is left.
		pcbPrefixText.addModifyListener(new ModifyListener()
			{
				public void modifyText(ModifyEvent e)
				{
					dialogChanged();
				}
			});
		
		
		// PCB Prefix (label) for control attached to the left of the PCB Prefix (value) label
		CLabel clabel = widgetFactory.createCLabel(composite, Messages.PrefixPropertyPage_1);
		formData = new FormData();
		formData.left = new FormAttachment(0,0);
		formData.right = new FormAttachment(pcbPrefixText,-5);
		formData.top = new FormAttachment(pcbPrefixText, 0, SWT.CENTER);
		clabel.setLayoutData(formData);
			
		// Setup the listener for leave events
		pcbPrefixTextListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onLeaveText(e);
			}
		};
		
		// The model is written both when focus is lost and when Enter is pressed in the field.
		pcbPrefixText.addListener(SWT.FocusOut, pcbPrefixTextListener);
		pcbPrefixText.addListener(SWT.DefaultSelection, pcbPrefixTextListener);
	}

	/**
	 * When a leave event occurs for the Text widget, check to see what the current values are.
	 * 
	 * @param e The Event (leave)
	 */
	private void onLeaveText(Event e)
	{
		// store the prefix in the model when it differs from the text
		
		if ( sqlObject instanceof CACIMSTable )
		{
			CACIMSTable imsTable = (CACIMSTable)sqlObject; 
			// A set command is issued only when the stored value differs from the text. This
			// avoids creating an empty undo entry on every focus loss.
			if (!(imsTable.getPcbPrefix() == null ? "" : imsTable.getPcbPrefix()).equals(pcbPrefixText.getText().trim()))
			{
				// The starting item is the current DatabaseObject (as determined by the watch for semantic changes)
				// The EStructuralFeature is PcbPrefix
				// The object value is a text string
				EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIMSTable_PcbPrefix();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.PrefixPropertyPage_0, imsTable, feature, pcbPrefixText.getText().trim());
				// Going through the command manager makes the change undoable.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		else
		if ( sqlObject instanceof CACIMSIndex )
		{
			CACIMSIndex imsIndex = (CACIMSIndex)sqlObject; 
			if (!(imsIndex.getPcbPrefix() == null ? "" : imsIndex.getPcbPrefix()).equals(pcbPrefixText.getText().trim()))
			{
				// The starting item is the current DatabaseObject (as determined by the watch for semantic changes)
				// The EStructuralFeature is PcbPrefix
				// The object value is a text string
				EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIMSIndex_PcbPrefix();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.PrefixPropertyPage_0, imsIndex, feature, pcbPrefixText.getText().trim());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}			
		}
	}
	
	/**
	 * Implement the abstract update method in order to get updates from the model.
	 *
	 * @param obj the associated SQLObject
	 * @param readOnly whether the object is read only
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		// The object is kept so that later leave events write to the object currently shown.
		sqlObject = obj;
		String pcbPrefix = null;
		
		if ( sqlObject instanceof CACIMSTable )
		{
			CACIMSTable imsTable = (CACIMSTable)sqlObject;
			pcbPrefix = imsTable.getPcbPrefix();
		}
		else
		if( sqlObject instanceof CACIMSIndex)
		{
			CACIMSIndex imsIndex = (CACIMSIndex)sqlObject;
			pcbPrefix = imsIndex.getPcbPrefix();
		}
		
		// If the prefix is null, then set it to "".
		//
	    if (pcbPrefix == null) {
	      // A Text widget cannot take null, so a missing prefix is shown as empty.
	      pcbPrefix = ""; //$NON-NLS-1$
	    }
		// Setting the text triggers the modify listener, which normalises what is displayed.
		this.pcbPrefixText.setText(pcbPrefix);

		if (readOnly)
		{
			// The enabled state is changed only when it actually differs.
			if (pcbPrefixText.getEnabled())
			{
				pcbPrefixText.setEnabled(false);
			}
	
		}
		else if (!pcbPrefixText.getEnabled())
			{
			pcbPrefixText.setEnabled(true);				
			}
	}
	
	// Removes dashes and blanks from the prefix and converts it to upper case
	private void dialogChanged(){
    String s = pcbPrefixText.getText();
    StringBuffer sb = new StringBuffer();
    // An empty field needs no work.
    if (s.length() > 0)
    {
      for (int i = 0; i < s.length(); i++)
      {
        if (s.charAt(i)!= '-' && s.charAt(i)!= ' ')
        {
          sb.append(s.charAt(i));
        }                   
      }
      // The text is rewritten only when it is not already normalised. Setting the text fires this
      // listener again, and on that second pass the text matches, which stops the recursion.
      if(!s.equals(sb.toString().toUpperCase()))
      {
        // The caret is restored after the rewrite. Because characters may have been removed, the
        // old position can lie past the new end of the text.
        int position = pcbPrefixText.getCaretPosition();
        pcbPrefixText.setText(sb.toString().trim().toUpperCase());
        pcbPrefixText.setSelection(position); 
      }
    }
	}


}
