/*
 * Feeds a JFace tree viewer with a two-level tree: the copy objects of the command's primary
 * database form the roots, and each root has its standby objects beneath it. The viewer's input is
 * the setup command, which inputChanged casts and keeps in a field until dispose clears it.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class LUWSetupMultipleHADRCopyObjectsContentProvider implements ITreeContentProvider {

	LUWSetupMultipleHADRCommand setupMultipleHADRCommand;
	
	public void dispose() {
		setupMultipleHADRCommand = null;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The cast throws ClassCastException for any non-null input that is not a setup command.
		setupMultipleHADRCommand = (LUWSetupMultipleHADRCommand) newInput;
	}

	public Object[] getElements(Object inputElement) 
	{
		if(inputElement instanceof LUWSetupMultipleHADRCommand) 
		{
			// Roots come only from a command input; any other input gives null rather than an
			// empty array.
			return ((LUWSetupMultipleHADRCommand)inputElement).getPrimaryDatabase().getCopyObjects().toArray();
		}
		return null;
	}

	public Object[] getChildren(Object parentElement) 
	{
		if(parentElement instanceof LUWSetupMultipleHADRCopyObject) 
		{
			return ((LUWSetupMultipleHADRCopyObject)parentElement).getStandbyObjects().toArray();
		}
		return null;
	}

	public Object getParent(Object element) {
		if(element instanceof LUWSetupMultipleHADRLoadObject) 
		{
			// Walks back from a load object to its primary object; elements of any other type
			// report no parent.
			return ((LUWSetupMultipleHADRLoadObject)element).getPrimaryObject();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// Answers true for each copy object without looking at its standby list, so a copy object
		// with no standby objects can still show as expandable.
		if(element instanceof LUWSetupMultipleHADRCopyObject) 
		{
			return true;
		}
		return false;
	}
	
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } 

}
