/*
 * Hooks SQL checking into the JDT build for projects that exist and carry the data nature. Because
 * it declares itself an annotation processor, the builder hands it each round's files in
 * processAnnotations. That method reads the plugin severity preference and resolves one connection
 * for the project of the first file. It then runs a fresh SQLASTVisitor over each parsed file and
 * records any problems the visitor collects on that file's build context.
 */
package com.ibm.datatools.javatool.core.compiler;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.compiler.BuildContext;
import org.eclipse.jdt.core.compiler.CategorizedProblem;
import org.eclipse.jdt.core.compiler.CompilationParticipant;
import org.eclipse.jdt.core.compiler.ReconcileContext;
import org.eclipse.jdt.core.dom.CompilationUnit;

/**
 * Validates SQL strings found in the Java sources of projects with the data nature during a build.
 */
public class DataCompilationParticipant extends CompilationParticipant {

	public DataCompilationParticipant() {
	}

	@Override
	public boolean isActive(IJavaProject javaProject) {
		IProject project = javaProject.getProject();
		// The exists check comes first, so a project that is gone yields false without its nature
		// being looked up.
		if ((project.exists() && ProjectHelper.projectHasDataNature(project))) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void reconcile(ReconcileContext context) {
	}

	@Override
	public void buildStarting(BuildContext[] files, boolean isBatch) {
	}

	@Override
	public boolean isAnnotationProcessor() {
		// Returning true is what makes the builder call processAnnotations; reconcile and
		// buildStarting are empty, so this class adds no checking during reconcile.
		return true;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void processAnnotations(BuildContext[] files) {
		// An empty round has no file to take the project from, so the files[0] access below
		// depends on this guard.
		if (files.length <= 0) {
			return;
		}
		int sqlErrorSeverity = DataCorePlugin.getDefault().getPluginPreferences().getInt("sqlErrorSeverity");
		// 2 means SQL checking is switched off
		if (sqlErrorSeverity == 2) {
			return;
		}
		// Every file of the round is treated as belonging to the first file's project; its
		// connection is resolved once and shared by all visitors.
		IProject project = files[0].getFile().getProject();

		IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project, true);
		ConnectionInfo conInfo = CoreUtils.getConnectionInfo(conProfile);
		for (int i = 0; i < files.length; i++) {
			ICompilationUnit cu = JavaCore.createCompilationUnitFrom(files[i].getFile());
			CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);

			// A new visitor per file keeps its problem list and one-time warning flags limited to
			// that file.
			SQLASTVisitor sqlASTVisitor = new SQLASTVisitor(project, conInfo, files[i].getFile().getName()
					.toCharArray(), astCu, cu);
			astCu.accept(sqlASTVisitor);
			ArrayList<CategorizedProblem> errorList = sqlASTVisitor.getErrorList();
			if (!errorList.isEmpty()) {
				CategorizedProblem[] prblms = errorList.toArray(new CategorizedProblem[errorList.size()]);
				files[i].recordNewProblems(prblms);
			}
		}

	}

}
