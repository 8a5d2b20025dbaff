package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.WrapperType;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWWrapper</b></em>'.
 * @generated
 */
public class LUWWrapperImpl extends SQLObjectImpl implements LUWWrapper {
	protected static final String LIBRARY_EDEFAULT = null;

	protected String library = LIBRARY_EDEFAULT;

	protected EList options;

	protected static final LUWFederatedDataSource DATA_SOURCE_EDEFAULT = LUWFederatedDataSource.DB2_LITERAL;

	protected LUWFederatedDataSource dataSource = DATA_SOURCE_EDEFAULT;

	protected EList servers;

	protected static final boolean FENCED_EDEFAULT = false;

	protected boolean fenced = FENCED_EDEFAULT;

	protected static final WrapperType WRAPPER_TYPE_EDEFAULT = WrapperType.RELATIONAL_LITERAL;

	protected WrapperType wrapperType = WRAPPER_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWWrapperImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_WRAPPER;
	}

	public String getLibrary() {
		return library;
	}

	public void setLibrary(String newLibrary) {
		String oldLibrary = library;
		library = newLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_WRAPPER__LIBRARY, oldLibrary, library));
	}

	public EList getOptions() {
		if (options == null) {
			options = new EObjectContainmentEList<LUWOption>(LUWOption.class, this, LUWPackage.LUW_WRAPPER__OPTIONS);
		}
		return options;
	}

	public LUWFederatedDataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(LUWFederatedDataSource newDataSource) {
		LUWFederatedDataSource oldDataSource = dataSource;
		dataSource = newDataSource == null ? DATA_SOURCE_EDEFAULT : newDataSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_WRAPPER__DATA_SOURCE, oldDataSource, dataSource));
	}

	public EList getServers() {
		if (servers == null) {
			servers = new EObjectWithInverseResolvingEList<LUWServer>(LUWServer.class, this, LUWPackage.LUW_WRAPPER__SERVERS, LUWPackage.LUW_SERVER__WRAPPER);
		}
		return servers;
	}

	public boolean isFenced() {
		return fenced;
	}

	public void setFenced(boolean newFenced) {
		boolean oldFenced = fenced;
		fenced = newFenced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_WRAPPER__FENCED, oldFenced, fenced));
	}

	public LUWDatabase getLUWDatabase() {
		if (eContainerFeatureID() != LUWPackage.LUW_WRAPPER__LUW_DATABASE) return null;
		return (LUWDatabase)eInternalContainer();
	}

	public NotificationChain basicSetLUWDatabase(LUWDatabase newLUWDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newLUWDatabase, LUWPackage.LUW_WRAPPER__LUW_DATABASE, msgs);
		return msgs;
	}

	public void setLUWDatabase(LUWDatabase newLUWDatabase) {
		if (newLUWDatabase != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_WRAPPER__LUW_DATABASE && newLUWDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newLUWDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLUWDatabase != null)
				msgs = ((InternalEObject)newLUWDatabase).eInverseAdd(this, LUWPackage.LUW_DATABASE__WRAPPERS, LUWDatabase.class, msgs);
			msgs = basicSetLUWDatabase(newLUWDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_WRAPPER__LUW_DATABASE, newLUWDatabase, newLUWDatabase));
	}

	public WrapperType getWrapperType() {
		return wrapperType;
	}

	public void setWrapperType(WrapperType newWrapperType) {
		WrapperType oldWrapperType = wrapperType;
		wrapperType = newWrapperType == null ? WRAPPER_TYPE_EDEFAULT : newWrapperType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_WRAPPER__WRAPPER_TYPE, oldWrapperType, wrapperType));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_WRAPPER__SERVERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getServers()).basicAdd(otherEnd, msgs);
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetLUWDatabase((LUWDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_WRAPPER__OPTIONS:
				return ((InternalEList<?>)getOptions()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_WRAPPER__SERVERS:
				return ((InternalEList<?>)getServers()).basicRemove(otherEnd, msgs);
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				return basicSetLUWDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_DATABASE__WRAPPERS, LUWDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_WRAPPER__LIBRARY:
				return getLibrary();
			case LUWPackage.LUW_WRAPPER__OPTIONS:
				return getOptions();
			case LUWPackage.LUW_WRAPPER__DATA_SOURCE:
				return getDataSource();
			case LUWPackage.LUW_WRAPPER__SERVERS:
				return getServers();
			case LUWPackage.LUW_WRAPPER__FENCED:
				return isFenced();
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				return getLUWDatabase();
			case LUWPackage.LUW_WRAPPER__WRAPPER_TYPE:
				return getWrapperType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_WRAPPER__LIBRARY:
				setLibrary((String)newValue);
				return;
			case LUWPackage.LUW_WRAPPER__OPTIONS:
				getOptions().clear();
				getOptions().addAll((Collection<? extends LUWOption>)newValue);
				return;
			case LUWPackage.LUW_WRAPPER__DATA_SOURCE:
				setDataSource((LUWFederatedDataSource)newValue);
				return;
			case LUWPackage.LUW_WRAPPER__SERVERS:
				getServers().clear();
				getServers().addAll((Collection<? extends LUWServer>)newValue);
				return;
			case LUWPackage.LUW_WRAPPER__FENCED:
				setFenced((Boolean)newValue);
				return;
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				setLUWDatabase((LUWDatabase)newValue);
				return;
			case LUWPackage.LUW_WRAPPER__WRAPPER_TYPE:
				setWrapperType((WrapperType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_WRAPPER__LIBRARY:
				setLibrary(LIBRARY_EDEFAULT);
				return;
			case LUWPackage.LUW_WRAPPER__OPTIONS:
				getOptions().clear();
				return;
			case LUWPackage.LUW_WRAPPER__DATA_SOURCE:
				setDataSource(DATA_SOURCE_EDEFAULT);
				return;
			case LUWPackage.LUW_WRAPPER__SERVERS:
				getServers().clear();
				return;
			case LUWPackage.LUW_WRAPPER__FENCED:
				setFenced(FENCED_EDEFAULT);
				return;
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				setLUWDatabase((LUWDatabase)null);
				return;
			case LUWPackage.LUW_WRAPPER__WRAPPER_TYPE:
				setWrapperType(WRAPPER_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_WRAPPER__LIBRARY:
				return LIBRARY_EDEFAULT == null ? library != null : !LIBRARY_EDEFAULT.equals(library);
			case LUWPackage.LUW_WRAPPER__OPTIONS:
				return options != null && !options.isEmpty();
			case LUWPackage.LUW_WRAPPER__DATA_SOURCE:
				return dataSource != DATA_SOURCE_EDEFAULT;
			case LUWPackage.LUW_WRAPPER__SERVERS:
				return servers != null && !servers.isEmpty();
			case LUWPackage.LUW_WRAPPER__FENCED:
				return fenced != FENCED_EDEFAULT;
			case LUWPackage.LUW_WRAPPER__LUW_DATABASE:
				return getLUWDatabase() != null;
			case LUWPackage.LUW_WRAPPER__WRAPPER_TYPE:
				return wrapperType != WRAPPER_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (library: ");
		result.append(library);
		result.append(", dataSource: ");
		result.append(dataSource);
		result.append(", fenced: ");
		result.append(fenced);
		result.append(", wrapperType: ");
		result.append(wrapperType);
		result.append(')');
		return result.toString();
	}

} //LUWWrapperImpl
