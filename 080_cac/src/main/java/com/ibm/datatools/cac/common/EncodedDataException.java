package com.ibm.datatools.cac.common;

/**
 * EncodedDataException is an exception thrown during base16 encoding and decoding.
 *
 */
public class EncodedDataException extends Exception {
   private static final long serialVersionUID = 1L;

   /**
    * The message is the input that failed to decode; only this package can create it.
    */
   EncodedDataException(String data) {
      super(data);
   }
}
