/*
 * Reacts to workspace changes after builds and before deletions by walking the change delta and
 * cleaning up after removed resources. For a removed project it clears that project's
 * PackageManagementService and removes its stored project property. For a removed .java file it
 * reports the deleted compilation unit to the project's service and deletes the matching _pdq.xml
 * file from the pureQueryFolder folder. Failures during the walk or the deletion are logged, not
 * thrown.
 */
package com.ibm.datatools.javatool.core;

import com.ibm.datatools.javatool.core.annotations.PackageManagementService;
import com.ibm.datatools.javatool.core.util.ProjectHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.JavaCore;

public class ResourceListener implements IResourceChangeListener {

  public void resourceChanged(IResourceChangeEvent event) {
    if ((event.getType() == IResourceChangeEvent.PRE_DELETE)
        || (event.getType() == IResourceChangeEvent.POST_BUILD)) {
      try {
        IResourceDelta delta = event.getDelta();
        // Not every event carries a delta, so an event without one is skipped.
        if (delta != null) {
          delta.accept(new ResourceDeltaVisitor());
        }
      } catch (CoreException e) {
        DataCorePlugin.writeLog(e);
      }
    }
  }

  class ResourceDeltaVisitor implements IResourceDeltaVisitor {
    /**
     * Returns true so the walk goes on into children; only REMOVED deltas trigger work, and other
     * kinds fall through untouched.
     */
    public boolean visit(IResourceDelta delta) {
      IResource res = delta.getResource();
      switch (delta.getKind()) {
        case IResourceDelta.REMOVED:
          if (res instanceof IProject) {
            IProject project = (IProject) res;
            PackageManagementService.clearService(project);
            ProjectHelper.removeProjProperty(project);
          } else if (res instanceof IFile) {
            IFile file = (IFile) res;
            // The extension check ignores case, so X.JAVA is handled too, while files of other
            // types are skipped.
            if ("java".equalsIgnoreCase(file.getFileExtension())) {
              ICompilationUnit cu = JavaCore.createCompilationUnitFrom(file);
              PackageManagementService pms = PackageManagementService.getInstance(file
                  .getProject());
              pms.processCompilationUnitDeletion(cu);
              deleteMetadataFile(cu, file.getProject());
            }
          }
          break;
      }
      return true;
    }

    protected void deleteMetadataFile(ICompilationUnit cu, IProject project) {
      // Only do the work if there is a compilation unit.
      if (cu == null) {
        return;
      }

      // Only do the work if the compilation unit lives in a package fragment.
      IJavaElement cuParent = cu.getParent();
      if (cuParent == null || cuParent.getElementType() != IJavaElement.PACKAGE_FRAGMENT) {
        return;
      }

      // Delete the metadata file if the java file was deleted.
      String interfaceName = cu.getElementName();
      String packageName = ((IPackageFragment) cuParent).getElementName();
      if (interfaceName != null && packageName != null) {
        // A dot is added only for a named package, so a file in the default package gets no
        // leading dot.
        packageName = packageName.equals("") ? packageName : packageName + ".";
        // Example: EmployeeData.java in package com.acme gives com.acme.EmployeeData, so the
        // project file to delete is pureQueryFolder/com.acme.EmployeeData_pdq.xml; the name is cut
        // at its first dot.
        String fileName =
            packageName + interfaceName.substring(0, cu.getElementName().indexOf("."));
        IPath filePath =
            new Path(DataCorePluginConstants.PURE_QUERY_FOLDER).append(fileName + "_pdq.xml");
        IFile fileToDelete = project.getFile(filePath);

        try {
          // Force is true, so the file is deleted even if it is out of sync with the file system;
          // a missing file is skipped.
          if (fileToDelete.exists())
            fileToDelete.delete(true, null);
        } catch (CoreException e) {
          DataCorePlugin.writeLog(e);
        }
      }
    }

  }
}
