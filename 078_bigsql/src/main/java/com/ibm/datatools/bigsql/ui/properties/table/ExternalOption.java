/*
 * Presents a checkbox that shows and edits the external flag of a Hadoop table model object.
 * update receives the selected object: for an LUWHadoopTable it stores the table and copies its
 * external flag into the checkbox, and for anything else it drops the table and clears the
 * controls. Toggling the checkbox calls onSelection, which writes the new value back with a set
 * command run by the plugin's command manager. While no table is stored, toggling the checkbox
 * changes nothing in the model.
 */
package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ExternalOption extends AbstractGUIElement{

   /**
    * The checkbox whose selection is the edited value; getAttachedControl returns it, the same
    * kind of control this constructor accepts as a place to sit under.
    */
   private Button externalOptionButton=null;

   /**
    * Table currently shown; it is null whenever the last update got something other than an
    * LUWHadoopTable, and then onSelection writes nothing.
    */
   private LUWHadoopTable table= null;

   public ExternalOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
      // checkbox
      externalOptionButton = factory.createButton(composite, "", SWT.CHECK); //$NON-NLS-1$
      externalOptionButton.setSize(140, 21);
      FormData data = new FormData();
      // The left edge sits 3 pixels from the parent's left; the top sits 4 pixels below the bottom
      // of attachedControl when one is given, else flush with the parent's top.
      data.left = new FormAttachment(0, 3);
      if (attachedControl != null)
         data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
      else
         data.top = new FormAttachment(0, 0);
      externalOptionButton.setLayoutData(data);
      externalOptionButton.setText(ResourceLoader.EXTERNAL_LABEL_TEXT);

      externalOptionButton.addListener(SWT.Selection,new Listener(){
         @Override
         public void handleEvent(Event e){
            onSelection(e);
         }
      });
      externalOptionButton.setSelection(false);
   }

   private void onSelection(Event e){
      try{
         if (table!=null) {
            // A checked box stores true and an unchecked box stores false, applied to the table's
            // external feature.
            boolean externalOption=externalOptionButton.getSelection();
         
            EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWBaseHadoopTable_External();
            ICommand cmd=CommandFactory.INSTANCE.createSetCommand(ResourceLoader.EXTERNAL_CHANGE,table,feature,externalOption);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }

      }catch(InvalidOperationException invalidOperation){
         MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
         // After a refused command the checkbox is unchecked, whatever the table's stored flag is.
         externalOptionButton.setSelection(false);
      }
   }

   public void update(SQLObject obj,boolean readOnly){
      super.update(obj, readOnly);
      if ((obj != null) && (obj instanceof LUWHadoopTable)) {
         table=(LUWHadoopTable)obj;
         externalOptionButton.setSelection(table.isExternal());
      }else{
         table=null;
         clearControls();
      }
   }

   public Control getAttachedControl(){
      return externalOptionButton;
   }
}
