package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipShortcut;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.Shortcut;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SectionObject</b></em>'.
 * @generated
 */
public abstract class SectionObjectImpl extends ReportObjectImpl implements SectionObject {
	protected EList<Namespace> namespace;

	protected EList<Group> group;

	protected EList<Dimension> dimension;

	protected EList<Entity> entity;

	protected EList<Relationship> relationship;

	protected EList<ScopeRelationship> scopeRelationship;

	protected EList<Calculation> calculation;

	protected EList<Filter> filter;

	protected EList<Object> object;

	protected EList<Function> function;

	protected EList<RelationshipShortcut> relationshipShortcut;

	protected EList<Shortcut> shortcut;

	/**
	 * @generated
	 */
	public SectionObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.SECTION_OBJECT;
	}

	public EList<Namespace> getNamespace() {
		if (namespace == null) {
			namespace = new EObjectContainmentWithInverseEList<Namespace>(Namespace.class, this, MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE, MultidimensionalModelPackage.NAMESPACE__SECTIONOBJECT);
		}
		return namespace;
	}

	public EList<Group> getGroup() {
		if (group == null) {
			group = new EObjectContainmentWithInverseEList<Group>(Group.class, this, MultidimensionalModelPackage.SECTION_OBJECT__GROUP, MultidimensionalModelPackage.GROUP__SECTIONOBJECT);
		}
		return group;
	}

	public EList<Dimension> getDimension() {
		if (dimension == null) {
			dimension = new EObjectContainmentWithInverseEList<Dimension>(Dimension.class, this, MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION, MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT);
		}
		return dimension;
	}

	public EList<Entity> getEntity() {
		if (entity == null) {
			entity = new EObjectContainmentWithInverseEList<Entity>(Entity.class, this, MultidimensionalModelPackage.SECTION_OBJECT__ENTITY, MultidimensionalModelPackage.ENTITY__SECTIONOBJECT);
		}
		return entity;
	}

	public EList<Relationship> getRelationship() {
		if (relationship == null) {
			relationship = new EObjectContainmentWithInverseEList<Relationship>(Relationship.class, this, MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP, MultidimensionalModelPackage.RELATIONSHIP__SECTIONOBJECT);
		}
		return relationship;
	}

	public EList<ScopeRelationship> getScopeRelationship() {
		if (scopeRelationship == null) {
			scopeRelationship = new EObjectContainmentWithInverseEList<ScopeRelationship>(ScopeRelationship.class, this, MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP, MultidimensionalModelPackage.SCOPE_RELATIONSHIP__SECTIONOBJECT);
		}
		return scopeRelationship;
	}

	public EList<Calculation> getCalculation() {
		if (calculation == null) {
			calculation = new EObjectContainmentWithInverseEList<Calculation>(Calculation.class, this, MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION, MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT);
		}
		return calculation;
	}

	public EList<Filter> getFilter() {
		if (filter == null) {
			filter = new EObjectContainmentWithInverseEList<Filter>(Filter.class, this, MultidimensionalModelPackage.SECTION_OBJECT__FILTER, MultidimensionalModelPackage.FILTER__SECTIONOBJECT);
		}
		return filter;
	}

	public EList<Object> getObject() {
		if (object == null) {
			object = new EObjectContainmentWithInverseEList<Object>(Object.class, this, MultidimensionalModelPackage.SECTION_OBJECT__OBJECT, MultidimensionalModelPackage.OBJECT__SECTIONOBJECT);
		}
		return object;
	}

	public EList<Function> getFunction() {
		if (function == null) {
			function = new EObjectContainmentEList<Function>(Function.class, this, MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION);
		}
		return function;
	}

	public EList<RelationshipShortcut> getRelationshipShortcut() {
		if (relationshipShortcut == null) {
			relationshipShortcut = new EObjectContainmentEList<RelationshipShortcut>(RelationshipShortcut.class, this, MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT);
		}
		return relationshipShortcut;
	}

	public EList<Shortcut> getShortcut() {
		if (shortcut == null) {
			shortcut = new EObjectContainmentEList<Shortcut>(Shortcut.class, this, MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT);
		}
		return shortcut;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getNamespace()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__GROUP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getGroup()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDimension()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__ENTITY:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEntity()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getRelationship()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getScopeRelationship()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getCalculation()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__FILTER:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getFilter()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__OBJECT:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getObject()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE:
				return ((InternalEList<?>)getNamespace()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION:
				return ((InternalEList<?>)getDimension()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__ENTITY:
				return ((InternalEList<?>)getEntity()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP:
				return ((InternalEList<?>)getRelationship()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP:
				return ((InternalEList<?>)getScopeRelationship()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION:
				return ((InternalEList<?>)getCalculation()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__FILTER:
				return ((InternalEList<?>)getFilter()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__OBJECT:
				return ((InternalEList<?>)getObject()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION:
				return ((InternalEList<?>)getFunction()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT:
				return ((InternalEList<?>)getRelationshipShortcut()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT:
				return ((InternalEList<?>)getShortcut()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public java.lang.Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE:
				return getNamespace();
			case MultidimensionalModelPackage.SECTION_OBJECT__GROUP:
				return getGroup();
			case MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION:
				return getDimension();
			case MultidimensionalModelPackage.SECTION_OBJECT__ENTITY:
				return getEntity();
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP:
				return getRelationship();
			case MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP:
				return getScopeRelationship();
			case MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION:
				return getCalculation();
			case MultidimensionalModelPackage.SECTION_OBJECT__FILTER:
				return getFilter();
			case MultidimensionalModelPackage.SECTION_OBJECT__OBJECT:
				return getObject();
			case MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION:
				return getFunction();
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT:
				return getRelationshipShortcut();
			case MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT:
				return getShortcut();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, java.lang.Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE:
				getNamespace().clear();
				getNamespace().addAll((Collection<? extends Namespace>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__GROUP:
				getGroup().clear();
				getGroup().addAll((Collection<? extends Group>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION:
				getDimension().clear();
				getDimension().addAll((Collection<? extends Dimension>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__ENTITY:
				getEntity().clear();
				getEntity().addAll((Collection<? extends Entity>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP:
				getRelationship().clear();
				getRelationship().addAll((Collection<? extends Relationship>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP:
				getScopeRelationship().clear();
				getScopeRelationship().addAll((Collection<? extends ScopeRelationship>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION:
				getCalculation().clear();
				getCalculation().addAll((Collection<? extends Calculation>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__FILTER:
				getFilter().clear();
				getFilter().addAll((Collection<? extends Filter>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__OBJECT:
				getObject().clear();
				getObject().addAll((Collection<? extends Object>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION:
				getFunction().clear();
				getFunction().addAll((Collection<? extends Function>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT:
				getRelationshipShortcut().clear();
				getRelationshipShortcut().addAll((Collection<? extends RelationshipShortcut>)newValue);
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT:
				getShortcut().clear();
				getShortcut().addAll((Collection<? extends Shortcut>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE:
				getNamespace().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__GROUP:
				getGroup().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION:
				getDimension().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__ENTITY:
				getEntity().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP:
				getRelationship().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP:
				getScopeRelationship().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION:
				getCalculation().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__FILTER:
				getFilter().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__OBJECT:
				getObject().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION:
				getFunction().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT:
				getRelationshipShortcut().clear();
				return;
			case MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT:
				getShortcut().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE:
				return namespace != null && !namespace.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__GROUP:
				return group != null && !group.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION:
				return dimension != null && !dimension.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__ENTITY:
				return entity != null && !entity.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP:
				return relationship != null && !relationship.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP:
				return scopeRelationship != null && !scopeRelationship.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION:
				return calculation != null && !calculation.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__FILTER:
				return filter != null && !filter.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__OBJECT:
				return object != null && !object.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION:
				return function != null && !function.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT:
				return relationshipShortcut != null && !relationshipShortcut.isEmpty();
			case MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT:
				return shortcut != null && !shortcut.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SectionObjectImpl
