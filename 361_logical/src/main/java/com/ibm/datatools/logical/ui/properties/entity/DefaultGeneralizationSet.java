/*
 * Shows a read-only combo listing the generalization sets of a supertype entity by name, and
 * writes the chosen one as that entity's default set. update stores the entity in supertypeEntity,
 * refills the combo and selects the current default by name. Combo events run onDefaultSetChanged,
 * which resolves the chosen name back to a set with getGeneralizationSetByName and executes a set
 * command. update must run before any combo event, since the handler reads supertypeEntity.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * DefaultGeneralizationSet combobox of a supertype entity.
 */
public class DefaultGeneralizationSet extends AbstractGUIElement
{
	private CLabel defaultGeneralizationSetLabel = null;
	private CCombo defaultGeneralizationSetComboBox;
	/**
	 * Assigned by update and reset to null when update gets no object; the event handler and the
	 * name lookup both read it.
	 */
	private Entity supertypeEntity = null;
	private Listener defaultValueChangedHandler = null;
	private Color enabledColor; 
    private Color disabledColor;

	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * Constructor.
	 */
	public DefaultGeneralizationSet(Composite composite, 
			TabbedPropertySheetWidgetFactory factory, 
			Control attachedControl)
	{
		super();
		
		// Read-only, so the text can only be one of the listed set names.
		defaultGeneralizationSetComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		
		FormData data = new FormData();
		// The combo starts 155 pixels from the left edge, stretches to the right edge and sits 4
		// pixels below the bottom of attachedControl.
		data.left = new FormAttachment(0, 155);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment( attachedControl, 4 , SWT.BOTTOM);
		defaultGeneralizationSetComboBox.setLayoutData(data);
		
		defaultGeneralizationSetLabel = factory.createCLabel( composite, "", SWT.NONE );
		defaultGeneralizationSetLabel.setText(ResourceLoader.getResourceLoader().
				queryString("SUPERTYPE_ENTITY_DEFAULT_GENERALIZATION_SET_TEXT"));
		
		data = new FormData(  );
		data.left = new FormAttachment( 0, 0 );
		// The label fills the space up to 5 pixels left of the combo and is centred vertically on
		// it.
		data.right = new FormAttachment( defaultGeneralizationSetComboBox, -5 );
		data.top = new FormAttachment( defaultGeneralizationSetComboBox, 0, SWT.CENTER );
		defaultGeneralizationSetLabel.setLayoutData( data );
		
        final Display display = PlatformUI.createDisplay();

        disabledColor = display.getSystemColor(SWT.COLOR_GRAY);

        // One handler serves focus loss, selection and default selection, so leaving the combo
        // also applies its current selection.
        defaultValueChangedHandler = new Listener()
        {
        	public void handleEvent( Event event )
            {
        		onDefaultSetChanged( defaultGeneralizationSetComboBox, event );
            }
        };
		
		defaultGeneralizationSetComboBox.addListener(SWT.FocusOut, defaultValueChangedHandler);
		defaultGeneralizationSetComboBox.addListener(SWT.Selection, defaultValueChangedHandler);
		defaultGeneralizationSetComboBox.addListener(SWT.DefaultSelection, defaultValueChangedHandler);
	}
	
	/* (non-Javadoc)
	 * @see AbstractGUIElement#clearControls()
	 */
	public void clearControls()
	{
		defaultGeneralizationSetComboBox.removeAll();
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see AbstractGUIElement#update(SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null){
			supertypeEntity = (Entity) obj;
			// Clearing first keeps items from a previously shown entity out of the list.
			clearControls();
	
			// Add default Generalization Set
			if(supertypeEntity.getGeneralizationSets().size() == 0){
				// With no generalization sets the combo is disabled, its label turns gray and the
				// list stays empty.
				defaultGeneralizationSetComboBox.setEnabled(false);
				defaultGeneralizationSetLabel.setForeground( disabledColor );				
			}
			else{
				defaultGeneralizationSetComboBox.setEnabled(true);
				defaultGeneralizationSetLabel.setForeground( enabledColor );

				// Items are added in the entity's list order, but selection is always resolved by
				// name rather than by index.
				for(int i = 0; i < supertypeEntity.getGeneralizationSets().size(); i++){
					GeneralizationSet generalizationSet = (GeneralizationSet) supertypeEntity.getGeneralizationSets().get(i);
					defaultGeneralizationSetComboBox.add(generalizationSet.getName());
				}
				if(supertypeEntity.getDefaultSet() != null){
					// The current default is selected by matching its name; with no default set,
					// nothing is selected.
					int index = defaultGeneralizationSetComboBox.indexOf(supertypeEntity.getDefaultSet().getName());
					defaultGeneralizationSetComboBox.select(index);
				}
			}
		} else{
			// No input: forget the entity and empty the combo.
			supertypeEntity = null;
			clearControls();
		}
	}
	
	
	/**
	 * Sets the selected generalization set as the default set of the supertype entity.
	 * @param source
	 * @param event
	 */
	private void onDefaultSetChanged( Object source, Event event )
	{
		try
		{
		    String defaultGeneralizationSetName = null;
	        /**
	         * Get selected default value.
	         */
	        int index = defaultGeneralizationSetComboBox.getSelectionIndex();
	        // No item chosen leaves the name null, so no command is issued.
	        if (index >= 0) // -1 means no selection.
	        	defaultGeneralizationSetName = defaultGeneralizationSetComboBox.getText();

	        // Blank names are skipped as well.
	        if (defaultGeneralizationSetName != null && defaultGeneralizationSetName.trim().length() > 0){
	        	// The first set whose name matches wins when names repeat, and the lookup gives
	        	// null if none matches.
	        	GeneralizationSet defaultGeneralizationSet = getGeneralizationSetByName(defaultGeneralizationSetName);
	        	EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet();
		        // Builds a set command on the entity's DefaultSet feature with an empty label and
		        // runs it through the shared command manager.
		        ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand
				("", supertypeEntity, feature, defaultGeneralizationSet); //$NON-NLS-1$
		        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		        
	        }
			
		} catch (InvalidOperationException invalidOperation)
		{
			// A rejected change is reported, then the combo is put back to the entity's current
			// default set name, or cleared when it has none.
			MessageBox.show(org.eclipse.swt.widgets.Display.getCurrent().getActiveShell(), 
					invalidOperation.getLocalizedMessage(), 
					com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);    		// Roll back to the entity's current default set.
			if (supertypeEntity.getDefaultSet() != null) {
				defaultGeneralizationSetComboBox.select(defaultGeneralizationSetComboBox.indexOf(supertypeEntity.getDefaultSet().getName()));
				defaultGeneralizationSetComboBox.setText(supertypeEntity.getDefaultSet().getName());
			} else {
				defaultGeneralizationSetComboBox.setText("");
			}
		}
	}
	
	/**
	 * Linear scan of the supertype entity's sets, comparing names with equals.
	 */
	private GeneralizationSet getGeneralizationSetByName(String generalizationSetName){
		for(int i = 0; i < supertypeEntity.getGeneralizationSets().size(); i++){
			GeneralizationSet currentSet = (GeneralizationSet) 
				supertypeEntity.getGeneralizationSets().get(i);
			if(currentSet.getName().equals(generalizationSetName)){
					return currentSet;
			}				
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl()
	{
		// The combo is this element's attached control, the kind of control this class's own
		// constructor positions itself 4 pixels below.
		return defaultGeneralizationSetComboBox;
	}
}
