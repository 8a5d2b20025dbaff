/*
 * Resolves the SQL script context (connection, database, default schema and schema path) for files
 * in data development projects, falling back to the owning project's settings when a file-level
 * answer is missing. One lazily created shared instance is handed out by getInstance, and
 * deleteInstance drops it so the next call builds a fresh one. Most file-based lookups try the
 * superclass first and then the project through ProjectHelper, while getConnectionInfo(IFile) goes
 * to the project and then prompts the user. Tree nodes are mapped to workspace resources by
 * climbing parents, and schema path lists are parsed from the project's comma-separated
 * "currentPath" property.
 */
package com.ibm.datatools.project.internal.dev.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.CoreProjectHelper;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class SQLScriptUtilsForDevProject extends SQLScriptUtils{

    
    /**
     * Null until the first getInstance call, and again after deleteInstance.
     */
    private static SQLScriptUtilsForDevProject gInstance = null;
    
    public static void deleteInstance() {
        gInstance = null;
    }
    
    /**
     * Declared to return the base SQLScriptUtils type, so callers reach the subclass overrides
     * through the superclass API.
     */
    public static SQLScriptUtils getInstance() {
        if (gInstance == null) { 
            gInstance = new SQLScriptUtilsForDevProject();
        }
        return gInstance;
    }

    

    /**
     * A null file returns null without prompting; otherwise the project's profile is used first,
     * and a cancelled or empty prompt also leaves the result null.
     */
    public ConnectionInfo getConnectionInfo(IFile fileResource) {
        ConnectionInfo connInfo = null;
        if (fileResource != null) {
            IProject proj = fileResource.getProject();
            if (proj != null) {
                connInfo = getConnectionInfo(proj);
            }
            
            if (connInfo == null) {
               // The user is asked only when the project has no profile or its profile gave no
               // connection info.
               IConnectionProfile connProfile = requestConnectionProfileFromUser();
               if (connProfile != null) {
                   connInfo = ConnectionProfileUtility.getConnectionInfo(connProfile);
               }
            }
        }
        
        
        return connInfo;
    }

    
    public IConnectionProfile getConnectionProfile(IFile fileResource) {
        IConnectionProfile connProfile = null;
        if (fileResource != null) {
            
            // A profile found by the superclass wins; the project's profile is used only when that
            // lookup returns null.
            connProfile = super.getConnectionProfile(fileResource);
            if (connProfile == null) {
                IProject proj = fileResource.getProject();
                if (proj != null) {
                   connProfile = getConnectionProfile(proj);
                }
                
            }
        }
        return connProfile;
    }
    
    
    public IConnectionProfile getConnectionProfile(IProject proj) {
        IConnectionProfile connProfile = null;
        if (proj != null) {
            connProfile = ProjectHelper.getConnectionProfile(proj);
        }
        return connProfile;
    }
    
    
    public Database getDatabase(IFile fileResource) {
        Database db = null;
        if (fileResource != null) {
         
            // Same order as the profile lookup: superclass first, then the owning project.
            db = super.getDatabase(fileResource);
            if (db == null) {
                
                IProject proj = fileResource.getProject();
                
                // The project is not checked here, but getDatabase(IProject) returns null for a
                // null project.
                db = getDatabase(proj);
            }
        }
        return db;
    }
    
    
    public Database getDatabase(IProject proj) {
        Database db = null;
        if (proj != null) {
            db = ProjectHelper.getDatabase(proj);
        }
        return db;
    }
    
    
    public String getDefaultSchemaName(IFile fileResource) {
        String schemaName = null;
        if (fileResource != null) {
            schemaName = super.getDefaultSchemaName(fileResource);
            if (schemaName == null) {
                IProject proj = fileResource.getProject();
               
                // getDefaultSchemaName(IProject) returns null for a null project, so a file with
                // no project yields null.
                schemaName = getDefaultSchemaName(proj);
            }
        }
        
        return schemaName;
    }
    
    public boolean getOmitDefaultSchemaName (IFile fileResource) {
        boolean omitDefaultschemaName = false;
        if (fileResource != null) {
            
            omitDefaultschemaName = super.getOmitDefaultSchemaName(fileResource);
            // False is both the default and a real answer, so the project is consulted whenever
            // the superclass says false; the result is true if either source says true.
            if (omitDefaultschemaName == false) {
                IProject proj = fileResource.getProject();
                omitDefaultschemaName = getOmitDefaultSchemaName(proj);
            }
        }
        return omitDefaultschemaName;
    }
    
    
    public boolean getOmitDefaultSchemaName (IProject proj) {
        boolean omitDefaultschemaName = false;
        if (proj != null) {
            // Names are omitted exactly when the project is not set to generate schema names;
            // isGenerateSchema true gives false here.
            omitDefaultschemaName = !ProjectHelper.isGenerateSchema(proj);
        }
        return omitDefaultschemaName;
    }
    
    
    public String getDefaultSchemaName(IProject proj){
        String schemaName = null;
        if (proj != null) {
            schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
        }
        return schemaName;
    }
    
    
    public ConnectionInfo getConnectionInfo(IProject proj){
        ConnectionInfo connInfo = null;
        
        if (proj != null) {
            // Unlike the IFile overload, this never prompts the user and returns null when the
            // project has no profile.
            IConnectionProfile connProfile = ProjectHelper.getConnectionProfile(proj);
            if (connProfile != null) {
                connInfo = ConnectionProfileUtility.getConnectionInfo(connProfile);
            }
        }
        
        return connInfo;
    }


    
    @Override
    public IFile getFileResource(Object obj) {
        IFile fileResource = null;
        // A Query resolves only through its own resource; if that resource is not an IFile the
        // result is null and the superclass is not consulted.
        if (obj instanceof Query) {
            Query query = (Query) obj;
            IResource resource = query.getResource();
            if (resource instanceof IFile) {
                fileResource = (IFile)resource;
            }
        } else {
            fileResource =  super.getFileResource(obj);
        }
        
        
        return fileResource;
    }
    
    
    public IResource getResource(Object obj) {
        IResource resource = null;
        
        // Climbs from a plain INode to its ancestors until reaching one that is IAdaptable or
        // IResource, or until obj stops being an INode (a null parent ends the loop because null
        // fails instanceof); that object is then resolved by the superclass.
        while (true) {
            if (obj instanceof INode) {
                if(!(obj instanceof IAdaptable) && !(obj instanceof IResource)) {
                    obj = ((INode)obj).getParent();
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        
        resource = super.getResource(obj);
        
        return resource;
    }
    
    
    public boolean projectHasDataDevelopmentNature(IProject proj){
        boolean hasDevProjNature = false;
        // Closed projects are never queried and report false.
        if ((proj != null) && proj.isOpen()) {
            try {
                // A CoreException is caught and ignored, leaving the result false.
                hasDevProjNature = proj.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature");
            } catch (CoreException e) {
                
            }
        }
        return hasDevProjNature;
    }

    protected List<String> getDefaultPathSchemaList(IProject aProj,
            IFile fileResource) {
        // Returns an empty list, never null, when the project has no "currentPath" property.
        ArrayList<String> defaultPathSchemaLst = new ArrayList<String>();
        
        String defaultPath = getPropertyValue(CoreProjectHelper.getInstance()
                .getProjProperty(aProj), 
                "currentPath");
        if (defaultPath != null) {
            // Consecutive commas produce no empty tokens and tokens are not trimmed, so "A,,B"
            // gives A and B while "A, B" gives A and " B".
            StringTokenizer stringtokens = new StringTokenizer(defaultPath, ",");
            while (stringtokens.hasMoreTokens()) {
                String schemaName = stringtokens.nextToken();
                
                // The test is case-sensitive: "SYSIBM,MYSCHEMA,sysx" yields [MYSCHEMA, sysx].
                if(!schemaName.startsWith("SYS"))
                    defaultPathSchemaLst.add(schemaName);
            }
        }else{
            return defaultPathSchemaLst;
        }
        return defaultPathSchemaLst;
    }

    protected List<String> getFullDefaultPathSchemaList(IProject aProj,
            IFile fileResource) {
        // Same parsing as getDefaultPathSchemaList but keeps every token, including SYS-prefixed
        // ones.
        ArrayList<String> fullDefaultPathSchemaLst = new ArrayList<String>();
        
        String defaultPath = getPropertyValue(CoreProjectHelper.getInstance()
                .getProjProperty(aProj), 
                "currentPath");
        if (defaultPath != null) {
            StringTokenizer stringtokens = new StringTokenizer(defaultPath, ",");
            while (stringtokens.hasMoreTokens()) {
                String schemaName = stringtokens.nextToken();
                
                fullDefaultPathSchemaLst.add(schemaName);
            }
        }else{
            return fullDefaultPathSchemaLst;
        }
        return fullDefaultPathSchemaLst;
    }
    
    private String getPropertyValue(Properties aProperty, String aKey) {
        String result = null; 
        
        if (null != aProperty && null != aKey) {
           // Returns null when either argument is null or the key is absent; the value is cast to
           // String, so a non-string entry would throw ClassCastException.
           result = (String)aProperty.get(aKey);
        }
        
        return result;
    }
    // true when the project's current schema equals the connection's user ID
    public boolean isDefaultSchemaUserID(IFile fileResource) {
        boolean isDefaultSchemaUserID = false;
        if (fileResource != null) {
            IProject proj = fileResource.getProject();
            IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
            // Without a connection profile the answer stays false.
            if (profile != null){
                String userName = ConnectionProfileUtility.getUID(profile);
                // Compared case-insensitively, so user "db2admin" matches a current schema of
                // "DB2ADMIN".
                if (userName.equalsIgnoreCase(ProjectHelper.getPropertyValue(proj, "currentSchema"))){
                    isDefaultSchemaUserID = true;
                }
            }
        }
        return isDefaultSchemaUserID;
    }
}
