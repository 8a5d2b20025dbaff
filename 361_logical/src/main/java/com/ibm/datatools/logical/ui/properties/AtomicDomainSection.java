/*
 * Builds the property page for an atomic domain: a base type combo, numeric fields for length,
 * precision and scale, and a physical option combo. The base type combo and all three numeric
 * fields are bound to the same base type feature. Each field's setValue therefore receives the
 * whole stored type string and shows only its own part, and each field's getValue rebuilds the
 * full type string from the combo selection and the field contents. The physical option combo is
 * bound to its own feature and translates between option literals and localized display texts. The
 * private toolkit that creates these widgets is supplied through createWidgetToolkit.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyGroup;
import com.ibm.datatools.core.ui.properties.PropertyInteger;
import com.ibm.datatools.core.ui.properties.PropertyListCombo;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertyWidgetContainer;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.DomainPhysicalOption;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * A property section for atomic domain.
 * 
 */
public class AtomicDomainSection extends LogicalPropertySection {

    /**
     * Display texts for the four physical options. They fill the option list in this order and are
     * matched case-insensitively in PropertyPhysicalOptionCombo.getValue. If two texts were equal
     * ignoring case, the earlier match would always win.
     */
    private static String NONE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString(
            "properties.atomicDomain.physicalOption.none");//$NON-NLS-1$

    
    private static String DISTINCT_TYPE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString(
            "properties.atomicDomain.physicalOption.distinct.type");//$NON-NLS-1$

    
    private static String STRUCTURED_TYPE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString(
            "properties.atomicDomain.physicalOption.structured.type");//$NON-NLS-1$

    
    private static String DOMAIN_TYPE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString(
            "properties.atomicDomain.physicalOption.domain.type");//$NON-NLS-1$

    
    /**
     * The default length of applicable data types, such as CHAR and VARCHAR
     */
    private static final int DEFAULT_LENGTH = 10;
    
    
    /**
     * The default precision of applicable data types, such as DECIMAL and NUMERIC.
     */
    private static final int DEFAULT_PRECISION = 5;
    
    
    /**
     * The default scale of applicable data types, such as DECIMAL and NUMERIC.
     */
    private static final int DEFAULT_SCALE = 0;
    
    
    /**
     * The base type field.
     */
    private PropertyTypeCombo baseTypeCombo;
    
    
    /**
     * The length field.
     */
    private PropertyLengthInteger lengthInteger;
    
    
    /**
     * The precision integer field.
     */
    private PropertyPrecisionInteger precisionInteger;
    
    
    /**
     * The scale integer field.
     */
    private PropertyScaleInteger scaleInteger;
    

    /**
     * The physical option.
     */
    private PropertyPhysicalOptionCombo physicalOptionCombo;
    

    /**
     * {@inheritDoc}
     */
    protected PropertyWidgetToolkit createWidgetToolkit() {
        // createControls casts the toolkit it receives to this type, so this override is what lets
        // that cast succeed.
        return new AtomicDomainPropertyWidgetToolkit();
    }

    /**
     * {@inheritDoc}
     */
    protected void createControls(PropertyComposite parent, LogicalWidgetToolkit toolkit) {

        // Succeeds only when the toolkit passed in is the one made by createWidgetToolkit; any
        // other LogicalWidgetToolkit throws ClassCastException here.
        AtomicDomainPropertyWidgetToolkit atomicDomainToolkit = (AtomicDomainPropertyWidgetToolkit) toolkit;
        
        // The trailing true selects the overload that forwards suppressShowProperties to the
        // combo.
        baseTypeCombo = atomicDomainToolkit.createPropertyTypeCombo(parent,
                ResourceLoader.getResourceLoader().queryString("properties.atomicDomain.baseType.label"), //$NON-NLS-1$
                new PropertyListSelector() {
            
                    // Ignores inputValue, so every element is offered the same full list of data
                    // types from DataTypeHelper.
                    public List getPropertyListValues(Object inputValue) {
                        return Arrays.asList(DataTypeHelper.getInstance().getDataTypes());
                    }
                
                }, true);
        
        // Length, precision and scale are all created against the toolkit's base type feature
        // rather than features of their own; 0 is the style handed on to each widget.
        lengthInteger = atomicDomainToolkit.createPropertyLengthInteger(parent, ResourceLoader.getResourceLoader()
                .queryString("properties.atomicDomain.length.label"), //$NON-NLS-1$   
                0);

        precisionInteger = atomicDomainToolkit.createPropertyPrecisionInteger(parent, ResourceLoader
                .getResourceLoader().queryString("properties.atomicDomain.precision.label"), //$NON-NLS-1$    
                0);
        
        scaleInteger = atomicDomainToolkit.createPropertyScaleInteger(parent, ResourceLoader.getResourceLoader()
                .queryString("properties.atomicDomain.scale.label"), //$NON-NLS-1$                    
                0);
        
        // Bound to the physical option feature; the selector below always supplies the four
        // display texts in fixed order.
        physicalOptionCombo = atomicDomainToolkit.createPropertyPhysicalOptionCombo(parent, 
                ResourceLoader.getResourceLoader().queryString("properties.atomicDomain.physicalOption.label"), //$NON-NLS-1$
                new PropertyListSelector() {
            
                    public List getPropertyListValues(Object inputValue) {
                        return Arrays.asList(new String[] {NONE_OPTION_TEXT, DISTINCT_TYPE_OPTION_TEXT,
                                    STRUCTURED_TYPE_OPTION_TEXT, DOMAIN_TYPE_OPTION_TEXT});
                    }
                
                }, true);
        
    }

    /**
     * The toolkit for UI widgets.
     *
     */
    private class AtomicDomainPropertyWidgetToolkit extends LogicalWidgetToolkit {

        /**
         * {@inheritDoc}
         */
        public PropertyTypeCombo createPropertyTypeCombo(PropertyWidgetContainer parent, String label,
                PropertyListSelector listSelector) {
            // Only PropertyComposite and PropertyGroup parents are accepted. Any other container,
            // including null, fails both instanceof checks and throws IllegalArgumentException.
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                // Binds the combo to the base type feature held in the attribute field and renders
                // entries with a plain LabelProvider.
                PropertyTypeCombo propertyListCombo = new PropertyTypeCombo(parent, attribute, label, listSelector,
                        new LabelProvider(), this);
                this.paintBordersFor(propertyListCombo);
                return propertyListCombo;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        
        /**
         * Same as the three-argument form but passes suppressShowProperties on to the combo
         * constructor.
         */
        public PropertyTypeCombo createPropertyTypeCombo(PropertyWidgetContainer parent, String label,
                PropertyListSelector listSelector, boolean suppressShowProperties) {
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                PropertyTypeCombo propertyListCombo = new PropertyTypeCombo(parent, attribute, label, listSelector,
                        new LabelProvider(), this, suppressShowProperties);
                this.paintBordersFor(propertyListCombo);
                return propertyListCombo;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        

        /**
         * {@inheritDoc}
         */
        public PropertyPhysicalOptionCombo createPropertyPhysicalOptionCombo(PropertyWidgetContainer parent, String label,
                PropertyListSelector listSelector) {
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                // Uses the physical option feature instead of the attribute field, so this combo
                // stores a DomainPhysicalOption rather than a type string.
                PropertyPhysicalOptionCombo propertyListCombo = new PropertyPhysicalOptionCombo(parent,
                        LogicalDataModelPackage.eINSTANCE.getAtomicDomain_PhysicalOption(), label, listSelector,
                        new LabelProvider(), this);
                this.paintBordersFor(propertyListCombo);
                return propertyListCombo;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        
        public PropertyPhysicalOptionCombo createPropertyPhysicalOptionCombo(PropertyWidgetContainer parent, String label,
                PropertyListSelector listSelector, boolean suppressShowProperties) {
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                PropertyPhysicalOptionCombo propertyListCombo = new PropertyPhysicalOptionCombo(parent,
                        LogicalDataModelPackage.eINSTANCE.getAtomicDomain_PhysicalOption(), label, listSelector,
                        new LabelProvider(), this, suppressShowProperties);
                this.paintBordersFor(propertyListCombo);
                return propertyListCombo;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        
        /**
         * Creates a new length field.
         *
         * @param parent The parent
         * @param label The text label
         * @param style The style
         * @return The text field
         */
        public PropertyLengthInteger createPropertyLengthInteger(PropertyWidgetContainer parent, String label, int style) {
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                // Minimum and maximum are derived from the instance class of the base type
                // feature, the same feature each numeric field here is bound to.
                PropertyLengthInteger propertyInteger = new PropertyLengthInteger(parent, attribute, label, style, 
                        getDefaultMinIntegerValue((attribute.getEType().getInstanceClass())), 
                        getDefaultMaxIntegerValue((attribute.getEType().getInstanceClass())), this);
                this.paintBordersFor(propertyInteger);
                return propertyInteger;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        
        
        /**
         * Creates a new precision field.
         *
         * @param parent The parent
         * @param label The text label
         * @param style The style
         * @return The text field
         */
        public PropertyPrecisionInteger createPropertyPrecisionInteger(PropertyWidgetContainer parent, String label, int style) {
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                PropertyPrecisionInteger propertyInteger = new PropertyPrecisionInteger(parent, attribute, label, style, 
                        getDefaultMinIntegerValue((attribute.getEType().getInstanceClass())), 
                        getDefaultMaxIntegerValue((attribute.getEType().getInstanceClass())), this);
                this.paintBordersFor(propertyInteger);
                return propertyInteger;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        

        /**
         * Creates a new scale field.
         *
         * @param parent The parent
         * @param label The text label
         * @param style The style
         * @return The text field
         */
        public PropertyScaleInteger createPropertyScaleInteger(PropertyWidgetContainer parent, String label, int style) {
            if (parent instanceof PropertyComposite || parent instanceof PropertyGroup) {
                PropertyScaleInteger propertyInteger = new PropertyScaleInteger(parent, attribute, label, style, 
                        getDefaultMinIntegerValue((attribute.getEType().getInstanceClass())), 
                        getDefaultMaxIntegerValue((attribute.getEType().getInstanceClass())), this);
                this.paintBordersFor(propertyInteger);
                return propertyInteger;
            } else {
                throw new IllegalArgumentException("parent must be either PropertyComposite or PropertyGroup"); //$NON-NLS-1
            }
        }
        
        
        /**
         * Shared by all create methods except the physical option ones. Instance initializers run
         * during construction, so it is set before any create method can read it even though it is
         * declared last.
         */
        private final EStructuralFeature attribute = LogicalDataModelPackage.eINSTANCE.getAtomicDomain_BaseType();
        
    }

    /**
     * Returns the type's value, determined by the various value fields.
     * 
     * @return The type's value
     */
    private String getTypeValue() {
        // The combo's own selection, a bare type name without any length, precision or scale
        // added.
        String baseType = baseTypeCombo.getRawValue();
        
        try {
            // Checked in this order: a type that supports length only ever gets a length.
            // Precision and scale are considered only for types without length support.
            if (DataTypeInstanceHelper.getDefault().supportsLength(baseType)) {
                // An empty length field falls back to DEFAULT_LENGTH, so a length-capable base
                // type with nothing entered becomes setLength(baseType, 10).
                if (lengthInteger.getRawValue() == null)
                    baseType = DataTypeInstanceHelper.getDefault().setLength(baseType, DEFAULT_LENGTH);
                else
                    baseType = DataTypeInstanceHelper.getDefault().setLength(baseType,
                            lengthInteger.getRawValue().intValue());
            } else if (DataTypeInstanceHelper.getDefault().supportsPrecision(baseType)
                    && DataTypeInstanceHelper.getDefault().supportsScale(baseType)) {
                // Precision and scale are applied one after the other, each on the result of the
                // previous call. With both fields empty this gives setPrecision(baseType, 5)
                // followed by setScale on that result with 0.
                if (precisionInteger.getRawValue() == null)
                    baseType = DataTypeInstanceHelper.getDefault().setPrecision(baseType, DEFAULT_PRECISION);
                else
                    baseType = DataTypeInstanceHelper.getDefault().setPrecision(baseType,
                            precisionInteger.getRawValue().intValue());

                if (scaleInteger.getRawValue() == null)
                    baseType = DataTypeInstanceHelper.getDefault().setScale(baseType, DEFAULT_SCALE);
                else
                    baseType = DataTypeInstanceHelper.getDefault().setScale(baseType,
                            scaleInteger.getRawValue().intValue());
            } else if (DataTypeInstanceHelper.getDefault().supportsPrecision(baseType)) {
                // Types with precision but no scale get only a precision, which defaults to 5 when
                // the field is empty.
                if (precisionInteger.getRawValue() == null)
                    baseType = DataTypeInstanceHelper.getDefault().setPrecision(baseType, DEFAULT_PRECISION);
                else
                    baseType = DataTypeInstanceHelper.getDefault().setPrecision(baseType,
                            precisionInteger.getRawValue().intValue());
            }
        } catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
            // ignored, the base type is returned as far as it was built
        }

        // If a helper call throws, the result is whatever was built before the failure, for
        // example precision applied but scale not. A type with neither length nor precision
        // support is returned as the bare combo selection.
        return baseType;
    }

    
    /**
     * Property Base Type Combo.
     */
    private class PropertyTypeCombo extends PropertyListCombo {

        protected PropertyTypeCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit) {
            super(parent, attribute, label, listSelector, labelProvider, toolkit);
        }

        protected PropertyTypeCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit, boolean suppressShowProperties) {
            super(parent, attribute, label, listSelector, labelProvider, toolkit, suppressShowProperties);
        }
        
        /**
         * {@inheritDoc}
         */
        public void setValue(Object value) {
            // The incoming value is the full stored type string; only its type name part is shown
            // in the combo.
            String type = DataTypeInstanceHelper.getDefault().extractTypeName((String) value);
            //Only primitive types use values
            if (DataTypeHelper.getInstance().isPrimitive(type)) {
                super.setValue(type);
            } else {
                // Non-primitive type names clear the selection instead of being shown.
                super.setValue(null);
            }
        }
        
        /**
         * {@inheritDoc}
         */
        public Object getValue() {
            // Reports the composite type from all fields, so writing this combo stores the base
            // type together with the current length, precision or scale.
            return AtomicDomainSection.this.getTypeValue();
        }

        /**
         * Returns the raw value of the combo.
         * 
         * @return The raw value
         */
        public String getRawValue() {
            // Reads the combo's own selection through the superclass. getTypeValue calls this
            // method, so routing it through the overridden getValue would recurse endlessly.
            return (String) super.getValue();
        }

    }

    /**
     * Property Physical Option Combo.
     */
    private class PropertyPhysicalOptionCombo extends PropertyListCombo {

        protected PropertyPhysicalOptionCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit) {
            super(parent, attribute, label, listSelector, labelProvider, toolkit);
        }

        protected PropertyPhysicalOptionCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit, boolean suppressShowProperties) {
            super(parent, attribute, label, listSelector, labelProvider, toolkit, suppressShowProperties);
        }
        
        /**
         * Sets the combo box text matching the given physical option.
         * 
         * @param value The DomainPhysicalOption value
         */
        public void setValue(Object value) {         
            // Stays empty for option values outside 0 to 3, so such a value clears the displayed
            // text.
            String selectedOption = "";
            // Requires a DomainPhysicalOption. Its numeric value picks the display text; for
            // example 2 shows STRUCTURED_TYPE_OPTION_TEXT.
            DomainPhysicalOption physicalOption = (DomainPhysicalOption) value;
            switch(physicalOption.getValue()) {
                case 0: 
                	selectedOption = NONE_OPTION_TEXT;
                    break;
                case 1:
                	selectedOption = DISTINCT_TYPE_OPTION_TEXT;
                    break;
                case 2:
                	selectedOption = STRUCTURED_TYPE_OPTION_TEXT;
                    break;
                case 3:
                	selectedOption = DOMAIN_TYPE_OPTION_TEXT;
                    break;
                default:
                    break;
            }
            
            super.setValue(selectedOption);
            
        }
        
        /**
         * Return corresponding DomainPhysicalOption value.
         * 
         * @return The corresponding DomainPhysicalOption value
         */
        public Object getValue() { 
            // Remains null when the displayed text matches none of the four options, for example
            // the empty text set for an unknown option value.
            DomainPhysicalOption physicalOption = null;
            String selectedOption = physicalOptionCombo.getRawValue();
            
            try {  
                if (selectedOption.equalsIgnoreCase(NONE_OPTION_TEXT)) {
                    physicalOption = DomainPhysicalOption.NONE_LITERAL;
                } else if (selectedOption.equalsIgnoreCase(DISTINCT_TYPE_OPTION_TEXT)) {
                    physicalOption = DomainPhysicalOption.DISTINCT_TYPE_LITERAL;
                } else if (selectedOption.equalsIgnoreCase(STRUCTURED_TYPE_OPTION_TEXT)) {
                    physicalOption = DomainPhysicalOption.STRUCTURED_TYPE_LITERAL;
                } else if (selectedOption.equalsIgnoreCase(DOMAIN_TYPE_OPTION_TEXT)) {
                    physicalOption = DomainPhysicalOption.PHYSICAL_DOMAIN_TYPE_LITERAL;
                }
            } catch(InvalidOperationException e) {
                // Falls back to NONE when matching raises InvalidOperationException.
                physicalOption = DomainPhysicalOption.NONE_LITERAL;
            }
            
            return physicalOption;
        }
        
        /**
         * Returns the raw value of the combo.
         * 
         * @return The raw value
         */
        public String getRawValue() {
            // Plain combo text from the superclass, bypassing the text-to-literal mapping in
            // getValue.
            return (String) super.getValue();
        }

    }
    
    
    /**
     * Property Length Integer.
     */
    private class PropertyLengthInteger extends PropertyIntegerText {

        protected PropertyLengthInteger(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                int style, long minValue, long maxValue, PropertyWidgetToolkit toolkit) {
            super(parent, attribute, label, style, minValue, maxValue, toolkit);
        }
        
        /**
         * Sets the length value if the length is supported by the given type value.
         * 
         * @param value The type value
         */
        public void setValue(Object value) {
            // The value is the whole stored type string. Types without length support leave the
            // field empty.
            if (DataTypeInstanceHelper.getDefault().supportsLength((String) value)) {
                String length = String.valueOf(DEFAULT_LENGTH);
                try {
                    // On success this is the length part as text, which may be empty or "-1".
                    length = DataTypeInstanceHelper.getDefault().extractLength((String) value);
                } catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
                    // When the length cannot be extracted, the field shows 10. The model's base
                    // type is then rewritten at once by a set command built from getValue, which
                    // joins the combo selection with this field's text. The return skips the
                    // display steps below.
                    super.setValue(DEFAULT_LENGTH);
                    // store the base type with the default length in the model
                    ICommand command = CommandFactory.INSTANCE.createSetCommand("Set base type with default length", getElement(),  //$NON-NLS-1$
                            getAttribute(), getValue());
                    DataToolsPlugin.getDefault().getCommandManager().execute(command);
                    return;
                }
                // An empty length part also shows the default, so "" becomes "10".
                if (length.isEmpty()) length = String.valueOf(DEFAULT_LENGTH);
                // -1 is displayed as MAX, the inverse of getValue, which turns MAX back into -1.
                if ((Integer.valueOf(length)).intValue() == -1) {
                    super.setValue("MAX"); //$NON-NLS-1$
                } else {
                    super.setValue(length);
                }
            } else {
                // Cleared for types without a length so no stale number stays visible.
                super.setValue(""); //$NON-NLS-1$
            }
        }

        /**
         * Returns the base type with the length entered in the field.
         * 
         * @return The type value
         */
        public Object getValue() {
            // Starts from the combo selection rather than the stored type, so the length is
            // applied to whatever base type is currently picked.
            String baseType = AtomicDomainSection.this.baseTypeCombo.getRawValue();
            try {
                if (DataTypeInstanceHelper.getDefault().supportsLength(baseType)) {
                    // A missing or empty text gives the default length. Types without length
                    // support return the combo selection unchanged.
                    if(propertyText.getText()!=null && propertyText.getText().length()>0) {
                        int length = DEFAULT_LENGTH;
                        try {
                            // Non-numeric text becomes -1 only for MAX in any case; other text
                            // keeps 10. For example, "abc" yields setLength(baseType, 10) and
                            // "max" yields setLength(baseType, -1).
                            length = Integer.parseInt(propertyText.getText());
                        }catch(NumberFormatException e) {
                            if(propertyText.getText().equalsIgnoreCase("MAX")){ //$NON-NLS-1$
                                length = -1;
                            }
                        }
                        baseType = DataTypeInstanceHelper.getDefault().setLength(baseType, length);
                    } else {
                        baseType = DataTypeInstanceHelper.getDefault().setLength(baseType, DEFAULT_LENGTH);
                    }
                }
            }
            catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
                // ignored, the base type is returned as far as it was built
            }
            // If setLength throws, the combo selection is returned without a length.
            return baseType;
        }

        /**
         * Returns the raw value of the field.
         * 
         * @return The raw value
         */
        public Number getRawValue() {
            // Superclass value cast to Number. getTypeValue treats null as an empty field and
            // applies the default.
            return (Number) super.getValue();
        }
        
        /**
         * setEnabled depending on the selected base type.
         * 
         * @param enabled Whether the field may be enabled
         */
        public void setEnabled (boolean enabled) {
            
            // Enabled only when an element is set and its stored base type supports length. The
            // type is read from the model, not the combo, so enablement follows the saved base
            // type. The element must be an AtomicDomain for the cast to succeed.
            super.setEnabled(enabled && getElement() != null 
                    && DataTypeInstanceHelper.getDefault().supportsLength(((AtomicDomain)getElement()).getBaseType()));
            
        }
        
    }

    
    /**
     * Property Precision Integer.
     */
    private class PropertyPrecisionInteger extends PropertyInteger {

        protected PropertyPrecisionInteger(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                int style, long minValue, long maxValue, PropertyWidgetToolkit toolkit) {
            super(parent, attribute, label, style, minValue, maxValue, toolkit);
        }
        
        /**
         * Sets the precision value if the precision is supported by the given type value.
         * 
         * @param value The type value
         */
        public void setValue(Object value) {
            // As with length, the value is the whole type string. Types without precision support
            // show an empty field.
            if (DataTypeInstanceHelper.getDefault().supportsPrecision((String) value)) {
                try {
                    // The extracted precision text is parsed with Integer.decode and shown as a
                    // number.
                    super.setValue(Integer.decode(DataTypeInstanceHelper.getDefault().extractPrecision((String) value)));
                } catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
                    // If extraction fails, the field shows the default 5 instead.
                    super.setValue(Integer.toString(DEFAULT_PRECISION));
                }
            } else {
                super.setValue(""); //$NON-NLS-1$
            }
        }
        
        /**
         * {@inheritDoc}
         */
        public Object getValue() {
            // Returns the composite type string, so editing precision writes the whole base type
            // including length or scale.
            return AtomicDomainSection.this.getTypeValue();
        }

        /**
         * Returns the raw value of the field.
         * 
         * @return The raw value
         */
        public Number getRawValue() {
            return (Number) super.getValue();
        }
        
        /**
         * setEnabled depending on the selected base type.
         * 
         * @param enabled Whether the field may be enabled
         */
        public void setEnabled (boolean enabled) {
            // Same rule as the length field, but it checks precision support of the model's stored
            // base type.
            super.setEnabled(enabled && getElement() != null 
                    && DataTypeInstanceHelper.getDefault().supportsPrecision(((AtomicDomain)getElement()).getBaseType()));
        }
        
    }

    
    
    /**
     * Property Scale Integer.
     */
    private class PropertyScaleInteger extends PropertyInteger {

        protected PropertyScaleInteger(PropertyWidgetContainer parent, EStructuralFeature attribute, String label,
                int style, long minValue, long maxValue, PropertyWidgetToolkit toolkit) {
            super(parent, attribute, label, style, minValue, maxValue, toolkit);
        }

        /**
         * Sets the scale value if the scale is supported by the given type value.
         * 
         * @param value The type value
         */
        public void setValue(Object value) {
            // Types without scale support show an empty field; the value is again the full type
            // string.
            if (DataTypeInstanceHelper.getDefault().supportsScale((String) value)) {
                try {
                    // The extracted scale text is parsed with Integer.decode and shown as a
                    // number.
                    super.setValue(Integer.decode(DataTypeInstanceHelper.getDefault().extractScale((String) value)));
                } catch (DataTypeInstanceHelper.DataTypeInstanceException e) {
                    // If extraction fails, the field shows the default 0.
                    super.setValue(Integer.toString(DEFAULT_SCALE));
                }
            } else {
                super.setValue(""); //$NON-NLS-1$
            }
        }
        
        /**
         * {@inheritDoc}
         */
        public Object getValue() {
            // Returns the composite type string, so editing scale writes the whole base type.
            return AtomicDomainSection.this.getTypeValue();
        }
        
        /**
         * Returns the raw value of the field.
         * 
         * @return The raw value
         */
        public Number getRawValue() {
            return (Number) super.getValue();
        }
        
        /**
         * setEnabled depending on the selected base type.
         * 
         * @param enabled Whether the field may be enabled
         */
        public void setEnabled (boolean enabled) {
            // Enabled only for an element whose stored base type supports scale, regardless of the
            // current combo selection.
            super.setEnabled(enabled && getElement() != null
                    && DataTypeInstanceHelper.getDefault().supportsScale(((AtomicDomain)getElement()).getBaseType()));
        }
        
    }

}
