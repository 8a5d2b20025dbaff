package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.IObservable;
import com.ibm.datatools.aqt.utilities.IObserver;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.ObservableSupport;

import java.sql.Timestamp;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Abstract class for the composition of a date-time widget, a time widget, and a dialog
 * to select from a calender the date of the date-time widget.
 */
public class AbstractDateTimeComposite
    extends Composite
    implements IObservable
{
    @SuppressWarnings("nls")
    private static final String COPYRIGHT =
        "*************************************************************\n" +
        "Licensed Materials - Property of Sample Vendor\n" +
        "5697-DA6\n" +
        "(C) Copyright Sample Vendor 2010, 2016.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
        "Contract with Sample Vendor\n" +
        "*************************************************************";

    /**
     * Enablement of widgets.
     */
    private boolean mDateTimeEnabled = true;

    /**
     * Displayed calendar data and time.
     */
    private Calendar mCalendar;

    /**
     * {@link DateTime} widget to select a {@link Calendar} date.
     */
    DateTime mDateField;

    /**
     * {@link DateTime} widget to select a {@link Calendar} time.
     */
    DateTime mTimeField;

    /**
     * Tool item to pop up the {@link Calendar} widget.
     */
    ToolItem mCalendarButton;

    /**
     * Shared by the date field, time field and calendar button, so its handler tells sources apart
     * by event.widget.
     */
    private final MyListener mListener;

    /** The observable support */
    protected final ObservableSupport mObservableSupport = new ObservableSupport(this);



    /*
     * (non-Javadoc)
     * @see
     * com.ibm.datatools.aqt.utilities.IObservable#addObserver(com.ibm.datatools.aqt
     * .utilities.IObserver)
     */
    @Override
    public void addObserver(final IObserver observer)
    {
        mObservableSupport.addObserver(observer);
    }



    /*
     * (non-Javadoc)
     * @see
     * com.ibm.datatools.aqt.utilities.IObservable#removeObserver(com.ibm.datatools.
     * aqt .utilities.IObserver)
     */
    @Override
    public void removeObserver(final IObserver observer)
    {
        mObservableSupport.removeObserver(observer);
    }

    /**
     * Creates a date and time composite showing the given calendar.
     * 
     * @param parent
     * @param style
     * @param calendar
     */
    public AbstractDateTimeComposite(
        final Composite parent, final int style, final Calendar calendar)
    {
        // The listener must exist before setCalendar, because setCalendar creates the fields that
        // register it.
        super(parent, style );
        mListener = new MyListener();
        setCalendar(calendar);
    }



    /**
     * @return Return {@link #mDateField} if not <code>null</code> otherwise create it
     *         and return it.
     */
    protected DateTime getDateField()
    {
        // Created lazily, so the order of the first getDateField, getCalendarButton and
        // getTimeField calls sets the child order, which is date, button, then time.
        if (mDateField == null)
        {
            mDateField = new DateTime(this, SWT.DATE | SWT.BORDER);
            mDateField.addListener(SWT.Selection, mListener);
        }
        return mDateField;
    }



    /**
     * @return Return {@link #mTimeField} if not <code>null</code> otherwise create it
     *         and return it.
     */
    protected DateTime getTimeField()
    {
        if (mTimeField == null)
        {
            mTimeField = new DateTime(this, SWT.TIME | SWT.BORDER);
            mTimeField.addListener(SWT.Selection, mListener);
        }
        return mTimeField;
    }



    /**
     * @return Return {@link #mCalendarButton} if not <code>null</code> otherwise create it
     *         and return it.
     */
    protected ToolItem getCalendarButton()
    {
        if (mCalendarButton == null)
        {
            final ToolBar toolbar = new ToolBar(this, SWT.FLAT);
            mCalendarButton = new ToolItem(toolbar, SWT.PUSH);

            Image image = null;
            try
            {
                // An image that is missing or fails to load falls back to the text "C" so the
                // button is still visible.
                image = ImageProvider.getImage("ScheduleTask-16");
            }
            catch (final RuntimeException e)
            {
                // ignore
            }
            if (image != null)
            {
                mCalendarButton.setImage(image);
            }
            else
            {
                mCalendarButton.setText("C");
            }
            mCalendarButton.addListener(SWT.Selection, mListener);
        }
        return mCalendarButton;
    }



    /**
     * Enable/Disable widgets that select date and time.
     * 
     * @param enable <code>true/false</code> enable/disable all widgets
     */
    public void setDateTimeEnabled(
        final boolean enable)
    {
        // Nothing happens if the state is unchanged, so observers are notified with a Boolean only
        // on a real change.
        if (enable != mDateTimeEnabled)
        {
            mDateTimeEnabled = enable;
            getDateField().setEnabled(enable);
            getCalendarButton().setEnabled(enable);
            getTimeField().setEnabled(enable);
            mObservableSupport.notifyObserver(enable);
        }
    }



    /**
     * @return Return <code>true</code> if widget is enabled otherwise return
     *         <code>false</code>
     */
    public boolean isDateTimeEnabled()
    {
        return mDateTimeEnabled;
    }



    /**
     * @param calendar Calendar object to display within the composite
     */
    public void setCalendar(
        final Calendar calendar)
    {
        // The calendar object is kept by reference, and getCalendar later writes the widget values
        // back into this same instance.
        mCalendar = calendar;
        if (calendar == null)
        {
            // A null calendar disables the widgets, and getCalendar then returns null.
            setDateTimeEnabled(false);
        }
        else
        {
            setDateTimeEnabled(true);
            getDateField().setDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

            // Called only so the button is created between the date and time fields.
            getCalendarButton();
            getTimeField().setTime(
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));

            // Always true here, because setDateTimeEnabled(true) ran just before.
            if (mDateTimeEnabled)
            {
                mObservableSupport.notifyObserver(calendar);
            }
        }
    }



    /**
     * @return The calendar updated from the date and time fields, or <code>null</code>
     *         if the widgets are disabled or no calendar is set.
     */
    public Calendar getCalendar()
    {
        // This changes and returns the stored calendar itself rather than a copy, so a caller
        // holding an earlier result sees the new values too.
        Calendar outputCalendar = null;

        if (mDateTimeEnabled && (mCalendar != null))
        {
            outputCalendar = mCalendar;
            outputCalendar.set(
                getDateField().getYear(), getDateField().getMonth(), getDateField().getDay(),
                getTimeField().getHours(), getTimeField().getMinutes(),
                getTimeField().getSeconds());
            // The widgets show whole seconds only, so milliseconds are cleared; a shown 10:15:30
            // gives exactly 10:15:30.000.
            outputCalendar.set(Calendar.MILLISECOND, 0);
        }

        return outputCalendar;
    }



    /**
     * Set the given timestamp to the date and time fields.
     * 
     * @param timestamp Timestamp to set to the underlying date and time fields.
     */
    public void setTimestamp(
        final Timestamp timestamp)
    {
        if (timestamp == null)
        {
            setCalendar(null);
        }
        else
        {
            // The calendar is reused when there is one, which keeps its time zone; a new default
            // calendar is used only when none is set or the widgets are disabled.
            Calendar calendar = getCalendar();
            if (calendar == null)
            {
                calendar = Calendar.getInstance();
            }

            calendar.setTime(timestamp);
            setCalendar(calendar);
        }
    }



    /**
     * Returns the timestamp currently displayed in the date and time fields.
     * 
     * @return A {@link Timestamp}, or <code>null</code> if no calendar is available.
     */
    public Timestamp getTimestamp()
    {
        Timestamp result = null;

        final Calendar calendar = getCalendar();
        if (calendar != null)
        {
            result = new Timestamp(calendar.getTimeInMillis());
        }

        return result;
    }



    /**
     * Opens an undecorated calendar shell just below the calendar button; mDateField and
     * mCalendarButton must already exist.
     */
    void openCalendarDlg()
    {
        final CalendarDlgListener cdl = new CalendarDlgListener();

        Composite parent = getParent();
        // Walks up to the enclosing Shell; if none is found the pop-up is created without a parent
        // and left at its default location.
        while ((parent != null) && !(parent instanceof Shell))
        {
            parent = parent.getParent();
        }
        final Shell shell = new Shell((Shell) parent, SWT.ON_TOP);
        shell.setLayout(new FillLayout());
        shell.addListener(SWT.Deactivate, cdl);

        final DateTime dateTime = new DateTime(shell, SWT.CALENDAR);
        dateTime.setDate(mDateField.getYear(), mDateField.getMonth(), mDateField.getDay());
        dateTime.addListener(SWT.FocusOut, cdl);
        dateTime.addListener(SWT.DefaultSelection, cdl);

        if (parent != null)
        {
            final Shell parentShell = (Shell) parent;
            final Rectangle bounds =
                parentShell.getDisplay().map(
                    mCalendarButton.getParent(), null, mCalendarButton.getBounds());
            shell.setLocation(bounds.x, bounds.y + bounds.height);
        }

        shell.pack();
        shell.open();
    }



    /**
     * Copies the picked day into the date field only, keeping the time, then disposes the pop-up;
     * observers get null as a change signal.
     */
    void closeCalendarDlg(
        final Shell shell, final DateTime to)
    {
        mDateField.setDate(to.getYear(), to.getMonth(), to.getDay());
        shell.dispose();
        mObservableSupport.notifyObserver(null);
    }

    /**
     * Listener fore SWT:Listener.handleEvent().
     */
    class MyListener
        implements Listener
    {

        /*
         * (non-Javadoc)
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        @Override
        public void handleEvent(
            final Event event)
        {
            switch (event.type)
            {
                // Observers are notified with null for field edits; unlike setCalendar, the value
                // is not passed on, so they read it with getCalendar.
                case SWT.Selection:
                {
                    // calendar button clicked
                    if (event.widget == mCalendarButton)
                    {
                        openCalendarDlg();
                    }
                    else if ((event.widget == mDateField) || (event.widget == mTimeField))
                    {
                        // user make the changes one of the date time fields, show the
                        // eventchange
                        mObservableSupport.notifyObserver(null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Closes the pop-up on focus loss, a default selection such as a double click, or shell
     * deactivation, always applying the shown date.
     */
    class CalendarDlgListener
        implements Listener
    {

        /*
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        @Override
        public void handleEvent(
            final Event e)
        {
            Shell shell = null;
            DateTime dateTime = null;
            // find out, if it is a calendar dialog selection
            if (e.widget instanceof DateTime)
            {
                dateTime = (DateTime) e.widget;
                Composite parent = dateTime.getParent();
                // Assumes the DateTime sits in a Shell; the loop would fail with a null parent
                // otherwise, which cannot happen for the pop-up.
                while (!(parent instanceof Shell))
                {
                    parent = parent.getParent();
                }
                shell = (Shell) parent;
            }
            else if (e.widget instanceof Shell)
            {
                // the dialog shell is losing its active state
                shell = (Shell) e.widget;
                dateTime = getDateTime(shell.getChildren());
            }
            if ((shell != null) && (dateTime != null))
            {
                closeCalendarDlg(shell, dateTime);
            }
        }



        /**
         * @return Return the {@link DateTime} if first widget found otherwise return
         *         <code>null</code>
         */
        private DateTime getDateTime(
            final Control[] children)
        {
            // Depth-first search that returns the first DateTime found, or null when the shell has
            // none, in which case nothing is closed.
            DateTime dateTimeResult = null;
            for (final Control child : children)
            {
                if (child instanceof DateTime)
                {
                    dateTimeResult = (DateTime) child;
                    break;
                }
                if (child instanceof Composite)
                {
                    dateTimeResult = getDateTime(((Composite) child).getChildren());
                    if (dateTimeResult != null)
                    {
                        break;
                    }
                }
            }
            return dateTimeResult;
        }
    }
}
