/*
 * Models a document's root object: a mixed feature map holding its top-level content, two
 * string-to-string maps for namespace prefixes and schema locations, and a martModel that has no
 * field of its own but lives as an entry in the mixed map. The three collections are created only
 * on first access through their getters, so eIsSet reads the fields directly and treats a null
 * field as empty. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove methods dispatch on
 * the DocumentRoot feature IDs and pass any other ID to EObjectImpl. Every martModel path runs
 * through getMixed, so that map is the single store for the root's content.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;
import com.ibm.datatools.aqt.aqtdefs.DocumentRoot;
import com.ibm.datatools.aqt.aqtdefs.MartModelType;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.aqtdefs.impl.DocumentRootImpl#getMartModel <em>Mart Model</em>}</li>
 * </ul>
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
  /**
   * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
   * @see #getMixed()
   */
  protected FeatureMap mixed;

  /**
   * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
   * @see #getXMLNSPrefixMap()
   */
  protected EMap<String, String> xMLNSPrefixMap;

  /**
   * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
   * @see #getXSISchemaLocation()
   */
  protected EMap<String, String> xSISchemaLocation;

  /**
   * The collections are not created here; each one is built the first time its getter is called.
   */
  protected DocumentRootImpl() {
    super();
  }

  protected EClass eStaticClass() {
    return AqtDefsPackage.Literals.DOCUMENT_ROOT;
  }

  public FeatureMap getMixed() {
    if (mixed == null) {
      // The map is bound to this object and to the mixed feature ID, so changes to it notify as
      // changes to that feature.
      mixed = new BasicFeatureMap(this, AqtDefsPackage.DOCUMENT_ROOT__MIXED);
    }
    return mixed;
  }

  public EMap<String, String> getXMLNSPrefixMap() {
    if (xMLNSPrefixMap == null) {
      // Entries are EStringToStringMapEntryImpl objects contained by this root under the
      // prefix-map feature ID; the schema-location map below is built the same way.
      xMLNSPrefixMap = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, AqtDefsPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
    }
    return xMLNSPrefixMap;
  }

  public EMap<String, String> getXSISchemaLocation() {
    if (xSISchemaLocation == null) {
      xSISchemaLocation = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, AqtDefsPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
    }
    return xSISchemaLocation;
  }

  public MartModelType getMartModel() {
    // Reads the martModel entry out of the mixed map; the true argument asks for proxies to be
    // resolved.
    return (MartModelType)getMixed().get(AqtDefsPackage.Literals.DOCUMENT_ROOT__MART_MODEL, true);
  }

  public NotificationChain basicSetMartModel(MartModelType newMartModel, NotificationChain msgs) {
    // Changes the entry through the internal map and adds any notifications to msgs instead of
    // sending them; eInverseRemove calls it with null.
    return ((FeatureMap.Internal)getMixed()).basicAdd(AqtDefsPackage.Literals.DOCUMENT_ROOT__MART_MODEL, newMartModel, msgs);
  }

  /**
   * Setting through the feature map keeps martModel stored only inside mixed, and the map sends
   * its own notifications.
   */
  public void setMartModel(MartModelType newMartModel) {
    ((FeatureMap.Internal)getMixed()).set(AqtDefsPackage.Literals.DOCUMENT_ROOT__MART_MODEL, newMartModel);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case AqtDefsPackage.DOCUMENT_ROOT__MIXED:
        return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
      case AqtDefsPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
        return ((InternalEList<?>)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
      case AqtDefsPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
        return ((InternalEList<?>)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
      case AqtDefsPackage.DOCUMENT_ROOT__MART_MODEL:
        return basicSetMartModel(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case AqtDefsPackage.DOCUMENT_ROOT__MIXED:
        // When coreType is true this returns the raw FeatureMap; otherwise it returns the wrapper
        // list view meant for reflective callers.
        if (coreType) return getMixed();
        return ((FeatureMap.Internal)getMixed()).getWrapper();
      case AqtDefsPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
        // Non-core callers get a java.util.Map view of the entry list instead of the EMap itself.
        if (coreType) return getXMLNSPrefixMap();
        else return getXMLNSPrefixMap().map();
      case AqtDefsPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
        if (coreType) return getXSISchemaLocation();
        else return getXSISchemaLocation().map();
      case AqtDefsPackage.DOCUMENT_ROOT__MART_MODEL:
        return getMartModel();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      // Replaces the whole content of the feature map with the given value.
      case AqtDefsPackage.DOCUMENT_ROOT__MIXED:
        ((FeatureMap.Internal)getMixed()).set(newValue);
        return;
      case AqtDefsPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
        ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
        return;
      case AqtDefsPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
        ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
        return;
      case AqtDefsPackage.DOCUMENT_ROOT__MART_MODEL:
        setMartModel((MartModelType)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.DOCUMENT_ROOT__MIXED:
        // Unset empties the existing collection rather than clearing the field, so the object
        // returned earlier by getMixed stays valid.
        getMixed().clear();
        return;
      case AqtDefsPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
        getXMLNSPrefixMap().clear();
        return;
      case AqtDefsPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
        getXSISchemaLocation().clear();
        return;
      case AqtDefsPackage.DOCUMENT_ROOT__MART_MODEL:
        setMartModel((MartModelType)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case AqtDefsPackage.DOCUMENT_ROOT__MIXED:
        // Checks the field before calling any method, so asking whether mixed is set never creates
        // the map; a map that is null or empty both count as unset.
        return mixed != null && !mixed.isEmpty();
      case AqtDefsPackage.DOCUMENT_ROOT__XMLNS_PREFIX_MAP:
        return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
      case AqtDefsPackage.DOCUMENT_ROOT__XSI_SCHEMA_LOCATION:
        return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
      case AqtDefsPackage.DOCUMENT_ROOT__MART_MODEL:
        // Unlike the cases above, this calls getMixed, which creates the mixed map if it did not
        // exist yet.
        return getMartModel() != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    // Only mixed is printed; martModel appears as one of its entries, and the two string maps are
    // left out.
    result.append(" (mixed: ");
    result.append(mixed);
    result.append(')');
    return result.toString();
  }

} //DocumentRootImpl
