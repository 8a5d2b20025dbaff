/*
 * Fills the cells of a tree of accelerated schemas and tables, one column per nested provider
 * class, on top of an abstract base that holds shared formatters and per-column helper methods.
 * Each nested class's update calls the superclass update first. It then branches on the cell
 * element: AcceleratedTable, AcceleratedSchema, or anything else, which goes to updateUnknown.
 * States still in progress get an hourglass image and mBlinker's tick string, and updateBlinker
 * receives a flag computed from the row's y position against maxy; settled states pass false. The
 * key-text helpers are public and static, needing only a table or specification and a cell.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.isaomodel2.TArchiveSynchronizationStatus;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TReplicationDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.NumberFormat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

public abstract class AcceleratedTablesLabelProvider extends AcceleratedTablesLabelProviderForVirtualAccelerator
{
  /**
   * Pattern "#0.000" keeps at least one integer digit and exactly three decimals, so 1.5 becomes
   * "1.500" and 0.12345 becomes "0.123".
   */
  protected DecimalFormat form;
  /**
   * Short date plus short time; used for the last-load timestamp and the replication capture
   * point, both turned into a java.util.Date first.
   */
  protected DateFormat dateFormat;
  /**
   * Static, so one integer formatter is shared by every provider instance and nested class; it
   * prints whole numbers with locale grouping, e.g. 1234567 as "1,234,567" in an English locale.
   */
  protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
  private static final String COPYRIGHT =  "*************************************************************\n" + //$NON-NLS-1$
  "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
  "5697-DA7\n" + //$NON-NLS-1$
  "(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
  "Contract with IBM Corporation\n" + //$NON-NLS-1$
  "*************************************************************"; //$NON-NLS-1$

  
  /**
   * Passes the viewer and progress thread to the superclass, then builds the per-instance decimal
   * and date formatters.
   */
  public AcceleratedTablesLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
  {
    super(treeViewer, thread);
    
    this.form = new DecimalFormat("#0.000"); //$NON-NLS-1$
    this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
  }
  
  /**
   * Schema rows are drawn bold; only a size strictly above zero is formatted, while zero, negative
   * or NaN sizes show "-".
   */
  protected void updateSchemaSize(ViewerCell cell, AcceleratedSchema schema)
  {
    setBoldFont(cell);
    double size = schema.getAcceleratedCompressedSizeInBytes();
    
    if (size > 0)
    {
      cell.setText(ByteFormat.format(size));
    }
    else
    {
      cell.setText("-"); //$NON-NLS-1$
    }
  }
  
  /**
   * A schema has no row total in this column, so it always shows a bold "-".
   */
  protected void updateSchemaRows(ViewerCell cell, AcceleratedSchema schema)
  {
    setBoldFont(cell);
    cell.setText("-"); //$NON-NLS-1$
  }
  
  /**
   * Fills the message with the loaded-table count first and the child count second, e.g. 3 loaded
   * of 12 children binds "3" and "12".
   */
  protected void updateSchemaLoadedTables(ViewerCell cell, AcceleratedSchema schema)
  {
    setBoldFont(cell);
    cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_numLoadedTables, numberFormat.format(schema.getNumberOfLoadedTables()), numberFormat.format(schema.getNumChildren())));
  }
  
  /**
   * Chooses text, image and blinker state from the table's load status; every named case returns
   * after setting the text. A null status throws NullPointerException at the switch, so callers
   * need a non-null status.
   */
  protected void updateTableLastLoadColumn(AcceleratedTable table, ViewerCell cell)
  {
    TTableLoadStatus loadStatus = table.getLoadStatus();
    
    switch (loadStatus)
    {
      case CREATING:
        // Creating shows a different message for accelerator-only tables, and no image.
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        if (table.isAcceleratorOnlyTable())
        {
          cell.setText(Messages.Creating_AOT);
        }
        else
        {
          cell.setText(Messages.AcceleratedTablesLabelProvider_Creating);
        }
        return;
        
      case INITIAL_LOAD_PENDING:
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        cell.setText(Messages.AcceleratedTablesLabelProvider_InitialLoadPending);
        return;
        
      case INITIAL_LOAD_IN_PROGRESS:
      {
        cell.setImage(getHourGlassImage());
        // only animate rows that are currently visible
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, cell.getViewerRow().getBounds().y < maxy);
        // Fractions are dropped by toBigInteger before formatting, e.g. 1234.9 rows prints as
        // "1,234"; the value must be non-null in this state.
        BigDecimal rowsLoaded = table.getRowsLoadedByCurrentTask();
        cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_InitialLoadInProgress, numberFormat.format(rowsLoaded.toBigInteger()), mBlinker.getTickString()));
        return;
      }
        
      // These three states all show the last load time rather than progress, since no load task is
      // running.
      case LOADED:
      case REPLICATION_IN_PROGRESS:
      case SCHEMA_MODIFICATION_IN_PROGRESS:
      {
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        // The chain needs table information and statistics to be present; only the timestamp
        // itself may be null.
        XMLGregorianCalendar lastLoad = table.getTableInformation().getStatistics().getLastLoadTimestamp();
        if (lastLoad != null)
        {
          cell.setText(dateFormat.format(lastLoad.toGregorianCalendar().getTime()));
        }
        else
        {
          cell.setText(Messages.AcceleratedTablesLabelProvider_N_A);
        }
        // The accelerator-only prefix is added after the text is set, so it applies to both the
        // date and the N/A text.
        if (table.isAcceleratorOnlyTable())
        {
          cell.setText(Messages.AOT_ + cell.getText());
        }
        return;
      }
        
      case LOAD_IN_PROGRESS:
      {
        // Same visibility rule as the initial load, but with the loading message; the
        // accelerator-only prefix is added after binding.
        cell.setImage(getHourGlassImage());
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, cell.getViewerRow().getBounds().y < maxy);
        BigDecimal rowsLoaded = table.getRowsLoadedByCurrentTask();
        cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_Loading, numberFormat.format(rowsLoaded.toBigInteger()), mBlinker.getTickString()));
        if (table.isAcceleratorOnlyTable())
        {
          cell.setText(Messages.AOT_ + cell.getText());
        }
        return;
      }
        
      case ARCHIVING_IN_PROGRESS:
        // Archiving shows only the tick string, with no row count.
        cell.setImage(getHourGlassImage());
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, cell.getViewerRow().getBounds().y < maxy);
        cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_LastLoadColumnArchivingInProgress, mBlinker.getTickString()));
        return;
        
      case ERROR:
        // Error is the only load state here that shows the error icon.
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(getErrorIcon());
        cell.setText(Messages.AcceleratedTablesLabelProvider_Error);
        return;
        
      case OPERATIONAL:
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        if (table.isAcceleratorOnlyTable())
        {
          cell.setText(Messages.AOT_ready);
        }
        else
        {
          cell.setText(Messages.AcceleratedTablesLabelProvider_Operational);
        }
        return;
        
      // These two states stop the blinker and clear the image before setting the text.
      case FEDERATED_TABLE_OPERATIONAL:
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        cell.setText(Messages.AcceleratedTablesLabelProvider_FederatedTableOperational);
        return;
        
      case SELECT_PERMISSION_REVOKED:
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        cell.setText(Messages.AcceleratedTablesLabelProvider_SelectPermissionsRevoked);
        return;
        
      case UNKNOWN:
        updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_LOAD_STATUS, false);
        cell.setImage(null);
        cell.setText(Messages.AcceleratedTablesLabelProvider_Unkown);
        return;
        
      // The fallback prints the enum name and leaves the image and blinker as they were.
      default:
        cell.setText(loadStatus.toString());
        return;
    }
  }
  
  /**
   * While keys are being altered the cell animates like a load; otherwise the blinker is stopped
   * and the key text is drawn with the warning icon as the candidate image.
   */
  protected void updateTableDistributionKeyColumn(AcceleratedTable table, ViewerCell cell)
  {
    if (table.isAlteringKeys())
    {
      cell.setImage(getHourGlassImage());
      updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_KEY_STATUS, cell.getViewerRow().getBounds().y < maxy);
      cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_AlteringKeys, mBlinker.getTickString()));
      return;
    }
    
    updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_KEY_STATUS, false);
    cell.setImage(null);
    setDistributionKeyTextAndIcon(table, cell, getWarningIcon());
  }
  
  /**
   * The given image appears only for a big table with random distribution; any other table gets no
   * image. The text always comes from the table specification.
   */
  public static void setDistributionKeyTextAndIcon(AcceleratedTable table, ViewerCell cell, Image image)
  {
    if (table.isBigTableWithRandomDistribution())
    {
      cell.setImage(image);
    }
    else
    {
      cell.setImage(null);
    }
    setDistributionKeyText(table.getTableSpec(), cell);
  }
  
  /**
   * Joins distribution key column names with commas and no spaces, e.g. columns A, B, C give
   * "A,B,C"; a random distribution shows the Random message instead, and an empty key list gives
   * empty text.
   */
  public static void setDistributionKeyText(TTableSpecification specification, ViewerCell cell)
  {
    StringBuilder builder = new StringBuilder();
    
    if (!AcceleratedTable.hasRandomDistribution(specification))
    {
      for (Iterator iterator = specification.getDistributionKey().getColumn().iterator(); iterator.hasNext();)
      {
        // The raw iterator is cast element by element, so every entry must be a TColumnReference
        // or a ClassCastException follows.
        TColumnReference column = (TColumnReference) iterator.next();
        builder.append(column.getName()).append(","); //$NON-NLS-1$
      }
      // drop the trailing separator
      if (builder.length() > 0)
      {
        builder.delete(builder.length() - 1, builder.length());
      }
    }
    else
    {
      builder.append(Messages.AcceleratedTablesLabelProvider_Random);
    }
    cell.setText(builder.toString());
  }
  
  /**
   * Follows the distribution key column's altering-keys logic, but the settled text carries no
   * icon.
   */
  protected void updateTableOrganizingKeysColumn(AcceleratedTable table, ViewerCell cell)
  {
    if (table.isAlteringKeys())
    {
      cell.setImage(getHourGlassImage());
      updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_KEY_STATUS, cell.getViewerRow().getBounds().y < maxy);
      cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_AlteringKeys, mBlinker.getTickString()));
      return;
    }
    
    updateBlinker(table, UpdateLabelProgressThread.Property.TABLE_KEY_STATUS, false);
    cell.setImage(null);
    setOrganizingKeyText(table.getTableSpec(), cell);
  }
  
  /**
   * Same comma join as the distribution key, e.g. X and Y give "X,Y"; a table without an
   * organizing key gets empty text.
   */
  public static void setOrganizingKeyText(TTableSpecification specification, ViewerCell cell)
  {
    StringBuilder builder = new StringBuilder();
    
    if (AcceleratedTable.hasOrganizingKey(specification))
    {
      for (Iterator iterator = specification.getOrganizingKey().iterator(); iterator.hasNext();)
      {
        TColumnReference column = (TColumnReference) iterator.next();
        builder.append(column.getName()).append(","); //$NON-NLS-1$
      }
      // drop the trailing separator
      if (builder.length() > 0)
      {
        builder.delete(builder.length() - 1, builder.length());
      }
    }
    else
    {
      builder.append(""); //$NON-NLS-1$
    }
    cell.setText(builder.toString());
  }
  
  /**
   * Size column: tables show compressed size with megabytes as the smallest unit, schemas defer to
   * updateSchemaSize.
   */
  public static class SizeLabelProvider extends AcceleratedTablesLabelProvider
  {
    public SizeLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }
    
    public void update(ViewerCell cell)
    {
      super.update(cell);
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable table = (AcceleratedTable) obj;
        double size = table.getAcceleratedCompressedSizeInBytes();
        
        // compareTo returns 1 only when rows exceed zero, so a table with size 0 but 10 rows still
        // prints a formatted zero size, while 0 bytes and 0 or unknown rows print "-".
        if (size > 0 || ( table.getNumRows() != null && table.getNumRows().compareTo(BigInteger.ZERO) == 1))
        {
          String str = ByteFormat.formatWithSmallestUnitMB(size);
          cell.setText(str);
        }
        else
        {
          cell.setText("-"); //$NON-NLS-1$
        }
      }
      else if (obj instanceof AcceleratedSchema)
      {
          updateSchemaSize(cell, (AcceleratedSchema)obj);
      }
      else
      {
        updateUnknown(cell);
      }
    }
  }
  
  /**
   * Rows column: tables show their row count, schemas always show "-" via updateSchemaRows.
   */
  public static class RowsLabelProvider extends AcceleratedTablesLabelProvider
  {
    public RowsLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }
    
    public void update(ViewerCell cell)
    {
      super.update(cell);
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable table = (AcceleratedTable) obj;
        BigInteger tableRows = table.getNumRows() != null ? table.getNumRows() : null;
        
        // Only a positive count is formatted, e.g. 5000 prints "5,000"; zero, negative or null
        // counts show "-".
        if (tableRows != null && tableRows.compareTo(BigInteger.ZERO) == 1)
        {
          cell.setText(AcceleratedTablesLabelProvider.numberFormat.format(tableRows));
        }
        else
        {
          cell.setText("-"); //$NON-NLS-1$
        }
      }
      else if (obj instanceof AcceleratedSchema)
      {
          updateSchemaRows(cell, (AcceleratedSchema)obj);
      }
      else
      {
        updateUnknown(cell);
      }
    }
  }
  
  /**
   * Last-load column: tables go through the load status switch, schemas show loaded tables out of
   * all children.
   */
  public static class LastLoadLabelProvider extends AcceleratedTablesLabelProvider
  {
    public LastLoadLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }
    
    public void update(ViewerCell cell)
    {
      super.update(cell);
      
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable table = (AcceleratedTable) obj;
      updateTableLastLoadColumn(table, cell);        
      }
      else if (obj instanceof AcceleratedSchema)
      {
          updateSchemaLoadedTables(cell, (AcceleratedSchema)obj);
      }
      else
      {
        updateUnknown(cell);
      }
    }
    
    /**
     * The tooltip is the table's load status string; non-table items and a null string both yield
     * null.
     */
    public String getToolTipText(Object item)
    {
      if (item instanceof AcceleratedTable)
      {
        String tooltip = ((AcceleratedTable)item).getLoadStatusString();
        if ( tooltip != null)
          return tooltip;
      }
      return null;
    }

  }
  
  /**
   * Organizing keys column: tables show their organizing key text or altering progress, schemas a
   * plain "-".
   */
  public static class OrganizingKeysLabelProvider extends AcceleratedTablesLabelProvider
  {
    public OrganizingKeysLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }
    
    public void update(ViewerCell cell)
    {
      super.update(cell);
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable table = (AcceleratedTable) obj;
        
        updateTableOrganizingKeysColumn(table, cell);
      }
      else if (obj instanceof AcceleratedSchema)
      {
        cell.setText("-"); //$NON-NLS-1$
      }
      else
      {
        updateUnknown(cell);
      }
    }
    
  }

  /**
   * Organized column: shows the organized percentage for big organized tables only.
   */
  public static class OrganizedLabelProvider extends AcceleratedTablesLabelProvider
  {
    public OrganizedLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }
    
    public void update(ViewerCell cell)
    {
      super.update(cell);
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable table = (AcceleratedTable) obj;
        
        if (table.isBigOrganizedTable())
        {
          double percent = table.getPercentOrganized();
          // Double.toString does no rounding, so 87.5 shows as "87.5 %" and 100 as "100.0 %".
          String per = Double.toString(percent);
          cell.setText(NLS.bind("{0} %", //$NON-NLS-1$
                                per));
        }
        else
          cell.setText(""); //$NON-NLS-1$
      }
      else if (obj instanceof AcceleratedSchema)
      {
        cell.setText("-"); //$NON-NLS-1$
      }
      else
      {
        updateUnknown(cell);
      }
    }
    
  }
  

  /**
   * Replication column: tables show the capture point, an enabled or disabled state, or the
   * replication details text; schemas show how many children have replication enabled.
   */
  public static class ReplicationLabelProvider extends AcceleratedTablesLabelProvider
  {
    public ReplicationLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }
    
    /**
     * A tooltip is given only for a replication-enabled table whose details are present; it uses
     * the details' NLS description.
     */
    public String getToolTipText(Object item)
    {
      if (item instanceof AcceleratedTable)
      {
        AcceleratedTable acceleratedTable = (AcceleratedTable)item;
        if (acceleratedTable.isReplicationEnabled())
        {
          TReplicationDetails details = acceleratedTable.getReplicationDetails();
          if (details == null)
          {              
            return null;
          }
          return details.getNlsDescription();
        }
      }
      return null;
    }

    
    public void update(ViewerCell cell)
    {
      super.update(cell);
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable acceleratedTable = (AcceleratedTable) obj;

        if (acceleratedTable.isReplicationEnabled())
        {          
          TReplicationDetails details = acceleratedTable.getReplicationDetails();

          // Missing details are treated like ACTIVE: the cell shows the capture point time, or the
          // Enabled message when no capture point is recorded, and never an image.
          if (details == null || details == TReplicationDetails.ACTIVE)
          {
            XMLGregorianCalendar capturepoint = acceleratedTable.getTableInformation().getStatistics().getCapturePointTimestamp();
            
            if(capturepoint != null)
            {
              String lastUpdated = dateFormat.format(capturepoint.toGregorianCalendar().getTime());
              cell.setText(lastUpdated);

            }
            else
            {
              cell.setText(Messages.Enabled);
            }

            cell.setImage(null);
          }
          else
          {
            // Any other details value shows its own NLS text; only SUSPENDED, ERROR and
            // UNAVAILABLE also get the error icon.
            cell.setText(details.getNlsString());

            if (details == TReplicationDetails.SUSPENDED || details == TReplicationDetails.ERROR || details == TReplicationDetails.UNAVAILABLE)  
            {
              cell.setImage(getErrorIcon());
            }
            else
            {
              cell.setImage(null);                
            }
          }
        }
        else
        {            
          cell.setText(Messages.Disabled);
          cell.setImage(null);
        }
      }
      else if (obj instanceof AcceleratedSchema)
      {

        AcceleratedSchema schema = (AcceleratedSchema) obj;
        setBoldFont(cell);
        // Binds enabled-table count then child count, e.g. 2 of 7 binds "2" and "7", in bold.
        cell.setText(NLS.bind(Messages.x_of_y, numberFormat.format(schema.getNumberOfTablesWithReplicationEnabled()), numberFormat.format(schema.getNumChildren())));
      }
      else
      {
        updateUnknown(cell);
      }
    }
  }
  
  /**
   * Archiving column: tables show archived size, archiving progress, or "-", with an error icon
   * for archive problems; schemas show archived tables out of all children.
   */
  public static class ArchivingLabelProvider extends AcceleratedTablesLabelProvider
  {    
    public ArchivingLabelProvider(TreeViewer treeViewer, UpdateLabelProgressThread thread, DatabaseCache cachedinfo)
    {
      super(treeViewer, thread, cachedinfo);
    }

    public void update(ViewerCell cell)
    {
      super.update(cell);
      
      Object obj = cell.getElement();
      
      if (obj instanceof AcceleratedTable)
      {
        AcceleratedTable table = (AcceleratedTable) obj;
        
        // During archiving only the tick text is set and the method returns early, so the image is
        // not touched and the archive problem check is skipped.
        if (table.getLoadStatus() == TTableLoadStatus.ARCHIVING_IN_PROGRESS)
        {
          cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_ArchivingColumnProgress, mBlinker.getTickString()));
          return;
        }
        
        // Text and image are chosen independently: an archived table with a detected problem shows
        // its size together with the error icon.
        if (table.isArchived())
        {
          cell.setText(ByteFormat.formatWithSmallestUnitMB(table.getArchivedSizeInBytes()));      
        }
        else
        {
          cell.setText("-"); //$NON-NLS-1$
        }
          
        if (table.isArchiveProblemDetected())
        {
          cell.setImage(getErrorIcon());
        }
        else
        {
          cell.setImage(null);
        }
      }
      else if (obj instanceof AcceleratedSchema)
      {
          // Bold count of archived tables out of all children, e.g. 4 and 10 bind "4" and "10".
          AcceleratedSchema schema = (AcceleratedSchema)obj;
          setBoldFont(cell);
          cell.setText(NLS.bind(Messages.AcceleratedTablesLabelProvider_ArchivingColumnForSchema, numberFormat.format(schema.getNumberOfTablesArchived()), numberFormat.format(schema.getNumChildren())));      
      }
      else
      {
        updateUnknown(cell);
      }
    }
    
    
    /**
     * Checks run in order: a detected archive problem outside archiving wins, then a
     * restored-on-another-accelerator synchronization status; anything else, including non-table
     * items, gives null.
     */
    public static String getToolTipTextStatic(Object item)
    {
      if (item instanceof AcceleratedTable && ((AcceleratedTable)item).getLoadStatus() != TTableLoadStatus.ARCHIVING_IN_PROGRESS  
          && ((AcceleratedTable)item).isArchiveProblemDetected())
      {
        return Messages.AcceleratedTablesLabelProvider_Storage_saver_problem_detected;
      }
      else if(item instanceof AcceleratedTable && ((AcceleratedTable)item).getTableInformation().getStatus().getArchiveSynchronizationStatus() == TArchiveSynchronizationStatus.RESTORED_ON_ANOTHER_ACCELERATOR)
      {
    	  return Messages.AcceleratedTablesLabelProvider_Restored_on_another_accel_problem;
      }
      else
      {
        return null;
      }
    }


    /**
     * Delegates to the static form so the same tooltip text is available without an instance.
     */
    public String getToolTipText(Object item)
    {
      return getToolTipTextStatic(item);
    }


    public int getToolTipStyle(Object item)
    {
      return -1;
    }
  }
  
}
