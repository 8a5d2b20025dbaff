/*
 * Preference page with three editors stored in the plug-in's preference store: a refresh-interval
 * combo, a numeric skew warning threshold and a checkbox for unsupported columns. After the
 * editors are built, the first two rows are sized to one common width and every row gets 10 extra
 * pixels of top indent.
 */
package com.ibm.datatools.aqt.preferences;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.ui.widgets.RefreshComposite;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class AccelViewPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{
  private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Example\n5697-DA7\n(C) Copyright Example Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Example Corporation\n*************************************************************";
  

  public AccelViewPreferencePage()
  {
    super();
    // The editors read and write this shared store, so it must be set before createFieldEditors
    // runs.
    Activator p = Activator.getDefault();
    IPreferenceStore ps = p.getPreferenceStore();
    setPreferenceStore(ps);
  }
  
  
  /** (non-Javadoc)
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
   */
  @Override
  protected void createFieldEditors()
  {
    Composite[] groups = new Composite[3];
    // With the default flat page style, each getFieldEditorParent call yields a new composite, so
    // every editor sits in its own row that can be laid out separately.
    groups[0] = getFieldEditorParent();
    ComboFieldEditor combo = new ComboFieldEditor("acceleratorview.refresh.interval",
        Messages.AUTOMATICALLY_REFRESH_INFO,
       RefreshComposite.RefreshInterval.getComboFieldEditorValues(),
        groups[0]);
    addField(combo);

    groups[1] = getFieldEditorParent();
    DoubleFieldEditor dfe = new DoubleFieldEditor("skew.warning.threshold",
                            Messages.SHOW_WARNING_IF, 7, groups[1]);
    addField(dfe);
    
    groups[2] = getFieldEditorParent();
    BooleanFieldEditor bfe = new BooleanFieldEditor("check.for.unsupported.columns",
        Messages.Check_for_unsupported_columns, groups[2]);
    addField(bfe);
    // All rows share one parent, which carries the page's help context.
    Composite parent = groups[0].getParent();
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_refresh_skew");
    // set column width
    int maxWidth = 0;
    int flg;
    // Only the combo and number rows are measured; the checkbox row is left out. Each row is
    // left-aligned without grabbing space, so its preferred size with no hints is its natural
    // width, and maxWidth keeps the largest: rows of 240 and 310 pixels give 310.
    for(int i=0; i<groups.length-1; i++)
    {
        flg = GridData.BEGINNING;
        GridData gd = (GridData)groups[i].getLayoutData();
        gd.horizontalAlignment = flg;
        gd.grabExcessHorizontalSpace = false;
        int pwidth = groups[i].computeSize(-1,-1).x;
        maxWidth = (pwidth>maxWidth)?pwidth:maxWidth;
    }
    
    // Giving both rows the same width hint lines up their inputs; the first child, the label, is
    // then set to fill its cell so that the inputs start at the same x.
    for(int i=0; i<groups.length-1; i++)
    {
        GridData gd = (GridData)groups[i].getLayoutData();
        gd.widthHint = maxWidth;
        gd.verticalIndent = gd.verticalIndent +10;

        Control c = groups[i].getChildren()[0];
        GridData gd2 = (GridData)c.getLayoutData();
        gd2.horizontalAlignment = GridData.FILL;
        gd2.grabExcessHorizontalSpace = true;
    }
    // The checkbox row gets the same 10-pixel indent but keeps its own width.
    GridData gd = (GridData)groups[groups.length-1].getLayoutData();
    gd.verticalIndent = gd.verticalIndent+10;
  }

  public void init(IWorkbench workbench)
  {
  }
  
}
