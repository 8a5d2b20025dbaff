/*
 * Shows a log position string of the form yyyy-mm-dd-hh.mm.ss as an editable local date and time,
 * and hands the edited value back as six integers. setDefaults parses the string with
 * formatLogPositionString and converts a usable position from GMT to the local zone for the
 * widgets. When the year is 0 or 1900, it falls back to the current time instead. Date and time
 * edits refresh a GMT preview through updateGmtLabel. okPressed calls saveLogPositionInGMT, so
 * getDateArray returns the converted widget values once the dialog closes.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.utils.LayoutUtilities;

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

import com.ibm.datatools.cac.utils.CalendarDate;

public class SetDateGenericDialog extends Dialog {

    private String title=null;
    private Group logPositionGroup = null;
    /**
     * Position string from the caller, read by setDefaults when the dialog area is built.
     */
    private String curLogPosition = null;
    private Label label = null;
    Boolean showCheckbox = null;
    private DateTime date = null;
    private DateTime time = null;    
    /**
     * Holds the year, 1-based month, day, hour, minute and second, in that order. setDefaults
     * replaces the array, and saveLogPositionInGMT overwrites its entries in place.
     */
    protected int[] dateArray = new int[6];
    private String openParen = " (";  //$NON-NLS-1$
    private String closeParenColon = "):";  //$NON-NLS-1$
    private Label selectedTimeInGMT;

    private String taiwanStandardTimeString = Messages.TaiwanStandardTime;
    
    private String tstString = "TST";  //$NON-NLS-1$
    private String taiwanLocale = "TW";  //$NON-NLS-1$    

    public SetDateGenericDialog(Shell parentShell, String positionString, String title) {
        super(parentShell);
        curLogPosition = positionString;
        this.title = title;
    }
    
    /**
     * Builds a one-column composite holding a two-column group: the zone caption spans both
     * columns, followed by a caption and input for the date and for the time. The GMT preview sits
     * under the group in the outer composite with a 10-pixel top indent. It ends with setDefaults,
     * which needs every widget to exist.
     */
    protected Control createDialogArea(Composite parent) {
            
        getShell().setText(title);
        
        Composite parentComposite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = null;

        gridLayout = (GridLayout)LayoutUtilities.getDefaultContentGridLayout();
        gridLayout.numColumns = 1;
        GridData data = new GridData(GridData.FILL_BOTH);
        parentComposite.setLayoutData(data);
        parentComposite.setLayout(gridLayout);
        
        logPositionGroup = new Group(parentComposite, SWT.NONE);
        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 1;
        logPositionGroup.setLayoutData(data);
        //generic group
        gridLayout = (GridLayout)LayoutUtilities.getDefaultGroupGridLayout();
        gridLayout.numColumns = 2;
        logPositionGroup.setLayout(gridLayout);

        //time zone
        Label timeZoneLabel = new Label(logPositionGroup, SWT.NONE);
        timeZoneLabel.setText(Messages.SetDateGenericDialog_0 + getTimeZoneDisplayName(true)); 
        GridData timeZoneGD = new GridData();
        timeZoneGD.horizontalSpan = 2;
        timeZoneLabel.setLayoutData(timeZoneGD);


        // Date and time
        label = createLabel(logPositionGroup, Messages.DATE);
        label.setLayoutData(new GridData());
        date = new DateTime(logPositionGroup, SWT.BORDER | SWT.DATE);
        date.setLayoutData(new GridData());
        // Uses the same 1900..2041 year clamp as the schedule-end dialog before refreshing the
        // preview, so 2050 becomes 2041.
        date.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if(date.getYear() > 2041) {
                    date.setYear(2041);
                } else if(date.getYear() < 1900) {
                    date.setYear(1900);
                }
                updateGmtLabel();
            }});

        // The time caption uses the short zone name, while the caption above uses the long one.
        label = createLabel(logPositionGroup, Messages.TIME + openParen + getTimeZoneDisplayName(false) + closeParenColon); 
        time = new DateTime(logPositionGroup, SWT.BORDER | SWT.TIME);
        
        time.setLayoutData(new GridData());
        
        time.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateGmtLabel();
            } });

        // Selected time in GMT time display
        selectedTimeInGMT = new Label(parentComposite, SWT.NONE);
        GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
        gmtLabelGD.verticalIndent=10;
        gmtLabelGD.grabExcessHorizontalSpace = true;

        selectedTimeInGMT.setLayoutData(gmtLabelGD);

        setDefaults();

        return parentComposite;
    }
     
    /**
     * Converts the widgets into dateArray before the superclass closes the dialog, so a caller
     * reading getDateArray after OK sees the edited value.
     */
    protected void okPressed() {
        saveLogPositionInGMT();
        super.okPressed();
    }

    /**
     * Loads the widgets either from the caller's position or from the current local time, then
     * refreshes the preview.
     */
    void setDefaults() {

        Calendar gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$;
        TimeZone localTimeZone = TimeZone.getDefault();

        dateArray = formatLogPositionString(curLogPosition);
        // The parsed fields are read as GMT and re-expressed in the local zone. For example,
        // 14:07:09 GMT with a default zone eight hours ahead gives 22:07:09 in dateArray, which
        // the widgets then show. Calendar months are 0-based, hence the -1.
        if(dateArray[0] != 0 && dateArray[0] != 1900) {
            // setting dialog date/time field from dateArray[]. dateArray[] values may be 0 or 1900, meaning invalid
            gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
            gmtCal.set(Calendar.YEAR, dateArray[0]);
            gmtCal.set(Calendar.MONTH, dateArray[1]-1);
            gmtCal.set(Calendar.DAY_OF_MONTH, dateArray[2]);
            gmtCal.set(Calendar.HOUR_OF_DAY, dateArray[3]);
            gmtCal.set(Calendar.MINUTE, dateArray[4]);
            gmtCal.set(Calendar.SECOND, dateArray[5]);

            long t = gmtCal.getTime().getTime();
            CalendarDate gmtDate = CalendarDate.of(t, localTimeZone);
            dateArray[0] = gmtDate.getYear();
            // CalendarDate months are 1..12, the same form formatLogPositionString gives, so
            // dateArray keeps 1-based months here.
            dateArray[1] = gmtDate.getMonth();
            dateArray[2] = gmtDate.getDayOfMonth();
            dateArray[3] = gmtDate.getHours();
            dateArray[4] = gmtDate.getMinutes();
            dateArray[5] = gmtDate.getSeconds();
            date.setEnabled(true);
            time.setEnabled(true);
        }
        else {
            // time in GMT
            gmtCal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));  //$NON-NLS-1$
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
            gmtCal.get(Calendar.DAY_OF_MONTH);
        }

        // Both branches leave 1-based months in dateArray, so month 3 is written to the widget as
        // 2.
        date.setYear(dateArray[0]);
        date.setMonth(dateArray[1]-1);
        date.setDay(dateArray[2]);
        time.setHours(dateArray[3]);
        time.setMinutes(dateArray[4]);
        time.setSeconds(dateArray[5]);       
        date.setEnabled(true);
        time.setEnabled(true);
        updateGmtLabel();
    }
    
    /**
     * Reads fixed character positions of yyyy-mm-dd-hh.mm.ss: year from 0-3, month 5-6, day 8-9,
     * hour 11-12, minute 14-15 and second 17-18. Separators are not checked, and anything from
     * index 19 on, such as microseconds, is ignored. An empty string, or one starting with a
     * space, yields all zeros. A shorter string throws StringIndexOutOfBoundsException, and
     * non-digits throw NumberFormatException.
     */
    public int[] formatLogPositionString(String position) {
        int[] logPositionArray = new int[6];
        if(position.length()==0) {
            logPositionArray[0] = 0;
            return logPositionArray;
        }
            
        if (position.charAt(0) == ' ') {
            // if position is blank, use zeros from clock
        } else {
            // if position is yyyy-mm-dd-hh.mm.ss.xxxxxx
            logPositionArray[0] = Integer.parseInt(position.substring(0, 4));
            logPositionArray[1] = Integer.parseInt(position.substring(5, 7));
            logPositionArray[2] = Integer.parseInt(position.substring(8, 10));
            logPositionArray[3] = Integer.parseInt(position.substring(11, 13));
            logPositionArray[4] = Integer.parseInt(position.substring(14, 16));
            logPositionArray[5] = Integer.parseInt(position.substring(17, 19));
        }
        return logPositionArray;
    }

    /**
     * Reads the widgets as a wall-clock time in the default zone and shows that instant through
     * ReplUtilities.getTimeStringInGMT. DateTime months match Calendar's 0-based months, so no
     * adjustment is needed.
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
        selectedTimeInGMT.setText(Messages.SetDateGenericDialog_6 + ReplUtilities.getTimeStringInGMT(localCal.getTime()));
    }
    
    /**
     * Turns the widget values, read in the default zone, into an instant. It then stores the
     * fields that CalendarDate.of returns for that instant with a null zone into dateArray, with
     * months 1-based. Milliseconds are never set and keep the value of the moment the calendar was
     * created.
     */
    public void saveLogPositionInGMT() {
        TimeZone localTimeZone = TimeZone.getDefault();
        Calendar localCal = new GregorianCalendar(localTimeZone); 
        localCal.set(Calendar.YEAR, date.getYear());
        localCal.set(Calendar.MONTH, date.getMonth());
        localCal.set(Calendar.DAY_OF_MONTH, date.getDay());
        localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
        localCal.set(Calendar.MINUTE, time.getMinutes());
        localCal.set(Calendar.SECOND, time.getSeconds());
        
        long t = localCal.getTime().getTime();
        
        CalendarDate gmtDate = CalendarDate.of(t, null);

        dateArray[0] = gmtDate.getYear();
        dateArray[1] = gmtDate.getMonth();
        dateArray[2] = gmtDate.getDayOfMonth();
        dateArray[3] = gmtDate.getHours();
        dateArray[4] = gmtDate.getMinutes();
        dateArray[5] = gmtDate.getSeconds();
    }
    
    /**
     * Returns the field array itself rather than a copy, so a later saveLogPositionInGMT call
     * changes what the caller holds.
     */
    public int[] getDateArray() {
        return dateArray;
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
}
