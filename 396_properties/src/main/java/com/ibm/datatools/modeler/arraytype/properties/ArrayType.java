/*
 * Builds the properties section for an SQL array type as a vertical stack of controls, each
 * attached below the one before it: base element type combo, length or precision, scale, interval
 * qualifier, then the element count. update hands the array type to the element count and base
 * type controls. The base type control reports back through a listener that ends in
 * onDataTypeChanged, which defers to the superclass. The three middle controls are kept in the
 * dependent-elements array so the superclass can treat them as a group.
 */
package com.ibm.datatools.modeler.arraytype.properties;

import com.ibm.datatools.modeler.arraytype.properties.column.BaseTypeLengthAndPrecision;
import com.ibm.datatools.modeler.arraytype.properties.column.BaseTypeScale;
import com.ibm.datatools.modeler.arraytype.properties.column.Elements;
import com.ibm.datatools.modeler.properties.column.DataColumn;
import com.ibm.datatools.modeler.properties.column.IntervalQualifier;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/** Datatype class */
public class ArrayType extends DataColumn
{      
   /**
    * Combo for the element data type; its callback drives onDataTypeChanged.
    */
   private BaseDataType myBaseDataType;
   /**
    * Element count control, kept outside the dependent-elements array.
    */
   private Elements maxArraySize;
   /**
    * Array type last passed to update, or null.
    */
   private ArrayDataType myArrayDataType;   
   public ArrayType(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
   {
      super(parent, factory,attachedControl);
      // Registers the help context for this section on the parent composite.
      PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.modeler.arraytype.properties.arraytype_details");      
   }      
   /**
    * Left empty, so no generated element is added for array types.
    */
   protected void AddGeneratedElement(Composite parent,TabbedPropertySheetWidgetFactory factory, Control attachedControl)
   {}
   protected void AddElements(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
   {
      // No attached control is given because BaseDataType pins its own label to the top of the
      // form and ignores this argument.
      myBaseDataType = new BaseDataType(parent, factory, null,
                  new Listener()
                  {
                     public void handleEvent(Event event)
                     {
                        onDataTypeChanged(event);
                     }
                  });
      
      // Sized for exactly the three controls stored below: length/precision, scale and interval
      // qualifier.
      m_dependentElements = new AbstractGUIElement[3];
      int dependentIndex = 0;
      // attachedIndex trails dependentIndex by one, so scale hangs below slot 0, the interval
      // qualifier below slot 1 and the element count below slot 2.
      int attachedIndex = 0;
      //BaseTypeLength        
      m_dependentElements[dependentIndex++] = new BaseTypeLengthAndPrecision(parent, factory,
            myBaseDataType.getAttachedControl());
      //BaseTypeScale
      m_dependentElements[dependentIndex++] = new BaseTypeScale(parent, factory,
            m_dependentElements[attachedIndex++].getAttachedControl());
                  
                  
      //IntervalQualifier
      m_intervalQualifier = new IntervalQualifier(parent, factory,
            m_dependentElements[attachedIndex++].getAttachedControl(),
            new Listener()
            {
               // This listener is listening to IntervalQualifier's changes
               public void handleEvent(Event event)
               {
                  onIntervalQualifierChanged(event);
               }
            });
      // The interval qualifier is stored both in its own field and in the array.
      m_dependentElements[dependentIndex++] = m_intervalQualifier;     
      //Elements        
      maxArraySize = new Elements(parent, factory,
            m_dependentElements[attachedIndex++].getAttachedControl());
   }      
   public void update(SQLObject obj, boolean readOnly)
   {
      // The cast comes before the null check: null passes and returns early, but any other
      // SQLObject type throws ClassCastException.
      myArrayDataType = (ArrayDataType)obj;
      m_readOnly = readOnly;      
      if(myArrayDataType == null)
         return;      
      
      clearControls();
      // The base type is updated last because its update fires the data type callback
      // synchronously, which reaches onDataTypeChanged.
      maxArraySize.update(myArrayDataType, readOnly);
      myBaseDataType.update(myArrayDataType, readOnly);
   }
   /**
    * Target of the base type listener; it only delegates to the superclass.
    */
   public void onDataTypeChanged(Event event){
      super.onDataTypeChanged(event);
   }
}
