package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.GBPCacheType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>ZSeriesPartition</b></em>'.
 * @generated
 */
public class ZSeriesPartitionImpl extends SQLObjectImpl implements ZSeriesPartition {
	protected ZSeriesStorageGroup storageGroup;

	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	protected ZSeriesVCAT vcat;

	protected static final int SECONDARY_QUANTITY_EDEFAULT = 0;

	protected int secondaryQuantity = SECONDARY_QUANTITY_EDEFAULT;

	protected static final int PRIMARY_QUANTITY_EDEFAULT = 0;

	protected int primaryQuantity = PRIMARY_QUANTITY_EDEFAULT;

	protected static final int PCT_FREE_EDEFAULT = 0;

	protected int pctFree = PCT_FREE_EDEFAULT;

	protected static final int FREE_PAGE_EDEFAULT = 0;

	protected int freePage = FREE_PAGE_EDEFAULT;

	protected static final GBPCacheType GPB_CACHE_EDEFAULT = GBPCacheType.CHANGED_LITERAL;

	protected GBPCacheType GPBCache = GPB_CACHE_EDEFAULT;

	protected static final boolean COMPRESS_EDEFAULT = false;

	protected boolean compress = COMPRESS_EDEFAULT;

	protected static final boolean USE_STORAGE_GROUP_EDEFAULT = false;

	protected boolean useStorageGroup = USE_STORAGE_GROUP_EDEFAULT;

	protected static final boolean INCLUSIVE_EDEFAULT = false;

	protected boolean inclusive = INCLUSIVE_EDEFAULT;

	protected static final String LIMIT_KEY_EDEFAULT = null;

	protected String limitKey = LIMIT_KEY_EDEFAULT;

	protected static final boolean ERASE_EDEFAULT = false;

	protected boolean erase = ERASE_EDEFAULT;

	protected static final boolean TRACK_MOD_EDEFAULT = false;

	protected boolean trackMod = TRACK_MOD_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesPartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_PARTITION;
	}

	public ZSeriesStorageGroup getStorageGroup() {
		if (storageGroup != null && storageGroup.eIsProxy()) {
			InternalEObject oldStorageGroup = (InternalEObject)storageGroup;
			storageGroup = (ZSeriesStorageGroup)eResolveProxy(oldStorageGroup);
			if (storageGroup != oldStorageGroup) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_PARTITION__STORAGE_GROUP, oldStorageGroup, storageGroup));
			}
		}
		return storageGroup;
	}

	public ZSeriesStorageGroup basicGetStorageGroup() {
		return storageGroup;
	}

	public void setStorageGroup(ZSeriesStorageGroup newStorageGroup) {
		ZSeriesStorageGroup oldStorageGroup = storageGroup;
		storageGroup = newStorageGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__STORAGE_GROUP, oldStorageGroup, storageGroup));
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__NUMBER, oldNumber, number));
	}

	public ZSeriesVCAT getVcat() {
		if (vcat != null && vcat.eIsProxy()) {
			InternalEObject oldVcat = (InternalEObject)vcat;
			vcat = (ZSeriesVCAT)eResolveProxy(oldVcat);
			if (vcat != oldVcat) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_PARTITION__VCAT, oldVcat, vcat));
			}
		}
		return vcat;
	}

	public ZSeriesVCAT basicGetVcat() {
		return vcat;
	}

	public void setVcat(ZSeriesVCAT newVcat) {
		ZSeriesVCAT oldVcat = vcat;
		vcat = newVcat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__VCAT, oldVcat, vcat));
	}

	public int getSecondaryQuantity() {
		return secondaryQuantity;
	}

	public void setSecondaryQuantity(int newSecondaryQuantity) {
		int oldSecondaryQuantity = secondaryQuantity;
		secondaryQuantity = newSecondaryQuantity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__SECONDARY_QUANTITY, oldSecondaryQuantity, secondaryQuantity));
	}

	public int getPrimaryQuantity() {
		return primaryQuantity;
	}

	public void setPrimaryQuantity(int newPrimaryQuantity) {
		int oldPrimaryQuantity = primaryQuantity;
		primaryQuantity = newPrimaryQuantity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__PRIMARY_QUANTITY, oldPrimaryQuantity, primaryQuantity));
	}

	public int getPctFree() {
		return pctFree;
	}

	public void setPctFree(int newPctFree) {
		int oldPctFree = pctFree;
		pctFree = newPctFree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__PCT_FREE, oldPctFree, pctFree));
	}

	public int getFreePage() {
		return freePage;
	}

	public void setFreePage(int newFreePage) {
		int oldFreePage = freePage;
		freePage = newFreePage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__FREE_PAGE, oldFreePage, freePage));
	}

	public GBPCacheType getGPBCache() {
		return GPBCache;
	}

	public void setGPBCache(GBPCacheType newGPBCache) {
		GBPCacheType oldGPBCache = GPBCache;
		GPBCache = newGPBCache == null ? GPB_CACHE_EDEFAULT : newGPBCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__GPB_CACHE, oldGPBCache, GPBCache));
	}

	public boolean isCompress() {
		return compress;
	}

	public void setCompress(boolean newCompress) {
		boolean oldCompress = compress;
		compress = newCompress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__COMPRESS, oldCompress, compress));
	}

	public boolean isUseStorageGroup() {
		return useStorageGroup;
	}

	public void setUseStorageGroup(boolean newUseStorageGroup) {
		boolean oldUseStorageGroup = useStorageGroup;
		useStorageGroup = newUseStorageGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__USE_STORAGE_GROUP, oldUseStorageGroup, useStorageGroup));
	}

	public boolean isInclusive() {
		return inclusive;
	}

	public void setInclusive(boolean newInclusive) {
		boolean oldInclusive = inclusive;
		inclusive = newInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__INCLUSIVE, oldInclusive, inclusive));
	}

	public String getLimitKey() {
		return limitKey;
	}

	public void setLimitKey(String newLimitKey) {
		String oldLimitKey = limitKey;
		limitKey = newLimitKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__LIMIT_KEY, oldLimitKey, limitKey));
	}

	public ZSeriesTableSpace getTableSpace() {
		if (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE) return null;
		return (ZSeriesTableSpace)eInternalContainer();
	}

	public NotificationChain basicSetTableSpace(ZSeriesTableSpace newTableSpace, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newTableSpace, ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE, msgs);
		return msgs;
	}

	public void setTableSpace(ZSeriesTableSpace newTableSpace) {
		if (newTableSpace != eInternalContainer() || (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE && newTableSpace != null)) {
			if (EcoreUtil.isAncestor(this, newTableSpace))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTableSpace != null)
				msgs = ((InternalEObject)newTableSpace).eInverseAdd(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS, ZSeriesTableSpace.class, msgs);
			msgs = basicSetTableSpace(newTableSpace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE, newTableSpace, newTableSpace));
	}

	public ZSeriesIndex getIndex() {
		if (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_PARTITION__INDEX) return null;
		return (ZSeriesIndex)eInternalContainer();
	}

	public NotificationChain basicSetIndex(ZSeriesIndex newIndex, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newIndex, ZSeriesPackage.Z_SERIES_PARTITION__INDEX, msgs);
		return msgs;
	}

	public void setIndex(ZSeriesIndex newIndex) {
		if (newIndex != eInternalContainer() || (eContainerFeatureID() != ZSeriesPackage.Z_SERIES_PARTITION__INDEX && newIndex != null)) {
			if (EcoreUtil.isAncestor(this, newIndex))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newIndex != null)
				msgs = ((InternalEObject)newIndex).eInverseAdd(this, ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS, ZSeriesIndex.class, msgs);
			msgs = basicSetIndex(newIndex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__INDEX, newIndex, newIndex));
	}

	public boolean isErase() {
		return erase;
	}

	public void setErase(boolean newErase) {
		boolean oldErase = erase;
		erase = newErase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__ERASE, oldErase, erase));
	}

	public boolean isTrackMod() {
		return trackMod;
	}

	public void setTrackMod(boolean newTrackMod) {
		boolean oldTrackMod = trackMod;
		trackMod = newTrackMod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_PARTITION__TRACK_MOD, oldTrackMod, trackMod));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetTableSpace((ZSeriesTableSpace)otherEnd, msgs);
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetIndex((ZSeriesIndex)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				return basicSetTableSpace(null, msgs);
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				return basicSetIndex(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				return eInternalContainer().eInverseRemove(this, ZSeriesPackage.Z_SERIES_TABLE_SPACE__PARTITIONS, ZSeriesTableSpace.class, msgs);
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				return eInternalContainer().eInverseRemove(this, ZSeriesPackage.Z_SERIES_INDEX__PARTITIONS, ZSeriesIndex.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION__STORAGE_GROUP:
				if (resolve) return getStorageGroup();
				return basicGetStorageGroup();
			case ZSeriesPackage.Z_SERIES_PARTITION__NUMBER:
				return getNumber();
			case ZSeriesPackage.Z_SERIES_PARTITION__VCAT:
				if (resolve) return getVcat();
				return basicGetVcat();
			case ZSeriesPackage.Z_SERIES_PARTITION__SECONDARY_QUANTITY:
				return getSecondaryQuantity();
			case ZSeriesPackage.Z_SERIES_PARTITION__PRIMARY_QUANTITY:
				return getPrimaryQuantity();
			case ZSeriesPackage.Z_SERIES_PARTITION__PCT_FREE:
				return getPctFree();
			case ZSeriesPackage.Z_SERIES_PARTITION__FREE_PAGE:
				return getFreePage();
			case ZSeriesPackage.Z_SERIES_PARTITION__GPB_CACHE:
				return getGPBCache();
			case ZSeriesPackage.Z_SERIES_PARTITION__COMPRESS:
				return isCompress();
			case ZSeriesPackage.Z_SERIES_PARTITION__USE_STORAGE_GROUP:
				return isUseStorageGroup();
			case ZSeriesPackage.Z_SERIES_PARTITION__INCLUSIVE:
				return isInclusive();
			case ZSeriesPackage.Z_SERIES_PARTITION__LIMIT_KEY:
				return getLimitKey();
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				return getTableSpace();
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				return getIndex();
			case ZSeriesPackage.Z_SERIES_PARTITION__ERASE:
				return isErase();
			case ZSeriesPackage.Z_SERIES_PARTITION__TRACK_MOD:
				return isTrackMod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION__STORAGE_GROUP:
				setStorageGroup((ZSeriesStorageGroup)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__NUMBER:
				setNumber((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__VCAT:
				setVcat((ZSeriesVCAT)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__SECONDARY_QUANTITY:
				setSecondaryQuantity((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__PRIMARY_QUANTITY:
				setPrimaryQuantity((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__PCT_FREE:
				setPctFree((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__FREE_PAGE:
				setFreePage((Integer)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__GPB_CACHE:
				setGPBCache((GBPCacheType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__COMPRESS:
				setCompress((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__USE_STORAGE_GROUP:
				setUseStorageGroup((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__INCLUSIVE:
				setInclusive((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__LIMIT_KEY:
				setLimitKey((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				setIndex((ZSeriesIndex)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__ERASE:
				setErase((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__TRACK_MOD:
				setTrackMod((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION__STORAGE_GROUP:
				setStorageGroup((ZSeriesStorageGroup)null);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__VCAT:
				setVcat((ZSeriesVCAT)null);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__SECONDARY_QUANTITY:
				setSecondaryQuantity(SECONDARY_QUANTITY_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__PRIMARY_QUANTITY:
				setPrimaryQuantity(PRIMARY_QUANTITY_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__PCT_FREE:
				setPctFree(PCT_FREE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__FREE_PAGE:
				setFreePage(FREE_PAGE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__GPB_CACHE:
				setGPBCache(GPB_CACHE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__COMPRESS:
				setCompress(COMPRESS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__USE_STORAGE_GROUP:
				setUseStorageGroup(USE_STORAGE_GROUP_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__INCLUSIVE:
				setInclusive(INCLUSIVE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__LIMIT_KEY:
				setLimitKey(LIMIT_KEY_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				setTableSpace((ZSeriesTableSpace)null);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				setIndex((ZSeriesIndex)null);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__ERASE:
				setErase(ERASE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_PARTITION__TRACK_MOD:
				setTrackMod(TRACK_MOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_PARTITION__STORAGE_GROUP:
				return storageGroup != null;
			case ZSeriesPackage.Z_SERIES_PARTITION__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__VCAT:
				return vcat != null;
			case ZSeriesPackage.Z_SERIES_PARTITION__SECONDARY_QUANTITY:
				return secondaryQuantity != SECONDARY_QUANTITY_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__PRIMARY_QUANTITY:
				return primaryQuantity != PRIMARY_QUANTITY_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__PCT_FREE:
				return pctFree != PCT_FREE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__FREE_PAGE:
				return freePage != FREE_PAGE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__GPB_CACHE:
				return GPBCache != GPB_CACHE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__COMPRESS:
				return compress != COMPRESS_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__USE_STORAGE_GROUP:
				return useStorageGroup != USE_STORAGE_GROUP_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__INCLUSIVE:
				return inclusive != INCLUSIVE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__LIMIT_KEY:
				return LIMIT_KEY_EDEFAULT == null ? limitKey != null : !LIMIT_KEY_EDEFAULT.equals(limitKey);
			case ZSeriesPackage.Z_SERIES_PARTITION__TABLE_SPACE:
				return getTableSpace() != null;
			case ZSeriesPackage.Z_SERIES_PARTITION__INDEX:
				return getIndex() != null;
			case ZSeriesPackage.Z_SERIES_PARTITION__ERASE:
				return erase != ERASE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_PARTITION__TRACK_MOD:
				return trackMod != TRACK_MOD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", secondaryQuantity: ");
		result.append(secondaryQuantity);
		result.append(", primaryQuantity: ");
		result.append(primaryQuantity);
		result.append(", pctFree: ");
		result.append(pctFree);
		result.append(", freePage: ");
		result.append(freePage);
		result.append(", GPBCache: ");
		result.append(GPBCache);
		result.append(", compress: ");
		result.append(compress);
		result.append(", useStorageGroup: ");
		result.append(useStorageGroup);
		result.append(", inclusive: ");
		result.append(inclusive);
		result.append(", limitKey: ");
		result.append(limitKey);
		result.append(", erase: ");
		result.append(erase);
		result.append(", trackMod: ");
		result.append(trackMod);
		result.append(')');
		return result.toString();
	}

} //ZSeriesPartitionImpl
