/*
 * Shows and edits the hints of a Hadoop table through a PropertyList. Each update wraps the table
 * and its hints feature in a ModelElementPropertyList. It passes that with the read-only flag to
 * the list, whose content provider turns the feature's value into rows.
 */
package com.ibm.datatools.bigsql.ui.properties.table;

import com.ibm.datatools.bigsql.ui.properties.common.ModelElementPropertyList;
import com.ibm.datatools.bigsql.ui.properties.common.PropertyList;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Shows the hints of an LUWBaseHadoopTable as an editable property list.
 */
public class HadoopHint extends AbstractGUIElement{
   
   private PropertyList propertyList;

   private LUWBaseHadoopTable table= null;

   public HadoopHint(Composite composite, TabbedPropertySheetPage page, Control attachedControl) {

      // layout to align properties in one line
      GridLayout compositeLayout = new GridLayout(2, false); // 2 columns
      composite.setLayout(compositeLayout);

      propertyList = new PropertyList(composite, page);
   }

   public void update(SQLObject obj,boolean readOnly){
      super.update(obj, readOnly);
      m_readOnly=readOnly;
      // Anything that is not a Hadoop table, null included, leaves the list showing its previous
      // content.
      if ((obj != null) && (obj instanceof LUWBaseHadoopTable)) {
         table=(LUWBaseHadoopTable)obj;
         // This local shadows the field of the same name; the field is reached through this on the
         // next line.
         ModelElementPropertyList propertyList=new ModelElementPropertyList(table, LUWPackage.eINSTANCE.getLUWBaseHadoopTable_Hints());
         this.propertyList.update(propertyList, readOnly);
      }
      
   }
   
   public void update(SQLObject obj, String[] properties){
      // Forwarded to the property list without the Hadoop table check that the other update makes.
      propertyList.update(obj, properties);
   }

}
