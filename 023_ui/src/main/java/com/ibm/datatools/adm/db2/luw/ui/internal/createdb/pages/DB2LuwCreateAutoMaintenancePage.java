/*
 * Builds a form page where the user turns on an offline automatic-maintenance window for a
 * database being created, and sets its occurrence, start time, duration, weekdays and days of the
 * month. The constructor keeps the supplied CreateTAInput and creates a separate
 * ConfigAutoMaintTAInput that backs every widget. fillBody builds the widgets from that input, and
 * the selection and modify listeners copy each edit back into it. Only the enable checkbox is also
 * copied into the create input. After setup and after every event, validateInput enables the
 * window controls to match the enable flag and shows error decorations for an empty weekday set or
 * blank days-of-month text.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.ConfigAutoMaintTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page registers itself as the single listener for its checkboxes, spinner, time picker, combo
 * and text field, and tells them apart in the callbacks by type and then by identity.
 */
public class DB2LuwCreateAutoMaintenancePage extends AbstractGUIElement implements SelectionListener, ModifyListener {

    public static String copyright() {
        //@formatter:off
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010." +
        		" All Rights Reserved. US Government Users Restricted Rights -" +
        		" Use, duplication or disclosure restricted by GSA ADP Schedule" +
        		" Contract with Example Corp."; 
        //@formatter:on
    }

    /**
     * Pixel gap used by the form attachments; some places multiply it by 2 or 4 for wider gaps,
     * and the days-of-month field uses it doubled and negated as a right margin.
     */
    int spacing = 5;

    private FormToolkit toolkit;

    /**
     * Model behind every window widget: the getters seed the widgets and the listeners write edits
     * back.
     */
    private ConfigAutoMaintTAInput input;

    /**
     * The create-database input this page belongs to; the only value this page writes to it is the
     * auto-maintenance flag.
     */
    private CreateTAInput createDBInput;

    private SQLObject selection;

    /**
     * Stays null unless the selection passed to the constructor is a Database.
     */
    private Database db;

    private Form l_Form;

    private Connection m_connection = null;

    private Group offlineMaintWindowsGroup;

    private Combo occurenceOfflineCombo;

    private DateTime startTimeOffline;

    private Spinner durationOffline;

    private Button mondayOffButton;

    private Button tuesdayOffButton;

    private Button wednesdayOffButton;

    private Button thursdayOffButton;

    private Button fridayOffButton;

    private Button saturdayOffButton;

    private Button sundayOffButton;

    private Text daysOfMonthOffline;

    private Button enableMaintWindows;

    /**
     * Error marker beside the Monday checkbox, standing for the whole weekday set; validateInput
     * shows and hides it.
     */
    private ControlDecoration daysOfWeekOfflineProblem;

    /**
     * Error marker beside the days-of-month field, shown by validateInput when the text is blank.
     */
    private ControlDecoration daysOfMonthOfflineProblem;

    private Label detail1;

    /**
     * The cast requires the supplied input to be a CreateTAInput, or a ClassCastException is
     * thrown. fillBody runs last because widget creation reads from the config input, which must
     * already exist.
     */
    public DB2LuwCreateAutoMaintenancePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
            Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {

        // Create the data to be displayed
        createDBInput = (CreateTAInput) input;
        // The config input is built with null and only the contributor id, so the initial widget
        // values are whatever this new object returns from its getters.
        this.input = new ConfigAutoMaintTAInput(null, createDBInput.getContributorId());

        selection = p_sel;
        if (p_sel instanceof Database) {
            db = (Database) p_sel;
        }

        // Fill the body of the composite
        fillBody(p_composite);
    }

    /**
     * Forwards only Database objects, null and everything else being ignored, and always passes
     * true for read-only whatever readOnly holds.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        if (obj != null && obj instanceof Database) {
            super.update(obj, true);
        }
    }

    /**
     * Creates a new toolkit on each call; the dispose listener ties the toolkit's lifetime to the
     * form it built.
     */
    public void fillBody(Composite p_composite) {

        // get toolkit to create form elements
        toolkit = new FormToolkit(p_composite.getDisplay());

        // create form, display it on composite, decorate, and set base layout
        l_Form = toolkit.createForm(p_composite);
        // The final local is captured by the listener so it disposes the toolkit this form was
        // made with, even if the toolkit field is later replaced.
        final FormToolkit formToolkit = toolkit;
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                formToolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_TITLE);
        toolkit.decorateFormHeading(l_Form);

        //detail label
        detail1 = toolkit.createLabel(
                l_Form.getBody(),
                IAManager.DB2LuwCreateAutoMaintenancePage_detail1
                        + IAManager.DB2LuwCreateAutoMaintenancePage_detail2
                        + IAManager.DB2LuwCreateAutoMaintenancePage_details3
                        + IAManager.DB2LuwCreateAutoMaintenancePage_detail4, SWT.WRAP);
        // A fixed width of 400 gives the SWT.WRAP label a width to wrap its four concatenated text
        // parts against.
        FormData detail1Data = new FormData();
        detail1Data.top = new FormAttachment(0, 0);
        detail1Data.left = new FormAttachment(0, 0);
        detail1Data.width = 400;
        detail1.setLayoutData(detail1Data);

        toolkit.createLabel(l_Form.getBody(), "", SWT.WRAP); //$NON-NLS-1$
        toolkit.createLabel(l_Form.getBody(), "", SWT.WRAP); //$NON-NLS-1$

        // create enable checkbox
        enableMaintWindows = toolkit.createButton(l_Form.getBody(),
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ENABLE, SWT.CHECK);
        // The checkbox starts from the model's flag; validateInput at the end of fillBody then
        // enables or disables the window controls to match.
        enableMaintWindows.setSelection(input.isCreateOfflineMaintWindows());
        FormData enableData = new FormData();
        enableData.top = new FormAttachment(detail1, spacing, SWT.BOTTOM);
        enableData.left = new FormAttachment(0, 0);
        enableMaintWindows.setLayoutData(enableData);
        // Toggling the checkbox reaches widgetSelected, which updates both inputs and re-runs
        // validation.
        enableMaintWindows.addSelectionListener(this);

        //setup the offline maintenance windows Group
        setupOfflineMaintWindowsGroup();
        // Must come after the group is built, because validation touches every window widget and
        // the weekday decoration.
        validateInput();
    }

    /**
     * Lays out the group top-down, each widget attached to the bottom of the one above, so
     * inserting a widget means re-pointing the next widget's top attachment.
     */
    private void setupOfflineMaintWindowsGroup() {

        //OfflineMaintenance Windows Group
        offlineMaintWindowsGroup = new Group(l_Form.getBody(), SWT.NONE);
        offlineMaintWindowsGroup.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_GROUP_OFFLINE);
        FormData maintWGData = new FormData();
        maintWGData.top = new FormAttachment(enableMaintWindows, spacing, SWT.BOTTOM);
        maintWGData.left = new FormAttachment(0, 0);
        offlineMaintWindowsGroup.setLayoutData(maintWGData);
        offlineMaintWindowsGroup.setLayout(new FormLayout());

        //Occurence
        Label occurenceLabel = toolkit.createLabel(offlineMaintWindowsGroup,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURENCE, SWT.WRAP);
        FormData occLData = new FormData();
        occLData.top = new FormAttachment(0, spacing);
        occLData.left = new FormAttachment(0, 0);
        occurenceLabel.setLayoutData(occLData);

        occurenceOfflineCombo = new Combo(offlineMaintWindowsGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        // The combo shows localized labels, while the model stores the fixed values in
        // modelDisplayOccItems; both arrays must stay the same length and in the same order.
        String[] displayOfflineOccItems = {
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCC_DURING,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCC_OUTSIDE };
        String[] modelDisplayOccItems = { "During", "Outside" }; //$NON-NLS-1$ //$NON-NLS-2$
        occurenceOfflineCombo.setItems(displayOfflineOccItems);
        for (int i = 0; i < displayOfflineOccItems.length; i++) {
            // Each display label is a data key on the combo mapping to its model value, which
            // widgetSelected reads back. The labels must therefore be distinct or one mapping
            // overwrites the other.
            occurenceOfflineCombo.setData(displayOfflineOccItems[i], modelDisplayOccItems[i]);
        }
        String currOccOffline = input.getOccurenceOffline();
        // Falls back to index 0 when the stored value matches neither model value, null included;
        // for example "Outside" selects index 1.
        int selectedIndex = 0;
        for (int i = 0; i < modelDisplayOccItems.length; i++) {
            if (modelDisplayOccItems[i].equals(currOccOffline)) {
                selectedIndex = i;
            }
        }
        occurenceOfflineCombo.select(selectedIndex);

        FormData occCData = new FormData();
        occCData.top = new FormAttachment(occurenceLabel, spacing * 2, SWT.BOTTOM);
        occCData.left = new FormAttachment(occurenceLabel, 0, SWT.LEFT);
        occurenceOfflineCombo.setLayoutData(occCData);
        occurenceOfflineCombo.addSelectionListener(this);

        //StartTime related widgets
        Label startTimeLabel = toolkit.createLabel(offlineMaintWindowsGroup,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_LABEL, SWT.WRAP);
        FormData startTLData = new FormData();
        startTLData.top = new FormAttachment(occurenceOfflineCombo, spacing * 4, SWT.BOTTOM);
        startTLData.left = new FormAttachment(occurenceLabel, 0, SWT.LEFT);
        startTimeLabel.setLayoutData(startTLData);

        Label startOfflineLabel = toolkit.createLabel(offlineMaintWindowsGroup,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME, SWT.WRAP);
        FormData startOffData = new FormData();
        startOffData.top = new FormAttachment(startTimeLabel, spacing, SWT.BOTTOM);
        startOffData.left = new FormAttachment(startTimeLabel, 0, SWT.LEFT);
        startOfflineLabel.setLayoutData(startOffData);

        startTimeOffline = new DateTime(offlineMaintWindowsGroup, SWT.BORDER | SWT.TIME);
        // Set the hours, minutes and seconds on the startTime offline control
        Calendar cal = Calendar.getInstance();
        cal.setTime(input.getStartTimeOffline());
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        startTimeOffline.setHours(hours);
        startTimeOffline.setMinutes(minutes);
        startTimeOffline.setSeconds(seconds);
        FormData startTOffData = new FormData();
        startTOffData.left = new FormAttachment(startOfflineLabel, spacing, SWT.RIGHT);
        startTOffData.top = new FormAttachment(startTimeLabel, spacing, SWT.BOTTOM);
        startTimeOffline.setLayoutData(startTOffData);
        startTimeOffline.addSelectionListener(this);

        //Duration related widgets
        Label durationOfflineLabel = toolkit.createLabel(offlineMaintWindowsGroup,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DURATION, SWT.WRAP);
        FormData durationOffLData = new FormData();
        durationOffLData.top = new FormAttachment(startTimeOffline, spacing, SWT.BOTTOM);
        durationOffLData.left = new FormAttachment(startOfflineLabel, 0, SWT.LEFT);
        durationOfflineLabel.setLayoutData(durationOffLData);

        durationOffline = new Spinner(offlineMaintWindowsGroup, SWT.BORDER);
        // Limits the duration to 1 through 24. Spinner.setSelection clamps an out-of-range stored
        // value, so a stored 0 shows as 1, but the model keeps 0 until the user changes the
        // spinner.
        durationOffline.setMaximum(24);
        durationOffline.setMinimum(1);
        durationOffline.setSelection(input.getDurationOffline());
        FormData durOData = new FormData();
        durOData.top = new FormAttachment(durationOfflineLabel, 0, SWT.TOP);
        durOData.left = new FormAttachment(durationOfflineLabel, spacing, SWT.RIGHT);
        durationOffline.setLayoutData(durOData);
        durationOffline.addSelectionListener(this);

        //Days of Week Widgets
        Group daysOfWeekGroupOffline = new Group(offlineMaintWindowsGroup, SWT.NONE);
        // Two equal-width columns put the seven weekday checkboxes on four rows, Sunday alone on
        // the last.
        daysOfWeekGroupOffline.setLayout(new GridLayout(2, true));
        FormData daysGData = new FormData();
        daysGData.top = new FormAttachment(durationOfflineLabel, spacing * 2, SWT.BOTTOM);
        daysGData.left = new FormAttachment(0, 0);
        daysOfWeekGroupOffline.setLayoutData(daysGData);

        // Adding the listener before setSelection is harmless, because SWT does not fire selection
        // events for programmatic setSelection calls; the same holds for each weekday below.
        mondayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_MONDAY, SWT.CHECK);
        mondayOffButton.addSelectionListener(this);
        mondayOffButton.setSelection(input.isMondayOffline());

        tuesdayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_TUESDAY, SWT.CHECK);
        tuesdayOffButton.addSelectionListener(this);
        tuesdayOffButton.setSelection(input.isTuesdayOffline());

        wednesdayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_WEDNESDAY, SWT.CHECK);
        wednesdayOffButton.addSelectionListener(this);
        wednesdayOffButton.setSelection(input.isWednesdayOffline());

        thursdayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_THURSDAY, SWT.CHECK);
        thursdayOffButton.addSelectionListener(this);
        thursdayOffButton.setSelection(input.isThursdayOffline());

        fridayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_FRIDAY, SWT.CHECK);
        fridayOffButton.addSelectionListener(this);
        fridayOffButton.setSelection(input.isFridayOffline());

        saturdayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SATURDAY, SWT.CHECK);
        saturdayOffButton.addSelectionListener(this);
        saturdayOffButton.setSelection(input.isSaturdayOffline());

        sundayOffButton = toolkit.createButton(daysOfWeekGroupOffline,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SUNDAY, SWT.CHECK);
        sundayOffButton.addSelectionListener(this);
        sundayOffButton.setSelection(input.isSundayOffline());

        // Hidden at first; validateInput decides whether it shows.
        daysOfWeekOfflineProblem = new ControlDecoration(mondayOffButton, SWT.LEFT);
        Image image = IconManager
                .getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        daysOfWeekOfflineProblem.setImage(image);
        daysOfWeekOfflineProblem
                .setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_PROBLEM);
        daysOfWeekOfflineProblem.hide();

        // Applies the toolkit's look to the weekday group after its children exist.
        toolkit.adapt(daysOfWeekGroupOffline);
        // Days of Month Widgets

        Label daysOfMonthOfflineLabel = toolkit.createLabel(offlineMaintWindowsGroup,
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_DETAIL, SWT.WRAP);
        FormData daysOfMonthOffLData = new FormData();
        daysOfMonthOffLData.top = new FormAttachment(daysOfWeekGroupOffline, spacing, SWT.BOTTOM);
        daysOfMonthOffLData.left = new FormAttachment(0, 0);
        daysOfMonthOfflineLabel.setLayoutData(daysOfMonthOffLData);

        // The initial text is set at creation, before the modify listener is added, so it does not
        // echo back into the model.
        daysOfMonthOffline = toolkit.createText(offlineMaintWindowsGroup, input.getDaysOfMonthOffline(),
                SWT.BORDER);
        FormData daysOfMonthOffTData = new FormData();
        daysOfMonthOffTData.top = new FormAttachment(daysOfMonthOfflineLabel, spacing, SWT.BOTTOM);
        daysOfMonthOffTData.left = new FormAttachment(daysOfMonthOfflineLabel, 0, SWT.LEFT);
        // The right edge sits 10 pixels inside the group, because spacing 5 is doubled and
        // negated, and the field stretches with the group.
        daysOfMonthOffTData.right = new FormAttachment(100, (-spacing) * 2);
        daysOfMonthOffline.setLayoutData(daysOfMonthOffTData);
        daysOfMonthOffline.addModifyListener(this);

        daysOfMonthOfflineProblem = new ControlDecoration(daysOfMonthOffline, SWT.LEFT);
        Image image2 = IconManager
                .getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        daysOfMonthOfflineProblem.setImage(image2);
        daysOfMonthOfflineProblem
                .setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_PROBLEM);
        daysOfMonthOfflineProblem.hide();

        // Adapt the offline group to the toolkit
        toolkit.adapt(offlineMaintWindowsGroup);
    }

    /**
     * Default selection, such as pressing Enter, is deliberately ignored; only widgetSelected
     * updates the model.
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Narrows the source widget to one of four types, writes that widget's single value into the
     * model, and always re-validates. For example, unticking Monday while every other day is off
     * sets mondayOffline to false, and validateInput then shows the weekday error.
     */
    public void widgetSelected(SelectionEvent e) {
        // The cast assumes only Controls send events here, which holds for every widget this page
        // registers on.
        Control c = (Control) e.widget;
        Button b = null;
        Spinner s = null;
        DateTime dt = null;
        Combo com1 = null;

        if (c instanceof Button) {
            b = (Button) c;
        } else if (c instanceof Spinner) {
            s = (Spinner) c;
        } else if (c instanceof DateTime) {
            dt = (DateTime) c;
        } else if (c instanceof Combo) {
            com1 = (Combo) c;
        }

        if (b != null) {
            if (b.equals(enableMaintWindows)) {
                input.setCreateOfflineMaintWindows(enableMaintWindows.getSelection());
                // The enable flag goes to both inputs, so the create input knows whether
                // auto-maintenance is on.
                createDBInput.setAutoMaintenance(enableMaintWindows.getSelection());
            } else if (b.equals(mondayOffButton)) {
                input.setMondayOffline(b.getSelection());
            } else if (b.equals(tuesdayOffButton)) {
                input.setTuesdayOffline(b.getSelection());
            } else if (b.equals(wednesdayOffButton)) {
                input.setWednesdayOffline(b.getSelection());
            } else if (b.equals(thursdayOffButton)) {
                input.setThursdayOffline(b.getSelection());
            } else if (b.equals(fridayOffButton)) {
                input.setFridayOffline(b.getSelection());
            } else if (b.equals(saturdayOffButton)) {
                input.setSaturdayOffline(b.getSelection());
            } else if (b.equals(sundayOffButton)) {
                input.setSundayOffline(b.getSelection());
            }
        } else if (s != null) {
            if (s.equals(durationOffline)) {
                input.setDurationOffline(s.getSelection());
            }
        } else if (dt != null) {
            if (dt.equals(startTimeOffline)) {
                //Get the values for hours minutes and seconds on the DateTime widget
                int hours = dt.getHours();
                int minutes = dt.getMinutes();
                int seconds = dt.getSeconds();
                // Rebuilds a full Date from the current moment with only hour, minute and second
                // replaced. Milliseconds keep the current value: picking 01:15:00 at 14:07:42.318
                // stores today at 01:15:00.318.
                Calendar cal = Calendar.getInstance();

                //Creating an arbitrary Date to get a Calendar so that I can set 
                //the time to hours, minutes and seconds to get the corresponding Time
                Date startTime = new Date();
                cal.setTime(startTime);
                cal.set(Calendar.HOUR_OF_DAY, hours);
                cal.set(Calendar.MINUTE, minutes);
                cal.set(Calendar.SECOND, seconds);
                startTime = cal.getTime();
                input.setStartTimeOffline(startTime);
            }
        } else if (com1 != null && com1.equals(occurenceOfflineCombo)) {
            // getText returns the displayed label, and getData with that label as key maps it back
            // to the model value "During" or "Outside".
            input.setOccurenceOffline((String) com1.getData(com1.getText()));
        }
        validateInput();
    }

    /**
     * Only the days-of-month field is a modify-listener source. Its text is stored as typed, with
     * no parsing or range check, and every keystroke re-runs validation.
     */
    public void modifyText(ModifyEvent e) {
        Text t = null;
        Control c = (Control) e.widget;
        if (c instanceof Text) {
            t = (Text) e.widget;
        }
        if (t != null && t.equals(daysOfMonthOffline)) {
            input.setDaysOfMonthOffline(t.getText());
        }
        validateInput();
    }

    /**
     * Reads the checkbox and text widgets rather than the model; the two agree because every
     * listener syncs them. The checks run whatever the enable flag says, so decorations can appear
     * while the controls are disabled. They only mark problems and block nothing.
     */
    public void validateInput() {
        disableEnableOfflineWindow(input.isCreateOfflineMaintWindows());
        if (!mondayOffButton.getSelection() && !tuesdayOffButton.getSelection()
                && !wednesdayOffButton.getSelection() && !thursdayOffButton.getSelection()
                && !fridayOffButton.getSelection() && !saturdayOffButton.getSelection()
                && !sundayOffButton.getSelection()) {
            daysOfWeekOfflineProblem.show();
            // Pops up the description at once, so the user sees why the marker appeared without
            // hovering over it.
            daysOfWeekOfflineProblem.showHoverText(daysOfWeekOfflineProblem.getDescriptionText());
        } else {
            daysOfWeekOfflineProblem.hide();
        }

        // Empty or whitespace-only text counts as missing; any other text passes, whatever its
        // content.
        if (daysOfMonthOffline.getText() == null || daysOfMonthOffline.getText().trim().equals("")) { //$NON-NLS-1$
            daysOfMonthOfflineProblem.show();
            daysOfMonthOfflineProblem.showHoverText(daysOfMonthOfflineProblem.getDescriptionText());
        } else {
            daysOfMonthOfflineProblem.hide();
        }
    }

    /**
     * Switches every editable window control and the group itself. The labels are not toggled one
     * by one; only the group's own enabled state covers them.
     */
    private void disableEnableOfflineWindow(boolean enabled) {
        offlineMaintWindowsGroup.setEnabled(enabled);
        occurenceOfflineCombo.setEnabled(enabled);
        startTimeOffline.setEnabled(enabled);
        durationOffline.setEnabled(enabled);
        mondayOffButton.setEnabled(enabled);
        tuesdayOffButton.setEnabled(enabled);
        wednesdayOffButton.setEnabled(enabled);
        thursdayOffButton.setEnabled(enabled);
        fridayOffButton.setEnabled(enabled);
        saturdayOffButton.setEnabled(enabled);
        sundayOffButton.setEnabled(enabled);
        daysOfMonthOffline.setEnabled(enabled);
    }
}
