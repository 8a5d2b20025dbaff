/*
 * Navigator action that combines two mapping files chosen in a dialog into one new mapping file.
 * selectionChanged stores the current selection, and run uses its first element as the folder that
 * seeds the dialog. After OK it loads both mappings, composes them in parallel or in series, and
 * saves the result to the file the dialog names. IO and core failures are logged through the
 * plugin rather than thrown.
 */
package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.engine.MSLEngineHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLBagReportHandler;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.dialogs.DlgCombineMapping;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.navigator.CommonActionProvider;

public class CombineAction extends CommonActionProvider implements IViewActionDelegate {

    /**
     * Latest workbench selection; it is null until selectionChanged runs, and run treats null as
     * nothing to do.
     */
    private ISelection selection;


    public CombineAction() {
    }

    public void init(IViewPart view) {

    }

    public void selectionChanged(IAction action, ISelection selection) {
        this.selection = selection;
    }

    public void run(IAction action) {

        if (selection == null || selection.isEmpty())
        	return;
        
        Object obj = ((IStructuredSelection)selection).getFirstElement();
        if (!(obj instanceof IResource))
        	return;
         
        IResource mslFolder = (IResource)obj;
        DlgCombineMapping dlgCombine = new DlgCombineMapping(Display.getCurrent().getActiveShell());
        dlgCombine.create();
        // A false result means the dialog could not be set up from this folder, and the action
        // ends without opening it.
        boolean initmsl = dlgCombine.initDialog(mslFolder);
        if (!initmsl)
        	return;
        
        int button = dlgCombine.open();
        // 0 is the JFace OK code; any other button, including cancel, ends the action.
        if (button != 0) {
        	
        	return;
        }
        	
        Resource ra;
        MSLMappingRootSpecification mra = null;
        IFile fa = null;
        try {
        	fa = (IFile) dlgCombine.getFileA();
        	URI auri = URI.createFileURI(fa.getLocation().toOSString());
            ra = MSLMappingModelHelper.INSTANCE.load(auri, new MSLBagReportHandler(), true);
            ResourceSet rs = ra.getResourceSet();
			// Takes the mapping root to be the first content object of the loaded resource.
			mra = (MSLMappingRootSpecification)ra.getContents().get(0);

        	Resource rb;
			MSLMappingRootSpecification mrb = null;
			IFile fb = (IFile) dlgCombine.getFileB();
			URI buri = URI.createFileURI(fb.getLocation().toOSString());
			// Mapping B is loaded into the resource set created for A, so both models live in one
			// set.
			rb = MSLMappingModelHelper.INSTANCE.load(buri, rs, new MSLBagReportHandler(), false);
			mrb = (MSLMappingRootSpecification)rb.getContents().get(0);
			
			MSLMappingRootSpecification mresult = null;
			if (dlgCombine.isParallel()) {
				mresult = MSLEngineHelper.composeParallel(mra, mrb, MSLEditorPlugin.getPlugin().getLog());
			} else {
				mresult = MSLEngineHelper.composeSerial(mra, mrb, MSLEditorPlugin.getPlugin().getLog());
			}
			
			// A null result from composition leaves nothing saved and shows no message.
			if (mresult != null) {
				Resource r = mresult.eResource();
				fa = dlgCombine.getResultingMapFile();
				auri = URI.createFileURI(fa.getLocation().toOSString());
				// The result's resource is pointed at the output file before saving, so the save
				// writes there rather than to its earlier location.
				r.setURI(auri);
				r.save(MSLMappingModelHelper.INSTANCE.getSaveOptions());
				// Depth 0 refreshes just this file so the workspace sees the new content.
				fa.refreshLocal(0, null);
			}
        
        } catch (IOException e) {
        	IIProjectUiPlugin.getDefault().log(e.getLocalizedMessage(), IStatus.ERROR, e, true);
        	return;
        } catch (CoreException e) {
        	IIProjectUiPlugin.getDefault().log(e.getMessage(), IStatus.ERROR, e, false);        	
        }

    }

    
}
