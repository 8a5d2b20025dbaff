/*
 * Source viewer configuration for the external SQLX viewer that wires its editing services to one
 * document partitioning named __sql_partitioning. The constructor creates a single completion
 * processor for the given connection and document, reused by every content assistant this
 * configuration makes, and a proposals service set later is forwarded to it. Reconciling and
 * syntax coloring are supplied only for SQLXExternalSourceViewer instances. Hover, double-click,
 * formatting and auto-edit come from fixed strategy classes.
 */
package com.ibm.datatools.sqlxeditor.sourceviewer;

import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;
import com.ibm.datatools.sqlxeditor.sql.SQLXDoubleClickStrategy;
import com.ibm.datatools.sqlxeditor.sql.SQLXTextHover;
import com.ibm.datatools.sqlxeditor.sql.SQLXUpperCaseFormattingStrategy;
import com.ibm.datatools.sqlxeditor.util.SQLXColorProvider;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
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
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.editors.text.TextSourceViewerConfiguration;

public class SQLXExternalSourceViewConfiguration extends TextSourceViewerConfiguration{
	
	/**
	 * Scanner with no rules, so every character gets the default token and a whole partition is
	 * drawn in the one text attribute it was built with.
	 */
	static class SingleTokenScanner extends BufferedRuleBasedScanner {

		public SingleTokenScanner(TextAttribute attribute) {
			setDefaultReturnToken(new Token(attribute));
		}
		
	}
	
	/**
	 * Created once in the constructor and shared by every assistant, so a proposals service given
	 * to it persists across getContentAssistant calls.
	 */
	private  SQLXExternalCompletionProcessor fCompletionProcessor = null;
	private SQLXDBProposalsService fDBProposalsService = null;
	
	public SQLXExternalSourceViewConfiguration(ConnectionInfo info, IDocument doc) {			
		fCompletionProcessor = new SQLXExternalCompletionProcessor(info, doc);		
	}
	
	
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer){		
		return new SQLXExternalAnnotationHover(); 	
	}
	
	/**
	 * Returns a one-element array. The default content type gets SQLXExternalAutoEditStrategy, and
	 * every other partition type gets plain indent-line behavior.
	 */
	public IAutoEditStrategy[] getAutoEditStrategy(
			ISourceViewer sourceViewer, String contentType) {
		
		IAutoEditStrategy[] strategy = new IAutoEditStrategy[1];
		if (IDocument.DEFAULT_CONTENT_TYPE.equals(contentType))
			strategy[0] = new SQLXExternalAutoEditStrategy(); 
		else
			strategy[0] = new DefaultIndentLineAutoEditStrategy();
		
		return strategy;
	}
	
	/**
	 * The name must match the partitioning the document was set up with. The assistant and
	 * presentation reconciler read it from here, while getContentFormatter repeats the literal, so
	 * both places must change together.
	 */
	public String getConfiguredDocumentPartitioning(ISourceViewer sourceViewer) {
		return "__sql_partitioning";
	}

	
	public SQLXDBProposalsService getDBProposalsService() {
		return fDBProposalsService;
	}
	
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
						
		ContentAssistant assistant = new ContentAssistant();
		assistant.setDocumentPartitioning(getConfiguredDocumentPartitioning(sourceViewer));
		// The processor is registered for the default content type only, so comments, quoted
		// literals and delimited identifiers get no proposals.
		assistant.setContentAssistProcessor(fCompletionProcessor,
				IDocument.DEFAULT_CONTENT_TYPE);
		// Forwarding here as well as in setDBProposalsService means the service reaches the
		// processor whichever of the two calls comes first.
		SQLXDBProposalsService proposalsService = getDBProposalsService();
		if (proposalsService != null)		
			fCompletionProcessor.setDBProposalsService(proposalsService);		
		assistant.enableAutoActivation(true);		
		// Proposals pop up 500 milliseconds after an activation character such as '.' is typed.
		assistant.setAutoActivationDelay(500);		
		assistant.enableAutoInsert(true);				
		assistant.setProposalPopupOrientation(
			IContentAssistant.PROPOSAL_STACKED);
		assistant.setContextInformationPopupOrientation(
			IContentAssistant.CONTEXT_INFO_ABOVE);
		assistant.setContextInformationPopupBackground(SQLXEditorPluginActivator.getDefault().getQueryColorProvider().getColor(new RGB(150, 150, 0)));
		assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));

		return assistant;
	}
	
	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		ContentFormatter formatter= new ContentFormatter();
		formatter.setDocumentPartitioning("__sql_partitioning");
		IFormattingStrategy formattingStrategy = new SQLXUpperCaseFormattingStrategy();
		formatter.setFormattingStrategy(formattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);
		return formatter;
	}
	
	public  ITextDoubleClickStrategy getDoubleClickStrategy(ISourceViewer sourceViewer, String contentType) {
		return new SQLXDoubleClickStrategy();
	}	

	
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		
		// Only an editable SQLXExternalSourceViewer gets a reconciler; read-only or other viewers
		// get null and are never refreshed by the strategy.
		if ((sourceViewer instanceof SQLXExternalSourceViewer) && 
			(sourceViewer.isEditable() )) {
			SQLXExternalCompositeReconcilingStrategy strategy= new SQLXExternalCompositeReconcilingStrategy((SQLXExternalSourceViewer) sourceViewer);
			// The false argument makes the reconciler non-incremental, so the strategy sees the
			// whole document each time. The 500 ms delay is the quiet period after the last edit
			// before it runs.
			MonoReconciler reconciler = new MonoReconciler(strategy, false);
			reconciler.setIsAllowedToModifyDocument(true);
			reconciler.setProgressMonitor(new NullProgressMonitor());
			reconciler.setDelay(500); 		
			return reconciler;
		}
		return null;
	}
	
	public IPresentationReconciler getPresentationReconciler( ISourceViewer sourceViewer) {
		// Other viewer types get null, because the default-type scanner comes from
		// SQLXExternalSourceViewer.
		if (sourceViewer instanceof SQLXExternalSourceViewer) {
			SQLXExternalSourceViewer externalSourceViewer = (SQLXExternalSourceViewer) sourceViewer;		
			SQLXColorProvider colorProvider = SQLXEditorPluginActivator.getDefault().getQueryColorProvider();
			PresentationReconciler reconciler = new PresentationReconciler();
			DefaultDamagerRepairer dr;
			
			String docPartitioning = getConfiguredDocumentPartitioning(sourceViewer);
			reconciler.setDocumentPartitioning(docPartitioning);		
			

			// Code in the default content type is colored by the viewer's own scanner; each of the
			// four other partition types below is colored as a single block.
			dr = new DefaultDamagerRepairer(externalSourceViewer.getQueryCodeScanner());
			reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
			reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);			
			
			// SQL comment scanner
			dr = new DefaultDamagerRepairer(new SingleTokenScanner(
					new TextAttribute(colorProvider
							.getColor(SQLXColorProvider.SQL_COMMENT_COLOR))));
			reconciler.setDamager(dr, "__sql_comment__");
			reconciler.setRepairer(dr, "__sql_comment__");

			// Text literal scanner
			dr = new DefaultDamagerRepairer(new SingleTokenScanner(
					new TextAttribute(colorProvider
							.getColor(SQLXColorProvider.SQL_QUOTED_LITERAL_COLOR))));
			reconciler.setDamager(dr, "__sql_quoted_literal__");
			reconciler.setRepairer(dr, "__sql_quoted_literal__");

			// Delimited identifier scanner
			dr = new DefaultDamagerRepairer(new SingleTokenScanner(
					new TextAttribute(colorProvider
							.getColor(SQLXColorProvider.SQL_DELIMITED_IDENTIFIER_COLOR))));
			reconciler.setDamager(dr, "__sql_delimited_identifier__");
			reconciler.setRepairer(dr, "__sql_delimited_identifier__");

			// XQuery comment scanner
			dr = new DefaultDamagerRepairer(new SingleTokenScanner(
					new TextAttribute(colorProvider
							.getColor(SQLXColorProvider.SQL_COMMENT_COLOR))));
			reconciler.setDamager(dr, "__xq_comment__");
			reconciler.setRepairer(dr, "__xq_comment__");						
			return reconciler;
		}
		return null;
	}
	
	public ITextHover getTextHover(ISourceViewer sourceViewer,String contentType){

		return new SQLXTextHover(); 

	}
	
	/**
	 * Stores the service and passes it straight to the completion processor, so assistants already
	 * created pick it up too.
	 */
	public void setDBProposalsService(SQLXDBProposalsService dbProposalsService) { 
		fDBProposalsService = dbProposalsService;		
		if (fCompletionProcessor != null) {
			fCompletionProcessor.setDBProposalsService(dbProposalsService);			
		}

	}
}
