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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class MultidimensionalModelSwitch<T> extends Switch<T> {
	protected static MultidimensionalModelPackage modelPackage;

	public MultidimensionalModelSwitch() {
		if (modelPackage == null) {
			modelPackage = MultidimensionalModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case MultidimensionalModelPackage.MODEL_OBJECT: {
				ModelObject modelObject = (ModelObject)theEObject;
				T result = caseModelObject(modelObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.MODEL: {
				Model model = (Model)theEObject;
				T result = caseModel(model);
				if (result == null) result = caseModelObject(model);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.REPORT_OBJECT: {
				ReportObject reportObject = (ReportObject)theEObject;
				T result = caseReportObject(reportObject);
				if (result == null) result = caseModelObject(reportObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SECTION_OBJECT: {
				SectionObject sectionObject = (SectionObject)theEObject;
				T result = caseSectionObject(sectionObject);
				if (result == null) result = caseReportObject(sectionObject);
				if (result == null) result = caseModelObject(sectionObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.NAMESPACE: {
				Namespace namespace = (Namespace)theEObject;
				T result = caseNamespace(namespace);
				if (result == null) result = caseSectionObject(namespace);
				if (result == null) result = caseReportObject(namespace);
				if (result == null) result = caseModelObject(namespace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.GROUP: {
				Group group = (Group)theEObject;
				T result = caseGroup(group);
				if (result == null) result = caseSectionObject(group);
				if (result == null) result = caseReportObject(group);
				if (result == null) result = caseModelObject(group);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.DATA_ITEM: {
				DataItem dataItem = (DataItem)theEObject;
				T result = caseDataItem(dataItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.REPORT_ITEM: {
				ReportItem reportItem = (ReportItem)theEObject;
				T result = caseReportItem(reportItem);
				if (result == null) result = caseDataItem(reportItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.NAME: {
				Name name = (Name)theEObject;
				T result = caseName(name);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.ROLE: {
				Role role = (Role)theEObject;
				T result = caseRole(role);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.ATTRIBUTE: {
				Attribute attribute = (Attribute)theEObject;
				T result = caseAttribute(attribute);
				if (result == null) result = caseReportObject(attribute);
				if (result == null) result = caseReportItem(attribute);
				if (result == null) result = caseModelObject(attribute);
				if (result == null) result = caseDataItem(attribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.ENTITY: {
				Entity entity = (Entity)theEObject;
				T result = caseEntity(entity);
				if (result == null) result = caseReportObject(entity);
				if (result == null) result = caseModelObject(entity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.DIMENSION: {
				Dimension dimension = (Dimension)theEObject;
				T result = caseDimension(dimension);
				if (result == null) result = caseEntity(dimension);
				if (result == null) result = caseReportObject(dimension);
				if (result == null) result = caseModelObject(dimension);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.MEASURE: {
				Measure measure = (Measure)theEObject;
				T result = caseMeasure(measure);
				if (result == null) result = caseAttribute(measure);
				if (result == null) result = caseReportObject(measure);
				if (result == null) result = caseReportItem(measure);
				if (result == null) result = caseModelObject(measure);
				if (result == null) result = caseDataItem(measure);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.AGGREGATE_RULE: {
				AggregateRule aggregateRule = (AggregateRule)theEObject;
				T result = caseAggregateRule(aggregateRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.DETERMINANT: {
				Determinant determinant = (Determinant)theEObject;
				T result = caseDeterminant(determinant);
				if (result == null) result = caseReportObject(determinant);
				if (result == null) result = caseModelObject(determinant);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP: {
				AttributeGroup attributeGroup = (AttributeGroup)theEObject;
				T result = caseAttributeGroup(attributeGroup);
				if (result == null) result = caseReportObject(attributeGroup);
				if (result == null) result = caseModelObject(attributeGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.LEVEL: {
				Level level = (Level)theEObject;
				T result = caseLevel(level);
				if (result == null) result = caseAttributeGroup(level);
				if (result == null) result = caseReportObject(level);
				if (result == null) result = caseModelObject(level);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.OBJECT: {
				Object object = (Object)theEObject;
				T result = caseObject(object);
				if (result == null) result = caseReportObject(object);
				if (result == null) result = caseModelObject(object);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.HIERARCHY: {
				Hierarchy hierarchy = (Hierarchy)theEObject;
				T result = caseHierarchy(hierarchy);
				if (result == null) result = caseObject(hierarchy);
				if (result == null) result = caseReportObject(hierarchy);
				if (result == null) result = caseModelObject(hierarchy);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.CALCULATION: {
				Calculation calculation = (Calculation)theEObject;
				T result = caseCalculation(calculation);
				if (result == null) result = caseReportObject(calculation);
				if (result == null) result = caseReportItem(calculation);
				if (result == null) result = caseModelObject(calculation);
				if (result == null) result = caseDataItem(calculation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.FILTER: {
				Filter filter = (Filter)theEObject;
				T result = caseFilter(filter);
				if (result == null) result = caseReportObject(filter);
				if (result == null) result = caseModelObject(filter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.FUNCTION: {
				Function function = (Function)theEObject;
				T result = caseFunction(function);
				if (result == null) result = caseReportObject(function);
				if (result == null) result = caseModelObject(function);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.FUNCTION_PARAMETER: {
				FunctionParameter functionParameter = (FunctionParameter)theEObject;
				T result = caseFunctionParameter(functionParameter);
				if (result == null) result = caseDataItem(functionParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.RELATIONSHIP_END: {
				RelationshipEnd relationshipEnd = (RelationshipEnd)theEObject;
				T result = caseRelationshipEnd(relationshipEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.RELATIONSHIP: {
				Relationship relationship = (Relationship)theEObject;
				T result = caseRelationship(relationship);
				if (result == null) result = caseReportObject(relationship);
				if (result == null) result = caseModelObject(relationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.EXPRESSION: {
				Expression expression = (Expression)theEObject;
				T result = caseExpression(expression);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP: {
				ScopeRelationship scopeRelationship = (ScopeRelationship)theEObject;
				T result = caseScopeRelationship(scopeRelationship);
				if (result == null) result = caseReportObject(scopeRelationship);
				if (result == null) result = caseModelObject(scopeRelationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.DATA_SOURCE: {
				DataSource dataSource = (DataSource)theEObject;
				T result = caseDataSource(dataSource);
				if (result == null) result = caseModelObject(dataSource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.MACRO: {
				Macro macro = (Macro)theEObject;
				T result = caseMacro(macro);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.CM_DATA_SOURCE: {
				CmDataSource cmDataSource = (CmDataSource)theEObject;
				T result = caseCmDataSource(cmDataSource);
				if (result == null) result = caseMacro(cmDataSource);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SUPPORTED_LOCALES: {
				SupportedLocales supportedLocales = (SupportedLocales)theEObject;
				T result = caseSupportedLocales(supportedLocales);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.PACKAGE: {
				Package package_ = (Package)theEObject;
				T result = casePackage(package_);
				if (result == null) result = caseReportObject(package_);
				if (result == null) result = caseModelObject(package_);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.PARAMETER_MAP: {
				ParameterMap parameterMap = (ParameterMap)theEObject;
				T result = caseParameterMap(parameterMap);
				if (result == null) result = caseModelObject(parameterMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.ATTRIBUTE_MAP: {
				AttributeMap attributeMap = (AttributeMap)theEObject;
				T result = caseAttributeMap(attributeMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.PARAMETER_MAP_ENTRY: {
				ParameterMapEntry parameterMapEntry = (ParameterMapEntry)theEObject;
				T result = caseParameterMapEntry(parameterMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SECURITY_VIEW: {
				SecurityView securityView = (SecurityView)theEObject;
				T result = caseSecurityView(securityView);
				if (result == null) result = caseModelObject(securityView);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET: {
				SecurityDefinitionSet securityDefinitionSet = (SecurityDefinitionSet)theEObject;
				T result = caseSecurityDefinitionSet(securityDefinitionSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.DECISION_ROLE: {
				DecisionRole decisionRole = (DecisionRole)theEObject;
				T result = caseDecisionRole(decisionRole);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SECURITY_OBJECT: {
				SecurityObject securityObject = (SecurityObject)theEObject;
				T result = caseSecurityObject(securityObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.PROPERTY: {
				Property property = (Property)theEObject;
				T result = caseProperty(property);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.PROMPT_INFO: {
				PromptInfo promptInfo = (PromptInfo)theEObject;
				T result = casePromptInfo(promptInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SHORTCUT: {
				Shortcut shortcut = (Shortcut)theEObject;
				T result = caseShortcut(shortcut);
				if (result == null) result = caseReportObject(shortcut);
				if (result == null) result = caseModelObject(shortcut);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT: {
				RelationshipShortcut relationshipShortcut = (RelationshipShortcut)theEObject;
				T result = caseRelationshipShortcut(relationshipShortcut);
				if (result == null) result = caseModelObject(relationshipShortcut);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.HIERARCHY_GROUP: {
				HierarchyGroup hierarchyGroup = (HierarchyGroup)theEObject;
				T result = caseHierarchyGroup(hierarchyGroup);
				if (result == null) result = caseReportObject(hierarchyGroup);
				if (result == null) result = caseModelObject(hierarchyGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.MEASURE_GROUP: {
				MeasureGroup measureGroup = (MeasureGroup)theEObject;
				T result = caseMeasureGroup(measureGroup);
				if (result == null) result = caseReportObject(measureGroup);
				if (result == null) result = caseModelObject(measureGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.MEASURE_SCOPE: {
				MeasureScope measureScope = (MeasureScope)theEObject;
				T result = caseMeasureScope(measureScope);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SCOPE: {
				Scope scope = (Scope)theEObject;
				T result = caseScope(scope);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SORT_ITEM: {
				SortItem sortItem = (SortItem)theEObject;
				T result = caseSortItem(sortItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.ENTITY_DEFINITION: {
				EntityDefinition entityDefinition = (EntityDefinition)theEObject;
				T result = caseEntityDefinition(entityDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.QUERY: {
				Query query = (Query)theEObject;
				T result = caseQuery(query);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.QUERY_OPERATION: {
				QueryOperation queryOperation = (QueryOperation)theEObject;
				T result = caseQueryOperation(queryOperation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.FILTER_DEFINITION: {
				FilterDefinition filterDefinition = (FilterDefinition)theEObject;
				T result = caseFilterDefinition(filterDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.STATEMENT: {
				Statement statement = (Statement)theEObject;
				T result = caseStatement(statement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.PREVIEW_FILTER: {
				PreviewFilter previewFilter = (PreviewFilter)theEObject;
				T result = casePreviewFilter(previewFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION: {
				SecurityFilterDefinition securityFilterDefinition = (SecurityFilterDefinition)theEObject;
				T result = caseSecurityFilterDefinition(securityFilterDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case MultidimensionalModelPackage.REFOBJ_VIA_SHORTCUT: {
				RefobjViaShortcut refobjViaShortcut = (RefobjViaShortcut)theEObject;
				T result = caseRefobjViaShortcut(refobjViaShortcut);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseModelObject(ModelObject object) {
		return null;
	}

	public T caseModel(Model object) {
		return null;
	}

	public T caseReportObject(ReportObject object) {
		return null;
	}

	public T caseSectionObject(SectionObject object) {
		return null;
	}

	public T caseNamespace(Namespace object) {
		return null;
	}

	public T caseGroup(Group object) {
		return null;
	}

	public T caseDataItem(DataItem object) {
		return null;
	}

	public T caseReportItem(ReportItem object) {
		return null;
	}

	public T caseName(Name object) {
		return null;
	}

	public T caseRole(Role object) {
		return null;
	}

	public T caseAttribute(Attribute object) {
		return null;
	}

	public T caseEntity(Entity object) {
		return null;
	}

	public T caseDimension(Dimension object) {
		return null;
	}

	public T caseMeasure(Measure object) {
		return null;
	}

	public T caseAggregateRule(AggregateRule object) {
		return null;
	}

	public T caseDeterminant(Determinant object) {
		return null;
	}

	public T caseAttributeGroup(AttributeGroup object) {
		return null;
	}

	public T caseLevel(Level object) {
		return null;
	}

	public T caseObject(Object object) {
		return null;
	}

	public T caseHierarchy(Hierarchy object) {
		return null;
	}

	public T caseCalculation(Calculation object) {
		return null;
	}

	public T caseFilter(Filter object) {
		return null;
	}

	public T caseFunction(Function object) {
		return null;
	}

	public T caseFunctionParameter(FunctionParameter object) {
		return null;
	}

	public T caseRelationshipEnd(RelationshipEnd object) {
		return null;
	}

	public T caseRelationship(Relationship object) {
		return null;
	}

	public T caseExpression(Expression object) {
		return null;
	}

	public T caseScopeRelationship(ScopeRelationship object) {
		return null;
	}

	public T caseDataSource(DataSource object) {
		return null;
	}

	public T caseMacro(Macro object) {
		return null;
	}

	public T caseCmDataSource(CmDataSource object) {
		return null;
	}

	public T caseSupportedLocales(SupportedLocales object) {
		return null;
	}

	public T casePackage(Package object) {
		return null;
	}

	public T caseParameterMap(ParameterMap object) {
		return null;
	}

	public T caseAttributeMap(AttributeMap object) {
		return null;
	}

	public T caseParameterMapEntry(ParameterMapEntry object) {
		return null;
	}

	public T caseSecurityView(SecurityView object) {
		return null;
	}

	public T caseSecurityDefinitionSet(SecurityDefinitionSet object) {
		return null;
	}

	public T caseDecisionRole(DecisionRole object) {
		return null;
	}

	public T caseSecurityObject(SecurityObject object) {
		return null;
	}

	public T caseProperty(Property object) {
		return null;
	}

	public T casePromptInfo(PromptInfo object) {
		return null;
	}

	public T caseShortcut(Shortcut object) {
		return null;
	}

	public T caseRelationshipShortcut(RelationshipShortcut object) {
		return null;
	}

	public T caseHierarchyGroup(HierarchyGroup object) {
		return null;
	}

	public T caseMeasureGroup(MeasureGroup object) {
		return null;
	}

	public T caseMeasureScope(MeasureScope object) {
		return null;
	}

	public T caseScope(Scope object) {
		return null;
	}

	public T caseSortItem(SortItem object) {
		return null;
	}

	public T caseEntityDefinition(EntityDefinition object) {
		return null;
	}

	public T caseQuery(Query object) {
		return null;
	}

	public T caseQueryOperation(QueryOperation object) {
		return null;
	}

	public T caseFilterDefinition(FilterDefinition object) {
		return null;
	}

	public T caseStatement(Statement object) {
		return null;
	}

	public T casePreviewFilter(PreviewFilter object) {
		return null;
	}

	public T caseSecurityFilterDefinition(SecurityFilterDefinition object) {
		return null;
	}

	public T caseRefobjViaShortcut(RefobjViaShortcut object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //MultidimensionalModelSwitch
