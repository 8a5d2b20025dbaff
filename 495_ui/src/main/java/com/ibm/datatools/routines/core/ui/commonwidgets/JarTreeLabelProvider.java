/*
 * Supplies text and icons for the jar selection tree. IJar nodes show their display name, and
 * DB2Jar objects show a schema-qualified name. ItemProvider nodes use their own text and image,
 * and folders and jars get images from the plugin registry.
 */
package com.ibm.datatools.routines.core.ui.commonwidgets;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.db.models.db2.DB2Jar;

import java.util.Hashtable;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class JarTreeLabelProvider extends LabelProvider {

	private static Hashtable iconCache;

	public JarTreeLabelProvider() {
		iconCache = new Hashtable();
	}

	/**
	 * @param hint object to determine the icon
	 * @param isBuilt built state
	 */
	private String getDescriptor(Object hint, boolean isBuilt) {
		// Any hint outside the three listed types yields only the directory prefix, with no file
		// name.
		StringBuffer result =
			new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");

		if (hint instanceof IVirtual) {
			result.append("closed_folder.gif");
			
		} else if (hint instanceof IDatabaseDevelopmentProject) {
			result.append("databasedevelopment_project.gif");
			
		} else if (hint instanceof IJar) {
			result.append("jar.gif");
		}
		
		return result.toString();
	}

	public Image getImage(Object element) {
		Image img = null;
		if (element instanceof IFolder) {
			img = RoutinesCoreUIPlugin.getDefault().getImage("folder_open");
		} else if (element instanceof ItemProvider) {
			// Uses the image stored in the ItemProvider, so the project and folder nodes show the
			// image set when populateTree built them.
			img = (Image) ((ItemProvider) element).getImage();
		} else if (element instanceof IJar) {
			img = RoutinesCoreUIPlugin.getDefault().getImage("jar"); 
		} 
		return img;
	}

	public String getText(Object element) {
		String name = "";
		if (element instanceof IJar) {
			name = ((IJar) element).getDisplayName();
		} else if (element instanceof DB2Jar) {
			final DB2Jar db2Jar = (DB2Jar) element;
			name = db2Jar.getName();
			// A jar "J" in schema "S1" shows as "S1.J"; with a null or empty schema it shows as
			// "J".
			if (db2Jar.getSchema()!=null && db2Jar.getSchema().getName()!= null && !db2Jar.getSchema().getName().equals("")) {
				name = db2Jar.getSchema().getName() + "." + name;
			}
		} else if (element instanceof ItemProvider) {
			name = ((ItemProvider) element).getText();
		}
		
		// A null name from any branch, or an unmatched element type, ends up as "", never null.
		return (name == null) ? "" : name;
	}
}
