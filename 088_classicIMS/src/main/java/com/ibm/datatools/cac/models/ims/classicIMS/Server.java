/*
 * Declares a named server with a source flag and lists of logical groups and DBDs.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

public interface Server extends ENamedElement
{
    boolean isSource();

    void setSource(boolean value);

    EList getLogicalGroup();

    EList getDBDs();

} //Server
