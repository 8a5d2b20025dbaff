package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Table</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getSchema <em>Schema</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getName <em>Name</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getJoinsLeft <em>Joins Left</em>}
 * </li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getJoinsRight <em>Joins
 * Right</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getIndexes <em>Indexes</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getCardinality <em>Cardinality</em>
 * }</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getBlocks <em>Blocks</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getDefaultSize <em>Default
 * Size</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getQueries <em>Queries</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getDependentTables
 * <em>Dependent Tables</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#isDependentTablesCalculated <em>
 * Dependent Tables Calculated</em>}</li>
 * <li>{@link com.ibm.datatools.aqt.advisor.model.impl.TableImpl#getDeltaSize <em>Delta Size</em>}
 * </li>
 * </ul>
 * </p>
 */
public class TableImpl extends EObjectImpl
      implements Table {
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
    * The cached value of the '{@link #getJoinsLeft() <em>Joins Left</em>}' reference list.
    * @see #getJoinsLeft()
    */
  protected EList<Join> joinsLeft;
  /**
    * The cached value of the '{@link #getJoinsRight() <em>Joins Right</em>}' reference list.
    * @see #getJoinsRight()
    */
  protected EList<Join> joinsRight;
  /**
    * The cached value of the '{@link #getIndexes() <em>Indexes</em>}' containment reference list.
    * @see #getIndexes()
    */
  protected EList<UniqueIndex> indexes;
  /**
    * The default value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
    * @see #getCardinality()
    */
  protected static final double CARDINALITY_EDEFAULT = 0.0;
  /**
    * The cached value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
    * @see #getCardinality()
    */
  protected double cardinality = CARDINALITY_EDEFAULT;
  /**
    * The cached value of the '{@link #getBlocks() <em>Blocks</em>}' reference list.
    * @see #getBlocks()
    */
  protected EList<Block> blocks;
  /**
    * The default value of the '{@link #getDefaultSize() <em>Default Size</em>}' attribute.
    * @see #getDefaultSize()
    */
  protected static final double DEFAULT_SIZE_EDEFAULT = -1.0;
  /**
    * The cached value of the '{@link #getDefaultSize() <em>Default Size</em>}' attribute.
    * @see #getDefaultSize()
    */
  protected double defaultSize = DEFAULT_SIZE_EDEFAULT;
  /**
    * The cached value of the '{@link #getQueries() <em>Queries</em>}' reference list.
    * @see #getQueries()
    */
  protected EList<Query> queries;
  /**
    * The cached value of the '{@link #getDependentTables() <em>Dependent Tables</em>}' reference
    * list.
    * @see #getDependentTables()
    */
  protected EList<Table> dependentTables;
  /**
    * The default value of the '{@link #isDependentTablesCalculated() <em>Dependent Tables
    * Calculated</em>}' attribute.
    * @see #isDependentTablesCalculated()
    */
  protected static final boolean DEPENDENT_TABLES_CALCULATED_EDEFAULT = false;
  /**
    * The cached value of the '{@link #isDependentTablesCalculated() <em>Dependent Tables
    * Calculated</em>}' attribute.
    * @see #isDependentTablesCalculated()
    */
  protected boolean dependentTablesCalculated = DEPENDENT_TABLES_CALCULATED_EDEFAULT;
  /**
    * The default value of the '{@link #getDeltaSize() <em>Delta Size</em>}' attribute.
    * @see #getDeltaSize()
    */
  protected static final double DELTA_SIZE_EDEFAULT = 0.0;
  /**
    * The cached value of the '{@link #getDeltaSize() <em>Delta Size</em>}' attribute.
    * @see #getDeltaSize()
    */
  protected double deltaSize = DELTA_SIZE_EDEFAULT;

  /**
   * Lists start as null and are created on first access, so a new table allocates none of its
   * collections.
   */
  protected TableImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ModelPackage.Literals.TABLE;
  }

  public String getSchema() {
    return schema;
  }

  /**
   * The SET notification carries the old and new values. It is sent even when the new schema
   * equals the old one.
   */
  public void setSchema(String newSchema) {
    String oldSchema = schema;
    schema = newSchema;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.TABLE__SCHEMA, oldSchema, schema));
  }

  public String getName() {
    return name;
  }

  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.TABLE__NAME, oldName, name));
  }

  /**
   * Built on first call. Adding a Join here also sets the Join's opposite reference to this table.
   * That reference is single-valued, so the Join is detached from any table it pointed to before.
   */
  public EList<Join> getJoinsLeft() {
    if (joinsLeft == null) {
      // 0 is the feature ID of the opposite reference in Join
      joinsLeft = new EObjectWithInverseResolvingEList<Join>(
        Join.class, this, ModelPackage.TABLE__JOINS_LEFT, 0);
    }
    return joinsLeft;
  }

  public EList<Join> getJoinsRight() {
    if (joinsRight == null) {
      // 2 is the feature ID of the opposite reference in Join
      joinsRight = new EObjectWithInverseResolvingEList<Join>(
        Join.class, this, ModelPackage.TABLE__JOINS_RIGHT, 2);
    }
    return joinsRight;
  }

  /**
   * Containment list: this table becomes the container of each index. Adding an index already held
   * by another container moves it here.
   */
  public EList<UniqueIndex> getIndexes() {
    if (indexes == null) {
      indexes = new EObjectContainmentEList<UniqueIndex>(
        UniqueIndex.class, this, ModelPackage.TABLE__INDEXES);
    }
    return indexes;
  }

  public double getCardinality() {
    return cardinality;
  }

  public void setCardinality(double newCardinality) {
    double oldCardinality = cardinality;
    cardinality = newCardinality;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.TABLE__CARDINALITY, oldCardinality, cardinality));
  }

  /**
   * ManyInverse because the opposite end in Block is itself a list. Adding a block appends this
   * table to the block's list instead of replacing a single value.
   */
  public EList<Block> getBlocks() {
    if (blocks == null) {
      // 0 is the feature ID of the opposite reference in Block
      blocks =
        new EObjectWithInverseResolvingEList.ManyInverse<Block>(
          Block.class, this, ModelPackage.TABLE__BLOCKS, 0);
    }
    return blocks;
  }

  public double getDefaultSize() {
    return defaultSize;
  }

  public void setDefaultSize(double newDefaultSize) {
    double oldDefaultSize = defaultSize;
    defaultSize = newDefaultSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.TABLE__DEFAULT_SIZE, oldDefaultSize, defaultSize));
  }

  /**
   * Like blocks, the opposite end in Query is many-valued, so both lists grow together when either
   * side adds.
   */
  public EList<Query> getQueries() {
    if (queries == null) {
      // 14 is the feature ID of the opposite reference in Query
      queries =
        new EObjectWithInverseResolvingEList.ManyInverse<Query>(
          Query.class, this, ModelPackage.TABLE__QUERIES, 14);
    }
    return queries;
  }

  /**
   * One-way reference with no opposite, so this feature is absent from eInverseAdd and
   * eInverseRemove. Proxies in it are resolved when read.
   */
  public EList<Table> getDependentTables() {
    if (dependentTables == null) {
      dependentTables =
        new EObjectResolvingEList<Table>(Table.class, this, ModelPackage.TABLE__DEPENDENT_TABLES);
    }
    return dependentTables;
  }

  public boolean isDependentTablesCalculated() {
    return dependentTablesCalculated;
  }

  public void setDependentTablesCalculated(boolean newDependentTablesCalculated) {
    boolean oldDependentTablesCalculated = dependentTablesCalculated;
    dependentTablesCalculated = newDependentTablesCalculated;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.TABLE__DEPENDENT_TABLES_CALCULATED,
        oldDependentTablesCalculated, dependentTablesCalculated));
  }

  public double getDeltaSize() {
    return deltaSize;
  }

  public void setDeltaSize(double newDeltaSize) {
    double oldDeltaSize = deltaSize;
    deltaSize = newDeltaSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(
        this, Notification.SET, ModelPackage.TABLE__DELTA_SIZE, oldDeltaSize, deltaSize));
  }

  /**
   * Called by the opposite end when a Join, Block or Query adds this table. basicAdd inserts
   * without calling back to that end, which keeps the two sides from recursing into each other.
   * The double cast is needed because basicAdd takes InternalEObject while the lists are typed by
   * the model interfaces.
   */
  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseAdd(
    InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
    case ModelPackage.TABLE__JOINS_LEFT:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getJoinsLeft()).basicAdd(
        otherEnd, msgs);
    case ModelPackage.TABLE__JOINS_RIGHT:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getJoinsRight()).basicAdd(
        otherEnd, msgs);
    case ModelPackage.TABLE__BLOCKS:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getBlocks()).basicAdd(
        otherEnd, msgs);
    case ModelPackage.TABLE__QUERIES:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getQueries()).basicAdd(
        otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * Indexes appear here but not in eInverseAdd. A contained index that moves to another container
   * must be dropped from this list. Dependent tables have no opposite, so they never reach this
   * method.
   */
  @Override
  public NotificationChain eInverseRemove(
    InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
    case ModelPackage.TABLE__JOINS_LEFT:
      return ((InternalEList<?>) getJoinsLeft()).basicRemove(otherEnd, msgs);
    case ModelPackage.TABLE__JOINS_RIGHT:
      return ((InternalEList<?>) getJoinsRight()).basicRemove(otherEnd, msgs);
    case ModelPackage.TABLE__INDEXES:
      return ((InternalEList<?>) getIndexes()).basicRemove(otherEnd, msgs);
    case ModelPackage.TABLE__BLOCKS:
      return ((InternalEList<?>) getBlocks()).basicRemove(otherEnd, msgs);
    case ModelPackage.TABLE__QUERIES:
      return ((InternalEList<?>) getQueries()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case ModelPackage.TABLE__SCHEMA:
      return getSchema();
    case ModelPackage.TABLE__NAME:
      return getName();
    case ModelPackage.TABLE__JOINS_LEFT:
      return getJoinsLeft();
    case ModelPackage.TABLE__JOINS_RIGHT:
      return getJoinsRight();
    case ModelPackage.TABLE__INDEXES:
      return getIndexes();
    case ModelPackage.TABLE__CARDINALITY:
      // Primitive attributes are boxed because the reflective API returns Object.
      return new Double(getCardinality());
    case ModelPackage.TABLE__BLOCKS:
      return getBlocks();
    case ModelPackage.TABLE__DEFAULT_SIZE:
      return new Double(getDefaultSize());
    case ModelPackage.TABLE__QUERIES:
      return getQueries();
    case ModelPackage.TABLE__DEPENDENT_TABLES:
      return getDependentTables();
    case ModelPackage.TABLE__DEPENDENT_TABLES_CALCULATED:
      return isDependentTablesCalculated()
        ? Boolean.TRUE
        : Boolean.FALSE;
    case ModelPackage.TABLE__DELTA_SIZE:
      return new Double(getDeltaSize());
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    // newValue must match the feature's type, or a ClassCastException is thrown. For the double
    // and boolean features, a null newValue throws a NullPointerException on unboxing.
    switch (featureID) {
    case ModelPackage.TABLE__SCHEMA:
      setSchema((String) newValue);
      return;
    case ModelPackage.TABLE__NAME:
      setName((String) newValue);
      return;
    case ModelPackage.TABLE__JOINS_LEFT:
      // Clearing first makes the call replace the contents rather than merge them. Clearing an
      // inverse list also removes this table from the opposite end of every old Join.
      getJoinsLeft().clear();
      getJoinsLeft().addAll((Collection<? extends Join>) newValue);
      return;
    case ModelPackage.TABLE__JOINS_RIGHT:
      getJoinsRight().clear();
      getJoinsRight().addAll((Collection<? extends Join>) newValue);
      return;
    case ModelPackage.TABLE__INDEXES:
      getIndexes().clear();
      getIndexes().addAll((Collection<? extends UniqueIndex>) newValue);
      return;
    case ModelPackage.TABLE__CARDINALITY:
      setCardinality(((Double) newValue).doubleValue());
      return;
    case ModelPackage.TABLE__BLOCKS:
      getBlocks().clear();
      getBlocks().addAll((Collection<? extends Block>) newValue);
      return;
    case ModelPackage.TABLE__DEFAULT_SIZE:
      setDefaultSize(((Double) newValue).doubleValue());
      return;
    case ModelPackage.TABLE__QUERIES:
      getQueries().clear();
      getQueries().addAll((Collection<? extends Query>) newValue);
      return;
    case ModelPackage.TABLE__DEPENDENT_TABLES:
      getDependentTables().clear();
      getDependentTables().addAll((Collection<? extends Table>) newValue);
      return;
    case ModelPackage.TABLE__DEPENDENT_TABLES_CALCULATED:
      setDependentTablesCalculated(((Boolean) newValue).booleanValue());
      return;
    case ModelPackage.TABLE__DELTA_SIZE:
      setDeltaSize(((Double) newValue).doubleValue());
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Attributes go back to their declared defaults and lists are emptied. Either way, eIsSet
    // reports false afterwards.
    switch (featureID) {
    case ModelPackage.TABLE__SCHEMA:
      setSchema(SCHEMA_EDEFAULT);
      return;
    case ModelPackage.TABLE__NAME:
      setName(NAME_EDEFAULT);
      return;
    case ModelPackage.TABLE__JOINS_LEFT:
      getJoinsLeft().clear();
      return;
    case ModelPackage.TABLE__JOINS_RIGHT:
      getJoinsRight().clear();
      return;
    case ModelPackage.TABLE__INDEXES:
      getIndexes().clear();
      return;
    case ModelPackage.TABLE__CARDINALITY:
      setCardinality(CARDINALITY_EDEFAULT);
      return;
    case ModelPackage.TABLE__BLOCKS:
      getBlocks().clear();
      return;
    case ModelPackage.TABLE__DEFAULT_SIZE:
      setDefaultSize(DEFAULT_SIZE_EDEFAULT);
      return;
    case ModelPackage.TABLE__QUERIES:
      getQueries().clear();
      return;
    case ModelPackage.TABLE__DEPENDENT_TABLES:
      getDependentTables().clear();
      return;
    case ModelPackage.TABLE__DEPENDENT_TABLES_CALCULATED:
      setDependentTablesCalculated(DEPENDENT_TABLES_CALCULATED_EDEFAULT);
      return;
    case ModelPackage.TABLE__DELTA_SIZE:
      setDeltaSize(DELTA_SIZE_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case ModelPackage.TABLE__SCHEMA:
      // With a null default, "set" just means non-null.
      return SCHEMA_EDEFAULT == null
        ? schema != null
        : !SCHEMA_EDEFAULT.equals(schema);
    case ModelPackage.TABLE__NAME:
      return NAME_EDEFAULT == null
        ? name != null
        : !NAME_EDEFAULT.equals(name);
    case ModelPackage.TABLE__JOINS_LEFT:
      // The field is read directly so that the check never creates the list. An empty list counts
      // as unset, the same as one never created.
      return joinsLeft != null && !joinsLeft.isEmpty();
    case ModelPackage.TABLE__JOINS_RIGHT:
      return joinsRight != null && !joinsRight.isEmpty();
    case ModelPackage.TABLE__INDEXES:
      return indexes != null && !indexes.isEmpty();
    case ModelPackage.TABLE__CARDINALITY:
      // Compared with ==, so a cardinality of -0.0 reports unset like 0.0. NaN reports set, since
      // NaN != 0.0 is true.
      return cardinality != CARDINALITY_EDEFAULT;
    case ModelPackage.TABLE__BLOCKS:
      return blocks != null && !blocks.isEmpty();
    case ModelPackage.TABLE__DEFAULT_SIZE:
      // The default here is -1.0, not 0.0. A defaultSize of 0.0 therefore reports set, and only
      // exactly -1.0 reports unset.
      return defaultSize != DEFAULT_SIZE_EDEFAULT;
    case ModelPackage.TABLE__QUERIES:
      return queries != null && !queries.isEmpty();
    case ModelPackage.TABLE__DEPENDENT_TABLES:
      return dependentTables != null && !dependentTables.isEmpty();
    case ModelPackage.TABLE__DEPENDENT_TABLES_CALCULATED:
      return dependentTablesCalculated != DEPENDENT_TABLES_CALCULATED_EDEFAULT;
    case ModelPackage.TABLE__DELTA_SIZE:
      return deltaSize != DELTA_SIZE_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy's fields are not loaded yet, so only the proxy form is printed.
    if (eIsProxy())
      return super.toString();

    // Only attributes are printed. Reference lists are left out, which also avoids creating them
    // lazily.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (schema: ");
    result.append(schema);
    result.append(", name: ");
    result.append(name);
    result.append(", cardinality: ");
    result.append(cardinality);
    result.append(", defaultSize: ");
    result.append(defaultSize);
    result.append(", dependentTablesCalculated: ");
    result.append(dependentTablesCalculated);
    result.append(", deltaSize: ");
    result.append(deltaSize);
    result.append(')');
    return result.toString();
  }

} //TableImpl
