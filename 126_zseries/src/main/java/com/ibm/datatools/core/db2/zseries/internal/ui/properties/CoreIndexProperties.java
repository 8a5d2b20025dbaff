/*
 * Shows a check box for an index's compression setting on a tabbed property page and keeps it in
 * step with the model. The update method takes the selected object and, when it is a ZSeriesIndex,
 * stores it and copies its compress flag into the check box. A click compares the new check state
 * with the stored index and, only when they differ, builds a set command for the compress feature
 * and runs it through the plugin's command manager. The update method must run before the first
 * click, because the listener reads the stored index.
 */
package com.ibm.datatools.core.db2.zseries.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.zseries.ui.util.resources.Messages;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CoreIndexProperties extends AbstractGUIElement 
{	
	/**
	 * Check box made in the constructor; after each update its selection mirrors the stored
	 * index's compress flag.
	 */
	Button m_indexCompression;
	/**
	 * Index last passed to update; null until update has seen a ZSeriesIndex.
	 */
	ZSeriesIndex m_index;
	
	public CoreIndexProperties(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// 	 create widget and add selection listener to link to command operation
		m_indexCompression = factory.createButton(composite, Messages.CoreIndexProperties_COMPRESS, SWT.CHECK);

		// setup layout attachment
		FormData data = new FormData();
		// Pins the check box to the left edge of the form composite; the attachedControl argument
		// is not used for placement here.
		data.left = new FormAttachment(0, 0);
		m_indexCompression.setLayoutData(data);
		
		// add listener
		m_indexCompression.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e) 
			{
				// do nothing	
			}

			public void widgetSelected(SelectionEvent e) 
			{
				// The check state after the click, compared next with the model's value.
				boolean isCompress = m_indexCompression.getSelection();
				
				// create command
				if(isCompress != m_index.isCompress())
				{
					// the index's compress attribute
					EStructuralFeature feature = ZSeriesPackage.eINSTANCE.getZSeriesIndex_Compress();
					
					// Reached only when the box and model disagree, so an unchanged value queues
					// no command; the boxed Boolean is the new value for the compress feature.
					IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand(
																									Messages.CoreIndexProperties_SET_COMPRESS, 
																									m_index, 
																									feature,
																									new Boolean(isCompress));
					
					// execute command
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
			
		});
	}
	
	/**
	 * Objects that are not a ZSeriesIndex are ignored, leaving the previous index and check state;
	 * readOnly is not read.
	 */
	public void update(SQLObject obj, boolean readOnly)
	{
		if(obj instanceof ZSeriesIndex)
		{
			m_index = (ZSeriesIndex)obj;
			
			// Copies the model value into the box so the listener's comparison starts from the
			// model's current state.
			m_indexCompression.setSelection(m_index.isCompress());
		}
	}
}
