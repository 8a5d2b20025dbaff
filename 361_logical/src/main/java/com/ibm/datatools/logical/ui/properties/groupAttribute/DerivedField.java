/*
 * Shows a group attribute's derived flag as a checkbox and writes changes to it back to the model.
 * update copies the flag into the checkbox. Toggling the box builds one composite command that
 * sets the flag and empties whichever of the derivation expression or default value no longer
 * applies. That command then runs through the plugin's command manager. The checkbox sits under
 * the control passed to the constructor, and getAttachedControl exposes it so the next field can
 * attach below it.
 */
package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.GroupAttribute;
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

public class DerivedField extends AbstractGUIElement { 
    private Button derivedCheckBox = null;    
    /**
     * Set by update; toggle handling writes to whatever attribute this holds at that moment.
     */
    private GroupAttribute groupAttribute = null;     
    
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    public DerivedField(Composite composite,
            TabbedPropertySheetWidgetFactory factory, Control lastControl) { 
		derivedCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT);//$NON-NLS-1$ 
		derivedCheckBox.setSize(new Point(140, 21));
		derivedCheckBox.setEnabled(true);
    	FormData data = new FormData();
    	// Left-aligned with the previous control and 4 pixels below it.
    	data.left= new FormAttachment(lastControl, 0, SWT.LEFT);
    	data.top = new FormAttachment(lastControl, (0+4), SWT.DOWN);
    	derivedCheckBox.setLayoutData(data);
    	derivedCheckBox.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DERIVED_TEXT")); //$NON-NLS-1$
    	derivedCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onDerivedToggled(derivedCheckBox, event);
			}
		});
    }

    public void clearControls() {
    	derivedCheckBox.setSelection(false);
    }

    public void update(SQLObject obj, boolean readOnly) {			
		// With a null object the field is nulled but the checkbox keeps its last state.
		groupAttribute = (GroupAttribute)obj;		
		if (groupAttribute != null) {
		    derivedCheckBox.setSelection(groupAttribute.isDerived());		    	
		}    	
    }   

    private void onDerivedToggled(Object source, Event event) {
    	try {
    		boolean canModify = true;    		
    		if (canModify) {
    				// Autoboxing yields the shared Boolean constants, so the identity test against
    				// Boolean.FALSE below matches an unchecked box.
    				Boolean derived = derivedCheckBox.getSelection();
		    		// Every part is composed into this one command, so the flag change and the
		    		// cleared value are run by a single execute call.
		    		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(resourceLoader.queryString("DERIVED_CHANGE")); 
		            EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getGroupAttribute_Derived();
		            cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DERIVED_CHANGE"), groupAttribute ,feature, derived));
		            // Switching derivation off clears the expression; switching it on clears the default value
		            if(derived == Boolean.FALSE){
		            	feature = LogicalDataModelPackage.eINSTANCE.getGroupAttribute_DerivationExpression();
		            	cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("EXPRESSION_CHANGE"), groupAttribute ,feature, ""));
		            }
		            else{
			            feature = LogicalDataModelPackage.eINSTANCE.getGroupAttribute_DefaultValue();
			            cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("DEFAULTVALUE_CHANGE"), groupAttribute ,feature, ""));
		            }
			        DataToolsPlugin.getDefault().getCommandManager()
					.execute(cmd);  
    		} else {
    			update(groupAttribute, m_readOnly);
    		}
    	} catch(InvalidOperationException invalidOperation) {
    		// A rejected change is reported in a message box under the localized message title.
    		MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), 
					resourceLoader.queryString("MESSAGE_TITLE"));                	                	    		
    	}
    }

	public Control getAttachedControl() {
		return derivedCheckBox;
	}
}
