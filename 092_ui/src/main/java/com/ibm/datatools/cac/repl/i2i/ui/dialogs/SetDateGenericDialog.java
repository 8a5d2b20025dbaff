package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.utils.CalendarDate;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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


/**
 * This class handles the date selection dialog
 */
public class SetDateGenericDialog extends Dialog {

	private String title = null;

	private Group logPositionGroup = null;
	private String curLogPosition = null;
	private Label label = null;
	Boolean showCheckbox = null;
	private DateTime date = null;
	private DateTime time = null;
	
	/**
	 * Holds year, month 1-12, day, hour, minute, second; after OK it holds the chosen moment in
	 * GMT.
	 */
	protected int[] dateArray = new int[6];
	
	private String openParen = " ("; //$NON-NLS-1$
	private String closeParenColon = "):";
	private Label selectedTimeInGMT;

	private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
	private String tstString = "TST"; //$NON-NLS-1$
	private String taiwanLocale = "TW"; //$NON-NLS-1$
	
	public SetDateGenericDialog(Shell parentShell, String positionString, String title) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		curLogPosition = positionString;
		this.title = title;
	}

	protected Control createDialogArea(Composite parent) {
		getShell().setText(title);
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		logPositionGroup = new Group( parentComposite, SWT.NONE);

		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		logPositionGroup.setLayoutData(data);

		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		logPositionGroup.setLayout(gridLayout);
		
		Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE);
		// The time zone here comes from the JVM default, which is the zone the date and time
		// pickers are read in.
		timeZoneLabel.setText(Messages.SetDateGenericDialog_0 + getTimeZoneDisplayName(true));

		GridData timeZoneGD = new GridData();
		timeZoneGD.horizontalSpan = 2;
		timeZoneLabel.setLayoutData(timeZoneGD);

		label = createLabel(logPositionGroup, Messages.DATE);
		label.setLayoutData(new GridData());
		
		date = new DateTime(logPositionGroup, SWT.DATE | SWT.BORDER);
		date.setLayoutData(new GridData());
		date.addSelectionListener(new SelectionAdapter() {
			   public void widgetSelected(SelectionEvent e) {
				   // keep the year within the supported range
				   if (date.getYear() > 2041) {
					   date.setYear(2041);
				   } else if (date.getYear() < 1900) {
					   date.setYear(1900);
				   }
				   updateGmtLabel();
			   }
			});

		label = createLabel(logPositionGroup, Messages.TIME + openParen + getTimeZoneDisplayName(false) + closeParenColon);

		time = new DateTime(logPositionGroup, SWT.TIME | SWT.BORDER);
		time.setLayoutData(new GridData());
		time.addSelectionListener(new SelectionAdapter() {
			   public void widgetSelected(SelectionEvent e) {
				   updateGmtLabel();
			   }
		});
		

		selectedTimeInGMT = new Label(parentComposite, SWT.NONE);
		GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		gmtLabelGD.grabExcessHorizontalSpace = true;
		selectedTimeInGMT.setLayoutData(gmtLabelGD);
								
		// Must run after the date and time widgets exist, because it writes into them and into the
		// GMT label.
		setDefaults();

		return parentComposite;
	}

	protected void okPressed() {

		// Converts before super.okPressed() closes the dialog, while the widgets can still be
		// read.
		saveLogPositionInGMT();
		super.okPressed();
	}

	void setDefaults() {

		Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		TimeZone localTimeZone = TimeZone.getDefault(); 
		// The system has the capability of taking a GMT Date and reformatting it 
		// into a Date/Time format based on the User's Local TimeZone.
		// I.e. GMT DATE = 2005/08/15-20:00:00.0000000 -> EST = 2005/08/15-15:00:00.0000000
		

		dateArray = formatLogPositionString(curLogPosition);
		
		// The input string is taken as GMT; for example 2005/08/15-20:00:00 shows as 15:00 on a
		// system whose default zone is five hours behind GMT.
		if ((dateArray[0] != 0) && (dateArray[0] != 1900)) { // a year of 0 or 1900 means no usable date was given
			
			// Interpret the given date as GMT and convert it to the local time zone.
			gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
			gmtCal.set(java.util.Calendar.YEAR, dateArray[0]);
			// Calendar months are 0-11 while the parsed month is 1-12.
			gmtCal.set(java.util.Calendar.MONTH, dateArray[1] - 1);
			gmtCal.set(java.util.Calendar.DAY_OF_MONTH, dateArray[2]);
			gmtCal.set(java.util.Calendar.HOUR_OF_DAY, dateArray[3]);
			gmtCal.set(java.util.Calendar.MINUTE, dateArray[4]);
			gmtCal.set(java.util.Calendar.SECOND, dateArray[5]);

			long t = gmtCal.getTime().getTime();
			CalendarDate gmtDate = CalendarDate.of(t, localTimeZone);
			// CalendarDate gives the month as 1-12, matching the parsed layout that the
			// setters below expect.
			dateArray[0] = gmtDate.getYear();
			dateArray[1] = gmtDate.getMonth();
			dateArray[2] = gmtDate.getDayOfMonth();		
			dateArray[3] = gmtDate.getHours();
			dateArray[4] = gmtDate.getMinutes();
			dateArray[5] = gmtDate.getSeconds();

			date.setEnabled(true);
			time.setEnabled(true);
		} else {
	
			// No usable date was given: use the current time in the local time zone.
			gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
			
			long t = gmtCal.getTime().getTime();
			CalendarDate localDate = CalendarDate.of(t, localTimeZone);
			
			dateArray[0] = localDate.getYear();
			dateArray[1] = localDate.getMonth();
			dateArray[2] = localDate.getDayOfMonth();		
			dateArray[3] = localDate.getHours();
			dateArray[4] = localDate.getMinutes();
			dateArray[5] = localDate.getSeconds();

			date.setEnabled(false);
			time.setEnabled(false);
			int gmtDay = gmtCal.get(java.util.Calendar.DAY_OF_MONTH); 
		}

		// The month is stored 1-12 here, and DateTime months run 0-11.
		date.setDate(dateArray[0], dateArray[1]-1, dateArray[2]); // month ranges 1-12 on parse,
		// but DateTime object ranges 0-11, so subtract 1 for the Object
		time.setHours(dateArray[3]);
		time.setMinutes(dateArray[4]);
		time.setSeconds(dateArray[5]);
		// Both pickers are enabled here whichever branch ran, so the disabled state set above
		// never reaches the user.
		date.setEnabled(true);
		time.setEnabled(true);

		updateGmtLabel();
	}

	
	/**
	 * Take a date (format: YYYY/MM/DD-HH:MM:SS SSSSSS) and divide the string
	 * to return an int[] array the value: int[0] = YYYY; int[1] = MM; int[2] = DD;
	 * int[3] = HH; int[4] = MM; int[5] = SS;
	 * 
	 * An empty string or one starting with a space yields all zeros.
	 * 
	 * @return the parsed date fields
	 */
	public int[] formatLogPositionString(String position) {
		// Fields not filled stay 0, so an empty or space-led string returns year 0, which
		// setDefaults treats as no date.
		int logPositionArray[] = new int[6];

		if (position.length() == 0) {
			logPositionArray[0] = 0;
		} else {
			if (position.charAt(0) != ' ') {
				// Fixed offsets need at least 19 characters in the exact YYYY/MM/DD-HH:MM:SS
				// layout; shorter text throws StringIndexOutOfBoundsException and non-digits throw
				// NumberFormatException.
				logPositionArray[0] = Integer.parseInt(position.substring(0, 4)); //YYYY
				logPositionArray[1] = Integer.parseInt(position.substring(5, 7)); // MM
				logPositionArray[2] = Integer.parseInt(position.substring(8, 10)); //DD
				logPositionArray[3] = Integer.parseInt(position.substring(11, 13)); //HH
				logPositionArray[4] = Integer.parseInt(position.substring(14, 16)); //MM
				logPositionArray[5] = Integer.parseInt(position.substring(17, 19)); //SS
			}
		}
		return logPositionArray;
	}

	public void updateGmtLabel() {
		
		TimeZone localTimeZone = TimeZone.getDefault(); 
		// The picker values are read as local time; DateTime months are 0-11, which is what
		// Calendar.MONTH expects.
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(java.util.Calendar.YEAR, date.getYear());
		localCal.set(java.util.Calendar.MONTH, date.getMonth());
		localCal.set(java.util.Calendar.DATE, date.getDay());
		localCal.set(java.util.Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(java.util.Calendar.MINUTE, time.getMinutes());
		localCal.set(java.util.Calendar.SECOND, time.getSeconds());
		
		String localTimeString = localCal.getTime().toGMTString();
		// Removes the last four characters, the " GMT" suffix that toGMTString appends.
		localTimeString = localTimeString.substring(0, localTimeString.length() - 4);
		selectedTimeInGMT.setText(Messages.SetDateGenericDialog_6 + localTimeString);
	}
	
	public void saveLogPositionInGMT() {
	
		TimeZone localTimeZone = TimeZone.getDefault(); 
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(java.util.Calendar.YEAR, date.getYear());
		localCal.set(java.util.Calendar.MONTH, date.getMonth());
		localCal.set(java.util.Calendar.DATE, date.getDay());
		localCal.set(java.util.Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(java.util.Calendar.MINUTE, time.getMinutes());
		localCal.set(java.util.Calendar.SECOND, time.getSeconds());
		
		long t = localCal.getTime().getTime();
		// A null zone makes CalendarDate compute GMT fields, turning the local picker value back
		// into GMT.
		CalendarDate gmtDate = CalendarDate.of(t, null);
		dateArray[0] = gmtDate.getYear();
		dateArray[1] = gmtDate.getMonth();
		dateArray[2] = gmtDate.getDayOfMonth();		
		dateArray[3] = gmtDate.getHours();
		dateArray[4] = gmtDate.getMinutes();
		dateArray[5] = gmtDate.getSeconds();
	}
	
	public int[] getDateArray() {
		return dateArray;
	}
	
	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	/**
	 * Returns the correct time zone name for the current locale. 
	 * 
	 * @param useLongName true for the long name, false for the short name.
	 * @return the time zone display name
	 */
	private String getTimeZoneDisplayName(boolean useLongName) {

		// Taiwan locales get fixed names from messages instead of the JVM's own time zone display
		// names.
		if (Locale.getDefault().getCountry().equals(taiwanLocale)) {
			if (useLongName) {
				return taiwanStandardTimeString;
			} else {
				return tstString;
			}
		} else {
		// all other locales to handle in this method
			if (useLongName) {
				return TimeZone.getDefault().getDisplayName();
			} else {
				return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
			}
		}

	}
}
