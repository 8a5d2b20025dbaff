package com.ibm.datamodels.multidimensional.cubing.util;

import com.ibm.datamodels.multidimensional.cubing.AggregationType;
import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.ColumnType;
import com.ibm.datamodels.multidimensional.cubing.CubeModelType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.DimensionInfoType;
import com.ibm.datamodels.multidimensional.cubing.DimensionType;
import com.ibm.datamodels.multidimensional.cubing.DocumentRoot;
import com.ibm.datamodels.multidimensional.cubing.FactsType;
import com.ibm.datamodels.multidimensional.cubing.HierarchyType;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.LevelType;
import com.ibm.datamodels.multidimensional.cubing.MdSchemaType;
import com.ibm.datamodels.multidimensional.cubing.MeasureType;
import com.ibm.datamodels.multidimensional.cubing.MetadataType;
import com.ibm.datamodels.multidimensional.cubing.ObjectDimensionRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectParentRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectType;
import com.ibm.datamodels.multidimensional.cubing.SqlDataType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType1;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class CubingModelSwitch<T> extends Switch<T> {
	protected static CubingModelPackage modelPackage;

	public CubingModelSwitch() {
		if (modelPackage == null) {
			modelPackage = CubingModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case CubingModelPackage.DOCUMENT_ROOT: {
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				T result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.METADATA_TYPE: {
				MetadataType metadataType = (MetadataType)theEObject;
				T result = caseMetadataType(metadataType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.OBJECT_TYPE: {
				ObjectType objectType = (ObjectType)theEObject;
				T result = caseObjectType(objectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.MD_SCHEMA_TYPE: {
				MdSchemaType mdSchemaType = (MdSchemaType)theEObject;
				T result = caseMdSchemaType(mdSchemaType);
				if (result == null) result = caseObjectType(mdSchemaType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.CUBE_MODEL_TYPE: {
				CubeModelType cubeModelType = (CubeModelType)theEObject;
				T result = caseCubeModelType(cubeModelType);
				if (result == null) result = caseObjectType(cubeModelType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.FACTS_TYPE: {
				FactsType factsType = (FactsType)theEObject;
				T result = caseFactsType(factsType);
				if (result == null) result = caseObjectType(factsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.DIMENSION_TYPE: {
				DimensionType dimensionType = (DimensionType)theEObject;
				T result = caseDimensionType(dimensionType);
				if (result == null) result = caseObjectType(dimensionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.ATTRIBUTE_TYPE: {
				AttributeType attributeType = (AttributeType)theEObject;
				T result = caseAttributeType(attributeType);
				if (result == null) result = caseObjectType(attributeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.MEASURE_TYPE: {
				MeasureType measureType = (MeasureType)theEObject;
				T result = caseMeasureType(measureType);
				if (result == null) result = caseObjectType(measureType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.HIERARCHY_TYPE: {
				HierarchyType hierarchyType = (HierarchyType)theEObject;
				T result = caseHierarchyType(hierarchyType);
				if (result == null) result = caseObjectType(hierarchyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.LEVEL_TYPE: {
				LevelType levelType = (LevelType)theEObject;
				T result = caseLevelType(levelType);
				if (result == null) result = caseObjectType(levelType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.JOIN_TYPE: {
				JoinType joinType = (JoinType)theEObject;
				T result = caseJoinType(joinType);
				if (result == null) result = caseObjectType(joinType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE: {
				AttributeJoinType attributeJoinType = (AttributeJoinType)theEObject;
				T result = caseAttributeJoinType(attributeJoinType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.DIMENSION_INFO_TYPE: {
				DimensionInfoType dimensionInfoType = (DimensionInfoType)theEObject;
				T result = caseDimensionInfoType(dimensionInfoType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.AGGREGATION_TYPE: {
				AggregationType aggregationType = (AggregationType)theEObject;
				T result = caseAggregationType(aggregationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.OBJECT_REF_TYPE: {
				ObjectRefType objectRefType = (ObjectRefType)theEObject;
				T result = caseObjectRefType(objectRefType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.OBJECT_PARENT_REF_TYPE: {
				ObjectParentRefType objectParentRefType = (ObjectParentRefType)theEObject;
				T result = caseObjectParentRefType(objectParentRefType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.OBJECT_DIMENSION_REF_TYPE: {
				ObjectDimensionRefType objectDimensionRefType = (ObjectDimensionRefType)theEObject;
				T result = caseObjectDimensionRefType(objectDimensionRefType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.SQL_EXPRESSION_TYPE: {
				SqlExpressionType sqlExpressionType = (SqlExpressionType)theEObject;
				T result = caseSqlExpressionType(sqlExpressionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.SQL_EXPRESSION_TYPE1: {
				SqlExpressionType1 sqlExpressionType1 = (SqlExpressionType1)theEObject;
				T result = caseSqlExpressionType1(sqlExpressionType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.COLUMN_TYPE: {
				ColumnType columnType = (ColumnType)theEObject;
				T result = caseColumnType(columnType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CubingModelPackage.SQL_DATA_TYPE: {
				SqlDataType sqlDataType = (SqlDataType)theEObject;
				T result = caseSqlDataType(sqlDataType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseMetadataType(MetadataType object) {
		return null;
	}

	public T caseObjectType(ObjectType object) {
		return null;
	}

	public T caseMdSchemaType(MdSchemaType object) {
		return null;
	}

	public T caseCubeModelType(CubeModelType object) {
		return null;
	}

	public T caseFactsType(FactsType object) {
		return null;
	}

	public T caseDimensionType(DimensionType object) {
		return null;
	}

	public T caseAttributeType(AttributeType object) {
		return null;
	}

	public T caseMeasureType(MeasureType object) {
		return null;
	}

	public T caseHierarchyType(HierarchyType object) {
		return null;
	}

	public T caseLevelType(LevelType object) {
		return null;
	}

	public T caseJoinType(JoinType object) {
		return null;
	}

	public T caseAttributeJoinType(AttributeJoinType object) {
		return null;
	}

	public T caseDimensionInfoType(DimensionInfoType object) {
		return null;
	}

	public T caseAggregationType(AggregationType object) {
		return null;
	}

	public T caseObjectRefType(ObjectRefType object) {
		return null;
	}

	public T caseObjectParentRefType(ObjectParentRefType object) {
		return null;
	}

	public T caseObjectDimensionRefType(ObjectDimensionRefType object) {
		return null;
	}

	public T caseSqlExpressionType(SqlExpressionType object) {
		return null;
	}

	public T caseSqlExpressionType1(SqlExpressionType1 object) {
		return null;
	}

	public T caseColumnType(ColumnType object) {
		return null;
	}

	public T caseSqlDataType(SqlDataType object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //CubingModelSwitch
