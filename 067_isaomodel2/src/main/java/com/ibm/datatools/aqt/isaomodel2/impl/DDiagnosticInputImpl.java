/*
 * Holds a diagnostic input made of five optional contained test objects (ping, connect, MTU path,
 * network speed, version) plus one enumerated version attribute, and reports every change to EMF
 * listeners. Each child is replaced by a public setter that first detaches the old child and
 * attaches the new one through the inverse calls, then stores the field through the matching
 * basicSet method, which only queues a notification in a chain the setter dispatches once at the
 * end. The integer feature IDs 0 to 5 link the notifications, eInverseRemove and the reflective
 * eGet, eSet, eUnset and eIsSet switches, so they must stay in the same order across all of them.
 * The version attribute keeps a separate set flag, so an explicitly set default can be told apart
 * from a value never set.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInputVersion;
import com.ibm.datatools.aqt.isaomodel2.DTestConnect;
import com.ibm.datatools.aqt.isaomodel2.DTestMTUPath;
import com.ibm.datatools.aqt.isaomodel2.DTestNetworkSpeed;
import com.ibm.datatools.aqt.isaomodel2.DTestPing;
import com.ibm.datatools.aqt.isaomodel2.DTestVersion;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DDiagnostic Input</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticInputImpl#getPing <em>Ping</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticInputImpl#getConnect <em>Connect</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticInputImpl#getMtupath <em>Mtupath</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticInputImpl#getNetworkSpeed <em>Network Speed</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticInputImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.DDiagnosticInputImpl#getVersion1 <em>Version1</em>}</li>
 * </ul>
 */
public class DDiagnosticInputImpl extends EObjectImpl implements DDiagnosticInput
{
	/**
	 * The cached value of the '{@link #getPing() <em>Ping</em>}' containment reference.
	 * @see #getPing()
	 */
	protected DTestPing ping;

	/**
	 * The cached value of the '{@link #getConnect() <em>Connect</em>}' containment reference.
	 * @see #getConnect()
	 */
	protected DTestConnect connect;

	/**
	 * The cached value of the '{@link #getMtupath() <em>Mtupath</em>}' containment reference.
	 * @see #getMtupath()
	 */
	protected DTestMTUPath mtupath;

	/**
	 * The cached value of the '{@link #getNetworkSpeed() <em>Network Speed</em>}' containment reference.
	 * @see #getNetworkSpeed()
	 */
	protected DTestNetworkSpeed networkSpeed;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' containment reference.
	 * @see #getVersion()
	 */
	protected DTestVersion version;

	/**
	 * The default value of the '{@link #getVersion1() <em>Version1</em>}' attribute.
	 * @see #getVersion1()
	 */
	protected static final DDiagnosticInputVersion VERSION1_EDEFAULT = DDiagnosticInputVersion._10;

	/**
	 * The cached value of the '{@link #getVersion1() <em>Version1</em>}' attribute.
	 * @see #getVersion1()
	 */
	protected DDiagnosticInputVersion version1 = VERSION1_EDEFAULT;

	/**
	 * This is true if the Version1 attribute has been set.
	 */
	protected boolean version1ESet;

	protected DDiagnosticInputImpl()
	{
		super();
	}

	/**
	 * EMF uses this class for eClass() unless the instance is given another one, and the feature
	 * IDs below are numbered against it.
	 */
	protected EClass eStaticClass()
	{
		return IsaoModelPackage.Literals.DDIAGNOSTIC_INPUT;
	}

	@Override
	public DTestPing getPing()
	{
		return ping;
	}

	/**
	 * Stores the new child without touching its container link and, when listeners exist, appends
	 * a SET notification for feature 0 to msgs, starting the chain if msgs is null; the caller
	 * must dispatch what is returned. setPing calls it after the handshake, and eInverseRemove
	 * calls it when the child is taken away, where the handshake has already happened.
	 */
	public NotificationChain basicSetPing(DTestPing newPing, NotificationChain msgs)
	{
		DTestPing oldPing = ping;
		ping = newPing;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldPing, newPing);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPing(DTestPing newPing)
	{
		// The comparison is by identity, so an equal but distinct object still goes through the
		// full replace; setting the same object again skips the handshake but still sends a SET
		// with equal old and new values, which EMF treats as a touch.
		if (newPing != ping)
		{
			NotificationChain msgs = null;
			// -1 is the EMF opposite ID for containment feature 0 (minus one minus the feature
			// ID), so the old child drops this object as its container; the other children use -2
			// to -5 in the same way.
			if (ping != null)
				msgs = ((InternalEObject)ping).eInverseRemove(this, -1, null, msgs);
			// Attaching the new child also takes it out of any earlier container, whose own
			// inverse remove then clears its field.
			if (newPing != null)
				msgs = ((InternalEObject)newPing).eInverseAdd(this, -1, null, msgs);
			// The field is written last so the notifications from detach, attach and set gather in
			// one chain and reach listeners together in the single dispatch below.
			msgs = basicSetPing(newPing, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newPing, newPing));
	}

	@Override
	public DTestConnect getConnect()
	{
		return connect;
	}

	public NotificationChain basicSetConnect(DTestConnect newConnect, NotificationChain msgs)
	{
		DTestConnect oldConnect = connect;
		connect = newConnect;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldConnect, newConnect);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setConnect(DTestConnect newConnect)
	{
		// Same replace sequence as setPing, using opposite ID -2 and notification feature 1.
		if (newConnect != connect)
		{
			NotificationChain msgs = null;
			if (connect != null)
				msgs = ((InternalEObject)connect).eInverseRemove(this, -2, null, msgs);
			if (newConnect != null)
				msgs = ((InternalEObject)newConnect).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetConnect(newConnect, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newConnect, newConnect));
	}

	@Override
	public DTestMTUPath getMtupath()
	{
		return mtupath;
	}

	public NotificationChain basicSetMtupath(DTestMTUPath newMtupath, NotificationChain msgs)
	{
		DTestMTUPath oldMtupath = mtupath;
		mtupath = newMtupath;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldMtupath, newMtupath);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMtupath(DTestMTUPath newMtupath)
	{
		// Same replace sequence as setPing, using opposite ID -3 and notification feature 2.
		if (newMtupath != mtupath)
		{
			NotificationChain msgs = null;
			if (mtupath != null)
				msgs = ((InternalEObject)mtupath).eInverseRemove(this, -3, null, msgs);
			if (newMtupath != null)
				msgs = ((InternalEObject)newMtupath).eInverseAdd(this, -3, null, msgs);
			msgs = basicSetMtupath(newMtupath, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newMtupath, newMtupath));
	}

	@Override
	public DTestNetworkSpeed getNetworkSpeed()
	{
		return networkSpeed;
	}

	public NotificationChain basicSetNetworkSpeed(DTestNetworkSpeed newNetworkSpeed, NotificationChain msgs)
	{
		DTestNetworkSpeed oldNetworkSpeed = networkSpeed;
		networkSpeed = newNetworkSpeed;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldNetworkSpeed, newNetworkSpeed);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setNetworkSpeed(DTestNetworkSpeed newNetworkSpeed)
	{
		// Same replace sequence as setPing, using opposite ID -4 and notification feature 3.
		if (newNetworkSpeed != networkSpeed)
		{
			NotificationChain msgs = null;
			if (networkSpeed != null)
				msgs = ((InternalEObject)networkSpeed).eInverseRemove(this, -4, null, msgs);
			if (newNetworkSpeed != null)
				msgs = ((InternalEObject)newNetworkSpeed).eInverseAdd(this, -4, null, msgs);
			msgs = basicSetNetworkSpeed(newNetworkSpeed, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newNetworkSpeed, newNetworkSpeed));
	}

	@Override
	public DTestVersion getVersion()
	{
		return version;
	}

	public NotificationChain basicSetVersion(DTestVersion newVersion, NotificationChain msgs)
	{
		DTestVersion oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldVersion, newVersion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVersion(DTestVersion newVersion)
	{
		// Same replace sequence as setPing, using opposite ID -5 and notification feature 4.
		if (newVersion != version)
		{
			NotificationChain msgs = null;
			if (version != null)
				msgs = ((InternalEObject)version).eInverseRemove(this, -5, null, msgs);
			if (newVersion != null)
				msgs = ((InternalEObject)newVersion).eInverseAdd(this, -5, null, msgs);
			msgs = basicSetVersion(newVersion, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newVersion, newVersion));
	}

	@Override
	public DDiagnosticInputVersion getVersion1()
	{
		return version1;
	}

	@Override
	public void setVersion1(DDiagnosticInputVersion newVersion1)
	{
		DDiagnosticInputVersion oldVersion1 = version1;
		// Null is never stored: it falls back to the default _10 yet still counts as set, so
		// setVersion1(null) leaves getVersion1() at _10 and isSetVersion1() true.
		version1 = newVersion1 == null ? VERSION1_EDEFAULT : newVersion1;
		boolean oldVersion1ESet = version1ESet;
		version1ESet = true;
		// The last argument is true only when this call moves the attribute from unset to set, as
		// on the first call after construction or after unsetVersion1.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion1, version1, !oldVersion1ESet));
	}

	@Override
	public void unsetVersion1()
	{
		DDiagnosticInputVersion oldVersion1 = version1;
		boolean oldVersion1ESet = version1ESet;
		// The default is restored and the flag cleared; the notification's last argument is true
		// only if the attribute had been set, so a second unset in a row reports no change of set
		// state.
		version1 = VERSION1_EDEFAULT;
		version1ESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldVersion1, VERSION1_EDEFAULT, oldVersion1ESet));
	}

	@Override
	public boolean isSetVersion1()
	{
		return version1ESet;
	}

	/**
	 * EMF calls this when a contained child is moved to another container; the feature ID picks
	 * which field to clear through its basicSet method, so no second handshake runs, and other IDs
	 * go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 0:
				return basicSetPing(null, msgs);
			case 1:
				return basicSetConnect(null, msgs);
			case 2:
				return basicSetMtupath(null, msgs);
			case 3:
				return basicSetNetworkSpeed(null, msgs);
			case 4:
				return basicSetVersion(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType are passed on only to the superclass, since the six features here
	 * return their stored values directly.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getPing();
			case 1:
				return getConnect();
			case 2:
				return getMtupath();
			case 3:
				return getNetworkSpeed();
			case 4:
				return getVersion();
			case 5:
				return getVersion1();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue is cast to the feature's type, so a value of the wrong type throws
	 * ClassCastException; a null for feature 5 ends up as the default through setVersion1 and
	 * still marks it set.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setPing((DTestPing)newValue);
				return;
			case 1:
				setConnect((DTestConnect)newValue);
				return;
			case 2:
				setMtupath((DTestMTUPath)newValue);
				return;
			case 3:
				setNetworkSpeed((DTestNetworkSpeed)newValue);
				return;
			case 4:
				setVersion((DTestVersion)newValue);
				return;
			case 5:
				setVersion1((DDiagnosticInputVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * The contained features are unset by setting null, which also detaches the child, while
	 * feature 5 goes through unsetVersion1 so its flag is cleared rather than set.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setPing((DTestPing)null);
				return;
			case 1:
				setConnect((DTestConnect)null);
				return;
			case 2:
				setMtupath((DTestMTUPath)null);
				return;
			case 3:
				setNetworkSpeed((DTestNetworkSpeed)null);
				return;
			case 4:
				setVersion((DTestVersion)null);
				return;
			case 5:
				unsetVersion1();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Contained features count as set when non-null, but feature 5 relies on its flag, so an
	 * explicitly set _10 is reported as set although it equals the default.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return ping != null;
			case 1:
				return connect != null;
			case 2:
				return mtupath != null;
			case 3:
				return networkSpeed != null;
			case 4:
				return version != null;
			case 5:
				return isSetVersion1();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; otherwise the version attribute is appended, or
	 * <unset> while its flag is clear, giving " (version1: <unset>)" right after construction.
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version1: ");
		if (version1ESet) result.append(version1); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // DDiagnosticInputImpl
