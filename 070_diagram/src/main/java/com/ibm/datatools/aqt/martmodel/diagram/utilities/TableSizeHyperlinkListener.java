package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;

import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;

public class TableSizeHyperlinkListener extends HyperlinkAdapter {

  // The Dialog Shell, opens at hyperlink click
  private Shell dialogShell = null;
  
  // The domain model class passed for the values to be calculated.
  private Table domainModel;
  
  // Used to set the shell width/height
  private static final int DIALOG_WIDTH_HEIGHT_CONSTANT = 480;

  // MartDiagramEditor object to give the instance of the Editor.
  private MartDiagramEditor mde;

  /**
   * Class constructor
   * @param dmBox
   */
  public TableSizeHyperlinkListener(Table dmBox, MartDiagramEditor mde) {
    super();
    domainModel = dmBox;
    this.mde = mde;
  }

  /**
   * Builds the Size Hyperlink Dialog with a Help button and a close button.
   */
  @Override
  public void linkActivated(HyperlinkEvent ev) {
    // Only one size dialog per listener is kept open; a new click disposes the previous shell
    // before building a new one.
    if (dialogShell != null && !dialogShell.isDisposed()) {
      dialogShell.dispose();
    }
    // Without a table there is nothing to compute, so no dialog is shown.
    if (domainModel == null)
      return;

    // Modeless, so the diagram stays usable while the dialog is open; parented to the active shell
    // so it stays above it.
    dialogShell = new Shell(Display.getDefault().getActiveShell(), SWT.MODELESS
        | SWT.TITLE | SWT.CLOSE | SWT.BORDER | SWT.RESIZE);
    dialogShell.setImage(ImageProvider.getImage("Information-16"));
    dialogShell.setText(Messages.HelpTextRequiredSize_Title);
    dialogShell.setLayout(new GridLayout(1, false));

    // Composite & Layout of shell
    final ScrolledComposite sc;
    sc = new ScrolledComposite(dialogShell, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    sc.setLayout(new FillLayout());
    sc.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
    sc.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    // The scrolled area takes all extra space, leaving the button row at its natural height below
    // it.
    sc.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

    Composite buttonComposite = new Composite(dialogShell, SWT.NONE);
    buttonComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
    // Two columns, one for the Help button and one for the Close button.
    GridLayout buttonCompositeLayout = new GridLayout(2, false);
    buttonComposite.setLayout(buttonCompositeLayout);

    // Add Help button
    Button helpButton = new Button(buttonComposite, SWT.PUSH);
    helpButton.setText(Messages.HelpTextRequiredSize_HelpButton);
    helpButton.setImage(JFaceResources.getImage(Dialog.DLG_IMG_HELP));

    helpButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetDefaultSelected(SelectionEvent arg0) {
      }

      @Override
      public void widgetSelected(SelectionEvent arg0) {

        // Help is given in HTML. Hence setting the path instead of the context-id
        PlatformUI.getWorkbench().getHelpSystem()
            .displayHelpResource("/com.ibm.datatools.aqt.doc/"
                + "tasks/t_dwa_specify_columns_to_load.html");
      }
    });

    // Add Close button
    Button closeButton = new Button(buttonComposite, SWT.PUSH | SWT.WRAP);
    closeButton.setText(Messages.HelpTextRequiredSize_CloseButton);
    GridData closeButtonData = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
    // Keeps the Close button from shrinking below 61 pixels when its label is short.
    closeButtonData.minimumWidth = 61;
    closeButton.setLayoutData(closeButtonData);
    closeButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetDefaultSelected(SelectionEvent arg0) {
      }

      @Override
      public void widgetSelected(SelectionEvent arg0) {
        // Disposing the shell is the only close action; a later link click builds a fresh shell.
        dialogShell.dispose();
      }
    });

    // Add help text browser
    Browser browser = new Browser(sc, SWT.NONE);
    // Set page text
    browser.setText(getHelpText());

    // Size for Shell
    int selPointY = Display.getDefault().getCursorLocation().y - DIALOG_WIDTH_HEIGHT_CONSTANT;
    // The dialog is placed with its bottom edge at the cursor's height and its left edge at the
    // cursor, e.g. cursor at (300, 700) gives a top-left corner of (300, 220).
    int selPointX = Display.getDefault().getCursorLocation().x;

    // Clamps to the top of the screen when the cursor is less than 480 pixels from it.
    if (selPointY < 0) {
      selPointY = 0;
    }
    // Shifts left so the 480-pixel-wide dialog ends at the primary monitor's right edge, e.g.
    // width 1920 and cursor x 1600 gives x 1440.
    if ((selPointX + DIALOG_WIDTH_HEIGHT_CONSTANT) > Display.getDefault().getPrimaryMonitor()
        .getClientArea().width) {
      selPointX =
          Display.getDefault().getPrimaryMonitor().getClientArea().width
              - DIALOG_WIDTH_HEIGHT_CONSTANT;
    }
    dialogShell.setBounds(selPointX, selPointY, DIALOG_WIDTH_HEIGHT_CONSTANT,
        DIALOG_WIDTH_HEIGHT_CONSTANT);
    dialogShell.setVisible(true);

    // The browser is made the scrolled content only after the shell is sized, and expanding both
    // ways makes it fill the viewport.
    sc.setContent(browser);
    sc.setExpandHorizontal(true);
    sc.setExpandVertical(true);
    dialogShell.setActive();
  }

  /**
   * Sets the domain model.
   * 
   * @param dmBox
   */
  public void setDomainModel(Table dmBox) {
    domainModel = dmBox;
  }

  /**
   * Returns the HTML help text shown in the size dialog.
   */
  private String getHelpText() {
    // These two buffers are never filled here, so the negative-impact section is always skipped
    // and the no-impact list holds only the fixed items.
    StringBuffer negativeImpact = new StringBuffer();
    StringBuffer noImpact = new StringBuffer();
    StringBuffer helpText = new StringBuffer("<HTML><HEAD><TITLE>"); //$NON-NLS-1$
    helpText.append(Messages.HelpTextRequiredSize_Title);
    helpText
        .append("</TITLE></HEAD><BODY><span style=\"font:message-box\"><P><B>"); //$NON-NLS-1$

    // Requires domainModel to be non-null; linkActivated checks this before calling.
    String helpMsg =
        NLS.bind(Messages.HelpTextRequiredSize_ReduceShare, domainModel.getName());
    helpText.append(helpMsg);
    helpText.append("</B></P><P>"); //$NON-NLS-1$

    if (negativeImpact.length() > 0) {
      helpText.append(Messages.HelpTextRequiredSize_NegativeImpact);
      helpText.append("<UL>"); //$NON-NLS-1$
      helpText.append(negativeImpact);
      helpText.append("</UL></P><P>"); //$NON-NLS-1$
    }

    helpText.append(Messages.HelpTextRequiredSize_NoImpact);
    helpText.append("<UL>"); //$NON-NLS-1$
    helpText.append(noImpact);
    helpText.append(Messages.HelpTextRequiredSize_RemoveTable);
    helpText.append(Messages.HelpTextRequiredSize_Projection);
    helpText.append(Messages.HelpTextRequiredSize_ReduceRowCount);
    
    helpText.append("</UL></P></span></BODY></HTML>"); //$NON-NLS-1$
    return helpText.toString();
  }
  
  
  /**
   * When all inbount joins become Runtime joins,
   * the size will drop but a warning will be raised.
   * When an outbound join becomes a load-time join, 
   * no warning is shown, 
   * but the size will become smaller than the limit.
   * @param negativeImpact
   * @param noImpact
   */
  private void computeImpactOfChangingJoinTime(StringBuffer negativeImpact,
      StringBuffer noImpact) {
    // No estimate is possible without a database cache or row count statistics, so both buffers
    // are left unchanged.
    DatabaseCache dbc = mde.getDbCache();
    if (dbc == null)
      return;
    StatisticsProvider rcp = dbc.getRowCountProvider(false);
    if (rcp == null)
      return;
    // Assumes the table's container is a Mart; any other container makes this cast fail.
    double partialSize = ((Mart) domainModel.eContainer()).getPartialSize();
    String referenceSummary;
    
    // sort inbound joins (runtime->loadtime or loadtime-> runtime)
    // depending on the size impact
    for ( Iterator iterator = domainModel.getReferencesParent().iterator(); iterator.hasNext(); ) {
          Reference reference = (Reference) iterator.next();      
          
          // Estimates the mart size if this reference's join time were flipped; the last argument
          // asks for a load-time join when the reference is currently run-time.
          double size = TableSizeUtility.getEstimatedSizeWhenChangingLoadtimeJoin(
                  (Mart) domainModel.eContainer(),
                  rcp,
                  reference,
                  mde.getNumberOfWorkerNodes(),
                  !reference.isIsRuntimeJoin());
          
          // Only references whose flip would shrink the mart are listed; flips that keep or grow
          // the size are skipped.
          if (size < partialSize ) {
            // Turning a run-time join into a load-time join is listed without a warning.
            if ( reference.isIsRuntimeJoin() ) { // a run-time join will become a load-time join
              noImpact.append("<LI>");
              referenceSummary = NLS.bind(
                  Messages.HelpTextRequiredSize_RuntimeToLoadtime,
                  reference.getDependent().getName());
              noImpact.append(referenceSummary);              
              
              // <br>
              noImpact.append("<BR/>");
              referenceSummary = NLS.bind(
                  Messages.HelpTextRequiredSize_ReduceMartBy,
                  TableSizeInfo.convertToReadableSize(partialSize),
                  TableSizeInfo.convertToReadableSize(size));
              noImpact.append(referenceSummary);
              
              noImpact.append("</LI>"); // new list item for this reference
            } 
            else {// reference has to be load-time
              negativeImpact.append("<LI>");
              referenceSummary = NLS.bind(
                  Messages.HelpTextRequiredSize_LoadtimeToRuntime,
                  reference.getDependent().getName());
              negativeImpact.append(referenceSummary);  
              
              // <br>
              negativeImpact.append("<BR/>");
              referenceSummary = NLS.bind(
                  Messages.HelpTextRequiredSize_ReduceMartBy,
                  TableSizeInfo.convertToReadableSize(partialSize),
                  TableSizeInfo.convertToReadableSize(size));
              negativeImpact.append(referenceSummary);            
   
              negativeImpact.append("</LI>"); // new list item for this reference
            }
          }
      }
  }
 
  
  
  
}
