/*
 * Builds a one-branch tree for a single slice result and shows it in the analysis view. From the
 * enclosing AST node it derives the SQL text, project, package, file path, file name and line. It
 * wraps the slice in a SliceRootNode and nests it in an SQL node under source, package and project
 * nodes inside a fresh ProjectNodeSet. It then opens the analysis view, clears the old input and
 * sets the new set as input.
 */
package com.ibm.datatools.javatool.analysis.ui.util;

import com.ibm.datatools.javatool.analysis.ASTUtils;
import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;
import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.nodes.PackageNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNodeSet;
import com.ibm.datatools.javatool.analysis.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceRootNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.analysis.ui.views.AnalysisView;
import com.ibm.datatools.javatool.ui.DataUIPlugin;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class AnalyzerTreeHelper {

	public static void populateSliceTree(
			ASTNode node, 
			DatabaseColumnSlicing.Slice sliceRoot,
			ASTNode parentNode,
			boolean isPrivate)
	{		
		ProjectNodeSet projectSet = new ProjectNodeSet();

		// The enclosing node's toString form becomes the SQL line shown in the tree.
		String sqlLine = parentNode.toString();

		// The cast requires parentNode to sit in a tree rooted at a CompilationUnit, and that
		// unit's Java element must be non-null for the project lookup that follows.
		CompilationUnit cu = (CompilationUnit)parentNode.getRoot();

		IJavaElement javaElement= cu.getJavaElement();

		IJavaProject javaProject = javaElement.getJavaProject();
		String projectName = javaProject.getElementName();
		// A unit in the default package has no package declaration, so its package becomes the
		// empty string.
		String packageStr = (cu.getPackage() == null) ? "" : cu.getPackage().getName().toString();

		String filePath = ASTUtils.getContainingFile(cu);
		// Keeps the text after the last slash, e.g. "src/a/B.java" gives "B.java"; a path with no
		// slash stays whole because lastIndexOf returns -1 and the substring starts at 0.
		String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);

		int startPos = parentNode.getStartPosition();
		// The line number comes from the enclosing node's start offset, not from the slice node.
		int lineNumber = ASTUtils.getLineNumber(parentNode, startPos);

		SliceRootNode sliceRootNode = new SliceRootNode(node, sliceRoot, isPrivate);

		SQLNode sqlNode = new SQLNode(sqlLine,	fileName, packageStr, projectName, filePath, lineNumber,sliceRootNode,  isPrivate);	
		SourceNode sourceNode = new SourceNode(fileName, sqlNode);

		PackageNode packageNode = new PackageNode(packageStr, sourceNode);
		ProjectNode projectNode = new ProjectNode(projectName, packageNode);
		// A new set is built on each call, so the view shows only the latest slice.
		projectSet.addChild(projectNode);                           

		IWorkbenchWindow window = AnalysisUIPlugin.getActiveWorkbenchWindow();
		IWorkbenchPage page= window.getActivePage();        					
		try {
			AnalysisView analysisView = (AnalysisView)page.showView("com.ibm.datatools.javatool.analysis.ui.views.AnalysisView");
			if (analysisView != null) {	
				//Need to reset current tree elements since expand and collapse elements show otherwise
				analysisView.getAnalysisViewer().getTreeViewer().setInput(null);

				//set view input to be new Sources list produced
				analysisView.setInput(projectSet);	
				// Expands the new tree six levels deep so the nested nodes are visible without
				// manual expansion.
				analysisView.getAnalysisViewer().getTreeViewer().expandToLevel(6);
			}
		} catch (PartInitException e) {
			// If the view cannot be opened, the error is only logged and the built tree is
			// discarded.
			DataUIPlugin.writeLog(e);
		}    				
	}
	
}
