package com.ibm.datatools.sqlj.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jdt.ui.text.IJavaPartitions;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextUtilities;
import org.junit.jupiter.api.Test;

/**
 * An SQLJ file's document as the SQLJ editor gets it: each SQLJ clause, from #sql to the semicolon
 * that ends it (not one inside its braces or a string), is a partition of its own in the Java
 * partitioning; the Java around it stays Java.
 */
class SQLJDocumentProviderTest {

	@Test
	void sqljClausesArePartitionsOfTheirOwn() throws Exception {
		String clause = "#sql [ctx] { UPDATE EMP SET NOTE = ';' WHERE ID = :id };"; //$NON-NLS-1$
		String source = "class A {\n  void m() {\n    " + clause + "\n    int sql = 1;\n  }\n}\n"; //$NON-NLS-1$ //$NON-NLS-2$
		IDocument document = new Document(source);
		SQLJDocumentProvider.setupDocument(document);

		ITypedRegion[] partitions = TextUtilities.computePartitioning(document, IJavaPartitions.JAVA_PARTITIONING, 0,
				document.getLength(), false);
		ITypedRegion sqlj = null;
		for (ITypedRegion region : partitions) {
			if (SQLJPartitionScanner.SQLJ.equals(region.getType())) {
				assertEquals(null, sqlj);
				sqlj = region;
			}
		}
		assertEquals(source.indexOf(clause), sqlj.getOffset());
		assertEquals(clause, document.get(sqlj.getOffset(), sqlj.getLength()));
	}
}
