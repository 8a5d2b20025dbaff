/*
 * Builds a read-only form page that tells the user about database partitions for a table load. The
 * page shows a heading and a description label. Only when the load input reports a partitioned
 * database, it also shows two stacked groups, each holding a PartitionWidget bound to its own
 * instance model of the same input. The FormToolkit made here lives as long as the form and is
 * disposed with it. update forwards only Table selections to the superclass.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class is used to generate the DBPartition page for Table-Load Task Flow.
 */
public class DB2LuwTableLoadDBPartitionPage extends AbstractGUIElement {
	
	/**
	 * Load input cast from the constructor argument; it answers isPartitioned and supplies both
	 * instance models.
	 */
	private TableLoadTAInput m_input;

	/**
	 * Description label; the first partition group attaches to its bottom edge.
	 */
	private Label title = null;

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
	
	/**
	 * Builds the database partition page of the Table-Load task.
	 * 
	 * @param p_composite - the parent composite for the GUI.
	 * @param p_factory - the tabbed widget factory.
	 * @param p_attachedControl - the attached Control.
	 * @param p_sel - the selected SQL object.
	 * @param p_input - the Table-Load task input.
	 */
	public DB2LuwTableLoadDBPartitionPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
	  Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input) {
		
		// Pixel gap used as the offset of every FormAttachment on this page.
		int spacing = 5;
		// The cast assumes the caller passes a TableLoadTAInput; any other TaskAssistantInput
		// throws ClassCastException here.
		this.m_input = (TableLoadTAInput)p_input;
		// Declared final so the anonymous dispose listener below can capture it.
		final FormToolkit m_toolkit = new FormToolkit(p_composite.getDisplay());
		Form m_form = null;
		m_form = m_toolkit.createForm(p_composite);    
		// Disposing the toolkit when the form goes releases the resources it holds exactly when
		// the page's widgets are gone.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		// The body uses FormLayout, so each child below is placed only by its FormData
		// attachments.
		m_form.getBody().setLayout(new FormLayout());
		m_form.setText(IAManager.DB2LuwTableLoadDBPartitionPage_Title);	
		m_toolkit.decorateFormHeading(m_form);
		
		title = m_toolkit.createLabel(m_form.getBody(),	IAManager.DB2LuwTableLoadDBPartitionPage_Desc);			
		
		//Establish form data title
		FormData titleFormData = new FormData();	
		titleFormData.top = new FormAttachment(0, spacing);		
		title.setLayoutData(titleFormData);
		
		// On a database that is not partitioned, the page ends with the heading and description.
		if (this.m_input.isPartitioned()) {
			// target partitions
			Group dbPartitionsGroup = new Group(m_form.getBody(), 20);
			
			FormData dbPartitionsGroupData = new FormData();
			// Puts the top of the group 5 px below the bottom of the description label.
			dbPartitionsGroupData.top = new FormAttachment(title, spacing,
					SWT.BOTTOM);
			
			dbPartitionsGroup.setLayout(new FormLayout());
			
			dbPartitionsGroup.setLayoutData(dbPartitionsGroupData);
			
			dbPartitionsGroup.setText(IAManager.DB2LuwTableLoadDBPartitionPage_Label1);
			
			// Both widgets share this page's toolkit and the same input; each is configured before
			// constructWidget is called.
			PartitionWidget partitionWidget1 = new PartitionWidget(
					dbPartitionsGroup, m_toolkit, m_input);
			partitionWidget1.setDescription(IAManager.DB2LuwTableLoadDBPartitionPage_Desc_Target);
			// The first instance model holds the target partitions, kept apart from the
			// distribution partitions below.
			partitionWidget1.setInstanceModel(m_input.getInstanceModel1());
			// Selecting no partition is not reported as an error, and reordering is turned off.
			partitionWidget1.setIsNoneSelectedAnError(false);
			partitionWidget1.setAllowOrder(false);
			partitionWidget1.constructWidget();

	        // Gives the group the toolkit's colours and look.
	        m_toolkit.adapt(dbPartitionsGroup);	
	        
	        // distribution partitions
			Group dbPartitionsGroup2 = new Group(m_form.getBody(), 20);
			
			FormData dbPartitionsGroupData2 = new FormData();
			// Stacks the distribution group 5 px below the target group.
			dbPartitionsGroupData2.top = new FormAttachment(dbPartitionsGroup, spacing,
					SWT.BOTTOM);
			
			dbPartitionsGroup2.setLayout(new FormLayout());
			
			dbPartitionsGroup2.setLayoutData(dbPartitionsGroupData2);
			
			dbPartitionsGroup2.setText(IAManager.DB2LuwTableLoadDBPartitionPage_Label2);
			
			PartitionWidget partitionWidget2 = new PartitionWidget(
					dbPartitionsGroup2, m_toolkit, m_input);
			partitionWidget2.setDescription(IAManager.DB2LuwTableLoadDBPartitionPage_Desc_Distribution);
			// The second instance model holds the distribution partitions, so the two selections
			// never mix.
			partitionWidget2.setInstanceModel(m_input.getInstanceModel2());
			partitionWidget2.setIsNoneSelectedAnError(false);
			partitionWidget2.setAllowOrder(false);
			partitionWidget2.constructWidget();

	        m_toolkit.adapt(dbPartitionsGroup2);	
	        
		}							
		
	}

/**
* Updates the page for a table; the page is always shown read-only.
* @param obj
* @param readOnly
*/
@Override
public void update(SQLObject obj, boolean readOnly) {

	// A null or non-Table object fails the instanceof test, so the superclass update is skipped
	// and the page keeps its state.
	if (obj != null && obj instanceof Table) {			
		super.update(obj, true);
	}
	
}

}
