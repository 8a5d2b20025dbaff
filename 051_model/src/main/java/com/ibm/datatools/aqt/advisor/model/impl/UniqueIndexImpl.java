/*
 * EMF model object that holds an index name and an ordered list of column-name strings. The typed
 * accessors keep their values in fields, and setName sends a SET notification only when a listener
 * needs one. The reflective eGet, eSet, eUnset and eIsSet switch on the feature IDs from
 * ModelPackage, route each ID to the matching accessor and pass any other ID up to EObjectImpl.
 * The column list is built on first access, so eIsSet reads the field directly rather than calling
 * the getter.
 */
package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Unique Index</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.UniqueIndexImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.UniqueIndexImpl#getColumns <em>Columns</em>}
 * </li>
 * </ul>
 * </p>
 */
public class UniqueIndexImpl extends EObjectImpl
      implements UniqueIndex {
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
    * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute list.
    * @see #getColumns()
    */
  protected EList<String> columns;

  protected UniqueIndexImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.UNIQUE_INDEX;
  }

  public String getName() {
    return name;
  }

  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.UNIQUE_INDEX__NAME, oldName, name));
  }

  /**
   * Built on the first call and reused after that; as a unique data-type list it rejects an entry
   * equal to one it already holds, so repeated column names are kept once.
   */
  public EList<String> getColumns() {
    if (columns == null) {
      columns =
        new EDataTypeUniqueEList<String>(String.class, this, ModelPackage.UNIQUE_INDEX__COLUMNS);
    }
    return columns;
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case ModelPackage.UNIQUE_INDEX__NAME:
      return getName();
    case ModelPackage.UNIQUE_INDEX__COLUMNS:
      return getColumns();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case ModelPackage.UNIQUE_INDEX__NAME:
      setName((String) newValue);
      return;
    // Replaces the whole content: the list is cleared and then refilled, so newValue must be a
    // Collection of String or the cast fails.
    case ModelPackage.UNIQUE_INDEX__COLUMNS:
      getColumns().clear();
      getColumns().addAll((Collection<? extends String>) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case ModelPackage.UNIQUE_INDEX__NAME:
      setName(NAME_EDEFAULT);
      return;
    case ModelPackage.UNIQUE_INDEX__COLUMNS:
      getColumns().clear();
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    // The default is null, so this comes down to name != null; the other branch would only be
    // taken for a non-null default.
    case ModelPackage.UNIQUE_INDEX__NAME:
      return NAME_EDEFAULT == null
        ? name != null
        : !NAME_EDEFAULT.equals(name);
    case ModelPackage.UNIQUE_INDEX__COLUMNS:
      // Reads the field instead of getColumns(), so the check never creates the list; a list that
      // exists but is empty still counts as unset.
      return columns != null && !columns.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (name: ");
    result.append(name);
    result.append(", columns: ");
    // Prints the list's own text form, or "null" when the columns were never accessed.
    result.append(columns);
    result.append(')');
    return result.toString();
  }

} //UniqueIndexImpl
