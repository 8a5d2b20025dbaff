/*
 * Pastes clipboard content into the edited glossary as new Word objects. run first asks the
 * clipboard for word-table data and falls back to plain text. paste(String) turns that text into
 * one TransferableWord per line and hands the array to paste(IWordTableItemData[]). That method
 * builds a Word from each item, composes an add command for every Word into one composite command
 * and executes it once. It then refreshes the words table and selects the new words. setClipboard
 * must be called before run, because run reads m_clipboard without checking it for null.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.naming.ui.editors.IWordTableItemData;
import com.ibm.datatools.naming.ui.editors.TransferableWord;
import com.ibm.datatools.naming.ui.editors.WordTransfer;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.ui.PlatformUI;

/**
 * Receives Word table items via the clipboard, either as WordTransfer data or as text.
 * The table item data is translated into actual Word objects of the edited glossary by this class.
 */

public class PasteWordAction extends GlossaryEditorAction {
		
	private Clipboard m_clipboard;
	
	public PasteWordAction()
	{
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_PASTE);
        setId("#Paste");
		setImageDescriptor( PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_PASTE")); //$NON-NLS-1$
		setEnabled(true);
	}
	public void setClipboard( Clipboard clipboard ){
		m_clipboard = clipboard;
	}

	public void run()
	{			
		WordTransfer wordTransfer = WordTransfer.INSTANCE;
		// Word-table data takes priority; the clipboard is only read as text when it holds no
		// WordTransfer content.
		IWordTableItemData[] wordsTableItemData = (IWordTableItemData[])m_clipboard.getContents(wordTransfer);
		if ( wordsTableItemData != null )
		{
			paste(wordsTableItemData);
			return;
		}
		
		TextTransfer textTransfer = TextTransfer.getInstance();
		String text = (String)m_clipboard.getContents(textTransfer);
		if ( text != null)
		{
			paste( text );
			return;
		}
	}
	
	// Pastes words from plain clipboard text.
	void paste(String text) {
		if(text == null || text.length() == 0)
			return;
		// Text is split only on the platform line separator. If the text uses another separator,
		// for example "\n" where the platform uses "\r\n", no split happens and the whole text
		// becomes one word.
		String NEWLINE = System.getProperty("line.separator");
		
		Vector wordsV = new Vector();
		TransferableWord wordru;
		
		// each line of the text holds one word
		int i;
		String theWordsString = text;
		// Each line yields a word, including a last line with no separator after it. Empty
		// lines are skipped.
		while ( (i = theWordsString.indexOf(NEWLINE)) >= 0 ) 	
		{
			if ( i > 0 )
			{
				wordru = new TransferableWord( theWordsString.substring(0, i) );
				wordsV.add( wordru );
			}
			// Drops the line and its separator. For example, "ab\r\ncd" with separator "\r\n" adds
			// "ab" and leaves "cd", which the check after the loop adds as the last word.
			theWordsString = theWordsString.substring(i + NEWLINE.length());
		}//while!
		if ( theWordsString.length() > 0 )
			wordsV.add( new TransferableWord( theWordsString ) );
		
		IWordTableItemData[] wordsTableItemData = new IWordTableItemData[wordsV.size()];
        for(i=0;i<wordsV.size();i++)
        	wordsTableItemData[i] = (TransferableWord)wordsV.elementAt(i);

		// ...Drop the input data into the workspace...
		paste(wordsTableItemData);
		
	}//paste!

	void paste(IWordTableItemData[] wordsTableItemData)
	{
		if ( wordsTableItemData == null ){ 
			return;
		}
		
		// Keeps the created words so they can be selected once the command has run. It is final so
		// the selection Runnable can read it.
		final ArrayList newWords = new ArrayList();
        
		try {		
			Glossary g = editor.getGlossary();
			String label = NamingUIResources.datatools_naming_ui_PASTE_WORD;
			// feature of the glossary that receives the new words
			EStructuralFeature feature = g.eClass().getEStructuralFeature(9);
			// Every add command is composed into this one command, which is executed only after
			// the loop.
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

			for(int i=0;i<wordsTableItemData.length;++i)
			{
				IWordTableItemData wordTableItemData = wordsTableItemData[i];
						
				Word newWord = NamingModelFactory.eINSTANCE.createWord();
				
				newWord.setName(wordTableItemData.getName());
				newWord.setAbbreviation(wordTableItemData.getAbbreviation());
				newWord.setAlternateAbbreviation(wordTableItemData.getAlternativeAbbreviation());
				
				// The flags are tested in this order, so an item that reports both prime and class
				// is classified as prime. An item with no flag set gets NONE_LITERAL.
				if (wordTableItemData.isPrime()) {
					newWord.setClassification(ClassType.PRIME_LITERAL);
				}
				else if (wordTableItemData.isClass()) {
					newWord.setClassification(ClassType.CLASS_LITERAL);
				}
				else if (wordTableItemData.isBusinessTerm()) {
					newWord.setClassification(ClassType.BUSINESS_TERM_LITERAL);
				}
				else {
					newWord.setClassification(ClassType.NONE_LITERAL);
				}
				
				newWord.setModifier(wordTableItemData.isModifier());
										
                // The status string must match a literal name exactly; a string matching none
                // leaves the status unset here. A null status throws, and the catch below then
                // abandons the whole paste.
                String sStatus = wordTableItemData.getStatus();
                if(sStatus.compareTo(StatusType.CANDIDATE_LITERAL.getName()) == 0){
                	newWord.setStatus(StatusType.CANDIDATE_LITERAL);
                }			
                else if(sStatus.compareTo(StatusType.ACCEPTED_LITERAL.getName()) == 0){
                	newWord.setStatus(StatusType.ACCEPTED_LITERAL);
                }
                else if(sStatus.compareTo(StatusType.STANDARD_LITERAL.getName()) == 0){
                	newWord.setStatus(StatusType.STANDARD_LITERAL);
                }
                else if(sStatus.compareTo(StatusType.DEPRECATED_LITERAL.getName()) == 0){
                	newWord.setStatus(StatusType.DEPRECATED_LITERAL);
                }
                
				// getDescription must not return null, because trim is called on it.
				ModelHelper.createWordAbstractAnnotation(newWord, 
						wordTableItemData.getDescription().trim());

		        cmd.compose(factory.createAddCommand(label, g, feature, newWord));
		        newWords.add(newWord);
			}
	        // This runs only after every item has been converted. An exception in the loop skips
	        // it, so no word of the batch is added.
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		catch(Exception e)
		{
	  		// On failure the method returns without refreshing the table or changing the
	  		// selection.
	  		e.printStackTrace();
	  		return;
		}
		
		editor.getWordsTableViewer().refresh();
        final ISelectionProvider selProvider = editor.getSite().getSelectionProvider();
        if (selProvider != null) {
        	if (newWords.size() > 0) {
	        	// The selection is set later on the display thread through asyncExec, not within
	        	// this call.
	        	editor.getSite().getShell().getDisplay().asyncExec(new Runnable() {
	                public void run() {
	                    selProvider.setSelection(new StructuredSelection(newWords));
	                }
	            });
        	}
        }               
	}

}
