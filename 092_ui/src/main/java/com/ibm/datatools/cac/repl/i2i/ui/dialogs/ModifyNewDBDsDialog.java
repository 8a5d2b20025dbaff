/*
 * Shows a modal dialog in which the user can change an apply type, set a log position, or both,
 * and then reads the choices back through getters. createDialogArea builds two groups of widgets
 * and ends with setDefaults, which unchecks both options, disables their controls and fills the
 * date and time pickers with the current local time. Listeners on the checkboxes, radio buttons
 * and pickers keep each control's enabled state and the GMT preview label in step. okPressed
 * copies the widget state once into aType, setPositionBool and dateArray, so the getters only mean
 * something after the user confirms.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.utils.CalendarDate;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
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


public class ModifyNewDBDsDialog extends Dialog
{
    private String title = null;
	
	private Group logPositionGroup = null;
	private Group applyTypeGroup = null;
	private Label label = null;
	Boolean showCheckbox = null;
    private Button setApplyTypeCheckBox = null;
    private Button setPositionCheckBox = null;

    private Button takeDefaultLogPositionRadio = null;
    private Button setSpecificLogPositionRadio = null;
	private CCombo applyTypeCCombo = null;
	private DateTime date = null;
	private DateTime time = null;
	private Spinner microsecondsSpinner = null;
	/**
	 * Holds year, month, day, hours, minutes, seconds and microseconds of the chosen position in
	 * GMT, or seven -1 values when the default position is chosen.
	 */
	private int dateArray[] = new int[7];
	private Label selectedTimeInGMT = null;
	private String openParen = " ("; //$NON-NLS-1$
	private String closeParenColon = "):"; //$NON-NLS-1$

	/**
	 * okPressed sets this and beforeImageBool to false, and nothing else in this class changes
	 * them, so modifyBeforeImage and getBeforeImage always return false once OK has been pressed.
	 */
	private Boolean setBeforeImageBool = false;
	private Boolean beforeImageBool = false;
	private Boolean setPositionBool = false;
	
	ApplyType aType;
	GridData gd;
	
	/**
	 * These three fields let getTimeZoneDisplayName use fixed labels when the default locale's
	 * country is TW, instead of the names TimeZone reports.
	 */
	private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
	private String tstString = "TST"; //$NON-NLS-1$
	private String taiwanLocale = "TW"; //$NON-NLS-1$

	public ModifyNewDBDsDialog(Shell parentShell)
	{
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		title = Messages.MODIFY_DBDS_DIALOG_WINDOW_TITLE;
	}

	protected Control createDialogArea(Composite parent) 
	{
        getShell().setText(title);
	
        Composite parentComposite = new Composite(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 9;
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
        parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);

		// create Apply Type group
		this.applyTypeGroup = new Group(parentComposite, SWT.NONE);

		// The outer layout has a single column, so each group takes a full row and stretches with
		// the dialog.
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		this.applyTypeGroup.setLayoutData(data);
		this.applyTypeGroup.setText(Messages.MODIFY_DBDS_DIALOG_APPLY_TYPE_GROUP);
		
		gridLayout = new GridLayout();
		// Three columns: the checkbox spans all three, then a spacer, a caption and the combo
		// share the next row.
		gridLayout.numColumns = 3;
		this.applyTypeGroup.setLayout(gridLayout);

        this.setApplyTypeCheckBox = new Button(this.applyTypeGroup, SWT.CHECK);
        this.setApplyTypeCheckBox.setText(Messages.MODIFY_DBDS_DIALOG_MODIFY_APPLY_TYPE_CHECKBOX_LABEL);
        gd = new GridData();
        gd.horizontalSpan = 3;
        this.setApplyTypeCheckBox.setLayoutData(gd);
        // This initial check is overridden by setDefaults at the end of createDialogArea, which
        // unchecks the box and disables the combo.
        this.setApplyTypeCheckBox.setSelection(true);
        this.setApplyTypeCheckBox.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
	        	if (setApplyTypeCheckBox.getSelection()) {
	        		applyTypeCCombo.setEnabled(true);
	        	}
	        	else	{
	        		applyTypeCCombo.setEnabled(false);
	        	}
			}
        });

        label = new Label(this.applyTypeGroup, SWT.NONE);
		label.setText("    ");   //$NON-NLS-1$
		label.setLayoutData(new GridData());

		// This local variable hides the label field, so every later label assignment in this
		// method updates the local, not the field.
		Label label = new Label(this.applyTypeGroup, SWT.NONE);
		label.setText(Messages.MODIFY_DBDS_DIALOG_APPLY_TYPE_LABEL + " "); //$NON-NLS-1$
		label.setLayoutData(new GridData());
		
        this.applyTypeCCombo = new CCombo(this.applyTypeGroup, SWT.BORDER);
        this.applyTypeCCombo.add(Messages.STANDARD);
        this.applyTypeCCombo.add(Messages.ADAPTIVE);
        this.applyTypeCCombo.select(0);
        this.applyTypeCCombo.setLayoutData(new GridData());

        // create Log Position Group
		this.logPositionGroup = new Group(parentComposite, SWT.NONE);

		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		this.logPositionGroup.setLayoutData(data);
		this.logPositionGroup.setText(Messages.MODIFY_DBDS_DIALOG_LOG_POSITION_GROUP);
		
		gridLayout = new GridLayout();
		// Four columns: radios sit after a one-column spacer and span three, while picker rows use
		// a two-column spacer, a caption and the widget.
		gridLayout.numColumns = 4;
		this.logPositionGroup.setLayout(gridLayout);

        this.setPositionCheckBox = new Button(this.logPositionGroup, SWT.CHECK);
        this.setPositionCheckBox.setText(Messages.MODIFY_DBDS_DIALOG_MODIFY_LOG_POSITION_CHECKBOX_LABEL);
        gd = new GridData();
        gd.horizontalSpan = 4;
        this.setPositionCheckBox.setLayoutData(gd);
        this.setPositionCheckBox.setSelection(true);
        this.setPositionCheckBox.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
	        	// The date, time and microsecond controls are enabled only when the box is checked
	        	// and the specific-position radio is selected; unchecking disables everything
	        	// below the box.
	        	if (setPositionCheckBox.getSelection()) {
	        		takeDefaultLogPositionRadio.setEnabled(true);
	        		setSpecificLogPositionRadio.setEnabled(true);
	        		if (setSpecificLogPositionRadio.getSelection()) {
	        			date.setEnabled(true);
	        			time.setEnabled(true);
	        			microsecondsSpinner.setEnabled(true);
	        			selectedTimeInGMT.setVisible(true);
	        		}
	        		else {
	        			date.setEnabled(false);
	        			time.setEnabled(false);
	        			microsecondsSpinner.setEnabled(false);
	        			selectedTimeInGMT.setVisible(false);
	        		}
	        	}
	        	else	{
	        		takeDefaultLogPositionRadio.setEnabled(false);
	        		setSpecificLogPositionRadio.setEnabled(false);
        			date.setEnabled(false);
        			time.setEnabled(false);
        			microsecondsSpinner.setEnabled(false);
        			selectedTimeInGMT.setVisible(false);
	        	}
			}
        });

		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("    ");
		label.setLayoutData(new GridData());

        this.takeDefaultLogPositionRadio = new Button(this.logPositionGroup, SWT.RADIO);
        this.takeDefaultLogPositionRadio.setText(Messages.ModifyNewDBDsDialog_3);
        gd = new GridData();
        gd.horizontalSpan = 3;
        this.takeDefaultLogPositionRadio.setLayoutData(gd);
        // SWT sends a selection event both to the radio being selected and to the one losing
        // selection, so each radio handler uses its else branch to handle being deselected.
        this.takeDefaultLogPositionRadio.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
	        	if (takeDefaultLogPositionRadio.getSelection()) {
	        		date.setEnabled(false);
	        		time.setEnabled(false);
	        		microsecondsSpinner.setEnabled(false);
	        		selectedTimeInGMT.setVisible(false);
	        	}
	        	else {
	        		date.setEnabled(true);
	        		time.setEnabled(true);
	        		microsecondsSpinner.setEnabled(true);
	    			selectedTimeInGMT.setVisible(true);
	        	}
			}
        });

		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("    ");
		label.setLayoutData(new GridData());

        this.setSpecificLogPositionRadio = new Button(this.logPositionGroup, SWT.RADIO);
        this.setSpecificLogPositionRadio.setText(Messages.ModifyNewDBDsDialog_5);
        gd = new GridData();
        gd.horizontalSpan = 3;
        this.setSpecificLogPositionRadio.setLayoutData(gd);
        this.setSpecificLogPositionRadio.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
	        	if (setSpecificLogPositionRadio.getSelection()) {
	        		date.setEnabled(true);
	        		time.setEnabled(true);
	        		microsecondsSpinner.setEnabled(true);
        			selectedTimeInGMT.setVisible(true);
	        	}
	        	else {
	        		date.setEnabled(false);
	        		time.setEnabled(false);
	        		microsecondsSpinner.setEnabled(false);
	    			selectedTimeInGMT.setVisible(false);
	        	}
			}
        });

		// time zone info
		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("        ");   //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		Label timeZoneLabel = new Label(this.logPositionGroup, SWT.NONE);
		timeZoneLabel.setText("    " + Messages.ModifyNewDBDsDialog_7 + getTimeZoneDisplayName(true)); //$NON-NLS-1$
		GridData timeZoneGD = new GridData();
		timeZoneGD.horizontalSpan = 2;
		timeZoneLabel.setLayoutData(timeZoneGD);
		// "space" for 2 column headers
		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("        ");   //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// The label returned by createLabel is assigned but not used further; the widgets are
		// positioned by the order in which they are created.
		label = createLabel(this.logPositionGroup, "    " + Messages.DATE); //$NON-NLS-1$
		this.date = new DateTime(this.logPositionGroup, SWT.BORDER | SWT.DATE);
		this.date.setLayoutData(new GridData());
		date.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// keep the year within the supported range
				if (date.getYear() > 2041) {
					date.setYear(2041);
				}
				else if (date.getYear() < 1900) {
					date.setYear(1900);
				}
				updateGmtLabel();
			}
		});

		// "space" for 2 column headers
		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("        ");   //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// The caption shows the short zone name in brackets, such as " (TST):" under a Taiwan
		// locale.
		label = createLabel(this.logPositionGroup, "    " + Messages.TIME + this.openParen + getTimeZoneDisplayName(false) + this.closeParenColon); //$NON-NLS-1$
        this.time = new DateTime(this.logPositionGroup, SWT.BORDER | SWT.TIME);
		this.time.setLayoutData(new GridData());
		this.time.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateGmtLabel();
			}
		});	
		
		// "space" for 2 column headers
		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("        ");   //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		label = createLabel(this.logPositionGroup, "    " + Messages.MICROSECONDS); //$NON-NLS-1$
		this.microsecondsSpinner = new Spinner(this.logPositionGroup, SWT.BORDER);
		// The six-character limit and the 0 to 999999 range keep the spinner text a whole number
		// of microseconds, which saveLogPositionInGMT later reads with Integer.parseInt.
		this.microsecondsSpinner.setTextLimit(6);
		this.microsecondsSpinner.setMaximum(999999);
		this.microsecondsSpinner.setMinimum(0);
		this.microsecondsSpinner.setSelection(0);
		this.microsecondsSpinner.setLayoutData(new GridData());

		// "space" for 2 column headers
		label = new Label(this.logPositionGroup, SWT.NONE);
		label.setText("        ");   //$NON-NLS-1$
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		this.selectedTimeInGMT = new Label(this.logPositionGroup, SWT.NONE);
		GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		gmtLabelGD.horizontalSpan = 2;
		gmtLabelGD.grabExcessHorizontalSpace = true;
		this.selectedTimeInGMT.setLayoutData(gmtLabelGD);



		// setDefaults must run last because it reads and sets every widget created above.
		setDefaults();

		return parentComposite;
	}

	@Override
	protected void okPressed() {
		if (this.setApplyTypeCheckBox.getSelection()) {
			// Index 0 is the Standard entry; any other index, including -1 when no item matches,
			// maps to the adaptive literal.
			if (this.applyTypeCCombo.getSelectionIndex() == 0) {
				aType = ApplyType.STANDARD_APPLY_LITERAL;
			}
			else {
				aType = ApplyType.ADDAPTIVE_APPLY_LITERAL;
			}
		}
		else {
			// A null apply type tells callers of getApplyType that no change was requested.
			aType = null;
		}
		
		setBeforeImageBool = false;
		beforeImageBool = false;

		if (this.setPositionCheckBox.getSelection()) {
			// When the position checkbox is unchecked, setPositionBool keeps its earlier value and
			// dateArray is left as it was.
			this.setPositionBool = true;
			
			if (this.takeDefaultLogPositionRadio.getSelection()) {
				// The -1 sentinel in all seven slots marks a request for the default log position
				// rather than a specific time.
				this.dateArray[0] = -1;
				this.dateArray[1] = -1;
				this.dateArray[2] = -1;
				this.dateArray[3] = -1;
				this.dateArray[4] = -1;
				this.dateArray[5] = -1;
				this.dateArray[6] = -1;
			}
			else {
				saveLogPositionInGMT();
			}	
		}
				
		super.okPressed();
	}	

	void setDefaults() {  	
		TimeZone localTimeZone = TimeZone.getDefault();

		this.setApplyTypeCheckBox.setSelection(false);
		this.applyTypeCCombo.setEnabled(false);

		this.setPositionCheckBox.setSelection(false);
		this.takeDefaultLogPositionRadio.setSelection(true);
		this.takeDefaultLogPositionRadio.setEnabled(false);
		this.setSpecificLogPositionRadio.setEnabled(false);
		this.date.setEnabled(false);
		this.time.setEnabled(false);
		this.microsecondsSpinner.setEnabled(false);

		// get GMT time and convert it to the local time zone
        Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
        long t = gmtCal.getTime().getTime();
        CalendarDate localDate = CalendarDate.of(t, localTimeZone);

		date.setYear(localDate.getYear());
		// DateTime months are 0-based while CalendarDate months are 1-based, so March arrives
		// as 3 and must be set as 2.
		date.setMonth(localDate.getMonth() - 1);  // January comes as 1, but needs to be 0 for this to work
		// Seconds are copied but microseconds are reset to 0, because the current instant is only
		// used here to whole-second precision.
		date.setDay(localDate.getDayOfMonth());
		time.setHours(localDate.getHours());
		time.setMinutes(localDate.getMinutes());
		time.setSeconds(localDate.getSeconds());
		microsecondsSpinner.setSelection(0);

		// initialize GMT time field
		updateGmtLabel();
		// The text is filled in now, but the label stays hidden until the specific-position radio
		// is enabled and selected.
		selectedTimeInGMT.setVisible(false);
	}

	public void updateGmtLabel() {

		TimeZone localTimeZone = TimeZone.getDefault();
		// Starts from the current instant in the default zone and overwrites year through seconds
		// from the pickers; the month from the DateTime widget is 0-based, matching
		// Calendar.MONTH.
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth());
		localCal.set(Calendar.DATE, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());

        // Date.toGMTString formats the instant in GMT and ends with " GMT"; removing the last four
        // characters drops that suffix before the prefix text is added.
        String localTimeString = localCal.getTime().toGMTString();
        localTimeString = localTimeString.substring(0, localTimeString.length() - 4);
        this.selectedTimeInGMT.setText("    " + Messages.ModifyNewDBDsDialog_19 + localTimeString); //$NON-NLS-1$	
	}

	/**
	 * Rebuilds the local instant from the pickers exactly as updateGmtLabel does, so the stored
	 * value matches the preview the user saw.
	 */
	public void saveLogPositionInGMT() {
		TimeZone localTimeZone = TimeZone.getDefault();
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth());
		localCal.set(Calendar.DATE, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());

        // convert to millisec to get UNIX time, then use UNIX-based routine to convert to GMT
        long t = localCal.getTime().getTime();
        CalendarDate gmtDate = CalendarDate.of(t, null);

        this.dateArray[0] = gmtDate.getYear();
        // The month is stored as CalendarDate returns it, with no minus-one adjustment like the
        // one setDefaults applies for the DateTime widget.
        this.dateArray[1] = gmtDate.getMonth();
        this.dateArray[2] = gmtDate.getDayOfMonth();
        this.dateArray[3] = gmtDate.getHours();
        this.dateArray[4] = gmtDate.getMinutes();
        this.dateArray[5] = gmtDate.getSeconds();
        // Microseconds are taken from the spinner text and are not converted, since a zone shift
        // never changes the sub-second part.
        this.dateArray[6] = Integer.parseInt(this.microsecondsSpinner.getText());
	}

	private Label createLabel(Composite container, String string) {
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	/**
	 * With useLongName true it returns the full zone name for the heading label; with false it
	 * returns the short form used beside the time caption.
	 */
	private String getTimeZoneDisplayName(boolean useLongName) {
		boolean taiwanDefaultFlag = false;

		// Only the country part of the default locale is checked, so any language paired with
		// country TW takes the fixed Taiwan labels.
		if (Locale.getDefault().getCountry().equals(taiwanLocale)) {
			taiwanDefaultFlag = true;
		}

		if (taiwanDefaultFlag) {
			if (useLongName) {
				return taiwanStandardTimeString;
			}
			else {
				return tstString;
			}
		}
		else {
			// get the local time zone
			if (useLongName) {
				return TimeZone.getDefault().getDisplayName();
			}
			else {
				// The false argument asks for the standard-time short name, so the caption does
				// not switch to a daylight name in summer.
				return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
			}
		}
	}

	public ApplyType getApplyType() {
		return this.aType;
	}

	public boolean modifyBeforeImage() {
		return this.setBeforeImageBool;
	}

	public boolean getBeforeImage() {
		return this.beforeImageBool;
	}

	public boolean modifyObjectCapturePoint() {
		return this.setPositionBool;
	}

	/**
	 * Returns the live array rather than a copy, or null when okPressed did not record a position
	 * change.
	 */
	public int[] getObjectCapturePoint() {
		if (this.setPositionBool) {
			return this.dateArray;
		}
		else {
			return null;
		}
	}

}
