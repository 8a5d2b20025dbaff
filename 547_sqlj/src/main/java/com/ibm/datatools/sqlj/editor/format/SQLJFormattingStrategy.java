package com.ibm.datatools.sqlj.editor.format;

import com.ibm.datatools.sqlj.SQLJPlugin;

import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.formatter.CodeFormatter;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.TypedPosition;
import org.eclipse.jface.text.formatter.ContextBasedFormattingStrategy;
import org.eclipse.jface.text.formatter.FormattingContextProperties;
import org.eclipse.jface.text.formatter.IFormattingContext;
import org.eclipse.text.edits.MalformedTreeException;
import org.eclipse.text.edits.TextEdit;

/**
 * SQLJ formatting strategy for <code>MultiPassContentFormatter</code>s
 * <p>
 *  Encloses the SQLJ in comments to preserve the whitespace, and calls the Java formatter to handle indentation, and statement
 *  wrapping
 * </p>
 * 
 */
public class SQLJFormattingStrategy extends ContextBasedFormattingStrategy {

	/** The documents to format. */
	private final LinkedList fDocuments = new LinkedList();
	/** The partitions to format. */
	private final LinkedList fPartitions = new LinkedList();
	

	/*
	 * @see org.eclipse.jface.text.formatter.ContextBasedFormattingStrategy#format()
	 */
	public void format() {
		super.format();
		final IDocument document= (IDocument) fDocuments.removeFirst();
		final TypedPosition partition= (TypedPosition) fPartitions.removeFirst();
		// Determine indentation
		// Initialize
		if (document != null && partition != null) {
			// The whole document is commented, not just the partition, so the Java formatter sees
			// a full compilation unit. The partition offsets still apply because each clause is
			// replaced by text of equal length.
			String source=document.get();
			String tempsource=encloseSQLJInComments(source);
		
			
			// Enclose the SQLJ  in the selection in /**/comments
			//  and call the format of the Java formatter
			try {
				// Edits computed on the commented copy are applied to the real document, which
				// relies on that equal-length replacement. An IllegalArgumentException from
				// format2 is not caught here.
				TextEdit result = format2(CodeFormatter.K_COMPILATION_UNIT, tempsource,
						partition.getOffset(), partition.getLength(), 0,
						TextUtilities.getDefaultLineDelimiter(document), getPreferences());
					
					// Apply changes
						if (result != null)
							result.apply(document);
				
			} catch (MalformedTreeException exception) {
				SQLJPlugin
					.getDefault()
					.writeLog(
						IStatus.ERROR,
						0,
						"###Error..com.ibm.datatools.sqlj.editor.format.SQLJFormattingStrategy:format",
						exception);
			} catch (BadLocationException exception) {
				SQLJPlugin
				.getDefault()
				.writeLog(
					IStatus.ERROR,
					0,
					"###Error..com.ibm.datatools.sqlj.editor.format.SQLJFormattingStrategy:format",
					exception);
			} 
			
		}
	}
	
	
	
	
	/*
	 * Formats the given input source and returns a text edit which when applied will
	 * turn the input string into the formatted output source. The result can also be null.
	 * <p>
	 * The offset and length indicate the range which should be formatted. The kind indicates
	 * the nature of the code snippet and it is mandatory to specify an accurate and correct
	 * kind.
	 * </p> 
	 * @param kind Defines the code snippet to format. Legal values are K_EXPRESSION,
	 * K_STATEMENTS, K_CLASS_BODY_DECLARATIONS and K_COMPILATION_UNIT.
	 * @param source The source to format
	 * @param offset The offset in the source where to start formatting
	 * @param length The length of the fragment of the source to format
	 * @param indentationLevel The initial indentation level, used to shift the result left
 	 * @param lineSeparator The line separator used by the source
	 * @return The text edit which when applied will turn the input string into
	 *         the formatted output source. Or <code>null</code> if
	 *         the string cannot be parsed or has a syntax error
	 * @exception IllegalArgumentException if offset and length are not inside the source string.  
	 */
	public static TextEdit format2(int kind, String source, int offset, int length, int indentationLevel, String lineSeparator, Map options) {
		// Rejects ranges outside the source before handing them to the formatter.
		if (offset < 0 || length < 0 || offset + length > source.length()) {
			throw new IllegalArgumentException("offset or length outside of string. offset: " + offset + ", length: " + length + ", string size: " + source.length()); //$NON-NLS-2$ //$NON-NLS-1$
		}
		
		// A new formatter is built from the given options on every call. A null result means the
		// source could not be parsed, and nothing is applied.
		CodeFormatter f=ToolFactory.createCodeFormatter(options);
		TextEdit result = f.format(kind, source, offset, length, indentationLevel, lineSeparator);
	
		return result;
	}

	
	/*
	 * @see org.eclipse.jface.text.formatter.IFormattingStrategy#formatterStarts(org.eclipse.jface.text.formatter.IFormattingContext)
	 */
	public void formatterStarts(IFormattingContext context) {
		super.formatterStarts(context);
		fPartitions.addLast(context.getProperty(FormattingContextProperties.CONTEXT_PARTITION));
		fDocuments.addLast(context.getProperty(FormattingContextProperties.CONTEXT_MEDIUM));
	}

	/*
	 * @see org.eclipse.jface.text.formatter.IFormattingStrategy#formatterStops()
	 */
	public void formatterStops() {
		super.formatterStops();
		fPartitions.clear();
		fDocuments.clear();
	}

      /**
       * Turns each SQLJ clause into a comment of the same length.
       * @param s the source text
       * @return the source text with SQLJ clauses enclosed in comments
       */
      protected  String encloseSQLJInComments(String s) {
            // Holds the previous clause's semicolon index, which is also where the search for the
            // next "#sql" starts.
            int semicolon=0; // ';', if not found, then do to end of string.
            int lasttokenpointer=0;
      			int sqljstartindex=0;
            StringBuffer buf=new StringBuffer();
            while ((sqljstartindex = s.indexOf("#sql", semicolon)) != -1)
            {
               semicolon = s.indexOf(';', sqljstartindex);
               if (semicolon == -1)
                  {
                  	semicolon = s.length();
                  }
             buf.append(s.substring(lasttokenpointer,sqljstartindex));
             buf.append("/*").append(s.substring(sqljstartindex+2,semicolon-1)).append("*/");
             // Resumes copying after the semicolon, which the replacement already consumed.
             lasttokenpointer=semicolon+1;
        	
            }
            // Copies the text after the last clause. Nothing is appended when that clause ran to
            // the end of the string.
            if (lasttokenpointer< s.length())
            buf.append(s.substring(lasttokenpointer));
        return buf.toString();
      }
}
