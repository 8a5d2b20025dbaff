package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ZSeriesDatabaseInstance</b></em>'.
 * @generated
 */
public class ZSeriesDatabaseInstanceImpl extends SQLObjectImpl implements ZSeriesDatabaseInstance {
	protected EList tablespaces;

	protected ZSeriesStorageGroup storageGroup;

	protected static final CCSIDType ENCODING_SCHEME_EDEFAULT = CCSIDType.NONE_LITERAL;

	protected CCSIDType encodingScheme = ENCODING_SCHEME_EDEFAULT;

	protected static final ZSeriesDatabaseType DATABASE_TYPE_EDEFAULT = ZSeriesDatabaseType.REGULAR_LITERAL;

	protected ZSeriesDatabaseType databaseType = DATABASE_TYPE_EDEFAULT;

	protected static final String BUFFER_POOL_NAME_EDEFAULT = null;

	protected String bufferPoolName = BUFFER_POOL_NAME_EDEFAULT;

	protected static final String INDEX_BUFFER_POOL_NAME_EDEFAULT = null;

	protected String indexBufferPoolName = INDEX_BUFFER_POOL_NAME_EDEFAULT;

	protected static final String MEMBER_NAME_EDEFAULT = null;

	protected String memberName = MEMBER_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesDatabaseInstanceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_DATABASE_INSTANCE;
	}

	public ZSeriesDatabase getDatabase() {
		if (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE) return null;
		return (ZSeriesDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(ZSeriesDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(ZSeriesDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, ZSeriesPackage.Z_SERIES_DATABASE__DATABASE_INSTANCES, ZSeriesDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE, newDatabase, newDatabase));
	}

	public EList getTablespaces() {
		if (tablespaces == null) {
			tablespaces = new EObjectContainmentWithInverseEList<ZSeriesTableSpace>(ZSeriesTableSpace.class, this, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES, ZSeriesPackage.Z_SERIES_TABLE_SPACE__DATABASE_INSTANCE);
		}
		return tablespaces;
	}

	public ZSeriesStorageGroup getStorageGroup() {
		if (storageGroup != null && storageGroup.eIsProxy()) {
			InternalEObject oldStorageGroup = (InternalEObject)storageGroup;
			storageGroup = (ZSeriesStorageGroup)eResolveProxy(oldStorageGroup);
			if (storageGroup != oldStorageGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP, oldStorageGroup, storageGroup));
			}
		}
		return storageGroup;
	}

	public ZSeriesStorageGroup basicGetStorageGroup() {
		return storageGroup;
	}

	public NotificationChain basicSetStorageGroup(ZSeriesStorageGroup newStorageGroup, NotificationChain msgs) {
		ZSeriesStorageGroup oldStorageGroup = storageGroup;
		storageGroup = newStorageGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP, oldStorageGroup, newStorageGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStorageGroup(ZSeriesStorageGroup newStorageGroup) {
		if (newStorageGroup != storageGroup) {
			NotificationChain msgs = null;
			if (storageGroup != null)
				msgs = ((InternalEObject)storageGroup).eInverseRemove(this, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES, ZSeriesStorageGroup.class, msgs);
			if (newStorageGroup != null)
				msgs = ((InternalEObject)newStorageGroup).eInverseAdd(this, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES, ZSeriesStorageGroup.class, msgs);
			msgs = basicSetStorageGroup(newStorageGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP, newStorageGroup, newStorageGroup));
	}

	public CCSIDType getEncodingScheme() {
		return encodingScheme;
	}

	public void setEncodingScheme(CCSIDType newEncodingScheme) {
		CCSIDType oldEncodingScheme = encodingScheme;
		encodingScheme = newEncodingScheme == null ? ENCODING_SCHEME_EDEFAULT : newEncodingScheme;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME, oldEncodingScheme, encodingScheme));
	}

	public ZSeriesDatabaseType getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(ZSeriesDatabaseType newDatabaseType) {
		ZSeriesDatabaseType oldDatabaseType = databaseType;
		databaseType = newDatabaseType == null ? DATABASE_TYPE_EDEFAULT : newDatabaseType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE, oldDatabaseType, databaseType));
	}

	public String getBufferPoolName() {
		return bufferPoolName;
	}

	public void setBufferPoolName(String newBufferPoolName) {
		String oldBufferPoolName = bufferPoolName;
		bufferPoolName = newBufferPoolName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME, oldBufferPoolName, bufferPoolName));
	}

	public String getIndexBufferPoolName() {
		return indexBufferPoolName;
	}

	public void setIndexBufferPoolName(String newIndexBufferPoolName) {
		String oldIndexBufferPoolName = indexBufferPoolName;
		indexBufferPoolName = newIndexBufferPoolName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME, oldIndexBufferPoolName, indexBufferPoolName));
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String newMemberName) {
		String oldMemberName = memberName;
		memberName = newMemberName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME, oldMemberName, memberName));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((ZSeriesDatabase)otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTablespaces()).basicAdd(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP:
				if (storageGroup != null)
					msgs = ((InternalEObject)storageGroup).eInverseRemove(this, ZSeriesPackage.Z_SERIES_STORAGE_GROUP__DATABASE_INSTANCES, ZSeriesStorageGroup.class, msgs);
				return basicSetStorageGroup((ZSeriesStorageGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				return basicSetDatabase(null, msgs);
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES:
				return ((InternalEList<?>)getTablespaces()).basicRemove(otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP:
				return basicSetStorageGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				return eInternalContainer().eInverseRemove(this, ZSeriesPackage.Z_SERIES_DATABASE__DATABASE_INSTANCES, ZSeriesDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				return getDatabase();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES:
				return getTablespaces();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP:
				if (resolve) return getStorageGroup();
				return basicGetStorageGroup();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME:
				return getEncodingScheme();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE:
				return getDatabaseType();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME:
				return getBufferPoolName();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME:
				return getIndexBufferPoolName();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME:
				return getMemberName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				setDatabase((ZSeriesDatabase)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES:
				getTablespaces().clear();
				getTablespaces().addAll((Collection<? extends ZSeriesTableSpace>)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP:
				setStorageGroup((ZSeriesStorageGroup)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME:
				setEncodingScheme((CCSIDType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE:
				setDatabaseType((ZSeriesDatabaseType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME:
				setBufferPoolName((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME:
				setIndexBufferPoolName((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME:
				setMemberName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				setDatabase((ZSeriesDatabase)null);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES:
				getTablespaces().clear();
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP:
				setStorageGroup((ZSeriesStorageGroup)null);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME:
				setEncodingScheme(ENCODING_SCHEME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE:
				setDatabaseType(DATABASE_TYPE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME:
				setBufferPoolName(BUFFER_POOL_NAME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME:
				setIndexBufferPoolName(INDEX_BUFFER_POOL_NAME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME:
				setMemberName(MEMBER_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE:
				return getDatabase() != null;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__TABLESPACES:
				return tablespaces != null && !tablespaces.isEmpty();
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__STORAGE_GROUP:
				return storageGroup != null;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__ENCODING_SCHEME:
				return encodingScheme != ENCODING_SCHEME_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__DATABASE_TYPE:
				return databaseType != DATABASE_TYPE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__BUFFER_POOL_NAME:
				return BUFFER_POOL_NAME_EDEFAULT == null ? bufferPoolName != null : !BUFFER_POOL_NAME_EDEFAULT.equals(bufferPoolName);
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__INDEX_BUFFER_POOL_NAME:
				return INDEX_BUFFER_POOL_NAME_EDEFAULT == null ? indexBufferPoolName != null : !INDEX_BUFFER_POOL_NAME_EDEFAULT.equals(indexBufferPoolName);
			case ZSeriesPackage.Z_SERIES_DATABASE_INSTANCE__MEMBER_NAME:
				return MEMBER_NAME_EDEFAULT == null ? memberName != null : !MEMBER_NAME_EDEFAULT.equals(memberName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (encodingScheme: ");
		result.append(encodingScheme);
		result.append(", databaseType: ");
		result.append(databaseType);
		result.append(", bufferPoolName: ");
		result.append(bufferPoolName);
		result.append(", indexBufferPoolName: ");
		result.append(indexBufferPoolName);
		result.append(", memberName: ");
		result.append(memberName);
		result.append(')');
		return result.toString();
	}

} //ZSeriesDatabaseInstanceImpl
