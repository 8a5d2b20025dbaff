/*
 * Follows a foreign key constraint to the table it references, so that table is transformed as
 * well. canAccept filters the constraint first; execute then resolves the reference name against
 * the transform source and returns the found table. A single lazily created instance is shared
 * through getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RefTableIntermodelExtractor
  extends AbstractContentExtractor
{
  private static RefTableIntermodelExtractor _INSTANCE = null;
  
  protected RefTableIntermodelExtractor() {}
  
  public static RefTableIntermodelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new RefTableIntermodelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    Object srcModel = context.getSource();
    
    ContraintsProperties sqlObject = (ContraintsProperties)srcModel;
    
    List<TableProperties> srcTables = null;
    srcTables = new ArrayList();
    
    String refTableName = sqlObject.getReferenceTable();
    Object refTable = TransformUtil.getObjectFromSource(refTableName, 
      context);
    // A name not found in the source yields an empty list, not null.
    if (refTable != null) {
      srcTables.add((TableProperties)refTable);
    }
    return srcTables;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    boolean isCanAccept = false;
    if ((object instanceof ContraintsProperties))
    {
      ContraintsProperties constrain = (ContraintsProperties)object;
      // Only this type string, compared ignoring case, is accepted; every other constraint type is
      // rejected.
      if (constrain.getConstraintType().equalsIgnoreCase("foriegnkey"))
      {
        String refTabName = constrain.getReferenceTable();
        // A self-referencing key is rejected. For example, base table EMP referencing emp returns
        // false, because the comparison ignores case.
        if (refTabName.equalsIgnoreCase(constrain.getBaseTableName())) {
          return false;
        }
        // A referenced table that already exists in the transform result is not extracted again,
        // so each referenced table is produced at most once through this path.
        if (TransformUtil.getObjectFromResult(refTabName, context) != null) {
          return false;
        }
        isCanAccept = true;
      }
    }
    return isCanAccept;
  }
}
