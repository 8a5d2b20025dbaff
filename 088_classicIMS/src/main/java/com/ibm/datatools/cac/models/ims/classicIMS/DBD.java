/*
 * Declares a DBD model element: a named object with a display name, a database type, boolean flags
 * for parallelization and loaded segments, a validity status, an integer CRC value, and single
 * references to its root Segment, its LogicalGroup and its Server.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import org.eclipse.emf.ecore.ENamedElement;

public interface DBD extends ENamedElement
{
    String getDisplayName();

    void setDisplayName(String value);

    IMSDatabaseType getDatabaseType();

    void setDatabaseType(IMSDatabaseType value);

    boolean isParallelization();

    void setParallelization(boolean value);

    ValidStatusType getValidStatus();

    void setValidStatus(ValidStatusType value);

    boolean isSegmentsLoaded();

    void setSegmentsLoaded(boolean value);

    int getCrcValue();

    void setCrcValue(int value);

    Segment getRoot();

    void setRoot(Segment value);

    LogicalGroup getLogicalGroup();

    void setLogicalGroup(LogicalGroup value);

    Server getServer();

    void setServer(Server value);

} //DBD
