/*
 * Offers content-assist proposals for a dotted database filter of the form schema.table.column,
 * drawing names from the shared Database model held by the given ConnectionInfo. Only the
 * subject-control entry point computes proposals. It reads the whole field text, and
 * filterProposals splits it on dots, works out which segment the cursor is in, and takes the text
 * from that segment's start to the cursor as the prefix. It then calls the schema, table or column
 * helper, and each helper loads names from the model and keeps those that start with the prefix,
 * ignoring case.
 */
package com.ibm.datatools.javatool.plus.ui.text;

import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.contentassist.IContentAssistSubjectControl;
import org.eclipse.jface.contentassist.ISubjectControlContentAssistProcessor;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.swt.graphics.Image;

public class  DBFilterCompletionProcessor implements IContentAssistProcessor, ISubjectControlContentAssistProcessor {

    /** The auto activation characters for completion proposal */
    private char[] fProposalAutoActivationSet;
    /**
     * Source of the shared Database model; when it is null, computeCompletionProposals offers
     * nothing.
     */
    protected ConnectionInfo conInfo;

    /* Construct Content Assist processor for Database Filter
     */
    public DBFilterCompletionProcessor(ConnectionInfo conInfo) {
    	this.conInfo = conInfo;
    }

    
    /**
     * Only the IContentAssistSubjectControl variant is supported: Eclipse's Assert.isTrue(false,
     * ...) throws an AssertionFailedException, so the return below is not reached.
     */
    public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int documentOffset) {
    	Assert.isTrue(false, "ITextViewer not supported"); //$NON-NLS-1$
        return null;
    }

    /*
     * @see IContentAssistProcessor#computeContextInformation(ITextViewer, int)
     */
    public IContextInformation[] computeContextInformation(ITextViewer viewer, int documentOffset) {
    	// Fails the same way as the viewer-based proposal method, so no context information is
    	// computed through a text viewer.
    	Assert.isTrue(false, "ITextViewer not supported"); //$NON-NLS-1$
        return null;
    }

    /*
     * @see IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
     */
    public char[] getCompletionProposalAutoActivationCharacters() {
        return fProposalAutoActivationSet;
    }

    /*
     * @see IContentAssistProcessor#getContextInformationAutoActivationCharacters()
     */
    public char[] getContextInformationAutoActivationCharacters() {
        return null;
    }

    /*
     * @see IContentAssistProcessor#getContextInformationValidator()
     */
    public IContextInformationValidator getContextInformationValidator() {
    	return null;
    }

    /*
     * @see IContentAssistProcessor#getErrorMessage()
     */
    public String getErrorMessage() {
        return null;
    }

    public IContextInformation[] computeContextInformation(IContentAssistSubjectControl contentAssistSubjectControl, int documentOffset) {
    	return null;
    }
    
    /**
     * Reads the full field text, not just the text before the cursor, so that filterProposals can
     * see every dot. Returns null rather than an empty array when there is no connection info or
     * no name matches.
     */
    public ICompletionProposal[] computeCompletionProposals(IContentAssistSubjectControl contentAssistSubjectControl, int documentOffset) {
    	String input = contentAssistSubjectControl.getDocument().get();
    	
    	ICompletionProposal[] cma = (ICompletionProposal[]) null;
    	if(conInfo != null) {
    		List<ICompletionProposal> cmlist = filterProposals(documentOffset, input, conInfo);
    		
    		if((cmlist != null) && (cmlist.size() > 0) ) {
    			cma = (ICompletionProposal[]) cmlist.toArray(new ICompletionProposal[cmlist.size()]);
    		}
    	}

   	    return cma;
    }

    /**
     * Counts dots with a split whose limit of 100 keeps trailing empty segments, so "ADMIN." gives
     * two segments and one separator. The first segment is taken as the schema name. Example: for
     * "ADMIN.EM" with the cursor at 8 there is one separator and start1 is 6, so the prefix is
     * "EM" and the tables of ADMIN that start with em are offered. With the cursor at 3 the prefix
     * is "ADM" and schemas are offered instead.
     */
    protected List<ICompletionProposal> filterProposals(int documentOffset, String input, ConnectionInfo conInfo) {
    	List<ICompletionProposal> proposalList = new ArrayList<ICompletionProposal>();
    	String schemaName = new String();
    	String tableName = new String();
    	String prefix = new String();
    	
    	String[] segments = (String[]) null;
    	int numOfSeg = 0;
    	int numOfSeparator = 0;
    	
    	if(input.contains(".")) {
         	segments = input.split("\\.",100);
        	numOfSeg = segments.length;
    		schemaName = segments[0];

        	// The first segment is the schema name
    		numOfSeparator = numOfSeg -1;
    		if(numOfSeparator == 1) {
    			// With a single dot at the very start there is no schema name, so no proposals are
    			// made.
    			if(!input.startsWith(".")) {
  	    		  int start1 = input.indexOf(".")+1;
    			  // start1 is the index just after the dot, so a cursor right after the dot gives
    			  // an empty prefix and lists every table of the schema.
    			  if(documentOffset >= start1) {
  	    		    prefix = input.substring(start1, documentOffset);
  	    		    proposalList = getProposalsForTable(documentOffset, input, conInfo, schemaName, prefix);
  	    		} else {
  	    		    prefix = input.substring(0, documentOffset);
  	    		    proposalList = getProposalsForSchema(documentOffset, input, conInfo, prefix);
  	    		}
    		}
    	} else if(numOfSeparator == 2) {
            // Analysis the Table name
		      int start1 = input.indexOf(".");
		      // Here start1 and start2 are the dot positions themselves. Example: "S.T.C" with the
		      // cursor at 5 gives start1 1 and start2 3, so the prefix is "C" and columns of table
		      // T in schema S are offered; a cursor at 1 or earlier offers schemas.
		      int start2 = input.lastIndexOf(".");

		      if(documentOffset <= start1) {
   	    		prefix = input.substring(0, documentOffset);
     	    	proposalList = getProposalsForSchema(documentOffset, input, conInfo, prefix);
   	    	  } else if( (start1<documentOffset) && (documentOffset <= start2) ) {
  	    		prefix = input.substring((start1+1), documentOffset);
     	    	proposalList = getProposalsForTable(documentOffset, input, conInfo, schemaName, prefix);
   	    	  } else if (documentOffset > start2) {
   	    		prefix = input.substring((start2+1), documentOffset);
  	    		tableName = input.substring(start1+1, start2);
   	    		proposalList = getProposalsForColumn(documentOffset, input, conInfo, schemaName, tableName, prefix);
   	    	  }
    	} else if (numOfSeparator > 2) {
		    // With three or more dots only the first three dot positions count; a cursor past the
		    // third dot matches no branch, so the list stays empty.
		    int start1 = input.indexOf(".");
		    int start2 = input.indexOf(".", (start1+1));
		    int start3 = input.indexOf(".", (start2+1));

    	    if(documentOffset <= start1) {
	    	    prefix = input.substring(0, documentOffset);
	      	    proposalList = getProposalsForSchema(documentOffset, input,conInfo, prefix);
	    	} else if( (start1<documentOffset) && (documentOffset <= start2) ) {
	    		prefix = input.substring((start1+1), documentOffset);
      	    	proposalList = getProposalsForTable(documentOffset, input, conInfo, schemaName, prefix);
	    	} else if( (start2<documentOffset) && (documentOffset <= start3) ) {
	    		prefix = input.substring((start2+1), documentOffset);
 	    		tableName = input.substring(start1+1, start2);
   	    		proposalList = getProposalsForColumn(documentOffset, input, conInfo, schemaName, tableName, prefix);
	    	}
    	}
    	} else
    	{
    	    /** Check the segment for Schema */
    	    	prefix = input.substring(0, documentOffset);
            	// The prefix ends at the cursor, so any text typed after it does not narrow the
            	// schema list.
            	proposalList = getProposalsForSchema(documentOffset, input, conInfo, prefix);
    	}
    	return proposalList;    	
    }

    /**
     * Offers each schema of the shared database whose name starts with the prefix, ignoring case;
     * an empty prefix offers all of them. The offset passed to each proposal is documentOffset
     * minus the prefix length, which is where the typed prefix begins, and the prefix length is
     * passed with it; with an empty prefix both branches pass documentOffset. Returns an empty
     * list when no database model is loaded.
     */
    protected List<ICompletionProposal> getProposalsForSchema(int documentOffset, String input, ConnectionInfo conInfo, String prefix) {
    	ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();
    	List schemaList = getSchemaList(conInfo);
    	if(schemaList != null) {
    		int prefixLength = prefix.length();
    		DBFilterSQLProposal sqlProposal = null;
    		String schemaName = new String();
		    Image tableImage = SQLXEditorResources.getImage("schema"); //$NON-NLS-1$

		    for (Iterator schemaIter = schemaList.iterator();schemaIter.hasNext();) 
    	     {
     		  Schema schema = (Schema) schemaIter.next();
	    	  schemaName = schema.getName();
	    	  if(prefixLength > 0) {
		    	if(schemaName.toLowerCase().startsWith(prefix.toLowerCase())) {
		    		
		    		sqlProposal = new DBFilterSQLProposal(schemaName, "SQL ", documentOffset - prefixLength, tableImage, schemaName,0, prefixLength);
		              pList.add(sqlProposal);
		        } 	   
    	      } else {
	    		sqlProposal = new DBFilterSQLProposal(schemaName, "SQL ", documentOffset, tableImage, schemaName, 0, prefixLength);
	              pList.add(sqlProposal);
    	      }
	      } ;
    	} else {
    		return pList;
    	}
    	return pList;
    }

    /**
     * Returns null when the connection has no shared Database, which getProposalsForSchema treats
     * as having no schemas.
     */
    protected List getSchemaList(ConnectionInfo conInfo) {
  	  Database db = conInfo.getSharedDatabase();
	  if(db != null) {
		  return  db.getSchemas();
	  }
	  return null;
    }

    /**
     * Matches and places proposals the same way as getProposalsForSchema, but over the tables of
     * the named schema; an unknown schema gives an empty list.
     */
    protected List<ICompletionProposal> getProposalsForTable(int documentOffset, String input, ConnectionInfo conInfo, String schema, String prefix) {
    	ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();
    	String schemaName = schema;
		List tableList = getTableList(schemaName, conInfo);

    	if(tableList != null) {
    		int prefixLength = prefix.length();
    		DBFilterSQLProposal sqlProposal = null;
    		String tableName = new String();
		    Image tableImage = SQLXEditorResources.getImage("table"); //$NON-NLS-1$

		    for (Iterator tableIter = tableList.iterator();tableIter.hasNext();) {
		    	Table table = (Table) tableIter.next();
		    	tableName = table.getName();
	    	  if(prefixLength > 0) {
		    	if(tableName.toLowerCase().startsWith(prefix.toLowerCase())) {
		    		
		    		sqlProposal = new DBFilterSQLProposal(tableName, "SQL ", (documentOffset-prefixLength), tableImage, tableName,0, prefixLength);
		              pList.add(sqlProposal);
		    	} 	   
    	      } else {
    	    	  sqlProposal = new DBFilterSQLProposal(tableName, "SQL ", documentOffset, tableImage, tableName, 0, prefixLength);
		          pList.add(sqlProposal);
    	      }
	        } ;
    	} else {
    		return pList;
    	}
    	return pList;
    }

    /**
     * ModelHelper.findSchema resolves the schema by name; null at either step leaves nothing to
     * offer.
     */
    protected List getTableList(String schemaName, ConnectionInfo conInfo) {
  	  Database db = conInfo.getSharedDatabase();
	  if(db != null) {
	  	Schema schema = ModelHelper.findSchema(db, schemaName);
	  	if(schema != null) {
			return schema.getTables();
	  	}
	  }
		return null;	
    }

    /**
     * Uses the same prefix matching and proposal placement as the schema and table helpers, over
     * the columns of the given table; a null table name gives an empty list.
     */
    protected List<ICompletionProposal> getProposalsForColumn(int documentOffset, String input, ConnectionInfo conInfo
    		, String schema, String table, String prefix) {
    	ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();
    	String schemaName = schema;
    	String tableName = table;

    	if(tableName != null) {
    	  List colList = getColumnList(tableName, schemaName, conInfo);
        
    	  if(colList != null) {
    		int prefixLength = prefix.length();
    		DBFilterSQLProposal sqlProposal = null;
    		String colName = new String();
		    Image colImage = SQLXEditorResources.getImage("column"); //$NON-NLS-1$

		    for (Iterator colIter = colList.iterator();colIter.hasNext();) {
		    	Column col = (Column) colIter.next();
		    	colName = col.getName();
	    	  if(prefixLength > 0) {
		    	if(colName.toLowerCase().startsWith(prefix.toLowerCase())) {
		    		
		    		sqlProposal = new DBFilterSQLProposal(colName, "SQL ", (documentOffset-prefixLength), colImage, colName,0, prefixLength);
		              pList.add(sqlProposal);
		    	} 	   
    	      } else {
		        sqlProposal = new DBFilterSQLProposal(colName, "SQL ", documentOffset, colImage, colName, 0, prefixLength);
		          pList.add(sqlProposal);
    	      }
	        } ;
    	   }
    	} else {
    		return pList;
    	}
    	return pList;
    } 

    /**
     * Both the schema and the table must resolve through ModelHelper, otherwise null is returned
     * and no column proposals are made.
     */
    protected List getColumnList(String tableName, String schemaName, ConnectionInfo conInfo) {
      	  Database db = conInfo.getSharedDatabase();
  	  if(db != null) {
  	  	Schema schema = ModelHelper.findSchema(db, schemaName);
  	  	if(schema != null) {
  	  		Table table = ModelHelper.findTable(schema, tableName);
  	  		if(table != null) {
  	  			return table.getColumns();
  	  		}
  	  	}
  	  }
  		return null;	
    	
    }
}
