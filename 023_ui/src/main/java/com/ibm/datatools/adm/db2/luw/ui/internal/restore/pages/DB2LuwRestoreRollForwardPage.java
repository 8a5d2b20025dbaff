/*
 * Builds the roll-forward step of a DB2 restore task assistant as an Eclipse Forms page. The page
 * has radio groups for restore only or restore and roll forward, for end of logs or a point in
 * time (local or GMT), and for the archive-log location (default, disabled, or a list of alternate
 * directories). The constructor reads the shared RestoreTAInput to decide whether the first backup
 * is full and whether the target is a new database, and fillBody then builds every dependent
 * control disabled. Widget events go through widgetSelected and modifyText, which write each
 * choice back into RestoreTAInput and then call validateInput to show or hide the error
 * decorations. updateButton and updateEnable tie the enabled state of the dependent groups to the
 * roll-forward radio.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.RestoreTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.CalendarWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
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
 * Property-page element that acts as the selection, modify and focus listener for its own widgets,
 * so every handler tells events apart by comparing the event widget with the fields.
 */
public class DB2LuwRestoreRollForwardPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener, FocusListener
{

    public static String copyright ()
    {
        return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
    }

	/**
	 * Shared restore model: the backups are read from it, and each user choice on this page is
	 * written back into it.
	 */
	private RestoreTAInput input;
	private SQLObject selection;
	private Database db;

	private Form l_Form;

	private Group rollfowardGroup;
	private Button restoreOnlyButton;
	private Button rollForwardButton;

	private Group rollTypeGroup;
	private Button rollEndButton;
	private Button rollPointInTimeLocal;
	private Button rollPointInTimeGMT;

	private Group rollTimeGroup;
	private Label firstBackupLocalOrGmtLabel;
	private Text rollForwardText;
	private Button browseDateButton;
	private DateTime restoreTime;
	private Label backupToLocalOrGmtLabel;

	private CalendarWidget restoreDate;

	private Group logGroup;
	private Button defaultLogButton;
	private Button altLogButton;
	private Button disableLogButton;
	private List logList;
	private Button addButton;
	private Button changeButton;
	private Button removeButton;

	/**
	 * Set only when the page is built for a table-space selection; it stays null for a database
	 * selection.
	 */
	private LUWTableSpace tbsp; // for tbsp restore
	/**
	 * Both colours are passed to validateInput after each selection or text change; red is a
	 * system colour, so the page does not own or dispose it.
	 */
	private Color red;
	private Color normal;
	/**
	 * Error marker placed on the alternate-log radio; it is shown while that radio is selected and
	 * the directory list is empty.
	 */
	private ControlDecoration logListDec;
	/**
	 * Error marker placed beside the roll-forward date text; it is shown while a point-in-time
	 * roll forward has a date that does not parse.
	 */
	private ControlDecoration restDateDec;



	// whether the first selected backup image is a full backup
	private boolean isFullBackup = true;
	
	// indicates whether it is a new db or not
	private boolean isNewDb = false;

	/**
	 * Computes isNewDb and isFullBackup before calling fillBody, because fillBody uses both flags
	 * for the initial enabled state of restore only and the initial selection of roll forward.
	 */
	public DB2LuwRestoreRollForwardPage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
			SQLObject p_sel, TaskAssistantInput ainput)
	{
		this.input = (RestoreTAInput)ainput;
		// Restore type 2 is treated as a new database, the same test handleFocusGainedEvent uses
		// to block roll forward.
		this.isNewDb = this.input.getRestoreType() == 2;

		// check the operation type of the first selected backup
		DbBackup[] backups = input.getBackups();
		// With no backups, or a null operation type, isFullBackup keeps its default of true; any
		// non-null operation type other than "F" clears it.
		if (backups != null && backups.length > 0) 
		{
			String opType = backups[0].getOperationType();
			if (opType != null)
				this.isFullBackup = opType.equals("F");
		}
		
		this.selection = p_sel;
		// A table-space selection finds its database through the intro page's containment service;
		// any other kind of selection leaves both db and tbsp null.
		if (p_sel instanceof Database)
		{
			db = (Database) p_sel;
		} else if (p_sel instanceof LUWTableSpace)
		{
			tbsp = (LUWTableSpace) p_sel;
			db = (Database) DB2LuwRestoreIntroPage.containmentService.getRootElement(tbsp);
		}

		fillBody(p_composite);
	}

    /**
     * Ignores anything that is not a Database. It always passes readOnly true to the superclass,
     * whatever argument it receives, then re-applies the backup-type rules and calls updateButton
     * so the dependent groups match the radios.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        if( obj == null || !(obj instanceof Database) )
             return;

         super.update( obj, true );

         restoreOnlyButton.setEnabled( isFullBackup || isNewDb );
         // When the first image is not a full backup, roll forward is forced on, so the page never
         // rests on a restore-only choice that this path disables.
         if( !isFullBackup )
         {
             rollForwardButton.setSelection( !isFullBackup );
         }
         
         updateButton();
    }

	/**
	 * Builds all groups top to bottom. Each FormAttachment points at a widget created earlier, so
	 * the creation order must stay as it is for the layout to resolve.
	 */
	public void fillBody(Composite p_composite)
	{
		int spacing = 5;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);		
		// The toolkit is created here, so it is disposed together with the form to release the
		// resources it allocated.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		FormLayout layout = new FormLayout();
		l_Form.getBody().setLayout(layout);
		l_Form.setText(IAManager.DB_RESTORE_ROLLFORWARD_TITLE);
		toolkit.decorateFormHeading(l_Form);
		
		red = l_Form.getDisplay().getSystemColor(SWT.COLOR_RED);
		Composite body = l_Form.getBody();

		toolkit.decorateFormHeading(l_Form);
		
		Label heading = toolkit.createLabel(l_Form.getBody(), IAManager.DB_RESTORE_ROLLFORWARD_DETAIL1, 65);
		FormData headingData = new FormData();
		headingData.width = 400;
		headingData.top = new FormAttachment (0, 0);
		headingData.left = new FormAttachment (0, 0);
		heading.setLayoutData(headingData);

		// Buttons: restore only, restore and roll forward
		rollfowardGroup = new Group(body, SWT.NULL);
		FormData rollforwardGData = new FormData();
		rollforwardGData.top = new FormAttachment (heading, spacing, SWT.BOTTOM);
		rollforwardGData.left = new FormAttachment (0, 0);
		rollfowardGroup.setLayoutData(rollforwardGData);
		FormLayout rollforwardGroupLayout = new FormLayout();
		rollfowardGroup.setLayout(rollforwardGroupLayout);

		restoreOnlyButton = toolkit.createButton(rollfowardGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_RESTORE_ONLY, SWT.RADIO);
		FormData restoreOnlyBData = new FormData();
		restoreOnlyBData.top = new FormAttachment (0, spacing);
		restoreOnlyBData.left = new FormAttachment (0, 0);
		restoreOnlyButton.setLayoutData(restoreOnlyBData);
		restoreOnlyButton.addSelectionListener(this);
		restoreOnlyButton.addFocusListener(this);
		// Restore only starts enabled only for a full first image on an existing database.
		restoreOnlyButton.setEnabled( isFullBackup && !isNewDb );
		
		rollForwardButton = toolkit.createButton(rollfowardGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_RESTORE_AND_ROLL, SWT.RADIO);
		FormData rollBData = new FormData();
		rollBData.top = new FormAttachment (restoreOnlyButton, spacing, SWT.BOTTOM);
		rollBData.left = new FormAttachment (restoreOnlyButton, 0,SWT.LEFT);
		rollForwardButton.setLayoutData(rollBData);
		rollForwardButton.addSelectionListener(this);
		rollForwardButton.addFocusListener(this);
		// Roll forward is preselected when the first image is not full, matching what update()
		// enforces later.
		rollForwardButton.setSelection(!isFullBackup);
		
		toolkit.adapt(rollfowardGroup);

		// RollType Group: end of logs, local time, GMT time
		rollTypeGroup = new Group(body, SWT.NULL);
		FormData rollTypeGData = new FormData();
		rollTypeGData.top = new FormAttachment (rollfowardGroup, spacing, SWT.BOTTOM);
		rollTypeGData.left = new FormAttachment (rollfowardGroup, spacing * 2, SWT.LEFT);
		rollTypeGroup.setLayoutData(rollTypeGData);
		rollTypeGroup.setLayout(new FormLayout());

		rollEndButton = toolkit.createButton(rollTypeGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_ROLL_END, SWT.RADIO);
		FormData endData = new FormData();
		endData.top = new FormAttachment (0, 0);
		endData.left = new FormAttachment (0, 0);
		rollEndButton.setLayoutData(endData);
		rollEndButton.addSelectionListener(this);
		// End of logs is the default roll type; the point-in-time controls stay disabled until it
		// is deselected.
		rollEndButton.setSelection(true);

		rollPointInTimeLocal = toolkit
				.createButton(
						rollTypeGroup,
						IAManager.DB_RESTORE_ROLLFORWARD_ROLL_TIME
								+ IAManager.DB_RESTORE_ROLLFORWARD_LOCAL,
						SWT.RADIO);
		FormData localData = new FormData();
		localData.top = new FormAttachment (rollEndButton, spacing, SWT.BOTTOM);
		localData.left = new FormAttachment (rollEndButton, 0, SWT.LEFT);
		rollPointInTimeLocal.setLayoutData(localData);
		rollPointInTimeLocal.addSelectionListener(this);

		rollPointInTimeGMT = toolkit
				.createButton(
						rollTypeGroup,
						IAManager.DB_RESTORE_ROLLFORWARD_ROLL_TIME
								+ IAManager.DB_RESTORE_ROLLFORWARD_GMT,
						SWT.RADIO);
		FormData gmtData = new FormData();
		gmtData.top = new FormAttachment (rollPointInTimeLocal, spacing, SWT.BOTTOM);
		gmtData.left = new FormAttachment (rollPointInTimeLocal, 0,SWT.LEFT);
		rollPointInTimeGMT.setLayoutData(gmtData);
		rollPointInTimeGMT.addSelectionListener(this);
		
		toolkit.adapt(rollTypeGroup);
		// The roll-type radios start disabled; updateEnable turns them on when roll forward is
		// selected.
		rollEndButton.setEnabled(false);
		rollPointInTimeLocal.setEnabled(false);
		rollPointInTimeGMT.setEnabled(false);

		// Point in time group: date and time of the roll forward
		rollTimeGroup = new Group(body, SWT.NULL);
		FormData timeGData = new FormData();
		timeGData.top = new FormAttachment (rollTypeGroup, spacing, SWT.BOTTOM);
		timeGData.left = new FormAttachment (rollTypeGroup, 0, SWT.LEFT);
		rollTimeGroup.setLayoutData(timeGData);

		// Five columns: a header row of blank, date, blank, time, blank; then the image row; then
		// the roll-to row of label, date text, browse button, time picker and zone label.
		GridLayout timeLayout = new GridLayout();
		timeLayout.numColumns = 5;
		rollTimeGroup.setLayout(timeLayout);

		toolkit.createLabel(rollTimeGroup, ""); //$NON-NLS-1$
		toolkit.createLabel(rollTimeGroup,
				IAManager.DB_RESTORE_IMAGE_DATE);
		toolkit.createLabel(rollTimeGroup, ""); //$NON-NLS-1$
		toolkit.createLabel(rollTimeGroup,
				IAManager.DB_RESTORE_IMAGE_TIME);
		toolkit.createLabel(rollTimeGroup, ""); //$NON-NLS-1$

		String lastBackupDate = null;
		String lastBackupTime = null;
		DbBackup[] backups = input.getBackups();
		// With no backups chosen, one backup is built from the input and its end time defaults to
		// now, so the date and time labels and the time picker always have values.
		if(backups==null||backups.length<1){
			DbBackup manualDefinedBackup = null;
			manualDefinedBackup = input.buildABackup();			
			if(manualDefinedBackup.endTime==null)
				manualDefinedBackup.setEndTime(new Date());
			backups = new DbBackup[1];
			backups[0] = manualDefinedBackup;
		}
		// The default of now is replaced by the end time of the last entry in the backups array,
		// which by this point always holds at least one element.
		Date lastBackup = new Date();
		if (backups != null)
		{
			// use the last backup in the list
			lastBackup = backups[backups.length - 1].getEndTime();
			lastBackupDate = backups[backups.length - 1]
					.getEndTimeDateFormated();
			lastBackupTime = backups[backups.length - 1]
					.getEndTimeTimeFormatted();
		}
		toolkit.createLabel(rollTimeGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_FIRST_IMAGE);
		toolkit.createLabel(rollTimeGroup, lastBackupDate);
		toolkit.createLabel(rollTimeGroup, ""); //$NON-NLS-1$
		toolkit.createLabel(rollTimeGroup, lastBackupTime);
		firstBackupLocalOrGmtLabel = toolkit.createLabel(rollTimeGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_LOCAL);
		
		if( rollPointInTimeGMT.getSelection() == true )
				firstBackupLocalOrGmtLabel.setText(IAManager.DB_RESTORE_ROLLFORWARD_LOCAL);

		toolkit.createLabel(rollTimeGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_ROLL_TRANSACTION);
		// The roll-to date text starts as the last backup's formatted date and is limited to
		// DbBackup.mdylength characters.
		rollForwardText = toolkit.createText(rollTimeGroup, lastBackupDate);
		
		rollForwardText.addModifyListener(this);
		rollForwardText.setTextLimit( DbBackup.mdylength );
		browseDateButton = toolkit.createButton(rollTimeGroup, "..", SWT.PUSH); //$NON-NLS-1$
		browseDateButton.addSelectionListener(this);
	
		// The time string needs at least eight characters as HH:MM:SS; for example "13:05:07"
		// gives hour 13, minute 5 and second 7.
		restoreTime = new DateTime(rollTimeGroup, SWT.TIME);
		// time text has the form 00:29:36
		restoreTime.setTime(Integer.parseInt(lastBackupTime.substring(0,2)), 
				Integer.parseInt(lastBackupTime.substring(3,5)), 
				Integer.parseInt(lastBackupTime.substring(6,8)));
				
		restoreTime.addSelectionListener(this);
		backupToLocalOrGmtLabel = toolkit.createLabel(rollTimeGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_LOCAL);
		if( rollPointInTimeGMT.getSelection() == true )
			backupToLocalOrGmtLabel.setText(IAManager.DB_RESTORE_ROLLFORWARD_GMT);

		toolkit.adapt(rollTimeGroup);
		rollForwardText.setEnabled(false);
		browseDateButton.setEnabled(false);
		restoreTime.setEnabled(false);
		restoreTime.addSelectionListener(this);

		// Calendar popup whose OK action converts the selection to a Date and writes it,
		// formatted, into rollForwardText; the resulting modify event in modifyText stores the
		// date in the input.
		restoreDate = new CalendarWidget(body){
		    @Override
		    public void okPressed() {
		        Date selDate = RestoreTypes.getDateFromDateTime(restoreDate.getCalendar());

		        String dat = DbBackup.tvtDateFormat.format(selDate);
		        rollForwardText.setText(dat);		    
		    }
		};
		// The calendar sits below the time group, aligned to the right edge of the roll-type
		// group, and is hidden until the browse button is pressed.
		Group calendarGroup = restoreDate.createControls(toolkit);
        FormData calendarGroupData = new FormData();
        calendarGroupData.top = new FormAttachment (rollTimeGroup, 0, SWT.BOTTOM);
        calendarGroupData.left = new FormAttachment (rollTypeGroup, 0, SWT.RIGHT);
        calendarGroup.setLayoutData(calendarGroupData);
        
        //init date with last backup end time		
        Calendar cal = new GregorianCalendar();
        cal.setTime(lastBackup);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        restoreDate.setDate(year, month, day);
        restoreDate.setVisible(false);
        
        // The date decoration starts visible; validateInput, called at the end of fillBody, hides
        // it when it does not apply.
        restDateDec = new ControlDecoration(rollForwardText, SWT.LEFT);
        
        // The same error image is reused for both decorations.
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        restDateDec.setImage(image);
        restDateDec.setDescriptionText(IAManager.DB_RESTORE_ROLLFORWARD_DATE_ERROR);
        restDateDec.show();


		// For Logging - Default, Directory
		logGroup = new Group(body, SWT.NULL);
		logGroup
				.setText(IAManager.DB_RESTORE_ROLLFORWARD_RETREIVE_ARCHIVE_LOGS_TITLE);
		FormData logGData = new FormData();
		logGData.top = new FormAttachment (rollTimeGroup, spacing, SWT.BOTTOM);
		logGData.left = new FormAttachment (0, 0);
		logGroup.setLayoutData(logGData);
		logGroup.setLayout( new FormLayout());
				
				
		defaultLogButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_LOG_LOC_DEFAULT,
				SWT.RADIO);
		FormData defaultBData = new FormData();
		defaultBData.top = new FormAttachment (0, 0);
		defaultBData.left = new FormAttachment (0, 0);
		defaultLogButton.setLayoutData(defaultBData);
		defaultLogButton.addSelectionListener(this);
		defaultLogButton.setSelection(true);
		
		disableLogButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_LOG_LOC_DISABLE,
				SWT.RADIO);
		FormData disableBData = new FormData();
		disableBData.top = new FormAttachment (defaultLogButton, spacing, SWT.BOTTOM);
		disableBData.left = new FormAttachment (defaultLogButton, 0, SWT.LEFT);
		disableLogButton.setLayoutData(disableBData);
		disableLogButton.addSelectionListener(this);

		
		altLogButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_ROLLFORWARD_LOG_LOC_ALT,
				SWT.RADIO);
		FormData altBData = new FormData();
		altBData.top = new FormAttachment (disableLogButton, spacing, SWT.BOTTOM);
		altBData.left = new FormAttachment (disableLogButton, 0, SWT.LEFT);
		altLogButton.setLayoutData(altBData);
		altLogButton.addSelectionListener(this);

		// Single-selection list, so change and remove act on one index only.
		logList = new List(logGroup, SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.BORDER);
		FormData logListData = new FormData();
		logListData.top = new FormAttachment (altLogButton, spacing, SWT.BOTTOM);
		logListData.left = new FormAttachment (altLogButton, 0, SWT.LEFT);
		logListData.right = new FormAttachment (75, 0);
		logList.setLayoutData(logListData);
		logList.addSelectionListener(this);

		// Add a error decoration for the log list
		logListDec = new ControlDecoration(altLogButton, SWT.RIGHT);        
		logListDec.setImage(image);
		logListDec.setDescriptionText(IAManager.DB_RESTORE_ROLLFORWARD_LOG_LOC_ALT_ERROR);
		logListDec.show();

		addButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_CONTAINERS_ADD, SWT.PUSH);
		FormData addBData = new FormData();
		// Add, change and remove are stacked to the right of the list, whose right edge sits at 75
		// percent of the group's width.
		addBData.top = new FormAttachment (logList, 0, SWT.TOP);
		addBData.left = new FormAttachment (logList, spacing, SWT.RIGHT);
		addBData.right = new FormAttachment (100, -(spacing*2));
		addButton.setLayoutData(addBData);
		addButton.addSelectionListener(this);

		changeButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_CONTAINERS_CHANGE, SWT.PUSH);
		FormData changeBData = new FormData();
		changeBData.top = new FormAttachment (addButton, spacing, SWT.BOTTOM);
		changeBData.left = new FormAttachment (addButton, 0, SWT.LEFT);
		changeBData.right = new FormAttachment (addButton, 0, SWT.RIGHT);
		changeButton.setLayoutData(changeBData);
		changeButton.addSelectionListener(this);

		removeButton = toolkit.createButton(logGroup,
				IAManager.DB_RESTORE_CONTAINERS_REMOVE, SWT.PUSH);
		FormData removeBData = new FormData();
		removeBData.top = new FormAttachment (changeButton, spacing, SWT.BOTTOM);
		removeBData.left = new FormAttachment (changeButton, 0, SWT.LEFT);
		removeBData.right = new FormAttachment (changeButton, 0, SWT.RIGHT);
		removeButton.setLayoutData(removeBData);
		removeButton.addSelectionListener(this);				
		
		toolkit.adapt(logGroup);
		// All log controls start disabled; the updateButton call at the end of fillBody enables
		// them according to the roll-forward selection.
		defaultLogButton.setEnabled(false);
		altLogButton.setEnabled(false);
		logList.setEnabled(false);
		addButton.setEnabled(false);
		changeButton.setEnabled(false);
		removeButton.setEnabled(false);
		disableLogButton.setEnabled(false);
        
        // The body background is captured as the non-error colour handed to validateInput.
        normal = l_Form.getBody().getBackground();
        
        // Validation runs before updateButton, while the roll-forward radio still holds its
        // initial value of !isFullBackup.
        validateInput(red, normal);
		
		updateButton();
	}

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
     */
    public void focusGained(FocusEvent e) {
         handleFocusGainedEvent();
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
     */
    public void focusLost(FocusEvent e) {

    }

    /**
     * Runs only on focus changes of the restore-only and roll-forward radios. The null check
     * covers focus events that arrive before fillBody has created the buttons.
     */
    private void handleFocusGainedEvent() {
        if (rollForwardButton == null)
            return;

        // For a partial restore, updateButton forces roll forward on and restore only off.
        if (!input.isRestoreEntireDb()) {
            updateButton();
            return;
        }


        // Without archive logging on an entire-database restore, roll forward is disabled for a
        // new database (type 2) and enabled otherwise; with archive logging this leaves the radio
        // as it is.
        if (!input.isArchiveLogging()) {
            if (input.getRestoreType() == 2)
            {
            	// A roll forward is not allowed on new databases.
        		rollForwardButton.setEnabled( false );        
            }
			else
				rollForwardButton.setEnabled( true );        
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    	
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// Every widget that registers this listener is a Control, so the cast holds. Only Button
		// and DateTime sources are handled; other sources just fall through to validation.
		Control c = (Control) e.widget;
		Button b = null;
		DateTime d = null;

		if (c instanceof Button)
			b = (Button) c;
		else if (c instanceof DateTime)
			d = (DateTime) c;

		if (b != null) {


			// Any button except browse closes the calendar popup, so it never stays open while
			// other choices change.
			if (!b.equals(browseDateButton))
				restoreDate.setVisible(false);
			// In SWT both the deselected and the selected radio raise a selection event, so
			// updateEnable may run twice per click and reads the roll-forward radio directly.
			if (b.equals(restoreOnlyButton) || b.equals(rollForwardButton)) {
				updateEnable();

			} else if (b.equals(rollEndButton)) {
				// The rollEndButton is the opposite of the PointInTime buttons
				input.setRollPointInTime( !b.getSelection() );
				// The point-in-time date text, browse button and time picker are usable only while
				// end of logs is not selected.
				rollForwardText.setEnabled(!rollEndButton.getSelection());
				browseDateButton.setEnabled(!rollEndButton.getSelection());
				restoreTime.setEnabled(!rollEndButton.getSelection());
			} else if (b.equals(rollPointInTimeLocal)
					|| b.equals(rollPointInTimeGMT)) {
				// save the state
				input.setRollPointInTime( b.getSelection() );
				input.setRollInTimeLocal( rollPointInTimeLocal.getSelection() );
				
				// The zone label defaults to local and switches to GMT only when the GMT radio is
				// selected.
				String localOrGMT = IAManager.DB_RESTORE_ROLLFORWARD_LOCAL;
				if (rollPointInTimeLocal.getSelection()) {
					localOrGMT = IAManager.DB_RESTORE_ROLLFORWARD_LOCAL;
				} else if (rollPointInTimeGMT.getSelection()) {
					localOrGMT = IAManager.DB_RESTORE_ROLLFORWARD_GMT;
				}
				firstBackupLocalOrGmtLabel.setText(IAManager.DB_RESTORE_ROLLFORWARD_LOCAL);
				backupToLocalOrGmtLabel.setText(localOrGMT);
				
				// re-set the date text so that modifyText runs again
				rollForwardText.setText( rollForwardText.getText() );
				// Only the time part is stored here; the date part goes into the input separately
				// through modifyText.
				Date selTime = RestoreTypes.getDateFromDateTime( restoreTime );
				DbBackup.hms.format(selTime);

				// save the date
				input.setRollForwardTime( selTime );
			} else if (b.equals(browseDateButton)) {
				restoreDate.setVisible(true);
			} else if ( b.equals(defaultLogButton) || 
							b.equals(disableLogButton) ||
							b.equals(altLogButton)) {
				// The list and its three buttons are usable only while the alternate-location
				// radio is selected.
				logList.setEnabled( altLogButton.getSelection() );
				addButton.setEnabled( altLogButton.getSelection() );
				changeButton.setEnabled( altLogButton.getSelection() );
				removeButton.setEnabled( altLogButton.getSelection() );
				
				// save the log loc state
				input.setDefaultLogLoc( defaultLogButton.getSelection() );
				input.setDisableLogLoc( disableLogButton.getSelection() );
				input.setAltLogEnabled( altLogButton.getSelection() );
			} else if (b.equals(addButton)) {
				// The directory dialog is opened with the input's connection profile. Any
				// exception is logged, and newLog stays null so the list is left unchanged.
				String newLog = null;
				try {
					DirectoryDialog browse = new DirectoryDialog(l_Form
							.getShell(), input.getCp());
					newLog = browse.open();
				} catch (Exception ex) {
					// log it.
			        Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
				if (newLog != null) {
					// The path is trimmed and added only if no existing item equals it exactly;
					// for example " /logs " becomes "/logs" and is skipped when "/logs" is already
					// listed.
					newLog = newLog.trim();
					String[] items = logList.getItems();
					boolean hasItem = false;
					for (String item : items) {
						if (item.equals(newLog)) {
							hasItem = true;
						}
					}
					if (!hasItem)
						logList.add(newLog);
				}
				// keep the input in sync with the list
				input.setLogDirs(logList.getItems());
			} else if (b.equals(changeButton)) {
				// Acts only when one item is selected. Cancelling the dialog (null) keeps the old
				// value; no duplicate check is made when an item is replaced.
				String[] logDirs = logList.getSelection();
				int pos = logList.getSelectionIndex();
				if (logDirs.length == 1) {
					try {
						DirectoryDialog browse = new DirectoryDialog(l_Form
								.getShell(), input.getCp());
						browse.setPreSelection(logDirs[0]);
						String newLog = browse.open();
						if (newLog != null) {
							newLog = newLog.trim();
							// update the value in the list.
							logList.setItem(pos, newLog);
						}
					} catch (Exception ex) {
						// log it.
				        Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
					}
				}
				// save the input
				input.setLogDirs(logList.getItems());
			}else if (b.equals(removeButton)) {
				// getSelectionIndex returns -1 when nothing is selected, and then no item is
				// removed.
				int index = logList.getSelectionIndex();
				if (index != -1)
					logList.remove(index);
				// save the input
				input.setLogDirs(logList.getItems());
			} 			
		} else if (d != null) {			
			// Each change to the time picker stores the time, whether or not a point-in-time roll
			// type is selected.
			if (d.equals(restoreTime)){
				Date selTime = RestoreTypes.getDateFromDateTime( restoreTime );
				DbBackup.hms.format(selTime);
	
				// save the date
				input.setRollForwardTime( selTime );			
			}
		}
		
		// The decorations are re-checked after every handled selection.
		validateInput(red, normal);
	}

	/**
	 * Updates the calendar and the input from the roll forward date text.
	 */
	public void modifyText(ModifyEvent e)
	{
		// Parses the date text with the same formatter the calendar uses to write it. On a parse
		// failure the stack trace is printed and the calendar and input keep their previous date;
		// validateInput then shows the date marker.
		Text t = null;
		Control c = (Control) e.widget;
		if (c instanceof Text) {
			t = (Text) e.widget;
		}
		if (t != null) {
			// save the date
			if (t.equals(rollForwardText)) 
			{
				// parse the roll forward date text
				Date rollForwardDate = null;
				try {
					rollForwardDate = DbBackup.tvtDateFormat.parse(t.getText());
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				// So, init the calendar with a Java Date.
				if ( rollForwardDate != null)
				{
					Calendar cal = Calendar.getInstance();				
					cal.setTime( rollForwardDate );
					restoreDate.setDate(cal.get(Calendar.YEAR),
							cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
					input.setRollForwardDate( rollForwardDate );
				}
			}
		}
		
		validateInput(red, normal);
	}

    /**
     * Does nothing beyond hiding both markers unless roll forward is selected. When it is, the
     * date text must parse for a point-in-time roll and the alternate-log list must not be empty
     * when that option is chosen; a failing check shows the marker together with its hover
     * message.
     */
    public void validateInput(Color highlight, Color normal) {
        if(rollForwardButton.getSelection()){
        	            
            if(!rollEndButton.getSelection()) {
                String dateText = rollForwardText.getText();
                // check to see if text is a valid date.
                boolean validDate = false;
				try {
					DbBackup.tvtDateFormat.parse(dateText);
					validDate = true;
				} catch (ParseException e) {
					validDate = false;
				}
                
                if(validDate) {
                	restDateDec.hide();
                }
                else {
                    String errorMsg = restDateDec.getDescriptionText();
                    restDateDec.show();                    
                    restDateDec.showHoverText(errorMsg);                    
                }
                
            } else {
            	restDateDec.hide();
            }
            
            //
            // Add check for the log list items if it is enabled
            //
            if( altLogButton.getSelection() ){
                String[] items = logList.getItems();
                if( items == null || items.length == 0 ){
                    logListDec.show();                    
                    logListDec.showHoverText(logListDec.getDescriptionText());                      
                }
                else{                	
                	logListDec.hide();
                }
            } else {
            	logListDec.hide();           
            }
        } else {
        	restDateDec.hide();
        	logListDec.hide();
        }
    }
    
    /**
     * For a partial restore, forces restore and roll forward and locks out restore only. For an
     * entire database, restore only is enabled for a full first image or a new database while its
     * selection is left as it is. Both paths end in updateEnable.
     */
    private void updateButton()
    {
        if (!input.isRestoreEntireDb())
        {
            restoreOnlyButton.setSelection(false);
            restoreOnlyButton.setEnabled(false);
            rollForwardButton.setEnabled(true);
            rollForwardButton.setSelection(true);
            updateEnable();
        }
        else
        {
            restoreOnlyButton.setEnabled( isFullBackup || isNewDb );
            updateEnable();
        }
    }

	/**
	 * Saves the roll-forward choice into the input and enables the roll-type and log-location
	 * radios to match it. The list and its buttons follow the alternate-log radio; the
	 * point-in-time fields are governed by the end-of-logs radio in widgetSelected.
	 */
	private void updateEnable()
	{
		input.setRollforward(rollForwardButton.getSelection());

		rollEndButton.setEnabled(rollForwardButton.getSelection());
		rollPointInTimeLocal.setEnabled(rollForwardButton.getSelection());
		rollPointInTimeGMT.setEnabled(rollForwardButton.getSelection());
		defaultLogButton.setEnabled(rollForwardButton.getSelection());
		altLogButton.setEnabled(rollForwardButton.getSelection());
		logList.setEnabled(altLogButton.getSelection());
		addButton.setEnabled(altLogButton.getSelection());
		changeButton.setEnabled(altLogButton.getSelection());
		removeButton.setEnabled(altLogButton.getSelection());
		disableLogButton.setEnabled(rollForwardButton.getSelection());			
	}
}
