/*
 * A modal JFace dialog for editing one replication mapping (`rorm`). It lets the user change the
 * mapping's apply type (standard or adaptive) and, optionally, the log position where capture
 * starts. `createDialogArea` builds the widgets and then calls `setDefaults`, which parses the
 * mapping's stored capture-point string with `formatLogPositionString` and shows it in local time.
 * The selection listeners enable or disable the date, time and microsecond fields, and
 * `updateGmtLabel` echoes the chosen local time in GMT. `okPressed` turns the widget state into
 * `applyType`, the flags and `dateArray`, which callers read through the getters after the dialog
 * closes.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.utils.CalendarDate;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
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
import org.eclipse.ui.PlatformUI;


public class ModifySingleExistingDBDDialog extends Dialog {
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
     * Capture point handed back by `getObjectCapturePoint`, with slots year, month (1-based), day,
     * hour, minute, second, microsecond. All -1 means take the default position, all 0 is set when
     * a stored position is cleared, and any other values are a GMT timestamp.
     */
    private int[] dateArray = new int [7];
    private Label selectedTimeInGMT = null;
    
    /**
     * `okPressed` resets both before-image flags to false, and
     * `modifyBeforeImage`/`getBeforeImage` report them.
     */
    private Boolean setBeforeImageBool = false;
    private Boolean beforeImageBool = false;
    /**
     * Copied from `specifyPositionBool` at the end of `okPressed`, so `modifyObjectCapturePoint`
     * is true exactly when `getObjectCapturePoint` returns non-null.
     */
    private Boolean setPositionBool = false;
    private Boolean specifyPositionBool = false;
    
    /**
     * When false, no apply-type combo is created, so every `applyTypeCCombo` access sits behind
     * this flag. It also hides the position checkbox and selects a different title and help
     * context.
     */
    private Boolean displayApplyType = true;
    
    
    ApplyType applyType;
    
    /**
     * Stored capture point from `formatLogPositionString`. After `setDefaults` its first six slots
     * hold local time, so `okPressed` can compare them directly with the local values read from
     * the widgets.
     */
    int[] curLogPositionArray = new int[7];
    
    // REPM in the selection
    TempRORM_I2I rorm;
    
    Label label = null;
    Label applyTypeLabel = null;
    private String openParen = " ("; //$NON-NLS-1$
    private String closeParenColon = "):"; //$NON-NLS-1$
    GridData gd;
    /**
     * When the default locale's country is `taiwanLocale`, `getTimeZoneDisplayName` returns these
     * two strings instead of the `TimeZone` display names.
     */
    private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
    private String tstString = "TST"; //$NON-NLS-1$
    private String taiwanLocale = "TW"; //$NON-NLS-1$
        

    
    /**
     * Keeps `displayApplyType` at its field default of true, so the apply-type combo is shown with
     * the first title.
     */
    public ModifySingleExistingDBDDialog(Shell parentShell, TempRORM_I2I rorm) {
        super(parentShell);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER );
        title = Messages.ModifySingleExistingDBDDialog_0;
        this.rorm = rorm;
        
        
    }
    
    /**
     * `displayApplyType` is unboxed in the `if`, so passing null throws a `NullPointerException`
     * here.
     */
    public ModifySingleExistingDBDDialog(Shell parentShell, TempRORM_I2I rorm, Boolean displayApplyType) {
        super(parentShell);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER  );
        this.rorm = rorm;
        this.displayApplyType = displayApplyType;
        if(displayApplyType)
        	title = Messages.ModifySingleExistingDBDDialog_1;
        else 
        	title = Messages.ModifySingleExistingDBDDialog_2;
    }

    
    /**
     * Builds a three-column area: the apply-type label and combo on the first row, then the
     * log-position group spanning all three columns. The group is a four-column grid where blank
     * labels fill the leading columns to indent the radios and the fields. Listeners that touch
     * widgets created further down are safe, because they only run on user events after the method
     * returns.
     */
    protected Control createDialogArea(Composite parent) {
        getShell().setText(title);
        Composite parentComposite = new Composite(parent, SWT.NONE);

        // Create a GridLayout
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
        gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
        gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
        gridLayout.numColumns = 3;
        gridLayout.verticalSpacing = 9;
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 300;
        
        // Set the layout and GridData
        parentComposite.setLayoutData(data);
        parentComposite.setLayout(gridLayout);

        // apply type combo
        if(displayApplyType) {
	        applyTypeLabel =new Label(parentComposite, SWT.NONE);
	        applyTypeLabel.setText(Messages.MODIFY_DBDS_DIALOG_APPLY_TYPE_LABEL + " ");
	        applyTypeLabel.setLayoutData(new GridData());
	        
	        applyTypeCCombo = new CCombo(parentComposite, SWT.BORDER);
	        applyTypeCCombo.add(Messages.STANDARD);
	        applyTypeCCombo.add(Messages.ADAPTIVE);
	        applyTypeCCombo.select(0);
	        applyTypeCCombo.setLayoutData(new GridData());
        }    
            
        // Grid layout for the group: the checkbox spans all four columns, each radio row is one
        // spacer plus a three-column radio, and each field row is a two-column spacer, a caption,
        // then the widget.
        logPositionGroup = new Group(parentComposite, SWT.NONE);
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 3;
        logPositionGroup.setLayoutData(data);
        logPositionGroup.setText(Messages.MODIFY_DBDS_DIALOG_LOG_POSITION_GROUP);
        gridLayout = new GridLayout();
        gridLayout.numColumns = 4;
        logPositionGroup.setLayout(gridLayout);

        specifyPositionCheckBox = new Button(logPositionGroup, SWT.CHECK);
        specifyPositionCheckBox.setText(Messages.ModifySingleExistingDBDDialog_4);
        gd = new GridData();
        gd.horizontalSpan = 4;
        specifyPositionCheckBox.setLayoutData(gd);
        // Unchecking disables the whole position section. Checking re-enables both radios, but the
        // date, time and microsecond fields are enabled only if the specific-position radio is
        // already selected.
        specifyPositionCheckBox.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                if (specifyPositionCheckBox.getSelection()){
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
        label.setText("    ");
        label.setLayoutData(new GridData());
        takeDefaultLogPositionRadio = new Button(logPositionGroup, SWT.RADIO);
        takeDefaultLogPositionRadio.setText(Messages.ModifySingleExistingDBDDialog_6);
        gd = new GridData();
        gd.horizontalSpan = 3;
        takeDefaultLogPositionRadio.setLayoutData(gd);
        // SWT also sends a selection event to the radio that loses its selection, so this listener
        // and the one on the specific-position radio can both fire for one click. They set the
        // fields to the same state either way.
        takeDefaultLogPositionRadio.addSelectionListener(new SelectionAdapter(){
             public void widgetSelected(SelectionEvent e) {
                if (takeDefaultLogPositionRadio.getSelection()){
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
        label.setText("    ");
        label.setLayoutData(new GridData());
        setSpecificLogPositionRadio = new Button(logPositionGroup, SWT.RADIO);
        setSpecificLogPositionRadio.setText(Messages.ModifySingleExistingDBDDialog_8);
        gd = new GridData();
        gd.horizontalSpan = 3;
        setSpecificLogPositionRadio.setLayoutData(gd);
        setSpecificLogPositionRadio.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                if (setSpecificLogPositionRadio.getSelection()){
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
        
        // A two-column spacer and a two-column label show the local zone's long name. The time
        // caption below uses the short name, both from `getTimeZoneDisplayName`.
        label = new Label(logPositionGroup, SWT.NONE);
        label.setText("        ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);
        Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE);
        timeZoneLabel.setText("    " + Messages.ModifySingleExistingDBDDialog_10 + getTimeZoneDisplayName(true));
        GridData timeZoneGD = new GridData();
        timeZoneGD.horizontalSpan = 2;
        timeZoneLabel.setLayoutData(timeZoneGD);
        
        label = new Label(logPositionGroup, SWT.NONE);
        label.setText("        ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);
        label = createLabel(logPositionGroup, "    " + Messages.DATE);
        date = new DateTime(logPositionGroup, SWT.DATE | SWT.BORDER );
        date.setLayoutData(new GridData());
        // Clamps the chosen year into 1900..2041, then refreshes the GMT echo so it always matches
        // the widgets.
        date.addSelectionListener(new SelectionAdapter(){
             public void widgetSelected(SelectionEvent e) {
                if (date.getYear()>2041)
                    date.setYear(2041);
                else if (date.getYear() < 1900) {
                    date.setYear(1900);
                }
                updateGmtLabel();
             }
          });
        label = new Label(logPositionGroup, SWT.NONE);
        label.setText("        ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);
        label = createLabel(logPositionGroup, "    " + Messages.TIME + openParen + getTimeZoneDisplayName(false) + closeParenColon);
        time = new DateTime(logPositionGroup, SWT.TIME | SWT.BORDER );
        time.setLayoutData(new GridData());
        // The time widget has its own listener so that the GMT echo follows every hour, minute or
        // second change.
        time.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
               updateGmtLabel();
            }
        });
        label = new Label(logPositionGroup, SWT.NONE);
        label.setText("        ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);
        label = createLabel(logPositionGroup, "    " + Messages.MICROSECONDS);
        // Microseconds range 0..999999 with a six-character limit. `okPressed` and
        // `saveLogPositionInGMT` read the value back with `Integer.parseInt` on the spinner text.
        microsecondsSpinner = new Spinner(logPositionGroup, SWT.BORDER);
        microsecondsSpinner.setTextLimit(6);
        microsecondsSpinner.setMaximum(999999);
        microsecondsSpinner.setMinimum(0);
        microsecondsSpinner.setSelection(0);
        microsecondsSpinner.setLayoutData(new GridData());
        label = new Label(logPositionGroup, SWT.NONE);
        label.setText("        ");
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);
        // Filled by `updateGmtLabel` and shown only while a specific position is being edited.
        selectedTimeInGMT = new Label(logPositionGroup, SWT.NONE);
        GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
        gmtLabelGD.horizontalSpan = 2;
        gmtLabelGD.grabExcessHorizontalSpace = true;
        selectedTimeInGMT.setLayoutData(gmtLabelGD);
        // Must run after every widget above exists, because it selects, enables and hides them all
        // and ends by calling `updateGmtLabel`.
        setDefaults();
        
        if(displayApplyType)
        	PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.modify_repmapping_dialog"); //$NON-NLS-1$
        else
        	PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.activate_repmappings_dialog"); //$NON-NLS-1$
        
        return parentComposite;
    }   
         
    /**
     * Reads all widget state before `super.okPressed()`, because the JFace base class closes the
     * dialog and disposes the widgets.
     */
    protected void okPressed() {
    	if(displayApplyType) {
	        // Combo index 0 is standard and 1 is adaptive, as added in `createDialogArea`.
	        // `applyType` is left null when the chosen type equals the mapping's current one, so a
	        // non-null value means a change.
	        if (applyTypeCCombo.getSelectionIndex() == 0) {
	            if(rorm.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
	                applyType = null;
	            }
	            else {
	                applyType = ApplyType.STANDARD_APPLY_LITERAL;
	            }
	        } else {
	            if(rorm.getTRMapply() == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
	                applyType = null;
	            }
	            else {
	                applyType = ApplyType.ADDAPTIVE_APPLY_LITERAL;
	            }
	        }
    	}
    	else {
    		applyType = null;
    	}
    	
    	setBeforeImageBool = false;
        beforeImageBool = false;
         
        if (specifyPositionCheckBox.getSelection()) {
            // use time or take default
            if (takeDefaultLogPositionRadio.getSelection()) {
                dateArray[0] = -1;
                dateArray[1] = -1;
                dateArray[2] = -1;
                dateArray[3] = -1;
                dateArray[4] = -1;
                dateArray[5] = -1;
                dateArray[6] = -1;
                specifyPositionBool = true;
            } else {
                dateArray[0] = date.getYear(); // year
                // `DateTime` months are 0-based, so adding 1 makes `dateArray[1]` 1-based, as in
                // the stored string format.
                dateArray[1] = date.getMonth() + 1; // month
                dateArray[2] = date.getDay(); // day
                dateArray[3] = time.getHours(); // hours
                dateArray[4] = time.getMinutes(); // minutes
                dateArray[5] = time.getSeconds(); // seconds
                dateArray[6] = Integer.parseInt(microsecondsSpinner.getText()); // microseconds
                // An unchanged local timestamp is not reported (`specifyPositionBool` false),
                // though `dateArray` is still overwritten by `saveLogPositionInGMT`. Any
                // difference, for example only the microseconds going from 0 to 5, is reported as
                // a new capture point converted to GMT.
                if ( (curLogPositionArray[0] == dateArray[0]) &&
                    (curLogPositionArray[1] == dateArray[1]) &&
                    (curLogPositionArray[2] == dateArray[2]) &&
                    (curLogPositionArray[3] == dateArray[3]) &&
                    (curLogPositionArray[4] == dateArray[4]) &&
                    (curLogPositionArray[5] == dateArray[5]) &&
                    (curLogPositionArray[6] == dateArray[6]) ) {
                    specifyPositionBool = false;
                    saveLogPositionInGMT();
                } else {
                    specifyPositionBool = true;
                    // Now save the time in GMT in the dateArray
                    saveLogPositionInGMT();
                }
            }
        } else {
            // Checkbox cleared: if the mapping has no stored capture point, nothing changes.
            // Otherwise an all-zero point is returned, and `specifyPositionBool` is true so the
            // caller sees the zeros.
            if (rorm.getSRMcapturePoint().equals("")) {
                specifyPositionBool = false;
                saveLogPositionInGMT();
            } else {
                specifyPositionBool = true;
                dateArray[0] = 0; // year
                dateArray[1] = 0; // month
                dateArray[2] = 0; // day
                dateArray[3] = 0; // hours
                dateArray[4] = 0; // minutes
                dateArray[5] = 0; // seconds
                dateArray[6] = 0; // microseconds
                
            }
        } 
        // The two flags end equal, so `modifyObjectCapturePoint` and `getObjectCapturePoint`
        // always agree after OK.
        setPositionBool = specifyPositionBool;
        super.okPressed();
    }

    /**
     * Fills the widgets from the mapping. It parses `getSRMcapturePoint`, chooses which controls
     * are checked, enabled or visible, and for a real stored timestamp converts it from GMT to
     * local time for the date and time widgets.
     */
    void setDefaults() {
    	if(displayApplyType) {
	        if (rorm.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
	            applyTypeCCombo.select(0);
	        } else
	            applyTypeCCombo.select(1);
    	}
        curLogPositionArray = formatLogPositionString(rorm.getSRMcapturePoint());
        // A year of 0 (empty or blank string) or 1900, or a mapping whose state is not active, is
        // treated as having no position to edit.
        if (curLogPositionArray[0] == 0 || curLogPositionArray[0] == 1900 || rorm.getSRMstate()!=StateType.ACTIVE_LITERAL) {
            if(displayApplyType) {                
                // With the apply-type combo shown, the position section starts unchecked, with the
                // default radio preselected but disabled until the checkbox is ticked.
                specifyPositionCheckBox.setSelection(false);
                takeDefaultLogPositionRadio.setSelection(true);
                takeDefaultLogPositionRadio.setEnabled(false);
                setSpecificLogPositionRadio.setEnabled(false);
            }
            else {
                // Without the combo, the checkbox is checked and hidden, so the user chooses
                // directly between the two radios.
                specifyPositionCheckBox.setSelection(true);
                specifyPositionCheckBox.setVisible(false);
                takeDefaultLogPositionRadio.setEnabled(true);
                takeDefaultLogPositionRadio.setSelection(true);
                setSpecificLogPositionRadio.setEnabled(true);
            }
            selectedTimeInGMT.setVisible(false);
            date.setEnabled(false);
            time.setEnabled(false);
            microsecondsSpinner.setEnabled(false);
            microsecondsSpinner.setSelection(0);
        } else {
            // Active mapping with a stored position: the checkbox is locked on, so `okPressed`
            // never takes its unchecked branch here.
            specifyPositionCheckBox.setSelection(true);
            specifyPositionCheckBox.setEnabled(false);
            if(!displayApplyType)
                specifyPositionCheckBox.setVisible(false);
            // A stored string starting with '-' was parsed to all -1, which selects the default
            // radio.
            if (curLogPositionArray[0] == -1) {
                takeDefaultLogPositionRadio.setSelection(true);
                date.setEnabled(false);
                time.setEnabled(false);
                microsecondsSpinner.setEnabled(false);
                selectedTimeInGMT.setVisible(false);
            }
            else {
                setSpecificLogPositionRadio.setSelection(true);
                selectedTimeInGMT.setVisible(true);
                // Fields are set in a GMT calendar because the stored capture point is in GMT. Its
                // month slot is 1-based and is converted to the 0-based `Calendar` month.
                Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
                TimeZone localTimeZone = TimeZone.getDefault();
                
                gmtCal.set(Calendar.YEAR,curLogPositionArray[0]);
                gmtCal.set(Calendar.MONTH,curLogPositionArray[1]-1);
                gmtCal.set(Calendar.DATE,curLogPositionArray[2]);
                gmtCal.set(Calendar.HOUR_OF_DAY,curLogPositionArray[3]);
                gmtCal.set(Calendar.MINUTE,curLogPositionArray[4]);
                gmtCal.set(Calendar.SECOND,curLogPositionArray[5]);
                // Epoch milliseconds of the stored instant, which `CalendarDate` splits into
                // fields in the local zone.
                long t = gmtCal.getTime().getTime();
                // CalendarDate reports a 1-based month, so curLogPositionArray[1] stays
                // 1-based here.
                CalendarDate gmtDate = CalendarDate.of(t, localTimeZone);
                curLogPositionArray[0] = gmtDate.getYear();
                curLogPositionArray[1] = gmtDate.getMonth();
                curLogPositionArray[2] = gmtDate.getDayOfMonth();
                curLogPositionArray[3] = gmtDate.getHours();
                curLogPositionArray[4] = gmtDate.getMinutes();
                curLogPositionArray[5] = gmtDate.getSeconds();
                // Now we have time in local timezone stored in curLogPositionArray
                date.setDay(1); // day valid in every month while year and month change
                date.setYear(curLogPositionArray[0]); // year
                date.setMonth(curLogPositionArray[1] - 1); // month
                date.setDay(curLogPositionArray[2]); // day
                time.setHours(curLogPositionArray[3]); // hours
                time.setMinutes(curLogPositionArray[4]); // minutes
                time.setSeconds(curLogPositionArray[5]); // seconds
                // Microseconds are copied unchanged, since no time-zone shift affects them.
                microsecondsSpinner.setSelection(curLogPositionArray[6]); // microseconds
            }
        }
        // Runs on every path so the GMT label text matches the widgets, even while the label is
        // hidden.
        updateGmtLabel();
    }

    /**
     * Parses the fixed-width form: year at characters 0-3, month 5-6, day 8-9, hour 11-12, minute
     * 14-15, second 17-18 and microseconds 20-25. A non-empty string not starting with a space or
     * '-' must therefore be at least 26 characters of digits in those places, or a
     * `StringIndexOutOfBoundsException` or `NumberFormatException` is thrown. A null argument
     * fails on `length()`.
     */
    public int[] formatLogPositionString(String position) {
        // format of log position string is yyyy-mm-dd-hh:mm:ss.uuuuuu
        int[] logPositionArray = new int[7];
        if (position.length() > 0 && position.charAt(0) != ' ' && position.charAt(0) != '-') {
            logPositionArray[0] = Integer.parseInt(position.substring(0,4));
            logPositionArray[1] = Integer.parseInt(position.substring(5,7));
            logPositionArray[2] = Integer.parseInt(position.substring(8,10));
            logPositionArray[3] = Integer.parseInt(position.substring(11,13));
            logPositionArray[4] = Integer.parseInt(position.substring(14,16));
            logPositionArray[5] = Integer.parseInt(position.substring(17,19));
            logPositionArray[6] = Integer.parseInt(position.substring(20,26));
        }
        else if (position.length() > 0 && position.charAt(0) == '-') {
            logPositionArray[0] = -1;
            logPositionArray[1] = -1;
            logPositionArray[2] = -1;
            logPositionArray[3] = -1;
            logPositionArray[4] = -1;
            logPositionArray[5] = -1;
            logPositionArray[6] = -1;
        }
        else {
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

    /**
     * Interprets the widget values in the local zone and shows the same instant through
     * `Date.toGMTString`.
     */
    public void updateGmtLabel() {
        TimeZone localTimeZone = TimeZone.getDefault();
        Calendar localCal = new GregorianCalendar(localTimeZone);
        localCal.set(Calendar.YEAR,date.getYear());
        // Both `DateTime` and `Calendar` months are 0-based, so no adjustment is needed here,
        // unlike `okPressed`.
        localCal.set(Calendar.MONTH,date.getMonth());
        localCal.set(Calendar.DATE,date.getDay());
        localCal.set(Calendar.HOUR_OF_DAY,time.getHours());
        localCal.set(Calendar.MINUTE,time.getMinutes());
        localCal.set(Calendar.SECOND,time.getSeconds());
        String localTimeString = localCal.getTime().toGMTString();
        // Drops the last four characters, the trailing " GMT" of the `toGMTString` result, because
        // the label's message text introduces the value.
        localTimeString = localTimeString.substring(0,localTimeString.length() - 4);
        selectedTimeInGMT.setText("    " + Messages.ModifySingleExistingDBDDialog_23 + localTimeString);
     }
     
     /**
      * Same local calendar as `updateGmtLabel`. The instant is then split into fields by
      * `CalendarDate` and written to `dateArray` slots 0-5, with the month 1-based per the note in
      * `setDefaults`.
      */
     public void saveLogPositionInGMT() {
        // Get the local time and convert it to GMT and save in dateArray
        TimeZone localTimeZone = TimeZone.getDefault();
        Calendar localCal = new GregorianCalendar(localTimeZone);
        localCal.set(Calendar.YEAR,date.getYear());
        localCal.set(Calendar.MONTH,date.getMonth());
        localCal.set(Calendar.DATE,date.getDay());
        localCal.set(Calendar.HOUR_OF_DAY,time.getHours());
        localCal.set(Calendar.MINUTE,time.getMinutes());
        localCal.set(Calendar.SECOND,time.getSeconds());
        long t = localCal.getTime().getTime();
        CalendarDate gmtDate = CalendarDate.of(t, null);
        dateArray[0] = gmtDate.getYear();
        dateArray[1] = gmtDate.getMonth();
        dateArray[2] = gmtDate.getDayOfMonth();
        dateArray[3] = gmtDate.getHours();
        dateArray[4] = gmtDate.getMinutes();
        dateArray[5] = gmtDate.getSeconds();
        // Microseconds come straight from the spinner text and skip the time-zone conversion.
        dateArray[6] = Integer.parseInt(microsecondsSpinner.getText()); // microseconds
     }
    private Label createLabel(Composite container, String text) {
        Label label = new Label(container, SWT.NONE);
        label.setText(text);
        label.setLayoutData(new GridData());
        return label;
    }

    /**
     * Long names label the zone row and short names go inside the time caption's parentheses. For
     * locales whose country is TW, the class's own strings are returned instead.
     */
    private String getTimeZoneDisplayName(boolean useLongName) {

        
        if(Locale.getDefault().getCountry().equals(taiwanLocale)) {
            if(useLongName) {
                return taiwanStandardTimeString;
            }
            return tstString;
        }       
        
        if(useLongName) {
            return TimeZone.getDefault().getDisplayName();
        } else {
            // Uses the standard-time short name (`daylight` false), even during daylight saving
            // time.
            return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        }
        
    } 

    /**
     * Value is not null if the ApplyType changed
     */
    public ApplyType getApplyType() {
        return applyType;
    }
    
    /**
     * Both before-image getters return the flags that `okPressed` sets to false.
     */
    public boolean modifyBeforeImage() {
        return setBeforeImageBool;      
    }
    
    public boolean getBeforeImage() {
        return beforeImageBool;
    }
    
    /**
     * true if user modified the capture point, false if not
     */
    public boolean modifyObjectCapturePoint() {
        return setPositionBool;
   }
    
   /**
    * the new capture point
    */
    public int[] getObjectCapturePoint() {
        // Returns the dialog's own `dateArray`, not a copy, and null when the OK press left the
        // capture point unchanged.
        if (specifyPositionBool)
            return dateArray;
        else
            return null;
    }

    
}
