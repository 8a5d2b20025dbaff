package com.ibm.db.models.dimensional;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.dimensional.DimensionalPackage
 * @generated
 */
public interface DimensionalFactory extends EFactory {
	DimensionalFactory eINSTANCE = com.ibm.db.models.dimensional.impl.DimensionalFactoryImpl.init();

	Dimension createDimension();

	Fact createFact();

	Outrigger createOutrigger();

	Bridge createBridge();

	DegenerateDimension createDegenerateDimension();

	Measure createMeasure();

	AggregationRule createAggregationRule();

	Hierarchy createHierarchy();

	Level createLevel();

	LevelAttribute createLevelAttribute();

	DimensionalPackage getDimensionalPackage();

} //DimensionalFactory
