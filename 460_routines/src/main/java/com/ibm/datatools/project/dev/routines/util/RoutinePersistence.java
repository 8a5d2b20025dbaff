package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.common.id.CommonID;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2RoutineExtension;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper;
import com.ibm.debug.spd.trigger.util.TriggerWrapper;
import com.ibm.debug.spd.trigger.util.ZSeriesCatalogTriggerToRoutineWrapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLInfoImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLMapImpl;

/**
 * Helper used to persist Routines to the file system and to load them back
 */

public class RoutinePersistence {


	/**
	 * Holds project/file strings for resource URIs handed out or loaded in this session. It is
	 * shared by all callers and is not synchronized.
	 */
	private static HashSet usedURIs = new HashSet();

	/**
	 * Creates a file name for the object that is not yet used in the project.
	 * 
	 * @param aProj
	 *            the project the file belongs to
	 * @param anObj
	 *            the object to be stored
	 * @return the file name including its extension
	 */
	public static String createUniquePathName(IProject aProj, SQLObject anObj) {
		int i = 1;
		String extension = null;
		if (anObj instanceof DB2Procedure) {
			if ("Java".equalsIgnoreCase(((DB2Procedure) anObj).getLanguage())) {
				extension = ".javaspsql";
			} else if ("PL/SQL".equalsIgnoreCase(((DB2Procedure) anObj).getLanguage())) {
				extension = ".plspsql";
			} else if ("COBOL".equalsIgnoreCase(((DB2Procedure) anObj).getLanguage())
					|| "PLI".equalsIgnoreCase(((DB2Procedure) anObj).getLanguage())) {
				extension = ".spxmi";
			}
			else {
				// Any other procedure language, including a null language, gets the generic .spsql
				// extension.
				extension = ".spsql";
			}
		} else if (anObj instanceof DB2UserDefinedFunction) {
			if ("PL/SQL".equalsIgnoreCase(((DB2UserDefinedFunction) anObj).getLanguage())) {
				extension = ".pludfsql";
			} else {
				extension = ".udfsql";
			}
		} else if (anObj instanceof DB2Jar) {
			extension = ".jarxmi";
		} else if (anObj.getClass().getName().startsWith("com.ibm.db.models.oracle.impl.OraclePackage")) {
			extension = ".pkgsql";
		} else if (anObj instanceof DB2Trigger) {
			extension = ".triggersql";
		}

		IConnectionProfile profile = ProjectHelper.getConnectionProfile(aProj);
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// The name is upper-cased before encoding, so names that differ only in case map to the
		// same file name and are then told apart by a numeric suffix.
		CommonID commonID = new CommonID(anObj.getName().toUpperCase(), 0, dbDef);

		String fileName = RoutinePersistence.equalizeForFileSystem(commonID);
		String nameWithExt = fileName + extension;
		String uriFragment = aProj.getName() + '/' + nameWithExt;

		// remove stale URIs
		Collection c = new HashSet();
		// Removes entries for this project whose file no longer exists, so names held by resources
		// that were never saved, or were deleted, can be reused. Entries for other projects are
		// left as they are.
		for (Iterator it = usedURIs.iterator(); it.hasNext();) {
			Object uri = it.next();
			String[] tokens = uri.toString().split("/");
			// Entries have the form project/file, the last two URI segments, so tokens[0] is the
			// project and tokens[1] is the file name.
			if (tokens.length > 1 && tokens[0].equalsIgnoreCase(aProj.getName())) {
				if (aProj.findMember(tokens[1]) == null) {
					c.add(uri);
				}
			}
		}
		usedURIs.removeAll(c);

		// A name is free only when no workspace member has it and no resource created earlier in
		// this session has claimed it. Duplicates get _1, _2, ... inserted before the extension,
		// for example PROC1_2.spsql.
		while (aProj.findMember(nameWithExt) != null || usedURIs.contains(uriFragment)) {
			nameWithExt = fileName + "_" + i++ + extension;
			uriFragment = aProj.getName() + '/' + nameWithExt;
		}
		return nameWithExt;
	}

	/**
	 * @param anObj
	 * @param aProj
	 * @param useNewResource
	 * @param keepOldContents
	 * @return Resource the generated/used resource
	 */
	public static Resource addContainedObjects(SQLObject anObj, IProject aProj, boolean useNewResource,
			boolean keepOldContents) {
		return addContainedObjects(anObj, aProj, useNewResource, keepOldContents, false);
	}

	/**
	 * Will create a resource and add the content.
	 * 
	 * @param anObj
	 *            The SQLObject to add.
	 * @param aProj
	 *            The project to add the resource to
	 * @param useNewResource
	 *            Should a new resource be created for the object
	 * @param keepOldContents
	 *            whether should keep old contents of the resource or not
	 * @param addJarToResourceForSP
	 *            If true then add Jar to resource (when saving Stored Procedure)
	 * @return Resource the generated/used resource
	 */
	public static Resource addContainedObjects(SQLObject anObj, IProject aProj, boolean useNewResource,
			boolean keepOldContents, boolean addJarToResourceForSP) {
		Resource res = null;
		if (anObj != null && aProj != null) {
			//If this is a trigger from catalog, get the target object
			String className = anObj.getClass().getName();
			// Catalog trigger wrappers are matched by class name and unwrapped through reflection,
			// so the trigger model object itself is stored. If the call fails, the wrapper object
			// is kept.
			if (className.indexOf("LUWCatalogTriggerToRoutineWrapper") != -1
					|| className.indexOf("ZSeriesCatalogTriggerToRoutineWrapper") != -1) {
				try {
					anObj = (SQLObject) anObj.getClass().getDeclaredMethod("getTargetObject").invoke(anObj);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}

			ResourceSet rs = EMFUtilities2.getResourceSet();
			if (rs != null) {
				// When an existing resource is reused, keepOldContents decides whether objects
				// already in it stay beside the new one.
				if (useNewResource == false) {
					res = anObj.eResource();
				}
				if (res == null) {
					String pathName = aProj.getName() + '/' + createUniquePathName(aProj, anObj);
					URI uri = URI.createPlatformResourceURI(pathName);
					// The URI is recorded as used before the resource exists, so a later
					// createUniquePathName call in the same session does not hand out the same
					// name again.
					usedURIs.add(extractIdentifyingURIName(uri));
					res = rs.createResource(uri);
				}

				EList contents = res.getContents();
				if (keepOldContents == false) {
					contents.clear();
				}
				// The object goes in first, so it is the first root of the resource, and its
				// schema, extensions, jar, character sets and user-defined types follow as further
				// roots.
				contents.add(anObj);
				Schema s = null;
				if (anObj instanceof Routine) {
					s = ((Routine) anObj).getSchema();
					// clean up the dependence
					anObj.getDependencies().clear();
				} else if (anObj instanceof DB2Jar) {
					s = ((DB2Jar) anObj).getSchema();
				}
				if (s != null) {
					contents.add(s);
				}

				if (anObj instanceof DB2Routine && ((DB2Routine) anObj).getRoutineExtensions() != null) { //DB2 SP /
					// UDF only.
					Iterator iter = ((DB2Routine) anObj).getRoutineExtensions().iterator();
					while (iter.hasNext()) {
						DB2RoutineExtension re = (DB2RoutineExtension) iter.next();
						contents.add(re);
						if (re instanceof DB2RoutineRun) {
							// Pre- and post-execution statements are not persisted.
							DB2RoutineRun rr = (DB2RoutineRun) re;
							if (rr.getPreExecution() != null) {
								for (Iterator iterPre = rr.getPreExecution().iterator(); iterPre.hasNext();) {
									((DB2RoutineExecution) iterPre.next()).setSqlStatement(null);
								}
							}
							if (rr.getPostExecution() != null) {
								for (Iterator iterPost = rr.getPostExecution().iterator(); iterPost.hasNext();) {
									((DB2RoutineExecution) iterPost.next()).setSqlStatement(null);
								}
							}
						}
					}

				}

				// add jar to resource if required
				if (addJarToResourceForSP && anObj instanceof DB2Procedure) {
					DB2Procedure proc = (DB2Procedure) anObj;
					DB2JavaOptions options = proc.getJavaOptions();
					if (options != null) {
						DB2Jar jar = options.getJar();
						if (jar != null) {
							// The containment checks keep the jar and its schema from being added
							// twice when the schema is already a root.
							if (!contents.contains(jar)) {
								contents.add(jar);
							}
							DB2Schema schema = jar.getSchema();
							if (schema != null && !contents.contains(schema)) {
								contents.add(schema);
							}
						}
					}
				}

				if (anObj instanceof Routine && ((Routine) anObj).getParameters() != null) {
					Iterator iter = ((Routine) anObj).getParameters().iterator();
					while (iter.hasNext()) {
						Parameter p = (Parameter) iter.next();
						DataType dt = p.getDataType();
						if (dt instanceof CharacterStringDataType) {
							CharacterSet cs = ((CharacterStringDataType) dt).getCharacterSet();
							if (cs != null) {
								contents.add(cs);
							}
						} else if (dt instanceof UserDefinedType) {
							add(contents, (UserDefinedType) dt);
						}
					}
				}
				if (anObj instanceof DB2UserDefinedFunction) {
					((DB2UserDefinedFunction) anObj).getFunctionType();
					Parameter p = ((DB2UserDefinedFunction) anObj).getReturnScalar();
					RoutineResultTable resultTable = ((DB2UserDefinedFunction) anObj).getReturnTable();
					// A return scalar counts only when there is no return table; a table function
					// stores the types of its result columns instead.
					if (p != null && resultTable == null) { //Scalar case
						DataType dt = p.getDataType();
						if (dt instanceof CharacterStringDataType) {
							CharacterSet cs = ((CharacterStringDataType) dt).getCharacterSet();
							if (cs != null) {
								contents.add(cs);
							}
						} else if (dt instanceof UserDefinedType) {
							add(contents, (UserDefinedType) dt);
						}
					} else if (resultTable != null) {//Table function case, add the columns' types as well
						Iterator iter = resultTable.getColumns().iterator();
						while (iter.hasNext()) {
							Column c = (Column) iter.next();
							DataType dt = c.getDataType();
							if (dt instanceof CharacterStringDataType) {
								CharacterSet cs = ((CharacterStringDataType) dt).getCharacterSet();
								if (cs != null) {
									contents.add(cs);
								}
							} else if (dt instanceof UserDefinedType) {
								add(contents, (UserDefinedType) dt);
							}
						}
					}
				}
			}
			boolean hasUDT = false;
			if (anObj instanceof Routine) {
				hasUDT = RoutinePersistenceHelper.checkHasUDT((Routine) anObj);
			}
			// TODO: Support references to DB2Jar objects in a different Resource.
			if (!(anObj instanceof DB2Trigger) && !hasUDT) {
				ResourceUtil.resolveDanglingReferences(res);
			}
		}
		return res;
	}

	/**
	 * Adds the user defined type and its schema to the contents.
	 * 
	 * @param aContents
	 * @param aUDT
	 */
	private static void add(EList aContents, UserDefinedType aUDT) {
		aContents.add(aUDT);
		Schema schema = aUDT.getSchema();
		// A schema shared by several user-defined types is added only once; the type itself is
		// added each time it is found.
		if (schema != null && !aContents.contains(schema)) {
			aContents.add(schema);
		}
	}

	/**
	 * Helper to save an SQLObject or any contained SQLObjects to the base if the path name of this contained object
	 * does not already exist.
	 * 
	 * @param anObj
	 *            The SQLObject to save
	 * @param aProj
	 *            The project to save to
	 * @param useNewResource
	 *            Should a new resource be created for the object
	 */
	public static void save(final SQLObject anObj, final IProject aProj, final boolean useNewResource) {
		// The add and save run as one workspace operation scoped to the project, with
		// AVOID_UPDATE, so resource change notifications are deferred until the whole operation
		// ends.
		IWorkspaceRunnable op = new IWorkspaceRunnable() {
			public void run(IProgressMonitor monitor) throws CoreException {
				// Always passes keepOldContents=false and addJarToResourceForSP=true, so a saved
				// procedure file also holds its jar and the jar's schema.
				Resource res = RoutinePersistence.addContainedObjects(anObj, aProj, useNewResource, false, true);
				if (res != null)
					RoutinePersistence.save(res);
			}
		};
		try {
			ResourcesPlugin.getWorkspace().run(op, aProj, IWorkspace.AVOID_UPDATE, new NullProgressMonitor());
		} catch (CoreException ce) {
			ce.printStackTrace();
		}
	}

	/**
	 * @param anObj
	 *            SQLObject to be saved.
	 * @param aProj
	 *            Project for the object.
	 */
	public static void save(SQLObject anObj, IProject aProj) {
		save(anObj, aProj, false);
	}

	/**
	 * Will save the indicated Resource using the routine save options.
	 * 
	 * @param res
	 */
	public static void save(Resource res) {
		Map options = createRoutineLoadandSaveMap();
		try {
			if (res != null)
				res.save(options);
		} catch (IOException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	public static Map createRoutineLoadandSaveMap() {
		//Create a map of save options.
		Map options = new HashMap();
		// The same map serves for loading and saving. The source body is written as a clearBody
		// element in CDATA, and a file written this way must be read with this same mapping.
		options.put("ENCODING", "UTF-8");
		options.put("DECLARE_XML", Boolean.TRUE);
		options.put("LINE_WIDTH", new Integer(15));
		options.put("ESCAPE_USING_CDATA", Boolean.TRUE);

		//Define mapping so that SQL body is written in a CDATA section.
		XMLResource.XMLInfo info = new XMLInfoImpl();
		info.setXMLRepresentation(XMLResource.XMLInfo.ELEMENT);
		info.setName("clearBody"); //$NON-NLS-1$
		XMLResource.XMLMap xmlMap = new XMLMapImpl();
		xmlMap.add(SQLRoutinesPackage.eINSTANCE.getSource_Body(), info);
		options.put("XML_MAP", xmlMap);
		return options;
	}

	/**
	 * Reads files that store the source body under a Body element; load uses it only after a load
	 * with the clearBody mapping has failed.
	 */
	private static Map createRoutineLoadOldMap() {
		//Create a map of load options for the old format.
		Map options = new HashMap();
		options.put("ENCODING", "UTF-8");
		options.put("DECLARE_XML", Boolean.TRUE);
		options.put("LINE_WIDTH", new Integer(15));
		options.put("ESCAPE_USING_CDATA", Boolean.TRUE);

		//Define mapping so that SQL body is written in a CDATA section.
		XMLResource.XMLInfo info = new XMLInfoImpl();
		info.setXMLRepresentation(XMLResource.XMLInfo.ELEMENT);
		info.setName("Body");
		XMLResource.XMLMap xmlMap = new XMLMapImpl();
		xmlMap.add(SQLRoutinesPackage.eINSTANCE.getSource_Body(), info);
		options.put("XML_MAP", xmlMap);
		return options;
	}

	/**
	 * Convenience method that retrieves the IProject with the given name.
	 * 
	 * @param aNewProjName
	 *            The project used to save the input parameter.
	 */
	public static void save(DB2Procedure aProc, String aNewProjName) {
		IProject proj = ProjectHelper.findProject(aNewProjName);
		save(aProc, proj);
	}

	/**
	 * Convenience method that retrieves the IProject with the given name.
	 * 
	 * @param aNewProjName
	 *            The project used to save the input parameter.
	 */
	public static void save(DB2UserDefinedFunction aFunc, String aNewProjName) {
		IProject proj = ProjectHelper.findProject(aNewProjName);
		save(aFunc, proj);
	}

	/**
	 * Convenience method that retrieves the IProject with the given name.
	 * 
	 * @param aNewProjName
	 *            The project used to save the input parameter.
	 */
	public static void save(DB2Jar aJar, String aNewProjName, boolean useNewResource) {
		IProject proj = ProjectHelper.findProject(aNewProjName);
		save(aJar, proj, useNewResource);
	}

	/**
	 * Loads a DB2Procedure from the file system.
	 * 
	 * @param aFile
	 *            The DB2Procedure to load
	 * @return DB2Procedure the loaded DB2Procedure object.
	 */
	public static DB2Procedure loadDB2Procedure(IFile aFile) {
		return loadDB2Procedure(aFile, false);
	}

	/**
	 * Loads a DB2Procedure from the file system.
	 * 
	 * @param aFile
	 *            The DB2Procedure to load
	 * @param aCleanLoad
	 *            <code>true</code> if the DB2Procedure should be reloaded from the file system.
	 * @return DB2Procedure the loaded DB2Procedure object.
	 */
	public static synchronized DB2Procedure loadDB2Procedure(IFile aFile, boolean aCleanLoad) {
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("RoutinePersistence", "loadDB2Procedure()",
					new Object[] { aFile, new Boolean(aCleanLoad) });
		DB2Procedure db2Proc = null;
		if (aFile != null) {
			// The full path is rebuilt with the base name passed through equalizeForFileSystem.
			// The substring before the extension assumes the file has an extension, and a null
			// extension fails here.
			String projectPath = aFile.getFullPath().toOSString().substring(0,
					aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String fname = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension()) - 1);
			fname = projectPath + equalizeForFileSystem(fname) + "." + aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fname));
			Resource res = null;
			if (aCleanLoad == true) {
				// A clean load throws away any cached resource and always rereads the file from
				// disk. Otherwise a resource that is already loaded is reused.
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(newIFile);
			} else {
				res = EMFUtilities2.getEMFResource(newIFile);
			}
			if (res != null && res.isLoaded()) {
				db2Proc = (DB2Procedure) getObjectByType(res, "DB2Procedure");
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path); // Decode from URI format to platform format.
				db2Proc = loadDB2Procedure(path);
				// Adjust the URI name of the resource to the old format.
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					// The segments fallback is only taken for an empty location; it calls getName
					// on the loaded object and so needs a non-null result.
					String fileName = (segments.length > 0) ? segments[segments.length - 1] : RoutinePersistence
							.equalizeForFileSystem(db2Proc.getName())
							+ "." + aFile.getFileExtension();
					// The resource was loaded through a file URI; setting it back to a platform
					// URI of the form project/file keeps later saves and lookups in workspace
					// form.
					db2Proc.eResource().setURI(
							URI.createPlatformResourceURI(proj.getName() + '/' + fileName));
					try {
						// The returned property value is not used.
						proj.getPersistentProperty(new QualifiedName(URI.createPlatformResourceURI(
								proj.getName() + '/' + fileName).toPlatformString(false), "Configuration"));
					} catch (CoreException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		// The exit trace records the result as a string, and a null result as "null".
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("RoutinePersistence", "loadDB2Procedure()",
					new Object[] { String.valueOf(db2Proc) });
		return db2Proc;
	}

	/**
	 * Loads a DB2Trigger from the file system.
	 * 
	 * @param aFile
	 *            The trigger to load
	 * @param aCleanLoad
	 *            <code>true</code> if the DB2Trigger should be reloaded from the file system.
	 * @return DB2Trigger the loaded DB2Trigger object.
	 */
	public static synchronized DB2Trigger loadDB2Trigger(IFile aFile, boolean aCleanLoad) {
		// The trace entries give the method name as loadDB2Procedure() even though this method
		// loads a trigger.
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("RoutinePersistence", "loadDB2Procedure()",
					new Object[] { aFile, new Boolean(aCleanLoad) });
		DB2Trigger db2Trigger = null;
		if (aFile != null) {
			String projectPath = aFile.getFullPath().toOSString().substring(0,
					aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String name = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension()) - 1);
			name = projectPath + equalizeForFileSystem(name) + "." + aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
			Resource res = null;
			if (aCleanLoad == true) {
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(newIFile);
			} else {
				res = EMFUtilities2.getEMFResource(newIFile);
			}
			if (res != null && res.isLoaded()) {
				db2Trigger = (DB2Trigger) getObjectByType(res, "DB2Trigger");
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path); // Decode from URI format to platform format.
				db2Trigger = loadDB2Trigger(path);
				// Adjust the URI name of the resource to the old format.
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					String fileName = (segments.length > 0) ? segments[segments.length - 1] : RoutinePersistence
							.equalizeForFileSystem(db2Trigger.getName())
							+ "." + aFile.getFileExtension();
					db2Trigger.eResource().setURI(
							URI.createPlatformResourceURI(proj.getName() + '/' + fileName));
				}
			}
		}
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("RoutinePersistence", "loadDB2Procedure()",
					new Object[] { db2Trigger.toString() });
		return db2Trigger;
	}

	/**
	 * Loads a DB2Routine (procedure, user defined function or trigger) from the file system.
	 * 
	 * @param aFile
	 *            The routine to load
	 * @param aCleanLoad
	 *            <code>true</code> if the routine should be reloaded from the file system.
	 * @return DB2Routine the loaded DB2Routine object.
	 */
	public static DB2Routine loadDB2Routine(IFile aFile, boolean aCleanLoad) {
		Object o = null;
		String extension = aFile.getFileExtension();
		// Extensions are compared ignoring case. A trigger file only matches the exact lower-case
		// "triggersql", and any other extension gives null.
		if ("spxmi".equalsIgnoreCase(extension) || "spsql".equalsIgnoreCase(extension)
				|| "plspsql".equalsIgnoreCase(extension) || "javaspsql".equalsIgnoreCase(extension)) {
			o = loadDB2Procedure(aFile, aCleanLoad);
		} else if ("udfxmi".equalsIgnoreCase(extension) || "udfsql".equalsIgnoreCase(extension)
				|| "pludfsql".equalsIgnoreCase(extension)) {
			o = loadDB2UserDefinedFunction(aFile, aCleanLoad);
		} else if ("triggersql".equals(extension)) {
			IProject project = aFile.getProject();
			//Create TriggerToRoutineWrapper for trigger SQL file.
			if (project != null && ProjectHelper.is390(project)) {
				o = new ZSeriesCatalogTriggerToRoutineWrapper(loadDB2Trigger(aFile, aCleanLoad));
			}else{
				o = new LUWCatalogTriggerToRoutineWrapper(loadDB2Trigger(aFile, aCleanLoad));
			}
			// Wrapped triggers are tagged with routinetype = 2; loadDB2RoutineByDDL sets the same
			// tag.
			EAnnotation annotation = ((DB2Routine) o)
					.addEAnnotation("routinetype"); //$NON-NLS-1$
			((DB2Routine) o).addEAnnotationDetail(annotation, "routinetype",
					String.valueOf(2));
		}
		return (DB2Routine) o;
	}

	/**
	 * Loads a DB2Routine (procedure, user defined function or trigger) from the file system.
	 * 
	 * @param aFile
	 *            The routine to load
	 * @return DB2Routine the loaded DB2Routine object.
	 */
	public static DB2Routine loadDB2Routine(IFile aFile) {
		return loadDB2Routine(aFile, false);
	}

	/**
	 * Loads a DB2Trigger from the file system.
	 * 
	 * @param aFile
	 *            The trigger.
	 * @return DB2Trigger the loaded object.
	 */
	public static DB2Trigger loadDB2Trigger(IFile aFile) {
		return loadDB2Trigger(aFile, false);
	}

	/**
	 * Will load the DB2Procedure object from the indicated file name.
	 * 
	 * @param aFileName
	 *            The file name to load the object from. If this fails then <code>null</code> is returned.
	 * @return DB2Procedure the loaded object.
	 */
	public static DB2Procedure loadDB2Procedure(String aFileName) {
		DB2Procedure db2Proc = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			db2Proc = (DB2Procedure) getObjectByType(res, "DB2Procedure");
		}
		return db2Proc;
	}

	/**
	 * Will load the DB2Trigger object from the indicated file name.
	 * 
	 * @param aFileName
	 *            The trigger.
	 * @return DB2Trigger the loaded object.
	 */
	public static DB2Trigger loadDB2Trigger(String aFileName) {
		DB2Trigger db2Trigger = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			db2Trigger = (DB2Trigger) getObjectByType(res, "DB2Trigger");
		}
		return db2Trigger;
	}

	/**
	 * Loads a DB2UserDefinedFunction from the file system.
	 * 
	 * @param aFile
	 *            The user defined function to load
	 * @return DB2UserDefinedFunction the loaded function.
	 */
	public static DB2UserDefinedFunction loadDB2UserDefinedFunction(IFile aFile) {
		return loadDB2UserDefinedFunction(aFile, false);
	}

	/**
	 * Loads a DB2UserDefinedFunction from the file system.
	 * 
	 * @param aFile
	 *            The user defined function to load
	 * @param aCleanLoad
	 *            <code>true</code> if the DB2UserDefinedFunction should be reloaded from the file system.
	 * @return DB2UserDefinedFunction the loaded function.
	 */
	public static synchronized DB2UserDefinedFunction loadDB2UserDefinedFunction(IFile aFile, boolean aCleanLoad) {
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("RoutinePersistence", "loadDB2UserDefinedFunction()",
					new Object[] { aFile, new Boolean(aCleanLoad) });
		DB2UserDefinedFunction db2UDF = null;

		if (aFile != null) {
			String projectPath = aFile.getFullPath().toOSString().substring(0,
					aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String name = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension()) - 1);
			name = projectPath + equalizeForFileSystem(name) + "." + aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
			Resource res = null;
			if (aCleanLoad == true) {
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(newIFile);
			} else {
				res = EMFUtilities2.getEMFResource(newIFile);
			}
			if (res != null && res.isLoaded()) {
				db2UDF = (DB2UserDefinedFunction) getObjectByType(res, "DB2UserDefinedFunction");
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path); // Decode from URI format to platform format.
				db2UDF = loadDB2UserDefinedFunction(path);
				// Adjust the URI name of the resource to the old format.
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					String fileName = (segments.length > 0) ? segments[segments.length - 1] : RoutinePersistence
							.equalizeForFileSystem(db2UDF.getName())
							+ "." + aFile.getFileExtension();
					db2UDF.eResource().setURI(
							URI.createPlatformResourceURI(proj.getName() + '/' + fileName));
				}
			}
		}
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("RoutinePersistence", "loadDB2UserDefinedFunction()",
					new Object[] { db2UDF.toString() });
		return db2UDF;
	}

	/**
	 * Will load the DB2UserDefinedFunction object from the indicated file name.
	 * 
	 * @param aFileName
	 *            The file name to load the object from. If this fails then <code>null</code> is returned.
	 * @return DB2UserDefinedFunction the loaded object.
	 */
	public static DB2UserDefinedFunction loadDB2UserDefinedFunction(String aFileName) {
		DB2UserDefinedFunction db2UDF = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			db2UDF = (DB2UserDefinedFunction) getObjectByType(res, "DB2UserDefinedFunction");
		}
		return db2UDF;
	}

	/**
	 * Loads a DB2Jar from the file system.
	 * 
	 * @param aFile
	 *            The jar to load
	 * @return DB2Jar the loaded jar.
	 */
	public static DB2Jar loadDB2Jar(IFile aFile) {
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("RoutinePersistence", "loadDB2Jar()", new Object[] { aFile });
		DB2Jar db2Jar = null;
		if (aFile != null) {
			String projectPath = aFile.getFullPath().toOSString().substring(0,
					aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String name = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension()) - 1);
			name = projectPath + equalizeForFileSystem(name) + "." + aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
			Resource res = EMFUtilities2.getEMFResource(newIFile);
			if (res != null && res.isLoaded()) {
				db2Jar = (DB2Jar) getObjectByType(res, "DB2Jar");
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path); // Decode from URI format to platform format.
				db2Jar = loadDB2Jar(path);
				// Adjust the URI name of the resource to the old format.
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					String fileName = (segments.length > 0) ? segments[segments.length - 1] : RoutinePersistence
							.equalizeForFileSystem(db2Jar.getName())
							+ "." + aFile.getFileExtension();
					db2Jar.eResource().setURI(
							URI.createPlatformResourceURI(proj.getName() + '/' + fileName));
				}
			}
		}
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("RoutinePersistence", "loadDB2Jar()", new Object[] { db2Jar.toString() });
		return db2Jar;
	}

	/**
	 * Load a SQLObject of the given class name from the file system.
	 * 
	 * @param aFile
	 *            the object to load
	 * @param className
	 *            name of the class
	 * @return sql SQLObject
	 */
	public static SQLObject loadSQLObject(IFile aFile, String className) {

		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("RoutinePersistence", "loadSQLObject()", new Object[] { aFile });
		SQLObject sql = null;

		if (aFile != null) {
			String ext = aFile.getFileExtension();

			// Only these extensions go to the typed loaders and are compared with case. Every
			// other extension is looked up by className, first in the open EMF resource and then
			// on disk.
			if ("spxmi".equals(ext) || "spsql".equals(ext)) {
				return loadDB2Procedure(aFile);
			} else if ("udfxmi".equals(ext) || "udfsql".equals(ext)) {
				return loadDB2UserDefinedFunction(aFile);
			} else if ("jarxmi".equals(ext)) {
				return loadDB2Jar(aFile);
			} else {
				Resource res = EMFUtilities2.getEMFResource(aFile);
				if (res != null && res.isLoaded()) {
					sql = (SQLObject) getObjectByType(res, className);
				} else { // Resource has not been loaded or is not inside EMF so get it from disk
					res = RoutinePersistence.load(aFile.getFullPath().toOSString());
					sql = (SQLObject) getObjectByType(res, className);
				}
			}
		}

		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("RoutinePersistence", "loadSQLObject()", new Object[] { sql.toString() });
		return sql;
	}

	/**
	 * Will load the DB2Jar object from the indicated file name.
	 * 
	 * @param aFileName
	 *            The file name to load the object from. If this fails then <code>null</code> is returned.
	 * @return DB2Jar the loaded object.
	 */
	public static DB2Jar loadDB2Jar(String aFileName) {
		DB2Jar db2Jar = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			db2Jar = (DB2Jar) getObjectByType(res, "DB2Jar");
		}
		return db2Jar;
	}

	/**
	 * Returns an object by its type from the resource.
	 * 
	 * @param aRes
	 *            the resource to check
	 * @param aClassName
	 *            the name of the class
	 * @return the object
	 */
	public static Object getObjectByType(Resource aRes, String aClassName) {
		Object obj = null;
		if (aRes != null && aClassName != null) {
			// OraclePackage is looked up in the Oracle model package and every other name in the
			// DB2 package; an unknown name gives no classifier.
			if(aClassName.equals("OraclePackage")) {
				obj = EcoreUtil.getObjectByType(aRes.getContents(),
						OracleModelPackage.eINSTANCE.getEClassifier(aClassName));
			} else if (aClassName.equals("DB2Trigger")) {
				obj = EcoreUtil.getObjectByType(aRes.getContents(),DB2ModelPackage.eINSTANCE.getEClassifier(aClassName));
			} else
			{
				obj = EcoreUtil.getObjectByType(aRes.getContents(),
						DB2ModelPackage.eINSTANCE.getEClassifier(aClassName));
			}
		}
		return obj;
	}

	/**
	 * Loads a resource from the file system.
	 * 
	 * @param aFileName
	 *            the file name to load
	 */
	public static Resource load(String aFileName) {
		Resource res = null;
		if (aFileName != null) {
			ResourceSet rs = EMFUtilities2.getResourceSet();
			Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
			reg.getExtensionToFactoryMap();
			Map extMap = rs.getResourceFactoryRegistry().getExtensionToFactoryMap();
			// Factories for the XMI extensions are registered only when missing, so factories that
			// are already registered are kept.
			if (extMap.get("spxmi") == null) {
				extMap.put("spxmi", new XMIResourceFactoryImpl()); //$NON-NLS-1$
			}
			if (extMap.get("udfxmi") == null) {
				extMap.put("udfxmi", new XMIResourceFactoryImpl()); //$NON-NLS-1$
			}
			//Add loading for package
			if (extMap.get("pkgxmi") == null) {
				extMap.put("pkgxmi", new XMIResourceFactoryImpl());
			}
			// Touch the package so that it is initialized before loading.
			DB2ModelPackage eINSTANCE = DB2ModelPackage.eINSTANCE;
			URI uri = URI.createFileURI(aFileName);
			String uriID = extractIdentifyingURIName(uri);
			// Loaded files are recorded in usedURIs as well, so new files cannot take their names.
			if (!usedURIs.contains(uriID)) {
				usedURIs.add(uriID);
			}
			//Create a map of load options.
			Map options = createRoutineLoadandSaveMap();

			// Names ending in "sql" use the factory registered for their URI; any other name is
			// read as plain XMI.
			if (uri.toFileString().endsWith("sql")) {
				res = reg.getFactory(uri).createResource(uri);
			} else {
				res = new XMIResourceImpl(uri);
			}
			try {
				res.load(options);
			} catch (IOException e) {
				// Fallback order: the current format, then the old Body mapping, then the resource
				// set's own loading, which may throw if that also fails.
				try {
					//Try the old XMI load for backwards compatibility.
					res = new XMIResourceImpl(uri);
					options = createRoutineLoadOldMap();
					res.load(options);
				} catch (IOException e1) {
					// Maybe the file doesn't exist on disk. Check the resource set.
					try {
						res = rs.getResource(uri, true);
					} catch (RuntimeException e2) {
						// a file that does not load leaves no resource in the set, where the next load would take it as loaded
						rs.getResources().remove(rs.getResource(uri, false));
						throw e2;
					}
				}
			}
		}
		return res;
	}

	/**
	 * Return the Resource corresponding file name. It should be a fully qualified name.
	 * 
	 * @param aRes
	 *            the resource.
	 */
	public static String getResFileName(Resource aRes) {
		return aRes.getURI().toFileString();
	}

	/**
	 * Encode the name of the file as 1:1 mapping such as white spaces in file names should be transformed into
	 * underscores.
	 * 
	 * @param url
	 *            the buffer receiving the encoded name.
	 * @param fname
	 *            file name (without extension)
	 */
	public static void nameEncoding(ReuseStringBuffer url, String fname) {
		boolean windows = isWindows();
		int len = fname.length();
		for (int i = 0; i < len; i++) {
			char c = fname.charAt(i);
			switch (c) {
			// Space, both path separators and '#' are replaced on every platform, since they would
			// split the name into path segments or start a URI fragment.
			case ' ':
			case '/':// unix
			case '\\':// windows
			case '#':
				url.append('_');
				break;
			case '?':
			case '<':
			case '>':
			case '"':
			case '|':
			case '*':
				if (windows) {
					url.append('_');
					break;
				} else {
					url.append(c);
					break;
				}
			case ':':
				// A colon at index 0 or 1 is kept on Windows so a drive prefix such as "C:"
				// survives; any later colon becomes an underscore, so "C:a:b" turns into "C:a_b".
				if (windows && i > 1) {// in windows the colon is the disk identifier.
					url.append('_');
					break;
				} else {
					url.append(c);
					break;
				}
			default:
				url.append(c);
			}
		}
	}

	/**
	 * Encode the name with special character to known file name. Some of file names with special characters might be
	 * not compatible with the operating systems.
	 * 
	 * @param id
	 *            the CommonID to get it from.
	 */
	public static String equalizeForFileSystem(CommonID id) {
		String sqlIdentifier = null;
		ReuseStringBuffer identBuff = ReuseStringBuffer.getBuffer();
		SchemaID schemaID = id.getSchemaID();
		if (schemaID != null) {
			String catSchema = schemaID.getAsCatalog();
			// A schema prefix is added only when it is non-empty, giving names such as
			// SCHEMA.NAME; with no schema the object name is used alone.
			if (catSchema.length() > 0)
				identBuff.append(catSchema).append('.');
		}
		if (identBuff.length() > 0) {
			identBuff.append(id.getAsCatalog());
			sqlIdentifier = identBuff.toString();
			// The buffer is emptied before nameEncoding writes into it again, because the same
			// buffer serves both as scratch space and as the output.
			identBuff.setLength(0);
		} else {
			sqlIdentifier = id.getAsCatalog();
		}
		nameEncoding(identBuff, sqlIdentifier);
		return ReuseStringBuffer.toString(identBuff);
	}

	/**
	 * Encode the name with special character to known file name. Some of file names with special characters might be
	 * not compatible with the operating systems.
	 * 
	 * @param anSQLIdentifier
	 *            the SQL identifier to get it from.
	 */
	public static String equalizeForFileSystem(String anSQLIdentifier) {
		String sqlIdentifier = anSQLIdentifier.trim();
		ReuseStringBuffer identBuff = ReuseStringBuffer.getBuffer();
		if (sqlIdentifier.startsWith("\"")) // delimited
		// identifier
		{
			// A delimited identifier loses its outer quotes, and each doubled quote is collapsed
			// to one; "a""b" becomes a"b before encoding. The last character is dropped even when
			// it is not a closing quote.
			sqlIdentifier = sqlIdentifier.substring(1, sqlIdentifier.length() - 1);
			int posb = 0;
			int posc = sqlIdentifier.indexOf("\"\"");
			if (posc > -1) { // contains two consecutive double
				// quotation marks
				while (posc > -1) {
					// Copies the text up to each doubled quote plus one quote character and skips
					// the second, so "x""y""z" yields x"y"z. Text after the last doubled quote is
					// copied after the loop.
					identBuff.append(sqlIdentifier.substring(posb, posc + 1));
					posb = posc + 2;
					posc = sqlIdentifier.indexOf("\"\"", posb);
				}
				identBuff.append(sqlIdentifier.substring(posb));
				sqlIdentifier = identBuff.toString();
				identBuff.setLength(0);
			}
		}
		nameEncoding(identBuff, sqlIdentifier);
		return ReuseStringBuffer.toString(identBuff);
	}

	/**
	 * Helper to determine if we are running on Windows. This result is used to determine if certain characters are
	 * allowed in the generated file names in the project.
	 * 
	 * @return boolean if the OS name <code>System.getProperty("os.name")</code> contains 'Win'
	 */
	protected static boolean isWindows() {
		// The result decides which characters nameEncoding replaces: on Windows the reserved
		// characters ? < > " | * and any colon past the second character become underscores,
		// elsewhere they are kept.
		if (System.getProperty("os.name").indexOf("Win") > -1) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the last two segments of the URI, separated by '/'.
	 */
	public static String extractIdentifyingURIName(URI aURI) {
		StringBuffer sb = new StringBuffer();
		if (aURI != null) {
			String[] segments = aURI.segments();
			// Example: /ws/proj/a.spsql yields proj/a.spsql, a one-segment URI yields its only
			// segment, and null or an empty URI yields "".
			if (segments.length >= 2) {
				sb.append(segments[segments.length - 2]);
				sb.append('/');
			}
			if (segments.length >= 1) {
				sb.append(segments[segments.length - 1]);
			}
		}
		return sb.toString();
	}

	///////////////////////////////////////////////////////////////////////
	/**
	 * Loads a DB2Routine from a DDL file.
	 * 
	 * @param aFile
	 *            The DB2Routine to load
	 * @param aCleanLoad
	 *            <code>true</code> if the DB2Routine should be reloaded from the file system.
	 * @return DB2Routine the loaded DB2Routine object.
	 */
	public static synchronized Routine loadDB2RoutineByDDL(IFile aFile, boolean aCleanLoad) {
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().entering("RoutinePersistence", "loadDB2Procedure()",
					new Object[] { aFile, new Boolean(aCleanLoad) });
		Routine db2routine = null;
		if (aFile != null) {
			String projectPath = aFile.getFullPath().toOSString().substring(0,
					aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String name = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension()) - 1);
			name = projectPath + equalizeForFileSystem(name) + "." + aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
			Resource res = null;
			if (aCleanLoad == true) {
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(newIFile);
			} else {
				res = EMFUtilities2.getEMFResource(newIFile);
			}
			if (res != null && res.isLoaded()) {
				// The extensions are matched by suffix, so pkgsql is checked before spsql and
				// udfsql. Other extensions leave the result null.
				boolean isPackage = aFile.getFileExtension().endsWith("pkgsql")
						|| aFile.getFileExtension().endsWith("pkgxmi");
				if (isPackage) {
					db2routine = (OraclePackage) getObjectByType(res, "OraclePackage");
				} else if (aFile.getFileExtension().endsWith("spsql")
						|| aFile.getFileExtension().endsWith("spxmi")) {
					db2routine = (DB2Procedure) getObjectByType(res, "DB2Procedure");
				} else if (aFile.getFileExtension().endsWith("udfsql")
						|| aFile.getFileExtension().endsWith("udfxmi")) {
					db2routine = (DB2UserDefinedFunction) getObjectByType(res, "DB2UserDefinedFunction");
				}
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path); // Decode from URI format to platform format.
				db2routine = loadDB2RoutineByDDL(path);
				// Adjust the URI name of the resource to the old format.
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					String fileName = (segments.length > 0) ? segments[segments.length - 1] : RoutinePersistence
							.equalizeForFileSystem(db2routine.getName())
							+ "." + aFile.getFileExtension();
					db2routine.eResource().setURI(
							URI.createPlatformResourceURI(proj.getName() + '/' + fileName));
				}
			}
		}
		if (DevPlugin.getTraceManager().isTraceable("project", Level.FINER))
			DevPlugin.getTraceManager().exiting("RoutinePersistence", "loadDB2Procedure()",
					new Object[] { db2routine.toString() });
		return db2routine;
	}

	/**
	 * Will load the routine object from the indicated file name.
	 * 
	 * @param aFileName
	 *            The file name to load the object from. If this fails then <code>null</code> is returned.
	 * @return Routine the loaded object.
	 */
	public static Routine loadDB2RoutineByDDL(String aFileName) {
		Object o = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			if (aFileName.endsWith("triggersql")) {
				IPath path = Path.fromOSString(URI.decode(aFileName));
				// Keeps only the last two segments, project and file, to find the workspace file
				// and its project; this assumes the file sits directly in the project.
				path = path.removeFirstSegments(path.segmentCount() - 2);
				IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
				IProject project = file.getProject();
				//Create a new TriggerToRoutineWrapper
				if (ProjectHelper.is390(project)) {
					o = new ZSeriesCatalogTriggerToRoutineWrapper((DB2Trigger) getObjectByType(res,
							getRoutineType(aFileName)));
				} else {
					o = new LUWCatalogTriggerToRoutineWrapper((DB2Trigger) getObjectByType(res,
							getRoutineType(aFileName)));
				}
				//Set connection (of a project that has one)
				ConnectionInfo connInfo = ProjectHelper.getConnectionInfo(project);
				if (connInfo != null)
					((TriggerWrapper) o).setConnection(connInfo.getSharedConnection());
				//Set annotation of TRIGGER
				EAnnotation annotation = ((Routine) o)
						.addEAnnotation("routinetype"); //$NON-NLS-1$
				((Routine) o).addEAnnotationDetail(annotation, "routinetype",
						String.valueOf(2));
			} else {
				o = (Routine) getObjectByType(res, getRoutineType(aFileName));
			}
		}
		return (Routine) o;
	}

	/**
	 * Will return routine type according to file name extension
	 * 
	 * @param aFileName
	 *            the file name
	 * @return SQLObject type string
	 */
	public static String getRoutineType(String aFileName) {
		if (aFileName.endsWith("spsql") || aFileName.endsWith("spxmi")) {
			return "DB2Procedure";
		} else if (aFileName.endsWith("udfsql") || aFileName.endsWith("udfxmi")) {
			return "DB2UserDefinedFunction";
		} else if (aFileName.endsWith("pkgsql")) {
			return "OraclePackage";
		} else if (aFileName.endsWith("triggersql")) {
			return "DB2Trigger";
		}

		// Any other extension returns "unknow", which no classifier matches, so the lookup
		// returns null.
		return "unknow";
	}

	/**
	 * Loads a package from the file system.
	 * 
	 * @param aFile
	 *            The package to load
	 * @param aCleanLoad
	 *            <code>true</code> if the package should be reloaded from the file system.
	 * @return OraclePackage the loaded package object.
	 */
	public static OraclePackage loadPackage(IFile aFile, boolean aCleanLoad) {
		OraclePackage db2Routine = null;
		String extension = aFile.getFileExtension();
		// Only the pkgxmi and pkgsql extensions, in any case, are loaded; other files give null
		// without the file being read.
		if (("pkgxmi").equalsIgnoreCase(extension) || ("pkgsql").equalsIgnoreCase(extension)) {
			db2Routine = loadPLPackage(aFile, aCleanLoad);
		}
		return db2Routine;
	}

	/**
	 * Loads a pkg from the file system.
	 * @param aFile The pkg to load
	 * @return pkg the loaded pkg object.
	 */
	public static OraclePackage loadPackage(IFile aFile) {
		return loadPackage(aFile, false);
	}

	/**
	 * Loads an OraclePackage from the file system.
	 * @param aFile The package to load
	 * @param aCleanLoad <code>true</code> if the package should be reloaded from the file system.
	 * @return OraclePackage the loaded package.
	 */
	public static synchronized OraclePackage loadPLPackage(IFile aFile, boolean aCleanLoad) {
		OraclePackage db2UDF = null;
		if (aFile != null) {
			String projectPath = aFile.getFullPath().toOSString().substring(0,
					aFile.getFullPath().toOSString().lastIndexOf(aFile.getName()));
			String name = aFile.getName().substring(0, aFile.getName().lastIndexOf(aFile.getFileExtension()) - 1);
			name = projectPath + equalizeForFileSystem(name) + "." + aFile.getFileExtension();
			IFile newIFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(name));
			Resource res = null;
			if (aCleanLoad == true) {
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(newIFile);
			} else {
				res = EMFUtilities2.getEMFResource(newIFile);
			}
			if (res != null && res.isLoaded()) {
				db2UDF = (OraclePackage) getObjectByType(res, "OraclePackage");
			} else {
				String path = newIFile.getLocation().toString();
				path = URI.decode(path); // Decode from URI format to platform format.
				db2UDF = loadPLPackage(path);
				// Adjust the URI name of the resource to the old format.
				IProject proj = newIFile.getProject();
				if (proj != null) {
					String[] segments = newIFile.getLocation().segments();
					String fileName = (segments.length > 0) ? segments[segments.length - 1] : RoutinePersistence
							.equalizeForFileSystem(db2UDF.getName())
							+ "." + aFile.getFileExtension();
					db2UDF.eResource().setURI(
							URI.createPlatformResourceURI(proj.getName() + '/' + fileName));
				}
			}
		}
		return db2UDF;
	}

	/**
	 * Will load the OraclePackage object from the indicated file name.
	 * @param aFileName The file name to load the object from. If this fails then <code>null</code> is returned.
	 * @return OraclePackage the loaded object.
	 */
	public static OraclePackage loadPLPackage(String aFileName) {
		OraclePackage db2UDF = null;
		if (aFileName != null) {
			Resource res = load(aFileName);
			db2UDF = (OraclePackage) getObjectByType(res, "OraclePackage");
		}
		return db2UDF;
	}
}
