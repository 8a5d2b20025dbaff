/*
 * Builds the property controls for a table space, each bound to one model feature. Most controls
 * come from the base toolkit. Two custom widgets come from the inner toolkit returned by
 * createWidgetToolkit. LockMaxWidget pairs a checkbox with an integer field, where the model value
 * -1 means the checkbox is checked. DSSegSizeCombo maps the model value 0 to and from its first
 * item, NONE_VALUE.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyCombo;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyGroupWidget;
import com.ibm.datatools.core.ui.properties.PropertyInteger;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetContainer;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

/**
 * Property section for z/OS table spaces.
 */
public class ZSeriesTableSpaceSection extends PropertySection {
    /**
     * Shown as item 0 of both size combos; DSSegSizeCombo reads item 0 as model value 0 and writes
     * model value 0 as item 0.
     */
    private static final String NONE_VALUE = ResourceLoader.INSTANCE.queryString("properties.DSSize.value.none");
    
    @Override
    protected final void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
        // This override is final, so subclasses extend the typed overload below instead. The cast
        // throws ClassCastException if the toolkit is not the TableSpaceWidgetToolkit built in
        // createWidgetToolkit.
        createControls(parent, (TableSpaceWidgetToolkit) toolkit);
    }
    
    protected void createControls(PropertyComposite parent, TableSpaceWidgetToolkit toolkit) {
        toolkit.createPropertyEnumerationCombo(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_TablespaceType(),
            ResourceLoader.INSTANCE.queryString("properties.TableSpaceType.label"));
     
        
       //lay out the checkboxes in a single row
        PropertyComposite checkboxComposite = toolkit.createPropertyComposite(parent);
        // Reuses the composite's own layout and assumes it is a GridLayout; the cast fails
        // otherwise.
        GridLayout checkboxCompositeLayout = (GridLayout) checkboxComposite.getLayout();
        // Five columns let the four checkboxes below sit on one row instead of stacking.
        checkboxCompositeLayout.numColumns = 5;
        checkboxComposite.setLayout(checkboxCompositeLayout);
        
        
        // These checkboxes go into checkboxComposite, not parent, so they share the single row.
        toolkit.createPropertyCheckbox(
            checkboxComposite,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Define(),
            ResourceLoader.INSTANCE.queryString("properties.Define.label"));

        toolkit.createPropertyCheckbox(
            checkboxComposite,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Log(),
            ResourceLoader.INSTANCE.queryString("properties.Log.label"));

        toolkit.createPropertyCheckbox(
            checkboxComposite,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_MemberCluster(),
            ResourceLoader.INSTANCE.queryString("properties.MemberCluster.label"));

        toolkit.createPropertyCheckbox(
            checkboxComposite,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Close(),
            ResourceLoader.INSTANCE.queryString("properties.Close.label"));
        
        
        /* The first item stands for "no value", so that the combo
         * is not blank by default
         */
        toolkit.createDSSegSizeCombo(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_DsSize(),
            new String[] { NONE_VALUE, "1", "2", "4", "8", "16", "32", "64" },
            ResourceLoader.INSTANCE.queryString("properties.DSSize.label"));

        // Segment sizes are multiples of 4 from 4 to 64; a model value missing from this list
        // shows as blank text.
        toolkit.createDSSegSizeCombo(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_SegSize(),
            new String[] {NONE_VALUE, "4", "8", "12", "16", "20", "24", "28", "32", "36", "40", "44", "48", "52", "56", "60", "64" },
            ResourceLoader.INSTANCE.queryString("properties.SegmentSize.label"));
        
        /* 1-255 are the boundaries */
        toolkit.createPropertyInteger(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_MaximumRows(),
            ResourceLoader.INSTANCE.queryString("properties.MaximumRows.label"),
            0,            
            1L,            
            255L);
        
        // The widget binds itself to the LockMax feature in its constructor, so no feature is
        // passed here.
        toolkit.createLockMaxWidget(
            parent,
            ResourceLoader.INSTANCE.queryString("properties.LockMax.label"));
        
        toolkit.createPropertyEnumerationCombo(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_LockSize(),
            ResourceLoader.INSTANCE.queryString("properties.LockSize.label"));
 
        toolkit.createPropertyText(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_BufferPoolName(),
            ResourceLoader.INSTANCE.queryString("properties.BufferPoolName.label"));

        toolkit.createPropertyEnumerationCombo(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_EncodingScheme(),
            ResourceLoader.INSTANCE.queryString("properties.EncodingScheme.label"));

        // LockPart is added to parent, so it sits on its own row below the other controls rather
        // than in the checkbox row.
        toolkit.createPropertyCheckbox(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_LockPart(),
            ResourceLoader.INSTANCE.queryString("properties.LockPart.label"));
        
        
    }
    
    @Override
    protected PropertyWidgetToolkit createWidgetToolkit() {
        // Supplies the subclass that the cast in createControls depends on.
        return new TableSpaceWidgetToolkit();
    }
    
    /**
     * Each factory method builds its widget, then calls paintBordersFor and adapt, so the widget
     * gets the same look as the widgets the base toolkit creates.
     */
    private class TableSpaceWidgetToolkit extends PropertyWidgetToolkit {
        public LockMaxWidget createLockMaxWidget(PropertyWidgetContainer parent, String label) {
            LockMaxWidget lockMaxWidget = new LockMaxWidget(parent, label, this);
            paintBordersFor(lockMaxWidget);
            adapt(lockMaxWidget);
            return lockMaxWidget;
        }
        public DSSegSizeCombo createDSSegSizeCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String[] items, String label) {
            DSSegSizeCombo sizeCombo = new DSSegSizeCombo(parent, attribute, items, label, this);
            paintBordersFor(sizeCombo);
            adapt(sizeCombo);
            return sizeCombo;
        }
    }
    
    /**
     * Shows LockMax as a checkbox plus an integer field, both in this group. The model value -1
     * selects the checkbox and disables the field; any other value is edited in the field.
     */
    private class LockMaxWidget extends PropertyGroupWidget {
        private Button systemCheckbox;
        private PropertyInteger lockMaxInteger;
        
        protected LockMaxWidget(PropertyWidgetContainer parent, String label, TableSpaceWidgetToolkit toolkit) {
            super(parent, ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_LockMax(), label, toolkit);
            // Two columns: checkbox on the left, integer field on the right.
            setLayout(new GridLayout(2, false));
            
            systemCheckbox = toolkit.createButton(this, ResourceLoader.INSTANCE.queryString("properties.LockMax.SystemCheckbox.label"), SWT.CHECK);
            systemCheckbox.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Runs only on user clicks, which pushes the new state into the field and its
                    // listeners.
                    setSystem(systemCheckbox.getSelection());
                }
            });
            
            lockMaxInteger = toolkit.createPropertyInteger(this, ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_LockMax());
        }
        
        @Override
        public void clear() {
            super.clear();
            // The base clear does not touch this extra checkbox, so it is unchecked here.
            systemCheckbox.setSelection(false);
        }
        
        @Override
        public void setValue(Object value) {
            // Clearing first leaves the checkbox unchecked when value is null; the field's enabled
            // state is then left as it was.
            clear();
            
            lockMaxInteger.setValue(value);

            if (value != null) {
                // Assumes an Integer value. For -1 the checkbox is checked and the field disabled;
                // for 500 it is unchecked and the field enabled.
                boolean lockMaxValueIsSystem = ((Integer) value).intValue() == -1;
                systemCheckbox.setSelection(lockMaxValueIsSystem);
                lockMaxInteger.setEnabled(!lockMaxValueIsSystem);
            }
        }

        @Override
        public Object getValue() {
            // Always read from the field, which holds -1 while the checkbox is checked.
            return lockMaxInteger.getValue();
        }
        
        @Override
        protected Control getMainControl() {
            return lockMaxInteger.getMainControl();
        }
        
        private void setSystem(boolean system) {
            // Checking writes -1. Unchecking writes 0, not the number that was there before.
            lockMaxInteger.setValue(system ? new Integer(-1) : new Integer(0));
            lockMaxInteger.setEnabled(!system);
            // Firing FocusOut makes the field's focus-loss listeners run now, as if the user had
            // left the field after typing the value.
            lockMaxInteger.getMainControl().notifyListeners(SWT.FocusOut, null);
        }
    }
    /**
     * A combo over fixed size strings whose item 0 stands for the model value 0.
     */
    private class DSSegSizeCombo extends PropertyCombo {
        protected DSSegSizeCombo(PropertyWidgetContainer parent, EStructuralFeature attribute, String[] items, String label, PropertyWidgetToolkit toolkit) {
            super(parent, attribute, items, label, toolkit);
        }       

        @Override
        public void setValue(Object value) {
            if (value != null) {
                String valStr = value.toString();
                int valueIndex = -1;
                // "0" maps to index 0. Any other value is matched by its item text: in the DSSize
                // list, 16 gives index 5, while 3 gives -1 and blank text.
                if (valStr.equals("0"))                    
                    valueIndex = 0;
                else                
                    valueIndex = propertyCombo.indexOf(valStr);
                                
                if (valueIndex < 0) {
                    propertyCombo.setText("");
                } else {
                    propertyCombo.select(valueIndex);
                }
                    
            } else {
                // A null value also shows as blank rather than as the none item.
                propertyCombo.setText("");
            }
        }
        
        @Override
        public Object getValue() {
            // The Java type of the bound attribute decides whether an Integer or the item text is
            // returned.
            Class attributeJavaType = getAttribute().getEType().getInstanceClass();
    
            if (attributeJavaType == int.class || attributeJavaType == Integer.class) {
                try {
                    int selIndex = propertyCombo.getSelectionIndex();
                    
                    // Index 0 yields 0, and "32" decodes to 32. With nothing selected the index is
                    // -1, getItem throws, and the catch returns 0.
                    if (selIndex == 0)
                        return new Integer(0);
                    else
                        return Integer.decode(propertyCombo.getItem(selIndex));
                } catch (Exception e) {
                    return new Integer(0);
                }
            }

            // For non-integer attributes the selected item text is returned as is.
            return propertyCombo.getItem(propertyCombo.getSelectionIndex());
        }
    }
}
