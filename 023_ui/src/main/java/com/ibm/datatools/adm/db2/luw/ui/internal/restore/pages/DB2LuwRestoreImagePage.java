/*
 * Builds and drives the backup-image page of the restore task assistant, where the user either
 * picks images from the database's backup history or describes one by hand. The constructor
 * resolves the target database from the selection or the input, then fillBody lays out both
 * alternatives in one form and shows only one of them, depending on whether a database was found.
 * The page registers itself as selection, modify and focus listener on its own controls.
 * widgetSelected, modifyText and focusLost copy each user change into the shared RestoreTAInput
 * and then call validateInput, which toggles the error decorations of the manual fields and ends
 * with input.updated() so the rest of the assistant sees the change.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.RestoreTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.widget.BackupImageCheckBoxListWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.CalendarWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.sql.Types;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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
 * The DB2 LUW restore db image page provides basic information
 * regarding the requested a restore operation specifically those associated
 * with backup images
 */

public class DB2LuwRestoreImagePage extends AbstractGUIElement implements SelectionListener,
		ModifyListener, FocusListener {

	/**
	 * Restore task state shared with the assistant's other pages; every handler on this page
	 * writes the user's choices here rather than keeping them locally.
	 */
	private RestoreTAInput input;
	/**
	 * Stays null when neither the selection nor the input yields a database, and fillBody then
	 * starts in manual mode with the history list hidden.
	 */
	private Database db; // during restore then input.getDb() will be null must
							// use object model to get parents
	private Form l_Form;
	/**
	 * Parent of the two radio buttons; widgetSelected recognises a radio click by checking that
	 * the clicked widget's parent is this group.
	 */
	private Group imageSelectTypeGroup;
	/**
	 * Parent of every manual-entry control. widgetSelected and modifyText only update the input
	 * for widgets whose direct parent is this group, so any new manual control must be created
	 * with it as parent to be handled.
	 */
	private Group manualGroup;
	// the radio buttons which indicate how the backup image is chosen
	private Button manualButton;
	/**
	 * Holds the backup history list; fillBody and the radio handler keep it visible exactly when
	 * manualGroup is hidden.
	 */
	private Group imageSelectionGroup;
	private Button selectButton;
	/**
	 * Items come from RestoreTypes.mediaTypes, and the chosen text is mapped back to an int with
	 * RestoreTypes.getMediaTypeInt before it is stored in the input.
	 */
	private Combo backupMediaType;
	private Button browseDateButton;
	/**
	 * Hidden until the date browse button is pressed; its okPressed writes the picked day into
	 * dateText, which in turn fires modifyText.
	 */
	private CalendarWidget calendarWidget;
	/**
	 * Holds the backup date in DbBackup.tvtDateFormat; validateInput checks it by parsing and
	 * reformatting the text.
	 */
	private Text dateText;
	private DateTime theTime;
	private Text fileText;
	private Label fileTextLabel;
	private Button browseFileButton;
	/**
	 * Number of sessions, limited to 1 through 999; shown only for some media types.
	 */
	private Spinner sessions;
	private Label sessionsLabel;
	private Label dllLabel;
	private Text dllText;
	private Button browseDllButton;
	private Label vendorLabel;
	private Text vendorText;
	/**
	 * Set only when the page was opened on a table space; the database is then derived from it.
	 */
	private LUWTableSpace tbsp;
	/**
	 * Error marker beside the radio group, created hidden.
	 */
	private ControlDecoration selImageDec;
	/**
	 * Shown beside fileText while media type 6 or 7 is chosen and the input's path flag is false.
	 */
	private ControlDecoration backupFileDec;
	private ControlDecoration dateTDec;
	/**
	 * Shown beside dllText while media type 10 is chosen and the input's DLL path flag is false.
	 */
	private ControlDecoration dllTDec;
	/**
	 * Checkbox that enables fromAnotherDbText; both are visible only when the input's restore type
	 * is 2.
	 */
	private Button fromNewDbButton;
	private Text fromAnotherDbText;
	/**
	 * Created only for a partitioned input; otherwise it stays null and the equals test against it
	 * in widgetSelected simply does not match.
	 */
	private Combo partition;

	
	public static String copyright() { 
		 return "Licensed Materials - Property of Example Vendor 0000-000 \u00a9 Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
		}
	
	/**
	 * Built on the input's connection profile and used to pick the page description by server
	 * version.
	 */
	private ModelHelper mh =null;
	/**
	 * Resolves db in this order: a Database selection itself, the root element of a selected table
	 * space through the intro page's containment service, or else whatever database the input
	 * already holds. fillBody must run last because its initial radio choice and visible group
	 * depend on db.
	 */
	public DB2LuwRestoreImagePage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
		// The input is cast to RestoreTAInput here and in later calls, so any other
		// TaskAssistantInput fails with a ClassCastException.
		this.input = (RestoreTAInput)input;
		mh = new ModelHelper(((RestoreTAInput)input).getCp());
		
		if(p_sel instanceof Database) {
			db=(Database)p_sel;
		}
		else if (p_sel instanceof LUWTableSpace) {
			tbsp = (LUWTableSpace)p_sel;
			// The table space's root containment element is taken as the owning database.
			db = (Database)DB2LuwRestoreIntroPage.containmentService.getRootElement((LUWTableSpace)tbsp);
		}
		else {
			if(((RestoreTAInput)input).getDb()!=null) {
				db=((RestoreTAInput)input).getDb();
			}
		}
		fillBody(p_composite);
	}

	/**
	 * Refresh the restore-from-another-database controls from the input
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null && obj instanceof Database) {
			// The superclass update runs only for Database objects and always in read-only mode,
			// whatever readOnly says.
			super.update(obj, true);
		}
		// The controls for restoring from another database appear only when the restore type is 2;
		// the same test is applied once in fillBody.
		fromNewDbButton.setVisible(input.getRestoreType() == 2);
		fromAnotherDbText.setVisible(input.getRestoreType() == 2);
		// Each update resets the text to the input's new database name, replacing any edit;
		// setText fires modifyText, and the next line stores the trimmed text so anotherDb matches
		// what is shown.
		fromAnotherDbText.setText(input.getNewDbName());
		input.setAnotherDb(fromAnotherDbText.getText().trim());
	}

	/**
	 * Lays out the page top to bottom with FormLayout. The order of creation matters because every
	 * FormAttachment refers to a control that must already exist, and the one error image loaded
	 * for the radio group is reused by all later decorations.
	 */
	public void fillBody(Composite p_composite) {
		int spacing = 5;
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		// The toolkit owns colours and resources for the form, so it is disposed together with the
		// form.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		l_Form.setText(IAManager.DB_RESTORE_IMAGE_TITLE);
		toolkit.decorateFormHeading(l_Form);

		// this is nothing more then a statement to explain what we are looking
		// at
		String desc= null;
		// A server that matches V9.1 gets one description text; every other version gets the
		// alternative one.
		if (mh.versionEqual("V9.1")) { 
			desc=IAManager.DB_RESTORE_IMAGE_DETAILS;
		} else {
			desc=IAManager.DB_RESTORE_IMAGE_DETAILS_SSV;
		}
	
		Label detail1 = toolkit.createLabel(l_Form.getBody(), desc, SWT.WRAP);
		FormData detail1Data = new FormData();
		detail1Data.width = 400;
		detail1Data.top = new FormAttachment(0, spacing);
		detail1Data.left = new FormAttachment(0, 0);
		detail1.setLayoutData(detail1Data);

		// a group which indicates how the backup image is chosen:
		// entered manually or selected from the backup history
		imageSelectTypeGroup = new Group(l_Form.getBody(), SWT.NULL);
		imageSelectTypeGroup.setText(IAManager.DB_RESTORE_IMAGE_TYPE);

		FormData imageSelectFormData = new FormData();
		imageSelectFormData.top = new FormAttachment(detail1, spacing);
		FormLayout imageSelectTypeLayout = new FormLayout();
		imageSelectTypeGroup.setLayout(imageSelectTypeLayout);
		imageSelectTypeGroup.setLayoutData(imageSelectFormData);

		manualButton = toolkit.createButton(imageSelectTypeGroup,
				IAManager.DB_RESTORE_IMAGE_MANUAL, SWT.RADIO);
		FormData manualData = new FormData();
		manualData.top = new FormAttachment(imageSelectTypeGroup, 0,
				SWT.TOP);
		manualButton.setLayoutData(manualData);
		manualButton.addSelectionListener(this);
		// The radio defaults mirror db: with no database, manual entry is preselected, matching
		// the group visibility set at the end of fillBody.
		manualButton.setSelection(db == null ? true:false);

		// define the select backup image button
		selectButton = toolkit.createButton(imageSelectTypeGroup,
				IAManager.DB_RESTORE_IMAGE_SELECT, SWT.RADIO);
		FormData selectData = new FormData();
		selectData.top = new FormAttachment(manualButton, spacing);
		selectButton.setLayoutData(selectData);
		selectButton.setSelection(db == null? false:true);
		selectButton.addSelectionListener(this);

		toolkit.adapt(imageSelectTypeGroup);
		
        selImageDec = new ControlDecoration(imageSelectTypeGroup, SWT.RIGHT);
		// Loaded once and shared by all four error decorations on this page.
		Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
        selImageDec.setImage(image);
        selImageDec.setDescriptionText(IAManager.DB_RESTORE_IMAGE_SELECT_ERROR);
        selImageDec.hide();

		// a group which is visible when the manual button is selected
		manualGroup = new Group(l_Form.getBody(), SWT.SHADOW_IN);

		FormData manualGroupData = new FormData();
		manualGroupData.top = new FormAttachment(imageSelectTypeGroup, spacing);
		manualGroupData.left = new FormAttachment(0, 0);
		manualGroupData.right = new FormAttachment(100, 0);
		FormLayout manualGroupLayout = new FormLayout();
		manualGroup.setLayout(manualGroupLayout);
		manualGroup.setLayoutData(manualGroupData);

		Label typeLabel = toolkit.createLabel(manualGroup,
				IAManager.DB_RESTORE_IMAGE_MEDIA_TYPE);
		FormData typeLabelData = new FormData();
		typeLabelData.top = new FormAttachment(manualGroup, 0,
				SWT.TOP);
		typeLabel.setLayoutData(typeLabelData);
		
		//create the media type combo
		backupMediaType = new Combo(manualGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
		backupMediaType.setItems(RestoreTypes.mediaTypes);
		// A selection must exist because validateInput reads getItem(getSelectionIndex()), which
		// would throw for index -1.
		backupMediaType.select(0);
		FormData backupMediaData = new FormData();
		backupMediaData.top = new FormAttachment(typeLabel, 0,
				SWT.TOP);
		backupMediaData.left = new FormAttachment(typeLabel, 2 * spacing,
				SWT.RIGHT);
		backupMediaType.setLayoutData(backupMediaData);
		backupMediaType.addSelectionListener(this);

		//create file text for specifying where the backup image is
		fileTextLabel = toolkit.createLabel(manualGroup, IAManager.StandbyDBPage_27);
		FormData fileLabelData = new FormData();
		fileLabelData.left = new FormAttachment(0, 0);
		fileLabelData.top = new FormAttachment(backupMediaType, 2 * spacing, SWT.BOTTOM);
		fileTextLabel.setLayoutData(fileLabelData);

		fileText = toolkit.createText(manualGroup, "",
				SWT.BORDER);
		FormData fileTextData = new FormData();
		fileTextData.left = new FormAttachment(fileTextLabel , 2* spacing, SWT.RIGHT);
		fileTextData.top = new FormAttachment(backupMediaType, 2*spacing, SWT.BOTTOM);
		fileTextData.right = new FormAttachment(50,0);
		fileText.setLayoutData(fileTextData);
		fileText.addModifyListener(this);
		fileText.addFocusListener(this);
		// Paths typed or browsed are capped at 255 characters; the DLL and vendor texts use the
		// same limit.
		fileText.setTextLimit(255);
	

		// create browse button
		browseFileButton = toolkit.createButton(manualGroup,
				IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		browseFileButton.setToolTipText(IAManager.Export_Table_BrowseTip);
		FormData browseFileData = new FormData();
		browseFileData.top = new FormAttachment(fileTextLabel, 0, SWT.TOP);
		browseFileData.left = new FormAttachment(fileText, spacing, SWT.RIGHT);
		browseFileData.bottom = new FormAttachment(fileText, 0, SWT.BOTTOM);
		browseFileButton.setLayoutData(browseFileData);
		browseFileButton.addSelectionListener(this);
		
		// Starts visible; validateInput hides it once a valid path is recorded or when another
		// media type or selection mode is in effect.
		this.backupFileDec= new ControlDecoration(fileText,SWT.LEFT);
		
        backupFileDec.setImage(image);
        backupFileDec.setDescriptionText(IAManager.DB_RESTORE_IMAGE_BACKUP_FILE_ERROR);
        backupFileDec.show();
        
		// create date portion of manual group
		Label dateLabel = toolkit.createLabel(manualGroup,
				IAManager.DB_RESTORE_IMAGE_DATE);
		FormData dateData = new FormData();
		dateData.top = new FormAttachment(fileText, spacing, SWT.BOTTOM);
		dateData.left = new FormAttachment(0, 0);
		dateLabel.setLayoutData(dateData);

		// create the date text field
		dateText = toolkit.createText(manualGroup, "",
				SWT.BORDER);
		FormData dateTextData = new FormData();
		dateTextData.left = new FormAttachment(dateLabel, 2 * spacing, SWT.RIGHT);
		dateTextData.top = new FormAttachment(dateLabel, 0,
				SWT.TOP);
		dateTextData.right = new FormAttachment(50, 0);
		dateText.setLayoutData(dateTextData);
		dateText.setTextLimit(DbBackup.mdylength);
		
		//initially set up from current system date time
		Calendar calendar = Calendar.getInstance();
	    // The text and the input are seeded from the same current date, and the modify listener is
	    // added only afterwards, so this initial setText does not run modifyText during
	    // construction.
	    dateText.setText(DbBackup.tvtDateFormat.format(calendar.getTime()));
	    input.setBackupDate(calendar.getTime());
	    dateText.addModifyListener(this);
		this.dateTDec= new ControlDecoration(dateText,SWT.LEFT);
        dateTDec.setImage(image);
        dateTDec.setDescriptionText(IAManager.DB_RESTORE_IMAGE_DATE_ERROR);
        dateTDec.show();

		// create a browse button for the date
		browseDateButton = toolkit.createButton(manualGroup,
				IAManager.DB_BROWSE_DATE, SWT.PUSH);
		browseDateButton.setToolTipText(IAManager.DB_BROWSE_DATE_TOOLTIP);
		FormData browseData = new FormData();
		browseData.top = new FormAttachment(dateLabel, 0, SWT.TOP);
		browseData.left = new FormAttachment(dateText, spacing, SWT.RIGHT);
		browseData.bottom = new FormAttachment(dateText, 0, SWT.BOTTOM);
		browseDateButton.setLayoutData(browseData);
		browseDateButton.addSelectionListener(this);

		// finally must create a calendar widget, which is not a widget but
		// rather the contents
		// of a group which can have visibility set
		calendarWidget = new CalendarWidget(manualGroup) {
			@Override
			public void okPressed() {
				DateTime calendar = calendarWidget.getCalendar();
				Calendar cal = Calendar.getInstance();
				cal.set(calendar.getYear(), calendar.getMonth(), calendar
						.getDay());
				Date myDate = cal.getTime();
				dateText.setText(DbBackup.tvtDateFormat.format(myDate));
			}
		};
		Group calendarGroup = calendarWidget.createControls(toolkit);

		FormData calendarGroupData = new FormData();
		// The calendar group sits to the right of the date browse button, below the file row, and
		// starts hidden.
		calendarGroupData.top = new FormAttachment(fileText, spacing,
				SWT.BOTTOM);
		calendarGroupData.left = new FormAttachment(browseDateButton,
				2 * spacing, SWT.RIGHT);
		calendarGroup.setLayoutData(calendarGroupData);
		calendarWidget.setVisible(false);
		// Calendar.MONTH is zero-based, as is the month of an SWT DateTime, so passing it straight
		// through keeps the picker on the same month as dateText.
		calendarWidget.setDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
		

		// create the time widget portion of this page
		Label timeLabel = toolkit.createLabel(manualGroup,
				IAManager.DB_RESTORE_IMAGE_TIME);
		FormData timeData = new FormData();
		timeData.left = new FormAttachment(dateLabel, 0, SWT.LEFT);
		timeData.top = new FormAttachment(dateText, spacing, SWT.BOTTOM);
		timeLabel.setLayoutData(timeData);

		    // create the time widget
		    theTime = new DateTime(manualGroup, SWT.TIME | SWT.BORDER);
			FormData timeTextData = new FormData();
			timeTextData.left = new FormAttachment(dateText, 0, SWT.LEFT);
			timeTextData.top = new FormAttachment(timeLabel, 0, SWT.TOP);
			theTime.setLayoutData(timeTextData);
			// The picker starts at the current time, and the input receives the same hours,
			// minutes and seconds at once so it holds a time before any user action.
			theTime.setTime(calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));
			input.setBackupTime(theTime.getHours(), theTime.getMinutes(), theTime.getSeconds());
			theTime.addSelectionListener(this);
		
		sessionsLabel = toolkit.createLabel(manualGroup, IAManager.DB_RESTORE_IMAGE_NUMSESSIONS);
		FormData sessionLabData = new FormData();
		sessionLabData.top = new FormAttachment(theTime, spacing, SWT.BOTTOM);
		sessionLabData.left = new FormAttachment(0, 0);
		sessionsLabel.setLayoutData(sessionLabData);
		sessionsLabel.setVisible(false);

		// add number sessions spinner
		sessions = new Spinner(manualGroup, SWT.NONE);
		// Limits keep the session count between 1 and 999; modifyText reads the text form of the
		// value.
		sessions.setMaximum(999);
		sessions.setMinimum(1);
		sessions.setVisible(false);
		sessions.addModifyListener(this);
		FormData sessionData = new FormData();
		sessionData.top = new FormAttachment(sessionsLabel, 0, SWT.TOP);
		sessionData.left = new FormAttachment(sessionsLabel, spacing, SWT.RIGHT);
		
		sessions.setLayoutData(sessionData);
		sessions.setVisible(false);
		
		//add ability to pick partition number if this is partitioned db
		if(input.isPartitioned()) {
		   
			// The array is sized by getNumberOfParts and filled in the order getParts returns, so
			// the two must agree in count for every item to be set.
			String[]partitions = new String[input.getInstanceModel().getNumberOfParts()];
			int i=0;
		    for(Partition part:input.getInstanceModel().getParts()) {
		    	partitions[i]=part.getPartitionNum();
		    	i++;
		    }
			//partition number select
			Label partitionLabel= toolkit.createLabel(manualGroup, IAManager.DB_RESTORE_IMAGE_PARTITION);
			FormData partitionLabelData = new FormData();
			partitionLabelData.top = new FormAttachment(sessions, 0, SWT.TOP);
			partitionLabelData.left = new FormAttachment(0, 0);
			partitionLabel.setLayoutData(partitionLabelData);
			
			partition = new Combo(manualGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
			partition.setItems(partitions);
			partition.select(0);
			// The first partition is preselected and stored so the input has a partition number
			// before any selection event arrives.
			input.setPartitionNum(partition.getItem(0));
			FormData partitionFormData = new FormData();
			partitionFormData.top = new FormAttachment(sessions, 0, SWT.TOP);
			partitionFormData.left = new FormAttachment(partitionLabel, 2 * spacing,
					SWT.RIGHT);
			partition.setLayoutData(partitionFormData);
			partition.addSelectionListener(this);
		}

		// allow choice to restore from another database
		fromNewDbButton = toolkit.createButton(manualGroup,
				IAManager.DB_RESTORE_IMAGE_NEWDB, SWT.CHECK);
		FormData newDbData = new FormData();
		// Attached below the sessions spinner even while it is hidden; the partition row, when
		// present, shares the spinner's top edge.
		newDbData.top = new FormAttachment(sessions, spacing, SWT.BOTTOM);
		newDbData.left = new FormAttachment(theTime, 0, SWT.LEFT);
		fromNewDbButton.setLayoutData(newDbData);
		fromNewDbButton.addSelectionListener(this);
		fromNewDbButton.setVisible(input.getRestoreType()==2);

		// the other database text entry field
		fromAnotherDbText = toolkit.createText(manualGroup, input.getNewDbName(), SWT.BORDER);
		FormData fromAnotherDbTextFormData = new FormData();
		fromAnotherDbTextFormData.top = new FormAttachment(sessions, spacing, SWT.BOTTOM);
		fromAnotherDbTextFormData.left = new FormAttachment(fromNewDbButton, spacing, SWT.RIGHT);
		fromAnotherDbTextFormData.width = 50;
		fromAnotherDbText.setLayoutData(fromAnotherDbTextFormData);
		fromAnotherDbText.addModifyListener(this);
		fromAnotherDbText.setTextLimit(DbBackup.dbnamelength);
		//default to the existing new db name
		input.setAnotherDb(input.getNewDbName());
		fromAnotherDbText.setEnabled(fromNewDbButton.getSelection());
		fromAnotherDbText.setVisible(input.getRestoreType()==2);
		
		/* DLL library specifications */
		dllLabel = toolkit.createLabel(manualGroup, IAManager.DB_RESTORE_MEDIA_TYPE_DLL);
		FormData dllLabelData = new FormData();
		dllLabelData.left = new FormAttachment(0,0);
		dllLabelData.top = new FormAttachment(backupMediaType, 2*spacing, SWT.BOTTOM);
		dllLabel.setLayoutData(dllLabelData);
		dllLabel.setVisible(false);
		
		// The DLL row starts hidden and becomes visible only when widgetSelected handles media
		// type 10.
		dllText = toolkit.createText(manualGroup, "", SWT.BORDER);
		FormData dllTextData = new FormData();
		dllTextData.left = new FormAttachment(dllLabel, 2* spacing, SWT.RIGHT);
		dllTextData.top = new FormAttachment(backupMediaType, 2*spacing, SWT.BOTTOM);
		dllTextData.right= new FormAttachment(50,0);
		dllText.setLayoutData(dllTextData);
		dllText.addModifyListener(this);
		dllText.addFocusListener(this);
		dllText.setVisible(false);
		dllText.setTextLimit(255);
		
		this.dllTDec= new ControlDecoration(dllText,SWT.LEFT);
        dllTDec.setImage(image);
        dllTDec.setDescriptionText(IAManager.DB_RESTORE_IMAGE_DLL_ERROR);
        dllTDec.show();
        
		// create browse button
		browseDllButton = toolkit.createButton(manualGroup,
				IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
		browseDllButton.setToolTipText(IAManager.Export_Table_BrowseTip);
		FormData browseDllData = new FormData();
		browseDllData.top = new FormAttachment(dllLabel, 0, SWT.TOP);
		browseDllData.left = new FormAttachment(dllText, spacing, SWT.RIGHT);
		browseDllData.bottom = new FormAttachment(dllText, 0, SWT.BOTTOM);
		browseDllButton.setLayoutData(browseDllData);
		browseDllButton.setVisible(false);
		browseDllButton.addSelectionListener(this);
		
		// vendor options
		vendorLabel = toolkit.createLabel(manualGroup, IAManager.DB_RESTORE_IMAGE_VENDOROPTIONS);
		FormData vendorLabelData = new FormData();
		vendorLabelData.left = new FormAttachment(0,0);
		vendorLabelData.top = new FormAttachment(backupMediaType, 2*spacing, SWT.BOTTOM);
		vendorLabel.setLayoutData(vendorLabelData);
		vendorLabel.setVisible(false);
		
		vendorText = toolkit.createText(manualGroup, "", SWT.BORDER);
		FormData vendorTextData = new FormData();
		vendorTextData.left = new FormAttachment(vendorLabel, spacing, SWT.RIGHT);
		vendorTextData.top = new FormAttachment(backupMediaType, 2*spacing, SWT.BOTTOM);
		vendorTextData.right= new FormAttachment(50,0);
		vendorText.setLayoutData(vendorTextData);
		vendorText.addModifyListener(this);
		vendorText.setVisible(false);
		vendorText.setTextLimit(255);
		
		toolkit.adapt(manualGroup);
		// Hidden for now; its final visibility is decided together with the history list at the
		// end of fillBody.
		manualGroup.setVisible(false);
		// finally construct the list of select files
		imageSelectionGroup = new Group(l_Form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
		FormData imageSelectionGroupData = new FormData();
		// Attached under the radio group at the same place as manualGroup, so the two groups
		// overlap and only one may be visible at a time.
		imageSelectionGroupData.top = new FormAttachment(imageSelectTypeGroup,
				5, SWT.BOTTOM);
		if(input.isPartitioned()) {
			// The partitioned list has a third column, so its group gets the extra width: the
			// column widths add up to 440 there against 340 for the two-column list.
			imageSelectionGroupData.width = 540;
		}
		else {
			imageSelectionGroupData.width = 440;
		}
		imageSelectionGroupData.left = new FormAttachment(0, 0);
		FormLayout layout = new FormLayout();
		imageSelectionGroup.setLayout(layout);
		imageSelectionGroup.setLayoutData(imageSelectionGroupData);
		imageSelectionGroup.setText(IAManager.DB_RESTORE_IMAGE_WIDGET_GROUP_TITLE);

		BackupImageCheckBoxListWidget backupImageList = new BackupImageCheckBoxListWidget(
				imageSelectionGroup, toolkit, input);
		String query = null;
		
		// The catalog partition defaults to "0" and feeds the CASE column, which marks rows whose
		// DBPARTITIONNUM equals it with 'Y' and all others with 'N'.
		String catalogPart = "0";
		if(input.isPartitioned()) {
		  catalogPart = input.getInstanceModel().getCatalogPartitionNumber();
		}
		
		// Reads the database history for operations 'B' and 'M', newest START_TIME first and then
		// by partition. The first column rearranges START_TIME substrings (positions 5-6, 7-8 and
		// 1-4, then 9-14 in pairs) into a slash- and colon-separated display string.
		query="SELECT SUBSTR(START_TIME,5,2)||'/'||SUBSTR(START_TIME,7,2)||'/'||SUBSTR(START_TIME,1,4)||' '||SUBSTR(START_TIME,9,2)||':'||SUBSTR(START_TIME,11,2)||':'||SUBSTR(START_TIME,13,2), LOCATION, DBPARTITIONNUM, OBJECTTYPE, NUM_TBSPS, DEVICETYPE, COMMENT, START_TIME, CASE DBPARTITIONNUM WHEN "+catalogPart+" THEN 'Y' ELSE 'N' END AS C, TBSPNAMES, OPERATIONTYPE, EID" 
				+" FROM SYSIBMADM.DB_HISTORY"
				+" WHERE OPERATION IN ('B', 'M')"
				+" ORDER BY START_TIME DESC, DBPARTITIONNUM";

		
		// Both branches set the same query; they differ only in the visible columns, with the
		// partitioned list adding a right-aligned partition number column.
		if(input.isPartitioned()) {
			backupImageList.setQuery(query, Types.VARCHAR);
			String[] colNames = { "Time", "Location", "Partition Number" };
			backupImageList.setColumnName(colNames);

			int columnWidth[]= {140,200,100};
			backupImageList.setColumnWidth(columnWidth);
			
			int columnAlignment[]= {SWT.LEFT,SWT.LEFT,SWT.RIGHT};
			backupImageList.setColumnAlignment(columnAlignment);
		}
		else {
			backupImageList.setQuery(query, Types.VARCHAR);
			String[] colNames = { "Time", "Location" };
			backupImageList.setColumnName(colNames);

			int columnWidth[]= {140,200};
			backupImageList.setColumnWidth(columnWidth);
		}
		backupImageList.setDescription(IAManager.DB_RESTORE_IMAGE_WIDGET_GROUP_DESC);

		// The list starts with nothing selected, and having no image selected counts as an error.
		backupImageList.setIsNoneSelectedAnError(true);
		backupImageList.setDefaultSelection(CheckBoxListWidget.SELECT_NONE_STR);
		// The list is told whether the connection profile is connected at the time the page is
		// built.
		backupImageList.setConnect((((RestoreTAInput)input).getCp().getConnectionState() == IConnectionProfile.CONNECTED_STATE));
		backupImageList.constructWidget();
		toolkit.adapt(imageSelectionGroup);
		imageSelectionGroup.setVisible(true);
		
		//set manual group visible depending on database
		if(db==null) {
			manualGroup.setVisible(true);
			imageSelectionGroup.setVisible(false);
			input.setBackups(null);
			
		}
		else {
			manualGroup.setVisible(false);
			imageSelectionGroup.setVisible(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Events are dispatched by the parent group of the widget; a widget whose parent is not a
		// Group falls straight through to the pack and validation at the end.
		Control c = (Control)e.widget;
		Composite comp = c.getParent();
		Group currGroup = null;
		if(comp instanceof Group) {
			currGroup = (Group)comp;
		}
		if(currGroup !=null) {
			if(currGroup.equals(imageSelectTypeGroup)) {
				//manual button or select type
				Button b = ((Button)c);
				if(b.equals(manualButton)) {
					manualGroup.setVisible(true);
					imageSelectionGroup.setVisible(false);
				    // Switching to manual entry discards any backups chosen from the history and
				    // flags the input as manual.
				    input.setBackups(null);
				    input.setManualInput(true);
				}
				else if(b.equals(selectButton)) {
					manualGroup.setVisible(false);
					imageSelectionGroup.setVisible(true);
					input.setManualInput(false);
				}
			}
			else if(currGroup.equals(manualGroup)) {
				//this is the manual type group so respond to that selection event
				if(input.isPartitioned()) {
					//always want this to be the backupimage obtained from input
					//when this is partitioned
					input.setBackups(null);
				}
				Button b=null;
				DateTime d=null;
				Combo com1 = null;
				if(c instanceof Button) {
					b = (Button)c;
				}
				else if (c instanceof DateTime) {
					d = (DateTime)c;
				}
				else if (c instanceof Combo) {
					com1 = (Combo)c;
				}
				if(b!=null) {
					if(b.equals(browseFileButton)) {
						// Opens a directory dialog over the connection profile, preselected with
						// the current text. On a non-null result the path is written to fileText
						// and checked with isValidPath, and an empty path counts as invalid; a
						// cancelled dialog leaves text and flag unchanged, and exceptions are only
						// logged.
						String currpath = fileText.getText().trim();
					
						try {
							DirectoryDialog dir = new DirectoryDialog(l_Form.getShell(), input.getCp());
							dir.setPreSelection(currpath);
							String path = dir.open();
							if (path != null) {
								boolean backupDirExists = false;
								// setText fires modifyText, which stores the trimmed path as the
								// backup file location.
								fileText.setText(path);
								if(!path.trim().isEmpty()) {
								   backupDirExists  = ((RestoreTAInput)input).isValidPath(
										input.getCp(), path);
								}
								input.setPathValid(backupDirExists);
							}
						} catch (Exception ex) {
				        	Activator.getDefault().writeLog(IStatus.ERROR,0,ex.getMessage(),ex);
						}
					}
					else if (b.equals(browseDateButton)) {
						// Pressing the date browse button only reveals the calendar; the date
						// changes when the calendar's okPressed runs.
						calendarWidget.setVisible(true);
					}
					else if (b.equals(browseDllButton)) {
						String currpath = dllText.getText().trim();
						try {
							// Same pattern as the file browse: a file dialog over the profile, and
							// a non-empty result is checked with isValidPath and stored as the DLL
							// path flag.
							FileDialog fil = new FileDialog(l_Form.getShell(), input.getCp());
							fil.setPreSelection(currpath);
							String path = fil.open();
							if (path != null) {
								dllText.setText(path);
								boolean dllFileExists = false;
								if(!path.isEmpty()) {
								  dllFileExists  = ((RestoreTAInput)input).isValidPath(
										input.getCp(), path.trim());
								}
								input.setDllPathValid(dllFileExists);
								
							}
						} catch (Exception ex) {
				        	Activator.getDefault().writeLog(IStatus.ERROR,0,ex.getMessage(),ex);
						}
					}
					else if (b.equals(fromNewDbButton)) {
						// The checkbox state is stored as the backup-other flag and also enables
						// or disables the database name text.
						input.setBackupOther(fromNewDbButton.getSelection());
						fromAnotherDbText.setEnabled(fromNewDbButton.getSelection());
					}
				}
				else if(d!=null) {
					if(d.equals(theTime)) {
						int hours=d.getHours();
						int minutes=d.getMinutes();
						int seconds=d.getSeconds();
						// The time picker's hours, minutes and seconds go straight into the input;
						// modifyText later joins them with the date text through getHms.
						input.setBackupTime(hours,minutes,seconds);
					}
				}
				else if(com1!=null) {
					if(com1.equals(partition)) {
						// The selected item text, not its index, is stored as the partition
						// number.
						int idx = com1.getSelectionIndex();
						input.setPartitionNum(com1.getItem(idx));
					}
					// Not an else branch, but the partition and media combos are different
					// objects, so at most one of the two tests matches.
					if(com1.equals(backupMediaType)) {
						int type = RestoreTypes.getMediaTypeInt(com1.getText().trim());
						input.setMediaType(type);
						// Media types 6 and 7 show only the file row; 8 and 9 show sessions and
						// vendor options; 10 shows the DLL row and sessions. Any other type is
						// still stored but leaves the rows as they were.
						if(type==6||type==7) {
							fileTextLabel.setVisible(true);
							fileText.setVisible(true);
							browseFileButton.setVisible(true);
							//turn dll off now
							dllLabel.setVisible(false);
							dllText.setVisible(false);
							browseDllButton.setVisible(false);
							sessions.setVisible(false);
							sessionsLabel.setVisible(false);
							vendorLabel.setVisible(false);
							vendorText.setVisible(false);
						}
						else if (type==8||type==9) {
							fileTextLabel.setVisible(false);
							fileText.setVisible(false);
							browseFileButton.setVisible(false);
							dllLabel.setVisible(false);
							dllText.setVisible(false);
							browseDllButton.setVisible(false);
							sessions.setVisible(true);
							sessionsLabel.setVisible(true);
							vendorLabel.setVisible(true);
							vendorText.setVisible(true);
						}
						else if (type==10) {
							fileTextLabel.setVisible(false);
							fileText.setVisible(false);
							browseFileButton.setVisible(false);
							dllLabel.setVisible(true);
							dllText.setVisible(true);
							browseDllButton.setVisible(true);
							sessions.setVisible(true);
							sessionsLabel.setVisible(true);
							vendorLabel.setVisible(false);
							vendorText.setVisible(false);
						}
					}
				}
			}
		}
		// Packing after visibility changes lets the form resize to the rows now shown; validation
		// then refreshes the decorations for the new state.
		l_Form.pack(true);

		validateInput();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */

	public void modifyText(ModifyEvent e) {
		// Only Text and Spinner sources are recognised, and only children of manualGroup update
		// the input; validateInput runs after every modify event regardless of the source.
		Text t= null;
		Spinner s=null;
		Control c = (Control)e.widget;
		if(c instanceof Text) {
			t = (Text)e.widget;
		}
		else if(c instanceof Spinner) {
			s=(Spinner)e.widget;
		}
	
		
		Composite comp = c.getParent();
		Group currGroup = null;
		if(comp instanceof Group) {
			currGroup = (Group)comp;
		}
		if(currGroup!=null && currGroup.equals(manualGroup)) {
			if(t!=null) {
			  String newVal = t.getText().trim();
			  if(t.equals(fileText)) {
			    input.setBackupFileLoc(newVal.trim());
			  }
			  else if (t.equals(dateText)) {
		        Date dateTextDate = null;
		        boolean dateValid =false;
		        try {
			        // The date text is parsed together with the input's current hours, minutes and
			        // seconds using tvtFullFormatRestore. On success the calendar and the input
			        // date follow it; on failure the input keeps its previous date and
			        // validateInput marks the field.
			        String dateAndTime = newVal+" "+input.getHms();
		        	dateTextDate = DbBackup.tvtFullFormatRestore.parse(dateAndTime);
		        	dateValid=true;
		        } catch (ParseException e1) {
		        	dateValid=false;
		        }
		        if(dateValid) {
		        	//handle time adjustment
		        	Calendar cal = Calendar.getInstance();
		        	cal.setTime(dateTextDate);
		        	calendarWidget.setDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
		        	input.setBackupDate(dateTextDate);
		        }
			  }
			  else if (t.equals(dllText)) {
				  input.setVendorDll(newVal);
			  }
			  else if (t.equals(vendorText)) {
				  input.setVendorOptions(newVal);
			  }
			  else if (t.equals(fromAnotherDbText)) {
				  input.setAnotherDb(newVal);
			  }
			}
			else if (s!=null) {
				if(s.equals(sessions)) {
					// Empty spinner text skips the update, so the input keeps its previous session
					// count.
					String sess = s.getText().trim();
					int sessInt=1; 
					if(!sess.equals("")) {
						sessInt=Integer.parseInt(sess);
						input.setSessions(sessInt);
					}
				}
			}
		}
		validateInput();
	}

	/**
	 * Checks the manual fields only while manual entry is chosen. The date counts as valid only
	 * when parsing and reformatting reproduces the exact trimmed text, so text that parses but
	 * formats back differently, such as one naming a day that rolls over into another, stays
	 * marked.
	 */
	public void validateInput() {
		//only validate this when a specific one is selected from the choices which is manual
		if(this.manualButton.getSelection()) {
	        Date dateTextDate = null;
	        boolean dateValid =false;
	        try {
	        	dateTextDate = DbBackup.tvtDateFormat.parse(this.dateText.getText().trim());
	        }
	        catch (ParseException e) {
	        	dateValid=false;
	        }
	        if(dateTextDate!=null) {
	        	if(DbBackup.tvtDateFormat.format(dateTextDate).equals(this.dateText.getText().trim())) {
	        		dateValid=true;
	        	}
	        }
	        if(dateValid) {
	        	this.dateTDec.hide();
	        }
	        else {
	        	this.dateTDec.show();
	        	dateTDec.showHoverText(dateTDec.getDescriptionText());
	        }
	        // The path flags are read from the input rather than recomputed, so they reflect the
	        // last browse or focus-lost check, not the current text.
	        boolean backupDirExists = input.isPathValid();
	        if(input.getMediaType()==6||input.getMediaType()==7) {
	        	if(backupDirExists) {
	        		backupFileDec.hide();
	        	}
	        	else {
	        		backupFileDec.show();
	        		backupFileDec.showHoverText(backupFileDec.getDescriptionText());
	        	}
	        }
	        if (input.getMediaType()==10) {
	        	boolean dllFileExists = input.isDllPathValid();
	        	if(dllFileExists) {
	        		dllTDec.hide();
	        	}
	        	else {
	        		dllTDec.show();
	        		dllTDec.showHoverText(dllTDec.getDescriptionText());
	        	}
	        }
	        //handle switching back and forth
	        if(!backupMediaType.getItem(backupMediaType.getSelectionIndex()).equals(IAManager.DB_RESTORE_MEDIA_TYPE_DLL)) {
	        	dllTDec.hide();
	        }
	        if(!(backupMediaType.getItem(backupMediaType.getSelectionIndex()).equals(IAManager.DB_RESTORE_MEDIA_TYPE_FILE_SYSTEM)
	        		|| 	backupMediaType.getItem(backupMediaType.getSelectionIndex()).equals(IAManager.DB_RESTORE_MEDIA_TYPE_TAPE))) {
	        	backupFileDec.hide();
	        }
		}
        else {
        	backupFileDec.hide();
        	dllTDec.hide();
        	dateTDec.hide();
        }
        // Called on every path so the input can notify the rest of the assistant after each
        // change.
        input.updated();
		
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */

	public void focusGained(FocusEvent e) {
		
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Only fileText and dllText register this focus listener, so the source is always one of
		// them. Leaving either field rechecks whether its path exists through isValidPath, because
		// typing alone only stores the text; empty text counts as invalid, and validateInput then
		// updates the markers.
		Control c= (Control)e.widget;
		Text t=null;
		if(c instanceof Text) {
			t=(Text)c;
		}
		if(t.equals(fileText)) {
			 boolean backupDirExists = false;
			 if(!fileText.getText().trim().isEmpty()) {
			   backupDirExists  = ((RestoreTAInput)input).isValidPath(
					input.getCp(), fileText.getText().trim());
			 }
			input.setPathValid(backupDirExists);
		}
		else if(t.equals(dllText)) {
			boolean dllFileExists = false;
			 if(!dllText.getText().isEmpty()) {
			   dllFileExists  = ((RestoreTAInput)input).isValidPath(
					input.getCp(), dllText.getText().trim());
			 }
			input.setDllPathValid(dllFileExists);
		}
		validateInput();
	}
}
