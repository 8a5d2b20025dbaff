package com.ibm.datatools.uom.migration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;
import com.ibm.dbtools.cme.sql.CMESqlPlugin;
import com.ibm.dbtools.cme.sql.internal.exception.SemanticAnalysisException;
import com.ibm.dbtools.cme.sql.internal.util.ModelCloner;
import com.ibm.dbtools.cme.util.CMEModelLoader;
import com.ibm.dbtools.cme.util.Utility;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Utilities for loading, annotating, cloning and saving database models.
 *
 */
public class ModelUtility {

	/**
	 * Load the model using the cme model loader.
	 * 
	 * @param db
	 * @param cInfo
	 * @param creationType
	 * @param objects
	 * @param monitor
	 */
	public static void loadModel(Database db, ConnectionInfo cInfo, int creationType, EObject[] objects, IProgressMonitor monitor) {
		// The task is split 100 units: 10 for setup here and 90 handed to the loader's
		// sub-monitor, so the loader's progress fills the rest of the bar.
		monitor.beginTask(IAManager.RefreshModelWizard_RefreshModelProgressMessage, 100);
	
		try {
			CMEModelLoader loader = new CMEModelLoader(cInfo, db, objects, creationType, new SubProgressMonitor(
				monitor, 90), true);

			monitor.worked(10);

			// Running through the command manager lets the load take part in its command handling;
			// a semantic analysis failure is swallowed and leaves the model as the loader left it.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(loader);

		} catch (SemanticAnalysisException e) {
			// ignore...
		}
		finally {
			// Always called, so the monitor is closed even when loading fails.
			monitor.done();
		}
	}

	/**
	 * This method will return the database resource from the file.
	 * 
	 * @param targetFile
	 *          Specifies the model file to load.
	 */
	public static Database loadModel(IFile targetFile) {
		// Returns null when the file yields no objects or when its first root is not a Database;
		// any later roots are not checked.
		EObject[] databases = Utility.loadModel(targetFile, false);
		
		return (databases != null && databases.length > 0 && databases[0] instanceof Database) ? (Database) databases[0] : null;
	}	
	
	/**
	 * Add the key=value pair to the objects annotation from the given key.
	 * 
	 * @param object
	 *          Specifies the object to add an annotation to.
	 * @param key
	 *          Specifies the key to use for the annotation.
	 * @param value
	 *          Specifies the value of the annotation.
	 */
	public static void addAnnotationToModel(SQLObject object, String key, String value) {
		EAnnotation existing = object.getEAnnotation("com.ibm.dbtools.cme");
		if (existing != null) {
			existing.getDetails().put(key, value);
			return;
		}

		EAnnotation annot = EcoreFactory.eINSTANCE.createEAnnotation();

		// All annotations written and read by this class share this source, so add, get and remove
		// work on the same annotation.
		annot.setSource("com.ibm.dbtools.cme");
		annot.getDetails().put(key, value);

		// The annotation value is passed as the command label, so it shows wherever that command's
		// label is shown.
		AddCommand cmd = new AddCommand(value, object, EcorePackage.eINSTANCE.getEModelElement_EAnnotations(), annot);
		IStatus annotateResult = DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		if (annotateResult != null) {
			annotateResult.getSeverity();
		}
	}	
	
	
	/**
	 * Runs reference resolution as a command; any exception is logged and not rethrown, so callers
	 * cannot tell whether resolution succeeded.
	 */
	public static void updateDanglingReferences(final Resource trgResource) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
			    new Runnable() {
			      public void run() {
			        try {
			          ResourceUtil.resolveDanglingReferences(trgResource);
			        }
			        catch(Exception e) {
			          DDLServicePlugin.log(e);
			        }
			      }
			    }
			  );
	}

	/**
	 * Extract an annotation value from the given model. Get the value from the given key, or null if no annotation found.
	 * 
	 * @param object
	 *          Specifies the object to get the annotation from.
	 * @param key
	 *          Specifies what key from the annotation to use.
	 * @return The String value from the key, or null if the annotation was not found.
	 */
	public static String getAnnotationFromModel(SQLObject object, String key) {
		if (object != null) {
			// Only the first annotation with this source is read; a missing object, annotation or
			// key all give null.
			EAnnotation annotations = object.getEAnnotation("com.ibm.dbtools.cme");

			if (annotations != null) {
				return (String) annotations.getDetails().get(key);
			}
		}
		return null;
	}

	/**
	 * Clear out any 'cme' annotation on the target object.
	 * 
	 * @param object
	 *          Specifies the object to remove annotation from.
	 * @param key
	 *          Specifies what key should be used.
	 */
	public static void removeAnnotationFromModel(SQLObject object, String key) {
		// The whole annotation with this source is removed, not just the given key, so every other
		// key stored under it is removed as well.
		RemoveCommand cmd = new RemoveCommand("Remove annotation", object, EcorePackage.eINSTANCE
			.getEModelElement_EAnnotations(), object.getEAnnotation("com.ibm.dbtools.cme"));
		IStatus annotateResult = DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		if (annotateResult != null) {
			annotateResult.getSeverity();
		}
	}
	
	
	/**
	 * Builds an empty Database through the vendor and version definition of the original, so the
	 * clone gets the vendor-specific element types, then copies the contained elements into it.
	 */
	public static Database cloneDatabase(Database origDB) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
		.getDefinition(origDB.getVendor(), origDB.getVersion());
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Database clonedDB = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
		clonedDB.setVersion(origDB.getVersion());
		clonedDB.setVendor(origDB.getVendor());
		clonedDB.setName(origDB.getName());
		
		Collection<EObject> col = CMESqlPlugin.getDefault().getContainmentService().getContainedElements(origDB);
		
		// Each contained element gets the new database as its target, so the two arrays stay the
		// same length and are matched by index.
		EObject objects[] = col.toArray(new EObject[col.size()]);
		EObject targets[] = new EObject[objects.length];
		for(int x = 0; x < objects.length;x++) {
			targets[x] = clonedDB;
		}
		
		// The clone map comes from the original database filtered by the system schema filter, so
		// objects that filter covers are handled through the map rather than copied as plain
		// contents.
		Map<EObject, EObject> map = ModelCloner.getCloneMap(origDB,
                CMEDemoPlugin.getDefault().getSystemSchemaFilter());
		
		CloneUtil.cloneWithElementMap(targets, objects, map, false,
                true);
		
		return clonedDB;
	}
	
	/**
	 * Closes the editor only if the file exists and its resource is already loaded; the resource
	 * set is not asked to load it.
	 */
	public static void closeModelEditor(IFile file, IProgressMonitor monitor) { 
		try {
			monitor.beginTask(IAManager.SaveModelJob_CloseModelProgress, IProgressMonitor.UNKNOWN);
			
			final ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
			URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
			if( file.exists()){
				// Passing false means a resource that is not yet loaded is not loaded here, so a
				// file that has not been opened yields null.
				Resource r = rs.getResource(uri, false);
				
				if(r != null) 
					IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(r, false);
			}
			
		} finally {
			monitor.done();
		}
	}	

	public static void writeModelFile(IFile file, Database database, IProgressMonitor monitor) {
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		Resource r = rs.createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true));
				
		// The database must be in the resource before dangling references are resolved, because
		// resolution works on the resource's contents.
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, database);
		ResourceUtil.resolveDanglingReferences(r);
		
		// The save runs through the command manager; an IOException is logged, so callers are not
		// told when the write fails.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			   public void run() {
				 try {
				   
				   // Resolved a second time just before saving, so references changed after the
				   // first pass are still resolved when written.
				   ResourceUtil.resolveDanglingReferences(r);
				   
				   Map<String, Object> saveOptions = new HashMap<String, Object>();
				   // Writes an XML declaration with UTF-8 encoding, so the file states its own
				   // encoding.
				   saveOptions.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
				   saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
				   
				   r.save(saveOptions);
				 }
				 catch(IOException e) {
				   DDLServicePlugin.log(e);
				 }
			   }
		 });
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	
}
