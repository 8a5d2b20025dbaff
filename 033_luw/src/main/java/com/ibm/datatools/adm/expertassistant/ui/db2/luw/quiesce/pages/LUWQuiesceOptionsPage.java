/*
 * Builds the options form for a quiesce command and keeps the command model in step with it. The
 * constructor picks the scope from the command objects: an empty list means instance scope, which
 * adds an access group with none, user and group radios and their name fields. Any other count
 * gives database scope, which builds only the when-to-quiesce group and the force-connections
 * check. fillbody creates the widgets and registers this object as their listener, then initialize
 * selects the defaults and writes them to the model. After that, selection events write the access
 * type, action type and force flag, and losing focus writes typed text. Text edits and
 * validateInput show or hide the error decorations.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Quiesce Options page.
 */
public class LUWQuiesceOptionsPage extends AbstractGUIElement implements SelectionListener, FocusListener,
        ModifyListener {
    /**
     * Command model that every listener writes into through AbstractCommandModelHelper; the page
     * reads it back only in validateInput.
     */
    private final LUWQuiesceCommand quiesceCommand;
    /** Instance Name. */
    private Text instanceNameText;
    /** Access group. */
    private Group accessGroup;
    /** When to quiesce group. */
    private Group whenGroup;
    /** no access check. */
    private Button noAccessButton;
    /** user access check. */
    private Button userAccessButton;
    /** group access check. */
    private Button groupAccessButton;
    /** user name for user access check. */
    private Text userAccessText;
    /** group name for group access check. */
    private Text groupAccessText;
    /** immediate quiesce check. */
    private Button immediateButton;
    /** defer quiesce check. */
    private Button deferButton;
    /** defer quiesce with timeout check. */
    private Button deferWithTimeoutButton;
    /** timeout val for defer check. */
    private Text deferWithTimeoutText;
    /** force connections check. */
    private Button forceConnectionsButton;
    /** error decoration for user access text field. */
    private ControlDecoration userAccessDecoration;
    /** error decoration for group access text field. */
    private ControlDecoration groupAccessDecoration;
    /** error decoration for defer with timeout text field. */
    private ControlDecoration deferWithTimeoutDecoration;

    /** flag indicating rendering of instance tab. */
    private final boolean isQuiesceInstance;
    /** flag indicating whether instance name will be generated. */
    private final boolean isInstanceNameNeeded;

    /**
     * Constructor.
     * 
     * @param parent
     *            parent composite
     * @param tabbedPropertySheetWidgetFactory
     *            widget factory
     * @param quiesceCommand
     *            command to fill in
     */
    public LUWQuiesceOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
            LUWQuiesceCommand quiesceCommand) {
        this.quiesceCommand = quiesceCommand;
        // An empty command-object list selects instance scope; one or more objects selects
        // database scope, where no access widget is created and those fields stay null.
        isQuiesceInstance = quiesceCommand.getCommandObjects().size() == 0;
        // Fixed false here, so the instance-name label and text are never built and
        // instanceNameText stays null; the equals check against it in focusLost then never
        // matches.
        isInstanceNameNeeded = false;
        // Both flags must be set before fillbody, which reads them to choose the layout, and
        // fillbody must run before initialize, which touches the widgets it creates.
        fillbody(parent, tabbedPropertySheetWidgetFactory);
        initialize();
    }

    /**
     * Stacks the controls on a FormLayout body: the description, the access group in instance
     * scope, the when group, then the force-connections check pinned to the bottom. Each group
     * uses a two-column grid, so a radio button and its text field share a row.
     */
    private void fillbody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        Form form = formToolkit.createForm(parent);
        form.getBody().setLayout(new FormLayout());
        form.setText(isQuiesceInstance ? IAManager.QUIESCE_INSTANCE_OPTIONSTAB_TITLE
                : IAManager.QUIESCE_DATABASE_OPTIONSTAB_TITLE);
        formToolkit.decorateFormHeading(form);

        Label descriptionLabel = formToolkit.createLabel(form.getBody(),
                isQuiesceInstance ? IAManager.QUIESCE_INSTANCE_OPTIONSTAB_DESCRIPTION
                : IAManager.QUIESCE_DATABASE_OPTIONSTAB_DESCRIPTION, SWT.WRAP);
        FormData descriptionLabelData = new FormData();
        descriptionLabelData.top = new FormAttachment(0, 6);
        descriptionLabelData.left = new FormAttachment(0, 6);
        // Offsets of 6 from the 0% and 100% edges keep a 6-pixel margin on both sides, and the
        // right attachment lets the wrapped label take the full width.
        descriptionLabelData.right = new FormAttachment(100, -6);
        descriptionLabel.setLayoutData(descriptionLabelData);

        // no instance name related gui for database scope.
        if (isQuiesceInstance) {
            // instance name related gui only when the instance name is needed.
            Label instanceNameLabel = null;
            // The label is declared outside this branch so that the access group can align its
            // left edge with it when it exists.
            if (isInstanceNameNeeded) {
                /* label for instance name */
                instanceNameLabel = formToolkit.createLabel(form.getBody(), IAManager.QUIESCE_INSTANCE_NAME_LABEL);
                FormData instanceNameLabelData = new FormData();
                instanceNameLabelData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
                instanceNameLabelData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
                instanceNameLabel.setLayoutData(instanceNameLabelData);
                /* text field for instance name */
                instanceNameText = formToolkit.createText(form.getBody(), new String(), SWT.BORDER);
                FormData instanceNameTextData = new FormData();
                instanceNameTextData.top = new FormAttachment(instanceNameLabel, 0, SWT.TOP);
                // The text field sits on the label's row, 5 pixels to the right of the label.
                instanceNameTextData.left = new FormAttachment(instanceNameLabel, 5, SWT.RIGHT);
                instanceNameText.addFocusListener(this);
                // The key string gives UI test tooling a stable name for finding this field.
                instanceNameText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
                "LUWQuiesceOptionsPage.instanceNameText"); //$NON-NLS-1$
                instanceNameText.setLayoutData(instanceNameTextData);
            }

            /* access groupbox */
            accessGroup = new Group(form.getBody(), 20);
            FormData accessGroupData = new FormData();
            // The access group hangs below the instance-name row when that row exists, and
            // otherwise directly below the description.
            if (isInstanceNameNeeded) {
                accessGroupData.top = new FormAttachment(instanceNameText, 4, SWT.BOTTOM);
                accessGroupData.left = new FormAttachment(instanceNameLabel, 0, SWT.LEFT);
            } else {
                accessGroupData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
                accessGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
            }
            accessGroupData.right = new FormAttachment(100, -6);
            accessGroup.setText(IAManager.QUIESCE_INSTANCE_ACCESSGROUP_TITLE);
            accessGroup.setLayoutData(accessGroupData);
            // Two columns: the none radio spans both, while the user and group radios each share a
            // row with their name field.
            GridLayoutFactory.swtDefaults().numColumns(2).applyTo(accessGroup);

            /* button with no access */
            noAccessButton = formToolkit.createButton(accessGroup, IAManager.QUIESCE_ACCESSTYPE_NONE, SWT.RADIO);
            noAccessButton.setToolTipText(IAManager.QUIESCE_ACCESSTYPE_NONE_TOOLTIP);
            noAccessButton.addSelectionListener(this);
            // A span of 2 columns by 1 row makes this radio fill its whole row.
            GridDataFactory.generate(noAccessButton, 2, 1);

            /* button for user access */
            userAccessButton = formToolkit.createButton(accessGroup, IAManager.QUIESCE_ACCESSTYPE_USER, SWT.RADIO);
            userAccessButton.setToolTipText(IAManager.QUIESCE_ACCESSTYPE_USER_TOOLTIP);
            userAccessButton.addSelectionListener(this);
            // A span of 1 leaves the second column of the row for the user name field.
            GridDataFactory.generate(userAccessButton, 1, 1);

            /* user name text */
            userAccessText = formToolkit.createText(accessGroup, new String(), SWT.BORDER);
            userAccessText.addFocusListener(this);
            userAccessText.addModifyListener(this);
            userAccessText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
            "LUWQuiesceOptionsPage.userAccessText"); //$NON-NLS-1$
            GridDataFactory.generate(userAccessText, 1, 1);
            ((GridData) userAccessText.getLayoutData()).horizontalIndent = 5;
            // Error marker on the left of the user field; initialize hides it, and modifyText or
            // validateInput show it when the name is blank.
            userAccessDecoration = new ControlDecoration(userAccessText, SWT.LEFT);
            userAccessDecoration.setImage(IconManager.getImage(IconManager.ERROR));
            userAccessDecoration.setDescriptionText(IAManager.QUIESCE_ACCESSTYPE_USER_TOOLTIP);

            /* button for group access */
            groupAccessButton = formToolkit.createButton(accessGroup, IAManager.QUIESCE_ACCESSTYPE_GROUP, SWT.RADIO);
            groupAccessButton.setToolTipText(IAManager.QUIESCE_ACCESSTYPE_GROUP_TOOLTIP);
            groupAccessButton.addSelectionListener(this);
            GridDataFactory.generate(groupAccessButton, 1, 1);

            /* group name text */
            groupAccessText = formToolkit.createText(accessGroup, new String(), SWT.BORDER);
            groupAccessText.addFocusListener(this);
            groupAccessText.addModifyListener(this);
            groupAccessText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
            "LUWQuiesceOptionsPage.groupAccessText"); //$NON-NLS-1$
            GridDataFactory.generate(groupAccessText, 1, 1);
            ((GridData) groupAccessText.getLayoutData()).horizontalIndent = 5;
            // Same error marker as the user field, here shown for a blank group name.
            groupAccessDecoration = new ControlDecoration(groupAccessText, SWT.LEFT);
            groupAccessDecoration.setImage(IconManager.getImage(IconManager.ERROR));
            groupAccessDecoration.setDescriptionText(IAManager.QUIESCE_ACCESSTYPE_GROUP_TOOLTIP);

            // adapt gives the plain SWT group the form toolkit's colours so it matches the rest of
            // the form.
            formToolkit.adapt(accessGroup);
        }

        /* when to quiesce groupbox */
        whenGroup = new Group(form.getBody(), 20);
        FormData whenGroupData = new FormData();
        // In instance scope the when group sits under the access group with the same left and
        // right edges; in database scope it takes the access group's place under the description.
        if (isQuiesceInstance) {
            whenGroupData.top = new FormAttachment(accessGroup, 4, SWT.BOTTOM);
            whenGroupData.left = new FormAttachment(accessGroup, 0, SWT.LEFT);
            whenGroupData.right = new FormAttachment(accessGroup, 0, SWT.RIGHT);
            whenGroup.setText(IAManager.QUIESCE_INSTANCE_WHENGROUP_TITLE);
        } else {
            whenGroupData.top = new FormAttachment(descriptionLabel, 4, SWT.BOTTOM);
            whenGroupData.left = new FormAttachment(descriptionLabel, 0, SWT.LEFT);
            whenGroupData.right = new FormAttachment(100, -6);
            whenGroup.setText(IAManager.QUIESCE_DATABASE_WHENGROUP_TITLE);
        }
        whenGroup.setLayoutData(whenGroupData);
        GridLayoutFactory.swtDefaults().numColumns(2).applyTo(whenGroup);

        /* button for immediate quiesce */
        immediateButton = formToolkit.createButton(whenGroup, IAManager.QUIESCE_ACTIONTYPE_IMMEDIATE, SWT.RADIO);
        immediateButton.setToolTipText(IAManager.QUIESCE_ACTIONTYPE_IMMEDIATE_TOOLTIP);
        immediateButton.addSelectionListener(this);
        GridDataFactory.generate(immediateButton, 2, 1);

        /* button for defer quiesce */
        deferButton = formToolkit.createButton(whenGroup, IAManager.QUIESCE_ACTIONTYPE_DEFER, SWT.RADIO);
        deferButton.setToolTipText(IAManager.QUIESCE_ACTIONTYPE_DEFER_TOOLTIP);
        deferButton.addSelectionListener(this);
        // Span of 2 because the plain defer option has no value field beside it.
        GridDataFactory.generate(deferButton, 2, 1);

        /* button for defer quiesce with timeout */
        deferWithTimeoutButton = formToolkit.createButton(whenGroup,
                IAManager.QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT, SWT.RADIO);
        deferWithTimeoutButton.setToolTipText(IAManager.QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT_TOOLTIP);
        deferWithTimeoutButton.addSelectionListener(this);
        // Span of 1 leaves the second column for the timeout field on the same row.
        GridDataFactory.generate(deferWithTimeoutButton, 1, 1);

        /* defer quiesce with timeout text */
        deferWithTimeoutText = formToolkit.createText(whenGroup, new String(), SWT.BORDER);
        deferWithTimeoutText.addFocusListener(this);
        deferWithTimeoutText.addModifyListener(this);
        deferWithTimeoutText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
        "LUWQuiesceOptionsPage.deferWithTimeoutText"); //$NON-NLS-1$
        GridDataFactory.generate(deferWithTimeoutText, 1, 1);
        ((GridData) deferWithTimeoutText.getLayoutData()).horizontalIndent = 5;
        // Marker for the timeout field, shown when its text is not an integer of zero or more.
        deferWithTimeoutDecoration = new ControlDecoration(deferWithTimeoutText, SWT.LEFT);
        deferWithTimeoutDecoration.setImage(IconManager.getImage(IconManager.ERROR));
        deferWithTimeoutDecoration.setDescriptionText(IAManager.QUIESCE_ACTIONTYPE_DEFER_WITH_TIMEOUT_TOOLTIP);

        formToolkit.adapt(whenGroup);

        /* button for force connections */
        forceConnectionsButton = formToolkit.createButton(form.getBody(),
                IAManager.QUIESCE_ACTIONTYPE_FORCE_CONNNECTIONS, SWT.CHECK);
        forceConnectionsButton.setToolTipText(IAManager.QUIESCE_ACTIONTYPE_FORCE_CONNNECTIONS_TOOLTIP);
        FormData forceConnectionsButtonData = new FormData();
        forceConnectionsButtonData.top = new FormAttachment(whenGroup, 4, SWT.BOTTOM);
        forceConnectionsButtonData.left = new FormAttachment(whenGroup, 0, SWT.LEFT);
        // The bottom attachment anchors this last control 6 pixels above the form's bottom edge,
        // closing the vertical chain of attachments.
        forceConnectionsButtonData.bottom = new FormAttachment(100, -6);
        forceConnectionsButton.addSelectionListener(this);
        forceConnectionsButton.setLayoutData(forceConnectionsButtonData);
    }

    /**
     * Selects the defaults and writes them to the model directly, because setSelection in SWT
     * fires no selection event, so widgetSelected would not record them. Instance scope starts
     * with access NONE and both name fields disabled and unmarked. Both scopes start with
     * IMMEDIATE selected and the timeout field disabled.
     */
    private void initialize() {
        if (isQuiesceInstance) {
            // set default None for instance
            noAccessButton.setSelection(true);
            AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                    LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_AccessType(), LUWQuiescedInstanceAccessType.NONE);

            userAccessText.setEnabled(false);
            userAccessDecoration.hide();
            groupAccessText.setEnabled(false);
            groupAccessDecoration.hide();
        }

        immediateButton.setSelection(true);

        AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_ActionType(), LUWQuiesceActionType.IMMEDIATE);

        deferWithTimeoutText.setEnabled(false);
        deferWithTimeoutDecoration.hide();
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Matches the button that fired and writes the matching enum or flag to the command. For radio
     * buttons SWT sends an event to the one being deselected as well as to the one being selected.
     * The getSelection checks therefore ignore the deselect event, apart from disabling that
     * radio's text field. For example, switching from user to group gives one event that disables
     * userAccessText and another that sets GROUP and enables groupAccessText.
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
        Control control = (Control) e.widget;
        if (control instanceof Button) {
            Button button = (Button) control;
            if (button.equals(noAccessButton)) {
                if (noAccessButton.getSelection()) {
                    // set the access type to NONE
                    AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                            LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_AccessType(),
                            LUWQuiescedInstanceAccessType.NONE);
                }
            } else if (button.equals(userAccessButton)) {
                if (userAccessButton.getSelection()) {
                    // set the access type to USER and enable the user string field
                    AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                            LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_AccessType(),
                            LUWQuiescedInstanceAccessType.USER);
                    userAccessText.setEnabled(true);
                } else {
                    userAccessText.setEnabled(false);
                }
            } else if (button.equals(groupAccessButton)) {
                if (groupAccessButton.getSelection()) {
                    // set the access type to GROUP and enable the group string field
                    AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                            LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_AccessType(),
                            LUWQuiescedInstanceAccessType.GROUP);
                    groupAccessText.setEnabled(true);
                } else {
                    groupAccessText.setEnabled(false);
                }
            } else if (button.equals(immediateButton)) {
                if (immediateButton.getSelection()) {
                    // set the defer type to IMMEDIATE
                    AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                            LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_ActionType(),
                            LUWQuiesceActionType.IMMEDIATE);
                }
            } else if (button.equals(deferButton)) {
                if (deferButton.getSelection()) {
                    // set the defer type to DEFER
                    AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                            LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_ActionType(),
                            LUWQuiesceActionType.DEFER);
                }
            } else if (button.equals(deferWithTimeoutButton)) {
                if (deferWithTimeoutButton.getSelection()) {
                    // set the defer type to DEFER_WITH_TIMEOUT and enable the timeout field
                    AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                            LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_ActionType(),
                            LUWQuiesceActionType.DEFER_WITH_TIMEOUT);
                    deferWithTimeoutText.setEnabled(true);
                } else {
                    deferWithTimeoutText.setEnabled(false);
                }
            } else if (button.equals(forceConnectionsButton)) {
                // set whether to break connections
                AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                        LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_ForceConnections(),
                        forceConnectionsButton.getSelection());
            }
            // Runs after every button event so that the markers follow the new type. For instance,
            // choosing USER while the stored user name is still empty shows the user marker.
            validateInput();
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // we do not care
    }

    /**
     * Writes trimmed text to the model only when a field loses focus, so typing alone does not
     * change the command; modifyText only updates the markers.
     */
    @Override
    public void focusLost(FocusEvent e) {
        Control control = (Control) e.widget;
        if (control instanceof Text) {
            Text text = (Text) control;
            if (text.equals(instanceNameText)) {
                // set the instance name from the instance name text field
                AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                        LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_InstanceName(), instanceNameText
                        .getText().trim());
            } else if (text.equals(userAccessText)) {
                // set the user name from the user name text field
                AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                        LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_UserName(), userAccessText.getText()
                        .trim());
            } else if (text.equals(groupAccessText)) {
                // set the group name from the group name text field
                AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                        LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_GroupName(), groupAccessText.getText()
                        .trim());
            } else if (text.equals(deferWithTimeoutText)) {
                // Leading and trailing blanks are trimmed, so " 15 " parses as 15.
                String timeoutStr = deferWithTimeoutText.getText().trim();
                int timeout;
                try {
                    timeout = Integer.parseInt(timeoutStr);
                } catch (NumberFormatException e1) {
                    // Blank, non-numeric or out-of-range input such as "ten" or "99999999999" is
                    // stored as -1. validateInput treats this as invalid while DEFER_WITH_TIMEOUT
                    // is chosen.
                    timeout = -1;
                }
                // set the timeout value
                AbstractCommandModelHelper.setModelSingleFeatureValue(quiesceCommand,
                        LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_TimeoutMinutes(), timeout);
            }
        }
    }

    /**
     * Validates each keystroke against the widget's own text, not the model. The timeout must
     * parse as an integer of zero or more, and the user and group names must be non-blank after
     * trimming. For example, "-3" and "" both show the timeout marker, while "0" hides it.
     */
    @Override
    public void modifyText(ModifyEvent e) {
        Widget widget = e.widget;
        if (widget.equals(deferWithTimeoutText)) {
            try {
                String timeoutStr = deferWithTimeoutText.getText().trim();
                int timeout = Integer.parseInt(timeoutStr);
                if (timeout < 0) {
                    deferWithTimeoutDecoration.show();
                } else {
                    deferWithTimeoutDecoration.hide();
                }
            } catch (NumberFormatException nfe) {
                deferWithTimeoutDecoration.show();
            }
        } else if (widget.equals(userAccessText)) {
            // A text of only spaces trims to length 0 and so counts as empty.
            if (userAccessText.getText().trim().length() == 0) {
                userAccessDecoration.show();
            } else {
                userAccessDecoration.hide();
            }
        } else if (widget.equals(groupAccessText)) {
            if (groupAccessText.getText().trim().length() == 0) {
                groupAccessDecoration.show();
            } else {
                groupAccessDecoration.hide();
            }
        }
    }

    /**
     * Validates inputs.
     */
    private void validateInput() {
        if (quiesceCommand.getCommandObjects().size() == 0) {
            // Instance only.
            if (quiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.USER && quiesceCommand.getUserName().length() == 0) {
                userAccessDecoration.show();
            } else {
                userAccessDecoration.hide();
            }

            if (quiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.GROUP
                    && quiesceCommand.getGroupName().length() == 0) {
                groupAccessDecoration.show();
            } else {
                groupAccessDecoration.hide();
            }
        }

        // A timeout below zero, including the -1 stored for unparsable text, marks the field only
        // while DEFER_WITH_TIMEOUT is the action; any other action hides the marker.
        if (quiesceCommand.getActionType() == LUWQuiesceActionType.DEFER_WITH_TIMEOUT
                && quiesceCommand.getTimeoutMinutes() < 0) {
            deferWithTimeoutDecoration.show();
        } else {
            deferWithTimeoutDecoration.hide();
        }

    }
}
