/*
 * Describes the remote catalog metamodel to EMF: it names the package, exposes one shared
 * instance, and gives an integer ID to each of the six classes and to every structural feature of
 * each class. Each class keeps the features of its base SQL model type at the low IDs, appends its
 * remote-specific references after them, and ends with a FEATURE_COUNT. The getters return the
 * EClass and EReference metaobjects for those classes and added references. The Literals interface
 * holds the same metaobjects as constants, all read through eINSTANCE, so touching any literal
 * first initializes the package.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the model
 */
public interface ECatModelPackage extends EPackage {
   String eNAME = "ecatmodel";
   /**
    * EMF looks packages up by this namespace URI, so models saved under one value would no longer
    * resolve to this package if it changed.
    */
   String eNS_URI = "http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore";
   String eNS_PREFIX = "com.ibm.datatools.db2.luw.remotecatalog.ecatmodel";
   /**
    * Comes from ECatModelPackageImpl.init() when this interface is initialized, and every Literals
    * constant below is read through it.
    */
   ECatModelPackage eINSTANCE = ECatModelPackageImpl.init();
   /**
    * Classifier IDs (0 to 5 across the six classes) and feature IDs are separate numbering spaces:
    * ECAT_REMOTE_SCHEMA is classifier 1, while feature ID 1 of every class here is NAME.
    */
   int ECAT_REMOTE_DATABASE = 0;
   /**
    * IDs 0 to 7 name the same eight features in every class of this package, so code that switches
    * on one of them sees the same feature whatever the class.
    */
   int ECAT_REMOTE_DATABASE__EANNOTATIONS = 0;
   int ECAT_REMOTE_DATABASE__NAME = 1;
   int ECAT_REMOTE_DATABASE__DEPENDENCIES = 2;
   int ECAT_REMOTE_DATABASE__DESCRIPTION = 3;
   int ECAT_REMOTE_DATABASE__LABEL = 4;
   int ECAT_REMOTE_DATABASE__COMMENTS = 5;
   int ECAT_REMOTE_DATABASE__EXTENSIONS = 6;
   int ECAT_REMOTE_DATABASE__PRIVILEGES = 7;
   int ECAT_REMOTE_DATABASE__VENDOR = 8;
   int ECAT_REMOTE_DATABASE__VERSION = 9;
   int ECAT_REMOTE_DATABASE__SCHEMAS = 10;
   int ECAT_REMOTE_DATABASE__EVENTS = 11;
   int ECAT_REMOTE_DATABASE__CATALOGS = 12;
   int ECAT_REMOTE_DATABASE__AUTHORIZATION_IDS = 13;
   /**
    * The two references this class adds, 14 and 15, follow straight after the fourteen inherited
    * database features 0 to 13.
    */
   int ECAT_REMOTE_DATABASE__VENDOR_DATABASE = 14;
   int ECAT_REMOTE_DATABASE__REMOTE_SCHEMAS = 15;
   /**
    * One past the highest feature ID, 15 + 1 = 16; a new feature would take ID 16 and raise this
    * count to 17.
    */
   int ECAT_REMOTE_DATABASE_FEATURE_COUNT = 16;
   int ECAT_REMOTE_SCHEMA = 1;
   int ECAT_REMOTE_SCHEMA__EANNOTATIONS = 0;
   int ECAT_REMOTE_SCHEMA__NAME = 1;
   int ECAT_REMOTE_SCHEMA__DEPENDENCIES = 2;
   int ECAT_REMOTE_SCHEMA__DESCRIPTION = 3;
   int ECAT_REMOTE_SCHEMA__LABEL = 4;
   int ECAT_REMOTE_SCHEMA__COMMENTS = 5;
   int ECAT_REMOTE_SCHEMA__EXTENSIONS = 6;
   int ECAT_REMOTE_SCHEMA__PRIVILEGES = 7;
   int ECAT_REMOTE_SCHEMA__TRIGGERS = 8;
   int ECAT_REMOTE_SCHEMA__INDICES = 9;
   int ECAT_REMOTE_SCHEMA__TABLES = 10;
   int ECAT_REMOTE_SCHEMA__SEQUENCES = 11;
   int ECAT_REMOTE_SCHEMA__DATABASE = 12;
   int ECAT_REMOTE_SCHEMA__CATALOG = 13;
   int ECAT_REMOTE_SCHEMA__ASSERTIONS = 14;
   int ECAT_REMOTE_SCHEMA__USER_DEFINED_TYPES = 15;
   int ECAT_REMOTE_SCHEMA__CHAR_SETS = 16;
   int ECAT_REMOTE_SCHEMA__ROUTINES = 17;
   int ECAT_REMOTE_SCHEMA__OWNER = 18;
   /**
    * Schema features 0 to 18 are inherited; the remote table list, parent remote database and
    * vendor schema take 19, 20 and 21, which gives the count of 22 below.
    */
   int ECAT_REMOTE_SCHEMA__REMOTE_TABLES = 19;
   int ECAT_REMOTE_SCHEMA__REMOTE_DATABASE = 20;
   int ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA = 21;
   int ECAT_REMOTE_SCHEMA_FEATURE_COUNT = 22;
   int ECAT_REMOTE_TABLE = 2;
   int ECAT_REMOTE_TABLE__EANNOTATIONS = 0;
   int ECAT_REMOTE_TABLE__NAME = 1;
   int ECAT_REMOTE_TABLE__DEPENDENCIES = 2;
   int ECAT_REMOTE_TABLE__DESCRIPTION = 3;
   int ECAT_REMOTE_TABLE__LABEL = 4;
   int ECAT_REMOTE_TABLE__COMMENTS = 5;
   int ECAT_REMOTE_TABLE__EXTENSIONS = 6;
   int ECAT_REMOTE_TABLE__PRIVILEGES = 7;
   int ECAT_REMOTE_TABLE__COLUMNS = 8;
   int ECAT_REMOTE_TABLE__SUPERTABLE = 9;
   int ECAT_REMOTE_TABLE__SUBTABLES = 10;
   int ECAT_REMOTE_TABLE__SCHEMA = 11;
   int ECAT_REMOTE_TABLE__UDT = 12;
   int ECAT_REMOTE_TABLE__TRIGGERS = 13;
   int ECAT_REMOTE_TABLE__INDEX = 14;
   int ECAT_REMOTE_TABLE__SELF_REF_COLUMN_GENERATION = 15;
   int ECAT_REMOTE_TABLE__INSERTABLE = 16;
   int ECAT_REMOTE_TABLE__UPDATABLE = 17;
   int ECAT_REMOTE_TABLE__CONSTRAINTS = 18;
   int ECAT_REMOTE_TABLE__REFERENCING_FOREIGN_KEYS = 19;
   /**
    * The remote-specific table references take 20 to 22 (parent remote schema, remote columns,
    * vendor table), so the table count is 22 + 1 = 23.
    */
   int ECAT_REMOTE_TABLE__REMOTE_SCHEMA = 20;
   int ECAT_REMOTE_TABLE__REMOTE_COLUMNS = 21;
   int ECAT_REMOTE_TABLE__VENDOR_TABLE = 22;
   int ECAT_REMOTE_TABLE_FEATURE_COUNT = 23;
   int ECAT_REMOTE_COLUMN = 3;
   int ECAT_REMOTE_COLUMN__EANNOTATIONS = 0;
   int ECAT_REMOTE_COLUMN__NAME = 1;
   int ECAT_REMOTE_COLUMN__DEPENDENCIES = 2;
   int ECAT_REMOTE_COLUMN__DESCRIPTION = 3;
   int ECAT_REMOTE_COLUMN__LABEL = 4;
   int ECAT_REMOTE_COLUMN__COMMENTS = 5;
   int ECAT_REMOTE_COLUMN__EXTENSIONS = 6;
   int ECAT_REMOTE_COLUMN__PRIVILEGES = 7;
   int ECAT_REMOTE_COLUMN__CONTAINED_TYPE = 8;
   int ECAT_REMOTE_COLUMN__REFERENCED_TYPE = 9;
   int ECAT_REMOTE_COLUMN__TABLE = 10;
   int ECAT_REMOTE_COLUMN__IDENTITY_SPECIFIER = 11;
   int ECAT_REMOTE_COLUMN__GENERATE_EXPRESSION = 12;
   int ECAT_REMOTE_COLUMN__IMPLEMENTATION_DEPENDENT = 13;
   int ECAT_REMOTE_COLUMN__NULLABLE = 14;
   int ECAT_REMOTE_COLUMN__DEFAULT_VALUE = 15;
   int ECAT_REMOTE_COLUMN__SCOPE_CHECK = 16;
   int ECAT_REMOTE_COLUMN__SCOPE_CHECKED = 17;
   /**
    * Only the owning remote table (18) and vendor column (19) are added to the column features;
    * the number accessors of ECatRemoteColumn get no ID in this table.
    */
   int ECAT_REMOTE_COLUMN__REMOTE_TABLE = 18;
   int ECAT_REMOTE_COLUMN__VENDOR_COLUMN = 19;
   int ECAT_REMOTE_COLUMN_FEATURE_COUNT = 20;
   /**
    * Primary and foreign keys share IDs 0 to 12 for the inherited constraint features and part at
    * 13, where the primary key has FOREIGN_KEY and the foreign key has MATCH.
    */
   int ECAT_PRIMARY_KEY = 4;
   int ECAT_PRIMARY_KEY__EANNOTATIONS = 0;
   int ECAT_PRIMARY_KEY__NAME = 1;
   int ECAT_PRIMARY_KEY__DEPENDENCIES = 2;
   int ECAT_PRIMARY_KEY__DESCRIPTION = 3;
   int ECAT_PRIMARY_KEY__LABEL = 4;
   int ECAT_PRIMARY_KEY__COMMENTS = 5;
   int ECAT_PRIMARY_KEY__EXTENSIONS = 6;
   int ECAT_PRIMARY_KEY__PRIVILEGES = 7;
   int ECAT_PRIMARY_KEY__DEFERRABLE = 8;
   int ECAT_PRIMARY_KEY__INITIALLY_DEFERRED = 9;
   int ECAT_PRIMARY_KEY__ENFORCED = 10;
   int ECAT_PRIMARY_KEY__BASE_TABLE = 11;
   int ECAT_PRIMARY_KEY__MEMBERS = 12;
   int ECAT_PRIMARY_KEY__FOREIGN_KEY = 13;
   /**
    * The vendor primary key reference is the one added feature, so it takes 14 and the count is
    * 15.
    */
   int ECAT_PRIMARY_KEY__VENDOR_PRIMARY_KEY = 14;
   int ECAT_PRIMARY_KEY_FEATURE_COUNT = 15;
   int ECAT_FOREIGN_KEY = 5;
   int ECAT_FOREIGN_KEY__EANNOTATIONS = 0;
   int ECAT_FOREIGN_KEY__NAME = 1;
   int ECAT_FOREIGN_KEY__DEPENDENCIES = 2;
   int ECAT_FOREIGN_KEY__DESCRIPTION = 3;
   int ECAT_FOREIGN_KEY__LABEL = 4;
   int ECAT_FOREIGN_KEY__COMMENTS = 5;
   int ECAT_FOREIGN_KEY__EXTENSIONS = 6;
   int ECAT_FOREIGN_KEY__PRIVILEGES = 7;
   int ECAT_FOREIGN_KEY__DEFERRABLE = 8;
   int ECAT_FOREIGN_KEY__INITIALLY_DEFERRED = 9;
   int ECAT_FOREIGN_KEY__ENFORCED = 10;
   int ECAT_FOREIGN_KEY__BASE_TABLE = 11;
   int ECAT_FOREIGN_KEY__MEMBERS = 12;
   int ECAT_FOREIGN_KEY__MATCH = 13;
   int ECAT_FOREIGN_KEY__ON_UPDATE = 14;
   int ECAT_FOREIGN_KEY__ON_DELETE = 15;
   int ECAT_FOREIGN_KEY__UNIQUE_CONSTRAINT = 16;
   int ECAT_FOREIGN_KEY__REFERENCED_MEMBERS = 17;
   int ECAT_FOREIGN_KEY__UNIQUE_INDEX = 18;
   int ECAT_FOREIGN_KEY__REFERENCED_TABLE = 19;
   /**
    * The vendor foreign key reference is likewise the one addition: ID 20, count 21.
    */
   int ECAT_FOREIGN_KEY__VENDOR_FOREIGN_KEY = 20;
   int ECAT_FOREIGN_KEY_FEATURE_COUNT = 21;



   /**
    * Getters exist only for the six classes and the references they add, not for the inherited
    * features numbered above.
    */
   EClass getECatRemoteDatabase();

   EReference getECatRemoteDatabase_VendorDatabase();

   EReference getECatRemoteDatabase_RemoteSchemas();

   EClass getECatRemoteSchema();

   EReference getECatRemoteSchema_RemoteDatabase();

   EReference getECatRemoteSchema_VendorSchema();

   EReference getECatRemoteSchema_RemoteTables();

   EClass getECatRemoteTable();

   EReference getECatRemoteTable_RemoteSchema();

   EReference getECatRemoteTable_RemoteColumns();

   EReference getECatRemoteTable_VendorTable();

   EClass getECatRemoteColumn();

   EReference getECatRemoteColumn_RemoteTable();

   EReference getECatRemoteColumn_VendorColumn();

   EClass getECatPrimaryKey();

   EReference getECatPrimaryKey_VendorPrimaryKey();

   EClass getECatForeignKey();

   EReference getECatForeignKey_VendorForeignKey();

   /**
    * Returns the factory that makes instances of the classes this package describes.
    */
   ECatModelFactory getECatModelFactory();

   /**
    * Each constant caches one getter result, so callers can write Literals.ECAT_REMOTE_TABLE
    * instead of going through eINSTANCE each time.
    */
   interface Literals {
      /**
       * Reading through eINSTANCE makes ECatModelPackage, and so ECatModelPackageImpl.init(), run
       * before any literal is assigned.
       */
      EClass ECAT_REMOTE_DATABASE = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteDatabase();

      EReference ECAT_REMOTE_DATABASE__VENDOR_DATABASE = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteDatabase_VendorDatabase();

      EReference ECAT_REMOTE_DATABASE__REMOTE_SCHEMAS = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteDatabase_RemoteSchemas();

      EClass ECAT_REMOTE_SCHEMA = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteSchema();

      EReference ECAT_REMOTE_SCHEMA__REMOTE_TABLES = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteSchema_RemoteTables();

      EReference ECAT_REMOTE_SCHEMA__REMOTE_DATABASE = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteSchema_RemoteDatabase();

      EReference ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteSchema_VendorSchema();

      EClass ECAT_REMOTE_TABLE = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteTable();

      EReference ECAT_REMOTE_TABLE__REMOTE_SCHEMA = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteTable_RemoteSchema();

      EReference ECAT_REMOTE_TABLE__REMOTE_COLUMNS = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteTable_RemoteColumns();

      EReference ECAT_REMOTE_TABLE__VENDOR_TABLE = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteTable_VendorTable();

      EClass ECAT_REMOTE_COLUMN = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteColumn();

      EReference ECAT_REMOTE_COLUMN__REMOTE_TABLE = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteColumn_RemoteTable();

      EReference ECAT_REMOTE_COLUMN__VENDOR_COLUMN = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatRemoteColumn_VendorColumn();

      EClass ECAT_PRIMARY_KEY = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatPrimaryKey();

      EReference ECAT_PRIMARY_KEY__VENDOR_PRIMARY_KEY = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatPrimaryKey_VendorPrimaryKey();

      EClass ECAT_FOREIGN_KEY = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatForeignKey();

      EReference ECAT_FOREIGN_KEY__VENDOR_FOREIGN_KEY = com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage.eINSTANCE.getECatForeignKey_VendorForeignKey();

   }
}
