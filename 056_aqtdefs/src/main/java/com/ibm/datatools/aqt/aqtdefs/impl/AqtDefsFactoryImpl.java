/*
 * Creates instances of the four model classes and converts the version enumeration to and from
 * text, dispatching on the classifier IDs declared in AqtDefsPackage. The static init first asks
 * the EMF package registry for a factory under the namespace URI, and builds a new one only when
 * none is registered or the lookup fails. The generic create, createFromString and convertToString
 * switch on the classifier ID and hand off to the typed methods. The object form of the version
 * type reuses the enum form, so both accept and produce the same literals.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsFactory;
import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;
import com.ibm.datatools.aqt.aqtdefs.AqtType;
import com.ibm.datatools.aqt.aqtdefs.DocumentRoot;
import com.ibm.datatools.aqt.aqtdefs.MartModelType;
import com.ibm.datatools.aqt.aqtdefs.MartType;
import com.ibm.datatools.aqt.aqtdefs.VersionType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class AqtDefsFactoryImpl extends EFactoryImpl implements AqtDefsFactory {
    /**
     * Returns the factory registered under the package namespace URI if there is one. A failed
     * lookup, such as a registered factory of another type failing the cast, is logged and falls
     * through to a fresh instance.
     */
    public static AqtDefsFactory init() {
        try {
            AqtDefsFactory theAqtDefsFactory = (AqtDefsFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.ibm.com/xmlns/prod/dwa/intern");
            if (theAqtDefsFactory != null) {
                return theAqtDefsFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new AqtDefsFactoryImpl();
    }

    /**
     * Only classifier IDs 0 to 3 are classes. The data type IDs 4 and 5 and any unknown ID reach
     * the default branch and throw IllegalArgumentException naming the class.
     */
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case AqtDefsPackage.AQT_TYPE:
                return createAqtType();
            case AqtDefsPackage.DOCUMENT_ROOT:
                return createDocumentRoot();
            case AqtDefsPackage.MART_MODEL_TYPE:
                return createMartModelType();
            case AqtDefsPackage.MART_TYPE:
                return createMartType();
            default:
                throw new IllegalArgumentException(Messages.AqtDefsFactoryImpl_Class + eClass.getName()
                        + Messages.AqtDefsFactoryImpl_NotValidClassifier);
        }
    }

    /**
     * Only the two version data types are parsed; any other data type throws.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case AqtDefsPackage.VERSION_TYPE:
                return createVersionTypeFromString(eDataType, initialValue);
            case AqtDefsPackage.VERSION_TYPE_OBJECT:
                return createVersionTypeObjectFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException(Messages.AqtDefsFactoryImpl_DataType + eDataType.getName()
                        + Messages.AqtDefsFactoryImpl_NotValidClassifier);
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case AqtDefsPackage.VERSION_TYPE:
                return convertVersionTypeToString(eDataType, instanceValue);
            case AqtDefsPackage.VERSION_TYPE_OBJECT:
                return convertVersionTypeObjectToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException(Messages.AqtDefsFactoryImpl_DataType + eDataType.getName()
                        + Messages.AqtDefsFactoryImpl_NotValidClassifier);
        }
    }

    public AqtType createAqtType() {
        AqtTypeImpl aqtType = new AqtTypeImpl();
        return aqtType;
    }

    public DocumentRoot createDocumentRoot() {
        DocumentRootImpl documentRoot = new DocumentRootImpl();
        return documentRoot;
    }

    public MartModelType createMartModelType() {
        MartModelTypeImpl martModelType = new MartModelTypeImpl();
        return martModelType;
    }

    public MartType createMartType() {
        MartTypeImpl martType = new MartTypeImpl();
        return martType;
    }

    /**
     * Parses by literal through VersionType.get, so "1.0" gives _10. "_10" or null finds no match
     * and throws instead of returning null.
     */
    public VersionType createVersionTypeFromString(EDataType eDataType, String initialValue) {
        VersionType result = VersionType.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException(Messages.AqtDefsFactoryImpl_Value + initialValue
                    + Messages.AqtDefsFactoryImpl_NotValidEnumerator + eDataType.getName()
                    + Messages.AqtDefsFactoryImpl_Apostrophe);
        }
        return result;
    }

    /**
     * Null maps to null, and a VersionType maps to its literal through toString, so _10 becomes
     * "1.0".
     */
    public String convertVersionTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Delegates with the VERSION_TYPE literal rather than the given data type, so an error message
     * names the enum data type; the result is already a VersionType.
     */
    public VersionType createVersionTypeObjectFromString(EDataType eDataType, String initialValue) {
        return (VersionType) createVersionTypeFromString(AqtDefsPackage.Literals.VERSION_TYPE, initialValue);
    }

    public String convertVersionTypeObjectToString(EDataType eDataType, Object instanceValue) {
        return convertVersionTypeToString(AqtDefsPackage.Literals.VERSION_TYPE, instanceValue);
    }

    @Deprecated
    public static AqtDefsPackage getPackage() {
        return AqtDefsPackage.eINSTANCE;
    }

    /**
     * Casts getEPackage() from EFactoryImpl to the typed package interface.
     */
    public AqtDefsPackage getAqtDefsPackage() {
        return (AqtDefsPackage) getEPackage();
    }
}
