package com.ibm.datatools.routines.dbservices.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * SPAsciiFileReader.java Simple class for reading Ascii text files.
 * 
 */
public class SPAsciiFileReader {
    /** BufferedReader that reads file */
    protected BufferedReader _bufferedReader = null;

    /**
     * The file name is kept so that reOpen can open the file again from the start.
     */
    protected String _strFilename = null;


    /**
     * Constructor. Opens ascii file for read only.
     * 
     * @param strFilename
     *            name of ascii file to be read.
     * @exception if
     *                open fails.
     */
    public SPAsciiFileReader(String strFilename) throws IOException {
        _strFilename = strFilename;
        // This is always true in the constructor, so the file is opened every time. A missing file
        // makes FileReader throw an IOException, which is a FileNotFoundException.
        if (_bufferedReader == null) {
            try {
                FileReader fileReader = new FileReader(_strFilename);
                _bufferedReader = new BufferedReader(fileReader);
            } catch (IOException blowup) {
                throw blowup;
            }
        }
    }


    /**
     * Called by garbage collector ... make sure files are closed.
     */
    protected void finalize() {
        // Closing here relies on finalisation, which may never run, so callers cannot count on the
        // file being closed.
        if (_bufferedReader != null) {
            try {
                _bufferedReader.close();
            } catch (java.io.IOException ignoreMe) {
            }
            _bufferedReader = null;
        }
    }


    /**
     * Method markPosition. marks the current read position in a file. If reset() is called after
     * this call, data will be reread from the marked position.
     */
    public boolean markPosition() {
        try {
            // The read-ahead limit is 1,000,000 characters. Once more than that has been read past
            // the mark, reset can fail and resetToMarkPosition returns false.
            _bufferedReader.mark(1000000);
        } catch (IOException blowup) {
            return false;
        }

        return true;
    }


    /**
     * Method readLine. Reads one line from file.
     * 
     * @exception if
     *                read fails.
     */
    public String readLine() throws IOException {
        // Returns null at end of file.
        String line = null;
        try {
            line = _bufferedReader.readLine();
        } catch (IOException blowup) {
            throw blowup;
        }
        return line;
    }


    /**
     * Method reOpen. reopens file for reading. If file has already been opened once, the current
     * file is closed, file pointer is reset to the beginning of the file. If file has not already
     * been opened, It will be opened.
     * 
     * @exception if
     *                the file cant be opened.
     */
    public void reOpen() throws IOException {
        try {
            // Closing first avoids leaving the old reader open, and the null assignment means a
            // failed open leaves no stale reader behind.
            if (_bufferedReader != null) {
                _bufferedReader.close();
                _bufferedReader = null;
            }

            // Reopening drops any mark, so markPosition must be called again before a reset.
            FileReader fileReader = new FileReader(_strFilename);
            _bufferedReader = new BufferedReader(fileReader);
        } catch (IOException blowup) {
            throw blowup;
        }
    }


    /**
     * Method resetToMarkPosition. resets file pointer to previously marked location. markPosition
     * should be called before calling this method.
     */
    public boolean resetToMarkPosition() {
        try {
            // With no earlier mark, BufferedReader.reset throws an IOException, and this method
            // returns false.
            _bufferedReader.reset();
        } catch (IOException blowup) {
            return false;
        }
        return true;
    }
}
