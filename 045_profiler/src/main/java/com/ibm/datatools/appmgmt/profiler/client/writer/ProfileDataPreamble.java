/*
 * Marks the start of a profile stream with a magic string followed by a major and a minor version
 * byte. write emits the constants, while the stream constructor keeps what it read for checking.
 */
package com.ibm.datatools.appmgmt.profiler.client.writer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProfileDataPreamble
{
    private static final String magicNumber = "IBM.DSPD";

    private static final byte majorVersion = 0x01;
    private static final byte minorVersion = 0x00;

    public ProfileDataPreamble(DataInputStream in) throws IOException
    {
        magicBytes = new byte[magicNumber.length()];
        // Reads as many bytes as the magic string has characters, which equals its UTF-8 length
        // because every character is ASCII.
        in.read(magicBytes);

        magic = new String(magicBytes, "UTF-8");
        major = in.readByte();
        minor = in.readByte();
    }

    public byte[] toByteArray() throws IOException
    {
        // Magic bytes plus one byte each for major and minor: an 8-byte magic gives 10 bytes, with
        // major at index 8 and minor at 9.
        int totalSize = magicBytes.length + 1 + 1;
        byte[] data = new byte[totalSize];

        System.arraycopy(magicBytes, 0, data, 0, magicBytes.length);
        data[magicBytes.length] = major;
        data[magicBytes.length + 1] = minor;

        return data;
    }

    public ProfileDataPreamble()
    {
    }

    /**
     * Compares only the magic, not the version bytes, and needs an instance built from a stream,
     * since only that constructor sets magic.
     */
    public boolean isValidProfileData()
    {
        return magic.equals(magicNumber);
    }

    public void write(DataOutputStream os) throws IOException
    {
        os.write(magicNumber.getBytes("UTF-8"));
        os.write(majorVersion);
        os.write(minorVersion);
    }

    public String getMagic()
    {
        return magic;
    }

    public byte getMajor()
    {
        return major;
    }

    public byte getMinor()
    {
        return minor;
    }

    private String magic;
    private byte[] magicBytes;
    private byte major;
    private byte minor;
}
