package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.CardinalityType;
import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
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
public class MultidimensionalModelFactoryImpl extends EFactoryImpl implements MultidimensionalModelFactory {
	public static MultidimensionalModelFactory init() {
		try {
			MultidimensionalModelFactory theMultidimensionalModelFactory = (MultidimensionalModelFactory)EPackage.Registry.INSTANCE.getEFactory(MultidimensionalModelPackage.eNS_URI);
			if (theMultidimensionalModelFactory != null) {
				return theMultidimensionalModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MultidimensionalModelFactoryImpl();
	}

	public MultidimensionalModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MultidimensionalModelPackage.MODEL: return createModel();
			case MultidimensionalModelPackage.NAMESPACE: return createNamespace();
			case MultidimensionalModelPackage.GROUP: return createGroup();
			case MultidimensionalModelPackage.NAME: return createName();
			case MultidimensionalModelPackage.ROLE: return createRole();
			case MultidimensionalModelPackage.ATTRIBUTE: return createAttribute();
			case MultidimensionalModelPackage.ENTITY: return createEntity();
			case MultidimensionalModelPackage.DIMENSION: return createDimension();
			case MultidimensionalModelPackage.MEASURE: return createMeasure();
			case MultidimensionalModelPackage.AGGREGATE_RULE: return createAggregateRule();
			case MultidimensionalModelPackage.DETERMINANT: return createDeterminant();
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP: return createAttributeGroup();
			case MultidimensionalModelPackage.LEVEL: return createLevel();
			case MultidimensionalModelPackage.OBJECT: return createObject();
			case MultidimensionalModelPackage.HIERARCHY: return createHierarchy();
			case MultidimensionalModelPackage.CALCULATION: return createCalculation();
			case MultidimensionalModelPackage.FILTER: return createFilter();
			case MultidimensionalModelPackage.FUNCTION: return createFunction();
			case MultidimensionalModelPackage.RELATIONSHIP_END: return createRelationshipEnd();
			case MultidimensionalModelPackage.RELATIONSHIP: return createRelationship();
			case MultidimensionalModelPackage.EXPRESSION: return createExpression();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP: return createScopeRelationship();
			case MultidimensionalModelPackage.DATA_SOURCE: return createDataSource();
			case MultidimensionalModelPackage.CM_DATA_SOURCE: return createCmDataSource();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public java.lang.Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case MultidimensionalModelPackage.DATA_TYPE:
				return createDataTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.DIMENSION_TYPE:
				return createDimensionTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.CARDINALITY_TYPE:
				return createCardinalityTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.REGULAR_AGGREGATE_TYPE:
				return createRegularAggregateTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.AGGREGATE_TYPE:
				return createAggregateTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, java.lang.Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case MultidimensionalModelPackage.DATA_TYPE:
				return convertDataTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.DIMENSION_TYPE:
				return convertDimensionTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.CARDINALITY_TYPE:
				return convertCardinalityTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.REGULAR_AGGREGATE_TYPE:
				return convertRegularAggregateTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.AGGREGATE_TYPE:
				return convertAggregateTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Model createModel() {
		ModelImpl model = new ModelImpl();
		return model;
	}

	public Namespace createNamespace() {
		NamespaceImpl namespace = new NamespaceImpl();
		return namespace;
	}

	public Group createGroup() {
		GroupImpl group = new GroupImpl();
		return group;
	}

	public Name createName() {
		NameImpl name = new NameImpl();
		return name;
	}

	public Role createRole() {
		RoleImpl role = new RoleImpl();
		return role;
	}

	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	public Entity createEntity() {
		EntityImpl entity = new EntityImpl();
		return entity;
	}

	public Dimension createDimension() {
		DimensionImpl dimension = new DimensionImpl();
		return dimension;
	}

	public Measure createMeasure() {
		MeasureImpl measure = new MeasureImpl();
		return measure;
	}

	public AggregateRule createAggregateRule() {
		AggregateRuleImpl aggregateRule = new AggregateRuleImpl();
		return aggregateRule;
	}

	public Determinant createDeterminant() {
		DeterminantImpl determinant = new DeterminantImpl();
		return determinant;
	}

	public AttributeGroup createAttributeGroup() {
		AttributeGroupImpl attributeGroup = new AttributeGroupImpl();
		return attributeGroup;
	}

	public Level createLevel() {
		LevelImpl level = new LevelImpl();
		return level;
	}

	public Object createObject() {
		ObjectImpl object = new ObjectImpl();
		return object;
	}

	public Hierarchy createHierarchy() {
		HierarchyImpl hierarchy = new HierarchyImpl();
		return hierarchy;
	}

	public Calculation createCalculation() {
		CalculationImpl calculation = new CalculationImpl();
		return calculation;
	}

	public Filter createFilter() {
		FilterImpl filter = new FilterImpl();
		return filter;
	}

	public Function createFunction() {
		FunctionImpl function = new FunctionImpl();
		return function;
	}

	public RelationshipEnd createRelationshipEnd() {
		RelationshipEndImpl relationshipEnd = new RelationshipEndImpl();
		return relationshipEnd;
	}

	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	public Expression createExpression() {
		ExpressionImpl expression = new ExpressionImpl();
		return expression;
	}

	public ScopeRelationship createScopeRelationship() {
		ScopeRelationshipImpl scopeRelationship = new ScopeRelationshipImpl();
		return scopeRelationship;
	}

	public DataSource createDataSource() {
		DataSourceImpl dataSource = new DataSourceImpl();
		return dataSource;
	}

	public CmDataSource createCmDataSource() {
		CmDataSourceImpl cmDataSource = new CmDataSourceImpl();
		return cmDataSource;
	}

	public DataType createDataTypeFromString(EDataType eDataType, String initialValue) {
		DataType result = DataType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DimensionType createDimensionTypeFromString(EDataType eDataType, String initialValue) {
		DimensionType result = DimensionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDimensionTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CardinalityType createCardinalityTypeFromString(EDataType eDataType, String initialValue) {
		CardinalityType result = CardinalityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCardinalityTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RegularAggregateType createRegularAggregateTypeFromString(EDataType eDataType, String initialValue) {
		RegularAggregateType result = RegularAggregateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRegularAggregateTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AggregateType createAggregateTypeFromString(EDataType eDataType, String initialValue) {
		AggregateType result = AggregateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAggregateTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MultidimensionalModelPackage getMultidimensionalModelPackage() {
		return (MultidimensionalModelPackage)getEPackage();
	}

} //MultidimensionalModelFactoryImpl
