package com.ibm.datatools.cac.models.ims.classicIMS.impl;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.IMSDatabaseType;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;
import com.ibm.datatools.cac.models.ims.classicIMS.ValidStatusType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ClassicIMSFactoryImpl extends EFactoryImpl implements ClassicIMSFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ClassicIMSFactory init() {
		try {
			ClassicIMSFactory theClassicIMSFactory = (ClassicIMSFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore"); 
			if (theClassicIMSFactory != null) {
				return theClassicIMSFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ClassicIMSFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ClassicIMSFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createDBD();
			case 1: return createSegment();
			case 2: return createLogicalGroup();
			case 3: return createServer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return createIMSDatabaseTypeFromString(eDataType, initialValue);
			case 5:
				return createValidStatusTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertIMSDatabaseTypeToString(eDataType, instanceValue);
			case 5:
				return convertValidStatusTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DBD createDBD() {
		DBDImpl dbd = new DBDImpl();
		return dbd;
	}

	public Segment createSegment() {
		SegmentImpl segment = new SegmentImpl();
		return segment;
	}

	public LogicalGroup createLogicalGroup() {
		LogicalGroupImpl logicalGroup = new LogicalGroupImpl();
		return logicalGroup;
	}

	public Server createServer() {
		ServerImpl server = new ServerImpl();
		return server;
	}

	public IMSDatabaseType createIMSDatabaseTypeFromString(EDataType eDataType, String initialValue) {
		IMSDatabaseType result = IMSDatabaseType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIMSDatabaseTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ValidStatusType createValidStatusTypeFromString(EDataType eDataType, String initialValue) {
		ValidStatusType result = ValidStatusType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertValidStatusTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ClassicIMSPackage getClassicIMSPackage() {
		return (ClassicIMSPackage)getEPackage();
	}

	public static ClassicIMSPackage getPackage() {
		return ClassicIMSPackage.eINSTANCE;
	}

} //ClassicIMSFactoryImpl
