/*
 * Copies routine attributes from an intermediate properties map onto the target Routine.
 * updateModel is meant to run from the base class createTarget, which first stores the target and
 * intermediate models read here. Each key in the intermediate model is dispatched through a switch
 * to a protected setter, which subclasses can override. The parameter setters and
 * setAdditionalProperties do nothing here.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.intermodel.AbstractRoutineProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class AbstractRoutineInterModelRule extends
		AbstractObjectInterModelRule {

	@Override
	protected void updateModel(ITransformContext context) {
		// Throws ClassCastException if createModel produced something other than a Routine.
		Routine targetModel = (Routine) this.getTargetModel();

		AbstractRoutineProperties intermodel = (AbstractRoutineProperties) this
				.getIntermediateModel();

		Set<Object> keys = intermodel.getKeys();
		Iterator<Object> keysIterator = keys.iterator();

		while (keysIterator.hasNext()) {
			Object objectKeys = keysIterator.next();
			// Every key must be an SQLObjectKeys; any other key type throws ClassCastException,
			// and a null key makes the switch throw NullPointerException.
			SQLObjectKeys key = (SQLObjectKeys) objectKeys;
			Object value = intermodel.get(key);
			// Keys without a case here fall through and are skipped without error.
			switch (key) {
			case CREATIONTS:
				setCreationTS(value, targetModel);
				break;
			case EXTERNALNAME:
				setExternalName(value, targetModel);
				break;
			case INPUTPARAMETERS:
				setInputParameters(value, targetModel);
				break;
			case LANGUAGE:
				setLanguage(value, targetModel);
				break;
			case LASTALTEREDTS:
				setLastAlteredTS(value, targetModel);
				break;
			case OUTPUTPARAMETERS:
				setOutputParameters(value, targetModel);
				break;
			case PARAMETERS:
				setParameters(value, targetModel);
				break;
			case PARAMETERSTYLE:
				setParameterStyle(value, targetModel);
				break;
			case SPECIFICNAME:
				setSpecificName(value, targetModel);
				break;
			case SQLDATAACCESS:
				setSqlDataAccess(value, targetModel);
				break;
			case SECURITY:
				setSecurity(value, targetModel);
				break;
			}

		}
		// Call to set additional properties.
		setAdditionalProperties(context);
	}

	protected void setAdditionalProperties(ITransformContext context) {
	}

	protected void setCreationTS(Object value, Routine targetModel) {
		// The value must be a String or null, as in the other String setters; any other type
		// throws ClassCastException.
		targetModel.setCreationTS((String) value);
	}

	protected void setExternalName(Object value, Routine targetModel) {
		targetModel.setExternalName((String) value);
	}

	/**
	 * Left empty, so parameter keys have no effect unless a subclass overrides this.
	 */
	protected void setInputParameters(Object value, Routine targetModel) {

	}

	protected void setLanguage(Object value, Routine targetModel) {
		targetModel.setLanguage((String) value);
	}

	protected void setLastAlteredTS(Object value, Routine targetModel) {
		targetModel.setLastAlteredTS((String) value);
	}

	protected void setOutputParameters(Object value, Routine targetModel) {

	}

	protected void setParameters(Object value, Routine targetModel) {
	}

	protected void setParameterStyle(Object value, Routine targetModel) {
		targetModel.setParameterStyle((String) value);
	}

	protected void setSpecificName(Object value, Routine targetModel) {
		targetModel.setSpecificName((String) value);
	}

	protected void setSqlDataAccess(Object value, Routine targetModel) {
		// Unlike the other setters, this one expects a DataAccess value rather than a String.
		targetModel.setSqlDataAccess((DataAccess) value);
	}

	protected void setSecurity(Object value, Routine targetModel) {
		targetModel.setSecurity((String) value);
	}

}
