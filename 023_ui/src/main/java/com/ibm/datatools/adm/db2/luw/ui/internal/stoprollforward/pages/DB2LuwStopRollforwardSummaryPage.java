/*
 * Draws the summary form of the stop-rollforward task from a StopRollforwardTAInput. The
 * constructor keeps the input and builds everything at once in fillBody. fillBody creates a form
 * with a heading and one detail label chosen by the rollforward type. For a partitioned instance
 * it also adds a group under that label holding a partition widget. Only the input is used; the
 * factory, control and SQL object passed to the constructor are ignored.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward.StopRollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

public class DB2LuwStopRollforwardSummaryPage extends AbstractGUIElement
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Acme 5724-X85 \u00a9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}
	
	private final StopRollforwardTAInput m_input;

	private FormToolkit m_toolkit;
	private Form m_form;
	private Label  detail1;
	private Group partitionGroup;
	private PartitionWidget partitionWidget;

	public DB2LuwStopRollforwardSummaryPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory, Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input)
	{
		// The input must be a StopRollforwardTAInput; it is assigned before fillBody, which reads
		// it.
		m_input = (StopRollforwardTAInput)input;
		fillBody(p_composite);
	}

	public void fillBody(Composite p_composite)
	{
		m_toolkit = new FormToolkit( p_composite.getDisplay( ) );        
		m_form = m_toolkit.createForm( p_composite );
		// The toolkit is created here and disposed together with the form, so its resources live
		// exactly as long as the form.
		m_form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				m_toolkit.dispose();
			}
		});
		m_form.getBody().setLayout(new FormLayout());

		m_form.setText(IAManager.DB_STOPROLLFORWARD_SUMMARY_HEADING);
		m_toolkit.decorateFormHeading(m_form);

		// 'T' selects the second detail text; 'D' and any other value get the first.
		if (m_input.getStopRollforwardType() == 'D')
		{
			detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_STOPROLLFORWARD_SUMMARY_DETAILS1);
		}
		else if (m_input.getStopRollforwardType() == 'T')
		{
			detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_STOPROLLFORWARD_SUMMARY_DETAILS2);
		}
		else
			detail1 = m_toolkit.createLabel(m_form.getBody(), IAManager.DB_STOPROLLFORWARD_SUMMARY_DETAILS1);

		//	    partitioned stuff-----------
		if(m_input.isPartitioned())
		{
			partitionGroup = new Group(m_form.getBody(), 20);
			FormData partitionGroupData = new FormData();
			// The group sits 10 pixels below the detail label's bottom edge, against the left edge
			// of the body.
			partitionGroupData.top = new FormAttachment(detail1, 10, SWT.BOTTOM);
			partitionGroupData.left = new FormAttachment(0,0);
			String title = IAManager.TA_OPT_PARTITION_WIDGET_TITLE;
			String instructions = IAManager.DB_ROLLFORWARD_OPTIONS_DPGROUP;
			FormLayout layout = new FormLayout();
			partitionGroup.setLayout (layout);
			partitionGroup.setLayoutData(partitionGroupData);
			partitionGroup.setText(title);

			//handle widget
			partitionWidget = new PartitionWidget(partitionGroup, m_toolkit, m_input);
			partitionWidget.setDescription(instructions);
			partitionWidget.setSelectionInstructions(""); //$NON-NLS-1$
			partitionWidget.setIsNoneSelectedAnError(false);
			partitionWidget.setAllowOrder(false);
			partitionWidget.constructWidget();

			// Adapting the group gives it the toolkit's form look, matching the other controls.
			m_toolkit.adapt(partitionGroup);
		}

	}
}
