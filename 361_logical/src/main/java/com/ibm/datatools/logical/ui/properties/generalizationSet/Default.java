/*
 * Shows, as a check box beside a label, whether the generalization set passed to update is the
 * default set of its entity, and writes a toggle back to the model. update stores the set and sets
 * the box by comparing the entity's default set with it by identity. A click then runs a set or
 * remove command on the entity's defaultSet feature through the plugin's command manager. update
 * must run with a non-null object before the first click, since the handler reads the stored set.
 */
package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Default extends AbstractGUIElement 
{
	private Button defaultCheckBox = null;
	private GeneralizationSet generalizationSet = null;
	
	public Default(final Composite composite, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
	{
		defaultCheckBox = factory.createButton(composite, "", SWT.CHECK);

		// The box starts 110 pixels from the left edge, reaches the right edge, and sits directly
		// below attachedControl, which is how rows stack in the details section.
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		defaultCheckBox.setLayoutData(data);
		
		CLabel persistentLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("DEFAULT_LABEL_TEXT")); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label fills the space left of the box, ending 5 pixels before it, and is centred
		// vertically on it.
		data.right = new FormAttachment(defaultCheckBox, -5);
		data.top = new FormAttachment(defaultCheckBox, 0, SWT.CENTER);
		persistentLabel.setLayoutData(data);

		defaultCheckBox.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				onDefaultToggled(defaultCheckBox, event);
			}
		});
	}
	
	public void clearControls()
	{
		// A programmatic setSelection sends no Selection event, so clearing the box never runs a
		// command.
		defaultCheckBox.setSelection(false);
		
	}

	/**
	 * Updates the check box to show whether the given generalization set
	 * is the default set of its entity.
	 * 
	 * @param obj
	 */
	public void update(final SQLObject obj, final boolean readOnly)
	{
		if(obj != null)
		{
			generalizationSet = (GeneralizationSet)obj;
			defaultCheckBox.setSelection(generalizationSet.getEntity().getDefaultSet() == generalizationSet);
		}
		else
		{
			generalizationSet = null;
			clearControls();
		}
	}

	private void onDefaultToggled(Object source,Event event)
	{
		String label = ResourceLoader.getResourceLoader().queryString("DEFAULT_CHANGE");
		Boolean isDefault = defaultCheckBox.getSelection();
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet();
		ICommand cmd = null;
		
		// Checked makes this set the entity's default set and unchecked removes it from the same
		// feature, so both branches change the entity's defaultSet rather than a flag on the set.
		if(isDefault)
		{
			cmd = LogicalCommandFactory.INSTANCE.createSetCommand(label, generalizationSet.getEntity(), feature, generalizationSet);
		}
		else
		{
			cmd = LogicalCommandFactory.INSTANCE.createRemoveCommand(label, generalizationSet.getEntity(), feature, generalizationSet);
		}
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public Control getAttachedControl() 
	{
		return defaultCheckBox;
	}
}
