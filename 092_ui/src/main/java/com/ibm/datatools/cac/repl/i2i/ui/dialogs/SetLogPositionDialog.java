package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.utils.CalendarDate;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.PlatformUI;


public class SetLogPositionDialog  extends Dialog {

	private String title = null;
	private Group logPositionGroup = null;
	private String curLogPosition = null;
	private Label label = null;
	Boolean showCheckbox = null;

	private DateTime date = null;
	private DateTime time = null;
	private Spinner microsecondsSpinner = null;
	private int[] dateArray = new int[7];
	private Label selectedTimeInGMT;

	private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
	private String tstString = "TST";  //$NON-NLS-1$  //Taiwan standard time
	private String taiwanLocale = "TW";  //$NON-NLS-1$

	public SetLogPositionDialog(Shell parentShell, String positionString) {
		super((parentShell));
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);

		curLogPosition = positionString;
		title = Messages.SET_LOG_POSITION_DIALOG_WINDOW_TITLE;
	}

	protected Control createDialogArea(Composite parent) {

		getShell().setText(title);

		Composite parentComposite = new Composite(parent , SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;

		GridData data=new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);


		//create log position group
		logPositionGroup =  new Group(parentComposite,SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		logPositionGroup.setLayoutData(data);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		logPositionGroup.setLayout(gridLayout);

		Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE);
		timeZoneLabel.setText(Messages.SetLogPositionDialog_0+getTimeZoneDisplayName(true));
		GridData timeZoneGD = new GridData();
		timeZoneGD.horizontalSpan = 2;
		timeZoneLabel.setLayoutData(timeZoneGD);

		label =  createLabel(logPositionGroup, Messages.DATE);
		label.setLayoutData(new GridData());
		date = new DateTime(logPositionGroup, SWT.DATE | SWT.BORDER);
		date.setLayoutData(new GridData());
		date.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				// Date widget doesn't limit the years to the range of the java datetime package
				if (date.getYear() > 2041){
					//is this a valid assumption to make?
					//for day light savings?
					date.setYear(2041);
				}
				else if (date.getYear() < 1900){
					date.setYear(1900);
				}
				updateGmtLabel();
			}
		});
		// The time label names the short form of the local zone, because the fields are entered in
		// local time.
		label =  createLabel(logPositionGroup, Messages.TIME + " ("+ getTimeZoneDisplayName(false) + "):");
		time = new DateTime(logPositionGroup, SWT.TIME | SWT.BORDER);
		time.setLayoutData(new GridData());
		time.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateGmtLabel();
			}
		});

		label =  createLabel(logPositionGroup, Messages.MICROSECONDS);

		microsecondsSpinner = new Spinner(logPositionGroup, SWT.BORDER);
		// Six digits covers the 0..999999 microsecond range, the same width the position string
		// uses.
		microsecondsSpinner.setTextLimit(6);
		microsecondsSpinner.setMaximum(999999);
		microsecondsSpinner.setMinimum(0);
		microsecondsSpinner.setSelection(0);

		microsecondsSpinner.setLayoutData(new GridData());
		selectedTimeInGMT = new Label(parentComposite,SWT.NONE);
		GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		gmtLabelGD.grabExcessHorizontalSpace = true;
		selectedTimeInGMT.setLayoutData(gmtLabelGD);
		// Defaults need every widget to exist, so this call must follow their creation.
		setDefaults();
		 PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.set_logpos_dialog");  //$NON-NLS-1$

		return parentComposite;
	}


	@Override
	protected void okPressed() {
		// The GMT conversion must run before super.okPressed(), which closes the dialog and
		// disposes the widgets this method reads.
		saveLogPositionInGMT();
		super.okPressed();
	}

	void setDefaults() {
		Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$

		// Check to see if it is initialize, if so, set date and time to current date and time
		TimeZone localTimeZone = TimeZone.getDefault();
		dateArray = formatLogPositionString(curLogPosition);
		// A year of 0 (blank input) or 1900 is treated as "no position yet", and the fields are
		// filled from the current clock instead.
		if (dateArray[0] == 0 || dateArray[0] == 1900) // checks if initialize or empty
		{
			// Initialized
			gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
			long t = gmtCal.getTime().getTime();
			// The CalendarDate month is 1-based, which is why the date widget gets
			// dateArray[1]-1 below.
			CalendarDate localDate = CalendarDate.of(t, localTimeZone);
			dateArray[0] = localDate.getYear();
			dateArray[1] = localDate.getMonth();
			dateArray[2] =  localDate.getDayOfMonth();
			dateArray[3] = localDate.getHours();
			dateArray[4] = localDate.getMinutes();
			dateArray[5] = localDate.getSeconds();
			dateArray[6] = 0;
			date.setEnabled(false);
			time.setEnabled(false);
			microsecondsSpinner.setEnabled(false);
			int day = gmtCal.get(Calendar.DAY_OF_MONTH);
		}
		else // Initialized but user has saved a log position and we want to populate
		{
			// The stored position is in GMT, so it is read as GMT and then re-expressed in the
			// local zone for the widgets.
			gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
			gmtCal.set(Calendar.YEAR, dateArray[0]);
			// The stored month runs 1..12, while Calendar counts months from 0.
			gmtCal.set(Calendar.MONTH, dateArray[1]-1 ); // January is 0
			gmtCal.set(Calendar.DAY_OF_MONTH, dateArray[2]);
			gmtCal.set(Calendar.HOUR_OF_DAY, dateArray[3]);
			gmtCal.set(Calendar.MINUTE, dateArray[4]);
			gmtCal.set(Calendar.SECOND, dateArray[5]);
			long t = gmtCal.getTime().getTime();
			CalendarDate localDate = CalendarDate.of(t, localTimeZone);
			dateArray[0] = localDate.getYear();
			dateArray[1] = localDate.getMonth();
			dateArray[2] =  localDate.getDayOfMonth();
			dateArray[3] = localDate.getHours();
			dateArray[4] = localDate.getMinutes();
			dateArray[5] = localDate.getSeconds();
			// Microseconds keep the saved value, so the spinner shows the saved microsecond
			// value.
			dateArray[6] = formatLogPositionString(curLogPosition)[6];
			date.setEnabled(true);
			time.setEnabled(true);
			microsecondsSpinner.setEnabled(true);
		}

		date.setDate(dateArray[0], dateArray[1]-1, dateArray[2]); //yr, month, day
		time.setHours(dateArray[3]);
		time.setMinutes(dateArray[4]);
		time.setSeconds(dateArray[5]);
		microsecondsSpinner.setSelection(dateArray[6]);
		date.setEnabled(true);
		time.setEnabled(true);
		microsecondsSpinner.setEnabled(true);
		updateGmtLabel();
	}

	public int[] formatLogPositionString(String position) {
		int[] date_time = new int[7];

		// Make sure the current log position is not initialized
		if (position.charAt(0) != ' ')  //$NON-NLS-1$
		{
			// Expects a fixed-width "yyyy?MM?dd?HH?mm?ss?uuuuuu" string of at least 26 characters,
			// with one separator at positions 4, 7, 10, 13, 16 and 19; e.g.
			// "2010-03-05-14.22.07.123456" gives {2010, 3, 5, 14, 22, 7, 123456}.
			date_time[0] = Integer.parseInt(position.substring(0, 4)); // year
			date_time[1] = Integer.parseInt(position.substring(5, 7)); // month
			date_time[2] = Integer.parseInt(position.substring(8, 10)); // day
			date_time[3] = Integer.parseInt(position.substring(11, 13)); // hour
			date_time[4] = Integer.parseInt(position.substring(14, 16)); // min
			date_time[5] = Integer.parseInt(position.substring(17, 19)); // sec
			date_time[6] = Integer.parseInt(position.substring(20, 26)); // micro
		}
		return date_time;
	}

	public void updateGmtLabel(){
		// First convert user input with local time zone into local date time
		TimeZone localTimeZone = TimeZone.getDefault();
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(Calendar.YEAR, date.getYear());
		// DateTime.getMonth is already 0-based, so it needs no adjustment for Calendar.
		localCal.set(Calendar.MONTH, date.getMonth()); // January is 0
		localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());
		// toGMTString ends in " GMT". The substring below strips those 4 characters so only the
		// date and time stay in the label.
		String localTimeString = localCal.getTime().toGMTString();
		// Create label string
		localTimeString = localTimeString.substring(0, localTimeString.length() - 4);
		selectedTimeInGMT.setText(Messages.SetLogPositionDialog_6 + localTimeString);
	}

	public void saveLogPositionInGMT() {
		TimeZone localTimeZone = TimeZone.getDefault();
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth()); // January is 0
		localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());

		// First convert user input with local time zone into GMT then save
		long t = localCal.getTime().getTime();
		// A null zone yields the calendar date in GMT. The saved array holds GMT, with months
		// 1..12.
		CalendarDate gmtDate = CalendarDate.of(t, null);

		//store the GMT time
		dateArray[0] = gmtDate.getYear(); // year
		dateArray[1] = gmtDate.getMonth(); // month
		dateArray[2] = gmtDate.getDayOfMonth(); // day
		dateArray[3] = gmtDate.getHours(); // hour
		dateArray[4] = gmtDate.getMinutes(); // min
		dateArray[5] = gmtDate.getSeconds(); // sec
		// Reads the spinner text, not its selection. parseInt throws if the text is not a plain
		// integer.
		dateArray[6] = Integer.parseInt(microsecondsSpinner.getText()); // micro
	}

	/**
	 * Returns the live array, not a copy. It holds GMT values only after OK; before that it holds
	 * the local defaults.
	 */
	public int[] getLogPosition() {
		return dateArray;
	}

	/** Creates a label control.
	 * @param container the composite to add the label to
	 * @param string the text of the label
	 * @return a label control added to the given container
	 */
	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		GridData data = new GridData();
		label.setLayoutData(data);
		return label;
	}

	private String getTimeZoneDisplayName(boolean useLongName){
		// Taiwan locales get fixed labels from Messages and "TST" in place of the JVM zone display
		// name.
		if (Locale.getDefault().getCountry().equals(taiwanLocale))
		{
		    if (useLongName)
		    	return taiwanStandardTimeString;

		    return tstString;
		}

		if (useLongName)
			return TimeZone.getDefault().getDisplayName();

		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
	}

}
