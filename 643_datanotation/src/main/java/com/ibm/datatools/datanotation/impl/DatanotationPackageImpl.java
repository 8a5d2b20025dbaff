package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.AbstractDataDiagram;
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
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DatanotationPackageImpl extends EPackageImpl implements DatanotationPackage {
	private EClass abstractDataDiagramEClass = null;

	private EClass dataDiagramEClass = null;

	private EClass dependencyDiagramEClass = null;

	private EClass dataAttributeStyleEClass = null;

	private EClass dataCompartmentStyleEClass = null;

	private EClass dataDisplayStyleEClass = null;

	private EClass dataShapeNameStyleEClass = null;

	private EClass dataShapeStyleEClass = null;

	private EClass tableStyleEClass = null;

	private EClass dataLineStyleEClass = null;

	private EClass dataDiagramRelationshipStyleEClass = null;

	private EClass dataDiagramFormattingStyleEClass = null;

	private EClass connectionLayerStyleEClass = null;

	private EClass dataListCompartmentStyleEClass = null;

	private EEnum dataDiagramKindEEnum = null;

	private EEnum dataDiagramNotationEEnum = null;

	private EEnum dataDiagramViewKindEEnum = null;

	private EEnum dataFilteringCriteriaEEnum = null;

	private EEnum dataFilteringKindEEnum = null;

	private EEnum dataSortingKindEEnum = null;

	private DatanotationPackageImpl() {
		super(eNS_URI, DatanotationFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DatanotationPackage init() {
		if (isInited) return (DatanotationPackage)EPackage.Registry.INSTANCE.getEPackage(DatanotationPackage.eNS_URI);

		// Obtain or create and register package
		DatanotationPackageImpl theDatanotationPackage = (DatanotationPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DatanotationPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DatanotationPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		NotationPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDatanotationPackage.createPackageContents();

		// Initialize created meta-data
		theDatanotationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDatanotationPackage.freeze();

		EPackage.Registry.INSTANCE.put(DatanotationPackage.eNS_URI, theDatanotationPackage);
		return theDatanotationPackage;
	}

	public EClass getAbstractDataDiagram() {
		return abstractDataDiagramEClass;
	}

	public EAttribute getAbstractDataDiagram_Kind() {
		return (EAttribute)abstractDataDiagramEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAbstractDataDiagram_Notation() {
		return (EAttribute)abstractDataDiagramEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAbstractDataDiagram_ViewKind() {
		return (EAttribute)abstractDataDiagramEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAbstractDataDiagram_Description() {
		return (EAttribute)abstractDataDiagramEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDataDiagram() {
		return dataDiagramEClass;
	}

	public EClass getDependencyDiagram() {
		return dependencyDiagramEClass;
	}

	public EClass getDataAttributeStyle() {
		return dataAttributeStyleEClass;
	}

	public EAttribute getDataAttributeStyle_ShowDataType() {
		return (EAttribute)dataAttributeStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataAttributeStyle_ShowLabel() {
		return (EAttribute)dataAttributeStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataAttributeStyle_ShowNullable() {
		return (EAttribute)dataAttributeStyleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataAttributeStyle_ShowForeignKey() {
		return (EAttribute)dataAttributeStyleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataAttributeStyle_ShowAlternateKey() {
		return (EAttribute)dataAttributeStyleEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDataCompartmentStyle() {
		return dataCompartmentStyleEClass;
	}

	public EAttribute getDataCompartmentStyle_ShowKeyCompartment() {
		return (EAttribute)dataCompartmentStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataCompartmentStyle_ShowNonKeyCompartment() {
		return (EAttribute)dataCompartmentStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataCompartmentStyle_ShowIndexCompartment() {
		return (EAttribute)dataCompartmentStyleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataCompartmentStyle_ShowTriggerCompartment() {
		return (EAttribute)dataCompartmentStyleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataCompartmentStyle_ShowHierarchyCompartment() {
		return (EAttribute)dataCompartmentStyleEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataCompartmentStyle_ShowDescriptionCompartment() {
		return (EAttribute)dataCompartmentStyleEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDataDisplayStyle() {
		return dataDisplayStyleEClass;
	}

	public EAttribute getDataDisplayStyle_ShowDisplayLabel() {
		return (EAttribute)dataDisplayStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataDisplayStyle_ShowAbbreviation() {
		return (EAttribute)dataDisplayStyleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataShapeNameStyle() {
		return dataShapeNameStyleEClass;
	}

	public EAttribute getDataShapeNameStyle_ShowFullyQualifiedName() {
		return (EAttribute)dataShapeNameStyleEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDataShapeStyle() {
		return dataShapeStyleEClass;
	}

	public EClass getTableStyle() {
		return tableStyleEClass;
	}

	public EClass getDataLineStyle() {
		return dataLineStyleEClass;
	}

	public EAttribute getDataLineStyle_FontName() {
		return (EAttribute)dataLineStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataLineStyle_FontHeight() {
		return (EAttribute)dataLineStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataLineStyle_FontColor() {
		return (EAttribute)dataLineStyleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataLineStyle_Bold() {
		return (EAttribute)dataLineStyleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataLineStyle_Italic() {
		return (EAttribute)dataLineStyleEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDataDiagramRelationshipStyle() {
		return dataDiagramRelationshipStyleEClass;
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowConstraintName() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowLabel() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowRoleName() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowReferentialIntegrity() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetName() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowCardinality() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetLabel() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetDefiningAttribute() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDataDiagramRelationshipStyle_ShowGeneralizationSetConstraint() {
		return (EAttribute)dataDiagramRelationshipStyleEClass.getEStructuralFeatures().get(8);
	}

	public EClass getDataDiagramFormattingStyle() {
		return dataDiagramFormattingStyleEClass;
	}

	public EAttribute getDataDiagramFormattingStyle_FkColor() {
		return (EAttribute)dataDiagramFormattingStyleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataDiagramFormattingStyle_ImplicitRelationshipLineColor() {
		return (EAttribute)dataDiagramFormattingStyleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataDiagramFormattingStyle_TableFillColor() {
		return (EAttribute)dataDiagramFormattingStyleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataDiagramFormattingStyle_ViewFillColor() {
		return (EAttribute)dataDiagramFormattingStyleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataDiagramFormattingStyle_NonPersistentRelationshipLineColor() {
		return (EAttribute)dataDiagramFormattingStyleEClass.getEStructuralFeatures().get(4);
	}

	public EClass getConnectionLayerStyle() {
		return connectionLayerStyleEClass;
	}

	public EAttribute getConnectionLayerStyle_ConnectionsOnTop() {
		return (EAttribute)connectionLayerStyleEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDataListCompartmentStyle() {
		return dataListCompartmentStyleEClass;
	}

	public EEnum getDataDiagramKind() {
		return dataDiagramKindEEnum;
	}

	public EEnum getDataDiagramNotation() {
		return dataDiagramNotationEEnum;
	}

	public EEnum getDataDiagramViewKind() {
		return dataDiagramViewKindEEnum;
	}

	public EEnum getDataFilteringCriteria() {
		return dataFilteringCriteriaEEnum;
	}

	public EEnum getDataFilteringKind() {
		return dataFilteringKindEEnum;
	}

	public EEnum getDataSortingKind() {
		return dataSortingKindEEnum;
	}

	public DatanotationFactory getDatanotationFactory() {
		return (DatanotationFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		abstractDataDiagramEClass = createEClass(ABSTRACT_DATA_DIAGRAM);
		createEAttribute(abstractDataDiagramEClass, ABSTRACT_DATA_DIAGRAM__KIND);
		createEAttribute(abstractDataDiagramEClass, ABSTRACT_DATA_DIAGRAM__NOTATION);
		createEAttribute(abstractDataDiagramEClass, ABSTRACT_DATA_DIAGRAM__VIEW_KIND);
		createEAttribute(abstractDataDiagramEClass, ABSTRACT_DATA_DIAGRAM__DESCRIPTION);

		dataDiagramEClass = createEClass(DATA_DIAGRAM);

		dependencyDiagramEClass = createEClass(DEPENDENCY_DIAGRAM);

		dataAttributeStyleEClass = createEClass(DATA_ATTRIBUTE_STYLE);
		createEAttribute(dataAttributeStyleEClass, DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE);
		createEAttribute(dataAttributeStyleEClass, DATA_ATTRIBUTE_STYLE__SHOW_LABEL);
		createEAttribute(dataAttributeStyleEClass, DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE);
		createEAttribute(dataAttributeStyleEClass, DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY);
		createEAttribute(dataAttributeStyleEClass, DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY);

		dataCompartmentStyleEClass = createEClass(DATA_COMPARTMENT_STYLE);
		createEAttribute(dataCompartmentStyleEClass, DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT);
		createEAttribute(dataCompartmentStyleEClass, DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT);
		createEAttribute(dataCompartmentStyleEClass, DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT);
		createEAttribute(dataCompartmentStyleEClass, DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT);
		createEAttribute(dataCompartmentStyleEClass, DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT);
		createEAttribute(dataCompartmentStyleEClass, DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT);

		dataDisplayStyleEClass = createEClass(DATA_DISPLAY_STYLE);
		createEAttribute(dataDisplayStyleEClass, DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL);
		createEAttribute(dataDisplayStyleEClass, DATA_DISPLAY_STYLE__SHOW_ABBREVIATION);

		dataShapeNameStyleEClass = createEClass(DATA_SHAPE_NAME_STYLE);
		createEAttribute(dataShapeNameStyleEClass, DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME);

		dataShapeStyleEClass = createEClass(DATA_SHAPE_STYLE);

		tableStyleEClass = createEClass(TABLE_STYLE);

		dataLineStyleEClass = createEClass(DATA_LINE_STYLE);
		createEAttribute(dataLineStyleEClass, DATA_LINE_STYLE__FONT_NAME);
		createEAttribute(dataLineStyleEClass, DATA_LINE_STYLE__FONT_HEIGHT);
		createEAttribute(dataLineStyleEClass, DATA_LINE_STYLE__FONT_COLOR);
		createEAttribute(dataLineStyleEClass, DATA_LINE_STYLE__BOLD);
		createEAttribute(dataLineStyleEClass, DATA_LINE_STYLE__ITALIC);

		dataDiagramRelationshipStyleEClass = createEClass(DATA_DIAGRAM_RELATIONSHIP_STYLE);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE);
		createEAttribute(dataDiagramRelationshipStyleEClass, DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT);

		dataDiagramFormattingStyleEClass = createEClass(DATA_DIAGRAM_FORMATTING_STYLE);
		createEAttribute(dataDiagramFormattingStyleEClass, DATA_DIAGRAM_FORMATTING_STYLE__FK_COLOR);
		createEAttribute(dataDiagramFormattingStyleEClass, DATA_DIAGRAM_FORMATTING_STYLE__IMPLICIT_RELATIONSHIP_LINE_COLOR);
		createEAttribute(dataDiagramFormattingStyleEClass, DATA_DIAGRAM_FORMATTING_STYLE__TABLE_FILL_COLOR);
		createEAttribute(dataDiagramFormattingStyleEClass, DATA_DIAGRAM_FORMATTING_STYLE__VIEW_FILL_COLOR);
		createEAttribute(dataDiagramFormattingStyleEClass, DATA_DIAGRAM_FORMATTING_STYLE__NON_PERSISTENT_RELATIONSHIP_LINE_COLOR);

		connectionLayerStyleEClass = createEClass(CONNECTION_LAYER_STYLE);
		createEAttribute(connectionLayerStyleEClass, CONNECTION_LAYER_STYLE__CONNECTIONS_ON_TOP);

		dataListCompartmentStyleEClass = createEClass(DATA_LIST_COMPARTMENT_STYLE);

		// Create enums
		dataDiagramKindEEnum = createEEnum(DATA_DIAGRAM_KIND);
		dataDiagramNotationEEnum = createEEnum(DATA_DIAGRAM_NOTATION);
		dataDiagramViewKindEEnum = createEEnum(DATA_DIAGRAM_VIEW_KIND);
		dataFilteringCriteriaEEnum = createEEnum(DATA_FILTERING_CRITERIA);
		dataFilteringKindEEnum = createEEnum(DATA_FILTERING_KIND);
		dataSortingKindEEnum = createEEnum(DATA_SORTING_KIND);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		NotationPackage theNotationPackage = (NotationPackage)EPackage.Registry.INSTANCE.getEPackage(NotationPackage.eNS_URI);

		// Add supertypes to classes
		abstractDataDiagramEClass.getESuperTypes().add(theNotationPackage.getDiagram());
		dataDiagramEClass.getESuperTypes().add(this.getAbstractDataDiagram());
		dependencyDiagramEClass.getESuperTypes().add(this.getAbstractDataDiagram());
		dataAttributeStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		dataCompartmentStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		dataDisplayStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		dataShapeNameStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		dataShapeStyleEClass.getESuperTypes().add(theNotationPackage.getShapeStyle());
		tableStyleEClass.getESuperTypes().add(theNotationPackage.getShapeStyle());
		tableStyleEClass.getESuperTypes().add(this.getDataAttributeStyle());
		tableStyleEClass.getESuperTypes().add(this.getDataDisplayStyle());
		tableStyleEClass.getESuperTypes().add(this.getDataShapeNameStyle());
		tableStyleEClass.getESuperTypes().add(this.getDataCompartmentStyle());
		dataLineStyleEClass.getESuperTypes().add(theNotationPackage.getConnectorStyle());
		dataDiagramRelationshipStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		dataDiagramFormattingStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		connectionLayerStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());
		dataListCompartmentStyleEClass.getESuperTypes().add(theNotationPackage.getStyle());

		// Initialize classes and features; add operations and parameters
		initEClass(abstractDataDiagramEClass, AbstractDataDiagram.class, "AbstractDataDiagram", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractDataDiagram_Kind(), this.getDataDiagramKind(), "kind", "PHYSICAL", 0, 1, AbstractDataDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractDataDiagram_Notation(), this.getDataDiagramNotation(), "notation", "IE_CROW_FOOT", 0, 1, AbstractDataDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractDataDiagram_ViewKind(), this.getDataDiagramViewKind(), "viewKind", "PROJECT_EXPLORER", 0, 1, AbstractDataDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractDataDiagram_Description(), ecorePackage.getEString(), "description", null, 0, 1, AbstractDataDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataDiagramEClass, DataDiagram.class, "DataDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dependencyDiagramEClass, DependencyDiagram.class, "DependencyDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dataAttributeStyleEClass, DataAttributeStyle.class, "DataAttributeStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataAttributeStyle_ShowDataType(), ecorePackage.getEBoolean(), "showDataType", null, 0, 1, DataAttributeStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataAttributeStyle_ShowLabel(), ecorePackage.getEBoolean(), "showLabel", null, 0, 1, DataAttributeStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataAttributeStyle_ShowNullable(), ecorePackage.getEBoolean(), "showNullable", null, 0, 1, DataAttributeStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataAttributeStyle_ShowForeignKey(), ecorePackage.getEBoolean(), "showForeignKey", null, 0, 1, DataAttributeStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataAttributeStyle_ShowAlternateKey(), ecorePackage.getEBoolean(), "showAlternateKey", null, 0, 1, DataAttributeStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataCompartmentStyleEClass, DataCompartmentStyle.class, "DataCompartmentStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataCompartmentStyle_ShowKeyCompartment(), ecorePackage.getEBoolean(), "showKeyCompartment", null, 0, 1, DataCompartmentStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataCompartmentStyle_ShowNonKeyCompartment(), ecorePackage.getEBoolean(), "showNonKeyCompartment", null, 0, 1, DataCompartmentStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataCompartmentStyle_ShowIndexCompartment(), ecorePackage.getEBoolean(), "showIndexCompartment", null, 0, 1, DataCompartmentStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataCompartmentStyle_ShowTriggerCompartment(), ecorePackage.getEBoolean(), "showTriggerCompartment", null, 0, 1, DataCompartmentStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataCompartmentStyle_ShowHierarchyCompartment(), ecorePackage.getEBoolean(), "showHierarchyCompartment", null, 0, 1, DataCompartmentStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataCompartmentStyle_ShowDescriptionCompartment(), ecorePackage.getEBoolean(), "showDescriptionCompartment", null, 0, 1, DataCompartmentStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataDisplayStyleEClass, DataDisplayStyle.class, "DataDisplayStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataDisplayStyle_ShowDisplayLabel(), ecorePackage.getEBoolean(), "showDisplayLabel", null, 0, 1, DataDisplayStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDisplayStyle_ShowAbbreviation(), ecorePackage.getEBoolean(), "showAbbreviation", null, 0, 1, DataDisplayStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataShapeNameStyleEClass, DataShapeNameStyle.class, "DataShapeNameStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataShapeNameStyle_ShowFullyQualifiedName(), ecorePackage.getEBoolean(), "showFullyQualifiedName", null, 0, 1, DataShapeNameStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataShapeStyleEClass, DataShapeStyle.class, "DataShapeStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tableStyleEClass, TableStyle.class, "TableStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dataLineStyleEClass, DataLineStyle.class, "DataLineStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataLineStyle_FontName(), ecorePackage.getEString(), "fontName", null, 0, 1, DataLineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLineStyle_FontHeight(), ecorePackage.getEInt(), "fontHeight", null, 0, 1, DataLineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLineStyle_FontColor(), ecorePackage.getEInt(), "fontColor", null, 0, 1, DataLineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLineStyle_Bold(), ecorePackage.getEBoolean(), "bold", null, 0, 1, DataLineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataLineStyle_Italic(), ecorePackage.getEBoolean(), "italic", null, 0, 1, DataLineStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataDiagramRelationshipStyleEClass, DataDiagramRelationshipStyle.class, "DataDiagramRelationshipStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataDiagramRelationshipStyle_ShowConstraintName(), ecorePackage.getEBoolean(), "showConstraintName", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowLabel(), ecorePackage.getEBoolean(), "showLabel", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowRoleName(), ecorePackage.getEBoolean(), "showRoleName", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowReferentialIntegrity(), ecorePackage.getEBoolean(), "showReferentialIntegrity", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowGeneralizationSetName(), ecorePackage.getEBoolean(), "showGeneralizationSetName", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowCardinality(), ecorePackage.getEBoolean(), "showCardinality", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowGeneralizationSetLabel(), ecorePackage.getEBoolean(), "showGeneralizationSetLabel", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowGeneralizationSetDefiningAttribute(), ecorePackage.getEBoolean(), "showGeneralizationSetDefiningAttribute", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramRelationshipStyle_ShowGeneralizationSetConstraint(), ecorePackage.getEBoolean(), "showGeneralizationSetConstraint", null, 0, 1, DataDiagramRelationshipStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataDiagramFormattingStyleEClass, DataDiagramFormattingStyle.class, "DataDiagramFormattingStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataDiagramFormattingStyle_FkColor(), ecorePackage.getEInt(), "fkColor", null, 0, 1, DataDiagramFormattingStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramFormattingStyle_ImplicitRelationshipLineColor(), ecorePackage.getEInt(), "implicitRelationshipLineColor", null, 0, 1, DataDiagramFormattingStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramFormattingStyle_TableFillColor(), ecorePackage.getEInt(), "tableFillColor", null, 0, 1, DataDiagramFormattingStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramFormattingStyle_ViewFillColor(), ecorePackage.getEInt(), "viewFillColor", null, 0, 1, DataDiagramFormattingStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataDiagramFormattingStyle_NonPersistentRelationshipLineColor(), ecorePackage.getEInt(), "nonPersistentRelationshipLineColor", null, 0, 1, DataDiagramFormattingStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionLayerStyleEClass, ConnectionLayerStyle.class, "ConnectionLayerStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnectionLayerStyle_ConnectionsOnTop(), ecorePackage.getEBoolean(), "connectionsOnTop", null, 0, 1, ConnectionLayerStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataListCompartmentStyleEClass, DataListCompartmentStyle.class, "DataListCompartmentStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(dataDiagramKindEEnum, DataDiagramKind.class, "DataDiagramKind");
		addEEnumLiteral(dataDiagramKindEEnum, DataDiagramKind.PHYSICAL_LITERAL);
		addEEnumLiteral(dataDiagramKindEEnum, DataDiagramKind.LOGICAL_LITERAL);
		addEEnumLiteral(dataDiagramKindEEnum, DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);
		addEEnumLiteral(dataDiagramKindEEnum, DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL);
		addEEnumLiteral(dataDiagramKindEEnum, DataDiagramKind.DEPENDENCY_LITERAL);

		initEEnum(dataDiagramNotationEEnum, DataDiagramNotation.class, "DataDiagramNotation");
		addEEnumLiteral(dataDiagramNotationEEnum, DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		addEEnumLiteral(dataDiagramNotationEEnum, DataDiagramNotation.IDEF1X_LITERAL);
		addEEnumLiteral(dataDiagramNotationEEnum, DataDiagramNotation.DEPENDENCY_LITERAL);

		initEEnum(dataDiagramViewKindEEnum, DataDiagramViewKind.class, "DataDiagramViewKind");
		addEEnumLiteral(dataDiagramViewKindEEnum, DataDiagramViewKind.PROJECT_EXPLORER_LITERAL);
		addEEnumLiteral(dataDiagramViewKindEEnum, DataDiagramViewKind.SERVER_EXPLORER_LITERAL);

		initEEnum(dataFilteringCriteriaEEnum, DataFilteringCriteria.class, "DataFilteringCriteria");
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.STARTS_WITH_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.CONTAINS_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.ENDS_WITH_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.EQUALS_TO_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.NOT_STARTS_WITH_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.NOT_CONTAINS_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.NOT_ENDS_WITH_LITERAL);
		addEEnumLiteral(dataFilteringCriteriaEEnum, DataFilteringCriteria.NOT_EQUAL_TO_LITERAL);

		initEEnum(dataFilteringKindEEnum, DataFilteringKind.class, "DataFilteringKind");
		addEEnumLiteral(dataFilteringKindEEnum, DataFilteringKind.NULLABLE_LITERAL);
		addEEnumLiteral(dataFilteringKindEEnum, DataFilteringKind.NOT_NULLABLE_LITERAL);
		addEEnumLiteral(dataFilteringKindEEnum, DataFilteringKind.FOREIGN_KEY_LITERAL);
		addEEnumLiteral(dataFilteringKindEEnum, DataFilteringKind.NON_FOREIGN_KEY_LITERAL);

		initEEnum(dataSortingKindEEnum, DataSortingKind.class, "DataSortingKind");
		addEEnumLiteral(dataSortingKindEEnum, DataSortingKind.NATURAL_LITERAL);
		addEEnumLiteral(dataSortingKindEEnum, DataSortingKind.ALPHABETICAL_LITERAL);
		addEEnumLiteral(dataSortingKindEEnum, DataSortingKind.DATA_TYPE_LITERAL);
		addEEnumLiteral(dataSortingKindEEnum, DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //DatanotationPackageImpl
