package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CACSchema</b></em>'.
 * @generated
 */
public class CACSchemaImpl extends SchemaImpl implements CACSchema {
	/**
	 * @generated
	 */
	public CACSchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_SCHEMA;
	}

} //CACSchemaImpl
