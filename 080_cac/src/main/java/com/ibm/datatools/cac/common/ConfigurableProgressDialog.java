/*
 * Builds the progress area of a ProgressDialog as a three-column grid: a status icon spanning two
 * rows, a message label on the first row, and a progress bar with a percentage label on the
 * second. The superclass's maximumSteps decides whether the bar counts steps or runs as an
 * indeterminate bar. setNumericalProgress turns the bar's selection and maximum into the
 * percentage text. Pressing cancel while a cancelListener is set disables the button and sends the
 * listener a selection event in place of the default handling.
 */
package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog is used to provide feedback to the user when performing different operations.  This dialog has a cancel button and can be a
 * continuous progress bar or provide percentages.
 *
 */
public class ConfigurableProgressDialog extends ProgressDialog
{
   private ProgressBar progressBar = null;
   /**
    * Text placed in the message label when the display area is created.
    */
   private String startMessage;
   private Label progressLabel = null;
   private Label iconLabel = null;
   private Label percentProgressLabel = null;

   /**
    * Constructor
    * @param parent
    * @param title
    * @param startMessage
    */
   public ConfigurableProgressDialog(Shell parent, String title, String startMessage)
   {
      super(parent, title);
      this.startMessage = startMessage;
   }


   /* (non-Javadoc)
    * @see com.ibm.datatools.cac.common.ProgressDialog#createProgressDisplayArea(org.eclipse.swt.widgets.Composite)
    */
   @Override
   protected void createProgressDisplayArea(Composite contents)
   {
      GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
      gridLayout.numColumns = 3;
      contents.setLayout(gridLayout);
      GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
      contents.setLayoutData(gridData);

      iconLabel = new Label(contents, SWT.NONE);
      iconLabel.setImage(getStatusImage(-2));

      gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
      gridData.horizontalSpan = 1;
      // Spanning two rows keeps the icon beside both the message row and the bar row.
      gridData.verticalSpan = 2;
      iconLabel.setLayoutData(gridData);

      progressLabel = new Label(contents, SWT.NONE);
      progressLabel.setText(startMessage);
      gridData = new GridData(GridData.FILL, GridData.CENTER, true, false);
      // Spanning the two remaining columns fills the first row, so the bar and the percentage
      // label start the second row.
      gridData.horizontalSpan = 2;
      progressLabel.setLayoutData(gridData);

      // A negative maximumSteps gives an indeterminate bar with no step count.
      if (maximumSteps >= 0)
      {
         progressBar = new ProgressBar(contents, SWT.NONE);
      }
      else
      {
         progressBar = new ProgressBar (contents, SWT.INDETERMINATE);
      }

      gridData = new GridData(GridData.FILL, GridData.CENTER, true, false);
      gridData.widthHint = 400;
      progressBar.setLayoutData(gridData);
      progressBar.setMaximum(maximumSteps);

      percentProgressLabel = new Label(contents, SWT.RIGHT);
      // The label is first measured with the widest expected text, and that width becomes its
      // widthHint before the text is reset to the starting value.
      percentProgressLabel.setText(percentFormat.format(1l));
      int width = percentProgressLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x; // width of an even percentage (ie. 100%)
      percentProgressLabel.setText(percentFormat.format(0l));
      gridData = new GridData(GridData.FILL, GridData.CENTER, true, false);
      gridData.widthHint = width;
      percentProgressLabel.setLayoutData(gridData);
   }


   /* (non-Javadoc)
    * @see com.ibm.datatools.cac.common.ProgressDialog#getProgressBar()
    */
   @Override
   protected ProgressBar getProgressBar()
   {
      return progressBar;
   }


   /* (non-Javadoc)
    * @see com.ibm.datatools.cac.common.ProgressDialog#setNumericalProgress(java.lang.Object)
    */
   @Override
   protected void setNumericalProgress(Object progressBar)
   {
      // The parameter hides the field of the same name; any argument that is not a ProgressBar is
      // ignored.
      if(progressBar instanceof ProgressBar)
      {
         // Float division gives the fraction done: for example, selection 25 and maximum 200 give
         // 0.125, which percentFormat then renders.
         float currentValue = ((float)((ProgressBar)progressBar).getSelection())/((ProgressBar)progressBar).getMaximum();
         percentProgressLabel.setText(percentFormat.format(currentValue));
      }
   }


   /* (non-Javadoc)
    * @see com.ibm.datatools.cac.common.ProgressDialog#getProgressLabel()
    */
   @Override
   protected Label getProgressLabel()
   {
      return progressLabel;
   }


   /* (non-Javadoc)
    * @see com.ibm.datatools.cac.common.ProgressDialog#getIconLabel()
    */
   @Override
   public Label getIconLabel()
   {
      return iconLabel;
   }

   @Override
   protected void buttonPressed(int buttonId) {
      if (buttonId == IDialogConstants.CANCEL_ID) {
         if (null != cancelListener) {
            Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
            // Disabling the button stops further presses from reaching the listener again, and the
            // dialog is not closed here.
            cancelButton.setEnabled(false);

            Event event = new Event();
            // The cancel button is set as the event's widget, so the listener sees it as the
            // source.
            event.widget = getButton(IDialogConstants.CANCEL_ID);
            SelectionEvent selectionEvent = new SelectionEvent(event);

            cancelListener.widgetSelected(selectionEvent);
         }
         else {
            // Without a listener, cancel gets the superclass's default handling.
            super.buttonPressed(buttonId);
         }
      }
      else {
         super.buttonPressed(buttonId);
      }
   }
}
