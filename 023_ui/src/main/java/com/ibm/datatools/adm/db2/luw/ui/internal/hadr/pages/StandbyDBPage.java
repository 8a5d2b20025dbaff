/*
 * Builds and runs the standby-database page of a task assistant. On it the user picks a connection
 * profile and an instance name for the standby, chooses whether to reuse an existing standby
 * database or create one from a backup image, says where that image comes from (the primary's
 * backup history or media entered by hand) and gives a restore directory. Every widget event
 * reaches widgetSelected or modifyText. These write the choice into the shared HadrTAInput and its
 * BackupAndRestoreOptions, then call the event* enablers and updateBackupAndRestoreSelection. The
 * enablers cascade from enableGroups and the radio selections down to single controls, showing or
 * hiding TAErrorDecorators, and isStandbyPgValid publishes validity as "no decorator visible". The
 * backup-source area is rebuilt in place by disposing one of two widget subtrees and creating the
 * other.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.BackupAndRestoreOptions;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties.DbBackup;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.CalendarWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.TAErrorDecorator;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.AbstractDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.dbtools.common.ConnectionService;

import java.net.InetAddress;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Properties;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Registers itself as the selection and modify listener of most widgets, so those events funnel
 * into widgetSelected and modifyText. There the source widget is matched by identity with equals
 * against the fields. Because rebuilt subtrees replace field values, a comparison always targets
 * the newest widget of that name.
 */
public class StandbyDBPage extends AbstractGUIElement implements SelectionListener, ModifyListener 
{

	/**
	 * Root form made in fillBody. Its dispose listener also disposes the toolkit, and
	 * expandComposites repacks both the form and its parent.
	 */
	private Form form;
	/**
	 * Wizard-wide model shared with the other pages. This page reads primary settings from it,
	 * writes standby, backup, restore and alternate-connection settings into it, and reports its
	 * own validity through setIsStandbyPgValid.
	 */
	private final HadrTAInput input;
	/**
	 * Captured once in the constructor. refreshImages and several handlers re-read
	 * input.getPrimaryDb() instead of this field.
	 */
	private final PrimaryDb primaryDb;

	/**
	 * This property returns the short copyright notice for this Java class
	 * @return String The short copyright notice
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
	/**
	 * True once both a profile name and an instance name are present, and gates every enabler
	 * below. initFields and eventProfileComboSelection require more than one instance-name
	 * character, while modifyText requires at least one. For example, an instance name "a" counts
	 * only after a keystroke in the field.
	 */
	boolean enableGroups = false;
	FormToolkit toolkit;
	Composite body;
	FormText description;
	private final int DEFAULT_HORIZONTAL_INDENT = 5;
	
	Group dbInfoGroup;
	// connection profile
	Combo profileCombo;
	/**
	 * Shown from creation until a non-empty profile is selected, so the page starts out reported
	 * as invalid.
	 */
	TAErrorDecorator profileDec;
	Button addProfileButton;
	Label instanceNameLabel;
	Text instanceNameText;
	/**
	 * Also shown from creation. modifyText hides it as soon as the instance field holds non-blank
	 * text.
	 */
	TAErrorDecorator instanceDec;
	
	Group standbyDatabaseInitializationGroup;
	Button useExistingDbButton;
	Button configureNewDbButton;

	/**
	 * These two flags record which backup-source subtree currently lives under
	 * backupGroupComposite. Each create*GroupLayout method returns at once when its own flag is
	 * set, so clicking an already chosen radio does not rebuild anything.
	 */
	boolean isBackupHistoryGroupSelected = true;
	boolean isBackupManualGroupSelected  = false;
	// backup image location
	ExpandableComposite backupImageExpandableComposite;
	/**
	 * Attached to the backup expandable composite. updateBackupAndRestoreSelection shows it when a
	 * new database is wanted, no image location is selected and the media is neither the TSM nor
	 * the XBSA constant.
	 */
	TAErrorDecorator backupError;
	Group backupGroup;
	Composite backupSectionClient;
	// subpage option button
	Composite backupGroupComposite;
	Label backupGroupDescription;
	Button imageFromBackupHistory;
	// path one
	Group backupFromHistoryGroup;
	// path TWO
	Group backupImageInformationGroup;
	/**
	 * Recreated each time the history subtree is built and disposed whenever the manual subtree
	 * replaces it, which is why users of the tree check isDisposed first.
	 */
	Tree backupTree;
	TreeColumn refreshColumn;
	TreeColumn timeColumn;
	TreeColumn locationColumn;
	Button imageFromManualSelection;

	/**
	 * Names offered in profileCombo. The list is kept sorted case-insensitively so
	 * setConnectionProfile can binary-search the array made from it with the same comparator.
	 */
	private ArrayList<String> profiles = new ArrayList<String>();

	// manual selection pannel
	Label mediaTypeLabel;
	Combo mediaTypeCombo;
	Button primarySystemButton;
	Button standbySystemButton;

	Composite composite2;
	Label backupImageDirectoryLabel;
	Text backupImageDirectory;
	/**
	 * Stays null until the manual subtree is first built, so every use outside that subtree is
	 * null-guarded.
	 */
	TAErrorDecorator backupImageDirDec;
	Button browseBackupImageButton;
	Label dateLabel;
	Text dateText;
	Button dateButton;
	/**
	 * Null until the manual subtree is first built. Its controls become disposed whenever the
	 * history subtree replaces them, which is why callers also test calendarGroup.isDisposed().
	 */
	CalendarWidget calendarWidget;
	Group calendarGroup;
	Label timeLabel;
	DateTime timeSelection;
	Label numberOfSessionsLabel;
	Spinner numberOfSessionsSpinner;

	// restore location
	ExpandableComposite restoreImageOptionsExpandableComposite;
	Composite restoreSectionClient;
	Group restoreGroup;
	Label restoreDirLabel;
	Text restoreDir;
	TAErrorDecorator restoreDec;
	Button restoreDirBrowseButton;
	/**
	 * Backup images of the primary, re-read by refreshImages. Each backupTree row carries the
	 * matching DbBackup as item data.
	 */
	private DbBackup[] backupImageList;
	/**
	 * Result of isSameHost for the primary and standby hosts, recomputed on every profile
	 * selection. When true, an image picked from history is treated as already on the standby
	 * system and no restore directory is asked for.
	 */
	boolean hostNameCheck = false;
	/**
	 * fssPrimary is built in the constructor and fssStandby each time a standby profile is
	 * selected or added. Either stays null when construction throws, and isPathValid then reports
	 * every path as invalid.
	 */
	FileSystemService fssPrimary;
	FileSystemService fssStandby;

	/**
	 * Constructor for StandbyDBPage class.
	 */
	public StandbyDBPage(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Composite parentComposite, SQLObject sel, TaskAssistantInput taInput) 
	{

		super();
		// The cast requires the task input to be a HadrTAInput. The backup list is read before
		// fillBody because the history tree built inside fillBody is filled from backupImageList.
		this.input= (HadrTAInput)taInput;
		primaryDb = input.getPrimaryDb();
		backupImageList = primaryDb.getBackupImageList();
		fillBody(parentComposite);	
		// Failure is only logged. fssPrimary then stays null, and the focus-out check of a backup
		// path on the primary system always marks it invalid.
		try {
			fssPrimary = new FileSystemService(primaryDb.getConnProfile());
		} catch (Exception e) {
			Activator.getDefault().writeLog(Status.ERROR, Status.OK, e.getMessage(),e);	 
			
		}
	}

	/**
	 * Builds the whole form top to bottom: description, profile and instance group, then the
	 * initialization group with its two expandable sections, backup source and restore directory.
	 * It ends with initFields, which must run last because the enablers it calls touch widgets and
	 * decorators created here, such as restoreDir, restoreDec and the history tree.
	 */
	private void fillBody(Composite p_composite) 
	{
		toolkit = new FormToolkit(p_composite.getDisplay());
		form = toolkit.createForm(p_composite);
		// The toolkit owns the colours and resources it created. Disposing it with the form ties
		// its lifetime to the page.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.HADR_STANDBYDB_STANDBYTITLE);
		body = form.getBody();
		GridLayout layout = new GridLayout();
		body.setLayout(layout);
		toolkit.paintBordersFor(body);

		toolkit.decorateFormHeading(form);

		FormText formPageDescription = toolkit.createFormText(body, false);
		// The parse flag is true, so the text is read as form markup and the message has to sit
		// inside the form and p tags.
		formPageDescription.setText("<form><p>" + IAManager.HADR_STANDBYDB_PAGEDETAIL + "</p></form> ", true, true);
		GridData rd11 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		rd11.widthHint = 550;
		formPageDescription.setLayoutData(rd11);

		// standby database information group
		dbInfoGroup = new Group(body, SWT.NONE);
		GridLayout gl1 = new GridLayout();
		gl1.numColumns = 3;
		dbInfoGroup.setLayout(gl1);
		GridData rd12 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		rd12.widthHint = 550;
		dbInfoGroup.setLayoutData(rd12);
		dbInfoGroup.setText(IAManager.HADR_STANDBYDB_OPTIONGROUP);
		toolkit.adapt(dbInfoGroup);

		// description of group text
		Label connProfileDescription = toolkit.createLabel(dbInfoGroup, IAManager.StandbyDBPage_2, SWT.WRAP);
		// Spans all three columns of the group grid so that the rows after it line up as label,
		// field and button.
		GridData rd1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		rd1.widthHint = 540;
		connProfileDescription.setLayoutData(rd1);
		// connection profile combo
		Label connectionLabel = new Label(dbInfoGroup, 0);
		toolkit.adapt(connectionLabel, true, true);
		connectionLabel.setText(IAManager.HADR_STANDBYDB_PROFILELABEL);
		profileCombo = new Combo(dbInfoGroup, SWT.READ_ONLY);
		toolkit.adapt(profileCombo, true, true);
		GridData profileComboGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		profileComboGridData.horizontalIndent = 5;
		profileCombo.setLayoutData(profileComboGridData);
		profileCombo.addSelectionListener(this);
		// Error decorators sit on the left of their control. This one is shown straight away
		// because no profile is selected yet.
		profileDec = new TAErrorDecorator(profileCombo, SWT.LEFT);
		final Image image0 = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		profileDec.setImage(image0);
		profileDec.setDescriptionText(IAManager.StandbyDBPage_1);
		profileDec.show();

		// add button		
		addProfileButton = new Button(dbInfoGroup, SWT.FLAT);
		toolkit.adapt(addProfileButton, true, true);
		addProfileButton.setText(IAManager.HADR_STANDBYDB_ADDBUTTON);
		addProfileButton.setToolTipText(IAManager.HADR_ADDTOOLTIP);
		addProfileButton.addSelectionListener(this);

		// instance name label
		instanceNameLabel = new Label(dbInfoGroup, 0);
		toolkit.adapt(instanceNameLabel, true, true);			
		instanceNameLabel.setText(IAManager.HADR_STANDBYDB_INSTANCELABEL);
		// instance name text
		instanceNameText = toolkit.createText(dbInfoGroup, "", SWT.NONE);
		GridData instanceNameTextGridData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		instanceNameTextGridData.horizontalIndent = 5;
		instanceNameText.setLayoutData(instanceNameTextGridData);
		// The modify listener drives model updates and the decorator. The selection listener on a
		// Text has no branch in widgetSelected, so it causes no action there.
		instanceNameText.addSelectionListener(this);
		instanceNameText.addModifyListener(this);
		// Shown from the start for the same reason as profileDec: the page is invalid until an
		// instance name is entered.
		instanceDec = new TAErrorDecorator(instanceNameText, SWT.LEFT);
		final Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		instanceDec.setImage(image);
		instanceDec.setDescriptionText(IAManager.StandbyDBPage_4);
		instanceDec.show();

		// add a blank label at the end of the first groups
		new Label(dbInfoGroup, 0 );

		standbyDatabaseInitializationGroup = new Group(body, SWT.NONE);
		standbyDatabaseInitializationGroup.setLayout(new GridLayout());
		standbyDatabaseInitializationGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		standbyDatabaseInitializationGroup.setText(IAManager.StandbyDBPage_9);
		toolkit.adapt(standbyDatabaseInitializationGroup);
		useExistingDbButton = toolkit.createButton(standbyDatabaseInitializationGroup, IAManager.HADR_STANDBYDB_EXISTINGDB, SWT.RADIO);		
		useExistingDbButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		useExistingDbButton.addSelectionListener(this);
		configureNewDbButton = toolkit.createButton(standbyDatabaseInitializationGroup, IAManager.StandbyDBPage_10, SWT.RADIO);
		// Creating a new database is the preselected choice, so the backup and restore sections
		// take part in the enable cascade from the first refresh.
		configureNewDbButton.setSelection(true);
		configureNewDbButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		configureNewDbButton.addSelectionListener(this);

		backupImageExpandableComposite = toolkit.createExpandableComposite(standbyDatabaseInitializationGroup, ExpandableComposite.TWISTIE | ExpandableComposite.EXPANDED);
		backupImageExpandableComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		backupImageExpandableComposite.setExpanded(true);
		// Repacking the initialization group after a twistie change lets the group grow or shrink
		// with the section.
		backupImageExpandableComposite.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				
				standbyDatabaseInitializationGroup.pack(true);
				}
		});
		
		backupImageExpandableComposite.setText(IAManager.StandbyDBPage_11);
		backupImageExpandableComposite.setEnabled(true);
		toolkit.paintBordersFor(backupImageExpandableComposite);
		// Created hidden. Only updateBackupAndRestoreSelection decides when it shows.
		backupError = new TAErrorDecorator(backupImageExpandableComposite,  SWT.TOP | SWT.LEFT);		
		final Image img = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		backupError.setImage(img);
		backupError.setDescriptionText(IAManager.StandbyDBPage_0);

		backupGroup = new Group(backupImageExpandableComposite, SWT.NONE);
		backupGroup.setLayout(new GridLayout());
		toolkit.adapt(backupGroup);

		backupSectionClient = toolkit.createComposite(backupGroup, SWT.NONE);
		backupSectionClient.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		GridLayout backupGroupLayout = new GridLayout();
		backupGroupLayout.numColumns = 1;
		backupSectionClient.setLayout(backupGroupLayout);
		backupGroupDescription = toolkit.createLabel(backupSectionClient, IAManager.StandbyDBPage_12, SWT.WRAP);
		
		GridData gd11 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd11.widthHint = 530;
		backupGroupDescription.setLayoutData(gd11);
		GridLayout backupGroupDescLayout = new GridLayout();
		backupGroupDescLayout.numColumns = 1;
		// Starts disabled along with the two radios below. eventCreateNewDb enables them once
		// enableGroups is true and the new-database radio is selected.
		backupGroupDescription.setEnabled(false);
		backupSectionClient.setLayout(backupGroupDescLayout);
		
		// group option buttons
		imageFromBackupHistory = new Button(backupSectionClient, SWT.FLAT | SWT.RADIO);
		// History is the preselected source, and the history subtree is what fillBody builds
		// first.
		imageFromBackupHistory.setSelection(true);
		imageFromBackupHistory.setText(IAManager.StandbyDBPage_13);
		imageFromBackupHistory.setLayoutData(new GridData( SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		imageFromBackupHistory.addSelectionListener(this);
		imageFromBackupHistory.setEnabled(false);
		toolkit.adapt(imageFromBackupHistory, true, true);
		imageFromManualSelection = new Button(backupSectionClient, SWT.FLAT | SWT.RADIO);
		imageFromManualSelection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		imageFromManualSelection.setText(IAManager.StandbyDBPage_14);
		imageFromManualSelection.setEnabled(false);
		imageFromManualSelection.addSelectionListener(this);
		toolkit.adapt(imageFromManualSelection, true, true);
		
		// this is used by other groups
		backupGroupComposite = toolkit.createComposite(backupSectionClient, SWT.NONE);
		// This first container is only a placeholder. createBackupFromHistoryGroupLayout disposes
		// it right away and creates its own.
		GridLayout gll = new GridLayout();
		gll.numColumns = 1;
		backupGroupComposite.setLayout(gll);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, true);
		gd.widthHint = 540;
		gd.heightHint = 335;
		backupGroupComposite.setLayoutData(gd);

		// Cleared so createBackupFromHistoryGroupLayout does not return early. With the field's
		// initial true value the history tree would never be built.
		isBackupHistoryGroupSelected = false;
		createBackupFromHistoryGroupLayout();
	
		backupImageExpandableComposite.setClient(backupGroup);

		// restore image location 
		restoreImageOptionsExpandableComposite = toolkit.createExpandableComposite(standbyDatabaseInitializationGroup, ExpandableComposite.TWISTIE
				| ExpandableComposite.EXPANDED);
		restoreImageOptionsExpandableComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		restoreImageOptionsExpandableComposite.setEnabled(true);
		restoreImageOptionsExpandableComposite.setText(IAManager.StandbyDBPage_15);
		restoreImageOptionsExpandableComposite.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				standbyDatabaseInitializationGroup.pack(true);
			}
		});
		
		toolkit.paintBordersFor(restoreImageOptionsExpandableComposite);

		restoreSectionClient = toolkit.createComposite(restoreImageOptionsExpandableComposite, SWT.NONE);
		restoreSectionClient.setLayout(new GridLayout());
		toolkit.paintBordersFor(restoreSectionClient);
		restoreImageOptionsExpandableComposite.setClient(restoreSectionClient);

		restoreGroup = new Group(restoreSectionClient, SWT.NONE);
		GridLayout restoreGroupLayOut = new GridLayout();
		restoreGroupLayOut.numColumns = 3;
		restoreGroup.setLayout(restoreGroupLayOut);
		restoreGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		restoreGroup.setText(IAManager.StandbyDBPage_16);
		toolkit.adapt(restoreGroup);

		// restore image directory
		restoreDirLabel = toolkit.createLabel(restoreGroup, IAManager.StandbyDBPage_17, SWT.NONE);
		// restoreDir gets a modify listener, so programmatic setText calls elsewhere also write
		// the restore path into the model.
		restoreDir = toolkit.createText(restoreGroup, null, SWT.BORDER);
		GridData restoreDirGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		restoreDirGridData.horizontalIndent = 5;
		restoreDir.setLayoutData(restoreDirGridData);
		restoreDir.addSelectionListener(this);
		restoreDir.addModifyListener(this);
		restoreDec = new TAErrorDecorator(restoreDir, SWT.LEFT);
		final Image image2 = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		restoreDec.setImage(image2);
		restoreDec.setDescriptionText(IAManager.StandbyDBPage_18);
		// enableGroups is still false here, since initFields runs later, so the restore decorator
		// starts hidden.
		if (enableGroups)
		{	
			restoreDec.show();
		}
		restoreDirBrowseButton = toolkit.createButton(restoreGroup, IAManager.HADR_BROWSEBUTTON, SWT.NONE);
		restoreDirBrowseButton.setToolTipText(IAManager.HADR_BROWSEDIRTIP);
		restoreDirBrowseButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		restoreDirBrowseButton.addSelectionListener(this);
		restoreImageOptionsExpandableComposite.setClient(restoreSectionClient);
		// On leaving the field, checks through fssStandby that the restore path exists on the
		// standby system. Before any standby profile is chosen fssStandby is null, so any text
		// counts as invalid. Validity is republished whatever the outcome.
		restoreDir.addListener(SWT.FocusOut, new Listener() {
			public void handleEvent(Event e) {		
				boolean valid = isPathValid(restoreDir.getText().trim(), fssStandby, input.getStandbyDb().getConnProfile());
				if (!valid) {
					restoreDec.show();
				} else {
					restoreDec.hide();
				}
				isStandbyPgValid();
			}
		});		
		initFields();
	}

	private void initFields() 
	{
		// Both widgets are still empty when this runs, so enableGroups comes out false and the
		// cascade below disables the initialization controls.
		enableGroups=((profileCombo.getText().length()>1) && (instanceNameText.getText().trim().length()>1));

		// restore image information UI portion
		eventUseInitialization();
		// The combo items are filled only after the enablement pass, so the combo text stays empty
		// and profileDec stays shown.
		retrieveConnectionProfiles();
		profileCombo.setItems(profiles.toArray(new String[0]));
		populateBackupImages();
		updateBackupAndRestoreSelection();
	}

	/**
	 * Event handler method for widgetDefaultSelected events.
	 */
	public void widgetDefaultSelected(SelectionEvent e) 
	{
	}

	private void populateBackupImages() 
	{
	}

	/**
	 * Event handler method for widgetSelected events.
	 */
	public void widgetSelected(SelectionEvent e) 
	{
		// Dispatches first on widget type, then on identity. The button checks are separate if
		// statements, but each compares against a different field, so only one of them can match a
		// given button.
		Control c = (Control)e.widget;
		Button b=null;		
		Tree t = null;
		Combo com1=null;
		DateTime d = null;

		if (c!=null && c instanceof Button) 
		{
			b=(Button) c;

			// After the wizard, a combo text longer than one character re-runs the enable cascade.
			// Otherwise the instance field is cleared, and its modify handler shows instanceDec
			// again.
			if (b.equals(addProfileButton)) 
			{
				addConnectionProfile();
				if (profileCombo.getText().length() > 1) 
				{
					eventUseInitialization();
				} 
				else 
				{
					instanceNameText.setText("");
				}
			} 

			// SWT sends a selection event to both the newly selected and the deselected radio. So
			// the model is only written when getSelection() is true, while enablement is refreshed
			// on either event.
			if (b.equals(useExistingDbButton)) 
			{
				if (useExistingDbButton.getSelection()) 
				{
					input.getStandbyDb().setUseExistingStandbyDb(true);
					input.getBackupAndRestoreOptions().setUseExistingDb(true);		
				}
				eventUseInitialization();
				updateBackupAndRestoreSelection();	
				isStandbyPgValid();
			} 

			if (b.equals(configureNewDbButton)) 
			{
				// Writes the flags only for the selected radio, the same pattern as the
				// existing-database branch. updateBackupAndRestoreSelection still republishes
				// validity on both events.
				if (configureNewDbButton.getSelection()) 
				{
					input.getStandbyDb().setUseExistingStandbyDb(false);
					input.getBackupAndRestoreOptions().setUseExistingDb(false);
				}
				eventCreateNewDb();
				updateBackupAndRestoreSelection();
			} 

			if (b.equals(imageFromBackupHistory)) 
			{
				// Switching back to history rebuilds the tree, which disposes the manual widgets,
				// and then re-applies enablement and decorators.
				if(imageFromBackupHistory.getSelection())
				{
					input.getBackupAndRestoreOptions().setImageFromHistory(true);   
					createBackupFromHistoryGroupLayout();
					eventBakFromHistory();
					updateBackupAndRestoreSelection();	
				}
				// An image on a different host than the standby must be copied over, so a restore
				// directory is required; the stored same-host check decides this.
				if(!hostNameCheck)		
				{
					// Storing false here makes eventBakFromHistoryRestore enable the restore
					// section, and it shows restoreDec when restoreDir is blank.
					input.getBackupAndRestoreOptions().setImageOnStandbySystem(false);
					eventBakFromHistoryRestore();
				}
				else
				{
					input.getBackupAndRestoreOptions().setImageOnStandbySystem(true);
				}
			} 
			// Builds the manual subtree on first selection. The build itself finishes with
			// enablement, decorator and date refreshes.
			if (b.equals(imageFromManualSelection)) 
			{
				if (imageFromManualSelection.getSelection()) 
				{
					input.getBackupAndRestoreOptions().setImageFromHistory(false);
					createManualSelectionGroupLayout();
					eventBakFromManualSelection();
					updateBackupAndRestoreSelection();
				}
			}
			// b.equals(null) is false, so these comparisons are harmless before the manual subtree
			// has ever been built.
			if (b.equals(primarySystemButton)) 
			{
				// An image on the primary system needs a restore directory on the standby, so the
				// field is refilled from the model's saved restore path.
				if (primarySystemButton.getSelection()) {
					input.getBackupAndRestoreOptions().setImageOnStandbySystem(false);
					restoreDir.setText(input.getBackupAndRestoreOptions().getRestoreDbPath());
				}
				eventBakFromManualSelMediaTypeEventSystem();    
				updateBackupAndRestoreSelection();
			}

			if (b.equals(standbySystemButton)) 
			{
				if (standbySystemButton.getSelection()) 
				{
					input.getBackupAndRestoreOptions().setImageOnStandbySystem(true);
					// For file-system media the restore field is cleared. Its modify handler then
					// stores the empty path in the model.
					if (input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_FILESYSTEM))
					{
						restoreDir.setText("");
					}
				}
				eventBakFromManualSelMediaTypeEventSystem();
				updateBackupAndRestoreSelection();
			}
			if (b.equals(browseBackupImageButton)) 
			{
				String imagePath = launchBackupImageDialog();
				// launchBackupImageDialog returns an empty string rather than null when it could
				// not make a dialog. That value passes this test and empties the field.
				if (imagePath!=null && imagePath!=null && backupImageDirectory!=null) 
				{
					backupImageDirectory.setText(imagePath);

					// The system radio is copied into the model again because the modifyText
					// branch triggered by setText only does so for file-system media.
					input.getBackupAndRestoreOptions().setImageOnStandbySystem(standbySystemButton.getSelection());
					updateBackupAndRestoreSelection();
					if (backupImageDirDec != null) {
						backupImageDirDec.hide();
					}
				}
			}
			if (b.equals(dateButton)) 
			{
				// Only reveals the calendar. The date reaches dateText when okPressed of the
				// calendar subclass runs.
				calendarWidget.setVisible(true);
			}
			if (b.equals(restoreDirBrowseButton)) 
			{
				// The model is updated from the field even when the dialog returned null, in which
				// case the previously typed path is what gets stored.
				String imagePath = launchRestoreDirectoryDialog();
				if (imagePath!=null) 
				{
					restoreDir.setText(imagePath);
				}
				input.getBackupAndRestoreOptions().setRestoreDbPath(restoreDir.getText().trim());	
				updateBackupAndRestoreSelection();
			}
		}
		else if (c!=null && c instanceof Combo)
		{
			com1 = (Combo)c;
			if (com1.equals(profileCombo))
			{
				// eventProfileComboSelection runs before fssStandby is rebuilt, so anything inside
				// it that needed the standby file system would still see the previous profile's
				// service.
				eventProfileComboSelection();
				try {
					fssStandby = new FileSystemService(input.getStandbyDb().getConnProfile());
				} catch (Exception ex) {
					Activator.getDefault().writeLog(Status.ERROR, Status.OK, ex.getMessage(),ex);	 
				}
			}
			if (com1.equals(mediaTypeCombo)) 
			{
				// The media is stored first because eventBakFromManualSelMediaType and
				// restorePreviousUserSelection decide their branches from getBackupMedia.
				input.getBackupAndRestoreOptions().setBackupMedia(mediaTypeCombo.getText());
				eventBakFromManualSelMediaType();
				updateBackupAndRestoreSelection();
			}
		}		
		else if (c!=null && c instanceof Tree)
		{
			t = (Tree)c;
			if (t.equals(backupTree)) 
			{
				handleBackupTreeSelection();
			}
		}
		else if (c!=null && c instanceof Spinner)
		{
			Spinner s = (Spinner)c;
			if (s.equals(numberOfSessionsSpinner)) 
			{
				// The spinner's minimum is 1, so the parsed count is at least 1.
				input.getBackupAndRestoreOptions().setNumberOfSessions(Integer.parseInt(numberOfSessionsSpinner.getText()));			
			}
		}	
		else if (c!=null && c instanceof DateTime)
		{
			d = (DateTime)c;
			if (d.equals(timeSelection)) 
			{
				// Only the time of day is taken from the picker. The date part comes from dateText
				// through modifyText.
				int hours = d.getHours();
				int minutes = d.getMinutes();
				int seconds = d.getSeconds();
				input.getBackupAndRestoreOptions().setBackupTime(hours, minutes, seconds);
				
			}
		}
	}
	
	/**
	 * Copies the chosen history row into the model along with the standby database name and the
	 * primary profile. The tree is SWT.SINGLE, so only the first selected item matters.
	 */
	private void handleBackupTreeSelection() {
		TreeItem[] selected = backupTree.getSelection();
		input.getBackupAndRestoreOptions().setBackupImage((DbBackup) selected[0].getData(), input.getStandbyDb().getDbName(),input.getCp());
		// When hostNameCheck is true the image's own location becomes the restore path, so no
		// separate restore directory is required. Otherwise the path stays as the user left it.
		input.getBackupAndRestoreOptions().setImageOnStandbySystem(hostNameCheck);
		if (input.getBackupAndRestoreOptions().isImageOnStandbySystem())
		{
			input.getBackupAndRestoreOptions().setRestoreDbPath(((DbBackup) selected[0].getData()).loc);
		}
		eventBakFromHistoryRestore();
		updateBackupAndRestoreSelection();

		// An empty restore path moves focus to restoreDir, where the required-field decorator is
		// already showing.
		if (input.getBackupAndRestoreOptions().getRestoreDbPath().length()==0) {
			restoreDir.setFocus();
		}
	}
	

	/**
	 * Runs on every keystroke and also on any programmatic setText. Calls such as
	 * restoreDir.setText in the enablers therefore pass through here and update the model as well.
	 */
	public void modifyText(ModifyEvent e) 
	{
		Control c = (Control)e.widget;
		Text t = null;
		if (c instanceof Text) 
		{
			t=(Text) c;	
		}

		if (t!=null) 
		{
			if ( t.equals(instanceNameText) ) 
			{
				// The instance name is stored untrimmed, while the blank test and enableGroups use
				// the trimmed text.
				input.getStandbyDb().setHadrLocalInstanceName( instanceNameText.getText() );

				if(instanceNameText.getText().trim().isEmpty()){
					instanceDec.show();
				} else {
					instanceDec.hide();
				}
				enableGroups=((profileCombo.getText().length()>1) && (instanceNameText.getText().trim().length()>0));
				// Re-running the cascade on every keystroke enables the initialization group as
				// soon as both fields are filled.
				eventUseInitialization();
			} 
			else if (t.equals(restoreDir)) 
			{
				// An empty path shows restoreDec here, but updateBackupAndRestoreSelection hides
				// it again when the model reports that no restore directory is required or the
				// page is not creating a new database.
				input.getBackupAndRestoreOptions().setRestoreDbPath(restoreDir.getText().trim());

				if (restoreDir.getText().trim().isEmpty()) {
					restoreDec.show();
				} else {
					restoreDec.hide();
				}

				updateBackupAndRestoreSelection();
			} 
			else if (t.equals(backupImageDirectory)) 
			{
				// The location is stored untrimmed. For file-system media a non-blank value
				// re-reads the image timestamp from the options and refills the date and time
				// fields.
				input.getBackupAndRestoreOptions().setLocation(backupImageDirectory.getText());
				
				if (input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_FILESYSTEM))
				{						
					if (!backupImageDirectory.getText().trim().isEmpty()) 
					{
						eventBackupImageDate();
					}
					input.getBackupAndRestoreOptions().setImageOnStandbySystem(standbySystemButton.getSelection());
				} 
				updateBackupAndRestoreSelection();
			}
			else if (t.equals(dateText)) 
			{		
				Date dateTextDate = null;	
				boolean dateValid = false;
				try 
				{					
					// The typed date is joined with the model's stored time of day before parsing,
					// so a date alone can never parse against the full format.
					String dateAndTime = dateText.getText() + " " + input.getBackupAndRestoreOptions().getHms();
					dateTextDate = DbBackup.tvtFullFormatRestore.parse(dateAndTime);		
					dateValid = true;
				} 
				catch (ParseException ex) 
				{	
					// A parse failure leaves the model's date untouched, so partly typed dates are
					// ignored until they parse.
					dateValid = false;
				}

				if (dateValid) 
				{										
					Calendar cal = Calendar.getInstance();
					cal.setTime(dateTextDate);
					// only while the calendar controls still exist
					if (calendarWidget != null && !calendarGroup.isDisposed())
					{
						// Calendar months are zero-based both here and in setDate, so no offset is
						// applied.
						calendarWidget.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
					}
					input.getBackupAndRestoreOptions().setBackupDate(dateTextDate);
				} 
			}
		}
	}
	
	/**
	 * A null profile, for example a name that no longer resolves, changes nothing. Otherwise the
	 * standby takes the primary's sync mode, timeout and peer window.
	 */
	private void setStandbyDatabase( IConnectionProfile prof ) {
		if( prof != null ) {			
			input.getStandbyDb().setConnProfile( prof );			
			input.getStandbyDb().setHadrParam( "HADR_SYNCMODE", primaryDb.getSyncMode() );
			input.getStandbyDb().setHadrParam( "HADR_TIMEOUT", Long.toString( primaryDb.getTimeOut() ) );
			input.getStandbyDb().setHadrParam( "HADR_PEER_WINDOW", Long.toString( primaryDb.getPeerWindowSize() ) );
			
			// set alternates for both the primary and standby databases
			input.getACRParams().setAlternatePrimaryHostName( ConnectionService.getHostName( prof ) );
			input.getACRParams().setAlternatePrimaryPortNumber( input.getStandbyDb().getServerPortNumber() );
			input.getACRParams().setAlternateStandbyHostName(input.getPrimaryDb().getHostName());
			input.getACRParams().setAlternateStandbyPortNumber( input.getPrimaryDb().getServerPortNumber() );	
						
		}		
	}
		
	/**
	 * Inserts at position, or appends when position is -1, with one text per tree column: an index
	 * label, the end date joined with its 24-hour time, and the location. Position 2 labels the
	 * row "2 " and -1 labels it "0 ". The DbBackup is kept as item data for
	 * handleBackupTreeSelection.
	 */
	public TreeItem buildTreeItemFromBackup(Tree parent, int position,DbBackup dbb){
		TreeItem newItem = null;
		String s =null;
		if (position != -1) 
		{
			newItem = new TreeItem(parent, SWT.NONE, position);
			s = String.valueOf(position);		
		} 
		else 
		{
			newItem = new TreeItem(parent, SWT.NONE);
			s = String.valueOf(0);
		}
		newItem.setText(new String[] {
				(new StringBuilder().append(s).append(" ").toString()),
				(new StringBuilder().append(dbb.getEndTimeDateFormated()).append(" ").append(DbBackup.twentyFourHourHms.format(dbb.endTime)).toString()), 
				dbb.loc});
		newItem.setData(dbb);	
		return newItem;
	}
	
	/**
	 * Inserts one row per image at its list index and reselects the row whose id matches the
	 * model's chosen image, ignoring case. The tree must be empty first, as refreshImages ensures,
	 * or the new rows go in ahead of the old ones.
	 */
	public void buildRecentBackupImageTree(){
				
		if(backupImageList != null){
			BackupAndRestoreOptions backupAndRestoreOptions = input.getBackupAndRestoreOptions();
			DbBackup selectedImage = backupAndRestoreOptions.getBackupImage();
			if (!backupTree.isDisposed()) {
				for (int i = 0 ; i < backupImageList.length ; i++){				
					TreeItem item = buildTreeItemFromBackup(backupTree,i,backupImageList[i]);
					if(selectedImage != null && selectedImage.id.equalsIgnoreCase(backupImageList[i].id)){
						//Retaining selection before switching pages in the backup history tree table.
						backupTree.setSelection(item);					
					}	
				}
				TreeItem[] treeItems = backupTree.getSelection();
				// Whether a row ended up selected feeds locationSelected, which in turn decides
				// whether backupError shows.
				if(treeItems!= null && treeItems.length>0){
					backupAndRestoreOptions.setLocationSelected(true);
				}else{
					backupAndRestoreOptions.setLocationSelected(false);
				}
			}
	}
}

	private void addConnectionProfile() 
	{
		// The wizard is seeded with the database name, version and driver id read from the
		// primary's profile properties.
		InstanceDetailsWizard wizard = new InstanceDetailsWizard(input);
		wizard.setNeedsProgressMonitor(false);
		wizard.setDbName(input.getCp().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName")); //$NON-NLS-1$
		wizard.setDbVersion(input.getCp().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$
		wizard.setDriverId(input.getCp().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID")); //$NON-NLS-1$

		WizardDialog dialog = new WizardDialog (Display.getCurrent().getActiveShell(), wizard);
		dialog.create();

		dialog.getShell().setText(IAManager.StandbyDBPage_21);
		int returnValue = dialog.open();

		// Only a dialog that was not cancelled and produced a profile reaches
		// setConnectionProfile. Otherwise the combo is left as it was.
		if (returnValue!=Dialog.CANCEL && wizard.getNewProfile() != null) {
			setConnectionProfile(wizard.getNewProfile());
		} 
	}

	/**
	 * Keeps profiles whose vendor property equals the vendor string (ignoring case), that are not
	 * the primary's own profile, and whose server OS is "UNKNOWN" or equal to the primary's. With
	 * a primary on OS A: same vendor on OS A is kept, same vendor on OS B is dropped, and the
	 * primary itself is dropped.
	 */
	private void retrieveConnectionProfiles() 
	{
		ArrayList<String> al = new ArrayList<String>();
		IConnectionProfile[] connProfiles = ProfileManager.getInstance().getProfiles();
		String primOS = ConnectionService.getDataServerOS(input.getCp());
		for(int i=0; i<connProfiles.length; i++){
			String standbyOS = ConnectionService.getDataServerOS(connProfiles[i]);
			String standbyVendor = connProfiles[i].getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
			if("DB2 UDB".equalsIgnoreCase(standbyVendor)){
				if (!primaryDb.getProfileName().equalsIgnoreCase(connProfiles[i].getName())) {
					if(standbyOS.equalsIgnoreCase("UNKNOWN") || standbyOS.equalsIgnoreCase(primOS) ){
						al.add(connProfiles[i].getName());
					}
				}
			}
		}
		// When no profile qualifies, profiles keeps its previous contents instead of being
		// emptied.
		if(al.size()>0){
			profiles = al;
		}
		Collections.sort(profiles, String.CASE_INSENSITIVE_ORDER);
	}


	/**
	 * Swaps the backup-source area to the history tree. It disposes the container and both
	 * subtrees, rebuilds container, group and tree, fills the tree from backupImageList and packs
	 * upward. Disposing the container also disposes the manual widgets, leaving their fields on
	 * disposed controls, which the manual enablers detect through mediaTypeLabel.isDisposed().
	 */
	private void createBackupFromHistoryGroupLayout()
	{
		if (isBackupHistoryGroupSelected) 
		{
			return;
		}
		if(backupGroupComposite!=null && !backupGroupComposite.isDisposed())
		{
			backupGroupComposite.dispose();
		}
		// Packing after the dispose lets the section shrink before the new container is added.
		backupSectionClient.pack(true);
		backupGroupComposite = toolkit.createComposite(backupSectionClient, SWT.NONE);
		GridLayout gll = new GridLayout();
		gll.numColumns = 1;
		backupGroupComposite.setLayout(gll);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd.widthHint = 540;
		backupGroupComposite.setLayoutData(gd);
		if ( (backupFromHistoryGroup!=null) && (!backupFromHistoryGroup.isDisposed()) ) 
		{
			backupFromHistoryGroup.dispose();
		}
		if ( (backupImageInformationGroup!=null) && (!backupImageInformationGroup.isDisposed()) ) 
		{
			backupImageInformationGroup.dispose();
		}
		// backup history group layout
		backupFromHistoryGroup = new Group(backupGroupComposite, SWT.NONE);
		// Sized to fit inside the container; the tree below takes most of that height.
		backupFromHistoryGroup.setText(IAManager.StandbyDBPage_22);
		GridData gdd = new GridData(SWT.FILL, SWT.TOP, true, false);
		gdd.widthHint = 540;
		gdd.heightHint = 310;
		backupFromHistoryGroup.setLayoutData(gdd);
		backupFromHistoryGroup.setLayout(new GridLayout());
		toolkit.adapt(backupFromHistoryGroup);

		backupTree = new Tree(backupFromHistoryGroup, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		backupTree.setHeaderVisible(true);
		backupTree.addSelectionListener(this);

		GridData backupTreeData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		backupTreeData.heightHint = 265;		
		backupTree.setLayoutData(backupTreeData);

		// The first column doubles as a refresh control: clicking its header reloads the primary's
		// image list through refreshImages.
		refreshColumn = new TreeColumn(backupTree, SWT.CENTER);
		refreshColumn.setWidth(50);
		refreshColumn.setResizable(false);
		refreshColumn.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/refresh.gif"));
		refreshColumn.setToolTipText(IAManager.StandbyDBPage_41);
		refreshColumn.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				refreshImages();
								
			}
		});
		timeColumn = new TreeColumn(backupTree, SWT.NONE);
		timeColumn.setWidth(200);
		timeColumn.setText(IAManager.DB_RESTORE_IMAGE_TIME);
		locationColumn = new TreeColumn(backupTree, SWT.NONE);
		locationColumn.setWidth(225);
		locationColumn.setText(IAManager.DB_RESTORE_IMAGE_LOCATION);

		toolkit.adapt(backupTree);

		// Rows are built before the packs so the packed size accounts for the filled tree.
		buildRecentBackupImageTree();
		toolkit.adapt(backupGroupComposite);
		backupImageExpandableComposite.pack(true);
		standbyDatabaseInitializationGroup.pack(true);
		// The flags are set only after the build succeeds. If an earlier step threw, the next
		// click would try to rebuild again.
		isBackupHistoryGroupSelected = true;
		isBackupManualGroupSelected  = false;
		if (backupImageDirDec != null) 
		{
			backupImageDirDec.hide();
		}
		// Applies the current enablement to the newly made tree, which would otherwise start
		// enabled regardless of the radios.
		eventBakFromHistory();
	}

	/**
	 * Swaps the backup-source area to manual entry: media type, which system holds the image,
	 * image path, date, time and number of sessions. It returns at once when this subtree is
	 * already shown, disposes the container and both subtrees, rebuilds them, attaches listeners,
	 * and ends with expansion, enablement, decorator and date refreshes.
	 */
	private void createManualSelectionGroupLayout() 
	{
		if (isBackupManualGroupSelected) 
		{
			return;
		}
		if(backupGroupComposite !=null && !backupGroupComposite.isDisposed())
		{
			backupGroupComposite.dispose();
		}
		backupSectionClient.pack(true);
		backupGroupComposite = toolkit.createComposite(backupSectionClient, SWT.NONE);
		GridLayout gll = new GridLayout();
		gll.numColumns = 1;
		backupGroupComposite.setLayout(gll);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd.widthHint = 540;
		gd.heightHint = 335;
		backupGroupComposite.setLayoutData(gd);
		if ( (backupFromHistoryGroup!=null) && (!backupFromHistoryGroup.isDisposed()) ) 
		{
			backupFromHistoryGroup.dispose();
		}
		if ( (backupImageInformationGroup!=null) && (!backupImageInformationGroup.isDisposed()) ) 
		{
			backupImageInformationGroup.dispose();
		}
		// editimage (manual) group layout
		backupImageInformationGroup = new Group(backupGroupComposite, SWT.NONE);
		backupImageInformationGroup.setText(IAManager.StandbyDBPage_23);
		GridData gd_backupImageInformationGroup  = new GridData(SWT.FILL, SWT.CENTER, true, true);
		backupImageInformationGroup.setLayoutData(gd_backupImageInformationGroup);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gd_backupImageInformationGroup.heightHint = 320;
		backupImageInformationGroup.setLayout(gridLayout);
		toolkit.adapt(backupImageInformationGroup);

		// media type combo
		mediaTypeLabel = new Label( backupImageInformationGroup, 0);
		toolkit.adapt(mediaTypeLabel, true, true);			
		mediaTypeLabel.setText(IAManager.StandbyDBPage_24);
		mediaTypeCombo = new Combo(backupImageInformationGroup, SWT.READ_ONLY);
		toolkit.adapt(mediaTypeCombo, true, true);
		mediaTypeCombo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// Media choices come from the options object. The combo shows the first entry, but the
		// model's media is only written when the user picks one.
		mediaTypeCombo.setItems(input.getBackupAndRestoreOptions().getMedias());
		mediaTypeCombo.setText(input.getBackupAndRestoreOptions().getMedias()[0]);
		mediaTypeCombo.addSelectionListener(this);

		Composite systemComposite = toolkit.createComposite(backupImageInformationGroup);
		GridLayout gridLayoutx = new GridLayout();
		gridLayoutx.numColumns = 2;
		systemComposite.setLayout(gridLayoutx);
		systemComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		// system selection
		primarySystemButton = toolkit.createButton(systemComposite,IAManager.StandbyDBPage_25, SWT.RADIO);
		// The primary system is preselected. The file-system handler overrides this when both
		// hosts have the same name.
		primarySystemButton.setSelection(true);
		primarySystemButton.addSelectionListener(this);

		standbySystemButton = toolkit.createButton(systemComposite,IAManager.StandbyDBPage_26, SWT.RADIO);
		standbySystemButton.addSelectionListener(this);

		composite2 = toolkit.createComposite(backupImageInformationGroup);
		composite2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		GridLayout gridLayout_1 = new GridLayout();
		gridLayout_1.numColumns = 4;
		composite2.setLayout(gridLayout_1);
		toolkit.paintBordersFor(composite2);

		// image file path
		backupImageDirectoryLabel = toolkit.createLabel(composite2, IAManager.DB_RESTORE_IMAGE_FILE, SWT.NONE);
		backupImageDirectory = toolkit.createText(composite2, "", SWT.BORDER);
		GridData backupImageDirectoryGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
		backupImageDirectoryGridData.horizontalIndent = 5;
		backupImageDirectory.setLayoutData(backupImageDirectoryGridData);
		backupImageDirectory.addModifyListener(this);	

		backupImageDirDec = new TAErrorDecorator(backupImageDirectory, SWT.LEFT);
		final Image image2 = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		backupImageDirDec.setImage(image2);
		backupImageDirDec.setDescriptionText(IAManager.StandbyDBPage_19);
		// The modify listener is already attached, so this setText also runs the modifyText branch
		// for the field. That stores the location back and, for file-system media, re-reads the
		// image timestamp.
		if (input.getBackupAndRestoreOptions() != null && !input.getBackupAndRestoreOptions().isBackupImageFromHistory())

		{
			backupImageDirectory.setText(input.getBackupAndRestoreOptions().getLocation());
		}
		// browse button
		browseBackupImageButton = toolkit.createButton(composite2, IAManager.HADR_BROWSEBUTTON, SWT.NONE);
		browseBackupImageButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		browseBackupImageButton.setToolTipText(IAManager.HADR_BROWSEFILETIP);
		browseBackupImageButton.addSelectionListener(this);

		// date and time group composite
		Composite composite3 = toolkit.createComposite(backupImageInformationGroup);
		composite3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		GridLayout gridLayout_2 = new GridLayout();
		gridLayout_2.numColumns = 4;
		composite3.setLayout(gridLayout_2);

		// date label
		dateLabel = toolkit.createLabel( composite3, IAManager.StandbyDBPage_31, 0);
		dateLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		// date text
		dateText = toolkit.createText(composite3, "", SWT.BORDER);
		dateText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,false));
		dateText.addModifyListener(this);
		// date launcher button
		dateButton = toolkit.createButton( composite3, IAManager.DB_BROWSE_DATE, SWT.PUSH );
		dateButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		dateButton.addSelectionListener(this);

		// create calendar
		calendarWidget = new CalendarWidget( composite3 ) {
			// okPressed builds a date from the picker's year, month and day, keeping the current
			// time of day, and writes it to dateText. dateText's modify handler then parses it and
			// stores the backup date in the model.
			@Override
			public void okPressed() {
				Calendar cal = Calendar.getInstance();
				DateTime calendar = getCalendar();
				cal.set(calendar.getYear(), calendar.getMonth(), calendar.getDay());
				Date myDate = cal.getTime();
				dateText.setText( DbBackup.tvtDateFormat.format(myDate) );
			}
		};

		// calendar group
		calendarGroup = calendarWidget.createControls(toolkit);
		calendarGroup.setLayoutData( new GridData(SWT.RIGHT, SWT.BOTTOM, false, false, 1, 3 ) );
		calendarWidget.setVisible(false);
		// time label
		timeLabel = toolkit.createLabel(composite3, IAManager.StandbyDBPage_32, 0);
		timeLabel.setLayoutData(new GridData(SWT.TOP,SWT.TOP, false, true ));

		// The picker starts at the current time. The block below seeds the model from it when no
		// timestamp is stored yet.
		timeSelection = new DateTime(composite3, SWT.TIME | SWT.BORDER | SWT.LEFT);
		timeSelection.setLayoutData(new GridData(SWT.TOP,SWT.TOP,false,true ));
		timeSelection.addSelectionListener(this);	
		toolkit.adapt(timeSelection, true, true);
		
		// With an empty timestamp, the time picker's current time and today's date seed the
		// options so the fields start filled.
		if ("".equals(input.getBackupAndRestoreOptions().getBackupImageDateTime())) 
		{
			// The picker's time is read before dateText is set, because dateText's modify handler
			// parses the date together with the stored time.
			Calendar calendar = Calendar.getInstance();
			Date myDate = calendar.getTime();		
			int hours = timeSelection.getHours();
			int minutes = timeSelection.getMinutes();
			int seconds = timeSelection.getSeconds();
			input.getBackupAndRestoreOptions().setBackupTime(hours, minutes, seconds);
			dateText.setText( DbBackup.tvtDateFormat.format(myDate) );
		}

		toolkit.createLabel(composite3,"");

		// spinner
		numberOfSessionsLabel = toolkit.createLabel(composite3, IAManager.StandbyDBPage_33, SWT.TOP);
		// The session count only applies to some media. The media handlers enable the spinner for
		// the vendor DLL, TSM and XBSA cases and disable it otherwise.
		numberOfSessionsLabel.setLayoutData(new GridData( SWT.TOP, SWT.TOP, false, true ) );
		toolkit.adapt(numberOfSessionsLabel, true, true);
		numberOfSessionsSpinner = new Spinner(composite3, SWT.BORDER);
		numberOfSessionsSpinner.setLayoutData(new GridData( SWT.TOP, SWT.TOP, false, true ));
		numberOfSessionsSpinner.setMinimum(1);
		numberOfSessionsSpinner.addSelectionListener(this);
		toolkit.adapt(numberOfSessionsSpinner, true, true);

		backupImageExpandableComposite.pack();
		standbyDatabaseInitializationGroup.pack();
		isBackupManualGroupSelected = true;
		isBackupHistoryGroupSelected  = false;
		// On leaving an enabled path field, checks that it exists on the system chosen by the
		// radios: primary through fssPrimary, standby through fssStandby. A disabled field skips
		// the check but still republishes validity.
		backupImageDirectory.addListener(SWT.FocusOut, new Listener(){			
			public void handleEvent(Event e) {
				Text w = (Text)e.widget;
				boolean valid = true;
				if (w.isEnabled()) {
					if(primarySystemButton.getSelection()){
						valid = isPathValid(backupImageDirectory.getText().trim(), fssPrimary, input.getPrimaryDb().getConnProfile());	
					}else{
						valid = isPathValid(backupImageDirectory.getText().trim(), fssStandby, input.getStandbyDb().getConnProfile());
					}
					if (!valid) {
						backupImageDirDec.show();
					} else {
						backupImageDirDec.hide();
					}
				}
				isStandbyPgValid();
			}
		});				
		// Order matters: eventBackupImageDate must run after the calendar and time picker exist,
		// since it writes the parsed timestamp into them.
		expandComposites();
		eventBakFromManualSelection();
		updateBackupAndRestoreSelection();
		eventBackupImageDate();
	}

	private void restorePreviousUserSelection() 
	{		
		// Writing the saved location into the field triggers modifyText, so the model and the date
		// fields follow it.
		String location = input.getBackupAndRestoreOptions().getLocation();
		backupImageDirectory.setText(location);
		
		// An empty location counts as unset; TSM and XBSA media need no location and never show the error.
		if ( "".equals(location) && !(input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_TSM)) && !(input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_XBSA))) 
		{
			// Assumes the manual subtree exists. It is reached only through the media handlers,
			// which run under the mediaTypeLabel guard or after the subtree is built.
			backupImageDirDec.show();
		}
		else
		{
			backupImageDirDec.hide();
		}
	}

	/**
	 * Central decorator rule. It only applies while enableGroups is true and a new database is
	 * wanted; otherwise all three backup and restore decorators are hidden. Example: restore
	 * directory required, restore path "" and file-system media with nothing selected shows both
	 * restoreDec and backupError, and the page is reported invalid.
	 */
	private void updateBackupAndRestoreSelection() 
	{		
		if ((enableGroups) && (!input.getBackupAndRestoreOptions().isUseExistingDb())) 
		{
			if (!input.getBackupAndRestoreOptions().restoreDirRequired())
			{
				restoreDec.hide();
			}
			else if (input.getBackupAndRestoreOptions().getRestoreDbPath().length()>0) 
			{
				restoreDec.hide();
			} 
			else 
			{
				restoreDec.show();
			}

			// TSM and XBSA media keep backupError hidden even with nothing selected.
			if ( !input.getBackupAndRestoreOptions().isLocationSelected() && !(input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_TSM)) && !(input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_XBSA)) )
			{ 
				backupError.show();
			} 
			else 
			{
				backupError.hide();
			}
		} 
		else 
		{ 
			restoreDec.hide();
			backupError.hide();
			if (backupImageDirDec != null) 
			{
				backupImageDirDec.hide();
			}
		}
		// Every path through this method ends by republishing validity, so callers need not call
		// isStandbyPgValid themselves.
		isStandbyPgValid();
	}

	/**
	 * Despite its name this returns nothing: it pushes "no decorator visible" into the input as
	 * the page's validity.
	 */
	private void isStandbyPgValid() 
	{
		input.setIsStandbyPgValid( !isErrorDecoratorsVisible() );
	}

	/**
	 * Tape media opens a directory dialog, and file-system, library-label or vendor-DLL media open
	 * a file dialog. Each dialog browses the primary profile or the standby profile according to
	 * the system radio. Any other media, neither radio selected, or a failure while making the
	 * dialog returns "". A failing preselection is ignored and the dialog still opens.
	 */
	private String launchBackupImageDialog() 
	{
		Object o=null;
		try {
			if (input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE))
			{
				o = (primarySystemButton.getSelection() ? 
						new com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog(form.getShell(),input.getCp()) 
				: ( standbySystemButton.getSelection() ? new com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog(form.getShell(), input.getStandbyDb().getConnProfile()) : null ));
			}
			if ( input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_FILESYSTEM) ||
					input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_LIBRARYLABEL) ||
					input.getBackupAndRestoreOptions().getBackupMedia().equalsIgnoreCase(IAManager.HADR_BACKUPDB_VENDORDLL) ) 
			{
				o = (primarySystemButton.getSelection() ? 
						new com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog(form.getShell(), input.getCp() ) 
				: ( standbySystemButton.getSelection() ? new com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog(form.getShell(), input.getStandbyDb().getConnProfile()) : null ));
			}
		}
		catch (Exception e) {
			Activator.getDefault().writeLog(Status.ERROR, Status.OK, e.getMessage(),e);	   
		}
		if (o==null) 
		{
			return "";
		} 
		else 
		{
			try {
				((AbstractDialog)o).setPreSelection(backupImageDirectory.getText().trim());
			} catch (Exception e) { }
			return ((AbstractDialog)o).open();
		}
	}

	private String launchRestoreDirectoryDialog() 
	{		  
		// Always browses the standby system, because the restore happens there. A failure while
		// making the dialog is logged and returns "".
		DirectoryDialog dialog = null;
		try {
			dialog = new com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog(form.getShell(), input.getStandbyDb().getConnProfile());
		} catch (Exception e ) {
			Activator.getDefault().writeLog(Status.ERROR, Status.OK, e.getMessage(),e);	   
		}
		if ( dialog == null ) {
			return "";
		} else {
			try {
				dialog.setPreSelection(restoreDir.getText().trim());
			} catch (Exception e ) {
			}
			return dialog.open();
		}
	}

	/**
	 * Sets the UI elements display to reflect the current state of the data model 
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) 
	{
		// Both update overloads force the sections expanded; only this one also reloads backup
		// images.
		super.update(obj, readOnly);
		expandComposites();
		refreshImages();
	}
	
	public void refreshImages(){
     	// The list is always re-read, but the tree is cleared and rebuilt only when the primary
     	// reports new images, so the current row selection survives otherwise.
     	backupImageList = input.getPrimaryDb().getBackupImageList();
    	if (input.getPrimaryDb().newImagesflag )
    	{       
    		if (!backupTree.isDisposed()) {
    			backupTree.removeAll();
    		}
    		buildRecentBackupImageTree();
    	}
	}

	/**
	 * Sets the UI elements display to reflect the current state of the data model 
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue) 
	{
		// Does not reload images, unlike the two-argument overload.
		super.update(obj, readOnly, isDefaultValue);
		expandComposites();
	}

	/**
	 * Forces both sections open and repacks the form and its parent so the page resizes to the
	 * expanded content. The null check covers a call before the restore section exists.
	 */
	private void expandComposites(){	
		backupImageExpandableComposite.setExpanded(true);

		if(restoreImageOptionsExpandableComposite != null){
			restoreImageOptionsExpandableComposite.setExpanded(true);
		}

		form.redraw();  
		form.pack();
		form.getParent().redraw();  
		form.getParent().pack();

	}

	/**
	 * Equal names, ignoring case, match at once. Otherwise both names are resolved, with
	 * "localhost" replaced by the local machine's canonical name, and the pair matches when the
	 * address strings or the resolved host names agree. For example "db1" against "DB1" matches
	 * without any lookup. Null input or a failed lookup gives false.
	 */
	private boolean isSameHost(String hostname1, String hostname2) {
		if (hostname1 == null || hostname2 == null)
			return false;

		if (hostname1.equalsIgnoreCase(hostname2))
			return true;

		try {
			InetAddress addr1 = null;
			InetAddress addr2 = null;

			if (hostname1.equalsIgnoreCase("localhost")) {
				addr1 = InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
			} else {
				addr1 = InetAddress.getByName(hostname1);
			}

			if (hostname2.equalsIgnoreCase("localhost")) {
				addr2 = InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
			} else {
				addr2 = InetAddress.getByName(hostname2);
			}

			if (addr1.getHostAddress().equals(addr2.getHostAddress()) ||
					addr1.getHostName().equalsIgnoreCase(addr2.getHostName()))
				return true;

		} catch (Exception e) {
			return false;
		}

		return false;
	}

	private void eventProfileComboSelection() 
	{
		setStandbyDatabase(ProfileManager.getInstance().getProfileByName(profileCombo.getText()));

		// Must follow setStandbyDatabase, because the standby host it compares comes from the
		// newly applied profile.
		hostNameCheck = isSameHost(input.getPrimaryDb().getHostName(),input.getStandbyDb().getHostName());

		if(profileCombo.getText().isEmpty())
		{
			profileDec.show();
		}
		else
		{
			profileDec.hide();
		}

		if(input.getStandbyDb().getConnProfile()!=null){
			// take the instance name from the profile, else from the connected database
			Properties props = input.getStandbyDb().getConnProfile().getProperties(input.getStandbyDb().getConnProfile().getProviderId());
			// The instance name comes from a profile property when set, else from the live
			// database when connected, and is locked in both cases. Otherwise the field is emptied
			// and left editable. Each setText runs modifyText, which already recomputes
			// enableGroups with its own threshold.
			String instanceId = props.getProperty("com.ibm.dbtools.cme.db.instance");
			if(instanceId!= null && instanceId.length() > 0){
				instanceNameText.setText(instanceId);
				instanceNameText.setEditable(false);
			} else {
				if(IConnectionProfile.CONNECTED_STATE==input.getStandbyDb().getConnProfile().getConnectionState()){
					instanceNameText.setText(input.getStandbyDb().getLocalInstanceName());
					instanceNameText.setEditable(false);
				} else {
					instanceNameText.setText("");
					instanceNameText.setEditable(true);
				}
			}			
		}else {
			instanceNameText.setText("");
			instanceNameText.setEditable(true);
		}
		// Marked valid whatever the outcome. Page validity instead rests on the decorators.
		input.setValidStandbyProfile(true);

		// A selection of one character or less skips the refresh, leaving whatever modifyText
		// computed from the instance text.
		if (profileCombo.getText().length() > 1) {
			enableGroups = ((profileCombo.getText().length() > 1) && (instanceNameText.getText().trim().length() > 1));
			eventUseInitialization();
			updateBackupAndRestoreSelection();
		} 
	}

	/**
	 * Top of the enable cascade: enableGroups gates the two initialization radios, then the
	 * new-database branch and the restore section are refreshed.
	 */
	private void eventUseInitialization() 
	{
		boolean enabled = enableGroups;
		useExistingDbButton.setEnabled(enabled);
		configureNewDbButton.setEnabled(enabled);
		eventCreateNewDb();
		eventBakFromHistoryRestore();
	}

	/**
	 * The backup-source radios and description are usable only when creating a new database with
	 * enableGroups true. Both source enablers run so whichever subtree exists picks this up.
	 */
	private void eventCreateNewDb() 
	{
		boolean enabled = ((configureNewDbButton.getSelection()) && (enableGroups));
		backupImageExpandableComposite.setEnabled(enabled);
		backupGroupDescription.setEnabled(enabled);
		imageFromBackupHistory.setEnabled(enabled);
		imageFromManualSelection.setEnabled(enabled);
		eventBakFromHistory();
		eventBakFromManualSelection();
	}

	/**
	 * Enabled only when all three conditions hold. The null and disposed checks cover the periods
	 * when the manual subtree has replaced the history tree.
	 */
	private void eventBakFromHistory() 
	{
		// history portion of GUI
		boolean enabled = ((enableGroups) && (imageFromBackupHistory.getSelection()) && (configureNewDbButton.getSelection()));		
		if ( (backupFromHistoryGroup!=null) && (!backupFromHistoryGroup.isDisposed()) ) 
		{
			backupFromHistoryGroup.setEnabled(enabled);
		}
		if ( (backupTree!=null) && (!backupTree.isDisposed()) ) 
		{
			backupTree.setEnabled(enabled);
		}
	}

	/**
	 * mediaTypeLabel is null before the manual subtree is first built and disposed after a switch
	 * back to history. Either way the manual chain is skipped.
	 */
	private void eventBakFromManualSelection() 
	{
		// selection group
		boolean enabled = ((enableGroups) && (imageFromManualSelection.getSelection()) && (configureNewDbButton.getSelection()));
		if (mediaTypeLabel!=null && !mediaTypeLabel.isDisposed()) 
		{
			mediaTypeLabel.setEnabled(enabled);
			mediaTypeCombo.setEnabled(enabled);
			eventBakFromManualSelMediaType();
		}
	}

	/**
	 * Applies the common enablement first, then lets the media-specific handler override it. The
	 * image label is reset to the file text so the tape and DLL handlers can replace it. The
	 * system-based restore enablement runs last, after the radios have been adjusted.
	 */
	private void eventBakFromManualSelMediaType() 
	{
		boolean enabled = ((enableGroups) && (imageFromManualSelection.getSelection()) && (configureNewDbButton.getSelection()));
		primarySystemButton.setEnabled(enabled);
		standbySystemButton.setEnabled(enabled);
		backupImageDirectoryLabel.setEnabled(enabled);
		backupImageDirectory.setEnabled(enabled);
		browseBackupImageButton.setEnabled(enabled);
		dateLabel.setEnabled(enabled);
		dateButton.setEnabled(enabled);
		dateText.setEnabled(enabled);
		timeSelection.setEnabled(enabled);
		numberOfSessionsLabel.setEnabled(enabled);
		numberOfSessionsSpinner.setEnabled(enabled);	
		backupImageDirectoryLabel.setText(IAManager.DB_RESTORE_IMAGE_FILE);

		if(mediaTypeCombo.getText().equalsIgnoreCase(IAManager.HADR_BACKUPDB_FILESYSTEM))
		{
			eventBakFromManualSelMediaTypeFS();
		}
		else if(mediaTypeCombo.getText().equalsIgnoreCase(IAManager.HADR_BACKUPDB_TAPE))
		{
			eventBakFromManualSelMediaTypeTape();
		}
		else if(mediaTypeCombo.getText().equalsIgnoreCase(IAManager.HADR_BACKUPDB_VENDORDLL))
		{
			eventBakFromManualSelMediaTypeDll();
		}
		else if(mediaTypeCombo.getText().equalsIgnoreCase(IAManager.HADR_BACKUPDB_TSM) || mediaTypeCombo.getText().equalsIgnoreCase(IAManager.HADR_BACKUPDB_XBSA))
		{	
			eventBakFromManualSelMediaTypeTsm();
		}	

		eventBakFromManualSelMediaTypeEventSystem();
		composite2.layout();
	}


	/**
	 * Host names are compared only by text, ignoring case. When they match, the image is forced
	 * onto the standby system and the primary radio is disabled. Otherwise the model follows the
	 * radios.
	 */
	private void eventBakFromManualSelMediaTypeFS()
	{	
		boolean enabled = ((enableGroups) && (configureNewDbButton.getSelection()));

		if ( (primaryDb.getHostName()).equalsIgnoreCase(input.getStandbyDb().getHostName()) )
		{
			primarySystemButton.setEnabled(false);
			primarySystemButton.setSelection(false);
			standbySystemButton.setSelection(true);
			input.getBackupAndRestoreOptions().setImageOnStandbySystem(true);
		}
		else
		{
			primarySystemButton.setEnabled(enabled);
			if(standbySystemButton.getSelection())
			{
				input.getBackupAndRestoreOptions().setImageOnStandbySystem(true);
			}
			else
			{
				input.getBackupAndRestoreOptions().setImageOnStandbySystem(false);
			}
		}
		// An image on the standby empties the restore field, while one on the primary brings back
		// the saved restore path. Either setText also updates the model through modifyText.
		if (input.getBackupAndRestoreOptions().isImageOnStandbySystem())
		{
			restoreDir.setText("");
		}
		else
		{ 
			restoreDir.setText(input.getBackupAndRestoreOptions().getRestoreDbPath());	
		}

		standbySystemButton.setEnabled(enabled);
		backupImageDirectoryLabel.setEnabled(enabled);
		backupImageDirectory.setEnabled(enabled);
		backupImageDirectory.clearSelection();
		browseBackupImageButton.setEnabled(enabled);
		dateLabel.setEnabled(enabled);
		dateButton.setEnabled(enabled);
		dateText.setEnabled(enabled);
		timeLabel.setEnabled(enabled);
		timeSelection.setEnabled(enabled);		
		numberOfSessionsLabel.setEnabled(false);
		numberOfSessionsSpinner.setEnabled(false);
		input.getBackupAndRestoreOptions().setNumberOfSessionsEnabled(false);
		backupError.setDescriptionText(IAManager.StandbyDBPage_0);
		backupImageDirDec.setDescriptionText(IAManager.StandbyDBPage_19);

		restorePreviousUserSelection();
	}

	/**
	 * Tape images are taken from the standby only. When enabled is false neither system radio
	 * stays selected.
	 */
	private void eventBakFromManualSelMediaTypeTape()
	{	
		boolean enabled = ((enableGroups) && (configureNewDbButton.getSelection()));

		primarySystemButton.setEnabled(false);
		primarySystemButton.setSelection(false);
		standbySystemButton.setEnabled(enabled);
		standbySystemButton.setSelection(enabled);
		backupImageDirectoryLabel.setEnabled(enabled);
		backupImageDirectory.setEnabled(enabled);
		browseBackupImageButton.setEnabled(enabled);
		dateLabel.setEnabled(enabled);
		dateButton.setEnabled(enabled);
		dateText.setEnabled(enabled);
		timeLabel.setEnabled(enabled);
		timeSelection.setEnabled(enabled);		
		numberOfSessionsLabel.setEnabled(false);
		numberOfSessionsSpinner.setEnabled(false);
		input.getBackupAndRestoreOptions().setNumberOfSessionsEnabled(false);
		backupError.setDescriptionText(IAManager.StandbyDBPage_37);
		backupImageDirDec.setDescriptionText(IAManager.StandbyDBPage_38);
		backupImageDirectoryLabel.setText(IAManager.StandbyDBPage_40);

		restoreDir.setText("");
		restorePreviousUserSelection();
	}

	/**
	 * Same system handling as tape, but with the DLL label and text, and with the number of
	 * sessions enabled and recorded as enabled in the model.
	 */
	private void eventBakFromManualSelMediaTypeDll()
	{	
		boolean enabled = ((enableGroups) && (configureNewDbButton.getSelection()));

		backupImageDirectoryLabel.setText(IAManager.StandbyDBPage_35);
		primarySystemButton.setEnabled(false);
		primarySystemButton.setSelection(false);
		standbySystemButton.setEnabled(enabled);
		standbySystemButton.setSelection(enabled);
		backupImageDirectoryLabel.setEnabled(enabled);
		backupImageDirectory.setEnabled(enabled);
		browseBackupImageButton.setEnabled(enabled);
		dateLabel.setEnabled(enabled);
		dateButton.setEnabled(enabled);
		dateText.setEnabled(enabled);
		timeLabel.setEnabled(enabled);
		timeSelection.setEnabled(enabled);		
		numberOfSessionsLabel.setEnabled(enabled);
		numberOfSessionsSpinner.setEnabled(enabled);
		input.getBackupAndRestoreOptions().setNumberOfSessionsEnabled(true);
		backupError.setDescriptionText(IAManager.StandbyDBPage_36);
		backupImageDirDec.setDescriptionText(IAManager.StandbyDBPage_39);

		restoreDir.setText("");
		restorePreviousUserSelection();
	}

	/**
	 * TSM and XBSA need no image location, so the path field and browse button stay disabled,
	 * while date, time and sessions follow enabled.
	 */
	private void eventBakFromManualSelMediaTypeTsm()
	{	
		boolean enabled = ((enableGroups) && (configureNewDbButton.getSelection()));

		primarySystemButton.setEnabled(false);
		primarySystemButton.setSelection(false);
		standbySystemButton.setEnabled(enabled);
		standbySystemButton.setSelection(enabled);
		backupImageDirectoryLabel.setEnabled(false);
		backupImageDirectory.setEnabled(false);
		browseBackupImageButton.setEnabled(false);
		dateLabel.setEnabled(enabled);
		dateButton.setEnabled(enabled);
		dateText.setEnabled(enabled);
		timeLabel.setEnabled(enabled);
		timeSelection.setEnabled(enabled);		
		numberOfSessionsLabel.setEnabled(enabled);
		numberOfSessionsSpinner.setEnabled(enabled);
		input.getBackupAndRestoreOptions().setNumberOfSessionsEnabled(true);
		restoreDir.setText("");
		restorePreviousUserSelection();
	}

	/**
	 * The restore directory is used only when the image is on the primary system. It is then
	 * required, and its decorator shows when the field is empty.
	 */
	private void eventBakFromManualSelMediaTypeEventSystem()
	{	

		boolean enabled = ((enableGroups) && (primarySystemButton.getSelection()) && (configureNewDbButton.getSelection()));
		restoreDirLabel.setEnabled(enabled);
		restoreDir.setEnabled(enabled);
		restoreDirBrowseButton.setEnabled(enabled);
		restoreGroup.setEnabled(enabled);
		restoreImageOptionsExpandableComposite.setEnabled(enabled);

		if ((restoreDir.getText().isEmpty()) && (enabled)) 
		{
			restoreDec.show();
		}
		else 
		{
			restoreDec.hide();
		}
	}

	/**
	 * Used on the history path: the restore section is enabled unless the model says the image is
	 * already on the standby. An empty trimmed field then shows the decorator.
	 */
	private void eventBakFromHistoryRestore() 
	{	
		boolean enabled = ((enableGroups) && (input.getStandbyDb()!=null) && (configureNewDbButton.getSelection()));

		if(input.getStandbyDb()!=null && input.getBackupAndRestoreOptions().isImageOnStandbySystem()) {			
			enabled = (false);
		}

		restoreDirLabel.setEnabled(enabled);
		restoreDir.setEnabled(enabled);
		restoreDirBrowseButton.setEnabled(enabled);
		restoreGroup.setEnabled(enabled);
		restoreImageOptionsExpandableComposite.setEnabled(enabled);
		
		if ( (restoreDir.getText().trim().isEmpty()) && (enabled) ) 
		{
			restoreDec.show();
		} 
		else 
		{
			restoreDec.hide();
		}
	}

	/**
	 * Adds the profile name when new, filling a missing server-OS property from the primary's so
	 * later OS filtering matches it. It re-sorts, reloads the combo and selects the name by binary
	 * search with the same comparator used for sorting.
	 */
	private void setConnectionProfile(IConnectionProfile profile) 
	{		
		String profileName = profile.getName();
		if (!profiles.contains(profileName)) 
		{
			Properties props = profile.getProperties(profile.getProviderId());
			String OS = props.getProperty("com.ibm.dbtools.cme.db.dataServerOS");
			if(OS == null || OS.length() == 0){
				OS = ConnectionService.getDataServerOS(input.getCp());
				props.setProperty("com.ibm.dbtools.cme.db.dataServerOS", OS);
				profile.setProperties(profile.getProviderId(), props);
			}
			profiles.add(profileName);
		}
	
		Collections.sort(profiles, String.CASE_INSENSITIVE_ORDER);

		String[] items = profiles.toArray(new String[0]);
		profileCombo.setItems(items);
		
		int index = Arrays.binarySearch(items, profileName, String.CASE_INSENSITIVE_ORDER);
		if (index>=0) {
			profileCombo.select(index);
		}
		// Combo.select does not fire a selection event, so the selection handler is called
		// directly, followed by building the standby file system service.
		eventProfileComboSelection();
		try {
			fssStandby = new FileSystemService(profile);
		} catch (Exception e) {
			Activator.getDefault().writeLog(Status.ERROR, Status.OK, e.getMessage(),e);	 
		}
	}
	
	/**
	 * Parses the model's full image timestamp and, on success, moves the calendar to its date. The
	 * last six characters are read as HHmmss: a value ending in "143005" gives 14, 30 and 5, which
	 * go into the time picker and the model before dateText is filled. Any failure leaves the
	 * fields unchanged.
	 */
	private void eventBackupImageDate() 
	{
		Date dateTextDate = null;	
		boolean dateValid = false;
		try 
		{		
			dateTextDate = DbBackup.fullf.parse( input.getBackupAndRestoreOptions().getBackupImageDateTime() );
			dateValid = true;
		} 
		catch (ParseException e) 
		{	
			dateValid = false;
		}
 
		if (dateValid && calendarWidget!=null && !calendarGroup.isDisposed()) 
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateTextDate);
			calendarWidget.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));

			String takenAt = input.getBackupAndRestoreOptions().getBackupImageDateTime().trim();

			try 
			{
				String hour	= input.getBackupAndRestoreOptions().getBackupImageDateTime().substring(takenAt.length()-6, takenAt.length()-4 );
				String min	= input.getBackupAndRestoreOptions().getBackupImageDateTime().substring(takenAt.length()-4, takenAt.length()-2 );
				String sec	= input.getBackupAndRestoreOptions().getBackupImageDateTime().substring(takenAt.length()-2, takenAt.length());
				int h = Integer.parseInt( hour );
				int m = Integer.parseInt( min );
				int s = Integer.parseInt( sec );		
				timeSelection.setTime(h, m, s);
				input.getBackupAndRestoreOptions().setBackupTime(h, m, s);
				dateText.setText( DbBackup.tvtDateFormat.format(dateTextDate) );
			} 
			catch( Exception ex ) 
			{
				// leave the time and date fields unchanged
			}				
		}
	}

	/**
	 * True only when a file system service exists and reports the path present for the given
	 * profile. A missing service or missing path is logged with the failed-access message, and an
	 * exception is logged with its stack trace. All of these return false.
	 */
	private boolean isPathValid( String loc, FileSystemService fss, IConnectionProfile profile ) 
	{
		try {
			if( fss != null && fss.exists(profile, loc, new NullProgressMonitor()) ) {
				return true; // this path is valid
			} else {
				Activator.getDefault().writeLog(Status.ERROR, Status.OK, IAManager.FAIL_ACCESS +" "+loc);
				return false;	
			}
		
		} catch (Exception e) {
			Activator.getDefault().writeLog(Status.ERROR, Status.OK, e.getMessage(),e);	   
		}
	
		return false;
	}

	/**
	 * The five decorators together make up the page's validation state. The null guards cover
	 * backupImageDirDec, which only exists once the manual subtree has been built.
	 */
	private boolean isErrorDecoratorsVisible() 
	{
		if ((profileDec!=null && (profileDec.isDecoratorVisible())) || (instanceDec!=null && (instanceDec.isDecoratorVisible())) || (backupError!=null && backupError.isDecoratorVisible()) || (backupImageDirDec!=null && backupImageDirDec.isDecoratorVisible()) || (restoreDec!=null && restoreDec.isDecoratorVisible())) 
		{
			return true;
		}
		return false;
	}
}
