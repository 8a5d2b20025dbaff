/*
 * Builds the form for the start-instance task assistant and keeps its StartInstanceTAInput in step
 * with what the user picks. The constructor lays out up to three groups on one form, and each
 * depends on the input: an instance-name group for a non-SD instance whose cached name is the
 * unknown marker, a partition group for a partitioned instance, and a member/host option group
 * plus a cluster checklist for a DB2 SD instance. The constructor registers the page as the
 * listener on the check box, the radio buttons and the name text box. widgetSelected and
 * modifyText then write each change straight into the shared input, which later produces the
 * command.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startinstance.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.startinstance.StartInstanceTAInput;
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
 * The DB2LuwStartInstancePage is the details page section used to define the
 * settings of a Start Instance action. It will be used in conjunction with an
 * instance of the StartInstanceTA Task Assistant.
 */

public class DB2LuwStartInstancePage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	/**
	 * This is the same object the constructor receives as a TaskAssistantInput, so every listener
	 * callback writes to the input the task assistant owns.
	 */
	private StartInstanceTAInput m_input;	// Input object to which gui elements should sync

	// Two sets of gui handles are available here
	// one set is for non-DB2 SD (normal) Instances, for running Db2start cmd
	// the other set is for DB2 SD Instances, for running db2start cmd
	// Do not use both sets at the same time!!!
	private Group m_instanceGroup;
	/**
	 * The layout is created only in the unknown-instance-name case, along with the group, text box
	 * and check box. In every other case these fields stay null.
	 */
	private GridLayout m_instanceGridLayout;
	/**
	 * Starts out holding the cached instance name. Each edit is pushed to the input through
	 * modifyText.
	 */
	private Text m_instanceText;
	/**
	 * When this box is ticked, the typed name is used. Unticking it disables the text box and puts
	 * the cached name back.
	 */
	private Button m_inputInstanceNameButton;
	
	/**
	 * This radio button and the one below form one group. Selecting member turns the host option
	 * off, and selecting host turns it on.
	 */
	private Button m_memberOptionButton;
	private Button m_hostOptionButton;
	
	/**
	 * Constructor
	
	 * @param p_composite
	 * @param p_factory
	 * @param p_attachedControl
	 * @param p_sel
	 * @param p_input
	 */
	public DB2LuwStartInstancePage(Composite p_composite,
			TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, Instance p_sel,
			TaskAssistantInput p_input) {
		// The cast on the next line throws if the task assistant passes any input type other than
		// StartInstanceTAInput.
		super();
		
		m_input = (StartInstanceTAInput) p_input;
		
		// The toolkit is created for this form alone and is disposed by the listener below when
		// the form goes away, so its resources do not outlive the page.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = m_toolkit.createForm(p_composite);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		// The body uses a FormLayout because the groups below are placed with FormData attachments
		// that refer to each other.
		m_form.getBody().setLayout(new FormLayout());
		
		m_form.setText(IAManager.DB2LuwStartInstancePage_Label1);
		m_toolkit.decorateFormHeading(m_form);
		
		//
		// Display the controls for a non-DB2SD Instance whose name is unknown
		//
		if (!m_input.isDB2SD() && m_input.getCachedInstanceName().equals(IAManager.DB_INSTANCE_UNKNOWN)) {
			// Create a grid layout composite to contain components that deal
			// with the
			// Instance Name of the instance.
			m_instanceGroup = new Group(m_form.getBody(), 36);
			m_instanceGridLayout = new GridLayout();
			m_instanceGridLayout.numColumns = 2;
			m_instanceGroup.setLayout(m_instanceGridLayout);
			m_instanceGroup.setText(IAManager.DB2LuwStartInstancePage_Label2);
			// Create the Instance Name check box
			m_inputInstanceNameButton = 
					m_toolkit.createButton(m_instanceGroup, IAManager.DB2LuwStartInstancePage_Label3,
							SWT.CHECK);
			m_inputInstanceNameButton.addSelectionListener(this);

			m_inputInstanceNameButton
					.setToolTipText(IAManager.DB2LuwStartInstancePage_Label4);

			m_instanceText = m_toolkit.createText(m_instanceGroup, m_input
					.getCachedInstanceName(), SWT.BORDER);
			m_instanceText.addModifyListener(this);

			// set default editable state for instance name
			m_instanceText.setEnabled(true);
			m_inputInstanceNameButton.setEnabled(true);
			m_inputInstanceNameButton.setSelection(true);
			m_toolkit.adapt(m_instanceGroup);
		}
		
		// The partition group is attached 10 pixels below the instance group. That group exists
		// only in the unknown-name, non-SD case.
		if (m_input.isPartitioned(false)) {
			Group partitionGroup = new Group(m_form.getBody(), 20);

			FormData partitionGroupData = new FormData();
			partitionGroupData.top = new FormAttachment(m_instanceGroup, 10,
					SWT.BOTTOM);
			partitionGroupData.right = new FormAttachment(100, 0);
			partitionGroupData.left = new FormAttachment(0, 0);
			
			String title = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
			String instructions = IAManager.TA_OPT_PARTITION_WIDGET_INSTRUCTIONS_START;

			FormLayout layout = new FormLayout();

			partitionGroup.setLayout(layout);
			partitionGroup.setLayoutData(partitionGroupData);
			partitionGroup.setText(title);

			PartitionWidget partitionWidget = new PartitionWidget(
					partitionGroup, m_toolkit, m_input);

			partitionWidget.setDescription(instructions);
			// Starting partitions is offered without the parallel-execution choice.
			partitionWidget.allowParallelExecution(false);
			partitionWidget.constructWidget();
			
			m_toolkit.adapt(partitionGroup);
		}
		
		// Display the controls for DB2SD
		if (m_input.isDB2SD()) {

			//
			// Add the option command group
			//
			Group SDOptionGroup = new Group(m_form.getBody(), 20);

			SDOptionGroup.setText(IAManager.TA_STARTINSTANCE_DB2SD_OPTION_TITLE);

			FormData optionGroupData = new FormData();

			// The option group is pinned 5 pixels from the top of the body, and the cluster group
			// is chained 10 pixels below it.
			optionGroupData.top = new FormAttachment(0, 5);

			FormLayout layout = new FormLayout();

			SDOptionGroup.setLayout(layout);
			SDOptionGroup.setLayoutData(optionGroupData);


			m_memberOptionButton = 
					m_toolkit.createButton(SDOptionGroup, IAManager.TA_STARTINSTANCE_DB2SD_OPTION_MEMBER, SWT.RADIO);
			m_memberOptionButton.addSelectionListener(this);
			// Member is the initial choice. The input only learns of a choice when a radio button
			// fires a selection event.
			m_memberOptionButton.setSelection(true);
			FormData memberOptionButtonData = new FormData();
			memberOptionButtonData.top = new FormAttachment(0, 5);
			m_memberOptionButton.setLayoutData(memberOptionButtonData);
			
			m_hostOptionButton = 
					m_toolkit.createButton(SDOptionGroup, IAManager.TA_STARTINSTANCE_DB2SD_OPTION_HOST, SWT.RADIO);
			m_hostOptionButton.addSelectionListener(this);
			FormData hostOptionButtonData = new FormData();
			hostOptionButtonData.top = new FormAttachment(m_memberOptionButton, 5, SWT.BOTTOM);
			m_hostOptionButton.setLayoutData(hostOptionButtonData);

			m_toolkit.adapt(SDOptionGroup);

			//
			//	Cluster Group
			//
			Group SDClusterGroup = new Group(m_form.getBody(), 20);

			FormData clusterGroupData = new FormData();

			clusterGroupData.top = new FormAttachment(SDOptionGroup, 10, SWT.BOTTOM);
			clusterGroupData.right = new FormAttachment(100, 0);
			clusterGroupData.left = new FormAttachment(0, 0);
			
			String title = IAManager.TA_OPT_DB2SD_WIDGET_TITLE;
			String instructions = IAManager.TA_OPT_DB2SD_WIDGET_INSTRUCTIONS_START;

			FormLayout layout2 = new FormLayout();

			SDClusterGroup.setLayout(layout2);
			SDClusterGroup.setLayoutData(clusterGroupData);
			SDClusterGroup.setText(title);

			CheckBoxListWidget SDWidget = new CheckBoxListWidget(SDClusterGroup, m_toolkit, m_input);
			SDWidget.setColumnName(SDCluster.COL_NAME);
			SDWidget.setColumnWidth(SDCluster.COL_WIDTH);
			SDWidget.setDescription(instructions);
			// An empty selection in the cluster list counts as an error, so the SD start cannot go
			// ahead with no member or CF chosen.
			SDWidget.setIsNoneSelectedAnError(true);
			// set default selection
			SDWidget.setDefaultSelection(CheckBoxListWidget.SELECT_OFFLINE_STR);
			// set more selection options
			String[] moreSelectionOptions = {
					CheckBoxListWidget.SELECT_OFFLINE_STR,
					CheckBoxListWidget.SELECT_ALL_MEMBER_STR,
					CheckBoxListWidget.SELECT_ALL_CA_STR };
			// These entries are the quick-pick choices, and the offline entry is also the default
			// selection set just above.
			SDWidget.setMoreSelectionOptions(moreSelectionOptions);
			SDWidget.constructWidget();
			m_toolkit.adapt(SDClusterGroup);
			SDClusterGroup.setVisible(true);
		}		
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	
	/**
	 * The cast is sound because every control given this listener is a Button. For radio buttons,
	 * SWT fires an event on both the button losing selection and the one gaining it, and both
	 * branches below set the same host flag.
	 */
	public void widgetSelected(SelectionEvent e) {
		Button b = (Button) e.widget;

		// widget specific event handling
		if (b.equals(m_inputInstanceNameButton)) {
			m_input.setInstanceSpecified(b.getSelection());
			// enable/disable instance name field
			if (b.getSelection()) {
				m_instanceText.setEnabled(true);
				// Re-enabling copies whatever is in the box into the input at once, rather than
				// waiting for the next edit.
				m_input.setInstanceName(m_instanceText.getText());
			} else {
				m_instanceText.setEnabled(false);
				// restore the cached instance name
				m_instanceText.setText(m_input.getCachedInstanceName());

			}
		}
		
		if (b.equals(m_memberOptionButton)) {
			// The flag is negated so that deselecting member (host chosen) gives true and
			// selecting member gives false.
			m_input.setStartHostOption(!b.getSelection());			
		}
		if (b.equals(m_hostOptionButton)) {
			m_input.setStartHostOption(b.getSelection());			
		}
	}
	
	public void modifyText(ModifyEvent e) {
		// Only the instance-name text box registers this listener, so the cast holds.
		Text t = (Text) e.widget;
		String s = t.getText();

		// widget specific event handling
		if (t.equals(m_instanceText)) {
			m_input.setInstanceName(s);
		}
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

}
