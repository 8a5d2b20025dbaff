/*
 * Offers a combo of physical transform options, table or XML column, for an entity and writes the
 * choice into the entity's PhysicalOption feature. The constructor builds the combo with both
 * items and selects the table item. update rebuilds the items based on whether the entity has
 * periods, then selects the item matching the stored option value. Selection events map the item
 * text back to an EntityPhysicalOption literal and execute a set command; a rejected command
 * resets the combo to its first item.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityPhysicalOption;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Entity Physical Option configuration control.
 */
public class EntityTransformOption extends AbstractGUIElement
{
	/**
	 * Physical option combo box.
	 */
	private CCombo entityOptionCombo = null;
	
	/**
	 * The Entity input.
	 */
	private Entity entity = null;

	
	/**
	 * Handles both Selection and DefaultSelection, and both run onSelection.
	 */
	private Listener entityOptionListener = null;
	
	/**
	 * Label of the combo box.
	 */
	private CLabel entityOptionLabel = null;

	/**
	 * Resource loader.
	 */
	 private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	// "Table" is the default option for this control.
	 private static String TABLE_OPTION_TEXT 	   = ResourceLoader.getResourceLoader().queryString("TABLE_OPTION_TEXT"); //$NON-NLS-1$ 	
	 /**
	  * Localized item texts; onSelection maps a chosen item back to an option by comparing these
	  * texts while ignoring case.
	  */
	 private static String XML_COLUMN_OPTION_TEXT  = ResourceLoader.getResourceLoader().queryString("XML_COLUMN_OPTION_TEXT"); //$NON-NLS-1$
	 
	public EntityTransformOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		super();
		
		entityOptionCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		FormData data = new FormData();
		// The combo begins 110 pixels from the left edge, reaches the right edge, and its top sits
		// at 10% of the parent's height.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(10, 0);
		entityOptionCombo.setLayoutData(data);
		
		entityOptionLabel = factory.createCLabel( composite, ResourceLoader.getResourceLoader().queryString("TRANSFORM_AS_TEXT"), SWT.NONE ); //$NON-NLS-1$
				
		data = new FormData(  );
		data.left = new FormAttachment( 0, 0 );
		// The label ends 5 pixels left of the combo and is centred vertically on it.
		data.right = new FormAttachment( entityOptionCombo, -5 );
		data.top = new FormAttachment( entityOptionCombo, 0, SWT.CENTER );
		entityOptionLabel.setLayoutData( data );
		
		entityOptionListener = new Listener()
        {
            public void handleEvent( Event e )
            {
            	onSelection(e);
            }
        };
		
		entityOptionCombo.addListener(SWT.Selection, entityOptionListener);
		entityOptionCombo.addListener(SWT.DefaultSelection, entityOptionListener);		
		
		// add items
		entityOptionCombo.add(TABLE_OPTION_TEXT);
		entityOptionCombo.add(XML_COLUMN_OPTION_TEXT);
		// Index 0 is the table item, the default before any entity is shown.
		entityOptionCombo.select(0);
	}
	
	/**
	 * Sets the selected physical option on the entity.
	 * @param e
	 */
	private void onSelection(Event e){
		try
		{
			String selectedOption = null;
			/**
			 * Get selected physical option value.
			 */
			int i = entityOptionCombo.getSelectionIndex();
			// With no selection, selectedOption stays null, equalsIgnoreCase(null) returns false
			// for both texts, and no command runs.
			if (i >= 0) // -1 means no selection.
				selectedOption = entityOptionCombo.getItem(i);
			
			EntityPhysicalOption physicalOption = null;
			if(TABLE_OPTION_TEXT.equalsIgnoreCase(selectedOption))
				physicalOption = EntityPhysicalOption.TABLE_LITERAL;
			else if(XML_COLUMN_OPTION_TEXT.equalsIgnoreCase(selectedOption))
				physicalOption = EntityPhysicalOption.XML_COLUMN_LITERAL;

			// Only a recognized option produces a set command on the entity's PhysicalOption
			// feature.
			if(physicalOption != null){
				EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_PhysicalOption();			
				// The command is labelled with the localized PHYSICAL_OPTION_CHANGE text.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand
					(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"), entity, feature, physicalOption); //$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} catch (InvalidOperationException invalidOperation)
		{
			// After a rejected change, selecting index 0 picks the table item, which is first in
			// every item list built here.
			MessageBox.show(org.eclipse.swt.widgets.Display.getCurrent().getActiveShell(), 
					invalidOperation.getLocalizedMessage(),
					resourceLoader.queryString("MESSAGE_TITLE")); //$NON-NLS-1$
			
			/**
			 * Roll back to the first option.
			 */
			entityOptionCombo.select(0);
		}
	}
	
	/**
	 * Update control.
	 * @see AbstractGUIElement#update(SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// Null or non-Entity input clears both the stored entity and the combo.
		if (obj != null && obj instanceof Entity){
			entity = (Entity) obj;
			// An entity with at least one period is offered only the table item.
			if( entity.getPeriods() != null && entity.getPeriods().size() > 0 ) {
				// An entity with periods can only be transformed as a table.
				entityOptionCombo.removeAll();
				entityOptionCombo.add(TABLE_OPTION_TEXT);
			} else {
				// Offer both options for other entities.
				entityOptionCombo.removeAll();
				entityOptionCombo.add(TABLE_OPTION_TEXT);
				entityOptionCombo.add(XML_COLUMN_OPTION_TEXT);
			}
			// Value 0 selects the table item and value 1 the XML column item. Any other value
			// leaves nothing selected after the rebuild. For an entity with periods and value 1,
			// indexOf finds no XML item and returns -1.
			int physicalOption = entity.getPhysicalOption().getValue();
			switch(physicalOption){
			case 0: entityOptionCombo.select(entityOptionCombo.indexOf(TABLE_OPTION_TEXT));
					break;
			case 1: entityOptionCombo.select(entityOptionCombo.indexOf(XML_COLUMN_OPTION_TEXT));
					break;
			}
		} else{
			entity = null;
			clearControls();
		}
	}
	
	/**
	 * Exposes the combo as this element's attached control.
	 */
	public Control getAttachedControl()
	{
		return entityOptionCombo;
	}
	
}
