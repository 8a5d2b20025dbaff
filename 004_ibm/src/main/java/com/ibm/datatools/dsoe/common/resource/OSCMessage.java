package com.ibm.datatools.dsoe.common.resource;

import java.io.Serializable;
import java.util.MissingResourceException;

/**
 * This class denotes an opaque object to be used for any notification to be made. This is intended
 * to facilitate any instance that will need the woven items to be retained and to be formatted
 * later.
 */
public class OSCMessage implements Serializable
{
   /**
    * Defaults to EXCEPTION_MESSAGE; only a non-null bundle argument to the three-argument
    * constructor replaces it.
    */
   private String resourceBundle = OSCMessage.EXCEPTION_MESSAGE;

   public static final String EXCEPTION_MESSAGE = "com.ibm.datatools.dsoe.common.resource.message"; //$NON-NLS-1$

   /**
    * Same bundle name as EXCEPTION_MESSAGE, so GUI and exception texts resolve from one bundle.
    */
   public static final String GUI_MESSAGE = "com.ibm.datatools.dsoe.common.resource.message"; //$NON-NLS-1$


   /**
    * This constructs the Exception message with no tokens specified in it.
    * 
    * @param resourceId
    *           The resource identifier.
    */
   public OSCMessage(String resourceId)
   {
      // Null tokens mean the bundle entry is returned as written, without a MessageFormat pass.
      this(resourceId, null, OSCMessage.EXCEPTION_MESSAGE);
   }


   /**
    * This constructs the Exception message with replaceable tokens in it.
    * 
    * @param resourceId
    *           The resource identifier for the message to be found.
    * @param tokens
    *           A list of tokens to be found within the message. The order is important in matching
    *           the position index of the token within the string.
    */
   public OSCMessage(String resourceId, Object[] tokens)
   {
      // A null bundle here keeps the EXCEPTION_MESSAGE default.
      this(resourceId, tokens, null);
   }


   public OSCMessage(String resourceId, String token)
   {
      super();

      // The single token becomes a one-element array. A null token still gives length 1, so the
      // text is always passed through MessageFormat.
      String tokens[] = { token };

      resourceBundle = EXCEPTION_MESSAGE;
      this.resourceID = resourceId;
      this.token = tokens;
   }


   /**
    * This constructs the Exception message with replaceable tokens in it.
    * 
    * @param resourceId
    *           The resource identifier for the message to be found.
    * @param tokens
    *           A list of tokens to be found within the message. The order is important in matching
    *           the position index of the token within the string.
    * @param resourceBundle
    *           the resource bundle to be used for ExceptionMessage
    */
   public OSCMessage(String resourceId, Object[] tokens, String resourceBundle)
   {
      if (resourceBundle != null)
         this.resourceBundle = resourceBundle;
      this.resourceID = resourceId;
      this.token = tokens;
   }


   /**
    * Obtain the string resource identifier.
    * 
    * @return The resource identifier.
    */
   public String getResourceID()
   {
      return resourceID;
   }


   /**
    * Obtain the associated tokens
    * 
    * @return The tokens
    */
   public Object[] getToken()
   {
      return token;
   }


   public String getResourceBundle()
   {
      return resourceBundle;
   }


   /**
    * This obtains the internationalized string resource from the associated resource identifier and
    * tokens by context.
    * 
    * @return The string value.
    * @throws ResourceReaderException
    */
   public String getString() throws ResourceReaderException
   {
      // Uses the thread's locale when one is set, otherwise ResourceReader's active locale.
      return ResourceReader.getResource(this);
   }


   /**
    * This obtains the internationalized string resource from the associated resource identifier and
    * tokens in English.
    * 
    * @return The string value.
    */
   public String getEnglishString()
   {
      // Always uses Locale.ENGLISH and skips the bundle cache. A missing bundle or key surfaces as
      // the unchecked MissingResourceException.
      return ResourceReader.getEnResource(this);
   }


   /*
    * This obtains the internationalized string resource from the resource identifier and tokens
    *
    * @param resourceID
    *
    * @param datas
    *
    * @return The string value.
    */
   public static String getMessage(String resourceID, Object[] datas)
   {
      // A missing bundle or key is printed and yields an empty string instead of an exception.
      OSCMessage message = new OSCMessage(resourceID, datas);
      try
      {
         return message.getString();
      }
      catch (ResourceReaderException e)
      {
         e.printStackTrace();
      }
      catch (MissingResourceException e)
      {
         e.printStackTrace();
      }

      return "";
   }


   public static String getMessage(String resourceID)
   {
      // No tokens, so the entry text is returned unformatted.
      return OSCMessage.getMessage(resourceID, null);
   }


   /** The resource identifier. */
   private final String resourceID;

   /** The tokens for formatting message. */
   private final Object[] token;

}
