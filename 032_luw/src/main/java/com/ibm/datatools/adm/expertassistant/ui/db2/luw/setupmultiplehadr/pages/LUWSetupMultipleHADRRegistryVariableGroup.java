/*
 * Builds a group of check boxes, combos and text fields that edit the registry-style options of
 * one database entry in a multiple HADR setup command, and keeps those widgets and that entry in
 * step. createControls must run first, because every later method uses the widgets it creates.
 * modelChanged then loads the chosen entry into the widgets, and updateUI works out which fields
 * are enabled or visible and re-checks them without writing to the model. Clicks reach
 * widgetSelected, which writes the matching feature into the model at once. Typed text is checked
 * on each keystroke but reaches the model only when its field loses focus.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * One instance serves as the selection, focus and modify listener for all of its own widgets, so
 * each handler finds the source by comparing event.widget with the widget fields.
 */
@SuppressWarnings("nls")
public class LUWSetupMultipleHADRRegistryVariableGroup extends LUWSetupMultipleHADRAbstractGroup<LUWSetupMultipleHADRDatabase> implements SelectionListener, FocusListener,
        ModifyListener {
    /**
     * Holds every widget this class creates; getComposite returns it, and it stays null until
     * createControls has run.
     */
    protected Group registryVariableGroup;

    protected Button readsOnStandbyButton;

    protected Combo readsOnStandbyCombo;

    /**
     * True only when the current model is a primary database entry; modelChanged sets it, so it is
     * false when no entry is shown.
     */
    protected boolean isPrimary;

    /**
     * The database entry now shown; modelChanged replaces it, and the selection, focus and browse
     * handlers all write into it or into its copy options.
     */
    protected LUWSetupMultipleHADRDatabase model;

    protected Button peerWaitLimitButton;

    /**
     * Decoration beside the peer wait field; validatePeerWaitLimit switches its image between
     * imageWarning and imageError before showing it.
     */
    protected ControlDecoration peerWaitLimitDec;

    protected Text peerWaitLimitText;

    protected Label copyTargetLabel;

    protected Button copyOverrideButton;

    /**
     * Read-only combo whose item positions follow mediaTypes, so selection index 0, 1 or 2 maps to
     * the INDEX_TYPE_ constants.
     */
    protected Combo copyTargetCombo;

    protected Label directoryLabel;

    protected Text directoryText;

    protected Button directoryBrowseButton;

    protected Label vendorDllLabel;

    protected Text vendorDllText;

    protected Button vendorDllBrowseButton;

    /**
     * Error decoration for the copy directory field; showErrorDecorator shows or hides it only
     * while the combo text is the directory media label.
     */
    protected ControlDecoration directoryTextBoxDecorator;

    /**
     * Error decoration for the vendor library field; showErrorDecorator shows or hides it only
     * while the combo text is the vendor DLL media label.
     */
    protected ControlDecoration vendorDllTextBoxDecorator;

    protected Button tcpSendBufButton;

    protected Text tcpSendBufText;

    protected ControlDecoration tcpSendBufTextDecorator;

    protected Button tcpRecvBufButton;

    protected Text tcpRecvBufText;

    protected ControlDecoration tcpRecvBufTextDecorator;

    /**
     * Loaded once in createControls and shared by the TCP buffer, directory, host name and peer
     * wait decorations.
     */
    protected Image imageError;

    /**
     * Used only by the peer wait decoration, for values from 1 to 9 that are accepted but shown
     * with a warning.
     */
    protected Image imageWarning;

    // Copy media type combo options
    private static final String[] mediaTypes = { IAManager.SETUP_HADR_MEDIA_TYPE_DIRECTORY, IAManager.SETUP_HADR_MEDIA_TYPE_TSM,
            IAManager.SETUP_HADR_MEDIA_TYPE_VENDOR_DLL };

    /**
     * Item order must match INDEX_STANDBY_ISO_UR (0) and INDEX_STANDBY_ISO_OFF (1), because the
     * combo is read and set by index alone.
     */
    private final String[] standbyIsolationOptions = new String[] { IAManager.SETUP_MULTIPLE_HADR_DATABASES_STANDBY_ISO_UR,
            IAManager.SETUP_MULTIPLE_HADR_DATABASES_STANDBY_ISO_OFF };

    /**
     * Item order must match INDEX_NO_IP_CHECK_ON (0) and INDEX_NO_IP_CHECK_OFF (1); index 0 is
     * also the one that enables the public host name field.
     */
    private final String[] noIpCheckOptions = new String[] { IAManager.SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_ON, IAManager.SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_OFF };

    /**
     * Positions of the entries in mediaTypes; modelChanged, updateUI and widgetSelected all turn
     * combo indexes into media types through these three values.
     */
    public static final int INDEX_TYPE_DIRECTORY = 0;

    public static final int INDEX_TYPE_TSM = 1;

    public static final int INDEX_TYPE_VENDOR_DLL = 2;

    /**
     * Positions in standbyIsolationOptions; modelChanged maps UR to 0 and any other level to 1.
     */
    public static final int INDEX_STANDBY_ISO_UR = 0;

    public static final int INDEX_STANDBY_ISO_OFF = 1;

    /**
     * Positions in noIpCheckOptions; widgetSelected stores true in the model only for index 0.
     */
    public static final int INDEX_NO_IP_CHECK_ON = 0;

    public static final int INDEX_NO_IP_CHECK_OFF = 1;

    /**
     * Positions in readsOnStandbyOptions; the combo's boolean model value is true for index 0 and
     * false for index 1.
     */
    public static final int INDEX_READS_ON_STANDBY_ON = 0;

    public static final int INDEX_READS_ON_STANDBY_OFF = 1;

    /**
     * Item order must match INDEX_READS_ON_STANDBY_ON (0) and INDEX_READS_ON_STANDBY_OFF (1).
     */
    private final String[] readsOnStandbyOptions = new String[] { IAManager.SETUP_HADR_OPTIONS_READSON_STANDBY_ON, IAManager.SETUP_HADR_OPTIONS_READSON_STANDBY_OFF };

    private Button standbyIsolationButton;

    private Combo standbyIsolationCombo;

    private Button noIpCheckButton;

    private Combo noIpCheckCombo;

    /**
     * Enabled only while the no-IP-check box is checked and its combo shows the ON entry; only
     * then does updateUI validate it.
     */
    private Text publicHostNameText;

    private ControlDecoration publicHostNameDec;

    /**
     * The admin command model.
     */
    private LUWSetupMultipleHADRCommand setupHADRCommand;

    /**
     * The admin command model helper of the admin command.
     */
    private LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper;


    /**
     * Constructor
     *
     * @param setupHADRCommand
     *            command model
     * @param widgetFactory
     *            toolkit
     */
    public LUWSetupMultipleHADRRegistryVariableGroup(LUWSetupMultipleHADRCommand setupHADRCommand, FormToolkit widgetFactory) {
        // Passes the toolkit to the base group; the widgetFactory used throughout createControls
        // is that inherited toolkit.
        super(widgetFactory);

        this.setupHADRCommand = setupHADRCommand;
        // The cast assumes the helper registered for this command is the multiple HADR helper,
        // else a ClassCastException is thrown here. The helper later supplies directory and file
        // validation and the connection profile for the browse dialogs.
        this.setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(this.setupHADRCommand);
    }

    /**
     * Sets the resize attach in composite.
     *
     * @param parent
     *            the parent
     * @param leftControl
     *            the left control
     * @param rightSize
     *            the right reserved space
     */
    protected void autoResizeControl(final Composite parent, final Control leftControl, final int rightSize) {

        // Keeps leftControl from growing so wide that the controls placed to its right are pushed
        // out of the parent. The width check runs again on every resize of the parent.
        ControlListener resizeListener = new ControlListener() {
            public void controlMoved(ControlEvent e) {
            }

            public void controlResized(ControlEvent e) {
                // The arguments -1, -1 are SWT.DEFAULT, so this is the control's preferred,
                // unwrapped size, not its current size.
                Point size = leftControl.computeSize(-1, -1);
                int width = size.x;
                int groupWidth = parent.getBounds().width;

                // Example: preferred width 400, parent width 500, rightSize 220. Since 400 > 280,
                // the width is capped at 500 - 220 - 7 = 273, which leaves 7 more pixels of slack.
                // A wrapping control then breaks its text onto more lines.
                if (width > (groupWidth - rightSize)) {
                    width = groupWidth - rightSize - 7;
                    FormData formData = (FormData) leftControl.getLayoutData();

                    formData.width = width;
                } else {
                    FormData formData = (FormData) leftControl.getLayoutData();
                    // A width of -1 (SWT.DEFAULT) lets the control return to its preferred width
                    // once the parent is wide enough again.
                    formData.width = -1;
                }

                // Lays out only leftControl, so the new width takes effect together with the
                // controls attached to its right edge.
                parent.layout(new Control[] { leftControl });
            }
        };
        // The listener sits on the parent, not on leftControl, because the parent's width is what
        // sets the cap.
        parent.addControlListener(resizeListener);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages.LUWSetupMultipleHADRAbstractGroup#createControls(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControls(Composite parent) {
        // Both images are fetched once here and shared by the decorations created below. The
        // warning image is loaded by its plugin path.
        imageError = IconManager.getImage(IconManager.ERROR);
        imageWarning = IconManager
                .getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/warning_decorate.gif");

        registryVariableGroup = new Group(parent, SWT.NONE);
        registryVariableGroup.setText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_REGISTRY_VARIABLE_GROUP_TEXT);

        // FormLayout lets each row attach to the control above it through previousControl, so rows
        // can be added or moved by changing one attachment.
        FormLayout registryVariableGroupLayout = new FormLayout();
        registryVariableGroupLayout.marginLeft = 16;
        registryVariableGroupLayout.marginHeight = 7;
        registryVariableGroupLayout.marginWidth = 7;
        registryVariableGroupLayout.marginBottom = 16;
        registryVariableGroup.setLayout(registryVariableGroupLayout);
        widgetFactory.adapt(registryVariableGroup);

        // Tracks the control that the next row hangs below. It starts as null, and a null control
        // in a FormAttachment puts the first row 8 pixels from the group's top.
        Control previousControl = null;

        // peerWaitLimit
        peerWaitLimitButton = widgetFactory.createButton(registryVariableGroup,
                IAManager.SETUP_MULTIPLE_HADR_DATABASES_STANDBY_PEER_WAIT_LIMIT_BUTTON, SWT.CHECK | SWT.WRAP);
        FormData peerWaitLimitButtonData = new FormData();
        peerWaitLimitButtonData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        peerWaitLimitButtonData.left = new FormAttachment(0, 0);
        peerWaitLimitButton.setLayoutData(peerWaitLimitButtonData);
        peerWaitLimitButton.addSelectionListener(this);
        addApplyOnPrimaryDecroation(peerWaitLimitButton);

        // Starts at "0" and disabled; updateUI enables it only while peerWaitLimitButton is
        // checked.
        peerWaitLimitText = widgetFactory.createText(registryVariableGroup, "0", SWT.BORDER);
        // Tags the field with an id under the SWTBot widget key so that UI tests can find it.
        peerWaitLimitText.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.peerWaitLimitText");
        FormData peerWaitLimitTextData = new FormData();
        peerWaitLimitTextData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        peerWaitLimitTextData.left = new FormAttachment(peerWaitLimitButton, 21, SWT.RIGHT);
        peerWaitLimitTextData.width = 64;
        peerWaitLimitText.setLayoutData(peerWaitLimitTextData);
        peerWaitLimitText.setEnabled(false);
        peerWaitLimitText.addModifyListener(this);
        // Ten characters allow at most 9999999999, which still fits in a long, so
        // validatePeerWaitLimit can parse any digits-only entry without overflow.
        peerWaitLimitText.setTextLimit(10);
        peerWaitLimitText.addFocusListener(this);
        // check to see that the valid is long and positive
        ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(peerWaitLimitText, true);
        // Hidden until validatePeerWaitLimit decides whether to show a warning or an error; its
        // image is set there, not here.
        peerWaitLimitDec = new ControlDecoration(peerWaitLimitText, SWT.LEFT);
        peerWaitLimitDec.hide();

        Control peerWaitLimitSecondsLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, registryVariableGroup,
                IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS, 64);
        FormData peerWaitLimitSecondsLabelData = new FormData();
        peerWaitLimitSecondsLabelData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        peerWaitLimitSecondsLabelData.left = new FormAttachment(peerWaitLimitText, 5, SWT.RIGHT);
        peerWaitLimitSecondsLabel.setLayoutData(peerWaitLimitSecondsLabelData);

        // Reserves 220 pixels to the right of the check box for the text field and the seconds
        // label.
        autoResizeControl(registryVariableGroup, peerWaitLimitButton, 220);
        // The TCP send row hangs below the peer wait check box, which may be taller than its text
        // field when the label wraps.
        previousControl = peerWaitLimitButton;

        // Same pattern as the peer wait row, but this decoration always uses the error image and a
        // fixed description, because only one failure message exists for buffer sizes.
        tcpSendBufButton = widgetFactory.createButton(registryVariableGroup, IAManager.SETUP_MULTIPLE_HADR_DATABASES_TCPSENDBUF_BUTTON,
                SWT.CHECK);
        FormData tcpSendBufButtonData = new FormData();
        tcpSendBufButtonData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        tcpSendBufButtonData.left = new FormAttachment(0, 0);
        tcpSendBufButton.setLayoutData(tcpSendBufButtonData);
        tcpSendBufButton.addSelectionListener(this);
        addApplyOnPrimaryAndStandbyDecroation(tcpSendBufButton);

        tcpSendBufText = widgetFactory.createText(registryVariableGroup, "0", SWT.BORDER);
        FormData tcpSendBufTextData = new FormData();
        tcpSendBufTextData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        tcpSendBufTextData.left = new FormAttachment(tcpSendBufButton, 9, SWT.RIGHT);
        tcpSendBufTextData.width = 64;
        tcpSendBufText.setLayoutData(tcpSendBufTextData);
        tcpSendBufText.setEnabled(false);
        tcpSendBufText.addModifyListener(this);
        tcpSendBufText.setTextLimit(10);
        tcpSendBufText.addFocusListener(this);
        ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(tcpSendBufText, true);
        tcpSendBufTextDecorator = new ControlDecoration(tcpSendBufText, SWT.LEFT);
        tcpSendBufTextDecorator.setImage(imageError);
        tcpSendBufTextDecorator.setDescriptionText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_TCPBUF_DECORATION);
        tcpSendBufTextDecorator.hide();

        Control tcpSendBufSizeLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, registryVariableGroup,
                IAManager.SETUP_MULTIPLE_HADR_DATABASES_TCPBUFSIZE_UNIT, 64);
        FormData tcpSendBufSizeLabelData = new FormData();
        tcpSendBufSizeLabelData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        tcpSendBufSizeLabelData.left = new FormAttachment(tcpSendBufText, 5, SWT.RIGHT);
        tcpSendBufSizeLabel.setLayoutData(tcpSendBufSizeLabelData);

        // The next row attaches below the send buffer text field, not below its check box.
        previousControl = tcpSendBufText;

        // The receive buffer row mirrors the send buffer row, and the same validateLongValue
        // bounds apply to it.
        tcpRecvBufButton = widgetFactory.createButton(registryVariableGroup, IAManager.SETUP_MULTIPLE_HADR_DATABASES_TCPRECVBUF_BUTTON,
                SWT.CHECK);
        FormData tcpRecvBufButtonData = new FormData();
        tcpRecvBufButtonData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        tcpRecvBufButtonData.left = new FormAttachment(0, 0);
        tcpRecvBufButton.setLayoutData(tcpRecvBufButtonData);
        tcpRecvBufButton.addSelectionListener(this);
        addApplyOnPrimaryAndStandbyDecroation(tcpRecvBufButton);

        tcpRecvBufText = widgetFactory.createText(registryVariableGroup, "0", SWT.BORDER);
        FormData tcpRecvBufTextData = new FormData();
        tcpRecvBufTextData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        tcpRecvBufTextData.left = new FormAttachment(tcpRecvBufButton, 9, SWT.RIGHT);
        tcpRecvBufTextData.width = 64;
        tcpRecvBufText.setLayoutData(tcpRecvBufTextData);
        tcpRecvBufText.setEnabled(false);
        tcpRecvBufText.addModifyListener(this);
        tcpRecvBufText.setTextLimit(10);
        tcpRecvBufText.addFocusListener(this);
        ExpertAssistantUIUtilities.setTextOnlyAllowNumbers(tcpRecvBufText, true);
        tcpRecvBufTextDecorator = new ControlDecoration(tcpRecvBufText, SWT.LEFT);
        tcpRecvBufTextDecorator.setImage(imageError);
        tcpRecvBufTextDecorator.setDescriptionText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_TCPBUF_DECORATION);
        tcpRecvBufTextDecorator.hide();

        Control tcpRecvBufSizeLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, registryVariableGroup,
                IAManager.SETUP_MULTIPLE_HADR_DATABASES_TCPBUFSIZE_UNIT, 64);
        FormData tcpRecvBufSizeLabelData = new FormData();
        tcpRecvBufSizeLabelData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        tcpRecvBufSizeLabelData.left = new FormAttachment(tcpRecvBufText, 5, SWT.RIGHT);
        tcpRecvBufSizeLabel.setLayoutData(tcpRecvBufSizeLabelData);

        previousControl = tcpRecvBufText;

        // copy override group
        copyOverrideButton = widgetFactory.createButton(registryVariableGroup, IAManager.SETUP_HADR_OPTIONS_COPY_OVERIDE_OPTION,
                SWT.CHECK);
        copyOverrideButton.setToolTipText(IAManager.SETUP_HADR_OPTIONS_COPY_OVERIDE_OPTION_TOOL_TIP);
        FormData copyOverrideButtonData = new FormData();
        copyOverrideButtonData.top = new FormAttachment(previousControl, 8, SWT.BOTTOM);
        copyOverrideButtonData.left = new FormAttachment(peerWaitLimitButton, 0, SWT.LEFT);
        copyOverrideButton.setLayoutData(copyOverrideButtonData);
        copyOverrideButton.setSelection(false);
        copyOverrideButton.addSelectionListener(this);
        addApplyOnPrimaryDecroation(copyOverrideButton);

        copyTargetLabel = widgetFactory.createLabel(registryVariableGroup, IAManager.SETUP_HADR_OPTIONS_COPY_TARGET,
                SWT.NONE);
        FormData copyTargetLableData = new FormData();
        // The copy target label is 15 pixels below the override check box and indented 30 pixels,
        // so it reads as a child of that check box.
        copyTargetLableData.top = new FormAttachment(copyOverrideButton, 15, SWT.BOTTOM);
        copyTargetLableData.left = new FormAttachment(copyOverrideButton, 30, SWT.LEFT);
        copyTargetLabel.setLayoutData(copyTargetLableData);

        // Read-only, so the user can pick only the three mediaTypes entries, and getText always
        // equals one of those labels; showErrorDecorator relies on that.
        copyTargetCombo = new Combo(registryVariableGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        copyTargetCombo.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.copyTargetCombo");
        FormData copyTargetComboData = new FormData();
        copyTargetComboData.top = new FormAttachment(copyOverrideButton, 15, SWT.BOTTOM | SWT.CENTER);
        copyTargetComboData.left = new FormAttachment(copyTargetLabel, 50, SWT.RIGHT);
        copyTargetCombo.setLayoutData(copyTargetComboData);
        copyTargetCombo.setItems(mediaTypes);
        // Index 0 is INDEX_TYPE_DIRECTORY, which matches the directory row being visible and the
        // vendor DLL row hidden at start.
        copyTargetCombo.select(0);
        copyTargetCombo.addSelectionListener(this);
        widgetFactory.adapt(copyTargetCombo);
        // Stays disabled until copyOverrideButton is checked; updateUI ties its enabled state to
        // that box.
        copyTargetCombo.setEnabled(false);
        AccessibilityUtils.associateLabelAndText(copyTargetLabel, copyTargetCombo);

        directoryLabel = widgetFactory.createLabel(registryVariableGroup, IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY,
                SWT.NONE);
        FormData directoryLabelData = new FormData();
        // The directory row and the vendor DLL row use the same attachments under copyTargetLabel,
        // so they share one screen row. updateUI makes only one of them visible at a time.
        directoryLabelData.top = new FormAttachment(copyTargetLabel, 15, SWT.BOTTOM);
        directoryLabelData.left = new FormAttachment(copyTargetLabel, 0, SWT.LEFT);
        directoryLabel.setLayoutData(directoryLabelData);

        // No modify listener is added, so the directory path is checked only when the field loses
        // focus or updateUI runs, not on each keystroke.
        directoryText = widgetFactory.createText(registryVariableGroup, null, SWT.BORDER);
        directoryText.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.directoryTextBox");
        FormData directoryTextBoxData = new FormData();
        // The text field's top is aligned with its label's top and its left with the combo's left,
        // so the paths line up under the media type choice.
        directoryTextBoxData.top = new FormAttachment(directoryLabel, 0, SWT.TOP);
        directoryTextBoxData.left = new FormAttachment(copyTargetCombo, 0, SWT.LEFT);
        directoryTextBoxData.height = 16;
        directoryTextBoxData.width = 250;
        directoryText.setLayoutData(directoryTextBoxData);
        directoryText.addFocusListener(this);
        directoryText.setEnabled(false);
        AccessibilityUtils.associateLabelAndText(directoryLabel, directoryText);

        directoryTextBoxDecorator = new ControlDecoration(directoryText, SWT.LEFT);
        directoryTextBoxDecorator.setImage(imageError);
        directoryTextBoxDecorator.hide();

        directoryBrowseButton = widgetFactory.createButton(registryVariableGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
        directoryBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.directoryBrowseButton");
        FormData directoryBrowseButtonData = new FormData();
        directoryBrowseButtonData.top = new FormAttachment(copyTargetLabel, 15, SWT.BOTTOM);
        directoryBrowseButtonData.left = new FormAttachment(directoryText, 5, SWT.RIGHT);
        directoryBrowseButton.setLayoutData(directoryBrowseButtonData);
        directoryBrowseButton.addSelectionListener(this);
        directoryBrowseButton.setEnabled(false);

        // Vendor DLL controls.
        vendorDllLabel = widgetFactory.createLabel(registryVariableGroup, IAManager.SETUP_HADR_OPTIONS_COPY_LIBRARY_LOCATION,
                SWT.NONE);
        FormData vendorDllLabelData = new FormData();
        vendorDllLabelData.top = new FormAttachment(copyTargetLabel, 15, SWT.BOTTOM);
        vendorDllLabelData.left = new FormAttachment(copyTargetLabel, 0, SWT.LEFT);
        vendorDllLabel.setLayoutData(vendorDllLabelData);
        vendorDllLabel.setVisible(false);

        // Like directoryText, this field has no modify listener; it is checked on focus loss and
        // from updateUI.
        vendorDllText = widgetFactory.createText(registryVariableGroup, null, SWT.BORDER);
        vendorDllText.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.vendorDllTextBox");
        FormData vendorDllTextBoxData = new FormData();
        vendorDllTextBoxData.top = new FormAttachment(vendorDllLabel, 0, SWT.TOP);
        vendorDllTextBoxData.left = new FormAttachment(copyTargetCombo, 0, SWT.LEFT);
        vendorDllTextBoxData.height = 16;
        vendorDllTextBoxData.width = 250;
        vendorDllText.setLayoutData(vendorDllTextBoxData);
        vendorDllText.addFocusListener(this);
        vendorDllText.setVisible(false);
        AccessibilityUtils.associateLabelAndText(vendorDllLabel, vendorDllText);

        vendorDllTextBoxDecorator = new ControlDecoration(vendorDllText, SWT.LEFT);
        // Fetches its own copy of the error image instead of using imageError, but it is the same
        // IconManager.ERROR image.
        Image vendorDllerrorImage = IconManager.getImage(IconManager.ERROR);
        vendorDllTextBoxDecorator.setImage(vendorDllerrorImage);
        vendorDllTextBoxDecorator.hide();

        vendorDllBrowseButton = widgetFactory.createButton(registryVariableGroup, IAManager.DB_BROWSE_BUTTON, SWT.PUSH);
        vendorDllBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWSetupHADROptionsPage.vendorDllBrowseButton");
        FormData vendorDllBrowseButtonData = new FormData();
        vendorDllBrowseButtonData.top = new FormAttachment(copyTargetLabel, 15, SWT.BOTTOM);
        vendorDllBrowseButtonData.left = new FormAttachment(vendorDllText, 5, SWT.RIGHT);
        vendorDllBrowseButton.setLayoutData(vendorDllBrowseButtonData);
        vendorDllBrowseButton.addSelectionListener(this);
        vendorDllBrowseButton.setVisible(false);

        // readsOnStandby
        previousControl = directoryText;

        readsOnStandbyButton = widgetFactory.createButton(registryVariableGroup,
                IAManager.SETUP_MULTIPLE_HADR_DATABASES_READSON_STANDBY_BUTTON, SWT.CHECK);
        readsOnStandbyButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_READSON_STANDBY_TOOLTIP);
        FormData readsOnStandbyButtonData = new FormData();
        // No left attachment is set, so FormLayout places the check box at the group's left
        // margin.
        readsOnStandbyButtonData.top = new FormAttachment(previousControl, 11);
        readsOnStandbyButton.setLayoutData(readsOnStandbyButtonData);
        readsOnStandbyButton.setSelection(false);
        readsOnStandbyButton.addSelectionListener(this);
        addApplyOnStandbyDecroation(readsOnStandbyButton);

        readsOnStandbyCombo = new Combo(registryVariableGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        // SWTBot lookup key for UI tests.
        readsOnStandbyCombo.setData("org.eclipse.swtbot.widget.key", "LUW97SetupHADROptionsPage.readsOnStandbyCombo");
        FormData readsOnStandbyComboData = new FormData();
        readsOnStandbyComboData.top = new FormAttachment(previousControl, 7);
        readsOnStandbyComboData.left = new FormAttachment(readsOnStandbyButton, 7);
        readsOnStandbyCombo.setLayoutData(readsOnStandbyComboData);
        // Adapting it to the toolkit gives the combo the form's look like the other widgets.
        widgetFactory.adapt(readsOnStandbyCombo, true, true);
        readsOnStandbyCombo.setItems(readsOnStandbyOptions);
        // Index 0 is INDEX_READS_ON_STANDBY_ON; modelChanged overwrites this default from the
        // model.
        readsOnStandbyCombo.select(0);
        readsOnStandbyCombo.setEnabled(false);
        readsOnStandbyCombo.addSelectionListener(this);

        previousControl = readsOnStandbyCombo;

        standbyIsolationButton = widgetFactory.createButton(registryVariableGroup,
                IAManager.SETUP_MULTIPLE_HADR_DATABASES_STANDBY_ISO_BUTTON, SWT.CHECK);
        FormData standbyIsolationButtonData = new FormData();
        standbyIsolationButtonData.top = new FormAttachment(previousControl, 11);
        standbyIsolationButton.setLayoutData(standbyIsolationButtonData);
        standbyIsolationButton.setSelection(false);
        standbyIsolationButton.addSelectionListener(this);
        addApplyOnStandbyDecroation(standbyIsolationButton);

        standbyIsolationCombo = new Combo(registryVariableGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        FormData standbyIsolationComboData = new FormData();
        standbyIsolationComboData.top = new FormAttachment(previousControl, 7);
        standbyIsolationComboData.left = new FormAttachment(standbyIsolationButton, 7);
        standbyIsolationCombo.setLayoutData(standbyIsolationComboData);
        widgetFactory.adapt(standbyIsolationCombo, true, true);
        standbyIsolationCombo.setItems(standbyIsolationOptions);
        standbyIsolationCombo.select(0);
        standbyIsolationCombo.setEnabled(false);
        standbyIsolationCombo.addSelectionListener(this);

        previousControl = standbyIsolationCombo;

        noIpCheckButton = widgetFactory.createButton(registryVariableGroup, IAManager.SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_BUTTON,
                SWT.CHECK);
        noIpCheckButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_NO_IP_CHECK_TOOLTIP);
        FormData noIpCheckButtonData = new FormData();
        noIpCheckButtonData.top = new FormAttachment(previousControl, 11);
        noIpCheckButton.setLayoutData(noIpCheckButtonData);
        noIpCheckButton.setSelection(false);
        noIpCheckButton.addSelectionListener(this);
        // The no-IP-check row follows the same button-plus-combo pattern as the two rows above;
        // its combo decides whether the host name field below is enabled.
        addApplyOnPrimaryAndStandbyDecroation(noIpCheckButton);

        noIpCheckCombo = new Combo(registryVariableGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
        FormData noIpCheckComboData = new FormData();
        noIpCheckComboData.top = new FormAttachment(previousControl, 7);
        noIpCheckComboData.left = new FormAttachment(noIpCheckButton, 7);
        noIpCheckCombo.setLayoutData(noIpCheckComboData);
        widgetFactory.adapt(noIpCheckCombo, true, true);
        noIpCheckCombo.setItems(noIpCheckOptions);
        noIpCheckCombo.select(0);
        noIpCheckCombo.setEnabled(false);
        noIpCheckCombo.addSelectionListener(this);

        // The label wraps, is indented 30 pixels under the no-IP-check box, and is capped by
        // autoResizeControl so the text field keeps room on its right.
        Label publicHostNameLabel = widgetFactory.createLabel(registryVariableGroup,
                IAManager.SETUP_MULTIPLE_HADR_DATABASES_PUBLIC_HOSTNAME_LABEL, SWT.WRAP);
        FormData publicHostNameLabelData = new FormData();
        publicHostNameLabelData.top = new FormAttachment(noIpCheckButton, 7);
        publicHostNameLabelData.left = new FormAttachment(0, 30);
        publicHostNameLabel.setLayoutData(publicHostNameLabelData);

        publicHostNameText = widgetFactory.createText(registryVariableGroup, null, SWT.BORDER);
        FormData publicHostNameData = new FormData();
        // Aligned with the label's top, 7 pixels below the no-IP-check box, at a fixed width of
        // 200.
        publicHostNameData.top = new FormAttachment(noIpCheckButton, 7);
        publicHostNameData.left = new FormAttachment(publicHostNameLabel, 7);
        publicHostNameData.width = 200;
        publicHostNameText.setLayoutData(publicHostNameData);
        publicHostNameText.addModifyListener(this);
        publicHostNameText.addFocusListener(this);
        publicHostNameText.setEnabled(false);
        AccessibilityUtils.associateLabelAndText(publicHostNameLabel, publicHostNameText);

        // Shown by validatePublicHostName whenever the enabled field is empty or only whitespace.
        publicHostNameDec = new ControlDecoration(publicHostNameText, SWT.LEFT);
        publicHostNameDec.setImage(imageError);
        publicHostNameDec.setDescriptionText(IAManager.SETUP_MULTIPLE_HADR_DATABASES_PUBLIC_HOSTNAME_DECORATION);
        publicHostNameDec.hide();

        // Reserves 300 pixels on the right of the host name label for the 200-pixel text field and
        // its spacing.
        autoResizeControl(registryVariableGroup, publicHostNameLabel, 300);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages.LUWSetupMultipleHADRAbstractGroup#getComposite()
     */
    @Override
    public Composite getComposite() {
        // Returns null if called before createControls.
        return registryVariableGroup;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages.LUWSetupMultipleHADRAbstractGroup#modelChanged(com.ibm.datatools.adm.command.models.db2.luw.admincommands
     * .setupmultiplehadr.LUWSetupMultipleHADRDatabase)
     */
    @Override
    @SuppressWarnings("restriction")
    public void modelChanged(LUWSetupMultipleHADRDatabase model) {
        // instanceof is false for null, so isPrimary is false exactly when no entry or a
        // non-primary entry is given.
        this.model = model;
        isPrimary = model instanceof LUWSetupMultipleHADRPrimaryDatabase;

        // With no entry the whole group is disabled and each control is cleared. The four
        // decorations are hidden so that no old error stays beside an empty field.
        if (model == null) {
            registryVariableGroup.setEnabled(false);

            clearAndDisableControl(readsOnStandbyButton);
            clearAndDisableControl(readsOnStandbyCombo);
            clearAndDisableControl(standbyIsolationButton);
            clearAndDisableControl(standbyIsolationCombo);
            clearAndDisableControl(peerWaitLimitButton);
            clearAndDisableControl(peerWaitLimitText);
            clearAndDisableControl(copyOverrideButton);
            clearAndDisableControl(copyTargetCombo);
            clearAndDisableControl(directoryText);
            clearAndDisableControl(directoryBrowseButton);
            clearAndDisableControl(vendorDllBrowseButton);
            clearAndDisableControl(vendorDllText);
            clearAndDisableControl(noIpCheckButton);
            clearAndDisableControl(noIpCheckCombo);
            clearAndDisableControl(publicHostNameText);
            clearAndDisableControl(tcpSendBufButton);
            clearAndDisableControl(tcpRecvBufButton);
            clearAndDisableControl(tcpRecvBufText);
            clearAndDisableControl(tcpSendBufText);

            this.peerWaitLimitDec.hide();
            this.directoryTextBoxDecorator.hide();
            this.vendorDllTextBoxDecorator.hide();
            this.publicHostNameDec.hide();
        } else {
            // Loads every value from the entry into its widget. updateUI then runs so the
            // dependent fields follow the check boxes just loaded.
            registryVariableGroup.setEnabled(true);

            readsOnStandbyButton.setEnabled(true);
            readsOnStandbyButton.setSelection(this.model.isReadsOnStandby());
            // The model keeps a boolean; true selects index 0 (ON) and false selects index 1
            // (OFF).
            readsOnStandbyCombo.select(this.model.isReadsOnStandbyValue() ? INDEX_READS_ON_STANDBY_ON : INDEX_READS_ON_STANDBY_OFF);

            standbyIsolationButton.setEnabled(true);
            standbyIsolationButton.setSelection(this.model.isStandbyIso());
            // Only the UR level selects index 0. Any other value, including null, shows OFF.
            standbyIsolationCombo.select(LUWHADRStandbyIsolationLevelEnum.UR.equals(this.model.getStandbyIsoValue()) ? INDEX_STANDBY_ISO_UR
                    : INDEX_STANDBY_ISO_OFF);

            peerWaitLimitButton.setEnabled(true);
            peerWaitLimitButton.setSelection(this.model.isPeerWaitLimit());
            // setText fires modifyText, which runs validatePeerWaitLimit(false). The decoration is
            // updated at load time without writing back to the model.
            peerWaitLimitText.setText(safeString(this.model.getPeerWaitLimitValue()));

            copyOverrideButton.setEnabled(true);
            // The copy settings live in a separate copy options object of the entry, not on the
            // entry itself.
            copyOverrideButton.setSelection(this.model.getCopyOptions().isOverrideCopyNo());
            LUWLoadCopyMediaType copyMediaType = this.model.getCopyOptions().getMediaType();
            // TSM maps to 1 and VENDOR_DLL to 2. Any other media type, including null, falls back
            // to the directory index 0.
            copyTargetCombo.select(LUWLoadCopyMediaType.TSM.equals(copyMediaType) ? INDEX_TYPE_TSM
                    : LUWLoadCopyMediaType.VENDOR_DLL.equals(copyMediaType) ? INDEX_TYPE_VENDOR_DLL : INDEX_TYPE_DIRECTORY);
            // Both paths are loaded even though only one row is visible, so switching the combo
            // later shows the stored value for that type.
            directoryText.setText(safeString((this.model.getCopyOptions().getCopyLocation())));
            vendorDllText.setText(safeString(this.model.getCopyOptions().getVendorDLL()));

            noIpCheckButton.setEnabled(true);
            noIpCheckButton.setSelection(this.model.isNoIpCheck());
            noIpCheckCombo.select(this.model.isNoIpCheckValue() ? INDEX_NO_IP_CHECK_ON : INDEX_NO_IP_CHECK_OFF);
            // The NAT host name feature is shown as the public host name field.
            publicHostNameText.setText(safeString(this.model.getNatHostName()));

            tcpRecvBufButton.setEnabled(true);
            tcpSendBufButton.setEnabled(true);
            tcpSendBufButton.setSelection(this.model.isTcpSendBuf());
            tcpRecvBufButton.setSelection(this.model.isTcpRecvBuf());
            // These setText calls fire modifyText, which re-checks the buffer sizes against the
            // 1024 to 4294967295 range without touching the model.
            tcpSendBufText.setText(safeString(this.model.getTcpSendBufSize()));
            tcpRecvBufText.setText(safeString(this.model.getTcpRecvBufSize()));

            // Must come after the selections above, since it reads the check boxes and combos to
            // enable, show and re-check the dependent fields.
            updateUI();
        }
    }

    /**
     * Works out every dependent enabled and visible state from the current widget selections, then
     * re-runs each validator with setToModel false. A field that is disabled or hidden has its
     * decoration hidden instead. It never writes to the model.
     */
    protected void updateUI() {
        readsOnStandbyCombo.setEnabled(readsOnStandbyButton.getSelection());
        standbyIsolationCombo.setEnabled(standbyIsolationButton.getSelection());

        peerWaitLimitText.setEnabled(peerWaitLimitButton.getSelection());
        tcpRecvBufText.setEnabled(tcpRecvBufButton.getSelection());
        tcpSendBufText.setEnabled(tcpSendBufButton.getSelection());

        // Visibility follows the combo index and enablement follows the override box. For example,
        // TSM (index 1) hides both the directory and the vendor DLL rows, so neither path is
        // checked.
        copyTargetCombo.setEnabled(copyOverrideButton.getSelection());
        directoryLabel.setVisible(copyTargetCombo.getSelectionIndex() == INDEX_TYPE_DIRECTORY);
        directoryText.setVisible(copyTargetCombo.getSelectionIndex() == INDEX_TYPE_DIRECTORY);
        directoryText.setEnabled(copyOverrideButton.getSelection());
        directoryBrowseButton.setVisible(copyTargetCombo.getSelectionIndex() == INDEX_TYPE_DIRECTORY);
        directoryBrowseButton.setEnabled(copyOverrideButton.getSelection());
        vendorDllLabel.setVisible(copyTargetCombo.getSelectionIndex() == INDEX_TYPE_VENDOR_DLL);
        vendorDllText.setVisible(copyTargetCombo.getSelectionIndex() == INDEX_TYPE_VENDOR_DLL);
        vendorDllText.setEnabled(copyOverrideButton.getSelection());
        vendorDllBrowseButton.setVisible(copyTargetCombo.getSelectionIndex() == INDEX_TYPE_VENDOR_DLL);
        vendorDllBrowseButton.setEnabled(copyOverrideButton.getSelection());
        noIpCheckCombo.setEnabled(noIpCheckButton.getSelection());
        // The host name is needed only when the no-IP-check box is checked and its combo is ON
        // (index 0).
        publicHostNameText.setEnabled(noIpCheckButton.getSelection() && noIpCheckCombo.getSelectionIndex() == INDEX_NO_IP_CHECK_ON);

        // validate to see if we get an error
        if (this.publicHostNameText.isEnabled()) {
            this.validatePublicHostName(false);
        } else {
            this.publicHostNameDec.hide();
        }

        if (this.peerWaitLimitText.isEnabled()) {
            this.validatePeerWaitLimit(false);
        } else {
            this.peerWaitLimitDec.hide();
        }

        // A path is checked only when its row is both enabled and visible, so the hidden row's
        // decoration cannot show.
        if (directoryText.isEnabled() && directoryText.isVisible()) {
            this.validateDirectory(false);
        } else {
            this.directoryTextBoxDecorator.hide();
        }

        if (vendorDllText.isEnabled() && vendorDllText.isVisible()) {
            this.validateVendorDll(false);
        } else {
            this.vendorDllTextBoxDecorator.hide();
        }

        // The TCP rows are gated on their check boxes alone, which set the text fields' enabled
        // state just above.
        if (this.tcpSendBufButton.getSelection()) {
            this.validateTcpSendBuf(false);
        } else {
            this.tcpSendBufTextDecorator.hide();
        }

        if (this.tcpRecvBufButton.getSelection()) {
            this.validateTcpRecvBuf(false);
        } else {
            this.tcpRecvBufTextDecorator.hide();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent event) {
        // This receive-buffer test stands alone, before the else-if chain that starts with the
        // send buffer. Each branch writes the check box state to its model feature and enables the
        // matching text field at once.
        if (tcpRecvBufButton == event.widget) {
            boolean enabled = tcpRecvBufButton.getSelection();
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_TcpRecvBuf(),
                    tcpRecvBufButton.getSelection());
            tcpRecvBufText.setEnabled(enabled);
        }

        if (tcpSendBufButton == event.widget) {
            boolean enabled = tcpSendBufButton.getSelection();
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_TcpSendBuf(),
                    tcpSendBufButton.getSelection());
            tcpSendBufText.setEnabled(enabled);
        } else if (readsOnStandbyButton == event.widget) {
            // Only the check box state is stored here; the ON or OFF choice is stored separately
            // from the combo.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReadsOnStandby(),
                    readsOnStandbyButton.getSelection());
        } else if (readsOnStandbyCombo == event.widget) {
            // The combo index becomes the boolean model value: index 0 stores true and index 1
            // stores false.
            boolean enabled = readsOnStandbyCombo.getSelectionIndex() == INDEX_READS_ON_STANDBY_ON;
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_ReadsOnStandbyValue(),
                    enabled);
        } else if (standbyIsolationButton == event.widget) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_StandbyIso(),
                    standbyIsolationButton.getSelection());
        } else if (standbyIsolationCombo == event.widget) {
            // Index 0 stores the UR isolation level; any other index stores OFF.
            AbstractCommandModelHelper.setModelSingleFeatureValue(
                    this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_StandbyIsoValue(),
                    (standbyIsolationCombo.getSelectionIndex() == INDEX_STANDBY_ISO_UR) ? LUWHADRStandbyIsolationLevelEnum.UR
                            : LUWHADRStandbyIsolationLevelEnum.OFF);
        } else if (peerWaitLimitButton == event.widget) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_PeerWaitLimit(),
                    peerWaitLimitButton.getSelection());
        } else if (noIpCheckButton == event.widget) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_NoIpCheck(),
                    noIpCheckButton.getSelection());
        } else if (noIpCheckCombo == event.widget) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model,
                    LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRDatabase_NoIpCheckValue(),
                    noIpCheckCombo.getSelectionIndex() == INDEX_NO_IP_CHECK_ON);
        } else if (copyOverrideButton == event.widget) {
            // The override flag belongs to the entry's copy options, not to the entry, so the copy
            // options are the write target.
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model.getCopyOptions(),
                    LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_OverrideCopyNo(), copyOverrideButton.getSelection());
        } else if (copyTargetCombo == event.widget) {
            // Index 1 becomes TSM and index 2 VENDOR_DLL. Any other index, including -1 for no
            // selection, becomes DIRECTORY, the same fallback modelChanged uses.
            LUWLoadCopyMediaType mediaType = null;
            if (copyTargetCombo.getSelectionIndex() == INDEX_TYPE_TSM) {
                mediaType = LUWLoadCopyMediaType.TSM;
            } else if (copyTargetCombo.getSelectionIndex() == INDEX_TYPE_VENDOR_DLL) {
                mediaType = LUWLoadCopyMediaType.VENDOR_DLL;
            } else {
                mediaType = LUWLoadCopyMediaType.DIRECTORY;
            }
            AbstractCommandModelHelper.setModelSingleFeatureValue(this.model.getCopyOptions(),
                    LUWGenericCommandPackage.eINSTANCE.getLUWLoadCopyOptions_MediaType(), mediaType);
        } else if (directoryBrowseButton == event.widget) {
            // Launch file browse utility
            browseDirectory();
        } else if (vendorDllBrowseButton == event.widget) {
            // Opens the remote file dialog. The model and decoration are updated inside
            // browseVendorDll before updateUI re-checks the field.
            browseVendorDll();
        }

        // Runs after every selection, so enabled states, visibility and decorations always match
        // the new model values.
        updateUI();
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent event) {
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
     */
    public void focusGained(FocusEvent event) {
        // do nothing
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
     */
    public void focusLost(FocusEvent event) {
        // Validate only the control that lost focus
        if (peerWaitLimitText == event.widget) {
            this.validatePeerWaitLimit(true);
        } else if (publicHostNameText == event.widget) {
            this.validatePublicHostName(true);
        } else if (vendorDllText == event.widget) {
			// The vendor library path is committed here, either the trimmed text when valid or an
			// empty string when invalid.
			this.validateVendorDll(true);
        } else if (directoryText == event.widget) {
			// The directory path is committed the same way, trimmed when valid and cleared when
			// not.
			this.validateDirectory(true);
        } else if (this.tcpRecvBufText == event.widget) {
            this.validateTcpRecvBuf(true);
        } else if (this.tcpSendBufText == event.widget) {
            this.validateTcpSendBuf(true);
        }
    }

    /**
     * 
     * Input Parameter:
     * 
     * @param showErrorDecorator
     *            - boolean value that tells if the error icon should be shown or hidden on directory or vendorDLL text box
     */

    private void showErrorDecorator(boolean showErrorDecorator) {
        // The decoration is chosen from the combo's current text compared with the media labels,
        // not from which validator called. With the TSM entry selected, neither decoration
        // changes.
        if (copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_VENDOR_DLL)) {
            // Show or hide error decorator for Vendor DLL
            if (showErrorDecorator) {
                this.vendorDllTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_LIBRARY_LOCATION_ERROR);
                this.vendorDllTextBoxDecorator.show();
            } else {
                this.vendorDllTextBoxDecorator.hide();
            }
        } else {
            // The directory label is the only other entry that leads to a decoration; for TSM the
            // call does nothing.
            if (copyTargetCombo.getText().equals(IAManager.SETUP_HADR_MEDIA_TYPE_DIRECTORY)) {
                // Show or hide error decorator for the copy directory
                if (showErrorDecorator) {
                    this.directoryTextBoxDecorator.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_COPY_DIRECTORY_ERROR);
                    this.directoryTextBoxDecorator.show();
                } else {
                    this.directoryTextBoxDecorator.hide();
                }
            }
        }
    }

    /**
     * 
     * Input Parameter:
     * 
     * @param setToModel
     *            - boolean value that tells if the directory path needs to be set to model
     */
    private boolean validateDirectory(boolean setToModel) {
        // The helper checks the trimmed text, and the trimmed text is also what reaches the model.
        String directoryName = directoryText.getText().trim();
        boolean isValidDirectory = true;
        // Whether a path is valid is decided entirely by the command model helper for the current
        // entry.
        isValidDirectory = this.setupHADRCommandModelHelper.validateDirectory(model, directoryName);
        // With setToModel false, as from updateUI, only the decoration changes and the model keeps
        // its old location.
        if (setToModel) {
            if (isValidDirectory) {
                // If valid, set the directory to model
                AbstractCommandModelHelper
                        .setModelSingleFeatureValue(
                                this.model.getCopyOptions(),
                                com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                        .getLUWLoadCopyOptions_CopyLocation(), directoryName);
            } else {
                // clears the model
                AbstractCommandModelHelper
                        .setModelSingleFeatureValue(
                                this.model.getCopyOptions(),
                                com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                        .getLUWLoadCopyOptions_CopyLocation(), "");
            }
        }
        // showErrorDecorator picks the decoration from the combo text, so this shows the directory
        // error only while the directory entry is selected.
        showErrorDecorator(!isValidDirectory);
        return isValidDirectory;
    }

    /**
     * 
     * Input Parameter:
     * 
     * @param setToModel
     *            - boolean value that tells if the vendorDLL path needs to be set to model
     */
    private boolean validateVendorDll(boolean setToModel) {
        String fileName = vendorDllText.getText().trim();
        // Validity of the library path is decided by the helper's file check for the current
        // entry.
        boolean isValidFile = this.setupHADRCommandModelHelper.validateFile(model, fileName);
        // An invalid path stores an empty string, not the rejected text, so the model never holds
        // a path the helper refused.
        if (setToModel) {
            if (isValidFile) {
                // If valid, set the vendor DLL to model
                AbstractCommandModelHelper
                        .setModelSingleFeatureValue(this.model.getCopyOptions(),
                                com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                        .getLUWLoadCopyOptions_VendorDLL(), fileName);
            } else {
                // clears the model
                AbstractCommandModelHelper
                        .setModelSingleFeatureValue(this.model.getCopyOptions(),
                                com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                        .getLUWLoadCopyOptions_VendorDLL(), "");
            }
        }

        // Shown only while the vendor DLL entry is selected in the combo, since showErrorDecorator
        // decides by its text.
        showErrorDecorator(!isValidFile);

        return isValidFile;
    }

    /**
     * Browse to find directory.
     */
    private void browseDirectory() {

        // The dialog browses through the connection of the command's database, so the chosen path
        // comes from that connection's file system.
        IConnectionProfile connectionProfile = this.setupHADRCommandModelHelper.getConnectionProfile(model);

        String currentPath = directoryText.getText();
        // Starts false. A cancelled dialog or any exception leaves it false, so the directory
        // error decoration is shown at the end.
        boolean isValidDirectory = false;
        try {
            // Every failure from here to the dialog is caught below and logged, not thrown to the
            // selection handler.
            IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
            DirectoryDialog directory = new DirectoryDialog(registryVariableGroup.getShell(), connectionDescriptor);

            // Opens the dialog at the path now in the field so the user can start from the current
            // value.
            directory.setPreSelection(currentPath);
            String directoryName = directory.open();
            // A null result means the dialog was closed without a choice; the field and model then
            // stay as they were.
            if (directoryName != null) {
                // No modify listener is attached to this field, so setting it here does not start
                // another validation; it is checked just below.
                directoryText.setText(directoryName);
                // if valid we set the model
                isValidDirectory = this.setupHADRCommandModelHelper.validateDirectory(model, directoryName);
                if (isValidDirectory) {
                    // If valid, set the directory to model
                    AbstractCommandModelHelper.setModelSingleFeatureValue(
                            this.model.getCopyOptions(),
                            com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                    .getLUWLoadCopyOptions_CopyLocation(), directoryName.trim());
                } else {
                    // clears the model
                    AbstractCommandModelHelper
                            .setModelSingleFeatureValue(
                                    this.model.getCopyOptions(),
                                    com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                            .getLUWLoadCopyOptions_CopyLocation(), "");
                }

            }
        } catch (Exception exception) {
            // Log the exception
            Activator.getDefault().log(IStatus.ERROR, 0,
                    exception.getMessage(), exception);
        }

        // Runs whether or not the dialog returned a path; widgetSelected then calls updateUI,
        // which re-checks the field if it is enabled and visible.
        showErrorDecorator(!isValidDirectory);
    }

    /**
     * Browse vendor library DLL.
     */
    public void browseVendorDll() {
        // Same flow as browseDirectory, but it uses the remote file dialog and the helper's file
        // check and writes the VendorDLL feature.
        IConnectionProfile connectionProfile = this.setupHADRCommandModelHelper.getConnectionProfile(model);

        String currentFileName = vendorDllText.getText();

        // Stays false on cancel or on an exception, so the vendor library error decoration shows
        // in those cases.
        boolean isValidFile = false;

        try {
            IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connectionProfile);
            FileDialog fileDialog = new FileDialog(registryVariableGroup.getShell(), connectionDescriptor);

            fileDialog.setPreSelection(currentFileName);
            String fileName = fileDialog.open();
            if (fileName != null) {
                // The untrimmed dialog result goes into the field; a valid result is trimmed
                // before it reaches the model.
                vendorDllText.setText(fileName);
                // If valid, set the vendor DLL to the model
                isValidFile = this.setupHADRCommandModelHelper.validateFile(model, fileName);
                if (isValidFile) {
                    AbstractCommandModelHelper.setModelSingleFeatureValue(
                            this.model.getCopyOptions(),
                            com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                    .getLUWLoadCopyOptions_VendorDLL(), fileName.trim());
                } else {
                    // clears the model
                    AbstractCommandModelHelper
                            .setModelSingleFeatureValue(this.model.getCopyOptions(),
                                    com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage.eINSTANCE
                                            .getLUWLoadCopyOptions_VendorDLL(), "");
                }
            }
        } catch (Exception exception) {
            // Log the exception
            Activator.getDefault().log(IStatus.ERROR, 0,
                    exception.getMessage(), exception);
        }

        // Decides the vendor library decoration, because the combo is on the vendor DLL entry
        // whenever this button is visible.
        showErrorDecorator(!isValidFile);
    }

    /**
     * Passes the send buffer field, its decoration, the bounds 1024 and 4294967295 and the
     * TcpSendBufSize feature to the inherited validateLongValue.
     */
    private boolean validateTcpSendBuf(boolean setToModel) {
        return validateLongValue(
                setToModel,
                this.model,
                this.tcpSendBufText,
                this.tcpSendBufTextDecorator,
                1024L,
                4294967295L,
                com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage.eINSTANCE
                        .getLUWSetupMultipleHADRDatabase_TcpSendBufSize());
    }

    /**
     * Same bounds as the send buffer, applied to the receive buffer field and the TcpRecvBufSize
     * feature.
     */
    private boolean validateTcpRecvBuf(boolean setToModel) {
        return validateLongValue(
                setToModel,
                this.model,
                this.tcpRecvBufText,
                this.tcpRecvBufTextDecorator,
                1024L,
                4294967295L,
                com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage.eINSTANCE
                        .getLUWSetupMultipleHADRDatabase_TcpRecvBufSize());
    }

    /**
     * Sorts the peer wait entry into four cases. 0 is valid with no decoration. 1 to 9 are valid
     * but warned. 10 to 4294967295 are valid with no decoration. Anything else, or text that does
     * not parse, shows an error and yields -1. Returns whether the value was accepted.
     */
    private boolean validatePeerWaitLimit(boolean setToModel) {
        // Stays -1 when parsing fails, so with setToModel true an empty or non-numeric entry
        // writes -1 to the model.
        Long peerWaitLimitValue = -1L;
        boolean showDecoration = true;
        boolean isValid = false;

        try {
            // Long.valueOf throws NumberFormatException on an empty or non-numeric string, which
            // leads to the catch block below.
            peerWaitLimitValue = Long.valueOf(this.peerWaitLimitText.getText());
            // Example: 5 is kept and stored, but the warning image and tooltip are shown.
            if (peerWaitLimitValue > 0 && peerWaitLimitValue < 10) {
                this.peerWaitLimitDec.setImage(imageWarning);
                this.peerWaitLimitDec.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_TOOL_TIP);
                isValid = true;
            } else if (peerWaitLimitValue.longValue() != 0 && (peerWaitLimitValue < 10 || peerWaitLimitValue > 4294967295L)) {
                this.peerWaitLimitDec.setImage(imageError);
                this.peerWaitLimitDec.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_ERROR_DESCRIPTION);
                peerWaitLimitValue = -1L;
            } else {
                // Covers 0 and 10 through 4294967295. Example: 30 is stored as is and the
                // decoration is hidden.
                isValid = true;
                showDecoration = false;
            }
        } catch (Throwable e) {
            this.peerWaitLimitDec.setImage(imageError);
            this.peerWaitLimitDec.setDescriptionText(IAManager.SETUP_HADR_OPTIONS_PEER_WAIT_LIMIT_SECONDS_ERROR_DESCRIPTION);
        }

        if (showDecoration) {
            this.peerWaitLimitDec.show();
        } else {
            this.peerWaitLimitDec.hide();
        }

        // The value is written after the decoration step, so a rejected entry stores -1 rather
        // than leaving the old value in the model.
        if (setToModel) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(
                    this.model,
                    com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage.eINSTANCE
                            .getLUWSetupMultipleHADRDatabase_PeerWaitLimitValue(), peerWaitLimitValue);
        }

        return isValid;
    }

    private boolean validatePublicHostName(boolean setToModel) {
        // Whitespace-only input counts as empty, so "   " shows the error decoration.
        boolean isEmpty = this.publicHostNameText.getText().trim().isEmpty();
        if (isEmpty) {
            this.publicHostNameDec.show();
        } else {
            this.publicHostNameDec.hide();
        }

        // Writes the trimmed text even when it is empty. An empty host name therefore reaches the
        // model as an empty string on focus loss.
        if (setToModel) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(
                    this.model,
                    com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage.eINSTANCE
                            .getLUWSetupMultipleHADRDatabase_NatHostName(), this.publicHostNameText.getText().trim());
        }

        // Valid exactly when the trimmed text is not empty.
        return !isEmpty;
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent event) {

        // Guards against an event that has no source widget before it is compared with the fields.
        if (event.widget == null) {
            return;
        }

        // Keystrokes only refresh decorations (setToModel false). The text reaches the model when
        // focusLost runs the same validator with true.
        if (event.widget.equals(this.peerWaitLimitText)) {
            this.validatePeerWaitLimit(false);
        } else if (event.widget.equals(this.publicHostNameText)) {
            this.validatePublicHostName(false);
        } else if (event.widget.equals(this.tcpSendBufText)) {
            this.validateTcpSendBuf(false);
        } else if (event.widget.equals(this.tcpRecvBufText)) {
            this.validateTcpRecvBuf(false);
        }
    }

    /**
     * This method returns copyright information
     *
     * @return String The copyright string.
     */
    public static String copyright() {
        // Returns a fixed legal notice string; nothing else in this class calls it.
        return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
