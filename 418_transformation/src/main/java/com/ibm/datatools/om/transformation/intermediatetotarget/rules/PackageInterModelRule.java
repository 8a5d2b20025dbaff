/*
 * Creates the target package model for intermediate package properties. createModel makes the
 * package through the target factory and assigns the target schema taken from the context. It also
 * registers the package in the transform result. canAccept limits the rule to sources that are
 * PackageProperties.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.PackageProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Rule creating target package models from intermediate models.
 * 
 */
public class PackageInterModelRule extends AbstractRoutineInterModelRule
{
	private static PackageInterModelRule _INSTANCE = null;
	
	protected PackageInterModelRule() {
	}

	public static PackageInterModelRule getInstance() {
		if (_INSTANCE == null)
			_INSTANCE = new PackageInterModelRule();
		return _INSTANCE;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.intermediatetotarget.rules.AbstractObjectInterModelRule#createModel(com.ibm.xtools.transform.core.ITransformContext)
	 */
	@Override
	protected Object createModel(ITransformContext context) 
		throws Exception 
	{
		AbstractTargetFactory trgtFactory= AbstractTargetFactory.getInstance_2();
		Object model=trgtFactory.createPackageModel();
		// The schema is set before the model is added to the result, so the result always receives
		// a package that already has its schema.
		Schema targetSchema=TransformUtil.getTargetSchema(context);
		TransformUtil.setSchema((SQLObject)model,targetSchema);
        TransformUtil.addToResult(context, model);
		return model;
	}

	public boolean canAccept(ITransformContext context) 
	{
		Object contextObject = context.getSource();
		// Any other source type, and a null source, gives false, because instanceof is false for
		// null.
		boolean isCanAccept = contextObject instanceof PackageProperties;
		return isCanAccept;
	}

}
