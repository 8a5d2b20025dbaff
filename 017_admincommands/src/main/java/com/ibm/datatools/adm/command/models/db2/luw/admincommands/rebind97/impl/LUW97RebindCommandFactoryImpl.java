/*
 * Builds rebind97 model objects and converts the ApReuseType enum to and from text. init looks up
 * a factory registered for the package namespace URI and falls back to a new instance; create and
 * the string conversions dispatch on classifier IDs from the package interface and reject any
 * other classifier with IllegalArgumentException.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUWApReuseType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUW97RebindCommandFactoryImpl extends EFactoryImpl implements
		LUW97RebindCommandFactory {
	/**
	 * A lookup failure is logged rather than thrown, so callers always receive a factory, either
	 * the registered one or a fresh unregistered instance.
	 */
	public static LUW97RebindCommandFactory init() {
		try {
			LUW97RebindCommandFactory theLUW97RebindCommandFactory = (LUW97RebindCommandFactory) EPackage.Registry.INSTANCE
					.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97");
			if (theLUW97RebindCommandFactory != null) {
				return theLUW97RebindCommandFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUW97RebindCommandFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only classifier 0, the command class, can be created; any other EClass, such as the
		// enum, raises IllegalArgumentException.
		switch (eClass.getClassifierID()) {
		case LUW97RebindCommandPackage.LUW97_REBIND_COMMAND:
			return createLUW97RebindCommand();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case LUW97RebindCommandPackage.LUW_AP_REUSE_TYPE:
			return createLUWApReuseTypeFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case LUW97RebindCommandPackage.LUW_AP_REUSE_TYPE:
			return convertLUWApReuseTypeToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	public LUW97RebindCommand createLUW97RebindCommand() {
		LUW97RebindCommandImpl luw97RebindCommand = new LUW97RebindCommandImpl();
		return luw97RebindCommand;
	}

	public LUWApReuseType createLUWApReuseTypeFromString(EDataType eDataType,
			String initialValue) {
		// get returns null for text that matches no literal, which is turned into an
		// IllegalArgumentException naming both the value and the data type.
		LUWApReuseType result = LUWApReuseType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue
					+ "' is not a valid enumerator of '" + eDataType.getName()
					+ "'");
		return result;
	}

	public String convertLUWApReuseTypeToString(EDataType eDataType,
			Object instanceValue) {
		// A null value yields null instead of the text "null", and any other value is written
		// through its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUW97RebindCommandPackage getLUW97RebindCommandPackage() {
		// The cast holds because this factory is tied to the rebind97 package.
		return (LUW97RebindCommandPackage) getEPackage();
	}

	@Deprecated
	public static LUW97RebindCommandPackage getPackage() {
		return LUW97RebindCommandPackage.eINSTANCE;
	}

}
