package com.ibm.datatools.compare.internal.ui;

import com.ibm.xtools.comparemerge.emf.identityextractor.IModelIdentityExtractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the model identity straight from the file text, without parsing the XMI.
 */
public class ModelIdentity implements IModelIdentityExtractor {
    /** 
     * For models stored as a single XMI file, the model identity can sometimes be garnered from the
     * contents of the file. This implementation looks for the first "xmi:id" attribute within the first
     * lines of the file and returns its value as a model identity string. If no identifier is found,
     * the method returns null.
     * @param modelFile The given XMI model
     * @return The model identity string.
    */
    public String getModelIdentity(File modelFile){    	
        String identity = null;
        FileReader reader = null;
        
    	try {
    		reader = new FileReader(modelFile);
	        BufferedReader bufReader = new BufferedReader(reader);
	        
	        String xmiid = "xmi:id";
	        /* The model identifier could be in the first few lines */
	        int maxLines = 50;
	        int lines = 0;
	        String line = bufReader.readLine();
	        // Scans at most 50 lines; an id that first appears after that yields null.
	        while ((line != null) && (lines<maxLines)){
	        	int offset = line.indexOf(xmiid);
	        	if (offset != -1){
	        		offset += xmiid.length();
	        		// look for the opening quote, with only '=' before it
	        		int beginId = line.indexOf('"',offset);
	        		// A quote at position 0 cannot follow the attribute name, so only positive
	        		// indexes are accepted.
	        		if (beginId > 0){
	        			String strBtwEq = line.substring(offset,beginId);
	        			// Only whitespace around a single '=' may sit between the name and the
	        			// quote, so a different attribute that merely contains the text is
	        			// rejected.
	        			if (strBtwEq.trim().equals("=")){
	        				// found the begin of id value
	        				beginId++;
	        				int endId = line.indexOf('"',beginId);
	        				// An empty value ("") gives endId == beginId and is left as null.
	        				if (endId > beginId){
	        					identity = line.substring(beginId,endId);
	        				}
	        			}
	        		}
	        		// Only the first line that contains the text is examined; if its value is
	        		// malformed the scan still stops and returns null.
	        		bufReader.close();
	        		break;
	        	}	        	
	        	line = bufReader.readLine();
	        	lines++;
	        }
	        
    	} catch(Exception e) {
    		e.printStackTrace();
    	} finally {
    		// Closing the underlying reader also releases the buffered reader when the loop ends
    		// without a match.
    		if (reader != null) {
    			try {
    				reader.close();
    			} catch (IOException e) {
    			}
    		}
    	}
                
        return identity;
    }
}
