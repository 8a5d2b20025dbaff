package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataJoinIndex;
import com.ibm.db.models.teradata.TeradataModelPackage;
import org.eclipse.datatools.modelbase.sql.tables.impl.DerivedTableImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>TeradataJoinIndex</b></em>'.
 * @generated
 */
public class TeradataJoinIndexImpl extends DerivedTableImpl implements TeradataJoinIndex {
	/**
	 * @generated
	 */
	public TeradataJoinIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_JOIN_INDEX;
	}

} //TeradataJoinIndexImpl
