/*
 * EMF model object for a trace configuration. It holds a containment list of trace components and
 * four optional attributes: a force-flush boolean, a keep-trace value, a location string and a
 * trace file size. Each attribute keeps a cached value and an ESet flag, so a value set explicitly
 * to its default can be told apart from one never set. Setters raise the flag and unsetters
 * restore the default and clear it; both send SET or UNSET notifications when observers are
 * listening. The reflective eGet, eSet, eUnset and eIsSet methods dispatch by feature ID to the
 * typed accessors and pass unknown IDs to the superclass.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MSp Trace Config</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.MSpTraceConfigImpl#getComponent <em>Component</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.MSpTraceConfigImpl#isForceFlush <em>Force Flush</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.MSpTraceConfigImpl#getKeepTrace <em>Keep Trace</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.MSpTraceConfigImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.MSpTraceConfigImpl#getTraceFileSizeInMB <em>Trace File Size In MB</em>}</li>
 * </ul>
 * </p>
 */
public class MSpTraceConfigImpl extends EObjectImpl implements MSpTraceConfig {
	/**
	 * The cached value of the '{@link #getComponent() <em>Component</em>}' containment reference list.
	 * @see #getComponent()
	 */
	protected EList<MSpTraceComponent> component;

	/**
	 * The default value of the '{@link #isForceFlush() <em>Force Flush</em>}' attribute.
	 * @see #isForceFlush()
	 */
	protected static final boolean FORCE_FLUSH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isForceFlush() <em>Force Flush</em>}' attribute.
	 * @see #isForceFlush()
	 */
	protected boolean forceFlush = FORCE_FLUSH_EDEFAULT;

	/**
	 * This is true if the Force Flush attribute has been set.
	 */
	protected boolean forceFlushESet;

	/**
	 * The default value of the '{@link #getKeepTrace() <em>Keep Trace</em>}' attribute.
	 * @see #getKeepTrace()
	 */
	protected static final Object KEEP_TRACE_EDEFAULT = IsaoModelFactory.eINSTANCE.createFromString(IsaoModelPackage.eINSTANCE.getMSpKeepTrace(), "false");

	/**
	 * The cached value of the '{@link #getKeepTrace() <em>Keep Trace</em>}' attribute.
	 * @see #getKeepTrace()
	 */
	protected Object keepTrace = KEEP_TRACE_EDEFAULT;

	/**
	 * This is true if the Keep Trace attribute has been set.
	 */
	protected boolean keepTraceESet;

	/**
	 * The default value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected static final String LOCATION_EDEFAULT = "GENERATED";

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @see #getLocation()
	 */
	protected String location = LOCATION_EDEFAULT;

	/**
	 * This is true if the Location attribute has been set.
	 */
	protected boolean locationESet;

	/**
	 * The default value of the '{@link #getTraceFileSizeInMB() <em>Trace File Size In MB</em>}' attribute.
	 * @see #getTraceFileSizeInMB()
	 */
	protected static final long TRACE_FILE_SIZE_IN_MB_EDEFAULT = 1L;

	/**
	 * The cached value of the '{@link #getTraceFileSizeInMB() <em>Trace File Size In MB</em>}' attribute.
	 * @see #getTraceFileSizeInMB()
	 */
	protected long traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;

	/**
	 * This is true if the Trace File Size In MB attribute has been set.
	 */
	protected boolean traceFileSizeInMBESet;

	/**
	 * Protected, so only this package and subclasses can construct it. A new instance starts with
	 * every attribute at its default, every ESet flag false and no component list.
	 */
	protected MSpTraceConfigImpl() {
		super();
	}

	/**
	 * Supplies the metaclass whose feature IDs the reflective switch statements below rely on.
	 */
	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.MSP_TRACE_CONFIG;
	}

	/**
	 * The list is created lazily on the first call, so until then the field is null. eIsSet tests
	 * the field directly so that a query does not allocate the list.
	 */
	public EList<MSpTraceComponent> getComponent() {
		if (component == null) {
			// A containment list makes this object the container of each component added. Adding a
			// component held by another container takes it out of that container.
			component = new EObjectContainmentEList<MSpTraceComponent>(MSpTraceComponent.class, this, 0);
		}
		return component;
	}

	public boolean isForceFlush() {
		return forceFlush;
	}

	/**
	 * No equality check is made, so setting the current value still marks the attribute set and
	 * still notifies.
	 */
	public void setForceFlush(boolean newForceFlush) {
		boolean oldForceFlush = forceFlush;
		forceFlush = newForceFlush;
		boolean oldForceFlushESet = forceFlushESet;
		// The old flag is captured before it is raised, so the notification can report whether the
		// set state changed. For example, on a fresh object setForceFlush(false) sends old and new
		// values of false with the change flag true, because the attribute went from unset to set.
		forceFlushESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.MSP_TRACE_CONFIG__FORCE_FLUSH, oldForceFlush, forceFlush, !oldForceFlushESet));
	}

	/**
	 * Restores the default and clears the flag. The last notification argument is the old flag, so
	 * unsetting an attribute that was never set reports no set-state change.
	 */
	public void unsetForceFlush() {
		boolean oldForceFlush = forceFlush;
		boolean oldForceFlushESet = forceFlushESet;
		forceFlush = FORCE_FLUSH_EDEFAULT;
		forceFlushESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.MSP_TRACE_CONFIG__FORCE_FLUSH, oldForceFlush, FORCE_FLUSH_EDEFAULT, oldForceFlushESet));
	}

	public boolean isSetForceFlush() {
		return forceFlushESet;
	}

	public Object getKeepTrace() {
		return keepTrace;
	}

	/**
	 * Any object is stored without a type check, and null is accepted and counted as set.
	 */
	public void setKeepTrace(Object newKeepTrace) {
		Object oldKeepTrace = keepTrace;
		keepTrace = newKeepTrace;
		boolean oldKeepTraceESet = keepTraceESet;
		keepTraceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.MSP_TRACE_CONFIG__KEEP_TRACE, oldKeepTrace, keepTrace, !oldKeepTraceESet));
	}

	public void unsetKeepTrace() {
		Object oldKeepTrace = keepTrace;
		boolean oldKeepTraceESet = keepTraceESet;
		keepTrace = KEEP_TRACE_EDEFAULT;
		keepTraceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.MSP_TRACE_CONFIG__KEEP_TRACE, oldKeepTrace, KEEP_TRACE_EDEFAULT, oldKeepTraceESet));
	}

	public boolean isSetKeepTrace() {
		return keepTraceESet;
	}

	public String getLocation() {
		return location;
	}

	/**
	 * A null location is stored as given and isSetLocation then returns true. Only unsetLocation
	 * brings back "GENERATED" with the flag cleared.
	 */
	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		boolean oldLocationESet = locationESet;
		locationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.MSP_TRACE_CONFIG__LOCATION, oldLocation, location, !oldLocationESet));
	}

	public void unsetLocation() {
		String oldLocation = location;
		boolean oldLocationESet = locationESet;
		location = LOCATION_EDEFAULT;
		locationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.MSP_TRACE_CONFIG__LOCATION, oldLocation, LOCATION_EDEFAULT, oldLocationESet));
	}

	public boolean isSetLocation() {
		return locationESet;
	}

	public long getTraceFileSizeInMB() {
		return traceFileSizeInMB;
	}

	/**
	 * The size is stored as given. The getter returns 1 until a value is set or after an unset.
	 */
	public void setTraceFileSizeInMB(long newTraceFileSizeInMB) {
		long oldTraceFileSizeInMB = traceFileSizeInMB;
		traceFileSizeInMB = newTraceFileSizeInMB;
		boolean oldTraceFileSizeInMBESet = traceFileSizeInMBESet;
		traceFileSizeInMBESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB, oldTraceFileSizeInMB, traceFileSizeInMB, !oldTraceFileSizeInMBESet));
	}

	public void unsetTraceFileSizeInMB() {
		long oldTraceFileSizeInMB = traceFileSizeInMB;
		boolean oldTraceFileSizeInMBESet = traceFileSizeInMBESet;
		traceFileSizeInMB = TRACE_FILE_SIZE_IN_MB_EDEFAULT;
		traceFileSizeInMBESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB, oldTraceFileSizeInMB, TRACE_FILE_SIZE_IN_MB_EDEFAULT, oldTraceFileSizeInMBESet));
	}

	public boolean isSetTraceFileSizeInMB() {
		return traceFileSizeInMBESet;
	}

	/**
	 * Reached when a contained component is detached from this container, for example when it
	 * moves to another owner. basicRemove drops it from the list without starting a further
	 * inverse call.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case IsaoModelPackage.MSP_TRACE_CONFIG__COMPONENT:
				return ((InternalEList<?>)getComponent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The primitive attributes come back boxed as Boolean and Long. The resolve and coreType flags
	 * have no effect on this class's own features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IsaoModelPackage.MSP_TRACE_CONFIG__COMPONENT:
				return getComponent();
			case IsaoModelPackage.MSP_TRACE_CONFIG__FORCE_FLUSH:
				return isForceFlush();
			case IsaoModelPackage.MSP_TRACE_CONFIG__KEEP_TRACE:
				return getKeepTrace();
			case IsaoModelPackage.MSP_TRACE_CONFIG__LOCATION:
				return getLocation();
			case IsaoModelPackage.MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB:
				return getTraceFileSizeInMB();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must match the feature: a collection of components, a Boolean or a Long. A wrong
	 * type raises ClassCastException, and null for the boolean or long features raises
	 * NullPointerException on unboxing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IsaoModelPackage.MSP_TRACE_CONFIG__COMPONENT:
				// The component list is replaced in place by clearing and then adding. Listeners
				// see one removal per old component before the additions.
				getComponent().clear();
				getComponent().addAll((Collection<? extends MSpTraceComponent>)newValue);
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__FORCE_FLUSH:
				setForceFlush((Boolean)newValue);
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__KEEP_TRACE:
				setKeepTrace(newValue);
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__LOCATION:
				setLocation((String)newValue);
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB:
				setTraceFileSizeInMB((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * For components, unsetting empties the existing list rather than discarding it. The
	 * attributes go back to their defaults with their flags cleared.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.MSP_TRACE_CONFIG__COMPONENT:
				getComponent().clear();
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__FORCE_FLUSH:
				unsetForceFlush();
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__KEEP_TRACE:
				unsetKeepTrace();
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__LOCATION:
				unsetLocation();
				return;
			case IsaoModelPackage.MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB:
				unsetTraceFileSizeInMB();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The component list counts as set only when it exists and is non-empty. The attributes report
	 * their ESet flags, so an attribute explicitly set to its default still counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.MSP_TRACE_CONFIG__COMPONENT:
				return component != null && !component.isEmpty();
			case IsaoModelPackage.MSP_TRACE_CONFIG__FORCE_FLUSH:
				return isSetForceFlush();
			case IsaoModelPackage.MSP_TRACE_CONFIG__KEEP_TRACE:
				return isSetKeepTrace();
			case IsaoModelPackage.MSP_TRACE_CONFIG__LOCATION:
				return isSetLocation();
			case IsaoModelPackage.MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB:
				return isSetTraceFileSizeInMB();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass text, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (forceFlush: ");
		// Each attribute prints "<unset>" when its flag is clear, even though its field holds the
		// default. A fresh object shows location as "<unset>", not "GENERATED". Components are not
		// printed.
		if (forceFlushESet) result.append(forceFlush); else result.append("<unset>");
		result.append(", keepTrace: ");
		if (keepTraceESet) result.append(keepTrace); else result.append("<unset>");
		result.append(", location: ");
		if (locationESet) result.append(location); else result.append("<unset>");
		result.append(", traceFileSizeInMB: ");
		if (traceFileSizeInMBESet) result.append(traceFileSizeInMB); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //MSpTraceConfigImpl
