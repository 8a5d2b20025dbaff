/*
 * Builds a DB2 LUW ALTER TABLESPACE statement from a comparison in which the right tablespace is
 * the target state and the left one is the current state. For a database-managed target it first
 * splits containers by name into added, dropped and shared sets, and emits ADD, DROP and RESIZE
 * clauses. Then, for any tablespace, it appends one clause for each attribute that differs:
 * autoresize, maximum size, prefetch size, overhead, transfer rate, file system caching, dropped
 * table recovery and buffer pool. The key provider from the plugin activator matches shared
 * containers and buffer pools across the two models. When nothing differs, only the ALTER
 * TABLESPACE header and name come back.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.util.CMEModelPrimitives;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class for building ALTER TABLESPACE command (LUW)
 */

public class LuwAlterTablespaceTmpl implements CommandTmpl
{

  protected static String nl;

  /**
   * Sets the static nl only while the constructor runs, so the NL field captures it, then resets
   * it. The synchronized keyword keeps concurrent callers from mixing separators.
   */
  public static synchronized LuwAlterTablespaceTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterTablespaceTmpl result = new LuwAlterTablespaceTmpl();
    nl = null;
    return result;
  }

  /**
   * Uses the system line separator when no separator was passed to create.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  protected final String TEXT_1 = "ALTER TABLESPACE ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "ADD (";
  protected final String TEXT_4 = " '";
  protected final String TEXT_5 = "' ";
  protected final String TEXT_6 = ", ";
  protected final String TEXT_7 = ") ";
  protected final String TEXT_8 = "DROP (";
  protected final String TEXT_9 = "'";
  protected final String TEXT_10 = "'";
  protected final String TEXT_11 = ", ";
  protected final String TEXT_12 = ") ";
  protected final String TEXT_13 = "RESIZE (";
  protected final String TEXT_14 = ",";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = " '";
  protected final String TEXT_17 = "' ";
  protected final String TEXT_18 = " ) ";
  protected final String TEXT_19 = "AUTORESIZE NO ";
  protected final String TEXT_20 = " AUTORESIZE YES INCREASESIZE ";
  protected final String TEXT_21 = " ";
  protected final String TEXT_22 = " MAXSIZE  ";
  protected final String TEXT_23 = " ";
  protected final String TEXT_24 = "PREFETCHSIZE ";
  protected final String TEXT_25 = " ";
  protected final String TEXT_26 = "AUTOMATIC ";
  protected final String TEXT_27 = "OVERHEAD ";
  protected final String TEXT_28 = " ";
  protected final String TEXT_29 = "TRANSFERRATE ";
  protected final String TEXT_30 = " ";
  protected final String TEXT_31 = " FILE SYSTEM CACHING ";
  protected final String TEXT_32 = " NO FILE SYSTEM CACHING ";
  protected final String TEXT_33 = "DROPPED TABLE RECOVERY ";
  protected final String TEXT_34 = "ON ";
  protected final String TEXT_35 = "OFF ";
  protected final String TEXT_36 = "BUFFERPOOL ";
  protected final String TEXT_37 = " ";

  /**
   * Returns the copyright string for this code.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 " + "\u00A9" //$NON-NLS-1$
      + " Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  /**
   * Generate produces the output.
   * 
   * @param argument an Object[] holding the CompareItemWrapper for the tablespace and the PKeyMap
   */
  @Override
  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    // The order differs from the drop column template: index 0 is the compare item and index 1 the
    // key map.
    Object[] aryArgs = (Object[])argument;
    CompareItemWrapper ciw = (CompareItemWrapper)aryArgs[0];
    PKeyMap cmeModelToPKeys = (PKeyMap)aryArgs[1];
    LUWTableSpace localTS = (LUWTableSpace)ciw.getLeft();
    LUWTableSpace compareTS = (LUWTableSpace)ciw.getRight();
    // Only the target side decides whether this is DMS. A non-DMS target skips the whole container
    // section and goes straight to the attribute checks.
    boolean isDMS = ManagementType.DATABASE_MANAGED_LITERAL.equals(compareTS.getManagementType());

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(compareTS.getName()));
    stringBuffer.append(TEXT_2);

    // get the pkey provider
    PKeyProvider provider = Activator.getDefault().getPKeyProvider();

    if (isDMS)
    {
      // The model lists are copied into working lists, so removing matched entries below leaves
      // the model untouched.
      @SuppressWarnings("unchecked")
      List<LUWDatabaseContainer> newContainers = new ArrayList<LUWDatabaseContainer>();

      @SuppressWarnings("unchecked")
      List<LUWDatabaseContainer> commonContainers = new ArrayList<LUWDatabaseContainer>();
      Iterator itr = compareTS.getContainers().iterator();
      while (itr.hasNext())
      {
        LUWDatabaseContainer newCont = (LUWDatabaseContainer)itr.next();
        newContainers.add(newCont);
      } // while there are containers to process in the source model

      @SuppressWarnings("unchecked")
      List<LUWDatabaseContainer> dropContainers = new ArrayList<LUWDatabaseContainer>();
      itr = localTS.getContainers().iterator();
      while (itr.hasNext())
      {
        LUWDatabaseContainer dropCont = (LUWDatabaseContainer)itr.next();
        dropContainers.add(dropCont);
      } // while there are containers to process in the compare model

      // A target container whose name equals a current container's name moves to the shared set
      // and leaves both working lists. For example, target c1 and c2 against current c2 and c3
      // gives ADD c1, DROP c3 and shared c2. Target containers with a null name are never matched,
      // so they stay in the added set.
      Iterator newItr = newContainers.iterator();
      while (newItr.hasNext())
      {
        LUWDatabaseContainer newCont = (LUWDatabaseContainer)newItr.next();
        if (newCont.getName() != null)
        {
          String newId = newCont.getName();
          Iterator dropItr = dropContainers.iterator();
          while (dropItr.hasNext())
          {
            LUWDatabaseContainer dropCont = (LUWDatabaseContainer)dropItr.next();
            if (newId.equals(dropCont.getName()))
            { // if we have a match, container must be in both sets, so remove from each set
              commonContainers.add(newCont);
              newItr.remove();
              dropItr.remove();
            } // if we have a match
          } // while there are containers to process in the compare model
        } // if the source container has a name
      } // while there are containers to process in the source model

      // Each added entry is its container type, the quoted name and the size in pages.
      if (newContainers.size() > 0)
      {
        stringBuffer.append(TEXT_3);

        itr = newContainers.iterator();
        while (itr.hasNext())
        {
          LUWDatabaseContainer cnt = (LUWDatabaseContainer)itr.next();
          if (isDMS)
          {
            stringBuffer.append(cnt.getContainerType());
          }
          stringBuffer.append(TEXT_4);
          stringBuffer.append(cnt.getName());
          stringBuffer.append(TEXT_5);
          if (isDMS)
          {
            stringBuffer.append(cnt.getSizeInPages());
          }

          // Writes the comma only between entries, so the list never ends with a separator.
          if (itr.hasNext())
          {
            stringBuffer.append(TEXT_6);
          }
        }
        stringBuffer.append(TEXT_7);
      }

      // Dropped entries carry only the type and the quoted name, with no size.
      if (dropContainers.size() > 0)
      {
        stringBuffer.append(TEXT_8);

        itr = dropContainers.iterator();
        while (itr.hasNext())
        {
          LUWDatabaseContainer cnt = (LUWDatabaseContainer)itr.next();
          if (isDMS)
          {
            stringBuffer.append(cnt.getContainerType());
          }
          stringBuffer.append(TEXT_9);
          stringBuffer.append(cnt.getName());
          stringBuffer.append(TEXT_10);
          if (itr.hasNext())
          {
            stringBuffer.append(TEXT_11);
          }
        }
        stringBuffer.append(TEXT_12);
      }

      // flag stays true until the first resize entry. That entry opens the RESIZE list, and each
      // later entry is prefixed with a comma.
      boolean flag = true;
      itr = commonContainers.iterator();
      while (itr.hasNext())
      {
        LUWDatabaseContainer compareCont = (LUWDatabaseContainer)itr.next();
        // Finds the current counterpart by taking the key of the target container and looking it
        // up in the current tablespace. If either side is missing, the container gets no resize
        // entry.
        LUWDatabaseContainer localCont = (LUWDatabaseContainer)provider.find(provider.identify(compareCont), localTS);

        if(compareCont != null && localCont != null)
        {
          // A resize is emitted when the target page count is positive and differs, or when the
          // plain size differs. Target 500 pages against current 250 writes 500. A target of 0
          // pages with a changed size writes the size followed by its unit.
          if (((compareCont.getSizeInPages() > 0) && (compareCont.getSizeInPages() != localCont.getSizeInPages())) 
            || compareCont.getSize() != localCont.getSize()) 
          {
            if (flag)
            {
              stringBuffer.append(TEXT_13);
              flag = false;
            }
            else
            {
              stringBuffer.append(TEXT_14);
            }

            stringBuffer.append(TEXT_15);
            stringBuffer.append(compareCont.getContainerType());
            stringBuffer.append(TEXT_16);
            stringBuffer.append(compareCont.getName());
            stringBuffer.append(TEXT_17);
            if ((compareCont.getSizeInPages() > 0) && (compareCont.getSizeInPages() != localCont.getSizeInPages()))
            {
              stringBuffer.append(compareCont.getSizeInPages());
            }
            else
            {
              stringBuffer.append(compareCont.getSize());
              stringBuffer.append(compareCont.getSizeUnits());
            }
          }
        }
        
      }
      // if we opened a paren to add container stuff, close that paren off
      if (!flag)
      {
        // Closes the RESIZE list only if at least one entry opened it.
        stringBuffer.append(TEXT_18);
      }
    }

    // check autoresize, only reported if the increase size is different
    if (localTS.getIncreaseSize() != compareTS.getIncreaseSize())
    {
      // An increase size of zero on the target turns autoresize off. Any other value, such as 10,
      // turns it on with that increase and its unit.
      if (compareTS.getIncreaseSize() == 0)
      {
        stringBuffer.append(TEXT_19);
      }
      else
      {
        stringBuffer.append(TEXT_20);
        stringBuffer.append(compareTS.getIncreaseSize());
        stringBuffer.append(compareTS.getIncreaseSizeUnit());
        stringBuffer.append(TEXT_21);
      }
    }

    // check maxsize
    if (localTS.getMaximumSize() != compareTS.getMaximumSize())
    {
      // Writes the target maximum size and its unit whenever the two sides differ.
      stringBuffer.append(TEXT_22);
      stringBuffer.append(compareTS.getMaximumSize());
      stringBuffer.append(compareTS.getMaximumSizeUnit());
      stringBuffer.append(TEXT_23);
    }

    // check prefetchsize
    if (localTS.getPreFetchSize() != compareTS.getPreFetchSize())
    {
      // A negative target prefetch size is written as AUTOMATIC instead of a number.
      stringBuffer.append(TEXT_24);
      // if prefetch size is not negative, then it is a real size ie: 24
      if (compareTS.getPreFetchSize() >= 0)
      {
        stringBuffer.append(compareTS.getPreFetchSize());
        stringBuffer.append(TEXT_25);
      }
      // Otherwise it is automatic
      else
      {
        stringBuffer.append(TEXT_26);
      }
    }

    // check overhead
    if (localTS.getOverhead() != compareTS.getOverhead())
    {
      stringBuffer.append(TEXT_27);
      stringBuffer.append(compareTS.getOverhead());
      stringBuffer.append(TEXT_28);
    }

    // transfer rate
    if (localTS.getTransferRate() != compareTS.getTransferRate())
    {
      stringBuffer.append(TEXT_29);
      stringBuffer.append(compareTS.getTransferRate());
      stringBuffer.append(TEXT_30);
    }

    // file system caching
    if (localTS.getFileSystemCaching() != compareTS.getFileSystemCaching())
    {
      // The caching values are compared by identity. Only the two named literals produce text, so
      // any other target value adds nothing even when the sides differ.
      if (compareTS.getFileSystemCaching() == FileSystemCachingType.FILE_CACHING_LITERAL)
      {
        stringBuffer.append(TEXT_31);
      }
      else if (compareTS.getFileSystemCaching() == FileSystemCachingType.NO_FILE_CACHING_LITERAL)
      {
        stringBuffer.append(TEXT_32);
      }
    }

    // Writes ON or OFF to match the target's dropped table recovery setting.
    if (localTS.isRecoverDroppedTableOn() != compareTS.isRecoverDroppedTableOn())
    {
      stringBuffer.append(TEXT_33);
      if (compareTS.isRecoverDroppedTableOn())
      {
        stringBuffer.append(TEXT_34);
      }
      else
      {
        stringBuffer.append(TEXT_35);
      }
    }

    /** buffer pool changes **/
    PKey pKey = provider.identify(compareTS.getBufferPool());
    // Emits the BUFFERPOOL clause only when the target pool has a key and the current tablespace
    // has no pool or one with a different key.
    if (pKey != null && (localTS.getBufferPool() == null || !pKey.equals(provider.identify(localTS.getBufferPool()))))
    {
      stringBuffer.append(TEXT_36);
      stringBuffer.append(CMEModelPrimitives.delimitedIdentifier(compareTS.getBufferPool().getName()));
      stringBuffer.append(TEXT_37);
    }
    return stringBuffer.toString();
  }
}
