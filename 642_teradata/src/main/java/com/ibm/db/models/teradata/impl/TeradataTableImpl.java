package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataModelPackage;
import com.ibm.db.models.teradata.TeradataTable;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TeradataTable</b></em>'.
 * @generated
 */
public class TeradataTableImpl extends PersistentTableImpl implements TeradataTable {
	/**
	 * @generated
	 */
	public TeradataTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_TABLE;
	}

} //TeradataTableImpl
