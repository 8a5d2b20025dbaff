/*
 * Hooks SQL checking into JDT reconciling for projects that carry the data nature. isActive
 * decides per project whether the participant runs at all. reconcile builds a SQLASTUIVisitor over
 * the reconciled AST, using the project's connection info, and walks the tree. It then syncs the
 * editor's SQL annotations and hands any collected problems back to the reconcile context under
 * the sqlproblem marker type. The build and annotation-processing callbacks do nothing.
 */
package com.ibm.datatools.javatool.ui.compiler;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.BuildContext;
import org.eclipse.jdt.core.compiler.CategorizedProblem;
import org.eclipse.jdt.core.compiler.CompilationParticipant;
import org.eclipse.jdt.core.compiler.ReconcileContext;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class is the main entry point for current pureQuery compile enhancements.
 * 
 *
 */
public class DataUICompilationParticipant extends CompilationParticipant{


	public boolean isActive(IJavaProject javaProject) {
		IProject project = javaProject.getProject();
		// Returns true only when the project exists and has the data nature; a missing project
		// returns false before the nature is checked.
		if (project.exists() && ProjectHelper.projectHasDataNature(project)) {
			return true;
		}
		return false;
	}

	public void buildStarting(BuildContext[] files, boolean isBatch) {
	}
	
	public void reconcile(ReconcileContext context) {
		try {
			// The AST comes from the reconcile context, so it reflects the working copy being
			// edited rather than the saved file.
			CompilationUnit ast = context.getAST3();
			char[] fileName;
			IProject project= null;
			ICompilationUnit cu= context.getWorkingCopy();
			// Compute what kind of editor input to use
			FileEditorInput input = new FileEditorInput((IFile)cu.getResource());
			try {
				IResource res = cu.getCorrespondingResource();
				// With no backing resource there is no project to read the connection from, so
				// reconcile ends without reporting any problems.
				if (res == null) { 
					return; // should not happen
				}
				project= res.getProject();
				fileName = new String(cu.getCorrespondingResource().getName()).toCharArray();
			} catch (JavaModelException e) {
				return;
			}
			
			ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(project, false);
			
			SQLASTUIVisitor sqlASTVisitor = new SQLASTUIVisitor(project, conInfo, fileName, ast, input);
			ast.accept(sqlASTVisitor);
			// updateAnnotations must run after accept, because it reads the SQL positions that the
			// traversal collected.
			sqlASTVisitor.updateAnnotations();
			
			ArrayList<CategorizedProblem> errorList = sqlASTVisitor.getErrorList();
			
			// Problems are put only when at least one was found, so for a file with no SQL errors
			// nothing is handed to the context.
			if(!errorList.isEmpty()){
				CategorizedProblem[] prblms = (CategorizedProblem[]) errorList.toArray(new CategorizedProblem[errorList.size()]);
				context.putProblems("com.ibm.datatools.javatool.core.sqlproblem", prblms); //$NON-NLS-1$
			}
			
			return;
		} catch (JavaModelException e) {
			DataUIPlugin.writeLog(e);
		}
	}

	public boolean isAnnotationProcessor() {
		return false;
	}


	public void processAnnotations(BuildContext[] files) {
	}

}
