/*
 * Describes the model's metadata: integer IDs for each classifier and each of its features, the
 * namespace name, URI and prefix, and accessors for the matching EClass, EAttribute, EReference,
 * EEnum and EDataType objects. Classifier IDs run from 0 to 5. Feature IDs restart at 0 within
 * each class and are followed by a feature count. Literals exposes the same metadata objects as
 * constants, read from eINSTANCE.
 */
package com.ibm.datatools.aqt.aqtdefs;

import com.ibm.datatools.aqt.aqtdefs.impl.AqtDefsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface AqtDefsPackage extends EPackage {
    /**
     * Classifier IDs 0 to 3 are the classes the factory can instantiate. The factory's create
     * switch compares getClassifierID against these values, so they must agree with the package's
     * actual classifier order.
     */
    int AQT_TYPE = 0;
    int AQT_TYPE__ID = 0;
    int AQT_TYPE__SQL_EXPRESSION = 1;
    /**
     * A feature count equals the number of features listed for that class, here id and
     * sqlExpression.
     */
    int AQT_TYPE_FEATURE_COUNT = 2;
    int DOCUMENT_ROOT = 1;
    int DOCUMENT_ROOT__MIXED = 0;
    int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
    int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
    int DOCUMENT_ROOT__MART_MODEL = 3;
    int DOCUMENT_ROOT_FEATURE_COUNT = 4;
    int MART_MODEL_TYPE = 2;
    int MART_MODEL_TYPE__MART = 0;
    int MART_MODEL_TYPE__VERSION = 1;
    int MART_MODEL_TYPE_FEATURE_COUNT = 2;
    int MART_TYPE = 3;
    int MART_TYPE__GROUP = 0;
    int MART_TYPE__AQT = 1;
    int MART_TYPE__ID = 2;
    int MART_TYPE__NAME = 3;
    int MART_TYPE_FEATURE_COUNT = 4;
    /**
     * IDs 4 and 5 are data types, not classes. The factory's create rejects them, and its
     * createFromString and convertToString handle only these two.
     */
    int VERSION_TYPE = 4;
    int VERSION_TYPE_OBJECT = 5;
    String eNAME = "aqtdefs"; //$NON-NLS-1$
    /**
     * The factory's init looks up the registry under this same URI string, so changing it here
     * alone breaks that lookup.
     */
    String eNS_URI = "http://www.ibm.com/xmlns/prod/dwa/intern"; //$NON-NLS-1$
    String eNS_PREFIX = "dwa"; //$NON-NLS-1$
    AqtDefsPackage eINSTANCE = AqtDefsPackageImpl.init();
    EClass getAqtType();
    EAttribute getAqtType_Id();
    EAttribute getAqtType_SqlExpression();
    EClass getDocumentRoot();
    EAttribute getDocumentRoot_Mixed();
    EReference getDocumentRoot_XMLNSPrefixMap();
    EReference getDocumentRoot_XSISchemaLocation();
    EReference getDocumentRoot_MartModel();
    EClass getMartModelType();
    EReference getMartModelType_Mart();
    EAttribute getMartModelType_Version();
    EClass getMartType();
    EAttribute getMartType_Group();
    EReference getMartType_Aqt();
    EAttribute getMartType_Id();
    EAttribute getMartType_Name();
    EEnum getVersionType();
    EDataType getVersionTypeObject();
    AqtDefsFactory getAqtDefsFactory();

    /**
     * These fields are initialized when Literals is first used, and eINSTANCE must be available by
     * then. The factory reads VERSION_TYPE from here when it converts the object form of the
     * version type.
     */
    public interface Literals {
        EClass AQT_TYPE = AqtDefsPackage.eINSTANCE.getAqtType();
        EAttribute AQT_TYPE__ID = AqtDefsPackage.eINSTANCE.getAqtType_Id();
        EAttribute AQT_TYPE__SQL_EXPRESSION = AqtDefsPackage.eINSTANCE.getAqtType_SqlExpression();
        EClass DOCUMENT_ROOT = AqtDefsPackage.eINSTANCE.getDocumentRoot();
        EAttribute DOCUMENT_ROOT__MIXED = AqtDefsPackage.eINSTANCE.getDocumentRoot_Mixed();
        EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = AqtDefsPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
        EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = AqtDefsPackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();
        EReference DOCUMENT_ROOT__MART_MODEL = AqtDefsPackage.eINSTANCE.getDocumentRoot_MartModel();
        EClass MART_MODEL_TYPE = AqtDefsPackage.eINSTANCE.getMartModelType();
        EReference MART_MODEL_TYPE__MART = AqtDefsPackage.eINSTANCE.getMartModelType_Mart();
        EAttribute MART_MODEL_TYPE__VERSION = AqtDefsPackage.eINSTANCE.getMartModelType_Version();
        EClass MART_TYPE = AqtDefsPackage.eINSTANCE.getMartType();
        EAttribute MART_TYPE__GROUP = AqtDefsPackage.eINSTANCE.getMartType_Group();
        EReference MART_TYPE__AQT = AqtDefsPackage.eINSTANCE.getMartType_Aqt();
        EAttribute MART_TYPE__ID = AqtDefsPackage.eINSTANCE.getMartType_Id();
        EAttribute MART_TYPE__NAME = AqtDefsPackage.eINSTANCE.getMartType_Name();
        EEnum VERSION_TYPE = AqtDefsPackage.eINSTANCE.getVersionType();
        EDataType VERSION_TYPE_OBJECT = AqtDefsPackage.eINSTANCE.getVersionTypeObject();
    }
}
