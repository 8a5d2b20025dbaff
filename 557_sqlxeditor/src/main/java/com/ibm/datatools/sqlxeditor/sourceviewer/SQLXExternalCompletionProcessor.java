/*
 * Content assist processor for the external SQLX viewer, built on SQLXContentAssistProcessor. The
 * constructor makes '.' an auto-activation character, sets up the given document through
 * SQLXEditorDocumentSetupParticipant and keeps the connection info. order sorts proposals by
 * display string unless alphabetical ordering was switched off. A nested validator keeps context
 * information alive only near the offset where it was installed.
 */
package com.ibm.datatools.sqlxeditor.sourceviewer;

import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.sql.SQLXContentAssistProcessor;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationPresenter;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

public class SQLXExternalCompletionProcessor  extends SQLXContentAssistProcessor{
	
	protected IContextInformationValidator fValidator= new Validator();
	protected CompletionProposalComparator fComparator;    	
	private SQLXDBProposalsService fDBProposalsService;
	private SQLXEditorDocumentSetupParticipant fDocParticipant;
	private ConnectionInfo fConnInfo;	
	
	protected static class Validator implements IContextInformationValidator, IContextInformationPresenter {
		protected int fInstallOffset;
		
		/*
		 * @see IContextInformationValidator#isContextInformationValid(int)
		 */
		public boolean isContextInformationValid(int offset) {
			// Context information stays valid while the caret is fewer than 5 characters from
			// where it was installed, on either side. Installed at 100, offsets 96 to 104 are
			// valid, and 95 or 105 are not.
			if (Math.abs(fInstallOffset - offset) < 5)
				return true;
			return false;
		}
		
		/*
		 * @see IContextInformationValidator#install(IContextInformation, ITextViewer, int)
		 */
		public void install(IContextInformation info, ITextViewer viewer, int offset) {
			fInstallOffset= offset;
		}
		
		/*
		 * @see IContextInformationPresenter#updatePresentation(int, TextPresentation)
		 */
		public boolean updatePresentation(int documentPosition, TextPresentation presentation) {
			return true;
		}
	}
	
	private static class CompletionProposalComparator implements Comparator<Object> {
		/*
		 * @see Comparator#compare(Object, Object)
		 */
		public int compare(Object o1, Object o2) {
			// Both objects are cast to ICompletionProposal, and their display strings are compared
			// with String.compareTo, which is case-sensitive, so "Zone" sorts before "alias".
			ICompletionProposal c1= (ICompletionProposal) o1;
			ICompletionProposal c2= (ICompletionProposal) o2;
		    return c1.getDisplayString().compareTo(c2.getDisplayString());		    
		}
	}

	public SQLXExternalCompletionProcessor(ConnectionInfo connInfo, IDocument doc) {
		super();
		char[] completionChars = {'.'};
		setCompletionProposalAutoActivationCharacters(completionChars);
		fComparator= new CompletionProposalComparator();
		fDBProposalsService = null; 
		fDocParticipant = new SQLXEditorDocumentSetupParticipant();
		fDocParticipant.setup(doc);
		fConnInfo = connInfo;
	}
	
	public void orderProposalsAlphabetically(boolean order) {
		// Passing false drops the comparator, after which order returns proposals in the order
		// given; true installs a fresh comparator.
		fComparator= order ? new CompletionProposalComparator() : null;
	}
	
	public ConnectionInfo getConnectionInfo(){
		return fConnInfo;
	}
	
	/**
	 * Returns the DBProposalsService instance for this instance of the
	 * completion processor
	 * @return SQLXDBProposalsService DBProposalsService instance for this instance of
	 * the completion processor
	 */
	public SQLXDBProposalsService getDBProposalService() {
		return fDBProposalsService;
	}
	
 	/**
 	 * Sorts the array in place and returns the same array, not a copy.
 	 */
 	protected ICompletionProposal[] order(ICompletionProposal[] proposals) {
		if (fComparator != null)
			Arrays.sort(proposals, fComparator);
		return proposals;
	}
	
 
}
