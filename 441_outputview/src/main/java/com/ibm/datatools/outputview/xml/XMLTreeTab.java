/*
 * Turns XML text into a tab showing its DOM tree; init, parse and getXMLTab must be called in that
 * order, since each uses what the one before stored.
 */
package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.w3c.dom.Document;

public class XMLTreeTab {
		
	protected TabItem myXMLTreeTab;
	protected Document myDocument;
	protected XMLResultParser myXMLParser;
	
	public void init(String xmlText) {
		myXMLParser = new XMLResultParser(xmlText);
	}

	public Object parse() {
		if ( myXMLParser != null ) 
			myDocument = myXMLParser.parse();
		return myDocument;
	} 
	
	public TabItem getXMLTab(TabFolder parent) {
		// Without a parsed document no tab is built; the return is then null or an earlier tab.
		if ( parent != null && myDocument != null ) {
			XMLDocumentTree xmlTree = new XMLDocumentTree(parent, ( SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL ), myDocument, myXMLParser.getXMLDeclaration());
			myXMLTreeTab = new TabItem(parent, SWT.NONE);
			myXMLTreeTab.setText(RoutinesMessages.OUTPUT_VIEW_XML_TREE_TAB);
			myXMLTreeTab.setControl(xmlTree.getTree());
		}
		return myXMLTreeTab;
	}
	
	public Document getDocument() {
		return myDocument;
	}
}
