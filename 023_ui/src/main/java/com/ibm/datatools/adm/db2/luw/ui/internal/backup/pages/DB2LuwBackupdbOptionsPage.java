/*
 * Builds the backup-options form page (backup type, availability, compression and throttle) and
 * keeps the shared BackupTAInput in step with it through numeric option codes. The constructor
 * casts the task input and calls fillBody, which creates every widget and then applies defaults
 * for circular (19) or archive (20) logging. After that, a disconnected profile overrides the
 * quiesce setting. Later clicks reach widgetSelected and spinner edits reach modifyText. Both find
 * the widget's parent Group, compare the widget with the stored fields and write codes to the
 * input. Availability codes also depend on logging type, partition count and connection state read
 * back from the input.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.backup.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Editor page created through extension definition for Backup Task Assistant
 */
public class DB2LuwBackupdbOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener{
	
	// input to task assistant
	private BackupTAInput m_input;
	
	/**
	 * Creates every widget on this page; the dispose listener in fillBody disposes it together
	 * with the form.
	 */
	private FormToolkit m_toolkit;
	private Form m_form;
	
	private Group m_backupTypeGroup;
	private Button m_fullButton;
	private Button m_incrementalButton;
	private Button m_deltaButton;
		
	private Group m_availabilityGroup;
	private Button m_onlineButton;
	private Button m_includeLogButton;
	private Button m_offlineButton;
	private Button m_quiesceDbButton;
		
	/**
	 * Sits in the compression group, so its clicks are handled in that branch of widgetSelected,
	 * where it shows or hides m_subThrottleGroup.
	 */
	private Button m_throttleButton;
	private Group m_subThrottleGroup;
	
	/**
	 * Holds values from 1 to 100 and starts at 50; each user change is passed to the input as the
	 * priority.
	 */
	private Spinner m_subThrottleSpinner;
	
	private Group m_compressionGroup;
	private Button m_compressionButton;
		
	@SuppressWarnings("nls")
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 "
				+ "\u00A9 Copyright IBM Corp. 2005, 2010. "
				+ "All Rights Reserved. US Government Users Restricted Rights - "
				+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
				+ "Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Creates a new DB2LuwBackupdbOptionsPage
	 * @param p_composite - The parent Composite that contains the page
	 * @param p_factory - A TabbedPropertySheetWidgetFactory which can be used when adding tabs
	 * @param p_attachedControl - The Control object to which attachment will occur
	 * @param p_sel - The business object input
	 */
	public DB2LuwBackupdbOptionsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		// Throws ClassCastException for any other TaskAssistantInput type. It must be assigned
		// before fillBody, because fillBody reads the logging type and connection state from it.
		m_input = (BackupTAInput) input;
		fillBody(p_composite);
	}
	
	/**
	 * Creates the header and body elements of the ESS property sheet GUI elements
	 * @param p_composite A composite object
	 */
	@SuppressWarnings("nls")
	public void fillBody(Composite p_composite) {
		
		// Pixel gap for the FormAttachments in the throttle subgroup; label3 and the spinner use
		// three times this, so they sit 15 pixels below label2.
		final int spacing = 5;		
		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);	
		// Ties the toolkit's lifetime to the form, so the toolkit's resources are released when
		// the page's form is disposed.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new TableWrapLayout());
		m_form.setText(IAManager.DB_BACKUP_OPTIONS_HEADING);
		m_toolkit.decorateFormHeading(m_form);
		
		Label detailLabel = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_BACKUP_OPTIONS_DETAILS, SWT.WRAP);
		
		TableWrapData twd = new TableWrapData();
        // Caps the wrapping width at 800 pixels, so long detail text wraps instead of widening the
        // page.
        twd.maxWidth = 800;
        detailLabel.setLayoutData(twd); 
        
        // Empty labels act as vertical spacers between the sections of the single-column
        // TableWrapLayout.
        m_toolkit.createLabel(m_form.getBody(),"");
		
		// Backup Type group with radio button options for backup type with respect to logging type
		m_backupTypeGroup = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_OUT);
		m_backupTypeGroup.setLayout(new GridLayout());
		m_backupTypeGroup.setText(IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_GROUP);

		m_fullButton = m_toolkit.createButton(m_backupTypeGroup, IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_FULL, SWT.RADIO);
		m_fullButton.addSelectionListener(this);
		m_incrementalButton = m_toolkit.createButton(m_backupTypeGroup, IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_INCREMENTAL, SWT.RADIO);
		m_incrementalButton.addSelectionListener(this);
		m_deltaButton = m_toolkit.createButton(m_backupTypeGroup, IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_DELTA, SWT.RADIO);
		m_deltaButton.addSelectionListener(this);
		
		m_toolkit.adapt(m_backupTypeGroup);
		
		m_toolkit.createLabel(m_form.getBody(),"");
		
		// Availability Type group with radio button options for backup availability with respect to logging type
		m_availabilityGroup = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_OUT);
		m_availabilityGroup.setLayout(new GridLayout());
		m_availabilityGroup.setText(IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_GROUP);
		
		// circular logging
		if (m_input.getDBLoggingType() == 19) {
			m_toolkit.createLabel(m_availabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL1);
			m_toolkit.createLabel(m_availabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL2);
		}
		
		m_onlineButton = m_toolkit.createButton(m_availabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_ONLINE, SWT.RADIO);
		m_onlineButton.addSelectionListener(this);
		
		m_includeLogButton = m_toolkit.createButton(m_availabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_INCLUDELOG, SWT.CHECK);
		GridData includeLogButtonData = new GridData();
		// Indents the include-logs checkbox 16 pixels so it reads as a sub-option of the online
		// radio above it; the quiesce checkbox gets the same indent under offline.
		includeLogButtonData.horizontalIndent = 16;
		m_includeLogButton.setLayoutData(includeLogButtonData);
		m_includeLogButton.addSelectionListener(this);
		
		
		m_toolkit.createLabel(m_availabilityGroup, "");
		
		m_offlineButton = m_toolkit.createButton(m_availabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_OFFLINE, SWT.RADIO);
		m_offlineButton.addSelectionListener(this);
		
		m_quiesceDbButton = m_toolkit.createButton(m_availabilityGroup, IAManager.DB_BACKUP_OPTIONS_QUIESCE_DB, SWT.CHECK);
		GridData quiesceDbButtonData = new GridData();
		quiesceDbButtonData.horizontalIndent = 16;
		m_quiesceDbButton.setLayoutData(quiesceDbButtonData);
		m_quiesceDbButton.addSelectionListener(this);
		
		m_toolkit.adapt(m_availabilityGroup);
		
		m_toolkit.createLabel(m_form.getBody(),"");
		
		// Compression group with checkboxes and a spinner for options related to backup compression
		m_compressionGroup = new Group(m_form.getBody(), SWT.SHADOW_ETCHED_OUT);
		m_compressionGroup.setLayout(new GridLayout());
		m_compressionGroup.setText(IAManager.DB_BACKUP_OPTIONS_COMPRESSION_GROUP);
		
		m_compressionButton = m_toolkit.createButton(m_compressionGroup, IAManager.DB_BACKUP_OPTIONS_COMPRESSION, SWT.CHECK);
		m_compressionButton.addSelectionListener(this);
		
		m_toolkit.createLabel(m_compressionGroup, "");
		
		m_throttleButton = m_toolkit.createButton(m_compressionGroup, IAManager.DB_BACKUP_OPTIONS_THROTTLE, SWT.CHECK);
		m_throttleButton.addSelectionListener(this);		
		// Holds the priority labels and spinner; both default routines hide it until the throttle
		// checkbox is checked.
		m_subThrottleGroup = new Group(m_compressionGroup, SWT.CHECK);
		
		FormLayout subThrottleGroupLayout = new FormLayout();
		m_subThrottleGroup.setLayout(subThrottleGroupLayout);
		m_subThrottleGroup.setText(IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_GROUP);
		
		Label label1 = m_toolkit.createLabel(m_subThrottleGroup, IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL1);
		FormData label1Data = new FormData();
		label1Data.top = new FormAttachment(0, spacing);
		label1Data.left = new FormAttachment(0, spacing);
		label1.setLayoutData(label1Data);
		
		Label label2 = m_toolkit.createLabel(m_subThrottleGroup, IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL2);
		FormData label2Data = new FormData();
		label2Data.top = new FormAttachment(label1, spacing);
		label2Data.left = new FormAttachment(0, spacing);
		label2.setLayoutData(label2Data);
		
		Label label3 = m_toolkit.createLabel(m_subThrottleGroup, IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL3);
		FormData label3Data = new FormData();
		label3Data.top = new FormAttachment(label2, spacing*3);
		label3Data.left = new FormAttachment(0, spacing);
		label3.setLayoutData(label3Data);
		
		m_subThrottleSpinner = new Spinner(m_subThrottleGroup,SWT.BORDER|SWT.WRAP);
		FormData subThrottleSpinnerData = new FormData();
		// The spinner shares label3's top attachment and is attached to label3's right edge, so
		// both sit on one row.
		subThrottleSpinnerData.top = new FormAttachment(label2, spacing*3);
		subThrottleSpinnerData.left = new FormAttachment(label3, spacing);
		m_subThrottleSpinner.setLayoutData(subThrottleSpinnerData);
		m_subThrottleSpinner.setMaximum(100);
		m_subThrottleSpinner.setMinimum(1);
		m_subThrottleSpinner.setIncrement(1);
		// The initial 50 is set before the modify listener is added, so modifyText does not send
		// it to the input; only later changes reach setPriority.
		m_subThrottleSpinner.setSelection(50);
		m_subThrottleSpinner.addModifyListener(this);
		
		m_toolkit.adapt(m_subThrottleGroup);
		
		m_toolkit.adapt(m_compressionGroup);
		
		m_toolkit.createLabel(m_form.getBody(),"");

		// 19: circular logging, 20: archive logging
		if (m_input.getDBLoggingType() == 19) {
			setDefaultValuesforCircularLoggingType();
		}
		
		else if (m_input.getDBLoggingType() == 20) {
			setDefaultValuesforArchiveLoggingType(); 
		}		
				
		// not connected
		if (m_input.getCp().getConnectionState() == 0) {
			m_quiesceDbButton.setSelection(false);
			m_quiesceDbButton.setEnabled(true);
			m_input.setQuiesceDB(-1);
		}		
	}
	
	
	/**
	 * Sets the widgets and input to an offline full backup: online and include-logs disabled,
	 * offline and quiesce checked, compression and throttle cleared. It records availability 1,
	 * logs 4 and quiesce 14.
	 */
	public void setDefaultValuesforCircularLoggingType(){	
		
		// Full backup is selected by default; incremental is enabled only when the
		// backup operation type is "ON"; delta is not available
		m_fullButton.setSelection(true);
		
		m_incrementalButton.setSelection(false);
		boolean trackModOn = false;
		if(m_input.getM_backupOperationType().equalsIgnoreCase("ON")){
			trackModOn = true;
		}		
		m_incrementalButton.setEnabled(trackModOn);
		m_deltaButton.setSelection(false);
		m_deltaButton.setEnabled(false);
		
		m_onlineButton.setSelection(false);
		m_onlineButton.setEnabled(false);
		
		m_includeLogButton.setSelection(false);
		m_includeLogButton.setEnabled(false);
		
		m_offlineButton.setSelection(true);
		m_quiesceDbButton.setSelection(true);
		
		m_throttleButton.setSelection(false);
		m_compressionButton.setSelection(false);
		
		// offline, logs excluded, quiesce database
		m_input.setAvailabilityType(1);
		m_input.setAvailabilityLogsType(4);
		m_input.setQuiesceDB(14);
		m_subThrottleGroup.setVisible(false);
		
		m_compressionGroup.setVisible(true);
		
		// Applied last, so it replaces logs code 4 with 3. With a snapshot backup the include-logs
		// box is forced on and the compression group is hidden.
		if(m_input.getSnapshot()) {
			m_includeLogButton.setEnabled(true);
			m_includeLogButton.setSelection(true);
			m_compressionGroup.setVisible(false);
			m_input.setAvailabilityLogsType(3);
		}
	}
	
	/**
	 * Sets an online full backup: quiesce is checked but disabled and compression and throttle are
	 * cleared. Only availability 2 is recorded; the include-logs box mirrors the logs code the
	 * input already holds.
	 */
	public void setDefaultValuesforArchiveLoggingType(){
		
		m_fullButton.setSelection(true);
		
		m_incrementalButton.setSelection(false);
		m_incrementalButton.setEnabled(false);
		
		m_deltaButton.setSelection(false);
		m_deltaButton.setEnabled(false);
		
		m_onlineButton.setSelection(true);
		m_onlineButton.setEnabled(true);
			
		m_includeLogButton.setEnabled(true);		
		
		m_offlineButton.setSelection(false);		
		m_quiesceDbButton.setSelection(true);
		m_quiesceDbButton.setEnabled(false);
		
		m_throttleButton.setSelection(false);
		m_compressionButton.setSelection(false);
		
		// online
		m_input.setAvailabilityType(2);
		
		// logs included
		if (m_input.getAvailabilityLogsType() == 3) {
			m_includeLogButton.setSelection(true);
		}
		
		else {
			m_includeLogButton.setSelection(false);
		}
		
		m_subThrottleGroup.setVisible(false);
		
		m_compressionGroup.setVisible(true);
		
		if(m_input.getSnapshot()) {
			m_includeLogButton.setEnabled(true);
			m_includeLogButton.setSelection(true);
			m_compressionGroup.setVisible(false);
			m_input.setAvailabilityLogsType(3);
		}
		
		// Runs after incremental and delta were disabled above, so when getFullBackup() is false
		// both become selectable.
		if(!m_input.getFullBackup()){
			m_incrementalButton.setEnabled(true);
			m_deltaButton.setEnabled(true);
		}
	}
	
	/**
	 * UnSelected Events
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		//  Not used right now
	}
	
	/**
	 * Selection Events
	 */
	@SuppressWarnings("nls")
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		// Widgets are told apart first by parent Group and then by comparing with the stored
		// fields; a widget whose parent is not a Group is ignored.
		Control c = (Control) e.widget;		
		Composite comp = c.getParent();
		Group currGroup = null;
		if (comp instanceof Group)
		    currGroup = (Group) comp;
		
		if (currGroup != null) {
		
			if (currGroup.equals(m_backupTypeGroup)) {
			
				Button b = (Button) c;
				
				// 11: full, 12: incremental, 13: delta
				if (b.equals(m_fullButton)) {
					// SWT also sends a selection event to the radio button being deselected, so
					// only the button whose selection is now true records its type.
					if (b.getSelection()) {
						m_input.setBackupType(11);
					}
				}
				
				else if (b.equals(m_incrementalButton)) {
					if (b.getSelection()) {
						m_input.setBackupType(12);
					}
				}
				
				else if (b.equals(m_deltaButton)) {
					if (b.getSelection()) {
						m_input.setBackupType(13);
					}
				}

			}
		
			if (currGroup.equals(m_availabilityGroup)) {
				
				Button b = (Button) c;
				
				// Under archive logging, going online forces quiesce checked and disabled and
				// records -1. With more than one database partition it also forces logs included
				// (3) and checks the box.
				if (b.equals(m_onlineButton)) {
					if (b.getSelection()) {
						m_input.setAvailabilityType(2);
						if(m_input.getDBLoggingType() == 20) {
							m_quiesceDbButton.setSelection(true);
							m_quiesceDbButton.setEnabled(false);
							m_input.setQuiesceDB(-1);
							if(m_input.getNumberOfDBPartitions() > 1) {
								m_input.setAvailabilityLogsType(3);
								m_includeLogButton.setSelection(true);
							}
						}
					}
				}
				
				else if (b.equals(m_offlineButton)) {
					// Under archive logging, going offline re-enables quiesce, checks it and
					// records 14. With more than one partition it forces logs excluded (4) and
					// unchecks the box.
					if (b.getSelection()) {
						m_input.setAvailabilityType(1);
						if(m_input.getDBLoggingType() == 20) {
							m_quiesceDbButton.setSelection(true);
							m_quiesceDbButton.setEnabled(true);
							m_input.setQuiesceDB(14);
							if(m_input.getNumberOfDBPartitions() > 1) {
								m_input.setAvailabilityLogsType(4);
								m_includeLogButton.setSelection(false);
							}
						}
					}
				}
				
				else if (b.equals(m_quiesceDbButton)) {
					// Only a disconnected profile records an unchecked box as -1. The connected
					// case is handled below, and there only a check records 14.
					if (m_input.getCp().getConnectionState() == 0) {
						if (b.getSelection()) {
							m_input.setQuiesceDB(14);
						}
						else {
							m_input.setQuiesceDB(-1);
						}
					}
				}
				
				// Checked means logs included (3), unchecked means excluded (4). The plain if is
				// harmless, since b can match only one of the buttons.
				if (b.equals(m_includeLogButton)) {
					if (b.getSelection()) {
						m_input.setAvailabilityLogsType(3);
					}
					else {
						m_input.setAvailabilityLogsType(4);
					}
				}
				
				// With a connection, this runs after every click in the availability group. For
				// example, under offline (availability 1), unchecking quiesce is undone on the
				// next line, and because the box now reads as checked, 14 is recorded.
				if (m_input.getCp().getConnectionState() != 0) {
					if(m_input.getDBLoggingType() == 19) {
						if (m_input.getAvailabilityType() == 1) {
							m_quiesceDbButton.setSelection(true);
						}
						if (b.equals(m_quiesceDbButton)) {
							if (b.getSelection()) {
								m_input.setQuiesceDB(14);
							}
						}
					}
					
					else if(m_input.getDBLoggingType() == 20) {
						if (m_input.getAvailabilityType() == 1) {
							m_quiesceDbButton.setSelection(true);
						}
						if (b.equals(m_quiesceDbButton)) {
							if (b.getSelection()) {
								m_input.setQuiesceDB(14);
							}
						}
					}
				}
			}
			
			if (currGroup.equals(m_compressionGroup)) {
				
				Button b = (Button) c;
				
				// The input gets 16 while compression is checked and -1 when it is cleared.
				if (b.equals(m_compressionButton)) {
					if (b.getSelection()) {
						m_input.setCompression(16);
					}
					else {
						m_input.setCompression(-1);
					}
				}
				else if (b.equals(m_throttleButton)) {
					// Checking throttle shows the priority subgroup and records 15; clearing it
					// hides the subgroup and records -1. The spinner value is left as it was.
					if (b.getSelection()) {
						m_subThrottleGroup.setVisible(true);
						m_input.setThrottle(15);
					}
					else {
						m_subThrottleGroup.setVisible(false);
						m_input.setThrottle(-1);
					}
				}
			}
		}	
	}

	@Override
	public void modifyText(ModifyEvent e) {
		
		// Uses the same parent-group dispatch as widgetSelected; only the spinner inside the
		// throttle subgroup is handled.
		Control c = (Control) e.widget;		
		Composite comp = c.getParent();
		Group currGroup = null;
		
		if (comp instanceof Group)
			currGroup = (Group) comp;
		
		if (currGroup != null) {
			
			if (currGroup.equals(m_subThrottleGroup)) {
				
				Spinner s = (Spinner) c;
				
				if (s.equals(m_subThrottleSpinner)) {
					
					// Passes the spinner value, 1 to 100, straight to the input as the priority.
					m_input.setPriority(s.getSelection());	
				}
				
			}
			
		}
		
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
	
} // DB2LuwBackupdbOptionsPage
