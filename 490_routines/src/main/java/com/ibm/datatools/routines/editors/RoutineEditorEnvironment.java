package com.ibm.datatools.routines.editors;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.text.rules.RuleBasedScanner;

/**
 * Reference-counting manager for an editor session. Consists of one color provider
 * and one routine code scanner.
 */
public class RoutineEditorEnvironment{
   private static RoutineColorProvider fgColorProvider;
   private static RoutineCodeScanner fgCodeScanner;

   private static int fgRefCount= 0;

   /**
    * Connects the routine editor environment.
    */
   
public static void connect(Object client, DatabaseDefinition database) {
       // Reference count. Only the first connect builds the color provider and scanner, and its
       // database decides the keywords. Later connects reuse them and ignore their database
       // argument.
       ++ fgRefCount;
       if (fgRefCount == 1) {
    	   fgColorProvider = new RoutineColorProvider();
    	   List keywords = null;
    	   if (database != null) {
    		   // If the lookup fails, keywords stay null and the scanner highlights no keywords.
    		   try {
    			   keywords = database.getSQLKeywords();
    		   } catch (Exception e) {

		   }
   }

	   if (keywords != null) {
		   fgCodeScanner = new RoutineCodeScanner(fgColorProvider, (String[]) keywords.toArray(new String[keywords.size()]));
	   }
	   else {
		   fgCodeScanner = new RoutineCodeScanner(fgColorProvider, null);
	   }
   }
 }	
   
   /**
    * Disconnects the routine editor environment.
    */
   public static void disconnect(Object client) {
	   // Each connect needs exactly one matching disconnect. When the count reaches zero the
	   // colors are disposed, and both getters return null until the next connect.
	   -- fgRefCount;
	   if (fgRefCount == 0) {
		   fgCodeScanner= null;
		   fgColorProvider.dispose();
		   fgColorProvider= null;
	   }
   }
   /**
    * Returns the routine code scanner.
    * 
    * @return the routine code scanner
    */
   public static RuleBasedScanner getRoutineCodeScanner() {
	   return fgCodeScanner;
   }
   /**
    * Returns the color provider.
    * 
    * @return the color provider
    */
   public static RoutineColorProvider getRoutineColorProvider() {	   	   	   
	   return fgColorProvider;
   } 
}
