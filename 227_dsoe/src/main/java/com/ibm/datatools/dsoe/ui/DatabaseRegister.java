/*
 * Holds a lazily created single instance that maps database types to process adapters and lists
 * the tutorial databases contributed through an extension point. Construction first maps the four
 * built-in symbolic names to z/OS or LUW adapters, then reads each extension. A valid tutorial
 * entry is added to the list and to the tutorial map, and its adapter replaces or adds the entry
 * under its type's symbolic name.
 */
package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.tunesql.luw.ProcessAdapter4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.zos.ProcessAdapter4ZOS;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DatabaseRegister {
	
	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.dsoe.ui.tutorialDB";

	public static final String ELEMENT_NAME = "processAdapter";
	
	public static final String REAL_DB = "real";
	
	public static final String TUTORIAL_DB = "tutorial";
	
	/**
	 * Tutorial databases in the order the extensions are read; the same instances are the values
	 * of tutorialDatabaseMap.
	 */
	private List<TutorialDatabase> databaseItemList = new ArrayList<TutorialDatabase>();
	
	private Map<String, IProcessAdapter> databaseItemMap = new HashMap<String, IProcessAdapter>(); 

	//tutorial databases by symbolic name
	private Map<String, TutorialDatabase> tutorialDatabaseMap = new HashMap<String, TutorialDatabase>();
	
	private static DatabaseRegister register = null;
	
	private DatabaseRegister()
	{
		init();
	}
	
	private void init()
	{
		// Built-ins go in before the extension loop, so a contributed adapter with the same
		// symbolic name overwrites them.
		databaseItemMap.put(DatabaseType.DB2ZOS.getSymbolic(), new ProcessAdapter4ZOS());
		databaseItemMap.put(DatabaseType.DB2LUW.getSymbolic(), new ProcessAdapter4LUW());
		databaseItemMap.put(DatabaseType.TUTORIAL_ZOS.getSymbolic(), new ProcessAdapter4ZOS());
		databaseItemMap.put(DatabaseType.TUTORIAL_LUW.getSymbolic(), new ProcessAdapter4LUW());		
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		
		IExtensionPoint ep = reg.getExtensionPoint(EXTENSION_POINT_ID);
		IExtension[] extensions = ep.getExtensions();
		for (IExtension ext : extensions) 
		{
			// Only the first configuration element of each extension is read. A non-matching
			// element skips only this extension.
			IConfigurationElement ce = ext.getConfigurationElements()[0];
			if(!ELEMENT_NAME.equals(ce.getName()))
				continue;
			try
			{
				String type = ce.getAttribute("type");
				// Elements whose type is not "tutorial" are read but register nothing.
				if(TUTORIAL_DB.equals(type))
				{
					String name = ce.getAttribute("name");
					String displayName = ce.getAttribute("display_name");
					
					DatabaseType dbType = null;
					
					IProcessAdapter processAdapter = null;
					
					// DatabaseType.valueOf throws IllegalArgumentException for an unknown name;
					// such an entry is left without a type and dropped.
					if(name != null && (!name.trim().equals("")))
					{
						try
						{
							// The name must match an enum constant exactly, case included; the
							// blank check above rejects only empty or whitespace names.
							dbType = DatabaseType.valueOf(name);
						}
						catch (IllegalArgumentException e)
						{
							dbType = null;
						}
					}
					
					// Creating the class may throw CoreException; the catch below then logs it and
					// moves to the next extension.
					Object obj = ce.createExecutableExtension("class");
					if(obj!= null && (obj instanceof IProcessAdapter))
						processAdapter = (IProcessAdapter)obj;
					
					// Both a known type and an adapter are required; an entry missing either is
					// skipped without logging.
					if(processAdapter != null && dbType != null)
					{
						TutorialDatabase instance = new TutorialDatabase(dbType, displayName, processAdapter);
						
						databaseItemList.add(instance);
						
						// Keyed by the symbolic name, not the enum name, to match the built-in
						// keys.
						databaseItemMap.put(dbType.getSymbolic(), processAdapter);
						
						tutorialDatabaseMap.put(dbType.getSymbolic(), instance);	
					}
					
				}
				
			}
			catch (CoreException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, DatabaseRegister.class.getName(),
							"init()", "Fail to initialize tutorial database.");
				
			}			
		}
		
	}
	
	public static DatabaseRegister getDatabaseRegister()
	{
		// Created on the first call and kept afterwards; only the first call runs the extension
		// scan.
		if(register == null)
			register = new DatabaseRegister();
		return register;
	}

	/**
	 * The getters return the internal collections themselves, so changes made by callers alter the
	 * register.
	 */
	public List<TutorialDatabase> getDatabaseItemList() {
		return databaseItemList;
	}

	public Map<String, IProcessAdapter> getDatabaseMap() {
		return databaseItemMap;
	}

	public Map<String, TutorialDatabase> getTutorialDatabaseMap() {
		return tutorialDatabaseMap;
	}
	
}
