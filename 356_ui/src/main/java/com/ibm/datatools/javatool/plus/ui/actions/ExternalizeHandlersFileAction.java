/*
 * Opens the ExternalizeHandlersWizard for a Java interface selected in a view. selectionChanged
 * accepts a single compilation unit whose primary type is an existing interface. It caches the
 * unit, type, file, project and the project's connection profile in fields and enables the action,
 * and run depends on those fields. run parses the unit, confirms the declaration is an interface
 * and offers to save unsaved buffer changes. It then reestablishes the connection and opens the
 * wizard only when the wizard finds annotated methods, otherwise showing an error.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.ExternalizeHandlersWizard;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.filebuffers.ITextFileBufferManager;
import org.eclipse.core.filebuffers.LocationKind;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ExternalizeHandlersFileAction implements IViewActionDelegate {
    
    protected IWorkbenchWindow window;
    
    /*
     * The intent of this class is to handle the popup menu action on a Java interface. 
     */
    protected IConnectionProfile conProfile;
    /**
     * These fields are set together in selectionChanged and read by run. They are not cleared when
     * a later selection fails the checks; that only disables the action.
     */
    protected IProject project ;
    protected IFile file ;
    protected ICompilationUnit cu ;
    protected IType type ;
    
    public ExternalizeHandlersFileAction() {
        super();         
    }
    
    public void init(IViewPart view) {
        window = view.getSite().getWorkbenchWindow();
    }
    
    @Override
    public void run(IAction action) {        
        CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
        // The type's key locates its declaration in the parsed AST. A result that is not a
        // TypeDeclaration is treated like a non-interface and reported as such.
        Object declNode = astCu.findDeclaringNode(type.getKey());
        TypeDeclaration typeDecl = declNode instanceof TypeDeclaration ? (TypeDeclaration)declNode : null;
        
        if(typeDecl != null && typeDecl.isInterface()) {
            ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
            ITextFileBuffer fileBuffer = manager.getTextFileBuffer(cu.getPath(), LocationKind.NORMALIZE);
            
            // When the unit's text buffer has unsaved changes, the user must agree to save them
            // before the wizard opens. No is the default button (index 1).
            if(fileBuffer != null && fileBuffer.isDirty()) {
                String modifiedMsg = NLS.bind(PlusResourceLoader.ExternalizeHandlersFileAction_ModifiedFile, new String[] {
                        cu.getElementName()
                    });
                
                MessageDialog msgDialog = 
                        new MessageDialog(Display.getCurrent().getActiveShell(), ResourceLoader.ExternalizeHandlersWizard_ExtHandlersTitle, null, modifiedMsg, 
                                MessageDialog.QUESTION,
                                new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL}, 1);

                int res = msgDialog.open();
                
                // Any result other than 0 (Yes), including dismissing the dialog, ends the action
                // without saving.
                if(res != 0) {
                    return;
                }
                
                try {
                    // The buffer is written with overwrite false. On failure the error is logged
                    // and shown, and the wizard is not opened.
                    fileBuffer.commit(new NullProgressMonitor(), false);
                } catch (CoreException e) {
                    PlusUIPlugin.writeLog(e);
                    
                    String errMsg = NLS.bind(ResourceLoader.AbstractNavigatorViewAction_InternalError, new String[] {
                            e.getMessage()
                        });
                    Utils.displayErrorMsg(PlusUIPlugin.getShell(), errMsg);
                    return;            
                }
            }

            // get connection info
            ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);            
            // When no connection info comes back, run ends here with no further step.
            if (conInfo != null) {
                ExternalizeHandlersWizard wizard = new ExternalizeHandlersWizard(project, typeDecl, cu, astCu);
                                
                // The wizard is built first so it can scan the interface, and the dialog opens
                // only when that scan finds annotated methods.
                List<ExternalizeHandlersWizard.MethodDeclarationInfo> annotatedMethods = wizard.findAnnotatedMethods();
                                
                if(!annotatedMethods.isEmpty()) {
                    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
                    dialog.create();
                    dialog.open();                                              
                }            
                else {
                    Utils.displayErrorMsg(PlusUIPlugin.getShell(), PlusResourceLoader.ExternalizeHandlersFileAction_NoPDQInterfaces);
                }                
            }
        }
        else {
            Utils.displayErrorMsg(PlusUIPlugin.getShell(), PlusResourceLoader.ExternalizeHandlersFileAction_NotAnInterface);
        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        Object obj = getSelection(selection);
        
        // The action is disabled first, so any failed check below leaves it off.
        action.setEnabled(false);
        
        // getSelection returns non-null only for a structured selection, so the cast holds. A
        // selection of more than one element leaves the action disabled.
        if (obj != null && ((IStructuredSelection) selection).size() == 1) {
            if (obj instanceof ICompilationUnit) {                    
                try {
                    cu = (ICompilationUnit) obj;
                    type = cu.findPrimaryType();
                                        
                    // A JavaModelException while reading the type is logged, and the action stays
                    // disabled.
                    if (type != null && type.isInterface() && cu.exists()) {
                        file = (IFile) cu.getCorrespondingResource();
                        
                        setConnectionInfo(file);
                        setProject(file);                                            

                        action.setEnabled(true);
                    }
                } catch (JavaModelException e) {
                    PlusUIPlugin.writeLog(e);
                }
            }
        } 
    }
    
    /**
     * Returns the first element of a structured selection, or null for a null, non-structured or
     * empty selection.
     */
    protected Object getSelection(ISelection selection) {
        if (selection == null) {
            return null;
        }

        Object result = null;

        if (selection instanceof IStructuredSelection) {
            IStructuredSelection es = (IStructuredSelection) selection;
            Iterator i = es.iterator();
            
            //even though selection is disabled when list.size>1, to be on the safe side, only get the 1st element.
            if (i.hasNext()) {                
                result = i.next();                
            }
        }
        
        return result;
    }
    
    /**
     * The profile comes from the project that owns the selected file.
     */
    protected void setConnectionInfo(IFile file) {
        conProfile = ProjectHelper.getConnectionProfile(file.getProject());
    }

    protected void setProject(IFile file) {
        project = file.getProject();
    }
}
