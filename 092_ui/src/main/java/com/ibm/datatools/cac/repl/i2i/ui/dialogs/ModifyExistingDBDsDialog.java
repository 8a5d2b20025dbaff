/*
 * Builds a modal dialog that lets the user choose an optional apply type and an optional log
 * position, then returns the choices through getters after OK is pressed. createDialogArea lays
 * out the widgets, wires listeners that enable or disable the date, time and microsecond inputs,
 * and then calls setDefaults, which seeds those inputs with the current local time. okPressed
 * copies the widget state into aType, setPositionBool and dateArray before the dialog closes, so
 * the getters hold meaningful values only after OK. saveLogPositionInGMT turns the chosen local
 * date and time into GMT fields, and updateGmtLabel shows that same instant in GMT while the user
 * edits it.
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
import org.eclipse.ui.PlatformUI;


/**
 * The displayApplyType flag set at construction decides whether the apply type group exists at
 * all; when it is false, every use of those widgets is guarded, so their fields stay null.
 */
public class ModifyExistingDBDsDialog extends Dialog {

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
	 * Holds the resulting log position as seven values: GMT year, 1-based month, day, hour,
	 * minute, second and microseconds. When the default position was picked, all seven are -1;
	 * getObjectCapturePoint returns this same array instance.
	 */
	private int[] dateArray = new int[7];
	
	private Label selectedTimeInGMT = null;

	/**
	 * okPressed resets both before-image flags to false on each OK, so their getters report false
	 * afterwards.
	 */
	private Boolean setBeforeImageBool = false;
	private Boolean beforeImageBool = false;
	
	/**
	 * okPressed sets this to true when the position checkbox is selected; while it is false,
	 * getObjectCapturePoint returns null.
	 */
	private Boolean setPositionBool = false;
	/**
	 * Stays true for the one-argument constructor. When false, the dialog omits the apply type
	 * group, uses another title and help context, and keeps the position checkbox selected but
	 * hidden, so OK reports a position.
	 */
	private Boolean displayApplyType = true;
 	
	/**
	 * Apply type result set in okPressed; it is null when the apply type group is absent or its
	 * checkbox is cleared.
	 */
	ApplyType aType;
		
	Label applyTypeLabel = null;
	private String openParen = " ("; //$NON-NLS-1$
	private String closeParenColon = "):"; //$NON-NLS-1$
	GridData gd;

	/**
	 * These replace the platform zone names when the default locale's country is TW; see
	 * getTimeZoneDisplayName.
	 */
	private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
	private String tstString = "TST"; //$NON-NLS-1$
	private String taiwanLocale = "TW"; //$NON-NLS-1$

	/**
	 * Leaves displayApplyType at true, so both groups are shown under the apply type title.
	 */
	public ModifyExistingDBDsDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL |
                SWT.DIALOG_TRIM |
                SWT.RESIZE);
		title = Messages.MODIFY_DBDS_DIALOG_WINDOW_TITLE;
	}

	/**
	 * The Boolean parameter is auto-unboxed in the if test, so passing null throws a
	 * NullPointerException.
	 */
	public ModifyExistingDBDsDialog(Shell parentShell, Boolean displayApplyType) {
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL |
                SWT.DIALOG_TRIM |
                SWT.RESIZE);
		this.displayApplyType = displayApplyType;
		if (displayApplyType) {
		 title = Messages.MODIFY_DBDS_DIALOG_WINDOW_TITLE;
		} else {
		 title = Messages.ModifyExistingDBDsDialog_0;
		}
	}

	/**
	 * Builds a one-column body holding the apply type group, only when displayApplyType is set,
	 * and then the log position group. setDefaults runs last because it sets the state of widgets
	 * that must already exist.
	 */
	protected Control createDialogArea(Composite parent) {
		// set title
		getShell().setText(title);
		GridData data = null;
		// Initialize the Dialog Area body content
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		// set layout attributes
        gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
        gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
        gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        
		// populate the dialog body content
		gridLayout.numColumns = 1;

		gridLayout.verticalSpacing = 9;
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 300;
		parentComposite.setLayoutData(data);

		parentComposite.setLayout(gridLayout);

		// ------------------------------------------
		// the Apply Type group/panel
		// ------------------------------------------
		if ( displayApplyType ) {
		// Three columns: the checkbox spans all three, and the next row holds an indent label, the
		// caption and the combo.
		applyTypeGroup = new Group(parentComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		applyTypeGroup.setLayoutData(data);
		applyTypeGroup.setText(Messages.MODIFY_DBDS_DIALOG_APPLY_TYPE_GROUP);

		gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		applyTypeGroup.setLayout(gridLayout);

		// apply type checkbox
		setApplyTypeCheckBox = new Button(applyTypeGroup, SWT.CHECK);
		setApplyTypeCheckBox.setText(Messages.MODIFY_DBDS_DIALOG_MODIFY_APPLY_TYPE_CHECKBOX_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 3;
		setApplyTypeCheckBox.setLayoutData(gd);
		setApplyTypeCheckBox.setSelection(true);
		// The combo is usable only while this box is ticked. setDefaults later clears the tick
		// that was set just above, so the combo starts disabled.
		setApplyTypeCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				if (setApplyTypeCheckBox.getSelection()) {
					// enable
					applyTypeCCombo.setEnabled(true);
				} else {
					// disable
					applyTypeCCombo.setEnabled(false);
				}
			}
		});
		
		// space
		label = new Label(applyTypeGroup, SWT.NONE);
		label.setText("    ");
		label.setLayoutData(new GridData());

		applyTypeLabel = new Label(applyTypeGroup, SWT.NONE);
		applyTypeLabel.setText(Messages.MODIFY_DBDS_DIALOG_APPLY_TYPE_LABEL
				+ " ");
		applyTypeLabel.setLayoutData(new GridData());

		applyTypeCCombo = new CCombo(applyTypeGroup, SWT.BORDER);
		applyTypeCCombo.add(Messages.STANDARD);
		applyTypeCCombo.add(Messages.ADAPTIVE);

		// Index 0 is Standard. okPressed maps index 0 to the standard literal and any other index
		// to the adaptive one.
		applyTypeCCombo.select(0);
		applyTypeCCombo.setLayoutData(new GridData());
		}

		// ------------------------------------------
		// the Log Position Options dialog
		// ------------------------------------------
		logPositionGroup = new Group(parentComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		logPositionGroup.setLayoutData(data);
		logPositionGroup.setText(Messages.MODIFY_DBDS_DIALOG_LOG_POSITION_GROUP);

		gridLayout = new GridLayout();
		// Four columns: the checkbox spans four, each radio row is an indent label plus a radio
		// spanning three, and each input row is a two-column spacer, a caption and a widget.
		gridLayout.numColumns = 4;
		logPositionGroup.setLayout(gridLayout);

		// set log position checkbox
		setPositionCheckBox = new Button(logPositionGroup, SWT.CHECK);
		setPositionCheckBox.setText(Messages.ModifyExistingDBDsDialog_3);
		gd = new GridData();
		gd.horizontalSpan = 4;
		setPositionCheckBox.setLayoutData(gd);
		setPositionCheckBox.setSelection(true);
		// Unticking disables both radios and all inputs. Ticking re-enables the radios, but it
		// enables the date, time and microsecond inputs and the GMT preview only if the
		// specific-position radio is selected.
		setPositionCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				if (setPositionCheckBox.getSelection()) {
					// enable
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
					// disable
					takeDefaultLogPositionRadio.setEnabled(false);
					setSpecificLogPositionRadio.setEnabled(false);
					date.setEnabled(false);
					time.setEnabled(false);
					microsecondsSpinner.setEnabled(false);
					selectedTimeInGMT.setVisible(false);
				}
			}
		});
		
		// space
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("    ");
		label.setLayoutData(new GridData());

		takeDefaultLogPositionRadio = new Button(logPositionGroup, SWT.RADIO);
		takeDefaultLogPositionRadio.setText(Messages.ModifyExistingDBDsDialog_5);
		gd = new GridData();
		gd.horizontalSpan = 3;
		takeDefaultLogPositionRadio.setLayoutData(gd);
		
		// This listener and the one on the specific-position radio toggle the same inputs in
		// opposite directions, so an event from either radio leaves the inputs enabled only while
		// a specific position is chosen.
		takeDefaultLogPositionRadio.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			if(takeDefaultLogPositionRadio.getSelection()) {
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
		
		// space
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("    ");
		label.setLayoutData(new GridData());
		
		setSpecificLogPositionRadio = new Button(logPositionGroup, SWT.RADIO);
		setSpecificLogPositionRadio.setText(Messages.ModifyExistingDBDsDialog_7);
		gd = new GridData();
		gd.horizontalSpan = 3;
		setSpecificLogPositionRadio.setLayoutData(gd);
		
		setSpecificLogPositionRadio.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			if(setSpecificLogPositionRadio.getSelection()) {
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
		
		// space
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        ");
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// label for current time zone
        Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE );
        // Shows the long zone name, while the time caption further down uses the short name; both
        // come from getTimeZoneDisplayName.
        timeZoneLabel.setText(new StringBuilder().append("    ") //$NON-NLS-1$
			.append(Messages.ModifyExistingDBDsDialog_9)
			.append(getTimeZoneDisplayName(true)).toString());
        
        GridData timeZoneGD = new GridData();
        timeZoneGD.horizontalSpan = 2;
        timeZoneLabel.setLayoutData(timeZoneGD);
        
		// space
        label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        ");
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);		
		
		// label for date
		label = createLabel(logPositionGroup, new StringBuilder().append("    ") //$NON-NLS-1$
				.append(Messages.DATE).toString());

		date = new DateTime(logPositionGroup, SWT.DATE|SWT.BORDER);
		date.setLayoutData(new GridData());
		
		// Clamps the year before refreshing, so the GMT preview is always computed from a year in
		// range.
		date.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// keep the year within 1900-2041
				if(date.getYear() > 2041) {
					date.setYear(2041);
				} else if (date.getYear() < 1900) {
					date.setYear(1900);
				}
				updateGmtLabel();
			}
		});
		
		// space
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        ");
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);	
		
		// label for time
		label = createLabel(
				logPositionGroup,
				new StringBuilder().append("    ") //$NON-NLS-1$
						.append(Messages.TIME).append(openParen)
						.append(getTimeZoneDisplayName(false))
						.append(closeParenColon).toString());

		time = new DateTime(logPositionGroup, SWT.TIME|SWT.BORDER);

		time.setLayoutData(new GridData());
		// Each time change refreshes the GMT preview. The microsecond spinner has no listener,
		// because the preview shows only whole seconds.
		time.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateGmtLabel();
			}
		});
		
		// space
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        ");
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);
		
		// label for microseconds
		label = createLabel(logPositionGroup, new StringBuilder().append("    ") //$NON-NLS-1$
				.append(Messages.MICROSECONDS).toString());

		microsecondsSpinner = new Spinner(logPositionGroup, SWT.BORDER);

		// Range 0 to 999999 with a six-character text limit; saveLogPositionInGMT parses the text
		// the spinner shows.
		microsecondsSpinner.setTextLimit(6);
		microsecondsSpinner.setMaximum(999999);
		microsecondsSpinner.setMinimum(0);
		microsecondsSpinner.setSelection(0);

		microsecondsSpinner.setLayoutData(new GridData());

		// space
		label = new Label(logPositionGroup, SWT.NONE);
		label.setText("        ");
		gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);				
		
		// initialize selectedTimeInGMT label
		selectedTimeInGMT = new Label(logPositionGroup, SWT.NONE);

		// The GMT preview spans the last two columns and takes any extra width.
		GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		gmtLabelGD.horizontalSpan = 2;
		gmtLabelGD.grabExcessHorizontalSpace = true;
		selectedTimeInGMT.setLayoutData(gmtLabelGD);
				
		// Must run after every widget above exists, because it sets their selection, enablement
		// and values directly.
		setDefaults();
		if ( displayApplyType ) {
			// The help context id follows displayApplyType, matching the two titles chosen in the
			// constructors.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.modify_repmappings_dialog");
		} else {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.activate_repmappings_dialog");
		}
		return parentComposite;
	}
	
	@Override
	protected void okPressed() {
		// Widget values are read here, before super.okPressed closes and disposes the dialog;
		// after that, the getters return only these saved values.
		if ( displayApplyType ) {
			if (setApplyTypeCheckBox.getSelection()) {
				if ( applyTypeCCombo.getSelectionIndex() == 0 ) {
					aType = ApplyType.STANDARD_APPLY_LITERAL;
				} else {
					aType = ApplyType.ADDAPTIVE_APPLY_LITERAL;
				}
			} else {
				aType = null;
			}
		} else {
			aType = null;
		}
		setBeforeImageBool = false;
		beforeImageBool = false;
		// set log position
		if ( setPositionCheckBox.getSelection()) {
			setPositionBool = true;
			// The default choice writes -1 into all seven slots instead of a time.
			if ( takeDefaultLogPositionRadio.getSelection() ) {
				// set to -1, indicating taking default
				dateArray[0] = -1;
				dateArray[1] = -1;
				dateArray[2] = -1;
				dateArray[3] = -1;
				dateArray[4] = -1;
				dateArray[5] = -1;
				dateArray[6] = -1;
			} else {
				saveLogPositionInGMT();
			}
		} 
		
		super.okPressed();
	}
	
	/**
	 * With the apply type group shown, both checkboxes start cleared and their controls disabled.
	 * Without it, the position checkbox is selected but hidden, and the user only chooses between
	 * the two enabled radios.
	 */
	void setDefaults() {

		TimeZone localTimeZone = TimeZone.getDefault();

		if ( displayApplyType ) {
			setApplyTypeCheckBox.setSelection(false);
			applyTypeCCombo.setEnabled(false);
		}
		
		if ( displayApplyType ) {
			setPositionCheckBox.setSelection(false);
			takeDefaultLogPositionRadio.setSelection(true);
			takeDefaultLogPositionRadio.setEnabled(false);
			setSpecificLogPositionRadio.setEnabled(false);
		} else {
			setPositionCheckBox.setSelection(true);
			setPositionCheckBox.setVisible(false);
			takeDefaultLogPositionRadio.setSelection(true);
			takeDefaultLogPositionRadio.setEnabled(true);
			setSpecificLogPositionRadio.setEnabled(true);
		}
		
		date.setEnabled(false);
		time.setEnabled(false);
		microsecondsSpinner.setEnabled(false);
		
		// set defaults to the current time in the local time zone
        Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
        // The zone of gmtCal does not affect t, which is the current instant in epoch
        // milliseconds; CalendarDate then splits that instant into fields for the local zone.
        long t = gmtCal.getTime().getTime();
        
        // break the current instant down into local date fields
        // CalendarDate months are 1-based, so the month is reduced by one below before it
        // goes to the 0-based DateTime widget.
        CalendarDate localDate = CalendarDate.of(t, localTimeZone);
       
        date.setYear(localDate.getYear());
        date.setMonth(localDate.getMonth()-1);
        date.setDay(localDate.getDayOfMonth());
        time.setHours(localDate.getHours());
        time.setMinutes(localDate.getMinutes());
        time.setSeconds(localDate.getSeconds());
        microsecondsSpinner.setSelection(0);
		
        updateGmtLabel();
        // The preview text is filled in but hidden, because the default-position radio starts
        // selected.
        selectedTimeInGMT.setVisible(false);
	}
	
	/**
	 * Rebuilds the chosen date and time as a local Calendar. DateTime months and Calendar.MONTH
	 * are both 0-based, so getMonth passes through unchanged.
	 */
	public void updateGmtLabel() {
		
		TimeZone localTimeZone = TimeZone.getDefault();
		Calendar localCal = new GregorianCalendar(localTimeZone);
		 
		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth());
		localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());
		
		// Date.toGMTString formats the instant in GMT with a trailing " GMT". Cutting the last
		// four characters leaves only the date and time, so a local 10:00 at UTC+8 appears as
		// 02:00:00.
		String localTimeString = localCal.getTime().toGMTString();
		// get rid of the timezone
		localTimeString = localTimeString.substring(0, localTimeString.length() - 4);
		
		selectedTimeInGMT.setText(new StringBuilder().append("    ") //$NON-NLS-1$
				.append(Messages.ModifyExistingDBDsDialog_21).append(localTimeString).toString());
	}	
	
	// converts the selected local date and time to GMT and stores it in dateArray
	public void saveLogPositionInGMT() {
		
		TimeZone localTimeZone = TimeZone.getDefault();
				
		// Builds the local Calendar from the same fields as updateGmtLabel, so the stored position
		// matches the preview the user saw. Microseconds come separately from the spinner.
		Calendar localCal = new GregorianCalendar(localTimeZone);
		localCal.set(Calendar.YEAR, date.getYear());
		localCal.set(Calendar.MONTH, date.getMonth());
		localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
		localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
		localCal.set(Calendar.MINUTE, time.getMinutes());
		localCal.set(Calendar.SECOND, time.getSeconds());
		
		// all we need is the long
		long t = localCal.getTime().getTime();
								
		// a null time zone yields the date fields in GMT
        // The instant t is broken down in GMT here. For example, 10:00 local time at UTC+8 gives
        // hours 2 in dateArray, and the day can roll back to the previous date.
        CalendarDate gmtDate = CalendarDate.of(t, null);	
        
        // The month stored here comes from CalendarDate, so it is 1-based (January is 1). The SWT
        // DateTime month read above is 0-based, so dateArray and the widget use different month
        // numbering.
        dateArray[0] = gmtDate.getYear();
		dateArray[1] = gmtDate.getMonth();
		dateArray[2] = gmtDate.getDayOfMonth();
		dateArray[3] = gmtDate.getHours();
		dateArray[4] = gmtDate.getMinutes();
		dateArray[5] = gmtDate.getSeconds();
		// Reads the spinner's displayed text and parses it as an int, which becomes the seventh
		// slot.
		dateArray[6] = Integer.parseInt(microsecondsSpinner.getText());
	}
	
    /**
     * Adds a caption with default layout data; it is used for the date, time and microsecond
     * captions.
     */
    private Label createLabel(Composite container, String string) {
        Label label = new Label(container, SWT.NONE);
        label.setText(string);
        label.setLayoutData(new GridData());
        return label;
    }
    
	/**
	 * Country code TW selects the fixed Taiwan strings. Any other locale uses the default
	 * TimeZone, for example getDisplayName(false, SHORT) when useLongName is false, which gives
	 * the short standard-time name without daylight saving.
	 */
	private String getTimeZoneDisplayName(boolean useLongName) {
		if (Locale.getDefault().getCountry().equals(taiwanLocale)) {
			if (useLongName)
				return taiwanStandardTimeString;
			else
				return tstString;
		} else {
			if (useLongName)
				return TimeZone.getDefault().getDisplayName();
			else
				return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
		}
	}
    
	/**
	 * After OK, this is the standard or adaptive literal, or null when the apply type is not to
	 * change.
	 */
	public ApplyType getApplyType() {
		return aType;
	}
	
	/**
	 * okPressed clears both before-image flags, so this getter and getBeforeImage return false
	 * after OK.
	 */
	public boolean modifyBeforeImage() {
		return setBeforeImageBool;
	}

	public boolean getBeforeImage() {
		return beforeImageBool;
	}
	
	/**
	 * True once OK has been pressed with the log position checkbox selected.
	 */
	public boolean modifyObjectCapturePoint() {
		return setPositionBool;
	}

	/**
	 * Returns dateArray itself, laid out as described at its field, or null when no position was
	 * set.
	 */
	public int[] getObjectCapturePoint() {
		if (setPositionBool) {
			return dateArray;
		} else {
			return null;
		}
	}
}
