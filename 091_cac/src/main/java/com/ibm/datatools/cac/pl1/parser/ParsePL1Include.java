/*
 * Imports a PL/I include file into a model through the PL1ImportHelper singleton and keeps the
 * parsed resource for getImporterResource. If the import throws, it looks at the first problem
 * marker on the file. When that marker holds error IBM1352, it writes a DCL 1 declaration named
 * after the file at the top and imports once more. A null progress monitor is allowed throughout.
 */
package com.ibm.datatools.cac.pl1.parser;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Hashtable;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Shell;

public class ParsePL1Include {
	private Resource importerResource = null;
	private Hashtable hNewKeyTable = null;
	
	public PLIClassicElement getCopybookTree(IFile file, Shell shell, IProgressMonitor pm, boolean isIDMSSchema)
    {
	   try {
		   if (pm != null) {
			   // The progress monitor gets 200, 600 and then 1000 units of work, each only when it
			   // is not null.
			   pm.worked(200);
		   }
    	   PL1ImportHelper fIHelper = PL1ImportHelper.getInstance();
    	   if (pm != null) {
    		   pm.worked(600);  
    	   }
    	   // The parsed resource is kept in the importerResource field for getImporterResource.
    	   importerResource = fIHelper.importPL1(file);
    	   
    		if (pm != null) {
    		   pm.worked(1000);
    	   }

		   // A null or empty resource returns null before any model is built.
		   if (importerResource == null || importerResource.getContents().isEmpty()) {
			   return null;
		   }
		   return fIHelper.getPL1Model(pm);
	   }
	   catch (Exception e) {
		   LogUtils.getInstance().writeTrace(e.getMessage(), e);
		   // If the file could be repaired (missing 01 level), parse it again
		   if (processParsingErrors(file, pm)) {
			   try {
				   PL1ImportHelper fIHelper = PL1ImportHelper.getInstance();
				   importerResource = fIHelper.importPL1(file);
				   if (pm != null) {
					   pm.worked(1000);
				   }
				   if (importerResource == null || importerResource.getContents().isEmpty()) {
					   return null;
				   }
				   return fIHelper.getPL1Model(pm);
			   }
			   catch (Exception e2) {
				   LogUtils.getInstance().writeTrace(e2.getMessage(), e2);
				   return null;
			   }
		   }
	   }
	   return null;
    }
   /*
	* Get the importer resource for further processing
	*/
    public Resource getImporterResource() {
    	return importerResource;
    }
    /*
     * Get a list of original elements
    */
    public Hashtable getOriginalElements() {
    	return hNewKeyTable;
    }
    /*
     * Process the scenario where file has no 01 level
     * add the 01 level in the existing file
     */
    private boolean processParsingErrors(IFile file, IProgressMonitor pm)
    {
    	String sMessage = null;
    	IMarker marker = null;
    	try { 
    		// A null marker type with subtypes and infinite depth gathers every marker on the
    		// file.
    		IMarker[] markers = file.findMarkers(null, true, IResource.DEPTH_INFINITE);
    		if (markers.length <= 0) {
    			/* No problems detected  */ 
    			return false;
    		}
			// Only the first marker is examined
			marker = markers[0];
			sMessage = (String)marker.getAttribute(IMarker.MESSAGE);
			
			// A message shorter than seven characters, or a null message, throws here. The catch
			// below turns that into false.
			String pli_error_number = sMessage.substring(0,7);   // first 7 chars hold the error number
			
			if (pli_error_number.equals("IBM1352")) {
				return process01Level(file);
			} 
    	}
    	catch (Exception e) {
    		LogUtils.getInstance().writeTrace(e.getMessage(), e);
    	}
		return false;
    }
    /*
     *  Insert dummy01 level to the file
     */
    private boolean process01Level(IFile file)
    {
        try 
        {
        	FileReader fRdr = new FileReader(file.getLocation().toOSString());
        	BufferedReader rdr = new BufferedReader(fRdr);
        	String oneRecLine = null;
        	StringBuffer pl1Line = new StringBuffer();
        	String SPACE_HOLDER = "       ";  //$NON-NLS-1$
        	
        	// A file name without a dot gives -1 here, so substring throws and the method returns
        	// false. For "EMPREC.pli" the header becomes seven spaces followed by "DCL 1 EMPREC,".
        	int i = file.getName().indexOf('.');
			String levelName = file.getName().substring(0,i)+ ","; //$NON-NLS-1$
        	String level01 = SPACE_HOLDER+"DCL 1 "+levelName; //$NON-NLS-1$
        	
    		pl1Line.append(level01+"\r\n"); //$NON-NLS-1$
        	
        	boolean is01found = false;
        	
        	do {
        	    oneRecLine = rdr.readLine();
        	    if (oneRecLine != null){
        	    	// Only a "DCL 1" after column 0 counts, and reading stops at the first such
        	    	// line.
        	    	if (oneRecLine.indexOf("DCL 1") > 0)
        	    		is01found = true;
        	    	pl1Line.append(oneRecLine+"\r\n"); //$NON-NLS-1$
        	    }
        	} while (oneRecLine != null && !is01found);
        	
        	rdr.close();
        	fRdr.close();
        	fRdr = null;
        	rdr = null;
        	
        	// The file is rewritten only when no declaration was found. In that case the whole
        	// file was read, so the buffer holds the new header followed by every original line.
        	if (!is01found)
        	{
            	// FileWriter truncates the file at its OS path. Lines end in "\r\n", and newLine
            	// adds the platform separator at the very end.
            	FileWriter wrt = new FileWriter(file.getLocation().toOSString());
                BufferedWriter wdr = new BufferedWriter(wrt);
                wdr.write(pl1Line.toString());
                wdr.newLine();
                wdr.close();
            	wrt.close();
            	wdr = null;
            	wrt = null;
            	return true;
        	} else {
        		return false;
        	}
        }
        catch (Exception e)
        {
    		LogUtils.getInstance().writeTrace(e.getMessage(), e);
        }
        return false;
    }

}
