package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.RefobjViaShortcut;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Expression</b></em>'.
 * @generated
 */
public class ExpressionImpl extends EObjectImpl implements Expression {
	protected FeatureMap mixed;

	/**
	 * @generated
	 */
	public ExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.EXPRESSION;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, MultidimensionalModelPackage.EXPRESSION__MIXED);
		}
		return mixed;
	}

	public EList<String> getFuncRef() {
		return getMixed().list(MultidimensionalModelPackage.Literals.EXPRESSION__FUNC_REF);
	}

	public EList<String> getRefobj() {
		return getMixed().list(MultidimensionalModelPackage.Literals.EXPRESSION__REFOBJ);
	}

	public EList<RefobjViaShortcut> getRefobjViaShortcut() {
		return getMixed().list(MultidimensionalModelPackage.Literals.EXPRESSION__REFOBJ_VIA_SHORTCUT);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.EXPRESSION__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ_VIA_SHORTCUT:
				return ((InternalEList<?>)getRefobjViaShortcut()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.EXPRESSION__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case MultidimensionalModelPackage.EXPRESSION__FUNC_REF:
				return getFuncRef();
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ:
				return getRefobj();
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ_VIA_SHORTCUT:
				return getRefobjViaShortcut();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.EXPRESSION__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case MultidimensionalModelPackage.EXPRESSION__FUNC_REF:
				getFuncRef().clear();
				getFuncRef().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ_VIA_SHORTCUT:
				getRefobjViaShortcut().clear();
				getRefobjViaShortcut().addAll((Collection<? extends RefobjViaShortcut>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.EXPRESSION__MIXED:
				getMixed().clear();
				return;
			case MultidimensionalModelPackage.EXPRESSION__FUNC_REF:
				getFuncRef().clear();
				return;
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ:
				getRefobj().clear();
				return;
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ_VIA_SHORTCUT:
				getRefobjViaShortcut().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.EXPRESSION__MIXED:
				return mixed != null && !mixed.isEmpty();
			case MultidimensionalModelPackage.EXPRESSION__FUNC_REF:
				return !getFuncRef().isEmpty();
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ:
				return !getRefobj().isEmpty();
			case MultidimensionalModelPackage.EXPRESSION__REFOBJ_VIA_SHORTCUT:
				return !getRefobjViaShortcut().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //ExpressionImpl
