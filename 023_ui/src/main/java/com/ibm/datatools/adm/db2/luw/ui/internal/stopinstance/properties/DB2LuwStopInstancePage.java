/*
 * Builds the stop-instance options form for the task assistant and writes the user's choices into
 * the shared StopInstanceTAInput. The constructor adds up to three sections, each chosen from the
 * input: an instance-name group (non-SD input whose cached name is unknown), a partition group
 * (partitioned instance), and SD option plus cluster groups (DB2 SD input). After construction,
 * only the listener methods change the input: the check box switches instance-specified mode, the
 * text field feeds the instance name, and the member/host radios set the stop-host option and
 * refresh the cluster widget's timeout option. The form owns a FormToolkit that is disposed along
 * with it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance.StopInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd.SDCluster;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Properties section for specifying stop options.
 * 
 *  
 */
public class DB2LuwStopInstancePage extends AbstractGUIElement implements SelectionListener, ModifyListener {

    /**
     * Shared model read by the constructor to decide which sections to show and written by every
     * listener below.
     */
    private StopInstanceTAInput m_input = null;

    private Group m_Group0;

    private GridLayout m_GridLayout0;

    private Text m_instanceText;

    /**
     * Created only in the unknown-instance, non-SD case; otherwise null, so its equality test in
     * widgetSelected never matches.
     */
    private Button m_inputInstanceNameButton;

    /**
     * Created only when the input is DB2 SD; the listener branches that use them cannot fire
     * otherwise.
     */
    private Button m_memberOptionButton, m_hostOptionButton;

    // DB2 SD cluster member/CF selection widget
    private CheckBoxListWidget SDWidget = null;

    /**
     * Constructor
     * 
     * @param p_composite
     * @param p_factory
     * @param p_attachedControl
     * @param p_sel
     * @param p_input
     */
    public DB2LuwStopInstancePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl,
            Instance p_sel, TaskAssistantInput p_input) {
        // The cast fails with ClassCastException if the editor input is not a StopInstanceTAInput.
        m_input = (StopInstanceTAInput) p_input;

        final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
        Form m_form = m_toolkit.createForm(p_composite);
        // Disposing the toolkit together with the form releases the display resources the toolkit
        // allocated for all widgets built here.
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        m_form.getBody().setLayout(new FormLayout());
        m_form.setText(IAManager.DB2LuwStopInstancePage_Label1);
        m_toolkit.decorateFormHeading(m_form);

        // Instance name input widget is only shown when not in DB2/SD environment and instance cannot be determined
        if (!m_input.isDB2SD() && m_input.getCachedInstanceName().equals(IAManager.DB_INSTANCE_UNKNOWN)) {

            // Construct input instance name widget
            // Group wrapper
            m_Group0 = new Group(m_form.getBody(), 36);
            m_GridLayout0 = new GridLayout();
            m_GridLayout0.numColumns = 2;
            m_Group0.setLayout(m_GridLayout0);
            m_Group0.setText(IAManager.DB2LuwStopInstancePage_Label2);

            // Enter instance check button
            m_inputInstanceNameButton = m_toolkit.createButton(m_Group0, IAManager.DB2LuwStopInstancePage_Label3, SWT.CHECK);
            m_inputInstanceNameButton.addSelectionListener(this);
            m_inputInstanceNameButton.setToolTipText(IAManager.DB2LuwStopInstancePage_Label4);
            m_inputInstanceNameButton.setEnabled(true);
            // Starts checked, so the name field opens enabled and editable.
            m_inputInstanceNameButton.setSelection(true);

            // Instance Name input field
            m_instanceText = m_toolkit.createText(m_Group0, m_input.getCachedInstanceName(), SWT.BORDER);
            // Each keystroke is pushed into the input through modifyText, keeping the instance
            // name in step with the field.
            m_instanceText.addModifyListener(this);
            m_instanceText.setEnabled(true);

            m_toolkit.adapt(m_Group0);
        }

        // Partition input widget is only shown if the instance is partitioned
        if (m_input.isPartitioned(false)) {

            // Group wrapper
            Group partitionGroup = new Group(m_form.getBody(), 20);
            FormData partitionGroupData = new FormData();
            // Placed 10 pixels under the instance-name group and stretched between the 0% and 100%
            // edges of the form body.
            partitionGroupData.top = new FormAttachment(m_Group0, 10, SWT.BOTTOM);
            partitionGroupData.right = new FormAttachment(100, 0);
            partitionGroupData.left = new FormAttachment(0, 0);
            String title = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
            String instructions = IAManager.TA_OPT_PARTITION_WIDGET_INSTRUCTIONS_STOP;
            FormLayout layout = new FormLayout();
            partitionGroup.setLayout(layout);
            partitionGroup.setLayoutData(partitionGroupData);
            partitionGroup.setText(title);

            // Construct partition widget
            PartitionWidget partitionWidget = new PartitionWidget(partitionGroup, m_toolkit, m_input);
            partitionWidget.setDescription(instructions);
            // The partition widget is told not to offer parallel execution for stop.
            partitionWidget.allowParallelExecution(false);
            partitionWidget.constructWidget();

            m_toolkit.adapt(partitionGroup);

        }

        // db2SD related option
        if (m_input.isDB2SD()) {

            // Group wrapper
            Group SDOptionGroup = new Group(m_form.getBody(), 20);
            SDOptionGroup.setText(IAManager.TA_STOPINSTANCE_DB2SD_OPTION_TITLE);
            FormData optionGroupData = new FormData();
            // The SD options group is pinned 5 pixels from the top of the form body.
            optionGroupData.top = new FormAttachment(0, 5);
            SDOptionGroup.setLayout(new FormLayout());
            SDOptionGroup.setLayoutData(optionGroupData);

            // member option button
            m_memberOptionButton = m_toolkit.createButton(SDOptionGroup, IAManager.TA_STOPINSTANCE_DB2SD_OPTION_MEMBER,
                    SWT.RADIO);
            m_memberOptionButton.setToolTipText(IAManager.TA_STOPINSTANCE_DB2SD_OPTION_MEMBER_TT);
            m_memberOptionButton.addSelectionListener(this);
            // Member mode is the default radio choice.
            m_memberOptionButton.setSelection(true);
            FormData memberOptionButtonData = new FormData();
            memberOptionButtonData.top = new FormAttachment(0, 5);
            m_memberOptionButton.setLayoutData(memberOptionButtonData);

            // host option button
            m_hostOptionButton = m_toolkit.createButton(SDOptionGroup, IAManager.TA_STOPINSTANCE_DB2SD_OPTION_HOST,
                    SWT.RADIO);
            m_hostOptionButton.setToolTipText(IAManager.TA_STOPINSTANCE_DB2SD_OPTION_HOST_TT);
            m_hostOptionButton.addSelectionListener(this);
            FormData hostOptionButtonData = new FormData();
            // Stacks the host radio 5 pixels below the member radio.
            hostOptionButtonData.top = new FormAttachment(m_memberOptionButton, 5, SWT.BOTTOM);
            m_hostOptionButton.setLayoutData(hostOptionButtonData);

            m_toolkit.adapt(SDOptionGroup);

            // cluster group wrapper
            Group SDClusterGroup = new Group(m_form.getBody(), 20);
            FormData clusterGroupData = new FormData();
            // The cluster list sits 10 pixels under the options group and spans the full form
            // width.
            clusterGroupData.top = new FormAttachment(SDOptionGroup, 10, SWT.BOTTOM);
            clusterGroupData.right = new FormAttachment(100, 0);
            clusterGroupData.left = new FormAttachment(0, 0);
            String title = IAManager.TA_OPT_DB2SD_WIDGET_TITLE;
            String instructions = IAManager.TA_OPT_DB2SD_WIDGET_INSTRUCTIONS_STOP;
            FormLayout layout = new FormLayout();
            SDClusterGroup.setLayout(layout);
            SDClusterGroup.setLayoutData(clusterGroupData);
            SDClusterGroup.setText(title);

            // Construct checkboxlist widget
            SDWidget = new CheckBoxListWidget(SDClusterGroup, m_toolkit, m_input);
            SDWidget.setColumnName(SDCluster.COL_NAME);
            SDWidget.setColumnWidth(SDCluster.COL_WIDTH);
            SDWidget.setDescription(instructions);
            // An empty member/CF selection is reported as an error, so the task cannot proceed
            // with nothing chosen.
            SDWidget.setIsNoneSelectedAnError(true);
            // Shows the force/defer control alongside the member/CF list.
            SDWidget.setShowForceDeferOption(true);
            String[] moreSelectionOptions = { CheckBoxListWidget.SELECT_ONLINE_STR,
                    CheckBoxListWidget.SELECT_ALL_MEMBER_STR, CheckBoxListWidget.SELECT_ALL_CA_STR };
            SDWidget.setMoreSelectionOptions(moreSelectionOptions);
            // Online members and CFs are preselected when the widget first appears.
            SDWidget.setDefaultSelection(CheckBoxListWidget.SELECT_ONLINE_STR);
            SDWidget.constructWidget();
            m_toolkit.adapt(SDClusterGroup);
            SDClusterGroup.setVisible(true);
        }
    }

    //   ////////////////////////////////////// //
    //          LISTENERS SECTION            //
    //   ////////////////////////////////////// //

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {

        // The cast holds because only Button widgets register this object as a selection listener.
        Button b = (Button) e.widget;

        // Instance name button
        if (b.equals(m_inputInstanceNameButton)) {

            // Put DBUI into instance specified mode
            m_input.setInstanceSpecified(b.getSelection());

            // Fetch user input instance name 
            if (b.getSelection()) {
                m_instanceText.setEnabled(true);
                // Copies the current field text at the moment the box is checked, since earlier
                // edits may have been made while it was disabled.
                m_input.setInstanceName(m_instanceText.getText());

                // Use passed in instance name
            } else {
                // Unchecking disables the field and restores the cached name; setText fires a
                // modify event, so modifyText writes that cached name back into the input.
                m_instanceText.setEnabled(false);
                m_instanceText.setText(m_input.getCachedInstanceName());
            }
        }

        // member button
        if (b.equals(m_memberOptionButton)) {
            // SWT radio groups fire a selection event on both the newly selected and the
            // deselected button, so this branch and the host branch both run on each switch and
            // agree on the same stop-host value.
            m_input.setStopHostOption(!b.getSelection());
            // Passes true in member mode and false in host mode, matching the flag set on the host
            // branch.
            if (m_input.isDB2SD()) SDWidget.refreshTimeOutOption(true);
        }

        // host button
        if (b.equals(m_hostOptionButton)) {
            m_input.setStopHostOption(b.getSelection());
            if (m_input.isDB2SD()) SDWidget.refreshTimeOutOption(false);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent e) {
        Text t = (Text) e.widget;
        String s = t.getText();
        // Guards against modify events from any other text widget.
        if (t.equals(m_instanceText)) {
            m_input.setInstanceName(s);
        }
    }

    /**
     * @return copyright
     */
    public static String copyright() {
        // Returns a fixed legal notice; reads no state.
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
