/*
 * Offers a choice between keeping the default end and entering a specific local end date, time and
 * microsecond count, and turns a specific choice into a timestamp string when OK is pressed.
 * createDialogArea builds a four-column group and wires the radio buttons to enable or disable the
 * date, time and microsecond inputs. It then calls setDefaults, which fills the inputs with the
 * current local time and hides the GMT preview. The date and time listeners call updateGmtLabel so
 * the preview follows each edit. okPressed calls saveScheduledEndDateTime only for the specific
 * option, and callers read the result through getScheduledEndDateTime afterwards.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.NumberFormat;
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

public class ScheduleEndDialog extends ExtendedDialog {

    private String title = null;
    private Button takeDefaultEndOptionRadio = null;
    private Button setSpecificEndOptionRadio = null;
    private DateTime date = null;
    private DateTime time = null;
    private Spinner microsecondsSpinner = null;
    private Label selectedTimeInGMT = null;

    /**
     * Holds the formatted end timestamp. Only saveScheduledEndDateTime writes it, so it keeps this
     * initial value when the dialog is cancelled or closed with the default option selected.
     */
    private String scheduledEndDateTime = ""; //$NON-NLS-1$

    /**
     * These wrap the short time-zone name after the time caption in the time row.
     */
    private final String openParen = " ("; //$NON-NLS-1$
    private final String closeParenColon = "):"; //$NON-NLS-1$


    /**
     * This and the two fields below are used by getTimeZoneDisplayName instead of the JDK zone
     * names when the default locale's country code equals taiwanLocale.
     */
    private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
    
    private String tstString = "TST";  //$NON-NLS-1$
    private String taiwanLocale = "TW";  //$NON-NLS-1$    

    
    public ScheduleEndDialog(Shell parentShell) {
        super(parentShell);
        title = Messages.ScheduleEndDialog_0;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        getShell().setText(title);
        // The superclass supplies the content composite, and its layout is replaced with the
        // shared default content layout.
        Composite parentComposite = (Composite)super.createDialogArea(parent);
        
        GridLayout gridLayout = null;

        gridLayout = (GridLayout)LayoutUtilities.getDefaultContentGridLayout();
        parentComposite.setLayout(gridLayout);

        // create group for the scheduled end position
    
        Group scheduledEndGroup = null;
    
        scheduledEndGroup = new Group(parentComposite, SWT.NONE);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 1;
        scheduledEndGroup.setLayoutData(data);
        scheduledEndGroup.setText(Messages.SCHEDULE_END_DIALOG_POSITION_GROUP);
        gridLayout = new GridLayout();
        // Every row of the group fills exactly four cells. A radio row is a one-cell indent label
        // plus a radio spanning three cells. The other rows are a two-cell spacer plus either a
        // caption and one input, or a two-cell label. Changing this count means changing those
        // spans.
        gridLayout.numColumns = 4;
        scheduledEndGroup.setLayout(gridLayout);
        
        // Take default end
        Label label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("    ");      //$NON-NLS-1$
        label.setLayoutData(new GridData());        
        takeDefaultEndOptionRadio = new Button(scheduledEndGroup, SWT.RADIO);
        takeDefaultEndOptionRadio.setText(Messages.ScheduleEndDialog_5);
        GridData gd = new GridData();
        gd.horizontalSpan = 3;
        takeDefaultEndOptionRadio.setLayoutData(gd);
        // SWT radio buttons in one parent deselect each other and report a selection event on both
        // buttons. This listener and the one below therefore each set the inputs from their own
        // button's state, and they agree on every switch.
        takeDefaultEndOptionRadio.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if(takeDefaultEndOptionRadio.getSelection()) {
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
            } });
  
        // Set specific end
        label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("    ");      //$NON-NLS-1$
        label.setLayoutData(new GridData());
        setSpecificEndOptionRadio = new Button(scheduledEndGroup, SWT.RADIO);
        setSpecificEndOptionRadio.setText(Messages.ScheduleEndDialog_7);
        gd = new GridData();
        gd.horizontalSpan = 3;
        setSpecificEndOptionRadio.setLayoutData(gd);
        setSpecificEndOptionRadio.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if(setSpecificEndOptionRadio.getSelection()) {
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
            } });
        
        //time zone
        label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("        "); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

        Label timeZoneLabel = new Label(scheduledEndGroup, SWT.NONE);
        // The zone caption uses the long zone name, while the time caption further down uses the
        // short one.
        timeZoneLabel.setText("    " + Messages.ScheduleEndDialog_9 +  getTimeZoneDisplayName(true)); //$NON-NLS-1$
        GridData timeZoneGD = new GridData();
        timeZoneGD.horizontalSpan = 2;
        timeZoneLabel.setLayoutData(timeZoneGD);

        label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("        "); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

        // Date
        label = createLabel(scheduledEndGroup, "    " + Messages.DATE); //$NON-NLS-1$
        date = new DateTime(scheduledEndGroup, SWT.BORDER | SWT.DATE);
        date.setLayoutData(new GridData());
        // Clamps the year to 1900..2041 before refreshing the preview, so picking 2050 snaps back
        // to 2041 and 1850 to 1900.
        date.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if(date.getYear() > 2041) {
                    date.setYear(2041);
                } else if(date.getYear() < 1900) {
                    date.setYear(1900);
                }
                updateGmtLabel();
            }});

        label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("        "); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

        // Time
        label = createLabel(scheduledEndGroup, "    " + Messages.TIME + openParen + getTimeZoneDisplayName(false) + closeParenColon);

        // Edits to the microsecond spinner below do not refresh the preview, because
        // updateGmtLabel reads only the date and time widgets.
        time = new DateTime(scheduledEndGroup, SWT.BORDER | SWT.TIME);
        time.setLayoutData(new GridData());
        time.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateGmtLabel();
            } });

        label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("        "); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

        // Microseconds
        label = createLabel(scheduledEndGroup, "    " + Messages.MICROSECONDS); //$NON-NLS-1$
        // A range of 0..999999 with a six-character limit covers one second in microseconds, and
        // saveScheduledEndDateTime pads the value to six digits.
        microsecondsSpinner = new Spinner(scheduledEndGroup, SWT.BORDER);
        microsecondsSpinner.setTextLimit(6);
        microsecondsSpinner.setMaximum(999999);
        microsecondsSpinner.setMinimum(0);
        microsecondsSpinner.setSelection(0);
        microsecondsSpinner.setLayoutData(new GridData());

        label = new Label(scheduledEndGroup, SWT.NONE);
        label.setText("        "); //$NON-NLS-1$
        gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);

        // Selected time in GMT time display
        selectedTimeInGMT = new Label(scheduledEndGroup, SWT.NONE);
        GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
        gmtLabelGD.horizontalSpan = 2;
        gmtLabelGD.grabExcessHorizontalSpace = true;
        selectedTimeInGMT.setLayoutData(gmtLabelGD);

        // Must run after every widget above exists, because it writes to all of them and to the
        // preview label.
        setDefaults();
        String contextId = HelpContexts.getHelpContextId("scheduled_end_dialog"); //$NON-NLS-1$
        CDAPlugin.getHelpSystem().setHelp(parentComposite, contextId);

        return parentComposite;
    }

    /**
     * Returns the same context id that createDialogArea registers with the help system.
     */
    public String getHelpId() {
        return "scheduled_end_dialog"; //$NON-NLS-1$
    }
     
    /**
     * Only the specific-end option produces a timestamp, and it is built before delegating to the
     * superclass so getScheduledEndDateTime has it once the dialog returns.
     */
    protected void okPressed() {
        if(!takeDefaultEndOptionRadio.getSelection()) {
            saveScheduledEndDateTime();
        }
        super.okPressed();
    }

    /**
     * Resets the dialog to the default-end state, with the default radio selected, inputs disabled
     * and the preview hidden. It preloads the inputs with the current local date and time, so
     * switching to a specific end starts from now.
     */
    void setDefaults() {
        TimeZone localTimeZone = TimeZone.getDefault();

        takeDefaultEndOptionRadio.setSelection(true);
        takeDefaultEndOptionRadio.setEnabled(true);
        setSpecificEndOptionRadio.setEnabled(true);
        date.setEnabled(false);
        time.setEnabled(false);
        microsecondsSpinner.setEnabled(false);
        
        // time in GMT
        Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
    
        // getTime gives the current instant in milliseconds whatever the calendar's zone is, so
        // the local breakdown comes only from handing localTimeZone to CalendarDate.of.
        long t = gmtCal.getTime().getTime();
        CalendarDate localDate = CalendarDate.of(t, localTimeZone);

        date.setYear(localDate.getYear());
        // CalendarDate months run 1..12 while DateTime months run 0..11, so March is 3 here and 2
        // in the widget.
        date.setMonth(localDate.getMonth()-1);
        date.setDay(localDate.getDayOfMonth());
        time.setHours(localDate.getHours());
        time.setMinutes(localDate.getMinutes());
        time.setSeconds(localDate.getSeconds());

        microsecondsSpinner.setSelection(0);

        // The label is filled while still hidden so its text is already current when the specific
        // option makes it visible.
        updateGmtLabel();
        selectedTimeInGMT.setVisible(false);
    }

    /**
     * Reads the widgets as a wall-clock time in the default zone and shows that instant through
     * ReplUtilities.getTimeStringInGMT. DateTime months are 0-based like Calendar.MONTH, so the
     * month is copied without adjustment. The calendar starts at the current instant and its
     * milliseconds are never set, so they keep that value.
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
        selectedTimeInGMT.setText("    " + Messages.ScheduleEndDialog_21 + ReplUtilities.getTimeStringInGMT(localCal.getTime()));  //$NON-NLS-1$
    }

    
    /**
     * Builds yyyy-mm-dd-hh.mm.ss.uuuuuu from the widget values as they stand, with no zone
     * conversion. For example, widget month 2 becomes 03, hour 7 becomes 07 and 42 microseconds
     * become 000042. Grouping is switched off for the four- and six-digit fields so values of 1000
     * or more get no separator; the two-digit fields never exceed 59, so grouping cannot appear in
     * them.
     */
    public void saveScheduledEndDateTime() {

        NumberFormat min2Dig = NumberFormat.getInstance();
        NumberFormat min4Dig = NumberFormat.getInstance();
        NumberFormat min6Dig = NumberFormat.getInstance();

        min2Dig.setMinimumIntegerDigits(2);

        min4Dig.setMinimumIntegerDigits(4);
        min4Dig.setGroupingUsed(false);

        min6Dig.setMinimumIntegerDigits(6);
        min6Dig.setGroupingUsed(false);

        // The widget month is 0-based, hence the +1.
        scheduledEndDateTime = min4Dig.format(date.getYear()) + "-" + min2Dig.format(date.getMonth()+1)  //$NON-NLS-1$
            + "-" + min2Dig.format(date.getDay()) + "-" + min2Dig.format(time.getHours())  //$NON-NLS-1$ //$NON-NLS-2$
            + "." + min2Dig.format(time.getMinutes()) + "." + min2Dig.format(time.getSeconds())  //$NON-NLS-1$ //$NON-NLS-2$
            + "." + min6Dig.format(microsecondsSpinner.getSelection()); //$NON-NLS-1$
    }

    /**
     * When the default locale's country is TW, it returns the fixed Taiwan names. Otherwise it
     * returns the default zone's standard-time name in long or short form, never the
     * daylight-saving variant.
     */
    private String getTimeZoneDisplayName(boolean useLongName) {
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
                return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT); 
            }
        }
    }

    /**
     * Holds a timestamp only after OK was pressed with the specific option selected.
     */
    public String getScheduledEndDateTime() {
        return scheduledEndDateTime;
    }

    /**
     * Creates a caption label with default grid data, one cell wide.
     */
    private Label createLabel(Composite container, String string) {
        final Label label = new Label(container, SWT.NONE);
        label.setText(string);
        label.setLayoutData(new GridData());
        return label;
    }
}
