package com.ibm.datatools.uom.internal.objectlist.prop.impl;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.CustomPropertyInfo;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.DatabaseRange;

import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.DatabaseIdentification;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import com.ibm.datatools.uom.UOMPlugin;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.util.NLS;

/**
 * PropertyRegistry
 * <p>
 * This is the metadata repository for properties and property sets.
 * Property sets are read from the "objectListPropertySet" extension point on first use,
 * as a side effect of getPropertiesForContext or getPropertySetByUniqueID.
 * <p>
 * The registry maintains 3 kinds of information:
 * 1. all property descriptions
 * 2. all property sets
 * 3. serializable custom property descriptions
 * <p>
 * Custom properties can be installed and uninstalled. Installing a custom property
 * that applies to only part of the database range of a property set splits that set.
 */
public class PropertyRegistry {

	public static boolean TESTING = true;

	private static final String NEWLINE = "\n"; //$NON-NLS-1$
	private static final String EMPTY = ""; //$NON-NLS-1$

	/** counter for naming metadata property sets */
	private static int nextPropertySetNameIndex = 1;

	/** customprops: use this between enabling metadata and the loading of customprops */
	private static List<CustomPropertyInfo> loadedCustomProperties = new ArrayList<CustomPropertyInfo>();

	public static final PropertyInfo MISSING_PROPERTY_INFO =
		new PropertyInfo(EMPTY, EMPTY, EMPTY, null, false, false, true, false, 1, false, null);

	// - - - - - - - - - - - - - metadata - - - - - - - - - - - - -
	//   - allProperties  - all property descriptions
	//   - allPropertySets - all property sets

	private static Map<String, PropertyInfo> allProperties = new HashMap<String, PropertyInfo>();

	private static Map<String, PropertySet> allPropertySets = null;   // while this is null, metadata properties are not installed

	private static Map<String, PropertySet> cachedPropertySetsByContext = new HashMap<String, PropertySet>();

	private PropertyRegistry(){

	}

	public static void saveCustomProperties(ObjectOutputStream out) {
		Object propinfo;
		for (PropertyInfo propinfo2 : PropertyRegistry.allProperties.values()) {
			propinfo = propinfo2;
			if (!(propinfo instanceof CustomPropertyInfo)){
				continue;
			}
			try {
				out.writeObject(propinfo);
			} catch (IOException e) {
				UOMPlugin.log(e);
			}
		}
	}

	public static void loadCustomProperties(ObjectInputStream in) {
		try {
			Object obj;
			// A null object in the stream also ends the loop, but normally the stream just runs
			// out and readObject throws EOFException, which is treated as the normal end of the
			// data.
			while ((obj = in.readObject()) != null) {
				if (obj instanceof CustomPropertyInfo) {
					if (allProperties != null){
						CustomPropertyInfo cpi = (CustomPropertyInfo) obj;
						// warn if custom property with the same id as a statically installed property
						PropertyInfo propertyInfo = allProperties.get(cpi.uniqueID);
						if (propertyInfo != null && !(propertyInfo instanceof CustomPropertyInfo)){
							Exception e = new Exception(NLS.bind(IAManager.CustomPropertyInfo_Restore_ErrorMessage, cpi.uniqueID ));
							UOMPlugin.log(e);
						}
					}
					// Properties read after installation has already run start a new list, which
					// is installed at the end of this method.
					if (loadedCustomProperties == null){
						loadedCustomProperties = new ArrayList<CustomPropertyInfo>();
					}
					loadedCustomProperties.add((CustomPropertyInfo)obj);
				}
			}
		} catch (EOFException e) {
		} catch (Exception e) {
			UOMPlugin.log(e);
		}
		// Install now only if the metadata property sets already exist; otherwise the loaded
		// properties wait in loadedCustomProperties until registerMetadataProperties installs
		// them.
		if (allPropertySets != null){
			installCustomProperties();
		}
	}

	/**
	 * Install each of the saved custom properties.
	 * Called only after the metadata property sets have been registered.
	 */
	private static void installCustomProperties() {
		List<CustomPropertyInfo> custprops = (List<CustomPropertyInfo>)loadedCustomProperties;
		if (custprops == null){
			return;
		}
		// Setting the list to null marks the saved custom properties as installed, so the second
		// caller (registerMetadataProperties or loadCustomProperties, whichever comes later)
		// returns at the null check instead of installing them twice.
		loadedCustomProperties = null;  // so we know we have already done this
		for (CustomPropertyInfo custprop : custprops) {
			installCustomProperty(custprop);
		}
	}

	public static void installCustomProperty(CustomPropertyInfo custprop) {
		if (TESTING) {
			System.out.println();
			System.out.println("installing custom property"); 			//$NON-NLS-1$
			System.out.println(custprop.toString());
		}
		allProperties.put(custprop.uniqueID, (PropertyInfo)custprop);

		// apply the custom property to each applicable property set
		// accumulate all propsets first, in case installCustomProperty() modifies the main list

		List<PropertySet> affectedPropertySets = new ArrayList<PropertySet>();
		// The affected sets are collected before any are modified, because splitting inside
		// installCustomProperty puts new entries into allPropertySets, and changing a HashMap
		// while iterating its values would throw ConcurrentModificationException.
		for (PropertySet propset : allPropertySets.values()) {
			if (custprop.appliesTo(propset)){
				affectedPropertySets.add(propset);
			}
		}
		for (PropertySet propset : affectedPropertySets) {
			installCustomProperty(custprop, propset);
		}
		if (TESTING) {
			dumpCustomPropertiesToConsole();
			dumpPropertySetsToConsole();
		}
	}

	private static void installCustomProperty(CustomPropertyInfo custprop, PropertySet propset) {
		// Three cases: no overlap leaves the set alone, full enclosure adds the property to the
		// set and its arrangement, and partial overlap splits the set and recurses on each piece
		// until every piece is either enclosed or disjoint.
		if (!custprop.databaseRange.isOverlap(propset.databaseRange)) {
			// no overlap--nothing to do
			return;
		}
		else if (custprop.databaseRange.encloses(propset.databaseRange)) {
			// the custom property applies to all versions in this set
			propset.addProperty(custprop);

			// update the property arrangment to add the new property
			PropertyArrangement arr = PropertyArranger.getArrangementForPropertySet(propset);
			arr.addProperty(custprop);
			return;
		}
		else {
			// the custom property applies to part of the database versions of this set
			// - split the propset
			// - for each resulting set, install the property or continue to split
			// - register all propsets
			cachedPropertySetsByContext.clear();  // because we may create newly split pset entries
			List<PropertySet> splitPropertySets = propset.split(custprop.databaseRange);

			//  Possible ways the split could have failed:
			//  1. custprop range is equal to propset range; this is ok, the property goes in
			//     whether or not the arrangment is wrong and needs to be fixed by hand
			//  2. more than one element in the range is not split exactly in half; this
			//     is ok because the property goes in, and the arrangement is wrong
			//     but can only be fixed by hand

			if (splitPropertySets.size() > 1) {
				// register all the new propsets
				if (TESTING){
					PropertyArranger.dumpArragements("before split", propset); //$NON-NLS-1$
				}
				for (PropertySet splitPropset : splitPropertySets) {
					if (splitPropset != propset) {
						// Only the pieces other than the original set are added to the registry;
						// the original keeps its entry under its existing unique id, so re-putting
						// it would be redundant.
						allPropertySets.put(splitPropset.uniqueID, splitPropset);
						PropertyArranger.addSplitPropertySet(propset, splitPropset);
					}
				}
				if (TESTING){
					PropertyArranger.dumpArragements("after split", propset); //$NON-NLS-1$
				}
				// Recursion covers both the original set and the new pieces; each piece should now
				// be fully enclosed by or disjoint from the custom range, which ends the
				// recursion.
				for (PropertySet splitPropset : splitPropertySets) {
					// recurse for each resulting split propset
					installCustomProperty(custprop, splitPropset);
				}
				if (TESTING){
					PropertyArranger.dumpArragements("after install(s)", propset); //$NON-NLS-1$
				}
			}
		}
		// make sure the custom property is registered in the list of all properties
		if (!allProperties.containsKey(custprop.uniqueID)){
			allProperties.put(custprop.uniqueID, (PropertyInfo)custprop);
		}
	}

	/**
	 * Get a property description by its unique id.
	 */
	public static PropertyInfo getPropertyInfo(String propid) {
		PropertyInfo propinfo = allProperties.get(propid);
		if (TESTING){
			// Ids without a dot are simple ids; registered ids are built as "<propset>.<id>", so
			// this debug check flags lookups that forgot the qualifier.
			if (propinfo == null && propid.indexOf('.') < 0){
				System.out.println("PropertyRegistry: cannot look up simple id: " + propid ); //$NON-NLS-1$
			}
		}
		// Unknown ids never give null; callers get the shared MISSING_PROPERTY_INFO placeholder,
		// whose ids and label are empty.
		return propinfo==null ? MISSING_PROPERTY_INFO : propinfo;
	}

	/**
	 * Get a property set by its simple id.
	 */
	public static PropertySet getPropertySetBySimpleID(String simpleID) {
		// Unlike getPropertySetByUniqueID, this does not trigger registration, so it throws
		// NullPointerException if called before the metadata has been loaded. After a split
		// several sets share a simple id, and whichever the map yields first is returned.
		for (PropertySet propset : allPropertySets.values()) {
			if (propset.simpleID.equals(simpleID)) {
				return propset;
			}
		}
		return null;
	}

	/**
	 * Get a property set by its unique id.
	 */
	public static PropertySet getPropertySetByUniqueID(String uid) {
		registerMetadataProperties();  // make sure metadata properties are installed
		for (PropertySet propset : allPropertySets.values()) {
			if (propset.uniqueID.equals(uid)) {
				return propset;
			}
		}
		return null;
	}

	/**
	 * Get the property set applicable to a context.
	 * Of the compatible property sets, the first one with a database range is preferred,
	 * otherwise the first compatible one is returned. Results are cached by context.
	 * <p>
	 * Since metadata properties are not loaded until requested, this is the gate to that
	 * operation.
	 */
	public static PropertySet getPropertiesForContext(ObjectListContext context) {
		if (context == null) {
			return null;
		}
		registerMetadataProperties();  	// make sure metadata properties are installed
		// The cache key is the context's string form, so two contexts with equal toString() share
		// one result.
		String key = context.toString();
		PropertySet propset = cachedPropertySetsByContext.get(key);
		if (propset != null) {
			return propset;
		}
		List<PropertySet> psets = new ArrayList<PropertySet>();
		for (PropertySet pset : allPropertySets.values()) {
			if(pset.isCompatibleWithContext(context)){
				psets.add(pset);
			}
		}

		// take the first one
		if (!psets.isEmpty()) {
			propset = psets.get(0);
			// prefer a property set with a database range over one that does not have one:
			for (PropertySet pset : psets) {
				// Keeps the first set that has a database range; once one is chosen, later sets
				// cannot replace it. If no compatible set has a range, the first compatible set
				// stays.
				if (propset.databaseRange == null && pset.databaseRange != null) {
					propset = pset;
				}
			}
		}
		// A null result is cached too, but a later get() cannot tell a cached null from a missing
		// entry, so contexts with no match are searched again every time.
		cachedPropertySetsByContext.put(key, propset);
		return propset;
	}

	/**
	 * Check whether a container has a property set, using getPropertiesForContext
	 * on the context for that container.
	 */
	public static boolean containerHasProperties(Object container){
		ObjectListContext testContext = ObjectListContext.contextForContainer(container);
		if (getPropertiesForContext(testContext) != null){
			return true;
		}
		return false;
	}

	/**
	 * Uninstall a custom property.
	 * <p>
	 * The property is removed from each applicable propset.
	 */
	public static void uninstallCustomProperty(CustomPropertyInfo custprop) {
		// remove the custom property from each matching property set
		for (PropertySet propertySet : allPropertySets.values()) {
			// Removal matches on the property set's simple id, so every piece that shares that
			// simple id after a split loses the property.
			if (propertySet.simpleID.equals(custprop.getPropsetName())){
				propertySet.removeProperty(custprop.simpleID);
			}
		}

		// remove the property from the list of all properties
		allProperties.remove(custprop.uniqueID);
	}

	/**
	 * Register metadata properties.
	 * <p>
	 * This is called from code that accesses the storage that backs the
	 * property metadata.
	 * <p>
	 * If the metadata properties have already been registered it just returns.
	 */
	private static void registerMetadataProperties(){
		// allPropertySets doubles as the "already registered" flag; it is created before the
		// extensions are read, so any re-entrant call during registration returns at once with a
		// partly filled map.
		if (allPropertySets != null ){  	// if propset map has been instantiated, we're done.
			return;
		}
		allPropertySets  = new HashMap<String, PropertySet>();
		IExtensionRegistry er = Platform.getExtensionRegistry();
		IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.uom.ui","objectListPropertySet"); //$NON-NLS-1$ //$NON-NLS-2$
		for (IExtension extension : ep.getExtensions()) {
			registerMetadataPropertySet(extension);
		}

		// register property types for all property sets
		for (PropertySet propset : allPropertySets.values()) {
			registerPropertySet(propset);
		}

		// opportunistically install the saved custom properties, if any
		// note this is redundant code with the code at the end of loadCustomProperties()
		// which is unavoidably true because the order of calls is not deterministic
		installCustomProperties();
	}

	/**
	 * Generate a unique propset name for a metadata property set.
	 */
	public static String generateUniquePropertySetName(String name, DatabaseRange dbRange) {
		if (dbRange != null) {
			// Appending the range keeps names distinct when one extension id covers several
			// database ranges, for example "tables" with a range becomes "tables.<range>".
			name = name+'.'+dbRange.toString();  	// would be shorter to hash this
		}
		if (!allPropertySets.containsKey(name)) {
			return name;
		}
		String uname;
		do {
			// The counter is shared by all names and never resets, so suffixes grow across calls,
			// for example "tables.1" and then "tables.2" for a different base name.
			uname = name+'.'+nextPropertySetNameIndex++;
		} while (allPropertySets.containsKey(uname));
		return uname;
	}

	/**
	 * Register a metadata property set defined by an extension.
	 */
	private static void registerMetadataPropertySet(IExtension propertySetExtension){
		// get the name for this property set for now extension simpleid (could use qualified id)
		String simpleName = propertySetExtension.getSimpleIdentifier();

		// prepare placeholders for registering a new property set
		String queryTemplate = null;
		List<String> containerTypes = new ArrayList<String>();
		DatabaseIdentification mindb = null;
		boolean minInclusive = true;
		DatabaseIdentification maxdb = null;
		boolean maxInclusive = true;
		IPropertyValueProvider provider = null;
		List<PropertyInfo> properties = new ArrayList<PropertyInfo>();
		IConfigurationElement[] elems = propertySetExtension.getConfigurationElements();
		for (IConfigurationElement elem : elems) {

			// check first for queryTemplate
			String name = elem.getName();
			if (name.equals("query_template")){ //$NON-NLS-1$
				queryTemplate = elem.getAttribute("queryTemplate"); //$NON-NLS-1$
				continue;
			}

			if (name.equals("containerTypes")){ //$NON-NLS-1$
				for (IConfigurationElement ce : elem.getChildren()) {
					String classname = ce.getAttribute("class"); //$NON-NLS-1$
					containerTypes.add(classname);
				}
			}
			else if (name.equals("database_versions")){ //$NON-NLS-1$
				for (IConfigurationElement ce : elem.getChildren()) {
					String vendor = ce.getAttribute("vendor"); //$NON-NLS-1$
					if (vendor == null || vendor.length()<=0 ){
						continue;  // required, no vendor, just skip the range
					}
					String minVersion = ce.getAttribute("minimum_version"); //$NON-NLS-1$
					String maxVersion = ce.getAttribute("maximum_version"); //$NON-NLS-1$
					// Each vendor entry overwrites mindb and maxdb, so only the last entry with a
					// vendor sets the range. A missing version bound falls back to the vendor's
					// minimum or maximum id.
					mindb = minVersion==null ? DatabaseIdentification.getMinimumDatabaseId(vendor) : new DatabaseIdentification(vendor, minVersion);
					maxdb = maxVersion==null ? DatabaseIdentification.getMaximumDatabaseId(vendor) : new DatabaseIdentification(vendor, maxVersion);
				}
			}
			else if (name.equals("default_provider")){ //$NON-NLS-1$
				String classname = elem.getAttribute("class"); //$NON-NLS-1$
				try {
					if (classname != null && classname.length()>0){
						provider = (IPropertyValueProvider)elem.createExecutableExtension("class"); //$NON-NLS-1$
					}
				} catch (CoreException e) {
					// A provider that fails to load is logged and leaves provider null, so the set
					// is built with no default provider.
					UOMPlugin.log(new Exception("Can't load default property provider '"+classname+"'")); //$NON-NLS-1$ //$NON-NLS-2$
					UOMPlugin.log(e);
				}
			}
			else if (name.equals("properties")){ //$NON-NLS-1$
				for (IConfigurationElement ce : elem.getChildren()) {
					String simpleid = ce.getAttribute("id"); //$NON-NLS-1$
					String classname = ce.getAttribute("provider"); //$NON-NLS-1$
					IPropertyValueProvider propProvider = null;  // to ensure we don't get a leftover from before
					try {
						// propProvider is separate from the set-level default provider, so the
						// default passed to PropertySet is unaffected by property elements.
						if (classname != null && classname.length()>0){
							propProvider = (IPropertyValueProvider)ce.createExecutableExtension("provider"); //$NON-NLS-1$
						}
					} catch (CoreException e) {
						if (TESTING){
							System.out.println("Can't load property provider '"+classname+"'"); // //$NON-NLS-1$ //$NON-NLS-2$
							e.printStackTrace();
						}
					}
					boolean foregroundLoad = Boolean.parseBoolean(ce.getAttribute("foregroundLoad")); //$NON-NLS-1$
					PropertyInfo propinfo = new PropertyInfo(
						simpleid,
						simpleName+'.'+simpleid,                                       // uniqueid
						ce.getAttribute("label"),                                    //$NON-NLS-1$
						PropertyType.parseType(ce.getAttribute("type")),             //$NON-NLS-1$
						Boolean.parseBoolean(ce.getAttribute("builtin")),            //$NON-NLS-1$
						simpleid.equals("name"),                                     // builtname //$NON-NLS-1$
						foregroundLoad,
						Boolean.parseBoolean(ce.getAttribute("visible")), //$NON-NLS-1$
						Integer.parseInt(ce.getAttribute("width")),                  //$NON-NLS-1$
						Boolean.parseBoolean(ce.getAttribute("identifying")), //$NON-NLS-1$
						propProvider
						);
					properties.add(propinfo);
				}
			}
		}
		DatabaseRange dbRange = null;
		if (mindb != null || maxdb != null){
			dbRange = new DatabaseRange(mindb, minInclusive, maxdb, maxInclusive);
		}
		// we now have enough info to register a propset with properties
		PropertySet propset = new PropertySet(simpleName, dbRange, containerTypes, properties, provider, queryTemplate);
		// Invalid sets are dropped without logging except in TESTING mode.
		if (propset.isValid()){
			allPropertySets.put(propset.uniqueID, propset);
			cachedPropertySetsByContext.clear();
		}
		else {
			if (TESTING){
				System.out.println("metadata propset "+propset.simpleID+" was invalid"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	private static void registerPropertySet(PropertySet propertySet){
		for (PropertyInfo propinfo : propertySet.getProperties()) {
			if (allProperties.containsKey(propinfo.uniqueID)) {
				if (TESTING){
					System.out.println("ERROR: duplicate property id: propset="+propertySet.simpleID+" propid="+propinfo.uniqueID); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				// A duplicate id is skipped; the rest of this set's properties are still
				// registered.
				continue;
			}
			else {
				registerPropertyType(propinfo);
			}
		}
	}

	private static void registerPropertyType(PropertyInfo propinfo){
		// check for duplicate
		if(allProperties.containsKey(propinfo.uniqueID)){
			return;
		}
		allProperties.put(propinfo.uniqueID, propinfo);
	}

	/**
	 * Check the metadata for internal consistency.
	 */
	public static boolean isValid() {
		for (PropertyInfo pinfo : allProperties.values()) {
			if (!pinfo.isValid()){
				return false;
			}

		}
		for (PropertySet pset : allPropertySets.values()) {
			if (!pset.isValid()){
				return false;
			}
		}
		return true;
	}

	public static void dumpPropertySetsToConsole(){
		System.out.println(propertySetsToString());
	}

	public static void dumpCustomPropertiesToConsole(){
		System.out.println(customPropertiesToString());
	}

	public static String propertySetsToString(){
		StringBuilder sb = new StringBuilder();
		sb.append(NEWLINE);
		sb.append("property sets:\n"); //$NON-NLS-1$
		sb.append(NEWLINE);
		List<PropertySet> psets = new ArrayList<PropertySet>();
		for (PropertySet propset : allPropertySets.values()) {
			// Only sets whose simple id contains "alias" are dumped; the sort assumes each has a
			// non-null databaseRange, and a null range throws NullPointerException.
			if (propset.simpleID.indexOf("alias") >= 0){ //$NON-NLS-1$
				psets.add(propset);
			}
		}

		Collections.sort(psets, new Comparator<PropertySet>(){
			public int compare(PropertySet o1, PropertySet o2){
				return o1.databaseRange.compareTo(o2.databaseRange);
			}
		});
		for (PropertySet propset : psets) {
			sb.append(propset.toString()+"\n");   //$NON-NLS-1$
		}
		return sb.toString();
	}

	public static String customPropertiesToString(){
		StringBuilder sb = new StringBuilder();
		sb.append(NEWLINE);
		sb.append("custom properties:"); //$NON-NLS-1$
		for (PropertyInfo propinfo : allProperties.values()) {
			if (!(propinfo instanceof CustomPropertyInfo)){
				continue;
			}
			sb.append(NEWLINE);
			sb.append("  "+propinfo.toString()+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append("\tid="+propinfo.uniqueID+"\n"); //$NON-NLS-1$ //$NON-NLS-2$
			List<PropertySet> propsets = new ArrayList<PropertySet>();
			for (PropertySet propset : allPropertySets.values()) {
				if (propset.simpleID.indexOf("alias") >= 0){ //$NON-NLS-1$
					if (propsets.size()>0){
						// break here to check sort
					}
				}
				if (propset.getProperties().contains(propinfo)) {
					propsets.add(propset);
				}
			}
			Collections.sort(propsets, new Comparator<PropertySet>(){
				public int compare(PropertySet o1, PropertySet o2){
					return o1.databaseRange.compareTo(o2.databaseRange);
				}
			});
			PropertySet lastps = null;
			for (PropertySet propset : propsets) {
				sb.append("  propset="+propset.databaseRange.toString()+"\t"+propset.uniqueID+"\n");    //$NON-NLS-1$ //$NON-NLS-2$
				if (lastps != null){
					// Neighbouring sets in range order should neither overlap nor leave a gap when
					// a custom property was spread by splitting; either case is reported inline.
					if (lastps.databaseRange.isOverlap(propset.databaseRange)){
						sb.append("ERROR: overlapping db ranges\n"); //$NON-NLS-1$
					}
					else if (lastps.databaseRange.hasGap(propset.databaseRange)){
						sb.append("ERROR: gap in db ranges\n"); //$NON-NLS-1$
					}
				}
				lastps = propset;
			}
		}
		return sb.toString();
	}

	// - - - - - - - - - - - - - - - - -
	// notices
	// - - - - - - - - - - - - - - - - -

	public static String copyright(){
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

}
