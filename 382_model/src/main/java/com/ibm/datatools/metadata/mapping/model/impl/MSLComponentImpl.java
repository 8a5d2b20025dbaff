package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.registry.Scenario;
import com.ibm.datatools.metadata.mapping.model.registry.ValidatorBinding;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MSL Component</b></em>'.
 */
public class MSLComponentImpl extends EObjectImpl implements MSLComponent {
	protected boolean isValid = true;
	protected String validationReport;
	
	public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved."; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getAnnotations() <em>Annotations</em>}' map.
	 * @see #getAnnotations()
	 * @generated
	 * @ordered
	 */
	protected EMap annotations;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MSLComponentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_COMPONENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap getAnnotations() {
		if (annotations == null) {
			annotations = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, MSLPackage.MSL_COMPONENT__ANNOTATIONS);
		}
		return annotations;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MSLPackage.MSL_COMPONENT__ANNOTATIONS:
				return ((InternalEList)getAnnotations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MSLPackage.MSL_COMPONENT__ANNOTATIONS:
				if (coreType) return getAnnotations();
				else return getAnnotations().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MSLPackage.MSL_COMPONENT__ANNOTATIONS:
				((EStructuralFeature.Setting) getAnnotations()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_COMPONENT__ANNOTATIONS:
				getAnnotations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MSLPackage.MSL_COMPONENT__ANNOTATIONS:
				return annotations != null && !annotations.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public boolean accept(MSLVisitor visitor, Object data){
		return visitor.visit(this, data);
	}

	public boolean validate(IMSLReportHandler rh){
		MSLMappingRootSpecification c = getMappingRootSpecification();
		Scenario s = 
			MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(c.getScenario());
		List vbs = s.getValidatorBindings();
		boolean overallOK = true;
		for (Iterator iter = vbs.iterator(); iter.hasNext();) {
			ValidatorBinding vb = (ValidatorBinding) iter.next();
			MSLMappingValidatorVisitor vv = vb.getValidator().createValidatorVisitor();
			vv.setReportHandler(rh);
			if (!this.accept(vv, MSLMappingValidatorVisitor.NO_SIDE))
				overallOK = false;
		}
		return overallOK;
	}
	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public MSLMappingRootSpecification getMappingRootSpecification() {
		if (this instanceof MSLMappingRootSpecification){
			return (MSLMappingRootSpecification)this;  
		}
		EObject o = this;
		EObject parent = null;
		do {
			parent = o.eContainer();
			if (parent == null)
				throw new RuntimeException("Couldn't find MSLMappingRootSpecification");
			o = parent;
		} while (!(o instanceof MSLMappingRootSpecification));
		return (MSLMappingRootSpecification)o;
	}
	
} //MSLComponentImpl
