package com.ibm.datatools.sqlj.editor;

import com.ibm.datatools.sqlj.utils.SQLJUtilities;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitDocumentProvider;
import org.eclipse.jdt.ui.text.IJavaPartitions;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;

/**
 * The document provider of the SQLJ editor: an SQLJ file's document and working copy as the Java
 * editor's, its SQLJ clauses (#sql ...;) in a partition of their own (SQLJPartitionScanner.SQLJ) in
 * the Java partitioning, so that they are shown as SQL.
 */
public class SQLJDocumentProvider extends CompilationUnitDocumentProvider {

	private static final String[] PARTITION_TYPES = { IJavaPartitions.JAVA_DOC, IJavaPartitions.JAVA_MULTI_LINE_COMMENT,
			IJavaPartitions.JAVA_SINGLE_LINE_COMMENT, IJavaPartitions.JAVA_STRING, IJavaPartitions.JAVA_CHARACTER,
			SQLJPartitionScanner.SQLJ };

	/** The SQLJ file's unit (the Java model knows no .sqlj file), made the editor's working copy. */
	protected ICompilationUnit createCompilationUnit(IFile file) {
		return SQLJUtilities.createSQLJCompilationUnit(file);
	}

	protected FileInfo createFileInfo(Object element) throws CoreException {
		FileInfo info = super.createFileInfo(element);
		if (info != null && info.fTextFileBuffer != null) {
			setupDocument(info.fTextFileBuffer.getDocument());
			// the Java editor makes working copies of primary units only
			((CompilationUnitInfo) info).fCopy.becomeWorkingCopy(null);
		}
		return info;
	}

	/**
	 * Partitions the document with the SQLJ partition scanner in the Java partitioning.
	 */
	public static void setupDocument(IDocument document) {
		if (document instanceof IDocumentExtension3) {
			IDocumentPartitioner partitioner = new FastPartitioner(new SQLJPartitionScanner(), PARTITION_TYPES);
			((IDocumentExtension3) document).setDocumentPartitioner(IJavaPartitions.JAVA_PARTITIONING, partitioner);
			partitioner.connect(document);
		}
	}
}
