/*
 * Base for commands that create an object. Its constructors take a single object, a Change, or an
 * object with flags.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.util.Flags;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is a parent class of any command that executes a CREATE statement.
 *
 */
public abstract class LUWSQLCreateCommand extends LUWSQLChangeCommand {

    public LUWSQLCreateCommand(EObject createObject) {
        super(createObject);
    }

    public LUWSQLCreateCommand(Change change) {
    	super(change);
    }
    
    public LUWSQLCreateCommand(EObject createObject, Flags flags) {
        // A created object has no earlier state, so null is passed as the before object and the
        // new object as the after object.
        super(null, createObject, flags);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

}
