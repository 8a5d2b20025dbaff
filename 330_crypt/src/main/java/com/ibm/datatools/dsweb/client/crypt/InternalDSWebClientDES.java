package com.ibm.datatools.dsweb.client.crypt;

/**
 * <b>The DES class provides full use of the DES data encryption
 * algorithm with 56-bit encryption. Encryption and decryption
 * operation is based on a single key. Keys are 8 bytes (64-bit)
 * in length; shorter keys are padded. Parity bits are not used.</b>
 */
@Deprecated
public class InternalDSWebClientDES {
   // key number array
   private long[] subkeys = new long[64];
   private int[] initVector = new int[8];
   private boolean keyOk = false;

   //Standard arrays ////////////////////////
   private static int[] keyConstant1 = {0, 0, 0, 0, 0, 0,
	      0, 0};
   private static int[] keyConstant3 = {0, 0, 0, 0, 0, 0, 0,
		0};
   private static long[] masks = { 2147483648L, 1073741824L,
		536870912L, 268435456L, 134217728L, 67108864L,
		8388608L, 4194304L, 2097152L, 1048576L, 524288L, 262144L,
		32768L, 16384L, 8192L, 4096L, 2048L, 1024L, 128L, 64L, 32L,
		16L, 8L, 4L };

   // SBOX used for encoding and decoding
   private static long[] sbox  = { 4210944, 0, 16384, 4210945,
        		4210689, 16641, 1, 16384, 256, 4210944,
        		4210945, 256, 4194561, 4210689, 4194304, 1,
        		257, 4194560, 4194560, 16640, 16640, 4210688,
        		4210688, 4194561, 16385, 4194305, 4194305,
        		16385, 0, 257, 16641, 4194304, 16384,
        		4210945, 1, 4210688, 4210944, 4194304,
        		4194304, 256, 4210689, 16384, 16640, 4194305,
        		256, 1, 4194561, 16641, 4210945, 16385,
        		4210688, 4194561, 4194305, 257, 16641, 4210944,
        		257, 4194560, 4194560, 0, 16385, 16640,
        		0, 4210689, 130, 33587328, 0, 33587202,
        		33554560, 0, 32898, 33554560, 32770, 33554434,
        		33554434, 32768, 33587330, 32770, 33587200, 130,
        		33554432, 2, 33587328, 128, 32896, 33587200,
        		33587202, 32898, 33554562, 32896, 32768, 33554562,
        		2, 33587330, 128, 33554432, 33587328, 33554432,
        		32770, 130, 32768, 33587328, 33554560, 0,
        		128, 32770, 33587330, 33554560, 33554434, 128,
        		0, 33587202, 33554562, 32768, 33554432, 33587330,
        		2, 32898, 32896, 33554434, 33587200, 33554562,
        		130, 33587200, 32898, 2, 33587202, 32896,
        		64, 8519744, 8519680, 276824128, 131072, 64,
        		268435456, 8519680, 268566592, 131072, 8388672, 268566592,
        		276824128, 276955136, 131136, 268435456, 8388608, 268566528,
        		268566528, 0, 268435520, 276955200, 276955200, 8388672,
        		276955136, 268435520, 0, 276824064, 8519744, 8388608,
        		276824064, 131136, 131072, 276824128, 64, 8388608,
        		268435456, 8519680, 276824128, 268566592, 8388672, 268435456,
        		276955136, 8519744, 268566592, 64, 8388608, 276955136,
        		276955200, 131136, 276824064, 276955200, 8519680, 0,
        		268566528, 276824064, 131136, 8388672, 268435520, 131072,
        		0, 268566528, 8519744, 268435520, 524288, 2164785152L,
        		2164261376L, 0, 512, 2164261376L, 2148008448L, 17302016, 2164785664L,
        		524288, 0, 2164260864L, 2147483648L, 16777216, 2164785152L,
        		2147484160L, 16777728, 2148008448L, 2148007936L, 16777728, 2164260864L,
        		17301504, 17302016, 2148007936L, 17301504, 512, 2147484160L,
        		2164785664L, 524800, 2147483648L, 16777216, 524800, 16777216,
        		524800, 524288, 2164261376L, 2164261376L, 2164785152L, 2164785152L,
        		2147483648L, 2148007936L, 16777216, 16777728, 524288, 17302016,
        		2147484160L, 2148008448L, 17302016, 2147484160L, 2164260864L, 2164785664L,
        		17301504, 524800, 0, 2147483648L, 2164785664L, 0,
        		2148008448L, 17301504, 512, 2164260864L, 16777728, 512,
        		2148007936L, 537141256, 536879104, 8192, 270344, 262144,
        		8, 537133064, 536879112, 536870920, 537141256, 537141248,
        		536870912, 536879104, 262144, 8, 537133064, 270336,
        		262152, 536879112, 0, 536870912, 8192, 270344,
        		537133056, 262152, 536870920, 0, 270336, 8200,
        		537141248, 537133056, 8200, 0, 270344, 537133064,
        		262144, 536879112, 537133056, 537141248, 8192, 537133056,
        		536879104, 8, 537141256, 270344, 8, 8192,
        		536870912, 8200, 537141248, 262144, 536870920, 262152,
        		536879112, 536870920, 262152, 270336, 0, 536879104,
        		8200, 536870912, 537133064, 537141256, 270336, 1075841024,
        		1073743904, 1073743904, 32, 2099232, 1075839008, 1075838976,
        		1073743872, 0, 2099200, 2099200, 1075841056,
        		1073741856, 0, 2097184, 1075838976, 1073741824, 2048,
        		2097152, 1075841024, 32, 2097152, 1073743872,
        		2080, 1075839008, 1073741824, 2080, 2097184,
        		2048, 2099232, 1075841056, 1073741856, 2097184,
        		1075838976, 2099200, 1075841056, 1073741856, 0,
        		0, 2099200, 2080, 2097184, 1075839008,
        		1073741824, 1075841024, 1073743904, 1073743904, 32,
        		1075841056, 1073741856, 1073741824, 2048, 1075838976,
        		1073743872, 2099232, 1075839008, 1073743872, 2080,
        		2097152, 1075841024, 32, 2097152, 2048,
        		2099232, 134217732, 135266304, 4096, 135270404,
        		135266304, 4, 135270404, 1048576, 134221824,
        		1052676, 1048576, 134217732, 1048580, 134221824,
        		134217728, 4100, 0, 1048580, 134221828,
        		4096, 1052672, 134221828, 4, 135266308,
        		135266308, 0, 1052676, 135270400, 4100,
        		1052672, 135270400, 134217728, 134221824, 4,
        		135266308, 1052672, 135270404, 1048576, 4100,
        		134217732, 1048576, 134221824, 134217728, 4100,
        		134217732, 135270404, 1052672, 135266304, 1052676,
        		135270400, 0, 135266308, 4, 4096,
        		135266304, 1052676, 4096, 1048580, 134221828,
        		0, 135270400, 134217728, 1048580, 134221828,
        		67109904, 1024, 65536, 67175440, 67108864,
        		67109904, 16, 67108864, 65552, 67174400,
        		67175440, 66560, 67175424, 66576, 1024,
        		16, 67174400, 67108880, 67109888, 1040,
        		66560, 65552, 67174416, 67175424, 1040,
        		0, 0, 67174416, 67108880, 67109888, 66576,
        		65536, 66576, 65536, 67175424, 1024,
        		16, 67174416, 1024, 66576, 67109888,
        		16, 67108880, 67174400, 67174416, 67108864,
        		65536, 67109904, 0, 67175440, 65552,
        		67108880, 67174400, 67109888, 67109904, 0,
        		67175440, 66560, 66560, 1040, 1040,
        		65552, 67108864, 67175424 };

   /*
    * This is the keySelectTable. It takes a 56 bit stream and uses that to
    * build the 48 bit subkeys array to perform keyset.
    */
   private static int[][] keySelectTable = {
        //0
        { 8, 44, 29, 52, 42, 14, 2, 30, 22, 21, 38, 50, 19,
                24, 34, 47, 32, 3, 53, 18, 33, 55, 13, 17 },
        //1
        { 28, 49, 1, 7, 16, 36, 51, 0, 31, 23, 15, 35, 41,
                26, 4, 46, 20, 25, 39, 12, 11, 54, 48, 27 },
        //2
        { 1, 37, 22, 45, 35, 7, 52, 23, 15, 14, 31, 43, 12, 17,
                27, 40, 25, 55, 46, 11, 26, 48, 6, 10 },
        //3
        { 21, 42, 51, 0, 9, 29, 44, 50, 49, 16, 8, 28, 34, 19,
                24, 39, 13, 18, 32, 5, 4, 47, 41, 20 },
        //4
        { 44, 23, 8, 31, 21, 50, 38, 9, 1, 0, 42, 29, 53, 3,
                13, 26, 11, 41, 32, 24, 12, 34, 47, 55 },
        //5
        { 7, 28, 37, 43, 52, 15, 30, 36, 35, 2, 51, 14, 20, 5,
                10, 25, 54, 4, 18, 46, 17, 33, 27, 6 },
        //6
        { 30, 9, 51, 42, 7, 36, 49, 52, 44, 43, 28, 15, 39,
                48, 54, 12, 24, 27, 18, 10, 53, 20, 33, 41 },
        //7
        { 50, 14, 23, 29, 38, 1, 16, 22, 21, 45, 37, 0, 6,
                46, 55, 11, 40, 17, 4, 32, 3, 19, 13, 47 },
        //8
        { 16, 52, 37, 28, 50, 22, 35, 38, 30, 29, 14, 1, 25,
                34, 40, 53, 10, 13, 4, 55, 39, 6, 19, 27 },
        //9
        { 36, 0, 9, 15, 49, 44, 2, 8, 7, 31, 23, 43, 47, 32,
                41, 24, 26, 3, 17, 18, 48, 5, 54, 33 },
        //10
        { 2, 38, 23, 14, 36, 8, 21, 49, 16, 15, 0, 44, 11, 20,
                26, 39, 55, 54, 17, 41, 25, 47, 5, 13 },
        //11
        { 22, 43, 52, 1, 35, 30, 45, 51, 50, 42, 9, 29, 33,
                18, 27, 10, 12, 48, 3, 4, 34, 46, 40, 19 },
        //12
        { 45, 49, 9, 0, 22, 51, 7, 35, 2, 1, 43, 30, 24, 6,
                12, 25, 41, 40, 3, 27, 11, 33, 46, 54 },
        //13
        { 8, 29, 38, 44, 21, 16, 31, 37, 36, 28, 52, 15, 19,
                4, 13, 55, 53, 34, 48, 17, 20, 32, 26, 5 },
        //14
        { 31, 35, 52, 43, 8, 37, 50, 21, 45, 44, 29, 16, 10,
                47, 53, 11, 27, 26, 48, 13, 24, 19, 32, 40 },
        //15
        { 51, 15, 49, 30, 7, 2, 42, 23, 22, 14, 38, 1, 5,
                17, 54, 41, 39, 20, 34, 3, 6, 18, 12, 46 },
        //16
        { 49, 28, 45, 36, 1, 30, 43, 14, 38, 37, 22, 9, 3,
                40, 46, 4, 20, 19, 41, 6, 17, 12, 25, 33 },
        //17
        { 44, 8, 42, 23, 0, 52, 35, 16, 15, 7, 31, 51, 53,
                10, 47, 34, 32, 13, 27, 55, 54, 11, 5, 39 },
        //18
        { 35, 14, 31, 22, 44, 16, 29, 0, 49, 23, 8, 52, 48,
                26, 32, 17, 6, 5, 27, 47, 3, 53, 11, 19 },
        //19
        { 30, 51, 28, 9, 43, 38, 21, 2, 1, 50, 42, 37, 39,
                55, 33, 20, 18, 54, 13, 41, 40, 24, 46, 25 },
        //20
        { 21, 0, 42, 8, 30, 2, 15, 43, 35, 9, 51, 38, 34,
                12, 18, 3, 47, 46, 13, 33, 48, 39, 24, 5 },
        //21
        { 16, 37, 14, 52, 29, 49, 7, 45, 44, 36, 28, 23, 25,
                41, 19, 6, 4, 40, 54, 27, 26, 10, 32, 11 },
        //22
        { 7, 43, 28, 51, 16, 45, 1, 29, 21, 52, 37, 49, 20,
                53, 4, 48, 33, 32, 54, 19, 34, 25, 10, 46 },
        //23
        { 2, 23, 0, 38, 15, 35, 50, 31, 30, 22, 14, 9, 11,
                27, 5, 47, 17, 26, 40, 13, 12, 55, 18, 24 },
        //24
        { 50, 29, 14, 37, 2, 31, 44, 15, 7, 38, 23, 35, 6,
                39, 17, 34, 19, 18, 40, 5, 20, 11, 55, 32 },
        //25
        { 45, 9, 43, 49, 1, 21, 36, 42, 16, 8, 0, 52, 24,
                13, 46, 33, 3, 12, 26, 54, 53, 41, 4, 10 },
        //26
        { 36, 15, 0, 23, 45, 42, 30, 1, 50, 49, 9, 21, 47,
                25, 3, 20, 5, 4, 26, 46, 6, 24, 41, 18 },
        //27
        { 31, 52, 29, 35, 44, 7, 22, 28, 2, 51, 43, 38, 10,
                54, 32, 19, 48, 53, 12, 40, 39, 27, 17, 55 },
        //28
        { 22, 1, 43, 9, 31, 28, 16, 44, 36, 35, 52, 7, 33,
                11, 48, 6, 46, 17, 12, 32, 47, 10, 27, 4 },
        //29
        { 42, 38, 15, 21, 30, 50, 8, 14, 45, 37, 29, 49, 55,
                40, 18, 5, 34, 39, 53, 26, 25, 13, 3, 41 },
        //30
        { 15, 51, 36, 2, 49, 21, 9, 37, 29, 28, 45, 0, 26,
                4, 41, 54, 39, 10, 5, 25, 40, 3, 20, 24 },
        //31
        { 35, 31, 8, 14, 23, 43, 1, 7, 38, 30, 22, 42, 48,
                33, 11, 53, 27, 32, 46, 19, 18, 6, 55, 34 },
        };

   /**
    * Constructs a DSWebDES object.
    * You must invoke the {@link #setKey(byte[]) setKey}
    * method before encoding or decoding.
    */
   public InternalDSWebClientDES() {
      keyOk = false;
   }
   
   /**
    * Constructs a DES object and sets the key using the specified value. </b>
    * @param key the key value used to encrypt and decrypt (as an array of integers).
    * @see #setKey(int[])
    */
   public InternalDSWebClientDES(int[] key) {
      setKey(key);
   }

   /**
    * Constructs a DES object and sets the key using the specified value. </b>
    * @param key the key value used to encrypt and decrypt (as an array of bytes).
    * @see #setKey(byte[])
    */
   public InternalDSWebClientDES(byte[] key) {
      setKey(key);
   }
   
   /**
    * Constructs a DES object and sets the key using the specified value. </b>
    * @param key the key value used to encrypt and decrypt (as a String).
    * @see #setKey(String)
    */
   public InternalDSWebClientDES(String key) {
      setKey(key);
   }

   /**
    * Sets the encryption/decryption key for this DSWebDES object.
    * The key should be at least eight bytes. If it is shorter, it is
    * padded out with stored information.
    * @param key the key value used to encrypt and decrypt (as an array of integers).
    */
   public void setKey(int[] key) {

	   int[] myKey = makeKeyArray(key);

	   buildKtab(myKey);

   }

   /**
    * Sets the encryption/decryption key for this DSWebDES object.
    * The key should be at least eight bytes. If it is shorter, it is
    * padded out with stored information.
    * @param key the key value used to encrypt and decrypt (as an array of bytes).
    */
   public void setKey(byte[] key) {
	   int[] arr = makeIntArray(key);
	   arr = makeKeyArray(arr);
	   buildKtab(arr);
   }
   
   /**
    * Sets the encryption/decryption key for this DSWebDES object.
    * The key should be at least eight bytes. If it is shorter, it is
    * padded out with stored information.
    * @param key the key value used to encrypt and decrypt (as a String).
    */
   public void setKey(String key) {
	   int[] arr = makeIntArray(key);
	   arr = makeKeyArray(arr);
	   buildKtab(arr);
   }

   /**
    * Encrypts the specified input. The encryption process is dependent upon
    * the key value used with {@link #setKey(int[]) setKey} or
    * it's assorted methods. This calls the underlying encstring method to perform
    * the encryption. If no key has been set, the data is returned unchanged.
    *
    * @return the encrypted value as an array of integers.
    * @param data the data to be encrypted as an array of integers.
    * @see #setKey(int[])
    */
   public int[] encode(int[] data) {
	   
	  int[] arr = makeIntArray(data);
      encstring(1, arr);

      return arr;
   }
   
   /**
    * Encrypts the specified input. The encryption process is dependent upon
    * the key value used with {@link #setKey(int[]) setKey} or
    * it's assorted methods. This calls the underlying encstring method to perform
    * the encryption. If no key has been set, the data is returned unchanged.
    *
    * @return the encrypted value as an array of bytes.
    * @param data the data to be encrypted as an array of bytes.
    * @see #setKey(byte[])
    */
   public byte[] encode(byte[] data) {
	   
      int[] arr = makeIntArray(data);
      arr = encode(arr);
      return (makeByteArray(arr));
   }
   
   /**
    * Encrypts the specified input. The encryption process is dependent upon
    * the key value used with {@link #setKey(int[]) setKey} or
    * it's assorted methods. This calls the underlying encstring method to perform
    * the encryption. If no key has been set, the data is returned unchanged.
    *
    * @return the encrypted value as a String.
    * @param data the data to be encrypted as a String.
    * @see #setKey(String) 
    */
   public String encode(String data) {
	   
      int[] arr = makeIntArray(data);
      arr = encode(arr);
      return (makeString(arr));  
   }

   /**
    * Decrypts the specified input. The decryption process is dependent upon
    * the key value used with {@link #setKey(int[]) setKey}
    * or it's assorted methods. This calls the underlying encstring method to perform
    * the decryption. If no key has been set, the data is returned unchanged.
    *
    * @return the decrypted value as an array of integers.
    * @param data the data to be decrypted as an array of integers.
    * @see #setKey(int[])
    */
   public int[] decode(int[] data) {
	   
      int[] arr = makeIntArray(data);
      encstring(0, arr);

      return arr;
   }

   /**
    * Decrypts the specified input. The decryption process is dependent upon
    * the key value used with {@link #setKey(int[]) setKey}
    * or it's assorted methods. This calls the underlying encstring method to perform
    * the decryption. If no key has been set, the data is returned unchanged.
    *
    * @return the decrypted value as an array of bytes.
    * @param data the data to be decrypted as an array of bytes.
    * @see #setKey(byte[])
    */
   public byte[] decode(byte[] data) {
	   
      int[] arr = makeIntArray(data);
      arr = decode(arr);
      return (makeByteArray(arr));
   }
   
   /**
    * Decrypts the specified input. The decryption process is dependent upon
    * the key value used with {@link #setKey(int[]) setKey}
    * or it's assorted methods. This calls the underlying encstring method to perform
    * the decryption. If no key has been set, the data is returned unchanged.
    *
    * @return the decrypted value as a String.
    * @param data the data to be decrypted as a String.
    * @see #setKey(String)
    */
   public String decode(String data) {
	   
      int[] arr = makeIntArray(data);
      arr = decode(arr);
      return (makeString(arr));
   }
   
   /**
    * Copies an integer array for calculation.
    * @param values - int[] of information to be copied
    * @return int[] of values
    */
   private int[] makeIntArray(int[] values) {
       
       int i = 0;
       int len = values.length;
       int[] arr = new int[len];

       for(i = 0; i < len; i++) {
           arr[i] = values[i];
       }
       
       return arr;
   }
    
    private int[] makeIntArray(String str) {
    	
       int i = 0;
       int len = str.length();
       int[] arr = new int[len];
       
       for(i = 0; i < len; i++) {
           arr[i] = str.charAt(i);
       }
       
       return arr;
   }
    
    /**
     * Converts a byte array to an integer array for calculation.
     * @param bytes - byte[] of information to be converted
     * @return int[] of values
     */
    private int[] makeIntArray(byte[] bytes) {
        
        int i = 0;
        int len = bytes.length;
        int[] arr = new int[len];

        for(i = 0; i < len; i++) {
            arr[i] = bytes[i];
            
            if( arr[i] < 0 ) {
                arr[i] += 256;
            }
        }
        
        return arr;
    }
    
    /**
     * Converts int array to a byte array for output.
     * @param int[] of values
     * @return byte[] of information to be converted
     */
    private byte[] makeByteArray(int[] values) {
        
        int i = 0;
        int len = values.length;
        byte[] arr = new byte[len];

        for(i = 0; i < len; i++) {
            arr[i] = (byte)values[i];
        }
        
        return arr;
    }
    
    /**
     * Converts int array to a String.
     * @param int[] of values
     * @return String to be converted
     */
    private String makeString(int[] values) {
        
    	StringBuffer sb = new StringBuffer(values.length);
    	
        int i = 0;
        int len = values.length;

        for(i = 0; i < len; i++) {
            sb.append((char)values[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Private method that defaults the value of a key if it is less than 8 bytes long.
     * @param int[] containing the key information
     * @return int[] containing the key, padded to length 8 if it was shorter
     */
   private int[] makeKeyArray(int[] key) {
	      int len = key.length;
	      int i = 0;
	      
	      if (len <= 8) {

	         int[] newArr = {1, 35, 69, 103, 137, 171, 205, 239};
	         for (i = 0; i < len; i++) {
	           newArr[i] = key[i];
	         }
	         return newArr;
	      }

	      return key;
	   }

   private void buildKtab(int[] key) {
      keyOk = true;
      initktab(key, subkeys);
   }

   // takes key_bytes and genrates a table of 48-bit subkeys
   private void initktab(int[] origKey, long[] keys) {
      int i, j, bit;
      long work, bits;
      long piece = 0;
      long[] keyBits = new long[56];
      
      int[][] keySelectTable = InternalDSWebClientDES.keySelectTable;

      work = origKey[3] + 256L * origKey[2] + 65536L * origKey[1]
            + 16777216L * origKey[0];
      bits = work;
      bits &= 0xfe000000L;

      work = (work << 1) & 0xffffffffL;
      piece = work;
      piece &= 0x1fc0000L;
      bits |= piece;

      work = (work << 1) & 0xffffffffL;
      piece = work;
      piece &= 0x3f800L;

      bits |= piece;

      work = (work << 1) & 0xffffffffL;
      work &= 0x7f0L;

      work |= bits;
      bit = 28;
      bits = 1L << 31;
      for (i = 0; i < bit; i++, bits >>= 1) {
        keyBits[i] = work & bits;
      }

      work = origKey[7] + 256L * origKey[6] + 65536L * origKey[5]
            + 16777216L * origKey[4];
      bits = work;
      bits &= 0xfe000000L;

      work = (work << 1) & 0xffffffffL;
      piece = work;
      piece &= 0x1fc0000L;
      bits |= piece;

      work = (work << 1) & 0xffffffffL;
      piece = work;

      piece &= 0x3f800L;
      bits |= piece;

      work = (work << 1) & 0xffffffffL;
      work &= 0x7f0L;

      work |= bits;
      bit = 28;
      bits = 1L << 31;
      for (i = 0; i < bit; i++, bits >>= 1) {
        keyBits[i + 28] = work & bits;
      }

      for (i = 0; i < 32; i++) {
        work = 0L;
        for (j = 0; j < 24; j++) {
          if (keyBits[keySelectTable[i][j]] != 0L) {
            work |= masks[j];
          }
        }
        int k = i % 2;
        keys[i] = work;
        keys[62 + (2 * k) - i] = work;
      }
   }

   private long halfLeft, halfRight, tempA, tempB;
   private long[] chain;
   private static long[] AND_ARRAY1 = { 4278190080L, 4294901760L,
		4294967040L, 4294967295L, 4294967295L, 4294967295L,
		4294967295L };

   private static long[] AND_ARRAY2 = { 4278190080L, 4294901760L,
			4294967040L };

   // ror
   private long ror(long x, int n) {
      long shifted = x;
      x >>= n;

      // This is because Java has no concept of unsigned types
      shifted <<= (32 - n);
      shifted &= 0xffffffffL;

      x |= shifted;
      return x;
   }

   // rol
   private long rol(long x, int n) {
      long carry = x;
      x <<= n;

      // This is because Java has no concept of unsigned types
      x &= 0xffffffffL;
      carry >>= (32 - n);
      x |= carry;
      return x;
   }

   // swap
   private void swap(long m) {
      long diff = halfLeft;

      diff ^= halfRight;
      diff &= m;
      halfLeft ^= diff;
      halfRight ^= diff;
   }

   // swaphilo
   private long swaphilo(long x) {
      long hi = x;
      long lo = x;

      hi >>= 24;
      lo <<= 24;
      lo &= 0xff000000L;
      x &= 0xffff00L;
      x |= hi;
      x |= lo;
      return x;
   }

   // swaphalves
   private void swaphalves() {
      long hiPart = halfRight;
      long loPart = halfLeft;

      hiPart <<= 16;
      hiPart &= 0xffff0000L;
      loPart >>= 16;
      halfRight &= 0xffff0000L;
      halfRight |= loPart;
      halfLeft &= 0xffffL;
      halfLeft |= hiPart;
   }

   private void iperm() {
      swaphalves();
      halfRight = ror(halfRight, 2);
      swap(858993459L);
      halfRight = rol(halfRight, 2);
      swaphalves();
      halfRight = ror(halfRight, 4);
      swap(252645135L);
      halfRight = rol(halfRight, 4);
      halfRight = rol(halfRight, 8);
      swap(4278255360L);
      halfRight = ror(halfRight, 8);
      halfLeft = rol(halfLeft, 1);
      swap(1431655765L);
      halfRight = ror(halfRight, 1);
      halfLeft = swaphilo(halfLeft);
      halfRight = swaphilo(halfRight);
      halfLeft = ror(halfLeft, 1);
      halfRight = ror(halfRight, 1);
   }

   private void fperm() {
      halfLeft = rol(halfLeft, 1);
      halfRight = rol(halfRight, 1);
      halfLeft = swaphilo(halfLeft);
      halfRight = swaphilo(halfRight);
      halfRight = rol(halfRight, 1);
      swap(1431655765L);
      halfLeft = ror(halfLeft, 1);
      halfRight = rol(halfRight, 8);
      swap(4278255360L);
      halfRight = ror(halfRight, 8);
      halfRight = ror(halfRight, 4);
      swap(252645135L);
      halfRight = rol(halfRight, 4);
      swaphalves();
      halfRight = ror(halfRight, 2);
      swap(858993459L);
      halfRight = rol(halfRight, 2);
      swaphalves();
   }
  
   private void round2(long mask, long[] tkey, int keyPos) {
      int i = 0;
      long mixed;
      int index;

      for (i = 0; i < 8; i++) {
         mixed = halfRight & mask;
         mixed ^= tkey[keyPos];
         index = (int) (mixed >> 26);
         
         halfLeft ^= sbox[index];
         index = (int) (64 + (mixed >> 18) % 64L);
         halfLeft ^= sbox[index];
         index = (int) (128 + (mixed >> 10) % 64L);
         halfLeft ^= sbox[index];
         index = (int) (192 + (mixed >> 2) % 64L);
         halfLeft ^= sbox[index];

         keyPos++;

         mixed = (((0xffffffffL) & (halfRight << 4)) | (halfRight >> 28));
         mixed = mixed & mask;
         mixed ^= tkey[keyPos];
         index = (int) (256 + (mixed >> 26));
         
         halfLeft ^= sbox[index];
         index = (int) (320 + (mixed >> 18) % 64L);
         halfLeft ^= sbox[index];
         index = (int) (384 + (mixed >> 10) % 64L);
         halfLeft ^= sbox[index];
         index = (int) (448 + (mixed >> 2) % 64L);
         halfLeft ^= sbox[index];

         keyPos++;
         
         mixed = halfLeft & mask;
         mixed ^= tkey[keyPos];
         index = (int) (mixed >> 26);
         
         halfRight ^= sbox[index];
         index = (int) (64 + (mixed >> 18) % 64L);
         halfRight ^= sbox[index];
         index = (int) (128 + (mixed >> 10) % 64L);
         halfRight ^= sbox[index];
         index = (int) (192 + (mixed >> 2) % 64L);
         halfRight ^= sbox[index];
         
         keyPos++;
         
         mixed = (((0xffffffffL) & (halfLeft << 4)) | (halfLeft >> 28));
         mixed = mixed & mask;
         mixed ^= tkey[keyPos];
         index = (int) (256 + (mixed >> 26));
         
         halfRight ^= sbox[index];
         index = (int) (320 + (mixed >> 18) % 64L);
         halfRight ^= sbox[index];
         index = (int) (384 + (mixed >> 10) % 64L);
         halfRight ^= sbox[index];
         index = (int) (448 + (mixed >> 2) % 64L);
         halfRight ^= sbox[index];

         keyPos++;
      }
   }

   // state used to encipher or decipher
   private int blockIndex, unusedIndex;
   private int blockCount, fraction;

   private void encstring(int encryptFlag, int[] data) {
      int i, length;
      long[] blocks;

      if (keyOk) {
         length = data.length;
         fraction = length % 8;
         blockCount = (length - fraction) / 4;
         blocks = new long[blockCount + 2];
         chain = new long[2];
         chain[0] = initVector[3] + 256L * initVector[2] + 65536L
               * initVector[1] + 16777216L * initVector[0];
         chain[1] = initVector[7] + 256L * initVector[6] + 65536L
               * initVector[5] + 16777216L * initVector[4];

         for (i = 0; i < blockCount; i++) {
            blocks[i] = data[i * 4 + 3] + 256L * data[i * 4 + 2] + 65536L
            	* data[i * 4 + 1] + 16777216L * data[i * 4 + 0];
         }

         blocks[blockCount + 1] = 0;// trailing partial block
         blocks[blockCount] = 0;// trailing partial block

         for (i = 0; i < fraction; i++) {
            if (i < 4) {
               blocks[blockCount] += (data[4 * blockCount + i])
                     * (16777216L >> (8 * i));
            } else {
               blocks[blockCount + 1] += (data[4 * blockCount + i])
                     * (16777216L >> (8 * (i - 4)));
            }
         }

         if (encryptFlag != 0) {
            encipher(encryptFlag, length, blocks);
         } else {
            decshort(encryptFlag, length, blocks);
         }
         
         for (i = 0; i < blockCount; i++) {
            data[i * 4 + 3] = (int) (blocks[i] & 0xffL);
            data[i * 4 + 2] = (int) ((blocks[i] >> 8) & 0xffL);
            data[i * 4 + 1] = (int) ((blocks[i] >> 16) & 0xffL);
            data[i * 4 + 0] = (int) ((blocks[i] >> 24) & 0xffL);
         }

         for (i = 0; i < fraction; i++) {
            if (i < 4) {
               data[4 * blockCount + i] = (int) ((blocks[blockCount] >> (8 * (3 - i))) & 0xffL);
            } else {
               data[4 * blockCount + i] = (int) ((blocks[blockCount + 1] >> (8 * (7 - i))) & 0xffL);
            }
         }
      } else {
         System.out.println("Key not set!!!");
      }
   }

   private void encipher(int encryptFlag, int length, long[] blocks) {
      halfRight = chain[0];
      halfLeft = chain[1];

      for (blockIndex = 0; blockIndex < blockCount; blockIndex += 2) {
         tempA = blocks[blockIndex];
         halfRight ^= tempA;
         tempA = blocks[blockIndex + 1];
         halfLeft ^= tempA;

         // encipher code to begin
         iperm();
         round2(0xfcfcfcfcL, subkeys, 0);
         tempA = halfLeft;
         halfLeft = halfRight;
         halfRight = tempA;
         fperm();
         blocks[blockIndex] = halfRight;
         blocks[blockIndex + 1] = halfLeft;
        
         //encipher code to end

      }

      if (fraction != 0) {
    	 
         encshort(encryptFlag, length, blocks);
      }
   }

   private void decshort(int encryptFlag, int length, long[] blocks) {
      if (fraction == 0) {
    	  
         decipher(encryptFlag, length, blocks);
      } else {
    	  
         if (blockCount == 0) {
            halfRight = chain[0];
            halfLeft = chain[1];
         } else {
            halfRight = blocks[blockCount - 2];
            halfLeft = blocks[blockCount - 1];
         }

         blockIndex = blockCount;
         
         encshort(encryptFlag, length, blocks);
      }
   }

   private void encshort(int encryptFlag, int length, long[] blocks) {
      // encshort code to begin
      iperm();
      round2(0xfcfcfcfcL, subkeys, 0);
      tempA = halfLeft;
      halfLeft = halfRight;
      halfRight = tempA;
      fperm();
      blocks[blockIndex] ^= halfRight & AND_ARRAY1[fraction - 1];
      if (fraction > 4) {
         blocks[blockIndex + 1] ^= halfLeft & AND_ARRAY2[fraction - 5];
      }
      // encshort code to end
      
      if (encryptFlag == 0) {
         decipher(encryptFlag, length, blocks);
      }
   }

   private void decipher(int encryptFlag, int length, long[] blocks) {
      if (blockCount != 0) {
         halfRight = blocks[blockCount - 2];
         halfLeft = blocks[blockCount - 1];

         blockIndex = blockCount;

         for (; blockIndex > 0;) {// for decipher
            blockIndex -= 2;

            // decipher code to begin
            iperm();
            round2(0xfcfcfcfcL, subkeys, 32);
            tempA = halfLeft;
            halfLeft = halfRight;
            halfRight = tempA;
            fperm();
            tempA = halfRight;
            tempB = halfLeft;
            if (blockIndex > 0) {
               halfRight = blocks[blockIndex - 2];
               halfLeft = blocks[blockIndex - 1];
            } else {
               halfRight = chain[0];
               halfLeft = chain[1];
            }
            blocks[blockIndex] = tempA ^ halfRight;
            blocks[blockIndex + 1] = tempB ^ halfLeft;
            // decipher code to end
         }// decipher
      }
   }
   
}
