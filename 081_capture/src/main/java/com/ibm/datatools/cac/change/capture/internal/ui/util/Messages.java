/*
 * Holds the plugin's localized user interface strings as public static String fields, which
 * Eclipse NLS fills from a properties resource bundle when the class is initialized. The static
 * initializer resolves this class by name and hands it, with the bundle base name, to
 * NLS.initializeMessages, which assigns each public static String field the bundle value whose key
 * equals the field's name. Callers then read the fields directly, such as Messages.YES, so every
 * field is shared global state that is null until class initialization finishes. The private
 * constructor keeps the class from being instantiated, since it only carries static values.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.util;

import org.eclipse.osgi.util.NLS;

/**
 * This is a delegate for strings used in the plugin.  Its an internal class so it can be used
 * by any class within the plugin.
 */

public final class Messages extends NLS{
	
		 /**
		  * Base name of the properties bundle, with dots as package separators; NLS looks up the
		  * matching .properties file and its locale variants, so moving or renaming that file
		  * requires changing this string too.
		  */
		 private static final String BUNDLE_NAME = "com.ibm.datatools.cac.change.capture.ui.l10n.classicChangeCaptureUI"; //$NON-NLS-1$

	  //checkstyle:off
	  public static String CLASSIC_PUBLICATION;
	  /**
	   * Each field name is also its bundle key, so renaming a field without renaming the key in
	   * the properties file leaves the field holding NLS's missing-message placeholder instead of
	   * real text.
	   */
	  public static String CLASSIC_PUBLICATIONQ;
	  public static String CLASSIC_REPLICATIONQ;
	  public static String CLASSIC_PUBLICATION_COMMAND_ADD_PUB;
	  public static String CLASSIC_PUBLICATION_COMMAND_EDIT_PUB;
	  public static String CLASSIC_PUBLICATION_COMMAND_DELETE_PUB;
	  public static String CLASSIC_COMMAND_FILTER;
	  public static String CLASSIC_SUBSCRIPTION;
	  public static String CLASSIC_SUBSCRIPTION_COMMAND_ADD_PUB;
	  public static String CLASSIC_SUBSCRIPTION_COMMAND_EDIT_PUB;
	  public static String CLASSIC_SUBSCRIPTION_COMMAND_DELETE_PUB;
	  /**
	   * Used as it stands; the key in the bundle must be spelled exactly
	   * ConfigureMQValuesWizard_0, including case.
	   */
	  public static String ConfigureMQValuesWizard_0;
	  
	  /**
	   * Several names in one declaration are still separate fields, and NLS assigns each one from
	   * its own key in the same way as single declarations.
	   */
	  public static String NEW_PUB_WIZARD,
          NEW_PUB_PAGE1_TITLE,
          NEW_PUB_PAGE1_DESC,
          NEW_PUB_PAGE2_TITLE,
          NEW_PUB_PAGE2_DESC;
	  
      /**
       * The subscription wizard strings follow the same title and description layout as the
       * publication wizard group above, one key per page.
       */
      public static String NEW_SUB_WIZARD,
          NEW_SUB_PAGE1_TITLE,          
          NEW_SUB_PAGE1_DESC,
          NEW_SUB_PAGE2_TITLE,
          NEW_SUB_PAGE2_DESC;
      
      /**
       * Only the field name matters for loading, so the extra spacing and grouping here have no
       * effect on which key is read.
       */
      public static String  PubTargetNotConfiguredMessage_0;
      
      /**
       * The numbered suffixes are part of the key names; gaps in the numbering need no bundle
       * entry, because only declared fields are filled.
       */
      public static String NewPubWizardPage_10, NewPubWizardPage_11, NewPubWizardPage_12, NewPubWizardPage_6,
                  NewPubWizardPage_7, NewPubWizardPage_8, NewPubWizardPage_9;

      /**
       * Declaration order carries no meaning; NLS matches fields to keys by name, not by position.
       */
      public static String SOURCE_LABEL, TABLE_DIALOG_TITLE;
      
      // Create sub page 2 widgets
      public static String BEFORE_CHECKBOX, CHANGED_CHECKBOX, ALLROWS_CHECKBOX, CHANGE_OPTIONS;
      
      // Update pub wizards
      public static String UPDATE_PUB_WIZARD, UPDATE_PUB_PAGE1_TITLE, UPDATE_PUB_PAGE1_DESC;
      
      // Update sub wizards
      public static String UPDATE_SUB_WIZARD, UPDATE_SUB_PAGE1_TITLE, UPDATE_SUB_PAGE1_DESC,
                  UPDATE_SUB_PAGE2_TITLE, UPDATE_SUB_PAGE2_DESC;
   
      /**
       * These strings are shared by several dialogs, so changing a value here changes the text
       * everywhere the field is read.
       */
      public static String  MSG_ERROR_CODE, SQLCode, SQLMsg, SQLState,
                 UpdatePubQWizardPage_16, YES, NO;
   
      /**
       * Title and message strings for the delete, activate, deactivate and reinitialize
       * confirmations, kept separate for publications and subscriptions where their wording
       * differs.
       */
      public static String DELETE_TITLE, DELETE_MSG, DELETEQ_MSG, DELETE_CHANGE_FILES_MSG,
                   ACTIVATE_TITLE, ACTIVATE_MSG,                    
                   DEACTIVATE_TITLE, DEACTIVATE_MSG,
                   REINITIALIZE_TITLE, REINITIALIZE_MSG,
                   ACTIVATE_SUB_MSG, DEACTIVATE_SUB_MSG,
                   REINITIALIZE_SUB_MSG;      
     
      /**
       * Started, completed and failed strings come in threes per operation; adding an operation
       * means adding all three fields and their keys.
       */
      public static String DELETE_STARTED,
           DELETE_COMPLETED,
           DELETE_FAILED,
           ACTIVATE_STARTED,
           ACTIVATE_COMPLETED,
           ACTIVATE_FAILED,
           DEACTIVATE_STARTED,
           DEACTIVATE_COMPLETED,
           DEACTIVATE_FAILED,
           REINITIALIZE_STARTED,
           REINITIALIZE_COMPLETED,
           REINITIALIZE_FAILED,
           CREATEPUB_STARTED,
           CREATEPUB_COMPLETED,
           CREATEPUB_FAILED;
      
       /**
        * Labels for decoration, state and type values; the short type_ suffixes are kept exactly
        * as the bundle keys spell them.
        */
       public static String   classic_Decoration, state_inactive, state_active,  state_new, state_loading,
                  type_x, type_d, type_c, type_n;

       //  Properties view labels
       public static String  properties_capture_SubName_label,
                  properties_capture_PubName_label,
                  properties_capture_ID_label,
                  properties_capture_sourceOwner_label,
                  properties_capture_sourceName_label,
                  properties_capture_sendQ_label,
                  properties_capture_sendQmap_label,
                  properties_capture_target_label,
                  properties_capture_distService_label,
                  properties_capture_csService_label,
                  properties_capture_subType_label,
                  properties_capture_state_label,
                  properties_capture_allChangedRows_label,
                  properties_capture_beforeValues_label,
                  properties_capture_changedColsOnly_label,
                  properties_capture_topic_label,
                  properties_capture_desc_label;

       // Messages for wizards
       public static String 
              PUB_TARGET_NOT_CFG_TITLE,
              PUB_TARGET_NOT_CFG_MSG,
              NO_PUB_Q_MAP_TITLE,
              NO_PUB_Q_MAP_MSG;
     
       /**
        * Keys named after a class plus a numeric suffix; their numbering gaps need no bundle
        * entry, because NLS reads keys only for declared fields.
        */
       public static String UpdateSubPubWizardPage2_1,
                  UpdateSubPubWizardPage2_2,
                  UpdateSubPubWizardPage2_3,
                  UpdateSubPubWizardPage2_4,
                  UpdateSubPubWizardPage2_5,
                  UpdateSubPubWizardPage2_6,
                  UpdateSubPubWizardPage2_7,
                  UpdatePubWizardPage_0,
                  UpdatePubWizardPage_2,
                  UpdatePubWizardPage_3,
                  UpdatePubWizardPage_5,
                  UpdatePubWizardPage_6,
                  UpdatePubQWizard_0,
                  UpdatePubQWizardPage_0,
                  UpdatePubQWizardPage_1,
                  UpdatePubQWizardPage_2,
                  UpdatePubQWizardPage_3,
                  UpdatePubQWizardPage_4,
                  UpdatePubQWizardPage_5,
                  UpdatePubQWizardPage_7,
                  UpdatePubQWizardPage_8,
                  UpdatePubQWizardPage_9,
                  UpdatePubQWizardPage_10,
                  UpdatePubQWizardPage_11,
                  UpdatePubQWizardPage_12,
                  UpdatePubQWizardPage_13,
                  UpdatePubQWizardPage_14,
                  UpdatePubQWizardPage_15;

       /**
        * Same naming scheme as above; a bundle key that has no matching field here is never read
        * into this class.
        */
       public static String NewSubPubWizardPage1_subpostponed,
                  NewSubPubWizardPage1_pubpostponed,
                  NewSubPubWizardPage2_0,
                  NewSubPubWizardPage2_1,
                  NewSubPubWizardPage2_2,
                  NewSubPubWizardPage2_3,
                  NewSubPubWizardPage2_4,
                  NewSubPubWizardPage2_5,
                  NewSubPubWizardPage2_6,
                  NewSubPubWizardPage2_7,
                  NewSubPubWizardPage1_3,
                  NewSubPubWizardPage1_4,
                  NewSubPubWizardPage1_5,
                  NewSubPubWizardPage1_6,
                  NewSubPubWizardPage1_8,
                  NewSubPubWizardPage1_9,
                  NewSubPubWizardPage1_15,
                  NewSubPubWizardPage1_16,
                  NewSubPubWizardPage1_22;

       /**
        * The largest group, holding strings for tree providers, queue and capture settings, and
        * the configuration wizard pages; every field still needs its own bundle key.
        */
       public static String ChangeCaptureTablesTreeProvider_0,
                  ChangeCaptureTablesTreeProvider_2,
                  ChangeCaptureTablesTreeProvider_3,
                  ChangeCaptureTablesTreeProvider_4,
                  ChangeCaptureTablesTreeProvider_5,
                  ChangeCaptureTablesTreeProvider_6,
                  ChangeCaptureTablesTreeProvider_7,
                  ChangeCaptureTablesTreeProvider_8,
                  ChangeCaptureTablesTreeProvider_9,
                  ChangeCaptureTablesTreeProvider_10,
                  PublicationsInfo_0,
                  PublicationsInfo_1,
                  PublicationsInfo_2,
                  PublicationsLabelProvider_0,
                  PublicationsLabelProvider_1,
                  PublicationsLabelProvider_2,
                  PublicationsLabelProvider_3,
                  SendQueue_0,
                  SendQueue_1,
                  SendQueue_3,
                  SendQueue_4,
                  CaptureState_0,
                  CaptureState_1,
                  CaptureState_2,
                  CaptureState_3,
                  CaptureState_4,
                  CaptureState_5,
                  CaptureState_6,
                  CaptureState_7,
                  CaptureState_8,
                  MaxMessageSize_0,
                  MessageFormat_0,
                  MessageFormat_1,
                  MessageFormat_3,
                  MessageFormat_4,
                  MessageFormat_5,
                  MessageContent_0,
                  MessageContent_1,
                  MessageContent_2,
                  DBMSName_0,
                  RestartQueue_0,
                  QueueManager_0,
                  AdministrationQueue_0,
                  NewPubQWizard_0,
                  NewPubQWizardPage_0,
                  NewPubQWizardPage_1,
                  NewPubQWizardPage_2,
                  NewPubQWizardPage_3,
                  NewPubQWizardPage_4,
                  NewPubQWizardPage_5,
                  NewPubQWizardPage_7,
                  NewPubQWizardPage_8,
                  NewPubQWizardPage_9,
                  NewPubQWizardPage_10,
                  NewPubQWizardPage_11,
                  NewPubQWizardPage_12,
                  NewPubQWizardPage_13,
                  NewPubQWizardPage_14,
                  NewPubQWizardPage_15,
                  NewPubQWizardPage_16,
                  NewPubQWizardPage_17,
                  NewPubQWizardPage_18,
                  NewPubQWizardPage_19,
                  NewPubQWizardPage_20,
                  NewPubQWizardPage_21,
                  NewPubWizardPage_0,
                  NewPubWizardPage_1,
                  NewPubWizardPage_3,
                  NewPubWizardPage_4,
                  NewPubWizardPage_5,
                  ConfigurePubTargetWizard_0,
                  ConfigurePubTargetWizard_1,
                  ConfigurePubTargetWizard_2,
                  ConfigurePubTargetWizard_3,
                  ConfigurePubTargetWizard_4,
                  ConfigurePubTargetWizard_5,
                  ConfigurePubTargetWizard_6,
                  ConfigurePubTargetWizard_7,
                  ConfigurePubTargetWizard_8,
                  ConfigureMQValuesPage_0,
                  ConfigureMQValuesPage_1,
                  ConfigureMQValuesPage_3,
                  ConfigureMQValuesPage_4,
                  ConfigureMQValuesPage_5,
                  ConfigureMQValuesPage_6,
                  ConfigureMQValuesPage_7,
                  ConfigureMQValuesPage_8,
                  ConfigureMQValuesPage_9,
                  ConfigureMQValuesPage_10,
                  ConfigureMQValuesPage_11,
                  ConfigureMQValuesPage_12,
                  ConfigureMQValuesPage_13,
                  ConfigureMQValuesPage_14,
                  ConfigureMQValuesPage_15,
                  ConfigureMQValuesPage_16,
                  ConfigureMQValuesPage_17,
                  ConfigureMQValuesPage_18,
                  ConfigureFileMgrPage_0,
                  ConfigureFileMgrPage_1,
                  ConfigureFileMgrPage_2,
                  ConfigureFileMgrPage_3,
                  ConfigureFileMgrPage_4,
                  ConfigureFileMgrPage_5,
                  ConfigureFileMgrPage_6,
                  ConfigureFileMgrPage_7,
                  CommitInterval_0,             
                  CommitInterval_1,
                  CommitInterval_2,                  
                  CommitInterval_3,
                  NoQuotesAllowed, 
                  SQL_ERROR, FilePrefixError,     
                  SUB_NAME_ERROR_MSG1, 
                  PUB_NAME_ERROR_MSG1;
               
					
		  
		
		//checkstyle:on
	   
	   static Class messagesClass;
	   static {
	       // Resolve this class and load its strings from the bundle
	       if (messagesClass == null) {
	           // On first initialization messagesClass is still null, so this branch always runs;
	           // the literal name must match this class's fully qualified name or initialization
	           // fails.
	           try {
	               messagesClass = Class.forName("com.ibm.datatools.cac.change.capture.internal.ui.util.Messages");

	           } catch (ClassNotFoundException e) {
	               // A static initializer cannot throw a checked exception, so the lookup failure
	               // is rethrown as an Error; the class then fails to initialize, and any later
	               // use of Messages throws NoClassDefFoundError.
	               throw new NoClassDefFoundError(e.getMessage());
	           }
	        }
	     // Must run after messagesClass is set, since it reads the fields from that class; until
	     // it returns, every message field is still null.
	     NLS.initializeMessages(BUNDLE_NAME, messagesClass);
	   }
	   
	   /**
	    * Private so that no instances are made; all access goes through the static fields.
	    */
	   private Messages() {		  
	     
	   }
}
