package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermediatetotarget.AbstractDataTypeConversionStrategy;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;

/**
 * The target factory of products with no product model: the generic SQL model's objects, no
 * table spaces or storage groups, and type values copied as the source has them.
 */
public class TargetFactory extends AbstractTargetFactory {

	private static TargetFactory _INSTANCE = null;

	private static final AbstractDataTypeConversionStrategy GENERIC_STRATEGY = new AbstractDataTypeConversionStrategy() {
	};

	protected TargetFactory() {
		super();
	}

	public static TargetFactory getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new TargetFactory();
		}
		return _INSTANCE;
	}

	public AbstractDataTypeConversionStrategy createTypeConversionStrategy() {
		return GENERIC_STRATEGY;
	}

	/**
	 * The generic model has no table spaces.
	 */
	public Object createTablespaceModel() {
		return null;
	}

	public Object createDatabaseModel() {
		return getTargetDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getDatabase());
	}

	/**
	 * The generic model has no storage groups.
	 */
	public Object createStoGroupModel() {
		return null;
	}

	/**
	 * The generic model has no synonyms.
	 */
	public Object createSynonymModel() {
		return null;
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
