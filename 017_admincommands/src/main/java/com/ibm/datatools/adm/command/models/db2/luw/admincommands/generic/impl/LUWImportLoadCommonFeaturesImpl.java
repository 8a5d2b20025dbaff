/*
 * Models a set of command options and results as an EMF object: two string path lists, five
 * string-to-string modifier maps, a contained method-details object, row and warning counts, and a
 * reference to a table. Each feature has a numeric ID from 0 to 10, and the reflective eGet, eSet,
 * eUnset and eIsSet methods switch on that ID to reach the typed accessors. The IDs used in the
 * getters, the notifications and the switches must therefore agree. Lists and maps are created on
 * first access. The method reference keeps its container link in step through eInverseAdd and
 * eInverseRemove, and the table reference resolves proxies lazily.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW Import Load Common Features</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getLobPaths <em>Lob Paths</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getXmlPaths <em>Xml Paths</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getModifiersGeneric <em>Modifiers Generic</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getModifiersASCDEL <em>Modifiers ASCDEL</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getModifiersASC <em>Modifiers ASC</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getModifiersDEL <em>Modifiers DEL</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getModifiersIXF <em>Modifiers IXF</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getMethod <em>Method</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getRowCount <em>Row Count</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getWarningCount <em>Warning Count</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadCommonFeaturesImpl#getTable <em>Table</em>}</li>
 * </ul>
 * </p>
 */
public class LUWImportLoadCommonFeaturesImpl extends EObjectImpl implements LUWImportLoadCommonFeatures {
    /**
     * The cached value of the '{@link #getLobPaths() <em>Lob Paths</em>}' attribute list.
     *
     * @see #getLobPaths()
     */
    protected EList<String> lobPaths;

    /**
     * The cached value of the '{@link #getXmlPaths() <em>Xml Paths</em>}' attribute list.
     *
     * @see #getXmlPaths()
     */
    protected EList<String> xmlPaths;

    /**
     * The cached value of the '{@link #getModifiersGeneric() <em>Modifiers Generic</em>}' map.
     *
     * @see #getModifiersGeneric()
     */
    protected EMap<String, String> modifiersGeneric;

    /**
     * The cached value of the '{@link #getModifiersASCDEL() <em>Modifiers ASCDEL</em>}' map.
     *
     * @see #getModifiersASCDEL()
     */
    protected EMap<String, String> modifiersASCDEL;

    /**
     * The cached value of the '{@link #getModifiersASC() <em>Modifiers ASC</em>}' map.
     *
     * @see #getModifiersASC()
     */
    protected EMap<String, String> modifiersASC;

    /**
     * The cached value of the '{@link #getModifiersDEL() <em>Modifiers DEL</em>}' map.
     *
     * @see #getModifiersDEL()
     */
    protected EMap<String, String> modifiersDEL;

    /**
     * The cached value of the '{@link #getModifiersIXF() <em>Modifiers IXF</em>}' map.
     *
     * @see #getModifiersIXF()
     */
    protected EMap<String, String> modifiersIXF;

    /**
     * The cached value of the '{@link #getMethod() <em>Method</em>}' containment reference.
     *
     * @see #getMethod()
     */
    protected LUWImportLoadMethodDetails method;

    /**
     * The default value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
     *
     * @see #getRowCount()
     */
    protected static final int ROW_COUNT_EDEFAULT = -1;

    /**
     * The cached value of the '{@link #getRowCount() <em>Row Count</em>}' attribute.
     *
     * @see #getRowCount()
     */
    protected int rowCount = ROW_COUNT_EDEFAULT;

    /**
     * The default value of the '{@link #getWarningCount() <em>Warning Count</em>}' attribute.
     *
     * @see #getWarningCount()
     */
    protected static final int WARNING_COUNT_EDEFAULT = -1;

    /**
     * The cached value of the '{@link #getWarningCount() <em>Warning Count</em>}' attribute.
     *
     * @see #getWarningCount()
     */
    protected int warningCount = WARNING_COUNT_EDEFAULT;

    /**
     * The cached value of the '{@link #getTable() <em>Table</em>}' reference.
     *
     * @see #getTable()
     */
    protected Table table;

    /**
     * Leaves every list and map null until its getter runs, both counts at -1, and both the method
     * and the table null.
     */
    protected LUWImportLoadCommonFeaturesImpl() {
        super();
    }

    /**
     * Gives the EMF reflective machinery the metaclass whose features line up with IDs 0 to 10 in
     * the switches below.
     */
    @Override
    protected EClass eStaticClass() {
        return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_COMMON_FEATURES;
    }

    @Override
    public EList<String> getLobPaths() {
        // Created on first call and bound to this object as feature 0, so changes notify
        // listeners. EDataTypeUniqueEList rejects a string that is already present, so adding the
        // same path twice leaves one entry.
        if (lobPaths == null) {
            lobPaths = new EDataTypeUniqueEList<String>(String.class, this, 0);
        }
        return lobPaths;
    }

    @Override
    public EList<String> getXmlPaths() {
        // Same lazy, duplicate-free list as lobPaths, but bound as feature 1.
        if (xmlPaths == null) {
            xmlPaths = new EDataTypeUniqueEList<String>(String.class, this, 1);
        }
        return xmlPaths;
    }

    @Override
    public EMap<String, String> getModifiersGeneric() {
        // Created on first call as feature 2, with LUWImportLoadModifiersMapEntryImpl entries that
        // this object contains. That containment is why eInverseRemove sends feature 2 to this
        // map's basicRemove.
        if (modifiersGeneric == null) {
            modifiersGeneric = new EcoreEMap<String, String>(
                    LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY,
                    LUWImportLoadModifiersMapEntryImpl.class, this, 2);
        }
        return modifiersGeneric;
    }

    @Override
    public EMap<String, String> getModifiersASCDEL() {
        // Same lazy pattern as getModifiersGeneric, bound to feature 3. Each of the five maps
        // needs its own ID, because eGet, eSet, eUnset, eIsSet and eInverseRemove select the map
        // by that number.
        if (modifiersASCDEL == null) {
            modifiersASCDEL = new EcoreEMap<String, String>(
                    LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY,
                    LUWImportLoadModifiersMapEntryImpl.class, this, 3);
        }
        return modifiersASCDEL;
    }

    @Override
    public EMap<String, String> getModifiersASC() {
        if (modifiersASC == null) {
            // Lazy map bound to feature 4.
            modifiersASC = new EcoreEMap<String, String>(
                    LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY,
                    LUWImportLoadModifiersMapEntryImpl.class, this, 4);
        }
        return modifiersASC;
    }

    @Override
    public EMap<String, String> getModifiersDEL() {
        if (modifiersDEL == null) {
            // Lazy map bound to feature 5.
            modifiersDEL = new EcoreEMap<String, String>(
                    LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY,
                    LUWImportLoadModifiersMapEntryImpl.class, this, 5);
        }
        return modifiersDEL;
    }

    @Override
    public EMap<String, String> getModifiersIXF() {
        if (modifiersIXF == null) {
            // Lazy map bound to feature 6.
            modifiersIXF = new EcoreEMap<String, String>(
                    LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_MODIFIERS_MAP_ENTRY,
                    LUWImportLoadModifiersMapEntryImpl.class, this, 6);
        }
        return modifiersIXF;
    }

    @Override
    public LUWImportLoadMethodDetails getMethod() {
        return method;
    }

    /**
     * Stores the new method without touching container links, so callers that change containment
     * must call eInverseAdd or eInverseRemove themselves. The SET notification becomes the chain
     * when msgs is null, or is appended to it otherwise. Nothing is dispatched here, so the caller
     * must dispatch the returned chain.
     */
    public NotificationChain basicSetMethod(LUWImportLoadMethodDetails newMethod, NotificationChain msgs) {
        LUWImportLoadMethodDetails oldMethod = method;
        method = newMethod;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldMethod, newMethod);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setMethod(LUWImportLoadMethodDetails newMethod) {
        // This is an identity check. A different object detaches the old method, attaches the new
        // one, stores it, and then sends all queued notifications together.
        if (newMethod != method) {
            NotificationChain msgs = null;
            if (method != null) {
                // Tells the old method it is no longer contained here. EOPPOSITE_FEATURE_BASE - 7
                // is the EMF form for containment feature 7 when it has no explicit opposite.
                msgs = ((InternalEObject) method).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            }
            if (newMethod != null) {
                // Registers this object as the new method's container before the field changes.
                msgs = ((InternalEObject) newMethod).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            }
            // Storing last and dispatching once means listeners see the detach, the attach and the
            // set only after all three have happened.
            msgs = basicSetMethod(newMethod, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newMethod, newMethod));
        }
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public void setRowCount(int newRowCount) {
        // There is no equality check, so every call notifies. Because eIsSet treats -1 as unset,
        // setRowCount(-1) makes the feature read as unset.
        int oldRowCount = rowCount;
        rowCount = newRowCount;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldRowCount, rowCount));
        }
    }

    @Override
    public int getWarningCount() {
        return warningCount;
    }

    @Override
    public void setWarningCount(int newWarningCount) {
        // Behaves like setRowCount: it always notifies, and -1 counts as unset.
        int oldWarningCount = warningCount;
        warningCount = newWarningCount;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldWarningCount, warningCount));
        }
    }

    @Override
    public Table getTable() {
        // If the stored table is a proxy, eResolveProxy tries to find the real object. On success
        // the field is replaced and a RESOLVE notification, not a SET, goes out. If it cannot be
        // resolved the same proxy comes back, the identity check fails, and nothing is sent.
        if (table != null && table.eIsProxy()) {
            InternalEObject oldTable = (InternalEObject) table;
            table = (Table) eResolveProxy(oldTable);
            if (table != oldTable) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldTable, table));
                }
            }
        }
        return table;
    }

    /**
     * Returns the stored table without resolving it. eGet uses this when resolve is false, so the
     * result may be an unresolved proxy.
     */
    public Table basicGetTable() {
        return table;
    }

    @Override
    public void setTable(Table newTable) {
        // This is a plain non-containment reference with no inverse calls and no equality check,
        // so setting the same table twice notifies twice.
        Table oldTable = table;
        table = newTable;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTable, table));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Runs when a contained object leaves this container. IDs 2 to 6 drop the entry from the
        // matching map. ID 7 clears the method through basicSetMethod, appending its notification
        // to msgs. Any other ID goes to the superclass.
        switch (featureID) {
        case 2:
            return ((InternalEList<?>) getModifiersGeneric()).basicRemove(otherEnd, msgs);
        case 3:
            return ((InternalEList<?>) getModifiersASCDEL()).basicRemove(otherEnd, msgs);
        case 4:
            return ((InternalEList<?>) getModifiersASC()).basicRemove(otherEnd, msgs);
        case 5:
            return ((InternalEList<?>) getModifiersDEL()).basicRemove(otherEnd, msgs);
        case 6:
            return ((InternalEList<?>) getModifiersIXF()).basicRemove(otherEnd, msgs);
        case 7:
            return basicSetMethod(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Reading any list or map through this method creates it if absent. eIsSet still reports
        // false until the collection has content.
        switch (featureID) {
        case 0:
            return getLobPaths();
        case 1:
            return getXmlPaths();
        case 2:
            // With coreType true the EMap itself is returned, which is the form EMF internals
            // expect. With false, callers get its java.util.Map view. The same rule applies to
            // features 3 to 6.
            if (coreType) {
                return getModifiersGeneric();
            } else {
                return getModifiersGeneric().map();
            }
        case 3:
            if (coreType) {
                return getModifiersASCDEL();
            } else {
                return getModifiersASCDEL().map();
            }
        case 4:
            if (coreType) {
                return getModifiersASC();
            } else {
                return getModifiersASC().map();
            }
        case 5:
            if (coreType) {
                return getModifiersDEL();
            } else {
                return getModifiersDEL().map();
            }
        case 6:
            if (coreType) {
                return getModifiersIXF();
            } else {
                return getModifiersIXF().map();
            }
        case 7:
            return getMethod();
        case 8:
            // The int is boxed to an Integer here, and likewise for warningCount.
            return getRowCount();
        case 9:
            return getWarningCount();
        case 10:
            // Only the table honours resolve. Passing false skips proxy resolution and the RESOLVE
            // notification.
            if (resolve) {
                return getTable();
            }
            return basicGetTable();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            // List features replace their whole content: clear, then addAll. newValue must be a
            // Collection of strings. Because this list is duplicate-free, repeated paths in
            // newValue end up as one entry.
            getLobPaths().clear();
            getLobPaths().addAll((Collection<? extends String>) newValue);
            return;
        case 1:
            getXmlPaths().clear();
            getXmlPaths().addAll((Collection<? extends String>) newValue);
            return;
        case 2:
            ((EStructuralFeature.Setting) getModifiersGeneric()).set(newValue);
            return;
        case 3:
            ((EStructuralFeature.Setting) getModifiersASCDEL()).set(newValue);
            return;
        case 4:
            ((EStructuralFeature.Setting) getModifiersASC()).set(newValue);
            return;
        case 5:
            ((EStructuralFeature.Setting) getModifiersDEL()).set(newValue);
            return;
        case 6:
            ((EStructuralFeature.Setting) getModifiersIXF()).set(newValue);
            return;
        case 7:
            // Goes through setMethod so the old and new methods get their container links updated.
            setMethod((LUWImportLoadMethodDetails) newValue);
            return;
        case 8:
            // The cast to Integer is followed by unboxing, so a null newValue throws
            // NullPointerException rather than restoring -1. eUnset is the way back to the
            // default.
            setRowCount((Integer) newValue);
            return;
        case 9:
            setWarningCount((Integer) newValue);
            return;
        case 10:
            setTable((Table) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Restores defaults. Collections are cleared, which creates them if they were never
        // accessed. The method and table become null, and the counts go back to -1.
        switch (featureID) {
        case 0:
            getLobPaths().clear();
            return;
        case 1:
            getXmlPaths().clear();
            return;
        case 2:
            getModifiersGeneric().clear();
            return;
        case 3:
            getModifiersASCDEL().clear();
            return;
        case 4:
            getModifiersASC().clear();
            return;
        case 5:
            getModifiersDEL().clear();
            return;
        case 6:
            getModifiersIXF().clear();
            return;
        case 7:
            // Unsetting the method uses setMethod so the old method is detached from this
            // container.
            setMethod((LUWImportLoadMethodDetails) null);
            return;
        case 8:
            setRowCount(ROW_COUNT_EDEFAULT);
            return;
        case 9:
            setWarningCount(WARNING_COUNT_EDEFAULT);
            return;
        case 10:
            setTable((Table) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Reads the fields directly, so a check never creates a collection or resolves the table
        // proxy.
        switch (featureID) {
        case 0:
            return lobPaths != null && !lobPaths.isEmpty();
        case 1:
            return xmlPaths != null && !xmlPaths.isEmpty();
        case 2:
            return modifiersGeneric != null && !modifiersGeneric.isEmpty();
        case 3:
            return modifiersASCDEL != null && !modifiersASCDEL.isEmpty();
        case 4:
            return modifiersASC != null && !modifiersASC.isEmpty();
        case 5:
            return modifiersDEL != null && !modifiersDEL.isEmpty();
        case 6:
            return modifiersIXF != null && !modifiersIXF.isEmpty();
        case 7:
            // Any non-null method counts as set.
            return method != null;
        case 8:
            // A count counts as set only when it differs from -1. For example, 0 rows is set,
            // while an explicit -1 is not.
            return rowCount != ROW_COUNT_EDEFAULT;
        case 9:
            return warningCount != WARNING_COUNT_EDEFAULT;
        case 10:
            // An unresolved proxy table still counts as set, because the field is tested without
            // resolving it.
            return table != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without feature values.
        if (eIsProxy()) {
            return super.toString();
        }

        // Only the two lists and two counts are printed; the maps, method and table are omitted. A
        // list never accessed prints as null and an accessed empty one as [], for example "
        // (lobPaths: null, xmlPaths: [], rowCount: -1, warningCount: -1)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (lobPaths: "); //$NON-NLS-1$
        result.append(lobPaths);
        result.append(", xmlPaths: "); //$NON-NLS-1$
        result.append(xmlPaths);
        result.append(", rowCount: "); //$NON-NLS-1$
        result.append(rowCount);
        result.append(", warningCount: "); //$NON-NLS-1$
        result.append(warningCount);
        result.append(')');
        return result.toString();
    }

} // LUWImportLoadCommonFeaturesImpl
