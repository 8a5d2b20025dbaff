/*
 * Builds the Eclipse Forms page for the primary database in the HADR task assistant, filled from
 * the PrimaryDb held by HadrTAInput. The page shows the database name, host, instance, role,
 * logging type and infinite-logging state. When archive logging is off it shows an error
 * decoration and marks the input's primary profile invalid. The buttons open the Configure Logging
 * and Backup expert assistants, the two checkboxes write index flags into PrimaryDb, and a refresh
 * button reconnects and rereads the logging state. The constructor builds the widgets and then
 * calls updateFields. connectionReset can replace input, selection and primaryDb together, so
 * handlers reread them after it runs.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.PrimaryDb;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.editor.ExpertAssistant;
import com.ibm.datatools.adm.expertassistant.util.VersionSpecificAdminCommandFactory;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This panel allows the user to update the logging method and to run the backup
 * task assistant.  It shows basic details about this database.
 */
public class PrimaryDBPage extends AbstractGUIElement implements SelectionListener
{

	public static String copyright(){ return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}
	private Form form;
	/**
	 * Supplies the PrimaryDb and receives the valid-primary-profile flag; connectionReset may
	 * replace its PrimaryDb and Database.
	 */
	private HadrTAInput input;
	/**
	 * Object that new admin commands are built for; connectionReset swaps it for the freshly
	 * loaded shared Database.
	 */
	private SQLObject selection;
	/**
	 * Cached PrimaryDb; stays null when the input had none at construction, and updateFields then
	 * leaves every value label blank.
	 */
	private PrimaryDb primaryDb;
	private Label dbName;
	private Label dbHost;
	private Label dbInstance;
	private Label dbState;
	private Label dbLoggingType;
	/**
	 * Error marker drawn at the top left of the logging section; shown whenever the database is
	 * not using archive logging.
	 */
	private ControlDecoration loggingError;
	/**
	 * Hidden and disabled until an expert assistant has been opened, so a refresh is offered only
	 * after the user may have changed the logging setup.
	 */
	private Button dbLoggingTypeRefreshButton;
	
	private Label infiniteLogSpace;
	private Label infiniteLogSpaceIcon;
	
	private Group dbConfigGroup;
	private ExpandableComposite databaseLoggingExpandableComposite;
	private Group dbLoggingGroup;
	private Composite dbLoggingSectionClient;
	private Label dbLoggingGroupDescription;
	private Label dbLoggingGroupLabel1;
	private Button configLoggingTAButton;
	private Button primaryLogIndexButton;
	private Button primaryLogRebuildIndexButton;
	private ExpandableComposite backupImageExpandableComposite;
	private Group backupGroup;
	private Button backupTAButton;
	private Label backupGroupDescription;
	private Label tLabel2;

	/**
	 * When false, enableBackupGroup disables the backup section; the config-logging handler is the
	 * only code in this class that writes it, and it sets it to false.
	 */
	boolean showBackupGroup = true;
	
	/**
	 * Creates a new instance
	 *
	 *  @param p_composite the parent composite
	 *  @param p_factory the widget factory of the tab list
	 *  @param p_attachedControl the control to attach to
	 *  @param p_sel the SQL object being selected
	 *  @param p_input the HADR task assistant input
	 *
	 */
	public PrimaryDBPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input)
	{
		// The cast requires a HadrTAInput; any other TaskAssistantInput throws ClassCastException
		// here, before any widget exists.
		input = (HadrTAInput)p_input;
		selection = (SQLObject)p_sel;
		// When the input has no PrimaryDb, primaryDb stays null and updateFields skips all filling
		// and enabling.
		if (input.getPrimaryDb()!=null) primaryDb = input.getPrimaryDb();
		// fillBody ends by calling updateFields, so the fields above must be set before this call.
		fillBody( p_composite, p_factory );
	}

	
	/**
	 * Fills the info in the body of the tabbed properties view.
	 *
	 *  @param p_composite the composite
	 *  @param p_factory the widget factory
	 */
	private void fillBody(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory)
	{
		// The toolkit owns colors and resources for every widget on the page, so the dispose
		// listener frees it together with the form.
		final FormToolkit toolkit = new FormToolkit( p_composite.getDisplay() );
		form = toolkit.createForm( p_composite );
		form.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				toolkit.dispose();
			}
		});
		form.setText(IAManager.HADR_PRIMARYDB_TITLE );
		toolkit.decorateFormHeading( form );
        Composite body = form.getBody();
        body.setLayout(new TableWrapLayout());
        toolkit.paintBordersFor(body);
        toolkit.decorateFormHeading(form);
        
        FormText pageDescription = toolkit.createFormText(body, false); 
		// FormText needs its markup wrapped in form and p tags; the two true arguments ask it to
		// parse those tags and expand URLs.
		String descriptionText = "<form><p>"+IAManager.HADR_PRIMARYDB_DETAIL+"</p></form> "; 
		pageDescription.setText( descriptionText, true, true);
		TableWrapData twd;
		twd = new TableWrapData(TableWrapData.FILL, TableWrapData.TOP);
		twd.grabHorizontal = true;
		// Caps the wrap width so the description wraps at 550 pixels instead of stretching with
		// the view.
		twd.maxWidth=(int) (550);			
		pageDescription.setLayoutData(twd);
		
		// ********* Database group ******************
		Group dbInfoGroup = new Group(body, SWT.NONE);
		dbInfoGroup.setText(IAManager.PrimaryDBPage_2);
		TableWrapLayout dbLayout = new TableWrapLayout();
		// Four columns make each row below fill exactly four cells: a caption (1) plus a value
		// spanning 3, or caption (1) + value (2) + refresh button (1) for logging type, or caption
		// (1) + value (1) + icon (2) for log space.
		dbLayout.numColumns=4;			
		dbInfoGroup.setLayout(dbLayout);
		toolkit.adapt(dbInfoGroup);
		// lay out primary database section
		toolkit.createLabel(dbInfoGroup, IAManager.HADR_PRIMARYDB_PRIMARYDBLABEL, SWT.NONE);
		dbName = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 3;
		dbName.setLayoutData(twd);
		
		// lay out hostname section
		toolkit.createLabel(dbInfoGroup, IAManager.HADR_STANDBYDB_HOSTNAME, SWT.NONE);
		dbHost = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 3;
		dbHost.setLayoutData(twd);
		
		// lay out instance section
		toolkit.createLabel(dbInfoGroup, IAManager.PrimaryDBPage_5, SWT.NONE);
		dbInstance = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 3;
		dbInstance.setLayoutData(twd);
		
		// lay out db state section
		toolkit.createLabel(dbInfoGroup, IAManager.HADR_PRIMARYDB_DBSTATELABEL, SWT.NONE);
		dbState = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 3;
		dbState.setLayoutData(twd);
		
		// lay out db logging type section
		Label logType = toolkit.createLabel(dbInfoGroup, IAManager.HADR_PRIMARYDB_LOGGINGTYPELABEL, SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 1;
		logType.setLayoutData(twd);
		
		dbLoggingType = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 2;
		dbLoggingType.setLayoutData(twd);
		
		dbLoggingTypeRefreshButton = toolkit.createButton(dbInfoGroup, IAManager.PrimaryDBPage_10, SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 1;
		dbLoggingTypeRefreshButton.setLayoutData (twd);
		// The refresh button still takes its cell in the grid while hidden, so the row keeps its
		// shape when it appears later.
		dbLoggingTypeRefreshButton.setEnabled(false);
		dbLoggingTypeRefreshButton.setVisible(false);
		dbLoggingTypeRefreshButton.addSelectionListener(this);
		
		// lay out log space secion
		toolkit.createLabel(dbInfoGroup, IAManager.HADR_PRIMARYDB_LOGSPACELABEL, SWT.NONE);
		
		infiniteLogSpace = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 1;
		infiniteLogSpace.setLayoutData(twd);
		
		infiniteLogSpaceIcon = toolkit.createLabel(dbInfoGroup, "", SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 2;
		infiniteLogSpaceIcon.setLayoutData(twd);
		
				
		// ************Configuration Group*********************
		dbConfigGroup = new Group(body, SWT.NONE);
		dbConfigGroup.setText(IAManager.HADR_PRIMARYDB_DBCONFIGGROUP);
		dbConfigGroup.setLayout(new TableWrapLayout());
		toolkit.adapt(dbConfigGroup);
		
		// lay out description section
		FormText dbConfigGroupDescription = toolkit.createFormText(dbConfigGroup, false); 
		twd = new TableWrapData(TableWrapData.FILL, TableWrapData.TOP);
		twd.maxWidth=(int) (550);		
		twd.grabHorizontal = true;
		dbConfigGroupDescription.setLayoutData(twd);
		// The two br tags add blank space between the description and the expandable sections
		// below it.
		dbConfigGroupDescription.setText( "<form><p>"+IAManager.PrimaryDBPage_0+"<br/><br/></p></form> ", true, true);
		
			
		// **********Expandable compositres ********************
		////////////////////////////////////////////
		databaseLoggingExpandableComposite = toolkit
				.createExpandableComposite(dbConfigGroup,
						ExpandableComposite.TWISTIE |
						ExpandableComposite.EXPANDED);
		twd = new TableWrapData();

		databaseLoggingExpandableComposite.setLayoutData(twd);
		databaseLoggingExpandableComposite.setText(IAManager.PrimaryDBPage_9);
		toolkit.paintBordersFor(databaseLoggingExpandableComposite);
		
		////////////////////////////////////////////
		loggingError = new ControlDecoration(databaseLoggingExpandableComposite,SWT.LEFT|SWT.TOP);
	    Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
	    loggingError.setImage(image);
		loggingError.setDescriptionText(IAManager.PrimaryDBPage_11);
		
	    databaseLoggingExpandableComposite.addExpansionListener(new ExpansionAdapter() 
		{
			public void expansionStateChanged(ExpansionEvent e) 
			{
				// Repacking the form makes it recompute its size after a section opens or closes,
				// so the layout follows the new height.
				form.pack(true);				
			}
		});
		// This group becomes the section's client via setClient below, which is what the twistie
		// shows and hides.
		dbLoggingGroup = new Group(databaseLoggingExpandableComposite,SWT.NONE);
		dbLoggingGroup.setLayout( new TableWrapLayout());
		toolkit.adapt(dbLoggingGroup);

		// create composite for the logging section
		dbLoggingSectionClient = toolkit.createComposite(dbLoggingGroup);
		
		dbLoggingSectionClient.setLayoutData (new TableWrapData( TableWrapData.FILL, TableWrapData.TOP ));
		TableWrapLayout toolkitLayoutDialog1 = new TableWrapLayout();
		// Two columns: the description spans both, the caption and Configure button share one row,
		// and each checkbox spans both.
		toolkitLayoutDialog1.numColumns=2;			
		dbLoggingSectionClient.setLayout(toolkitLayoutDialog1);
		
		// Logging group text
		dbLoggingGroupDescription = toolkit.createLabel(dbLoggingSectionClient,
				IAManager.HADR_PRIMARYDB_ENABLEDETAIL, SWT.WRAP);
		twd = new TableWrapData (TableWrapData.FILL, TableWrapData. TOP);
		twd.maxWidth=540;
		twd.grabHorizontal = true;
		twd.colspan =2;
		dbLoggingGroupDescription.setLayoutData (twd);

		dbLoggingGroupLabel1 = toolkit.createLabel(
				dbLoggingSectionClient, IAManager.HADR_PRIMARYDB_CONFIGLABEL, SWT.NONE);
		twd = new TableWrapData (TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 1;
		dbLoggingGroupLabel1.setLayoutData (twd);
		configLoggingTAButton = toolkit.createButton(dbLoggingSectionClient, IAManager.HADR_PRIMARYDB_CONFIGBUTTON, SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 1;
		configLoggingTAButton.setToolTipText(IAManager.HADR_PRIMARYDB_CONFIGTOOLTIP);
		configLoggingTAButton.setLayoutData (twd);
		configLoggingTAButton.addSelectionListener(this);
		
		primaryLogIndexButton = toolkit.createButton(dbLoggingSectionClient, IAManager.HADR_PRIMARYDB_LOGINDEXBUTTON, SWT.CHECK);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 2;
		primaryLogIndexButton.setLayoutData (twd);		
		// The checkbox starts checked, but PrimaryDb receives the value only when widgetSelected
		// handles a toggle of this box.
		primaryLogIndexButton.setSelection(true);
		primaryLogIndexButton.addSelectionListener(this);

		primaryLogRebuildIndexButton = toolkit.createButton(dbLoggingSectionClient, IAManager.HADR_PRIMARYDB_REBUILDINDEXBUTTON, SWT.CHECK);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 2;
		primaryLogRebuildIndexButton.setLayoutData (twd);
		// Same rule as the log-index box: the rebuild flag reaches PrimaryDb only through
		// setIndexRec when the user toggles it.
		primaryLogRebuildIndexButton.setSelection(true);
		primaryLogRebuildIndexButton.addSelectionListener(this);
		
		databaseLoggingExpandableComposite.setClient(dbLoggingGroup);

		
		///////////////////////////////////////////////////
		// Backup image 
		backupImageExpandableComposite = toolkit
				.createExpandableComposite(dbConfigGroup,
						ExpandableComposite.TWISTIE |
						ExpandableComposite.EXPANDED);
		twd = new TableWrapData();
		backupImageExpandableComposite.setLayoutData(twd);
		backupImageExpandableComposite.setText(IAManager.PrimaryDBPage_8);
		toolkit.paintBordersFor(backupImageExpandableComposite);
		
		////////////////////////////////////////////

		backupImageExpandableComposite.addExpansionListener(new ExpansionAdapter() 
		{
			public void expansionStateChanged(ExpansionEvent e) 
			{
				form.pack(true);			
			}
		});
		backupGroup = new Group(backupImageExpandableComposite,SWT.NONE);
		backupGroup.setLayout( new TableWrapLayout());
		toolkit.adapt(backupGroup);

		// create composite for the backup section.
		Composite backupSectionClient = toolkit.createComposite(backupGroup);
		backupSectionClient.setLayoutData (new TableWrapData( TableWrapData.FILL, TableWrapData.TOP ));
		TableWrapLayout twl2 = new TableWrapLayout();
		twl2.numColumns=2;			
		backupSectionClient.setLayout(twl2);
		
		backupGroupDescription = toolkit.createLabel(backupSectionClient,
				IAManager.PrimaryDBPage_7, SWT.WRAP);
		twd = new TableWrapData (TableWrapData.FILL, TableWrapData. TOP);
		twd.maxWidth=540;
		twd.grabHorizontal = true;
		twd.colspan =2;
		backupGroupDescription.setLayoutData (twd);

		tLabel2 = toolkit.createLabel(backupSectionClient, IAManager.PrimaryDBPage_6, SWT.NONE);
		twd = new TableWrapData (TableWrapData.LEFT, TableWrapData.MIDDLE);
		twd.colspan = 1;
		tLabel2.setLayoutData (twd);	
		// The backup caption and button start disabled; updateFields enables them only when a
		// PrimaryDb is present.
		tLabel2.setEnabled(false);
		
		backupTAButton = toolkit.createButton(backupSectionClient, IAManager.PrimaryDBPage_4, SWT.NONE);
		twd = new TableWrapData(TableWrapData.LEFT, TableWrapData.TOP);
		twd.colspan = 1;
		backupTAButton.setToolTipText(IAManager.PrmaryDBBackupTip);
		backupTAButton.setLayoutData(twd);
		backupTAButton.addSelectionListener(this);
		backupTAButton.setEnabled(false);

		backupImageExpandableComposite.setClient(backupGroup);
		
		Composite whiteSpace = toolkit.createComposite(body);
		twd = new TableWrapData (TableWrapData.LEFT, TableWrapData. TOP);
		// Adds an empty composite with a 195-pixel height hint below the configuration group,
		// reserving vertical space in the form body.
		twd.heightHint=195;
		whiteSpace.setLayoutData (twd);
		
		// Runs last because it writes into labels and buttons created above; calling it earlier
		// would dereference null fields.
		updateFields();
	}
	
	/**
	 *  Empty implementation -- see the API doc for the super class. 
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Updates the label fields using the information from the primary database
	 *
	 */
	private void updateFields()
	{
		// With no PrimaryDb nothing below runs, so the labels stay empty and the backup button
		// stays disabled.
		if (primaryDb!=null)
		{
			// expand the database logging section
			expandComposites();
			dbName.setText(primaryDb.getDbName());
			dbHost.setText(primaryDb.getHostName());
			dbInstance.setText(primaryDb.getLocalInstanceName());
			dbState.setText(primaryDb.getDbRole());
					
			// show the logging type and flag an error if archive logging is off.
			dbLoggingType.setText(primaryDb.getDbLoggingType());
			// The validity flag on the input follows archive logging: off gives false and shows
			// the error marker, on gives true and hides it.
			if (!primaryDb.isLoggingArchive())
			{
				loggingError.show();
				input.setValidPrimaryProfile(false);
			}
			else
			{
				loggingError.hide();
				input.setValidPrimaryProfile(true);
				
			}
		
			// set infinite space info
			infiniteLogSpace.setText(primaryDb.isInfiniteLoggingEnabled() ?
					IAManager.PrimaryDBPage_3 : IAManager.PrimaryDBPage_1);

			// enable database configuration page
			enableDbLoggingGroup();
			
			// enable the backup task assistant section.
			backupTAButton.setEnabled(true);
			backupGroupDescription.setEnabled(true);
			tLabel2.setEnabled(true);			

		}
	}
	
	/**
	 * Enables the logging configuration section only when archive logging is not yet set.
	 *
	 */
	private void enableDbLoggingGroup()
	{
		// Starts true and turns false for a null PrimaryDb or for a database already archiving, so
		// the controls are live only for a non-archiving database.
		boolean enabled = true;
		if (primaryDb==null) enabled = false;
		else if (primaryDb.isLoggingArchive()) enabled = false;
		
		configLoggingTAButton.setEnabled(enabled);
		dbLoggingGroupDescription.setEnabled(enabled);
		dbLoggingGroupLabel1.setEnabled(enabled);
	}

	/**
	 * Handles the widget's selection events and opens task assistants.
	 *
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// the button that was selected
		Control c = (Control)e.widget;
		// Only Button sources are handled; a selection event from any other control passes through
		// without effect.
		Button b = null;
		if (c instanceof Button)
		{
			b = (Button)c;
		}
		// only buttons are handled
		if( b!=null)
		{		
			// config logging was selected
			if( b.equals(configLoggingTAButton))
			{
				try 
				{
					// if the connection is closed or invalid reset it.
					if (input.getPrimaryDb().getConnProfile().getConnectionState() == IConnectionProfile.DISCONNECTED_STATE ||
						primaryDb.getConnection().isClosed())
						connectionReset();

					// create a new command
					AdminCommand adminCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureLogging", //$NON-NLS-1$
							new StructuredSelection(selection));

					// set the archive logmeth1 to new value
					ICommand command = CommandFactory.INSTANCE.createSetCommand("Set logarchmeth1", adminCommand, //$NON-NLS-1$
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
							LUWLogArchMeth1.DISK);
					DataToolsPlugin.getDefault().getCommandManager().execute(command);

					// set a logindexbuild flag
					command = CommandFactory.INSTANCE.createSetCommand("Set logIndexBuild", adminCommand, //$NON-NLS-1$
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(),
							new Boolean(true));
					DataToolsPlugin.getDefault().getCommandManager().execute(command);

					// set the HADR flag
					command = CommandFactory.INSTANCE.createSetCommand("Set HADR flag", //$NON-NLS-1$
							ExpertAssistantUtilities.getAdminCommandAttributes(adminCommand),
							LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommandAttributes_HADR(),
							new Boolean(true));
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
					// Opens the expert assistant with the command already preset, so the user
					// starts from the HADR-ready values.
					ExpertAssistant.open(adminCommand);

					// on good return, disable backups and show the refresh button.
					showBackupGroup = false;
					dbLoggingTypeRefreshButton.setEnabled(true);
					dbLoggingTypeRefreshButton.setVisible(true);
					enableBackupGroup();

				}catch (Exception ex) 
				{
					Activator.getDefault().writeLog(Status.ERROR, Status.OK, ex.getMessage(), ex);
				}
			}
			// backup task assistant showing events were selected
			if( b.equals(backupTAButton))
			{
				try 
				{
					// if the connection is closed or invalid reset it.
					if (input.getPrimaryDb().getConnProfile().getConnectionState() == IConnectionProfile.DISCONNECTED_STATE ||
						primaryDb.getConnection().isClosed())
						connectionReset();
							
					// The Backup assistant is opened for the same selection and, unlike the
					// logging path, backups stay enabled afterwards.
					AdminCommand adminCommand = VersionSpecificAdminCommandFactory.getInstance().create("com.ibm.datatools.adm.expertassistant.db2.luw.Backup", //$NON-NLS-1$
							new StructuredSelection(selection));
					ExpertAssistant.open(adminCommand);   
					// on good return, show the refresh button.
					dbLoggingTypeRefreshButton.setEnabled(true);
					dbLoggingTypeRefreshButton.setVisible(true);
				}catch (Exception ex) 
				{
					Activator.getDefault().writeLog(Status.ERROR, Status.OK, ex.getMessage(), ex);
				}
			}
			if( b.equals(primaryLogIndexButton) )
			{
				// Copies the checkbox state straight into the PrimaryDb held by the input, which
				// may be newer than the cached primaryDb field.
				input.getPrimaryDb().setLogIndexBuild(primaryLogIndexButton.getSelection());
			}
			if( b.equals(primaryLogRebuildIndexButton) )
			{
				input.getPrimaryDb().setIndexRec(primaryLogRebuildIndexButton.getSelection());
			}
			if( b.equals(dbLoggingTypeRefreshButton) )
			{
				// if the connection is closed or invalid reset it, then reread the logging state.
				connectionReset();
				input.getPrimaryDb().refresh();
				
				// enable refresh button if archive logging is still off
				dbLoggingTypeRefreshButton.setEnabled(!input.getPrimaryDb().isLoggingArchive());
				dbLoggingTypeRefreshButton.setVisible(!input.getPrimaryDb().isLoggingArchive());
				if ((!primaryDb.isLoggingArchive() ) )
				{
					loggingError.show();
					input.setValidPrimaryProfile(false);
				}
				else
				{
					loggingError.hide();
					// The logging type label is rewritten only when archive logging is found to be
					// on, alongside clearing the error and marking the profile valid.
					dbLoggingType.setText(input.getPrimaryDb().getDbLoggingType());
					dbLoggingTypeRefreshButton.setEnabled(false);
					dbLoggingTypeRefreshButton.setVisible(false);
					input.setValidPrimaryProfile(true);
				}

			}
		}
	}
	
	/**
	 * Refreshes the composite with a new selection and expands the composites.
	 *
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		// Lets the base class apply the new object first, then reopens both sections so neither
		// stays collapsed after a selection change.
		super.update(obj, readOnly);
		expandComposites();
	}
	
	/**
	 * Expands all the composites.
	 *
	 */
	private void expandComposites()
	{
		databaseLoggingExpandableComposite.setExpanded(true);
		backupImageExpandableComposite.setExpanded(true);
	}
	/**
	 * Enables or disables the backup section according to showBackupGroup.
	 */
	private void enableBackupGroup() 
	{
		// All three backup widgets follow the same flag, so the caption, description and button
		// are always enabled or disabled together.
		backupGroupDescription.setEnabled(showBackupGroup);
		backupTAButton.setEnabled(showBackupGroup);
		tLabel2.setEnabled(showBackupGroup);
	}

	
	/**
	 * reset the connection by getting a new sqlobject and fill in the data.
	 *
	 */
	private void connectionReset()
	{
		// if the connection is closed or invalid reset it.
		ConnectionProfile cp = (ConnectionProfile) input.getPrimaryDb().getConnProfile();
		Connection conn = primaryDb.getConnection();
		try
		{
			// Reconnects only when the profile is not connected or the JDBC connection is closed,
			// so calling this on a live connection changes nothing. In that case primaryDb keeps
			// its earlier values until the caller refreshes it.
			if (cp.getConnectionState() != IConnectionProfile.CONNECTED_STATE || conn.isClosed())
			{
				// After connecting, a null or closed connection triggers one disconnect and
				// reconnect attempt; there is no further retry.
				cp.connectWithoutJob();
				conn = ConnectionService.getConnection(cp);
				if (conn == null || conn.isClosed())
				{
					cp.disconnect();
					cp.connectWithoutJob();
				}
				// The shared Database for the profile name becomes the new model, so a reconnect
				// also replaces the model objects the page works with.
				ConnectionInfo ci = ConnectionService.getConnectionInfo(cp.getName());
				if (ci != null)
				{
					Database db = (Database) ci.getSharedDatabase();
					if (db != null)
					{
						input.setDb(db);
						selection = db;
						// Order matters: the input gets the new Database, selection follows it,
						// the input rebuilds its PrimaryDb from it, and only then is the cached
						// primaryDb reread.
						input.resetPrimaryDb(selection);
						primaryDb = input.getPrimaryDb();	
					}
				}
			}
		} catch (SQLException ex)
		{
			Activator.getDefault().writeLog(Status.ERROR, Status.OK, ex.getMessage(), ex);
		}
	}
}
