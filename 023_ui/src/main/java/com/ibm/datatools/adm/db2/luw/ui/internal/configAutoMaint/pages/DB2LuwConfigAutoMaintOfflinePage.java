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

public class DB2LuwConfigAutoMaintOfflinePage extends AbstractGUIElement implements SelectionListener, ModifyListener
{
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
		}
	/**
	 * The spacing between elements in the form.
	 */
	int spacing = 5;

	/**
	 * The factory used to create and manage controls for the property form.
	 */
	private FormToolkit toolkit;

	/**
	 * The TA input object for the editor in which we are placed.
	 */
	private ConfigAutoMaintTAInput input;

	/**
	 * The currently-selected object.
	 */
	private SQLObject selection;

	/**
	 * The currently-selected database.
	 */
	private Database db;

	/**
	 * The form that represents this object.
	 */
	private Form l_Form;

	/**
	 * The java.sql.Connection instance for the DB2 server we're on.
	 */
	private Connection m_connection = null;

	/**
	 * The group for offline Maintenance Windows
	 */
	private Group offlineMaintWindowsGroup;

	/**
	 * The ComboBox for Occurrence of  Offline Maintenance Windows
	 */
	private Combo occurenceOfflineCombo;

	/**
	 * The DateTime for start time for Offline Maintenance  Windows
	 */
	private DateTime startTimeOffline;

	/**
	 * The Spinner for duration for Offline Maintenance Windows
	 */
	private Spinner durationOffline;

	/**
	 * The checkBox to specify Monday for Offline Maintenance Windows
	 */
	private Button mondayOffButton;

	/**
	 * The checkBox to specify Tuesday for Offline Maintenance Windows
	 */
	private Button tuesdayOffButton;

	/**
	 * The checkBox to specify Wednesday for Offline Maintenance Windows
	 */
	private Button wednesdayOffButton;

	/**
	 * The checkBox to specify Thursday for Offline Maintenance Windows
	 */
	private Button thursdayOffButton;

	/**
	 * The checkBox to specify Friday for Offline Maintenance Windows
	 */
	private Button fridayOffButton;

	/**
	 * The checkBox to specify Saturday for Offline Maintenance Windows
	 */
	private Button saturdayOffButton;

	/**
	 * The checkBox to specify Sunday for Offline Maintenance Windows
	 */
	private Button sundayOffButton;

	/**
	 * The Text to specify a list of days of the month for Offline Maintenance Windows
	 */
	private Text daysOfMonthOffline;

	/**
	 * The Button to enable/disable Maintenance Window(s)
	 */
	private Button enableMaintWindows;

	/**
	 * Decoration which is displayed for days of week when Offline problem is encountered
	 */
	private ControlDecoration daysOfWeekOfflineProblem;

	/**
	 * Decoration which is displayed for days of month when Offline problem is encountered
	 */
	private ControlDecoration daysOfMonthOfflineProblem;

	/**
	 * Correctly-formatted label showing text
	 */
	private org.eclipse.swt.widgets.Label detail1;

	/**
	 * Constructor
	 * 
	 * @param p_composite  the parent of this control.
	 * @param p_factory  the factory to user to reuse items.
	 * @param p_attachedControl  the control to which we are attaching this object.
	 * @param p_sel  the object that is currently selected.
	 */
	public DB2LuwConfigAutoMaintOfflinePage (Composite p_composite,
							   TabbedPropertySheetWidgetFactory p_factory,
							   Control p_attachedControl,
							   SQLObject p_sel,
							   TaskAssistantInput input)
	{
		// The editor input must be a ConfigAutoMaintTAInput. Any other TaskAssistantInput makes
		// this cast fail.
		this.input = (ConfigAutoMaintTAInput) input;
		selection = p_sel;

		if (p_sel instanceof Database)
		{
			this.db = (Database)p_sel;
		}

		// The cast is made even when p_sel is not a Database. In that case db is still null, and
		// the cast passes but getConnection is called on a null reference. A selection that is not
		// a database is therefore expected never to reach this constructor.
		m_connection = ((ICatalogObject)db).getConnection ();

		// Controls are built only when a connection exists. Without one, none of the widgets are
		// created, and validateInput or disableEnableOfflineWindow would then meet null fields.
		if (m_connection != null)
		{
			fillBody(p_composite);
		}
	}

	/**
	 * Refreshes the form only when the given object is a database.
	 */
	@Override
	public void update(SQLObject obj, boolean refresh)
	{
		// Any other object is ignored. A Database is always refreshed, whatever refresh flag the
		// caller passed.
		if (obj != null && obj instanceof Database)
		{
			super.update(obj, true);
		}
	}

	/**
	 * Create all the form elements.
	 * 
	 * @param p_composite  the composite object to insert our elements into.
	 */	
	public void fillBody(Composite p_composite)
	{
		toolkit = new FormToolkit(p_composite.getDisplay());

		l_Form = toolkit.createForm(p_composite);
		final FormToolkit formToolkit = toolkit;
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				formToolkit.dispose();
			}
		});
		
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.CONFIG_AUTO_MAINT_OFFLINE_TITLE);
		toolkit.decorateFormHeading(l_Form);		

    detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_AUTO_MAINT_OFFLINE_DETAIL, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.top = new FormAttachment(0, 0);
		detail1Data.left = new FormAttachment(0, 0);
		detail1Data.width = 400;
		detail1.setLayoutData(detail1Data);
		
    // The two empty labels take no FormData. They only add blank children to the body, and the
    // check box below is attached to detail1 directly.
    toolkit.createLabel(l_Form.getBody(), "",SWT.WRAP); //$NON-NLS-1$
		
    toolkit.createLabel(l_Form.getBody(), "",SWT.WRAP); //$NON-NLS-1$

		enableMaintWindows = toolkit.createButton(l_Form.getBody(), IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ENABLE, SWT.CHECK);
		enableMaintWindows.setSelection(input.isCreateOfflineMaintWindows());
		FormData enableData = new FormData();
		enableData.top = new FormAttachment(detail1, spacing, SWT.BOTTOM);
		enableData.left = new FormAttachment(0, 0);
		enableMaintWindows.setLayoutData(enableData);
		enableMaintWindows.addSelectionListener(this);

		setupOfflineMaintWindowsGroup();
				
		// Validation runs once after all controls exist, so the enabled state and the problem
		// decorations match the loaded input before the user changes anything.
		validateInput();
	}

	/**
	 * Creates the offline maintenance windows group
	 */
	private void setupOfflineMaintWindowsGroup()
	{

		offlineMaintWindowsGroup = new Group(l_Form.getBody(), SWT.NONE);
		offlineMaintWindowsGroup.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_GROUP_OFFLINE);
		FormData maintWGData = new FormData();
		maintWGData.top = new FormAttachment(enableMaintWindows, spacing, SWT.BOTTOM);
		maintWGData.left = new FormAttachment(0, 0);
		offlineMaintWindowsGroup.setLayoutData(maintWGData);
		offlineMaintWindowsGroup.setLayout(new FormLayout());
		
		// Occurrence Offline Label
		Label occurenceLabel = toolkit.createLabel(offlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURENCE, SWT.WRAP);
		FormData occLData = new FormData();
		occLData.top = new FormAttachment(0, spacing);
		occLData.left = new FormAttachment(0, 0);
		occurenceLabel.setLayoutData(occLData);

		/******** Occurence Offline  String[] varaibles - keys are (NLS), values are untranslated Strings.*/
		occurenceOfflineCombo = new Combo(offlineMaintWindowsGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		// Display labels and model values are parallel arrays, so index i of one must match index
		// i of the other. Adding an option means adding it to both at the same position, or the
		// stored value will not match what the user picked.
		String displayOfflineOccItems[] ={IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCC_DURING,
																IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCC_OUTSIDE};
		String modelDisplayOccItems[] ={"During", "Outside"};	 //$NON-NLS-1$ //$NON-NLS-2$

		occurenceOfflineCombo.setItems(displayOfflineOccItems);

		// add data to keep track of the different items in the properties view
		// and the actual values for the model serialized values

		for (int i=0; i < displayOfflineOccItems.length; i++){
			// Each translated label is mapped to its untranslated model value. widgetSelected
			// reads it back with getData(getText()), so the combo text must be exactly one of
			// these display strings.
			occurenceOfflineCombo.setData(displayOfflineOccItems[i], modelDisplayOccItems[i]);
		}
		
		String currOccOffline = input.getOccurenceOffline();
		// If the stored occurrence is null or matches neither model value, the combo falls back to
		// the first item without writing that default back to the input.
		int selectedIndex = 0;
		for (int i =0; i < modelDisplayOccItems.length; i++)
		{
			if (modelDisplayOccItems[i].equals(currOccOffline))
			{
				selectedIndex = i;
			}
		}
		occurenceOfflineCombo.select(selectedIndex);
		FormData occCData = new FormData();
		occCData.top = new FormAttachment(occurenceLabel, 
															spacing*2, SWT.BOTTOM);
		occCData.left = new FormAttachment(occurenceLabel, 0, SWT.LEFT);
		occurenceOfflineCombo.setLayoutData(occCData);		
		occurenceOfflineCombo.addSelectionListener(this);
		// Offline Start Time Label
		Label startTimeLabel = toolkit.createLabel(offlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_LABEL, SWT.WRAP);
		FormData startTLData = new FormData();
		// The gap above the start time label is four times the spacing, 20 pixels at the default
		// spacing of 5, to set it apart from the occurrence combo.
		startTLData.top = new FormAttachment(occurenceOfflineCombo, spacing * 4, SWT.BOTTOM);
		startTLData.left = new FormAttachment(occurenceLabel, 0, SWT.LEFT);
		startTimeLabel.setLayoutData(startTLData);

		Label startOfflineLabel = toolkit.createLabel(offlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME, SWT.WRAP);
		FormData startOffData = new FormData();
		startOffData.top = new FormAttachment(startTimeLabel, spacing, SWT.BOTTOM);
		startOffData.left = new FormAttachment(startTimeLabel, 0, SWT.LEFT);
		startOfflineLabel.setLayoutData(startOffData);

		startTimeOffline = new DateTime(offlineMaintWindowsGroup, SWT.TIME | SWT.BORDER);
		Calendar cal = Calendar.getInstance();
		// Only the time of day from the stored start time is shown. The date part of the stored
		// Date is dropped.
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

    //		Offline Duration
    Label durationOfflineLabel = toolkit.createLabel(offlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DURATION, SWT.WRAP);
		FormData durationOffLData = new FormData();
		durationOffLData.top = new FormAttachment(startTimeOffline, spacing, SWT.BOTTOM);
		durationOffLData.left = new FormAttachment(startOfflineLabel, 0, SWT.LEFT);
		durationOfflineLabel.setLayoutData(durationOffLData);
		
		durationOffline = new Spinner(offlineMaintWindowsGroup, SWT.BORDER);
		// Duration is limited to whole hours from 1 to 24. If the stored duration lies outside
		// this range, the Spinner will show it clamped into the range, but the input is not
		// updated until the user changes the spinner.
		durationOffline.setMaximum(24);
		durationOffline.setMinimum(1);
		durationOffline.setSelection(input.getDurationOffline());
		FormData durOData = new FormData();
		durOData.top = new FormAttachment(durationOfflineLabel, 0, SWT.TOP);
		durOData.left = new FormAttachment(durationOfflineLabel, spacing, SWT.RIGHT);
		durationOffline.setLayoutData(durOData);
		durationOffline.addSelectionListener(this);

//		Offline Days Of Week
		Group daysOfWeekGroupOffline = new Group(offlineMaintWindowsGroup, SWT.NONE);
		daysOfWeekGroupOffline.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK);
		// The days of the week sit in a two-column grid, filled row by row. That is why the
		// buttons are created in an interleaved order (Monday, Saturday, Tuesday, Sunday,
		// Wednesday, filler, Thursday, filler, Friday): it gives a left column of Monday to Friday
		// and a right column of Saturday, Sunday, then blanks. Reordering these creations
		// rearranges the grid.
		daysOfWeekGroupOffline.setLayout(new GridLayout(2, true));
		FormData daysGData = new FormData();
		daysGData.top = new FormAttachment(durationOfflineLabel, spacing*2, SWT.BOTTOM);
		daysGData.left = new FormAttachment(0, 0);
		daysOfWeekGroupOffline.setLayoutData(daysGData);

// mondayOff Button
		mondayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_MONDAY, SWT.CHECK);
		mondayOffButton.addSelectionListener(this);
		mondayOffButton.setSelection(input.isMondayOffline());
		
//	saturdayOff Button
		saturdayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SATURDAY, SWT.CHECK);
		saturdayOffButton.addSelectionListener(this);
		saturdayOffButton.setSelection(input.isSaturdayOffline());

//	tuesdayOff Button
		tuesdayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_TUESDAY, SWT.CHECK);
		tuesdayOffButton.addSelectionListener(this);
		tuesdayOffButton.setSelection(input.isTuesdayOffline());

//	sundayOff Button
		sundayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SUNDAY, SWT.CHECK);
		sundayOffButton.addSelectionListener(this);
		sundayOffButton.setSelection(input.isSundayOffline());
		
//	wednesdayOff Button
		wednesdayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_WEDNESDAY, SWT.CHECK);
		wednesdayOffButton.addSelectionListener(this);
		wednesdayOffButton.setSelection(input.isWednesdayOffline());

//		 NO-OP, simply used as filler;
		toolkit.createLabel(daysOfWeekGroupOffline, "", SWT.WRAP); //$NON-NLS-1$
//	 thursdayOff Button
		thursdayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_THURSDAY, SWT.CHECK);
		thursdayOffButton.addSelectionListener(this);
		thursdayOffButton.setSelection(input.isThursdayOffline());
		
//		 NO-OP, simply used as filler;
		toolkit.createLabel(daysOfWeekGroupOffline, "", SWT.WRAP); //$NON-NLS-1$
//	 fridayOff Button
		fridayOffButton = toolkit.createButton(daysOfWeekGroupOffline, 
				IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_FRIDAY, SWT.CHECK);
		fridayOffButton.addSelectionListener(this);
		fridayOffButton.setSelection(input.isFridayOffline());
		
		// The days-of-week error mark is anchored on Monday only, since it is the top-left button
		// of the grid. It starts hidden, and validateInput decides whether to show it.
		daysOfWeekOfflineProblem = new ControlDecoration(mondayOffButton, SWT.LEFT);
		Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		daysOfWeekOfflineProblem.setImage(image);
		daysOfWeekOfflineProblem.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_PROBLEM);
		daysOfWeekOfflineProblem.hide();

		toolkit.adapt(daysOfWeekGroupOffline);
// Days Of Month
		Label daysOfMonthOfflineLabel = toolkit.createLabel(offlineMaintWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_DETAIL, SWT.WRAP);
		FormData daysOfMonthOffLData = new FormData();
		daysOfMonthOffLData.top = new FormAttachment(daysOfWeekGroupOffline, spacing, SWT.BOTTOM);
		daysOfMonthOffLData.left = new FormAttachment(0, 0);
		daysOfMonthOfflineLabel.setLayoutData(daysOfMonthOffLData);
		// The text is filled before the modify listener is added, so loading the initial value
		// does not write it back to the input.
		daysOfMonthOffline = toolkit.createText(offlineMaintWindowsGroup, input.getDaysOfMonthOffline(), SWT.BORDER);
		FormData daysOfMonthOffTData = new FormData();
		daysOfMonthOffTData.top = new FormAttachment(daysOfMonthOfflineLabel, spacing, SWT.BOTTOM);
		daysOfMonthOffTData.left = new FormAttachment(daysOfMonthOfflineLabel, 0, SWT.LEFT);
		// The right edge is pinned to the group edge less ten pixels, so the field stretches with
		// the group's width.
		daysOfMonthOffTData.right = new FormAttachment(100, -spacing*2);
		daysOfMonthOffline.setLayoutData(daysOfMonthOffTData);
		daysOfMonthOffline.addModifyListener(this);

		daysOfMonthOfflineProblem = new ControlDecoration(daysOfMonthOffline, SWT.LEFT);
		Image image2 = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		daysOfMonthOfflineProblem.setImage(image2);
		daysOfMonthOfflineProblem.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_PROBLEM);
		daysOfMonthOfflineProblem.hide();
		
		// The group is adapted after all its children exist so the toolkit's colours apply to the
		// whole group.
		toolkit.adapt(offlineMaintWindowsGroup);
		
	}

	public void widgetDefaultSelected(SelectionEvent e)
	{

	}

	/**
	 * Based on the selection, update the TA input object to indicate what actions the
	 * user has specifed.
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e)
	{
	  // Every listener registration in this page is on a Control, so this cast holds for events
	  // from this page.
	  Control c = (Control) e.widget;
		Button b = null;
		Spinner s = null;
		DateTime dt = null;
		Combo com1 = null;	

		if (c instanceof Button){
			b = (Button)c;
		}else if (c instanceof Spinner){
			s = (Spinner)c;
		}else if (c instanceof DateTime){
			dt = (DateTime)c;
		}else if (c instanceof Combo){
			com1 = (Combo)c; 
		}
		if (b != null){
			// Each branch copies one control's state into the input at once. The input is kept in
			// step with the widgets on every change rather than read back later.
			if (b.equals(enableMaintWindows)){
				input.setCreateOfflineMaintWindows(
						enableMaintWindows.getSelection());
			}else if (b.equals(mondayOffButton)){
				input.setMondayOffline(
						b.getSelection());
			}else if (b.equals(tuesdayOffButton)){
				input.setTuesdayOffline(
						b.getSelection());
			}else if (b.equals(wednesdayOffButton)){
				input.setWednesdayOffline(
						b.getSelection());
			}else if (b.equals(thursdayOffButton)){
				input.setThursdayOffline(
						b.getSelection());
			}else if (b.equals(fridayOffButton)){
				input.setFridayOffline(
						b.getSelection());
			}else if (b.equals(saturdayOffButton)){
				input.setSaturdayOffline(
						b.getSelection());
			}else if (b.equals(sundayOffButton)){
				input.setSundayOffline(b.getSelection());
			}
		}else if (s != null){
			if (s.equals(durationOffline)){
				input.setDurationOffline(
						s.getSelection());
		    }
		}else if (dt != null){
			if (dt.equals(startTimeOffline)){
				int hours = dt.getHours();
				int minutes = dt.getMinutes();
				int seconds = dt.getSeconds();
				// The selected time is stored on today's date. The widget carries only hours,
				// minutes and seconds. For example, picking 02:30:00 stores today at 02:30:00 in
				// the default time zone, with milliseconds left at the current value.
				Calendar cal = Calendar.getInstance();
				Date startTime = new Date();
				cal.setTime(startTime);

				cal.set(Calendar.HOUR_OF_DAY, hours);
				cal.set(Calendar.MINUTE, minutes);
				cal.set(Calendar.SECOND, seconds);
				startTime = cal.getTime();
				input.setStartTimeOffline(startTime);
			} 
		}else if (com1 != null){
			if (com1.equals(occurenceOfflineCombo)){
				// This maps the shown label back to its untranslated value, "During" or "Outside",
				// through the data set on the combo.
				input.setOccurenceOffline((String)com1.getData(com1.getText()));
			} 
		}
		// Validation reruns after every change so the enabled state and the decorations follow the
		// edit at once.
		validateInput();
	}

	/**
	 * Set the text that has changed into the TA input object
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) 
	{
	  Text t = null;
	  Control c = (Control) e.widget;
	  
		if (c instanceof Text){
			t = (Text)e.widget;
	   }
	  if (t != null){
			if (t.equals(daysOfMonthOffline)){
				// Any edit, including clearing the field, is stored as is. An empty value is only
				// flagged by validateInput, not rejected.
				input.setDaysOfMonthOffline(t.getText());
			}
		}
		validateInput();
	}

	/**
	 * Verifies input
	 */
	public void validateInput()
	{
	
		// The enabled state follows the value held in the input, not the check box itself. The two
		// stay equal because widgetSelected copies the box into the input first.
		disableEnableOfflineWindow(input.isCreateOfflineMaintWindows());
		
		// The check uses the button states, not the input. With no day of the week ticked, the
		// error mark and its hover text are shown. The check also runs while the group is
		// disabled.
		if (!mondayOffButton.getSelection() && !tuesdayOffButton.getSelection() && !wednesdayOffButton.getSelection() && !thursdayOffButton.getSelection() && !fridayOffButton.getSelection() && !saturdayOffButton.getSelection() && !sundayOffButton.getSelection())
		{	
			daysOfWeekOfflineProblem.show();
			daysOfWeekOfflineProblem.showHoverText(daysOfWeekOfflineProblem.getDescriptionText());
		}
		else
			daysOfWeekOfflineProblem.hide();
		// A days-of-month value that is empty or only whitespace is flagged. The contents are not
		// otherwise checked here.
		if(daysOfMonthOffline.getText() == null || daysOfMonthOffline.getText().trim().equals(""))
		{
			daysOfMonthOfflineProblem.show();
			daysOfMonthOfflineProblem.showHoverText(daysOfMonthOfflineProblem.getDescriptionText());
		}
		else
			daysOfMonthOfflineProblem.hide();
			
	}
	
	/**
	 * Set children as enabled or disabled
	 */

	private void disableEnableOfflineWindow(boolean enabled)
	{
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
