package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.db.models.util.ModelManager;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.core.filebuffers.IDocumentSetupParticipant;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.BadPartitioningException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.TypedRegion;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationPresenter;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.rules.FastPartitioner;

/**
 * SQL content assist processor class for the SQL extended editor. 
 * 
 */
public class SQLXContentAssistProcessor implements IContentAssistProcessor {
	
    /**
     * Comparator class used to sort the completion proposals list
     * by their display strings.
     */
    private class CompletionProposalComparator implements Comparator<ICompletionProposal> {

        /**
         * Compares the two specified completion proposals.  Returns a value
         * less than 0 if cp1 is less than cp2, 0 if they are equal, or
         * a value greater than 0 if cp2 is less than cp1.
         * 
         * @param cp1 - first completion proposal object to compare
         * @param cp2 - second completion proposal object to compare
         * @return - < 0 if cp1 < cp2; 0 if they are equal; 
         *           > 0 if cp2 < cp1.
         * 
         * @see compareTo
         */
        @Override
        public int compare( ICompletionProposal cp1,
                            ICompletionProposal cp2 ) {

            String displayStr1 = cp1.getDisplayString();
            String displayStr2 = cp2.getDisplayString();        
            int compareResult = displayStr1.compareTo(displayStr2);
            return compareResult;
            
        }
        
    }


    /**
     * Implements a simple IContextInformationValidator
     */
    protected static class Validator implements IContextInformationValidator, IContextInformationPresenter {
        protected int fInstallOffset;
        /*
         * @see IContextInformationValidator#isContextInformationValid(int)
         */
        public boolean isContextInformationValid(int offset) {
        	// Context information stays valid only while the caret is within 4 characters of where
        	// it was installed. For example, installed at 100, it is valid for offsets 96 through
        	// 104.
        	if (Math.abs(fInstallOffset - offset) < 5) {
        		return true;
        	}
            return false;
        }

        /*
         * @see IContextInformationValidator#install(IContextInformation, ITextViewer, int)
         */
        public void install(IContextInformation info, ITextViewer viewer, int offset) {
            fInstallOffset= offset;
        }

        /*
         * @see org.eclipse.jface.text.contentassist.IContextInformationPresenter#updatePresentation(int, TextPresentation)
         */
        public boolean updatePresentation(int position, TextPresentation presentation) {
            return true;
        }
    }

    protected IContextInformationValidator fValidator= new Validator();    
    private char[] fProposalAutoActivationSet;
    private IDocumentSetupParticipant fDocSetupParticipant;
    private SQLXContentAssistSupport fContentAssistSupport;
    private SQLXDBProposalsService fDBProposalsService;
    private SQLXSyntaxProposalService fSyntaxProposalService;
    private ModelManager fModelMgr;
    private Comparator<ICompletionProposal> fComparator;
    private boolean fOrderProposals;
    private boolean fReconnectCanceled;
    
    
    /**
     * Creates the default content assist processor.
     */
	public SQLXContentAssistProcessor() {
	    
		// The cast picks the ModelManager overload. A null manager is allowed; the reconnect path
		// checks for null before using it.
		this((ModelManager) null);
		
	}
	
	/**
	 * Constructor to create a content assist processor using the
	 * given model manager.
	 * 
	 * @param modelMgr - model manager to use with this class
	 */
	public SQLXContentAssistProcessor(ModelManager modelMgr) {
		
		super();
		// Typing "." triggers completion automatically, for example after a schema or table
		// qualifier.
		char[] completionChars = {'.'};
		setCompletionProposalAutoActivationCharacters(completionChars);
		fModelMgr = modelMgr;
		fContentAssistSupport = new SQLXContentAssistSupport(modelMgr);
		fComparator = new CompletionProposalComparator();
		// No DB proposals service at start, so reconnection is skipped and getErrorMessage reports
		// that a connection is needed until one is set.
		fDBProposalsService = null;
		fSyntaxProposalService = new SQLXSyntaxProposalService();		
		fOrderProposals = false;
		fReconnectCanceled = false;
		
	}

    /**
     * Compute the completion proposals for the given document at
     * the given document offset.
     * 
     * @param doc - document to compute proposals for
     * @param docOffset - offset within the document to compute proposals for
     * 
     * @return array of completion proposals for the given document and offset  
     */
    public ICompletionProposal[] computeCompletionProposals(IDocument doc, 
            int docOffset) {

        ICompletionProposal[] proposalArray = null;
        
        if (doc != null) {

            // Making sure that the document scanner gets setup on every 
            // call, before the partition is looked up in "getPartition".
            IDocumentSetupParticipant docSetupParticipant = getDocumentSetupParticipant();
            // Setup runs on every call, before getPartition, so the document's partitioning is in
            // place when partitions are looked up.
            if (doc != null && docSetupParticipant != null) {
                docSetupParticipant.setup(doc);
            }
            
            // get the partition for the given document offset
            ITypedRegion partition = null;            
            // The character before the caret decides the partition. With the caret at 0 this gives
            // -1, which getPartition clamps.
            partition = this.getPartition(doc, docOffset - 1);
            
            // determine if the connection has become disconnected... 
            SQLXDBProposalsService dbProposalsService = getDBProposalsService();
            if (dbProposalsService != null) {

            	ConnectionInfo connInfo = dbProposalsService.getConnectionInfo();
            	boolean reconnectCanceled = getReconnectCanceled();
                // After one failed or cancelled reconnect, the flag stops this processor from
                // retrying, so the user is not asked again on every completion request.
                if (connInfo != null && reconnectCanceled == false) {
                	
                	// determine if the connection has become disconnected... 
                	// and try to reestablish its existence
                	boolean connectionReestablished = SQLXDBUtils.reestablishConnection(connInfo);
                	if (connectionReestablished == true) {
                        Database database = connInfo.getSharedDatabase();
                        
                        ModelManager modelMgr = getModelManager();
                        if (modelMgr != null) {
                            // After a successful reconnect the model manager is pointed at the
                            // connection's shared database, so DB proposals reflect the live
                            // connection.
                            modelMgr.setDatabase(database);
                        }
                	}
                	else {
                	    // reconnect failed or was canceled... save that status
                	    // so that we don't continue to ask the user to reconnect
                	    setReconnectCanceled(true);
                	}
                	                	
                }
            } // dbProposalsService != null                    
            
            // Compute database proposals
            ICompletionProposal[] dbProposalArray =  
                fContentAssistSupport.computeDBProposals(doc, partition, docOffset);
            
            // Compute syntax proposals
            ICompletionProposal[] syntaxProposalArray = 
                fContentAssistSupport.computeSyntaxProposals(doc, partition, docOffset);
    
            // Compute template proposals
            ICompletionProposal[] templateProposalArray =
            	fContentAssistSupport.computeTemplateProposals(doc, partition, docOffset);

    		// combine the different arrays of proposals and return an array of 
            // completion proposals
            int dbProposalArrayLength = 0;
            // Each sub-array may be null; it then counts as length 0, so the combined array is
            // never null while doc is non-null.
            if (dbProposalArray != null) {
                dbProposalArrayLength = dbProposalArray.length;
            }
            
            int syntaxProposalArrayLength = 0;
            if (syntaxProposalArray != null) {
                syntaxProposalArrayLength = syntaxProposalArray.length;
            }
    
            int templateProposalArrayLength = 0;
            if (templateProposalArray != null) {
            	templateProposalArrayLength = templateProposalArray.length;
            }
            proposalArray = 
                new ICompletionProposal[dbProposalArrayLength   // db proposals
            		+ syntaxProposalArrayLength                 // syntax proposals
            		+ templateProposalArrayLength];             // template proposals
            
            // The three copies keep the order DB, syntax, then template proposals, unless sorting
            // below reorders them.
            int proposalArrayIndex = 0;
    
            for (int i = 0; i < dbProposalArrayLength; i++) {
                proposalArray[proposalArrayIndex] = dbProposalArray[i];
                proposalArrayIndex++;
            }
            
            for (int i = 0; i < syntaxProposalArrayLength; i++) {
                proposalArray[proposalArrayIndex] = syntaxProposalArray[i];
                proposalArrayIndex++;
            }  
            
            for (int i = 0; i < templateProposalArrayLength; i++) {
                proposalArray[proposalArrayIndex] = templateProposalArray[i];
                proposalArrayIndex++;
            }
            
        } // doc != null
               
        // Check that we have completion proposals and if we 
        // need to order them and order them if needed.
        if (proposalArray != null && getOrderCompletionProposals() == true) {
            Comparator<ICompletionProposal> comparator = getCompletionProposalComparator();
            if (comparator != null) {
                // This sort is stable, so proposals with equal display strings keep their source
                // order.
                Arrays.sort(proposalArray, comparator);
            }
        }

        return proposalArray;
        
    }

    /**
     * Computes completion proposals for the given string, assuming
     * the given offset would be where content assist is being requested.
     * 
     * @param stmt - statement to compute proposals for
     * @param docOffset - document offset within the statement to get
     *                    proposals for
     *                    
     * @return array of completion proposals for the given statement and offset
     */
    public ICompletionProposal[] computeCompletionProposals(String stmt, int docOffset) {
        
        // Starts as an empty array, so a null statement or a CoreException yields no proposals
        // rather than null. The document overload itself can return null for a null doc.
        ICompletionProposal[] proposalArray = new ICompletionProposal[0];
        
        try {
            
            if (stmt != null) {

                IDocument doc = SQLXContentAssistProcessor.createDocument(stmt);
                proposalArray = computeCompletionProposals(doc, docOffset);
                
            }
            
        } catch (CoreException e) {
            // intentionally ignoring exception
        }

        return proposalArray;
        
    }
    
	/**
	 * Compute the completion proposals for the document, 
	 * at the specified document offset, for the text viewer.
	 * 
	 * @param viewer - text viewer to compute the completion proposals for
	 * @param docOffset - document offset within the text viewer to compute
	 * 					  the completion proposals for
	 *                    
	 * @return array of completion proposals for the text viewer and offset 
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, 
			int docOffset) {

	    ICompletionProposal[] proposalArray = null;
	    
		if (viewer != null) {
			
            IDocument doc = viewer.getDocument();        
            proposalArray = computeCompletionProposals(doc, docOffset);
			
		}
		
		return proposalArray;

	}

    /**
     * Creates a document for the given source text, with the content
     * assist document partitioner attached.
     * 
     * @param sourceText - text of the document to create
     * 
     * @return document for the given source text
     * 
     * @throws CoreException 
     */
    public static IDocument createDocument(String sourceText)
	throws CoreException {

		// The document is created before the partitioner so that the partitioner can connect to
		// it.
		Document document = new Document(sourceText);
    	
        IDocumentPartitioner partitioner = 
        	SQLXContentAssistProcessor.createContentAssistDocumentPartitioner(document);

	    if (document != null) {
            document.setDocumentPartitioner(SQLXContentAssistPartitionScanner.ID, 
            								partitioner);
	    }

	    return document;
	}
	
	/**
	 * Creates a new document partitioner based on the given document.
	 * 
	 * @param doc - document to create the content assist document partitioner
	 * 			    for
	 * 
	 * @return document partitioner for the given document
	 */
	public static IDocumentPartitioner createContentAssistDocumentPartitioner(
			IDocument doc) {

		SQLXContentAssistPartitionScanner partitionScanner = 
			new SQLXContentAssistPartitionScanner();
		IDocumentPartitioner partitioner =
		    new FastPartitioner(partitionScanner,
		    		SQLXContentAssistPartitionScanner.getPartitionTypes());
		// Connecting here means the returned partitioner is already bound to doc when it is
		// installed.
		partitioner.connect(doc);
		return partitioner;
	}

	/**
	 * Computes the context information for the given document at the 
	 * given document offset.
	 * 
	 * @param doc - document to compute the context information for
	 * @param docOffset - document offset, within the document, to get the
	 * 					  context information for
	 *                    
	 * @return array of context information objects for the given document
	 *         and offset
	 */
	public IContextInformation[] computeContextInformation(IDocument doc, 
			int docOffset) {
		
		String partitionId = null;
		SQLXSyntaxProposalService syntaxService = getSyntaxProposalService();
		SQLXContentAssistSupport support = getContentAssistSupport();
		String[] proposals = syntaxService.getStatementTemplateProposals();
		IContextInformation[] result = new IContextInformation[0];
		ITypedRegion partition = getPartition(doc, 
				docOffset - 1);
		if (partition != null) {
			partitionId = partition.getType();
		}

		
		String example = SQLXEditorResources.getString("SQLXContentAssistProcessor.forExample"); //$NON-NLS-1$
		String exampleText = example + ": "; //$NON-NLS-1$
		// Identity comparison (==) works only because partition types and these literals are the
		// same interned string constants. A type string built at runtime would not match.
		if (partitionId == "__sql_select_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[0]);
		} 
		else if (partitionId == "__sql_insert_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[1]);    
		}
		else if (partitionId == "__sql_update_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[2]);
		} 
		else if (partitionId == "__sql_delete_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[3]);
		} 
		else if (partitionId == "__sql_create_statement__") { //$NON-NLS-1$

			// For these statement types, an example is shown only when the support object accepts
			// the keyword at this offset; otherwise the result stays empty.
			if (support.getShowContextInformation(doc, partition, 
					docOffset, "CREATE ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[5]);
			}
		} 		
		else if (partitionId == "__sql_drop_statement__") { //$NON-NLS-1$

			if (support.getShowContextInformation(doc, partition, 
					docOffset, "DROP ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[10]);
			}
		} 		
		else if (partitionId == "__sql_alter_statement__") { //$NON-NLS-1$

			if (support.getShowContextInformation(doc, partition, 
					docOffset, "ALTER ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[4]);
			}
		} 		
		else if (partitionId == "__sql_grant_statement__") { //$NON-NLS-1$

			if (support.getShowContextInformation(doc, partition, 
					docOffset, "GRANT ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[18]);
			}
		} 		
		else if (partitionId == "__sql_revoke_statement__") { //$NON-NLS-1$

			if (support.getShowContextInformation(doc, partition, 
					docOffset, "REVOKE ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[19]);
			}
		} 		
		else if (partitionId == "__sql_commit_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[15]);
		} 		
		else if (partitionId == "__sql_rollback_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[16]);
		} 		
		else if (partitionId == "__sql_set_statement__") { //$NON-NLS-1$

			if (support.getShowContextInformation(doc, partition, 
					docOffset, "SET ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[17]);
			}
		} 		
		else if (partitionId == "__sql_connect_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[20]);
		} 		
		else if (partitionId == "__sql_disconnect_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[21]);
		} 		
		else if (partitionId == "__sql_comment_on_statement__") { //$NON-NLS-1$

			if (support.getShowContextInformation(doc, partition, 
					docOffset, "COMMENT ON ") == true) { //$NON-NLS-1$
			    result = new IContextInformation[1];
			    result[0] = new ContextInformation(example, exampleText 
			    		+ proposals[24]);
			}
		} 		
		else if (partitionId == "__sql_catalog_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[22]);
		} 		
		else if (partitionId == "__sql_uncatalog_statement__") { //$NON-NLS-1$
		    result = new IContextInformation[1];
		    result[0] = new ContextInformation(example, exampleText 
		    		+ proposals[23]);
		} 	
		else {
			// Every other partition, including default content, gets one entry per context string.
			// displayString must be at least as long as context, or indexing fails.
			String[] displayString = syntaxService.getStatementProposals();
			String[] context = syntaxService.getContextInformation();
			result = new IContextInformation[context.length];
			for (int i=0; i<context.length; i++) {
				result[i] = new ContextInformation(displayString[i],
						exampleText + context[i]);
				
			}
		    return result;
		}
		
		return result;
	}

	/**
	 * Compute the context information for the given string, assuming
     * the given offset would be where content assist is being requested.
	 * 
	 * @param stmt - statement to compute proposals for
	 * @param docOffset - document offset within the statement to get
	 *                    proposals for
	 *                    
	 * @return array of context information objects for the given document
	 *         and offset
	 */
	public IContextInformation[] computeContextInformation(String stmt, int docOffset) {

	    IContextInformation[] contextInfoArray = null;
	    
	    try {
	     
	        // An empty statement is skipped as well as null, and both give null. This differs from
	        // the completion overload, which returns an empty array.
	        if (stmt != null && stmt.length() > 0) {
	                       
	            IDocument doc = SQLXContentAssistProcessor.createDocument(stmt);
	            contextInfoArray = computeContextInformation(doc, docOffset);
	            
	        }

	    } catch (CoreException e) {
	        // intentionally ignoring exception
	    }
		
	    return contextInfoArray;
	
	}
	
	/**
	 * Compute the context information for the document of the given text
	 * viewer, and for the given document offset in the text viewer.
	 * 
	 * @param viewer - text viewer to get the context information from
	 * @param docOffset - document offset in the text viewer to get the
	 * 					  context information for
	 * 
	 * @return array of context information objects for the given text viewer
	 * 		   document and offset
	 */
	public IContextInformation[] computeContextInformation(ITextViewer viewer, 
			int docOffset) {
	    
	    IContextInformation[] contextInfoArray = null;
	   
	    if (viewer != null) {
	    	
	    	IDocument doc = viewer.getDocument();	    	
	        contextInfoArray = computeContextInformation(doc, docOffset);
	        
	    }
	    
	    return contextInfoArray;

	}

	/**
	 * Returns the content assist support object for this content assist
	 * processor.  Other content assist processors can access this object 
	 * to share utility objects, from the "support" object.
	 * 
	 * @return set of utilities to support content assist processing
	 */
	public SQLXContentAssistSupport getContentAssistSupport() {

	    return fContentAssistSupport;
	    
	}
	
	/*
	 * @see IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
	 */
	public char[] getCompletionProposalAutoActivationCharacters() {
		
		return fProposalAutoActivationSet;
		
	}
	
	/**
	 * Returns the completion proposal comparator.
	 * 
	 * @return completion proposal comparator
	 */
	public Comparator<ICompletionProposal> getCompletionProposalComparator() {
	    
	    return fComparator;
	    
	}
	
	/*
	 * @see IContentAssistProcessor#getContextInformationAutoActivationCharacters()
	 */
	public char[] getContextInformationAutoActivationCharacters() {
	    
	    // Only '#' triggers context information automatically, so in practice it appears only on
	    // explicit request.
	    char[] invalidChar = {'#'};
		return invalidChar;
		
	}

	/*
	 * @see IContentAssistProcessor#getContextInformationValidator()
	 */
	public IContextInformationValidator getContextInformationValidator() {

		return fValidator;
		
	}

	/**
	 * Returns the DB proposals service associated with this content assist
	 * processor.
	 * 
	 * @return DB proposals service associated with this content assist
	 * 		   processor
	 */
	public SQLXDBProposalsService getDBProposalsService() {
	    
	    return fDBProposalsService;
	    
	}

	/**
	 * Returns the document setup participant for this content assist processor.
	 * 
	 * @return document setup participant for this content assist processor
	 */
	public IDocumentSetupParticipant getDocumentSetupParticipant() {
	    
	    return fDocSetupParticipant;
	    
	}

	/*
	 * @see IContentAssistProcessor#getErrorMessage()
	 */
	public String getErrorMessage() {

	    String errorMsg = null;
	    
	    // A non-null message tells the content assist UI that no database connection is available
	    // for proposals.
	    if (fDBProposalsService == null || 
	    	fDBProposalsService.getConnectionInfo() == null) {
			
			errorMsg = SQLXEditorResources.getString("SQLEditor.connection.error.contentAssistNeedsConnection.message"); //$NON-NLS-1$
			
		}

		return errorMsg;
		
	}

	/**
	 * Returns the model manager associated with this content assist
	 * processor.
	 * 
	 * @return model manager associated with this content assist processor
	 */
	public ModelManager getModelManager() {
	    
	    return fModelMgr;
	    
	}
	
	/**
	 * Returns whether or not to order completion proposals
	 * 
	 * @return true if completion proposals are to be ordered; otherwise,
	 *         false
	 */
	public boolean getOrderCompletionProposals() {
	    
	    return fOrderProposals;
	    
	}
	
	/**
	 * Returns the SQL proposal service for this content assist processor.
	 * 
	 * @return SQL proposal service for this content assist processor
	 */
	public SQLXSyntaxProposalService getSyntaxProposalService() {
		
		return fSyntaxProposalService;
		
	}
	
	/**
	 * Sets the content assist support for this editor, allowing
	 * other utilities to be shared between content assist processors.
	 * 
	 * @param contentAssistSupport - content assist support for this content
	 * 						 assist processor
	 */
	public void setContentAssistSupport(SQLXContentAssistSupport contentAssistSupport) {
	    
	    fContentAssistSupport = contentAssistSupport;
	    
	}
	
	/**
	 * Sets the characters that, when typed, indicate that code completion 
	 * is available.
	 * 
	 * @param activationSet - characters that, when typed, indicate that code 
	 *                        completion is available
	 */
	public void setCompletionProposalAutoActivationCharacters(char[] activationSet) {
			
		fProposalAutoActivationSet = activationSet;
		
	}
    
	/**
	 * Sets the completion proposal comparator.  If the completion proposal
     * comparator is null, the list of completion proposals won't be sorted.
	 * 
	 * @param comparator - completion proposal comparator or null 
	 */
	public void setCompletionProposalComparator(Comparator<ICompletionProposal> comparator) {
	    
	    fComparator = comparator;
	    
	}
	
	/**
	 * Sets the object to be used to get information from the database,
	 * when assisting the user in the code completion process.
	 * 
	 * @param dbProposalsService - object to be used to get information 
	 * 							   from the database
	 */
	public void setDBProposalsService(SQLXDBProposalsService dbProposalsService) {
	    
	    fDBProposalsService = dbProposalsService;
        // fContentAssistSupport must be non-null here; replacing it through
        // setContentAssistSupport(null) would make this throw.
        fContentAssistSupport.setDBProposalsService(fDBProposalsService);
	    
	}

	/**
	 * Sets the document setup participant used before computing proposals.
	 * 
	 * @param docSetupParticipant - document setup participant to be used
	 * 							    for the documents
	 */
	public void setDocumentSetupParticipant(IDocumentSetupParticipant docSetupParticipant) {
	    
	    fDocSetupParticipant = docSetupParticipant;
	    
	}

	/**
	 * Sets the model manager used to get information from the database or
	 * model.
	 * 
	 * @param modelMgr - model manager to use
	 */
	public void setModelManager(ModelManager modelMgr) {
        
        fModelMgr = modelMgr;
        fContentAssistSupport.setModelManager(modelMgr);
        
	}
	
	/**
	 * Set whether or not to sort the completion proposals.
	 * 
	 * @param orderProposals - true, to sort the completion proposals; otherwise,
	 *                false
	 */
	public void setOrderCompletionProposals(boolean orderProposals) {
	    
	    fOrderProposals = orderProposals;
	    
	}
	
	/**
	 * Sets the SQL proposal service for this content assist processor.
	 * @param syntaxProposalService the new sql proposal service.  Can't be
	 * 								null.
	 */
	public void setSyntaxProposalService(
			SQLXSyntaxProposalService syntaxProposalService) {
	    
	    fSyntaxProposalService = syntaxProposalService;
	    
	}

	/**
	 * Gets the partition for the given document, at the given document
     * offset.
     * 
     * @param iDoc - document to get the partition for
     * @param offset - document offset to get the partition for
     * 
     * @return partition for the given document, at the given offset
	 */
	protected ITypedRegion getPartition(IDocument iDoc, int offset) {
		
        ITypedRegion region = null;
		// Only concrete Document instances are handled; any other IDocument gets a null partition.
		if (iDoc instanceof Document) {
		    Document doc = (Document)iDoc;
            
		    IDocumentPartitioner partitioner = 
                doc.getDocumentPartitioner(SQLXContentAssistPartitionScanner.ID);	
            
            // This guard re-establishes the partitioner for the document,
            // if it isn't already there.
			if (partitioner == null) {
				// A partitioner is reinstalled when missing, for example on a document not created
				// by createDocument.
				doc.setDocumentPartitioner(SQLXContentAssistPartitionScanner.ID, 
						createContentAssistDocumentPartitioner(doc));
			}
			
			if (offset < 0) {
				// A negative offset is clamped to 0, so the first character's partition is used.
				offset = 0;
			}
			
			try {
                
	            // use the same partitioning id that is in the 
	            // SQLXContentAssistPartitionScanner
				region = doc.getPartition(SQLXContentAssistPartitionScanner.ID, 
						offset, false);
				
			} catch (BadLocationException e) {
                // intentionally ignoring BadLocationException
			} catch (BadPartitioningException e) {
                // intentionally ignoring BadPartitioningException
			}
			
			if (region == null) {
				// When the lookup fails, the whole document is treated as one default-content
				// region, so callers never receive null for a Document.
				region = new TypedRegion(0, doc.getLength(), 
						IDocument.DEFAULT_CONTENT_TYPE);
			}
		}
		
		return region; 
	} 
	
	/**
	 * Returns whether the reconnect request was canceled during this 
	 * session.  If canceled, we don't want to continue to try to 
	 * reconnect during this session.  A new session will begin when
	 * a new content assist processor is created.
	 * 
	 * @return true if the reconnection has already been canceled during
	 *              this session; otherwise false.
	 */
	protected boolean getReconnectCanceled() {
	    
	    return fReconnectCanceled;
	    
	}
	
    /**
     * Sets whether to cancel reconnection requests during this session. 
     * If canceled, we don't want to continue to try to reconnect during
     * this session.  A new session will begin when a new content assist
     * processor is created.
     * 
     * @param reconnectCanceled - whether to cancel reconnection requests 
     *                            made in this session.
     */
    protected void setReconnectCanceled(boolean reconnectCanceled) {
        
        fReconnectCanceled = reconnectCanceled;
        
    }
}
