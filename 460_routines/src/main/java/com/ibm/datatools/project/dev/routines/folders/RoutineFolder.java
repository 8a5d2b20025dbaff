/*
 * Extends GenericFolder with a list of supported languages that subclasses fill from their folder
 * definition. The getter creates an empty list the first time it finds none, so callers never get
 * null back, even after the setter stores null, since the next get replaces it.
 */
package com.ibm.datatools.project.dev.routines.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

import java.util.ArrayList;
import java.util.List;

/*
 * Common representation for all routine folders in dataproject NAV
 */
public class RoutineFolder extends GenericFolder {

	protected List supportedLanguages = null;
	
	public RoutineFolder() {
		
	}
	
	public RoutineFolder(INode parent, String id, String name, FolderDefinition folder) {
		super(parent, id, name, folder);
	}

	public List getSupportedLanguages() {
		if(supportedLanguages == null){
			supportedLanguages = new ArrayList();
		}	
		return supportedLanguages;
	}

	public void setSupportedLanguages(List supportedLanguages) {
		this.supportedLanguages = supportedLanguages;
	}

}
