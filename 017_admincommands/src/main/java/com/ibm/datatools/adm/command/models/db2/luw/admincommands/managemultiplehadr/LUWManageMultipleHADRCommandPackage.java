package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LUWManageMultipleHADRCommandPackage extends EPackage
{
  /**
   * Package name as exposed through EPackage.getName(). It is distinct from the namespace URI that
   * identifies the package.
   */
  String eNAME = "managemultiplehadr";
  /**
   * Serialized models refer to this package by its namespace URI. Changing the value leaves models
   * saved under the old URI unable to resolve their types.
   */
  String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr";
  /**
   * Namespace prefix written into XML when instances of this package are saved. It should stay
   * unique among the packages that appear in one document.
   */
  String eNS_PREFIX = "LUWManageMultipleHADR";
  /**
   * Assigned when this interface is first initialized. The int and String constants here are
   * compile-time constants that get inlined, so reading them never runs the package
   * implementation's init. Reading eINSTANCE or any Literals field does run it.
   */
  LUWManageMultipleHADRCommandPackage eINSTANCE = LUWManageMultipleHADRCommandPackageImpl.init();
  /**
   * Classifier IDs 0 to 6 number the seven classes of this package. Each class's feature IDs below
   * restart at 0, so a feature ID only means something together with its class. For example, ID 4
   * is PRIMARY_DATABASE on the command but LOG_FILE on the database attributes.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND = 0;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND__ANNOTATIONS = 0;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND__COMMAND_OBJECTS = 1;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND__PARTITIONS = 3;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE = 4;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES = 5;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND__SELECTED_INDEX = 6;
  /**
   * Always one past the command's highest feature ID (SELECTED_INDEX 6 + 1 = 7). Any feature added
   * to the class has to take the next ID and raise this count with it.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_FEATURE_COUNT = 7;
  /**
   * Classifier ID 1. Its five features are numbered 0 to 4, and START_HADR_BY_FORCE is the last of
   * them.
   */
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE = 1;
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE__INSTANCE_NAME = 0;
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE__START_HADR = 1;
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE__STOP_HADR = 2;
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE__MANAGE = 3;
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE__START_HADR_BY_FORCE = 4;
  int LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE_FEATURE_COUNT = 5;
  /**
   * The first four features line up with the primary database class by name and number. Slot 4
   * does not: here it is TAKEOVER, while on the primary it is START_HADR_BY_FORCE. Code that
   * dispatches on feature ID must therefore check the class first.
   */
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE = 2;
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE__INSTANCE_NAME = 0;
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE__START_HADR = 1;
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE__STOP_HADR = 2;
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE__MANAGE = 3;
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE__TAKEOVER = 4;
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE__TAKEOVER_BY_FORCE = 5;
  /**
   * 4 shared-position features + TAKEOVER + TAKEOVER_BY_FORCE = 6.
   */
  int LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE_FEATURE_COUNT = 6;
  /**
   * Classifier ID 3. These 20 features (0 to 19) form the common block that the primary and
   * standby attribute classes repeat at the same IDs.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES = 3;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__ROLE = 0;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__MEMBER_HOST = 1;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__INSTANCE = 2;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_GAP = 3;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_FILE = 4;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_PAGE = 5;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_POSITION = 6;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_TIME = 7;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__TIMEOUT = 8;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__PEER_WAIT_LIMIT = 9;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__PEER_WINDOW = 10;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_REQUESTED = 11;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_ACTUAL = 12;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_REQUESTED = 13;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_ACTUAL = 14;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__CURRENT_LOG_WAIT_TIME = 15;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__ACCUMULATED_LOG_WAIT_TIME = 16;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_WAIT_COUNT = 17;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__AVARAGE_LOG_WAIT_TIME = 18;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = 19;
  /**
   * One past CONNECTION_PROFILE (19 + 1 = 20).
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES_FEATURE_COUNT = 20;
  /**
   * Classifier ID 4. IDs 0 to 3 (NAME, TITLE, DESCRIPTION, REFERENCED_OBJECT) have no getter in
   * this interface. Only HADR_SETUP (4), STANDBY_DATABASES_ATTRIBUTES (5) and
   * PRIMARY_DATABASE_ATTRIBUTES (6) have getters declared here.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES = 4;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__NAME = 0;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__TITLE = 1;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__DESCRIPTION = 2;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__HADR_SETUP = 4;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__STANDBY_DATABASES_ATTRIBUTES = 5;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__PRIMARY_DATABASE_ATTRIBUTES = 6;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES_FEATURE_COUNT = 7;
  /**
   * Classifier ID 5. IDs 0 to 19 match the database attributes class name for name and number.
   * That lets code written against a feature ID from that class work unchanged on a primary
   * instance.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES = 5;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__ROLE = 0;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__MEMBER_HOST = 1;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__INSTANCE = 2;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__LOG_GAP = 3;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__LOG_FILE = 4;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__LOG_PAGE = 5;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__LOG_POSITION = 6;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__LOG_TIME = 7;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__TIMEOUT = 8;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__PEER_WAIT_LIMIT = 9;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__PEER_WINDOW = 10;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_REQUESTED = 11;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_ACTUAL = 12;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_REQUESTED = 13;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_ACTUAL = 14;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__CURRENT_LOG_WAIT_TIME = 15;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__ACCUMULATED_LOG_WAIT_TIME = 16;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__LOG_WAIT_COUNT = 17;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__AVARAGE_LOG_WAIT_TIME = 18;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = 19;
  /**
   * Same as the database attributes count (20), since this class declares no constants beyond the
   * shared block.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES_FEATURE_COUNT = 20;
  /**
   * Classifier ID 6. IDs 0 to 19 are the shared database block, and this class's own features
   * start at 20 (STATE).
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES = 6;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__ROLE = 0;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__MEMBER_HOST = 1;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__INSTANCE = 2;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__LOG_GAP = 3;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__LOG_FILE = 4;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__LOG_PAGE = 5;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__LOG_POSITION = 6;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__LOG_TIME = 7;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__TIMEOUT = 8;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__PEER_WAIT_LIMIT = 9;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__PEER_WINDOW = 10;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_REQUESTED = 11;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_ACTUAL = 12;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_REQUESTED = 13;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_ACTUAL = 14;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__CURRENT_LOG_WAIT_TIME = 15;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__ACCUMULATED_LOG_WAIT_TIME = 16;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__LOG_WAIT_COUNT = 17;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__AVARAGE_LOG_WAIT_TIME = 18;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = 19;
  /**
   * First standby-only feature. Its ID follows directly after CONNECTION_PROFILE (19), so the
   * shared block cannot grow without renumbering everything from here on.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STATE = 20;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__SYNCHRONIZATION_MODE = 21;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__CONNECTION_STATUS = 22;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__CONNECTION_CHANGED_TIME = 23;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_SPOOL_LIMIT = 24;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_DELAY = 25;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_RECV_REPLAY_GAP = 26;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_RECV_BUF_PERCENT = 27;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__READS_ON_STANDBY = 28;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_ONLY_WINDOW_ACTIVE = 29;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_ONLY_WINDOW_START = 30;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_FILE = 31;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_PAGE = 32;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_POSITION = 33;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_TIME = 34;
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_RECV_BUF_SIZE = 35;
  /**
   * 20 shared features + 16 standby-only features (STATE 20 through STANDBY_RECV_BUF_SIZE 35) =
   * 36.
   */
  int LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES_FEATURE_COUNT = 36;

  /**
   * Each getter returns a meta-object from this package's model rather than data from a command
   * instance. Callers use these meta-objects for reflective get and set, notification filtering,
   * and type tests.
   */
  EClass getLUWManageMultipleHADRCommand();

  /**
   * Reference whose feature ID is LUW_MANAGE_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE (4).
   */
  EReference getLUWManageMultipleHADRCommand_PrimaryDatabase();

  /**
   * Reference whose feature ID is LUW_MANAGE_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES (5).
   */
  EReference getLUWManageMultipleHADRCommand_StandbyDatabases();

  /**
   * Attribute whose feature ID is LUW_MANAGE_MULTIPLE_HADR_COMMAND__SELECTED_INDEX (6), the
   * highest ID on the command.
   */
  EAttribute getLUWManageMultipleHADRCommand_SelectedIndex();

  EClass getLUWManageMultipleHADRPrimaryDatabase();

  EClass getLUWManageMultipleHADRStandbyDatabase();

  /**
   * The attribute getters that follow are declared once, on the database attributes class. The
   * primary and standby attribute classes reuse those features at IDs 0 to 19 and have no separate
   * getters here for them.
   */
  EClass getLUWManageMultipleHADRCommandDatabaseAttributes();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_Role();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_Instance();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogGap();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_Timeout();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime();

  EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_ConnectionProfile();

  EClass getLUWManageMultipleHADRCommandAttributes();

  /**
   * Of the command attributes' own features, only this one is an attribute. The next two are
   * references.
   */
  EAttribute getLUWManageMultipleHADRCommandAttributes_HadrSetup();

  EReference getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes();

  EReference getLUWManageMultipleHADRCommandAttributes_PrimaryDatabaseAttributes();

  EClass getLUWManageMultipleHADRCommandPrimaryDatabaseAttributes();

  /**
   * Only the standby-only features (IDs 20 to 35) have getters under this class. The shared ones
   * are reached through the database attributes getters.
   */
  EClass getLUWManageMultipleHADRCommandStandbyDatabaseAttributes();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_State();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_SynchronizationMode();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionStatus();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionChangedTime();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbySpoolLimit();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayDelay();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvReplayGap();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufPercent();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ReadsOnStandby();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowActive();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowStart();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogFile();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPage();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPosition();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime();

  EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufSize();

  /**
   * Factory that creates instances of the classes in this package. It is the way callers obtain
   * new command objects.
   */
  LUWManageMultipleHADRCommandFactory getLUWManageMultipleHADRCommandFactory();

  /**
   * Each field is read once from eINSTANCE when this nested interface is first initialized, which
   * forces the package to initialize first. The fields hold the same meta-objects the getters
   * above return, so either form can be used in comparisons.
   */
  public static abstract interface Literals
  {
    /**
     * Same object getLUWManageMultipleHADRCommand() returns, with classifier ID 0.
     */
    public static final EClass LUW_MANAGE_MULTIPLE_HADR_COMMAND = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand();

    public static final EReference LUW_MANAGE_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_PrimaryDatabase();

    public static final EReference LUW_MANAGE_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_StandbyDatabases();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND__SELECTED_INDEX = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_SelectedIndex();

    public static final EClass LUW_MANAGE_MULTIPLE_HADR_PRIMARY_DATABASE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRPrimaryDatabase();

    public static final EClass LUW_MANAGE_MULTIPLE_HADR_STANDBY_DATABASE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRStandbyDatabase();

    /**
     * Classifier ID 3. The attribute literals that follow belong to it and also describe the
     * shared slots 0 to 19 of the primary and standby attribute classes.
     */
    public static final EClass LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__ROLE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Role();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__MEMBER_HOST = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__INSTANCE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Instance();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_GAP = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogGap();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_FILE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_PAGE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_POSITION = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_TIME = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__TIMEOUT = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_Timeout();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__PEER_WAIT_LIMIT = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__PEER_WINDOW = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_REQUESTED = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_SEND_BUF_ACTUAL = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_REQUESTED = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__SOCK_RECV_BUF_ACTUAL = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__CURRENT_LOG_WAIT_TIME = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__ACCUMULATED_LOG_WAIT_TIME = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_WAIT_COUNT = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__AVARAGE_LOG_WAIT_TIME = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandDatabaseAttributes_ConnectionProfile();

    /**
     * Only HADR_SETUP and the two attribute references get literals under this class. Its features
     * 0 to 3 are not listed in this nested interface.
     */
    public static final EClass LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__HADR_SETUP = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_HadrSetup();

    public static final EReference LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__STANDBY_DATABASES_ATTRIBUTES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes();

    public static final EReference LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES__PRIMARY_DATABASE_ATTRIBUTES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandAttributes_PrimaryDatabaseAttributes();

    public static final EClass LUW_MANAGE_MULTIPLE_HADR_COMMAND_PRIMARY_DATABASE_ATTRIBUTES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandPrimaryDatabaseAttributes();

    /**
     * Only features 20 to 35 get literals under this class, matching the getters declared for it.
     */
    public static final EClass LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STATE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_State();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__SYNCHRONIZATION_MODE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_SynchronizationMode();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__CONNECTION_STATUS = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionStatus();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__CONNECTION_CHANGED_TIME = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionChangedTime();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_SPOOL_LIMIT = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbySpoolLimit();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_DELAY = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayDelay();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_RECV_REPLAY_GAP = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvReplayGap();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_RECV_BUF_PERCENT = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufPercent();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__READS_ON_STANDBY = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ReadsOnStandby();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_ONLY_WINDOW_ACTIVE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowActive();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_ONLY_WINDOW_START = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowStart();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_FILE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogFile();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_PAGE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPage();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_POSITION = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPosition();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_REPLAY_LOG_TIME = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime();

    public static final EAttribute LUW_MANAGE_MULTIPLE_HADR_COMMAND_STANDBY_DATABASE_ATTRIBUTES__STANDBY_RECV_BUF_SIZE = LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufSize();
  }
}
