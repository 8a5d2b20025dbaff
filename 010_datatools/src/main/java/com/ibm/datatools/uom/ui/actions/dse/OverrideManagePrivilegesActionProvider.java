/*
 * Decides whether a "Manage Privileges" entry may be offered for a selected model object, and
 * builds that entry. getAction filters in stages: a structured selection with exactly one element,
 * an EObject with a resolvable Database, one of two vendor names, no LUWGenericNickname container,
 * and then a PrivilegeUtilities check. It returns null at the first failure. The action it builds
 * captures the selection and stores it just before running.
 */
package com.ibm.datatools.uom.ui.actions.dse;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * A action provider for the datatools.uom.ui ObjectList "Manage Privileges" action.
 */
public class OverrideManagePrivilegesActionProvider implements
		ObjectListActionProvider {
	/**
	 * Compared with the container's EClass name, so any model class with exactly this name is
	 * excluded.
	 */
	private static final String LUW_GENERIC_NICKNAME = "LUWGenericNickname"; //$NON-NLS-1$


	
	@Override
	public Action getAction(final ISelection selection) {
		// Stays false unless a PrivilegeUtilities check below passes, so every other path yields
		// null.
		boolean isSupported = false;
		
		if( !(selection instanceof IStructuredSelection) ){
			return null;
		}
		
		// Empty and multi-element selections both get no action.
		if ( ((IStructuredSelection)selection).size() != 1) {
			return null;
		}
		
		Object selectedObj = ((IStructuredSelection)selection).getFirstElement();
			
		if (!(selectedObj instanceof EObject))
			return null;
		
		EObject eObj = (EObject)selectedObj;
		Database db = SQLObjectUtilities.getDatabase( eObj );
		
		if ( db == null)
			return null;
		
		String vendor = db.getVendor();
		// Only these two exact vendor strings pass; any other vendor gets no action.
		if ((vendor.equals("DB2 UDB zSeries") || //$NON-NLS-1$
			 vendor.equals("DB2 UDB"))) { //$NON-NLS-1$
       		// Nickname children are rejected. Otherwise both branches run the same two checks, so
       		// a missing container is treated like an ordinary one.
       		EObject container = ContainmentServiceImpl.INSTANCE.getContainer( eObj );
       		if (container != null) {
                        if (LUW_GENERIC_NICKNAME.equals(container.eClass().getName())) {
                    	isSupported = false;
                        } else {
                     	    if (PrivilegeUtilities.isSupportedPrivilegedDbObject(eObj)) {
                        	isSupported = true;
                            } else if ((eObj instanceof AuthorizationIdentifier)) {
                    	        if (PrivilegeUtilities.isSupportedDatabase(eObj)) {
                    		    isSupported = true;
                    	        }
                            }
                        }
       		} else {
       			if (PrivilegeUtilities.isSupportedPrivilegedDbObject(eObj)) {
               		  isSupported = true;
          		} else if ((eObj instanceof AuthorizationIdentifier)) {
                     if (PrivilegeUtilities.isSupportedDatabase(eObj)) {
                    	 isSupported = true;
                     }
          		}
           	}
      	}
		
		if (!isSupported)
			return null;
		
		// run pushes the captured selection into the action first, because
		// OverridePrivilegesAction.run reads its stored selection and this instance receives no
		// selection events.
		OverridePrivilegesAction action = new OverridePrivilegesAction() {
			public void run() {
				selectionChanged( selection );
				super.run();
			}
		};
		action.initializeMenu(getDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/open.gif"), SchemaManagerMessages.Privileges_Action);
		return action;
	}


	
	/**
	 * A malformed URL is logged and null is returned, so the action is then shown without an icon.
	 */
	private static ImageDescriptor getDescriptor(String urlPath) {
		ImageDescriptor descriptor = null;
		try {
			URL url = new URL(urlPath);
			descriptor = ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException exception) {
			AdministratorUIPlugin.log(exception);
		}
		return descriptor;
	}
	/**
	 * Get the copyright notice for this plugin.
	 * 
	 * @return
	 * 		The copyright notice for this plugin
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			"\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights -" + //$NON-NLS-1$
			" Use, duplication or disclosure restricted by" + //$NON-NLS-1$
			" GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$	
	}
}
