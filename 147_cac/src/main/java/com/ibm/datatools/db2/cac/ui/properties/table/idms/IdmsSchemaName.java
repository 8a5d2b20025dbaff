/*
 * Shows and edits the schema name of an IDMS table as a labelled, eight-character text field in a
 * tabbed property sheet. The constructor sets up layout and listeners, and update fills the field
 * from the selected CACIDMSTable and enables or disables it. Edits are normalized to upper case
 * without dashes or spaces while typing. On focus loss or Enter, a non-blank value is written back
 * by a set command. A blank one is refused and the previous name is restored. update must have set
 * the table before any commit.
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
 * This class is the Table Properties modification about schema name
 *
 */
public class IdmsSchemaName extends AbstractClassicGUIElement {
	

    private Text schemaNameText = null;
	private CACIDMSTable idmsTable = null;	
	private Listener schemaNameTextListener = null;
	private CLabel schemaLabel = null;
	
	
    public IdmsSchemaName(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		schemaNameText = factory.createText(composite, ""); 

        FormData data = new FormData();
        data.left = new FormAttachment(0, 120);
        data.right = new FormAttachment(100, 0);
        // The text starts 120 pixels from the left, reaches the right edge and sits 4 pixels below
        // the element above.
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        schemaNameText.setLayoutData(data);
		schemaNameText.setTextLimit(8);
		schemaNameText.setEditable(true);

		schemaNameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Runs on every change, so values loaded by update are normalized too.
				dialogChanged();
			}
		});
		
		schemaLabel = factory.createCLabel(composite, Messages.IdmsSchemaName_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label sits 5 pixels left of the field, centered vertically on it.
		data.right = new FormAttachment(schemaNameText, -5);
		data.top = new FormAttachment(schemaNameText, 0, SWT.CENTER);
		
		schemaLabel.setLayoutData(data);
		
		
		schemaNameTextListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onLeaveText(e);
			}
		};				
		// Focus loss and Enter both lead to onLeaveText.
		schemaNameText.addListener (SWT.FocusOut, schemaNameTextListener);		
		schemaNameText.addListener (SWT.DefaultSelection, schemaNameTextListener);		
		
	}
	

	private void onLeaveText (Event e)
	{
		
		// The schema name may not be blank. Only text with non-space characters is written to the
		// model.
		if (schemaNameText.getText().trim().length() > 0)
		{
			// An unchanged value produces no command.
			if ((idmsTable.getSchemaName() != null) && idmsTable.getSchemaName().equals(schemaNameText.getText()))
				return;
			
			EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIDMSTable_SchemaName();
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.IdmsSchemaName_1, idmsTable, feature, schemaNameText.getText().trim());
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
		}
		else
		{
			// For a blank entry, the field reverts to the stored name. If the model has no name
			// yet, the field stays empty.
			if (idmsTable.getSchemaName() != null)
				schemaNameText.setText(idmsTable.getSchemaName());
		}
		
	}	

	public void update(SQLObject obj, boolean readOnly)
	{
		if (obj instanceof CACIDMSTable)
		{
			idmsTable = (CACIDMSTable)obj;			
			// A missing schema name is displayed as an empty field.
			if (idmsTable.getSchemaName() == null)
				schemaNameText.setText(""); //$NON-NLS-1$
			else
				schemaNameText.setText (idmsTable.getSchemaName());
		}

		// Enabling follows readOnly regardless of the object passed in.
		if (readOnly)
		{
			if (schemaNameText.getEnabled() == true)
				schemaNameText.setEnabled (false);
		}
		else
		{
			if (schemaNameText.getEnabled() == false)
				schemaNameText.setEnabled (true);
		}
		
	}	

	public Control getAttachedControl() {
		
		// Used as the anchor for the next element's layout.
		return schemaNameText;
	}
	
	private void dialogChanged()
	{
		String s = schemaNameText.getText();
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
			
			// For example, "emp-sch" becomes "EMPSCH". Rewriting the text triggers modifyText once
			// more, and that pass finds nothing to change.
			if (!s.equals(sb.toString().toUpperCase()))
			{
				// The caret is restored to its old index after the text is replaced.
				int position = schemaNameText.getCaretPosition();
				schemaNameText.setText(sb.toString().trim().toUpperCase());
				schemaNameText.setSelection(position);
			}
		}
	}
	
}
