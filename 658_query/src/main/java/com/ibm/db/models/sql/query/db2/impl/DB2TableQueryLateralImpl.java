package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2TableQueryLateral;
import org.eclipse.datatools.modelbase.sql.query.impl.TableQueryLateralImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DB2TableQueryLateral</b></em>'.
 * @generated
 */
public class DB2TableQueryLateralImpl extends TableQueryLateralImpl implements DB2TableQueryLateral {
	/**
	 * @generated
	 */
	public DB2TableQueryLateralImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_TABLE_QUERY_LATERAL;
	}

} //DB2TableQueryLateralImpl
