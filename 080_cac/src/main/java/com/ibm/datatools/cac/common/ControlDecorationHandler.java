package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogTray;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 *
 * The ControlDecorationHandler provides support for decorating controls with required field markers, and
 * validation indicators.
 * <p>
 * A ControlDecorationHandler is capable of adding validation rules, and performing validation checks on
 * a control with the ability to display results back to the user on a per control basis.  The validation rules are
 * made up of IValidationRule objects.</p>
 *
 */
public class ControlDecorationHandler {
   public static final String REQUIRED_FIELD_DECORATION = "com.datamirror.platform.common.requiredFieldDecoration";
   public static final String NULL_DECORATION = "com.datamirror.platform.common.nullFieldDecoration";
   private String label;
   private ControlDecoration field;
   private IControlContentAdapter contentAdapter;
   private FieldHandler handler;

   private FieldDecoration nullDecoration;
   private FieldDecoration errorDecoration;
   private FieldDecoration warningDecoration;

   private boolean required = false; // False by default.
   private ValidationResult result = null;
   private ArrayList validationRules; // Validation rules to apply;
   private boolean suppressValidation = false; // Whether to suppress control validation.


   /**
    * Construct the handler
    * @param field is the field decoration
    * @param adapter is adapter
    */
   public ControlDecorationHandler(ControlDecoration field, IControlContentAdapter adapter) {
      this(null, field, adapter);
   }


   /**
    * Construct the handler
    * @param label is text label
    * @param field is the field decoration
    * @param adapter is data adapter
    */
   public ControlDecorationHandler(String label, ControlDecoration field, IControlContentAdapter adapter) {
      this.label = label;
      this.field = field;
      contentAdapter = adapter;

      // Prefetch the decorations
      getErrorDecoration();
      getWarningDecoration();
      getNullDecoration();

      initializeFeedback();

      // required is still false here, so the constructor always shows the null decoration;
      // setRequiredField replaces it later.
      if(isRequiredField()) {
         showRequiredDecoration();
      } else {
         showNullDecoration();
      }
   }


   /**
    * Set the field handler
    * @param handler is the field handler
    */
   public void setFieldHandler(FieldHandler handler) {
      this.handler = handler;
   }

   /**
    * Control validation as needed.  When true no validation will be performed.
    * @param suppress is validation
    */
   public void suppressValidation(boolean suppress) {
      suppressValidation = suppress;
   }

   /**
    * Get the state of the control
    * @return			TRUE if enabled, FALSE if not
    * @see				#setEnabled
    */
   public boolean isEnabled() {
      Control control = field.getControl();
      return control.isEnabled();
   }


   /**
    * Get the label associated with a field handler
    * @return  a String representing the field handler text
    */
   public String getLabel() {
      return label;
   }


   /**
    * Get the text from the field handler as string
    * @return   a String read from the control
    */
   public String getText() {
      // ExpressionField and Spinner are read directly; other controls need the content adapter,
      // and null is returned without one.
      if (field.getControl() instanceof ExpressionField) {
         return ((ExpressionField)field.getControl()).getText();
      } else if (field.getControl() instanceof Spinner) {
         return String.valueOf(((Spinner)field.getControl()).getSelection()); 
      } else if (contentAdapter != null) {
         return contentAdapter.getControlContents(field.getControl());
      }

      return null;
   }


   /**
    * Set the text on the field handler
    * @param		text is the text to set
    */
   public void setText(String text) {
      if(contentAdapter != null) {
         contentAdapter.setControlContents(field.getControl(), text, 0);
      }
   }

   /**
    * Set the enable state of the field handler
    * @param isEnabled is enable flag
    */
   public void setEnabled(boolean isEnabled) {
      Control control = field.getControl();
      control.setEnabled(isEnabled);
      // A disabled control shows no decoration at all.
      if(!isEnabled) {
         resetIndicators();
      }
   }

   /**
    * Add a validation rule that can be used to validate a field on this field handler.
    * @param rule is rule to add
    */
   public void addValidationRule(IValidationRule rule) {
      if(validationRules == null) {
         validationRules = new ArrayList();
      }

      validationRules.add(rule);
   }


   /**
    * @return  a boolean where TRUE indicates this field is required
    */
   public boolean isRequiredField() {
      return required;
   }


   /**
    * Set the required attribute of this field by default it is "false"
    * @param required  a boolean where {@code true} will set this field to required
    */
   public void setRequiredField(boolean required) {
      this.required = required;
      // Clearing the flag does not remove a required decoration already shown.
      if (required)
         showRequiredDecoration();
   }


   /**
    * Get the most relevant error message of the last validation
    * @return the error message, or null if there is none
    */
   public String getErrorMessage() {
      String error = null;
      if (result != null) {
         // 2 is the error severity, as in doValidation; 1 below is the warning severity.
         error = result.getMaximumMessage(2);
      }

      return error;
   }


   public String getWarningMessage() {
      String error = null;
      if (result != null) {
         error = result.getMaximumMessage(1);
      }

      return error;
   }


   private void initializeFeedback() {
      Control control = field.getControl();

      // Handle feedback for different control types
      if(control instanceof Text) {
         final Text text = (Text)control;

         // Add listeners as required
         text.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
               // Perform validation
               doValidation(text);
            }
         });
      } else if(control instanceof Combo) {
         final Combo combo = (Combo)control;

         // Add listeners as required
         combo.addSelectionListener(new ValidationSelectionListener());
      } else if (control instanceof ExpressionField) {
         final ExpressionField text = (ExpressionField)control;

         // Add listeners as required
         text.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
               // Perform validation
               doValidation(text);
            }
         });
      } else if (control instanceof Spinner) {
         final Spinner spinner = (Spinner)control;

         // Add listeners as required
         spinner.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
               // Perform validation
               doValidation(spinner);
            }
         });
      }
   }


   /**
    * Shows the error decoration on the field, using the error message as its description.
    *
    */
   public void showErrorDecoration() {
      FieldDecoration decoration = getErrorDecoration();
      if(decoration != null) {
         field.setImage(decoration.getImage());
         field.setDescriptionText(decoration.getDescription());
         field.show();
      }
   }


   /**
    * Shows the warning decoration on the field, using the warning message as its description.
    *
    */
   public void showWarningDecoration() {
      FieldDecoration decoration = getWarningDecoration();
      if(decoration != null) {
         field.setImage(decoration.getImage());
         field.setDescriptionText(decoration.getDescription());
         field.show();
      }
   }


   /**
    * Shows the required field decoration on the field.
    */
   private void showRequiredDecoration() {
      FieldDecoration decoration = getRequiredFieldDecoration();
      if(decoration != null) {
         field.setImage(decoration.getImage());
         field.setDescriptionText(decoration.getDescription());
         field.show();
      }
   }


   private void showNullDecoration() {
      FieldDecoration decoration = getNullDecoration();
      if(decoration != null) {
         field.setImage(decoration.getImage());
         field.setDescriptionText(decoration.getDescription());
         field.show();
      }
   }


   /**
    * Resets the field decoration indicators
    */
   private void resetIndicators() {
      field.hide();
   }


   /**
    * Get the appropriate decoration as used within the field assist framework for an error msg
    * @return the appropriate FieldDecoration
    */
   public FieldDecoration getErrorDecoration() {
      // The message is read before the decoration exists, so the first call leaves the description
      // empty; later calls update it only when there is an error.
      String error = getErrorMessage();
      if(errorDecoration == null) {
         Image img = CDAResources.getImage("icons/decorator_error.png");
         errorDecoration = new FieldDecoration(img, "");
      } else if(error != null) {
         errorDecoration.setDescription(error);
      }

      return errorDecoration;
   }


   /**
    * Get the appropriate decoration as used within the field assist framework for a warning msg
    * @return the appropriate FieldDecoration
    */
   public FieldDecoration getWarningDecoration() {
      // Same pattern as the error decoration, with warning severity.
      String warning = getWarningMessage();
      if(warningDecoration == null) {
         Image img = CDAResources.getImage("icons/decorator_warning.png");
         warningDecoration = new FieldDecoration(img, "");
      } else if(warning != null) {
         warningDecoration.setDescription(warning);
      }

      return warningDecoration;
   }


   public FieldDecoration getNullDecoration() {
      if(nullDecoration == null) {
         Image img = ResourceLoader.INSTANCE.queryImage("input_null.gif");

         nullDecoration =
                 new FieldDecoration(img, null);
      }

      return nullDecoration;
   }


   /**
    * Get the appropriate decoration as used within the field assist framework for an required msg
    * @return the appropriate FieldDecoration
    */
   public FieldDecoration getRequiredFieldDecoration() {
      FieldDecorationRegistry registry = FieldDecorationRegistry.getDefault();
      FieldDecoration decoration = registry.getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);

      return decoration;
   }

   /**
    * Get the maximum decoration image width of the warning and error decorations
    * @return the maximum decoration image width
    */
   public static int getMaximumDecorationWidth() {
      int decWidth = 0;

      FieldDecorationRegistry registry = FieldDecorationRegistry.getDefault();
      FieldDecoration decoration = registry.getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
      if(decoration != null && decoration.getImage() != null)
         decWidth = Math.max(decWidth, decoration.getImage().getBounds().width);
      decoration = registry.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING);
      if(decoration != null && decoration.getImage() != null)
         decWidth = Math.max(decWidth, decoration.getImage().getBounds().width);

      return decWidth;
   }


   public void doValidation() {
      Control control = field.getControl();
      doValidation(control);
   }


   protected void doValidation(Control control) {
      // Close the validation dialog tray if open.
      if (handler != null) {
         Dialog dialog = handler.getDialog();
         if (dialog instanceof TrayDialog) {
            TrayDialog trayDialog = (TrayDialog)dialog;
            DialogTray tray = trayDialog.getTray();
            if(tray != null && tray instanceof ValidationDialogTray)
               trayDialog.closeTray();
         }
      }

      if(!suppressValidation && control.isEnabled()) {
         // Validate the text
         result = ValidationUtilities.validate(validationRules, getText());
         // A null result means no rule failed; the required marker is restored if needed.
         if(result == null) {
            resetIndicators();
            if(isRequiredField()) {
               showRequiredDecoration();
            }
         } else {
            int severity = result.getMaximumSeverity();
            // Severities other than 1 and 2 leave the current decoration unchanged.
            switch(severity) {
               case 1: // warning
                  showWarningDecoration();
                  break;
               case 2: // error
                  showErrorDecoration();
                  break;
            }
         }
      } else {
         // Suppressed or disabled controls drop the previous result so no stale message is
         // reported.
         resetIndicators();
         result = null;
      }

      // Notify the page handler
      if(handler != null) {
         handler.updateValidation();
      }
   }

   /**
    * Clear validation messages
    *
    */
   public void clearValidationMessages(){
	   resetIndicators();
       result = null;
   }


   public void addValidationSelectionListener(Combo combo) {
      combo.addSelectionListener(new ValidationSelectionListener());
   }


   public Control getControl() {
      if(field != null) {
         return field.getControl();
      }

      return null;
   }

   private class ValidationSelectionListener extends SelectionAdapter {
      public void widgetSelected(SelectionEvent e) {
         Control control = field.getControl();
         doValidation(control);
      }
   }
}
