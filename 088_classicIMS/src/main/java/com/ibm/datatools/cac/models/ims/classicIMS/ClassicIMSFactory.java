/*
 * Declares the creation API for the four model classes; eINSTANCE is set once, when the interface
 * is first loaded, from ClassicIMSFactoryImpl.init().
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import org.eclipse.emf.ecore.EFactory;

public interface ClassicIMSFactory extends EFactory
{
    ClassicIMSFactory eINSTANCE = com.ibm.datatools.cac.models.ims.classicIMS.impl.ClassicIMSFactoryImpl.init();

    DBD createDBD();

    Segment createSegment();

    LogicalGroup createLogicalGroup();

    Server createServer();

    ClassicIMSPackage getClassicIMSPackage();

} //ClassicIMSFactory
