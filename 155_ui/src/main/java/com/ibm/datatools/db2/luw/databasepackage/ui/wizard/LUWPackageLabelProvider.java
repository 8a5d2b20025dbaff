/*
 * Gives the text for each column of the package table. Columns 1 to 5 show name, schema, version,
 * valid flag and operative flag. Column 0 and any other index give an empty string, and no column
 * has an image.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.wizard;

import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LUWPackageLabelProvider extends LabelProvider implements  ITableLabelProvider{
    public Image getColumnImage(Object element, int columnIndex) {

        return null;
     }
    /**
     * Columns 3 to 5 cast to LUWDatabasePackage, so the rows must be LUW packages or those columns
     * throw ClassCastException.
     */
    public String getColumnText(Object element, int columnIndex) {
      String result = ""; //$NON-NLS-1$
      
      DB2Package db2Package = (DB2Package) element;

      switch (columnIndex) {
         case 1: // package name
     {
        result = db2Package.getName();
        break;
     }
         case 2: // schema
     {
        result = db2Package.getSchema().getName();
        break;
     }
         case 3: // version
     {
        result = ((LUWDatabasePackage)db2Package).getVersion();
        break;
     }
         case 4: // valid
     {
        result =  ((LUWDatabasePackage)db2Package).getValid();
        break;
     }
         case 5: // operative
     {
        // The boolean operative flag is shown as "Y" or "N". The valid column above shows
        // getValid()'s string unchanged.
        result = ( (LUWDatabasePackage)db2Package).isOperative() ? "Y": "N";  //$NON-NLS-1$  //$NON-NLS-2$
        
        break;
     }
      }
      return result;
    }

}
