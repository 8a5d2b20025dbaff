/*
 * Holds the localized strings of the error dialog and its section elements. The static block's
 * NLS.initializeMessages call fills each public static String from the bundle key with the same
 * name.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse.error.ui.messages"; //$NON-NLS-1$

	  public static String SectionElement_Action;
	  public static String SectionElement_HelpChapterLink;
	  public static String SectionElement_StoredProcCall;
	  public static String SectionElement_StoredProcError;
	  
	  public static String SectionElement_ParameterTitle;
	  public static String SectionElement_Explain_Title;
	  public static String SectionElement_User_Action_Title;
	  public static String SectionElement_NoOutputMsg;
	  public static String SectionElement_parameter_key_value;
	  
	  public static String MultipleErrorDlg_Initial_Dialog_Title;
	  public static String MultipleErrorDlg_Initial_Shell_Title;
	  public static String MultipleErrorDlg_Details_Label_Title;
	  public static String MultipleErrorDlg_CopyToClipboardButton;
	  
	  
	  public static String MultipleErrorDlg_InformationTitle;
	  public static String MultipleErrorDlg_ErrorSingle;
	  public static String MultipleErrorDlg_Multiple_ErrorJob;
	  public static String MultipleErrorDlg_Single_ErrorJob;
	  public static String MultipleErrorDlg_Multiple_Error;
	  /**
	   * CommonSectionElement uses this as the section title for an empty message that has no
	   * exception.
	   */
	  public static String MultipleErrorDlg_Error;
	  public static String MultipleErrorDlg_WarningSingle;
	  public static String MultipleErrorDlg_Multiple_WarningJob;
	  public static String MultipleErrorDlg_Single_WarningJob;
	  public static String MultipleErrorDlg_Multiple_Warning;
	  public static String MultipleErrorDlg_Warning;
	  
	  /**
	   * Replaces MultipleErrorDlg_Error as the title when the message is empty but an exception is
	   * attached.
	   */
	  public static String CommonSectionElement_MainSectionNoMsgTitle;
	  /**
	   * NLS.bind fills this with the first 200 characters of any message longer than 250.
	   */
	  public static String CommonSectionElement_Truncate_Message;
	  /**
	   * Shown in bold above the stack trace text, unless high contrast is on.
	   */
	  public static String CommonSectionElement_StackTrace_Title;
	  
	  
	  static {
	    // initialize resource bundle
	    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	  }

	  /**
	   * Private so the class serves only as a holder of static strings.
	   */
	  private Messages() {
	  }
}
