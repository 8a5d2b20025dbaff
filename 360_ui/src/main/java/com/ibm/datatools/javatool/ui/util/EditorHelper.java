package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.ui.actions.SQLAnalyzer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorPart;

public class EditorHelper {

	/**
	 * Get the editor part's current selection
	 * @param fTargetPart
	 * @return the current ITextSelection
	 */
	public static ITextSelection getSelection(IEditorPart fTargetPart)
	{
		// Get current selection
		ISelectionProvider selProvider = EditorHelper.getSelectionProvider(fTargetPart);
		// A null provider yields null; a provider whose selection is not an ITextSelection makes
		// the cast below throw ClassCastException.
		if (selProvider != null)
		{
			return (ITextSelection) selProvider.getSelection();
		}
		return null;
	}

	/**
	 * Get the editor part's current selection provider
	 * @param fTargetPart
	 * @return the current ISelectionProvider
	 */
	public static ISelectionProvider getSelectionProvider(IEditorPart fTargetPart)
	{
		// Throws NullPointerException when fTargetPart is null; no null check is made here.
		return fTargetPart.getEditorSite().getSelectionProvider();
	}
	
	/**
	 * Determine where in the java file an embedded SQL statement can be
	 * inserted. If the analyzer does not find a valid insert point, the
	 * InsertPoint data inside the analyzer object will be <code>null</code>.
	 * @param fTargetPart
	 * @return the SQLAnalyzer for the given target part
	 */
	public static SQLAnalyzer determineInsertPosition(IEditorPart fTargetPart)
		throws CoreException
	{
		CompilationUnit rootNode = CoreUtils.parseCompilationUnit(getCompilationUnit(fTargetPart), true);
		return determineInsertPosition(fTargetPart, rootNode);
	}
	
	/**
	 * Determine where in the java file an embedded SQL statement can be
	 * inserted. If the analyzer does not find a valid insert point, the
	 * InsertPoint data inside the analyzer object will be <code>null</code>.
	 * @param fTargetPart
	 * @param rootNode
	 * @return the SQLAnalyzer for the given target part and root node
	 */
	public static SQLAnalyzer determineInsertPosition(IEditorPart fTargetPart, CompilationUnit rootNode)
		throws CoreException
	{
		// The selection is taken when this runs, so the insert point follows the caret at call
		// time; a null selection fails inside createSelection.
		SQLAnalyzer fAnalyzer = new SQLAnalyzer(createSelection(getSelection(fTargetPart)), false);
		// The analyzer is filled only by visiting the tree, so the result is read only after
		// accept returns.
		rootNode.accept(fAnalyzer);
		return fAnalyzer;
	}
	
	/**
	 * Determine the project of the given java file.
	 * @param fTargetPart
	 */
	public static IProject determineProject(IEditorPart fTargetPart)
			throws JavaModelException {
		ICompilationUnit cu = getCompilationUnit(fTargetPart);
		// A null working copy means the input is not a Java file known to the working copy
		// manager, and null is returned instead.
		if (cu != null)
			return cu.getCorrespondingResource().getProject();

		return null;
	}
	
	protected static Selection createSelection(ITextSelection selection) {
		// Turns an offset and length, e.g. offset 120 and length 0 for a bare caret, into a DOM
		// Selection of that range.
		return Selection.createFromStartLength(selection.getOffset(), selection.getLength());
	}
	
	/**
	 * Get the compilation unit for the given target part
	 * @param fTargetPart
	 * @return the current ICompilationUnit
	 */
	public static ICompilationUnit getCompilationUnit(IEditorPart fTargetPart)
	{
		ICompilationUnit cu = null;
		// Yields null when the editor input has no working copy.
		cu = JavaPlugin.getDefault().getWorkingCopyManager().getWorkingCopy(fTargetPart.getEditorInput());
		return cu;
	}

}
