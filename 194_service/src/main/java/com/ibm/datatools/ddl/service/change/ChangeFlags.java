package com.ibm.datatools.ddl.service.change;

/**
 * Bit flags describing a change. The low byte up to RESERVED_FLAGS holds the shared kinds (CREATE,
 * DROP, ALTER); bit 8 and above are reused by each object type, so the same bit can mean different
 * things for different objects.
 */
public interface ChangeFlags {

    /**
     * CREATE, DROP and ALTER are separate bits, so a flag word can carry more than one of them and
     * should be tested with a mask, not with equality.
     */
    public static final int CREATE = 0x10;
    public static final int DROP = 0x20;
    public static final int ALTER = 0x40;
    
    /**
     * Mask covering bits 0 to 7, the range no object-specific flag below bit 8 should take.
     */
    public static final int RESERVED_FLAGS = 0xFF;
    
    // bit 8 and above are available for use in each subclass
    public static final int FIRST_AVAILABLE_FLAG_BIT = 0x08;
    // usage of the bits that start at FIRST_AVAILABLE_FLAG_BIT
    public static final int IMPLICIT_DROP       = 0x100;
    /**
     * IMPLICIT_DROP, IMPLICIT_CREATE and CREATE_OR_REPLACE sit at bits 8, 9 and 10, so the
     * object-specific sets count down from bit 31 to stay clear of them.
     */
    public static final int IMPLICIT_CREATE     = 0x200;
    public static final int CREATE_OR_REPLACE   = 0x400;
   
    // For Tablespace
    public static final int CONTAINERS   = (1 << 31); 
    /**
     * Tablespace flags take bits 31 down to 20. 1 << 31 is Integer.MIN_VALUE, so test these with
     * (flags & X) != 0 rather than > 0.
     */
    public static final int AUTORESIZE   = (1 << 30); 
    public static final int BUFFERPOOL   = (1 << 29); 
    public static final int INCREAZE_SIZE = (1 << 28); 
    public static final int MAXSIZE      = (1 << 27); 
    public static final int PREFETCHSIZE = (1 << 26); 
    public static final int OVERHEAD     = (1 << 25); 
    public static final int DROPTABLERECOVERY     = (1 << 24); 
    public static final int XFERRATE     = (1 << 23); 
    public static final int CACHING = (1 << 22); 
    public static final int DATA_TAG = (1 << 21); 
    public static final int STORAGE_GROUP = (1 << 20); 
    // End For Tablespace
    
    //  FOR SCHEMA
	public static final int SCHEMA_OWNERSHIP = (1 << 31);

	// FOR TABLE
	public static final int DATA_CAPTURE_L = 0x2;
	/**
	 * These two values fall inside RESERVED_FLAGS and overlap the low bits, so they only make
	 * sense where the reserved bits are not also in use.
	 */
	public static final int DATA_CAPTURE_DISABLED = 0x1;
	/**
	 * Table flags share bits 31 to 25 with the tablespace, schema, constraint and column sets; a
	 * flag word must be read against the kind of object it belongs to.
	 */
	public static final int LOGGED = (1 << 31);
	public static final int DATA_CAPTURE = (1 << 30);
	public static final int VOLATILE = (1 << 29);
	public static final int COMPRESSION = (1 << 28);
	public static final int APPEND = (1 << 27);
	public static final int LOCK_SIZE = (1 << 26);

    public static final int RESTRICT = (1 << 25);
    // End FOR TABLE

    // FOR COLUMN
    public static final int VALUE_COMPRESSION = (1 << 24);
	// End FOR COLUMN
    
    // FOR DISTRIBUTION KEY
    public static final int PARTITION_KEY = (1 << 23);
    // END FOR DISTRIBUTION KEY
	
	// FOR TABLE COLUMN RESTRICT
    public static final int REMOVE_DROP_COLUMN_RESTRICT = (1 << 22); 
	// End FOR TABLE COLUMN RESTRICT
    
	//FOR Constraint
    public static final int CHECKED = (1 << 31); //FK,check
    /**
     * CHECKED and UNCHECKED are separate bits, so both can be set at once; nothing here keeps them
     * exclusive.
     */
    public static final int UNCHECKED = (1 << 30); 
    public static final int PENDING = (1 << 29); // fk condition
    public static final int FORCE_GENERATED = (1 << 28); //check condition,
	// END FOR Constraint
    
	// FOR COLUMN
	public static final int DATA_TYPE = (1 << 31);
	public static final int SCOPE = (1 << 30);
	public static final int IDENTITY = (1 << 29);
	public static final int COMPRESS = (1 << 28);
	public static final int DEFAULT_VALUE = (1 << 27);
	public static final int NULLABLE = (1 << 26);
	/**
	 * Union of the six column alter bits, 31 to 26, which gives 0xfc000000.
	 */
	public static final int COLUMN_ALTER_FLAGS = (DATA_TYPE | SCOPE | IDENTITY | COMPRESS | DEFAULT_VALUE | NULLABLE); //0xfc000000
	/**
	 * Only DATA_TYPE and NULLABLE are included: bit 31 plus bit 26 gives 0x84000000.
	 */
	public static final int COLUMN_REORG_RECOMMENDED_ALTER = (DATA_TYPE | NULLABLE); //0x84000000
	// End FOR COLUMN
	
	// FOR UDF
    public static final int OPTIMIZEQUERY = (1 << 31);
	// END FOR UDF
	
	// FOR SEQUENCE
    public static final int SEQUENCE_STARTVALUE = (1 << 31); 
    /**
     * Sequence flags take bits 31 down to 25, one bit for each attribute that can be altered.
     */
    public static final int SEQUENCE_INCREMENT = (1 << 30); 
    public static final int SEQUENCE_MINIMUM = (1 << 29); 
    public static final int SEQUENCE_MAXIMUM = (1 << 28); 
    public static final int SEQUENCE_CYCLE = (1 << 27);
    public static final int SEQUENCE_CACHE = (1 << 26); 
    public static final int SEQUENCE_ORDER = (1 << 25);
	// End FOR SEQUENCE
    
	// FOR ROUTINE
	public static final int EXTERNAL_NAME = (1 << 31);
	/**
	 * Routine flags reuse bits 31 to 28.
	 */
	public static final int THREADSAFE = (1 << 30);
	public static final int FENCED = (1 << 29);
	public static final int SECURED = (1 << 28);

//     FOR BufferPool
	 public static final int BLOCKSIZE = (1 << 31) ;
	 /**
	  * Buffer pool flags reuse bits 31 to 29.
	  */
	 public static final int NUMBLOCKPAGES = (1 << 30) ;
	 public static final int PARTITION_NUMBER_SIZE = (1 << 29) ;
	 //End FOR BufferPool
	 
	 public static final int BACKUP = (1 << 31) ;
	 /**
	  * BACKUP and INDEXES share bit 31. RECOVER_PROFILE is bit 0, which lies inside
	  * RESERVED_FLAGS.
	  */
	 public static final int INDEXES = (1 << 31) ;
	 public static final int RECOVER_PROFILE = (1 << 0);
	 
	 // For Partition Expression 
	 public static final int CREATE_TYPE = (1 << 28) ;
	 /**
	  * Partition expression flags take bits 28 to 26 and overlap the column and sequence bits of
	  * the same positions.
	  */
	 public static final int PARTITION_GROUP = (1 << 27) ;
	 public static final int BUFFERPOOL_SIZE = (1 << 26) ;
	 
	 //Server Version Specific
	 public static final int SERVER_VERSION = (1 << 31) ;
	 
     String IBM_COPYRIGHT = "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2011. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
}
