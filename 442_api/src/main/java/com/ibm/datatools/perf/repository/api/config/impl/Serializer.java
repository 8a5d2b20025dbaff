/*
 * Converts Serializable objects to text and back with Java object serialization. objectToString
 * writes the object stream into memory and maps each byte to one character through ISO-8859-1.
 * stringToObject maps each character back to its byte and reads the object stream. Each I/O,
 * class-lookup or charset failure is rethrown as an IllegalStateException that keeps the cause,
 * and callers reach both methods through the single instance from getInstance.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

public class Serializer
{
    private static Serializer instance;
    /** Charset used to map serialized bytes to and from text */
    private final String charsetName = "ISO-8859-1";
    
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Serializer getInstance()
    {
        if (instance == null)
        {
            instance = new Serializer();
        }
        return instance;
    }
    
    private Serializer(){}

    
    /**Serializes an object.
     * <p>The object must implement Serializable
     * 
     */
    public String objectToString(Object obj)
    {
        ByteArrayOutputStream fo = new ByteArrayOutputStream();
        try
        {
            ObjectOutputStream so = new ObjectOutputStream(fo);
            so.writeObject(obj);
            // Flushing and closing before toByteArray makes sure all data the object stream
            // buffered has reached fo.
            so.flush();
            so.close();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Object cannot be serialized: " + e.getMessage(), e);
        }
        
        String retVal;
        try
        {
            // ISO-8859-1 maps each of the 256 byte values to exactly one char, so the string
            // length equals the byte count and stringToObject gets back the same bytes.
            retVal = new String(fo.toByteArray(), charsetName);
        }
        catch (UnsupportedEncodingException e)
        {
           throw new IllegalStateException(
                   "Serializator cannot work with charset="+charsetName, 
                   e);
        }        
        
        // The limit counts characters, which here equal serialized bytes: a 9000-byte stream gives
        // a 9000-char string and is rejected, while exactly 8192 passes.
        if (retVal.length() > 8 * 1024) {
            throw new IllegalStateException("Object serialized to string longer than 8192");
        }
        return retVal;
    }

    /**Deserializes an object.
     * <p>The object must implement Serializable
     */
    public Object stringToObject(String textual)
    {        
        byte[] bytes;
        try
        {
            // Reverses objectToString: each char 0 to 255 becomes the byte it was made from.
            bytes = new String(textual).getBytes(charsetName);
        }
        catch (UnsupportedEncodingException e)
        {
        	throw new IllegalStateException("Serializator cannot work with charset="+charsetName, e);
        }
        
        InputStream io = new ByteArrayInputStream(bytes);
        try
        {
            ObjectInputStream os = new ObjectInputStream(io);
            // readObject can also throw ClassNotFoundException when the stored class cannot be
            // loaded, and that is wrapped the same way below.
            return os.readObject();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Object cannot be deserialized: " + e.getMessage(), e);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalStateException("Object cannot be deserialized: " + e.getMessage(), e);
        }
    }

    
}
