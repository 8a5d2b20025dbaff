package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.XML2CLOB;
import org.eclipse.datatools.modelbase.sql.query.impl.ValueExpressionFunctionImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>XML2CLOB</b></em>'.
 * @generated
 */
public class XML2CLOBImpl extends ValueExpressionFunctionImpl implements XML2CLOB {
	/**
	 * @generated
	 */
	public XML2CLOBImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.XML2_CLOB;
	}

} //XML2CLOBImpl
