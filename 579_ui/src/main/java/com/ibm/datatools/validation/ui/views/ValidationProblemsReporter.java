package com.ibm.datatools.validation.ui.views;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.validation.ui.Messages;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.internal.resources.WorkspaceRoot;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.model.IConstraintStatus;
import org.eclipse.emf.validation.service.IValidationListener;
import org.eclipse.emf.validation.service.ValidationEvent;
import org.eclipse.gmf.runtime.common.ui.util.ConsoleUtil;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.PackageUtil;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionSharingListener;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.TransientEObjectUtil;

/**
 * Logs validation problems returned from a validation service using the "EMF
 * Validation Framework" and converts them into IMarkers that can be presented
 * in navigable views in Eclipse.
 * 
 */
public class ValidationProblemsReporter implements IValidationListener
{

	/**
	 * the client data key under which the marker type to use when
	 * logging validation problems is given
	 */
	public static final String MARKER_TYPE_CLIENT_DATA = "markerType";

	private List infoListener = new LinkedList();

	private static final MessageFormat VALIDATION_SUMMARY =
		new MessageFormat(Messages.com_ibm_datatools_validation_ui_analyzeModel_summary);

	public static final String PXDE_OUTPUT_CATEGORY =
		"Rational Modeling";

	private static ValidationProblemsReporter singleton;
	private IWorkspace workSpace;

	protected final MarkerUtility getMarkerUtility()
	{
		return markerUtility;
	}

	private ValidationProblemsReporter()
	{
		setWorkSpace(ResourcesPlugin.getWorkspace());
		// Field initializers run before this constructor body, so the listener registered by
		// MarkerUtility is already built.
		markerUtility = new MarkerUtility();
	}
	
	public static ValidationProblemsReporter getInstance()
	{	
		if (singleton == null)
		{
			singleton = new ValidationProblemsReporter();
		}
		return singleton;
	}

	private String getSummaryMessage()		
	{
		return VALIDATION_SUMMARY.format(
				new Object[]{
								new Integer(getMarkerUtility().getErrorsCount()),
								new Integer(getMarkerUtility().getWarningsCount()),
								new Integer(getMarkerUtility().getNotesCount())});
	}
	
	/**
	 * Implements the validation listener interface to perform reporting
	 * on ValidationEvents.
	 */
	public void validationOccurred(final ValidationEvent event)
	{
		// Only batch validation is reported. Events whose client data has no marker type are
		// ignored.
		if (event.getEvaluationMode() == EvaluationMode.BATCH)
		{
			final String markerType =
				(String) event.getClientData().get(MARKER_TYPE_CLIENT_DATA);

			if (markerType != null)
			{
				report(event, markerType);

				ConsoleUtil.println(
					PXDE_OUTPUT_CATEGORY,
					getSummaryMessage());

				// The counts cover only this event, because makeMarkers resets them first. The
				// Problems view is opened through Display.asyncExec so that it runs on the UI
				// thread. When there are no problems, the console with the summary is shown
				// instead.
				if (getMarkerUtility().hasRecords()) 
				{
					Display.getDefault().asyncExec(
						new Runnable()
						{
							public void run()
							{
								WorkbenchPartActivator.showProblemView();
							}
						});
				}
				else
				{
					ConsoleUtil.showConsole(PXDE_OUTPUT_CATEGORY);
				}
			}
		}
	}

	/**
	 * Flattens the provided status into an array of its non-OK statuses.
	 *
	 * @param status the potentially complex status to convert
	 * 		to flat array
	 *
	 * @return a flat array containing only non-OK statuses, which
	 * 		will contain just <code>status</code>, if it is already
	 * 		simple, or the non-OK children of <code>status</code>
	 * 		otherwise
	 */
	static IStatus[] toStatusArray(IStatus status)
	{
		List result = new ArrayList();

		// Only the direct children are examined, with no recursion. For example, a multi-status
		// with OK, WARNING and ERROR children yields the WARNING and ERROR statuses.
		if (status.isMultiStatus())
		{
			IStatus[] children = status.getChildren();

			if (children != null)
			{
				for (int i = 0; i < children.length; i++)
				{
					if (!children[i].isOK())
					{
						result.add(children[i]);
					}
				}
			}
		}
		else if (!status.isOK())
		{
			result.add(status);
		}

		return (IStatus[]) result.toArray(new IStatus[result.size()]);
	}

	//==========================================================================
	/**
	 * Internal utility that creates markers in the workspace and keeps
	 * track of the marker types it has created.
	 *
	 */
	public class MarkerUtility
	{
		private int errorsCount;
		private int warningsCount;
		private int notesCount;

		private IWorkspaceRoot workspaceRoot;

		Set markerTypesCache = new HashSet();

		/**
		 * Initializes me and starts listening for unloaded resources,
		 * whose markers are then deleted.
		 */
		MarkerUtility()
		{
			setWorkspaceRoot(ResourcesPlugin.getWorkspace().getRoot());
			DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(listener);
		}

		private IWorkspaceRoot getWorkspaceRoot()
		{
			return workspaceRoot;
		}

		private void setWorkspaceRoot(IWorkspaceRoot workspaceRoot)
		{
			this.workspaceRoot = workspaceRoot;
		}

		int getErrorsCount()
		{
			return errorsCount;
		}

		private void setErrorsCount(int errorsCount)
		{
			this.errorsCount = errorsCount;
		}

		int getWarningsCount()
		{
			return warningsCount;
		}

		private void setWarningsCount(int warningsCount)
		{
			this.warningsCount = warningsCount;
		}

		int getNotesCount()
		{
			return notesCount;
		}

		private void setNotesCount(int notesCount)
		{
			this.notesCount = notesCount;
		}

		boolean hasRecords()
		{
			return getErrorsCount() != 0
				|| getWarningsCount() != 0
				|| getNotesCount() != 0;
		}


		private class SeverityInterpretation
		{
			int priority;
			int severity;
		}

		/**
		 * Interprets the <code>status</code> into severity parameters
		 * to be used in the Problems View.	If the status represents an
		 * error, warning or information, then updates the counts and
		 * answers <code>true</code>.
		 */
		private boolean interpretSeverity(
			IStatus status,
			SeverityInterpretation interpretation)
		{
			boolean listable = false;

			// The severity is masked to its low byte before it is matched. OK, CANCEL and any
			// other value are neither listed nor counted.
			switch (status.getSeverity() & 0xff)
			{
				case IStatus.INFO :
					interpretation.priority = IMarker.PRIORITY_LOW;
					interpretation.severity = IMarker.SEVERITY_INFO;
					setNotesCount(getNotesCount() + 1);
					listable = true;
					break;

				case IStatus.WARNING :
					interpretation.priority = IMarker.PRIORITY_NORMAL;
					interpretation.severity = IMarker.SEVERITY_WARNING;
					setWarningsCount(getWarningsCount() + 1);
					listable = true;
					break;

				case IStatus.ERROR :
					interpretation.priority = IMarker.PRIORITY_HIGH;
					interpretation.severity = IMarker.SEVERITY_ERROR;
					setErrorsCount(getErrorsCount() + 1);
					listable = true;
					break;

				case IStatus.OK :
					// fall through
				case IStatus.CANCEL :
					listable = false;
					break;

				default :
					listable = false;
			}

			return listable;
		}

		/**
		 * Discover a resource for the target of the given 
		 *     constraint, or an ancestor, if not a resource.
		 */
		private IResource getResource(IConstraintStatus status)
		{
			return getResource(getPath(status));
		}
		
		/**
		 * Discovers a resource of a model in the Workspace.
		 */
		private IResource getResource(Resource model)
		{
			return getResource(getPath(model));
		}

		/**
		 * Discovers the workspace resource at the given path, or the
		 *     workspace root if there is none.
		 */
		private IResource getResource(IPath path)
		{
			// Lookup order: first a workspace member, then the file at that filesystem location,
			// then the workspace root as a fallback. The result is therefore never null.
			IResource resource = getWorkspaceRoot().findMember(path);
			
			if (resource == null || !resource.exists()) 
			{
				resource = getWorkspaceRoot().getFileForLocation(path);
				
				if (resource == null || !resource.exists()) 
				{
					resource = getWorkspaceRoot();
				}
			}
			
			return resource;
		}
		
		/**
		 * Discovers a path for the given model.
		 */
		private IPath getPath(Resource model)
		{
			// This stays Path.EMPTY when the model is null or has no IFile, and getResource(IPath)
			// then resolves that path to the workspace root.
			IPath result = Path.EMPTY;
			
			if (model != null)
			{
				IFile file = EMFUtilities.getIFile(model);
				
				if (file != null)
				{
					result = file.getLocation();
				}
			}
			
			return result;
		}
		
		/**
		 * Discovers a path for the given target object.
		 */
		private IPath getPath(IConstraintStatus status)
		{
			return getPath(status.getTarget().eResource());
		}

		/**
		 * Creates markers to map <code>stati</code> to the specified
		 * <code>resource</code>.
		 *
		 * @param stati the statuses to be reported
		 * @param resource the resource to which the status items pertain
		 */
		private void makeMarkers(
			Collection stati,
			IResource resource,
			String markerType)
		{
			try
			{
				// Old markers of this type are deleted first, so each run replaces the resource's
				// markers instead of adding to them.
				deleteMarkers(resource, markerType);

				SeverityInterpretation interpretation =
					new SeverityInterpretation();

				for (Iterator it = stati.iterator(); it.hasNext();)
				{
					IConstraintStatus status = (IConstraintStatus) it.next();

					if (interpretSeverity(status, interpretation))
					{
						HashMap attribMap = new HashMap();
						attribMap.put(IMarker.PRIORITY, new Integer(interpretation.priority));
						attribMap.put(IMarker.SEVERITY, new Integer(interpretation.severity));
						attribMap.put(IMarker.MESSAGE, status.getMessage());
						attribMap.put(IMarker.DONE, Boolean.FALSE);
						attribMap.put(IMarker.LOCATION, EMFCoreUtil.getQualifiedName(status.getTarget(), true));

						Collection related = status.getResultLocus();
						EObject target = status.getTarget();
						Resource targetResource = target.eResource();

						// Only warnings and errors raise adapter severity. Info markers never
						// decorate elements.
						if (interpretation.severity > IMarker.SEVERITY_INFO)
						{
							// attach a marker adapter to the elements with
							// IMarker severity warning, or error.
							attachProblemMarkerAdapter(
								resource,
								target,
								interpretation.severity,
								markerType);
						}

						// A target with no resource is identified through TransientEObjectUtil and
						// flagged as transient. Otherwise elementId lists the target's qualified
						// id and then each related object other than the target, separated by
						// spaces, as in "a1 a2".
						if (targetResource == null) 
						{
							try
							{
								attribMap.put("elementId", TransientEObjectUtil.getEObjectId(
									target));
								attribMap.put(
									"org.eclipse.wst.rdb.core.ui.transientBookmark",
									Boolean.valueOf("true"));
							}
							catch (Exception e)
							{

								e.printStackTrace();
							}
						}
						else
						{
							StringBuffer elementIds = new StringBuffer();
							StringBuffer elementTypes = new StringBuffer();
							elementIds.append(
								getQualifiedId(targetResource, target));
							elementTypes.append(getElementTypeId(target));

							if (related != null)
							{
								for (Iterator iter = related.iterator();
									iter.hasNext();
									)
								{
									EObject next = (EObject) iter.next();

									if (next != target)
									{
										elementIds.append(" ");
										elementIds.append(
											getQualifiedId(targetResource, next));
										elementTypes.append(" ");
										elementTypes.append(getElementTypeId(next));
									}
								}
							}

							attribMap.put(
								"elementId",
								elementIds.toString());
							attribMap.put("org.eclipse.wst.rdb.core.ui.transientBookmark",
									Boolean.valueOf("false"));
						}
						String rule = null;
						if (status.getConstraint() != null)
							rule = status.getConstraint().getDescriptor().getId();	
						//Add rule to attributes in marker
						attribMap.put("rule", rule);
						
						IMarker newMarker =
							resource.createMarker(markerType);
						newMarker.setAttributes(attribMap);
						
						// Transient markers record their connection name so that they can be
						// deleted when that connection's database is removed.
						if (Boolean.TRUE.equals(attribMap
							.get("org.eclipse.wst.rdb.core.ui.transientBookmark")))
						{
							enableConnectionListener(newMarker, target);
						}
					}
				}
			}
			catch (CoreException e)
			{
				// ignore
			}
		}

		/**
		 * Records the connection name on a transient marker and deletes
		 * such markers once the connection's database is removed.
		 */
		private void enableConnectionListener(
			final IMarker newMarker,
			EObject target)
		{
			final ConnectionInfo info =
				TransientEObjectUtil.getConnectionInfo(target);
			try
			{
				newMarker.setAttribute("connectionName", info.getName());
			}
			catch (CoreException e)
			{
				// ignore
			}
			// infoListener ensures each ConnectionInfo gets only one sharing listener. The info is
			// removed when its database is removed, so a later transient marker registers a new
			// listener.
			if (!infoListener.contains(info))
			{
				infoListener.add(info);
				info.addConnectionSharingListener(new ConnectionSharingListener()
				{
					public void onSQLException(
						ConnectionInfo connectionInfo,
						Connection connection,
						SQLException exception)
					{
					}

					public void sharedConnectionAdded(
						ConnectionInfo connectionInfo,
						Connection connection)
					{
					}

					public void sharedDatabaseAdded(
						ConnectionInfo connectionInfo,
						Database database)
					{
					}

					public void sharedConnectionRemove(
						ConnectionInfo connectionInfo,
						Connection connection)
					{
					}

					public void sharedDatabaseRemove(
						ConnectionInfo connectionInfo,
						Database database)
					{
						infoListener.remove(info);
						info.removeConnectionSharingListener(this);
						// remove all transient markers that require the provided connection

						try
						{
							// This searches the whole workspace for the fixed validation problem
							// type, not for the markerType that was passed in. Only markers whose
							// connectionName matches this connection are deleted.
							final IMarker[] markers = ResourcesPlugin.getWorkspace().getRoot().findMarkers("com.ibm.datatools.validation.ui.validationProblem", true, IResource.DEPTH_INFINITE);
							
							for (int i = 0, n = markers.length; i < n; i++)
							{
								IMarker marker = markers[i];
								if (info.getName().equals(marker.getAttribute("connectionName")))
								{
									marker.delete();
								}
							}
						}
						catch (CoreException e)
						{
							// ignore
						}
					}
				});
			}
		}

		/**
		 * Computes the id of <code>target</code>, qualified with the URI of
		 * its resource when that is not <code>resource</code>.
		 */
		private String getQualifiedId(Resource resource, EObject target)
		{
			String result = null;
			// For a proxy, the URI part before '#' is URL-encoded and the fragment is kept as it
			// is. If there is no '#' or it comes first, the whole URI string is returned
			// unencoded.
			if (target.eIsProxy())
			{
				String proxyString =
					((InternalEObject) target).eProxyURI().toString();
				int hashPos = proxyString.indexOf('#');

				if (hashPos <= 0)
				{
					result = proxyString;
				}
				else
				{
					String resPart = proxyString.substring(0, hashPos);
					String idPart = proxyString.substring(hashPos + 1);
					result =
						new StringBuffer(encodeUri(resPart))
							.append('#')
							.append(idPart)
							.toString();
				}
			}
			else if (resource != null)
			{
				Resource r = target.eResource();

				// For the same resource the bare id is enough. For another resource the id is
				// prefixed with that resource's encoded URI and '#'. The result is null if the
				// target has no resource or the given resource is null.
				if (r == resource)
				{
					result = ((XMLResource) r).getID(target);
				}
				else if (r != null)
				{
					String rStr = r.getURI().toString();
					result =
						new StringBuffer(encodeUri(rStr))
							.append('#')
							.append(((XMLResource) r).getID(target))
							.toString();
				}
			}
			return result;
		}

		/**
		 * Computes the id of the type of <code>target</code>.
		 */
		private String getElementTypeId(EObject target)
		{
			String result = null;
			if (target.eIsProxy())
			{
				result = PackageUtil.getID(EMFCoreUtil.getProxyClass(target));
			}
			else
			{
				result = PackageUtil.getID(target.eClass());
			}
			return result;
		}

		/**
		 * @param string the text to encode as UTF-8 URL text
		 */
		private String encodeUri(String string)
		{
			try
			{
				return URLEncoder.encode(string, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				//Should never happen
				return null;
			}
		}

		/**
		 * Raises the severity of an existing problem marker adapter on
		 * <code>target</code> and its containers.
		 */
		private void attachProblemMarkerAdapter(
			IResource resource,
			EObject target,
			int severity,
			String markerType)
		{
			ProblemMarkerAdapter pma = null;
			Adapter adapter =
				EcoreUtil.getExistingAdapter(target, markerType);

			if (adapter instanceof ProblemMarkerAdapter)
			{
				pma = (ProblemMarkerAdapter) adapter;
			}

			// This never creates an adapter. It only raises the severity of one already attached.
			// It then climbs through the containers while each has an adapter of lower severity,
			// and stops at the first container without one or with an equal or higher severity.
			if (pma != null && pma.getSeverity() < severity)
			{
				pma.setSeverity(severity);

				if (target.eContainer() != null)
				{
					attachProblemMarkerAdapter(
						resource,
						target.eContainer(),
						severity,
						markerType);
				}
			}
		}

		/**
		 * Makes markers for the given validation <code>event</code>.
		 * 
		 * @param event a validation event to be reported
		 * @param markerType String - the type of marker that should be associated with this event
		 */
		void makeMarkers(ValidationEvent event, String markerType)
		{
			List statuses = event.getValidationResults();
			
			// The type is remembered so that resourceUnloaded can delete markers of every type
			// ever reported.
			markerTypesCache.add(markerType);
			
			// The counts are zeroed per event, so the summary describes only this validation run.
			reset();

			Map statusMap = new HashMap();
			// The targets' resources are seeded before the statuses are mapped. Resources with no
			// problems still get an empty entry, so their old markers are deleted.
			seedStatusMap(statusMap, event.getValidationTargets());
			makeStatusMap(statusMap, (IStatus[]) statuses.toArray(new IStatus [statuses.size()]));

			for (Iterator it = statusMap.entrySet().iterator();
				it.hasNext();
				)
			{
				Map.Entry mapEntry = (Map.Entry) it.next();

				IResource resource = (IResource) mapEntry.getKey();
				Collection collection = (Collection) mapEntry.getValue();

				// marker creation is deferred to the parameterized helper function
				makeMarkers(collection, resource, markerType);
			}
		}

		/**
		 * Resets my counts.
		 */
		private void reset()
		{
			// reset my counts
			setErrorsCount(0);
			setWarningsCount(0);
			setNotesCount(0);
		}

		/**
		 * Puts the resources of all validation targets into the map, so
		 * that their old markers are deleted even if they have no problems.
		 */
		private void seedStatusMap(Map statusMap, Collection validationTargets)
		{
			for (Iterator iter = validationTargets.iterator();
				iter.hasNext();
				)
			{
				IResource res =
					getResource(((EObject) iter.next()).eResource());

				// only put the resource in the map if it's not there yet
				if (!statusMap.containsKey(res))
				{
					statusMap.put(res, new ArrayList());
				}
			}
		}

		/**
		 * Maps the <code>status</code> content into statusMap.	Error
		 * messages and markers are processed later on a resource-by-
		 * resource basis to eliminate duplication.
		 */
		private void makeStatusMap(Map statusMap, IStatus[] status)
		{
			for (int i = 0; i < status.length; i++)
			{
				IConstraintStatus next = (IConstraintStatus) status[i];
				IResource resource = getResource(next);

				Collection collection =
					(Collection) statusMap.get(resource);

				if (collection == null)
				{
					collection = new ArrayList();
					statusMap.put(resource, collection);
				}

				// The parent status is kept as well as its children. Each child is filed under its
				// own target's resource, which may differ from the parent's.
				collection.add(next);

				// if there are sub-statuses, then map them too
				// HACK: assumes multi-status, but is not type-safe
				if (next.isMultiStatus())
				{
					makeStatusMap(statusMap, next.getChildren());
				}
			}
		}

		
		/**
		 * A convenience method, which erases prior Markers from the Problems View.	
		 */
		private void deleteMarkers(IResource resource, String markerType)
		{
			if (markerType == null) return;
			
			try
			{
				// Adapters are flushed before markers are deleted. This happens even when the tree
				// is locked and marker deletion is skipped.
				ProblemMarkerAdapter.flush(resource, markerType);

				// The workspace root is the fallback for objects that have no workspace file.
				// Deleting every marker there at infinite depth would clear markers of all
				// resources, so only the markers flagged as transient are removed.
				if (resource instanceof WorkspaceRoot)
				{
					// only the transient markers are deleted from the workspace root
					if (!getWorkspace().isTreeLocked())
					{
						IMarker[] markers = resource.findMarkers(markerType, true, IResource.DEPTH_INFINITE);
						for (int i = 0, n = markers.length; i < n; i++)
						{
							IMarker marker = markers[i];
							Object attri = marker.getAttribute("org.eclipse.wst.rdb.core.ui.transientBookmark");
							
							if (null != attri
								&& attri.equals(Boolean.TRUE))
							{
								marker.delete();
							}
						}
					}
				}
				else 
				{
					// Markers cannot be deleted while the tree is locked, so in that case the old
					// markers stay.
					if (!getWorkspace().isTreeLocked())
					{
						resource.deleteMarkers(markerType, true, IResource.DEPTH_INFINITE);
					}
				}
			}
			catch (CoreException e)
			{
				// nothing 	to do
			}
		}


		/**
		 * Passes notifications for the Resource feature selected here, as well as any REMOVE or
		 * REMOVE_MANY event. The listener then checks for an unloaded Resource.
		 */
		private NotificationFilter filter = NotificationFilter
				.createFeatureFilter(EcorePackage.eINSTANCE.getEResource(),
						Resource.RESOURCE__IS_LOADED)
				.or(NotificationFilter
						.createEventTypeFilter(Notification.REMOVE))
				.or(NotificationFilter
						.createEventTypeFilter(Notification.REMOVE_MANY));

		private ResourceSetListener listener = new ResourceSetListenerImpl(
				filter) {
			public void resourceSetChanged(ResourceSetChangeEvent event) {
				for (Iterator iterator = event.getNotifications().iterator(); iterator
						.hasNext();) {
					Notification notification = (Notification) iterator.next();
					if (notification.getNotifier() instanceof Resource) {
						Resource resource = (Resource) notification
								.getNotifier();
						// Only resources that are no longer loaded lose their markers.
						if (!resource.isLoaded()) {
							resourceUnloaded(resource);
						}
					}
				}
			}
		};

		/**
		 * Deletes the markers of every known marker type from the
		 * resource of the unloaded model.
		 */
		public void resourceUnloaded(Resource model) {
			for (Iterator iter = markerTypesCache.iterator(); iter.hasNext();) {
				deleteMarkers(getResource(model), (String) iter.next());
			}
		}

	}

	private IWorkspace getWorkspace()
	{
		return workSpace;
	}

	private void setWorkSpace(IWorkspace workSpace)
	{
		this.workSpace = workSpace;
	}

	private final MarkerUtility markerUtility;

	/*
	 * Make markers in the problems view based on the provided event.
	 */
	public void report(final ValidationEvent event, final String markerType)
	{
		try
		{
			final IWorkspaceRunnable r = new IWorkspaceRunnable()
			{
				public void run(IProgressMonitor pm) throws CoreException
				{
					getMarkerUtility().makeMarkers(event, markerType);
				}
			};
			
			// Running inside IWorkspace.run batches all marker deletions and creations into one
			// resource change notification. Failures are printed and then dropped.
			getWorkspace().run(r, null);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
