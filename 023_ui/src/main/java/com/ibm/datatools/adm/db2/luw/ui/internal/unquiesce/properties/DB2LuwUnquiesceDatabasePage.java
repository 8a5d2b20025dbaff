/*
 * Builds the Unquiesce Database form inside a properties section and passes instance-name choices
 * to the task input. The constructor creates its own FormToolkit and a form with a heading and a
 * label. Only when the input reports a DB2SD setup does it add a group holding a checkbox list of
 * cluster members. The two listener methods then copy button state and text edits into the
 * UnquiesceDatabaseTAInput. The toolkit lives exactly as long as the form, because the form's
 * dispose listener releases it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.unquiesce.UnquiesceDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd.SDCluster;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Custom properties page for Unquiesce Database.  
 * 
 */
public class DB2LuwUnquiesceDatabasePage extends AbstractGUIElement implements SelectionListener, ModifyListener
{ 	
	/**
     * This method is included for tracking the copyright.
     */
	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. " +
        		"All Rights Reserved. " +
        		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
        		"GSA ADP Schedule Contract with IBM Corp.";
    }
	
	/**
	 * Set once in the constructor and shared by both listener methods as the place where user
	 * choices are recorded.
	 */
	private final UnquiesceDatabaseTAInput m_input;
	private Text m_instanceText = null;    
	private Button m_inputInstanceNameButton = null;   
	
	//*******************************************************************
	//Constructors
	//*******************************************************************
	public DB2LuwUnquiesceDatabasePage(Composite p_composite,TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input)
	{
		// The cast throws ClassCastException unless the caller passes an UnquiesceDatabaseTAInput,
		// so this page only works with that input type.
		m_input = (UnquiesceDatabaseTAInput)input;
		
		// The toolkit is owned by this page; the dispose listener below releases it when the form
		// goes away, so no other owner has to track it.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
        Form m_form = m_toolkit.createForm(p_composite);
        m_form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                m_toolkit.dispose();
            }
        });
        // A FormLayout on the body is needed so the FormData attachments given to the cluster
        // group take effect.
        m_form.getBody().setLayout(new FormLayout());	
		m_form.setText(com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.DB2LuwUnquiesceDatabasePage_UNQUIESCE_DATABASE);	
		
		// Gives the heading the toolkit's decorated look; it must come after createForm because it
		// works on the existing form.
		m_toolkit.decorateFormHeading(m_form);	
		Label label = m_toolkit.createLabel(m_form.getBody(), com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.DB2LuwUnquiesceDatabasePage_Label1);

		// In a non-DB2SD setup only the heading and label are shown, and no member list is
		// created.
		if (m_input.isDB2SD())
		{
			// Create the cluster list group
			Group SDClusterGroup = new Group(m_form.getBody(), 20);
			// The attachments place the group 10 pixels under the label and stretch it from 0% to
			// 100% of the body width.
			FormData clusterGroupData = new FormData();
			clusterGroupData.top    = new FormAttachment(label, 10, SWT.BOTTOM);
			clusterGroupData.right  = new FormAttachment(100, 0);
			clusterGroupData.left   = new FormAttachment(0, 0);
			
			final String title = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_OPT_DB2SD_WIDGET_TITLE;
			final String instructions = com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager.TA_OPT_DB2SD_WIDGET_INSTRUCTIONS_UNQUIESCE;
			
			FormLayout layout = new FormLayout();
			SDClusterGroup.setLayout(layout);
			SDClusterGroup.setLayoutData(clusterGroupData);
			SDClusterGroup.setText(title);
			
			// Add the list to a composite within the group
			CheckBoxListWidget SDWidget = new CheckBoxListWidget(SDClusterGroup, m_toolkit, m_input);
			SDWidget.setColumnName(SDCluster.COL_NAME);
			SDWidget.setColumnWidth(SDCluster.COL_WIDTH);
			SDWidget.setDescription(instructions);
			// Leaving every member unchecked is not reported as an error, and the list starts with
			// nothing checked.
			SDWidget.setIsNoneSelectedAnError(false);
			SDWidget.setDefaultSelection(CheckBoxListWidget.SELECT_NONE_STR);
			SDWidget.constructWidget();
			
			// Adapting the group gives it the toolkit's form colours so it matches the rest of the
			// form.
			m_toolkit.adapt(SDClusterGroup);
			SDClusterGroup.setVisible(true);
		}
	}
	
	//*******************************************************************
	//Methods
	//*******************************************************************
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(
	 * org.eclipse.swt.events.SelectionEvent)
     */     
	public void widgetDefaultSelected(SelectionEvent e)
    {
    	// not using
    }  
	
    public void widgetSelected(SelectionEvent e)
    {
    	// The cast assumes this listener is only attached to buttons; any other widget would cause
    	// a ClassCastException.
    	Button b = (Button)e.widget;
    	
    	// Only the instance-name toggle is handled; selections from other buttons are ignored.
    	if (b.equals(m_inputInstanceNameButton))
    	{
    		m_input.setInstanceSpecified(b.getSelection());
    		
    		// When enabling, the current text is copied at once, because modifyText only runs on
    		// later edits.
    		if (b.getSelection() == true)
    		{
    			m_instanceText.setEnabled(true);
    			m_input.setInstanceName(m_instanceText.getText());
    		}
    		else
    		{
        		// When disabling, the field is locked and refilled with the cached default, so a
        		// custom name does not stay on screen.
        		m_instanceText.setEnabled(false);
        		// Restore cached default instance name:
        		m_instanceText.setText(m_input.getCachedInstanceName());
    		}     		
    	}
    }
     
    public void modifyText(ModifyEvent e)
    {
    	// The cast assumes this listener is only registered on Text widgets.
    	Text t = (Text)e.widget;
    	String s = t.getText();
    	
    	// update instance name:
    	if (t.equals(m_instanceText))
    	{
    		m_input.setInstanceName(s); 
    	}
    }
}
