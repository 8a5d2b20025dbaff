/*
 * Opens the JUnit-for-interface wizard for a Java interface selected in a view. selectionChanged
 * enables the action only for a single selected compilation unit that exists and whose primary
 * type is an interface, and it stores that unit, type, file, project and profile. run parses the
 * unit, finds the type's declaration, checks again that it is an interface and builds the wizard's
 * bean data. It stops with an error when that data has no result set list or an empty one, and
 * otherwise opens the wizard dialog.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.wizards.GenJUnitForInterfaceWizard;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/***********************************************************************
 * GenJUnitforInterfaceFileAction opens the Generate JUnits for Interface wizard
 * for the Java interface selected in a view.
 * 
 */
public class GenJUnitforInterfaceFileAction implements IViewActionDelegate {

	protected IWorkbenchWindow window;
	
	protected IConnectionProfile conProfile;

	protected IProject project;

	protected IFile file;

	protected ICompilationUnit cu;

	protected IType type;
	
	/**
	 * Constructor for GenJUnitforInterfaceFileAction.
	 */
	public GenJUnitforInterfaceFileAction() {
		super();
	}

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
		window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		
		// Parses the compilation unit stored by selectionChanged, so run depends on a prior
		// enabling selection.
		CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu,true);

		// Looks up the AST node for the stored type by its key; the cast assumes that node is a
		// class or interface declaration.
		TypeDeclaration typeDecl = (TypeDeclaration) astCu.findDeclaringNode(type.getKey());

		// The interface check is repeated on the parsed declaration before any wizard is built.
		if (!typeDecl.isInterface()) {
			Utils.displayErrorMsg(PlusUIPlugin.getShell(), PlusResourceLoader.GenJUnitforInterfaceFileAction_NotAnInterface);
			return;
		}

		GenJUnitForInterfaceWizard wizard = new GenJUnitForInterfaceWizard(project, typeDecl);

		// Bean data is built before the dialog: a null result set list shows NoBindings, and an
		// empty one shows NoPDQInterfaces.
		GenCodeData beanData = wizard.initializeBeanData();

		if (beanData.getResultSets() != null) {

			if (beanData.getResultSets().isEmpty()) {
				Utils.displayErrorMsg(PlusUIPlugin.getShell(), PlusResourceLoader.GenJUnitforInterfaceFileAction_NoPDQInterfaces);
				return;
			}

		} else {
			Utils.displayErrorMsg(PlusUIPlugin.getShell(), PlusResourceLoader.GenJUnitforInterfaceFileAction_NoBindings);
			return;
		}

		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);

		dialog.create();
		dialog.open();
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object obj = getSelection(selection);
		// Disabled first so that every early return or exception below leaves the action disabled.
		action.setEnabled(false);

		// A non-null obj means the selection is structured, because getSelection returns null
		// otherwise, so this cast cannot fail.
		if (obj != null
				&& ((IStructuredSelection) selection).size() == 1
				&& obj instanceof ICompilationUnit) {
			try {
				cu = (ICompilationUnit) obj;
				// findPrimaryType is null when the unit has no primary type; the action then stays
				// disabled.
				type = cu.findPrimaryType();
				if (type == null)
					return;

				if (type.isInterface() && cu.exists()) {
					// The unit's resource is taken as an IFile and drives both the profile and
					// project lookups.
					file = (IFile) cu.getCorrespondingResource();
					setConnectionInfo(file);
					setProject(file);
					action.setEnabled(true);
				}
			} catch (JavaModelException e) {
				// Because setEnabled(true) is the last step, a JavaModelException leaves the
				// action disabled after it is logged.
				PlusUIPlugin.writeLog(e);
			}
		}
	}

	/**
	 * Returns the current selected object
	 * 
	 * @param selection
	 *            the selection
	 * @return the object associated with the first node in the selection, or
	 *         null if the selection is empty
	 */
	protected Object getSelection(ISelection selection) {
		// Returns the first element of a structured selection, or null for a null or
		// non-structured selection.
		if (selection == null)
			return null;
		Object result = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			Iterator i = es.iterator();
			if (i.hasNext())
				result = i.next();
		}
		return result;
	}


	protected void setConnectionInfo(IFile file) {
		// The profile comes from the project that contains the file, not from the file itself.
		conProfile = ProjectHelper
				.getConnectionProfile(file.getProject());
	}

	protected void setProject(IFile file) {
		project = file.getProject();
	}

}
