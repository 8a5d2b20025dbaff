/*
 * Pretty-prints generated Java or SQLJ routine source with the Eclipse JDT formatter, using the
 * formatter options of the current project. SQLJ text is passed through encloseSQLJInComments
 * before formatting and through removeSQLJComments afterwards. In between, the text goes into a
 * JFace document with a Java partitioner, and a multi-pass formatter runs with the Java formatting
 * strategy as its master. When no project is set, the text is not reformatted.
 */
package com.ibm.datatools.routines.core.java.cg;

import com.ibm.datatools.routines.core.cg.SPCodeMgr;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.text.JavaPartitionScanner;
import org.eclipse.jdt.internal.ui.text.java.JavaFormattingContext;
import org.eclipse.jdt.internal.ui.text.java.JavaFormattingStrategy;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.FormattingContext;
import org.eclipse.jface.text.formatter.FormattingContextProperties;
import org.eclipse.jface.text.formatter.MultiPassContentFormatter;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IPartitionTokenScanner;

public abstract class SPCodeMgrJava extends SPCodeMgr {

    protected String formatSource(String source, boolean sqlj) {
        //use beautifier to pretty print source code
        if (sqlj)
            source = encloseSQLJInComments(source);

        if (project != null) {
            //ContentFormatter requires a document partitioner to get the partition information of the document
            ContentFormatter formatter = new ContentFormatter();
            FormattingContext context = new JavaFormattingContext();
            try {
                // Sets the whole document, not a selected region, as the formatting scope.
                context.setProperty(FormattingContextProperties.CONTEXT_DOCUMENT, Boolean.TRUE);
                IJavaProject javaProject = JavaCore.create(project);
                @SuppressWarnings({ "unchecked", "rawtypes" })
                Map<String, String> options = new HashMap(javaProject.getOptions(true));
                context.setProperty(FormattingContextProperties.CONTEXT_PREFERENCES, options);

                IDocument document = new Document(source);
                String fDocumentPartitioning = "___java_partitioning"; //$NON-NLS-1$
                String[] fConfiguredTypes = new String[] { "__java_javadoc", "__java_multiline_comment", "__java_singleline_comment", "__java_string", "__java_character" }; //$NON-NLS-1$ //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$
                IPartitionTokenScanner fPartitionScanner = new JavaPartitionScanner();
                FastPartitioner partitioner = new FastPartitioner(fPartitionScanner, fConfiguredTypes);
                // The partitioner is connected and then registered under the same partitioning
                // name that the MultiPassContentFormatter below is built with, so the formatter
                // can look up the partitions.
                partitioner.connect(document, false);
                ((IDocumentExtension3)document).setDocumentPartitioner(fDocumentPartitioning, partitioner);

                MultiPassContentFormatter formatter2 = new MultiPassContentFormatter(fDocumentPartitioning, IDocument.DEFAULT_CONTENT_TYPE);
                formatter2.setMasterStrategy(new JavaFormattingStrategy());
                formatter2.format(document, context);

                // format edits the document in place, so the result is read back from it.
                source = document.get();
            }
            finally {
                // Runs even if formatting throws, so the context is always disposed.
                context.dispose();
            }
        }

        // Runs even without a project, so the SQLJ wrapping is always undone.
        if (sqlj)
            source = removeSQLJComments(source);

        return source;
    }

}
