/*
 * Edits the XM URL of a native VSAM table in a tabbed property sheet: a labeled text field
 * reformats input while it is typed and commits the value to the model when focus leaves the field
 * or Enter is pressed. update binds the widget to the selected CACNativeVSAMTable and must run
 * before any commit, since the leave handler reads and writes that table. Committing a non-blank
 * value also enables the data capture control. Clearing the field resets data capture to NONE,
 * empties any stored log suffix and clears the URL, all in one composite command. The log suffix
 * element is optional and is linked through setLogStreamSuffixElement.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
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
 * Class to display XM URL
 */
public class XmURL extends AbstractClassicGUIElement
{

	private Text xmURLText = null;

	private CACNativeVSAMTable nativeVsamTable = null;

	private Listener xmURLTextListener = null;
	
	/**
	 * Kept in a field so the same listener object can be handed to the formatter in dialogChanged
	 * along with the text widget.
	 */
	private ModifyListener xmURLTextModifyListenerListener = null;

	private CLabel xmURLLabel = null;
	
	// record previous XMURL text value
	private String oldXmURL;

	/**
	 * Optional data capture element whose control is enabled or reset depending on whether a URL
	 * is present; it is null-checked before each use.
	 */
	private DataCapture dataCapture = null;
	
	/**
	 * Optional log suffix element that stays null until setLogStreamSuffixElement is called; its
	 * combo is blanked when the URL is cleared.
	 */
	private LogStreamSuffix logSuffix = null;
		
	public XmURL(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachControl, DataCapture capture)
	{
		super();

		dataCapture = capture;
			
		xmURLText = factory.createText(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// The field starts 110 pixels from the left, stretches to the right edge and sits 4 pixels
		// below the preceding control.
		data.top = new FormAttachment(attachControl, 4, SWT.BOTTOM);
		xmURLText.setLayoutData(data);
		// Caps typed input at 13 characters.
		xmURLText.setTextLimit(13);

		//setup modify listener for the text field.
		xmURLTextModifyListenerListener = new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				dialogChanged();
			}
		};
        xmURLText.addModifyListener(xmURLTextModifyListenerListener);
        
        
		xmURLLabel = factory.createCLabel(composite, Messages.XM_URL);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space to the left of the text field, ending 5 pixels before it, and
		// is vertically centred on it.
		data.right = new FormAttachment(xmURLText, -5);
		data.top = new FormAttachment(xmURLText, 0, SWT.CENTER);
		xmURLLabel.setLayoutData(data);
		
		xmURLTextListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onLeaveText(e);
			}
		};
		// Commits on focus loss and on default selection (Enter in a single-line text); both
		// events go to onLeaveText.
		xmURLText.addListener(SWT.FocusOut, xmURLTextListener);
		xmURLText.addListener(SWT.DefaultSelection, xmURLTextListener);
	}

	/**
	 * Both branches use nativeVsamTable, so update must have bound a table first. A non-blank
	 * value is written only when it differs from the stored one, so no redundant command runs. A
	 * blank value triggers the reset of the settings that depend on the URL.
	 */
	private void onLeaveText(Event e)
	{	
		if (xmURLText.getText().trim().length() > 0)
		{
			if (nativeVsamTable.getXmURL() == null || !nativeVsamTable.getXmURL().equals(xmURLText.getText()))
			{
				setXmURL(xmURLText.getText().trim());
			}
			// A URL now exists, so the data capture control is switched on.
			if (dataCapture != null && dataCapture.getAttachedControl().isEnabled() == false)
			{
				dataCapture.getAttachedControl().setEnabled(true);
			}
		}
		else
		{
			String label = Messages.XmURL_1;
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
			
			// Only an enabled combo is visibly reset to NONE; the model's data capture is set to
			// NONE below regardless.
			if (dataCapture != null && dataCapture.getAttachedControl().isEnabled() == true)
			{
				((CCombo)dataCapture.getAttachedControl()).setText("NONE");
			}
			EStructuralFeature dataCapturefeature = nativeVsamTable.eClass().getEStructuralFeature("dataCapture"); //$NON-NLS-1$
			ICommand dataCaptureCmd = CommandFactory.INSTANCE.createSetCommand(Messages.XmURL_0, nativeVsamTable, dataCapturefeature, DataCaptureType.NONE_LITERAL); 
			cmd.add(dataCaptureCmd);		
			
			
			if(logSuffix != null && logSuffix.getAttachedControl().isEnabled() == true){				
				((CCombo)logSuffix.getAttachedControl()).setText("");
			}if(nativeVsamTable.getLogSuffix() != null && !nativeVsamTable.getLogSuffix().equals("")){				
				EStructuralFeature logSuffixfeature = nativeVsamTable.eClass().getEStructuralFeature("logSuffix"); //$NON-NLS-1$
				ICommand logSuffixCmd = CommandFactory.INSTANCE.createSetCommand(Messages.LogStreamSuffix_0, nativeVsamTable, logSuffixfeature, ""); 
				cmd.add(logSuffixCmd);	
			}
						
			EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACNativeVSAMTable_XmURL();	
			ICommand xmURLCmd = CommandFactory.INSTANCE.createSetCommand(Messages.XmURL_1, nativeVsamTable, feature, ""); //$NON-NLS-1$ 			
			cmd.add(xmURLCmd);	
	
			// All queued set commands run together as a single composite command.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	/**
	 * Writes the given value to the table's XmURL feature through a set command run by the shared
	 * command manager.
	 */
	private void setXmURL(String xmURL)
	{
		EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACNativeVSAMTable_XmURL();	
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.XmURL_1, nativeVsamTable, feature, xmURL); 
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
	}

	/**
	 * Rebinds to the selected table and refreshes the field. Text is replaced only when the
	 * trimmed values differ, because setText fires the modify listener and would otherwise rerun
	 * formatting for an unchanged value. A null URL always clears the field. The enabled state
	 * follows isReadOnly and is changed only when it differs.
	 */
	@Override
	public void update(SQLObject obj, boolean isReadOnly)
	{
		if (obj instanceof CACNativeVSAMTable)
		{
			nativeVsamTable = (CACNativeVSAMTable) obj;
			if (nativeVsamTable.getXmURL() == null)
			{
				xmURLText.setText(""); //$NON-NLS-1$
			}
			else if (!xmURLText.getText().trim().equals(nativeVsamTable.getXmURL().trim()))
			{
				xmURLText.setText(nativeVsamTable.getXmURL());
			}			
		}
		if (isReadOnly)
		{
			if (xmURLText.getEnabled() == true)
			{
				xmURLText.setEnabled(false);
			}
		}
		else
		{
			if (xmURLText.getEnabled() == false)
			{
				xmURLText.setEnabled(true);				
			}
		}
	}
	
	/**
	 * Returned so the next element can be laid out below this field.
	 */
	public Control getAttachedControl()
	{
		return xmURLText;
	}
	
	/**
	 * Formats the XM URL while it is typed.
	 * A backspace is detected when the previous value without its last character
	 * equals the current text; the formatter is told so.
	 */
	private void dialogChanged()
	{
		// Blank text is not formatted and leaves oldXmURL as it was.
		if (xmURLText.getText().trim().length()!=0)
		{
			boolean backSpace = false;
			// Example: previous value "ABCD" and current text "ABC"; the length 3 is one less than
			// 4 and the prefix matches, so backSpace becomes true.
			if (null != oldXmURL && (oldXmURL.length() == (xmURLText.getText().trim().length() + 1)))
			{
				if (oldXmURL.substring(0, oldXmURL.length() - 1).equals(xmURLText.getText().trim()))
				{
					backSpace = true;
				}
			}
			
			ClassicConstants.formatXmURL(xmURLText, xmURLTextModifyListenerListener, backSpace);
			// Recorded after formatting so the next comparison sees the formatted text.
			oldXmURL = xmURLText.getText().trim();
		}	
	}
	
	/**
	 * Links the optional log suffix element that is cleared together with the URL.
	 */
	public void setLogStreamSuffixElement(LogStreamSuffix lss){
		logSuffix = lss;
	}
}
