/*
 * Sets up the routine source viewer. Syntax colouring uses the shared scanner from
 * RoutineEditorEnvironment, content assist uses an SQL completion processor, and an annotation
 * hover, a comment prefix, indent prefixes and a tab width of 4 are also supplied.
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

public class RoutineSourceViewerConfiguration extends SourceViewerConfiguration {

	/**
	 * One processor is created with this configuration and reused by each content assistant it
	 * builds.
	 */
	private SQLCompletionProcessor fCompletionProcessor=null;
	
	 private ISQLDBProposalsService dbProposalsService;

	public RoutineSourceViewerConfiguration() {		
		fCompletionProcessor=new SQLCompletionProcessor();
		
	}

	
	public IContentAssistant getContentAssistant( ISourceViewer sourceViewer)
	{
		ContentAssistant contentAssistant= new ContentAssistant();
		
		// Passed on each call, so setDBProposalsService must be called before content assist is
		// requested; a later call takes effect the next time.
		fCompletionProcessor.setDBProposalsService(dbProposalsService);
		// The processor is registered for one fixed content type only.
		contentAssistant.setContentAssistProcessor(fCompletionProcessor, "__dftl_partition_content_type"); //$NON-NLS-1$
		
		
        // Proposals pop up without being asked, half a second after a trigger.
        contentAssistant.enableAutoActivation(true);
        contentAssistant.setAutoActivationDelay(500);
       
        contentAssistant.setProposalPopupOrientation(IContentAssistant.PROPOSAL_STACKED);
		contentAssistant.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_ABOVE);
		contentAssistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
		return contentAssistant;
		
	}
	

	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new RoutineAnnotationHover();
	}

	/**
	* @see org.eclipse.jface.text.source.SourceViewerConfiguration#getDefaultPrefix(org.eclipse.jface.text.source.ISourceViewer, java.lang.String)
	*/
	 public String getDefaultPrefix(ISourceViewer sourceViewer, String contentType) {
		// Only the default content type gets a prefix; for any other type this returns null.
		return IDocument.DEFAULT_CONTENT_TYPE.equals(contentType) ? "//" : null; //$NON-NLS-1$
	}

	 /**
	 * Returns the indentation prefixes.
	 * 
	 * @param sourceViewer the source viewer to be configured by this configuration
	 * @param contentType the content type for which the configuration should apply
	 * @return the indentation prefixes
	 * 
	 */
	public String[] getIndentPrefixes(ISourceViewer sourceViewer, String contentType)  {
		// Indenting uses either a tab or four spaces.
		return new String[] {"\t", "    "};
	}


	public IPresentationReconciler getPresentationReconciler(
		ISourceViewer sourceViewer) {

		RoutineEditorEnvironment.getRoutineColorProvider();
		PresentationReconciler reconciler = new PresentationReconciler();
		
		// The scanner is static and shared: it exists only while some editor is connected to
		// RoutineEditorEnvironment, and holds the keywords from the first connection.
		DefaultDamagerRepairer dr =	new DefaultDamagerRepairer(RoutineEditorEnvironment.getRoutineCodeScanner());
		
		// The same damager-repairer handles the default content type for both damage and repair,
		// so the whole document is coloured by one scanner.
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
	
		return reconciler;
	}

	
	
        /**
         * @see org.eclipse.jface.text.source.SourceViewerConfiguration#getTabWidth(org.eclipse.jface.text.source.ISourceViewer)
         */
        public int getTabWidth(ISourceViewer sourceViewer) {
            return 4;
        }

    
    /**
     * Kept until the next getContentAssistant call, which gives it to the completion processor.
     */
    public void setDBProposalsService(ISQLDBProposalsService dbProposalsService) {
   	 this.dbProposalsService=dbProposalsService;
    }

	
}
