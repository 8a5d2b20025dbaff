package com.ibm.datatools.adm.expertassistant;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Static helpers that store and read values on an AdminCommand through keyed
 * AdminCommandAnnotation entries, plus shared date formats. Writes go through the DataToolsPlugin
 * command manager so they run as commands rather than direct model edits.
 */
public class ExpertAssistantUtilities {

	/**
	 * Extended data key name for AdminCommandAttributes object 
	 * used in AdminCommand object, AdminCommandAnnotation - key.
	 * The AdminCommandAnnotation object can be retrieved from 
	 * AdminCommand object.
	 * 
	 * @see {@link AdminCommand}, {@link AdminCommandAnnotation} 
	 */
	public static final String adminCommandAttributesID = "com.ibm.datatools.adm.expertassistant.admincommand.attributes"; //$NON-NLS-1$
	
	/**
	 * Extended data key name for AbstractCommandModelHelper object 
	 * used in AdminCommand object, AdminCommandAnnotation - key.
	 * The AdminCommandAnnotation object can be retrieved from 
	 * AdminCommand object.
	 * 
	 * @see {@link AdminCommand}, {@link AdminCommandAnnotation} 
	 */
	public static final String adminCommandModelHelperID = "com.ibm.datatools.adm.expertassistant.admincommand.model.helper"; //$NON-NLS-1$
	
	/**
	 * Simple Date Format for month, day, year, hour, minutes, seconds in string field values 
	 */
	public static final SimpleDateFormat sdf_MM_dd_yyyyc_HH_mm_ss = new SimpleDateFormat("MM/dd/yyyy, HH:mm:ss");	//$NON-NLS-1$
	
	/**
	 * Simple Date Format for month, day, year, hour, minutes, seconds in string field values 
	 */
	public static final SimpleDateFormat sdf_MM_dd_yyyy_HHmmss = new SimpleDateFormat("MM/dd/yyyy HHmmss");	//$NON-NLS-1$
	
	/**
	 * Simple Date Format for month, day, year in string field values 
	 */
	public static final SimpleDateFormat sdf_MM_dd_yyyy = new SimpleDateFormat("MM/dd/yyyy");	//$NON-NLS-1$
	
	/**
	 * Simple Date Format for hours, minutes, seconds in string field values  
	 */
	public static final SimpleDateFormat sdf_HH_mm_ss = new SimpleDateFormat("HH:mm:ss");	//$NON-NLS-1$
	
	/**
	 * Simple Date Format for year, month, day, hour, minute, second in string field values 
	 */
	public static final SimpleDateFormat sdf_yyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");	//$NON-NLS-1$
	
	/**
	 * Simple Date Format for year, month, day, hour, minute, second in string field values
	 */
	public static final SimpleDateFormat sdf_YYYY_MM_DD_HH_mm_ss = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss"); //$NON-NLS-1$
	
	/**
	 * Simple Date Format for month name, day, year in string field values
	 */
	public static final SimpleDateFormat sdf_MMM_dd_yyyy = new SimpleDateFormat("MMM dd, yyyy"); //$NON-NLS-1$
	
	/**
	 * Simple Date Format for month name, day, year, hour, minutes, seconds in string field values
	 */
	public static final SimpleDateFormat sdf_MMM_dd_yyyy_HHmmss = new SimpleDateFormat("MMM dd, yyyy HHmmss"); //$NON-NLS-1$
	
	/**
	 * Simple Date Format for year, month, day in string field values
	 */
	public static final SimpleDateFormat sdf_yyyyMMdd = new SimpleDateFormat("yyyyMMdd"); //$NON-NLS-1$
	
	/**
	 * Simple Date Format for hours, minutes, seconds in string field values
	 */
	public static final SimpleDateFormat sdf_HHmmss = new SimpleDateFormat("HHmmss"); //$NON-NLS-1$
	
	/**
	 * Same pattern as sdf_YYYY_MM_DD_HH_mm_ss but not final, so it can be reassigned. Like the
	 * other SimpleDateFormat fields it is one shared instance, and SimpleDateFormat is not
	 * thread-safe, so concurrent format or parse calls on it can corrupt results.
	 */
	public static SimpleDateFormat sdf_utc = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss"); //$NON-NLS-1$
	static {
		sdf_utc.setTimeZone(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
	}

	/**
	 * Sets AdminCommandDBAWatchEntry
	 * 
	 * @param adminCommand
	 * @param dbaWatchentry
	 */
	public static void setAdminCommandDBAWatchEntry(AdminCommand adminCommand, Object dbaWatchentry){
		// Does nothing if either argument is null, so a null entry can never be stored through
		// this method.
		if (adminCommand != null && dbaWatchentry != null){
			AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
			// With no attributes annotation yet, the entry is put on a fresh
			// AdminCommandAttributes before it is attached. The attributes object is new and not
			// yet in the model, so it is set directly rather than through a command.
			if (adminCommandAttributes==null){
				adminCommandAttributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
				if (adminCommandAttributes!=null){
					adminCommandAttributes.setDBAWatchCommandEntry(dbaWatchentry);
					// Adds a new annotation under adminCommandAttributesID; reaching this point
					// requires that none exists, which avoids a duplicate key.
					setAdminCommandAttributes(adminCommand,adminCommandAttributes);
				}
			}else{
				// The attributes are already part of the model, so the change is made with a set
				// command through the command manager instead of calling the setter.
				EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_DBAWatchCommandEntry();
				ICommand command = CommandFactory.INSTANCE.createSetCommand("set AdminCommandAttributes' DBAWatchCommandEntry", adminCommandAttributes, feature, dbaWatchentry);//$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
		}
	}
	
	/**
	 * Returns referenced object of admin command
	 * 
	 * @param adminCommand
	 * @return
	 */
	public static Object getAdminCommandReferencedObject(AdminCommand adminCommand){
		// Stays null when the command is null or has no attributes annotation; the getters below
		// follow the same rule.
		Object referencedObject=null;
		AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
		if (adminCommandAttributes!=null){
			referencedObject=adminCommandAttributes.getReferencedObject();
		}
		return referencedObject;
	}
	
	/**
	 * Returns name of admin command
	 * 
	 * @param adminCommand
	 * @return
	 */
	public static String getAdminCommandName(AdminCommand adminCommand){
		String name=null;
		AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
		if (adminCommandAttributes!=null){
			name=adminCommandAttributes.getName();
		}
		return name;
	}
	
	/**
	 * Returns title of admin command
	 * 
	 * @param adminCommand
	 * @return
	 */
	public static String getAdminCommandTitle(AdminCommand adminCommand){
		// Holds the title despite its name; null when there are no attributes.
		String name=null;
		AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
		if (adminCommandAttributes!=null){
			name=adminCommandAttributes.getTitle();	
		}
		return name;
	}
	
	/**
	 * Returns description of admin command
	 * 	
	 * @param adminCommand
	 * @return
	 */
	public static String getAdminCommandDescription(AdminCommand adminCommand){
		String description=null;
		AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
		if (adminCommandAttributes!=null){
			description=adminCommandAttributes.getDescription();			
		}
		return description;
	}	
	
	/**
	 * Returns DBAWatch Command Entry
	 * 
	 * @param adminCommand
	 * @return
	 */
	public static Object getAdminCommandDBAWatchEntry(AdminCommand adminCommand){
		Object DBAWatchCommandEntry=null;
		AdminCommandAttributes adminCommandAttributes = (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
		if (adminCommandAttributes!=null){
			DBAWatchCommandEntry=adminCommandAttributes.getDBAWatchCommandEntry();
		}
		return DBAWatchCommandEntry;
	}
	
	
	
	/**
	 * Sets AdminCommandAttributes in AdminCommand
	 * 
	 * @param adminCommand
	 * @param adminCommandAttributes
	 */
	public static void setAdminCommandAttributes(AdminCommand adminCommand, AdminCommandAttributes adminCommandAttributes){
		// Always adds a new annotation and never checks for an existing key. Calling it twice
		// leaves two annotations with the same key, and lookups then depend on what getAnnotation
		// returns for a duplicate.
		AdminCommandAnnotation ann=AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		ann.setKey(adminCommandAttributesID);
		ann.setValue(adminCommandAttributes);
		EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_Annotations();
		ICommand command=CommandFactory.INSTANCE.createAddCommand("add AdminCommandAttributes annotation", adminCommand, feature, ann);//$NON-NLS-1$
		DataToolsPlugin.getDefault().getCommandManager().execute(command);		
	}
	
	/**
	 * Gets AdminCommandAttributes object
	 * 
	 * @param adminCommand
	 * @return
	 */
	public static AdminCommandAttributes getAdminCommandAttributes(AdminCommand adminCommand){
		// Returns null when adminCommand is null or has no annotation for the key. The cast throws
		// ClassCastException if that key holds a different EObject type.
		return (AdminCommandAttributes) getAdminCommandAnnotationValue(adminCommand,adminCommandAttributesID);
	}
	
	/**
	 * Gets annotation value with key == parameter key
	 * 
	 * @param adminCommand
	 * @param key
	 * @return
	 */
	private static EObject getAdminCommandAnnotationValue(AdminCommand adminCommand, String key){
		// Returns null for a null command, a missing key, or an annotation whose value is unset.
		if (adminCommand!=null){
			AdminCommandAnnotation ann = adminCommand.getAnnotation(key);
			if (ann!=null){
				EObject o = ann.getValue();
				return o;
			}
		}
		return null;
	}
	
	/**
	 * Sets AbstractCommandModelHelper in AdminCommand
	 * 
	 * @param adminCommand
	 * @param modelHelper
	 */
	public static void setAdminCommandModelHelper(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper){
		// Like setAdminCommandAttributes, it always adds an annotation, so repeated calls create
		// duplicate keys.
		AdminCommandAnnotation ann=AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		ann.setKey(adminCommandModelHelperID);
		ann.setValue(modelHelper);
		EStructuralFeature feature = AdminCommandsPackage.eINSTANCE.getAdminCommand_Annotations();
		ICommand command=CommandFactory.INSTANCE.createAddCommand("add CommandModelHelper annotation", adminCommand, feature, ann);//$NON-NLS-1$
		DataToolsPlugin.getDefault().getCommandManager().execute(command);		
	}
	
	/**
	 * Gets AbstractCommandModelHelper object
	 * 
	 * @param adminCommand
	 * @return
	 */
	public static AbstractCommandModelHelper getAdminCommandModelHelper(AdminCommand adminCommand){
		// Null when no helper annotation exists. Callers such as AbstractCommandBuilder
		// dereference the result directly.
		return (AbstractCommandModelHelper) getAdminCommandAnnotationValue(adminCommand,adminCommandModelHelperID);
	}

	/**
	 * Extended data key of the ExpertAssistantCommand that wraps an AdminCommand, as the command
	 * model helper puts it on the command.
	 */
	public static final String expertAssistantCommandID = "com.ibm.datatools.adm.expertassistant.admincommand.eacommand"; //$NON-NLS-1$

	/**
	 * The ExpertAssistantCommand that wraps the admin command; null when it has none.
	 */
	public static ExpertAssistantCommand getExpertAssistantCommandAnnotation(AdminCommand adminCommand){
		return (ExpertAssistantCommand) getAdminCommandAnnotationValue(adminCommand, expertAssistantCommandID);
	}

	/**
	 * Whether the path uses only the separator of the server's file system: "/" on Unix, "\\" on
	 * Windows.
	 */
	public static boolean validateFileSeperator(String path, boolean isUnix){
		return path == null || path.indexOf(isUnix ? '\\' : '/') < 0;
	}
}
