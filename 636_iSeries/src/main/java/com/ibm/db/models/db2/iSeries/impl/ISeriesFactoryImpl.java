package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesAlias;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartition;
import com.ibm.db.models.db2.iSeries.ISeriesDataPartitionKey;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;
import com.ibm.db.models.db2.iSeries.ISeriesMaterializedQueryTable;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesPartitionExpression;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.iSeries.ISeriesTemporaryTable;
import com.ibm.db.models.db2.iSeries.ISeriesView;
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
public class ISeriesFactoryImpl extends EFactoryImpl implements ISeriesFactory {
	public static ISeriesFactory init() {
		try {
			ISeriesFactory theISeriesFactory = (ISeriesFactory)EPackage.Registry.INSTANCE.getEFactory(ISeriesPackage.eNS_URI);
			if (theISeriesFactory != null) {
				return theISeriesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ISeriesFactoryImpl();
	}

	public ISeriesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET: return createISeriesCharacterSet();
			case ISeriesPackage.I_SERIES_COLUMN: return createISeriesColumn();
			case ISeriesPackage.I_SERIES_TABLE: return createISeriesTable();
			case ISeriesPackage.I_SERIES_MATERIALIZED_QUERY_TABLE: return createISeriesMaterializedQueryTable();
			case ISeriesPackage.I_SERIES_TEMPORARY_TABLE: return createISeriesTemporaryTable();
			case ISeriesPackage.I_SERIES_VIEW: return createISeriesView();
			case ISeriesPackage.I_SERIES_ALIAS: return createISeriesAlias();
			case ISeriesPackage.I_SERIES_GLOBAL_VARIABLE: return createISeriesGlobalVariable();
			case ISeriesPackage.I_SERIES_DATA_PARTITION_KEY: return createISeriesDataPartitionKey();
			case ISeriesPackage.I_SERIES_PARTITION_EXPRESSION: return createISeriesPartitionExpression();
			case ISeriesPackage.I_SERIES_DATA_PARTITION: return createISeriesDataPartition();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET_SUBTYPE:
				return createISeriesCharacterSetSubtypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ISeriesPackage.I_SERIES_CHARACTER_SET_SUBTYPE:
				return convertISeriesCharacterSetSubtypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public ISeriesCharacterSet createISeriesCharacterSet() {
		ISeriesCharacterSetImpl iSeriesCharacterSet = new ISeriesCharacterSetImpl();
		return iSeriesCharacterSet;
	}

	public ISeriesColumn createISeriesColumn() {
		ISeriesColumnImpl iSeriesColumn = new ISeriesColumnImpl();
		return iSeriesColumn;
	}

	public ISeriesTable createISeriesTable() {
		ISeriesTableImpl iSeriesTable = new ISeriesTableImpl();
		return iSeriesTable;
	}

	public ISeriesMaterializedQueryTable createISeriesMaterializedQueryTable() {
		ISeriesMaterializedQueryTableImpl iSeriesMaterializedQueryTable = new ISeriesMaterializedQueryTableImpl();
		return iSeriesMaterializedQueryTable;
	}

	public ISeriesTemporaryTable createISeriesTemporaryTable() {
		ISeriesTemporaryTableImpl iSeriesTemporaryTable = new ISeriesTemporaryTableImpl();
		return iSeriesTemporaryTable;
	}

	public ISeriesView createISeriesView() {
		ISeriesViewImpl iSeriesView = new ISeriesViewImpl();
		return iSeriesView;
	}

	public ISeriesAlias createISeriesAlias() {
		ISeriesAliasImpl iSeriesAlias = new ISeriesAliasImpl();
		return iSeriesAlias;
	}

	public ISeriesGlobalVariable createISeriesGlobalVariable() {
		ISeriesGlobalVariableImpl iSeriesGlobalVariable = new ISeriesGlobalVariableImpl();
		return iSeriesGlobalVariable;
	}

	public ISeriesDataPartitionKey createISeriesDataPartitionKey() {
		ISeriesDataPartitionKeyImpl iSeriesDataPartitionKey = new ISeriesDataPartitionKeyImpl();
		return iSeriesDataPartitionKey;
	}

	public ISeriesPartitionExpression createISeriesPartitionExpression() {
		ISeriesPartitionExpressionImpl iSeriesPartitionExpression = new ISeriesPartitionExpressionImpl();
		return iSeriesPartitionExpression;
	}

	public ISeriesDataPartition createISeriesDataPartition() {
		ISeriesDataPartitionImpl iSeriesDataPartition = new ISeriesDataPartitionImpl();
		return iSeriesDataPartition;
	}

	public ISeriesCharacterSetSubtype createISeriesCharacterSetSubtypeFromString(EDataType eDataType, String initialValue) {
		ISeriesCharacterSetSubtype result = ISeriesCharacterSetSubtype.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertISeriesCharacterSetSubtypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ISeriesPackage getISeriesPackage() {
		return (ISeriesPackage)getEPackage();
	}

} //ISeriesFactoryImpl
