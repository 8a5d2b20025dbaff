package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.DegenerateDimension;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.Outrigger;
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
public class DimensionalFactoryImpl extends EFactoryImpl implements DimensionalFactory {
	public static DimensionalFactory init() {
		try {
			DimensionalFactory theDimensionalFactory = (DimensionalFactory)EPackage.Registry.INSTANCE.getEFactory(DimensionalPackage.eNS_URI);
			if (theDimensionalFactory != null) {
				return theDimensionalFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DimensionalFactoryImpl();
	}

	public DimensionalFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DimensionalPackage.DIMENSION: return createDimension();
			case DimensionalPackage.FACT: return createFact();
			case DimensionalPackage.OUTRIGGER: return createOutrigger();
			case DimensionalPackage.BRIDGE: return createBridge();
			case DimensionalPackage.DEGENERATE_DIMENSION: return createDegenerateDimension();
			case DimensionalPackage.MEASURE: return createMeasure();
			case DimensionalPackage.AGGREGATION_RULE: return createAggregationRule();
			case DimensionalPackage.HIERARCHY: return createHierarchy();
			case DimensionalPackage.LEVEL: return createLevel();
			case DimensionalPackage.LEVEL_ATTRIBUTE: return createLevelAttribute();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DimensionalPackage.MEASURE_TYPE:
				return createMeasureTypeFromString(eDataType, initialValue);
			case DimensionalPackage.HIERARCHY_TYPE_ENUM:
				return createHierarchyTypeEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DimensionalPackage.MEASURE_TYPE:
				return convertMeasureTypeToString(eDataType, instanceValue);
			case DimensionalPackage.HIERARCHY_TYPE_ENUM:
				return convertHierarchyTypeEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Dimension createDimension() {
		DimensionImpl dimension = new DimensionImpl();
		return dimension;
	}

	public Fact createFact() {
		FactImpl fact = new FactImpl();
		return fact;
	}

	public Outrigger createOutrigger() {
		OutriggerImpl outrigger = new OutriggerImpl();
		return outrigger;
	}

	public Bridge createBridge() {
		BridgeImpl bridge = new BridgeImpl();
		return bridge;
	}

	public DegenerateDimension createDegenerateDimension() {
		DegenerateDimensionImpl degenerateDimension = new DegenerateDimensionImpl();
		return degenerateDimension;
	}

	public Measure createMeasure() {
		MeasureImpl measure = new MeasureImpl();
		return measure;
	}

	public AggregationRule createAggregationRule() {
		AggregationRuleImpl aggregationRule = new AggregationRuleImpl();
		return aggregationRule;
	}

	public Hierarchy createHierarchy() {
		HierarchyImpl hierarchy = new HierarchyImpl();
		return hierarchy;
	}

	public Level createLevel() {
		LevelImpl level = new LevelImpl();
		return level;
	}

	public LevelAttribute createLevelAttribute() {
		LevelAttributeImpl levelAttribute = new LevelAttributeImpl();
		return levelAttribute;
	}

	public MeasureType createMeasureTypeFromString(EDataType eDataType, String initialValue) {
		MeasureType result = MeasureType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMeasureTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public HierarchyTypeEnum createHierarchyTypeEnumFromString(EDataType eDataType, String initialValue) {
		HierarchyTypeEnum result = HierarchyTypeEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertHierarchyTypeEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DimensionalPackage getDimensionalPackage() {
		return (DimensionalPackage)getEPackage();
	}

} //DimensionalFactoryImpl
