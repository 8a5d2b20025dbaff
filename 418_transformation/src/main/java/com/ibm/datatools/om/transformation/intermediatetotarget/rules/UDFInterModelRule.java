/*
 * Turns an intermediate UDFProperties bag into a target SQL Function. createModel gets a new UDF
 * model from the target factory, places it in the context's target schema and adds it to the
 * transform result. setAdditionalProperties reads the Function back through getTargetModel and
 * copies the value of each recognised key from the intermediate model onto it. canAccept limits
 * the rule to sources that are UDFProperties.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.UDFProperties;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class UDFInterModelRule extends AbstractRoutineInterModelRule {
	
	/**
	 * Holds the one shared instance. getInstance creates it on the first call and returns it on
	 * every later call.
	 */
	private static UDFInterModelRule _INSTANCE = null;
	
	protected UDFInterModelRule() {
	}
	
	public static UDFInterModelRule getInstance() {
		if (null == _INSTANCE) {
			_INSTANCE = new UDFInterModelRule();
		}	
		return _INSTANCE;
	}
	
	protected Object createModel(ITransformContext context) throws Exception
	{		
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		Object model = trgtFactory.createUDFModel();
		// Set the parent schema
		Schema targetSchema = TransformUtil.getTargetSchema(context);
		// The factory returns a plain Object, so it must be an SQLObject for this cast to succeed.
		TransformUtil.setSchema((SQLObject)model, targetSchema);
		// Add to the result base
		TransformUtil.addToResult(context, model);		
		return model;		
	}
	
	protected void setAdditionalProperties(ITransformContext context) {
		// Both casts assume the current target and intermediate models are a Function and a
		// UDFProperties. Any other type throws ClassCastException.
		Function targetModel = (Function)getTargetModel();
		UDFProperties intermodel = (UDFProperties)getIntermediateModel();
		Set<Object> keys = intermodel.getKeys();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {
			Object objectKeys = iterator.next();
			// Every key in the bag must be an SQLObjectKeys constant, or this cast fails.
			SQLObjectKeys key =  (SQLObjectKeys)objectKeys;
			Object value = intermodel.get(key);
			// Keys with no case here fall through unhandled, so only these four keys affect the
			// Function.
			switch (key) {
				case RETURNCAST: {
					setReturnCast(value,targetModel);
					break;
				}
				case RETURNTABLE: {
					setReturnTable(value,targetModel);
					break;
				}
				case RETURNSCALAR: {
					setReturnScalar(value,targetModel);
					break;
				}
				case TRANSFORMGROUP: {
					setTransformGroup(value,targetModel);
					break;
				}
			}
		}
	}	
	
	protected void setReturnCast(Object value, Function targetModel) {
		// The stored value must be a Parameter, or the cast throws ClassCastException.
		targetModel.setReturnCast((Parameter) value);
		return;
	}	
	
	protected void setReturnTable(Object value, Function targetModel) {		
		targetModel.setReturnTable((RoutineResultTable) value);
		return;
	}

	protected void setReturnScalar(Object value, Function targetModel) {
		return;
	}
	
	protected void setTransformGroup(Object value, Function targetModel) {
		targetModel.setTransformGroup((String) value);
		return;
	}
	
	/**
	 * The decision rests only on the source's type. The values inside the bag are not inspected.
	 */
	public boolean canAccept(ITransformContext context) {
		Object contextObject = context.getSource();
		boolean isCanAccept = contextObject instanceof UDFProperties;
		return isCanAccept;
	}

}
