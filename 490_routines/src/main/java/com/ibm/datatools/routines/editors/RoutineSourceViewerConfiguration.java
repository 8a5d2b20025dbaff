/*
 * Sets up the source viewer for routine editing. It provides SQL content assist from one
 * completion processor kept for the configuration's life, syntax coloring from the shared routine
 * code scanner, an annotation hover, and tab and indent settings. The proposals service from
 * setDBProposalsService reaches the processor only when getContentAssistant runs, so it must be
 * set before that call to take effect. getPresentationReconciler reads the scanner from
 * RoutineEditorEnvironment, which holds null until connect has been called.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.datatools.sqltools.editor.contentassist.ISQLDBProposalsService;
import org.eclipse.datatools.sqltools.sqleditor.internal.sql.SQLCompletionProcessor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

public class RoutineSourceViewerConfiguration extends
		SourceViewerConfiguration {

	private SQLCompletionProcessor fCompletionProcessor = null;
	private ISQLDBProposalsService dbProposalsService = null;
	
	public RoutineSourceViewerConfiguration() {
		super();
		// Every assistant that this configuration creates reuses this same processor.
		fCompletionProcessor = new SQLCompletionProcessor();
	}
	 
    public IContentAssistant getContentAssistant(ISourceViewer sourceviewer) 
    {
        ContentAssistant contentassistant = new ContentAssistant();
        contentassistant.setContentAssistProcessor(fCompletionProcessor, IDocument.DEFAULT_CONTENT_TYPE
        		);
        // This runs on each call, so a service set later reaches the processor the next time
        // content assist is requested.
        fCompletionProcessor.setDBProposalsService(dbProposalsService);
        contentassistant.enableAutoActivation(true);
        // With auto activation on, proposals appear 500 milliseconds after a trigger.
        contentassistant.setAutoActivationDelay(500);
        contentassistant.setProposalPopupOrientation(12);
        contentassistant.setContextInformationPopupOrientation(20);
        contentassistant.setInformationControlCreator(getInformationControlCreator(sourceviewer));
        return contentassistant;
    }
       
	
	   public IAnnotationHover getAnnotationHover(ISourceViewer sourceviewer)
	    {
	        return new RoutineAnnotationHover();
	    }
		/* (non-Javadoc)
		 * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getDefaultPrefix(org.eclipse.jface.text.source.ISourceViewer, java.lang.String)
		 */
		public String getDefaultPrefix(ISourceViewer sourceviewer, String s) {
			// Only the default content type gets a prefix; any other type returns null.
			return (IDocument.DEFAULT_CONTENT_TYPE.equals(s)) ? "//" : null;
		}
		/* (non-Javadoc)
		 * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getIndentPrefixes(org.eclipse.jface.text.source.ISourceViewer, java.lang.String)
		 */
		public String[] getIndentPrefixes(ISourceViewer sourceviewer, String s) {
			return new String[]{"\t", "    "}; //$NON-NLS-1$ //$NON-NLS-2$
		}
		/* (non-Javadoc)
		 * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getPresentationReconciler(org.eclipse.jface.text.source.ISourceViewer)
		 */
		public IPresentationReconciler getPresentationReconciler(
				ISourceViewer sourceviewer) {
			RoutineEditorEnvironment.getRoutineColorProvider();
			PresentationReconciler reconciler= new PresentationReconciler();
	        // One damager-repairer acts as both damager and repairer. It rescans the default
	        // content type with the single static scanner that every editor shares.
	        DefaultDamagerRepairer dr= new DefaultDamagerRepairer(RoutineEditorEnvironment.getRoutineCodeScanner());
	        reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
	        reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
			return reconciler;
		}
		
		   /* (non-Javadoc)
	     * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getTabWidth(org.eclipse.jface.text.source.ISourceViewer)
	     */
	    public int getTabWidth(ISourceViewer sourceviewer) {
	        // Matches the four-space indent prefix returned by getIndentPrefixes.
	        return 4;
	    }

		/**
		 * @param dbProposalsService The dbProposalsService to set.
		 */
		public void setDBProposalsService(ISQLDBProposalsService dbProposalsService) {
			this.dbProposalsService = dbProposalsService;
		}
}
