/*
 * Supplies the Oracle side of the intermediate-to-target transformation. Each create method asks
 * the base class's target data model element factory to create an element of the matching Oracle
 * model class. Each rule getter hands back a shared instance of an Oracle rule. The factory itself
 * is built lazily and reached through getInstance or getInstance_2. Column models and the index,
 * trigger and data type rules are not overridden here, so they come from the base factory.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermediatetotarget.AbstractDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.ToOraDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToOraColumnRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToOraSequenceRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToOraSynonymRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToOraTableRule;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;

/**
 * The Oracle target factory: Oracle tables, table spaces, databases and synonyms, the Oracle
 * table, column, sequence and synonym rules, and the Oracle type conversion.
 */
public class OraTargetFactory extends AbstractTargetFactory {

	/**
	 * Stays null until the first getInstance call; every later call returns this same object.
	 */
	private static OraTargetFactory _INSTANCE = null;

	protected OraTargetFactory() {
		super();
	}

	public static OraTargetFactory getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new OraTargetFactory();
		}
		return _INSTANCE;
	}

	public AbstractDataTypeConversionStrategy createTypeConversionStrategy() {
		return ToOraDataTypeConversionStrategy.getInstance();
	}

	public Object createTableModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getOracleTable());
	}

	public Object createTablespaceModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getOracleTablespace());
	}

	public Object createDatabaseModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getOracleDatabase());
	}

	/**
	 * Oracle has no storage groups.
	 */
	public Object createStoGroupModel() {
		// A caller asking for a storage group gets null on this target, so it has no object to
		// attach and must check before using the result.
		return null;
	}

	public Object createIndexModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getOracleIndex());
	}

	public Object createSynonymModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getSynonym());
	}

	public Object createPackageModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getOraclePackage());
	}

	public Object createPackageBodyModel() {
		return getTargetDataModelElementFactory().create(OracleModelPackage.eINSTANCE.getOraclePackageBody());
	}

	public AbstractRule getTableRule() {
		return ToOraTableRule.getInstance_2();
	}

	public AbstractRule getColumnRule() {
		return ToOraColumnRule.getInstance_2();
	}

	public AbstractRule getSequenceRule() {
		return ToOraSequenceRule.getInstance_2();
	}

	public AbstractRule getSynonymRule() {
		return ToOraSynonymRule.getInstance_2();
	}

	/**
	 * The shared instance, typed as the base target factory.
	 */
	public static AbstractTargetFactory getInstance_2() {
		// Delegates to getInstance, so both accessors share the one lazily created factory.
		return getInstance();
	}
}
