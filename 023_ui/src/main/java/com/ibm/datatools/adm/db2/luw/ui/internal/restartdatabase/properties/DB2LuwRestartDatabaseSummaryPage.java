/*
 * Summary widget for the restart task. The constructor builds a form with its own FormToolkit, a
 * heading and a label. It adds a credentials button only when the selected connection profile
 * names a host other than localhost. Pressing the button opens the connection properties dialog on
 * the UI thread, stores whether credentials were supplied in the RestartDatabaseTAInput, and then
 * calls updated on it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase.RestartDatabaseTAInput;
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

public class DB2LuwRestartDatabaseSummaryPage extends AbstractGUIElement {

	/***********************************************************
	 * 
	 * Method: copyright()
	 * 
	 * Description:
	 *    This method returns the copyright string.
	 *    
	 * Returns:
	 *    Copyright string to user.
	 *    
	 ***********************************************************/
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	public DB2LuwRestartDatabaseSummaryPage(Composite p_composite, 
									TabbedPropertySheetWidgetFactory
									p_factory, 
									Control p_attachedControl,
									Object p_sel,
									TaskAssistantInput input)
	{
		

		// The toolkit is created here instead of using p_factory, so the form's dispose listener
		// disposes it together with the form.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = m_toolkit.createForm(p_composite);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new GridLayout());
		m_form.setText(IAManager.DB2LuwRestartDatabaseSummaryPage_RESTARTDATABASE);
		m_toolkit.decorateFormHeading(m_form);		
		m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwRestartDatabaseSummaryPage_Label1);
		// The host is taken from the input's selection, not from p_sel, and that selection must be
		// a connection profile.
		IConnectionProfile cp = ((IConnectionProfile)input.getSelectedObj());
		String ip = ConnectionService.getHostName(cp);
		// Unlike init in RestartDatabaseTA, a null host gets no button here; only a non-null host
		// other than localhost, compared ignoring case, shows it.
		if (ip != null && !ip.equalsIgnoreCase("localhost") ){
			// The input is cast to RestartDatabaseTAInput only in this branch, so local hosts
			// accept any TaskAssistantInput.
			setupCredentialsButton(m_toolkit, m_form, (RestartDatabaseTAInput)input);
		}
		
	}
	
	/**
	 * The button is returned but the constructor ignores it; the listener keeps input as a final
	 * reference to update later.
	 */
	private Button setupCredentialsButton(FormToolkit toolkit, Form form, final RestartDatabaseTAInput input) {
		final Button credentials = toolkit.createButton(form.getBody(), IAManager.CPCredentials, SWT.PUSH);
		credentials.setToolTipText(IAManager.CPCredentialsTooltip);
		credentials.setEnabled(true);
		credentials.addSelectionListener(new SelectionAdapter() {
		 	public void widgetSelected(SelectionEvent event) {
		 		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						 try {
							Object sel = input.getSelectedObj();
							// Blocks until the dialog closes; a false result marks the input
							// invalid again, even if it was valid before.
							boolean haveCredentials = SQLXDBUtils.launchConnectionProperties((IConnectionProfile) sel,((TaskAssistantInput)input).getTa().getEditorSite().getShell());
							input.setIsValid(haveCredentials);
							// Called after setIsValid, so the change is signalled with the new
							// flag already stored.
							input.updated();
						} catch (Exception e) {
							e.printStackTrace();
							// Failures are printed and rethrown as UnsupportedOperationException
							// with only the original message.
							throw new UnsupportedOperationException(e.getMessage());
						}
		            }});
		    }
		});  
		return credentials;	
	}

	
	
}
