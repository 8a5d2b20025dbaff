package com.ibm.datatools.exprbuilder;

import com.ibm.datatools.exprbuilder.categorymap.CategoryMapFactory;
import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLInfoImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLMapImpl;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;

/**
 * Plugin class for Expression Builder plug-in class.
 */
public class ExpressionbuilderPlugin extends AbstractUIPlugin {
	/**
	 * The plug-in ID
	 */
	public static final String EB_PLUGIN_ID = "com.ibm.datatools.exprbuilder";

	// constant strings
	private static final String RD_EXTN_POINT = "RoutineDescription";
	/**
	 * The built-in map is kept under its own key. aggCatMapList skips this key, so the built-in
	 * map appears in a result only when the caller asks for the default.
	 */
	private static final String DEFAULT_GLOBAL_CAT_KEY = EB_PLUGIN_ID + "/DEFAULT";

	// The shared instance
	private static ExpressionbuilderPlugin plugin;

	private Hashtable globalCatMap = null;
	private Hashtable globaldbmMap = null;

	/**
	 * The constructor
	 */
	public ExpressionbuilderPlugin() {
		super();
		// The shared instance is set by the constructor, so getDefault returns null until the
		// platform has created the plug-in.
		plugin = this;
	}


	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		String val;
		try {
			val = getResourceBundle().getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key itself, so a label that is not in the bundle shows as
			// its raw key.
			return key;
		}
		if (val == null)
			return key;
		return val;
	}

	/**
	 * Returns the shared instance
	 */
	public static ExpressionbuilderPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Returns an instance of the Bundle 
	 */
	public static Bundle getDefaultBundle() {
		Bundle bundle = Platform.getBundle(EB_PLUGIN_ID);
		return bundle;
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public static ResourceBundle getResourceBundle() {
		return Platform.getResourceBundle(getDefaultBundle());
	}

	/**
	 * Returns the global category map, initializing it from the
	 * extensions on first use.
	 */
	private Hashtable getGlobalCatMap() {
		if (globalCatMap == null) {

			// globalCatMap must be assigned before initGlobalCatMap runs, because
			// putIntoGlobalCatMap reaches the map through getGlobalCatMap. If it were still null
			// there, getGlobalCatMap would re-enter initialisation without end.
			globalCatMap = new Hashtable();
			// globaldbmMap is created together with the category map because getCategoryMap reads
			// and fills it during that same initialisation.
			globaldbmMap = new Hashtable();
			// initialize global cat map from extensions.
			initGlobalCatMap();
		}
		return globalCatMap;
	}

	/*
	 * Returns a list of categories from the category maps of the given bundle
	 * (all bundles if bundleName is null), plus UDFs from the given schemas.
	 * addDefault add the default built-in provided category map.
	 */
	public List getCatMapList(String bundleName, boolean addDefault, List schemas) {
		// A null providerKeys list includes every provider. A null bundleName includes every
		// bundle.
		return getCatMapList(bundleName, null, addDefault, schemas);
	}

	/*
	 * Returns a list containing global category maps that were contributed by the respective
	 * plugins (with bundleName specified) which have been contributed using the extension point.  
	 * If the providerKeyList is null, category maps from all providers are included.  
	 * Else, only the category maps from the specified providers are included.  The
	 * list can be empty (if there are no category maps for the specified providers).
	 * If bundleName is null, then category maps from all bundles will be used.
	 */
	private List getCatMapList(String bundleName, List providerKeys, boolean addDefaultBicat, List schemas) {
		List provMapList = new ArrayList();
		HashMap aggMap = new HashMap();
		// get DEFAULT bi-catMap if needed
		if (addDefaultBicat) {
			// The default categories go in first, so provider categories with the same label merge
			// into them rather than replace them.
			Map defMap = (Map) getGlobalCatMap().get(DEFAULT_GLOBAL_CAT_KEY);
			if (defMap != null) {
				mergeIntoCatMap(aggMap, defMap);
			}
		}
		// append category maps from specified bundleName and providers
		aggCatMapList(aggMap, bundleName, providerKeys);
		if (schemas != null) {
			addUDFsFromSchemas(aggMap, schemas);
		}
		provMapList.addAll(aggMap.values());
		return provMapList;
	}

	private void addUDFsFromSchemas(Map aggMap, List schemas) {
		EBCategory category = CategoryMapFactory.eINSTANCE.createEBCategory();
		category.setLabel(ExpressionbuilderPlugin.getResourceString("category.udf"));
		Iterator iter = schemas.iterator();
		
		while(iter.hasNext()) {
			Schema schema = (Schema) iter.next();
			List udfs = schema.getRoutines();
			Iterator iterator = udfs.iterator();
			while(iterator.hasNext()) {
				Routine udf = (Routine) iterator.next();
				if (udf instanceof Function) {
					Function function = (Function) udf;
					String template = getTemplateTextFromRoutine(udf);

					EBFunction newRoutine = CategoryMapFactory.eINSTANCE.createEBFunction();
					newRoutine.setLabel(udf.getName());
					newRoutine.setInsertText(template);
					if(function.getReturnScalar() != null)
						if(function.getReturnScalar().getDataType() != null)
							newRoutine.setReturnType(function.getReturnScalar().getDataType().getName());
					List parameters = udf.getInputParameters();
					
					Iterator paramIter = parameters.iterator();
					while(paramIter.hasNext()) {
						EBTypedAttribute attribute = CategoryMapFactory.eINSTANCE.createEBTypedAttribute();
						Parameter parameter = (Parameter) paramIter.next();
						attribute.setName(parameter.getName());
						attribute.setType(parameter.getDataType().getName());
						newRoutine.getAttributes().add(attribute);
					}
					category.getChildList().add(newRoutine);
				}
			}
		}
		// The UDF category is added only if it has children. Because it is put by label, it
		// replaces any category already holding that same label.
		if(category.getChildList().size() > 0)
			aggMap.put(category.getLabel(), category);
	}
	
	/*
	 * Appends provider category maps from bundleName registered
	 * for the given providerKeyList.
	 */
	private void aggCatMapList(Map aggMap, String bundleName, List restrictToProviderKeyList) {
		boolean restrictToBundle = true;
		if (bundleName == null)
			restrictToBundle = false;
		Hashtable gMap = getGlobalCatMap();
		String currKey;
		Map provMap;
		Enumeration keyIt = gMap.keys();
		while (keyIt.hasMoreElements()) {
			currKey = (String) keyIt.nextElement();
			if (DEFAULT_GLOBAL_CAT_KEY.equals(currKey))
				continue;
			// include only those category maps from specified bundle (if applicable)
			if (restrictToBundle && !currKey.startsWith(bundleName + "/"))
				continue;
			provMap = null;
			if (restrictToProviderKeyList == null) {
				// include cat maps from all providers for this bundle
				provMap = (Map) getGlobalCatMap().get(currKey);
			} else {
				// Global keys have the form "bundleName/providerKey". The provider part is
				// everything after the first '/'; for example, "a.b/DB2" gives "DB2".
				String currProvKey = currKey.substring(currKey.indexOf('/') + 1);
				if (restrictToProviderKeyList.contains(currProvKey)) {
					// include cat map from this provider as specified.
					provMap = (Map) getGlobalCatMap().get(currKey);
				}
			}
			if (provMap != null) {
				// merge into aggMap
				mergeIntoCatMap(aggMap, provMap);
			}
		}
	}

	/*
	 * Merge category maps using category label as a unique key.  
	 * All routines from the same category are merged
	 */
	private void mergeIntoCatMap(Map intoMap, Map fromMap) {
		String catLabel;
		List childCats;
		EBCategory currCat;
		Collection fromCol = fromMap.values();
		Iterator fromIt = fromCol.iterator();
		while (fromIt.hasNext()) {
			currCat = (EBCategory) fromIt.next();
			catLabel = currCat.getLabel();
			childCats = currCat.getChildList();
			// Categories are merged by label. When two maps share a label, the category object
			// already in intoMap is kept, and the children of the later one are appended to it.
			EBCategory existingCat = (EBCategory) intoMap.get(catLabel);
			if (existingCat != null) {
				existingCat.getChildList().addAll(EcoreUtil.copyAll(childCats));
			} else {
				intoMap.put(catLabel, EcoreUtil.copy(currCat));
			}
		}
	}

	/*
	 * Initialize the globalCatMap with category maps for all extensions.  
	 * globalCatMap is a hierarchical map, keyed by 
	 * bundlename+providerkey ->
	 * category -> routines
	 */
	private void initGlobalCatMap() {
		// get the extension point
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint rdPoint = extensionRegistry.getExtensionPoint(EB_PLUGIN_ID, RD_EXTN_POINT);
		IExtension[] extensions = rdPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IExtension currentExtension = extensions[i];
			IConfigurationElement[] tags = currentExtension.getConfigurationElements();
			for (int j = 0; j < tags.length; j++) {
				IConfigurationElement currentTag = tags[j];
				if (currentTag.getName().equals(RD_EXTN_POINT)) {
					Bundle rdBundle = Platform.getBundle((currentTag.getDeclaringExtension()).getNamespace());
					String providerKey = (String) currentTag.getAttribute("providerKey");
					String defaultCategoryLabel = (String) currentTag.getAttribute("defaultCategoryLabel");
					String dbmFile = (String) currentTag.getAttribute("dbmFile");
					String catMapFile = (String) currentTag.getAttribute("catMapFile");
					// populate category map for this extn point contribution
					Hashtable localCatTab = getCategoryMap(rdBundle, providerKey, defaultCategoryLabel, dbmFile, catMapFile);
					// put local catTab in globalCatMap
					putIntoGlobalCatMap(localCatTab, providerKey, rdBundle.getSymbolicName());
				}
			}
		}

	}

	/*
	 * Put the source categoryMap into global category map
	 */
	private void putIntoGlobalCatMap(Hashtable localCatTab, String providerKey, String bundleName) {
		// Contributions that produced no categories are not stored, so they never show up under
		// any key.
		if (localCatTab.isEmpty())
			return;
		// Only the DEFAULT provider of this plug-in itself goes under DEFAULT_GLOBAL_CAT_KEY. A
		// DEFAULT provider from any other bundle is stored under "bundle/DEFAULT" like any other
		// provider.
		boolean isDefault = (providerKey.equals("DEFAULT") && EB_PLUGIN_ID.equals(bundleName));
		if (isDefault) {
			// internal default category map already in DEFAULT category
			getGlobalCatMap().put(DEFAULT_GLOBAL_CAT_KEY, localCatTab);
		} else
			getGlobalCatMap().put(bundleName + "/" + providerKey, localCatTab);
	}

	/*
	 * This method reads the dbmFile and categoryMapFile to create a 
	 * hashtable that represents the category map {category:list of
	 * EBFunction} for the given dbmFile and categoryMapFile.
	 */
	private Hashtable getCategoryMap(Bundle rdBundle, String providerKey, String defaultCategoryLabel, String dbmFile, String catMapFile) {
		Hashtable localCatTable = new Hashtable();
		if (dbmFile == null) {
			// This exception is thrown during lazy initialisation. It leaves globalCatMap non-null
			// and only partly filled, so later calls do not retry the initialisation.
			throw new IllegalArgumentException("Missing required dbmFile in " + rdBundle.getBundleId() + " for extension " + ExpressionbuilderPlugin.RD_EXTN_POINT);
		}
		if (providerKey == null) {
			throw new IllegalArgumentException("Missing required providerKey in " + rdBundle.getBundleId() + " for extension " + ExpressionbuilderPlugin.RD_EXTN_POINT);
		}
		Database db;
		String dbmFullFileName = getResolvedFileName(rdBundle.getSymbolicName(), dbmFile);
		// db is expensive - store in globalMap
		db = (Database) globaldbmMap.get(dbmFullFileName);
		if (db == null) {
			db = (Database) loadEObjectFromXMIFile(dbmFullFileName, null);
			if (db == null)
				return localCatTable;
			globaldbmMap.put(dbmFullFileName, db);
		}
		// allRoutineTable = {routineName -> List<SQL Routines>}
		Hashtable allRoutineTable = new Hashtable();
		Iterator schIterator = db.getSchemas().iterator();
		while (schIterator.hasNext()) {
			List routList = ((Schema) schIterator.next()).getRoutines();
			Iterator routineIter = routList.iterator();
			while (routineIter.hasNext()) {
				Routine currRout = (Routine) routineIter.next();
				List mapRoutList = (List) allRoutineTable.get(currRout.getName());
				if (mapRoutList == null) {
					mapRoutList = new ArrayList();
					allRoutineTable.put(currRout.getName(), mapRoutList);
				}
				mapRoutList.add(currRout);
			}
		}
		// read catMap file from the contributed plugin
		Hashtable catMappedRoutinesTable = new Hashtable();
		String catMapFullFileName = getResolvedFileName(rdBundle.getSymbolicName(), catMapFile);
		EBCategoryMap cMap = (EBCategoryMap) loadEObjectFromXMIFile(catMapFullFileName, getCatMapSerOptions());
		List catList = (cMap != null) ? cMap.getCategoryList() : new ArrayList();
		int numCats = catList.size();
		for (int i = 0; i < numCats; i++) {
			EBCategory currCat = (EBCategory) catList.get(i);
			String catLabel = currCat.getLabel();
			// check if the label is a resource key in the properties
			// file. If so, get the resource string
			if ((catLabel != null) && catLabel.startsWith("%")) {
				// A label starting with "%" is a resource key. The text after the "%" is looked
				// up, and the label is replaced in place on the loaded category.
				catLabel = getResourceString(catLabel.substring(1));
				currCat.setLabel(catLabel);
			}
			List rnList = currCat.getRoutineNameList();
			List updatedNamesList = new Vector();
			int num = rnList.size();
			boolean hasAtLeastOne = false;
			for (int j = 0; j < num; j++) {
				String name = (String) rnList.get(j);
				// One routine-name entry may list several names separated by commas. Each token is
				// looked up on its own, and every database routine with that exact name is added
				// to the category.
				String[] splitNames = name.split(",");
				for (int k = 0; k < splitNames.length; k++) {
					String currRoutName = splitNames[k];
					// get all routines in database
					// with name currRoutName
					List mapRoutRefList = (List) allRoutineTable.get(currRoutName);
					if (mapRoutRefList != null) {
						// put currRoutName in catMappedRoutinesTable
						Iterator mapRoutRefListIter = mapRoutRefList.iterator();
						while (mapRoutRefListIter.hasNext()) {
							Routine routRef = (Routine) mapRoutRefListIter.next();
							// Marking the name as mapped keeps its routines out of the default
							// category built below. The key is the name, so every overload sharing
							// that name counts as mapped.
							catMappedRoutinesTable.put(currRoutName, routRef);
							updatedNamesList.add(currRoutName);
							String template = getTemplateTextFromRoutine(routRef);
							EBFunction newEBFunction = CategoryMapFactory.eINSTANCE.createEBFunction();
							newEBFunction.setLabel(routRef.getName());
							newEBFunction.setInsertText(template);
							if(routRef instanceof Function) {
								Function function = (Function) routRef;
								if(function.getReturnScalar() != null)
									if(function.getReturnScalar().getDataType() != null)
										newEBFunction.setReturnType(function.getReturnScalar().getDataType().getName());
							}
							List parameters = routRef.getInputParameters();
							Iterator iter = parameters.iterator();
							while(iter.hasNext()) {
									EBTypedAttribute attribute = CategoryMapFactory.eINSTANCE.createEBTypedAttribute();
									Parameter parameter = (Parameter) iter.next();
									attribute.setName(parameter.getName());
									attribute.setType(parameter.getDataType().getName());
									newEBFunction.getAttributes().add(attribute);
							}
							currCat.getChildList().add(newEBFunction);
							hasAtLeastOne = true;
						}
					}
				}
			}
			// A category is kept only if at least one of its names matched a routine in the
			// database. Names with no match are never added as children.
			if (hasAtLeastOne) {
				// token 1 from this line of method name candidates
				// matched one or more routines.
				// remember this category.
				// do not add non-matches to this category..use only
				// names matching a routine.
				localCatTable.put(catLabel, currCat);
			}
		} // outer for loop.
		// if there are database routines remaining that do not appear in any category...
		// place them in the defaultCategoryLabel.
		EBCategory defaultCategory = CategoryMapFactory.eINSTANCE.createEBCategory();
		// Routines that no category named go into a category labelled defaultCategoryLabel. When
		// that attribute is absent, the providerKey is used as the label instead.
		String defaultLabel = (defaultCategoryLabel != null) ? defaultCategoryLabel : providerKey;
		defaultCategory.setLabel(defaultLabel);
		boolean hasUnMappedRouts = false;
		Iterator allRoutIter = allRoutineTable.keySet().iterator();
		while (allRoutIter.hasNext()) {
			String rName = (String) allRoutIter.next();
			if (catMappedRoutinesTable.get(rName) == null) {
				// rout was not found in the category map.
				// add this rout to unmapped category...
				List mapRoutRefList = (List) allRoutineTable.get(rName);
				Iterator mapRoutRefListIter = mapRoutRefList.iterator();
				while (mapRoutRefListIter.hasNext()) {
					Routine rout = (Routine) mapRoutRefListIter.next();
					String template = getTemplateTextFromRoutine(rout);
					EBFunction newRoutine = CategoryMapFactory.eINSTANCE.createEBFunction();
					newRoutine.setLabel(rout.getName());
					newRoutine.setInsertText(template);
					if(rout instanceof Function) {
						Function function = (Function) rout;
						if(function.getReturnScalar() != null)
							if(function.getReturnScalar().getDataType() != null)
								newRoutine.setReturnType(function.getReturnScalar().getDataType().getName());
					}
					List parameters = rout.getInputParameters();
					Iterator iter = parameters.iterator();
					while(iter.hasNext()) {
						EBTypedAttribute attribute = CategoryMapFactory.eINSTANCE.createEBTypedAttribute();
						Parameter parameter = (Parameter) iter.next();
						attribute.setName(parameter.getName());
						attribute.setType(parameter.getDataType().getName());
						newRoutine.getAttributes().add(attribute);
					}
					defaultCategory.getChildList().add(newRoutine);
					
					hasUnMappedRouts = true;
				}
			}
		}
		if (hasUnMappedRouts) {
			// discovered unmapped routines - add this category to the
			// category table.
			localCatTable.put(defaultLabel, defaultCategory);
		}
		return localCatTable;
	} // end getCategoryMap

	private String getTemplateTextFromRoutine(Routine function) {
		List paramList = function.getParameters();
		int numParams = paramList.size();
		// Builds the insert template from the routine name and the type names of its IN and INOUT
		// parameters. For example, a routine SUBSTR with two IN parameters typed VARCHAR and
		// INTEGER gives "SUBSTR(VARCHAR  ,  INTEGER)". OUT parameters are left out, and a null
		// type name becomes an empty slot.
		StringBuffer tempStr = new StringBuffer(function.getName() + "(");
		boolean hasParam = false;
		for (int i = 0; i < numParams; i++) {
			Parameter currParam = (Parameter) paramList.get(i);
			ParameterMode pMode = currParam.getMode();
			int pModeValue = pMode.getValue();
			if ((pModeValue == ParameterMode.IN) || (pModeValue == ParameterMode.INOUT)) {
				// method parameter has 'in' or 'inout' mode, add this param.
				String paramTemp = currParam.getDataType().getName();
				if (paramTemp == null) {
					paramTemp = "";
				}
				if (hasParam) {
					tempStr.append("  ,  " + paramTemp);
				} else {
					tempStr.append(paramTemp);
				}
				hasParam = true;
			}
		}
		tempStr = tempStr.append(")");
		return tempStr.toString();
	}

	// category serialization options
	private Map catMapSerOpts = null;

	/**
	 * The XML map maps the category list to the element name "category", the routine name list to
	 * "routine", and the map class to "CategoryMap". These names must match the contributed catMap
	 * files. The options are built once and then reused.
	 */
	private Map getCatMapSerOptions() {

		if (catMapSerOpts == null) {
			catMapSerOpts = new HashMap();
			CategoryMapPackage pkg = CategoryMapPackage.eINSTANCE;
			XMLMapImpl xmlMap = new XMLMapImpl();
			XMLInfoImpl categoryInfo = new XMLInfoImpl();
			categoryInfo.setName("category");
			XMLInfoImpl routineInfo = new XMLInfoImpl();
			routineInfo.setName("routine");
			XMLInfoImpl categoryMapInfo = new XMLInfoImpl();
			categoryMapInfo.setName("CategoryMap");
			xmlMap.add(pkg.getEBCategoryMap_CategoryList(), categoryInfo);
			xmlMap.add(pkg.getEBCategory_RoutineNameList(), routineInfo);
			xmlMap.add(pkg.getEBCategoryMap(), categoryMapInfo);
			catMapSerOpts.put(XMLResource.OPTION_XML_MAP, xmlMap);

		}
		return catMapSerOpts;
	}

	/*
	 * Loads an eObject from the XMI file named fname...
	 */
	private EObject loadEObjectFromXMIFile(String fname, Map options) {

		URI uri = URI.createURI(fname);

		return loadEObjectFromXMIFile(uri, options);
	}

	private EObject loadEObjectFromXMIFile(URI xmiFileURI, Map options) {
		Resource res = new XMIResourceImpl(xmiFileURI);

		try {
			// A load failure is logged and not rethrown; the caller gets null when nothing
			// was loaded.
			res.load(options);

		} catch (IOException e) {
			// report exception
			ExpressionbuilderPlugin.getDefault().log(null, e);
		}
		return res.getContents().isEmpty() ? null : (EObject) res.getContents().get(0);
	}

	/**
	 * Returns null on any failure, with only a trace message. Nothing is logged to the error log.
	 */
	private String getResolvedFileName(String bundleName, String fileName) {
		Bundle bundle = Platform.getBundle(bundleName);
		if (bundle == null) {
			getDefault().trace("Cannot find bundle: " + bundleName);
			return null;
		}
		URL fileUrl = bundle.getEntry(fileName);
		if (fileUrl == null) {
			getDefault().trace("Cannot find file: " + fileName + " in bundle " + bundleName);
			return null;
		}
		URL resolvedURL = null;
		try {
			resolvedURL = Platform.resolve(fileUrl);
		} catch (IOException e) {
			getDefault().trace("Cannot resolve file: " + fileName + " with url " + fileUrl + " in bundle " + bundleName);
			return null;
		}
		String resolvedFileName = resolvedURL.toString();
		return resolvedFileName;
	}

	/*
	 * ==================================================================== *
	 * Developer utilities * *
	 * ====================================================================
	 */
	/** 
	 * Trace message to System.out
	 * Parameters:
	 *     message - the message
	 */
	public void trace(String message) {
		// if not in debug mode, do nothing
		if (!getDefault().isDebugging()) {
			return;
		}
		// if -debug com.ibm.datatools.exprbuilder/debug not specified, do nothing
		if (!Boolean.valueOf(Platform.getDebugOption(EB_PLUGIN_ID + "/debug")).booleanValue()) {
			return;
		}
		// determine the caller classname
		String classname = new Throwable().getStackTrace()[1].getClassName();
		// -debug option .options property com.ibm.datatools.exprbuilder/debug/filter
		// determines which class message will be output from
		// output only if *, or if the classname is in the filter
		String filter = Platform.getDebugOption(EB_PLUGIN_ID + "/debug/filter");
		// if the filter is not specified, do nothing
		if (filter == null) {
			return;
		}
		filter = filter.trim();
		// The filter "*" matches every class. Any other filter value matches when the class name
		// occurs anywhere in it as a substring.
		if (filter.equals("*") || filter.indexOf(classname) != -1) {
			System.out.println(classname + ": " + message);
		}
	}

	/*
	 * Log an exception to the error log
	 * Parameters:
	 *      message - the message
	 *      throwable - the exception
	 */
	public void log(String message, Throwable throwable) {
		// When no message is given, the throwable's localized message is used. If that is null
		// too, an empty string is used, so the Status always gets a message.
		if (message == null) {
			message = throwable.getLocalizedMessage();
		}
		if (message == null) {
			message = "";
		}
		log(message, IStatus.ERROR, throwable, false);
	}

	/*
	 * Log a message to the error log
	 * Parameters:
	 *     message - the message
	 *     severity - IStatus.INFO, WARNING, OK
	 *     throwable - the exception
	 *     showDialog - show in an ErrorDialog
	 */
	public void log(String message, int severity, Throwable throwable, boolean showDialog) {
		IStatus status = new Status(severity, getDefault().getBundle().getSymbolicName(), 0, message, throwable);
		getDefault().getLog().log(status);
		if (showDialog) {
			// A null shell, title and message leave ErrorDialog to show only the status itself.
			ErrorDialog.openError(null, null, null, status);
		}
	}

}
