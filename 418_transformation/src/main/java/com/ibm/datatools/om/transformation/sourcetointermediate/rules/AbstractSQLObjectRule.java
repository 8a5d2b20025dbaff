package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import com.ibm.datatools.om.transformation.intermodel.AbstractSQLObjectProperties;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

/**
 * Base of the rules that turn a source SQLObject (the transform context source) into its
 * intermediate properties: the subclass makes the properties object (createModel), its name, label
 * and description are copied from the source, then the subclass fills the rest (updateModel). The
 * properties are kept in a field, so they describe only the latest createTarget call.
 */
public abstract class AbstractSQLObjectRule extends AbstractRule {

	private Object properties;

	protected AbstractSQLObjectRule() {
		super();
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		properties = createModel(context);
		Object source = context.getSource();
		if (properties instanceof AbstractSQLObjectProperties && source instanceof SQLObject) {
			AbstractSQLObjectProperties model = (AbstractSQLObjectProperties) properties;
			SQLObject sqlObject = (SQLObject) source;
			model.setName(sqlObject.getName());
			model.setLabel(sqlObject.getLabel());
			model.setDescription(sqlObject.getDescription());
		}
		updateModel(context);
		return properties;
	}

	/** The intermediate properties made by the latest createTarget. */
	protected Object getProperties() {
		return properties;
	}

	/** Makes the intermediate properties object of the source. */
	protected abstract Object createModel(ITransformContext context) throws Exception;

	/** Fills the properties from the source; the name, label and description are already set. */
	protected void updateModel(ITransformContext context) {
	}

	/** The body of a routine source. */
	protected void setBody(Object value, RoutineSourceProperties model) {
		model.setBody(value);
	}
}
