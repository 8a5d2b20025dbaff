/*
 * Lets the user pick a start date and time in the local zone and a maximum event count from 1 to
 * 1000, then hands both to the events view when OK is pressed. getSelectedCalendarDate reads the
 * date and time widgets for both the GMT preview label and okPressed, so the preview shows the
 * same instant that is sent. Earlier choices are kept in a named dialog-settings section:
 * restoreWidgetValues loads them once the widgets exist, and saveWidgetValues stores them after a
 * valid OK. The count spinner is checked by a required-field decorator and a range rule before OK
 * goes through.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.repl.ui.views.EventsView;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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

/**
 * This class is the dialog for custom retrieve events
 * 
 */
public class CustomRetrieveEventsDialog extends ExtendedDialog {

  /**
   * These bounds are enforced both by the spinner limits and by the validation rule. The default
   * applies when no history exists or the stored count is 0.
   */
  private static final int MIN_EVENTS = 1;
  private static final int MAX_EVENTS = 1000;
  private static final int DEFAULT_EVENTS = 500;
  /**
   * Name and keys of the settings section that keeps the last start date and count between
   * openings.
   */
  private static final String HISTORY_SECTION_NAME = "CustomRetrieveEventsDialog"; //$NON-NLS-1$
  private static final String START_DATE = "StartDate"; //$NON-NLS-1$
  private static final String EVENT_NUMBER = "EventNumber"; //$NON-NLS-1$

  private DateTime date;
  private DateTime time;
  private Label selectedTimeInGMT;
  private Spinner eventNumber;
  private EventsView eventsView;
  /**
   * Decorator for the count field. It is created in createDialogArea, so validation works only
   * after the dialog area is built.
   */
  private ControlDecorationHandler eventNumberHandler;

  /**
   * Constructor.
   * 
   * @param parentShell
   *          - the parent shell
   * @param eventsView
   *          - the view that receives the selected values
   */
  public CustomRetrieveEventsDialog(Shell parentShell, EventsView eventsView) {
    super(parentShell);
    this.eventsView = eventsView;
  }

  public String getHelpId() {
    return "custom_retrieve_event_description";
  }

  @Override
  protected Control createDialogArea(final Composite parent) {

    getShell().setText(Messages.EVENTS_CUSTOM_DIALOG_TITLE);

    Composite parentComposite = new Composite(parent, SWT.NONE);

    GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    gridLayout.numColumns = 2;
    GridData data = new GridData(GridData.FILL_BOTH);
    parentComposite.setLayoutData(data);
    parentComposite.setLayout(gridLayout);

    Group timeGroup = new Group(parentComposite, SWT.NONE);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan=2;
    timeGroup.setLayoutData(data);
    gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    // Four columns put the from label, date, time and zone name on one row. The GMT label below
    // spans all four.
    gridLayout.numColumns = 4;
    timeGroup.setLayout(gridLayout);
    timeGroup.setText(Messages.EVENTS_CUSTOM_DIALOG_TIME);

    Label fromLabel = new Label(timeGroup, SWT.NONE);
    fromLabel.setLayoutData(new GridData());
    fromLabel.setText(Messages.EVENTS_CUSTOM_DIALOG_FROM);

    date = new DateTime(timeGroup, SWT.BORDER | SWT.DATE);
    date.setLayoutData(new GridData());
    date.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        // Keep the year within the supported range
        if (date.getYear() > 2041) {
          date.setYear(2041);
        }
        else if (date.getYear() < 1900) {
          date.setYear(1900);
        }
        updateGMTLabel();
      }
    });

    time = new DateTime(timeGroup, SWT.BORDER | SWT.TIME);
    time.setLayoutData(new GridData());
    time.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        updateGMTLabel();
      }
    });

    Label timeZone = new Label(timeGroup, SWT.NONE);
    timeZone.setLayoutData(new GridData());
    // Shows the short, non-daylight name of the default zone, which is the zone
    // getSelectedCalendarDate uses to read the widgets.
    timeZone.setText(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));

    selectedTimeInGMT = new Label(timeGroup, SWT.NONE);
    GridData gmtLabelGD = new GridData(GridData.FILL_HORIZONTAL);
    gmtLabelGD.verticalIndent = 10;
    gmtLabelGD.grabExcessHorizontalSpace = true;
    gmtLabelGD.horizontalSpan = 4;
    selectedTimeInGMT.setLayoutData(gmtLabelGD);
    // Called once here so the preview has text before any selection event. restoreWidgetValues may
    // update it again.
    updateGMTLabel();
    
    Group maxEventsGroup = new Group(parentComposite, SWT.NONE);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan=2;
    maxEventsGroup.setLayoutData(data);
    gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    gridLayout.numColumns = 2;
    maxEventsGroup.setLayout(gridLayout);
    maxEventsGroup.setText(Messages.EVENTS_CUSTOM_DIALOG_MAX_EVENTS_TITLE);

    Label numberEventsLabel = new Label(maxEventsGroup, SWT.NONE);
    numberEventsLabel.setLayoutData(new GridData());
    numberEventsLabel.setText(Messages.EVENTS_CUSTOM_DIALOG_MAX_EVENTS_LABEL);

    eventNumber = new Spinner(maxEventsGroup, SWT.BORDER);
    // Five characters are enough for any value up to the maximum of 1000.
    eventNumber.setTextLimit(5);
    eventNumber.setMinimum(MIN_EVENTS);
    eventNumber.setMaximum(MAX_EVENTS);
    eventNumber.setLayoutData(new GridData());
    // Marks the count as required and adds the range rule. The modify listener reruns validation
    // on every change, so the decoration stays current.
    eventNumberHandler = FieldHandler.createRequiredDecorator(this.getFieldHandler(), Messages.EVENTS_CUSTOM_DIALOG_MAX_EVENTS_REQUIRED, eventNumber);
    eventNumberHandler.addValidationRule(new EventNumberValidationRule());
    eventNumber.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent event) {
        eventNumberHandler.doValidation();
      }
    });

    // Must run after all widgets are created, because it writes into the date, time and spinner
    // widgets.
    restoreWidgetValues();
    
    return parent;
  }

  /**
   * Rebuilds the preview text from the widgets' current values each time either widget changes.
   */
  public void updateGMTLabel() {
    Calendar localCal = getSelectedCalendarDate();
    selectedTimeInGMT.setText(Messages.EVENTS_CUSTOM_DIALOG_GMT_LABEL + ReplUtilities.getTimeStringInGMT(localCal.getTime()));
  }

  /**
   * Combines the date widget and the time widget into one calendar in the default zone. SWT and
   * Calendar both number months from 0, so the month passes through unchanged; March, for example,
   * is 2 in both.
   */
  private Calendar getSelectedCalendarDate() {
    TimeZone localTimeZone = TimeZone.getDefault();

    // Create a calendar in the local time zone
    Calendar localCal = new GregorianCalendar(localTimeZone);
    localCal.set(Calendar.YEAR, date.getYear());
    localCal.set(Calendar.MONTH, date.getMonth());
    localCal.set(Calendar.DATE, date.getDay());
    localCal.set(Calendar.HOUR_OF_DAY, time.getHours());
    localCal.set(Calendar.MINUTE, time.getMinutes());
    localCal.set(Calendar.SECOND, time.getSeconds());
    
    return localCal;
  }

  @Override
  protected void okPressed() {
    
    FieldHandler fhandler = this.getFieldHandler();
    // If any field fails validation, the method returns early: the dialog stays open and neither
    // the view nor the settings are updated.
    if(!fhandler.validateInput(true)) {
      return;
    }
    
    // The local date and time become epoch milliseconds, an instant that does not depend on the
    // zone; 12:00 local in a zone one hour ahead of GMT, for example, gives the instant of 11:00
    // GMT.
    long timestamp = getSelectedCalendarDate().getTimeInMillis();

    eventsView.setCustomRetrieveEventsValues(timestamp, eventNumber.getSelection());
    
    // Settings are saved only after a valid OK, so Cancel leaves the previous history unchanged.
    saveWidgetValues();
    
    super.okPressed();
  }

  protected void restoreWidgetValues() {
    IDialogSettings settings = Activator.getDefault().getDialogSettings();
    IDialogSettings section = settings.getSection(HISTORY_SECTION_NAME);
    
    // On first use there is no stored section, so the date and time widgets keep their initial
    // values and the count starts at 500.
    if (section == null) {
      eventNumber.setSelection(DEFAULT_EVENTS);
      return;
    }

    String dateString = section.get(START_DATE);
    // saveWidgetValues uses the same default date-time format, and the stored string must parse
    // back with it. A change to one format must be matched in the other.
    DateFormat dateFormat = DateFormat.getDateTimeInstance();
    try {
      // A missing or unparsable stored date throws an exception that is caught below. The date
      // restore is skipped, but the count is still restored.
      Date dateTime = dateFormat.parse(dateString);
      
      // Create a calendar in the local time zone
      TimeZone localTimeZone = TimeZone.getDefault();
      Calendar localCal = new GregorianCalendar(localTimeZone);
      localCal.setTime(dateTime);

      // Set dialog widgets with result
      date.setDate(localCal.get(Calendar.YEAR), localCal.get(Calendar.MONTH), localCal.get(Calendar.DAY_OF_MONTH));
      time.setTime(localCal.get(Calendar.HOUR_OF_DAY), localCal.get(Calendar.MINUTE), localCal.get(Calendar.SECOND));
      updateGMTLabel();
    }
    catch (Exception e) {
      // Keep the current time if the stored date can't be used.
    }
    
    // A stored count of 0 is treated as absent and replaced by 500.
    if (section.getInt(EVENT_NUMBER) != 0) {
      eventNumber.setSelection(section.getInt(EVENT_NUMBER));
    } 
    else {
      eventNumber.setSelection(DEFAULT_EVENTS);
    }
  }
  
  protected void saveWidgetValues() {

    // Update the history on the dialog settings object
    IDialogSettings settings = Activator.getDefault().getDialogSettings();
    IDialogSettings section = settings.getSection(HISTORY_SECTION_NAME);
    
    if (section == null) {
      // Creates the section on first save, so later restores find it.
      section = settings.addNewSection(HISTORY_SECTION_NAME);
    }
    Calendar localCal = getSelectedCalendarDate();
    DateFormat dateFormat = DateFormat.getDateTimeInstance();
    // The date is stored as formatted local text rather than as milliseconds, and it is read back
    // in the local zone on restore.
    section.put(START_DATE, dateFormat.format(localCal.getTime()));
    section.put(EVENT_NUMBER, eventNumber.getSelection());
  }
  
  /**
   * Range check for the count field, run by its decorator.
   */
  class EventNumberValidationRule implements IValidationRule {
    
    public ValidationMessage validateText(String text) {
      
      // Reads the spinner's own text; the text argument is not used.
      String numberString = eventNumber.getText();
      int value = 0;
      try {
        // Text that is not a whole number, such as "12a", fails to parse and gets the range
        // message.
        value = new Integer(numberString);
      } catch (Exception e) {
        return new ValidationMessage(Messages.EVENTS_CUSTOM_DIALOG_MAX_EVENTS_VALID_RANGE);
      }
      
      // A value such as 0 or 1001 is rejected with the range message, while 500 passes.
      if (value < MIN_EVENTS || value > MAX_EVENTS) {
        return new ValidationMessage(Messages.EVENTS_CUSTOM_DIALOG_MAX_EVENTS_VALID_RANGE);
      }
      
      // Returning null means no message, so the field counts as valid.
      return null;
    }

  }
  
}
