package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Registers itself as both SelectionListener and FocusListener on its own controls, so a single
 * widgetSelected and a single focusLost sort events by comparing the source widget with the stored
 * fields. The archiveType field remembers the last archive method chosen, so switching from
 * circular back to archive logging restores that method instead of a fixed one.
 */
public class LUWConfigureLoggingTypePage extends AbstractGUIElement implements SelectionListener, FocusListener {
    /**
     * Gap in pixels between the media-type label and its combo, and between the top of the failure
     * group and its media description text.
     */
    private static final int spacing = 5;
    /**
     * Command model that every handler writes to; its current values also fill the widgets during
     * setup and initialize.
     */
    private final LUWConfigureLoggingCommand luwConfigureLoggingCommand;
    /**
     * Command attributes; this page reads only isHADR from them, to lock the circular radio.
     */
    private final LUWConfigureLoggingCommandAttributes luwConfigureLoggingCommandAttributes;
    private Form configureLoggingForm;
    private Group loggingTypeGroup;
    private Button circularLoggingButton;
    private Button archiveLoggingButton;
    private FormToolkit formToolkit;
    private Group loggingOptionsGroup;
    private Button manualArchiveButton;
    private Button userExitRoutineButton;
    private Button automaticArchiveButton;
    private Text primaryArchiveLocationText;
    private Text failureArchiveLocationText;
    private FormText detailLabel;
    private Button primaryArchiveLocataionBrowseButton;
    private Button failureArchiveLocationBrowseButton;
    private Group indexOptionsGroup;
    private Button indexButton;
    /**
     * Error marker on the primary location text. Its description switches between the directory
     * message and the vendor-library message depending on the media type being checked.
     */
    private ControlDecoration primaryArchiveLogDecorator;
    /**
     * Passed to the directory and file dialogs and to every FileSystemService call, so browsing
     * and validation both work on the file system of this connection.
     */
    private final IConnectionDescriptor connectionDescriptor;
    private final ConnectionProfileUtilities connectionProfileUtilities;
    /**
     * Last archive method chosen through the options radios or the combo. It starts as DISK and is
     * replaced by the model's method in initialize unless that method is OFF; the archive radio
     * writes it back into the model.
     */
    private LUWLogArchMeth1 archiveType;
    private Group failureArchiveGroup;
    private Combo primaryArchiveLogMediaTypesCombo;
    /**
     * Written into a path feature of the model to clear a path that failed validation or was
     * erased.
     */
    private static final String EMPTY = "";
    /**
     * Error marker on the failure location text; it is created hidden and shown when the failure
     * path is non-empty and failureArchiveLocationValid is false.
     */
    private ControlDecoration failureArchiveLocationTextDecoration;

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    /**
     * Whether the primary text holds a directory accepted for the file-system media type. This
     * flag and vendorDLLFileLocationValid describe the same text field, so a successful browse for
     * one media type sets the other flag false.
     */
    private boolean primaryArchiveLogLocationValid = false;
    /**
     * Whether the primary text holds a file accepted for the vendor-library media type;
     * widgetSelected and focusLost read it to decide whether to show the primary decoration again.
     */
    private boolean vendorDLLFileLocationValid = false;
    /**
     * Whether the failure location is acceptable; an empty failure path counts as valid because
     * focusLost sets this true when the text is cleared.
     */
    private boolean failureArchiveLocationValid = false;

    /**
     * Combo items in display order; getLogArchMeth1MediaType maps each of these labels back to an
     * archive method, so the two lists must match.
     */
    private static final String[] primaryArchiveLogMediaTypes = {
        IAManager.CONFIG_LOGGING_MEDIA_TYPE_FILE_SYSTEM, IAManager.CONFIG_LOGGING_MEDIA_TYPE_TSM,
        IAManager.CONFIG_LOGGING_MEDIA_TYPE_VENDOR_DLL
    };

    /**
     * Resolves the command attributes, connection utilities and descriptor before any widget
     * exists, because the widgets and their listeners use them. initialize must run after
     * fillBody, since it changes the selection and enabled state of widgets that fillBody creates.
     */
    public LUWConfigureLoggingTypePage(final Composite parentComposite,
        final TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
        final LUWConfigureLoggingCommand command) {
        super();
        this.luwConfigureLoggingCommand = command;
        // The cast assumes the command's attributes object is an
        // LUWConfigureLoggingCommandAttributes; any other type fails here with a
        // ClassCastException.
        this.luwConfigureLoggingCommandAttributes = (LUWConfigureLoggingCommandAttributes) ExpertAssistantUtilities
            .getAdminCommandAttributes(this.luwConfigureLoggingCommand);
        // Method used if the archive radio is chosen before any option; initialize replaces it
        // when the model holds a method other than OFF.
        this.archiveType = LUWLogArchMeth1.DISK;
        this.connectionProfileUtilities =
            ExpertAssistantUtilities.getAdminCommandModelHelper(this.luwConfigureLoggingCommand)
                .getConnectionProfileUtilities();
        this.connectionDescriptor = this.connectionProfileUtilities.getConnectionDescriptor();
        fillBody(parentComposite);
        initialize();
    }

    /**
     * Creates the form, a wrapping description and three groups stacked from top to bottom. The
     * order of the setup calls matters: the index group is attached below the type group, and the
     * options group is attached below the index group and reads the archive radio's selection, so
     * each group must exist before the next one is laid out.
     */
    private void fillBody(final Composite parentComposite) {
        // The toolkit is created for this page alone and disposed from the form's dispose
        // listener, so its resources live exactly as long as the form.
        this.formToolkit = new FormToolkit(parentComposite.getDisplay());
        this.configureLoggingForm = this.formToolkit.createForm(parentComposite);
        this.configureLoggingForm.addDisposeListener(new DisposeListener() {
            @Override public void widgetDisposed(final DisposeEvent disposeEvent) {
                LUWConfigureLoggingTypePage.this.formToolkit.dispose();
            }
        });
        final Composite bodyComposite = this.configureLoggingForm.getBody();
        // FormLayout lets each group attach to the one above it through FormAttachment offsets
        // instead of a fixed grid.
        bodyComposite.setLayout(new FormLayout());
        this.configureLoggingForm.setText(IAManager.CONFIG_LOGGING_TYPE_TITLE);
        this.formToolkit.decorateFormHeading(this.configureLoggingForm);
        this.detailLabel = this.formToolkit.createFormText(bodyComposite, true);
        this.detailLabel.setText(IAManager.CONFIG_LOGGING_TYPE_DETAIL, false, false);
        final FormData detailLData = new FormData();
        // A fixed width of 400 pixels gives the FormText a limit to wrap its description at.
        detailLData.width = 400;
        detailLData.top = new FormAttachment(0, 15);
        detailLData.left = new FormAttachment(0, 0);
        this.detailLabel.setLayoutData(detailLData);
        setupLoggingTypeGroup();
        setupIndexOptionsGroup();
        setupLoggingOptionsGroup();
    }

    /**
     * Builds the circular and archive radio pair and selects one from the model: OFF selects
     * circular and any other method selects archive. Under HADR the circular radio is disabled, so
     * the user cannot switch to it, although it stays selected if the model already holds OFF.
     */
    private void setupLoggingTypeGroup() {
        this.loggingTypeGroup = new Group(this.configureLoggingForm.getBody(), SWT.NONE);
        final FormData loggingTypeFormData = new FormData();
        loggingTypeFormData.top = new FormAttachment(this.detailLabel, 15, SWT.BOTTOM);
        loggingTypeFormData.left = new FormAttachment(0, 0);
        loggingTypeFormData.right = new FormAttachment(100, 0);
        this.loggingTypeGroup.setLayoutData(loggingTypeFormData);
        this.loggingTypeGroup.setLayout(new TableWrapLayout());
        this.loggingTypeGroup.setText(IAManager.CONFIG_LOGGING_TYPE_TYPE);
        this.circularLoggingButton = this.formToolkit.createButton(this.loggingTypeGroup,
            IAManager.CONFIG_LOGGING_CIRCULAR, SWT.RADIO);
        // The SWTBot widget key gives UI tests a fixed name to find this control by; the other
        // controls on the page follow the same pattern.
        this.circularLoggingButton.setData("org.eclipse.swtbot.widget.key", "LUWConfigureLoggingTypePage.circularButton");
        this.circularLoggingButton.addSelectionListener(this);
        this.archiveLoggingButton = this.formToolkit.createButton(this.loggingTypeGroup,
            IAManager.CONFIG_LOGGING_ARCHIVE, SWT.RADIO);
        this.archiveLoggingButton.addSelectionListener(this);
        this.archiveLoggingButton.setData("org.eclipse.swtbot.widget.key", "LUWConfigureLoggingTypePage.archiveButton");
        // getLogArchMeth1 is dereferenced with equals, so the model must already hold a non-null
        // archive method when the page is built.
        if (this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.OFF)) {
            this.circularLoggingButton.setSelection(true);
            this.archiveLoggingButton.setSelection(false);
        } else {
            this.circularLoggingButton.setSelection(false);
            this.archiveLoggingButton.setSelection(true);
            // Opening the page on an archive method other than LOGRETAIN sets InfiniteLogging to
            // true in the model, even before the user touches anything.
            if (!LUWLogArchMeth1.LOGRETAIN.equals(this.luwConfigureLoggingCommand.getLogArchMeth1())) {
                AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                    LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
                    Boolean.valueOf(true));
            }
        }
        if (this.luwConfigureLoggingCommandAttributes.isHADR()) {
            this.circularLoggingButton.setEnabled(false);
        }
        // adapt gives the group the toolkit's colours, because it was created with new Group and
        // not through the toolkit.
        this.formToolkit.adapt(this.loggingTypeGroup);
    }

    /**
     * Builds the archive options: three stacked radios for manual, user-exit and automatic
     * archiving, then a primary-log group with media combo, location text, decoration and browse
     * button, then a failure group with a fixed media description, location text, decoration and
     * browse button. Each control is attached to the control above it, so inserting a control
     * means pointing the attachment of the control below it at the new one.
     */
    private void setupLoggingOptionsGroup() {
        this.loggingOptionsGroup = new Group(this.configureLoggingForm.getBody(), SWT.NONE);
        final FormData loggingOptionsFormData = new FormData();
        // The options group hangs below the index group and shares its left edge, which is why
        // setupIndexOptionsGroup runs first.
        loggingOptionsFormData.top = new FormAttachment(this.indexOptionsGroup, 15, SWT.BOTTOM);
        loggingOptionsFormData.left = new FormAttachment(this.indexOptionsGroup, 0, SWT.LEFT);
        loggingOptionsFormData.right = new FormAttachment(100, 0);
        this.loggingOptionsGroup.setLayout(new FormLayout());
        this.loggingOptionsGroup.setLayoutData(loggingOptionsFormData);
        this.loggingOptionsGroup.setText(IAManager.CONFIG_LOGGING_TYPE_ARCHIVE_TYPE);
        // Starts visible only when setupLoggingTypeGroup selected the archive radio; updateModel
        // keeps the visibility in step with the model after that.
        this.loggingOptionsGroup.setVisible(this.archiveLoggingButton.getSelection());
        this.formToolkit.adapt(this.loggingOptionsGroup);
        this.manualArchiveButton = this.formToolkit.createButton(this.loggingOptionsGroup,
            IAManager.CONFIG_LOGGING_ARCHIVE_MANUAL, SWT.RADIO);
        this.manualArchiveButton.addSelectionListener(this);
        this.manualArchiveButton.setData("org.eclipse.swtbot.widget.key", "LUWConfigureLoggingTypePage.manualArchiveButton");
        final FormData manaualButtonFormData = new FormData();
        manaualButtonFormData.top = new FormAttachment(this.loggingOptionsGroup, 5, SWT.BOTTOM);
        manaualButtonFormData.left = new FormAttachment(this.loggingOptionsGroup, 5, SWT.LEFT);
        this.manualArchiveButton.setLayoutData(manaualButtonFormData);
        this.userExitRoutineButton = this.formToolkit.createButton(this.loggingOptionsGroup,
            IAManager.CONFIG_LOGGING_ARCHIVE_USER, SWT.RADIO);
        this.userExitRoutineButton.addSelectionListener(this);
        this.userExitRoutineButton.setData("org.eclipse.swtbot.widget.key", "LUWConfigureLoggingTypePage.userButton");
        final FormData userExitRoutineButtonFormData = new FormData();
        userExitRoutineButtonFormData.top = new FormAttachment(this.manualArchiveButton, 5, SWT.BOTTOM);
        userExitRoutineButtonFormData.left = new FormAttachment(this.manualArchiveButton, 0, SWT.LEFT);
        this.userExitRoutineButton.setLayoutData(userExitRoutineButtonFormData);
        this.automaticArchiveButton = this.formToolkit.createButton(this.loggingOptionsGroup,
            IAManager.CONFIG_LOGGING_ARCHIVE_AUTO, SWT.RADIO);
        this.automaticArchiveButton.addSelectionListener(this);
        this.automaticArchiveButton.setData("org.eclipse.swtbot.widget.key", "LUWConfigureLoggingTypePage.autoButton");
        final FormData automaticArchiveButtonFormData = new FormData();
        // Automatic archiving is preselected; initialize moves the selection to manual or user
        // exit when the model holds LOGRETAIN or USEREXIT.
        this.automaticArchiveButton.setSelection(true);
        automaticArchiveButtonFormData.top = new FormAttachment(this.userExitRoutineButton, 5, SWT.BOTTOM);
        automaticArchiveButtonFormData.left = new FormAttachment(this.userExitRoutineButton, 0, SWT.LEFT);
        this.automaticArchiveButton.setLayoutData(automaticArchiveButtonFormData);

        final Group primaryArchiveLogGroup = new Group(this.loggingOptionsGroup, SWT.NONE);
        final FormData primaryArchiveLogMediaTypesFormData = new FormData();
        primaryArchiveLogMediaTypesFormData.top = new FormAttachment(this.automaticArchiveButton, 5, SWT.BOTTOM);
        primaryArchiveLogMediaTypesFormData.left = new FormAttachment(this.automaticArchiveButton, 5, SWT.LEFT);
        primaryArchiveLogMediaTypesFormData.right = new FormAttachment(100, -5);
        primaryArchiveLogGroup.setLayoutData(primaryArchiveLogMediaTypesFormData);
        primaryArchiveLogGroup.setLayout(new FormLayout());
        primaryArchiveLogGroup.setText(IAManager.CONFIG_LOGGING_PRIMARY_ARCHIVE_LOG_LOCATION_GROUP_LABEL);
        final Label primaryArchiveLogMediaLabel = this.formToolkit.createLabel(primaryArchiveLogGroup,
            IAManager.CONFIG_LOGGING_MEDIA_TYPE_LABEL, SWT.WRAP);
        final FormData primaryArchiveLogMediaLabelFormData = new FormData();
        primaryArchiveLogMediaLabelFormData.top = new FormAttachment(this.automaticArchiveButton, 15, SWT.BOTTOM);
        primaryArchiveLogMediaLabelFormData.left = new FormAttachment(this.automaticArchiveButton, 5, SWT.LEFT);
        primaryArchiveLogMediaLabel.setLayoutData(primaryArchiveLogMediaLabelFormData);
        this.primaryArchiveLogMediaTypesCombo = new Combo(primaryArchiveLogGroup,
            SWT.READ_ONLY | SWT.LEFT | SWT.DROP_DOWN);
        this.primaryArchiveLogMediaTypesCombo.setData("org.eclipse.swtbot.widget.key",
            "LUWConfigureLoggingTypePage.primaryArchiveLogMediaTypesCombo");
        this.primaryArchiveLogMediaTypesCombo.setItems(LUWConfigureLoggingTypePage.primaryArchiveLogMediaTypes);
        // The combo starts on the file-system label; initialize switches it to the TSM or vendor
        // label when the model's method calls for that.
        this.primaryArchiveLogMediaTypesCombo.setText(IAManager.CONFIG_LOGGING_MEDIA_TYPE_FILE_SYSTEM);
        this.primaryArchiveLogMediaTypesCombo.addSelectionListener(this);
        // Links the label to the combo for accessibility, so screen readers announce the label
        // text for the combo.
        AccessibilityUtils.associateLabelAndText(primaryArchiveLogMediaLabel, this.primaryArchiveLogMediaTypesCombo);
        final FormData primaryArchiveLogMediaTypesComboFormData = new FormData();
        primaryArchiveLogMediaTypesComboFormData.top = new FormAttachment(primaryArchiveLogMediaLabel, spacing,
            SWT.CENTER);
        primaryArchiveLogMediaTypesComboFormData.left = new FormAttachment(primaryArchiveLogMediaLabel, spacing,
            SWT.RIGHT);
        this.primaryArchiveLogMediaTypesCombo.setLayoutData(primaryArchiveLogMediaTypesComboFormData);

        final Label primaryArchiveLogLocationLabel = this.formToolkit.createLabel(primaryArchiveLogGroup,
            IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY);
        final FormData primaryArchiveLogLabelFormData = new FormData();
        primaryArchiveLogLabelFormData.top = new FormAttachment(primaryArchiveLogMediaLabel, 5, SWT.BOTTOM);
        primaryArchiveLogLabelFormData.left = new FormAttachment(primaryArchiveLogMediaLabel, 0, SWT.LEFT);
        primaryArchiveLogLocationLabel.setLayoutData(primaryArchiveLogLabelFormData);
        this.primaryArchiveLocationText = this.formToolkit.createText(primaryArchiveLogGroup,
            this.luwConfigureLoggingCommand.getPrimaryArchiveLogPath(), SWT.BORDER);
        this.primaryArchiveLocationText.addFocusListener(this);
        this.primaryArchiveLocationText.setData("org.eclipse.swtbot.widget.key",
            "LUWConfigureLoggingTypePage.primaryArchLocationText");
        AccessibilityUtils.associateLabelAndText(primaryArchiveLogLocationLabel, this.primaryArchiveLocationText);
        this.primaryArchiveLogDecorator = new ControlDecoration(this.primaryArchiveLocationText, SWT.LEFT);
        final Image primaryArchiveLogImage = IconManager.getImage(IconManager.ERROR);
        this.primaryArchiveLogDecorator.setImage(primaryArchiveLogImage);
        this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM);
        // Shown from the start so that a page opened without a stored path marks the field;
        // initialize hides it when the model already holds a primary or vendor path.
        this.primaryArchiveLogDecorator.show();

        this.primaryArchiveLocataionBrowseButton = this.formToolkit.createButton(primaryArchiveLogGroup,
            IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
        this.primaryArchiveLocataionBrowseButton.addSelectionListener(this);
        this.primaryArchiveLocataionBrowseButton.setText(IAManager.CONFIG_LOGGING_BROWSE);
        this.primaryArchiveLocataionBrowseButton.setToolTipText(IAManager.CONFIG_LOGGING_BROWSE_FILE_LOCATION);
        this.primaryArchiveLocataionBrowseButton.setData("org.eclipse.swtbot.widget.key",
            "LUWConfigureLoggingTypePage.primaryArchiveLocataionBrowseButton");
        final FormData primaryArchiveLocataionBrowseFormData = new FormData();
        primaryArchiveLocataionBrowseFormData.top = new FormAttachment(primaryArchiveLogLocationLabel, 2, SWT.BOTTOM);
        primaryArchiveLocataionBrowseFormData.right = new FormAttachment(100, 0);
        this.primaryArchiveLocataionBrowseButton.setLayoutData(primaryArchiveLocataionBrowseFormData);

        final FormData primaryArchiveLocataionFormData = new FormData();
        primaryArchiveLocataionFormData.top = new FormAttachment(primaryArchiveLogLocationLabel, 5, SWT.BOTTOM);
        primaryArchiveLocataionFormData.left = new FormAttachment(primaryArchiveLogLocationLabel, 0, SWT.LEFT);
        // The right edge of the text follows the left edge of the browse button minus 5 pixels, so
        // the text stretches while the button stays pinned to the group's right side.
        primaryArchiveLocataionFormData.right = new FormAttachment(this.primaryArchiveLocataionBrowseButton, -5,
            SWT.LEFT);
        this.primaryArchiveLocationText.setLayoutData(primaryArchiveLocataionFormData);

        this.formToolkit.adapt(primaryArchiveLogGroup);
        this.failureArchiveGroup = new Group(this.loggingOptionsGroup, SWT.NONE);
        final FormData failureArchiveFormData = new FormData();
        failureArchiveFormData.top = new FormAttachment(primaryArchiveLogGroup, 10, SWT.BOTTOM);
        failureArchiveFormData.left = new FormAttachment(this.loggingOptionsGroup, 10, SWT.LEFT);
        failureArchiveFormData.right = new FormAttachment(100, -5);
        this.failureArchiveGroup.setLayoutData(failureArchiveFormData);
        this.failureArchiveGroup.setLayout(new FormLayout());
        this.failureArchiveGroup.setText(IAManager.CONFIG_LOGGING_FAILURE_ARCHIVE_GROUP_LABEL);
        final Label failureArchiveMediaTypeLabel = this.formToolkit.createLabel(this.failureArchiveGroup,
            IAManager.CONFIG_LOGGING_FAILURE_ARCHIVE_MEDIA_TYPE_LABEL);
        final FormData failureArchiveMediaTypeLabelFormData = new FormData();
        failureArchiveMediaTypeLabelFormData.top = new FormAttachment(this.failureArchiveGroup, 5, SWT.BOTTOM);
        failureArchiveMediaTypeLabelFormData.left = new FormAttachment(this.failureArchiveGroup, 5, SWT.LEFT);
        failureArchiveMediaTypeLabel.setLayoutData(failureArchiveMediaTypeLabelFormData);
        // The failure archive offers no media choice, so a description text showing the
        // file-system media type sits where a combo would be.
        final Text failureArchiveFileSystemLabel = ExpertAssistantUIUtilities.createDescriptionText(this.formToolkit,
            this.failureArchiveGroup, IAManager.CONFIG_LOGGING_FAILURE_ARCHIVE_MEDIA_TYPE_FILE_SYSTEM, SWT.WRAP);
        final FormData failureArchiveFileSystemFormData = new FormData();
        failureArchiveFileSystemFormData.top = new FormAttachment(this.failureArchiveGroup, spacing, SWT.BOTTOM);
        failureArchiveFileSystemFormData.left = new FormAttachment(failureArchiveMediaTypeLabel, spacing, SWT.RIGHT);
        failureArchiveFileSystemLabel.setLayoutData(failureArchiveFileSystemFormData);
        AccessibilityUtils.associateLabelAndText(failureArchiveMediaTypeLabel, failureArchiveFileSystemLabel);

        final Label failureArchiveLocationLabel = this.formToolkit.createLabel(this.failureArchiveGroup,
            IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_FAILURE);
        final FormData failureArchiveLocationLabelFormData = new FormData();
        failureArchiveLocationLabelFormData.top = new FormAttachment(failureArchiveMediaTypeLabel, 5, SWT.BOTTOM);
        failureArchiveLocationLabelFormData.left = new FormAttachment(this.failureArchiveGroup, 5, SWT.LEFT);
        failureArchiveLocationLabel.setLayoutData(failureArchiveLocationLabelFormData);
        this.failureArchiveLocationText = this.formToolkit.createText(this.failureArchiveGroup,
            this.luwConfigureLoggingCommand.getFailureArchiveLogPath(), SWT.BORDER);
        this.failureArchiveLocationText.addFocusListener(this);
        this.failureArchiveLocationText.setData("org.eclipse.swtbot.widget.key",
            "LUWConfigureLoggingTypePage.failureArchLocationText");
        AccessibilityUtils.associateLabelAndText(failureArchiveLocationLabel, this.failureArchiveLocationText);
        
        this.failureArchiveLocationTextDecoration = new ControlDecoration(this.failureArchiveLocationText, SWT.LEFT);
        final Image failureArchiveLocatioImage = IconManager.getImage(IconManager.ERROR);
        this.failureArchiveLocationTextDecoration.setImage(failureArchiveLocatioImage);
        this.failureArchiveLocationTextDecoration.setDescriptionText(IAManager.CONFIG_LOGGING_SPECIFY_VALID_SERVER_DIR_TOOLTIP);
        // Hidden at first, unlike the primary decoration, because an empty failure path is
        // accepted.
        this.failureArchiveLocationTextDecoration.hide();

        this.failureArchiveLocationBrowseButton = this.formToolkit.createButton(this.failureArchiveGroup,
            IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
        this.failureArchiveLocationBrowseButton.addSelectionListener(this);
        this.failureArchiveLocationBrowseButton.setText(IAManager.CONFIG_LOGGING_BROWSE);
        this.failureArchiveLocationBrowseButton.setToolTipText(IAManager.CONFIG_LOGGING_BROWSE_FILE_LOCATION);
        this.failureArchiveLocationBrowseButton.setData("org.eclipse.swtbot.widget.key",
            "LUWConfigureLoggingTypePage.failureArchiveLocationBrowseButton");
        final FormData failureArchiveLocationBrowseButtonFormData = new FormData();
        failureArchiveLocationBrowseButtonFormData.top = new FormAttachment(failureArchiveFileSystemLabel, 20,
            SWT.BOTTOM);
        failureArchiveLocationBrowseButtonFormData.right = new FormAttachment(100, 0);
        this.failureArchiveLocationBrowseButton.setLayoutData(failureArchiveLocationBrowseButtonFormData);
        final FormData failureArchiveLocationFormData = new FormData();
        failureArchiveLocationFormData.top = new FormAttachment(failureArchiveLocationLabel, 5, SWT.BOTTOM);
        failureArchiveLocationFormData.left = new FormAttachment(failureArchiveLocationLabel, 0, SWT.LEFT);
        failureArchiveLocationFormData.right = new FormAttachment(this.failureArchiveLocationBrowseButton, -5, SWT.LEFT);
        this.failureArchiveLocationText.setLayoutData(failureArchiveLocationFormData);
        this.formToolkit.adapt(this.failureArchiveGroup);
    }

    /**
     * Adds a check box that starts from the model's LogIndexBuild value; widgetSelected writes
     * each change of its state back to the model.
     */
    private void setupIndexOptionsGroup() {
        this.indexOptionsGroup = new Group(this.configureLoggingForm.getBody(), SWT.NONE);
        final FormData indexOptionFormData = new FormData();
        indexOptionFormData.top = new FormAttachment(this.loggingTypeGroup, 15, SWT.BOTTOM);
        indexOptionFormData.left = new FormAttachment(this.loggingTypeGroup, 5, SWT.LEFT);
        indexOptionFormData.right = new FormAttachment(100, 0);
        this.indexOptionsGroup.setLayoutData(indexOptionFormData);
        this.indexOptionsGroup.setLayout(new FormLayout());
        this.indexOptionsGroup.setText(IAManager.CONFIG_LOGGING_INDEX_MANAGEMENT);
        this.indexButton = this.formToolkit.createButton(this.indexOptionsGroup,
            IAManager.CONFIG_LOGGING_BACKUP_LOGINDEXBUTTON, SWT.CHECK);
        // isLogIndexBuild returns a primitive boolean, so the initial check state follows the
        // model directly.
        this.indexButton.setSelection(this.luwConfigureLoggingCommand.isLogIndexBuild());
        this.indexButton.addSelectionListener(this);
        this.indexButton.setData("org.eclipse.swtbot.widget.key", "LUWConfigureLoggingTypePage.indexButton");
        final FormData indexFormData = new FormData();
        indexFormData.top = new FormAttachment(this.indexOptionsGroup, 5, SWT.BOTTOM);
        indexFormData.left = new FormAttachment(this.indexOptionsGroup, 5, SWT.LEFT);
        this.indexButton.setLayoutData(indexFormData);
        this.indexOptionsGroup.setVisible(true);
        this.formToolkit.adapt(this.indexOptionsGroup);
    }

    /**
     * Default selection, such as pressing Enter in the combo, needs no handling on this page.
     */
    @Override public void widgetDefaultSelected(final SelectionEvent selectionEvent) {
    }
    
    /**
     * Turns every path control in both groups on or off at once: media combo, primary text and
     * browse button, failure text and browse button. Manual and user-exit archiving pass false,
     * and file-system and vendor media pass true; TSM sets the controls one by one because it
     * keeps the failure controls enabled but not the primary ones.
     */
    private void enableLoggingPaths(boolean enabled) {
    	this.primaryArchiveLogMediaTypesCombo.setEnabled(enabled);
        this.primaryArchiveLocationText.setEnabled(enabled);
        this.primaryArchiveLocataionBrowseButton.setEnabled(enabled);
    	
    	this.failureArchiveLocationText.setEnabled(enabled);
        this.failureArchiveLocationBrowseButton.setEnabled(enabled);
    }

    /**
     * Sorts the event by source: a Button is matched against the page's buttons in turn, and a
     * Combo event can only come from the media-type combo, the only combo this page listens to.
     * Each branch writes the affected model features and adjusts enabled states and decorations,
     * and the final updateModel call shows or hides the options group from the resulting archive
     * method.
     */
    @Override public void widgetSelected(final SelectionEvent selectionEvent) {
        // Every widget this listener is registered on is a Control, so the cast holds for all
        // events that reach it.
        final Control eventControl = (Control) selectionEvent.widget;
        Button selectedButton = null;
        if (eventControl instanceof Button) {
            selectedButton = (Button) eventControl;
            if (selectedButton != null) {
                // SWT radio buttons also send a selection event when they lose their selection, so
                // the getSelection test stops the circular radio's deselect event from running
                // this branch.
                if (selectedButton.equals(this.circularLoggingButton) && this.circularLoggingButton.getSelection()) {
                    this.loggingOptionsGroup.setVisible(false);
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                        LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
                        Boolean.valueOf(false));
                    // Circular logging is stored as archive method OFF with infinite logging
                    // turned off.
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                        LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
                        LUWLogArchMeth1.OFF);
                    // A LogSecondary of -1 is replaced by 0; any other value is left as it is.
                    if (this.luwConfigureLoggingCommand.getLogSecondary() == -1) {
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                            Integer.valueOf(0));
                    }
                } else if (selectedButton.equals(this.archiveLoggingButton) && this.archiveLoggingButton.getSelection()) {
                    this.loggingOptionsGroup.setVisible(true);
                    // Restores the remembered archiveType rather than DISK. Example: the user
                    // picks manual (LOGRETAIN), switches to circular, then back to archive;
                    // LogArchMeth1 becomes LOGRETAIN and InfiniteLogging stays false from the
                    // circular step.
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                        LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
                        this.archiveType);
                    if (this.archiveType != LUWLogArchMeth1.LOGRETAIN) {
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
                            Boolean.valueOf(true));
                    }
                } else if (selectedButton.equals(this.manualArchiveButton)
                    || selectedButton.equals(this.userExitRoutineButton)
                    || selectedButton.equals(this.automaticArchiveButton)) {
                    // This branch tests which of the three radios is currently selected rather
                    // than which one sent the event, so whichever radio's event arrives, the
                    // settings follow the selected radio.
                    if (this.manualArchiveButton.getSelection()) {
                        this.archiveType = LUWLogArchMeth1.LOGRETAIN;
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
                            Boolean.valueOf(false));
                        // Manual archiving uses no archive paths, so all path controls are
                        // disabled and both decorations hidden; the paths already stored in the
                        // model are left untouched.
                        enableLoggingPaths(false);
                        if (this.luwConfigureLoggingCommand.getLogSecondary() == -1) {
                            AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                                LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary(),
                                Integer.valueOf(0));
                        }
                        this.primaryArchiveLogDecorator.hide();
                        this.failureArchiveLocationTextDecoration.hide();
                    } else if (this.userExitRoutineButton.getSelection()) {
                        // User exit sets infinite logging on but also disables every path control
                        // and hides both decorations.
                        this.archiveType = LUWLogArchMeth1.USEREXIT;
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
                            Boolean.valueOf(true));
                        enableLoggingPaths(false);
                        this.primaryArchiveLogDecorator.hide();
                        this.failureArchiveLocationTextDecoration.hide();
                    } else if (this.automaticArchiveButton.getSelection()) {
                        // The archive method comes from the combo label through
                        // getLogArchMeth1MediaType; the blocks below treat TSM, DISK and VENDOR
                        // separately.
                        this.archiveType = getLogArchMeth1MediaType(this.primaryArchiveLogMediaTypesCombo.getText());
                        // Under TSM only the primary text and its browse button are disabled,
                        // while the combo and the failure controls stay enabled.
                        if (this.archiveType == LUWLogArchMeth1.TSM) {
                            this.primaryArchiveLogMediaTypesCombo.setEnabled(true);
                            this.primaryArchiveLocationText.setEnabled(false);
                            this.primaryArchiveLocataionBrowseButton.setEnabled(false);
                            this.failureArchiveLocationText.setEnabled(true);
                            this.failureArchiveLocationBrowseButton.setEnabled(true);
                        } else {
                        	enableLoggingPaths(true);
                        }
                        // Shows the primary decoration again, with the message for the current
                        // media type, when that type's flag is false. Example: with the combo on
                        // the vendor label and no library path accepted yet,
                        // vendorDLLFileLocationValid is false and the vendor-library message
                        // appears.
                        if(this.archiveType == LUWLogArchMeth1.VENDOR && !vendorDLLFileLocationValid) {
                        	this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_VENDOR_DLL_FILE_REQUIRED);
                            this.primaryArchiveLogDecorator.show();
                        }
                        if(this.archiveType == LUWLogArchMeth1.DISK && !primaryArchiveLogLocationValid) {
                            this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM);
                            this.primaryArchiveLogDecorator.show();
                        }
                        // The failure decoration appears only for a non-empty path whose flag is
                        // false; an empty failure path is never marked here.
                        if(!failureArchiveLocationValid && this.failureArchiveLocationText.getText().length() > 0) {
                            this.failureArchiveLocationTextDecoration.show();
                        }
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging(),
                            Boolean.valueOf(true));
                    }
                    // Runs for all three options after archiveType has been updated, so
                    // LogArchMeth1 follows the selected radio.
                    AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                        LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
                        this.archiveType);
                } else if (selectedButton.equals(this.indexButton)) {
                    // LogIndexBuild takes the new state of the check box.
                    if (this.indexButton.getSelection()) {
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(),
                            Boolean.valueOf(true));
                    } else {
                        AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild(),
                            Boolean.valueOf(false));
                    }
                } else if (selectedButton.equals(this.primaryArchiveLocataionBrowseButton)) {
                    try {
                        // The dialog depends on the media type: a directory dialog for file-system
                        // media, a file dialog for the vendor library, and no dialog for TSM.
                        final LUWLogArchMeth1 logArchMeth1MediaType = getLogArchMeth1MediaType(this.primaryArchiveLogMediaTypesCombo.getText());
                        if (logArchMeth1MediaType == LUWLogArchMeth1.DISK) {
                            final DirectoryDialog directoryDialog = new DirectoryDialog(eventControl.getShell(),
                                this.connectionDescriptor);
                            // The dialog opens at the current text only when that text is not
                            // blank.
                            if (this.primaryArchiveLocationText.getText() != null
                                && this.primaryArchiveLocationText.getText().trim().length() > 0) {
                                directoryDialog.setPreSelection(this.primaryArchiveLocationText.getText());
                            }
                            final String newPath = directoryDialog.open();
                            // A null result from the dialog leaves the text, the model and the
                            // flags unchanged.
                            if (newPath != null) {
                                // The chosen path is trimmed before it goes into the text, and the
                                // model then receives the trimmed text.
                                this.primaryArchiveLocationText.setText(newPath.trim());
                                this.primaryArchiveLogDecorator.hide();
                                AbstractCommandModelHelper.setModelSingleFeatureValue(
                                    this.luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE
                                        .getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(),
                                    this.primaryArchiveLocationText.getText());
                                // Both media types share this text field, so accepting a directory
                                // marks any earlier vendor-library choice invalid; the vendor
                                // branch below does the reverse.
                                primaryArchiveLogLocationValid = true;
                                vendorDLLFileLocationValid = false;
                            }
                        } else if (logArchMeth1MediaType == LUWLogArchMeth1.VENDOR) {
                            final FileDialog fileDialog = new FileDialog(eventControl.getShell(),
                                this.connectionDescriptor);
                            if (this.primaryArchiveLocationText.getText() != null
                                && this.primaryArchiveLocationText.getText().trim().length() > 0) {
                                fileDialog.setPreSelection(this.primaryArchiveLocationText.getText());
                            }
                            final String newPath = fileDialog.open();                            
                            if (newPath != null) {
                                this.primaryArchiveLocationText.setText(newPath.trim());
                                this.primaryArchiveLogDecorator.hide();
                                AbstractCommandModelHelper.setModelSingleFeatureValue(
                                    this.luwConfigureLoggingCommand, LUWConfigureLoggingCommandPackage.eINSTANCE
                                        .getLUWConfigureLoggingCommand_VendorDLLPath(),
                                    this.primaryArchiveLocationText.getText());
                                vendorDLLFileLocationValid = true;
                                primaryArchiveLogLocationValid = false;
                            }
                        }
                    } catch (Exception exception) {
                        // Errors from the dialog or the model are logged through the plug-in's
                        // Activator instead of being passed on to the SWT event loop.
                        Activator.getDefault().log(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
                    }
                } else if (selectedButton.equals(this.failureArchiveLocationBrowseButton)) {
                    try {
                        final DirectoryDialog directoryDialog = new DirectoryDialog(eventControl.getShell(),
                            this.connectionDescriptor);
                        if (this.failureArchiveLocationText.getText() != null
                            && this.failureArchiveLocationText.getText().trim().length() > 0) {
                            directoryDialog.setPreSelection(this.failureArchiveLocationText.getText());
                        }
                        final String newPath = directoryDialog.open();
                        // A directory picked here is marked valid and stored without going through
                        // isFolderPathValid.
                        if (newPath != null) {
                            this.failureArchiveLocationText.setText(newPath.trim());
                            this.failureArchiveLocationTextDecoration.hide();
                            AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                                LUWConfigureLoggingCommandPackage.eINSTANCE
                                    .getLUWConfigureLoggingCommand_FailureArchiveLogPath(),
                                this.failureArchiveLocationText.getText());
                            this.failureArchiveLocationValid = true;
                        }
                    } catch (Exception exception) {
                        Activator.getDefault().log(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
                    }
                }
            }
        } else if (eventControl instanceof Combo) {
            // Choosing a media type rewrites LogArchMeth1 and archiveType at once, then checks the
            // primary text again against the new type.
            final LUWLogArchMeth1 logArchMeth1MediaType = getLogArchMeth1MediaType(this.primaryArchiveLogMediaTypesCombo.getText());
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwConfigureLoggingCommand,
                LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1(),
                logArchMeth1MediaType);
            this.archiveType = logArchMeth1MediaType;
            // File-system media enables the primary controls and checks the text as a directory,
            // vendor media checks it as a library file, and TSM disables the primary text and
            // removes its error marker.
            if (logArchMeth1MediaType == LUWLogArchMeth1.DISK) {
                handlePrimaryArchiveLogLocationFields();
            } else if (logArchMeth1MediaType == LUWLogArchMeth1.TSM) {
                this.primaryArchiveLocationText.setEnabled(false);
                this.primaryArchiveLocataionBrowseButton.setEnabled(false);
                this.primaryArchiveLogDecorator.hide();
            } else if (logArchMeth1MediaType == LUWLogArchMeth1.VENDOR) {
                this.primaryArchiveLocationText.setEnabled(true);
                this.primaryArchiveLocataionBrowseButton.setEnabled(true);
                handleVendorDLLFields();
            }
        }
        // Runs after every selection event, including ones no branch handled, so the visibility of
        // the options group follows the model's archive method after each event.
        updateModel();
    }

    @Override
    public void focusGained(final FocusEvent focusEvent) {
    }

    /**
     * Checks a path when the user leaves one of the two location fields, the only controls this
     * page registers focus listeners on. The primary field is checked according to the media type,
     * and its decoration is shown again if the flag is still false. The failure field is cleared,
     * stored or rejected depending on a remote directory check; in every case updateModel runs
     * last.
     */
    @Override public void focusLost(final FocusEvent focusEvent) {
        final Control focusLostEventControl = (Control) focusEvent.widget;
        Text textOnFocusLostControl = null;
        if (focusLostEventControl instanceof Text) {
            textOnFocusLostControl = (Text) focusLostEventControl;
        }
        if (textOnFocusLostControl != null && textOnFocusLostControl.equals(this.primaryArchiveLocationText)) {
            // Revalidation runs only when the text differs from the model's primary archive path.
            // This comparison uses the primary path even when the media type is VENDOR.
            if (!this.luwConfigureLoggingCommand.getPrimaryArchiveLogPath()
                .equals(this.primaryArchiveLocationText.getText())) {
            	final LUWLogArchMeth1 logArchMeth1MediaType = getLogArchMeth1MediaType(this.primaryArchiveLogMediaTypesCombo.getText());
                if (logArchMeth1MediaType == LUWLogArchMeth1.DISK) {
                    handlePrimaryArchiveLogLocationFields();
                } else if (logArchMeth1MediaType == LUWLogArchMeth1.VENDOR) {
                    handleVendorDLLFields();
                }
            }
            // archiveType is taken from the combo here even when the comparison above skipped
            // validation.
            this.archiveType = getLogArchMeth1MediaType(this.primaryArchiveLogMediaTypesCombo.getText());
            if(this.archiveType == LUWLogArchMeth1.VENDOR && !vendorDLLFileLocationValid) {
            	this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_VENDOR_DLL_FILE_REQUIRED);
                this.primaryArchiveLogDecorator.show();
            }
            if(this.archiveType == LUWLogArchMeth1.DISK && !primaryArchiveLogLocationValid) {
                this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM);
                this.primaryArchiveLogDecorator.show();
            }
        } else if (textOnFocusLostControl != null && textOnFocusLostControl.equals(this.failureArchiveLocationText)) {
            String failureArchLocPath = this.failureArchiveLocationText.getText();
            // An empty failure path is accepted and stored as empty, which also clears any earlier
            // error.
            if(failureArchLocPath.length() == 0) {
                this.failureArchiveLocationTextDecoration.hide();
                failureArchiveLocationValid = true;
                AbstractCommandModelHelper.setModelSingleFeatureValue(
                    this.luwConfigureLoggingCommand,
                    LUWConfigureLoggingCommandPackage.eINSTANCE
                        .getLUWConfigureLoggingCommand_FailureArchiveLogPath(),
                    EMPTY);
            }else if (!this.luwConfigureLoggingCommand.getFailureArchiveLogPath()
                    .equals(this.failureArchiveLocationText.getText())) {
                // Example: if the model holds "/Arch" and the user types "/arch", the
                // comparison above treats them as different, so the new path is validated
                // and stored.
                failureArchiveLocationValid = isFolderPathValid(failureArchLocPath);
                // A rejected path is not kept in the model: the feature is emptied while the text
                // keeps what the user typed, and the decoration's hover text pops up at once.
                if(!failureArchiveLocationValid) {
                    this.failureArchiveLocationTextDecoration.show();
                    this.failureArchiveLocationTextDecoration.showHoverText(
                            this.failureArchiveLocationTextDecoration.getDescriptionText());
                    AbstractCommandModelHelper.setModelSingleFeatureValue(
                            this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE
                                .getLUWConfigureLoggingCommand_FailureArchiveLogPath(),
                            EMPTY);
                    this.failureArchiveLocationValid = false;
                }else {
                    // An accepted path is stored exactly as typed, without trimming.
                    this.failureArchiveLocationTextDecoration.hide();
                    AbstractCommandModelHelper.setModelSingleFeatureValue(
                            this.luwConfigureLoggingCommand,
                            LUWConfigureLoggingCommandPackage.eINSTANCE
                                .getLUWConfigureLoggingCommand_FailureArchiveLogPath(),
                            this.failureArchiveLocationText.getText());
                    this.failureArchiveLocationValid = true;
                }
            }
        }
        updateModel();

    }

    // Maps the selected media type label to its LUWLogArchMeth1 value; file system is the default
    private LUWLogArchMeth1 getLogArchMeth1MediaType(String text) {
    	// The comparison is exact, so text that differs from the combo labels in case or spacing,
    	// or null text, reaches the final else branch.
    	int value;
        if (IAManager.CONFIG_LOGGING_MEDIA_TYPE_FILE_SYSTEM.equals(text)) {
            value = 3; 
        } else if (IAManager.CONFIG_LOGGING_MEDIA_TYPE_TSM.equals(text)) {
            value = 4; 
        } else if (IAManager.CONFIG_LOGGING_MEDIA_TYPE_VENDOR_DLL.equals(text)) {
            value = 5; 
        } else {
            value = 3;
        }
		return LUWLogArchMeth1.get(value);
	}
    
    /**
     * Reads the model's archive method and hides the options group when it is OFF, so the group's
     * visibility follows the model rather than the radio buttons; the model's method must be
     * non-null here.
     */
    private void updateModel() {
        boolean isCircularSelected =
            this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.OFF);
        this.loggingOptionsGroup.setVisible(!isCircularSelected);
    }

    /**
     * Checks the primary text as a vendor library file. The flag takes the validator's result; a
     * passing path is stored in VendorDLLPath, while a failing or blank one empties VendorDLLPath
     * and pops up the vendor-library hover text. Example: the text "  " passes
     * isVendorDLLFilePathValid (it trims to empty, which has no colon or leading slash), but the
     * blank test below still rejects it and empties VendorDLLPath.
     */
    private void handleVendorDLLFields() {
    	vendorDLLFileLocationValid = isVendorDLLFilePathValid(this.primaryArchiveLocationText.getText());
    	// && binds tighter than ||, so the test reads as (text non-null and blank) or not valid.
    	if (this.primaryArchiveLocationText.getText() != null
                && this.primaryArchiveLocationText.getText().trim().length() == 0 || !vendorDLLFileLocationValid) {
            this.primaryArchiveLogDecorator.show();
            this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_VENDOR_DLL_FILE_REQUIRED);
            this.primaryArchiveLogDecorator.showHoverText(this.primaryArchiveLogDecorator.getDescriptionText());
            AbstractCommandModelHelper.setModelSingleFeatureValue(
            		this.luwConfigureLoggingCommand,
                    LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_VendorDLLPath(),
                    EMPTY);
        } else {
            this.primaryArchiveLogDecorator.hide();
            AbstractCommandModelHelper.setModelSingleFeatureValue(
            		this.luwConfigureLoggingCommand,
                    LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_VendorDLLPath(),
                    this.primaryArchiveLocationText.getText());
        }
	}

	/**
	 * Applies the same pattern to file-system media: it enables the primary text and browse
	 * button, checks the text as a remote directory, and either stores it in PrimaryArchiveLogPath
	 * or empties that feature and shows the directory message. The trim test rejects text made
	 * only of whitespace whatever the remote check returned.
	 */
	private void handlePrimaryArchiveLogLocationFields() {
    	primaryArchiveLogLocationValid = isFolderPathValid(this.primaryArchiveLocationText.getText());
    	this.primaryArchiveLocationText.setEnabled(true);
        this.primaryArchiveLocataionBrowseButton.setEnabled(true);
    	if (this.primaryArchiveLocationText.getText() != null
                && this.primaryArchiveLocationText.getText().trim().length() == 0 || !primaryArchiveLogLocationValid) {
            this.primaryArchiveLogDecorator.show();
            this.primaryArchiveLogDecorator.setDescriptionText(IAManager.CONFIG_LOGGING_ARCHIVE_AUTO_PRIMARY_PROBLEM);
            this.primaryArchiveLogDecorator.showHoverText(this.primaryArchiveLogDecorator.getDescriptionText());
            AbstractCommandModelHelper.setModelSingleFeatureValue(
            		this.luwConfigureLoggingCommand,
                    LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(),
                    EMPTY);
        } else {
            this.primaryArchiveLogDecorator.hide();
            AbstractCommandModelHelper.setModelSingleFeatureValue(
            		this.luwConfigureLoggingCommand,
                    LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath(),
                    this.primaryArchiveLocationText.getText());
        }
	}
    /**
     * Asks the command helper's FileSystemService whether the path is a directory on the
     * connection in connectionDescriptor. Null or empty input returns false without a remote call,
     * and any exception is logged and also gives false. The path is passed on without trimming.
     */
    private boolean isFolderPathValid(final String folderLocation) {
        boolean isPathValid = false;
        try {
            if(folderLocation == null || folderLocation.isEmpty()) {
                return false;
            }
            final AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities
                .getAdminCommandModelHelper(this.luwConfigureLoggingCommand);
            final FileSystemService fileSystemService = commandModelHelper.getFileSystemService();
            isPathValid = fileSystemService.isDirectory(this.connectionDescriptor, folderLocation,
                new NullProgressMonitor());
        } catch (Exception exception) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
        }
        return isPathValid;
    }
    
    /**
     * Checks a vendor library path after trimming it. A path containing a colon or starting with a
     * slash must exist on the connection and must not be a directory; any other non-empty path,
     * such as "libarch.so", passes without a remote call. Example: "/opt/lib" that is a directory
     * fails, and "C:\arch\v.dll" that exists as a file passes; null or empty input returns false,
     * and an exception inside the try is logged and returns false.
     */
    private boolean isVendorDLLFilePathValid(String filePath) {
        boolean isFilePathValid = true;
        final AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities
            .getAdminCommandModelHelper(this.luwConfigureLoggingCommand);
        final FileSystemService fileSystemService = commandModelHelper.getFileSystemService();
        try {
            if(filePath == null || filePath.isEmpty()) {
                return false;
            }
            filePath = filePath.trim();
            if(filePath.indexOf(":") >=0 || filePath.startsWith("/")) {// absolute Windows or Unix path
                isFilePathValid = (!fileSystemService.isDirectory(this.connectionDescriptor, filePath,
                    new NullProgressMonitor()) && fileSystemService.exists(this.connectionDescriptor, filePath,
                    new NullProgressMonitor()));
            } else {
                isFilePathValid = true;
            }
        } catch (Exception exception) {
            Activator.getDefault().log(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
            isFilePathValid = false;
        }
        return isFilePathValid;
    }

    /**
     * Brings the newly built widgets in line with the stored model. It sets validity flags and
     * decorations from the stored paths and archiveType from the archive method, then sets radio
     * selections, combo text and enabled states for whichever of USEREXIT, DISK, LOGRETAIN, TSM or
     * VENDOR the model holds. For OFF none of the method blocks match, so the selections made
     * during setup stay as they are.
     */
    private void initialize() {
        if (this.luwConfigureLoggingCommand.getFailureArchiveLogPath() != null
                && !this.luwConfigureLoggingCommand.getFailureArchiveLogPath().isEmpty()) {
            // The decoration was already created hidden, so the effect here is to mark a stored
            // failure path as valid without a remote check.
            this.failureArchiveLocationTextDecoration.hide();
            this.failureArchiveLocationValid = true;
        }
        // A stored primary path or vendor DLL path sets primaryArchiveLogLocationValid; a stored
        // vendor DLL path also sets vendorDLLFileLocationValid.
        if ((this.luwConfigureLoggingCommand.getPrimaryArchiveLogPath() != null && !this.luwConfigureLoggingCommand.getPrimaryArchiveLogPath().isEmpty()) 
        		|| (this.luwConfigureLoggingCommand.getVendorDLLPath() != null && !this.luwConfigureLoggingCommand.getVendorDLLPath().isEmpty())) {
            // Stored paths are accepted without calling the validators; they are checked again
            // only when the primary text loses focus with a changed value or when the media type
            // changes.
            this.primaryArchiveLogDecorator.hide();
            this.primaryArchiveLogLocationValid = true;
        }
        if (this.luwConfigureLoggingCommand.getVendorDLLPath() != null && !this.luwConfigureLoggingCommand.getVendorDLLPath().isEmpty()) {
            this.vendorDLLFileLocationValid = true;
        }
        // For OFF, archiveType keeps its DISK value, so choosing archive logging later starts with
        // that method.
        if (!this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.OFF)) {
            this.archiveType = this.luwConfigureLoggingCommand.getLogArchMeth1();
        }
        if (this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.USEREXIT)) {
            this.circularLoggingButton.setSelection(false);
            this.archiveLoggingButton.setSelection(true);
            // setupLoggingOptionsGroup preselects automatic, and calling setSelection from code
            // does not clear the other radios in an SWT group, so the USEREXIT and LOGRETAIN
            // blocks clear automatic themselves.
            this.userExitRoutineButton.setSelection(true);
            this.automaticArchiveButton.setSelection(false);
            this.primaryArchiveLogDecorator.hide();
            // User exit needs no archive paths, so all path controls are disabled.
            this.enableLoggingPaths(false);
        }
        if (this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.DISK)) {
            this.archiveLoggingButton.setSelection(true);
            this.automaticArchiveButton.setSelection(true);
            this.primaryArchiveLogMediaTypesCombo.setText(IAManager.CONFIG_LOGGING_MEDIA_TYPE_FILE_SYSTEM);
            // File-system media enables every path control, matching what widgetSelected does when
            // automatic archiving is chosen with this media type.
            this.enableLoggingPaths(true);
        }
        if (this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.LOGRETAIN)) {
            this.archiveLoggingButton.setSelection(true);
            this.manualArchiveButton.setSelection(true);
            this.automaticArchiveButton.setSelection(false);
            this.primaryArchiveLogDecorator.hide();
            // Manual archiving disables the path controls, matching widgetSelected's handling of
            // the manual radio.
            this.enableLoggingPaths(false);
        }
        if (this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.TSM)) {
            this.circularLoggingButton.setSelection(false);
            this.archiveLoggingButton.setSelection(true);
            this.automaticArchiveButton.setSelection(true);
            this.primaryArchiveLogMediaTypesCombo.setText(IAManager.CONFIG_LOGGING_MEDIA_TYPE_TSM);
            this.primaryArchiveLogDecorator.hide();
            // Only the primary text and browse button are disabled; the combo and failure controls
            // keep the enabled state they were built with.
            this.primaryArchiveLocationText.setEnabled(false);
            this.primaryArchiveLocataionBrowseButton.setEnabled(false);
        }
        if (this.luwConfigureLoggingCommand.getLogArchMeth1().equals(LUWLogArchMeth1.VENDOR)) {
            this.circularLoggingButton.setSelection(false);
            this.archiveLoggingButton.setSelection(true);
            this.automaticArchiveButton.setSelection(true);
            this.primaryArchiveLogMediaTypesCombo.setText(IAManager.CONFIG_LOGGING_MEDIA_TYPE_VENDOR_DLL);
            this.primaryArchiveLogDecorator.hide();
            // Vendor media enables every path control, so the user can type or browse for a
            // library path.
            this.enableLoggingPaths(true);
        }

    }

}
