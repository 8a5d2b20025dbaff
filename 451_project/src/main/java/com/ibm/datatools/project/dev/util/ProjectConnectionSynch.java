/*
 * Keeps data projects in step with connection profiles by registering a profile listener with the
 * connectivity ProfileManager when the class is initialized. A change whose old name equals the
 * profile's current name is handled in a background job that refreshes the annotation and reloads
 * matching project nodes. A change with a different non-null old name is handled at once as a
 * rename that rewrites the connection key. Projects are matched to a profile by comparing their
 * stored connection key with a name, ignoring case.
 */
package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener1;
import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * ProjectConnectionSynch - Listens to and syncs the Connection Profile changes
 * and Project Explorer Project nodes.
 * 
 * INSTANCE registers the listener and the Databases view will sync with the
 * project nodes when any change occurs in the Connection Profile.
 *
 */
public class ProjectConnectionSynch {
    /**
     * Creating this instance runs the private constructor, the only place the listener is
     * registered, so it is registered once per class load.
     */
    public final static ProjectConnectionSynch INSTANCE = new ProjectConnectionSynch();

    IProfileListener1 profileListener = new IProfileListener1() {

        // Adding or deleting a profile leaves projects untouched.
        public void profileAdded(IConnectionProfile iprofile) {
        }

        public void profileDeleted(IConnectionProfile iprofile) {
        }

        public void profileChanged(final IConnectionProfile profile,
                String s, String s1, Boolean boolean1) {
            // s is treated as the profile's previous name; if it matches the current name ignoring
            // case, only properties changed, so for example an old name DB1 and a current name db1
            // count as unchanged.
            if (profile.getName().equalsIgnoreCase(s)) {
                Job job = new Job(
                        "Update Projects") {
                    protected IStatus run(IProgressMonitor monitor) {
                        // Calls the one-argument overload below, which does the project updates
                        // off the caller's thread.
                        profileChanged(profile);
                        return Status.OK_STATUS;
                    }
                };
                job.schedule();
            } else if (s != null) {
                // Unlike the property change, the rename runs synchronously on the caller's
                // thread, and it rewrites key and annotation without comparing them first or
                // reloading the node.
                profileRenamed(profile, s);
            }
        }

        public void profileChanged(IConnectionProfile profile) {
            List projects = ProjectHelper.getDataProjects();
            Iterator it = projects.iterator();
            while (it.hasNext()) {
                IProject project = (IProject) it.next();
                if (project != null
                        && ProjectHelper.getConnectionKey(project) != null
                        && profile != null
                        && ProjectHelper.getConnectionKey(project)
                                .equalsIgnoreCase(profile.getName())) {
                    try {
                        // Annotation and key are rewritten only when the annotation built from the
                        // profile differs from the stored one, but the project is touched either
                        // way.
                        if (!ProjectHelper.createProjectAnnotation(profile)
                                .equalsIgnoreCase(
                                        ProjectHelper
                                                .getProjectAnnotation(project))) {
                            ProjectHelper.setProjectAnnotation(project,
                                    ProjectHelper
                                            .createProjectAnnotation(profile));
                            ProjectHelper.setConnectionKey(project,
                                    profile.getName());
                        }
                        project.touch(null);
                        if ((ConnectionProfileUtility.getAlias(profile) != null)
                                && (ProjectHelper.getProjectNode(project) != null)) {
                            // The node is reloaded only when the profile has an alias and the
                            // project already has a node in the explorer.
                            ProjectExplorerContentProvider.getInstance().reloadProject(ProjectHelper.getProjectNode(project));
                        }
                    } catch (CoreException ce) {
                        ce.printStackTrace();
                    }
                }
            }
        }

        // Projects are matched on the old name, then their key and annotation are moved to the new
        // name. A CoreException is printed and skips that project.
        public void profileRenamed(IConnectionProfile profile, String s) {
            List projects = ProjectHelper.getDataProjects();
            Iterator it = projects.iterator();
            while (it.hasNext()) {
                IProject project = (IProject) it.next();
                if (project != null
                        && ProjectHelper.getConnectionKey(project) != null
                        && profile != null
                        && ProjectHelper.getConnectionKey(project)
                                .equalsIgnoreCase(s)) {
                    try {
                        ProjectHelper
                                .setConnectionKey(project, profile.getName());
                        ProjectHelper.setProjectAnnotation(project,
                                ProjectHelper.createProjectAnnotation(profile));
                        project.touch(null);
                    } catch (CoreException ce) {
                        ce.printStackTrace();
                    }
                }
            }
        }
    };

    private ProjectConnectionSynch() {
        ProfileManager profileManager = ProfileManager.getInstance();
        profileManager.addProfileListener(profileListener);
    }
}
