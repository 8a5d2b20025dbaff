package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermediatetotarget.AbstractDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.ToLUWDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToZColumnRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToZDataTypeRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToZIndexRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToZTableRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToZTriggerRule;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.xtools.transform.core.AbstractRule;

/**
 * The z/OS target factory: z/OS tables, columns, indexes, table spaces, database instances and
 * storage groups, DB2 aliases as synonyms, the z/OS rules, and the DB2 type conversion.
 */
public class ZOSTargetFactory extends AbstractTargetFactory {

	private static ZOSTargetFactory _INSTANCE = null;

	protected ZOSTargetFactory() {
		super();
	}

	public static ZOSTargetFactory getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ZOSTargetFactory();
		}
		return _INSTANCE;
	}

	/**
	 * z/OS is of the DB2 family: its types convert as for LUW.
	 */
	public AbstractDataTypeConversionStrategy createTypeConversionStrategy() {
		return ToLUWDataTypeConversionStrategy.getInstance();
	}

	public Object createTableModel() {
		return getTargetDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesTable());
	}

	public Object createColumnModel() {
		return getTargetDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesColumn());
	}

	public Object createIndexModel() {
		return getTargetDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesIndex());
	}

	public Object createTablespaceModel() {
		return getTargetDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesTableSpace());
	}

	/**
	 * The database a z/OS table space lives in.
	 */
	public Object createDatabaseModel() {
		return getTargetDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance());
	}

	public Object createStoGroupModel() {
		return getTargetDataModelElementFactory().create(ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup());
	}

	public Object createSynonymModel() {
		return getTargetDataModelElementFactory().create(DB2ModelPackage.eINSTANCE.getDB2Alias());
	}

	public AbstractRule getTableRule() {
		return ToZTableRule.getInstance();
	}

	public AbstractRule getColumnRule() {
		return ToZColumnRule.getSharedInstance();
	}

	public AbstractRule getDataTypeRule() {
		return ToZDataTypeRule.getSharedInstance();
	}

	public AbstractRule getIndexRule() {
		return ToZIndexRule.getSharedInstance();
	}

	public AbstractRule getTriggerRule() {
		return ToZTriggerRule.getInstance();
	}

	/**
	 * No PL/SQL packages on this target.
	 */
	public Object createPackageModel() {
		return null;
	}

	public Object createPackageBodyModel() {
		return null;
	}

	/**
	 * The shared instance, typed as the base target factory.
	 */
	public static AbstractTargetFactory getInstance_2() {
		return getInstance();
	}
}
