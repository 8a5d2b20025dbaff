/*
 * Factory contract for the package's four model classes. eINSTANCE comes from the implementation's
 * init, which prefers a factory that is already registered.
 */
package com.ibm.datatools.aqt.aqtdefs;

import com.ibm.datatools.aqt.aqtdefs.impl.AqtDefsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface AqtDefsFactory extends EFactory {
    AqtDefsFactory eINSTANCE = AqtDefsFactoryImpl.init();
    AqtType createAqtType();
    DocumentRoot createDocumentRoot();
    MartModelType createMartModelType();
    MartType createMartType();
    AqtDefsPackage getAqtDefsPackage();
}
