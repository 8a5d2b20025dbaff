/*
 * Root object of the advisor model: it keeps name-keyed maps of queries, tables, AQTs and blocks,
 * containment lists of joins and marts, and a plain sorted set of column names. Each map is an
 * EcoreEMap whose key/value pairs are stored as map-entry objects owned by the workload; every
 * collection is created lazily on its first getter call. The reflective eGet, eSet, eUnset and
 * eIsSet switch on ModelPackage feature IDs and delegate to those getters, and eInverseRemove
 * sends the removal of a contained object back to the list it came from. The column set is not an
 * EMF feature, so it takes no part in the reflective methods, notifications or toString.
 */
package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.AQT;
import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Mart;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.Workload;

import java.util.Collection;
import java.util.TreeSet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Workload</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getQueries <em>Queries</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getTables <em>Tables</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getJoins <em>Joins</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getAQTs <em>AQTs</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getBlocks <em>Blocks</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.WorkloadImpl#getMarts <em>Marts</em>}</li>
 * </ul>
 * </p>
 */
public class WorkloadImpl extends EObjectImpl
      implements Workload {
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
    * The cached value of the '{@link #getQueries() <em>Queries</em>}' map.
    * @see #getQueries()
    */
  protected EMap<String, Query> queries;
  /**
    * The cached value of the '{@link #getTables() <em>Tables</em>}' map.
    * @see #getTables()
    */
  protected EMap<String, Table> tables;
  /**
    * The lazily created set of '{@link #getColumns() <em>Columns</em>}'.
    * @see #getColumns()
    */
  protected TreeSet<String> columns;
  /**
    * The cached value of the '{@link #getJoins() <em>Joins</em>}' containment reference list.
    * @see #getJoins()
    */
  protected EList<Join> joins;
  /**
    * The cached value of the '{@link #getAQTs() <em>AQTs</em>}' map.
    * @see #getAQTs()
    */
  protected EMap<String, AQT> aQTs;
  /**
    * The cached value of the '{@link #getBlocks() <em>Blocks</em>}' map.
    * @see #getBlocks()
    */
  protected EMap<String, Block> blocks;
  /**
    * The cached value of the '{@link #getMarts() <em>Marts</em>}' containment reference list.
    * @see #getMarts()
    */
  protected EList<Mart> marts;

  protected WorkloadImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.WORKLOAD;
  }

  public String getName() {
    return name;
  }

  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.WORKLOAD__NAME, oldName, name));
  }

  /**
   * Created on first call; each query is held in an entry object of EStringToQueryMapEntryImpl,
   * owned by this workload under the WORKLOAD__QUERIES feature ID, which is how eInverseRemove
   * later finds the right collection. The tables, AQT and block maps below follow the same
   * pattern.
   */
  public EMap<String, Query> getQueries() {
    if (queries == null) {
      queries =
        new EcoreEMap<String, Query>(
          ModelPackage.Literals.ESTRING_TO_QUERY_MAP_ENTRY, EStringToQueryMapEntryImpl.class, this,
          ModelPackage.WORKLOAD__QUERIES);
    }
    return queries;
  }

  public EMap<String, Table> getTables() {
    if (tables == null) {
      tables =
        new EcoreEMap<String, Table>(
          ModelPackage.Literals.ESTRING_TO_TABLE_MAP_ENTRY, EStringToTableMapEntryImpl.class, this,
          ModelPackage.WORKLOAD__TABLES);
    }
    return tables;
  }

  /**
   * Plain TreeSet outside EMF: changes send no notification, eGet and eSet cannot reach it, names
   * iterate in natural String order and a name added twice is stored once.
   */
  public TreeSet<String> getColumns() {
    if (columns == null) {
      columns = new TreeSet<String>();
    }
    return columns;
  }

  /**
   * Containment list: adding a Join makes this workload its container, and a Join already held by
   * another container is taken out of that one first.
   */
  public EList<Join> getJoins() {
    if (joins == null) {
      joins = new EObjectContainmentEList<Join>(Join.class, this, ModelPackage.WORKLOAD__JOINS);
    }
    return joins;
  }

  public EMap<String, AQT> getAQTs() {
    if (aQTs == null) {
      aQTs =
        new EcoreEMap<String, AQT>(ModelPackage.Literals.ESTRING_TO_AQT_MAP_ENTRY,
          EStringToAQTMapEntryImpl.class, this, ModelPackage.WORKLOAD__AQ_TS);
    }
    return aQTs;
  }

  public EMap<String, Block> getBlocks() {
    if (blocks == null) {
      blocks =
        new EcoreEMap<String, Block>(
          ModelPackage.Literals.ESTRING_TO_BLOCK_MAP_ENTRY, EStringToBlockMapEntryImpl.class, this,
          ModelPackage.WORKLOAD__BLOCKS);
    }
    return blocks;
  }

  public EList<Mart> getMarts() {
    if (marts == null) {
      marts = new EObjectContainmentEList<Mart>(Mart.class, this, ModelPackage.WORKLOAD__MARTS);
    }
    return marts;
  }

  /**
   * EMF calls this when a contained map entry, join or mart is being detached from this workload;
   * basicRemove drops it from the matching collection without starting the inverse handshake
   * again.
   */
  @Override
  public NotificationChain eInverseRemove(
    InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
    case ModelPackage.WORKLOAD__QUERIES:
      return ((InternalEList<?>) getQueries()).basicRemove(otherEnd, msgs);
    case ModelPackage.WORKLOAD__TABLES:
      return ((InternalEList<?>) getTables()).basicRemove(otherEnd, msgs);
    case ModelPackage.WORKLOAD__JOINS:
      return ((InternalEList<?>) getJoins()).basicRemove(otherEnd, msgs);
    case ModelPackage.WORKLOAD__AQ_TS:
      return ((InternalEList<?>) getAQTs()).basicRemove(otherEnd, msgs);
    case ModelPackage.WORKLOAD__BLOCKS:
      return ((InternalEList<?>) getBlocks()).basicRemove(otherEnd, msgs);
    case ModelPackage.WORKLOAD__MARTS:
      return ((InternalEList<?>) getMarts()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case ModelPackage.WORKLOAD__NAME:
      return getName();
    case ModelPackage.WORKLOAD__QUERIES:
      // With coreType true the EMap itself, a list of entry objects, is returned; otherwise the
      // java.util.Map view is returned for callers that want plain keys and values.
      if (coreType)
        return getQueries();
      else
        return getQueries().map();
    case ModelPackage.WORKLOAD__TABLES:
      if (coreType)
        return getTables();
      else
        return getTables().map();
    case ModelPackage.WORKLOAD__JOINS:
      return getJoins();
    case ModelPackage.WORKLOAD__AQ_TS:
      if (coreType)
        return getAQTs();
      else
        return getAQTs().map();
    case ModelPackage.WORKLOAD__BLOCKS:
      if (coreType)
        return getBlocks();
      else
        return getBlocks().map();
    case ModelPackage.WORKLOAD__MARTS:
      return getMarts();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case ModelPackage.WORKLOAD__NAME:
      setName((String) newValue);
      return;
    // Hands the value to the map's own Setting implementation, which replaces the current entries,
    // instead of the clear-then-addAll used for the plain lists below.
    case ModelPackage.WORKLOAD__QUERIES:
      ((EStructuralFeature.Setting) getQueries()).set(newValue);
      return;
    case ModelPackage.WORKLOAD__TABLES:
      ((EStructuralFeature.Setting) getTables()).set(newValue);
      return;
    case ModelPackage.WORKLOAD__JOINS:
      // Clearing first removes every existing join from this container before the new ones are
      // added; newValue must be a Collection of Join.
      getJoins().clear();
      getJoins().addAll((Collection<? extends Join>) newValue);
      return;
    case ModelPackage.WORKLOAD__AQ_TS:
      ((EStructuralFeature.Setting) getAQTs()).set(newValue);
      return;
    case ModelPackage.WORKLOAD__BLOCKS:
      ((EStructuralFeature.Setting) getBlocks()).set(newValue);
      return;
    case ModelPackage.WORKLOAD__MARTS:
      getMarts().clear();
      getMarts().addAll((Collection<? extends Mart>) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case ModelPackage.WORKLOAD__NAME:
      setName(NAME_EDEFAULT);
      return;
    // Unsetting a map clears all its entries; the map object itself stays allocated.
    case ModelPackage.WORKLOAD__QUERIES:
      getQueries().clear();
      return;
    case ModelPackage.WORKLOAD__TABLES:
      getTables().clear();
      return;
    case ModelPackage.WORKLOAD__JOINS:
      getJoins().clear();
      return;
    case ModelPackage.WORKLOAD__AQ_TS:
      getAQTs().clear();
      return;
    case ModelPackage.WORKLOAD__BLOCKS:
      getBlocks().clear();
      return;
    case ModelPackage.WORKLOAD__MARTS:
      getMarts().clear();
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case ModelPackage.WORKLOAD__NAME:
      return NAME_EDEFAULT == null
        ? name != null
        : !NAME_EDEFAULT.equals(name);
    case ModelPackage.WORKLOAD__QUERIES:
      // Reads fields, not getters, so checking a feature never creates its collection; an empty
      // collection counts as unset, matching what eUnset leaves behind.
      return queries != null && !queries.isEmpty();
    case ModelPackage.WORKLOAD__TABLES:
      return tables != null && !tables.isEmpty();
    case ModelPackage.WORKLOAD__JOINS:
      return joins != null && !joins.isEmpty();
    case ModelPackage.WORKLOAD__AQ_TS:
      return aQTs != null && !aQTs.isEmpty();
    case ModelPackage.WORKLOAD__BLOCKS:
      return blocks != null && !blocks.isEmpty();
    case ModelPackage.WORKLOAD__MARTS:
      return marts != null && !marts.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    // Only the name is printed; the maps, lists and column set are left out.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (name: ");
    result.append(name);
    result.append(')');
    return result.toString();
  }

} //WorkloadImpl
