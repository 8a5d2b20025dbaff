/*
 * Modal dialog with a title area that hosts the workload tuning advisor options view, opened on a
 * given tab with a given context and workload info. createDialogArea wraps a scrolled form from a
 * FormToolkit that is disposed together with the dialog area. The options view builds its controls
 * in the form body and receives a reference back to this dialog. The shell is always 900 by 700
 * pixels, and the button bar holds only a Close button.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadTuningAdvisorOptionsView;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A modal dialog showing the workload advisor options
 */
public class ReviewWorkAdvOptionsDialog extends TitleAreaDialog {

  /**
   * Dialog Title
   */
  private String title;
  
  private IContext context;
  Properties wsaProps;
  Properties wiaProps;
  Properties wqaProps;
  Properties wtoaProps;
  /**
   * Index of the tab to show first; passed unchanged to createControls4Dialog.
   */
  private Integer tabInt;
  
  /**
   * Workload info
   */
  private WorkloadInfo infoObj;

  /**
   * Constructs a ReviewWorkAdvOptionsDialog.
   * 
   * @param title title of the dialog
   * @param index the tab to select
   * @param context the context
   * @param infoObj the workload info
   */
  public ReviewWorkAdvOptionsDialog(String title, int index, IContext context,
      WorkloadInfo infoObj) {
    super(GUIUtil.getShell());
    // APPLICATION_MODAL blocks input to the application's other windows until this dialog closes.
    setShellStyle(SWT.CLOSE | SWT.MIN | SWT.MAX | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL
        | getDefaultOrientation());
    this.title = title;
    this.context = context;
    this.tabInt = index;
    this.infoObj= infoObj;
  }

  /**
   * @see TitleAreaDialog#createDialogArea(Composite)
   */
  protected Control createDialogArea(Composite parent) {
    setTitle(title);
    setMessage(OSCUIMessages.ReviewWorkAdvOptionsDialog_HEADER_DESC); //$NON-NLS-1$


    Composite area = (Composite) super.createDialogArea(parent);
    area.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    final FormToolkit toolkit = new FormToolkit(area.getDisplay());
    // The toolkit owns its own resources, so it is disposed together with the dialog area.
    area.addDisposeListener(new DisposeListener() {

      public void widgetDisposed(DisposeEvent e) {
        toolkit.dispose();
      }
    });
    toolkit.setBackground(parent.getBackground());
    toolkit.paintBordersFor(area);
    ScrolledForm scrolledForm = toolkit.createScrolledForm(area);
    GridLayout gl = new GridLayout();
    scrolledForm.setLayout(gl);
    scrolledForm.setExpandHorizontal(true);
    scrolledForm.setExpandVertical(true);
    GridData gridData = new GridData(GridData.FILL_BOTH);
    scrolledForm.setLayoutData(gridData);
    Composite body = scrolledForm.getBody();
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    body.setLayout(gridLayout);
    toolkit.paintBordersFor(body);

    // The view receives the context before building its controls and is initialised only after
    // those controls exist.
    InvokeWorkloadTuningAdvisorOptionsView content = new InvokeWorkloadTuningAdvisorOptionsView();
    content.setContextForAQT(context);
    content.createControls4Dialog(body, true, this.tabInt, infoObj);
    content.init4Dialog();
    content.revwrkAdOpt = this;

    scrolledForm.setContent(body);

    // The minimum size is the body's preferred size, so scroll bars appear when the fixed 900 by
    // 700 shell cannot show all options.
    scrolledForm.setMinSize(scrolledForm.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    Dialog.applyDialogFont(area);
    body.setBackground(ColorConstants.white);
    area.setBackground(ColorConstants.white);

    return area;
  }

  /**
   * @see Window#configureShell(Shell)
   */
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    shell.setText(OSCUIMessages.ReviewWorkAdvOptionsDialog_WORKLOAD_OPTIONS); //$NON-NLS-1$

    ProjectUtil.getSystemResolution();
    // The size is fixed and does not depend on the screen.
    int width = 900;
    int height = 700;

    shell.setSize(width, height);
  }

  protected void createButtonsForButtonBar(Composite parent) {
    // The last argument makes Close the default button, so pressing Enter also closes the dialog.
    Button button = createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
    button.addSelectionListener(new SelectionAdapter() {

      public void widgetSelected(SelectionEvent e) {
        close();
      }
    });
  }
  

}
