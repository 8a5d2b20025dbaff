package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.RefobjViaShortcutType;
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
 * An implementation of the model object '<em><b>ExpressionType</b></em>'.
 * @generated
 */
public class ExpressionTypeImpl extends EObjectImpl implements ExpressionType {
	protected FeatureMap mixed;

	/**
	 * @generated
	 */
	public ExpressionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.EXPRESSION_TYPE;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, CognosModelPackage.EXPRESSION_TYPE__MIXED);
		}
		return mixed;
	}

	public EList<String> getFunctionref() {
		return getMixed().list(CognosModelPackage.Literals.EXPRESSION_TYPE__FUNCTIONREF);
	}

	public EList<String> getRefobj() {
		return getMixed().list(CognosModelPackage.Literals.EXPRESSION_TYPE__REFOBJ);
	}

	public EList<RefobjViaShortcutType> getRefobjViaShortcut() {
		return getMixed().list(CognosModelPackage.Literals.EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.EXPRESSION_TYPE__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT:
				return ((InternalEList<?>)getRefobjViaShortcut()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.EXPRESSION_TYPE__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case CognosModelPackage.EXPRESSION_TYPE__FUNCTIONREF:
				return getFunctionref();
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ:
				return getRefobj();
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT:
				return getRefobjViaShortcut();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.EXPRESSION_TYPE__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case CognosModelPackage.EXPRESSION_TYPE__FUNCTIONREF:
				getFunctionref().clear();
				getFunctionref().addAll((Collection<? extends String>)newValue);
				return;
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends String>)newValue);
				return;
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT:
				getRefobjViaShortcut().clear();
				getRefobjViaShortcut().addAll((Collection<? extends RefobjViaShortcutType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.EXPRESSION_TYPE__MIXED:
				getMixed().clear();
				return;
			case CognosModelPackage.EXPRESSION_TYPE__FUNCTIONREF:
				getFunctionref().clear();
				return;
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ:
				getRefobj().clear();
				return;
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT:
				getRefobjViaShortcut().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.EXPRESSION_TYPE__MIXED:
				return mixed != null && !mixed.isEmpty();
			case CognosModelPackage.EXPRESSION_TYPE__FUNCTIONREF:
				return !getFunctionref().isEmpty();
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ:
				return !getRefobj().isEmpty();
			case CognosModelPackage.EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT:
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

} //ExpressionTypeImpl
