package com.ibm.datatools.routines.editors;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.text.rules.RuleBasedScanner;

/**
 * Manages the common UDF editor sources: color provider and scanners.  Keeps
 * track of the editor usage to dispose color provider when the last editor
 * is closed.
 */
public class RoutineEditorEnvironment {

	private static RoutineColorProvider fgColorProvider;
	private static RoutineCodeScanner  fgCodeScanner;

		
	/**
	 * Number of connected editors. The shared provider and scanner are built on the first connect
	 * and dropped on the last disconnect.
	 */
	private static int fgRefCount= 0;
		
	/**
	 * Connects a client to the editor support. Required to be sent at
	 * creating time of an editor of type <code>RoutineEditor</code>.
	 *
	 * @param client the client which connects to the editor support
	 */
	public static void connect(Object client, DatabaseDefinition dbDefinition) {
		fgRefCount++;
		// Only the first client's definition supplies keywords; later editors reuse that scanner
		// even when their database differs.
		if (fgRefCount == 1) {
			fgColorProvider= new RoutineColorProvider();
			List keywords =null;
			
			if(dbDefinition!=null)
			{
				// If reading the keywords fails, the scanner is built without keywords.
				try
				{					
					keywords = dbDefinition.getSQLKeywords();				
				}
				catch(Exception e)
				{
					//do nothing
				}
			}
			if(keywords!=null)
			fgCodeScanner= new RoutineCodeScanner(fgColorProvider, (String[])keywords.toArray(new String[keywords.size()]));
			else
			fgCodeScanner= new RoutineCodeScanner(fgColorProvider, null);
		}
	}

	/**
	 * Disconnects a client to the editor support. Required to be sent at
	 * editor dispose.
	 *
	 * @param client the client which disconnects from the editor support
	 */
	public static void disconnect(Object client) {
		// Calls must pair with connect. An unmatched call pushes the count below zero, and the
		// next connect then builds nothing.
		fgRefCount--;
		if (fgRefCount == 0) {
			fgCodeScanner= null;
			fgColorProvider.dispose();
			fgColorProvider= null;
		}
	}

	/**
	 * Returns the Routine code scanner.
	 *
	 * @return the Routine code scanner
	 */
	public static RuleBasedScanner getRoutineCodeScanner() {
		// Null while no editor is connected.
		return fgCodeScanner;
	}

	
	/**
	 * Returns the Routine color provider.
	 *
	 * @return the Routine color provider
	 */
	public static RoutineColorProvider getRoutineColorProvider() {
		return fgColorProvider;
	}

	
}
