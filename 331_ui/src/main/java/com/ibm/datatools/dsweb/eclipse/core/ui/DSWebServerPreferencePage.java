/*
 * Builds a preference page, backed by the plugin's preference store, that holds a server URL, user
 * name, password and two check boxes: one for saving the password and one for launching an
 * external browser. The field editors load and store the values. The two check boxes also decide
 * which text controls can be edited, both when clicked and when the page is loaded or reset to
 * defaults. Before values are stored, the password text is emptied unless saving is chosen.
 */
package com.ibm.datatools.dsweb.eclipse.core.ui;

import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The DSWeb server access parameters preferences page.
 * 
 */
public class DSWebServerPreferencePage
    extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
	public DSWebServerPreferencePage()
	{
		// GRID lays each field editor out as a label column beside a control column.
		super(GRID);
		setPreferenceStore( DSWebEclipseCoreActivator.getDefault().getPreferenceStore() );
		setDescription( LaunchHelper.doi18n( "dswebserver.preferences.description" ) );
	}

	public void init( IWorkbench workbench )
	{
		// Do nothing...
	}

	protected StringFieldEditor urlField = null;
	protected StringFieldEditor userField = null;
	protected StringFieldEditor pwdField = null;
	protected BooleanFieldEditor savePwdField = null;
	protected BooleanFieldEditor extBrowserField = null;
	protected Text pwdText = null;

	public void createFieldEditors()
	{
		urlField = new StringFieldEditor( "URL", LaunchHelper.doi18n("URL"), getFieldEditorParent() );
		// Blank values are accepted, so the page stays valid with any field left empty.
		urlField.setEmptyStringAllowed( true );
		addField( urlField );
		userField = new StringFieldEditor( "user", LaunchHelper.doi18n("Username"), getFieldEditorParent() );
		userField.setEmptyStringAllowed( true );
		addField( userField );
		pwdField = new StringFieldEditor( "pwd", LaunchHelper.doi18n("Password"), getFieldEditorParent() );
		pwdField.setEmptyStringAllowed( true );
		addField( pwdField );
		// Asking the editor for its text control with the same parent gives back the control it
		// already built, so the echo char masks the stored field's own input.
		pwdText = pwdField.getTextControl( getFieldEditorParent() );
		pwdText.setEchoChar( '*' );
		savePwdField = new BooleanFieldEditor( "savepwd", LaunchHelper.doi18n("SavePwd"), getFieldEditorParent() ) 
		{
			protected void createControl( Composite parent )
			{
				super.createControl( parent );
				Button changeControl = getChangeControl( parent );
				if ( changeControl instanceof Button )
				{
					Button saveButtonChk = (Button)changeControl;
					saveButtonChk.addSelectionListener( new SelectionListener() {
						public void widgetSelected( SelectionEvent evt )
						{
							// Keeps the password text editable only while the save-password box is
							// ticked.
							Boolean saveVal = savePwdField.getBooleanValue();
							pwdText.setEnabled( saveVal );
						}

						public void widgetDefaultSelected( SelectionEvent evt )
						{
							Boolean saveVal = savePwdField.getBooleanValue();
							pwdText.setEnabled( saveVal );
						}
					} );
				}
			}
		};
		addField( savePwdField );
		extBrowserField = new BooleanFieldEditor( "extBrowser", LaunchHelper.doi18n("preferences.launch.browser"), getFieldEditorParent() ) 
		{
			protected void createControl( Composite parent )
			{
				super.createControl( parent );
				Button changeControl = getChangeControl( parent );
				if ( changeControl instanceof Button )
				{
					Button extBrwButtonChk = (Button)changeControl;
					extBrwButtonChk.addSelectionListener( new SelectionListener() {
						public void widgetSelected( SelectionEvent evt )
						{
							// A ticked external-browser box disables the user name, password and
							// save-password controls, since credentials are not typed here in that
							// mode.
							Boolean extBrwVal = extBrowserField.getBooleanValue();
							pwdText.setEnabled( !extBrwVal );
							userField.getTextControl( getFieldEditorParent() ).setEnabled( !extBrwVal );
							savePwdField.setEnabled( !extBrwVal, getFieldEditorParent() );
							extBrowserField.getLabelControl( getFieldEditorParent() ).
									setToolTipText( LaunchHelper.doi18n("preferences.launch.browser.tooltip") );
						}

						public void widgetDefaultSelected( SelectionEvent evt )
						{
							Boolean extBrwVal = extBrowserField.getBooleanValue();
							pwdText.setEnabled( !extBrwVal );
							userField.getTextControl( getFieldEditorParent() ).setEnabled( !extBrwVal );
							savePwdField.setEnabled( !extBrwVal, getFieldEditorParent() );
							extBrowserField.getLabelControl( getFieldEditorParent() ).
									setToolTipText( LaunchHelper.doi18n("preferences.launch.browser.tooltip") );
						}
					} );
				}
			}
		};
		addField( extBrowserField );
	}

	protected void initialize()
	{
		// Ensure present state of the saved password control field is ok...
		super.initialize();
		// super.initialize loads every editor from the store first, so these reads see the saved
		// values.
		Boolean saveVal = savePwdField.getBooleanValue();
		pwdText.setEnabled( saveVal );
		Boolean extBrwVal = extBrowserField.getBooleanValue();
		// This later call overrides the one two lines above, so the external-browser setting alone
		// fixes the password text's final enabled state.
		pwdText.setEnabled( !extBrwVal );
		userField.getTextControl( getFieldEditorParent() ).setEnabled( !extBrwVal );
		savePwdField.setEnabled( !extBrwVal, getFieldEditorParent() );
	}

	protected void performDefaults()
	{
		// Reset it - clear the password unless it is to be saved...
		super.performDefaults();
		// Reads the default values just loaded by super.performDefaults.
		Boolean saveVal = savePwdField.getBooleanValue();
		pwdText.setEnabled( saveVal );
		// With saving off, the restored default password is blanked rather than shown.
		if ( !saveVal )
			pwdText.setText( "" );
		Boolean extBrwVal = extBrowserField.getBooleanValue();
		pwdText.setEnabled( !extBrwVal );
		userField.getTextControl( getFieldEditorParent() ).setEnabled( !extBrwVal );
		savePwdField.setEnabled( !extBrwVal, getFieldEditorParent() );
	}

	public boolean performOk()
	{
		// Clear the password unless it is to be saved...
		Boolean saveVal = savePwdField.getBooleanValue();
		// The text is emptied before super.performOk runs, so the editor stores an empty password
		// instead of the typed one.
		if ( !saveVal )
			pwdText.setText( "" );
		// The superclass stores every field editor's current value and returns whether the page
		// may close.
		return super.performOk();
	}
}
