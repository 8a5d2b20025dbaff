/*
 * Lets the user pick which attribute of the owning entity defines a generalization set, using a
 * read-only drop-down. update rebuilds the list from the entity's attributes with a leading empty
 * item and selects the set's current defining attribute by name. A selection looks the chosen name
 * up on the entity and runs a set command on the set's definingAttribute feature. If the change is
 * rejected with InvalidOperationException, the user sees its message and the combo goes back to
 * its first item.
 */
package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralizationSetDefiningAttribute extends AbstractGUIElement 
{
					   
	private Combo definingAttributeCombo = null;
	private GeneralizationSet generalizationSet = null;
	private Listener definingAttributeListener = null;
	private CLabel definingAttributeLabel = null;
	
	/**
	 * Shared by all instances and used for the command label and the message title.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	public GeneralizationSetDefiningAttribute(final Composite composite, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
	{
		definingAttributeCombo = new Combo(composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		definingAttributeCombo.setLayoutData(data);
				
		definingAttributeLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("DEFINING_ATTRIBUTE_TEXT"), SWT.NONE); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(definingAttributeCombo, -5);
		data.top = new FormAttachment(definingAttributeCombo, 0, SWT.CENTER);
		definingAttributeLabel.setLayoutData(data);
							
		definingAttributeListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onSelection(e);
			}
		};
		
		definingAttributeCombo.addListener(SWT.Selection, definingAttributeListener);
		// Both plain and default selection (for example Enter) lead to the same handler.
		definingAttributeCombo.addListener(SWT.DefaultSelection, definingAttributeListener);
		definingAttributeCombo.select(0);
	}
		
	/**
	 * Sets the selected attribute as the defining attribute of the
	 * generalization set.
	 */
	private void onSelection(Event e)
	{
		try
		{
			String selectedAttributeName = null;
			// The index is -1 when nothing is selected, which leaves the name null.
			int i = definingAttributeCombo.getSelectionIndex();
			
			if(i >= 0)
			{
				selectedAttributeName = definingAttributeCombo.getItem(i);
			}

			// The lookup is by item text, so the empty first item passes an empty name, and
			// whatever findAttribute returns for it becomes the new value.
			Attribute selectedAttribute = generalizationSet.getEntity().findAttribute(selectedAttributeName);
			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_DefiningAttribute();
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DEFINING_ATTRIBUTE_CHANGE"), generalizationSet, feature, selectedAttribute);
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		catch(InvalidOperationException invalidOperation)
		{
        	// Message the user and ignore the exception
        	MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader.queryString("MESSAGE_TITLE"));
        	// Once update has filled the list, index 0 is the empty item, so a rejected change
        	// leaves the combo showing no attribute.
        	definingAttributeCombo.select(0);
		}
	}
	
	
	/**
	 * Fills the combo with the attributes of the entity and selects
	 * the current defining attribute.
	 * 
	 * @param obj
	 */
	public void update(final SQLObject obj, final boolean readOnly)
	{
		if(obj != null && obj instanceof GeneralizationSet)
		{
			generalizationSet = (GeneralizationSet)obj;
			
			if(generalizationSet != null)
			{
				// Refilling from scratch keeps the list in step with the entity's current
				// attributes each time update runs.
				definingAttributeCombo.removeAll();
				
				// Add an empty item to allow for clearing of defining attribute
				definingAttributeCombo.add(""); //$NON-NLS-1$
				
				EList attributeList = generalizationSet.getEntity().getAttributes();
				
				for(int i = 0; i < attributeList.size(); i++)
				{
					// Names go in after the empty item, so the attribute at list position i sits
					// at combo index i+1; for attributes [id, kind] the items are "", id, kind.
					definingAttributeCombo.add(((Attribute)attributeList.get(i)).getName(), (i+1));
				}
				
				Attribute definingAttribute = generalizationSet.getDefiningAttribute();
				
				if(definingAttribute == null)
				{
					definingAttributeCombo.select(0);
				}
				else
				{
					// Selection is by name: with the items above and defining attribute kind,
					// indexOf returns 2. With duplicate names indexOf yields the first match.
					definingAttributeCombo.select(definingAttributeCombo.indexOf(definingAttribute.getName()));
				}
			}
		}
		else
		{
			generalizationSet = null;
			clearControls();
		}
	}

	public Control getAttachedControl() 
	{
		return definingAttributeCombo;
	}
}
