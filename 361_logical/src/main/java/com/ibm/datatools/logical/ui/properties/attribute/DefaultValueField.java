package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DataTypeRegistry;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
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
 * Property-sheet field that edits an attribute's default value, or its derivation expression when
 * the attribute is derived. The combo offers the SQL type's stock default values but also accepts
 * free text.
 */
public class DefaultValueField extends AbstractGUIElement {
	private CLabel defaultValueLabel = null;
	private CCombo defaultValueComboBox;
	private Attribute attribute = null;
	private Listener defaultValueChangedHandler = null;
	protected static ResourceLoader resourceLoader =
		ResourceLoader.getResourceLoader() ;

	/**
	 * Constructor. Creates the GUI elements.
	 * @param parent Container object for the created GUI elements.
	 * @param widgetFactory Used to create the GUI elements.
	 * @param attachedControl Control below which the GUI elements should be
	 * created.
	 */
	public DefaultValueField(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl)
    {
        // DROP_DOWN without READ_ONLY lets the user type values that are not in the list.
        defaultValueComboBox = widgetFactory.createCCombo(parent, SWT.FLAT | SWT.DROP_DOWN );

        FormData data = new FormData();
        // The combo sits 4 pixels below the attached control and spans its left and right edges,
        // so the fields stack in one column.
        data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
        data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
        data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        defaultValueComboBox.setLayoutData(data);

        defaultValueLabel = widgetFactory.createCLabel(parent, "", SWT.NONE);
        defaultValueLabel.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DEFAULT_VALUE_TEXT"));
        data = new FormData();
        // The label runs from the parent's left edge to 5 pixels short of the combo, and is
        // centred on it vertically.
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(defaultValueComboBox, -5 );
        data.top = new FormAttachment(defaultValueComboBox, 0, SWT.CENTER);
        defaultValueLabel.setLayoutData(data);

        // Add listener for updating the attribute's default value:
        defaultValueChangedHandler = new Listener()
		{
			public void handleEvent(Event theEvent)
			{
				onDefaultValueChanged(defaultValueComboBox, theEvent);
			}
		};
		// Focus loss, list picks and Enter all commit the value through the same handler.
		defaultValueComboBox.addListener(SWT.FocusOut, defaultValueChangedHandler);
		defaultValueComboBox.addListener(SWT.Selection, defaultValueChangedHandler);
		defaultValueComboBox.addListener(SWT.DefaultSelection, defaultValueChangedHandler);
	}

	/**
	 * Clears the values of the GUI elements.
	 */
	public void clearControls()
	{
		defaultValueComboBox.removeAll();
	}

	/**
	 * Updates the Default Value field (or Derivation Expression field for derived attributes) with
	 * the appropriate values for the specified attribute.
	 * @param element Object representing the attribute.
	 * @param roMode Indicates whether the component should be put in read-only mode or not.
	 */
	public void update( SQLObject element, boolean roMode){
		// Once the combo is disposed, nothing is refreshed.
		if (getAttachedControl() != null && !getAttachedControl().isDisposed()) {
			if (element != null)
			{
				attribute = (Attribute) element;

                // Read-only if we are an instance relative to migrated key
                if (( attribute.getAttributeReference() != null ) )
                { // Referenced -- disable this field
                	super.EnableControls(false) ;
                }
                else { // Unreferenced -- enable unless read-only
                	super.EnableControls(roMode ? false : true) ;		
                }
                
                // Get the attribute's current info:
				clearControls();
                if(!attribute.isDerived())
                {
					// For a non-derived attribute, we use the default value for the data type:
					String datatype = attribute.getDataType();
					String datatypeName = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
					String [] defaultValues = null;
					
					// A non-primitive type name is looked up as a domain. Only an AtomicDomain
					// supplies a list, taken from its base type; any other domain leaves the list
					// empty, but typed text is still accepted.
					if (!DataTypeHelper.getInstance().isPrimitive(datatypeName)) {
						Domain domain = LogicalPlugin.getDefault().getDomain(attribute.getEntity(), datatypeName);
						if (domain != null && domain instanceof AtomicDomain) {
							datatype = ((AtomicDomain) domain).getBaseType();
							datatypeName = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
							defaultValues = DataTypeRegistry.getInstance().getSQLDataTypeDefaultValues(datatypeName);
						}
					}
					else
						defaultValues = DataTypeRegistry.getInstance().getSQLDataTypeDefaultValues(datatypeName);
					
					for (int i = 0; defaultValues != null && i < defaultValues.length; i++)
						defaultValueComboBox.add(defaultValues[i]);
					
					String defaultValue = attribute.getDefaultValue();
					if (defaultValue == null) defaultValue = "";
					int i = defaultValueComboBox.indexOf(defaultValue);
					// A stored value that matches a list entry is selected. Any other value is
					// shown as free text.
					if (i >= 0) {
						defaultValueComboBox.select(i);
					}
					else {
						defaultValueComboBox.setText(defaultValue);
					}
					defaultValueLabel.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DEFAULT_VALUE_TEXT"));
				}
				else
				{
					// For a derived attribute, we use the derivation expression:
					String derivationExp = attribute.getDerivationExpression();
					// A null or empty expression is shown as an empty field.
					String exp = "";
					if (derivationExp != null && derivationExp.length() > 0) {
						exp = derivationExp;
					}
					defaultValueComboBox.setText(exp);
					defaultValueLabel.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_DERIVATION_EXPRESSION_TEXT"));
				}
			}
			else // No attribute selected
			{
				attribute = null;
				clearControls();
			}
		}
	}

	public void setLabel (String labelText) {
		defaultValueLabel.setText(labelText);
	}
	
	/**
	 * Callback for the "default value changed" event.
	 * @param eventSource Control that triggered the event.
	 * @param theEvent Event object that triggered call.
	 */
	private void onDefaultValueChanged(Object eventSource, Event theEvent)
	{
		if (attribute == null) {
			return;
		}
		// Items come from the type registry, so a selected list entry takes precedence over the
		// edit text.
		try
		{
			// Get the text from the GUI:
			String displayValue = null;
			int i = defaultValueComboBox.getSelectionIndex();
			if (i >= 0) {
				displayValue = defaultValueComboBox.getItem(i);
			}
			else {
				displayValue = defaultValueComboBox.getText();
			}

			if (displayValue == null) return;
			
			// Set this value as the default value or derivation exp., as appropriate:
			if(!attribute.isDerived())
			{			
				String label = resourceLoader.queryString("DEFAULTVALUE_CHANGE");
				EStructuralFeature feature = 
					LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue();
				ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(
					label, attribute, feature, displayValue);
				// The change runs through the command manager so that it can be undone.
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
			else
			{
				String label = resourceLoader.queryString("EXPRESSION_CHANGE");
				EStructuralFeature feature =
					LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression();
				ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(
					label, attribute, feature, displayValue);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		catch (InvalidOperationException invalidOperation)
		{
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(),
				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
			// After a rejected change, the list selection is reset to the attribute's stored
			// default value.
			String defaultValue = attribute.getDefaultValue();
			if (defaultValue == null) defaultValue = "";
			defaultValueComboBox.select(defaultValueComboBox.indexOf(defaultValue));
		}
	}	
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return defaultValueComboBox;
	}
}
