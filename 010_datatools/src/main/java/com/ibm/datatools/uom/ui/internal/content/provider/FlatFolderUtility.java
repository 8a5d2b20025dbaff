/*
 * Keeps two public, mutable strings that set the display order of flat folders, one for DB2 LUW
 * and one for zSeries, written as class simple names separated by semicolons and commas.
 * FlatFolderSorter picks a string by vendor and ranks each folder by the position of the
 * whole-word match of its class name, so names listed earlier sort first, and a name missing from
 * the string gets -1 and sorts ahead of every listed one. The lookup methods climb from an EMF
 * object to its root Database, take that database's top-level flat folders from an
 * AllFlatFoldersContentProvider and search them depth first.
 */
package com.ibm.datatools.uom.ui.internal.content.provider;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class FlatFolderUtility {

    /**
     * Simple utility class for obtaining Flat Folders.
     * 
     */


    
    
    
    public static String CHANGEPLANS = "ChangePlanFolder";
    
    // This defines the order in which the FlatFolders are shown.
    public static String defaultLUWFlatFolders =
        FlatFolderUtility.CHANGEPLANS + ";" +
        
        "LUWTables;" +
        "LUWViews;" +
        "LUWIndexes;" +
        "Constraints;" +
        "LUWTriggers;" +
        "MaterializedQueryTables;" +
        "Sequences;" + 
        "Aliases;" +
        
        "LUWSchemas;" +
        "LUWTemporaryTables;" +
        "StorageGroups;" +
        "TableSpaces;" +
        "BufferPools;" +
        "PartitionGroups;" +

        "LUWFineGrainedAccessControls;" +
        "LUWRowPermissions," + "LUWColumnMasks;" + 
        
        "LUWApplicationObjects;" +
        "Packages," + "StoredProcedures," + "LUWUserDefinedTypes," + "LUWUserDefinedFunctions," + "LUWPLSQLPackages;" +
        
        "UsersAndGroups;" +
        "Users," + "Groups," + "Roles;" +
        
        "FederatedDatabaseObjects;" +
        "Wrappers," + "RemoteServers," + "UserMappings," + "Nicknames," + "FederatedStoredProcedures;" +
        
        "XMLSchemaRepositories;" +
        
        "PureScaleHosts";
        
    
    
    
    // This defines the order in which the FlatFolders are shown.
    public static String defaultZOSFlatFolders = 
        "ZSeriesTables;" +
        "ZSeriesViews;" +
        "ZSeriesIndexes;" +
        "Constraints;" + 
        "ZSeriesTriggers;" +
        "MaterializedQueryTables;" +
             "Sequences;" + 
        "Aliases;" +
        "Synonyms;" +
        "AuxiliaryTables;" +
        
        "ZSeriesGlobalTemporaryTables;" +
        "Schemas;" +
        "StorageGroups;" +
        "Tablespaces;" + 
        "DatabaseInstances;" +
        "VCATs;" + 
        
        "ZSeriesFineGrainedAccessControls;" + 
        "ZSeriesRowPermissions," + "ZSeriesColumnMasks;" +
        
        "ZSeriesApplicationObjects;" +
        "Packages," + "StoredProcedures," + "UserDefinedTypes," + "UserDefinedFunctions;" +
        
        "ZSeriesUsersAndGroups;" +
        "Users," + 
        "Roles;" + 
        
        "XMLSchemaRepositories";
        
     
     /**
      * Returns the first FlatFolder of type "folder" below the root database of the given object.
      * @param eobject
      * @param folder
      * @return the matching FlatFolder, or null if none is found
      */
     public static FlatFolder getFlatFolder(EObject eobject, Class<? extends FlatFolder> folder)
     {
       // Runs the same search with no message, so the found folder's description is left
       // unchanged.
       return getFlatFolder(eobject, folder, null);
     }

     public static FlatFolder getFlatFolder(EObject eobject, Class<? extends FlatFolder> folder, String folderMsg)
     { 
            if (eobject == null)
                    return null;
        FlatFolder ff = null;
        // The root element is cast to Database, so a root of any other type raises
        // ClassCastException here.
        Database db = (Database) RDBCorePlugin.getDefault().getContainmentService().getRootElement(eobject);
        // A new provider is built on each call, and only its getChildren result for the database
        // is used.
        AllFlatFoldersContentProvider allFlatFolderProvider = new AllFlatFoldersContentProvider();
        Object[] folderChildren = allFlatFolderProvider.getChildren(db);
        ff = getFlatFolder(folderChildren, folder);
        // The description is set only when a folder was found and the message is non-null and
        // non-empty; otherwise the folder comes back untouched.
        if (ff != null && folderMsg != null && folderMsg.length() != 0)
            setMessage(ff, folderMsg);
        
        return ff;
     }
     
     /**
      * Repeats its caller's non-empty check, so a call with a null or zero-length message changes
      * nothing.
      */
     private static void setMessage(FlatFolder folder, String message)
     {
        if (message != null && message.length() > 0) 
            folder.setDescription(message);
     }

     
     /**
      * Scans the array in order and searches each folder's whole subtree before moving on, so a
      * deep match under an earlier folder wins over a shallow match in a later one. Elements that
      * are not FlatFolders are skipped, and a null array or no match yields null.
      */
     private static FlatFolder getFlatFolder(Object[] objs, Class<? extends FlatFolder> folder)
     {
            if (objs == null)
                    return null;
            for (Object obj : objs)
            {
                    if (obj instanceof FlatFolder)
                    {
                        FlatFolder ff = getFlatFolder((FlatFolder) obj, folder);
                            if (ff != null)
                                    return ff;
                    }
            }
            return null;
     }
     
     /**
      * Tests the folder before its children, so a matching parent is returned even when its
      * children also match. Because isAssignableFrom is used, a subclass of the requested class
      * also counts as a match.
      */
     private static FlatFolder getFlatFolder(FlatFolder ff, Class<?  extends FlatFolder> folder)
     {
             if (folder.isAssignableFrom(ff.getClass()))
                     return ff;
            // Try the children
            return getFlatFolder(ff.getChildren(), folder);

     }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
    
    
}
