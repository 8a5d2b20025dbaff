package com.ibm.datatools.transform.ldm.uml2.utils.ml;

import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import org.eclipse.jface.window.Window;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;

/**
 * Imports a model library into a generated UML model: each run asks for a library (a deployed one, a
 * workspace model or a file) and adds a package import of it to the model; it returns null when the user
 * cancels.
 */
public class ImportModelLibraryHelper {

	private final Model model;

	public ImportModelLibraryHelper(Model model) {
		this.model = model;
	}

	/**
	 * Asks for one library in the model library dialog (on the UI thread) and imports it.
	 *
	 * @param asModelLibrary unused by the callers' flow; kept as they call it
	 * @return the imported library, or null when the dialog was cancelled or chose none
	 */
	public Package doRun(boolean asModelLibrary) {
		SelectModelLibraryDialog dialog = new SelectModelLibraryDialog(UML2ResourceManager.getLibraryDescriptors(), null);
		if (dialog.open() != Window.OK || dialog.getModelLibrary() == null) {
			return null;
		}
		Package lib = dialog.getModelLibrary();
		if (!model.getImportedPackages().contains(lib)) {
			model.createPackageImport(lib);
		}
		return lib;
	}
}
