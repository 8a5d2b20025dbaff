/*
 * Builds the Stop Database summary form: a heading, a description label, a connection-credentials
 * button for remote hosts and, for DB2 SD inputs, a group holding a check-box list of cluster
 * hosts. The constructor lays out each widget with FormLayout, attached 10 pixels below the one
 * before it. The StopDatabaseTAInput kept in m_input is shared by the credentials button handler
 * and by widgetSelected. Pressing the credentials button opens the connection properties dialog,
 * stores its result as the input's validity and then calls updated() on the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase.StopDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd.SDCluster;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;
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
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class is the top level property section that appears in the Stop Database Task Assistant. 
 */
public class DB2LuwStopDatabaseSummaryPage extends AbstractGUIElement implements SelectionListener 
{	
	/**
	 * Input shared with the button handler and widgetSelected; every change made here lands on
	 * this object.
	 */
	private StopDatabaseTAInput m_input;
	private Label m_descLabel1;
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	/**
	 * Stays null when the connection is local, which the SD group layout uses to choose its
	 * anchor.
	 */
	private Button m_credentialsButton = null;
	private Button forceOption;

	public DB2LuwStopDatabaseSummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, Object p_sel, TaskAssistantInput input) 
	{
		m_input  = (StopDatabaseTAInput) input;
		// The toolkit is disposed by the form's dispose listener, so it lives exactly as long as
		// the form.
		final FormToolkit m_toolkit    = new FormToolkit(p_composite.getDisplay());
		Form m_form = m_toolkit.createForm(p_composite);;
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB2LuwStopDatabaseSummaryPage_STOPDATABASE);
		m_toolkit.decorateFormHeading(m_form);
		
		m_descLabel1   = m_toolkit.createLabel(m_form.getBody(), IAManager.DB2LuwStopDatabaseSummaryPage_Label1);
		FormData formData1 = new FormData();
	    formData1.top = new FormAttachment(m_form.getBody(), 10, SWT.BOTTOM);
	    m_descLabel1.setLayoutData(formData1);

        // The selected object must be an IConnectionProfile, or this cast throws
        // ClassCastException.
        IConnectionProfile cp = (IConnectionProfile)input.getSelectedObj();
		String hostname = ConnectionService.getHostName(cp);
		
		// Don't show the 'update connection' button if source connection is local.
		if (hostname != null && !hostname.equalsIgnoreCase("localhost")) {
			// Must run before the SD section, because the group reads m_credentialsButton to
			// decide what to attach below.
			setupCredentialsButton(m_toolkit, m_form, m_input);
		}
		
		// add the DB2 SD section
		if (m_input.isDB2SD()) {
			    Group SDClusterGroup = new Group(m_form.getBody(), SWT.SHADOW_IN | SWT.SHADOW_ETCHED_IN);
			    FormData clusterGroupData = new FormData();
			    // With no button the group goes directly under the description label; otherwise it
			    // goes under the button.
			    if (m_credentialsButton == null) {
				    clusterGroupData.top = new FormAttachment(m_descLabel1, 10, SWT.BOTTOM);
			    }
			    else {
				    clusterGroupData.top = new FormAttachment(m_credentialsButton, 10, SWT.BOTTOM);
			    }
			    // Offsets 0 and 100 percent stretch the group across the full width of the form
			    // body.
			    clusterGroupData.right = new FormAttachment(100, 0);
			    clusterGroupData.left = new FormAttachment(0, 0);
                String title = IAManager.TA_OPT_DB2SD_WIDGET_TITLE;
                String instructions = IAManager.TA_OPT_DB2SD_WIDGET_INSTRUCTIONS_STOP_DB;
			    
                FormLayout layout = new FormLayout();
                SDClusterGroup.setLayout(layout);
			    SDClusterGroup.setLayoutData(clusterGroupData);
			 	SDClusterGroup.setText(title);
			 	CheckBoxListWidget SDWidget = new CheckBoxListWidget(SDClusterGroup, m_toolkit, m_input);
				SDWidget.setColumnName(SDCluster.COL_NAME);
				SDWidget.setColumnWidth(SDCluster.COL_WIDTH);
				SDWidget.setDescription(instructions);
				// Checking no host counts as an error; the list starts with the online hosts
				// checked, using the same option that appears as the extra selection link.
				SDWidget.setIsNoneSelectedAnError(true);
				// add the 'Select Online Hosts' link
				String [] moreSelectionOptions = {CheckBoxListWidget.SELECT_ONLINE_STR};
				SDWidget.setMoreSelectionOptions(moreSelectionOptions);
				SDWidget.setDefaultSelection(CheckBoxListWidget.SELECT_ONLINE_STR);	
				SDWidget.setForceDBDeactivateOption(true);
				SDWidget.constructWidget();
			
				m_toolkit.adapt(SDClusterGroup);
				SDClusterGroup.setVisible(true);
		}
	}

	/**
	 * Creates the button under the description label and returns it; the handler captures input as
	 * a final parameter, so it needs no field lookup.
	 */
	private Button setupCredentialsButton(FormToolkit toolkit, Form form, final StopDatabaseTAInput input) {
		m_credentialsButton = toolkit.createButton(form.getBody(), IAManager.CPCredentials, SWT.PUSH);
		FormData formData1 = new FormData();
		formData1.top = new FormAttachment(m_descLabel1, 10, SWT.BOTTOM);
		m_credentialsButton.setLayoutData(formData1);
		m_credentialsButton.setToolTipText(IAManager.CPCredentialsTooltip);
		m_credentialsButton.setEnabled(true);		
		m_credentialsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// syncExec runs the dialog on the workbench UI thread and blocks until it closes.
				PlatformUI.getWorkbench().getDisplay().syncExec(
						new Runnable() {
							public void run() {
								try {
									Object sel = input.getSelectedObj();
									// The dialog result becomes the input's validity, so
									// cancelling or failing to supply credentials leaves the task
									// invalid.
									boolean haveCredentials  = SQLXDBUtils.launchConnectionProperties((IConnectionProfile)sel, ((TaskAssistantInput)input).getTa().getEditorSite().getShell());
									input.setIsValid(haveCredentials);
									input.updated();									
								}
								catch (Exception e) {
									e.printStackTrace();
									// Any failure is printed and then rethrown as an
									// UnsupportedOperationException carrying only the original
									// message.
									throw new UnsupportedOperationException(e.getMessage());
								}
							}				
						});
			}
		});
		return m_credentialsButton;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Only a Button equal to forceOption is handled; its checked state is copied into the input's
	 * force option, and other widgets are ignored.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control)e.widget;
		Button b = null;
		if( c instanceof Button ) {
			b = (Button)c;
		}
		if (b!=null && b.equals(forceOption))	{
			if (forceOption.getSelection()) {
				m_input.setForceOption(true);
			}
			else {
				m_input.setForceOption(false);
			}
		}
		
	}
}
