/*
 * Builds and runs one restore wizard page on which the user picks the backup image to restore,
 * either by typing its details by hand or by choosing it from a list. The constructor takes the
 * restore command, its attributes and the connection utilities, then fillBody lays out three
 * groups on an Eclipse form. One group holds two radio buttons. The manual-details group and the
 * image-list group sit in the same place under it, and only one of them is visible at a time. The
 * page listens to its own widgets: widgetSelected, focusLost and modifyText copy widget values
 * into the command's manual backup image or attributes, then call validateInput. validateInput
 * only shows or hides error decorations and writes nothing to the model.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget.LUWBackupImageCheckBoxListWidget;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
 * The page is its own selection, modify and focus listener, so each handler first works out which
 * widget fired the event, by the widget's type and its parent group, before acting.
 */
public class LUWRestoreAvailableImagesPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener, FocusListener {

	/**
	 * The restore command the page edits, mainly through its manual backup image info. It is set
	 * once in the constructor and read by every handler.
	 */
	private LUWRestoreCommand m_restoreCommand = null;
	/**
	 * Attributes of the restore command, taken from the command through ExpertAssistantUtilities.
	 * The page stores here whether manual image info is used and the name of the other database.
	 */
	private LUWRestoreCommandAttributes m_restoreCommandAttributes = null;

	/**
	 * Supplies the database version string, the live connection (null when there is none) and the
	 * connection profile that the browse dialogs are given.
	 */
	private ConnectionProfileUtilities m_connectionUtilities = null;

	/**
	 * Root form of the page. Disposing it also disposes the toolkit, and widgetSelected repacks it
	 * after every selection so that widgets shown or hidden take effect in the layout.
	 */
	private Form m_Form = null;

	// Backup restoring Type
	private Group backupImageTypeGroup = null; // groups
	/**
	 * Both this group and backupImageSelectionGroup attach their top to backupImageTypeGroup, so
	 * they overlap. The radio handlers keep exactly one of them visible.
	 */
	private Group manualImageInformationGroup = null;
	/**
	 * Holds the checkbox list of backup images. The page never reads that list back; the list
	 * widget works on the command directly.
	 */
	private Group backupImageSelectionGroup = null;

	// labels
	private Label manualInfoVendorDllLabel = null;
	/**
	 * The sessions label and spinner start hidden and are shown only by the media-type branches
	 * that use sessions.
	 */
	private Label manualInfoSessionsLabel = null;
	private Label manualInfoVendorOptionsLabel = null;
	/**
	 * The location label, text and browse button share their row with the vendor DLL and vendor
	 * options widgets. The media-type handler shows only one of these sets at a time.
	 */
	private Label manualInfoBackupLocationLabel = null;

	// Buttons
	private Button manualInfoFromDatabaseCheck = null;
	private Button manualButton = null;
	private Button selectButton = null;
	private Button manualInfoImageLocationBrowseButton = null;
	private Button manualInfoDateButton = null;
	private Button manualInfoVendorDllBrowseButton = null;

	// combos
	private Combo manualInfoMediaTypeCombo = null;
	private Combo manualInfoPartitionCombo = null;

	/**
	 * Shown by validateInput when a media type needing a location has an empty location text, and
	 * hidden in every other case.
	 */
	private ControlDecoration manualInfoBackupLocationTextDecoration = null;
	/**
	 * Error decoration on the image type group. It is created hidden.
	 */
	private ControlDecoration selImageDec = null;
	private ControlDecoration manualInfoDateTextDecoration = null;
	private ControlDecoration manualInfoVendorDllTextDecoration = null;

	// text boxes
	private Text manualInfoFromDatabaseText = null;
	/**
	 * Holds the backup date as text. It is not editable, so it only changes when the calendar sets
	 * it, and validateInput checks its format.
	 */
	private Text manualInfoDateText = null;
	private Text manualInfoBackupLocationText = null;
	private Text manualInfoVendorDllText = null;
	private Text manualInfoVendorOptionsText = null;

	/**
	 * Calendar shown or hidden by the date button. Its year, month and day, together with the time
	 * widget, make up the backup time written to the model.
	 */
	private DateTime manualInfoDateCalendar = null;
	private DateTime manualInfoDateTime = null;

	/**
	 * Number of sessions, kept between 1 and 999. modifyText writes its value straight into the
	 * manual backup image.
	 */
	private Spinner manualInfoSessionsSpinner = null;

	/**
	 * Text limit used for the date text when fillBody runs. It is public, static and not final, so
	 * changing it only affects pages built afterwards.
	 */
	public static int mdy_length = 12;

	/**
	 * The command and helper fields must be set before fillBody, because building the widgets
	 * reads the database version, the connection, the partitions and the restore type from them.
	 */
	public LUWRestoreAvailableImagesPage(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Object object,
			LUWRestoreCommand command) {
		m_restoreCommand = command;
		// The cast assumes the command's attributes object is a LUWRestoreCommandAttributes. Any
		// other type would fail here with a ClassCastException.
		m_restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(m_restoreCommand);
		m_connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(m_restoreCommand).getConnectionProfileUtilities();

		// Builds every widget at once. Nothing is created lazily, so every field except the
		// partition combo is non-null once the constructor returns.
		fillBody(parent, widgetFactory);
		return;
	}

	/**
	 * Creates every widget, sets its layout attachments and its first values, and registers this
	 * page as listener. Control lives in the handlers below; this method only sets the starting
	 * state.
	 */
	private void fillBody(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory) {
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		this.m_Form = toolkit.createForm(parent);
		// The toolkit owns resources such as colours for the widgets it creates, so its lifetime
		// is tied to the form's disposal rather than to this method.
		m_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		m_Form.getBody().setLayout(new FormLayout());
		m_Form.setText(IAManager.RESTORE_IMAGES_PAGE_TITLE);
		toolkit.decorateFormHeading(m_Form);

		// Page description, depending on the database version
		String pageDescription = "";
		// A version string beginning with "V9.1" selects one description text; every other
		// version, including an empty string, selects the other.
		if (m_connectionUtilities.getDatabaseVersion().startsWith(
				"V9.1"))
			pageDescription = IAManager.RESTORE_IMAGES_PAGE_DESCRIPTION;
		else
			pageDescription = IAManager.RESTORE_IMAGES_PAGE_DESCRIPTION_SSV;

		Label description = toolkit.createLabel(m_Form.getBody(),
				pageDescription, SWT.WRAP);
		FormData descriptionData = new FormData();
		descriptionData.top = new FormAttachment(0, 4);
		descriptionData.left = new FormAttachment(0, 0);
		descriptionData.width = 400;
		description.setLayoutData(descriptionData);

		// -----------------------------------------------------------------------
		// Backup Image Type Group
		// -----------------------------------------------------------------------

		// Group
		this.backupImageTypeGroup = new Group(m_Form.getBody(), SWT.NULL);
		// Under FormLayout, an attachment to the parent group with SWT.TOP or SWT.RIGHT is what
		// these radio buttons use to place themselves inside the group.
		backupImageTypeGroup
				.setText(IAManager.RESTORE_IMAGES_PAGE_BACKUP_IMAGE_TYPE_GROUP);
		FormData backupImageTypeGroupData = new FormData();
		backupImageTypeGroupData.top = new FormAttachment(description, 4);
		FormLayout backupImageTypeGroupLayout = new FormLayout();
		backupImageTypeGroup.setLayout(backupImageTypeGroupLayout);
		backupImageTypeGroup.setLayoutData(backupImageTypeGroupData);

		// Manual Image Radio Button
		this.manualButton = toolkit
				.createButton(
						this.backupImageTypeGroup,
						IAManager.RESTORE_IMAGES_PAGE_BACKUP_IMAGE_TYPE_MANUAL_RADIO,
						SWT.RADIO);
		FormData manualButtonData = new FormData();
		manualButtonData.top = new FormAttachment(backupImageTypeGroup, 4,
				SWT.TOP);
		manualButtonData.left = new FormAttachment(backupImageTypeGroup, 5,
				SWT.RIGHT);
		manualButton.setLayoutData(manualButtonData);
		// The manual radio starts selected exactly when there is no connection, and the select
		// radio gets the opposite value on the line after it. The two radios therefore start with
		// opposite values and the group visibility set at the end of fillBody agrees with them.
		manualButton.setSelection(m_connectionUtilities.getConnection() == null); // if there is no connection, manual entry selected
		manualButton.addSelectionListener(this);

		// Select Image Radio Button
		this.selectButton = toolkit
				.createButton(
						this.backupImageTypeGroup,
						IAManager.RESTORE_IMAGES_PAGE_BACKUP_IMAGE_TYPE_SELECT_RADIO,
						SWT.RADIO);
		FormData selectButtonData = new FormData();
		selectButtonData.top = new FormAttachment(manualButton, 4);
		selectButtonData.left = new FormAttachment(manualButton, 0, SWT.LEFT);
		selectButton.setLayoutData(selectButtonData);
		selectButton.setSelection(m_connectionUtilities.getConnection() != null); // if there is a connection, select is selected
		selectButton.addSelectionListener(this);

		// -----------------------------------------------------------------------
		// Error images
		// -----------------------------------------------------------------------
		this.selImageDec = new ControlDecoration(backupImageTypeGroup,
				SWT.RIGHT);
		// One error image is shared by every decoration on the page.
		Image errorImage = IconManager.getImage(IconManager.ERROR);

		selImageDec.setImage(errorImage);
		selImageDec.setDescriptionText(IAManager.RESTORE_IMAGES_PAGE_ERROR);
		selImageDec.hide();

		// adapt gives a plain SWT Group the toolkit's colours and look. The same call is made for
		// the other two groups once their children exist.
		toolkit.adapt(backupImageTypeGroup);

		// -----------------------------------------------------------------------
		// Manual Image Infomration Group
		// -----------------------------------------------------------------------
		this.manualImageInformationGroup = new Group(m_Form.getBody(),
				SWT.SHADOW_IN);
		FormData manualImageInformationGroupData = new FormData();
		manualImageInformationGroupData.top = new FormAttachment(
				backupImageTypeGroup, 4);
		manualImageInformationGroupData.left = new FormAttachment(0, 0);
		manualImageInformationGroupData.right = new FormAttachment(100, 0);
		FormLayout manualImageInformationGroupLayout = new FormLayout();
		manualImageInformationGroup.setLayout(manualImageInformationGroupLayout);
		manualImageInformationGroup.setLayoutData(manualImageInformationGroupData);

		// Media Type Label
		Label manualInfoMediaTypeLabel = toolkit.createLabel(
				manualImageInformationGroup,
				IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_MEDIA_TYPE_LABEL);
		FormData manualInfoMediaTypeLabelData = new FormData();
		manualInfoMediaTypeLabelData.top = new FormAttachment(
				manualImageInformationGroup, 4, SWT.TOP);
		manualInfoMediaTypeLabelData.left = new FormAttachment(0, 5);
		manualInfoMediaTypeLabel.setLayoutData(manualInfoMediaTypeLabelData);

		// Media Type Combo
		this.manualInfoMediaTypeCombo = new Combo(manualImageInformationGroup,
				SWT.DROP_DOWN | SWT.READ_ONLY);
		// snapshot is not offered for V9.1 databases
		for (int j = 0; j < LUWBackupMediaType.values().length; j++){
                    // Each j from 0 up to the number of enum values is passed to get(j). The
                    // SNAPSHOT literal is skipped only when the version starts with "V9.1"; every
                    // other literal is always added.
                    if( (!LUWBackupMediaType.get(j).equals(LUWBackupMediaType.SNAPSHOT))
                        ||(!(m_connectionUtilities.getDatabaseVersion().startsWith("V9.1")))){
                        manualInfoMediaTypeCombo.add(
                                        LUWBackupMediaType.get(j).getLiteral());
                    }
                }

		// select does not fire a selection event, so the model's media type is not written at
		// construction time. It is written only when the user changes the combo. The widgets
		// visible at start are the location set.
		manualInfoMediaTypeCombo.select(0);
		FormData backupMediaTypeComboData = new FormData();
		backupMediaTypeComboData.top = new FormAttachment(
				manualInfoMediaTypeLabel, 0, SWT.TOP);
		backupMediaTypeComboData.left = new FormAttachment(
				manualInfoMediaTypeLabel, 10, SWT.RIGHT);
		manualInfoMediaTypeCombo.setLayoutData(backupMediaTypeComboData);
		manualInfoMediaTypeCombo.addSelectionListener(this);

		// Backup Image Location Label
		this.manualInfoBackupLocationLabel = toolkit
				.createLabel(
						this.manualImageInformationGroup,
						IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_BACKUP_LOCATION_LABEL);
		FormData backupImageLocationLabelData = new FormData();
		backupImageLocationLabelData.top = new FormAttachment(
				manualInfoMediaTypeCombo, 8, SWT.BOTTOM);
		backupImageLocationLabelData.left = new FormAttachment(
				manualInfoMediaTypeLabel, 0, SWT.LEFT);
		manualInfoBackupLocationLabel.setLayoutData(backupImageLocationLabelData);

		// Backup Image Location Text
		this.manualInfoBackupLocationText = toolkit.createText(
				manualImageInformationGroup, "", SWT.BORDER);
		FormData backupImageLocationTextData = new FormData();
		backupImageLocationTextData.top = new FormAttachment(
				manualInfoMediaTypeCombo, 8, SWT.BOTTOM);
		backupImageLocationTextData.left = new FormAttachment(
				manualInfoBackupLocationLabel, 10, SWT.RIGHT);
		backupImageLocationTextData.right = new FormAttachment(50, 0);
		manualInfoBackupLocationText.setLayoutData(backupImageLocationTextData);
		// Listening to both modify and focus: modifyText only triggers validation, while focusLost
		// copies the trimmed text into the model's backup location.
		manualInfoBackupLocationText.addModifyListener(this);
		manualInfoBackupLocationText.addFocusListener(this);
		// The 255-character limit applies to the location, vendor DLL and vendor options texts
		// alike.
		manualInfoBackupLocationText.setTextLimit(255);
		manualInfoBackupLocationTextDecoration = new ControlDecoration(
				manualInfoBackupLocationText, SWT.LEFT);
		manualInfoBackupLocationTextDecoration.setImage(errorImage);
		manualInfoBackupLocationTextDecoration
				.setDescriptionText(IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_BACKUP_LOCATION_ERROR);

		// Backup Image Browse Button
		this.manualInfoImageLocationBrowseButton = toolkit
				.createButton(this.manualImageInformationGroup,
						IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		manualInfoImageLocationBrowseButton
				.setToolTipText(IAManager.DB_BACKUP_IMAGE_BROWSE_FILE_LOC);

		FormData browseFileData = new FormData();
		browseFileData.top = new FormAttachment(
				manualInfoBackupLocationLabel, 0, SWT.TOP);
		browseFileData.left = new FormAttachment(manualInfoBackupLocationText,
				5, SWT.RIGHT);
		browseFileData.bottom = new FormAttachment(manualInfoBackupLocationText,
				0, SWT.BOTTOM);
		manualInfoImageLocationBrowseButton.setLayoutData(browseFileData);
		manualInfoImageLocationBrowseButton.addSelectionListener(this);

		// Date Label
		Label manualInfoDateLabel = toolkit.createLabel(
				manualImageInformationGroup,
				IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_DATE_LABEL);
		FormData dateData = new FormData();
		dateData.top = new FormAttachment(manualInfoBackupLocationText, 4,
				SWT.BOTTOM);
		dateData.left = new FormAttachment(manualInfoBackupLocationLabel, 0,
				SWT.LEFT);
		manualInfoDateLabel.setLayoutData(dateData);

		// Date Text
		this.manualInfoDateText = toolkit.createText(
				manualImageInformationGroup, "", SWT.BORDER);
		FormData manualInfoDateTextData = new FormData();
		manualInfoDateTextData.top = new FormAttachment(manualInfoDateLabel, 0,
				SWT.TOP);
		manualInfoDateTextData.left = new FormAttachment(manualInfoDateLabel,
				10, SWT.RIGHT);
		manualInfoDateTextData.right = new FormAttachment(50, 0);

		manualInfoDateText.setLayoutData(manualInfoDateTextData);
		// The date text is limited to mdy_length characters and is filled with today's date,
		// formatted with the shared sdf_MM_dd_yyyy formatter that validateInput later parses with.
		manualInfoDateText.setTextLimit(LUWRestoreAvailableImagesPage.mdy_length);
		Calendar calendar = Calendar.getInstance();
		manualInfoDateText.setText(ExpertAssistantUtilities.sdf_MM_dd_yyyy
				.format(calendar.getTime()));
		// Making the date text read-only means only the calendar can change it. The date check in
		// validateInput therefore mainly guards the formatter round trip.
		manualInfoDateText.setEditable(false);
		manualInfoDateText.addFocusListener(this);
		manualInfoDateText.addModifyListener(this);
		manualInfoDateTextDecoration = new ControlDecoration(
				this.manualInfoDateText, SWT.LEFT);
		manualInfoDateTextDecoration.setImage(errorImage);
		manualInfoDateTextDecoration
				.setDescriptionText(IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_DATE_ERROR);

		// Date Button
		this.manualInfoDateButton = toolkit.createButton(
				this.manualImageInformationGroup,
				IAManager.BROWSE_DATE_BUTTON, SWT.PUSH);
		manualInfoDateButton
				.setToolTipText(IAManager.BROWSE_DATE_BUTTON_TOOLTIP);
		FormData manualInfoDateButtonData = new FormData();
		manualInfoDateButtonData.top = new FormAttachment(manualInfoDateLabel,
				0, SWT.TOP);
		manualInfoDateButtonData.left = new FormAttachment(manualInfoDateText,
				5, SWT.RIGHT);
		manualInfoDateButtonData.bottom = new FormAttachment(
				manualInfoDateText, 0, SWT.BOTTOM);
		manualInfoDateButton.setLayoutData(manualInfoDateButtonData);
		manualInfoDateButton.addSelectionListener(this);

		// Date Calendar
		this.manualInfoDateCalendar = new DateTime(this.manualImageInformationGroup,
				SWT.CALENDAR);
		FormData manualInfoDateCalendarData = new FormData();
		manualInfoDateCalendarData.top = new FormAttachment(
				manualInfoBackupLocationText, 4, SWT.BOTTOM);
		manualInfoDateCalendarData.left = new FormAttachment(
				manualInfoDateButton, 10, SWT.RIGHT);
		manualInfoDateCalendar.setLayoutData(manualInfoDateCalendarData);
		manualInfoDateCalendar.setVisible(false);
		// Calendar.MONTH and the SWT DateTime month are both zero-based, so the current month can
		// be passed straight through. The same holds when the handlers read getMonth back.
		manualInfoDateCalendar.setDate(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		manualInfoDateCalendar.addSelectionListener(this);

		// Time label
		Label manualInfoTimeLabel = toolkit.createLabel(
				manualImageInformationGroup,
				IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_TIME_LABEL);
		FormData manualInfoTimeLabelData = new FormData();
		manualInfoTimeLabelData.top = new FormAttachment(manualInfoDateText, 4,
				SWT.BOTTOM);
		manualInfoTimeLabelData.left = new FormAttachment(manualInfoDateLabel,
				0, SWT.LEFT);
		manualInfoTimeLabel.setLayoutData(manualInfoTimeLabelData);

		// Time
		this.manualInfoDateTime = new DateTime(this.manualImageInformationGroup,
				SWT.TIME | SWT.BORDER);
		FormData manualInfoDateTimeData = new FormData();
		manualInfoDateTimeData.top = new FormAttachment(manualInfoTimeLabel, 0,
				SWT.TOP);
		manualInfoDateTimeData.left = new FormAttachment(manualInfoDateText, 0,
				SWT.LEFT);
		manualInfoDateTime.setLayoutData(manualInfoDateTimeData);
		// The time widget starts at the current hour, minute and second, so a manual backup time
		// taken before any user edit is the moment the page was built.
		manualInfoDateTime.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar
				.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
		manualInfoDateTime.addSelectionListener(this);

		// Number of Sessions
		this.manualInfoSessionsLabel = toolkit
				.createLabel(
						this.manualImageInformationGroup,
						IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_SESSIONS_LABEL);
		FormData manualInfoSessionsLabelData = new FormData();
		manualInfoSessionsLabelData.top = new FormAttachment(manualInfoDateTime,
				4, SWT.BOTTOM);
		manualInfoSessionsLabelData.left = new FormAttachment(
				manualInfoTimeLabel, 0, SWT.LEFT);
		manualInfoSessionsLabel.setLayoutData(manualInfoSessionsLabelData);
		manualInfoSessionsLabel.setVisible(false);

		this.manualInfoSessionsSpinner = new Spinner(
				this.manualImageInformationGroup, SWT.NONE);

		// The maximum is set before the minimum, so the range is 1 to 999, starting at 1.
		manualInfoSessionsSpinner.setMaximum(999);
		manualInfoSessionsSpinner.setMinimum(1);
		manualInfoSessionsSpinner.setVisible(false);
		manualInfoSessionsSpinner.addModifyListener(this);

		FormData manualInfoSessionsSpinnerData = new FormData();
		manualInfoSessionsSpinnerData.top = new FormAttachment(
				manualInfoSessionsLabel, 0, SWT.TOP);
		manualInfoSessionsSpinnerData.left = new FormAttachment(
				manualInfoSessionsLabel, 5, SWT.RIGHT);

		this.manualInfoSessionsSpinner.setLayoutData(manualInfoSessionsSpinnerData);
		// setVisible(false) is repeated here after setLayoutData; the spinner stays hidden until a
		// media type that uses sessions is chosen.
		this.manualInfoSessionsSpinner.setVisible(false);

		// Partition Combo
		if (m_restoreCommand.getDatabaseRestoring().isPartitioned()) {
			// Partition numbers are turned into strings in the collection's iteration order. For
			// example, partitions 0, 1 and 3 give the items "0", "1" and "3", and the selection
			// handler parses the chosen text back to an int.
			int j = 0;
			int numberPartitions = m_restoreCommand.getPartitions().size();
			String[] partitions = new String[numberPartitions];
			for (Iterator it = m_restoreCommand.getPartitions().iterator(); it
					.hasNext();) {
				LUWDatabasePartition part = (LUWDatabasePartition) it.next();
				partitions[j] = new StringBuilder(String.valueOf(part
						.getNumber())).toString();
				j++; 
			}
			// Partition Label
			Label manualInfoPartitionLabel = toolkit
					.createLabel(
							manualImageInformationGroup,
							IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_PARTITIONS);
			FormData manualInfoPartitionLabelData = new FormData();
			manualInfoPartitionLabelData.top = new FormAttachment(
					manualInfoSessionsSpinner, 4, SWT.BOTTOM);
			manualInfoPartitionLabelData.left = new FormAttachment(0, 5);
			manualInfoPartitionLabel.setLayoutData(manualInfoPartitionLabelData);
			
			this.manualInfoPartitionCombo = new Combo(
					this.manualImageInformationGroup, SWT.DROP_DOWN
							| SWT.READ_ONLY);
			manualInfoPartitionCombo.setItems(partitions);
			// Selects the first partition without firing an event, so no partition number is
			// written to the model until the user picks one. With no partitions the array is empty
			// and nothing is selected.
			manualInfoPartitionCombo.select(0);
			FormData partitionFormData = new FormData();
			partitionFormData.top = new FormAttachment(manualInfoPartitionLabel,
					0, SWT.TOP);
			partitionFormData.left = new FormAttachment(manualInfoPartitionLabel, 10, SWT.RIGHT);
			manualInfoPartitionCombo.setLayoutData(partitionFormData);
			manualInfoPartitionCombo.addSelectionListener(this);
		}

		// From Another Database Check
		this.manualInfoFromDatabaseCheck = toolkit.createButton(
				this.manualImageInformationGroup,
				IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_FROM_DATABASE_CHECK,
				SWT.CHECK);
		FormData manualInfoFromDatabaseCheckData = new FormData();
		// The partition label and this checkbox both attach below the sessions spinner, so they
		// share a row: the label at the left edge, the checkbox aligned with the time widget.
		manualInfoFromDatabaseCheckData.top = new FormAttachment(
				manualInfoSessionsSpinner, 4, SWT.BOTTOM);
		manualInfoFromDatabaseCheckData.left = new FormAttachment(
				manualInfoDateTime, 0, SWT.LEFT);
		manualInfoFromDatabaseCheck.setLayoutData(manualInfoFromDatabaseCheckData);
		manualInfoFromDatabaseCheck.addSelectionListener(this);
		// The checkbox and its text are visible only for a NEW_DATABASE restore type. Update
		// repeats this check when the page is refreshed.
		manualInfoFromDatabaseCheck.setVisible(m_restoreCommand.getRestoreType().equals(LUWRestoreType.NEW_DATABASE));

		// From Another Database Text
		this.manualInfoFromDatabaseText = toolkit
				.createText(manualImageInformationGroup,
						m_restoreCommand.getDatabaseRestoring().getName(),
						SWT.BORDER);
		FormData manualInfoFromDatabaseTextData = new FormData();
		manualInfoFromDatabaseTextData.top = new FormAttachment(
				manualInfoSessionsSpinner, 4, SWT.BOTTOM);
		manualInfoFromDatabaseTextData.left = new FormAttachment(
				manualInfoFromDatabaseCheck, 5, SWT.RIGHT);
		manualInfoFromDatabaseTextData.width = 50;
		this.manualInfoFromDatabaseText.setLayoutData(manualInfoFromDatabaseTextData);
		this.manualInfoFromDatabaseText.setTextLimit(8);
		// The text first shows the name of the database being restored, and the target database
		// name replaces it when one is set. It is limited to 8 characters.
		if (m_restoreCommand.getTargetDatabase() != null)
			this.manualInfoFromDatabaseText.setText(m_restoreCommand
					.getTargetDatabase().getName());
		// A new checkbox starts unselected, so the text starts disabled. The checkbox handler
		// turns it on and off from then on.
		this.manualInfoFromDatabaseText.setEnabled(this.manualInfoFromDatabaseCheck.getSelection());
		manualInfoFromDatabaseText.addFocusListener(this);
		manualInfoFromDatabaseText.addModifyListener(this);
		manualInfoFromDatabaseText.setVisible(m_restoreCommand.getRestoreType().equals(LUWRestoreType.NEW_DATABASE));

		//
		// MANUAL VENDOR DLL LABEL
		//
		this.manualInfoVendorDllLabel = toolkit
				.createLabel(
						this.manualImageInformationGroup,
						IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_VENDOR_DLL_LABEL);
		FormData manualInfoVendorDllLabelData = new FormData();
		// The vendor DLL label, text and browse button use the same top attachment as the location
		// row, so they take its place when the media-type handler swaps the two sets.
		manualInfoVendorDllLabelData.top = new FormAttachment(
				manualInfoMediaTypeCombo, 8, SWT.BOTTOM);
		manualInfoVendorDllLabelData.left = new FormAttachment(
				manualInfoMediaTypeLabel, 0, SWT.LEFT);
		manualInfoVendorDllLabel.setLayoutData(manualInfoVendorDllLabelData);
		manualInfoVendorDllLabel.setVisible(false);

		// Vendor DLL Text
		this.manualInfoVendorDllText = toolkit.createText(
				this.manualImageInformationGroup, "", SWT.BORDER);
		FormData manualInfoVendorDllTextData = new FormData();
		manualInfoVendorDllTextData.top = new FormAttachment(
				manualInfoMediaTypeCombo, 8, SWT.BOTTOM);
		manualInfoVendorDllTextData.left = new FormAttachment(
				manualInfoVendorDllLabel, 10, SWT.RIGHT);
		manualInfoVendorDllTextData.right = new FormAttachment(50, 0);

		manualInfoVendorDllText.setLayoutData(manualInfoVendorDllTextData);
		manualInfoVendorDllText.setVisible(false);
		manualInfoVendorDllText.setTextLimit(255);
		manualInfoVendorDllText.addFocusListener(this);
		manualInfoVendorDllText.addModifyListener(this);

		// Shown by validateInput only when the vendor DLL media type is selected and the DLL text
		// is empty or contains only spaces.
		manualInfoVendorDllTextDecoration = new ControlDecoration(
				manualInfoVendorDllText, SWT.LEFT);
		manualInfoVendorDllTextDecoration.setImage(errorImage);
		manualInfoVendorDllTextDecoration
				.setDescriptionText(IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_VENDOR_DLL_ERROR);

		//
		// MANUAL VENDOR DLL BUTTON
		//
		this.manualInfoVendorDllBrowseButton = toolkit.createButton(
				this.manualImageInformationGroup,
				IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		this.manualInfoVendorDllBrowseButton
				.setToolTipText(IAManager.DB_BROWSE_BUTTON);
		FormData manualInfoVendorDllBrowseButtonData = new FormData();
		manualInfoVendorDllBrowseButtonData.top = new FormAttachment(
				manualInfoVendorDllLabel, 0, SWT.TOP);
		manualInfoVendorDllBrowseButtonData.left = new FormAttachment(
				manualInfoVendorDllText, 5, SWT.RIGHT);
		manualInfoVendorDllBrowseButtonData.bottom = new FormAttachment(
				manualInfoVendorDllText, 0, SWT.BOTTOM);
		manualInfoVendorDllBrowseButton.setLayoutData(manualInfoVendorDllBrowseButtonData);
		manualInfoVendorDllBrowseButton.setVisible(false);
		manualInfoVendorDllBrowseButton.addSelectionListener(this);

		//
		// MANUAL VENDOR OPTIONS LABEL
		//
		this.manualInfoVendorOptionsLabel = toolkit
				.createLabel(
						manualImageInformationGroup,
						IAManager.RESTORE_IMAGES_PAGE_MANUAL_INFO_VENDOR_OPTIONS_LABEL);
		FormData manualInfoVendorOptionsData = new FormData();
		// The vendor options row also sits on the location row. The media-type handler decides
		// whether it, the DLL row or the location row is visible.
		manualInfoVendorOptionsData.top = new FormAttachment(
				manualInfoMediaTypeCombo, 8, SWT.BOTTOM);
		manualInfoVendorOptionsData.left = new FormAttachment(
				manualInfoMediaTypeLabel, 0, SWT.LEFT);
		manualInfoVendorOptionsLabel.setLayoutData(manualInfoVendorOptionsData);
		manualInfoVendorOptionsLabel.setVisible(false);

		//
		// MANUAL VENDOR OPTIONS TEXT
		//
		manualInfoVendorOptionsText = toolkit.createText(
				manualImageInformationGroup, "", SWT.BORDER);
		FormData manualInfoVendorOptionsTextData = new FormData();
		manualInfoVendorOptionsTextData.top = new FormAttachment(
				manualInfoMediaTypeCombo, 8, SWT.BOTTOM);
		manualInfoVendorOptionsTextData.left = new FormAttachment(
				manualInfoVendorOptionsLabel, 5, SWT.RIGHT);
		manualInfoVendorOptionsTextData.right = new FormAttachment(50, 0);

		manualInfoVendorOptionsText.setLayoutData(manualInfoVendorOptionsTextData);
		manualInfoVendorOptionsText.setVisible(false);
		manualInfoVendorOptionsText.setTextLimit(255);
		manualInfoVendorOptionsText.addFocusListener(this);
		manualInfoVendorOptionsText.addModifyListener(this);

		toolkit.adapt(manualImageInformationGroup);

		// -----------------------------------------------------------------------
		// Backup Image Selection Group
		// -----------------------------------------------------------------------
		this.backupImageSelectionGroup = new Group(m_Form.getBody(),
				SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData backupImageSelectionGroupData = new FormData();
		backupImageSelectionGroupData.top = new FormAttachment(
				backupImageTypeGroup, 4, SWT.BOTTOM);
		backupImageSelectionGroupData.left = new FormAttachment(0, 0);

		// wider group for partitioned databases
		if (m_restoreCommand.getDatabaseRestoring().isPartitioned()) {
			backupImageSelectionGroupData.width = 540;
		} else {
			backupImageSelectionGroupData.width = 440;
		}
		FormLayout backupImageSelectionGroupLayout = new FormLayout();
		backupImageSelectionGroup.setLayout(backupImageSelectionGroupLayout);
		backupImageSelectionGroup.setLayoutData(backupImageSelectionGroupData);
		backupImageSelectionGroup
				.setText(IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_GROUP);

		// Create the list of backup images
		@SuppressWarnings("unused")
		LUWBackupImageCheckBoxListWidget backupImageListWidget = new LUWBackupImageCheckBoxListWidget(
				m_restoreCommand, m_restoreCommandAttributes,
				backupImageSelectionGroup, widgetFactory,
				IAManager.RESTORE_IMAGES_PAGE_IMAGE_SELECTION_DESCRIPTION);

		toolkit.adapt(backupImageSelectionGroup);

		// Group visibility follows the radio defaults set from the connection, so the two agree
		// at first.
		if (manualButton.getSelection()) {
			this.manualImageInformationGroup.setVisible(true);
			this.backupImageSelectionGroup.setVisible(false);
		} else {
			this.manualImageInformationGroup.setVisible(false);
			this.backupImageSelectionGroup.setVisible(true);
		}
		return;
	}

	/**
	 * Shows the from-another-database widgets only for a new database restore
	 */
	public void Update(EObject obj, boolean readOnly) {
		// The name differs from the superclass update only in case, so this is a separate method
		// that passes the call on to update.
		super.update(obj, readOnly);
		
            // Compares the restore type by identity. This holds for the enum constant, so the
            // result matches the equals test used in fillBody.
            manualInfoFromDatabaseCheck.setVisible(m_restoreCommand.getRestoreType() == LUWRestoreType.NEW_DATABASE);
            manualInfoFromDatabaseText.setVisible(m_restoreCommand.getRestoreType() == LUWRestoreType.NEW_DATABASE);
	}

	//
	// Helper private methods
	//

	/**
	 * Validate input on page
	 */
	private void validateInput() {
		
		// if manual backup image selected
		if (manualButton.getSelection()) {
			
			// date text validation
			boolean dateValid = false;

			// Parses the trimmed date text, then formats the parsed date and compares it with that
			// text. The date counts as valid only if the round trip gives exactly the same string,
			// so text the formatter accepts but would write differently is rejected.
			Date dateTextDate = null;
			try {
				dateTextDate = ExpertAssistantUtilities.sdf_MM_dd_yyyy
						.parse(manualInfoDateText.getText().trim());
			} catch (ParseException e) {
				// A parse failure leaves dateTextDate null, which skips the round-trip check, so
				// the date stays invalid.
				dateValid = false;
			}

			if (dateTextDate != null) {
				if (ExpertAssistantUtilities.sdf_MM_dd_yyyy.format(dateTextDate)
						.equals(manualInfoDateText.getText().trim()))
					dateValid = true;
			}

			if (dateValid) {
				manualInfoDateTextDecoration.hide();
				manualInfoDateTextDecoration.hideHover();
			} else {
				// showHoverText pops up the description at once, so the user sees the reason
				// without hovering over the icon.
				manualInfoDateTextDecoration.show();
				manualInfoDateTextDecoration
						.showHoverText(manualInfoDateTextDecoration
								.getDescriptionText());
			}

			// The combo is read-only and an item was selected at build time, so an index is
			// normally present for getItem.
			int selectedIndex = manualInfoMediaTypeCombo.getSelectionIndex();

			// Backup Location
			if (manualInfoMediaTypeCombo.getItem(selectedIndex).equals(
					IAManager.DB_BACKUP_MEDIA_TYPE_FILE_SYSTEM)
					|| manualInfoMediaTypeCombo.getItem(selectedIndex).equals(
							IAManager.DB_BACKUP_MEDIA_TYPE_TAPE)
					|| manualInfoMediaTypeCombo.getItem(selectedIndex).equals(
							IAManager.DB_BACKUP_MEDIA_TYPE_SNAPSHOT)) {
				// The location is required only for the three media types listed above, and a
				// value of only spaces counts as empty. For any other media type the location
				// decoration is hidden.
				if (manualInfoBackupLocationText.getText().trim().length() == 0) {
					manualInfoBackupLocationTextDecoration.show();
					manualInfoBackupLocationTextDecoration
							.showHoverText(manualInfoBackupLocationTextDecoration
									.getDescriptionText());
				} else {
					manualInfoBackupLocationTextDecoration.hide();
					manualInfoBackupLocationTextDecoration.hideHover();
				}
			} else {
				manualInfoBackupLocationTextDecoration.hide();
				manualInfoBackupLocationTextDecoration.hideHover();
			}

			if (manualInfoMediaTypeCombo.getItem(selectedIndex).equals(
					IAManager.DB_BACKUP_MEDIA_TYPE_TSM)
					|| manualInfoMediaTypeCombo.getItem(selectedIndex).equals(
							IAManager.DB_BACKUP_MEDIA_TYPE_XBSA)) {
			}

			// Vendor DLL
			if (manualInfoMediaTypeCombo.getItem(selectedIndex).equals(
					IAManager.DB_BACKUP_MEDIA_TYPE_VENDOR_DLL)) {
				// The DLL text is trimmed here, like the location text, so a value of only
				// spaces fails this check.
				if (manualInfoVendorDllText.getText().trim().length() == 0) {
					manualInfoVendorDllTextDecoration.show();
					manualInfoVendorDllTextDecoration
							.showHoverText(manualInfoVendorDllTextDecoration
									.getDescriptionText());
				} else {
					manualInfoVendorDllTextDecoration.hide();
					manualInfoVendorDllTextDecoration.hideHover();
				}
			} else {
				manualInfoVendorDllTextDecoration.hide();
				manualInfoVendorDllTextDecoration.hideHover();
			}
		}
		else
		{
			// not manual backup, make sure all decorations are hidden
			manualInfoBackupLocationTextDecoration.hide();
			manualInfoBackupLocationTextDecoration.hideHover();
			manualInfoVendorDllTextDecoration.hide();
			manualInfoVendorDllTextDecoration.hideHover();
			manualInfoDateTextDecoration.hide();
			manualInfoDateTextDecoration.hideHover();
		}
		return;
	}

	//
	// Selectionlistener interface methods
	//

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Required by interface but not used
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Every listened-to widget is a Control, so the cast holds. Routing below uses the direct
		// parent: a control counts as part of a group only if the group is its immediate parent.
		Control control = ((Control) e.widget);
		Composite composite = control.getParent();
		Group currGroup = null;

		Button button = null;
		Combo combo = null;
		DateTime dateTime = null;

		if (composite instanceof Group)
			currGroup = (Group) composite;

		// A Button covers the radios, push buttons and the checkbox alike, and the code tells them
		// apart by identity further down.
		if (control instanceof Button)
			button = (Button) control;
		else if (control instanceof DateTime)
			dateTime = (DateTime) control;
		else if (control instanceof Combo)
			combo = (Combo) control;

		if (currGroup != null) {
			if (currGroup.equals(backupImageTypeGroup)) {
				if (button != null) {
					if (button.equals(manualButton)) {
						// Choosing manual builds the backup time from the calendar's date and the
						// time widget's clock. For example, a calendar on 5 March and a time of
						// 14:30:00 give a Calendar on that day at 14:30:00, which is stored as the
						// image's BackupTime.
						Calendar calendar = Calendar.getInstance();
						calendar.set(Calendar.YEAR, manualInfoDateCalendar
								.getYear());
						calendar.set(Calendar.MONTH, manualInfoDateCalendar
								.getMonth());
						calendar.set(Calendar.DAY_OF_MONTH, manualInfoDateCalendar
								.getDay());
						calendar.set(Calendar.HOUR_OF_DAY, manualInfoDateTime
								.getHours());
						calendar.set(Calendar.MINUTE, manualInfoDateTime
								.getMinutes());
						calendar.set(Calendar.SECOND, manualInfoDateTime
								.getSeconds());

						AbstractCommandModelHelper
								.setModelSingleFeatureValue(
										m_restoreCommand
												.getManualBackupImageInfo(),
										LUWRestoreCommandPackage.eINSTANCE
												.getLUWRestoreBackupImage_BackupTime(),
										calendar.getTime());
						// Marks the command as using manual image info and then swaps which group
						// is visible. The select branch below does the reverse and stores false.
						AbstractCommandModelHelper.setModelSingleFeatureValue(
								m_restoreCommandAttributes,
								LUWRestoreCommandPackage.eINSTANCE
										.getLUWRestoreCommandAttributes_ManualBackupImageInfo(),
								true);
						backupImageSelectionGroup.setVisible(false);
						manualImageInformationGroup.setVisible(true);
					} else if (button.equals(selectButton)) {
						AbstractCommandModelHelper.setModelSingleFeatureValue(
								m_restoreCommandAttributes,
								LUWRestoreCommandPackage.eINSTANCE
										.getLUWRestoreCommandAttributes_ManualBackupImageInfo(),
								false);
						manualImageInformationGroup.setVisible(false);
						backupImageSelectionGroup.setVisible(true);
					}
				}
			} else if (currGroup.equals(manualImageInformationGroup)) {
				if (button != null) {
					if (button.equals(manualInfoImageLocationBrowseButton)) {

						// The current text, trimmed, is preselected in the dialog. A null result,
						// which is what the dialog returns when it is closed without a choice,
						// leaves the text unchanged.
						String currpath = manualInfoBackupLocationText.getText()
								.trim();
						try {
							// Create a directory dialog
							DirectoryDialog dir = new DirectoryDialog(m_Form
									.getShell(), m_connectionUtilities
									.getConnectionProfile());
							dir.setPreSelection(currpath);
							String path = dir.open();
							if (path != null) {
								// setText fires modifyText on the location text. The model's
								// backup location is only updated when that text later loses
								// focus, or when the media type is changed.
								manualInfoBackupLocationText.setText(path);
							}
						} catch (Exception ex) {
							// Any failure while opening the dialog is logged through the plugin's
							// Activator and the page carries on unchanged.
							Activator.getDefault().log(
									IStatus.ERROR,
									0,
									"Failed to open DirectoryDialog: " + ex.getMessage(), //$NON-NLS-1$
									ex);
						}
					}

					else if (button.equals(manualInfoDateButton)) {
						// The date button only toggles the calendar. The repack at the end of this
						// method makes the change show in the layout.
						if (manualInfoDateCalendar.isVisible())
							manualInfoDateCalendar.setVisible(false);
						else
							manualInfoDateCalendar.setVisible(true);
					} else if (button.equals(manualInfoVendorDllBrowseButton)) {
						String currpath = manualInfoVendorDllText.getText()
								.trim();
						try {
							// Create a file dialog
							FileDialog file = new FileDialog(m_Form.getShell(),
									m_connectionUtilities.getConnectionProfile());
							// The chosen file path goes into the DLL text. Like the location, it
							// reaches the model when the text loses focus.
							file.setPreSelection(currpath);
							String path = file.open();
							if (path != null)
								manualInfoVendorDllText.setText(path);
						} catch (Exception ex) {
							Activator.getDefault().log(
									IStatus.ERROR,
									0,
									"Failed to open DirectoryDialog: " + ex.getMessage(), //$NON-NLS-1$
									ex);
						}
					} else if (button.equals(manualInfoFromDatabaseCheck)) {
						// save the other database name when checked and
						// enable its text only when checked
						if (manualInfoFromDatabaseCheck.getSelection()) {
							// Checking the box saves the current trimmed text as the other
							// database's name, and unchecking it clears that name to null. The
							// text is then enabled only while the box is checked.
							m_restoreCommandAttributes
									.setFromAnotherDatabaseName(manualInfoFromDatabaseText
											.getText().trim());
						} else {
							m_restoreCommandAttributes
									.setFromAnotherDatabaseName(null);
						}
						manualInfoFromDatabaseText
								.setEnabled(manualInfoFromDatabaseCheck
										.getSelection());
					}

				} else if (dateTime != null) {
					// Any change to the calendar or the time widget rebuilds the full backup time
					// from both widgets and writes it to the model, so the stored date and time
					// are always taken together.
					Calendar calendar = Calendar.getInstance();
					calendar.set(manualInfoDateCalendar.getYear(),
							manualInfoDateCalendar.getMonth(),
							manualInfoDateCalendar.getDay(),
							manualInfoDateTime.getHours(),
							manualInfoDateTime.getMinutes(),
							manualInfoDateTime.getSeconds());

					AbstractCommandModelHelper.setModelSingleFeatureValue(
							m_restoreCommand.getManualBackupImageInfo(),
							LUWRestoreCommandPackage.eINSTANCE
									.getLUWRestoreBackupImage_BackupTime(),
							calendar.getTime());
					// A change to the calendar also rewrites the read-only date text in the shared
					// format. That text is what validateInput checks.
					if (dateTime.equals(manualInfoDateCalendar)) {
						manualInfoDateText
								.setText(ExpertAssistantUtilities.sdf_MM_dd_yyyy
										.format(calendar.getTime()));
					} else if (dateTime.equals(manualInfoDateTime)) {
						// For the time widget, the hour, minute and second it was just read from
						// are written back to it.
						manualInfoDateTime.setTime(
								calendar.get(Calendar.HOUR_OF_DAY), calendar
										.get(Calendar.MINUTE), calendar
										.get(Calendar.SECOND));
					}
				} else if (combo != null) {
					if (combo.equals(manualInfoMediaTypeCombo)) {
            // The combo text is one of the enum literals added in fillBody, so looking it up by
            // literal gives back the matching media type. That type is stored in the model before
            // any widgets are swapped.
            LUWBackupMediaType mediaType = LUWBackupMediaType.get(combo.getText().trim());
						int mediaTypeValue = mediaType.getValue();
						AbstractCommandModelHelper
								.setModelSingleFeatureValue(
										m_restoreCommand
												.getManualBackupImageInfo(),
										LUWRestoreCommandPackage.eINSTANCE
												.getLUWRestoreBackupImage_MediaType(),
										mediaType);
						// backup location
						if (mediaTypeValue == 0
								|| mediaTypeValue == 1) {
							manualInfoBackupLocationLabel.setVisible(true);
							manualInfoBackupLocationText.setVisible(true);
							manualInfoImageLocationBrowseButton.setVisible(true);
							AbstractCommandModelHelper
									.setModelSingleFeatureValue(
											m_restoreCommand
													.getManualBackupImageInfo(),
											LUWRestoreCommandPackage.eINSTANCE
													.getLUWRestoreBackupImage_BackupLocation(),
											manualInfoBackupLocationText.getText()
													.trim());
							manualInfoVendorDllLabel.setVisible(false);
							manualInfoVendorDllText.setVisible(false);
							manualInfoVendorDllBrowseButton.setVisible(false);
							manualInfoSessionsSpinner.setVisible(false);
							manualInfoSessionsLabel.setVisible(false);
							manualInfoVendorOptionsLabel.setVisible(false);
							manualInfoVendorOptionsText.setVisible(false);
						}
						// Vendor DLL and sessions
						else if (mediaTypeValue == 4) {
							manualInfoBackupLocationLabel.setVisible(false);
							manualInfoBackupLocationText.setVisible(false);
							manualInfoImageLocationBrowseButton
									.setVisible(false);

							manualInfoVendorDllLabel.setVisible(true);
							manualInfoVendorDllText.setVisible(true);
							manualInfoVendorDllBrowseButton.setVisible(true);
							// In this branch the vendor DLL text is stored in the BackupLocation
							// feature, the same feature focusLost uses for the DLL text. The
							// vendor options text is also written, although its widgets are hidden
							// here.
							AbstractCommandModelHelper
									.setModelSingleFeatureValue(
											m_restoreCommand
													.getManualBackupImageInfo(),
											LUWRestoreCommandPackage.eINSTANCE
													.getLUWRestoreBackupImage_BackupLocation(),
											manualInfoVendorDllText.getText().trim());

							manualInfoSessionsLabel.setVisible(true);
							manualInfoSessionsSpinner.setVisible(true);

							AbstractCommandModelHelper
									.setModelSingleFeatureValue(
											m_restoreCommand
													.getManualBackupImageInfo(),
											LUWRestoreCommandPackage.eINSTANCE
													.getLUWRestoreBackupImage_VendorOptions(),
											manualInfoVendorOptionsText.getText()
													.trim());

							manualInfoVendorOptionsLabel.setVisible(false);
							manualInfoVendorOptionsText.setVisible(false);
						}
						// vendor options only
						else if (mediaTypeValue == 5) {
							manualInfoBackupLocationLabel.setVisible(false);
							manualInfoBackupLocationText.setVisible(false);
							manualInfoImageLocationBrowseButton
									.setVisible(false);
							manualInfoVendorDllLabel.setVisible(false);
							manualInfoVendorDllText.setVisible(false);
							manualInfoVendorDllBrowseButton.setVisible(false);
							manualInfoSessionsSpinner.setVisible(false);
							manualInfoSessionsLabel.setVisible(false);
							manualInfoVendorOptionsLabel.setVisible(true);
							manualInfoVendorOptionsText.setVisible(true);
							AbstractCommandModelHelper
									.setModelSingleFeatureValue(
											m_restoreCommand
													.getManualBackupImageInfo(),
											LUWRestoreCommandPackage.eINSTANCE
													.getLUWRestoreBackupImage_VendorOptions(),
											manualInfoVendorOptionsText.getText()
													.trim());
						}
						// sessions and vendor options
						else if (mediaTypeValue == 2 || mediaTypeValue == 3) {
							manualInfoBackupLocationLabel.setVisible(false);
							manualInfoBackupLocationText.setVisible(false);
							manualInfoImageLocationBrowseButton
									.setVisible(false);
							manualInfoVendorDllLabel.setVisible(false);
							manualInfoVendorDllText.setVisible(false);
							manualInfoVendorDllBrowseButton.setVisible(false);
							manualInfoSessionsLabel.setVisible(true);

							manualInfoSessionsSpinner.setVisible(true);
							// The spinner's current selection, between 1 and 999, is stored as the
							// number of sessions when this media type is chosen. Later spinner
							// changes are written by modifyText.
							AbstractCommandModelHelper
									.setModelSingleFeatureValue(
											m_restoreCommand
													.getManualBackupImageInfo(),
											LUWRestoreCommandPackage.eINSTANCE
													.getLUWRestoreBackupImage_NumSessions(),
											manualInfoSessionsSpinner
													.getSelection());

							manualInfoVendorOptionsLabel.setVisible(true);
							manualInfoVendorOptionsText.setVisible(true);
							AbstractCommandModelHelper
									.setModelSingleFeatureValue(
											m_restoreCommand
													.getManualBackupImageInfo(),
											LUWRestoreCommandPackage.eINSTANCE
													.getLUWRestoreBackupImage_VendorOptions(),
											manualInfoVendorOptionsText.getText()
													.trim());
						}
					} else if(combo.equals(manualInfoPartitionCombo)){
						// This writes the partition number shown in the selected item into the
						// manual backup image.
						AbstractCommandModelHelper
						.setModelSingleFeatureValue(
									m_restoreCommand.getManualBackupImageInfo(),
									LUWRestoreCommandPackage.eINSTANCE
											.getLUWRestoreBackupImage_PartitionNumber(),
											Integer.parseInt(manualInfoPartitionCombo
											.getText()));
					}
				}
			} else if (currGroup.equals(backupImageSelectionGroup)) {
			}
		}

		// Repacking after every selection, even one from outside the three groups, keeps the
		// form's size in step with the widgets that were just shown or hidden.
		m_Form.pack(true);

		// Decorations are re-evaluated after every selection, so switching media type or radio
		// updates the error icons at once.
		validateInput();
		return;
	}

	//
	// FocusListener interface methods
	//

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
		// Required by interface but not used
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent
	 * )
	 */
	public void focusLost(FocusEvent e) {
		// Only Text widgets are handled here. Each one writes its trimmed value to the model when
		// it loses focus, so typing alone does not change the model.
		Control control = (Control) e.widget;

		Text text = null;
		if (control instanceof Text)
			text = (Text) control;

		if (text != null) {
			String newVal = text.getText().trim();
			if (text.equals(manualInfoBackupLocationText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						m_restoreCommand.getManualBackupImageInfo(),
						LUWRestoreCommandPackage.eINSTANCE
								.getLUWRestoreBackupImage_BackupLocation(),
						newVal);
			}

			else if (text.equals(manualInfoVendorDllText)) {
				// The vendor DLL path is stored in the manual image's BackupLocation feature, the
				// same feature the location text uses. This matches the media-type handler's DLL
				// branch.
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						m_restoreCommand.getManualBackupImageInfo(),
						LUWRestoreCommandPackage.eINSTANCE
								.getLUWRestoreBackupImage_BackupLocation(),
						newVal);
			}

			else if (text.equals(manualInfoVendorOptionsText)) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						m_restoreCommand.getManualBackupImageInfo(),
						LUWRestoreCommandPackage.eINSTANCE
								.getLUWRestoreBackupImage_VendorOptions(),
						newVal);
			} else if (text.equals(manualInfoFromDatabaseText)) {
				// The other database name is saved here whenever its text loses focus. The text is
				// disabled while the checkbox is clear, so in practice this runs only while the
				// box is checked.
				AbstractCommandModelHelper.setModelSingleFeatureValue(
						m_restoreCommandAttributes,
						LUWRestoreCommandPackage.eINSTANCE
								.getLUWRestoreCommandAttributes_FromAnotherDatabaseName(),
						manualInfoFromDatabaseText.getText().trim());
			}
		}

		// Runs after every focus loss, including that of a Text this page does not store, so
		// decorations follow the value just stored.
		validateInput();
		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events
	 * .ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Routing works as in widgetSelected: only widgets whose direct parent is the manual group
		// are handled, and these are either the sessions spinner or one of the texts.
		Control control = (Control) e.widget;
		Composite composite = control.getParent();
		Group currGroup = null;

		Spinner spinner = null;
		Text text = null;

		if (composite instanceof Group)
			currGroup = (Group) composite;

		if (control instanceof Spinner)
			spinner = (Spinner) control;
		else if (control instanceof Text)
			text = (Text) control;

		if (currGroup != null) {
			if (currGroup.equals(manualImageInformationGroup)) {
				LUWRestoreBackupImage manualBackupImage = m_restoreCommand
						.getManualBackupImageInfo();
				if (spinner != null) {
					if (spinner.equals(manualInfoSessionsSpinner)) {
						// Empty spinner text leaves the stored number of sessions unchanged.
						// Otherwise the parsed value is set on the manual backup image directly
						// rather than through the model helper.
						String sessionsText = spinner.getText().trim();
						int sessionsInt = 1;
						if (sessionsText.length() > 0) {
							sessionsInt = Integer.parseInt(sessionsText);
							manualBackupImage.setNumSessions(sessionsInt);
						}
					}
					validateInput();
				} else if (text != null) {
					// Validation runs only when the trimmed text is 0 or 1 character long. The
					// required-field checks only depend on whether a text is empty, and that can
					// only change at these lengths: for example, clearing "abc" to "" shows the
					// error, and typing "a" into an empty field hides it.
					if (text.getText().trim().length() <= 1) {
						validateInput();
					}
				}
			}
		}
		return;
	}
}
