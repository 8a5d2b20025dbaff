package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Check box that toggles an attribute's derived flag, placed to the right of another control.
 */
public class DerivedField extends AbstractGUIElement {
	private Button derivedCheckBox = null;
	private Attribute attribute = null;
	protected static ResourceLoader resourceLoader =
		ResourceLoader.getResourceLoader() ;

	/**
	 * Constructor. Creates the GUI elements.
	 * @param parent Container object for the created GUI elements.
	 * @param widgetFactory Used to create the GUI elements.
	 * @param attachedControl Control to the right of which the GUI elements should be
	 * created.
	 */
	public DerivedField(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
    {
        derivedCheckBox = widgetFactory.createButton(parent, "", SWT.CHECK | SWT.FLAT);
        derivedCheckBox.setSize(new Point (140, 21));
        derivedCheckBox.setEnabled(true);

        FormData data = new FormData();
        // Sits 20 pixels right of the attached control and is vertically centred on it.
        data.left = new FormAttachment(attachedControl, 20, SWT.RIGHT);
        data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
        derivedCheckBox.setLayoutData(data);
        derivedCheckBox.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DERIVED_TEXT"));
        derivedCheckBox.addListener(SWT.Selection,
        	new Listener() {
				public void handleEvent(Event theEvent) {
					onDerivedToggled(derivedCheckBox, theEvent) ;					
				}});
	}
	
	/**
	 * Clears the values of the GUI elements.
	 */
	public void clearControls() {
		derivedCheckBox.setSelection(false);
	}

	/**
	 * Updates the Derived button with the appropriate values for the specified attribute.
	 * @param element Object representing the attribute.
	 * @param readOnlyMode Indicates whether the component should be put in read-only mode or not.
	 */
	public void update( SQLObject element, boolean readOnlyMode){
		if (getAttachedControl() != null && !getAttachedControl().isDisposed()) {
			attribute = (Attribute) element;
			if (attribute != null)
			{
    			// Read-only if we are an instance relative to
    			// migrated key
    			if (( attribute.getAttributeReference() != null ) )
    			{ // Referenced -- disable this field
    				super.EnableControls(false) ;
    			}
    			else { // Unreferenced -- enable unless read-only
    				super.EnableControls(readOnlyMode ? false : true) ;		
    			}
    			
				// Get the attribute's current info:
				derivedCheckBox.setSelection(attribute.isDerived());
			}
		}
	}
	
	/**
	 * Callback for the "derived toggled" event.
	 * @param eventSource Control that triggered the event.
	 * @param theEvent Event object that triggered call.
	 */
	private void onDerivedToggled(Object eventSource, Event theEvent)
	{
		try
		{
			boolean  canModify  =  true;
			
		    // Attributes in an alternate or foreign key may not change their derived state.
		    if ( attribute.isPartOfAlternateKey() ||  attribute.isPartOfForeignKey() )
		    {
		    	canModify  =  false;
		    }
		    
			if (canModify)
			{
	    		// Get the selection from the GUI:
				Boolean derived = derivedCheckBox.getSelection();
	
		    	// Set the derived flag:
		    	DataToolsCompositeCommand  cmd  =  
		    		new DataToolsCompositeCommand(
		    			resourceLoader.queryString("DERIVED_CHANGE"));
		    	
		    	EStructuralFeature feature = 
		    		LogicalDataModelPackage.eINSTANCE.getAttribute_Derived();		
				cmd.compose( LogicalCommandFactory.INSTANCE.createSetCommand(
					resourceLoader.queryString("DERIVED_CHANGE"), 
						attribute, feature, derived ) );
				
				// Clear the appropriate field that is not being used:
				if (derived == Boolean.FALSE) {
					feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression();
					cmd.compose( LogicalCommandFactory.INSTANCE.createSetCommand(
							resourceLoader.queryString("EXPRESSION_CHANGE"), 
								attribute, feature, "" ) );
				}
				else {
					feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue();
					cmd.compose( LogicalCommandFactory.INSTANCE.createSetCommand(
							resourceLoader.queryString("DEFAULTVALUE_CHANGE"), 
								attribute, feature, "" ) );
				}
									
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			else
			{
				// Puts the check box back to the model's derived value, reversing the user's
				// click.
				this.update(attribute, m_readOnly );				
			}
		}
		catch (InvalidOperationException invalidOperation)
		{
			MessageBox.show(Display.getCurrent().getActiveShell(), 
				invalidOperation.getLocalizedMessage(), 
				resourceLoader.queryString("MESSAGE_TITLE"));
		}
	}	
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return derivedCheckBox;
	}
}
