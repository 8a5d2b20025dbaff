/*
 * Builds an SWT form page for a roll-forward command model (LUWRollForwardCommand), covering which
 * roll-forward type is chosen, the target date and time, and how archived logs are retrieved. The
 * constructor reads the command's attributes and connection profile. fillBody then lays out three
 * stacked groups under a heading, and initialize copies the model's values into the widgets. The
 * page registers itself as selection, focus and modify listener, and every model write goes
 * through AbstractCommandModelHelper.setModelSingleFeatureValue. The point in time is assembled
 * from three widgets kept in step: the date text, a pop-up calendar and a time-only DateTime.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.CalendarWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The page is its own listener for every interactive widget it creates, and the handlers tell
 * widgets apart by comparing identity against the fields below.
 */
public class LUWRollForwardTypePage extends AbstractGUIElement implements SelectionListener, FocusListener, ModifyListener {
	/**
	 * The command model that every handler writes into; it is assigned once in the constructor and
	 * not replaced afterwards.
	 */
	protected LUWRollForwardCommand luwRollForwardCommand = null;
	protected Group rollForwardTypeGroup;
	protected FormToolkit toolkit;
	/**
	 * Time-only picker (SWT.TIME) whose hours, minutes and seconds are combined with the chosen
	 * day whenever a point in time is written.
	 */
	private DateTime rollForwardDateTime;
	/**
	 * Date entry limited to 10 characters; each change, typed or set in code, is parsed and
	 * validated through modifyText.
	 */
	private Text rollForwardDateText;
	private Control heading;
	private FormText rollForwardTimeFirstImageLocalLabel;
	private FormText rollForwardTimeDateColumnLabel;
	private FormText rollForwardTimeTimeColumnLabel;
	private FormText rollForwardTimeFirstImageLabel;
	private FormText rollForwardTimeFirstImageDateLabel;
	private FormText rollForwardTimeFirstImageTimeLabel;
	private FormText rollForwardTimeTransactionLabel;
	/**
	 * Shows either the local or the UTC label next to the transaction time, switched by the type
	 * radios and by initialize.
	 */
	private FormText rollForwardTimeTransactionLocalOrUTCLabel;
	protected Button rollPointInTimeUTCRadio;
	private Button browseDateButton;
	/**
	 * Supplies the last backup date shown in the first-image row of the time group.
	 */
	private LUWRollForwardCommandAttributes luwRollForwardcommandAttributes;
	private Button rollForwardToEndRadio;
	private Button rollForwardTimeLocalRadio;
	private Button browseButton;
	private Button defaultLogButton;
	private Button disableLogButton;
	private Button alternativeLogButton;
	private Form rollForwardForm;
	private Group rollForwardTimeGroup;
	private Group retrieveLogGroup;
	/**
	 * Error markers beside the log path text and the date text; both are hidden at creation and
	 * toggled by validation.
	 */
	private ControlDecoration logPathDec;
	private ControlDecoration rollForwardDateTextDecoration;
	private Text logsPathText;
	/**
	 * Pop-up calendar that overlays the page; besides filling the date text, it is the source of
	 * year, month and day for setRollForwardDate.
	 */
	private CalendarWidget rollForwardCalendar;
	/**
	 * Its connection descriptor is used both by the directory dialog and by path validation.
	 */
	private ConnectionProfile connectionProfile;
	/**
	 * Both formats come from IAManager; the time format must put two-digit hour, minute and second
	 * at fixed offsets, because setRollForwardTimeGroup slices the formatted string by position.
	 */
	private final SimpleDateFormat TIME_DISPLAY_FORMAT = new SimpleDateFormat(IAManager.TIME_DISPLAY_FORMAT);
	private final SimpleDateFormat DATE_DISPLAY_FORMAT = new SimpleDateFormat(IAManager.DATE_DISPLAY_FORMAT);
	/**
	 * These two features are cached once per page; the other features are looked up on each event
	 * in widgetSelected.
	 */
	private final EAttribute rollForwardOverflowLogPathFeature = LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_OverFlowLogPath();
	private final EAttribute rollForwardPointInTimeFeature = LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_PointInTime();
	/**
	 * The model's type code as read by initialize; later radio clicks change the model but not
	 * this field.
	 */
	protected int rollForwardType;	
	protected Composite rollForwardRadioButtonComposite;
	
	/**
	 * The attributes and connection profile are fetched before fillBody because building the time
	 * group reads the last backup date. initialize runs last because it touches nearly every
	 * widget.
	 */
	public LUWRollForwardTypePage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, LUWRollForwardCommand luwRollForwardCommand) {		
		this.luwRollForwardCommand = luwRollForwardCommand;
		this.luwRollForwardcommandAttributes = (LUWRollForwardCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes (this.luwRollForwardCommand);
		ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(this.luwRollForwardCommand).getConnectionProfileUtilities();
		// The profile comes from the command's model helper and is reused for each directory
		// dialog and path check.
		connectionProfile = connectionProfileUtilities.getConnectionProfile();
		fillBody(composite, widgetFactory);
		initialize();		
	}
	
	protected void initialize() {
		// Get values from model
		rollForwardType = this.luwRollForwardCommand.getRollForwardType().getValue();
		boolean noRetrieve = this.luwRollForwardCommand.isNoRetrieve();
		boolean alternateArchiveLocation = this.luwRollForwardCommand.isAlternateArchiveLogLocation();
		String overFlowPath = this.luwRollForwardCommand.getOverFlowLogPath();
		Date pointInTime = this.luwRollForwardCommand.getPointInTime();

		// Update dynamic UI components based on model
		if (rollForwardType == 0 || rollForwardType == 3) {
			enableRollForwardTransactionGroup(false);
		} else if (rollForwardType == 2) {
			rollForwardTimeTransactionLocalOrUTCLabel.setText(IAManager.UTC_TIME_LABEL, false, false);
		}
		String backupDateString = "";
		// Formatting a null date throws, and the catch then uses the current time for both the
		// text and the time picker.
		try {
			backupDateString	= DATE_DISPLAY_FORMAT.format(pointInTime);
		} catch (Exception e) {
			pointInTime = new Date();
			backupDateString = DATE_DISPLAY_FORMAT.format(pointInTime);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(pointInTime);
		// This must come before the setText below; otherwise the modify listener would pair the
		// stored date with whatever time the picker still showed from fillBody.
		rollForwardDateTime.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
		// Setting this text runs modifyText, which parses it and rewrites the model's point in
		// time from this date plus the time just set on rollForwardDateTime.
		rollForwardDateText.setText(backupDateString);
		// For codes 0 to 2 exactly one type radio ends up selected; for code 3 none is.
		rollForwardToEndRadio.setSelection(rollForwardType == 0);
		rollForwardTimeLocalRadio.setSelection(rollForwardType == 1);
		rollPointInTimeUTCRadio.setSelection(rollForwardType == 2);
		// The three retrieval radios come from two flags, and noRetrieve wins, so with both flags
		// true only the disabled option is selected. With noRetrieve false and alternate true, the
		// alternative radio is selected and the path and browse controls are enabled.
		defaultLogButton.setSelection(!alternateArchiveLocation && !noRetrieve);
		disableLogButton.setSelection(noRetrieve);
		alternativeLogButton.setSelection(alternateArchiveLocation && !noRetrieve);
		logsPathText.setEnabled(alternateArchiveLocation && !noRetrieve);
		browseButton.setEnabled(alternateArchiveLocation && !noRetrieve);
		logsPathText.setText(overFlowPath);
		// An empty stored path with the alternate location chosen shows the error marker at once,
		// without waiting for the field to lose focus.
		if(overFlowPath.isEmpty() && alternateArchiveLocation && !noRetrieve)
			logPathDec.show();
	}

	/**
	 * Switches every control of the target date row together. Disabling also hides the pop-up
	 * calendar, while enabling leaves it hidden until Browse date is pressed.
	 */
	protected void enableRollForwardTransactionGroup(boolean shouldEnable) {
		rollForwardTimeDateColumnLabel.setEnabled(shouldEnable);		
		rollForwardTimeTimeColumnLabel.setEnabled(shouldEnable);		
		rollForwardTimeFirstImageLabel.setEnabled(shouldEnable);		
		rollForwardTimeFirstImageDateLabel.setEnabled(shouldEnable);		
		rollForwardTimeFirstImageTimeLabel.setEnabled(shouldEnable);		
		rollForwardTimeFirstImageLocalLabel.setEnabled(shouldEnable);		
		rollForwardTimeTransactionLabel.setEnabled(shouldEnable);
		rollForwardDateText.setEnabled(shouldEnable);
		browseDateButton.setEnabled(shouldEnable);
		rollForwardDateTime.setEnabled(shouldEnable);
		rollForwardTimeTransactionLocalOrUTCLabel.setEnabled(shouldEnable);
		if (!shouldEnable){
			rollForwardCalendar.setVisible(shouldEnable);
		}
	}
	
	/**
	 * The toolkit field is set here and used by every builder. The groups must be built in this
	 * order: the time group attaches to the type group and reads its UTC radio, and the retrieval
	 * group attaches below the time group.
	 */
	public void fillBody(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory) {
		this.toolkit = widgetFactory;
		rollForwardForm = toolkit.createForm(composite);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 7;	
		gridLayout.marginWidth = 7;
		rollForwardForm.getBody().setLayout(gridLayout);
		Composite outermostComposite = toolkit.createComposite(rollForwardForm.getBody());
		GridData outermostCompositeData = new GridData();
		outermostCompositeData.horizontalAlignment = SWT.FILL;
		outermostCompositeData.grabExcessHorizontalSpace = true;
		// Preferred width of 810 pixels; grabExcessHorizontalSpace still lets the composite
		// stretch wider.
		outermostCompositeData.widthHint = 810;
		outermostComposite.setLayoutData(outermostCompositeData);
		// With a FormLayout, each child below is placed by FormAttachments relative to the heading
		// or to an earlier group.
		outermostComposite.setLayout(new FormLayout());
		rollForwardForm.setText(IAManager.ROLL_FORWARD_TYPE_HEADING);
		toolkit.decorateFormHeading(rollForwardForm);		
		heading = ExpertAssistantUIUtilities.createFormText(toolkit, outermostComposite, IAManager.ROLL_FORWARD_TYPE_DETAILS, 65);
		FormData headingData = new FormData();
		headingData.top = new FormAttachment(0, 0);
		headingData.left = new FormAttachment(0, 0);
		headingData.right = new FormAttachment(100, 0);
		heading.setLayoutData(headingData);
		// The type group is built first because the later groups use it as an anchor.
		setRollForwardTypeGroup(outermostComposite);
		toolkit.adapt(rollForwardTypeGroup);
		setRollForwardTimeGroup(outermostComposite);
		setRollForwardRetrievalOfArchivedLog(outermostComposite);
	}

	private void setRollForwardTimeGroup(Composite outermostComposite) {
		String firstBackupDateString = null;
		String firstBackupTimeString = null;
		Date firstBackupDate = null;
		rollForwardTimeGroup = new Group(outermostComposite, SWT.NONE);
		FormData rollForwardTimeGroupData = new FormData();
		// Sits 7 pixels below the type group and shares the heading's left and right edges.
		rollForwardTimeGroupData.top = new FormAttachment(rollForwardTypeGroup, 7, SWT.BOTTOM);
		rollForwardTimeGroupData.left = new FormAttachment(heading, 0, SWT.LEFT);
		rollForwardTimeGroupData.right = new FormAttachment(heading, 0, SWT.RIGHT);
		FormLayout timeGroupLayout = new FormLayout();
		rollForwardTimeGroup.setLayout(timeGroupLayout);
		rollForwardTimeGroup.setLayoutData(rollForwardTimeGroupData);
		rollForwardTimeGroup.setText(IAManager.ROLL_FORWARD_TYPE_TIME_GROUP);
		rollForwardTimeFirstImageLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, IAManager.ROLL_FORWARD_TYPE_BACKUP);
		FormData rollForwardTimeFirstImageLabelData = new FormData();
		rollForwardTimeFirstImageLabelData.top = new FormAttachment(rollForwardTypeGroup, 28);
		rollForwardTimeFirstImageLabelData.left = new FormAttachment(0, 7);
		rollForwardTimeFirstImageLabel.setLayoutData(rollForwardTimeFirstImageLabelData);
		rollForwardTimeDateColumnLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, IAManager.DATE_LABEL);
		FormData rollForwardTimeDateColumnLabelData = new FormData();
		rollForwardTimeDateColumnLabelData.top = new FormAttachment(rollForwardTypeGroup, 7);
		rollForwardTimeDateColumnLabelData.left = new FormAttachment(rollForwardTimeFirstImageLabel, 35);
		rollForwardTimeDateColumnLabel.setLayoutData(rollForwardTimeDateColumnLabelData);
		rollForwardTimeTimeColumnLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, IAManager.TIME_LABEL);
		FormData rollForwardTimeTimeColumnLabelData = new FormData();
		rollForwardTimeTimeColumnLabelData.top = new FormAttachment(rollForwardTypeGroup, 7);
		rollForwardTimeTimeColumnLabelData.left = new FormAttachment(rollForwardTimeFirstImageLabel, 133);
		rollForwardTimeTimeColumnLabel.setLayoutData(rollForwardTimeTimeColumnLabelData);

		// A null or unformattable last backup date puts the none text in both cells of the
		// first-image row.
		try {
			firstBackupDate = luwRollForwardcommandAttributes.getLastBackupDate();
			firstBackupDateString = DATE_DISPLAY_FORMAT.format(firstBackupDate);
			firstBackupTimeString = TIME_DISPLAY_FORMAT.format(firstBackupDate);			
		} catch (Exception e) {
			firstBackupDateString = IAManager.ROLL_FORWARD_TYPE_NONE;
			firstBackupTimeString = IAManager.ROLL_FORWARD_TYPE_NONE;	
		}
		rollForwardTimeFirstImageDateLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, firstBackupDateString);
		FormData rollForwardTimeFirstImageDateLabelData = new FormData();
		rollForwardTimeFirstImageDateLabelData.top = new FormAttachment(rollForwardTypeGroup, 28);
		rollForwardTimeFirstImageDateLabelData.left = new FormAttachment(rollForwardTimeFirstImageLabel, 35);
		rollForwardTimeFirstImageDateLabel.setLayoutData(rollForwardTimeFirstImageDateLabelData);
		rollForwardTimeFirstImageTimeLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, firstBackupTimeString);
		FormData rollForwardTimeFirstImageTimeLabelData = new FormData();
		rollForwardTimeFirstImageTimeLabelData.top = new FormAttachment(rollForwardTypeGroup, 28);
		rollForwardTimeFirstImageTimeLabelData.left = new FormAttachment(rollForwardTimeFirstImageLabel, 133);
		rollForwardTimeFirstImageTimeLabel.setLayoutData(rollForwardTimeFirstImageTimeLabelData);
		rollForwardTimeFirstImageLocalLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, IAManager.LOCAL_TIME_LABEL);
		FormData rollForwardTimeFirstImageLocalOrUTCLabelData = new FormData();
		rollForwardTimeFirstImageLocalOrUTCLabelData.top = new FormAttachment(rollForwardTimeGroup, 28);
		rollForwardTimeFirstImageLocalOrUTCLabelData.left = new FormAttachment(rollForwardTimeFirstImageTimeLabel, 42, SWT.RIGHT);
		rollForwardTimeFirstImageLocalLabel.setLayoutData(rollForwardTimeFirstImageLocalOrUTCLabelData);
		rollForwardTimeTransactionLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, IAManager.ROLL_FORWARD_TYPE_TRANSACTION);
		FormData rollfwdTransactionData = new FormData();
		// 13 * 3.8 = 49.4, truncated to a 49 pixel offset; the date text, date button, time picker
		// and zone label use the same value so the row lines up.
		rollfwdTransactionData.top = new FormAttachment(rollForwardTimeGroup, (int) (13 * 3.8));
		rollfwdTransactionData.left = new FormAttachment(0, 7);
		rollForwardTimeTransactionLabel.setLayoutData(rollfwdTransactionData);

		// With no backup date, the editable date, calendar and time picker start at the current
		// time, while the first-image labels above keep the none text. This also ensures
		// firstBackupDate is non-null when the calendar is set below.
		if (firstBackupDateString.equals(IAManager.ROLL_FORWARD_TYPE_NONE) && firstBackupTimeString.equals(IAManager.ROLL_FORWARD_TYPE_NONE)) {
			firstBackupDate = new Date();
			firstBackupDateString = DATE_DISPLAY_FORMAT.format(firstBackupDate);
			firstBackupTimeString = TIME_DISPLAY_FORMAT.format(firstBackupDate);
		}
		rollForwardDateText = toolkit.createText(rollForwardTimeGroup, firstBackupDateString, SWT.BORDER);
		// The listener is added after the initial text is given, so creation fires no modifyText,
		// but later setText calls from initialize, the calendar and the type radios do.
		rollForwardDateText.addModifyListener(this);
		FormData dateTextData = new FormData();
		dateTextData.left = new FormAttachment(rollForwardTimeTransactionLabel, 42, SWT.RIGHT);
		dateTextData.top = new FormAttachment(rollForwardTimeGroup, (int) (13 * 3.8));
		dateTextData.bottom = new FormAttachment(100, -5);
		dateTextData.right = new FormAttachment(rollForwardTimeFirstImageTimeLabel, -5, SWT.LEFT);
		rollForwardDateText.setLayoutData(dateTextData);
		rollForwardDateText.setTextLimit(10);
		// Key under which SWTBot tests can look up this widget.
		rollForwardDateText.setData ("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.rollForwardDateText");
		AccessibilityUtils.associateLabelAndText(rollForwardTimeTransactionLabel, rollForwardDateText);
		// This marker is shown and hidden only by verifyDynamicText.
		rollForwardDateTextDecoration = new ControlDecoration(rollForwardDateText, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		rollForwardDateTextDecoration.setImage(errorImage);
		rollForwardDateTextDecoration.setDescriptionText(IAManager.ROLL_FORWARD_TYPE_DATE_TEXT_ERROR);
		rollForwardDateTextDecoration.hide();
		browseDateButton = toolkit.createButton(rollForwardTimeGroup, IAManager.BROWSE_DATE_BUTTON, SWT.PUSH);
		FormData browseData = new FormData();
		browseData.top = new FormAttachment(rollForwardTimeGroup,(int) (13 * 3.8));
		browseData.left = new FormAttachment(rollForwardDateText, 7, SWT.RIGHT);
		browseData.bottom = new FormAttachment(rollForwardDateText, 0, SWT.BOTTOM);
		browseDateButton.setLayoutData(browseData);
		browseDateButton.setToolTipText(IAManager.BROWSE_DATE_BUTTON_TOOLTIP);
		browseDateButton.addSelectionListener(this);
		browseDateButton.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.browseDateButton");
		
		// calendar
		rollForwardCalendar = new CalendarWidget(outermostComposite) {
			@Override
			public void okPressed() {
				Date selDate = getDateFromDateTime(this.getCalendar());
				String dat = DATE_DISPLAY_FORMAT.format(selDate);
				rollForwardDateText.setText(dat);

			}
		};
		Group calendarGroup = rollForwardCalendar.createControls(toolkit);
		FormData calendarGroupData = new FormData();
		// moveAbove(null) puts the calendar on top of its siblings, so it overlays the groups when
		// shown.
		calendarGroup.moveAbove(null);
		calendarGroupData.top = new FormAttachment(rollForwardTypeGroup, -13, SWT.TOP);
		calendarGroupData.left = new FormAttachment(rollForwardTypeGroup, 80, SWT.LEFT);
		calendarGroup.setLayoutData(calendarGroupData);
		
		// set calendar to backup...
		Calendar cal = new GregorianCalendar();
		cal.setTime(firstBackupDate);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		rollForwardCalendar.setDate(year, month, day);
		// The calendar starts hidden, and only the Browse date button makes it visible.
		rollForwardCalendar.setVisible(false);		
		
		rollForwardDateTime = new DateTime(rollForwardTimeGroup, SWT.TIME);		
		// Slices fixed positions of the formatted time: for a string like 14:05:09, characters
		// 0-1, 3-4 and 6-7 give 14, 5 and 9.
		rollForwardDateTime.setTime(	Integer.parseInt(firstBackupTimeString.substring(0,2)), 
										Integer.parseInt(firstBackupTimeString.substring(3,5)),
										Integer.parseInt(firstBackupTimeString.substring(6,8)));
 
		FormData timeTextData = new FormData();
		timeTextData.left = new FormAttachment(browseDateButton, 35, SWT.RIGHT);
		timeTextData.top = new FormAttachment(rollForwardTypeGroup, (int) (13 * 3.8), SWT.RIGHT);		
		rollForwardDateTime.setLayoutData(timeTextData);
		rollForwardDateTime.setVisible(true);
		// Changes to the time reach widgetSelected, which stores the point in time through
		// setRollForwardDate.
		rollForwardDateTime.addSelectionListener(this);		
		
		rollForwardTimeTransactionLocalOrUTCLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTimeGroup, IAManager.LOCAL_TIME_LABEL);
		// No type radio has been selected yet at this point, so in practice the label starts as
		// local and initialize switches it for the UTC type.
		if (rollPointInTimeUTCRadio.getSelection())
		{
			rollForwardTimeTransactionLocalOrUTCLabel.setText(IAManager.UTC_TIME_LABEL, false, false);
		}
		FormData rollForwardTimeTransactionLocalOrUTCLabelData = new FormData();
		rollForwardTimeTransactionLocalOrUTCLabelData.left = new FormAttachment(rollForwardDateTime, 35, SWT.RIGHT);
		rollForwardTimeTransactionLocalOrUTCLabelData.top = new FormAttachment(rollForwardTypeGroup, (int) (13 * 3.8), SWT.RIGHT);
		rollForwardTimeTransactionLocalOrUTCLabelData.bottom = new FormAttachment(rollForwardTimeFirstImageLabel, 27, SWT.BOTTOM);
		rollForwardTimeTransactionLocalOrUTCLabel.setLayoutData(rollForwardTimeTransactionLocalOrUTCLabelData);
		toolkit.adapt(rollForwardTimeGroup);
	}

	/**
	 * Builds a Date from the fields of a DateTime. SWT's DateTime month is zero-based like
	 * Calendar.MONTH, so it passes straight through, and the milliseconds stay at the current time
	 * because Calendar.set does not clear them.
	 */
	public static Date getDateFromDateTime(DateTime dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.set(dateTime.getYear(), dateTime.getMonth(), dateTime
				.getDay(), dateTime.getHours(), dateTime.getMinutes(),
				dateTime.getSeconds());
		Date theDate = cal.getTime();
		return theDate;
	}
	
	private void setRollForwardRetrievalOfArchivedLog(Composite outermostComposite) {
		retrieveLogGroup = new Group(outermostComposite, SWT.NONE);
		retrieveLogGroup.setText(IAManager.ROLL_FORWARD_TYPE_RETRIEVAL_GROUP);
		FormData retrieveLogGroupData = new FormData();
		retrieveLogGroupData.top = new FormAttachment(rollForwardTimeGroup, 7, SWT.BOTTOM);
		retrieveLogGroupData.left = new FormAttachment(0, 0);
		retrieveLogGroupData.right = new FormAttachment(100, 0);
		retrieveLogGroup.setLayoutData(retrieveLogGroupData);
		retrieveLogGroup.setLayout(new FormLayout());
		defaultLogButton = toolkit.createButton(retrieveLogGroup, IAManager.ROLL_FORWARD_TYPE_USEDEFAULT, SWT.RADIO);
		FormData defaultLogButtonData = new FormData();
		defaultLogButtonData.top = new FormAttachment(0, 7);
		defaultLogButtonData.left = new FormAttachment(0, 7);
		defaultLogButton.setLayoutData(defaultLogButtonData);
		defaultLogButton.addSelectionListener(this);
		// Default is preselected so the group shows a choice before initialize applies the model's
		// flags.
		defaultLogButton.setSelection(true);
		defaultLogButton.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.defaultLogButton");
		disableLogButton = toolkit.createButton(retrieveLogGroup, IAManager.ROLL_FORWARD_TYPE_DISABLED, SWT.RADIO);
		FormData disableLogButtonData = new FormData();
		disableLogButtonData.top = new FormAttachment(defaultLogButton, 7, SWT.BOTTOM);
		disableLogButtonData.left = new FormAttachment(defaultLogButton, 0, SWT.LEFT);
		disableLogButton.setLayoutData(disableLogButtonData);
		disableLogButton.addSelectionListener(this);
		disableLogButton.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.disableLogButton");
		alternativeLogButton = toolkit.createButton(retrieveLogGroup, IAManager.ROLL_FORWARD_TYPE_ALTERNATE, SWT.RADIO);
		FormData alternativeLogButtonData = new FormData();
		alternativeLogButtonData.top = new FormAttachment(disableLogButton, 7, SWT.BOTTOM);
		alternativeLogButtonData.left = new FormAttachment(disableLogButton, 0, SWT.LEFT);
		alternativeLogButton.setLayoutData(alternativeLogButtonData);
		alternativeLogButton.addSelectionListener(this);	
		alternativeLogButton.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.alternativeLogButton");
		logsPathText = toolkit.createText(retrieveLogGroup, "", SWT.WRAP | SWT.MULTI | SWT.SINGLE | SWT.BORDER);
		FormData logsPathTextData = new FormData();
		logsPathTextData.top = new FormAttachment(alternativeLogButton, 7);
		logsPathTextData.left = new FormAttachment(alternativeLogButton, 0, SWT.LEFT);
		// A fixed width of 717 pixels leaves room for the browse button to its right.
		logsPathTextData.width = 717;
		logsPathText.setLayoutData(logsPathTextData);
		logsPathText.addFocusListener(this);
		logsPathText.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.logsPathText");
		// Shown by initialize, updateEnable and validateFilePath, and hidden when the path
		// validates or a non-alternate source is chosen.
		logPathDec = new ControlDecoration(logsPathText, SWT.LEFT);
		Image logPathDecImage = IconManager.getImage(IconManager.ERROR);
		logPathDec.setImage(logPathDecImage);
		logPathDec.setDescriptionText(IAManager.ROLL_FORWARD_TYPE_RETRIEVE_LOGS_ALTERNATIVE_ERROR);
		logPathDec.hide();
		// Add the browse button for the log path text control
		browseButton = toolkit.createButton(retrieveLogGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		FormData addBData = new FormData();
		addBData.top = new FormAttachment(alternativeLogButton, 7);
		addBData.left = new FormAttachment(logsPathText, 7);
		browseButton.setLayoutData(addBData);		
		browseButton.addSelectionListener(this);
		browseButton.setToolTipText(IAManager.ROLL_FORWARD_TYPE_ADD_ARCHIVED_LOGS_LOCATION);
		toolkit.adapt(retrieveLogGroup);
	}

	/**
	 * Builds the three type radios in a grid composite inside the group. None is selected here;
	 * initialize selects the one matching the model.
	 */
	protected void setRollForwardTypeGroup(Composite outermostComposite) {
		rollForwardTypeGroup = new Group(outermostComposite, SWT.NONE);
		FormData rollForwardTypeGroupData = new FormData();
		rollForwardTypeGroupData.top = new FormAttachment(heading, 7, SWT.BOTTOM);
		rollForwardTypeGroupData.left = new FormAttachment(heading, 0, SWT.LEFT);
		rollForwardTypeGroupData.right = new FormAttachment(heading, 0, SWT.RIGHT);
		rollForwardTypeGroup.setText(IAManager.ROLL_FORWARD_TYPE_TYPES_GROUP);
		rollForwardTypeGroup.setLayoutData(rollForwardTypeGroupData);
		rollForwardTypeGroup.setLayout(new FormLayout());
		
		FormText rollForwardTypeGroupLabel = ExpertAssistantUIUtilities.createFormText(toolkit, rollForwardTypeGroup, IAManager.ROLL_FORWARD_TYPE_TYPES_GROUP_LABEL);
		FormData rollForwardTypeGroupLabelData = new FormData();
		rollForwardTypeGroupLabelData.top = new FormAttachment(rollForwardTypeGroup, 10, SWT.BOTTOM);
		rollForwardTypeGroupLabelData.left = new FormAttachment(rollForwardTypeGroup, 10, SWT.LEFT);
		rollForwardTypeGroupLabel.setLayoutData(rollForwardTypeGroupLabelData);		
		rollForwardRadioButtonComposite = toolkit.createComposite(rollForwardTypeGroup);		
		rollForwardRadioButtonComposite.setLayout(new GridLayout());		
		FormData rollForwardRadioButtonCompositeData = new FormData();
		rollForwardRadioButtonCompositeData.top = new FormAttachment(rollForwardTypeGroupLabel, 7, SWT.BOTTOM);
		rollForwardRadioButtonCompositeData.left = new FormAttachment(rollForwardTypeGroupLabel, 0, SWT.LEFT);
		rollForwardRadioButtonComposite.setLayoutData(rollForwardRadioButtonCompositeData);
		rollForwardToEndRadio = toolkit.createButton(rollForwardRadioButtonComposite, IAManager.ROLL_FORWARD_TYPE_END_OF_LOGS, SWT.RADIO);
		rollForwardToEndRadio.addSelectionListener(this);
		rollForwardToEndRadio.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.rollForwardToEndRadio");
		rollForwardTimeLocalRadio = toolkit.createButton(rollForwardRadioButtonComposite, IAManager.ROLL_FORWARD_TYPE_POINT_TIME_RADIO, SWT.RADIO);
		rollForwardTimeLocalRadio.addSelectionListener(this);
		rollForwardTimeLocalRadio.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.rollForwardTimeLocalRadio");
		rollPointInTimeUTCRadio = toolkit.createButton(rollForwardRadioButtonComposite, IAManager.ROLL_FORWARD_TYPE_POINT_TIME_UTC_RADIO, SWT.RADIO);
		rollPointInTimeUTCRadio.addSelectionListener(this);
		rollPointInTimeUTCRadio.setData("org.eclipse.swtbot.widget.key", "LUWRollForwardTypePage.rollPointInTimeUTCRadio");
	}

	/**
	 * Required by SelectionListener; default selection needs no handling here.
	 */
	public void widgetDefaultSelected(SelectionEvent selectionEvent) {
	}

	/**
	 * Routes each selection by widget identity. The type radios write the type feature and refresh
	 * enablement. The two point-in-time radios also rewrite the date text so a point in time
	 * reaches the model. Browse date only shows the calendar, and remaining widgets are handled as
	 * members of the retrieval group.
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {

		EAttribute rollForwardTypeFeature = LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardType();
		EAttribute rollForwardNoRetrieveFeature = LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_NoRetrieve();
		EAttribute rollForwardArchiveLocationFeature = LUWRollForwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_AlternateArchiveLogLocation();
		
		Widget eventWidget = selectionEvent.widget;
		// Every widget that registers this listener is a Control, so the cast holds; the parent is
		// used only to recognise the retrieval group.
		Composite eventComposite = ((Control) selectionEvent.widget).getParent();
		Group currentGroup = null;
		if (eventComposite instanceof Group) {
			currentGroup = (Group) eventComposite;
		}
		DateTime dateTime = null;
		if (eventWidget instanceof DateTime) {
			dateTime = (DateTime) eventWidget;
		}
		if (eventWidget != null) {
			if (eventWidget.equals(rollForwardToEndRadio)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardTypeFeature, LUWRollForwardType.END_OF_LOGS);
				updateEnable();
			} else if (eventWidget.equals(rollForwardTimeLocalRadio)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardTypeFeature, LUWRollForwardType.POINT_IN_TIME_LOCAL);
				rollForwardTimeTransactionLocalOrUTCLabel.setText(IAManager.LOCAL_TIME_LABEL, false, false);
				refreshTransactionDateTextbox();
				updateEnable();
			} else if (eventWidget.equals(rollPointInTimeUTCRadio)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardTypeFeature, LUWRollForwardType.POINT_IN_TIME_UTC);
				rollForwardTimeTransactionLocalOrUTCLabel.setText(IAManager.UTC_TIME_LABEL, false, false);
				refreshTransactionDateTextbox();
				updateEnable(); 
			} else if (eventWidget.equals(browseDateButton)) {				
				rollForwardCalendar.setVisible(true);
			} else if (dateTime != null) {
				// An empty date text leaves no day to pair with the new time, so the model is left
				// alone.
				if (dateTime.equals(rollForwardDateTime) && ! rollForwardDateText.getText().isEmpty())
					setRollForwardDate();
			} else if (currentGroup.equals(retrieveLogGroup)) {
				// Default and disabled both clear the overflow path and the alternate flag; they
				// differ only in noRetrieve.
				if (eventWidget.equals(defaultLogButton)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardNoRetrieveFeature, false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, "");
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardArchiveLocationFeature, false);
					updateEnable();
				} else if (eventWidget.equals(disableLogButton)) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardNoRetrieveFeature, true);
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, "");
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardArchiveLocationFeature, false);
					updateEnable();
				} else if (eventWidget.equals(browseButton)) { // browse button
					// Browse is enabled only while the alternative radio is selected, so setting
					// the alternate flag matches the radios, and the flag stays set even if no
					// directory is chosen.
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardArchiveLocationFeature, true);
					try {
						String currpath = logsPathText.getText();
						IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
						// The dialog gets the connection descriptor as well as the shell, and
						// starts at the trimmed current path when one is typed.
						DirectoryDialog directoryDialog = new DirectoryDialog(rollForwardForm.getShell(), connectionDescriptor);
						if (currpath != null) {
							currpath = logsPathText.getText().trim();
							if (currpath.length() > 0) {
								directoryDialog.setPreSelection(currpath);
							}					
						}
						String text = directoryDialog.open();
						// When the dialog returns null, the text and the stored path stay as they
						// were.
						if (text != null) { 
							logsPathText.setText(text);
							// A chosen path that fails validation is still shown in the text but
							// is stored as empty.
							if (validateFilePath(logsPathText.getText()))
							{
								AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, logsPathText.getText().trim());
							}
							else
							{
								AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, "");
							}
							updateEnable();
						}
						
					} catch (Exception exception) {
						// Failures while opening the dialog or validating are written to the
						// plug-in log, not shown to the user.
						Activator
								.getDefault()
								.log(IStatus.ERROR,
										IStatus.OK,
										exception.getMessage(),
										exception);
					}
				} else {
					// The only other selection source in this group is the alternative radio. It
					// sets the flags and stores an already typed path if that path validates; an
					// empty or invalid path leaves the stored path unchanged.
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardNoRetrieveFeature, false);
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardArchiveLocationFeature, true);
					if ((logsPathText.getText().length() > 0) && validateFilePath(logsPathText.getText()))
					{
						AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, logsPathText.getText().trim());
						
					}
					updateEnable();
				}
			}
		}
	}

	/**
	 * Writes the calendar's date into the date text, and the modifyText that follows stores the
	 * point in time. This is how choosing a point-in-time type pushes a date into the model.
	 */
	private void refreshTransactionDateTextbox()
	{
		Date selDate = getDateFromDateTime(rollForwardCalendar.getCalendar());
		String dat = DATE_DISPLAY_FORMAT.format(selDate);
		rollForwardDateText.setText(dat);		
	}

	/**
	 * Combines the calendar's year, month and day with the picker's time. The calendar follows the
	 * date text whenever a valid date is typed, and follows the user's pick in the calendar.
	 */
	private void setRollForwardDate() {
		Calendar cal = Calendar.getInstance();
		cal.set(rollForwardCalendar.getCalendar().getYear(), rollForwardCalendar.getCalendar().getMonth(), rollForwardCalendar.getCalendar().getDay(), rollForwardDateTime.getHours(), rollForwardDateTime.getMinutes(), rollForwardDateTime.getSeconds());
		Date theDate = cal.getTime();
		AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardPointInTimeFeature, theDate);	
	}
	
	/**
	 * Recomputes enablement from the current radio selections. When no type radio is selected, the
	 * date row keeps its current state.
	 */
	protected void updateEnable() {

		if (rollForwardToEndRadio.getSelection()) {
			enableRollForwardTransactionGroup(false);
		}
		else if (rollForwardTimeLocalRadio.getSelection()) {
			enableRollForwardTransactionGroup(true);
		}
		else if (rollPointInTimeUTCRadio.getSelection()) {
			enableRollForwardTransactionGroup(true);
		}
		// With the alternative source, the path controls are enabled and the marker reflects
		// whether the path is empty or fails validation. The other two sources disable the
		// controls and clear the marker.
		if (alternativeLogButton.getSelection()){
			if(logsPathText.getText().isEmpty()){
				logsPathText.setEnabled(true);
				browseButton.setEnabled(true);				
				logPathDec.show();				
			} else {
				logsPathText.setEnabled(true);
				browseButton.setEnabled(true);
				if(validateFilePath(logsPathText.getText())){
					logPathDec.hide();
				} else {
					logPathDec.show();
				}
			}
		} else if (disableLogButton.getSelection()) {
			logsPathText.setEnabled(false);
			browseButton.setEnabled(false);
			logPathDec.hide();			
		} else if (defaultLogButton.getSelection()) {
			logsPathText.setEnabled(false);
			browseButton.setEnabled(false);
			logPathDec.hide();
		}
	}

	/**
	 * Checks the path against the connection's file system through the helper's FileSystemService.
	 * The returned value is set by the isDirectory check, so the path must be reported as a
	 * directory to pass. The method also shows or hides the path marker itself. An exception is
	 * logged, and the marker is left as it was.
	 */
	private boolean validateFilePath(String filePath){
		boolean filePathTextValid = false;
		try{
			AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(luwRollForwardCommand);
			FileSystemService fss = modelHelper.getFileSystemService();
			NullProgressMonitor npm = new NullProgressMonitor();
			IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
			if (fss.checkAccess(connectionDescriptor, npm)) {
				filePathTextValid = fss.exists(connectionDescriptor, filePath, npm);				
			} else {
				filePathTextValid = !filePath.isEmpty();
			}
			if(fss.isDirectory(connectionDescriptor, filePath, npm)){
				filePathTextValid = true;
			} else {
				filePathTextValid = false;
			}
			
			if (! filePathTextValid) {
				logPathDec.show();
			} else {
				logPathDec.hide();				
			}
		} catch (Exception exception) {
			Activator
					.getDefault()
					.log(IStatus.ERROR,
							IStatus.OK,
							exception.getMessage(),
							exception);
		}
		return filePathTextValid;
	}
	
	/**
	 * Required by FocusListener; gaining focus needs no handling.
	 */
	public void focusGained(FocusEvent focusEvent) {
	}

	/**
	 * Only logsPathText registers this focus listener, so the log path is validated once editing
	 * ends rather than on each keystroke.
	 */
	public void focusLost(FocusEvent focusEvent) {
		Widget eventWidget = focusEvent.widget;
		Text focusText = null;
		if (eventWidget instanceof Text) {		
			focusText = (Text) eventWidget;
		}
		verifyDynamicText(focusText);
	}

	/**
	 * Handles both texts: the date text is checked on each modify event, and any other Text is
	 * treated as the log path.
	 */
	private void verifyDynamicText(Text dynamicText) {
		if (dynamicText != null) {
			if (dynamicText.equals(rollForwardDateText)) { // ui text for date
				Date rollForwardDate = null;
				try {
					// If parsing throws, the error is only logged; neither the marker nor the
					// model changes.
					rollForwardDate = DATE_DISPLAY_FORMAT.parse(dynamicText.getText());
				} catch (ParseException exception) {
					Activator
							.getDefault()
							.log(IStatus.ERROR,
									IStatus.OK,
									"Failed to parse rollForwardBackupDate: " +
									exception.getMessage(),
											exception);
				}
				if (rollForwardDate != null) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(rollForwardDate);
					// Keeps the parsed day and replaces its time with the picker's, so the model
					// gets date and time together.
					cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), rollForwardDateTime.getHours(), rollForwardDateTime.getMinutes(), rollForwardDateTime.getSeconds());
					Date theDate = cal.getTime();
					// Parsing alone can accept text that is not in the exact display form, so
					// isValidDate adds a round-trip check. Text that fails it shows the marker and
					// sets the model's point in time to null.
					if (isValidDate(dynamicText.getText().trim(), DATE_DISPLAY_FORMAT)) {
						rollForwardDateTextDecoration.hide();
						// The calendar follows each valid typed date, so setRollForwardDate later
						// uses the same day.
						rollForwardCalendar.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
						AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardPointInTimeFeature, theDate);
					} else {
						rollForwardDateTextDecoration.show();
						AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardPointInTimeFeature, null);
					}
				}
			} else {  // log file path
				if (validateFilePath(dynamicText.getText()))
				{
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, dynamicText.getText().trim());
				}
				else
				{
					AbstractCommandModelHelper.setModelSingleFeatureValue(luwRollForwardCommand, rollForwardOverflowLogPathFeature, "");
				}
				updateEnable();				
			}
		}
	}
	
	/**
	 * Accepts only text that parses and then formats back to the identical string.
	 * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month and
	 * the reformatted string differs. For example, with a month/day/year format, 02/30 in a
	 * non-leap year parses as 03/02 and is rejected.
	 */
	private boolean isValidDate(String dateStr, java.text.SimpleDateFormat simpleDateFormat)
	{
		Date testDate = null;

		try
		{
			testDate = simpleDateFormat.parse(dateStr);
		}
		catch (ParseException e)
		{
			return false;
		}
		
		if (! simpleDateFormat.format(testDate).equals(dateStr))
		{
			return false;
		}
		return true;
	}

	/**
	 * Only rollForwardDateText registers this listener, so each keystroke or programmatic setText
	 * revalidates the date and may rewrite the model's point in time.
	 */
	public void modifyText(ModifyEvent modifyEvent) {
		Text modifiedText = null;
		Control eventControl = (Control) modifyEvent.widget;
		if (eventControl instanceof Text) {
			modifiedText = (Text) modifyEvent.widget;
		}		
		verifyDynamicText(modifiedText);

	}

	/**
	 * Returns a constant notice string built from concatenated literals.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 " + //$NON-NLS-1$
				"\u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
				"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
				"restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$		
	}
}
