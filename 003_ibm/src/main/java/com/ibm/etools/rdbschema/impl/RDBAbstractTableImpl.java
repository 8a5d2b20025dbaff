package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAbstractColumn;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.RDBDefiner;
import com.ibm.etools.rdbschema.RDBSchema;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.rdbschema.RDBTableType;
import com.ibm.etools.sqlquery.RDBView;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>RDBAbstractTable</b></em>'.
 * @generated
 */
public class RDBAbstractTableImpl extends RDBDocumentRootImpl implements RDBAbstractTable {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String COMMENTS_EDEFAULT = null;

	protected String comments = COMMENTS_EDEFAULT;

	protected static final RDBTableType TABLE_TYPE_EDEFAULT = RDBTableType.BASE_LITERAL;

	protected RDBTableType tableType = TABLE_TYPE_EDEFAULT;

	protected RDBDefiner definer;

	protected RDBAbstractTable isA;

	protected RDBDatabase database;

	protected RDBSchema schema;

	protected RDBAbstractTable parent;

	protected RDBStructuredType RDBStructuredType;

	protected EList columns;

	protected RDBStructuredType typeStructure;

	protected EList RDBView;

	/**
	 * @generated
	 */
	public RDBAbstractTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_ABSTRACT_TABLE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__NAME, oldName, name));
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__COMMENTS, oldComments, comments));
	}

	public RDBTableType getTableType() {
		return tableType;
	}

	public void setTableType(RDBTableType newTableType) {
		RDBTableType oldTableType = tableType;
		tableType = newTableType == null ? TABLE_TYPE_EDEFAULT : newTableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__TABLE_TYPE, oldTableType, tableType));
	}

	public RDBDefiner getDefiner() {
		if (definer != null && definer.eIsProxy()) {
			InternalEObject oldDefiner = (InternalEObject)definer;
			definer = (RDBDefiner)eResolveProxy(oldDefiner);
			if (definer != oldDefiner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER, oldDefiner, definer));
			}
		}
		return definer;
	}

	public RDBDefiner basicGetDefiner() {
		return definer;
	}

	public NotificationChain basicSetDefiner(RDBDefiner newDefiner, NotificationChain msgs) {
		RDBDefiner oldDefiner = definer;
		definer = newDefiner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER, oldDefiner, newDefiner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefiner(RDBDefiner newDefiner) {
		if (newDefiner != definer) {
			NotificationChain msgs = null;
			if (definer != null)
				msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__TABLE, RDBDefiner.class, msgs);
			if (newDefiner != null)
				msgs = ((InternalEObject)newDefiner).eInverseAdd(this, RDBSchemaPackage.RDB_DEFINER__TABLE, RDBDefiner.class, msgs);
			msgs = basicSetDefiner(newDefiner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER, newDefiner, newDefiner));
	}

	public RDBAbstractTable getIsA() {
		if (isA != null && isA.eIsProxy()) {
			InternalEObject oldIsA = (InternalEObject)isA;
			isA = (RDBAbstractTable)eResolveProxy(oldIsA);
			if (isA != oldIsA) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A, oldIsA, isA));
			}
		}
		return isA;
	}

	public RDBAbstractTable basicGetIsA() {
		return isA;
	}

	public void setIsA(RDBAbstractTable newIsA) {
		RDBAbstractTable oldIsA = isA;
		isA = newIsA;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A, oldIsA, isA));
	}

	public RDBDatabase getDatabase() {
		if (database != null && database.eIsProxy()) {
			InternalEObject oldDatabase = (InternalEObject)database;
			database = (RDBDatabase)eResolveProxy(oldDatabase);
			if (database != oldDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE, oldDatabase, database));
			}
		}
		return database;
	}

	public RDBDatabase basicGetDatabase() {
		return database;
	}

	public NotificationChain basicSetDatabase(RDBDatabase newDatabase, NotificationChain msgs) {
		RDBDatabase oldDatabase = database;
		database = newDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE, oldDatabase, newDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatabase(RDBDatabase newDatabase) {
		if (newDatabase != database) {
			NotificationChain msgs = null;
			if (database != null)
				msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP, RDBDatabase.class, msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP, RDBDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE, newDatabase, newDatabase));
	}

	public RDBSchema getSchema() {
		if (schema != null && schema.eIsProxy()) {
			InternalEObject oldSchema = (InternalEObject)schema;
			schema = (RDBSchema)eResolveProxy(oldSchema);
			if (schema != oldSchema) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA, oldSchema, schema));
			}
		}
		return schema;
	}

	public RDBSchema basicGetSchema() {
		return schema;
	}

	public NotificationChain basicSetSchema(RDBSchema newSchema, NotificationChain msgs) {
		RDBSchema oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA, oldSchema, newSchema);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSchema(RDBSchema newSchema) {
		if (newSchema != schema) {
			NotificationChain msgs = null;
			if (schema != null)
				msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__TABLES, RDBSchema.class, msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, RDBSchemaPackage.RDB_SCHEMA__TABLES, RDBSchema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA, newSchema, newSchema));
	}

	public RDBAbstractTable getParent() {
		if (parent != null && parent.eIsProxy()) {
			InternalEObject oldParent = (InternalEObject)parent;
			parent = (RDBAbstractTable)eResolveProxy(oldParent);
			if (parent != oldParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT, oldParent, parent));
			}
		}
		return parent;
	}

	public RDBAbstractTable basicGetParent() {
		return parent;
	}

	public void setParent(RDBAbstractTable newParent) {
		RDBAbstractTable oldParent = parent;
		parent = newParent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT, oldParent, parent));
	}

	public RDBStructuredType getRDBStructuredType() {
		if (RDBStructuredType != null && RDBStructuredType.eIsProxy()) {
			InternalEObject oldRDBStructuredType = (InternalEObject)RDBStructuredType;
			RDBStructuredType = (RDBStructuredType)eResolveProxy(oldRDBStructuredType);
			if (RDBStructuredType != oldRDBStructuredType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE, oldRDBStructuredType, RDBStructuredType));
			}
		}
		return RDBStructuredType;
	}

	public RDBStructuredType basicGetRDBStructuredType() {
		return RDBStructuredType;
	}

	public void setRDBStructuredType(RDBStructuredType newRDBStructuredType) {
		RDBStructuredType oldRDBStructuredType = RDBStructuredType;
		RDBStructuredType = newRDBStructuredType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE, oldRDBStructuredType, RDBStructuredType));
	}

	public EList getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentWithInverseEList<RDBAbstractColumn>(RDBAbstractColumn.class, this, RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS, RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE);
		}
		return columns;
	}

	public RDBStructuredType getTypeStructure() {
		if (typeStructure != null && typeStructure.eIsProxy()) {
			InternalEObject oldTypeStructure = (InternalEObject)typeStructure;
			typeStructure = (RDBStructuredType)eResolveProxy(oldTypeStructure);
			if (typeStructure != oldTypeStructure) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE, oldTypeStructure, typeStructure));
			}
		}
		return typeStructure;
	}

	public RDBStructuredType basicGetTypeStructure() {
		return typeStructure;
	}

	public NotificationChain basicSetTypeStructure(RDBStructuredType newTypeStructure, NotificationChain msgs) {
		RDBStructuredType oldTypeStructure = typeStructure;
		typeStructure = newTypeStructure;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE, oldTypeStructure, newTypeStructure);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTypeStructure(RDBStructuredType newTypeStructure) {
		if (newTypeStructure != typeStructure) {
			NotificationChain msgs = null;
			if (typeStructure != null)
				msgs = ((InternalEObject)typeStructure).eInverseRemove(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE, RDBStructuredType.class, msgs);
			if (newTypeStructure != null)
				msgs = ((InternalEObject)newTypeStructure).eInverseAdd(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE, RDBStructuredType.class, msgs);
			msgs = basicSetTypeStructure(newTypeStructure, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE, newTypeStructure, newTypeStructure));
	}

	public EList getRDBView() {
		if (RDBView == null) {
			RDBView = new EObjectResolvingEList<RDBView>(RDBView.class, this, RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_VIEW);
		}
		return RDBView;
	}

	/**
	 * @generated NOT
	 */
	public boolean isATable() {
		// By the table's kind.
		return getTableType() == RDBTableType.BASE_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean isAView() {
		// By the table's kind.
		return getTableType() == RDBTableType.VIEW_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean isAGlobalTemporaryTable() {
		// By the table's kind.
		return getTableType() == RDBTableType.GLOBAL_TEMPORARY_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean isALocalTemporaryTable() {
		// By the table's kind.
		return getTableType() == RDBTableType.LOCAL_TEMPORARY_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean isANickName() {
		// By the table's kind.
		return getTableType() == RDBTableType.NICKNAME_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean isAnAlias() {
		// By the table's kind.
		return getTableType() == RDBTableType.ALIAS_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean isASynonym() {
		// By the table's kind.
		return getTableType() == RDBTableType.SYNONYM_LITERAL;
	}

	/**
	 * @generated NOT
	 */
	public boolean hasSchema() {
		// Set when it refers to one.
		return getSchema() != null;
	}

	/**
	 * @generated NOT
	 */
	public String getQualifiedName() {
		// The schema's name and the table's, as SQL names it.
		return getSchema() == null ? getName() : getSchema().getName() + "." + getName();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER:
				if (definer != null)
					msgs = ((InternalEObject)definer).eInverseRemove(this, RDBSchemaPackage.RDB_DEFINER__TABLE, RDBDefiner.class, msgs);
				return basicSetDefiner((RDBDefiner)otherEnd, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE:
				if (database != null)
					msgs = ((InternalEObject)database).eInverseRemove(this, RDBSchemaPackage.RDB_DATABASE__TABLE_GROUP, RDBDatabase.class, msgs);
				return basicSetDatabase((RDBDatabase)otherEnd, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA:
				if (schema != null)
					msgs = ((InternalEObject)schema).eInverseRemove(this, RDBSchemaPackage.RDB_SCHEMA__TABLES, RDBSchema.class, msgs);
				return basicSetSchema((RDBSchema)otherEnd, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getColumns()).basicAdd(otherEnd, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE:
				if (typeStructure != null)
					msgs = ((InternalEObject)typeStructure).eInverseRemove(this, RDBSchemaPackage.RDB_STRUCTURED_TYPE__TYPE_TABLE, RDBStructuredType.class, msgs);
				return basicSetTypeStructure((RDBStructuredType)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER:
				return basicSetDefiner(null, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE:
				return basicSetDatabase(null, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA:
				return basicSetSchema(null, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE:
				return basicSetTypeStructure(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__NAME:
				return getName();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COMMENTS:
				return getComments();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TABLE_TYPE:
				return getTableType();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER:
				if (resolve) return getDefiner();
				return basicGetDefiner();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A:
				if (resolve) return getIsA();
				return basicGetIsA();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE:
				if (resolve) return getDatabase();
				return basicGetDatabase();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA:
				if (resolve) return getSchema();
				return basicGetSchema();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT:
				if (resolve) return getParent();
				return basicGetParent();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE:
				if (resolve) return getRDBStructuredType();
				return basicGetRDBStructuredType();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS:
				return getColumns();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE:
				if (resolve) return getTypeStructure();
				return basicGetTypeStructure();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_VIEW:
				return getRDBView();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__NAME:
				setName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COMMENTS:
				setComments((String)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TABLE_TYPE:
				setTableType((RDBTableType)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER:
				setDefiner((RDBDefiner)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A:
				setIsA((RDBAbstractTable)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE:
				setDatabase((RDBDatabase)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA:
				setSchema((RDBSchema)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT:
				setParent((RDBAbstractTable)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE:
				setRDBStructuredType((RDBStructuredType)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends RDBAbstractColumn>)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE:
				setTypeStructure((RDBStructuredType)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_VIEW:
				getRDBView().clear();
				getRDBView().addAll((Collection<? extends RDBView>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TABLE_TYPE:
				setTableType(TABLE_TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER:
				setDefiner((RDBDefiner)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A:
				setIsA((RDBAbstractTable)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE:
				setDatabase((RDBDatabase)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA:
				setSchema((RDBSchema)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT:
				setParent((RDBAbstractTable)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE:
				setRDBStructuredType((RDBStructuredType)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS:
				getColumns().clear();
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE:
				setTypeStructure((RDBStructuredType)null);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_VIEW:
				getRDBView().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TABLE_TYPE:
				return tableType != TABLE_TYPE_EDEFAULT;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DEFINER:
				return definer != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__IS_A:
				return isA != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__DATABASE:
				return database != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__SCHEMA:
				return schema != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__PARENT:
				return parent != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_STRUCTURED_TYPE:
				return RDBStructuredType != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS:
				return columns != null && !columns.isEmpty();
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__TYPE_STRUCTURE:
				return typeStructure != null;
			case RDBSchemaPackage.RDB_ABSTRACT_TABLE__RDB_VIEW:
				return RDBView != null && !RDBView.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", comments: ");
		result.append(comments);
		result.append(", tableType: ");
		result.append(tableType);
		result.append(')');
		return result.toString();
	}

} //RDBAbstractTableImpl
