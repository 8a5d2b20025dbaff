/*
 * Builds a form page of SWT widgets that edits the options of a restore command model and keeps
 * widgets and model in step in both directions. The constructor creates the form, then a restore
 * options group (replace history file, new log path, log target, online/offline, deactivate). A
 * rollforward options group is added only when the command attributes report ARCHIVE logging. Each
 * group seeds its widgets from the command as soon as they exist. User actions arrive through
 * widgetSelected and focusLost, which write single features into the command via
 * AbstractCommandModelHelper. Model changes come back through update, which re-reads the command
 * and recomputes enablement with LUWRestoreCommandRepairer. Typed directory paths are checked on
 * the connection's file system through a FileSystemService that is obtained lazily and whose
 * access result is cached in fields.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreObjectTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util.LUWRestoreCommandRepairer;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class defines the Options page
 */
public class LUWRestoreOptionsPage extends AbstractGUIElement implements SelectionListener, FocusListener {
    /**
     * Factory used to create every widget and the form on this page, so all controls share the
     * tabbed property sheet styling.
     */
    private TabbedPropertySheetWidgetFactory widgetFactory;

    /**
     * Command model that the page reads to seed widgets and writes on every user change; update()
     * re-reads it as the single source of state.
     */
    private LUWRestoreCommand restoreCommand;
    /**
     * Connection descriptor taken from the command's model helper; directory dialogs and file
     * system checks receive it so paths are browsed and checked on that connection.
     */
    private IConnectionDescriptor connectionDescriptor;

    /**
     * Holds the new log path as typed; its value reaches the model only on focus loss or after a
     * browse, not on each keystroke.
     */
    private Text newLogPathText;
    private Button newLogPathBrowseButton;
    /**
     * Error marker on the new log path text: shown when a typed path fails isValidDirectory,
     * hidden for blank input, a valid path or a browsed directory.
     */
    private ControlDecoration newLogPathError;
    /**
     * Log target path text; it follows the same focus-loss and browse rules as the new log path
     * text but writes the LogTarget feature.
     */
    private Text logTargetText;
    private Button logTargetBrowseButton;
    private ControlDecoration logTargetError;

    /**
     * Check box bound to the ReplaceHistoryFile feature; update() sets both its selection and its
     * enablement from the model.
     */
    private Button replaceHistoryFileButton;
    /**
     * Online and offline are the two radios in their own composite, so SWT treats them as one
     * mutually exclusive pair; the deactivate box is enabled only while offline is chosen.
     */
    private Button onlineButton;
    private Button offlineButton;
    private Button deactivateButton;

    /**
     * Stays null unless the logging type is ARCHIVE, and the three rollforward buttons below stay
     * null with it; update() tests this field before touching any of them.
     */
    private Group rollforwardOptionsGroup;
    private Button restoreOnlyButton;
    private Button restoreWithoutRollforwardButton;
    private Button restoreAndRollforwardButton;

    /**
     * The service and both flags are filled lazily by the first isValidDirectory call.
     * checkedFileSystemAccess turns true only once a service was obtained, so a null service leads
     * to a retry on each later validation.
     */
    private FileSystemService fileSystemService;
    private boolean checkedFileSystemAccess;
    private boolean isFileSystemAccessible;

    /**
     * @param contentComposite
     * @param widgetFactory
     * @param restoreCommand
     */
    public LUWRestoreOptionsPage(Composite contentComposite, TabbedPropertySheetWidgetFactory widgetFactory,
                                 LUWRestoreCommand restoreCommand)
    {
        // Fields must be set before createFormContents runs, because the initializers called from
        // it read restoreCommand and connectionDescriptor.
        this.widgetFactory = widgetFactory;
        this.restoreCommand = restoreCommand;

        // The model helper found for this command supplies the connection descriptor later used by
        // browse dialogs and path validation.
        AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(restoreCommand);
        this.connectionDescriptor = commandModelHelper.getConnectionProfileUtilities().getConnectionDescriptor();

        // The form body uses a FormLayout with 10-pixel top and left margins; the heading is
        // decorated by the factory.
        Form form = this.widgetFactory.createForm(contentComposite);
        FormLayout formLayout = new FormLayout();
        formLayout.marginTop = 10;
        formLayout.marginLeft = 10;
        form.getBody().setLayout(formLayout);
        form.setText(IAManager.RESTORE_OBJECTS_TITLE);
        this.widgetFactory.decorateFormHeading(form);

        createFormContents(form);
    }

    /**
     * Create the widgets for the page
     * @param form
     */
    private void createFormContents(Form form)
    {
        // main step composite
        Composite outermostComposite = this.widgetFactory.createComposite(form.getBody());
        // Holds both groups; its fixed 600-pixel width is what the groups stretch to, since each
        // attaches at 0% and 100% horizontally.
        outermostComposite.setLayout(new FormLayout());

        FormData outermostCompositeData = new FormData();
        outermostCompositeData.width = 600;
        outermostComposite.setLayoutData(outermostCompositeData);

        // === Restore Options group ===
        Group restoreOptionsGroup = createRestoreOptionsGroup(outermostComposite);

        // === Rollforward Options group ===
        createRollforwardOptionsGroup(outermostComposite, restoreOptionsGroup);
    }

    /**
     * Create the restore options widgets
     * @param parent
     * @return
     */
    private Group createRestoreOptionsGroup(Composite parent)
    {
        // === Group: Restore Options ===
        Group restoreOptionsGroup = this.widgetFactory.createGroup(parent, IAManager.RESTORE_OPTIONS_GROUP);
        // Restore options group uses 7-pixel margins, the same spacing used between its rows.
        FormLayout restoreOptionsGroupLayout = new FormLayout();
        restoreOptionsGroupLayout.marginHeight = 7;
        restoreOptionsGroupLayout.marginWidth = 7;
        restoreOptionsGroup.setLayout(restoreOptionsGroupLayout);

        FormData restoreOptionsGroupData = new FormData();
        // Left and right attachments at 0% and 100% make the group span the full width of the
        // outer composite.
        restoreOptionsGroupData.left = new FormAttachment(0, 0);
        restoreOptionsGroupData.right = new FormAttachment(100, 0);
        restoreOptionsGroup.setLayoutData(restoreOptionsGroupData);

        // === Replace history file check box ===
        this.replaceHistoryFileButton =
                this.widgetFactory.createButton(restoreOptionsGroup, IAManager.RESTORE_OPTIONS_REPLACE_HISTORY_FILE,
                                          SWT.CHECK);
        // No FormData is set, so the check box sits at the top-left of the group and the new log
        // path label is attached 7 pixels below it.
        this.replaceHistoryFileButton.addSelectionListener(this);

        // === new log path ===
        Label newLogPathLabel =
                this.widgetFactory.createLabel(restoreOptionsGroup, IAManager.RESTORE_OPTIONS_NEW_LOG_PATH, SWT.WRAP);
        FormData newLogPathLabelData = new FormData();
        // The label wraps across the full group width, and both the text and the browse button
        // attach 7 pixels under it so they share one row.
        newLogPathLabelData.top = new FormAttachment(this.replaceHistoryFileButton, 7);
        newLogPathLabelData.left = new FormAttachment(0, 0);
        newLogPathLabelData.right = new FormAttachment(100, 0);
        newLogPathLabel.setLayoutData(newLogPathLabelData);

        this.newLogPathText = this.widgetFactory.createText(restoreOptionsGroup, "", SWT.BORDER);
        this.newLogPathText.setToolTipText(IAManager.RESTORE_OPTIONS_NEW_LOG_PATH_TOOLTIP);
        // Focus listener rather than a modify listener, so validation and the model write happen
        // once, when the user leaves the field.
        this.newLogPathText.addFocusListener(this);
        AccessibilityUtils.associateLabelAndText(newLogPathLabel, this.newLogPathText);

        this.newLogPathBrowseButton = this.widgetFactory.createButton(restoreOptionsGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
        this.newLogPathBrowseButton.setToolTipText(IAManager.DB_BROWSE_FILE_TOOLTIP);
        this.newLogPathBrowseButton.addSelectionListener(this);
        // The browse button is pinned to the right edge; the text field's right side is attached
        // to it below, so the button must already exist when that attachment is built.
        FormData newLogPathBrowseButtonData = new FormData();
        newLogPathBrowseButtonData.top = new FormAttachment(newLogPathLabel, 7);
        newLogPathBrowseButtonData.right = new FormAttachment(100, 0);
        this.newLogPathBrowseButton.setLayoutData(newLogPathBrowseButtonData);

        FormData newLogPathTextData = new FormData();
        newLogPathTextData.top = new FormAttachment(newLogPathLabel, 7);
        newLogPathTextData.left = new FormAttachment(0, 0);
        // The text ends 7 pixels left of the browse button's left edge and therefore fills
        // whatever width remains in the row.
        newLogPathTextData.right = new FormAttachment(this.newLogPathBrowseButton, -7, SWT.LEFT);
        this.newLogPathText.setLayoutData(newLogPathTextData);

        // Error field decoration
        this.newLogPathError = new ControlDecoration(this.newLogPathText, SWT.LEFT);
        this.newLogPathError.setImage(IconManager.getImage(IconManager.ERROR));
        this.newLogPathError.setDescriptionText(IAManager.INVALID_DIRECTORY_PATH_ERROR);
        this.newLogPathError.hide();

        // === log target ===
        Label logTargetLabel =
                this.widgetFactory.createLabel(restoreOptionsGroup, IAManager.RESTORE_OPTIONS_LOG_TARGET, SWT.WRAP);
        FormData logTargetLabelData = new FormData();
        // Attached to the text's bottom rather than the button's, so the label starts 7 pixels
        // below the new log path row.
        logTargetLabelData.top = new FormAttachment(this.newLogPathText, 7, SWT.BOTTOM);
        logTargetLabelData.left = new FormAttachment(0, 0);
        logTargetLabelData.right = new FormAttachment(100, 0);
        logTargetLabel.setLayoutData(logTargetLabelData);

        this.logTargetText = this.widgetFactory.createText(restoreOptionsGroup, "", SWT.BORDER);
        this.logTargetText.addFocusListener(this);
        // Associates the label with the text for accessibility, the same as for the new log path
        // field.
        AccessibilityUtils.associateLabelAndText(logTargetLabel, this.logTargetText);

        this.logTargetBrowseButton = this.widgetFactory.createButton(restoreOptionsGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
        this.logTargetBrowseButton.setToolTipText(IAManager.DB_BROWSE_FILE_TOOLTIP);
        this.logTargetBrowseButton.addSelectionListener(this);
        FormData logTargetBrowseButtonData = new FormData();
        // Same row arrangement as the new log path: button pinned right, text ending 7 pixels to
        // its left, both 7 pixels under the label.
        logTargetBrowseButtonData.top = new FormAttachment(logTargetLabel, 7);
        logTargetBrowseButtonData.right = new FormAttachment(100, 0);
        this.logTargetBrowseButton.setLayoutData(logTargetBrowseButtonData);

        FormData logTargetTextData = new FormData();
        logTargetTextData.top = new FormAttachment(logTargetLabel, 7);
        logTargetTextData.left = new FormAttachment(0, 0);
        logTargetTextData.right = new FormAttachment(this.logTargetBrowseButton, -7, SWT.LEFT);
        this.logTargetText.setLayoutData(logTargetTextData);

        // Error field decoration
        this.logTargetError = new ControlDecoration(this.logTargetText, SWT.LEFT);
        this.logTargetError.setImage(IconManager.getImage(IconManager.ERROR));
        this.logTargetError.setDescriptionText(IAManager.INVALID_DIRECTORY_PATH_ERROR);
        this.logTargetError.hide();

        // === online/offline radio buttons and composite - must be contained so we can align w/checkbox ===
        Composite onlineOptionComposite = this.widgetFactory.createComposite(restoreOptionsGroup);
        onlineOptionComposite.setLayout(new FormLayout());
        FormData onlineOptionCompositeData = new FormData();
        // Placed 7 pixels below the log target text and spanning the full group width.
        onlineOptionCompositeData.top = new FormAttachment(this.logTargetText, 7, SWT.BOTTOM);
        onlineOptionCompositeData.left = new FormAttachment(0, 0);
        onlineOptionCompositeData.right = new FormAttachment(100, 0);
        onlineOptionComposite.setLayoutData(onlineOptionCompositeData);

        // === Online radio button ===
        this.onlineButton = this.widgetFactory.createButton(onlineOptionComposite, IAManager.RESTORE_OPTIONS_ONLINE, SWT.RADIO);
        this.onlineButton.setToolTipText(IAManager.RESTORE_OPTIONS_ONLINE_TOOLTIP);
        this.onlineButton.addSelectionListener(this);

        // === Offline radio button ===
        this.offlineButton = this.widgetFactory.createButton(onlineOptionComposite, IAManager.RESTORE_OPTIONS_OFFLINE, SWT.RADIO);
        this.offlineButton.setToolTipText(IAManager.RESTORE_OPTIONS_OFFLINE_TOOLTIP);
        FormData offlineButtonData = new FormData();
        offlineButtonData.top = new FormAttachment(this.onlineButton, 7);
        this.offlineButton.setLayoutData(offlineButtonData);
        this.offlineButton.addSelectionListener(this);

        // === Deactivate checkbox ===
        this.deactivateButton = this.widgetFactory.createButton(onlineOptionComposite, "", SWT.CHECK);
        this.deactivateButton.setToolTipText(IAManager.RESTORE_OPTIONS_DEACTIVATE_TOOLTIP);
        FormData deactivateButtonData = new FormData();
        deactivateButtonData.top = new FormAttachment(this.offlineButton, 7);
        deactivateButtonData.left = new FormAttachment(0, 15);
        this.deactivateButton.setLayoutData(deactivateButtonData);
        this.deactivateButton.addSelectionListener(this);

        Label deactivateLabel =
                this.widgetFactory.createLabel(onlineOptionComposite, IAManager.RESTORE_OPTIONS_DEACTIVATE,
                                              SWT.WRAP);
        FormData deactivateLabelData = new FormData();
        deactivateLabelData.top = new FormAttachment(this.offlineButton, 7);
        deactivateLabelData.left = new FormAttachment(this.deactivateButton, 7);
        deactivateLabelData.right = new FormAttachment(100, 0);
        deactivateLabel.setLayoutData(deactivateLabelData);

        // Must run after every widget above exists, since updateOnlineAndDeactivateUI sets
        // selection and enablement on the online, offline and deactivate buttons.
        this.initializeRestoreOptions();

        return restoreOptionsGroup;
    }

    /**
     * Initialize the values for the restore options
     */
    private void initializeRestoreOptions()
    {
        // Null or blank model values leave the field empty; otherwise the trimmed value is shown,
        // so "  /logs " appears as "/logs".
        String newLogPath = this.restoreCommand.getNewLogPath();
        if (newLogPath != null && !newLogPath.trim().isEmpty())
        {
            this.newLogPathText.setText(newLogPath.trim());
        }

        String logTarget = this.restoreCommand.getLogTarget();
        if (logTarget != null && !logTarget.trim().isEmpty())
        {
            this.logTargetText.setText(logTarget.trim());
        }

        // Only sets the box when true; a new check box starts unchecked, so the false case needs
        // no call.
        if (this.restoreCommand.isReplaceHistoryFile())
        {
            this.replaceHistoryFileButton.setSelection(true);
        }

        // Online/offline selection, online enablement and deactivate state are all derived from
        // the model in one shared routine, which update() also calls.
        this.updateOnlineAndDeactivateUI();
    }

    /**
     * Create the rollforward options widgets
     * @param parent
     * @param previousControl
     */
    private void createRollforwardOptionsGroup(Composite parent, Control previousControl)
    {
        // The cast expects the command's attributes to be LUWRestoreCommandAttributes; for any
        // logging type other than ARCHIVE no rollforward widgets are created.
        LUWRestoreCommandAttributes restoreCommandAttributes = (LUWRestoreCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(this.restoreCommand);
        if (restoreCommandAttributes.getDatabaseLoggingType() == LUWDatabaseLoggingType.ARCHIVE)
        {
            // === Group: Rollforward Options ===
            this.rollforwardOptionsGroup = this.widgetFactory.createGroup(parent, IAManager.ROLLFORWARD_OPTIONS_GROUP);
            FormLayout rollforwardOptionsGroupLayout = new FormLayout();
            rollforwardOptionsGroupLayout.marginHeight = 7;
            rollforwardOptionsGroupLayout.marginWidth = 7;
            this.rollforwardOptionsGroup.setLayout(rollforwardOptionsGroupLayout);

            FormData rollforwardOptionsGroupData = new FormData();
            // Placed 7 pixels below previousControl, which is the restore options group, and
            // stretched to full width.
            rollforwardOptionsGroupData.top = new FormAttachment(previousControl, 7);
            rollforwardOptionsGroupData.left = new FormAttachment(0, 0);
            rollforwardOptionsGroupData.right = new FormAttachment(100, 0);
            this.rollforwardOptionsGroup.setLayoutData(rollforwardOptionsGroupData);

            // === details label ===
            Control rollforwardOptionsGroupDetailsLabel = ExpertAssistantUIUtilities.createFormText(this.widgetFactory,
                                                                                                   this.rollforwardOptionsGroup,
                                                                                                   IAManager.ROLLFORWARD_OPTIONS_GROUP_DETAILS,
                                                                                                   SWT.WRAP);
            FormData rollforwardOptionsGroupDetailsLabelData = new FormData();
            rollforwardOptionsGroupDetailsLabelData.left = new FormAttachment(0, 0);
            rollforwardOptionsGroupDetailsLabelData.right = new FormAttachment(100, 0);
            rollforwardOptionsGroupDetailsLabel.setLayoutData(rollforwardOptionsGroupDetailsLabelData);

            // === Restore only radio button ===
            this.restoreOnlyButton = this.widgetFactory.createButton(this.rollforwardOptionsGroup, IAManager.RESTORE_ONLY, SWT.RADIO);
            this.restoreOnlyButton.addSelectionListener(this);
            FormData restoreOnlyButtonData = new FormData();
            restoreOnlyButtonData.top = new FormAttachment(rollforwardOptionsGroupDetailsLabel, 7);
            this.restoreOnlyButton.setLayoutData(restoreOnlyButtonData);

            // === Restore without rolling forward checkbox ===
            this.restoreWithoutRollforwardButton = this.widgetFactory.createButton(this.rollforwardOptionsGroup, IAManager.RESTORE_WITHOUT_ROLLFORWARD, SWT.CHECK);
            this.restoreWithoutRollforwardButton.addSelectionListener(this);
            FormData restoreWithoutRollforwardButtonData = new FormData();
            restoreWithoutRollforwardButtonData.top = new FormAttachment(this.restoreOnlyButton, 7);
            // Indented 15 pixels so it reads as belonging to the restore only radio above it.
            restoreWithoutRollforwardButtonData.left = new FormAttachment(0, 15);
            this.restoreWithoutRollforwardButton.setLayoutData(restoreWithoutRollforwardButtonData);

            // === Restore and rollforward radio button ===
            this.restoreAndRollforwardButton = this.widgetFactory.createButton(this.rollforwardOptionsGroup, IAManager.RESTORE_AND_ROLLFORWARD, SWT.RADIO);
            this.restoreAndRollforwardButton.addSelectionListener(this);
            FormData restoreAndRollforwardButtonData = new FormData();
            // A 14-pixel gap, double the usual 7, separates the second radio from the sub-option
            // of the first.
            restoreAndRollforwardButtonData.top = new FormAttachment(this.restoreWithoutRollforwardButton, 14);
            this.restoreAndRollforwardButton.setLayoutData(restoreAndRollforwardButtonData);

            // Runs after all three rollforward buttons exist, because it sets selection and
            // enablement on them.
            this.initializeRollforwardOptions();
        }
    }

    /**
     * Initialize the values for the rollforward options
     */
    private void initializeRollforwardOptions()
    {
        // When rollforward is requested the without-rollforward box is disabled. Otherwise restore
        // only is selected and the repairer decides whether the without-rollforward box may be
        // used.
        if (this.restoreCommand.isShowRollforwardOptions())
        {
            this.restoreAndRollforwardButton.setSelection(true);
            this.restoreWithoutRollforwardButton.setEnabled(false);
        }
        else
        {
            this.restoreOnlyButton.setSelection(true);
            this.restoreWithoutRollforwardButton.setEnabled(LUWRestoreCommandRepairer.isWithoutRollingForwardOptionAvailable(this.restoreCommand));
        }
    }

    /**
     * Update the rollforward options radio buttons based on changes in the model
     */
    @Override
    public void update(EObject eObject, boolean disableGUI)
    {
        // The superclass update runs first; the page then re-derives all widget states from the
        // current command.
        super.update(eObject, disableGUI);

        // check for changes in online/offline/deactivate
        this.updateOnlineAndDeactivateUI();

        // check for changes in replace history file
        this.replaceHistoryFileButton.setSelection(this.restoreCommand.isReplaceHistoryFile());
        // Selection and enablement are both taken from the model, so a model change can uncheck or
        // grey out the box without user action.
        this.replaceHistoryFileButton.setEnabled(LUWRestoreCommandRepairer.isReplaceHistoryFileOptionAvailable(this.restoreCommand));

        // The rollforward buttons exist only with ARCHIVE logging; without this guard they would
        // be dereferenced while null.
        if (this.rollforwardOptionsGroup != null)
        {
            // Only the restore-only state is pushed into the radios here; when the model asks for
            // rollforward, the radios are left as they are.
            if (!this.restoreCommand.isShowRollforwardOptions())
            {
                // Both radios are set explicitly, since programmatic setSelection on one SWT radio
                // does not clear its sibling.
                this.restoreOnlyButton.setSelection(true);
                this.restoreAndRollforwardButton.setSelection(false);
                // Rollforward is not offered for a restore from a history file
                if (this.restoreCommand.getObjectType() == LUWRestoreObjectTypeEnum.HISTORY_FILE)
                {
                    this.restoreAndRollforwardButton.setEnabled(false);
                }
                else
                {
                    this.restoreAndRollforwardButton.setEnabled(true);
                }
                // The sub-option's selection is mirrored from the model, and its enablement is
                // recomputed by the repairer from the command's current state.
                this.restoreWithoutRollforwardButton.setSelection(this.restoreCommand.isWithoutRollingForward());
                this.restoreWithoutRollforwardButton.setEnabled(LUWRestoreCommandRepairer.isWithoutRollingForwardOptionAvailable(this.restoreCommand));
            }
        }
    }

    // SelectionListener implementation
    @Override
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

    @Override
    public void widgetSelected(SelectionEvent e)
    {
        // Dispatches on the identity of the source widget. SWT sends selection events both to a
        // radio being cleared and to the one being selected; the getSelection checks let only the
        // newly selected radio write the model.
        Widget eventSource = e.widget;
        if (eventSource == this.restoreOnlyButton && ((Button)eventSource).getSelection())
        {
            // The flag is written first because the repairer reads the command when deciding
            // whether the without-rollforward option is available.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ShowRollforwardOptions(), false);

            // Re-calculate the enablement of without rollforward
            this.restoreWithoutRollforwardButton.setEnabled(LUWRestoreCommandRepairer.isWithoutRollingForwardOptionAvailable(this.restoreCommand));
        }
        else if (eventSource == this.restoreAndRollforwardButton && ((Button)eventSource).getSelection())
        {
            // Choosing rollforward clears without-rolling-forward in both widget and model, then
            // disables the box, so the command never holds both choices at once.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ShowRollforwardOptions(), true);

            // Automatically disable the without rolling forward option and make sure it is off in the model
            this.restoreWithoutRollforwardButton.setSelection(false);
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_WithoutRollingForward(), false);
            this.restoreWithoutRollforwardButton.setEnabled(false);
        }
        else if (eventSource == this.restoreWithoutRollforwardButton)
        {
            // The check box writes its current selection straight into the WithoutRollingForward
            // feature.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_WithoutRollingForward(), this.restoreWithoutRollforwardButton.getSelection());
        }
        else if (eventSource == this.newLogPathBrowseButton)
        {
            try
            {
                // The dialog is parented on the active shell of the current display and browses
                // the connection described by connectionDescriptor.
                DirectoryDialog directoryDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(),
                                                                      this.connectionDescriptor);
                String currentLogPath = this.newLogPathText.getText();
                // Non-blank current text is trimmed and passed as preselection; blank text opens
                // the dialog with no preselection.
                if (currentLogPath != null && !currentLogPath.trim().isEmpty())
                {
                    directoryDialog.setPreSelection(currentLogPath.trim());
                }

                // A null result means the dialog was dismissed, and nothing changes. A chosen
                // directory goes into both text and model without a validity check, and any error
                // marker is hidden.
                String newLogPathDirectory = directoryDialog.open();
                if (newLogPathDirectory != null)
                {
                    this.newLogPathText.setText(newLogPathDirectory);
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_NewLogPath(), newLogPathDirectory);
                    this.newLogPathError.hide();
                }
            }
            catch (Exception e1)
            {
                // Any exception while browsing is logged through the plug-in activator at ERROR
                // severity; the text and model keep their earlier values.
                Activator.getDefault().log(IStatus.ERROR, IStatus.OK, e1.getMessage(), e1);
            }
        }
        else if (eventSource == this.logTargetBrowseButton)
        {
            try
            {
                // Same flow as the new log path branch, but the chosen directory is written to the
                // LogTarget feature.
                DirectoryDialog directoryDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(),
                                                                      this.connectionDescriptor);
                String currentLogTarget = this.logTargetText.getText();
                if (currentLogTarget != null && !currentLogTarget.trim().isEmpty())
                {
                    directoryDialog.setPreSelection(currentLogTarget.trim());
                }

                String logTargetDirectory = directoryDialog.open();
                if (logTargetDirectory != null)
                {
                    this.logTargetText.setText(logTargetDirectory);
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_LogTarget(), logTargetDirectory);
                    this.logTargetError.hide();
                }
            }
            catch (Exception e1)
            {
                // Failures here are logged the same way and leave the log target unchanged.
                Activator.getDefault().log(IStatus.ERROR, IStatus.OK, e1.getMessage(), e1);
            }
        }
        else if (eventSource == this.replaceHistoryFileButton)
        {
            // The check box writes its current selection straight into the ReplaceHistoryFile
            // feature.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ReplaceHistoryFile(), this.replaceHistoryFileButton.getSelection());
        }
        else if (eventSource == this.onlineButton || eventSource == this.offlineButton)
        {
            // Online restore writes true and disables deactivate; offline writes false and enables
            // it. Events for a radio that is being cleared fall through both branches.
            if (eventSource == this.onlineButton && this.onlineButton.getSelection())
            {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreOnline(), true);
                this.deactivateButton.setEnabled(false);
            }
            else if (eventSource == this.offlineButton && this.offlineButton.getSelection())
            {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreOnline(), false);
                this.deactivateButton.setEnabled(true);
            }
            // The deactivate box is re-read from the model rather than left as shown, so it
            // mirrors isDeactivateBeforeRestore after the online flag changes.
            this.deactivateButton.setSelection(this.restoreCommand.isDeactivateBeforeRestore());
        }
        else if (eventSource == this.deactivateButton)
        {
            // The check box writes its current selection straight into the DeactivateBeforeRestore
            // feature.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_DeactivateBeforeRestore(), this.deactivateButton.getSelection());
        }
    }

    // FocusListener implementation
    @Override
    public void focusGained(FocusEvent e)
    {
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        // Three outcomes for each path field. Blank text stores null and hides the error. A valid
        // trimmed path is stored. An invalid path stores null and shows the error. For example, "
        // /db/logs " is trimmed to "/db/logs"; if that names a file rather than a directory, the
        // model gets null and the marker appears. The text itself keeps what the user typed.
        Widget eventSource = e.widget;
        if (eventSource == this.newLogPathText)
        {
            String newLogPathDirectory = this.newLogPathText.getText();
            if (newLogPathDirectory != null && !newLogPathDirectory.trim().isEmpty())
            {
                newLogPathDirectory = newLogPathDirectory.trim();
                if (this.isValidDirectory(newLogPathDirectory))
                {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_NewLogPath(), newLogPathDirectory);
                    this.newLogPathError.hide();
                }
                else
                {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_NewLogPath(), null);
                    this.newLogPathError.show();
                }
            }
            else
            {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_NewLogPath(), null);
                this.newLogPathError.hide();
            }
        }
        else if (eventSource == this.logTargetText)
        {
            // Same three outcomes as the new log path, applied to the LogTarget feature and its
            // own error marker.
            String logTargetDirectory = this.logTargetText.getText();
            if (logTargetDirectory != null && !logTargetDirectory.trim().isEmpty())
            {
                logTargetDirectory = logTargetDirectory.trim();
                if (this.isValidDirectory(logTargetDirectory))
                {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_LogTarget(), logTargetDirectory);
                    this.logTargetError.hide();
                }
                else
                {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_LogTarget(), null);
                    this.logTargetError.show();
                }
            }
            else
            {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.restoreCommand, LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_LogTarget(), null);
                this.logTargetError.hide();
            }
        }
    }

    /**
     * Check to see if a directory entered by the user is a valid directory or not
     * @param directory
     * @return
     */
    private boolean isValidDirectory(String directory)
    {
        // The first call obtains the service from the command's model helper with the argument 20.
        // If no service is returned, both flags stay false, every path is accepted, and the next
        // call tries again.
        if (!this.checkedFileSystemAccess)
        {
            AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(this.restoreCommand);
            this.fileSystemService = commandModelHelper.getFileSystemService(20);
            if (this.fileSystemService != null)
            {
                // Access is checked once and cached for the page's lifetime; the
                // NullProgressMonitor means the check reports no progress and cannot be cancelled
                // from here.
                this.isFileSystemAccessible = this.fileSystemService.checkAccess(this.connectionDescriptor, new NullProgressMonitor());
                this.checkedFileSystemAccess = true;
            }
        }

        // file system access available
        if (this.isFileSystemAccessible)
        {
            try
            {
                // Both conditions must hold. A path to an existing regular file passes exists but
                // fails isDirectory, so execution reaches the final return false.
                boolean exists = this.fileSystemService.exists(this.connectionDescriptor, directory, new NullProgressMonitor());
                boolean isDirectory = this.fileSystemService.isDirectory(this.connectionDescriptor, directory, new NullProgressMonitor());
                if (exists && isDirectory)
                {
                    return true;
                }
            }
            catch (Exception e)
            {
                // the path cannot be checked; log the error and assume the path is ok
                Activator.getDefault().log(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
                // Any exception from the checks is treated as a pass, so a path is rejected only
                // when the service answers clearly.
                return true;
            }
        }
        // without file system access the path cannot be validated, so accept it
        else
        {
            return true;
        }

        // Reached only when file system access is available and the path is either missing or not
        // a directory.
        return false;
    }

    /**
     * Update the state of the online/offline and deactivate options based on the model
     */
    private void updateOnlineAndDeactivateUI()
    {
        // Both radios are set explicitly in each branch, because a programmatic setSelection on
        // one radio does not clear the other.
        if (this.restoreCommand.isRestoreOnline())
        {
            this.onlineButton.setSelection(true);
            this.offlineButton.setSelection(false);

            // Deactivate is not available when restoring online
            this.deactivateButton.setEnabled(false);
        }
        else
        {
            this.onlineButton.setSelection(false);
            this.offlineButton.setSelection(true);
            this.deactivateButton.setEnabled(true);
        }
        // Online availability comes from the repairer and is applied whatever the current
        // selection is; the offline radio keeps its default enablement.
        this.onlineButton.setEnabled(LUWRestoreCommandRepairer.isOnlineOptionAvailable(this.restoreCommand));
        // The deactivate selection mirrors the model even while the box is disabled for an online
        // restore.
        this.deactivateButton.setSelection(this.restoreCommand.isDeactivateBeforeRestore());
    }

    /**
     * Returns a fixed notice string built by joining three literals; it reads no state.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government"
               + " Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule"
               + " Contract with IBM Corp.";  //$NON-NLS-1$
    }
}
