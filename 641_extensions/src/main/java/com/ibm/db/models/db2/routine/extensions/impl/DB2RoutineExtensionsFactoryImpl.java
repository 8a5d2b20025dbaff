package com.ibm.db.models.db2.routine.extensions.impl;

import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsFactory;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsPackage;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.db2.routine.extensions.DB2zSeriesRoutineRun;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class DB2RoutineExtensionsFactoryImpl extends EFactoryImpl implements DB2RoutineExtensionsFactory {
	public static DB2RoutineExtensionsFactory init() {
		try {
			DB2RoutineExtensionsFactory theDB2RoutineExtensionsFactory = (DB2RoutineExtensionsFactory)EPackage.Registry.INSTANCE.getEFactory(DB2RoutineExtensionsPackage.eNS_URI);
			if (theDB2RoutineExtensionsFactory != null) {
				return theDB2RoutineExtensionsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DB2RoutineExtensionsFactoryImpl();
	}

	public DB2RoutineExtensionsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN: return createDB2RoutineRun();
			case DB2RoutineExtensionsPackage.DB2Z_SERIES_ROUTINE_RUN: return createDB2zSeriesRoutineRun();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION: return createDB2RoutineExecution();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public DB2RoutineRun createDB2RoutineRun() {
		DB2RoutineRunImpl db2RoutineRun = new DB2RoutineRunImpl();
		return db2RoutineRun;
	}

	public DB2zSeriesRoutineRun createDB2zSeriesRoutineRun() {
		DB2zSeriesRoutineRunImpl dB2zSeriesRoutineRun = new DB2zSeriesRoutineRunImpl();
		return dB2zSeriesRoutineRun;
	}

	public DB2RoutineExecution createDB2RoutineExecution() {
		DB2RoutineExecutionImpl db2RoutineExecution = new DB2RoutineExecutionImpl();
		return db2RoutineExecution;
	}

	public DB2RoutineExtensionsPackage getDB2RoutineExtensionsPackage() {
		return (DB2RoutineExtensionsPackage)getEPackage();
	}

} //DB2RoutineExtensionsFactoryImpl
