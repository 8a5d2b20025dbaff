/*
 * Builds the EMF factory for the REBIND command model and turns its two enumerations, resolve type
 * and reopt type, to and from their string forms. The data type's classifier ID picks which
 * enumeration is handled: ID 1 is resolve type and ID 2 is reopt type. EMF calls createFromString
 * while loading a model and convertToString while saving it. init prefers a factory already
 * registered for the package's namespace URI, so every caller shares one instance once the package
 * is registered.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWReoptType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWResolveType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Factory for {@link LUWRebindCommandPackage} package.
 * 
 * @see LUWRebindCommandPackageImpl
 */
public class LUWRebindCommandFactoryImpl extends EFactoryImpl implements LUWRebindCommandFactory {
	
	
	/**
	 * Gets factory registered in package registry for this package's namespace URI, otherwise creates new one. 
	 * 
	 * @return instance of this factory
	 */
	public static LUWRebindCommandFactory init() {
		try {
			// The URI string matches LUWRebindCommandPackage.eNS_URI, so a registered factory is
			// found only if both values stay identical.
			LUWRebindCommandFactory theLUWRebindCommandFactory = (LUWRebindCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind");
			if (theLUWRebindCommandFactory != null) {
				return theLUWRebindCommandFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup or cast is logged, not thrown, and control falls through to create a
			// fresh, unregistered factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWRebindCommandFactoryImpl();
	}

	
	/**
	 * @see org.eclipse.emf.ecore.EFactory#create(org.eclipse.emf.ecore.EClass)
	 */
	public EObject create(EClass eClass) {
		// The switch has no case labels, so every class passed here reaches the exception and no
		// object is created through this method.
		switch (eClass.getClassifierID()) {
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @see org.eclipse.emf.ecore.EFactory#createFromString(org.eclipse.emf.ecore.EDataType, java.lang.String)
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// Classifier IDs 1 and 2 come from the package constants; an ID for any other
			// classifier falls to the exception below.
			case LUWRebindCommandPackage.LUW_RESOLVE_TYPE:
				return createLUWResolveTypeFromString(eDataType, initialValue);
			case LUWRebindCommandPackage.LUW_REOPT_TYPE:
				return createLUWReoptTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @see org.eclipse.emf.ecore.EFactory#convertToString(org.eclipse.emf.ecore.EDataType, java.lang.Object)
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LUWRebindCommandPackage.LUW_RESOLVE_TYPE:
				return convertLUWResolveTypeToString(eDataType, instanceValue);
			case LUWRebindCommandPackage.LUW_REOPT_TYPE:
				return convertLUWReoptTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}


	/** 
	 * Returns LUW resolve type based on <code>initialValue</code> string. 
	 */
	public LUWResolveType createLUWResolveTypeFromString(EDataType eDataType, String initialValue) {
		// A null lookup result is turned into an IllegalArgumentException, so unknown text fails
		// the load instead of leaving a null enum value.
		LUWResolveType result = LUWResolveType.get(initialValue);
		if (result == null)	throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @return string representation of <code>instanceValue</code> of {@link LUWResolveType} type 
	 */
	public String convertLUWResolveTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value gives null; otherwise toString is used, which for these enums returns the
		// literal that the matching create method reads back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/** 
	 * Returns LUW reopt type based on <code>initialValue</code> string. 
	 */
	public LUWReoptType createLUWReoptTypeFromString(EDataType eDataType, String initialValue) {
		// LUWReoptType.get compares literals exactly, so "ONCE" gives ONCE, while "once" gives
		// null and the exception on the next line.
		LUWReoptType result = LUWReoptType.get(initialValue);
		if (result == null)	throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @return string representation of <code>instanceValue</code> of {@link LUWReoptType} type 
	 */
	public String convertLUWReoptTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}


	/**
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandFactory#getLUWRebindCommandPackage()
	 */
	public LUWRebindCommandPackage getLUWRebindCommandPackage() {
		// The cast holds because this factory serves only the REBIND package.
		return (LUWRebindCommandPackage)getEPackage();
	}

	
	/**
	 * @return instance of {@link LUWRebindCommandPackage} package
	 * 
	 * @deprecated use {@link LUWRebindCommandPackage#eINSTANCE} instead
	 */
	@Deprecated
	public static LUWRebindCommandPackage getPackage() {
		return LUWRebindCommandPackage.eINSTANCE;
	}

}
