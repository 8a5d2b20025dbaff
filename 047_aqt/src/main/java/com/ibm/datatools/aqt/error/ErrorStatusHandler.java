package com.ibm.datatools.aqt.error;

import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.MessageResult;
import com.ibm.datatools.aqt.dse.error.ui.Messages;
import com.ibm.datatools.aqt.dse.error.ui.MultipleErrorDlg;
import com.ibm.datatools.aqt.isaomodel2.MMessage;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.IStatusWithTimestamp;
import com.ibm.icu.text.DateFormat;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.progress.ProgressManagerUtil;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;
import org.eclipse.ui.statushandlers.WorkbenchErrorHandler;

/**
 * The purpose of this class is to extend the
 * WorkbenchErrorHandler#handle so that we can
 * have our own mechanism/own error format to
 * deal with errors. That is to say, we customized
 * it in this way to render it MultipleErrorDlg.
 * 
 */
public class ErrorStatusHandler extends WorkbenchErrorHandler {

	public ErrorStatusHandler(){
	}

	// Shows and logs the status, with special handling for our own ErrorStatus
	@Override
	public void handle(final StatusAdapter statusAdapter, final int style) {
		boolean block = (style & StatusManager.BLOCK) == StatusManager.BLOCK;
		if (block || (style & StatusManager.SHOW) == StatusManager.SHOW) {

			// change the severity from CANCEL to INFO
			if (statusAdapter.getStatus().getSeverity() == IStatus.CANCEL) {

				if (statusAdapter.getStatus() instanceof ErrorStatus) {
					ErrorStatus status0 = (ErrorStatus) statusAdapter
							.getStatus();
					// A cancelled status is rebuilt as INFO with every other field copied, so a
					// user cancel is shown as information rather than as a failure.
					statusAdapter.setStatus(new ErrorStatus(IStatus.INFO, status0.getPlugin(), status0
							.getMessage(), status0.getException(), status0
							.getMessageResult(), status0.getErrors(), status0
							.getWarnings()));
				} else {
					IStatus status0 = statusAdapter.getStatus();
					// Any status that is not an ErrorStatus is rebuilt as a plain DwaStatus; a
					// subclass type and any children of the original are not carried over.
					statusAdapter.setStatus(new DwaStatus(IStatus.INFO, status0.getPlugin(),
									status0.getMessage(), status0
											.getException()));
				}
			}

			// The dialog may only be touched on the UI thread; from any other thread the work is
			// handed to the default display.
			if (Display.getCurrent() != null) {
				addStatusAdapter(statusAdapter, block);
			} else {
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						// By the time the runnable runs the workbench may have shut down, so the
						// status is only logged then.
						if (!PlatformUI.isWorkbenchRunning()) {
							WorkbenchPlugin.log(statusAdapter.getStatus());
							return;
						}
						addStatusAdapter(statusAdapter, block);
					}
				};

				if (block) {
					// syncExec makes a BLOCK request wait on the calling thread until the dialog
					// loop in addStatusAdapter ends; SHOW alone is queued and returns at once.
					Display.getDefault().syncExec(runnable);
				} else {
					Display.getDefault().asyncExec(runnable);
				}
			}

		}

		// Logging runs after showing, so for an ErrorStatus the adapter's status is replaced with
		// one whose message is the flattened stored procedure output; a dialog that reads the
		// adapter later sees that message.
		if ((style & StatusManager.LOG) == StatusManager.LOG) {
			IStatus status1 = statusAdapter.getStatus();
			if (status1 instanceof ErrorStatus) {
				String errmsg = StatusUtilities
						.createLogMsgOfErrorStatus((ErrorStatus) status1);
				statusAdapter.setStatus(new ErrorStatus(status1.getSeverity(), 
						status1.getPlugin(), errmsg, 
						status1.getException(), 
						((ErrorStatus) status1).getMessageResult(), 
						((ErrorStatus) status1).getErrors(), 
						((ErrorStatus) status1).getWarnings()));
			}
			StatusManager.getManager().addLoggedStatus(statusAdapter.getStatus());
			WorkbenchPlugin.getDefault().getLog().log(statusAdapter.getStatus());
		}
	}

	private MultipleErrorDlg dialog = null;
	private LinkedList<StatusAdapter> statusAdapterList = new LinkedList<StatusAdapter>();
	private int errors;
	private int warnings;
	private DisposeListener disposeListener = new MyStatusDialogDisposeListener();

	// The hash values of error msg put into this set will assure that any two error status are different
	private HashSet<Integer> errorMsgHashValSet = new HashSet<Integer>();

	private final static String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
		+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
		+ "5697-DA7\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010, 2017.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
		+ "Contract with Example Corporation\n" //$NON-NLS-1$
		+ "*************************************************************"; //$NON-NLS-1$

	/**
	 * Add the statusAdapter to the dialog. Open the dialog
	 * @param statusAdapter - the status adapter
	 * @param blocking - <code>true</code> if the dialog should block
	 */
	public void addStatusAdapter(final StatusAdapter statusAdapter, boolean blocking) {
		// In automated mode no dialog is shown and nothing is counted.
		if (ErrorDialog.AUTOMATED_MODE) {
			return;
		}
		Assert.isNotNull(Display.getCurrent(),
				"WorkbenchStatusDialogManager#addStatusAdapter must be called from UI thread"); //$NON-NLS-1$

		if (!PlatformUI.isWorkbenchRunning()) {
			WorkbenchPlugin.log(statusAdapter.getStatus());
			return;
		}

		// Duplicates (same hash of the rendered message, without stack trace) and null statuses
		// stop here, so a repeated status neither reopens nor refreshes the dialog and is not
		// counted again.
		if (refreshStatusLists(statusAdapter) == false) {
			return;
		}

		// An open dialog is reused and refreshed with the whole list; a disposed or missing one is
		// replaced by a new dialog.
		if (dialog != null && dialog.getShell() != null && !dialog.getShell().isDisposed()) {
			refresh(statusAdapterList, errors, warnings);
		} else {
			dialog = new MultipleErrorDlg(getParentShell());
			dialog.open();
			dialog.getShell().addDisposeListener(disposeListener);
			refresh(statusAdapterList, errors, warnings);
		}

		if (!blocking) {
			return;
		}
		if (dialog == null) {
			return;
		}
		Shell shell = dialog.getShell();
		Display display;
		if (shell == null) {
			return;
		}
		// Run the event loop until the dialog is closed
		while (!shell.isDisposed()) {
			display = shell.getDisplay();
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
	
	// Returns true if the status was new and has been added to the lists
	private boolean refreshStatusLists(final StatusAdapter statusAdapter){
		if(statusAdapter==null) return false;
		
		if(statusAdapter.getStatus()==null) return false;
		
		IStatus status2=statusAdapter.getStatus();
		if(!isStatusIsAlreadyInList(status2)){
			if(errorMsgHashValSet!=null){
				// put hash of msg into this set
				errorMsgHashValSet.add(StatusUtilities.getHashValOfStatus(status2));
				//Put into the status to display into linked list
				statusAdapterList.add(statusAdapter);
				// Only ERROR and WARNING are counted; INFO, OK and CANCEL statuses are listed but
				// add to neither count.
				if (statusAdapter.getStatus().getSeverity() == IStatus.ERROR) {
					errors++;
				} else if (statusAdapter.getStatus().getSeverity() == IStatus.WARNING) {
					warnings++;
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	//Test whether a status has already existed in the list
	private boolean isStatusIsAlreadyInList(IStatus status){
		boolean itemExist=false;
		
		int hashv=StatusUtilities.getHashValOfStatus(status);
		// An empty set means nothing is shown yet, so the status is always new.
		if(errorMsgHashValSet==null || errorMsgHashValSet.isEmpty()){
			itemExist=false;
		} else {
			itemExist=errorMsgHashValSet.contains(hashv);
		}
		
		return itemExist;
	}
	
	private void refresh(LinkedList<StatusAdapter> statusAdapterLinkedList, int errorCount, int warningCount) {
		if (dialog != null) {
			dialog.refresh(statusAdapterLinkedList, errorCount, warningCount);
		}
	}

	/**
	 * Returns the default parent shell for the dialog.
	 * 
	 * @return the parent shell.
	 */
	private Shell getParentShell() {
		return ProgressManagerUtil.getDefaultParent();
	}

	private final class MyStatusDialogDisposeListener implements DisposeListener {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			// All dialog state is reset when the shell is disposed, so the next status opens a new
			// dialog with counts starting at zero and an empty duplicate set.
			dialog.disposeAllElements();
			dialog.getShell().removeDisposeListener(disposeListener);
			dialog = null;
			errors = 0;
			warnings = 0;
			statusAdapterList.clear(); // Clear all elements in this list
			// Clear the hash value set
			errorMsgHashValSet.clear();
		}
	}
	
	public static class StatusUtilities {

		/**
		 * System-specific line separator
		 */
		public static final String LS = System.getProperty("line.separator");  //$NON-NLS-1$

		/**
		 * 2 System-specific line separators
		 */
		public static final String TWO_LS = LS+LS;
		
		/**
		 * A space plus a line separator
		 */
		final public static String BLANK_LS = ' '+LS;
		
		//Composing error msg from stored procedure output
		private static String createLogMsgOfErrorStatus(ErrorStatus status){
			StringBuilder statMsg = new StringBuilder();

		    // This log msg is also used in Log view.
			statMsg.append(Messages.SectionElement_StoredProcError); // Headline
			MessageResult sprocMsgResult = status.getMessageResult();
			
			if (sprocMsgResult != null && sprocMsgResult.getProperties()!=null) {
				
				// Append the caller's title
				if (sprocMsgResult.getProperties().getProperty("CallerName") != null) {
					// A caller name replaces the generic headline, giving for example "<action
					// title> - <stored procedure call title>".
					statMsg.setLength(0);
					String actionTitle = NLS.bind(Messages.SectionElement_Action,
							sprocMsgResult.getProperties().getProperty("CallerName"));
					statMsg.append(actionTitle);
					statMsg.append(" - ");
				}
				
				if(sprocMsgResult.getProperties().getProperty(StoredProcUtilities.MessageResult.STORED_PROCEDURE)!=null){

					String spCallTitle = NLS.bind(Messages.SectionElement_StoredProcCall,
							sprocMsgResult.getProperties().getProperty(MessageResult.STORED_PROCEDURE));
					statMsg.append(spCallTitle);
				}
				
				// Expects getMsgOut() to be non-null whenever the properties are; each message
				// goes on its own line as "reasonCode - text".
				for (Iterator iterator = sprocMsgResult.getMsgOut().getMessage().iterator(); iterator.hasNext();) {
					MMessage message = (MMessage) iterator.next();
					statMsg.append(LS);
					statMsg.append(message.getReasonCode())
						.append(" - ").append(message.getText());
				}
			}
			// trim drops the leading line separator left when no headline was written and neither
			// title property is set.
			return statMsg.toString().trim();
		}

		/**
		 * @param status: is an instance of IStatus
		 * @return the hash value of a status
		 */
		public static int getHashValOfStatus(IStatus status){
			// The stack trace is left out so the same status thrown from different places still
			// counts as a duplicate; a timestamped status includes its formatted date, so equal
			// messages at different times are kept apart.
			String msg=writeStatusMsgToString(status, false);
			return msg.hashCode();
		}
		
		/**
		 * @param status input
		 * @param needStackTraceFlag to indicate whether or not there is a need to get stack trace content from an exception
		 * @return the content of the dialog
		 */
		public static String writeStatusMsgToString(IStatus status, boolean needStackTraceFlag) {

			StringBuilder contentBuffer = new StringBuilder();
			if(status!=null){
				if (status instanceof IStatusWithTimestamp) {
					long timestamp = ((IStatusWithTimestamp)status).getTimestamp();

					// The date uses the ICU default date-time format for the default locale.
					contentBuffer.append(
							DateFormat.getDateTimeInstance().format(
									new Date(timestamp) ))
									.append(StatusUtilities.LS);
				}
				writeIStatusToString(status, needStackTraceFlag, contentBuffer);
			}
			return contentBuffer.toString();
		}
		
		public static String getStackTrace(Throwable aThrowable) {
			final StringWriter result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result);
			aThrowable.printStackTrace(printWriter);
			return result.toString();
		}
		
		public static void writeIStatusToString(final IStatus status, boolean needStackTraceFlag, StringBuilder contentBuffer){
			
			MessageResult sprocMsgResult = null;
			
			if(status instanceof ErrorStatus){
				sprocMsgResult = ((ErrorStatus) status).getMessageResult();
				if (sprocMsgResult != null) {
					//	        Headline
					contentBuffer.append(getMainSectionTitleOfSectionElement(sprocMsgResult)).append(LS);
					//  Parameter
					contentBuffer.append(getParametersOfSectionElement(sprocMsgResult)).append(LS);
					//  Content
					contentBuffer.append(getLowerSectionContent(sprocMsgResult.getMsgOut())).append(LS);
					
					// With the LS after each section, the block ends with three line separators,
					// leaving blank lines between statuses.
					contentBuffer.append(StatusUtilities.TWO_LS);
				} else {
					String innerM = status.getMessage();
					// A status without a message still gets a generic error line, so it is never
					// rendered as empty text.
					if (innerM == null || innerM.isEmpty()) {
						contentBuffer.append(Messages.MultipleErrorDlg_Error)
								.append(StatusUtilities.TWO_LS);
					} else {
						contentBuffer.append(status.getMessage())
								.append(StatusUtilities.TWO_LS);
					}
				}
				
			} else {
				String innerM = status.getMessage();
				if (innerM == null || innerM.isEmpty()) {
					contentBuffer.append(Messages.MultipleErrorDlg_Error)
							.append(StatusUtilities.TWO_LS);
				} else {
					contentBuffer.append(status.getMessage())
							.append(StatusUtilities.TWO_LS);
				}
			}

			// The stack trace is added only on request; hashing never asks for it.
			if(needStackTraceFlag==true && status.getException()!=null && status.getException().getStackTrace()!=null){
				contentBuffer.append(Messages.CommonSectionElement_StackTrace_Title)
				.append(StatusUtilities.BLANK_LS);
				contentBuffer.append(getStackTrace(status.getException()));
				contentBuffer.append(StatusUtilities.TWO_LS);
			}
			
			// Children are written depth-first after their parent, with the same stack trace
			// setting, so a multi-status renders as one string.
			for (IStatus child:status.getChildren()) {
				writeIStatusToString(child, needStackTraceFlag, contentBuffer);
			}
		}


		// Get the main section title of a section element: the stored procedure call, or a generic error title
		static public String getMainSectionTitleOfSectionElement(MessageResult msgLog){

			if(msgLog!=null 
					&& msgLog.mParamProperties.get(MessageResult.STORED_PROCEDURE)!=null){
				String sprocName=msgLog.mParamProperties.get(MessageResult.STORED_PROCEDURE).toString();
				String mainSectiontitle = NLS.bind(Messages.SectionElement_StoredProcCall, sprocName);
				return mainSectiontitle;
			} else {
				return Messages.SectionElement_StoredProcError;
			}
		}

		//Get one or mulitple pair parameter(s)
		static public String getParametersOfSectionElement(MessageResult msgLog){

			String parameter=Messages.SectionElement_ParameterTitle+BLANK_LS;

			// Returns an empty string, not even the title, when there is no result or no
			// properties; expects getProperties() to be non-null when msgLog is.
			if(msgLog!=null && !msgLog.getProperties().keySet().isEmpty()){

				for (String key:msgLog.getProperties().stringPropertyNames()) {
					
					// These keys already appear in the headline or are not parameters, so they are
					// not repeated.
					if(key.equals("Sp_Help") || key.equals("CallerName")
							|| key.equals(StoredProcUtilities.MessageResult.STORED_PROCEDURE)){
						// do nothing in this case
					} else {
						// Each parameter becomes one "key: value" line, such as "TABLE: T1".
						parameter=parameter+key+": "+msgLog.getProperties().get(key)+LS;
					}
					
				}
				return parameter;
				
			} else {
				return "";
			}
		}

		//Get the lower section which should include all MMessage(s)
		//Each message block ends with an empty line
		static public String getLowerSectionContent(MMessageOutput msgOut){

			String lowerSectionCntt="";

			// Null entries in the message list are skipped rather than failing.
			for (MMessage msg:msgOut.getMessage()) {
				if (msg!=null) {
					lowerSectionCntt += msg.getReasonCode() + " - " + msg.getText() + LS;
					// Informational messages show only the reason code and text; explanation and
					// user action appear only for other severities and only when not empty.
					if (msg.getSeverity()!=MSeverity.INFORMATIONAL && msg.getDescription()!=null
							&& !msg.getDescription().isEmpty()) {
						lowerSectionCntt +=( Messages.SectionElement_Explain_Title+BLANK_LS+msg.getDescription()+LS);
					}
					if (msg.getSeverity()!=MSeverity.INFORMATIONAL && msg.getAction()!=null
							&& !msg.getAction().isEmpty()) {
						lowerSectionCntt +=( Messages.SectionElement_User_Action_Title+BLANK_LS+msg.getAction()+LS);
					}
					// The extra separator leaves a blank line after each message block.
					lowerSectionCntt += LS;
				} 
			}

			return lowerSectionCntt;
		}

	}
}
