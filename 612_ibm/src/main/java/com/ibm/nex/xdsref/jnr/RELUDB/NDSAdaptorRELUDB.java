/*
 * Connects the NDSAdaptor operations to native code in the xdsr1100 library; each override is
 * final and native, so the whole behaviour of a call lives in that library. The static initializer
 * loads the library before any constructor can run, so a missing library causes
 * UnsatisfiedLinkError at class initialization. The category id 1 and type id 1 are fixed
 * literals, and the matching names come from XDSUdi.xdsFBA_CTFrag at the same row and column.
 * Several natives return int values that have the same type as the handle parameters taken by the
 * rest, and no field here holds them.
 */
package com.ibm.nex.xdsref.jnr.RELUDB;

import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.XDSUdi;
import com.ibm.nex.xdsref.jnr.EDSDiagnostic;
import com.ibm.nex.xdsref.jnr.NDSAdaptor;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSCommand;
import com.ibm.nex.xdsref.jnr.NDSConnection;
import com.ibm.nex.xdsref.jnr.NDSException;
import com.ibm.nex.xdsref.jnr.NDSProcedure;
import com.ibm.nex.xdsref.jnr.NDSQuery;
import com.ibm.nex.xdsref.jnr.NDSStatement;

/**
 * The NDSAdaptorRELUDB class implements the Relational UDB 
 * adaptor component.
 */
public final class NDSAdaptorRELUDB extends NDSAdaptor {

   public static final String COPYRIGHT = 
            "© Copyright Example Vendor 2008, 2009";
   
   /**
    * Load the NDSAdaptorRELUDB native library.
    */
   static { System.loadLibrary( "xdsr1100" ); }

   /**
    * Default constructor for Relational UDB adaptor object.
    */
   public NDSAdaptorRELUDB() {
      // refHdl is inherited from NDSAdaptor, as this class declares no such field, and it is set
      // to 0 once the library has been loaded.
      this.refHdl = 0;
   }

   /**
    * Returns the XDS category for this adaptor.
    * @return The XDS category ID.
    */
   @Override
   public short getXdsCat() { return 1; }
   
   /**
    * Returns the XDS category name for this adaptor.
    * @return A string containing the XDS category name.
    */
   @Override
   public String getXdsCatName() { 
      // Row 1 equals the category id returned by getXdsCat, and column 0 of that row gives the
      // category name.
      return XDSUdi.xdsFBA_CTFrag[1][0]; 
   }
   
   /**
    * Returns the XDS type for this adaptor.
    * @return The XDS type ID.
    */
   @Override
   public short getXdsType() { return 1; }
   
   /**
    * Returns the XDS type name for this adaptor.
    * @return A string containing the XDS type name.
    */
   @Override
   public String getXdsTypeName() { 
      // Here both the type id and the column index are 1, so the type name comes from the same row
      // as the category name but one column further along.
      return XDSUdi.xdsFBA_CTFrag[1][1]; 
   }
   
   /*
    * JNI-mapped adaptor functions.
    */
   @Override
   protected final synchronized native
   int abind( NDSAttachment att, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * The synchronized modifier appears only on abind and aunbind, so the two cannot overlap on the
    * same instance, while the unsynchronized natives can run alongside either of them.
    */
   @Override
   protected final synchronized native
   void aunbind( int theAttHdl, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * ancopy and antransfer have identical signatures, each with source and destination attachment
    * handles, an object-set handle, theDstCP and flags.
    */
   @Override
   protected final native
   void ancopy( int theSrcAttHdl, int theDstAttHdl, int theObjSetHdl, 
      int theDstCP, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * anreturn swaps the object-set handle and theDstCP for a context handle and an attribute mask.
    */
   @Override
   protected final native 
   void anreturn( int theSrcAttHdl, int theDstAttHdl, int theContextHdl, 
      int theAttrMask, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * Declaring the unchecked IllegalArgumentException and IllegalStateException places no
    * obligation on callers and only signals what the native side may throw.
    */
   @Override
   protected final native
   void antransfer( int theSrcAttHdl, int theDstAttHdl, int theObjSetHdl, 
      int theDstCP, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /* 
    * Connection adaptor functions.
    */
   @Override
   protected final native
   int cconnect( int theAttHdl, NDSConnection conn, String db, String user, 
      String auth, String papp, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * Each connection-level call after cconnect takes both an attachment handle and a connection
    * handle.
    */
   @Override
   protected final native
   void cdisconnect( int theAttHdl, int theConnHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void ctxncommit( int theAttHdl, int theConnHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void ctxnabort( int theAttHdl, int theConnHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * The EDSDiagnostic array comes straight from native code, and theFlags is forwarded with no
    * Java-side check.
    */
   @Override
   protected final native 
   EDSDiagnostic[] cgetedsdiag( int theAttHdl, int theConnHdl, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /*
    * Command adaptor functions.
    */
   @Override
   protected final native
   int icexecute( int theAttHdl, NDSCommand cmd, String qual, int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void icfree( int theAttHdl, int theCmdHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /*
    * Procedure adaptor functions.
    */
   @Override
   protected final native
   int spprepare( int theAttHdl, NDSProcedure sp, int theConnHdl, String pname, 
      int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void spcall( int theAttHdl, int theProcHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void spfree( int theAttHdl, int theProcHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /*
    * Query adaptor functions.
    */
   @Override
   protected final native
   int qrprepare( int theAttHdl, NDSQuery qry, int theConnHdl, int theFlags )
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void qropen( int theAttHdl, int theQryHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void qrclose( int theAttHdl, int theQryHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void qrupdate( int theAttHdl, int theQryHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native 
   void qrdelete( int theAttHdl, int theQryHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * qrfetch is the query call that returns rows as an MDSRTbl; the other query calls return
    * nothing, so they can report failure only by throwing.
    */
   @Override
   protected final native  
   MDSRTbl qrfetch( int theAttHdl, int theQryHdl )
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native 
   void qrfree( int theAttHdl, int theQryHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /*
    * Statement adaptor functions.
    */
   @Override
   protected final native
   int stprepare( int theAttHdl, NDSStatement stmt, int theConnHdl, 
      int theFlags ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   @Override
   protected final native
   void stexecute( int theAttHdl, int theStmtHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
   /**
    * Every group, from commands to statements, ends in a free method that pairs the attachment
    * handle with the handle of the item being released.
    */
   @Override
   protected final native
   void stfree( int theAttHdl, int theStmtHdl ) 
   throws IllegalArgumentException, IllegalStateException, NDSException;
   
}
