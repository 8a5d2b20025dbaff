/*
 * Shows a trigger's schema in a read-only drop-down on a property sheet and writes a newly chosen
 * schema back to the model. The constructor lays out a label and combo and sends selection events
 * to onSchemaChanged. update fills the combo with the schemas of the trigger's database and
 * selects the current one. onSchemaChanged finds the schema whose name matches the selected item
 * and sets it on the trigger through a command. update must run before any selection is handled,
 * since the handler reads m_Trigger.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SchemaName extends AbstractGUIElement
{
	/**
	 * The set command targets whichever structural feature sits at this index in the trigger's
	 * EClass.
	 */
	private static final int TRIGGER_SCHEMA_FEATURE_ID = 8;

	/** The Trigger represented by this element */
	private Trigger m_Trigger = null;
	
	/** Displays the name of the Trigger's Schema */
	private CCombo m_schemaCombo = null;
	
	/** Listener for combo changes */
	private Listener m_schemaListener = null;
	
	public SchemaName(Composite parent, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl)
	{
		FormData fd = null;
		
		// Schema
		Label schemaName = factory.createLabel(parent,	ResourceLoader.SCHEMA_LABEL_TEXT);
		m_schemaCombo =	factory.createCCombo(parent, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
		fd = new FormData();
		// The combo starts 110 pixels from the left edge and ends at 40% of the parent's width;
		// the label fills the space to its left, ending 5 pixels before the combo and centred on
		// it vertically.
		fd.left = new FormAttachment(0, 110);
		fd.right = new FormAttachment(40, 0);
		fd.top = new FormAttachment(0, 0);
		m_schemaCombo.setLayoutData(fd);
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(m_schemaCombo, -5);
		fd.top = new FormAttachment(m_schemaCombo, 0, SWT.CENTER);
		schemaName.setLayoutData(fd);
		
		// Add listeners for combo changes
		m_schemaListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onSchemaChanged(m_schemaCombo, e);
			}
		};

		// Both events go to one handler, so picking an item and pressing Enter apply the change
		// the same way.
		m_schemaCombo.addListener(SWT.Selection, m_schemaListener);
		m_schemaCombo.addListener(SWT.DefaultSelection, m_schemaListener);
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;
		
		if(obj != null)
		{
			// The combo is emptied before it is refilled so that schemas from the previous trigger
			// do not pile up. If the trigger has no schema, the method returns here with the combo
			// empty and its enabled state unchanged.
			clearControls();
			m_Trigger = (Trigger)obj;
			Schema schema = PropertyUtil.getTriggerSchema(m_Trigger);
			if(schema == null)
				return;
		
			Database database = SQLObjectUtilities.getDatabase(schema);
			if(database != null)
			{
				Iterator itor = ModelHelper.getSchemas(database).iterator();
				while (itor.hasNext())
				{
					m_schemaCombo.add(((Schema)itor.next()).getName());
				}
				
				// The current schema is selected by its name, so with schemas A, B and C and the
				// trigger in B, index 1 is selected.
				m_schemaCombo.select(m_schemaCombo.indexOf(schema.getName()));
			}
		}
		else
		{
			m_Trigger = null;
			clearControls();
		}
		// Also runs for a null object, so the emptied combo still follows the read-only flag.
		EnableControls(!m_readOnly);
	}

	public void clearControls()
	{
		m_schemaCombo.removeAll();
	}
	
	/**
	 * Sets the trigger's schema to the schema selected in the combo
	 */
	private void onSchemaChanged(Object source, Event e)
	{
		Iterator itor = ModelHelper.getSchemas(SQLObjectUtilities.getDatabase(m_Trigger)).iterator();
		for (; itor.hasNext();)
		{
			Schema schema = (Schema) itor.next();
			// Schemas are matched by name, and the break after the command means only the first
			// schema with that name is applied.
			if (schema.getName().equals(m_schemaCombo.getItem(m_schemaCombo.getSelectionIndex())))
			{
				EStructuralFeature feature = 
					m_Trigger.eClass().getEStructuralFeature(TRIGGER_SCHEMA_FEATURE_ID);
				ICommand cmd = 
					CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.SCHEMA_CHANGE, 
						m_Trigger, 
						feature, 
						schema);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				break;
			}
		}
	}

	public Control getAttachedControl()
	{
		return m_schemaCombo;
	}
	
	public void EnableControls(boolean enable)
	{
		m_schemaCombo.setEnabled(enable);
	}
}
