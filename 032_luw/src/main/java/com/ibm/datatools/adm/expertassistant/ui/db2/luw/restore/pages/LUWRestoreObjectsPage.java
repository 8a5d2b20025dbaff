/*
 * Builds the restore page where the user picks what to restore (history file, entire database or
 * selected table spaces) and how backup images are given (entered manually or picked from a
 * table). Each radio click is written into the LUWRestoreCommand or its attributes object through
 * AbstractCommandModelHelper, and the matching sub-widgets are shown, hidden, enabled or filtered.
 * The page also observes model notifications and disables the history file and table space options
 * while a snapshot image is selected. The constructor reads the connection, logging, partitioning
 * and pureScale flags before building any controls, because every create method consults them to
 * decide which controls exist. Controls are then built top to bottom, each FormAttachment pointing
 * at a control made earlier.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImageSelectionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util.LUWRestoreCommandRepairer;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWBackupImageSelectionDPFWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWBackupImageSelectionWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWRestoreManualBackupImageDetailsWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.images.LUWShowOnlyEntireDatabaseBackupImagesFilter;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces.LUWTableSpaceSelectionWidget;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWRestoreObjectsPage extends AbstractModelChangeObserverGUIElement implements SelectionListener
{
	
	/**
	 * Returns a fixed notice string; nothing else on the page reads it.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	//SWTBot knows these IDs
	public static final String MANUAL_BUTTON_ID = "LUWRestoreObjectsPage.manualButton";
	public static final String FROM_TABLE_BUTTON_ID = "LUWRestoreObjectsPage.fromTableButton";
	public static final String HISTORY_FILE_BUTTON_ID = "LUWRestoreObjectsPage.historyFileButton";
	public static final String ENTIRE_DATABASE_BUTTON_ID = "LUWRestoreObjectsPage.entireDatabaseButton";
	public static final String SELECTED_TABLESPACES_BUTTON_ID = "LUWRestoreObjectsPage.selectedTableSpacesButton";
	
	/**
	 * Factory used for every control on the page, so all of them get the tabbed property sheet
	 * look.
	 */
	protected TabbedPropertySheetWidgetFactory widgetFactory;
	protected FormText detailsLabel;
	/**
	 * The model object that every selection on this page edits; its object type and backup image
	 * list are also observed for changes.
	 */
	protected LUWRestoreCommand restoreCommand;
	/**
	 * Attributes object holding the image selection type and the manually specified image; it is a
	 * separate object from restoreCommand, so both must be updated together when the selection
	 * mode changes.
	 */
	private LUWRestoreCommandAttributes restoreCommandAttributes;
	/**
	 * Created only when connected, together with the backup image table; added to the table for
	 * entire-database restores and removed for the other object types.
	 */
	private LUWShowOnlyEntireDatabaseBackupImagesFilter showOnlyEntireDatabaseBackupImagesFilter;
	/**
	 * True when the command has a database; when false, the image type radios, the image table,
	 * this filter and the table space controls are never created and stay null.
	 */
	private boolean isConnectionProfileConnected;
	private boolean isArchiveLoggingDatabase;
	private boolean isDatabasePartitioned;
	/**
	 * Set once in the constructor; a pureScale environment suppresses the table space controls.
	 */
	protected boolean isPureScaleEnvironmemt;
	private Group restoreObjectsGroup;
	private Button entireDatabaseButton;
	private Button historyFileButton;
	/**
	 * Null unless the profile is connected, the database uses archive logging and it is not
	 * pureScale, so every use must guard for null or rely on those conditions.
	 */
	protected Button selectedTableSpacesButton;
	/**
	 * Created under the same conditions as selectedTableSpacesButton and null otherwise.
	 */
	protected LUWTableSpaceSelectionWidget tableSpaceSelectionWidget;
	/**
	 * Created only when connected; together with fromTableButton it chooses which of the two image
	 * groups is visible.
	 */
	protected Button manualButton;
	protected Button fromTableButton;
	/**
	 * Holds the manual group and the image table group in the same place, one over the other, so
	 * only visibility decides which one the user sees.
	 */
	protected Composite imageSpecificationComposite;
	protected Group manualImageSpecificationGroup;
	protected LUWRestoreManualBackupImageDetailsWidget manualBackupImageDetailsWidget;
	/**
	 * Container group of backupImageSelectionWidget; null when disconnected.
	 */
	private Group imageSelectionTableGroup;
	private LUWBackupImageSelectionWidget backupImageSelectionWidget;

	public LUWRestoreObjectsPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, LUWRestoreCommand restoreCommand)
	{
		super(restoreCommand);
		this.widgetFactory = widgetFactory;
		this.restoreCommand = restoreCommand;
		// Connection is judged only by whether the command has a database object.
		this.isConnectionProfileConnected = (this.restoreCommand.getDatabase() != null);
		this.restoreCommandAttributes = (LUWRestoreCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(restoreCommand);
		// Only an archive logging database can offer table space level restore on this page.
		this.isArchiveLoggingDatabase = (this.restoreCommandAttributes.getDatabaseLoggingType() == LUWDatabaseLoggingType.ARCHIVE);
		this.isDatabasePartitioned = LUWGenericCommandModelHelper.isDatabasePartitioned(ExpertAssistantUtilities.getAdminCommandReferencedObject(this.restoreCommand)); 
		this.isPureScaleEnvironmemt = LUWGenericCommandModelHelper.isPureScaleEnvironment(ExpertAssistantUtilities.getAdminCommandReferencedObject(this.restoreCommand));
		
		// The form body gets a grid layout, while everything inside createFormContents uses form
		// layouts attached to one another.
		Form form = this.widgetFactory.createForm(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 7;
		gridLayout.marginWidth = 7;
		form.getBody().setLayout(gridLayout);
		
		// Called last so that every flag and the attributes object are set before any control
		// reads them.
		this.createFormContents(form);
	}
	
	/**
	 * Order matters: the restore objects group attaches below the details label, and the image
	 * area attaches below the restore objects group, so reordering these calls breaks the top
	 * attachments.
	 */
	protected void createFormContents(Form form)
	{
		this.setFormHeading(form);
		
		Composite outermostComposite = this.widgetFactory.createComposite(form.getBody());
		outermostComposite.setLayout(new FormLayout());
		GridData outermostCompositeData = new GridData();
		outermostCompositeData.horizontalAlignment = SWT.FILL;
		outermostCompositeData.grabExcessHorizontalSpace = true;
		// A width hint of 600 keeps the form text and groups from stretching to the full width of
		// a wide view.
		outermostCompositeData.widthHint = 600;
		outermostComposite.setLayoutData(outermostCompositeData);
		
		this.createDetailsLabel(outermostComposite);
		this.createRestoreObjectsGroup(outermostComposite);
		this.createImageSpecificationArea(outermostComposite);
	}
	
	/**
	 * A partitioned database gets its own title; the heading is then decorated by the factory.
	 */
	private void setFormHeading(Form form)
	{
		if (this.isDatabasePartitioned)
		{
			form.setText(IAManager.RESTORE_OBJECTS_TITLE_DPF);
		}
		else
		{
			form.setText(IAManager.RESTORE_OBJECTS_TITLE);
		}
		
		this.widgetFactory.decorateFormHeading(form);
	}
	
	protected void createDetailsLabel(Composite parent)
	{
		// Created with markup parsing enabled, so getDetailsText may return formatted text.
		this.detailsLabel = this.widgetFactory.createFormText(parent, true);
		this.detailsLabel.setText(this.getDetailsText(), false, false);
		FormData detailsLabelData = new FormData();
		detailsLabelData.left = new FormAttachment(0, 0);
		detailsLabelData.right = new FormAttachment(100, 0);
		this.detailsLabel.setLayoutData(detailsLabelData);
	}
	
	/**
	 * Picks one of three texts: disconnected always gives the disconnected text whatever the
	 * partitioning, while connected gives the DPF text for a partitioned database and the plain
	 * text otherwise. For example connected and partitioned returns the connected DPF text.
	 */
	protected String getDetailsText()
	{
		if (this.isConnectionProfileConnected)
		{
			if (this.isDatabasePartitioned)
			{
				return IAManager.RESTORE_IMAGES_DETAILS_CONNECTED_DPF;
			}
			else
			{
				return IAManager.RESTORE_IMAGES_DETAILS_CONNECTED;
			}
		}
		else
		{
			return IAManager.RESTORE_IMAGES_DETAILS_DISCONNECTED;
		}
	}
	
	/**
	 * Builds the three object-type radios, creates the table space picker only when it can apply,
	 * then selects the radio matching the model.
	 */
	private void createRestoreObjectsGroup(Composite parent)
	{
		this.restoreObjectsGroup = this.widgetFactory.createGroup(parent, IAManager.RESTORE_OBJECTS_GROUP);
		FormLayout restoreObjectsGroupLayout = new FormLayout();
		restoreObjectsGroupLayout.marginHeight = 7;
		restoreObjectsGroupLayout.marginWidth = 7;
		this.restoreObjectsGroup.setLayout(restoreObjectsGroupLayout);
		
		FormData restoreObjectsGroupData = new FormData();
		restoreObjectsGroupData.top = new FormAttachment(this.detailsLabel, 7);
		restoreObjectsGroupData.left = new FormAttachment(0, 0);
		restoreObjectsGroupData.right = new FormAttachment(100, 0);
		this.restoreObjectsGroup.setLayoutData(restoreObjectsGroupData);
	
		//Create the widgets on the Restore Objects group
		
		this.historyFileButton = this.widgetFactory.createButton(this.restoreObjectsGroup, IAManager.RESTORE_OBJECTS_HISTORY_FILE, SWT.RADIO);
		this.historyFileButton.addSelectionListener(this);
		this.historyFileButton.setData("org.eclipse.swtbot.widget.key", HISTORY_FILE_BUTTON_ID);
		
		this.entireDatabaseButton = this.widgetFactory.createButton(this.restoreObjectsGroup, IAManager.RESTORE_OBJECTS_ENTIRE_DATABASE, SWT.RADIO);
		FormData entireDatabaseButtonData = new FormData();
		entireDatabaseButtonData.top = new FormAttachment(this.historyFileButton, 7);
		this.entireDatabaseButton.setLayoutData(entireDatabaseButtonData);
		this.entireDatabaseButton.addSelectionListener(this);
		this.entireDatabaseButton.setData("org.eclipse.swtbot.widget.key", ENTIRE_DATABASE_BUTTON_ID);
		
		//Add the table space specific controls only if the connection profile is connected,
		//the DB is declared as an archive logging DB, and the environment is not a 
		//pureScale one
		if (this.isConnectionProfileConnected && this.isArchiveLoggingDatabase && !this.isPureScaleEnvironmemt)
		{
			//Selected Table Space related widgets
		
			this.selectedTableSpacesButton = this.widgetFactory.createButton(this.restoreObjectsGroup, IAManager.RESTORE_OBJECTS_SELECTED_TABLE_SPACES, SWT.RADIO);
			FormData selectedTableSpacesButtonData = new FormData();
			selectedTableSpacesButtonData.top = new FormAttachment(this.entireDatabaseButton, 7);
			this.selectedTableSpacesButton.setLayoutData(selectedTableSpacesButtonData);
			this.selectedTableSpacesButton.addSelectionListener(this);
			this.selectedTableSpacesButton.setData("org.eclipse.swtbot.widget.key", SELECTED_TABLESPACES_BUTTON_ID);
			
			// Seeded with the table spaces already in the model, and the anonymous subclass routes
			// every add or remove straight into the command's TableSpaces list so the model is the
			// single store of the selection.
			this.tableSpaceSelectionWidget = 
				new LUWTableSpaceSelectionWidget(
					this.restoreObjectsGroup, 
					this.widgetFactory, 
					IAManager.RESTORE_OBJECTS_SELECTED_TABLE_SPACES_DETAILS, 
					this.restoreCommand,
					this.restoreCommand.getTableSpaces().toArray(new LUWTableSpace[0]), 
					false)
				{
					@Override
					protected void addTableSpace(LUWTableSpace tableSpace)
					{
						AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
							LUWRestoreObjectsPage.this.restoreCommand, 
							LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces(),
							tableSpace);
					}

					@Override
					protected void removeTableSpace(LUWTableSpace tableSpace)
					{
						AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(
							LUWRestoreObjectsPage.this.restoreCommand, 
							LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces(),
							tableSpace);
					}
				};
			
			Group tableSpaceSelectionGroup = this.tableSpaceSelectionWidget.getContainerGroup();
			FormData tableSpaceSelectionGroupData = new FormData();
			tableSpaceSelectionGroupData.top = new FormAttachment(this.selectedTableSpacesButton, 7);
			// The left offset of 15 indents the table space group under its radio to show it
			// belongs to that option.
			tableSpaceSelectionGroupData.left = new FormAttachment(0, 15);
			tableSpaceSelectionGroupData.right = new FormAttachment(100, 0);
			tableSpaceSelectionGroup.setLayoutData(tableSpaceSelectionGroupData);
		}
		
		// Adapting after all children are made gives the group the factory's colours and
		// behaviour.
		this.widgetFactory.adapt(this.restoreObjectsGroup);
		
		//Initialize restore objects UI and the selected tablespace widget using appropriate values 
		//from the LUWRestoreCommand model object
		
		this.initializeRestoreObjectsUI();
	}

	/**
	 * Restores the radio state from the model. A SELECTED_TABLE_SPACES type with no table space
	 * button leaves no radio selected; any other type selects the matching radio, or none if it
	 * matches neither, and disables the table space picker.
	 */
	private void initializeRestoreObjectsUI()
	{
		if (this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES)
		{
			if (this.selectedTableSpacesButton != null)
			{
				this.selectedTableSpacesButton.setSelection(true);
				this.enableTableSpaceSelectionWidget(true);
			}
		}
		else
		{
			if (this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.ENTIRE_DATABASE)
			{
				this.entireDatabaseButton.setSelection(true);
			}
			else if (this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.HISTORY_FILE)
			{
				this.historyFileButton.setSelection(true);
			}
			
			this.enableTableSpaceSelectionWidget(false);
		}
	}
	
	/**
	 * Builds the optional image type radios and the composite that holds both image groups, then
	 * initializes them from the model.
	 */
	protected void createImageSpecificationArea(Composite parent)
	{
		Group imageTypeGroup = null;
		//Add the image type group only if the connection profile is connected
		if (this.isConnectionProfileConnected)
		{
			imageTypeGroup = this.widgetFactory.createGroup(parent, IAManager.RESTORE_IMAGES_TYPE_GROUP);
			FormLayout imageTypeGroupLayout = new FormLayout();
			imageTypeGroupLayout.marginHeight = 7;
			imageTypeGroupLayout.marginWidth = 7;
			imageTypeGroup.setLayout(imageTypeGroupLayout);
			FormData imageTypeGroupData = new FormData();
			// Falls back to the details label when the restore objects group has not been created.
			Control attachedControlForImageTypeGroup = (this.restoreObjectsGroup != null ? this.restoreObjectsGroup : this.detailsLabel);
			imageTypeGroupData.top = new FormAttachment(attachedControlForImageTypeGroup, 7);
			imageTypeGroupData.left = new FormAttachment(0, 0);
			imageTypeGroupData.right = new FormAttachment(100, 0);
			imageTypeGroup.setLayoutData(imageTypeGroupData);
			
			//Create the widgets on the Image Type group
			
			this.manualButton = this.widgetFactory.createButton(imageTypeGroup, IAManager.RESTORE_IMAGES_TYPE_MANUAL, SWT.RADIO);
			this.manualButton.addSelectionListener(this);
			this.manualButton.setData("org.eclipse.swtbot.widget.key", MANUAL_BUTTON_ID);
			
			// A partitioned database gets its own label for the table option, matching the DPF
			// image table created later.
			String fromTableButtonText = null; 
			if (this.isDatabasePartitioned)
			{
				fromTableButtonText = IAManager.RESTORE_IMAGES_TYPE_FROM_TABLE_DPF;
			}
			else
			{
				fromTableButtonText = IAManager.RESTORE_IMAGES_TYPE_FROM_TABLE;
			}
			
			this.fromTableButton = this.widgetFactory.createButton(imageTypeGroup, fromTableButtonText, SWT.RADIO);
			this.fromTableButton.setData("org.eclipse.swtbot.widget.key", FROM_TABLE_BUTTON_ID);
			
			FormData fromTableButtonData = new FormData();
			fromTableButtonData.top = new FormAttachment(this.manualButton, 7);
			this.fromTableButton.setLayoutData(fromTableButtonData);
			this.fromTableButton.addSelectionListener(this);
			
			this.widgetFactory.adapt(imageTypeGroup);
		}
			
		//The image specification composite holds the Manual and Backup Image Table sub-groups related to image specification
		
		this.imageSpecificationComposite = this.widgetFactory.createComposite(parent);
		
		this.imageSpecificationComposite.setLayout(new FormLayout());
		// Attaches under the nearest control that exists: the image type group, then the restore
		// objects group, then the details label; for example, disconnected with the objects group
		// built gives the objects group.
		Control attachedControlForImageSpecificationComposite = (imageTypeGroup != null ? imageTypeGroup : (this.restoreObjectsGroup != null ? this.restoreObjectsGroup : this.detailsLabel));
		FormData imageSpecificationCompositeData = new FormData();
		imageSpecificationCompositeData.top = new FormAttachment(attachedControlForImageSpecificationComposite, 7);
		imageSpecificationCompositeData.left = new FormAttachment(0, 0);
		imageSpecificationCompositeData.right = new FormAttachment(100, 0);
		this.imageSpecificationComposite.setLayoutData(imageSpecificationCompositeData);
		
		// The manual group must exist before initializeImageSpecificationUI shows or hides it, and
		// the table group must exist before it is filtered or given selected images.
		this.createManualImageSpecificationGroup();
		this.createImageSelectionTableGroup();
		this.initializeImageSpecificationUI();
	}
	
	/**
	 * Makes the UI and model agree on the image selection mode. In manual mode, the first image in
	 * the command's list becomes the manual image, or the manual image is added when the list is
	 * empty, so both objects refer to the same image.
	 */
	private void initializeImageSpecificationUI()
	{
		LUWBackupImageSelectionType imageSelectionType = this.restoreCommandAttributes.getBackupImageSelectionType();
		
		if (imageSelectionType == LUWBackupImageSelectionType.FROM_TABLE)
		{
			EList<LUWBackupImage> backupImages = this.restoreCommand.getBackupImages();
			// The radios and the image table exist only when connected, so the FROM_TABLE mode can
			// be shown as is only in that case.
			if (this.isConnectionProfileConnected)
			{
				this.fromTableButton.setSelection(true);
				this.manualImageSpecificationGroup.setVisible(false);
				this.imageSelectionTableGroup.setVisible(true);
				
				// Preselects only when the model already holds images; an empty list leaves the
				// table with no selection.
				if (backupImages.size() > 0)
				{
					this.backupImageSelectionWidget.setSelectedBackupImages(backupImages);
				}
			}
			else
			{/*If image selection type is FROM_TABLE and connection profile is disconnected, then change the
			   selection type to MANUAL*/
			   
				AbstractCommandModelHelper.setModelSingleFeatureValue(
					this.restoreCommandAttributes, 
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType(), 
					LUWBackupImageSelectionType.MANUAL);
					
				if (backupImages.size() > 0)
				{
					// Reuses the first existing image as the manual one; for example, two images
					// picked from the table earlier leave only the first one shown in the manual
					// widget.
					AbstractCommandModelHelper.setModelSingleFeatureValue(
						this.restoreCommandAttributes, 
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage(), 
						backupImages.get(0));
				}
				else
				{
					AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
						this.restoreCommand, 
						LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), 
						this.restoreCommandAttributes.getManuallySpecifiedBackupImage());
				}
				
				// Called after the model is fixed up so the manual widget shows the image now
				// stored on the attributes object.
				this.manualBackupImageDetailsWidget.initialize();
			}
		}
		else if (imageSelectionType == LUWBackupImageSelectionType.MANUAL)
		{
			// When disconnected there are no radios and no table group, so only the model sync and
			// the manual widget initialization below run.
			if (this.isConnectionProfileConnected)
			{
				this.manualButton.setSelection(true);
				this.manualImageSpecificationGroup.setVisible(true);
				this.imageSelectionTableGroup.setVisible(false);
			}
				
			EList<LUWBackupImage> backupImages = this.restoreCommand.getBackupImages();
			if (backupImages.size() > 0)
			{
				AbstractCommandModelHelper.setModelSingleFeatureValue(
					this.restoreCommandAttributes, 
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage(), 
					backupImages.get(0));
			}
			else
			{
				AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
					this.restoreCommand, 
					LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), 
					this.restoreCommandAttributes.getManuallySpecifiedBackupImage());
			}
			
			this.manualBackupImageDetailsWidget.initialize();
		}
		
		// The filter is applied here only for ENTIRE_DATABASE; other object types start with the
		// full image list.
		if (this.backupImageSelectionWidget != null)
		{
			if (this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.ENTIRE_DATABASE)
			{
				//Filter the list to contain only entire DB images
				this.backupImageSelectionWidget.addFilter(this.showOnlyEntireDatabaseBackupImagesFilter);
			}
		}
	}
	
	/**
	 * Only left and right are attached, so this group sits at the top of the composite, in the
	 * same place as the image table group.
	 */
	private void createManualImageSpecificationGroup()
	{
		this.manualImageSpecificationGroup = this.widgetFactory.createGroup(this.imageSpecificationComposite, IAManager.RESTORE_IMAGES_TYPE_MANUAL_GROUP);
		FormData manualImageSpecificationGroupData = new FormData();
		manualImageSpecificationGroupData.left = new FormAttachment(0, 0);
		manualImageSpecificationGroupData.right = new FormAttachment(100, 0);
		this.manualImageSpecificationGroup.setLayoutData(manualImageSpecificationGroupData);
		
		FormLayout manualImageSpecificationGroupLayout = new FormLayout();
		this.manualImageSpecificationGroup.setLayout(manualImageSpecificationGroupLayout);
		this.fillManualImageSpecificationGroup();
	}
	
	/**
	 * Kept separate and protected so a subclass can put other contents into the manual group.
	 */
	protected void fillManualImageSpecificationGroup()
	{
		this.manualBackupImageDetailsWidget = 
			new LUWRestoreManualBackupImageDetailsWidget(this.manualImageSpecificationGroup, this.widgetFactory, this.restoreCommand);
	}
	
	/**
	 * Does nothing when disconnected, which leaves backupImageSelectionWidget,
	 * imageSelectionTableGroup and the entire-database filter null.
	 */
	private void createImageSelectionTableGroup()
	{
		if (this.isConnectionProfileConnected)
		{
			this.backupImageSelectionWidget = this.createBackupImageSelectionWidget();
			this.imageSelectionTableGroup = this.backupImageSelectionWidget.getContainerGroup();
			FormData imageSelectionTableGroupData = new FormData();
			imageSelectionTableGroupData.left = new FormAttachment(0, 0);
			imageSelectionTableGroupData.right = new FormAttachment(100, 0);
			this.imageSelectionTableGroup.setLayoutData(imageSelectionTableGroupData);
			
			this.showOnlyEntireDatabaseBackupImagesFilter = new LUWShowOnlyEntireDatabaseBackupImagesFilter();
		}
	}
	
	/**
	 * Partitioned databases get the DPF variant of the image table; both are built on
	 * imageSpecificationComposite, which must already exist.
	 */
	protected LUWBackupImageSelectionWidget createBackupImageSelectionWidget()
	{
		LUWBackupImageSelectionWidget backupImageSelectionWidget = null;
		if (this.isDatabasePartitioned)
		{
			backupImageSelectionWidget = 
				new LUWBackupImageSelectionDPFWidget(this.imageSpecificationComposite, this.widgetFactory, this.restoreCommand);
		}
		else
		{
			backupImageSelectionWidget = 
				new LUWBackupImageSelectionWidget(this.imageSpecificationComposite, this.widgetFactory, this.restoreCommand);
		}
		
		return backupImageSelectionWidget;
	}
	
	/**
	 * After the superclass refresh, re-checks the table space option, since a snapshot image or a
	 * target database restore may now be in effect.
	 */
	@Override
	public void update(EObject eObject, boolean readOnly)
	{
		super.update(eObject, readOnly);
		this.handleEnablementOfTablespacesOption(LUWRestoreCommandRepairer.isSnapshotBackupImageSelected(this.restoreCommand));
	}
	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent selectionEvent)
	{
	}
	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent selectionEvent)
	{
		Widget selectedWidget = selectionEvent.widget;
		if ((selectedWidget == this.manualButton) && ((Button) selectedWidget).getSelection())
		{
			// Clears the whole image list before adding the manual image, so the command ends up
			// with exactly one image, the manual one.
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(),
				this.restoreCommand.getBackupImages());
			
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(),
				this.restoreCommandAttributes.getManuallySpecifiedBackupImage());
			
			AbstractCommandModelHelper.setModelSingleFeatureValue(
				this.restoreCommandAttributes, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType(), 
				LUWBackupImageSelectionType.MANUAL);
			// Refreshes the manual widget from the model before the group is shown.
			this.manualBackupImageDetailsWidget.initialize();
			this.manualImageSpecificationGroup.setVisible(true);
			this.imageSelectionTableGroup.setVisible(false);
		}
		else if ((selectedWidget == this.fromTableButton) && ((Button) selectedWidget).getSelection())
		{
			//Refresh the image table content before showing the selected restore image
			this.backupImageSelectionWidget.showSelectedBackupImage();
			
			//Manually remove existing values in the EList and then add all the selected images from the table
			
			AbstractCommandModelHelper.removeModelMultiplicityFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(), 
				this.restoreCommand.getBackupImages());
			
			AbstractCommandModelHelper.addModelMultiplicityFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages(),
				this.backupImageSelectionWidget.getSelectedBackupImages());
			
			AbstractCommandModelHelper.setModelSingleFeatureValue(
				this.restoreCommandAttributes, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType(), 
				LUWBackupImageSelectionType.FROM_TABLE);
			
			this.imageSelectionTableGroup.setVisible(true);
			this.manualImageSpecificationGroup.setVisible(false);
		}
		else if ((selectedWidget == this.historyFileButton) && ((Button) selectedWidget).getSelection())
		{
			// Each object-type branch sets the model type, adjusts the table space picker, then
			// adjusts the entire-database filter when the image table exists.
			AbstractCommandModelHelper.setModelSingleFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), 
				LUWRestoreObjectTypeEnum.HISTORY_FILE);
			
			this.enableTableSpaceSelectionWidget(false);
		
			if (this.backupImageSelectionWidget != null)
			{
				this.backupImageSelectionWidget.removeFilter(this.showOnlyEntireDatabaseBackupImagesFilter);
				
				// The table is refreshed only when it is the visible image source; in manual mode
				// the filter change waits until the user switches to the table.
				if (this.restoreCommandAttributes.getBackupImageSelectionType() == LUWBackupImageSelectionType.FROM_TABLE)
				{
					//Refresh image table content based on the latest filter criteria
					this.backupImageSelectionWidget.showSelectedBackupImage();
				}
			}
		}
		else if ((selectedWidget == this.entireDatabaseButton) && ((Button) selectedWidget).getSelection())
		{
			AbstractCommandModelHelper.setModelSingleFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), 
				LUWRestoreObjectTypeEnum.ENTIRE_DATABASE);
			
			this.enableTableSpaceSelectionWidget(false);
			
			if (this.backupImageSelectionWidget != null)
			{
				this.backupImageSelectionWidget.addFilter(this.showOnlyEntireDatabaseBackupImagesFilter);
				
				if (this.restoreCommandAttributes.getBackupImageSelectionType() == LUWBackupImageSelectionType.FROM_TABLE)
				{
					//Refresh image table content based on the latest filter criteria
					this.backupImageSelectionWidget.showSelectedBackupImage();
				}
			}
		}
		else if ((selectedWidget == this.selectedTableSpacesButton) && ((Button) selectedWidget).getSelection())
		{
			// This button only exists when connected, and the image table is always created when
			// connected, so the widget and filter are not null in this branch.
			AbstractCommandModelHelper.setModelSingleFeatureValue(
				this.restoreCommand, 
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType(), 
				LUWRestoreObjectTypeEnum.SELECTED_TABLE_SPACES);
			
			this.enableTableSpaceSelectionWidget(true);
			
			this.backupImageSelectionWidget.removeFilter(this.showOnlyEntireDatabaseBackupImagesFilter);
			
			if (this.restoreCommandAttributes.getBackupImageSelectionType() == LUWBackupImageSelectionType.FROM_TABLE)
			{
				//Refresh image table content based on the latest filter criteria
				
				this.backupImageSelectionWidget.showSelectedBackupImage();
			}
		}
	}
	
	/**
	 * Does nothing when the table space picker was never created. When disabled, its error
	 * decoration is hidden so a disabled picker shows no validation error; when enabled it returns
	 * to automatic decoration.
	 */
	private void enableTableSpaceSelectionWidget(boolean enable)
	{
		if (this.tableSpaceSelectionWidget == null)
		{
			return;
		}
		
		this.tableSpaceSelectionWidget.setEnabled(enable);
		if (enable)
		{
			this.tableSpaceSelectionWidget.handleErrorDecoration(LUWTableSpaceSelectionWidget.ErrorDecoratorState.AUTOMATIC);
		}
		else
		{
			this.tableSpaceSelectionWidget.handleErrorDecoration(LUWTableSpaceSelectionWidget.ErrorDecoratorState.HIDE);
		}
	}
	
	/**
	 * Lists the three features whose changes reach handleModelChange; a new case there needs its
	 * feature added here or no notification arrives.
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved()
	{
		ArrayList<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType());
		featuresToBeObserved.add(LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages());
		featuresToBeObserved.add(LUWBackupCommandPackage.eINSTANCE.getLUWBackupMedia_MediaType());
		
		return featuresToBeObserved;
	}
	
	/**
	 * Reacts to two notifiers: the restore command, for object type and backup image changes, and
	 * any backup media, for media type changes. Both paths end by re-evaluating which object-type
	 * radios may be used while a snapshot image is selected.
	 */
	public void handleModelChange(Notification notification)
    {
		Object notifier = notification.getNotifier();
		
		if (notifier instanceof LUWRestoreCommand)
		{
			LUWRestoreCommand restoreCommandModel = (LUWRestoreCommand) notifier;
			
			int featureID = notification.getFeatureID(LUWRestoreCommand.class);
			
			//4: object type feature
			if (featureID == 4)
			{
				//A snapshot image allows only an entire database restore
				if ((restoreCommandModel.getObjectType() == LUWRestoreObjectTypeEnum.ENTIRE_DATABASE) && 
					(this.historyFileButton.getSelection() || (this.selectedTableSpacesButton != null && this.selectedTableSpacesButton.getSelection())) && 
					LUWRestoreCommandRepairer.isSnapshotBackupImageSelected(restoreCommandModel))
				{
					this.historyFileButton.setSelection(false);
					
					if (this.selectedTableSpacesButton != null)
					{
						this.selectedTableSpacesButton.setSelection(false);
					}
					
					this.entireDatabaseButton.setSelection(true);
					// Firing a selection event runs widgetSelected for the entire database button,
					// which applies the image filter and disables the table space picker just as a
					// user click would.
					this.entireDatabaseButton.notifyListeners(SWT.Selection, null);
				}
			}
			//7: backup images feature
			else if (featureID == 7)
			{
				// Any change to the image list may add or remove a snapshot image, so both options
				// are re-evaluated.
				boolean isSnapshotBackupImageSelected = LUWRestoreCommandRepairer.isSnapshotBackupImageSelected(restoreCommandModel);
				this.handleEnablementOfHistoryFileOption(isSnapshotBackupImageSelected);
				this.handleEnablementOfTablespacesOption(isSnapshotBackupImageSelected);
			}
		}
		else if (notifier instanceof LUWBackupMedia)
		{
			LUWBackupMedia backupMedia = (LUWBackupMedia) notifier;
			
			int featureID = notification.getFeatureID(LUWBackupMedia.class);
			
			//0: media type feature
			if (featureID == 0)
			{
				// Another selected image may still be a snapshot, so all selected images are
				// checked rather than only the media that changed.
				boolean isSnapshotBackupImageSelected = (backupMedia.getMediaType() == LUWBackupMediaType.SNAPSHOT) || LUWRestoreCommandRepairer.isSnapshotBackupImageSelected(this.restoreCommand);
				this.handleEnablementOfHistoryFileOption(isSnapshotBackupImageSelected);
				this.handleEnablementOfTablespacesOption(isSnapshotBackupImageSelected);
			}
		}
    }
	
	/**
	 * Changes the button only when its state disagrees with the snapshot flag: enabled with a
	 * snapshot selected becomes disabled, disabled without one becomes enabled, and otherwise
	 * nothing changes.
	 */
	private void handleEnablementOfHistoryFileOption(boolean isSnapshotBackupImageSelected)
	{
		boolean isHistoryFileOptionEnabled = this.historyFileButton.getEnabled();
		if (!isHistoryFileOptionEnabled && !isSnapshotBackupImageSelected)
		{
			this.historyFileButton.setEnabled(true);
		}
		else if (isHistoryFileOptionEnabled && isSnapshotBackupImageSelected)
		{
			this.historyFileButton.setEnabled(false);
		}
	}
	
	private void handleEnablementOfTablespacesOption(boolean isSnapshotBackupImageSelected)
	{
		/*The selected table spaces button is only created for connected, archive logging,
		 non-pureScale databases. Hence consider it only if it is not null. */
		
		if (this.selectedTableSpacesButton != null)
		{
			// The target-database flag is read from the model on each call, so it disables the
			// option even when no snapshot image is selected.
			boolean isTablespacesOptionEnabled = this.selectedTableSpacesButton.getEnabled();
			boolean isRestoreTargetDatabase = this.restoreCommand.isRestoreTargetDatabase();
			//Table space level restore is disabled for snapshot images and for target database restores
			if (!isTablespacesOptionEnabled && !isSnapshotBackupImageSelected && !isRestoreTargetDatabase)
			{
				this.selectedTableSpacesButton.setEnabled(true);
			}
			else if (isTablespacesOptionEnabled && (isSnapshotBackupImageSelected || isRestoreTargetDatabase))
			{
				this.selectedTableSpacesButton.setEnabled(false);
			}
		}
	}
	
}
