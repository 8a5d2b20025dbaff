/*
 * Builds the backup options form of a database backup assistant and keeps its controls in step
 * with a LUWBackupCommand model. The constructor first resolves the target database. It then calls
 * fillbody, which builds the widgets and applies defaults for the logging type to both widgets and
 * model. Last, initialize re-selects controls whose flags are already true in the model. After
 * that, widgetSelected and modifyText write each user change into the command through
 * AbstractCommandModelHelper, and update reads the include-logs flag, media type and availability
 * back from the model to enable or disable controls.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * One instance is the selection listener of every button and the modify listener of the spinner.
 * Both handlers therefore first find the group that holds the event's widget, then compare the
 * widget against the stored fields.
 */
public class LUWBackupOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener

{

  /**
   * Command model edited by the page; every handler writes its changes here, and update reads them
   * back.
   */
  private final LUWBackupCommand             luwBackupCommand;

  /**
   * Attributes of the same command: the logging type that picks which defaults run, and the
   * full-backup and tracked-pages flags that decide whether incremental and delta backups can be
   * chosen.
   */
  private final LUWBackupCommandAttributes   luwBackupCommandAttributes;

  /**
   * Stays null when the referenced object is neither an SQL object nor a connected profile; under
   * archive logging a null database selects offline and disables online.
   */
  private Database                           database;

  /**
   * Parent of the three backup type radios; widgetSelected matches it to map the chosen radio to a
   * LUWBackupType.
   */
  private Group                              backupTypeGroup;

  private Button                             fullBackupButton;

  private Button                             incrementalBackupButton;

  private Button                             deltaBackupButton;

  /**
   * Parent of the online and offline radios and the include-logs checkbox, so events from all
   * three reach the same branch of widgetSelected.
   */
  private Group                              databaseAvailabilityGroup;

  private Button                             databaseOnlineButton;

  /**
   * Include-logs checkbox; its enabled state follows the online/offline choice and the media type.
   */
  private Button                             includeLogsInBackupButton;

  private Button                             databaseOfflineButton;

  private Button                             throttleButton;

  /**
   * Holds the priority spinner and is shown only while throttling is selected, either from the
   * model in initialize or through the throttle checkbox.
   */
  private Group                              throttlePriorityGroup;

  /**
   * Accepts 1 to 100 with a default of 50; modifyText writes every change to the command's
   * Priority feature.
   */
  private Spinner                            utilityPriorityLevelSpinner;

  /**
   * Holds compression, throttle and the priority group; the logging defaults hide it for the media
   * type at literal 5, and update disables its controls for SNAPSHOT media.
   */
  private Group                              compressionAndThrottleGroup;

  private Button                             compressionButton;

  /**
   * Returns the copyright.
   * 
   * @return Returns the copyright.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 "
        + "Copyright IBM Corp. 2005, 2014. All Rights Reserved. "
        + "US Government Users Restricted Rights - Use, duplication or "
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  /**
   * The steps run in a required order: fillbody's defaults read database and
   * luwBackupCommandAttributes, so both are set before it runs. initialize then needs the widgets
   * that fillbody creates.
   */
  public LUWBackupOptionsPage(final Composite parentComposite, final TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
      final LUWBackupCommand luwBackupCommand)
  {
    this.luwBackupCommand = luwBackupCommand;

    ExpertAssistantUtilities.getAdminCommandModelHelper(this.luwBackupCommand).getConnectionProfileUtilities();

    this.luwBackupCommandAttributes = (LUWBackupCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(this.luwBackupCommand);

    // The referenced object decides how the database is found; any object that is neither an SQL
    // object nor a connection profile leaves database null.
    final Object selectedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(this.luwBackupCommand);

    if (selectedObject instanceof SQLObject)
      {
        this.database = SQLObjectUtilities.getDatabase((EObject) selectedObject);
      }
    else if (selectedObject instanceof ConnectionProfile)
      {
        // A profile that is not connected leaves database null, which later makes the archive
        // defaults choose an offline backup.
        if (((ConnectionProfile) selectedObject).isConnected())
          {
            this.database = ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
          }
      }

    this.fillbody(parentComposite, tabbedPropertySheetWidgetFactory);

    this.initialize();

    // Runs after initialize, so for a disconnected profile this write sets the last Quiesce value
    // during construction.
    if (selectedObject instanceof ConnectionProfile)
      {
        final ConnectionProfile connectionProfile = (ConnectionProfile) selectedObject;

        final boolean isDisconnected = connectionProfile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE;

        // Quiesce is turned off for a disconnected profile
        if (isDisconnected)
          {
            AbstractCommandModelHelper.setModelSingleFeatureValue(luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(), false);
          }
      }
  }

  /**
   * Creates four areas in order: introduction text, backup type radios, compression and throttle
   * options, and database availability. It then applies the defaults for the logging type. The
   * empty labels between areas act as vertical spacers.
   */
  private void fillbody(final Composite parentComposite, final FormToolkit formToolkit)
  {
    FormToolkit formToolkitLocal = formToolkit;
    // The passed toolkit is replaced by a fresh one for this page
    formToolkitLocal = new FormToolkit(parentComposite.getDisplay());

    final Form luwBackupOptionsForm = formToolkitLocal.createForm(parentComposite);
    final FormToolkit pageFormToolkit = formToolkitLocal;
    // The page's own toolkit is released when the form is disposed, tying its resources to the
    // form's lifetime.
    luwBackupOptionsForm.addDisposeListener(new DisposeListener()
      {
        public void widgetDisposed(final DisposeEvent disposeEvent)
        {
          pageFormToolkit.dispose();
        }
      });
    luwBackupOptionsForm.getBody().setLayout(new TableWrapLayout());
    luwBackupOptionsForm.setText(IAManager.DB_BACKUP_OPTIONS_HEADING);
    formToolkitLocal.decorateFormHeading(luwBackupOptionsForm);

    final FormText backupOptionsIntroductionLabel = formToolkitLocal.createFormText(luwBackupOptionsForm.getBody(), true);
    backupOptionsIntroductionLabel.setText(IAManager.DB_BACKUP_OPTIONS_DETAILS, false, false);
    final TableWrapData tableWrapData = new TableWrapData();
    // Caps the introduction text at 800 pixels wide so the table wrap layout wraps it instead of
    // widening the form.
    tableWrapData.maxWidth = 800;
    backupOptionsIntroductionLabel.setLayoutData(tableWrapData);

    formToolkitLocal.createLabel(luwBackupOptionsForm.getBody(), "");

    this.backupTypeGroup = new Group(luwBackupOptionsForm.getBody(), SWT.SHADOW_ETCHED_OUT);
    // Stores a fixed name on the widget so UI tests can find it by that key; the other controls
    // get the same kind of key.
    this.backupTypeGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.backupTypeGroup");
    this.backupTypeGroup.setLayout(new GridLayout());
    this.backupTypeGroup.setText(IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_GROUP);

    // Radios in one group exclude each other, so choosing one clears the other two and fires
    // events on both.
    fullBackupButton = formToolkitLocal.createButton(backupTypeGroup, IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_FULL, SWT.RADIO);
    fullBackupButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.fullBackupButton");
    fullBackupButton.addSelectionListener(this);

    incrementalBackupButton = formToolkitLocal.createButton(backupTypeGroup, IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_INCREMENTAL,
        SWT.RADIO);
    incrementalBackupButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.incrementalBackupButton");
    incrementalBackupButton.addSelectionListener(this);

    deltaBackupButton = formToolkitLocal.createButton(backupTypeGroup, IAManager.DB_BACKUP_OPTIONS_BACKUP_TYPE_DELTA, SWT.RADIO);
    deltaBackupButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.deltaBackupButton");
    deltaBackupButton.addSelectionListener(this);

    // Groups are made with new rather than through the toolkit, so adapt is needed to give them
    // the form's colours.
    formToolkitLocal.adapt(backupTypeGroup);

    formToolkitLocal.createLabel(luwBackupOptionsForm.getBody(), "");

    this.compressionAndThrottleGroup = new Group(luwBackupOptionsForm.getBody(), SWT.SHADOW_ETCHED_OUT);
    this.compressionAndThrottleGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.compressionAndThrottleGroup");
    this.compressionAndThrottleGroup.setLayout(new GridLayout());
    this.compressionAndThrottleGroup.setText(IAManager.DB_BACKUP_OPTIONS_COMPRESSION_GROUP);

    // Unlike the other buttons, compression gets no test key.
    this.compressionButton = formToolkitLocal.createButton(compressionAndThrottleGroup, IAManager.DB_BACKUP_OPTIONS_COMPRESSION, SWT.CHECK);
    compressionButton.addSelectionListener(this);

    formToolkitLocal.createLabel(compressionAndThrottleGroup, "");

    throttleButton = formToolkitLocal.createButton(compressionAndThrottleGroup, IAManager.DB_BACKUP_OPTIONS_THROTTLE, SWT.CHECK);
    throttleButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.throttleButton");
    throttleButton.addSelectionListener(this);

    // Nested inside the compression group, so the spinner's parent is throttlePriorityGroup, which
    // is the group modifyText checks for.
    this.throttlePriorityGroup = new Group(compressionAndThrottleGroup, SWT.SHADOW_NONE);
    this.throttlePriorityGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.throttlePriorityGroup");

    // FormLayout stacks the rows: each text attaches 5 pixels below the one before it. The
    // priority label and spinner share a top 15 pixels below the second text, with the spinner 5
    // pixels right of the label.
    final FormLayout throttlePriorityGroupLayout = new FormLayout();
    this.throttlePriorityGroup.setLayout(throttlePriorityGroupLayout);
    this.throttlePriorityGroup.setText(IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_GROUP);

    final Control throttlePriorityIntroductionLabel1 = ExpertAssistantUIUtilities.createFormText(formToolkitLocal, this.throttlePriorityGroup,
        IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL1);
    final FormData throttlePriorityIntroductionLabelFormData1 = new FormData();
    throttlePriorityIntroductionLabelFormData1.top = new FormAttachment(0, 5);
    throttlePriorityIntroductionLabelFormData1.left = new FormAttachment(0, 5);
    throttlePriorityIntroductionLabel1.setLayoutData(throttlePriorityIntroductionLabelFormData1);

    final Control throttlePriorityIntroductionLabel2 = ExpertAssistantUIUtilities.createFormText(formToolkitLocal, this.throttlePriorityGroup,
        IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL2);
    final FormData throttlePriorityIntroductionLabelFormData2 = new FormData();
    throttlePriorityIntroductionLabelFormData2.top = new FormAttachment(throttlePriorityIntroductionLabel1, 5);
    throttlePriorityIntroductionLabelFormData2.left = new FormAttachment(0, 5);
    throttlePriorityIntroductionLabel2.setLayoutData(throttlePriorityIntroductionLabelFormData2);

    final Label utilityPriorityLevelLabel = formToolkitLocal.createLabel(throttlePriorityGroup, IAManager.DB_BACKUP_OPTIONS_SUB_THROTTLE_LABEL3);
    final FormData utilityPriorityLevelLabelFormData = new FormData();
    utilityPriorityLevelLabelFormData.top = new FormAttachment(throttlePriorityIntroductionLabel2, 15);
    utilityPriorityLevelLabelFormData.left = new FormAttachment(0, 5);
    utilityPriorityLevelLabel.setLayoutData(utilityPriorityLevelLabelFormData);

    utilityPriorityLevelSpinner = new Spinner(throttlePriorityGroup, SWT.BORDER | SWT.WRAP);
    utilityPriorityLevelSpinner.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.utilityPriorityLevelSpinner");
    final FormData utilityPriorityLevelSpinnerFormData = new FormData();
    utilityPriorityLevelSpinnerFormData.top = new FormAttachment(throttlePriorityIntroductionLabel2, 15);
    utilityPriorityLevelSpinnerFormData.left = new FormAttachment(utilityPriorityLevelLabel, 5);
    utilityPriorityLevelSpinner.setLayoutData(utilityPriorityLevelSpinnerFormData);
    // The range and default are set before the listener is added, so the initial value of 50 is
    // not written to the model.
    utilityPriorityLevelSpinner.setMaximum(100);
    utilityPriorityLevelSpinner.setMinimum(1);
    utilityPriorityLevelSpinner.setIncrement(1);
    utilityPriorityLevelSpinner.setSelection(50);
    utilityPriorityLevelSpinner.addModifyListener(this);

    // Links the label to the spinner so accessibility tools read it as the spinner's name.
    AccessibilityUtils.associateLabelAndText(utilityPriorityLevelLabel, utilityPriorityLevelSpinner);

    formToolkitLocal.adapt(this.throttlePriorityGroup);
    formToolkitLocal.adapt(this.compressionAndThrottleGroup);

    formToolkitLocal.createLabel(luwBackupOptionsForm.getBody(), "");
    this.databaseAvailabilityGroup = new Group(luwBackupOptionsForm.getBody(), SWT.SHADOW_ETCHED_OUT);
    this.databaseAvailabilityGroup.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.databaseAvailabilityGroup");
    this.databaseAvailabilityGroup.setLayout(new GridLayout());
    this.databaseAvailabilityGroup.setText(IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_GROUP);

    // Under circular logging two extra text blocks appear above the availability radios, in the
    // same group.
    if (luwBackupCommandAttributes.getDatabaseLoggingType().equals(IAManager.CIRCULAR))
      {
        ExpertAssistantUIUtilities.createFormText(formToolkitLocal, this.databaseAvailabilityGroup,
            IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL1);
        ExpertAssistantUIUtilities.createFormText(formToolkitLocal, this.databaseAvailabilityGroup,
            IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_LABEL2);
      }

    databaseOnlineButton = formToolkitLocal.createButton(databaseAvailabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_ONLINE, SWT.RADIO);
    databaseOnlineButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.databaseOnlineButton");
    databaseOnlineButton.addSelectionListener(this);

    includeLogsInBackupButton = formToolkitLocal.createButton(databaseAvailabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_INCLUDELOG,
        SWT.CHECK);
    includeLogsInBackupButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.includeLogsInBackupButton");

    final GridData includeLogsInBackupButtonData = new GridData();
    // Indents the checkbox 16 pixels to show it belongs to the online radio above it.
    includeLogsInBackupButtonData.horizontalIndent = 16;
    includeLogsInBackupButton.setLayoutData(includeLogsInBackupButtonData);
    includeLogsInBackupButton.addSelectionListener(this);

    formToolkitLocal.createLabel(databaseAvailabilityGroup, "");

    databaseOfflineButton = formToolkitLocal.createButton(databaseAvailabilityGroup, IAManager.DB_BACKUP_OPTIONS_AVAILABILITY_TYPE_OFFLINE, SWT.RADIO);
    databaseOfflineButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupOptionsPage.databaseOfflineButton");
    databaseOfflineButton.addSelectionListener(this);

    // Offline cannot be chosen when a column store conversion is queued after this backup; any
    // selection the defaults give it still stands.
    if (disableOfflineButton())
      {
        databaseOfflineButton.setEnabled(false);
      }

    formToolkitLocal.adapt(databaseAvailabilityGroup);
    formToolkitLocal.createLabel(luwBackupOptionsForm.getBody(), "");

    // Defaults exist only for circular and archive logging. Any other value applies none, and the
    // controls keep their creation state: no radio chosen, checkboxes clear, spinner at 50.
    if (luwBackupCommandAttributes.getDatabaseLoggingType().equals(IAManager.CIRCULAR))
      {
        setDefaultValuesforCircularLoggingType();
      }
    else if (luwBackupCommandAttributes.getDatabaseLoggingType().equals(IAManager.ARCHIVE))
      {
        setDefaultValuesforArchiveLoggingType();
      }
  }

  /**
   * Looks only at the first subsequent command. For example, it returns true when a column store
   * conversion is first, and false for an empty list or when any other command is first.
   */
  private boolean disableOfflineButton()
  {

    final ExpertAssistantCommand luwExpertAssistantCommand = ExpertAssistantUtilities.getExpertAssistantCommandAnnotation(this.luwBackupCommand);
    final EList<ExpertAssistantCommand> subsequentCommands = luwExpertAssistantCommand.getSubsequentCommands();
    if (subsequentCommands.size() > 0)
      {
        final ExpertAssistantCommand firstExpertAssistantCommand = subsequentCommands.get(0);
        final AdminCommand adminCommand = firstExpertAssistantCommand.getMainCommand();
        if (adminCommand instanceof LUWConvertColumnStoreCommand)
          {
            return true;
          }
      }
    return false;
  }

  /**
   * Runs after the logging defaults and only turns on controls whose model flag is true, so a
   * false flag keeps the default. For example, Compress true in the model re-checks compression
   * even though the defaults cleared it.
   */
  private void initialize()
  {
    if (this.luwBackupCommand.isCompress())
      {
        this.compressionButton.setSelection(this.luwBackupCommand.isCompress());
      }

    if (this.luwBackupCommand.isFullDatabaseBackup())
      {
        this.fullBackupButton.setSelection(this.luwBackupCommand.isFullDatabaseBackup());
      }

    if (this.luwBackupCommand.isIncludeLogs())
      {
        this.includeLogsInBackupButton.setSelection(this.luwBackupCommand.isIncludeLogs());
      }

    if (this.luwBackupCommand.isThrottle())
      {
        this.throttleButton.setSelection(this.luwBackupCommand.isThrottle());

        // A priority of -1 leaves the spinner at its default of 50; any other value is shown.
        if (this.luwBackupCommand.getPriority() != -1)
          {
            this.utilityPriorityLevelSpinner.setSelection(this.luwBackupCommand.getPriority());
          }
        // Shows the priority group that the logging defaults hid, because throttling is on in the
        // model.
        this.throttlePriorityGroup.setVisible(true);
      }
  }

  /**
   * Method to set the default backup options on Circular Logging enabled database
   */
  private void setDefaultValuesforCircularLoggingType()
  {
    /*
     * Conditions that are necessary for enabling incremental and delta backups are a) at least one
     * full backup should exist and b) the trackmod option for database should be switched on
     */

    final boolean enableIncrementalAndDeltaOptions = (this.luwBackupCommandAttributes.isFullBackupExists() && this.luwBackupCommandAttributes
        .isTrackModifiedPagesEnabled());

    // Defaults for Backup Type group
    this.fullBackupButton.setSelection(true);
    // Incremental and delta are enabled only when both flags hold; for example, a database with a
    // full backup but tracked pages off offers only the full option.
    this.incrementalBackupButton.setSelection(false);
    this.incrementalBackupButton.setEnabled(enableIncrementalAndDeltaOptions);
    this.deltaBackupButton.setSelection(false);
    this.deltaBackupButton.setEnabled(enableIncrementalAndDeltaOptions);


    // Circular logging forces offline: online and include-logs are cleared and disabled, and
    // offline is selected.
    this.databaseOnlineButton.setSelection(false);
    this.databaseOnlineButton.setEnabled(false);
    this.includeLogsInBackupButton.setSelection(false);
    this.includeLogsInBackupButton.setEnabled(false);
    this.databaseOfflineButton.setSelection(true);

    // Only the checkboxes are cleared; the model's Throttle and Compress flags are not written
    // here, so initialize re-checks them if the model holds true.
    this.throttleButton.setSelection(false);
    this.compressionButton.setSelection(false);

    //Defaults for LUWBackupCommand object
    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
        LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(), LUWBackupDatabaseAvailabilityType.get(1));

    // Matches the availability value written just above, which is the same value the offline radio
    // writes; IncludeLogs is set false to match the cleared checkbox.
    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(),
        false);

    // The priority group starts hidden because throttle is cleared.
    this.throttlePriorityGroup.setVisible(false);

    this.compressionAndThrottleGroup.setVisible(true);

    // When media is set and its type is the literal 5, logs are included. The checkbox is enabled
    // and checked, the model flag is set true, and compression and throttle are hidden. Null media
    // skips this override.
    if ((this.luwBackupCommand.getMedia() != null) && (this.luwBackupCommand.getMedia().getMediaType() == LUWBackupMediaType.get(5)))
      {
        this.includeLogsInBackupButton.setEnabled(true);
        this.includeLogsInBackupButton.setSelection(true);
        this.compressionAndThrottleGroup.setVisible(false);

        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(),
            true);
      }
  }

  /**
   * Method to set the default backup options on Archive Logging enabled database
   */
  private void setDefaultValuesforArchiveLoggingType()
  {
    /*
     * Conditions that are necessary for enabling incremental and delta backups are a) at least one
     * full backup should exist and b) the trackmod option for database should be switched on
     */
    final boolean enableIncrementalAndDeltaOptions = (this.luwBackupCommandAttributes.isFullBackupExists() && this.luwBackupCommandAttributes
        .isTrackModifiedPagesEnabled());

    // Defaults for Backup type group
    this.fullBackupButton.setSelection(true);
    // Same backup type rule as under circular logging: full is selected, and incremental and delta
    // need both an existing full backup and tracked pages.
    this.incrementalBackupButton.setSelection(false);
    this.incrementalBackupButton.setEnabled(enableIncrementalAndDeltaOptions);
    this.deltaBackupButton.setSelection(false);
    this.deltaBackupButton.setEnabled(enableIncrementalAndDeltaOptions);

    // Online is the default only when a database was resolved. For example, a disconnected profile
    // leaves database null, so offline is selected, online is disabled, and the model gets
    // availability value 1 instead of 0.
    this.databaseOnlineButton.setSelection((database != null));
    this.databaseOnlineButton.setEnabled((database != null));

    // Include-logs stays enabled even when offline is selected here; update later disables it if
    // the model's availability is value 1 and the media is not SNAPSHOT.
    this.includeLogsInBackupButton.setEnabled(true);
    this.databaseOfflineButton.setSelection((database == null));

    this.throttleButton.setSelection(false);
    this.compressionButton.setSelection(false);

    //Defaults for LUWBackupCommand object
    AbstractCommandModelHelper.setModelSingleFeatureValue(
        this.luwBackupCommand,
        LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(),
        (database != null) ? LUWBackupDatabaseAvailabilityType.get(0) : LUWBackupDatabaseAvailabilityType.get(1));

    // Unlike circular logging, the checkbox shows the model's IncludeLogs value instead of being
    // cleared, and the model flag is left unchanged.
    if (this.luwBackupCommand.isIncludeLogs())
      {
        this.includeLogsInBackupButton.setSelection(true);
      }
    else
      {
        this.includeLogsInBackupButton.setSelection(false);
      }
    this.throttlePriorityGroup.setVisible(false);
    this.compressionAndThrottleGroup.setVisible(true);

    // Same media override as under circular logging; it runs last, so it wins over the IncludeLogs
    // value shown just above.
    if ((this.luwBackupCommand.getMedia() != null) && (this.luwBackupCommand.getMedia().getMediaType() == LUWBackupMediaType.get(5)))
      {
        this.includeLogsInBackupButton.setEnabled(true);
        this.includeLogsInBackupButton.setSelection(true);
        this.compressionAndThrottleGroup.setVisible(false);

        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(),
            true);
      }
  }

  /**
   * Default selection is not handled by this page.
   * 
   * @param selectionEvent the event object
   */
  public void widgetDefaultSelected(final SelectionEvent selectionEvent)
  {

  }

  /**
   * Handles the Selection events on all the button widgets of the page.
   * 
   * @param selectionEvent the event object
   */
  public void widgetSelected(final SelectionEvent selectionEvent)
  {
    // Events are routed by the widget's parent group; a widget whose parent is not a Group is
    // ignored.
    final Control guiControl = (Control) selectionEvent.widget;
    final Composite compositeParent = guiControl.getParent();

    if (compositeParent instanceof Group)
      {
        final Group groupControl = (Group) compositeParent;

        if (groupControl.equals(this.backupTypeGroup))
          {
            // Only the three radios in this group register this listener, so the cast holds.
            final Button buttonControl = (Button) guiControl;
            final EAttribute backupTypeEAttribute = LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_BackupType();

            // SWT sends a selection event to the radio being cleared as well as to the one chosen,
            // so getSelection skips the cleared one. Full writes type 0, incremental 1 and delta
            // 2.
            if (buttonControl.equals(this.fullBackupButton) && buttonControl.getSelection())
              {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, backupTypeEAttribute, LUWBackupType.get(0));
              }
            else if (buttonControl.equals(this.incrementalBackupButton) && buttonControl.getSelection())
              {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, backupTypeEAttribute, LUWBackupType.get(1));
              }
            else if (buttonControl.equals(this.deltaBackupButton) && buttonControl.getSelection())
              {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, backupTypeEAttribute, LUWBackupType.get(2));
              }
          }

        if (groupControl.equals(this.databaseAvailabilityGroup))
          {
            final Button buttonControl = (Button) guiControl;
            // Choosing online re-enables include-logs, shows the model's IncludeLogs, writes that
            // same value back, sets availability value 0 and turns Quiesce off.
            if (buttonControl.equals(this.databaseOnlineButton) && buttonControl.getSelection())
              {
                this.includeLogsInBackupButton.setEnabled(true);
                this.includeLogsInBackupButton.setSelection(this.luwBackupCommand.isIncludeLogs());

                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                    LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), this.luwBackupCommand.isIncludeLogs());

                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                    LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(),
                    LUWBackupDatabaseAvailabilityType.get(0));

                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE
                    .getLUWBackupCommand_Quiesce(), false);

              }
            else if (buttonControl.equals(this.databaseOfflineButton) && buttonControl.getSelection())
              {
                // For offline with non-SNAPSHOT media, include-logs is cleared and disabled and
                // the model flag set false. SNAPSHOT media keeps the model's value and leaves the
                // box enabled. Both paths then set availability value 1.
                if (this.luwBackupCommand.getMedia().getMediaType() != LUWBackupMediaType.SNAPSHOT)

                  {
                    this.includeLogsInBackupButton.setSelection(false);
                    this.includeLogsInBackupButton.setEnabled(false);

                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                        LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), false);

                  }

                else if (this.luwBackupCommand.getMedia().getMediaType() == LUWBackupMediaType.SNAPSHOT)
                  {
                    this.includeLogsInBackupButton.setSelection(this.luwBackupCommand.isIncludeLogs());
                    this.includeLogsInBackupButton.setEnabled(true);

                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                        LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), this.luwBackupCommand.isIncludeLogs());
                  }

                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                    LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType(),
                    LUWBackupDatabaseAvailabilityType.get(1));
              }

            // Checked apart from the radio chain because the checkbox is neither radio; its
            // selection goes straight into IncludeLogs.
            if (buttonControl.equals(this.includeLogsInBackupButton))
              {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                    LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_IncludeLogs(), buttonControl.getSelection());

              }
          }

        if (groupControl.equals(this.compressionAndThrottleGroup))
          {
            // Only the compression and throttle checkboxes in this group have this listener; the
            // priority group's spinner has its own parent and reaches modifyText instead.
            final Button buttonControl = (Button) guiControl;

            if (buttonControl.equals(this.compressionButton))
              {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Compress(),
                    buttonControl.getSelection());
              }
            else if (buttonControl.equals(this.throttleButton))
              {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Throttle(),
                    buttonControl.getSelection());
                // Hiding the group does not reset Priority in the model; the last spinner value
                // stays stored.
                this.throttlePriorityGroup.setVisible(buttonControl.getSelection());
              }
          }
      }
  }

  /**
   * Handles the Modify events on the spinner control of the page.
   * 
   * @param modifyEvent the event object
   */
  public void modifyText(final ModifyEvent modifyEvent)
  {
    // Only the priority spinner registers this listener; it is matched through its parent group,
    // as in widgetSelected.
    final Control guiControl = (Control) modifyEvent.widget;
    final Composite parentComposite = guiControl.getParent();

    if (parentComposite instanceof Group)
      {
        final Group groupControl = (Group) parentComposite;

        if (groupControl.equals(this.throttlePriorityGroup))
          {
            final Spinner spinnerControl = (Spinner) guiControl;
            if (spinnerControl.equals(this.utilityPriorityLevelSpinner))
              {
                // Writes the spinner's current value, from 1 to 100, as the Priority feature.
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand, LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Priority(),
                    spinnerControl.getSelection());
              }
          }
      }
  }

  /**
   * Refreshes the controls of the page from the backup command model.
   * 
   * @param object the model object passed on to the superclass
   * @param readOnly the read-only flag passed on to the superclass
   */
  @Override
  public void update(final EObject object, final boolean readOnly)
  {
    // Refreshes after the superclass update. The include-logs checkbox is resynced from the model
    // first. Then SNAPSHOT media disables compression, throttle and the priority group while
    // enabling include-logs, and other media re-enables those controls.
    super.update(object, readOnly);
    // keep the button's status consistent with the latest model
    this.includeLogsInBackupButton.setSelection(this.luwBackupCommand.isIncludeLogs());

    if (this.luwBackupCommand.getMedia().getMediaType() == LUWBackupMediaType.SNAPSHOT)
      {
        this.includeLogsInBackupButton.setEnabled(true);
        this.compressionAndThrottleGroup.setEnabled(false);
        this.compressionButton.setEnabled(false);
        this.throttleButton.setEnabled(false);
        this.throttlePriorityGroup.setEnabled(false);
      }
    else if (this.luwBackupCommand.getMedia().getMediaType() != LUWBackupMediaType.SNAPSHOT)
      {
        // With other media, availability value 1, the one the offline radio writes, disables
        // include-logs; with value 0 its enabled state is left as it was.
        if (this.luwBackupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(1))
          {
            this.includeLogsInBackupButton.setEnabled(false);
          }
        this.compressionAndThrottleGroup.setEnabled(true);
        this.compressionButton.setEnabled(true);
        this.throttleButton.setEnabled(true);
        this.throttlePriorityGroup.setEnabled(true);
      }
  }
}
