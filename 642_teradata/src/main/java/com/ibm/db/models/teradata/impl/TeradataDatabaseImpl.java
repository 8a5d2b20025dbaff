package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataDatabase;
import com.ibm.db.models.teradata.TeradataModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TeradataDatabase</b></em>'.
 * @generated
 */
public class TeradataDatabaseImpl extends DatabaseImpl implements TeradataDatabase {
	/**
	 * @generated
	 */
	public TeradataDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_DATABASE;
	}

} //TeradataDatabaseImpl
