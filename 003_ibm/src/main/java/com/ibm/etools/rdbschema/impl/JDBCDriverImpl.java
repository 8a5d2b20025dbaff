package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.JDBCDriver;
import com.ibm.etools.rdbschema.RDBNameValuePair;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLVendor;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>JDBCDriver</b></em>'.
 * @generated
 */
public class JDBCDriverImpl extends EObjectImpl implements JDBCDriver {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean IS_LOCAL_EDEFAULT = false;

	protected boolean isLocal = IS_LOCAL_EDEFAULT;

	protected static final String PRODUCT_NAME_EDEFAULT = null;

	protected String productName = PRODUCT_NAME_EDEFAULT;

	protected static final String PROTOCOL_EDEFAULT = null;

	protected String protocol = PROTOCOL_EDEFAULT;

	protected static final String SUBPROTOCOL_EDEFAULT = null;

	protected String subprotocol = SUBPROTOCOL_EDEFAULT;

	protected static final String DRIVER_CLASS_NAME_EDEFAULT = null;

	protected String driverClassName = DRIVER_CLASS_NAME_EDEFAULT;

	protected static final String DEFAULT_PORT_NUMBER_EDEFAULT = null;

	protected String defaultPortNumber = DEFAULT_PORT_NUMBER_EDEFAULT;

	protected static final String SUBPROTOCOL_TEMPLATE_EDEFAULT = null;

	protected String subprotocolTemplate = SUBPROTOCOL_TEMPLATE_EDEFAULT;

	protected static final String HOST_SUBNAME_TEMPLATE_EDEFAULT = null;

	protected String hostSubnameTemplate = HOST_SUBNAME_TEMPLATE_EDEFAULT;

	protected static final String PORT_SUBNAME_TEMPLATE_EDEFAULT = null;

	protected String portSubnameTemplate = PORT_SUBNAME_TEMPLATE_EDEFAULT;

	protected static final String DB_SUBNAME_TEMPLATE_EDEFAULT = null;

	protected String dbSubnameTemplate = DB_SUBNAME_TEMPLATE_EDEFAULT;

	protected static final String READER_CLASS_NAME_EDEFAULT = null;

	protected String readerClassName = READER_CLASS_NAME_EDEFAULT;

	protected EList metaData;

	/**
	 * @generated
	 */
	public JDBCDriverImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.JDBC_DRIVER;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__NAME, oldName, name));
	}

	public boolean isIsLocal() {
		return isLocal;
	}

	public void setIsLocal(boolean newIsLocal) {
		boolean oldIsLocal = isLocal;
		isLocal = newIsLocal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__IS_LOCAL, oldIsLocal, isLocal));
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String newProductName) {
		String oldProductName = productName;
		productName = newProductName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__PRODUCT_NAME, oldProductName, productName));
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String newProtocol) {
		String oldProtocol = protocol;
		protocol = newProtocol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__PROTOCOL, oldProtocol, protocol));
	}

	public String getSubprotocol() {
		return subprotocol;
	}

	public void setSubprotocol(String newSubprotocol) {
		String oldSubprotocol = subprotocol;
		subprotocol = newSubprotocol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL, oldSubprotocol, subprotocol));
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String newDriverClassName) {
		String oldDriverClassName = driverClassName;
		driverClassName = newDriverClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__DRIVER_CLASS_NAME, oldDriverClassName, driverClassName));
	}

	public String getDefaultPortNumber() {
		return defaultPortNumber;
	}

	public void setDefaultPortNumber(String newDefaultPortNumber) {
		String oldDefaultPortNumber = defaultPortNumber;
		defaultPortNumber = newDefaultPortNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__DEFAULT_PORT_NUMBER, oldDefaultPortNumber, defaultPortNumber));
	}

	public String getSubprotocolTemplate() {
		return subprotocolTemplate;
	}

	public void setSubprotocolTemplate(String newSubprotocolTemplate) {
		String oldSubprotocolTemplate = subprotocolTemplate;
		subprotocolTemplate = newSubprotocolTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL_TEMPLATE, oldSubprotocolTemplate, subprotocolTemplate));
	}

	public String getHostSubnameTemplate() {
		return hostSubnameTemplate;
	}

	public void setHostSubnameTemplate(String newHostSubnameTemplate) {
		String oldHostSubnameTemplate = hostSubnameTemplate;
		hostSubnameTemplate = newHostSubnameTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__HOST_SUBNAME_TEMPLATE, oldHostSubnameTemplate, hostSubnameTemplate));
	}

	public String getPortSubnameTemplate() {
		return portSubnameTemplate;
	}

	public void setPortSubnameTemplate(String newPortSubnameTemplate) {
		String oldPortSubnameTemplate = portSubnameTemplate;
		portSubnameTemplate = newPortSubnameTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__PORT_SUBNAME_TEMPLATE, oldPortSubnameTemplate, portSubnameTemplate));
	}

	public String getDbSubnameTemplate() {
		return dbSubnameTemplate;
	}

	public void setDbSubnameTemplate(String newDbSubnameTemplate) {
		String oldDbSubnameTemplate = dbSubnameTemplate;
		dbSubnameTemplate = newDbSubnameTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__DB_SUBNAME_TEMPLATE, oldDbSubnameTemplate, dbSubnameTemplate));
	}

	public String getReaderClassName() {
		return readerClassName;
	}

	public void setReaderClassName(String newReaderClassName) {
		String oldReaderClassName = readerClassName;
		readerClassName = newReaderClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__READER_CLASS_NAME, oldReaderClassName, readerClassName));
	}

	public SQLVendor getVendor() {
		if (eContainerFeatureID() != RDBSchemaPackage.JDBC_DRIVER__VENDOR) return null;
		return (SQLVendor)eInternalContainer();
	}

	public NotificationChain basicSetVendor(SQLVendor newVendor, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newVendor, RDBSchemaPackage.JDBC_DRIVER__VENDOR, msgs);
		return msgs;
	}

	public void setVendor(SQLVendor newVendor) {
		if (newVendor != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.JDBC_DRIVER__VENDOR && newVendor != null)) {
			if (EcoreUtil.isAncestor(this, newVendor))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newVendor != null)
				msgs = ((InternalEObject)newVendor).eInverseAdd(this, RDBSchemaPackage.SQL_VENDOR__DRIVERS, SQLVendor.class, msgs);
			msgs = basicSetVendor(newVendor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.JDBC_DRIVER__VENDOR, newVendor, newVendor));
	}

	public EList getMetaData() {
		if (metaData == null) {
			metaData = new EObjectContainmentEList<RDBNameValuePair>(RDBNameValuePair.class, this, RDBSchemaPackage.JDBC_DRIVER__META_DATA);
		}
		return metaData;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetVendor((SQLVendor)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				return basicSetVendor(null, msgs);
			case RDBSchemaPackage.JDBC_DRIVER__META_DATA:
				return ((InternalEList<?>)getMetaData()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.SQL_VENDOR__DRIVERS, SQLVendor.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.JDBC_DRIVER__NAME:
				return getName();
			case RDBSchemaPackage.JDBC_DRIVER__IS_LOCAL:
				return isIsLocal();
			case RDBSchemaPackage.JDBC_DRIVER__PRODUCT_NAME:
				return getProductName();
			case RDBSchemaPackage.JDBC_DRIVER__PROTOCOL:
				return getProtocol();
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL:
				return getSubprotocol();
			case RDBSchemaPackage.JDBC_DRIVER__DRIVER_CLASS_NAME:
				return getDriverClassName();
			case RDBSchemaPackage.JDBC_DRIVER__DEFAULT_PORT_NUMBER:
				return getDefaultPortNumber();
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL_TEMPLATE:
				return getSubprotocolTemplate();
			case RDBSchemaPackage.JDBC_DRIVER__HOST_SUBNAME_TEMPLATE:
				return getHostSubnameTemplate();
			case RDBSchemaPackage.JDBC_DRIVER__PORT_SUBNAME_TEMPLATE:
				return getPortSubnameTemplate();
			case RDBSchemaPackage.JDBC_DRIVER__DB_SUBNAME_TEMPLATE:
				return getDbSubnameTemplate();
			case RDBSchemaPackage.JDBC_DRIVER__READER_CLASS_NAME:
				return getReaderClassName();
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				return getVendor();
			case RDBSchemaPackage.JDBC_DRIVER__META_DATA:
				return getMetaData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.JDBC_DRIVER__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__IS_LOCAL:
				setIsLocal((Boolean)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__PRODUCT_NAME:
				setProductName((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__PROTOCOL:
				setProtocol((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL:
				setSubprotocol((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__DRIVER_CLASS_NAME:
				setDriverClassName((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__DEFAULT_PORT_NUMBER:
				setDefaultPortNumber((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL_TEMPLATE:
				setSubprotocolTemplate((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__HOST_SUBNAME_TEMPLATE:
				setHostSubnameTemplate((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__PORT_SUBNAME_TEMPLATE:
				setPortSubnameTemplate((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__DB_SUBNAME_TEMPLATE:
				setDbSubnameTemplate((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__READER_CLASS_NAME:
				setReaderClassName((String)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				setVendor((SQLVendor)newValue);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__META_DATA:
				getMetaData().clear();
				getMetaData().addAll((Collection<? extends RDBNameValuePair>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.JDBC_DRIVER__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__IS_LOCAL:
				setIsLocal(IS_LOCAL_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__PRODUCT_NAME:
				setProductName(PRODUCT_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__PROTOCOL:
				setProtocol(PROTOCOL_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL:
				setSubprotocol(SUBPROTOCOL_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__DRIVER_CLASS_NAME:
				setDriverClassName(DRIVER_CLASS_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__DEFAULT_PORT_NUMBER:
				setDefaultPortNumber(DEFAULT_PORT_NUMBER_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL_TEMPLATE:
				setSubprotocolTemplate(SUBPROTOCOL_TEMPLATE_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__HOST_SUBNAME_TEMPLATE:
				setHostSubnameTemplate(HOST_SUBNAME_TEMPLATE_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__PORT_SUBNAME_TEMPLATE:
				setPortSubnameTemplate(PORT_SUBNAME_TEMPLATE_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__DB_SUBNAME_TEMPLATE:
				setDbSubnameTemplate(DB_SUBNAME_TEMPLATE_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__READER_CLASS_NAME:
				setReaderClassName(READER_CLASS_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				setVendor((SQLVendor)null);
				return;
			case RDBSchemaPackage.JDBC_DRIVER__META_DATA:
				getMetaData().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.JDBC_DRIVER__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.JDBC_DRIVER__IS_LOCAL:
				return isLocal != IS_LOCAL_EDEFAULT;
			case RDBSchemaPackage.JDBC_DRIVER__PRODUCT_NAME:
				return PRODUCT_NAME_EDEFAULT == null ? productName != null : !PRODUCT_NAME_EDEFAULT.equals(productName);
			case RDBSchemaPackage.JDBC_DRIVER__PROTOCOL:
				return PROTOCOL_EDEFAULT == null ? protocol != null : !PROTOCOL_EDEFAULT.equals(protocol);
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL:
				return SUBPROTOCOL_EDEFAULT == null ? subprotocol != null : !SUBPROTOCOL_EDEFAULT.equals(subprotocol);
			case RDBSchemaPackage.JDBC_DRIVER__DRIVER_CLASS_NAME:
				return DRIVER_CLASS_NAME_EDEFAULT == null ? driverClassName != null : !DRIVER_CLASS_NAME_EDEFAULT.equals(driverClassName);
			case RDBSchemaPackage.JDBC_DRIVER__DEFAULT_PORT_NUMBER:
				return DEFAULT_PORT_NUMBER_EDEFAULT == null ? defaultPortNumber != null : !DEFAULT_PORT_NUMBER_EDEFAULT.equals(defaultPortNumber);
			case RDBSchemaPackage.JDBC_DRIVER__SUBPROTOCOL_TEMPLATE:
				return SUBPROTOCOL_TEMPLATE_EDEFAULT == null ? subprotocolTemplate != null : !SUBPROTOCOL_TEMPLATE_EDEFAULT.equals(subprotocolTemplate);
			case RDBSchemaPackage.JDBC_DRIVER__HOST_SUBNAME_TEMPLATE:
				return HOST_SUBNAME_TEMPLATE_EDEFAULT == null ? hostSubnameTemplate != null : !HOST_SUBNAME_TEMPLATE_EDEFAULT.equals(hostSubnameTemplate);
			case RDBSchemaPackage.JDBC_DRIVER__PORT_SUBNAME_TEMPLATE:
				return PORT_SUBNAME_TEMPLATE_EDEFAULT == null ? portSubnameTemplate != null : !PORT_SUBNAME_TEMPLATE_EDEFAULT.equals(portSubnameTemplate);
			case RDBSchemaPackage.JDBC_DRIVER__DB_SUBNAME_TEMPLATE:
				return DB_SUBNAME_TEMPLATE_EDEFAULT == null ? dbSubnameTemplate != null : !DB_SUBNAME_TEMPLATE_EDEFAULT.equals(dbSubnameTemplate);
			case RDBSchemaPackage.JDBC_DRIVER__READER_CLASS_NAME:
				return READER_CLASS_NAME_EDEFAULT == null ? readerClassName != null : !READER_CLASS_NAME_EDEFAULT.equals(readerClassName);
			case RDBSchemaPackage.JDBC_DRIVER__VENDOR:
				return getVendor() != null;
			case RDBSchemaPackage.JDBC_DRIVER__META_DATA:
				return metaData != null && !metaData.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", isLocal: ");
		result.append(isLocal);
		result.append(", productName: ");
		result.append(productName);
		result.append(", protocol: ");
		result.append(protocol);
		result.append(", subprotocol: ");
		result.append(subprotocol);
		result.append(", driverClassName: ");
		result.append(driverClassName);
		result.append(", defaultPortNumber: ");
		result.append(defaultPortNumber);
		result.append(", subprotocolTemplate: ");
		result.append(subprotocolTemplate);
		result.append(", hostSubnameTemplate: ");
		result.append(hostSubnameTemplate);
		result.append(", portSubnameTemplate: ");
		result.append(portSubnameTemplate);
		result.append(", dbSubnameTemplate: ");
		result.append(dbSubnameTemplate);
		result.append(", readerClassName: ");
		result.append(readerClassName);
		result.append(')');
		return result.toString();
	}

} //JDBCDriverImpl
