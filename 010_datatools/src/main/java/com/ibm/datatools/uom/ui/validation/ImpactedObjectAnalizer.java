/*
 * Builds warning messages for a change plan, one for each dependent object whose type is selected
 * by a bit mask. getImpactedObjectMessages walks the plan's user changes and asks the plan which
 * objects each changed object impacts. It maps each impacted object to a database type number
 * through its PKey and the change management services, then keeps it only if that number's bit is
 * set in the caller's mask. Each kept object gets a message naming the changed object, the
 * impacted object and both type display names.
 */
package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.views.markers.UOMMarkers;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class ImpactedObjectAnalizer 
{
    private static final String[] NO_MESSAGES = new String[] {};
   
    /**
     * Each constant sets the single bit whose position equals a database type number, because
     * getImpactedObjectMessages tests a type by shifting 1l left by that number.
     */
    public static final long DATA_TYPE_VIEW = 1l << 16;
    public static final long DATA_TYPE_PACKAGE = 1l << 26;
    public static final long DATA_TYPE_FUNCTION = 1l << 11;
    public static final long DATA_TYPE_PROCEDURE = 1l << 12;
    public static final long DATA_TYPE_TRIGGER = 1l << 14;
    public static final long DATA_TYPE_MQT = 1l << 17;
    
    /**
     * Passing this union as impactedType selects all six types at once.
     */
    public static final long IMPACTED_DATA_TYPES = DATA_TYPE_VIEW|DATA_TYPE_PACKAGE|
                                                     DATA_TYPE_FUNCTION|DATA_TYPE_PROCEDURE|
                                                     DATA_TYPE_TRIGGER|DATA_TYPE_MQT;
    

    /**
     * Returns an empty array for non-LUW plans, null when the plan has no source database, and
     * otherwise one formatted message per matching impacted object.
     */
    public static String[] getImpactedObjectMessages(ChangePlan changePlan, long impactedType) 
    {
    	if (!supportsImpactedObjectAnalysis(changePlan)) {
    		// This functionality only exists for LUW change plans
    		return NO_MESSAGES;
    	}

    	Database sourceDatabase = changePlan.getSourceDatabase();
    	if (sourceDatabase == null) {
    		return null;
    	}
    	
    	List<String> messages = new ArrayList<String>();
    	try {
    		List<UserChange> changes = changePlan.getUserChanges();
    		for (UserChange change : changes) 
    		{
    			// Changes with no before object are skipped, and so are changes to the whole
    			// database, so only existing objects inside a database are analysed.
    			if (change.getBeforeObject() != null && !(change.getBeforeObject() instanceof Database)) {
    				EObject impactedObjects[] = changePlan.getImpactedObjects(change.getBeforeObject());
    				for (EObject impactedObject : impactedObjects) 
                    {
    					if (impactedObject instanceof SQLObject) 
                        {
    						SQLObject sqlObject = (SQLObject)impactedObject;
                            PKey pkey = ObjectConverterServices.getPKey(sqlObject, sourceDatabase);
                            
                            // An impacted object without a PKey cannot be given a type number, so
                            // it is silently left out.
                            if (pkey != null) 
                            {
                                Services services = DDLServicePlugin.getChangeManagementServices(sourceDatabase);
                            	int objectType = services.fromMetaClassToDataBaseType(pkey.getType());
                            	// For example, a type number of 16 gives 1l << 16, which equals
                            	// DATA_TYPE_VIEW; with IMPACTED_DATA_TYPES as the mask the AND is
                            	// nonzero and a message is added.
                            	if ((impactedType & (1l << objectType)) != 0) 
                                {
                            		String message = MessageFormat.format(
                            				IAManager.ReviewDDLPage_Validation_Impacted_Warning, 
                            				new Object[]{
                            						change.getBeforeObject().getName(),
                            						getObjectTypeName(services, sourceDatabase, change.getBeforeObject()),
                            						sqlObject.getName(),
                                                    getObjectTypeName(objectType)
                            				});
                            		
                            		messages.add(message);
                            	}
                            }
    					}
    				}
    			}
    		}
    	} catch (Exception e) {
    		// An exception ends the whole scan, but messages collected before it are still
    		// returned.
    		AdministratorUIPlugin.log(e);
    	}
    	
    	return messages.toArray(new String[messages.size()]);
    }

    private static boolean supportsImpactedObjectAnalysis(ChangePlan cp)
    {
    	return (cp instanceof LUWChangePlan);
    }

    
    private static String getObjectTypeName(int objectType)
    {
        return UOMMarkers.getObjectTypeName(objectType);
    }
    
    /*
     * Returns the display name for the type of the given object.
     */
    private static String getObjectTypeName(Services services, Database db, SQLObject object) 
    {
        PKey objectPkey = ObjectConverterServices.getPKey(object, db);
        if (objectPkey == null) {
            // Used as the type name when the changed object has no PKey, so the message can still
            // be formatted.
            return UOMMarkers.OBJECT_UNKNOWN;
        }
        int objectDatabaseID = services.fromMetaClassToDataBaseType(objectPkey.getType());
        return getObjectTypeName(objectDatabaseID);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
