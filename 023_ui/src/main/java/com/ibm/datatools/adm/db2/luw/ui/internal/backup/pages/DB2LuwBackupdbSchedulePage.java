/*
 * Builds the schedule page of the backup task assistant: a run-now or scheduler choice and a
 * scheduling section with a host combo and a push button. The constructor stores the task input
 * and selection, then calls fillBody to create the widgets. The scheduler radio, the host combo
 * and the push button start disabled, so run now is the only choice that can be made.
 * widgetSelected finds a button's parent group and, for run now, records schedule type 17 on the
 * shared BackupTAInput.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Editor page created through extension definition for Backup Task Assistant
 */
public class DB2LuwBackupdbSchedulePage extends AbstractGUIElement implements SelectionListener, ModifyListener{
	
	//input to the task assistant
	private BackupTAInput m_input;
	/**
	 * Stored from the constructor; m_db stays null unless the selection is a Database.
	 */
	private SQLObject m_selection;
	private Database m_db;
		
	private FormToolkit m_toolkit;
	private Form m_form;
	
	private Group m_scheduleTypeGroup;
	private Button m_runNowButton;
	private Button m_enableSchedulerButton;
	
	private Group m_scheduleFuncGroup;
	private Group m_subScheduleGroup;
	private GridLayout m_subScheduleGridLayout;
	private Combo m_subScheduleCombo;
	private Button m_subScheduleButton;
		
	@SuppressWarnings("nls")
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 "
				+ "\u00A9 Copyright IBM Corp. 2005, 2010. "
				+ "All Rights Reserved. US Government Users Restricted Rights - "
				+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
				+ "Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Creates a new DB2LuwBackupdbSchedulePage
	 * @param p_composite - The parent Composite that contains the page
	 * @param p_factory - A TabbedPropertySheetWidgetFactory which can be used when adding tabs
	 * @param p_attachedControl - The Control object to which attachment will occur
	 * @param p_sel - The business object input
	 */
	public DB2LuwBackupdbSchedulePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		
		// Throws ClassCastException when the task input is not a BackupTAInput.
		m_input = (BackupTAInput) input;
		m_selection = p_sel;
		
		if (p_sel instanceof Database) {
			m_db = (Database) p_sel;
		}
		fillBody(p_composite);
	}
	
	/**
	 * Creates the header and body elements of the ESS property sheet GUI elements
	 * @param p_composite A composite object
	 */
	@SuppressWarnings("nls")
	public void fillBody(Composite p_composite) {
		
		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);	
		// The toolkit is disposed together with the form, as on the options page.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new GridLayout());
		m_form.setText(IAManager.DB_BACKUP_SCHEDULE_HEADING);
		m_toolkit.decorateFormHeading(m_form);
		
		m_toolkit.createLabel(m_form.getBody(), IAManager.DB_BACKUP_SCHEDULE_DETAILS1);		
		m_toolkit.createLabel(m_form.getBody(), IAManager.DB_BACKUP_SCHEDULE_DETAILS2);
		
		m_toolkit.createLabel(m_form.getBody(),"");
		
		m_scheduleTypeGroup = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_OUT);
		m_scheduleTypeGroup.setLayout(new GridLayout());
		
		m_runNowButton = m_toolkit.createButton(m_scheduleTypeGroup, IAManager.DB_BACKUP_SCHEDULE_RUNNOW, SWT.RADIO);
		m_enableSchedulerButton = m_toolkit.createButton(m_scheduleTypeGroup, IAManager.DB_BACKUP_SCHEDULE_ENABLESCHEDULER, SWT.RADIO);
		// Created disabled, and this code selects neither radio, so the user can only pick run
		// now.
		m_enableSchedulerButton.setEnabled(false);
		
		m_toolkit.adapt(m_scheduleTypeGroup);
		
		m_toolkit.createLabel(m_form.getBody(),"");
		
		m_scheduleFuncGroup = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_OUT);
		m_scheduleFuncGroup.setLayout(new GridLayout());
		m_scheduleFuncGroup.setText(" Enabling Scheduling Function ");
		
		m_toolkit.createLabel(m_scheduleFuncGroup, IAManager.DB_BACKUP_SCHEDULE_FUNC_LABEL1);
		m_toolkit.createLabel(m_scheduleFuncGroup, IAManager.DB_BACKUP_SCHEDULE_FUNC_LABEL2);
				
		m_subScheduleGroup = new Group(m_scheduleFuncGroup,SWT.CHECK);
		m_subScheduleGridLayout = new GridLayout();
		// Two columns place the host combo and the push button side by side.
		m_subScheduleGridLayout.numColumns = 2;
		m_subScheduleGroup.setLayout(m_subScheduleGridLayout);
	    		
		InetAddress local_Address = null;
		try {
			// Asks the JVM for the local host. On UnknownHostException the stack trace is printed,
			// local_Address stays null and the combo is left without text.
			local_Address = InetAddress.getLocalHost();
	    } 
		catch (UnknownHostException e) {
	    	e.printStackTrace();
	    }
	    
		m_subScheduleCombo = new Combo(m_subScheduleGroup, SWT.BORDER|SWT.DROP_DOWN|SWT.MULTI);		
		if (local_Address != null) {
			m_subScheduleCombo.setText(local_Address.getHostName());
		}
		// The combo and button are disabled, so the prefilled host name is shown read-only.
		m_subScheduleCombo.setEnabled(false);

		m_subScheduleButton= m_toolkit.createButton(m_subScheduleGroup, IAManager.DB_BACKUP_SCHEDULE_FUNC_BUTTON, SWT.PUSH);
		m_subScheduleButton.setEnabled(false);
		
		m_toolkit.adapt(m_subScheduleGroup);
		
		m_toolkit.adapt(m_scheduleFuncGroup);
		
	}
	
	/**
	 * Updates the GUI elements with a new SQLObject
	 * @param obj
	 *            An SQLObject
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// Objects that are not a Database are ignored, and the superclass always receives true for
		// read-only, whatever the argument.
		if (obj != null && obj instanceof Database) {
			super.update(obj, true);
		}
	}
	
	/**
	 * UnSelected Events
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		//  Right now this is not used anywhere
	}
	
	/**
	 * Selection Events
	 */
	@SuppressWarnings("nls")
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		// The widget's parent Group picks the branch; a widget whose parent is not a Group is
		// ignored.
		Control c = (Control) e.widget;		
		Composite comp = c.getParent();
		Group currGroup = null;
		if (comp instanceof Group)
		    currGroup = (Group) comp;
		if (currGroup != null) {
			
			if (currGroup.equals(m_scheduleTypeGroup)) {
				
				Button b = (Button) c;
				
				// run now
				if (b.equals(m_runNowButton)) {
					// Radio deselection also fires selection events, so only a run-now button that
					// is now selected records type 17.
					if (b.getSelection()) {
						m_input.setScheduleType(17);
					}
				}
				
				else if (b.equals(m_enableSchedulerButton)) {
					if (b.getSelection()) {
						//Do nothing
					}
				}
				
			}
			
			if (currGroup.equals(m_scheduleFuncGroup)) {
				//nothing at the moment
			}
			
			else if (currGroup.equals(m_scheduleTypeGroup)) {
				//nothing at the moment
			}
		}
		
	}

	@Override
	public void modifyText(ModifyEvent e) {
	}

} // DB2LuwBackupdbSchedulePage
