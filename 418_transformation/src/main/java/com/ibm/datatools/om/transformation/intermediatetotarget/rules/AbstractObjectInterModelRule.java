package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.intermodel.AbstractSQLObjectProperties;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Base for rules that build a target SQLObject from the intermediate properties object found as
 * the transform context source. The target and intermediate models are kept in fields, so they
 * describe only the latest createTarget call.
 */
public abstract class AbstractObjectInterModelRule extends
		AbstractRule {

	private SQLObject targetModel;

	private AbstractSQLObjectProperties intermediateModel;

	protected AbstractObjectInterModelRule() {
		super();
	}

	/**
	 * Create target, and call void <code>updateModel()</code> to set target object attributes
	 * return the target object
	 */
	protected Object createTarget(ITransformContext context)
			throws Exception {

		// Create new target
		SQLObject target = (SQLObject) createModel(context);
		// Sets the target model
		setTargetModel(target);

		// Fetches properties from the source.
		AbstractSQLObjectProperties intermediateModel = (AbstractSQLObjectProperties) context
				.getSource();

		// sets the intermediate model
		this.setIntermediateModel(intermediateModel);

		// Sets the target Label.
		setTargetLabel(intermediateModel.getLabel());
		// Sets the target Name.
		setTargetName(intermediateModel.getName());
		// Sets the target Description.
		setTargetDescription(intermediateModel.getDescription());
		// Update the target model. Subclasses override updateModel to set further attributes.
		updateModel(context);


		return target;
	}

	/**
	 * Valid only after createTarget has stored the target model.
	 */
	protected void setTargetDescription(String description) {
		this.targetModel.setDescription(description);
	}

	protected void setTargetLabel(String label) {
		this.targetModel.setLabel(label);
	}

	protected void setTargetName(String name) {
		this.targetModel.setName(name);
	}

	protected SQLObject getTargetModel() {
		return targetModel;
	}

	/**
	 * @return the intermediateModel
	 */
	protected AbstractSQLObjectProperties getIntermediateModel() {
		return this.intermediateModel;
	}


	private void setTargetModel(SQLObject targetModel) {
		this.targetModel = targetModel;
	}
	
	/**
	 * @param intermediateModel the intermediateModel to set
	 */
	private void setIntermediateModel(AbstractSQLObjectProperties intermediateModel) {
		this.intermediateModel = intermediateModel;
	}

	/**
	 * A new model may be created.
	 * 
	 * @param context
	 * @return Object. The newly created Model.
	 * @throws Exception
	 */
	protected Object createModel(ITransformContext context)
			throws Exception {
		// The default returns null. Subclasses must return a non-null SQLObject, because
		// createTarget dereferences it at once through the label, name and description setters.
		return null;
	}

	/**
	 * Update the newly created model with values included in the intermediate model.
	 * 
	 * @param context
	 * @throws Exception
	 */
	protected void updateModel(ITransformContext context)
			throws Exception {
		// Runs after label, name and description are set, so overrides see both models ready.
		return;
	}

}
