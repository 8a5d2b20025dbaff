package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2OLAPObject;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DB2OLAPObject</b></em>'.
 * @generated
 */
public abstract class DB2OLAPObjectImpl extends SQLObjectImpl implements DB2OLAPObject {
	/**
	 * @generated
	 */
	public DB2OLAPObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_OLAP_OBJECT;
	}

} //DB2OLAPObjectImpl
