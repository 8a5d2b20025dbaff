/*
 * Builds a wizard page where the user picks adaptive or standard apply and can optionally set a
 * starting log position, either as the current time or as a specific local date, time and
 * microsecond value. The checkbox and radio listeners call enableLogPosition, which always ends in
 * enableSpecificTime. As a result, the date, time and spinner controls are enabled only while both
 * the checkbox and the specific-time radio are on. Date and time edits refresh a label that shows
 * the chosen moment as converted by ReplUtilities.getTimeStringInGMT. Callers read the choices
 * through getApplyType and getLogPosition, which read live widget state, so createControl must
 * have run first.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

import com.ibm.datatools.cac.utils.CalendarDate;

public class ReplicationMappingApplyTypePage extends WizardPageWithHelp{
	public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.replicationMappingApplyTypePage"; //$NON-NLS-1$

	/**
	 * Joins the year, month and day fields and the hour field in the string built by
	 * formatLogPosition, as in YYYY-MM-DD-hh.
	 */
	private static final String DATE_SEPERATOR 		= "-"; //$NON-NLS-1$
	/**
	 * Separates the hour, minute, second and six-digit fraction fields in formatLogPosition,
	 * giving hh.mm.ss.uuuuuu.
	 */
	private static final String TIME_SEPERATOR 		= "."; //$NON-NLS-1$
	
	private Button 	adaptiveApplyButton;
	private Button 	standardApplyButton;
	
	private Button 	specifyLogPositionButton;
	private Button 	currentTimeButton;
	private Button 	specificTimeButton;
	private DateTime date;
	private DateTime time;
	private Spinner	microsecondsSpinner;
	private Label	selectedTimeInGMT;
	
	/**
	 * Short zone label used in place of the JVM's short zone name when the default locale's
	 * country equals taiwanLocale.
	 */
	private String tstString="TST";
	/**
	 * Compared against Locale.getDefault().getCountry() in getTimeZoneDisplayName.
	 */
	private String taiwanLocale="TW";
	
	
	/**
	 * Create the wizard page.
	 */
	public ReplicationMappingApplyTypePage(Subscription sub) {
		super(WIZARD_PAGE_ID, "add_replication_mappings_apply_type"); //$NON-NLS-1$
		setTitle(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_TITLE);
		setDescription(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_DESCRIPTION);
		setImageDescriptor(CDAResources.getImageDescriptor("icons/wizard_mapping.gif")); //$NON-NLS-1$
	}

	/**
	 * Create contents of the wizard.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout gridLayout = new GridLayout();
		container.setLayout(gridLayout);
		setControl(container);

		// Apply Type Group
		Group applyTypeGroup = new Group(container, SWT.NONE);
		applyTypeGroup.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_APPLY_GROUP);
		GridData applyTypeGroupGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		applyTypeGroup.setLayoutData(applyTypeGroupGridData);
		GridLayout applyTypeGroupLayout = LayoutUtilities.getDefaultTabGridLayout();
		applyTypeGroupLayout.numColumns = 2;
		applyTypeGroup.setLayout(applyTypeGroupLayout);
		
		Font boldFont = JFaceResources.getFontRegistry().getBold(
				JFaceResources.DEFAULT_FONT);

		// Pixel indent that places each description label under the text of its radio button.
		int descriptionIndent = 16;
		
		// Adaptive Apply Button 
		adaptiveApplyButton = new Button (applyTypeGroup,SWT.RADIO);
		adaptiveApplyButton.setEnabled(true);
		adaptiveApplyButton.setFont(boldFont);
		// Spans both columns of the two-column group layout, so each radio button and each
		// description label gets a full row.
		GridData adaptiveApplyGridData = new GridData(SWT.FILL, GridData.CENTER, true, false, 2, 1);
		adaptiveApplyButton.setLayoutData(adaptiveApplyGridData);
		adaptiveApplyButton.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY);
		
		Label adaptiveApplyLabel = new Label(applyTypeGroup, SWT.WRAP);
		GridData adaptiveApplyLabelGridData = new GridData(SWT.FILL, GridData.CENTER, true, false, 2, 1);
		adaptiveApplyLabelGridData.horizontalIndent=descriptionIndent;
		adaptiveApplyLabel.setLayoutData(adaptiveApplyLabelGridData);
		adaptiveApplyLabel.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_ADAPTIVE_APPLY_DESCRIPTION);

		// Standard Apply Button 
		standardApplyButton = new Button (applyTypeGroup,SWT.RADIO);
		standardApplyButton.setEnabled(true);
		standardApplyButton.setFont(boldFont);
		GridData standardApplyButtonGridData = new GridData(SWT.FILL, GridData.CENTER, true, false, 2, 1);
		// Adds space between the standard option and the adaptive description above it.
		standardApplyButtonGridData.verticalIndent=10;
		standardApplyButton.setLayoutData(standardApplyButtonGridData);
		standardApplyButton.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY);
		
		Label standardApplyLabel = new Label(applyTypeGroup, SWT.WRAP);
		GridData standardApplyLabelGridData = new GridData(SWT.FILL, GridData.CENTER, true, false, 2, 1);
		standardApplyLabelGridData.horizontalIndent=descriptionIndent;
		standardApplyLabel.setLayoutData(standardApplyLabelGridData);
		standardApplyLabel.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_STANDARD_APPLY_DESCRIPTION);

		// Log Position Group
		Group logPositionGroup = new Group(container, SWT.NONE);
		logPositionGroup.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_GROUP);
		GridData logPositionGroupGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		logPositionGroupGridData.widthHint = 450;
		logPositionGroup.setLayoutData(logPositionGroupGridData);
		GridLayout logPositionGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		logPositionGroupGridLayout.numColumns = 2;
		logPositionGroup.setLayout(logPositionGroupGridLayout);
		
		//specify log Position
		specifyLogPositionButton = new Button (logPositionGroup,SWT.CHECK);
		specifyLogPositionButton.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_CHECK);
		GridData specifyGridData = new GridData(SWT.FILL, GridData.CENTER, false, false, 2, 1);
		specifyGridData.verticalIndent=10;
		specifyLogPositionButton.setLayoutData(specifyGridData);
		specifyLogPositionButton.setEnabled(true);
		// Every toggle of the checkbox reruns enableLogPosition, which also re-evaluates the date
		// and time controls.
		specifyLogPositionButton.addSelectionListener(
			new SpecifyLogPositionSelectionListener());
		
		//current time
		currentTimeButton = new Button (logPositionGroup,SWT.RADIO);
		// Starts selected, so ticking the checkbox already yields a valid choice, and the date and
		// time controls stay disabled until specific time is picked. Both radios share
		// logPositionGroup, so SWT keeps them mutually exclusive.
		currentTimeButton.setSelection(true);
		GridData currentTimeButtonGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
		currentTimeButtonGridData.horizontalIndent=16;
		currentTimeButton.setLayoutData(currentTimeButtonGridData);
		currentTimeButton.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_ACTIVATE_CURRENT_CHECK);
		
		//specific time
		specificTimeButton = new Button (logPositionGroup,SWT.RADIO);
		specificTimeButton.setSelection(false);
		GridData specificTimeButtonGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false, 2, 1);
		specificTimeButtonGridData.horizontalIndent=16;
		specificTimeButton.setLayoutData(specificTimeButtonGridData);
		specificTimeButton.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_ACTIVATE_SPECIFIC_CHECK);
		// Only this radio needs a listener, because SWT sends a selection event to a radio both
		// when it gains and when it loses selection. That covers switching in either direction.
		specificTimeButton.addSelectionListener(
			new SpecificTimeSelectionListener());
		
		// Time Zone
	    Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE);
	    // The zone heading uses the long zone name, while the time label below uses the short
	    // name.
	    timeZoneLabel.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TIMEZONE,
	    		getTimeZoneDisplayName(true)));
	    GridData timeZoneGD = new GridData();
	    timeZoneGD.horizontalSpan = 2;
	    timeZoneGD.horizontalIndent=32;
	    timeZoneLabel.setLayoutData(timeZoneGD);
		
	    //date label
		Label dateLabel = new Label (logPositionGroup,SWT.NONE);
		dateLabel.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_DATE);
		GridData dateLabelGridData = new GridData(SWT.BEGINNING, GridData.CENTER, false, false);
		dateLabelGridData.horizontalIndent=32;
		dateLabel.setLayoutData(dateLabelGridData);
		//date
		date = new DateTime(logPositionGroup, SWT.DATE | SWT.BORDER);
		GridData dateGridData = new GridData(SWT.BEGINNING, GridData.CENTER, true, false);
		date.setLayoutData(dateGridData);
		date.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Clamps the picked year to the range 1900 to 2041 before the GMT label is
				// refreshed. Only date edits are clamped; time edits just refresh.
				if (date.getYear()>2041)
					date.setYear(2041);
				else if (date.getYear()<1900)
					date.setYear(1900);
	            updateGmtLabel();
	          }
		});
		
		//time label
		Label timeLabel = new Label (logPositionGroup,SWT.NONE);
		timeLabel.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TIME,
				getTimeZoneDisplayName(false)));
		GridData timeLabelGridData = new GridData();
		timeLabelGridData.horizontalIndent=32;
		timeLabel.setLayoutData(timeLabelGridData);
		//time
		time = new DateTime(logPositionGroup, SWT.TIME | SWT.BORDER);
		GridData timeGridData = new GridData(SWT.BEGINNING, GridData.CENTER, true, false);
		time.setLayoutData(timeGridData);
		time.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
            updateGmtLabel();
          }
		});
		
		//microseconds label
	    Label microSecondsLabel = new Label(logPositionGroup, SWT.NONE);
	    GridData microSecondsLabelGridData = new GridData();
	    microSecondsLabelGridData.horizontalIndent=32;
	    microSecondsLabel.setLayoutData(microSecondsLabelGridData);
	    microSecondsLabel.setText(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_MICROSECONDS);
	    
	    //microseconds
	    microsecondsSpinner = new Spinner(logPositionGroup,SWT.BORDER);
		// A text limit of six characters matches the six-digit maximum of 999999, which is also
		// the width that formatLogPosition pads to.
		microsecondsSpinner.setTextLimit(6);
		microsecondsSpinner.setMaximum(999999);
		microsecondsSpinner.setMinimum(0);
		microsecondsSpinner.setSelection(0);
		GridData microsecondsGridData = new GridData(SWT.BEGINNING, GridData.CENTER, true, false);
		microsecondsSpinner.setLayoutData(microsecondsGridData);
		
		//GMT Label
		selectedTimeInGMT = new Label(logPositionGroup, SWT.NONE);;
		GridData gmtLabelGD = new GridData(SWT.BEGINNING, GridData.CENTER, true, false, 2, 1);
		gmtLabelGD.widthHint = 450; 
		gmtLabelGD.horizontalIndent =32;
		selectedTimeInGMT.setLayoutData(gmtLabelGD);
		// Shows the message with an empty value until updateGmtLabel first runs.
		selectedTimeInGMT.setText(MessageFormat.format(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_SELECTED_TIME,
				""));

		// Must run after all widgets exist, because enableSpecificTime touches the date, time and
		// spinner controls.
		initializeContent();
	}
	
	/**
	 * Initialize the contents of this page
	 */
	private void initializeContent(){
		// Adaptive apply is the default. The two apply radios share applyTypeGroup, so they form
		// their own exclusive pair.
		adaptiveApplyButton.setSelection(true);
		
		specifyLogPositionButton.setSelection(false);
		// With the checkbox cleared, this disables both radios and, through enableSpecificTime,
		// the date, time and spinner controls.
		enableLogPosition();
	}

	private void enableLogPosition() {
		boolean enable = specifyLogPositionButton.getSelection();
		currentTimeButton.setEnabled(enable);
		specificTimeButton.setEnabled(enable);
		
		enableSpecificTime();
	}
	
	private void enableSpecificTime() {
		// Also checks isEnabled, because the specific-time radio keeps its selection when the
		// checkbox is cleared. Without that check, unticking the checkbox would leave the date
		// fields active.
		boolean enable = specificTimeButton.getSelection() && specificTimeButton.isEnabled();
		date.setEnabled(enable);
		time.setEnabled(enable);
		microsecondsSpinner.setEnabled(enable);
		
		// The label is refreshed only when the controls become enabled, so while they are disabled
		// it keeps whatever text it last had.
		if(enable)
			updateGmtLabel();
	}
	
    private String getTimeZoneDisplayName(boolean useLongName) {
    	// For a Taiwan default locale, the long name comes from Messages and the short name is
    	// tstString.
    	if (Locale.getDefault().getCountry().equals(taiwanLocale))  {
    	      if (useLongName)
    	    	  return Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_TAIWAN_STANDARD_TIME;
    	      else 
    	    	  return tstString;
    	    }
    	  // In all other locales, the JVM default zone is used. Both forms give the standard-time
    	  // name, since the no-argument getDisplayName and the false daylight flag ignore daylight
    	  // saving.
    	  if (useLongName)
    	    return TimeZone.getDefault().getDisplayName();
    	  else
    	    return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
    
   private void updateGmtLabel() {
    	
    	//Local Time
    	TimeZone localTimeZone = TimeZone.getDefault();
    	// The calendar starts at the current instant. The fields below overwrite everything down
    	// to seconds, so only the milliseconds of now remain.
    	Calendar localCal = new GregorianCalendar(localTimeZone);
    	
    	localCal.set(Calendar.YEAR, date.getYear());
        // SWT DateTime months are zero-based, like Calendar.MONTH, so the value passes through
        // unchanged.
        localCal.set(Calendar.MONTH, date.getMonth());
        localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
        localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
        localCal.set(Calendar.MINUTE, time.getMinutes());
        localCal.set(Calendar.SECOND, time.getSeconds());

        //set the GMT time        
        String msg = MessageFormat.format(Messages.REPLICATION_MAPPINGS_APPLY_TYPE_LOG_POSITION_SELECTED_TIME,
				ReplUtilities.getTimeStringInGMT(localCal.getTime()));
    	selectedTimeInGMT.setText(msg);
    }
    
    public ApplyType getApplyType()
    {
    	// Returns the adaptive literal whenever the adaptive radio is selected; any other state
    	// yields standard apply.
    	return adaptiveApplyButton.getSelection()?ApplyType.ADDAPTIVE_APPLY_LITERAL:
    		ApplyType.STANDARD_APPLY_LITERAL;
    }
    
    public String  getLogPosition  ()
    {
    	// Has three outcomes: null when the checkbox is off, an empty string for current time, and
    	// a formatted timestamp for a specific time.
    	String logPosition= null;
    	if (specifyLogPositionButton.getSelection())
    	{
    		if (currentTimeButton.getSelection())
    		{
    			logPosition="";
    		}
    		else 
    		{
    			logPosition=formatLogPosition();
    		}
    	}
    	return logPosition;
    }
    
    private String formatLogPosition()
    {
    	//get the date
    	java.util.TimeZone localTimeZone = java.util.TimeZone.getDefault();
    	// The widget values are interpreted in the JVM default zone, exactly as in updateGmtLabel.
    	Calendar localCal = new GregorianCalendar(localTimeZone);
    	localCal.set(Calendar.YEAR, date.getYear());
        localCal.set(Calendar.MONTH, date.getMonth());
        localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
        localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
        localCal.set(Calendar.MINUTE, time.getMinutes());
        localCal.set(Calendar.SECOND, time.getSeconds());
        
        // Epoch milliseconds of the chosen local moment. The leftover milliseconds of now are
        // never written out, because only whole seconds are formatted.
        long t = localCal.getTime().getTime();

    	//set the GMT time
    	
    	CalendarDate gmtDate = CalendarDate.of(t, (TimeZone)null);
    	
    	// Zero-pads each field to a fixed width, so a month of 3 becomes "03" and every result has
    	// the same length.
    	String year =String.format("%04d", gmtDate.getYear()); //$NON-NLS-1$
    	String month =String.format("%02d", gmtDate.getMonth()); //$NON-NLS-1$
    	String day =String.format("%02d", gmtDate.getDayOfMonth()); //$NON-NLS-1$
    	String hours =String.format("%02d", gmtDate.getHours()); //$NON-NLS-1$
    	String minutes =String.format("%02d", gmtDate.getMinutes()); //$NON-NLS-1$
    	String seconds =String.format("%02d", gmtDate.getSeconds()); //$NON-NLS-1$
    	// The spinner value is padded to six digits, so 42 becomes "000042".
    	String millis =String.format("%06d", microsecondsSpinner.getSelection()); //$NON-NLS-1$

    	
    	 
    	// Produces YYYY-MM-DD-hh.mm.ss.uuuuuu; for example, month 3, day 7, 09:05:00 and spinner
    	// 42 give …-03-07-09.05.00.000042.
    	return year+DATE_SEPERATOR+
    	month+DATE_SEPERATOR+
    	day+DATE_SEPERATOR+
    	hours+TIME_SEPERATOR+
    	minutes+TIME_SEPERATOR+
    	seconds+TIME_SEPERATOR+
    	millis;
    }
    
    /**
     * Listen to the specify log position button being changed
     */
    private class SpecifyLogPositionSelectionListener extends SelectionAdapter{
    	/**
    	 * Re-enables or disables the two radios, and then the date and time controls, to match the
    	 * checkbox.
    	 */
    	public void widgetSelected(SelectionEvent e) {
 			enableLogPosition();
 		}
    }
	/**
     * Listen to the specific time button being changed
     */
    private class SpecificTimeSelectionListener extends SelectionAdapter{
    	/**
    	 * Runs when the specific-time radio gains or loses selection, and enables the date and
    	 * time controls to match.
    	 */
    	public void widgetSelected(SelectionEvent e) {
    		enableSpecificTime();
 		}
    }
}
