/*
 * Keeps Eclipse workspace markers in step with change plans by reacting to change plan events,
 * tagging every marker it makes with the plan's name in the CHANGEPLAN attribute. When a plan is
 * created or changed, createMarker adds one warning marker per impacted object of selected kinds,
 * and createErrorMessageMarker replaces the plan's error markers with one per message. Markers go
 * on the saved plan file when there is one, else on the plan's project, and saving moves project
 * markers onto the file. Lookups gather markers from both the project and the plan file, and
 * messages stored through setErrorMessages are reused by the one-argument changePlanChanged.
 */
package com.ibm.datatools.uom.ui.views.markers;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.util.FileHelper;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ChangePlanUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.content.provider.AllFlatFoldersContentProvider;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * <b>Purpose: </b>Creates change plan markers.
 * 
 */
public class MarkerManager implements IChangePlanListener {
	
	/**
	 * Error messages remembered for each change plan.
	 */
	private final Map<ChangePlan, List<String>> errorMesssageMap = new HashMap<ChangePlan, List<String>>();

	/** instance */
	private static MarkerManager instance;

	/** mark name */
	private static final String mark = "com.ibm.datatools.uom.ui.impactmarker";

	/**
	 * Chooses the ALL_DATA_TYPES mask in the public getImpactedObjectMessages; createMarker does
	 * nothing for this value.
	 */
	public static final int ALL_IMPACTED_OBJECT = 1;

	/**
	 * The only scope for which createMarker builds markers, and the mask used for any other value
	 * passed to the public getImpactedObjectMessages.
	 */
	public static final int SPECIFY_IMPACTED_OBJECT = 2;

	/**
	 * Each DATA_TYPE bit sits at a database type id as listed in UOMMarkers.OBJECT_ID_TO_NAME_MAP,
	 * here 16 for view; ids are tested as 1L << type against a mask.
	 */
	private static final long DATA_TYPE_VIEW = 1 << 16;

	private static final long DATA_TYPE_PACKAGE = 1 << 26;

	private static final long DATA_TYPE_FUNCTION = 1 << 11;
	private static final long DATA_TYPE_PROCEDURE = 1 << 12;

	private static final long DATA_TYPE_TRIGGER = 1 << 14;

	/**
	 * Equals 2^33 - 1, so bits 0 through 32 are set and every id from 0 to 32 passes the filter.
	 */
	private static final long ALL_DATA_TYPES = 0x1FFFFFFFFL;
	/**
	 * Bits 11, 12, 14, 16 and 26 give 67196928; a table (id 4) fails the test and is skipped,
	 * while a view (id 16) passes.
	 */
	private static final long IMPACTED_DATA_TYPES = DATA_TYPE_FUNCTION | DATA_TYPE_PACKAGE | DATA_TYPE_PROCEDURE
			| DATA_TYPE_TRIGGER | DATA_TYPE_VIEW;

	/**
	 * Returns the single instance of the marker manager
	 */
	public static MarkerManager getInstance() {

		// The instance is created on the first call and reused afterwards.
		if (instance == null) {
			instance = new MarkerManager();
		}

		return instance;
	}

	/**
	 * Create impact markers
	 * 
	 * @param changePlan
	 */
	private static void createMarker(ChangePlan changePlan, int markerScope) {
		// Without a source database, no PKey can be resolved and no marker attributes can be
		// filled, so nothing is created.
		Database sourceDatabase = changePlan.getSourceDatabase();
		if (sourceDatabase == null) {
			return;
		}

		// A saved plan file is preferred as the marker owner; the project is the fallback, and it
		// may itself be null if it could not be created.
		IResource resource = null;

		// this could be null if the change-plan hasn't been saved to disk yet
		if (changePlan instanceof PersistentChangePlan) {
			final PersistentChangePlan persistentChangePlan = (PersistentChangePlan) changePlan;

			resource = persistentChangePlan.getChangePlanFile();
		}

		// if resource is not determined, default to creating marker
		// on the change-plan's project
		if (resource == null) {
			resource = getProject(changePlan);
		}

		// A CoreException from marker creation is logged, not thrown, so the listener call still
		// returns normally.
		if (markerScope == SPECIFY_IMPACTED_OBJECT) {
			try {
				createImpactObjectMarker(resource, changePlan, sourceDatabase, IMPACTED_DATA_TYPES);
			} catch (CoreException e) {
				AdministratorUIPlugin.log(e);
			}
		}
	}

	/**
	 * Creates impact analysis markers.
	 * A change plan may have multiple model objects. For one model object, it will have multiple Impacted object.
	 * 
	 * So we used resource to add marker.
	 * 
	 * @param resource
	 * @param changePlan
	 * @param srcDB
	 * @param impactedType
	 * @throws CoreException 
	 */
	private static void createImpactObjectMarker(IResource resource, ChangePlan changePlan, Database srcDB, long impactedType)
			throws CoreException {
		
		List<UserChange> changes = changePlan.getUserChanges();
		for (UserChange change : changes) {
			// Only import-impact changes whose before object exists and is not the whole database
			// are analysed; the database object is excluded so the whole model is not reported as
			// impacted.
			if (ChangePlanUtility.isImportImpact(change) 
					&& change.getBeforeObject() != null 
					&& !(change.getBeforeObject() instanceof Database)) {
			
				EObject[] impactedObjects = changePlan.getImpactedObjects(change.getBeforeObject());
				for (EObject impactedObject : impactedObjects) {
					if (impactedObject instanceof SQLObject) {
						SQLObject sqlObject = (SQLObject) impactedObject;
						// Objects that have no PKey in the source database are skipped, since
						// their database type cannot be found.
						PKey pkey = ObjectConverterServices.getPKey(sqlObject, srcDB);
						if (pkey != null) {
							Services svcs = DDLServicePlugin.getChangeManagementServices(changePlan.getSourceDatabase());
							int type = svcs.fromMetaClassToDataBaseType(pkey.getType());
							// Shift binds tighter than &, so this reads (1L << type) &
							// impactedType; a zero result means the type is not in the mask.
							if ((1L << type & impactedType) == 0) {
								continue;
							}

							String typeName = UOMMarkers.getObjectTypeName(type);
							
							Object[] messageVariables = new Object[] {
									typeName, 
									sqlObject.getName(), 
									(change.getBeforeObject() != null) ? change.getBeforeObject().getName() : ""
							};

							// The message template receives three values in order: type name,
							// impacted object name and the name of the changed object.
							String message = MessageFormat.format(IAManager.Impacted_Marker_Message, messageVariables);
							
							// only create impact marker if there doesn't exist one
							// with the same change-plan name and impacted object name
							if (findMarker(changePlan, sqlObject.getName(), UOMMarkers.OBJECT) == null) {
								// Reached only when findMarker sees no marker for this plan whose
								// OBJECT attribute equals the impacted object's name, so repeated
								// change events do not stack duplicates.
								IMarker marker = resource.createMarker(mark);
								marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
								marker.setAttribute(IMarker.MESSAGE, message);

								marker.setAttribute(UOMMarkers.DATABASE, srcDB.getName());
								marker.setAttribute(UOMMarkers.CONN_PROFILE_ID, changePlan.getSourceDatabaseIdentifier());

								marker.setAttribute(UOMMarkers.CHANGEPLAN, changePlan.getName());
								marker.setAttribute(UOMMarkers.OBJECT, sqlObject.getName());
								marker.setAttribute(UOMMarkers.OBJECT_CLASS, sqlObject.getClass().getName());
								// When no flat folder accepts the object, ACCEPT_FLATFOLDER is
								// stored as an empty string rather than left unset.
								FlatFolder ff = findFolderToContainObject(srcDB, sqlObject);
								String ffClazzName = "";
								if (ff != null) {
									ffClazzName = ff.getClass().getName();
								}
								marker.setAttribute(UOMMarkers.ACCEPT_FLATFOLDER, ffClazzName);
								marker.setAttribute(UOMMarkers.OBJECT_TYPE, type);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Creates marker to show error messages.
	 * @param resource
	 * @param changePlan
	 * @param sourceDatabase
	 * @param messages
	 */
	private static void createErrorMessageMarker(IResource resource, ChangePlan changePlan, Database sourceDatabase,
			String[] messages) {
		try {

			// first delete all markers of severity error type
			deleteMarkers(changePlan, 1 << IMarker.SEVERITY_ERROR);

			// Runs after the plan's existing error markers have been removed, so the messages
			// given here fully replace them; warning markers are kept.
			for (String message : messages) {
				IMarker marker = resource.createMarker(mark);
				marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				marker.setAttribute(IMarker.MESSAGE, message);

				marker.setAttribute(UOMMarkers.DATABASE, sourceDatabase.getName());
				marker.setAttribute(UOMMarkers.CONN_PROFILE_ID, changePlan.getSourceDatabaseIdentifier());

				marker.setAttribute(UOMMarkers.CHANGEPLAN, changePlan.getName());
				marker.setAttribute(UOMMarkers.OBJECT, "");
				marker.setAttribute(UOMMarkers.OBJECT_CLASS, "");
				marker.setAttribute(UOMMarkers.ACCEPT_FLATFOLDER, "");
				marker.setAttribute(UOMMarkers.OBJECT_TYPE, "");
			}
		} catch (CoreException e) {
			AdministratorUIPlugin.log(e);
		}
	}

	/**
	 * Returns the first marker of this plan whose matchType attribute equals objectName, searching
	 * the project before the plan file, or null when none match; missing attributes read as empty
	 * strings.
	 */
	private static IMarker findMarker(ChangePlan changePlan, String objectName, String matchType) {
		IMarker[] allmarkers = null;
		String changePlanName = changePlan.getName();

		// since we also support sub folders, make this resource folder,
		// then we can find all the markers created by project or sub folder.
		List<IResource> resources = new ArrayList<IResource>();

		// Calls getProject, which may create and open the plan's project as a side effect.
		IProject project = getProject(changePlan);
		if (project != null) {
			resources.add(project);
		}

		if (changePlan instanceof PersistentChangePlan) {
			final PersistentChangePlan persistentChangePlan = (PersistentChangePlan) changePlan;

			IResource changePlanFile = persistentChangePlan.getChangePlanFile();
			if (changePlanFile != null) {
				resources.add(changePlanFile);
			}
		}

		// 2 indicate that we want to find all the nested markers. otherwise, we cannot find impacted object markers.
		int depth = 2;

		for (IResource res : resources) {
			try {
				// Depth 2 is IResource.DEPTH_INFINITE, and the true flag also returns subtypes of
				// the marker type.
				allmarkers = res.findMarkers(mark, true, depth);
				for (IMarker marker : allmarkers) {
					String cgplanName = (String) marker.getAttribute(UOMMarkers.CHANGEPLAN, UOMMarkers.EMPTY_STRING);
					String matchString = (String) marker.getAttribute(matchType, UOMMarkers.EMPTY_STRING);

					// A failure on one resource is logged and the search goes on with the next
					// resource.
					if (changePlanName.equals(cgplanName) && matchString.equals(objectName)) {
						return marker;
					}
				}
			} catch (CoreException e) {
				AdministratorUIPlugin.log(e);
			}
		}

		return null;
	}

	/**
	 * Collects every marker of this plan from the project and, if saved, the plan file; it returns
	 * an empty array when nothing matches.
	 */
	private static IMarker[] findMarkers(ChangePlan changePlan) {
		List<IMarker> marks = new ArrayList<IMarker>();

		// since we also support sub folders, make this resource folder,
		// then we can find all the markers created by project or sub folder.
		List<IResource> resources = new ArrayList<IResource>();

		IProject project = getProject(changePlan);
		if (project != null) {
			resources.add(project);
		}

		if (changePlan instanceof PersistentChangePlan) {
			final PersistentChangePlan persistentChangePlan = (PersistentChangePlan) changePlan;

			IResource changePlanFile = persistentChangePlan.getChangePlanFile();
			if (changePlanFile != null) {
				resources.add(changePlanFile);
			}
		}

		// 2 indicate that we want to find all the nested markers. otherwise, we cannot find impacted object markers.
		int depth = 2;

		String changePlanName = changePlan.getName();

		for (IResource res : resources) {
			try {
				IMarker[] allmarkers = res.findMarkers(mark, true, depth);
				for (IMarker marker : allmarkers) {
					String cgplanName = (String) marker.getAttribute(UOMMarkers.CHANGEPLAN, UOMMarkers.EMPTY_STRING);

					if (changePlanName.equals(cgplanName)) {
						marks.add(marker);
					}
				}
			} catch (CoreException e) {
				AdministratorUIPlugin.log(e);
			}
		}

		return marks.toArray(new IMarker[marks.size()]);
	}

	/**
	 * Moves the change plan's markers from its project to the saved change plan file.
	 * 
	 * @param changePlan
	 */
	private static void updateMarker(ChangePlan changePlan) {

		IMarker[] allmarkers = null;
		String changePlanName = changePlan.getName();

		IProject project = getProject(changePlan);

		// A plan with no file on disk has nowhere to move markers to, so its markers stay on the
		// project.
		if (!(changePlan instanceof PersistentChangePlan)) {
			return;
		}

		final PersistentChangePlan persistentChangePlan = (PersistentChangePlan) changePlan;

		IResource resource = persistentChangePlan.getChangePlanFile();

		if (resource == null) {
			return;
		}

		try {
			// Only the project is searched here, so markers already on the plan file are left
			// alone.
			allmarkers = project.findMarkers(mark, true, 2);
			for (IMarker marker : allmarkers) {
				String markerCPName = (String) marker.getAttribute(UOMMarkers.CHANGEPLAN, UOMMarkers.EMPTY_STRING);
				if (changePlanName.equals(markerCPName)) {
					// Each matching marker is copied to the file before the original is deleted;
					// if copying throws, the loop stops and the rest stay on the project.
					IMarker newMarker = resource.createMarker(mark);
					copyMarker(marker, newMarker);
					marker.delete();
				}
			}
		} catch (CoreException e) {
			AdministratorUIPlugin.log(e);
		}

	}

	/**
	 * markersSeverities is a bit set indexed by severity. With IMarker.SEVERITY_ERROR = 2 the mask
	 * is 4; a warning (1) gives 1 << 1 = 2 and 2 & 4 = 0, so it is kept. A marker with no severity
	 * reads as 0 and is also kept.
	 */
	private static void deleteMarkers(ChangePlan object, int markersSeverities) {
		IMarker[] markers = findMarkers(object);
		for (IMarker marker : markers) {
			int markerSeverity = marker.getAttribute(IMarker.SEVERITY, 0);
			if (((1 << markerSeverity) & markersSeverities) != 0) {
				safeDeleteMarker(marker);
			}
		}
	}

	/**
	 * Removes every marker of the plan regardless of severity.
	 */
	private static void deleteMarkers(ChangePlan object) {
		IMarker[] markers = findMarkers(object);
		for (IMarker marker : markers) {
			safeDeleteMarker(marker);
		}
	}

	/**
	 * A failed delete is logged so the remaining markers are still processed.
	 */
	private static void safeDeleteMarker(IMarker marker) {
		try {
			marker.delete();
		} catch (CoreException e) {
			AdministratorUIPlugin.log(e);
		}
	}

	/**
	 * Builds the same messages as the impact markers, but without the import-impact check or
	 * duplicate filtering. It returns null when the plan has no source database; any exception is
	 * logged and the messages gathered so far are returned.
	 */
	private static String[] getImpactedObjectMessages(ChangePlan changePlan, long impactedType) {
		Database sourceDatabase = changePlan.getSourceDatabase();
		if (sourceDatabase == null) {
			return null;
		}

		List<String> messages = new ArrayList<String>();
		try {
			List<UserChange> changes = changePlan.getUserChanges();
			for (UserChange change : changes) {
				SQLObject beforeObj = change.getBeforeObject();
				if (beforeObj == null || beforeObj instanceof Database) {
					continue;
				}

				EObject[] impactedObjects = changePlan.getImpactedObjects(beforeObj);
				for (EObject impactedObject : impactedObjects) {
					if (impactedObject instanceof SQLObject) {
						SQLObject sqlObject = (SQLObject) impactedObject;
						PKey pkey = ObjectConverterServices.getPKey(sqlObject, sourceDatabase);
						if (pkey != null) {
							Services svcs = DDLServicePlugin.getChangeManagementServices(changePlan.getSourceDatabase());
							int type = svcs.fromMetaClassToDataBaseType(pkey.getType());
							if ((1L << type & impactedType) == 0) {
								continue;
							}

							String typeName = UOMMarkers.getObjectTypeName(type);

							Object[] messageVariables = new Object[] {
									typeName, 
									sqlObject.getName(), 
									change.getBeforeObject().getName()
							};
							String message = MessageFormat.format(IAManager.Impacted_Marker_Message, messageVariables);
							messages.add(message);
						}
					}
				}
			}
		} catch (Exception e) {
			AdministratorUIPlugin.log(e);
		}

		return messages.toArray(new String[messages.size()]);
	}
	
	/**
	 * Only ALL_IMPACTED_OBJECT selects every type id; any other value uses the narrower
	 * IMPACTED_DATA_TYPES mask.
	 */
	public static String[] getImpactedObjectMessages(ChangePlan changePlan, int impactedObjectType) {
		return (impactedObjectType == ALL_IMPACTED_OBJECT) ?
			getImpactedObjectMessages(changePlan, ALL_DATA_TYPES) :
		getImpactedObjectMessages(changePlan, IMPACTED_DATA_TYPES);
	}

	
	// Implementing change plan listen interface
	public void changePlanCreated(ChangePlan changePlan, String[] errorMessages) {
		// Impact markers are built before the error markers, and the error step deletes only
		// error-severity markers, so the new warnings survive.
		createMarker(changePlan, SPECIFY_IMPACTED_OBJECT);
		createErrorMessageMarker(changePlan, errorMessages);
	}

	public void changePlanDiscarded(ChangePlan changePlan) {
		// Discarding and removing both delete every marker found for the plan's name.
		deleteMarkers(changePlan);
	}

	public void changePlanRemoved(ChangePlan changePlan) {
		deleteMarkers(changePlan);
	}

	public void changePlanSaved(ChangePlan changePlan) {
		// Once the plan has a file, markers made before saving move from the project onto that
		// file.
		updateMarker(changePlan);
	}

	public void changePlanChanged(ChangePlan changePlan, String[] errorMessages) {
		createMarker(changePlan, SPECIFY_IMPACTED_OBJECT);
		createErrorMessageMarker(changePlan, errorMessages);
	}
	
	/**
	 * Same as the two-argument form, but takes the error messages stored by setErrorMessages; when
	 * none are stored, old error markers are not cleared.
	 */
	public void changePlanChanged(ChangePlan changePlan) {
		createMarker(changePlan, SPECIFY_IMPACTED_OBJECT);
		List<String> errMessages = errorMesssageMap.get(changePlan);
		if (errMessages != null && !errMessages.isEmpty()) {
			createErrorMessageMarker(changePlan, errMessages.toArray(new String[errMessages.size()]));
		}
	}

	/**
	 * Picks the plan file when saved, else the project, and then delegates; a missing source
	 * database stops it before any marker is deleted.
	 */
	private static void createErrorMessageMarker(ChangePlan changePlan, String[] messages) {
		Database sourceDatabase = changePlan.getSourceDatabase();
		if (sourceDatabase == null) {
			return;
		}

		// this could be null if the change-plan hasn't been saved to disk yet
		IResource resource = null;
		if (changePlan instanceof PersistentChangePlan) {
			final PersistentChangePlan persistentChangePlan = (PersistentChangePlan) changePlan;
			resource = persistentChangePlan.getChangePlanFile();
			if (resource == null) {
				resource = getProject(changePlan);
			}
		} else {
			resource = getProject(changePlan);
		}
		
		createErrorMessageMarker(resource, changePlan, sourceDatabase, messages);	
	}
	
	/**
	 * Stores the caller's list itself under the plan and replaces any earlier list; the map uses
	 * ChangePlan's equals and hashCode.
	 */
	public void setErrorMessages(ChangePlan changePlan, List<String> errorMessages) {
		errorMesssageMap.put(changePlan, errorMessages);
	}
	// Change plan listener implementation ends

	/** Gets the project for the specified change-plan.  Creates the change-plan's project if necessary.
	 * 
	 * @param changePlan
	 * @return the project, or null if it could not be created
	 */
	private static IProject getProject(ChangePlan changePlan) {
		// Returns null when creating or opening the project throws; the error is logged.
		IProject project = null;
		try {
			project = FileHelper.createAndOpenProject(changePlan);
		} catch (CoreException e) {
			AdministratorUIPlugin.log(e);
		}
		return project;
	}

	/**
	 * Return the flat folder which may contain the SQLOBJECT objects.
	 */
	private static FlatFolder findFolderToContainObject(Database db, SQLObject sqlObject) {

		// Returns the first flat folder child of the database that accepts the object's type, or
		// null when none does.
		AllFlatFoldersContentProvider flatFolderProvider = new AllFlatFoldersContentProvider();
		Object[] children = flatFolderProvider.getChildren(db);
		for (Object obj : children) {
			if (obj instanceof FlatFolder) {
				FlatFolder ff = (FlatFolder) obj;
				if (ff.canContainObjectType(sqlObject)) {
					return ff;
				}
			}
		}
		return null;
	}

	/**
	 * Copies a fixed set of attributes one by one; any attribute outside this set is not carried
	 * over to the new marker.
	 */
	private static void copyMarker(IMarker from, IMarker to) {
		try {
			// Defaults apply when an attribute is missing or has another value type, so the
			// integer reads give -1 for a string value such as the empty OBJECT_TYPE of error
			// markers.
			to.setAttribute(IMarker.SEVERITY, from.getAttribute(IMarker.SEVERITY, -1));
			to.setAttribute(IMarker.MESSAGE, from.getAttribute(IMarker.MESSAGE, ""));

			to.setAttribute(UOMMarkers.DATABASE, from.getAttribute(UOMMarkers.DATABASE, ""));
			to.setAttribute(UOMMarkers.CONN_PROFILE_ID, from.getAttribute(UOMMarkers.CONN_PROFILE_ID, ""));

			// OPERATION is never set in this class, so copies here usually receive -1, the
			// OPERATION_NONE value.
			to.setAttribute(UOMMarkers.OPERATION, from.getAttribute(UOMMarkers.OPERATION, -1));
			to.setAttribute(UOMMarkers.CHANGEPLAN, from.getAttribute(UOMMarkers.CHANGEPLAN, ""));
			to.setAttribute(UOMMarkers.OBJECT, from.getAttribute(UOMMarkers.OBJECT, ""));
			to.setAttribute(UOMMarkers.OBJECT_CLASS, from.getAttribute(UOMMarkers.OBJECT_CLASS, ""));
			to.setAttribute(UOMMarkers.ACCEPT_FLATFOLDER, from.getAttribute(UOMMarkers.ACCEPT_FLATFOLDER, ""));
			to.setAttribute(UOMMarkers.OBJECT_TYPE, from.getAttribute(UOMMarkers.OBJECT_TYPE, -1));
		} catch (CoreException e) {
			AdministratorUIPlugin.log(e);
		}
	}
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 " + //$NON-NLS-1$
        "\ufffd Copyright Example Software 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example " + //$NON-NLS-1$
        "Software."; //$NON-NLS-1$
    }

}
