/*
 * Declares a named group with an int ID, a list of DBDs and a single Server reference.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

public interface LogicalGroup extends ENamedElement
{
    int getID();

    void setID(int value);

    EList getDBD();

    Server getServer();

    void setServer(Server value);

} //LogicalGroup
