/*
 * Copies routine source data from the intermediate model onto the target SourceImpl, setting only
 * the body and then calling a subclass hook.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;

public abstract class AbstractSourceInterModelRule  extends AbstractObjectInterModelRule {

	@Override
	protected void updateModel(ITransformContext context) {
		
		Object result = getTargetModel();
		SourceImpl targetModel= (SourceImpl) result;
		
		RoutineSourceProperties intermodel= (RoutineSourceProperties) getIntermediateModel();
		Set<Object> keys=intermodel.getKeys();
		Iterator iterator = keys.iterator();
		Object rawKey;
		SQLObjectKeys key;
		Object value;
		while (iterator.hasNext()) {
			rawKey = iterator.next();
			// Keys must be SQLObjectKeys; any other key type throws ClassCastException here.
			key=(SQLObjectKeys) rawKey;
			
			value=intermodel.get(key);		
			
			// Only BODY is applied; every other key is skipped.
			switch (key) {
				case BODY: setBody(value, targetModel);
					break;
				default:
					break;
			}
		}
		
		// Runs after the key loop, so overrides see the body already set.
		setAdditionalProperties(context);
		
		
	}

	protected void setAdditionalProperties(ITransformContext context) {
		//do nothing
		
	}

	public void setBody(Object value, SourceImpl targetModel) {
		// A non-String value throws ClassCastException; null passes the cast unchanged.
		targetModel.setBody((String)value);
	}

	

}
