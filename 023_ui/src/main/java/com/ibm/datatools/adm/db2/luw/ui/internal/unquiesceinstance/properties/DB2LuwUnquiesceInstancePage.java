/*
 * Builds the form for the task that unquiesces an instance, writing the user's choices into the
 * UnquiesceInstanceTAInput passed to the constructor. The constructor creates a toolkit-styled
 * form and adds up to two groups. The first group is an instance-name prompt, shown only when the
 * cached instance name equals IAManager.DB_INSTANCE_UNKNOWN. The second is a cluster member
 * checklist, shown only when the input reports isDB2SD. After that, the page keeps the input in
 * step through its own listeners: the checkbox sets whether an instance is specified, and each
 * text edit updates the instance name.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesceinstance.UnquiesceInstanceTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd.SDCluster;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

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
 * The page used by the Unquiesce instance TA
 *
 */
public class DB2LuwUnquiesceInstancePage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	private Group m_instanceGroup;
	private GridLayout m_instanceGroupLayout;
	private Button m_inputInstanceNameButton;
	private Text m_instanceText;
	
	/**
	 * The only input this page writes to; the constructor's cast means any other
	 * TaskAssistantInput type fails with a ClassCastException here.
	 */
	private UnquiesceInstanceTAInput m_input;
	
	/**
	 * Constructor.
	 * 
	 * @param parent Composite.
	 * @param factory Tabbed property sheet widget factory.                 
	 * @param attachedControl Control that this section is composited in.
	 * @param sel EObject
	 * @param input Task assistant input
	 */
	public DB2LuwUnquiesceInstancePage(Composite parent, 
				TabbedPropertySheetWidgetFactory factory,
				Control attachedControl, EObject sel, TaskAssistantInput input) {
		//		 pass cast required
		m_input = (UnquiesceInstanceTAInput) input;
		
		// This toolkit is created per page and owns the resources of the widgets it makes, so the
		// dispose listener below releases it along with the form.
		final FormToolkit m_toolkit = new FormToolkit(parent.getDisplay());
		Form m_form = m_toolkit.createForm(parent);
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		
		// FormLayout on the body is what lets the FormData of the cluster group below position it.
		m_form.getBody().setLayout(new FormLayout());
		
		m_form.setText(IAManager.DB2LuwUnquiesceInstancePage_Label1);
		m_toolkit.decorateFormHeading(m_form);
		

		// if we couldn't figure out the instance name then ask for it
		if (m_input.getCachedInstanceName().equals(
				IAManager.DB_INSTANCE_UNKNOWN)) {

			// The text field below starts with the cached name, which in this branch is the
			// unknown marker.
			m_instanceGroup = new Group (m_form.getBody(), SWT.SHADOW_IN | SWT.SHADOW_NONE);
			m_instanceGroupLayout = new GridLayout();
			m_instanceGroupLayout.numColumns = 2;
			m_instanceGroup.setLayout(m_instanceGroupLayout);
			m_instanceGroup.setText(IAManager.DB2LuwUnquiesceInstancePage_Label2);
			
			m_inputInstanceNameButton = m_toolkit.createButton(m_instanceGroup,
					IAManager.DB2LuwUnquiesceInstancePage_Label3, SWT.CHECK);
			m_inputInstanceNameButton.addSelectionListener(this);
			// A programmatic setSelection fires no SelectionEvent in SWT, so instanceSpecified is
			// set by hand a few lines below.
			m_inputInstanceNameButton.setSelection(true);
			m_inputInstanceNameButton.setToolTipText(IAManager.DB2LuwUnquiesceInstancePage_Label4);
			
			
			m_instanceText = m_toolkit.createText(m_instanceGroup, 
					m_input.getCachedInstanceName(), SWT.BORDER);
			m_instanceText.addModifyListener(this);
			
			
			// The modify listener was added after the text was created, so no event ever reported
			// the initial text; this line brings the input into step with the field.
			m_input.setInstanceName(IAManager.DB_INSTANCE_UNKNOWN);
			m_input.setInstanceSpecified(m_inputInstanceNameButton
					.getSelection());
			
			m_toolkit.adapt(m_instanceGroup);
		}

		// add optional db2sd widget
		if (m_input.isDB2SD()) {

			Group SDClusterGroup = new Group (
					m_form.getBody(), SWT.SHADOW_ETCHED_IN | SWT.SHADOW_IN);
			FormData clusterGroupData = new FormData();
			// The top edge sits 10 pixels below the instance group's bottom, and the left and
			// right attachments at 0% and 100% stretch the group across the body.
			clusterGroupData.top = new FormAttachment(m_instanceGroup, 10,
					SWT.BOTTOM);
			clusterGroupData.right = new FormAttachment(100, 0);
			clusterGroupData.left = new FormAttachment(0, 0);

			String title = IAManager.TA_OPT_DB2SD_WIDGET_TITLE;
			String instructions = IAManager.TA_OPT_DB2SD_WIDGET_INSTRUCTIONS_UNQUIESCE;

			FormLayout layout = new FormLayout();

			SDClusterGroup.setLayout(layout);
			SDClusterGroup.setLayoutData(clusterGroupData);
			SDClusterGroup.setText(title);

			CheckBoxListWidget SDWidget = new CheckBoxListWidget(
					SDClusterGroup, m_toolkit, m_input);
			
			SDWidget.setColumnName(SDCluster.COL_NAME);
			SDWidget.setColumnWidth(SDCluster.COL_WIDTH);
			SDWidget.setDescription(instructions);
			// With no member checked the checklist reports no error; by default SELECT_OFFLINE_STR
			// is the extra option chosen.
			SDWidget.setIsNoneSelectedAnError(false);
			String[] moreSelectionOptions = {
					CheckBoxListWidget.SELECT_OFFLINE_STR};
			SDWidget.setMoreSelectionOptions(moreSelectionOptions);
			SDWidget.setDefaultSelection(CheckBoxListWidget.SELECT_OFFLINE_STR);
			// All setters above run before constructWidget, which builds the checklist from them.
			SDWidget.constructWidget();

			m_toolkit.adapt(SDClusterGroup);

			SDClusterGroup.setVisible(true);
		} // end db2sd optional widget

	} // end method
	
		public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	
	public void widgetSelected(SelectionEvent e) {
		
		// The cast works because, among the controls shown, this listener is registered only on
		// the checkbox.
		Button b = (Button) e.widget;
		
		if (b.equals(m_inputInstanceNameButton)) {
			
			m_input.setInstanceSpecified(b.getSelection());
			
			if (b.getSelection()) {
				m_instanceText.setEnabled(true);
				// When the box is rechecked, the current text is copied back, because text edits
				// are the only other place the name is set. When it is unchecked, the stored name
				// stays as it was and only the flag changes.
				m_input.setInstanceName(m_instanceText.getText());
			} else {
				m_instanceText.setEnabled(false);
			}
			
		}
		
	}
	
	public void modifyText(ModifyEvent e) {

		Text t = (Text) e.widget;
		String s = t.getText();

		if (t.equals(m_instanceText)) {
			// The name is copied on every keystroke, so the input always holds exactly what the
			// field shows, including an empty string.
			m_input.setInstanceName(s);
		}
	}

	/**
	 * Returns a fixed notice built from two string literals.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved." //$NON-NLS-1$
		+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
