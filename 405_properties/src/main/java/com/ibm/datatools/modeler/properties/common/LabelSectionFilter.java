/*
 * Decides whether the label section appears for a selected element. Only SQL objects qualify, and
 * DB2Column instances and seven implementation classes matched by exact class name are excluded. A
 * qualifying element is accepted when it sits in a resource set or has no owning database, and
 * otherwise only if its database server supports labels.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.db.models.db2.DB2Column;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class LabelSectionFilter extends DataToolsFilter
{
  private static String AttributeImpl = "com.ibm.db.models.logical.impl.AttributeImpl";
  private static String MemberImpl = "com.ibm.db.models.db2.luw.impl.LUWMemberImpl";

 
  
  public boolean select(Object toTest)
  {    	
    EObject eObj = getObject(toTest);
    // Schema Comment objects are not admitted here. DB2Column is tested with instanceof, so its
    // subclasses are excluded too.
    if (eObj != null && eObj instanceof SQLObject 
        && !eObj.getClass().getName().equals(AttributeImpl)
        && !(eObj instanceof DB2Column) 
        && !eObj.getClass().getName().equals(MemberImpl)
        && !eObj.getClass().getName().equals("com.ibm.datamodels.cloud.impl.DatabaseImpl") //$NON-NLS-1$
        && !eObj.getClass().getName().equals("com.ibm.datamodels.cloud.impl.DesignImpl") //$NON-NLS-1$
        && !eObj.getClass().getName().equals("com.ibm.datamodels.cloud.impl.ViewImpl") //$NON-NLS-1$
        && !eObj.getClass().getName().equals("com.ibm.datamodels.cloud.impl.ListImpl") //$NON-NLS-1$
        && !eObj.getClass().getName().equals("com.ibm.datamodels.cloud.impl.ShowImpl") //$NON-NLS-1$
        		
        )
    {
      Database db =  SQLObjectUtilities.getDatabase(eObj);
      
      // Checked before the server test, so an element in a resource set shows the section whatever
      // its server supports.
      if (EMFUtilities.hasResourceInResourceSet(eObj)) return true;
      if (db == null) return true;
                
      return PropertyUtility.isLabelSupportedByDBServer((SQLObject)eObj);    
    }
    
    return false;
  }      
    
} // END LabelSectionFilter CLASS
