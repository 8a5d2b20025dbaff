/*
 * Builds the recover-task page and keeps a RecoverTAInput in step with what the user picks. The
 * form has three groups: recover type radios (end of logs, local time, GMT time), a point-in-time
 * group with date text, calendar popup and time picker, and a log retrieval group for default or
 * alternate log locations. The constructor stores the input, then fillBody builds every control
 * and seeds the date and time from the newest known backup. The page listens to its own widgets,
 * so widgetSelected and modifyText write each change into the shared input, and both finish with
 * validateInput.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.recover.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.properties.DbRecover;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties.DbRollforward;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.CalendarWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Serves as selection and modify listener for all of its own controls, so each handler tells
 * widgets apart by identity and by their parent group.
 */
public class DB2LuwRecoverPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {
	/**
     * @return Returns the copyright.
     */
    public static String copyright() {
        return 
        "Licensed Materials - Property of Example Vendor " + //$NON-NLS-1$        
	    "5724-X85 "   +        //$NON-NLS-1$
	    "\u00A9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$   
	    "US Government Users Restricted Rights - " + //$NON-NLS-1$
	    "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
	    "GSA ADP Schedule Contract with Example Vendor." + //$NON-NLS-1$
	    ""  ; //$NON-NLS-1$   
    }

	/**
	 * Shared state for the whole page: every handler reads or writes it, and fillBody reads it
	 * while building, so it must be set before fillBody runs.
	 */
	private RecoverTAInput m_input = null;

	/**
	 * Created per page in fillBody and disposed by the form's dispose listener, so its lifetime
	 * matches the form.
	 */
	private FormToolkit m_toolkit;
	private Form m_form;

	private Group m_recoverTypesGroup;
	private Group m_timeGroup;
	private Group m_retrievalGroup;

	// recover types
	private Button m_endOfLogsButton;
	/**
	 * The three recover type radios share one parent group, so SWT keeps them mutually exclusive;
	 * initial selection comes from the input's flags.
	 */
	private Button m_localsButton;
	private Button m_gmtButton;

	// time
	private Button m_browseDateButton;
	
	// retrieval
	private Button m_useDefaultLogsButton;
	private Button m_useAlternateButton;
	private Button m_addButton; 
	private Button m_changeButton;  
	private Button m_removeButton;

	/**
	 * Public and set once in fillBody from the input's last backup date; stays null when the input
	 * has none.
	 */
	public Date m_lastBackup = null;
	private Text m_dateText;
	private Text m_logsPathText;
	private DateTime m_theTime;
	private CalendarWidget m_calendar;
	private Label m_timeLabel1 = null;
	private Label m_timeLabel2 = null;
	private List m_logList = null;

	/**
	 * Error marker beside the alternate-logs radio, shown by validateInput when alternate logs are
	 * chosen but the path is blank.
	 */
	private ControlDecoration m_logListDec;
	/**
	 * Becomes true on the first validateInput call and stays true afterwards.
	 */
	private boolean m_validatedOnce = false;
	/**
	 * Holds the last result of the directory dialog; a null result leaves the path text unchanged.
	 */
	private String m_pathsName = ""; //$NON-NLS-1$
	/**
	 * Cleared when there is no backup history and no parsable stored backup time; the backup date
	 * and time labels then show the NONE text instead of values.
	 */
	private boolean first_backup_exists = true;

	/**
	 * Creates the recover page and builds its controls.
	 * 
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 * @param p_sel
	 * @param input
	 */
	public DB2LuwRecoverPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		super();
		// Cast first, because fillBody reads m_input throughout; an input of any other type fails
		// here with ClassCastException.
		m_input = (RecoverTAInput) input;
		fillBody(p_composite);
	}

	/**
	 * Builds the form with the recover type, time and log retrieval groups.
	 * 
	 * @param p_composite
	 */
	public void fillBody(Composite p_composite) {
		// Base layout unit; offsets are multiples of it, for example spacing * 30 gives 150 pixels
		// between the date and time headings.
		int spacing = 5;

		m_toolkit = new FormToolkit(p_composite.getDisplay());
		m_form = m_toolkit.createForm(p_composite);
		// Ties the toolkit's disposal to the form, so toolkit resources are released when the page
		// goes away.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB_RECOVER_HEADING);
		m_toolkit.decorateFormHeading(m_form);

		Label detail1 = m_toolkit.createLabel(m_form.getBody(),
				IAManager.DB_RECOVER_DETAILS, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.width = 400;
		detail1Data.top = new FormAttachment(0, 0);
		detail1Data.left = new FormAttachment(0, 0);
		detail1.setLayoutData(detail1Data);

		m_recoverTypesGroup = new Group(m_form.getBody(), SWT.WRAP);
		FormData recoverTypesGroupData = new FormData();
		recoverTypesGroupData.top = new FormAttachment(detail1, spacing * 2,
				SWT.BOTTOM);

		m_recoverTypesGroup.setLayoutData(recoverTypesGroupData);
		m_recoverTypesGroup.setLayout(new GridLayout());
		m_recoverTypesGroup.setText(IAManager.DB_RECOVER_TYPESGROUP);

		m_endOfLogsButton = m_toolkit.createButton(m_recoverTypesGroup,
				IAManager.DB_RECOVER_ENDOFLOGS, SWT.RADIO);
		// Radio states start from the input, so reopening the page keeps the earlier choice.
		m_endOfLogsButton.setSelection(m_input.getEndOfLogs());
		m_endOfLogsButton.addSelectionListener(this);

		m_localsButton = m_toolkit.createButton(m_recoverTypesGroup,
				IAManager.DB_RECOVER_LOCALS, SWT.RADIO);
		m_localsButton.setSelection(m_input.getLocalTime());
		m_localsButton.addSelectionListener(this);

		
		m_gmtButton = m_toolkit.createButton(m_recoverTypesGroup,
				IAManager.DB_RECOVER_GMT, SWT.RADIO);
		m_gmtButton.setSelection(m_input.getGMTTime());
		m_gmtButton.addSelectionListener(this);
		
		
		// Groups are created directly with new Group, so adapt is needed to give them the
		// toolkit's look.
		m_toolkit.adapt(m_recoverTypesGroup);

		m_timeGroup = new Group(m_form.getBody(), SWT.WRAP);
		FormData timeGroupData = new FormData();
		timeGroupData.top = new FormAttachment(m_recoverTypesGroup,
				spacing * 3, SWT.BOTTOM);
		timeGroupData.left = new FormAttachment(0, spacing);
		timeGroupData.right = new FormAttachment(100, 0);
		FormLayout timeGroupLayout = new FormLayout();
		m_timeGroup.setLayout(timeGroupLayout);
		m_timeGroup.setLayoutData(timeGroupData);

		Label dateLabel = m_toolkit.createLabel(m_timeGroup,
				IAManager.DB_RECOVER_DATE);
		FormData dateLabelData = new FormData();
		dateLabelData.top = new FormAttachment(0, spacing * 3);
		dateLabelData.left = new FormAttachment(0, spacing * 30);
		dateLabel.setLayoutData(dateLabelData);

		Label timeLabel = m_toolkit.createLabel(m_timeGroup,
				IAManager.DB_RECOVER_TIME);
		FormData timeLabelData = new FormData();
		timeLabelData.top = new FormAttachment(0, spacing * 3);
		timeLabelData.left = new FormAttachment(dateLabel, spacing * 30);
		timeLabel.setLayoutData(timeLabelData);

		// Copies a known last backup date into the input as the backup date; with none, the
		// input's backup date is left as it was.
		m_lastBackup = m_input.getLastBackupDate();
		if (m_lastBackup != null) {
			m_input.setBackupDate(m_lastBackup);
		}

		String lastBackupDate = null;
		String lastBackupTime = null;
		// With no backup history, one synthetic backup is built. Its end time comes from
		// buildABackup if set, else from the connection property LastBackupTime parsed with
		// DbRollforward.fullf. A missing property makes parse fail, which marks no first backup
		// and falls back to the current time.
		DbRecover[] backups = m_input.getBackups();
		if (backups == null || backups.length < 1) {
			DbRecover manualDefinedBackup = null;
			manualDefinedBackup = m_input.buildABackup();
			if (manualDefinedBackup.endTime != null) {
				// do nothing
			}
			else {
				try {
					// get from properties
					Properties props = m_input.getCp().getProperties(
							m_input.getCp().getProviderId());
					String endTimeString = props
							.getProperty("com.ibm.dbtools.cme.db.LastBackupTime"); //$NON-NLS-1$

					manualDefinedBackup.setEndTime(DbRollforward.fullf
							.parse(endTimeString));
				} catch (Exception e) {
					first_backup_exists = false;
					manualDefinedBackup.setEndTime(new Date());
				}
			}
			// From here backups is never null and has at least one entry, so the null check below
			// always passes and index length - 1 is valid.
			backups = new DbRecover[1];
			backups[0] = manualDefinedBackup;
		}
		Date lastBackup = new Date();
		if (backups != null) {
			// The last entry is taken as the newest backup; its end time seeds the labels, the
			// date text, the calendar and the time picker.
			lastBackup = backups[backups.length - 1].getEndTime();
			lastBackupDate = backups[backups.length - 1]
					.getEndTimeDateFormated();
			lastBackupTime = backups[backups.length - 1]
					.getEndTimeTimeFormatted();
		}

		Label firstBackupImageLabel = m_toolkit.createLabel(m_timeGroup,
				IAManager.DB_RECOVER_BACKUP);
		FormData firstBackupImageData = new FormData();
		firstBackupImageData.top = new FormAttachment(dateLabel, spacing * 3);
		firstBackupImageData.left = new FormAttachment(0, spacing);
		firstBackupImageLabel.setLayoutData(firstBackupImageData);


		Label dateLabel1;
		// Without a real backup the date and time labels show the NONE text, and the time label
		// sits further right (30 * 5 = 150 pixels instead of 23 * 5 = 115).
		if (first_backup_exists) {
			dateLabel1 = m_toolkit.createLabel(m_timeGroup, lastBackupDate);
		} else {
			dateLabel1 = m_toolkit.createLabel(m_timeGroup,
					IAManager.DB2LuwQuiesceInstancePage_NONE);
		}
		FormData dateLabel1Data = new FormData();
		dateLabel1Data.top = new FormAttachment(dateLabel, spacing * 3);
		dateLabel1Data.left = new FormAttachment(firstBackupImageLabel,
				spacing * 10);
		dateLabel1.setLayoutData(dateLabel1Data);

		Label timeLabel1;
		FormData timeLabel1Data = new FormData();
		if (first_backup_exists) {
			timeLabel1 = m_toolkit.createLabel(m_timeGroup, lastBackupTime);
			timeLabel1Data.top = new FormAttachment(dateLabel, spacing * 3);
			timeLabel1Data.left = new FormAttachment(dateLabel1, spacing * 23);
		} else {
			timeLabel1 = m_toolkit.createLabel(m_timeGroup,
					IAManager.DB2LuwQuiesceInstancePage_NONE);
			timeLabel1Data.top = new FormAttachment(dateLabel, spacing * 3);
			timeLabel1Data.left = new FormAttachment(dateLabel1, spacing * 30);
		}
		timeLabel1.setLayoutData(timeLabel1Data);

		Label rollfwdTransactionLabel = m_toolkit.createLabel(m_timeGroup,
				IAManager.DB_RECOVER_TRANSACTION);
		FormData rollfwdTransactionData = new FormData();
		rollfwdTransactionData.top = new FormAttachment(firstBackupImageLabel,
				spacing * 3);
		rollfwdTransactionData.left = new FormAttachment(0, spacing);
		rollfwdTransactionLabel.setLayoutData(rollfwdTransactionData);
		
		// Starts with the backup date, which is today's date when there was no backup. Any edit
		// fires modifyText, which parses the text and syncs the calendar and the input.
		m_dateText = m_toolkit.createText(m_timeGroup, lastBackupDate,
				SWT.BORDER);
		FormData dateTextData = new FormData();
		dateTextData.left = new FormAttachment(rollfwdTransactionLabel,
				spacing * 2, SWT.TRAIL);
		dateTextData.top = new FormAttachment(rollfwdTransactionLabel, 0,
				SWT.TOP);
		dateTextData.right = new FormAttachment(50, 0);
		m_dateText.setLayoutData(dateTextData);
		m_dateText.addModifyListener(this);
		m_dateText.setTextLimit(DbRecover.mdylength);
		
		m_browseDateButton = m_toolkit.createButton(m_timeGroup,
				IAManager.DB_BROWSE_DATE, SWT.PUSH);
		FormData browseData = new FormData();
		browseData.top = new FormAttachment(m_dateText, 0, SWT.TOP);
		browseData.left = new FormAttachment(m_dateText, spacing, SWT.TRAIL);
		browseData.bottom = new FormAttachment(m_dateText, 0, SWT.BOTTOM);
		m_browseDateButton.setLayoutData(browseData);
		m_browseDateButton.addSelectionListener(this);
		m_browseDateButton.setToolTipText(IAManager.DB_BROWSE_DATE_TOOLTIP);

		// On OK, formats the picked day with tvtDateFormat into the date text. That edit triggers
		// modifyText, which parses it back and stores it as the recover date.
		m_calendar = new CalendarWidget(m_timeGroup) {
			public void okPressed() {
				Date selDate = getDateFromDateTime(m_calendar.getCalendar());
				String dat = DbRecover.tvtDateFormat.format(selDate);
				m_dateText.setText(dat);
			}
		};
		Group calendarGroup = m_calendar.createControls(m_toolkit);
		FormData calendarGroupData = new FormData();
		calendarGroupData.top = new FormAttachment(0, 0);
		calendarGroupData.left = new FormAttachment(m_browseDateButton,
				spacing * 3, SWT.TRAIL);
		calendarGroup.setLayoutData(calendarGroupData);
		// Presets the calendar to the backup day; Calendar.MONTH is zero-based and is passed as
		// is, so setDate is given a zero-based month.
		Calendar cal = new GregorianCalendar();
		cal.setTime(lastBackup);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		m_calendar.setDate(year, month, day);
		// Kept hidden until the browse date button is pressed.
		m_calendar.setVisible(false);
		

		m_theTime = new DateTime(m_timeGroup, SWT.TIME);
		// Reads hours, minutes and seconds from fixed positions 0-2, 3-5 and 6-8, skipping the
		// separators, so "14:05:30" gives 14, 5 and 30. The formatted time must have two-digit
		// fields and at least eight characters, or parsing throws.
		m_theTime.setTime(Integer.parseInt(lastBackupTime.substring(0, 2)),
				Integer.parseInt(lastBackupTime.substring(3, 5)),
				Integer.parseInt(lastBackupTime.substring(6, 8)));
		FormData timeTextData = new FormData();
		timeTextData.left = new FormAttachment(m_browseDateButton,
				spacing * 5, SWT.TRAIL);
		timeTextData.top = new FormAttachment(firstBackupImageLabel,
				spacing * 3, SWT.TRAIL);
		m_theTime.setLayoutData(timeTextData);
		m_theTime.setVisible(true);
		m_theTime.addSelectionListener(this);
		
		// Time-zone hint after the backup time label; hidden until a local or GMT radio is chosen.
		m_timeLabel1 = m_toolkit.createLabel(m_timeGroup,
				IAManager.DB_RECOVER_LOCAL_LABEL);
		FormData timeLabel11Data = new FormData();
		timeLabel11Data.left = new FormAttachment(timeLabel1, spacing*5);
		timeLabel11Data.top = new FormAttachment(timeLabel, spacing*3);
		m_timeLabel1.setLayoutData(timeLabel11Data);
		m_timeLabel1.setVisible(false);

		// Time-zone hint after the time picker; widgetSelected switches its text between the local
		// label and "GMT".
		m_timeLabel2 = m_toolkit.createLabel(m_timeGroup,
				IAManager.DB_RECOVER_LOCAL_LABEL);
		FormData timeLabel22Data = new FormData();
		timeLabel22Data.left = new FormAttachment(m_theTime, spacing*5);
		timeLabel22Data.top = new FormAttachment(firstBackupImageLabel, spacing*3);
		m_timeLabel2.setLayoutData(timeLabel22Data);
		m_timeLabel2.setVisible(false);
		
		// The whole point-in-time group starts hidden; widgetSelected shows it only when the local
		// or GMT radio is selected.
		m_timeGroup.setVisible(false);
		m_toolkit.adapt(m_timeGroup);

		// Attached below the time group, which FormLayout still places while it is hidden, so the
		// retrieval group keeps its position when time controls appear.
		m_retrievalGroup = new Group(m_form.getBody(), SWT.WRAP);
		m_retrievalGroup.setText(IAManager.DB_RECOVER_RETRIEVALGROUP);
		FormData logGData = new FormData();
		logGData.top = new FormAttachment(m_timeGroup, spacing * 3,
				SWT.BOTTOM);
		logGData.left = new FormAttachment(0, 0);
		m_retrievalGroup.setLayoutData(logGData);
		m_retrievalGroup.setLayout(new FormLayout());

		m_useDefaultLogsButton = m_toolkit.createButton(m_retrievalGroup,
				IAManager.DB_RECOVER_USEDEFAULT, SWT.RADIO);
		FormData defaultBData = new FormData();
		defaultBData.top = new FormAttachment(0, 0);
		defaultBData.left = new FormAttachment(0, spacing);
		m_useDefaultLogsButton.setLayoutData(defaultBData);
		m_useDefaultLogsButton.addSelectionListener(this);
		// Default log retrieval is the initial choice, so the path text and browse button start
		// disabled below.
		m_useDefaultLogsButton.setSelection(true);

		m_useAlternateButton = m_toolkit.createButton(m_retrievalGroup,
				IAManager.DB_RECOVER_ALTERNATE, SWT.RADIO);
		FormData altBData = new FormData();
		altBData.top = new FormAttachment(m_useDefaultLogsButton, spacing);
		altBData.left = new FormAttachment(0, spacing);
		m_useAlternateButton.setLayoutData(altBData);
		m_useAlternateButton.addSelectionListener(this);
		
		// logsPathText & browse button
		m_logsPathText = m_toolkit.createText(m_retrievalGroup, "", SWT.MULTI | SWT.SINGLE //$NON-NLS-1$
				| SWT.WRAP | SWT.BORDER);
		FormData logsPathTextData = new FormData();
		logsPathTextData.top = new FormAttachment(m_useAlternateButton,
				spacing);
		logsPathTextData.left = new FormAttachment(m_useAlternateButton, 0,
				SWT.LEFT);		
		logsPathTextData.width = 512;
		m_logsPathText.setLayoutData(logsPathTextData);
		m_logsPathText.addModifyListener(this);

		// error decoration shown next to the alternate logs button
		m_logListDec = new ControlDecoration(m_useAlternateButton, SWT.LEFT);
		Image m_logListDecImage = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
		m_logListDec.setImage(m_logListDecImage);
		m_logListDec.setDescriptionText(IAManager.DB_RECOVER_LOGLISTDEC);
		m_logListDec.hide();

		// Opens a directory dialog in widgetSelected; enabled only while the alternate radio is
		// selected.
		m_addButton = m_toolkit.createButton(m_retrievalGroup,
				IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		FormData addBData = new FormData();
		addBData.top = new FormAttachment(m_useAlternateButton,
				spacing);
		addBData.left = new FormAttachment(m_logsPathText, spacing);
		m_addButton.setLayoutData(addBData);
		m_addButton.addSelectionListener(this);
		m_addButton.setToolTipText(IAManager.DB_ADD_ARCHIVED_LOGSLOCATION);
		
		m_toolkit.adapt(m_retrievalGroup);

		m_logsPathText.setEnabled(false);
		m_addButton.setEnabled(false);

	}

	/**
	 * Forwards only Database objects, always as read-only regardless of the readOnly argument; any
	 * other object is ignored.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null && obj instanceof Database) {
			super.update(obj, true);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////
	// SelectionListener methods
	// ///////////////////////////////////////////////////////////////////////////
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Finds the source widget's parent group and whether it is a Button or DateTime, then acts per
	 * group, always ending with validateInput. SWT also sends selection events to the radio being
	 * deselected, so visibility follows getSelection instead of the event alone.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control c = (Control) e.widget;
		Composite comp = c.getParent();
		Group currGroup = null;
		if (comp instanceof Group) {
			currGroup = (Group) comp;
		}

		Button b = null;
		DateTime d = null;
		if (c instanceof Button) {
			b = (Button) c;
		} else if (c instanceof DateTime) {
			d = (DateTime) c;
		}

		if (currGroup != null) {

			if (currGroup.equals(m_recoverTypesGroup) && b != null) {
				// End of logs hides all time controls and shows the options page's partition
				// group; any other recover type radio hides that group.
				if (b.equals(m_endOfLogsButton)) {
					m_input.setEndOfLogs(true);
					m_timeLabel1.setVisible(false);
					m_timeLabel2.setText("Label"); //$NON-NLS-1$
					m_timeLabel2.setVisible(false);					
					m_timeGroup.setVisible(false);
					DB2LuwRecoverOptionsPage optionPage = m_input
							.getRecoverOptionsPage();
					if (optionPage != null) {
						Group partitionGroup = optionPage.getPartitionGroup();
						if (partitionGroup != null) {
							partitionGroup.setVisible(true);
						}
					}
				} else {
					m_input.setEndOfLogs(false);
					DB2LuwRecoverOptionsPage optionPage = m_input
							.getRecoverOptionsPage();
					if (optionPage != null) {
						Group partitionGroup = optionPage.getPartitionGroup();
						if (partitionGroup != null) {
							partitionGroup.setVisible(false);
						}
					}
				}						
				// Local time shows the time group, copies the calendar's day into the date text,
				// parses it back into the recover date, and stores the picker's time as the
				// recover time.
				if (b.equals(m_localsButton)) {
					m_input.setLocalTime(true);
					m_timeLabel1.setVisible(m_localsButton.getSelection());
					m_timeLabel2.setText(IAManager.DB_RECOVER_LOCAL_LABEL);
					m_timeLabel2.setVisible(m_localsButton.getSelection());					
					m_timeGroup.setVisible(m_localsButton.getSelection());

					Date selDate = getDateFromDateTime(m_calendar.getCalendar());
					String dat = DbRecover.tvtDateFormat.format(selDate);
					m_dateText.setText(dat);
					Date recoverDate = null;
					try {
						recoverDate = DbRecover.tvtDateFormat.parse(m_dateText
								.getText());
					} catch (ParseException e1) {
					}
					if (recoverDate != null) {
						m_input.setRecoverDate(recoverDate);
					}

					Date selTime = getDateFromDateTime(m_theTime);
					m_input.setRecoverTime(selTime);
				} else {
					m_input.setLocalTime(false);
				}
				// Same steps as the local branch, but the hint label reads "GMT" and the GMT flag
				// is set instead.
				if (b.equals(m_gmtButton)) {
					m_input.setGMTTime(true);
					m_timeLabel1.setVisible(m_gmtButton.getSelection());
					m_timeLabel2.setText("GMT  "); //$NON-NLS-1$
					m_timeLabel2.setVisible(m_gmtButton.getSelection());					
					m_timeGroup.setVisible(m_gmtButton.getSelection());

					Date selDate = getDateFromDateTime(m_calendar.getCalendar());
					String dat = DbRecover.tvtDateFormat.format(selDate);
					m_dateText.setText(dat);
					Date recoverDate = null;
					try {
						recoverDate = DbRecover.tvtDateFormat.parse(m_dateText
								.getText());
					} catch (ParseException e1) {
					}
					if (recoverDate != null) {
						m_input.setRecoverDate(recoverDate);
					}

					Date selTime = getDateFromDateTime(m_theTime);
					DbRecover.hms.format(selTime);
					m_input.setRecoverTime(selTime);
				} else {
					m_input.setGMTTime(false);
				}				

			}

			// In the time group the browse button shows the calendar, any other button hides it,
			// and a change in the time picker is stored at once as the recover time.
			if (currGroup.equals(m_timeGroup)) {
				if (b != null) {
					if (!b.equals(m_browseDateButton)) {
						m_calendar.setVisible(false);
					}
					if (b.equals(m_browseDateButton)) {
						m_calendar.setVisible(true);
					} 
				}
				if (d != null && d.equals(m_theTime)) {
					Date selTime = getDateFromDateTime(m_theTime);
					DbRecover.hms.format(selTime);
					m_input.setRecoverTime(selTime);
				}
			}

			// Both retrieval flags are read again from the radios whichever one fired, so the
			// input follows the current selection; the path text and browse button are enabled
			// only with alternate logs.
			if (currGroup.equals(m_retrievalGroup) && b != null) {
				if (b.equals(m_useDefaultLogsButton)) {
					m_input.setUseDefaultLogs(m_useDefaultLogsButton.getSelection());
				} else {
					m_input.setUseDefaultLogs(m_useDefaultLogsButton.getSelection());
				}
				if (b.equals(m_useAlternateButton)) {
					m_input.setUseAlternateLogs(m_useAlternateButton.getSelection());
					m_addButton.setEnabled(m_useAlternateButton.getSelection());
					m_logsPathText.setEnabled(m_useAlternateButton.getSelection());
				} else {
					m_input.setUseAlternateLogs(m_useAlternateButton.getSelection());
					m_addButton.setEnabled(m_useAlternateButton.getSelection());
					m_logsPathText.setEnabled(m_useAlternateButton.getSelection());
				}

	            // Opens the dialog preselected with the current path. Failures are logged, and
	            // m_pathsName then keeps its previous value. A non-null result is written to the
	            // path text, which also reaches setLogDirs through modifyText.
	            if (b.equals(m_addButton)) {
	                String currpath = m_logsPathText.getText();
					try {
						DirectoryDialog dir = new DirectoryDialog(
								m_form.getShell(), m_input.getCp());
						dir.setPreSelection(currpath);
						m_pathsName = dir.open();
					}
					catch (Exception ex) {
						Activator.getDefault().writeLog(4,
								0, ex.getMessage(), ex);
					}
	                if (m_pathsName != null) {
	                	m_logsPathText.setText(m_pathsName);
	                }
	                m_input.setLogDirs(m_pathsName);

				}
			}
		}
		validateInput();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// other methods
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Converts the date and time shown in a DateTime widget to a Date.
	 * 
	 * @param dt
	 * @return the selected date and time
	 */
	public static Date getDateFromDateTime(DateTime dt) {
		// Uses the default time zone and the widget's zero-based month, which matches Calendar.
		// Milliseconds are not cleared, so they keep the current time's value.
		Calendar cal = Calendar.getInstance();
		cal.set(dt.getYear(), dt.getMonth(), dt.getDay(), dt.getHours(), dt
				.getMinutes(), dt.getSeconds());
		Date theDate = cal.getTime();
		return theDate;
	}	
	

	/**
	 * Path text edits go to setLogDirs straight away. Date text edits are parsed with
	 * tvtDateFormat; on success the calendar and recover date follow, while unparsable text, such
	 * as a half-typed date, leaves the previous recover date.
	 */
	public void modifyText(ModifyEvent e) {
		Text t = null;
		Control c = (Control) e.widget;
		if (c instanceof Text) {
			t = (Text) e.widget;
		}

		if (t != null) {
			if (t.equals(m_logsPathText)) {
				String newVal = t.getText();
				m_input.setLogDirs(newVal);
			}
			if (t.equals(m_dateText)) {
				Date recoverDate = null;
				try {
					recoverDate = DbRecover.tvtDateFormat.parse(t.getText());
				} catch (ParseException e1) {
				}
				if (recoverDate != null) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(recoverDate);
					m_calendar.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
					m_input.setRecoverDate(recoverDate);
				}
			}
		}

		validateInput();
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Validation methods
	// ///////////////////////////////////////////////////////////////////////////

	public void validateInput() {
		// Only the alternate-logs path is checked: blank or whitespace-only text shows the
		// decoration with its hover text, anything else hides it, and default logs always hide it.
		if (m_input.getUseAlternateLogs()) {
			String logsPathText = m_logsPathText.getText();
			boolean logsPathTextValid = false;
			logsPathTextValid = (logsPathText != null && !logsPathText.trim()
					.equals("")); //$NON-NLS-1$
			if (!logsPathTextValid) {
				// show the missing log location decoration
				m_logListDec.show();
				m_logListDec.showHoverText(m_logListDec.getDescriptionText());
			} else {
				m_logListDec.hide();
			}
		} else {
			m_logListDec.hide();
		}

		// Set on the first call and never cleared afterwards.
		if (!m_validatedOnce) {
			m_validatedOnce = true;
		}
	}

}
