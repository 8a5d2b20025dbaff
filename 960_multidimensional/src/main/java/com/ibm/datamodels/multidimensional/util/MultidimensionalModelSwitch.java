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
				if (result == null) result = caseModelObject(calculation);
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
			case MultidimensionalModelPackage.CM_DATA_SOURCE: {
				CmDataSource cmDataSource = (CmDataSource)theEObject;
				T result = caseCmDataSource(cmDataSource);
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

	public T caseCmDataSource(CmDataSource object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //MultidimensionalModelSwitch
