/*
 * Incrementally reverse-engineers catalog objects into a model Database. It puts a load annotation
 * on the catalog root and loads each object through CatalogLoadUtil. DatabaseREHelper then merges
 * the objects into the model: it matches them by name or clones them, and may strip triggers or
 * indexes from merged schemas. Finally the vendor's DBReverseProvider runs, the annotation is
 * removed and the catalog objects are refreshed. reverseEngineer must set the database, options
 * and monitor fields first, because buildVertex, getSchema lookups and setLoadProperties read
 * them.
 */
package com.ibm.datatools.modeler.fe;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.re.DBReverseProvider;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;

public class DatabaseIncrementalREProvider {
	/**
	 * Target model database, replaced on every reverseEngineer call and read by buildVertex when
	 * it looks up merged schemas.
	 */
	private Database database = null;
		
	// re options
	public static final int EXCLUDE_INDEXES = 0x1;
	/**
	 * Option flags are separate bits combined with OR, so 0x3 excludes both indexes and triggers.
	 */
	public static final int EXCLUDE_TRIGGERS = 0x2;
	public static final int GENERATE_IMPLICIT_RELATIONSHIPS = 0x4;
	
	/**
	 * Bitmask of the flags above; setLoadProperties also writes it as a decimal string into the
	 * LOAD_OPTIONS annotation detail.
	 */
	private int options;
	private IProgressMonitor monitor;
	
	/**
	 * Returns false when there is nothing to load or the monitor is canceled during loading; a
	 * canceled load still removes the load annotation from the root element.
	 */
	public boolean reverseEngineer(Database database, int options,
			EObject[] objectsToRE, IProgressMonitor monitor) {
		
		this.database = database;
		this.options = options;
		this.monitor = monitor;
		
		// An empty array returns before any annotation is added, so there is nothing to clean up.
		if(objectsToRE.length == 0) return false; 
		
		ContainmentService containmentService = RDBCorePlugin.getDefault() 
		.getContainmentService(); 
		// The root of the first object is used as the catalog root for the whole batch, and the
		// annotation is placed there.
		EObject db = containmentService.getRootElement(objectsToRE[0]);
		setLoadProperties(db);
	
		// work units per object
		int count = 100 / objectsToRE.length;
		
		// Mark object as need to be reloaded again. Try to minimize the side effect if possible
		for(int objCount=0; objCount<objectsToRE.length; objCount++) {
		      
			// Each load gets a quarter of the per-object share: with 4 objects, count is 25 and
			// 25>>2 gives 6 work units.
			CatalogLoadUtil.load(objectsToRE[objCount], monitor, count>>2);
			// Cancellation is checked after each load, and the annotation is removed before
			// returning so the root is not left marked for batch loading.
			if(monitor.isCanceled()){
				resetLoadProperties(db);
				return false;
			}
		}

		// Build vertex
		buildVertex(database, objectsToRE);
		
		// The annotation is removed only after buildVertex and the vendor provider have run, and
		// before the catalog objects are refreshed.
		resetLoadProperties(db);
		refresh(objectsToRE);
		
		return true;
	}

	

	/**
	 * Works in two passes: first every object is matched or cloned so the map holds all
	 * source-to-target pairs, then referenced elements are resolved against that complete map.
	 */
	private void buildVertex(EObject parent, EObject[] objects) {
		
		HashMap map = new HashMap();
		DatabaseREHelper helper = new DatabaseREHelper();
		
		// create vertex 
		for(int i=0; i<objects.length; i++) {
			// The map collects source-to-target pairs, either existing same-named model elements
			// or fresh clones.
			helper.createVertex(parent, objects[i], map);
				
			if( objects[i] instanceof Schema ) {
			    
			    // Trigger and index stripping applies to the model schema with the same name, not
			    // to the source schema.
			    Schema schema = getSchema(this.database, ((Schema)objects[i]).getName());
			    
			    // With options 0x4 alone, neither flag is set and the tables are left untouched.
			    if( (options & EXCLUDE_TRIGGERS) == EXCLUDE_TRIGGERS ||
			    		(options & EXCLUDE_INDEXES) == EXCLUDE_INDEXES ) {
				        Iterator it = schema.getTables().iterator();
				        while( it.hasNext() ) {
					        Table t = (Table)it.next();
					        if( (options & EXCLUDE_TRIGGERS) == EXCLUDE_TRIGGERS )
					        	t.getTriggers().clear();
					        if( (options & EXCLUDE_INDEXES) == EXCLUDE_INDEXES )
					        	t.getIndex().clear();
				        }
			        }
			}
		}
		
		// create referenced elements
		for(int i=0; i<objects.length; i++) {
			// References are resolved into the model database, which becomes the target for the
			// source catalog root.
			helper.createReferencedElements(database, objects[i], map);
		}
		
		// finally call dbReverseProvider
		DBReverseProvider provider = getDBReverseProvider(database);
		// A vendor without a matching extension yields null, and the vendor-specific step is
		// skipped.
		if(provider != null)
			provider.reverseEngineer(this.database, options, objects, monitor);
		
	}
	
	/**
	 * Linear search by exact name; returns null when no schema matches.
	 */
	private Schema getSchema(Database database, String schemaName) {
	    Iterator it = database.getSchemas().iterator();
	    Schema s = null; 
	    while(it.hasNext()) {
	        s = (Schema)it.next();
	        if( s.getName().equals(schemaName) )
	            return s;
	    }
	    
	    return null;
	}
	
	// find the reverse provider registered for the database vendor
	private static DBReverseProvider provider ;
	/**
	 * Scans the dbReverseProvider extension point for "provider" elements whose product attribute
	 * equals the database vendor, and instantiates the class attribute of the first match.
	 */
	private static DBReverseProvider getDBReverseProvider(Database database) {
		
		if(DatabaseIncrementalREProvider.provider != null) return DatabaseIncrementalREProvider.provider;
		
		String dbProduct = database.getVendor();
		DBReverseProvider provider = null;
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core", //$NON-NLS-1$
				"dbReverseProvider"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();

		// for each plugin
		extensionLoop:
		for (int i = 0; i < extensions.length; i++) {
			
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			
			for (int j = 0; j < configElements.length; j++) {				
				String name = configElements[j].getName();
				if (name.equals("provider")) { //$NON-NLS-1$
					String product = configElements[j].getAttribute("product");  //$NON-NLS-1$
					if( product.equals(dbProduct) ) {
					
					    // The version is used only in the error message.
					    String version = configElements[j].getAttribute("version"); //$NON-NLS-1$
											
						try   	{	
						    	provider = (DBReverseProvider) configElements[j].createExecutableExtension
			                    ("class"); //$NON-NLS-1$
							
						} catch (CoreException e) {
						    // If instantiation fails, the error is logged and null is returned;
						    // the break still ends the search.
						    IStatus status = new Status(IStatus.ERROR, RDBCorePlugin
						            .getDefault().getBundle().getSymbolicName(),
						            IStatus.ERROR, 
						            "The error was detected when creating the db reverse provider for " //$NON-NLS-1$
						                    + product + " " + version, e); //$NON-NLS-1$
												
							DataToolsPlugin.getDefault().getLog().log(status);
						}
						
						// This exits both loops, so later extensions are not scanned.
						break extensionLoop;
					}					
				}							
			}		
		}
		
		return provider;
	}
	
	/**
	 * Only ICatalogObject instances are refreshed; any other objects are ignored.
	 */
	public void refresh(EObject[] objectsToRE) {
		int i;

		for (i = 0; i < objectsToRE.length; i++) {
			EObject obj = objectsToRE[i];
			if(obj instanceof ICatalogObject)
				((ICatalogObject)obj).refresh();
		}
	}
	
	/**
	 * Adds a LOAD_PROPERTY annotation with BATCH_LOAD "true" and LOAD_OPTIONS holding the options
	 * as text, for example "5" for 0x5; a root that is not an SQLObject gets nothing.
	 */
	private void setLoadProperties(EObject db) {
	    if(!(db instanceof SQLObject)) return;
	    EAnnotation eAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
		eAnnotation.setSource("LOAD_PROPERTY"); //$NON-NLS-1$
		eAnnotation.getDetails().put("BATCH_LOAD", new Boolean(true).toString()); //$NON-NLS-1$
		eAnnotation.getDetails().put("LOAD_OPTIONS", (new Integer(options)).toString()); //$NON-NLS-1$
		((SQLObject)db).getEAnnotations().add(eAnnotation);
	}

	/**
	 * Removes only the first annotation whose source is LOAD_PROPERTY; roots that are not
	 * SQLObjects are skipped, matching setLoadProperties.
	 */
	private void resetLoadProperties(EObject db) {
		if(!(db instanceof SQLObject))
			return;
		EAnnotation annotation = null;
		EList eAnnotations = ((SQLObject)db).getEAnnotations();
		Iterator iter = eAnnotations.iterator();
		while(iter.hasNext()){
			EAnnotation eAnnotation = (EAnnotation)iter.next();
			String source = eAnnotation.getSource();
			if(source != null && source.equals("LOAD_PROPERTY")){ //$NON-NLS-1$
				annotation = eAnnotation;
				break;
			}
		}
		
		if(annotation != null)
			eAnnotations.remove(annotation);
	}
}
