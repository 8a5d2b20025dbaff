package com.ibm.datatools.javatool.core;

import com.ibm.datatools.javatool.core.annotations.PackageManagementService;
import com.ibm.datatools.javatool.core.util.ProjectHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaElementDelta;
import org.eclipse.jdt.core.IPackageFragment;

/**
 *  This class is the thread for processing Java element change events.
 */
public class JavaElementChangedProcessor implements Runnable {
	protected static JavaElementChangedProcessor INSTANCE = new JavaElementChangedProcessor();

	/**
	 * Gets the single processor class instance.
	 * 
	 * @return The single processor class instance.
	 */
	public static JavaElementChangedProcessor getInstance() {
		return INSTANCE;
	}

	/**
	 * Constructor to prevent multiple instances.
	 */
	protected JavaElementChangedProcessor() {
	}

	/**
	 * Processor loop for Java element change events.
	 */
	public void run() {
		// Each pass blocks in dequeueWork until a delta is queued; the loop ends when the thread is
		// interrupted, as dequeueWork then returns null.
		while (true) {
			IJavaElementDelta delta = JavaElementChangedWorkQueue.getInstance().dequeueWork();
			if (delta == null) {
				return;
			}
			try {
				// Any exception is logged and the loop keeps going, so one bad delta does not stop
				// later deltas from being processed.
				processDeltaChildren(delta);
			} catch (Exception e) {
				DataCorePlugin.writeLog(e);
			}
		}
	}

	/**
	 * Processes Java element changes.
	 * @param parentDelta The Java element delta event.
	 */
	protected void processDeltaChildren(IJavaElementDelta parentDelta) {

		IJavaElementDelta[] affectedChildren = parentDelta.getAffectedChildren();

		// Only leaf deltas are acted on; a delta with children is handled solely by recursing into
		// those children.
		if (affectedChildren == null || affectedChildren.length == 0) {

			Object element = parentDelta.getElement();
			// Only a removed compilation unit triggers cleanup; additions and content changes are
			// ignored.
			if (element instanceof ICompilationUnit && parentDelta.getKind() == IJavaElementDelta.REMOVED) {
				ICompilationUnit cu = (ICompilationUnit) element;
				IProject project = cu.getJavaProject().getProject();
				// Projects that no longer exist or lack the data nature are skipped.
				if (project.exists() && ProjectHelper.projectHasDataNature(project)) {
					PackageManagementService pms = PackageManagementService.getInstance(project);
					pms.processCompilationUnitDeletion((ICompilationUnit) element);
					deleteMetadataFile(cu,project);
				}
			}

		} else {
			for (IJavaElementDelta childDelta : affectedChildren) {
				processDeltaChildren(childDelta);
			}
		}
	}
	/*
	 * Deletes the metadata file for a particular compilation unit if it exists
	 */
	protected void deleteMetadataFile(ICompilationUnit cu, IProject project) {
		if (cu != null) {
			IJavaElement cuParent = cu.getParent();
			if (cuParent != null && cuParent.getElementType() == IJavaElement.PACKAGE_FRAGMENT) {
				String interfaceName = cu.getElementName();
				String packageName = ((IPackageFragment) cuParent).getElementName();
				if (interfaceName != null && packageName != null) {
					// The default package has an empty name, so no dot is added; "a.b" with
					// "Foo.java" becomes "a.b.Foo".
					packageName = (packageName.equals("") ? packageName : packageName + ".");
					// The name is cut at its first dot, so "Foo.java" gives "Foo"; a name with no
					// dot makes indexOf return -1 and substring throws.
					String fileName = packageName + interfaceName.substring(0, cu.getElementName().indexOf("."));
					// For package "a.b" and unit "Foo.java" the path is
					// pureQueryFolder/a.b.Foo_pdq.xml relative to the project.
					IPath filePath = new Path("pureQueryFolder").append(fileName
							+ "_pdq.xml");
					IFile fileToDelete = project.getFile(filePath);
					try {
						if (fileToDelete.exists()) {
							// Deletion is forced, and a CoreException is swallowed so a failed
							// delete does not reach the run loop.
							fileToDelete.delete(true, null);
						}
					} catch (CoreException e) {
						// blank intentional
					}
				}
			}
		}
	}
}
