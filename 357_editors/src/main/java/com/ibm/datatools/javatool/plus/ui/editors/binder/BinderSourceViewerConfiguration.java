/*
 * Configures the binder editor's source viewer through the SourceViewerConfiguration callbacks
 * that the viewer calls: hover, auto-edit, double-click selection, content assist, indentation and
 * syntax coloring. Completion proposals, the "//" comment prefix, the binder indent strategy and
 * coloring are registered only for the JFace default partition type. The javadoc and multiline
 * comment types get no coloring and no proposals. The editor given to the constructor is passed on
 * to the completion processor.
 */
package com.ibm.datatools.javatool.plus.ui.editors.binder;

import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;

import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;
import org.eclipse.jface.text.IAutoEditStrategy;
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

public class BinderSourceViewerConfiguration extends SourceViewerConfiguration {

	/**
	 * Construct a new BinderSourceViewerConfiguration without an editor
	 */
	public BinderSourceViewerConfiguration() {

	}

	/**
	 * The editor is kept for the completion processor built in getContentAssistant; the
	 * no-argument constructor leaves it null.
	 */
	public BinderSourceViewerConfiguration(IEditorPart editor) {
		theEditor = editor;
	}

	static class SingleTokenScanner extends BufferedRuleBasedScanner {
		public SingleTokenScanner(TextAttribute attribute) {
			setDefaultReturnToken(new Token(attribute));
		}
	};

	protected IEditorPart theEditor;

	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		return new BinderAnnotationHover();
	}

	public IAutoEditStrategy[] getAutoEditStrategies(
			ISourceViewer sourceViewer, String contentType) {
		
		// Only the default partition gets the binder indent strategy; other partitions use the
		// JFace strategy that copies the previous line's indentation on a new line.
		IAutoEditStrategy strategy = ("__dftl_partition_content_type".equals(contentType) ? new BinderAutoIndentStrategy()
				: new DefaultIndentLineAutoEditStrategy());
		return new IAutoEditStrategy[] { strategy };
	}

	public String getConfiguredDocumentPartitioning(ISourceViewer sourceViewer) {
		// The content assistant is given this same name, so it finds partitions under the same
		// partitioning.
		return "__java_example_partitioning";
	}

	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		return new String[] { "__dftl_partition_content_type",
				"__java_javadoc",
				"__java_multiline_comment"};
	}

	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {

		ContentAssistant assistant = new ContentAssistant();
		assistant
				.setDocumentPartitioning(getConfiguredDocumentPartitioning(sourceViewer));

		// Proposals are only offered in the default partition; in javadoc or comment partitions no
		// processor is found.
		assistant.setContentAssistProcessor(new BinderCompletionProcessor(theEditor),
				"__dftl_partition_content_type");

		assistant.enableAutoActivation(true);
		// The delay is in milliseconds, so proposals pop up half a second after an auto-activation
		// trigger.
		assistant.setAutoActivationDelay(500);
		assistant.setProposalPopupOrientation(IContentAssistant.PROPOSAL_OVERLAY);
		assistant
				.setContextInformationPopupOrientation(IContentAssistant.CONTEXT_INFO_ABOVE);
		assistant
				.setContextInformationPopupBackground(PQEditorPlugin.getDefault().getColorProvider().getColor(new RGB(0, 200, 0)));
		assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
		return assistant;
	}

	public String getDefaultPrefix(ISourceViewer sourceViewer, String contentType) {
		// Gives "//" as the line comment prefix in the default partition; null means no prefix for
		// the comment partitions.
		return ("__dftl_partition_content_type".equals(contentType) ? "//" : null);
	}

	public ITextDoubleClickStrategy getDoubleClickStrategy(
			ISourceViewer sourceViewer, String contentType) {
		return new BinderDoubleClickSelector();
	}

	public String[] getIndentPrefixes(ISourceViewer sourceViewer, String contentType) {
		// Shifting left strips either one tab or four spaces, which matches the tab width of 4.
		return new String[] { "\t", "    " };
	}

	public IPresentationReconciler getPresentationReconciler(
			ISourceViewer sourceViewer){
		PQEditorPlugin.getDefault().getColorProvider();

		PresentationReconciler reconciler = new PresentationReconciler();
		// The one damager/repairer both finds the changed region and re-colors it with the
		// plugin's code scanner; other content types are never re-colored.
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(PQEditorPlugin.getDefault().getCodeScanner());
	    reconciler.setDamager(dr, "__dftl_partition_content_type");
	    reconciler.setRepairer(dr, "__dftl_partition_content_type");
	    return reconciler;
	}

	public int getTabWidth(ISourceViewer sourceViewer) {
		return 4;
	}
}
