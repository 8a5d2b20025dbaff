package com.ibm.datatools.project.dev.routines.dependency;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Construction of dependencies for routines
 *  
 *
 */
public class StoredProcedureDependencyProvider implements DependencyProvider {

	private static final String EXTENSION = ".spxmi";//$NON-NLS-1$
	private static final String UNRESOLVED = "unresolved"; //$NON-NLS-1$

	/**
	 * Set by getDependencies before getRoutines runs; getRoutines uses it to keep only projects
	 * with the same product.
	 */
	private String projectProduct;

	/**
	 * Answer a Map built from the Routine files of every workspace project whose
	 * connection profile has the same product as the current project.
	 * 
	 * @return - Map of routine files keyed by the project they belong to
	 */
	private Map getRoutines() {	
		// get resources in the model for each resource project
		Map routinesMap = new HashMap();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		int n = projects.length;
		for (int i = 0; i < n; i++) { 
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(projects[i]);
			// Projects without a connection profile are skipped.
			if (profile != null && projectProduct.equals(ConnectionProfileUtility.getDatabaseDefinition(profile).getProduct())) {
				// Add routines to the map
				routinesMap.put(projects[i], RoutineProjectHelper.getRoutines(projects[i], Routine.class));
			}
		}

		// Answer the Map
		return routinesMap;
	}

	/**
	 * Find a Routine with the specified name from a list of routine files.
	 * 
	 * @param routines - list of routine files to search
	 * @param routineName - name of Routine to match
	 * 
	 * @return the matching Routine or null if the target routine cannot be found
	 */
	private Routine getRoutine(List routines, String routineName) {

		// For each file in the List of routine files . . .
		Iterator iterator = routines.iterator();
		while (iterator.hasNext()) {

			// Get a routine from the Iterator
			Object routine = iterator.next();

			// Get the Routine object by calling the Routine persistence
			DB2Routine aRoutine = RoutinePersistence.loadDB2Routine((IFile) routine);
			if (aRoutine != null) {
				String aName = RoutineProjectHelper.buildFullRoutineName(aRoutine);

				// If the target name is delimited, match on the undelimited schema and name
				if (routineName.startsWith("\"")||routineName.endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Splits at the first dot, for example "S"."P" gives "S" and "P", compared as
					// S.P; a dot inside a quoted schema would split there.
					int i = routineName.indexOf(".");//$NON-NLS-1$
					if ((routineName.contains(".\"")||routineName.contains("\"."))&&//$NON-NLS-1$ //$NON-NLS-2$
							(i < routineName.length())) { //if qualified, extract schema name
								String Rschema = routineName.substring(0, i);
								String Rname = routineName.substring(i+1);
								Rschema=trimDelim(Rschema);
								Rname=trimDelim(Rname);
								String newName = Rschema+"."+Rname; //$NON-NLS-1$
								if (aName.equals(newName))
									return aRoutine;
							} else { //unqualified routine (using default schema name)
								// An unqualified delimited name matches only routines in the
								// implicit schema, by name alone.
								if(RoutineProjectHelper.isImplicitSchema(aRoutine))
									if (aRoutine.getName().equals(trimDelim(routineName)))
										return aRoutine;
							}
				} else if (RoutineProjectHelper.caseSensitive) {
					// Case-sensitive match on the full name
					if (aName.equals(routineName))
						return aRoutine;
				} else {
					// When not case-sensitive, names match ignoring case, so MYSCHEMA.PROC matches
					// myschema.proc.
					if (aName.equalsIgnoreCase(routineName))
						return aRoutine;
				}
			}
		}
		// Routine was not found
		return null;
	}
	private String trimDelim(String name) {
		String newName = name;
		// Removes one pair of surrounding quotes only when both ends are quoted; otherwise the
		// name is returned unchanged.
		if(name.startsWith("\"")&&name.endsWith("\"")){ //$NON-NLS-1$ //$NON-NLS-0$
			StringBuffer st = new StringBuffer(name);
			st.deleteCharAt(name.length()-1);
			st.deleteCharAt(0);
			newName = st.toString();}

		return newName;
	}
	/**
	 * Create the DependencyImpactDescription for the source and target routine.
	 * 
	 * @param source - source SQLObject from which the dependencies are constructed
	 * @param target - global target procedure
	 * 
	 * @return a DependencyImpactDescription for the source and target procedure.
	 */
	private DependencyImpactDescription createDescription(final Routine source, final Routine target) {	

		// Create the dependency description
		return new DependencyImpactDescription() {
			public EObject[] getSource() {
				return new EObject[] {source} ;
			}

			public EObject getTarget() {
				return target;
			}

			public String getType() {
				return null;
			}
		};
	}

	/**
	 * Create the DependencyImpactDescription for the source routine and an unresolved target.
	 * 
	 * @param source - source SQLObject from which the dependencies are constructed
	 * @param targetName - name of the unresolved target procedure
	 * 
	 * @return a DependencyImpactDescription of type unresolved for the source and target procedure.
	 */
	private DependencyImpactDescription createUnresolvedDescription(final Routine source, final String targetName) {	

		// Create the dependency description
		return new DependencyImpactDescription() {
			public EObject[] getSource() {
				return new EObject[] {source} ;
			}

			// A new empty procedure is built on every call, only to carry the unresolved name.
			public EObject getTarget() {
				// define a new procedure, just to hold the name of the unresolved procedure
				Procedure procedure = SQLRoutinesFactory.eINSTANCE.createProcedure();
				procedure.setName(targetName);
				return procedure;
			}

			public String getType() {
				return UNRESOLVED;
			}
		};
	}

	/**
	 * Find the target routine in one of the projects in the Map routines and return a
	 * DependencyImpactDescription for the source and target routine
	 * 
	 * @param routinesMap - Map of routine files that can be the target of a dependency
	 * @param source - source SQLObject from which the dependencies are constructed
	 * @param targetName - name of the target procedure to find
	 * 
	 * @return a DependencyImpactDescription for the source and target procedure,
	 *         or an unresolved one if the target cannot be found
	 */
	private DependencyImpactDescription findRoutine(Map routinesMap, final Routine source, final String targetName) {

		// Projects are searched in map key order, which is HashMap order; the first match wins.
		Routine target;

		// For each project obtained from
		// the map containing the selected resources  . . .
		Set projects = routinesMap.keySet();
		Iterator iterator = projects.iterator();
		while (iterator.hasNext()) {

			// Get the project
			// the routine is contained in
			Object projName = iterator.next();

			// Find the target routine
			target = getRoutine((List) routinesMap.get(projName), targetName);

			// If the target routine was found . . .
			if (target != null) {

				// Create descriptions
				return createDescription(source, target);
			}
		}

		// Indicate routine not found . . .
		// create a description with an unresolved attribute
		return createUnresolvedDescription(source, targetName);
	}

	/**
	 * The current project's match takes precedence over a search of the whole workspace.
	 */
	private DependencyImpactDescription createDescriptionList(Map routinesMap, Routine source, Routine target, String targetName) {
		DependencyImpactDescription description;

		// If the target reference was found in the current project . . .
		if (target != null) {

			// Create the description
			description = createDescription(source, target);
		} else { // Check the workspace for a target reference in another project . . .

			// See if the routine is defined in another project
			description = findRoutine(routinesMap, source, targetName);
		}

		return description;
	}

	/**
	 * Calculate dependencies based on changes to a given source SQLObject
	 * @param object
	 * @return Dependency Description
	 */
	public DependencyImpactDescription[] getDependencies(EObject object) {
		// Only DB2 procedures whose resource ends in .spxmi, .spsql or .javaspsql are handled;
		// anything else yields an empty array.
		List dependencies = new LinkedList();
			// Is the extender applicable?		
			if (DB2ModelPackage.eINSTANCE.getDB2Procedure().isSuperTypeOf(object.eClass()) 
					&& object.eResource() != null 
					&& (object.eResource().getURI().lastSegment().endsWith(EXTENSION) 
							|| object.eResource().getURI().lastSegment().endsWith(".spsql")
							||object.eResource().getURI().lastSegment().endsWith(".javaspsql")
							)){	

				// Yes, type cast the object

				Routine source = (DB2Procedure)object;
				// Get project name owning this routine
				IProject currentProject = ProjectHelper.getProject((SQLObject)object);
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(currentProject);
				// set product for current project in order to resolve product dependencies
				projectProduct = ConnectionProfileUtility.getDatabaseDefinition(profile).getProduct();
				// Get the references(targets) to other procedures in
				// the selected resources
				List list = RoutineSourceEditUtilZSeries.lookForCallStatement(source);
				// The workspace scan runs only when the source has at least one CALL target.
				if(list.size() != 0) { 
					// Construct a
					// Map containing all the routines in all projects in the workspace
					Map routinesMap = getRoutines();

					// Build a description for each called procedure
					Iterator iterator = list.iterator();
					while (iterator.hasNext())
					{
						// Get the name of the called target procedure
						String targetName = (String)iterator.next();

						// See if the target reference is defined
						// in the current project
						Routine target = getRoutine((List) routinesMap.get(currentProject), targetName);

						// Create the description
						dependencies.add(createDescriptionList(routinesMap, source, target, targetName));
					}
				}
			}
			//return the DependencyImapctDescription
			return (DependencyImpactDescription[])dependencies.toArray(new DependencyImpactDescription[dependencies.size()]);
		}
	}
