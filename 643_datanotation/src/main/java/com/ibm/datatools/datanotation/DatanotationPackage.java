package com.ibm.datatools.datanotation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.datanotation.DatanotationFactory
 * @model kind="package"
 * @generated
 */
public interface DatanotationPackage extends EPackage {
	String eNAME = "datanotation";

	String eNS_URI = "http:///datanotation.ecore";

	String eNS_PREFIX = "datanotation";

	DatanotationPackage eINSTANCE = com.ibm.datatools.datanotation.impl.DatanotationPackageImpl.init();

	int ABSTRACT_DATA_DIAGRAM = 0;

	int ABSTRACT_DATA_DIAGRAM__KIND = NotationPackage.DIAGRAM_FEATURE_COUNT + 0;

	int ABSTRACT_DATA_DIAGRAM__NOTATION = NotationPackage.DIAGRAM_FEATURE_COUNT + 1;

	int ABSTRACT_DATA_DIAGRAM__VIEW_KIND = NotationPackage.DIAGRAM_FEATURE_COUNT + 2;

	int ABSTRACT_DATA_DIAGRAM__DESCRIPTION = NotationPackage.DIAGRAM_FEATURE_COUNT + 3;

	int ABSTRACT_DATA_DIAGRAM_FEATURE_COUNT = NotationPackage.DIAGRAM_FEATURE_COUNT + 4;

	int DATA_DIAGRAM = 1;

	int DATA_DIAGRAM__KIND = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND;

	int DATA_DIAGRAM__NOTATION = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION;

	int DATA_DIAGRAM__VIEW_KIND = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND;

	int DATA_DIAGRAM__DESCRIPTION = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION;

	int DATA_DIAGRAM_FEATURE_COUNT = DatanotationPackage.ABSTRACT_DATA_DIAGRAM_FEATURE_COUNT + 0;

	int DEPENDENCY_DIAGRAM = 2;

	int DEPENDENCY_DIAGRAM__KIND = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND;

	int DEPENDENCY_DIAGRAM__NOTATION = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION;

	int DEPENDENCY_DIAGRAM__VIEW_KIND = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND;

	int DEPENDENCY_DIAGRAM__DESCRIPTION = DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION;

	int DEPENDENCY_DIAGRAM_FEATURE_COUNT = DatanotationPackage.ABSTRACT_DATA_DIAGRAM_FEATURE_COUNT + 0;

	int DATA_ATTRIBUTE_STYLE = 3;

	int DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_ATTRIBUTE_STYLE__SHOW_LABEL = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE = NotationPackage.STYLE_FEATURE_COUNT + 2;

	int DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY = NotationPackage.STYLE_FEATURE_COUNT + 3;

	int DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY = NotationPackage.STYLE_FEATURE_COUNT + 4;

	int DATA_ATTRIBUTE_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 5;

	int DATA_COMPARTMENT_STYLE = 4;

	int DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT = NotationPackage.STYLE_FEATURE_COUNT + 2;

	int DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT = NotationPackage.STYLE_FEATURE_COUNT + 3;

	int DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT = NotationPackage.STYLE_FEATURE_COUNT + 4;

	int DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT = NotationPackage.STYLE_FEATURE_COUNT + 5;

	int DATA_COMPARTMENT_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 6;

	int DATA_DISPLAY_STYLE = 5;

	int DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_DISPLAY_STYLE__SHOW_ABBREVIATION = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_DISPLAY_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 2;

	int DATA_SHAPE_NAME_STYLE = 6;

	int DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_SHAPE_NAME_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_SHAPE_STYLE = 7;

	int DATA_SHAPE_STYLE_FEATURE_COUNT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 0;

	int TABLE_STYLE = 8;

	int TABLE_STYLE__SHOW_DATA_TYPE = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 0;

	int TABLE_STYLE__SHOW_LABEL = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 1;

	int TABLE_STYLE__SHOW_NULLABLE = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 2;

	int TABLE_STYLE__SHOW_FOREIGN_KEY = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 3;

	int TABLE_STYLE__SHOW_ALTERNATE_KEY = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 4;

	int TABLE_STYLE__SHOW_DISPLAY_LABEL = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 5;

	int TABLE_STYLE__SHOW_ABBREVIATION = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 6;

	int TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 7;

	int TABLE_STYLE__SHOW_KEY_COMPARTMENT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 8;

	int TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 9;

	int TABLE_STYLE__SHOW_INDEX_COMPARTMENT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 10;

	int TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 11;

	int TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 12;

	int TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 13;

	int TABLE_STYLE_FEATURE_COUNT = NotationPackage.SHAPE_STYLE_FEATURE_COUNT + 14;

	int DATA_LINE_STYLE = 9;

	int DATA_LINE_STYLE__FONT_NAME = NotationPackage.CONNECTOR_STYLE_FEATURE_COUNT + 0;

	int DATA_LINE_STYLE__FONT_HEIGHT = NotationPackage.CONNECTOR_STYLE_FEATURE_COUNT + 1;

	int DATA_LINE_STYLE__FONT_COLOR = NotationPackage.CONNECTOR_STYLE_FEATURE_COUNT + 2;

	int DATA_LINE_STYLE__BOLD = NotationPackage.CONNECTOR_STYLE_FEATURE_COUNT + 3;

	int DATA_LINE_STYLE__ITALIC = NotationPackage.CONNECTOR_STYLE_FEATURE_COUNT + 4;

	int DATA_LINE_STYLE_FEATURE_COUNT = NotationPackage.CONNECTOR_STYLE_FEATURE_COUNT + 5;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE = 10;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME = NotationPackage.STYLE_FEATURE_COUNT + 2;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY = NotationPackage.STYLE_FEATURE_COUNT + 3;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME = NotationPackage.STYLE_FEATURE_COUNT + 4;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY = NotationPackage.STYLE_FEATURE_COUNT + 5;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL = NotationPackage.STYLE_FEATURE_COUNT + 6;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE = NotationPackage.STYLE_FEATURE_COUNT + 7;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT = NotationPackage.STYLE_FEATURE_COUNT + 8;

	int DATA_DIAGRAM_RELATIONSHIP_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 9;

	int DATA_DIAGRAM_FORMATTING_STYLE = 11;

	int DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR = NotationPackage.STYLE_FEATURE_COUNT + 2;

	int DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR = NotationPackage.STYLE_FEATURE_COUNT + 3;

	int DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR = NotationPackage.STYLE_FEATURE_COUNT + 4;

	int DATA_DIAGRAM_FORMATTING_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 5;

	int CONNECTION_LAYER_STYLE = 12;

	int CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int CONNECTION_LAYER_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 1;

	int DATA_LIST_COMPARTMENT_STYLE = 13;

	int DATA_LIST_COMPARTMENT_STYLE_FEATURE_COUNT = NotationPackage.STYLE_FEATURE_COUNT + 0;

	int DATA_DIAGRAM_KIND = 14;

	int DATA_DIAGRAM_NOTATION = 15;

	int DATA_DIAGRAM_VIEW_KIND = 16;

	int DATA_FILTERING_CRITERIA = 17;

	int DATA_FILTERING_KIND = 18;

	int DATA_SORTING_KIND = 19;

	EClass getAbstractDataDiagram();

	EAttribute getAbstractDataDiagram_Kind();

	EAttribute getAbstractDataDiagram_Notation();

	EAttribute getAbstractDataDiagram_ViewKind();

	EAttribute getAbstractDataDiagram_Description();

	EClass getDataDiagram();

	EClass getDependencyDiagram();

	EClass getDataAttributeStyle();

	EAttribute getDataAttributeStyle_ShowDataType();

	EAttribute getDataAttributeStyle_ShowLabel();

	EAttribute getDataAttributeStyle_ShowNullable();

	EAttribute getDataAttributeStyle_ShowForeignKey();

	EAttribute getDataAttributeStyle_ShowAlternateKey();

	EClass getDataCompartmentStyle();

	EAttribute getDataCompartmentStyle_ShowKeyCompartment();

	EAttribute getDataCompartmentStyle_ShowNonKeyCompartment();

	EAttribute getDataCompartmentStyle_ShowIndexCompartment();

	EAttribute getDataCompartmentStyle_ShowTriggerCompartment();

	EAttribute getDataCompartmentStyle_ShowHierarchyCompartment();

	EAttribute getDataCompartmentStyle_ShowDescriptionCompartment();

	EClass getDataDisplayStyle();

	EAttribute getDataDisplayStyle_ShowDisplayLabel();

	EAttribute getDataDisplayStyle_ShowAbbreviation();

	EClass getDataShapeNameStyle();

	EAttribute getDataShapeNameStyle_ShowFullyQualifiedName();

	EClass getDataShapeStyle();

	EClass getTableStyle();

	EClass getDataLineStyle();

	EAttribute getDataLineStyle_FontName();

	EAttribute getDataLineStyle_FontHeight();

	EAttribute getDataLineStyle_FontColor();

	EAttribute getDataLineStyle_Bold();

	EAttribute getDataLineStyle_Italic();

	EClass getDataDiagramRelationshipStyle();

	EAttribute getDataDiagramRelationshipStyle_ShowConstraintName();

	EAttribute getDataDiagramRelationshipStyle_ShowLabel();

	EAttribute getDataDiagramRelationshipStyle_ShowRoleName();

	EAttribute getDataDiagramRelationshipStyle_ShowReferentialIntegrity();

	EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetName();

	EAttribute getDataDiagramRelationshipStyle_ShowCardinality();

	EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetLabel();

	EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetDefiningAttribute();

	EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetConstraint();

	EClass getDataDiagramFormattingStyle();

	EAttribute getDataDiagramFormattingStyle_FkColor();

	EAttribute getDataDiagramFormattingStyle_ImplicitRelationshipLineColor();

	EAttribute getDataDiagramFormattingStyle_TableFillColor();

	EAttribute getDataDiagramFormattingStyle_ViewFillColor();

	EAttribute getDataDiagramFormattingStyle_NonPersistentRelationshipLineColor();

	EClass getConnectionLayerStyle();

	EAttribute getConnectionLayerStyle_ConnectionsOnTop();

	EClass getDataListCompartmentStyle();

	EEnum getDataDiagramKind();

	EEnum getDataDiagramNotation();

	EEnum getDataDiagramViewKind();

	EEnum getDataFilteringCriteria();

	EEnum getDataFilteringKind();

	EEnum getDataSortingKind();

	DatanotationFactory getDatanotationFactory();

	interface Literals {
		EClass ABSTRACT_DATA_DIAGRAM = eINSTANCE.getAbstractDataDiagram();

		EAttribute ABSTRACT_DATA_DIAGRAM__KIND = eINSTANCE.getAbstractDataDiagram_Kind();

		EAttribute ABSTRACT_DATA_DIAGRAM__NOTATION = eINSTANCE.getAbstractDataDiagram_Notation();

		EAttribute ABSTRACT_DATA_DIAGRAM__VIEW_KIND = eINSTANCE.getAbstractDataDiagram_ViewKind();

		EAttribute ABSTRACT_DATA_DIAGRAM__DESCRIPTION = eINSTANCE.getAbstractDataDiagram_Description();

		EClass DATA_DIAGRAM = eINSTANCE.getDataDiagram();

		EClass DEPENDENCY_DIAGRAM = eINSTANCE.getDependencyDiagram();

		EClass DATA_ATTRIBUTE_STYLE = eINSTANCE.getDataAttributeStyle();

		EAttribute DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE = eINSTANCE.getDataAttributeStyle_ShowDataType();

		EAttribute DATA_ATTRIBUTE_STYLE__SHOW_LABEL = eINSTANCE.getDataAttributeStyle_ShowLabel();

		EAttribute DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE = eINSTANCE.getDataAttributeStyle_ShowNullable();

		EAttribute DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY = eINSTANCE.getDataAttributeStyle_ShowForeignKey();

		EAttribute DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY = eINSTANCE.getDataAttributeStyle_ShowAlternateKey();

		EClass DATA_COMPARTMENT_STYLE = eINSTANCE.getDataCompartmentStyle();

		EAttribute DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT = eINSTANCE.getDataCompartmentStyle_ShowKeyCompartment();

		EAttribute DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT = eINSTANCE.getDataCompartmentStyle_ShowNonKeyCompartment();

		EAttribute DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT = eINSTANCE.getDataCompartmentStyle_ShowIndexCompartment();

		EAttribute DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT = eINSTANCE.getDataCompartmentStyle_ShowTriggerCompartment();

		EAttribute DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT = eINSTANCE.getDataCompartmentStyle_ShowHierarchyCompartment();

		EAttribute DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT = eINSTANCE.getDataCompartmentStyle_ShowDescriptionCompartment();

		EClass DATA_DISPLAY_STYLE = eINSTANCE.getDataDisplayStyle();

		EAttribute DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL = eINSTANCE.getDataDisplayStyle_ShowDisplayLabel();

		EAttribute DATA_DISPLAY_STYLE__SHOW_ABBREVIATION = eINSTANCE.getDataDisplayStyle_ShowAbbreviation();

		EClass DATA_SHAPE_NAME_STYLE = eINSTANCE.getDataShapeNameStyle();

		EAttribute DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME = eINSTANCE.getDataShapeNameStyle_ShowFullyQualifiedName();

		EClass DATA_SHAPE_STYLE = eINSTANCE.getDataShapeStyle();

		EClass TABLE_STYLE = eINSTANCE.getTableStyle();

		EClass DATA_LINE_STYLE = eINSTANCE.getDataLineStyle();

		EAttribute DATA_LINE_STYLE__FONT_NAME = eINSTANCE.getDataLineStyle_FontName();

		EAttribute DATA_LINE_STYLE__FONT_HEIGHT = eINSTANCE.getDataLineStyle_FontHeight();

		EAttribute DATA_LINE_STYLE__FONT_COLOR = eINSTANCE.getDataLineStyle_FontColor();

		EAttribute DATA_LINE_STYLE__BOLD = eINSTANCE.getDataLineStyle_Bold();

		EAttribute DATA_LINE_STYLE__ITALIC = eINSTANCE.getDataLineStyle_Italic();

		EClass DATA_DIAGRAM_RELATIONSHIP_STYLE = eINSTANCE.getDataDiagramRelationshipStyle();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME = eINSTANCE.getDataDiagramRelationshipStyle_ShowConstraintName();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL = eINSTANCE.getDataDiagramRelationshipStyle_ShowLabel();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME = eINSTANCE.getDataDiagramRelationshipStyle_ShowRoleName();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY = eINSTANCE.getDataDiagramRelationshipStyle_ShowReferentialIntegrity();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME = eINSTANCE.getDataDiagramRelationshipStyle_ShowGeneralizationSetName();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY = eINSTANCE.getDataDiagramRelationshipStyle_ShowCardinality();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL = eINSTANCE.getDataDiagramRelationshipStyle_ShowGeneralizationSetLabel();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE = eINSTANCE.getDataDiagramRelationshipStyle_ShowGeneralizationSetDefiningAttribute();

		EAttribute DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT = eINSTANCE.getDataDiagramRelationshipStyle_ShowGeneralizationSetConstraint();

		EClass DATA_DIAGRAM_FORMATTING_STYLE = eINSTANCE.getDataDiagramFormattingStyle();

		EAttribute DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR = eINSTANCE.getDataDiagramFormattingStyle_FkColor();

		EAttribute DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR = eINSTANCE.getDataDiagramFormattingStyle_ImplicitRelationshipLineColor();

		EAttribute DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR = eINSTANCE.getDataDiagramFormattingStyle_TableFillColor();

		EAttribute DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR = eINSTANCE.getDataDiagramFormattingStyle_ViewFillColor();

		EAttribute DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR = eINSTANCE.getDataDiagramFormattingStyle_NonPersistentRelationshipLineColor();

		EClass CONNECTION_LAYER_STYLE = eINSTANCE.getConnectionLayerStyle();

		EAttribute CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP = eINSTANCE.getConnectionLayerStyle_ConnectionsOnTop();

		EClass DATA_LIST_COMPARTMENT_STYLE = eINSTANCE.getDataListCompartmentStyle();

		EEnum DATA_DIAGRAM_KIND = eINSTANCE.getDataDiagramKind();

		EEnum DATA_DIAGRAM_NOTATION = eINSTANCE.getDataDiagramNotation();

		EEnum DATA_DIAGRAM_VIEW_KIND = eINSTANCE.getDataDiagramViewKind();

		EEnum DATA_FILTERING_CRITERIA = eINSTANCE.getDataFilteringCriteria();

		EEnum DATA_FILTERING_KIND = eINSTANCE.getDataFilteringKind();

		EEnum DATA_SORTING_KIND = eINSTANCE.getDataSortingKind();
	}

} //DatanotationPackage
