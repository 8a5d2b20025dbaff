package com.ibm.datatools.uom.internal.util;

/**
 * Integer codes for database object kinds. Other code compares against these values, so existing
 * numbers must not be reused or changed.
 */
public interface DataBaseObjectType {

				
			  static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
			  /**
			   * Codes run from 0 to 32, with UNKNOWN at the top. CONSTRAINT (7) and
			   * CHECKCONSTRAINT (25) are separate codes; the mappers in DSEServices return only 25
			   * for check constraints.
			   */
			  static final int DATABASE = 0;
			  /** Represents a database object of <b>unknown</b> type. */
			  static final int UNKNOWN = 32;
			  /** Represents a <b>bufferpool</b> database object. */
			  static final int BUFFERPOOL = 1;
			  /** Represents a <b>tablespace</b> database object. */
			  static final int TABLESPACE = 2;
			  /** Represents a <b>partition group</b> database object. */
			  static final int PARTITIONGRP = 3;
			  /** Represents a database object in the <b>tables folder</b> of a schema. */
			  public static final int TABLE = 4;
			  /** Represents a database object in the <b>primary keys folder</b> of a schema. */
			  static final int PRIMARYKEY = 5;
			  /** Represents a database object in the <b>foreign keys folder</b> of a schema. */
			  static final int FOREIGNKEY = 6;
			  /** Represents a database object in the <b>check constraints folder</b> of a schema. */
			  static final int CONSTRAINT = 7;
			  /** Represents a database object in the <b>aliases folder</b> of a schema. */
			  public static final int ALIAS = 8;
			  /** Represents a database object in the <b>indexes folder</b> of a schema. */
			  static final int INDEX = 9;
			  /** Represents a database object in the <b>methods folder</b> of a schema. */
			  static final int METHOD = 10;
			  /** Represents a database object in the <b>functions folder</b> of a schema. */
			  static final int FUNCTION = 11;
			  /** Represents a database object in the <b>procedures folder</b> of a schema. */
			  static final int PROCEDURE = 12;
			  /** Represents a database object in the <b>sequences folder</b> of a schema. */
			  static final int SEQUENCE = 13;
			  /** Represents a database object in the <b>triggers folder</b> of a schema. */
			  static final int TRIGGER = 14;
			  /** Represents a database object in the <b>user defined types folder</b> of a schema. */
			  public static final int SUDTYPE = 15;
			  /** Represents a database object in the <b>views folder</b> of a schema. */
			  public static final int VIEW = 16;
			  /**
			   * Represents a database object in the <b>materialized query table folder</b> of a
			   * schema.
			   */
			  static final int MQT = 17;
			  /** Represents a database object in a <b>column folder</b> of a table. */
			  public static final int COLUMN = 18;
			  /** Represents a <b>schema</b> database object. */
			  public static final int SCHEMA = 19;
			  /** Represents a database object in the <b>unique constraints folder</b> of a schema. */
			  static final int UNIQUECONSTRAINT = 20;
			  /** Represents a database object in the <b>distinct user defined types folder</b> of a schema. */
			  static final int DUDTYPE =21;
			  /** Represents a database object in the <b>role folder</b> of a database. */
			  static final int ROLE =22;
			  /** Represents a database object in the <b>user folder</b> of a database. */
			  static final int USER =23;
			  /** Represents a database object in the <b>group folder</b> of a database. */
			  static final int GROUP =24;
			  /** Represents a database object in the <b>check constraints folder</b> of a database. */
			  static final int CHECKCONSTRAINT =25;
			  /** Represents a database object in the <b>packages folder</b> of a database. */
			  static final int PACKAGE =26;
			  /** Represents a database object in the <b>wrappers folder</b> of a database. */
			  static final int WRAPPER =27;
			  /** Represents a database object in the <b>servers folder</b> of a database. */
			  static final int SERVER =28;
			  /** Represents a database object in the <b>user mapping folder</b> of a database. */
			  static final int USERMAPPING =29;
			  /** Represents a database object in the <b>nicknames folder</b> of a schema. */
			  static final int NICKNAME =30;
			  /** Represents a database object in the <b>federated procedures folder</b> of a schema. */
			  static final int FEDPROC =31;

}
