/*
 * Builds the summary form for the start-database task: a heading, an explanatory label and, for a
 * remote host, a button that reopens the connection-properties dialog. The dialog's result is
 * written to the input's validity flag and announced through updated(). This lets the user change
 * later the flag that StartDatabaseTA set during init. Each form gets its own toolkit, which is
 * disposed together with the form.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase.StartDatabaseTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Main GUI element for the start database summary page in TA Wizards 
 */
public class DB2LuwStartDatabaseSummaryPage extends AbstractGUIElement
{	

	/**
	 * Returns the copyright for this file.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	/**
	 * Constructor
	 */
	public DB2LuwStartDatabaseSummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, Object p_sel, TaskAssistantInput input)
	{
		// This page owns the toolkit. The dispose listener below frees it when the form is
		// disposed, so its resources do not outlive the form.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = m_toolkit.createForm(p_composite);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		
		m_form.getBody().setLayout(new GridLayout());
		m_form.setText(IAManager.DB2LuwStartDatabaseSummaryPage_STARTDATABASE);
		m_toolkit.decorateFormHeading(m_form);
		
		m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwStartDatabaseSummaryPage_Label1);
		// The casts require the input to hold a connection profile and, for a remote host, to be a
		// StartDatabaseTAInput.
		IConnectionProfile cp = (IConnectionProfile)input.getSelectedObj();
		// This applies the same host test as StartDatabaseTA.init: a null or localhost name, in
		// any case, adds no button. The button therefore appears exactly when credentials were
		// required.
		String hostname = ConnectionService.getHostName(cp);
		// remote databases need credentials
		if( hostname != null && !hostname.equalsIgnoreCase("localhost")) //$NON-NLS-1$
			setupCredentialsButton(m_toolkit, m_form, (StartDatabaseTAInput)input);
	}

	private Button setupCredentialsButton(FormToolkit toolkit, Form form,
			final StartDatabaseTAInput input) {
		// The button stays enabled, so every press opens the dialog again.
		final Button credentials = toolkit.createButton(form.getBody(), IAManager.CPCredentials, SWT.PUSH);
		credentials.setToolTipText(IAManager.CPCredentialsTooltip);
		credentials.setEnabled(true);
		credentials.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Selection events arrive on the UI thread, where syncExec runs the runnable at
				// once. The dialog's result is therefore recorded before the handler returns.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
						{
					public void run()
					{
							
						try{
							Object sel = input.getSelectedObj();
							boolean haveCredentials = SQLXDBUtils.launchConnectionProperties(
									(IConnectionProfile) sel, 
									((TaskAssistantInput)input).getTa().getEditorSite().getShell());
							// A false result marks the input invalid even if it was valid before.
							// updated() then lets listeners react to the new state.
							input.setIsValid(haveCredentials);
							input.updated();
						} catch(Exception e){
							e.printStackTrace();
							throw new UnsupportedOperationException(e.getMessage());
						}
					}
						});
			}
		});
		return credentials;
	}
}
