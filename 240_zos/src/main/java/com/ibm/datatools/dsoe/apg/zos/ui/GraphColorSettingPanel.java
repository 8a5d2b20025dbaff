/*
 * Shows an SWT settings tab where the user picks a color for the graph background and for each
 * node type, and toggles whether node highlights are shown on nodes. The constructor only builds
 * the widgets. initialize() must run before any list selection, because it fills the category
 * array, the color table and the list. Picks from the color dialog change only the in-memory
 * table, and the OK and Apply buttons of the owning dialog are enabled when a change is made.
 * onApply() later copies every entry into the node properties and writes them to file, guarded by
 * the shared colorChanged flag.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;

import java.awt.Color;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;

public class GraphColorSettingPanel extends Composite
{
   /**
    * Source of localized strings, node types, current colors and the persistence calls used by
    * onApply.
    */
   APGProperties properties;

   // GUI components
   List colorCategoryList;
   ColorPreviewFigureCanvas colorPreviewCanvas;
   Button showHighlightNodeCheckBox;

   // color category list node type
   APGListData[] nodeTypeListDataArrayForColorSetting;

   // real data for color
   private boolean colorChanged;
   /**
    * Category currently chosen in the list; it is null until initialize or a list selection sets
    * it.
    */
   private APGListData selectedNodeType;
   /**
    * Color of the selected category as read from nodeColorSettings. It is null when no category is
    * selected, and changeColorAction then does nothing.
    */
   private Color selectedNodeColor; // java Color, not SWT color
   /**
    * Owning dialog whose OK and Apply buttons are enabled on each change; it may be null, and
    * every use checks for that.
    */
   GraphSettingDialog settingDialog;

   /**
    * Pending colors keyed by category data type, with java.awt.Color values. Only onApply moves
    * them into the properties.
    */
   private Hashtable nodeColorSettings;

   private Button changeColorButton;

   public GraphColorSettingPanel(Composite parent, APGProperties properties, GraphSettingDialog settingDialog)
   {
      super(parent, 8388608);

      this.properties = properties;
      this.settingDialog = settingDialog;

      initGui();
   }

   private void initGui()
   {
      // parent container is grid layout with 2 columns
      GridLayout layout = new GridLayout();
      layout.horizontalSpacing = 20;
      layout.verticalSpacing = 10;
      // Two equal columns: the list sits on the left, and the preview with the change button below
      // it sits on the right. The intro label and the check box span both columns.
      layout.numColumns = 2;
      layout.makeColumnsEqualWidth = true;
      layout.marginHeight = 10;
      this.setLayout(layout);

      // 1st: Label, introduction of this tab
      Label introLabel = new Label(this, SWT.NONE);
      introLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_INTRO"));
      GridData gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = GridData.BEGINNING;
      gd.horizontalSpan = 2;
      gd.verticalSpan = 1;
      introLabel.setLayoutData(gd);


      // 2st: Label.
      Label categoryLabel = new Label(this, SWT.NONE);
      categoryLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_CATEGORY_LABEL"));
      gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = GridData.CENTER;
      gd.horizontalSpan = 1;
      gd.verticalSpan = 1;
      categoryLabel.setLayoutData(gd);

      // 3st: Label.
      Label colorPreviewLabel = new Label(this, SWT.NONE);
      colorPreviewLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_COLOR_PREVIEW_LABEL"));
      gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = GridData.CENTER;
      gd.horizontalSpan = 1;
      gd.verticalSpan = 1;
      colorPreviewLabel.setLayoutData(gd);

      // 4 and 5. List & color preview canvas
      colorCategoryList = new List(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
      gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = gd.FILL;
      gd.grabExcessVerticalSpace = true;
      gd.verticalAlignment = gd.FILL;
      gd.horizontalSpan = 1;
      // Spanning two rows lets the list sit beside both the preview canvas and the change-color
      // button.
      gd.verticalSpan = 2;
      gd.heightHint = 200; // make it looks nice
      colorCategoryList.setLayoutData(gd);
      colorCategoryList.addSelectionListener(new SelectionListener()
      {
         public void widgetSelected(SelectionEvent e)
         {
           int index = colorCategoryList.getSelectionIndex();
           // getSelectionIndex returns -1 when nothing is selected, so no category is loaded in
           // that case.
           if(index!=-1)
           {
             setCurrentColorListSelectedItem(index);
           }
         }

         public void widgetDefaultSelected(SelectionEvent e)
         {
         }
      });
      colorCategoryList.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_CATEGORY_TIP"));

      // put the color canvas with a color preview figure
      colorPreviewCanvas = new ColorPreviewFigureCanvas(this);
      gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = gd.FILL;
      gd.grabExcessVerticalSpace = true;
      gd.verticalAlignment = gd.FILL;
      gd.horizontalSpan = 1;
      gd.verticalSpan = 1;
      colorPreviewCanvas.setLayoutData(gd);

      // 5th: a Button.
      changeColorButton = new Button(this, SWT.BORDER);
      gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = gd.FILL;
      gd.horizontalSpan = 1;
      gd.verticalSpan = 1;
      changeColorButton.setLayoutData(gd);
      changeColorButton.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_CHANGE_COLOR_BUTTON"));
      changeColorButton.addSelectionListener(new SelectionListener()
      {
         public void widgetSelected(SelectionEvent e)
         {
            changeColorAction();
         }

         public void widgetDefaultSelected(SelectionEvent e)
         {
         }
      });
      changeColorButton.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_CHANGE_COLOR_BUTTON_TOOLTIP"));

      // 6th Button. Check box for "show Highlight node on node?
      showHighlightNodeCheckBox = new Button(this, SWT.CHECK);
      showHighlightNodeCheckBox.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_SHOW_NODE_HIGHLIGHT_ON_NODE"));
      showHighlightNodeCheckBox.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_SHOW_NODE_HIGHLIGHT_ON_NODE_TOOLTIP"));
      gd = new GridData();
      gd.grabExcessHorizontalSpace = true;
      gd.horizontalAlignment = gd.FILL;
      gd.horizontalSpan = 2;
      gd.verticalSpan = 1;
      showHighlightNodeCheckBox.setLayoutData(gd);
      // Toggling the check box counts as a change, so onApply will save even if no color was
      // edited.
      showHighlightNodeCheckBox.addSelectionListener(new SelectionListener()
      {
         public void widgetSelected(SelectionEvent e)
         {
            colorChanged = true;
            if (settingDialog != null)
            {
               settingDialog.okButton.setEnabled(true);
               settingDialog.applyButton.setEnabled(true);
            }
         }

         public void widgetDefaultSelected(SelectionEvent e)
         {
         }
      });
   }

   public void initialize()
   {
      // initialize node types of APGListData and associated color:
      String[] nodeTypeArray = properties.getNodeProperty().getNodeTypeList();
      // One slot more than the node types, to hold the background entry at index 0.
      nodeColorSettings = new Hashtable(nodeTypeArray.length + 1);
      nodeTypeListDataArrayForColorSetting = new APGListData[nodeTypeArray.length + 1];
      //1. first put background type
      nodeTypeListDataArrayForColorSetting[0] =
                   new APGListData("background", properties.getSTStrings().getString("BACKGROUND"));
      //2. then put other regular node types
      for (int i = 0; i < nodeTypeArray.length; i++)
      {
         // Node types are shifted by one, so list index n maps to nodeTypeArray[n-1] for n of 1 or
         // more.
         nodeTypeListDataArrayForColorSetting[i + 1] =
            new APGListData(nodeTypeArray[i], properties.getNodeProperty().getNodeTypeExplanation(nodeTypeArray[i]));
      }

      // Hashtable rejects null values, so each getNodeColor result must be non-null or this put
      // throws.
      for (int i = 0; i < nodeTypeListDataArrayForColorSetting.length; i++)
      {
         nodeColorSettings.put(nodeTypeListDataArrayForColorSetting[i].getDataType(),
            properties.getNodeProperty().getNodeColor(nodeTypeListDataArrayForColorSetting[i].getDataType()));
      }

      //3. at last, set list content:
      colorCategoryList.removeAll();
      for (int i = 0; i < nodeTypeListDataArrayForColorSetting.length; i++)
      {
         //put item display to the list
         APGListData listData = nodeTypeListDataArrayForColorSetting[i];
         colorCategoryList.add(listData.getDataDisplay());
      }

      // default selected is the first item:
      if (colorCategoryList.getItemCount() > 0)
      {
         //select the first one
         colorCategoryList.select(0);
         // List.select does not fire selection events, so the preview is loaded by a direct call.
         setCurrentColorListSelectedItem(0);
      }

      // set default from current setting: show the node highlight
      showHighlightNodeCheckBox.setSelection(properties.getNodeProperty().getShowNodeHighLight());

      // Set unconditionally, so the first onApply after initialize always writes the settings,
      // even with no edits.
      colorChanged = true;
   }

   private void setCurrentColorListSelectedItem(int index)
   {
      // The index must fall inside the category array. The list and the array are filled in the
      // same order, so list positions and array positions match.
      if (index >= 0 && index < nodeTypeListDataArrayForColorSetting.length)
      {
         selectedNodeType = nodeTypeListDataArrayForColorSetting[index];
         selectedNodeColor = (Color) nodeColorSettings.get(selectedNodeType.getDataType());

         // With no stored color, the preview keeps showing whatever it showed before.
         if (selectedNodeColor != null)
         {
            //display the color in preview area:
            System.out.println("selected node type:" + selectedNodeType.getDataType() + " Color:" + selectedNodeColor);
            colorPreviewCanvas.setPreviewColor(selectedNodeColor.getRed(), selectedNodeColor.getGreen(), selectedNodeColor
               .getBlue());
         }
      }
   }

   private void changeColorAction()
   {
      // The color dialog is parented to the shell of the first workbench window, not to this
      // panel's shell.
      ColorDialog dlg = new ColorDialog(PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell());
      // With no selected color, the dialog is never opened and only the button focus is restored.
      if (selectedNodeColor == null) // color is not set
      {
    	 changeColorButton.setFocus();
         return;
      }
      // Preloads the dialog with the current color, converted from the AWT color to an SWT RGB.
      dlg.setRGB(new RGB(selectedNodeColor.getRed(), selectedNodeColor.getGreen(), selectedNodeColor.getBlue()));
      // open() returns null when the user cancels, and then nothing is changed.
      RGB rgb = dlg.open();
      if (rgb != null)
      {
         RGB currentRgb = new RGB(selectedNodeColor.getRed(), selectedNodeColor.getGreen(), selectedNodeColor.getBlue());
         // Picking the same color is not treated as a change, so the flag and the dialog buttons
         // stay as they are.
         if (rgb.equals(currentRgb))
         {
            return; //no change to color
         }

         // A new AWT color replaces the table entry for the selected type, so later list
         // selections show the new value.
         selectedNodeColor = new Color(rgb.red, rgb.green, rgb.blue);
         nodeColorSettings.put(selectedNodeType.getDataType(), selectedNodeColor);
         colorChanged = true;
         colorPreviewCanvas.setPreviewColor(selectedNodeColor.getRed(), selectedNodeColor.getGreen(), selectedNodeColor
            .getBlue());
         if (settingDialog != null)
         {
            settingDialog.okButton.setEnabled(true);
            settingDialog.applyButton.setEnabled(true);
         }
      }
      changeColorButton.setFocus(); // at last, set focus to the button, no matter what user press the change color dialog OK button or cancel button.
   }

   public boolean onApply()
   {
      // Returns false without touching the properties when no color or check box change is
      // pending.
      if (!colorChanged)// no color or highlight setting changed
      {
         return false;
      }

      //1.put all color data to properties
      for (int i = 0; i < nodeTypeListDataArrayForColorSetting.length; i++)
      {
         // Every category is written back, background included, whether or not its color was
         // edited.
         String nodeType = nodeTypeListDataArrayForColorSetting[i].getDataType();
         Color nodeColor = (Color) nodeColorSettings.get(nodeType);
         properties.getNodeProperty().saveNodeColor(nodeType, nodeColor);
      }
      
      //2. save node highlight
      properties.getNodeProperty().saveShowNodeHighLightValue(showHighlightNodeCheckBox.getSelection());

      //3. store value into file
      properties.getNodeProperty().storeNodeColorIntoFile();

      // Clearing the flag makes a second apply with no new edits a no-op that returns false.
      colorChanged = false;

      // True tells the caller that the settings were saved and written to file.
      return true;
   }
}
