/*
 * Picks the body out of a package's intermediate properties. canAccept admits only
 * PackageProperties sources. execute looks up the PACKAGE_BODY key, casts the value to
 * RoutineSourceProperties and returns it in a one-element list, so the package body is transformed
 * as a routine source of its own.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.extractors;

import com.ibm.datatools.om.transformation.intermodel.PackageProperties;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PackageBodyInterModelExtractor
  extends AbstractContentExtractor
{
  private static PackageBodyInterModelExtractor _INSTANCE = null;
  
  protected PackageBodyInterModelExtractor() {}
  
  public static PackageBodyInterModelExtractor getInstance()
  {
    if (_INSTANCE == null) {
      _INSTANCE = new PackageBodyInterModelExtractor();
    }
    return _INSTANCE;
  }
  
  public Collection<?> execute(ITransformContext context)
    throws Exception
  {
    PackageProperties model = (PackageProperties)context.getSource();
    
    // The lookup result is cast without a check. A missing body is still added, so the list holds
    // null instead of being empty.
    RoutineSourceProperties routineSourceModel = (RoutineSourceProperties)model
      .get(SQLObjectKeys.PACKAGE_BODY);
    List<RoutineSourceProperties> routineSourceModels = new ArrayList();
    routineSourceModels.add(routineSourceModel);
    return routineSourceModels;
  }
  
  public boolean canAccept(ITransformContext context)
  {
    Object object = context.getSource();
    
    boolean isCanAccept = object instanceof PackageProperties;
    
    return isCanAccept;
  }
}
