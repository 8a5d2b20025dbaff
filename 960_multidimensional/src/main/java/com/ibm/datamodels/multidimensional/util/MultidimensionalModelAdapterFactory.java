package com.ibm.datamodels.multidimensional.util;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.AttributeMap;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DecisionRole;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.EntityDefinition;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.FilterDefinition;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.FunctionParameter;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.HierarchyGroup;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Macro;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MeasureGroup;
import com.ibm.datamodels.multidimensional.MeasureScope;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.Package;
import com.ibm.datamodels.multidimensional.ParameterMap;
import com.ibm.datamodels.multidimensional.ParameterMapEntry;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import com.ibm.datamodels.multidimensional.PromptInfo;
import com.ibm.datamodels.multidimensional.Property;
import com.ibm.datamodels.multidimensional.Query;
import com.ibm.datamodels.multidimensional.QueryOperation;
import com.ibm.datamodels.multidimensional.RefobjViaShortcut;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.RelationshipShortcut;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.Scope;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.SecurityDefinitionSet;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.SecurityObject;
import com.ibm.datamodels.multidimensional.SecurityView;
import com.ibm.datamodels.multidimensional.Shortcut;
import com.ibm.datamodels.multidimensional.SortItem;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.SupportedLocales;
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
			public Adapter caseFunctionParameter(FunctionParameter object) {
				return createFunctionParameterAdapter();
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
			public Adapter caseMacro(Macro object) {
				return createMacroAdapter();
			}
			@Override
			public Adapter caseCmDataSource(CmDataSource object) {
				return createCmDataSourceAdapter();
			}
			@Override
			public Adapter caseSupportedLocales(SupportedLocales object) {
				return createSupportedLocalesAdapter();
			}
			@Override
			public Adapter casePackage(Package object) {
				return createPackageAdapter();
			}
			@Override
			public Adapter caseParameterMap(ParameterMap object) {
				return createParameterMapAdapter();
			}
			@Override
			public Adapter caseAttributeMap(AttributeMap object) {
				return createAttributeMapAdapter();
			}
			@Override
			public Adapter caseParameterMapEntry(ParameterMapEntry object) {
				return createParameterMapEntryAdapter();
			}
			@Override
			public Adapter caseSecurityView(SecurityView object) {
				return createSecurityViewAdapter();
			}
			@Override
			public Adapter caseSecurityDefinitionSet(SecurityDefinitionSet object) {
				return createSecurityDefinitionSetAdapter();
			}
			@Override
			public Adapter caseDecisionRole(DecisionRole object) {
				return createDecisionRoleAdapter();
			}
			@Override
			public Adapter caseSecurityObject(SecurityObject object) {
				return createSecurityObjectAdapter();
			}
			@Override
			public Adapter caseProperty(Property object) {
				return createPropertyAdapter();
			}
			@Override
			public Adapter casePromptInfo(PromptInfo object) {
				return createPromptInfoAdapter();
			}
			@Override
			public Adapter caseShortcut(Shortcut object) {
				return createShortcutAdapter();
			}
			@Override
			public Adapter caseRelationshipShortcut(RelationshipShortcut object) {
				return createRelationshipShortcutAdapter();
			}
			@Override
			public Adapter caseHierarchyGroup(HierarchyGroup object) {
				return createHierarchyGroupAdapter();
			}
			@Override
			public Adapter caseMeasureGroup(MeasureGroup object) {
				return createMeasureGroupAdapter();
			}
			@Override
			public Adapter caseMeasureScope(MeasureScope object) {
				return createMeasureScopeAdapter();
			}
			@Override
			public Adapter caseScope(Scope object) {
				return createScopeAdapter();
			}
			@Override
			public Adapter caseSortItem(SortItem object) {
				return createSortItemAdapter();
			}
			@Override
			public Adapter caseEntityDefinition(EntityDefinition object) {
				return createEntityDefinitionAdapter();
			}
			@Override
			public Adapter caseQuery(Query object) {
				return createQueryAdapter();
			}
			@Override
			public Adapter caseQueryOperation(QueryOperation object) {
				return createQueryOperationAdapter();
			}
			@Override
			public Adapter caseFilterDefinition(FilterDefinition object) {
				return createFilterDefinitionAdapter();
			}
			@Override
			public Adapter caseStatement(Statement object) {
				return createStatementAdapter();
			}
			@Override
			public Adapter casePreviewFilter(PreviewFilter object) {
				return createPreviewFilterAdapter();
			}
			@Override
			public Adapter caseSecurityFilterDefinition(SecurityFilterDefinition object) {
				return createSecurityFilterDefinitionAdapter();
			}
			@Override
			public Adapter caseRefobjViaShortcut(RefobjViaShortcut object) {
				return createRefobjViaShortcutAdapter();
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

	public Adapter createFunctionParameterAdapter() {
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

	public Adapter createMacroAdapter() {
		return null;
	}

	public Adapter createCmDataSourceAdapter() {
		return null;
	}

	public Adapter createSupportedLocalesAdapter() {
		return null;
	}

	public Adapter createPackageAdapter() {
		return null;
	}

	public Adapter createParameterMapAdapter() {
		return null;
	}

	public Adapter createAttributeMapAdapter() {
		return null;
	}

	public Adapter createParameterMapEntryAdapter() {
		return null;
	}

	public Adapter createSecurityViewAdapter() {
		return null;
	}

	public Adapter createSecurityDefinitionSetAdapter() {
		return null;
	}

	public Adapter createDecisionRoleAdapter() {
		return null;
	}

	public Adapter createSecurityObjectAdapter() {
		return null;
	}

	public Adapter createPropertyAdapter() {
		return null;
	}

	public Adapter createPromptInfoAdapter() {
		return null;
	}

	public Adapter createShortcutAdapter() {
		return null;
	}

	public Adapter createRelationshipShortcutAdapter() {
		return null;
	}

	public Adapter createHierarchyGroupAdapter() {
		return null;
	}

	public Adapter createMeasureGroupAdapter() {
		return null;
	}

	public Adapter createMeasureScopeAdapter() {
		return null;
	}

	public Adapter createScopeAdapter() {
		return null;
	}

	public Adapter createSortItemAdapter() {
		return null;
	}

	public Adapter createEntityDefinitionAdapter() {
		return null;
	}

	public Adapter createQueryAdapter() {
		return null;
	}

	public Adapter createQueryOperationAdapter() {
		return null;
	}

	public Adapter createFilterDefinitionAdapter() {
		return null;
	}

	public Adapter createStatementAdapter() {
		return null;
	}

	public Adapter createPreviewFilterAdapter() {
		return null;
	}

	public Adapter createSecurityFilterDefinitionAdapter() {
		return null;
	}

	public Adapter createRefobjViaShortcutAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //MultidimensionalModelAdapterFactory
