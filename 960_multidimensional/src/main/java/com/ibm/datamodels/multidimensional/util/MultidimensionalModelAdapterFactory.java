package com.ibm.datamodels.multidimensional.util;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class MultidimensionalModelAdapterFactory extends AdapterFactoryImpl {
	protected static MultidimensionalModelPackage modelPackage;

	public MultidimensionalModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = MultidimensionalModelPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(java.lang.Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected MultidimensionalModelSwitch<Adapter> modelSwitch =
		new MultidimensionalModelSwitch<Adapter>() {
			@Override
			public Adapter caseModelObject(ModelObject object) {
				return createModelObjectAdapter();
			}
			@Override
			public Adapter caseModel(Model object) {
				return createModelAdapter();
			}
			@Override
			public Adapter caseReportObject(ReportObject object) {
				return createReportObjectAdapter();
			}
			@Override
			public Adapter caseSectionObject(SectionObject object) {
				return createSectionObjectAdapter();
			}
			@Override
			public Adapter caseNamespace(Namespace object) {
				return createNamespaceAdapter();
			}
			@Override
			public Adapter caseGroup(Group object) {
				return createGroupAdapter();
			}
			@Override
			public Adapter caseDataItem(DataItem object) {
				return createDataItemAdapter();
			}
			@Override
			public Adapter caseReportItem(ReportItem object) {
				return createReportItemAdapter();
			}
			@Override
			public Adapter caseName(Name object) {
				return createNameAdapter();
			}
			@Override
			public Adapter caseRole(Role object) {
				return createRoleAdapter();
			}
			@Override
			public Adapter caseAttribute(Attribute object) {
				return createAttributeAdapter();
			}
			@Override
			public Adapter caseEntity(Entity object) {
				return createEntityAdapter();
			}
			@Override
			public Adapter caseDimension(Dimension object) {
				return createDimensionAdapter();
			}
			@Override
			public Adapter caseMeasure(Measure object) {
				return createMeasureAdapter();
			}
			@Override
			public Adapter caseAggregateRule(AggregateRule object) {
				return createAggregateRuleAdapter();
			}
			@Override
			public Adapter caseDeterminant(Determinant object) {
				return createDeterminantAdapter();
			}
			@Override
			public Adapter caseAttributeGroup(AttributeGroup object) {
				return createAttributeGroupAdapter();
			}
			@Override
			public Adapter caseLevel(Level object) {
				return createLevelAdapter();
			}
			@Override
			public Adapter caseObject(Object object) {
				return createObjectAdapter();
			}
			@Override
			public Adapter caseHierarchy(Hierarchy object) {
				return createHierarchyAdapter();
			}
			@Override
			public Adapter caseCalculation(Calculation object) {
				return createCalculationAdapter();
			}
			@Override
			public Adapter caseFilter(Filter object) {
				return createFilterAdapter();
			}
			@Override
			public Adapter caseFunction(Function object) {
				return createFunctionAdapter();
			}
			@Override
			public Adapter caseRelationshipEnd(RelationshipEnd object) {
				return createRelationshipEndAdapter();
			}
			@Override
			public Adapter caseRelationship(Relationship object) {
				return createRelationshipAdapter();
			}
			@Override
			public Adapter caseExpression(Expression object) {
				return createExpressionAdapter();
			}
			@Override
			public Adapter caseScopeRelationship(ScopeRelationship object) {
				return createScopeRelationshipAdapter();
			}
			@Override
			public Adapter caseDataSource(DataSource object) {
				return createDataSourceAdapter();
			}
			@Override
			public Adapter caseCmDataSource(CmDataSource object) {
				return createCmDataSourceAdapter();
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

	public Adapter createModelObjectAdapter() {
		return null;
	}

	public Adapter createModelAdapter() {
		return null;
	}

	public Adapter createReportObjectAdapter() {
		return null;
	}

	public Adapter createSectionObjectAdapter() {
		return null;
	}

	public Adapter createNamespaceAdapter() {
		return null;
	}

	public Adapter createGroupAdapter() {
		return null;
	}

	public Adapter createDataItemAdapter() {
		return null;
	}

	public Adapter createReportItemAdapter() {
		return null;
	}

	public Adapter createNameAdapter() {
		return null;
	}

	public Adapter createRoleAdapter() {
		return null;
	}

	public Adapter createAttributeAdapter() {
		return null;
	}

	public Adapter createEntityAdapter() {
		return null;
	}

	public Adapter createDimensionAdapter() {
		return null;
	}

	public Adapter createMeasureAdapter() {
		return null;
	}

	public Adapter createAggregateRuleAdapter() {
		return null;
	}

	public Adapter createDeterminantAdapter() {
		return null;
	}

	public Adapter createAttributeGroupAdapter() {
		return null;
	}

	public Adapter createLevelAdapter() {
		return null;
	}

	public Adapter createObjectAdapter() {
		return null;
	}

	public Adapter createHierarchyAdapter() {
		return null;
	}

	public Adapter createCalculationAdapter() {
		return null;
	}

	public Adapter createFilterAdapter() {
		return null;
	}

	public Adapter createFunctionAdapter() {
		return null;
	}

	public Adapter createRelationshipEndAdapter() {
		return null;
	}

	public Adapter createRelationshipAdapter() {
		return null;
	}

	public Adapter createExpressionAdapter() {
		return null;
	}

	public Adapter createScopeRelationshipAdapter() {
		return null;
	}

	public Adapter createDataSourceAdapter() {
		return null;
	}

	public Adapter createCmDataSourceAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //MultidimensionalModelAdapterFactory
