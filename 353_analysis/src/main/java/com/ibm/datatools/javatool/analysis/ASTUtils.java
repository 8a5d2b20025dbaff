package com.ibm.datatools.javatool.analysis;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.compiler.IProblem;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.internal.corext.dom.GenericVisitor;

/**
 * General utility functions for dealing with ASTs

 */
public class ASTUtils 
{
	
	/**
	 * Orders nodes by start offset; for equal starts the longer (enclosing) node sorts first, so
	 * parents precede the children that share their start.
	 */
	private static class ASTPosComparator implements Comparator<ASTNode> {

		public int compare(ASTNode o1, ASTNode o2) {
			// The int subtractions can only overflow for offsets near Integer.MAX_VALUE, which
			// source positions do not reach.
			if (o1 == o2)
				return 0;
			else if (o1.getStartPosition() == o2.getStartPosition())
				return o2.getLength() - o1.getLength();
			else 
				return o1.getStartPosition() - o2.getStartPosition();
		}
		
	}
	
	public static ASTPosComparator POS_COMPARE = new ASTPosComparator();
	
	public static final int TAB_SIZE = 4;
	

	/**
	 * Get a String path for the file that contains the AST
	 */
	public static String getContainingFile(ASTNode node) {
		CompilationUnit root = (CompilationUnit)node.getRoot();
		IJavaElement je = root.getJavaElement();
		if (je == null)
			return null;
		
		// Workspace paths look like /Project/pkg/File.java; cutting at the second slash drops the
		// project segment, giving pkg/File.java.
		String s = je.getPath().toString();
		return s.substring(s.indexOf('/', 1) + 1);
	}
	
	
	/**
	 * Get a line number for an offset in an AST
	 */
	public static int getLineNumber(ASTNode node,
			                    int position)
	{
		CompilationUnit root = (CompilationUnit)node.getRoot();
		return root.getLineNumber(position);
	}
	
	/**
	 * Get a column number for an offset in an AST
	 */
	public static int getColumnNumber(ASTNode node,
			                      int position)
	{
		CompilationUnit root = (CompilationUnit)node.getRoot();
		return root.getColumnNumber(position);
	}
	
	/**
	 * Get a line number for an AST node
	 */
	public static int getStartLineNumber(ASTNode node)
	{
		return getLineNumber(node, node.getStartPosition());
	}
	
	/**
	 * Get a line number for an AST node
	 */
	public static int getEndLineNumber(ASTNode node)
	{
		// The end offset is one past the last character, so a node ending with a newline may
		// report the following line.
		return getLineNumber(node, node.getStartPosition() + node.getLength());
	}
	
	
	/**
	 * Functor that can be applied to ASTs to find a {@link ASTNode} that
	 * contains a specified character offset.
	 *
	 */
	private static final class PositionFinder extends GenericVisitor 
	{
		private ArrayList<ASTNode> matches = new ArrayList<ASTNode>();
		/**
		 * Offsets are zero-based, so -1 is never matched by visitNode before the constructor sets
		 * the real position.
		 */
		private int position = -1;
		
		public PositionFinder(int position)
		{
			super();
			this.position = position;
		}
		
		public boolean visitNode(ASTNode node)
		{
			// if the source region of this node surrounds the position, add
			// it to the list of matching nodes
			int start = node.getStartPosition();
			// Both ends are inclusive, so a position just after a node's last character still
			// matches it; neighbours touching at that offset can both match.
			if ((start <= position) &&
				(start + node.getLength() >= position))
			{
				this.matches.add(node);
				// Returning false prunes the subtree: a child lies inside its parent, so it cannot
				// contain the position if the parent does not.
				return true;
			}
			
			return false;
		}
		
		public ASTNode getMatch()
		{
			// Nodes are added in pre-order, so the last match is the deepest node enclosing the
			// position; null when nothing encloses it.
			return this.matches.isEmpty()
				   ? null
				   : this.matches.get(this.matches.size() - 1);
		}
		
		public List<ASTNode> getMatches()
		{
			return this.matches;
		}
	}
	
	/**
	 * Find the first (outermost) node in an AST that exactly covers the
	 * source code interval corresponding to the specified query text
	 */
	public static ASTNode getNode(CompilationUnit root, 
			                      int startPosition, int endPosition)
	{
		PositionFinder search = new PositionFinder(startPosition);
		root.accept(search);
		
		List<ASTNode> matches = search.getMatches();
		// Matches are in pre-order, so the first exact span hit is the outermost node with that
		// range.
		for (ASTNode node : matches)
		{
			int pos = node.getStartPosition();
			int endPos = pos + node.getLength();
			// FIXME: does this really need to match exactly?
			if ((pos == startPosition) && (endPos == endPosition))
				return node;
		}
		
		return null;
	}
	
	
	/**
	 * Find the lowest level AST node that surrounds the specified
	 * line/column in source.
	 */
	public static ASTNode findNode(CompilationUnit root,
								   int line, int column)
	{
		// Converting line/column to an offset depends on the column convention of the caller; see
		// the tab adjustment methods below.
		int position = root.getPosition(line, column);
		PositionFinder search = new PositionFinder(position);
		root.accept(search);
		
		ASTNode match = search.getMatch();
		
		return match;
	}
	
	/**
	 * Find a method call expression that surrounds the source line/column
	 */
	public static MethodInvocation findMethodInvocation(CompilationUnit root,
			                                            int line, int column)
	{
		ASTNode match = findNode(root, line, column);
		
		// A click on a method name yields the SimpleName; it is only mapped to the call when it is
		// the call's name, not an argument or receiver.
		if (match instanceof SimpleName)
		{
			ASTNode parent = match.getParent();
			if (parent instanceof MethodInvocation)
			{
				MethodInvocation mi = (MethodInvocation)parent;
				if (mi.getName() == match)
					return mi;
			}
		}
		else if (match instanceof MethodInvocation)
			return (MethodInvocation)match;
		
		return null;
		
	}
	
	/**
	 * Some IDE components have access only to the column number
	 * of a statement to indicate where the statement is located.  
	 * Oddly, these column numbers
	 * sometimes treat a tab character as 4 character positions, and and
	 * sometimes they treat it as one.  This has to do with whether
	 * or not you believe that character indentation is aligned to
	 * tabstops, or more precisely, how many spaces a tab represents.
	 * This method translates a character offset that interprets tabs
	 * as one character to a character offset interpreting that
	 * character position includes tabs that represent four spaces.
	 */
	public static int adjustColumnActualToVisual(CompilationUnit root,
			  int line, int column)
	{
		// Class files and other non-source roots have no editable buffer, so the column is
		// returned unchanged.
		if (!(root.getTypeRoot() instanceof ICompilationUnit))
			return column;
		
		ICompilationUnit cu = (ICompilationUnit)root.getTypeRoot();
		
		int lineStart = root.getPosition(line, 0);
		
		int result = column;
		try {
			// Each tab before the column adds three extra visual positions; e.g. column 2 after
			// two tabs becomes 2 + 2*3 = 8.
			for (int p = 0; p < column; p++)
			{
				if (cu.getBuffer().getChar(lineStart + p) == '\t')
					result += (TAB_SIZE - 1);
			}
		} catch (JavaModelException e) {}

		return result;
	}
	

	/**
	 * Some IDE components have access only to the column number
	 * of a statement to indicate where the statement is located.  
	 * Oddly, these column numbers
	 * sometimes treat a tab character as 4 character positions, and and
	 * sometimes they treat it as one.  This has to do with whether
	 * or not you believe that character indentation is aligned to
	 * tabstops, or more precisely, how many spaces a tab represents.
	 * This method translate a character offset interpreting that
	 * character position includes tabs that represent four spaces
	 * to a character offset that interprets tabs as one character.
	 * This means that there are more actual characters between the
	 * beginning of a line and a character ahead of it if it is preceded
	 * by a tab character.
	 */
	public static int adjustColumnVisualToActual(CompilationUnit root,
			  int line, int column)
	{
		if (!(root.getTypeRoot() instanceof ICompilationUnit))
			return column;

		ICompilationUnit cu = (ICompilationUnit)root.getTypeRoot();

		int lineStart = root.getPosition(line, 0);

		int result = column;
		try {
			// The bound is the shrinking result, so scanning stops once the remaining visual width
			// is used up; e.g. visual 8 after two tabs: p=0 gives 5, p=1 gives 2, loop ends,
			// actual 2.
			for (int p = 0; p < result; p++)
			{
				if (cu.getBuffer().getChar(lineStart + p) == '\t')
					result -= (TAB_SIZE - 1);
			}
		} catch (JavaModelException e) {}

		return result;
	}


	private static String problemsToString(IProblem[] problems) {
		StringBuffer res = new StringBuffer("[");
		for (int i=0; i < problems.length; i++) {
			if (i > 0)
				res.append(",");
			res.append(problems[i]);
		}
		res.append("]");
		return res.toString();
	}
	
	/**
	 * Build a Java AST for a String containing java code
	 * where type binding information is desired.
	 */
	public static CompilationUnit parseString(String source)
	{
		// Without a project or unit name the bindings requested here can only resolve against what
		// the parser finds on its own.
		ASTParser parser = ASTParser.newParser(AST.JLS3);

	    parser.setSource(source.toCharArray());
	    parser.setResolveBindings(true);

	    CompilationUnit result = (CompilationUnit)parser.createAST(null);

		IProblem[] problems = result.getProblems();
		if (problems != null && problems.length > 0) {
			// Any problem reported by the parser, warnings included, aborts with the problem list
			// as the message.
			throw new RuntimeException(problemsToString(problems));
		}

		return result;
	}
	
	
	/**
	 * Given a workspace path for a java source root and a filesystem
	 * path to a java source file of the form PACKAGE/CLASS.java,
	 * return an AST for that java class.
	 */
	public static CompilationUnit parseFile(String workspacePath, 
			                                String filePath)
	{
		// The first segment is the project; with no slash the root path is empty, meaning the
		// project itself.
		int projEnd = workspacePath.indexOf('/');
		String project = (projEnd == -1) ? workspacePath : workspacePath.substring(0, projEnd);
		String path = (projEnd == -1) ? "" : workspacePath.substring(projEnd + 1);

		// With no slash the file is in the default package, named by the empty string.
		int pkgEnd = filePath.lastIndexOf('/');
		String package_name = (pkgEnd == -1) ? "" : filePath.substring(0, pkgEnd).replace('/', '.');
		String filename = filePath.substring(pkgEnd + 1);
		
		return parseFile(project, path, package_name, filename);
	}
	
	/**
	 * Given a project name, a project-relative path to a java source root,
	 * a package name and a file name, return an AST for that java class.
	 */
	public static CompilationUnit parseFile(String project, String path,
			                                String package_name, String filename)
	{
		try {
	 		IPackageFragmentRoot root = getPackageFragmentRoot(project, path);			
			IPackageFragment pkg = (root == null) ? null : root.getPackageFragment(package_name);
			ICompilationUnit sourceUnit = (pkg == null) ? null : pkg.getCompilationUnit(filename);

			return parseCompilationUnit(sourceUnit);
		} catch (JavaModelException e) {
			return null;
		}			
	}

	
	
	public static CompilationUnit parseCompilationUnit(ICompilationUnit source)
	{
		if (source == null)
			return null;
		ASTParser parser = ASTParser.newParser(AST.JLS3);
		parser.setSource(source);
		parser.setResolveBindings(true);
		
		CompilationUnit result = (CompilationUnit)parser.createAST(null);
		return result;
	}
	
	private static IPackageFragmentRoot getPackageFragmentRoot(String projectName,
			String rootPath) throws JavaModelException {
		IWorkspace workspace = ResourcesPlugin.getWorkspace(); 
		IJavaProject project = JavaCore.create(workspace.getRoot().getProject(projectName));
		try {
			// Refreshing picks up files changed on disk outside the workspace before the roots are
			// listed; if refresh fails no root is returned.
			project.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e1) {
			return null;
		}
		// find the workspace-local source root whose project-relative path matches
		Path path = new Path(rootPath);
		IPackageFragmentRoot[] roots = project.getPackageFragmentRoots();
		for (int i = 0; i < roots.length; i++)
		{
			IPackageFragmentRoot root = roots[i];
			// External roots, such as jars outside the workspace, are skipped so only
			// project-local source folders match.
			if (!root.isExternal() && root.getUnderlyingResource().getProjectRelativePath().equals(path))
				return root;
		}
		return null;
	}

}
