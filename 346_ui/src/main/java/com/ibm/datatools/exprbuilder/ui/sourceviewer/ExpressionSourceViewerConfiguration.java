/*
 * Configures an Eclipse source viewer for editing expressions, supplying syntax coloring through
 * one lazily created ExpressionScanner, content assist through an ExpressionCompletionProcessor, a
 * text hover, and an information popup that lists annotation messages at the caret. The function
 * tree and the field proposal provider come in through setters, which forward them to the
 * completion processor and, for the provider, to an already-built scanner. The scanner and the
 * processor are both given this object, so they can read back the keywords, special characters,
 * bracket pairs, functions and field data it holds. Three content types are declared: the default
 * one and the double- and single-quoted string partitions.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import com.ibm.datatools.exprbuilder.EBRoot;

import java.util.Iterator;

import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.information.IInformationPresenter;
import org.eclipse.jface.text.information.IInformationProvider;
import org.eclipse.jface.text.information.InformationPresenter;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Shell;

public class ExpressionSourceViewerConfiguration extends SourceViewerConfiguration {
    private static final char[] VALID_BRACKETPAIRS = {
            '(', ')'
    };
    private static final char[] VALID_SPECIALCHARACTERS = {
            '+', '-', '*', '/', '=', '<', '>', '%', '|'
    };
    /**
     * Returned by getKeywords; KeywordRule in this package compares words against a list like this
     * one ignoring case.
     */
    private static final String[] VALID_KEYWORDS = {
            "AND", "OR", "NOT", "BETWEEN", "LIKE", "IN", "NULL", "EXISTS"
    };

    private ExpressionScanner fExpressionScanner;
    /**
     * Created with this configuration before any setter runs, so the setters forward their values
     * to this one instance instead of replacing it.
     */
    private ExpressionCompletionProcessor processor = new ExpressionCompletionProcessor(this);
    private EBRoot fFunctions;
    private Object fFieldInput;
    private ITextHover fTextHover;
    private IFieldProposalProvider fFieldProposalProvider;

    @Override
    public String[] getConfiguredContentTypes(ISourceViewer sv) {
        return new String[] {
                IDocument.DEFAULT_CONTENT_TYPE, "__string_dq", "__string_sq"
        };
    }

    @Override
    public IContentAssistant getContentAssistant(ISourceViewer sv) {
        // A new assistant is built on each call, and only the default content type gets the
        // processor, so no proposals are offered inside the two string partitions.
        ContentAssistant result = new ContentAssistant();
        result.enableAutoActivation(true);
        result.enablePrefixCompletion(true);
        result.setContentAssistProcessor(processor, IDocument.DEFAULT_CONTENT_TYPE);
        result.setProposalPopupOrientation(ContentAssistant.PROPOSAL_OVERLAY);
        result.setContextInformationPopupOrientation(ContentAssistant.CONTEXT_INFO_ABOVE);
        return result;
    }



    @Override
    public IPresentationReconciler getPresentationReconciler(ISourceViewer sv) {
        PresentationReconciler reconciler = new PresentationReconciler();

        // Each partition gets its own damager-repairer, but all three share the single cached
        // scanner, so quoted strings are colored by the same rules as the rest of the text.
        DefaultDamagerRepairer defRep =
                new DefaultDamagerRepairer(getExpressionScanner());
        reconciler.setDamager(defRep, IDocument.DEFAULT_CONTENT_TYPE);
        reconciler.setRepairer(defRep, IDocument.DEFAULT_CONTENT_TYPE);

        DefaultDamagerRepairer sqRep = new DefaultDamagerRepairer(getExpressionScanner());
        reconciler.setDamager(sqRep, "__string_sq");
        reconciler.setRepairer(sqRep, "__string_sq");

        DefaultDamagerRepairer dqRep = new DefaultDamagerRepairer(getExpressionScanner());
        reconciler.setDamager(dqRep, "__string_dq");
        reconciler.setRepairer(dqRep, "__string_dq");
        return reconciler;
    }

    @Override
    public IReconciler getReconciler(ISourceViewer sourceViewer) {
        return super.getReconciler(sourceViewer);
    }

    /**
     * Builds the scanner on first use and reuses it afterwards, so the reconciler and
     * setFieldProposalProvider act on the same instance.
     */
    private ITokenScanner getExpressionScanner() {
        if (fExpressionScanner == null) {
            fExpressionScanner = new ExpressionScanner(this);
        }
        return fExpressionScanner;
    }

    public void setFunctions(EBRoot functionRoot) {
        fFunctions = functionRoot;
        // Kept here for getFunctions and also handed to the completion processor.
        processor.setFunctions(functionRoot);
    }

    protected EBRoot getFunctions() {
        return fFunctions;
    }

    public void setFieldRoot(Object fieldRoot) {
        // Only stored: unlike the provider it is not forwarded to the processor or the scanner,
        // which see it only through getFieldInput.
        fFieldInput = fieldRoot;
    }

    /**
     * @param labelProvider label provider for proposals of fields
     */
    public void setFieldLabelProvider(ILabelProvider labelProvider) {
        processor.setFieldLabelProvider(labelProvider);
    }

    /**
     * Returns the shared static array itself, so a caller that changes it changes it for every
     * configuration.
     */
    public char[] getSpecialCharacters() {
        return VALID_SPECIALCHARACTERS;
    }

    public char[] getBracketPairs() {
        return VALID_BRACKETPAIRS;
    }

    public String[] getKeywords() {
        return VALID_KEYWORDS;
    }

    public void setFieldProposalProvider(IFieldProposalProvider fieldTraverser) {
        fFieldProposalProvider = fieldTraverser;
        processor.setFieldProposalProvider(fieldTraverser);
        // A scanner built later gets this configuration through its constructor; one that already
        // exists is handed it again through updateConfig.
        if (fExpressionScanner != null)
            fExpressionScanner.updateConfig(this);
    }

    public IFieldProposalProvider getFieldProposalProvider() {
        return fFieldProposalProvider;
    }

    public Object getFieldInput() {
        return fFieldInput;
    }

    @Override
    public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
        // One hover is created lazily and returned for every content type.
        if (fTextHover == null) {
            fTextHover = new ExpressionTextHover();
        }
        return fTextHover;
    }

    @Override
    public IInformationPresenter getInformationPresenter(ISourceViewer sourceViewer) {
        InformationPresenter presenter =
                new InformationPresenter(getInformationPresenterControlCreator(sourceViewer));
        // Answers information requests with the texts of all annotations covering the requested
        // offset.
        IInformationProvider provider = new IInformationProvider() {

            @Override
            public IRegion getSubject(ITextViewer textViewer, int offset) {
                // A zero-length region at the offset, so getInformation tests a single point
                // rather than a span.
                return new Region(offset, 0);
            }

            @Override
            public String getInformation(ITextViewer textViewer, IRegion subject) {
                String hoverInfo = "";
                IAnnotationModel model = ((ISourceViewer)textViewer)
                        .getAnnotationModel();
                // Walks every annotation in the viewer's model; with two annotations covering the
                // offset whose texts are "A" and "B" the result is "A\nB", and with none it is the
                // empty string.
                Iterator iter = model.getAnnotationIterator();
                while (iter.hasNext()) {
                    Annotation annotation = (Annotation)iter.next();
                    if (model.getPosition(annotation)
                            .includes(subject.getOffset())) {
                        if (hoverInfo.length() > 0) {
                            hoverInfo = hoverInfo + "\n";
                        }
                        hoverInfo = hoverInfo + annotation.getText();
                    }
                }
                return hoverInfo;
            }

        };

        presenter.setInformationProvider(provider, IDocument.DEFAULT_CONTENT_TYPE);
        // Sizes the popup to 60 characters by 10 lines, used both as its minimum and its maximum.
        presenter.setSizeConstraints(60, 10, true, true);
        return presenter;
    }

    private IInformationControlCreator getInformationPresenterControlCreator(ISourceViewer sourceViewer) {
        // Each popup is a plain DefaultInformationControl opened in the given shell.
        return new IInformationControlCreator() {
            /*
             * @see org.eclipse.jface.text.IInformationControlCreator#createInformationControl(org.eclipse.swt.widgets.Shell)
             */
            @Override
            public IInformationControl createInformationControl(Shell parent) {
                return new DefaultInformationControl(parent);
            }
        };
    }

}
