/*
 * Builds the text of a DB2 LUW CREATE TABLESPACE statement from an LUWTableSpace model object. A
 * caller gets an instance from create, which fixes the line separator, and then calls generate
 * with the tablespace. generate appends clauses in a fixed order: tablespace kind, name, partition
 * group, page size and management type, then the containers grouped by partition set, then the
 * autoresize and size options, and last the physical tuning options. Each optional clause is
 * written only when its model value is set, and zero, null or empty counts as unset. No
 * terminating semicolon is added.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LUWTablespaceUtil;
import com.ibm.datatools.changecmd.db2.luw.util.CMEModelPrimitives;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LuwCreateTablespaceTmpl implements CommandTmpl
{
  /**
   * Holds the separator passed to create only while one instance is being built, so the NL field
   * initializer can read it. It is null at all other times, and NL then falls back to the system
   * line.separator property.
   */
  protected static String nl;
  /**
   * Synchronized because the separator travels through the shared static field. Without it, two
   * concurrent calls could build an instance with the other caller's separator or with null.
   */
  public static synchronized LuwCreateTablespaceTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateTablespaceTmpl result = new LuwCreateTablespaceTmpl();
    nl = null;
    return result;
  }

  /**
   * Evaluated while the constructor runs, so it sees nl as set by create. An instance built
   * directly with new gets the platform separator.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl ;
  /**
   * Fixed SQL fragments appended by generate. Several share the same text because each branch of
   * the template has its own constant.
   */
  protected final String TEXT_1 = "CREATE ";
  protected final String TEXT_2 = "LARGE ";
  protected final String TEXT_3 = "SYSTEM TEMPORARY ";
  protected final String TEXT_4 = "REGULAR ";
  protected final String TEXT_5 = "SYSTEM TEMPORARY ";
  protected final String TEXT_6 = "USER TEMPORARY ";
  protected final String TEXT_7 = "TABLESPACE ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = "IN DATABASE PARTITION GROUP ";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = "PAGESIZE ";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = "K ";
  protected final String TEXT_14 = "PAGESIZE ";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = "K ";
  protected final String TEXT_17 = "MANAGED BY AUTOMATIC STORAGE ";
  protected final String TEXT_18 = "MANAGED BY DATABASE ";
  protected final String TEXT_19 = "MANAGED BY SYSTEM ";
  protected final String TEXT_20 = " USING (";
  protected final String TEXT_21 = ", ";
  protected final String TEXT_22 = "DEVICE ";
  protected final String TEXT_23 = "FILE ";
  protected final String TEXT_24 = "'";
  protected final String TEXT_25 = "' ";
  protected final String TEXT_26 = ")";
  protected final String TEXT_27 = " ON DBPARTITIONNUM ( ";
  protected final String TEXT_28 = ", ";
  protected final String TEXT_29 = " )";
  protected final String TEXT_30 = " AUTORESIZE YES ";
  protected final String TEXT_31 = " INCREASESIZE ";
  protected final String TEXT_32 = " ";
  protected final String TEXT_33 = " INCREASESIZE ";
  protected final String TEXT_34 = " PERCENT ";
  protected final String TEXT_35 = " MAXSIZE ";
  protected final String TEXT_36 = " ";
  protected final String TEXT_37 = " AUTORESIZE YES ";
  protected final String TEXT_38 = " INITIALSIZE ";
  protected final String TEXT_39 = " ";
  protected final String TEXT_40 = " INCREASESIZE ";
  protected final String TEXT_41 = " ";
  protected final String TEXT_42 = " INCREASESIZE ";
  protected final String TEXT_43 = " PERCENT ";
  protected final String TEXT_44 = " MAXSIZE ";
  protected final String TEXT_45 = " ";
  protected final String TEXT_46 = " EXTENTSIZE ";
  protected final String TEXT_47 = " PREFETCHSIZE ";
  protected final String TEXT_48 = " BUFFERPOOL ";
  protected final String TEXT_49 = " OVERHEAD ";
  protected final String TEXT_50 = " FILE SYSTEM CACHING ";
  protected final String TEXT_51 = " NO FILE SYSTEM CACHING ";
  protected final String TEXT_52 = " TRANSFERRATE ";
  protected final String TEXT_53 = " DROPPED TABLE RECOVERY ON";

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The argument must be an LUWTableSpace; any other object fails here with a
    // ClassCastException.
    LUWTableSpace tbs = (LUWTableSpace)argument;
    tbs.getContainers();
    TableSpaceType tstype = tbs.getTablespaceType();

    stringBuffer.append(TEXT_1);
        
// The numeric tablespace type selects the kind keyword: 0 gives REGULAR, 1 LARGE, 2 SYSTEM
// TEMPORARY and 3 USER TEMPORARY. Any other value leaves plain CREATE TABLESPACE.
if (1 == 
tstype.getValue())
{
    stringBuffer.append(TEXT_2);
}
else if (2 == 
tstype.getValue())
{
    stringBuffer.append(TEXT_3);
}
else if (tstype.getValue() == 0) {
    stringBuffer.append(TEXT_4);
}
else if (2 == 
tstype.getValue())
{
    stringBuffer.append(TEXT_5);
}
else if (3 == 
tstype.getValue())
{
    stringBuffer.append(TEXT_6);
}


    stringBuffer.append(TEXT_7);
    stringBuffer.append(CMEModelPrimitives.delimitedIdentifier(tbs.getName()));
    stringBuffer.append(TEXT_8);
    
    LUWPartitionGroup group = tbs.getGroup();
    boolean isRawDevices = false;

    // The partition-group clause is written only when the tablespace belongs to a group.
    if (group != null)
    {
    stringBuffer.append(TEXT_9);
    stringBuffer.append(CMEModelPrimitives.delimitedIdentifier(group.getName()));
    stringBuffer.append(TEXT_10);
    }

    // The buffer pool's page size takes precedence over the tablespace's own page size. The
    // tablespace's value is used only when there is no buffer pool or the pool has no page size.
    if (tbs.getBufferPool() != null && tbs.getBufferPool().getPageSize() != null)
    {
    	int pagesize = tbs.getBufferPool().getPageSize().getValue();
    	stringBuffer.append(TEXT_11);
    	stringBuffer.append(pagesize);
    	stringBuffer.append(TEXT_12);
    	// Values below 1024 are written as kilobytes with a K suffix, and larger values as a plain
    	// number. For example, 4 gives PAGESIZE 4 K, while 4096 gives PAGESIZE 4096.
    	if (pagesize < 1024)
    	{
        	stringBuffer.append(TEXT_13);
        }
    }
    else if (tbs.getPageSize() != null)
    {
    stringBuffer.append(TEXT_14);
    stringBuffer.append(tbs.getPageSize().getValue());
    stringBuffer.append(TEXT_15);
        if (tbs.getPageSize().getValue() < 1024)
        {
        stringBuffer.append(TEXT_16);
        }
    }

    // A management type other than these three, including null, writes no MANAGED BY clause.
    if (ManagementType.AUTOMATIC_STORAGE_LITERAL == tbs.getManagementType())
    {
    stringBuffer.append(TEXT_17);
    }
    else if (ManagementType.DATABASE_MANAGED_LITERAL == tbs.getManagementType())
    {
    stringBuffer.append(TEXT_18);
    }
    else if (ManagementType.SYSTEM_MANAGED_LITERAL == tbs.getManagementType())
    {
    stringBuffer.append(TEXT_19);
    }


    // Automatic storage takes no container list, so containers are written only for
    // database-managed and system-managed tablespaces.
    if (ManagementType.DATABASE_MANAGED_LITERAL == tbs.getManagementType() ||
        ManagementType.SYSTEM_MANAGED_LITERAL == tbs.getManagementType())
    {
    boolean database_managed = tbs.getManagementType() == ManagementType.DATABASE_MANAGED_LITERAL;
	  // The map groups containers by partition. Each key is a Set of Integer partition numbers,
	  // each value is the List of containers placed on them, and every entry becomes its own USING
	  // clause.
	  Map contMap = LUWTablespaceUtil.getContainerMap(tbs);
      Iterator iter = contMap.entrySet().iterator();

      while (iter.hasNext()) {
      stringBuffer.append(TEXT_20);
      Map.Entry entry = (Map.Entry)iter.next();
      boolean first = true;

      for (Iterator iterator = ((List)entry.getValue()).iterator(); iterator.hasNext(); )
      {
          if (!first) 
          { 
          stringBuffer.append(TEXT_21); 
          }
          else
          {
          first = false;
          }

          LUWDatabaseContainer container = (LUWDatabaseContainer)iterator.next();
          LUWContainerType ctype = container.getContainerType();

          // Only database-managed containers carry a DEVICE or FILE keyword and a size.
          // System-managed containers are written as the quoted path alone.
          if (database_managed)
          {
              if (ctype == LUWContainerType.DEVICE_LITERAL)
              {
                stringBuffer.append(TEXT_22);
                // A single raw device anywhere in the lists is enough to suppress the autoresize
                // options further down.
                isRawDevices = true;
              }
              else
              {
                stringBuffer.append(TEXT_23);
              }
          }
          stringBuffer.append(TEXT_24);
          stringBuffer.append(container.getName());
          stringBuffer.append(TEXT_25);
          if (database_managed)
          {
            // A positive page count wins over the size with units. For example, 1000 pages gives
            // FILE 'c1' 1000, while 0 pages falls back to the size followed directly by its unit
            // name, with no space between them.
            if (container.getSizeInPages() > 0)
            {
              stringBuffer.append(container.getSizeInPages());
            }
            else
            {
            stringBuffer.append(container.getSize());
            stringBuffer.append(container.getSizeUnits().getName());
            }
          }
      }
      stringBuffer.append(TEXT_26);
      Set partnums = (Set) entry.getKey();
      // The ON DBPARTITIONNUM list, such as ( 1, 2 ), is added only for a non-empty partition set.
      // An entry with a null or empty key gets the bare USING clause.
      if (partnums != null && !partnums.isEmpty()) 
      { 
    	  stringBuffer.append(TEXT_27); 
    	  boolean firstPartition = true;
          
          for (Iterator iterator2 = partnums.iterator(); iterator2.hasNext(); )
          {
              if (!firstPartition) 
              { 
            	stringBuffer.append(TEXT_28); 
              }
              else
              {
             	firstPartition = false;
              }

              Integer partnum = (Integer) iterator2.next();
              stringBuffer.append(partnum);
          }
      	stringBuffer.append(TEXT_29);
      }
	}
	}

	// Size options are skipped for system-managed tablespaces. In every size and percent field, 0
	// means the option is not set.
	if ( tbs.getManagementType() != ManagementType.SYSTEM_MANAGED_LITERAL )
	{
	long initsize = tbs.getInitialSize();
	UnitType initunit = tbs.getInitialSizeUnit();
	long incrsize = tbs.getIncreaseSize();
	UnitType incrunit = tbs.getIncreaseSizeUnit();
	int incrpct = tbs.getIncreasePercent();
	long maxsize = tbs.getMaximumSize();
	UnitType maxunit = tbs.getMaximumSizeUnit();
	// For database-managed tablespaces without raw devices, AUTORESIZE YES is written when any
	// growth or limit is set. INITIALSIZE is not written on this path.
	if (tbs.getManagementType() == ManagementType.DATABASE_MANAGED_LITERAL && isRawDevices == false)
	{
	// Only devices do not support autoresize
	if (incrsize != 0 || incrpct != 0 || maxsize != 0)
	{
	stringBuffer.append(TEXT_30);
	}
	// An absolute increase wins over a percentage. Size 0 with 10 percent gives INCREASESIZE 10
	// PERCENT, while a non-zero size is written with its unit literal and the percentage is
	// dropped.
	if (incrsize != 0)
	{
	stringBuffer.append(TEXT_31);
	stringBuffer.append(incrsize);
	stringBuffer.append(TEXT_32);
		if (incrunit != null)
		{
		stringBuffer.append(incrunit.getLiteral());
		}
	}
	else if (incrpct != 0)
	{
	stringBuffer.append(TEXT_33);
	stringBuffer.append(incrpct);
	stringBuffer.append(TEXT_34);
	}
	if (maxsize != 0)
	{
	stringBuffer.append(TEXT_35);
	stringBuffer.append(maxsize);
	stringBuffer.append(TEXT_36);
		if (maxunit != null)
		{
		stringBuffer.append(maxunit.getLiteral());
		}
	}
	}
	// system and user temporary tablespaces (2 and 3) take no size clauses
	if (tbs.getManagementType() == ManagementType.AUTOMATIC_STORAGE_LITERAL
			&& tstype.getValue() != 2
			&& tstype.getValue() != 3
			)
	{
		// Automatic storage also accepts INITIALSIZE, so an initial size alone is enough to turn
		// on AUTORESIZE YES here.
		if (initsize != 0 || incrsize != 0 || incrpct != 0 || maxsize != 0)
		{
		stringBuffer.append(TEXT_37);
		}
		if (initsize != 0)
		{
		stringBuffer.append(TEXT_38);
		stringBuffer.append(initsize);
		stringBuffer.append(TEXT_39);
		    if (initunit != null)
		    {
		   	stringBuffer.append(initunit.getLiteral());
		   	}
		}
		if (incrsize != 0)
		{
		stringBuffer.append(TEXT_40);
		stringBuffer.append(incrsize);
		stringBuffer.append(TEXT_41);
		    if (incrunit != null)
		    {
		   	stringBuffer.append(incrunit.getLiteral());
		   	}
		}
		else if (incrpct != 0)
		{
		stringBuffer.append(TEXT_42);
		stringBuffer.append(incrpct);
		stringBuffer.append(TEXT_43);
		}
		if (maxsize != 0)
		{
			stringBuffer.append(TEXT_44);
			stringBuffer.append(maxsize);
			stringBuffer.append(TEXT_45);
		    if (maxunit != null)
		    {
		   	stringBuffer.append(maxunit.getLiteral());
		   	}
		}
	}
	}
	// The tuning options that follow apply to every management type, and each is written only when
	// its value is positive or set.
	if (tbs.getExtentSize() > 0)
	{
	stringBuffer.append(TEXT_46);
	stringBuffer.append(tbs.getExtentSize());
	}
	if (tbs.getPreFetchSize() > 0)
	{
	stringBuffer.append(TEXT_47);
	stringBuffer.append(tbs.getPreFetchSize());
	}
	if (tbs.getBufferPool() != null && tbs.getBufferPool().getName() != null)
	{
	stringBuffer.append(TEXT_48);
	stringBuffer.append(CMEModelPrimitives.delimitedIdentifier(tbs.getBufferPool().getName()));
	}
	if (tbs.getOverhead() > 0)
	{
	stringBuffer.append(TEXT_49);
	stringBuffer.append(tbs.getOverhead());
	}
	// A caching value other than these two literals, including null, writes neither caching
	// clause.
	if (tbs.getFileSystemCaching() == FileSystemCachingType.FILE_CACHING_LITERAL)
	{
	stringBuffer.append(TEXT_50);
	}
	else if (tbs.getFileSystemCaching() == FileSystemCachingType.NO_FILE_CACHING_LITERAL)
	{
	stringBuffer.append(TEXT_51);
	}
	if (tbs.getTransferRate() > 0)
	{
	stringBuffer.append(TEXT_52);
	stringBuffer.append(tbs.getTransferRate());
	}
	if (tbs.isRecoverDroppedTableOn())
	{
	stringBuffer.append(TEXT_53);
	}
	return stringBuffer.toString(); 
  }
}
