/*
 * Builds a form page for editing one maintenance window model object: the during/outside choice,
 * the start time, a duration from 1 to 24, days of the week and days of the month. fillBody
 * creates every widget from the current values in windowOptions. After that, each selection or
 * text edit writes straight back into the model through the command model helpers and then calls
 * validateInput, which shows or hides the two error decorations. The widgets start disabled and
 * the enable check box unchecked, and toggling it calls the subclass hook
 * setDefineCurrentMaintenanceWindow. Subclasses supply the three texts and that hook.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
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
 * Abstract base class for the automatic maintenance window pages.
 */
public abstract class LUWCommonMaintenanceWindowPage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	/**
	 * Model object that every widget reads its initial value from and writes its edits back to. It
	 * must be assigned before fillBody runs, because building the group dereferences it for the
	 * occurrence, start time, duration and days.
	 */
	protected MaintenanceWindowsInformation windowOptions;
	
	protected LUWConfigureAutomaticMaintenanceCommandModelHelper helper;
	
	/**
	 * Fixed width for the wrapping details label, so the text wraps at this width instead of
	 * stretching the form.
	 */
	private final static int defaultLabelWidth = 400;
	
	/**
	 * Stored by fillBody and reused by the setup methods to create labels, texts and buttons, so
	 * those methods must only run after fillBody has assigned it.
	 */
	private FormToolkit formToolkit;
	
	private Form form;
	
	private Group maintenanceWindowsGroup;
	
	private Group daysOfWeekGroup;
	
	private Combo occurrenceCombo;
	
	private DateTime startTime;
	
	private Spinner duration;
	
	private Button mondayButton;
	private Button tuesdayButton;
	private Button wednesdayButton;
	private Button thursdayButton;
	private Button fridayButton;
	private Button saturdayButton;
	private Button sundayButton;
	
	private Text daysOfMonth;
	
	private Button enableMaintenanceWindow;
	
	/**
	 * Error marks that only validateInput shows or hides. The days-of-week mark sits on the Monday
	 * button and the days-of-month mark sits on the text field.
	 */
	private ControlDecoration daysOfWeekProblem;
	private ControlDecoration daysOfMonthProblem;
	
	/**
	 * Most recently parsed days-of-month list. setDaysOfMonthValue rebuilds it on each valid edit
	 * and sets it to null when a reversed range is entered.
	 */
	private BasicEList<Integer> daysOfMonthValue;
	
	/**
	 * The steps run in a fixed order because each control attaches to the one above it. The check
	 * box starts unchecked whatever the model holds, so the group is disabled, the subclass hook
	 * is told false and validateInput returns early with both marks hidden.
	 */
	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory formToolkit){
		this.formToolkit = formToolkit;
		form = formToolkit.createForm(composite);
		form.getBody().setLayout(new FormLayout());
		form.setText(getFormText());
		formToolkit.decorateFormHeading(form);
		
		Label details = formToolkit.createLabel(form.getBody(), getDetailsText(),SWT.WRAP);
		FormData detailsData = new FormData(); 
		detailsData.top = new FormAttachment(0, 6);
		detailsData.left = new FormAttachment(0, 6);
		detailsData.width = defaultLabelWidth;
		details.setLayoutData(detailsData);
		
		enableMaintenanceWindow = formToolkit.createButton(form.getBody(), IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_ENABLE, SWT.CHECK);
		enableMaintenanceWindow.setSelection(false);
		FormData enableMaintenanceWindowData = new FormData();
		enableMaintenanceWindowData.top = new FormAttachment(details,4, SWT.BOTTOM);
		enableMaintenanceWindowData.left = new FormAttachment(0, 6);
		enableMaintenanceWindow.setLayoutData(enableMaintenanceWindowData);
		enableMaintenanceWindow.addSelectionListener(this);
		
		// Must come after the check box exists, since the group's top FormAttachment points at
		// enableMaintenanceWindow.
		setupMaintWindowsGroup();
		disableEnableOnlineWindow(false);
		
		setDefineCurrentMaintenanceWindow(false);
		
		validateInput();
		
	}
		
	/**
	 * Builds the group's controls top to bottom, each attached below or beside the one before.
	 * Each control is seeded from windowOptions and gets this page as its listener only after that
	 * initial value is set.
	 */
	private void setupMaintWindowsGroup(){
		maintenanceWindowsGroup = new Group(form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		maintenanceWindowsGroup.setText(getGroupText());
		FormData maintenanceWindowGroupData = new FormData();
		maintenanceWindowGroupData.top = new FormAttachment(enableMaintenanceWindow,4, SWT.BOTTOM);
		maintenanceWindowGroupData.left = new FormAttachment(0, 6);
		maintenanceWindowGroupData.right = new FormAttachment(100, -6);
		maintenanceWindowsGroup.setLayoutData(maintenanceWindowGroupData);
		
		maintenanceWindowsGroup.setLayout(new FormLayout());
		
		Label occurrenceLabel = formToolkit.createLabel(maintenanceWindowsGroup, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURRENCE_LABEL, SWT.WRAP);
		FormData occrrenceLabelData = new FormData();
		occrrenceLabelData.top = new FormAttachment(0, 4);
		occrrenceLabelData.left = new FormAttachment(0, 6);
		occurrenceLabel.setLayoutData(occrrenceLabelData);
		
		occurrenceCombo = new Combo(maintenanceWindowsGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		// The two arrays are matched by index, so they must keep the same length and order. Each
		// display string is used as a setData key for its enum value, and widgetSelected looks the
		// value up again by the combo's text.
		String[] displayOccurrenceItems = new String[]{IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURRENCE_DURING, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_OCCURRENCE_OUTSIDE};
		OccurrenceOptions[] modelValueOfDisplayOccurrenceItems = new OccurrenceOptions[] {OccurrenceOptions.DURING, OccurrenceOptions.OUTSIDE};
		
		occurrenceCombo.setItems(displayOccurrenceItems);
		for (int i=0; i<displayOccurrenceItems.length; i++){
			occurrenceCombo.setData(displayOccurrenceItems[i], modelValueOfDisplayOccurrenceItems[i]);	
		}
		
		// If the model's occurrence matches neither option, for example when it is null, index 0
		// stays selected. The combo then shows DURING while the model is left unchanged.
		int selectedIndex = 0;
		OccurrenceOptions currentOccurrence = windowOptions.getOccurrence();
		for(int i=0; i<modelValueOfDisplayOccurrenceItems.length; i++){
			if (modelValueOfDisplayOccurrenceItems[i].equals(currentOccurrence)){
				selectedIndex = i;	
			}	
		}
		occurrenceCombo.select(selectedIndex);
		
		FormData occurrenceComboData = new FormData();
		occurrenceComboData.top = new FormAttachment(occurrenceLabel,8, SWT.BOTTOM);
		occurrenceComboData.left = new FormAttachment(occurrenceLabel,0, SWT.LEFT);
		occurrenceCombo.setLayoutData(occurrenceComboData);
		
		occurrenceCombo.addSelectionListener(this);
		
		Label startTimeDescriptionLabel = formToolkit.createLabel(maintenanceWindowsGroup,IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_DESCRIPTION_LABEL,SWT.WRAP);
		FormData startTimeDescriptionLabelData = new FormData();
		startTimeDescriptionLabelData.top = new FormAttachment(occurrenceCombo, 20, SWT.BOTTOM);
		startTimeDescriptionLabelData.left = new FormAttachment(occurrenceLabel,0, SWT.LEFT);
		startTimeDescriptionLabel.setLayoutData(startTimeDescriptionLabelData);
		
		Label startLabel = formToolkit.createLabel(maintenanceWindowsGroup,IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_STARTTIME_LABEL,SWT.WRAP);
		FormData startLabelData = new FormData();
		startLabelData.top = new FormAttachment(startTimeDescriptionLabel,4, SWT.BOTTOM);
		startLabelData.left = new FormAttachment(startTimeDescriptionLabel,0, SWT.LEFT);
		startLabel.setLayoutData(startLabelData);
		
		startTime = new DateTime(maintenanceWindowsGroup, SWT.TIME | SWT.BORDER);
		// Expects the model's start time as "HH:MM:SS". A shorter string such as "22:30" sets only
		// hour and minute, and the seconds keep the current clock value from Calendar.getInstance.
		Calendar cal = parseHourMinuteSeconds(windowOptions.getStartTime());
		startTime.setHours(cal.get(Calendar.HOUR_OF_DAY));
		startTime.setMinutes(cal.get(Calendar.MINUTE));
		startTime.setSeconds(cal.get(Calendar.SECOND));
		
		FormData startTimeData = new FormData();
		startTimeData.left = new FormAttachment(startLabel,4, SWT.RIGHT);
		startTimeData.top = new FormAttachment(startTimeDescriptionLabel,4, SWT.BOTTOM);
		startTime.setLayoutData(startTimeData);
		
		startTime.addSelectionListener(this);
		
		Label durationLabel = formToolkit.createLabel(maintenanceWindowsGroup,IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DURATION_LABEL,SWT.WRAP);
		FormData durationLabelData = new FormData();
		durationLabelData.top = new FormAttachment(startTime,4, SWT.BOTTOM);
		durationLabelData.left = new FormAttachment(startLabel,0, SWT.LEFT);
		durationLabel.setLayoutData(durationLabelData);
		
		duration = new Spinner(maintenanceWindowsGroup, SWT.BORDER);
		// The maximum is set before the minimum, and together they confine the spinner to 1
		// through 24. The model's duration is then converted with Integer.valueOf, which throws
		// NumberFormatException if the value is not a number.
		duration.setMaximum(24);
		duration.setMinimum(1);
		duration.setSelection(Integer.valueOf(this.windowOptions.getDuration()));
		
		FormData durationData = new FormData();
		durationData.top = new FormAttachment(durationLabel,0, SWT.TOP);
		durationData.left = new FormAttachment(durationLabel,4, SWT.RIGHT);
		duration.setLayoutData(durationData);
		
		duration.addSelectionListener(this);
		
		// The days-of-week group hangs below the duration label, and the days-of-month label is
		// then attached below that group, so this call must come before the days-of-month controls
		// are built.
		setDaysOfWeekGroup(durationLabel);
		
		Label daysOfMonthLabel = formToolkit.createLabel(maintenanceWindowsGroup,IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_DETAIL,SWT.WRAP);
		FormData daysOfMonthLabelData = new FormData();
		daysOfMonthLabelData.top = new FormAttachment(daysOfWeekGroup,4, SWT.BOTTOM);
		daysOfMonthLabelData.left = new FormAttachment(0, 6);
		daysOfMonthLabel.setLayoutData(daysOfMonthLabelData);
		
				
		// When the all-days flag is set the field shows "All", which setDaysOfMonthValue
		// recognises in any case. Otherwise a model list such as [1, 15, 30] is shown as "1, 15,
		// 30", a form that isValidDaysOfMonthString accepts again.
		if (windowOptions.isAllDaysOfMonth()){
			daysOfMonth = formToolkit.createText(maintenanceWindowsGroup, "All", SWT.BORDER);
		}else {
			daysOfMonth = formToolkit.createText(maintenanceWindowsGroup, getDaysOfMonth(windowOptions.getDaysOfMonth()), SWT.BORDER);
		}
		
		FormData daysOfMonthData = new FormData();
		daysOfMonthData.top = new FormAttachment(daysOfMonthLabel, 4, SWT.BOTTOM);
		daysOfMonthData.left = new FormAttachment(daysOfMonthLabel,0, SWT.LEFT);
		daysOfMonthData.right =	new FormAttachment(100, -6);
		daysOfMonth.setLayoutData(daysOfMonthData);
		
		// Added after the initial text is set, so creating the field does not fire modifyText or
		// rewrite the model.
		daysOfMonth.addModifyListener(this);
		
		// Hidden at first; validateInput decides when it is shown.
		daysOfMonthProblem = new ControlDecoration(daysOfMonth, SWT.LEFT);
      Image image = IconManager.getImage(IconManager.ERROR);
      daysOfMonthProblem.setImage(image);
      daysOfMonthProblem.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_MONTH_PROBLEM);	
     	daysOfMonthProblem.hide();
		
		formToolkit.adapt(maintenanceWindowsGroup);	
	}
	
	/**
	 * The grid has two equal columns filled row by row, and the buttons are created in the order
	 * Mon, Sat, Tue, Sun, Wed, Thu, Fri. The result is the rows Mon|Sat and Tue|Sun, then Wed and
	 * Thu each spanning both columns, and finally Fri in the left column.
	 */
	void setDaysOfWeekGroup(Label positionBelow){
		daysOfWeekGroup = new Group(maintenanceWindowsGroup, SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		daysOfWeekGroup.setText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_GROUP_NAME);
		daysOfWeekGroup.setLayout(new GridLayout(2, true));
		FormData daysOfWeekGroupData = new FormData();
		daysOfWeekGroupData.top = new FormAttachment(positionBelow,8, SWT.BOTTOM);
		daysOfWeekGroupData.left = new FormAttachment(0, 6);
		daysOfWeekGroup.setLayoutData(daysOfWeekGroupData);
		
		mondayButton = setDayOfWeekButtons(mondayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_MONDAY, DaysOfWeek.MON);
		saturdayButton = setDayOfWeekButtons(saturdayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SATURDAY, DaysOfWeek.SAT);
		tuesdayButton = setDayOfWeekButtons(tuesdayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_TUESDAY, DaysOfWeek.TUE);
		sundayButton = setDayOfWeekButtons(sundayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_SUNDAY, DaysOfWeek.SUN);
		wednesdayButton = setDayOfWeekButtons(tuesdayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_WEDNESDAY, DaysOfWeek.WED);
		GridData wednesdayButtonData = new GridData();
		wednesdayButtonData.horizontalSpan = 2 ;
		wednesdayButton.setLayoutData(wednesdayButtonData);
		thursdayButton = setDayOfWeekButtons(thursdayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_THURSDAY, DaysOfWeek.THU);
		GridData thursdayButtonData = new GridData();
		thursdayButtonData.horizontalSpan = 2 ;
		thursdayButton.setLayoutData(thursdayButtonData);
		fridayButton = setDayOfWeekButtons(fridayButton, IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_FRIDAY, DaysOfWeek.FRI);
		
		// Attached to the Monday button because that button sits in the group's first cell.
		daysOfWeekProblem = new ControlDecoration(mondayButton, SWT.LEFT);
      Image image = IconManager.getImage(IconManager.ERROR);
      daysOfWeekProblem.setImage(image);
      daysOfWeekProblem.setDescriptionText(IAManager.CONFIG_AUTO_MAINT_OPTIONS_MAINTWINDOW_DAYS_OF_WEEK_PROBLEM);	
      daysOfWeekProblem.hide();
		
		formToolkit.adapt(daysOfWeekGroup);	
	}
	
	/**
	 * The incoming button argument is replaced at once, and the caller must store the returned
	 * button. The box is checked when the model's day list holds this day or ALL.
	 */
	private Button setDayOfWeekButtons(Button button, String name, DaysOfWeek day){
		button = formToolkit.createButton(daysOfWeekGroup, name, SWT.CHECK);
		button.addSelectionListener(this);
		button.setSelection(windowOptions.getDaysOfWeek().contains(day) || windowOptions.getDaysOfWeek().contains(DaysOfWeek.ALL));
		return button;
	}
	
	/**
	 * Fields missing from the string keep the values of the current time. A token that is not a
	 * number makes Integer.parseInt throw NumberFormatException.
	 */
	private Calendar parseHourMinuteSeconds(String time) {
		StringTokenizer tokens = new StringTokenizer(time, ":");
		Calendar timeCalendar = Calendar.getInstance();
		
		if(tokens.hasMoreTokens()){
			timeCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(tokens.nextToken()));	
		}
		
		if(tokens.hasMoreTokens()){
			timeCalendar.set(Calendar.MINUTE, Integer.parseInt(tokens.nextToken()));	
		}
		
		if(tokens.hasMoreTokens()) {
			timeCalendar.set(Calendar.SECOND, Integer.parseInt(tokens.nextToken()));	
		}
	
		return timeCalendar;
	}
	
	/**
	 * Keeps the model's day list as either individual days or the single value ALL. Adding a day
	 * when six entries are already present replaces them with ALL, so Mon through Sat plus Sun
	 * gives [ALL]. The buttons are not redrawn, because their checked state already matches the
	 * change.
	 */
	private void addOrRemoveDate(DaysOfWeek day, boolean shouldAdd){	
		EList<DaysOfWeek> daysOfWeek = windowOptions.getDaysOfWeek();
		if (shouldAdd){
			if (daysOfWeek.size() == 6){
				//replace the individual days with ALL when the last day is added
				LUWConfigureAutomaticMaintenanceCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek(), daysOfWeek);// Remove individual days 
				LUWConfigureAutomaticMaintenanceCommandModelHelper.addModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek(),DaysOfWeek.ALL);// Add ALL
				
			} else { 
				LUWConfigureAutomaticMaintenanceCommandModelHelper.addModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek(),day);	
			}
		}else{
			// When ALL is present, removing a day first expands ALL into the seven days and then
			// removes that one. For example, unchecking Wed on [ALL] leaves [MON, TUE, THU, FRI,
			// SAT, SUN].
			ArrayList<Object> daysList = new ArrayList<Object>();
			if (daysOfWeek.contains(DaysOfWeek.ALL)){
				daysList.clear();
				daysList.add(DaysOfWeek.ALL);
				
				LUWConfigureAutomaticMaintenanceCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek(), daysList);  //Remove ALL	
				
				daysList.clear();
				daysList.add(DaysOfWeek.MON);
				daysList.add(DaysOfWeek.TUE);
				daysList.add(DaysOfWeek.WED);
				daysList.add(DaysOfWeek.THU);
				daysList.add(DaysOfWeek.FRI);
				daysList.add(DaysOfWeek.SAT);
				daysList.add(DaysOfWeek.SUN);
				
				LUWConfigureAutomaticMaintenanceCommandModelHelper.addModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek(),daysList); //Add every individual day
			}
			
			daysList.clear();
			daysList.add(day);
			
			LUWConfigureAutomaticMaintenanceCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek(), daysList);	
		}
	}	
	
	/**
	 * Joins the days with ", ", so [1, 15] becomes "1, 15". An empty list gives an empty string.
	 */
	private String getDaysOfMonth(EList<Integer> daysOfMonth) {
		StringBuffer returnStringBuffer = new StringBuffer();
		for(int index = 0;index < daysOfMonth.size(); index++) {
			String prefix = (index == 0) ? "" : ", ";
			returnStringBuffer.append(prefix).append(daysOfMonth.get(index));
		}
		
		return returnStringBuffer.toString();
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	//nothing to do on default selection
	}
	
	/**
	 * Dispatches first on the widget type and then on which field the widget is, and each branch
	 * writes one model feature. validateInput runs after every selection, even one that matches no
	 * branch.
	 */
	public void widgetSelected(SelectionEvent e){
		Control control = (Control) e.widget;
		Button button = null;
		Spinner spinner = null;
		DateTime dateTime = null;
		Combo combo = null;
		
		if (control instanceof Button){
			button = ((Button) control);	
		} else if (control instanceof Spinner){
			spinner = ((Spinner) control);	
		} else if(control instanceof DateTime){
			dateTime = ((DateTime) control);	
		} else if(control instanceof Combo){
			combo = ((Combo) control);	
		}
		
		if (button != null){

			// The subclass hook runs before the widgets are enabled or disabled. The validateInput
			// call at the end then sees the group's new enabled state.
			if (button.equals(enableMaintenanceWindow)){
				this.setDefineCurrentMaintenanceWindow(enableMaintenanceWindow.getSelection());
				disableEnableOnlineWindow(enableMaintenanceWindow.getSelection());
			} else if (button.equals(mondayButton)){
				addOrRemoveDate(DaysOfWeek.MON, button.getSelection());	
			} else if (button.equals(tuesdayButton)){
				addOrRemoveDate(DaysOfWeek.TUE, button.getSelection());	
			} else if (button.equals(wednesdayButton)){
				addOrRemoveDate(DaysOfWeek.WED, button.getSelection());	
			}else if (button.equals(thursdayButton)){
				addOrRemoveDate(DaysOfWeek.THU, button.getSelection());	
			}else if (button.equals(fridayButton)){
				addOrRemoveDate(DaysOfWeek.FRI, button.getSelection());	
			} else if (button.equals(saturdayButton)){
				addOrRemoveDate(DaysOfWeek.SAT, button.getSelection());	
			}else if (button.equals(sundayButton)){
				addOrRemoveDate(DaysOfWeek.SUN, button.getSelection());	
			}
					
		} else if (spinner!=null){
			
			if (spinner.equals(duration)){
				// The spinner keeps this value between 1 and 24, and it is written to the model as
				// an Integer.
				Integer durationNewValue = new Integer(spinner.getSelection());
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Duration(), durationNewValue);
				
			}
			
		} else if (dateTime != null) {
			
			if (dateTime.equals(startTime)){
				// Each field is zero-padded to two digits, so 9, 5 and 0 become "09:05:00", the
				// same shape that parseHourMinuteSeconds reads back.
				String hours = (((dateTime.getHours() < 10) ? "0":"") + dateTime.getHours());
	   		String minutes =  (((dateTime.getMinutes() < 10) ? "0":"") + dateTime.getMinutes());
	   		String seconds =  (((dateTime.getSeconds() < 10) ? "0":"") + dateTime.getSeconds()) ;
	   		String startTimeNewValue = hours+ ":" + minutes + ":" + seconds;
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_StartTime(), startTimeNewValue);
				
			}
			
		} else if(combo != null ){
			
			if (combo.equals(occurrenceCombo)){
				// Maps the selected display text back to its enum value using the keys stored with
				// setData in setupMaintWindowsGroup.
				OccurrenceOptions occurrenceNewValue = (OccurrenceOptions) combo.getData(combo.getText());
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_Occurrence(), occurrenceNewValue);
			}
			
		}
		validateInput();
	}

	/**
	 * Only edits to the days-of-month field reach the model. validateInput runs after parsing so
	 * that the mark reflects the list just stored.
	 */
	public void modifyText(ModifyEvent e) {		
		Text text = null;
		Control control = (Control) e.widget;
		if (control instanceof Text){
			text = ((Text)e.widget);
			
			if (text.equals(daysOfMonth)){
				setDaysOfMonthValue();
			}
		} 
		
		validateInput();
	}
	
	/**
	 * The days of the week are checked from the button states, while the days of the month are
	 * checked from the model. Both marks are updated before the method returns. A missing
	 * days-of-month value returns false even when at least one weekday is checked.
	 */
	public boolean validateInput() {
		// If the maintenance window is not enabled, no need to validate or display errors.
		if(!maintenanceWindowsGroup.isEnabled()) {
			daysOfWeekProblem.hide();
			daysOfMonthProblem.hide();
			return true;
		}
		
		boolean isDaysOfWeekValid = false;
		
		if(!mondayButton.getSelection() &&
			!tuesdayButton.getSelection() &&
			!wednesdayButton.getSelection() &&
			!thursdayButton.getSelection() &&
			!fridayButton.getSelection() &&
			!saturdayButton.getSelection() &&
			!sundayButton.getSelection()) {		
			daysOfWeekProblem.show();
			daysOfWeekProblem.showHoverText(daysOfWeekProblem.getDescriptionText());
		} else {
			daysOfWeekProblem.hide();
			isDaysOfWeekValid = true;
		}
		
		// Now check the days of month
		if (!windowOptions.isAllDaysOfMonth() && (windowOptions.getDaysOfMonth() == null || windowOptions.getDaysOfMonth().size() <= 0)){
			daysOfMonthProblem.show();
			daysOfMonthProblem.showHoverText(daysOfMonthProblem.getDescriptionText());
			return false;
		}
		else {
			daysOfMonthProblem.hide();
		}
		
		return isDaysOfWeekValid;
	}
	
	/**
	 * Each day term accepts 1 to 31: a nonzero single digit, 10 to 29, 30 or 31. An item is one
	 * day or a day-day range with optional spaces, and items are separated by commas. So "1, 5-10
	 * ,31" matches, while "0", "32", "1,,2", "5-" and "All" do not. The order of the two days in a
	 * range is not checked here.
	 */
	private boolean isValidDaysOfMonthString()
	{
		String inputDays = daysOfMonth.getText();
		
		if (inputDays != null && !inputDays.trim().equals(""))
		{
			StringBuffer datesOfMonth = new StringBuffer("([\\d&&[^0]]|1\\d|2\\d|30|31)");
			
			StringBuffer datesOfMonthRange = new StringBuffer();
			datesOfMonthRange.append(datesOfMonth).append("\\s*-\\s*").append(datesOfMonth);
			
			StringBuffer dateOrRange = new StringBuffer();
			dateOrRange.append("(").append(datesOfMonth).append("|").append(datesOfMonthRange).append(")");
			
			StringBuffer patternBuffer = new StringBuffer();
			patternBuffer.append(dateOrRange).append("(\\s*,\\s*").append(dateOrRange).append(")*");
			
			Pattern p = Pattern.compile(patternBuffer.toString());
			Matcher m = p.matcher(inputDays.trim());
			
			if (m.matches())
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * "All" in any case sets the all-days flag and empties the model's list. Any other text clears
	 * the flag first. Text that fails the pattern also empties the list, so validateInput then
	 * shows the days-of-month mark.
	 */
	private void setDaysOfMonthValue(){
		String days = daysOfMonth.getText().trim();
		if (daysOfMonth.getText().trim().equalsIgnoreCase("All")){
						
			LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth(), true);	
			LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth(), windowOptions.getDaysOfMonth());
		}
		else
		{	
			LUWGenericCommandModelHelper.setModelSingleFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth(), false);
			
			if (isValidDaysOfMonthString())
			{	
				// Ranges expand inclusively and duplicates are kept. For example, "1, 5-7" gives
				// [1, 5, 6, 7], and "3,3" gives [3, 3].
				StringTokenizer commaTokens = new StringTokenizer(days, ",");
				daysOfMonthValue = new BasicEList<Integer>();
				
				while (commaTokens.hasMoreTokens())
				{	
					String temp = commaTokens.nextToken().trim();
					StringTokenizer rangeTokens = new StringTokenizer(temp, "-");
					
					// The pattern allows at most one dash per item, so two tokens means a range.
					// The trim calls are needed because the pattern allows spaces around the dash,
					// and after the pattern check each token parses as a number.
					if (rangeTokens.countTokens()==2)
					{
						int firstToken = Integer.parseInt(rangeTokens.nextToken().trim());
						int secondToken = Integer.parseInt(rangeTokens.nextToken().trim());
						
						// For a reversed range like "7-5", the parsed list is dropped, the model's
						// days-of-month list is emptied and the method returns. The all-days flag
						// has already been set to false above.
						if (firstToken > secondToken)
						{
							this.daysOfMonthValue = null;
							LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth(), windowOptions.getDaysOfMonth());
							return;
						}
						
						for (int i = firstToken; i <= secondToken; i++)
						{
							daysOfMonthValue.add(i);
						}
					}
					else
					{
						daysOfMonthValue.add(Integer.parseInt(temp));
					}
				}
				// Removing the old list and then adding the new one replaces it, instead of
				// appending to the previous values.
				LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth(), windowOptions.getDaysOfMonth());
				LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth(), daysOfMonthValue);
			}
			else
			{
				LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(windowOptions, LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth(), windowOptions.getDaysOfMonth());
			}
		}
	}
	
	/**
	 * validateInput reads maintenanceWindowsGroup.isEnabled, so this call is also what switches
	 * validation on and off. The enable check box lies outside the group and is never disabled
	 * here.
	 */
	private void disableEnableOnlineWindow(boolean enabled){
		 maintenanceWindowsGroup.setEnabled(enabled);
		 occurrenceCombo.setEnabled(enabled);
		 startTime.setEnabled(enabled);
		 duration.setEnabled(enabled);
		 
		 mondayButton.setEnabled(enabled);
		 tuesdayButton.setEnabled(enabled);
		 wednesdayButton.setEnabled(enabled);
		 thursdayButton.setEnabled(enabled);
		 fridayButton.setEnabled(enabled);
		 saturdayButton.setEnabled(enabled);
		 sundayButton.setEnabled(enabled);
		 
		 daysOfMonth.setEnabled(enabled);
	}
	
	/**
	 * Title text set on the form heading.
	 */
	abstract String getFormText();
	
	/**
	 * Wrapping text shown above the enable check box.
	 */
	abstract String getDetailsText();
	
	/**
	 * Caption of the maintenance window group.
	 */
	abstract String getGroupText();
	
	/**
	 * Called with false from fillBody and with the check box state on each toggle, always before
	 * the widgets' enabled state changes.
	 */
	abstract void setDefineCurrentMaintenanceWindow(boolean enabled);
	
}
