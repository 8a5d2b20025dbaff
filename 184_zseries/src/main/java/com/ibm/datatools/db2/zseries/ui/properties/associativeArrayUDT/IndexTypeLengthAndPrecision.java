/*
 * Shows and edits the precision or length of the index element type of a z/OS associative array
 * type. update reads the index type, picks which property applies (precision, length or leading
 * precision), and fills the text box or hides it. Edits are committed on focus loss or Enter,
 * clamped, written through PropertyUtil and then redisplayed by calling update, so the box
 * reflects the stored model value. myOwner and baseDataType carry the owner and the type from
 * update to the edit handler.
 */
package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.arraytype.properties.Activator;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Label and text box pair used to display the precision/length of the index data type of an
 * associative array type (its index element type; the base type's is BaseTypeLengthAndPrecision).
 * 
 */
public class IndexTypeLengthAndPrecision extends AbstractGUIElement 
{

   private Label myLabel;

   private Text myText;
   
   /**
    * The object last passed to update; edits are written through it, and it is redisplayed after
    * each edit.
    */
   private SQLObject myOwner;

   private Listener myListener;

   // Field that is used to determine if this is a default value
   private boolean isDefaultValue = false;
   
   /**
    * The index element's contained type from the last update that found one; onPrecisionChanged
    * does nothing until this is set.
    */
   private DataType baseDataType; 
   
   public IndexTypeLengthAndPrecision(Composite parent,
         TabbedPropertySheetWidgetFactory factory, Control attachedControl)
   {
      myLabel = factory.createLabel(parent, ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_PRECISION_LABEL_TEXT,SWT.NONE);
      myText = factory.createText(parent,"");
      
      int labelWidth = myLabel.computeSize(-1, -1).x;
      FormData data = new FormData();
      // The text box starts 160 px from the left, or 65 px past a label wider than 105 px: a 110
      // px label puts it at 175.
      if (labelWidth > 105)
      {
         data.left = new FormAttachment(0, labelWidth + 65);
      }
      else
      {
         data.left = new FormAttachment(0, 160);
      }      
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);         
      myText.setLayoutData(data);
      
      data = new FormData();
      // The label starts 50 px in and reaches to the left edge of the text box.
      data.left = new FormAttachment(0, 50);
      data.right = new FormAttachment(myText,0);
      data.top = new FormAttachment(myText, 0, SWT.CENTER);
      myLabel.setLayoutData(data);
   
      myListener = new TextChangeListener()
      {
         protected void changeProperty(Event e)
         {
            onPrecisionChanged(e);
         }
      };
      // Both focus loss and Enter (default selection) commit the typed value.
      myText.addListener(SWT.FocusOut, myListener);
      myText.addListener(SWT.DefaultSelection, myListener);
   }

   public void clearControls()
   {
      myText.setText(""); //$NON-NLS-1$
   }
   
   /**
    * Overloaded to take in a parameter which indicates that the passed in object is a
    * Default value
    * 
    * @param obj
    * @param readOnly
    * @param isDefaultValue
    */
   public void update(SQLObject obj,
         boolean readOnly, boolean isDefaultValue)
   {
      // Read by updateControls, which in the leading-precision case computes and stores a default
      // instead of reading the current value.
      this.isDefaultValue = isDefaultValue;
      myOwner = obj;
      // Only z/OS array types are handled; without an index type yet, the controls are hidden.
      if (myOwner instanceof ZSeriesArrayDataType)
      {
         ElementType elementType = ((ZSeriesArrayDataType) myOwner).getZSeriesArrayIndexElementType();
         if (elementType != null)
         {
            baseDataType = elementType.getContainedType();
            // The database of the type decides which of precision, length or leading precision the
            // type supports.
            updateControls(SQLObjectUtilities.getDatabase(baseDataType), baseDataType);
         }
         else
         {
            // With no index element type there is nothing to show, so both controls are hidden.
            myText.setVisible(false);
            myLabel.setVisible(false);
         }
      }
      //And finally invoke the base class behaviour
      super.update(obj, readOnly);
      //Redraw so that a changed leading precision is reflected correctly in the UI.
      myText.getParent().redraw();      
   }
   
   public void update(SQLObject obj,
         boolean readOnly)
   {
      // The plain update treats the object as not a default value, which also resets
      // isDefaultValue after each edit.
      update(obj, readOnly, false);
   }

   private void updateControls(Database db, DataType baseType)
   {
      // Update the text boxes whether it is length based, precision based
      // or both

      if (baseType instanceof PredefinedDataType)
      {
         // Precision is checked before length and leading precision, so a type that supports
         // several shows only its precision.
         if (PropertyUtil.isPrecisionSupported(db,
               (PredefinedDataType) baseType))
         {
            int precision = PropertyUtil.getPrecision(
                  (PredefinedDataType) baseType);
            // A negative precision leaves the text and the visibility as they were.
            if (precision >= 0)
            {
               myText.setText(new Integer(precision).toString());
               myText.setVisible(true);
               myLabel.setVisible(true);
               myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_PRECISION_LABEL_TEXT);
            }
         }
         else if (PropertyUtil.isLengthSupported(db,
               (PredefinedDataType) baseType))
         {
            int length = PropertyUtil.getLength(
                  (PredefinedDataType) baseType);
            // We use definition information from the PredefinedDataType definition.
            PredefinedDataTypeDefinition pdtDef = AbstractGUIElement
                  .getDBDefinition(db).getPredefinedDataTypeDefinition(
                        baseType.getName());
            // A length equal to the definition's large value length is shown as the specifier's
            // name instead of as a number.
            if (pdtDef.isLargeValueSpecifierSupported()
                  && length == pdtDef.getLargeValueSpecifierLength())
            {
               myText.setText(pdtDef.getLargeValueSpecifierName());
            }
            else
               if (length >= 0)
                  myText.setText(new Integer(length)
                        .toString());

           myText.setVisible(true);
           myLabel.setVisible(true);
           myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_LENGTH_LABEL_TEXT);
         }
         else
            if (PropertyUtil.isLeadingPrecisionSupported(db,
                  (PredefinedDataType) baseType))
            {
               // Leading precision is read through IntervalDataType, so this branch expects the
               // type to be an interval type.
               int leadingPrecision = 0;
               // This is the case that leading precision could change because at
               // some point its value does not meet the requirement for the 
               // datatype being used
               if (isDefaultValue){
                  leadingPrecision = PropertyUtil.getDefaultLeadingPrecision(
                     myOwner, (PredefinedDataType) baseType, ((IntervalDataType) baseType).getLeadingQualifier());
                  // For a default value, the computed leading precision is written into the model
                  // before it is displayed.
                  PropertyUtil.setPrecisionAndLength(myOwner, (PredefinedDataType) baseType, leadingPrecision);
               }    
               else {
                  leadingPrecision = PropertyUtil.getLeadingPrecision(
                     (PredefinedDataType) baseType);
               }
               if (leadingPrecision >= 0)
                  myText.setText(new Integer(leadingPrecision)
                        .toString());
               myText.setVisible(true);
               myLabel.setVisible(true);
               myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_PRECISION_LABEL_TEXT);
            }
            else
            {
               // Not all data types have length or precision
               myLabel.setVisible(false);
               myText.setVisible(false);
            }
      }
      else
      {
         // Types that are not predefined have no length or precision to show.
         myLabel.setVisible(false);
         myText.setVisible(false);
      }
   }

   private void onPrecisionChanged(Event e)
   {
      if (baseDataType != null)
      {
         try
         {
            String text = myText.getText();
            // Typing the large value specifier name stores the matching specifier length instead
            // of parsing a number.
            if (PropertyUtil.isLargeValueSpecifierSupported(myOwner, 
            		(PredefinedDataType) baseDataType)
                  && text.equals(
                  PropertyUtil.getLargeValueSpecifierName(myOwner,
                  		(PredefinedDataType) baseDataType)))
            {
               int precision = PropertyUtil.getLargeValueSpecifierLength(
                  myOwner, (PredefinedDataType) baseDataType);

               PropertyUtil.setPrecisionAndLength(myOwner,
            		   (PredefinedDataType) baseDataType, precision);
            }
            else
            {
               // Non-numeric text throws NumberFormatException, which is handled below by
               // redisplaying the stored value.
               int precision = Integer.parseInt(myText.getText());

               // Now check the precision constraints

               int limit = getMaxLimit((PredefinedDataType) baseDataType);

               // A limit of -1 means no maximum was found, and the limit > 0 test skips it; with a
               // maximum of 31, typing 40 stores 31.
               if (precision > limit && limit > 0)
               {
                  precision = limit;
               }

               limit = getMinLimit((PredefinedDataType) baseDataType);
               // The minimum is 1 or the scale: with scale 2, typing 1 stores 2; for a type with
               // no scale, typing 0 or a negative number stores 1.
               if (precision < limit && limit > 0)
               {
                  precision = limit;
               }

               PropertyUtil.setPrecisionAndLength(myOwner, 
            		   (PredefinedDataType) baseDataType, precision);
            }
            // Redisplays from the model, so the box shows the value actually stored after
            // clamping.
            update(myOwner, m_readOnly);
         }
         catch (NumberFormatException numberFormatException)
         {
            // Illegal user input
            update(myOwner, m_readOnly);
         }
         catch (Exception invalidOperation)
         {
            // This will catch operations in this property tab that are invalid
            // Reset any settings we need to.
            Activator.getDefault().writeLog(IStatus.ERROR, 0, invalidOperation.getMessage(), invalidOperation);
            
            // After logging, the box is refilled from the model, dropping the typed text.
            if (myOwner != null)
            {
               update(myOwner, m_readOnly);
            }
         }
      }
   }

   public Control getAttachedControl()
   {
      return myText;
   }
      
   public void EnableControls(boolean enable)
   {
      // Only editability changes, so the text can still be selected and copied while the control
      // is disabled.
      myText.setEditable(enable);
   }

   /*
    * Get and return maximum range of precision value
    */
   private int getMaxLimit(PredefinedDataType type)
   {
      // Stays -1 when no maximum applies; the leading field qualifier is checked first, then
      // precision, then length.
      int maximumPrecision = -1;
      if (PropertyUtil.isLeadingFieldQualifierSupported(myOwner, type))
         maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(myOwner, type,
               ((IntervalDataType) type).getLeadingQualifier());
      else
         if (PropertyUtil.isPrecisionSupported(myOwner, type))
            maximumPrecision = PropertyUtil.getMaximumPrecision(myOwner, type);
         else if (PropertyUtil.isLengthSupported(myOwner, type))
            maximumPrecision = PropertyUtil.getMaximumLength(myOwner, type);

      return maximumPrecision;
   }
   /*
    * Get and return minimum range of precision value
    */
   private int getMinLimit(PredefinedDataType type)
   {
      // Precision cannot go below 1, or below the scale when the type has a positive scale.
      int minPrecision = 1;
      int scale = 0;
      if (PropertyUtil.isScaleSupported(myOwner, type))
    	  scale = PropertyUtil.getScale(type);
      
      if (scale > 0)
         minPrecision = scale;
      return minPrecision;
   }
}
