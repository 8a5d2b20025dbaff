/*
 * Holds XML data and, on handleData, writes it as UTF-8 to a temporary .xml file and opens that
 * file in the default editor.
 */
package com.ibm.datatools.outputview.xml;

import com.ibm.datatools.core.internal.ui.util.EclipseShell;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class XMLViewDataHandler {
	protected Object xmlData;

	public void init(Object data) {
		xmlData = data;
	}
	
	public void setData(Object data) {
		xmlData = data;
	}
	
	public Object getData() {
		return xmlData;
	}
	
	public void handleData() {
		// create a tmp file with the xml data and open it with an XML editor
		try {
			File tempFile = File.createTempFile("tmp", ".xml", null);
			tempFile.deleteOnExit();
			
			FileOutputStream fileOutStrm = new FileOutputStream(tempFile);
			OutputStreamWriter outStrmWriter = new OutputStreamWriter(fileOutStrm, "UTF-8");
			// The cast requires the data to be a String; any other type throws ClassCastException,
			// which the IOException handler does not catch.
			outStrmWriter.write((String)xmlData);
			outStrmWriter.close();
			EclipseShell.getInstance().openFileWithDefaultEditor(tempFile, null);
		}
		catch (IOException e) {
		}
	}
}
