/*
 * Models a start-instance command that also targets pureScale members. On top of the inherited
 * start-instance features, it adds a lazily created list of member references and a start scope
 * that defaults to START_MEMBER. EMF reflective calls reach these as feature 8 for the list and
 * feature 9 for the scope, and any other number falls through to the superclass. The member list
 * is also mapped to feature 3 of the generic pureScale command, so code that uses that interface's
 * numbering reaches the same list.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;
import com.ibm.db.models.db2.luw.LUWMember;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Start Database Manager Pure Scale Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartDatabaseManagerPureScaleCommandImpl#getPureScaleNodes <em>Pure Scale Nodes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartDatabaseManagerPureScaleCommandImpl#getScopeOnPureScale <em>Scope On Pure Scale</em>}</li>
 * </ul>
 */
public class LUWStartDatabaseManagerPureScaleCommandImpl extends LUWStartInstanceCommandImpl implements LUWStartDatabaseManagerPureScaleCommand {
	/**
	 * The cached value of the '{@link #getPureScaleNodes() <em>Pure Scale Nodes</em>}' reference list.
	 * @see #getPureScaleNodes()
	 */
	protected EList<LUWMember> pureScaleNodes;

	/**
	 * The default value of the '{@link #getScopeOnPureScale() <em>Scope On Pure Scale</em>}' attribute.
	 * @see #getScopeOnPureScale()
	 */
	protected static final LUWStartInstanceScopeEnum SCOPE_ON_PURE_SCALE_EDEFAULT = LUWStartInstanceScopeEnum.START_MEMBER;

	/**
	 * The cached value of the '{@link #getScopeOnPureScale() <em>Scope On Pure Scale</em>}' attribute.
	 * @see #getScopeOnPureScale()
	 */
	protected LUWStartInstanceScopeEnum scopeOnPureScale = SCOPE_ON_PURE_SCALE_EDEFAULT;

	/**
	 * Protected, so instances come from the package factory, which calls this constructor.
	 */
	protected LUWStartDatabaseManagerPureScaleCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Tells EMF which metaclass describes this object, so reflective lookups use this class's
		// feature numbers, including 8 and 9, rather than the parent's.
		return LUWStartInstanceCommandPackage.Literals.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND;
	}

	@Override
	public EList<LUWMember> getPureScaleNodes() {
		// The list is created on first request; eIsSet reads the field directly, so a list that
		// was never requested counts as unset without being allocated.
		if (pureScaleNodes == null) {
			// Passing 8 ties the list to this object's feature number, so changes to the list
			// notify listeners under that feature.
			pureScaleNodes = new EObjectResolvingEList<LUWMember>(LUWMember.class, this, 8);
		}
		return pureScaleNodes;
	}

	@Override
	public LUWStartInstanceScopeEnum getScopeOnPureScale() {
		return scopeOnPureScale;
	}

	@Override
	public void setScopeOnPureScale(LUWStartInstanceScopeEnum newScopeOnPureScale) {
		LUWStartInstanceScopeEnum oldScopeOnPureScale = scopeOnPureScale;
		// Null is replaced by START_MEMBER, so the field never holds null; for example,
		// setScopeOnPureScale(null) after another scope stores START_MEMBER and reports it as the
		// new value.
		scopeOnPureScale = newScopeOnPureScale == null ? SCOPE_ON_PURE_SCALE_EDEFAULT : newScopeOnPureScale;
		// The notification object is built only when listeners are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldScopeOnPureScale, scopeOnPureScale));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Numbers 8 and 9 follow the inherited features 4 to 7 of the start-instance command.
			case 8:
				return getPureScaleNodes();
			case 9:
				return getScopeOnPureScale();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				// The list is replaced, not merged: it is emptied first, then filled from
				// newValue, which must be a non-null collection of members.
				getPureScaleNodes().clear();
				getPureScaleNodes().addAll((Collection<? extends LUWMember>)newValue);
				return;
			case 9:
				setScopeOnPureScale((LUWStartInstanceScopeEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				getPureScaleNodes().clear();
				return;
			case 9:
				// Unset goes through the setter, so listeners receive an ordinary SET notification
				// back to START_MEMBER.
				setScopeOnPureScale(SCOPE_ON_PURE_SCALE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				// An empty list counts as unset, the same as one never created.
				return pureScaleNodes != null && !pureScaleNodes.isEmpty();
			case 9:
				// Identity comparison suffices because enum constants are singletons.
				return scopeOnPureScale != SCOPE_ON_PURE_SCALE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only the member list exists in the generic pureScale command, so any other feature
		// number maps to -1 there.
		if (baseClass == LUWGenericPureScaleCommand.class) {
			// pureScaleNodes (8 here) is feature 3 of the generic pureScale command
			switch (derivedFeatureID) {
				case 8: return 3;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == LUWGenericPureScaleCommand.class) {
			switch (baseFeatureID) {
				// Inverse of the mapping above: feature 3 of the generic pureScale command
				// resolves to this class's feature 8.
				case 3: return 8;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form, since their attribute fields are not loaded.
		if (eIsProxy()) return super.toString();

		// Appends only the scope, for example "... (scopeOnPureScale: X)" after the parent's text;
		// the member list is not printed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (scopeOnPureScale: ");
		result.append(scopeOnPureScale);
		result.append(')');
		return result.toString();
	}

} //LUWStartDatabaseManagerPureScaleCommandImpl
