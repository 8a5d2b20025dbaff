/*
 * Creates a procedure record for an accepted procedure source, registers it in the transform
 * result and copies the maximum result set count and the result set value from the source.
 * createModel builds the record, updateModel reads it back through getProperties() to fill it, and
 * canAccept filters sources through TransformUtil.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ProcedureProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;

/**
 * ProcedureRule class extends AbstractRoutineRule and supports setting all required 
 * values from the source model to intermodel
 */

public class ProcedureRule extends AbstractRoutineRule {
	private static ProcedureRule _INSTANCE = null;
	
	/**
	 * Lazy singleton; the private constructor makes this the only entry point.
	 */
	public static ProcedureRule getInstance() {
		if (_INSTANCE == null ) {
			_INSTANCE = new ProcedureRule();
		}
		return _INSTANCE;
	}
	
	private ProcedureRule(){}
	
	@Override
	protected Object createModel(ITransformContext context) throws Exception{
		AbstractSourceFactory sourceFactory = 
			AbstractSourceFactory.getInstance_2();
		
		ProcedureProperties model = (ProcedureProperties) sourceFactory.createProcedureModel();
		// Added to the result at creation, before updateModel fills in its values.
		TransformUtil.addToResult(context, model);
		return model;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		Object resultObject = getProperties();
		ProcedureProperties trgtModel = (ProcedureProperties) resultObject;
		Object source = context.getSource();
		// The source must be a ProcedureImpl; any other routine type fails this cast.
		ProcedureImpl srcModel = (ProcedureImpl) source;
		setMaxResultSets(srcModel.getMaxResultSets(), trgtModel);
		setResultSet(srcModel.getResultSet(), trgtModel);
	}	

	/**
	 * Values pass through as Object without any conversion.
	 */
	protected void setMaxResultSets(Object value, ProcedureProperties outModel){
		outModel.setMaxResultSets(value);
	}
	
	protected void setResultSet(Object value, ProcedureProperties outModel){
		outModel.setResultSet(value);
	}
	
	public boolean canAccept(ITransformContext context) {
		Object transformObject = context.getSource();
		boolean isCanAccept = TransformUtil.isCanAcceptProcs(transformObject);	
		return isCanAccept;
	}
	
}
