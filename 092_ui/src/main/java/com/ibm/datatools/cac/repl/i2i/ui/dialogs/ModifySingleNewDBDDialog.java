/*
 * Shows a modal dialog for changing one replication mapping's apply type and its capture point,
 * which is a log position given as date, time and microseconds. createDialogArea builds the
 * widgets and then calls setDefaults, which reads the mapping's current apply type and capture
 * point string. setDefaults parses that string with formatLogPositionString and, for a specific
 * position, loads the date and time pickers with fields converted by CalendarDate. Listeners
 * enable the date, time and microseconds controls only while both the checkbox and the
 * specific-position radio are selected, and keep a GMT preview label current. okPressed turns the
 * choices into aType, dateArray and the position flags, which the caller reads through the getters
 * after the dialog closes.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.utils.CalendarDate;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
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


public class ModifySingleNewDBDDialog extends Dialog { 

	private String title = null;
	
	Boolean showCheckbox = null;
	
	private Group logPositionGroup = null;
	private Button specifyPositionCheckBox = null;
	private Button takeDefaultLogPositionRadio = null;
	private Button setSpecificLogPositionRadio = null;
	private CCombo applyTypeCCombo = null;
	private DateTime date = null;
	private DateTime time = null;
	private Spinner microsecondsSpinner = null;

	/**
	 * Seven fields filled by okPressed: year, month as 1 to 12, day, hour, minute, second and
	 * microseconds. All -1 marks the default position and all 0 marks a cleared one;
	 * getObjectCapturePoint hands it out only while specifyPositionBool is true.
	 */
	private int dateArray[] = new int[7];

	private Label selectedTimeInGMT = null;
	
	/**
	 * okPressed resets the two before-image flags, but the before-image getters return false
	 * without reading them.
	 */
	private Boolean setBeforeImageBool = false;
	private Boolean beforeImageBool    = false;
	/**
	 * Copied from specifyPositionBool at the end of okPressed; modifyObjectCapturePoint reports
	 * this copy.
	 */
	private Boolean setPositionBool    = false;
	private Boolean specifyPositionBool    = false;
	/**
	 * Set by okPressed, and left null when the combo still matches the mapping's current apply
	 * type, so the caller sees a value only on a change.
	 */
	ApplyType aType;
	
	/**
	 * The parsed capture point. For a specific position, setDefaults rewrites its first six fields
	 * with the values it loads into the pickers, so that okPressed can compare the pickers against
	 * it field by field.
	 */
	int curLogPositionArray[] = new int[7];

	
	TempRORM_I2I rorm;

	private String openParen = " (";
	private String closeParenColon = "):";

	/**
	 * When the default locale's country is TW, these fixed names replace the TimeZone display
	 * names in both time-zone labels.
	 */
	private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
	private String tstString = "TST";  //$NON-NLS-1$
	private String taiwanLocale = "TW";  //$NON-NLS-1$

	GridData gd;
	
	/**
	 * Initializes ModifySingleNewDBDDialog
	 * 
	 * @param parentShell The Shell in which this Dialog will hang
	 */
	public ModifySingleNewDBDDialog(Shell parentShell, TempRORM_I2I rorm) {
		super(parentShell);
		// Resizable and application-modal; the title is only stored here and is applied to the
		// shell when the dialog area is built.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		title = Messages.ModifySingleNewDBDDialog_0;
		this.rorm = rorm;
	}
	
	protected Control createDialogArea(Composite parent) {
		
		getShell().setText(title);
		
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		
	    gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth  = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		
		// Three columns: the apply-type label and combo share the first row, and the log-position
		// group spans all three below them.
		gridLayout.numColumns = 3;
		gridLayout.verticalSpacing = 9;

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		
		data.widthHint = 300;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		Label label = new Label(parentComposite, SWT.NONE);
		label.setText(Messages.MODIFY_DBDS_DIALOG_APPLY_TYPE_LABEL + " " ); //$NON-NLS-1$
		label.setLayoutData( new GridData());
		
		applyTypeCCombo = new CCombo(parentComposite, SWT.BORDER);
		applyTypeCCombo.add(Messages.STANDARD);
		applyTypeCCombo.add(Messages.ADAPTIVE);
		// This selection is provisional; setDefaults reselects the entry from the mapping's
		// current apply type.
		applyTypeCCombo.select(0);
		applyTypeCCombo.setLayoutData(new GridData());

		logPositionGroup = new Group(parentComposite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		
		data.horizontalSpan = 3;
		logPositionGroup.setLayoutData(data);
		logPositionGroup.setText(Messages.MODIFY_DBDS_DIALOG_LOG_POSITION_GROUP);
		gridLayout = new GridLayout();
		// Four columns: each radio sits after a one-column indent label and spans three, and each
		// picker row is a two-column spacer, a label and its control.
		gridLayout.numColumns = 4;
		
		logPositionGroup.setLayout(gridLayout);

		specifyPositionCheckBox = new Button(logPositionGroup, SWT.CHECK);
		specifyPositionCheckBox.setText(Messages.MODIFY_DBDS_DIALOG_SPECIFY_LOG_POSITION_TIME_CHECKBOX_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 4;
		specifyPositionCheckBox.setLayoutData(gd);
		
		// Radios are enabled whenever the box is checked, but the date, time and microseconds
		// controls only if the specific radio is also selected. The same rules are applied at
		// start-up by setDefaults.
		specifyPositionCheckBox.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (specifyPositionCheckBox.getSelection()) {
					takeDefaultLogPositionRadio.setEnabled(true);
					setSpecificLogPositionRadio.setEnabled(true);
					if (setSpecificLogPositionRadio.getSelection()) {
						date.setEnabled(true);
						time.setEnabled(true);
						microsecondsSpinner.setEnabled(true);
						selectedTimeInGMT.setVisible(true);	
					} else {
						date.setEnabled(false);
						time.setEnabled(false);
						microsecondsSpinner.setEnabled(false);
						selectedTimeInGMT.setVisible(false);					
					}
				} else {
					takeDefaultLogPositionRadio.setEnabled(false);
					setSpecificLogPositionRadio.setEnabled(false);
					date.setEnabled(false);
					time.setEnabled(false);
					microsecondsSpinner.setEnabled(false);
					selectedTimeInGMT.setVisible(false);
				}
			}
		});

		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("    "); //$NON-NLS-1$
		label.setLayoutData(new GridData());
		
		takeDefaultLogPositionRadio = new Button(logPositionGroup, SWT.RADIO);
		takeDefaultLogPositionRadio.setText(Messages.ModifySingleNewDBDDialog_3);
		gd = new GridData();
		gd.horizontalSpan = 3;
		takeDefaultLogPositionRadio.setLayoutData(gd);

		// SWT sends selection events to the radio being deselected as well, so each radio listener
		// handles both states and the two listeners together keep the pickers in step with the
		// current choice.
		takeDefaultLogPositionRadio.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				if (takeDefaultLogPositionRadio.getSelection()) {
					date.setEnabled(false);
					time.setEnabled(false);
					microsecondsSpinner.setEnabled(false);
					selectedTimeInGMT.setVisible(false);
				} else {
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
		setSpecificLogPositionRadio.setText(Messages.ModifySingleNewDBDDialog_5);
		gd = new GridData();
		gd.horizontalSpan = 3;
		setSpecificLogPositionRadio.setLayoutData(gd);

		setSpecificLogPositionRadio.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				if (setSpecificLogPositionRadio.getSelection()) {
					date.setEnabled(true);
					time.setEnabled(true);
					microsecondsSpinner.setEnabled(true);
					selectedTimeInGMT.setVisible(true);
				} else {
					date.setEnabled(false);
					time.setEnabled(false);
					microsecondsSpinner.setEnabled(false);
					selectedTimeInGMT.setVisible(false);
				}
			}
		});
		
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		Label timeZoneLabel = new Label (logPositionGroup, SWT.NONE);
		// The long zone name labels the group, while the time label further down uses the short
		// name in parentheses.
		timeZoneLabel.setText("    " + Messages.ModifySingleNewDBDDialog_7 + getTimeZoneDisplayName(true));  //$NON-NLS-1$
		GridData timeZoneGD = new GridData();
		timeZoneGD.horizontalSpan = 2;
		timeZoneLabel.setLayoutData(timeZoneGD);

		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		label = createLabel(logPositionGroup, "    " + Messages.DATE); //$NON-NLS-1$
		date = new DateTime(logPositionGroup, SWT.BORDER | SWT.DATE);
		date.setLayoutData(new GridData());
		date.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// The chosen year is clamped to the range 1900 to 2041 before the GMT preview is
				// refreshed.
				if (date.getYear() > 2041) {
					date.setYear(2041);
				} else if ( date.getYear() < 1900) {
					date.setYear(1900);
				}

				updateGmtLabel();

			}
		});

		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		label = createLabel(logPositionGroup, 
						"    " + Messages.TIME + openParen + getTimeZoneDisplayName(false) + closeParenColon); //$NON-NLS-1$
		time = new DateTime(logPositionGroup, SWT.BORDER | SWT.TIME);
		time.setLayoutData(new GridData());
		time.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// The microseconds spinner has no listener because the preview shows whole seconds
				// only.
				updateGmtLabel();
			}
		});

		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		label = createLabel(logPositionGroup, "    " +  Messages.MICROSECONDS);  //$NON-NLS-1$
		microsecondsSpinner = new Spinner(logPositionGroup, SWT.BORDER);
		// A text limit of 6 and a maximum of 999999 keep the value within the six-digit
		// microseconds field read by formatLogPositionString.
		microsecondsSpinner.setTextLimit(6);
		microsecondsSpinner.setMaximum(999999);
		microsecondsSpinner.setMinimum(0);
		microsecondsSpinner.setSelection(0);
		microsecondsSpinner.setLayoutData(new GridData());
	
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        "); //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		selectedTimeInGMT = new Label (logPositionGroup, SWT.NONE);
		GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		gmtLabelGD.horizontalSpan = 2;
		gmtLabelGD.grabExcessHorizontalSpace = true;
		selectedTimeInGMT.setLayoutData(gmtLabelGD);
		
		// Must run last, since it sets the state of every control created above.
		setDefaults();
		return parentComposite;
	}
	
	protected void okPressed() {

		// Index 0 is Standard and index 1 is Adaptive, in the order the entries were added to the
		// combo.
		if (applyTypeCCombo.getSelectionIndex() == 0) {
			if (rorm.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
				aType = null;
			} else {
				aType = ApplyType.STANDARD_APPLY_LITERAL;
			}
		} else {
			if (rorm.getTRMapply() == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
				aType = null;
			} else {
				aType = ApplyType.ADDAPTIVE_APPLY_LITERAL;
			}
		}

		setBeforeImageBool = false;
		beforeImageBool = false;
			
		if (specifyPositionCheckBox.getSelection()) {
			if (takeDefaultLogPositionRadio.getSelection()) {
				
				// All -1 is the same marker formatLogPositionString produces for a capture point
				// that starts with '-'.
				dateArray[0] = -1;
				dateArray[1] = -1;
				dateArray[2] = -1;
				dateArray[3] = -1;
				dateArray[4] = -1;
				dateArray[5] = -1;
				dateArray[6] = -1;
				specifyPositionBool    = true;
			} else {
				dateArray[0] = date.getYear();
				// The SWT date picker counts months from zero, while dateArray holds months from 1
				// to 12.
				dateArray[1] = date.getMonth() + 1; 
				dateArray[2] = date.getDay();
				dateArray[3] = time.getHours();
				dateArray[4] = time.getMinutes();
				dateArray[5] = time.getSeconds();
				dateArray[6] = Integer.parseInt(microsecondsSpinner.getText());
				// If every field equals what setDefaults loaded, the position counts as unchanged
				// and getObjectCapturePoint will return null. Either way saveLogPositionInGMT then
				// overwrites dateArray with converted fields.
				if (curLogPositionArray[0] == dateArray[0] &&
					curLogPositionArray[1] == dateArray[1] &&
					curLogPositionArray[2] == dateArray[2] &&
					curLogPositionArray[3] == dateArray[3] &&
					curLogPositionArray[4] == dateArray[4] &&		
					curLogPositionArray[5] == dateArray[5] &&
					curLogPositionArray[6] == dateArray[6]) {
					
					specifyPositionBool    = false;	
					
					saveLogPositionInGMT();
				} else {
					specifyPositionBool    = true;
					
					saveLogPositionInGMT();
				}
			}				
		} else { 
			// With the box unchecked, an empty capture point means nothing changed. Any other
			// capture point is reported as modified with all zeros, which setDefaults later reads
			// as year 0, that is, no position.
			if (rorm.getSRMcapturePoint().equals("")) { //$NON-NLS-1$
				specifyPositionBool    = false;	
					
				saveLogPositionInGMT();
			} else {
				specifyPositionBool    = true;		
				dateArray[0] = 0;
				dateArray[1] = 0;
				dateArray[2] = 0;
				dateArray[3] = 0;
				dateArray[4] = 0;
				dateArray[5] = 0;
				dateArray[6] = 0;
			}
		}
		
		setPositionBool = specifyPositionBool;
		// Every widget is read before super.okPressed closes the dialog; after that, the getters
		// only read fields.
		super.okPressed();
	}
		
	void setDefaults() {
		
		// Any apply type other than STANDARD_APPLY_LITERAL selects the second entry, Adaptive.
		if (rorm.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
			applyTypeCCombo.select(0);
		} else {
			applyTypeCCombo.select(1);
		}
		
		curLogPositionArray = formatLogPositionString(rorm.getSRMcapturePoint());

		
		// Year 0 (from an empty or space-led string) and year 1900 both mean no position. The box
		// is unchecked and the default radio is preselected but disabled.
		if (curLogPositionArray[0] == 0 || curLogPositionArray[0] == 1900) {
			specifyPositionCheckBox.setSelection(false);
			selectedTimeInGMT.setVisible(false);
			takeDefaultLogPositionRadio.setSelection(true);
			takeDefaultLogPositionRadio.setEnabled(false);
			setSpecificLogPositionRadio.setEnabled(false);
			date.setEnabled(false);
			time.setEnabled(false);
			microsecondsSpinner.setEnabled(false);
			microsecondsSpinner.setSelection(0);

		} else {
			specifyPositionCheckBox.setSelection(true);
			selectedTimeInGMT.setVisible(true);
			takeDefaultLogPositionRadio.setEnabled(true);
			setSpecificLogPositionRadio.setEnabled(true);

			// A leading '-' in the capture point parsed to all -1, which selects the
			// default-position radio.
			if (curLogPositionArray[0] == -1) {
				takeDefaultLogPositionRadio.setSelection(true);
				date.setEnabled(false);
				time.setEnabled(false);
				microsecondsSpinner.setEnabled(false);
				selectedTimeInGMT.setVisible(false);
			} else {
				setSpecificLogPositionRadio.setSelection(true);
				
				// The stored fields are set on a GMT calendar to get an instant, and
				// CalendarDate.of with the default zone supplies the fields loaded into the
				// pickers.
				Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
				TimeZone localTimeZone = TimeZone.getDefault();
				
				gmtCal.set(Calendar.YEAR, curLogPositionArray[0]);
				gmtCal.set(Calendar.MONTH, curLogPositionArray[1]-1);
				gmtCal.set(Calendar.DAY_OF_MONTH, curLogPositionArray[2]);
				gmtCal.set(Calendar.HOUR_OF_DAY, curLogPositionArray[3]);
				gmtCal.set(Calendar.MINUTE, curLogPositionArray[4]);
				gmtCal.set(Calendar.SECOND, curLogPositionArray[5]);
				
				long t = gmtCal.getTime().getTime();
				
				CalendarDate gmtDate = CalendarDate.of(t, localTimeZone);
									
				curLogPositionArray[0] = gmtDate.getYear();
				// CalendarDate months are one-based, so the SWT date picker, which is
				// zero-based, is given the month minus one below.
				curLogPositionArray[1] = gmtDate.getMonth();
				curLogPositionArray[2] = gmtDate.getDayOfMonth();
				curLogPositionArray[3] = gmtDate.getHours();
				curLogPositionArray[4] = gmtDate.getMinutes();
				curLogPositionArray[5] = gmtDate.getSeconds();
				
				date.setDay(1); // day valid in every month while year and month change
				date.setYear(curLogPositionArray[0]);
				date.setMonth(curLogPositionArray[1]-1);
				date.setDay(curLogPositionArray[2]);
				time.setHours(curLogPositionArray[3]);
				time.setMinutes(curLogPositionArray[4]);
				time.setSeconds(curLogPositionArray[5]);
				// Microseconds take no part in the zone conversion and are shown exactly as
				// parsed.
				microsecondsSpinner.setSelection(curLogPositionArray[6]);
			}
		}

		// Runs even when the preview label is hidden, so its text is already current when the
		// label is shown.
		updateGmtLabel();
	}

	/**
	 * Parses a capture point by fixed character offsets. Year is at 0-3, month at 5-6, day at 8-9,
	 * hour at 11-12, minute at 14-15, second at 17-18 and microseconds at 20-25. A string starting
	 * with '-' gives all -1, and an empty string or one starting with a space gives all 0. Any
	 * other string shorter than 26 characters, or with a non-digit field, throws.
	 */
	public int[] formatLogPositionString(String position) {
		
		int logPositionArray[] = new int[7];

		if (position.length() > 0  && position.charAt(0) != ' ' && position.charAt(0) != '-') {

			// For example, "2010-03-05-12.30.45.000123" gives 2010, 3, 5, 12, 30, 45 and 123; the
			// characters at 4, 7, 10, 13, 16 and 19 are skipped, so any separator works.
			logPositionArray[0] = Integer.parseInt(position.substring(0, 4));    // Year

			logPositionArray[1] = Integer.parseInt(position.substring(5, 7));    // Month
	
			logPositionArray[2] = Integer.parseInt(position.substring(8, 10));   // Day
	
			logPositionArray[3] = Integer.parseInt(position.substring(11, 13));  // Hour
	
			logPositionArray[4] = Integer.parseInt(position.substring(14, 16));  // Minute
	
			logPositionArray[5] = Integer.parseInt(position.substring(17, 19));  // Second
		
			logPositionArray[6] = Integer.parseInt(position.substring(20, 26));  // Microseconds
		
		} else if (position.length() > 0  && position.charAt(0) == '-') {
			
			logPositionArray[0] = -1; 

			logPositionArray[1] = -1;
	
			logPositionArray[2] = -1;
	
			logPositionArray[3] = -1;
	
			logPositionArray[4] = -1;
	
			logPositionArray[5] = -1;
		
			logPositionArray[6] = -1;

		} else {

			logPositionArray[0] = 0;

			logPositionArray[1] = 0;
	
			logPositionArray[2] = 0;
	
			logPositionArray[3] = 0;
	
			logPositionArray[4] = 0;
	
			logPositionArray[5] = 0;
		
			logPositionArray[6] = 0;
		}
		
		return logPositionArray;
	}

	public void updateGmtLabel() {

		TimeZone localTimeZone = TimeZone.getDefault();
		
		// The picker month goes in unchanged because both SWT and Calendar count months from zero.
		Calendar localCal = new GregorianCalendar(localTimeZone); 

		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth());
		localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());

		// Date.toGMTString gives a "d mon yyyy hh:mm:ss GMT" form, and dropping the last four
		// characters removes " GMT" because the label text already names the zone.
		String localTimeString = localCal.getTime().toGMTString();
		localTimeString = localTimeString.substring(0, localTimeString.length() - 4);

		selectedTimeInGMT.setText("    " + Messages.ModifySingleNewDBDDialog_20 + localTimeString);  //$NON-NLS-1$

	}

	public void saveLogPositionInGMT() {

		TimeZone localTimeZone = TimeZone.getDefault();
		
		// The pickers are read as wall-clock time in the default time zone, as in updateGmtLabel.
		Calendar localCal = new GregorianCalendar(localTimeZone); 

		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth());
		localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());
		
		long t = localCal.getTime().getTime();
		
		// The fields of the CalendarDate built from this instant replace the first six entries;
		// its month is already one-based, so no adjustment is made.
		CalendarDate gmtDate = CalendarDate.of(t, null);
			
		dateArray[0] = gmtDate.getYear();
		dateArray[1] = gmtDate.getMonth(); 
		dateArray[2] = gmtDate.getDayOfMonth();
		dateArray[3] = gmtDate.getHours();
		dateArray[4] = gmtDate.getMinutes();
		dateArray[5] = gmtDate.getSeconds();
		// Microseconds come straight from the spinner text, unaffected by the time-zone
		// conversion.
		dateArray[6] = Integer.parseInt(microsecondsSpinner.getText());

	}

	private Label createLabel(Composite container, String string) {
		
	    Label label = new Label(container, SWT.NONE);
	    label.setText(string);
	    label.setLayoutData( new GridData ());
	    return label;
	}
	
	private String getTimeZoneDisplayName(boolean useLongName) {

		// Only the country code is checked, so any language with country TW gets the fixed names.
		if (Locale.getDefault().getCountry().equals(taiwanLocale)) {
			if (useLongName) {
				return taiwanStandardTimeString;
			} else {
				return tstString;
			}
		} else {
			if (useLongName) {
				return TimeZone.getDefault().getDisplayName();
			} else {
				// The short name is the standard-time form, because false asks for the
				// non-daylight name.
				return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
			}
		}
	}
	
	/**
	 * Null means the apply type was left as it was.
	 */
	public ApplyType getApplyType() {
		return aType;
	}

	/**
	 * Both before-image getters return false whatever the dialog's state.
	 */
	public boolean modifyBeforeImage() {
		return false;
	}
	public boolean getBeforeImage() {
		return false;
	}
	/**
	 * true if the user modified the capture point, false if not
	 */
	public boolean modifyObjectCapturePoint() {
		return setPositionBool;
	}
	/**
	 * Returns the dialog's own dateArray, not a copy, or null when the position is unchanged.
	 */
	public int[] getObjectCapturePoint() {
		if (specifyPositionBool) {
			return dateArray;
		} else {
			return null;
		}
	}
}
