/*
 * Builds and drives the rollforward task page. fillBody lays out three groups on a form and seeds
 * them from the RollforwardTAInput model: rollforward-type radios, a hidden point-in-time group
 * (date text, calendar and time picker), and log-retrieval radios with a path field. The page
 * registers itself as the selection and modify listener of its controls, so widgetSelected and
 * modifyText are the only paths by which user choices reach the model, and both end by calling
 * validateInput. The input object is shared with the options page, and widgetSelected reaches that
 * page through the model to show or hide its partition group. getDateFromDateTime turns picker
 * widgets into Date values for both handlers.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.properties.DbRollforward;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.CalendarWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.core.runtime.Status;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own SelectionListener and ModifyListener; the handlers tell sources apart by
 * comparing the event widget and its parent Group against the fields below, so each field must
 * keep pointing at the control that was registered.
 */
public class DB2LuwRollforwardPage extends AbstractGUIElement implements SelectionListener, ModifyListener {

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Last backup end time read from the model in fillBody; when it is null the model's backup
     * date is left unchanged.
     */
    public Date m_lastBackup = null;
    /**
     * Shared task model; every user choice is written here, and it also supplies the connection
     * and the options page used by this page.
     */
    private RollforwardTAInput m_input;

    private FormToolkit m_toolkit;
    private Form m_form;

    // Groups
    private Group m_rollforwardTypesGroup, m_timeGroup, m_retrievalGroup;

    private Button m_endOfLogsButton, m_endOfBackupButton, m_localsButton, m_gmtButton,
            m_browseDateButton, m_useDefaultLogsButton, m_useAlternateButton, m_disabledRetrievalButton,
            m_addButton;

    private Text m_dateText, m_logsPathText;
    private DateTime m_theTime;
    private CalendarWidget m_calendar;
    private Label m_timeLabel1 = null;
    private Label m_timeLabel2 = null;

    /**
     * Error marker beside the alternate-path radio; validateInput shows it only when alternate
     * logs are chosen and the path text is blank.
     */
    private ControlDecoration m_logListDec;
    private boolean m_validatedOnce = false;
    /**
     * Last value returned by the directory dialog; starts empty, becomes null when the dialog
     * returns null, and keeps its prior value when opening the dialog throws.
     */
    private String m_pathsName = "";

    /**
     * Cleared in fillBody when no backups are recorded and the built placeholder has no end time;
     * the last-backup labels then show the NONE text instead of a date and time.
     */
    private boolean first_backup_exists = true;

    /**
     * Built from the model's connection; fillBody uses it to decide whether the end-of-backup
     * option is offered.
     */
    private ModelHelper mh;

    public DB2LuwRollforwardPage(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl,
            SQLObject sel, TaskAssistantInput input) {

        // The cast requires a RollforwardTAInput; any other TaskAssistantInput fails here with a
        // ClassCastException before any control exists. The page is built at once in fillBody, so
        // the model must already be usable at construction.
        m_input=(RollforwardTAInput)input;
        mh = new ModelHelper(m_input.getCp());

        fillBody(composite);
    }

    public void fillBody(Composite composite)
    {
        // Base gap in pixels; the offsets below are multiples of it, e.g. spacing * 30 places the
        // Date header 150 pixels from the group's left edge.
        int spacing = 5;

        // Set up the form
        m_toolkit = new FormToolkit(composite.getDisplay());
        m_form = m_toolkit.createForm(composite);
        // The toolkit holds resources for the controls it created, so it is released together with
        // the form.
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        m_form.getBody().setLayout(new FormLayout());
        m_form.setText(IAManager.DB_ROLLFORWARD_HEADING);
        m_toolkit.decorateFormHeading(m_form);


        Label detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_ROLLFORWARD_DETAILS,
                SWT.WRAP);
        FormData detail1Data = new FormData();
        detail1Data.width = 400;
        detail1Data.top = new FormAttachment(0, 0);
        detail1Data.left = new FormAttachment(0, 0);
        detail1.setLayoutData(detail1Data);

        // Rollforward Types Group
        m_rollforwardTypesGroup = new Group(m_form.getBody(), SWT.WRAP);
        FormData rollforwardTypesGroupData = new FormData();
        rollforwardTypesGroupData.top = new FormAttachment(detail1,spacing * 2,SWT.BOTTOM);
        m_rollforwardTypesGroup.setLayoutData(rollforwardTypesGroupData);
        m_rollforwardTypesGroup.setLayout(new GridLayout());
        m_rollforwardTypesGroup.setText(IAManager.DB_ROLLFORWARD_TYPES_GROUP);

        // End of Logs button in the Rollforward Types Group
        m_endOfLogsButton = m_toolkit.createButton(m_rollforwardTypesGroup,
                IAManager.DB_ROLLFORWARD_ENDOFLOGS, SWT.RADIO);
        // Type radios start from the model's flags, while the retrieval radios further down always
        // start on default logs.
        m_endOfLogsButton.setSelection(m_input.getEndOfLogs());
        m_endOfLogsButton.addSelectionListener(this);
        // End of Backup is only offered for servers newer than V9.1
        if (mh.versionGreaterThan("V9.1"))
        {
            // When the server is V9.1 or older this field stays null; widgetSelected compares
            // against it with equals, which then never matches, so end of backup is only ever
            // written false.
            m_endOfBackupButton = m_toolkit.createButton(m_rollforwardTypesGroup,
                    IAManager.DB_ROLLFORWARD_ENDOFBACKUP, SWT.RADIO);
            m_endOfBackupButton.setSelection(m_input.getEndOfBackup());
            m_endOfBackupButton.addSelectionListener(this);
        }

        // Local and GMT buttons in the Rollforward Types Group
        m_localsButton = m_toolkit.createButton(m_rollforwardTypesGroup,
                IAManager.DB_ROLLFORWARD_LOCALS, SWT.RADIO);
        m_localsButton.setSelection(m_input.getLocalTime());
        m_localsButton.addSelectionListener(this);
        m_gmtButton = m_toolkit.createButton(m_rollforwardTypesGroup, IAManager.DB_ROLLFORWARD_GMT,
                SWT.RADIO);
        m_gmtButton.setSelection(m_input.getGMTTime());
        m_gmtButton.addSelectionListener(this);
        // Groups made with new Group are not toolkit controls, so adapt gives them the form's
        // look; each group is adapted once its children exist.
        m_toolkit.adapt(m_rollforwardTypesGroup);

        // Time box (initially not visible)
        m_timeGroup = new Group(m_form.getBody(), SWT.WRAP);
        FormData timeGroupData = new FormData();
        timeGroupData.top = new FormAttachment(m_rollforwardTypesGroup, spacing * 2, SWT.BOTTOM);
        timeGroupData.left = new FormAttachment(0, 0);
        timeGroupData.right = new FormAttachment(100, 0);
        FormLayout timeGroupLayout = new FormLayout();
        m_timeGroup.setLayout(timeGroupLayout);
        m_timeGroup.setLayoutData(timeGroupData);

        Label dateLabel = m_toolkit.createLabel(m_timeGroup, IAManager.DB_ROLLFORWARD_DATE);
        FormData dateLabelData = new FormData();
        dateLabelData.top = new FormAttachment(0, spacing * 3);
        dateLabelData.left = new FormAttachment(0, spacing * 30);
        dateLabel.setLayoutData(dateLabelData);


        Label timeLabel = m_toolkit.createLabel(m_timeGroup, IAManager.DB_ROLLFORWARD_TIME);
        FormData timeLabelData = new FormData();
        timeLabelData.top = new FormAttachment(0, spacing * 3);
        timeLabelData.left = new FormAttachment(dateLabel, spacing * 30);
        timeLabel.setLayoutData(timeLabelData);

        m_lastBackup = m_input.getLastBackupDate();
        if (m_lastBackup != null) // keep the model in sync with the last backup date
            m_input.setBackupDate(m_lastBackup);

        String lastBackupDate = null;
        String lastBackupTime = null;
        DbRollforward[] backups = m_input.getBackups();
        // With no recorded backups a single placeholder is built so the labels, date text and time
        // picker below still have values. If the placeholder lacks an end time it gets the current
        // time, e.g. a database with no backup history shows NONE in the labels while the date
        // text and picker start at now.
        if ((backups == null) || (backups.length < 1))
        {
            DbRollforward manualDefinedBackup = null;

            manualDefinedBackup = m_input.buildABackup();

            if (manualDefinedBackup.endTime == null)
            {
                first_backup_exists = false;
                manualDefinedBackup.setEndTime(new Date());
            }

            backups = new DbRollforward[1];
            backups[0] = manualDefinedBackup;
        }

        // The last array element is taken as the most recent backup. The array is never null here
        // because the empty case was replaced above, so this default is replaced by that element's
        // end time.
        Date lastBackup = new Date();
        if (backups != null)
        {
            lastBackup = backups[backups.length - 1].getEndTime();

            lastBackupDate = backups[backups.length - 1].getEndTimeDateFormated();
            lastBackupTime = backups[backups.length - 1].getEndTimeTimeFormatted();

        }

        // Row below the Date and Time headers that shows the most recent backup's date and time.
        Label firstBackupImageLabel = m_toolkit.createLabel(m_timeGroup, IAManager.DB_ROLLFORWARD_BACKUP);
        FormData firstBackupImageData = new FormData();
        firstBackupImageData.top = new FormAttachment(dateLabel, (spacing * 3));
        firstBackupImageData.left = new FormAttachment(0, spacing);
        firstBackupImageLabel.setLayoutData(firstBackupImageData);


        Label dateLabel1;
        if (first_backup_exists)
            dateLabel1 = m_toolkit.createLabel(m_timeGroup, lastBackupDate);
        else
            dateLabel1 = m_toolkit.createLabel(m_timeGroup, IAManager.DB2LuwQuiesceInstancePage_NONE);

        FormData dateLabel1Data = new FormData();
        dateLabel1Data.top = new FormAttachment(dateLabel, (spacing * 3));
        dateLabel1Data.left = new FormAttachment(firstBackupImageLabel, (spacing * 10));
        dateLabel1.setLayoutData(dateLabel1Data);

        Label timeLabel1;
        FormData timeLabel1Data = new FormData();
        // Both branches attach the label the same way, right-aligned under the Time header; only
        // the text differs.
        if (first_backup_exists)
        {
            timeLabel1 = m_toolkit.createLabel(m_timeGroup, lastBackupTime);
            timeLabel1Data.top = new FormAttachment(dateLabel, (spacing * 3));
            timeLabel1Data.right = new FormAttachment(timeLabel, 0, SWT.RIGHT);

        }
        else
        {
            timeLabel1 = m_toolkit.createLabel(m_timeGroup, IAManager.DB2LuwQuiesceInstancePage_NONE);
            timeLabel1Data.top = new FormAttachment(dateLabel, (spacing * 3));
            timeLabel1Data.right = new FormAttachment(timeLabel, 0, SWT.RIGHT);
        }
        timeLabel1.setLayoutData(timeLabel1Data);

        // Now add the date/time text box and its label below the 'last backup date and time'
        Label rollfwdTransactionLabel = m_toolkit.createLabel(m_timeGroup, IAManager.DB_ROLLFORWARD_TRANSACTION);
        FormData rollfwdTransactionData = new FormData();
        rollfwdTransactionData.top = new FormAttachment(firstBackupImageLabel, (spacing * 3));
        rollfwdTransactionData.left = new FormAttachment(0, spacing);
        rollfwdTransactionLabel.setLayoutData(rollfwdTransactionData);

        // The date text...
        m_dateText = m_toolkit.createText(m_timeGroup, lastBackupDate, SWT.BORDER);
        m_dateText.addModifyListener(this);
        FormData dateTextData = new FormData();

        // The date text runs from its label to the middle of the group, with the browse button
        // directly to its right.
        dateTextData.left = new FormAttachment(rollfwdTransactionLabel,spacing*2,SWT.RIGHT);
        dateTextData.top = new FormAttachment(rollfwdTransactionLabel,0,SWT.TOP);
        dateTextData.right = new FormAttachment(50,0);
        m_dateText.setLayoutData(dateTextData);
        m_dateText.setTextLimit(DbRollforward.mdylength);

        m_browseDateButton = m_toolkit.createButton(m_timeGroup, IAManager.DB_BROWSE_DATE, SWT.PUSH);
        FormData browseData = new FormData();
        browseData.top = new FormAttachment(m_dateText,0,SWT.TOP);
        browseData.left = new FormAttachment(m_dateText,spacing,SWT.RIGHT);
        browseData.bottom = new FormAttachment(m_dateText,0,SWT.BOTTOM);
        m_browseDateButton.setLayoutData(browseData);
        m_browseDateButton.addSelectionListener(this);
        m_browseDateButton.setToolTipText(IAManager.DB_BROWSE_DATE_TOOLTIP);

        // Calendar controls (shell .. groups .. buttons)
        m_calendar = new CalendarWidget(m_timeGroup)
        {
            public void okPressed()
            {
                Date selDate = getDateFromDateTime(getCalendar());
                String dat = DbBackup.tvtDateFormat.format(selDate);// get an internal format date
                m_dateText.setText(dat);
            }
        };
        Group calendarGroup = m_calendar.createControls(m_toolkit);
        FormData calendarGroupData = new FormData();
        calendarGroupData.top = new FormAttachment(0,0);
        // Placed at the top of the time group to the right of the Time header; it stays hidden
        // until browse is pressed.
        calendarGroupData.left = new FormAttachment(timeLabel,spacing*3,SWT.RIGHT);
        calendarGroup.setLayoutData(calendarGroupData);
        //General setup of the Calendar characteristics and class
        Calendar cal = new GregorianCalendar();
        cal.setTime(lastBackup);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        m_calendar.setDate(year, month, day);
        m_calendar.setVisible(false);

        // Time control -- basically a DateTime the user can time select if
        // they want to
        m_theTime = new DateTime(m_timeGroup, SWT.TIME);
        // The formatted backup time is read as three two-digit fields at offsets 0, 3 and 6, e.g.
        // "14:05:30" gives hours 14, minutes 5, seconds 30; a shorter string throws here.
        m_theTime.setTime(Integer.parseInt(lastBackupTime.substring(0, 2)),
                           Integer.parseInt(lastBackupTime.substring(3, 5)),
                           Integer.parseInt(lastBackupTime.substring(6, 8)));
        FormData timeTextData = new FormData();
        timeTextData.left = new FormAttachment(m_browseDateButton,spacing*5,SWT.RIGHT);
        timeTextData.top = new FormAttachment(firstBackupImageLabel,spacing*3,SWT.RIGHT);
        m_theTime.setLayoutData(timeTextData);
        m_theTime.setVisible(true);
        // Picker changes reach widgetSelected, which writes the time to the model.
        m_theTime.addSelectionListener(this);

        // Two zone labels, one beside the last backup time and one beside the picker;
        // widgetSelected shows them and sets the second to the local or GMT text.
        m_timeLabel1 = m_toolkit.createLabel(m_timeGroup, IAManager.DB_ROLLFORWARD_LOCAL_LABEL);
        FormData timeLabel11Data = new FormData();
        timeLabel11Data.left = new FormAttachment(timeLabel1,spacing*5);
        timeLabel11Data.top = new FormAttachment(timeLabel,spacing*3);
        m_timeLabel1.setLayoutData(timeLabel11Data);
        m_timeLabel1.setVisible(false);

        m_timeLabel2 = m_toolkit.createLabel(m_timeGroup, IAManager.DB_ROLLFORWARD_LOCAL_LABEL);
        FormData timeLabel22Data = new FormData();
        timeLabel22Data.left = new FormAttachment(m_theTime,spacing*5);
        timeLabel22Data.top = new FormAttachment(firstBackupImageLabel,spacing*3);
        m_timeLabel2.setLayoutData(timeLabel22Data);
        m_timeLabel2.setVisible(false);

        m_timeGroup.setVisible(false);
        m_toolkit.adapt(m_timeGroup);

        // The next group is the logs retrieval group
        m_retrievalGroup = new Group(m_form.getBody(), SWT.WRAP);
        m_retrievalGroup.setText(IAManager.DB_ROLLFORWARD_RETRIEVALGROUP);
        FormData logGData = new FormData();
        logGData.top = new FormAttachment(m_timeGroup,spacing*3,SWT.BOTTOM);
        logGData.left = new FormAttachment(0,0);
        m_retrievalGroup.setLayoutData(logGData);
        m_retrievalGroup.setLayout(new FormLayout());

        // Use default logs button
        m_useDefaultLogsButton = m_toolkit.createButton(m_retrievalGroup,
                IAManager.DB_ROLLFORWARD_USEDEFAULT, SWT.RADIO);
        FormData defaultBData = new FormData();
        defaultBData.top = new FormAttachment(0,spacing);
        defaultBData.left = new FormAttachment(0,spacing);
        m_useDefaultLogsButton.setLayoutData(defaultBData);
        m_useDefaultLogsButton.addSelectionListener(this);
        // Default logs is selected on screen regardless of the model; the model's retrieval flags
        // change only when a retrieval radio fires.
        m_useDefaultLogsButton.setSelection(true); // default

        // Disable retrieval button
        m_disabledRetrievalButton = m_toolkit.createButton(m_retrievalGroup,
                IAManager.DB_ROLLFORWARD_DISABLED, SWT.RADIO);
        FormData disableBData = new FormData();
        disableBData.top = new FormAttachment(m_useDefaultLogsButton,spacing);
        disableBData.left = new FormAttachment(0,spacing);
        m_disabledRetrievalButton.setLayoutData(disableBData);
        m_disabledRetrievalButton.addSelectionListener(this);

        // Alternate path retrieval button
        m_useAlternateButton = m_toolkit.createButton(m_retrievalGroup,
                IAManager.DB_ROLLFORWARD_ALTERNATE, SWT.RADIO);
        FormData altBData = new FormData();
        altBData.top = new FormAttachment(m_disabledRetrievalButton,spacing);
        altBData.left = new FormAttachment(0,spacing);

        m_useAlternateButton.setLayoutData(altBData);
        m_useAlternateButton.addSelectionListener(this);

        m_logsPathText = m_toolkit.createText(m_retrievalGroup, "", SWT.BORDER
                | SWT.WRAP | SWT.SINGLE | SWT.MULTI);
        FormData logsPathTextData = new FormData();
        logsPathTextData.top = new FormAttachment(m_useAlternateButton,spacing);
        logsPathTextData.left = new FormAttachment(m_useAlternateButton,0,SWT.LEFT);
        logsPathTextData.width = 512;
        m_logsPathText.setLayoutData(logsPathTextData);
        m_logsPathText.addModifyListener(this);

        // Add the ControlDecoration for the text
        m_logListDec = new ControlDecoration(m_useAlternateButton, SWT.LEFT);

        // we will only show the decoration when needed, so hide it for
        // now
        Image m_logListDecImage = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$

        m_logListDec.setImage(m_logListDecImage);
        m_logListDec.setDescriptionText(IAManager.DB_RECOVER_LOGLISTDEC);
        m_logListDec.hide();

        // Opens a directory chooser; it starts disabled along with the path text and follows the
        // alternate radio's selection.
        m_addButton = m_toolkit.createButton(m_retrievalGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
        FormData addBData = new FormData();
        addBData.top = new FormAttachment(m_useAlternateButton,spacing);
        addBData.left = new FormAttachment(m_logsPathText,spacing);
        m_addButton.setLayoutData(addBData);
        m_addButton.addSelectionListener(this);
        m_addButton.setToolTipText(IAManager.DB_ADD_ARCHIVED_LOGSLOCATION);

        m_toolkit.adapt(m_retrievalGroup);

        // Alternate path controls start disabled
        m_logsPathText.setEnabled(false);
        m_addButton.setEnabled(false);
    }


    @Override
    public void update(SQLObject obj, boolean readOnly)
    {
        // Only Database selections are passed on, and always as read-only whatever readOnly says;
        // any other object, including null, leaves the page untouched.
        if ((obj != null) && (obj instanceof Database))
        {
            super.update(obj, true);
        }
    }


    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Every control here that reports selection lands in this handler. The parent Group tells
     * which section fired, then the widget is matched against the fields. SWT radios notify both
     * the newly selected and the deselected button, so one click can run this twice, and code
     * reading getSelection() sees each button's own state.
     */
    public void widgetSelected(SelectionEvent e) {
        Control c = (Control) e.widget;
        Composite comp = c.getParent();
        Group currGroup = null;

        if (comp instanceof Group)
        {
            currGroup = (Group) comp;
        }

        Button b = null;
        DateTime d = null;

        if (c instanceof Button)
        {
            b = (Button) c;
        }
        else if (c instanceof DateTime)
        {
            d = (DateTime) c;
        }

        if (currGroup != null)
        {
            // Each type radio has its own if/else, so every event in this group rewrites all four
            // model flags: the firing button's flag is set true and the other three false.
            if (currGroup.equals(m_rollforwardTypesGroup) && (b != null))
            {
            	    if (((Button) b).equals(m_endOfLogsButton))
                {
                    m_input.setEndOfLogs(true);
                    m_timeLabel1.setVisible(false);
                    m_timeLabel2.setText("Label");
                    m_timeLabel2.setVisible(false);
                    m_timeGroup.setVisible(false);
                    // For a partitioned database the options page's partition group is visible
                    // only with end of logs; choosing it also clears table space selections, and
                    // both branches refresh the move buttons.
                    DB2LuwRollforwardOptionsPage m_RollforwardOptionPage = m_input.getRollforwardOptionPage();
                    if(m_RollforwardOptionPage != null && m_input.isPartitioned())
                    {
                    	m_RollforwardOptionPage.getPartitionGroup().setVisible(true);
                    	m_RollforwardOptionPage.deselectTableSpaces();
                    	m_RollforwardOptionPage.setMoveButtonState();
                    }
                       
                }
                else{
                	m_input.setEndOfLogs(false);
                	DB2LuwRollforwardOptionsPage m_RollforwardOptionPage = m_input.getRollforwardOptionPage();
                	 if(m_RollforwardOptionPage != null && m_input.isPartitioned())
                	{
                		 m_RollforwardOptionPage.getPartitionGroup().setVisible(false);
                		 m_RollforwardOptionPage.setMoveButtonState();
                	}
                }

            	
            	
                if (((Button) b).equals(m_endOfBackupButton))
                {
                    m_input.setEndOfBackup(true);
                    m_timeLabel1.setVisible(false);
                    m_timeLabel2.setText("Label");
                    m_timeLabel2.setVisible(false);
                    m_timeGroup.setVisible(false);
                }
                else{
                    m_input.setEndOfBackup(false);
                }

                if (((Button) b).equals(m_localsButton))
                {
                    m_input.setLocalTime(true);
                    m_timeLabel1.setVisible(m_localsButton.getSelection());
                    m_timeLabel2.setText(IAManager.DB_ROLLFORWARD_LOCAL_LABEL);
                    m_timeLabel2.setVisible(m_localsButton.getSelection());
                    m_timeGroup.setVisible(m_localsButton.getSelection());

                    // Choosing a zone copies the calendar's current day into the date text and
                    // stores both date and picker time, so the model holds a point in time as soon
                    // as the group shows. Setting the text also fires modifyText, which stores the
                    // same date.
                    Date selDate = getDateFromDateTime(m_calendar.getCalendar());
                    String dat = DbBackup.tvtDateFormat.format(selDate);// format it
                    // consistently
                    // w/tvtDateFormat
                    m_dateText.setText(dat);

                    Date rollForwardDate = null;
                    try {
                        // Round trip through the same format; a parse failure is only logged and
                        // leaves the model's date as it was.
                        rollForwardDate = DbBackup.tvtDateFormat.parse(m_dateText.getText());
                    } catch (ParseException e1) {
                        Activator.getDefault().writeLog(Status.ERROR, 0, e1.getMessage(), e1);
                    }
                    if (rollForwardDate != null)
                        m_input.setRollForwardDate(rollForwardDate);

                    Date selTime = getDateFromDateTime(m_theTime);
                    m_input.setRollForwardTime(selTime);

                }
                else
                {
                    m_input.setLocalTime(false);
                }
                if (((Button) b).equals(m_gmtButton))
                {
                    m_input.setGMTTime(true);
                    m_timeLabel1.setVisible(m_gmtButton.getSelection());
                    m_timeLabel2.setText(IAManager.DB_ROLLFORWARD_GMT_LABEL);
                    m_timeLabel2.setVisible(m_gmtButton.getSelection());
                    m_timeGroup.setVisible(m_gmtButton.getSelection());

                    Date selDate = getDateFromDateTime(m_calendar.getCalendar());
                    String dat = DbBackup.tvtDateFormat.format(selDate);// format it
                    // consistently
                    // w/tvtDateFormat
                    m_dateText.setText(dat);

                    Date rollForwardDate = null;
                    try {
                        rollForwardDate = DbBackup.tvtDateFormat.parse(m_dateText.getText());
                    } catch (ParseException e1) {
                        Activator.getDefault().writeLog(Status.ERROR, 0, e1.getMessage(), e1);
                    }
                    if (rollForwardDate != null)
                        m_input.setRollForwardDate(rollForwardDate);

                    Date selTime = getDateFromDateTime(m_theTime);
                    m_input.setRollForwardTime(selTime);

                }
                else
                {
                    m_input.setGMTTime(false);
                }

            }

            // Any button in the time group other than browse hides the calendar; browse shows it.
            if (currGroup.equals(m_timeGroup))
            {
                if (b != null)
                {
                    if (!((Button) b).equals(m_browseDateButton))
                        m_calendar.setVisible(false);
                    if (((Button) b).equals(m_browseDateButton))
                        m_calendar.setVisible(true);
                }
                // The time picker is the only DateTime in this group, so its changes go straight
                // to the model; the date part comes from the calendar or the text instead.
                if ((d != null))
                {
                    if (((DateTime) d).equals(m_theTime))
                    {
                        Date selTime = getDateFromDateTime(m_theTime);
                        m_input.setRollForwardTime(selTime);
                    }
                }
            }
            // Both branches of each check write the same value, the radio's current selection, so
            // any button in this group resyncs all three model flags and the enabled state of the
            // path controls with the screen. E.g. clicking disabled turns alternate off, which
            // disables the path text and browse button.
            if (currGroup.equals(m_retrievalGroup) && b != null)
            {
                if (((Button) b).equals(m_useDefaultLogsButton))
                {
                    m_input.setUseDefaultLogs(m_useDefaultLogsButton.getSelection());
                }
                else
                {
                    m_input.setUseDefaultLogs(m_useDefaultLogsButton.getSelection());
                }

                if (((Button) b).equals(m_useAlternateButton))
                {
                    m_input.setUseAlternateLogs(m_useAlternateButton.getSelection());
                    m_logsPathText.setEnabled(m_useAlternateButton.getSelection());
                    m_addButton.setEnabled(m_useAlternateButton.getSelection());
                }
                else
                {
                    m_input.setUseAlternateLogs(m_useAlternateButton.getSelection());
                    m_logsPathText.setEnabled(m_useAlternateButton.getSelection());
                    m_addButton.setEnabled(m_useAlternateButton.getSelection());
                }

                if (((Button) b).equals(m_disabledRetrievalButton))
                {
                    m_input.setDisabledRetrieval(m_disabledRetrievalButton.getSelection());
                }
                else
                {
                    m_input.setDisabledRetrieval(m_disabledRetrievalButton.getSelection());
                }

                if (((Button) b).equals(m_addButton))
                {
                    // A cancelled dialog returns null, which leaves the text untouched; the model
                    // takes the path shown in the text field; an exception keeps the previous m_pathsName.
                    String currpath = m_logsPathText.getText();
                    {
                        try {
                            DirectoryDialog dir = new DirectoryDialog(m_form.getShell(),m_input.getCp());
                            dir.setPreSelection(currpath);
                            m_pathsName = dir.open();
                            
                        } catch (Exception ex) {
                            Activator.getDefault().writeLog(Status.ERROR, 0, ex.getMessage(), ex);
                        }

                        // Setting the text fires modifyText, which also writes the log directories
                        // to the model.
                        if (m_pathsName != null)
                            m_logsPathText.setText(m_pathsName);

                    }
                    m_input.setLogDirs(m_logsPathText.getText());
                }
            }
        }

        // Runs after every selection, including events from controls outside the three groups, so
        // the marker always reflects the current choice.
        validateInput();
    }

    /**
     * Builds a Date from the picker's year, month, day, hours, minutes and seconds on top of the
     * current instant. The milliseconds are not reset, so two calls with the same picker values
     * can differ below one second. Serves both the time picker and the calendar's picker, whose
     * time fields are read the same way.
     */
    public static Date getDateFromDateTime(DateTime dt)
    {
        Calendar cal = Calendar.getInstance();
        cal.set(dt.getYear(), // Year
                dt.getMonth(), // Month (0 based)
                dt.getDay(), // Day of month
                dt.getHours(), // Hour
                dt.getMinutes(), // Minutes
                dt.getSeconds()); // Secs
        Date theDate = cal.getTime();
        return theDate;
    }

    /**
     * Handles typing in the two text fields; any other source only triggers validation.
     */
    public void modifyText(ModifyEvent e) {
        Text t = null;

        Control c = (Control) e.widget;
        if (c instanceof Text)
        {
            t = (Text) e.widget;
        }

        if (t != null)
        {
            if (t.equals(m_logsPathText))
            {

                // Copied to the model on every change, blank included; validateInput decides
                // whether blank is flagged.
                String newVal = t.getText();
                m_input.setLogDirs(newVal);
            }
            // Keep the date text and the calendar in sync
            if (t.equals(m_dateText))
            {
                // A date that does not parse with tvtDateFormat, such as a half-typed value, is
                // logged and ignored, so the calendar and model keep the last valid date.
                Date rollForwardDate = null;
                try {
                    rollForwardDate = DbBackup.tvtDateFormat.parse(t.getText());
                } catch (ParseException e1) {
                    Activator.getDefault().writeLog(Status.ERROR, 0, e1.getMessage(), e1);
                }
                if (rollForwardDate != null)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(rollForwardDate);
                    m_calendar.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                            .get(Calendar.DATE));

                    m_input.setRollForwardDate(rollForwardDate);
                }
            }
        }

        validateInput();
    }


    /**
     * VALIDATION LOGIC FOR THIS PAGE
     */
    public void validateInput() {
        // Only the alternate-log path is checked: it is required when alternate logs are chosen,
        // and whitespace alone counts as blank, e.g. "   " shows the marker with its hover text.
        // Any other choice hides the marker.
        if (m_input.getUseAlternateLogs())
        {
            String logsPathText = m_logsPathText.getText();
            boolean logsPathTextValid = false;
            logsPathTextValid = (logsPathText != null && !logsPathText.trim().equals("") ? true
                    : false);

            if (!logsPathTextValid)
            {
                m_logListDec.show();
                m_logListDec.showHoverText(m_logListDec.getDescriptionText());
            }
            else
            {
                m_logListDec.hide();
            }
        }
        else
            m_logListDec.hide();
        if (!m_validatedOnce)
            m_validatedOnce = true;

    }


}
