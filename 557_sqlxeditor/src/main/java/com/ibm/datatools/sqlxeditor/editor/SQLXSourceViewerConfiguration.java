/*
 * Supplies the SQL viewer's services: a partitioning named "__sql_partitioning", partition types,
 * content assist, formatting, reconciling, syntax colouring, hovers, double-click handling and
 * comment prefixes. The constructor takes the model manager from the editor and builds one content
 * assist processor. Every assistant this configuration returns shares that processor. The setters
 * for the DB proposals service and the model manager forward their values to it, so later changes
 * reach assistants already created. Colouring reads the editor's code scanner and colour provider,
 * so getPresentationReconciler needs a non-null editor, while getReconciler returns null without
 * one.
 */
package com.ibm.datatools.sqlxeditor.editor;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.sql.SQLXAnnotationHover;
import com.ibm.datatools.sqlxeditor.sql.SQLXContentAssistProcessor;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;
import com.ibm.datatools.sqlxeditor.sql.SQLXDoubleClickStrategy;
import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;
import com.ibm.datatools.sqlxeditor.sql.SQLXStatementFormattingStrategy;
import com.ibm.datatools.sqlxeditor.sql.SQLXTextHover;
import com.ibm.datatools.sqlxeditor.sql.SQLXUpperCaseFormattingStrategy;
import com.ibm.datatools.sqlxeditor.util.SQLXColorProvider;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.db.models.util.ModelManager;

import org.eclipse.core.runtime.NullProgressMonitor;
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
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * SQL/XQuery Editor Configuration API.
 */
public class SQLXSourceViewerConfiguration extends TextSourceViewerConfiguration {
    /**
     * Partition type for whole SQL statements; SQLXSourceViewer uses it to look up the statement
     * formatter.
     */
    public static final String SQL_STATEMENT_CONTENT_TYPE = "__sql_statement_content_type"; //$NON-NLS-1$

    /**
     * May be null; getReconciler then returns null, but getPresentationReconciler and
     * getAnnotationHover still dereference it or pass it on.
     */
    protected SQLXEditor fEditor;
	private ModelManager fModelMgr;
    /**
     * Created once in the constructor and registered for three content types in each assistant.
     */
    private SQLXContentAssistProcessor fContentAssistProcessor;
    /**
     * Stays null until setDBProposalsService is called.
     */
    private SQLXDBProposalsService fDBProposalsService;
    /**
     * Has no rules, so every character yields the default token and a whole partition is drawn in
     * the one attribute given.
     */
    static class SingleTokenScanner extends BufferedRuleBasedScanner {

        public SingleTokenScanner(TextAttribute attribute) {
            setDefaultReturnToken(new Token(attribute));
        }
    } // SingleTokenScanner

    /**
     * With a null editor the model manager stays null and the processor is built with null.
     */
    public SQLXSourceViewerConfiguration(SQLXEditor editor) {
        super();
        fEditor = editor;
    	fModelMgr = null;
    	if (editor != null)
       		fModelMgr = editor.getModelManager();
   		fContentAssistProcessor = new SQLXContentAssistProcessor(fModelMgr);
    }

    @Override
    public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
        // custom annotation hover
        return new SQLXAnnotationHover(getEditor());
    }

    @Override
    public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
        // The content types come from the partition scanner, so they match the partitions it
        // produces.
        String[] contentTypes = SQLXPartitionScanner.getPartitionTypes();

        return contentTypes;
    }

    @Override
    public String getConfiguredDocumentPartitioning(ISourceViewer sourceViewer) {
        // The same literal is set in getContentFormatter, so the two must change together.
        return "__sql_partitioning"; //$NON-NLS-1$
    }

    @Override
    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
        ContentAssistant assistant = new ContentAssistant();
        assistant.setDocumentPartitioning(getConfiguredDocumentPartitioning(sourceViewer));
        // Comment partitions get no processor, so content assist offers nothing inside comments.
        assistant.setContentAssistProcessor(fContentAssistProcessor, IDocument.DEFAULT_CONTENT_TYPE);
        assistant.setContentAssistProcessor(fContentAssistProcessor, "__sql_quoted_literal__"); //$NON-NLS-1$
        assistant.setContentAssistProcessor(fContentAssistProcessor, "__sql_delimited_identifier__"); //$NON-NLS-1$
        
        // A null service leaves whatever the processor already holds untouched.
        SQLXDBProposalsService proposalsService =  getDBProposalsService();
        if (proposalsService != null)
        	fContentAssistProcessor.setDBProposalsService(proposalsService);

        assistant.enableAutoInsert(true);
        assistant.setProposalPopupOrientation(IContentAssistant.PROPOSAL_STACKED);
        assistant.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_ABOVE);
        // The context information popup background comes from the plugin's shared colour provider.
        assistant.setContextInformationPopupBackground(SQLXEditorPluginActivator.getDefault().getQueryColorProvider().getColor(new RGB(150, 150, 0)));
        assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));

        return assistant;
    }

    @Override
    public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		IFormattingStrategy iFormattingStrategy;
        // The default content type is upper-cased, while SQL statement partitions get the
        // statement strategy bound to this editor.
        ContentFormatter formatter = new ContentFormatter();
        formatter.setDocumentPartitioning("__sql_partitioning"); //$NON-NLS-1$
    	iFormattingStrategy = new SQLXUpperCaseFormattingStrategy();
        formatter.setFormattingStrategy(iFormattingStrategy, IDocument.DEFAULT_CONTENT_TYPE);

        // formatter strategy to format sql statements
        iFormattingStrategy = new SQLXStatementFormattingStrategy(fEditor);
        formatter.setFormattingStrategy(iFormattingStrategy, SQL_STATEMENT_CONTENT_TYPE);
        
        return formatter;
    }
    
    public SQLXDBProposalsService getDBProposalsService(){
    	return fDBProposalsService;
    }

    /**
     * The same prefixes are returned for every content type.
     */
    @Override
    public String[] getDefaultPrefixes(ISourceViewer sourceViewer, String contentType) {
        // Comment prefix
        return new String[] { "--", "" }; //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public ITextDoubleClickStrategy getDoubleClickStrategy(ISourceViewer sourceViewer, String contentType) {
        // double click strategy override
        return new SQLXDoubleClickStrategy();
    }

    public ModelManager getModelManager() {
		return fModelMgr;
	}
    
    @Override
    public IReconciler getReconciler(ISourceViewer sourceViewer) {
        // The reconciler depends on the editor being present and editable.
        ITextEditor editor = getEditor();

        // no reconciler without an editor or if the editor is read-only
        if (editor == null || !editor.isEditable())
            return null;
        
        // Create reconciler
        SQLXCompositeReconcilingStrategy sqlStrategy = new SQLXCompositeReconcilingStrategy(editor);
        // The false argument makes it non-incremental, so each pass hands the strategy the whole
        // document.
        MonoReconciler reconciler = new MonoReconciler(sqlStrategy, false);
       
        // Lets the composite strategy change the document text during reconciling.
        reconciler.setIsAllowedToModifyDocument(true);
        reconciler.setProgressMonitor(new NullProgressMonitor());
		// Reconciling starts 500 milliseconds after the last change, so fast typing does not
		// trigger repeated passes.
		reconciler.setDelay(500);
                
        return reconciler;
    }

    @Override
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		// Throws if the editor is null, because both the colour provider and the code scanner come
		// from it.
		SQLXColorProvider colorProvider = getEditor().getQueryColorProvider();		
        PresentationReconciler reconciler = new PresentationReconciler();
        String docPartitioning = getConfiguredDocumentPartitioning(sourceViewer);
        reconciler.setDocumentPartitioning(docPartitioning);
        // Only default content is scanned for keywords; each other partition type below gets one
        // flat colour from a SingleTokenScanner.
        DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getEditor().getQueryCodeScanner());
        reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
        reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);

        dr = new DefaultDamagerRepairer(new SingleTokenScanner(new TextAttribute(colorProvider
                .getColor(SQLXColorProvider.SQL_COMMENT_COLOR))));
        reconciler.setDamager(dr, "__sql_comment__"); //$NON-NLS-1$
        reconciler.setRepairer(dr, "__sql_comment__"); //$NON-NLS-1$

        dr = new DefaultDamagerRepairer(new SingleTokenScanner(new TextAttribute(colorProvider
                .getColor(SQLXColorProvider.SQL_MULTILINE_COMMENT_COLOR))));
        reconciler.setDamager(dr, "__sql_multiline_comment__"); //$NON-NLS-1$
        reconciler.setRepairer(dr, "__sql_multiline_comment__"); //$NON-NLS-1$

        dr = new DefaultDamagerRepairer(new SingleTokenScanner(new TextAttribute(colorProvider
                .getColor(SQLXColorProvider.SQL_QUOTED_LITERAL_COLOR))));
        reconciler.setDamager(dr, "__sql_quoted_literal__"); //$NON-NLS-1$
        reconciler.setRepairer(dr, "__sql_quoted_literal__"); //$NON-NLS-1$

        dr = new DefaultDamagerRepairer(new SingleTokenScanner(new TextAttribute(colorProvider
                .getColor(SQLXColorProvider.SQL_DELIMITED_IDENTIFIER_COLOR))));
        reconciler.setDamager(dr, "__sql_delimited_identifier__"); //$NON-NLS-1$
        reconciler.setRepairer(dr, "__sql_delimited_identifier__"); //$NON-NLS-1$

        dr = new DefaultDamagerRepairer(new SingleTokenScanner(new TextAttribute(colorProvider
                .getColor(SQLXColorProvider.SQL_COMMENT_COLOR)))); // Default
        // to SQL comment color
        reconciler.setDamager(dr, "__xq_comment__"); //$NON-NLS-1$
        reconciler.setRepairer(dr, "__xq_comment__"); //$NON-NLS-1$

        return reconciler;
    }

    public SQLXEditor getEditor() {
        return fEditor;
    }    

    /**
     * Returns a new hover on every call, whatever the content type.
     */
    public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
        // with custom text hover
        return new SQLXTextHover();
    }
    
    /**
     * Forwards at once to the processor, so assistants created earlier see the new service too.
     */
    public void setDBProposalsService(SQLXDBProposalsService dbProposalsService){
    	fDBProposalsService = dbProposalsService;
    	if (fContentAssistProcessor != null)
    		fContentAssistProcessor.setDBProposalsService(dbProposalsService);
   	
    }
    
    /**
     * Replaces the manager taken from the editor in the constructor, both here and in the shared
     * processor.
     */
    public void setModelManager(ModelManager modelMgr){
    	fModelMgr = modelMgr;
    	fContentAssistProcessor.setModelManager(modelMgr);
    }
}
