package com.ibm.datatools.db2.luw.ui.properties.variables;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModuleType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWGlobalVariableDetails extends AbstractGUIElement
{	
	//Comboboxes	
	private CCombo m_isConstantCombo;
	private CCombo m_typeCombo;
	//TextEditor
	private Text m_defaultValue;
	//The global variable we're currently modifying
	private LUWGlobalVariable m_variable;
	//The variable listener for the default value of the global variable
	private Listener m_variableListener;
	//The listener for the 'isConstant' attribute of the global variable
	private Listener m_constantComboListener;
	//The listener for the 'datatype' attribute of the global variable
	private Listener m_typeComboListener;
	//The elements dependent on this datatype
	protected AbstractGUIElement[] m_dependentElements;

    //resource keys
    private static final String DEFAULT_VALUE = ResourceLoader.LUW_GLOBAL_VARIABLE_DEFAULT_VALUE;
    private static final String CONSTANT = ResourceLoader.LUW_GLOBAL_VARIABLE_CONSTANT;
    private static final String TYPE = ResourceLoader.LUW_GLOBAL_VARIABLE_TYPE;
    //yes/no for if the variable is constant
    private String[] comboItems = new String[] {ResourceLoader.LUW_VARIABLE_CONSTANT_TRUE,ResourceLoader.LUW_VARIABLE_CONSTANT_FALSE};
    
    /**
	 * Creates the default value, constant and type controls along with
	 * the precision and scale elements that depend on the type.
	 * @param composite - The parent composite of these controls
	 * @param factory - The widget factory used to create the controls
	 * @param attachedControl - The control these controls are placed below, or null
	 */
    public LUWGlobalVariableDetails(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        FormData formData;
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,"com.ibm.datatools.db2.luw.ui.variable_details");
        
		// Default Value textbox
        m_defaultValue = factory.createText(composite, "");
        formData = new FormData();
        formData.left = new FormAttachment(0, 110);
        formData.right = new FormAttachment(100, 0);
        if (attachedControl == null)
        {
            formData.top = new FormAttachment(0, 0);
        }
        else
        {
            formData.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        }
        m_defaultValue.setLayoutData(formData);
        
        m_variableListener = new TextChangeListener() 
		{			
			protected void changeProperty(Event e) 
			{
				onLeaveText(e);
			}						
		};
		m_defaultValue.addListener(SWT.FocusOut, m_variableListener);
		m_defaultValue.addListener(SWT.DefaultSelection, m_variableListener);
		
		//Label
		final CLabel defaultLabel = factory.createCLabel(composite, DEFAULT_VALUE, SWT.NONE);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(m_defaultValue, -5);
		formData.top = new FormAttachment(m_defaultValue, 0, SWT.CENTER);
		defaultLabel.setLayoutData(formData);
		
		//Constant Combobox
		m_isConstantCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		formData = new FormData();
		formData.left = new FormAttachment(m_defaultValue, 0, SWT.LEFT);
		formData.right = new FormAttachment(m_defaultValue, 0, SWT.RIGHT);
		formData.top = new FormAttachment(m_defaultValue, 4, SWT.BOTTOM);
		m_isConstantCombo.setLayoutData(formData);
		m_constantComboListener = new Listener() 
		{
			public void handleEvent(Event e) 
			{
				onConstantComboChanged(e);
			}
		};
		m_isConstantCombo.addListener(SWT.Selection, m_constantComboListener);
				
		//Label
		final CLabel label = factory.createCLabel(composite, CONSTANT, SWT.NONE);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(m_isConstantCombo, -5);
		formData.top = new FormAttachment(m_isConstantCombo, 0, SWT.CENTER);
		label.setLayoutData(formData);
		
		//Type Combobox
		m_typeCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		formData = new FormData();
		formData.left = new FormAttachment(m_isConstantCombo, 0, SWT.LEFT);
		formData.right = new FormAttachment(m_isConstantCombo, 0, SWT.RIGHT);
		formData.top = new FormAttachment(m_isConstantCombo, 4, SWT.BOTTOM);
		m_typeCombo.setLayoutData(formData);
		m_typeComboListener = new Listener()
		{
			public void handleEvent(Event e) 
			{
				onTypeComboChanged(e);
			}
		};
		m_typeCombo.addListener(SWT.Selection, m_typeComboListener);
					
		//Label
		final CLabel typeLabel = factory.createCLabel(composite, TYPE, SWT.NONE);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(m_typeCombo, -5);
		formData.top = new FormAttachment(m_typeCombo, 0, SWT.CENTER);
		typeLabel.setLayoutData(formData);
		
		//Dependent elements for the Item Type Combobox
		m_dependentElements = new AbstractGUIElement[2];		
		int dependentIndex = 0;
		int attachedIndex = 0;
		// Precision sits below the type combo and Scale below the precision edit, so the order of
		// creation fixes the vertical layout.
		m_dependentElements[dependentIndex++] = new Precision(composite, factory, m_typeCombo);
		m_dependentElements[dependentIndex++] = new Scale(composite, factory, m_dependentElements[attachedIndex++].getAttachedControl());        
    }
	/**
	 * Sets the global variable's constant indicator to the item selected in the constant combo box
	 * @param event - The event which invoked this callback
	 */
	private void onConstantComboChanged(Event event)
	{
		// The model feature is looked up by name, so renaming "isConstant" in the model breaks
		// this handler without a compile error.
		final EStructuralFeature feature = m_variable.eClass().getEStructuralFeature("isConstant"); //$NON-NLS-1$
		// The combo text is compared with the 'yes' item, so only that item sets the variable
		// constant; any other item sets false.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LUW_GLOBAL_VARIABLE_CONSTANT_CHANGED, m_variable, feature, Boolean.valueOf(ResourceLoader.LUW_VARIABLE_CONSTANT_TRUE.equals(m_isConstantCombo.getText())));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// Re-reading the variable after the command keeps the controls in step with the model,
		// including after the command is undone.
		update(m_variable, m_readOnly);
	}
	/**
	 * Sets the global variable's datatype to the item selected in the type combo box
	 * @param event - The event which invoked this callback
	 */
	private void onTypeComboChanged(Event event)
	{
		final EStructuralFeature feature = m_variable.eClass().getEStructuralFeature("containedType"); //$NON-NLS-1$
		final EStructuralFeature feature2 = m_variable.eClass().getEStructuralFeature("referencedType"); //$NON-NLS-1$
		
		DataType referenceType = null;
		DataType sqlType = null;
		// The combo text is first looked up as a predefined type of the database definition; only
		// when that lookup returns null are user-defined and module types searched.
		sqlType = getDBDefinition(SQLObjectUtilities.getDatabase(m_variable)).getPredefinedDataType(m_typeCombo.getText());
		if( sqlType == null )
		{
			//Iterate UDTs and try to find one with the same name as that which is selected in the combo
			Iterator udtItor = SQLObjectUtilities.getDatabase(m_variable).getUserDefinedTypes().iterator();
			while( udtItor.hasNext() )
			{
				final UserDefinedType type = (UserDefinedType)udtItor.next();
				if( type.getName().equals(m_typeCombo.getText()) )
				{
					referenceType = type;
					break;
				}
			}
			//If didn't get a UDT it might still be a type if we're in editing a module
			if( referenceType == null && m_variable instanceof LUWModuleGlobalVariable)
			{
				final LUWModule module = ((LUWModuleGlobalVariable)m_variable).getModule();
				if( module != null )
				{
					final Iterator modVariables = module.getModuleObjects().iterator();
					while( modVariables.hasNext() )
					{
						final Object modObject = modVariables.next();
						if( modObject instanceof LUWModuleType )
						{
							final LUWModuleType type = (LUWModuleType)modObject;
							// Module types are checked after the database UDTs and only when no
							// UDT matched; unlike the UDT loop there is no break, so with
							// duplicate names the last matching module type wins.
							if( ((DataType)type).getName().equals(m_typeCombo.getText()) )
							{
								referenceType = (DataType)type;
							}
						}
					}
				}
			}
		}
		else
		{
			// A predefined type clears the referenced type, so the variable never holds both a
			// contained and a referenced type after this handler.
			referenceType = null;
		}
		
		// Both features are set on every change, even when one is set to null, which clears
		// whichever kind of type was held before.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LUW_GLOBAL_VARIABLE_TYPE_CHANGED, m_variable, feature, sqlType);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LUW_GLOBAL_VARIABLE_TYPE_CHANGED, m_variable, feature2, referenceType);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		// The controls are rebuilt from the model first, then the dependents are refreshed with
		// the new type so precision and scale reflect it.
		update(m_variable, m_readOnly);
		updateElements();
	}
	/**
	 * Updates the other elements after the type has been changed.
	 */
	private void updateElements()
	{
		final int numDependents = m_dependentElements.length;
		for (int curDependent = 0; curDependent < numDependents; curDependent++)
		{				
			if (m_dependentElements[curDependent] != null)
			{
                // if the dependent element is a precision element or a scale element, set
                // leading qualifier of the datatype to DEFAULT 
                if ((m_dependentElements[curDependent] instanceof Precision) || 
                		m_dependentElements[curDependent] instanceof Scale)
                {
                    // Precision and Scale get the three-argument update with true, so they
                    // recompute from the new type; other dependents keep the plain update.
                    m_dependentElements[curDependent].update(m_variable, m_readOnly, true);
                }
                else
                {
                	m_dependentElements[curDependent].update(m_variable, m_readOnly);	
                }
            }
		}
	}
	/**
     * This callback is invoked when the default value text loses focus or is confirmed.
     * It sets the global variable's default value to the text of the default value box.
     * @param e - the eclipse event which initiated this callback
     */
     private void onLeaveText(Event e) 
     {
         // The whole text is stored as typed; an empty box stores an empty string rather than
         // null.
         final EStructuralFeature feature = m_variable.eClass().getEStructuralFeature("defaultValue"); //$NON-NLS-1$
         ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LUW_GLOBAL_VARIABLE_DEFAULT_CHANGED, m_variable, feature, m_defaultValue.getText());
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         update(m_variable, m_readOnly);
     }

    /**
     * Removes the items of the constant combo box.
     */
	public void clearControls()
	{
		m_isConstantCombo.removeAll();        
	}
	/**
	 * Enables or disables the default value, constant and type controls.
	 * 
	 * @param enable
	 *            - The 'Enable' state of these controls
	 */
	public void EnableControls(boolean enable)
	{
		m_defaultValue.setEnabled(enable);
		m_typeCombo.setEnabled(enable);
		m_isConstantCombo.setEnabled(enable);
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		if( obj != null )
		{
			// The object is cast without a check, so update must only be called with an
			// LUWGlobalVariable; a null object leaves every control untouched.
			m_variable = (LUWGlobalVariable)obj;
			//clear the controls out
	        clearControls();
	        
	        	        
	        //Set the default value.
	        if( m_variable.getDefaultValue() != null )
	        {
	            m_defaultValue.setText(m_variable.getDefaultValue());
	        }
	        else
	        {
	            m_defaultValue.setText("");
	        }
	         
	        //Set the Constant value.
	    	//Set the items
			m_isConstantCombo.setItems(comboItems);
    		String constantValue = ResourceLoader.LUW_VARIABLE_CONSTANT_FALSE;
			if( m_variable.isIsConstant() )
			{
				constantValue = ResourceLoader.LUW_VARIABLE_CONSTANT_TRUE;
			}
			// indexOf returns -1 if the text is not among the items, and select ignores that,
			// leaving no selection.
			m_isConstantCombo.select(m_isConstantCombo.indexOf(constantValue));
	        
	        //Set the type.
	        //Vector that will contain the types and UDTs
	        Vector typeVector = new Vector();
	        //Get the collection of predefined datatypes
	        final Iterator datatypeIterator = getDBDefinition(SQLObjectUtilities.getDatabase(m_variable)).getPredefinedDataTypes();
	        // An empty predefined type list disables the three controls and leaves the type combo
	        // with no items.
	        if( datatypeIterator.hasNext() )
	        {
	        	EnableControls(true);
		        //Iterate all the predefined data types and put them in the vector
		        //DATALINK, LONG VARGRAPHIC and LONG VARCHAR are left out
		        while( datatypeIterator.hasNext() )
		        {
		            final Object type = datatypeIterator.next();
		            if( type instanceof PredefinedDataTypeDefinition )
		            {
		                final PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition)type;
		                // Only the first name of each predefined type is listed and matched.
		                final String typeName = (String)pdf.getName().get(0);
		                // These three types are never offered in the type combo.
		                if(typeName.equals("DATALINK") || typeName.equals("LONG VARGRAPHIC") || typeName.equals("LONG VARCHAR")) //$NON-NLS-1$ //$NON-NLS-2$
		                {
		                    continue;
		                }
		                typeVector.add(typeName);
		            }
		        }
		        //Get any user defined types and add them to the vector
		        final Iterator userDefinedItor = SQLObjectUtilities.getDatabase(m_variable).getUserDefinedTypes().iterator();        
		        while( userDefinedItor.hasNext() )
		        {
		            final Object type = userDefinedItor.next();            
		            final UserDefinedType udt = (UserDefinedType)type;
		            typeVector.add(udt.getName());
		        }
		        //In the case we're editing a module, get any module types and add to the vector
		        if( m_variable instanceof LUWModuleGlobalVariable)
		        {
		            final LUWModule module = ((LUWModuleGlobalVariable)m_variable).getModule();
		            if( module != null )
		            {
		                final Iterator modVariables = module.getModuleObjects().iterator();
		                while( modVariables.hasNext() )
		                {
		                    final Object modObject = modVariables.next();
		                    if( modObject instanceof LUWModuleType )
		                    {
		                        final LUWModuleType type = (LUWModuleType)modObject;
		                        typeVector.add(((DataType)type).getName());                        
		                    }
		                }
		            }
		        }
	        }
	        else
	        {
	        	EnableControls(false);
	        }
	        String[] datatypeNamesArray = new String[typeVector.size()];
	        typeVector.copyInto(datatypeNamesArray);
	        //Sort the types alphabetically
	        Arrays.sort(datatypeNamesArray);
	        //Set the items in the combo
	        m_typeCombo.setItems(datatypeNamesArray);        
            //set the text of the type combo box to the variable's current type
	        //we first look for a contained type, and then a reference type
            DataType type = m_variable.getContainedType();
            // The contained type takes precedence; the referenced type is shown only when there is
            // no contained type. With neither, the combo text is left as it was.
            if( type != null )
            {
            	m_typeCombo.setText(type.getName());  
            	//update the elements dependent on this type
            	updateElements();
            }
            else
            {
            	type = m_variable.getReferencedType();
            	if( type != null )
            	{
            		m_typeCombo.setText(type.getName());  
                	//update the elements dependent on this type
            		updateElements();
            	}
            }
			super.update(obj, readOnly);
		}
	}
	/**
	 * Returns the control that following elements are attached to.
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl()
	{
		// Following elements attach below the last dependent element, the scale control.
		return m_dependentElements[m_dependentElements.length - 1].getAttachedControl();
	}
}
