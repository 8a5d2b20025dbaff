/*
 * Refreshes the profile view for one or more projects by syncing repository data on a background
 * thread, then loading and displaying it on the UI thread. The view, display, worker thread and
 * loaded method calls are static, so the refresh entry points can be called from outside the
 * action as well as from run(IAction). Each refresh first resolves the view. It then starts a
 * thread that queues a "refreshing" flag on the display and runs the per-project sync. Last, it
 * queues a UI pass that loads, caches, populates, refreshes two project folders and clears the
 * flag.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("rawtypes")
public class ProfilerRefreshAction implements IObjectActionDelegate {

	protected IWorkbenchWindow window;

	/**
	 * Shared by every instance and by the worker threads; once set it is reused by later refreshes
	 * until clearProfileView resets it.
	 */
	protected static ProfileView profileView;

	/**
	 * Holds the most recently started worker; a thread clears it on exit only if no newer refresh
	 * has replaced it, so getRunner reports the latest one.
	 */
	protected static Thread runner;

	protected static Display disp;

	private IProject selectedProject;
	
	/**
	 * Holds the last collection loaded from the repository; it is reset to null at the start of
	 * each refresh and handed to populateDatabaseAndSQLTab at the end of the UI pass.
	 */
	static Collection<MethodCall> methodCalls;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/**
	 * Setting null makes the next refresh look the view up again through getSQLOutline instead of
	 * reusing the stored reference.
	 */
	public static void clearProfileView() {
		// When another project is selected do not show the old project info
		// anymore
		profileView = null;
	}

	/**
	 * Pins the given view and then runs an incremental refresh, because the one-argument overload
	 * passes true.
	 */
	public static void refresh(ProfileView view, IProject project) {
		profileView = view;
		refresh(project);
	}

	public static void refresh(final IProject project) {
		refresh(project, true);
	}

	public static void refresh(final IProject project,
			final boolean incrementalRefresh) {

		// Reuses the stored view when there is one, otherwise asks the view class for its open
		// instance; if neither exists there is nothing to refresh and no thread is started.
		profileView = (profileView == null ? ProfileView.getSQLOutline()
				: profileView);

		if (profileView == null) {
			return;
		}
		methodCalls = null;
		// Captured here, on the calling thread, so the worker can post UI work to the view's
		// display.
		disp = profileView.getSite().getShell().getDisplay();

		// A null project leaves methodCalls cleared but starts no thread.
		if (project != null) {
			runner = new Thread() {
				public void run() {

					// Queued before the sync runs, so the flag is set ahead of the later load pass
					// that clears it.
					disp.asyncExec(new Runnable() {
						public void run() {
							if (profileView != null)
								profileView.setRefreshing(true);
						}
					});

					// Connection info derived from the project's connection profile is passed to
					// the sync, whose returned list of failed configuration files is stored on the
					// view under the project name.
					IConnectionProfile conProfile = ProjectHelper
							.getConnectionProfile(project, false);

					ConnectionInfo conInfo = ConnectionProfileUtility
							.getConnectionInfo(conProfile, true);

					List<String> configFailedFiles = RepositoryUtil
							.SyncRepository(project, conInfo,
									incrementalRefresh);

					if (profileView != null) {
						profileView.setConfigFailedFiles(project.getName(),
								configFailedFiles);
					}

					// Loading and populating touch widgets, so they run on the display thread,
					// queued only after the sync has returned.
					disp.asyncExec(new Runnable() {
						public void run() {
							try {
								// The inner catch reports a MetadataException to both the view's
								// console and the log; any other exception reaches the outer catch
								// and is only logged.
								try {
									methodCalls = RepositoryUtil
											.LoadFromRepository(profileView
													.getDataInfo(), null, profileView);
									// The loaded calls go into the view's cache first, so getCache
									// can return this project's entry for populateProject; the
									// last argument is true when the view is not filtered.
									profileView.putInCache(methodCalls);
									profileView
											.populateProject(profileView
													.getCache(project.getName()),
													project, !profileView
															.isFiltered());

								} catch (MetadataException e) {
									// Report error and keep going
									String msg = NLS
											.bind(
													PlusResourceLoader.Profiler_Project_Refresh_Failed,
													project.getName());
									profileView.printToConsole(msg);
									PlusUIPlugin
											.writeLog(
													Status.ERROR,
													0,
													"###Error..ProfilerRefreshAction():run()",
													e);
								}

							} catch (Exception e) {
								PlusUIPlugin
										.writeLog(
												Status.ERROR,
												0,
												"###Error..ProfilerRefreshAction():run()",
												e);
							} finally {
								// refresh pureQueryFolder
								IFolder pureQueryFolder = project
										.getFolder("pureQueryFolder");
								// These refreshes sit in the finally block, so both folders are
								// refreshed even when loading failed; each goes one level deep and
								// a CoreException is ignored.
								if (pureQueryFolder.exists()) {
									try {
										pureQueryFolder.refreshLocal(
												IResource.DEPTH_ONE, null);
									} catch (CoreException e) {
										// do not log this, continue
									}
								}

								// The META-INF path can be null, in which case that folder refresh
								// is skipped.
								IPath metaInfPath = PureQueryOutlineHelper
										.getMetaInfFolderPath(project);
								if (metaInfPath != null) {
									IFolder metaInfFolder = project
											.getFolder(metaInfPath);
									if (metaInfFolder.exists()) {
										try {
											metaInfFolder.refreshLocal(
													IResource.DEPTH_ONE, null);
										} catch (CoreException e) {
											// do not log this, continue
										}
									}
								}
								
								// Resetting the refreshing flag inside finally means the view
								// leaves its busy state even after a failed load.
								if (profileView != null) {
									profileView.populateDatabaseAndSQLTab(ProfilerRefreshAction.methodCalls);
									profileView.refreshViewers();
									profileView.setRefreshing(false);
								}
							}
						}
					});

					// Comparing with this keeps a newer refresh, which has already replaced
					// runner, from losing its reference.
					if (runner == this)
						runner = null;
				}
			};
			runner.start();
		}
	}

	/**
	 * Variant for several projects. All syncs run first, then one UI pass loads and populates each
	 * project. A null or empty list does nothing. As in the single-project path, the view is
	 * checked for null inside the thread.
	 */
	public static void refresh(final List<IProject> projects,
			final boolean incrementalRefresh) {

		// Same view lookup and early return as the single-project variant.
		profileView = (profileView == null ? ProfileView.getSQLOutline()
				: profileView);

		if (profileView == null) {
			return;
		}
		methodCalls = null;
		disp = profileView.getSite().getShell().getDisplay();
		if (projects != null && !projects.isEmpty()) {

			runner = new Thread() {
				public void run() {

					disp.asyncExec(new Runnable() {
						public void run() {
							if (profileView != null)
								profileView.setRefreshing(true);
						}
					});

					// Every project is synced in turn on the worker thread before any UI work is
					// queued, so the single UI pass sees all sync results.
					Iterator<IProject> itProjects = projects.iterator();

					while (itProjects.hasNext()) {
						IProject project = (IProject) itProjects.next();
						IConnectionProfile conProfile = ProjectHelper
								.getConnectionProfile(project, false);
						ConnectionInfo conInfo = ConnectionProfileUtility
								.getConnectionInfo(conProfile, true);
						List<String> configFailedFiles = RepositoryUtil
								.SyncRepository(project, conInfo,
										incrementalRefresh);

						if (profileView != null) {
							profileView.setConfigFailedFiles(project.getName(),
									configFailedFiles);
						}
					}

					disp.asyncExec(new Runnable() {
						public void run() {

							// A fresh iterator is needed because the worker's iterator is already
							// exhausted.
							Iterator<IProject> itProjects = projects.iterator();

							while (itProjects.hasNext()) {

								IProject project = (IProject) itProjects
										.next();

								try {
									try {
										// The load takes the view's data info rather than the
										// project; methodCalls keeps the result of the last
										// iteration, which the final populate step receives.
										methodCalls = RepositoryUtil
												.LoadFromRepository(profileView
														.getDataInfo(),
														null, profileView);
										profileView.putInCache(methodCalls);
										profileView
												.populateProject(
														profileView
																.getCache(project
																		.getName()),
														project,
														!profileView
																.isFiltered());

									} catch (MetadataException e) {
										// Report error and keep going

										String msg = NLS
												.bind(
														PlusResourceLoader.Profiler_Project_Refresh_Failed,
														project.getName());

										profileView.printToConsole(msg);

										PlusUIPlugin
												.writeLog(
														Status.ERROR,
														0,
														"###Error..ProfilerRefreshAction():run()",
														e);
									}

								} catch (Exception e) {
									PlusUIPlugin
											.writeLog(
													Status.ERROR,
													0,
													"###Error..ProfilerRefreshAction():run()",
													e);
								} finally {
									// refresh pureQueryFolder
									IFolder pureQueryFolder = project
											.getFolder("pureQueryFolder");
									// Each project's folder refreshes sit in its own finally
									// block, so a failure for one project still refreshes its
									// folders and the loop moves on.
									if (pureQueryFolder.exists()) {
										try {
											pureQueryFolder.refreshLocal(
													IResource.DEPTH_ONE, null);
										} catch (CoreException e) {
											// do not log this, continue
										}
									}

									IPath metaInfPath = PureQueryOutlineHelper
											.getMetaInfFolderPath(project);
									if (metaInfPath != null) {
										IFolder metaInfFolder = project
												.getFolder(metaInfPath);
										if (metaInfFolder.exists()) {
											try {
												metaInfFolder.refreshLocal(
														IResource.DEPTH_ONE,
														null);
											} catch (CoreException e) {
												// do not log this, continue
											}
										}
									}

								}
							}
							// Unlike the single-project path, the final populate and flag reset
							// run once after the loop rather than inside a finally block.
							if (profileView != null) {
								profileView.populateDatabaseAndSQLTab(ProfilerRefreshAction.methodCalls);
								profileView.refreshViewers();
								profileView.setRefreshing(false);
							}
						}
					});

					if (runner == this)
						runner = null;
				}
			};
			runner.start();
		}

	}

	/**
	 * Always does a full refresh, since it passes false for incrementalRefresh. If no view is open
	 * it asks the workbench to show one; profileView stays null here, so refresh looks the view up
	 * again and picks up the newly opened one.
	 */
	public void run(IAction action) {
		// If profile view is not visible ensure that it is visible
		profileView = ProfileView.getSQLOutline();
		if (profileView == null) {
			openSQLOutline();
		}
		refresh(selectedProject, false);
	}

	/**
	 * Prefers the active window and falls back to the first workbench window; with no window or no
	 * active page nothing is shown, and a PartInitException is logged.
	 */
	private void openSQLOutline() {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// check if there is active window
		if (window == null) {
			// if not use first window
			IWorkbenchWindow[] windows = PlatformUI.getWorkbench()
					.getWorkbenchWindows();
			if (windows.length > 0) {
				window = windows[0];
			}
		}
		if (window != null) {
			IWorkbenchPage activePage = window.getActivePage();
			if (activePage != null) {
				try {
					activePage.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");
				} catch (PartInitException e) {
					PlusUIPlugin.writeLog(Status.ERROR, 0,
							"###Error..ProfilerRefreshAction():run()", e);
				}
			}
		}
	}

	/**
	 * A Java project is mapped to its underlying project; anything else, null included, is cast
	 * directly to IProject.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object sel = getSelection(selection);
		if (sel instanceof IJavaProject) {
			selectedProject = ((IJavaProject) sel).getProject();
		} else {
			selectedProject = (IProject) sel;
		}
	}

	/**
	 * Returns the first element of a structured selection, or null for a null, empty or
	 * non-structured selection; the loop breaks after one element.
	 */
	protected static Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}
		Object result = null;
		// test the selection
		if (selection instanceof IStructuredSelection) {
			// take the first selected element
			IStructuredSelection es = (IStructuredSelection) selection;
			Iterator i = es.iterator();
			while (i.hasNext()) {
				result = i.next();
				break;
			}
		}
		return result;
	}

	/**
	 * Can return null when no refresh has started or the latest worker has finished.
	 */
	public static Thread getRunner() {
		return runner;
	}

}
