package com.ibm.datatools.routines.dbservices.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Class to execute a user specified command
 * 
 */
public class RunCmd {

    /**
     * Executes the user specified command, registered stdout and stderr listener is returned to the listerner
     * @param cmd the command to be run
     * @return exit value
     */
    public static int exec(String cmd, OutputStream stdout, OutputStream stderr) throws java.io.IOException,
            java.lang.InterruptedException {

        // The one-string form lets Runtime split the command on whitespace, so an argument that
        // contains spaces is broken into several arguments.
        return procResult(Runtime.getRuntime().exec(cmd), stdout, stderr);
    }


    /**
     * Executes the user specified command, registered stdout and stderr listener is returned to the listerner
     * @param cmdarray the command to be run with arguments
     * @return exit value
     */
    public static int exec(String[] cmdarray, OutputStream stdout, OutputStream stderr) throws java.io.IOException,
            java.lang.InterruptedException {

        return procResult(Runtime.getRuntime().exec(cmdarray), stdout, stderr);
    }


    /**
     * Executes the user specified command, registered stdout and stderr listener is returned to the listerner
     * @param cmd command of the process to be  spawned
     * @param envp environment of the process to be  spawned
     * @return exit value
     */
    public static int exec(String cmd, String[] envp, File dir, OutputStream stdout, OutputStream stderr)
        throws java.io.IOException, java.lang.InterruptedException {

        return procResult(Runtime.getRuntime().exec(cmd, envp, dir), stdout, stderr);
    }


    /**
     * Executes the user specified command, registered stdout and stderr listener is returned to the listerner
     * @param cmdarray command of the process to be  spawned
     * @param envp environment of the process to be  spawned
     * @return exit value
     */
    public static int exec(String[] cmdarray, String[] envp, File dir, OutputStream stdout, OutputStream stderr)
        throws java.io.IOException, java.lang.InterruptedException {

        return procResult(Runtime.getRuntime().exec(cmdarray, envp, dir), stdout, stderr);
    }


    /**
     * Executes the user specified command, registered stdout and stderr listener is returned to the listerner
     * @param arcmd command arraylist of the process to be  spawned
     * @param envp environment array of the process to be  spawned
     * @return exit value
     */
    public static int exec(ArrayList arcmd, String[] envp, File dir, OutputStream stdout, OutputStream stderr)
        throws java.io.IOException, java.lang.InterruptedException {

        // Any element that is not a String throws ClassCastException when cmdarray is filled.
        String[] cmdarray = new String[arcmd.size()];
        
        for(int ix=0;ix<arcmd.size();ix++){

            // Convert arcmd element to string array of cmd array as well to handle
            // Unix case
            /*
             * for unix the command has to be there in from as a string array such that each token becomes
             * a string every function and its parameters to make it work.
             */
            cmdarray[ix] = (String)arcmd.get(ix);
        }
        
        
        // Each element is passed as one argument.
        return exec(cmdarray, envp, dir, stdout, stderr);
    }
    
    /**
     * Executes the user specified command, registered stdout and stderr listener is returned to the listerner
     * @param arcmd command arraylist of the process to be  spawned
     * @return exit value
     */
    public static int exec(ArrayList arcmd, OutputStream stdout, OutputStream stderr)
    throws java.io.IOException, java.lang.InterruptedException {

        // The same conversion as the overload above, but with no environment or directory, so the
        // child inherits them from this process.
        String[] cmdarray = new String[arcmd.size()];
        
        for(int ix=0;ix<arcmd.size();ix++){

            // Convert arcmd element to string array of cmd array as well to handle
            // Unix case
            /*
             * for unix the command has to be there in from as a string array such that each token becomes
             * a string every function and its parameters to make it work.
             */
            cmdarray[ix] = (String)arcmd.get(ix);
        }
        
        
        return exec(cmdarray, stdout, stderr);
    }

    private static int procResult(Process proc, OutputStream stdout, OutputStream stderr)
        throws java.lang.InterruptedException {
        
        // Both streams are drained on their own threads, because a child that fills an undrained
        // pipe can block and waitFor would never return.
        GetStream stdGS = new GetStream(proc.getInputStream(), stdout);
        GetStream errGS = new GetStream(proc.getErrorStream(), stderr);
        stdGS.start();
        errGS.start();
        
        try {
            // If the wait is interrupted, the exception is passed to the caller. The reader threads
            // are joined, so all output has arrived before this method returns.
            proc.waitFor();
            stdGS.join();
            errGS.join();
        } catch (InterruptedException e) {
            System.out.println("RunCmd.procResult() - InterruptedException thrown");
            throw e;
        }
        return proc.exitValue();

    }

    
}
