/*
 * Holds the localized strings used by the accelerator editor's actions. A static initializer hands
 * the class to Eclipse NLS, which fills each public static String field from the bundle entry
 * whose key equals the field name. Other classes read the fields directly, for example
 * Messages.RemoveReferencesAction as a menu label.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle, resolved relative to the class path; moving or renaming
     * the properties file means changing this value to match.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.acceleditor.actions.messages"; //$NON-NLS-1$

    public static String ArchiveTablesAction_MenuText;

    public static String RestoreTablesAction_MenuText;

    public static String CreateReferenceAction;

    public static String RemoveReferencesAction;

    public static String GrantTablesReferenceAction;

    public static String RevokeTablesReferenceAction;

    public static String SynchronizeTablesAction_SyncTablesActionLabel;

    public static String CancelQueryAction_Do_you_really_want_to_cancel_this_query;

    public static String CancelQueryAction_Cancel_Query;

    public static String ArchiveTablesAction_One_or_more;

    public static String ArchiveTablesAction_One_or_more2;

    public static String RestoreTablesAction_CannotRestoreMessage;

    public static String RestoreTablesAction_CannotRestoreTitle;

    public static String AlterKeysAction_You_cannot_alter_keys;

    public static String AlterKeysAction_Alter_Keys;

    public static String ReRunQueryAction_SetCurrentQueryAccelerationComment;

    public static String ReRunQueryAction_SetCurrentSchemaComment;

    public static String ReRunQueryAction_SetCurrentSqlidComment;

    public static String ImportTablesSpecificationAction_ImportActionName;

    public static String ExportTablesSpecificationAction_ExportActionName;

    public static String LOAD_TABLES;

    public static String ArchiveTablesAction_HPSSWarningTitle;

    public static String ArchiveTablesAction_HPSSWarningText;

    public static String RemoveTablesAction_TitleSingle;

    public static String RemoveTablesAction_MsgSingle;

    public static String RemoveTablesAction_TitleMulti;

    public static String RemoveTablesAction_MsgMulti;

    public static String RemoveTablesAction_MsgMultiSpecified;

    public static String RemoveTablesAction_Error;

    public static String RemoveTablesAction_JobSingle;

    public static String RemoveTablesAction_JobMulti;

    public static String Enable;

    public static String Disable;

    public static String Enable_Replication;

    public static String Disable_Replication;

    public static String EnableTableReplicAction_ConfirmEnableRepl4LoadedTableTitle;

    public static String EnableTableReplicAction_ConfirmEnableReplForLoadedTableMsg;

    /**
     * Runs once when the class is first loaded, so every field is filled before any caller can
     * read it. A field with no matching key in the bundle gets a placeholder text from NLS instead
     * of a real message.
     */
    static
        {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
        }

    /**
     * The class only holds static strings and is never instantiated.
     */
    private Messages()
        {}
    }
