/*
 * Builds a target procedure model from an intermediate ProcedureProperties description. canAccept
 * admits only ProcedureProperties sources. createModel makes a procedure through the target
 * factory, places it in the context's target schema and adds it to the transform result.
 * setAdditionalProperties then copies keyed intermediate values onto that procedure.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ProcedureProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.routines.impl.ProcedureImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class ProcedureInterModelRule extends AbstractRoutineInterModelRule {

	
	/**
	 * Shared instance, created on the first getInstance call and returned by every later call.
	 */
	private static ProcedureInterModelRule _INSTANCE;
	
	// prevent clients from instantiating this class
	protected ProcedureInterModelRule(){
		
	}
	
	public static ProcedureInterModelRule getInstance(){
		if (_INSTANCE == null){
			_INSTANCE = new ProcedureInterModelRule();
		}
		return _INSTANCE;
	}
	
	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		Object model = trgtFactory.createProcedureModel();
		Schema targetSchema = TransformUtil.getTargetSchema(context);
		TransformUtil.setSchema((SQLObject) model, targetSchema);
		TransformUtil.addToResult(context, model);
		return model;
	}

	@Override
	protected void setAdditionalProperties(ITransformContext context) {
		// Both casts assume the factory built a ProcedureImpl and the intermediate model is
		// ProcedureProperties, the source type canAccept requires.
		ProcedureImpl targetModel = (ProcedureImpl) getTargetModel();
		ProcedureProperties intermodel = (ProcedureProperties) getIntermediateModel();
		
		Set keys = intermodel.getKeys();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()){
			Object objectKeys = iterator.next();
			SQLObjectKeys key = (SQLObjectKeys)objectKeys;
			Object value = intermodel.get(key);
			// Only MAXRESULTSETS and RESULTSET are handled here; any other key matches no case and
			// is left untouched by this method.
			switch (key){
				case MAXRESULTSETS:{
					setMaxResultSets(value, targetModel);
					break;
				}		
				case RESULTSET:{
					setResultSet(value, targetModel);
					break;
				}
			}
		}
	} 

	protected void setMaxResultSets(Object value, ProcedureImpl targetModel){
		// The value must be an Integer; unboxing a null value throws NullPointerException.
		targetModel.setMaxResultSets((Integer) value);
	}
	
	protected void setResultSet(Object value, ProcedureImpl targetModel){
		
	}
	
	public boolean canAccept(ITransformContext context) {
		Object contextObject = context.getSource();
		boolean isCanAccept = contextObject instanceof ProcedureProperties;
		return isCanAccept;
	}

}
