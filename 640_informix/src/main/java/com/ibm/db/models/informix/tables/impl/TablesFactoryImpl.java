package com.ibm.db.models.informix.tables.impl;

import com.ibm.db.models.informix.tables.InformixDistributionScheme;
import com.ibm.db.models.informix.tables.InformixExpressionFragment;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesFactory;
import com.ibm.db.models.informix.tables.TablesPackage;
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
public class TablesFactoryImpl extends EFactoryImpl implements TablesFactory {
	public static TablesFactory init() {
		try {
			TablesFactory theTablesFactory = (TablesFactory)EPackage.Registry.INSTANCE.getEFactory(TablesPackage.eNS_URI);
			if (theTablesFactory != null) {
				return theTablesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TablesFactoryImpl();
	}

	public TablesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case TablesPackage.INFORMIX_TABLE: return createInformixTable();
			case TablesPackage.INFORMIX_FRAGMENT: return createInformixFragment();
			case TablesPackage.INFORMIX_EXPRESSION_FRAGMENT: return createInformixExpressionFragment();
			case TablesPackage.INFORMIX_TRIGGER: return createInformixTrigger();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case TablesPackage.INFORMIX_DISTRIBUTION_SCHEME:
				return createInformixDistributionSchemeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case TablesPackage.INFORMIX_DISTRIBUTION_SCHEME:
				return convertInformixDistributionSchemeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public InformixTable createInformixTable() {
		InformixTableImpl informixTable = new InformixTableImpl();
		return informixTable;
	}

	public InformixFragment createInformixFragment() {
		InformixFragmentImpl informixFragment = new InformixFragmentImpl();
		return informixFragment;
	}

	public InformixExpressionFragment createInformixExpressionFragment() {
		InformixExpressionFragmentImpl informixExpressionFragment = new InformixExpressionFragmentImpl();
		return informixExpressionFragment;
	}

	public InformixTrigger createInformixTrigger() {
		InformixTriggerImpl informixTrigger = new InformixTriggerImpl();
		return informixTrigger;
	}

	public InformixDistributionScheme createInformixDistributionSchemeFromString(EDataType eDataType, String initialValue) {
		InformixDistributionScheme result = InformixDistributionScheme.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInformixDistributionSchemeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TablesPackage getTablesPackage() {
		return (TablesPackage)getEPackage();
	}

} //TablesFactoryImpl
