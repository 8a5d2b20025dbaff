package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ReplProject</b></em>'.
 * @generated
 */
public class ReplProjectImpl extends CACObjectImpl implements ReplProject {
	protected EList Subs;

	protected EList servers;

	protected EList events;

	/**
	 * @generated
	 */
	public ReplProjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.REPL_PROJECT;
	}

	public EList getSubs() {
		if (Subs == null) {
			Subs = new EObjectContainmentWithInverseEList<Sub>(Sub.class, this, CACServerPackage.REPL_PROJECT__SUBS, CACServerPackage.SUB__REPL_PROJECT);
		}
		return Subs;
	}

	public EList getServers() {
		if (servers == null) {
			servers = new EObjectContainmentWithInverseEList<CACServer>(CACServer.class, this, CACServerPackage.REPL_PROJECT__SERVERS, CACServerPackage.CAC_SERVER__REPL_PROJECT);
		}
		return servers;
	}

	public EList getEvents() {
		if (events == null) {
			events = new EObjectContainmentWithInverseEList<Events>(Events.class, this, CACServerPackage.REPL_PROJECT__EVENTS, CACServerPackage.EVENTS__REPL_PROJECT);
		}
		return events;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.REPL_PROJECT__SUBS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubs()).basicAdd(otherEnd, msgs);
			case CACServerPackage.REPL_PROJECT__SERVERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getServers()).basicAdd(otherEnd, msgs);
			case CACServerPackage.REPL_PROJECT__EVENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getEvents()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.REPL_PROJECT__SUBS:
				return ((InternalEList<?>)getSubs()).basicRemove(otherEnd, msgs);
			case CACServerPackage.REPL_PROJECT__SERVERS:
				return ((InternalEList<?>)getServers()).basicRemove(otherEnd, msgs);
			case CACServerPackage.REPL_PROJECT__EVENTS:
				return ((InternalEList<?>)getEvents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.REPL_PROJECT__SUBS:
				return getSubs();
			case CACServerPackage.REPL_PROJECT__SERVERS:
				return getServers();
			case CACServerPackage.REPL_PROJECT__EVENTS:
				return getEvents();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.REPL_PROJECT__SUBS:
				getSubs().clear();
				getSubs().addAll((Collection<? extends Sub>)newValue);
				return;
			case CACServerPackage.REPL_PROJECT__SERVERS:
				getServers().clear();
				getServers().addAll((Collection<? extends CACServer>)newValue);
				return;
			case CACServerPackage.REPL_PROJECT__EVENTS:
				getEvents().clear();
				getEvents().addAll((Collection<? extends Events>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.REPL_PROJECT__SUBS:
				getSubs().clear();
				return;
			case CACServerPackage.REPL_PROJECT__SERVERS:
				getServers().clear();
				return;
			case CACServerPackage.REPL_PROJECT__EVENTS:
				getEvents().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.REPL_PROJECT__SUBS:
				return Subs != null && !Subs.isEmpty();
			case CACServerPackage.REPL_PROJECT__SERVERS:
				return servers != null && !servers.isEmpty();
			case CACServerPackage.REPL_PROJECT__EVENTS:
				return events != null && !events.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ReplProjectImpl
