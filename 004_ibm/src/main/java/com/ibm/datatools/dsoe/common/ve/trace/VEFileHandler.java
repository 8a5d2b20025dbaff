package com.ibm.datatools.dsoe.common.ve.trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * VEFileHandler is an API that will handle the file writing and rotation of INTERNAL
 * tracing
 */
public class VEFileHandler {
    /**
     * name is always the base file; rotated copies live in files[1] to files[count - 1].
     */
    private String name;
    private long limit;
    /**
     * Bytes counted toward limit since the base file was last opened, truncated or rotated.
     */
    private long written;
    private int count;
    private File[] files;
    private Writer writer;

    public VEFileHandler(String pattern, long limit) throws IOException {
        this(pattern, limit, 1);
    }

    /**
     * count must be at least 1, and pattern needs a dot and a directory part. With
     * "dir/veTrace.src" and count 2, files[1] is "dir/veTrace.1.src".
     */
    public VEFileHandler(String pattern, long limit, int count) throws IOException {
        this.name = pattern;
        this.limit = limit;
        this.count = count;
        this.files = new File[count];
        
        // Step 1: Open the file for append, get file size
        this.files[0] = openFile(true);

        // Step 2: Create other output files
        int index = pattern.lastIndexOf(".");
        String prefix = pattern.substring(0, index);
        String postfix = pattern.substring(index + 1);
        for (int i = 1; i < count; i++) {
            files[i] = new File(prefix + "." + i + "." + postfix);
        }
    }

    public void setWrittenBytes(long bytes) {
        this.written = bytes;
    }
    
    public long getWrittenBytes() {
        return this.written;
    }
    
    public void write(String str) throws IOException {
        // After close() the writer is null, so writes are silently dropped.
        if (this.writer != null) {
            // Determine if we need to rotate the file
            written += str.getBytes().length; // 1 character may be 1+ bytes!
            // The check runs before writing, so the string that crosses the limit starts the fresh
            // file; with a single file the base file is truncated instead.
            if (written >= limit) {
                if (this.files.length > 1) {
                    rotate(); // we will write to the beginning again
                }
                else {
                    this.close();
                    openFile(false);
                }
                written = str.getBytes().length;
            }
    
            // Write the output
            this.writer.write(str);
            // Flushed on every write so output is not lost on an abrupt exit.
            this.writer.flush();
        }
    }
    
    public void rotate() throws IOException {
        // Step 1: Close the output file
        this.close();

        // Step 2: Rotate files
        for (int i = count - 2; i >= 0; i--) {
            File f1 = files[i];
            File f2 = files[i + 1];
            if (f1.exists()) {
                if (f2.exists()) {
                    f2.delete();
                }
                f1.renameTo(f2);
            }
        }
        
        // Step 3: Open the new base file
        files[0] = openFile(false);
    }
    
    private File openFile(boolean append) throws IOException {
        // Step 1: Get/create the file and folder(s)
        File file = new File(name);
        File parent = file.getParentFile();
        // getParentFile() is null for a bare file name, so name must include a directory.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }

        // Step 2: Open a Writer to the file, appending or truncating
        this.writer = new OutputStreamWriter(new FileOutputStream(file, append));
        if (append) {
            // Appending starts the count at the existing file size.
            this.written = file.length();
        }
        else {
            this.written = 0;
        }
        return file;
    }
    
    public void close() throws IOException {
        if (this.writer != null) {
            this.writer.flush();
            this.writer.close();
            this.writer = null;
        }
    }
    
    public void clear() throws IOException {
        this.close();
        this.openFile(false); // will truncate any data that has been written
        this.write("");
    }
    
    /**
     * Stops the use of this VEFileHandler and deletes its files
     * @throws IOException 
     */
    public void remove() throws IOException {
        this.close();
        for (int i=0; i < this.files.length; i++) {
            this.files[i].delete();
        }
    }
    
    public String getBaseFileName() {
        return name;
    }
}
