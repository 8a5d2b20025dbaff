package com.ibm.db.models.dimensional.util;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DegenerateDimension;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class DimensionalAdapterFactory extends AdapterFactoryImpl {
	protected static DimensionalPackage modelPackage;

	public DimensionalAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DimensionalPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected DimensionalSwitch<Adapter> modelSwitch =
		new DimensionalSwitch<Adapter>() {
			@Override
			public Adapter caseClassification(Classification object) {
				return createClassificationAdapter();
			}
			@Override
			public Adapter caseDimension(Dimension object) {
				return createDimensionAdapter();
			}
			@Override
			public Adapter caseFact(Fact object) {
				return createFactAdapter();
			}
			@Override
			public Adapter caseOutrigger(Outrigger object) {
				return createOutriggerAdapter();
			}
			@Override
			public Adapter caseBridge(Bridge object) {
				return createBridgeAdapter();
			}
			@Override
			public Adapter caseDegenerateDimension(DegenerateDimension object) {
				return createDegenerateDimensionAdapter();
			}
			@Override
			public Adapter caseMeasure(Measure object) {
				return createMeasureAdapter();
			}
			@Override
			public Adapter caseAggregationRule(AggregationRule object) {
				return createAggregationRuleAdapter();
			}
			@Override
			public Adapter caseHierarchy(Hierarchy object) {
				return createHierarchyAdapter();
			}
			@Override
			public Adapter caseLevel(Level object) {
				return createLevelAdapter();
			}
			@Override
			public Adapter caseLevelAttribute(LevelAttribute object) {
				return createLevelAttributeAdapter();
			}
			@Override
			public Adapter caseObjectExtension(ObjectExtension object) {
				return createObjectExtensionAdapter();
			}
			@Override
			public Adapter caseSQLObject(SQLObject object) {
				return createSQLObjectAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createClassificationAdapter() {
		return null;
	}

	public Adapter createDimensionAdapter() {
		return null;
	}

	public Adapter createFactAdapter() {
		return null;
	}

	public Adapter createOutriggerAdapter() {
		return null;
	}

	public Adapter createBridgeAdapter() {
		return null;
	}

	public Adapter createDegenerateDimensionAdapter() {
		return null;
	}

	public Adapter createMeasureAdapter() {
		return null;
	}

	public Adapter createAggregationRuleAdapter() {
		return null;
	}

	public Adapter createHierarchyAdapter() {
		return null;
	}

	public Adapter createLevelAdapter() {
		return null;
	}

	public Adapter createLevelAttributeAdapter() {
		return null;
	}

	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	public Adapter createSQLObjectAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //DimensionalAdapterFactory
