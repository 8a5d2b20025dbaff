package com.ibm.datatools.cac.common;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryptor keeps saved passwords out of plain sight: a password is encrypted (AES under the
 * tools' own key) and written in base 16; decodeAndDecrypt reverses it.
 */
public class Encryptor {

   private static final byte[] KEY = "cac.console.pswd".getBytes(StandardCharsets.US_ASCII);

   /**
    * Encrypts the given text and encodes it in base 16.
    * @param data the text to encrypt [not null]
    * @return the base 16 encoded cipher text
    */
   public static String encryptAndEncode(String data) {
      try {
         return Base16Encoder.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8)));
      } catch (Exception e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Decodes the given base 16 text and decrypts it.
    * @throws EncryptedDataException if data is not what encryptAndEncode wrote
    */
   public static String decodeAndDecrypt(String data) throws EncryptedDataException {
      try {
         return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base16Encoder.decode(data)), StandardCharsets.UTF_8);
      } catch (Exception e) {
         throw new EncryptedDataException(data, e);
      }
   }

   private static Cipher cipher(int mode) throws Exception {
      Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
      c.init(mode, new SecretKeySpec(KEY, "AES"));
      return c;
   }
}
