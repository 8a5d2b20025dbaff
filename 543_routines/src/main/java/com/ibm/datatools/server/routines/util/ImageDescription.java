/*
 * Builds JFace image descriptors for this plugin's icons: each public getter passes one fixed file
 * name to a shared helper, which appends it to a platform plugin URL base.
 */
package com.ibm.datatools.server.routines.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
	
	/**
	 * The trailing slash lets a bare file name be appended directly to form the icon path.
	 */
	private static final String PATH = "platform:/plugin/com.ibm.datatools.server.routines/icons/";
	
	private static final String SP = "stored_procedure.gif";
	private static final String ROUTINE_EDITOR = "routineEditor.gif";
	private static final String UDF = "newudf_wiz.gif";
	private static final String SQL_EDITOR = "sql_editor.gif";
	
	private static ImageDescriptor getDescriptor(String urlPath){
		try {
			return ImageDescriptor.createFromURL(new URL(new StringBuilder(PATH).append(urlPath).toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static ImageDescriptor getSPDescriptor(){
		return getDescriptor(SP);
	}
	
	public static ImageDescriptor getUDFDescriptor(){
		return getDescriptor(UDF);
	}
	
	public static ImageDescriptor getSQLEditorDescriptor(){
		return getDescriptor(SQL_EDITOR);
	}
	
	public static ImageDescriptor getRoutineEditorDescriptor(){
		return getDescriptor(ROUTINE_EDITOR);
	}
}
