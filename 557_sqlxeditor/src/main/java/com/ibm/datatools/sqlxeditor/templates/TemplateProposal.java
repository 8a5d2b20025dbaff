/*
 * Offers one template as a content-assist proposal and, when it is chosen, replaces the typed
 * prefix with the evaluated template and enters linked mode over the template's variables. The
 * constructor fixes the relevance and the match flag from the template name and the text typed so
 * far. apply evaluates the template through the context, writes it into the document and records
 * the region that getSelection later returns, so getSelection depends on apply having run first.
 * The viewer-taking apply stores the viewer so that getSourceViewer can fall back to it, while
 * validate and isValidFor decide whether the proposal survives further typing.
 */
package com.ibm.datatools.sqlxeditor.templates;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.editor.SQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension2;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension4;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.link.LinkedModeModel;
import org.eclipse.jface.text.link.LinkedModeUI;
import org.eclipse.jface.text.link.LinkedPosition;
import org.eclipse.jface.text.link.LinkedPositionGroup;
import org.eclipse.jface.text.link.ProposalPosition;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateBuffer;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateException;
import org.eclipse.jface.text.templates.TemplateVariable;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.texteditor.link.EditorLinkedModeUI;

/**
 * Completion proposal for templates
 *
 */
public class TemplateProposal
	implements ICompletionProposal,
			ICompletionProposalExtension,
			ICompletionProposalExtension2,
			ICompletionProposalExtension4 {

	private final Template fTemplate;
	private final TemplateContext fContext;
	private final Image fImage;
	/**
	 * Document region that the inserted template replaces; its offset is where the replacement
	 * starts.
	 */
	private IRegion fRegion;
	private int fRelevance;
	private int fDocumentOffset;
	private String fTemplateString;
	private boolean fTemplateMatch;
	private IRegion fSelectedRegion; // initialized by apply()
	private String fDisplayString;
	private char[] fTriggerCharacters;
	/**
	 * Set only by the ITextViewer form of apply, and used by getSourceViewer when no active SQLX
	 * editor is found.
	 */
	private ITextViewer textViewer;
		
	/**
	 * Creates a template proposal with a template and its context.
	 * @param template  the template
	 * @param docOffset the document offset
	 * @param tempString the text typed so far
	 * @param context   the context in which the template was requested.
	 * @param region	the region this proposal is applied to
	 * @param image	 the icon of the proposal.
	 */
	public TemplateProposal(Template template,
						int docOffset,
						String tempString,
						TemplateContext context,
						IRegion region,
						Image image) {
		fTemplate = template;
		fContext = context;
		fImage = image;
		fRegion = region;
		fDocumentOffset = docOffset;
		if (template != null)
			fDisplayString = template.getName() + " - " + template.getDescription(); //$NON-NLS-1$
		fTemplateString = tempString;
		fRelevance = computeRelevance();
		fTemplateMatch = computeMatch();
	}

	/**
	 * Compute relevancy
	 */
	private int computeRelevance() {
		// The base of 8 gains 10 when the name starts with the region text (case-sensitive) and
		// another 4 when it equals that text ignoring case. For example, "sel" against "select"
		// gives 18*16+1 = 289, "select" gives 22*16+1 = 353, and no match or a
		// BadLocationException leaves 8*16+1 = 129.
		int base = 8;
		if (fRegion != null) {
			try {
				if (fContext instanceof DocumentTemplateContext) {
					DocumentTemplateContext templateContext =
									(DocumentTemplateContext)fContext;
					IDocument document = templateContext.getDocument();
					String content = document.get(fRegion.getOffset(), fRegion.getLength());
					if (fTemplate.getName().startsWith(content))
						base = base + 10;
					if (fTemplate.getName().equalsIgnoreCase(content))
						base = base + 4;
				}
			} catch (BadLocationException e) {
				// Do nothing
			}
		}
		return (base * 16) + 1;
	}

	/**
	 * Compute whether template is a match
	 */
	private boolean computeMatch() {

		boolean match = false;

		// With a template and non-empty typed text, the proposal matches on a case-sensitive
		// prefix, a case-insensitive equality, or finally an uppercase prefix test. For example,
		// "SEL" against "select" fails the first two tests but passes the last, because "SELECT"
		// starts with "SEL".
		if ((fTemplate != null) && (
			(fTemplateString != null) && (fTemplateString.length() > 0))) {
			if (fContext instanceof DocumentTemplateContext) {

				if (fTemplate.getName().startsWith(fTemplateString))
					  match = true;
				if (fTemplate.getName().equalsIgnoreCase(fTemplateString))
					  match = true;
			}

			if (match == false) {

				String upperName = fTemplate.getName().toUpperCase();
				String upperTemplate = fTemplateString.toUpperCase();

				if (upperName.startsWith(upperTemplate))
					 match = true;
			}
		}
		else {
			// With no typed text, every template counts as a match.
			if (fTemplateString.length() == 0)
				match = true;
		}
		return match;
	}

	/*
	 * @see ICompletionProposalExtension#apply(IDocument, char, int)
	 */
	public void apply(IDocument document,
					char trigger,
					int offset) {

		// Without a context or a region there is nothing to replace, so the document is left
		// unchanged.
		if ((fContext == null) || (fRegion == null))
			return;

		try {
			// Evaluation here is for insertion, unlike getAdditionalProposalInfo, which evaluates
			// the template read-only as a preview.
			fContext.setReadOnly(false);

			TemplateBuffer templateBuffer;
			try {
				templateBuffer = fContext.evaluate(fTemplate);
			} catch (TemplateException e) {
				// If the template cannot be evaluated, the document is untouched and the original
				// region is reported as the selection.
				fSelectedRegion = fRegion;
				return;
			}

			int start = getReplaceOffset();
			// Keep the end within the document
			int end = Math.max(getReplaceEndOffset(), offset);
			if (end > document.getLength()) {
				end = offset;
			}

			String templateString = templateBuffer.getString();
			document.replace(start, end - start, templateString);

			// initialize an array of linked positions to enter
			// values/proposals of the template
			LinkedModeModel model = new LinkedModeModel();

			// set up position groups for simple variables
			TemplateVariable[] variables = templateBuffer.getVariables();
			boolean hasPositions = false;
			// Template variable offsets are relative to the buffer, so start is added to each one
			// to turn it into a document offset.
			for (int i = 0; i != variables.length; i++) {
				TemplateVariable variable = variables[i];

				// Unambiguous variables get no linked position, so the user does not tab through
				// them.
				if (variable.isUnambiguous())
					continue;

				LinkedPositionGroup group = new LinkedPositionGroup();
				int[] offsets = variable.getOffsets();
				int length = variable.getLength();
				String[] values = variable.getValues();
				ICompletionProposal[] proposals =
					new ICompletionProposal[values.length];
				for (int j = 0; j < values.length; j++) {
				}
				LinkedPosition position;
				// A variable with more than one value gets a ProposalPosition at its first
				// occurrence. Its other occurrences become plain linked positions in the same
				// group, so editing one of them edits all of them.
				if (proposals.length > 1)
					position = new ProposalPosition(
										document,
										offsets[0] + start,
										length,
										proposals);

				else
					position =
						new LinkedPosition(document, offsets[0] + start, length);

				for (int j = 0; j != offsets.length; j++) {
					if (j == 0)
						group.addPosition(position);
					else
						group.addPosition(
							new LinkedPosition(document, offsets[j] + start, length));
				}
				model.addGroup(group);
				hasPositions = true;
			}

			// The caret lands just after the inserted template text.
			int caretOffset = templateBuffer.getString().length() + start;

			if (hasPositions) {
				model.forceInstall();
				ISourceViewer viewer = getSourceViewer();
				LinkedModeUI ui = new EditorLinkedModeUI(model, viewer);
					// Integer.MAX_VALUE as the sequence number puts the exit position after every
					// variable in tab order, at the end of the template.
					ui.setExitPosition(viewer, caretOffset, 0, Integer.MAX_VALUE);
				ui.enter();
				fSelectedRegion = ui.getSelectedRegion();
			} else
				fSelectedRegion = new Region(caretOffset, 0);
		} catch (BadLocationException e) {
		}
	}

	/*
	 * @see ICompletionProposal#apply(IDocument)
	 */
	public void apply(IDocument document) {
		// Uses the document offset captured at construction and no trigger character.
		apply(document, (char) 0, fDocumentOffset);
	}

	/*
	 * @see ICompletionProposal#getAdditionalProposalInfo()
	 */
	public String getAdditionalProposalInfo() {

		try {
			// Evaluates the template without inserting it, for the preview text; it returns null
			// if evaluation fails.
			fContext.setReadOnly(true);

			TemplateBuffer buffer;
			try {
				buffer = fContext.evaluate(fTemplate);
			} catch (TemplateException e) {
				return null;
			}

			return buffer.getString();
		} catch (BadLocationException e) {
		}
		return null;
	}

	/*
	 * @see ICompletionProposal#getDisplayString()
	 */
	@Override
	public String getDisplayString() {
		// fDisplayString stays null when the proposal was built with a null template.
		if (fDisplayString == null)
			fDisplayString = ""; //$NON-NLS-1$

		return fDisplayString;
	}

	/**
	 * Returns the offset where the replacement starts.
	 */
	public int getReplaceOffset() {
		return fRegion.getOffset();
	}

	/**
	 * Returns the offset where the replacement ends.
	 */
	public int getReplaceEndOffset() {
		int end;
		// A DocumentTemplateContext supplies its own end offset; any other context falls back to
		// the end of the region.
		if (fContext instanceof DocumentTemplateContext) {
			DocumentTemplateContext docContext = (DocumentTemplateContext)fContext;
			end = docContext.getEnd();
		} else {
			end = fRegion.getOffset() + fRegion.getLength();		
		}
		return end;
	}

	/*
	 * @see ICompletionProposal#getSelection()
	 */
	public Point getSelection(IDocument document) {
		// fSelectedRegion is assigned only by the three-argument apply, so this must be called
		// after apply.
		return new Point(fSelectedRegion.getOffset(), fSelectedRegion.getLength());
	}

	/*
	 * @see ICompletionProposal#getImage()
	 */
	public Image getImage() {
		return fImage;
	}

	/**
	 * Returns whether the template matches the text typed so far.
	 */
	public boolean getMatch() {
	      return fTemplateMatch;
	}

	/*
	 * @see ICompletionProposal#getContextInformation()
	 */
	public IContextInformation getContextInformation() {
		return null;
	}

	/**
	 * Returns the template.
	 * @return Returns a Template
	 */
	public Template getTemplate() {
		return fTemplate;
	}

	/**
	 * Returns the relevance of this proposal.
	 */
	public int getRelevance() {
		return fRelevance;
	}

	/**
	 * Returns the context.
	 * @return Returns a TemplateContext
	 */
	public TemplateContext getContext() {
		return fContext;
	}

	/**
	 * Returns the source viewer of the active SQLX editor.
	 */
	protected ISourceViewer getSourceViewer() {
		// FormEditor extends MultiPageEditorPart, so it has to be tested first. Its branch is
		// taken only when the active page is a SQLXEditor.
		IEditorPart part = SQLXEditorPluginActivator.getActivePage().getActiveEditor();	
		if (part instanceof SQLXEditor)
			return ((SQLXEditor)part).getEditorSourceViewer();
		else if (part instanceof FormEditor && ((FormEditor)part).getActiveEditor() instanceof SQLXEditor)
			return ((SQLXEditor)((FormEditor)part).getActiveEditor()).getEditorSourceViewer();
		else if (textViewer != null && textViewer instanceof SQLXSourceViewer)
			return (SQLXSourceViewer) textViewer;
		
		// A FormEditor whose active page is not an SQLXEditor also reaches this point, since
		// FormEditor is a MultiPageEditorPart, and the selected page decides the result.
		if (part instanceof MultiPageEditorPart) {
			Object editor = ((MultiPageEditorPart)part).getSelectedPage();
			if (editor instanceof SQLXEditor)
				return ((SQLXEditor)editor).getEditorSourceViewer();
			else
				return null;
		}
		return null;
	}

	/*
	 * @see ICompletionProposalExtension4#isAutoInsertable()
	 */	
	public boolean isAutoInsertable() {
		return fTemplate.isAutoInsertable();
	}

	/*
	 * @see ICompletionProposalExtension2#selected(ITextViewer, boolean)
	 */
	public void selected(ITextViewer viewer, boolean smartToggle) {
	}

	/*
	 * @see ICompletionProposalExtension2#apply(ITextViewer, char, int, int)
	 */
	public void apply(ITextViewer viewer,
					char trigger,
					int stateMask,
					int offset) {
		// Remembered so that getSourceViewer can still find a viewer when the active editor is not
		// an SQLX editor.
		textViewer = viewer;
		apply(viewer.getDocument(), trigger, offset);	
	}

	/*
	 * @see ICompletionProposalExtension2#validate(IDocument, int, DocumentEvent)
	 */
	public boolean validate(IDocument document,
						int offset,
						DocumentEvent event) {
		try {
			int replaceOffset = getReplaceOffset();
			// Typing before the start of the replacement invalidates the proposal.
			if (offset < replaceOffset)
				return false;
			String content = document.get(replaceOffset, offset - replaceOffset);
			if (content == null)
				return false;		
			String tempName = fTemplate.getName().toLowerCase();
			if (tempName == null)
				return false;	
			// Matching is a case-insensitive prefix test on the name: with the region at 20 and
			// the caret at 23 over "SEL", the name "select" stays valid.
			return tempName.startsWith(content.toLowerCase());
		} catch (BadLocationException e) {
			return false;
		}	
	}

	/*
	 * @see ICompletionProposalExtension2#unselected(ITextViewer)
	 */
	public void unselected(ITextViewer viewer) {
	}

	/*
	 * @see ICompletionProposalExtension#getTriggerCharacters()
	 */
	public char[] getTriggerCharacters() {
		return fTriggerCharacters;
	}

	/*
	 * @see ICompletionProposalExtension#getContextInformationPosition()
	 */
	public int getContextInformationPosition() {
		return getReplaceOffset();
	}

	/*
	 * @see ICompletionProposalExtension#isValidFor(IDocument, int)
	 */
	public boolean isValidFor(IDocument document, int offset) {
		if (offset < getReplaceOffset())
			return false;
		// Unlike validate, this compares against the template pattern rather than its name. A null
		// pattern gives length 0, so the check below always returns false.
		String replStr = getTemplate().getPattern();
		int replLen = replStr == null ? 0 : replStr.length();
		int replOffset = getReplaceOffset();
		if (offset >= replOffset + replLen)
			return false;
		try {
			// For example, with the pattern "SELECT * FROM" (13 characters), a replacement offset
			// of 5 and a caret at 8, "SEL" is compared with document text 5 to 8, ignoring case.
			// Any caret at 18 or beyond is rejected.
			replStr = replStr.substring(0, offset - replOffset);
			String start = document.get(replOffset, offset - replOffset);
			return replStr.equalsIgnoreCase(start);
		} catch (BadLocationException e) {
		}
		return false;
	}
}
