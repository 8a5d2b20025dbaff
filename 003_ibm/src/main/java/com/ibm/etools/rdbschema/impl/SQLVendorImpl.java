package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.JDBCDriver;
import com.ibm.etools.rdbschema.RDBConnectionFilter;
import com.ibm.etools.rdbschema.RDBNameValuePair;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLPrimitives;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.rdbschema.SQLVendorType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQLVendor</b></em>'.
 * @generated
 */
public class SQLVendorImpl extends EObjectImpl implements SQLVendor {
	protected static final SQLVendorType DOMAIN_TYPE_EDEFAULT = SQLVendorType.SQL92_LITERAL;

	protected SQLVendorType domainType = DOMAIN_TYPE_EDEFAULT;

	protected static final boolean ALLOW_SCHEMAS_EDEFAULT = false;

	protected boolean allowSchemas = ALLOW_SCHEMAS_EDEFAULT;

	protected static final boolean ALLOW_VIEWS_EDEFAULT = false;

	protected boolean allowViews = ALLOW_VIEWS_EDEFAULT;

	protected static final String DELIMITING_CHAR_EDEFAULT = null;

	protected String delimitingChar = DELIMITING_CHAR_EDEFAULT;

	protected static final String DEFAULT_SCHEMA_EDEFAULT = null;

	protected String defaultSchema = DEFAULT_SCHEMA_EDEFAULT;

	protected static final int DB_NAME_LENGTH_EDEFAULT = 0;

	protected int dbNameLength = DB_NAME_LENGTH_EDEFAULT;

	protected static final int SCH_NAME_LENGTH_EDEFAULT = 0;

	protected int schNameLength = SCH_NAME_LENGTH_EDEFAULT;

	protected static final int TBL_NAME_LENGTH_EDEFAULT = 0;

	protected int tblNameLength = TBL_NAME_LENGTH_EDEFAULT;

	protected static final int COL_NAME_LENGTH_EDEFAULT = 0;

	protected int colNameLength = COL_NAME_LENGTH_EDEFAULT;

	protected static final int VIEW_NAME_LENGTH_EDEFAULT = 0;

	protected int viewNameLength = VIEW_NAME_LENGTH_EDEFAULT;

	protected static final int IDX_NAME_LENGTH_EDEFAULT = 0;

	protected int idxNameLength = IDX_NAME_LENGTH_EDEFAULT;

	protected static final int PK_NAME_LENGTH_EDEFAULT = 0;

	protected int pkNameLength = PK_NAME_LENGTH_EDEFAULT;

	protected static final int FK_NAME_LENGTH_EDEFAULT = 0;

	protected int fkNameLength = FK_NAME_LENGTH_EDEFAULT;

	protected static final int CHK_NAME_LENGTH_EDEFAULT = 0;

	protected int chkNameLength = CHK_NAME_LENGTH_EDEFAULT;

	protected static final int PK_LENGTH_EDEFAULT = 0;

	protected int pkLength = PK_LENGTH_EDEFAULT;

	protected static final int FK_LENGTH_EDEFAULT = 0;

	protected int fkLength = FK_LENGTH_EDEFAULT;

	protected static final int CHK_LENGTH_EDEFAULT = 0;

	protected int chkLength = CHK_LENGTH_EDEFAULT;

	protected static final int UNI_LENGTH_EDEFAULT = 0;

	protected int uniLength = UNI_LENGTH_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected SQLPrimitives dataTypeSet;

	protected EList drivers;

	protected RDBConnectionFilter systemFilter;

	protected EList metaData;

	/**
	 * @generated
	 */
	public SQLVendorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_VENDOR;
	}

	public SQLVendorType getDomainType() {
		return domainType;
	}

	public void setDomainType(SQLVendorType newDomainType) {
		SQLVendorType oldDomainType = domainType;
		domainType = newDomainType == null ? DOMAIN_TYPE_EDEFAULT : newDomainType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__DOMAIN_TYPE, oldDomainType, domainType));
	}

	public boolean isAllowSchemas() {
		return allowSchemas;
	}

	public void setAllowSchemas(boolean newAllowSchemas) {
		boolean oldAllowSchemas = allowSchemas;
		allowSchemas = newAllowSchemas;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__ALLOW_SCHEMAS, oldAllowSchemas, allowSchemas));
	}

	public boolean isAllowViews() {
		return allowViews;
	}

	public void setAllowViews(boolean newAllowViews) {
		boolean oldAllowViews = allowViews;
		allowViews = newAllowViews;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__ALLOW_VIEWS, oldAllowViews, allowViews));
	}

	public String getDelimitingChar() {
		return delimitingChar;
	}

	public void setDelimitingChar(String newDelimitingChar) {
		String oldDelimitingChar = delimitingChar;
		delimitingChar = newDelimitingChar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__DELIMITING_CHAR, oldDelimitingChar, delimitingChar));
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultSchema(String newDefaultSchema) {
		String oldDefaultSchema = defaultSchema;
		defaultSchema = newDefaultSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__DEFAULT_SCHEMA, oldDefaultSchema, defaultSchema));
	}

	public int getDbNameLength() {
		return dbNameLength;
	}

	public void setDbNameLength(int newDbNameLength) {
		int oldDbNameLength = dbNameLength;
		dbNameLength = newDbNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__DB_NAME_LENGTH, oldDbNameLength, dbNameLength));
	}

	public int getSchNameLength() {
		return schNameLength;
	}

	public void setSchNameLength(int newSchNameLength) {
		int oldSchNameLength = schNameLength;
		schNameLength = newSchNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__SCH_NAME_LENGTH, oldSchNameLength, schNameLength));
	}

	public int getTblNameLength() {
		return tblNameLength;
	}

	public void setTblNameLength(int newTblNameLength) {
		int oldTblNameLength = tblNameLength;
		tblNameLength = newTblNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__TBL_NAME_LENGTH, oldTblNameLength, tblNameLength));
	}

	public int getColNameLength() {
		return colNameLength;
	}

	public void setColNameLength(int newColNameLength) {
		int oldColNameLength = colNameLength;
		colNameLength = newColNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__COL_NAME_LENGTH, oldColNameLength, colNameLength));
	}

	public int getViewNameLength() {
		return viewNameLength;
	}

	public void setViewNameLength(int newViewNameLength) {
		int oldViewNameLength = viewNameLength;
		viewNameLength = newViewNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__VIEW_NAME_LENGTH, oldViewNameLength, viewNameLength));
	}

	public int getIdxNameLength() {
		return idxNameLength;
	}

	public void setIdxNameLength(int newIdxNameLength) {
		int oldIdxNameLength = idxNameLength;
		idxNameLength = newIdxNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__IDX_NAME_LENGTH, oldIdxNameLength, idxNameLength));
	}

	public int getPkNameLength() {
		return pkNameLength;
	}

	public void setPkNameLength(int newPkNameLength) {
		int oldPkNameLength = pkNameLength;
		pkNameLength = newPkNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__PK_NAME_LENGTH, oldPkNameLength, pkNameLength));
	}

	public int getFkNameLength() {
		return fkNameLength;
	}

	public void setFkNameLength(int newFkNameLength) {
		int oldFkNameLength = fkNameLength;
		fkNameLength = newFkNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__FK_NAME_LENGTH, oldFkNameLength, fkNameLength));
	}

	public int getChkNameLength() {
		return chkNameLength;
	}

	public void setChkNameLength(int newChkNameLength) {
		int oldChkNameLength = chkNameLength;
		chkNameLength = newChkNameLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__CHK_NAME_LENGTH, oldChkNameLength, chkNameLength));
	}

	public int getPkLength() {
		return pkLength;
	}

	public void setPkLength(int newPkLength) {
		int oldPkLength = pkLength;
		pkLength = newPkLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__PK_LENGTH, oldPkLength, pkLength));
	}

	public int getFkLength() {
		return fkLength;
	}

	public void setFkLength(int newFkLength) {
		int oldFkLength = fkLength;
		fkLength = newFkLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__FK_LENGTH, oldFkLength, fkLength));
	}

	public int getChkLength() {
		return chkLength;
	}

	public void setChkLength(int newChkLength) {
		int oldChkLength = chkLength;
		chkLength = newChkLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__CHK_LENGTH, oldChkLength, chkLength));
	}

	public int getUniLength() {
		return uniLength;
	}

	public void setUniLength(int newUniLength) {
		int oldUniLength = uniLength;
		uniLength = newUniLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__UNI_LENGTH, oldUniLength, uniLength));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__ID, oldId, id));
	}

	public SQLPrimitives getDataTypeSet() {
		if (dataTypeSet != null && dataTypeSet.eIsProxy()) {
			InternalEObject oldDataTypeSet = (InternalEObject)dataTypeSet;
			dataTypeSet = (SQLPrimitives)eResolveProxy(oldDataTypeSet);
			if (dataTypeSet != oldDataTypeSet) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_VENDOR__DATA_TYPE_SET, oldDataTypeSet, dataTypeSet));
			}
		}
		return dataTypeSet;
	}

	public SQLPrimitives basicGetDataTypeSet() {
		return dataTypeSet;
	}

	public void setDataTypeSet(SQLPrimitives newDataTypeSet) {
		SQLPrimitives oldDataTypeSet = dataTypeSet;
		dataTypeSet = newDataTypeSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__DATA_TYPE_SET, oldDataTypeSet, dataTypeSet));
	}

	public EList getDrivers() {
		if (drivers == null) {
			drivers = new EObjectContainmentWithInverseEList<JDBCDriver>(JDBCDriver.class, this, RDBSchemaPackage.SQL_VENDOR__DRIVERS, RDBSchemaPackage.JDBC_DRIVER__VENDOR);
		}
		return drivers;
	}

	public RDBConnectionFilter getSystemFilter() {
		return systemFilter;
	}

	public NotificationChain basicSetSystemFilter(RDBConnectionFilter newSystemFilter, NotificationChain msgs) {
		RDBConnectionFilter oldSystemFilter = systemFilter;
		systemFilter = newSystemFilter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER, oldSystemFilter, newSystemFilter);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSystemFilter(RDBConnectionFilter newSystemFilter) {
		if (newSystemFilter != systemFilter) {
			NotificationChain msgs = null;
			if (systemFilter != null)
				msgs = ((InternalEObject)systemFilter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER, null, msgs);
			if (newSystemFilter != null)
				msgs = ((InternalEObject)newSystemFilter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER, null, msgs);
			msgs = basicSetSystemFilter(newSystemFilter, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER, newSystemFilter, newSystemFilter));
	}

	public EList getMetaData() {
		if (metaData == null) {
			metaData = new EObjectContainmentEList<RDBNameValuePair>(RDBNameValuePair.class, this, RDBSchemaPackage.SQL_VENDOR__META_DATA);
		}
		return metaData;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_VENDOR__DRIVERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDrivers()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_VENDOR__DRIVERS:
				return ((InternalEList<?>)getDrivers()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER:
				return basicSetSystemFilter(null, msgs);
			case RDBSchemaPackage.SQL_VENDOR__META_DATA:
				return ((InternalEList<?>)getMetaData()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_VENDOR__DOMAIN_TYPE:
				return getDomainType();
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_SCHEMAS:
				return isAllowSchemas();
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_VIEWS:
				return isAllowViews();
			case RDBSchemaPackage.SQL_VENDOR__DELIMITING_CHAR:
				return getDelimitingChar();
			case RDBSchemaPackage.SQL_VENDOR__DEFAULT_SCHEMA:
				return getDefaultSchema();
			case RDBSchemaPackage.SQL_VENDOR__DB_NAME_LENGTH:
				return getDbNameLength();
			case RDBSchemaPackage.SQL_VENDOR__SCH_NAME_LENGTH:
				return getSchNameLength();
			case RDBSchemaPackage.SQL_VENDOR__TBL_NAME_LENGTH:
				return getTblNameLength();
			case RDBSchemaPackage.SQL_VENDOR__COL_NAME_LENGTH:
				return getColNameLength();
			case RDBSchemaPackage.SQL_VENDOR__VIEW_NAME_LENGTH:
				return getViewNameLength();
			case RDBSchemaPackage.SQL_VENDOR__IDX_NAME_LENGTH:
				return getIdxNameLength();
			case RDBSchemaPackage.SQL_VENDOR__PK_NAME_LENGTH:
				return getPkNameLength();
			case RDBSchemaPackage.SQL_VENDOR__FK_NAME_LENGTH:
				return getFkNameLength();
			case RDBSchemaPackage.SQL_VENDOR__CHK_NAME_LENGTH:
				return getChkNameLength();
			case RDBSchemaPackage.SQL_VENDOR__PK_LENGTH:
				return getPkLength();
			case RDBSchemaPackage.SQL_VENDOR__FK_LENGTH:
				return getFkLength();
			case RDBSchemaPackage.SQL_VENDOR__CHK_LENGTH:
				return getChkLength();
			case RDBSchemaPackage.SQL_VENDOR__UNI_LENGTH:
				return getUniLength();
			case RDBSchemaPackage.SQL_VENDOR__ID:
				return getId();
			case RDBSchemaPackage.SQL_VENDOR__DATA_TYPE_SET:
				if (resolve) return getDataTypeSet();
				return basicGetDataTypeSet();
			case RDBSchemaPackage.SQL_VENDOR__DRIVERS:
				return getDrivers();
			case RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER:
				return getSystemFilter();
			case RDBSchemaPackage.SQL_VENDOR__META_DATA:
				return getMetaData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_VENDOR__DOMAIN_TYPE:
				setDomainType((SQLVendorType)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_SCHEMAS:
				setAllowSchemas((Boolean)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_VIEWS:
				setAllowViews((Boolean)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DELIMITING_CHAR:
				setDelimitingChar((String)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DEFAULT_SCHEMA:
				setDefaultSchema((String)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DB_NAME_LENGTH:
				setDbNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__SCH_NAME_LENGTH:
				setSchNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__TBL_NAME_LENGTH:
				setTblNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__COL_NAME_LENGTH:
				setColNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__VIEW_NAME_LENGTH:
				setViewNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__IDX_NAME_LENGTH:
				setIdxNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__PK_NAME_LENGTH:
				setPkNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__FK_NAME_LENGTH:
				setFkNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__CHK_NAME_LENGTH:
				setChkNameLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__PK_LENGTH:
				setPkLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__FK_LENGTH:
				setFkLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__CHK_LENGTH:
				setChkLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__UNI_LENGTH:
				setUniLength((Integer)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__ID:
				setId((String)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DATA_TYPE_SET:
				setDataTypeSet((SQLPrimitives)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DRIVERS:
				getDrivers().clear();
				getDrivers().addAll((Collection<? extends JDBCDriver>)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER:
				setSystemFilter((RDBConnectionFilter)newValue);
				return;
			case RDBSchemaPackage.SQL_VENDOR__META_DATA:
				getMetaData().clear();
				getMetaData().addAll((Collection<? extends RDBNameValuePair>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_VENDOR__DOMAIN_TYPE:
				setDomainType(DOMAIN_TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_SCHEMAS:
				setAllowSchemas(ALLOW_SCHEMAS_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_VIEWS:
				setAllowViews(ALLOW_VIEWS_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DELIMITING_CHAR:
				setDelimitingChar(DELIMITING_CHAR_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DEFAULT_SCHEMA:
				setDefaultSchema(DEFAULT_SCHEMA_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DB_NAME_LENGTH:
				setDbNameLength(DB_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__SCH_NAME_LENGTH:
				setSchNameLength(SCH_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__TBL_NAME_LENGTH:
				setTblNameLength(TBL_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__COL_NAME_LENGTH:
				setColNameLength(COL_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__VIEW_NAME_LENGTH:
				setViewNameLength(VIEW_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__IDX_NAME_LENGTH:
				setIdxNameLength(IDX_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__PK_NAME_LENGTH:
				setPkNameLength(PK_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__FK_NAME_LENGTH:
				setFkNameLength(FK_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__CHK_NAME_LENGTH:
				setChkNameLength(CHK_NAME_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__PK_LENGTH:
				setPkLength(PK_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__FK_LENGTH:
				setFkLength(FK_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__CHK_LENGTH:
				setChkLength(CHK_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__UNI_LENGTH:
				setUniLength(UNI_LENGTH_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__ID:
				setId(ID_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DATA_TYPE_SET:
				setDataTypeSet((SQLPrimitives)null);
				return;
			case RDBSchemaPackage.SQL_VENDOR__DRIVERS:
				getDrivers().clear();
				return;
			case RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER:
				setSystemFilter((RDBConnectionFilter)null);
				return;
			case RDBSchemaPackage.SQL_VENDOR__META_DATA:
				getMetaData().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_VENDOR__DOMAIN_TYPE:
				return domainType != DOMAIN_TYPE_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_SCHEMAS:
				return allowSchemas != ALLOW_SCHEMAS_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__ALLOW_VIEWS:
				return allowViews != ALLOW_VIEWS_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__DELIMITING_CHAR:
				return DELIMITING_CHAR_EDEFAULT == null ? delimitingChar != null : !DELIMITING_CHAR_EDEFAULT.equals(delimitingChar);
			case RDBSchemaPackage.SQL_VENDOR__DEFAULT_SCHEMA:
				return DEFAULT_SCHEMA_EDEFAULT == null ? defaultSchema != null : !DEFAULT_SCHEMA_EDEFAULT.equals(defaultSchema);
			case RDBSchemaPackage.SQL_VENDOR__DB_NAME_LENGTH:
				return dbNameLength != DB_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__SCH_NAME_LENGTH:
				return schNameLength != SCH_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__TBL_NAME_LENGTH:
				return tblNameLength != TBL_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__COL_NAME_LENGTH:
				return colNameLength != COL_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__VIEW_NAME_LENGTH:
				return viewNameLength != VIEW_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__IDX_NAME_LENGTH:
				return idxNameLength != IDX_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__PK_NAME_LENGTH:
				return pkNameLength != PK_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__FK_NAME_LENGTH:
				return fkNameLength != FK_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__CHK_NAME_LENGTH:
				return chkNameLength != CHK_NAME_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__PK_LENGTH:
				return pkLength != PK_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__FK_LENGTH:
				return fkLength != FK_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__CHK_LENGTH:
				return chkLength != CHK_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__UNI_LENGTH:
				return uniLength != UNI_LENGTH_EDEFAULT;
			case RDBSchemaPackage.SQL_VENDOR__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case RDBSchemaPackage.SQL_VENDOR__DATA_TYPE_SET:
				return dataTypeSet != null;
			case RDBSchemaPackage.SQL_VENDOR__DRIVERS:
				return drivers != null && !drivers.isEmpty();
			case RDBSchemaPackage.SQL_VENDOR__SYSTEM_FILTER:
				return systemFilter != null;
			case RDBSchemaPackage.SQL_VENDOR__META_DATA:
				return metaData != null && !metaData.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (domainType: ");
		result.append(domainType);
		result.append(", allowSchemas: ");
		result.append(allowSchemas);
		result.append(", allowViews: ");
		result.append(allowViews);
		result.append(", delimitingChar: ");
		result.append(delimitingChar);
		result.append(", defaultSchema: ");
		result.append(defaultSchema);
		result.append(", dbNameLength: ");
		result.append(dbNameLength);
		result.append(", schNameLength: ");
		result.append(schNameLength);
		result.append(", tblNameLength: ");
		result.append(tblNameLength);
		result.append(", colNameLength: ");
		result.append(colNameLength);
		result.append(", viewNameLength: ");
		result.append(viewNameLength);
		result.append(", idxNameLength: ");
		result.append(idxNameLength);
		result.append(", pkNameLength: ");
		result.append(pkNameLength);
		result.append(", fkNameLength: ");
		result.append(fkNameLength);
		result.append(", chkNameLength: ");
		result.append(chkNameLength);
		result.append(", pkLength: ");
		result.append(pkLength);
		result.append(", fkLength: ");
		result.append(fkLength);
		result.append(", chkLength: ");
		result.append(chkLength);
		result.append(", uniLength: ");
		result.append(uniLength);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //SQLVendorImpl
