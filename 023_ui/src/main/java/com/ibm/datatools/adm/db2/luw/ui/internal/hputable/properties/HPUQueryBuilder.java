/*
 * Builds an unload command string for a single table from settings stored on one shared builder
 * instance. Callers set the database, table, selected columns, column count, output folder and
 * format, then call BuildQuery. BuildQuery calls buildColumns to pick between "*" and a list of
 * qualified column names, then joins the pieces with the HPU_ constants.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hputable.properties;



public class HPUQueryBuilder 
{

	public static String copyright()
	{
		return "Licensed Materials - Property of Northwind Corp 5724-X85 \u00a9 Copyright Northwind Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";
	}
	
	/**
	 * These fields are public and can also be set through the setters; values stay on the one
	 * shared instance between BuildQuery calls until they are overwritten.
	 */
	public String outputDir = null;
	public String outputFile = null;
	public String outputFileFormat = null;
	public String messageFile = null;
	public String[] columnsInQuery = null;
	public String dbName = null;
	public String tblName = null;
	/**
	 * Compared only with the length of columnsInQuery to decide whether the query selects every
	 * column.
	 */
	public int numColumnsInTable = 0;
	public static String HPU_UNLOAD_CMD = "UNLOAD TABLESPACE";
	public static String HPU_SELECT = " SELECT ";
	public static String HPU_FROM = " FROM ";
	public static String HPU_OUTPUT = "; OUTPUT (\"";
	public static String HPU_FORMAT = "\") FORMAT ";
	public static String HPU_ALL_COLUMNS = "*";
	
	
	/**
	 * The one instance returned by getInstance, created on its first call.
	 */
	private static HPUQueryBuilder hpuQueryBuilder;
	
	
	  public void setSelectedColumns(String[] selectedColumns)
	    {
	    	this.columnsInQuery = selectedColumns;
	    }
	    
	    public String[] getSelectedColumns()
		  {
	    	return this.columnsInQuery;
		  }
	 	
	
	    public void setOutputDir(String Dir)
	    {
	        this.outputDir = Dir;
	    }
	    
	    public String getOutputDir()
	    {
	        return this.outputDir;
	    }
	    
	    public void setMessageDir(String File)
	    {
	        this.messageFile = File;
	    }
	    
	    public String getMessageDir()
	    {
	        return this.messageFile;
	    }
	    
	    public void setdbName(String db)
	    {
	    	this.dbName = db;
	    }
	    
	    public String getdbName()
		  {
	    	return this.dbName;
		  }

	    public void settblName(String tbl)
	    {
	    	this.tblName = tbl;
	    }
	    
	    public String gettblName()
		  {
	    	return this.tblName;
		  }
	    
	    public void setOutputFileFormat(String Format)
	    {
	        this.outputFileFormat = Format;
	    }
	    
	    public String getOutputFileFormat()
	    {
	        return this.outputFileFormat;
	    }
	    
	    public void setnumColumnsInTable(int numCols)
	    {
	        this.numColumnsInTable= numCols;
	    }
	    
	    public int setnumColumnsInTable()
	    {
	        return this.numColumnsInTable;
	    }
    
    
    

	   
	    public static HPUQueryBuilder getInstance()
	    {
	        if(hpuQueryBuilder == null)
	        {
	        	hpuQueryBuilder = new HPUQueryBuilder();
	        }
	        
	        return hpuQueryBuilder;
	    }
	    
	    /**
	     * Private, so getInstance is the only way to get a builder.
	     */
	    private HPUQueryBuilder()
	    {
	    
	    }

	
	    /**
	     * dbName, tblName, outputDir, outputFileFormat and columnsInQuery must all be set first; a
	     * null string field is written as "null", and a null columnsInQuery throws
	     * NullPointerException. With db SAMPLE, table EMP, columns {A,B} out of 5, dir "/tmp/" and
	     * format DEL the result is: UNLOAD TABLESPACE SELECT SAMPLE.EMP.A,SAMPLE.EMP.B FROM
	     * SAMPLE.EMP; OUTPUT ("/tmp/SAMPLE_EMP.DEL") FORMAT DEL.
	     */
	    public String BuildQuery()
	    {
	    String unloadCmd = null;
	    String columns = null;
	    
	    columns = this.buildColumns();
		    
	    
	    // Produces "UNLOAD TABLESPACE SELECT <columns> FROM <db>.<tbl>; OUTPUT (\"<outputDir><db>_<tbl>.<format>\") FORMAT <format>";
	    // the output file is named in the directory given to setOutputDir.
	    unloadCmd = HPU_UNLOAD_CMD + HPU_SELECT + 
	    			columns + HPU_FROM + this.dbName + "." + this.tblName +
					HPU_OUTPUT + this.outputDir + this.dbName + "_" + this.tblName + "." + this.outputFileFormat + HPU_FORMAT + this.outputFileFormat ;
					
	    return unloadCmd;
	    
	    
    	 
	    }

	// Returns "*" when every column is selected, otherwise a comma-separated list of qualified column names.
	private String buildColumns() 
	  {
			String columnBuilder = new String();
			int colSize = this.numColumnsInTable;
			// Only the counts are compared, not the names, so any array whose length equals
			// numColumnsInTable gives "*"; an empty array with a nonzero count gives an empty
			// string.
			if ( colSize == this.columnsInQuery.length )
				return this.HPU_ALL_COLUMNS;
			else
			{
				for( String column : this.columnsInQuery )
				{
					// The first column is added without a leading comma; each later one gets one.
					if (columnBuilder.length() == 0 )
						columnBuilder += this.dbName + "." + this.tblName +"." + column;
					else
						columnBuilder += "," + this.dbName + "." + this.tblName +"." + column;
				}
			}
			return columnBuilder;
	  }
	  
	  
	  
}
