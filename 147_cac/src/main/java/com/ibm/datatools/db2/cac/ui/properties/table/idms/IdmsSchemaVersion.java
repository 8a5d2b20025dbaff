/*
 * Shows and edits the schema version of an IDMS table as a labelled text field of at most four
 * digits in a tabbed property sheet. The constructor lays out the field and label and adds
 * listeners. Each modification first drops non-digit characters in validateDigitNumbers, then
 * removes dashes and spaces in dialogChanged. update loads the model value and sets the enabled
 * state. On focus loss or Enter, onLeaveText writes a non-blank, changed value to the CACIDMSTable
 * through a set command, and restores the previous version when the field is blank. onLeaveText
 * needs update to have run first so the table is known.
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
 * This class is the Table Properties modification about schema version
 *
 */
public class IdmsSchemaVersion extends AbstractClassicGUIElement {
	

    private Text schemaVesionText = null;
	private CACIDMSTable idmsTable = null;	
	private Listener schemaVesionTextListener = null;
	private CLabel schemaLabel = null;
	
	
    public IdmsSchemaVersion(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		schemaVesionText = factory.createText(composite, ""); 
		
        FormData data = new FormData();
        data.left = new FormAttachment(0, 120);
        data.right = new FormAttachment(100, 0);
        // The field begins 120 pixels from the left edge, extends to the right edge and lies 4
        // pixels below the element above.
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        schemaVesionText.setLayoutData(data);
		// The limit is four characters, unlike the eight of the other IDMS name fields.
		schemaVesionText.setTextLimit(4);
		schemaVesionText.setEditable(true);

		schemaVesionText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// The digit filter runs before dialogChanged, so dialogChanged reads text that
				// already holds only digits.
				validateDigitNumbers();
				dialogChanged();
			}
		});
		
		schemaLabel = factory.createCLabel(composite, Messages.IdmsSchemaVersion_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the field and is vertically centered on it.
		data.right = new FormAttachment(schemaVesionText, -5);
		data.top = new FormAttachment(schemaVesionText, 0, SWT.CENTER);
		
		schemaLabel.setLayoutData(data);
		
		
		schemaVesionTextListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onLeaveText(e);
			}
		};				
		// The shared listener commits on focus loss and on Enter.
		schemaVesionText.addListener (SWT.FocusOut, schemaVesionTextListener);		
		schemaVesionText.addListener (SWT.DefaultSelection, schemaVesionTextListener);		
		
	}
	

	private void onLeaveText (Event e)
	{
		// Blank input is never written. Only text with a non-space character reaches the model.
		if (schemaVesionText.getText().trim().length() > 0)
		{
			// If the model already has this version, no command is created.
			if ((idmsTable.getSchemaVersion() != null) && idmsTable.getSchemaVersion().equals(schemaVesionText.getText()))
				return;
			
			EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACIDMSTable_SchemaVersion();
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.IdmsSchemaVersion_1, idmsTable, feature, schemaVesionText.getText().trim());
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
		}
		else
		{
			// A blank field is refilled with the stored version. If there is none, it stays empty.
			if (idmsTable.getSchemaVersion() != null)
				schemaVesionText.setText(idmsTable.getSchemaVersion());
		}
		
	}	

	public void update(SQLObject obj, boolean readOnly)
	{
		if (obj instanceof CACIDMSTable)
		{
			idmsTable = (CACIDMSTable)obj;			
			// A null version shows as an empty field.
			if (idmsTable.getSchemaVersion() == null)
				schemaVesionText.setText(""); //$NON-NLS-1$
			else
				schemaVesionText.setText (idmsTable.getSchemaVersion());
		}

		// The enabled state is set from readOnly on every call.
		if (readOnly)
		{
			if (schemaVesionText.getEnabled() == true)
				schemaVesionText.setEnabled (false);
		}
		else
		{
			if (schemaVesionText.getEnabled() == false)
				schemaVesionText.setEnabled (true);
		}
		
	}	

	public Control getAttachedControl() {
		
		// The following element is laid out below this field.
		return schemaVesionText;
	}
	
	private void dialogChanged()
	{
		String s = schemaVesionText.getText();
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
			
			// After validateDigitNumbers has run, the text holds only digits, so this check
			// normally finds nothing to change. Unlike the other fields, the text is not
			// upper-cased here.
			if (!s.equals(sb.toString().toUpperCase()))
			{
				int position = schemaVesionText.getCaretPosition();
				schemaVesionText.setText(sb.toString().trim());
				schemaVesionText.setSelection(position);
			}
		}
	}
	
	/**
	 * Keeps only the characters 0 to 9. For example, "1a2-" becomes "12", and the caret moves to
	 * the end, index 2. The setText call re-enters modifyText, and the nested pass sees "12" and
	 * stops. An empty field is left as it is.
	 */
	private void validateDigitNumbers()
	{
		String s = schemaVesionText.getText();
		StringBuffer sb = new StringBuffer();
		if (s.length()>0)
		{
			for (int nChar=0; nChar<s.length(); nChar++)
			{
				if ((s.charAt(nChar) == '0') ||
						(s.charAt(nChar) == '1') ||
						(s.charAt(nChar) == '2') ||
						(s.charAt(nChar) == '3') ||
						(s.charAt(nChar) == '4') ||
						(s.charAt(nChar) == '5') ||
						(s.charAt(nChar) == '6') ||
						(s.charAt(nChar) == '7') ||
						(s.charAt(nChar) == '8') ||
						(s.charAt(nChar) == '9'))
				{
					sb.append(s.charAt(nChar));
				}
			}
			
			if (!s.equals(sb.toString().toUpperCase()))
			{
				schemaVesionText.setText(sb.toString().trim().toUpperCase());
				// Unlike dialogChanged, the caret goes to the end of the filtered text rather than
				// back to its old index.
				schemaVesionText.setSelection(sb.toString().length());
			}
		}
	}
}
