/*
 * Runs text through a list of validation rules, decides whether the collected messages make a
 * field valid, and shows the outcome on a status label. validate gathers each rule's message into
 * a ValidationResult. The isResultValid overloads and updateValidationLabel then read that result.
 * A null result stands for "no messages" throughout. The isValueChanged overloads compare old and
 * new values, with nulls allowed.
 */
package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Label;

/**
 * This class acts as an interface for all messages displayed through the validation API. 
 */
public class ValidationUtilities
{
   /**
    * Constant that represents the error validation level.
    */
   public static final int VALIDATE_ERRORS = 0;

   /**
    * Constant that represents the warning validation level.
    */
   public static final int VALIDATE_WARNINGS = 1;
      
   /**
    * These three images are loaded once, when the class is initialised, and every label updated by
    * updateValidationLabel shares them.
    */
   private static Image mandatoryImage = ResourceLoader.INSTANCE.queryImage("input_mandatory.gif");
   private static Image warningImage = ResourceLoader.INSTANCE.queryImage("input_warning.gif");
   private static Image errorImage = ResourceLoader.INSTANCE.queryImage("input_error.gif");
   
   /**
    * Returns null both when the rule list is null and when every rule returns null, so callers can
    * treat null as "no messages". For example, with rules A and B where only B returns a message,
    * the result holds exactly that one message.
    */
   public static ValidationResult validate(ArrayList validationRules, String text)
   {
      if (validationRules == null) return null;
      
      ValidationResult validationResult = null;

      for(Iterator it = validationRules.iterator(); it.hasNext();)
      {
         IValidationRule rule = (IValidationRule)it.next();
         ValidationMessage message = rule.validateText(text);
         
         if (message != null)
         {
            // The result is created only when the first message arrives, which keeps the
            // null-means-clean rule.
            if (validationResult == null)
            {
               validationResult = new ValidationResult();
            }

            validationResult.addValidationMessage(message);
         }
      }
         
      return validationResult;
   }
   
   /**
    * Any non-null result fails when warnings aren't allowed. Otherwise only error messages fail
    * it. A mandatory field that isn't validated fails either way. For example, a null result with
    * mandatory true and validated false gives false.
    */
   public static boolean isResultValid(ValidationResult result, boolean mandatory, boolean validated, boolean warningsAllowed)
   {
      boolean valid = true;
      
      if (result != null)
      {   
         if (!warningsAllowed)
         {
            // For this field, warnings are treated as errors
            valid = false;
         }
         else if (result.hasErrorMessages())
         {
            valid = false;
         }
      }

      if (mandatory && !validated) valid = false;
      
      return valid;
   }

   /**
    * With VALIDATE_ERRORS only hasErrorMessages is checked. With VALIDATE_WARNINGS only
    * hasWarningMessages is checked. Any other level, or a null result, gives true.
    */
   public static boolean isResultValid(ValidationResult result, int validationLevel)
   {
      boolean valid = true;
      
      if (result != null)
      {
         if (validationLevel == VALIDATE_ERRORS && result.hasErrorMessages())
         {
            valid = false;
         }
         else if (validationLevel == VALIDATE_WARNINGS && result.hasWarningMessages())
         {
            valid = false;
         }
      }
      
      return valid;
   }

   public static void updateValidationLabel(Label validationLabel, ValidationResult result, boolean validated, boolean mandatory)
   {
      if (validationLabel == null) return;
      
      // Severity: 0 = ok, 1 = warning, 2 = error
      int validationSeverity = 0;
      
      if (result != null)
      {
         // A null result keeps severity 0, which takes the mandatory-or-hidden branch below.
         validationSeverity = result.getMaximumSeverity();
      }
      
      // A severity other than 0, 1 or 2 matches no case, so the label is left as it was.
      switch(validationSeverity)
      {
         case 0 :
            // A mandatory field that hasn't been validated yet shows the mandatory marker with its
            // tooltip cleared. Every other clean field hides the label.
            if (mandatory && !validated)
            {
               if (mandatory)
               {
                  validationLabel.setVisible(true);
                  validationLabel.setToolTipText(null);
                  validationLabel.setImage(mandatoryImage);
               }
            }
            else
            {
               validationLabel.setVisible(false);
            }

            break;

         case 1 :
            validationLabel.setVisible(true);
            // The tooltip is taken from the result's message at the same severity as the icon.
            validationLabel.setToolTipText(result.getMaximumMessage(1));
            validationLabel.setImage(warningImage);
            break;

         case 2 :
            validationLabel.setVisible(true);
            validationLabel.setToolTipText(result.getMaximumMessage(2));
            validationLabel.setImage(errorImage);
            break;
      }
   }
   
   public static boolean isValueChanged(int value1, int value2)
   {
      if (value1 != value2) return true;
      
      return false;
   }
   
   /**
    * Two nulls count as unchanged, and null against any string counts as changed. Otherwise equals
    * decides.
    */
   public static boolean isValueChanged(String value1, String value2)
   {
      boolean changed = false;

      if (value1 == null)
      {
         if (value2 != null)
         {
            changed = true;
         }
      }
      else if (value2 == null)
      {
         changed = true;
      }
      else if (!value1.equals(value2))
      {
         changed = true;
      }
      
      return changed;
   }
}
