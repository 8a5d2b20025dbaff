/*
 * Redirects System.err into a buffer while SimplifiedFormatter.main runs, restores it, then checks
 * the captured text for the expected short-form log lines.
 */
package com.ibm.datatools.rxa.db2.luw;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SimplifiedFormatterTest {

    @Test
    void mainWritesTheSampleRecordsInShortForm() {
        // Kept so the finally block puts the real stream back even when main throws.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            SimplifiedFormatter.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        String log = captured.toString();

        // parameters filled in, caller shortened to its class name
        assertTrue(log.matches("(?s)\\[\\d\\d:\\d\\d:\\d\\d    INFO\\] \\[.*\\] \\[\\.SimplifiedFormatter \\.main\\]: Places: second - first - third .*"), log);
        // Each assertion passes the whole log as its message, so a failure shows everything that
        // was written.
        assertTrue(log.contains("FINEST] "), log);
        // a record without parameters keeps its message
        assertTrue(log.contains("WARNING] [") && log.contains("Warning log entry test"), log);
        assertTrue(log.contains("java.lang.Exception: Exception Test"), log);
    }
}
