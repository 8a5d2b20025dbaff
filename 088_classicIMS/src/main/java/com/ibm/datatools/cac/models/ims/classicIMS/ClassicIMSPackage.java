/*
 * Exposes the metamodel for DBDs, segments, logical groups and servers in two forms. The first is
 * constant classifier IDs and feature IDs for switch-based reflective access. The second is
 * getters returning the EClass, EAttribute, EReference and EEnum objects, plus a Literals view of
 * the same objects. Every Literals field reads from eINSTANCE, so using any of them forces package
 * initialization first, while the integer IDs are plain constants and need none.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ClassicIMSPackage extends EPackage
{
    String eNAME = "classicIMS";

    String eNS_URI = "http:///com/ibm/datatools/cac/models/ims/classicIMS.ecore";

    String eNS_PREFIX = "ClassicIMS";

    /**
     * Initialized when the interface is first loaded; every field in Literals below reads this
     * value.
     */
    ClassicIMSPackage eINSTANCE = com.ibm.datatools.cac.models.ims.classicIMS.impl.ClassicIMSPackageImpl
            .init();

    /**
     * Classifier IDs run 0 to 5: the four classes DBD, SEGMENT, LOGICAL_GROUP and SERVER take 0 to
     * 3, and the two enums IMS_DATABASE_TYPE and VALID_STATUS_TYPE take 4 and 5.
     */
    int DBD = 0;

    /**
     * Feature IDs 0 and 1 in every class are the eAnnotations and name features inherited from
     * ENamedElement; each class's own features follow from 2, so DBD's display name is 2 and its
     * server reference is 10.
     */
    int DBD__EANNOTATIONS = 0;

    int DBD__NAME = 1;

    int DBD__DISPLAY_NAME = 2;

    int DBD__DATABASE_TYPE = 3;

    int DBD__PARALLELIZATION = 4;

    int DBD__VALID_STATUS = 5;

    int DBD__SEGMENTS_LOADED = 6;

    int DBD__CRC_VALUE = 7;

    int DBD__ROOT = 8;

    int DBD__LOGICAL_GROUP = 9;

    int DBD__SERVER = 10;

    /**
     * One more than the last DBD feature ID, 10; IDs 0 through 10 are contiguous, so a feature
     * added after SERVER would take 11 and move the count to 12.
     */
    int DBD_FEATURE_COUNT = 11;

    int SEGMENT = 1;

    int SEGMENT__EANNOTATIONS = 0;

    int SEGMENT__NAME = 1;

    int SEGMENT__AUGMENTED = 2;

    int SEGMENT__REASON_NOT_VALID = 3;

    int SEGMENT__COMPARE_STRING = 4;

    int SEGMENT__DBD = 5;

    int SEGMENT__LEAVES = 6;

    int SEGMENT__PARENT_SEGMENT = 7;

    /**
     * Segment IDs stop at PARENT_SEGMENT, 7, giving a count of 8; LOGICAL_GROUP and SERVER follow
     * the same rule with 4 + 1 = 5.
     */
    int SEGMENT_FEATURE_COUNT = 8;

    int LOGICAL_GROUP = 2;

    int LOGICAL_GROUP__EANNOTATIONS = 0;

    int LOGICAL_GROUP__NAME = 1;

    int LOGICAL_GROUP__ID = 2;

    int LOGICAL_GROUP__DBD = 3;

    int LOGICAL_GROUP__SERVER = 4;

    int LOGICAL_GROUP_FEATURE_COUNT = 5;

    int SERVER = 3;

    int SERVER__EANNOTATIONS = 0;

    int SERVER__NAME = 1;

    int SERVER__SOURCE = 2;

    int SERVER__LOGICAL_GROUP = 3;

    int SERVER__DB_DS = 4;

    int SERVER_FEATURE_COUNT = 5;

    int IMS_DATABASE_TYPE = 4;

    int VALID_STATUS_TYPE = 5;

    EClass getDBD();

    EAttribute getDBD_DisplayName();

    EAttribute getDBD_DatabaseType();

    EAttribute getDBD_Parallelization();

    EAttribute getDBD_ValidStatus();

    EAttribute getDBD_SegmentsLoaded();

    EAttribute getDBD_CrcValue();

    EReference getDBD_Root();

    EReference getDBD_LogicalGroup();

    EReference getDBD_Server();

    EClass getSegment();

    EAttribute getSegment_Augmented();

    EAttribute getSegment_ReasonNotValid();

    EAttribute getSegment_CompareString();

    EReference getSegment_DBD();

    EReference getSegment_Leaves();

    EReference getSegment_ParentSegment();

    EClass getLogicalGroup();

    EAttribute getLogicalGroup_ID();

    EReference getLogicalGroup_DBD();

    EReference getLogicalGroup_Server();

    EClass getServer();

    EAttribute getServer_Source();

    EReference getServer_LogicalGroup();

    EReference getServer_DBDs();

    EEnum getIMSDatabaseType();

    EEnum getValidStatusType();

    ClassicIMSFactory getClassicIMSFactory();

    /**
     * Holds the same metadata objects as the getters, fetched once when this nested interface is
     * first used; unlike the integer IDs, it has no entries for the inherited eAnnotations and
     * name features.
     */
    interface Literals
    {
        EClass DBD = eINSTANCE.getDBD();

        EAttribute DBD__DISPLAY_NAME = eINSTANCE.getDBD_DisplayName();

        EAttribute DBD__DATABASE_TYPE = eINSTANCE.getDBD_DatabaseType();

        EAttribute DBD__PARALLELIZATION = eINSTANCE.getDBD_Parallelization();

        EAttribute DBD__VALID_STATUS = eINSTANCE.getDBD_ValidStatus();

        EAttribute DBD__SEGMENTS_LOADED = eINSTANCE.getDBD_SegmentsLoaded();

        EAttribute DBD__CRC_VALUE = eINSTANCE.getDBD_CrcValue();

        EReference DBD__ROOT = eINSTANCE.getDBD_Root();

        EReference DBD__LOGICAL_GROUP = eINSTANCE.getDBD_LogicalGroup();

        EReference DBD__SERVER = eINSTANCE.getDBD_Server();

        EClass SEGMENT = eINSTANCE.getSegment();

        EAttribute SEGMENT__AUGMENTED = eINSTANCE.getSegment_Augmented();

        EAttribute SEGMENT__REASON_NOT_VALID = eINSTANCE.getSegment_ReasonNotValid();

        EAttribute SEGMENT__COMPARE_STRING = eINSTANCE.getSegment_CompareString();

        EReference SEGMENT__DBD = eINSTANCE.getSegment_DBD();

        EReference SEGMENT__LEAVES = eINSTANCE.getSegment_Leaves();

        EReference SEGMENT__PARENT_SEGMENT = eINSTANCE.getSegment_ParentSegment();

        EClass LOGICAL_GROUP = eINSTANCE.getLogicalGroup();

        EAttribute LOGICAL_GROUP__ID = eINSTANCE.getLogicalGroup_ID();

        EReference LOGICAL_GROUP__DBD = eINSTANCE.getLogicalGroup_DBD();

        EReference LOGICAL_GROUP__SERVER = eINSTANCE.getLogicalGroup_Server();

        EClass SERVER = eINSTANCE.getServer();

        EAttribute SERVER__SOURCE = eINSTANCE.getServer_Source();

        EReference SERVER__LOGICAL_GROUP = eINSTANCE.getServer_LogicalGroup();

        EReference SERVER__DB_DS = eINSTANCE.getServer_DBDs();

        EEnum IMS_DATABASE_TYPE = eINSTANCE.getIMSDatabaseType();

        EEnum VALID_STATUS_TYPE = eINSTANCE.getValidStatusType();

    }

} //ClassicIMSPackage
