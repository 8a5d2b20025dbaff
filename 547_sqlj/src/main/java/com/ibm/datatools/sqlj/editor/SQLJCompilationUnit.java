package com.ibm.datatools.sqlj.editor;

import com.ibm.datatools.sqlj.SQLJPlugin;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.WorkingCopyOwner;
import org.eclipse.jdt.internal.core.CompilationUnit;
import org.eclipse.jdt.internal.core.PackageFragment;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.rules.FastPartitioner;

/**
 * The Java model's view of an SQLJ file (.sqlj): a compilation unit whose file has the SQLJ extension and whose
 * SQLJ clauses (#sql ... ;) are read as blanks of the same length, so that the Java compiler and the Java model
 * see the rest of the file as Java, at the offsets it has in the file.
 */
public class SQLJCompilationUnit extends CompilationUnit {

	private static final String[] PARTITION_TYPES = { SQLJPartitionScanner.SQLJ };

	public SQLJCompilationUnit(PackageFragment parent, String name, WorkingCopyOwner owner) {
		super(parent, name, owner);
	}

	/** A valid SQLJ unit is a .sqlj file whose base name makes a valid Java compilation unit name. */
	protected IStatus validateCompilationUnit(IResource resource) {
		String name = getElementName();
		int dot = name.lastIndexOf('.');
		if (dot < 0 || !"sqlj".equalsIgnoreCase(name.substring(dot + 1))) { //$NON-NLS-1$
			return new Status(IStatus.ERROR, SQLJPlugin.PLUGIN_ID, name);
		}
		String javaName = name.substring(0, dot) + ".java"; //$NON-NLS-1$
		IStatus status = JavaConventions.validateCompilationUnitName(javaName, JavaCore.VERSION_1_8, JavaCore.VERSION_1_8);
		return status.getSeverity() == IStatus.ERROR ? status : Status.OK_STATUS;
	}

	/** The file's text with its SQLJ clauses blanked (line breaks kept). */
	public char[] getContents() {
		char[] contents = super.getContents().clone();
		Document document = new Document(new String(contents));
		FastPartitioner partitioner = new FastPartitioner(new SQLJPartitionScanner(), PARTITION_TYPES);
		partitioner.connect(document);
		try {
			for (ITypedRegion region : partitioner.computePartitioning(0, document.getLength())) {
				if (SQLJPartitionScanner.SQLJ.equals(region.getType())) {
					for (int i = region.getOffset(); i < region.getOffset() + region.getLength(); i++) {
						if (contents[i] != '\n' && contents[i] != '\r') {
							contents[i] = ' ';
						}
					}
				}
			}
		} finally {
			partitioner.disconnect();
		}
		return contents;
	}
}
