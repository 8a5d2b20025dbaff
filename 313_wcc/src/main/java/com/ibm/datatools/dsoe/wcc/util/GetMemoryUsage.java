/*
 * Appends a timestamped note and the JVM's total, maximum and free heap sizes in bytes to a fixed
 * log file. It also echoes the three sizes to standard output.
 */
package com.ibm.datatools.dsoe.wcc.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;

public class GetMemoryUsage {
    public static void printMemory(String comment){
    
        Date currentTime = Calendar.getInstance().getTime();
        
        // This is a hard-coded Windows path, and its parent directory must already exist for the
        // file to be created.
        File memoryLog = new File("C:\\workspace\\OSCWCC\\src\\testcase\\memoryLog.txt");
        
        try {
            if(!memoryLog.exists()){
                memoryLog.createNewFile();
            }
                
        } catch (IOException e) {
            // A creation failure is only printed, and execution continues to the write attempt.
            e.printStackTrace();
        }      
        
        Writer writer = null;
        try {
           
           // The true argument opens the file in append mode, so each call adds to the earlier
           // entries.
           writer = new BufferedWriter(new FileWriter(memoryLog,true));
           
           
           writer.write("\n[" + currentTime + "]: "+comment);
           
           long heapSize = Runtime.getRuntime().totalMemory();
           System.out.print("\n[total memory: " + heapSize + "]");
           writer.write("\n[total memory: " + heapSize + "]");
           
           long heapMaxSize = Runtime.getRuntime().maxMemory();
           System.out.print("\n[max memory: " + heapMaxSize + "]");
           writer.write("\n[max memory: " + heapMaxSize + "]");
           
           // freeMemory is the unused part of totalMemory, not of maxMemory.
           long heapFreeSize = Runtime.getRuntime().freeMemory();
           System.out.print("\n[free memory: " + heapFreeSize + "]");
           writer.write("\n[free memory: " + heapFreeSize + "]");
           
           
           writer.flush();
           writer.close();
       } catch (IOException e) {
           e.printStackTrace();
       }
        

    }
}
