/*
 * Edits how a generalization set is transformed to tables (separate table, roll up or roll down),
 * chosen in a read-only drop-down. The three option texts are loaded once and serve both as combo
 * items and as keys that map a selection back to a GeneralizationPhysicalOption literal. update
 * rebuilds the items for the stored set, hiding roll down in one case, and selects the current
 * option. A selection runs a set command on the set's physicalOption feature, and a rejected one
 * re-runs update to restore the display.
 */
package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.GeneralizationSet;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

public class GeneralizationSetTransformOption extends AbstractGUIElement 
{
					   
	private Combo transformOptionCombo = null;
	private GeneralizationSet generalizationSet = null;
	private Listener generalizationOptionListener = null;
	private CLabel transformOptionLabel = null;
	
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Static, so they are looked up once per class load and shared; onSelection compares the combo
	 * text against these same strings.
	 */
	private static String SEPARATE_TABLE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("SEPARATE_TABLE_OPTION_TEXT");
	private static String ROLL_UP_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("ROLL_UP_OPTION_TEXT");
	private static String ROLL_DOWN_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("ROLL_DOWN_OPTION_TEXT");
	
	public GeneralizationSetTransformOption(final Composite composite, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
	{
		transformOptionCombo = new Combo(composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);

		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// attachedControl is not used here: the combo is pinned to the top of the composite, so
		// passing null is accepted.
		data.top = new FormAttachment(0, 0);
		transformOptionCombo.setLayoutData(data);
				
		transformOptionLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("TRANSFORM_AS_TEXT"), SWT.NONE); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(transformOptionCombo, -5);
		data.top = new FormAttachment(transformOptionCombo, 0, SWT.CENTER);
		transformOptionLabel.setLayoutData(data);
							
		generalizationOptionListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onSelection(e);
			}
		};
		
		// Plain and default selection share one listener, so either one runs onSelection.
		transformOptionCombo.addListener(SWT.Selection, generalizationOptionListener);
		transformOptionCombo.addListener(SWT.DefaultSelection, generalizationOptionListener);
		
		// Add options to the combo-list
		transformOptionCombo.add(SEPARATE_TABLE_OPTION_TEXT);
		transformOptionCombo.add(ROLL_UP_OPTION_TEXT);
		transformOptionCombo.add(ROLL_DOWN_OPTION_TEXT);	

		// Set default selection
		transformOptionCombo.select(0);
	}
		
	/**
	 * Sets the physical option that matches the selected combo item
	 * on the generalization set.
	 */
	private void onSelection(Event e)
	{
		try
		{
			String selectedOption = null;
			int i = transformOptionCombo.getSelectionIndex();
			
			if(i >= 0)
			{
				selectedOption = transformOptionCombo.getItem(i);
			}

			GeneralizationPhysicalOption physicalOption = null;
			
			// Matching is case-insensitive and in order; if the text matches none of the three,
			// physicalOption stays null and no command is run.
			if(selectedOption.equalsIgnoreCase(SEPARATE_TABLE_OPTION_TEXT))
			{
				physicalOption = GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL;
			}
			else if(selectedOption.equalsIgnoreCase(ROLL_UP_OPTION_TEXT))
			{
				physicalOption = GeneralizationPhysicalOption.ROLL_UP_LITERAL;
			}
			else if(selectedOption.equalsIgnoreCase(ROLL_DOWN_OPTION_TEXT))
			{
				physicalOption = GeneralizationPhysicalOption.ROLL_DOWN_LITERAL;
			}
			
			if(physicalOption != null)
			{
				// The feature is found by name on the set's own EClass rather than through a
				// package constant.
				EStructuralFeature feature = generalizationSet.eClass().getEStructuralFeature("physicalOption");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"), generalizationSet, feature, physicalOption);			
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		catch(InvalidOperationException invalidOperation)
		{
        	// Message the user and ignore the exception
        	MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader.queryString("MESSAGE_TITLE"));
        	// After a rejected change the combo is refilled and shows the option the model
        	// still holds.
        	update(generalizationSet, false);
		}
	}
	
	
	/**
	 * Fills the combo with the available options and selects the
	 * current physical option of the generalization set.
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
				// The owning entity is the supertype whose generalization sets are counted below.
				Entity superType = generalizationSet.getEntity();
				
				// More than one generalization set on this entity and not already rolled down: hide the roll down option
				if(superType.getGeneralizationSets().size() > 1 && !GeneralizationPhysicalOption.ROLL_DOWN_LITERAL.equals(generalizationSet.getPhysicalOption()))
				{
					transformOptionCombo.removeAll();
					transformOptionCombo.add(SEPARATE_TABLE_OPTION_TEXT);
					transformOptionCombo.add(ROLL_UP_OPTION_TEXT);
				}
				else // offer all options, including roll down
				{
					transformOptionCombo.removeAll();
					transformOptionCombo.add(SEPARATE_TABLE_OPTION_TEXT);
					transformOptionCombo.add(ROLL_UP_OPTION_TEXT);
					transformOptionCombo.add(ROLL_DOWN_OPTION_TEXT);
				}
				
				// Each case uses indexOf to select the item whose text goes with that value, so it
				// works with either list; a value outside 0 to 2 leaves no item selected after the
				// refill.
				int physicalOption = generalizationSet.getPhysicalOption().getValue();
				
				switch(physicalOption)
				{
					case 0 :
						transformOptionCombo.select(transformOptionCombo.indexOf(SEPARATE_TABLE_OPTION_TEXT));
						break;
					case 1 :
						transformOptionCombo.select(transformOptionCombo.indexOf(ROLL_UP_OPTION_TEXT));
						break;
					case 2 :
						transformOptionCombo.select(transformOptionCombo.indexOf(ROLL_DOWN_OPTION_TEXT));
						break;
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
		return transformOptionCombo;
	}
}
