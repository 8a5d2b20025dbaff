/*
 * Builds a form for a pureScale start-instance command, with two radio buttons above a pureScale
 * widget, and keeps the command's StartPureScaleInstance flag in step with the radio choice. The
 * constructor stores the command before building the body, because both the initial radio state
 * and the embedded widget read it. The buttons are created before the group, because the group's
 * layout is attached beneath instanceOptionButton. This object is the selection listener of both
 * buttons: selecting instanceOptionButton writes true to the flag, and selecting hostOptionButton
 * writes false.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWStartInstancePureScalePage extends AbstractGUIElement implements SelectionListener {

    /**
     * The command being edited; it is read for the initial radio state and written on each radio
     * change.
     */
    private LUWStartDatabaseManagerPureScaleCommand startDatabaseManagerPureScaleCommand = null;
    /**
     * Radio that sets StartPureScaleInstance to true; the pureScale group is placed below it.
     */
    private Button instanceOptionButton = null;
    /**
     * Radio that sets StartPureScaleInstance to false; it sits at the top of the form.
     */
    private Button hostOptionButton = null;

    public LUWStartInstancePureScalePage(	Composite parent,
                                            TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
                                            LUWStartDatabaseManagerPureScaleCommand thestartDatabaseManagerPureScaleCommand) {
        super();

        this.startDatabaseManagerPureScaleCommand = thestartDatabaseManagerPureScaleCommand;
        fillbody(parent, tabbedPropertySheetWidgetFactory);
    }

    private void fillbody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        Form form = formToolkit.createForm(parent);
        // FormLayout lets the children position themselves through FormData attachments.
        form.getBody().setLayout(new FormLayout());

        // Must run first, because createPureScaleWidget attaches its group to the
        // instanceOptionButton field that this call assigns.
        createButtonsForInstanceOptionVsHostOption(form.getBody(), formToolkit);

        createPureScaleWidget(form.getBody(), formToolkit);
    }

    /**
     * @param parent
     * @param formToolkit
     */
    private void createPureScaleWidget(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        Group pureScaleGroup = new Group(parent, 20);
        FormData purescaleGroupData = new FormData();
        // Places the group 5 pixels below the bottom edge of instanceOptionButton, flush with the
        // left edge.
        purescaleGroupData.top = new FormAttachment(instanceOptionButton, 5, SWT.BOTTOM);
        purescaleGroupData.left = new FormAttachment(0, 0);
        FormLayout formLayout = new FormLayout();
        pureScaleGroup.setLayout(formLayout);

        String descriptionText = IAManager.START_PURESCALE_INSTANCE_DESCRIPTION;

        LUWGenericPureScaleCompositeWidget pureScaleWidget = new LUWGenericPureScaleCompositeWidget(
                                                                                                    startDatabaseManagerPureScaleCommand,
                                                                                                    pureScaleGroup, formToolkit,
                                                                                                    descriptionText,
                                                                                                    IAManager.TA_PURESCALE_WIDGET_SELECT_ALL_OFFLINE_MEMBERS_STRING);

        // The group's width comes from the embedded widget's own width hint, so the layout sizes
        // the group to that widget.
        purescaleGroupData.width = pureScaleWidget.getWidgetWidthHint();
        pureScaleGroup.setLayoutData(purescaleGroupData);
        // Adapts the group to the toolkit so it matches the form's look.
        formToolkit.adapt(pureScaleGroup);
    }

    /**
     * @param parent
     * @param formToolkit
     */
    private void createButtonsForInstanceOptionVsHostOption(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        // Top radio, placed 5 pixels below the form's top edge.
        hostOptionButton = formToolkit.createButton(parent, IAManager.START_INSTANCE_MEMBERS_AND_CFS, SWT.RADIO);
        hostOptionButton.addSelectionListener(this);
        FormData memberOptionButtonData = new FormData();
        memberOptionButtonData.top = new FormAttachment(0, 5);
        hostOptionButton.setLayoutData(memberOptionButtonData);

        instanceOptionButton = formToolkit.createButton(parent, IAManager.START_INSTANCE_ON_HOST, SWT.RADIO);
        instanceOptionButton.addSelectionListener(this);
        FormData hostOptionButtonData = new FormData();
        // Second radio, placed 5 pixels below the first.
        hostOptionButtonData.top = new FormAttachment(hostOptionButton, 5, SWT.BOTTOM);
        instanceOptionButton.setLayoutData(hostOptionButtonData);

        // Exactly one radio starts selected, mirroring the command's current flag: true selects
        // instanceOptionButton, and false selects hostOptionButton.
        if (startDatabaseManagerPureScaleCommand.isStartPureScaleInstance())
            instanceOptionButton.setSelection(true);
        else
            hostOptionButton.setSelection(true);

    }


    /**
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     * @param e
     */
    public void widgetDefaultSelected(SelectionEvent e) {}

    /**
     * Processes changes to the instance and host options
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     * @param e
     */
    public void widgetSelected(SelectionEvent e) {
        // The event source is cast to Button; both radios share this listener.
        Button selectedButton = (Button) e.widget;

        // SWT also fires a selection event on the radio being turned off. Checking getSelection()
        // skips that event, so only the newly chosen button's value is written to the command.
        if (selectedButton == instanceOptionButton && instanceOptionButton.getSelection()) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(startDatabaseManagerPureScaleCommand,
                                                                  LUWStartInstanceCommandPackage.eINSTANCE
                                                                          .getLUWStartDatabaseManagerPureScaleCommand_StartPureScaleInstance(),
                                                                  true);
        } else if (selectedButton == hostOptionButton && hostOptionButton.getSelection()) {
            AbstractCommandModelHelper.setModelSingleFeatureValue(startDatabaseManagerPureScaleCommand,
                                                                  LUWStartInstanceCommandPackage.eINSTANCE
                                                                          .getLUWStartDatabaseManagerPureScaleCommand_StartPureScaleInstance(),
                                                                  false);
        }

    }

  /**
   * Returns a constant licence notice string and touches no state.
   */
  public static String copyright() { return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; } //$NON-NLS-1$

}
