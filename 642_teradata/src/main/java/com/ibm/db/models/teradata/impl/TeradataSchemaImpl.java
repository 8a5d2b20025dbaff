package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataModelPackage;
import com.ibm.db.models.teradata.TeradataSchema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TeradataSchema</b></em>'.
 * @generated
 */
public class TeradataSchemaImpl extends SchemaImpl implements TeradataSchema {
	/**
	 * @generated
	 */
	public TeradataSchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_SCHEMA;
	}

} //TeradataSchemaImpl
