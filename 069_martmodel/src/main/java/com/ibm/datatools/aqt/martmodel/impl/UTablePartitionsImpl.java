/*
 * Stores three string attributes (partitions, name, schema) that all default to null, and exposes
 * them through typed getters and setters and through EMF's reflective eGet, eSet, eUnset and
 * eIsSet, which dispatch on feature IDs 0, 1 and 2. Each setter stores the new value first and
 * then, only when an adapter is listening, sends a SET notification with the old and new values.
 * The same three IDs appear in those notifications, so listeners can tell which attribute changed.
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.UTablePartitions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>UTable Partitions</b></em>'.
 * <p>
 * The following features are implemented (feature IDs 0, 1 and 2):
 *   com.ibm.datatools.aqt.martmodel.impl.UTablePartitionsImpl#getPartitions <em>Partitions</em>
 *   com.ibm.datatools.aqt.martmodel.impl.UTablePartitionsImpl#getName <em>Name</em>
 *   com.ibm.datatools.aqt.martmodel.impl.UTablePartitionsImpl#getSchema <em>Schema</em>
 * </p>
 */
public class UTablePartitionsImpl extends EObjectImpl implements UTablePartitions {
    /**
     * The default value of the '{@link #getPartitions() <em>Partitions</em>}' attribute.
     * @see #getPartitions()
     */
    protected static final String PARTITIONS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPartitions() <em>Partitions</em>}' attribute.
     * @see #getPartitions()
     */
    protected String partitions = PARTITIONS_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getSchema() <em>Schema</em>}' attribute.
     * @see #getSchema()
     */
    protected static final String SCHEMA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSchema() <em>Schema</em>}' attribute.
     * @see #getSchema()
     */
    protected String schema = SCHEMA_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can create instances directly; all three
     * attributes start at their null defaults.
     */
    protected UTablePartitionsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Gives EMF the metaclass it uses to look up feature metadata for reflective access.
        return MartPackage.Literals.UTABLE_PARTITIONS;
    }

    @Override
    public String getPartitions() {
        return partitions;
    }

    @Override
    public void setPartitions(String newPartitions) {
        String oldPartitions = partitions;
        partitions = newPartitions;
        // The field has already changed at this point; the notification is only built when some
        // adapter is attached, so objects nobody observes skip the allocation.
        if (eNotificationRequired()) {
            // Feature ID 0 marks the partitions attribute; for example, setting "P1" over null
            // sends SET with old value null and new value "P1".
            eNotify(new ENotificationImpl(this, Notification.SET, 0,
                    oldPartitions, partitions));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1,
                    oldName, name));
        }
    }

    @Override
    public String getSchema() {
        return schema;
    }

    @Override
    public void setSchema(String newSchema) {
        String oldSchema = schema;
        schema = newSchema;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    2, oldSchema, schema));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getPartitions();
            case 1:
                return getName();
            case 2:
                return getSchema();
        }
        // IDs not handled here fall through to the inherited implementation.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // A value that is not a String throws ClassCastException before the field is
                // touched.
                setPartitions((String) newValue);
                return;
            case 1:
                setName((String) newValue);
                return;
            case 2:
                setSchema((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting just writes the null default through the setter, so listeners receive
                // an ordinary SET notification, not UNSET.
                setPartitions(PARTITIONS_EDEFAULT);
                return;
            case 1:
                setName(NAME_EDEFAULT);
                return;
            case 2:
                setSchema(SCHEMA_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // With a null default, the attribute counts as set exactly when it is non-null;
                // for example, after setPartitions("") this returns true, and after eUnset(0) it
                // returns false.
                return PARTITIONS_EDEFAULT == null ? partitions != null
                        : !PARTITIONS_EDEFAULT.equals(partitions);
            case 1:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 2:
                return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("nls")
    @Override
    public String toString() {
        // A proxy prints only the inherited text, without attribute values.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (partitions: "); //$NON-NLS-1$
        // A null attribute is appended as the text "null".
        result.append(partitions);
        result.append(", name: "); //$NON-NLS-1$
        result.append(name);
        result.append(", schema: "); //$NON-NLS-1$
        result.append(schema);
        result.append(')');
        return result.toString();
    }

} //UTablePartitionsImpl
