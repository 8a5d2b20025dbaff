/*
 * Turns dimensional modeling on or off for the model selected in a common navigator view. init
 * stores the navigator. selectionChanged records the first selected IModel and sets the action's
 * checked state from that model's enabled flag. run may first ask whether to discover dimensional
 * notation. It then runs a workspace operation that activates the dimensional navigator content
 * and decorator, may start discovery on the model's first root, and stores the new flag. The
 * dimensionalModel and discoverDimensionalNotation fields carry state from selectionChanged and
 * the dialog into that operation, which afterwards refreshes the decorator and the viewer.
 */
package com.ibm.datatools.dimensional.ui.actions;

import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.INavigatorContentService;

/**
 * Action delegate for the "Enable Dimensional Modeling" menu item
 */
public class EnableDimensionalModelingAction implements IViewActionDelegate {

	public static final String DISCOVER_DIMENSIONAL_NOTATION_PREF_KEY = "com.ibm.datatools.dimensional.ui.discoverDimensionalNotation";
	
	/**
	 * Set by selectionChanged from the first selected element; run and the operation read it, so a
	 * model must have been selected before the action runs.
	 */
	private IModel dimensionalModel;
	private CommonNavigator navigator;
	

	// Needed for enabling discovery of dimensional notation
	private boolean discoverDimensionalNotation = false;
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart viewPart) {
		// The cast requires the action to be contributed to a CommonNavigator view; any other view
		// part would throw ClassCastException here.
		navigator = (CommonNavigator) viewPart;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(final IAction action) {
		// When enabling, ask whether to discover dimensional notation; the checked state is read again inside the operation.
		discoverDimensionalNotation = false;
		// For a toggle action the checked state has already flipped when run is called, so true
		// means the user is turning modeling on.
		if(action.isChecked()){
			showQuestionDialogIfNeeded();
		}
		WorkspaceModifyOperation enableDimensionalModelingAction = 
			new WorkspaceModifyOperation(){
				protected void execute(IProgressMonitor monitor)
						throws CoreException, InvocationTargetException,
						InterruptedException {
					
					/* Make sure that the dimensional contents are visible
					 * in the common tree viewer by activating the
					 * dimensional navigator content extension.
					 */ 
					INavigatorContentService navService = navigator.getNavigatorContentService();
					// The dimensional content extension is activated only when it isn't already
					// active. This happens whether modeling is being enabled or disabled.
					if(!navService.isActive("com.ibm.datatools.dimensional.ui.navigatorContent")){
						navService.getActivationService().activateExtensions(new String[]{"com.ibm.datatools.dimensional.ui.navigatorContent"}, false);
					}
					// The decorator is switched on in both directions too; only the stored flag
					// below changes between enabling and disabling.
					enableDimensionalDecorator();

					if(action.isChecked()){
						monitor.beginTask(ResourceLoader.ENABLE_DIMENSIONAL_MODELING_LABEL, 1);
						// launch the detection process if 'detect dimensions' is checked
						if(discoverDimensionalNotation){
							// Assumes the model has at least one root; a null first root skips
							// discovery. Discovery here never generates hierarchies.
							SQLObject obj = dimensionalModel.getRoots()[0];
							if (obj != null) {
								IDimensionalDiscoveryService service = (IDimensionalDiscoveryService)PlatformUI
									.getWorkbench().getService(IDimensionalDiscoveryService.class);
								if(service != null){
									service.discover(obj, false);
								}
							}
						}
					} else {
						monitor.beginTask(ResourceLoader.DISABLE_DIMENSIONAL_MODELING_LABEL, 1);	
					}

					Assert.isNotNull(dimensionalModel);
					// selectionChanged reads this stored flag later to set the checked state, so
					// it keeps the menu item in step with the model.
					DimensionalUIHelper.setEnabledFor(dimensionalModel.getModel(), action.isChecked());
					monitor.done();
				}
		};
		
		// Exceptions thrown inside run reach the empty handleException, so this action shows the
		// user no error message.
		SafeRunner.run(new ISafeRunnable(){

			public void handleException(Throwable exception) {
			}

			public void run() throws Exception {
				// fork true runs the operation outside the UI thread with the window's progress
				// reporting, and cancelable false means the user cannot stop it. The question
				// dialog was already answered on the UI thread before this.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().run(true,
					false, enableDimensionalModelingAction);
				// The decorator and viewer are refreshed only after the operation returns, so
				// labels and tree content show the new flag.
				PlatformUI.getWorkbench().getDecoratorManager().update("com.ibm.datatools.dimensional.ui.decorator");
			    navigator.getCommonViewer().refresh();
			}
			
		});
	}

	/**
	 * The question is asked only for an open model; otherwise no discovery runs.
	 */
	private void showQuestionDialogIfNeeded(){
		 if(dimensionalModel != null && dimensionalModel.isOpen()){
             // confirm for detection of dimensional notation
             discoverDimensionalNotation = MessageDialog
                     .openQuestion(
                             PlatformUI.getWorkbench()
                                     .getDisplay()
                                     .getActiveShell(),
                             ResourceLoader.INFER_DIM_NOTATION_DLG_TITLE,
                             ResourceLoader.INFER_DIM_NOTATION_DLG_QUESTION);   

		 }
	}
	/**
	 * Turns the dimensional decorator on if it is off. A CoreException is written to the plug-in
	 * log and not rethrown, so the operation carries on.
	 */
	private void enableDimensionalDecorator(){
		try {
		IDecoratorManager decManager = PlatformUI.getWorkbench()
		.getDecoratorManager();
		if(!decManager.getEnabled("com.ibm.datatools.dimensional.ui.decorator")) {
			decManager.setEnabled("com.ibm.datatools.dimensional.ui.decorator", true);		
		} 
		} catch (CoreException ce){
		    Activator.getDefault().getLog().log(ce.getStatus());
		}
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// A non-tree selection, or one whose first element isn't an IModel, leaves the previous
		// model and checked state unchanged.
		if(selection instanceof ITreeSelection){
			ITreeSelection treeSelection = (ITreeSelection)selection;
			if(treeSelection.getFirstElement() instanceof IModel){
				// enabling or disabling the action should
				// only be based on the first element of the
				// selection
				dimensionalModel = (IModel)treeSelection.getFirstElement();
				Assert.isNotNull(dimensionalModel);
				action.setChecked(DimensionalUIHelper.isEnabledFor(dimensionalModel.getModel()));
			}
		}
	}

}
