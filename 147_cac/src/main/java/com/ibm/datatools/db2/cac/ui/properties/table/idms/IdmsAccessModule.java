/*
 * Shows and edits the dictionary-independent access module name of an IDMS table as a labelled
 * text field in a tabbed property sheet, holding at most eight characters. The constructor builds
 * and places the field and its label and hooks the listeners. update loads the field from the
 * selected CACIDMSTable, and leaving the field writes the value back to the model through a set
 * command run by the plugin's command manager. While the user types, dialogChanged keeps the text
 * upper case with no dashes or spaces. update must run before the field can lose focus, because
 * onLeaveText reads the table that update stores.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIDMSTable;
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
 * This class is the Table Properties modification about access module
 *
 */
public class IdmsAccessModule extends AbstractClassicGUIElement {
	

    private Text accessModuleText = null;
	private CACIDMSTable idmsTable = null;	
	private Listener accessModuleTextListener = null;
	private CLabel accessModuleLabel = null;
	
	
    public IdmsAccessModule(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		accessModuleText = factory.createText(composite, ""); 
		
        FormData data = new FormData();
        // The text starts 120 pixels from the left edge, which leaves room for the label. It
        // stretches to the right edge and sits 4 pixels below the previous element's control.
        data.left = new FormAttachment(0, 120);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        accessModuleText.setLayoutData(data);
		accessModuleText.setTextLimit(8);
		accessModuleText.setEditable(true);

		accessModuleText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Every change is normalized at once, including text set by update or by
				// dialogChanged itself.
				dialogChanged();
			}
		});
		
		accessModuleLabel = factory.createCLabel(composite, Messages.IdmsAccessModule_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the text field and is centered on it vertically.
		data.right = new FormAttachment(accessModuleText, -5);
		data.top = new FormAttachment(accessModuleText, 0, SWT.CENTER);
		
		accessModuleLabel.setLayoutData(data);	
		
		
		accessModuleTextListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onLeaveText(e);
			}
		};				
		// Both losing focus and pressing Enter (default selection) commit the value.
		accessModuleText.addListener (SWT.FocusOut, accessModuleTextListener);		
		accessModuleText.addListener (SWT.DefaultSelection, accessModuleTextListener);		
		
	}
	

	private void onLeaveText (Event e)
	{
		// The command is skipped when the model already holds the shown text, so tabbing through
		// the field leaves the model untouched.
		if ((idmsTable.getAccessModule() != null) && idmsTable.getAccessModule().equals(accessModuleText.getText()))
			return;
		
		EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIDMSTable_AccessModule();
		// The trimmed text is stored, so a cleared field stores an empty string, not null.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.IdmsAccessModule_1, idmsTable, feature, accessModuleText.getText().trim());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}	

	public void update(SQLObject obj, boolean readOnly)
	{
		if (obj instanceof CACIDMSTable)
		{
			idmsTable = (CACIDMSTable)obj;			
			// A null model value is shown as an empty field.
			if (idmsTable.getAccessModule() == null)
				accessModuleText.setText("");  //$NON-NLS-1$
			else
				accessModuleText.setText (idmsTable.getAccessModule());
		}

		// The enabled state follows readOnly even when obj is not an IDMS table.
		if (readOnly)
		{
			if (accessModuleText.getEnabled() == true)
				accessModuleText.setEnabled (false);
		}
		else
		{
			if (accessModuleText.getEnabled() == false)
				accessModuleText.setEnabled (true);
		}
		
	}	

	public Control getAttachedControl() {
		
		// The next element attaches below this field.
		return accessModuleText;
	}
	
	private void dialogChanged()
	{
		String s = accessModuleText.getText();
		StringBuffer sb = new StringBuffer();
		if (s.length()>0)
		{
			for (int nChar=0; nChar<s.length(); nChar++)
			{
				if ((s.charAt(nChar) != '-') && (s.charAt(nChar) != ' '))
				{
					sb.append(s.charAt(nChar));
				}
			}
			
			// For example, typing "ab-c" becomes "ABC". Setting the text fires modifyText again,
			// but the text then already equals its normalized form, so the second pass changes
			// nothing and the recursion stops.
			if (!s.equals(sb.toString().toUpperCase()))
			{
				// The caret index from before the rewrite is put back, so the cursor stays near
				// where the user was typing.
				int position = accessModuleText.getCaretPosition();
				accessModuleText.setText(sb.toString().trim().toUpperCase());
				accessModuleText.setSelection(position);	
			}
		}
	}
	
}
