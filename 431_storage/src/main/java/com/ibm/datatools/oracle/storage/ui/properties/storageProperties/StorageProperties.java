/*
 * Shows the storage settings of an Oracle tablespace, table, materialized view or index as
 * labelled text boxes on a tabbed property sheet, and writes edits back to the model through
 * commands. The settings are initial extent, next extent, minimum and maximum extents, percent
 * increase, freelists and freelist groups. The constructor builds the boxes and routes their
 * commit events to onPropertyChanged. update binds a model object in m_object and its storage
 * object in m_properties, creating a defaulted storage object for tables, materialized views and
 * indexes that lack one, and copies the values into the boxes. An edit is parsed, checked and
 * applied as a set command run by the plugin's command manager, and update is then called again so
 * the boxes show the model's values.
 */
package com.ibm.datatools.oracle.storage.ui.properties.storageProperties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Keeps the bound object and its storage object between calls; update must run before any edit can
 * be written, since onPropertyChanged returns at once while m_object is null.
 */
public class StorageProperties extends AbstractGUIElement {
    
  private static ResourceLoader resourceLoader;

  static {
    // Shared by all instances for label texts and command names.
    resourceLoader = ResourceLoader.INSTANCE;
  }
  
  /**
   * Object last passed to update; each edit handler reads it to find the storage object to change.
   */
  private SQLObject m_object;
  /**
   * Storage object of m_object, cached by update and refreshed by onPropertyChanged; null until
   * one of them finds or creates it.
   */
  private OracleStorageProperties m_properties;
  
  private Text m_initialExtentText;
  private Listener m_initialExtentTextListener;
  
  private Text m_nextExtentText;
  private Listener m_nextExtentListener;

  private Text m_minExtentsText;
  private Listener m_minExtentListener;
  
  private Text m_maxExtentsText;
  private Listener m_maxExtentListener;
  
  private Text m_pctIncreaseText;
  private Listener m_pctIncreaseListener;
  
  private Text m_freelistsText;
  /**
   * Unlike the other labels, the freelist labels are kept as fields because update hides both
   * freelist rows for tablespaces and shows them again for the other types.
   */
  private CLabel m_freelistsLabel;
  private Listener m_freelistsListener;
  
  private Text m_freelistsGroupsText;
  private CLabel m_freelistsGroupsLabel;
  private Listener m_freelistsGroupsListener;

  /**
   * Lays out seven rows in the parent's form layout. Each text box starts 110 pixels from the left
   * edge and stretches to the right edge, each row sits 4 pixels below the previous box, and each
   * label fills the space left of its box, ending 5 pixels before it.
   */
  public StorageProperties(Composite parent, TabbedPropertySheetWidgetFactory factory, Control control)  {
    FormData data = null;
    CLabel label = null;
    
    // Initial Extent
    m_initialExtentText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    // Only the first row is pinned to the top of the parent; every later row hangs below the box
    // before it, so moving a row means changing these top attachments.
    data.top = new FormAttachment(0, 0);
    m_initialExtentText.setLayoutData(data);
    // The listener only forwards to onPropertyChanged, which works out the changed field from the
    // event's widget, so all seven listeners are identical.
    m_initialExtentTextListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    // Only focus loss and Enter (DefaultSelection) are hooked, so a value is committed when the
    // user leaves the box or presses Enter, not on each keystroke.
    m_initialExtentText.addListener(SWT.FocusOut, m_initialExtentTextListener);
    m_initialExtentText.addListener(SWT.DefaultSelection, m_initialExtentTextListener);

    label = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.initial.label"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_initialExtentText, -5);
    // Centres the label vertically on its box instead of aligning the tops.
    data.top = new FormAttachment(m_initialExtentText, 0, SWT.CENTER);
    label.setLayoutData(data);
    
    // Next Extent
    m_nextExtentText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(m_initialExtentText, 4);
    m_nextExtentText.setLayoutData(data);
    m_nextExtentListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    m_nextExtentText.addListener(SWT.FocusOut, m_nextExtentListener);
    m_nextExtentText.addListener(SWT.DefaultSelection, m_nextExtentListener);

    label = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.next.label"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_nextExtentText, -5);
    data.top = new FormAttachment(m_nextExtentText, 0, SWT.CENTER);
    label.setLayoutData(data);
    
    // Min Extents
    m_minExtentsText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(m_nextExtentText, 4);
    m_minExtentsText.setLayoutData(data);
    m_minExtentListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    m_minExtentsText.addListener(SWT.FocusOut, m_minExtentListener);
    m_minExtentsText.addListener(SWT.DefaultSelection, m_minExtentListener);

    label = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.minExtents"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_minExtentsText, -5);
    data.top = new FormAttachment(m_minExtentsText, 0, SWT.CENTER);
    label.setLayoutData(data);

    // Max Extents
    m_maxExtentsText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(m_minExtentsText, 4);
    m_maxExtentsText.setLayoutData(data);
    m_maxExtentListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    m_maxExtentsText.addListener(SWT.FocusOut, m_maxExtentListener);
    m_maxExtentsText.addListener(SWT.DefaultSelection, m_maxExtentListener);
    label = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.maxExtents"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_maxExtentsText, -5);
    data.top = new FormAttachment(m_maxExtentsText, 0, SWT.CENTER);
    label.setLayoutData(data);

    // PCT Increase 
    m_pctIncreaseText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(m_maxExtentsText, 4);
    m_pctIncreaseText.setLayoutData(data);
    m_pctIncreaseListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    m_pctIncreaseText.addListener(SWT.FocusOut, m_pctIncreaseListener);
    m_pctIncreaseText.addListener(SWT.DefaultSelection, m_pctIncreaseListener);

    label = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.pctIncrease"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_pctIncreaseText, -5);
    data.top = new FormAttachment(m_pctIncreaseText, 0, SWT.CENTER);
    label.setLayoutData(data);
    
    // Freelists
    m_freelistsText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(m_pctIncreaseText, 4);
    m_freelistsText.setLayoutData(data);
    m_freelistsListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    m_freelistsText.addListener(SWT.FocusOut, m_freelistsListener);
    m_freelistsText.addListener(SWT.DefaultSelection, m_freelistsListener);

    m_freelistsLabel = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.freeLists"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_freelistsText, -5);
    data.top = new FormAttachment(m_freelistsText, 0, SWT.CENTER);
    m_freelistsLabel.setLayoutData(data);
    
    // Freelist groups
    m_freelistsGroupsText = factory.createText(parent, "");
    data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(m_freelistsText, 4);
    m_freelistsGroupsText.setLayoutData(data);
    m_freelistsGroupsListener = new TextChangeListener() {
      public void changeProperty(Event e) {
        onPropertyChanged(e);
      }
    };
    m_freelistsGroupsText.addListener(SWT.FocusOut, m_freelistsGroupsListener);
    m_freelistsGroupsText.addListener(SWT.DefaultSelection, m_freelistsGroupsListener);
    
    m_freelistsGroupsLabel = factory.createCLabel(parent, resourceLoader.queryString("oracle.storage.ui.properties.storage.freeListGroups"));
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_freelistsGroupsText, -5);
    data.top = new FormAttachment(m_freelistsGroupsText, 0, SWT.CENTER);
    m_freelistsGroupsLabel.setLayoutData(data);

    // Stores this element as data on the grandparent composite so code that holds that composite
    // can reach it.
    parent.getParent().setData(this);
  }
  
  /**
   * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
   */
  @Override
  public void update(SQLObject obj, boolean readonly) {

    // Only the first box is checked; all seven are built together on one parent, so a disposed
    // first box is taken to mean the section is gone and no widget may be written.
    if (m_initialExtentText.isDisposed()) {
      return;
    }
    
    super.update(obj, readonly);
    m_object = obj;

    // Tablespaces show only the five extent rows, and their storage object is read as it is, never
    // created here.
    if (m_object instanceof OracleTablespace) {
      m_properties = ((OracleTablespace)m_object).getProperties();
      m_freelistsText.setVisible(false);
      m_freelistsLabel.setVisible(false);
      m_freelistsGroupsText.setVisible(false);
      m_freelistsGroupsLabel.setVisible(false);
    } else if (m_object instanceof OracleTable) {
      OracleTable table = (OracleTable)m_object;
      m_properties = table.getProperties();
      // A table without a storage object gets a new one filled with defaults and attached through
      // commands, so the boxes show those defaults rather than being cleared.
      if (null == m_properties) {
        ensureStorageProperties();
      }
      m_freelistsText.setVisible(true);
      m_freelistsLabel.setVisible(true);
      m_freelistsGroupsText.setVisible(true);
      m_freelistsGroupsLabel.setVisible(true);
    } else if (m_object instanceof MaterializedView) {
      MaterializedView mv = (MaterializedView)m_object;
      m_properties = mv.getProperties();
      // Same creation path as for tables.
      if (null == m_properties) {
        ensureStorageProperties();
      }
      m_freelistsText.setVisible(true);
      m_freelistsLabel.setVisible(true);
      m_freelistsGroupsText.setVisible(true);
      m_freelistsGroupsLabel.setVisible(true);
    } else if (m_object instanceof OracleIndex) {
      OracleIndex index = (OracleIndex)m_object;
      m_properties = index.getProperties();
      // Same creation path as for tables.
      if (null == m_properties) {
        ensureStorageProperties();
      }
      m_freelistsText.setVisible(true);
      m_freelistsLabel.setVisible(true);
      m_freelistsGroupsText.setVisible(true);
      m_freelistsGroupsLabel.setVisible(true);      
    }
    
    // Values appear as plain decimal integers; a freshly defaulted table shows 65536, 0, 1,
    // 2147483645, 0, 1 and 1 from top to bottom.
    if (null != m_properties) {
      m_initialExtentText.setText(Integer.toString(m_properties.getInitialExtent()));
      m_nextExtentText.setText(Integer.toString(m_properties.getNextExtent()));
      m_minExtentsText.setText(Integer.toString(m_properties.getMinimumExtents()));
      m_maxExtentsText.setText(Integer.toString(m_properties.getMaximumExtents()));
      m_pctIncreaseText.setText(Integer.toString(m_properties.getPCTIncrease()));
      m_freelistsText.setText(Integer.toString(m_properties.getFreelists()));
      m_freelistsGroupsText.setText(Integer.toString(m_properties.getFreelistGroups()));
    } else {
      // Empties the boxes so values from a previously shown object do not remain.
      clearControls();
    }
        
    // Read-only mode makes the boxes non-editable instead of disabling them.
    EnableControls(!readonly);
  }
  
  /**
   * Creates a storage object for m_object when m_properties is null, fills it with defaults and
   * attaches it. Does nothing when no object is bound or when the object's EMF class is not a
   * subtype of the Oracle storage element.
   */
  private void ensureStorageProperties() {
    if (null == m_object) {
      return;
    }
    
    EClass eClass = OracleModelPackage.eINSTANCE.getOracleStorageElement();
    if (false == eClass.isSuperTypeOf(m_object.eClass())) {
      return;
    }

    if (null == m_properties) {
      CompositeCommand cmd = new CompositeCommand("");
      // The model's database definition supplies the factory that builds the new storage object.
      Database db = SQLObjectUtilities.getDatabase(m_object);
      DatabaseDefinition dbDef = getDBDefinition(db);
      DataModelElementFactory factory = dbDef.getDataModelElementFactory();
      m_properties = (OracleStorageProperties)factory.create(OracleModelPackage.eINSTANCE.getOracleStorageProperties());
      // The defaults are applied by their own command before the attach command below runs, so the
      // object is already filled when it joins the model.
      initializeStorageProperties();
      
      // Each branch sets the owner's "properties" feature to the new object. If none matches, the
      // composite runs empty and the new object stays only in m_properties.
      if (OracleModelPackage.eINSTANCE.getOracleTable().isSuperTypeOf(m_object.eClass())) {
        cmd.compose(CommandFactory.INSTANCE.createSetCommand("", (SQLObject)m_object, ((OracleTable)m_object).eClass().getEStructuralFeature("properties"), m_properties));
      } else if (OracleModelPackage.eINSTANCE.getMaterializedView().isSuperTypeOf(m_object.eClass())) {
        cmd.compose(CommandFactory.INSTANCE.createSetCommand("", (SQLObject)m_object, ((MaterializedView)m_object).eClass().getEStructuralFeature("properties"), m_properties));
      } else if (OracleModelPackage.eINSTANCE.getOracleIndex().isSuperTypeOf(m_object.eClass())) {
        cmd.compose(CommandFactory.INSTANCE.createSetCommand("", (SQLObject)m_object, ((OracleIndex)m_object).eClass().getEStructuralFeature("properties"), m_properties));
      }

      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
  }

  /**
   * Sets the seven default values on m_properties through one composite command. Each set uses the
   * same feature and label key as the matching edit in onPropertyChanged.
   */
  private void initializeStorageProperties() {
    CompositeCommand cmd = new CompositeCommand("");
    EStructuralFeature feature = null;
    String label = null;
    
    label = resourceLoader.queryString("oracle.storage.ui.properties.initialExtent_Change");
    feature = m_properties.eClass().getEStructuralFeature("initialExtent");
    // Default initial extent is 64 * 1024 = 65536.
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(64 * 1024)));  // initial extent
    
    label = resourceLoader.queryString("oracle.storage.ui.properties.nextExtent_Change");
    feature = m_properties.eClass().getEStructuralFeature("nextExtent");
    // Next extent and percent increase default to 0, a value onPropertyChanged never writes
    // because it accepts only values above zero.
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(0)));  // next extent
    
    label = resourceLoader.queryString("oracle.storage.ui.properties.minExtents_Change");
    feature = m_properties.eClass().getEStructuralFeature("minimumExtents");
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(1)));  // min extent
    
    label = resourceLoader.queryString("oracle.storage.ui.properties.maxExtents_Change");
    feature = m_properties.eClass().getEStructuralFeature("maximumExtents");
    // Default maximum extents is 0x7FFFFFFD, which is Integer.MAX_VALUE minus 2, or 2147483645.
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(0x7FFFFFFD)));  // max extent
    
    label = resourceLoader.queryString("oracle.storage.ui.properties.pctIncrease_Change");
    feature = m_properties.eClass().getEStructuralFeature("PCTIncrease");
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(0)));  // pct increase
    
    label = resourceLoader.queryString("oracle.storage.ui.properties.freeLists_Change");
    feature = m_properties.eClass().getEStructuralFeature("freelists");
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(1)));  // freelists

    label = resourceLoader.queryString("oracle.storage.ui.properties.freeListGroups_Change");
    feature = m_properties.eClass().getEStructuralFeature("freelistGroups");
    cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(1)));  // freelist groups

    // All seven sets run as one composite on m_properties, which at this point is not yet attached
    // to its owner.
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
  }

  /**
   * Parses the box that raised the event and, if the number is accepted, sets the matching feature
   * of the storage object through a command. The event's widget selects the feature; a widget that
   * is none of the seven leaves the feature null, and nothing is written.
   */
  private void onPropertyChanged(Event e) {
    if (null == m_object) {
      return;
    }

    Control ctl = (Control)e.widget;
    int newValue = -1;
    int oldValue = -1;
    String label = "";
    CompositeCommand cmd = new CompositeCommand("");
    EStructuralFeature feature = null;
    
    // Re-reads the storage object from the model for tablespaces, partitionable tables and
    // indexes; for any other type the value left by the last update is kept.
    if (m_object instanceof OracleTablespace) {
      m_properties = ((OracleTablespace)m_object).getProperties();
    } else if (m_object instanceof OraclePartitionableTable) {
      m_properties = ((OraclePartitionableTable)m_object).getProperties();
    } else if (m_object instanceof OracleIndex) {
      m_properties = ((OracleIndex)m_object).getProperties();
    }
    
    // If the object is still missing, a new storage object without defaults is created. For a
    // table or index the attach command is only composed into cmd, so it runs only together with
    // an accepted value below.
    if (m_properties == null) {
      Database db = SQLObjectUtilities.getDatabase(m_object);
      DatabaseDefinition dbDef = getDBDefinition(db);
      DataModelElementFactory factory = dbDef.getDataModelElementFactory();
      m_properties = (OracleStorageProperties)factory.create(OracleModelPackage.eINSTANCE.getOracleStorageProperties());
      if (m_object instanceof OracleTable) {
        cmd.compose(CommandFactory.INSTANCE.createSetCommand("", (SQLObject)m_object, ((OracleTable)m_object).eClass().getEStructuralFeature("properties"), m_properties));
      } else if (m_object instanceof OracleIndex) {
        cmd.compose(CommandFactory.INSTANCE.createSetCommand("", (SQLObject)m_object, ((OracleIndex)m_object).eClass().getEStructuralFeature("properties"), m_properties));
      }
    }
    
    if (m_properties != null) {

      // A box that holds no valid integer makes parseInt throw, and the exception is swallowed.
      // newValue then stays -1 and feature stays null, so for example "abc" in next extent leaves
      // the model unchanged.
      try {
        if (ctl.equals(m_initialExtentText)) {
          newValue = Integer.parseInt(m_initialExtentText.getText());
          if (null != m_properties) {
            oldValue = m_properties.getInitialExtent();
          }
          feature = m_properties.eClass().getEStructuralFeature("initialExtent");
          label = resourceLoader.queryString("oracle.storage.ui.properties.initialExtent_Change");
        } else if (ctl.equals(m_nextExtentText)) {
          newValue = Integer.parseInt(m_nextExtentText.getText());
          oldValue = m_properties.getNextExtent();
          feature = m_properties.eClass().getEStructuralFeature("nextExtent");
          label = resourceLoader.queryString("oracle.storage.ui.properties.nextExtent_Change");
        } else if (ctl.equals(m_minExtentsText)) {
          newValue = Integer.parseInt(m_minExtentsText.getText());
          oldValue = m_properties.getMinimumExtents();
          feature = m_properties.eClass().getEStructuralFeature("minimumExtents");
          label = resourceLoader.queryString("oracle.storage.ui.properties.minExtents_Change");
        } else if (ctl.equals(m_maxExtentsText)) {
          newValue = Integer.parseInt(m_maxExtentsText.getText());
          oldValue = m_properties.getMaximumExtents();
          feature = m_properties.eClass().getEStructuralFeature("maximumExtents");
          label = resourceLoader.queryString("oracle.storage.ui.properties.maxExtents_Change");
        } else if (ctl.equals(m_pctIncreaseText)) {
          newValue = Integer.parseInt(m_pctIncreaseText.getText());
          // Percent increase must lie in 0..100; anything outside, such as 150, becomes -1 and is
          // rejected by the check below.
          if (newValue < 0 || newValue > 100) {
          	newValue = -1;
          }
          oldValue = m_properties.getPCTIncrease();
          feature = m_properties.eClass().getEStructuralFeature("PCTIncrease");
          label = resourceLoader.queryString("oracle.storage.ui.properties.pctIncrease_Change");
        } else if (ctl.equals(m_freelistsText)) {
          newValue = Integer.parseInt(m_freelistsText.getText());
          oldValue = m_properties.getFreelists();
          feature = m_properties.eClass().getEStructuralFeature("freelists");
          label = resourceLoader.queryString("oracle.storage.ui.properties.freeLists_Change");
        } else if (ctl.equals(m_freelistsGroupsText)) {
          newValue = Integer.parseInt(m_freelistsGroupsText.getText());
          oldValue = m_properties.getFreelistGroups();
          feature = m_properties.eClass().getEStructuralFeature("freelistGroups");
          label = resourceLoader.queryString("oracle.storage.ui.properties.freeListGroups_Change");
        }
      } catch (Exception exc) {
      }
      
      // Writes only when the value changed, is positive and a feature was found, so 0 is refused
      // for every field, including a percent increase of 0 that passed the range check. With
      // stored minimum extents 1, typing "5" runs one set command to 5, while "1" or "0" runs
      // none. The update call after this block runs either way, so a rejected entry is replaced by
      // the stored value.
      if (oldValue != newValue && newValue > 0 && null != feature) {
        cmd.compose( CommandFactory.INSTANCE.createSetCommand( label, m_properties, feature, new Integer(newValue)));
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      }

      // Updating the GUI
      update(m_object, m_readOnly);
    }
  }
  
  /**
   * Toggles editability, not enablement, so read-only boxes stay readable and selectable; the
   * freelist boxes are set as well, even while hidden.
   */
  public void EnableControls(boolean enabled) {
    m_freelistsGroupsText.setEditable(enabled);
    m_freelistsText.setEditable(enabled);
    m_initialExtentText.setEditable(enabled);
    m_maxExtentsText.setEditable(enabled);
    m_minExtentsText.setEditable(enabled);
    m_pctIncreaseText.setEditable(enabled);
    m_nextExtentText.setEditable(enabled);
  }
  
  /**
   * Empties all seven boxes, hidden freelist boxes included; update calls it when the bound object
   * has no storage object.
   */
  public void clearControls() {
    m_freelistsGroupsText.setText("");
    m_freelistsText.setText("");
    m_initialExtentText.setText("");
    m_maxExtentsText.setText("");
    m_minExtentsText.setText("");
    m_pctIncreaseText.setText("");
    m_nextExtentText.setText("");
  }
}
