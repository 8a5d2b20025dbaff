package com.ibm.datatools.cac.common;

/**
 * Base16Encoder provides the operations to encode and decode data in Base16 encoding.
 *
 */
public class Base16Encoder {

   /**
    * Encode the given byte array in base 16
    * @param data is the data to encode [not null]
    * @return the base 16 encoded string [not null]
    */
   public static String encode(byte [] data) {
      // Two uppercase hex digits per byte, high nibble first; an empty array gives an empty
      // string.
      char[] out = new char[data.length * 2];
      int index = 0;

      for (byte b: data) {
         out[index++] = Character.toUpperCase(Character.forDigit((b & 0xF0) >> 4, 16));
         out[index++] = Character.toUpperCase(Character.forDigit((b & 0xF), 16));
      }

      return new String(out);
   }

   /**
    * Decode the given string from its base 16 representation
    * @param data is the data to decode [not null]
    * @return the decoded byte array [not null]
    * @throws EncodedDataException if data could not be decoded
    */
   public static byte[] decode(String data) throws EncodedDataException {
      // An odd length is rejected; an empty string decodes to an empty array.
      byte[] b = new byte[data.length() / 2];
      if (data.length() % 2 == 1) {
         throw new EncodedDataException(data);
      }

      for (int i = 0, pos = 0; i < b.length; i++) {
         int value = 0;
         value |= Character.digit(data.charAt(pos++), 16) << 4;
         value |= Character.digit(data.charAt(pos++), 16);

         // Character.digit returns -1 for a non-hex character, which makes the combined value
         // negative.
         if (value < 0) {
            throw new EncodedDataException(data);
         }

         b[i] = (byte) value;
      }

      return b;
   }
}
