package com.ibm.datatools.dsws.tooling.ui.wizards.export;

import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 *
 * ZipFiles - a static utility class to provide a ZIP capability for a list of files
 * 
 */

public class ZipFiles
{
    /**
     * Zips up a list of files
     * 
     * @param filesToZip an ArrayList containing the list of filenames to zip up. 
     * If there are duplicate file names in the list, only the first is zipped.
     * @param zipfilename the name of the zip file created
     * @param targetDir the target directory
     * @param removeFilesToZip boolean value. true removes the files from the file system
     * after successful compression false keeps the files in the file system
     * 
     * @return the number of entries in the given list
     */
	public static int zipFiles( ArrayList filesToZip, String zipfilename, 
		String targetDir, boolean removeFilesToZip )
    {
        // queue of unique filenames which have been zipped up
        Hashtable filesZipped = new Hashtable();

        FileInputStream inStream = null;
        ZipOutputStream outStream = null;

        try
        {
            outStream = new ZipOutputStream
            ( new FileOutputStream( zipfilename ) );
        
            // A path seen before is skipped, so duplicates yield one entry, but the returned count
            // still includes them.
            for( int i=0;i<filesToZip.size();i++ )
            {
                String inputFileName = (String) filesToZip.get(i);
                if( filesZipped.get( inputFileName ) == null )
                {
                    filesZipped.put( inputFileName, new Boolean( true ) );
                
                    inStream = new FileInputStream( inputFileName );
    
                    // Entry names are the path with the target directory and one separator
                    // removed, e.g. "/out" and "/out/a/b.wsdl" give "a/b.wsdl"; every path must
                    // start under targetDir or substring throws.
                    ZipEntry entry = new ZipEntry( inputFileName.substring
                        ( targetDir.length() + 1 ) );
                    outStream.putNextEntry( entry );

                    int ch = 0;
                    // Copies one byte at a time; the input stream and entry are closed only when
                    // end of file is reached.
                    while( ch != -1 )
                    {
                        ch = inStream.read();
                        if( ch != -1 )
                            outStream.write( ch );
                        else
                        {
                    	    inStream.close();
                    	    outStream.closeEntry();
                        }
                    }
                } 
            }
            outStream.close();

            // Source files are deleted only after the archive closed without an exception.
            if( removeFilesToZip ){
                removeFiles( filesToZip );
            }
	    }
	    catch( Exception exc )
        {
            // On any failure the error is logged, open streams are closed and a partial zip file
            // is removed, and the caller still gets the list size.
            DSWSToolingUI.getDefault().writeLog( 
            	IStatus.ERROR, 
            	0, 
        		NLS.bind(DSWSToolingUIMessages.ZIP_ERROR, 
        	    new String[]{
        		zipfilename,         		
        		exc.toString()        		
        	    }), 
        	    exc, true );
	        
            try { if( inStream != null ) inStream.close(); } catch( Exception e ) {}
            try { if( outStream != null ) outStream.close(); } catch( Exception e ) {}

            // If the zip file was opened, remove it
	        File zipFile = new File( zipfilename );

	        if ( zipFile.exists() )
	        {
	            zipFile.delete();
	        }
        }

		return( filesToZip.size() );
	}

    /**
     * Deletes each listed path that exists; a failed delete is not reported, and false only
     * signals an exception.
     */
    private static boolean removeFiles( ArrayList fileList )
    {
        boolean result = true;
        try 
        {
        	for( int i=0;i < fileList.size(); i++ )
            {
        		File f = new File( (String)fileList.get(i) );
                if( f.exists() )
                {
                    f.delete();
                }
            }
		}
		catch (Exception e) 
		{
			result =false;
		}
		return result;
	}
}
