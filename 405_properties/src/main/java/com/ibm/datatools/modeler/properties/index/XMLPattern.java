package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Multi-line editor for an index's XML pattern. Editing is possible only when canSpecifyXMLPattern
 * accepts the index.
 */
public class XMLPattern extends AbstractGUIElement 
{

   private StyledText   sourceString;
   
   private Listener        sourceStringListener;
   
   private Index m_index;
   
   private String m_xmlPattern;


   /**
    * default constructor
    */
   public XMLPattern() 
   {
      super();
   }

   /**
    * 
    * Create and configure the UI controls that will be used to display the
    * source string.
    * 
    * @see AbstractGUIElement#initialize(Composite, TabbedPropertySheetWidgetFactory,
    *      Control)
    */
   public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory,
         Control control) 
   {
      FormData data;
      sourceString = new StyledText(composite, SWT.MULTI | SWT.BORDER
            | SWT.V_SCROLL | SWT.WRAP);

      data = new FormData();
      // The box starts 105 px from the left to leave room for the label and has a fixed height of
      // 50 px.
      data.left = new FormAttachment(0,105);
      data.right = new FormAttachment(100, -5);
      data.top = new FormAttachment(0, 4);
      data.height = 50;
      sourceString.setLayoutData(data);

      // create the label
      CLabel sqlLabel = factory.createCLabel(composite, ResourceLoader.XML_INDEX_XML_PATTERN_LABEL_TEXT);

      // set the layout logic for the sql label
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(sourceString, -5);
      // The label is aligned to the top of the box, not its centre, because the box is multi-line.
      data.top = new FormAttachment(sourceString, 0, SWT.TOP);
      sqlLabel.setLayoutData(data);

      sourceStringListener = new Listener() {
         public void handleEvent(Event e) 
         {
            onXMLPatternChanged(e);
         }};

         // The pattern is committed on focus-out or DefaultSelection.
         sourceString.addListener(SWT.FocusOut, sourceStringListener);
         sourceString.addListener(SWT.DefaultSelection, sourceStringListener);
   }

   /**
    * Does nothing until update has loaded a pattern into m_xmlPattern. Text equal to the loaded
    * pattern produces no command.
    */
   protected void onXMLPatternChanged(final Event event)
   {
       String textInTheBox = sourceString.getText();
       
       // nothing to compare against, so do nothing
       if (textInTheBox == null || m_xmlPattern == null)
       {
           return;
       }
       
       // has the text changed?
       if (textInTheBox.equals(m_xmlPattern))
       {
           return;
       }

       // get the xml pattern feature
       EStructuralFeature feature = 
           m_index.eClass().getEStructuralFeature("xmlPattern");
       
       // The set command is built only when the index's EClass has an "xmlPattern" feature.
       if (feature != null)
       {
           String label = ResourceLoader.XML_PATTERN_CHANGE;
           DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);

           // set the updated xml pattern
           cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_index, feature, textInTheBox));
           
           if (cmd.canExecute())
           {
               DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
           }                     
       }
   }

   /**
    *
    * @see AbstractGUIElement#getAttachedControl()
    */
   public Control getAttachedControl() 
   {
      return sourceString;
   }

   /**
    * 
    * @param obj
    * @param isReadOnly
    * 
    * @see AbstractGUIElement#update(SQLObject, boolean)
    */
   public void update(SQLObject obj, boolean isReadOnly) 
   {
      // make sure there is a valid object
      if (sourceString == null  || obj == null)
      {
          return;
      }
      
      m_index = (Index)obj;
      m_readOnly = isReadOnly;
      
      // determine whether XML Pattern is to be enabled
      boolean enableXMLPattern = canSpecifyXMLPattern(m_index);
      
      if (!enableXMLPattern)
      {
          // Returns before loading, so the box keeps its previous text and stays disabled whatever
          // isReadOnly is.
          sourceString.setEnabled(false);
          
          return;
      }
      
      // ok now check if it is viable and load the pattern
      try
      {
          // The getter is found reflectively. A lookup or invoke failure disables the box and
          // clears m_xmlPattern.
          Method xmlPatternMethod = m_index.getClass().getMethod("getXmlPattern", null);

          if (xmlPatternMethod != null)
          { 
              String xmlPattern = (String)xmlPatternMethod.invoke(m_index, null);
              
              // A null pattern is stored as "" so the box always gets a string and change
              // detection can run.
              m_xmlPattern = xmlPattern == null ? "" : xmlPattern;
              
              // set the XML Pattern
              sourceString.setText(m_xmlPattern);
          }
      }
      catch (Exception e)
      {
          m_xmlPattern = null;
          sourceString.setEnabled(false);
          return;
      }
      
      sourceString.setEnabled(!isReadOnly);
   }
   
   /**
    * Determine whether an XML index pattern can be specified.
    * 
    * @param index -- index to be examined
    * 
    * @return whether xml pattern can be specified
    */
   public static boolean canSpecifyXMLPattern(Index index)
   {
       boolean enableXMLIndex = false;
       
       // determine whether XML Pattern is to be enabled
       
       // ok check if the # of parts = 1 and is XML
       EList keylist = index.getMembers();
       if (keylist.size() == 1)
       {
           IndexMember member = (IndexMember)keylist.get(0);
           Column column = member.getColumn();
           
           if (column != null)
           {
               DataType dataType = column.getDataType();
               String dataTypeName = dataType == null ? null : dataType.getName();

               if (dataTypeName != null && dataTypeName.equals("XML"))
               {
                   enableXMLIndex = true;
               }
           }
       }

       return enableXMLIndex;
   }
}
