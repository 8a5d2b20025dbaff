package com.ibm.datatools.db2.zseries.validation.rules;

import com.ibm.datatools.db2.zseries.validation.l10n.Messages;
import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Validation constraint that reports a failure for any foreign key whose base table is a
 * ZSeriesTable and whose ON UPDATE rule is set; every other target passes.
 */
public class ForeignKeyOnUpdateCheck extends AbstractDataObjectConstraint {

  private final static String SPACE = " "; //$NON-NLS-1$
  /**
   * The leading space is prepended once here so each failure message argument starts separated
   * from the preceding text.
   */
  private final static String INVALID_ON_UPDATE_ERROR = SPACE + Messages.INVALID_ON_UPDATE_ERROR;
  
  
  /**
   * Description: Rule check to see if a Foreign Key on a ZSeriesTable
   *  has an ON UPDATE rule defined
   * @see org.eclipse.emf.validation.IConstraintEvaluator#validate(org.eclipse.emf.validation.IValidationContext)
   */

  public IStatus validate(IValidationContext ctx) {

    try {
      EObject eObj = (EObject) ctx.getTarget();

      if (eObj instanceof ForeignKey) {
        ForeignKey foreignKey = (ForeignKey) eObj;

        // a FK on a ZSeriesTable must not have an ON UPDATE rule
        if (foreignKey.getBaseTable() instanceof ZSeriesTable
            && foreignKey.getOnUpdate() != null) {
          {
            return ctx.createFailureStatus(new Object[] {
                SPACE + foreignKey.getName(), INVALID_ON_UPDATE_ERROR});
          }
        }
      }
    } catch (Exception e) {
      // Any exception during the check is printed and swallowed, so the target is then reported as
      // valid.
      e.printStackTrace();
    }
    // Also reached for targets that are not foreign keys.
    return ctx.createSuccessStatus();
  }
}
