package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CalculationType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DimensionType;
import com.ibm.datamodels.multidimensional.cognos.FilterType;
import com.ibm.datamodels.multidimensional.cognos.FunctionType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType;
import com.ibm.datamodels.multidimensional.cognos.ObjectType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ScopeRelationshipType;
import com.ibm.datamodels.multidimensional.cognos.SectionType;
import com.ibm.datamodels.multidimensional.cognos.ShortcutType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SectionType</b></em>'.
 * @generated
 */
public class SectionTypeImpl extends ReportObjectTypeImpl implements SectionType {
	protected EList<CalculationType> calculation;

	protected EList<DimensionType> dimension;

	protected EList<QuerySubjectType> querySubject;

	protected EList<FilterType> filter;

	protected EList<SectionType> folder;

	protected EList<FunctionType> function;

	protected EList<NamespaceType> namespace;

	protected EList<ObjectType> object;

	protected EList<RelationshipType> relationship;

	protected EList<RelationshipShortcutType> relationshipShortcut;

	protected EList<ScopeRelationshipType> scopeRelationship;

	protected EList<ShortcutType> shortcut;

	/**
	 * @generated
	 */
	public SectionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SECTION_TYPE;
	}

	public EList<CalculationType> getCalculation() {
		if (calculation == null) {
			calculation = new EObjectContainmentEList<CalculationType>(CalculationType.class, this, CognosModelPackage.SECTION_TYPE__CALCULATION);
		}
		return calculation;
	}

	public EList<DimensionType> getDimension() {
		if (dimension == null) {
			dimension = new EObjectContainmentEList<DimensionType>(DimensionType.class, this, CognosModelPackage.SECTION_TYPE__DIMENSION);
		}
		return dimension;
	}

	public EList<QuerySubjectType> getQuerySubject() {
		if (querySubject == null) {
			querySubject = new EObjectContainmentEList<QuerySubjectType>(QuerySubjectType.class, this, CognosModelPackage.SECTION_TYPE__QUERY_SUBJECT);
		}
		return querySubject;
	}

	public EList<FilterType> getFilter() {
		if (filter == null) {
			filter = new EObjectContainmentEList<FilterType>(FilterType.class, this, CognosModelPackage.SECTION_TYPE__FILTER);
		}
		return filter;
	}

	public EList<SectionType> getFolder() {
		if (folder == null) {
			folder = new EObjectContainmentEList<SectionType>(SectionType.class, this, CognosModelPackage.SECTION_TYPE__FOLDER);
		}
		return folder;
	}

	public EList<FunctionType> getFunction() {
		if (function == null) {
			function = new EObjectContainmentEList<FunctionType>(FunctionType.class, this, CognosModelPackage.SECTION_TYPE__FUNCTION);
		}
		return function;
	}

	public EList<NamespaceType> getNamespace() {
		if (namespace == null) {
			namespace = new EObjectContainmentEList<NamespaceType>(NamespaceType.class, this, CognosModelPackage.SECTION_TYPE__NAMESPACE);
		}
		return namespace;
	}

	public EList<ObjectType> getObject() {
		if (object == null) {
			object = new EObjectContainmentEList<ObjectType>(ObjectType.class, this, CognosModelPackage.SECTION_TYPE__OBJECT);
		}
		return object;
	}

	public EList<RelationshipType> getRelationship() {
		if (relationship == null) {
			relationship = new EObjectContainmentEList<RelationshipType>(RelationshipType.class, this, CognosModelPackage.SECTION_TYPE__RELATIONSHIP);
		}
		return relationship;
	}

	public EList<RelationshipShortcutType> getRelationshipShortcut() {
		if (relationshipShortcut == null) {
			relationshipShortcut = new EObjectContainmentEList<RelationshipShortcutType>(RelationshipShortcutType.class, this, CognosModelPackage.SECTION_TYPE__RELATIONSHIP_SHORTCUT);
		}
		return relationshipShortcut;
	}

	public EList<ScopeRelationshipType> getScopeRelationship() {
		if (scopeRelationship == null) {
			scopeRelationship = new EObjectContainmentEList<ScopeRelationshipType>(ScopeRelationshipType.class, this, CognosModelPackage.SECTION_TYPE__SCOPE_RELATIONSHIP);
		}
		return scopeRelationship;
	}

	public EList<ShortcutType> getShortcut() {
		if (shortcut == null) {
			shortcut = new EObjectContainmentEList<ShortcutType>(ShortcutType.class, this, CognosModelPackage.SECTION_TYPE__SHORTCUT);
		}
		return shortcut;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SECTION_TYPE__CALCULATION:
				return ((InternalEList<?>)getCalculation()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__DIMENSION:
				return ((InternalEList<?>)getDimension()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__QUERY_SUBJECT:
				return ((InternalEList<?>)getQuerySubject()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__FILTER:
				return ((InternalEList<?>)getFilter()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__FOLDER:
				return ((InternalEList<?>)getFolder()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__FUNCTION:
				return ((InternalEList<?>)getFunction()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__NAMESPACE:
				return ((InternalEList<?>)getNamespace()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__OBJECT:
				return ((InternalEList<?>)getObject()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP:
				return ((InternalEList<?>)getRelationship()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP_SHORTCUT:
				return ((InternalEList<?>)getRelationshipShortcut()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__SCOPE_RELATIONSHIP:
				return ((InternalEList<?>)getScopeRelationship()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SECTION_TYPE__SHORTCUT:
				return ((InternalEList<?>)getShortcut()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SECTION_TYPE__CALCULATION:
				return getCalculation();
			case CognosModelPackage.SECTION_TYPE__DIMENSION:
				return getDimension();
			case CognosModelPackage.SECTION_TYPE__QUERY_SUBJECT:
				return getQuerySubject();
			case CognosModelPackage.SECTION_TYPE__FILTER:
				return getFilter();
			case CognosModelPackage.SECTION_TYPE__FOLDER:
				return getFolder();
			case CognosModelPackage.SECTION_TYPE__FUNCTION:
				return getFunction();
			case CognosModelPackage.SECTION_TYPE__NAMESPACE:
				return getNamespace();
			case CognosModelPackage.SECTION_TYPE__OBJECT:
				return getObject();
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP:
				return getRelationship();
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP_SHORTCUT:
				return getRelationshipShortcut();
			case CognosModelPackage.SECTION_TYPE__SCOPE_RELATIONSHIP:
				return getScopeRelationship();
			case CognosModelPackage.SECTION_TYPE__SHORTCUT:
				return getShortcut();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SECTION_TYPE__CALCULATION:
				getCalculation().clear();
				getCalculation().addAll((Collection<? extends CalculationType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__DIMENSION:
				getDimension().clear();
				getDimension().addAll((Collection<? extends DimensionType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__QUERY_SUBJECT:
				getQuerySubject().clear();
				getQuerySubject().addAll((Collection<? extends QuerySubjectType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__FILTER:
				getFilter().clear();
				getFilter().addAll((Collection<? extends FilterType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__FOLDER:
				getFolder().clear();
				getFolder().addAll((Collection<? extends SectionType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__FUNCTION:
				getFunction().clear();
				getFunction().addAll((Collection<? extends FunctionType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__NAMESPACE:
				getNamespace().clear();
				getNamespace().addAll((Collection<? extends NamespaceType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__OBJECT:
				getObject().clear();
				getObject().addAll((Collection<? extends ObjectType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP:
				getRelationship().clear();
				getRelationship().addAll((Collection<? extends RelationshipType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP_SHORTCUT:
				getRelationshipShortcut().clear();
				getRelationshipShortcut().addAll((Collection<? extends RelationshipShortcutType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__SCOPE_RELATIONSHIP:
				getScopeRelationship().clear();
				getScopeRelationship().addAll((Collection<? extends ScopeRelationshipType>)newValue);
				return;
			case CognosModelPackage.SECTION_TYPE__SHORTCUT:
				getShortcut().clear();
				getShortcut().addAll((Collection<? extends ShortcutType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECTION_TYPE__CALCULATION:
				getCalculation().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__DIMENSION:
				getDimension().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__QUERY_SUBJECT:
				getQuerySubject().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__FILTER:
				getFilter().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__FOLDER:
				getFolder().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__FUNCTION:
				getFunction().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__NAMESPACE:
				getNamespace().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__OBJECT:
				getObject().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP:
				getRelationship().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP_SHORTCUT:
				getRelationshipShortcut().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__SCOPE_RELATIONSHIP:
				getScopeRelationship().clear();
				return;
			case CognosModelPackage.SECTION_TYPE__SHORTCUT:
				getShortcut().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SECTION_TYPE__CALCULATION:
				return calculation != null && !calculation.isEmpty();
			case CognosModelPackage.SECTION_TYPE__DIMENSION:
				return dimension != null && !dimension.isEmpty();
			case CognosModelPackage.SECTION_TYPE__QUERY_SUBJECT:
				return querySubject != null && !querySubject.isEmpty();
			case CognosModelPackage.SECTION_TYPE__FILTER:
				return filter != null && !filter.isEmpty();
			case CognosModelPackage.SECTION_TYPE__FOLDER:
				return folder != null && !folder.isEmpty();
			case CognosModelPackage.SECTION_TYPE__FUNCTION:
				return function != null && !function.isEmpty();
			case CognosModelPackage.SECTION_TYPE__NAMESPACE:
				return namespace != null && !namespace.isEmpty();
			case CognosModelPackage.SECTION_TYPE__OBJECT:
				return object != null && !object.isEmpty();
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP:
				return relationship != null && !relationship.isEmpty();
			case CognosModelPackage.SECTION_TYPE__RELATIONSHIP_SHORTCUT:
				return relationshipShortcut != null && !relationshipShortcut.isEmpty();
			case CognosModelPackage.SECTION_TYPE__SCOPE_RELATIONSHIP:
				return scopeRelationship != null && !scopeRelationship.isEmpty();
			case CognosModelPackage.SECTION_TYPE__SHORTCUT:
				return shortcut != null && !shortcut.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SectionTypeImpl
