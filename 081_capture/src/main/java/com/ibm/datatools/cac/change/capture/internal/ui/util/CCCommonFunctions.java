package com.ibm.datatools.cac.change.capture.internal.ui.util;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**This class contains functions used to control and implement functionlity used throughout CC Configuration. */
public class CCCommonFunctions
{
    // Wizard settings USED TO DEFINE STORE SETTINGS
    public final static String NEWPUB_STORE_SET = "NewPubWizard.STORE_SET"; //$NON-NLS-1$

    // Wizard settings USED TO DEFINE ACTIVATION DEFAULT FOR THE PUB SUMMARY PAGE
    public final static String NEWPUB_ACTIVATIONDEFAULT = "NewPubWizard.ACTIVATION"; //$NON-NLS-1$

    // Wizard settings USED TO DEFINE ACTIVATION DEFAULT VALUES FOR THE PUB SUMMARY PAGE
    public final static String DEFERRED = "D"; //$NON-NLS-1$

    /**
     * DEFERRED, IMMEDIATE and NONE are one-letter codes stored under the activation default
     * settings keys.
     */
    public final static String IMMEDIATE = "I"; //$NON-NLS-1$

    public final static String NONE = "N"; //$NON-NLS-1$

    // Wizard settings USED TO DEFINE STORE SETTINGS
    public final static String NEWSUB_STORE_SET = "NewSubWizard.STORE_SET"; //$NON-NLS-1$

    // Wizard settings USED TO DEFINE CICSINFO TABLE SETTINGS
    public final static String NEWSUB_CICS_SET = "NewSubWizard.CICSINFO_SET"; //$NON-NLS-1$

    // Wizard settings USED TO DEFINE ACTIVATION DEFAULT FOR THE SUB SUMMARY PAGE
    public final static String NEWSUB_ACTIVATIONDEFAULT = "NewSubWizard.ACTIVATION"; //$NON-NLS-1$

    // Subscription Target Database Default
    public final static String NEWSUB_TARGETDB = "NewSubWizard.TARGETDB"; //$NON-NLS-1$

    // Subscription Target Schema Default
    public final static String NEWSUB_SCHEMA = "NewSubWizard.SCHEMA"; //$NON-NLS-1$

    // new sub wiz defaulted index store data
    public final static String TARGET_STORE_SET = "NewSubWizard.TARGET_STORE_SET"; //$NON-NLS-1$

    /**
     * Settings key for the XM URL text; like the other NewSubWizard keys it must stay unique
     * within the wizard settings.
     */
    public final static String NEWSUB_XMURL = "NewSubWizard.XMURL_TEXT"; //$NON-NLS-1$

    // new sub wiz defaulted log stream suffix
    public final static String NEWSUB_LOGSUFFIX = "NewSubWizard.LOGSUFFIX_TEST"; //$NON-NLS-1$

    // new sub DSN nodes
    public final static String SUB_DSN_NODE = "NewSubWizard.SUB_DSN_NODE"; //$NON-NLS-1$

    // Table Dialog DSN Nodes
    public final static String TAB_DSN_NODE = "NewSubWizard.TAB_DSN_NODE"; //$NON-NLS-1$

    // Function Dialog DSN Node
    public final static String FCT_DSN_NODE = "NewSubWizard.FCT_DSN_NODE"; //$NON-NLS-1$

    // Server LU Name
    public final static String SERVERLUTEXT = "NewSubWizard.SERVERLUTEXT"; //$NON-NLS-1$

    // LU Name
    public final static String LUTEXT = "NewSubWizard.LUTEXT"; //$NON-NLS-1$

    // Log mode name
    public final static String LOGMODETEXT = "NewSubWizard.LOGMODETEXT"; //$NON-NLS-1$

    // Transaction ID
    public final static String TRANSIDTEXT = "NewSubWizard.TRANSIDTEXT"; //$NON-NLS-1$

    // The default file prefix
    public final static String FILE_PREFIX_DEFAULT = "/"; //$NON-NLS-1$

    /**Pops up a yes, yes to all, no, no to all dialog.
     * @param sTitle Title of the dialog
     * @param sMessage Message the dialog contains
     * @return return values between YES, ALL, NO, NOALL, or CANCEL if the dialog was closed
     */
    public static String queryOverwrite(String sTitle, String sMessage)
    {
      // Needs a UI thread, since Display.getCurrent() is null elsewhere. The default button is
      // index 3, "No to All".
      MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                                               sTitle,
                                               null,
                                               sMessage,

                                               MessageDialog.QUESTION,

                                               new String[]
                                               {
                                                   IDialogConstants.YES_LABEL,
                                                   IDialogConstants.YES_TO_ALL_LABEL,
                                                   IDialogConstants.NO_LABEL,
                                                   IDialogConstants.NO_TO_ALL_LABEL
                                               },

                                               3 );
      dialog.open();
      String[] response = new String[4];
      response[0] = "YES"; //$NON-NLS-1$

      response[1] = "ALL"; //$NON-NLS-1$

      response[2] = "NO"; //$NON-NLS-1$

      response[3] = "NOALL"; //$NON-NLS-1$

      // The return code is the index of the pressed button, so the response array order must match
      // the button label order; a negative code means the dialog was closed.
      return (dialog.getReturnCode() < 0) ? "CANCEL" : response[dialog.getReturnCode()]; //$NON-NLS-1$

    }

    /**
     * Asks a yes/no question with "No" as the default; returns "YES", "NO", or "CANCEL" when the
     * dialog is closed without a choice.
     */
    public static String queryOne(String sTitle, String sMessage)
    {
      MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                                               sTitle,
                                               null,
                                               sMessage,
                                               MessageDialog.QUESTION,
                                               new String[]
                                               {
                                                   IDialogConstants.YES_LABEL,
                                                   IDialogConstants.NO_LABEL
                                               },
                                               1 );

      dialog.open();
      String[] response = new String[2];
      response[0] = "YES"; //$NON-NLS-1$

      response[1] = "NO"; //$NON-NLS-1$

      return (dialog.getReturnCode() < 0) ? "CANCEL" : response[dialog.getReturnCode()]; //$NON-NLS-1$
    }

    /**
     * The default index is 1, while there is only one button at index 0.
     */
    public static void okDialog(String sTitle, String sMessage)
    {

      MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
                                               sTitle,
                                               null,
                                               sMessage,
                                               MessageDialog.INFORMATION,
                                               new String[]
                                               {
                                                   IDialogConstants.OK_LABEL
                                               },
                                               1 );

      dialog.open();
    }

    /**
     * Same shape as queryOverwrite, but the fourth button is Cancel and maps to "CANCEL", so
     * closing the dialog and pressing Cancel give the same answer.
     */
    public static String confirmDeleteAll(String sTitle, String sMessage)
    {
      MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), sTitle, null, sMessage,

      MessageDialog.QUESTION,

      new String[]
      {
          IDialogConstants.YES_LABEL,
          IDialogConstants.YES_TO_ALL_LABEL,
          IDialogConstants.NO_LABEL,
          IDialogConstants.CANCEL_LABEL
      },

      3 );

      dialog.open();
      String[] response = new String[4];
      response[0] = "YES"; //$NON-NLS-1$

      response[1] = "ALL"; //$NON-NLS-1$

      response[2] = "NO"; //$NON-NLS-1$

      response[3] = "CANCEL"; //$NON-NLS-1$

      return (dialog.getReturnCode() < 0) ? "CANCEL" : response[dialog.getReturnCode()]; //$NON-NLS-1$

    }

    /**Associates infopop with each page control.
     * @param children Array of controls on that page
     * @param contextID ID of the help context to use
     */
    public static void setInfopopHelp(Control[] children, String contextID)
    {
      // The help context is resolved once and shared by every control on the page.
      String context = HelpContexts.getHelpContextId(contextID);
      for (int i = 0; i < children.length; i++)
      {
        CDAPlugin.getHelpSystem().setHelp(children[i], context);
      }
    }

    /**
     * Starts the named object through a stored procedure and logs progress in the Results view.
     * Returns true only when the call raised no error; any exception leaves the result false.
     */
    public static boolean activateObject(CACCatalogDatabase database, String name)
    {

      boolean result = false;
      // The name is upper-cased before the call and before it appears in the status messages.
      name = name.toUpperCase();
      OperationCommand opCmd = null;
      Connection connection = database.getConnection();

      try
      {
        String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database)
                                                       .getName();
        opCmd = new OperationCommand( 1,
                                      " ", Messages.RETURN_ALL_EXE_STARTING, profileName, database.getName() ); //$NON-NLS-1$
        ResultsViewAPI.getInstance().createNewInstance( opCmd, null );
        ResultsViewAPI.getInstance().appendStatusMessage( opCmd,
                                                          NLS.bind( com.ibm.datatools.cac.common.Messages.ACTIVATE_STARTED,
                                                                    new Object[] { name } ) );

        // A null return means success; otherwise the string is the formatted error shown in the
        // status message.
        String errorMsg = callActivateSP(connection, name);
        if (errorMsg == null) result = true;

        if (result)
        {
          // Status codes 3 and 6 mark the operation as finished successfully and as failed in the
          // Results view.
          ResultsViewAPI.getInstance().updateStatus( opCmd, 3 );
          ResultsViewAPI.getInstance().appendStatusMessage( opCmd,
                                                            NLS.bind( com.ibm.datatools.cac.common.Messages.ACTIVATE_COMPLETED,
                                                                      new Object[] { name } ) );
        }
        else
        {
          ResultsViewAPI.getInstance().updateStatus( opCmd, 6 );
          ResultsViewAPI.getInstance().appendStatusMessage( opCmd,
                                                            NLS.bind( com.ibm.datatools.cac.common.Messages.ACTIVATE_FAILED,
                                                                      new Object[] {
                                                                          name,
                                                                          errorMsg  } ) );
        }
      }
      catch (Exception ex)
      {

      }
      return result;
    }

    /**
     * Returns null on success, or a message built from the SQL state, error code and text. A
     * failure while closing the statement also returns its text, which overrides a null result.
     */
    private static String callActivateSP(Connection conn, String name)
    {
      CallableStatement callStatement = null;
      // single quotes are doubled so the name stays inside the SQL string literal
      String statement = "CALL ASN.IBMQREP_ADMINQSP('STARTSUBS', '" + name.trim().replace("'", "''") + "');"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      try
      {
        callStatement = conn.prepareCall(statement);
        callStatement.execute();
      }
      catch (SQLException sqlExp)
      {
        String sqlState;
        String sqlCode;
        String sqlMsg;
        sqlState = sqlExp.getSQLState();
        sqlCode = Integer.toString(sqlExp.getErrorCode());
        sqlMsg = sqlExp.getLocalizedMessage();
        return NLS.bind(com.ibm.datatools.cac.common.Messages.SQL_ERROR, new Object[] { sqlState, sqlCode, sqlMsg});
      }
      finally
      {
        if (callStatement != null) {
          try {
            callStatement.close();
          } catch (Exception ex) {
            return ex.toString();
          }
        }
      }
      return null;
    }

    /**Formats any text entered into the textbox Fmgmt file prefix field.
     * @param filePrefix Text widget used in enterring the file prefix
     * @param filePrefixListener The modify listenter used to listen on that widget
     */
    public static void formatFilePrefix(Text filePrefix, ModifyListener filePrefixListener)
    {
      // These hold Character.getNumericValue results, not character codes: letters map to 10
      // through 35 in either case and digits to 0 through 9, so the ranges accept ASCII letters
      // and digits.
      int upperA = Character.getNumericValue('A');
      int upperZ = Character.getNumericValue('Z');
      int lowerA = Character.getNumericValue('a');
      int lowerZ = Character.getNumericValue('z');
      int digit0 = Character.getNumericValue('0');
      int digit9 = Character.getNumericValue('9'); //variables used to determine character type
      String specialChars = "/$#@."; //$NON-NLS-1$
      // The caret is moved back one place for each rejected character so it stays next to the text
      // the user typed. For example, with "ab%c" and the caret at 4, it ends at 3 on "abc".
      int cursorPosition = filePrefix.getCaretPosition(); //saves position of cursor in text widget for later use
      String s = filePrefix.getText().trim();
      char ch;
      StringBuffer sb = new StringBuffer();
      int i;
      int chInt;

      if (s.length() > 0) {  //filter string for invalid characters
        for ( i=0 ; i < s.length(); i++)
        {
          ch = s.charAt(i);
          // Characters with no numeric value give -1, and fractions give -2, so they fall outside
          // every range and only the listed special characters get through.
          chInt = Character.getNumericValue(ch);
          if ((chInt >= upperA && chInt <= upperZ)
              || (chInt >= lowerA && chInt <= lowerZ)
              || (chInt >= digit0 && chInt <= digit9)
              || (specialChars.indexOf(Character.toString(ch)) >= 0) )
          {
            sb.append(s.charAt(i));
          }
          else {  //character is not valid
            if (cursorPosition > 0) cursorPosition--;
          } //end if
        }  // end for

        // The text is only replaced when the filtering changed it, which avoids moving the caret
        // on every keystroke.
        if (!(filePrefix.getText().trim().equals(sb.toString()))) {  //if the text we have filtered is different
                                                                     // than the original
          filePrefix.removeModifyListener(filePrefixListener);
          filePrefix.setText(sb.toString().trim());
          filePrefix.setSelection(cursorPosition);  //set cursor to saved position
          filePrefix.addModifyListener(filePrefixListener);
        }
      }  // end if
    }  // end formatFilePrefix()

    /**Validates the file prefix field in File mgmt.
     * @param filePrefix Textbox containing the file prefix
     * @param filePrefixListener Modify listener attached to the text widget.
     * @return String value indicating if the prefix is valid, not blank or has an error.
     */
    public static String validateFilePrefix(Text filePrefix, ModifyListener filePrefixListener)
    {
      char cPeriod = '.';
      char cSlash = '/';
      String badChars = "/.0123456789"; //$NON-NLS-1$

      // Blank input is reset to "/" and reported with the same message as a prefix that is only
      // "/".
      if (filePrefix.getText().trim().length() == 0) { //case if the text box is completely blank
        filePrefix.setText(FILE_PREFIX_DEFAULT);
        filePrefix.setSelection(FILE_PREFIX_DEFAULT.length());
        return com.ibm.datatools.cac.common.Messages.ConfigureFileMgrPage_0;  //pop up error
      }

      // A prefix not starting with "/" gets one added in front, and the caret moves right by its
      // length. The listener is removed meanwhile so the insert does not fire it.
      if (filePrefix.getText().charAt(0) != FILE_PREFIX_DEFAULT.charAt(0))
      {
        filePrefix.removeModifyListener(filePrefixListener);
        int caretPos = filePrefix.getCaretPosition();
        filePrefix.setText(FILE_PREFIX_DEFAULT+filePrefix.getText());
        filePrefix.setSelection(caretPos + FILE_PREFIX_DEFAULT.length());
        filePrefix.addModifyListener(filePrefixListener);
      }

      String s = filePrefix.getText().trim();
      char ch;

      for (int i = 0; i<s.length(); i++)
      {
        ch = s.charAt(i);

        // For example, "/a.b" passes, but "//a", "/a./b" and "/1a" fail. A trailing slash or
        // period has no next character and passes.
        if (ch == cSlash || ch == cPeriod)  //a slash or period may not be followed by a slash, period or digit
        {
          if ((i + 1) < s.length()) {
            if (badChars.indexOf(Character.toString(s.charAt(i+1))) >= 0)
            {
              return com.ibm.datatools.cac.common.Messages.FilePrefixError;  //pop up error since an invalid file prefix was entered
            }
          }  // end if
        }  // end if
      }  // end for

      // Only the default "/" remains, so the prefix is reported as empty. An empty string means
      // the prefix is valid.
      if (filePrefix.getText().trim().length() == FILE_PREFIX_DEFAULT.length())
      {
        return com.ibm.datatools.cac.common.Messages.ConfigureFileMgrPage_0;  //value on field is simply the default /
      } // end if
      else
      {
        return "";  //$NON-NLS-1$
      }
    }  // end validateFilePrefix()
 }
