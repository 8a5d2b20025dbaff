/*
 * Groups TempRORM entries under an int ID and a CACServer, returning them through an untyped
 * EList.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

public interface TempLogicalGroup extends CACObject {
    int getID();
    void setID(int value);

    EList getTempRORM();

    CACServer getServer();
    void setServer(CACServer value);
}
