/*
 * Builds, sends and parses the bind message body, a fixed 796-byte block that follows the message
 * header handled by MsgHdr. Each constructor fills every field with defaults (signature BND1,
 * version 4, user Java Client, buffer size 61440, empty fixed-width text fields). The longer
 * constructors also set location, credentials, session token and bind subcommand. sendBindHdr
 * writes the message header through sendMsgHdr and then each field in a fixed order, zero-padding
 * text and encrypting the password; recvBindHdr reads the same layout back into these fields after
 * recvMsgHdr. Neither side carries field offsets, so the read and write orders must stay in step.
 */
package com.ibm.datatools.cac.cacapi;

import com.ibm.cac.cacapi.CXCodePage;
import com.ibm.cac.cacapi.TagGTID;
import com.ibm.cac.cacapi.TagRetCode;


import com.ibm.datatools.cac.cacencrypt.Encrypt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BindHdr extends MsgHdr {

	/**
	 * Equals the sum of the widths sendBindHdr writes, assuming EncryptData returns 32 bytes for
	 * its 32-byte input: signature and three ints (16), location, user, password and key (96),
	 * four ints (16), GTID (8), return code (16), four code pages (128), three ints (12), then
	 * 40+68+8+180+208 (504), giving 796.
	 */
	final int bindHdrLength = 796;
	
	StringBuffer szBindSignature;
	int iBindLength;
	int iBindVersion;
	int iBindType;
	StringBuffer szBindLocation;
	StringBuffer szBindUserID = null;
	StringBuffer szBindUserPassword;
	StringBuffer szBindEncryptionKey;
	int iBindKeyLength;
	int iBindMaxBuffSize;
	int iBindCompression;
	int iBindCompDictSize;
	/**
	 * No constructor sets this, so it stays 0 until setPacing; sendBindHdr sends it in place of
	 * iBindCompression whenever it is 0 or more.
	 */
	int iBindPacing;
	boolean bPacingSet;
	TagGTID strBindGTID;
	TagRetCode strBindRC;
	StringBuffer szBindHostSBCSCodePage;
	StringBuffer szBindNetworkSBCSCodePage;
	StringBuffer szBindHostDBCSCodePage;
	StringBuffer szBindNetworkDBCSCodePage;
	int iExpVersion;
	int iProductVersion;
	int iCatalogVersion;
	StringBuffer szIPAddress;
	StringBuffer szReserved1;
	StringBuffer szSToken;
	StringBuffer szReserved2;
	StringBuffer szReserved3;
	 static final String szPublic = "PUBLIC"; 
	 /**
	  * Serves as the key passed to EncryptData for the password and is also written as the plain
	  * key field, with its 8-character length sent as iBindKeyLength.
	  */
	 static final String szKey = "CHANGEME";
	 static final int MESSAGE_VERSION = 4;
     /**
      * StringBuffer capacities match each field's wire width but do not cap content; widths are
      * enforced only when sendBindHdr pads or clamps.
      */
     public BindHdr(){
    	 szBindSignature = new StringBuffer(4);
    	 szBindSignature.append("BND1");
    	 iBindLength = 796;
		 iMsgCmd = 16;
		 iMsgCmdFlg = 3;
		 iMsgUCommand = uCmdBIND;
		 iBindVersion = MESSAGE_VERSION;
		 iBindType = 0;
		 szBindLocation = new StringBuffer(16);
		 szBindUserID = new StringBuffer(32);
		 szBindUserID.append("Java Client"); 
		 szBindUserPassword = new StringBuffer(32);
	     szBindEncryptionKey = new StringBuffer(16);
		 iBindKeyLength = 0;
		 iBindMaxBuffSize = 61440;
		 iBindCompression = 0;
		 iBindCompDictSize = 0;
	     strBindGTID = new TagGTID();
		 strBindRC = new TagRetCode();
	     szBindHostSBCSCodePage = new StringBuffer(32);
	     szBindNetworkSBCSCodePage = new StringBuffer(32);
	     szBindHostDBCSCodePage = new StringBuffer(32);
	     szBindNetworkDBCSCodePage = new StringBuffer(32);
	     iExpVersion = 1;
		 iProductVersion = 0;
	     iCatalogVersion = 0;
		 szIPAddress = new StringBuffer(40);
		 szReserved1 = new StringBuffer(68);
	     szSToken = new StringBuffer(8);
	     szReserved2 = new StringBuffer(180);
		 szReserved3 = new StringBuffer(208);     
     }
     
     public BindHdr(int msgLength){
   	  // MsgHdr gets 0 and a length covering the 796-byte bind block plus msgLength further bytes.
   	  super(0,796+msgLength);
   	  szBindSignature = new StringBuffer(4);
   	  szBindSignature.append("BND1");
   	  iBindLength = 796;
		  iMsgCmd = 16;
		  iMsgCmdFlg = 3;
		  iMsgUCommand = uCmdBIND;
		  iBindVersion = MESSAGE_VERSION;
		  iBindType = 0;
		  szBindLocation = new StringBuffer(16);
		  szBindUserID = new StringBuffer(32);
		  szBindUserID.append("Java Client"); 
		  szBindUserPassword = new StringBuffer(32);
	    szBindEncryptionKey = new StringBuffer(16);
		  iBindKeyLength = 0;
		  iBindMaxBuffSize = 61440;
		  iBindCompression = 0;
		  iBindCompDictSize = 0;
	    strBindGTID = new TagGTID();
		  strBindRC = new TagRetCode();
	    szBindHostSBCSCodePage = new StringBuffer(32);
	    szBindNetworkSBCSCodePage = new StringBuffer(32);
	    szBindHostDBCSCodePage = new StringBuffer(32);
	    szBindNetworkDBCSCodePage = new StringBuffer(32);
	    iExpVersion = 1;
		  iProductVersion = 0;
	    iCatalogVersion = 0;
		  szIPAddress = new StringBuffer(40);
		  szReserved1 = new StringBuffer(68);
	    szSToken = new StringBuffer(8);
	    szReserved2 = new StringBuffer(180);
		  szReserved3 = new StringBuffer(208);     
    }

     public BindHdr(String Src, String Dest, int msgLength) {
		 super(Src,Dest,0,796+msgLength);
    	 szBindSignature = new StringBuffer(4);
    	 szBindSignature.append("BND1");
    	 iBindLength = 796;
		 iMsgCmd = 16;
		 iMsgCmdFlg = 3;
		 iMsgUCommand = uCmdBIND;
		 iBindVersion = MESSAGE_VERSION;
		 iBindType = 0;
		 // Location comes from Dest, which must be non-null and encode to at most 16 bytes, or
		 // sendBindHdr's padding length goes negative.
		 szBindLocation = new StringBuffer(Dest);
		 szBindUserID = new StringBuffer(32);
		 szBindUserID.append("Java Client"); 
		 szBindUserPassword = new StringBuffer(32);
	     szBindEncryptionKey = new StringBuffer(16);
		 iBindKeyLength = 0;
		 iBindMaxBuffSize = 61440;
		 iBindCompression = 0;
		 iBindCompDictSize = 0;
	     strBindGTID = new TagGTID();
		 strBindRC = new TagRetCode();
	     szBindHostSBCSCodePage = new StringBuffer(32);
	     szBindNetworkSBCSCodePage = new StringBuffer(32);
	     szBindHostDBCSCodePage = new StringBuffer(32);
	     szBindNetworkDBCSCodePage = new StringBuffer(32);
	     iExpVersion = 1;
		 iProductVersion = 0;
	     iCatalogVersion = 0;
		 szIPAddress = new StringBuffer(40);
		 szReserved1 = new StringBuffer(68);
	     szSToken = new StringBuffer(8);
	     szReserved2 = new StringBuffer(180);
		 szReserved3 = new StringBuffer(208);  

}
     
     /**
      * Unlike the others, leaves iMsgCmd, iMsgCmdFlg and iMsgUCommand as the MsgHdr constructor
      * sets them and passes hdrlen and datalength through unchanged, so the caller owns the length
      * arithmetic.
      */
     public BindHdr(String Src, String Dest, int hdrlen, int datalength) {
		super(Src,Dest, hdrlen,datalength);	
    	 szBindSignature = new StringBuffer(4);
    	 szBindSignature.append("BND1");
    	 iBindLength = 796;
		 iBindVersion = MESSAGE_VERSION;
		 iBindType = 0;
		 szBindLocation = new StringBuffer(16);
		 szBindUserID = new StringBuffer(32);
		 szBindUserID.append("Java Client"); 
		 szBindUserPassword = new StringBuffer(32);
	     szBindEncryptionKey = new StringBuffer(16);
		 iBindKeyLength = 0;
		 iBindMaxBuffSize = 61440;
		 iBindCompression = 0;
		 iBindCompDictSize = 0;
	     strBindGTID = new TagGTID();
		 strBindRC = new TagRetCode();
	     szBindHostSBCSCodePage = new StringBuffer(32);
	     szBindNetworkSBCSCodePage = new StringBuffer(32);
	     szBindHostDBCSCodePage = new StringBuffer(32);
	     szBindNetworkDBCSCodePage = new StringBuffer(32);
	     iExpVersion = 1;
		 iProductVersion = 0;
	     iCatalogVersion = 0;
		 szIPAddress = new StringBuffer(40);
		 szReserved1 = new StringBuffer(68);
	     szSToken = new StringBuffer(8);
	     szReserved2 = new StringBuffer(180);
		 szReserved3 = new StringBuffer(208);
	}

     public BindHdr(String Src, String Dest,  int msgLength, String UID, String password, boolean async, String token) {
	    super(Src,Dest,0,796+msgLength);
	    // uCmdBIND must be set before it is copied into iMsgUCommand below; Dest must be non-null.
	    // Dest OPER, after trimming, keeps the existing uCmdBIND, otherwise async picks 3 and sync
	    // picks 1.
	    if (!Dest.trim().equals("OPER")) {
	    	if (async)
	    		uCmdBIND = 3;
	    	else
	    		uCmdBIND = 1;
	    }
    	 szBindSignature = new StringBuffer(4);
    	 szBindSignature.append("BND1");
    	 iBindLength = 796;
		 iMsgCmd = 16;
		 iMsgCmdFlg = 3;
		 iMsgUCommand = uCmdBIND;
		 iBindVersion = MESSAGE_VERSION;
		 iBindType = 0;
		 szBindLocation = new StringBuffer(Dest);
		 // A null UID leaves the user ID empty rather than Java Client, and sendBindHdr then sends
		 // PUBLIC.
		 if ( UID != null) { 
			 szBindUserID = new StringBuffer(UID);
		 }
		 else {
		     szBindUserID = new StringBuffer(32);
		 }
		 if (password != null)
		     szBindUserPassword = new StringBuffer(password);
		 else
			 szBindUserPassword = new StringBuffer(32);
		 // A non-empty token needs at least 8 characters, or substring throws
		 // StringIndexOutOfBoundsException; a 12-character token keeps characters 0 to 7.
		 if ((token != null) && (!token.equals("")))
			 // just use the first 8 bytes
			 szSToken = new StringBuffer(token.substring(0,8));
		 else
			 szSToken = new StringBuffer(8);
	     szBindEncryptionKey = new StringBuffer(16);
		 iBindKeyLength = 0;
		 iBindMaxBuffSize = 61440;
		 iBindCompression = 0;
		 iBindCompDictSize = 0;
	     strBindGTID = new TagGTID();
		 strBindRC = new TagRetCode();
	     szBindHostSBCSCodePage = new StringBuffer(32);
	     szBindNetworkSBCSCodePage = new StringBuffer(32);
	     szBindHostDBCSCodePage = new StringBuffer(32);
	     szBindNetworkDBCSCodePage = new StringBuffer(32);
	     iExpVersion = 1;
		 iProductVersion = 0;
	     iCatalogVersion = 0;
		 szIPAddress = new StringBuffer(40);
		 szReserved1 = new StringBuffer(68);
	     szReserved2 = new StringBuffer(180);
		 szReserved3 = new StringBuffer(208);  
	}
     
    /**
     * Returns the stream positioned just past the bind block. Each text field is read at its fixed
     * width, converted by CXCodePage.getString and written over the buffer's old contents; ints
     * and shorts are read big-endian as DataInputStream defines.
     */
    public DataInputStream recvBindHdr(Object vci) throws CXException  
    {
        
        // One scratch array serves every text field; the widest is 208 bytes, within its 256.
        byte[] bigtmp = new byte[256];
        DataInputStream in = null;
        try {
        	in = recvMsgHdr(vci);
        	// The length is checked before any body byte is read, so a short message fails without
        	// consuming the bind block.
        	if (iMsgLength < 1056)
             	// Insufficient data transmitted by Server
             	throw new CXException (7, 1245191);            
            in.readFully(bigtmp, 0, 4);
		    String tmpString = CXCodePage.getString(bigtmp, 0, 4, null);
		    szBindSignature.setLength( 0 );
		    szBindSignature.insert(0, tmpString); 

	 		iBindLength = in.readInt();
	 		iBindVersion = in.readInt();
	 		iBindType = in.readInt();

            in.readFully(bigtmp, 0, 16);
            tmpString = CXCodePage.getString(bigtmp, 0, 16, null);
	        szBindLocation.setLength( 0 );
	        szBindLocation.insert(0, tmpString); 

            in.readFully(bigtmp, 0, 32);
            tmpString = CXCodePage.getString(bigtmp, 0, 32, null);
            szBindUserID.setLength( 0 );
            szBindUserID.insert(0, tmpString); 

            // The password is stored as received and is not passed through Encrypt.
            in.readFully(bigtmp, 0, 32);
            tmpString = CXCodePage.getString(bigtmp, 0, 32, null);
	        szBindUserPassword.setLength( 0 );
	        szBindUserPassword.insert(0, tmpString);
	        
            in.readFully(bigtmp, 0, 16);
            tmpString = CXCodePage.getString(bigtmp, 0, 16, null);
	        szBindEncryptionKey.setLength( 0 );
	        szBindEncryptionKey.insert(0, tmpString);

            iBindKeyLength = in.readInt();
            iBindMaxBuffSize = in.readInt();
            iBindCompression = in.readInt();
            iBindCompDictSize = in.readInt();

            strBindGTID.iNode = in.readInt();
            strBindGTID.iTaskNumber = in.readInt();

            strBindRC.sGenRC = in.readShort();
            strBindRC.sFlags = in.readShort();
            strBindRC.iSpcRC = in.readInt();
            strBindRC.iData1 = in.readInt();
            strBindRC.iData2 = in.readInt();

            in.readFully(bigtmp, 0, 32);
            tmpString = CXCodePage.getString(bigtmp, 0, 32, null);
	        szBindHostSBCSCodePage.setLength( 0 );
	        szBindHostSBCSCodePage.insert(0, tmpString);

            in.readFully(bigtmp, 0, 32);
            tmpString = CXCodePage.getString(bigtmp, 0, 32, null);
	        szBindNetworkSBCSCodePage.setLength( 0 );
	        szBindNetworkSBCSCodePage.insert(0, tmpString);

            in.readFully(bigtmp, 0, 32);
            tmpString = CXCodePage.getString(bigtmp, 0, 32, null);
	        szBindHostDBCSCodePage.setLength( 0 );
	        szBindHostDBCSCodePage.insert(0, tmpString);

            in.readFully(bigtmp, 0, 32);
            tmpString = CXCodePage.getString(bigtmp, 0, 32, null);
	        szBindNetworkDBCSCodePage.setLength( 0 );
	        szBindNetworkDBCSCodePage.insert(0, tmpString);

	        iExpVersion = in.readInt(); 
            iProductVersion = in.readInt(); 
            iCatalogVersion = in.readInt(); 
			
            in.readFully(bigtmp, 0, 40);
            tmpString = CXCodePage.getString(bigtmp, 0, 40, null);
	        szIPAddress.setLength( 0 );
	        szIPAddress.insert(0, tmpString);		    

            in.readFully(bigtmp, 0, 68);
            tmpString = CXCodePage.getString(bigtmp, 0, 68, null);
	        szReserved1.setLength( 0 );
	        szReserved1.insert(0, tmpString);

            in.readFully(bigtmp, 0, 8);
            tmpString = CXCodePage.getString(bigtmp, 0, 8, null);
	        szSToken.setLength( 0 );
	        szSToken.insert(0, tmpString);

            in.readFully(bigtmp, 0, 180);
            tmpString = CXCodePage.getString(bigtmp, 0, 180, null);
	        szReserved2.setLength( 0 );
	        szReserved2.insert(0, tmpString);

            in.readFully(bigtmp, 0, 208);
            tmpString = CXCodePage.getString(bigtmp, 0, 208, null);
	        szReserved3.setLength( 0 );
	        szReserved3.insert(0, tmpString);
	        
	        // The command is checked only after all 796 bytes are read, so a non-bind reply is
	        // fully consumed from the stream before the error is raised.
	        if (iMsgCmd != 16) {
	               // Expected Bind Message
	            throw new CXException (7, 1245189);        
	        }
		
	        return in;
        } catch (IOException e) { 
            // Read failures get 1245187, one above the code sendBindHdr uses, so the two
            // directions can be told apart.
            throw new CXException (7, 1245186 + 1);    
        } catch (com.ibm.cac.cacapi.CXException e) {
            // the driver's code page class reports a conversion failure in its own exception type
            throw new CXException (e.getType(), e.getErrorCode());
        }
     }
        
     /**
      * vci must be a VciInterface, since it is cast for the IP address. Writes the message header,
      * then the bind fields in the order recvBindHdr reads them, and flushes before returning the
      * stream.
      */
     public DataOutputStream sendBindHdr(Object vci) throws CXException  {
  		
	    DataOutputStream out = null;
	    
        try {
	    	byte[] bs = new byte[32];
		     byte enctmp[] = new byte[32];
	    	int ii; 
		    Encrypt xx = new Encrypt();
		    
	        out = sendMsgHdr(vci);
	        		
	        // The IP address is refreshed from vci on each send; clearing first means a null
	        // address goes out as 40 zero bytes instead of an earlier value.
	        szIPAddress.setLength(0);
	        if (((VciInterface)vci).getszIPAddress() != null)
	        szIPAddress.insert(0, ((VciInterface)vci).getszIPAddress()); 
	        byte[] bytetmp = CXCodePage.getBytes(szBindSignature.toString(),null);
	 		// Exactly 4 signature bytes are written, so the converted signature must be at least 4
	 		// bytes long.
	 		out.write(bytetmp, 0, 4);  
	 		
	 		out.writeInt(iBindLength);
		    out.writeInt(iBindVersion);
		    out.writeInt(iBindType);
		    
		    bytetmp = CXCodePage.getBytes(szBindLocation.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length); 
		    // Zero padding fills the field to 16 bytes; a location over 16 bytes makes the length
		    // negative and write throws IndexOutOfBoundsException, which is not caught here. Each
		    // later text field padded this way has the same limit.
		    out.write(bytezero, 0, 16-bytetmp.length);  
		  
		    String testUserID = szBindUserID.toString(); 
		    // The replacement is stored in the field, so after a send with an empty user ID the
		    // object holds PUBLIC.
		    if (testUserID.length() == 0) 
		    szBindUserID = new StringBuffer("PUBLIC");  
		    bytetmp = CXCodePage.getBytes(szBindUserID.toString(),null);
			// The user ID alone is clamped: bytes past 32 are dropped and the rest zero-filled, so
			// an 11-byte value gets 21 zeros.
			out.write(bytetmp, 0, Math.min(bytetmp.length, 32)); 
		    out.write(bytezero, 0, 32-Math.min(bytetmp.length, 32));
		    
		    // Hard code password pad to 32
		    bytetmp = CXCodePage.getBytes(szBindUserPassword.toString(),null);
		    // The password is copied into a zeroed 32-byte array and cut at 32, so encryption
		    // always starts from exactly 32 input bytes whatever the password length.
		    for (ii=0; ii<32;ii++) enctmp[ii] = 0;
		    for (ii=0; ii<bytetmp.length && ii<32;ii++) enctmp[ii] = bytetmp[ii];
			byte newbytetmp[] = xx.EncryptData(szKey, enctmp, (short)32);
		    // The whole encrypted result is written; the 796-byte total holds only if it is 32
		    // bytes.
		    out.write(newbytetmp, 0, newbytetmp.length); 
		    // The key goes out as plain bytes from the platform default charset, not through
		    // CXCodePage, then zeros up to 16: for the 8-character key, 8 bytes and 8 zeros.
		    bytetmp = szKey.getBytes();
		    out.write(bytetmp, 0, bytetmp.length); 
		    out.write(bytezero, 0, 16-bytetmp.length); 
		    iBindKeyLength = szKey.length();
		    out.writeInt(iBindKeyLength); 
		    out.writeInt(iBindMaxBuffSize); 
		    // Pacing is sent in place of compression when it is not negative
		    if (iBindPacing > -1)
		    	out.writeInt(iBindPacing);
		    else
		    	out.writeInt(iBindCompression);
		    out.writeInt(iBindCompDictSize);
		    
		 
// 		    GTID write		 
		    out.writeInt(strBindGTID.iNode);
		    out.writeInt(strBindGTID.iTaskNumber);

		
		
		//RETCODE write

		    out.writeShort(strBindRC.sGenRC);
		    out.writeShort(strBindRC.sFlags);
		    // These return code fields, like the GTID before them, go out as they currently stand,
		    // so values left by an earlier recvBindHdr on this object are sent back.
		    out.writeInt(strBindRC.iSpcRC);  
		    out.writeInt(strBindRC.iData1);
		    out.writeInt(strBindRC.iData2); 
		
		    // write the code pages
		    
		    bytetmp = CXCodePage.getBytes(szBindHostSBCSCodePage.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length);
		    // Code pages are empty from every constructor, so each normally goes out as 32 zero
		    // bytes.
		    out.write(bytezero, 0, 32-bytetmp.length);                        
		    
		    bytetmp = CXCodePage.getBytes(szBindNetworkSBCSCodePage.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length);
		    out.write(bytezero, 0, 32-bytetmp.length);
		    
		    bytetmp = CXCodePage.getBytes(szBindHostDBCSCodePage.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length);
		    out.write(bytezero, 0, 32-bytetmp.length);
		    
		    bytetmp = CXCodePage.getBytes(szBindNetworkDBCSCodePage.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length);
		    out.write(bytezero, 0, 32-bytetmp.length);              
		  		
		    out.writeInt(iExpVersion);  
		    out.writeInt(iProductVersion);  
		    out.writeInt(iCatalogVersion);
		    
		    // zero-padded to 40 bytes
		    bytetmp = szIPAddress.toString().getBytes("Cp500");
		    bytetmp = CXCodePage.getBytes(szIPAddress.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length); 
		    out.write(bytezero, 0, 40-bytetmp.length);
		    
		    bytetmp = szReserved1.toString().getBytes("Cp500");
		    bytetmp = CXCodePage.getBytes(szReserved1.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length); 
		    out.write(bytezero, 0, 68-bytetmp.length);
		    
		    bytetmp = szSToken.toString().getBytes("Cp500");
		    // The token field is 8 bytes; constructors keep the token to at most 8 characters, so
		    // it fits when each character encodes to one byte.
		    bytetmp = CXCodePage.getBytes(szSToken.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length); 
		    out.write(bytezero, 0, 8-bytetmp.length);

		    bytetmp = szReserved2.toString().getBytes("Cp500");
		    bytetmp = CXCodePage.getBytes(szReserved2.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length); 
		    out.write(bytezero, 0, 180-bytetmp.length);
		    
		    bytetmp = szReserved3.toString().getBytes("Cp500");
		    bytetmp = CXCodePage.getBytes(szReserved3.toString(),null);
		    out.write(bytetmp, 0, bytetmp.length); 
		    out.write(bytezero, 0, 208-bytetmp.length);
		    // Flushing pushes the complete block out before the stream is returned, even if the
		    // caller writes nothing more.
		    out.flush();
		    return out;
        
        } catch (IOException e) {
           	throw new CXException (7, 1245186);    
		} catch (com.ibm.cac.cacapi.CXException e) {
			// Both failure paths surface as this package's CXException; a code-page exception
			// keeps its type and code.
			throw new CXException (e.getType(), e.getErrorCode());
		}
    }       
     
     /**
      * Replaces the 61440 default sent as iBindMaxBuffSize; there is no range check, so zero or
      * negative values go out as given.
      */
     public void setFetchBufferSize(int size) {
    	 iBindMaxBuffSize =  size;
    	
     }
     
     public void setUnBind() {
    	 // Only the command code changes, from 16 to 32; every bind field is still sent as before
    	 // by the next sendBindHdr.
    	 iMsgCmd = 32;
     }
     
     /**
      * A negative value makes sendBindHdr fall back to sending iBindCompression; 0 or more is sent
      * in the compression slot.
      */
     public void setPacing (int pacing) {
    	 iBindPacing = pacing;
     }
     
     public int getPacing () {
    	 return iBindPacing;
     }
     
     /**
      * Returns 0 from the constructors until recvBindHdr overwrites it with the received value.
      */
     public int getiProductVersion() {
    	return iProductVersion;
     }
     
     /**
      * Like getiProductVersion, 0 until a receive fills it.
      */
     public int getiCatalogVersion() {
     	return iCatalogVersion;
     }
          
}
