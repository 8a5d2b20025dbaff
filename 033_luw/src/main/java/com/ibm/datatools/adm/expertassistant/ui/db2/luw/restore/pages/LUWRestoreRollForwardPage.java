/*
 * Builds an SWT form page where the user picks between a plain restore and a restore followed by a
 * roll forward, and writes each choice into the restore command model and its roll-forward command
 * as the user makes it. The constructor caches the command and its attributes, then fillBody
 * builds every widget once and seeds the date and time fields from a backup image time. update
 * reacts to the command's restore type and logging mode to allow or forbid roll forward. The SWT
 * listeners write model values, then call updateEnable or validateInput to refresh which controls
 * are enabled and which error decorations show. The log path list is kept index for index with the
 * roll-forward command's overflow log path list.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollforwardCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * One instance acts as the selection, focus and modify listener for all of its own widgets, so
 * each handler tells the widgets apart by comparing the event source with the fields below.
 */
public class LUWRestoreRollForwardPage extends AbstractGUIElement implements SelectionListener, FocusListener, ModifyListener{
	/**
	 * The command this page edits; roll-forward settings go into the command returned by its
	 * getRollForwardCommand.
	 */
	private LUWRestoreCommand			m_restoreCommand 				= null;
	/**
	 * Attributes read in fillBody and update to decide where the backup time comes from and
	 * whether archive logging allows roll forward.
	 */
	private LUWRestoreCommandAttributes	m_restoreCommandAttributes 		= null;
	/**
	 * Supplies the connection profile that the directory dialogs browse.
	 */
	private ConnectionProfileUtilities 	connectionUtilities = null;
	
	// base composites
	private Form			form 							= null;
	private Group			restoreRollFowardGroup 		 	= null;
	private Group			rollForwardTypeGroup 			= null;
	private Group			rollForwardTimeGroup 			= null;
	private Label			rollForwardTimeDateColumnLabel 	= null;
	private Label			rollForwardTimeTimeColumnLabel 	= null;
	private Label			rollForwardTimeFirstImageLabel 	= null;
	private Label			rollForwardTimeFirstImageDateLabel 	= null;
	private Label			rollForwardTimeFirstImageTimeLabel 	= null;
	private Label			rollForwardTimeFirstImageLocalOrGmtLabel 	= null;
	private Label			rollForwardTimeTransactionLabel 	= null;
	private Label			rollForwardTimeTransactionLocalOrGmtLabel 	= null;
	private Group			retrieveLogGroup 				= null;
	
	// Restore Only/Restore Only with Roll Forward Button
	private Button rollForwardButton	= null;
	private Button rollForwardToEndRadio = null;
	
	// Button for Alternative Log Path 
	private Button alternativeLogButton = null;
	
	/**
	 * Date part of the point in time, typed in the form that the sdf_MM_dd_yyyy formatter produces
	 * and parses; it is only a view, since the model date is built from restoreDateCalendar.
	 */
	private Text rollForwardDateText = null;
	private ControlDecoration rollForwardDateTextDecoration = null;
	
	/**
	 * Alternative log directories; entry i always matches entry i of the roll-forward command's
	 * overflow log path list, because add, change and remove update both at the same index.
	 */
	private org.eclipse.swt.widgets.List logList = null;
	private ControlDecoration logListDecoration = null;
	
	// date 
	private Button browseDateButton = null;
	/**
	 * Hidden calendar shown by the ".." button; its year, month and day are the date that
	 * setRollforwardDate writes to the model.
	 */
	private DateTime restoreDateCalendar = null;
	
	// Restore Only/Restore Only with Roll Forward Button
	private Button restoreOnlyButton	= null;
	/**
	 * Time spinner whose hours, minutes and seconds are joined with the calendar date in
	 * setRollforwardDate.
	 */
	private DateTime rollForwardDateTime = null;

	private Button rollForwardTimeLocalRadio = null;
	private Button rollPointInTimeGMTRadio = null;

	private Button retrieveLogChangeButton = null;
	private Button retrieveLogAddButton = null;
	private Button retrieveLogRemoveButton = null;
	
	private Button  defaultLogButton = null;
	private Button  disableLogButton = null;
	

	/**
	 * Attributes and connection utilities are fetched before fillBody runs, because fillBody reads
	 * the attributes to find the backup time.
	 */
	public LUWRestoreRollForwardPage(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Object propertySection, LUWRestoreCommand restoreCommand) {
		super();
		
		m_restoreCommand = restoreCommand;
		m_restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(m_restoreCommand);
		connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(m_restoreCommand).getConnectionProfileUtilities();

		fillBody( parent ); 
	}

	private void fillBody ( Composite topCompArea )
	{
		//Form values 
		FormData formData;
		Label helpLabel					= null;	//label for help text
		
		// The toolkit is created here and disposed when the form is disposed, so its resources
		// last exactly as long as the page.
		final FormToolkit toolkit = new FormToolkit(topCompArea.getDisplay());
		
		//Create form
		form = toolkit.createForm(topCompArea);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		// instantiate the form layout
		form.getBody().setLayout(new FormLayout());
		form.setText( IAManager.RESTORE_ROLLFORWARD_PAGE_TITLE);
		toolkit.decorateFormHeading(form);
		Composite compArea = form.getBody();
		
		//label for help text
		helpLabel = toolkit.createLabel( form.getBody(),IAManager.RESTORE_ROLLFORWARD_PAGE_DETAIL, 65);
				
		formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment( 0, 0);
		// A fixed width of 400 stops the help text from stretching the form to the full length of
		// the string.
		formData.width = 400;
		helpLabel.setLayoutData(formData);
		
		restoreRollFowardGroup = new Group(compArea, SWT.NULL); 
	    FormData restoreRollfowardGroupData = new FormData(); 
	    restoreRollfowardGroupData.top = new FormAttachment(helpLabel, 4, SWT.BOTTOM);
	    restoreRollfowardGroupData.left = new FormAttachment(0, 0); 
	    restoreRollFowardGroup.setLayoutData(restoreRollfowardGroupData); 
	    FormLayout rollforwardGroupLayout = new FormLayout();
	    restoreRollFowardGroup.setLayout(rollforwardGroupLayout);

	    // "Restore only" button
	    restoreOnlyButton = toolkit.createButton(restoreRollFowardGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_RESTORE_ONLY_RADIO , SWT.RADIO);	    	
	    FormData restoreOnlyBData = new FormData();
	    restoreOnlyBData.top = new FormAttachment(0, 4);
	    restoreOnlyBData.left = new FormAttachment(0, 5); 
	    restoreOnlyButton.setLayoutData(restoreOnlyBData); 
	    // The page starts as restore only; the roll forward radio is turned on or off later by
	    // update, depending on the command.
	    restoreOnlyButton.setSelection(true);
	    restoreOnlyButton.setEnabled(true);
	    restoreOnlyButton.addSelectionListener(this);

	    rollForwardButton = toolkit.createButton(restoreRollFowardGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_RADIO , SWT.RADIO);	    	
	    FormData rollBData = new FormData();
	    rollBData.top = new FormAttachment(restoreOnlyButton, 4, SWT.BOTTOM);
	    rollBData.left = new FormAttachment(restoreOnlyButton, 0, SWT.LEFT); 
	    rollForwardButton.setLayoutData(rollBData); 
	    rollForwardButton.addSelectionListener(this);
	    
		toolkit.adapt(restoreRollFowardGroup);
		
	    rollForwardTypeGroup = new Group(compArea, SWT.NULL); 
	    FormData rollForwardTypeGroupData = new FormData();
	    rollForwardTypeGroupData.top = new FormAttachment(restoreRollFowardGroup, 4, SWT.BOTTOM);
	    // Offset 10 from the left edge of the restore group indents the roll-forward options under
	    // the choice they depend on.
	    rollForwardTypeGroupData.left = new FormAttachment(restoreRollFowardGroup, 10, SWT.LEFT); 
	    rollForwardTypeGroup.setLayoutData(rollForwardTypeGroupData); 
	    rollForwardTypeGroup.setLayout(new FormLayout());
	    
	    // radio button for rollforward to end of logs
	    rollForwardToEndRadio = toolkit.createButton(rollForwardTypeGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_END_RADIO , SWT.RADIO);	    	
	    FormData rollForwardToEndButtonData = new FormData();
	    rollForwardToEndButtonData.top = new FormAttachment(0, 4);
	    rollForwardToEndButtonData.left = new FormAttachment(0, 5); 
	    rollForwardToEndRadio.setLayoutData(rollForwardToEndButtonData); 
	    rollForwardToEndRadio.addSelectionListener(this);
	    rollForwardToEndRadio.setSelection(true);
	    
	    // rollforward to point in time in local zone
	    rollForwardTimeLocalRadio = toolkit.createButton(rollForwardTypeGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_POINT_TIME_RADIO
	    		+ IAManager.RESTORE_ROLLFORWARD_PAGE_LOCAL_LABEL, SWT.RADIO);
	    FormData localData = new FormData();
	    localData.top = new FormAttachment(rollForwardToEndRadio, 4, SWT.BOTTOM);
	    localData.left = new FormAttachment(rollForwardToEndRadio, 0, SWT.LEFT); 
	    rollForwardTimeLocalRadio.setLayoutData(localData); 
	    rollForwardTimeLocalRadio.addSelectionListener(this);

	    // rollforward to point in time in GMT zone
	    rollPointInTimeGMTRadio = toolkit.createButton(rollForwardTypeGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_ROLLFORWARD_POINT_TIME_RADIO
	    		+ IAManager.RESTORE_ROLLFORWARD_PAGE_GMT_LABEL, SWT.RADIO);	    	
	    FormData gmtData = new FormData();
	    gmtData.top = new FormAttachment(rollForwardTimeLocalRadio, 4, SWT.BOTTOM);
	    gmtData.left = new FormAttachment(rollForwardTimeLocalRadio, 0, SWT.LEFT); 
	    rollPointInTimeGMTRadio.setLayoutData(gmtData);
	    rollPointInTimeGMTRadio.addSelectionListener(this);
	    
	    toolkit.adapt(rollForwardTypeGroup);
	    // All three roll-forward type radios start disabled and are enabled only by updateEnable
	    // once roll forward is selected.
	    rollForwardToEndRadio.setEnabled(false);
	    rollForwardTimeLocalRadio.setEnabled(false);
	    rollPointInTimeGMTRadio.setEnabled(false);
	    
	    rollForwardTimeGroup = new Group(compArea, SWT.NULL); 
	    FormData rollForwardTimeGroupData = new FormData();
	    rollForwardTimeGroupData.top = new FormAttachment(rollForwardTypeGroup, 4, SWT.BOTTOM);
	    rollForwardTimeGroupData.left = new FormAttachment(rollForwardTypeGroup, 0, SWT.LEFT); 
	    rollForwardTimeGroup.setLayoutData(rollForwardTimeGroupData); 
	    GridLayout rollForwardTimeGroupLayout = new GridLayout();
	    // Five columns give three rows: a header of blank, date, blank, time, blank; the first
	    // image row of label, date, blank, time, zone; and the target row of label, date text,
	    // browse button, time spinner, zone.
	    rollForwardTimeGroupLayout.numColumns = 5;
	    rollForwardTimeGroup.setLayout(rollForwardTimeGroupLayout);
	    
	    toolkit.createLabel(rollForwardTimeGroup, "");//$NON-NLS-1$
	    rollForwardTimeDateColumnLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_TIME_DATE_COLUMN_LABEL);
	    toolkit.createLabel(rollForwardTimeGroup, "");			 	//$NON-NLS-1$

	    rollForwardTimeTimeColumnLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_TIME_TIME_COLUMN_LABEL);
	    toolkit.createLabel(rollForwardTimeGroup, "");		//$NON-NLS-1$

	    String firstBackupDateString = null;
	    String firstBackupTimeString = null;
	    // Falls back to the current time when there are no backup images and no manual backup
	    // info, so the date and time fields always have a value.
	    Date firstBackupDate = new Date();
    	// Without manual backup info, the time comes from the last entry of the list of images
    	// being restored.
    	if(!m_restoreCommandAttributes.isManualBackupImageInfo() && m_restoreCommand.getBackupImagesRestoring() != null && m_restoreCommand.getBackupImagesRestoring().size() > 0){
    		int lastIndex = m_restoreCommand.getBackupImagesRestoring().size() -1;
    		firstBackupDate = ((LUWRestoreBackupImage)m_restoreCommand.getBackupImagesRestoring().get(lastIndex)).getBackupTime();
    	}else if(m_restoreCommandAttributes.isManualBackupImageInfo()){
    		firstBackupDate = m_restoreCommand.getManualBackupImageInfo().getBackupTime();
    	}
    	
    	// The date and time strings fill both the read-only first-image labels and the editable
    	// target fields, so the target starts at the backup image time.
    	firstBackupDateString = ExpertAssistantUtilities.sdf_MM_dd_yyyy.format(firstBackupDate);
    	firstBackupTimeString = ExpertAssistantUtilities.sdf_HH_mm_ss.format(firstBackupDate);
    	
	    rollForwardTimeFirstImageLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_TIME_FIRST_IMAGE_DATE_LABEL);	    
	    rollForwardTimeFirstImageDateLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		firstBackupDateString);	
	    toolkit.createLabel(rollForwardTimeGroup, ""); 
	    rollForwardTimeFirstImageTimeLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		firstBackupTimeString);
	    rollForwardTimeFirstImageLocalOrGmtLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_LOCAL_LABEL);	    
	    // No GMT radio has been selected yet at this point, so the zone label starts as the local
	    // label; the radio handlers change it later.
	    if(rollPointInTimeGMTRadio.getSelection()){
	    	rollForwardTimeFirstImageLocalOrGmtLabel.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_GMT_LABEL);	    	    	
	    }

	    rollForwardTimeTransactionLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_TIME_ROLLFORWARD_TRANSACTION_LABEL);

	    rollForwardDateText = toolkit.createText(rollForwardTimeGroup, firstBackupDateString);	    
	    rollForwardDateText.addFocusListener(this);
	    rollForwardDateText.addModifyListener(this);
	    // Shares its length limit with the image page so both accept dates of the same width.
	    rollForwardDateText.setTextLimit(LUWRestoreAvailableImagesPage.mdy_length);
	    rollForwardDateText.setEnabled(false);	    
	    
	    // The error icon sits left of the date text and is shown or hidden only by validateInput.
	    rollForwardDateTextDecoration = new ControlDecoration (rollForwardDateText, SWT.LEFT );
	    Image errorImage = IconManager.getImage( IconManager.ERROR );
	    rollForwardDateTextDecoration.setImage( errorImage );
	    rollForwardDateTextDecoration.setDescriptionText(IAManager.RESTORE_ROLLFORWARD_PAGE_TIME_ROLLFORWARD_DATE_TEXT_ERROR);	    

	    browseDateButton = toolkit.createButton(rollForwardTimeGroup,
	    		"..", SWT.PUSH ); //$NON-NLS-1$
	    browseDateButton.addSelectionListener(this);
	    browseDateButton.setEnabled(false);

	    rollForwardDateTime = new DateTime(rollForwardTimeGroup, SWT.TIME);
	    // Slices the time string at positions 0-2, 3-5 and 6-8, the two-digit hour, minute and
	    // second that the HH_mm_ss formatter produces; for example "14:05:09" sets the spinner to
	    // 14, 5 and 9.
	    rollForwardDateTime.setTime(Integer.parseInt(firstBackupTimeString.substring(0,2)), 
	    								Integer.parseInt(firstBackupTimeString.substring(3,5)),
	    								Integer.parseInt(firstBackupTimeString.substring(6,8)));
	    rollForwardDateTime.setEnabled(false);
	    rollForwardDateTime.addSelectionListener(this);
	    
	    rollForwardTimeTransactionLocalOrGmtLabel = toolkit.createLabel(rollForwardTimeGroup, 
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_LOCAL_LABEL);	    
	    if(rollPointInTimeGMTRadio.getSelection()){
	    	rollForwardTimeTransactionLocalOrGmtLabel.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_GMT_LABEL);	    	    	
	    }
	

	    toolkit.adapt(rollForwardTimeGroup);
	    
	    // calendar popup toggled by the browse date button
		restoreDateCalendar = new DateTime(compArea, SWT.CALENDAR);
		FormData restoreDateData = new FormData();
		restoreDateData.top = new FormAttachment(rollForwardTimeGroup, 0, SWT.BOTTOM);
	    restoreDateData.left = new FormAttachment(rollForwardTypeGroup, 0, SWT.RIGHT); 
	    restoreDateCalendar.setLayoutData(restoreDateData); 
	    restoreDateCalendar.setVisible(false);
	    restoreDateCalendar.addSelectionListener(this);
	    restoreDateCalendar.setEnabled(true);
	   
	    Calendar gregorianCalendar = new GregorianCalendar();
	    gregorianCalendar.setTime(firstBackupDate);
	    int year = gregorianCalendar.get(Calendar.YEAR);
	    int month = gregorianCalendar.get(Calendar.MONTH);
	    int day = gregorianCalendar.get(Calendar.DAY_OF_MONTH);
	    
	    // Calendar.MONTH counts from 0, as does the month argument of DateTime.setDate, so the
	    // value passes through without adjustment.
	    restoreDateCalendar.setDate(year, month, day);
	   
	    toolkit.adapt(restoreDateCalendar);
	    
		retrieveLogGroup = new Group(compArea, SWT.NULL);
		retrieveLogGroup.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_GROUP);
		
	    FormData retrieveLogGroupData = new FormData();
	    retrieveLogGroupData.top = new FormAttachment(rollForwardTimeGroup, 4, SWT.BOTTOM);
	    retrieveLogGroupData.left = new FormAttachment(0, 0); 
	    retrieveLogGroup.setLayoutData(retrieveLogGroupData); 
	    retrieveLogGroup.setLayout(new FormLayout());

	    // default log location button
		defaultLogButton = toolkit.createButton(retrieveLogGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_LOCATION_RADIO, SWT.RADIO);
	    FormData defaultLogButtonData = new FormData();
	    defaultLogButtonData.top = new FormAttachment(0, 4);
	    defaultLogButtonData.left = new FormAttachment(0, 5); 
	    defaultLogButton.setLayoutData(defaultLogButtonData); 
	    defaultLogButton.addSelectionListener(this);
	    defaultLogButton.setSelection(true);
	    defaultLogButton.setEnabled(false);
	    
	    // disable log retrieval button
		disableLogButton = toolkit.createButton(retrieveLogGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_DISABLE_RADIO, SWT.RADIO);
	    FormData disableLogButtonData = new FormData();
	    disableLogButtonData.top = new FormAttachment(defaultLogButton, 4, SWT.BOTTOM);
	    disableLogButtonData.left = new FormAttachment(defaultLogButton, 0, SWT.LEFT); 
	    disableLogButton.setLayoutData(disableLogButtonData); 
	    disableLogButton.addSelectionListener(this);
	    disableLogButton.setEnabled(false);
	    
	    // alternative log path button
	    alternativeLogButton = toolkit.createButton(retrieveLogGroup,
	    		IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_ALTERNATIVE_RADIO, SWT.RADIO);
	    FormData alternativeLogButtonData = new FormData();
	    alternativeLogButtonData.top = new FormAttachment(disableLogButton, 4, SWT.BOTTOM);
	    alternativeLogButtonData.left = new FormAttachment(disableLogButton, 0, SWT.LEFT); 
	    alternativeLogButton.setLayoutData(alternativeLogButtonData); 
	    alternativeLogButton.addSelectionListener(this);
	    alternativeLogButton.setEnabled(false);
	    
	    // SINGLE selection means getSelectionIndex names the one entry that change and remove act
	    // on.
	    logList = new org.eclipse.swt.widgets.List(retrieveLogGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
	    FormData logListData = new FormData();
	    logListData.top = new FormAttachment(alternativeLogButton, 4, SWT.BOTTOM);
	    logListData.left = new FormAttachment(alternativeLogButton, 0, SWT.LEFT); 
	    // The list ends at 75% of the group width, leaving room for the add, change and remove
	    // buttons attached to its right side.
	    logListData.right = new FormAttachment(75, 0);
	    logList.setLayoutData(logListData);
	    logList.addSelectionListener(this);
	    logList.setEnabled(false);
	    
	    // This error icon is attached to the alternative log radio, not to the list, and appears
	    // when that radio is chosen with an empty list.
	    logListDecoration = new ControlDecoration (alternativeLogButton, SWT.RIGHT );
	    logListDecoration.setImage( errorImage );
	    logListDecoration.setDescriptionText(IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_ALTERNATIVE_ERROR);	    

		retrieveLogAddButton = toolkit.createButton(retrieveLogGroup,
				IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_ADD_BUTTON, SWT.PUSH );
	    FormData retrieveLogAddButtonData = new FormData();
	    retrieveLogAddButtonData.top = new FormAttachment(logList, 0, SWT.TOP);
	    retrieveLogAddButtonData.left = new FormAttachment(logList, 5, SWT.RIGHT); 
	    retrieveLogAddButtonData.right = new FormAttachment(100, -10);
	    retrieveLogAddButton.setLayoutData(retrieveLogAddButtonData);
	    retrieveLogAddButton.addSelectionListener(this);
	    retrieveLogAddButton.setEnabled(false);

		retrieveLogChangeButton = toolkit.createButton(retrieveLogGroup,
				IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_CHANGE_BUTTON, SWT.PUSH );
	    FormData retrieveLogChangeButtonData = new FormData();
	    retrieveLogChangeButtonData.top = new FormAttachment(retrieveLogAddButton, 4, SWT.BOTTOM);
	    retrieveLogChangeButtonData.left = new FormAttachment(retrieveLogAddButton, 0, SWT.LEFT); 
	    retrieveLogChangeButtonData.right = new FormAttachment(retrieveLogAddButton, 0, SWT.RIGHT);
	    retrieveLogChangeButton.setLayoutData(retrieveLogChangeButtonData);
	    retrieveLogChangeButton.addSelectionListener(this);
	    retrieveLogChangeButton.setEnabled(false);

		retrieveLogRemoveButton = toolkit.createButton(retrieveLogGroup,
				IAManager.RESTORE_ROLLFORWARD_PAGE_RETRIEVE_LOGS_REMOVE_BUTTON, SWT.PUSH );
	    FormData retrieveLogRemoveButtonData = new FormData();
	    retrieveLogRemoveButtonData.top = new FormAttachment(retrieveLogChangeButton, 4, SWT.BOTTOM);
	    retrieveLogRemoveButtonData.left = new FormAttachment(retrieveLogChangeButton, 0, SWT.LEFT); 
	    retrieveLogRemoveButtonData.right = new FormAttachment(retrieveLogChangeButton, 0, SWT.RIGHT);
	    retrieveLogRemoveButton.setLayoutData(retrieveLogRemoveButtonData);
	    retrieveLogRemoveButton.addSelectionListener(this);
	    retrieveLogRemoveButton.setEnabled(false);

	    toolkit.adapt(retrieveLogGroup); 
	    // Run once so the decorations start hidden; roll forward is not selected yet, so
	    // validateInput takes its last branch.
	    validateInput();
	} // - fill body
	
	/**
	 * Shows an error decoration only while roll forward is selected: on the date text when a point
	 * in time is chosen and the text fails to parse, and on the alternative log radio when that
	 * option is chosen and the list is empty; otherwise both are hidden.
	 */
	private void validateInput(){

		if (rollForwardButton.getSelection()) {
			
			// check the point-in-time date
			if (rollForwardToEndRadio.getSelection()) {
				rollForwardDateTextDecoration.hide();
				rollForwardDateTextDecoration.hideHover();
			} else {
				String dateText = rollForwardDateText.getText();
				boolean validDate = false;

				try {
					// The parsed value is thrown away; only whether parse throws matters here, and
					// focusLost does the actual conversion.
					ExpertAssistantUtilities.sdf_MM_dd_yyyy.parse(dateText);
					validDate = true;
				} catch (ParseException e) {
					// Not a valid date
					validDate = false;
				}
				if (validDate) {
					rollForwardDateTextDecoration.hide();
					rollForwardDateTextDecoration.hideHover();
				} else {
					rollForwardDateTextDecoration.show();
					rollForwardDateTextDecoration.showHoverText(rollForwardDateTextDecoration.getDescriptionText());
				}
			}
			
			// check Alternative log list
		    if (alternativeLogButton.getSelection()) {
		    	String[] items = logList.getItems();
	    		// An empty list under the alternative option shows the error, since there is no
	    		// directory to read logs from.
	    		if (items == null || items.length == 0) {
					logListDecoration.show();
					logListDecoration.showHoverText(logListDecoration.getDescriptionText());
	    		} else {
					logListDecoration.hide();
					logListDecoration.hideHover();	    			
	    		}
	    	} else {
				logListDecoration.hide();
				logListDecoration.hideHover();		    	
	    	}
		} else {
			rollForwardDateTextDecoration.hide();
			rollForwardDateTextDecoration.hideHover();		    	
			logListDecoration.hide();
			logListDecoration.hideHover();		    	
		}
	}

	/**
	 * Called with the current model state; it can force the page back to restore only, and it
	 * always ends by recomputing enablement.
	 */
	public void update(EObject eObject, boolean readOnly) {
		super.update(eObject, readOnly);
		
		// A restore into a new database, or a database without archive logging, cannot be rolled
		// forward, so these two cases lock the page to restore only.
		boolean isRestoreNewDb = m_restoreCommand.getRestoreType().equals(LUWRestoreType.NEW_DATABASE);
		
		if (isRestoreNewDb || !m_restoreCommandAttributes.isDatabaseArchiveLogging()) {
			// The model flag is cleared only when the roll forward radio was on, and before that
			// radio is turned off below, since its selection decides whether the write is needed.
			if (rollForwardButton.getSelection()) {
				AbstractCommandModelHelper.setModelSingleFeatureValue(
				        m_restoreCommand,
				        LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RollForward(),
				        false);
			}
			restoreOnlyButton.setSelection(true);
			restoreOnlyButton.setEnabled(true);
			rollForwardButton.setSelection(false);
			rollForwardButton.setEnabled(false);
		} else {
			// The selection is left alone here, so a roll forward choice the user already made
			// survives the update.
			rollForwardButton.setEnabled(true);
		}
		
		updateEnable();
	}
	
	/**
	 * Derives enablement in four tiers from the current radio states: roll-forward options;
	 * point-in-time fields; the log list and add button; change and remove. For example, roll
	 * forward with end of logs enables the type and log radios but disables the whole time row.
	 */
	private void updateEnable() {
	    boolean shouldEnable = rollForwardButton.getSelection();

	    rollForwardToEndRadio.setEnabled(shouldEnable);
	    rollForwardTimeLocalRadio.setEnabled(shouldEnable);
	    rollPointInTimeGMTRadio.setEnabled(shouldEnable);
	    defaultLogButton.setEnabled(shouldEnable);
	    alternativeLogButton.setEnabled(shouldEnable);
	    disableLogButton.setEnabled(shouldEnable);

	    // The date, browse and time controls are enabled only for the two point-in-time radios.
	    shouldEnable = rollForwardButton.getSelection() && !rollForwardToEndRadio.getSelection();
	    rollForwardTimeDateColumnLabel.setEnabled(shouldEnable);
	    rollForwardTimeTimeColumnLabel.setEnabled(shouldEnable);
	    rollForwardTimeFirstImageLabel.setEnabled(shouldEnable);
	    rollForwardTimeFirstImageDateLabel.setEnabled(shouldEnable);
	    rollForwardTimeFirstImageTimeLabel.setEnabled(shouldEnable);
	    rollForwardTimeFirstImageLocalOrGmtLabel.setEnabled(shouldEnable);
	    rollForwardTimeTransactionLabel.setEnabled(shouldEnable);
	    rollForwardDateText.setEnabled(shouldEnable);
	    browseDateButton.setEnabled(shouldEnable);
	    rollForwardDateTime.setEnabled(shouldEnable);
	    rollForwardTimeTransactionLocalOrGmtLabel.setEnabled(shouldEnable);

	    shouldEnable = rollForwardButton.getSelection() && alternativeLogButton.getSelection();
	    logList.setEnabled(shouldEnable);
	    retrieveLogAddButton.setEnabled(shouldEnable);
	    
	    // Change and remove need both roll forward and a selected list entry, because they act on
	    // the selected index.
	    shouldEnable = rollForwardButton.getSelection() && (logList.getSelectionCount() > 0);
	    retrieveLogChangeButton.setEnabled(shouldEnable);
	    retrieveLogRemoveButton.setEnabled(shouldEnable);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
	
	/**
	 * Notification sent to this listener when an Control is selected
	 * 
	 * @param e
	 * 
	 * @return none
	 */
	public void widgetSelected(SelectionEvent e) {
		
		// Every widget that reports selection here is a Control, so the cast holds for all
		// registered sources; buttons and DateTime widgets are split out for the branches below.
		Control control = ((Control)e.widget);
		Button button = null;
		DateTime dateTime = null;
		
		if (control instanceof Button) {
			button = (Button)control;
		} else if (control instanceof DateTime) {
			dateTime = (DateTime)control;
		}
		
		if (button != null) {
		    if (button.equals(restoreOnlyButton)) {

		    	// Clears the roll forward flag on the restore command; the roll-forward command's
		    	// own settings stay as they are.
		    	AbstractCommandModelHelper.setModelSingleFeatureValue(
				        m_restoreCommand,
				        LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RollForward(),
				        false);
		    	updateEnable();		    	
		    } else if (button.equals(rollForwardButton)) {
		    	
		    	AbstractCommandModelHelper.setModelSingleFeatureValue(
				        m_restoreCommand,
				        LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RollForward(),
				        true);
		    	updateEnable();		    	
		    } else if (button.equals(rollForwardToEndRadio)) {

		    	// End of logs is written through the model helper, while the point-in-time
		    	// branches below call the setters directly.
		    	AbstractCommandModelHelper.setModelSingleFeatureValue(
		    	        m_restoreCommand.getRollForwardCommand(),
		    	        LUWRollforwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_RollForwardType(),
		    	        LUWRollForwardType.END_OF_LOGS);	    	
		    	updateEnable();		    	
		    } else if (button.equals(rollForwardTimeLocalRadio)) {

		    	// Sets the type and the GMT flag, then writes the current calendar date and
		    	// spinner time so the model holds a point in time as soon as this option is
		    	// picked.
		    	m_restoreCommand.getRollForwardCommand().setRollForwardType(LUWRollForwardType.POINT_IN_TIME_LOCAL);
		    	m_restoreCommand.getRollForwardCommand().setGmtTimeZone(false);
		    	setRollforwardDate();
		    	
		    	// Both zone labels are changed together so the first image time and the target
		    	// time show the same zone.
		    	rollForwardTimeFirstImageLocalOrGmtLabel.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_LOCAL_LABEL);
		    	rollForwardTimeTransactionLocalOrGmtLabel.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_LOCAL_LABEL);
		    	updateEnable();		    	
		    	
		    } else if (button.equals(rollPointInTimeGMTRadio)) {
		    	
		    	m_restoreCommand.getRollForwardCommand().setRollForwardType(LUWRollForwardType.POINT_IN_TIME_GMT);
		    	m_restoreCommand.getRollForwardCommand().setGmtTimeZone(true);
		    	setRollforwardDate();
		    	
		    	rollForwardTimeFirstImageLocalOrGmtLabel.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_GMT_LABEL);
		    	rollForwardTimeTransactionLocalOrGmtLabel.setText(IAManager.RESTORE_ROLLFORWARD_PAGE_GMT_LABEL);
		    	updateEnable();		    	
		    	
		    } else if (button.equals(browseDateButton)) {

		    	// Each press flips the calendar between shown and hidden; the model is not touched
		    	// until a date is picked.
		    	restoreDateCalendar.setVisible(!restoreDateCalendar.isVisible());	
		    } else if (button.equals(defaultLogButton) || button.equals(disableLogButton) || button.equals(alternativeLogButton)) {
		    	
		    	// The three log radios share this branch: the no-retrieve flag is true only while
		    	// the disable radio is selected.
		    	m_restoreCommand.getRollForwardCommand().setNoRetrieve(disableLogButton.getSelection());

		    	// Leaving the alternative option clears the list selection so change and remove
		    	// cannot act on a list that is about to be disabled.
		    	if (!alternativeLogButton.getSelection()) {
		    		logList.deselectAll();
		    	}
		    	
			    logList.setEnabled(alternativeLogButton.getSelection());
			    retrieveLogAddButton.setEnabled(alternativeLogButton.getSelection());
			    retrieveLogChangeButton.setEnabled(alternativeLogButton.getSelection());
			    retrieveLogRemoveButton.setEnabled(alternativeLogButton.getSelection());

			    // Change and remove are turned back off when nothing is selected, even if the
			    // alternative option enabled them just above.
			    if (logList.getSelectionCount() == 0) {
				    retrieveLogChangeButton.setEnabled(false);
				    retrieveLogRemoveButton.setEnabled(false);
			    }
		    } else if (button.equals(retrieveLogAddButton)) {
		    	String newLog = null;
				try {
					// The dialog browses through the connection profile; if it cannot open, the
					// failure is logged and newLog stays null, so nothing is added.
					DirectoryDialog browse = new DirectoryDialog(form.getShell(), connectionUtilities.getConnectionProfile()); 
					newLog = browse.open();
				} catch (Exception ex) {
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to open DirectoryDialog: " + ex.getMessage(), ex); //$NON-NLS-1$
				}

				// A null result, from cancel or a failed dialog, adds nothing; a path is trimmed
				// before it is compared and stored.
				if (newLog != null) {
					newLog = newLog.trim();
					
					// avoid duplicate log paths in the list
					String[] items = logList.getItems();
					boolean hasItem = false;
					// Exact string comparison, so paths that differ only in case or in a trailing
					// separator count as different entries.
					for(String item : items){
						if(item.equals(newLog)){
							hasItem = true;
							break;
						}
					}
					
					if(!hasItem){
						// Appended to the widget and to the model together, so both lists keep the
						// same length and order.
						logList.add(newLog);
						m_restoreCommand.getRollForwardCommand().getOverflowLogPath().add(newLog);
					}
				}
				
			    logList.deselectAll();
			    retrieveLogChangeButton.setEnabled(false);
			    retrieveLogRemoveButton.setEnabled(false);
		    } else if (button.equals(retrieveLogChangeButton)) {
		    	// change the selected directory in the list
		    	String[] logDirs = logList.getSelection();
		    	int pos = logList.getSelectionIndex();
		    	
		    	if (logDirs.length == 1) {
		    		String newLog = null;
					try {
						DirectoryDialog browse = new DirectoryDialog(form.getShell(), connectionUtilities.getConnectionProfile());
						browse.setPreSelection(logDirs[0]);
						newLog = browse.open();
						if (newLog != null) {
							// The same index is replaced in the widget and in the model so the two
							// lists stay parallel; the new path is not checked for duplicates
							// here.
							logList.setItem(pos, newLog.trim());
							m_restoreCommand.getRollForwardCommand().getOverflowLogPath().set(pos, newLog.trim());
						}
					} catch (Exception ex) {
						Activator.getDefault().log(IStatus.ERROR, 0, "Failed to open DirectoryDialog: " + ex.getMessage(), ex); //$NON-NLS-1$
					}
		    	}
			    // After change, add or remove the selection is cleared and change and remove are
			    // disabled until the user selects an entry again.
			    logList.deselectAll();
			    retrieveLogChangeButton.setEnabled(false);
			    retrieveLogRemoveButton.setEnabled(false);
		    } else if (button.equals(retrieveLogRemoveButton)) {
		    	// remove the selected directory from the list
		    	int index = logList.getSelectionIndex();
		    	// An index of -1 means no selection, which skips the removal.
		    	if (index != -1) {
			    	logList.remove(index);
			    	// Removing at the same index in the model keeps it lined up with the widget.
			    	m_restoreCommand.getRollForwardCommand().getOverflowLogPath().remove(index);
		    	}
		    	logList.deselectAll();
			    retrieveLogChangeButton.setEnabled(false);
			    retrieveLogRemoveButton.setEnabled(false);		    	
		    }
		} else if (((Control)e.widget).equals(logList)) {
			boolean shouldEnable = false;
			if(logList.getSelectionCount() > 0){
				shouldEnable = true;
			}
			retrieveLogChangeButton.setEnabled(shouldEnable);
			retrieveLogRemoveButton.setEnabled(shouldEnable);
		} else if (dateTime != null) {
			if (((Control)e.widget).equals(restoreDateCalendar)) {

				// Only the date part of this Calendar is used: it is formatted with the same
				// MM_dd_yyyy formatter that validateInput and focusLost parse, so the text
				// round-trips through those checks.
				Calendar cal = Calendar.getInstance();
				cal.set(restoreDateCalendar.getYear(), 
						restoreDateCalendar.getMonth(), 
						restoreDateCalendar.getDay(), 
						restoreDateCalendar.getHours(), 
						restoreDateCalendar.getMinutes(), 
						restoreDateCalendar.getSeconds());
				rollForwardDateText.setText(ExpertAssistantUtilities.sdf_MM_dd_yyyy.format(cal.getTime()));
				// The model reads the date straight from the calendar widget, so it can be written
				// right away without reparsing the text.
				setRollforwardDate();
			} else if (((Control)e.widget).equals(rollForwardDateTime)) {
				// Changing the time spinner rewrites the whole point in time, using the calendar's
				// current date.
				setRollforwardDate();
			}
		} 

		// Every selection ends with a revalidation, so the decorations follow any change of radio,
		// list content or date.
		validateInput();

		return;
	}
	
	public void focusGained(FocusEvent e) {
				
	}

	/**
	 * The typed date is turned into the model value only when the text loses focus, not on each
	 * keystroke.
	 */
	public void focusLost(FocusEvent e) {

		Control control = ((Control)e.widget);
		Text text = null;
		
		if (control instanceof Text) {
			text = (Text)control;
		} 
		if (text != null) {
			if (text.equals(rollForwardDateText)) {
				Date rollForwardDate = null;
				try {
					// A text that fails to parse is logged, and the calendar and model keep their
					// previous date.
					rollForwardDate = ExpertAssistantUtilities.sdf_MM_dd_yyyy.parse(text.getText());
				} catch (ParseException ex) {					
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to parse rollForwardDateText text field: " + ex.getMessage(), ex); //$NON-NLS-1$
				}
				if (rollForwardDate != null) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(rollForwardDate);
					// The parsed date is copied into the calendar first, because
					// setRollforwardDate reads the date from the calendar, not from the text.
					restoreDateCalendar.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
					// The model takes the calendar's date together with the time spinner's time.
					setRollforwardDate();
				}
			}
		}
		
		// Runs whether or not parsing worked, so an unparsable date shows its error as soon as
		// focus leaves.
		validateInput();
	}

	// revalidate when a text field becomes empty or nearly empty
	public void modifyText(ModifyEvent e) {
		Control control = ((Control)e.widget);
		Text text = null;		
		
		if (control instanceof Text) {
			text = (Text)control;
		}
		
		if (text != null) {
			String tmp = text.getText();
			tmp = tmp.trim();
			// Validation runs here only at length 0 or 1 after trimming; for example, clearing the
			// field shows the date error at once, while longer edits wait for focus loss.
			if (tmp.length() <= 1) {
				validateInput();
			}
		}

	}
	
	/**
	 * Joins the calendar widget's year, month and day with the time spinner's hours, minutes and
	 * seconds into one Date in the default time zone and stores it as the roll-forward point in
	 * time; the GMT choice is kept separately in the GMT flag.
	 */
	private void setRollforwardDate() {
		
		Calendar cal = Calendar.getInstance();
		// Calendar.set takes a zero-based month, the same as DateTime.getMonth, so a month index
		// of 2 from the widget stays 2 here.
		cal.set(restoreDateCalendar.getYear(), 
				restoreDateCalendar.getMonth(), 
				restoreDateCalendar.getDay(), 
				rollForwardDateTime.getHours(), 
				rollForwardDateTime.getMinutes(), 
				rollForwardDateTime.getSeconds());
		Date theDate = cal.getTime();
		AbstractCommandModelHelper.setModelSingleFeatureValue(
			    m_restoreCommand.getRollForwardCommand(),
			    LUWRollforwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_PointInTime(),
			    theDate);
	}

	/**
	 * Returns a fixed licensing notice string and has no effect on the page.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
