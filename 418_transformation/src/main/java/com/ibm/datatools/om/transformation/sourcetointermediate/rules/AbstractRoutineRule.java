package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.AbstractRoutineProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * 
 * Class that maps common routines features like input parameters,
 * output parameters,parameters
 * 
 */
public abstract class AbstractRoutineRule extends AbstractSQLObjectRule {

	/**
	 * Copies the features shared by all routines from the source Routine into the intermediate
	 * properties. Subclasses can override a single setter to change how one feature is mapped.
	 */
	protected void updateModel(ITransformContext context) {

		// getProperties must already hold an AbstractRoutineProperties, or this cast throws.
		Object resultObject = getProperties();
		AbstractRoutineProperties trgtModel = (AbstractRoutineProperties) resultObject;
		Object source = context.getSource();
		// The source must be a Routine, or this cast throws.
		Routine srcModel = (Routine) source;

		// set the comments
		setComments(srcModel.getComments(), trgtModel);

		// set the dependencies
		setDependencies(srcModel.getDependencies(), trgtModel);

		// set creation TS
		setCreationTS(srcModel.getCreationTS(), trgtModel);

		// set external name
		setExternalName(srcModel.getExternalName(), trgtModel);

		// set input parameters
		setInputParameters(srcModel.getInputParameters(), trgtModel);

		/* set language family */
		setLanguage(srcModel.getLanguage(), trgtModel);

		// set last altered TS
		setLastAlteredTS(srcModel.getLastAlteredTS(), trgtModel);

		// set output parameters
		setOutputParameters(srcModel.getOutputParameters(), trgtModel);

		// set parameters
		setParameters(srcModel.getParameters(), trgtModel);

		// set setParameter style
		setParameterStyle(srcModel.getParameterStyle(), trgtModel);

		// set specific name
		setSpecificName(srcModel.getSpecificName(), trgtModel);

		// set setSQLDataAccess(sql data access indications)
		setSqlDataAccess(srcModel.getSqlDataAccess(), trgtModel);

		// set setSecurity(the external security)
		setSecurity(srcModel.getSecurity(), trgtModel);

	}

	/**
	 * Set the Comments
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setComments(Object value, AbstractRoutineProperties outModel) {
		// Set the comments--->>>
		outModel.setComments(value);

	}

	/**
	 * Set the Creation TS
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setCreationTS(Object value, AbstractRoutineProperties outModel) {
		// Set creationTS--->>>
		outModel.setCreationTS(value);

	}

	/**
	 * Set the Dependencies
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */

	protected void setDependencies(Object value, AbstractRoutineProperties outModel) {
		// Set the dependencies--->>>
		outModel.setDependencies(value);

	}

	/**
	 * Set the External Name
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setExternalName(Object value, AbstractRoutineProperties outModel) {
		// Set external name--->>>
		outModel.setExternalName(value);

	}

	/**
	 * Set the Input Parameters
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setInputParameters(Object value, AbstractRoutineProperties outModel) {
		// Set input parameters--->>>
		outModel.setInputParameters(value);

	}

	/**
	 * Set the Language Family
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setLanguage(Object value, AbstractRoutineProperties outModel) {
		// Set language(the language family)--->>>
		outModel.setLanguage(value);

	}

	/**
	 * Set the Last Altered TS
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setLastAlteredTS(Object value, AbstractRoutineProperties outModel) {
		// Set last altered TS--->>>
		outModel.setLastAlteredTS(value);

	}

	/**
	 * Set the Output Parameters
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setOutputParameters(Object value, AbstractRoutineProperties outModel) {
		// Set output parameters--->>>
		outModel.setOutputParameters(value);

	}

	/**
	 * Set Parameters in routine
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setParameters(Object value, AbstractRoutineProperties outModel) {
		// Set parameters--->>>
		outModel.setParameters(value);

	}

	/**
	 * 
	 * Set Parameter Style in the Routine
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setParameterStyle(Object value, AbstractRoutineProperties outModel) {
		// Set parameter style--->>>
		outModel.setParameterStyle(value);

	}

	/**
	 * Set the Specific Name of the Routine
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setSpecificName(Object value, AbstractRoutineProperties outModel) {
		// Set specific name--->>>
		outModel.setSpecificName(value);

	}

	/**
	 * Set the SQl Data Access Indications
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setSqlDataAccess(Object value, AbstractRoutineProperties outModel) {
		// Set SQL data acc indications--->>>
		outModel.setSqlDataAccess(value);

	}

	/**
	 * Set the External security
	 * 
	 * @param Object
	 *            value
	 * @param AbstractRoutineProperties
	 *            outModel
	 */
	protected void setSecurity(Object value, AbstractRoutineProperties outModel) {
		// Set the external security--->>>
		outModel.setSecurity(value);

	}

}
