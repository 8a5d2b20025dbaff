/*
 * Preference page with a single integer field for the connection timeout, kept in the plugin's
 * preference store under "Connection.timeOut". Pressing OK saves the field through the superclass
 * and then tells ProjectRoot to update its timeout.
 */
package com.ibm.datatools.cac.console.ui.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.preferences.FieldLayoutPreferencePage;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ConnectionPreferencePage extends FieldLayoutPreferencePage
		implements IWorkbenchPreferencePage {

	/**
	 * Constructor
	 * 
	 */
	public ConnectionPreferencePage() {
		setPreferenceStore(CDAPlugin.getDefault().getPreferenceStore());
		
		setDescription(Messages.CONNECTION_TIMEOUT_PREFERENCE_NOTE);
	}

	/**
	 * Creates the connection timeout field editor.
	 */
	protected Control createPageContents(Composite parent) {

		// One-column grid with no side margins except 5 on the right, 10 at top and bottom plus 5
		// more at the top, and 15 between rows.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.marginRight = 5;
		gridLayout.marginHeight = 10;
		gridLayout.verticalSpacing = 15;
		gridLayout.marginTop = 5;
		container.setLayout(gridLayout);  
		
		IntegerFieldEditor connectionTimeout = new IntegerFieldEditor(
				"Connection.timeOut", 
				Messages.CONNECTION_TIMEOUT_PREFERENCE,
				container);
		// Accepts 0 through 24*60 = 1440. The four-character limit fits 1440, and an empty entry
		// counts as invalid rather than being stored.
		connectionTimeout.setValidRange(0, 24*60);
		connectionTimeout.setTextLimit(4);             
		connectionTimeout.setEmptyStringAllowed(false);
		connectionTimeout.presentsDefaultValue();
		addField(connectionTimeout);

		initHelp();		
		
		return container;
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench arg0) {
	}
	
	/***
	 * Override to refresh time out 
	 * 
	 */
	public boolean performOk()
	{
		boolean result=super.performOk();
		// Runs after the superclass has stored the field, so the update sees the value just
		// entered. It runs whatever result the save returned.
		ProjectRoot.INSTANCE.updateTimeout();
		return result;
	}	
	
	/**
	 * Sets up the context help for this page.
	 */
	private void initHelp() {
		// Attaches the "connection_preference" help context to the page's control.
		String id = HelpContexts.getHelpContextId("connection_preference");
		CDAPlugin.getHelpSystem().setHelp(getControl(), id);
	}
}
