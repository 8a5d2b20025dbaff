package com.ibm.datatools.cac.models.cobol.classicCobol;

import com.ibm.datatools.cac.models.cobol.classicCobol.impl.ClassicCobolFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/** A factory for Classic COBOL objects.
  * 
  */
public interface ClassicCobolFactory extends EFactory
{
    /**
     * The single shared factory, built by ClassicCobolFactoryImpl.init() the first time this
     * interface is loaded; callers use it rather than building their own.
     */
    static ClassicCobolFactory eINSTANCE = ClassicCobolFactoryImpl.init();

    /** Creates a new instance of a CopybookObject.
  * @return A newly created instance.
  * 
  */
    CopybookObject createCopybookObject();
    
	/** Creates a new instance of a Copybook88Value.
  * @return A newly created instance.
  * 
  */
    Copybook88Value createCopybook88Value();
    
	/** Returns the package supported by this factory.
  * @return The package supported by this factory.
  * 
  */
    ClassicCobolPackage getClassicCobolPackage();

} // end interface ClassicCobolFactory
