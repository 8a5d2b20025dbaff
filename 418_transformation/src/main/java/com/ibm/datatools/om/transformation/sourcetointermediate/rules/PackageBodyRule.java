/*
 * Turns a package body source into a routine source record and attaches it to the enclosing
 * package record. createModel gets an empty RoutineSourceProperties from the source factory;
 * updateModel stores that record as the package record's body source and then copies the body
 * through the inherited setBody. canAccept delegates the source check to TransformUtil.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.PackageProperties;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;

public class PackageBodyRule extends AbstractSQLObjectRule {
	
	private static PackageBodyRule _INSTANCE = null;
	
	protected PackageBodyRule(){
	}
	
	public static PackageBodyRule getInstance() 
	{
		if (_INSTANCE == null){
			_INSTANCE = new PackageBodyRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory sourceFactory = 
			AbstractSourceFactory.getInstance_2();
	
		
		// Unlike PackageRule, this record is not added to the transform result here; it is linked
		// in later as the package's body source in updateModel.
		RoutineSourceProperties model = (RoutineSourceProperties) sourceFactory.createRoutineSourceModel();
		return model;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		Object resultObject = getProperties();
		// The target container must be a PackageProperties, and the source a SourceImpl, or these
		// casts fail.
		PackageProperties trgtModelContainer = (PackageProperties) context.getTargetContainer();
		RoutineSourceProperties trgtModel = (RoutineSourceProperties) resultObject;
		SourceImpl pkgBdySrc = (SourceImpl) context.getSource();
		setBodySource(trgtModel,trgtModelContainer);
		setBody(pkgBdySrc.getBody(), trgtModel);
	}
	
	public void setBodySource(Object value, PackageProperties model){
		model.setBodySource(value);
	}
	
	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		boolean isCanAccept = TransformUtil.isCanAcceptPackageBody(object);
		return isCanAccept;	
	}


}
