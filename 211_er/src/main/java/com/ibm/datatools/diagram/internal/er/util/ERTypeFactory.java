/*
 * GMF element type factory that wraps each registered metamodel type descriptor in an ERType,
 * which uses the shared edit helper.
 */
package com.ibm.datatools.diagram.internal.er.util;

import org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeFactory;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;

public class ERTypeFactory 
extends AbstractElementTypeFactory 
{
  public IMetamodelType createMetamodelType( 
		  IMetamodelTypeDescriptor descriptor ) 
  {
      return new ERType( descriptor );
  }
}
