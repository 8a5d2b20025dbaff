package com.ibm.datatools.cac.common;

/**
 * EncryptedDataException is a special exception thrown during encryption and decryption.
 *
 */
public class EncryptedDataException extends Exception {
   private static final long serialVersionUID = 1L;

   EncryptedDataException(String data) {
      super(data);
   }
   
   /**
    * Wraps the underlying cause; the single-argument constructor is package-only.
    */
   public EncryptedDataException(String data, Throwable t) {
      super(data, t);
   }
}
