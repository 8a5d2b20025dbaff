package com.ibm.datatools.xml.core.ui.xmltree;

import com.ibm.datatools.xml.core.ui.XMLCoreUIMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This creates a tab item for XML tree viewer
 * 
 */
public class XMLTreeTab 
{
	protected CTabItem myXMLTreeTab;	
    protected Document myDocument;   
    protected XMLResultParser myXMLParser;	
	protected String myText = null; 

	
	/**
	 * constructor 
	 *
	 */
	public XMLTreeTab()
	{
		
	}
	
    /**
     * initialize the tab item, set up parser
     * 
     */
    public void init(String xmlText)
    {    	
    	// The text is kept apart from the parser so parse can skip empty input without calling it.
    	myText = xmlText;
        myXMLParser = new XMLResultParser(xmlText);        
    }
    
  
    /**
     * parse the raw xml text
     * 
     * @return the document
     * @throws SAXException
     */
    public Object parse() throws SAXException
    {
    	// Null or empty text skips parsing and returns the previous document, which is null until
    	// a parse has run.
    	if(myText != null && myText.length() > 0)
    	{
    		if(myXMLParser != null)
    		{
	            myDocument = myXMLParser.parse();    		    	
    		}
    	}

    	return myDocument;
    }
	
    /**
     * get the XML Tree tab
     * 
     * @param aTabFolder - the tab folder
     * @return the XML tree tab item
     */
	public CTabItem getXMLTab(CTabFolder aTabFolder)
	{
		if(aTabFolder != null)
		{
           // Each call with a folder adds a new tab item; with a null folder it returns the last
           // item created, or null.
           myXMLTreeTab = new CTabItem(aTabFolder, SWT.NONE);
           myXMLTreeTab.setText(XMLCoreUIMessages.EDITDIALOG_XMLTREE);
		}
		
		return myXMLTreeTab;
	}
	
	
	/**
	 * get the document
	 * 
	 * @return document
	 */
	public Document getDocument()
	{
		return myDocument;
	}
	
	/**
	 * @return Returns the myXMLParser.
	 */
	public XMLResultParser getParser() 
	{
		return myXMLParser;
	}
	
}
