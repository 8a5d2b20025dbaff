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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class DimensionalSwitch<T> extends Switch<T> {
	protected static DimensionalPackage modelPackage;

	public DimensionalSwitch() {
		if (modelPackage == null) {
			modelPackage = DimensionalPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DimensionalPackage.CLASSIFICATION: {
				Classification classification = (Classification)theEObject;
				T result = caseClassification(classification);
				if (result == null) result = caseObjectExtension(classification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.DIMENSION: {
				Dimension dimension = (Dimension)theEObject;
				T result = caseDimension(dimension);
				if (result == null) result = caseClassification(dimension);
				if (result == null) result = caseObjectExtension(dimension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.FACT: {
				Fact fact = (Fact)theEObject;
				T result = caseFact(fact);
				if (result == null) result = caseClassification(fact);
				if (result == null) result = caseObjectExtension(fact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.OUTRIGGER: {
				Outrigger outrigger = (Outrigger)theEObject;
				T result = caseOutrigger(outrigger);
				if (result == null) result = caseClassification(outrigger);
				if (result == null) result = caseObjectExtension(outrigger);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.BRIDGE: {
				Bridge bridge = (Bridge)theEObject;
				T result = caseBridge(bridge);
				if (result == null) result = caseClassification(bridge);
				if (result == null) result = caseObjectExtension(bridge);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.DEGENERATE_DIMENSION: {
				DegenerateDimension degenerateDimension = (DegenerateDimension)theEObject;
				T result = caseDegenerateDimension(degenerateDimension);
				if (result == null) result = caseClassification(degenerateDimension);
				if (result == null) result = caseObjectExtension(degenerateDimension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.MEASURE: {
				Measure measure = (Measure)theEObject;
				T result = caseMeasure(measure);
				if (result == null) result = caseClassification(measure);
				if (result == null) result = caseObjectExtension(measure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.AGGREGATION_RULE: {
				AggregationRule aggregationRule = (AggregationRule)theEObject;
				T result = caseAggregationRule(aggregationRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.HIERARCHY: {
				Hierarchy hierarchy = (Hierarchy)theEObject;
				T result = caseHierarchy(hierarchy);
				if (result == null) result = caseSQLObject(hierarchy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.LEVEL: {
				Level level = (Level)theEObject;
				T result = caseLevel(level);
				if (result == null) result = caseSQLObject(level);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DimensionalPackage.LEVEL_ATTRIBUTE: {
				LevelAttribute levelAttribute = (LevelAttribute)theEObject;
				T result = caseLevelAttribute(levelAttribute);
				if (result == null) result = caseObjectExtension(levelAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseClassification(Classification object) {
		return null;
	}

	public T caseDimension(Dimension object) {
		return null;
	}

	public T caseFact(Fact object) {
		return null;
	}

	public T caseOutrigger(Outrigger object) {
		return null;
	}

	public T caseBridge(Bridge object) {
		return null;
	}

	public T caseDegenerateDimension(DegenerateDimension object) {
		return null;
	}

	public T caseMeasure(Measure object) {
		return null;
	}

	public T caseAggregationRule(AggregationRule object) {
		return null;
	}

	public T caseHierarchy(Hierarchy object) {
		return null;
	}

	public T caseLevel(Level object) {
		return null;
	}

	public T caseLevelAttribute(LevelAttribute object) {
		return null;
	}

	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	public T caseSQLObject(SQLObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DimensionalSwitch
