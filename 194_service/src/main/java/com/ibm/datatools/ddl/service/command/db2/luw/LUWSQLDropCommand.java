/*
 * Base for commands that drop an object. Its constructors take the object directly or a Change.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is a parent class of any command that executes a DROP statement.
 *
 */
public abstract class LUWSQLDropCommand extends LUWSQLChangeCommand {

    public LUWSQLDropCommand(EObject obj) {
        super(obj);
    }

    public LUWSQLDropCommand(Change change) {
    	super(change);
        // For a Change, the change object is replaced with the before object, because the object
        // being dropped is the one that existed before the change.
        this.changeObject = change.getBeforeObject();
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }

}
