/*
 * Builds and drives a property-sheet section that shows and edits one Oracle tablespace model
 * object: a data file path, two integer settings, five enumeration choices and a force-logging
 * flag. The constructor lays out the widgets with form attachments and wires each one to a
 * handler. update() copies the object's current values into the widgets and sets whether they can
 * be edited. Each handler reads its widget, compares the value with the model, and, only when they
 * differ, runs a set command through the plugin's command manager. Every handler that changes the
 * model then calls update() so the widgets show the stored state again.
 */
package com.ibm.datatools.oracle.storage.ui.properties.tablespace;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.AllocationType;
import com.ibm.db.models.oracle.ContentType;
import com.ibm.db.models.oracle.ExtentManagementType;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.SegmentSpaceManagementType;
import com.ibm.db.models.oracle.StatusType;

import java.io.File;
import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Property section for one tablespace object; its constructor must run before update(), and
 * update() must receive the object before any edit handler has an effect.
 */
public class TablespaceProperties extends AbstractGUIElement
{
   
   /**
    * Shared loader for the localized label texts and command names, all looked up by string key.
    */
   private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

   /**
    * The tablespace being shown; it stays null until update() receives an object, and every edit
    * handler returns at once while it is null.
    */
   private OracleTablespace m_tableSpace;   
   
   // Data File Controls
   private Button m_browseButton;
   /**
    * Holds the data file value, which may be several full paths joined by semicolons when picked
    * through the browse dialog.
    */
   private Text m_datafileText;   
   /**
    * Fires on focus-out and on default selection (Enter), so a typed path is committed when the
    * user leaves the field or presses Enter, not on each keystroke.
    */
   private Listener m_dataFileListener;
   
   // Minimum Extent Length
   private Text m_minimumExtentLenText;
   /**
    * One listener shared by both integer text fields; onIntPropertyChanged tells them apart by the
    * event's widget.
    */
   private Listener m_intPropertyListener;
   
   // Block Size
   private Text m_blockSizeText;
   
   // Force Logging
   private Button m_forceLoggingButton;
   
   // Status
   private CCombo m_statusCombo;
   
   // Contents
   private CCombo m_contentsCombo;
   
   // Segment Space Management
   private CCombo m_segmentSpaceMgrCombo;   

   // Extent Management
   private CCombo m_extentMgrCombo;   
   
   // Allocation Type
   private CCombo m_allocationTypeCombo;
   
   /**
    * One listener shared by all five drop-downs; onLiteralPropertyChanged picks the model feature
    * by comparing the event's widget with each combo.
    */
   private SelectionListener m_literalPropertyListener;

   
   /**
    * Controls are placed in rows: each label runs from the left edge to 5 pixels before its
    * control, each control starts 110 pixels from the left, and each row hangs 4 pixels below the
    * one above, so reordering rows means re-pointing the top attachments.
    */
   public TablespaceProperties(
         Composite composite, 
         TabbedPropertySheetWidgetFactory factory, 
         Control attachedControl)
   {
      // One FormData instance is made per control, because SWT layout data must not be shared
      // between widgets.
      FormData data;
      
      // Data File Browse Button
      m_browseButton = factory.createButton(composite, "...", SWT.PUSH | SWT.FLAT);
         
      m_browseButton.setSize(60, 20);
      data = new FormData();
      // Pins the browse button to the right edge; the data file text is then sized to end 5 pixels
      // before it.
      data.right = new FormAttachment(100, 0);
      m_browseButton.setLayoutData(data);      
   
      // Pressing the browse button opens the file dialog and, if something was picked, commits it
      // at once.
      m_browseButton.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event e)
         {
            onBrowseDataFile();
         }
      });      
      
      // Data File Edit Box
      m_datafileText = factory.createText(composite, "");
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(m_browseButton, -5);
      // Centers the text vertically on the browse button so both sit on the same row.
      data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
      m_datafileText.setLayoutData(data);   
   
      m_dataFileListener = new TextChangeListener()
            {
               public void changeProperty(Event e)
               {
                  onDataFileChanged();
               }
            };
      // The same listener instance is added for both events.
      m_datafileText.addListener(SWT.FocusOut, m_dataFileListener);
      m_datafileText.addListener(SWT.DefaultSelection, m_dataFileListener);
   
      // Data File Label    
      CLabel label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.dataFile"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_datafileText, -5);
      data.top = new FormAttachment(m_datafileText, 0, SWT.CENTER);
      label.setLayoutData(data);
   
      // Built before the two integer fields so both can register the same instance.
      m_intPropertyListener = new TextChangeListener()
            {
               public void changeProperty(Event e)
               {
                  onIntPropertyChanged(e);
               }
            };
      
      // Minimum Extent Length Text
      m_minimumExtentLenText = factory.createText(composite, "");
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      // This row hangs below the data file text, which makes the data file row the top of the
      // stack.
      data.top = new FormAttachment(m_datafileText, 4);
      m_minimumExtentLenText.setLayoutData(data);
   
      m_minimumExtentLenText.addListener(SWT.FocusOut, m_intPropertyListener);
      m_minimumExtentLenText.addListener(SWT.DefaultSelection, m_intPropertyListener);
   
      // Minimum Extent Length Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.minExtentLen"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_minimumExtentLenText, -5);
      data.top = new FormAttachment(m_minimumExtentLenText, 0, SWT.CENTER);
      label.setLayoutData(data);
   
      // Block Size Text
      m_blockSizeText = factory.createText(composite, "");
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(m_minimumExtentLenText, 4);
      m_blockSizeText.setLayoutData(data);
   
      m_blockSizeText.addListener(SWT.FocusOut, m_intPropertyListener);
      m_blockSizeText.addListener(SWT.DefaultSelection, m_intPropertyListener);
   
      // Block Size Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.blockSize"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_blockSizeText, -5);
      data.top = new FormAttachment(m_blockSizeText, 0, SWT.CENTER);
      label.setLayoutData(data);
   
      // Only widgetSelected does anything; default selection on the combos is ignored.
      m_literalPropertyListener = new SelectionListener()
            {
               public void widgetDefaultSelected(SelectionEvent e)
               {
               }

               public void widgetSelected(SelectionEvent e)
               {
                  onLiteralPropertyChanged(e);
               }
            };
   
      // Status Drop-down
      m_statusCombo = factory.createCCombo(composite, SWT.READ_ONLY | SWT.CHECK);
      
      // Items are added in the order VALUES iterates; update() later selects by each literal's
      // integer value, so an item's position and its literal's value must match.
      Iterator statusItor = StatusType.VALUES.iterator();
      while(statusItor.hasNext())
      {
         m_statusCombo.add(statusItor.next().toString());
      }
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(m_blockSizeText, 4);
      m_statusCombo.setLayoutData(data);
   
      // Registering the shared listener means any change here goes through the literal handler's
      // status branch.
      m_statusCombo.addSelectionListener(m_literalPropertyListener);
   
      // Status Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.status"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_statusCombo, -5);
      data.top = new FormAttachment(m_statusCombo, 0, SWT.CENTER);
      label.setLayoutData(data);
   
      // Contents Drop-down
      m_contentsCombo = factory.createCCombo(composite, SWT.READ_ONLY | SWT.CHECK);
      
      Iterator contentsItor = ContentType.VALUES.iterator();
      while(contentsItor.hasNext())
      {
         m_contentsCombo.add(contentsItor.next().toString());
      }
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(m_statusCombo, 4);
      m_contentsCombo.setLayoutData(data);
   
      m_contentsCombo.addSelectionListener(m_literalPropertyListener);
   
      // Contents Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.contents"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_contentsCombo, -5);
      data.top = new FormAttachment(m_contentsCombo, 0, SWT.CENTER);
      label.setLayoutData(data);
      
      // Segment Space Management Drop-down
      m_segmentSpaceMgrCombo = factory.createCCombo(composite, SWT.READ_ONLY | SWT.CHECK);
      
      Iterator ssItor = SegmentSpaceManagementType.VALUES.iterator();
      while(ssItor.hasNext())
      {
         m_segmentSpaceMgrCombo.add(ssItor.next().toString());
      }
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(m_contentsCombo, 4);
      m_segmentSpaceMgrCombo.setLayoutData(data);
   
      m_segmentSpaceMgrCombo.addSelectionListener(m_literalPropertyListener);
   
      // Segment Space Management Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.segmentSpaceManagement"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_segmentSpaceMgrCombo, -5);
      data.top = new FormAttachment(m_segmentSpaceMgrCombo, 0, SWT.CENTER);
      label.setLayoutData(data);   
             
      // Extent Management Drop-down
      m_extentMgrCombo = factory.createCCombo(composite, SWT.READ_ONLY | SWT.CHECK);
      
      Iterator extentMgrItor = ExtentManagementType.VALUES.iterator();
      while(extentMgrItor.hasNext())
      {
         m_extentMgrCombo.add(extentMgrItor.next().toString());
      }
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(m_segmentSpaceMgrCombo, 4);
      m_extentMgrCombo.setLayoutData(data);
   
      m_extentMgrCombo.addSelectionListener(m_literalPropertyListener);
   
      // Extent Management Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.extentManagement"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_extentMgrCombo, -5);
      data.top = new FormAttachment(m_extentMgrCombo, 0, SWT.CENTER);
      label.setLayoutData(data);   
   
      // Allocation Type Drop-down
      m_allocationTypeCombo = factory.createCCombo(composite, SWT.READ_ONLY | SWT.CHECK);
      
      Iterator alloItor = AllocationType.VALUES.iterator();
      while(alloItor.hasNext())
      {
         m_allocationTypeCombo.add(alloItor.next().toString());
      }
   
      data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(m_extentMgrCombo, 4);
      m_allocationTypeCombo.setLayoutData(data);
   
      m_allocationTypeCombo.addSelectionListener(m_literalPropertyListener);
   
      // Allocation Type Label
      label = factory.createCLabel(composite, 
            resourceLoader.queryString(
                  "oracle.storage.ui.properties.tablespace.allocationType"));
   
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(m_allocationTypeCombo, -5);
      data.top = new FormAttachment(m_allocationTypeCombo, 0, SWT.CENTER);
      label.setLayoutData(data);
         
      
      // Force Logging Checkbox
      m_forceLoggingButton = 
         factory.createButton(
         composite, 
         resourceLoader.queryString(
               "oracle.storage.ui.properties.tablespace.forceLogging"), 
               SWT.CHECK);
   
      // The checkbox has no right attachment and takes its natural width, starting at the left
      // edge rather than at the 110-pixel column.
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.top = new FormAttachment(m_allocationTypeCombo, 4);
      m_forceLoggingButton.setLayoutData(data);
   
      // Only widgetSelected reacts, and the handler itself checks whether the checkbox state
      // differs from the model.
      m_forceLoggingButton.addSelectionListener(new SelectionListener()
            {
               public void widgetDefaultSelected(SelectionEvent e)
               {
               }

               public void widgetSelected(SelectionEvent e)
               {
                  onForceLoggingChanged();
               }

            });
           
      // Attach this element to the parent composite
      composite.getParent().setData(this);
   
   }
   
   /**
    * Refreshes every widget from obj and then sets editability; the edit handlers also call it
    * after they run a command, to show the stored values again.
    */
   public void update(SQLObject obj, boolean readOnly)
   {
      // A disposed widget means the section has been torn down, so nothing is touched and the
      // superclass is not updated either.
      if (m_datafileText.isDisposed())
         return;
      
      // The superclass update runs before m_readOnly is read by the handlers, which pass it back
      // in when they refresh.
      super.update(obj, readOnly);
     
      m_tableSpace = (OracleTablespace)obj;
      // With a null object the widgets keep their old contents, but EnableControls still runs
      // below.
      if (m_tableSpace != null)
      {
         String property = m_tableSpace.getDatafile();     
         
         // A model with no data file shows an empty field rather than failing on setText(null).
         if (property != null)
            m_datafileText.setText(property);
         else
            m_datafileText.setText("");   

         m_minimumExtentLenText.setText(
               Integer.toString(
                     m_tableSpace.getMinimumExtLen()));

         m_blockSizeText.setText(
               Integer.toString(
                     m_tableSpace.getBlocksize()));

         m_forceLoggingButton.setSelection(m_tableSpace.isForceLogging());
         
         // Each combo is selected by the literal's integer value used as an item index, which
         // relies on the item order built in the constructor.
         m_statusCombo.select(
               m_tableSpace.getStatus().getValue());

         m_contentsCombo.select(
               m_tableSpace.getContents().getValue());
         
         m_segmentSpaceMgrCombo.select(
               m_tableSpace.getSegmentSpaceManagement().getValue());
         
         m_extentMgrCombo.select(
               m_tableSpace.getExtentManagement().getValue());         

         m_allocationTypeCombo.select(
               m_tableSpace.getAllocationType().getValue());
      }
      // Runs whether or not an object was given, so read-only mode always takes effect.
      EnableControls(!readOnly);
   }

   /**
    * Writes the picked path into the field and commits it directly, since setting text from code
    * does not trigger the focus-out listener.
    */
   private void onBrowseDataFile()
   {
      String file = getFile();
      // An empty result from getFile means no file name came back, and the field is left as it
      // was.
      if (file != null && file.length() >0 )
      {
         m_datafileText.setText(file);
         onDataFileChanged();
      }
   }
   
   /**
    * Opens a multi-select file dialog and builds one string from the names it returns, each
    * prefixed with the dialog's directory.
    */
   private String getFile()
   {
      String result = "";
      FileDialog dialog = new FileDialog(m_browseButton.getShell(), SWT.MULTI);
      dialog.open();

      // The filter path is the directory the names belong to; all selected names share it.
      String path = dialog.getFilterPath();


      String[] files = dialog.getFileNames();
      // A null array returns the empty result; an empty array skips the loop and gives the same.
      if (files == null)
         return result;
      
      // Join the selected files as a semicolon-separated list of full paths
      for (int i = 0; i < files.length; i++)
      {
         // The separator is added only once result already has text, so no leading semicolon
         // appears; for directory "C:\db" with names "a.dbf" and "b.dbf" the result is
         // "C:\db\a.dbf;C:\db\b.dbf".
         result += result.length() <1? "" : ";";
         result += path + File.separator + files[i];
      }
      return result;
   }

   /**
    * Commits the text field's content as the tablespace's data file when it differs from the
    * stored value.
    */
   private void onDataFileChanged()
   {
      if (m_tableSpace == null)
         return;
      
      // The stored value may be null; the text's value never is, so equals is called on newStr.
      String oldStr = m_tableSpace.getDatafile();
      String newStr = m_datafileText.getText();

      // A stored null against an empty field counts as a change, so the first commit of an empty
      // field stores an empty string.
      if (!newStr.equals(oldStr))
      {
         String label = 
            resourceLoader.queryString("oracle.storage.ui.properties.dataFile_Change");

         EStructuralFeature feature;
         // The feature is found by name on the object's EClass, so the string must match the
         // model's attribute name.
         feature= m_tableSpace.eClass().getEStructuralFeature("datafile");
         

         ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
               label,
               m_tableSpace,
               feature,
               newStr);
         // The change goes through the command manager instead of a direct setter, with the
         // localized label as the command name.
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         // The refresh happens only when a command ran.
         update(m_tableSpace, m_readOnly);
      }
   }  
   
   /**
    * Parses the changed integer field, runs a set command if the number differs from the model,
    * and always refreshes afterwards.
    */
   private void onIntPropertyChanged(Event e)
   {
      if (m_tableSpace == null)
         return;
      
      // The event's widget says which field fired, since both fields share one listener.
      Control ctl = (Control)e.widget;
      int newValue = -1;
      int oldValue = -1;
      
      String label = null;
      EStructuralFeature feature = null; 
      ICommand cmd;
      
      if (ctl.equals(m_minimumExtentLenText))
      {
         // The text must parse as an int; empty or non-numeric text is taken as the stored value,
         // so no command runs and update() puts the stored value back.
         try
         {
            // Integer.parseInt accepts a sign but no spaces, so "-5" is committed, while " 64" or
            // a value past int range fails and falls back to the stored value.
            newValue = Integer.parseInt(m_minimumExtentLenText.getText());
         }
         catch (NumberFormatException ex)
         {
            newValue = m_tableSpace.getMinimumExtLen();
         }
         oldValue = m_tableSpace.getMinimumExtLen();
         label = resourceLoader.queryString("oracle.storage.ui.properties.minmumExtentLength_Change");
         
         // For example with 32 stored and "64" typed, 64 is boxed and set; with 64 stored and
         // "064" typed, no command runs.
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("minimumExtLen");
          
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, new Integer(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }
      }
      else if (ctl.equals(m_blockSizeText))
      {
         try
         {
            // Same parse and fallback rule as for the minimum extent length.
            newValue = Integer.parseInt(m_blockSizeText.getText());
         }
         catch (NumberFormatException ex)
         {
            newValue = m_tableSpace.getBlocksize();
         }
         oldValue = m_tableSpace.getBlocksize();
         label = resourceLoader.queryString("oracle.storage.ui.properties.blockSize_Change");
                          
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("blocksize");
          
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, new Integer(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }         
      }      
      // Runs even when no command ran, so the field is rewritten from the model: "064" becomes
      // "64" and rejected text returns to the stored number.
      update(m_tableSpace, m_readOnly);
   }   
   
   /**
    * Sets the force-logging flag from the checkbox when the two differ; unchanged states run no
    * command and no refresh.
    */
   private void onForceLoggingChanged()
   {
      if (m_tableSpace == null)
         return;
      
      if (m_tableSpace.isForceLogging() != m_forceLoggingButton.getSelection())
      {
         String label = resourceLoader.queryString("oracle.storage.ui.properties.forceLogging_Change");
         EStructuralFeature feature;
         feature= m_tableSpace.eClass().getEStructuralFeature("forceLogging");
      
         ICommand cmd;
         // The checkbox state is boxed as a Boolean, the value type the set command receives for
         // this flag.
         cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, new Boolean(m_forceLoggingButton.getSelection()));
         DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      
         update(m_tableSpace, m_readOnly);
      }
   }   
   
   /**
    * Maps the changed combo's text back to its enum literal, compares literal values with the
    * model and sets the new literal when they differ.
    */
   private void onLiteralPropertyChanged(SelectionEvent e)
   {
      if (m_tableSpace == null)
         return;
      
      // One listener serves all five combos, so the widget decides which branch runs; a widget
      // matching none only triggers the refresh.
      Control ctl = (Control)e.widget;
      int newValue = -1;
      int oldValue = -1;
      
      String label = null;
      EStructuralFeature feature = null;
      ICommand cmd;
      
      if (ctl.equals(m_allocationTypeCombo))
      {
         // The combo text is the literal's toString, so get(String) finds that literal and its
         // integer value is compared with the model's.
         newValue = AllocationType.get(m_allocationTypeCombo.getText()).getValue();
         oldValue = m_tableSpace.getAllocationType().getValue();
         label = resourceLoader.queryString("oracle.storage.ui.properties.allocationType_Change");
         
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("allocationType");
            
            // The command receives the literal from get(int) rather than the raw number.
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, AllocationType.get(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }
      }
      else if (ctl.equals(m_contentsCombo))
      {
         // Same lookup, compare and set steps as the allocation type branch, for the contents
         // feature.
         newValue = ContentType.get(m_contentsCombo.getText()).getValue();
         oldValue = m_tableSpace.getContents().getValue();
         label = resourceLoader.queryString("oracle.storage.ui.properties.contents_Change");
         
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("contents");
            
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, ContentType.get(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }         
      }  
      else if (ctl.equals(m_extentMgrCombo))
      {
         // Same lookup, compare and set steps as the allocation type branch, for the extent
         // management feature.
         newValue = ExtentManagementType.get(m_extentMgrCombo.getText()).getValue();
         oldValue = m_tableSpace.getExtentManagement().getValue();
         label = resourceLoader.queryString("oracle.storage.ui.properties.extentMgr_Change");
         
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("extentManagement");
            
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, ExtentManagementType.get(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }         
      }          
      else if (ctl.equals(m_segmentSpaceMgrCombo))
      {
         // Same lookup, compare and set steps as the allocation type branch, for the segment space
         // management feature.
         newValue = SegmentSpaceManagementType.get(m_segmentSpaceMgrCombo.getText()).getValue();
         oldValue = m_tableSpace.getSegmentSpaceManagement().getValue();
         label = resourceLoader.queryString("oracle.storage.ui.properties.segmentSpaceMgr_Change");
         
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("segmentSpaceManagement");
            
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, SegmentSpaceManagementType.get(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }
      }           
      else if (ctl.equals(m_statusCombo))
      {
         // Same lookup, compare and set steps as the allocation type branch, for the status
         // feature.
         newValue = StatusType.get(m_statusCombo.getText()).getValue();
         oldValue = m_tableSpace.getStatus().getValue();
         label = resourceLoader.queryString("oracle.storage.ui.properties.status_Change");
         
         if (oldValue != newValue)
         {
            feature= m_tableSpace.eClass().getEStructuralFeature("status");
            
            cmd = CommandFactory.INSTANCE.createSetCommand(label,  m_tableSpace,  feature, StatusType.get(newValue));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
         }
      }
      // Always refreshes, so every combo shows the model's selection even when nothing was set.
      update(m_tableSpace, m_readOnly);
      
   }
   
   
   /**
    * Text fields are made non-editable rather than disabled, so their contents can still be
    * selected and copied in read-only mode; buttons and combos are disabled outright.
    */
   public void EnableControls(boolean enable)
   {
      m_browseButton.setEnabled(enable);
      m_datafileText.setEditable(enable);
      m_minimumExtentLenText.setEditable(enable);
      m_blockSizeText.setEditable(enable);
      m_forceLoggingButton.setEnabled(enable);
      m_statusCombo.setEnabled(enable);
      m_contentsCombo.setEnabled(enable);
      m_segmentSpaceMgrCombo.setEnabled(enable);
      m_extentMgrCombo.setEnabled(enable);
      m_allocationTypeCombo.setEnabled(enable);      
   }
}
