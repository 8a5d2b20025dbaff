/*
 * Builds and runs an Eclipse form page where the user sets up the online maintenance window for
 * DB2 automatic maintenance. The constructor gets a connection from the selected database and
 * builds the widgets only when that connection exists. It loads each widget's starting value from
 * the shared ConfigAutoMaintTAInput and writes every user change straight back into that object.
 * After each change, validateInput greys out the window controls to match the enable checkbox. It
 * also shows error marks when no weekday is ticked or the days-of-month text is blank.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.ConfigAutoMaintTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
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

public class DB2LuwConfigAutoMaintOnlinePage extends AbstractGUIElement implements SelectionListener, ModifyListener
{
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
	/**
	 * Pixel gap used between stacked widgets in every FormAttachment on this page; some gaps use
	 * multiples of it, such as 2 or 4 times.
	 */
	int spacing = 5;
	
    private FormToolkit toolkit;
	
    /**
     * Task-assistant model that holds the current settings; widgets are seeded from it and every
     * listener writes back into it, so it is the state this page shares with the rest of the task
     * assistant.
     */
    private ConfigAutoMaintTAInput input;
    
    private SQLObject selection;
    private Database db;
    private Form l_Form;
    private Connection m_connection = null;
    
    private Label detail1;
    
    private Group onlineMaintWindowsGroup;
    
    private Combo occurenceOnlineCombo;
    
    private DateTime startTimeOnline;
    
    private Spinner durationOnline;
    
    private Button mondayOnButton, tuesdayOnButton, wednesdayOnButton, thursdayOnButton, fridayOnButton, saturdayOnButton, sundayOnButton;
    
    private Text daysOfMonthOnline;
    
    private Button enableMaintWindows;
    
    /**
     * Error markers shown beside the weekday checkboxes and the days-of-month text; validateInput
     * toggles them after each edit.
     */
    private ControlDecoration daysOfWeekOnlineProblem;
    private ControlDecoration daysOfMonthOnlineProblem;
    
	/**
	 * The page body is built only when the database yields a non-null connection, so with no
	 * connection every widget field stays null and no listener is ever registered.
	 */
	public DB2LuwConfigAutoMaintOnlinePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
        this.input = (ConfigAutoMaintTAInput) input;
        
        this.selection = p_sel;
        if (p_sel instanceof Database) {
            this.db = (Database) p_sel;
        }
        this.m_connection = ((ICatalogObject)db).getConnection();
        
        if (m_connection != null) {
            fillBody(p_composite);
        }
    }
	
    /**
     * Only Database objects reach the superclass, and they always go with readOnly set to true
     * whatever the caller passed; anything else is ignored.
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        if (obj != null && obj instanceof Database) {
           super.update(obj, true);
        }
    }
    
	/**
	 * Widgets are laid out with FormLayout, each FormData attaching a control to the bottom of the
	 * one above it, so reordering creation calls also requires updating these attachments.
	 */
	public void fillBody(Composite p_composite) {
        toolkit = new FormToolkit(p_composite.getDisplay());
        l_Form = toolkit.createForm(p_composite);
        // The toolkit owns colours and resources for every widget it made, so it is disposed
        // together with the form rather than left to leak.
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.CONFIG_AUTO_MAINT_ONLINE_TITLE);
        toolkit.decorateFormHeading(l_Form);
    
        detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_AUTO_MAINT_ONLINE_DETAIL,SWT.WRAP);
        FormData detail1Data = new FormData();
        detail1Data.top = new FormAttachment(0,0);
        detail1Data.left = new FormAttachment(0,0);
        // A fixed width of 400 gives the SWT.WRAP label a width to wrap against; without it the
        // description would stay on one long line.
        detail1Data.width = 400;
        detail1.setLayoutData(detail1Data);

        toolkit.createLabel(l_Form.getBody(), "",SWT.WRAP); //$NON-NLS-1$
        toolkit.createLabel(l_Form.getBody(), "",SWT.WRAP); //$NON-NLS-1$
        enableMaintWindows = toolkit.createButton(l_Form.getBody(), IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ENABLE, SWT.CHECK);
        // The checkbox starts from the model flag, and validateInput later enables or disables the
        // whole window group from that same flag.
        enableMaintWindows.setSelection(input.isCreateOnlineMaintWindows());
        FormData enableData = new FormData();
        enableData.top = new FormAttachment(detail1, spacing,SWT.BOTTOM);
        enableData.left = new FormAttachment(0,0);
        enableMaintWindows.setLayoutData(enableData);
        enableMaintWindows.addSelectionListener(this);
        
        setupOnlineMaintWindowsGroup();
        
        // Must run last because it reads and toggles widgets created in
        // setupOnlineMaintWindowsGroup; calling it earlier would dereference null fields.
        validateInput();
	}
    
    /**
     * Creates the nested group holding occurrence, start time, duration, days of week and days of
     * month, each seeded from input and wired to this page as listener.
     */
    private void setupOnlineMaintWindowsGroup()
    {
        onlineMaintWindowsGroup = new Group(l_Form.getBody(), SWT.NONE);
        onlineMaintWindowsGroup.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_GROUP);
        FormData maintWGData = new FormData();
        maintWGData.top = new FormAttachment(enableMaintWindows,spacing,SWT.BOTTOM);
        maintWGData.left = new FormAttachment(0,0);
        onlineMaintWindowsGroup.setLayoutData(maintWGData);
        onlineMaintWindowsGroup.setLayout(new FormLayout());
        
        Label occurenceLabel = toolkit.createLabel(onlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURENCE,SWT.WRAP);
        
        FormData occLData = new FormData();
        occLData.top = new FormAttachment(0,spacing);
        occLData.left = new FormAttachment(0,0);
        occurenceLabel.setLayoutData(occLData);
        
        occurenceOnlineCombo = new Combo(onlineMaintWindowsGroup, SWT.DROP_DOWN | SWT.READ_ONLY );
        String [] displayOnlineOccItems = {IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCC_DURING, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCC_OUTSIDE};
        // Parallel to the display array: index i of the translated label maps to index i of the
        // model value, so both arrays must keep the same length and order.
        String [] modelDisplayOccItems = {"During","Outside"}; //$NON-NLS-1$ //$NON-NLS-2$
        occurenceOnlineCombo.setItems(displayOnlineOccItems);
        for(int i = 0; i < displayOnlineOccItems.length; i++) {
            // Each translated label is stored as a data key on the combo, letting widgetSelected
            // turn the shown text back into the model value through getData.
            occurenceOnlineCombo.setData(displayOnlineOccItems[i], modelDisplayOccItems[i]);
        }
        String currOccOnline = input.getOccurenceOnline();
        int selectedIndex = 0;
        // Picks the entry whose model value equals the stored occurrence; if nothing matches,
        // including a null value, index 0 ("During") stays selected. For example, a stored
        // "Outside" selects index 1.
        for ( int i= 0; i < modelDisplayOccItems.length; i++) {
            if (modelDisplayOccItems[i].equals(currOccOnline)) {
                selectedIndex = i;
            }
        }
        occurenceOnlineCombo.select(selectedIndex);
        
        FormData occCData = new FormData();
        occCData.top = new FormAttachment(occurenceLabel,2*spacing,SWT.BOTTOM);
        occCData.left = new FormAttachment(occurenceLabel, 0, SWT.LEFT);
        occurenceOnlineCombo.setLayoutData(occCData);
        
        occurenceOnlineCombo.addSelectionListener(this);
        
        Label startTimeLabel = toolkit.createLabel(onlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_LABEL,SWT.WRAP);
        
        FormData startTLData = new FormData();
        startTLData.top = new FormAttachment(occurenceOnlineCombo,4*spacing,SWT.BOTTOM);
        startTLData.left = new FormAttachment(occurenceLabel, 0, SWT.LEFT);
        startTimeLabel.setLayoutData(startTLData);
        
        Label startOnlineLabel = toolkit.createLabel(onlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME,SWT.WRAP);
        
        FormData startOnData = new FormData();
        startOnData.top = new FormAttachment(startTimeLabel,spacing,SWT.BOTTOM);
        startOnData.left = new FormAttachment(startTimeLabel, 0, SWT.LEFT);
        startOnlineLabel.setLayoutData(startOnData);
        
        // Only the time-of-day part of the stored start Date is copied into the picker; the date
        // part is dropped here and rebuilt from today's date when the user changes the time.
        startTimeOnline = new DateTime(onlineMaintWindowsGroup, SWT.TIME | SWT.LONG);
        Calendar cal = Calendar.getInstance();
        cal.setTime(input.getStartTimeOnline());
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);
        startTimeOnline.setHours(hours);
        startTimeOnline.setMinutes(minutes);
        startTimeOnline.setSeconds(seconds);
        
        
        FormData startTOnData = new FormData();
        startTOnData.left = new FormAttachment(startOnlineLabel,spacing,SWT.RIGHT);
        startTOnData.top = new FormAttachment(startTimeLabel,spacing,SWT.BOTTOM);
        startTimeOnline.setLayoutData(startTOnData);
        
        startTimeOnline.addSelectionListener(this);
        
        
        Label durationOnlineLabel = toolkit.createLabel(onlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DURATION,SWT.WRAP);
        
        FormData durationOnLData = new FormData();
        durationOnLData.top = new FormAttachment(startTimeOnline,spacing,SWT.BOTTOM);
        durationOnLData.left = new FormAttachment(startOnlineLabel, 0, SWT.LEFT);
        durationOnlineLabel.setLayoutData(durationOnLData);
        
        // The duration spinner is limited to 1 through 24; SWT adjusts a stored value outside that
        // range to the nearest bound when setSelection is called.
        durationOnline = new Spinner(onlineMaintWindowsGroup, SWT.BORDER );
        durationOnline.setMaximum(24);
        durationOnline.setMinimum(1);
        durationOnline.setSelection(input.getDurationOnline());
        
        FormData durOData = new FormData();
        durOData.top = new FormAttachment(durationOnlineLabel,0,SWT.TOP);
        durOData.left = new FormAttachment(durationOnlineLabel,spacing,SWT.RIGHT);
        durationOnline.setLayoutData(durOData);
        
        durationOnline.addSelectionListener(this);
        
        
        Group daysOfWeekGroupOnline = new Group(onlineMaintWindowsGroup, SWT.NONE);
        daysOfWeekGroupOnline.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK);
        // A two-column grid filled row by row, so creation order decides placement:
        // Monday|Saturday, Tuesday|Sunday, Wednesday|blank, Thursday|blank, Friday. This gives
        // weekdays in the left column and the weekend in the right one.
        daysOfWeekGroupOnline.setLayout(new GridLayout(2, true));
        FormData daysGData = new FormData();
        daysGData.top = new FormAttachment(durationOnlineLabel,2*spacing,SWT.BOTTOM);
        daysGData.left = new FormAttachment(0,0);
        daysOfWeekGroupOnline.setLayoutData(daysGData);
        
        mondayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_MONDAY,
                SWT.CHECK);
        mondayOnButton.addSelectionListener(this);
        mondayOnButton.setSelection(input.isMondayOnline());
        saturdayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SATURDAY,
                SWT.CHECK);
        saturdayOnButton.addSelectionListener(this);
        saturdayOnButton.setSelection(input.isSaturdayOnline());
        tuesdayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_TUESDAY,
                SWT.CHECK);
        tuesdayOnButton.addSelectionListener(this);
        tuesdayOnButton.setSelection(input.isTuesdayOnline());
        sundayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SUNDAY,
                SWT.CHECK);
        sundayOnButton.addSelectionListener(this);
        sundayOnButton.setSelection(input.isSundayOnline());
        wednesdayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_WEDNESDAY,
                SWT.CHECK);
        wednesdayOnButton.addSelectionListener(this);
        wednesdayOnButton.setSelection(input.isWednesdayOnline());
        // Placeholder cell that keeps Thursday in the left column; removing it would shift every
        // following checkbox across one cell.
        toolkit.createLabel(daysOfWeekGroupOnline, "");
        thursdayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_THURSDAY,
                SWT.CHECK);
        thursdayOnButton.addSelectionListener(this);
        thursdayOnButton.setSelection(input.isThursdayOnline());
        toolkit.createLabel(daysOfWeekGroupOnline, "");
        fridayOnButton = toolkit.createButton(daysOfWeekGroupOnline, 
                IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_FRIDAY,
                SWT.CHECK);
        fridayOnButton.addSelectionListener(this);
        fridayOnButton.setSelection(input.isFridayOnline());
        
        // A single marker for the whole weekday set, anchored to the Monday checkbox because that
        // box sits at the top left of the grid.
        daysOfWeekOnlineProblem = new ControlDecoration(mondayOnButton, SWT.LEFT);
        Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
        daysOfWeekOnlineProblem.setImage(image);
        daysOfWeekOnlineProblem.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_PROBLEM);
        // Hidden at creation; validateInput decides whether it is shown.
        daysOfWeekOnlineProblem.hide();
        
        // The group was made with new Group rather than through the toolkit, so adapt applies the
        // form's colours to match the rest of the page.
        toolkit.adapt(daysOfWeekGroupOnline);
        
        
        
        Label daysOfMonthOnlineLabel = toolkit.createLabel(onlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_DETAIL,SWT.WRAP);
        FormData daysOfMonthOnLData = new FormData();
        daysOfMonthOnLData.top = new FormAttachment(daysOfWeekGroupOnline,spacing,SWT.BOTTOM);
        daysOfMonthOnLData.left = new FormAttachment(0,0);
        daysOfMonthOnlineLabel.setLayoutData(daysOfMonthOnLData);
        
        // The text starts with the stored days-of-month string, and its modify listener is added
        // only afterward, so this first value does not trigger modifyText.
        daysOfMonthOnline = toolkit.createText(onlineMaintWindowsGroup, input.getDaysOfMonthOnline(), SWT.BORDER);
        FormData daysOfMonthOnTData = new FormData();
        daysOfMonthOnTData.top = new FormAttachment(daysOfMonthOnlineLabel,spacing,SWT.BOTTOM);
        daysOfMonthOnTData.left = new FormAttachment(daysOfMonthOnlineLabel,0,SWT.LEFT);
        daysOfMonthOnTData.right = new FormAttachment(100,-2*spacing);
        daysOfMonthOnline.setLayoutData(daysOfMonthOnTData);
        
        daysOfMonthOnline.addModifyListener(this);
        
        daysOfMonthOnlineProblem = new ControlDecoration(daysOfMonthOnline, SWT.LEFT);
        // Reuses the same error icon as the weekday marker.
        daysOfMonthOnlineProblem.setImage(image);
        daysOfMonthOnlineProblem.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_PROBLEM);
        daysOfMonthOnlineProblem.hide();
        
        toolkit.adapt(onlineMaintWindowsGroup);
    }

    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Shared handler for the checkboxes, spinner, time picker and combo: it first narrows the
     * widget by type, then matches it by identity against the page's fields to choose which input
     * setter to call.
     */
    public void widgetSelected(SelectionEvent e) {
        Control  c = (Control)e.widget;
        Button b = null;
        Spinner s = null;
        DateTime dt = null;
        Combo com = null;
        
        if (c instanceof Button) {
            b = (Button)c;
        }
        else if (c instanceof Spinner) {
            s = (Spinner)c;
        }
        else if (c instanceof DateTime) {
            dt = (DateTime)c;
        }
        else if (c instanceof Combo) {
            com = (Combo)c;
        }
        
        if (b != null) {
            if (b.equals(enableMaintWindows)) {
                // Only the model flag is updated here; the enabling or disabling of the window
                // controls happens in the validateInput call at the end.
                input.setCreateOnlineMaintWindows(enableMaintWindows.getSelection());
            }
            else if (b.equals(mondayOnButton)) {
                input.setMondayOnline(b.getSelection());
            }
            else if (b.equals(tuesdayOnButton)) {
                input.setTuesdayOnline(b.getSelection());
            }
            else if (b.equals(wednesdayOnButton)) {
                input.setWednesdayOnline(b.getSelection());
            }
            else if (b.equals(thursdayOnButton)) {
                input.setThursdayOnline(b.getSelection());
            }
            else if (b.equals(fridayOnButton)) {
                input.setFridayOnline(b.getSelection());
            }
            else if (b.equals(saturdayOnButton)) {
                input.setSaturdayOnline(b.getSelection());
            }
            else if (b.equals(sundayOnButton)) {
                input.setSundayOnline(b.getSelection());
            }
        }
        
        else if (s != null) {
            if (s.equals(durationOnline)) {
                input.setDurationOnline(s.getSelection());
            }
        }
        
        else if (dt != null) {
            if (dt.equals(startTimeOnline)) {
                int hours = dt.getHours();
                int minutes = dt.getMinutes();
                int seconds = dt.getSeconds();
                // Builds a Date on today's date holding the picked time. For example, picking
                // 02:30:00 stores today at 02:30:00, and the milliseconds come from the moment new
                // Date() ran because that field is never set.
                Calendar cal = Calendar.getInstance();
                Date startTime = new Date();
                cal.setTime(startTime);
                cal.set(Calendar.HOUR_OF_DAY, hours);
                cal.set(Calendar.MINUTE, minutes);
                cal.set(Calendar.SECOND, seconds);
                startTime = cal.getTime();
                input.setStartTimeOnline(startTime);
            }
        }
        
        else if (com != null) {
            if (com.equals(occurenceOnlineCombo)) {
                // The combo shows translated text, so the model value is looked up through the
                // data key set when the items were created, storing "During" or "Outside".
                input.setOccurenceOnline((String)com.getData(com.getText()));
            }
        }
        
        // Runs after every selection, so enablement and error markers track the model after each
        // click.
        validateInput();
    }

    /**
     * Called on every text change in the days-of-month field, and each keystroke is copied into
     * the model.
     */
    public void modifyText(ModifyEvent e) {
        Text t = null;
        Control c = (Control) e.widget;
        
        if (c instanceof Text) {
            t = (Text)e.widget;
        }
        
        if (t != null) {
            if (t.equals(daysOfMonthOnline)) {
                input.setDaysOfMonthOnline(t.getText());
            }
        }
        
        validateInput();
    }
    
    /**
     * Enablement comes from the model flag rather than directly from the checkbox. Both error
     * checks run even while the controls are disabled, so markers can show on greyed-out widgets.
     */
    public void validateInput() {
        disableEnableOnlineWindow(input.isCreateOnlineMaintWindows());
        
        // Passes only when at least one of the seven weekday boxes is ticked; with all seven
        // clear, the marker appears with its hover text.
        if (!(mondayOnButton.getSelection() || tuesdayOnButton.getSelection() ||
                wednesdayOnButton.getSelection() || thursdayOnButton.getSelection() ||
                fridayOnButton.getSelection() || saturdayOnButton.getSelection() ||
                sundayOnButton.getSelection())) {
            daysOfWeekOnlineProblem.show();
            daysOfWeekOnlineProblem.showHoverText(daysOfWeekOnlineProblem.getDescriptionText());
        } else {
            daysOfWeekOnlineProblem.hide();
        }
        
        // Only checks that some non-blank text exists; the format of the days-of-month value is
        // not checked here.
        if ((daysOfMonthOnline.getText() == null) || daysOfMonthOnline.getText().trim().equals("")) { //$NON-NLS-1$
            daysOfMonthOnlineProblem.show();
            daysOfMonthOnlineProblem.showHoverText(daysOfMonthOnlineProblem.getDescriptionText());
        } else {
            daysOfMonthOnlineProblem.hide();
        }
    }
    
    /**
     * Each input control is toggled one by one, in addition to the enclosing group; labels and the
     * inner weekday group are left as they are.
     */
    private void disableEnableOnlineWindow(boolean enabled) {
        onlineMaintWindowsGroup.setEnabled(enabled);
        occurenceOnlineCombo.setEnabled(enabled);
        startTimeOnline.setEnabled(enabled);
        durationOnline.setEnabled(enabled);
        mondayOnButton.setEnabled(enabled);
        tuesdayOnButton.setEnabled(enabled);
        wednesdayOnButton.setEnabled(enabled);
        thursdayOnButton.setEnabled(enabled);
        fridayOnButton.setEnabled(enabled);
        saturdayOnButton.setEnabled(enabled);
        sundayOnButton.setEnabled(enabled);
        daysOfMonthOnline.setEnabled(enabled);
    }
}
