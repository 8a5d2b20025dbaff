package com.ibm.datatools.cac.console.ui.properties.listField;

import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Selects an {@link OperServiceRecord} that has at least one list field to show:
 * a field that is not opaque, or an opaque field that has values.
 * Such records get the General Properties List Fields tab, see {@link ListFieldsTabFolder}.
 * 
 */
public class ListFilter extends DataToolsFilter {

  /* (non-Javadoc)
   * @see com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(java.lang.Object)
   */
  public boolean select(Object toTest) {
    EObject eObj = getObject(toTest);

    // The instanceof test already rejects null, so the null check adds nothing to the result.
    if (eObj != null && eObj instanceof OperServiceRecord) {
      OperServiceRecord serviceRec = (OperServiceRecord)eObj;
      
      // This is the same visibility rule as ListFieldsTabFolder, so the tab appears exactly when
      // at least one list tab would be built.
      List listFields = ((OperSchemaRecord) serviceRec.getConfigSchema()).getListFields();
      
      Iterator i = listFields.iterator();
      while (i.hasNext()) {
        SchemaField listField = (SchemaField)i.next();
        OperListField operListField = serviceRec.getOperListField(listField.getField());

        // show opaque list if there are values
        if (!listField.isOpaque() || !operListField.getListValues().isEmpty()) {
          return true;
        }
      }
    }

    return false;
  }
}
