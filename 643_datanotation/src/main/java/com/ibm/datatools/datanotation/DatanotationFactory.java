package com.ibm.datatools.datanotation;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.datanotation.DatanotationPackage
 * @generated
 */
public interface DatanotationFactory extends EFactory {
	DatanotationFactory eINSTANCE = com.ibm.datatools.datanotation.impl.DatanotationFactoryImpl.init();

	DataDiagram createDataDiagram();

	DependencyDiagram createDependencyDiagram();

	DataAttributeStyle createDataAttributeStyle();

	DataCompartmentStyle createDataCompartmentStyle();

	DataDisplayStyle createDataDisplayStyle();

	DataShapeNameStyle createDataShapeNameStyle();

	DataShapeStyle createDataShapeStyle();

	TableStyle createTableStyle();

	DataLineStyle createDataLineStyle();

	DataDiagramRelationshipStyle createDataDiagramRelationshipStyle();

	DataDiagramFormattingStyle createDataDiagramFormattingStyle();

	ConnectionLayerStyle createConnectionLayerStyle();

	DataListCompartmentStyle createDataListCompartmentStyle();

	DatanotationPackage getDatanotationPackage();

} //DatanotationFactory
