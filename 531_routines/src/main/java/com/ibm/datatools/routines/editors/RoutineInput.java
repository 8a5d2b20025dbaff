/*
 * Wraps a DB2 routine as a storage-based editor input whose text is loaded once, in the
 * constructor, and then handed out through getStorage. Java routines have their source read from
 * the file named by their DB2Source, while other routines get it from the routine itself. Any
 * failure while loading is logged, and the storage is then built with a null body instead of
 * failing. Two inputs are equal only when they hold the same routine object.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.datatools.modelbase.sql.routines.Source;

public class RoutineInput implements IStorageEditorInput
{
	/**
	 * Built once by the constructor; holds the loaded source text, or null if loading failed.
	 */
	RoutineStorage routineStorage;
	DB2Routine thisRoutine;
	
	/**
	 * Starts as true; isReadable returns it unchanged, and only setReadable changes it.
	 */
	boolean bReadOnly = true;
	
	public RoutineInput(DB2Routine lRoutine)
	{	
		thisRoutine = lRoutine;
		String sourceBody = null;
		try {
			// Java routines keep their source in a separate file
			if(lRoutine.getLanguage().equalsIgnoreCase("Java")){ //$NON-NLS-1$
				if(lRoutine.getSource() != null){
					Source rlSource = lRoutine.getSource();
					String javaSPFileName = null;
					if( rlSource instanceof DB2Source) {
				    	javaSPFileName =((DB2Source) rlSource).getFileName();
					}
				    File testFile = new File(javaSPFileName);
				    if(! testFile.isAbsolute())
				    {
						// Relative file names are resolved against the builder project location
						IPath path;
						path = Utility.getSUBuilderProjectLoc(lRoutine);
						javaSPFileName = 
							new StringBuffer(String.valueOf(path.toFile().getAbsolutePath())).
							  		append(File.separator).
							  		append(javaSPFileName).toString();	
				    }

				    sourceBody = BuildUtilities.getSource(javaSPFileName);
				}
			}
			else {
				sourceBody = BuildUtilities.getSource(lRoutine);
			}
		} catch (Exception ex) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR,IStatus.OK, ex.getMessage(), ex); 
		}
		routineStorage = new RoutineStorage( sourceBody );
	}
	
	public IStorage getStorage() {
		return routineStorage;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getName() {
		return thisRoutine.getName();
	}

	public String getToolTipText() {
		return new StringBuffer(String.valueOf(thisRoutine.getSchema().getName())).
			append( "." ). //$NON-NLS-1$
			append(thisRoutine.getName()).toString();
	}

	public boolean exists() {
		// A false result keeps this input out of the workbench's recently opened list, which
		// matches getPersistable returning null.
		return false;
	}
	
	public void setReadable(boolean b) {
	    bReadOnly = b;
	}
	
	public boolean isReadable() {
	    return bReadOnly;
	}
	
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}
	
	public DB2Routine getRoutine() {
	    return thisRoutine;
	}
	
	public boolean equals(Object obj) {
	    if( obj instanceof RoutineInput ) {
	        // This is a reference comparison, so a different model object for the same routine is
	        // not equal.
	        if( getRoutine() == ((RoutineInput)obj).getRoutine() ) {
	            return true;
	        }
	        else {
	            return false;
	        }
	    }
	    else {
	        return false;
	    }
	}
}
