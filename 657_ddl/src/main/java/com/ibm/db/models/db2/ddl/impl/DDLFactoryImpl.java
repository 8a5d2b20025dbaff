package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLFactory;
import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class DDLFactoryImpl extends EFactoryImpl implements DDLFactory {
	public static DDLFactory init() {
		try {
			DDLFactory theDDLFactory = (DDLFactory)EPackage.Registry.INSTANCE.getEFactory(DDLPackage.eNS_URI);
			if (theDDLFactory != null) {
				return theDDLFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DDLFactoryImpl();
	}

	public DDLFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DDLPackage.SQL_SOURCE_INFO: return createSQLSourceInfo();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DDLPackage.OPTION_TYPE_ENUMERATION:
				return createOptionTypeEnumerationFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DDLPackage.OPTION_TYPE_ENUMERATION:
				return convertOptionTypeEnumerationToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public SQLSourceInfo createSQLSourceInfo() {
		SQLSourceInfoImpl sqlSourceInfo = new SQLSourceInfoImpl();
		return sqlSourceInfo;
	}

	public OptionTypeEnumeration createOptionTypeEnumerationFromString(EDataType eDataType, String initialValue) {
		OptionTypeEnumeration result = OptionTypeEnumeration.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOptionTypeEnumerationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DDLPackage getDDLPackage() {
		return (DDLPackage)getEPackage();
	}

} //DDLFactoryImpl
