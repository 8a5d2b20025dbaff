/*
 * Finds the run of letters and digits just before a caret offset, so a caller can read the partial
 * word and the offset where it begins.
 */
package com.ibm.datatools.sqlxeditor.util;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.ITextViewer;

public class SQLXWordPartDetector {
	
	String wordPart = "";
	int docOffset;
	/**
	 * Extract the word part up to the beginning of the word or topIndexStartOffset 
	 */
	
	public SQLXWordPartDetector(ITextViewer viewer, int documentOffset) {
		
		this.docOffset = documentOffset -1;
		try {
			while (( this.docOffset >= viewer.getTopIndexStartOffset()) && (Character.isLetterOrDigit(viewer.getDocument().getChar(this.docOffset)))) {
				this.docOffset = this.docOffset - 1;
			} 
			// Steps forward onto the first word character: with the caret at 10 and "ab" at 8 and
			// 9, the scan stops at 7, giving offset 8 and word "ab".
			this.docOffset = this.docOffset +1;
			this.wordPart =  viewer.getDocument().get(this.docOffset, documentOffset-this.docOffset);

		} catch (BadLocationException e) {
			// nothing
		}
	}
	
	public String getString(){
		return this.wordPart;
	}
	
		
	public int getOffset() {
		return this.docOffset ;
		
	}

}
