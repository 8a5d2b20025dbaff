/*
 * Edit field for the database name of a classic IDMS table. Each keystroke goes through
 * dialogChanged, which removes hyphens and spaces and upper-cases the text, so the field holds
 * only normalised names of at most 8 characters. Leaving the field or pressing Enter runs
 * onLeaveText, which stores a changed value through the command manager. update must come first,
 * since it supplies the table that onLeaveText writes to.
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
 * This class is the Table Properties modification about the IDMS database name
 *
 */
public class IdmsDatabase extends AbstractClassicGUIElement {
	

    private Text databaseText = null;
	private CACIDMSTable idmsTable = null;	
	private Listener databaseTextListener = null;
	private CLabel schemaLabel = null;
	
	
    /**
     * Builds the database field the same way as the other IDMS name fields: a 120-pixel
     * label column, 4 pixels below attachedControl, and an 8-character limit.
     */
    public IdmsDatabase(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		databaseText = factory.createText(composite, ""); 

        FormData data = new FormData();
        data.left = new FormAttachment(0, 120);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        databaseText.setLayoutData(data);
		// Caps input at 8 characters; the cap applies before dialogChanged removes any characters.
		databaseText.setTextLimit(8);
		databaseText.setEditable(true);

		// Runs on every change, including the setText calls in update and in dialogChanged itself.
		databaseText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged();
			}
		});
		
		schemaLabel = factory.createCLabel(composite, Messages.IdmsDatabase_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(databaseText, -5);
		data.top = new FormAttachment(databaseText, 0, SWT.CENTER);
		
		schemaLabel.setLayoutData(data);
		
		
		// One listener serves both focus loss and Enter, so both can fire for one edit; the second
		// call finds the name equal and returns.
		databaseTextListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onLeaveText(e);
			}
		};				
		databaseText.addListener (SWT.FocusOut, databaseTextListener);		
		databaseText.addListener (SWT.DefaultSelection, databaseTextListener);		
		
	}
	

	/**
	 * Stores the trimmed text as the IDMS database name through an undoable command. An
	 * empty field clears the value to an empty string rather than being rejected. idmsTable must
	 * already be set by update.
	 */
	private void onLeaveText (Event e)
	{
		// Normalised text equal to the stored name makes no command. A null stored name always
		// leads to a command, even for an empty field.
		if ((idmsTable.getDatabaseName() != null) && idmsTable.getDatabaseName().equals(databaseText.getText()))
			return;
		
		EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIDMSTable_DatabaseName();
		// trim has no effect on spaces here, as dialogChanged has already removed them.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.IdmsDatabase_1, idmsTable, feature, databaseText.getText().trim());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}	

	public void update(SQLObject obj, boolean readOnly)
	{
		// Other objects leave idmsTable and the text unchanged, but the enabled state below is
		// still applied.
		if (obj instanceof CACIDMSTable)
		{
			idmsTable = (CACIDMSTable)obj;			
			if (idmsTable.getDatabaseName() == null)
				databaseText.setText(""); //$NON-NLS-1$
			else
				databaseText.setText (idmsTable.getDatabaseName());
		}

		// The enabled state is set only when it differs from the flag, which avoids redundant
		// widget calls.
		if (readOnly)
		{
			if (databaseText.getEnabled() == true)
				databaseText.setEnabled (false);
		}
		else
		{
			if (databaseText.getEnabled() == false)
				databaseText.setEnabled (true);
		}
		
	}	

	public Control getAttachedControl() {
		
		return databaseText;
	}
	
	/**
	 * Example: typing "db-1 x" builds "db1x"; "db-1 x" differs from "DB1X", so the text becomes
	 * "DB1X". That setText calls this method again, which now finds the text equal and stops, so
	 * the recursion is one level deep.
	 */
	private void dialogChanged()
	{
		String s = databaseText.getText();
		StringBuffer sb = new StringBuffer();
		// An empty field is left alone, so clearing the field is allowed.
		if (s.length()>0)
		{
			for (int nChar=0; nChar<s.length(); nChar++)
			{
				if ((s.charAt(nChar) != '-') && (s.charAt(nChar) != ' '))
				{
					sb.append(s.charAt(nChar));
				}
			}
			
			if (!s.equals(sb.toString().toUpperCase()))
			{
				// The caret offset is read before setText, which moves the caret, and is restored
				// after it.
				int position = databaseText.getCaretPosition();
				databaseText.setText(sb.toString().trim().toUpperCase());
				databaseText.setSelection(position);	
			}
		}
	}
	
}
