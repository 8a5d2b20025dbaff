/*
 * Creates a package body source object and hangs it on the package routine that is the current
 * target container. setAdditionalProperties stores the body through the reflective "packageBody"
 * feature. It then reads the options object stored as "OMOPTIONSINFO" in the parent context and
 * finds the matching source routine among all source routines. Finally it passes that routine's
 * schema to OMUtil.setSchemaForRoutines for the target routine.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Rule creating target package body models from intermediate models.
 * 
 */
public class PackageBodyInterModelRule extends AbstractSourceInterModelRule
{
	private static PackageBodyInterModelRule _INSTANCE = null;
	
	protected PackageBodyInterModelRule() {
	}

	public static PackageBodyInterModelRule getInstance() {
		if (_INSTANCE == null)
			_INSTANCE = new PackageBodyInterModelRule();
		return _INSTANCE;
	}
	
	/**
	 * @param context
	 * @return created target model
	 * @throws Exception
	 */
	@Override
	protected Object createModel(ITransformContext context) 
		throws Exception 
	{
		AbstractTargetFactory trgtFactory= AbstractTargetFactory.getInstance_2();
		Object targetModelObj=trgtFactory.createPackageBodyModel();
		return targetModelObj;
	}
	@Override
    protected void setAdditionalProperties(ITransformContext context)
  {
		Object result= this.getTargetModel();
	  Routine targetContainerModel=(Routine)context.getTargetContainer();
	  // The factory-made body must be a SourceImpl for this cast to succeed.
	  SourceImpl targetModel=(SourceImpl)result;
	  setBodySource(targetModel, targetContainerModel);
	  // The parent context must hold an OMOptionsInfo under "OMOPTIONSINFO", or the next line
	  // fails on null.
	  OMOptionsInfo omOptionsInfo=(OMOptionsInfo)context.getParentContext().getPropertyValue("OMOPTIONSINFO");
	  Routine srcRoutine = (Routine)OMUtil.findTargetFromSource(targetContainerModel, omOptionsInfo.getSrcSQLObjectTree().getAll_routines());
	  // The schema comes from the matching source routine, not from the target container.
	  Schema srcSchema = OMUtil.getSchema(srcRoutine);
	  OMUtil.setSchemaForRoutines(targetContainerModel, srcSchema, omOptionsInfo, false, true);

  }
	/**
	 * Sets the package body of the given object, if it has a "packageBody" feature.
	 * @param value
	 * @param sqlObject
	 */
	public void setBodySource(Object value, SQLObject sqlObject)
	{
	      // The feature is looked up by name on the object's EMF class. If the class has no
	      // "packageBody" feature, the call leaves the object unchanged without any error.
	      EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("packageBody");
	      if (feature != null) 
	      {
            sqlObject.eSet(feature,value);
	      }
	}
}
