package com.ibm.cac.cacapi;

import com.ibm.cac.cacencrypt.Encrypt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BindHdr extends MsgHdr
{
   final int   bindHdrLength=796;
   StringBuffer    szBindSignature;             //  4         ASCII         "BND1"
   int             iBindLength;                 //  4         BINARY        length (796)
   int             iBindVersion;                //  4         BINARY        message version (4)
   int             iBindType;                   //  4         BINARY        binding bit flags
   StringBuffer    szBindLocation;              // 16         ASCII/EBCDIC  bind location
   StringBuffer    szBindUserID   = null;       // 32         ASCII/EBCDIC  user ID
   StringBuffer    szBindUserPassword;          // 32         ASCII/EBCDIC  user password
   StringBuffer    szBindEncryptionKey;         // 16         BINARY        user password encryption key
   int             iBindKeyLength;              //  4         BINARY        user password key length
   int             iBindMaxBuffSize;            //  4         BINARY        max fetch buffer size
   int             iBindCompression;            //  4         BINARY        compression
   int             iBindCompDictSize;           //  4         BINARY        compression dictionary size
   int             iBindPacing;                 //            BINARY        pacing, sent in place of compression
   boolean 		   bPacingSet;
   TagGTID         strBindGTID;                 //  8         BINARY        group task identifiers
   TagRetCode      strBindRC;                   // 16         MISC          return code field
   StringBuffer    szBindHostSBCSCodePage;      // 32         ASCII         starting code page
   StringBuffer    szBindNetworkSBCSCodePage;   // 32         ASCII         default code page that will be used
   StringBuffer    szBindHostDBCSCodePage;      // 32         ASCII         starting DBCS code page
   StringBuffer    szBindNetworkDBCSCodePage;   // 32         ASCII         default DBCS code page that will used

   int             iBindNumFiles;               //  4         BINARY        number of files
//
//  File blocking ids and passwords
//
   StringBuffer    szBindFileID1;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW1;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID2;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW2;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID3;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW3;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID4;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW4;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID5;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW5;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID6;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW6;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID7;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW7;               // 32         ASCII/EBCDIC  file blocking password
   StringBuffer    szBindFileID8;               // 32         EBCDIC        file blocking id
   StringBuffer    szBindFilePW8;               // 32         ASCII/EBCDIC  file blocking password
   
   
   static  final String szPublic = "PUBLIC";
   static  final String szKey = "CXA09219";
   static final int MESSAGE_VERSION = 4;
   
 
   public BindHdr()
   {
      szBindSignature = new StringBuffer(4);
      szBindSignature.append("BND1");
      iBindLength          = 796;
      iMsgCmd              = 16;
      iMsgCmdFlg           = 3;
      iMsgUCommand         = 18;
      iBindVersion         = MESSAGE_VERSION;
      iBindType            = 0;                               
      szBindLocation       = new StringBuffer(16);
	   szBindUserID         = new StringBuffer(32);
      szBindUserID.append("Java Client");
      szBindUserPassword   = new StringBuffer(32);
      szBindEncryptionKey  = new StringBuffer(16);
      iBindKeyLength       = 0;
      iBindMaxBuffSize     = 0xf000;                          //  60K
      iBindCompression     = 0x0;
      iBindCompDictSize    = 0;
      strBindGTID          = new TagGTID();
      strBindRC            = new TagRetCode();
      szBindHostSBCSCodePage      = new StringBuffer(32);
      szBindNetworkSBCSCodePage   = new StringBuffer(32);
      szBindHostDBCSCodePage      = new StringBuffer(32);
      szBindNetworkDBCSCodePage   = new StringBuffer(32);
      iBindNumFiles        = 0;
//  File blocking ids and passwords
      szBindFileID1        = new StringBuffer(32);
      szBindFilePW1        = new StringBuffer(32);
      szBindFileID2        = new StringBuffer(32);
      szBindFilePW2        = new StringBuffer(32);
      szBindFileID3        = new StringBuffer(32);
      szBindFilePW3        = new StringBuffer(32);
      szBindFileID4        = new StringBuffer(32);
      szBindFilePW4        = new StringBuffer(32);
      szBindFileID5        = new StringBuffer(32);
      szBindFilePW5        = new StringBuffer(32);
      szBindFileID6        = new StringBuffer(32);
      szBindFilePW6        = new StringBuffer(32);
      szBindFileID7        = new StringBuffer(32);
      szBindFilePW7        = new StringBuffer(32);
      szBindFileID8        = new StringBuffer(32);
      szBindFilePW8        = new StringBuffer(32);
   }

   
   public BindHdr(int datalen)
   {
      super(0, datalen + 796);
      szBindSignature = new StringBuffer(4);
      szBindSignature.append("BND1");
      iBindLength          = 796;
      iMsgCmd              = 16;
      iMsgCmdFlg           = 3;
      iMsgUCommand         = 18;
      iBindVersion         = MESSAGE_VERSION;
      iBindType            = 0;                               
      szBindLocation       = new StringBuffer(16);
	   szBindUserID         = new StringBuffer(32);
      szBindUserID.append("Java Client");
      szBindUserPassword   = new StringBuffer(32);
      szBindEncryptionKey  = new StringBuffer(16);
      iBindKeyLength       = 0;
      iBindMaxBuffSize     = 0xf000;                          //  60K
      iBindCompression     = 0x0;
      iBindCompDictSize    = 0;
      strBindGTID          = new TagGTID();
      strBindRC            = new TagRetCode();
      szBindHostSBCSCodePage      = new StringBuffer(32);
      szBindNetworkSBCSCodePage   = new StringBuffer(32);
      szBindHostDBCSCodePage      = new StringBuffer(32);
      szBindNetworkDBCSCodePage   = new StringBuffer(32);
      iBindNumFiles        = 0;
//  File blocking ids and passwords
      szBindFileID1        = new StringBuffer(32);
      szBindFilePW1        = new StringBuffer(32);
      szBindFileID2        = new StringBuffer(32);
      szBindFilePW2        = new StringBuffer(32);
      szBindFileID3        = new StringBuffer(32);
      szBindFilePW3        = new StringBuffer(32);
      szBindFileID4        = new StringBuffer(32);
      szBindFilePW4        = new StringBuffer(32);
      szBindFileID5        = new StringBuffer(32);
      szBindFilePW5        = new StringBuffer(32);
      szBindFileID6        = new StringBuffer(32);
      szBindFilePW6        = new StringBuffer(32);
      szBindFileID7        = new StringBuffer(32);
      szBindFilePW7        = new StringBuffer(32);
      szBindFileID8        = new StringBuffer(32);
      szBindFilePW8        = new StringBuffer(32);
   }

   // constructor with HostName (RDB) and Port
   // this tells the client to talk to this server
   public BindHdr(String hostname, String port, int datalen)
   {
      super(hostname,port,0, datalen + 796);
      szBindSignature = new StringBuffer(4);
      szBindSignature.append("BND1");
      iBindLength          = 796;
      iMsgCmd              = 16;
      iMsgCmdFlg           = 3;
      iMsgUCommand         = 18;
      iBindVersion         = MESSAGE_VERSION;
      iBindType            = 0;                               
      szBindLocation       = new StringBuffer(port);
	   szBindUserID         = new StringBuffer(32);
      szBindUserID.append("Java Client");
      szBindUserPassword   = new StringBuffer(32);
      szBindEncryptionKey  = new StringBuffer(16);
      iBindKeyLength       = 0;
      iBindMaxBuffSize     = 0xf000;                          //  60K
      iBindCompression     = 0x0;
      iBindCompDictSize    = 0;
      strBindGTID          = new TagGTID();
      strBindRC            = new TagRetCode();
      szBindHostSBCSCodePage      = new StringBuffer(32);
      szBindNetworkSBCSCodePage   = new StringBuffer(32);
      szBindHostDBCSCodePage      = new StringBuffer(32);
      szBindNetworkDBCSCodePage   = new StringBuffer(32);
      iBindNumFiles        = 0;
//  File blocking ids and passwords
      szBindFileID1        = new StringBuffer(32);
      szBindFilePW1        = new StringBuffer(32);
      szBindFileID2        = new StringBuffer(32);
      szBindFilePW2        = new StringBuffer(32);
      szBindFileID3        = new StringBuffer(32);
      szBindFilePW3        = new StringBuffer(32);
      szBindFileID4        = new StringBuffer(32);
      szBindFilePW4        = new StringBuffer(32);
      szBindFileID5        = new StringBuffer(32);
      szBindFilePW5        = new StringBuffer(32);
      szBindFileID6        = new StringBuffer(32);
      szBindFilePW6        = new StringBuffer(32);
      szBindFileID7        = new StringBuffer(32);
      szBindFilePW7        = new StringBuffer(32);
      szBindFileID8        = new StringBuffer(32);
      szBindFilePW8        = new StringBuffer(32);
   }
   
	
	  public BindHdr(String bindLocalServer, String bindLocalClient, int cmdFlag, int totalLength) { 
		   super(bindLocalServer,bindLocalClient, cmdFlag, totalLength);
      szBindSignature = new StringBuffer(4);
      szBindSignature.append("BND1");
      iBindLength          = 796;
      iBindVersion         = MESSAGE_VERSION;
      iBindType            = 0;
      szBindLocation       = new StringBuffer(16);
      szBindUserID         = new StringBuffer(32);
      szBindUserID.append("Java Client");
      szBindUserPassword   = new StringBuffer(32);
      szBindEncryptionKey  = new StringBuffer(16);
      iBindKeyLength       = 0;
      iBindMaxBuffSize     = 0xf000;                          //  60K
      iBindCompression     = 0x0;
      iBindCompDictSize    = 0;
      strBindGTID          = new TagGTID();
      strBindRC            = new TagRetCode();
      szBindHostSBCSCodePage      = new StringBuffer(32);
      szBindNetworkSBCSCodePage   = new StringBuffer(32);
      szBindHostDBCSCodePage      = new StringBuffer(32);
      szBindNetworkDBCSCodePage   = new StringBuffer(32);
      iBindNumFiles        = 0;
//  File blocking ids and passwords
      szBindFileID1        = new StringBuffer(32);
      szBindFilePW1        = new StringBuffer(32);
      szBindFileID2        = new StringBuffer(32);
      szBindFilePW2        = new StringBuffer(32);
      szBindFileID3        = new StringBuffer(32);
      szBindFilePW3        = new StringBuffer(32);
      szBindFileID4        = new StringBuffer(32);
      szBindFilePW4        = new StringBuffer(32);
      szBindFileID5        = new StringBuffer(32);
      szBindFilePW5        = new StringBuffer(32);
      szBindFileID6        = new StringBuffer(32);
      szBindFilePW6        = new StringBuffer(32);
      szBindFileID7        = new StringBuffer(32);
      szBindFilePW7        = new StringBuffer(32);
      szBindFileID8        = new StringBuffer(32);
      szBindFilePW8        = new StringBuffer(32);
	  } 
   
   // constructor with HostName (RDB) and Port
   // this tells the client to talk to this server
   // create with user id and password
   public BindHdr(String hostname, String port, int datalen, String userid, String passwd)
   {
      super(hostname,port,0, datalen + 796);
      szBindSignature      = new StringBuffer(4);
      szBindSignature.append("BND1");
      iBindLength          = 796;
      iMsgCmd              = 16;
      iMsgCmdFlg           = 3;
      iMsgUCommand         = 18;
      iBindVersion         = MESSAGE_VERSION;
      iBindType            = 0;                               
      szBindLocation       = new StringBuffer(port);
      if (userid != null){
      	szBindUserID         = new StringBuffer(userid);
         
      }
      else
      	szBindUserID         = new StringBuffer(32);
      if (passwd != null)
      	szBindUserPassword   = new StringBuffer(passwd);
      else
      	szBindUserPassword   = new StringBuffer(32);
      szBindEncryptionKey  = new StringBuffer(16);
      iBindKeyLength       = 0;
      iBindMaxBuffSize     = 0xf000;                        //  60K
      iBindCompression     = 0x0; 
      iBindCompDictSize    = 0;
      strBindGTID          = new TagGTID();
      strBindRC            = new TagRetCode();
      szBindHostSBCSCodePage      = new StringBuffer(32);
      szBindNetworkSBCSCodePage   = new StringBuffer(32);
      szBindHostDBCSCodePage      = new StringBuffer(32);
      szBindNetworkDBCSCodePage   = new StringBuffer(32);
      iBindNumFiles        = 0;
//  File blocking ids and passwords
      szBindFileID1        = new StringBuffer(32);
      szBindFilePW1        = new StringBuffer(32);
      szBindFileID2        = new StringBuffer(32);
      szBindFilePW2        = new StringBuffer(32);
      szBindFileID3        = new StringBuffer(32);
      szBindFilePW3        = new StringBuffer(32);
      szBindFileID4        = new StringBuffer(32);
      szBindFilePW4        = new StringBuffer(32);
      szBindFileID5        = new StringBuffer(32);
      szBindFilePW5        = new StringBuffer(32);
      szBindFileID6        = new StringBuffer(32);
      szBindFilePW6        = new StringBuffer(32);
      szBindFileID7        = new StringBuffer(32);
      szBindFilePW7        = new StringBuffer(32);
      szBindFileID8        = new StringBuffer(32);
      szBindFilePW8        = new StringBuffer(32);
   }
   //
   //    Name      - recvBindHdr
   //
   //    Purpose   - receives a bind header over the socket.
   //                DataInputStream is filled with results and returned to caller.
   //                The values are placed in the corresponding Java Objects in 
   //                this class.
   //
   //    Parameters- Object s; //socket to use to read data from
   //
   //    Returns   - DataInputStream [CXException thrown for exception 
   //                conditions.]
   //
   public DataInputStream recvBindHdr(Object s)
   throws CXException
   {
      byte[]                        bTemp = null;
      DataInputStream               is = null;
    
      try {
         bTemp = new byte[32];
         // complete the base recvMsgHdr and return the socket.
         is = recvMsgHdr(s);
    
         // Verify: The message must have at least the minimum length,
         //         otherwise it is a bad request.
         if (iMsgLength < 1056) {
            throw new CXException(7, 1245191);
         }
         // Extract the bind header information from the bytes in the DataInputStream.
         is.readFully(bTemp, 0, 4);
         String sTemp = CXCodePage.getString(bTemp, 0, 4, null);
         szBindSignature.setLength(0);
         szBindSignature.insert(0, sTemp);
         iBindLength           = is.readInt();
         iBindVersion          = is.readInt();
         iBindType             = is.readInt();

         is.readFully(bTemp, 0, 16);
         sTemp = CXCodePage.getString(bTemp, 0, 16, null);
         szBindLocation.setLength(0);
         szBindLocation.insert(0, sTemp);
         
         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindUserID.setLength(0);
         szBindUserID.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindUserPassword.setLength(0);
         szBindUserPassword.insert(0, sTemp);
		   

         is.readFully(bTemp, 0, 16);
         sTemp = CXCodePage.getString(bTemp, 0, 16, null);
         szBindEncryptionKey.setLength(0);
         szBindEncryptionKey.insert(0, sTemp);
         iBindKeyLength        = is.readInt();
         iBindMaxBuffSize      = is.readInt();
         iBindCompression      = is.readInt();
         iBindCompDictSize     = is.readInt();
         strBindGTID.iNode     = is.readInt();
         strBindGTID.iTaskNumber = is.readInt();
         strBindRC.sGenRC      = is.readShort();
         strBindRC.sFlags      = is.readShort();
         strBindRC.iSpcRC      = is.readInt();
         strBindRC.iData1      = is.readInt();
         strBindRC.iData2      = is.readInt();
         
         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindHostSBCSCodePage.setLength(0);
         szBindHostSBCSCodePage.insert(0, sTemp);

         
         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindNetworkSBCSCodePage.setLength(0);
         szBindNetworkSBCSCodePage.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindHostDBCSCodePage.setLength(0);
         szBindHostDBCSCodePage.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindNetworkDBCSCodePage.setLength(0);
         szBindNetworkDBCSCodePage.insert(0, sTemp);

         iBindNumFiles         = is.readInt();

         //  file blocking ids and passwords
         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID1.setLength(0);
         szBindFileID1.insert(0, sTemp);
         
         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW1.setLength(0);
         szBindFilePW1.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID2.setLength(0);
         szBindFileID2.insert(0, sTemp);


         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW2.setLength(0);
         szBindFilePW2.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID3.setLength(0);
         szBindFileID3.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW3.setLength(0);
         szBindFilePW3.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID4.setLength(0);
         szBindFileID4.insert(0, sTemp);


         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW4.setLength(0);
         szBindFilePW4.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID5.setLength(0);
         szBindFileID5.insert(0, sTemp);


         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW5.setLength(0);
         szBindFilePW5.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID6.setLength(0);
         szBindFileID6.insert(0, sTemp);


         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW6.setLength(0);
         szBindFilePW6.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID7.setLength(0);
         szBindFileID7.insert(0, sTemp);


         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW7.setLength(0);
         szBindFilePW7.insert(0, sTemp);

         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFileID8.setLength(0);
         szBindFileID8.insert(0, sTemp);


         is.readFully(bTemp, 0, 32);
         sTemp = CXCodePage.getString(bTemp, 0, 32, null);
         szBindFilePW8.setLength(0);
         szBindFilePW8.insert(0, sTemp);

         // verify that the message is a bind
         if (iMsgCmd != 16) {
            throw new CXException(7, 1245189);
         }
      }
      catch(IOException ex) {
         throw new CXException(7, 1245187);
      }
      return is;
   }
   //
   //    Name      - sendBindHdr
   //
   //    Purpose   - sends this bind header over the socket. The contents
   //                of the BindHdr are sent automatically using the 
   //                Java Objects in this class.
   //
   //    Parameters- Object s; //socket to use to write bytes
   //
   //    Returns   - DataOutputStream [CXException thrown for exception conditions.]
   //
   public DataOutputStream sendBindHdr(Object s)
   throws CXException
   {
      byte[]                        bTemp = null;
      byte []                       pwd = new byte[32];
      int                           size = 0;
      Encrypt                       encrypt = new Encrypt();
      DataOutputStream              os = null;
      byte[]                        bxTemp = null;
      try {
         bTemp = new byte[32];

         // complete the base sendMsgHdr and return the socket.
         os = sendMsgHdr(s);

         os.write(CXCodePage.getBytes(szBindSignature.toString(), null), 0, 4);
         os.writeInt(iBindLength);
         os.writeInt(iBindVersion);
         os.writeInt(iBindType);
		   
         // send the szBindLocation out as a 16 byte array
         // 1st get the bytes via a local
         bTemp = CXCodePage.getBytes(szBindLocation.toString(), null);
         int dataLen = 0;
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 16 bytes with zeroes
         os.write(bytezero, 0, 16 - bTemp.length);

         // if no user information was entered, log on as public
         if (szBindUserID.toString().length() == 0)
         	szBindUserID = new StringBuffer(szPublic);

         bTemp = CXCodePage.getBytes(szBindUserID.toString(), null);
         dataLen = Math.min(bTemp.length, 32);
         os.write(bTemp, 0, dataLen);
         // now fill up 32 bytes with zeros
         os.write(bytezero, 0, 32 - dataLen);

         bTemp = CXCodePage.getBytes(szBindUserPassword.toString(), null);
         // now copy the byte array into the 32 byte pwd field
         for(int i = 0;i<32;i++)
         	pwd[i] = 0;
         
         for(int i = 0;i<bTemp.length && i<32;i++)
         	pwd[i] = bTemp[i];

         // encrypt the data
         bxTemp = encrypt.EncryptData(szKey,pwd,(short) pwd.length);
         os.write(bxTemp, 0, bxTemp.length);

         bTemp = szKey.getBytes();
         os.write(bTemp, 0, bTemp.length);
         // now fill up 16 bytes with zeros
         os.write(bytezero, 0, 16 - bTemp.length);
         iBindKeyLength = szKey.length();
         os.writeInt(iBindKeyLength);
         os.writeInt(iBindMaxBuffSize);
         if (iBindPacing > -1)
            os.writeInt(iBindPacing);
         else
            os.writeInt(iBindCompression);
         os.writeInt(iBindCompDictSize);
         os.writeInt(strBindGTID.iNode);
         os.writeInt(strBindGTID.iTaskNumber);
         os.writeShort(strBindRC.sGenRC);
         os.writeShort(strBindRC.sFlags);
         os.writeInt(strBindRC.iSpcRC);
         os.writeInt(strBindRC.iData1);
         os.writeInt(strBindRC.iData2);

         // send the code pages out as 32 byte arrays
         bTemp = CXCodePage.getBytes(szBindHostSBCSCodePage.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);

         bTemp = CXCodePage.getBytes(szBindNetworkSBCSCodePage.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);

         bTemp = CXCodePage.getBytes(szBindHostDBCSCodePage.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);

         bTemp = CXCodePage.getBytes(szBindNetworkDBCSCodePage.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);



         os.writeInt(iBindNumFiles);

         bTemp = CXCodePage.getBytes(szBindFileID1.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);

         bTemp = CXCodePage.getBytes(szBindFilePW1.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);
         
         bTemp = CXCodePage.getBytes(szBindFileID2.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);
         
         bTemp = CXCodePage.getBytes(szBindFilePW2.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);
         
         
         bTemp = CXCodePage.getBytes(szBindFileID3.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFilePW3.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFileID4.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFilePW4.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFileID5.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);

         bTemp = CXCodePage.getBytes(szBindFilePW5.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFileID6.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFilePW6.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFileID7.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFilePW7.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFileID8.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);


         bTemp = CXCodePage.getBytes(szBindFilePW8.toString(), null);
         os.write(bTemp, 0, bTemp.length);
         // now fill up to 32 bytes with zeroes
         os.write(bytezero, 0, 32 - bTemp.length);
         
         os.flush();
      }
      catch(IOException ex) {
          throw new CXException(7, 1245186);
      }
      return os;
   }
   public void setFetchBufferSize(int sz){
   	iBindMaxBuffSize = sz;
   }
   public void setUnBind() {
      iMsgCmd = 32;
   }

   public void setPacing(int newPacing) {
      iBindPacing = newPacing;
   }
   public int getPacing() {
      return iBindPacing;
   }
}
