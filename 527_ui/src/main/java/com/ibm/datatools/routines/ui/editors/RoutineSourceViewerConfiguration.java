/*
 * Configures the SQL source viewer for routine editors, extending the SQLX configuration with
 * background reconciling, an annotation hover, comment and indent prefixes, extra coloring for
 * routine partitions and a content formatter. Each factory method reads the editor back through
 * getEditor(): the reconciler is only built while that editor is editable, and the presentation
 * setup casts it to AbstractRoutineEditor. The formatter works on the same "__sql_partitioning"
 * partitioning that the routines document setup participant installs on the document.
 */
package com.ibm.datatools.routines.ui.editors;

import java.util.Iterator;

import com.ibm.datatools.routines.ui.editors.annotation.RoutineEditorAnnotationHover;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewerConfiguration;
import com.ibm.datatools.sqlxeditor.sql.SQLXStatementFormattingStrategy;
import com.ibm.datatools.sqlxeditor.sql.SQLXUpperCaseFormattingStrategy;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.formatter.ContentFormatter;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.BufferedRuleBasedScanner;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.texteditor.ITextEditor;

public class RoutineSourceViewerConfiguration extends SQLXSourceViewerConfiguration {

	public RoutineSourceViewerConfiguration(SQLXEditor editor) {
		super(editor);	
	}

	/**
	 * Returns null for a missing or read-only editor, so no reconciling runs then. Otherwise a
	 * MonoReconciler in non-incremental mode, because of the false argument, calls the strategy
	 * after typing pauses for 500 ms; the strategy ignores the regions it is given and refreshes
	 * the editor and its outline.
	 */
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		
	    ITextEditor editor = getEditor();
    	if (editor != null && editor.isEditable()) {
    		RoutinesCompositeReconcilingStrategy strategy = new RoutinesCompositeReconcilingStrategy(editor);
            MonoReconciler reconciler = new MonoReconciler(
                    strategy, false);
            reconciler.setIsAllowedToModifyDocument(true);
            reconciler.setProgressMonitor(new NullProgressMonitor());
            reconciler.setDelay(500);
            return reconciler;

		} else {
			return null;
		}
	}
	
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new RoutineEditorAnnotationHover(getEditor());
	}
	
	/**
	 * Only the default partition type gets the "//" line prefix; every other content type gets
	 * null.
	 */
	public String getDefaultPrefix(ISourceViewer sourceViewer,
			String contentType) {
		return "__dftl_partition_content_type".equals(contentType) //$NON-NLS-1$
		  ? "//" : null; //$NON-NLS-1$
	}

	/**
	 * Either a tab or four spaces counts as one indent level, which matches the tab width of 4
	 * below.
	 */
	public String[] getIndentPrefixes(ISourceViewer sourceViewer,
			String contentType) {
		return new String[] {"\t", "    "};  //$NON-NLS-1$  //$NON-NLS-2$
	}

	public int getTabWidth(ISourceViewer sourceViewer) {
		return 4;
	}
	
	/**
	 * Starts from the inherited SQLX presentation reconciler and registers a damager and repairer,
	 * backed by the editor's query code scanner, for each extra partition type the routine editor
	 * reports, so text in those partitions is colored by the same SQL scanner. With a null or
	 * empty type list the inherited reconciler comes back as it was.
	 */
	public IPresentationReconciler getPresentationReconciler(
			ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = (PresentationReconciler) super.getPresentationReconciler(sourceViewer);
		
		// The cast assumes the configuration was built for an AbstractRoutineEditor; any other
		// SQLXEditor type throws ClassCastException here.
		AbstractRoutineEditor editor = (AbstractRoutineEditor) getEditor();
		if ((editor.getExternalPartitionTypes() != null) && 
			(editor.getExternalPartitionTypes().size() > 0)) {
			// One DefaultDamagerRepairer instance is shared by all the extra partition types.
			DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getEditor().getQueryCodeScanner());
			
			for(Iterator it = editor.getExternalPartitionTypes().iterator(); it.hasNext(); )
			{
				String type = (String)it.next();
				reconciler.setDamager(dr, type);
				reconciler.setRepairer(dr, type);
	        	reconciler.setDamager(dr, type);
	        	reconciler.setRepairer(dr, type);
			}
			
			return reconciler;
		}
		return reconciler;
	}
	
	/**
	 * Builds a formatter over the "__sql_partitioning" partitioning: text in the default partition
	 * type goes through the upper-case strategy, while SQL statement partitions go through a
	 * routine statement strategy that is handed the SQLX statement strategy to work with.
	 */
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		ContentFormatter formatter = new ContentFormatter();
        
		formatter
                .setDocumentPartitioning("__sql_partitioning"); //$NON-NLS-1$
        
		/* Configure the formatter for the default partition type */
        IFormattingStrategy sqlFormattingStrategy = new SQLXUpperCaseFormattingStrategy();
        formatter.setFormattingStrategy(sqlFormattingStrategy,
                "__dftl_partition_content_type"); //$NON-NLS-1$
        
        // fEditor is the editor field inherited from the SQLX configuration.
        SQLXStatementFormattingStrategy modelStatementStrategy = new SQLXStatementFormattingStrategy(
                fEditor);
        IFormattingStrategy statementStrategy = new RoutineStatementFormattingStrategy(
                fEditor, modelStatementStrategy);
        formatter.setFormattingStrategy(statementStrategy,
                "__sql_statement_content_type"); //$NON-NLS-1$
        
        return formatter;
	}

	static class SingleTokenScanner extends BufferedRuleBasedScanner {
		public SingleTokenScanner(TextAttribute attribute) {
			setDefaultReturnToken(new Token(attribute));
		}
	}

	
}
