/*
 * Decides whether the comment details section applies to a selected element. Only SQL objects and
 * schema comments pass, and six implementation classes are left out by exact runtime class name. A
 * passing element is accepted outright when it sits in a resource set or has no owning database.
 * Otherwise an SQL object is accepted only if its database server supports comments.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class CommentDetailsFilter extends DataToolsFilter
{
  /**
   * These names are compared with getClass().getName() for equality, so subclasses of these
   * implementations are not excluded.
   */
  private static String MODEL_AttributeImpl = "com.ibm.db.models.logical.impl.AttributeImpl";//$NON-NLS-1$
  private static String MODEL_DimensionImpl = "com.ibm.db.models.dimensional.impl.DimensionImpl";//$NON-NLS-1$
  private static String MODEL_FactImpl = "com.ibm.db.models.dimensional.impl.FactImpl";//$NON-NLS-1$
  private static String MODEL_BridgeImpl = "com.ibm.db.models.dimensional.impl.BridgeImpl";//$NON-NLS-1$
  private static String MODEL_OutriggerImpl = "com.ibm.db.models.dimensional.impl.OutriggerImpl";//$NON-NLS-1$
  private static String MODEL_MemberImpl = "com.ibm.db.models.db2.luw.impl.LUWMemberImpl";//$NON-NLS-1$
  
  public boolean select(Object toTest)
  {    	
    EObject eObj = getObject(toTest);
    if (eObj != null && (eObj instanceof SQLObject || eObj instanceof org.eclipse.datatools.modelbase.sql.schema.Comment) 
        && !eObj.getClass().getName().equals(MODEL_AttributeImpl)
        && !eObj.getClass().getName().equals(MODEL_DimensionImpl)
        && !eObj.getClass().getName().equals(MODEL_FactImpl)
        && !eObj.getClass().getName().equals(MODEL_BridgeImpl)
        && !eObj.getClass().getName().equals(MODEL_OutriggerImpl)
        && !eObj.getClass().getName().equals(MODEL_MemberImpl)
        )
    {
      Database db =  SQLObjectUtilities.getDatabase(eObj);
      
      // Order matters: an element held in a resource set is shown even if its database's server
      // would not support comments.
      if (EMFUtilities.hasResourceInResourceSet(eObj)) return true;
      if (db == null) return true;
      
      // A schema Comment that gets this far skips the server check.
      if (eObj instanceof SQLObject)      
        return PropertyUtility.isCommentSupportedByDBServer((SQLObject)eObj);
      else
        return true;      
    }
    
    return false;
  }      
    
} // END CommentDetailsFilter CLASS
