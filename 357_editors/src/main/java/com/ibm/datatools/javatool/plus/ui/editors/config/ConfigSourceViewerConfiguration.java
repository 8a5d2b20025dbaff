/*
 * Configures the source viewer of the config editor: annotation hover, auto-edit and double-click
 * strategies, indentation, content assist and syntax coloring. Content assist and coloring are
 * registered only for the default content type. Assist uses a ConfigCompletionProcessor built from
 * the editor given to the constructor, and coloring uses the plugin's shared code scanner. The
 * partitioning name returned here is also handed to the content assistant, so both work over the
 * same partitions.
 */
package com.ibm.datatools.javatool.plus.ui.editors.config;

import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.binder.BinderAnnotationHover;
import com.ibm.datatools.javatool.plus.ui.editors.binder.BinderAutoIndentStrategy;
import com.ibm.datatools.javatool.plus.ui.editors.binder.BinderDoubleClickSelector;

import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.BufferedRuleBasedScanner;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.IEditorPart;

@SuppressWarnings("restriction")
public class ConfigSourceViewerConfiguration extends SourceViewerConfiguration {

    /**
     * No rules are added, so the scanner returns the default token for all text it scans, giving a
     * whole region one text attribute.
     */
    static class SingleTokenScanner extends BufferedRuleBasedScanner {
	public SingleTokenScanner(TextAttribute attribute) {
	    setDefaultReturnToken(new Token(attribute));
	}
    }
    /**
     * Stays null when the no-argument constructor is used; it is only passed on to
     * ConfigCompletionProcessor, whose constructor does not keep it.
     */
    protected IEditorPart theEditor;

    public ConfigSourceViewerConfiguration() {}
    
    public ConfigSourceViewerConfiguration(IEditorPart editor) {
    	theEditor = editor;
    }

    @Override
    public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
    	return new BinderAnnotationHover();
    }
    
    @Override
    public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType) {
	// Default-content-type text gets BinderAutoIndentStrategy; the two comment content types get
	// the plain line-indent strategy.
	IAutoEditStrategy strategy = (IDocument.DEFAULT_CONTENT_TYPE.equals(contentType) ? 
			new BinderAutoIndentStrategy() : new DefaultIndentLineAutoEditStrategy());
	return new IAutoEditStrategy[] { strategy };
    }

    @Override
    public String getConfiguredDocumentPartitioning(ISourceViewer sourceViewer) {
	// Content assist reads partitions under this same name, so the document must be partitioned
	// with it for partition-based lookups to see the comment types.
	return "__java_example_partitioning";
    }

    @Override
    public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
	return new String[] { 
		IDocument.DEFAULT_CONTENT_TYPE, 
		"__java_javadoc",
		"__java_multiline_comment"
	};
    }

    @Override
    public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
	ContentAssistant assistant = new ContentAssistant();
	assistant.setDocumentPartitioning(getConfiguredDocumentPartitioning(sourceViewer));
	// Only default-type partitions have a processor, so invoking assist inside a javadoc or
	// multiline-comment partition yields no proposals.
	assistant.setContentAssistProcessor(new ConfigCompletionProcessor(theEditor), IDocument.DEFAULT_CONTENT_TYPE);
	assistant.enableAutoActivation(true);
	// Auto-activation fires 500 ms after an activation character is typed; the processor's
	// activation character is '-'.
	assistant.setAutoActivationDelay(500);
	assistant.setProposalPopupOrientation(IContentAssistant.PROPOSAL_OVERLAY);
	assistant.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_ABOVE);
	assistant.setContextInformationPopupBackground(PQEditorPlugin.getDefault().getColorProvider().getColor(new RGB(0, 200, 0)));
	assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
	return assistant;
    }
    
    public String getDefaultPrefix(ISourceViewer sourceViewer, String contentType) {
	// Supplies "//" as the line prefix only for the default content type; null for the comment
	// types.
	return (IDocument.DEFAULT_CONTENT_TYPE.equals(contentType) ?
		"//" : null);
    }

    @Override
    public ITextDoubleClickStrategy getDoubleClickStrategy(ISourceViewer sourceViewer, String contentType) {
		return new BinderDoubleClickSelector();
    }
    
    @Override
    public String[] getIndentPrefixes(ISourceViewer sourceViewer, String contentType) {
    	// allow for a tab or four spaces
    	return new String[] {"\t", "    "};
    }

    @Override
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
    	PQEditorPlugin.getDefault().getColorProvider();
    	PresentationReconciler reconciler = new PresentationReconciler();
    
    	/*
    	 * Default
    	 */
    	DefaultDamagerRepairer dr = new DefaultDamagerRepairer(PQEditorPlugin.getDefault().getCodeScanner());
    	// One damager-repairer serves as both damager and repairer; no other content type is
    	// registered, so comment partitions get no scanner coloring.
    	reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
    	reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
    	
		return reconciler;
    }

    @Override
    public int getTabWidth(ISourceViewer sourceViewer) {
	// A width of 4 matches the four-space indent prefix offered alongside a tab.
	return 4;
    }
}
