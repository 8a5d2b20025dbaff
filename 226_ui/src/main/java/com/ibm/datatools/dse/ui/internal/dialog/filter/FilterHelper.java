/*
 * Keeps a registry that maps explorer folder kinds to filter predicate keys, and converts between
 * editable filter expressions and the LIKE clauses stored as connection profile properties. The
 * static list of FilterInfo entries is filled at class load and kept sorted by display name, and
 * every index-based lookup refers to a position in that sorted list. Each instance wraps one
 * connection profile. getActiveFilters reads the active property set and rebuilds a parsed map,
 * applyFilters writes expressions back as property text, and setFlatMode swaps the active set with
 * one of two per-mode caches before it stores the flat flag.
 */
package com.ibm.datatools.dse.ui.internal.dialog.filter;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;
import com.ibm.datatools.uom.internal.content.flatfolders.StoredProcedures;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.UserDefinedFunctions;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import com.ibm.datatools.dse.ui.internal.dialog.filter.FilterExpression.FilterExpressionType;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;

public class FilterHelper {
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	

	/**
	 * Links an object type's display name to the property key of its filter predicate and to the
	 * folder class whose instances it covers.
	 */
	public static class FilterInfo {
		public String filterObjectName;
		public String filterPredicate;
		public Class folderClass;
		public FilterInfo(String name, String predicate, Class folder) {
			filterObjectName = name;
			filterPredicate = predicate;
			folderClass = folder;
		}
	}

	private static final String FLAT_MODE					= "com.ibm.datatools.dse.flatmode";
	private static final String FILTER_CACHE_HIERARCHICAL	= "com.ibm.datatools.dse.filterSettings.hierarchical";
	private static final String FILTER_CACHE_FLAT			= "com.ibm.datatools.dse.filterSettings.flat";

	/**
	 * Re-sorted case-insensitively by display name after every add, so the indices from
	 * getObjectTypeId and getFilterTypeNum match the order of getObjectTypes.
	 */
	private static List<FilterInfo> filterInfo = new ArrayList<FilterInfo>();

	static {
		// The final order of these six types depends on the localized display names, not on the
		// order of these calls.
		addFilterInfo(IAManager.FilterDialog_filterDialogSchema, "DatatoolsSchemaFilterPredicate", Schemas.class);
		addFilterInfo(IAManager.FilterDialog_filterDialogLTable, "DatatoolsTableFilterPredicate", Tables.class);
		addFilterInfo(IAManager.FilterDialog_filterDialogView, "DatatoolsViewFilterPredicate", Views.class);
		addFilterInfo(IAManager.FilterDialog_filterDialogSP, "DatatoolsSPFilterPredicate", StoredProcedures.class);
		addFilterInfo(IAManager.FilterDialog_filterDialogUDF, "DatatoolsUDFFilterPredicate", UserDefinedFunctions.class);
		addFilterInfo(IAManager.FilterDialog_filterDialogSequence, "DatatoolsSequenceFilterPredicate", Sequences.class);
	}
	
	/**
	 * Appends and then re-sorts the whole list, so an index obtained before a later add may point
	 * to a different entry afterwards.
	 */
	public static void addFilterInfo(String name, String predicate, Class folder) {
		filterInfo.add(new FilterInfo(name, predicate, folder));
		Collections.sort(filterInfo, new Comparator<FilterInfo>() {
			   public int compare(FilterInfo o1, FilterInfo o2) {
				      return o1.filterObjectName.compareToIgnoreCase(o2.filterObjectName);
		   }});
	}
	
	
	public static String[] getObjectTypes() {
		String ret[] = new String[filterInfo.size()];
		int ii=0;
		for (FilterInfo fi : filterInfo) {
			ret[ii++] = fi.filterObjectName;
		}
		return ret;
	}

	
	public static String getObjectType(int idx) {
		return filterInfo.get(idx).filterObjectName;
	}
	
	/**
	 * A negative index, such as an empty selection, yields null; an index at or past the list size
	 * throws from List.get.
	 */
	public static String getFilterType(int idx) {
		if (idx < 0)
			return null;
		return filterInfo.get(idx).filterPredicate;
	}
	
	/**
	 * Exact, case-sensitive match on the display name; the first match wins, and -1 means no
	 * match.
	 */
	private static int getObjectTypeId(String objectType) {
		for (int ii=0; ii<filterInfo.size(); ii++) {
			if (filterInfo.get(ii).filterObjectName.equals(objectType))
				return ii;
		}
		return -1;
	}
	
	public static String getPredicateForObjectType(String objectType) {
		int idx = getObjectTypeId(objectType);
		return idx >= 0 ? filterInfo.get(idx).filterPredicate : null;
	}
	

	/**
	 * Uses FlatFoldersContentProvider.isFlat() as the target mode for every profile known to
	 * ProfileManager.
	 */
	public static void toggleIsFlat() {
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		for (IConnectionProfile cp : profiles) {
			FilterHelper helper = new FilterHelper(cp);
			// When the active filters equal both cached sets there is nothing to swap, so only the
			// flag is written.
			if (helper.needToSwitchFilters()) {
				helper.setFlatMode (FlatFoldersContentProvider.isFlat());
			} else {
				helper.setIsFlat(FlatFoldersContentProvider.isFlat());
			}
		}
	}
	

	/**
	 * Expects the unprefixed predicate key; convert strips any "schema::" prefix before calling
	 * this.
	 */
	public static int getFilterTypeNum(String predicate) {
		for (int ii=0; ii<filterInfo.size(); ii++) {
			if (filterInfo.get(ii).filterPredicate.equals(predicate))
				return ii;
		}
		return -1;
	}
	

	private IConnectionProfile profile;
	private Database db;
	/**
	 * Read from the profile on the first call only; the map below is rebuilt from it on every
	 * getActiveFilters and setActiveFilters call.
	 */
	private Properties activeFilters = null;
	private Map<String, FilterExpression> activeFilterMap = null;
	
	public FilterHelper(IConnectionProfile profile) {
		this.profile = profile;
		db=null;
	}
	
	public FilterHelper(IConnectionProfile profile, Database db) {
		this(profile);
		this.db=db;
	}
	
	public Database getDatabase() {
		return db;
	}

	/**
	 * The flag has its own property set under FLAT_MODE; a missing set, or a value other than
	 * "true", counts as hierarchical.
	 */
	public boolean isFlat() {
		Properties props = profile.getProperties(FLAT_MODE);
		if (props == null) return false;
		String flatstr = props.getProperty(FLAT_MODE);
		return Boolean.parseBoolean(flatstr);
	}
	

	/**
	 * Reuses the existing set, so other entries stored under FLAT_MODE are kept when it is written
	 * back.
	 */
	private void setIsFlat(boolean isflat) {
		Properties props = profile.getProperties(FLAT_MODE);
		if (props == null) 
			props = new Properties();
		props.setProperty(FLAT_MODE, Boolean.toString(isflat));
		profile.setProperties(FLAT_MODE, props);
	}
	

	/**
	 * The order of steps matters: the current active filters go into the outgoing mode's cache
	 * before the incoming cache is read, and the flag is written last. For example, switching to
	 * flat stores the active set under the hierarchical key and then activates the flat cache; if
	 * no flat cache exists, it reads as empty, so non-empty active filters are replaced by an
	 * empty set.
	 */
	public void setFlatMode(boolean isflat) {

		if (isFlat() == isflat)
			return;

		Properties oldFilters = getActiveFilters();

		// Cache old filters
		Properties cacheFilters = getCachedFilters(!isflat);
		// Writes are skipped when the contents are already equal.
		if (! cacheFilters.equals(oldFilters))
			setCachedFilters (!isflat, oldFilters);

		// Load in new filters from cache
		Properties newFilters = getCachedFilters(isflat);
		if (! newFilters.equals(oldFilters))
			setActiveFilters(newFilters);

		// Set Flat property
		setIsFlat(isflat);
	}
	
	/**
	 * Later calls return the same Properties object without rereading the profile, but they still
	 * rebuild activeFilterMap each time.
	 */
	public Properties getActiveFilters() {
		if (activeFilters == null) {
			activeFilters = profile.getProperties("org.eclipse.datatools.connectivity.sqm.filterSettings");
		}
		if (activeFilters == null)
			activeFilters = new Properties();
		activeFilterMap = convert(activeFilters);
		return activeFilters;
	}

	public Map<String, FilterExpression> getActiveFiltersMap() {
		getActiveFilters();
		return activeFilterMap;
	}

	public boolean hasActiveFilters(String pred) {
		FilterExpression fe = getActiveFiltersMap().get(pred);
		if (fe != null)
			return true;
		return false;
	}

	/**
	 * A fresh helper rereads the profile. A folder whose class is not registered gets a null
	 * predicate, which matches no key, so the result is false.
	 */
	public static boolean hasActiveFilters(FlatFolder folder) {
		IConnectionProfile cp = folder.getConnectionProfile();
		FilterHelper fh = new FilterHelper(cp);
		String pred = getPredicateForFolder(folder);
		return fh.hasActiveFilters(pred);
	}
	

	/**
	 * Returns the first entry, in sorted order, whose class the folder is an instance of; entries
	 * with a null class are skipped.
	 */
	public static FilterInfo getFilterInfoForFolder(FlatFolder folder) {
		for (FilterInfo finfo : filterInfo) {
			if (finfo.folderClass != null && finfo.folderClass.isInstance(folder))
				return finfo;
		}
		return null;
	}

	
	public static String getPredicateForFolder(FlatFolder folder) {
		FilterInfo finfo = getFilterInfoForFolder(folder);
		return finfo != null ? finfo.filterPredicate : null;
	}


	public static int getFilterTypeNumForFolder(FlatFolder folder) {
		FilterInfo finfo = getFilterInfoForFolder(folder);
		if (finfo != null)
			return getFilterTypeNum(finfo.filterPredicate);
		return -1;
	}

	/**
	 * Returns false only when the active set equals both the flat cache and the hierarchical
	 * cache.
	 */
	private boolean needToSwitchFilters() {
		Properties activefilters = getActiveFilters();

		Properties flatfilters 		= getCachedFilters(true);
		Properties hierfilters 		= getCachedFilters(false); 

		if (!activefilters.equals(flatfilters) || !activefilters.equals(hierfilters)) {
			return true;
		}
		return false;
	}

	/**
	 * Keys may carry a "schema::" prefix. It is dropped, so per-schema entries for one predicate
	 * collapse to a single map key, and only the first one iterated is kept. Keys that are not
	 * registered predicates are ignored. For example, "NOT LIKE 'ab%'" gives not=true and pattern
	 * "ab%", which becomes NOT_STARTS_WITH with text "ab".
	 */
	public Map<String, FilterExpression> convert(Properties filters) {
		Map<String, FilterExpression> ret = new HashMap<String, FilterExpression>();
		Set<Entry<Object, Object>> entries = filters.entrySet();
		for (Entry<Object,Object> entry : entries) {
			String pname = (String) entry.getKey();
			String value = (String) entry.getValue();
			int sep = pname.indexOf("::");
			if (sep != -1)
				pname = pname.substring(sep+2);
			int filtertypenum = getFilterTypeNum(pname);
			if (filtertypenum < 0)
				continue;
			
			boolean not = value.startsWith("NOT ");
			
			// The pattern is the text between the first and second single quotes.
			int quote = value.indexOf("'");
			String pattern = value.substring(quote+1);
			quote = pattern.indexOf("'");
			pattern = pattern.substring(0, quote);

			boolean endswith=false, startswith=false;
			
			// A leading % means the name ends with the rest, and a trailing % means it starts with
			// it; both together, as in '%ab%', mean CONTAINS "ab". A pattern with neither is
			// skipped.
			if (pattern.charAt(0) == '%') {
				endswith = true;
				pattern = pattern.substring(1);
			}

			if (pattern.endsWith("%")) {
				startswith = true;
				pattern = pattern.substring(0, pattern.length()-1);
			}

			FilterExpressionType exptype;
			if (startswith && endswith)
				exptype = (not ? FilterExpressionType.NOT_CONTAINS : FilterExpressionType.CONTAINS);
			else if (startswith)
				exptype = (not ? FilterExpressionType.NOT_STARTS_WITH : FilterExpressionType.STARTS_WITH);
			else if (endswith)	
				exptype = (not ? FilterExpressionType.NOT_ENDS_WITH : FilterExpressionType.ENDS_WITH);
			else
				continue;
			
			FilterExpression expr = ret.get(pname);
			if (expr != null)
				continue;
			expr = new FilterExpression();
			expr.addExpression(exptype, pattern);	
			ret.put(pname, expr);
		}
		return ret;
	}
	
	/**
	 * A missing cache is returned as a new empty Properties that is not stored back, so it
	 * compares equal to any other empty set.
	 */
	private Properties getCachedFilters(boolean isflat) {
		String key = isflat ? FILTER_CACHE_FLAT : FILTER_CACHE_HIERARCHICAL;
		Properties props = profile.getProperties(key);
		if (props == null) 
			props = new Properties();
		return props;
	}
	
	private void setCachedFilters(boolean isflat, Properties filters) {
		String key = isflat ? FILTER_CACHE_FLAT : FILTER_CACHE_HIERARCHICAL;
		profile.setProperties(key, filters);
	}	
	
	/**
	 * Keeps a reference to the given object as the active set and parses it at once.
	 */
	public void setActiveFilters(Properties filters) {
		profile.setProperties("org.eclipse.datatools.connectivity.sqm.filterSettings", filters);
		activeFilters = filters;
		activeFilterMap = convert(filters);
	}	
	
	/**
	 * Builds a new set from every enabled expression in the map, in registry order, and makes it
	 * the whole active set; disabled or absent types are left out.
	 */
	public void applyFilters(Map<String, FilterExpression> filtermap) {
		
		Properties oldfilters = getActiveFilters();
		Properties newfilters = new Properties();
		
		// An enabled schema filter that differs from the stored text is first made active on its
		// own, before the full set is written below.
		FilterExpression newschemafilter = filtermap.get("DatatoolsSchemaFilterPredicate");
		if (newschemafilter != null && newschemafilter.isEnabled()) {
			Properties schemafilterprops = new Properties();
			applyFilter(schemafilterprops, "DatatoolsSchemaFilterPredicate", newschemafilter);
			String newfiltertext = schemafilterprops.getProperty("DatatoolsSchemaFilterPredicate");
			String oldfiltertext = oldfilters.getProperty("DatatoolsSchemaFilterPredicate");
			if (oldfiltertext == null || !oldfiltertext.equals(newfiltertext)) {
				setActiveFilters(schemafilterprops);
			}
		}

		for (int ii=0; ii < filterInfo.size(); ii++) {
			String filtertype = filterInfo.get(ii).filterPredicate;
			FilterExpression fe = filtermap.get(filtertype);
			if (fe == null || !fe.isEnabled())
				continue;
			applyFilter(newfilters, filtertype, fe);
		}
		setActiveFilters(newfilters);
	}

	/**
	 * Turns the expression type into a LIKE clause: STARTS_WITH "ab" becomes "LIKE 'ab%'", and
	 * NOT_CONTAINS "ab" becomes "NOT LIKE '%ab%'".
	 */
	private void applyFilter(Properties filters, String filtertype, FilterExpression fe) {
		String not = "";
		String exprtext = fe.getExpressionText();
		switch (fe.getExpressionType()) {
			case STARTS_WITH:
				exprtext = exprtext + "%";
				break;
			case ENDS_WITH:
				exprtext = "%" + exprtext;
				break;
			case CONTAINS:
				exprtext = "%" + exprtext + "%";
				break;
			case NOT_STARTS_WITH:
				not = "NOT ";
				exprtext = exprtext + "%";
				break;
			case NOT_ENDS_WITH:
				not = "NOT ";
				exprtext = "%" + exprtext;
				break;
			case NOT_CONTAINS:
				not = "NOT ";
				exprtext = "%" + exprtext + "%";		
				break;
		}

		String filtertext = not + "LIKE '" + exprtext + "'";
		
		// Filters for types other than schema are written once for each schema of the database,
		// keyed "schemaName::predicate" such as "S1::DatatoolsTableFilterPredicate"; the schema
		// predicate itself is stored without a prefix.
		if (!filtertype.equals("DatatoolsSchemaFilterPredicate")) {
			Schema schemas[] = getSchemas();
			for (Schema schema : schemas) {
				String sfiltertype = schema.getName() + "::" + filtertype;
				filters.setProperty(sfiltertype, filtertext);
			}
		} else {
			filters.setProperty(filtertype, filtertext);
		}
	}
	
	/**
	 * Walks up from db through flat folders and virtual nodes until it reaches a Database, then
	 * returns that database's schemas. If the walk reaches a Schemas folder, null or any other
	 * object, the result is null.
	 */
	private Schema[] getSchemas() {
		Object parent = db;
		Object retobjs[] = (Object[]) null;
		while (parent != null && !(parent instanceof Schemas) ) {
			
			if (parent instanceof FlatFolder) {
				parent = ((FlatFolder)parent).getParent();
				continue;
			} else if (parent instanceof IVirtualNode) {
				parent = ((IVirtualNode)parent).getParent();
				continue;
			} else if (parent instanceof Database) {
				Database dbb = (Database)parent;
				EList schemalist = dbb.getSchemas();
				retobjs = schemalist.toArray();
				break;
			}
			parent = null;
		}
		
		if (retobjs == null) 
			return null;
		
		// Casts each element of the untyped EList array into a typed Schema array.
		Schema ret[] = new Schema[retobjs.length];
		for (int ii=0; ii<retobjs.length; ii++) {
			ret[ii] = (Schema)retobjs[ii];
		}
		return ret;
	}
}
