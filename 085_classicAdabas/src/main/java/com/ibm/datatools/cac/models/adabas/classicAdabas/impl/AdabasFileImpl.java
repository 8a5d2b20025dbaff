package com.ibm.datatools.cac.models.adabas.classicAdabas.impl;

import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField;
import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile;
import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AdabasFileImpl extends ENamedElementImpl implements AdabasFile
{
  /**
   * The default value of the '{@link #getDBID() <em>DBID</em>}' attribute.
   * @see #getDBID()
   */
  protected static final int DBID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDBID() <em>DBID</em>}' attribute.
   * @see #getDBID()
   */
  protected int dbid = DBID_EDEFAULT;

  /**
   * The default value of the '{@link #getFileNumber() <em>File Number</em>}' attribute.
   * @see #getFileNumber()
   */
  protected static final int FILE_NUMBER_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getFileNumber() <em>File Number</em>}' attribute.
   * @see #getFileNumber()
   */
  protected int fileNumber = FILE_NUMBER_EDEFAULT;

  /**
   * The cached value of the '{@link #getAdabasFields() <em>Adabas Fields</em>}' containment reference list
   * @see #getAdabasFields()
   */
  protected EList adabasFields;

  protected AdabasFileImpl() {
        super();
    }

  protected EClass eStaticClass() {
        return ClassicAdabasPackage.Literals.ADABAS_FILE;
    }

  /**
   * Returns the value of the '<em><b>DBID</b></em>' attribute.
   * @return the value of the '<em>DBID</em>' attribute.
   * @see #setDBID(int)
   */
  public int getDBID() {
        return dbid;
    }

  /**
   * Sets the value of the '{@link #getDBID() <em>DBID</em>}' attribute.
   * @param newDBID the new value of the '<em>DBID</em>' attribute.
   * @see #getDBID()
   */
  public void setDBID(int newDBID) {
        int oldDBID = dbid;
        dbid = newDBID;
        // The notification carries the old and new values, so the old value is captured before
        // assignment; 2 is the DBID feature ID.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDBID, dbid));
    }

  /**
   * Returns the value of the '<em><b>File Number</b></em>' attribute.
   * @return the value of the '<em>File Number</em>' attribute.
   * @see #setFileNumber(int)
   */
  public int getFileNumber() {
        return fileNumber;
    }

  /**
   * Sets the value of the '{@link #getFileNumber() <em>File Number</em>}' attribute.
   * @param newFileNumber the new value of the '<em>File Number</em>' attribute.
   * @see #getFileNumber()
   */
  public void setFileNumber(int newFileNumber) {
        int oldFileNumber = fileNumber;
        fileNumber = newFileNumber;
        // 3 is the file number feature ID used by eGet, eSet, eUnset and eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFileNumber, fileNumber));
    }

  /**
   * Returns the value of the '<em><b>Adabas Fields</b></em>' containment reference list.
   * @return the value of the '<em>Adabas Fields</em>' containment reference list.
   */
  public EList getAdabasFields() {
        // The list is created on first access, so the field stays null until then; eIsSet reads
        // the field directly to avoid creating it.
        if (adabasFields == null) {
            // Feature 4 is this file's field list, and 26 is the inverse feature on AdabasField;
            // adding a field sets its container to this file, and removing it clears that.
            adabasFields = new EObjectContainmentWithInverseEList(AdabasField.class, this, 4, 26);
        }
        return adabasFields;
    }

  /**
   * Called when a field sets this file as its container; feature 4 adds it to the list without
   * firing the inverse again.
   */
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 4:
                return ((InternalEList)getAdabasFields()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

  /**
   * The counterpart of eInverseAdd: drops the field from the list without calling back into the
   * field.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 4:
                return ((InternalEList)getAdabasFields()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

  /**
   * Reflective read by feature ID: 2 is DBID, 3 is file number, 4 is the field list. The ints are
   * boxed because the result is an Object.
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 2:
                return new Integer(getDBID());
            case 3:
                return new Integer(getFileNumber());
            case 4:
                return getAdabasFields();
        }
        return super.eGet(featureID, resolve, coreType);
    }

  /**
   * Reflective write. For 2 and 3 the value must be an Integer, or the cast throws. For 4 it must
   * be a Collection, which replaces the current list contents.
   */
  public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 2:
                setDBID(((Integer)newValue).intValue());
                return;
            case 3:
                setFileNumber(((Integer)newValue).intValue());
                return;
            case 4:
                // Clearing before addAll makes the list hold only the new contents; fields already
                // in it are detached first.
                getAdabasFields().clear();
                getAdabasFields().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

  /**
   * Restores each feature to its default: zero for both ints and an empty list for the fields.
   */
  public void eUnset(int featureID) {
        switch (featureID) {
            case 2:
                setDBID(DBID_EDEFAULT);
                return;
            case 3:
                setFileNumber(FILE_NUMBER_EDEFAULT);
                return;
            case 4:
                getAdabasFields().clear();
                return;
        }
        super.eUnset(featureID);
    }

  /**
   * An int counts as set only when it differs from zero. A DBID explicitly set to 0 therefore
   * reports as unset.
   */
  public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 2:
                return dbid != DBID_EDEFAULT;
            case 3:
                return fileNumber != FILE_NUMBER_EDEFAULT;
            case 4:
                return adabasFields != null && !adabasFields.isEmpty();
        }
        return super.eIsSet(featureID);
    }

  public String toString() {
        // A proxy shows only the inherited text, since its attribute values are not meaningful.
        if (eIsProxy()) return super.toString();

        // Produces, for example, "... (DBID: 5, fileNumber: 12)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (DBID: ");
        result.append(dbid);
        result.append(", fileNumber: ");
        result.append(fileNumber);
        result.append(')');
        return result.toString();
    }

} // AdabasFileImpl
