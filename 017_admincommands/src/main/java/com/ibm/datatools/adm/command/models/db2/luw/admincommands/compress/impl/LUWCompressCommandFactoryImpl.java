package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * Implementor class for EFactory that implements the {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandFactory}
 * <!-- end-user-doc -->
 */
public class LUWCompressCommandFactoryImpl extends EFactoryImpl implements LUWCompressCommandFactory {
	/**
	 * Initializes the factory
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the instance of the declared SDK model Factory
	 */
	public static LUWCompressCommandFactory init() {
		// Prefers the factory already registered under the package namespace URI, so all callers
		// share one instance; the registry returns null when nothing is registered there.
		try {
			LUWCompressCommandFactory theLUWCompressCommandFactory = (LUWCompressCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress"); 
			if (theLUWCompressCommandFactory != null) {
				return theLUWCompressCommandFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup, or a registered factory of another type (ClassCastException), is
			// logged rather than rethrown, and control falls through to a new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached on a miss or an exception. This instance is not put into the registry, so each
		// such call yields a separate factory.
		return new LUWCompressCommandFactoryImpl();
	}

    /**
	 * Creates an instance (return type EObject) of the class identified by the input EClass eClass (type EClass) parameter
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    public EObject create(EClass eClass) {
		// Cases 0 to 3 must match the classifier IDs the package gives the four EClasses. An
		// EClass from another package with a colliding ID would be built as the wrong type.
		switch (eClass.getClassifierID()) {
			case 0: return createLUWCompressTableCommand();
			case 1: return createLUWCompressTableCommandAttributes();
			case 2: return createLUWCompressIndexCommand();
			case 3: return createLUWCompressIndexCommandAttributes();
			default:
				// Every other ID is rejected here, including 4, the compression type data type,
				// which is only built through createFromString.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

    /**
	 * Creates an instance (return type an Object) of the data type identified by the parameter
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    public Object createFromString(EDataType eDataType, String initialValue) {
		// Only data type 4, the table compression type, can be parsed from a string; any other
		// data type throws.
		switch (eDataType.getClassifierID()) {
			case 4:
				return createLUWTableCompressionTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

    /**
	 * Returns the String produced when converting the object to String
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString: only data type 4 can be converted, and any other data type
		// throws.
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertLUWTableCompressionTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

    /**
	 * Returns a new {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand} object
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    @Override
    public LUWCompressTableCommand createLUWCompressTableCommand() {
		LUWCompressTableCommandImpl luwCompressTableCommand = new LUWCompressTableCommandImpl();
		return luwCompressTableCommand;
	}

    /**
	 * Returns a new {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes} object
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    @Override
    public LUWCompressTableCommandAttributes createLUWCompressTableCommandAttributes() {
		LUWCompressTableCommandAttributesImpl luwCompressTableCommandAttributes = new LUWCompressTableCommandAttributesImpl();
		return luwCompressTableCommandAttributes;
	}

    /**
	 * Returns a new {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand} object
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    @Override
    public LUWCompressIndexCommand createLUWCompressIndexCommand() {
		LUWCompressIndexCommandImpl luwCompressIndexCommand = new LUWCompressIndexCommandImpl();
		return luwCompressIndexCommand;
	}

    /**
	 * Returns a new {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes} object
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    @Override
    public LUWCompressIndexCommandAttributes createLUWCompressIndexCommandAttributes() {
		LUWCompressIndexCommandAttributesImpl luwCompressIndexCommandAttributes = new LUWCompressIndexCommandAttributesImpl();
		return luwCompressIndexCommandAttributes;
	}

    /**
	 * Returns an enumerator literal for the input EDataType eDataType (type EDataType) and its input String literal value (type String)
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    public LUWTableCompressionType createLUWTableCompressionTypeFromString(EDataType eDataType, String initialValue) {
		// The lookup returns null for an unknown literal. That null becomes an
		// IllegalArgumentException naming both the value and the data type.
		LUWTableCompressionType result = LUWTableCompressionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

    /**
	 * Returns the String literal for the input EDataType eDataType (type EDataType) and its input object instanceValue (type Object)
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    public String convertLUWTableCompressionTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null; any other value uses its own toString, with no type check against
		// eDataType.
		return instanceValue == null ? null : instanceValue.toString();
	}

    /**
	 * Returns the Package for this factory
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
    @Override
    public LUWCompressCommandPackage getLUWCompressCommandPackage() {
		// The cast holds only while the package attached to this factory is the compress package.
		return (LUWCompressCommandPackage)getEPackage();
	}

    /**
	 * @deprecated
	 */
    @Deprecated
	public static LUWCompressCommandPackage getPackage() {
		// Returns the package singleton directly, without needing a factory instance.
		return LUWCompressCommandPackage.eINSTANCE;
	}

} //LUWCompressCommandFactoryImpl
