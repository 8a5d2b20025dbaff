package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2RoutineExtension;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DB2RoutineExtension</b></em>'.
 * @generated
 */
public abstract class DB2RoutineExtensionImpl extends SQLObjectImpl implements DB2RoutineExtension {
	/**
	 * @generated
	 */
	public DB2RoutineExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_ROUTINE_EXTENSION;
	}

} //DB2RoutineExtensionImpl
