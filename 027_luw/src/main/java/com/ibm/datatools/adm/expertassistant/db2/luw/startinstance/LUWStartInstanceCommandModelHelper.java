/*
 * Supplies the start-instance wizard with its command model, its text and its initial node data.
 * It chooses the pureScale or the plain variant from the connection profile of the first selected
 * element. getAdminCommand and getAdminCommandDescription each repeat the same pureScale check, so
 * they agree only while the selection stays the same. initializeModel adds partition or pureScale
 * node properties after the parent's generic setup.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;

public class LUWStartInstanceCommandModelHelper extends LUWGenericCommandModelHelper 
{

	protected void addSelectedObjectsToAdminCommand() 
	{
	}

	protected AdminCommand getAdminCommand() 
	{
		IConnectionProfile connectionProfile = ConnectionProfileUtilities.getConnectionProfile(selection.getFirstElement());
		// Only the pureScale command carries the node list and the start-instance flag that the
		// pureScale builder reads; any other profile gets the plain command.
		if (isPureScaleEnvironment(connectionProfile))	
			return LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartDatabaseManagerPureScaleCommand();
		
		return LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartInstanceCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes() 
	{
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	protected String getAdminCommandDescription() 
	{
		IConnectionProfile connectionProfile = ConnectionProfileUtilities.getConnectionProfile(selection.getFirstElement());
		if (isPureScaleEnvironment(connectionProfile))
			return IAManager.START_INSTANCE_DESCRIPTION_FOR_PURESCALE;
		
		return IAManager.START_INSTANCE_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() 
	{
		// Name and title use the same message, with the referenced object name bound into its
		// placeholder.
		return NLS.bind(IAManager.START_INSTANCE_TITLE_INCLUDE_INSTANCE_NAME, getReferencedObjectName());
	}

	protected String getAdminCommandTitle() 
	{
		return NLS.bind(IAManager.START_INSTANCE_TITLE_INCLUDE_INSTANCE_NAME, getReferencedObjectName());
	}
	
	public void initializeModel() 
	{
		// The generic setup runs before any extra properties are added to the model.
		super.initializeModel();
		IConnectionProfile connectionProfile = ConnectionProfileUtilities.getConnectionProfile(selection.getFirstElement());
		// Partitioning is checked first, so a partitioned database never gets pureScale node
		// properties, even if the profile also reports pureScale. When neither case applies, the
		// model keeps only the generic setup.
		if(isDatabasePartitioned())
			initializeModelWithPartitionProperties();
		else
			if(isPureScaleEnvironment(connectionProfile))
				initializeModelWithPureScaleNodeProperties();
	}
	
	// Returns a copyright notice.
	public static String copyright() 
	{
		return "Licensed Materials - Property of Example Corp. 5724-L29 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}



}
