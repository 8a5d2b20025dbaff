package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.QAccountingInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryClientInformation;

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
 * An implementation of the model object '<em><b>QQuery Client Information</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getAccountingInformation <em>Accounting Information</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getAccounting <em>Accounting</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getApplication <em>Application</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getAuthID <em>Auth ID</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getCollectionID <em>Collection ID</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getConnName <em>Conn Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getConnType <em>Conn Type</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getCorrID <em>Corr ID</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getDataSharingGroupName <em>Data Sharing Group Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getDataSharingMemberName <em>Data Sharing Member Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getLocationName <em>Location Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getLuName <em>Lu Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getNetworkID <em>Network ID</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getPackageName <em>Package Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getPlanName <em>Plan Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getProductID <em>Product ID</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getSubSystemID <em>Sub System ID</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getUser <em>User</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryClientInformationImpl#getWorkstation <em>Workstation</em>}</li>
 * </ul>
 * </p>
 */
public class QQueryClientInformationImpl extends EObjectImpl implements QQueryClientInformation {
	/**
	 * The cached value of the '{@link #getAccountingInformation() <em>Accounting Information</em>}' containment reference list.
	 * @see #getAccountingInformation()
	 */
	protected EList<QAccountingInformation> accountingInformation;
	/**
	 * The default value of the '{@link #getAccounting() <em>Accounting</em>}' attribute.
	 * @see #getAccounting()
	 */
	protected static final String ACCOUNTING_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getAccounting() <em>Accounting</em>}' attribute.
	 * @see #getAccounting()
	 */
	protected String accounting = ACCOUNTING_EDEFAULT;
	/**
	 * The default value of the '{@link #getApplication() <em>Application</em>}' attribute.
	 * @see #getApplication()
	 */
	protected static final String APPLICATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getApplication() <em>Application</em>}' attribute.
	 * @see #getApplication()
	 */
	protected String application = APPLICATION_EDEFAULT;
	/**
	 * The default value of the '{@link #getAuthID() <em>Auth ID</em>}' attribute.
	 * @see #getAuthID()
	 */
	protected static final String AUTH_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getAuthID() <em>Auth ID</em>}' attribute.
	 * @see #getAuthID()
	 */
	protected String authID = AUTH_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getCollectionID() <em>Collection ID</em>}' attribute.
	 * @see #getCollectionID()
	 */
	protected static final String COLLECTION_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getCollectionID() <em>Collection ID</em>}' attribute.
	 * @see #getCollectionID()
	 */
	protected String collectionID = COLLECTION_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getConnName() <em>Conn Name</em>}' attribute.
	 * @see #getConnName()
	 */
	protected static final String CONN_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getConnName() <em>Conn Name</em>}' attribute.
	 * @see #getConnName()
	 */
	protected String connName = CONN_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getConnType() <em>Conn Type</em>}' attribute.
	 * @see #getConnType()
	 */
	protected static final String CONN_TYPE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getConnType() <em>Conn Type</em>}' attribute.
	 * @see #getConnType()
	 */
	protected String connType = CONN_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getCorrID() <em>Corr ID</em>}' attribute.
	 * @see #getCorrID()
	 */
	protected static final String CORR_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getCorrID() <em>Corr ID</em>}' attribute.
	 * @see #getCorrID()
	 */
	protected String corrID = CORR_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getDataSharingGroupName() <em>Data Sharing Group Name</em>}' attribute.
	 * @see #getDataSharingGroupName()
	 */
	protected static final String DATA_SHARING_GROUP_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDataSharingGroupName() <em>Data Sharing Group Name</em>}' attribute.
	 * @see #getDataSharingGroupName()
	 */
	protected String dataSharingGroupName = DATA_SHARING_GROUP_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getDataSharingMemberName() <em>Data Sharing Member Name</em>}' attribute.
	 * @see #getDataSharingMemberName()
	 */
	protected static final String DATA_SHARING_MEMBER_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDataSharingMemberName() <em>Data Sharing Member Name</em>}' attribute.
	 * @see #getDataSharingMemberName()
	 */
	protected String dataSharingMemberName = DATA_SHARING_MEMBER_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getLocationName() <em>Location Name</em>}' attribute.
	 * @see #getLocationName()
	 */
	protected static final String LOCATION_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLocationName() <em>Location Name</em>}' attribute.
	 * @see #getLocationName()
	 */
	protected String locationName = LOCATION_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getLuName() <em>Lu Name</em>}' attribute.
	 * @see #getLuName()
	 */
	protected static final String LU_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLuName() <em>Lu Name</em>}' attribute.
	 * @see #getLuName()
	 */
	protected String luName = LU_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getNetworkID() <em>Network ID</em>}' attribute.
	 * @see #getNetworkID()
	 */
	protected static final String NETWORK_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getNetworkID() <em>Network ID</em>}' attribute.
	 * @see #getNetworkID()
	 */
	protected String networkID = NETWORK_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getPackageName() <em>Package Name</em>}' attribute.
	 * @see #getPackageName()
	 */
	protected static final String PACKAGE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPackageName() <em>Package Name</em>}' attribute.
	 * @see #getPackageName()
	 */
	protected String packageName = PACKAGE_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getPlanName() <em>Plan Name</em>}' attribute.
	 * @see #getPlanName()
	 */
	protected static final String PLAN_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getPlanName() <em>Plan Name</em>}' attribute.
	 * @see #getPlanName()
	 */
	protected String planName = PLAN_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getProductID() <em>Product ID</em>}' attribute.
	 * @see #getProductID()
	 */
	protected static final String PRODUCT_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getProductID() <em>Product ID</em>}' attribute.
	 * @see #getProductID()
	 */
	protected String productID = PRODUCT_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getSubSystemID() <em>Sub System ID</em>}' attribute.
	 * @see #getSubSystemID()
	 */
	protected static final String SUB_SYSTEM_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSubSystemID() <em>Sub System ID</em>}' attribute.
	 * @see #getSubSystemID()
	 */
	protected String subSystemID = SUB_SYSTEM_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getUser() <em>User</em>}' attribute.
	 * @see #getUser()
	 */
	protected static final String USER_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}' attribute.
	 * @see #getUser()
	 */
	protected String user = USER_EDEFAULT;
	/**
	 * The default value of the '{@link #getWorkstation() <em>Workstation</em>}' attribute.
	 * @see #getWorkstation()
	 */
	protected static final String WORKSTATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getWorkstation() <em>Workstation</em>}' attribute.
	 * @see #getWorkstation()
	 */
	protected String workstation = WORKSTATION_EDEFAULT;

	/**
	 * The constructor is protected, so code outside the package and its subclasses cannot create
	 * instances with new.
	 */
	protected QQueryClientInformationImpl() {
        super();
    }

    @Override
	protected EClass eStaticClass() {
        // The feature numbering used throughout this class is the numbering of this EClass.
        // Pointing this method at a different class would make every numbered switch refer to the
        // wrong features.
        return IsaoModelPackage.Literals.QQUERY_CLIENT_INFORMATION;
    }

    @Override
	public EList<QAccountingInformation> getAccountingInformation() {
		if (accountingInformation == null) {
			// The list is created on first access, so an instance that never touches accounting
			// information holds null here. The third argument, 0, is this list's feature ID; it
			// must match the ID used in eGet, eSet, eUnset, eIsSet and eInverseRemove, or inverse
			// bookkeeping and notifications will name the wrong feature. As a containment list,
			// adding an element that already has another container takes it out of that container
			// first.
			accountingInformation = new EObjectContainmentEList<QAccountingInformation>(QAccountingInformation.class, this, 0);
		}
		return accountingInformation;
	}

    @Override
	public String getAccounting() {
		return accounting;
	}

    @Override
	public void setAccounting(String newAccounting) {
		// The old value is kept so the notification can carry both old and new. The field is
		// assigned even when the value does not change, and a notification is still sent in that
		// case.
		String oldAccounting = accounting;
		accounting = newAccounting;
		// The check avoids building a notification object when no adapter is listening. The
		// feature ID in the notification, 1 here, has to match the case for this attribute in eGet
		// and the other switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAccounting, accounting));
	}

    @Override
	public String getApplication() {
		return application;
	}

    @Override
	public void setApplication(String newApplication) {
		// Same pattern as setAccounting, reported as feature 2.
		String oldApplication = application;
		application = newApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldApplication, application));
	}

    @Override
	public String getAuthID() {
		return authID;
	}

    @Override
	public void setAuthID(String newAuthID) {
		// Same pattern, reported as feature 3.
		String oldAuthID = authID;
		authID = newAuthID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAuthID, authID));
	}

    @Override
	public String getCollectionID() {
		return collectionID;
	}

    @Override
	public void setCollectionID(String newCollectionID) {
		// Same pattern, reported as feature 4.
		String oldCollectionID = collectionID;
		collectionID = newCollectionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCollectionID, collectionID));
	}

    @Override
	public String getConnName() {
		return connName;
	}

    @Override
	public void setConnName(String newConnName) {
		// Same pattern, reported as feature 5.
		String oldConnName = connName;
		connName = newConnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldConnName, connName));
	}

    @Override
	public String getConnType() {
		return connType;
	}

    @Override
	public void setConnType(String newConnType) {
		// Same pattern, reported as feature 6.
		String oldConnType = connType;
		connType = newConnType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldConnType, connType));
	}

    @Override
	public String getCorrID() {
		return corrID;
	}

    @Override
	public void setCorrID(String newCorrID) {
		// Same pattern, reported as feature 7.
		String oldCorrID = corrID;
		corrID = newCorrID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCorrID, corrID));
	}

    @Override
	public String getDataSharingGroupName() {
		return dataSharingGroupName;
	}

    @Override
	public void setDataSharingGroupName(String newDataSharingGroupName) {
		// Same pattern, reported as feature 8.
		String oldDataSharingGroupName = dataSharingGroupName;
		dataSharingGroupName = newDataSharingGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDataSharingGroupName, dataSharingGroupName));
	}

    @Override
	public String getDataSharingMemberName() {
		return dataSharingMemberName;
	}

    @Override
	public void setDataSharingMemberName(String newDataSharingMemberName) {
		// Same pattern, reported as feature 9.
		String oldDataSharingMemberName = dataSharingMemberName;
		dataSharingMemberName = newDataSharingMemberName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDataSharingMemberName, dataSharingMemberName));
	}

    @Override
	public String getLocationName() {
		return locationName;
	}

    @Override
	public void setLocationName(String newLocationName) {
		// Same pattern, reported as feature 10.
		String oldLocationName = locationName;
		locationName = newLocationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLocationName, locationName));
	}

    @Override
	public String getLuName() {
		return luName;
	}

    @Override
	public void setLuName(String newLuName) {
		// Same pattern, reported as feature 11.
		String oldLuName = luName;
		luName = newLuName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLuName, luName));
	}

    @Override
	public String getNetworkID() {
		return networkID;
	}

    @Override
	public void setNetworkID(String newNetworkID) {
		// Same pattern, reported as feature 12.
		String oldNetworkID = networkID;
		networkID = newNetworkID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldNetworkID, networkID));
	}

    @Override
	public String getPackageName() {
		return packageName;
	}

    @Override
	public void setPackageName(String newPackageName) {
		// Same pattern, reported as feature 13.
		String oldPackageName = packageName;
		packageName = newPackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPackageName, packageName));
	}

    @Override
	public String getPlanName() {
		return planName;
	}

    @Override
	public void setPlanName(String newPlanName) {
		// Same pattern, reported as feature 14.
		String oldPlanName = planName;
		planName = newPlanName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldPlanName, planName));
	}

    @Override
	public String getProductID() {
		return productID;
	}

    @Override
	public void setProductID(String newProductID) {
		// Same pattern, reported as feature 15.
		String oldProductID = productID;
		productID = newProductID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldProductID, productID));
	}

    @Override
	public String getSubSystemID() {
		return subSystemID;
	}

    @Override
	public void setSubSystemID(String newSubSystemID) {
		// Same pattern, reported as feature 16.
		String oldSubSystemID = subSystemID;
		subSystemID = newSubSystemID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSubSystemID, subSystemID));
	}

    @Override
	public String getUser() {
		return user;
	}

    @Override
	public void setUser(String newUser) {
		// Same pattern, reported as feature 17.
		String oldUser = user;
		user = newUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUser, user));
	}

    @Override
	public String getWorkstation() {
		return workstation;
	}

    @Override
	public void setWorkstation(String newWorkstation) {
		// Same pattern, reported as feature 18, the last feature ID this class owns.
		String oldWorkstation = workstation;
		workstation = newWorkstation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldWorkstation, workstation));
	}

    @Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// When a contained accounting entry is moved to another container or removed from
				// its far end, EMF calls back here with feature 0. basicRemove takes the entry out
				// of the list without sending a second inverse call back to it, which would
				// otherwise bounce between the two ends.
				return ((InternalEList<?>)getAccountingInformation()).basicRemove(otherEnd, msgs);
		}
		// Any ID not owned by this class goes to the superclass, which handles the features it
		// knows about.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Feature IDs: 0 is the accounting information list, 1 to 18 are the
	 * attributes in declaration order.
	 */
    @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case number must stay in step with the ID passed by the matching setter's
		// notification and with the cases in eSet, eUnset and eIsSet. Inserting a feature in the
		// model shifts every later number, so all five switches and the setters have to be
		// renumbered together.
		switch (featureID) {
			case 0:
				return getAccountingInformation();
			case 1:
				return getAccounting();
			case 2:
				return getApplication();
			case 3:
				return getAuthID();
			case 4:
				return getCollectionID();
			case 5:
				return getConnName();
			case 6:
				return getConnType();
			case 7:
				return getCorrID();
			case 8:
				return getDataSharingGroupName();
			case 9:
				return getDataSharingMemberName();
			case 10:
				return getLocationName();
			case 11:
				return getLuName();
			case 12:
				return getNetworkID();
			case 13:
				return getPackageName();
			case 14:
				return getPlanName();
			case 15:
				return getProductID();
			case 16:
				return getSubSystemID();
			case 17:
				return getUser();
			case 18:
				return getWorkstation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

    @SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Setting the list replaces its whole content: existing entries are removed first,
				// then the new ones are added in the order the collection yields them. newValue
				// must be a collection of QAccountingInformation; anything else fails on the cast,
				// and a null value fails inside addAll after the list has already been cleared.
				getAccountingInformation().clear();
				getAccountingInformation().addAll((Collection<? extends QAccountingInformation>)newValue);
				return;
			case 1:
				// Attribute values are cast straight to String, so a value of any other type
				// throws ClassCastException and leaves the field unchanged. Null is accepted and
				// resets the attribute.
				setAccounting((String)newValue);
				return;
			case 2:
				setApplication((String)newValue);
				return;
			case 3:
				setAuthID((String)newValue);
				return;
			case 4:
				setCollectionID((String)newValue);
				return;
			case 5:
				setConnName((String)newValue);
				return;
			case 6:
				setConnType((String)newValue);
				return;
			case 7:
				setCorrID((String)newValue);
				return;
			case 8:
				setDataSharingGroupName((String)newValue);
				return;
			case 9:
				setDataSharingMemberName((String)newValue);
				return;
			case 10:
				setLocationName((String)newValue);
				return;
			case 11:
				setLuName((String)newValue);
				return;
			case 12:
				setNetworkID((String)newValue);
				return;
			case 13:
				setPackageName((String)newValue);
				return;
			case 14:
				setPlanName((String)newValue);
				return;
			case 15:
				setProductID((String)newValue);
				return;
			case 16:
				setSubSystemID((String)newValue);
				return;
			case 17:
				setUser((String)newValue);
				return;
			case 18:
				setWorkstation((String)newValue);
				return;
		}
		// IDs outside 0 to 18 fall through to the superclass.
		super.eSet(featureID, newValue);
	}

    @Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting the list empties it but keeps the list object, so later getter calls
				// return the same instance.
				getAccountingInformation().clear();
				return;
			case 1:
				// Each attribute is reset by calling its setter with its null default, so
				// listeners get a SET notification with the old value and null as the new one.
				// After this call, eIsSet reports false for the feature.
				setAccounting(ACCOUNTING_EDEFAULT);
				return;
			case 2:
				setApplication(APPLICATION_EDEFAULT);
				return;
			case 3:
				setAuthID(AUTH_ID_EDEFAULT);
				return;
			case 4:
				setCollectionID(COLLECTION_ID_EDEFAULT);
				return;
			case 5:
				setConnName(CONN_NAME_EDEFAULT);
				return;
			case 6:
				setConnType(CONN_TYPE_EDEFAULT);
				return;
			case 7:
				setCorrID(CORR_ID_EDEFAULT);
				return;
			case 8:
				setDataSharingGroupName(DATA_SHARING_GROUP_NAME_EDEFAULT);
				return;
			case 9:
				setDataSharingMemberName(DATA_SHARING_MEMBER_NAME_EDEFAULT);
				return;
			case 10:
				setLocationName(LOCATION_NAME_EDEFAULT);
				return;
			case 11:
				setLuName(LU_NAME_EDEFAULT);
				return;
			case 12:
				setNetworkID(NETWORK_ID_EDEFAULT);
				return;
			case 13:
				setPackageName(PACKAGE_NAME_EDEFAULT);
				return;
			case 14:
				setPlanName(PLAN_NAME_EDEFAULT);
				return;
			case 15:
				setProductID(PRODUCT_ID_EDEFAULT);
				return;
			case 16:
				setSubSystemID(SUB_SYSTEM_ID_EDEFAULT);
				return;
			case 17:
				setUser(USER_EDEFAULT);
				return;
			case 18:
				setWorkstation(WORKSTATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

    @Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A null list counts as unset, and so does an empty one. Testing the field rather
				// than calling the getter keeps this check from creating the list as a side
				// effect.
				return accountingInformation != null && !accountingInformation.isEmpty();
			case 1:
				// Every default here is null, so each of these cases reduces to "field is not
				// null". An empty string therefore counts as set, and only null counts as unset.
				// The equals branch only matters if a default is ever changed to a non-null value.
				return ACCOUNTING_EDEFAULT == null ? accounting != null : !ACCOUNTING_EDEFAULT.equals(accounting);
			case 2:
				return APPLICATION_EDEFAULT == null ? application != null : !APPLICATION_EDEFAULT.equals(application);
			case 3:
				return AUTH_ID_EDEFAULT == null ? authID != null : !AUTH_ID_EDEFAULT.equals(authID);
			case 4:
				return COLLECTION_ID_EDEFAULT == null ? collectionID != null : !COLLECTION_ID_EDEFAULT.equals(collectionID);
			case 5:
				return CONN_NAME_EDEFAULT == null ? connName != null : !CONN_NAME_EDEFAULT.equals(connName);
			case 6:
				return CONN_TYPE_EDEFAULT == null ? connType != null : !CONN_TYPE_EDEFAULT.equals(connType);
			case 7:
				return CORR_ID_EDEFAULT == null ? corrID != null : !CORR_ID_EDEFAULT.equals(corrID);
			case 8:
				return DATA_SHARING_GROUP_NAME_EDEFAULT == null ? dataSharingGroupName != null : !DATA_SHARING_GROUP_NAME_EDEFAULT.equals(dataSharingGroupName);
			case 9:
				return DATA_SHARING_MEMBER_NAME_EDEFAULT == null ? dataSharingMemberName != null : !DATA_SHARING_MEMBER_NAME_EDEFAULT.equals(dataSharingMemberName);
			case 10:
				return LOCATION_NAME_EDEFAULT == null ? locationName != null : !LOCATION_NAME_EDEFAULT.equals(locationName);
			case 11:
				return LU_NAME_EDEFAULT == null ? luName != null : !LU_NAME_EDEFAULT.equals(luName);
			case 12:
				return NETWORK_ID_EDEFAULT == null ? networkID != null : !NETWORK_ID_EDEFAULT.equals(networkID);
			case 13:
				return PACKAGE_NAME_EDEFAULT == null ? packageName != null : !PACKAGE_NAME_EDEFAULT.equals(packageName);
			case 14:
				return PLAN_NAME_EDEFAULT == null ? planName != null : !PLAN_NAME_EDEFAULT.equals(planName);
			case 15:
				return PRODUCT_ID_EDEFAULT == null ? productID != null : !PRODUCT_ID_EDEFAULT.equals(productID);
			case 16:
				return SUB_SYSTEM_ID_EDEFAULT == null ? subSystemID != null : !SUB_SYSTEM_ID_EDEFAULT.equals(subSystemID);
			case 17:
				return USER_EDEFAULT == null ? user != null : !USER_EDEFAULT.equals(user);
			case 18:
				return WORKSTATION_EDEFAULT == null ? workstation != null : !WORKSTATION_EDEFAULT.equals(workstation);
		}
		return super.eIsSet(featureID);
	}

    @Override
	public String toString() {
		// For an unresolved proxy only the superclass text is returned, so the attribute fields
		// are not printed.
		if (eIsProxy()) return super.toString();

		// Only the eighteen string attributes are printed; the accounting information list is left
		// out. Null fields appear as the text "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (accounting: ");
		result.append(accounting);
		result.append(", application: ");
		result.append(application);
		result.append(", authID: ");
		result.append(authID);
		result.append(", collectionID: ");
		result.append(collectionID);
		result.append(", connName: ");
		result.append(connName);
		result.append(", connType: ");
		result.append(connType);
		result.append(", corrID: ");
		result.append(corrID);
		result.append(", dataSharingGroupName: ");
		result.append(dataSharingGroupName);
		result.append(", dataSharingMemberName: ");
		result.append(dataSharingMemberName);
		result.append(", locationName: ");
		result.append(locationName);
		result.append(", luName: ");
		result.append(luName);
		result.append(", networkID: ");
		result.append(networkID);
		result.append(", packageName: ");
		result.append(packageName);
		result.append(", planName: ");
		result.append(planName);
		result.append(", productID: ");
		result.append(productID);
		result.append(", subSystemID: ");
		result.append(subSystemID);
		result.append(", user: ");
		result.append(user);
		result.append(", workstation: ");
		result.append(workstation);
		result.append(')');
		return result.toString();
    }

} //QQueryClientInformationImpl
