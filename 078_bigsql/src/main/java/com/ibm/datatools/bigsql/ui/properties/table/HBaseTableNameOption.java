/*
 * Shows and edits the HBase table name of an LUWHBaseTable in a labelled text field. update copies
 * the model's name into the field, showing an empty string when the name is null, and forgets the
 * table for any other kind of object. The field's Selection, DefaultSelection and FocusOut events
 * all go to onSelection, which writes the current text to the model with a set command through the
 * plugin's command manager. If that command raises InvalidOperationException, a message box shows
 * its text and the field is refilled from the model.
 */
package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class HBaseTableNameOption extends AbstractGUIElement{
   private Text tableNameText=null;
   
   /**
    * Table being edited; it is null whenever update receives any other kind of object, and then
    * onSelection writes nothing.
    */
   private LUWHBaseTable table= null;
   
   /**
    * One listener instance is shared by three event types, so pressing Enter and leaving the field
    * both commit the text.
    */
   private Listener tableNameListener = null;
   
   private Label tableNameLabel = null;

   public HBaseTableNameOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
      tableNameText = factory.createText(composite, "");
      FormData data = new FormData();
      // The field starts 110 pixels from the left, leaving room for the label, stretches to the
      // parent's right edge and sits at 10 percent of the parent's height.
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(10, 0);
      tableNameText.setLayoutData(data);

      tableNameLabel = factory.createLabel(composite, "HBase Table Name", SWT.NONE);
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      // The label spans from the parent's left edge to 5 pixels short of the text field and is
      // centred vertically on it.
      data.right = new FormAttachment(tableNameText, -5);
      data.top = new FormAttachment(tableNameText, 0, SWT.CENTER);
      tableNameLabel.setLayoutData(data);

      AccessibilityUtils.associateLabelAndText(tableNameLabel, tableNameText);

      tableNameListener = new Listener(){
         public void handleEvent(Event e){
            onSelection(e);
         }
      };
      tableNameText.addListener(SWT.Selection, tableNameListener );
      tableNameText.addListener(SWT.DefaultSelection, tableNameListener );
      tableNameText.addListener(SWT.FocusOut, tableNameListener );
      tableNameText.setText("");
   }

   private void onSelection(Event e){
      try{
         if (table!=null) {
            // An empty field is written as an empty string, not as null.
            String tableName=tableNameText.getText();
         
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWHBaseTable_HBaseTableName();
            ICommand cmd=CommandFactory.INSTANCE.createSetCommand(ResourceLoader.LOCATION_CHANGE,table,feature,tableName);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }

      }catch(InvalidOperationException invalidOperation){
         // On a refused command the field shows the stored name again.
         MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
         // A null stored name is shown as an empty field, in the same way update shows it.
         String storedName = (table != null) ? table.getHBaseTableName() : null;
         tableNameText.setText(storedName != null ? storedName : "");
      }
   }

   public void update(SQLObject obj,boolean readOnly){
      super.update(obj, readOnly);
      if ((obj != null) && (obj instanceof LUWHBaseTable)) {
         table=(LUWHBaseTable)obj;
         String tableName=table.getHBaseTableName();
         // Because a null name shows as an empty field, a later FocusOut on the untouched field
         // commits "" where the model held null.
         if (tableName!=null) {
            tableNameText.setText(tableName);
         }else{
            tableNameText.setText("");               
         }
      }else{
         table=null;
         clearControls();
      }
   }

   public Control getAttachedControl(){
      return tableNameText;
   }
}
