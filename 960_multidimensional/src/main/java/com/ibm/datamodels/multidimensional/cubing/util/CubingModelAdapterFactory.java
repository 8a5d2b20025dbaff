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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class CubingModelAdapterFactory extends AdapterFactoryImpl {
	protected static CubingModelPackage modelPackage;

	public CubingModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CubingModelPackage.eINSTANCE;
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

	protected CubingModelSwitch<Adapter> modelSwitch =
		new CubingModelSwitch<Adapter>() {
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseMetadataType(MetadataType object) {
				return createMetadataTypeAdapter();
			}
			@Override
			public Adapter caseObjectType(ObjectType object) {
				return createObjectTypeAdapter();
			}
			@Override
			public Adapter caseMdSchemaType(MdSchemaType object) {
				return createMdSchemaTypeAdapter();
			}
			@Override
			public Adapter caseCubeModelType(CubeModelType object) {
				return createCubeModelTypeAdapter();
			}
			@Override
			public Adapter caseFactsType(FactsType object) {
				return createFactsTypeAdapter();
			}
			@Override
			public Adapter caseDimensionType(DimensionType object) {
				return createDimensionTypeAdapter();
			}
			@Override
			public Adapter caseAttributeType(AttributeType object) {
				return createAttributeTypeAdapter();
			}
			@Override
			public Adapter caseMeasureType(MeasureType object) {
				return createMeasureTypeAdapter();
			}
			@Override
			public Adapter caseHierarchyType(HierarchyType object) {
				return createHierarchyTypeAdapter();
			}
			@Override
			public Adapter caseLevelType(LevelType object) {
				return createLevelTypeAdapter();
			}
			@Override
			public Adapter caseJoinType(JoinType object) {
				return createJoinTypeAdapter();
			}
			@Override
			public Adapter caseAttributeJoinType(AttributeJoinType object) {
				return createAttributeJoinTypeAdapter();
			}
			@Override
			public Adapter caseDimensionInfoType(DimensionInfoType object) {
				return createDimensionInfoTypeAdapter();
			}
			@Override
			public Adapter caseAggregationType(AggregationType object) {
				return createAggregationTypeAdapter();
			}
			@Override
			public Adapter caseObjectRefType(ObjectRefType object) {
				return createObjectRefTypeAdapter();
			}
			@Override
			public Adapter caseObjectParentRefType(ObjectParentRefType object) {
				return createObjectParentRefTypeAdapter();
			}
			@Override
			public Adapter caseObjectDimensionRefType(ObjectDimensionRefType object) {
				return createObjectDimensionRefTypeAdapter();
			}
			@Override
			public Adapter caseSqlExpressionType(SqlExpressionType object) {
				return createSqlExpressionTypeAdapter();
			}
			@Override
			public Adapter caseSqlExpressionType1(SqlExpressionType1 object) {
				return createSqlExpressionType1Adapter();
			}
			@Override
			public Adapter caseColumnType(ColumnType object) {
				return createColumnTypeAdapter();
			}
			@Override
			public Adapter caseSqlDataType(SqlDataType object) {
				return createSqlDataTypeAdapter();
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

	public Adapter createDocumentRootAdapter() {
		return null;
	}

	public Adapter createMetadataTypeAdapter() {
		return null;
	}

	public Adapter createObjectTypeAdapter() {
		return null;
	}

	public Adapter createMdSchemaTypeAdapter() {
		return null;
	}

	public Adapter createCubeModelTypeAdapter() {
		return null;
	}

	public Adapter createFactsTypeAdapter() {
		return null;
	}

	public Adapter createDimensionTypeAdapter() {
		return null;
	}

	public Adapter createAttributeTypeAdapter() {
		return null;
	}

	public Adapter createMeasureTypeAdapter() {
		return null;
	}

	public Adapter createHierarchyTypeAdapter() {
		return null;
	}

	public Adapter createLevelTypeAdapter() {
		return null;
	}

	public Adapter createJoinTypeAdapter() {
		return null;
	}

	public Adapter createAttributeJoinTypeAdapter() {
		return null;
	}

	public Adapter createDimensionInfoTypeAdapter() {
		return null;
	}

	public Adapter createAggregationTypeAdapter() {
		return null;
	}

	public Adapter createObjectRefTypeAdapter() {
		return null;
	}

	public Adapter createObjectParentRefTypeAdapter() {
		return null;
	}

	public Adapter createObjectDimensionRefTypeAdapter() {
		return null;
	}

	public Adapter createSqlExpressionTypeAdapter() {
		return null;
	}

	public Adapter createSqlExpressionType1Adapter() {
		return null;
	}

	public Adapter createColumnTypeAdapter() {
		return null;
	}

	public Adapter createSqlDataTypeAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //CubingModelAdapterFactory
