/*
 * Presents the pureScale options for stopping an instance and keeps them in step with an
 * LUWStopDatabaseManagerPureScaleCommand. The constructor builds two radio buttons (whole instance
 * versus chosen members and CFs), a defer-stop checkbox with a timeout spinner, and the shared
 * pureScale node widget, then registers the page as an adapter on the command. User actions reach
 * the command through AbstractCommandModelHelper.setModelSingleFeatureValue, and changes to its
 * node list come back through notifyChanged. The checkbox and spinner are enabled only when
 * members are stopped rather than the whole instance and a chosen node is a member.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Display the stopping instance pureScale page
 */
public class LUWStopInstancePureScalePage extends AbstractModelChangeObserverGUIElement implements SelectionListener,
        ModifyListener {
    private static final String[] NEWLINES = { System.getProperty("line.separator") };

    /**
     * The command this page edits and listens to; the widgets read their start state from it and
     * write user changes back to it.
     */
    private LUWStopDatabaseManagerPureScaleCommand stopDatabaseManagerPureScaleCommand;
    /**
     * Taken from the command's model helper; getTotalNumberOfPureScaleNodes reads the cluster
     * information from its connection profile.
     */
    private ConnectionProfileUtilities connectionUtilities;
    private Button instanceOptionButton;
    private Button hostOptionButton;
    private Button quiesceOptionButton;
    private Spinner timeoutSpinner;
    private Group pureScaleGroup;

    /**
     * Constructor
     * @param sectionComposite the parent control to add this section into.
     * @param tabbedPropertySheetWidgetFactory the widget factory to use to create the controls.
     */
    public LUWStopInstancePureScalePage(final Composite sectionComposite,
            final TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
            final LUWStopDatabaseManagerPureScaleCommand stopDatabaseManagerPureScaleCommand) {
        super();
        this.stopDatabaseManagerPureScaleCommand = stopDatabaseManagerPureScaleCommand;
        connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(stopDatabaseManagerPureScaleCommand)
                .getConnectionProfileUtilities();
        // Widgets are built before the page joins the command's adapters, so no notification
        // reaches notifyChanged while the buttons and spinner are still null.
        this.fillbody(sectionComposite, tabbedPropertySheetWidgetFactory);
        // Adding to eAdapters makes EMF call setTarget with the command, which the inherited
        // dispose uses to remove this adapter again.
        this.stopDatabaseManagerPureScaleCommand.eAdapters().add(this);
    }

    /**
     * @param sectionComposite
     */
    private void fillbody(Composite sectionComposite, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory) {
        final Form form = tabbedPropertySheetWidgetFactory.createForm(sectionComposite);
        form.getBody().setLayout(new FormLayout());
        // Order matters: the quiesce widgets attach below hostOptionButton and the pureScale group
        // attaches below timeoutSpinner, so each must exist before the next is laid out.
        createButtonsForInstanceOptionVsHostOption(form.getBody(), tabbedPropertySheetWidgetFactory);
        createWidgetsForQuiesceOption(form.getBody(), tabbedPropertySheetWidgetFactory);
        createPureScaleWidget(form.getBody(), tabbedPropertySheetWidgetFactory);
    }

    @SuppressWarnings("restriction")
    private void createWidgetsForQuiesceOption(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        /* Widgets for preconditional quiesce option */
        quiesceOptionButton = formToolkit.createButton(parent, IAManager.STOP_INSTANCE_DEFER_STOP_MEMBER, SWT.CHECK);
        FormData quiesceOptionButtonData = new FormData();
        // Both the checkbox and the spinner hang 5 pixels below the host radio button, which puts
        // them on one row with the spinner 15 pixels to the checkbox's right.
        quiesceOptionButtonData.top = new FormAttachment(hostOptionButton, 5, SWT.BOTTOM);
        quiesceOptionButtonData.left = new FormAttachment(0, 20);
        quiesceOptionButton.setLayoutData(quiesceOptionButtonData);
        quiesceOptionButton.addSelectionListener(this);

        // SWT.WRAP makes stepping past either end of the range roll over, for example up from 1440
        // to -1.
        timeoutSpinner = new Spinner(parent, SWT.WRAP | SWT.BORDER);
        FormData timeoutSpinnerData = new FormData();
        timeoutSpinnerData.top = new FormAttachment(hostOptionButton, 5, SWT.BOTTOM);
        timeoutSpinnerData.left = new FormAttachment(quiesceOptionButton, 15, SWT.RIGHT);
        timeoutSpinner.setLayoutData(timeoutSpinnerData);
        // The timeout range is -1 to 1440 in steps of 1, and the spinner starts at the maximum,
        // 1440.
        timeoutSpinner.setMaximum(1440);
        timeoutSpinner.setMinimum(-1);
        timeoutSpinner.setIncrement(1);
        timeoutSpinner.addModifyListener(this);
        timeoutSpinner.setSelection(1440);

        // Start state: disabled when the whole instance is stopped, enabled when at least one
        // chosen node is a member, disabled otherwise.
        if (stopDatabaseManagerPureScaleCommand.isStopPureScaleInstance()) {
            disableQuiesceOption();
        } else if (isAtLeastOneMemberSelected()) {
            enableQuiesceOption();
        } else {
            disableQuiesceOption();
        }
    }

    /**
     * @param parent
     * @param formToolkit
     */
    @SuppressWarnings("restriction")
    private void createPureScaleWidget(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        /* Widgets for the PureScale nodes information */
        pureScaleGroup = new Group(parent, 20);
        FormData purescaleGroupData = new FormData();
        // The group sits 5 pixels below the spinner at the left edge, and its width comes from the
        // pureScale widget's own width hint once that widget is built.
        purescaleGroupData.top = new FormAttachment(timeoutSpinner, 5, SWT.BOTTOM);
        purescaleGroupData.left = new FormAttachment(0, 0);

        FormLayout formLayout = new FormLayout();
        pureScaleGroup.setLayout(formLayout);

        final String descriptionText = IAManager.STOP_PURESCALE_INSTANCE_DESCRIPTION;
        // The shared widget is given the command and the group, along with the stop-specific
        // description and the select-all-online-members label.
        LUWGenericPureScaleCompositeWidget pureScaleWidget = new LUWGenericPureScaleCompositeWidget(
                stopDatabaseManagerPureScaleCommand, pureScaleGroup, formToolkit, descriptionText,
                IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_ONLINE_MEMBERS_STRING);

        purescaleGroupData.width = pureScaleWidget.getWidgetWidthHint();
        pureScaleGroup.setLayoutData(purescaleGroupData);
        // Adapting the group gives it the toolkit's look, matching the toolkit-created buttons.
        formToolkit.adapt(pureScaleGroup);

    }

    @SuppressWarnings("restriction")
    private void createButtonsForInstanceOptionVsHostOption(Composite parent,
            TabbedPropertySheetWidgetFactory formToolkit) {
        // Widget for Instance option
        instanceOptionButton = formToolkit.createButton(parent, IAManager.STOP_INSTANCE_ON_HOST,
                SWT.RADIO);
        instanceOptionButton.addSelectionListener(this);
        FormData instanceOptionButtonData = new FormData();
        // The instance radio is pinned 5 pixels from the top, and the host radio goes 5 pixels
        // under it.
        instanceOptionButtonData.top = new FormAttachment(0, 5);
        instanceOptionButton.setLayoutData(instanceOptionButtonData);

        // Widget for host option
        hostOptionButton = formToolkit.createButton(parent, IAManager.STOP_INSTANCE_MEMBERS_AND_CFS,
                SWT.RADIO);

        hostOptionButton.addSelectionListener(this);
        FormData hostOptionButtonData = new FormData();
        hostOptionButtonData.top = new FormAttachment(instanceOptionButton, 5, SWT.BOTTOM);
        hostOptionButton.setLayoutData(hostOptionButtonData);

        // Exactly one radio starts selected, chosen from the command's StopPureScaleInstance flag.
        if (stopDatabaseManagerPureScaleCommand.isStopPureScaleInstance()) {
            instanceOptionButton.setSelection(true);
        } else {
            hostOptionButton.setSelection(true);
        }
    }

    /**
     * @return true if at least one of the selected pureScale nodes is a member
     */
    private boolean isAtLeastOneMemberSelected() {
        // Scans the command's chosen nodes and returns on the first LUWPureScaleMember; an empty
        // list or one holding no members gives false.
        Iterator iterator = stopDatabaseManagerPureScaleCommand.getPureScaleNodes().iterator();
        while (iterator.hasNext()) {
            LUWPureScaleNode pureScaleNode = (LUWPureScaleNode) iterator.next();
            if (pureScaleNode instanceof LUWPureScaleMember) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * {@inheritDoc}
     */
    public void widgetSelected(SelectionEvent e) {
        // Only button events are handled here; the spinner reports through modifyText instead.
        if (e.widget instanceof Button) {
            Button selectedButton = (Button) e.widget;
            // SWT sends a selection event to the radio being cleared as well as to the one being
            // set, so getSelection picks out the newly chosen radio and each choice is written to
            // the model once.
            if (selectedButton == this.instanceOptionButton && instanceOptionButton.getSelection()) {
                AbstractCommandModelHelper.setModelSingleFeatureValue(stopDatabaseManagerPureScaleCommand,
                        LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_StopPureScaleInstance(),
                        true);
                // Choosing the whole instance disables the defer-stop checkbox and spinner; the
                // command's defer flag itself is not written.
                disableQuiesceOption();
            } else if (selectedButton == this.hostOptionButton && hostOptionButton.getSelection()) {
                AbstractCommandModelHelper.setModelSingleFeatureValue(stopDatabaseManagerPureScaleCommand,
                        LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_StopPureScaleInstance(),
                        false);
                // With members and CFs chosen, the defer-stop option is enabled only if a member
                // is among the chosen nodes; otherwise the checkbox and spinner keep their current
                // state.
                if (isAtLeastOneMemberSelected()) {
                    enableQuiesceOption();
                }
            }
            // The checkbox writes the defer-stop flag to the command, and the spinner's enabled
            // state follows it, so a timeout can only be edited while deferring.
            if (selectedButton == this.quiesceOptionButton) {
                boolean isQuiesceSelected = quiesceOptionButton.getSelection();
                AbstractCommandModelHelper.setModelSingleFeatureValue(stopDatabaseManagerPureScaleCommand,
                        LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_DeferStopMemberWithTimeout(),
                        isQuiesceSelected);
                timeoutSpinner.setEnabled(isQuiesceSelected);
            }
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent e) {
        // The cast holds because timeoutSpinner is the only widget that registers this listener.
        Spinner timeoutWidget = (Spinner) e.widget;
        String value = timeoutWidget.getText();
        int timeout;
        try {
            timeout = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            // Partly typed text such as "-" is skipped until it forms a whole number.
            return;
        }
        // A whole number such as "30" is stored as the command's timeout; no further range check
        // happens here.
        AbstractCommandModelHelper.setModelSingleFeatureValue(stopDatabaseManagerPureScaleCommand,
                LUWStopInstanceCommandPackage.eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_TimeoutInMinutes(),
                timeout);

    }

    /*(non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {

        // Reacts only to changes of the command's PureScaleNodes list; other features and
        // notifiers are ignored.
        if (notification.getNotifier() instanceof LUWStopDatabaseManagerPureScaleCommand
                && notification.getFeature() == LUWGenericPureScaleCommandPackage.eINSTANCE
                        .getLUWGenericPureScaleCommand_PureScaleNodes()) {

            if (stopDatabaseManagerPureScaleCommand.isStopPureScaleInstance()) {
                // The quiesce option stays disabled while the whole instance is to be stopped
                return;
            }

            // When every node in the cluster is chosen, the defer-stop option is disabled. For
            // example, 4 chosen nodes against 4 cluster entries disables it, while 3 of 4
            // including a member enables it.
            if (stopDatabaseManagerPureScaleCommand.getPureScaleNodes().size() == getTotalNumberOfPureScaleNodes()) {
                disableQuiesceOption();
            } else if (isAtLeastOneMemberSelected()) {
                enableQuiesceOption();
            } else {
                disableQuiesceOption();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private int getTotalNumberOfPureScaleNodes() {
        // Reads the cluster information property from the connection profile's properties under
        // its provider id and counts its semicolon-separated entries.
        ConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
        String jdbcDriverIDConnectionProfile = connectionProfile.getProviderId();
        Properties props = connectionProfile.getProperties(jdbcDriverIDConnectionProfile);
        String currentSDClusterInformationProperty = props
                .getProperty("com.ibm.dbtools.cme.db.sdClusterInformation");
        // StringTokenizer skips empty tokens, so "a;b;c" and "a;;b;c" both give 3, and a trailing
        // semicolon adds nothing.
        StringTokenizer tokenizer = new StringTokenizer(currentSDClusterInformationProperty, ";");
        return tokenizer.countTokens();
    }

    private void enableQuiesceOption() {
        quiesceOptionButton.setEnabled(true);
        // Re-enabling restores the checkbox from the command's stored defer flag rather than from
        // the widget, and the spinner is enabled only when that flag is set.
        boolean deferStopMemberWithTimeout = stopDatabaseManagerPureScaleCommand.isDeferStopMemberWithTimeout();
        quiesceOptionButton.setSelection(deferStopMemberWithTimeout);
        timeoutSpinner.setEnabled(deferStopMemberWithTimeout);
    }

    private void disableQuiesceOption() {
        // Clearing the checkbox through setSelection raises no selection event in SWT, so the
        // command's defer flag stays as it was and enableQuiesceOption can restore it.
        quiesceOptionButton.setEnabled(false);
        timeoutSpinner.setEnabled(false);
        if (quiesceOptionButton.getSelection()) {
            quiesceOptionButton.setSelection(false);
        }
    }

    /**
     * Static; returns the same constant notice text on every call.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users "
                + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
