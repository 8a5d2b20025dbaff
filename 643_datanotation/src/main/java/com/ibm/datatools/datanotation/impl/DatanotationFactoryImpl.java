package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.ConnectionLayerStyle;
import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DataFilteringCriteria;
import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.datanotation.DataLineStyle;
import com.ibm.datatools.datanotation.DataListCompartmentStyle;
import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DataShapeStyle;
import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.DependencyDiagram;
import com.ibm.datatools.datanotation.TableStyle;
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
public class DatanotationFactoryImpl extends EFactoryImpl implements DatanotationFactory {
	public static DatanotationFactory init() {
		try {
			DatanotationFactory theDatanotationFactory = (DatanotationFactory)EPackage.Registry.INSTANCE.getEFactory(DatanotationPackage.eNS_URI);
			if (theDatanotationFactory != null) {
				return theDatanotationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DatanotationFactoryImpl();
	}

	public DatanotationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DatanotationPackage.DATA_DIAGRAM: return createDataDiagram();
			case DatanotationPackage.DEPENDENCY_DIAGRAM: return createDependencyDiagram();
			case DatanotationPackage.DATA_ATTRIBUTE_STYLE: return createDataAttributeStyle();
			case DatanotationPackage.DATA_COMPARTMENT_STYLE: return createDataCompartmentStyle();
			case DatanotationPackage.DATA_DISPLAY_STYLE: return createDataDisplayStyle();
			case DatanotationPackage.DATA_SHAPE_NAME_STYLE: return createDataShapeNameStyle();
			case DatanotationPackage.DATA_SHAPE_STYLE: return createDataShapeStyle();
			case DatanotationPackage.TABLE_STYLE: return createTableStyle();
			case DatanotationPackage.DATA_LINE_STYLE: return createDataLineStyle();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE: return createDataDiagramRelationshipStyle();
			case DatanotationPackage.DATA_DIAGRAM_FORMATTING_STYLE: return createDataDiagramFormattingStyle();
			case DatanotationPackage.CONNECTION_LAYER_STYLE: return createConnectionLayerStyle();
			case DatanotationPackage.DATA_LIST_COMPARTMENT_STYLE: return createDataListCompartmentStyle();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DatanotationPackage.DATA_DIAGRAM_KIND:
				return createDataDiagramKindFromString(eDataType, initialValue);
			case DatanotationPackage.DATA_DIAGRAM_NOTATION:
				return createDataDiagramNotationFromString(eDataType, initialValue);
			case DatanotationPackage.DATA_DIAGRAM_VIEW_KIND:
				return createDataDiagramViewKindFromString(eDataType, initialValue);
			case DatanotationPackage.DATA_FILTERING_CRITERIA:
				return createDataFilteringCriteriaFromString(eDataType, initialValue);
			case DatanotationPackage.DATA_FILTERING_KIND:
				return createDataFilteringKindFromString(eDataType, initialValue);
			case DatanotationPackage.DATA_SORTING_KIND:
				return createDataSortingKindFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DatanotationPackage.DATA_DIAGRAM_KIND:
				return convertDataDiagramKindToString(eDataType, instanceValue);
			case DatanotationPackage.DATA_DIAGRAM_NOTATION:
				return convertDataDiagramNotationToString(eDataType, instanceValue);
			case DatanotationPackage.DATA_DIAGRAM_VIEW_KIND:
				return convertDataDiagramViewKindToString(eDataType, instanceValue);
			case DatanotationPackage.DATA_FILTERING_CRITERIA:
				return convertDataFilteringCriteriaToString(eDataType, instanceValue);
			case DatanotationPackage.DATA_FILTERING_KIND:
				return convertDataFilteringKindToString(eDataType, instanceValue);
			case DatanotationPackage.DATA_SORTING_KIND:
				return convertDataSortingKindToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DataDiagram createDataDiagram() {
		DataDiagramImpl dataDiagram = new DataDiagramImpl();
		return dataDiagram;
	}

	public DependencyDiagram createDependencyDiagram() {
		DependencyDiagramImpl dependencyDiagram = new DependencyDiagramImpl();
		return dependencyDiagram;
	}

	public DataAttributeStyle createDataAttributeStyle() {
		DataAttributeStyleImpl dataAttributeStyle = new DataAttributeStyleImpl();
		return dataAttributeStyle;
	}

	public DataCompartmentStyle createDataCompartmentStyle() {
		DataCompartmentStyleImpl dataCompartmentStyle = new DataCompartmentStyleImpl();
		return dataCompartmentStyle;
	}

	public DataDisplayStyle createDataDisplayStyle() {
		DataDisplayStyleImpl dataDisplayStyle = new DataDisplayStyleImpl();
		return dataDisplayStyle;
	}

	public DataShapeNameStyle createDataShapeNameStyle() {
		DataShapeNameStyleImpl dataShapeNameStyle = new DataShapeNameStyleImpl();
		return dataShapeNameStyle;
	}

	public DataShapeStyle createDataShapeStyle() {
		DataShapeStyleImpl dataShapeStyle = new DataShapeStyleImpl();
		return dataShapeStyle;
	}

	public TableStyle createTableStyle() {
		TableStyleImpl tableStyle = new TableStyleImpl();
		return tableStyle;
	}

	public DataLineStyle createDataLineStyle() {
		DataLineStyleImpl dataLineStyle = new DataLineStyleImpl();
		return dataLineStyle;
	}

	public DataDiagramRelationshipStyle createDataDiagramRelationshipStyle() {
		DataDiagramRelationshipStyleImpl dataDiagramRelationshipStyle = new DataDiagramRelationshipStyleImpl();
		return dataDiagramRelationshipStyle;
	}

	public DataDiagramFormattingStyle createDataDiagramFormattingStyle() {
		DataDiagramFormattingStyleImpl dataDiagramFormattingStyle = new DataDiagramFormattingStyleImpl();
		return dataDiagramFormattingStyle;
	}

	public ConnectionLayerStyle createConnectionLayerStyle() {
		ConnectionLayerStyleImpl connectionLayerStyle = new ConnectionLayerStyleImpl();
		return connectionLayerStyle;
	}

	public DataListCompartmentStyle createDataListCompartmentStyle() {
		DataListCompartmentStyleImpl dataListCompartmentStyle = new DataListCompartmentStyleImpl();
		return dataListCompartmentStyle;
	}

	public DataDiagramKind createDataDiagramKindFromString(EDataType eDataType, String initialValue) {
		DataDiagramKind result = DataDiagramKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataDiagramKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataDiagramNotation createDataDiagramNotationFromString(EDataType eDataType, String initialValue) {
		DataDiagramNotation result = DataDiagramNotation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataDiagramNotationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataDiagramViewKind createDataDiagramViewKindFromString(EDataType eDataType, String initialValue) {
		DataDiagramViewKind result = DataDiagramViewKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataDiagramViewKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataFilteringCriteria createDataFilteringCriteriaFromString(EDataType eDataType, String initialValue) {
		DataFilteringCriteria result = DataFilteringCriteria.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataFilteringCriteriaToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataFilteringKind createDataFilteringKindFromString(EDataType eDataType, String initialValue) {
		DataFilteringKind result = DataFilteringKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataFilteringKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DataSortingKind createDataSortingKindFromString(EDataType eDataType, String initialValue) {
		DataSortingKind result = DataSortingKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataSortingKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DatanotationPackage getDatanotationPackage() {
		return (DatanotationPackage)getEPackage();
	}

} //DatanotationFactoryImpl
