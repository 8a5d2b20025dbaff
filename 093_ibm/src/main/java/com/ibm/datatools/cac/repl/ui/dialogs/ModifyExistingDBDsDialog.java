package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

import com.ibm.datatools.cac.utils.CalendarDate;

/**
 * 
 * A Dialog box class for choosing the log position used when modifying existing DBDs
 *
 */
public class ModifyExistingDBDsDialog extends ExtendedDialog
{
	private String title = null;
	private Button takeDefaultLogPositionRadio = null;
	private Button setSpecificLogPositionRadio = null;
	private DateTime date = null;
	private DateTime time = null;
	private Spinner microsecondsSpinner = null;
    private int[] dateArray = new int[7];
    private Label selectedTimeInGMT = null;
    private boolean setPositionBool = false;
    
	private final String openParen = " ("; //$NON-NLS-1$
	private final String closeParenColon = "):"; //$NON-NLS-1$
	
	// For international support: handle Taiwan as special case...
    private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
    private String tstString = "TST"; //$NON-NLS-1$
    private String taiwanLocale = "TW"; //$NON-NLS-1$
	
	public ModifyExistingDBDsDialog(Shell parentShell)
	{
		super(parentShell);
		title =	Messages.ModifyExistingDBDsDialog_0;
	}
	
	protected Control createDialogArea(Composite parent) 
	{
		getShell().setText( title );
		Composite parentComposite = (Composite)super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		parentComposite.setLayout(gridLayout);

        // Create a group to hold the Log Position widgets
        Group logPositionGroup = null;
		logPositionGroup = new Group( parentComposite, SWT.NONE );
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		logPositionGroup.setLayoutData(data);
		logPositionGroup.setText(Messages.MODIFY_DBDS_DIALOG_LOG_POSITION_GROUP);
		gridLayout = new GridLayout();
		// Four columns: indent cells of span one or two, followed by a label and its control, or
		// by a radio or label spanning the rest.
		gridLayout.numColumns = 4;
		logPositionGroup.setLayout(gridLayout);
        
		// Create the two radio buttons
        Label label = new Label(logPositionGroup, SWT.NONE);
        label.setText("    "); //$NON-NLS-1$
        label.setLayoutData(new GridData());
		
		takeDefaultLogPositionRadio = new Button( logPositionGroup, SWT.RADIO);
		takeDefaultLogPositionRadio.setText(Messages.ModifyExistingDBDsDialog_5);	       
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		takeDefaultLogPositionRadio.setLayoutData(gd);
		
		takeDefaultLogPositionRadio.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
                // Both radios carry a listener because SWT sends a selection event to the button
                // losing selection as well as to the one gaining it; either listener leaves the
                // controls in the same state.
                if (takeDefaultLogPositionRadio.getSelection()) 
                {
                    date.setEnabled(false);
                    time.setEnabled(false);
                    microsecondsSpinner.setEnabled(false);
                    selectedTimeInGMT.setVisible(false);
                }
                else 
                {
                    date.setEnabled(true);
                    time.setEnabled(true);
                    microsecondsSpinner.setEnabled(true);
                    selectedTimeInGMT.setVisible(true);
                }
			}
		});
        
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("    "); //$NON-NLS-1$
		label.setLayoutData(new GridData());

		setSpecificLogPositionRadio = new Button(logPositionGroup, SWT.RADIO);
		setSpecificLogPositionRadio.setText(Messages.ModifyExistingDBDsDialog_7);
		gd = new GridData();
		gd.horizontalSpan = 3;
		setSpecificLogPositionRadio.setLayoutData(gd);
		
		setSpecificLogPositionRadio.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
                if (setSpecificLogPositionRadio.getSelection()) 
                {
                    date.setEnabled(true);
                    time.setEnabled(true);
                    microsecondsSpinner.setEnabled(true);
                    selectedTimeInGMT.setVisible(true);
                }
                else 
                {
                    date.setEnabled(false);
                    time.setEnabled(false);
                    microsecondsSpinner.setEnabled(false);
                    selectedTimeInGMT.setVisible(false);
                }
			}
		});
        
		// Indent the next row
        label = new Label(logPositionGroup, SWT.NONE);
        label.setText("        "); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

		// Create a row for the "time shown in local time zone" label
		Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE);
		timeZoneLabel.setText( "    " + Messages.ModifyExistingDBDsDialog_9 + getTimeZoneDisplayName(true) ); //$NON-NLS-1$
		GridData timeZoneGD = new GridData();
		timeZoneGD.horizontalSpan = 2;
		timeZoneLabel.setLayoutData(timeZoneGD);
		
		// Indent the next row
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// Create a row for the date
		label = createLabel(logPositionGroup, "    " + Messages.DATE ); //$NON-NLS-1$
		date = new DateTime(logPositionGroup, SWT.DATE | SWT.BORDER);
		date.setLayoutData(new GridData());
		date.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) 
			{
				// Keeps the chosen year within 1900 to 2041; the year is clamped after the user
				// picks it, and the GMT label is then refreshed with the clamped value.
				if( date.getYear() > 2041 ) date.setYear(2041);
				else if( date.getYear() < 1900 ) date.setYear(1900);
				updateGmtLabel();
			}
		});
		
		// Indent the next row
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// Create a row for the time
		label = createLabel( logPositionGroup, "    " + Messages.TIME //$NON-NLS-1$
				+ openParen + getTimeZoneDisplayName(false) + closeParenColon );
		time = new DateTime(logPositionGroup, SWT.TIME | SWT.BORDER);
		time.setLayoutData(new GridData());
		time.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) 
			{
				updateGmtLabel();
			}
		});
		
		// Indent the next row
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// Create a row for the microseconds
		label = createLabel(logPositionGroup, "    " + Messages.MICROSECONDS); //$NON-NLS-1$
		microsecondsSpinner = new Spinner(logPositionGroup, SWT.BORDER);
		// Six digits covers the 0 to 999999 microsecond range set below.
		microsecondsSpinner.setTextLimit(6);
		microsecondsSpinner.setMaximum(999999);
		microsecondsSpinner.setMinimum(0);
		microsecondsSpinner.setSelection(0);
		microsecondsSpinner.setLayoutData(new GridData());
		
		// Indent the next row
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
	
		// Create a row for the selected time in GMT
		selectedTimeInGMT = new Label(logPositionGroup, SWT.NONE);
		GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		gmtLabelGD.horizontalSpan = 2;
		gmtLabelGD.grabExcessHorizontalSpace = true;
		selectedTimeInGMT.setLayoutData(gmtLabelGD);
		
		// Must run after every control is created, because setDefaults and the radio listeners
		// dereference date, time, the spinner and the GMT label.
		setDefaults();

		// Add the help relationship
		String contextId = HelpContexts.getHelpContextId("activate_repmappings_dialog"); //$NON-NLS-1$
		CDAPlugin.getHelpSystem().setHelp(parentComposite, contextId);
		
		return parentComposite;
	}
	
	public String getHelpId() {
		return "activate_repmappings_dialog"; //$NON-NLS-1$
	}
	
	protected void okPressed() {
		// Set before the branch so that getObjectCapturePoint returns the array only after OK;
		// cancelling leaves it false and the getter returns null.
		setPositionBool = true;
		
        if (takeDefaultLogPositionRadio.getSelection()) 
        {
            // Every slot set to -1 tells callers to use the default log position rather than a
            // specific time.
            dateArray[0] = -1;
            dateArray[1] = -1;
            dateArray[2] = -1;
            dateArray[3] = -1;
            dateArray[4] = -1;
            dateArray[5] = -1;
            dateArray[6] = -1;
        }
        else
        {
        	saveLogPositionInGMT();
        }
		super.okPressed();
	}
	
    /**
     * Used to set the default values for the date/time UI.
     */
	void setDefaults() {
		
		TimeZone localTimeZone = TimeZone.getDefault();

		// Set the radio buttons
        takeDefaultLogPositionRadio.setSelection(true);
		takeDefaultLogPositionRadio.setEnabled(true);
		setSpecificLogPositionRadio.setEnabled(true);
		
        // Disable the date/time controls for now
		date.setEnabled(false);
		time.setEnabled(false);
		microsecondsSpinner.setEnabled(false);
				
		// Find the current date and time in the local time zone
		Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		long t = gmtCal.getTime().getTime();
		// The local date is taken from CalendarDate so its fields carry the local zone offset,
		// including daylight saving; this is why the month below needs adjusting.
		CalendarDate localDate = CalendarDate.of(t, localTimeZone);
		
		// Set the date/time controls to today's date and time (in the local timezone)
		date.setYear(localDate.getYear());
		// Example: CalendarDate month 3 (March) becomes DateTime month 2.
		date.setMonth(localDate.getMonth() - 1); // DateTime months start at zero, but CalendarDate months start at one!
		date.setDay(localDate.getDayOfMonth());
		time.setHours(localDate.getHours());
		time.setMinutes(localDate.getMinutes());
		time.setSeconds(localDate.getSeconds());
		microsecondsSpinner.setSelection(0);
		updateGmtLabel();
		
		// Hidden after updateGmtLabel has filled in the text, so switching to a specific position
		// shows a current value straight away.
		selectedTimeInGMT.setVisible(false);
	}
	
    /**
     * Used to update the UI element that shows the current GMT date/time
     */
	public void updateGmtLabel()
	{
		TimeZone localTimeZone = TimeZone.getDefault();
		// A fresh calendar keeps the current millisecond value, which is never cleared here, so
		// the GMT text ignores it only if getTimeStringInGMT drops milliseconds; microseconds are
		// not shown at all.
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set( Calendar.YEAR, date.getYear() );
		localCal.set( Calendar.MONTH, date.getMonth() );
		localCal.set( Calendar.DATE, date.getDay() );
		localCal.set( Calendar.HOUR_OF_DAY, time.getHours() );
		localCal.set( Calendar.MINUTE, time.getMinutes() );
		localCal.set( Calendar.SECOND, time.getSeconds() );
		selectedTimeInGMT.setText( "    " + Messages.ModifyExistingDBDsDialog_21 + ReplUtilities.getTimeStringInGMT(localCal.getTime()) ); //$NON-NLS-1$
	}
	
    /**
     * Stores the selected log position date/time, converted to GMT, in the date array.
     */
	public void saveLogPositionInGMT()
	{
		TimeZone localTimeZone = TimeZone.getDefault();
		// Same field copy as updateGmtLabel, so the saved position matches the GMT text the user
		// saw, apart from the microseconds added at the end.
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set( Calendar.YEAR, date.getYear() );
		localCal.set( Calendar.MONTH, date.getMonth() );
		localCal.set( Calendar.DATE, date.getDay() );
		localCal.set( Calendar.HOUR_OF_DAY, time.getHours() );
		localCal.set( Calendar.MINUTE, time.getMinutes() );
		localCal.set( Calendar.SECOND, time.getSeconds() );
		
		long t = localCal.getTime().getTime();
		// With a null zone, getCalendarDate breaks the instant down without any zone offset, so
		// the fields read below are GMT even though the controls were filled in local time.
		CalendarDate gmtDate = CalendarDate.of(t, null);

		// Slots 0 to 6 hold year, month, day, hour, minute, second and microseconds, all in GMT.
		dateArray[0] = gmtDate.getYear();
		// CalendarDate months start at one, so dateArray[1] holds 1 to 12, unlike the zero-based
		// DateTime month that was read above.
		dateArray[1] = gmtDate.getMonth();
		dateArray[2] = gmtDate.getDayOfMonth();
		dateArray[3] = gmtDate.getHours();
		dateArray[4] = gmtDate.getMinutes();
		dateArray[5] = gmtDate.getSeconds();
		// Reads the spinner's selection rather than its text, so the value always lies within the
		// 0 to 999999 range set on the spinner.
		dateArray[6] = microsecondsSpinner.getSelection();
	}
	
	private String getTimeZoneDisplayName(boolean longName)
	{
		String timeZoneDisplayName = ""; //$NON-NLS-1$
		
		Locale locale = Locale.getDefault();
		// In a Taiwan locale the zone names come from fixed strings rather than from
		// TimeZone.getDisplayName.
		if( locale.getCountry().equals(taiwanLocale) )
		{
			if( longName )
				timeZoneDisplayName = taiwanStandardTimeString;
			else
				timeZoneDisplayName = tstString;
		}
		else
		{
			if( longName )
				timeZoneDisplayName = TimeZone.getDefault().getDisplayName();
			else
				timeZoneDisplayName = TimeZone.getDefault().getDisplayName(false,TimeZone.SHORT);
		}
		
		return timeZoneDisplayName;
	}
	
	
    /**
     * Returns whether the Object Capture Point should be modified (set once OK was pressed).
     * 
     * @return Returns boolean for Modify Object Capture Point
     */
	public boolean modifyObjectCapturePoint()
	{
		return setPositionBool;
	}
	
	/**
     * Returns value that specifies the Object Capture Point.
     * 
     * @return Returns the selected value for Object Capture Point
     */
	public int[] getObjectCapturePoint()
	{
		// Returns the live array, not a copy, so a caller that changes it changes the dialog's
		// stored position.
		if (setPositionBool)
		{
			return dateArray;
		}
		else return null;
	}
	
    /**
     * Creates a label with the given text in the given container.
     */
	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}
	
}
