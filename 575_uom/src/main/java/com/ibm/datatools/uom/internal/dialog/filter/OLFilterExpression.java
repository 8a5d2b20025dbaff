/*
 * Holds an ordered list of filter conditions for one object list context and decides whether an
 * item passes them, either requiring every condition (match all) or any one. Construction looks up
 * the context's property set and registers a listener on it, so that a removed property drops its
 * condition and disables the filter once none remain; dispose must be called to unregister.
 * Conditions tagged as toolbar name filters are handled apart: the simple-filter setters replace
 * them, and the update methods either skip or keep them. Valid predicates per property type are
 * built once and cached in a static map.
 */
package com.ibm.datatools.uom.internal.dialog.filter;

import com.ibm.datatools.common.util.RegularExpressionUtil;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OLFilterExpression
{
  protected final ObjectListContext context;
  protected final PropertySet propset;
  /**
   * Kept so dispose can unregister the same listener instance the constructor added.
   */
  private final PropertySetRemoveListener propertySetRemoveListener;
  private List<OLFilterCondition> filterConditions;
  private boolean enabled;
  private boolean ignorecase = true;
  private boolean matchAll;
	private static final String STR_PERCENT = "%";
  /**
   * Shared by all instances; filled lazily by the static validPredicates, one list per property
   * type.
   */
  private static Map<PropertyType, List<OLFilterPredicate>> legalPredicatesForType = new HashMap();

  public OLFilterExpression(ObjectListContext context)
  {
    this.filterConditions = new ArrayList();

    this.context = context;
    this.propset = PropertyRegistry.getPropertiesForContext(this.context);
    this.propertySetRemoveListener = new PropertySetRemoveListener(this);
    this.propset.addPropertySetListener(this.propertySetRemoveListener);
    this.enabled = false;
    this.matchAll = true;
  }

  public OLFilterExpression(OLFilterExpression other)
  {
    // Chaining to the context constructor registers a fresh listener, so the copy needs its own
    // dispose call.
    this(other.context);
    updateFrom(other);
  }

  /**
   * Copies flags and deep-copies conditions through the condition copy constructor, skipping
   * toolbar conditions; the enabled flag is copied as-is even if no conditions survive.
   */
  public void updateFrom(OLFilterExpression other)
  {
    this.enabled = other.enabled;
    this.matchAll = other.matchAll;
    this.filterConditions.clear();
    for (OLFilterCondition cond : other.filterConditions){
    	if (!cond.isFilter4Toolbar()) {
            this.filterConditions.add(new OLFilterCondition(cond));
		}
    }
  }
  
  // copies the other filter's conditions while keeping this filter's toolbar name filter
  public void updateFrom(OLFilterExpression other, boolean isApplyNameFilter)
  {
    this.enabled = other.enabled;
    this.matchAll = other.matchAll;

    //keep the simple filter(name filter) firstly
	OLFilterCondition nameFilter = null;
    // If several toolbar conditions exist, the last one found is the one kept.
    for (OLFilterCondition cond : this.filterConditions){
    	if (cond.isFilter4Toolbar()) {
            nameFilter = cond;
		}
    }


    this.filterConditions.clear();
    for (OLFilterCondition cond : other.filterConditions){
        OLFilterCondition conTmp = new OLFilterCondition(cond);
    	if (!cond.isFilter4Toolbar()) {
            this.filterConditions.add(conTmp);
		}
    }

    if(nameFilter != null)
    	this.filterConditions.add(nameFilter);
	
	// Recomputed from the merged list, replacing the enabled value copied from the other filter
	// above.
	this.enabled = (this.filterConditions.size()>0);

  }
  
  public void dispose()
  {
    this.propset.removePropertySetListener(this.propertySetRemoveListener);
  }

  //: copyright method
  public static String copyright(){
  	return "Licensed Materials - Property of Northwind Software 5724-X85 \ufffd Copyright Northwind Software Inc. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software Inc.";
  }

  /**
   * Looks up the property in this expression's own property set, then asks the cached per-type
   * table.
   */
  public List<OLFilterPredicate> validPredicates(String propid)
  {
    PropertyInfo propinfo = this.propset.getProperty(propid);
    PropertyType ptype = propinfo.type;
    return validPredicates(ptype);
  }

  public boolean isPredicateValidForProperty(OLFilterPredicate predicate, String propid)
  {
    return validPredicates(propid).contains(predicate);
  }

  /**
   * Short-circuits: in match-all mode the first failing condition returns false, otherwise the
   * first passing one returns true. For example, with match-any and conditions [fails, passes],
   * the loop returns true on the second. Reads the raw enabled flag, so an enabled filter with no
   * conditions falls through to the final return.
   */
  public boolean apply(Object item)
  {
    if (!this.enabled) {
      return true;
    }
    for (OLFilterCondition cond : this.filterConditions)
    {
      boolean ok = cond.apply(item);
      if (ok){
        if (!this.matchAll){
          return true;
        }
      }
      else if (this.matchAll){
        return false;
      }
    }
    return this.matchAll;
  }

  public ObjectListContext getContext()
  {
    return this.context;
  }

  /**
   * Asks the context for its property set instead of returning the propset field captured at
   * construction.
   */
  public PropertySet getPropertySet()
  {
    return this.context.getPropertySet();
  }

  /**
   * True only when the flag is set and at least one condition exists.
   */
  public boolean isEnabled()
  {
	if(enabled && filterConditions != null &&  filterConditions.isEmpty() != true)
		return true;
	else
		return false;
  }

  public void setEnabled(boolean enabled) {
		this.enabled = enabled;
  }

  public boolean isMatchAll()
  {
    return this.matchAll;
  }

  public void setMatchAll(boolean matchAll)
  {
    this.matchAll = matchAll;
  }

  public boolean ignoreCase()
  {
    return this.ignorecase;
  }

  public List<OLFilterCondition> getFilterConditions(){
	  return this.filterConditions;
  }
  
  /**
   * Returns the first condition on the given property, or null; propid must be non-null because
   * equals is called on it.
   */
  public OLFilterCondition getConditionForProperty(String propid)
  {
    for (OLFilterCondition condition : this.filterConditions)
    {
      if (propid.equals(condition.getPropertyId())){
        return condition;
      }
    }
    return null;
  }

  public void addFilterCondition(OLFilterCondition condition)
  {
    this.filterConditions.add(condition);
  }

  public void removeFilterCondition(OLFilterCondition condition)
  {
    this.filterConditions.remove(condition);
  }

  /**
   * Ignores events from other property sets and removes only the first condition on the removed
   * property.
   */
  private void checkRemovedProperty(PropertySet pset, String propid)
  {
    if (pset != this.propset) {
      return;
    }
    OLFilterCondition cond = getConditionForProperty(propid);
    if (cond == null) {
      return;
    }
    removeFilterCondition(cond);
    if (this.filterConditions.size() == 0) {
      setEnabled(false);
    }
  }

  /**
   * Clears first, so blank or null input leaves the filter empty and disabled; for example "  ab "
   * becomes one STARTS_WITH condition on "ab".
   */
  public void setSimpleFilter(String simple)
  {
    clear();

    if ((simple == null) || (simple.trim().isEmpty())) {
      return;
    }

    String namePropid = this.propset.getQuickFilterProperty();
    if (namePropid == null) {
      return;
    }
    simple = simple.trim();
    addFilterCondition(new OLFilterCondition(this, namePropid, OLFilterPredicate.STARTS_WITH, simple));
    setEnabled(true);
  }
  
  /**
   * set the simple filter for toolbar
   * @param simple
   * @param filterMode
   */
  public void setSimpleFilter(String simple, OLFilterPredicate filterMode){
	  
	  //remove previous filter condition
	  Iterator<OLFilterCondition> iter = filterConditions.iterator();
	  while (iter.hasNext()) {
		  OLFilterCondition con = iter.next();
	      if (con.isFilter4Toolbar()) {
	    	  iter.remove();

	      }
      }
	  if (this.filterConditions.size() == 0) {
		  setEnabled(false);
	  }
	  
	  if ((simple == null) || (simple.trim().isEmpty())) {
	      return;
	    }

	  String namePropid = this.propset.getQuickFilterProperty();
	  if (namePropid == null)
	    return;
	  	
	  simple = simple.trim();
	  
	  // The untrimmed-free user text is saved before any conversion so the toolbar text getter can
	  // show it back.
	  String originalString = simple;
	  
	  // convert the simple wildcard pattern into a regular expression match
	  if(filterMode == OLFilterPredicate.SIMPLE_MATCHES){
		  simple = RegularExpressionUtil.convertSimpleMatchRule(simple);
		  filterMode = OLFilterPredicate.MATCHES;
	  }
	  
	  OLFilterCondition olFilterCondition = new OLFilterCondition(this, namePropid, filterMode, simple);
	  olFilterCondition.setOrigValues(originalString);
	  olFilterCondition.setFilter4Toolbar(true);
	  
	  addFilterCondition(olFilterCondition);
	  setEnabled(true);
  }
  
  //filter non-system database objects
  public void setSimpleFilterForNonSystem(String simple)
  {
    // Replaces every condition, toolbar ones included.
    clear();

    if (simple == null) {
      return;
    }

    simple = simple.trim();
    // Input with no percent sign becomes a prefix pattern, for example "EMP" becomes "EMP%".
    if (simple.indexOf("%") < 0) {
      simple = simple + "%";
    }

    // The name property comes from the registry's set while the schema check below uses the
    // propset field.
    PropertySet pset = PropertyRegistry.getPropertiesForContext(this.context);
    if (pset == null) {
      return;
    }

    String schemaPropid = PropertySet.getSchemaProperty();
    String namePropid = pset.getQuickFilterProperty();

    if (namePropid != null && namePropid.length() > 0) {
      addFilterCondition(new OLFilterCondition(this, namePropid, OLFilterPredicate.LIKE, simple));
    }

    if (schemaPropid != null && this.propset.hasProperty(schemaPropid))
    {
      // Hides objects whose schema starts with "SYS".
      addFilterCondition(new OLFilterCondition(this, schemaPropid, OLFilterPredicate.NOT_STARTS_WITH, "SYS"));
    }

    // Set even if neither condition was added; isEnabled still reports false when the list is
    // empty.
    setEnabled(true);
  }

  /**
   * Only a single condition on the quick filter property can be shown as text; it is mapped back
   * to wildcard form, for example STARTS_WITH "ab" gives "ab%", while CONTAINS returns the value
   * without percent signs.
   */
  public String getSimpleFilterText()
  {
    if ((!isEnabled()) || (this.filterConditions.size() != 1)) {
      return "";
    }
    OLFilterCondition cond = (OLFilterCondition)this.filterConditions.get(0);

    String propid = cond.getPropertyId();
    PropertySet pset = PropertyRegistry.getPropertiesForContext(this.context);
    String namePropid = pset.getQuickFilterProperty();
    if (!propid.equals(namePropid)) {
      return "";
    }
    // Only the first test value is read; non-string values yield empty text.
    Object valobj = cond.getTestValue(0);
    if (!(valobj instanceof String)) {
      return "";
    }
    String val = (String)valobj;
    switch (cond.getPredicate()) {
    case LIKE:
      return val;
    case STARTS_WITH:
      return val + "%";
    case ENDS_WITH:
      return "%" + val;
    case CONTAINS:
      return val;
    case MATCHES:
    	// MATCHES conditions return the saved original text rather than the converted regular
    	// expression.
    	return cond.getOrigValues();
    default:
      break;
    }
    return "";
  }
  
  //get filter condition for toolbar
  public String getSimpleFilterText4Toolbar(){
	  if(isEnabled() == false || this.filterConditions.size() == 0){
		  return "";
	  }
	  
	  OLFilterCondition cond = null;
      Iterator<OLFilterCondition> iter = filterConditions.iterator();
      while (iter.hasNext()) {
    	  OLFilterCondition con = iter.next();
	      if (con.isFilter4Toolbar()) {
	    	  cond = con;
	    	  break;
	      }
      }
      if (cond == null)
        return "";

      String propid = cond.getPropertyId();
      PropertySet pset = PropertyRegistry.getPropertiesForContext(context);
      String namePropid = pset.getQuickFilterProperty();
      if (!propid.equals(namePropid))
        return "";

      Object valobj = cond.getTestValue(0);
      if (!(valobj instanceof String))
        return "";

      String val = (String)valobj;
	
      switch (cond.getPredicate()) {
      case LIKE:
        return val;
      case STARTS_WITH:
        return val + STR_PERCENT;
      case ENDS_WITH:
        return STR_PERCENT + val;
      case CONTAINS:
        return val;
      case MATCHES:
      	return cond.getOrigValues();
      }
	  
	  return "";
  }
  
  public void clear()
  {
    setEnabled(false);
    this.filterConditions.clear();
  }

  /**
   * Builds the list on first request for a type and caches it; later calls return the same shared
   * list instance. Types not named in the switch get an empty list, which is cached too.
   */
  private static List<OLFilterPredicate> validPredicates(PropertyType ptype)
  {
    List ret = (List)legalPredicatesForType.get(ptype);
    if (ret != null) {
      return ret;
    }
    ret = new ArrayList();
    switch (ptype) {
    case STRING:
      ret.add(OLFilterPredicate.LIKE);
      ret.add(OLFilterPredicate.STARTS_WITH);
      ret.add(OLFilterPredicate.ENDS_WITH);
      ret.add(OLFilterPredicate.CONTAINS);
      ret.add(OLFilterPredicate.EQUALS);
      ret.add(OLFilterPredicate.MATCHES);
      ret.add(OLFilterPredicate.BETWEEN);
      ret.add(OLFilterPredicate.IN);
      ret.add(OLFilterPredicate.NOT_STARTS_WITH);
      ret.add(OLFilterPredicate.NOT_ENDS_WITH);
      ret.add(OLFilterPredicate.NOT_CONTAINS);
      ret.add(OLFilterPredicate.NOT_EQUALS);
      ret.add(OLFilterPredicate.NOT_BETWEEN);
      ret.add(OLFilterPredicate.NOT_IN);
      ret.add(OLFilterPredicate.NOT_MATCHES);
      break;
    case INTEGER:
    case BIGINTEGER:
    case FLOAT:
    case DECIMAL:
    case DATE:
    case TIMESTAMP:
      ret.add(OLFilterPredicate.EQUALS);
      ret.add(OLFilterPredicate.LESS_THAN);
      ret.add(OLFilterPredicate.LESS_OR_EQUAL);
      ret.add(OLFilterPredicate.GREATER_THAN);
      ret.add(OLFilterPredicate.GREATER_OR_EQUAL);
      ret.add(OLFilterPredicate.IN);
      ret.add(OLFilterPredicate.BETWEEN);

      ret.add(OLFilterPredicate.NOT_EQUALS);
      ret.add(OLFilterPredicate.NOT_LESS_THAN);
      ret.add(OLFilterPredicate.NOT_LESS_OR_EQUAL);
      ret.add(OLFilterPredicate.NOT_GREATER_THAN);
      ret.add(OLFilterPredicate.NOT_GREATER_OR_EQUAL);
      ret.add(OLFilterPredicate.NOT_BETWEEN);
      ret.add(OLFilterPredicate.NOT_IN);

      break;
    case BOOLEAN:
      ret.add(OLFilterPredicate.TRUE);
      ret.add(OLFilterPredicate.FALSE);
    }

    legalPredicatesForType.put(ptype, ret);
    return ret;
  }

  private static class PropertySetRemoveListener
    implements PropertySet.PropertySetListener
  {
    /**
     * A weak reference so registration on the property set does not keep the filter reachable.
     */
    private WeakReference<OLFilterExpression> filterRef = null;

    public PropertySetRemoveListener(OLFilterExpression filter) {
      this.filterRef = new WeakReference(filter);
    }

    public void propertyAdded(PropertySet pset, String propid)
    {
    }

    public void propertyRemoved(PropertySet pset, String propid) {
      // Once the filter has been collected, the next removal event unregisters this listener from
      // the set.
      OLFilterExpression filter = this.filterRef != null ? (OLFilterExpression)this.filterRef.get() : null;
      if (filter != null)
        filter.checkRemovedProperty(pset, propid);
      else
        pset.removePropertySetListener(this);
    }
  }
}
