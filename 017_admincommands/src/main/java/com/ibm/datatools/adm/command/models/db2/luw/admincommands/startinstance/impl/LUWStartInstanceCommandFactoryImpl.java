/*
 * Creates the start-instance model objects and converts the scope enumeration to and from text.
 * init() looks up a factory in the global EMF package registry by the package namespace URI. If
 * none is registered or the lookup throws, it logs the exception and falls back to a new instance.
 * create and the two string conversion methods dispatch on classifier ID: 0 and 1 for the two
 * command classes and 2 for the scope enumeration. Any other ID throws IllegalArgumentException
 * with the classifier's name.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class LUWStartInstanceCommandFactoryImpl extends EFactoryImpl implements LUWStartInstanceCommandFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static LUWStartInstanceCommandFactory init() {
		try {
			// The cast fails if the registered factory is of another type; the catch below handles
			// that as well as a failed lookup.
			LUWStartInstanceCommandFactory theLUWStartInstanceCommandFactory = (LUWStartInstanceCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance"); 
			if (theLUWStartInstanceCommandFactory != null) {
				return theLUWStartInstanceCommandFactory;
			}
		}
		catch (Exception exception) {
			// The exception is logged, not rethrown, so callers still get a working factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWStartInstanceCommandFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public LUWStartInstanceCommandFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			// These IDs must match the classifier IDs the package assigns; the factory creates
			// each command through its dedicated method.
			case 0: return createLUWStartInstanceCommand();
			case 1: return createLUWStartDatabaseManagerPureScaleCommand();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 2:
				return createLUWStartInstanceScopeEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 2:
				return convertLUWStartInstanceScopeEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public LUWStartInstanceCommand createLUWStartInstanceCommand() {
		LUWStartInstanceCommandImpl luwStartInstanceCommand = new LUWStartInstanceCommandImpl();
		return luwStartInstanceCommand;
	}

	@Override
	public LUWStartDatabaseManagerPureScaleCommand createLUWStartDatabaseManagerPureScaleCommand() {
		LUWStartDatabaseManagerPureScaleCommandImpl luwStartDatabaseManagerPureScaleCommand = new LUWStartDatabaseManagerPureScaleCommandImpl();
		return luwStartDatabaseManagerPureScaleCommand;
	}

	public LUWStartInstanceScopeEnum createLUWStartInstanceScopeEnumFromString(EDataType eDataType, String initialValue) {
		// Text that matches no enumerator yields null, which becomes an IllegalArgumentException
		// naming both the value and the datatype.
		LUWStartInstanceScopeEnum result = LUWStartInstanceScopeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLUWStartInstanceScopeEnumToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; otherwise the enumerator's own string form is returned.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public LUWStartInstanceCommandPackage getLUWStartInstanceCommandPackage() {
		// Narrows the generic package reference to this model's package type.
		return (LUWStartInstanceCommandPackage)getEPackage();
	}

	@Deprecated
	public static LUWStartInstanceCommandPackage getPackage() {
		return LUWStartInstanceCommandPackage.eINSTANCE;
	}

} //LUWStartInstanceCommandFactoryImpl
