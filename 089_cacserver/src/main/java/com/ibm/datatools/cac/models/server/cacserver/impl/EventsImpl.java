/*
 * Holds one event as an EMF model object: eight plain attributes plus three references, one of
 * them the containing ReplProject and two of them two-way links to a Sub and a CACServer. Each
 * typed setter stores its value and then sends a SET notification, but only when
 * eNotificationRequired() is true. Reference setters keep both ends in step. They detach from the
 * old opposite, attach to the new one and update the local field, gathering the notifications in
 * one chain that is dispatched once. The reflective eGet, eSet, eUnset and eIsSet route integer
 * feature IDs 3 to 13 to these typed accessors and pass all other IDs to CACObjectImpl.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Sub;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Events</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getEventID <em>Event ID</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getEventMsg <em>Event Msg</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getOrigin <em>Origin</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getDate <em>Date</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getTime <em>Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#isHidden <em>Hidden</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getTOD <em>TOD</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getReplProject <em>Repl Project</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getSubscription <em>Subscription</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.EventsImpl#getServer <em>Server</em>}</li>
 * </ul>
 * <p>
 * Feature IDs: 3 type, 4 eventID, 5 eventMsg, 6 origin, 7 date, 8 time, 9 hidden,
 * 10 TOD, 11 replProject, 12 subscription, 13 server. Opposite features: 5 on
 * ReplProject, 9 on Sub, 32 on CACServer.
 * </p>
 */
public class EventsImpl extends CACObjectImpl implements Events {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final EventType TYPE_EDEFAULT = EventType.INFO_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected EventType type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEventID() <em>Event ID</em>}' attribute.
	 * @see #getEventID()
	 */
	protected static final String EVENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventID() <em>Event ID</em>}' attribute.
	 * @see #getEventID()
	 */
	protected String eventID = EVENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getEventMsg() <em>Event Msg</em>}' attribute.
	 * @see #getEventMsg()
	 */
	protected static final String EVENT_MSG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventMsg() <em>Event Msg</em>}' attribute.
	 * @see #getEventMsg()
	 */
	protected String eventMsg = EVENT_MSG_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrigin() <em>Origin</em>}' attribute.
	 * @see #getOrigin()
	 */
	protected static final String ORIGIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOrigin() <em>Origin</em>}' attribute.
	 * @see #getOrigin()
	 */
	protected String origin = ORIGIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * @see #getDate()
	 */
	protected static final String DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * @see #getDate()
	 */
	protected String date = DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected static final String TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @see #getTime()
	 */
	protected String time = TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @see #isHidden()
	 */
	protected static final boolean HIDDEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @see #isHidden()
	 */
	protected boolean hidden = HIDDEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getTOD() <em>TOD</em>}' attribute.
	 * @see #getTOD()
	 */
	protected static final long TOD_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getTOD() <em>TOD</em>}' attribute.
	 * @see #getTOD()
	 */
	protected long tod = TOD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSubscription() <em>Subscription</em>}' reference.
	 * @see #getSubscription()
	 */
	protected Sub subscription;

	/**
	 * The cached value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @see #getServer()
	 */
	protected CACServer server;

	/**
	 * Protected, so only subclasses or same-package code can create instances; every attribute
	 * starts at its EDEFAULT value and all three references start empty.
	 */
	protected EventsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EMF base uses this metaclass for reflective feature lookup, so it must describe the
		// same features this class handles.
		return CACServerPackage.Literals.EVENTS;
	}

	public EventType getType() {
		return type;
	}

	public void setType(EventType newType) {
		EventType oldType = type;
		// A null argument is replaced by INFO_LITERAL, so type is never null; setType(null) stores
		// INFO_LITERAL and notifies with that as the new value.
		type = newType == null ? TYPE_EDEFAULT : newType;
		// The old value was captured before the assignment so listeners receive both values; with
		// no adapters attached the event is skipped entirely.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldType, type));
	}

	public String getEventID() {
		return eventID;
	}

	public void setEventID(String newEventID) {
		String oldEventID = eventID;
		// Unlike type, a null ID is stored as given, because its default is null anyway.
		eventID = newEventID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldEventID, eventID));
	}

	public String getEventMsg() {
		return eventMsg;
	}

	public void setEventMsg(String newEventMsg) {
		String oldEventMsg = eventMsg;
		eventMsg = newEventMsg;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldEventMsg, eventMsg));
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String newOrigin) {
		String oldOrigin = origin;
		origin = newOrigin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldOrigin, origin));
	}

	public String getDate() {
		return date;
	}

	public void setDate(String newDate) {
		String oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDate, date));
	}

	public String getTime() {
		return time;
	}

	public void setTime(String newTime) {
		String oldTime = time;
		time = newTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTime, time));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldHidden, hidden));
	}

	public long getTOD() {
		return tod;
	}

	public void setTOD(long newTOD) {
		long oldTOD = tod;
		tod = newTOD;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTOD, tod));
	}

	public ReplProject getReplProject() {
		// Only container feature 11 means the container is a ReplProject; an event held by any
		// other container feature returns null here.
		if (eContainerFeatureID() != 11) return null;
		return (ReplProject)eContainer();
	}

	public NotificationChain basicSetReplProject(ReplProject newReplProject, NotificationChain msgs) {
		// Records the container and feature ID 11 on this side only; the ReplProject's own list is
		// not touched, so callers must perform the inverse add themselves.
		msgs = eBasicSetContainer((InternalEObject)newReplProject, 11, msgs);
		return msgs;
	}

	public void setReplProject(ReplProject newReplProject) {
		// Work is needed when the project differs from the current container, or when it is the
		// same object but holds this event under another feature; otherwise only a same-value
		// notification is sent.
		if (newReplProject != eInternalContainer() || (eContainerFeatureID() != 11 && newReplProject != null)) {
			// Refuses to nest this event inside an object that it already contains, directly or
			// indirectly, since that would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newReplProject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The event leaves its current container before joining the new project's feature 5,
			// so it never has two containers at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newReplProject != null)
				msgs = ((InternalEObject)newReplProject).eInverseAdd(this, 5, ReplProject.class, msgs);
			msgs = basicSetReplProject(newReplProject, msgs);
			// One dispatch after all three steps means listeners only ever see the finished state
			// of both ends.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newReplProject, newReplProject));
	}

	public Sub getSubscription() {
		// Lazy proxy resolution: the field is replaced with the resolved object, and a RESOLVE
		// notification is sent only when resolution produced a different object.
		if (subscription != null && subscription.eIsProxy()) {
			InternalEObject oldSubscription = (InternalEObject)subscription;
			subscription = (Sub)eResolveProxy(oldSubscription);
			if (subscription != oldSubscription) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldSubscription, subscription));
			}
		}
		return subscription;
	}

	/**
	 * Returns the field without resolving a proxy; eGet uses it when the caller passes resolve as
	 * false.
	 */
	public Sub basicGetSubscription() {
		return subscription;
	}

	/**
	 * Updates only this end. The notification either starts a new chain when msgs is null or is
	 * appended to the existing one.
	 */
	public NotificationChain basicSetSubscription(Sub newSubscription, NotificationChain msgs) {
		Sub oldSubscription = subscription;
		subscription = newSubscription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldSubscription, newSubscription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubscription(Sub newSubscription) {
		// Detaches from the old Sub's feature 9 before attaching to the new Sub's feature 9, then
		// stores the field; all notifications go out in a single dispatch.
		if (newSubscription != subscription) {
			NotificationChain msgs = null;
			if (subscription != null)
				msgs = ((InternalEObject)subscription).eInverseRemove(this, 9, Sub.class, msgs);
			if (newSubscription != null)
				msgs = ((InternalEObject)newSubscription).eInverseAdd(this, 9, Sub.class, msgs);
			msgs = basicSetSubscription(newSubscription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newSubscription, newSubscription));
	}

	public CACServer getServer() {
		// Resolves a proxy server in the same way as getSubscription, reporting the change under
		// feature 13.
		if (server != null && server.eIsProxy()) {
			InternalEObject oldServer = (InternalEObject)server;
			server = (CACServer)eResolveProxy(oldServer);
			if (server != oldServer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldServer, server));
			}
		}
		return server;
	}

	public CACServer basicGetServer() {
		return server;
	}

	public NotificationChain basicSetServer(CACServer newServer, NotificationChain msgs) {
		CACServer oldServer = server;
		server = newServer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldServer, newServer);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServer(CACServer newServer) {
		if (newServer != server) {
			NotificationChain msgs = null;
			if (server != null)
				msgs = ((InternalEObject)server).eInverseRemove(this, 32, CACServer.class, msgs);
			if (newServer != null)
				msgs = ((InternalEObject)newServer).eInverseAdd(this, 32, CACServer.class, msgs);
			msgs = basicSetServer(newServer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newServer, newServer));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetReplProject((ReplProject)otherEnd, msgs);
			case 12:
				if (subscription != null)
					msgs = ((InternalEObject)subscription).eInverseRemove(this, 9, Sub.class, msgs);
				return basicSetSubscription((Sub)otherEnd, msgs);
			case 13:
				if (server != null)
					msgs = ((InternalEObject)server).eInverseRemove(this, 32, CACServer.class, msgs);
				return basicSetServer((CACServer)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return basicSetReplProject(null, msgs);
			case 12:
				return basicSetSubscription(null, msgs);
			case 13:
				return basicSetServer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When contained under feature 11, asks the ReplProject to remove this event from its
		// feature 5; any other container feature is handled by the superclass.
		switch (eContainerFeatureID()) {
			case 11:
				return eInternalContainer().eInverseRemove(this, 5, ReplProject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getType();
			case 4:
				return getEventID();
			case 5:
				return getEventMsg();
			case 6:
				return getOrigin();
			case 7:
				return getDate();
			case 8:
				return getTime();
			case 9:
				return isHidden() ? Boolean.TRUE : Boolean.FALSE;
			case 10:
				return new Long(getTOD());
			case 11:
				return getReplProject();
			case 12:
				if (resolve) return getSubscription();
				return basicGetSubscription();
			case 13:
				if (resolve) return getServer();
				return basicGetServer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setType((EventType)newValue);
				return;
			case 4:
				setEventID((String)newValue);
				return;
			case 5:
				setEventMsg((String)newValue);
				return;
			case 6:
				setOrigin((String)newValue);
				return;
			case 7:
				setDate((String)newValue);
				return;
			case 8:
				setTime((String)newValue);
				return;
			case 9:
				setHidden((Boolean)newValue);
				return;
			case 10:
				setTOD((Long)newValue);
				return;
			case 11:
				setReplProject((ReplProject)newValue);
				return;
			case 12:
				setSubscription((Sub)newValue);
				return;
			case 13:
				setServer((CACServer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setType(TYPE_EDEFAULT);
				return;
			case 4:
				setEventID(EVENT_ID_EDEFAULT);
				return;
			case 5:
				setEventMsg(EVENT_MSG_EDEFAULT);
				return;
			case 6:
				setOrigin(ORIGIN_EDEFAULT);
				return;
			case 7:
				setDate(DATE_EDEFAULT);
				return;
			case 8:
				setTime(TIME_EDEFAULT);
				return;
			case 9:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case 10:
				setTOD(TOD_EDEFAULT);
				return;
			case 11:
				setReplProject((ReplProject)null);
				return;
			case 12:
				setSubscription((Sub)null);
				return;
			case 13:
				setServer((CACServer)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return type != TYPE_EDEFAULT;
			case 4:
				return EVENT_ID_EDEFAULT == null ? eventID != null : !EVENT_ID_EDEFAULT.equals(eventID);
			case 5:
				return EVENT_MSG_EDEFAULT == null ? eventMsg != null : !EVENT_MSG_EDEFAULT.equals(eventMsg);
			case 6:
				return ORIGIN_EDEFAULT == null ? origin != null : !ORIGIN_EDEFAULT.equals(origin);
			case 7:
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
			case 8:
				return TIME_EDEFAULT == null ? time != null : !TIME_EDEFAULT.equals(time);
			case 9:
				return hidden != HIDDEN_EDEFAULT;
			case 10:
				return tod != TOD_EDEFAULT;
			case 11:
				// Uses getReplProject, so an event held under some other container feature reports
				// this feature as unset.
				return getReplProject() != null;
			case 12:
				// Reads the field directly, so a proxy counts as set without being resolved.
				return subscription != null;
			case 13:
				return server != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text. Otherwise the attributes are appended, with nulls
		// shown as "null", and the three references are left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", eventID: ");
		result.append(eventID);
		result.append(", eventMsg: ");
		result.append(eventMsg);
		result.append(", origin: ");
		result.append(origin);
		result.append(", date: ");
		result.append(date);
		result.append(", time: ");
		result.append(time);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", TOD: ");
		result.append(tod);
		result.append(')');
		return result.toString();
	}

} //EventsImpl
