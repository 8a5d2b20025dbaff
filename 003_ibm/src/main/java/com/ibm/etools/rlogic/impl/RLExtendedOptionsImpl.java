// Stand-in for com.ibm.etools.rlogic.impl.RLExtendedOptionsImpl of the older routine model (served by no registry).
package com.ibm.etools.rlogic.impl;

import com.ibm.etools.rlogic.RLExtendedOptions;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLogicPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RLExtendedOptions</b></em>'.
 * @generated
 */
public class RLExtendedOptionsImpl extends EObjectImpl implements RLExtendedOptions {
	protected static final String BUILD_OWNER_EDEFAULT = null;

	protected String buildOwner = BUILD_OWNER_EDEFAULT;

	protected static final String BIND_OPTS_EDEFAULT = null;

	protected String bindOpts = BIND_OPTS_EDEFAULT;

	protected static final String CLASSPATH_COMPILE_JARS_EDEFAULT = null;

	protected String classpathCompileJars = CLASSPATH_COMPILE_JARS_EDEFAULT;

	protected static final String COLID_EDEFAULT = null;

	protected String colid = COLID_EDEFAULT;

	protected static final String COMPILE_OPTS_EDEFAULT = null;

	protected String compileOpts = COMPILE_OPTS_EDEFAULT;

	protected static final String LINK_OPTS_EDEFAULT = null;

	protected String linkOpts = LINK_OPTS_EDEFAULT;

	protected static final String PRE_COMPILE_OPTS_EDEFAULT = null;

	protected String preCompileOpts = PRE_COMPILE_OPTS_EDEFAULT;

	protected static final boolean BUILT_EDEFAULT = false;

	protected boolean built = BUILT_EDEFAULT;

	protected static final boolean FOR_DEBUG_EDEFAULT = false;

	protected boolean forDebug = FOR_DEBUG_EDEFAULT;

	/**
	 * @generated
	 */
	public RLExtendedOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RLogicPackage.Literals.RL_EXTENDED_OPTIONS;
	}

	public String getBuildOwner() {
		return buildOwner;
	}

	public void setBuildOwner(String newBuildOwner) {
		String oldBuildOwner = buildOwner;
		buildOwner = newBuildOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER, oldBuildOwner, buildOwner));
	}

	public String getBindOpts() {
		return bindOpts;
	}

	public void setBindOpts(String newBindOpts) {
		String oldBindOpts = bindOpts;
		bindOpts = newBindOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__BIND_OPTS, oldBindOpts, bindOpts));
	}

	public String getClasspathCompileJars() {
		return classpathCompileJars;
	}

	public void setClasspathCompileJars(String newClasspathCompileJars) {
		String oldClasspathCompileJars = classpathCompileJars;
		classpathCompileJars = newClasspathCompileJars;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS, oldClasspathCompileJars, classpathCompileJars));
	}

	public String getColid() {
		return colid;
	}

	public void setColid(String newColid) {
		String oldColid = colid;
		colid = newColid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__COLID, oldColid, colid));
	}

	public String getCompileOpts() {
		return compileOpts;
	}

	public void setCompileOpts(String newCompileOpts) {
		String oldCompileOpts = compileOpts;
		compileOpts = newCompileOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__COMPILE_OPTS, oldCompileOpts, compileOpts));
	}

	public String getLinkOpts() {
		return linkOpts;
	}

	public void setLinkOpts(String newLinkOpts) {
		String oldLinkOpts = linkOpts;
		linkOpts = newLinkOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__LINK_OPTS, oldLinkOpts, linkOpts));
	}

	public String getPreCompileOpts() {
		return preCompileOpts;
	}

	public void setPreCompileOpts(String newPreCompileOpts) {
		String oldPreCompileOpts = preCompileOpts;
		preCompileOpts = newPreCompileOpts;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS, oldPreCompileOpts, preCompileOpts));
	}

	public boolean isBuilt() {
		return built;
	}

	public void setBuilt(boolean newBuilt) {
		boolean oldBuilt = built;
		built = newBuilt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__BUILT, oldBuilt, built));
	}

	public boolean isForDebug() {
		return forDebug;
	}

	public void setForDebug(boolean newForDebug) {
		boolean oldForDebug = forDebug;
		forDebug = newForDebug;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__FOR_DEBUG, oldForDebug, forDebug));
	}

	public RLRoutine getRoutine() {
		if (eContainerFeatureID() != RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE) return null;
		return (RLRoutine)eInternalContainer();
	}

	public NotificationChain basicSetRoutine(RLRoutine newRoutine, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRoutine, RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE, msgs);
		return msgs;
	}

	public void setRoutine(RLRoutine newRoutine) {
		if (newRoutine != eInternalContainer() || (eContainerFeatureID() != RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE && newRoutine != null)) {
			if (EcoreUtil.isAncestor(this, newRoutine))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRoutine != null)
				msgs = ((InternalEObject)newRoutine).eInverseAdd(this, RLogicPackage.RL_ROUTINE__EXT_OPTIONS, RLRoutine.class, msgs);
			msgs = basicSetRoutine(newRoutine, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE, newRoutine, newRoutine));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRoutine((RLRoutine)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return basicSetRoutine(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return eInternalContainer().eInverseRemove(this, RLogicPackage.RL_ROUTINE__EXT_OPTIONS, RLRoutine.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				return getBuildOwner();
			case RLogicPackage.RL_EXTENDED_OPTIONS__BIND_OPTS:
				return getBindOpts();
			case RLogicPackage.RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				return getClasspathCompileJars();
			case RLogicPackage.RL_EXTENDED_OPTIONS__COLID:
				return getColid();
			case RLogicPackage.RL_EXTENDED_OPTIONS__COMPILE_OPTS:
				return getCompileOpts();
			case RLogicPackage.RL_EXTENDED_OPTIONS__LINK_OPTS:
				return getLinkOpts();
			case RLogicPackage.RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				return getPreCompileOpts();
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILT:
				return isBuilt();
			case RLogicPackage.RL_EXTENDED_OPTIONS__FOR_DEBUG:
				return isForDebug();
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return getRoutine();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				setBuildOwner((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__BIND_OPTS:
				setBindOpts((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				setClasspathCompileJars((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__COLID:
				setColid((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__COMPILE_OPTS:
				setCompileOpts((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__LINK_OPTS:
				setLinkOpts((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				setPreCompileOpts((String)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILT:
				setBuilt((Boolean)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__FOR_DEBUG:
				setForDebug((Boolean)newValue);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				setRoutine((RLRoutine)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				setBuildOwner(BUILD_OWNER_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__BIND_OPTS:
				setBindOpts(BIND_OPTS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				setClasspathCompileJars(CLASSPATH_COMPILE_JARS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__COLID:
				setColid(COLID_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__COMPILE_OPTS:
				setCompileOpts(COMPILE_OPTS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__LINK_OPTS:
				setLinkOpts(LINK_OPTS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				setPreCompileOpts(PRE_COMPILE_OPTS_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILT:
				setBuilt(BUILT_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__FOR_DEBUG:
				setForDebug(FOR_DEBUG_EDEFAULT);
				return;
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				setRoutine((RLRoutine)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILD_OWNER:
				return BUILD_OWNER_EDEFAULT == null ? buildOwner != null : !BUILD_OWNER_EDEFAULT.equals(buildOwner);
			case RLogicPackage.RL_EXTENDED_OPTIONS__BIND_OPTS:
				return BIND_OPTS_EDEFAULT == null ? bindOpts != null : !BIND_OPTS_EDEFAULT.equals(bindOpts);
			case RLogicPackage.RL_EXTENDED_OPTIONS__CLASSPATH_COMPILE_JARS:
				return CLASSPATH_COMPILE_JARS_EDEFAULT == null ? classpathCompileJars != null : !CLASSPATH_COMPILE_JARS_EDEFAULT.equals(classpathCompileJars);
			case RLogicPackage.RL_EXTENDED_OPTIONS__COLID:
				return COLID_EDEFAULT == null ? colid != null : !COLID_EDEFAULT.equals(colid);
			case RLogicPackage.RL_EXTENDED_OPTIONS__COMPILE_OPTS:
				return COMPILE_OPTS_EDEFAULT == null ? compileOpts != null : !COMPILE_OPTS_EDEFAULT.equals(compileOpts);
			case RLogicPackage.RL_EXTENDED_OPTIONS__LINK_OPTS:
				return LINK_OPTS_EDEFAULT == null ? linkOpts != null : !LINK_OPTS_EDEFAULT.equals(linkOpts);
			case RLogicPackage.RL_EXTENDED_OPTIONS__PRE_COMPILE_OPTS:
				return PRE_COMPILE_OPTS_EDEFAULT == null ? preCompileOpts != null : !PRE_COMPILE_OPTS_EDEFAULT.equals(preCompileOpts);
			case RLogicPackage.RL_EXTENDED_OPTIONS__BUILT:
				return built != BUILT_EDEFAULT;
			case RLogicPackage.RL_EXTENDED_OPTIONS__FOR_DEBUG:
				return forDebug != FOR_DEBUG_EDEFAULT;
			case RLogicPackage.RL_EXTENDED_OPTIONS__ROUTINE:
				return getRoutine() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (buildOwner: ");
		result.append(buildOwner);
		result.append(", bindOpts: ");
		result.append(bindOpts);
		result.append(", classpathCompileJars: ");
		result.append(classpathCompileJars);
		result.append(", colid: ");
		result.append(colid);
		result.append(", compileOpts: ");
		result.append(compileOpts);
		result.append(", linkOpts: ");
		result.append(linkOpts);
		result.append(", preCompileOpts: ");
		result.append(preCompileOpts);
		result.append(", built: ");
		result.append(built);
		result.append(", forDebug: ");
		result.append(forDebug);
		result.append(')');
		return result.toString();
	}

} //RLExtendedOptionsImpl
