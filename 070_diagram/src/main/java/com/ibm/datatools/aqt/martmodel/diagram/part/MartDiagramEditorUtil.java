/*
 * Creates new mart model and diagram files, opens and selects things in the mart diagram editor,
 * and maps model elements to their diagram views. createDiagram builds both resources inside one
 * recorded command on a fresh transactional editing domain, then saves them with getSaveOptions
 * and sets their charset, and openDiagram can then show the result in the editor. findView looks
 * an element up either through a LazyElement2ViewMap, whose map is built once by walking the scope
 * view's tree, or through the viewer's edit part registry, using the map's editPartTmpHolder as a
 * scratch list that it clears after use.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;

/**
 * Helpers of the mart diagram: new mart and diagram files, opening a diagram in the mart diagram
 * editor, selecting edit parts, finding the view of an element.
 */
public class MartDiagramEditorUtil {

	/** The options diagram and model files are saved with. */
	public static Map getSaveOptions() {
		// A new map on each call, so a caller can add options to it without changing what later
		// saves get.
		Map saveOptions = new HashMap();
		saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		// EMF first writes the resource to a memory buffer and overwrites the stored file only if
		// the bytes differ, so saving an unchanged model leaves the file as it is.
		saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		return saveOptions;
	}

	/** Opens the diagram of a diagram resource (a workspace file) in the mart diagram editor. */
	public static boolean openDiagram(Resource diagram) throws PartInitException {
		// Only workspace files can be opened this way; a resource with a non-platform URI gives
		// null here and the method returns false without opening anything.
		IFile file = getFile(diagram.getURI());
		if (file == null) {
			return false;
		}
		// Opens in the active page of the active window, forcing the mart diagram editor by its
		// ID; a null editor part means nothing was opened.
		return IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file,
				MartDiagramEditor.ID) != null;
	}

	private static IFile getFile(URI uri) {
		// Only platform:/resource URIs map to workspace files; null and any other scheme give
		// null, which callers treat as no file.
		if (uri == null || !uri.isPlatformResource()) {
			return null;
		}
		// toPlatformString(true) decodes the URI into a workspace path, e.g.
		// platform:/resource/proj/a.mart becomes /proj/a.mart.
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
	}

	/** Makes the file's charset UTF-8. */
	public static void setCharset(IFile file) {
		if (file == null) {
			return;
		}
		try {
			file.setCharset("UTF-8", new NullProgressMonitor()); //$NON-NLS-1$
		} catch (CoreException e) {
			// The failure is logged, not thrown, so creating a diagram still finishes when the
			// charset cannot be set.
			MartDiagramEditorPlugin.getInstance().logError("Unable to set charset for file " + file.getFullPath(), e); //$NON-NLS-1$
		}
	}

	/** A name "fileName.extension" not yet taken in the folder (a number is added if needed). */
	public static String getUniqueFileName(IPath containerFullPath, String fileName, String extension) {
		// A missing folder means the workspace root, and a blank name falls back to default.
		if (containerFullPath == null) {
			containerFullPath = new Path(""); //$NON-NLS-1$
		}
		if (fileName == null || fileName.trim().length() == 0) {
			fileName = "default"; //$NON-NLS-1$
		}
		IPath filePath = containerFullPath.append(fileName);
		// The extension is added only if the name does not already end with it, so mart.diag with
		// extension diag is not turned into mart.diag.diag.
		if (extension != null && !extension.equals(filePath.getFileExtension())) {
			filePath = filePath.addFileExtension(extension);
		}
		// Split the path again so numbered candidates are built from the bare name, whether or not
		// the caller's name already carried the extension.
		extension = filePath.getFileExtension();
		fileName = filePath.removeFileExtension().lastSegment();
		// i starts at 1 and is raised before use, so the first numbered try is 2: if mart.diag
		// exists, mart2.diag is tried, then mart3.diag, until a name is free in the workspace.
		int i = 1;
		while (ResourcesPlugin.getWorkspace().getRoot().exists(filePath)) {
			i++;
			filePath = containerFullPath.append(fileName + i);
			if (extension != null) {
				filePath = filePath.addFileExtension(extension);
			}
		}
		return filePath.lastSegment();
	}

	/** Opens a wizard in a dialog that keeps its size under the given settings name. */
	public static void runWizard(Shell shell, IWizard wizard, String settingsKey) {
		WizardDialog dialog = new WizardDialog(shell, wizard);
		// The shell exists only after create, so it can be sized only now; the width is kept at
		// least 500 and the height is set to 500.
		dialog.create();
		dialog.getShell().setSize(Math.max(500, dialog.getShell().getSize().x), 500);
		dialog.open();
	}

	/**
	 * Makes a new mart in the model file and its diagram in the diagram file, saves both and gives
	 * the diagram's resource.
	 */
	public static Resource createDiagram(final URI diagramURI, final URI modelURI, IProgressMonitor progressMonitor) {
		// A new editing domain on each call, so the new resources live in their own resource set.
		final TransactionalEditingDomain editingDomain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		if (progressMonitor != null) {
			progressMonitor.beginTask(Messages.MartDiagramEditorUtil_CreateDiagramProgressTask, 3);
		}
		// The anonymous command cannot assign locals, so it hands its two resources out through
		// this array: index 0 is the diagram, 1 the model.
		final Resource[] created = new Resource[2];
		// Changes to resources of a transactional editing domain must run in a write transaction,
		// which executing a RecordingCommand on its command stack provides.
		editingDomain.getCommandStack().execute(new RecordingCommand(editingDomain) {
			protected void doExecute() {
				Resource diagramResource = editingDomain.getResourceSet().createResource(diagramURI);
				Resource modelResource = editingDomain.getResourceSet().createResource(modelURI);
				Mart model = createInitialModel();
				modelResource.getContents().add(model);
				// The view service builds the diagram for the new mart under the mart editor's
				// model id; if no provider does, diagram is null and the diagram resource stays
				// empty but is still saved.
				Diagram diagram = ViewService.createDiagram(model, MartEditPart.MODEL_ID,
						MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				if (diagram != null) {
					diagramResource.getContents().add(diagram);
					diagram.setName(diagramURI.lastSegment());
					diagram.setElement(model);
				}
				created[0] = diagramResource;
				created[1] = modelResource;
			}
		});
		Resource diagramResource = created[0];
		Resource modelResource = created[1];
		// The model is saved before the diagram; an IOException is logged and the diagram resource
		// is still returned.
		try {
			modelResource.save(getSaveOptions());
			diagramResource.save(getSaveOptions());
		} catch (IOException e) {
			MartDiagramEditorPlugin.getInstance().logError("Unable to store model and diagram resources", e); //$NON-NLS-1$
		}
		// The charset is set after saving because the files exist only then; non-workspace URIs
		// give no file and are skipped.
		setCharset(getFile(modelResource.getURI()));
		setCharset(getFile(diagramResource.getURI()));
		if (progressMonitor != null) {
			progressMonitor.done();
		}
		return diagramResource;
	}

	private static Mart createInitialModel() {
		return MartFactory.eINSTANCE.createMart();
	}

	/** Selects the edit parts in the editor's viewer and shows the first. */
	public static void selectElementsInDiagram(IDiagramWorkbenchPart diagramPart, List editParts) {
		// Clears the old selection first so only the given parts end up selected; an empty list
		// just leaves nothing selected.
		diagramPart.getDiagramGraphicalViewer().deselectAll();
		EditPart firstPrimary = null;
		for (Iterator it = editParts.iterator(); it.hasNext();) {
			EditPart nextPart = (EditPart) it.next();
			diagramPart.getDiagramGraphicalViewer().appendSelection(nextPart);
			if (firstPrimary == null) {
				firstPrimary = nextPart;
			}
		}
		if (!editParts.isEmpty()) {
			// firstPrimary holds the list's first part, so the viewer scrolls to that one.
			diagramPart.getDiagramGraphicalViewer().reveal(firstPrimary != null ? firstPrimary : (EditPart) editParts.get(0));
		}
	}

	/** The view of an element in the diagram (through the map); the diagram's own view if it has none. */
	public static View findView(DiagramEditPart diagramEditPart, EObject targetElement, LazyElement2ViewMap elementToViewMap) {
		// An element without an XML id is looked up through the prebuilt map; elements with an id,
		// or any element when the map is empty, are searched in the edit part registry instead.
		boolean hasStructuralURI = false;
		if (targetElement.eResource() instanceof XMLResource) {
			hasStructuralURI = ((XMLResource) targetElement.eResource()).getID(targetElement) == null;
		}
		View view = null;
		if (hasStructuralURI && !elementToViewMap.getElement2ViewMap().isEmpty()) {
			view = (View) elementToViewMap.getElement2ViewMap().get(targetElement);
		} else if (findElementsInDiagramByID(diagramEditPart, targetElement, elementToViewMap.editPartTmpHolder) > 0) {
			EditPart editPart = (EditPart) elementToViewMap.editPartTmpHolder.get(0);
			// The holder is shared scratch space, so it is emptied for the next lookup; only the
			// first match is used.
			elementToViewMap.editPartTmpHolder.clear();
			view = editPart.getModel() instanceof View ? (View) editPart.getModel() : null;
		}
		// When no view is found the diagram's own view is given instead.
		return view == null ? diagramEditPart.getDiagramView() : view;
	}

	/** Adds the edit parts of the element (by its id) to the list; how many were found. */
	private static int findElementsInDiagramByID(DiagramEditPart diagramPart, EObject element, List editPartCollector) {
		// Counting from the current size leaves parts already in the list out of the result, and
		// the contains test keeps a part from being added twice.
		int before = editPartCollector.size();
		for (Iterator it = diagramPart.getViewer().getEditPartRegistry().values().iterator(); it.hasNext();) {
			Object part = it.next();
			// Matches by identity of the resolved semantic element, so every edit part showing the
			// element, e.g. two views of one table, is collected.
			if (part instanceof IGraphicalEditPart && ((IGraphicalEditPart) part).resolveSemanticElement() == element
					&& !editPartCollector.contains(part)) {
				editPartCollector.add(part);
			}
		}
		return editPartCollector.size() - before;
	}

	/**
	 * A map from elements to their views in a diagram, filled the first time it is asked for, for the
	 * given elements only.
	 */
	public static class LazyElement2ViewMap {

		/**
		 * Null until the first getElement2ViewMap call builds it; it is not rebuilt after that.
		 */
		private Map element2ViewMap;

		/**
		 * The view whose subtree is searched; element views must belong to its diagram.
		 */
		private final View scope;

		/**
		 * The elements to map; the search stops once each has a view.
		 */
		private final Set elementSet;

		/**
		 * Scratch list that findView fills with matching edit parts and empties after each use.
		 */
		public final List editPartTmpHolder = new java.util.ArrayList();

		public LazyElement2ViewMap(View scope, Set elements) {
			this.scope = scope;
			this.elementSet = elements;
		}

		public final Map getElement2ViewMap() {
			if (element2ViewMap == null) {
				element2ViewMap = new HashMap();
				for (Iterator it = elementSet.iterator(); it.hasNext();) {
					EObject element = (EObject) it.next();
					// Elements that are themselves views of the scope's diagram map to themselves,
					// so they need no search.
					if (element instanceof View) {
						View view = (View) element;
						if (view.getDiagram() == scope.getDiagram()) {
							element2ViewMap.put(element, element);
						}
					}
				}
				buildElement2ViewMap(scope, element2ViewMap, elementSet);
			}
			return element2ViewMap;
		}

		static Map buildElement2ViewMap(View parentView, Map element2ViewMap, Set elements) {
			// The map only ever holds elements of the set, so equal sizes mean every element is
			// mapped and the walk can stop.
			if (elements.size() == element2ViewMap.size()) {
				return element2ViewMap;
			}
			// Only the first view met for an element is kept; later views of the same element are
			// skipped by the containsKey test.
			if (parentView.isSetElement() && !element2ViewMap.containsKey(parentView.getElement())
					&& elements.contains(parentView.getElement())) {
				element2ViewMap.put(parentView.getElement(), parentView);
				if (elements.size() == element2ViewMap.size()) {
					return element2ViewMap;
				}
			}
			// Depth first over children, then edges leaving and entering this view; the size check
			// after each call ends the whole walk once the map is full, e.g. with the set {a, b},
			// finding a under a child and b on an edge returns right after b.
			for (Iterator it = parentView.getChildren().iterator(); it.hasNext();) {
				buildElement2ViewMap((View) it.next(), element2ViewMap, elements);
				if (elements.size() == element2ViewMap.size()) {
					return element2ViewMap;
				}
			}
			for (Iterator it = parentView.getSourceEdges().iterator(); it.hasNext();) {
				buildElement2ViewMap((View) it.next(), element2ViewMap, elements);
				if (elements.size() == element2ViewMap.size()) {
					return element2ViewMap;
				}
			}
			for (Iterator it = parentView.getTargetEdges().iterator(); it.hasNext();) {
				buildElement2ViewMap((View) it.next(), element2ViewMap, elements);
				if (elements.size() == element2ViewMap.size()) {
					return element2ViewMap;
				}
			}
			return element2ViewMap;
		}
	}
}
