/*
 * Lets the user edit one statement's runtime statistics (execution count, accumulated elapsed time
 * and accumulated CPU time), seeded from the SQL attributes STAT_EXEC, STAT_ELAP and STAT_CPU.
 * While the manual-edit check box is cleared, the two time fields are disabled and are rescaled
 * from reference values whenever the count changes; doSync captures those references. Every text
 * change runs validate, which shows the message of the most recently invalidated field in a red
 * label and disables OK until all fields are valid. On OK the parsed values land in the public
 * fields for the caller to read. The nested thread writes such values into a workload, relists
 * statements and reports back through a Notification.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EditQueryRuntimeDialog extends Dialog {
   private Text executionCountText, elapsedTimeText, cpuTimeText;

   private Button manuallyEdit;

   private Button restoreButton;

   /**
    * Reference values captured by doSync while manual editing is off; the time fields are scaled
    * from them. Example: refCount 10 and refElapsedTime 5.0, then typing 20 gives a ratio of 2.0
    * and an elapsed time of 10.0.
    */
   private int refCount;

   private float refElapsedTime, refCPUTime;

   // the updated values
   public int executionCount;

   public float elapsedTime;

   public float cpuTime;

   /**
    * Values read from the SQL in the constructor; reset restores them and doSync falls back to
    * them when a field holds bad input.
    */
   private int originalExecutionCount;

   private float originalElapsedTime;

   private float originalCPUTime;

   private Control parent;

   private Composite composite;

   private Label errorLabel;

   /**
    * Maps each currently invalid Text to its message; must stay in step with invalidControls.
    */
   private Map invalidMsgs = new HashMap();

   /**
    * Invalid fields in the order they became invalid, most recent last, so validate can show the
    * newest remaining message.
    */
   private List invalidControls = new ArrayList();

   /**
    * A present attribute must be an Integer for STAT_EXEC and a Float for the other two, or the
    * cast throws; an absent attribute counts as 0.
    */
   public EditQueryRuntimeDialog(Control parent, SQL sql) {
      super(parent.getShell());
      this.parent = parent;

      if (sql.getAttr("STAT_EXEC") != null)
         this.originalExecutionCount = ((Integer) sql.getAttr("STAT_EXEC")).intValue();
      else
         originalExecutionCount = 0;

      if (sql.getAttr("STAT_ELAP") != null)
         this.originalElapsedTime = ((Float) sql.getAttr("STAT_ELAP")).floatValue();
      else
         originalElapsedTime = 0;

      if (sql.getAttr("STAT_CPU") != null)
         this.originalCPUTime = ((Float) sql.getAttr("STAT_CPU")).floatValue();
      else
         originalCPUTime = 0;

   }

   public Control createDialogArea(Composite parent) {
      // Parent: dialog

      composite = new Composite(parent, SWT.NONE);

      GridLayout layout = new GridLayout();
      layout.marginWidth = 10;
      layout.marginHeight = 10;
      composite.setLayout(layout);
      composite.setLayoutData(GUIUtil.createGrabBoth());

      Label descLabel = new Label(composite, SWT.WRAP);
      descLabel.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_DESC);
      descLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      errorLabel = new Label(composite, SWT.WRAP | SWT.LEFT);
      errorLabel.setForeground(ColorConstants.red);
      errorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

      // Matches the label background to its parent so the hidden or shown label blends in.
      errorLabel.setBackground(errorLabel.getParent().getBackground());

      errorLabel.setVisible(false);

      Composite top = new Composite(composite, SWT.NONE);
      layout = new GridLayout();
      layout.verticalSpacing = 10;
      layout.horizontalSpacing = 20;
      layout.marginWidth = 30;
      layout.marginHeight = 30;
      layout.numColumns = 2;
      top.setLayout(layout);
      top.setLayoutData(GUIUtil.createGrabBoth());

      Label label = new Label(top, SWT.LEFT);
      label.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT);

      this.executionCountText = new Text(top, SWT.BORDER);
      // The label text stored as widget data is the key validate uses to tell the three fields
      // apart.
      executionCountText.setData(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT);
      executionCountText.setLayoutData(GUIUtil.createGrabHorizon());


      manuallyEdit = GUIUtil.createButton(top,
            OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_MANUALLY_EDIT, SWT.CHECK);
      // Casts the layout data GUIUtil attached to the check box, so that data must be GridData;
      // span 2 gives the box a full row.
      GridData data = ((GridData) manuallyEdit.getLayoutData());
      data.horizontalSpan = 2;


      label = new Label(top, SWT.LEFT);
      // The leading spaces indent the time labels under the check box they depend on.
      label.setText("    "
            + OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_ELAPSED_TIME);

      elapsedTimeText = new Text(top, SWT.BORDER);
      elapsedTimeText.setData(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_ELAPSED_TIME);
      elapsedTimeText.setLayoutData(GUIUtil.createGrabHorizon());

      label = new Label(top, SWT.LEFT);
      label.setText("    " + OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_CPU_TIME);

      cpuTimeText = new Text(top, SWT.BORDER);
      cpuTimeText.setData(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_CPU_TIME);
      cpuTimeText.setLayoutData(GUIUtil.createGrabHorizon());

      executionCountText.addModifyListener(new ModifyListener() {
         public void modifyText(ModifyEvent event) {
            // Scaling only happens in automatic mode; counts of zero or below and unparsable text
            // leave the time fields untouched.
            if (!manuallyEdit.getSelection()) {
               try {
                  int current = Integer.parseInt(executionCountText.getText().trim());
                  if (current > 0) {
                     double ratio = 0;
                     // A reference count of 0 keeps the ratio at 0, so both times become 0.0.
                     if (refCount != 0) {
                        ratio = current * 1.0 / (refCount * 1.0);
                     }
                     elapsedTimeText.setText(String.valueOf(refElapsedTime * ratio));
                     cpuTimeText.setText(String.valueOf(refCPUTime * ratio));
                  }
               } catch (NumberFormatException e) {
               }
            }
            // Runs in both modes; the setText calls above also fire the time fields' own
            // listeners, so they get validated too.
            Text t = ((Text) event.getSource());
            validate(t);
         }
      });

      elapsedTimeText.addModifyListener(new ModifyListener() {
         public void modifyText(ModifyEvent event) {
            Text t = ((Text) event.getSource());
            validate(t);
         }
      });

      cpuTimeText.addModifyListener(new ModifyListener() {
         public void modifyText(ModifyEvent event) {
            Text t = ((Text) event.getSource());
            validate(t);
         }
      });

      manuallyEdit.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            doSync();
         }
      });

      // The listeners are registered before this call, so the setText calls in reset also validate
      // every field.
      reset();
      applyDialogFont(composite);

      return composite;
   }

   /**
    * Enables the time fields only in manual mode. When it is turned off, the current texts become
    * the scaling references, with fallbacks: a count that is unparsable or not positive, and a
    * time that is unparsable or negative, revert to the original value, and that value is written
    * back to the field.
    */
   protected void doSync() {

      boolean b = manuallyEdit.getSelection();

      elapsedTimeText.setEnabled(b);
      cpuTimeText.setEnabled(b);

      if (!b) {
         try {
            this.refCount = Integer.parseInt(executionCountText.getText().trim());
            if (refCount <= 0) {
               refCount = originalExecutionCount;
               executionCountText.setText(String.valueOf(refCount));
            }
         } catch (NumberFormatException e) {
            refCount = originalExecutionCount;
            executionCountText.setText(String.valueOf(refCount));
         }

         try {
            this.refElapsedTime = Float.parseFloat(elapsedTimeText.getText().trim());
            if (refElapsedTime < 0) {
               refElapsedTime = originalElapsedTime;
               elapsedTimeText.setText(String.valueOf(refElapsedTime));
            }
         } catch (NumberFormatException e) {
            refElapsedTime = originalElapsedTime;
            elapsedTimeText.setText(String.valueOf(refElapsedTime));
         }

         try {
            this.refCPUTime = Float.parseFloat(cpuTimeText.getText().trim());
            if (refCPUTime < 0) {
               refCPUTime = originalCPUTime;
               cpuTimeText.setText(String.valueOf(refCPUTime));
            }
         } catch (NumberFormatException e) {
            refCPUTime = originalCPUTime;
            cpuTimeText.setText(String.valueOf(refCPUTime));
         }
      }
   }

   /**
    * JFace's own createButton adds a column for each button it makes, but GUIUtil.createButton is
    * not counted that way, so the column for the restore button is added here.
    */
   protected void createButtonsForButtonBar(Composite parent) {
      ((GridLayout) parent.getLayout()).numColumns++;
      this.restoreButton = GUIUtil.createButton(parent,
            OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_RESET);
      restoreButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            reset();
         }
      });

      createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
      createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
   }

   /**
    * SWT's setSelection fires no selection event, so doSync is called directly; it disables the
    * time fields and takes the originals as references.
    */
   protected void reset() {
      executionCountText.setText(String.valueOf(originalExecutionCount));
      elapsedTimeText.setText(String.valueOf(originalElapsedTime));
      cpuTimeText.setText(String.valueOf(originalCPUTime));
      manuallyEdit.setSelection(false);
      doSync();
   }

   /**
    * If any parse fails, that field and every later one keep their previous values (initially 0),
    * yet the dialog still closes with OK.
    */
   @Override
   protected void okPressed() {

      try {
         this.executionCount = Integer.parseInt(executionCountText.getText().trim());
         this.elapsedTime = Float.parseFloat(elapsedTimeText.getText().trim());
         this.cpuTime = Float.parseFloat(cpuTimeText.getText().trim());
      } catch (NumberFormatException e) {
      }

      super.okPressed();
   }

   protected void configureShell(Shell shell) {
      super.configureShell(shell);
      shell.setText(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_TITLE);
      // Fixed size, then placed relative to the control passed to the constructor.
      shell.setSize(500, 400);
      GUIUtil.positionShell(shell, parent);
   }


   /**
    * Empty text is always invalid. A field that turns valid leaves the tracking, and the newest
    * remaining invalid field's message is shown, or the error is cleared. An invalid field moves
    * to the end and its message is shown. Example: if the count and then CPU become invalid,
    * fixing CPU brings back the count's message.
    */
   private void validate(Text t) {
      boolean valid = false;
      String text = t.getText();
      String data = t.getData().toString();
      OSCMessage message = null;


      // Both time fields share one message key; the count uses a non-negative integer check.
      if (data.equals(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_EXECUTION_COUNT)) {
         valid = "".equals(text) ? false : GUIUtil.isValidNonNegativeDBInteger(text);
         message = new OSCMessage("99010109", new String[] {text});
      } else if (data.equals(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_ELAPSED_TIME)) {
         valid = "".equals(text) ? false : GUIUtil.isValidDBFloat(text);
         message = new OSCMessage("99010111", new String[] {text});

      } else if (data.equals(OSCUIMessages.WORKLOAD_STMTTAB_EDIT_RUNTIME_DIALOG_ACCUMULATED_CPU_TIME)) {
         valid = "".equals(text) ? false : GUIUtil.isValidDBFloat(text);
         message = new OSCMessage("99010111", new String[] {text});
      }


      // keep track of invalid input controls and their messages
      if (valid == true) {
         // if the control is valid then remove it from the invalid list & msgs
         if (invalidControls.contains(t)) {
            invalidControls.remove(t);
            invalidMsgs.remove(t);
         }

         if (invalidControls.size() == 0)
            setErrorMessage(null);
         else {
            // use the last invalid control to get error message
            Text key = (Text) invalidControls.get(invalidControls.size() - 1);
            setErrorMessage((String) invalidMsgs.get(key));
         }
      } else {
         // remove it & add it for most recent position
         if (invalidControls.contains(t)) {
            invalidControls.remove(t);
         }

         invalidControls.add(t);

         // If loading fails the message stays empty; that is still non-null, so the label shows
         // and OK stays disabled.
         String msg = "";
         try {
            msg = ResourceReader.getResource(message);
         } catch (ResourceReaderException e3) {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
               GUIUtil.exceptionLogTrace(e3, this.getClass().getName(), "ModifyListener",
                     "Failed to load message for 99010108");
            }
         }

         invalidMsgs.put(t, msg);
         setErrorMessage(msg);

      }

   }

   /**
    * A null message hides the label and enables OK; any other message shows it and disables OK.
    * The button can be null because JFace builds the dialog area, and thus the validation in
    * reset, before the button bar.
    */
   private void setErrorMessage(String newMessage) {
      Button button = getButton(IDialogConstants.OK_ID);
      if (newMessage == null) {
         errorLabel.setVisible(false);
         if (button != null)
            button.setEnabled(true);
      } else {
         errorLabel.setVisible(true);
         errorLabel.setText(newMessage);
         if (button != null)
            button.setEnabled(false);
      }
      // Re-lays out the composite so the label's new text and visibility take effect.
      composite.layout();
   }

   /**
    * Background task that applies edited runtime values to statement id in a workload and then
    * relists the workload's statements.
    */
   public class EditQueryRuntimeThread extends WorkloadListStatementThread {
      private int id, count;

      float elpasedTime;

      float cpuTime;

      public EditQueryRuntimeThread(WorkloadSubsystem sub, Workload wl, int id, int count,
            float elapsedTime, float cpuTime) {
         super(sub, wl);
         this.id = id;
         this.count = count;
         this.elpasedTime = elapsedTime;
         this.cpuTime = cpuTime;
      }

      public void run() {
         try {
            // In tutorial mode nothing is written, but the statements are still listed and the
            // caller still notified.
            if (!subsystem.isTutorial()) {
               workload.setExecutionCount(id, count);
               workload.setAccumulatedElapseTime(id, elpasedTime);
               workload.setAccumulatedCPUTime(id, cpuTime);
            }
            listStatement();
            // A Notification with no data reports success; both catch blocks put the exception in
            // the data field instead.
            getCaller().notify(new Notification());
         } catch (DSOEException e) {
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
         } catch (Exception e) {
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
         }

      }
   }

}
