/*
 * Customizes the SQLX editor's source viewer with a filtered annotation hover and a content
 * formatter. The hover shows only annotations that isShowInVerticalRuler accepts. The formatter
 * works on the "__sql_partitioning" partitioning and picks a strategy by partition type:
 * upper-casing for default-type text, statement formatting for statement partitions. The editor
 * passed to the constructor is kept so each new statement strategy can be built with it.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.editor;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.core.sqlxeditor.extensions.sql.SQLX2StatementFormattingStrategy;
import com.ibm.datatools.core.sqlxeditor.extensions.sql.SQLX2UpperCaseFormattingStrategy;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewerConfiguration;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.DefaultAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;

public class SQLXSourceViewerConfiguration2 extends SQLXSourceViewerConfiguration {

	/**
	 * Partitions of this type, under "__sql_partitioning", get the statement strategy, so the
	 * partitioner must emit exactly this name.
	 */
	static final String SQL_STATEMENT_CONTENT_TYPE = "__sql_statement_content_type";
	private SQLXEditor2 fEditor2;

    public SQLXSourceViewerConfiguration2(SQLXEditor2 editor2) {
        super(editor2);
        fEditor2 = editor2;
    }
    
    public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
        // A new hover is built on each call, and it filters annotations through this
        // configuration's ruler rule.
        return new DefaultAnnotationHover() {
            protected boolean isIncluded(Annotation annotation) {
                return isShowInVerticalRuler(annotation);
            }
        };
    }
    
    /* (non-Javadoc)
     * Method declared on SourceViewerConfiguration
     */
    public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
        
        // A new formatter is built on each call, so strategies are not shared between viewers.
        ContentFormatter formatter = new ContentFormatter();
        
        formatter.setDocumentPartitioning("__sql_partitioning");
        
        // Text in default-type partitions, the parts outside statement partitions, is handled by
        // this strategy.
        IFormattingStrategy uppercaseStrategy     = new SQLX2UpperCaseFormattingStrategy();
        formatter.setFormattingStrategy(uppercaseStrategy, IDocument.DEFAULT_CONTENT_TYPE);
        
        IFormattingStrategy statementStrategy     = new SQLX2StatementFormattingStrategy(fEditor2);
        formatter.setFormattingStrategy(statementStrategy, SQL_STATEMENT_CONTENT_TYPE);
        
        return formatter;
    }    

}
