/*
 * Shows the element data type of an array as a read-only drop-down under an "elements" heading,
 * filled with the local data type names for the object. update selects the current element type
 * and then fires the owner's callback. A selection by the user is turned into a predefined type
 * from the database definition. It is written to the element type through the command manager, and
 * the callback fires again. If that throws InvalidOperationException, the user sees a message and
 * the combo goes back to the last type that was applied.
 */
package com.ibm.datatools.modeler.arraytype.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.arraytype.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * BaseDataType is a composite which manages the data type combo box display.
 * 
 */
public class BaseDataType extends AbstractGUIElement
{
   /**
    * Its selection is the single source for the type name applied in onDataTypeChanged.
    */
   private Combo baseDataTypeComboBox;
   /**
    * Last known element type. It is used to restore the selection after a failed change, so it is
    * updated only after a successful command.
    */
   private DataType myBaseType;
   /**
    * Shared by the Selection and DefaultSelection events.
    */
   private Listener domainListener = null;
   private Listener callbackListener; //used to pass the data type changed event to the owner
   /**
    * Set by update; onDataTypeChanged needs it, so that handler must not run before update.
    */
   private ArrayDataType myArrayDataType; 
   private Label elementsLabel;

   public BaseDataType(Composite parent, TabbedPropertySheetWidgetFactory factory,
         Control attachedControl,
         Listener callbackListener)
   {
      super();
      this.callbackListener = callbackListener;      
      
      // The heading is pinned to the top of the form, and the combo is laid out just below it.
      elementsLabel = factory.createLabel(parent,ResourceLoader.ELEMENTS_LABEL,SWT.NONE);      
      FormData data = new FormData();
      data.left = new FormAttachment(0,0);
      data.right = new FormAttachment(100,0);
      data.top = new FormAttachment(0,0);      
      elementsLabel.setLayoutData(data);
      
      Label label = factory.createLabel(parent,
            com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_LABEL_TEXT, SWT.NONE);
      baseDataTypeComboBox = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.FLAT);

      // Combo left offset: a label wider than 105 pixels pushes it to width + 65 (120 gives 185),
      // otherwise it sits at 160. The label spans from 50 to the combo's left edge, centered on it
      // vertically.
      int labelWidth = label.computeSize(-1, -1).x;      
      data = new FormData();
      if (labelWidth > 105)
      {
         data.left = new FormAttachment(0, labelWidth + 65);
      }
      else
      {
         data.left = new FormAttachment(0, 160);
      }

      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(elementsLabel,4,SWT.BOTTOM);      
      baseDataTypeComboBox.setLayoutData(data);
      
      data = new FormData();
      data.left = new FormAttachment(0, 50);
      data.right = new FormAttachment(baseDataTypeComboBox,0);
      data.top = new FormAttachment(baseDataTypeComboBox, 0, SWT.CENTER);
      label.setLayoutData(data);
      
      domainListener = new Listener()
      {
         public void handleEvent(Event event)
         {
            onDataTypeChanged(baseDataTypeComboBox, event);
         }
      };
      
      baseDataTypeComboBox.addListener(SWT.Selection, domainListener);
      baseDataTypeComboBox.addListener(SWT.DefaultSelection, domainListener);
   }

   private void populateDataTypes(SQLObject columnSQLObject)
   {
      clearControls();
      
      // Replaces any existing items with the local data type names for the given object.
      baseDataTypeComboBox.setItems((String[]) PropertyUtil.getLocalDatatypes(columnSQLObject).toArray(new String[0]));
      
   }

   public void update(SQLObject obj, boolean readOnly)
   {
      m_readOnly = readOnly;
      // No null check here; ArrayType.update returns before calling this with null.
      myArrayDataType = (ArrayDataType)obj;      
      ElementType eleType = myArrayDataType.getElementType();      
      if(eleType !=null )
      {
         myBaseType = eleType.getDataType();
         if (myBaseType!=null)
         {
            String name = myBaseType.getName();      
            if (!m_readOnly)
            {
               populateDataTypes(myArrayDataType);         
               // If the name is not among the local types, indexOf gives -1, which SWT's select
               // ignores, so nothing is selected.
               baseDataTypeComboBox.select(baseDataTypeComboBox.indexOf(name));
               baseDataTypeComboBox.setEnabled(true);            
            }
            else
            {
               // Read-only: the combo holds only the current name and is disabled.
               clearControls();
               baseDataTypeComboBox.add(name);
               baseDataTypeComboBox.select(0);
               baseDataTypeComboBox.setEnabled(false);
            }
         }
         else
         {
            // The element type has no data type yet, so the first local type is only shown; a
            // programmatic select fires no Selection event, so the model is not changed.
            populateDataTypes(myArrayDataType);
            baseDataTypeComboBox.select(0);   
         }
         
         // Fires whenever the element type exists, in all three branches; with no element type,
         // neither the controls nor the owner are updated.
         callbackListener.handleEvent(new DatatypeChangeEvent(myArrayDataType));         
      }
   }   

   /**
    * Runs when the user picks or confirms an item; source is unused.
    */
   private void onDataTypeChanged(Object source,Event event)
   {
      try
      {
         // Create a Predefined datatype with the name selected from
         // the local domain
         
         PredefinedDataType pdt = AbstractGUIElement.getDBDefinition(
               SQLObjectUtilities.getDatabase(myArrayDataType)).getPredefinedDataType(
               		baseDataTypeComboBox.getItem(baseDataTypeComboBox.getSelectionIndex()));
         // If the definition has no type of that name, nothing is written, but the owner is still
         // notified.
         if (pdt != null)
         {
        	 // The feature is looked up by name on the element type's EClass; the set command is applied
        	 // to the element type object returned by getElementType.
        	 EStructuralFeature feature_array = myArrayDataType.getElementType().eClass().getEStructuralFeature("containedType");
        	 ICommand cmd =
        		 CommandFactory.INSTANCE.createSetCommand(
        				 com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.DATATYPE_CHANGE,
        				 myArrayDataType.getElementType(),
        				 feature_array,
        				 pdt);
        		 	 
        	 // The change goes through the shared command manager, not a direct setter call.
        	 DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        	 // Recorded only after execute returns, so a failure leaves the previous type for the
        	 // restore below.
        	 myBaseType = pdt;
         }
                  
         // Tells the owner so dependent controls can refresh for the new type.
         callbackListener.handleEvent(new DatatypeChangeEvent(myArrayDataType));
         
      }
      catch (InvalidOperationException invalidOperation)
      {
         // Show the error and restore the previous selection
         MessageBox.show(Display.getCurrent().getActiveShell(),
               invalidOperation.getLocalizedMessage(),
               com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
         // Reselects the previous type by name.
         baseDataTypeComboBox.select(baseDataTypeComboBox.indexOf(myBaseType.getName()));
      }
   }

   /**
    * Empties the item list only; the selection goes with it.
    */
   public void clearControls()
   {     
      baseDataTypeComboBox.removeAll();
   }

   /**
    * The length/precision control attaches below this combo.
    */
   public Control getAttachedControl()
   {
      return baseDataTypeComboBox;
   }
}
