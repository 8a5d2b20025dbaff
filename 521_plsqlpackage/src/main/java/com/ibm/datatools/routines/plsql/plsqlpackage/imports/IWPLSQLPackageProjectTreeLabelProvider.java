/*
 * Gives the package-import tree its icons and labels for Oracle packages and for ItemProvider
 * grouping nodes; any other element gets no image and an empty label.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.imports;

import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class IWPLSQLPackageProjectTreeLabelProvider extends LabelProvider {

  /**
   * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
   */
  @Override
  public Image getImage(Object element) {

    Image img = null;

    // All Oracle packages share one icon from the plug-in, while an ItemProvider node supplies its
    // own image, which is cast to an SWT Image.
    if (element instanceof OraclePackage)
      img = PLSQLPackagePluginActivator.getDefault().getImage("pl_sql_pckg");//$NON-NLS-1$
    else if (element instanceof ItemProvider)
      img = (Image) ((ItemProvider) element).getImage();

    return img;
  }

  /**
   * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
   */
  @Override
  public String getText(Object element) {

    String name = "";//$NON-NLS-1$

    if (element instanceof OraclePackage) {

      // A package PAY in schema HR shows as HR.PAY, but as just PAY when its schema is implicit or
      // not set.
      OraclePackage routine = (OraclePackage) element;

      // only prepend schema if not implicit
      if (!(routine.isImplicitSchema()) && routine.getSchema() != null)
        name = (routine.getSchema().getName() + "." + routine.getName());//$NON-NLS-1$
      else name = routine.getName();

    }

    else if (element instanceof ItemProvider)
      name = ((ItemProvider) element).getText();

    // A null name from either a package or an ItemProvider becomes an empty string, so the viewer
    // is never handed null.
    return (name == null) ? "" : name;//$NON-NLS-1$

  }

}
