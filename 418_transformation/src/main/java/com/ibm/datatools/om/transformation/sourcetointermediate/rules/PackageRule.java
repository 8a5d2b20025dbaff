/*
 * Creates the package record for an accepted package source and registers it in the transform
 * result. canAccept decides acceptance through TransformUtil, and setBodySource lets the body's
 * routine source record be stored on the package.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.PackageProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

public class PackageRule extends AbstractSQLObjectRule {

	private static PackageRule _INSTANCE = null;
	
	public static PackageRule getInstance() {
		if (_INSTANCE == null ) {
			_INSTANCE = new PackageRule();
		}
		return _INSTANCE;
	}
	
	private PackageRule(){}
	
	@Override
	protected Object createModel(ITransformContext context) throws Exception{
		AbstractSourceFactory sourceFactory = 
			AbstractSourceFactory.getInstance_2();
		PackageProperties model = (PackageProperties) sourceFactory.createPackageModel();
		// Registered at creation, so the package is in the result although this class defines no
		// updateModel.
		TransformUtil.addToResult(context, model);
		return model;
	}
	
	public void setBodySource(Object value, PackageProperties model){
		model.setBodySource(value);
	}

	public boolean canAccept(ITransformContext context) {
		Object transformObject = context.getSource();
		boolean isCanAccept = TransformUtil.isCanAcceptPackage(transformObject);		
		return isCanAccept;
	}
	
}
