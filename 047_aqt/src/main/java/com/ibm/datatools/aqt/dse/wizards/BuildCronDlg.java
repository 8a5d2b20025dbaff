/*
 * A modal JFace dialog that builds a five-field cron schedule (minute, hour, day of month, month,
 * weekday) from one of four interval forms: weekly, hourly, daily or monthly. An interval combo
 * picks which of four row panels the stack layout shows, and each panel's widgets are kept in
 * fields so two converters can reach them. A caller passes a starting model through setModel
 * before the dialog is created; createDialogArea tries to show that model and falls back to the
 * alternative. When OK is pressed, updateModelFromGui writes a new five-element array from the
 * visible form, which getModel then returns.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.DSEMessages;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * 
 * Dialog to help the user generate a Cron definition in the format
 * minute(0-59) hour(0-23) day-of-month(1-31) month(1-12) day-of-week(0-6).
 * 
 */
public class BuildCronDlg extends Dialog {

    // general constant for asterisk combination keyword
    private static final String ASTERISK = "*"; //$NON-NLS-1$

    // Cron field offsets
    public static final int MINUTE = 0;
    /**
     * Each offset indexes the five-element model array, in the order the cron fields are written,
     * with MINUTE at 0.
     */
    public static final int HOUR = 1;
    public static final int DAY = 2;
    public static final int MONTH = 3;
    public static final int WEEKDAY = 4;

    // current cron model
    private String[] mModel;
    // alternative model, used if the current model is not supported by the dialog
    private String[] mAlternativeModel;

    // combobox to select Cron-Interval
    private ComboViewer mIntervalCombo;

    // stack layout for the composites of the different intervals
    private StackLayout mStackLayout;

    // stack composite
    private Composite mStackComposite;

    // map of composites for each interval
    private Map<Interval, Composite> mCompositeMap;

    // GUI elements for one composite
    private ComboViewer mWeeklyDayCombo;
    /**
     * These widgets are created by the create*Composite methods and read back by both converters.
     * For the time fields only hours and minutes are used, and seconds are always set to 0.
     */
    private DateTime mWeeklyTimeField;
    private Spinner mHourlyMinuteField;
    private DateTime mDailyTimeField;
    private Combo mMonthlyDayCombo;
    private DateTime mMonthlyTimeField;

    /**
     * Constructor
     * 
     * @param parentShell
     *            The parent {@link Shell}
     */
    public BuildCronDlg(Shell parentShell) {
        super(parentShell);
    }

    /**
     * Constructor
     * 
     * @param parentShell
     *            The parent shell
     */
    public BuildCronDlg(IShellProvider parentShell) {
        super(parentShell);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // The JFace dialog area is a grid-layout composite, so the label, the interval combo and
        // the stack composite below each take GridData.
        Composite panel = (Composite) super.createDialogArea(parent);

        Label label = new Label(panel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_CreateCron);
        label.setLayoutData(new GridData());

        // Interval combo setup
        mIntervalCombo = new ComboViewer(panel);
        mIntervalCombo.setContentProvider(new ArrayContentProvider());
        mIntervalCombo.setLabelProvider(new LabelProvider());
        // The input is the Interval constants, and LabelProvider shows each one through its
        // toString, which returns its localized text. As a result the selection elements are
        // Interval values and can be cast directly.
        mIntervalCombo.setInput(Interval.values());
        // The listener swaps the visible panel whenever the user picks another interval.
        mIntervalCombo.addSelectionChangedListener(new IntervalComboListener());
        GridData gd = new GridData();
        mIntervalCombo.getCombo().setLayoutData(gd);

        // Stack composite
        mStackComposite = new Composite(panel, SWT.NONE);
        gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        mStackComposite.setLayoutData(gd);
        mStackLayout = new StackLayout();
        mStackComposite.setLayout(mStackLayout);

        // build stack composites
        mCompositeMap = new HashMap<Interval, Composite>();
        // All four panels are children of the stack composite, and only the one set as topControl
        // is visible. The map ties each Interval to its panel for updateStackComposite.
        mCompositeMap.put(Interval.WEEKLY, createWeeklyComposite(mStackComposite));
        mCompositeMap.put(Interval.HOURLY, createHourlyComposite(mStackComposite));
        mCompositeMap.put(Interval.DAILY, createDailyComposite(mStackComposite));
        mCompositeMap.put(Interval.MONTHLY, createMonthlyComposite(mStackComposite));

        // set weekly interval active by default
        mIntervalCombo.setSelection(new StructuredSelection(Interval.WEEKLY));
        // Calling this directly makes the weekly panel the top control before any model is
        // applied. If neither model can be shown, the weekly defaults (Sunday 00:00) remain.
        updateStackComposite();

        // update GUI from model
        if (mModel != null && updateGuiFromModel(mModel) == false && mAlternativeModel != null) {
            updateGuiFromModel(mAlternativeModel);
        }

        return panel;
    }

    private final Composite createWeeklyComposite(Composite parent) {
        Composite weeklyPanel = new Composite(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        rowLayout.center = true;
        weeklyPanel.setLayout(rowLayout);

        Label label = new Label(weeklyPanel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_Every);
        label.setLayoutData(new RowData());

        mWeeklyDayCombo = new ComboViewer(weeklyPanel);
        mWeeklyDayCombo.setContentProvider(new ArrayContentProvider());
        mWeeklyDayCombo.setLabelProvider(new LabelProvider());
        mWeeklyDayCombo.setInput(DayOfWeek.values());
        mWeeklyDayCombo.setSelection(new StructuredSelection(DayOfWeek.SUNDAY));
        RowData rowData = new RowData();
        mWeeklyDayCombo.getCombo().setLayoutData(rowData);

        label = new Label(weeklyPanel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_At);
        label.setLayoutData(new RowData());

        // TIME with SHORT shows only hours and minutes, which matches the cron fields this panel
        // fills.
        mWeeklyTimeField = new DateTime(weeklyPanel, SWT.TIME | SWT.SHORT | SWT.BORDER);
        mWeeklyTimeField.setTime(0, 0, 0);
        rowData = new RowData();
        mWeeklyTimeField.setLayoutData(rowData);
        return weeklyPanel;
    }

    private final Composite createHourlyComposite(Composite parent) {
        Composite hourlyPanel = new Composite(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        rowLayout.center = true;
        hourlyPanel.setLayout(rowLayout);

        Label label = new Label(hourlyPanel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_AtMinute);
        label.setLayoutData(new RowData());

        // With zero digits and a range of 0 to 59, getText yields a plain whole-number minute that
        // updateModelFromGui copies into the model unchanged.
        mHourlyMinuteField = new Spinner(hourlyPanel, SWT.BORDER);
        mHourlyMinuteField.setDigits(0);
        mHourlyMinuteField.setMaximum(59);
        mHourlyMinuteField.setMinimum(0);
        RowData rowData = new RowData();
        mHourlyMinuteField.setLayoutData(rowData);
        return hourlyPanel;
    }

    private final Composite createDailyComposite(Composite parent) {
        Composite dailyPanel = new Composite(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        rowLayout.center = true;
        dailyPanel.setLayout(rowLayout);

        Label label = new Label(dailyPanel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_AT);
        label.setLayoutData(new RowData());

        mDailyTimeField = new DateTime(dailyPanel, SWT.TIME | SWT.SHORT | SWT.BORDER);
        mDailyTimeField.setTime(0, 0, 0);
        RowData rowData = new RowData();
        mDailyTimeField.setLayoutData(rowData);
        return dailyPanel;
    }

    private final Composite createMonthlyComposite(Composite parent) {
        Composite monthlyPanel = new Composite(parent, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        rowLayout.center = true;
        monthlyPanel.setLayout(rowLayout);

        Label label = new Label(monthlyPanel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_On);
        label.setLayoutData(new RowData());

        // The read-only combo holds "1." through "31.", so index i stands for day i+1.
        // updateModelFromGui strips the dot, and updateGuiFromModel selects day-1.
        mMonthlyDayCombo = new Combo(monthlyPanel, SWT.READ_ONLY);
        for (int i = 1; i <= 31; i++) {
            mMonthlyDayCombo.add(Integer.toString(i) + "."); //$NON-NLS-1$
        }
        mMonthlyDayCombo.select(0);
        RowData rowData = new RowData();
        mMonthlyDayCombo.setLayoutData(rowData);

        label = new Label(monthlyPanel, SWT.NONE);
        label.setText(DSEMessages.BuildCronDlg_At);
        label.setLayoutData(new RowData());

        mMonthlyTimeField = new DateTime(monthlyPanel, SWT.TIME | SWT.SHORT | SWT.BORDER);
        mMonthlyTimeField.setTime(0, 0, 0);
        rowData = new RowData();
        mMonthlyTimeField.setLayoutData(rowData);

        return monthlyPanel;
    }

    private final void updateStackComposite() {
        Composite topControl = null;
        // The interval combo's elements are Interval constants, so the first selected element is
        // cast directly. With no selection, the stack is left with no top control.
        Interval selection = (Interval) ((IStructuredSelection) mIntervalCombo.getSelection()).getFirstElement();
        if (selection != null) {
            topControl = mCompositeMap.get(selection);
        }
        mStackLayout.topControl = topControl;
        // Without this layout call, the change to topControl would not be shown.
        mStackComposite.layout();
    }

    @Override
    protected void okPressed() {
        // A fresh array is filled on each OK, so the array given to setModel is never written to.
        // On cancel, mModel stays as setModel left it.
        mModel = new String[5];
        updateModelFromGui(mModel);
        super.okPressed();
    }

    /**
     * @return Cron model
     */
    public String[] getModel() {
        // The value is the array passed to setModel until OK is pressed, and the built array after
        // that. It is null if neither happened.
        return mModel;
    }

    /**
     * Each case writes all five entries. For example, weekly Monday at 14:30 gives
     * {"30","14","*","*","1"}. If no interval is selected, the array keeps its nulls.
     */
    private final void updateModelFromGui(String[] model) {
        Interval selection = (Interval) ((IStructuredSelection) mIntervalCombo.getSelection()).getFirstElement();
        if (selection != null) {
            switch (selection) {
                case WEEKLY:
                    model[MINUTE] = Integer.toString(mWeeklyTimeField.getMinutes());
                    model[HOUR] = Integer.toString(mWeeklyTimeField.getHours());
                    model[DAY] = ASTERISK;
                    model[MONTH] = ASTERISK;
                    // The weekday is written as DayOfWeek.mNo, in the range 0 to 6 with Sunday as
                    // 0.
                    model[WEEKDAY] = Integer.toString(((DayOfWeek) (((IStructuredSelection) mWeeklyDayCombo.getSelection())
                        .getFirstElement())).mNo);
                    break;
                case HOURLY:
                    model[MINUTE] = mHourlyMinuteField.getText();
                    model[HOUR] = ASTERISK;
                    model[DAY] = ASTERISK;
                    model[MONTH] = ASTERISK;
                    model[WEEKDAY] = ASTERISK;
                    break;
                case DAILY:
                    model[MINUTE] = Integer.toString(mDailyTimeField.getMinutes());
                    model[HOUR] = Integer.toString(mDailyTimeField.getHours());
                    model[DAY] = ASTERISK;
                    model[MONTH] = ASTERISK;
                    model[WEEKDAY] = ASTERISK;
                    break;
                case MONTHLY:
                    model[MINUTE] = Integer.toString(mMonthlyTimeField.getMinutes());
                    model[HOUR] = Integer.toString(mMonthlyTimeField.getHours());
                    String monthString = mMonthlyDayCombo.getText();
                    // The trailing dot of the combo item is dropped, so "15." becomes "15".
                    model[DAY] = monthString.substring(0, monthString.length() - 1);
                    model[MONTH] = ASTERISK;
                    model[WEEKDAY] = ASTERISK;
                    break;
                default:
                    // nothing to do
                    break;
            }
        }
    }

    /**
     * Sets the model
     * 
     * @param model
     *            Cron model (must have 5 elements)
     * @param alternative
     *            alternative model, used if the model is not supported by the dialog
     * @throws IllegalArgumentException
     */
    public void setModel(String[] model, String[] alternative) {
        // The checks run in order, so a null model is reported before any length problem. The
        // alternative may be null, but if given it must also have five entries.
        if (model == null) {
            // model cant be null
            throw new IllegalArgumentException(DSEMessages.BuildCronDlg_ModelCantbeNull);
        } else if (model.length != 5) {
            // model must have 5 items
            throw new IllegalArgumentException(DSEMessages.BuildCronDlg_MinLength);
        } else if (alternative != null && alternative.length != 5) {
            // if alternative model contains items it must have 5 items
            throw new IllegalArgumentException(DSEMessages.BuildCronDlg_AlternativeLength);
        }
        // Both arrays are kept by reference. They reach the widgets only through createDialogArea,
        // so they must be set before the dialog is opened.
        mModel = model;
        mAlternativeModel = alternative;
    }

    /**
     * No widget is changed until every needed field has parsed and passed its range check, so a
     * rejected model leaves the current form untouched. The method returns true only when a form
     * was filled. A null field makes parseInt throw NumberFormatException, which also leads to
     * false.
     */
    private final boolean updateGuiFromModel(String[] model) {
        /*
         * we can only display certain model combinations: 1) minute set, hour, day, month and weekday '*' 2) minute
         * and hour set, day, month and weekday '*' 3) minute, hour and day set, month and weekday '*' 4) minute, hour
         * and weekday set, day and month '*'. Fields that are not plain numbers are not supported.
         */
        boolean supported = false;
        try {
            // With weekday "*", the month must also be "*", or nothing matches. The day and hour
            // then choose among the monthly, daily and hourly forms.
            if (ASTERISK.equals(model[WEEKDAY])) {
                if (ASTERISK.equals(model[MONTH])) {
                    if (ASTERISK.equals(model[DAY])) {
                        if (ASTERISK.equals(model[HOUR])) {
                            // For example, {"15","*","*","*","*"} selects hourly at minute 15.
                            int minute = Integer.parseInt(model[MINUTE]);
                            if (minute >= 0 && minute <= 59) {
                                mIntervalCombo.setSelection(new StructuredSelection(Interval.HOURLY));
                                mHourlyMinuteField.setSelection(minute);
                                updateStackComposite();
                                supported = true;
                            }
                        } else {
                            // For example, {"0","3","*","*","*"} selects daily at 03:00.
                            int minute = Integer.parseInt(model[MINUTE]);
                            int hour = Integer.parseInt(model[HOUR]);
                            if (minute >= 0 && minute <= 59 && hour >= 0 && hour <= 23) {
                                mIntervalCombo.setSelection(new StructuredSelection(Interval.DAILY));
                                mDailyTimeField.setTime(hour, minute, 0);
                                updateStackComposite();
                                supported = true;
                            }
                        }
                    } else {
                        // For example, {"30","6","15","*","*"} selects monthly on combo index 14,
                        // day 15, at 06:30.
                        int minute = Integer.parseInt(model[MINUTE]);
                        int hour = Integer.parseInt(model[HOUR]);
                        int day = Integer.parseInt(model[DAY]);
                        if (minute >= 0 && minute <= 59 && hour >= 0 && hour <= 23 && day >= 1 && day <= 31) {
                            mIntervalCombo.setSelection(new StructuredSelection(Interval.MONTHLY));
                            mMonthlyTimeField.setTime(hour, minute, 0);
                            mMonthlyDayCombo.select(day - 1);
                            updateStackComposite();
                            supported = true;
                        }
                    }
                }
            } else if (ASTERISK.equals(model[MONTH])) {
                // A set weekday is shown only when both day of month and month are "*". For
                // example, {"0","8","*","*","7"} selects weekly on Sunday at 08:00.
                if (ASTERISK.equals(model[DAY])) {
                    int minute = Integer.parseInt(model[MINUTE]);
                    int hour = Integer.parseInt(model[HOUR]);
                    int weekday = Integer.parseInt(model[WEEKDAY]);
                    // transform Sunday '7' to '0'
                    if (weekday == 7) {
                        // Weekday 7 is mapped to 0 so that it can index DayOfWeek.values() below.
                        weekday = 0;
                    }
                    if (minute >= 0 && minute <= 59 && hour >= 0 && hour <= 23 && weekday >= 0 && weekday <= 6) {
                        mIntervalCombo.setSelection(new StructuredSelection(Interval.WEEKLY));
                        mWeeklyTimeField.setTime(hour, minute, 0);
                        // This relies on the declaration order of DayOfWeek matching mNo, so that
                        // index n is the day with number n.
                        mWeeklyDayCombo.setSelection(new StructuredSelection(DayOfWeek.values()[weekday]));
                        updateStackComposite();
                        supported = true;
                    }
                }
            }
        } catch (NumberFormatException e) {
            // ignore
        }
        return supported;

    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        // The shell title is set after the superclass has configured the shell.
        newShell.setText(DSEMessages.BuildCronDlg_CreateCronDefinition);
    }

    private class IntervalComboListener implements ISelectionChangedListener {
        public void selectionChanged(SelectionChangedEvent event) {
            // Only events from the interval combo change the visible panel.
            if (event.getSource() == mIntervalCombo) {
                updateStackComposite();
            }
        }
    }

    // supported intervals
    enum Interval {

        // levels as defined by Unix-Cron.
        // mNls defines the strings that are returned
        // when calling Object#toString
        // these are localised via NLS
        WEEKLY(DSEMessages.BuildCronDlg_Weekly), HOURLY(DSEMessages.BuildCronDlg_Hourly), DAILY(DSEMessages.BuildCronDlg_Daily), MONTHLY(
            DSEMessages.BuildCronDlg_Monthly);

        /**
         * This is the localized label shown in the interval combo, and toString returns it.
         */
        public final String mNls;

        Interval(String nls) {
            mNls = nls;
        }

        @Override
        public String toString() {
            return mNls;
        }
    }

    // days of weeks
    enum DayOfWeek {

        /**
         * The declaration order follows mNo from 0 to 6, which updateGuiFromModel relies on when
         * it indexes values().
         */
        SUNDAY(0, DSEMessages.BuildCronDlg_Sunday), MONDAY(1, DSEMessages.BuildCronDlg_Monday), TUESDAY(2, DSEMessages.BuildCronDlg_Tuesday), WEDNESDAY(
            3, DSEMessages.BuildCronDlg_Wednesday), THURSDAY(4, DSEMessages.BuildCronDlg_Thursday), FRIDAY(5, DSEMessages.BuildCronDlg_Friday), SATURDAY(
            6, DSEMessages.BuildCronDlg_Saturday);

        // the number of that day according to the Unix-Cron specification:
        // Sunday is '0' (inverted '7')
        public final int mNo;
        // the nls of the string
        public final String mNls;

        DayOfWeek(int no, String nls) {
            this.mNo = no;
            this.mNls = nls;
        }

        @Override
        public String toString() {
            return mNls;
        }
    }
}
