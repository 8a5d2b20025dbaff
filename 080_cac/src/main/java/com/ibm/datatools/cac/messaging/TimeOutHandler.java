/*
 * Shows a non-blocking, application-modal dialog on the UI thread when a message exchange times
 * out, so the user can abort it. handleTimeout runs a TimeOutRunnable through Display.syncExec.
 * That runnable opens at most one TimeoutMessageBox per exchange and records it in a map guarded
 * by this object's monitor. If the exchange completes, shutDownTimeoutBox closes the box with its
 * cancel flag set. Otherwise Abort, or any other close, calls the caller's disconnectOnTimeOut.
 */
package com.ibm.datatools.cac.messaging;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class accepts timeout notifications and displays a message box to the
 * user to allow him to continue waiting or abort the communication with the host
 *
 */
public class TimeOutHandler
{
   /**
    * Created lazily by runLocked and read or written only while holding this object's monitor. A
    * null value means no box is shown, so a later timeout may open one.
    */
   private HashMap<MessageExchange, TimeoutMessageBox> timeoutMessageBoxes;
   /**
    * Button id passed to createButton and checked in buttonPressed.
    */
   public int ABORT_ID = 7;

   /**
    * Returns whether timeout message box is already open for an active exchange
    */
   public synchronized boolean isTimeoutMessageBoxOpen(MessageExchange infoExchange)
   {
      // Returns false before the map exists and also for entries set to null by shutDownTimeoutBox
      // or resetMessageBox.
      if (timeoutMessageBoxes != null)
      {
         if (timeoutMessageBoxes.get(infoExchange) != null)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      else
      {
         return false;
      }
   }
   
   /**
    * Handle timeout situation by notifying the user, display the timeout progress message box
    */
   public void handleTimeout(MessageExchange infoExchange, String serverName)
   {
      Display display = Display.getDefault();

      TimeOutRunnable runnable = new TimeOutRunnable(infoExchange, serverName);
      // syncExec blocks the calling thread until the runnable has run on the UI thread. Because
      // the box doesn't block on open, this returns once the box is shown.
      display.syncExec(runnable);
   }

   /**
    * Abort the display of the timeout message box
    */
   public void shutDownTimeoutBox(MessageExchange infoExchange)
   {
      final TimeoutMessageBox timeoutMsgBox;
      // Only the lookup runs under the lock. Holding it across syncExec could deadlock with
      // TimeOutRunnable, which takes this monitor on the UI thread.
      synchronized (this)
      {
         timeoutMsgBox = (timeoutMessageBoxes != null) ? timeoutMessageBoxes.get(infoExchange) : null;
      }
      if (timeoutMsgBox != null)
      {
         Display.getDefault().syncExec(new Runnable()
         {
           public void run()
           {
              if (timeoutMsgBox != null)
              {
                 // The cancel flag must be set before close so that close() skips
                 // disconnectOnTimeOut.
                 timeoutMsgBox.setCancel(true);
                 timeoutMsgBox.close();
              }
           }
         });
         synchronized (this)
         {
            // The key stays in the map with a null value, so isTimeoutMessageBoxOpen reports false
            // and handleTimeout can open a new box.
            timeoutMessageBoxes.put(infoExchange, null);
         }
      }
   }

   /**
    * Allow timeout to be handled again for this info exchange
    */
   public synchronized void resetMessageBox(MessageExchange infoExchange)
   {
      if (timeoutMessageBoxes != null)
      {
         // Closing the dialog by Abort doesn't clear its entry. Only this method or
         // shutDownTimeoutBox does, so until then handleTimeout opens no second box for the
         // exchange.
         timeoutMessageBoxes.put(infoExchange, null);
      }
   }


   /**
    * A non-blocking message dialog showing a waiting image, the timeout
    * prompt and an abort button
    */
   private class TimeoutMessageBox extends Dialog
   {
      private MessageExchange infoExchange;
      private boolean cancelDialog = false;
      private String serverName;

      public TimeoutMessageBox(Shell shell, MessageExchange infoExchange, String serverName)
      {
         super(shell);
         // A title-only, application-modal shell. setBlockOnOpen(false) makes open() return at
         // once instead of running a nested event loop.
         setShellStyle(SWT.TITLE | SWT.APPLICATION_MODAL);
         setBlockOnOpen(false);
         this.infoExchange = infoExchange;
         this.serverName = serverName;
      }

      @Override
      protected void createButtonsForButtonBar(Composite parent)
      {
         // Abort is the only button and is the default button.
         createButton(parent, ABORT_ID, Messages.EXCHANGE_TIMEOUT_BUTTON_TEXT, true);
      }

      @Override
      protected Control createDialogArea(Composite parent)
      {
         Composite container = (Composite)super.createDialogArea(parent);

         GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
         // Two columns: the waiting image on the left and the wrapped prompt on the right.
         gridLayout.numColumns = 2;

         container.setLayout(gridLayout);

         // Image
         Label image = new Label(container, SWT.NONE);
         GridData imageGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);
         image.setImage(ResourceLoader.INSTANCE.queryImage("timeout_waiting.gif"));
         image.setLayoutData(imageGridData);
         
         // Informational text
         Label msgLabel = new Label(container, SWT.WRAP);
         GridData introLabelGridData = new GridData(SWT.FILL, GridData.CENTER, false, false);
         // A width hint of 400 keeps the wrapped prompt from stretching the dialog to one long
         // line.
         introLabelGridData.widthHint = 400;
         msgLabel.setLayoutData(introLabelGridData);

         String prompt = null;
         
         // The server-specific prompt is used only when a non-empty server name was given.
         if ((serverName != null) && (serverName.length() != 0))
         {
            prompt = NLS.bind(Messages.EXCHANGE_TIMEOUT_PROMPT_HANDLE, new Object[]{serverName});            
         }
         else
         {
            prompt = Messages.EXCHANGE_TIMEOUT_PROMPT;            
         }

         if (prompt != null)
         {
            msgLabel.setText(prompt);               
         }

         return container;
      }

      @Override
      protected void configureShell(Shell shell)
      {
         super.configureShell(shell);
         shell.setText(Messages.EXCHANGE_TIMEOUT_TITLE);
      }

      @Override
      protected void buttonPressed(int buttonId)
      {
         if (buttonId == ABORT_ID)
         {
            if (infoExchange != null)
            {
               // infoExchange is cleared right after disconnecting, so the close() below doesn't
               // call disconnectOnTimeOut a second time.
               infoExchange.getCaller().disconnectOnTimeOut();
               infoExchange = null;
            }
         }
         // Any button id, not just Abort, closes the dialog.
         close();
      }

      @Override
      protected Point getInitialLocation(Point initialSize)
      {
         return LayoutUtilities.getCenteredLocation(getParentShell(), initialSize);
      }

      /**
       * Ends the exchange with a forced timeout unless the box was cancelled or already aborted.
       * Each path clears infoExchange, so disconnectOnTimeOut runs at most once per box.
       */
      @Override
      public boolean close()
      {
         // A cancel is the result of the info exchange being processed OK before the user can hit the Abort button.
         // no need to trigger a timeout situation

         if (cancelDialog)
         {
            infoExchange = null;
         }
         else if (infoExchange != null)
         {
            // Dialog closed without a cancel: force a timeout
            infoExchange.getCaller().disconnectOnTimeOut();
            infoExchange = null;
         }

         return super.close();
      }

      public void setCancel(boolean cancel)
      {
         cancelDialog = cancel;
      }

   }

   /**
    * Runs on the UI thread while holding the outer handler's monitor, so the map can't change
    * between the lookup and the put.
    */
   private class TimeOutRunnable implements Runnable
   {
      private MessageExchange infoExchange;
      private String serverName;
      
      public TimeOutRunnable(MessageExchange infoExchange, String serverName)
      {
         this.infoExchange = infoExchange;
         this.serverName = serverName;
      }
      
      public void run()
      {
         synchronized (TimeOutHandler.this)
         {
            runLocked();
         }
      }

      private void runLocked()
      {
         if (timeoutMessageBoxes == null)
         {
            timeoutMessageBoxes = new HashMap<MessageExchange, TimeoutMessageBox>();
         }

         TimeoutMessageBox timeoutMessageBox = timeoutMessageBoxes.get(infoExchange);

         if (timeoutMessageBox == null)
         {
            // The dialog is parented to the workbench's active shell at the moment of the timeout.
            Shell shell = WorkbenchUtilities.getActiveShell();
            timeoutMessageBox = new TimeoutMessageBox(shell, infoExchange, serverName);
            // The box is recorded before open, so a later handleTimeout for the same exchange
            // finds it and doesn't open another.
            timeoutMessageBoxes.put(infoExchange, timeoutMessageBox);
            timeoutMessageBox.open();
         }
      }
   }
}
