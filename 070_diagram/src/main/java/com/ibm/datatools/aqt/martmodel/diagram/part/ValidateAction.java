/*
 * Validates a mart model diagram and records the problems found as markers on the diagram file.
 * run chooses the diagram to validate and schedules a ValidationJob for it. It uses the active
 * diagram part from the part descriptor if there is one; otherwise it uses a diagram editor found
 * or opened for a selected IMart, or found for a selected edit part. validate runs inside
 * MartValidationProvider.runWithConstraints via runValidation. It clears the file's markers, runs
 * an EMF Diagnostician whose context carries the editor's DatabaseCache and a slow-validation
 * flag, and turns the diagnostics into markers. It then runs the EMF Validation batch validator
 * and adds markers for its results as well. The popup bar edit policy is taken off the mart edit
 * part while this runs and put back afterwards, even when marker creation fails.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartMarkerNavigationProvider;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartValidationProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.DeployUtilityForDiagram;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.model.IConstraintStatus;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class ValidateAction extends SelectionListenerAction {
  /**
   * Provides constant for id of the action. This constant can be used if you
   * need to write diagram specific actions. It allows ActionBarContributor to
   * reference correct action.
   */
  public static final String VALIDATE_ACTION_KEY = "validateAction";

  /**
   * Null when the no-argument constructor was used; run then skips the active-part branch and
   * works only from the selection.
   */
  private IWorkbenchPartDescriptor workbenchPartDescriptor;

  /**
   * reminder on whether slow validation should be performed.
   */
  boolean performSlowValidation = true;

  /**
   * Holds the Diagnostician result of the last validate call that got past marker creation. It
   * keeps its old value if marker creation throws.
   */
  private Diagnostic lastDiagnostic;

  /**
   * This field is shared between run, validate and runEMFValidator. It can be set through
   * setMartDiagramEditor, by run, or lazily from the active editor, and it keeps its value between
   * runs.
   */
  MartDiagramEditor mde;

  /**
   * @param wpd
   */
  public ValidateAction(IWorkbenchPartDescriptor wpd) {
    super(VALIDATE_ACTION_KEY);
    setText(Messages.ValidateActionMessage);
    setImageDescriptor(ImageProvider.getImageDescriptor("ValidateMart-16"));
    workbenchPartDescriptor = wpd;
  }

  public ValidateAction() {
    this(null);
  }
  
  public void setMartDiagramEditor(MartDiagramEditor mdeditor){
    mde = mdeditor;
  }
  public Diagnostic getLastDiagnostic() {
    return lastDiagnostic;
  }

  /**
   * @see org.eclipse.ui.actions.SelectionListenerAction#run()
   */
  public void run() {
    // An active diagram part found through the descriptor takes precedence, and the return below
    // means the selection is then ignored.
    if (workbenchPartDescriptor != null) {
      IWorkbenchPart part = workbenchPartDescriptor.getPartPage()
          .getActivePart();

      if (part instanceof IDiagramWorkbenchPart) {
        IDiagramWorkbenchPart diagramPart = (IDiagramWorkbenchPart) part;
        try {
          ValidationJob v = new ValidationJob(diagramPart, this, true);
          v.setUser(true);
          v.schedule();
        } catch (Exception e) {
          // A failure to create or schedule the job is logged rather than shown to the user.
          MartDiagramEditorPlugin.getInstance().logError(
              "Validation action failed", e);
        }
        return;
      }
    }
    IStructuredSelection sSelection = getStructuredSelection();

    if(sSelection.getFirstElement() instanceof IMart){      
      // The diagram file is looked up by the fixed name "default.mart_diagram" inside the mart's
      // folder. If it is missing, the action ends silently.
      IResource diagram = ((IFolder)((IMart)sSelection.getFirstElement()).getAdapter(IFolder.class)).findMember("default.mart_diagram");
      if (diagram == null) {
        return;
      }
      IPath martDiagram = diagram.getFullPath();
      mde = MartDiagramUtilities.findEditor(martDiagram);
      if (mde == null) {
        // Mart Model is not opened.
        URI modelDiagramURI = URI.createPlatformResourceURI(martDiagram.toOSString(), false);
        Resource resource = new MartResourceFactoryImpl().createResource(modelDiagramURI);
        try {
          // open diagram file
          MartDiagramEditorUtil.openDiagram(resource);
        } 
        catch (PartInitException e) {
          MartDiagramEditorPlugin.getInstance().logError(
              "Validation action failed", e);
          return;
        }
        // After the diagram is opened, the editor is looked up without a path.
        mde = MartDiagramUtilities.findEditor();
      }
    }
    else if (sSelection.getFirstElement() instanceof AbstractEditPart) {
      // the action was invoke from mart diagram context menu.
      // get the mart diagram editor.
      mde = MartDiagramUtilities.findEditor();
      if(mde != null){
        DeployUtilityForDiagram.findMartFile(mde);
      }
    }

    // If the selection was neither an IMart nor an edit part, mde still holds any editor set
    // earlier, so validation can run against that editor.
    if (mde != null) {
      try {
        ValidationJob v = new ValidationJob(mde, this, true);
        v.setUser(true);
        v.schedule();
      } 
      catch (Exception e) {
        MartDiagramEditorPlugin.getInstance().logError(
            "Validation action failed", e);
      }
    }
  }

  /**
   * Opens the diagram of the target's resource. If the active editor is then a diagram part, its
   * live edit part is used; otherwise an offscreen edit part is built.
   */
  public void runValidation(View target) {
    try {
      if (MartDiagramEditorUtil.openDiagram(target.eResource())) {
        IWorkbenchWindow window = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();
        IEditorPart editor = page.getActiveEditor();
        if (editor instanceof IDiagramWorkbenchPart) {
          DiagramEditPart diagramEditPart = ((IDiagramWorkbenchPart) editor)
              .getDiagramEditPart();
          runValidation(diagramEditPart, target);
        } else {
          runNonUIValidation(target);
        }
      }
    } catch (Exception e) {
      MartDiagramEditorPlugin.getInstance().logError(
          "Validation action failed", e);
    }
  }

  /**
   * An offscreen diagram edit part lets validation and marker lookup work without an open editor.
   */
  public void runNonUIValidation(View target) {
    DiagramEditPart diagramEditPart = OffscreenEditPartFactory.getInstance()
        .createDiagramEditPart(target.getDiagram());
    runValidation(diagramEditPart, target);
  }

  /**
   * @param diagramEditPart
   * @param target
   */
  public void runValidation(final DiagramEditPart diagramEditPart,
      final View target) {
    // A null edit part or target ends the call without validating.
    if (diagramEditPart == null || target == null) {
      return;
    }

    // Constraint evaluation is wrapped by MartValidationProvider using the target's transactional
    // editing domain.
    MartValidationProvider.runWithConstraints(TransactionUtil
        .getEditingDomain(target), new Runnable() {
      public void run() {
        validate(diagramEditPart, target);
      }
    });
  }

  /**
   * @param target
   * @return Diagnostic the result of validation
   */
  private static Diagnostic runEMFValidator(View target) {
    // This static variant puts no database cache into the context. A view that is not bound to a
    // model element, whether unset or null, yields OK and so produces no markers.
    if (target.isSetElement() && target.getElement() != null) {
      Diagnostician diagnostician = new Diagnostician() {
        public String getObjectLabel(EObject eObject) {
          return EMFCoreUtil.getQualifiedName(eObject, true);
        }
      };
      return diagnostician.validate(target.getElement());
    }
    return Diagnostic.OK_INSTANCE;
  }

  /**
   * @param container
   * @param target
   * @return Diagnostic the result of validation
   */
  private Diagnostic runEMFValidator(DiagramEditPart container, View target) {
    // Falls back to the descriptor's active editor, which the cast requires to be a
    // MartDiagramEditor.
    if (null == mde) {
      mde = (MartDiagramEditor) workbenchPartDescriptor.getPartPage()
          .getActiveEditor();
    }
    // When slow validation is requested but the cache is missing or not initialized,
    // CANCEL_INSTANCE is returned. It has no child diagnostics, so createMarkers adds no markers,
    // and lastDiagnostic records the cancel.
    if (this.performSlowValidation
        && (mde.getDbCache() == null || !mde.getDbCache().isInitialized(false))) {
      return Diagnostic.CANCEL_INSTANCE; //don't try to run slow validation if database is not connected
    }
    if (target.isSetElement() && target.getElement() != null) {
      Diagnostician diagnostician = new Diagnostician() {

        public String getObjectLabel(EObject eObject) {
          return EMFCoreUtil.getQualifiedName(eObject, true);
        }

        // The context gives validators this diagnostician as both label provider and EValidator,
        // the editor's DatabaseCache under its class key, and "SlowValidation". That flag is true
        // only when performSlowValidation is set and a cache exists.
        public Map<Object, Object> createDefaultContext() {
          Map<Object, Object> result = new HashMap<Object, Object>();
          result.put(EValidator.SubstitutionLabelProvider.class, this);
          result.put(EValidator.class, this);
          DatabaseCache dbCache = mde.getDbCache();
          result.put(DatabaseCache.class, dbCache);
          result
              .put("SlowValidation", performSlowValidation && dbCache != null);
          return result;
        }
      };
      return diagnostician.validate(target.getElement());
    }
    return Diagnostic.OK_INSTANCE;
  }

  void validate(DiagramEditPart container, View target) {
    EditPolicy popupBarEP = null;
    MartEditPart mart = null;
    // Only a MartEditPart has its popup bar policy removed. It is saved here so that it can be
    // reinstalled on both exit paths below.
    if (container instanceof MartEditPart) {
      mart = (MartEditPart) container;
      popupBarEP = mart.getEditPolicy("PopupBarEditPolicy");
      mart.removeEditPolicy("PopupBarEditPolicy");
    }
    // The file is null when the target has no resource or the resource has no workspace file. In
    // that case old markers are not deleted and addMarker skips every new one.
    IFile file = target.eResource() != null ? WorkspaceSynchronizer.getFile(target
        .eResource())
        : null;

    if (file != null) {
      // Old markers are removed before any new ones are added, so each run replaces the previous
      // results rather than adding to them.
      MartMarkerNavigationProvider.deleteMarkers(file);
    }

    Diagnostic diagnostic = runEMFValidator(container, target);

    // If marker creation fails, the error is logged and the policy is restored. The method then
    // returns before batch validation and before lastDiagnostic is updated.
    try {
      createMarkers(file, diagnostic, container);
    } 
    catch (Exception e) {
      MartDiagramEditorPlugin.getInstance().logError(
          "Validation action failed", e);
      if (mart != null && popupBarEP != null) {
        mart.installEditPolicy("PopupBarEditPolicy", popupBarEP);
      }
      return;
    }

    IBatchValidator validator = (IBatchValidator) ModelValidationService
        .getInstance().newValidator(
            EvaluationMode.BATCH);
    // Including live constraints makes the batch run also evaluate constraints that are declared
    // for live evaluation.
    validator.setIncludeLiveConstraints(true);

    if (target.isSetElement() && target.getElement() != null) {
      // Batch results go through the IStatus overload of createMarkers, into the same file as the
      // Diagnostician markers.
      createMarkers(file, validator.validate(target.getElement()), container);
    }
    // Only the Diagnostician result is stored; the batch validator's status is not kept.
    lastDiagnostic = diagnostic;

    if (mart != null && popupBarEP != null) {
      mart.installEditPolicy("PopupBarEditPolicy", popupBarEP);
    }
  }

  /**
   * @param file
   * @param status
   * @param container
   */
  private static void createMarkers(IFile file, IStatus status,
      DiagramEditPart container) {
    // An OK status produces no markers.
    if (status.isOK()) {
      return;
    }

    IStatus rootStatus = status;
    List statusesFound = new ArrayList();
    // collectTargetElements walks the whole status tree. It fills the element map with every
    // constraint target and statusesFound with every constraint status, so nested statuses get
    // markers too.
    MartDiagramEditorUtil.LazyElement2ViewMap elementsMap = new MartDiagramEditorUtil.LazyElement2ViewMap(
        container.getDiagramView(), collectTargetElements(rootStatus,
            new HashSet(), statusesFound));
    for (Iterator it = statusesFound.iterator(); it.hasNext();) {
      IConstraintStatus constraintStatus = (IConstraintStatus) it.next();
      // The marker href is the URI fragment of the view that findView returns for the status's
      // target.
      View marked = MartDiagramEditorUtil.findView(container,
          constraintStatus.getTarget(), elementsMap);
      addMarker(container.getViewer(),
          file,
          marked.eResource().getURIFragment(marked),
          EMFCoreUtil.getQualifiedName(constraintStatus.getTarget(), true),
          constraintStatus.getMessage(), constraintStatus.getSeverity());
    }

  }

  /**
   * @param file
   * @param diagnostic
   * @param container
   */
  private static void createMarkers(IFile file, Diagnostic diagnostic,
      DiagramEditPart container) {
    // Only an OK root is skipped. Any other severity, including CANCEL, goes on to the loop.
    if (diagnostic.getSeverity() == Diagnostic.OK) {
      return;
    }

    Diagnostic rootStatus = diagnostic;
    List statusesFound = new ArrayList();
    // The element map covers every level of the diagnostic tree, but the loop below visits only
    // the root's direct children. Deeper diagnostics contribute targets to the map but get no
    // markers of their own.
    MartDiagramEditorUtil.LazyElement2ViewMap elementsMap = new MartDiagramEditorUtil.LazyElement2ViewMap(
        container.getDiagramView(), collectTargetElements(rootStatus,
            new HashSet(), statusesFound));
    for (Iterator it = diagnostic.getChildren().iterator(); it.hasNext();) {
      Diagnostic childDiagnostic = (Diagnostic) it.next();
      List data = childDiagnostic.getData();
      // Children whose first data entry is not an EObject cannot be tied to a view and are
      // skipped.
      if (data == null || data.isEmpty() || !(data.get(0) instanceof EObject)) {
        continue;
      }
      EObject target = (EObject) data.get(0);
      View token = MartDiagramEditorUtil.findView(container, target,
          elementsMap);
      // The diagnostic severity is converted to an IStatus severity before the marker is added.
      addMarker(container.getViewer(), file, token.eResource().getURIFragment(
          token), EMFCoreUtil.getQualifiedName(target, true),
          childDiagnostic.getMessage(), diagnosticToStatusSeverity(childDiagnostic
              .getSeverity()));
    }
  }

  /**
   * @param viewer
   * @param file
   * @param markerHref
   * @param elementText
   * @param message
   * @param statusSeverity
   */
  private static void addMarker(EditPartViewer viewer, IFile file,
      String markerHref, String elementText, String message, int statusSeverity) {
    // Without a workspace file there is nowhere to put a marker, so the problem is dropped
    // silently.
    if (null == file) {
      return;
    }
    MartMarkerNavigationProvider.addMarker(file, markerHref, elementText,
        message, statusSeverity);
  }

  /**
   * @param severity
   * @return IStatus severity
   */
  private static int diagnosticToStatusSeverity(int severity) {
    // CANCEL maps to IStatus.ERROR, so a cancelled diagnostic is marked as an error. INFO and any
    // unrecognized value map to IStatus.INFO.
    switch (severity) {
    case Diagnostic.ERROR:
    case Diagnostic.CANCEL:
      return IStatus.ERROR;
    case Diagnostic.WARNING:
      return IStatus.WARNING;
    case Diagnostic.OK:
      return IStatus.OK;
    case Diagnostic.INFO:
    default:
      return IStatus.INFO;
    }
  }

  /**
   * Collects the targets of all constraint statuses in the status tree into
   * the given set and the constraint statuses themselves into the given list.
   * 
   * @see MartDiagramEditorUtil.LazyElement2ViewMap
   */
  private static Set collectTargetElements(IStatus status, Set allTargets,
      List statusesFound) {
    // A target that appears in several statuses is stored once in the set, but each of those
    // statuses is added to the list.
    if (status instanceof IConstraintStatus) {
      allTargets.add(((IConstraintStatus) status).getTarget());
      statusesFound.add(status);
    }
    // Only multi-statuses have children, so the recursion stops at plain statuses.
    if (status.isMultiStatus()) {
      IStatus[] children = status.getChildren();
      for (int i = 0; i < children.length; i++) {
        collectTargetElements(children[i], allTargets, statusesFound);
      }
    }
    return allTargets;
  }

  /**
   * Collects the source objects of all diagnostics in the diagnostic tree into
   * the given set and the diagnostics carrying them into the given list.
   * 
   * @see MartDiagramEditorUtil.LazyElement2ViewMap
   */
  private static Set collectTargetElements(Diagnostic diagnostic,
      Set allTargets, List statusesFound) {
    List data = diagnostic.getData();
    // Only the first data entry is checked; a diagnostic counts only if that entry is an EObject.
    if (data != null && !data.isEmpty() && data.get(0) instanceof EObject) {
      allTargets.add((EObject) data.get(0));
      statusesFound.add(diagnostic);
    }

    // A diagnostic with no children, or with a null child list, ends the recursion on that branch.
    if (diagnostic.getChildren() == null || diagnostic.getChildren().isEmpty()) {
      return allTargets;
    }

    for (Iterator it = diagnostic.getChildren().iterator(); it.hasNext();) {
      Diagnostic childDiagnostic = (Diagnostic) it.next();
      collectTargetElements(childDiagnostic, allTargets, statusesFound);
    }
    return allTargets;
  }
}
