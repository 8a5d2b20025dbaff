package com.ibm.datatools.transform.ldm.uml2.utils.ml;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;

/**
 * Imports a model library into a generated UML model: each run asks for a library file and adds a
 * package import of its root package to the model; it returns null when the user cancels.
 */
public class ImportModelLibraryHelper {

	private final Model model;

	public ImportModelLibraryHelper(Model model) {
		this.model = model;
	}

	/**
	 * Asks for one library file (on the UI thread) and imports its root package.
	 *
	 * @param asModelLibrary unused by the callers' flow; kept as they call it
	 * @return the imported package, or null when no file was chosen or it holds no package
	 */
	public Package doRun(boolean asModelLibrary) {
		FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
		dialog.setFilterExtensions(new String[] { "*.emx;*.uml", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		String path = dialog.open();
		if (path == null) {
			return null;
		}
		return importLibrary(URI.createFileURI(path));
	}

	/** Loads the library at uri and imports its root package into the model. */
	public Package importLibrary(URI uri) {
		ResourceSet rs = model.eResource() != null && model.eResource().getResourceSet() != null
				? model.eResource().getResourceSet() : new ResourceSetImpl();
		Resource res = rs.getResource(uri, true);
		for (EObject root : res.getContents()) {
			if (root instanceof Package) {
				Package lib = (Package) root;
				if (!model.getImportedPackages().contains(lib)) {
					model.createPackageImport(lib);
				}
				return lib;
			}
		}
		return null;
	}
}
