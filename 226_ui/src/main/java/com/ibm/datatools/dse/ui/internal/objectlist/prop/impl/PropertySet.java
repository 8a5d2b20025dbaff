/*
 * Holds an ordered collection of property descriptors for one kind of object list, tied to the
 * container types it serves and an optional database range. Every constructor feeds properties
 * through addProperty, and removeProperty undoes it; together they keep the property list and
 * three lookup sets of unique IDs, simple IDs and labels in step, and they notify registered
 * listeners of each change. Callers ask isCompatibleWithContext whether the set fits a context,
 * then resolve each property's value source with getPropertyValueProvider. split cuts this set's
 * range against a target range, narrowing this instance in place and returning new sets for the
 * leftover pieces.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.DatabaseRange;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PropertySet {
  
  /**
   * Either given directly or generated by PropertyRegistry from simpleID and the database range,
   * so a copy with another range gets a distinct ID.
   */
  public final String uniqueID;
  public final String simpleID;
  /**
   * Not final because split narrows it in place; null means the set applies to any database, which
   * is how isCompatibleWithContext and toString treat it.
   */
  public DatabaseRange databaseRange;
  public final List<String> containerTypes;
  /**
   * Serves any non-custom property without its own provider; isValid allows it to be null only if
   * each such property carries a provider.
   */
  public final IPropertyValueProvider defaultProvider;
  public final String queryTemplate;
  
  /**
   * Insertion order is kept, so getQuickFilterProperty and toString follow the order in which
   * properties were added.
   */
  private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
  /**
   * These sets mirror the list for fast duplicate checks; addProperty and removeProperty update
   * all four collections together, and isValid compares their sizes with the list's size.
   */
  private final Set<String> uniqueIDs = new HashSet<String>();
  private final Set<String> simpleIDs = new HashSet<String>();
  private final Set<String> labels = new HashSet<String>();
  
  
  /**
   * Each property passes through addProperty, so an invalid or clashing entry is dropped silently
   * rather than failing construction.
   */
  public PropertySet(String simpleID, String uniqueID, DatabaseRange databaseRange, List<String> containerTypes, List<PropertyInfo> properties, IPropertyValueProvider propertyValueProvider, String queryTemplate) {
    this.simpleID = simpleID;
    this.uniqueID = uniqueID;
    this.databaseRange = databaseRange;
    this.containerTypes = containerTypes;
    this.defaultProvider = propertyValueProvider;
    this.queryTemplate = queryTemplate;
    
    for (PropertyInfo pinfo : properties)
      addProperty(pinfo);
  }
  
  public PropertySet(String simpleID, DatabaseRange databaseRange, List<String> containerTypes, List<PropertyInfo> properties, IPropertyValueProvider propertyValueProvider, String queryTemplate) {
    this(simpleID, PropertyRegistry.generateUniquePropertySetName(simpleID, databaseRange), databaseRange, containerTypes, properties, propertyValueProvider, queryTemplate);
  }
  
  /**
   * The copy gets a freshly generated uniqueID for the new range, its own list built by re-adding
   * the same PropertyInfo objects, and no listeners.
   */
  public PropertySet(PropertySet propset, DatabaseRange databaseRange) {
    this(propset.simpleID, databaseRange, propset.containerTypes, propset.properties, propset.defaultProvider, propset.queryTemplate);
  }
  
  public PropertySet(PropertySet propset) {
    this(propset, propset.databaseRange);
  }
  
  
  public interface PropertySetListener {
    public void propertyRemoved(PropertySet propset, String removedPropId);
    public void propertyAdded(PropertySet propset, String newPropId);
  }
  
  private final List<PropertySetListener> propertySetListeners = new ArrayList<PropertySetListener>();
  
  public void addPropertySetListener(PropertySetListener listener) {
    if (propertySetListeners.contains(listener) == false) {
      propertySetListeners.add(listener);
    }
  }
  
  public void removePropertySetListener(PropertySetListener listener) {
    propertySetListeners.remove(listener);
  }
  
  private void notifyPropertySetListeners(String propid, boolean added) {
    // Iterates over an array copy, so a listener may add or remove listeners during its callback
    // without a ConcurrentModificationException.
    for (PropertySetListener l : propertySetListeners.toArray(new PropertySetListener[0])) {
      if (added)
        l.propertyAdded(this, propid);
      else
        l.propertyRemoved(this, propid);
    }
  }
  
  
  public static boolean isIconProperty(String propid) {
    // Matches by suffix only: for example, "tableicon" gives true, and null gives false.
    if (propid != null && propid.endsWith("icon"))
      return true;
    return false;
  }
  
  
  public String getQuickFilterProperty() {
    // Returns the first flagged property in insertion order, or null when none is flagged.
    for (PropertyInfo pinfo : properties)
      if (pinfo.isQuickFilterProperty)
        return pinfo.simpleID;
    return null;
  }
  
  public static String getSchemaProperty() {
    return "schema";
  }

  
  public boolean addProperty(PropertyInfo propinfo) {
    // A new property's simple ID and its label must each be absent from both the simple-ID set and
    // the label set, so a label cannot shadow an ID or the reverse. The unique ID is not checked
    // here; only isValid catches a repeated unique ID.
    if (propinfo == null || propinfo.isValid() == false  ||  simpleIDs.contains(propinfo.simpleID)  ||  simpleIDs.contains(propinfo.name)  ||  
        labels.contains(propinfo.simpleID)  ||  labels.contains(propinfo.name))
      return false;
    // A custom property also needs a query whose parameters name no custom property already in
    // this set.
    if (propinfo instanceof CustomPropertyInfo && isCustomPropertyQueryValid((CustomPropertyInfo)propinfo) == false)
      return false;
    
    simpleIDs.add(propinfo.simpleID);
    uniqueIDs.add(propinfo.uniqueID);
    labels.add(propinfo.name);
    properties.add(propinfo);
    
    // Listeners hear of the change only after all four collections are updated.
    notifyPropertySetListeners(propinfo.simpleID, true);
    
    return true;
  }
  
  public boolean removeProperty(String propid) {
    // Lookup goes through getProperty, so both a full ID and a simple ID work here.
    PropertyInfo propinfo = getProperty(propid);
    // Builtin properties can never be removed.
    if (propinfo == null  ||  propinfo.builtin)
      return false;
    
    simpleIDs.remove(propinfo.simpleID);
    uniqueIDs.remove(propinfo.uniqueID);
    labels.remove(propinfo.name);
    properties.remove(propinfo);
    
    notifyPropertySetListeners(propinfo.simpleID, false);
    
    return true;
  }
  
  public int getNumProperties() {
    return properties.size();
  }
  
  public List<PropertyInfo> getProperties() {
    // A read-only view of the live list, so later additions and removals show through it.
    return Collections.unmodifiableList(properties);
  }
  
  public boolean hasProperty(String propid) {
    if (getProperty(propid) != null)
      return true;
    return false;
  }
  
  /**
   * Tests the given text against both simple IDs and labels, the same collision rule that
   * addProperty enforces.
   */
  public boolean propertyNameDuplicatesExistingProperty(String name) {
    for (final PropertyInfo pinfo : properties) {
      if (pinfo.simpleID.equals(name)  ||  pinfo.name.equals(name))
        return true;
    }

    return false;
  }
  
  public boolean propertyNameIsCustomProperty(String name) {
    for (final PropertyInfo pinfo : properties) {
      if (pinfo instanceof CustomPropertyInfo
          && (pinfo.simpleID.equals(name)  ||  pinfo.name.equals(name)))
        return true;
    }

    return false;
  }
  
  public PropertyInfo getProperty(String propid) {
    // The argument is reduced to its simple form first, so lookup is always by simple ID, using a
    // linear scan of the list.
    final String simplePropid = PropertyInfo.extractSimpleId(propid);
    
    for (PropertyInfo pinfo : properties) {
      if (pinfo.simpleID.equals(simplePropid))
        return pinfo;
    }
    return null;
  }
  
  
  public boolean supportsCustomProperties() {
    // Sets whose simpleID ends in "database" never accept custom properties.
    return !simpleID.endsWith("database");
  }
  
  
  public boolean isCompatibleWithContext(ObjectListContext context) {
    // is this property set compatible with the given container type?
    boolean compatible = false;
    // Both tests must pass: the context's container type must be listed, and when a range is set,
    // the context's database must fall inside it.
    for (String containerType : containerTypes) {
      if (containerType.equals(context.containerType)) {
        compatible = true;
        break;
      }
    }
    if (compatible == false)
      return false;
      
    if (databaseRange != null) {
      // is this property set compatible with the given database version?
      if (databaseRange.contains(context.databaseId) == false)
        return false;
    }
    
    return true;
  }
  
  
  public IPropertyValueProvider getPropertyValueProvider(String propid) {
    IPropertyValueProvider valueProvider = defaultProvider;
    
    final PropertyInfo propinfo = getProperty(propid);
    if (propinfo == null)
      return null;
    // Order of choice: the property's own provider, then the shared custom provider for custom
    // properties, then the set's default. An unknown property gives null, and the default itself
    // may be null.
    if (propinfo.provider != null)
      valueProvider = propinfo.provider;
    else if (propinfo instanceof CustomPropertyInfo)
      valueProvider = PropertyValueLoaderImpl.customPropertyValueProvider;
    
    return valueProvider;
  }
  
  
  public boolean isValid() {
    if (simpleID == null  ||  simpleID.length() == 0)
      return false;
    if (containerTypes.isEmpty())
      return false;
    if (databaseRange != null  &&  databaseRange.isValid() == false)
      return false;
    if (properties.isEmpty())
      return false;
    
    // make sure we have no duplicates, and that every property has a provider
    if (properties.size() != uniqueIDs.size()  ||  properties.size() != simpleIDs.size()  ||  properties.size() != labels.size())
      return false;
    // The size comparison alone catches a shared unique ID: two properties with one unique ID
    // leave 2 list entries against 1 set entry. This loop then confirms that each property's IDs
    // and label are actually present in the sets.
    for (PropertyInfo propinfo : properties) {
      if (uniqueIDs.contains(propinfo.uniqueID) == false  ||  simpleIDs.contains(propinfo.simpleID) == false  ||  labels.contains(propinfo.name) == false)
        return false;
      // Custom properties skip the provider check because getPropertyValueProvider falls back to
      // the shared custom provider for them.
      if (propinfo instanceof CustomPropertyInfo == false) {
        if (propinfo.provider == null  &&  defaultProvider == null)
          return false;
      }
      if (propinfo.isValid() == false)
        return false;
      else if (propinfo instanceof CustomPropertyInfo)
        if (isCustomPropertyQueryValid((CustomPropertyInfo)propinfo) == false)
          return false;
    }
    
    return true;
  }
  
  
  private boolean isCustomPropertyQueryValid(CustomPropertyInfo cpinfo) {
    // A custom property with no query is rejected outright.
    if (cpinfo.query == null)
      return false;
    
    final CustomPropertyInfo.QueryInfo qinfo = CustomPropertyInfo.getQueryInfo(cpinfo.query);
    // Any parameter naming a custom property of this set causes rejection, so a custom query can
    // refer only to non-custom properties.
    for (CustomPropertyInfo.ParameterInfo pinfo : qinfo.getParameters()) {
      if (propertyNameIsCustomProperty(pinfo.simplePropid))
        return false;
    }
    
    return true;
  }
  
  
  @Override
  public String toString() {
    String x = "property set " + uniqueID;
    // A null range prints as ANY, and builtin properties are left out of the listing.
    String dbversion = databaseRange != null ? databaseRange.toString() : "ANY";
    x += " db=" + dbversion;
    x += "\n";
    for (PropertyInfo propinfo : properties) {
      if (propinfo.builtin)
        continue;
      x += "  ";
      x += propinfo.toString();
      x += "\n";
    }
    return x;
  }
  
  
  /* Split this property set into multiple sets so that all of the resulting property sets will
   * be completely included by or completely excluded by the target database range.
   */
  public List<PropertySet> split(DatabaseRange targetDatabase) {
    // This instance is itself modified and returned as the first element; the new pieces follow,
    // with the right piece ahead of the left one.
    PropertySet psMain = this;
    List<PropertySet> splitPropsets = new ArrayList<PropertySet>();
    splitPropsets.add(psMain);
    
    
    if (psMain.databaseRange.isRightOverlap(targetDatabase)) {
      // The right leftover runs from the target's max to this set's old max, taking the opposite
      // inclusivity at the shared bound so the boundary falls in exactly one piece; this set then
      // ends at the target's max. For example, with this range [1,10], target [3,6] and both
      // overlap checks holding, the right piece is (6,10] and this set becomes [1,6].
      DatabaseRange newRange = new DatabaseRange(targetDatabase.maxDatabase, !targetDatabase.maxInclusive, psMain.databaseRange.maxDatabase, psMain.databaseRange.maxInclusive);
      PropertySet psRight = new PropertySet(psMain, newRange);
      splitPropsets.add(psRight);
      
      newRange = new DatabaseRange(psMain.databaseRange.minDatabase, psMain.databaseRange.minInclusive, targetDatabase.maxDatabase, targetDatabase.maxInclusive);
      psMain.databaseRange = newRange;
    }
    
    // This check runs against the already narrowed range. Continuing the example, the left piece
    // is [1,3) and this set ends as [3,6], inside the target.
    if (psMain.databaseRange.isLeftOverlap(targetDatabase)) {
      DatabaseRange newRange = new DatabaseRange(psMain.databaseRange.minDatabase, psMain.databaseRange.minInclusive, targetDatabase.minDatabase, !targetDatabase.minInclusive);
      PropertySet psLeft = new PropertySet(psMain, newRange);
      splitPropsets.add(psLeft);
      
      newRange = new DatabaseRange(targetDatabase.minDatabase, targetDatabase.minInclusive, psMain.databaseRange.maxDatabase, psMain.databaseRange.maxInclusive);
      psMain.databaseRange = newRange;
    }

    return splitPropsets;
  }
  
  
  /* Method to display the copyright */
  public static String copyright()
  {
        // Returns a constant notice string and reads no state.
        return "Licensed Materials - Property of IBM 5724-X85 "
                        + "\u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
               +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }
}
