/*
 * Supplies instances and enum-string conversions for this model, dispatching on classifier IDs.
 * The IDs 0, 1 and 2 must match the ones the package implementation assigns in createEClass and
 * createEEnum. init() looks for a factory registered under the package namespace URI and builds a
 * new one only when that lookup yields null or throws. create returns new CopybookObject and
 * Copybook88Value instances, while createFromString and convertToString handle only the
 * SqlDataType enum.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol.impl;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolFactory;
import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;
import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ClassicCobolFactoryImpl extends EFactoryImpl implements ClassicCobolFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ClassicCobolFactory init() {
		try {
			// The cast can throw if an unrelated factory is registered under this URI. That
			// exception is caught below like any other.
			ClassicCobolFactory theClassicCobolFactory = (ClassicCobolFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/cac/models/cobol/classicCobol.ecore"); 
			if (theClassicCobolFactory != null) {
				return theClassicCobolFactory;
			}
		}
		catch (Exception exception) {
			// Failures are only logged, so init never throws and always falls through to a fresh
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback instance is not put into the registry here.
		return new ClassicCobolFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ClassicCobolFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Case 0 is the CopybookObject class and case 1 is Copybook88Value, as created by the
		// package's createEClass(0) and createEClass(1). Any other ID, including the enum's 2, is
		// rejected.
		switch (eClass.getClassifierID()) {
			case 0: return createCopybookObject();
			case 1: return createCopybook88Value();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// Only ID 2, the SqlDataType enum from createEEnum(2), has a string form. Classes
			// reach the default branch and throw.
			case 2:
				return createSqlDataTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 2:
				return convertSqlDataTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public CopybookObject createCopybookObject() {
		CopybookObjectImpl copybookObject = new CopybookObjectImpl();
		return copybookObject;
	}

	public Copybook88Value createCopybook88Value() {
		Copybook88ValueImpl copybook88Value = new Copybook88ValueImpl();
		return copybook88Value;
	}

	public SqlDataType createSqlDataTypeFromString(EDataType eDataType, String initialValue) {
		SqlDataType result = SqlDataType.get(initialValue);
		// SqlDataType.get yields null for text matching no literal. That is turned into an
		// IllegalArgumentException rather than returned as a null value.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSqlDataTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null. Any other value is rendered with its own toString, without
		// checking its type.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ClassicCobolPackage getClassicCobolPackage() {
		// The cast relies on this factory being attached to the classic COBOL package, as the
		// package constructor does.
		return (ClassicCobolPackage)getEPackage();
	}

	public static ClassicCobolPackage getPackage() {
		return ClassicCobolPackage.eINSTANCE;
	}

} //ClassicCobolFactoryImpl
