package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datatools.transform.pdm.conditions.IsSubtypeOfKindCondition;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Rule to create the model of a schema chosen as the source; a schema of a database being
 * transformed gets its namespace from the database rule, and its description here.
 */
public class SchemaRule extends AbstractRule {
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.schema.rule"; //$NON-NLS-1$
	/**
	 * Rule name
	 */
	public static final String NAME = "Schema Rule"; //$NON-NLS-1$

	public SchemaRule() {
		super(ID, NAME);
		setAcceptCondition(new IsSubtypeOfKindCondition(SQLSchemaPackage.eINSTANCE.getSchema()));
	}

	public SchemaRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsSubtypeOfKindCondition(SQLSchemaPackage.eINSTANCE.getSchema()));
	}

	@Override
	protected Object createTarget(ITransformContext context) {
		Schema schema = (Schema) context.getSource();
		Namespace namespace;
		if (SessionManager.getInstance().getModel() == null) {
			SessionManager.getInstance().setProject((IProject) context.getTargetContainer());
			namespace = ModelUtility.createNamespace(schema);
		} else {
			namespace = SessionManager.getInstance().getNamespace(ModelUtility.getSchemaName(schema));
		}
		if (namespace != null) {
			ModelUtility.createDocumentation(namespace, schema);
		}
		return context.getTarget();
	}
}
