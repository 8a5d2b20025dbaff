/*
 * Collects validation handlers for the controls of one dialog or dialog page and reports their
 * results. The static createDecorator and createRequiredDecorator helpers attach a
 * ControlDecoration to a widget, register a new handler through createHandler and add a rule to
 * it. validateInput runs each registered handler's validation and joins the error messages with
 * newlines. It records the text and count for later queries, shows them on the page, in a tray or
 * in an error box, and then focuses the first failing control. The suppression flag is shared:
 * setting it is pushed to every existing handler and copied into each handler created afterwards.
 * dispose unlinks all handlers and drops the page and dialog references.
 */
package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.DialogTray;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.fieldassist.ComboContentAdapter;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * This class provides support for UI field validation. For those fields which cannot be validated via
 * the modify-listener, the developer must trigger the field-level validation when the OK action is executed.
 * United validation can be triggered by invoking validateInput().
 */
public class FieldHandler
{
  /**
   * Cached pixel width of the required-indicator text; -1 means not yet measured. Because it is
   * static, the first label measured fixes the width for every later caller, whatever that
   * caller's font.
   */
  private static int REQUIRED_INDICATOR_WIDTH = -1;

  /**
   * Registered handlers in creation order, which decides which error is reported first and which
   * control gets focus; null until the first createHandler call.
   */
  private ArrayList<ControlDecorationHandler> fields;
  /**
   * When true, validateInput returns true without running any rule, and new handlers start out
   * suppressed.
   */
  private boolean suppressValidation = false;
  /**
   * Newline-joined error text and error count from the last validateInput run that got past its
   * early returns; null and 0 when that run found no errors.
   */
  private String lastErrorMessage;
  private int lastErrorCount;
  /**
   * Targets for showing errors; validateInput may overwrite dialog with the parent of an
   * ExtendedDialogPage.
   */
  private Dialog dialog;
  private DialogPage page;
  /**
   * Whether validateInput moves keyboard focus to the first failing control.
   */
  private boolean forceFocus = true;

  public FieldHandler() {
  }

  public FieldHandler(DialogPage page) {
    this.page = page;
  }

  public FieldHandler(Dialog dialog) {
    this.dialog = dialog;
  }

  public Dialog getDialog() {
    return dialog;
  }

  /**
   * Refreshes the page's error line from the messages the handlers already hold, without running
   * validation again; does nothing when no page was given.
   */
  public void updateValidation() {
    // Show the first error message of the fields on the page, if any.
    if (page != null) {
      int errorCount = 0;
      String message = null;
      String currentMessage = null;

      if (fields != null) {
        for (ControlDecorationHandler handler : fields) {
          currentMessage = handler.getErrorMessage();
          if (currentMessage != null) {
            if (message == null)
              message = currentMessage;
            errorCount++;
          }
        }
      }
      // Only the first message found is shown, not a count. Example: handlers holding A, null and
      // B give errorCount 2 and show A. With no errors the page's error line is cleared.
      if (errorCount > 0) {
        if (message != null)
          page.setErrorMessage(message);
        else
          page.setErrorMessage(Messages.FIELD_ONE_OR_MORE_ERRORS);
      } else
        page.setErrorMessage(null);
    }
  }

  /**
   * Stores the flag for handlers created later and pushes it to every existing handler.
   */
  public void suppressValidation(boolean suppressValidation) {
    this.suppressValidation = suppressValidation;
    if (fields != null)
      for (ControlDecorationHandler handler : fields) {
        handler.suppressValidation(suppressValidation);
      }
  }

  /**
   * Links the handler back to this FieldHandler and gives it the current suppression flag before
   * adding it, so it behaves like the handlers already registered.
   */
  public ControlDecorationHandler createHandler(String label, ControlDecoration field, IControlContentAdapter adapter) {
    ControlDecorationHandler handler = new ControlDecorationHandler(label, field, adapter);
    if (fields == null)
      fields = new ArrayList<>();
    handler.setFieldHandler(this);
    handler.suppressValidation(suppressValidation);
    fields.add(handler);
    return handler;
  }

  /**
   * Validate all input fields and launch an error dialog if any errors exist.
   */
  public boolean validateInput() {
    return validateInput(null, true);
  }

  /**
   * Validate all input fields and optionally launch an error dialog if any errors exist.
   */
  public boolean validateInput(boolean prompt) {
    return validateInput(null, prompt);
  }

  /**
   * Validate all input fields without prompting and return the number of errors found.
   */
  public int validateInputWithMessage() {
    // Returns 0 when valid and otherwise the count validateInput just recorded; also 0 when
    // validation is suppressed, because validateInput then returns true.
    boolean result = validateInput(false);
    if (result)
      return 0;
    else
      return lastErrorCount;
  }

  public String getLastErrorMessage() {
    return lastErrorMessage;
  }

  /**
   * True if any handler holds an error or a warning. It keeps scanning after the first hit and
   * only reads stored messages, without running validation.
   */
  public boolean hasAnyValidationMessage() {
    boolean result = false;

    for (ControlDecorationHandler handler : fields) {
      if (handler.getErrorMessage() != null || handler.getWarningMessage() != null)
        result = true;
    }
    return result;
  }

  /**
   * A null control matches every handler; returns at the first matching handler that holds an
   * error or a warning.
   */
  public boolean hasValidationMessage(Control validationControl) {
    boolean result = false;

    for (ControlDecorationHandler handler : fields) {
      if (validationControl == null || handler.getControl() == validationControl) {
        if (handler.getErrorMessage() != null || handler.getWarningMessage() != null)
          return true;
      }
    }
    return result;
  }

  /**
   * Clear validation messages on an individual field.
   */
  public void clearValidationMessages(Control validationControl) {
    // A null control clears every handler.
    for (ControlDecorationHandler handler : fields) {
      if (validationControl == null || handler.getControl() == validationControl) {
        handler.clearValidationMessages();
      }
    }
  }

  /**
   * Clear validation messages on all fields.
   */
  public void clearAllValidationMessages() {
    if (fields != null)
      for (ControlDecorationHandler handler : fields) {
        handler.clearValidationMessages();
      }
  }

  /**
   * Validate all input fields and optionally launch an error dialog if any errors exist.
   */
  public boolean validateInput(Control validationControl, boolean prompt) {
    // Suppression returns before any rule runs, so lastErrorMessage and lastErrorCount keep their
    // previous values.
    if (suppressValidation)
      return true;
    boolean result = true;
    if (fields == null || fields.size() == 0)
      return result;

    StringBuffer sb = null;
    int errorCount = 0;
    String msg;
    ControlDecorationHandler failedHandler = null;
    // When a control is passed, only its handlers are validated; null validates all of them.
    for (ControlDecorationHandler handler : fields) {
      if (validationControl == null || handler.getControl() == validationControl) {
        handler.doValidation();
        msg = handler.getErrorMessage();
        // Example: messages A and B give sb "A\nB", errorCount 2, and failedHandler set to the
        // handler that produced A.
        if (msg != null) {
          if (failedHandler == null)
            failedHandler = handler;
          if (sb == null)
            sb = new StringBuffer();
          if (errorCount > 0)
            sb.append("\n");
          sb.append(msg);
          errorCount++;
          result = false;
        }
      }
    }
    if (errorCount > 0) {
      lastErrorMessage = sb.toString();
      lastErrorCount = errorCount;
    } else {
      lastErrorMessage = null;
      lastErrorCount = 0;
    }
    // When an ExtendedDialogPage has a Dialog parent, that parent replaces the stored dialog, so
    // this call and later calls report to it.
    if (page != null && (page instanceof ExtendedDialogPage)) {
      Object parent = ((ExtendedDialogPage) page).getParent();
      if (parent != null && (parent instanceof Dialog)) {
        dialog = (Dialog) parent;
      }
    }
    // Display is chosen in this order: the error line of a WizardPageWithHelp, a tray on a
    // TrayDialog, an error box on a plain dialog, the error line of an ExtendedDialogPage, and
    // otherwise an error box on the active shell.
    if (prompt && errorCount > 0) {
      if (page != null && page instanceof WizardPageWithHelp) {
        WizardPageWithHelp wizardPage = (WizardPageWithHelp) page;
        // A single error shows its own text; more than one shows a generic multiple-errors message
        // instead of the joined list.
        if (errorCount == 0)
          wizardPage.setErrorMessage(null);
        else if (errorCount == 1)
          wizardPage.setErrorMessage(sb.toString());
        else {
          wizardPage.setErrorMessage(Messages.FIELD_MULTIPLE_ERRORS);
        }
      } else if (dialog != null) {
        if (dialog instanceof TrayDialog) {
          TrayDialog trayDialog = (TrayDialog) dialog;
          ValidationDialogTray validationTray = null;
          DialogTray currentTray = trayDialog.getTray();

          // An open validation tray is reused; any other tray is closed so the validation tray can
          // take its place.
          if (currentTray != null) {
            if (currentTray instanceof ValidationDialogTray) {
              validationTray = (ValidationDialogTray) currentTray;
            } else {
              trayDialog.closeTray();
            }
          }
          if (validationTray == null) {
            validationTray = new ValidationDialogTray();
            trayDialog.openTray(validationTray);
          }
          // The tray receives both the count and the full newline-joined text.
          validationTray.setMessage(errorCount, sb.toString());
        } else {
          // The error box pairs a generic heading with the joined messages and takes its title
          // from the dialog's shell.
          String[] messages = new String[2];
          messages[0] = Messages.FIELD_ONE_OR_MORE_ERRORS;
          messages[1] = sb.toString();
          Shell shell = dialog.getShell();
          MessageErrorDialog messageDialog = new MessageErrorDialog(shell, shell.getText(), messages, MessageDialog.ERROR);
          messageDialog.open();
        }
      } else if (page != null && (page instanceof ExtendedDialogPage)) {
        ExtendedDialogPage wizardPage = (ExtendedDialogPage) page;
        if (errorCount == 0)
          wizardPage.setErrorMessage(null);
        else if (errorCount == 1)
          wizardPage.setErrorMessage(sb.toString());
        else {
          wizardPage.setErrorMessage(Messages.FIELD_MULTIPLE_ERRORS);
        }
      } else {
        // Same error box as the plain-dialog case, but parented on the active workbench shell.
        String[] messages = new String[2];
        messages[0] = Messages.FIELD_ONE_OR_MORE_ERRORS;
        messages[1] = sb.toString();
        Shell shell = WorkbenchUtilities.getActiveShell();
        MessageErrorDialog messageDialog = new MessageErrorDialog(shell, shell.getText(), messages, MessageDialog.ERROR);
        messageDialog.open();
      }
    }
    // Focus moves to the first failing handler's control even when prompt is false, unless
    // setForceFocus(false) was called.
    if (failedHandler != null && forceFocus) {
      Control c = failedHandler.getControl();
      // For an ExpressionField the inner text control gets focus; a read-only Text is left
      // unfocused.
      if (c instanceof ExpressionField) {
        ExpressionField ef = (ExpressionField) c;
        ef.getExpressionText().forceFocus();
      } else if (c instanceof Text) {
        Text t = ((Text) c);
        if (t.getEditable()) {
          c.forceFocus();
        }
      } else {
        c.forceFocus();
      }
    }
    return result;
  }

  public void setForceFocus(boolean f) {
    forceFocus = f;
  }

  /**
   * Unlinks each handler from this FieldHandler and empties the list. Without a page or dialog,
   * later prompting validateInput calls fall back to the active-shell error box.
   */
  public void dispose() {
    page = null;
    dialog = null;
    if (fields != null) {
      for (ControlDecorationHandler field : fields) {
        field.setFieldHandler(null);
      }
      fields.clear();
    }
  }

  /**
   * Creates a handler to validate a required text widget.
   */
  public static ControlDecorationHandler createRequiredDecorator(FieldHandler fieldHandler, String fieldLabel, Text text) {
    return createRequiredDecorator(fieldHandler, fieldLabel, text, false);
  }

  /**
   * Creates a handler to validate a required text widget with optional white space trimming.
   */
  public static ControlDecorationHandler createRequiredDecorator(FieldHandler fieldHandler, String fieldLabel, Text text, boolean trimText) {
    // The decoration sits to the right of the text, and the TextContentAdapter gives the handler
    // read access to the text's contents.
    ControlDecoration requiredDecorator = new ControlDecoration(text, SWT.RIGHT);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, new TextContentAdapter());
    handler.addValidationRule(new RequiredValidationRule(fieldLabel, trimText));
    return handler;
  }

  /**
   * Creates a handler to validate a group widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Group group, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(group, SWT.RIGHT | SWT.TOP);
    // Passes no content adapter, unlike the required-field helpers.
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, null);
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Creates a handler to validate a required spinner widget.
   */
  public static ControlDecorationHandler createRequiredDecorator(FieldHandler fieldHandler, String fieldLabel, Spinner spinner) {
    ControlDecoration requiredDecorator = new ControlDecoration(spinner, SWT.RIGHT);
    // SpinnerContentAdapter reports a selection of 0 as null contents, so zero reads as empty to
    // the required rule.
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, new SpinnerContentAdapter());
    handler.addValidationRule(new RequiredValidationRule(fieldLabel, false));
    return handler;
  }

  /**
   * Creates a handler to validate a required ExpressionField text widget.
   */
  public static ControlDecorationHandler createRequiredDecorator(FieldHandler fieldHandler, String fieldLabel, ExpressionField text) {
    // Top-right placement, as used for the larger or composite controls.
    ControlDecoration requiredDecorator = new ControlDecoration(text, SWT.RIGHT | SWT.TOP);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, new TextContentAdapter());
    handler.addValidationRule(new RequiredValidationRule(fieldLabel, false));
    return handler;
  }

  /**
   * Creates a handler to validate a required single selection combo box.
   */
  public static ControlDecorationHandler createRequiredDecorator(FieldHandler fieldHandler, String fieldLabel, Combo combo) {
    ControlDecoration requiredDecorator = new ControlDecoration(combo, SWT.RIGHT);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, new ComboContentAdapter());
    handler.addValidationRule(new RequiredValidationRule(fieldLabel, false));
    return handler;
  }

  /**
   * Creates a handler to validate a required single selection list box.
   */
  public static ControlDecorationHandler createRequiredDecorator(FieldHandler fieldHandler, String fieldLabel, List list) {
    ControlDecoration requiredDecorator = new ControlDecoration(list, SWT.RIGHT | SWT.TOP);
    // ListContentAdapter yields a value only when exactly one item is selected.
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, new ListContentAdapter());
    handler.addValidationRule(new RequiredValidationRule(fieldLabel, false));
    return handler;
  }

  /**
   * Creates a handler to validate a text widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Text text, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(text, SWT.RIGHT);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, new TextContentAdapter());
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Creates a handler to validate a button widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Button button, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(button, SWT.RIGHT);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, null);
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Creates a handler to validate a tree widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Tree tree, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(tree, SWT.RIGHT | SWT.TOP);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, null);
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Creates a handler to validate a combo widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Combo combo, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(combo, SWT.RIGHT | SWT.TOP);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, null);
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Creates a handler to validate a table widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Table table, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(table, SWT.RIGHT | SWT.TOP);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, null);
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Creates a handler to validate a spinner widget with the given validation rule.
   */
  public static ControlDecorationHandler createDecorator(FieldHandler fieldHandler, String fieldLabel, Spinner spinner, IValidationRule rule) {
    ControlDecoration requiredDecorator = new ControlDecoration(spinner, SWT.RIGHT | SWT.TOP);
    ControlDecorationHandler handler = fieldHandler.createHandler(fieldLabel, requiredDecorator, null);
    handler.addValidationRule(rule);
    return handler;
  }

  /**
   * Returns the width of the required indicator label added by the framework.
   */
  public static int getRequiredIndicatorWidth(Label label) {
    // Measured once with a GC created on the label and then cached; the GC is disposed right away
    // because it holds a native resource.
    if (REQUIRED_INDICATOR_WIDTH == -1) {
      GC gc = new GC(label);
      REQUIRED_INDICATOR_WIDTH = (gc.stringExtent(Messages.FIELD_REQUIRED)).x;
      gc.dispose();
    }
    return REQUIRED_INDICATOR_WIDTH;
  }

  /**
   * Adjust the indentation on a label control to reserve room for the
   * required indicator label added to the page.
   */
  public static void adjustForRequiredAlignment(Label label) {
    // Sets the horizontal indent rather than adding to it; layout data that is not GridData is
    // left unchanged.
    int indent = getRequiredIndicatorWidth(label);
    Object layoutData = label.getLayoutData();

    if (layoutData == null) {
      GridData gridData = new GridData();
      gridData.horizontalIndent = indent;
      label.setLayoutData(gridData);
    } else if (layoutData instanceof GridData) {
      GridData gridData = (GridData) layoutData;
      gridData.horizontalIndent = indent;
      label.setLayoutData(gridData);
    }
  }

  /**
   * Adjust the indentation on the given control to account for the width
   * required for the decorator icon.
   */
  public static void adjustForRequiredIcon(Control control) {
    // Adds to the existing indent, by 20 pixels on a new GridData and by 16 on an existing
    // GridData; layout data of any other type is left unchanged.
    Object layoutData = control.getLayoutData();

    if (layoutData == null) {
      GridData gridData = new GridData();
      gridData.horizontalIndent += 20;
      control.setLayoutData(gridData);
    } else if (layoutData instanceof GridData) {
      GridData gridData = (GridData) layoutData;
      gridData.horizontalIndent += 16;
      control.setLayoutData(gridData);
    }

  }

  /**
   * A helper class which allows applying a handler to 
   * a single selection list.
   */
  static class ListContentAdapter implements IControlContentAdapter {

    /**
     * Returns the single selected item; no selection or a multiple selection gives null.
     */
    public String getControlContents(Control control) {
      if (control instanceof List) {
        List list = (List) control;
        if (list.getSelectionCount() == 1) {
          String[] selection = list.getSelection();
          return selection[0];
        }
      }
      return null;
    }

    /**
     * The write and cursor operations do nothing, so this adapter only supports reading the
     * contents.
     */
    public void setControlContents(Control control, String text, int cursorPosition) {
    }

    public void insertControlContents(Control control, String text, int cursorPosition) {
    }

    public int getCursorPosition(Control control) {
      return 0;
    }

    public Rectangle getInsertionBounds(Control control) {
      return null;
    }

    public void setCursorPosition(Control control, int index) {
    }
  }

  /**
   * A helper class which allows applying a handler to 
   * a spinner.
   */
  static class SpinnerContentAdapter implements IControlContentAdapter {

    /**
     * Example: a selection of 5 gives "5", while a selection of 0 gives null, so zero is treated
     * as no content.
     */
    public String getControlContents(Control control) {
      if (control instanceof Spinner) {
        Spinner spinner = (Spinner) control;
        if (spinner.getSelection() != 0) {
          String value = Integer.toString(spinner.getSelection());
          return value;
        }
      }
      return null;
    }

    public void setControlContents(Control control, String text, int cursorPosition) {
    }

    public void insertControlContents(Control control, String text, int cursorPosition) {
    }

    public int getCursorPosition(Control control) {
      return 0;
    }

    public Rectangle getInsertionBounds(Control control) {
      return null;
    }

    public void setCursorPosition(Control control, int index) {
    }
  }
}
