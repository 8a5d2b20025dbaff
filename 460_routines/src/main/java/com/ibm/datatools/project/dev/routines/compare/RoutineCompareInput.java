/*
 * Drives a compare editor on two routine nodes picked in a selection. isEnabled and setSelection
 * accept only a selection of exactly two routine nodes. setSelection stores them as left and
 * right, which initializeCompareConfiguration and prepareInput then read, so it must be called
 * first. prepareInput takes SQL routines through their source text, written to dot-prefixed files
 * beside each routine's file, and other languages through their Java source files. It then runs a
 * two-way Differencer on the two resources, which stay in the fields for the caller to fetch and
 * delete.
 */
package com.ibm.datatools.project.dev.routines.compare;

import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.db.models.db2.DB2Source;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The input of a compare editor on two routines of data development projects. SQL routines are compared by their
 * source text, written to two hidden files of their projects (getLeftResource/getRightResource, which the caller
 * deletes when the editor closes); Java routines by their Java source files.
 */
public class RoutineCompareInput extends CompareEditorInput {

	/**
	 * getLanguage folds any language starting with this prefix, in any case, to this value. For
	 * example "sqlpl" upper-cases to "SQLPL" and is reported as "SQL".
	 */
	private static final String SQL = "SQL"; //$NON-NLS-1$

	private IRoutineNode left;
	private IRoutineNode right;
	/**
	 * Set only by prepareInput; null until then.
	 */
	private IResource leftResource;
	private IResource rightResource;

	public RoutineCompareInput(CompareConfiguration configuration) {
		super(configuration);
	}

	/**
	 * Enabled on exactly two routines of the same language.
	 */
	public boolean isEnabled(ISelection selection) {
		IRoutineNode[] nodes = routines(selection);
		// The languages must match ignoring case: "Java" with "JAVA" enables, but "SQL" with
		// "SQLPL" does not. A routine with no model or language on the left disables it.
		return nodes != null && language(nodes[0]) != null && language(nodes[0]).equalsIgnoreCase(language(nodes[1]));
	}

	public void setSelection(ISelection selection) {
		IRoutineNode[] nodes = routines(selection);
		// A selection that is not two routine nodes leaves any earlier left and right unchanged.
		if (nodes != null) {
			left = nodes[0];
			right = nodes[1];
		}
	}

	public void initializeCompareConfiguration() {
		CompareConfiguration cc = getCompareConfiguration();
		if (left != null && right != null) {
			cc.setLeftLabel(left.getDisplayName());
			cc.setRightLabel(right.getDisplayName());
			setTitle(left.getDisplayName() + " - " + right.getDisplayName()); //$NON-NLS-1$
		}
	}

	/** The language of the routines compared ("SQL", "Java" ...). */
	public String getLanguage() {
		String lang = left == null ? null : language(left);
		return lang != null && lang.toUpperCase().startsWith(SQL) ? SQL : lang;
	}

	public IResource getLeftResource() {
		return leftResource;
	}

	public IResource getRightResource() {
		return rightResource;
	}

	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			// Every language other than the SQL family takes the Java source path.
			if (SQL.equals(getLanguage())) {
				leftResource = sourceFile(left, "left"); //$NON-NLS-1$
				rightResource = sourceFile(right, "right"); //$NON-NLS-1$
			} else {
				leftResource = javaSource(left);
				rightResource = javaSource(right);
			}
		} catch (CoreException e) {
			// CoreException is wrapped because prepareInput may throw only these checked types.
			throw new InvocationTargetException(e);
		}
		return new Differencer().findDifferences(false, monitor, null, null, new ResourceNode(leftResource),
				new ResourceNode(rightResource));
	}

	private static IRoutineNode[] routines(ISelection selection) {
		// The size is checked first, so the two array reads below always have two items.
		if (!(selection instanceof IStructuredSelection) || ((IStructuredSelection) selection).size() != 2) {
			return null;
		}
		Object[] items = ((IStructuredSelection) selection).toArray();
		if (!(items[0] instanceof IRoutineNode) || !(items[1] instanceof IRoutineNode)) {
			return null;
		}
		return new IRoutineNode[] { (IRoutineNode) items[0], (IRoutineNode) items[1] };
	}

	private static String language(IRoutineNode node) {
		Routine routine = node.getRoutine();
		return routine == null ? null : routine.getLanguage();
	}

	/** A hidden file beside the routine's file holding the routine's source text. */
	private static IFile sourceFile(IRoutineNode node, String side) throws CoreException {
		IResource res = ((INodeObject) node).getResource();
		Routine routine = node.getRoutine();
		// A routine with no source or no body is written as an empty file, so the compare still
		// runs.
		String body = routine.getSource() == null || routine.getSource().getBody() == null ? "" : routine.getSource().getBody(); //$NON-NLS-1$
		// For a routine file "P1.spsql" on the left side, this gives ".P1.spsql.left.sql" in the
		// same folder. The side suffix keeps the two files apart when both routines share a
		// folder.
		IFile file = res.getParent().getFile(new org.eclipse.core.runtime.Path("." + res.getName() + "." + side + ".sql")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		byte[] bytes;
		try {
			// The text is encoded in the folder's default charset. If Java does not know that
			// charset name, the platform default is used instead.
			bytes = body.getBytes(file.getParent().getDefaultCharset());
		} catch (UnsupportedEncodingException e) {
			bytes = body.getBytes();
		}
		// A file left from an earlier compare is overwritten with force on and no local history
		// kept.
		if (file.exists()) {
			file.setContents(new ByteArrayInputStream(bytes), true, false, null);
		} else {
			file.create(new ByteArrayInputStream(bytes), true, null);
		}
		return file;
	}

	/** The routine's Java source file, or its own file when it has none. */
	private static IResource javaSource(IRoutineNode node) {
		IResource res = ((INodeObject) node).getResource();
		Routine routine = node.getRoutine();
		if (routine != null && routine.getSource() instanceof DB2Source) {
			String fileName = ((DB2Source) routine.getSource()).getFileName();
			// The DB2Source file name is resolved from the project root and used only if that file
			// exists.
			if (fileName != null && res.getProject().getFile(fileName).exists()) {
				return res.getProject().getFile(fileName);
			}
		}
		return res;
	}
}
