/*
 * Builds the Classic Adabas model objects: init() supplies a factory, preferring one already
 * registered for the package's namespace URI, and create(EClass) maps a classifier ID to one of
 * three constructors.
 */
package com.ibm.datatools.cac.models.adabas.classicAdabas.impl;

import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField;
import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasFile;
import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasFactory;
import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasPackage;
import com.ibm.datatools.cac.models.adabas.classicAdabas.KField;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ClassicAdabasFactoryImpl extends EFactoryImpl implements ClassicAdabasFactory
{
  /**
   * Creates the default factory implementation.
   */
  public static ClassicAdabasFactory init() {
    try {
      // The registry is searched by the package namespace URI, and the result is cast to this
      // factory's interface.
      ClassicAdabasFactory theClassicAdabasFactory = (ClassicAdabasFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/cac/models/adabas/classicAdabas.ecore"); 
      if (theClassicAdabasFactory != null) {
        return theClassicAdabasFactory;
      }
    }
    catch (Exception exception) {
      // A lookup failure is only logged, so control falls through to building a new factory.
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ClassicAdabasFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public ClassicAdabasFactoryImpl() {
    super();
  }

  public EObject create(EClass eClass) {
    // Classifier IDs map as follows: 0 gives an AdabasFile, 1 an AdabasField and 2 a KField. Any
    // other ID throws an IllegalArgumentException naming the class.
    switch (eClass.getClassifierID()) {
      case 0: return createAdabasFile();
      case 1: return createAdabasField();
      case 2: return createKField();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  public AdabasFile createAdabasFile()
  {
    AdabasFileImpl adabasFile = new AdabasFileImpl();
    return adabasFile;
  }

  public AdabasField createAdabasField()
  {
    AdabasFieldImpl adabasField = new AdabasFieldImpl();
    return adabasField;
  }

  public KField createKField()
  {
    KFieldImpl kField = new KFieldImpl();
    return kField;
  }

  public ClassicAdabasPackage getClassicAdabasPackage()
  {
    return (ClassicAdabasPackage)getEPackage();
  }

  public static ClassicAdabasPackage getPackage()
  {
    // Static access to the package singleton, needing no factory instance.
    return ClassicAdabasPackage.eINSTANCE;
  }

} // ClassicAdabasFactoryImpl
