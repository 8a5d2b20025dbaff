/*
 * A projection viewer that keeps a reconciler reference and handles the FORMAT operation itself,
 * while every other operation goes to the superclass. For FORMAT it asks the viewer's content
 * formatter for the strategy registered under the SQL statement content type and runs it directly.
 */
package com.ibm.datatools.sqlxeditor.editor;

import com.ibm.datatools.sqlxeditor.sql.SQLXStatementFormattingStrategy;

import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;

public class SQLXSourceViewer extends ProjectionViewer {
	/**
	 * Stored only through setReconciler; the viewer never creates or starts it.
	 */
	private IReconciler fReconciler;	

	public SQLXSourceViewer(Composite parent, IVerticalRuler verticalRuler,
			IOverviewRuler overviewRuler, boolean showAnnotationsOverview,
			int styles) {
		super(parent, verticalRuler, overviewRuler, showAnnotationsOverview,
				styles);
	}

	public IReconciler getReconciler() {
		return fReconciler;
	}

	public void setReconciler(IReconciler reconciler) {
		fReconciler = reconciler;
	}

	public void doOperation(int operation) {
        // nothing to do without a widget, or while redraw is off unless formatting
		
        if (getTextWidget() == null || (!redraws() && (operation != FORMAT)))
            return;
        
        // FORMAT can reach here while redraw is off, because the guard above lets it through.
        switch (operation) {
	        case FORMAT:
	            try {
	            	// fContentFormatter is the formatter the superclass installed from the viewer
	            	// configuration, keyed by the same content type constant.
	            	IFormattingStrategy iFormattingStrategy = fContentFormatter.getFormattingStrategy(SQLXSourceViewerConfiguration.SQL_STATEMENT_CONTENT_TYPE);
	            	// Only a SQLXStatementFormattingStrategy is run, and it gets null content,
	            	// indentation and positions; any other strategy type makes FORMAT do nothing.
	            	if (iFormattingStrategy instanceof SQLXStatementFormattingStrategy)
	            		iFormattingStrategy.format(null, false, null,null);
				} catch (RuntimeException x) {
					throw x;
				}           	
	            break;
	        default:
	        	// Operations other than FORMAT keep the standard source viewer behaviour.
	        	super.doOperation(operation);
	        	break;
	        }
    }
	
}
